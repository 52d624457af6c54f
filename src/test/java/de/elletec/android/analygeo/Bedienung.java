package de.elletec.android.analygeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.android.internal.view.menu.MenuBuilder;
import com.badlogic.androidgames.framework.impl.RecordingGL;

import de.elletec.androidtools.KHMath;
import de.elletec.androidtools.Kugel;
import de.elletec.androidtools.Punkt3d;
import de.elletec.androidtools.PunktTyp3d;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL11;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Bedient die App in den Tests wie der Benutzer: AnalyGeoMain, Start, AnalyMain1; Menüpunkte, Eingabemasken
 * (OK, Ergebnis zurück an AnalyMain1), Dialoge; der GL-Thread wird mit RecordingGL gespielt.
 */
class Bedienung {

    final AnalyGeoMain start;
    final ActivityController<AnalyMain1> c;
    final AnalyMain1 a;
    // Aufruf der zuletzt von AnalyMain1 gestarteten Maske
    private IntentForResult anfrage;
    private GL11 gl;

    /**
     * Startet die App wie ein neuer Prozess: AnalyGeoMain (initKS) legt den statischen Zustand von GLZeichnen
     * neu an, Start öffnet AnalyMain1.
     */
    Bedienung() {
        GLZeichnen.ksrec = null;
        GLZeichnen.oL = null;
        GLZeichnen.aRec = null;
        GLZeichnen.projektionsTyp = 0;
        GLZeichnen.aktTextFensterInhalt = "";
        start = Robolectric.buildActivity(AnalyGeoMain.class).setup().get();
        start.findViewById(R.id.buttonStart).performClick();
        Intent i = shadowOf(start).getNextStartedActivity();
        assertEquals(AnalyMain1.class.getName(), i.getComponent().getClassName());
        c = Robolectric.buildActivity(AnalyMain1.class, i).setup();
        a = c.get();
    }

    /** Das Optionsmenü, wie AnalyMain1 es baut. */
    Menu menue() {
        Menu m = new MenuBuilder(a);
        a.onCreateOptionsMenu(m);
        return m;
    }

    /** Wählt den Punkt id des Optionsmenüs; er muss aktiv sein. */
    void menue(int id) {
        Menu m = menue();
        assertTrue(m.findItem(id).isEnabled());
        a.onOptionsItemSelected(m.findItem(id));
    }

    /** Das Kontextmenü, wie AnalyMain1 es für das gewählte Objekt (GLZeichnen.aktOT) füllt. */
    Menu kontextMenue() {
        ContextMenuBuilder m = new ContextMenuBuilder(a);
        a.onCreateContextMenu(m, a.getGLGraphics().getGLView(), null);
        return m;
    }

    /** Wählt den Punkt id des Kontextmenüs; er muss sichtbar und aktiv sein. */
    void kontextMenuePunkt(int id) {
        MenuItem item = kontextMenue().findItem(id);
        assertTrue(item.isVisible() && item.isEnabled());
        a.onContextItemSelected(item);
    }

    /** Die Maske, die AnalyMain1 zuletzt mit startActivityForResult gestartet hat. */
    Activity maske() {
        anfrage = shadowOf(a).getNextStartedActivityForResult();
        return Robolectric.buildActivity(zielKlasse(anfrage.intent), anfrage.intent).setup().get();
    }

    /** Wie maske(); sie muss von dieser Klasse sein. */
    <T extends Activity> T maske(Class<T> klasse) {
        anfrage = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(klasse.getName(), anfrage.intent.getComponent().getClassName());
        return Robolectric.buildActivity(klasse, anfrage.intent).setup().get();
    }

    /** Wie maske(klasse); mit diesem requestCode gestartet. */
    <T extends Activity> T maske(Class<T> klasse, int requestCode) {
        T m = maske(klasse);
        assertEquals(requestCode, anfrage.requestCode);
        return m;
    }

    /** Gibt das Ergebnis der Maske an AnalyMain1. */
    void ergebnis(Activity maske) {
        shadowOf(a).receiveResult(anfrage.intent, shadowOf(maske).getResultCode(), shadowOf(maske).getResultIntent());
    }

    /** Drückt OK der Maske; sie schließt sich, ihr Ergebnis geht an AnalyMain1. */
    void ok(Activity maske, int okId) {
        maske.findViewById(okId).performClick();
        assertTrue(maske.isFinishing());
        ergebnis(maske);
    }

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    String textFenster() {
        return text(R.id.tvAnalyGeoFenster);
    }

    /** Spielt den Start des GL-Threads: onSurfaceCreated und onSurfaceChanged mit einem neuen RecordingGL. */
    void glStarten() {
        gl = RecordingGL.neu();
        a.onSurfaceCreated(gl, null);
        a.onSurfaceChanged(gl, a.getGLGraphics().getWidth(), a.getGLGraphics().getHeight());
    }

    /** Ein Bild des GL-Threads (update() liest die Berührungen, present() zeichnet); liefert seine Aufrufe. */
    List<RecordingGL.Aufruf> bild() {
        RecordingGL.aufrufe(gl).clear();
        a.onDrawFrame(gl);
        return RecordingGL.aufrufe(gl);
    }

    /** Die Eckpunkte (x, y, z je Punkt) jedes Zeichenaufrufs dieser Art (GL10.GL_LINES …) in dieser Farbe. */
    static List<float[]> ecken(List<RecordingGL.Aufruf> aufrufe, int modus, int farbe) {
        List<float[]> ecken = new ArrayList<float[]>();
        float[] puffer = null;
        for (RecordingGL.Aufruf c : aufrufe)
            if (c.name.equals("glVertexPointer"))
                puffer = (float[]) c.args[3];
            else if (c.name.equals("glDrawArrays") && (Integer) c.args[0] == modus && inFarbe(c, farbe))
                ecken.add(Arrays.copyOf(puffer, 3 * (Integer) c.args[2]));
        return ecken;
    }

    /** Zeichnet der Aufruf in der ARGB-Farbe farbe (Alpha zählt nicht)? */
    static boolean inFarbe(RecordingGL.Aufruf c, int farbe) {
        return c.farbe != null && Math.round(c.farbe[0] * 255) == ((farbe >> 16) & 0xFF)
                && Math.round(c.farbe[1] * 255) == ((farbe >> 8) & 0xFF) && Math.round(c.farbe[2] * 255) == (farbe & 0xFF);
    }

    /** Drückt den Knopf (DialogInterface.BUTTON_...) des zuletzt geöffneten AlertDialogs. */
    static void dialogKnopf(int welcher) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(welcher).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // der Knopf meldet sich über den Handler des Dialogs
    }

    /** Trägt den Wert in den zuletzt geöffneten Eingabedialog ein und drückt OK. */
    static void dialog(String wert) {
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(wert);
        dialogKnopf(DialogInterface.BUTTON_POSITIVE);
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> zielKlasse(Intent i) {
        try {
            return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Die sichtbaren Views dieser Klasse in der Activity, in Layout-Reihenfolge. */
    static <T extends View> List<T> views(Activity m, Class<T> klasse) {
        List<T> views = new ArrayList<T>();
        sammle(m.getWindow().getDecorView(), klasse, views);
        return views;
    }

    private static <T extends View> void sammle(View v, Class<T> klasse, List<T> views) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (klasse.isInstance(v))
            views.add(klasse.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                sammle(((ViewGroup) v).getChildAt(i), klasse, views);
    }

    /** Legt einen Punkt in der Objektliste an. */
    static PunktTyp3d punkt(double x, double y, double z) {
        PunktTyp3d p = new PunktTyp3d(x, y, z);
        GLZeichnen.oL.add(p);
        return p;
    }

    /** Legt eine Kugel in der Objektliste an. */
    static Kugel kugel(double x, double y, double z, double r) {
        Kugel k = new Kugel();
        k.m.setP(x, y, z);
        k.r = r;
        GLZeichnen.oL.add(k);
        return k;
    }

    /** Die Zahl, wie die Ausgabe sie schreibt. */
    static String zahl(double d) {
        return KHMath.r_Format(d, KHMath.r_NKomma + 5, KHMath.r_NKomma, false).trim();
    }

    static void gleich(Punkt3d p, double x, double y, double z) {
        assertEquals(x, p.x, 1e-9);
        assertEquals(y, p.y, 1e-9);
        assertEquals(z, p.z, 1e-9);
    }
}
