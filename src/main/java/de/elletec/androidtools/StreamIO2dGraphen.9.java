package de.elletec.androidtools;

import android.annotation.SuppressLint;
import java.util.ListIterator;
import java.util.Vector;

/**
 * Writes 2D figure objects into a cell grid addressed by column and row, one object per row.
 * Column 0 holds a per-kind code and each kind starts at its own row.
 */
@SuppressLint("UseValueOf") public class StreamIO2dGraphen extends StreamIO {

	private void schreibHalbgeradeInZeile(Halbgerade2d hg, int zeile) {
		int s = 1;
		schreibEinzelPunktXY(s, zeile, hg.a);
		s = 9;
		schreibDoubleXY(s, zeile, hg.r.x); s++;
		schreibDoubleXY(s, zeile, hg.r.y); s++;
		// The cell holds stil minus one, so stil 1 is written as 0; the other stil writers use the
		// same shift.
		schreibShortXY (s, zeile, (short)(hg.stil - 1)); s++;
		// Casting to short keeps only the low 16 bits, so values outside -32768 to 32767 wrap;
		// 70000 would be stored as 4464.
		schreibShortXY (s, zeile, (short)hg.gehoertZu); s++;
		schreibBooleanXY(s, zeile, hg.begrenzen); s++;
		schreibDoubleXY(s, zeile, hg.bisP.x); s++;
		schreibDoubleXY(s, zeile, hg.bisP.y); s++;
		schreibIntXY   (s, zeile, hg.farbe); s++;
		schreibShortXY (s, zeile, (short)hg.id); s++;
		schreibBooleanXY(s, zeile, hg.bewegenErlauben); s++;
		schreibBooleanXY(s, zeile, hg.dynamisch); s++;
		schreibShortXY (s, zeile, hg.breite); s++;
		schreibShortXY (s, zeile, hg.idGS); s++;
		schreibShortXY (s, zeile, hg.idS); s++;
		schreibBooleanXY(s, zeile, hg.visible); s++;
		// The label and its placement fill columns 24 to 33, after the fields from column 9
		// onward.
		schreibLabelXY(s, zeile, hg.t2.s); s++;
		schreibDoubleXY(s, zeile, hg.t2.a.x); s++;
    	schreibDoubleXY(s, zeile, hg.t2.a.y); s++;
    	schreibDoubleXY(s, zeile, hg.t2.r1.x); s++;
    	schreibDoubleXY(s, zeile, hg.t2.r1.y); s++;
    	schreibDoubleXY(s, zeile, hg.t2.r2.x); s++;
    	schreibDoubleXY(s, zeile, hg.t2.r2.y); s++;
    	schreibDoubleXY(s, zeile, hg.t2.streckFaktor); s++;
    	schreibDoubleXY(s, zeile, hg.t2Offset.x); s++;
    	schreibDoubleXY(s, zeile, hg.t2Offset.y); s++;
    	
		s = 100;
		int anzahl = hg.idParaG.size();
		int i;
		for (i = 0; i < anzahl; i++)
			if (i < 100)
				schreibShortXY(s + i, zeile, hg.idParaG.get(i));
		
		s = 200;
		anzahl = hg.idOrthoG.size();
		for (i = 0; i < anzahl; i++)
			if (i < 100)
				schreibShortXY(s + i, zeile, hg.idOrthoG.get(i));

		s = 300;
		// Columns 300 to 303 hold the two-point construction data and the ID in idW.
		schreibBooleanXY(s, zeile, hg.istHDurch2P); s++;
		schreibShortXY(s, zeile, hg.idPa); s++;
		schreibShortXY(s, zeile, hg.idP2); s++;
		schreibShortXY(s, zeile, hg.idW);
}
	
	public boolean schreibHalbgeradenListe(Vector<Halbgerade2d> hGs) {
		// An empty list writes nothing, not even the code column, and the caller gets false.
		if (hGs.isEmpty())
			return false;
		
		// Rows start at 1100 and the line list starts at 1200, which leaves room for 100
		// half-lines.
		int zeile = 800 + 300;
	
		ListIterator<Halbgerade2d> iter = hGs.listIterator();
		
		while (iter.hasNext()) {
			Halbgerade2d hG = iter.next();
			
			schreibShortXY(0, zeile, 19);
			schreibHalbgeradeInZeile(hG, zeile);
			zeile++;
		}
		return true;
	}
	
	private void schreibGeradeInZeile(Gerade2d g, int zeile) {
		// The ordinal of vorgabe is stored, so reordering that enum changes what existing rows
		// mean.
		schreibShortXY(1, zeile, (short)g.vorgabe.ordinal()); 
		
		// The line row has no point block; its fields start at column 2, just after the vorgabe
		// ordinal.
		int s = 2;
    	schreibDoubleXY(s, zeile, g.a.x); s++;
    	schreibDoubleXY(s, zeile, g.a.y); s++;
    	schreibDoubleXY(s, zeile, g.r.x); s++;
    	schreibDoubleXY(s, zeile, g.r.y); s++;
    	schreibIntXY   (s, zeile, g.farbe); s++;
    	schreibShortXY (s, zeile, (short)(g.stil - 1)); s++;
    	
    	schreibDoubleXY(s, zeile, g.p1.x); s++;
    	schreibDoubleXY(s, zeile, g.p1.y); s++;
    	schreibDoubleXY(s, zeile, g.p2.x); s++;
    	schreibDoubleXY(s, zeile, g.p2.y); s++;
    	schreibDoubleXY (s, zeile, g.steigung); s++;
    	schreibDoubleXY (s, zeile, g.yAbschnitt); s++;
		schreibShortXY(s, zeile, (short)g.id); s++;
		schreibBooleanXY(s, zeile, g.bewegenErlauben); s++;
		schreibBooleanXY(s, zeile, g.dynamisch); s++;
		schreibShortXY(s, zeile, g.breite); s++;
		schreibShortXY(s, zeile, g.idGS); s++;
		schreibShortXY(s, zeile, g.idS); s++;
		schreibBooleanXY(s, zeile, g.istParallele); s++;
		// Die Beschriftung folgt in derselben Spalte wie istOrthogonale
		schreibBooleanXY(s, zeile, g.istOrthogonale);
		
		schreibLabelXY(s, zeile, g.t2.s); s++;
		schreibDoubleXY(s, zeile, g.t2.a.x); s++;
    	schreibDoubleXY(s, zeile, g.t2.a.y); s++;
    	schreibDoubleXY(s, zeile, g.t2.r1.x); s++;
    	schreibDoubleXY(s, zeile, g.t2.r1.y); s++;
    	schreibDoubleXY(s, zeile, g.t2.r2.x); s++;
    	schreibDoubleXY(s, zeile, g.t2.r2.y); s++;
    	schreibDoubleXY(s, zeile, g.t2.streckFaktor); s++;
    	schreibDoubleXY(s, zeile, g.t2Offset.x); s++;
    	schreibDoubleXY(s, zeile, g.t2Offset.y); s++;
		
    	// Columns 31 to 38 hold the orthogonal and parallel reference data, and the ID lists start
    	// at 41.
    	schreibDoubleXY(s, zeile, g.orthoFaktor.x); s++;
    	schreibDoubleXY(s, zeile, g.orthoFaktor.y); s++;
    	schreibShortXY(s, zeile, g.bezugsTyp); s++;
    	schreibDoubleXY(s, zeile, g.paraFaktor.x); s++;
		schreibDoubleXY(s, zeile, g.paraFaktor.y); s++;
		schreibShortXY(s, zeile, g.idBezugsG); s++;
		schreibShortXY(s, zeile, g.idBezugsS); s++;
		schreibShortXY(s, zeile, g.idBezugsH); s++;
    	
		int i;
		
		s = 41;
		int anzahl = g.parallelen.size();
		for (i = 0; i < anzahl; i++)
			if (i < 10)
				schreibShortXY(s + i*10, zeile, g.idParaG[i]);
		
		s = 200;
		anzahl = g.idOrthoG.size();
		for (i = 0; i < anzahl; i++)
			if (i < 10)
				schreibShortXY(s + i*10, zeile, g.idOrthoG.get(i));
		
		s = 300;
		// Columns 300 to 302 hold the two-point construction: the flag and then the two point IDs.
		schreibBooleanXY(s, zeile, g.istGDurch2P); s++;
		schreibShortXY(s, zeile, g.idPa); s++;
		schreibShortXY(s, zeile, g.idP2);
	}
	
	public boolean schreibGeradenListe(Vector<Gerade2d> gs) {
		if (gs.isEmpty())
			return false;
		
		// Rows start at 1200, one row per line, in list order.
		int zeile = 900 + 300;
	
		ListIterator<Gerade2d> iter = gs.listIterator();
		
		while (iter.hasNext()) {
			Gerade2d g = iter.next();
			
			schreibShortXY(0, zeile, 20);
			schreibGeradeInZeile(g, zeile);
			zeile++;
		}
		return true;
	}
	
	
	private void schreibEllipseInZeile(Ellipse2d el, int zeile) {
		int s = 1;
		String ss;
		
		schreibEinzelPunktXY(s, zeile, el.m);
		s = 9;
	
		
    	schreibDoubleXY(s, zeile, el.a); s++;
    	schreibDoubleXY(s, zeile, el.b); s++;
		schreibIntXY   (s, zeile, el.farbe); s++;
    	schreibShortXY (s, zeile, (short)(el.stil - 1)); s++;
		schreibBooleanXY(s, zeile, el.fuellen); s++;
		schreibIntXY   (s, zeile, el.fuellFarbe); s++;
		schreibShortXY (s, zeile, (short)el.fuellStil); s++;
		schreibShortXY (s, zeile, el.id);
		s++;
		
		schreibBooleanXY(s, zeile, el.bewegenErlauben); s++;
		schreibDoubleXY(s, zeile, el.ra.x); s++;
		schreibDoubleXY(s, zeile, el.ra.y); s++;
		schreibIntXY   (s, zeile, el.hAFarbe); s++;
		schreibIntXY   (s, zeile, el.hBFarbe); s++;
		schreibBooleanXY(s, zeile, el.brennpunkteZeichnen); s++;
		schreibBooleanXY(s, zeile, el.hAZeichnen); s++;
		schreibBooleanXY(s, zeile, el.hBZeichnen); s++;
		
		
		schreibIntXY(s, zeile, el.f1.farbe); s++;
		ss = el.f1.text;
		schreibLabelXY(s, zeile, ss); s++;
		schreibShortXY(s, zeile, (short)el.f1.textPos.ordinal()); s++;
		// Columns 28 to 30 stay empty, so the second focus always starts at column 31 however many
		// cells the first focus used.
		s = 31;
		schreibIntXY(s, zeile, el.f2.farbe); s++;
		ss = el.f2.text;
		schreibLabelXY(s, zeile, ss); s++;
		schreibShortXY(s, zeile, (short)el.f2.textPos.ordinal()); s++;
		// Columns 34 to 36 stay empty; the remaining flags start at 37.
		s = 37;
		schreibBooleanXY(s, zeile, el.verformenErlauben); s++;
		schreibBooleanXY(s, zeile, el.brennpunktRadienZeichnen); s++;
		schreibDoubleXY(s, zeile, el.theta1); s++;
		schreibIntXY(s, zeile, el.aktP.farbe); s++;
		ss = el.aktP.text;
		schreibLabelXY(s, zeile, ss); s++;
		schreibShortXY(s, zeile, (short)el.aktP.textPos.ordinal()); s++;

		// The four ID cells of the centre, first focus, second focus and current point sit at 60,
		// 70, 80 and 90.
		s = 60;

		schreibShortXY(s, zeile, el.m.id); s++;
		schreibShortXY(s, zeile, el.m.idD); s++;
		schreibShortXY(s, zeile, el.m.idPS); s++;
		schreibShortXY(s, zeile, el.m.idZS); s++;

		int anzahl;
		anzahl = el.f1.kreisIDs.size();
		// One column per circle ID from 100 upward, with no cap on the count; the second focus
		// uses 200 and the current point 300.
		s = 100;
		for (int i = 0; i < anzahl; i++) {
			schreibShortXY(s + i, zeile, el.f1.kreisIDs.get(i));
		}

		s = 70;
		schreibShortXY(s, zeile, el.f1.id); s++;
		schreibShortXY(s, zeile, el.f1.idD); s++;
		schreibShortXY(s, zeile, el.f1.idPS); s++;
		schreibShortXY(s, zeile, el.f1.idZS); s++;
		
		anzahl = el.f2.kreisIDs.size();
		s = 200;
		for (int i = 0; i < anzahl; i++) {
			schreibShortXY(s + i, zeile, el.f2.kreisIDs.get(i));
		}

		s = 80;
		schreibShortXY(s, zeile, el.f2.id); s++;
		schreibShortXY(s, zeile, el.f2.idD); s++;
		schreibShortXY(s, zeile, el.f2.idPS); s++;
		schreibShortXY(s, zeile, el.f2.idZS); s++;

		anzahl = el.aktP.kreisIDs.size();
		s = 300;
		for (int i = 0; i < anzahl; i++) {
			schreibShortXY(s + i, zeile, el.aktP.kreisIDs.get(i));
		}
		s = 90;

		schreibShortXY(s, zeile, el.aktP.id); s++;
		schreibShortXY(s, zeile, el.aktP.idD); s++;
		schreibShortXY(s, zeile, el.aktP.idPS); s++;
		schreibShortXY(s, zeile, el.aktP.idZS); s++;

	}

	
	public boolean schreibEllipsenListe(Vector<Ellipse2d> elis) {
		if (elis.isEmpty())
			return false;
		
		// Ellipses start at row 1000, one row each.
		int zeile = 700 + 300;
	
		ListIterator<Ellipse2d> iter = elis.listIterator();
		
		while (iter.hasNext()) {
			Ellipse2d el = iter.next();
			
			schreibShortXY(0, zeile, 18);
			schreibEllipseInZeile(el, zeile);
			zeile++;
		}
		return true;
	}

	private void schreibEllipsenSektorInZeile(Ellipsensektor2d es, int zeile) {
		int s = 1;
		schreibEinzelPunktXY(s, zeile, es.elli.m);
		s = 9;
	
    	schreibDoubleXY(s, zeile, es.elli.a); s++;
    	schreibDoubleXY(s, zeile, es.elli.b); s++;
		schreibIntXY   (s, zeile, es.elli.farbe); s++;
		schreibShortXY (s, zeile, (short)(es.elli.stil - 1)); s++;
		schreibBooleanXY(s, zeile, es.elli.fuellen); s++;
		schreibIntXY   (s, zeile, es.elli.fuellFarbe); s++;
		schreibShortXY (s, zeile, (short)es.elli.fuellStil); s++;
		schreibBooleanXY(s, zeile, es.elli.bewegenErlauben); s++;
		schreibBooleanXY(s, zeile, es.elli.verformenErlauben); s++;
		schreibBooleanXY(s, zeile, es.elli.dynamisch); s++;
		schreibDoubleXY(s, zeile, es.elli.ra.x); s++;
		schreibDoubleXY(s, zeile, es.elli.ra.y); s++;
		schreibDoubleXY(s, zeile, es.startW); s++;
		schreibDoubleXY(s, zeile, es.endW); s++;
		schreibIntXY(s, zeile, es.farbe); s++;
		schreibShortXY(s, zeile, es.id); s++;
		
		// The focus flag sits apart at column 40, after the sector fields that end at 24.
		s = 40;
		schreibBooleanXY(s, zeile, es.elli.brennpunkteZeichnen); s++;
	}

	public boolean schreibEllipsenSektorListe(Vector<Ellipsensektor2d> ess) {
		if (ess.isEmpty())
			return false;
		
		// Ellipse sectors start at row 2100.
		int zeile = 2100;
	
		ListIterator<Ellipsensektor2d> iter = ess.listIterator();
		
		while (iter.hasNext()) {
			Ellipsensektor2d es = iter.next();
			
			schreibShortXY(0, zeile, 32);
			schreibEllipsenSektorInZeile(es, zeile);
			zeile++;
		}
		return true;
	}
	
	public void schreibMandelbrotInZeile(Mandelbrot mb, int zeile) {
		// Column 3 holds the active flag and columns 4 and 5 stay empty; the interval starts at 6.
		int s = 3;
		schreibBooleanXY(s, zeile, mb.aktiv); s++;
		s = 6;
		schreibDoubleXY(s, zeile, mb.intervall.x.l); s++;
		schreibDoubleXY(s, zeile, mb.intervall.x.r); s++;
		schreibDoubleXY(s, zeile, mb.intervall.y.l); s++;
		schreibDoubleXY(s, zeile, mb.intervall.y.r); s++;
		
		schreibIntXY(s, zeile, mb.konvergenzFarbe); s++;
		schreibIntXY(s, zeile, mb.startFarbe); s++;
		// Written in column 12, after the interval in 6 to 9 and the two colours in 10 and 11.
		schreibShortXY(s, zeile, (short)mb.schrittzahlFuerKonvergenz); s++;
	}
	
	public boolean schreibMandelbrotListe(Vector<Mandelbrot> mbs) {
		if (mbs.isEmpty())
			return false;
		
		// Mandelbrot rows start at 1900, 100 rows before the Julia rows at 2000.
		int zeile = 1900;
		ListIterator<Mandelbrot> iter = mbs.listIterator();
		
		while (iter.hasNext()) {
			Mandelbrot mb = iter.next();
			
			schreibShortXY(0, zeile, 160);
			schreibMandelbrotInZeile(mb, zeile);
			zeile++;
		}
		return true;
	}
	
	public void schreibJuliaInZeile(Julia jul, int zeile) {
		// Same layout as the Mandelbrot row for columns 3 to 12, with the c value added in 13 and
		// 14.
		int s = 3;
		schreibBooleanXY(s, zeile, jul.aktiv); s++;
		s = 6;
		schreibDoubleXY(s, zeile, jul.intervall.x.l); s++;
		schreibDoubleXY(s, zeile, jul.intervall.x.r); s++;
		schreibDoubleXY(s, zeile, jul.intervall.y.l); s++;
		schreibDoubleXY(s, zeile, jul.intervall.y.r); s++;
		schreibIntXY(s, zeile, jul.konvergenzFarbe); s++;
		schreibIntXY(s, zeile, jul.startFarbe); s++;
		
		schreibShortXY(s, zeile, (short)jul.schrittzahlFuerKonvergenz); s++;
		
		schreibDoubleXY(s, zeile, jul.cWert.x); s++;
		schreibDoubleXY(s, zeile, jul.cWert.y); s++;
}
	
	public boolean schreibJuliaListe(Vector<Julia> juls) {
		if (juls.isEmpty())
			return false;
		
		// Julia rows start at 2000.
		int zeile = 2000;
		ListIterator<Julia> iter = juls.listIterator();
		
		while (iter.hasNext()) {
			Julia jul = iter.next();
			
			schreibShortXY(0, zeile, 170);
			schreibJuliaInZeile(jul, zeile);
			zeile++;
		}
		return true;
	}
	
	private void schreibKreissektorInZeile(Kreissektor2d sek, int zeile) {
		int s = 1;
		schreibEinzelPunktXY(s, zeile, sek.m);
		// Columns 9 to 15 stay empty here; the sector fields start at 16.
		s = 16;
		schreibDoubleXY(s, zeile, sek.r); s++;
		schreibIntXY(s, zeile, sek.farbe); s++;
		schreibShortXY(s, zeile, (short)(sek.stil - 1)); s++;
		schreibDoubleXY(s, zeile, sek.startWinkel); s++;
		schreibDoubleXY(s, zeile, sek.endWinkel); s++;
		schreibDoubleXY(s, zeile, sek.deltaW); s++;
		schreibBooleanXY(s, zeile, sek.begrenzungZeichnen); s++;
		schreibBooleanXY(s, zeile, sek.neunzigGradSymbol); s++;
		schreibBooleanXY(s, zeile, sek.fuellen); s++;
		schreibIntXY(s, zeile, sek.fuellFarbe); s++;
		schreibShortXY(s, zeile, (short)sek.fuellStil); s++;
		schreibBooleanXY(s, zeile, sek.bewegenErlauben); s++;
		schreibBooleanXY(s, zeile, sek.dynamisch); s++;
		schreibBooleanXY(s, zeile, sek.verformenErlauben); s++;
		schreibShortXY(s, zeile, sek.id);
	}
	
	public boolean schreibKreisSektorListe(Vector<Kreissektor2d> kreisSektoren) {
		if (kreisSektoren.isEmpty())
			return false;
		
		// Circle sectors start at row 1600.
		int zeile = 1600;
	
		ListIterator<Kreissektor2d> iter = kreisSektoren.listIterator();
		
		while (iter.hasNext()) {
			Kreissektor2d sek = iter.next();
			
			schreibShortXY(0, zeile, 22);
			schreibKreissektorInZeile(sek, zeile);
			zeile++;
		}
		return true;
	}
	
	public boolean schreibKreisListe(Vector<Kreis2d> kreise) {
		if (kreise.isEmpty())
			return false;
		
		// Circles start at row 900, 100 rows before the ellipse list at 1000.
		int zeile = 800 + 100;
	
		ListIterator<Kreis2d> iter = kreise.listIterator();
		
		while (iter.hasNext()) {
			Kreis2d k = iter.next();
			
			schreibShortXY(0, zeile, 17);
			schreibKreisInZeile(k, zeile);
			zeile++;
		}
		return true;
	}

	/**
	 * Fills 8 consecutive columns from exspalte, so a point written at column 1 occupies 1 to 8;
	 * that is why the callers continue at column 9.
	 */
	private void schreibEinzelPunktXY(int exspalte, int exzeile, PunktTyp2d pkt) {
		int s = exspalte;
		schreibDoubleXY(s, exzeile, pkt.p.x); s++;
		schreibDoubleXY(s, exzeile, pkt.p.y); s++;
		schreibIntXY(s, exzeile, pkt.farbe); s++;
		schreibShortXY(s, exzeile, (short)pkt.symbol); s++;
		schreibDoubleXY(s, exzeile, pkt.symbolWinkel); s++;
		schreibLabelXY(s, exzeile, pkt.text); s++;
		schreibShortXY(s, exzeile, (short)pkt.textPos.ordinal()); s++;
		schreibShortXY(s, exzeile, (short)pkt.gehoertZu); s++;
	}
	
	private void schreibKreisInZeile(Kreis2d ek, int zeile) {
		
		int s = 1;
		schreibEinzelPunktXY(s, zeile, ek.m);
		s = 9;
		schreibDoubleXY(s, zeile, ek.r); s++;
		schreibIntXY(s, zeile, ek.farbe); s++;
		schreibShortXY(s, zeile, (short)(ek.stil - 1)); s++;
		schreibDoubleXY(s, zeile, ek.startWinkel); s++;
		schreibDoubleXY(s, zeile, ek.endWinkel); s++;
		schreibDoubleXY(s, zeile, ek.deltaW); s++;
		schreibBooleanXY(s, zeile, ek.fuellen); s++;
		schreibBooleanXY(s, zeile, ek.teilBogenZeichnen); s++;
		schreibIntXY(s, zeile, ek.fuellFarbe); s++;
		schreibShortXY(s, zeile, (short)ek.fuellStil); s++;
		schreibShortXY(s, zeile, ek.id); s++;
		schreibBooleanXY(s, zeile, ek.dynamisch); s++;
		schreibBooleanXY(s, zeile, ek.bewegenErlauben); s++;
		schreibShortXY   (s, zeile, ek.gehoertZu); s++;
		schreibBooleanXY   (s, zeile, ek.verformenErlauben); s++;
		
		schreibBooleanXY   (s, zeile, ek.visible); s++;
		
		schreibBooleanXY(s, zeile, ek.istKreisDurch1P); s++;
		schreibShortXY(s, zeile, ek.idP); s++;
		
		// Columns 27 to 29 are skipped; the centre point's IDs sit at 30 to 33.
		s = 30;
		schreibShortXY   (s, zeile, ek.m.id); s++;
		schreibShortXY   (s, zeile, ek.m.idD); s++;
		schreibShortXY   (s, zeile, ek.m.idPS); s++;
		schreibShortXY   (s, zeile, ek.m.idZS); s++;

		schreibDoubleXY(s, zeile, ek.refV.x); s++;
		schreibDoubleXY(s, zeile, ek.refV.y); s++;
		
		schreibBooleanXY(s, zeile, ek.istKreisDurch3P); s++;
		schreibShortXY(s, zeile, ek.idP1); s++;
		schreibShortXY(s, zeile, ek.idP2); s++;
		schreibShortXY(s, zeile, ek.idP3); s++;

		// The label and its placement follow in columns 40 to 49, after the three-point fields in
		// 36 to 39.
		schreibLabelXY(s, zeile, ek.t2.s); s++;
		schreibDoubleXY(s, zeile, ek.t2.a.x); s++;
    	schreibDoubleXY(s, zeile, ek.t2.a.y); s++;
    	schreibDoubleXY(s, zeile, ek.t2.r1.x); s++;
    	schreibDoubleXY(s, zeile, ek.t2.r1.y); s++;
    	schreibDoubleXY(s, zeile, ek.t2.r2.x); s++;
    	schreibDoubleXY(s, zeile, ek.t2.r2.y); s++;
    	schreibDoubleXY(s, zeile, ek.t2.streckFaktor); s++;
    	schreibDoubleXY(s, zeile, ek.t2Offset.x); s++;
    	schreibDoubleXY(s, zeile, ek.t2Offset.y); s++;
	}
	
	public boolean schreibFParListe(Vector<F2dParTyp> fs) {
		if (fs.isEmpty())
			return false;
		
		// Rows start at 1500; the row content comes from schreibF2dParInZeile.
		int zeile = 1500;
	
		ListIterator<F2dParTyp> iter = fs.listIterator();
		
		while (iter.hasNext()) {
			F2dParTyp f = iter.next();
			
			schreibShortXY(0, zeile, 28);
			schreibF2dParInZeile(f, zeile);
			zeile++;
		}
		return true;
	}
}
