/*
 * Round-trips a scene through StreamIOAnalyGeo. The first test writes coordinate-system settings,
 * four title lines, an output text and objects of many kinds to szene.gm3 in the app's private
 * storage. It then reads the file into fresh Ks3dRecord, KS3dListen, title array and TextView
 * objects and compares the values, including that the line's linked points come back as the very
 * instances of the read point list. The second test writes a file without a valid header and
 * checks that reading it leaves an existing point list untouched.
 */
package de.elletec.androidtools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Die .gm3-Datei (Speichern/Laden) hin und zurück: Koordinatensystem, Titel, Ausgabetext und
 * mehrere Objektlisten schreiben, in neue Ks3dRecord/KS3dListen lesen, dieselben Objekte und Werte.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamIOAnalyGeoTest {

    /**
     * Robolectric's application context: neuerOutputStream and neuerInputStream get it to open the
     * named file, and each TextView needs it.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void szeneHinUndZurueck() {
        // Every value set on ks here is checked again on ks2, a fresh record, so each one must
        // have travelled through the file.
        Ks3dRecord ks = new Ks3dRecord();
        ks.intervall.x.l = -3;
        ks.intervall.x.r = 7;
        ks.intervall.z.r = 12;
        ks.achsenSichtbar = false;
        ks.halbQuader = true;
        ks.gitterFlag.xz = true;
        ks.momentanesGitter.y = 4;
        // Clipping is set through a setter and read back with getClippingMoeglich.
        ks.setClippingMoeglich(false);

        KS3dListen l = new KS3dListen();
        // "Äö" checks that non-ASCII characters survive the file, and B's z of 6.5 checks a
        // fractional coordinate; the asserts expect the read point list in insertion order, A at
        // index 0 and B at index 1.
        PunktTyp3d a = punkt(l, "Äö", 1, 2, 3), b = punkt(l, "B", 4, 5, 6.5);
        b.symbol = 1;
        b.f = 0xFF00FF00;
        // Gerade durch A und B, folgt ihren Punkten
        Gerade3d g = new Gerade3d();
        // The stored direction matches the two points: B - A = (4-1, 5-2, 6.5-3) = (3, 3, 3.5),
        // the r.z of 3.5 asserted after reading.
        g.a.setP(1, 2, 3);
        g.r.setP(3, 3, 3.5);
        g.eingabeForm = 1;
        g.dynamisch = true;
        // zP1 and zP2 hold the point objects themselves; assertSame below requires the reader to
        // resolve the link to the objects in l2's point list, not to fresh copies.
        g.zP1 = a;
        g.zP2 = b;
        g.t3.s = "g";
        g.t3Offset.setP(0.1, 0.2, 0.3);
        l.add(g);
        Ebene e = new Ebene();
        e.a.setP(0, 0, 2);
        e.r1.setP(1, 0, 0);
        e.r2.setP(0, 1, 1);
        // n and d are filled before writing, because the read plane's n.y and d are compared with
        // this object's values.
        e.berechneN();
        e.berechneD();
        e.transparent = true;
        e.t3.s = "E";
        l.add(e);
        Kugel k = new Kugel();
        k.m.setP(4, 5, 6);
        k.r = 2.5;
        // 0xFFFF0000 is opaque red (alpha FF, red FF, green 00, blue 00); if red and blue were
        // swapped on the way, it would come back as 0xFF0000FF and the colour asserts would fail.
        k.f = 0xFFFF0000;
        l.add(k);
        Strecke3d s = new Strecke3d();
        s.p1.p.setP(0, 0, 0);
        s.p2.p.setP(3, 4, 0);
        s.farbe = 0xFFFF0000;
        l.add(s);
        VRTyp3d v = new VRTyp3d();
        // The asserts expect dv.z = 4 - 1 = 3, the end point minus the start point, and ep.z = 4,
        // the end point's z.
        v.set(new Punkt3d(1, 1, 1), new Punkt3d(2, 3, 4));
        v.berechneDv();
        // The read check compares t3.f of the two vectors, so it is the label colour set through
        // setFarbe that must survive.
        v.setFarbe(0xFFFF0000);
        v.t3.streckFaktor = 2;
        l.add(v);
        Winkel3d wi = new Winkel3d();
        wi.farbe = 0xFFFF0000;
        l.add(wi);
        Tetraeder t = new Tetraeder();
        t.wuerfelF = 0xFFFF0000;
        l.add(t);
        Kegel kegel = new Kegel();
        // The cone colour and the base-circle colour differ (red and blue), so they are checked
        // separately and a mix-up between them would show.
        kegel.basisKreis.m.setP(1, 1, 0);
        kegel.basisKreis.n.setP(0, 0, 1);
        kegel.basisKreis.r = 1.5;
        kegel.hoehe = 4;
        kegel.f = 0xFFFF0000;
        kegel.basisKreis.f = 0xFF0000FF;
        l.add(kegel);
        Pyramide py = new Pyramide();
        py.richtung1.setP(1, 0, 0);
        py.richtung2.setP(0, 1, 0);
        py.l = 2;
        py.b = 4;
        py.h = 3;
        // Length 2, width 4, height 3; after reading, hoehe() must again give 3, so the height has
        // to be recoverable from what the file stores.
        py.berechnePunkte();
        l.add(py);
        F3dTyp f = new F3dTyp();
        f.term = "x^2-y";
        // The asserts check only term and id after reading.
        f.pProxWert = 7;
        l.add(f);
        TextView aus = new TextView(ctx);
        // The decimal comma in "2,5" is part of the text, which must come back unchanged.
        aus.setText("Abstand d = 2,5");

        StreamIOAnalyGeo w = new StreamIOAnalyGeo();
        w.setFilename("szene.gm3");
        // The write is closed before a second StreamIOAnalyGeo opens the same file name for
        // reading.
        assertTrue(w.neuerOutputStream(ctx));
        // The title array has empty entries at indices 1 and 3; the read must keep all four
        // positions, including the empty ones.
        w.schreibKs3dDatei(ks, l, new String[] {"Titel", "", "Untertitel", ""}, aus);
        w.close();

        Ks3dRecord ks2 = new Ks3dRecord();
        KS3dListen l2 = new KS3dListen();
        String[] titel = {"", "", "", ""};
        TextView aus2 = new TextView(ctx);
        StreamIOAnalyGeo r = new StreamIOAnalyGeo();
        r.setFilename("szene.gm3");
        assertTrue(r.neuerInputStream(ctx));
        // The read fills ks2, l2, the passed titel array and aus2 in place; the test uses no
        // return value.
        r.liesKs3dDateiMitTiteln(ks2, l2, titel, true, aus2);
        r.close();
        // The same file can be opened for input again after close.
        assertTrue(r.neuerInputStream(ctx));

        assertArrayEquals(new String[] {"Titel", "", "Untertitel", ""}, titel);
        assertEquals("Abstand d = 2,5", aus2.getText().toString());
        // Coordinates and intervals are compared with delta 0, so doubles must round-trip exactly.
        assertEquals(-3, ks2.intervall.x.l, 0);
        assertEquals(7, ks2.intervall.x.r, 0);
        assertEquals(12, ks2.intervall.z.r, 0);
        assertFalse(ks2.achsenSichtbar);
        assertTrue(ks2.halbQuader);
        assertTrue(ks2.gitterFlag.xz);
        assertEquals(4, ks2.momentanesGitter.y, 0);
        assertFalse(ks2.getClippingMoeglich());

        assertEquals(2, l2.getPunkteListe().size());
        assertEquals("Äö", l2.getPunkteListe().get(0).t3.s);
        PunktTyp3d b2 = l2.getPunkteListe().get(1);
        assertEquals("B", b2.t3.s);
        assertEquals(6.5, b2.p.z, 0);
        assertEquals(1, b2.symbol);
        assertEquals(b.f, b2.f);
        Gerade3d g2 = l2.getGeradenListe().get(0);
        assertEquals(3.5, g2.r.z, 0);
        assertEquals("g", g2.t3.s);
        assertTrue(g2.dynamisch);
        assertSame(l2.getPunkteListe().get(0), g2.zP1);
        assertSame(b2, g2.zP2);
        assertEquals(0.1, g2.t3Offset.x, 0);
        assertEquals(0.3, g2.t3Offset.z, 0);
        Ebene e2 = l2.getEbenenListe().get(0);
        // The plane's n.y and d are compared with the original plane's computed values, not with
        // fixed numbers.
        assertEquals(e.n.y, e2.n.y, 0);
        assertEquals(e.d, e2.d, 0);
        assertEquals(1, e2.r2.z, 0);
        assertTrue(e2.transparent);
        assertEquals("E", e2.t3.s);
        Kugel k2 = l2.getKugelListe().get(0);
        assertEquals(2.5, k2.r, 0);
        assertEquals(6, k2.m.z, 0);
        assertEquals(k.f, k2.f);
        assertEquals(4, l2.getStreckenListe().get(0).p2.p.y, 0);
        // Farben ohne vertauschtes Rot und Blau
        assertEquals(s.farbe, l2.getStreckenListe().get(0).farbe);
        assertEquals(wi.farbe, l2.getWinkelListe().get(0).farbe);
        assertEquals(t.wuerfelF, l2.getTetraederListe().get(0).wuerfelF);
        VRTyp3d v2 = l2.getVektorListe().get(0);
        assertEquals(3, v2.dv.z, 0);
        assertEquals(4, v2.ep.z, 0);
        assertEquals(v.t3.f, v2.t3.f);
        assertEquals(2, v2.t3.streckFaktor, 0);
        Kegel kegel2 = l2.getKegelListe().get(0);
        assertEquals(1.5, kegel2.basisKreis.r, 0);
        assertEquals(4, kegel2.hoehe, 0);
        assertEquals(kegel.f, kegel2.f);
        assertEquals(kegel.basisKreis.f, kegel2.basisKreis.f);
        // Tolerance 1e-9 because hoehe() is computed rather than stored as read.
        assertEquals(3, l2.getPyramidenListe().get(0).hoehe(), 1e-9);
        assertEquals("x^2-y", l2.getFListe().get(0).term);
        assertEquals(f.id, l2.getFListe().get(0).id);
    }

    // Eine Datei ohne gültigen Kopf lässt die Szene stehen
    @Test
    public void dateiOhneKopfLaesstSzeneStehen() throws Exception {
        // Writes the file directly through the Context, without StreamIOAnalyGeo, so that it
        // carries no gm3 header.
        OutputStream o = ctx.openFileOutput("kaputt.gm3", Context.MODE_PRIVATE);
        o.write("kein gm3".getBytes("US-ASCII"));
        o.close();
        KS3dListen l = new KS3dListen();
        punkt(l, "A", 1, 2, 3);
        StreamIOAnalyGeo r = new StreamIOAnalyGeo();
        r.setFilename("kaputt.gm3");
        assertTrue(r.neuerInputStream(ctx));
        // The null output view is accepted on this path without an exception.
        r.liesKs3dDateiMitTiteln(new Ks3dRecord(), l, new String[] {"", "", "", ""}, true, null);
        // The point added before the read is still the only one, so the failed read neither
        // cleared nor added points.
        assertEquals(1, l.getPunkteListe().size());
    }

    /**
     * Creates a point, sets its label text, adds it to the list and returns it so that lines can
     * link to it.
     */
    private static PunktTyp3d punkt(KS3dListen l, String name, double x, double y, double z) {
        PunktTyp3d p = new PunktTyp3d(x, y, z);
        p.t3.s = name;
        l.add(p);
        return p;
    }
}
