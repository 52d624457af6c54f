package de.elletec.androidtools;

import static java.lang.Math.PI;
import static java.lang.Math.abs;
import static java.lang.Math.atan;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

import Jama.Matrix;
import java.util.List;

/**
 * Static geometry helpers for the plane and for space. Angles are in radians, and the pLiegtAuf
 * tests accept points within the given tolerance.
 */
public class KHMath {
    /**
     * Shared error flag written by atan4Q, arcCos and winkelZwischen2d. Every call overwrites it,
     * so read it right after the call whose result it describes. It is one static field, so all
     * threads share it.
     */
    public static boolean mathFehler;

    public static boolean pLiegtAufKreisSektor2d(Punkt2d p, Kreissektor2d krS, double tol) {
        double w;
        boolean rc = false;
        rc = (abs(abstand2d(p, krS.m.p) - krS.r) < tol);
        if (rc) {
            w = atan4Q(vDifferenz2d(p, krS.m.p));
            // A sector whose start angle is larger than its end crosses the 0 direction. With
            // start 5.5 and end 0.5, w = 6.0 lies on it. The sector angles must use the same [0,
            // 2π) range as atan4Q.
            if (krS.startWinkel <= krS.endWinkel) {
                rc = (liegtZwischen(krS.startWinkel, krS.endWinkel, w));
            } else {
                rc = (w >= krS.startWinkel || w <= krS.endWinkel);
            }
        }
        return (rc);
    }

    public static boolean pLiegtAufKreissektorGrenze(Punkt2d p, Kreissektor2d krS, int[] grenze,
                                                     double tol) {
        double w;
        boolean rc = false;
        grenze[0] = 0;
        rc = (abs(abstand2d(p, krS.m.p) - krS.r) < tol);
        if (rc) {
            rc = false;
            w = atan4Q(vDifferenz2d(p, krS.m.p));
            // grenze[0] reports 0 for no border, 1 for the start and 2 for the end. The end is
            // tested second, so it wins when both match. The caller passes an array of at least
            // one element.
            if ((absKleinerGleich(krS.startWinkel, w, tol))) {
                grenze[0] = 1;
                rc = true;
            }
            if ((absKleinerGleich(krS.endWinkel, w, tol))) {
                grenze[0] = 2;
                rc = true;
            }
        }
        return (rc);
    }

    public static boolean pLiegtAufEllipsensektorGrenze(Punkt2d p, Ellipsensektor2d elSe,
                                                        int[] grenze, double tol) {
        double w, sW, eW;
        boolean rc = false;
        grenze[0] = 0;
        rc = pLiegtAufEllipsenSektor2d(p, elSe, tol);
        if (rc) {
            rc = false;
            sW = elSe.startW + elSe.elli.drehWinkel;
            eW = elSe.endW + elSe.elli.drehWinkel;
            w = atan4Q(vDifferenz2d(p, elSe.elli.m.p));
            // Adding drehWinkel can push the end angle past 2π, while atan4Q stays below 2π. A
            // point past the 0 direction is then lifted by 2π. With sW 5.5, eW 6.8 and w 0.5, w
            // becomes about 6.78 and matches the end.
            if ((eW > 2.0 * Math.PI) && (w < sW)) {
                w = w + 2.0 * Math.PI;
            }
            if ((absKleinerGleich(sW, w, tol))) {
                grenze[0] = 1;
                rc = true;
            }
            if ((absKleinerGleich(eW, w, tol))) {
                grenze[0] = 2;
                rc = true;
            }
        }
        return (rc);
    }

    public static boolean pLiegtAufVektor2d(Punkt2d pT, VRTyp2d v, double tol) {
        Rechteck2d r;
        boolean rc = false;
        r = new Rechteck2d();
        r.p1.copy(v.ap.p);
        r.p2.copy(v.ep.p);
        rc = pLiegtAufStrecke2d(pT, r, tol);
        return (rc);
    }

    public static boolean pLiegtAufP2d(Punkt2d p1, Punkt2d p2, double tol) {
        boolean rc;
        rc = (abstand2d(p1, p2) <= tol);
        return (rc);
    }

    public static boolean pLiegtAufP3d(Punkt3d p1, Punkt3d p2, double tol) {
        boolean rc;
        rc = (abstand(p1, p2) <= tol);
        return (rc);
    }

    public static boolean pLiegtAufP3d(Punkt3d p1, Punkt3d p2) {
        boolean rc;
        // Uses a default tolerance of 1e-7.
        rc = pLiegtAufP3d(p1, p2, 1.0E-7);
        return (rc);
    }

    public static boolean pLiegtAufGerade2d(Punkt2d p, Gerade2d g, double toleranz) {
        boolean res;
        double t;
        Punkt2d p0;
        Punkt2d v;
        Punkt2d pa;
        res = false;
        if (g.visible == false) {
            return (false);
        }
        v = new Punkt2d(0, 0);
        p0 = new Punkt2d(0, 0);
        pa = vDifferenz2d(p, g.a);
        v.copy(g.r);
        // With a zero direction this is 0/0, which is NaN, so the comparison below returns false.
        t = skalarProdukt2d(pa, v) / skalarProdukt2d(v, v);
        p0.copy(g.r);
        p0.sMult(t);
        p0.add(g.a);
        res = (abstand2d(p, p0) < toleranz);
        return (res);
    }

    public static boolean pLiegtAufHalbgerade2d(Punkt2d p, Halbgerade2d hG, double toleranz) {
        boolean rc;
        Gerade2d g;
        g = new Gerade2d();
        g.a.copy(hG.a.p);
        g.r.copy(hG.r);
        g.vorgabe = KHTypen.G2dVorgabetyp.ParameterForm;
        rc = pLiegtAufGerade2d(p, g, toleranz);
        // The line test alone accepts points behind the start, whose difference vector points
        // opposite to r; the angle limit removes them. The start point itself has no direction and
        // is accepted without this check.
        if ((rc) && !(punktePraktischGleich2d(p, g.a))) {
            // Winkeltoleranz: ein Hundertstel von Pi
            rc = (abs(winkelZwischen2d(vDifferenz2d(p, g.a), g.r)) <=
                    0.031415926535897934);
        }
        return (rc);
    }

    public static boolean pLiegtAufStrecke3d(Punkt3d pT, VRTyp3d v) {
        Gerade3d g;
        Punkt3d l, r;
        Punkt3d lotPunkt;
        boolean rc = false;
        g = new Gerade3d();
        l = new Punkt3d();
        r = new Punkt3d();
        lotPunkt =
                new Punkt3d();
        g.a.copy(v.ap);
        vDifferenz(v.ep, v.ap, g.r);
        // The point must lie on the line, and the foot lotPunkt must then fall inside the box
        // spanned by the two ends.
        if (parmZero(abstandPG(pT, g, lotPunkt))) {
            l.copy(v.ap);
            r.copy(v.ep);
            // The box test below needs l to be no larger than r in each coordinate.
            ordne(l, r);
            if (parmLE(l.x, lotPunkt.x)
                    && parmLE(lotPunkt.x, r.x)
                    && parmLE(l.y, lotPunkt.y)
                    && parmLE(lotPunkt.y, r.y)
                    && parmLE(l.z, lotPunkt.z)
                    && parmLE(lotPunkt.z, r.z)) {
                rc = true;
            }
        }
        return (rc);
    }

    public static boolean pLiegtAufStrecke3d(Punkt3d pT, Strecke3d s) {
        Gerade3d g;
        Punkt3d l, r;
        Punkt3d lotPunkt;
        boolean rc = false;
        g = new Gerade3d();
        l = new Punkt3d();
        r = new Punkt3d();
        lotPunkt = new Punkt3d();
        g.a.copy(s.p1.p);
        vDifferenz(s.p2.p, s.p1.p, g.r);
        if (parmZero(abstandPG(pT, g, lotPunkt))) {
            l.copy(s.p1.p);
            r.copy(s.p2.p);
            ordne(l, r);
            if (parmLE(l.x, lotPunkt.x)
                    && parmLE(lotPunkt.x, r.x)
                    && parmLE(l.y, lotPunkt.y)
                    && parmLE(lotPunkt.y, r.y)
                    && parmLE(l.z, lotPunkt.z)
                    && parmLE(lotPunkt.z, r.z)) {
                rc = true;
            }
        }
        return (rc);
    }

    public static boolean pLiegtAufStrecke2d(Punkt2d pT, Punkt2d p1, Punkt2d p2, double toleranz) {
        Rechteck2d r = new Rechteck2d(0, 0, 0, 0);
        r.setP1(p1);
        r.setP2(p2);
        return (pLiegtAufStrecke2d(pT, r, toleranz));
    }

    public static boolean pLiegtAufStrecke2d(Punkt2d pT, Rechteck2d s, double toleranz) {
        double q;
        Punkt2d p;
        Punkt2d v1, v2;
        boolean rc = false;
        v1 = vDifferenz2d(pT, s.p1);
        v2 = vDifferenz2d(s.p2, s.p1);
        if (istNichtNullvektor2d(v2)) {
            // q is the projection parameter of pT along the segment, and 0..1 keeps the foot
            // between the ends. With p1 (0,0), p2 (4,0) and pT (2,1): q = 0.5, foot (2,0),
            // distance 1. A segment with equal ends always yields false.
            q = skalarProdukt2d(v1, v2) / skalarProdukt2d(v2, v2);
            v2.sMult(q);
            p = vSumme2d(s.p1, v2);
            rc = (q >= 0.0 && q <= 1.0 && abstand2d(pT, p) < toleranz);
        }
        return (rc);
    }

    public static boolean pLiegtAufStrecke2d(Punkt2d pT, Strecke2d s, double toleranz) {
        Rechteck2d r = new Rechteck2d(0, 0, 0, 0);
        r.setP1(s.p1.p);
        r.setP2(s.p2.p);
        return (pLiegtAufStrecke2d(pT, r, toleranz));
    }

    public static boolean pLiegtAufMessreihe2d(Punkt2d pT, Messreihe2d mr, double tol) {
        boolean rc = false;
        Punkt2d currentPoint;
        int i;
        int size = mr.pListe.size();
        if (size > 0) {
            i = 0;
            currentPoint = null;
            while (i < size) {
                currentPoint =
                        (Punkt2d) mr.pListe.get(i);
                // Only the measured points themselves count, not the gaps between them.
                rc = pLiegtAufP2d(pT, currentPoint, tol);
                ++i;
                if ((rc)) {
                    break;
                }
            }
        }
        return (rc);
    }

    public static boolean pLiegtAufBezier(Punkt2d pT, Bezier2d b, double toleranz,
                                          int[] ort) {
        boolean rc = false;
        Punkt2d currentPoint;
        int i;
        int size = b.v.size();
        if (size > 0) {
            i = 0;
            currentPoint = null;
            while (i < size) {
                currentPoint =
                        b.v.get(i);
                rc = pLiegtAufP2d(pT, currentPoint, toleranz);
                if ((rc)) {
                    // Only control points count as hits. ort[0] receives the index of the first
                    // match and is left unchanged otherwise.
                    ort[0] = i;
                    break;
                }
                ++i;
            }
        }
        return (rc);
    }

    public static boolean pLiegtAufRatBezier(Punkt2d pT, RationalBezier2d rB, double toleranz,
                                             int[] ort) {
        boolean rc = false;
        Punkt2d currentPoint;
        int i;
        currentPoint = new Punkt2d();
        int size = rB.v.size();
        if (size > 0) {
            i = 0;
            while (i < size) {
                // Only x and y of the stored Punkt3d are compared; z is not used.
                currentPoint.x = ((Punkt3d) rB.v.get(i)).x;
                currentPoint.y = ((Punkt3d) rB.v.get(i)).y;
                rc = pLiegtAufP2d(pT, currentPoint, toleranz);
                if ((rc)) {
                    ort[0] = i;
                    break;
                }
                ++i;
            }
        }
        return (rc);
    }

    public static boolean pLiegtAufMandelbrot(Punkt2d pT, Mandelbrot m, double toleranz) {
        boolean rc = false;
        // The hit test covers the whole interval rectangle, not the fractal itself.
        rc = istImIntervall2d(pT, m.intervall, toleranz);
        return (rc);
    }

    public static boolean pLiegtAufJulia(Punkt2d pT, Julia j, double toleranz) {
        boolean rc = false;
        rc = istImIntervall2d(pT, j.intervall, toleranz);
        return (rc);
    }

    public static boolean pLiegtAufDreieck2d(Punkt2d p, Dreieck2d d, double toleranz) {
        boolean rc;
        boolean a, b, c;
        Strecke2d s;
        s = new Strecke2d();
        rc = false;
        // Only the three edges count as hits; the interior does not.
        s.setP1P2(d.a.p, d.b.p);
        a = pLiegtAufStrecke2d(p, s, toleranz);
        s.setP1P2(d.b.p, d.c.p);
        b = pLiegtAufStrecke2d(p, s, toleranz);
        s.setP1P2(d.a.p, d.c.p);
        c = pLiegtAufStrecke2d(p, s, toleranz);
        rc = (a || b || c);
        return (rc);
    }

    public static String getFormat(double x) {
        double betrag = abs(x);
        // Values above 1e7 use %g. Values of at most 1e-8, zero included, print with two decimals.
        // For 1e-5 the format is %.6f.
        return (betrag > 0.1E8 ? "%1$8.2g" : (betrag <= 1.0E-8 ? (betrag <= 1.0E-7 ? "%.2f" : "%.3g") :
                (betrag <= 1.0E-6 ? "%.3e" : (betrag <= 1.0E-4 ? "%.6f" : (betrag <= 0.1 ? "%.4f" : "%8.2f")))));
    }

    public static boolean listenP2dImXIntervall(P2dListenTyp ln, Intervall1d x) {
        boolean rc = false;
        P2dListenTyp currPos;
        currPos = ln;
        while (currPos != null) {
            // Stops at the first node whose x lies in the interval. A null list gives false.
            rc = liegtZwischen(x.l, x.r, currPos.p.x);
            if ((rc)) {
                currPos = null;
                continue;
            }
            currPos = currPos.nach;
        }
        return (rc);
    }

    public static P2dListenTyp erzeugePolygonListe(int anzahl) {
        Punkt2d p;
        P2dListenTyp currP2dPtr, erzeugt;
        erzeugt = null;
        currP2dPtr = null;
        p = new Punkt2d(0, 0);
        int limit;
        int i = 0;
        limit = anzahl - 1;
        while (i <= limit) {
            // Each of the anzahl nodes is built from the same origin point p. An anzahl of zero or
            // less returns null.
            currP2dPtr = fuegeAnP2dListenRec(currP2dPtr, p);
            if (i == 0) {
                erzeugt = currP2dPtr;
            }
            ++i;
        }
        return (erzeugt);
    }

    /**
     * Returns the full-circle angle of p in radians, in [0, 2π). For (1,-1), atan gives -π/4 and
     * adding 2π yields 7π/4. For (-1,-1), atan gives π/4 and adding π yields 5π/4. The zero vector
     * sets mathFehler and returns 0.
     */
    public static double atan4Q(Punkt2d p) {
        double rc;
        mathFehler = (p.x == 0 && p.y == 0);
        if (mathFehler) {
            rc = 0;
        } else {
            if (p.x == 0) {
                rc = p.y > 0 ? (PI / 2.0) : (3.0 * PI / 2.0);
            } else {
                rc = atan(p.y / p.x);
                if (p.x > 0) {
                    if (p.y < 0) {
                        rc = rc + 2.0 * PI;
                    }
                } else {
                    rc = rc + PI;
                }
            }
        }
        return (rc);
    }

    public static Punkt2d mitteVon2d(Punkt2d p1, Punkt2d p2) {
        return new Punkt2d((p1.x + p2.x) * 0.5, (p1.y + p2.y) * 0.5);
    }

    public static void mitteVon2d(Punkt2d p1, Punkt2d p2, Punkt2d erg) {
        erg.x = (p1.x + p2.x) * 0.5;
        erg.y = (p1.y + p2.y) * 0.5;
    }

    /**
     * Counterclockwise rotation by winkel radians; π/2 maps (1,0) to (0,1).
     */
    public static Matrix rotMat2d(double winkel) {
        Jama.Matrix erg;
        double[][] A = {{cos(winkel), -sin(winkel)}, {sin(winkel), cos(winkel)}};
        erg = new Jama.Matrix(A);
        return (erg);
    }

    public static Punkt2d linAbb2d(Matrix matrix, Punkt2d pkt) {
        Punkt2d erg;
        Matrix A = new Matrix(new double[][]{{pkt.x}, {pkt.y}});
        Matrix B = matrix.times(A);
        erg = new Punkt2d(B.get(0, 0), B.get(1, 0));
        return (erg);
    }

    /**
     * Only the top-left 3x3 of trans is used. p must not be the same object as p0, since p.x is
     * overwritten before p0.x is read for p.y and p.z.
     */
    public static void linAbb(Jama.Matrix trans, Punkt3d p0, Punkt3d p) {
        p.x = (trans.get(0, 0) *
                p0.x) +
                (trans.get(0, 1) *
                        p0.y) +
                (trans.get(0, 2) *
                        p0.z);
        p.y = (trans.get(1, 0) *
                p0.x) +
                (trans.get(1, 1) *
                        p0.y) +
                (trans.get(1, 2) *
                        p0.z);
        p.z = (trans.get(2, 0) *
                p0.x) +
                (trans.get(2, 1) *
                        p0.y) +
                (trans.get(2, 2) *
                        p0.z);
    }

    /**
     * Rotates pt about mPt by moving mPt to the origin, applying the matrix and moving back.
     */
    public static Punkt2d drehung2d(Matrix dMatrix, Punkt2d mPt, Punkt2d pt) {
        Punkt2d erg;
        erg = linAbb2d(dMatrix, vDifferenz2d(pt, mPt));
        erg.add(mPt);
        return (erg);
    }

    public static Punkt2d loeseLGS2d(double a11, double a12, double a21, double
            a22, double b1, double b2) {
        Punkt2d erg;
        double[][] m = {{a11, a12}, {a21, a22}};
        double[][] b = {{b1}, {b2}};
        Matrix A, X;
        A = new Matrix(m);
        // Jama throws a RuntimeException when the coefficient matrix is singular.
        X = A.solve(new Jama.Matrix(b));
        erg = new Punkt2d(X.get(0, 0), X.get(1, 0));
        return (erg);
    }

    /**
     * Eight 45° sectors centred on the compass directions. For 1.0 rad, which lies between π/8
     * (0.39) and 3π/8 (1.18), the result is ro. Angles above 2π are reduced first, and exactly 2π
     * maps to r.
     */
    public static KHTypen.TextPosTyp winkel2TextPos(double wk) {
        KHTypen.TextPosTyp rc;
        rc = KHTypen.TextPosTyp.o;
        while (wk > (2.0 * PI)) {
            wk = wk - (2.0 * PI);
        }
        if (0.0 <= wk && wk < (PI / 8.0)) {
            rc = KHTypen.TextPosTyp.r;
        } else if ((PI / 8.0) <= wk && wk < 3.0 * (PI / 8.0)) {
            rc = KHTypen.TextPosTyp.ro;
        } else if ((3.0 * (PI / 8.0)) <= wk && wk < (5.0 * (PI / 8.0))) {
            rc = KHTypen.TextPosTyp.o;
        } else if ((5.0 * (PI / 8.0)) <= wk && wk < 7.0 * (PI / 8.0)) {
            rc = KHTypen.TextPosTyp.lo;
        } else if ((7.0 * (PI / 8.0)) <= wk && wk < 9.0 * (PI / 8.0)) {
            rc = KHTypen.TextPosTyp.l;
        } else if ((9.0 * (PI / 8.0)) <= wk && wk < 11.0 * (PI / 8.0)) {
            rc = KHTypen.TextPosTyp.lu;
        } else if ((11.0 * (PI / 8.0)) <= wk && wk < 13.0 * (PI / 8.0)) {
            rc = KHTypen.TextPosTyp.u;
        } else if ((13.0 * (PI / 8.0)) <= wk && wk < 15.0 * (PI / 8.0)) {
            rc = KHTypen.TextPosTyp.ru;
        } else if ((15.0 * (PI / 8.0)) <= wk && wk <= (2.0 * PI)) {
            rc = KHTypen.TextPosTyp.r;
        }
        return (rc);
    }

    public static void polyBeschriftungJustieren(PolygonTyp2d poly) {
        Punkt2d sP;
        int anz, i;
        PunktTyp2d currentPt;
        List<PunktTyp2d> liste;
        double wk;
        sP = new Punkt2d(0, 0);
        if (poly == null) {
            return;
        }
        liste = poly.kopf;
        anz = poly.kopf.size();
        if (anz == 0) {
            return;
        }
        for (i = 0; i < anz; ++i) {
            currentPt = liste.get(i);
            sP.x = sP.x + currentPt.p.x;
            sP.y = sP.y + currentPt.p.y;
        }
        // The centroid is the mean of the vertices, and each label is placed on the side facing
        // away from it.
        sP.x = sP.x / ((double) anz);
        sP.y = sP.y / ((double) anz);
        for (i = 0; i < anz; ++i) {
            currentPt = liste.get(i);
            wk = atan4Q(vDifferenz2d(currentPt.p, sP));
            // A vertex on the centroid has no direction and keeps its previous textPos.
            if (!mathFehler) {
                currentPt.textPos = winkel2TextPos(wk);
            }
        }
    }

    public static void dreiecksEckpunkteBeschriften(Dreieck2d d, String txt) {
        // Labels follow the first character of txt: "C" gives D, E, F, and an empty txt gives A,
        // B, C from '@'.
        char buchstabe = '@';
        char a, b, c;
        if ((!(txt.equals("")))) {
            buchstabe = txt.charAt(0);
        }
        a = (char) (buchstabe + 1);
        b = (char) (buchstabe + 2);
        c = (char) (buchstabe + 3);
        d.a.text = "" + a;
        d.b.text = "" + b;
        d.c.text = "" + c;
    }

    public static void dreiecksBeschriftungJustieren(Dreieck2d d) {
        Punkt2d sP;
        double wk;
        PunktTyp2d currentPt;
        sP = new Punkt2d(0, 0);
        if (d == null) {
            return;
        }
        sP.add(d.a.p);
        sP.add(d.b.p);
        sP.add(d.c.p);
        sP.x = sP.x / 3;
        sP.y = sP.y / 3;
        currentPt = null;
        int limit;
        int i = 1;
        limit = 3;
        while (i <= limit) {
            switch (i) {
                case 1:
                    currentPt = d.a;
                    break;
                case 2:
                    currentPt = d.b;
                    break;
                case 3:
                    currentPt = d.c;
                    break;
            }
            wk = atan4Q(vDifferenz2d(currentPt.p, sP));
            if (!mathFehler) {
                currentPt.textPos = winkel2TextPos(wk);
            }
            ++i;
        }
    }

    /**
     * Arc cosine in [0, π], built from atan. For arg = -0.5, atan(sqrt(0.75)/-0.5) = -π/3, and
     * adding π gives 2π/3. Outside [-1, 1] it sets mathFehler and returns 1.0E30 instead of an
     * angle.
     */
    public static double arcCos(double arg) {
        double rc;
        mathFehler = (abs(arg) > 1.0);
        if (mathFehler == false) {
            if (arg == 0) {
                rc = (PI / 2.0);
            } else {
                rc = (atan(sqrt(1.0 - (arg * arg)) / arg));
                if (arg < 0) {
                    rc = rc + PI;
                }
            }
        } else {
            rc = 1.0E30;
        }
        return (rc);
    }

    public static double winkelZwischen2d(Punkt2d v1, Punkt2d v2) {
        double rc;
        double sP;
        sP = skalarProdukt(v1, v2);
        // A dot product that parmZero accepts is taken as a right angle without calling arcCos.
        if (parmZero(sP)) {
            rc = (PI / 2.0);
            mathFehler = false;
        } else {
            double arg;
            arg = sP / (v1.laenge() * v2.laenge());
            // Rundungsfehler auf den Definitionsbereich von arcCos begrenzen
            if (abs(arg) > 1.0) {
                if (arg > 1.0) {
                    arg = 1.0;
                } else {
                    arg = -1.0;
                }
            }
            rc = arcCos(arg);
        }
        return (rc);
    }

}
