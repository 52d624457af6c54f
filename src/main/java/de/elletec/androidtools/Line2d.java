/*
 * Segment in the plane between two points, defaulting to (0,0)–(1,1).
 */
package de.elletec.androidtools;

public class Line2d {
	public Punkt2d p1 = new Punkt2d(0., 0.);
	public Punkt2d p2 = new Punkt2d(1., 1.);
	
	public Line2d() {
		
	}

	public Line2d(double x1, double y1, double x2, double y2) {
		p1.x = x1;
		p1.y = y1;
		p2.x = x2;
		p2.y = y2;
	}
}
