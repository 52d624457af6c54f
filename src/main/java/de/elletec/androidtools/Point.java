/*
 * Mutable integer pixel point whose public x and y are set directly.
 */
package de.elletec.androidtools;

/* Ganzzahliger Punkt (Pixel). */
public class Point {
	public int x, y;
	
	
	public Point(int px, int py) {
		x = px;
		y = py;
	}
}
