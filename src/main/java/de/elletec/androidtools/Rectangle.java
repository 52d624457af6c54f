package de.elletec.androidtools;

/* Ganzzahliges Rechteck (Pixel): linke obere Ecke x, y mit Breite und Höhe. */
public class Rectangle {
	public int x, y, width, height;
	
	
	public Rectangle(int px, int py, int w, int h) {
		x = px;
		y = py;
		width = w;
		height = h;
	}
}
