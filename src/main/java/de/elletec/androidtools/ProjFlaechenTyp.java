/*
 * Groups twelve on/off flags: three for the coordinate planes xy, xz and yz, six single-letter
 * flags, and one connection flag for each of the three planes. Instances are filled field by
 * field, copied with copy or switched off with reset.
 */
package de.elletec.androidtools;

public class ProjFlaechenTyp {
	public boolean xy = false;
	public boolean xz = false;
	public boolean yz = false;
	
	public boolean h = false;
	public boolean v = false;
	public boolean l = false;
	public boolean r = false;
	public boolean u = false;
	public boolean o = false;
	
	public boolean xyVerbinden = true;
	public boolean xzVerbinden = true;
	public boolean yzVerbinden = true;
	
	public ProjFlaechenTyp() {
		
	}
	
	/**
	 * Copies all twelve flags, so this object afterwards matches eP without sharing any reference
	 * with it.
	 */
	public void copy(ProjFlaechenTyp eP) {
		xy = eP.xy; xz = eP.xz; yz = eP.yz;
		h = eP.h; v = eP.v; l = eP.l; r = eP.r; u = eP.u; o = eP.o;
		xyVerbinden = eP.xyVerbinden;
		xzVerbinden = eP.xzVerbinden;
		yzVerbinden = eP.yzVerbinden;
	}
	
	/**
	 * Turns off all twelve flags, including the three Verbinden flags that start as true in a new
	 * instance.
	 */
	public void reset() {
		xy = false; xz = false; yz = false;
		h = false; v = false; l = false; r = false; u = false; o = false;
		xyVerbinden = false; xzVerbinden = false; yzVerbinden = false;
	}
	
}
