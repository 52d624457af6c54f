package de.elletec.android.analygeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;

import de.elletec.androidtools.Ebene;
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

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Objekte über ihr Kontextmenü bearbeiten (Jobs 42–44, 48, 50–54, 56), bedient wie vom Benutzer: AnalyGeoMain,
 * Start, AnalyMain1; Objekte entstehen über Menü → Maske → onActivityResult, ausgewählt wird wie bei der
 * Objektliste (aktOT, aktTouchObjekt, holeListeUndBelegeAktObjekt), dann der Eintrag des Kontextmenüs, das
 * onCreateContextMenu füllt.
 */
@RunWith(RobolectricTestRunner.class)
public class ObjekteBearbeitenTest {

    private AnalyMain1 a;
    private KS3dListen oL;
    private Intent anfrage;

    @Before
    public void starte() {
        // Der Zustand in GLZeichnen ist statisch: wie bei einem neuen Prozess legt AnalyGeoMain (initKS) ihn neu an
        GLZeichnen.ksrec = null;
        GLZeichnen.oL = null;
        GLZeichnen.aRec = null;
        Activity start = Robolectric.buildActivity(AnalyGeoMain.class).setup().get();
        start.findViewById(R.id.buttonStart).performClick();
        a = Robolectric.buildActivity(AnalyMain1.class, shadowOf(start).getNextStartedActivity()).setup().get();
        oL = GLZeichnen.oL;
    }

    // Die von AnalyMain1 zuletzt gestartete Maske
    private Activity maske() {
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        anfrage = r.intent;
        return Robolectric.buildActivity(AnalyGeoStart.zielKlasse(anfrage), anfrage).setup().get();
    }

    // OK in der Maske, ihr Ergebnis geht an AnalyMain1
    private void ok(Activity m) {
        knopf(m.getWindow().getDecorView()).performClick();
        assertTrue(m.isFinishing());
        shadowOf(a).receiveResult(anfrage, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
    }

    // Füllt die Eingabefelder der Maske in Layout-Reihenfolge (null: Vorgabe bleibt), dann OK
    private void maske(String... werte) {
        Activity m = maske();
        List<EditText> felder = new ArrayList<EditText>();
        sammle(m.getWindow().getDecorView(), felder);
        for (int i = 0; i < werte.length; i++)
            if (werte[i] != null)
                felder.get(i).setText(werte[i]);
        ok(m);
    }

    private static void sammle(View v, List<EditText> felder) {
        if (v instanceof EditText)
            felder.add((EditText) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                sammle(((ViewGroup) v).getChildAt(i), felder);
    }

    // Der erste Knopf (kein Kontrollkästchen) ist OK
    private static Button knopf(View v) {
        if (v instanceof Button && !(v instanceof CompoundButton))
            return (Button) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = knopf(((ViewGroup) v).getChildAt(i));
                if (b != null)
                    return b;
            }
        return null;
    }

    private void neu(int menueId, String... werte) {
        shadowOf(a).clickMenuItem(menueId);
        maske(werte);
    }

    private PunktTyp3d punkt(String name, String x, String y, String z) {
        neu(R.id.itemAnalyNeuerPunkt, x, y, z, name);
        return oL.getPunkteListe().lastElement();
    }

    private Strecke3d strecke(PunktTyp3d p, PunktTyp3d q) {
        neu(R.id.itemAnalyNeueStrecke, zahl(p.p.x), zahl(p.p.y), zahl(p.p.z), zahl(q.p.x), zahl(q.p.y), zahl(q.p.z));
        return oL.getStreckenListe().lastElement();
    }

    // Wählt das Objekt wie die Objektliste (Anfrage 300) und füllt das Kontextmenü wie beim Öffnen
    private ContextMenuBuilder kontextMenue(Object objekt, int ot) {
        GLZeichnen.aktOT = ot;
        GLZeichnen.aktTouchObjekt = objekt;
        GLZeichnen.aktListe = oL.holeListeUndBelegeAktObjekt(ot, objekt);
        ContextMenuBuilder menue = new ContextMenuBuilder(a);
        a.onCreateContextMenu(menue, a.getGLGraphics().getGLView(), null);
        return menue;
    }

    private void waehle(Object objekt, int ot, int itemId) {
        MenuItem item = kontextMenue(objekt, ot).findItem(itemId);
        assertTrue(item.isVisible() && item.isEnabled());
        a.onContextItemSelected(item);
    }

    private String titel(Object objekt, int ot, int itemId) {
        return kontextMenue(objekt, ot).findItem(itemId).getTitle().toString();
    }

    // Trägt den Wert in den zuletzt geöffneten Dialog ein und drückt OK
    private static void dialog(String wert) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText(wert);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // der Knopf meldet sich über den Handler des Dialogs
    }

    private String textFenster() {
        return ((TextView) a.findViewById(R.id.tvAnalyGeoFenster)).getText().toString();
    }

    private static String zahl(double d) {
        return KHMath.r_Format(d, KHMath.r_NKomma + 5, KHMath.r_NKomma, false).trim();
    }

    private static void assertPunkt(double x, double y, double z, Punkt3d p) {
        assertEquals(x, p.x, 1e-9);
        assertEquals(y, p.y, 1e-9);
        assertEquals(z, p.z, 1e-9);
    }

    @Test
    public void punktAendernNimmtGeradeDurchIhnMit() { // Job 42
        PunktTyp3d p1 = punkt("A", "1", "1", "1"), p2 = punkt("B", "4", "1", "1");
        // Gerade durch 2 Punkte, wie sie der Tipp-Modus (itemAnalyNeueGerade2PForm) anlegt
        Gerade3d g = new Gerade3d();
        g.dynamisch = true;
        g.eingabeForm = 1;
        KHMath.vDifferenz(p2.p, p1.p, g.r);
        g.a.copy(p1.p);
        g.zP1 = p1;
        g.zP2 = p2;
        oL.add(g);
        waehle(p2, 50, R.id.itemPunktAendern);
        maske(null, "5"); // nur y ändern: x, z und Name kommen aus der Vorbelegung
        assertPunkt(4, 5, 1, p2.p);
        assertEquals("B", p2.t3.s);
        assertPunkt(3, 4, 0, g.r);
    }

    @Test
    public void objektDatenImTextFenster() { // Job 43
        PunktTyp3d p = punkt("A", "1", "2", "3");
        waehle(p, 50, R.id.itemPunktDatenZeigen);
        assertTrue(textFenster(), textFenster().contains("A=(" + KHMath.r_Format(1, KHMath.r_NKomma + 5, KHMath.r_NKomma, false)));
        neu(R.id.itemAnalyNeueKugel, "0", "0", "0", "2.5");
        waehle(oL.getKugelListe().get(0), 54, R.id.itemKugelDatenZeigen);
        assertTrue(textFenster(), textFenster().contains(a.getString(R.string.objektAusgabe_149)));
        assertTrue(textFenster(), textFenster().contains("r = " + KHMath.r_Format(2.5, KHMath.r_NKomma + 5, KHMath.r_NKomma, false)));
        neu(R.id.itemAnalyNeueEbeneKForm, "1", "1", "1", "3");
        waehle(oL.getEbenenListe().get(0), 53, R.id.itemEbeneDatenZeigenWieEingegeben);
        assertTrue(textFenster(), textFenster().contains("a*x+b*y+c*z=d"));
    }

    @Test
    public void dreiecksDatenEinerStrecke() { // Job 44
        PunktTyp3d pa = punkt("A", "0", "0", "0"), pb = punkt("B", "3", "0", "0"), pc = punkt("C", "0", "4", "0");
        Strecke3d ab = strecke(pa, pb);
        strecke(pb, pc);
        strecke(pc, pa);
        waehle(ab, 67, R.id.itemStreckeDreiecksDatenZeigen);
        String t = textFenster();
        assertTrue(t, t.contains(a.getString(R.string.dreieck) + " ABC"));
        assertTrue(t, t.contains("d(B;C)=" + KHMath.r_Format(5, 6 + KHMath.r_NKomma, KHMath.r_NKomma, false)));
    }

    @Test
    public void linienBreiteUeberDialog() { // Job 48
        Strecke3d s = strecke(punkt("A", "0", "0", "0"), punkt("B", "3", "0", "0"));
        waehle(s, 67, R.id.itemStreckenBreite);
        dialog("3");
        assertEquals(3, s.breite);
    }

    @Test
    public void ebenenDarstellung() { // Job 50
        neu(R.id.itemAnalyNeueEbeneKForm, "1", "1", "1", "3");
        Ebene e = oL.getEbenenListe().get(0);
        assertEquals(a.getString(R.string.nichtTransparent), titel(e, 53, R.id.itemEbeneTransparent));
        waehle(e, 53, R.id.itemEbeneTransparent);
        assertFalse(e.transparent);
        assertEquals(a.getString(R.string.transparent), titel(e, 53, R.id.itemEbeneTransparent));
        waehle(e, 53, R.id.itemEbenenSpurpunkteBerechnen);
        assertTrue(e.spurpunkteZeichnen && e.spurpunkteVerbinden);
        assertTrue(textFenster(), textFenster().contains(a.getString(R.string.spurPunkt) + "3"));
        waehle(e, 53, R.id.itemEbenenSpurpunkteZeigen);
        assertFalse(e.spurpunkteZeichnen);
        waehle(e, 53, R.id.itemEbeneFaktorFuerDarstellung);
        dialog("2");
        assertEquals(2, e.faktorFuerDarstellung, 1e-9);
        waehle(e, 53, R.id.itemEbenenVektoren);
        Activity m = maske();
        boolean n = e.nZeichnen;
        m.findViewById(R.id.chbEbenenSchalterN).performClick();
        ok(m);
        assertEquals(!n, e.nZeichnen);
    }

    @Test
    public void geradenDarstellung() { // Job 51
        neu(R.id.itemAnalyNeueGeradePRForm, "1", "2", "3", "1", "1", "1");
        Gerade3d g = oL.getGeradenListe().get(0);
        waehle(g, 52, R.id.itemGeradenFaktorFuerDarstellung);
        dialog("3");
        assertEquals(3, g.faktorFuerDarstellung, 1e-9);
        waehle(g, 52, R.id.itemGeradenSpurpunkte);
        String s = textFenster();
        // Schnitt mit z = 0, y = 0, x = 0
        assertTrue(s, s.contains(a.getString(R.string.spurPunkt) + "1 = (" + KHMath.r_Format(-2, KHMath.r_NKomma + 5, KHMath.r_NKomma, false)));
        assertTrue(s, s.contains(a.getString(R.string.spurPunkt) + "3 = ("));
        double r1x = g.t3.r1.x;
        waehle(g, 52, R.id.itemGeradenTextRichtung);
        assertEquals(-r1x, g.t3.r1.x, 1e-9);
    }

    @Test
    public void kleineDarstellungsSchalter() { // Job 52
        PunktTyp3d p = punkt("A", "1", "1", "1");
        assertEquals(a.getString(R.string.symbolKugel), titel(p, 50, R.id.itemPunktSymbol));
        waehle(p, 50, R.id.itemPunktSymbol);
        assertEquals(1, p.symbol);
        assertEquals(a.getString(R.string.symbolKreuz), titel(p, 50, R.id.itemPunktSymbol));
        neu(R.id.itemAnalyNeueKugel, "0", "0", "0", "2");
        Kugel k = oL.getKugelListe().get(0);
        boolean laengen = k.laengenGradeZeichnen, breiten = k.breitenGradeZeichnen;
        waehle(k, 54, R.id.itemKugelLaengengrade);
        waehle(k, 54, R.id.itemKugelBreitengrade);
        assertEquals(!laengen, k.laengenGradeZeichnen);
        assertEquals(!breiten, k.breitenGradeZeichnen);
        neu(R.id.itemAnalyNeuesTetraeder, "0", "0", "0", "0", "0", "1", "2");
        Tetraeder t = oL.getTetraederListe().get(0);
        waehle(t, 71, R.id.itemTetraederWuerfel);
        assertTrue(t.umgebendenWuerfelZeichnen);
        neu(R.id.itemAnalyNeueF3d, "x*y");
        F3dTyp f = oL.getFListe().get(0);
        boolean transparent = f.transparent;
        waehle(f, 48, R.id.itemF3dTransparent);
        assertEquals(!transparent, f.transparent);
    }

    @Test
    public void kugelEigenrotation() { // Job 53
        neu(R.id.itemAnalyNeueKugel, "1", "1", "1", "2");
        Kugel k = oL.getKugelListe().get(0);
        waehle(k, 54, R.id.itemKugelEigenrotation);
        assertTrue(k.eigenRotation);
        assertNotNull(k.eigenRotMat);
        assertEquals(a.getString(R.string.eigenRotationAus), titel(k, 54, R.id.itemKugelEigenrotation));
        waehle(k, 54, R.id.itemKugelEigenrotation);
        assertFalse(k.eigenRotation);
    }

    @Test
    public void kegelUndPyramidenStumpf() { // Job 54
        neu(R.id.itemAnalyNeuerKegel, "0", "0", "0", "0", "0", "1", "2", "4");
        Kegel k = oL.getKegelListe().get(0);
        waehle(k, 47, R.id.itemKegelStumpfHoehe);
        dialog("3");
        assertEquals(3, k.stumpfHoehe, 1e-6);
        assertTrue(k.stumpfZeichnen);
        waehle(k, 47, R.id.itemKegelStumpfZeichnen);
        assertFalse(k.stumpfZeichnen);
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
    public void winkelDarstellung() { // Job 56
        PunktTyp3d s = punkt("S", "0", "0", "0"), p1 = punkt("P", "2", "0", "0"), p2 = punkt("Q", "0", "2", "0");
        // Winkel aus 3 Punkten, wie ihn der Tipp-Modus (itemAnalyWinkel3P) anlegt
        Winkel3d w = new Winkel3d();
        w.farbe = GLZeichnen.neueFarbe();
        w.zS = s;
        w.zP1 = p1;
        w.zP2 = p2;
        oL.getWinkelListe().add(w);
        w.berechneWinkel();
        double radius = w.prozRadius;
        waehle(w, 56, R.id.itemWinkel3dBogenWeiter);
        assertEquals(radius + 0.02, w.prozRadius, 1e-9);
        waehle(w, 56, R.id.itemWinkel3dBogenEnger);
        assertEquals(radius, w.prozRadius, 1e-9);
        boolean inEbene = w.t3InEbene;
        waehle(w, 56, R.id.itemWinkel3dTextInEbene);
        assertEquals(!inEbene, w.t3InEbene);
        assertEquals(a.getString(w.t3InEbene ? R.string.textNichtInWinkelEbene : R.string.textInWinkelEbene),
                titel(w, 56, R.id.itemWinkel3dTextInEbene));
        waehle(w, 56, R.id.itemWinkel3dTextRotieren);
        assertTrue(w.t3Drehen);
    }
}
