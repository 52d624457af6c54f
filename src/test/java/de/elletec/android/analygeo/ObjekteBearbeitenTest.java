/*
 * Robolectric tests that drive AnalyMain1 through the Bedienung helper the way a user would, and
 * check each context menu action on the edited object. Objects come from a menu id plus a mask
 * whose EditTexts are filled in layout order. The new object is then read back from the matching
 * list of the shared GLZeichnen.oL. waehle writes the static selection fields GLZeichnen.aktOT,
 * aktTouchObjekt and aktListe before a menu item is triggered or its title is read. Effects are
 * checked on object fields, on the text window, through dialogs or in the GL calls recorded after
 * b.glStarten().
 */
package de.elletec.android.analygeo;

import static de.elletec.android.analygeo.Bedienung.dialog;
import static de.elletec.android.analygeo.Bedienung.ecken;
import static de.elletec.android.analygeo.Bedienung.gleich;
import static de.elletec.android.analygeo.Bedienung.views;
import static de.elletec.android.analygeo.Bedienung.zahl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;

import com.badlogic.androidgames.framework.impl.RecordingGL;

import de.elletec.androidtools.Ebene;
import de.elletec.androidtools.Ellipse3d;
import de.elletec.androidtools.F3dTyp;
import de.elletec.androidtools.Gerade3d;
import de.elletec.androidtools.KHMath;
import de.elletec.androidtools.KS3dListen;
import de.elletec.androidtools.Kegel;
import de.elletec.androidtools.Kugel;
import de.elletec.androidtools.Punkt3d;
import de.elletec.androidtools.PunktTyp3d;
import de.elletec.androidtools.Pyramide;
import de.elletec.androidtools.Strecke3d;
import de.elletec.androidtools.Tetraeder;
import de.elletec.androidtools.Winkel3d;

import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Objekte über ihr Kontextmenü bearbeiten, bedient wie vom Benutzer: AnalyGeoMain,
 * Start, AnalyMain1; Objekte entstehen über Menü → Maske → onActivityResult, ausgewählt wird wie bei der
 * Objektliste (aktOT, aktTouchObjekt, holeListeUndBelegeAktObjekt), dann der Eintrag des Kontextmenüs, das
 * onCreateContextMenu füllt.
 */
@RunWith(RobolectricTestRunner.class)
public class ObjekteBearbeitenTest {

    /**
     * Harness built anew for every test; a is its activity, and oL is the static object list that
     * all helpers and tests read from.
     */
    private Bedienung b;
    private AnalyMain1 a;
    private KS3dListen oL;

    @Before
    public void starte() {
        // oL is read after the Bedienung is built, so it is the list the activity started by this
        // harness uses.
        b = new Bedienung();
        a = b.a;
        oL = GLZeichnen.oL;
    }

    // OK in der Maske (der erste Knopf, kein Kontrollkästchen), ihr Ergebnis geht an AnalyMain1
    private void ok(Activity m) {
        // CompoundButton extends Button, so check boxes in the mask also show up here and must be
        // skipped to reach the OK button.
        for (Button k : views(m, Button.class))
            if (!(k instanceof CompoundButton)) {
                k.performClick();
                break;
            }
        // If the input was refused and the mask stayed open, the test fails here before any result
        // is passed on.
        assertTrue(m.isFinishing());
        b.ergebnis(m);
    }

    // Füllt die Eingabefelder der Maske in Layout-Reihenfolge (null: Vorgabe bleibt), dann OK
    private void maske(String... werte) {
        // Values are matched to fields by index, so more values than fields throw
        // IndexOutOfBoundsException. Fields past the last value keep their defaults; maske(null,
        // "5") changes only the second field.
        Activity m = b.maske();
        List<EditText> felder = views(m, EditText.class);
        for (int i = 0; i < werte.length; i++)
            if (werte[i] != null)
                felder.get(i).setText(werte[i]);
        ok(m);
    }

    /**
     * The menu item opens the mask for a new object, and its result adds that object to oL.
     */
    private void neu(int menueId, String... werte) {
        b.menue(menueId);
        maske(werte);
    }

    private PunktTyp3d punkt(String name, String x, String y, String z) {
        // The point mask has the name as its fourth field, after x, y and z. The new point is
        // expected as the last element of the list.
        neu(R.id.itemAnalyNeuerPunkt, x, y, z, name);
        return oL.getPunkteListe().lastElement();
    }

    private Strecke3d strecke(PunktTyp3d p, PunktTyp3d q) {
        // The segment is created from the six coordinates, formatted by zahl, not from the point
        // objects themselves.
        neu(R.id.itemAnalyNeueStrecke, zahl(p.p.x), zahl(p.p.y), zahl(p.p.z), zahl(q.p.x), zahl(q.p.y), zahl(q.p.z));
        return oL.getStreckenListe().lastElement();
    }

    // Wählt das Objekt wie die Objektliste (Anfrage 300)
    private void waehle(Object objekt, int ot) {
        // The selection is written in the same three fields the object list fills. aktListe comes
        // from oL for the given type code and object.
        GLZeichnen.aktOT = ot;
        GLZeichnen.aktTouchObjekt = objekt;
        GLZeichnen.aktListe = oL.holeListeUndBelegeAktObjekt(ot, objekt);
    }

    /**
     * The menu action always runs on the object that was just selected.
     */
    private void waehle(Object objekt, int ot, int itemId) {
        waehle(objekt, ot);
        b.kontextMenuePunkt(itemId);
    }

    /**
     * Reads the item's current title without triggering it, so a toggle's label can be checked
     * before and after a click.
     */
    private String titel(Object objekt, int ot, int itemId) {
        waehle(objekt, ot);
        return b.kontextMenue().findItem(itemId).getTitle().toString();
    }

    @Test
    public void punktAendernNimmtGeradeDurchIhnMit() {
        PunktTyp3d p1 = punkt("A", "1", "1", "1"), p2 = punkt("B", "4", "1", "1");
        // Gerade durch 2 Punkte, wie sie der Tipp-Modus (itemAnalyNeueGerade2PForm) anlegt
        Gerade3d g = new Gerade3d();
        // A dynamic line remembers zP1 and zP2; the test checks that editing p2 updates g. At
        // first g.r is the difference of B(4,1,1) and A(1,1,1), that is (3,0,0).
        g.dynamisch = true;
        g.eingabeForm = 1;
        KHMath.vDifferenz(p2.p, p1.p, g.r);
        g.a.copy(p1.p);
        g.zP1 = p1;
        g.zP2 = p2;
        oL.add(g);
        waehle(p2, 50, R.id.itemPunktAendern);
        maske(null, "5"); // nur y ändern: x, z und Name kommen aus der Vorbelegung
        // After the edit B is (4,5,1), so the direction recomputed from A(1,1,1) must be (3,4,0).
        gleich(p2.p, 4, 5, 1);
        assertEquals("B", p2.t3.s);
        gleich(g.r, 3, 4, 0);
    }

    // Jeder gezeichnete Punkt der Ellipse liegt in ihrer Ebene, sein Abstand von M läuft von b bis a
    private void ellipseInIhrerEbene(Ellipse3d e) {
        // Takes the first GL_LINE_STRIP drawn in the ellipse colour e.f; its floats are xyz
        // triples.
        float[] p = ecken(b.bild(), GL10.GL_LINE_STRIP, e.f).get(0);
        double min = Double.MAX_VALUE, max = 0;
        for (int i = 0; i < p.length; i += 3) {
            Punkt3d v = new Punkt3d(p[i] - e.m.p.x, p[i + 1] - e.m.p.y, p[i + 2] - e.m.p.z);
            // The scalar product with n divided by |n| is the signed distance of the vertex from
            // the ellipse plane, so it must vanish.
            assertEquals(0, KHMath.skalarProdukt(v, e.n) / e.n.laenge(), 1e-5);
            min = Math.min(min, v.laenge());
            max = Math.max(max, v.laenge());
        }
        // This only holds when the strip contains the ends of both axes, because min and max are
        // taken over the drawn vertices alone.
        assertEquals(e.b, min, 1e-5);
        assertEquals(e.a, max, 1e-5);
    }

    @Test
    public void ellipseLiegtInIhrerEbene() {
        // GL is started before creating the ellipse so that b.bild() later has recorded calls.
        b.glStarten();
        neu(R.id.itemAnalyNeueEllipse, "3", "7", "6", "1", "1", "0", "2", "1");
        Ellipse3d e = oL.getEllipsenListe().get(0);
        ellipseInIhrerEbene(e);
        waehle(e, 59, R.id.itemEllipseAendern);
        // Fields four to six hold the normal, as the check on e.n shows. The ellipse is drawn
        // again after the change and must lie in the new plane.
        maske(null, null, null, "0", "1", "1");
        gleich(e.n, 0, 1, 1);
        ellipseInIhrerEbene(e);
    }

    @Test
    public void objektDatenImTextFenster() {
        PunktTyp3d p = punkt("A", "1", "2", "3");
        waehle(p, 50, R.id.itemPunktDatenZeigen);
        // The whole text is passed as the message, so a failure shows what was actually output.
        // The coordinate uses the same r_Format width (r_NKomma + 5) and decimals as the output.
        assertTrue(b.textFenster(), b.textFenster().contains("A=(" + KHMath.r_Format(1, KHMath.r_NKomma + 5, KHMath.r_NKomma, false)));
        neu(R.id.itemAnalyNeueKugel, "0", "0", "0", "2.5");
        waehle(oL.getKugelListe().get(0), 54, R.id.itemKugelDatenZeigen);
        assertTrue(b.textFenster(), b.textFenster().contains(a.getString(R.string.objektAusgabe_149)));
        assertTrue(b.textFenster(), b.textFenster().contains("r = " + KHMath.r_Format(2.5, KHMath.r_NKomma + 5, KHMath.r_NKomma, false)));
        // Plane x + y + z = 3 entered in coordinate form. Its "as entered" display shows the
        // general form a*x+b*y+c*z=d.
        neu(R.id.itemAnalyNeueEbeneKForm, "1", "1", "1", "3");
        waehle(oL.getEbenenListe().get(0), 53, R.id.itemEbeneDatenZeigenWieEingegeben);
        assertTrue(b.textFenster(), b.textFenster().contains("a*x+b*y+c*z=d"));
    }

    @Test
    public void dreiecksDatenEinerStrecke() {
        // A(0,0,0), B(3,0,0), C(0,4,0) form a right triangle. The three segments close it, so
        // selecting AB finds triangle ABC.
        PunktTyp3d pa = punkt("A", "0", "0", "0"), pb = punkt("B", "3", "0", "0"), pc = punkt("C", "0", "4", "0");
        Strecke3d ab = strecke(pa, pb);
        strecke(pb, pc);
        strecke(pc, pa);
        waehle(ab, 67, R.id.itemStreckeDreiecksDatenZeigen);
        String t = b.textFenster();
        assertTrue(t, t.contains(a.getString(R.string.dreieck) + " ABC"));
        // |BC| = sqrt(3² + 4²) = 5, formatted with width 6 + r_NKomma.
        assertTrue(t, t.contains("d(B;C)=" + KHMath.r_Format(5, 6 + KHMath.r_NKomma, KHMath.r_NKomma, false)));
    }

    // eine weitere Strecke an A, vor CA in der Liste, verdeckt das Dreieck nicht
    @Test
    public void dreiecksDatenMitWeitererStreckeAmEckpunkt() {
        PunktTyp3d pa = punkt("A", "0", "0", "0"), pb = punkt("B", "3", "0", "0"), pc = punkt("C", "0", "4", "0");
        Strecke3d ab = strecke(pa, pb);
        // AD shares corner A with the triangle and is added to the list before CA.
        strecke(pa, punkt("D", "0", "0", "5"));
        strecke(pb, pc);
        strecke(pc, pa);
        waehle(ab, 67, R.id.itemStreckeDreiecksDatenZeigen);
        assertTrue(b.textFenster(), b.textFenster().contains(a.getString(R.string.dreieck) + " ABC"));
    }

    @Test
    public void linienBreiteUeberDialog() {
        Strecke3d s = strecke(punkt("A", "0", "0", "0"), punkt("B", "3", "0", "0"));
        waehle(s, 67, R.id.itemStreckenBreite);
        // The dialog value is taken as the new line width.
        dialog("3");
        assertEquals(3, s.breite);
    }

    @Test
    public void ebenenDarstellung() {
        neu(R.id.itemAnalyNeueEbeneKForm, "1", "1", "1", "3");
        Ebene e = oL.getEbenenListe().get(0);
        // Before the first click the title reads nichtTransparent, and after the click transparent
        // is false. The title therefore names the state the next click sets.
        assertEquals(a.getString(R.string.nichtTransparent), titel(e, 53, R.id.itemEbeneTransparent));
        waehle(e, 53, R.id.itemEbeneTransparent);
        assertFalse(e.transparent);
        assertEquals(a.getString(R.string.transparent), titel(e, 53, R.id.itemEbeneTransparent));
        waehle(e, 53, R.id.itemEbenenSpurpunkteBerechnen);
        assertTrue(e.spurpunkteZeichnen && e.spurpunkteVerbinden);
        // The trace points of x + y + z = 3 are (3,0,0), (0,3,0) and (0,0,3); the text must
        // contain the third one's label.
        assertTrue(b.textFenster(), b.textFenster().contains(a.getString(R.string.spurPunkt) + "3"));
        waehle(e, 53, R.id.itemEbenenSpurpunkteZeigen);
        assertFalse(e.spurpunkteZeichnen);
        waehle(e, 53, R.id.itemEbeneFaktorFuerDarstellung);
        dialog("2");
        assertEquals(2, e.faktorFuerDarstellung, 1e-9);
        waehle(e, 53, R.id.itemEbenenVektoren);
        Activity m = b.maske();
        boolean n = e.nZeichnen;
        // A click on the N check box in the vector mask changes nZeichnen only after OK.
        m.findViewById(R.id.chbEbenenSchalterN).performClick();
        ok(m);
        assertEquals(!n, e.nZeichnen);
    }

    @Test
    public void ebenenVektorenMitIhremMassstab() {
        b.glStarten();
        // Plane with support point (1,2,3) and directions r1 = (1,0,0) and r2 = (0,1,0).
        neu(R.id.itemAnalyNeueEbenePRForm, "1", "2", "3", "1", "0", "0", "0", "1", "0");
        Ebene e = oL.getEbenenListe().get(0);
        waehle(e, 53, R.id.itemEbenenVektoren);
        // R1 is switched on and its seek bar set to 30, which the test expects to draw R1 three
        // times as long.
        Activity m = b.maske();
        ((CompoundButton) m.findViewById(R.id.chbEbenenSchalterR1)).setChecked(true);
        ((SeekBar) m.findViewById(R.id.seekBarEbenenSchalterR1)).setProgress(30);
        ok(m);
        // R1 von a bis a + 3 r1
        String r1 = Arrays.toString(new float[] { 1, 2, 3, 4, 2, 3 });
        assertTrue(ecken(b.bild(), GL10.GL_LINES, e.vFarbe).stream().anyMatch(l -> Arrays.toString(l).equals(r1)));
    }

    @Test
    public void geradenDarstellung() {
        // Line a + t·(1,1,1) with a = (1,2,3).
        neu(R.id.itemAnalyNeueGeradePRForm, "1", "2", "3", "1", "1", "1");
        Gerade3d g = oL.getGeradenListe().get(0);
        waehle(g, 52, R.id.itemGeradenFaktorFuerDarstellung);
        dialog("3");
        assertEquals(3, g.faktorFuerDarstellung, 1e-9);
        waehle(g, 52, R.id.itemGeradenSpurpunkte);
        String s = b.textFenster();
        // Schnitt mit z = 0, y = 0, x = 0
        assertTrue(s, s.contains(a.getString(R.string.spurPunkt) + "1 = (" + KHMath.r_Format(-2, KHMath.r_NKomma + 5, KHMath.r_NKomma, false)));
        assertTrue(s, s.contains(a.getString(R.string.spurPunkt) + "3 = ("));
        double r1x = g.t3.r1.x;
        waehle(g, 52, R.id.itemGeradenTextRichtung);
        // Switching the text direction flips the sign of the label's direction vector.
        assertEquals(-r1x, g.t3.r1.x, 1e-9);
    }

    @Test
    public void kleineDarstellungsSchalter() {
        PunktTyp3d p = punkt("A", "1", "1", "1");
        // As with transparency, the title names the symbol a click will switch to: Kugel first,
        // then Kreuz after symbol becomes 1.
        assertEquals(a.getString(R.string.symbolKugel), titel(p, 50, R.id.itemPunktSymbol));
        waehle(p, 50, R.id.itemPunktSymbol);
        assertEquals(1, p.symbol);
        assertEquals(a.getString(R.string.symbolKreuz), titel(p, 50, R.id.itemPunktSymbol));
        neu(R.id.itemAnalyNeueKugel, "0", "0", "0", "2");
        Kugel k = oL.getKugelListe().get(0);
        boolean laengen = k.laengenGradeZeichnen, breiten = k.breitenGradeZeichnen;
        // Both sphere switches are checked against their values before the clicks, so the test
        // does not depend on the defaults.
        waehle(k, 54, R.id.itemKugelLaengengrade);
        waehle(k, 54, R.id.itemKugelBreitengrade);
        assertEquals(!laengen, k.laengenGradeZeichnen);
        assertEquals(!breiten, k.breitenGradeZeichnen);
        neu(R.id.itemAnalyNeuesTetraeder, "0", "0", "0", "0", "0", "1", "2");
        Tetraeder t = oL.getTetraederListe().get(0);
        waehle(t, 71, R.id.itemTetraederWuerfel);
        assertTrue(t.umgebendenWuerfelZeichnen);
        // Surface z = x*y, entered as the only field of its mask.
        neu(R.id.itemAnalyNeueF3d, "x*y");
        F3dTyp f = oL.getFListe().get(0);
        boolean transparent = f.transparent;
        waehle(f, 48, R.id.itemF3dTransparent);
        assertEquals(!transparent, f.transparent);
    }

    // ein Kreuz (drei Strecken durch den Punkt) bzw. ein runder Punkt in der Farbe des Punkts
    private static boolean kreuz(List<RecordingGL.Aufruf> bild, PunktTyp3d p) {
        double[] q = { p.p.x, p.p.y, p.p.z };
        for (float[] l : ecken(bild, GL10.GL_LINES, p.f)) {
            // A cross has three segments × two ends × three coordinates = 18 floats. Any other
            // count starts the deviation at 1, which can never pass.
            double abweichung = l.length == 18 ? 0 : 1;
            // Each coordinate is paired with the same coordinate of the other end of its 6-float
            // segment: i = 4 pairs with i = 1. The segment's midpoint must then match p in that
            // axis.
            for (int i = 0; i < l.length; i++)
                abweichung = Math.max(abweichung, Math.abs((l[i] + l[i % 6 < 3 ? i + 3 : i - 3]) / 2 - q[i % 3]));
            if (abweichung < 1e-5)
                return true;
        }
        return false;
    }

    /**
     * A round point is one GL_POINTS call with exactly one vertex equal to p. The comparison is
     * exact, and 2, 3 and 4 are exactly representable as float.
     */
    private static boolean rund(List<RecordingGL.Aufruf> bild, PunktTyp3d p) {
        for (float[] l : ecken(bild, GL10.GL_POINTS, p.f))
            if (l.length == 3 && l[0] == p.p.x && l[1] == p.p.y && l[2] == p.p.z)
                return true;
        return false;
    }

    @Test
    public void punktSymbolUmschalten() {
        PunktTyp3d p = punkt("A", "2", "3", "4");
        b.glStarten();
        List<RecordingGL.Aufruf> bild = b.bild();
        // A new point is drawn as a cross by default, and after the symbol toggle only as a round
        // point.
        assertTrue(kreuz(bild, p) && !rund(bild, p));
        waehle(p, 50, R.id.itemPunktSymbol);
        bild = b.bild();
        assertTrue(rund(bild, p) && !kreuz(bild, p));
    }

    @Test
    public void kugelEigenrotation() {
        neu(R.id.itemAnalyNeueKugel, "1", "1", "1", "2");
        Kugel k = oL.getKugelListe().get(0);
        // Switching self rotation on must also create the rotation matrix.
        waehle(k, 54, R.id.itemKugelEigenrotation);
        assertTrue(k.eigenRotation);
        assertNotNull(k.eigenRotMat);
        assertEquals(a.getString(R.string.eigenRotationAus), titel(k, 54, R.id.itemKugelEigenrotation));
        waehle(k, 54, R.id.itemKugelEigenrotation);
        assertFalse(k.eigenRotation);
    }

    @Test
    public void kegelUndPyramidenStumpf() {
        // Cone mask with eight fields; the stump height given later (3) lies below the last value
        // 4.
        neu(R.id.itemAnalyNeuerKegel, "0", "0", "0", "0", "0", "1", "2", "4");
        Kegel k = oL.getKegelListe().get(0);
        waehle(k, 47, R.id.itemKegelStumpfHoehe);
        // Setting a stump height also switches stump drawing on, so the following toggle turns it
        // off.
        dialog("3");
        assertEquals(3, k.stumpfHoehe, 1e-6);
        assertTrue(k.stumpfZeichnen);
        waehle(k, 47, R.id.itemKegelStumpfZeichnen);
        assertFalse(k.stumpfZeichnen);
        // Pyramid mask with twelve fields: three points, then the last three values.
        neu(R.id.itemAnalyNeuePyramide, "0", "0", "0", "1", "0", "0", "0", "1", "0", "2", "2", "3");
        Pyramide p = oL.getPyramidenListe().get(0);
        waehle(p, 45, R.id.itemPyramideStumpfHoehe);
        dialog("1");
        assertTrue(p.stumpfZeichnen);
        assertEquals(1, p.p5.z, 1e-6); // Deckfläche in Höhe 1
        waehle(p, 45, R.id.itemPyramideStumpfZeichnen);
        assertFalse(p.stumpfZeichnen);
    }

    @Test
    public void winkelDarstellung() {
        // S at the origin, P(2,0,0), Q(0,2,0) enclose a right angle in the plane z = 0.
        PunktTyp3d s = punkt("S", "0", "0", "0"), p1 = punkt("P", "2", "0", "0"), p2 = punkt("Q", "0", "2", "0");
        // Winkel aus 3 Punkten, wie ihn der Tipp-Modus (itemAnalyWinkel3P) anlegt
        Winkel3d w = new Winkel3d();
        // The angle is built by hand like the tap mode does it, and berechneWinkel runs before it
        // is selected so that prozRadius has a value.
        w.farbe = GLZeichnen.neueFarbe();
        w.zS = s;
        w.zP1 = p1;
        w.zP2 = p2;
        oL.getWinkelListe().add(w);
        w.berechneWinkel();
        double radius = w.prozRadius;
        waehle(w, 56, R.id.itemWinkel3dBogenWeiter);
        // Each "wider" step adds 0.02 to the relative radius and each "narrower" step takes it off
        // again, which restores the start value.
        assertEquals(radius + 0.02, w.prozRadius, 1e-9);
        waehle(w, 56, R.id.itemWinkel3dBogenEnger);
        assertEquals(radius, w.prozRadius, 1e-9);
        boolean inEbene = w.t3InEbene;
        waehle(w, 56, R.id.itemWinkel3dTextInEbene);
        assertEquals(!inEbene, w.t3InEbene);
        // The title offers the opposite of the current state of t3InEbene.
        assertEquals(a.getString(w.t3InEbene ? R.string.textNichtInWinkelEbene : R.string.textInWinkelEbene),
                titel(w, 56, R.id.itemWinkel3dTextInEbene));
        waehle(w, 56, R.id.itemWinkel3dTextRotieren);
        assertTrue(w.t3Drehen);
    }
}
