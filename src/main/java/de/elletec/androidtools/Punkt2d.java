/*
 * Mutable 2D point or vector of doubles. setP, sMult, copy, einheitsVektor, add and sub change x
 * and y in place. laenge, qNorm, skalarProdukt and abstandZu only compute a value and leave both
 * points unchanged.
 */
package de.elletec.androidtools;

public class Punkt2d {
	public double x, y;
	
	
	public Punkt2d() {
		x = 0d;
		y = 0d;
	}
	
	
	public Punkt2d(double p1, double p2) {
		x = p1;
		y = p2;
	}
	
	
	public Punkt2d(Punkt2d p) {
		x = p.x;
		y = p.y;
	}
	
	
	public void setP(double p1, double p2) {
		x = p1;
		y = p2;
	}
	

	public void setP(Punkt2d p) {
		x = p.x;
		y = p.y;
	}
	
	
	public void sMult(double faktor) {
		x = x * faktor;
		y = y * faktor;
	}
	
	
	public void copy(Punkt2d p) {
		x = p.x;
		y = p.y;
	}
	
	
	/**
	 * Divides by the length only when it is positive, so (0,0) stays (0,0) instead of becoming
	 * NaN; (3,4) becomes (0.6,0.8).
	 */
	public void einheitsVektor() {
		double l = Math.sqrt(x * x + y * y);
		if (l > 0d) { x = x / l; y = y / l; }
	}
	
	
	public double laenge() {
		return Math.sqrt(x * x + y * y);
	}
	
	
	public void add(Punkt2d p) {
		x += p.x; y += p.y;
	}
	
	
	public void add(double dx, double dy) {
		x += dx; y += dy;
	}


	public void sub(Punkt2d p) {
		x -= p.x; y -= p.y;
	}
	
	
	/**
	 * Squared length without the square root, so (3,4) gives 25.
	 */
	public double qNorm() {
		return x * x + y * y;
	}
	
	
	// bildet das Skalarprodukt des Objekts mit einem Punkt p
	public double skalarProdukt(Punkt2d p) {
		return p.x * x + p.y * y;
	}
	
	
	public double abstandZu(Punkt2d p) {
		return Math.sqrt((p.x - x) * (p.x - x) + (p.y - y) * (p.y - y));
	}
	
}
