/*
 * Exercises tap selection and the analysis commands of the running app. Each test gets a fresh app
 * from Bedienung, adds objects straight into GLZeichnen.oL and draws a frame. It then taps the
 * on-screen images of chosen points, found by projecting them with the matrices of the last frame,
 * or it fills GLZeichnen.aRec by hand and calls bearbeiteSchnitt or bearbeiteAbstand directly.
 * Results are checked in the object lists, the text window, toasts and dialogs. Because the GL
 * thread is played by hand, every touch must be followed by a frame before its effect can be seen.
 */
package de.elletec.android.analygeo;

import static de.elletec.android.analygeo.Bedienung.gleich;
import static de.elletec.android.analygeo.Bedienung.kugel;
import static de.elletec.android.analygeo.Bedienung.punkt;
import static de.elletec.android.analygeo.Bedienung.zahl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.opengl.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import de.elletec.androidtools.Ebene;
import de.elletec.androidtools.Ellipse3d;
import de.elletec.androidtools.Gerade3d;
import de.elletec.androidtools.KHMath;
import de.elletec.androidtools.Kreis3d;
import de.elletec.androidtools.KS3dListen;
import de.elletec.androidtools.Kugel;
import de.elletec.androidtools.Punkt3d;
import de.elletec.androidtools.PunktTyp3d;
import de.elletec.androidtools.Pyramide;
import de.elletec.androidtools.VRTyp3d;
import de.elletec.androidtools.Zylinder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Auswahl durch Berühren (GLZeichnen.touchAufObjekt) und die Abstands- und Schnittberechnung, bedient
 * wie vom Benutzer: AnalyGeoMain, Start, AnalyMain1; der GL-Thread wird mit RecordingGL gespielt, getippt
 * wird auf das Bild der Objekte (mit projMatrix/mvMatrix des letzten Bildes abgebildet).
 */
@RunWith(RobolectricTestRunner.class)
public class GLZeichnenAuswahlTest {

    private Bedienung b;
    private AnalyMain1 a;
    /**
     * The list the app itself draws, read after Bedienung has started the app, so objects added
     * through it or through Bedienung.punkt and Bedienung.kugel end up in the same list.
     */
    private KS3dListen oL;

    @Before
    public void starte() {
        b = new Bedienung();
        a = b.a;
        oL = GLZeichnen.oL;
        // glStarten must come first: bild() draws with the RecordingGL that glStarten creates.
        b.glStarten();
        // One frame up front, so GLZeichnen.mvMatrix and projMatrix have been set before any tap
        // projects through them.
        b.bild();
    }

    // Tippt auf das Bild von p, wie ksPersp es abbildet (y der Ansicht nach unten)
    private void tippe(Punkt3d p) {
        // The point gets w = 1 and goes through model-view and then projection, giving clip
        // coordinates in c.
        float[] v = {(float) p.x, (float) p.y, (float) p.z, 1}, auge = new float[4], c = new float[4];
        Matrix.multiplyMV(auge, 0, GLZeichnen.mvMatrix, 0, v, 0);
        Matrix.multiplyMV(c, 0, GLZeichnen.projMatrix, 0, auge, 0);
        // Dividing by c[3] gives coordinates from -1 to 1. For example, x = 0 maps to breite / 2,
        // and y = 1 maps to screen row 0 because the view's y axis points down.
        tippe((c[0] / c[3] + 1) / 2 * GLZeichnen.breite, (1 - c[1] / c[3]) / 2 * GLZeichnen.hoehe);
    }

    private void tippe(float x, float y) {
        View v = a.getGLGraphics().getGLView();
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up follows down at the same spot 50 ms later with no move in between, so this counts as
        // a tap and not a swipe.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The touch only takes effect once update() reads it during a frame.
        b.bild();
    }

    private VRTyp3d vektor(Punkt3d ap, Punkt3d ep) {
        VRTyp3d v = new VRTyp3d();
        v.set(ap, ep);
        // berechneDv fills dv from ap and ep; the tests below depend on dv, for example in the sum
        // and product operations.
        v.berechneDv();
        oL.add(v);
        return v;
    }

    // Ebene z = h mit dem Aufpunkt (x, y, h)
    private Ebene ebeneZ(double x, double y, double h) {
        Ebene e = new Ebene();
        e.a.setP(x, y, h);
        e.berechneN();
        e.berechneD();
        oL.add(e);
        return e;
    }

    /**
     * Tapping the midpoint selects the vector. For example, (1,1,1) to (3,1,1) gives (2,1,1).
     */
    private static Punkt3d mitte(VRTyp3d v) {
        return new Punkt3d((v.ap.x + v.ep.x) / 2, (v.ap.y + v.ep.y) / 2, (v.ap.z + v.ep.z) / 2);
    }

    @Test
    public void geradeDurchZweiGetipptePunkte() {
        PunktTyp3d p1 = punkt(2, 2, 2), p2 = punkt(8, 7, 5);
        // A fresh frame after adding the points and before the first tap, so the projection used
        // by tippe comes from a frame that contains them.
        b.bild();
        b.menue(R.id.itemAnalyNeueGerade2PForm);
        tippe(p1.p);
        tippe(p2.p);
        assertEquals(1, oL.getGeradenListe().size());
        Gerade3d g = oL.getGeradenListe().get(0);
        assertSame(p1, g.zP1);
        // assertSame shows the line refers to the tapped point objects themselves, not to copies.
        assertSame(p2, g.zP2);
    }

    @Test
    public void vektorDurchZweiGetipptePunkteUndUmkehren() {
        PunktTyp3d c = punkt(4, 8, 2), p = punkt(1, 2, 1);
        b.bild();
        b.menue(R.id.itemAnalyNeuerVektor2P);
        tippe(c.p);
        tippe(p.p);
        VRTyp3d v = oL.getVektorListe().get(0);
        // dv is ep minus ap: (1-4, 2-8, 1-2) = (-3, -6, -1).
        gleich(v.dv, -3, -6, -1);
        // Tapping the vector selects it, and kontextMenuePunkt needs that selection to offer its
        // entries.
        tippe(mitte(v));
        b.kontextMenuePunkt(R.id.itemVektorInvertieren);
        // Inverting swaps start and end and negates dv.
        gleich(v.ap, 1, 2, 1);
        gleich(v.ep, 4, 8, 2);
        gleich(v.dv, 3, 6, 1);
    }

    @Test
    public void ebeneDurchDreiGetipptePunkte() {
        PunktTyp3d p1 = punkt(2, 2, 2), p2 = punkt(8, 2, 3), p3 = punkt(3, 8, 6), q = punkt(5, 2, 2.5);
        b.bild();
        b.menue(R.id.itemAnalyNeueEbene3P);
        // drei Punkte auf einer Geraden: Meldung, die Wahl beginnt von vorn
        tippe(p1.p);
        tippe(p2.p);
        // q lies on line p1p2: p1 + 0.5·(6,0,1) = (5,2,2.5). The three points are collinear, so no
        // plane is built.
        tippe(q.p);
        assertEquals(0, oL.getEbenenListe().size());
        // After the message the selection starts again from the first point.
        tippe(p1.p);
        tippe(p2.p);
        tippe(p3.p);
        assertEquals(1, oL.getEbenenListe().size());
        Ebene e = oL.getEbenenListe().get(0);
        assertSame(p1, e.zP1);
        assertSame(p3, e.zP3);
    }

    @Test
    public void tangentialebeneDurchGetipptenPunkt() {
        Kugel k = kugel(5, 5, 5, 2);
        PunktTyp3d p = punkt(5, 5, 9);
        b.bild();
        // Tapping the sphere's centre selects it and opens its context menu.
        tippe(k.m);
        b.kontextMenuePunkt(R.id.itemKugelTangentialEbene);
        tippe(p.p);
        assertEquals(1, oL.getEbenenListe().size());
        assertSame(oL.getEbenenListe().get(0), k.zTangentialebene);
    }

    @Test
    public void kugelLoeschenNimmtBeruehrpunktUndTangentialebeneMit() {
        Kugel k = kugel(5, 5, 5, 2);
        PunktTyp3d p = punkt(5, 5, 9);
        b.bild();
        tippe(k.m);
        b.kontextMenuePunkt(R.id.itemKugelTangentialEbene);
        tippe(p.p);
        // Besides p, the list now holds a second point created by the tangent-plane step.
        assertEquals(2, oL.getPunkteListe().size());
        tippe(k.m);
        b.kontextMenuePunkt(R.id.itemKugelLoeschen);
        // The deletion waits for confirmation in an AlertDialog.
        Bedienung.dialogKnopf(DialogInterface.BUTTON_POSITIVE);
        assertTrue(oL.getKugelListe().isEmpty());
        assertEquals(1, oL.getPunkteListe().size());
        // Only p survives; the point and plane created with the sphere go with it.
        assertSame(p, oL.getPunkteListe().get(0));
        assertTrue(oL.getEbenenListe().isEmpty());
    }

    @Test
    public void polarebeneZumGetipptenPunkt() {
        Kugel k = kugel(5, 5, 5, 2);
        PunktTyp3d p = punkt(5, 5, 9);
        b.bild();
        tippe(k.m);
        b.kontextMenuePunkt(R.id.itemKugelPolarEbene);
        // p lies 4 from the centre, outside radius 2, so the polar plane meets the sphere in a
        // circle.
        tippe(p.p);
        assertEquals(1, oL.getEbenenListe().size());
        assertEquals(1, oL.getKreisListe().size());
    }

    @Test
    public void tippenAufKugelOeffnetIhrKontextmenue() {
        Kugel k = kugel(5, 5, 5, 2);
        b.bild();
        tippe(k.m);
        assertSame(k, GLZeichnen.aktTouchObjekt);
        assertSame(oL.getKugelListe(), GLZeichnen.aktListe);
        Dialog kontextMenue = ShadowDialog.getLatestDialog();
        assertTrue(kontextMenue.isShowing());
        // The context menu's title is the short description of the sphere.
        assertEquals(KHMath.einfacherOTString(k), shadowOf(kontextMenue).getTitle().toString());
    }

    @Test
    public void punktAufGeradeHatVorrang() {
        PunktTyp3d p = punkt(5, 5, 5);
        Gerade3d g = new Gerade3d();
        g.a.setP(5, 5, 5);
        g.r.setP(1, 1, 0);
        oL.add(g);
        b.bild();
        // The point also lies on the line, and the tap must still select the point.
        tippe(p.p);
        assertSame(p, GLZeichnen.aktTouchObjekt);
        assertEquals(50, GLZeichnen.aktOT);
    }

    @Test
    public void vektorZumGetipptenVektorBewegen() {
        VRTyp3d v1 = vektor(new Punkt3d(1, 1, 1), new Punkt3d(3, 1, 1));
        VRTyp3d v2 = vektor(new Punkt3d(5, 6, 2), new Punkt3d(5, 8, 4));
        b.bild();
        tippe(mitte(v1));
        b.kontextMenuePunkt(R.id.itemVektorBewegenZu);
        tippe(mitte(v2));
        assertEquals(5, v1.ap.x, 1e-9);
        assertEquals(6, v1.ap.y, 1e-9);
        assertEquals(2, v1.ap.z, 1e-9);
        // v1 keeps its direction (2,0,0) and starts at v2's start (5,6,2), so its end x is 5 + 2 =
        // 7.
        assertEquals(7, v1.ep.x, 1e-9);
    }

    // Summe der Kette; bei einem geschlossenen Kreis aus Vektoren endet die Suche nach Anfang und Ende
    @Test
    public void vektorsummeEinerKette() throws InterruptedException {
        VRTyp3d v1 = vektor(new Punkt3d(1, 1, 1), new Punkt3d(3, 1, 1));
        vektor(new Punkt3d(3, 1, 1), new Punkt3d(3, 4, 1));
        b.bild();
        tippe(mitte(v1));
        b.kontextMenuePunkt(R.id.itemVektorSumme);
        // Index 2 follows the two input vectors. The sum runs from the chain's start (1,1,1) to
        // its end (3,4,1).
        VRTyp3d s = oL.getVektorListe().get(2);
        gleich(s.ap, 1, 1, 1);
        gleich(s.ep, 3, 4, 1);
        // This vector closes the chain back to (1,1,1), so the chain has no open start or end.
        vektor(new Punkt3d(3, 4, 1), new Punkt3d(1, 1, 1));
        // A daemon thread with a 10 s join makes an endless search fail the assertion below
        // instead of hanging the test run.
        Thread t = new Thread(() -> v1.berechneVektorsumme(oL.getVektorListe()));
        t.setDaemon(true);
        t.start();
        t.join(10000);
        assertFalse(t.isAlive());
    }

    @Test
    public void abstandEbenePunktMitStreckeUndText() { // die Ebene zuerst getippt
        Ebene e = ebeneZ(2, 8, 2);
        PunktTyp3d p = punkt(6, 4, 8);
        b.bild();
        b.menue(R.id.itemAnalyAbstand);
        tippe(e.a);
        tippe(p.p);
        assertEquals(1, oL.getSchnittListe().size());
        assertEquals(1, oL.getStreckenListe().size());
        // The plane is z = 2 and the point has z = 8, so the distance is 8 - 2 = 6.
        assertEquals(6, oL.getStreckenListe().get(0).laenge(), 1e-9);
        assertTrue(b.textFenster(), b.textFenster().contains("d = " + zahl(6)));
    }

    @Test
    public void schnittpunktVonGeradeUndEbene() {
        Ebene e = ebeneZ(2, 8, 2);
        Gerade3d g = new Gerade3d();
        g.a.setP(7, 3, 5);
        g.r.setP(1, 1, 1);
        oL.add(g);
        b.bild();
        b.menue(R.id.itemAnalySchnitt);
        tippe(g.a);
        tippe(e.a);
        assertEquals(1, oL.getPunkteListe().size());
        Punkt3d s = oL.getPunkteListe().get(0).p;
        assertEquals(4, s.x, 1e-9);
        assertEquals(0, s.y, 1e-9);
        // The line (7,3,5) + t·(1,1,1) reaches z = 2 at t = -3, which gives (4, 0, 2).
        assertEquals(2, s.z, 1e-9);
        assertTrue(b.textFenster(), b.textFenster().contains(zahl(4) + ";" + zahl(0) + ";" + zahl(2)));
    }

    // Werden die Geraden windschief, verschwindet ihr Schnittpunkt; schneiden sie sich wieder, ist er wieder da
    @Test
    public void schnittpunktZweierGeradenFolgtIhnen() {
        Gerade3d g1 = new Gerade3d(), g2 = new Gerade3d();
        g1.a.setP(2, 5, 3);
        g1.r.setP(1, 0, 0);
        g2.a.setP(5, 2, 3);
        g2.r.setP(0, 1, 0);
        oL.add(g1);
        oL.add(g2);
        b.bild();
        b.menue(R.id.itemAnalySchnitt);
        tippe(g1.a);
        tippe(g2.a);
        PunktTyp3d s = oL.getPunkteListe().get(0);
        // g1 runs along x at y = 5 and g2 along y at x = 5, both at z = 3, so they meet at
        // (5,5,3).
        gleich(s.p, 5, 5, 3);
        // Moving g2's point to z = 4 leaves it at a different height from g1, so the lines become
        // skew.
        aendere(g2, "5", "2", "4");
        assertFalse(s.visible);
        aendere(g2, "6", "2", "3");
        assertTrue(s.visible);
        // With g2 back at z = 3 but at x = 6, the crossing moves to (6,5,3).
        gleich(s.p, 6, 5, 3);
    }

    // Aufpunkt der Geraden in ihrer Maske ändern
    private void aendere(Gerade3d g, String x, String y, String z) {
        tippe(g.a);
        b.kontextMenuePunkt(R.id.itemGeradeAendern);
        // The context-menu entry starts this mask with startActivityForResult; maske builds the
        // started activity.
        Activity m = b.maske(Eingabe2V3dPlus1.class);
        ((EditText) m.findViewById(R.id.editEingabe2V3dPlus1X1)).setText(x);
        ((EditText) m.findViewById(R.id.editEingabe2V3dPlus1Y1)).setText(y);
        ((EditText) m.findViewById(R.id.editEingabe2V3dPlus1Z1)).setText(z);
        // ok clicks the button, checks that the mask is finishing, and hands its result to
        // AnalyMain1.
        b.ok(m, R.id.buttonOKEingabe2V3dPlus1);
        // A frame after the change, so the next tap is projected with matrices from a frame drawn
        // afterwards.
        b.bild();
    }

    @Test
    public void schnittEbeneZylinderLaesstVorhandenenKreisUnveraendert() { // Kreis im Record
        Kreis3d k = new Kreis3d(8, 8, 8, 0.5);
        oL.add(k);
        Zylinder z = new Zylinder();
        z.basisKreis = new Kreis3d(5, 5, 0, 2);
        z.hoehe = 6;
        oL.add(z);
        // Filling aRec directly skips touch selection and sets up the two operands for
        // bearbeiteSchnitt.
        GLZeichnen.aRec.zObj1 = ebeneZ(5, 5, 3);
        GLZeichnen.aRec.zObj2 = z;
        GLZeichnen.bearbeiteSchnitt();
        assertEquals(0.5, k.r, 1e-9);
        assertEquals(8, k.m.z, 1e-9);
        Kreis3d s = oL.getSchnittListe().get(0).kreisListe.get(0);
        assertEquals(2, s.r, 1e-9);
        // The plane z = 3 lies within the cylinder's height of 0 to 6 and cuts it in a circle of
        // the base radius 2. The unrelated circle at z = 8 keeps its radius and centre.
        assertEquals(3, s.m.z, 1e-9);
    }

    // Abstand eines Punktes von Körpern; der Körper bleibt dabei, wie er ist
    @Test
    public void abstandPunktKoerper() throws InterruptedException {
        // breiter Zylinder: der Punkt nahe der Achse liegt dicht über dem Boden
        Zylinder z = new Zylinder();
        z.basisKreis = new Kreis3d(5, 5, 0, 10);
        z.hoehe = 10;
        // Seen from (5.5,5,1), the floor is 1 away, the top 9 and the side 10 - 0.5 = 9.5, so the
        // floor is nearest.
        assertEquals(1, abstand(punkt(5.5, 5, 1), z), 1e-9);
        // Ellipse mit a < b: nächster ist der Scheitel auf b; die Suche kommt zu einem Ende
        Ellipse3d e = new Ellipse3d(0, 0, 0, 0, 0, 1, 1, 0, 0, 1, 3);
        e.berechneRb();
        Thread t = new Thread(() -> KHMath.abstandPEllipse(new Punkt3d(0, 5, 0), e, new Punkt3d(), new double[1]));
        t.setDaemon(true);
        t.start();
        t.join(10000);
        assertFalse(t.isAlive());
        // The vertex on the longer axis of 3 lies 5 - 3 = 2 from (0,5,0).
        assertEquals(2, abstand(punkt(0, 5, 0), e), 1e-6);
        // The distance computation must not change the ellipse's own axis.
        assertEquals(1, e.a, 0);
        // schiefe Grundfläche: von den Kanten an der nächsten Ecke zählt die nähere
        Pyramide py = new Pyramide();
        py.setR2(1, 1, 0);
        py.l = 4;
        py.b = 2;
        py.h = 3;
        py.berechnePunkte();
        assertEquals(Math.sqrt(1.045), abstand(punkt(0.3, 0.6, -1), py), 1e-9);
    }

    private double abstand(PunktTyp3d p, Object koerper) {
        oL.add(koerper);
        GLZeichnen.aRec.zObj1 = p;
        GLZeichnen.aRec.zObj2 = koerper;
        GLZeichnen.bearbeiteAbstand();
        // Reads the most recently appended segment, which is the one this computation produced.
        return oL.getStreckenListe().lastElement().laenge();
    }

    // Eine Gerade in der Grundfläche trifft deren Rand nur auf den Kanten selbst
    @Test
    public void schnittGeradeInDerGrundflaecheDerPyramide() {
        Pyramide py = new Pyramide();
        py.l = 4;
        py.b = 4;
        py.h = 3;
        py.berechnePunkte();
        oL.add(py);
        Gerade3d g = new Gerade3d();
        g.a.setP(0, 2, 0);
        g.r.setP(1, 1, 0);
        oL.add(g);
        GLZeichnen.aRec.zObj1 = g;
        GLZeichnen.aRec.zObj2 = py;
        GLZeichnen.bearbeiteSchnitt();
        // Both points lie in the base plane z = 0; (0,2,0) + 2·(1,1,0) = (2,4,0). They have x = 0
        // and y = 4, and the order in the list is part of what is checked.
        gleich(oL.getPunkteListe().get(0).p, 2, 4, 0);
        gleich(oL.getPunkteListe().get(1).p, 0, 2, 0);
    }

    @Test
    public void schnittNichtUnterstuetzterPaareNurMeldung() {
        PunktTyp3d p = punkt(6, 4, 8);
        Ebene e = ebeneZ(2, 8, 2);
        b.bild();
        b.menue(R.id.itemAnalySchnitt);
        tippe(p.p);
        tippe(e.a);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(a.getString(R.string.fehler)));
        assertEquals(0, oL.getSchnittListe().size());
        // No intersection record is added and no point is added either; the tapped point remains
        // the only point.
        assertEquals(1, oL.getPunkteListe().size());
    }

    @Test
    public void winkelAusDreiGetipptenPunkten() {
        PunktTyp3d s = punkt(2, 2, 2), p1 = punkt(8, 2, 2), p2 = punkt(2, 8, 2);
        b.bild();
        b.menue(R.id.itemAnalyWinkel3P);
        tippe(s.p);
        tippe(p1.p);
        tippe(p2.p);
        assertEquals(1, oL.getWinkelListe().size());
        // From s, the rays to p1 and p2 run along x and y, so the angle is 90 degrees.
        assertTrue(b.textFenster(), b.textFenster().contains(zahl(90) + " °"));
    }

    @Test
    public void winkelZwischenZuerstGetippterEbeneUndGerade() {
        Ebene e = ebeneZ(2, 8, 2);
        Gerade3d g = new Gerade3d();
        g.a.setP(7, 3, 5);
        g.r.setP(1, 1, 1);
        oL.add(g);
        b.bild();
        b.menue(R.id.itemAnalyWinkelGE);
        tippe(e.a);
        // With the plane tapped first, a toast asks for the line.
        assertEquals(a.getString(R.string.geradeWaehlen), ShadowToast.getTextOfLatestToast());
        tippe(g.a);
        // The normal (0,0,1) and the direction (1,1,1) give sin = 1/√3, about 35.26 degrees.
        assertTrue(b.textFenster(), b.textFenster().contains(zahl(Math.toDegrees(Math.asin(1 / Math.sqrt(3)))) + " °"));
    }

    @Test
    public void vektorproduktZweierGetippterVektoren() {
        VRTyp3d v1 = vektor(new Punkt3d(2, 2, 2), new Punkt3d(5, 2, 2));
        VRTyp3d v2 = vektor(new Punkt3d(6, 6, 6), new Punkt3d(6, 8, 6));
        b.bild();
        b.menue(R.id.itemAnalyVektorProdukt);
        tippe(mitte(v1));
        tippe(mitte(v2));
        assertEquals(3, oL.getVektorListe().size());
        assertEquals(1, oL.getVektorProduktListe().size());
        // (3,0,0) × (0,2,0) = (0,0,6); the result is appended as the third vector.
        assertEquals(6, oL.getVektorListe().get(2).dv.z, 1e-9);
    }

    @Test
    public void skalarproduktZweierGetippterVektoren() {
        VRTyp3d v1 = vektor(new Punkt3d(2, 2, 2), new Punkt3d(5, 2, 2));
        VRTyp3d v2 = vektor(new Punkt3d(6, 6, 6), new Punkt3d(8, 7, 6));
        b.bild();
        b.menue(R.id.itemAnalySkalarProdukt);
        tippe(mitte(v1));
        tippe(mitte(v2));
        // (3,0,0) · (2,1,0) = 6.
        assertTrue(b.textFenster(), b.textFenster().contains(a.getString(R.string.skalarProdukt) + " = " + zahl(6)));
    }

    @Test
    public void kollinearitaetZweierGetippterVektoren() {
        VRTyp3d v1 = vektor(new Punkt3d(2, 2, 2), new Punkt3d(3, 4, 2));
        VRTyp3d v2 = vektor(new Punkt3d(6, 3, 6), new Punkt3d(8, 7, 6));
        b.bild();
        b.menue(R.id.itemAnalyVektorenKollinear);
        tippe(mitte(v1));
        tippe(mitte(v2));
        // (2,4,0) is 2·(1,2,0), so the directions are collinear.
        assertTrue(b.textFenster(), b.textFenster().contains(a.getString(R.string.vektorenSindKollinearMitFaktor)));
    }

    // ein Ereignis auf der GL-View, dann ein Bild (update() liest es)
    private void beruehre(int aktion, float x, float y) {
        long t = SystemClock.uptimeMillis();
        a.getGLGraphics().getGLView().dispatchTouchEvent(MotionEvent.obtain(t, t, aktion, x, y, 0));
        // update() reads the event only during the frame that follows.
        b.bild();
    }

    @Test
    public void wischenAufLeeremRaumDrehtDieAnsicht() {
        // A point keeps the scene non-empty; the swipes start at (50,5), away from its image.
        punkt(5, 5, 5);
        b.bild();
        double theta = GLZeichnen.ksrec.augenVektorPolar.theta;
        // zweimal nach rechts gewischt, je zwei Schritte: jeder Schritt dreht um -dTheta
        for (int geste = 0; geste < 2; geste++) {
            beruehre(MotionEvent.ACTION_DOWN, 50, 5);
            beruehre(MotionEvent.ACTION_MOVE, 150, 5);
            beruehre(MotionEvent.ACTION_MOVE, 250, 5);
            beruehre(MotionEvent.ACTION_UP, 250, 5);
        }
        assertNull(GLZeichnen.aktTouchObjekt);
        // Two gestures of two move steps each: four steps, each turning theta by -dTheta.
        assertEquals(theta - 4 * GLZeichnen.ksrec.dTheta, GLZeichnen.ksrec.augenVektorPolar.theta, 1e-9);
    }
}
