/*
 * Robolectric tests that create each kind of geometric object through its input screen, opened
 * from AnalyMain1's menu. eingabe fills the screen's EditTexts in order and presses OK, and knopf
 * passes the result to AnalyMain1 only when the screen actually closes. Each test then reads the
 * new object from its list in GLZeichnen.oL and compares fields with Bedienung.gleich and EPS. One
 * test checks rejected input, cancel and decimal-separator handling once, on the point screen.
 */
package de.elletec.android.analygeo;

import static de.elletec.android.analygeo.Bedienung.gleich;
import static de.elletec.android.analygeo.Bedienung.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import de.elletec.androidtools.Ebene;
import de.elletec.androidtools.Ellipse3d;
import de.elletec.androidtools.F3dParTyp;
import de.elletec.androidtools.Gerade3d;
import de.elletec.androidtools.KS3dListen;
import de.elletec.androidtools.Kegel;
import de.elletec.androidtools.Kreis3d;
import de.elletec.androidtools.Kugel;
import de.elletec.androidtools.Prisma;
import de.elletec.androidtools.PunktTyp3d;
import de.elletec.androidtools.Pyramide;
import de.elletec.androidtools.Quader3d;
import de.elletec.androidtools.Strecke3d;
import de.elletec.androidtools.Tetraeder;
import de.elletec.androidtools.Text3d;
import de.elletec.androidtools.Torus;
import de.elletec.androidtools.VRTyp3d;
import de.elletec.androidtools.Zylinder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Neue Objekte über die Eingabemasken, bedient wie vom Benutzer: AnalyGeoMain, Start,
 * AnalyMain1; Menüpunkt, Maske ausfüllen, OK, Ergebnis zurück an AnalyMain1, Objekt in seiner Liste.
 */
@RunWith(RobolectricTestRunner.class)
public class NeueObjekteTest {

    /**
     * The tolerance for comparing the double fields of the created objects.
     */
    private static final double EPS = 1e-9;

    private Bedienung b;
    private AnalyMain1 a;
    private KS3dListen oL;
    // die zuletzt geöffnete Maske
    private Activity maske;

    @Before
    public void starte() {
        b = new Bedienung();
        a = b.a;
        oL = GLZeichnen.oL;
    }

    // Menüpunkt id (aus dem Menü der Activity) → Maske öffnen → die sichtbaren Felder der Reihe nach
    // mit werte füllen (übrige bleiben, wie sie sind) → OK; schließt die Maske, geht ihr Ergebnis an AnalyMain1
    private void eingabe(int id, String... werte) {
        // b.maske() returns the screen just opened. maske is kept so that tests can look at it
        // after eingabe returns.
        b.menue(id);
        maske = b.maske();
        int i = 0;
        // Fields beyond werte.length keep their preset values. This is how the line test keeps its
        // suggested name.
        for (EditText feld : views(maske, EditText.class))
            if (i < werte.length)
                feld.setText(werte[i++]);
        // i only reaches werte.length if the screen has at least that many EditTexts, so passing
        // too many values fails here.
        assertEquals(werte.length, i);
        knopf(0);
    }

    // drückt den n-ten Knopf der Maske (0 = OK, 1 = Abbrechen) und gibt ein Ergebnis an AnalyMain1
    private void knopf(int n) {
        // The button order that views returns decides the roles: index 0 is OK and index 1 is
        // Cancel.
        views(maske, Button.class).get(n).performClick();
        // A screen that rejects its input stays open. In that case no result is passed on and no
        // object is created.
        if (maske.isFinishing())
            b.ergebnis(maske);
    }

    // Gemeinsames Verhalten der Masken (einmal, an der Punktmaske): leeres oder nicht-numerisches Feld
    // → Maske bleibt offen; angehängte Zeichen werden ignoriert; Abbrechen → nichts ändert sich;
    // mit ',' als Dezimaltrenner (deutsch) wird ein getippter '.' zu ','.
    // KHMath.DecimalSep wird beim ersten Laden von KHMath aus der Sprache festgelegt; instrumentedPackages
    // gibt diesem Test eine eigene Sandbox, in der KHMath unter "de" neu geladen wird.
    @Test
    @Config(qualifiers = "de-rDE", instrumentedPackages = "de.elletec")
    public void maskenVerhalten() {
        // The second field, y, is left empty, so OK must not close the screen.
        eingabe(R.id.itemAnalyNeuerPunkt, "1", "", "3", "P");
        assertFalse(maske.isFinishing());
        // The test uses the same y field for the non-numeric value, the separator check and,
        // through eingabe, the later retry.
        EditText y = maske.findViewById(R.id.editEingabe1V3dPlus1Y1);
        y.setText("x");
        knopf(0);
        assertFalse(maske.isFinishing());
        // Under the "de" locale, the typed '.' is turned into ','.
        y.setText("2.5");
        assertEquals("2,5", y.getText().toString());
        // Cancelling closes the screen but creates nothing, so the point list stays empty.
        knopf(1);
        assertTrue(oL.getPunkteListe().isEmpty());
        // A fresh screen is opened. "2.5cm" is read as 2.5 and the trailing letters are dropped.
        eingabe(R.id.itemAnalyNeuerPunkt, "1", "2.5cm", "3", "P");
        gleich(oL.getPunkteListe().get(0).p, 1, 2.5, 3);
    }

    @Test
    public void punkt() {
        eingabe(R.id.itemAnalyNeuerPunkt, "1", "-2", "3", "P");
        PunktTyp3d p = oL.getPunkteListe().get(0);
        gleich(p.p, 1, -2, 3);
        assertEquals("P", p.t3.s);
    }

    @Test
    public void geradeMitVorgeschlagenemNamen() {
        // Only the point and direction are filled. The name field keeps its preset "g_1".
        eingabe(R.id.itemAnalyNeueGeradePRForm, "1", "2", "3", "4", "5", "6");
        Gerade3d g = oL.getGeradenListe().get(0);
        gleich(g.a, 1, 2, 3);
        gleich(g.r, 4, 5, 6);
        assertEquals("g_1", g.t3.s);
    }

    @Test
    public void vektorBeideFormen() {
        // Start (1,2,3) and end (4,6,3) give dv = (3,4,0) with eingabeForm 0.
        eingabe(R.id.itemAnalyNeuerVektorAE, "1", "2", "3", "4", "6", "3");
        // Start (1,2,3) plus vector (3,4,0) gives ep = (4,6,3) with eingabeForm 1, so each form
        // fills in the other one.
        eingabe(R.id.itemAnalyNeuerVektorAV, "1", "2", "3", "3", "4", "0");
        VRTyp3d ae = oL.getVektorListe().get(0), av = oL.getVektorListe().get(1);
        assertEquals(0, ae.eingabeForm);
        gleich(ae.dv, 3, 4, 0);
        assertEquals(1, av.eingabeForm);
        gleich(av.ep, 4, 6, 3);
    }

    @Test
    public void strecke() {
        eingabe(R.id.itemAnalyNeueStrecke, "1", "2", "3", "4", "5", "6");
        Strecke3d s = oL.getStreckenListe().get(0);
        gleich(s.p1.p, 1, 2, 3);
        gleich(s.p2.p, 4, 5, 6);
    }

    @Test
    public void ebeneDreiFormen() {
        // Point (1,2,3) with directions x and y is the plane z = 3. Comparing d / n.z makes the
        // check independent of how the normal is scaled.
        eingabe(R.id.itemAnalyNeueEbenePRForm, "1", "2", "3", "1", "0", "0", "0", "1", "0");
        // Point (0,0,2) with normal (0,0,1) is the plane z = 2, stored as eingabeForm 2.
        eingabe(R.id.itemAnalyNeueEbenePUndNForm, "0", "0", "2", "0", "0", "1");
        // Coordinate form with n = (0,0,1) and d = 4 is stored as it was typed, as eingabeForm 3.
        eingabe(R.id.itemAnalyNeueEbeneKForm, "0", "0", "1", "4");
        Ebene pr = oL.getEbenenListe().get(0), pn = oL.getEbenenListe().get(1), k = oL.getEbenenListe().get(2);
        assertEquals(0, pr.eingabeForm);
        gleich(pr.a, 1, 2, 3);
        assertEquals(3, pr.d / pr.n.z, EPS); // z = 3
        assertEquals(2, pn.eingabeForm);
        assertEquals(2, pn.d / pn.n.z, EPS); // z = 2
        assertEquals(3, k.eingabeForm);
        gleich(k.n, 0, 0, 1);
        assertEquals(4, k.d, EPS);
        // Planes from all three forms are created as transparent.
        assertTrue(pr.transparent && pn.transparent && k.transparent);
    }

    @Test
    public void kugel() {
        // Centre (1,2,3) and radius 4.
        eingabe(R.id.itemAnalyNeueKugel, "1", "2", "3", "4");
        Kugel k = oL.getKugelListe().get(0);
        gleich(k.m, 1, 2, 3);
        assertEquals(4, k.r, EPS);
    }

    @Test
    public void kreis() {
        // Centre, normal and radius, in that order.
        eingabe(R.id.itemAnalyNeuerKreis, "1", "2", "3", "0", "0", "1", "2");
        Kreis3d k = oL.getKreisListe().get(0);
        gleich(k.m, 1, 2, 3);
        gleich(k.n, 0, 0, 1);
        assertEquals(2, k.r, EPS);
    }

    @Test
    public void ellipse() {
        // After centre and normal, 4 goes into a and 2 into b.
        eingabe(R.id.itemAnalyNeueEllipse, "1", "2", "3", "0", "0", "1", "4", "2");
        Ellipse3d e = oL.getEllipsenListe().get(0);
        gleich(e.m.p, 1, 2, 3);
        gleich(e.n, 0, 0, 1);
        assertEquals(4, e.a, EPS);
        assertEquals(2, e.b, EPS);
    }

    @Test
    public void zylinder() {
        // The first seven values form the base circle in basisKreis, and 5 is the height.
        eingabe(R.id.itemAnalyNeuerZylinder, "1", "2", "3", "0", "0", "1", "2", "5");
        Zylinder z = oL.getZylinderListe().get(0);
        gleich(z.basisKreis.m, 1, 2, 3);
        gleich(z.basisKreis.n, 0, 0, 1);
        assertEquals(2, z.basisKreis.r, EPS);
        assertEquals(5, z.hoehe, EPS);
    }

    @Test
    public void kegel() {
        // Same field order as the cylinder: base circle, then height.
        eingabe(R.id.itemAnalyNeuerKegel, "1", "2", "3", "0", "0", "1", "2", "5");
        Kegel k = oL.getKegelListe().get(0);
        gleich(k.basisKreis.m, 1, 2, 3);
        gleich(k.basisKreis.n, 0, 0, 1);
        assertEquals(2, k.basisKreis.r, EPS);
        assertEquals(5, k.hoehe, EPS);
    }

    @Test
    public void torus() {
        // 4 becomes the base circle radius and 1 the orthoRadius.
        eingabe(R.id.itemAnalyNeuerTorus, "1", "2", "3", "0", "0", "1", "4", "1");
        Torus t = oL.getTorusListe().get(0);
        gleich(t.basisKreis.m, 1, 2, 3);
        gleich(t.basisKreis.n, 0, 0, 1);
        assertEquals(4, t.basisKreis.r, EPS);
        assertEquals(1, t.orthoRadius, EPS);
    }

    @Test
    public void quader() {
        // Corner, two direction vectors, then the lengths l = 4, b = 5 and h = 6.
        eingabe(R.id.itemAnalyNeuerQuader, "1", "2", "3", "1", "0", "0", "0", "1", "0", "4", "5", "6");
        Quader3d q = oL.getQuaderListe().get(0);
        gleich(q.eckpunkt, 1, 2, 3);
        gleich(q.r1, 1, 0, 0);
        gleich(q.r2, 0, 1, 0);
        assertEquals(4, q.l, EPS);
        assertEquals(5, q.b, EPS);
        assertEquals(6, q.h, EPS);
    }

    @Test
    public void pyramide() {
        // Same order as the cuboid, stored in richtung1 and richtung2.
        eingabe(R.id.itemAnalyNeuePyramide, "1", "2", "3", "1", "0", "0", "0", "1", "0", "4", "5", "6");
        Pyramide p = oL.getPyramidenListe().get(0);
        gleich(p.eckpunkt, 1, 2, 3);
        gleich(p.richtung1, 1, 0, 0);
        gleich(p.richtung2, 0, 1, 0);
        assertEquals(4, p.l, EPS);
        assertEquals(5, p.b, EPS);
        assertEquals(6, p.h, EPS);
    }

    // regelmäßiges Prisma; weniger als 3 Ecken: nichts
    @Test
    public void prisma() {
        // Last value 2 gives fewer than three corners, so no prism is made, whether or not the
        // screen closes.
        eingabe(R.id.itemAnalyNeuesPrisma, "1", "2", "3", "0", "0", "5", "2", "2");
        assertTrue(oL.getPrismenListe().isEmpty());
        // With 6 corners the prism is made, centre (1,2,3), vector to top (0,0,5) and radius 2.
        // eingabe opens a new screen through the menu.
        eingabe(R.id.itemAnalyNeuesPrisma, "1", "2", "3", "0", "0", "5", "2", "6");
        Prisma p = oL.getPrismenListe().get(0);
        gleich(p.m, 1, 2, 3);
        gleich(p.vZurDeckflaeche, 0, 0, 5);
        assertEquals(2, p.radius, EPS);
    }

    @Test
    public void tetraeder() {
        // Point p1, normal and edge length l.
        eingabe(R.id.itemAnalyNeuesTetraeder, "1", "2", "3", "0", "0", "1", "2");
        Tetraeder t = oL.getTetraederListe().get(0);
        gleich(t.p1, 1, 2, 3);
        gleich(t.normale, 0, 0, 1);
        assertEquals(2, t.l, EPS);
    }

    // falscher Term: Meldung, Maske bleibt offen
    @Test
    public void funktionsFlaeche() {
        // "x+" is incomplete, so the screen stays open with the fehlerImTerm message.
        eingabe(R.id.itemAnalyNeueF3d, "x+");
        assertFalse(maske.isFinishing());
        assertEquals(a.getString(R.string.fehlerImTerm), ShadowToast.getTextOfLatestToast());
        ((EditText) maske.findViewById(R.id.editF3d)).setText("x+2y"); // Zahl vor Variable ohne Operator
        // Rejected as well, so the screen still does not close.
        knopf(0);
        assertFalse(maske.isFinishing());
        ((EditText) maske.findViewById(R.id.editF3d)).setText("x*y");
        knopf(0);
        // Only the accepted term "x*y" creates a surface, and it is stored unchanged.
        assertEquals("x*y", oL.getFListe().get(0).term);
    }

    @Test
    public void raumKurve() {
        // Three terms in t, then the interval from 0 to 6.
        eingabe(R.id.itemAnalyNeueF3dPar, "cos(t)", "sin(t)", "t", "0", "6");
        F3dParTyp f = oL.getFParListe().get(0);
        assertEquals("cos(t)", f.xTerm);
        assertEquals("sin(t)", f.yTerm);
        assertEquals("t", f.zTerm);
        assertEquals(0, f.intervall.l, EPS);
        assertEquals(6, f.intervall.r, EPS);
    }

    // Nullvektor oder Faktor <= 0: Meldung, Maske bleibt offen
    @Test
    public void text3d() {
        // Text "Hallo", anchor (1,2,3) and r1 = (0,0,0). The zero vector is refused with its own
        // message.
        eingabe(R.id.itemAnalyNeuer3dText, "Hallo", "1", "2", "3", "0", "0", "0");
        assertFalse(maske.isFinishing());
        assertEquals(a.getString(R.string.meldungR1DarfNichtNullvektorSein), ShadowToast.getTextOfLatestToast());
        ((EditText) maske.findViewById(R.id.editEingabeText3dY2)).setText("1");
        ((EditText) maske.findViewById(R.id.editEingabeText3dStreckfaktor)).setText("0");
        // r1 is now (0,1,0), but stretch factor 0 is refused with the factor message.
        knopf(0);
        assertFalse(maske.isFinishing());
        assertEquals(a.getString(R.string.bedingungFaktorGroesserNull), ShadowToast.getTextOfLatestToast());
        ((EditText) maske.findViewById(R.id.editEingabeText3dStreckfaktor)).setText("2");
        // Factor 2 is accepted. r2 = (0,0,1) comes from the screen's preset fields, which eingabe
        // never filled.
        knopf(0);
        Text3d t = oL.getText3dListe().get(0);
        assertEquals("Hallo", t.s);
        gleich(t.a, 1, 2, 3);
        gleich(t.r1, 0, 1, 0);
        gleich(t.r2, 0, 0, 1);
        assertEquals(2, t.streckFaktor, EPS);
    }
}
