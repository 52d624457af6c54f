/*
 * Robolectric tests for the drawing path, with Bedienung starting the app and GL thread. Objects
 * are put into the shared list GLZeichnen.oL, and a frame is rendered with b.bild(), which returns
 * the recorded GL calls. The tests then check the draw calls by colour, the clear colour and the
 * loaded matrices. Screen positions are checked by projecting points with GLU.gluProject through
 * GLZeichnen's own mvMatrix, projMatrix, breite and hoehe. Text is checked by taking its GL_LINES
 * vertices back into the text plane's own coordinates.
 */
package de.elletec.android.analygeo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.opengl.GLU;

import com.badlogic.androidgames.framework.impl.RecordingGL;

import de.elletec.androidtools.Ebene;
import de.elletec.androidtools.Gerade3d;
import de.elletec.androidtools.KHMath;
import de.elletec.androidtools.KS3dListen;
import de.elletec.androidtools.Ks3dRecord;
import de.elletec.androidtools.Kugel;
import de.elletec.androidtools.Punkt3d;
import de.elletec.androidtools.PunktTyp3d;
import de.elletec.androidtools.Quader3d;
import de.elletec.androidtools.Text3d;
import de.elletec.androidtools.VRTyp3d;

import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Zeichnen mit OpenGL ES (GLZeichnen 2 of 3): die App läuft wie gewohnt (AnalyGeoMain, Start, AnalyMain1),
 * der GL-Thread wird mit RecordingGL gespielt. Schriftumrisse gibt es nur mit der nativen Grafik.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GLZeichnenZeichnenTest {

    /**
     * The helper b drives the app. oL and ksrec are the static object list and coordinate-system
     * record of GLZeichnen, so each test writes straight into the state that the next frame draws.
     */
    private Bedienung b;
    private KS3dListen oL;
    private Ks3dRecord ksrec;

    @Before
    public void starte() {
        // The Bedienung is created first, and only then are GLZeichnen.oL and ksrec read. The GL
        // side is started last, so every test begins with an empty list and a live renderer.
        b = new Bedienung();
        oL = GLZeichnen.oL;
        ksrec = GLZeichnen.ksrec;
        b.glStarten();
    }

    /**
     * Looks only at glDrawArrays calls, with Bedienung.inFarbe deciding whether a call used colour
     * farbe. An empty call list yields false.
     */
    private static boolean gezeichnetIn(List<RecordingGL.Aufruf> aufrufe, int farbe) {
        for (RecordingGL.Aufruf c : aufrufe)
            if (c.name.equals("glDrawArrays") && Bedienung.inFarbe(c, farbe))
                return true;
        return false;
    }

    // Fensterkoordinaten (y nach oben) des Punkts, wie die Matrizen des letzten Bildes ihn abbilden
    private static float[] bildpunkt(double x, double y, double z) {
        // w receives window x, y and depth. The viewport starts at (0,0) with size breite × hoehe,
        // so w[1] counts up from the bottom edge. The result is only valid after a frame has set
        // the matrices.
        float[] w = new float[3];
        GLU.gluProject((float) x, (float) y, (float) z, GLZeichnen.mvMatrix, 0, GLZeichnen.projMatrix, 0,
                new int[] { 0, 0, GLZeichnen.breite, GLZeichnen.hoehe }, 0, w, 0);
        return w;
    }

    @Test
    public void jedesObjektWirdInSeinerFarbeGezeichnet() {
        // Each object gets its own opaque colour, so a glDrawArrays in that colour proves that
        // this object was drawn and not some other one.
        PunktTyp3d p = new PunktTyp3d(2, 3, 4);
        p.f = 0xFF102030;
        VRTyp3d v = new VRTyp3d();
        v.set(new Punkt3d(1, 1, 1), new Punkt3d(4, 5, 6));
        v.f = 0xFF203040;
        Gerade3d g = new Gerade3d();
        g.f = 0xFF304050;
        Ebene e = new Ebene();
        e.f = 0xFF405060;
        Kugel k = new Kugel();
        k.m.setP(5, 5, 5);
        k.f = 0xFF506070;
        Quader3d q = new Quader3d();
        q.setLBH(2, 2, 2);
        q.f = 0xFF607080;
        q.kantenF = 0xFF708090;
        Text3d t = new Text3d("AB");
        t.f = 0xFF8090A0;
        Object[] objekte = { p, v, g, e, k, q, t };
        for (Object o : objekte)
            oL.add(o);
        // Eight colours for seven objects, because the cuboid must draw both its faces (f) and its
        // edges (kantenF).
        int[] farben = { p.f, v.f, g.f, e.f, k.f, q.f, q.kantenF, t.f };

        List<RecordingGL.Aufruf> aufrufe = b.bild();
        for (int f : farben)
            assertTrue(Integer.toHexString(f), gezeichnetIn(aufrufe, f));
        // Hintergrund im eingestellten Grau
        float hg = (float) GLZeichnen.getHGFarbe();
        // A frame passes if any glClearColor call has red and blue exactly equal to the set grey
        // value. Green and alpha are not compared.
        boolean grau = false;
        for (RecordingGL.Aufruf c : aufrufe)
            grau |= c.name.equals("glClearColor") && (Float) c.args[0] == hg && (Float) c.args[2] == hg;
        assertTrue(grau);

        // ein unsichtbarer Punkt wird nicht gezeichnet
        p.visible = false;
        // The second frame must contain no draw in p's colour. This only proves the skip because
        // no other object in the list uses 0xFF102030.
        assertTrue(!gezeichnetIn(b.bild(), p.f));
    }

    @Test
    public void zentralUndParallelprojektionBildenWieDieMatrizenAb() {
        // Runs the same checks for projektionsTyp 0 and 1. ksrec.update() at the end of each pass
        // prepares the record before the next type is drawn.
        for (int typ = 0; typ < 2; typ++) {
            GLZeichnen.projektionsTyp = typ;
            List<RecordingGL.Aufruf> aufrufe = b.bild();
            // GL bekommt genau die Matrizen, mit denen touchAufObjekt abbildet
            for (RecordingGL.Aufruf c : aufrufe)
                if (c.name.equals("glLoadMatrixf"))
                    assertTrue(Arrays.equals((float[]) c.args[0], GLZeichnen.projMatrix)
                            || Arrays.equals((float[]) c.args[0], GLZeichnen.mvMatrix));
            // The cuboid centre must land on the screen centre within 0.01 pixels, whichever
            // projection type is in use.
            double xm = ksrec.quaderMitte.x, ym = ksrec.quaderMitte.y, zm = ksrec.quaderMitte.z;
            float[] mitte = bildpunkt(xm, ym, zm);
            assertArrayEquals(new float[] { GLZeichnen.breite / 2f, GLZeichnen.hoehe / 2f },
                    new float[] { mitte[0], mitte[1] }, 0.01f);
            // Blick schräg von vorn rechts oben (theta 45°): +x nach links, +y nach rechts, +z nach oben
            assertTrue(bildpunkt(ksrec.intervall.x.r, ym, zm)[0] < mitte[0]);
            assertTrue(bildpunkt(xm, ksrec.intervall.y.r, zm)[0] > mitte[0]);
            assertTrue(bildpunkt(xm, ym, ksrec.intervall.z.r)[1] > mitte[1]);
            // Zoom: ein Schritt näher vergrößert das Bild
            float vorher = bildpunkt(xm, ym, ksrec.intervall.z.r)[1] - mitte[1];
            GLZeichnen.zoomIn();
            GLZeichnen.updateKSGroessen();
            b.bild();
            assertTrue(bildpunkt(xm, ym, ksrec.intervall.z.r)[1] - mitte[1] > vorher);
            ksrec.update();
        }
    }

    // Die Strecken des Textes; jeder Endpunkt liegt in der Textebene, im Rechteck aus Textlänge (r1) und -höhe (r2)
    private float[] buchstaben(Text3d t) {
        // Exactly one GL_LINES batch may be drawn in the text colour. More than 100 floats means
        // more than 33 vertices, which rules out a bare outline box.
        List<float[]> linien = Bedienung.ecken(b.bild(), GL10.GL_LINES, t.f);
        assertEquals(1, linien.size());
        float[] l = linien.get(0);
        assertTrue(l.length > 100);
        // e1 and e2 are unit vectors along r1 and r2, and n = e1 × e2 is the plane normal. With r1
        // = (0,1,1) and r2 = (0,-1,1), n = (1,0,0), so every vertex must have x equal to the
        // anchor's x.
        Punkt3d e1 = new Punkt3d(t.r1), e2 = new Punkt3d(t.r2), n = new Punkt3d();
        e1.einheitsVektor();
        e2.einheitsVektor();
        KHMath.vektorProdukt(e1, e2, n);
        // Steps three floats per vertex. Each vertex is made relative to the anchor a and must
        // satisfy three conditions, each within 1e-5: zero distance from the plane, 0 ≤ x ≤
        // textLaenge and 0 ≤ y ≤ textHoehe.
        for (int i = 0; i < l.length; i += 3) {
            Punkt3d v = new Punkt3d(l[i] - t.a.x, l[i + 1] - t.a.y, l[i + 2] - t.a.z);
            assertEquals(0, KHMath.skalarProdukt(v, n), 1e-5);
            double x = KHMath.skalarProdukt(v, e1), y = KHMath.skalarProdukt(v, e2);
            assertTrue(x > -1e-5 && x < KHMath.textLaenge(t) + 1e-5);
            assertTrue(y > -1e-5 && y < KHMath.textHoehe(t) + 1e-5);
        }
        return l;
    }

    @Test
    public void texteWerdenAlsBuchstabenGezeichnet() {
        Text3d t = new Text3d("AB");
        t.a.setP(2, 3, 4);
        // r1 and r2 are orthogonal but not axis-aligned, so the plane test in buchstaben is a real
        // check and not a trivial one.
        t.r1.setP(0, 1, 1);
        t.r2.setP(0, -1, 1);
        t.f = 0xFF8090A0;
        oL.add(t);
        float[] ab = buchstaben(t);
        t.s = "AC";
        // Only the second letter changes. The vertex arrays must still differ, which shows that
        // the outlines follow the string.
        assertFalse(Arrays.equals(ab, buchstaben(t)));
    }
}
