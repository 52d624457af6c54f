package de.elletec.androidtools;

import static java.lang.Math.PI;
import static java.lang.Math.abs;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

import Jama.Matrix;

public class KHMath {

	public static boolean mathFehler;
	public static final Punkt3d NORM3DX = new Punkt3d(1.0, 0.0, 0.0);
	public static final Punkt3d NORM3DY = new Punkt3d(0.0, 1.0, 0.0);
	public static final Punkt3d NORM3DZ = new Punkt3d(0.0, 0.0, 1.0);

	/**
	 * bestimmt bei einem gegebenen Dreieck alles was so dazu gehört.<br>
	 * seitenlängen, winkel, höhen...
	 * 
	 * @param dreieck
	 */
	public static void berechneDreiecksGroessen(Dreieck2d dreieck, boolean loescheSeiten) {

		Punkt2d[] dummyP = new Punkt2d[2];
		dummyP[0] = new Punkt2d(0.0, 0.0);
		dummyP[1] = new Punkt2d(0.0, 0.0);

		dreieck.orientierung = orientierung2d(dreieck.a.p, dreieck.b.p, dreieck.c.p);
		if (loescheSeiten) {
			dreieck.groesse.a = abstand2d(dreieck.b.p, dreieck.c.p);
			dreieck.groesse.b = abstand2d(dreieck.a.p, dreieck.c.p);
			dreieck.groesse.c = abstand2d(dreieck.a.p, dreieck.b.p);

			// Each angle is taken between the two edge vectors leaving its own vertex, for example
			// alpha between b-a and c-a.
			dummyP[0].setP(dreieck.b.p.x - dreieck.a.p.x, dreieck.b.p.y - dreieck.a.p.y);
			dummyP[1].setP(dreieck.c.p.x - dreieck.a.p.x, dreieck.c.p.y - dreieck.a.p.y);
			dreieck.groesse.alpha = winkelZwischen2d(dummyP[0], dummyP[1]);
			// When mathFehler is set after the angle call, the angle is stored as 0 instead of the
			// computed value.
			if (KHMath.mathFehler)
				dreieck.groesse.alpha = 0.0;
			dummyP[0].setP(dreieck.c.p.x - dreieck.b.p.x, dreieck.c.p.y - dreieck.b.p.y);
			dummyP[1].setP(dreieck.a.p.x - dreieck.b.p.x, dreieck.a.p.y - dreieck.b.p.y);
			dreieck.groesse.beta = winkelZwischen2d(dummyP[0], dummyP[1]);
			if (KHMath.mathFehler)
				dreieck.groesse.beta = 0.0;
			dummyP[0].setP(dreieck.a.p.x - dreieck.c.p.x, dreieck.a.p.y - dreieck.c.p.y);
			dummyP[1].setP(dreieck.b.p.x - dreieck.c.p.x, dreieck.b.p.y - dreieck.c.p.y);
			dreieck.groesse.gamma = winkelZwischen2d(dummyP[0], dummyP[1]);
			if (KHMath.mathFehler)
				dreieck.groesse.gamma = 0.0;

				// The right-angle test uses parmEq's tolerance, not exact equality, so a nearly
				// right angle also counts.
				dreieck.rechterWinkelBeiA = parmEq(dreieck.groesse.alpha,PI*0.5);
				dreieck.rechterWinkelBeiB = parmEq(dreieck.groesse.beta,PI*0.5);
				dreieck.rechterWinkelBeiC = parmEq(dreieck.groesse.gamma,PI*0.5);
				dreieck.istRechtwinklig = dreieck.rechterWinkelBeiA || dreieck.rechterWinkelBeiB || dreieck.rechterWinkelBeiC ;
		}
		// The heights must exist before p and q below, which are derived from them.
		berechneDreieckshoehen2d(dreieck);

		// p and q are the two parts of the hypotenuse cut by the height. In a 3-4-5 triangle with
		// the right angle at C, hc = 2.4, so p = sqrt(16 - 5.76) = 3.2 and q = sqrt(9 - 5.76) =
		// 1.8, and p + q = 5.
		if (dreieck.istRechtwinklig) {
			if (dreieck.rechterWinkelBeiA) {
				dreieck.groesse.p = sqrt(dreieck.groesse.c * dreieck.groesse.c - dreieck.groesse.ha * dreieck.groesse.ha);
				dreieck.groesse.q = sqrt(dreieck.groesse.b * dreieck.groesse.b - dreieck.groesse.ha * dreieck.groesse.ha);
			}
			if (dreieck.rechterWinkelBeiB) {
				dreieck.groesse.p = sqrt(dreieck.groesse.a * dreieck.groesse.a - dreieck.groesse.hb * dreieck.groesse.hb);
				dreieck.groesse.q = sqrt(dreieck.groesse.c * dreieck.groesse.c - dreieck.groesse.hb * dreieck.groesse.hb);
			}
			if (dreieck.rechterWinkelBeiC) {
				dreieck.groesse.p = sqrt(dreieck.groesse.b * dreieck.groesse.b - dreieck.groesse.hc * dreieck.groesse.hc);
				dreieck.groesse.q = sqrt(dreieck.groesse.a * dreieck.groesse.a - dreieck.groesse.hc * dreieck.groesse.hc);
			}
		}

		berechneSeitenhalbierende2d(dreieck);
		berechneWinkelhalbierende2d(dreieck);

		berechneDreiecksUmkreis2d(dreieck);
		berechneDreiecksHoehenSchnittpunkt(dreieck);
		berechneDreiecksWHSchnittpunkt(dreieck);
		berechneDreiecksSHSchnittpunkt(dreieck);
		berechneDreiecksMSSchnittpunkt(dreieck);
	}

	/**
	 * vektordifferenz summand - summand2
	 */
	public static Punkt3d vDifferenz(Punkt3d summand, Punkt3d summand2) {
		return new Punkt3d(summand.x - summand2.x, summand.y - summand2.y, summand.z - summand2.z);
	}

	/**
	 * vektordifferenz summand - summand2
	 * 
	 * @param ergebnis
	 *            nimmt die differenz auf
	 */
	public static void vDifferenz(Punkt3d summand, Punkt3d summand2, Punkt3d ergebnis) {
		ergebnis.x = summand.x - summand2.x;
		ergebnis.y = summand.y - summand2.y;
		ergebnis.z = summand.z - summand2.z;
	}
	
	public static double abstand(Punkt3d p1, Punkt3d p2) {
		return sqrt(sqr(p2.x - p1.x) + sqr(p2.y - p1.y) + sqr(p2.z - p1.z));
	}

	public static double abstandPDreiecksEbene(Punkt3d p1, Punkt3d a, Punkt3d b, Punkt3d c, Punkt3d lotPunkt
			/* output parameter */) {

		return abstandPE(p1, new Ebene(a, b, c), lotPunkt);
	}

	/**
	 * Returns the unsigned distance of p from the plane and writes the foot of the perpendicular
	 * into lotPunkt. The vectors r1 and r2 must not be parallel, or the normal has length 0 and
	 * 1/norm is infinite.
	 */
	public static double abstandPE(Punkt3d p, Ebene e, Punkt3d lotPunkt/* output parameter */) {
		Punkt3d dummyPoint = new Punkt3d();

		Punkt3d ndummy = new Punkt3d();
		KHMath.vektorProdukt(e.r1, e.r2, ndummy);
		double norm = sqrt(skalarProdukt(ndummy, ndummy));
		norm = 1.0 / norm;
		ndummy.sMult(norm);
		double distance = skalarProdukt(ndummy, vDifferenz(p, e.a));
		// richtung vom punkt zur ebene
		double vorzeichen = norm;
		// A positive distance means p lies on the side the normal points to, so the foot is
		// reached by stepping against the normal. The overall effect is lotPunkt = p - distance *
		// n.
		if (distance > 0.0) {
			vorzeichen = -1.0;
		} else if (distance <= 0.0) {
			vorzeichen = 1.0;
		}
		distance = abs(distance);
		lotPunkt.copy(ndummy);
		lotPunkt.sMult(vorzeichen * distance);
		lotPunkt.add(p);

		return distance;
	}

	/**
	 * nimmt einen vektor und liefert einen vektor gleicher richtung mit der länge
	 * 1.
	 * 
	 * @param vec
	 *            Eingabeparameter Vektor
	 * @return Länge 1 in der richtung des eingabevektors.
	 */
	public static Punkt3d einheitsVektor(Punkt3d vec) {
		Punkt3d vector = vec;
		double vecLength = vector.laenge();
		Punkt3d normVec = new Punkt3d(0.0, 0.0, 0.0);

		// For a vector of (near) zero length, a zero vector is returned instead of dividing by 0.
		// The input is never changed.
		if (!parmZero(vecLength)) {
			normVec.copy(vector);
			normVec.einheitsVektor();
		}
		return normVec;
	}

	public static double vektorLaenge(double dX, double dY, double dZ)

	{
		return sqrt(dX * dX + dY * dY + dZ * dZ);
	}

	public static double vektorLaenge(Punkt3d vec)

	{
		return sqrt(vec.x * vec.x + vec.y * vec.y + vec.z * vec.z);
	}

	/**
	 * gibt die länge eines zweidimensionalen vektors, also konkret: länge = s( x.x
	 * * x.x + x.y * x.y). Achtung: bezieht sich nur auf die x-y-ebene.
	 */
	public static double vektorLaenge(Punkt2d vec )

	{
		return sqrt(vec.x * vec.x + vec.y * vec.y);
	}

	/**
	 * Vektorprodukt (aka Kreuzprodukt) von zwei Vektoren. Bestimmt einen Vektor, der
	 * senkrecht auf einer Fläche steht, die von den zwei eingabevektoren
	 * aufgespannt wird. Das vektorprodukt ist dabei antikommutativ, für beide
	 * eingabevektoren ungleich null gilt:
	 * "kreuzProdukt(a,b) == -kreuzProdukt(b,a)"
	 * 
	 * @param a
	 *            Vektor 1.
	 * @param b
	 *            Vektor 2.
	 * @param produkt
	 *            Ein Vektor, der senkrecht auf a und b steht.
	 */
	public static void vektorProdukt(Punkt3d a, Punkt3d b, Punkt3d produkt) {
		// The result is built in a temporary, so produkt may be the same object as a or b.
		Punkt3d dummy = new Punkt3d();

		dummy.x = a.y * b.z - a.z * b.y;
		dummy.y = a.z * b.x - a.x * b.z;
		dummy.z = a.x * b.y - a.y * b.x;
		produkt.copy(dummy);
	}

	/**
	 * berechnet alle punkte einer pyramide die für das zeichnen und die weitere
	 * berechnung nötig sind.
	 *
	 * @param pyramide
	 *            die punkte werden im eingabeParameter gesetzt
	 */

	public static void berechnePyramidenPunkte(Pyramide pyramide) {

		Punkt3d richtung1 = new Punkt3d();
		Punkt3d richtung2 = new Punkt3d();
		Punkt3d dummy = new Punkt3d();
		Punkt3d laenge = new Punkt3d();
		Punkt3d breite = new Punkt3d();
		Punkt3d mittel = new Punkt3d();
		// The base is the parallelogram eckpunkt, p2, p3, p4. The apex lies h above the base
		// centre, along the unit normal of richtung1 x richtung2.
		einheitsVektor(pyramide.richtung1, richtung1);
		einheitsVektor(pyramide.richtung2, richtung2);
		vektorProdukt(richtung1, richtung2, dummy);
		dummy.einheitsVektor();

		sMult(pyramide.l, richtung1, laenge);
		sMult(pyramide.b, richtung2, breite);
		sMult(pyramide.h, dummy, dummy);
		vSumme(pyramide.eckpunkt, laenge, pyramide.p2);
		vSumme(pyramide.p2, breite, pyramide.p3);
		vSumme(pyramide.eckpunkt, breite, pyramide.p4);
		vSumme(laenge, breite, mittel);
		sMult(0.5, mittel, mittel);
		vSumme(pyramide.eckpunkt, mittel, mittel);
		vSumme(mittel, dummy, pyramide.spitze  );

		// Stump points are computed only after the base and apex are set.
		pyramide.setPunkteBerechnet( true);
		pyramide.berechneStumpfPunkte();
	}

	
	public static boolean nullVektor(Punkt3d vec) {
		boolean check = false;
		if (parmZero(vec.x) && parmZero(vec.y) && parmZero(vec.z)) {
			check = true;
		}
		return check;
	}

	
	public static boolean nullVektor(double x, double y, double z) {
		boolean bRetval = false;
		if (parmZero(x) && parmZero(y) && parmZero(z)) {
			bRetval = true;

		}
		return bRetval;
	}

	public static boolean nullVektor(Punkt2d vec) {
		boolean check = false;
		if (parmZero(vec.x) && parmZero(vec.y)) {
			check = true;
		}
		return check;
	}


	public static boolean vektorenGleich(Punkt3d v1, Punkt3d v2) {
		return parmEq(v1.x, v2.x) && parmEq(v1.y, v2.y) && parmEq(v1.z, v2.z);
	}

	public static boolean vektorenGleich(Punkt2d v1, Punkt2d v2) {
		return parmEq(v1.x, v2.x) && parmEq(v1.y, v2.y)  ;
	}

	/**
	 * Extends the angle to the range 0..2*PI. When v1 x v2 points against the reference normal n,
	 * the angle is taken the other way round.
	 */
	public static double winkelZwischen(Punkt3d v1, Punkt3d v2, Punkt3d n) {
		Punkt3d norm = new Punkt3d();
		vektorProdukt(v1, v2, norm);
		double v = winkelZwischen(v1, v2);
		double dummy = skalarProdukt(norm, n);
		if (dummy < 0.0)
			v = 2.0 * PI - v;

		return v;
	}
	
	public static double winkelZwischen(Punkt3d v1, Punkt3d v2) {
		double v = 0.0, a;
		a = KHMath.skalarProdukt(v1,  v2);
		// An exactly zero dot product gives PI/2 directly. This also covers a zero-length vector,
		// which would otherwise divide 0 by 0.
		if (a == 0.0) {
			v = PI * 0.5;
		} else {
			a = a / (v1.laenge() * v2.laenge());
			// Rounding can push the cosine slightly past +-1, which arcCos cannot take, so it is
			// clamped.
			if (abs(a) > 1.0) {
				if (a > 1.0) {
					a = 1.0;
				} else {
					a = -1.0;
				}
			}
			v = arcCos(a);
		}
		return v;
	}

	public static Matrix rot_mat_x(double phi) {
		Matrix mout = new Matrix(3, 3);
		mout.set(0, 0, 1.0);
		mout.set(0, 1, 0.0);
		mout.set(0, 2, 0.0);
		mout.set(1, 0, 0.0);
		mout.set(1, 1, cos(phi));
		mout.set(1, 2, -sin(phi));
		mout.set(2, 0, 0.0);
		// The entry at (2,1) becomes +sin(phi), which gives the usual right-handed rotation. The
		// other rotation matrices mirror their entries the same way.
		mout.set(2, 1, -mout.get(1, 2));
		mout.set(2, 2, mout.get(1, 1));
		return mout;
	}

	/**
	 * Drehmatrix um die x-Achse in homogenen Koordinaten (4x4)
	 * 
	 * @param phi
	 * @return
	 */
	public static Matrix rotMatx(double phi) {
		// Row and column 3 stay as in the identity, so the homogeneous coordinate and any
		// translation are left alone.
		Matrix ret = Matrix.identity(4, 4);
		ret.set(1, 1, cos(phi));
		ret.set(1, 2, -sin(phi));

		ret.set(2, 1, -ret.get(1, 2));
		ret.set(2, 2, ret.get(1, 1));
		return ret;
	}

	public static Matrix rot_mat_y(double varphi) {
		Matrix mout = new Matrix(3, 3);
		mout.set(0, 0, cos(varphi));
		mout.set(0, 1, 0.0);
		mout.set(0, 2, sin(varphi));
		mout.set(1, 0, 0.0);
		mout.set(1, 1,  1.0);
		mout.set(1, 2, 0.0);
		mout.set(2, 0, -mout.get(0, 2));
		mout.set(2, 1, 0.0);
		mout.set(2, 2, mout.get(0, 0));
		return mout;
	}

	/**
	 * Drehmatrix um die y-Achse in homogenen Koordinaten (4x4)
	 * 
	 * @param varphi
	 * @return
	 */
	public static Matrix rotMaty(double varphi) {

		Matrix ret = Matrix.identity(4, 4);
		ret.set(0, 0, cos(varphi));
		ret.set(0, 2, sin(varphi));
		ret.set(2, 0, -ret.get(0, 2));
		ret.set(2, 2, ret.get(0, 0));
		return ret;
	}

	public static Matrix rot_mat_z(double psi) {
		Matrix mout = new Matrix(3, 3);
		mout.set(0, 0, cos(psi));
		mout.set(0, 1, -sin(psi));
		mout.set(0, 2, 0.0);
		mout.set(1, 0, -mout.get(0, 1));
		mout.set(1, 1, mout.get(0, 0));
		mout.set(1, 2, 0.0);
		mout.set(2, 0, 0.0);
		mout.set(2, 1, 0.0);
		mout.set(2, 2, 1.0);
		return mout;
	}

	/**
	 * Drehmatrix um die z-Achse in homogenen Koordinaten (4x4)
	 * 
	 * @param psi
	 * @return
	 */
	public static Matrix rotMatz(double psi) {
		Matrix ret = Matrix.identity(4, 4);
		ret.set(0, 0, cos(psi));
		ret.set(0, 1, -sin(psi));
		ret.set(1, 0, -ret.get(0, 1));
		ret.set(1, 1, ret.get(0, 0));
		return ret;
	}

	/**
	 * Drehung um die Achse v um den Winkel phi: v wird auf die z-Achse gedreht,
	 * dort um phi gedreht und anschließend zurückgedreht.
	 */
	public static Matrix ermittleDrehmatrix3d(Punkt3d v, double phi) {
		Matrix rotAx = new Matrix(3, 3, 0.0);
		Matrix rotAy = new Matrix(3, 3, 0.0);
		Matrix rotBx = new Matrix(3, 3, 0.0);
		Matrix rotBy = new Matrix(3, 3);
		Matrix rotCx = new Matrix(3, 3, 0.0);
		Matrix rotCy = new Matrix(3, 3);
		double winkelAx = 0.0, winkelAy = 0.0;
		boolean vNullInXY = false;
		boolean vNullInXZ = false;

		Punkt3d dummyV = new Punkt3d();
		Punkt3d dummyW = new Punkt3d();
		if (Math.abs(v.x) < 0.00001)
			v.x = 0.0;
		if (Math.abs(v.y) < 0.00001)
			v.y = 0.0;
		if (Math.abs(v.z) < 0.00001)
			v.z = 0.0;
		dummyV.copy(v);
		dummyV.x = 0.0;
		dummyW.copy(v);
		dummyW.y = 0.0;
		// A v with y and z near 0 lies on the x-axis and needs no x rotation. It is then turned
		// onto z by +-90 degrees about y.
		if (Math.abs(dummyV.y) < 0.00001 && Math.abs(dummyV.z) < 0.00001) {
			vNullInXY = true;
		}
		if (Math.abs(dummyW.x) < 0.00001 && Math.abs(dummyW.z) < 0.00001) {
			vNullInXZ = true;
		}
		if (vNullInXY) {
			rotAx.set(0, 0, 1.0);
			rotAx.set(1, 1, 1.0);
			rotAx.set(2, 2, 1.0);
			rotCx = rotAx.copy();
		} else {
			winkelAx = winkelZwischen(dummyV, NORM3DZ);
			if (v.y < 0.0) {
				winkelAx = -winkelAx;
			}
			rotAx = KHMath.rot_mat_x(winkelAx);
			rotCx = KHMath.rot_mat_x(-winkelAx);

		}
		if (vNullInXZ) {
			rotAy.set(0, 0, 1.0);
			rotAy.set(1, 1, 1.0);
			rotAy.set(2, 2, 1.0);
			rotCy = rotAy.copy();
		} else {
			if (vNullInXY) {
				if (v.x > 0.00001) {
					winkelAy = -PI * 0.5;
				} else {
					winkelAy = PI * 0.5;
				}
			} else {
				// dummyV is v projected into the y-z plane, so this is the tilt of v out of that
				// plane.
				winkelAy = KHMath.winkelZwischen(v, dummyV);
				if (v.x > 0.00001) {
					winkelAy = -winkelAy;
				}
			}
			rotAy = KHMath.rot_mat_y(winkelAy);
			rotCy = KHMath.rot_mat_y(-winkelAy);
		}

		// The factors act right to left: Ax, Ay, the turn by phi about z, then Cy and Cx undo the
		// alignment.
		Matrix rotDrehung = matProdukt(rotAy, rotAx);
		rotDrehung = matProdukt(rot_mat_z(phi), rotDrehung);
		rotDrehung = matProdukt(rotCy, rotDrehung);
		rotDrehung = matProdukt(rotCx, rotDrehung);

		return rotDrehung;
	}

	/**
	 * Uses only the upper-left 3x3 block of A and B and always returns a 3x3 matrix.
	 */
	public static Matrix matProdukt(Matrix A, Matrix B) {
		int i, j, k;
		Matrix ret = new Matrix(3, 3, 0.0);

		for (i = 0; i < 3; ++i)
			for (j = 0; j < 3; ++j) {
				ret.set(i, j, 0.0);
				for (k = 0; k < 3; ++k) {
					ret.set(i, j, ret.get(i, j) + A.get(i, k) * B.get(k, j));
				}
			}
		return ret;
	}

	public static void berechneLinearKombi(double a, Punkt3d richtung1, double b, Punkt3d richtung2, Punkt3d ret) {
		Punkt3d m = new Punkt3d();
		Punkt3d n = new Punkt3d();

		m.copy(richtung1);
		m.sMult(a);
		n.copy(richtung2);
		n.sMult(b);
		vSumme(m, n, ret);
	}

	public static void lin_Abb(Matrix A, Punkt3d b, Punkt3d ret) {
		Punkt3d dummy = new Punkt3d();
		dummy.x = A.get(0, 0) * b.x + A.get(0, 1) * b.y + A.get(0, 2) * b.z;
		dummy.y = A.get(1, 0) * b.x + A.get(1, 1) * b.y + A.get(1, 2) * b.z;
		dummy.z = A.get(2, 0) * b.x + A.get(2, 1) * b.y + A.get(2, 2) * b.z;
		// Copied at the end so b and ret may be the same object, as drehung3d relies on.
		ret.copy(dummy);
	}

	public static void drehung3d(Matrix a, Punkt3d org, Punkt3d p4, Punkt3d ret) {
		// Rotates p4 about the point org by shifting org to the origin, rotating and shifting
		// back.
		ret.copy(vDifferenz(p4, org));
		lin_Abb(a, ret, ret);
		ret.add(org);
	}

	/**
	 * Turns the normal form n.x = d into a support point a and two directions r1 and r2 in the
	 * plane. The normal n must not be the zero vector.
	 */
	public static void berechnePRForm(Ebene eb) {
		Punkt3d n = new Punkt3d();
		n.copy(eb.n);
		double abst = eb.d;
		boolean nullInX = false, nullInY = false, nullInZ = false;
		boolean nurZ = false;
		boolean nurY = false;
		boolean nurX = false;

		if (abs(n.x) < 0.0000001)
			nullInX = true;
		if (abs(n.y) < 0.0000001)
			nullInY = true;
		if (abs(n.z) < 0.0000001)
			nullInZ = true;

		nurZ = nullInX && nullInY;
		nurY = nullInX && nullInZ;
		nurX = nullInY && nullInZ;
		if (!(nurZ || nurY || nurX)) {
			if (!(nullInX || nullInY || nullInZ)) {
				eb.a.x = abst / n.x;
				eb.a.y = 0.0;
				eb.a.z = 0.0;
				berechneR1R2AusN(eb.n, eb.r1, eb.r2);
			} else {
				// r1 is an axis on which n has no component, so it lies in the plane. r2 = n x r1
				// is then perpendicular to both.
				if (nullInX) {

					eb.a.x = 0.0;
					eb.a.y = abst / n.y;
					eb.a.z = 0.0;
					eb.r1.copy( NORM3DX);
					KHMath.vektorProdukt(n, eb.r1, eb.r2);
				}
				if (nullInY) {
					eb.a.x = abst / n.x;
					eb.a.y = 0.0;
					eb.a.z = 0.0;
					eb.r1.copy( NORM3DY);
					KHMath.vektorProdukt(n, eb.r1, eb.r2);
				}
				if (nullInZ) {
					eb.a.x = abst / n.x;
					eb.a.y = 0.0;
					eb.a.z = 0.0;
					eb.r1.copy( NORM3DZ);
					KHMath.vektorProdukt(n, eb.r1, eb.r2);
				}
			}

		} else {
			// For example, n = (0,0,2) and d = 4 give a = (0,0,2), with r1 and r2 along the x and
			// y axes.
			if (nurZ) {
				eb.a.z = abst / n.z;
				eb.a.y = 0.0;
				eb.a.x = 0.0;
				eb.r1.copy( NORM3DX);
				eb.r2.copy( NORM3DY);
			}
			if (nurY) {
				eb.a.x = 0.0;
				eb.a.y = abst / n.y;
				eb.a.z = 0.0;
				eb.r1.copy( NORM3DX);
				eb.r2.copy( NORM3DZ);
			}
			if (nurX) {
				eb.a.x = abst / n.x;
				eb.a.y = 0.0;
				eb.a.z = 0.0;
				eb.r1.copy( NORM3DY);
				eb.r2.copy( NORM3DZ);
			}
		}

	}

}
