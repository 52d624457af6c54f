package de.elletec.androidtools;
import java.util.List;

/**
 * Die Klasse <CODE>KHMath</CODE> enthält verschiedene für Berechnungen
 * benötigte Methoden und Methoden für geometrische Berechnungen.<br>
 * Eine Besonderheit sind die Schnitt-Methoden, die in der Klasse Methoden mit
 * einheitlichen Namensbestandteilen aufweisen.
 */
public class KHMath {

	/**
	 * Wird in der Klasse <CODE>KHMath</CODE> zur Rückgabe der Anzahl
	 * Schnittpunkt von Schnittmethoden verwendet.
	 */
	private static int anzP = 0;

	private static String SRatBezier3d = "";
	private static String SBezier = "";
	private static String SKreisscheibe = "";
	private static String SRatBezier = "";
	private static String SMessreiheD = "";
	private static String SPunkt = "";
	private static String SStrecke = "";
	private static String SDreieck = "";
	private static String SRechteck = "";
	private static String SPolygon = "";
	private static String SQuadrat = "";
	private static String SKreis = "";
	private static String SKreissektor = "";
	private static String SEllipse = "";
	private static String SEllipsensektor = "";
	private static String SParabel = "";
	private static String SHyperbel = "";
	private static String SHalbgerade = "";
	private static String SGerade = "";
	private static String SWinkel = "";
	private static String SKugel = "";
	private static String SKugelPunkt = "";
	private static String SEbene = "";
	private static String SVektor = "";
	private static String SPyramide = "";
	private static String SQuader = "";
	private static String SPrisma = "";
	private static String STetraeder = "";
	private static String SKegel = "";
	private static String SZylinder = "";
	private static String STorus = "";
	private static String SDFunktion = "";
	private static String SDFunktionInParameterform = "";
	private static String SKeinObjekt = "";
	private static String STextD = "";
	private static String STextD1 = "";
	private static String SDFunktion1 = "";
	private static String SDFunktionInParameterform1 = "";
	private static String SNullstellen = "";
	private static String SMinima = "";
	private static String SMaxima = "";
	private static String SMandelbrotmenge = "";
	private static String SJuliamenge = "";
	private static String SUnbekannt = "";
	private static String STextfeld = "";
	private static String SAbbV2d = "";
	private static String SAbbD2d = "";
	private static String SAbbG2d = "";
	private static String SAbbP2d = "";
	private static String SAbbZ2d = "";
	private static String SAbbS2d = "";
	private static String SAbbA2d = "";
	private static String SAbbV3d = "";
	private static String SAbbD3d = "";
	private static String SAbbE3d = "";
	private static String SAbbP3d = "";
	private static String SAbbZ3d = "";
	private static String SAbbS3d = "";
	private static String SAbbA3d = "";
	private static String SIntZwischen = "";
	/**
	 * This shared, mutable origin is used as a copy source; changing its fields would alter every
	 * later use.
	 */
	public static final Punkt3d NULL3D = new Punkt3d(0.0, 0.0, 0.0);

	/**
	 * Returns the number of crossings of the line with the rectangle's edges and copies them into
	 * schnitt1 and schnitt2. The count is kept in the static field anzP, which every call resets.
	 */
	public static int schnittGR2d(Gerade2d gerade, Rechteck2d rechteck,
			Punkt2d schnitt1, Punkt2d schnitt2) {
		boolean[] qparm = new boolean[1];
		Punkt2d smStrecke = new Punkt2d(0, 0);
		Rechteck2d parmRechteck = new Rechteck2d();

		anzP = 0;
		switch (gerade.vorgabe) {
		case ABForm:
			// Mögliche Schnitte:
			// linker Rand
			double x = rechteck.p1.x;

			double y = gerade.steigung * x + gerade.yAbschnitt;

			if (KHMath.liegtZwischen(rechteck.p1.y, rechteck.p2.y, y)) {
				parmRechteck.p1.x = x;
				parmRechteck.p1.y = y;
				anzP = 1;
			}
			// rechter Rand
			x = rechteck.p2.x;
			y = gerade.steigung * x + gerade.yAbschnitt;
			if (KHMath.liegtZwischen(rechteck.p1.y, rechteck.p2.y, y)) {
				smStrecke.x = x;
				smStrecke.y = y;
				// The right-edge hit goes to p2 only when the left edge already filled p1.
				if (anzP == 0) {
					parmRechteck.p1.copy(smStrecke);
				} else {
					parmRechteck.p2.copy(smStrecke);
				}
				anzP += 1;
			}
			// A horizontal line has no finite crossing with the lower or upper edge, so the branch
			// breaks before those divisions by the slope. If the line runs inside the rectangle,
			// the full width from p1.x to p2.x replaces the left and right hits.
			if (KHMath.parmZero(gerade.steigung)) {
				// Spezialfall waagerechte Gerade; nebenliegende Kanten
				// liefern keine Schnitte
				if (KHMath.liegtZwischen(rechteck.p1.y, rechteck.p2.y,
						gerade.yAbschnitt)) {
					parmRechteck.p1.x = rechteck.p1.x;
					parmRechteck.p1.y = gerade.yAbschnitt;
					parmRechteck.p2.x = rechteck.p2.x;
					parmRechteck.p2.y = gerade.yAbschnitt;
					anzP = 2;
				}
				break;
			}
			// unterer Rand
			x = (rechteck.p2.y - gerade.yAbschnitt) / gerade.steigung;
			if (KHMath.liegtZwischen(rechteck.p1.x, rechteck.p2.x, x)) {
				smStrecke.x = x;
				smStrecke.y = rechteck.p2.y;
				// Once two points are found, further hits are ignored. A hit equal to the first
				// point is a corner already counted on a side edge.
				switch (anzP) {
				case 0:
					parmRechteck.p1.copy(smStrecke);
					anzP = 1;
					break;
				case 1:
					// Schnitt mit nebenanliegender Seite wird
					// nur als ein Schnitt gewertet
					if (!KHMath.punktePraktischGleich2d(smStrecke,
							parmRechteck.p1)) {
						parmRechteck.p2.copy(smStrecke);
						anzP = 2;
					}
					break;
				}
			}
			// oberer Rand
			x = (rechteck.p1.y - gerade.yAbschnitt) / gerade.steigung;
			if (KHMath.liegtZwischen(rechteck.p1.x, rechteck.p2.x, x)) {
				smStrecke.x = x;
				smStrecke.y = rechteck.p1.y;
				switch (anzP) {
				case 0:
					parmRechteck.p1.copy(smStrecke);
					anzP = 1;
					break;
				case 1:
					// Schnitt mit nebenanliegender Seite wird nur
					// als ein Schnitt gewertet
					if (!KHMath.punktePraktischGleich2d(smStrecke,
							parmRechteck.p1)) {
						parmRechteck.p2.copy(smStrecke);
						anzP = 2;
					}
					break;
				}
			}
			break;

		case ZweiPForm:
			// Writes a and r into the passed line itself, with r = p2 - p1.
			gerade.setA(gerade.p1);
			gerade.setR(vDifferenz2d(gerade.p2, gerade.p1));
			parmRechteck = schGR2dParameterform(gerade.a, gerade.r,
					rechteck, qparm);
			// Only a false flag forces the count to zero; otherwise the value left in anzP is
			// returned.
			if (qparm[0] == false) {
				anzP = 0;
			}
			break;

		case ParameterForm:
			parmRechteck = schGR2dParameterform(gerade.a, gerade.r,
					rechteck, qparm);
			if (qparm[0] == false) {
				anzP = 0;
			}
			break;
		}
		// Both outputs are written on every path, so with fewer than two hits they hold whatever
		// parmRechteck carries.
		schnitt1.copy(parmRechteck.p1);
		schnitt2.copy(parmRechteck.p2);

		return anzP;
	}

	public static Punkt3d vSumme(Punkt3d punkt1, Punkt3d punkt2) {
		return (new Punkt3d(punkt1.x + punkt2.x, punkt1.y + punkt2.y, punkt1.z
				+ punkt2.z));
	}

	public static void vSumme(Punkt3d punkt1, Punkt3d punkt2, Punkt3d ergebnis) {
		ergebnis.x = punkt1.x + punkt2.x;
		ergebnis.y = punkt1.y + punkt2.y;
		ergebnis.z = punkt1.z + punkt2.z;
	}

	public static void vSumme2d(Punkt2d punkt1, Punkt2d punkt2, Punkt2d ergebnis) {
		ergebnis.x = punkt1.x + punkt2.x;
		ergebnis.y = punkt1.y + punkt2.y;
	}

	public static Punkt2d vSumme2d(Punkt2d punkt1, Punkt2d punkt2) {
		return (new Punkt2d(punkt1.x + punkt2.x, punkt1.y + punkt2.y));
	}

	public static double skalarProdukt2d(Punkt2d punkt1, Punkt2d punkt2) {
		return punkt1.x * punkt2.x + punkt1.y * punkt2.y;
	}

	public static double skalarProdukt(Punkt3d punkt1, Punkt3d punkt2) {
		return punkt1.x * punkt2.x + punkt1.y * punkt2.y + punkt1.z * punkt2.z;
	}

	public static boolean istNichtNullvektor2d(Punkt2d vektor) {
		return KHMath.parmNotZero(vektor.x) || KHMath.parmNotZero(vektor.y);
	}

	public static boolean istNichtNull(double wert) {
		return KHMath.parmNotZero(wert);
	}

	public static double abstand2d(Punkt2d punkt1, Punkt2d punkt2) {
		return (Math.sqrt((punkt2.x - punkt1.x) * (punkt2.x - punkt1.x)
				+ (punkt2.y - punkt1.y) * (punkt2.y - punkt1.y)));
	}

	public static String otName(int typ) {
		// Codes without a case yield SUnbekannt. Several codes share a name, such as 13 and 36, or
		// 10 and 50.
		String result = SUnbekannt;
		switch (typ) {
		case 0:
			result = SKeinObjekt;
			break;
		case 5:
			result = STextfeld;
			break;
		case 10:
			result = SPunkt;
			break;
		case 11:
			result = SStrecke;
			break;
		case 12:
			result = SDreieck;
			break;
		case 13:
			result = SRechteck;
			break;
		case 14:
			result = SPolygon;
			break;
		case 15:
			result = SQuadrat;
			break;
		case 16:
			result = SVektor;
			break;
		case 17:
			result = SKreis;
			break;
		case 18:
			result = SEllipse;
			break;
		case 19:
			result = SHalbgerade;
			break;
		case 20:
			result = SGerade;
			break;
		case 21:
			result = SWinkel;
			break;
		case 22:
			result = SKreissektor;
			break;
		case 25:
			result = SDFunktion1;
			break;
		case 28:
			result = SDFunktionInParameterform1;
			break;
		case 32:
			result = SEllipsensektor;
			break;
		case 36:
			result = SRechteck;
			break;
		case 41:
			result = SBezier;
			break;
		case 42:
			result = SRatBezier;
			break;
		case 43:
			result = SDFunktionInParameterform;
			break;
		case 44:
			result = SZylinder;
			break;
		case 45:
			result = SPyramide;
			break;
		case 46:
			result = SQuader;
			break;
		case 47:
			result = SKegel;
			break;
		case 48:
			result = SDFunktion;
			break;
		case 49:
			result = STorus;
			break;
		case 50:
			result = SPunkt;
			break;
		case 51:
			result = SVektor;
			break;
		case 52:
			result = SGerade;
			break;
		case 53:
			result = SEbene;
			break;
		case 54:
			result = SKugel;
			break;
		case 55:
			result = SKreis;
			break;
		case 56:
			result = SWinkel;
			break;
		case 59:
			result = SEllipse;
			break;
		case 60:
			result = STextD;
			break;
		case 61:
			result = SParabel;
			break;
		case 62:
			result = SHyperbel;
			break;
		case 64:
			result = SPolygon;
			break;
		case 65:
			result = STextD1;
			break;
		case 67:
			result = SStrecke;
			break;
		case 68:
			result = SPrisma;
			break;
		case 69:
			result = SKugelPunkt;
			break;
		case 71:
			result = STetraeder;
			break;
		case 90:
			result = SNullstellen;
			break;
		case 91:
			result = SMaxima;
			break;
		case 92:
			result = SMinima;
			break;
		case 150:
			result = SMessreiheD;
			break;
		case 160:
			result = SMandelbrotmenge;
			break;
		case 170:
			result = SJuliamenge;
			break;
		case 200:
			result = SKreisscheibe;
			break;
		case 210:
			result = SRatBezier3d;
			break;
		case 330:
			result = SIntZwischen;
			break;
		case 500:
			result = SAbbV2d;
			break;
		case 501:
			result = SAbbD2d;
			break;
		case 502:
			result = SAbbZ2d;
			break;
		case 503:
			result = SAbbG2d;
			break;
		case 504:
			result = SAbbP2d;
			break;
		case 505:
			result = SAbbS2d;
			break;
		case 506:
			result = SAbbA2d;
			break;
		case 510:
			result = SAbbV3d;
			break;
		case 511:
			result = SAbbD3d;
			break;
		case 512:
			result = SAbbZ3d;
			break;
		case 513:
			result = SAbbE3d;
			break;
		case 514:
			result = SAbbP3d;
			break;
		case 515:
			result = SAbbS3d;
			break;
		case 516:
			result = SAbbA3d;
			break;
		}
		return result;
	}

	public static boolean pLiegtAufPolygon2d(Punkt2d aktP,
			PolygonTyp2d polygon2d, double maxAbstand) {
		boolean Ergebnis = false;
		Punkt2d p1 = new Punkt2d(0, 0); // Anfangspunkt
		Rechteck2d parmGerade = new Rechteck2d(0, 0, 0, 0);
		PunktTyp2d smK;
		List<PunktTyp2d> Knoten;

		if (polygon2d == null) {
			return false;
		}
		Knoten = polygon2d.kopf;
		if (Knoten == null) {
			return false;
		}
		int anzP = Knoten.size();

		// An empty node list makes get(0) throw. With one node, the only edge checked runs from
		// that point to itself.
		parmGerade.p2.copy(Knoten.get(0).p);
		p1.copy(parmGerade.p2);
		int i = 1;
		while (i < anzP && Ergebnis == false) {
			parmGerade.p1.copy(parmGerade.p2);
			smK = Knoten.get(i);
			parmGerade.p2.copy(smK.p);
			if (pLiegtAufStrecke2d(aktP, parmGerade, maxAbstand)) {
				// Punktsuche bis zum ersten Treffer
				Ergebnis = true;
			}
			i++;
		}
		// Rest-Strecke prüfen
		parmGerade.p1.copy(parmGerade.p2);
		parmGerade.p2.copy(p1);
		if (pLiegtAufStrecke2d(aktP, parmGerade, maxAbstand)) {
			Ergebnis = true;
		}
		return (Ergebnis);
	}

	public static boolean pLiegtAufPolyRechteck2d(Punkt2d aktP,
			PolyRechteck2d polygon2d, double maxAbstand, int[] k) {
		boolean result = false;
		Punkt2d p1 = new Punkt2d(0, 0); // Anfangspunkt
		Rechteck2d parmGerade = new Rechteck2d(0, 0, 0, 0);
		PunktTyp2d smK;
		List<PunktTyp2d> Knoten;

		if (polygon2d == null) {
			return false;
		}
		Knoten = polygon2d.kopf;
		if (Knoten == null) {
			return false;
		}
		int anzP = Knoten.size();

		parmGerade.p2.copy(Knoten.get(0).p);
		p1.copy(parmGerade.p2);
		int i = 1;
		while (i < anzP && result == false) {
			parmGerade.p1.copy(parmGerade.p2);
			smK = Knoten.get(i);
			parmGerade.p2.copy(smK.p);
			if (pLiegtAufStrecke2d(aktP, parmGerade, maxAbstand)) {
				// Punktsuche bis zum ersten Treffer
				k[0] = i;
				result = true;
			}
			i++;
		}
		// Rest-Strecke prüfen
		if (result == false) {
			parmGerade.p1.copy(parmGerade.p2);
			parmGerade.p2.copy(p1);
			if (pLiegtAufStrecke2d(aktP, parmGerade, maxAbstand)) {
				// The closing edge reports 4, which matches the node index scheme only for a
				// four-node outline.
				k[0] = 4; // Kante zwischen letztem und erstem Punkt
				result = true;
			}
		}
		return (result);
	}

	public static boolean pLiegtAufWinkel2d(Punkt2d aktP, Winkel2d winkel,
			double maxAbstand) {
		/*
		 * Der Punkt liegt auf dem Winkel, wenn seine Richtung vom Scheitel aus
		 * (je nach Orientierung) zwischen den beiden Schenkeln liegt und sein
		 * Abstand zum Scheitel kleiner als maxAbstand ist.
		 */
		boolean result = false;
		Punkt2d relV = new Punkt2d();
		double phi1;
		double phi2;
		double phiAkt;

		vDifferenz2d(aktP, winkel.s.p, relV);
		phi1 = atan4Q(winkel.v1);
		phi2 = atan4Q(winkel.v2);
		phiAkt = atan4Q(relV);
		switch (winkel.orientierung) {
		case MitUhr:
			if (phi2 <= phi1) {
				if (phi2 <= phiAkt && phiAkt <= phi1) {
					result = true;
				}
			} else {
				// Here the clockwise arc crosses the zero direction, so the accepted range splits
				// into two parts.
				if ((phiAkt <= phi1) || (phiAkt >= phi2)) {
					result = true;
				}
			}
			break;

		case GegenUhr:
			if (phi1 <= phi2) {
				if (phi1 <= phiAkt && phiAkt <= phi2) {
					result = true;
				}
			} else {
				if ((phiAkt >= phi1) || (phiAkt <= phi2)) {
					result = true;
				}
			}
			break;
		}
		if (result) {
			// The distance to the vertex must be strictly below maxAbstand.
			if (!(abstand2d(aktP, winkel.s.p) < maxAbstand)) {
				result = false;
			}
		}
		return result;
	}

	public static boolean pLiegtAufEllipse2d(Punkt2d aktP, Ellipse2d elli,
			double maxAbstand) {
		// Holds the squared eccentricity 1 - (b/a)^2 for the polar form r = b / sqrt(1 - e^2 cos^2
		// phi) about the centre, with phi measured from ra. For a = 2 and b = 1, e^2 = 0.75, so
		// phi = 0 gives r = 2 and phi = 90 degrees gives r = 1.
		double exzentrizitaet = 1 - (elli.b / elli.a * (elli.b / elli.a));
		Punkt2d mP = vDifferenz2d(aktP, elli.m.p);
		double winkel = winkelZwischenGegenUhr(elli.ra, mP);
		double r = (elli.b / Math
				.sqrt(1d - exzentrizitaet * Math.cos(winkel) * Math.cos(winkel)));
		// The tolerance test is inclusive here, unlike the strict one in pLiegtAufKreis2d.
		return Math.abs(r - mP.laenge()) <= maxAbstand;
	}

	public static void projiziereV1aufV2(Punkt3d v1, Punkt3d v2, Punkt3d ergebnis) {
		// p' = (p;n°)*n°
		Punkt3d einV = new Punkt3d();

		// Zeroing first makes a zero v2 yield the zero vector.
		ergebnis.copy(NULL3D);
		if (KHMath.nullVektor(v2)) {
			return;
		}
		KHMath.einheitsVektor(v2, einV);
		KHMath.sMult(KHMath.skalarProdukt(v1, einV), einV, ergebnis);
	}

	public static void setzeE3dNFormMitP(Punkt3d normale, Punkt3d p, Ebene ebene) {
		ebene.n.copy(normale);
		// With d = n * p, the plane n * x = d passes through p. n is not normalised here, so d
		// scales with |n|.
		ebene.d = KHMath.skalarProdukt(ebene.n, p);
		KHMath.berechnePRForm(ebene);
		ebene.eingabeForm = 1;
		ebene.form = false;
	}

	public static boolean pLiegtAufEllipse3d(Punkt3d aktP, Ellipse3d elli) {
		boolean result = false;
		Punkt3d lotF = new Punkt3d();
		Punkt3d relV = new Punkt3d();
		Punkt3d prRa = new Punkt3d();
		Punkt3d prRb = new Punkt3d();
		Ebene eben = new Ebene();

		// Ebenen-Prüfung:
		setzeE3dNFormMitP(elli.n, elli.m.p, eben);
		// Points off the ellipse's plane are rejected before the axis test.
		if (KHMath
				.parmZero(KHMath.abstandPE(/* in */aktP, /* in */eben, /* out */lotF))) {
			KHMath.vDifferenz(/* in */aktP, /* in */elli.m.p, /* out */relV);
			// Der Punkt liegt auf der Ellipse, wenn für die Projektionen
			// des Vektors r = p - m auf ra und rb gilt:
			// (|Projektion auf ra| / a)^2 + (|Projektion auf rb| / b)^2 = 1
			KHMath.projiziereV1aufV2(/* in */relV, /* in */elli.ra,
					/* out */prRa);
			KHMath.projiziereV1aufV2(/* in */relV, /* in */elli.rb,
					/* out */prRb);
			// The sum equals 1 for points on the ellipse when ra and rb are perpendicular; for a =
			// 3 and b = 2 the point m + 3 * ra/|ra| gives 1 + 0. The test uses the fixed tolerance
			// of parmEq, not a caller distance.
			result = KHMath.parmEq(
					KHMath.sqr(KHMath.vektorLaenge(prRa) / elli.a)
							+ KHMath.sqr(KHMath.vektorLaenge(prRb) / elli.b), 1d);
		}
		return (result);
	}

	public static boolean pLiegtAufEllipsenSektor2d(Punkt2d aktP,
			Ellipsensektor2d ess, double maxAbstand) {
		// The sector bounds are relative to the ellipse axis, so the rotation is added to compare
		// them with the absolute direction of the point.
		double phi1 = ess.startW + ess.elli.drehWinkel;
		double phi2 = ess.endW + ess.elli.drehWinkel;
		boolean result = false;
		if (pLiegtAufEllipse2d(/* in */aktP, /* in */ess.elli, /* in */maxAbstand)) {
			// Auf Ellipsenbogen liegend?
			Punkt2d relV = vDifferenz2d(aktP, ess.elli.m.p);
			double phiAkt = atan4Q(relV);
			// Positive Winkel auf höchstens 2pi zurückführen
			if (phi1 > 0) {
				while (phi1 > (2 * Math.PI)) {
					phi1 -= 2 * Math.PI;
				}
			}
			if (phi2 > 0) {
				while (phi2 > (2 * Math.PI)) {
					phi2 -= 2 * Math.PI;
				}
			}
			// A start angle above the end angle means the arc passes the zero direction. For 300
			// and 30 degrees, points at or above 300 or at or below 30 degrees count.
			if (phi1 > phi2) {
				if ((phiAkt >= phi1) || (phiAkt <= phi2)) {
					result = true;
				}
			} else {
				result = KHMath.liegtZwischen(phi1, phi2, phiAkt);
			}
		}
		return (result);
	}

	public static boolean pLiegtAufKreis2d(Punkt2d aktP, Kreis2d kreis,
			double maxAbstand) {
		return (Math.abs(abstand2d(aktP, kreis.m.p) - kreis.r) < maxAbstand);
	}

	public static boolean pLiegtAufKreis(Punkt3d aktP, Kreis3d kreis) {
		// p liegt auf dem Kreis(rand),
		// wenn folgende Bedingungen erfüllt sind:
		// 1. (p-m) * n = 0
		// 2. |p-m| = r
		// wobei
		// p der 3d-Aktualvektor vom Nullpunkt zum Anfügepunkt
		// m der 3d-Mittelpunktvektor
		// n dessen Ebenennormalenvektor
		// r sein Halbmesser
		boolean result = false;
		Punkt3d relV = new Punkt3d();

		KHMath.vDifferenz(/* in */aktP, /* in */kreis.m, /* out */relV);
		// A point at the centre is rejected, so a circle of radius 0 never matches.
		if (parmZero(relV.laenge())) {
			return false; // p im Mittelpunkt
		}
		// The plane test and the radius test use the parmZero and parmEq tolerances; no caller
		// distance applies.
		if (KHMath.parmZero(KHMath.skalarProdukt(/* in */relV, /* in */kreis.n))) {
			result = KHMath.parmEq( /* in */relV.laenge(), kreis.r);
		}
		return (result);
	}

	public static boolean pLiegtAufRechteck2d(Punkt2d aktP, RechtecksTyp2d r,
			double maxAbstand) {
		Rechteck2d Kante = new Rechteck2d();
		boolean result = false;

		// The four edges are built from the corners p1 and p2 by replacing one y value, so the
		// rectangle is taken as axis-parallel. The search stops at the first edge hit.
		Kante.p1.copy(r.p1);
		Kante.p2.copy(r.p1);
		Kante.p2.y = r.p2.y;
		result = pLiegtAufStrecke2d(aktP, Kante, maxAbstand);
		if (result == false) {
			Kante.p1.copy(r.p1);
			Kante.p2.copy(r.p2);
			Kante.p2.y = r.p1.y;
			result = pLiegtAufStrecke2d(aktP, Kante, maxAbstand);
		}
		if (result == false) {
			Kante.p1.copy(r.p2);
			Kante.p2.copy(r.p1);
			Kante.p2.y = r.p2.y;
			result = pLiegtAufStrecke2d(aktP, Kante, maxAbstand);
		}
		if (result == false) {
			Kante.p1.copy(r.p2);
			Kante.p2.copy(r.p2);
			Kante.p2.y = r.p1.y;
			result = pLiegtAufStrecke2d(aktP, Kante, maxAbstand);
		}
		return (result);
	}
}
