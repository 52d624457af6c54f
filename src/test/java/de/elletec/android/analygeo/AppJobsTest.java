/*
 * Drives the app through its screens under Robolectric the way a user would. Bedienung starts the
 * start screen and the workspace. Menu items or clicks open masks, the tests type into them and
 * press OK, and the result is passed back to the workspace. The tests then check the static state
 * kept in GLZeichnen: the object list oL, the coordinate record ksrec, the projection type and the
 * touched object. The @Before method caches these statics for each test. The @After method
 * restores the decimal places in KHMath and the default locale, because several tests change both
 * globally. Private helpers wrap the repeated steps: catching the next started activity, a
 * rejected OK with its toast, typing, choosing a context menu entry, and saving under a name.
 */
package de.elletec.android.analygeo;

import static de.elletec.android.analygeo.Bedienung.dialog;
import static de.elletec.android.analygeo.Bedienung.dialogKnopf;
import static de.elletec.android.analygeo.Bedienung.kugel;
import static de.elletec.android.analygeo.Bedienung.punkt;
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
import de.elletec.androidtools.PunktTyp3d;
import de.elletec.androidtools.Pyramide;

import java.io.File;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Start, Hilfe, Dateien, Ansicht und Objektliste, bedient wie vom Benutzer:
 * AnalyGeoMain, Start, AnalyMain1; Menüpunkt, die gestartete Maske ausfüllen, OK, ihr Ergebnis zurück an
 * AnalyMain1.
 */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    /**
     * A new driver for each test. Its field a is the workspace activity, and its field start is
     * the launcher screen used by the help and info tests.
     */
    private Bedienung b;
    private AnalyMain1 a;
    private KS3dListen oL;
    private Ks3dRecord ksrec;
    /**
     * Captured when the test object is created, so zuruecksetzen can put back the locale that the
     * help tests change.
     */
    private final Locale sprache = Locale.getDefault();

    @Before
    public void starte() {
        b = new Bedienung();
        a = b.a;
        // oL and ksrec are static fields of GLZeichnen. They are read only after Bedienung has
        // started the workspace, and every assertion below goes through them.
        oL = GLZeichnen.oL;
        ksrec = GLZeichnen.ksrec;
    }

    @After
    public void zuruecksetzen() {
        // r_NKomma is static, and nachkommaStellen sets it to 2. Resetting it to 4 keeps the other
        // tests independent of test order, and nachkommaStellen expects 4 as the starting value.
        KHMath.r_NKomma = 4;
        Locale.setDefault(sprache);
    }

    // ---- Hilfen

    // Die mit startActivity gestartete Activity (ohne Ergebnis)
    private static <T extends Activity> T gestartet(Activity von, Class<T> klasse) {
        // Reads the intent Robolectric recorded for the next startActivity. Its target class must
        // match. The activity is then built with that intent so that it sees the extras.
        Intent i = shadowOf(von).getNextStartedActivity();
        assertEquals(klasse.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(klasse, i).setup().get();
    }

    // OK, das die Maske mit dieser Meldung offen lässt
    private static void okAbgelehnt(Activity maske, int okId, String meldung) {
        // A refused OK must leave the mask open and show exactly this text as the newest toast.
        maske.findViewById(okId).performClick();
        assertFalse(maske.isFinishing());
        assertEquals(meldung, ShadowToast.getTextOfLatestToast());
    }

    private static void tippe(Activity maske, int id, String text) {
        ((EditText) maske.findViewById(id)).setText(text);
    }

    // Im offenen Kontextmenü (Dialog) den Punkt mit diesem Titel wählen
    private static void kontextMenuePunkt(String titel) {
        // The context menu is an AlertDialog, and its list adapter holds the entry titles, which
        // are matched by their toString.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ListView punkte = d.getListView();
        int i = 0;
        while (!titel.equals(punkte.getAdapter().getItem(i).toString()))
            i++;
        // Idling the main looper runs any work the item click queued, so the following assertions
        // see its effects.
        shadowOf(d).clickOnItem(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Über das Menü: Speichern unter diesem Namen (ohne Erweiterung)
    private void speichere(String name) {
        // Opens the name mask through the menu, types the name and lets b.ok press OK and hand the
        // result back to the workspace, which then writes the file.
        b.menue(R.id.itemAnalyDateiSpeichern);
        EingabeDateiName m = b.maske(EingabeDateiName.class, 20);
        tippe(m, R.id.editAnalyDateiSpeichern, name);
        b.ok(m, R.id.okButtonAnalyDateiName);
    }

    private File datei(String name) {
        // Saved scenes are files in the app's internal files directory. Saving adds the .gm3
        // extension.
        return new File(a.getFilesDir(), name);
    }

    // ---- A. Start, Hilfe, Info

    @Test
    public void startOeffnetArbeitsflaecheUndLernhilfe() {
        // A fresh workspace shows the default title and subtitle strings, an empty output window
        // and no points. Its GL view sits inside glContainer.
        assertEquals(getString(R.string.titelStr), b.text(R.id.textViewTitelAnaly));
        assertEquals(getString(R.string.xTitelStr), b.text(R.id.textViewXTitelAnaly));
        assertEquals("", b.text(R.id.tvAnalyGeoFenster));
        assertSame(a.getGLGraphics().getGLView().getParent(), a.findViewById(R.id.glContainer));
        assertEquals(0, oL.getPunkteListe().size());
        // beim ersten Start geschriebene Voreinstellungen
        assertTrue(a.getPreferences(0).contains("touchRadius"));
        assertTrue(a.getPreferences(0).contains("hgFarbe"));
        assertTrue(a.getPreferences(0).contains("t3dBreite"));

        // With a German default locale, the learning help opens the help page that has no language
        // suffix.
        Locale.setDefault(Locale.GERMANY);
        b.start.findViewById(R.id.buttonLernHilfe).performClick();
        LernHilfe hilfe = gestartet(b.start, LernHilfe.class);
        assertEquals(getString(R.string.lernHilfe), hilfe.getTitle().toString());
        assertSeite(hilfe.webView, "analyhelp/AnalyGeoLernHilfe.html");
    }

    @Test
    public void hilfeUndDatenschutzAufEnglisch() {
        // The help and privacy pages follow the default locale in effect when the menu item is
        // chosen. UK selects the _en or -en pages, and GERMANY selects the files without a suffix.
        Locale.setDefault(Locale.UK);
        b.menue(R.id.itemAnalyGeoHilfe);
        assertSeite(gestartet(a, LernHilfe.class).webView, "analyhelp/AnalyGeoAndroidHilfe_en.html");
        b.menue(R.id.itemAnalyGeoDatenschutz2);
        assertSeite(gestartet(a, DatenschutzActivity.class).webView, "Datenschutz/Datenschutz-AnalyGeo-en.html");
        Locale.setDefault(Locale.GERMANY);
        b.menue(R.id.itemAnalyGeoDatenschutz);
        assertSeite(gestartet(a, DatenschutzActivity.class).webView, "Datenschutz/Datenschutz-AnalyGeo.html");
    }

    // Die WebView hat die Seite aus den Assets geladen, und es gibt sie
    private void assertSeite(WebView w, String asset) {
        // Two checks: the WebView was asked for the asset URL, and the file really exists among
        // the assets. A missing asset becomes an AssertionError that names it.
        assertEquals("file:///android_asset/" + asset, shadowOf(w).getLastLoadedUrl());
        try {
            a.getAssets().open(asset).close();
        } catch (java.io.IOException e) {
            throw new AssertionError(asset, e);
        }
    }

    @Test
    public void programmInfoMitOkSchliessen() {
        // The start screen's info item is reached by filling a MenuBuilder and calling
        // onOptionsItemSelected directly. b.menue only drives the workspace, which is used at the
        // end.
        Menu m = new MenuBuilder(b.start);
        b.start.onCreateOptionsMenu(m);
        b.start.onOptionsItemSelected(m.findItem(R.id.itemAnalyMainInfo));
        AnalyGeoInfo info = gestartet(b.start, AnalyGeoInfo.class);
        info.findViewById(R.id.okButtonProgrammInfoAnaly).performClick();
        assertTrue(info.isFinishing());
        // OK closes the info screen with RESULT_OK. The workspace menu has its own entry to the
        // same screen.
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        b.menue(R.id.itemAnalyInfo2);
        gestartet(a, AnalyGeoInfo.class);
    }

    // ---- B. Dateien

    @Test
    public void szeneSpeichern() {
        // One point gives the scene some content to write.
        punkt(1, 2, 3);
        b.menue(R.id.itemAnalyDateiSpeichern);
        EingabeDateiName m = b.maske(EingabeDateiName.class, 20);
        // The name mask is preset with the name test.
        assertEquals("test", ((EditText) m.findViewById(R.id.editAnalyDateiSpeichern)).getText().toString());
        tippe(m, R.id.editAnalyDateiSpeichern, "ordner/kurve");
        // A slash in the name is refused with a specific message. An empty name also keeps the
        // mask open, but no message is checked.
        okAbgelehnt(m, R.id.okButtonAnalyDateiName, getString(R.string.meldungSchraegstrichNichtErlaubt));
        tippe(m, R.id.editAnalyDateiSpeichern, "");
        m.findViewById(R.id.okButtonAnalyDateiName).performClick();
        assertFalse(m.isFinishing());
        tippe(m, R.id.editAnalyDateiSpeichern, "kurve");
        b.ok(m, R.id.okButtonAnalyDateiName);
        // A valid name produces a non-empty kurve.gm3 and clears the object list's changed flag.
        assertTrue(datei("kurve.gm3").length() > 0);
        assertFalse(oL.getDatenVeraendert());
    }

    @Test
    public void gespeicherteSzeneLaden() {
        PunktTyp3d p = punkt(1, 2, 3);
        kugel(4, 5, 6, 2);
        ((TextView) a.findViewById(R.id.textViewTitelAnaly)).setText("Kugel und Punkt");
        ((TextView) a.findViewById(R.id.textViewXTitelAnaly)).setText("Aufgabe 3");
        ((TextView) a.findViewById(R.id.tvAnalyGeoFenster)).setText("Abstand 2,5");
        // Two saves leave two .gm3 files, so the selection list must show both.
        speichere("Aufgabe 3");
        speichere("Aufgabe 3 neu");
        // The scene was just saved, so Neu clears it without asking and resets the title. The
        // values checked after loading can then only come from the file.
        b.menue(R.id.itemAnalyDateiNeu);
        assertEquals(0, oL.getPunkteListe().size());
        assertEquals(getString(R.string.titelStr), b.text(R.id.textViewTitelAnaly));

        b.menue(R.id.itemAnalyDateiLaden);
        DateiAuswahl m = b.maske(DateiAuswahl.class, 30);
        ListView liste = m.getListView();
        assertEquals(2, liste.getCount());
        // List entries appear without the .gm3 extension.
        assertEquals("Aufgabe 3", liste.getItemAtPosition(0));
        // Clicking an entry finishes the selection with the full file name in the extra
        // keyDateiNameLaden. b.ergebnis then hands it to the workspace, which loads the file.
        liste.performItemClick(null, 0, 0);
        assertTrue(m.isFinishing());
        assertEquals("Aufgabe 3.gm3", shadowOf(m).getResultIntent().getStringExtra("keyDateiNameLaden"));
        b.ergebnis(m);
        assertEquals(1, oL.getPunkteListe().size());
        // The loaded point has the saved y, the sphere keeps radius 2, the three texts come back,
        // and the freshly loaded scene counts as unchanged.
        assertEquals(p.p.y, oL.getPunkteListe().get(0).p.y, 0);
        assertEquals(2, oL.getKugelListe().get(0).r, 0);
        assertEquals("Kugel und Punkt", b.text(R.id.textViewTitelAnaly));
        assertEquals("Aufgabe 3", b.text(R.id.textViewXTitelAnaly));
        assertEquals("Abstand 2,5", b.text(R.id.tvAnalyGeoFenster));
        assertFalse(oL.getDatenVeraendert());
    }

    @Test
    public void gespeicherteDateiLoeschen() throws Exception {
        // Of the three files, only the two ending in .gm3 are listed. a comes before B, so B sits
        // at position 1 even though uppercase B precedes lowercase a in plain character order.
        assertTrue(datei("B.gm3").createNewFile());
        assertTrue(datei("a.gm3").createNewFile());
        assertTrue(datei("notiz.txt").createNewFile());
        b.menue(R.id.itemAnalyDateiLaden);
        DateiAuswahl m = b.maske(DateiAuswahl.class, 30);
        ListView liste = m.getListView();
        assertEquals(2, liste.getCount());
        assertEquals("a", liste.getItemAtPosition(0));
        // The long-click listener is called directly for position 1, which opens the context menu
        // with the delete entry.
        liste.getOnItemLongClickListener().onItemLongClick(liste, null, 1, 1);
        kontextMenuePunkt(m.getString(R.string.menueLoeschen));
        // No in the confirmation dialog keeps B.gm3. Repeating the steps and answering yes deletes
        // it.
        dialogKnopf(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(datei("B.gm3").exists());
        liste.getOnItemLongClickListener().onItemLongClick(liste, null, 1, 1);
        kontextMenuePunkt(m.getString(R.string.menueLoeschen));
        dialogKnopf(DialogInterface.BUTTON_POSITIVE);
        assertFalse(datei("B.gm3").exists());
        // After deletion the entry leaves the list and the selection stays open for further
        // choices.
        assertEquals(1, liste.getCount());
        assertFalse(m.isFinishing());
    }

    @Test
    public void neueSzeneFragtBeiAenderungenNachDemSpeichern() {
        // A point and some output text make the scene count as changed, so Neu first asks whether
        // to save.
        punkt(1, 2, 3);
        ((TextView) a.findViewById(R.id.tvAnalyGeoFenster)).setText("Ausgabe");
        b.menue(R.id.itemAnalyDateiNeu);
        assertEquals(getString(R.string.sollGespeichertWerden_Fragezeichen),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        dialogKnopf(DialogInterface.BUTTON_POSITIVE);
        // noch kein Name: erst die Namensmaske; Abbrechen löscht nichts
        EingabeDateiName m = b.maske(EingabeDateiName.class, 22);
        m.findViewById(R.id.buttonAnalyDateiSpeichernAbbrechen).performClick();
        b.ergebnis(m);
        assertEquals(1, oL.getPunkteListe().size());

        b.menue(R.id.itemAnalyDateiNeu);
        dialogKnopf(DialogInterface.BUTTON_POSITIVE);
        m = b.maske(EingabeDateiName.class, 22);
        tippe(m, R.id.editAnalyDateiSpeichern, "alt");
        // This time a name is entered: the scene is written to alt.gm3, and then both the objects
        // and the output window are cleared.
        b.ok(m, R.id.okButtonAnalyDateiName);
        assertTrue(datei("alt.gm3").length() > 0);
        assertEquals(0, oL.getPunkteListe().size());
        assertEquals("", b.text(R.id.tvAnalyGeoFenster));

        // Nein: ohne Speichern leeren
        long laenge = datei("alt.gm3").length();
        // Two new points change the scene again. Answering No clears them without writing, so
        // alt.gm3 keeps the length recorded before.
        punkt(4, 5, 6);
        punkt(7, 8, 9);
        b.menue(R.id.itemAnalyDateiNeu);
        dialogKnopf(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, oL.getPunkteListe().size());
        assertEquals(laenge, datei("alt.gm3").length());
    }

    // ---- C. Ansicht und Einstellungen

    @Test
    public void koordinatenQuaderEinstellen() {
        // Entries are checked in order. First the non-number zehn is refused as a format error.
        // Then y from 3 to 3 is refused by the interval condition, because both bounds are equal.
        b.menue(R.id.itemAnalyKS3d);
        EingabeKS3d m = b.maske(EingabeKS3d.class, 200);
        tippe(m, R.id.editEingabeKS3dX1, "-2");
        tippe(m, R.id.editEingabeKS3dX2, "12");
        tippe(m, R.id.editEingabeKS3dY1, "3");
        tippe(m, R.id.editEingabeKS3dY2, "3");
        tippe(m, R.id.editEingabeKS3dZ1, "0");
        tippe(m, R.id.editEingabeKS3dZ2, "zehn");
        okAbgelehnt(m, R.id.buttonOKEingabeKS3d, getString(R.string.fehlerImZahlenFormat));
        tippe(m, R.id.editEingabeKS3dZ2, "10");
        okAbgelehnt(m, R.id.buttonOKEingabeKS3d, getString(R.string.bedingungYInt));
        // With y from 3 to 8 and the axes box unchecked, OK writes the bounds into ksrec.intervall
        // and hides the axes.
        tippe(m, R.id.editEingabeKS3dY2, "8");
        ((CheckBox) m.findViewById(R.id.chBKS3dAchsenZeichnen)).setChecked(false);
        b.ok(m, R.id.buttonOKEingabeKS3d);
        assertEquals(-2, ksrec.intervall.x.l, 0);
        assertEquals(12, ksrec.intervall.x.r, 0);
        assertEquals(8, ksrec.intervall.y.r, 0);
        assertEquals(10, ksrec.intervall.z.r, 0);
        assertFalse(ksrec.achsenSichtbar);
    }

    @Test
    public void gitterEbenenEinstellen() {
        b.menue(R.id.itemAnalyKS3dGitter);
        // The XY grid and its point option are switched on. A non-numeric position is refused
        // before anything is stored.
        EingabeKS3dGitter m = b.maske(EingabeKS3dGitter.class, 205);
        ((CheckBox) m.findViewById(R.id.chbEingabeKS3dGitterXY)).setChecked(true);
        ((CheckBox) m.findViewById(R.id.chbEingabeKS3dGitterXYPunkte)).setChecked(true);
        tippe(m, R.id.editEingabeKS3dGitterXYBei, "x");
        okAbgelehnt(m, R.id.okButtonEingabeKS3dGitter, getString(R.string.fehlerImZahlenFormat));
        // The current yz grid position is kept to show that the value 99, which lies outside the x
        // range of the box, leaves it unchanged.
        double yzAlt = ksrec.momentanesGitter.x;
        tippe(m, R.id.editEingabeKS3dGitterXYBei, "3");
        tippe(m, R.id.editEingabeKS3dGitterXZBei, "0");
        // außerhalb des x-Bereichs: still übergangen
        tippe(m, R.id.editEingabeKS3dGitterYZBei, "99");
        b.ok(m, R.id.okButtonEingabeKS3dGitter);
        // The XY grid is on with points at position 3, which is stored in momentanesGitter.z. XZ
        // stays off although the position 0 was typed for it.
        assertTrue(ksrec.gitterFlag.xy);
        assertFalse(ksrec.gitterFlag.xz);
        assertTrue(ksrec.xyGitterMitPunkten);
        assertEquals(3, ksrec.momentanesGitter.z, 0);
        assertEquals(yzAlt, ksrec.momentanesGitter.x, 0);
    }

    @Test
    public void projektionUndClippingUmschalten() {
        // The menu title names the projection the item switches to. One press sets projektionsTyp
        // to 1, and the title then offers central projection.
        assertEquals(getString(R.string.aufParallelProjektionUmschalten), titel(R.id.itemAnalyProjektionsArt));
        b.menue(R.id.itemAnalyProjektionsArt);
        assertEquals(1, GLZeichnen.projektionsTyp);
        assertEquals(getString(R.string.aufZentralProjektionUmschalten), titel(R.id.itemAnalyProjektionsArt));
        // Clipping toggles from whatever its start value is. Afterwards the title offers the
        // opposite of the new state: clippingEin when clipping was on before the press.
        boolean clipping = ksrec.getClippingMoeglich();
        b.menue(R.id.itemAnalyClipping);
        assertEquals(!clipping, ksrec.getClippingMoeglich());
        assertEquals(getString(clipping ? R.string.clippingEin : R.string.clippingAus), titel(R.id.itemAnalyClipping));
    }

    private String titel(int id) {
        // Reads the item title from the workspace menu that b.menue() returns.
        return b.menue().findItem(id).getTitle().toString();
    }

    @Test
    public void nachkommaStellen() {
        b.menue(R.id.itemAnalyNachkommaStellen);
        // The decimal-places dialog shows the current value 4 in its EditText.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        EditText eingabe = (EditText) shadowOf(d).getView();
        assertEquals("4", eingabe.getText().toString());
        // An empty entry is ignored: the value stays 4 and the scene is not marked as changed.
        // Entering 2 sets r_NKomma and marks the scene as changed.
        eingabe.setText("");
        dialogKnopf(DialogInterface.BUTTON_POSITIVE);
        assertEquals(4, KHMath.r_NKomma);
        assertFalse(oL.getDatenVeraendert());
        b.menue(R.id.itemAnalyNachkommaStellen);
        dialog("2");
        assertEquals(2, KHMath.r_NKomma);
        assertTrue(oL.getDatenVeraendert());
    }

    @Test
    public void titelBearbeiten() {
        // Clicking the title opens StringEingabe with a prompt and the current title. An empty
        // entry keeps the mask open.
        a.findViewById(R.id.textViewTitelAnaly).performClick();
        StringEingabe m = b.maske(StringEingabe.class, 1);
        assertEquals(getString(R.string.neuerTitel), ((TextView) m.findViewById(R.id.tvStringEingabe)).getText().toString());
        assertEquals(getString(R.string.titelStr), ((EditText) m.findViewById(R.id.editStringEingabe)).getText().toString());
        tippe(m, R.id.editStringEingabe, "");
        m.findViewById(R.id.okButtonStringEingabe).performClick();
        assertFalse(m.isFinishing());
        tippe(m, R.id.editStringEingabe, "Ebenenschar");
        b.ok(m, R.id.okButtonStringEingabe);
        assertEquals("Ebenenschar", b.text(R.id.textViewTitelAnaly));

        // The subtitle uses the same mask with a different number passed to b.maske. Changing it
        // leaves the main title untouched.
        a.findViewById(R.id.textViewXTitelAnaly).performClick();
        m = b.maske(StringEingabe.class, 2);
        tippe(m, R.id.editStringEingabe, "Aufgabe 1");
        b.ok(m, R.id.okButtonStringEingabe);
        assertEquals("Aufgabe 1", b.text(R.id.textViewXTitelAnaly));
        assertEquals("Ebenenschar", b.text(R.id.textViewTitelAnaly));
    }

    @Test
    public void ausgabeFensterLeeren() {
        TextView fenster = (TextView) a.findViewById(R.id.tvAnalyGeoFenster);
        fenster.setText("Abstand: 5");
        // The static copy of the output text is set to match the view, so both can be shown to be
        // cleared.
        GLZeichnen.aktTextFensterInhalt = "Abstand: 5";
        // A long click on the output window must be handled and must open its context menu. The
        // delete entry then empties both the view and GLZeichnen.aktTextFensterInhalt.
        assertTrue(fenster.performLongClick());
        kontextMenuePunkt(getString(R.string.menueAusgabeLoeschen));
        assertEquals("", fenster.getText().toString());
        assertEquals("", GLZeichnen.aktTextFensterInhalt);
    }

    // ---- F. Objektliste

    @Test
    public void objektAusDerListeWaehlen() {
        // With an empty scene the object list item is disabled. The point and the pyramid give it
        // two rows.
        assertFalse(b.menue().findItem(R.id.itemAnalyObjektListe).isEnabled());
        punkt(1, 2, 3);
        // eine Pyramide: die Liste gab ihr früher den Typ des Torus
        Pyramide k = new Pyramide();
        // The pyramid is added straight to oL instead of through an input mask.
        oL.add(k);
        b.menue(R.id.itemAnalyObjektListe);
        ObjektAuswahl m = b.maske(ObjektAuswahl.class, 300);
        ListView liste = m.getListView();
        assertEquals(2, liste.getCount());
        // The rows follow the order of alleAktuellenObjekte, so the pyramid's row index is found
        // there and its label must begin with the simple type string.
        int pos = 0;
        while (oL.alleAktuellenObjekte.get(pos).zObj != k)
            pos++;
        assertTrue(((String) liste.getItemAtPosition(pos)).startsWith(KHMath.einfacherOTString(k)));
        // Choosing the row makes the pyramid the touched object, with type 45 and the pyramid list
        // as the current list. It also opens a context menu titled with the simple type string.
        liste.performItemClick(null, pos, pos);
        b.ergebnis(m);
        assertSame(k, GLZeichnen.aktTouchObjekt);
        assertEquals(45, GLZeichnen.aktOT);
        assertSame(oL.getPyramidenListe(), GLZeichnen.aktListe);
        Dialog kontextMenue = ShadowDialog.getLatestDialog();
        assertNotNull(kontextMenue);
        assertTrue(kontextMenue.isShowing());
        assertEquals(KHMath.einfacherOTString(k), shadowOf(kontextMenue).getTitle().toString());
    }

    /**
     * Expected strings are resolved through the workspace activity.
     */
    private String getString(int id) {
        return a.getString(id);
    }
}
