/*
 * Plain JUnit tests of the 2D computations, called through KHMath's static methods and the
 * objects' own methods. They cover function analysis, parameter curves, trend fits, fractal
 * sequences, analytic geometry, matrix maps and clipping. Each expected value follows by hand from
 * small inputs, and the comments trace the numbers. Results that come as a linked P2dListenTyp are
 * turned into x arrays by xWerte.
 */
package de.elletec.androidtools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Jama.Matrix;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Die rechnenden Teile der 2D-Bibliothek, jeweils über die öffentlichen
 * Aufrufe der Bibliothek.
 */
public class Rechnen2dTest {

    /**
     * Follows nach from the head to the end of the chain; a null head gives an empty array.
     */
    private static double[] xWerte(P2dListenTyp liste) {
        List<Double> xs = new ArrayList<>();
        for (P2dListenTyp e = liste; e != null; e = e.nach) xs.add(e.p.x);
        double[] r = new double[xs.size()];
        for (int i = 0; i < r.length; i++) r[i] = xs.get(i);
        return r;
    }

    // Nullstellen, Extrema, Tangentensteigung und Integral von x^2-4 auf [-5;5]
    @Test
    public void funktionsgraphAnalysieren() {
        F2dTyp f = new F2dTyp();
        f.fkt.setzeTerm("x^2-4");
        // erzeugeBaum is called after setzeTerm and before any calculation on the term.
        f.erzeugeBaum();
        Intervall1d bereich = new Intervall1d(-5, 5);

        assertArrayEquals(new double[] {-2, 2}, xWerte(f.berechneNullstellen(bereich)), 1e-6);

        // The upward parabola has one extremum, the minimum (0,-4), returned for type 2; type 1
        // yields null.
        P2dListenTyp min = f.berechneExtrema(2, bereich);
        assertArrayEquals(new double[] {0}, xWerte(min), 1e-5);
        assertEquals(-4.0, min.p.y, 1e-9);
        assertNull(f.berechneExtrema(1, bereich));

        // f'(x) = 2x, so the slope at 3 is 6.
        assertEquals(6.0, f.tangentenSteigung(3), 1e-6);

        f.intTyp = KHTypen.IntegralTyp.Simpson;
        // ∫₀³ (x² - 4) dx = 9 - 12 = -3. Simpson is exact for quadratics, hence the tolerance of
        // 1e-9.
        assertEquals(-3.0, KHMath.berechneIntegralsumme(f, new Intervall1d(0, 3), 10), 1e-9);
        F2dTyp luecke = new F2dTyp(); // bei 0 nicht definiert
        luecke.fkt.setzeTerm("sqrt(x^2-1)");
        luecke.erzeugeBaum();
        luecke.intTyp = KHTypen.IntegralTyp.Simpson;
        // sqrt(x² - 1) is undefined on (-1;1), inside [-2;2], and the expected integral sum is
        // exactly 0.
        assertEquals(0.0, KHMath.berechneIntegralsumme(luecke, new Intervall1d(-2, 2), 2), 0);

        // INT und FRAC wie in Pascal
        Knotentyp k = Funktionsklasse.zeigerFuerFunktionsTerm("int(x)+frac(x)*4", true, true, false, false);
        // int(2.75) + frac(2.75) · 4 = 2 + 0.75 · 4 = 5; wertOK must stay true after the
        // evaluation.
        assertEquals(5.0, Funktionsklasse.funktionsBerechnung(k, 2.75, 0, 0, 0), 1e-12);
        assertTrue(Funktionsklasse.wertOK);
    }

    // Nullstelle einer Parameterkurve (Kreis), auf die x-Koordinate abgebildet
    @Test
    public void parameterkurveNullstelle() {
        F2dParTyp kreis = new F2dParTyp();
        kreis.setzeXTerm("cos(t)");
        kreis.setzeYTerm("sin(t)");
        kreis.intervall.l = 1;
        kreis.intervall.r = 5;
        // In [1;5] sin(t) vanishes only at π, because 0 and 2π ≈ 6.28 lie outside, so exactly one
        // zero is expected.
        kreis.erzeugeBaum();

        // y = sin(t) = 0 bei t = pi, dort ist x = cos(pi) = -1
        assertArrayEquals(new double[] {-1}, xWerte(kreis.berechneNullstellen(kreis.intervall)), 1e-6);
    }

    // Trendkurven durch Messwerte
    @Test
    public void trendkurvenAnMessreihe() {
        Messreihe2d m = new Messreihe2d();
        // The x mean is 1.5 and the y mean 3.5, giving Sxy = 8, Sxx = 5 and Syy = 13. The slope is
        // 8/5 = 1.6, the intercept 3.5 - 1.6 · 1.5 = 1.1, and r = 8/√65, which is 32/√1040.
        m.setPoints(new Punkt2d[] {new Punkt2d(0, 1), new Punkt2d(1, 3), new Punkt2d(2, 4), new Punkt2d(3, 6)});
        assertTrue(KHMath.berechneLinApp(m));
        assertEquals(1.6, m.linApp.steigung, 1e-12);
        assertEquals(1.1, m.linApp.yAbschnitt, 1e-12);
        assertEquals(32 / Math.sqrt(1040), m.linApp.korrKoeff, 1e-12);

        Messreihe2d e = new Messreihe2d();
        // The values follow 2·e^(0.5x) exactly, so the fit must give factor 2 and exponent factor
        // 0.5.
        for (int x = 0; x <= 3; x++) e.addPoint(x, 2 * Math.exp(0.5 * x));
        assertTrue(KHMath.berechneExpApp(e));
        assertEquals(2.0, e.expApp.faktor, 1e-9);
        assertEquals(0.5, e.expApp.expFaktor, 1e-9);

        Messreihe2d p = new Messreihe2d();
        // The data follow x² - 2x + 3 exactly. The coefficients come lowest power first, and the
        // correlation is 1.
        for (int x = 0; x <= 4; x++) p.addPoint(x, x * x - 2 * x + 3);
        p.polyApp.polynomGrad = 2;
        assertTrue(KHMath.berechnePolyApp(p));
        assertArrayEquals(new double[] {3, -2, 1}, p.polyApp.faktor, 1e-9);
        assertEquals(1.0, p.polyApp.korrKoeff, 1e-9);
    }

    // Mandelbrot- und Julia-Folgen
    @Test
    public void fraktalfolgenKonvergenz() {
        Mandelbrot m = new Mandelbrot();
        // For c = -1 the sequence 0, -1, 0, -1, … stays bounded.
        assertTrue(KHMath.mandelFolgeKonvergiert(m, new Complex(-1, 0)));
        assertFalse(KHMath.mandelFolgeKonvergiert(m, new Complex(1, 1)));
        assertEquals(2, m.kSchritte); // 1+i, dann 1+3i mit |z| > 3

        Julia j = new Julia(); // c = -1
        // Starting at 0 with c = -1 the sequence alternates between -1 and 0.
        assertTrue(KHMath.juliaFolgeKonvergiert(j, new Complex(0, 0)));
        assertFalse(KHMath.juliaFolgeKonvergiert(j, new Complex(2, 0)));
        assertEquals(2, j.kSchritte); // 3, dann 8 mit |z| > 4
    }

    // Schnitt, Abstand, Kreis durch drei Punkte, Dreiecksberechnung
    @Test
    public void analytischeGeometrie2d() {
        Gerade2d g1 = new Gerade2d();
        g1.setA(0, 0);
        g1.setR(1, 1);
        Gerade2d g2 = new Gerade2d();
        g2.setA(0, 4);
        g2.setR(1, -1);
        Punkt2d s = new Punkt2d();
        // y = x and the line through (0,4) with direction (1,-1) meet once, at (2,2); 1 is the
        // return value for that case.
        assertEquals(1, KHMath.schnittGG2d(g1, g2, s));
        assertEquals(2.0, s.x, 1e-12);
        assertEquals(2.0, s.y, 1e-12);

        Punkt2d fuss = new Punkt2d();
        // The distance from (0,4) to y = x is |0 - 4|/√2 = 2√2, with its foot at (2,2).
        assertEquals(2 * Math.sqrt(2), KHMath.abstandPG2d(new Punkt2d(0, 4), g1, fuss), 1e-12);
        assertEquals(2.0, fuss.x, 1e-12);

        // Ellipse a = 2, b = 1: eine Gerade parallel zur kleinen Achse links davon, ein Punkt auf der großen Achse
        Ellipse2d e = new Ellipse2d(0, 0, 2, 1);
        // The line x = -5 is 3 away from the left vertex (-2,0), and the point (5,0) is 3 away
        // from the right vertex (2,0).
        Gerade2d senkrecht = new Gerade2d();
        senkrecht.setA(-5, 0);
        senkrecht.setR(0, 1);
        Punkt2d naheG = new Punkt2d(), naheE = new Punkt2d();
        assertEquals(3.0, KHMath.abstandGEllipse(senkrecht, e, naheG, naheE), 1e-12);
        assertEquals(-2.0, naheE.x, 1e-12);
        assertEquals(3.0, KHMath.abstandPEllipse(new Punkt2d(5, 0), e, fuss), 1e-12);
        assertEquals(2.0, fuss.x, 1e-12);

        Kreis2d k = new Kreis2d();
        // The points (0,0), (2,0) and (0,2) span a right angle at (0,0), so the hypotenuse is a
        // diameter: centre (1,1) and radius √2.
        assertTrue(KHMath.berechneKreisAus3P(new Punkt2d(0, 0), new Punkt2d(2, 0), new Punkt2d(0, 2), k));
        assertEquals(1.0, k.m.p.x, 1e-12);
        assertEquals(1.0, k.m.p.y, 1e-12);
        assertEquals(Math.sqrt(2), k.r, 1e-12);

        double[] w1 = new double[1], c = new double[1], w2 = new double[1];
        boolean[] ok = new boolean[1];
        // Sides 3 and 4 with a right angle between them give c = 5 by Pythagoras; the resulting
        // angles come back through the one-element arrays.
        KHMath.berechneDreieckSWS(3, Math.PI / 2, 4, w1, c, w2, ok);
        assertTrue(ok[0]);
        assertEquals(5.0, c[0], 1e-12);
        assertEquals(Math.atan2(3, 4), w1[0], 1e-12); // gegenüber der Seite 3
        assertEquals(Math.atan2(4, 3), w2[0], 1e-12); // gegenüber der Seite 4
    }

    private static Punkt2d bild(Matrix m, double x, double y) {
        Punkt2d b = new Punkt2d();
        KHMath.MatAbb2d(m, new Punkt2d(x, y), b);
        return b;
    }

    private static void assertPunkt(double x, double y, Punkt2d p) {
        assertEquals(x, p.x, 1e-12);
        assertEquals(y, p.y, 1e-12);
    }

    // Drehung, Spiegelung, Streckung und Scherung als Matrizen
    @Test
    public void abbildungen2d() {
        // Rotating (2,0) by 90° about (1,0) turns the offset (1,0) into (0,1), which gives (1,1).
        assertPunkt(1, 1, bild(KHMath.holeDrehMatrix(new Punkt2d(1, 0), Math.PI / 2), 2, 0));
        // Reflection in y = x swaps the coordinates, and stretching by 2 about (1,1) gives (1,1) +
        // 2·(1,2) = (3,5).
        assertPunkt(2, 0, bild(KHMath.holeGeradenspiegelungsMatrix(new Punkt2d(0, 0), new Punkt2d(1, 1)), 0, 2));
        assertPunkt(3, 5, bild(KHMath.holeZentrischeStreckungsMatrix(new Punkt2d(1, 1), 2), 2, 3));
        // Shear along the x axis with factor 1 maps (1,2) to (1 + 2, 2), and the translation by
        // (3,-1) moves (1,1) to (4,0).
        assertPunkt(3, 2, bild(KHMath.holeScherungsMatrix(new Punkt2d(0, 0), new Punkt2d(1, 0), 1), 1, 2));
        assertPunkt(4, 0, bild(KHMath.holeTranslationsMatrix(3, -1), 1, 1));
    }

    // Strecke und Polygon am Rechteck abschneiden
    @Test
    public void clipping() {
        // The horizontal segment y = 5 from x = -5 to 5 is cut at the left edge x = 0 of the
        // rectangle [0;10]².
        Rechteck2d r = Sutherland.clipLine(-5, 5, 5, 5, 0, 0, 10, 10);
        assertPunkt(0, 5, r.p1);
        assertPunkt(5, 5, r.p2);

        PolygonSchnittKlasse psk = new PolygonSchnittKlasse(4);
        psk.setInt(new Intervall2d(0, 0, 10, 10));
        psk.setTol(new Punkt2d(1e-7, 1e-7));
        psk.setOrient(KHTypen.OrientierungsTyp.GegenUhr);
        psk.setPoly(new Punkt2d[] {new Punkt2d(-5, -5), new Punkt2d(5, -5), new Punkt2d(5, 5), new Punkt2d(-5, 5)});
        // The square [-5;5]² meets [0;10]² in [0;5]². Two of its corners come from edge cuts, and
        // (0,0) is taken from the rectangle.
        psk.schnittPolyKS();

        assertTrue(psk.berechnungErfolgt);
        assertEquals(4, psk.outEcken);
        assertPunkt(5, 0, psk.outPoly[0]);
        assertPunkt(5, 5, psk.outPoly[1]);
        assertPunkt(0, 5, psk.outPoly[2]);
        assertPunkt(0, 0, psk.outPoly[3]); // ergänzte Rechtecksecke

        // ein Dreieck, das drei Ecken abschneidet, ergibt ein Siebeneck
        psk = new PolygonSchnittKlasse(3);
        // The object is built anew for 3 vertices. Its output count 7 is read from outEcken, not
        // from the constructor size.
        psk.setInt(new Intervall2d(0, 0, 10, 10));
        psk.setTol(new Punkt2d(1e-7, 1e-7));
        psk.setOrient(KHTypen.OrientierungsTyp.GegenUhr);
        psk.setPoly(new Punkt2d[] {new Punkt2d(5, -3), new Punkt2d(15.5, 7.5), new Punkt2d(-16, 18)});
        psk.schnittPolyKS();
        assertEquals(7, psk.outEcken);
        assertPunkt(0, 10, psk.outPoly[4]);
        // ein Rechteck in der leeren Ecke neben dem Dreieck liegt außerhalb
        psk.setPoly(new Punkt2d[] {new Punkt2d(0, 0), new Punkt2d(10, 0), new Punkt2d(0, 10)});
        // Every point of [8;9]² has x + y ≥ 16 > 10, so the square lies beyond the triangle's
        // hypotenuse x + y = 10 and no vertices remain.
        psk.setInt(new Intervall2d(8, 8, 9, 9));
        psk.schnittPolyKS();
        assertEquals(0, psk.outEcken);
    }
}
