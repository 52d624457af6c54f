/*
 * Robolectric tests of the 2D library's drawing, file and print parts. A KS2DAndroid draws onto
 * AufzeichnendesCanvas, which records every line with its colour and every text. pixel() maps
 * world points through berechneKoordinatenNeu so that the records can be searched in pixels. setUp
 * must call setKSR, setCanvas, setSichtbar and prepareDraw before any test draws. A graph file is
 * also written and read back through StreamIO2dGraphen in app storage, and a print page is set up
 * in cm mode.
 */
package de.elletec.androidtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Die zeichnenden und speichernden Teile der 2D-Bibliothek.
 */
@RunWith(RobolectricTestRunner.class)
public class Grafik2dTest {

    /** Canvas, das die gezeichneten Linien (mit Farbe) und Texte festhält. */
    static class AufzeichnendesCanvas extends Canvas {
        /**
         * Each line is stored as x0, y0, x1, y1 and the paint colour as a fifth float, which
         * endenBei casts back to int.
         */
        final List<float[]> linien = new ArrayList<>();
        final List<String> texte = new ArrayList<>();

        @Override
        public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
            // Only lines and texts are recorded; other drawing calls go to Canvas unrecorded.
            linien.add(new float[] {x0, y0, x1, y1, paint.getColor()});
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texte.add(text);
        }

        boolean hatLinie(double x0, double y0, double x1, double y1) {
            // Each coordinate may be off by 1 pixel, but the direction matters: x0, y0 must match
            // the first recorded end.
            for (float[] l : linien)
                if (Math.abs(l[0] - x0) <= 1 && Math.abs(l[1] - y0) <= 1 && Math.abs(l[2] - x1) <= 1 && Math.abs(l[3] - y1) <= 1)
                    return true;
            return false;
        }

        /** Anzahl der Linienenden in dieser Farbe, die höchstens 1 Pixel von p entfernt sind. */
        int endenBei(Punkt2d p, int farbe) {
            int n = 0;
            // Both ends of every line in the colour are tested. A vertex shared by two joined
            // segments therefore counts twice, and a count above 0 means the graph reaches p.
            for (float[] l : linien)
                if ((int) l[4] == farbe)
                    for (int i = 0; i < 4; i += 2)
                        if (Math.abs(l[i] - p.x) <= 1 && Math.abs(l[i + 1] - p.y) <= 1) n++;
            return n;
        }
    }

    private KS2DAndroid ks;
    private AufzeichnendesCanvas canvas;

    @Before
    public void setUp() {
        ks = new KS2DAndroid(); // Intervall [-5;5] x [-5;5]
        canvas = new AufzeichnendesCanvas();
        ks.setKSR(new Rechteck2d(0, 400, 400, 0));
        ks.setCanvas(canvas);
        ks.setSichtbar(true);
        ks.prepareDraw();
    }

    private Punkt2d pixel(double x, double y) {
        // Returns pixel coordinates as doubles, so the callers round them when an API expects int.
        return new Punkt2d(ks.berechneKoordinatenNeu(new Punkt2d(x, y)));
    }

    // Koordinatensystem zeichnen, Pixel zurück in Weltkoordinaten, zoomen
    @Test
    public void koordinatensystemZeichnen() {
        ks.koordi();

        Punkt2d o = pixel(0, 0);
        // The x axis runs from xAchseL to xAchseR at the pixel row of the origin, and the y axis
        // from yAchseU to yAchseO at its column.
        assertTrue(canvas.hatLinie(ks.xAchseL, o.y, ks.xAchseR, o.y));
        assertTrue(canvas.hatLinie(o.x, ks.yAchseU, o.x, ks.yAchseO));
        assertTrue(canvas.texte.contains("x"));
        assertTrue(canvas.texte.contains("y"));

        Punkt2d p = pixel(2, 3);
        Punkt2d welt = new Punkt2d();
        // Going from pixel to world loses up to half a pixel through rounding, hence the tolerance
        // of 0.05.
        ks.mausPos2KSPos((int) Math.round(p.x), (int) Math.round(p.y), welt);
        assertEquals(2.0, welt.x, 0.05);
        assertEquals(3.0, welt.y, 0.05);

        // One zoom step by the default amounts shrinks [-5;5] to [-4.5;4.5] in both axes.
        ks.zoomIn(ks.getZoomDx(), ks.getZoomDy());
        assertEquals(-4.5, ks.intervall.x.l, 1e-12);
        assertEquals(4.5, ks.intervall.y.r, 1e-12);
    }

    // Graph von x^2-4 zeichnen (am Rand abgeschnitten) und durch Antippen wählen
    @Test
    public void funktionsgraphZeichnenUndAntippen() {
        ks.koordi();
        F2dTyp f = new F2dTyp();
        f.fkt.setzeTerm("x^2-4");
        f.farbe = Color.MAGENTA;
        ObjekteZeichnen oz = new ObjekteZeichnen(ks.getPaint());
        oz.setCanvas(canvas);
        oz.setKS2D(ks);

        oz.zeichneF(f);

        // The vertex is (0,-4). At x = 3 the value is 9 - 4 = 5, the top of the y interval, so the
        // graph leaves the picture there.
        assertTrue(canvas.endenBei(pixel(0, -4), Color.MAGENTA) > 0); // Scheitel
        assertTrue(canvas.endenBei(pixel(3, 5), Color.MAGENTA) > 0);  // Austritt oben bei x=3
        for (float[] l : canvas.linien)
            if ((int) l[4] == Color.MAGENTA) {
                // No magenta line end may lie more than 1 pixel above yAchseO, so the part of the
                // graph above the visible range is cut off.
                assertTrue(l[1] >= ks.yAchseO - 1 && l[3] >= ks.yAchseO - 1);
            }

        ObjektListen listen = new ObjektListen();
        listen.getFListe().add(f);
        // (1,-3) lies on the graph because 1 - 4 = -3. A tap there must make f the current
        // function.
        Punkt2d p = pixel(1, -3);
        assertTrue(listen.clickPunktInFListe((int) Math.round(p.x), (int) Math.round(p.y), ks));
        assertSame(f, listen.aktuelleFkt);
    }

    // 2D-Datei mit Koordinatensystem und Funktion schreiben und wieder lesen
    @Test
    public void grafikdateiSchreibenUndLesen() {
        Context context = RuntimeEnvironment.getApplication();
        ObjektListen listen = new ObjektListen();
        F2dTyp f = new F2dTyp();
        f.fkt.setzeTerm("x^2-4");
        // The function's own interval [-3;3] is written and must come back unchanged.
        f.fkt.intervall.x.l = -3;
        f.fkt.intervall.x.r = 3;
        f.farbe = Color.MAGENTA;
        listen.getFListe().add(f);
        ks.setzeXIntervall(-2, 8);
        ks.setzeYIntervall(-1, 4);
        ks.varNameX = "t";

        StreamIO2dGraphen aus = new StreamIO2dGraphen();
        aus.setFilename("graph.gr2");
        assertTrue(aus.neuerOutputStream(context));
        aus.schreibKS2dDatei(ks, listen, new String[] {"Titel", "", "", ""}, null);
        aus.close();

        KS2DAndroid ks2 = new KS2DAndroid();
        ObjektListen listen2 = new ObjektListen();
        StreamIO2dGraphen ein = new StreamIO2dGraphen();
        ein.setFilename("graph.gr2");
        assertTrue(ein.neuerInputStream(context));
        // Reads into a fresh coordinate system and list, so every checked value comes from the
        // file.
        ein.liesKS2dDatei(ks2, listen2, false, null);

        assertEquals(-2.0, ks2.intervall.x.l, 0.0);
        assertEquals(4.0, ks2.intervall.y.r, 0.0);
        assertEquals("t", ks2.varNameX);
        assertEquals(1, listen2.getFListe().size());
        F2dTyp g = listen2.getFListe().get(0);
        assertEquals(Color.MAGENTA, g.farbe);
        assertEquals(3.0, g.fkt.intervall.x.r, 0.0);
        // 3² - 4 = 5 shows that the term itself was restored, not just the colour and interval.
        assertEquals(5.0, g.berechneFktWert(3), 1e-12);
    }

    // Druckseite einrichten und Koordinatensystem im cm-Modus drucken
    @Test
    public void seiteEinrichten() {
        // The expected sizes and anchor point come from the default page.
        Druckseite ds = new Druckseite(); // Hochformat, Ränder 2 cm, Mitte zentriert
        ds.berechneAnkerpunkt();
        assertEquals(8.16, ds.breiteCM, 1e-9);
        assertEquals(7.82, ds.hoeheCM, 1e-9);
        assertEquals(6.42, ds.ankerPunkt.x, 1e-9);
        assertEquals(10.84, ds.ankerPunkt.y, 1e-9);

        // im cm-Modus ist eine Einheit 2 cm lang: 80 Pixel bei 40 Pixeln pro cm
        ds.pixelProCM.setP(40, 40);
        // With 40 pixels per cm, one unit of 2 cm is 80 pixels, so the pixel width ksb equals the
        // interval width × 80. The interval is centred, so its ends add up to 0.
        ds.ksRechteck = new Rectangle(0, 0, 600, 400);
        ks.setDruckerAusgabe(true);
        ks.cmModus = true;
        ks.setzexyRasterDruck(ds);
        ks.setKSR(new Rechteck2d(0, 400, 600, 0));
        ks.setTrockenDurchlauf(true);
        ks.koordi();
        ks.checkCMModus(ds);
        assertEquals(ks.ksb, (ks.intervall.x.r - ks.intervall.x.l) * 80, 1e-9);
        assertEquals(0.0, ks.intervall.x.l + ks.intervall.x.r, 1e-9);
    }
}
