/*
 * Pairs an integer index, which is -1 unless a constructor sets it, with a Punkt4d whose
 * coordinates the constructors fill.
 */
package de.elletec.androidtools;

public class Punkt5d {
	public int index = -1;
	public Punkt4d p = new Punkt4d();

	public Punkt5d() {}
	
	/**
	 * Sets x, y and w only; z is not assigned here or in the Punkt2d variant.
	 */
	public Punkt5d(int ind, double px, double py, double pw) {
		index = ind;
		p.x = px; p.y = py; p.w = pw; 
	}
	
	public Punkt5d(int ind, double px, double py, double pz, double pw) {
		index = ind;
		p.x = px; p.y = py; p.z = pz; p.w = pw; 
	}
	
	public Punkt5d(int ind, Punkt2d ep, double pw) {
		index = ind;
		p.x = ep.x; p.y = ep.y; p.w = pw; 
	}
	
	public Punkt5d (int ind, Punkt3d ep, double pw) {
		index = ind;
		p.x = ep.x; p.y = ep.y; p.z = ep.z; p.w = pw; 
	}
	
}
