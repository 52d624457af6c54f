package de.elletec.androidtools;

import java.util.ArrayList;
import java.util.List;

/**
 * Polygon as an ordered vertex list kopf plus drawing settings; m and r are the centre and radius
 * used by the regular-polygon routines.
 */
public class PolygonTyp2d {
	int id = 0;
	List<PunktTyp2d> kopf = new ArrayList<PunktTyp2d>();
	
	// Parameter fuer das Polygon:
	int farbe  = 255;
	int stil = 0;
	int breite = 1;
	
	boolean fuellen = false;
	int fuellStil = 0;
	/**
	 * 255 * 256 * 256 = 16711680, i.e. 255 shifted left by 16 bits.
	 */
	int fuellFarbe = 255 * 256 * 256;
	
	// geometrische Werte:
	KHTypen.OrientierungsTyp orient = KHTypen.OrientierungsTyp.GegenUhr;
	boolean visible = true;
	boolean dynamisch = false;
	boolean regelmaessig = false;
	
	boolean bewegenErlauben = true; // wenn das polygon insgesamt nicht verschoben werden soll
	boolean punkteBewegenErlauben = false; 
	
	boolean verformenErlauben = false;
	
	boolean flaechenInhaltAlsText = false;
	
	Punkt2d m = new Punkt2d();  // Mittelpunkt
	double r = 1d;

	private Punkt2d vDiff = new Punkt2d();   // Hilfsvariable

	public PolygonTyp2d() {
	}

	// fuegt kopf einen neuen Eintrag hinzu
	public void addP(double x, double y) {
		// Every addP overload sets dynamisch false and gehoertZu 14; keep the overloads consistent
		// when changing one.
		PunktTyp2d nP = new PunktTyp2d(x, y);
		nP.dynamisch = false;
		nP.gehoertZu = 14;
		nP.xProj = false;
		nP.yProj = false;
		kopf.add(nP);
	}
	
	public void addP(Punkt2d p) {
		PunktTyp2d nP = new PunktTyp2d(p.x, p.y);
		nP.dynamisch = false;
		nP.gehoertZu = 14;
		nP.xProj = false;
		nP.yProj = false;
		kopf.add(nP);
	}
	
	public void addP(Punkt2d p, boolean mitSymbol) {
		PunktTyp2d nP = new PunktTyp2d(p.x, p.y);
		nP.dynamisch = false;
		if (!mitSymbol) nP.symbol = 0;
		nP.gehoertZu = 14;
		nP.xProj = false;
		nP.yProj = false;
		kopf.add(nP);
		
	}
	
	public void addP(double x, double y, String t) {
		PunktTyp2d nP = new PunktTyp2d(x, y);
		nP.dynamisch = false;
		nP.gehoertZu = 14;
		nP.xProj = false;
		nP.yProj = false;
		nP.text = t;
		kopf.add(nP);
	}
	
	/**
	 * Adds the given object itself, so later changes to p show up in the polygon; xProj and yProj
	 * keep their values.
	 */
	public void addP(PunktTyp2d p) {
		p.dynamisch = false;
		p.gehoertZu = 14;
		kopf.add(p);
	}
	
	/**
	 * Returns the live list; edits through it change this polygon.
	 */
	public List<PunktTyp2d> getKopf() {
		return kopf;
	}

	// Schwerpunkt der Eckpunkte; ergibt nicht unbedingt den Mittelpunkt der
	// regelmaessigen Flaeche
	public void berechneMitte() {
		// Example: vertices (0,0), (2,0), (2,2) give m = (4/3, 2/3).
		int n = kopf.size();
		m.x = 0; m.y = 0f;
		for (int i = 0; i < n; i++) {
			m.x += kopf.get(i).p.x; m.y += kopf.get(i).p.y;
		}
		// With no vertices m stays at (0,0) instead of dividing by zero.
		if (n > 0) { m.x /= n; m.y /= n; }
	}

	private void alleLoeschen() {
		int n = kopf.size();
		if (n > 0) {
			// Removes from the end so no element shifts.
			for (int i = n-1; i >= 0; i--) kopf.remove(i);
		}
	}

	public void orientierungWechseln() {
		if (orient == KHTypen.OrientierungsTyp.GegenUhr) orient = KHTypen.OrientierungsTyp.MitUhr;
		else orient = KHTypen.OrientierungsTyp.GegenUhr;
	}
	
	// das eigentliche Ermitteln der Orientierung
	public void berechneOrientierung() {
		int n = kopf.size();
		// m is recomputed even when fewer than three vertices exist; orient then keeps its old
		// value.
		berechneMitte();
		if (n < 3) return;
		// Only m and the first two vertices decide the orientation.
		orient = KHMath.orientierung2d(m, kopf.get(0).p, kopf.get(1).p);		
	}
	
	public void copy(PolygonTyp2d bPT) {
		int n; 
		// Own vertices are cleared first, then each source vertex goes into a new PunktTyp2d, so
		// the two polygons hold separate vertex objects.
		this.alleLoeschen();
		id = bPT.id;
		farbe  = bPT.farbe;
		stil = bPT.stil;
		breite = bPT.breite;
		fuellen = bPT.fuellen;
		fuellStil = bPT.fuellStil;
		fuellFarbe = bPT.fuellFarbe;
		orient = bPT.orient;
		visible = bPT.visible;
		dynamisch = bPT.dynamisch;
		regelmaessig = bPT.regelmaessig;
		verformenErlauben = bPT.verformenErlauben;  
		bewegenErlauben = bPT.bewegenErlauben;  
		punkteBewegenErlauben = bPT.punkteBewegenErlauben; 
		flaechenInhaltAlsText = bPT.flaechenInhaltAlsText;
		n = bPT.kopf.size();
		this.m.copy(bPT.m); this.r = bPT.r;
		PunktTyp2d nP;
		for (int i = 0; i < n; i++) {
			nP = new PunktTyp2d(0d, 0d);
			nP.copy(bPT.kopf.get(i));
			this.kopf.add(nP);
		}
	}

	// aktualisiert die Abbildungsdaten aller kopf-Elemente
	public void updateAbbRecords() {
		int n;
		n = kopf.size();   
		if (n > 0) {
			for (int i = 0; i < n; i++) kopf.get(i).updateAbbRecords();
		}
	}

	/**
	 * Places e vertices on the circle (m, r), starting at angle 0 with increasing angle; e <= 0
	 * leaves the list empty. Example: e = 4, m = (0,0), r = 1 gives (1,0), (0,1), (-1,0), (0,-1).
	 */
	public void erzeugeRegelpunkte(int e) {
		PunktTyp2d nP;
		this.alleLoeschen();
		double da = 2 * Math.PI / e;
		for (int i = 0; i < e; i++) {
			nP = new PunktTyp2d();
			nP.gehoertZu = 14;
			nP.dynamisch = true;
			nP.bewegenErlauben = false;
			double a = i * da;
			double x = m.x + r * Math.cos(a);
			double y = m.y + r * Math.sin(a);
			nP.setP(x, y);
			kopf.add(nP);
		}
	}

	// der Punkt pP gibt die neue Lage des Mittelpunkts an; r ist in Modellwerten
	public void updateRegelpunkte(Punkt2d pP, double nR) {
		// Nothing changes with fewer than 4 vertices or nR <= 1e-7. vDiff must be taken against
		// the old m before m is overwritten, otherwise the old direction of the first vertex is
		// lost.
		int i;
		int e = kopf.size();
		if (e < 4) return;   // es muessen mind. 4 Eckpunkte vorhanden sein
		if (nR <= 1e-07) return;  // r soll ja >0 sein...
		// alte Orientierung ermitteln. Dazu wird der erste Eckpunkt auf dem umgebenden Kreis
		//  betrachtet und mit m verglichen
		KHMath.vDifferenz2d(kopf.get(0).p, m, vDiff);
		// neue Daten uebernehmen
		m.copy(pP); 
		// r is replaced only after both guards passed.
		this.r = nR;
		// neuen ersten Punkt in die alte Richtung setzen. Dabei wird der Betrag von vDiff ignoriert.
		double a0 = KHMath.atan4Q(vDiff);
		// dazu werden die Winkel neu berechnet:
		double da = 2 * Math.PI / e;
		for (i = 0; i < e; i++) {
			PunktTyp2d nP = kopf.get(i);
			// Example: e = 4, a0 = pi/2 gives angles pi/2, pi, 3pi/2, 2pi; the vertex count stays
			// e.
			double a = i * da + a0;
			double x = m.x + r * Math.cos(a);
			double y = m.y + r * Math.sin(a);
			nP.setP(x, y);
		}

	}
	
	/**
	 * Forwards to every vertex; an empty list does nothing.
	 */
	public void updateKreise() {
		int n = kopf.size();
		for (int i = 0; i < n; i++) kopf.get(i).updateKreise();
	}

	public int getStil() {
		return stil;
	}

	public void setStil(int stil) {
		this.stil = stil;
	}

	public int getBreite() {
		return breite;
	}

	public void setBreite(int breite) {
		this.breite = breite;
	}

	public boolean isFuellen() {
		return fuellen;
	}

	public void setFuellen(boolean fuellen) {
		this.fuellen = fuellen;
	}

	public int getFuellStil() {
		return fuellStil;
	}

	public void setFuellStil(int fuellStil) {
		this.fuellStil = fuellStil;
	}

	public int getFuellFarbe() {
		return fuellFarbe;
	}

	public void setFuellFarbe(int fuellFarbe) {
		this.fuellFarbe = fuellFarbe;
	}

	public int getFarbe() {
		return farbe;
	}

	public void setFarbe(int farbe) {
		this.farbe = farbe;
	}
	
}
