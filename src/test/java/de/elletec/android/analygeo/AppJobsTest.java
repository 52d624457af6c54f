package de.elletec.android.analygeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;

import de.elletec.androidtools.KHMath;
import de.elletec.androidtools.KS3dListen;
import de.elletec.androidtools.Ks3dRecord;
import de.elletec.androidtools.Kugel;
import de.elletec.androidtools.PunktTyp3d;

import java.io.File;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Start, Hilfe, Dateien, Ansicht und Objektliste (Jobs 1–11, 15–17, 40), bedient wie vom Benutzer:
 * AnalyGeoMain, Start, AnalyMain1; Menüpunkt, die gestartete Maske ausfüllen, OK, ihr Ergebnis zurück an
 * AnalyMain1.
 */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    private AnalyGeoMain start;
    private AnalyMain1 a;
    private KS3dListen oL;
    private Ks3dRecord ksrec;
    // Intent der zuletzt von AnalyMain1 gestarteten Maske
    private IntentForResult anfrage;
    private final Locale sprache = Locale.getDefault();

    @Before
    public void starte() {
        // Der Zustand in GLZeichnen ist statisch: wie bei einem neuen Prozess legt AnalyGeoMain (initKS) ihn neu an
        GLZeichnen.ksrec = null;
        GLZeichnen.oL = null;
        GLZeichnen.aRec = null;
        GLZeichnen.projektionsTyp = 0;
        GLZeichnen.aktTextFensterInhalt = "";
        start = Robolectric.buildActivity(AnalyGeoMain.class).setup().get();
        start.findViewById(R.id.buttonStart).performClick();
        Intent i = shadowOf(start).getNextStartedActivity();
        assertEquals(AnalyMain1.class.getName(), i.getComponent().getClassName());
        a = Robolectric.buildActivity(AnalyMain1.class, i).setup().get();
        oL = GLZeichnen.oL;
        ksrec = GLZeichnen.ksrec;
    }

    @After
    public void zuruecksetzen() {
        KHMath.r_NKomma = 4;
        Locale.setDefault(sprache);
    }

    // ---- Hilfen

    private void menue(int id) {
        Menu m = menue();
        assertTrue(m.findItem(id).isEnabled());
        a.onOptionsItemSelected(m.findItem(id));
    }

    private Menu menue() {
        Menu m = new MenuBuilder(a);
        a.onCreateOptionsMenu(m);
        return m;
    }

    // Die von AnalyMain1 zuletzt mit startActivityForResult gestartete Maske
    private <T extends Activity> T maske(Class<T> klasse, int requestCode) {
        anfrage = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(klasse.getName(), anfrage.intent.getComponent().getClassName());
        assertEquals(requestCode, anfrage.requestCode);
        return Robolectric.buildActivity(klasse, anfrage.intent).setup().get();
    }

    // Die mit startActivity gestartete Activity (ohne Ergebnis)
    private static <T extends Activity> T gestartet(Activity von, Class<T> klasse) {
        Intent i = shadowOf(von).getNextStartedActivity();
        assertEquals(klasse.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(klasse, i).setup().get();
    }

    // OK der Maske drücken und ihr Ergebnis an AnalyMain1 geben
    private void ok(Activity maske, int okId) {
        maske.findViewById(okId).performClick();
        assertTrue(maske.isFinishing());
        shadowOf(a).receiveResult(anfrage.intent, shadowOf(maske).getResultCode(), shadowOf(maske).getResultIntent());
    }

    // OK, das die Maske mit dieser Meldung offen lässt
    private static void okAbgelehnt(Activity maske, int okId, String meldung) {
        maske.findViewById(okId).performClick();
        assertFalse(maske.isFinishing());
        assertEquals(meldung, ShadowToast.getTextOfLatestToast());
    }

    private static void tippe(Activity maske, int id, String text) {
        ((EditText) maske.findViewById(id)).setText(text);
    }

    private static void knopf(int welcher) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(welcher).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Im offenen Kontextmenü (Dialog) den Punkt mit diesem Titel wählen
    private static void kontextMenuePunkt(String titel) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ListView punkte = d.getListView();
        int i = 0;
        while (!titel.equals(punkte.getAdapter().getItem(i).toString()))
            i++;
        shadowOf(d).clickOnItem(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private PunktTyp3d punkt(double x, double y, double z) {
        PunktTyp3d p = new PunktTyp3d(x, y, z);
        oL.add(p);
        return p;
    }

    private Kugel kugel(double x, double y, double z, double r) {
        Kugel k = new Kugel();
        k.m.setP(x, y, z);
        k.r = r;
        oL.add(k);
        return k;
    }

    // Job 5 über das Menü: Speichern unter diesem Namen (ohne Erweiterung)
    private void speichere(String name) {
        menue(R.id.itemAnalyDateiSpeichern);
        EingabeDateiName m = maske(EingabeDateiName.class, 20);
        tippe(m, R.id.editAnalyDateiSpeichern, name);
        ok(m, R.id.okButtonAnalyDateiName);
    }

    private File datei(String name) {
        return new File(a.getFilesDir(), name);
    }

    // ---- A. Start, Hilfe, Info

    @Test
    public void startOeffnetArbeitsflaecheUndLernhilfe() { // Jobs 1, 2
        assertEquals(getString(R.string.titelStr), text(R.id.textViewTitelAnaly));
        assertEquals(getString(R.string.xTitelStr), text(R.id.textViewXTitelAnaly));
        assertEquals("", text(R.id.tvAnalyGeoFenster));
        assertSame(a.getGLGraphics().getGLView().getParent(), a.findViewById(R.id.glContainer));
        assertEquals(0, oL.getPunkteListe().size());
        // beim ersten Start geschriebene Voreinstellungen
        assertTrue(a.getPreferences(0).contains("touchRadius"));
        assertTrue(a.getPreferences(0).contains("hgFarbe"));
        assertTrue(a.getPreferences(0).contains("t3dBreite"));

        Locale.setDefault(Locale.GERMANY);
        start.findViewById(R.id.buttonLernHilfe).performClick();
        LernHilfe hilfe = gestartet(start, LernHilfe.class);
        assertEquals(getString(R.string.lernHilfe), hilfe.getTitle().toString());
        assertSeite(hilfe.webView, "analyhelp/AnalyGeoLernHilfe.html");
    }

    @Test
    public void hilfeUndDatenschutzAufEnglisch() { // Jobs 2, 3
        Locale.setDefault(Locale.UK);
        menue(R.id.itemAnalyGeoHilfe);
        assertSeite(gestartet(a, LernHilfe.class).webView, "analyhelp/AnalyGeoAndroidHilfe_en.html");
        menue(R.id.itemAnalyGeoDatenschutz2);
        assertSeite(gestartet(a, DatenschutzActivity.class).webView, "Datenschutz/Datenschutz-AnalyGeo-en.html");
        Locale.setDefault(Locale.GERMANY);
        menue(R.id.itemAnalyGeoDatenschutz);
        assertSeite(gestartet(a, DatenschutzActivity.class).webView, "Datenschutz/Datenschutz-AnalyGeo.html");
    }

    // Die WebView hat die Seite aus den Assets geladen, und es gibt sie
    private void assertSeite(WebView w, String asset) {
        assertEquals("file:///android_asset/" + asset, shadowOf(w).getLastLoadedUrl());
        try {
            a.getAssets().open(asset).close();
        } catch (java.io.IOException e) {
            throw new AssertionError(asset, e);
        }
    }

    @Test
    public void programmInfoMitOkSchliessen() { // Job 4
        Menu m = new MenuBuilder(start);
        start.onCreateOptionsMenu(m);
        start.onOptionsItemSelected(m.findItem(R.id.itemAnalyMainInfo));
        AnalyGeoInfo info = gestartet(start, AnalyGeoInfo.class);
        info.findViewById(R.id.okButtonProgrammInfoAnaly).performClick();
        assertTrue(info.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        menue(R.id.itemAnalyInfo2);
        gestartet(a, AnalyGeoInfo.class);
    }

    // ---- B. Dateien

    @Test
    public void szeneSpeichern() { // Job 5
        punkt(1, 2, 3);
        menue(R.id.itemAnalyDateiSpeichern);
        EingabeDateiName m = maske(EingabeDateiName.class, 20);
        assertEquals("test", ((EditText) m.findViewById(R.id.editAnalyDateiSpeichern)).getText().toString());
        tippe(m, R.id.editAnalyDateiSpeichern, "ordner/kurve");
        okAbgelehnt(m, R.id.okButtonAnalyDateiName, getString(R.string.meldungSchraegstrichNichtErlaubt));
        tippe(m, R.id.editAnalyDateiSpeichern, "kurve");
        ok(m, R.id.okButtonAnalyDateiName);
        assertTrue(datei("kurve.gm3").length() > 0);
        assertFalse(oL.getDatenVeraendert());
    }

    @Test
    public void gespeicherteSzeneLaden() { // Job 6
        PunktTyp3d p = punkt(1, 2, 3);
        kugel(4, 5, 6, 2);
        ((TextView) a.findViewById(R.id.textViewTitelAnaly)).setText("Kugel und Punkt");
        ((TextView) a.findViewById(R.id.textViewXTitelAnaly)).setText("Aufgabe 3");
        ((TextView) a.findViewById(R.id.tvAnalyGeoFenster)).setText("Abstand 2,5");
        speichere("Aufgabe 3");
        speichere("Aufgabe 3 neu");
        menue(R.id.itemAnalyDateiNeu);
        assertEquals(0, oL.getPunkteListe().size());
        assertEquals(getString(R.string.titelStr), text(R.id.textViewTitelAnaly));

        menue(R.id.itemAnalyDateiLaden);
        DateiAuswahl m = maske(DateiAuswahl.class, 30);
        ListView liste = m.getListView();
        assertEquals(2, liste.getCount());
        assertEquals("Aufgabe 3", liste.getItemAtPosition(0));
        liste.performItemClick(null, 0, 0);
        assertTrue(m.isFinishing());
        assertEquals("Aufgabe 3.gm3", shadowOf(m).getResultIntent().getStringExtra("keyDateiNameLaden"));
        shadowOf(a).receiveResult(anfrage.intent, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
        assertEquals(1, oL.getPunkteListe().size());
        assertEquals(p.p.y, oL.getPunkteListe().get(0).p.y, 0);
        assertEquals(2, oL.getKugelListe().get(0).r, 0);
        assertEquals("Kugel und Punkt", text(R.id.textViewTitelAnaly));
        assertEquals("Aufgabe 3", text(R.id.textViewXTitelAnaly));
        assertEquals("Abstand 2,5", text(R.id.tvAnalyGeoFenster));
        assertFalse(oL.getDatenVeraendert());
    }

    @Test
    public void gespeicherteDateiLoeschen() throws Exception { // Job 7
        assertTrue(datei("B.gm3").createNewFile());
        assertTrue(datei("a.gm3").createNewFile());
        assertTrue(datei("notiz.txt").createNewFile());
        menue(R.id.itemAnalyDateiLaden);
        DateiAuswahl m = maske(DateiAuswahl.class, 30);
        ListView liste = m.getListView();
        assertEquals(2, liste.getCount());
        assertEquals("a", liste.getItemAtPosition(0));
        liste.getOnItemLongClickListener().onItemLongClick(liste, null, 1, 1);
        kontextMenuePunkt(m.getString(R.string.menueLoeschen));
        knopf(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(datei("B.gm3").exists());
        liste.getOnItemLongClickListener().onItemLongClick(liste, null, 1, 1);
        kontextMenuePunkt(m.getString(R.string.menueLoeschen));
        knopf(DialogInterface.BUTTON_POSITIVE);
        assertFalse(datei("B.gm3").exists());
        assertEquals(1, liste.getCount());
        assertFalse(m.isFinishing());
    }

    @Test
    public void neueSzeneFragtBeiAenderungenNachDemSpeichern() { // Job 8
        punkt(1, 2, 3);
        ((TextView) a.findViewById(R.id.tvAnalyGeoFenster)).setText("Ausgabe");
        menue(R.id.itemAnalyDateiNeu);
        assertEquals(getString(R.string.sollGespeichertWerden_Fragezeichen),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        knopf(DialogInterface.BUTTON_POSITIVE);
        // noch kein Name: erst die Namensmaske; Abbrechen löscht nichts
        EingabeDateiName m = maske(EingabeDateiName.class, 22);
        m.findViewById(R.id.buttonAnalyDateiSpeichernAbbrechen).performClick();
        shadowOf(a).receiveResult(anfrage.intent, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
        assertEquals(1, oL.getPunkteListe().size());

        menue(R.id.itemAnalyDateiNeu);
        knopf(DialogInterface.BUTTON_POSITIVE);
        m = maske(EingabeDateiName.class, 22);
        tippe(m, R.id.editAnalyDateiSpeichern, "alt");
        ok(m, R.id.okButtonAnalyDateiName);
        assertTrue(datei("alt.gm3").length() > 0);
        assertEquals(0, oL.getPunkteListe().size());
        assertEquals("", text(R.id.tvAnalyGeoFenster));

        // Nein: ohne Speichern leeren
        long laenge = datei("alt.gm3").length();
        punkt(4, 5, 6);
        punkt(7, 8, 9);
        menue(R.id.itemAnalyDateiNeu);
        knopf(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, oL.getPunkteListe().size());
        assertEquals(laenge, datei("alt.gm3").length());
    }

    // ---- C. Ansicht und Einstellungen

    @Test
    public void koordinatenQuaderEinstellen() { // Job 9
        menue(R.id.itemAnalyKS3d);
        EingabeKS3d m = maske(EingabeKS3d.class, 200);
        tippe(m, R.id.editEingabeKS3dX1, "-2");
        tippe(m, R.id.editEingabeKS3dX2, "12");
        tippe(m, R.id.editEingabeKS3dY1, "3");
        tippe(m, R.id.editEingabeKS3dY2, "3");
        tippe(m, R.id.editEingabeKS3dZ1, "0");
        tippe(m, R.id.editEingabeKS3dZ2, "zehn");
        okAbgelehnt(m, R.id.buttonOKEingabeKS3d, getString(R.string.fehlerImZahlenFormat));
        tippe(m, R.id.editEingabeKS3dZ2, "10");
        okAbgelehnt(m, R.id.buttonOKEingabeKS3d, getString(R.string.bedingungYInt));
        tippe(m, R.id.editEingabeKS3dY2, "8");
        ((CheckBox) m.findViewById(R.id.chBKS3dAchsenZeichnen)).setChecked(false);
        ok(m, R.id.buttonOKEingabeKS3d);
        assertEquals(-2, ksrec.intervall.x.l, 0);
        assertEquals(12, ksrec.intervall.x.r, 0);
        assertEquals(8, ksrec.intervall.y.r, 0);
        assertEquals(10, ksrec.intervall.z.r, 0);
        assertFalse(ksrec.achsenSichtbar);
    }

    @Test
    public void gitterEbenenEinstellen() { // Job 10
        menue(R.id.itemAnalyKS3dGitter);
        EingabeKS3dGitter m = maske(EingabeKS3dGitter.class, 205);
        ((CheckBox) m.findViewById(R.id.chbEingabeKS3dGitterXY)).setChecked(true);
        ((CheckBox) m.findViewById(R.id.chbEingabeKS3dGitterXYPunkte)).setChecked(true);
        tippe(m, R.id.editEingabeKS3dGitterXYBei, "x");
        okAbgelehnt(m, R.id.okButtonEingabeKS3dGitter, getString(R.string.fehlerImZahlenFormat));
        double yzAlt = ksrec.momentanesGitter.x;
        tippe(m, R.id.editEingabeKS3dGitterXYBei, "3");
        tippe(m, R.id.editEingabeKS3dGitterXZBei, "0");
        // außerhalb des x-Bereichs: still übergangen
        tippe(m, R.id.editEingabeKS3dGitterYZBei, "99");
        ok(m, R.id.okButtonEingabeKS3dGitter);
        assertTrue(ksrec.gitterFlag.xy);
        assertFalse(ksrec.gitterFlag.xz);
        assertTrue(ksrec.xyGitterMitPunkten);
        assertEquals(3, ksrec.momentanesGitter.z, 0);
        assertEquals(yzAlt, ksrec.momentanesGitter.x, 0);
    }

    @Test
    public void projektionUndClippingUmschalten() { // Job 11
        assertEquals(getString(R.string.aufParallelProjektionUmschalten), titel(R.id.itemAnalyProjektionsArt));
        menue(R.id.itemAnalyProjektionsArt);
        assertEquals(1, GLZeichnen.projektionsTyp);
        assertEquals(getString(R.string.aufZentralProjektionUmschalten), titel(R.id.itemAnalyProjektionsArt));
        boolean clipping = ksrec.getClippingMoeglich();
        menue(R.id.itemAnalyClipping);
        assertEquals(!clipping, ksrec.getClippingMoeglich());
        assertEquals(getString(clipping ? R.string.clippingEin : R.string.clippingAus), titel(R.id.itemAnalyClipping));
    }

    private String titel(int id) {
        return menue().findItem(id).getTitle().toString();
    }

    @Test
    public void nachkommaStellen() { // Job 15
        menue(R.id.itemAnalyNachkommaStellen);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        EditText eingabe = (EditText) shadowOf(d).getView();
        assertEquals("4", eingabe.getText().toString());
        eingabe.setText("");
        knopf(DialogInterface.BUTTON_POSITIVE);
        assertEquals(4, KHMath.r_NKomma);
        assertFalse(oL.getDatenVeraendert());
        menue(R.id.itemAnalyNachkommaStellen);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("2");
        knopf(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, KHMath.r_NKomma);
        assertTrue(oL.getDatenVeraendert());
    }

    @Test
    public void titelBearbeiten() { // Job 16
        a.findViewById(R.id.textViewTitelAnaly).performClick();
        StringEingabe m = maske(StringEingabe.class, 1);
        assertEquals(getString(R.string.neuerTitel), ((TextView) m.findViewById(R.id.tvStringEingabe)).getText().toString());
        assertEquals(getString(R.string.titelStr), ((EditText) m.findViewById(R.id.editStringEingabe)).getText().toString());
        tippe(m, R.id.editStringEingabe, "");
        m.findViewById(R.id.okButtonStringEingabe).performClick();
        assertFalse(m.isFinishing());
        tippe(m, R.id.editStringEingabe, "Ebenenschar");
        ok(m, R.id.okButtonStringEingabe);
        assertEquals("Ebenenschar", text(R.id.textViewTitelAnaly));

        a.findViewById(R.id.textViewXTitelAnaly).performClick();
        m = maske(StringEingabe.class, 2);
        tippe(m, R.id.editStringEingabe, "Aufgabe 1");
        ok(m, R.id.okButtonStringEingabe);
        assertEquals("Aufgabe 1", text(R.id.textViewXTitelAnaly));
        assertEquals("Ebenenschar", text(R.id.textViewTitelAnaly));
    }

    @Test
    public void ausgabeFensterLeeren() { // Job 17
        TextView fenster = (TextView) a.findViewById(R.id.tvAnalyGeoFenster);
        fenster.setText("Abstand: 5");
        GLZeichnen.aktTextFensterInhalt = "Abstand: 5";
        assertTrue(fenster.performLongClick());
        kontextMenuePunkt(getString(R.string.menueAusgabeLoeschen));
        assertEquals("", fenster.getText().toString());
        assertEquals("", GLZeichnen.aktTextFensterInhalt);
    }

    // ---- F. Objektliste

    @Test
    public void objektAusDerListeWaehlen() { // Job 40
        assertFalse(menue().findItem(R.id.itemAnalyObjektListe).isEnabled());
        punkt(1, 2, 3);
        Kugel k = kugel(4, 5, 6, 2);
        menue(R.id.itemAnalyObjektListe);
        ObjektAuswahl m = maske(ObjektAuswahl.class, 300);
        ListView liste = m.getListView();
        assertEquals(2, liste.getCount());
        int pos = 0;
        while (oL.alleAktuellenObjekte.get(pos).zObj != k)
            pos++;
        assertTrue(((String) liste.getItemAtPosition(pos)).startsWith(KHMath.einfacherOTString(k)));
        liste.performItemClick(null, pos, pos);
        shadowOf(a).receiveResult(anfrage.intent, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
        assertSame(k, GLZeichnen.aktTouchObjekt);
        assertEquals(54, GLZeichnen.aktOT);
        assertSame(oL.getKugelListe(), GLZeichnen.aktListe);
        Dialog kontextMenue = ShadowDialog.getLatestDialog();
        assertNotNull(kontextMenue);
        assertTrue(kontextMenue.isShowing());
        assertEquals(KHMath.einfacherOTString(k), shadowOf(kontextMenue).getTitle().toString());
    }

    private String getString(int id) {
        return a.getString(id);
    }
}
