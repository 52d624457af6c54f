package de.elletec.androidtools;

import Jama.Matrix;

public class KHMath
{

	// Konstanten
	public static final Punkt3d NORM3DY = new Punkt3d(0, 1, 0);
	public static final Punkt3d NORM3DZ = new Punkt3d(0, 0, 1);
	
	/**
	 * @param e  Dreieckspunkt
	 * @param w  2D Dreieck
	 * @return Winkel in Grad an Dreieckspunkt e
	 */
	public static double dreiecksWinkelInGradBei(PunktTyp2d e, Dreieck2d w)
	{
		double winkel = 0;
		Punkt2d v1 = new Punkt2d();
		Punkt2d v2 = new Punkt2d();
		// Vectors are swapped for the clockwise case so the angle is taken the same way round for
		// both orientations. If e matches no corner the result is 0. If it equals several corners,
		// the last match wins.
		if (e.equals(w.a))
		{
			if (w.orientierung == KHTypen.OrientierungsTyp.GegenUhr)
			{
				vDifferenz2d(w.b.p, e.p, v1);
				vDifferenz2d(w.c.p, e.p, v2);
				winkel = Math.toDegrees(winkelZwischenGegenUhr(v1, v2));
			}
			else
			{
				vDifferenz2d(w.c.p, e.p, v1);
				vDifferenz2d(w.b.p, e.p, v2);
				winkel = Math.toDegrees(winkelZwischenGegenUhr(v1, v2));
			}
		}
		if (e.equals(w.b))
		{
			if (w.orientierung == KHTypen.OrientierungsTyp.GegenUhr)
			{
				vDifferenz2d(w.c.p, e.p, v1);
				vDifferenz2d(w.a.p, e.p, v2);
				winkel = Math.toDegrees(winkelZwischenGegenUhr(v1, v2));
			}
			else
			{
				vDifferenz2d(w.a.p, e.p, v1);
				vDifferenz2d(w.c.p, e.p, v2);
				winkel = Math.toDegrees(winkelZwischenGegenUhr(v1, v2));
			}
		}
		if (e.equals(w.c))
		{
			if (w.orientierung == KHTypen.OrientierungsTyp.GegenUhr)
			{
				vDifferenz2d(w.a.p, e.p, v1);
				vDifferenz2d(w.b.p, e.p, v2);
				winkel = Math.toDegrees(winkelZwischenGegenUhr(v1, v2));
			}
			else
			{
				vDifferenz2d(w.b.p, e.p, v1);
				vDifferenz2d(w.a.p, e.p, v2);
				winkel = Math.toDegrees(winkelZwischenGegenUhr(v1, v2));
			}
		}
		return winkel;
	}

	
	/**
	 * @param fl  2D Polygon bestehend aus 4 Punkten
	 * @return  Flächeninhalt des Polygons oder, sofern es nicht genau 4 Punkte hat, Null
	 */
	public static double berechnePolygonFlaecheninhalt(PolygonTyp2d fl)
	{
		double flaeche = 0;
		if (fl.kopf.size() == 4)
		{
			// Splits along the diagonal from point 0 to point 2, giving triangles 0-1-2 and 2-3-0.
			// Any size other than 4 gives 0.
			flaeche += dreiecksFlaeche(fl.kopf.get(0).p, fl.kopf.get(1).p,
					fl.kopf.get(2).p);
			flaeche += dreiecksFlaeche(fl.kopf.get(2).p, fl.kopf.get(3).p,
					fl.kopf.get(0).p);
		}
		return flaeche;
	}

	

	/**
	 * Berechnet einen Halbkreis über der Strecke m1m2 als Durchmesser
	 * Ein passendes Kreiselement wird übergeben
	 * Die Lage des Halbkreises hängt von der Orientierung von m2, p, m1 ab
	 * @param m1 erster Endpunkt des Durchmessers
	 * @param m2 zweiter Endpunkt des Durchmessers
	 * @param p  Punkt, der die Seite bestimmt
	 * @param K  Kreis, der das Ergebnis aufnimmt
	 */
	public static void berechneThalesHalbkreisUeber2PAufSeiteP( Punkt2d m1, Punkt2d m2, Punkt2d p, Kreis2d K)
	{
		// A null K leaves the call without effect.
		if (K == null) return;
		Punkt2d startVektor = vDifferenz2d(m1, m2);

		KHMath.berechneMitte(m1, m2, K.m.p);
		K.r = abstand2d(m1, m2 ) * 0.5;
		K.teilBogenZeichnen = true;
		KHTypen.OrientierungsTyp orientierung = orientierung2d(m2, p, m1);
		// Only GegenUhr reverses the start vector. That flips which half of the circle the arc
		// from startWinkel to startWinkel+π covers.
		switch(orientierung)
		{
		case GegenUhr:
			// Startvektor umkehren
			startVektor.sMult(-1);
			break;
		default:
			break;
		}
		K.startWinkel = KHMath.atan4Q(startVektor);
		K.endWinkel = K.startWinkel + Math.PI;
	}

	/**
	 * @param d Dreieck
	 * @param s Schwerpunkt des Dreiecks
	 */
	public static void berechneDreiecksMittelpunkt(Dreieck2d d, Punkt2d s)
	{
		// Mean of the corners, e.g. (0,0), (3,0), (0,3) gives (1,1).
		s.x = (d.a.p.x + d.b.p.x + d.c.p.x) / 3;
		s.y = (d.a.p.y + d.b.p.y + d.c.p.y) / 3;
	}
	
	/** 
	 * testet, ob es sich bei dem Betriebsystem um Windows handelt
	 * @return false für alle anderen
	 */
	public static boolean istWindows()
	{
		return System.getProperty("os.name").toUpperCase().startsWith("WINDOWS");
	}
	
	/** 
	 * testet, ob es sich bei dem Betriebsystem um Linux handelt
	 * @return false für alle anderen
	 */
	public static boolean istLinux()
	{
		return System.getProperty("os.name").toUpperCase().startsWith("LINUX");
	}
	/** 
	 * testet, ob es sich bei dem Betriebsystem um ein Apple Mac handelt
	 * @return false für alle anderen
	 */
	public static boolean istMac()
	{
		return System.getProperty("os.name").toUpperCase().startsWith("MAC");
	}

	public static void holeStartR2FuerT3d(Punkt3d norm, Punkt3d r)
	{
		Punkt3d u = new Punkt3d();
		// (norm × z) × norm is perpendicular to norm. If norm is parallel to z the first product
		// is zero, so Y is used instead.
		if(!vektorenKollinear(norm, NORM3DZ))
		{
		vektorProdukt(norm, NORM3DZ, u);
		vektorProdukt(u, norm, r);
		}
		else r.copy(NORM3DY);
	}
	
	/**
	 * testet, ob es sich bei einer Ganzzahl um eine ungerade Zahl handelt
	 * @param x
	 * @return true Ungerade Zahl
	 */
	public static boolean istUngerade(int x)
	{
		// Compare with != 0 and not == 1, because in Java -3 % 2 is -1.
		if((x % 2) != 0) return true;
		return false;
	}
	/**
	 * testet, ob es sich bei einer Ganzzahl um eine gerade Zahl handelt
	 * @param x
	 * @return true Gerade Zahl
	 */
	public static boolean istGerade(int x)
	{
		if((x % 2) == 0) return true;
		return false;
	}
	
	/**
	 * The zero vector r is mapped as well, because M may carry a translation. Subtracting M·0 from
	 * M·O.r leaves only the linear part, so I.r is a direction and not a point.
	 */
	public static void geradeAbbilden(Gerade3d O, Matrix M, Gerade3d I)
	{
		Punkt3d r = new Punkt3d();
		Punkt3d nr = new Punkt3d();
		Punkt3d nr1 = new Punkt3d();
		MatAbb3d(M, O.a, I.a);
		// ersten Richtungsvektor abbilden
		MatAbb3d(M, r, nr);
		// zweiten Richtungsvektor abbilden
		MatAbb3d(M, O.r, nr1);
		// Differenzvektor zurück
		vDifferenz(nr1, nr, I.r);
	}
	
	/**
	 * The normal is mapped with the zero-vector difference, so it loses any translation. Only op
	 * 512 scales the radius, by M(0,0). Any other op leaves I.r unchanged.
	 */
	public static void kreisAbbilden(int op, Kreis3d O, Matrix M, Kreis3d I)
	{
		Punkt3d r = new Punkt3d();
		Punkt3d nr = new Punkt3d();
		Punkt3d nr1 = new Punkt3d();
		MatAbb3d(M, O.m, I.m);
		// ersten Richtungsvektor abbilden
		MatAbb3d(M, r, nr);
		// zweiten Richtungsvektor abbilden
		MatAbb3d(M, O.n, nr1);
		// Differenzvektor zurück
		vDifferenz(nr1, nr, I.n);
		switch(op)
		{
		case 510:
		case 511:
		case 513:
		case 514:
			I.r = O.r;
			break;
		case 512:
			I.r = O.r * M.get(0, 0);
			break;
		}
	}

	public static void kreisscheibeAbbilden(int op, Kreisscheibe O, Matrix M, Kreisscheibe I)
	{
		Punkt3d r = new Punkt3d();
		Punkt3d nr = new Punkt3d();
		Punkt3d nr1 = new Punkt3d();
		MatAbb3d(M, O.m, I.m);
		// ersten Richtungsvektor abbilden
		MatAbb3d(M, r, nr);
		// zweiten Richtungsvektor abbilden
		MatAbb3d(M, O.n, nr1);
		// Differenzvektor zurück
		vDifferenz(nr1, nr, I.n);
		switch(op)
		{
		case 510:
		case 511:
		case 513:
		case 514:
			I.rInnen = O.rInnen;
			I.rAussen = O.rAussen;
			break;
		case 512:
			I.rInnen = O.rInnen * M.get(0, 0);
			I.rAussen = O.rAussen * M.get(0, 0);
			break;
		}
	}

	public static void torusAbbilden(int op, Torus O, Matrix M, Torus I)
	{
		Punkt3d r = new Punkt3d();
		Punkt3d nr = new Punkt3d();
		Punkt3d nr1 = new Punkt3d();
		MatAbb3d(M, O.basisKreis.m, I.basisKreis.m);
		// ersten Richtungsvektor abbilden
		MatAbb3d(M, r, nr);
		// zweiten Richtungsvektor abbilden
		MatAbb3d(M, O.basisKreis.n, nr1);
		// Differenzvektor zurück
		vDifferenz(nr1, nr, I.basisKreis.n);
		// Radius übernehmen
		switch(op)
		{
		case 510:
		case 511:
		case 513:
		case 514:
			I.basisKreis.r = O.basisKreis.r;
			break;
		case 512:
			I.basisKreis.r = O.basisKreis.r * M.get(0, 0);
			I.orthoRadius = O.orthoRadius * M.get(0, 0);
			break;
		}
		MatAbb3d(M, O.t3.a, I.t3.a);
		Punkt3d dum = new Punkt3d();
		// The tip a+r1 is mapped and the mapped anchor subtracted, so r1 and r2 stay directions
		// under a matrix that also translates.
		vSumme(O.t3.a, O.t3.r1, dum);
		MatAbb3d(M, dum, dum);
		vDifferenz(dum, I.t3.a, I.t3.r1);
		vSumme(O.t3.a, O.t3.r2, dum);
		MatAbb3d(M, dum, dum);
		vDifferenz(dum, I.t3.a, I.t3.r2);
		I.t3.berechneNorm();
	}
	
	public static void ellipseAbbilden(int op, Ellipse3d O, Matrix M, Ellipse3d I)
	{
		Punkt3d r = new Punkt3d();
		Punkt3d nr = new Punkt3d();
		Punkt3d nr1 = new Punkt3d();
		Punkt3d nr2 = new Punkt3d();
		MatAbb3d(M, O.m.p, I.m.p);
		// ersten Richtungsvektor abbilden
		MatAbb3d(M, r, nr);
		// zweiten Richtungsvektor abbilden
		MatAbb3d(M, O.n, nr1);
		// Hauptachsen Endpunkt abbilden
		MatAbb3d(M, O.ra, nr2);
		// Differenzvektor zurück
		vDifferenz(nr1, nr, I.n);
		vDifferenz(nr2, nr, I.ra);
		// Rb is derived from the mapped ra and n, so it must follow both differences.
		I.berechneRb();
	}
	

	
	public static void vektorAbbilden(VRTyp3d O, Matrix M, VRTyp3d I)
	{
		MatAbb3d(M, O.ap, I.ap);
		MatAbb3d(M, O.ep, I.ep);
	}

	public static void streckeAbbilden(Strecke3d O, Matrix M, Strecke3d I)
	{
		MatAbb3d(M, O.p1.p, I.p1.p);
		MatAbb3d(M, O.p2.p, I.p2.p);
	}

	public static void quaderAbbilden(int op, Quader3d O, Matrix M, Quader3d I)
	{
		MatAbb3d(M, O.eckpunkt, I.eckpunkt);
		MatAbb3d(M, O.p2, I.p2);
		MatAbb3d(M, O.p3, I.p3);
		MatAbb3d(M, O.p4, I.p4);
		MatAbb3d(M, O.p5, I.p5);
		MatAbb3d(M, O.p6, I.p6);
		MatAbb3d(M, O.p7, I.p7);
		MatAbb3d(M, O.p8, I.p8);
		// Length, width and height are measured again from the mapped corners, so any scaling in M
		// shows up without using op.
		I.l = I.laenge();
		I.b = I.breite();
		I.h = I.hoehe();
		// Klapp-Vektoren neu setzen
		I.updateR1();
		I.updateR2();
		I.berechneVZurDeckflaeche();
		// RechteckTangension abbilden
		MatAbb3d(M, O.t3.a, I.t3.a);
		Punkt3d underDogTool = new Punkt3d();
		vSumme(O.t3.a, O.t3.r1, underDogTool);
		MatAbb3d(M, underDogTool, underDogTool);
		vDifferenz(underDogTool, I.t3.a, I.t3.r1);
		vSumme(O.t3.a, O.t3.r2, underDogTool);
		MatAbb3d(M, underDogTool, underDogTool);
		vDifferenz(underDogTool, I.t3.a, I.t3.r2);
		I.t3.berechneNorm();
	}
	
	public static void prismaAbbilden(int op, Prisma O, Matrix M, Prisma I)
	{
		// zunächst Basis Vertizen auf Bilddaten übertragen
		if (O.punkteOK() && I.punkteOK())
		{
			// Image lists are rebuilt to the source size, so the index loop stays in range for
			// both.
			if (O.pListe.size() != I.pListe.size())
			{
				I.erzeugeNeueBasispunkte(O.pListe.size());
				I.erzeugeNeueDeckpunkte(O.pListe.size());
			}
			int g = O.pListe.size();
			for(int i = 0; i < g; i++)
			{
				MatAbb3d(M, O.pListe.get(i).p, I.pListe.get(i).p);
				MatAbb3d(M, O.dListe.get(i).p, I.dListe.get(i).p);
			}
		}
		else
		{
			// If either prism fails punkteOK, the image is left untouched, including t3.
			return;
		}
		// The height vector is taken from the first base and top point after mapping, so it
		// follows the map.
		vDifferenz(I.dListe.get(0).p, I.pListe.get(0).p, I.vZurDeckflaeche);		
		// RechteckTangension abbilden
		MatAbb3d(M, O.t3.a, I.t3.a);
		Punkt3d underDogTool = new Punkt3d();
		vSumme(O.t3.a, O.t3.r1, underDogTool);
		MatAbb3d(M, underDogTool, underDogTool);
		vDifferenz(underDogTool, I.t3.a, I.t3.r1);
		vSumme(O.t3.a, O.t3.r2, underDogTool);
		MatAbb3d(M, underDogTool, underDogTool);
		vDifferenz(underDogTool, I.t3.a, I.t3.r2);
		I.t3.berechneNorm();	}
	
	public static void kugelAbbilden(AbbildungsRecord3d rec, Kugel O, Matrix M, Kugel I)
	{
		Punkt3d underDogTool = new Punkt3d();
		Punkt3d UnderDogTool = new Punkt3d();
		MatAbb3d(M, O.m, I.m);
		// Achse abbilden
		vSumme(O.m, O.achse, underDogTool);
		MatAbb3d(M, underDogTool, UnderDogTool);
		vDifferenz(UnderDogTool, I.m, I.achse);	
		// Greenwich abbilden
		vSumme(O.m, O.greenwich, underDogTool);
		MatAbb3d(M, underDogTool, UnderDogTool);
		vDifferenz(UnderDogTool, I.m, I.greenwich);
		// Moment abbilden
		vSumme(O.m, O.momentAchse, underDogTool);
		MatAbb3d(M, underDogTool, UnderDogTool);
		vDifferenz(UnderDogTool, I.m, I.momentAchse);

		// Punkte mit übertragen
		if (O.pListe.size() == I.pListe.size())
			for(int i = 0; i < O.pListe.size(); i++)
				MatAbb3d(M, O.pListe.get(i).vektor, I.pListe.get(i).vektor);
		// Noch Kreise mit übertragen
		if (O.kListe.size() == I.kListe.size())
		{
			for(int i = 0; i < O.kListe.size(); i++)
			{
				MatAbb3d(M, O.kListe.get(i).m, I.kListe.get(i).m);
				// The circle normal is offset from the sphere centre O.m, not the circle centre.
				// Only the difference matters, so the result is a direction.
				vSumme(O.m, O.kListe.get(i).n, underDogTool);
				MatAbb3d(M, underDogTool, UnderDogTool);
				vDifferenz(UnderDogTool, I.m, I.kListe.get(i).n);
			}
		}
		switch(rec.typ)
		{
		case 510:
			I.r = O.r;
			break;
		case 511:
			I.r = O.r;
			break;
		case 512:
			// abs keeps the radius positive when M(0,0) is negative. Every circle takes the new
			// sphere radius.
			I.r = Math.abs(M.get(0, 0)) * O.r;
			for (int i = 0; i < I.kListe.size(); i++)
			{
				I.kListe.get(i).r = I.r;
			}
			I.deltaW = -O.deltaW;
			break;
		case 513:
			I.r = O.r;
			I.eigenRotation = O.eigenRotation;
			I.deltaW = -O.deltaW;
			break;
		case 514:
			I.r = O.r;
			I.deltaW = -O.deltaW;
			break;
		}
		// Runs after r, deltaW and eigenRotation are set for this op.
		I.updateEigenrotation();
		// RechteckTangension abbilden
		MatAbb3d(M, O.t3.a, I.t3.a);
		// A separate output vector is used here, so the map never reads and writes the same
		// object.
		Punkt3d underDogTool2 = new Punkt3d();
		vSumme(O.t3.a, O.t3.r1, UnderDogTool);
		MatAbb3d(M, UnderDogTool, underDogTool2);
		vDifferenz(underDogTool2, I.t3.a, I.t3.r1);
		vSumme(O.t3.a, O.t3.r2, UnderDogTool);
		MatAbb3d(M, UnderDogTool, underDogTool2);
		vDifferenz(underDogTool2, I.t3.a, I.t3.r2);
		I.t3.berechneNorm();
	}
	
	public static void kegelAbbilden(int rec, Kegel O, Matrix M, Kegel I)
	{
		Punkt3d r = new Punkt3d();
		Punkt3d nr = new Punkt3d();
		Punkt3d nr1 = new Punkt3d();
		MatAbb3d(M, O.basisKreis.m, I.basisKreis.m);
		// ersten Richtungsvektor abbilden
		MatAbb3d(M, r, nr);
		// zweiten Richtungsvektor abbilden
		MatAbb3d(M, O.basisKreis.n, nr1);
		// Differenzvektor zurück
		vDifferenz(nr1, nr, I.basisKreis.n);

		switch(rec)
		{
		case 510:
			I.basisKreis.r = O.basisKreis.r;
			I.hoehe = O.hoehe;
			break;
		case 511:
			I.basisKreis.r = O.basisKreis.r;
			I.hoehe = O.hoehe;
			break;
		case 512:
			// abs keeps radius and height positive for a negative M(0,0).
			I.basisKreis.r = Math.abs(M.get(0, 0)) * O.basisKreis.r;
			I.hoehe = Math.abs(M.get(0, 0))* O.hoehe;
			break;
		case 513:
			I.basisKreis.r = O.basisKreis.r;
			I.hoehe = O.hoehe;
			break;
		case 514:
			I.basisKreis.r = O.basisKreis.r;
			I.hoehe = O.hoehe;
			break;
		}
		// RechteckTangension abbilden
		MatAbb3d(M, O.t3.a, I.t3.a);
		Punkt3d underDogTool = new Punkt3d();
		vSumme(O.t3.a, O.t3.r1, underDogTool);
		MatAbb3d(M, underDogTool, underDogTool);
		vDifferenz(underDogTool, I.t3.a, I.t3.r1);
		vSumme(O.t3.a, O.t3.r2, underDogTool);
		MatAbb3d(M, underDogTool, underDogTool);
		vDifferenz(underDogTool, I.t3.a, I.t3.r2);
		I.t3.berechneNorm();
		// Needs both t3.a and basisKreis.m already mapped, so this must stay last.
		vDifferenz(I.t3.a, I.basisKreis.m, I.t3Offset);
	}
	
	public static void zylinderAbbilden(int rec, Zylinder O, Matrix M, Zylinder I)
	{
		Punkt3d r = new Punkt3d();
		Punkt3d nr = new Punkt3d();
		Punkt3d nr1 = new Punkt3d();
		MatAbb3d(M, O.basisKreis.m, I.basisKreis.m);
		// ersten Richtungsvektor abbilden
		MatAbb3d(M, r, nr);
		// zweiten Richtungsvektor abbilden
		MatAbb3d(M, O.basisKreis.n, nr1);
		// Differenzvektor zurück
		vDifferenz(nr1, nr, I.basisKreis.n);
		switch(rec)
		{
		case 510:
			I.basisKreis.r = O.basisKreis.r;
			I.hoehe = O.hoehe;
			break;
		case 511:
			I.basisKreis.r = O.basisKreis.r;
			I.hoehe = O.hoehe;
			break;
		case 512:
			I.basisKreis.r = Math.abs(M.get(0, 0)) * O.basisKreis.r;
			I.hoehe = Math.abs(M.get(0, 0))* O.hoehe;
			break;
		case 513:
			I.basisKreis.r = O.basisKreis.r;
			I.hoehe = O.hoehe;
			break;
		case 514:
			I.basisKreis.r = O.basisKreis.r;
			I.hoehe = O.hoehe;
			break;
		}
		// RechteckTangension abbilden
		MatAbb3d(M, O.t3.a, I.t3.a);
		Punkt3d underDogTool = new Punkt3d();
		vSumme(O.t3.a, O.t3.r1, underDogTool);
		MatAbb3d(M, underDogTool, underDogTool);
		vDifferenz(underDogTool, I.t3.a, I.t3.r1);
		vSumme(O.t3.a, O.t3.r2, underDogTool);
		MatAbb3d(M, underDogTool, underDogTool);
		vDifferenz(underDogTool, I.t3.a, I.t3.r2);
		I.t3.berechneNorm();
		// Needs both t3.a and basisKreis.m already mapped, so this must stay last.
		vDifferenz(I.t3.a, I.basisKreis.m, I.t3Offset);
	}

}
