package de.elletec.androidtools;

import android.annotation.SuppressLint;

/**
 * The lint check is suppressed because the code below boxes ids with new Integer.
 */
@SuppressLint("UseValueOf")
public class StreamIO2dGraphen extends StreamIO {
	/**
	 * Each of these must point to the object being filled before its own methods run, or the field
	 * writes fail on null.
	 */
	Text2d aktText2d;
	Dreieck2d aktDreieck;
	RechtecksTyp2d aktRechteck;
	PolyRechteck2d aktPolyRechteck;
	
	/* FÜLLT DIE FELDER DES AKTUELLEN TEXT2D-OBJEKTES MIT DEM ÜBERGEBENEN WERT x */
	private void belegeText2dDouble(double x) {
		/* SOWEIT SCHON EIN TEXT2D-OBJEKT ERZEUGT WORDEN IST, WERDEN DIE JEWEILIGEN PARAMETER GÄNGIG GEMACHT */
		switch (aktSpalte) {
			case 1: { aktText2d.a.x = x; break; }	// ANKER X
			case 2: { aktText2d.a.y = x; break; }	// ANKER Y
			case 3: { aktText2d.r1.x = x; break; }	// RICHTUNG 1 X
			case 4: { aktText2d.r1.y = x; break; }	// RICHTUNG 1 Y
			case 5: { aktText2d.r2.x = x; break; }	// RICHTUNG 2 X
			case 6: { aktText2d.r2.y = x; break; }	// RICHTUNG 2 Y
			// Colour columns arrive as doubles and are stored only after going through d2C.
			case 7: { aktText2d.f = d2C(x); break; }	// FARBE
			case 12: { aktText2d.rahmenFarbe = d2C(x); break; }	// RAHMENFARBE
			case 13: { aktText2d.rahmenHFarbe = d2C(x); break; }	// RAHMENHINTERGRUNDFARBE
			case 16: { aktText2d.dr1inProz = x; break; }	// DR1IN PROZENT
			case 17: { aktText2d.dr2inProz = x; break; }	// DR2IN PROZENT
			case 18: { aktText2d.neigung = x; break; }	// NEIGUNG
			case 19: { aktText2d.streckFaktor = x; break; }	// STRECKFAKTOR
		}
	}

	/* FÜLLT DIE FELDER DES AKTUELLEN TEXT2D-OBJEKTES MIT DEM ÜBERGEBENEN STRING s */
	private void belegeText2dString(String s) {
		// Column 8 is the only string column for text; string values in other columns are ignored.
		if (aktSpalte == 8)
			aktText2d.s = s;
	}

	/* FÜLLT DIE FELDER DES AKTUELLEN DREIECK2D-OBJEKTES MIT DEM ÜBERGEBENEN WERT gehoertZu */
	private void belegeDreieckInt(short gehoertZu) {
		short spalte = aktSpalte;		// LOKALE KOPIE, DAS FELD AKTSPALTE BLEIBT UNVERÄNDERT
		
		// Any column from 201 to 299 folds to 200, so each one appends one more id to the circle
		// list at A. For example, columns 201, 202 and 237 add three ids in read order. Repeated
		// columns add duplicates and never replace an entry.
		if (200<spalte && spalte<300) spalte = 200;		// KREISE BEI A WERDEN AUF 200 UMGELEITET
		if (300<spalte && spalte<400) spalte = 300;		// KREISE BEI B WERDEN AUF 300 UMGELEITET
		if (400<spalte && spalte<500) spalte = 400;		// KREISE BEI C WERDEN AUF 400 UMGELEITET
		
		switch (spalte) {
			case 7: { aktDreieck.a.textPos = KHTypen.getTextPos(gehoertZu); break; }
			case 8: { aktDreieck.a.gehoertZu = gehoertZu; break; }	// GEHÖRT ZU (A)
			case 15: { aktDreieck.b.textPos = KHTypen.getTextPos(gehoertZu); break; }
			case 16: { aktDreieck.b.gehoertZu = gehoertZu; break; }	// GEHÖRT ZU (B)
			case 23: { aktDreieck.c.textPos = KHTypen.getTextPos(gehoertZu); break; }
			case 24: { aktDreieck.c.gehoertZu = gehoertZu; break; }	// GEHÖRT ZU (C)
			case 25: { aktDreieck.orientierung = KHTypen.getOrientierung(gehoertZu); break; }	// ORIENTIERUNG
			// Only the value 1 gives true; 0, 2 or any other value gives false. This applies to
			// every flag column here.
			case 27: { aktDreieck.maZeichnen = gehoertZu == 1; break; }	// MITTELSENKRECHTE A
			case 28: { aktDreieck.mbZeichnen = gehoertZu == 1; break; }	// MITTELSENKRECHTE B
			case 29: { aktDreieck.mcZeichnen = gehoertZu == 1; break; }	// MITTELSENKRECHTE C
			case 30: { aktDreieck.saZeichnen = gehoertZu == 1; break; }
			case 31: { aktDreieck.sbZeichnen = gehoertZu == 1; break; }
			case 32: { aktDreieck.scZeichnen = gehoertZu == 1; break; }
			case 33: { aktDreieck.haZeichnen = gehoertZu == 1; break; }	// HÖHE AUF BC 
			case 34: { aktDreieck.hbZeichnen = gehoertZu == 1; break; }	// HÖHE AUF AC
			case 35: { aktDreieck.hcZeichnen = gehoertZu == 1; break; }	// HÖHE AUF AB
			case 36: { aktDreieck.waZeichnen = gehoertZu == 1; break; }	// WINKEL BEI A
			case 37: { aktDreieck.wbZeichnen = gehoertZu == 1; break; }	// WINKEL BEI B
			case 38: { aktDreieck.wcZeichnen = gehoertZu == 1; break; }	// WINKEL BEI C
			case 39: { aktDreieck.inkreisZeichnen = gehoertZu == 1; break; }	// INKREIS
			case 40: { 
				aktDreieck.umkreisZeichnen = gehoertZu == 1; 
				// The derived triangle values are computed when column 40 arrives, from whatever
				// corners and flags are set by then. Values from columns read later are not
				// included until something recomputes them.
				KHMath.berechneDreiecksGroessen(aktDreieck, true);
				break; }	// UMKREIS; DREIECKSGRÖSSEN NEU BERECHNEN
			case 41: { aktDreieck.fuellen = gehoertZu == 1; break; }	// DREIECK FÜLLEN
			case 43: { aktDreieck.id = gehoertZu; break; }	// ID
			case 44: { aktDreieck.dynamisch = gehoertZu == 1; break; }	// DYNAMISCH
			case 200: { aktDreieck.a.kreisIDs.add(new Integer(gehoertZu)); break; }	// ZEICHEN-KREIS-IDs BEI A
			case 300: { aktDreieck.b.kreisIDs.add(new Integer(gehoertZu)); break; }	// ZEICHEN-KREIS-IDs BEI B
			case 400: { aktDreieck.c.kreisIDs.add(new Integer(gehoertZu)); break; }	// ZEICHEN-KREIS-IDs BEI C
			case 4: { aktDreieck.a.symbol = gehoertZu; break; }
			case 12: { aktDreieck.b.symbol = gehoertZu; break; }
			case 20: { aktDreieck.c.symbol = gehoertZu; break; }
		}
		// This second switch uses the same folded column, and its cases do not overlap the first
		// switch. At most one field changes per call.
		switch (spalte) {
			case 45: { aktDreieck.bewegenErlauben = gehoertZu == 1; break; }	// BEWEGEN-ERLAUBEN
			case 46: { aktDreieck.stil = gehoertZu; break; }	// LINIENSTIL
			case 47: { aktDreieck.breite = gehoertZu; break; }	// LINIENBREITE
			case 48: { aktDreieck.fuellStil = gehoertZu; break; }	// DREIECK-FÜLLSTIL
			case 49: { aktDreieck.quadrateZeichnen = gehoertZu == 1; break; }	// QUADRATE ZEICHNEN
			case 50: { aktDreieck.idQuadratA = gehoertZu; break; }	// ID-QUADRAT-A
			case 51: { aktDreieck.idQuadratB = gehoertZu; break; }	// ID-QUADRAT-B
			case 52: { aktDreieck.idQuadratC = gehoertZu; break; }	// ID-QUADRAT-C
			case 53: { aktDreieck.punkteBewegenErlauben = gehoertZu == 1; break; }	// PUNKTE-BEWEGEN-ERLAUBEN
			case 54: { aktDreieck.erzwingeRechtenWinkel = gehoertZu == 1; break; }	// ERZWINGE RECHTEN WINKEL
			case 55: { aktDreieck.rechterWinkelBeiA = gehoertZu == 1; break; }	// RECHTER-WINKEL-BEI-A
			case 56: { aktDreieck.rechterWinkelBeiB = gehoertZu == 1; break; }	// RECHTER-WINKEL-BEI-B
			case 57: { aktDreieck.rechterWinkelBeiC = gehoertZu == 1; break; }	// RECHTER-WINKEL-BEI-C
			case 58: { aktDreieck.idThalesA = gehoertZu; break; }	// ID KREIS THALES A
			case 59: { aktDreieck.idThalesB = gehoertZu; break; }	// ID KREIS THALES B
			case 60: { aktDreieck.idThalesC = gehoertZu; break; }	// ID KREIS THALES C
			case 61: { aktDreieck.thalesAZeichnen = gehoertZu == 1; break; }	// THALES A ZEICHNEN
			case 62: { aktDreieck.thalesBZeichnen = gehoertZu == 1; break; }	// THALES B ZEICHNEN
			case 63: { aktDreieck.thalesCZeichnen = gehoertZu == 1; break; }	// THALES C ZEICHNEN
			case 64: { aktDreieck.hoeheInHypotenusenQuadratVerlaengern = gehoertZu == 1; break; }	// HÖHE IN HYPOTENUSENQUADRAT VERLÄNGERN
			case 65: { aktDreieck.a.idD = gehoertZu; break; }	// ID D BEI A
			case 66: { aktDreieck.a.idPS = gehoertZu; break; }	// ID PS BEI A
			case 67: { aktDreieck.a.idZS = gehoertZu; break; }	// ID ZS BEI A
			case 68: { aktDreieck.b.idD = gehoertZu; break; }	// ID D BEI B
			case 69: { aktDreieck.b.idPS = gehoertZu; break; }	// ID PS BEI B
			case 70: { aktDreieck.b.idZS = gehoertZu; break; }	// ID ZS BEI B
			case 71: { aktDreieck.c.idD = gehoertZu; break; }	// ID D BEI C
			case 72: { aktDreieck.c.idPS = gehoertZu; break; }	// ID PS BEI C
			case 73: { aktDreieck.c.idZS = gehoertZu; break; }	// ID ZS BEI C
			case 74: { aktDreieck.a.id = gehoertZu; break; }	// ID-A
			case 75: { aktDreieck.b.id = gehoertZu; break; }	// ID-B
			case 76: { aktDreieck.c.id = gehoertZu; break; }	// ID-C
		}			
	}

	/* FÜLLT DIE FELDER DES AKTUELLEN DREIECK2D-OBJEKTES MIT DEM ÜBERGEBENEN WERT x */
	private void belegeDreieckDouble(double x) {
		switch (aktSpalte) {
			// Each corner takes eight columns: A from 1 to 8, B from 9 to 16, C from 17 to 24. The
			// x of corner C is 1 + 2·8 = 17.
			case 1: { aktDreieck.a.p.x = x; break; }		// ECKA X KOORDINATE
			case 2: { 
				aktDreieck.a.p.y = x; 
				// The back-reference to the owning triangle is set with the y column, not the x
				// column. A corner whose y column is never read keeps no link to its triangle.
				aktDreieck.a.oz = aktDreieck;
				break; }		// ECKA Y KOORDINATE
			case 3: { aktDreieck.a.farbe = d2C(x); break; }		// FARBE
			case 5: { aktDreieck.a.symbolWinkel = x; break; }	// WINKEL-PUNKTSYMBOL
			case 9: { aktDreieck.b.p.x = x; break; }
			case 10: { 
				aktDreieck.b.p.y = x;
				aktDreieck.b.oz = aktDreieck;
				break; }
			case 11: { aktDreieck.b.farbe = d2C(x); break; }
			case 13: { aktDreieck.b.symbolWinkel = x; break; }
			case 17: { aktDreieck.c.p.x = x; break; }
			case 18: {
				aktDreieck.c.p.y = x;
				aktDreieck.c.oz = aktDreieck;
				break; }
			case 19: { aktDreieck.c.farbe = d2C(x); break; }
			case 21: { aktDreieck.c.symbolWinkel = x; break; }
			case 26: { aktDreieck.farbe = d2C(x); break; }
			case 42: { aktDreieck.fuellFarbe = d2C(x); break; }
		}
	}

	/* FÜLLT DIE FELDER DES AKTUELLEN DREIECK2D-OBJEKTES MIT DEM ÜBERGEBENEN STRING x */
	private void belegeDreieckString(String x) {
		switch (aktSpalte) {
			case 6: { aktDreieck.a.text = x; break; }
			case 14: { aktDreieck.b.text = x; break; }
			case 22: { aktDreieck.c.text = x; break; }
		}
	}

	/* FÜLLT DIE FELDER DES AKTUELLEN POLYRECHTECK2D-OBJEKTES MIT DEM ÜBERGEBENEN WERT gehoertZu */
	private void belegePolyRechteckInt(int gehoertZu) {
		// Unlike the triangle method, this takes an int, so ids here can exceed the short range.
		short spalte = aktSpalte;		// LOKALE KOPIE, DAS FELD AKTSPALTE BLEIBT UNVERÄNDERT
		
		// Same folding as for triangles, with a fourth range, 501 to 599, for corner D. Columns
		// exactly 200, 300, 400 or 500 reach their case directly.
		if (200<spalte && spalte<300) spalte = 200;		// KREISE BEI A WERDEN AUF 200 UMGELEITET
		if (300<spalte && spalte<400) spalte = 300;		// KREISE BEI B WERDEN AUF 300 UMGELEITET
		if (400<spalte && spalte<500) spalte = 400;		// KREISE BEI C WERDEN AUF 400 UMGELEITET
		if (500<spalte && spalte<600) spalte = 500;		// KREISE BEI D WERDEN AUF 500 UMGELEITET
		
		switch (spalte) {
			// These columns index corners 0 to 3 of kopf, so kopf must already hold at least four
			// corners when they are read.
			case 7: { aktPolyRechteck.kopf.get(0).textPos = KHTypen.getTextPos(gehoertZu); break; }
			case 8: { aktPolyRechteck.kopf.get(0).gehoertZu = gehoertZu; break; }	// GEHÖRT ZU (A)
			case 17: { aktPolyRechteck.kopf.get(1).textPos = KHTypen.getTextPos(gehoertZu); break; }
			case 18: { aktPolyRechteck.kopf.get(1).gehoertZu = gehoertZu; break; }	// GEHÖRT ZU (B)
			case 27: { aktPolyRechteck.kopf.get(2).textPos = KHTypen.getTextPos(gehoertZu); break; }
			case 28: { aktPolyRechteck.kopf.get(2).gehoertZu = gehoertZu; break; }	// GEHÖRT ZU (C)
			case 37: { aktPolyRechteck.kopf.get(3).textPos = KHTypen.getTextPos(gehoertZu); break; }
			case 38: { aktPolyRechteck.kopf.get(3).gehoertZu = gehoertZu; break; }	// GEHÖRT ZU (D)
			// The line style goes through getNewLineStyle, while the triangle stores its style
			// number as read.
			case 51: { aktPolyRechteck.stil = getNewLineStyle(gehoertZu); break; }	// LINIENSTIL
			case 52: { aktPolyRechteck.breite = gehoertZu; break; }	// LINIENBREITE
			case 53: { aktPolyRechteck.fuellen = gehoertZu == 1; break; }	// FÜLLEN-JA-NEIN
			case 54: { aktPolyRechteck.fuellStil = gehoertZu; break; }	// PolyRechteck-FÜLLSTIL
			case 56: { aktPolyRechteck.orient = (KHTypen.getOrientierung(gehoertZu)); break; }	// ORIENTIERUNG
			case 57: { aktPolyRechteck.id = gehoertZu; break; }	// ID
			case 58: { aktPolyRechteck.regelmaessig = gehoertZu == 1; break; } // REGELMÄSSIG
			case 59: { aktPolyRechteck.dynamisch = gehoertZu == 1; break; } // DYNAMISCH
			case 60: { aktPolyRechteck.bewegenErlauben = gehoertZu == 1; break; }	// BEWEGEN-ERLAUBEN
			case 63: { aktPolyRechteck.verformenErlauben = gehoertZu == 1; break; } // VERFORMEN-ERLAUBEN
			case 200: { aktPolyRechteck.kopf.get(0).kreisIDs.add(new Integer(gehoertZu)); break; }	// ZEICHEN-KREIS-IDs BEI A
			case 300: { aktPolyRechteck.kopf.get(1).kreisIDs.add(new Integer(gehoertZu)); break; }	// ZEICHEN-KREIS-IDs BEI B
			case 400: { aktPolyRechteck.kopf.get(2).kreisIDs.add(new Integer(gehoertZu)); break; }	// ZEICHEN-KREIS-IDs BEI C
			case 500: { aktPolyRechteck.kopf.get(3).kreisIDs.add(new Integer(gehoertZu)); break; }	// ZEICHEN-KREIS-IDs BEI D
			case 4: { aktPolyRechteck.kopf.get(0).symbol = gehoertZu; break; }
			case 14: { aktPolyRechteck.kopf.get(1).symbol = gehoertZu; break; }
			case 24: { aktPolyRechteck.kopf.get(2).symbol = gehoertZu; break; }
			case 34: { aktPolyRechteck.kopf.get(3).symbol = gehoertZu; break; }
			case 80: { aktPolyRechteck.kopf.get(0).idD = gehoertZu; break; }	// ID D BEI A
			case 81: { aktPolyRechteck.kopf.get(0).idPS = gehoertZu; break; }	// ID PS BEI A
			case 82: { aktPolyRechteck.kopf.get(0).idZS = gehoertZu; break; }	// ID ZS BEI A
			case 83: { aktPolyRechteck.kopf.get(1).idD = gehoertZu; break; }	// ID D BEI B
			case 84: { aktPolyRechteck.kopf.get(1).idPS = gehoertZu; break; }	// ID PS BEI B
			case 85: { aktPolyRechteck.kopf.get(1).idZS = gehoertZu; break; }	// ID ZS BEI B
			case 86: { aktPolyRechteck.kopf.get(2).idD = gehoertZu; break; }	// ID D BEI C
			case 87: { aktPolyRechteck.kopf.get(2).idPS = gehoertZu; break; }	// ID PS BEI C
			case 88: { aktPolyRechteck.kopf.get(2).idZS = gehoertZu; break; }	// ID ZS BEI C
			case 89: { aktPolyRechteck.kopf.get(3).idD = gehoertZu; break; }	// ID D BEI D
			case 90: { aktPolyRechteck.kopf.get(3).idPS = gehoertZu; break; }	// ID PS BEI D
			case 91: { aktPolyRechteck.kopf.get(3).idZS = gehoertZu; break; }	// ID ZS BEI D
			case 92: { aktPolyRechteck.kopf.get(0).id = gehoertZu; break; }	// ID-A
			case 93: { aktPolyRechteck.kopf.get(1).id = gehoertZu; break; }	// ID-B
			case 94: { aktPolyRechteck.kopf.get(2).id = gehoertZu; break; }	// ID-C
			case 95: { aktPolyRechteck.kopf.get(3).id = gehoertZu; break; }	// ID-D
		}
	}

	/* FÜLLT DIE FELDER DES AKTUELLEN POLYRECHTECK2D-OBJEKTES MIT DEM ÜBERGEBENEN WERT x */
	private void belegePolyRechteckDouble(double x) {
		switch (aktSpalte) {
			// Each corner takes ten columns: x at 1, 11, 21, 31 and y one higher. Corner D's x is
			// 1 + 3·10 = 31.
			case 1: { aktPolyRechteck.kopf.get(0).p.x = x; break; }		// ECKA X KOORDINATE
			case 2: { aktPolyRechteck.kopf.get(0).p.y = x; break; }		// ECKA Y KOORDINATE
			case 3: { aktPolyRechteck.kopf.get(0).farbe = d2C(x); break; }	// FARBE
			case 5: { aktPolyRechteck.kopf.get(0).symbolWinkel = x; break; }	// WINKEL-PUNKTSYMBOL
			case 11: { aktPolyRechteck.kopf.get(1).p.x = x; break; }
			case 12: { aktPolyRechteck.kopf.get(1).p.y = x; break; }
			case 13: { aktPolyRechteck.kopf.get(1).farbe = d2C(x); break; }
			case 15: { aktPolyRechteck.kopf.get(1).symbolWinkel = x; break; }
			case 21: { aktPolyRechteck.kopf.get(2).p.x = x; break; }
			case 22: { aktPolyRechteck.kopf.get(2).p.y = x; break; }
			case 23: { aktPolyRechteck.kopf.get(2).farbe = d2C(x); break; }
			case 25: { aktPolyRechteck.kopf.get(2).symbolWinkel = x; break; }
			case 31: { aktPolyRechteck.kopf.get(3).p.x = x; break; }
			case 32: { aktPolyRechteck.kopf.get(3).p.y = x; break; }
			case 33: { aktPolyRechteck.kopf.get(3).farbe = d2C(x); break; }
			case 35: { aktPolyRechteck.kopf.get(3).symbolWinkel = x; break; }
			case 45: { aktPolyRechteck.richtung1.x = x; break; }
			case 46: { aktPolyRechteck.richtung1.y = x; break; }
			case 50: { aktPolyRechteck.farbe = d2C(x); break; }	// FARBE
			// Fill colour is stored even when filling is off; column 53 decides whether it is
			// used.
			case 55: { aktPolyRechteck.fuellFarbe = d2C(x); break; }	// FÜLLFARBE
			case 61: { aktPolyRechteck.l = x; break; }	// SEITENLÄNGE l
			// Points are rebuilt only when b arrives. Column 61 stores l without rebuilding, so l
			// must be read before b to affect the points.
			case 62: { aktPolyRechteck.b = x; aktPolyRechteck.updatePunkte(); break; }	// SEITENLÄNGE b
		}
	}

	/* FÜLLT DIE FELDER DES AKTUELLEN POLYRECHTECK2D-OBJEKTES MIT DEM ÜBERGEBENEN STRING x */
	private void belegePolyRechteckString(String x) {
		switch (aktSpalte) {
			case 6: { aktPolyRechteck.kopf.get(0).text = x; break; }
			case 16: { aktPolyRechteck.kopf.get(1).text = x; break; }
			case 26: { aktPolyRechteck.kopf.get(2).text = x; break; }
			case 36: { aktPolyRechteck.kopf.get(3).text = x; break; }
		}
	}

	/* FÜLLT DIE FELDER DES AKTUELLEN RECHTK2d-OBJEKTES MIT DEM ÜBERGEBENEN WERT int x */
	private void belegeRechteckInt(int x) {
		switch (aktSpalte) {
			case 7: { aktRechteck.rahmenZeichnen = x == 1; break; }	// RAHMEN ZEICHNEN
			case 8: { aktRechteck.fuellen = x == 1; break; }		// RECHTK2d AUFFÜLLEN
			// The fill style goes through getNewFillStyle before it is stored.
			case 9: { aktRechteck.fuellStil = getNewFillStyle(x); break; }	// RECHTK2d-FÜLLSTIL
		}
	}

	/* FÜLLT DIE FELDER DES AKTUELLEN RECHTK2d-OBJEKTES MIT DEM ÜBERGEBENEN WERT x */
	private void belegeRechteckDouble(double x) {
		switch (aktSpalte) {
			case 1: { aktRechteck.p1.x = x; break; }	// Ecke 1 x-Koord.
			case 2: { aktRechteck.p1.y = x; break; }	// Ecke 1 y-Koord.
			case 3: { aktRechteck.p2.x = x; break; }	// Ecke 2 x-Koord.
			case 4: { aktRechteck.p2.y = x; break; }	// Ecke 2 y-Koord.
			case 5: { aktRechteck.rahmenFarbe = d2C(x); break; }	// RAHMENFARBE
			case 6: { aktRechteck.fuellFarbe = d2C(x); break; }	// FÜLLFARBE
		}
	}

	/* FÜR RECHTK2d-OBJEKTE GIBT ES KEIN STRING-FELD ZU BELEGEN */
	private void belegeRechteckString(String x) {
	}
}
