package de.elletec.androidtools;

import Jama.Matrix;

import java.util.Vector;

/**
 * Base points pListe and top points dListe pair up by index; most methods do nothing unless
 * punkteOK holds.
 */
public class Prisma {
	// Das Objekt Prisma enthaelt nur Koordinaten, keine Bildschirmkoordinaten!
	
	// basis und deck enthalten PunktTyp3d-Werte!
	public Vector<PunktTyp3d> pListe = new Vector<PunktTyp3d>();
	public Vector<PunktTyp3d> dListe = new Vector<PunktTyp3d>();
	// Vektor zur Deckflaeche
	public Punkt3d vZurDeckflaeche = new Punkt3d();
	
	int id = -1;
	
	// Farben
	public int f = -16776961;
	public int kantenF = -16711936;
	public boolean regelmaessig = false;
	public boolean dynamisch = false;
	public boolean seitenFuellen = true; // ob Seitenflaechen gefuellt werden
	public double radius = 1d;
	public Punkt3d normale = new Punkt3d(0d, 0d, 1d);
	public Punkt3d m = new Punkt3d(5d, 5d, 0d);   // Schwerpunkt der Grundflaeche
	int oglName = 0;
	public Text3d t3 = new Text3d(); // enthaelt einen Text fuer OpenGL an einer Stelle des Deckumfangs

	// Schwerpunkt des ganzen Prismas
	Punkt3d mitte = new Punkt3d();

	// private Hilfsvariable
	private Punkt3d diff1 = new Punkt3d();
	private Punkt3d diff2 = new Punkt3d();

	private Punkt3d testP = new Punkt3d();
	private Vector<Punkt3d> xyListe = new Vector<Punkt3d>();   // enthaelt die Grundflaeche in XY-Ebene
	
	public Prisma() {
		// dListe is still empty here, so initT3 uses the plane point (1,1,1) and leaves the anchor
		// t3.a as it is.
		initT3();
	}
	
	/**
	 * Points are copied into new PunktTyp3d objects, so the two prisms share no points.
	 */
	public void copy(Prisma eC) {
		int i,n;
		PunktTyp3d nP;
		// Punktlisten kopieren
		pListe.removeAllElements(); n = eC.pListe.size();
		for (i = 0; i < n; i++) {
			nP = new PunktTyp3d(); nP.copy(eC.pListe.get(i));
			pListe.add(nP);
		}
		dListe.removeAllElements(); n = eC.dListe.size();
		for (i = 0; i < n; i++) {
			nP = new PunktTyp3d(); nP.copy(eC.dListe.get(i));
			dListe.add(nP);
		}
		vZurDeckflaeche.copy(eC.vZurDeckflaeche);
		regelmaessig = eC.regelmaessig; radius = eC.radius;
		normale.copy(eC.normale); m.copy(eC.m); 
		f = eC.f; dynamisch = eC.dynamisch; seitenFuellen = eC.seitenFuellen;
		t3.copy(eC.t3);
	}
	
	// loescht alle vorhandenen Basispunkte und erzeugt neue
	public void erzeugeNeueBasispunkte(int e) {
		int i;
		// e < 3 leaves the existing list untouched.
		if (e < 3) return;
		pListe.removeAllElements();
		for (i = 0; i < e; i++) {
			pListe.add(new PunktTyp3d());
		}
	}
	
	public void erzeugeNeueDeckpunkte(int e) {
		int i;
		if (e < 3) return;
		dListe.removeAllElements();
		for (i = 0; i < e; i++) {
			dListe.add(new PunktTyp3d());
		}		
	}

	/**
	 * Points lie in the plane z = m.z regardless of normale; dListe is not updated. Example: e =
	 * 4, radius 1, m = (5,5,0): (6,5,0), (5,6,0), (4,5,0), (5,4,0).
	 */
	public void berechneBasisPunkteRegelmaessig(int e) {
		int i;
		if (e < 3) return;
		if (radius <= 0d) return;
		PunktTyp3d nP;
		pListe.removeAllElements();
		double da  = 2 * Math.PI / e;
		for (i = 0; i < e; i++) {
			nP = new PunktTyp3d();
			double a = i * da;
			double x = m.x + radius * Math.cos(a);
			double y = m.y + radius * Math.sin(a);
			nP.p.setP(x, y, m.z);
			pListe.add(nP);
		}
	}
	
	// Deckpunkte = Basispunkte, verschoben um vZurDeckflaeche
	public void berechneDecke() {
		// Afterwards both lists have equal size, so punkteOK holds once there are at least 3 base
		// points.
		int i, e;   e = pListe.size();
		PunktTyp3d np;
		dListe.removeAllElements();
		for (i = 0; i < e; i++) {
			np = new PunktTyp3d();
			np.copy(pListe.get(i));
			np.p.add(vZurDeckflaeche);
			dListe.add(np);
		}
	}
	
	// berechnet den Normalvektor zur Grundflaeche (Basispunktliste muss 3 oder mehr Elemente enthalten)
	public void berechneN() {
		// berechneM only updates m when punkteOK holds; with unequal list sizes the previous m is
		// used here.
		if (pListe.size() > 2) {
			berechneM();
			KHMath.vDifferenz(m, pListe.get(0).p, diff1);
			KHMath.vDifferenz(pListe.get(1).p, pListe.get(0).p, diff2);
			KHMath.vektorProdukt(diff1, diff2, normale);
		}
	}

	// Schwerpunkt der Basis1-Flaeche.  Ergebnis steht in this.m
	public void berechneM() {
		if (!punkteOK()) return;
		int e = pListe.size();
		m.setP(0,0,0);
		for (int i = 0; i < e; i++) m.add(pListe.get(i).p);
		// e >= 3 is guaranteed by punkteOK, so no division by zero.
		m.sMult(1d / (double)e);
	}
	
	// Schwerpunkt des ganzen Prismas
	// Ergebnis in this.mitte
	public void berechneMitte() {
		if (!punkteOK()) return;
		berechneM();
		// mitte is m plus half the vector between top point 0 and base point 0.
		KHMath.vDifferenz(dListe.get(0).p, pListe.get(0).p, diff1);
		diff1.sMult(0.5d);
		KHMath.vSumme(m, diff1, mitte);
	}
	
	// stellt sicher, dass es gleich viele Deck- und Basispunkte gibt und dass mindestens eine
	// Grundflaeche vorhanden ist
	public boolean punkteOK () {
		if ((pListe.size() >= 3) && (pListe.size() == dListe.size())) return true;
		return false;
	}
	
	// updatet m nicht!
	public void verschiebeUm(Punkt3d verschiebung) {
		// m, mitte and t3 are not moved; callers must update them.
		if (!punkteOK()) return;
		int e = pListe.size();
		for (int i = 0; i < e; i++) {
			pListe.get(i).p.add(verschiebung);
			dListe.get(i).p.add(verschiebung);
		}
	}
	
	// alle Basis- und Deckpunkte werden mit der Matrix gedreht; m bleibt unveraendert
	public void rotieren(Matrix matrix) {
		if (!punkteOK()) return;
		int e = pListe.size();
		for (int i = 0; i < e; i++) {
			KHMath.MatAbb3d(matrix, pListe.get(i).p, pListe.get(i).p);
			KHMath.MatAbb3d(matrix, dListe.get(i).p, dListe.get(i).p);
			// vZurDeckflaeche is rebuilt from the rotated pair 0; normale and m are not rotated.
			if (i == 0) KHMath.vDifferenz(dListe.get(i).p, pListe.get(i).p, vZurDeckflaeche);
		}
		t3.rotieren(matrix);
	}
	
	// nicht update-methode! berechnet den text t3 neu; textlage initial auf Endpunkt der Deckflaeche
	public void initT3() {
		// r1 is (-1,1,0) projected onto the plane with normal normale; if that projection is zero,
		// the plane's r2 and the z axis are used instead.
		Ebene ebene = new Ebene();
		Punkt3d p = new Punkt3d();
		t3.dynamisch = true;
		t3.breite = 2;
		t3.zObj = this;
		t3.gehoertZu = 68;
		ebene.n.copy(normale);
		// Needs top points to place the plane; otherwise (1,1,1) is used.
		if (!dListe.isEmpty()) ebene.a.copy(dListe.get(0).p);
		else ebene.a.setP(1, 1, 1);
		// 2 Vektoren in der Ebene;  Der eine kann normiert werden
		testP.setP(-1d, 1d, 0);
		KHMath.projiziereVAufE(testP, ebene, p);
		// Vektor einsetzen
		if (KHMath.nullVektor(p)) { t3.setR1(ebene.r2); t3.setR2(0, 0, 1d);  }
		else {
			p.einheitsVektor(); 
			t3.setR1(p);
			// wenn moeglich, setze den Anker 
			if (!dListe.isEmpty()) {
				// Anchor sits one unit from top point 0 along r1.
				KHMath.vSumme(dListe.get(0).p, p, t3.a) ;
			}
			// 2. Richtungsvektor haengt auch von normale ab
			t3.r2.copy(normale); t3.r2.sMult(-1d);
		}
		t3.berechneNorm();
	}
	
	// Pos des Anker-Punkts updaten; Richtungsvektoren bleiben dieselben
	public void updateT3() {
		// Keeps the anchor at distance 1 from top point 0 in its previous direction.
		if (!dListe.isEmpty()) {
			KHMath.vDifferenz(t3.a, dListe.get(0).p, testP);
			testP.einheitsVektor();
			KHMath.vSumme(dListe.get(0).p, testP, t3.a);
		}
	}
	
	// verschiebt den Anker um delta
	public void updateT3(Punkt3d delta) {
		t3.a.add(delta);
	}
		
	// berechnet die Groesse aller n Seitenflaechen der Liste, auch wenn einzelne Flaechen nicht
	// bemalt werden.  Resultat-Form:  a_1, a_2, ..., a_n  (Zahl entspricht der Nummer des Punkts der Basisflaeche)
	public Vector<Double> seitenflaechen () {
		// Each entry is the cross-product length of a base edge and a lateral edge, i.e. a
		// parallelogram area; empty if the list sizes differ.
		Vector<Double> resultat = new Vector<Double>();
		int e = pListe.size();
		if (dListe.size() != e) return resultat;   // bei Fehler wird leeres result returned
		for (int i = 0; i < e; i++) {
			if (i == 0) { 
				// Entry 0 is the face between base point e-1 and base point 0.
				KHMath.vDifferenz(pListe.get(0).p, pListe.get(e-1).p, diff1);
				KHMath.vDifferenz(dListe.get(e-1).p, pListe.get(e-1).p, diff2);
			}
			else {
				KHMath.vDifferenz(pListe.get(i).p, pListe.get(i-1).p, diff1);
				KHMath.vDifferenz(dListe.get(i-1).p, pListe.get(i-1).p, diff2);
			}
			KHMath.vektorProdukt(diff1, diff2, testP);
			resultat.add(new Double(testP.laenge()));
		}
		return resultat;
	}
	
	// dreht die Grundflaeche in die XY-Ebene.  In xyListe stehen dann die Punkte der Grundflaeche.
	private void bringePListeInXY() {
		// Uses m and normale as they stand; callers must compute them first. If normale is
		// parallel to the z axis, no rotation happens.
		int i, e;
		// 1. Grundflaechenliste anlegen
		xyListe.removeAllElements(); e = pListe.size();
		for (i = 0; i < e; i++) xyListe.add(new Punkt3d(pListe.get(i).p));
		// 2. Grundflaeche um -m in den Ursprung verschieben
		testP.copy(m); testP.sMult(-1d);
		for (i = 0; i < e; i++) xyListe.get(i).add(testP); 
		Punkt3d drehVektor = new Punkt3d();
		// 3. Drehachse ermitteln
		if (!KHMath.vektorenSindKollinear(normale, KHMath.NORM3DZ)) {
			KHMath.vektorProdukt(normale, KHMath.NORM3DZ, drehVektor);
			// 4. Drehwinkel ermitteln
			double a = KHMath.winkelZwischen(normale, KHMath.NORM3DZ);
			// 5. Drehmatrix erstellen
			Matrix matrix = KHMath.holeDrehMatrix(KHMath.NULL3D, drehVektor, a);
			// 6. Flaeche drehen
			for (i = 0; i < e; i++) KHMath.MatAbb3d(matrix, xyListe.get(i), xyListe.get(i));
		}
	}
	
	// berechnet die Grundflaeche nach dem "Schuhbaendelverfahren"
	public double grundflaeche() {
		// Shoelace: sum of dx * (y1 + y2). Example: (0,0), (2,0), (0,2) gives terms 0, 0, -4, so
		// the area is 0.5 * 4 = 2.
		Punkt3d p;
		berechneN();
		bringePListeInXY();
		int e = xyListe.size();
		if (e < 3) return 0d;  // Hier wird es sicherheitshalber ausgeschlossen, dass 1 Punkt reicht...
		// ggf. Punktliste alle y-Werte so verschieben, dass alle Werte positiv sind...
		double kleinstesY = 0d;
		for (int i = 0; i < e; i++) {
			p = xyListe.get(i);
			if (p.y < kleinstesY) kleinstesY = p.y;
		}
		// Shifting all y by a constant leaves the area unchanged, because the dx of a closed
		// polygon sum to zero.
		if (kleinstesY < 0d) {
			double pozY = Math.abs(kleinstesY);
			for (int i = 0; i < e; i++) xyListe.get(i).y += pozY;
		}
		double flaeche = 0d;
		// Jetzt wird die Flaeche berechnet
		Punkt3d pa, pn;
		for (int i = 0; i < e; i++) {
			if (i == 0) {
				pa = xyListe.get(e-1); pn = xyListe.get(0);
			}
			else {
				pa = xyListe.get(i-1); pn = xyListe.get(i);
			}
			double dx = pn.x - pa.x;
			double ys = pa.y + pn.y;
			flaeche += (dx * ys);
		}
		// abs makes the result independent of vertex order.
		flaeche = 0.5d * Math.abs(flaeche);
		return flaeche;
	}
	
	/**
	 * 0 when the list sizes differ.
	 */
	public double summeSeitenflaechen() {
		Vector<Double> v = seitenflaechen();
		int e = v.size();
		double summe = 0d;
		for (int i = 0; i < e; i++) summe += v.get(i);
		return summe;
	}
	
	// beachtet den Status "Fuellen" nicht!
	public double oberflaeche() {
		// Seitenflaechen
		Vector<Double> v = seitenflaechen();
		int e = v.size();
		double summe = 0d;
		for (int i = 0; i < e; i++) summe += v.get(i);
		// Grundflaeche und Deckflaeche hinzufuegen
		summe += grundflaeche() * 2d;
		// Base and top are congruent, hence twice the base area.
		return summe;
	}
	
	public double hoehe() {
		berechneM(); berechneN();
		if (pListe.size() < 3) return 0d;
		// The unit normal is built from m and base points 0 and 1; the height is the length of
		// vZurDeckflaeche projected onto it, so oblique prisms get the perpendicular height.
		KHMath.vDifferenz(pListe.get(0).p, m, diff1);
		KHMath.vDifferenz(pListe.get(1).p, m, diff2);
		KHMath.vektorProdukt(diff1, diff2, testP);
		testP.einheitsVektor();
		// testP ist der Normalenvektor der Grundflaeche, auf den der Vektor zur Deckflaeche projiziert wird.
		KHMath.projiziereV1aufV2(vZurDeckflaeche, testP, diff2);
		return diff2.laenge();
	}
	
	public double volumen() {
		// Base area times perpendicular height.
		return grundflaeche() * hoehe();
	}
	 
	
}
