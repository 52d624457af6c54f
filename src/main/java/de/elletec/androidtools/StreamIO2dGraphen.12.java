package de.elletec.androidtools;

import android.annotation.SuppressLint;
import android.widget.TextView;
import java.util.Vector;

/*
 * Reads 2d graph data from a KS2D file, links the stored objects to each other
 * and to their matrix records, and sets up the drawing.
 */
@SuppressLint("UseValueOf")
public class StreamIO2dGraphen extends StreamIO {

	TextView zeigerAufTextView;
	String[] aktTitel;
	
	private Vector<F2dTyp> fListe;
	private Vector<F2dParTyp> fParListe;
	private Vector<IntZwischenRecord> intZwischenListe;
	private Vector<Kreis2d> kreisListe;
	private Vector<Ellipse2d> ellipsenListe;
	private Vector<Gerade2d> geradenListe;
	private Vector<Halbgerade2d> halbGeradenListe;

	private Vector<PolygonTyp2d> polygonListe;
	private Vector<PunktTyp2d> punkteListe;
	private Vector<VRTyp2d> vektorListe;
	private Vector<Strecke2d> streckenListe;
	private Vector<Winkel2d> winkelListe;
	private Vector<Dreieck2d> dreiecksListe;
	private Vector<PolyRechteck2d> polyRechtecksListe;

	KS2DAndroid zeigerAufKs2d;

	/**
	 * Resolves stored ids on every line into object references. With a null list nothing is
	 * linked.
	 */
	private void checkGeradenAufParallelenUndOrthogonale() {
		if (geradenListe == null)
			return;
		int anzahl = geradenListe.size();
		for (int i = 0; i < anzahl; i++) {
			Gerade2d akt = geradenListe.get(i);
			if (akt.istGDurch2P) {
				akt.zPa = holePunkt(akt.idPa);
				akt.zP2 = holePunkt(akt.idP2);
			}
			// The reference object is set only for types 11, 19 and 20. Any other type leaves
			// every reference field unchanged.
			if (akt.istParallele || akt.istOrthogonale) {
				// Bezugstyp: 11 = Strecke, 19 = Halbgerade, 20 = Gerade
				switch (akt.bezugsTyp) {
				case 20:
					akt.bezugsGerade = holeGerade(akt.idBezugsG);
					break;
				case 19:
					akt.bezugsHalbgerade = holeHalbgerade(akt.idBezugsH);
					break;
				case 11:
					akt.bezugsStrecke = holeStrecke(akt.idBezugsS);
					break;
				}
			}
			if (akt.parallelen.size() > 0) {
				for (int z = 0; z < akt.parallelen.size(); z++) {
					// Entry z of parallelen belongs to idParaG[z]. Ids of 0 or below leave that
					// entry's g as it was.
					if (akt.idParaG[z] > 0) {
						// idParaG gibt Id der Parallelen Geraden an.
						akt.parallelen.get(z).g = holeGerade(akt.idParaG[z]);
					}
				}
			}
			if (akt.orthogonalen.size() > 0) {
				for (int z = 0; z < akt.orthogonalen.size(); z++) {
					if (akt.idOrthoG.get(z) > 0) {
						// idOrthoG gibt Id der Orthogonalen Geraden an.
						akt.orthogonalen.get(z).g = holeGerade(akt.idOrthoG.get(z));
					}
				}
			}
		}
	}

	/**
	 * Matches each segment's construction flags against objects that already exist. geradenListe,
	 * kreisListe, halbGeradenListe and winkelListe must be non-null, or a set flag throws
	 * NullPointerException.
	 */
	private void checkStreckenAufObjekte() {
		if (streckenListe == null)
			return;
		int anzahl = streckenListe.size();
		// gTemp, pM and vTemp are reused for every segment and overwritten before each use.
		Gerade2d gTemp = new Gerade2d();
		Punkt2d pM = new Punkt2d();
		Punkt2d vTemp = new Punkt2d();
		Strecke2d akt;
		Gerade2d aktGerade;
		for (int i = 0; i < anzahl; i++) {
			akt = streckenListe.get(i);
			if (akt.msZeichnen) {
				KHMath.berechneMittelsenkrechte2d(akt, gTemp);
				// The search keeps going after a match, so if several lines are identical to the
				// bisector, the last one is kept.
				for (int z = 0; z < geradenListe.size(); z++) {
					aktGerade = geradenListe.get(z);
					if (KHMath.geradenSindIdentisch(aktGerade, gTemp)) {
						akt.zMS = aktGerade;
					}
				}
			}
			if (akt.thalesZeichnen) {
				KHMath.berechneMitte(akt.p1.p, akt.p2.p, pM);
				// The Thales circle has its centre at the midpoint and a radius of half the
				// length. For example, p1 (0,0) and p2 (4,0) give centre (2,0) and r = 2.
				double rThales = KHMath.abstand2d(akt.p1.p, akt.p2.p) * 0.5;
				for (int z = 0; z < kreisListe.size(); z++) {
					Kreis2d k = kreisListe.get(z);
					if (KHMath.punktePraktischGleich2d(k.m.p, pM)
							&& KHMath.parmEq(k.r, rThales)) {
						akt.zThales = k;
					}
				}
			}
			if (akt.h1Zeichnen) {
				KHMath.vDifferenz2d(akt.p1.p, akt.p2.p, vTemp);
				for (int z = 0; z < halbGeradenListe.size(); z++) {
					Halbgerade2d h = halbGeradenListe.get(z);
					if (KHMath.punktePraktischGleich2d(h.a.p, akt.p1.p)){
						if (KHMath.vektorenSindKollinear2d(h.r, vTemp)) {
							akt.h1 = h;
							// This continue only moves on to the next z. The last matching
							// half-line or angle in the list is the one kept.
							continue;
						}
					}
				}
			}
			if (akt.h2Zeichnen) {
				KHMath.vDifferenz2d(akt.p2.p, akt.p1.p, vTemp);
				for (int z = 0; z < halbGeradenListe.size(); z++) {
					Halbgerade2d h = halbGeradenListe.get(z);
					if (KHMath.punktePraktischGleich2d(h.a.p,
							akt.p2.p))
						if (KHMath.vektorenSindKollinear2d(h.r, vTemp)) {
							akt.h2 = h;
							continue;
						}
				}
			}

			if (akt.w1Zeichnen) {
				KHMath.vDifferenz2d(akt.p2.p, akt.p1.p, vTemp);
				for (int z = 0; z < winkelListe.size(); z++) {
					Winkel2d w = winkelListe.get(z);
					if (KHMath.punktePraktischGleich2d(w.s.p, akt.p1.p))
						if (KHMath.vektorenSindKollinear2d(w.v1, vTemp)) {
							akt.w1 = w;
							continue;
						}
				}
			}
			if (akt.w2Zeichnen) {
				KHMath.vDifferenz2d(akt.p1.p, akt.p2.p, vTemp);
				for (int z = 0; z < winkelListe.size(); z++) {
					Winkel2d w = winkelListe.get(z);
					if (KHMath.punktePraktischGleich2d(w.s.p, akt.p2.p))
						if (KHMath.vektorenSindKollinear2d(w.v1, vTemp)) {
							akt.w2 = w;
							continue;
						}
				}
			}
			if (akt.parallelen.size() > 0) {
				for (int z = 0; z < akt.parallelen.size(); z++) {
					if (akt.idParaG[z] > 0) {
						// idParaG gibt Id der Parallelen Geraden an.
						akt.parallelen.get(z).g = holeGerade(akt.idParaG[z]);
					}
				}
			}
			if (akt.orthogonalen.size() > 0) {
				for (int z = 0; z < akt.orthogonalen.size(); z++) {
					if (akt.idOrthoG.get(z) > 0) {
						// idOrthoG gibt Id der Orthogonalen Geraden
						// an.
						akt.orthogonalen.get(z).g = holeGerade(akt.idOrthoG
								.get(z));
					}
				}
			}
			// Punkte:
			int anzahlKreisP1 = akt.p1.kreisIDs.size();
			int anzahlKreisP2 = akt.p2.kreisIDs.size();
			for (int z = 0; z < anzahlKreisP1; z++) {
				Kreis2d k = holeKreis(akt.p1.kreisIDs.get(z));
				if (k != null)
					akt.p1.kListe.add(k);
			}
			for (int z = 0; z < anzahlKreisP2; z++) {
				Kreis2d k = holeKreis(akt.p2.kreisIDs.get(z));
				if (k != null)
					akt.p2.kListe.add(k);
			}
		}
	}

	/**
	 * Sets the matrix record references of every point and vector from its stored ids. This
	 * includes points owned by circles, ellipses, segments, triangles and polygons. Every list
	 * must be non-null.
	 */
	private void zeigerAufAbbildungenErneuern() {
		Vector<PunktTyp2d> pL = punkteListe;
		int anzahl = pL.size();
		for (int i = 0; i < anzahl; i++) {
			PunktTyp2d p = pL.get(i);
			p.zDRecord = holeMatDRec(p.idD);
			p.zPSRecord = holeMatPRec(p.idPS);
			p.zZSRecord = holeMatZRec(p.idZS);
		}
		Vector<Kreis2d> kL = kreisListe;
		anzahl = kL.size();
		for (int i = 0; i < anzahl; i++) {
			PunktTyp2d m = kL.get(i).m;
			m.zDRecord = holeMatDRec(m.idD);
			m.zPSRecord = holeMatPRec(m.idPS);
			m.zZSRecord = holeMatZRec(m.idZS);
		}
		Vector<Ellipse2d> eL = ellipsenListe;
		anzahl = eL.size();
		for (int i = 0; i < anzahl; i++) {
			PunktTyp2d m = eL.get(i).m;
			m.zDRecord = holeMatDRec(m.idD);
			m.zPSRecord = holeMatPRec(m.idPS);
			m.zZSRecord = holeMatZRec(m.idZS);
			m = eL.get(i).f1;
			m.zDRecord = holeMatDRec(m.idD);
			m.zPSRecord = holeMatPRec(m.idPS);
			m.zZSRecord = holeMatZRec(m.idZS);
			m = eL.get(i).f2;
			m.zDRecord = holeMatDRec(m.idD);
			m.zPSRecord = holeMatPRec(m.idPS);
			m.zZSRecord = holeMatZRec(m.idZS);
		}
		Vector<VRTyp2d> vL = vektorListe;
		anzahl = vL.size();
		for (int i = 0; i < anzahl; i++) {
			VRTyp2d vR = vL.get(i);
			vR.zVRecord = holeMatVRec(vR.idV);
		}
		// start / ende / Strecke:
		Vector<Strecke2d> sL = streckenListe;
		anzahl = sL.size();
		for (int i = 0; i < anzahl; i++) {
			Strecke2d sp = sL.get(i);
			PunktTyp2d m = sp.p1;
			m.zDRecord = holeMatDRec(m.idD);
			m.zPSRecord = holeMatPRec(m.idPS);
			m.zZSRecord = holeMatZRec(m.idZS);
			m = sp.p2;
			m.zDRecord = holeMatDRec(m.idD);
			m.zPSRecord = holeMatPRec(m.idPS);
			m.zZSRecord = holeMatZRec(m.idZS);
			sp.zGSRecord = holeMatGRec(sp.idGS);
			sp.zSRecord = holeMatSRec(sp.idS);
		}

		Vector<Gerade2d> gL = geradenListe;
		anzahl = gL.size();
		for (int i = 0; i < anzahl; i++) {
			Gerade2d g = gL.get(i);
			g.zGSRecord = holeMatGRec(g.idGS);
			g.zSRecord = holeMatSRec(g.idS);
		}
		Vector<Halbgerade2d> hL = halbGeradenListe;
		anzahl = hL.size();
		for (int i = 0; i < anzahl; i++) {
			Halbgerade2d h = hL.get(i);
			h.zGSRecord = holeMatGRec(h.idGS);
			h.zSRecord = holeMatSRec(h.idS);
		}
		Vector<Dreieck2d> dL = dreiecksListe;
		anzahl = dL.size();
		for (int i = 0; i < anzahl; i++) {
			Dreieck2d d = dL.get(i);
			d.a.zDRecord = holeMatDRec(d.a.idD);
			d.a.zPSRecord = holeMatPRec(d.a.idPS);
			d.a.zZSRecord = holeMatZRec(d.a.idZS);
			d.b.zDRecord = holeMatDRec(d.b.idD);
			d.b.zPSRecord = holeMatPRec(d.b.idPS);
			d.b.zZSRecord = holeMatZRec(d.b.idZS);
			d.c.zDRecord = holeMatDRec(d.c.idD);
			d.c.zPSRecord = holeMatPRec(d.c.idPS);
			d.c.zZSRecord = holeMatZRec(d.c.idZS);
		}
		Vector<PolygonTyp2d> poL = polygonListe;
		anzahl = poL.size();
		for (int i = 0; i < anzahl; i++) {
			PolygonTyp2d po = poL.get(i);
			int anzahlPunkte = po.kopf.size();
			for (int z = 0; z < anzahlPunkte; z++) {
				PunktTyp2d p = po.kopf.get(z);
				p.zDRecord = holeMatDRec(p.idD);
				p.zPSRecord = holeMatPRec(p.idPS);
				p.zZSRecord = holeMatZRec(p.idZS);
			}
		}
		Vector<PolyRechteck2d> poL2R = polyRechtecksListe;
		anzahl = poL2R.size();
		for (int i = 0; i < anzahl; i++) {
			PolyRechteck2d po = poL2R.get(i);
			int anzahlPunkte = po.kopf.size();
			for (int z = 0; z < anzahlPunkte; z++) {
				PunktTyp2d p = po.kopf.get(z);
				p.zDRecord = holeMatDRec(p.idD);
				p.zPSRecord = holeMatPRec(p.idPS);
				p.zZSRecord = holeMatZRec(p.idZS);
			}
		}
	}

	/**
	 * Links each free point to the circles named by its kreisIDs. Ids that holeKreis cannot
	 * resolve are skipped.
	 */
	private void checkPAufKonzentrischeKreise() {
		int anzahlPunkte = punkteListe.size();
		for (int i = 0; i < anzahlPunkte; i++) {
			PunktTyp2d p = punkteListe.get(i);
			int anzahlKreise = p.kreisIDs.size();
			for (int z = 0; z < anzahlKreise; z++) {
				Kreis2d k = holeKreis(p.kreisIDs.get(z));
				if (k != null)
					p.kListe.add(k);
			}
		}
	}

	/**
	 * Does the same for both foci and aktP of each ellipse.
	 */
	private void checkElliAufKonzentrischeKreise() {
		int anzahlKeps = ellipsenListe.size();
		for (int i = 0; i < anzahlKeps; i++) {
			Ellipse2d e = ellipsenListe.get(i);
			int anzahlKreise;
			anzahlKreise = e.f1.kreisIDs.size();
			for (int z = 0; z < anzahlKreise; z++) {
				Kreis2d k = holeKreis(e.f1.kreisIDs.get(z));
				if (k != null)
					e.f1.kListe.add(k);
			}
			anzahlKreise = e.f2.kreisIDs.size();
			for (int z = 0; z < anzahlKreise; z++) {
				Kreis2d k = holeKreis(e.f2.kreisIDs.get(z));
				if (k != null)
					e.f2.kListe.add(k);
			}
			anzahlKreise = e.aktP.kreisIDs.size();
			for (int z = 0; z < anzahlKreise; z++) {
				Kreis2d k = holeKreis(e.aktP.kreisIDs.get(z));
				if (k != null)
					e.aktP.kListe.add(k);
			}
		}
	}

	private void checkPolyRAufKonzentrischeKreise() {
		int anzahlPolyR = polyRechtecksListe.size();
		for (int i = 0; i < anzahlPolyR; i++) {
			PolyRechteck2d pr = polyRechtecksListe.get(i);
			// => poly rechteck hat 4 punkte!
			for (int z = 0; z < 4; z++) {
				PunktTyp2d pu = pr.kopf.get(z);
				int anzahlKreise;
				anzahlKreise = pu.kreisIDs.size();
				for (int q = 0; q < anzahlKreise; q++) {
					Kreis2d k = holeKreis(pu.kreisIDs.get(q));
					if (k != null)
						pu.kListe.add(k);
				}
			}
		}
	}

	/**
	 * Unlike the rectangle version, this goes through however many points kopf holds, including
	 * none.
	 */
	private void checkPolygoneAufKonzentrischeKreise() {
		int anzahlPoly = polygonListe.size();
		for (int i = 0; i < anzahlPoly; i++) {
			PolygonTyp2d po = polygonListe.get(i);
			for (int z = 0; z < po.kopf.size(); z++) {
				PunktTyp2d pu = po.kopf.get(z);
				int anzahlKreise;
				anzahlKreise = pu.kreisIDs.size();
				for (int q = 0; q < anzahlKreise; q++) {
					Kreis2d k = holeKreis(pu.kreisIDs.get(q));
					if (k != null)
						pu.kListe.add(k);
				}
			}
		}
	}

	/**
	 * Only fListe, fParListe and intZwischenListe are merged. With loeschAlleListen false the new
	 * entries are appended after the existing ones.
	 */
	private void ergaenzeKListen(KS2DAndroid KS2D, ObjektListen mZeichnungsListen,
			boolean loeschAlleListen) {
		// Hintergrundlisten mit neu eingelesenen Listen verschmelzen
		if (loeschAlleListen) {
			mZeichnungsListen.loescheAlleListenOhneNachfrage();
		}
		if (!fListe.isEmpty()) {
			mZeichnungsListen.getFListe().addAll(fListe);
		}
		if (!fParListe.isEmpty()) {
			mZeichnungsListen.getFParListe().addAll(fParListe);
		}
		if (!this.intZwischenListe.isEmpty()) {
			mZeichnungsListen.getIntZwischenListe().addAll(intZwischenListe);
		}
	}

	/**
	 * Clears the old lists and the text view, then reads the file. If liesInit(901) fails, it
	 * returns before anything is drawn, leaving the lists empty.
	 */
	public void liesKS2dDatei(KS2DAndroid KS2D, ObjektListen mZeichnungsListen, boolean append, TextView tv) {
		this.zeigerAufTextView = tv;
		this.zeigerAufKs2d = KS2D;
		if (tv != null)
			tv.setText("");
		loescheAlleListen();
		if (!liesInit(901))
			return;
		liesAlleObjekte();

		baeumeFuerFListe();
		baeumeFuerFParListe();


		KS2D.setzeWeltR();
		KS2D.prepareDraw();
		if (tv != null) tv.invalidate();
	}

	/**
	 * Adjusts the labels of every polygon one by one through KHMath. An empty list does nothing.
	 */
	private void allePolygoneJustieren() {
		int anzahlPolygone = polygonListe.size();
		for (int i = 0; i < anzahlPolygone; i++) {
			PolygonTyp2d akt = polygonListe.get(i);
			KHMath.polyBeschriftungJustieren(akt);
		}
	}

	/**
	 * Same reading steps as liesKS2dDatei, but copies four titles and merges the read lists into
	 * mZeichnungsListen. Returns false only when liesInit(901) fails.
	 */
	public boolean liesKS2dDateiMitTiteln(KS2DAndroid KS2D, ObjektListen mZeichnungsListen, String[] versions_Titel,
			boolean prependSettings, TextView tv) {
		this.zeigerAufKs2d = KS2D;
		this.zeigerAufTextView = tv;
		if (tv!=null)tv.setText("");
		loescheAlleListen();
		if (!liesInit(901))
			return false;
		liesAlleObjekte();
		// aktTitel and versions_Titel must both hold at least four entries, or this throws
		// ArrayIndexOutOfBoundsException.
		versions_Titel[0] = aktTitel[0];
		versions_Titel[1] = aktTitel[1];
		versions_Titel[2] = aktTitel[2];
		versions_Titel[3] = aktTitel[3];

		baeumeFuerFListe();
		baeumeFuerFParListe();

		// prependSettings is passed as loeschAlleListen, so true empties the drawing lists before
		// the new entries are added.
		ergaenzeKListen(KS2D, mZeichnungsListen, prependSettings);
		KS2D.setzeWeltR();
		KS2D.prepareDraw();
		if (tv != null) tv.invalidate();
		return true;
	}

	private void belegeSVPunktArray() {
		for (int i = 0; i < 8; i++) {
		}
	}

	/**
	 * Bildet einen gespeicherten Obertyp auf den zugehörigen Objekttyp ab.
	 */
	private short holeAktObjektTyp(short obTyp) {
		if (obTyp == 0)
			return 40;
		else if (obTyp >= 10 && obTyp <= 13)
			return (short) (obTyp - 10 + 1);// 1-4
		else if (obTyp >= 20 && obTyp < 100)
			return 5;
		else if (obTyp == 100)
			return 30;
		else if (obTyp >= 200 && obTyp <= 299)
			return 10;
		else if (obTyp >= 300 && obTyp <= 399)
			return 11;
		else if (obTyp >= 400 && obTyp <= 499)
			return 12;
		else if (obTyp >= 500 && obTyp <= 599)
			return 13;
		else if (obTyp >= 2400 && obTyp <= 2499)
			return 36;

		else if (obTyp >= 600 && obTyp <= 699)
			return 14;
		else if (obTyp >= 800 && obTyp <= 899)
			return 16;
		else if (obTyp >= 900 && obTyp <= 999)
			return 17;
		else if (obTyp >= 1000 && obTyp <= 1099)
			return 18;
		else if (obTyp >= 2100 && obTyp <= 2199)
			return 32;
		else if (obTyp >= 1100 && obTyp <= 1199)
			return 19;
		else if (obTyp >= 1200 && obTyp <= 1299)
			return 20;
		else if (obTyp >= 1300 && obTyp <= 1399)
			return 21;
		else if (obTyp >= 1400 && obTyp <= 1499)
			return 25;
		else if (obTyp >= 1500 && obTyp <= 1599)
			return 28;
		else if (obTyp >= 1600 && obTyp <= 1699)
			return 22;
		else if (obTyp >= 1700 && obTyp <= 1799)
			return 65;
		else if (obTyp >= 1800 && obTyp <= 1899)
			return 150;
		else if (obTyp >= 1900 && obTyp <= 1999)
			return 160;
		else if (obTyp >= 2000 && obTyp <= 2099)
			return 170;
		else if (obTyp >= 2500 && obTyp <= 2599)
			return 310;
		else if (obTyp >= 4500 && obTyp <= 4599)
			return 320;

		else if (obTyp >= 3500 && obTyp <= 3599)
			return 500;
		else if (obTyp >= 3600 && obTyp <= 3699)
			return 501;
		else if (obTyp >= 3700 && obTyp <= 3799)
			return 503;
		else if (obTyp >= 3800 && obTyp <= 3899)
			return 504;
		else if (obTyp >= 3900 && obTyp <= 3999)
			return 502;
		else if (obTyp >= 4000 && obTyp <= 4099)
			return 505;
		else if (obTyp >= 4100 && obTyp <= 4199)
			return 506;
		else if (obTyp >= 4600 && obTyp <= 4699)
			return 330;
		else if (obTyp >= 4700 && obTyp <= 4799)
			return 603;
		else if (obTyp >= 2200 && obTyp <= 2299)
			return 41;
		else if (obTyp >= 2300 && obTyp <= 2399)
			return 42;

		return 0;
	}
}
