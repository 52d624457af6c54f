package de.elletec.androidtools;

/* Homogener Punkt (x, y, z, w) für rationale Bezier- und NURBS-Kurven.
   Die ...XYZ-Methoden lassen das Gewicht w aus.
*/
public class Punkt4d {
	public double x, y, z, w;
	
	
	public Punkt4d() {
		x = 0d;
		y = 0d;
		z = 0d;
		w = 0d;
	}
	
	
	public Punkt4d(double p1, double p2, double p3, double p4) {
		x = p1;
		y = p2;
		z = p3;
		w = p4;
	}
	
	
	public Punkt4d(Punkt4d p) {
		x = p.x;
		y = p.y;
		z = p.z;
		w = p.w;
	}
	
	
	public void setP(double p1, double p2, double p3, double p4) {
		x = p1;
		y = p2;
		z = p3;
		w = p4;
	}
	

	public void setP(Punkt4d p) {
		x = p.x;
		y = p.y;
		z = p.z;
		w = p.w;
	}
	
	
	public void copy(Punkt4d p) {
		x = p.x;
		y = p.y;
		z = p.z;
		w = p.w;
	}
	
	
	public void add(Punkt4d p) {
		x += p.x; y += p.y; z += p.z; w += p.w;
	}
	
	
	public void addXYZ(Punkt4d p) {
		x += p.x; y += p.y; z += p.z;
	}
	
	
	public void sMult(double faktor) {
		x = x * faktor;
		y = y * faktor;
		z = z * faktor;
		w = w * faktor;
	}
	
	
	public void sMultXYZ(double faktor) {
		x = x * faktor;
		y = y * faktor;
		z = z * faktor;
	}
	
	
	// Länge von (x, y, z); w zählt nicht.
	public double laengeXYZ() {
		return Math.sqrt(x * x + y * y + z * z);
	}
	
}
