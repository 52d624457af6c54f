package de.elletec.androidtools;

import Jama.Matrix;

public class KHMath {

    /**
     * These are shared mutable points. Any change to them through setP affects every later
     * computation that uses them.
     */
    public static final Punkt3d NORM3DY = new Punkt3d(0.0, 1.0, 0.0);
    public static final Punkt3d NORM3DZ = new Punkt3d(0.0, 0.0, 1.0);

    /**
     * Holt die Translationsmatrix.
     *
     * @param t Translation
     * @return Matrix mit der gewünschten Translation
     */
    public static Matrix holeTranslationsMatrix(Punkt3d t) {
        // Translation sits in the last column, which matches the column-vector convention of
        // MatAbb3d.
        Matrix ret = Matrix.identity(4, 4);
        ret.set(0, 3, t.x);
        ret.set(1, 3, t.y);
        ret.set(2, 3, t.z);
        return ret;
    }

    /**
     * Holt die 2D-Translationsmatrix (homogene 3x3-Matrix).
     *
     * @param x X-Komponente der Translation
     * @param y Y-Komponente der Translation
     * @return Matrix mit der gewünschten Translation
     */
    public static Matrix holeTranslationsMatrix(double x, double y) {
        Matrix ret = Matrix.identity(3, 3);
        ret.set(0, 2, x);
        ret.set(1, 2, y);
        return ret;
    }

    /**
     * Holt die 2D-Translationsmatrix.
     *
     * @param t Translation
     * @return Matrix mit der gewünschten Translation
     */
    public static Matrix holeTranslationsMatrix(Punkt2d t) {
        return holeTranslationsMatrix(t.x, t.y);
    }

    /**
     * Berechnet zu einem Normalenvektor zwei Richtungsvektoren der zugehörigen Ebene.
     * @param nRet Senkrechter Vektor auf der gewünschten Ebene.
     * @param UV Erster Richtungsvektor der Ebene.
     * @param VW Zweiter Richtungsvektor der Ebene, senkrecht zu UV.
     */
    public static void berechneR1R2AusN(Punkt3d nRet, Punkt3d UV, Punkt3d VW) {
        // In both collinear cases UV × VW equals nRet: X × Y = Z and Y × X = −Z. Vectors built
        // from cross products are not scaled to length 1 here.
        if (vektorenKollinear(nRet, NORM3DZ)) {
            if (parmZero(winkelZwischen(nRet, NORM3DZ))) {
                // Der Vektor zeigt nach oben -> UV und VW stimmen mit X und Y überein.
                UV.setP(1, 0, 0);
                VW.setP(0, 1, 0);
            } else {
                // Der Vektor zeigt nach unten -> X und Y vertauscht
                UV.setP(0, 1, 0);
                VW.setP(1, 0, 0);
            }
        } else {
            // NORM3DZ nicht kollinear nRet, daher über Vektorprodukte:
            vektorProdukt(nRet, NORM3DZ, UV);
            // Crossing nRet with UV gives a vector perpendicular to both, so UV, VW and nRet are
            // pairwise perpendicular.
            vektorProdukt(nRet, UV, VW);
        }
    }

    /**
     * Prüft, ob ein Vektor auf der X-Achse liegt.
     *
     * @param p Zu testender Vektor
     * @return true, falls der Vektor auf der X-Achse liegt, false falls nicht
     */
    public static boolean aufXAchse(Punkt3d p) {
        return parmZero(p.y) && parmZero(p.z);
    }

    /**
     * Prüft, ob ein Vektor auf der Y-Achse liegt.
     *
     * @param p Zu testender Vektor
     * @return true, falls der Vektor auf der Y-Achse liegt, false falls nicht
     */
    public static boolean aufYAchse(Punkt3d p) {
        return parmZero(p.x) && parmZero(p.z);
    }

    /**
     * Prüft, ob ein Vektor auf der Z-Achse liegt.
     *
     * @param p Zu testender Vektor
     * @return true, falls der Vektor auf der Z-Achse liegt, false falls nicht
     */
    public static boolean aufZAchse(Punkt3d p) {
        return parmZero(p.x) && parmZero(p.y);
    }

    /**
     * Spiegelung an der Ebene durch p mit der Normalen n.
     *
     * @param p Punkt auf der Ebene
     * @param n Senkrechter Vektor auf der Ebene
     * @return Spiegelungsmatrix der Ebenenspiegelung
     */
    public static Matrix holeEbenenspiegelungsMatrix(Punkt3d p, Punkt3d n) {
        // Zunächst muss der Punkt p in den Ursprung geschoben werden:
        Matrix ret = Matrix.identity(4, 4);
        // tmpRetR undoes ret. The returned product is read right to left, so ret is applied first
        // and tmpRetR last.
        Matrix tmpRetR = Matrix.identity(4, 4);
        ret.set(0, 3, -p.x);
        ret.set(1, 3, -p.y);
        ret.set(2, 3, -p.z);

        // Drehung, die n auf die Z-Achse bringt:
        Gerade3d drehach = new Gerade3d();
        drehach.a.setP(0, 0, 0);
        drehach.r.setP(n);
        Matrix m, y;
        if (vektorenKollinear(n, NORM3DZ)) {
            // A near-zero angle to Z means n points along +Z, so no rotation is needed. Otherwise
            // n is antiparallel to Z.
            if (parmZero(winkelZwischen(n, NORM3DZ))) {
                // n zeigt nach oben ->
                m = Matrix.identity(4, 4);
                y = Matrix.identity(4, 4);
            } else {
                // n zeigt nach unten
                drehach.r.setP(1, 0, 0);
                // A half turn about X maps −Z onto +Z. The −π turn is its inverse.
                m = holeDrehMatrix(drehach, Math.PI);
                y = holeDrehMatrix(drehach, -Math.PI);
            }
        } else {
            // n × Z is perpendicular to both n and Z, so turning about it by their angle brings n
            // onto Z, and y undoes that turn.
            vektorProdukt(n, NORM3DZ, drehach.r);
            double winkel = winkelZwischen(n, NORM3DZ);
            m = holeDrehMatrix(drehach, winkel);
            y = holeDrehMatrix(drehach, -winkel);
        }
        // Spiegelung an der XY-Ebene:
        Matrix s = Matrix.identity(4, 4);
        s.set(2, 2, -1.);
        // Wieder Rückverschiebung:
        tmpRetR.set(0, 3, p.x);
        tmpRetR.set(1, 3, p.y);
        tmpRetR.set(2, 3, p.z);

        // Reihenfolge: Verschiebung in den Ursprung,
        // Drehung, so dass die Normale auf der Z-Achse liegt,
        // Spiegelung an der XY-Ebene, Rückdrehung,
        // anschließende Rückverschiebung:
        return tmpRetR.times(y).times(s).times(m).times(ret);
    }

    /**
     * Berechnet die Scherungsmatrix.
     * @param e Scherungsebene
     * @param zy Scherungsfaktor
     * @return Scherungsmatrix
     */
    public static Matrix holeScherungsMatrix(Ebene e, double zy) {
        // Trick: Für die Scherung einfach alles
        // parallel zur Z-Achse abklappen und die xy-
        // Koordinaten dann im Raum scheren:

        // Erzeuge Projektionsrichtung:
        Punkt3d proJ = new Punkt3d();
        projiziereVAufE(e.scherungsRichtung, e, proJ);
        // If the projected shear direction is the null vector, no direction is left inside the
        // plane, so the identity is returned before any other work is done.
        if (nullVektor(proJ)) return Matrix.identity(4, 4);

        Matrix ret = Matrix.identity(4, 4);
        // tmpRetR undoes ret. The product is read right to left: translate, d, z, shear, rZ, y,
        // translate back.
        Matrix tmpRetR = Matrix.identity(4, 4);
        ret.set(0, 3, -e.a.x);
        ret.set(1, 3, -e.a.y);
        ret.set(2, 3, -e.a.z);

        // Drehung, die n auf die Z-Achse bringt:
        Gerade3d drehach = new Gerade3d();
        drehach.a.setP(0, 0, 0);
        drehach.r.setP(e.n);
        Matrix d, y;
        if (vektorenKollinear(e.n, NORM3DZ)) {
            // Same case split as in the plane reflection: a near-zero angle means e.n already lies
            // along +Z.
            if (parmZero(winkelZwischen(e.n, NORM3DZ))) {
                // n zeigt nach oben ->
                d = Matrix.identity(4, 4);
                y = Matrix.identity(4, 4);
            } else {
                // n zeigt nach unten
                drehach.r.setP(1, 0, 0);
                d = holeDrehMatrix(drehach, Math.PI);
                y = holeDrehMatrix(drehach, -Math.PI);
            }
        } else {
            vektorProdukt(e.n, NORM3DZ, drehach.r);
            double winkel = winkelZwischen(e.n, NORM3DZ);
            d = holeDrehMatrix(drehach, winkel);
            y = holeDrehMatrix(drehach, -winkel);
        }

        // Drehung um die Z-Achse, so dass die Scherungsrichtung auf der Y-Achse liegt:
        Punkt3d drehP = new Punkt3d();
        // d turns about an axis through the origin, so it has no translation part. Mapping the
        // direction proJ with w = 1 therefore leaves it a direction.
        MatAbb3d(d, proJ, drehP);
        // The angle by itself does not say which way to turn. The cross product of drehP with Y is
        // used to pick the direction. When krit reports a negative value, the complementary angle
        // 2π − zWinkel is used instead.
        double zWinkel = winkelZwischen(drehP, NORM3DY);
        Punkt3d f = new Punkt3d();
        vektorProdukt(drehP, NORM3DY, f);
        double[] krit = new double[1];
        if (vektorenKollinear(f, NORM3DZ, krit))
            if (krit[0] < 0.0) {
                zWinkel = 2 * Math.PI - zWinkel;
            }
        Matrix z = rotMatz(zWinkel);
        Matrix rZ = rotMatz(-zWinkel);

        Matrix myShear = Matrix.identity(4, 4);
        // Gives y' = y + zy·z. After the rotations the plane is z = 0 and the shear direction lies
        // on Y. Points in the plane stay fixed, and a point at height z moves zy·z along the shear
        // direction.
        myShear.set(1, 2, zy);

        // Wieder Rückverschiebung:
        tmpRetR.set(0, 3, e.a.x);
        tmpRetR.set(1, 3, e.a.y);
        tmpRetR.set(2, 3, e.a.z);

        // Reihenfolge: Verschiebung in den Ursprung,
        // Drehung der Normalen auf die Z-Achse, Drehung um die Z-Achse,
        // Scherung, Rückdrehungen,
        // anschließende Rückverschiebung:
        return tmpRetR.times(y).times(rZ).times(myShear).times(z).times(d).times(ret);
    }

    /**
     * Vergleicht zwei Matrizen elementweise.
     *
     * @param m1 Erste Matrix
     * @param m2 Zweite Matrix
     * @return true, falls beide Matrizen gleiche Dimensionen und gleiche Elemente haben
     */
    public static boolean matrizenGleich(Matrix m1, Matrix m2) {
        // A null on either side or any difference in dimensions gives false. Elements are compared
        // with parmEq's tolerance, not with ==.
        if (m1 != null && m2 != null) {
            int spalten1 = m1.getColumnDimension();
            int spalten2 = m2.getColumnDimension();
            int zeilen1 = m1.getRowDimension();
            int zeilen2 = m2.getRowDimension();
            if (spalten1 == spalten2 && zeilen1 == zeilen2) {
                for (int i = 0; i < zeilen1; i++) {
                    for (int j = 0; j < spalten1; j++) {
                        if (!parmEq(m1.get(i, j), m2.get(i, j))) {
                            return false;
                        }
                    }
                }
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Holt Drehmatrix für eine Drehachse durch p mit der Richtung r.
     *
     * @param p        Punkt auf der Drehachse
     * @param r        Richtung der Drehachse
     * @param drehwink Drehwinkel
     * @return Drehmatrix
     */
    public static Matrix holeDrehMatrix(Punkt3d p, Punkt3d r, double drehwink) {
        Gerade3d drehach = new Gerade3d();
        drehach.a.copy(p);
        drehach.r.copy(r);
        return holeDrehMatrix(drehach, drehwink);
    }

    /**
     * Holt Drehmatrix für eine beliebige Drehachse.
     *
     * @param drehach  Drehachse
     * @param drehwink Drehwinkel, positiv entgegen, negativ im Uhrzeigersinn
     * @return Drehmatrix für eine beliebige Drehachse
     */
    public static Matrix holeDrehMatrix(Gerade3d drehach, double drehwink) {
        Matrix ret = Matrix.identity(4, 4);
        Matrix a = Matrix.identity(4, 4);
        // b is the inverse of ret, so the axis point itself stays fixed.
        Matrix b = Matrix.identity(4, 4);

        ret.set(0, 3, -drehach.a.x); // Verschiebungen, damit sich alles um den Ursprung dreht.
        ret.set(1, 3, -drehach.a.y);
        ret.set(2, 3, -drehach.a.z);
        b.set(0, 3, drehach.a.x);
        b.set(1, 3, drehach.a.y);
        b.set(2, 3, drehach.a.z);

        Matrix rotY, rotYNeg;
        Matrix rotX, rotXNeg;

        double pip;
        if (parmZero(drehach.r.y) && parmZero(drehach.r.z)) {
            // Drehachse liegt auf der X-Achse
            rotX = Matrix.identity(4, 4);
            rotXNeg = Matrix.identity(4, 4);
            // This branch also catches a direction that is near the null vector. The sign of the
            // quarter turn about Y follows the sign of r.x, so axes pointing in either X direction
            // are handled.
            pip = drehach.r.x > 0. ? -Math.PI / 2. : Math.PI / 2.;
            rotY = rotMaty(pip);
            rotYNeg = rotMaty(-pip);
        } else {
            // Bringe den Richtungsvektor der Drehachse mit der Drehung um die
            // X-Achse in die XZ-Ebene:
            double ph3 = Math.sqrt(drehach.r.y * drehach.r.y + drehach.r.z * drehach.r.z);

            rotX = Matrix.identity(4, 4);
            rotX.set(1, 1, drehach.r.z / ph3);
            rotX.set(2, 2, rotX.get(1, 1));
            rotX.set(1, 2, -drehach.r.y / ph3);
            rotX.set(2, 1, drehach.r.y / ph3);

            rotXNeg = Matrix.identity(4, 4);
            rotXNeg.set(1, 1, drehach.r.z / ph3);
            // rotX.get(1, 1) is r.z / ph3, the same cosine, so rotXNeg is the transpose and
            // therefore the inverse of rotX.
            rotXNeg.set(2, 2, rotX.get(1, 1));
            rotXNeg.set(1, 2, drehach.r.y / ph3);
            rotXNeg.set(2, 1, -drehach.r.y / ph3);

            // After rotX the direction is (r.x, 0, ph3), and ph2 is its full length. rotY maps it
            // to (0, 0, ph2). For r = (1, 2, 2): ph3 = √8 and ph2 = 3.
            double ph2 = drehach.r.laenge();

            // Danach Drehung um die Y-Achse, so dass die Drehachse
            // auf der Z-Achse liegt.

            rotY = Matrix.identity(4, 4);
            rotY.set(0, 0, ph3 / ph2);
            rotY.set(2, 2, rotY.get(0, 0));
            rotY.set(0, 2, -drehach.r.x / ph2);
            rotY.set(2, 0, drehach.r.x / ph2);

            rotYNeg = Matrix.identity(4, 4);
            rotYNeg.set(0, 0, ph3 / ph2);
            // As with rotXNeg, rotYNeg is the transpose of rotY, so it undoes rotY.
            rotYNeg.set(2, 2, rotY.get(0, 0));
            rotYNeg.set(0, 2, drehach.r.x / ph2);
            rotYNeg.set(2, 0, -drehach.r.x / ph2);
        }
        // Matrix für die Drehung um den Z-Drehwinkel:
        Matrix m = rotMatz(drehwink);
        // Jama's times multiplies left by right, so the rightmost factor acts first on a column
        // vector: move the axis point to the origin, rotX then rotY turn the axis onto Z, m
        // rotates about Z, and rotYNeg, rotXNeg and b undo the earlier steps in reverse order.
        return b.times(rotXNeg).times(rotYNeg).times(m).times(rotY).times(rotX).times(ret);
    }


    /**
     * Holt die Drehmatrix für einen Drehwinkel um ein Drehzentrum (x,y).
     *
     * @param x      X-Komponente des Drehzentrums
     * @param y      Y-Komponente des Drehzentrums
     * @param drehwk Drehwinkel, positiv entgegen dem Uhrzeigersinn
     * @return Drehmatrix für die gewünschte Drehung
     */
    public static Matrix holeDrehMatrix(double x, double y, double drehwk) {
        Matrix ret = Matrix.identity(3, 3);
        Matrix tmpRet = Matrix.identity(3, 3);
        Matrix m = Matrix.identity(3, 3);

        ret.set(0, 2, -x);
        ret.set(1, 2, -y);
        m.set(0, 0, Math.cos(drehwk));
        m.set(0, 1, -Math.sin(drehwk));
        m.set(1, 0, Math.sin(drehwk));
        m.set(1, 1, Math.cos(drehwk));
        tmpRet.set(0, 2, x);
        tmpRet.set(1, 2, y);
        // Example: rotating (2, 0) about (1, 0) by π/2 gives (1, 1).
        return tmpRet.times(m).times(ret);
    }

    /**
     * Holt eine Drehmatrix für die XY-Ebene
     *
     * @param p      Drehzentrum
     * @param drehwk Drehwinkel
     * @return Drehmatrix für die XY-Ebene
     */
    public static Matrix holeDrehMatrix(Punkt2d p, double drehwk) {
        return holeDrehMatrix(p.x, p.y, drehwk);
    }

    /**
     * Berechnet die 2D-Zentrische-Streckungs-Matrix mit R dem Zentrum und lambda dem Streckungsfaktor.
     *
     * @param rx     X-Wert des Zentrums der Streckung
     * @param ry     Y-Wert des Zentrums der Streckung
     * @param lambda Streckungsfaktor
     * @return Matrix für die entsprechende zentrische Streckung
     */
    public static Matrix holeZentrischeStreckungsMatrix(double rx, double ry, double lambda) {
        Matrix ret = Matrix.identity(3, 3);
        Matrix tmpRet = Matrix.identity(3, 3);
        Matrix m = Matrix.identity(3, 3);

        ret.set(0, 2, -rx);
        ret.set(1, 2, -ry);
        tmpRet.set(0, 2, rx);
        tmpRet.set(1, 2, ry);
        m.set(0, 0, lambda);
        // lambda = 0 maps every point onto the center, and lambda = −1 gives the point reflection.
        m.set(1, 1, lambda);
        return tmpRet.times(m).times(ret);
    }

    /**
     * Berechnet die 3D-Zentrische-Streckungs-Matrix mit R dem Zentrum und lambda dem Streckungsfaktor.
     *
     * @param rx     X-Wert des Zentrums der Streckung
     * @param ry     Y-Wert des Zentrums der Streckung
     * @param rz     Z-Wert des Zentrums der Streckung
     * @param lambda Streckungsfaktor
     * @return Matrix für die entsprechende zentrische Streckung
     */
    public static Matrix holeZentrischeStreckungsMatrix(double rx, double ry, double rz, double lambda) {
        Matrix ret = Matrix.identity(4, 4);
        Matrix tmpRet = Matrix.identity(4, 4);
        Matrix m = Matrix.identity(4, 4);

        ret.set(0, 3, -rx);
        ret.set(1, 3, -ry);
        ret.set(2, 3, -rz);
        tmpRet.set(0, 3, rx);
        tmpRet.set(1, 3, ry);
        tmpRet.set(2, 3, rz);
        m.set(0, 0, lambda);
        m.set(1, 1, lambda);
        m.set(2, 2, lambda);
        return tmpRet.times(m).times(ret);
    }

    /**
     * Berechnet die 3D-Zentrische-Streckungs-Matrix mit R dem Zentrum und lambda dem Streckungsfaktor.
     *
     * @param r      X-,Y-,Z-Wert des Zentrums der Streckung
     * @param lambda Streckungsfaktor
     * @return Matrix für die entsprechende zentrische Streckung
     */
    public static Matrix holeZentrischeStreckungsMatrix(Punkt3d r, double lambda) {
        return holeZentrischeStreckungsMatrix(r.x, r.y, r.z, lambda);
    }

    /**
     * Berechnet die 2D-Zentrische-Streckungs-Matrix mit R dem Zentrum und lambda dem Streckungsfaktor.
     *
     * @param r      X,Y-Wert des Zentrums der Streckung
     * @param lambda Streckungsfaktor
     * @return Matrix für die entsprechende zentrische Streckung
     */
    public static Matrix holeZentrischeStreckungsMatrix(Punkt2d r, double lambda) {
        return holeZentrischeStreckungsMatrix(r.x, r.y, lambda);
    }

    /**
     * Berechnet die Geradenspiegelungsmatrix für eine Spiegelgerade.
     *
     * @param gerad2d Spiegelgerade
     * @return Matrix für die gewünschte Geradenspiegelung.
     */
    public static Matrix holeGeradenspiegelungsMatrix(Gerade2d gerad2d) {
        Matrix myTransInv = holeTranslationsMatrix((-1) * gerad2d.a.x, (-1) * gerad2d.a.y);
        Matrix myTrans = holeTranslationsMatrix(gerad2d.a.x, gerad2d.a.y);
        // After turning by −winkel, the mirror line lies on the X axis, so mirroring reduces to
        // negating y.
        double winkel = atan4Q(gerad2d.r);

        Matrix myRotInv = holeDrehMatrix(0.0, 0.0, -winkel);
        Matrix myRot = holeDrehMatrix(0.0, 0.0, winkel);
        // Spiegelung an der X-Achse:
        Matrix mySpiegelung = Matrix.identity(3, 3);
        mySpiegelung.set(1, 1, -1);
        // Reihenfolge: Translation X0, Drehung um Winkel gamma, Spiegelung, Drehung rückgängig, X0 rückgängig
        return myTrans.times(myRot).times(mySpiegelung).times(myRotInv).times(myTransInv);
    }

    /**
     * Berechnet die Geradenspiegelungsmatrix für eine Spiegelgerade durch p mit der Richtung r.
     *
     * @param p Punkt der Spiegelgeraden
     * @param r Richtungsvektor der Spiegelgeraden
     * @return Matrix für die gewünschte Geradenspiegelung.
     */
    public static Matrix holeGeradenspiegelungsMatrix(Punkt2d p, Punkt2d r) {
        Gerade2d mySpiegelGerade = new Gerade2d();
        mySpiegelGerade.setA(p);
        mySpiegelGerade.setR(r);
        return holeGeradenspiegelungsMatrix(mySpiegelGerade);
    }

    /**
     * Berechnet Punktspiegelungs-Matrix für Punktzentrum (x0, y0).
     *
     * @param x0 X-Wert Spiegelzentrum
     * @param y0 Y-Wert Spiegelzentrum
     * @return Punktspiegelungs-Matrix mit Zentrum (x0,y0).
     */
    public static Matrix holePunktspiegelungsMatrix(double x0, double y0) {
        Matrix ret = holeTranslationsMatrix(-x0, -y0);
        // A half turn equals a point reflection in 2D. Math.sin(Math.PI) is about 1.22e-16, so the
        // off-diagonal entries are not exactly zero.
        return holeTranslationsMatrix(x0, y0).times(holeDrehMatrix(0, 0, Math.PI)).times(ret);
    }

    /**
     * Berechnet Punktspiegelungs-Matrix für Punktzentrum (x0, y0, z0).
     *
     * @param x0 X-Wert Spiegelzentrum
     * @param y0 Y-Wert Spiegelzentrum
     * @param z0 Z-Wert Spiegelzentrum
     * @return Punktspiegelungs-Matrix mit Zentrum (x0,y0,z0).
     */
    public static Matrix holePunktspiegelungsMatrix(double x0, double y0, double z0) {
        Matrix ret = holeTranslationsMatrix(-x0, -y0, -z0);
        Matrix retInv = holeTranslationsMatrix(x0, y0, z0);
        Matrix mul = Matrix.identity(4, 4);
        mul.set(0, 0, -1.0);
        mul.set(1, 1, -1.0);
        mul.set(2, 2, -1.0);
        return retInv.times(mul).times(ret);
    }

    /**
     * Berechnet Punktspiegelungs-Matrix für Punktzentrum P0.
     *
     * @param p0 X- Y- und Z-Wert
     * @return Punktspiegelungs-Matrix mit Zentrum P0.
     */
    public static Matrix holePunktspiegelungsMatrix(Punkt3d p0) {
        Matrix ret = holeTranslationsMatrix(-p0.x, -p0.y, -p0.z);
        Matrix retInv = holeTranslationsMatrix(p0.x, p0.y, p0.z);
        Matrix mul = Matrix.identity(4, 4);
        mul.set(0, 0, -1.0);
        mul.set(1, 1, -1.0);
        mul.set(2, 2, -1.0);
        return retInv.times(mul).times(ret);
    }

    /**
     * Berechnet Scherungs-Matrix anhand einer Gerade2d.
     *
     * @param s Scher-Gerade
     * @param k Scherungsfaktor
     * @return Erzeugte Scherungs-Matrix.
     */
    public static Matrix holeScherungsMatrix(Gerade2d s, double k) {
        Matrix ret = holeTranslationsMatrix(-s.a.x, -s.a.y);
        Matrix retInv = holeTranslationsMatrix(s.a.x, s.a.y);

        // rot turns the shear line onto the X axis, and rotInv turns it back.
        double winkel = atan4Q(s.r);
        Matrix rot = holeDrehMatrix(0.0, 0.0, -winkel);
        Matrix rotInv = holeDrehMatrix(0.0, 0.0, winkel);

        Matrix mul = Matrix.identity(3, 3);
        // Gives x' = x + k·y in the rotated frame. Points on the line (y = 0) stay fixed.
        mul.set(0, 1, k);
        return retInv.times(rotInv).times(mul).times(rot).times(ret);
    }

    /**
     * Berechnet Scherungs-Matrix anhand der Scherungsgeraden mit Ankerpunkt ap, Richtung o und Scherungsfaktor k.
     *
     * @param ap Punkt der Geraden
     * @param o  Richtung der Geraden
     * @param k  Scherungsfaktor
     * @return Scherungs-Matrix für die angegebene Scherungsgerade
     */
    public static Matrix holeScherungsMatrix(Punkt2d ap, Punkt2d o, double k) {
        Gerade2d s = new Gerade2d();
        s.setA(ap);
        s.setR(o);

        return holeScherungsMatrix(s, k);
    }

    /**
     * Bildet einen Vektor des zwei-dimensionalen Raums mit einer
     * Transformationsmatrix ab.
     *
     * @param mat      2D-Transformationsmatrix
     * @param singular Ausgangsvektor
     * @param EV       Endvektor
     */
    public static void MatAbb2d(Matrix mat, Punkt2d singular, Punkt2d EV) {
        Matrix Matvek = new Matrix(3, 1);

        Matvek.set(0, 0, singular.x);
        Matvek.set(1, 0, singular.y);
        Matvek.set(2, 0, 1);

        // The homogeneous 1 makes the translation column take effect. EV is written only after the
        // product is computed, so EV and singular may be the same object.
        Matrix ret = mat.times(Matvek);
        EV.x = ret.get(0, 0);
        EV.y = ret.get(1, 0);
    }

    /**
     * Bildet einen Vektor des drei-dimensionalen Raums mit einer
     * Transformationsmatrix ab.
     *
     * @param mat      3D-Transformationsmatrix
     * @param singular Ausgangsvektor
     * @param EV       Endvektor
     */
    public static void MatAbb3d(Matrix mat, Punkt3d singular, Punkt3d EV) {
        Matrix Matvek = new Matrix(4, 1);

        Matvek.set(0, 0, singular.x);
        Matvek.set(1, 0, singular.y);
        Matvek.set(2, 0, singular.z);
        Matvek.set(3, 0, 1);

        // Reads of singular finish before EV is written, so both may be the same object.
        Matrix ret = mat.times(Matvek);
        EV.x = ret.get(0, 0);
        EV.y = ret.get(1, 0);
        EV.z = ret.get(2, 0);
    }

    /**
     * Berechnet aus einer 2D-Messreihe die Approximationsgerade.<br>
     * <br>
     * Die Ergebnisse werden in der Messreihe abgelegt.<br>
     * <br>
     * Achtung! Diese Methode gibt true oder false zurück, ob das Ganze errechnet werden
     * konnte! Dabei wird der Fehlercode in das „fehler“-Attribut der
     * Messreihe eingetragen.
     *
     * @param Messreihe 2D-Messreihe
     * @return true, falls die Geradengleichungsparameter bestimmt werden konnten
     */
    public static boolean berechneLinApp(Messreihe2d Messreihe) {
        int n = Messreihe.pListe.size();
        // This return happens before fehler and termBerechnet are reset, so they keep their
        // earlier values.
        if ((n > 1) == false) {
            return false; // eine Berechnung einer Approximationsgeraden braucht mindestens zwei Punkte
        }

        // Reset first, so every failure path below leaves termBerechnet false.
        Messreihe.linApp.fehler = 0;
        Messreihe.linApp.termBerechnet = false;

        double sum_x = 0.0, sum_y = 0.0, sum_y2 = 0.0, sum_x2 = 0.0, sum_xy = 0.0;
        for (int i = 0; i < n; i++) {
            // Every element of pListe must be a Punkt2d, or the cast throws a ClassCastException.
            sum_x += ((Punkt2d) Messreihe.pListe.get(i)).x;
            sum_y += ((Punkt2d) Messreihe.pListe.get(i)).y;
            sum_y2 += sqr(((Punkt2d) Messreihe.pListe.get(i)).y);
            sum_x2 += sqr(((Punkt2d) Messreihe.pListe.get(i)).x);
            sum_xy += ((Punkt2d) Messreihe.pListe.get(i)).x * ((Punkt2d) Messreihe.pListe.get(i)).y;
        }


        // The proportional fit is y = m·x with m = Σxy / Σx². Σx² is zero only when all x are
        // zero, which gives fehler 1.
        if (Messreihe.linApp.proportional) {
            // Ursprungsgerade:
            if (parmZero(sum_x2)) {
                Messreihe.linApp.fehler = 1;
                return false;
            }
            Messreihe.linApp.steigung = sum_xy / sum_x2;
            Messreihe.linApp.yAbschnitt = 0.0;
        } else {
            // "klassische" Parameterberechnung:
            if (parmZero(n * sum_x2 - sqr(sum_x))) {
                Messreihe.linApp.fehler = 1;
                return false;
            }
            // The denominator n·Σx² − (Σx)² is zero when all x are equal. Example: for (1, 1) and
            // (2, 3), n = 2, Σx = 3, Σx² = 5, Σy = 4, Σxy = 7, so the intercept is (20 − 21)/1 =
            // −1 and the slope is (14 − 12)/1 = 2.
            Messreihe.linApp.yAbschnitt = (sum_y * sum_x2 - sum_x * sum_xy) /
                    (n * sum_x2 - sqr(sum_x));

            Messreihe.linApp.steigung = (n * sum_xy - sum_x * sum_y) / (n * sum_x2 - sqr(sum_x));
        }
        // The correlation always uses the centered sums, even in proportional mode. zaehler3 is
        // zero when all y are equal.
        double zaehler1 = n * sum_xy - sum_x * sum_y;
        double zaehler2 = n * sum_x2 - sqr(sum_x);
        double zaehler3 = n * sum_y2 - sqr(sum_y);

        // Pearsonscher Korrelationskoeffizient:
        if ((zaehler2 * zaehler3 <= 0.) || parmZero(zaehler2 * zaehler3)) {
            // Slope and intercept are already stored at this point, but termBerechnet stays false.
            Messreihe.linApp.fehler = 2;
            return false;
        }

        Messreihe.linApp.korrKoeff = zaehler1 / Math.sqrt(zaehler2 * zaehler3);
        Messreihe.linApp.termBerechnet = true;
        return true;

    }

    /**
     * Berechnet aus einer 2D-Messreihe die Parameter einer logarithmischen
     * Approximationsfunktion.<br>
     * <br>
     * Die Ergebnisse werden in der Messreihe abgelegt.<br>
     * <br>
     * Achtung! Diese Methode gibt true oder false zurück, ob das Ganze errechnet werden
     * konnte! Dabei wird der Fehlercode in das „fehler“-Attribut der
     * Messreihe eingetragen.
     *
     * @param Messreihe 2D-Messreihe
     * @return true, falls die Parameter bestimmt werden konnten
     */
    public static boolean berechneLogApp(Messreihe2d Messreihe) {
        int n = Messreihe.pListe.size();
        if ((n > 1) == false) {
            return false; // eine Berechnung der Approximation braucht mindestens zwei Punkte
        }

        Messreihe.logApp.fehler = 0;
        Messreihe.logApp.termBerechnet = false;

        double sum_x = 0.0, sum_y = 0.0, sum_y2 = 0.0, sum_x_x = 0.0, sum_x_y = 0.0; // Hilfsterme
        for (int i = 0; i < n; i++) {
            // Any x below 1e-300 counts as not positive. Sums collected so far are discarded.
            if (((Punkt2d) Messreihe.pListe.get(i)).x < 1e-300) {
                // Der Logarithmus ist für x <= 0 nicht definiert:
                Messreihe.logApp.fehler = 3;
                return false;
            } else {
                // Hilfsterme sammeln:
                sum_x += Math.log(((Punkt2d) Messreihe.pListe.get(i)).x);
                sum_y += ((Punkt2d) Messreihe.pListe.get(i)).y;
                sum_y2 += sqr(((Punkt2d) Messreihe.pListe.get(i)).y);
                sum_x_x += sqr(Math.log(((Punkt2d) Messreihe.pListe.get(i)).x));
                sum_x_y += Math.log(((Punkt2d) Messreihe.pListe.get(i)).x) *
                        ((Punkt2d) Messreihe.pListe.get(i)).y;
            }
        }

        // The model is y = a + b·ln x, so these are the linear formulas with ln x in place of x.
        // f2 is zero when all x are equal.
        double f1 = (sum_x_x * sum_y - sum_x * sum_x_y);
        double f2 = (n * sum_x_x - sqr(sum_x));
        if (parmZero(f2)) {
            Messreihe.logApp.fehler = 1;
            return false;
        }

        Messreihe.logApp.yAbschnitt = f1 / f2;
        Messreihe.logApp.faktor = (n * sum_x_y - sum_x * sum_y) / f2;
        double zaehler1 = n * sum_x_y - sum_x * sum_y;
        double zaehler2 = n * sum_x_x - sqr(sum_x);
        double zaehler3 = n * sum_y2 - sqr(sum_y);

        // Pearson'scher Korrelationskoeffizient:
        if ((zaehler2 * zaehler3 <= 0.) | parmZero(zaehler2 * zaehler3)) {
            Messreihe.logApp.fehler = 2;
            return false;
        }
        Messreihe.logApp.korrKoeff = zaehler1 / Math.sqrt(zaehler2 * zaehler3);

        Messreihe.logApp.termBerechnet = true;
        return true;
    }

}
