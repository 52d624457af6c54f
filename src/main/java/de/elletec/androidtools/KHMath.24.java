package de.elletec.androidtools;

import Jama.Matrix;

//noinspection unused
public class KHMath {


     /**
      * Die Klasse bildet die wichtigsten für die grafische Datenverarbeitung wichtigen mathematischen Operationen
      * bereit.
      *
     */


    public static boolean berechneExpApp(Messreihe2d m) {

        /*
         * Berechnung der Expontenzialfunktion, die an die Messreihe angepasst wurde
         */

        double sx, sy, sxlny, sx2, sy2lny;

        int n = m.pListe.size();

        // Returns before fehler and termBerechnet are reset, so with fewer than two points both
        // keep their previous values.
        if (n <= 1) return false;

        m.expApp.fehler = 0;
        m.expApp.termBerechnet = false;

        sx2 = 0.0;
        sy2lny = 0.0;
        sx = 0.0;
        sxlny = 0.0;
        sy = 0.0;
        for (int k = 0; k < n; k++) {
            // ln y needs a positive y, so values below 1e-300, including zero and negatives, end
            // the fit with fehler 3.
            if (m.pListe.get(k).y < 1e-300) {
                m.expApp.fehler = 3;
                return false;
            }
            sx = sx + m.pListe.get(k).x;
            sy = sy + Math.log(m.pListe.get(k).y);
            sy2lny = sy2lny + sqr(Math.log(m.pListe.get(k).y));
            sx2 = sx2 + sqr(m.pListe.get(k).x);
            sxlny = sxlny + m.pListe.get(k).x * Math.log(m.pListe.get(k).y);
        }

        // hilf1 / hilf2 is the intercept of the regression line of ln y over x, and faktor is its
        // exp. Example: points (0,1) and (1,e) give sx=1, sx2=1, sy=1, sxlny=1, hilf1=0 and
        // hilf2=1, so faktor=1 and expFaktor=1.
        double hilf1 = sx2 * sy - sx * sxlny;
        double hilf2 = n * sx2 - sqr(sx);
        // hilf2 is zero when all x are equal, which gives fehler 1.
        if (parmZero(hilf2)) {
            m.expApp.fehler = 1;
            return false;
        }
        m.expApp.faktor = Math.exp(hilf1 / hilf2);

        // hilf1 is reused as the slope numerator, and korrKoeff below divides this same value, so
        // this assignment must stay before it.
        hilf1 = n * sxlny - sx * sy;
        m.expApp.expFaktor = hilf1 / hilf2;

        double hilf3 = (n * sx2 - sqr(sx)) * (n * sy2lny - sqr(sy));
        // A product of zero or less means x or ln y has no spread, so this is checked before
        // Math.sqrt.
        if (hilf3 <= 0 || parmZero(hilf3)) {
            m.expApp.fehler = 2;
            return false;
        }

        m.expApp.korrKoeff = hilf1 / Math.sqrt(hilf3);
        m.expApp.termBerechnet = true;
        return true;

    }

    public static boolean berechnePotApp(Messreihe2d m) {

        /*
         * Berechnung der Potenzfunktion, die an die Messreihe angepasst wurde
         */

        double slnx, sy, slnxlny, slnx2, sy2lny;

        int n = m.pListe.size();

        // As in berechneExpApp, fehler and termBerechnet keep their previous values on this exit.
        if (n <= 1)
            return false;

        m.potApp.fehler = 0;
        m.potApp.termBerechnet = false;

        // Summen der Logarithmen berechnen

        slnx2 = 0.0;
        sy2lny = 0.0;
        slnx = 0.0;
        slnxlny = 0.0;
        sy = 0.0;
        for (int k = 0; k < n; k++) {
            // Both coordinates are logged, so x and y must both be at least 1e-300.
            if (m.pListe.get(k).y < 1e-300 || m.pListe.get(k).x < 1e-300) {
                m.potApp.fehler = 3;
                return false;
            }
            slnx = slnx + Math.log(m.pListe.get(k).x);
            sy = sy + Math.log(m.pListe.get(k).y);
            sy2lny = sy2lny + sqr(Math.log(m.pListe.get(k).y));
            slnx2 = slnx2 + sqr(Math.log(m.pListe.get(k).x));
            slnxlny = slnxlny + Math.log(m.pListe.get(k).x) * Math.log(m.pListe.get(k).y);
        }

        // These are the same least-squares formulas as the exponential fit with ln x in place of
        // x, fitting y = faktor * x^exponent.
        double hilf1 = slnx2 * sy - slnx * slnxlny;
        double hilf2 = n * slnx2 - sqr(slnx);
        if (parmZero(hilf2)) {
            m.potApp.fehler = 1;
            return false;
        }
        m.potApp.faktor = Math.exp(hilf1 / hilf2);

        hilf1 = n * slnxlny - slnx * sy;
        m.potApp.exponent = hilf1 / hilf2;

        double hilf3 = (n * slnx2 - sqr(slnx)) * (n * sy2lny - sqr(sy));
        if (hilf3 <= 0 || parmZero(hilf3)) {
            m.potApp.fehler = 2;
            return false;
        }

        m.potApp.korrKoeff = hilf1 / Math.sqrt(hilf3);
        m.potApp.termBerechnet = true;
        return true;

    }


    public static Matrix ermittlePolyAppMatrix(Messreihe2d mogg, int n) {

        /*
         * Berechnung der Koeffizienten der Polynome, die an die Messreihe angepasst wurden
         */

        int m = mogg.polyApp.polynomGrad + 1;

        // These are the normal equations: mx(i,j) is the sum of x^(i+j) and mb(i) the sum of y*x^i
        // over the first n points. For degree 1 this is [[n, Σx], [Σx, Σx²]].
        Matrix mx = new Matrix(m, m);
        Matrix mb = new Matrix(m, 1);

        for (int i = 0; i < m; i++) {
            double summe = 0.0;
            for (int j = 0; j < m; j++) {
                summe = 0.0;
                for (int k = 0; k < n; k++) {
                    summe = summe + intPotenz(mogg.pListe.get(k).x, j) * intPotenz(mogg.pListe.get(k).x, i);
                }
                mx.set(i, j, summe);
            }
            summe = 0.0;
            for (int k = 0; k < n; k++) {
                summe = summe + mogg.pListe.get(k).y * intPotenz(mogg.pListe.get(k).x, i);
            }
            mb.set(i, 0, summe);
        }

        Matrix sol = null;

        // Any exception from solve yields null, which berechnePolyApp reports as fehler 4.
        try {
            sol = mx.solve(mb);
        } catch (Exception ignored) {
        }

        return sol;
    }


    public static double intPotenz(double x, int k) {

        /*
         * Berechnet eine ganzzahlige Potenz von x
         */

        double f = 1.0;

        // k = 0 gives 1 even for x = 0. For negative k the positive power is built first and then
        // inverted: intPotenz(2, -3) = 1/8 = 0.125, and with x = 0 the division gives Infinity.
        if (k == 0)
            return 1.0;
        if (k > 0) {
            for (int i = 1; i <= k; i++) {
                f *= x;
            }
        } else if (k < 0) {
            for (int i = 1; i <= Math.abs(k); i++) {
                f *= x;
            }
            f = 1.0 / f;

        }
        return f;
    }


    public static double polynomFktWert(Messreihe2d t, double x) {

        /*
         * Berechnet den Funktionswert einer Polynomfunktion
         */

        double f = 0.0;
        // faktor[i] belongs to x^i, lowest power first, so faktor must hold at least polynomGrad +
        // 1 entries.
        for (int i = 0; i <= t.polyApp.polynomGrad; i++) {
            f = f + t.polyApp.faktor[i] * intPotenz(x, i);
        }
        return f;
    }


    public static boolean berechnePolyApp(Messreihe2d mogg) {

        /*
         * Berechnung der Koeffizienten der Polynome, die an die Messreihe angepasst wurden
         */

        int n = mogg.pListe.size();
        if (n <= 1)
            return false;

        mogg.polyApp.fehler = 0;
        mogg.polyApp.termBerechnet = false;

        Matrix mx = ermittlePolyAppMatrix(mogg, n);
        if (mx == null) {
            mogg.polyApp.fehler = 4;
            return false;
        }

        mogg.polyApp.faktor = new double[mogg.polyApp.polynomGrad + 1];
        for (int i = 0; i <= mogg.polyApp.polynomGrad; i++) {
            mogg.polyApp.faktor[i] = mx.get(i, 0);
        }
        // The coefficients count as computed from here on, so the fehler 2 exits below return
        // false with termBerechnet still true.
        mogg.polyApp.termBerechnet = true;

        // Korrelationskoeffizient berechnen

        double summeQuadrat = 0.0;
        double summe = 0.0;
        double fehlQuadrat = 0.0;

        for (int k = 0; k < n; k++) {
            summe = summe + mogg.pListe.get(k).y;
            summeQuadrat = summeQuadrat + sqr(mogg.pListe.get(k).y);
            fehlQuadrat = fehlQuadrat + sqr(polynomFktWert(mogg, mogg.pListe.get(k).x) - mogg.pListe.get(k).y);
        }


        double summe2 = sqr(summe);
        // hilf is the spread of y around its mean, and it is zero when all y are equal.
        double hilf = summeQuadrat - summe2 / n;

        if (hilf <= 0.0) {
            mogg.polyApp.fehler = 2;
            return false;
        }

        // korrKoeff = sqrt(1 - squared error / spread). An exact fit has fehlQuadrat 0 and gives
        // 1, while a ratio above 1 means the polynomial fits worse than the mean.
        hilf = fehlQuadrat / hilf;
        if (hilf > 1.0) {
            mogg.polyApp.fehler = 2;
            return false;
        }

        hilf = 1.0 - hilf;
        mogg.polyApp.korrKoeff = Math.sqrt(hilf);
        return true;

    }


    /**
     * Cuts at the first '.' within the last four characters only. "bild.png" gives "bild",
     * "x.tar.gz" gives "x.tar", "foto.jpeg" stays unchanged, and strings of four characters or
     * fewer give an empty string.
     */
    public static String ohneExtension(String s) {

        String s_out = "";

        int l = s.length();
        if (l <= 4)
            return s_out;

        String s_pfad = s.substring(0, l - 4);
        String s_file_ext = s.substring(l - 4);

        int i_punkt = s_file_ext.indexOf('.');
        String s_file;
        if (i_punkt != -1) {
            s_file = s_file_ext.substring(0, i_punkt);
        } else {
            s_file = s_file_ext;
        }

        s_out = s_pfad + s_file;

        return s_out;

    }


    public static void berechneNeunzigGradsymbol(Punkt2d ppp, Punkt2d pp1, Punkt2d pp2, Kreissektor2d kk, Intervall1d ivk) {

        Punkt2d hp2;

        KHTypen.OrientierungsTyp orientdreieck;                             // Orientierung des Dreiecks PP1PP2

        hp2 = new Punkt2d();

        double dw;
        // For example, ivk.l = 0 and ivk.r = 10 give r = 0.25.
        double r = 0.025 * (ivk.r - ivk.l);         // Radius des 90 Grad-Symbols

        orientdreieck = orientierung2d(ppp, pp1, pp2);

        // The orientation picks the leg where the quarter arc from dw to dw + PI/2 starts. For any
        // other orientation hp2 keeps its freshly constructed value.
        switch (orientdreieck) {
            case GegenUhr: { // Richtung von PP nach PP1

                vDifferenz2d(pp1, ppp, hp2);

                break;
            }
            case MitUhr: {

                vDifferenz2d(pp2, ppp, hp2);

                break;
            }
            default:
                break;

        }

        dw = atan4Q(hp2);

        kk.setAll(ppp.x, ppp.y, r, dw, dw + Math.PI / 2, 0xFF);

    }


    public static boolean pIstImWinkel(Punkt2d pp, Punkt2d pp1, Punkt2d pp2, Punkt2d pp3) {

        // zur Überprüfung, ob ein Punkt im Winkel PP2 zwischen PP1 und PP3 liegt

        Punkt2d phs1 = new Punkt2d();
        Punkt2d phs2 = new Punkt2d();
        Punkt2d php = new Punkt2d();

        double dw1, dw2;

        php.setP(pp.x - pp2.x, pp.y - pp2.y);
        phs1.setP(pp3.x - pp2.x, pp3.y - pp2.y);
        phs2.setP(pp1.x - pp2.x, pp1.y - pp2.y);

        // d > 0 only when pp1 and pp lie on the same side of the leg from pp2 to pp3. Zero (pp on
        // that line) and NaN both return false.
        double d = vektorProdukt2d(phs1, phs2) * vektorProdukt2d(phs1, php);

        if (!(d > 0))
            return false;

        dw1 = winkelZwischen2d(phs1, php);
        dw2 = winkelZwischen2d(phs1, phs2);

        // Once the side is fixed, pp is inside when its angle from that leg does not exceed the
        // opening angle.
        return dw2 >= dw1;

    }


    /**
     * Each edge is the tested leg in one of the three calls, so points on an edge fail and only
     * strict interior points count.
     */
    public static boolean istImDreieck(Punkt2d pp, Dreieck2d ddd) {

        /*
         * Überprüfung, ob ein Punkt im Inneren des Dreiecs liegt
         */

        return pIstImWinkel(pp, ddd.a.p, ddd.b.p, ddd.c.p) &&
                pIstImWinkel(pp, ddd.b.p, ddd.c.p, ddd.a.p) &&
                pIstImWinkel(pp, ddd.c.p, ddd.a.p, ddd.b.p);

    }


    public static boolean groessenVerschieden(String s1, String s2, String s3) {

        /*
         * Überprüft, ob die 3 Strings verschieden sind.
         */

        return !s1.equals(s2) && !s1.equals(s3) && !s2.equals(s3);

    }


    public static double dreiecksFlaeche(Dreieck2d ddd) {

        /*
         * Berechnet den Flächeninhalt des Dreiecks ddd.
         */

        return dreiecksFlaeche(ddd.a.p, ddd.b.p, ddd.c.p);

    }


    public static double dreiecksFlaeche(Punkt2d p1, Punkt2d p2, Punkt2d p3) {

        /*
         * Berechnet den Flächeninhalt eines Dreiecks, das durch die Punkte p1, p2, p3 beschrieben wird.
         */

        double dreiecksFlaeche;
        Punkt2d p2mp1 = new Punkt2d();
        Punkt2d p3mp1 = new Punkt2d();

        vDifferenz2d(p2, p1, p2mp1);
        vDifferenz2d(p3, p1, p3mp1);

        dreiecksFlaeche = Math.abs(vektorProdukt2d(p2mp1, p3mp1)) * 0.5;

        return dreiecksFlaeche;

    }


    public static double dreiecksUmfang(Dreieck2d ddd) {

        /*
         * Berechnet den Umfang des Dreiecks ddd.
         */

        return dreiecksUmfang(ddd.a.p, ddd.b.p, ddd.c.p);

    }


    public static double dreiecksUmfang(Punkt2d p1, Punkt2d p2, Punkt2d p3) {

        /*
         * Berechnet den Umfang eines Dreiecks, das durch die Punkte p1, p2, p3 beschrieben wird.
         */

        return abstand2d(p1, p2) + abstand2d(p2, p3) + abstand2d(p3, p1);

    }


    /**
     * All berechneDreieck methods return results through one-element arrays, with bnl[0] as the
     * success flag; when it is false the remaining outputs are left as they were. Angles are in
     * radians. Here ds2 > ds1 keeps the asin result acute and unique. Example: dwa = PI/2, ds1 =
     * 3, ds2 = 5 give ppwf = asin(0.6), ppwfs3 ≈ 0.927 and ps3 = 4.
     */
    public static void
    berechneDreieckWSS(double dwa, double ds1, double ds2, double[] ps3, double[] ppwf, double[] ppwfs3, boolean[] bnl) {

        // 1. Jetzt überprüfen, ob ds2 > ds1 > 0 und dwa > 0 ist

        bnl[0] = (ds2 > ds1) && (ds1 > 0) && (dwa > 0);

        if (!bnl[0])
            return;

        // 2. Itzt Winkel berechnen

        ppwf[0] = Math.asin(ds1 / ds2 * Math.sin(dwa));

        ppwfs3[0] = Math.PI - ppwf[0] - dwa;

        // 3. jetzt d3 errechnen

        ps3[0] = Math.sqrt(sqr(ds1) + sqr(ds2) - ds1 * 2 * ds2 * Math.cos(ppwfs3[0]));

    }


    public static void
    berechneDreieckSWS(double ds1, double dwfs2, double ds2, double[] ppwfs3, double[] ps2s3, double[] ppwfs2, boolean[] bnl) {

        bnl[0] = (ds1 > 0) && (ds2 > 0) && (dwfs2 > 0);

        if (!bnl[0])
            return;

        // The law of cosines gives the third side, and the other two angles follow from it.
        // Example: ds1 = 3, ds2 = 4, dwfs2 = PI/2 give ps2s3 = 5.
        double dds3 = sqr(ds1) + sqr(ds2) - ds1 * 2 * ds2 * Math.cos(dwfs2);
        ps2s3[0] = Math.sqrt(dds3);

        ppwfs3[0] = Math.acos((sqr(ds2) + sqr(ps2s3[0]) - sqr(ds1)) / (2 * ds2 * ps2s3[0]));

        ppwfs2[0] = Math.acos((sqr(ds1) + sqr(ps2s3[0]) - sqr(ds2)) / (2 * ds1 * ps2s3[0]));

    }


    public static void
    berechneDreieckSSW(double ds1, double ds2, double dwfs1, double[] ppwf, double[] ppwfs3, double[] ps1s3, boolean[] bnl) {

        // ds1 > ds2 makes the asin result unique, as in berechneDreieckWSS.
        bnl[0] = (ds1 > ds2) && (ds2 > 0) && (dwfs1 > 0);

        if (!bnl[0])
            return;

        ppwf[0] = Math.asin(ds2 / ds1 * Math.sin(dwfs1));

        ppwfs3[0] = Math.PI - dwfs1 - ppwf[0];

        ps1s3[0] = Math.sqrt(sqr(ds1) + sqr(ds2) - ds1 * 2 * ds2 * Math.cos(ppwfs3[0]));

    }


    public static void berechneDreieckSWW(double ds1, double dwfs2, double dwfs1,
                                   double[] ppwfs3, double[] ps2s3, double[] ps1s3, boolean[] bnl) {

        // The third angle comes from the angle sum, and the sides then follow from the law of
        // sines.
        ppwfs3[0] = Math.PI - dwfs2 - dwfs1;
        bnl[0] = (ppwfs3[0] > 0);
        if (!bnl[0])
            return;

        ps2s3[0] = ds1 * Math.sin(ppwfs3[0]) / Math.sin(dwfs1);
        ps1s3[0] = ds1 * Math.sin(dwfs2) / Math.sin(dwfs1);

    }


    public static void berechneDreieckWSW(double dwfs1, double ds2, double dwfs3, double[] ppwfs1, double[] ppwfs2, double[] ps2s3, boolean[] bnl) {

        ppwfs2[0] = Math.PI - dwfs1 - dwfs3;
        bnl[0] = (ppwfs2[0] > 0);
        if (!bnl[0])
            return;

        // ppwfs1 receives a side length here, not an angle.
        ppwfs1[0] = ds2 * Math.sin(dwfs1) / Math.sin(ppwfs2[0]);
        ps2s3[0] = ds2 * Math.sin(dwfs3) / Math.sin(ppwfs2[0]);

    }


    public static void berechneDreieckWWS(double dwfs1, double dwfs2, double dds3,
                                   double[] ps1s2, double[] ps1s3, double[] ppwfs3, boolean[] bnl) {

        ppwfs3[0] = Math.PI - dwfs1 - dwfs2;
        bnl[0] = (ppwfs3[0] > 0);
        if (!bnl[0])
            return;

        ps1s2[0] = dds3 * Math.sin(dwfs2) / Math.sin(dwfs1);
        ps1s3[0] = dds3 * Math.sin(ppwfs3[0]) / Math.sin(dwfs1);

    }


    public static void berechneDreiecksWinkel(double ds1, double ds2, double ds3,
                                       double[] ppwfs1, double[] ppwfs2, double[] ppwfs3, boolean[] bnl) {

        // Each angle uses the law of cosines behind a zero check of its denominator, and an early
        // return leaves the angles already written in place. Sides that violate the triangle
        // inequality push the acos argument outside [-1, 1], and Math.acos then returns NaN.
        double hilf1 = ds2 * 2 * ds3;

        bnl[0] = parmNotZero(hilf1);
        if (!bnl[0])
            return;

        ppwfs1[0] = Math.acos((sqr(ds2) + sqr(ds3) - sqr(ds1)) / hilf1);

        hilf1 = 2 * ds1 * ds3;

        bnl[0] = parmNotZero(hilf1);
        if (!bnl[0])
            return;

        ppwfs2[0] = Math.acos((sqr(ds1) + sqr(ds3) - sqr(ds2)) / hilf1);

        hilf1 = 2 * ds1 * ds2;
        bnl[0] = parmNotZero(hilf1);
        if (!bnl[0])
            return;

        ppwfs3[0] = Math.acos((sqr(ds1) + sqr(ds2) - sqr(ds3)) / hilf1);

    }


    /**
     * Longer strings are returned unchanged and not cut. Example: ("7", 3) gives "  7".
     */
    public static String r_Justiert(String s1, int i) {

        /*
         * Schiebt den String s1 in einen String s2 der Länge i hinein, und füllt die frei werdenen Positionen links mit Blanks auf
         */

        String s2;

        int len_s1 = s1.length();

        if (len_s1 < i) {
            s2 = "";
            for (int k = 1; k <= i - len_s1; k++) {
                s2 = s2 + " ";
            }
            s1 = s2 + s1;
        }

        return s1;

    }


    public static void berechneGInHalbebene1ImAbstand(Halbgerade2d h, double dAbstand, Gerade2d g) {

        /*
         * Berechnet eine Gerade, die um dAbstand von der Halbgeraden h in der Halbebene 1
         * entfernt liegt. Die Halbgerade zeigt von links nach rechts, die Halbebene
         * 1 ist linke der Halbgeraden, 2 rechts der Halbgeraden.
         */

        Punkt2d phom = new Punkt2d();
        Punkt2d pnormale = new Punkt2d();

        phom.copy(h.r);

        g.paraFaktor.x = 0.0;
        g.paraFaktor.y = dAbstand;

        // The offset runs along the unit normal of h.r, scaled by dAbstand.
        einheitsNormale2d(phom, pnormale);
        pnormale.sMult(dAbstand);

        vSumme2d(h.a.p, pnormale, g.a);

        g.r.copy(h.r);

    }


    public static void berechneGInHalbebene2ImAbstand(Halbgerade2d h, double dAbstand, Gerade2d g) {

        /*
         * Berechnet eine Gerade, die um dAbstand von der Halbgeraden h in der Halbebene 2
         * entfernt liegt. Die Halbgerade zeigt von links nach rechts, die Halbebene
         * 1 ist links der Halbgeraden, 2 rechts der Halbgeraden.
         */

        Punkt2d phom = new Punkt2d();
        Punkt2d pnormale = new Punkt2d();

        phom.copy(h.r);
        // Negating the direction flips the normal to half-plane 2, while g.r still keeps h.r.
        phom.sMult(-1.0);

        g.paraFaktor.x = 0.0;
        g.paraFaktor.y = -dAbstand;

        einheitsNormale2d(phom, pnormale);
        pnormale.sMult(dAbstand);

        vSumme2d(h.a.p, pnormale, g.a);

        g.r.copy(h.r);

    }


    public static void berechneGInHalbebene1ImAbstand(Gerade2d g, double dAbstand, Gerade2d gg) {

        /*
         * Berechnet eine Gerade, die um dAbstand von der Geraden g in der Halbebene 1
         * entfernt liegt. Die Gerade zeigt von links nach rechts, die Halbebene
         * 1 ist linke der Geraden, 2 rechts der Geraden.
         */

        Punkt2d phom = new Punkt2d();
        Punkt2d pnormale = new Punkt2d();

        phom.copy(g.r);

        gg.paraFaktor.x = 0.0;
        gg.paraFaktor.y = dAbstand;

        einheitsNormale2d(phom, pnormale);
        pnormale.sMult(dAbstand);

        vSumme2d(g.a, pnormale, gg.a);

        gg.r.copy(g.r);

    }


    public static void berechneGInHalbebene2ImAbstand(Gerade2d g, double dAbstand, Gerade2d gg) {

        /*
         * Berechnet eine Gerade, die um dAbstand von der Geraden g in der Halbebene 2
         * entfernt liegt. Die Gerade zeigt von links nach rechts, die Halbebene
         * 1 ist links der Geraden, 2 rechts der Geraden.
         */

        Punkt2d phom = new Punkt2d();
        Punkt2d pnormale = new Punkt2d();

        phom.copy(g.r);
        phom.sMult(-1.0);

        gg.paraFaktor.x = 0.0;
        gg.paraFaktor.y = -dAbstand;

        einheitsNormale2d(phom, pnormale);
        pnormale.sMult(dAbstand);

        vSumme2d(g.a, pnormale, gg.a);

        gg.r.copy(g.r);

    }


    public static void berechneGInHalbebene1ImAbstand(Strecke2d g, double dAbstand, Gerade2d gg) {

        /*
         * Berechnet eine Gerade, die um dAbstand von der Strecke g in der Halbebene 1
         * entfernt liegt. Die Strecke zeigt von links nach rechts, die Halbebene
         * 1 ist linke der Strecke, 2 rechts der Strecke.
         */

        Punkt2d phom = new Punkt2d();
        Punkt2d pnormale = new Punkt2d();

        // Unlike the line variants, gg.r is the raw segment vector and paraFaktor is left
        // untouched.
        vDifferenz2d(g.p2.p, g.p1.p, phom);
        einheitsNormale2d(phom, pnormale);
        pnormale.sMult(dAbstand);

        vSumme2d(g.p1.p, pnormale, gg.a);

        gg.r.copy(phom);

    }


    public static void berechneGInHalbebene2ImAbstand(Strecke2d g, double dAbstand, Gerade2d gg) {

        /*
         * Berechnet eine Gerade, die um dAbstand von der Strecke g in der Halbebene 2
         * entfernt liegt. Die Strecke zeigt von links nach rechts, die Halbebene
         * 1 ist links der Strecke, 2 rechts der Strecke.
         */

        Punkt2d phom = new Punkt2d();
        Punkt2d pnormale = new Punkt2d();

        // Reversing the segment flips the normal to half-plane 2 and makes gg.r point from p2 to
        // p1.
        vDifferenz2d(g.p1.p, g.p2.p, phom);
        einheitsNormale2d(phom, pnormale);
        pnormale.sMult(dAbstand);

        vSumme2d(g.p1.p, pnormale, gg.a);

        gg.r.copy(phom);

    }


    public static double polygonWinkelInGradBei(PunktTyp2d pp, PolygonTyp2d pp_liste) {

        double dw = 0;

        int n = pp_liste.kopf.size();
        Punkt2d hp1 = new Punkt2d();
        Punkt2d hp2 = new Punkt2d();

        PunktTyp2d pp1;
        PunktTyp2d pp2;
        PunktTyp2d ppp = null;

        // zuerst die 3 Punkte in der Liste finden

        // Punkt PP finden

        int i = 0;
        // pp is found by equals. If it is absent, dw stays 0 and 0 is returned.
        while (i < n) {

            ppp = pp_liste.kopf.get(i);
            if (ppp.equals(pp)) {
                break;
            }
            i++;
        }

        // Neighbours wrap around, so the first point's predecessor is the last point and the last
        // point's successor is the first.
        if (i < n) {

            // Punkt PP1 finden

            if (i == 0) {
                pp1 = pp_liste.kopf.get(n - 1);
            } else {
                pp1 = pp_liste.kopf.get(i - 1);
            }

            // Punkt PP2 finden

            if (i == n - 1) {
                pp2 = pp_liste.kopf.get(0);
            } else {
                pp2 = pp_liste.kopf.get(i + 1);
            }

            // Winkel berechnen

            if (pp_liste.orient == KHTypen.OrientierungsTyp.GegenUhr) {
                // For GegenUhr the angle is measured from the edge toward the next point to the
                // edge toward the previous point; otherwise the order is reversed.
                vDifferenz2d(pp2.p, ppp.p, hp1);
                vDifferenz2d(pp1.p, ppp.p, hp2);
                dw = Math.toDegrees(winkelZwischenGegenUhr(hp1, hp2));
            } else {
                vDifferenz2d(pp1.p, ppp.p, hp1);
                vDifferenz2d(pp2.p, ppp.p, hp2);
                dw = Math.toDegrees(winkelZwischenGegenUhr(hp1, hp2));
            }
        }

        return dw;

    }


}
