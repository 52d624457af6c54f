/*
 * Mutable 3D vector of doubles. Every method except laenge changes the receiver in place: setP and
 * copy overwrite it from numbers or another point, add and sub combine it component by component
 * with another point, sMult scales it, and einheitsVektor normalises it.
 */
package de.elletec.androidtools;

public class Punkt3d {
	public double x, y, z;
	
	
	public Punkt3d() {
		x = 0d;
		y = 0d;
		z = 0d;
	}
	
	
	public Punkt3d(double p1, double p2, double p3) {
		x = p1;
		y = p2;
		z = p3;
	}
	
	
	public Punkt3d(Punkt3d p) {
		x = p.x;
		y = p.y;
		z = p.z;
	}
	
	
	public void setP(double p1, double p2, double p3) {
		x = p1;
		y = p2;
		z = p3;
	}
	

	public void setP(Punkt3d p) {
		x = p.x;
		y = p.y;
		z = p.z;
	}
	
	
	public void sMult(double faktor) {
		x = x * faktor;
		y = y * faktor;
		z = z * faktor;
	}
	
	
	public void copy(Punkt3d p) {
		x = p.x;
		y = p.y;
		z = p.z;
	}
	
	
	public void einheitsVektor() {
		// The length is computed once and each component is divided by it: for example (3, 4, 0)
		// gives l = 5 and becomes (0.6, 0.8, 0).
		double l = Math.sqrt(x * x + y * y + z * z);
		// A zero vector stays unchanged rather than dividing by zero.
		if (l > 0d) { x = x / l; y = y / l; z = z / l; }
	}
	
	
	public double laenge() {
		return Math.sqrt(x * x + y * y + z * z);
	}
	
	
	public void add(Punkt3d p) {
		x += p.x; y += p.y; z += p.z;
	}


	public void sub(Punkt3d p) {
		x -= p.x; y -= p.y; z -= p.z;
	}
	
}
