package de.elletec.androidtools;

public class KHMath {
	public static final Punkt3d NULL3D = new Punkt3d(0, 0, 0);

	/**
	 * Intersects line g with the triangle whose corner is dp1 and whose edges are the vectors dp2
	 * and dp3. On return anzahlP[0] is 0 for no hit, 1 for a piercing point in schnittP1, 2 for a
	 * segment from schnittP1 to schnittP2, and 3 for a single touch point found while g lies in
	 * the triangle's plane.
	 */
	public static void schnittGDreieck(final Gerade3d g, final Punkt3d dp1, final Punkt3d dp2, final Punkt3d dp3,
			final int[] anzahlP, final Punkt3d schnittP1, Punkt3d schnittP2) {
		final Punkt3d hp1 = new Punkt3d();
		final int[] anzahlTmp = new int[1];
		final VRTyp3d s1 = new VRTyp3d();
		int anz;
		final Punkt3d p1 = new Punkt3d();
		final Punkt3d p2 = new Punkt3d();
		final Punkt3d p3 = new Punkt3d();
		final Ebene e = new Ebene();

		// Cleared first so that every path that returns without a hit reports 0.
		anzahlP[0] = 0;
		// p1 and p2 are the other two corners. For dp1=(0,0,0), dp2=(1,0,0) and dp3=(0,1,0) they
		// are (1,0,0) and (0,1,0).
		KHMath.vSumme(dp1, dp2, p1);
		KHMath.vSumme(dp1, dp3, p2);
		// Here g runs parallel to the triangle's plane, so no plane intersection is taken.
		if (KHMath.vektorenKomplanar(g.r, dp2, dp3)) {
			KHMath.vDifferenz(g.a, dp1, hp1);
			// Only when g's base point is also in the plane does g lie in it, and the three edges
			// are then tested one by one. A parallel line off the plane ends with 0.
			if (KHMath.vektorenKomplanar(hp1, dp2, dp3)) {
				anz = 0;
				s1.ap.copy(dp1);
				s1.ep.copy(p1);
				KHMath.schnittGS3d(g, s1, p3, anzahlTmp);
				switch (anzahlTmp[0]) {
				case 1:
					anz++;
					schnittP1.copy(p3);
					break;
				// Case 2 means g contains this edge, so its endpoints are the answer.
				case 2:
					schnittP1.copy(s1.ap);
					schnittP2.copy(s1.ep);
					anzahlP[0] = 2;
					return;
				}
				s1.ap.copy(p1);
				s1.ep.copy(p2);
				KHMath.schnittGS3d(g, s1, p3, anzahlTmp);
				switch (anzahlTmp[0]) {
				case 1:
					anz++;
					switch (anz) {
					case 1:
						schnittP1.copy(p3);
						break;
					case 2:
						// Two edges meeting at a corner both report that corner, so an equal
						// second hit is not counted as a distinct second point.
						if (!KHMath.punktePraktischGleich(p3, schnittP1)) {
							schnittP2.copy(p3);
							anzahlP[0] = anz;
							return;
						}
						break;
					}
					break;
				case 2:
					schnittP1.copy(s1.ap);
					schnittP2.copy(s1.ep);
					anzahlP[0] = 2;
					return;
				}
				s1.ap.copy(p2);
				s1.ep.copy(dp1);
				KHMath.schnittGS3d(g, s1, p3, anzahlTmp);
				switch (anzahlTmp[0]) {
				case 1:
					anz++;
					switch (anz) {
					case 1:
						schnittP1.copy(p3);
						break;
					case 2:
						if (!KHMath.punktePraktischGleich(p3, schnittP1)) {
							schnittP2.copy(p3);
							anzahlP[0] = anz;
							return;
						}
						break;
					}
					break;
				case 2:
					schnittP1.copy(s1.ap);
					schnittP2.copy(s1.ep);
					anzahlP[0] = 2;
					return;
				}
			} else {
				anz = 0;
			}
			// Exactly one edge hit in the plane is reported as 3, not 1, so callers can tell an
			// in-plane touch from a piercing point.
			if (anz == 1) {
				anzahlP[0] = 3;
				return;
			}
		} else {
			// The plane is kept in point-and-two-vectors form to match the triangle's parameters.
			e.a.copy(dp1);
			e.r1.copy(dp2);
			e.r2.copy(dp3);
			KHMath.schnittGE(g, e, p3);
			if (KHMath.pImDreieck(p3, dp1, dp2, dp3)) {
				anzahlP[0] = 1;
				schnittP1.copy(p3);
				return;
			}
		}
		return;
	}

	/**
	 * Tests all four faces. The codes differ from schnittGDreieck's: a face segment gives 3 and an
	 * in-plane touch gives 1, while two distinct piercing points give 2.
	 */
	public static void schnittGTetraeder(final Gerade3d g, final Tetraeder t, final int[] anzahlP,
			final Punkt3d schnittP1, Punkt3d schnittP2) {
		anzahlP[0] = 0;
		final Punkt3d r1 = new Punkt3d();
		final Punkt3d r2 = new Punkt3d();
		final Punkt3d sp1 = new Punkt3d();
		final Punkt3d sp2 = new Punkt3d();
		final int[] anzahlTmp = new int[1];
		int anz;
		// Each face is passed as a corner plus two edge vectors, so r1 and r2 are recomputed for
		// every face.
		KHMath.vDifferenz(t.p2, t.p1, r1);
		KHMath.vDifferenz(t.p3, t.p1, r2);
		KHMath.schnittGDreieck(g, t.p1, r1, r2, anzahlTmp, sp1, sp2);
		anz = 0;
		switch (anzahlTmp[0]) {
		case 1:
			anz++;
			schnittP1.copy(sp1);
			break;
		case 2:
			schnittP1.copy(sp1);
			schnittP2.copy(sp2);
			anzahlP[0] = 3;
			return;
		case 3:
			anzahlP[0] = 1;
			schnittP1.copy(sp1);
			return;
		}

		KHMath.vDifferenz(t.p2, t.p1, r1);
		KHMath.vDifferenz(t.p4, t.p1, r2);
		KHMath.schnittGDreieck(g, t.p1, r1, r2, anzahlTmp, sp1, sp2);
		switch (anzahlTmp[0]) {
		case 1:
			anz++;
			switch (anz) {
			case 1:
				schnittP1.copy(sp1);
				break;
			case 2:
				// An edge shared by two faces yields the same point twice, so only a different
				// point completes the pair.
				if (!KHMath.punktePraktischGleich(sp1, schnittP1)) {
					schnittP2.copy(sp1);
					anzahlP[0] = anz;
					return;
				}
				break;
			}
			break;
		case 2:
			schnittP1.copy(sp1);
			schnittP2.copy(sp2);
			anzahlP[0] = 3;
			return;
		case 3:
			anzahlP[0] = 1;
			schnittP1.copy(sp1);
			return;
		}

		KHMath.vDifferenz(t.p3, t.p2, r1);
		KHMath.vDifferenz(t.p4, t.p2, r2);
		KHMath.schnittGDreieck(g, t.p2, r1, r2, anzahlTmp, sp1, sp2);
		switch (anzahlTmp[0]) {
		case 1:
			anz++;
			switch (anz) {
			case 1:
				schnittP1.copy(sp1);
				break;
			case 2:
				if (!KHMath.punktePraktischGleich(sp1, schnittP1)) {
					schnittP2.copy(sp1);
					anzahlP[0] = anz;
					return;
				}
				break;
			}
			break;
		case 2:
			schnittP1.copy(sp1);
			schnittP2.copy(sp2);
			anzahlP[0] = 3;
			return;
		case 3:
			anzahlP[0] = 1;
			schnittP1.copy(sp1);
			return;
		}

		KHMath.vDifferenz(t.p1, t.p3, r1);
		KHMath.vDifferenz(t.p4, t.p3, r2);
		KHMath.schnittGDreieck(g, t.p3, r1, r2, anzahlTmp, sp1, sp2);
		switch (anzahlTmp[0]) {
		case 1:
			anz++;
			switch (anz) {
			case 1:
				schnittP1.copy(sp1);
				break;
			case 2:
				if (!KHMath.punktePraktischGleich(sp1, schnittP1)) {
					schnittP2.copy(sp1);
					anzahlP[0] = anz;
					return;
				}
				break;
			}
			break;
		case 2:
			schnittP1.copy(sp1);
			schnittP2.copy(sp2);
			anzahlP[0] = 3;
			return;
		case 3:
			anzahlP[0] = 1;
			schnittP1.copy(sp1);
			return;
		}

		return;
	}

	/**
	 * Intersects g with the pyramid made of the base parallelogram (eckpunkt, p2, p4) and four
	 * side triangles up to spitze. schnittA[0] becomes 0, 1 or 2.
	 */
	public static void schnittGPyramide(final Gerade3d g, final Pyramide p, final int[] schnittA,
			final Punkt3d schnitt1, Punkt3d schnitt2) {
		final Ebene e = new Ebene();
		final Punkt3d sp1 = new Punkt3d();
		final Punkt3d sp2 = new Punkt3d();
		final Punkt3d sp3 = new Punkt3d();
		final int[] anzahlTmp = new int[1];
		final Punkt3d r1 = new Punkt3d();
		final Punkt3d r2 = new Punkt3d();
		final Punkt3d n = new Punkt3d();
		final Punkt3d m1 = new Punkt3d();
		final Punkt3d m2 = new Punkt3d();
		final Punkt3d ms = new Punkt3d();
		final Punkt3d vs = new Punkt3d();
		KHMath.einheitsVektor(p.richtung1, r1);
		KHMath.einheitsVektor(p.richtung2, r2);
		KHMath.vektorProdukt(r1, r2, n);
		KHMath.vDifferenz(p.p2, p.eckpunkt, m1);
		KHMath.vDifferenz(p.p4, p.eckpunkt, m2);
		KHMath.sMult(p.h, n, n);
		KHMath.vSumme(m1, m2, ms);
		KHMath.sMult(0.5, ms, ms);
		KHMath.vSumme(p.eckpunkt, ms, ms);
		schnittA[0] = 0;
		e.a.copy(p.eckpunkt);
		e.r1.copy(m1);
		e.r2.copy(m2);
		KHMath.berechneNForm(e);
		// In case 0 sp1 is used as the single plane hit. In case 1 the in-plane face test decides
		// instead.
		KHMath.schnittGEbene(g, e, sp1, anzahlTmp);
		switch (anzahlTmp[0]) {
		case 0:
			// The base is tested as a parallelogram because m1 and m2 span all of it.
			if (KHMath.pImParallelogramm(sp1, e.a, e.r1, e.r2)) {
				schnitt1.copy(sp1);
				schnittA[0]++;
			}
			break;
		case 1:
			KHMath.schnittGParallelogramm(g, p.eckpunkt, m1, m2, anzahlTmp, sp2, sp3);
			if (anzahlTmp[0] > 0) {
				switch (anzahlTmp[0]) {
				case 2:
					schnittA[0] = 2;
					schnitt1.copy(sp2);
					schnitt2.copy(sp3);
					return;
				case 3:
					schnittA[0] = 1;
					schnitt1.copy(sp2);
					return;
				}
			}
			break;
		}
		// Each side face is tested as a triangle spanned by a base edge and the vector to spitze.
		KHMath.vDifferenz(p.spitze, p.eckpunkt, vs);
		e.a.copy(p.eckpunkt);
		e.r1.copy(m1);
		e.r2.copy(vs);
		KHMath.berechneNForm(e);
		KHMath.schnittGEbene(g, e, sp1, anzahlTmp);
		switch (anzahlTmp[0]) {
		case 0:
			switch (schnittA[0]) {
			case 0:
				if (KHMath.pImDreieck(sp1, e.a, e.r1, e.r2)) {
					schnitt1.copy(sp1);
					schnittA[0]++;
				}
				break;
			case 1:
				if (KHMath.pImDreieck(sp1, e.a, e.r1, e.r2)) {
					if (!KHMath.punktePraktischGleich(sp1, schnitt1)) {
						schnitt2.copy(sp1);
						schnittA[0]++;
						return;
					}
				}
				break;
			}
			break;
		case 1:
			KHMath.schnittGDreieck(g, p.eckpunkt, m1, vs, anzahlTmp, sp2, sp3);
			if (anzahlTmp[0] > 0) {
				switch (anzahlTmp[0]) {
				case 1:
				case 3:
					schnittA[0] = 1;
					schnitt1.copy(sp2);
					return;
				case 2:
					schnittA[0] = 2;
					schnitt1.copy(sp2);
					schnitt2.copy(sp3);
					return;
				}
			}
			break;
		}
		KHMath.vDifferenz(p.spitze, p.p2, vs);
		e.a.copy(p.p2);
		e.r1.copy(m2);
		e.r2.copy(vs);
		KHMath.berechneNForm(e);
		KHMath.schnittGEbene(g, e, sp1, anzahlTmp);
		switch (anzahlTmp[0]) {
		case 0:
			switch (schnittA[0]) {
			case 0:
				if (KHMath.pImDreieck(sp1, e.a, e.r1, e.r2)) {
					schnitt1.copy(sp1);
					schnittA[0]++;
				}
				break;
			case 1:
				if (KHMath.pImDreieck(sp1, e.a, e.r1, e.r2)) {
					if (!KHMath.punktePraktischGleich(sp1, schnitt1)) {
						schnitt2.copy(sp1);
						schnittA[0]++;
						return;
					}
				}
				break;
			}
			break;
		case 1:
			KHMath.schnittGDreieck(g, p.eckpunkt, m2, vs, anzahlTmp, sp2, sp3);
			if (anzahlTmp[0] > 0) {
				switch (anzahlTmp[0]) {
				case 2:
					schnittA[0] = 2;
					schnitt1.copy(sp2);
					schnitt2.copy(sp3);
					return;
				case 3:
					schnittA[0] = 1;
					schnitt1.copy(sp2);
					return;
				}
			}
			break;
		}
		KHMath.vDifferenz(p.spitze, p.p4, vs);
		e.a.copy(p.p4);
		e.r1.copy(m1);
		e.r2.copy(vs);
		KHMath.berechneNForm(e);
		KHMath.schnittGEbene(g, e, sp1, anzahlTmp);
		switch (anzahlTmp[0]) {
		case 0:
			switch (schnittA[0]) {
			case 0:
				if (KHMath.pImDreieck(sp1, e.a, e.r1, e.r2)) {
					schnitt1.copy(sp1);
					schnittA[0]++;
				}
				break;
			case 1:
				if (KHMath.pImDreieck(sp1, e.a, e.r1, e.r2)) {
					if (!KHMath.punktePraktischGleich(sp1, schnitt1)) {
						schnitt2.copy(sp1);
						schnittA[0]++;
						return;
					}
				}
				break;
			}
			break;
		case 1:
			KHMath.schnittGDreieck(g, p.eckpunkt, m1, vs, anzahlTmp, sp2, sp3);
			if (anzahlTmp[0] > 0) {
				switch (anzahlTmp[0]) {
				case 2:
					schnittA[0] = 2;
					schnitt1.copy(sp2);
					schnitt2.copy(sp3);
					return;
				case 3:
					schnittA[0] = 1;
					schnitt1.copy(sp2);
					return;
				}
			}
			break;
		}
		KHMath.vDifferenz(p.spitze, p.eckpunkt, vs);
		e.a.copy(p.eckpunkt);
		e.r1.copy(m2);
		e.r2.copy(vs);
		KHMath.berechneNForm(e);
		KHMath.schnittGEbene(g, e, sp1, anzahlTmp);
		switch (anzahlTmp[0]) {
		case 0:
			switch (schnittA[0]) {
			case 0:
				if (KHMath.pImDreieck(sp1, e.a, e.r1, e.r2)) {
					schnitt1.copy(sp1);
					schnittA[0]++;
				}
				break;
			case 1:
				if (KHMath.pImDreieck(sp1, e.a, e.r1, e.r2)) {
					if (!KHMath.punktePraktischGleich(sp1, schnitt1)) {
						schnitt2.copy(sp1);
						schnittA[0]++;
						return;
					}
				}
				break;
			}
			break;
		case 1:
			KHMath.schnittGDreieck(g, p.eckpunkt, m2, vs, anzahlTmp, sp2, sp3);
			if (anzahlTmp[0] > 0) {
				switch (anzahlTmp[0]) {
				case 2:
					schnittA[0] = 2;
					schnitt1.copy(sp2);
					schnitt2.copy(sp3);
					return;
				case 3:
					schnittA[0] = 1;
					schnitt1.copy(sp2);
					return;
				}
			}
			break;
		}
		return;
	}

	/**
	 * Intersects g with the circle line of k, not its disc. Both points are zeroed first, so
	 * unused outputs read as the origin.
	 */
	public static void schnittGC(final Gerade3d g, final Kreis3d k, Punkt3d schnittP1, Punkt3d schnittP2,
			final int[] anzahlP) {
		final Punkt3d v1 = new Punkt3d();
		final Punkt3d p2 = new Punkt3d();
		final Punkt3d v2 = new Punkt3d();
		final Punkt3d v3 = new Punkt3d();
		final double[] lambda = new double[1];
		final Kugel h1 = new Kugel();

		schnittP1.copy(KHMath.NULL3D);
		schnittP2.copy(KHMath.NULL3D);
		anzahlP[0] = 0;
		// Both dot products being zero means g is parallel to the circle's plane and its point
		// lies in it.
		boolean b = KHMath.parmZero(KHMath.skalarProdukt(g.r, k.n));
		KHMath.vDifferenz(g.a, k.m, v1);
		b = b && KHMath.parmZero(KHMath.skalarProdukt(v1, k.n));
		if (b) { // Gerade liegt in der Ebene
			lambda[0] = KHMath.abstandPG(k.m, g, p2);
			if (KHMath.parmGT(lambda[0], k.r)) {
				anzahlP[0] = 0;
			} else {
				// Because g lies in the circle's plane, the sphere with the same centre and radius
				// meets g exactly where the circle does.
				h1.m = k.m;
				h1.r = k.r;
				KHMath.schnittKG(h1, g, lambda, v2, v3, anzahlP, schnittP1, schnittP2);
			}
		} else {
			// A line crossing the plane meets the circle only if that single point lies on the
			// circumference.
			if (KHMath.schnittGEN(g, k.m, k.n, p2)) {
				lambda[0] = KHMath.abstand(p2, k.m);
				if (KHMath.parmEq(lambda[0], k.r)) {
					anzahlP[0] = 1;
					schnittP1.copy(p2);
				} else {
					anzahlP[0] = 0;
				}
			}
		}
		return;
	}
}
