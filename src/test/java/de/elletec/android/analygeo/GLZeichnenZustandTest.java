/*
 * Robolectric tests that change GLZeichnen's settings and objects the way a user would. They go
 * through the menu, the object list, the context menu, input screens and dialogs, and then check
 * GLZeichnen's static state, the object list and the values saved in AnalyMain1's preferences.
 * Screens return their result through b.ergebnis, and dialogs are answered with
 * Bedienung.dialogKnopf. Two-finger zoom is driven by synthesised MotionEvents, and further tests
 * cover settings and text surviving pause, recreation and a fresh Bedienung.
 */
package de.elletec.android.analygeo;

import static de.elletec.android.analygeo.Bedienung.dialogKnopf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.badlogic.androidgames.framework.impl.RecordingGL;

import de.elletec.androidtools.Ebene;
import de.elletec.androidtools.Gerade3d;
import de.elletec.androidtools.KHMath;
import de.elletec.androidtools.KS3dListen;
import de.elletec.androidtools.Ks3dRecord;
import de.elletec.androidtools.PunktTyp3d;
import de.elletec.androidtools.SchnittpartnerRecord;
import de.elletec.androidtools.VRTyp3d;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Zustand und Einstellungen von GLZeichnen, bedient wie vom Benutzer: AnalyGeoMain, Start, AnalyMain1,
 * Menü- bzw. Kontextmenüpunkt, Eingabemaske, OK, Ergebnis an AnalyMain1.
 */
@RunWith(RobolectricTestRunner.class)
public class GLZeichnenZustandTest {

    /**
     * a is the AnalyMain1 created by the Bedienung. Its preferences and views are what the tests
     * read back.
     */
    private Bedienung b;
    private AnalyMain1 a;
    private KS3dListen oL;

    @Before
    public void starte() {
        b = new Bedienung();
        a = b.a;
        oL = GLZeichnen.oL;
    }

    // Objekt über die Objektliste wählen, dann den Punkt seines echten Kontextmenüs
    private void kontextMenue(Object obj, int id) {
        // Opens the object list screen and returns it with the helper maske.
        b.menue(R.id.itemAnalyObjektListe);
        ObjektAuswahl liste = b.maske(ObjektAuswahl.class);
        // Finds the row whose zObj is obj by identity. If obj is not in alleAktuellenObjekte, the
        // loop runs past the end and throws.
        int pos = 0;
        while (oL.alleAktuellenObjekte.get(pos).zObj != obj)
            pos++;
        // Clicking the row must close the list screen. Its result then goes to AnalyMain1, and
        // only after that is the context menu entry id chosen.
        liste.getListView().performItemClick(null, pos, pos);
        assertTrue(liste.isFinishing());
        b.ergebnis(liste);
        b.kontextMenuePunkt(id);
    }

    /**
     * Reads a float from the activity's private preferences (mode 0). It returns -1 when the key
     * is missing, so an unsaved setting fails the equality checks.
     */
    private float pref(String name) {
        return a.getPreferences(0).getFloat(name, -1f);
    }

    @Test
    public void hintergrundGrau() {
        // The grey slider is set to 37, which becomes background 0.37. The test expects it both in
        // GLZeichnen and as the float "hgFarbe" in preferences.
        b.menue(R.id.itemAnalyHGFarbe);
        EingabeHintergrundFarbe m = b.maske(EingabeHintergrundFarbe.class);
        ((SeekBar) m.findViewById(R.id.seekBarHGFarbe)).setProgress(37);
        b.ok(m, R.id.btnEingabeHGFarbeOK);
        // GLZeichnen keeps the value as a double, while preferences hold a float. That is why the
        // two checks use different tolerances.
        assertEquals(0.37, GLZeichnen.getHGFarbe(), 1e-9);
        assertEquals(0.37f, pref("hgFarbe"), 0f);
    }

    @Test
    public void touchRadius() {
        b.menue(R.id.itemAnalyTouchRadius);
        EingabeTouchRadius m = b.maske(EingabeTouchRadius.class);
        SeekBar regler = m.findViewById(R.id.seekBar1);
        // die Vorgabe liegt auf dem Raster des Reglers
        assertEquals(GLZeichnen.getTouchBedingungInProzent(), GLZeichnen.seekBarToRadius(regler.getProgress()), 1e-9);
        // At progress 100 the radius must be GLZeichnen.TOUCH_MAX, and the value must also be
        // saved as "touchRadius".
        regler.setProgress(100);
        b.ok(m, R.id.btnTouchEingabeOK);
        assertEquals(GLZeichnen.TOUCH_MAX, GLZeichnen.getTouchBedingungInProzent(), 1e-9);
        assertEquals((float) GLZeichnen.TOUCH_MAX, pref("touchRadius"), 0f);
    }

    @Test
    public void text3dBreite() {
        // Slider position 67 must map to a text width of 3, kept in GLZeichnen and saved as the
        // int "t3dBreite".
        b.menue(R.id.itemAnalyT3dBreite);
        EingabeT3dBreite m = b.maske(EingabeT3dBreite.class);
        ((SeekBar) m.findViewById(R.id.seekBarT3dBreite)).setProgress(67);
        b.ok(m, R.id.btnEingabeT3dBreiteOK);
        assertEquals(3, GLZeichnen.holeAktT3dBreite());
        assertEquals(3, a.getPreferences(0).getInt("t3dBreite", -1));
    }

    @Test
    public void objektLoeschenMitSeinemSchnittpunkt() {
        Gerade3d g = new Gerade3d();
        oL.add(g);
        Ebene e = new Ebene();
        oL.add(e);
        PunktTyp3d s = new PunktTyp3d(1, 2, 3);
        oL.add(s);
        // The record marks s as the intersection of g and e. Deleting either partner is therefore
        // expected to remove s as well.
        SchnittpartnerRecord rec = new SchnittpartnerRecord();
        rec.zObj1 = g;
        rec.zObj2 = e;
        rec.pListe.add(s);
        oL.add(rec);
        // The flag is cleared after setup, so the later check shows that the deletion itself set
        // it.
        oL.setDatenVeraendert(false);

        // After confirming with the positive button, g and its intersection point are gone and the
        // plane e stays. No object remains selected for touch.
        kontextMenue(g, R.id.itemGeradeLoeschen);
        dialogKnopf(DialogInterface.BUTTON_POSITIVE);

        assertFalse(oL.getGeradenListe().contains(g));
        assertFalse(oL.getPunkteListe().contains(s));
        assertTrue(oL.getEbenenListe().contains(e));
        assertTrue(oL.getDatenVeraendert());
        assertNull(GLZeichnen.aktTouchObjekt);
    }

    @Test
    public void beschriftungUmbenennen() {
        PunktTyp3d p = new PunktTyp3d(1, 2, 3);
        p.t3.s = "P";
        oL.add(p);
        kontextMenue(p, R.id.itemPunktText);
        // The rename dialog's view is a single EditText, filled in with the current label "P".
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        EditText feld = (EditText) shadowOf(d).getView();
        assertEquals("P", feld.getText().toString());
        feld.setText("Q");
        dialogKnopf(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Q", p.t3.s);
    }

    @Test
    public void bezugsvektorFarbeAendern() {
        VRTyp3d v = new VRTyp3d();
        int f = v.f;
        oL.add(v);
        kontextMenue(v, R.id.itemVektorBezugsVektorFarbe);
        // der Farbwähler beginnt mit der Farbe des Bezugsvektors (rot); Grün dazu ergibt gelb
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The colour picker's content has rows in which child 1 is a SeekBar. Row 1 is red and row
        // 2 is green, matching the check that red starts at 255.
        ViewGroup inhalt = (ViewGroup) shadowOf(d).getView();
        SeekBar rot = (SeekBar) ((ViewGroup) inhalt.getChildAt(1)).getChildAt(1);
        SeekBar gruen = (SeekBar) ((ViewGroup) inhalt.getChildAt(2)).getChildAt(1);
        assertEquals(255, rot.getProgress());
        // Red 255 plus green 255 gives opaque yellow 0xFFFFFF00 in refVFarbe. The vector's own
        // colour f must stay as it was.
        gruen.setProgress(255);
        dialogKnopf(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0xFFFFFF00, v.refVFarbe);
        assertEquals(f, v.f);
        assertTrue(oL.getDatenVeraendert());
        // der nächste Farbpunkt eines anderen Objekts bekommt wieder seine Farbe f
        assertEquals(0, GLZeichnen.schluesselFuerFarbe);
    }

    @Test
    public void projektionAufQuaderflaechen() {
        PunktTyp3d p = new PunktTyp3d(1, 2, 3);
        oL.add(p);
        kontextMenue(p, R.id.itemPunktProjektion);
        EingabeProjektion m = b.maske(EingabeProjektion.class);
        ((CheckBox) m.findViewById(R.id.chBEingabeProjektionXY)).setChecked(true);
        ((CheckBox) m.findViewById(R.id.chBEingabeProjektionQXYUnten)).setChecked(true);
        // Only the XY and bottom boxes are ticked. The result sets proj.xy and proj.u, while
        // proj.xz stays false.
        b.ok(m, R.id.okButtonEingabeProjektion);
        assertTrue(p.proj.xy);
        assertTrue(p.proj.u);
        assertFalse(p.proj.xz);
    }

    @Test
    public void zoomMitZweiFingern() {
        Ks3dRecord ksrec = GLZeichnen.ksrec;
        double diagonale = ksrec.diagonalenLaenge();
        // The surface is created and one frame is drawn before any touch, so the GL view exists
        // and the eye distance starts from diagonale.
        GL10 gl = RecordingGL.neu();
        a.onSurfaceCreated(gl, null);
        a.onDrawFrame(gl);
        // zwei Finger 100 Pixel auseinander, dann auf 140 gespreizt: ein Schritt näher heran
        View v = a.getGLGraphics().getGLView();
        long t = SystemClock.uptimeMillis();
        // Finger 0 goes down at x = 100, then finger 1 at x = 200, both at y = 300. The spread is
        // 100 pixels.
        v.dispatchTouchEvent(finger(t, MotionEvent.ACTION_DOWN, 100, 300));
        v.dispatchTouchEvent(finger(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200));
        // Moving to 80 and 220 widens the spread from 100 to 140. The next frame applies exactly
        // one zoom step.
        v.dispatchTouchEvent(finger(t, MotionEvent.ACTION_MOVE, 80, 220));
        a.onDrawFrame(gl);
        // One step in means rho = diagonale · zoomInFaktor. GLZeichnen.zoomFaktor and the actual
        // eye-to-centre distance must agree with it.
        assertEquals(diagonale * ksrec.zoomInFaktor, ksrec.augenVektorPolar.rho, 1e-9);
        assertEquals(ksrec.zoomInFaktor, GLZeichnen.zoomFaktor, 1e-9);
        assertEquals(diagonale * ksrec.zoomInFaktor, KHMath.abstand(ksrec.augenStandort, ksrec.quaderMitte), 1e-9);
    }

    // Zwei Finger (IDs 0 und 1) auf der Höhe y = 300 bei x0 und x1; ACTION_DOWN nur mit dem ersten
    private static MotionEvent finger(long t, int aktion, float x0, float x1) {
        // ACTION_DOWN carries only pointer 0, and every other action carries both pointers.
        int n = aktion == MotionEvent.ACTION_DOWN ? 1 : 2;
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            pp[i].id = i;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = i == 0 ? x0 : x1;
            pc[i].y = 300;
        }
        // Down time and event time are both t. After the pointer arrays come metaState 0,
        // buttonState 0, precision 1 in x and y, and device, edge flags, source and flags all 0.
        return MotionEvent.obtain(t, t, aktion, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void neueSzeneSetztGitterZurueck() {
        // Adding a point marks the data as changed, which makes "new" ask about saving first. The
        // grid state is also moved away from its start.
        oL.add(new PunktTyp3d(1, 2, 3));
        GLZeichnen.ksrec.gitterFlag.xy = true;
        GLZeichnen.ksrec.xyGitterMitPunkten = true;
        GLZeichnen.ksrec.momentanesGitter.setP(1, 2, 3);
        b.menue(R.id.itemAnalyDateiNeu);
        // Daten verändert: ohne Speichern neu
        dialogKnopf(DialogInterface.BUTTON_NEGATIVE);
        // A new scene empties the lists, switches off the xy grid and its points, and puts
        // momentanesGitter exactly back on the cuboid centre.
        assertTrue(oL.getPunkteListe().isEmpty());
        assertFalse(GLZeichnen.ksrec.gitterFlag.xy);
        assertFalse(GLZeichnen.ksrec.xyGitterMitPunkten);
        assertEquals(0, KHMath.abstand(GLZeichnen.ksrec.momentanesGitter, GLZeichnen.ksrec.quaderMitte), 0);
    }

    @Test
    public void einstellungenUndTextBleibenErhalten() {
        // Slider position 0 is saved as the touch radius. The last check shows that this maps to
        // TOUCH_MIN.
        b.menue(R.id.itemAnalyTouchRadius);
        EingabeTouchRadius m = b.maske(EingabeTouchRadius.class);
        ((SeekBar) m.findViewById(R.id.seekBar1)).setProgress(0);
        b.ok(m, R.id.btnTouchEingabeOK);
        // Creating the surface links the text window to the GL side before text is written into
        // it.
        GL10 gl = RecordingGL.neu();
        a.onSurfaceCreated(gl, null);
        TextView fenster = a.findViewById(R.id.tvAnalyGeoFenster);
        fenster.setText("Abstand 3");
        // Pause und Fortsetzen (neuer GL-Kontext): das Textfenster kommt zurück
        b.c.pause();
        fenster.setText("");
        // After resume, a new GL context must bring back "Abstand 3", even though the text was
        // cleared during the pause.
        b.c.resume();
        a.onSurfaceCreated(RecordingGL.neu(), null);
        assertEquals("Abstand 3", fenster.getText().toString());
        // neu erzeugt (z. B. gedreht): das Textfenster der neuen AnalyMain1 kommt mit ihrer GL-Fläche zurück
        b.c.recreate();
        // After recreate, b.c.get() is the new AnalyMain1. Its own text window must show the old
        // text once its surface is created.
        b.c.get().onSurfaceCreated(RecordingGL.neu(), null);
        assertEquals("Abstand 3", ((TextView) b.c.get().findViewById(R.id.tvAnalyGeoFenster)).getText().toString());

        // neuer Prozess: GLZeichnen beginnt mit der Vorgabe, AnalyMain1 liest die Einstellung zurück
        GLZeichnen.setTouchBedingungInProzent(5.5);
        // The static radius is set to 5.5 and a new Bedienung is started. The check then only
        // passes if startup replaced that value with the saved setting, TOUCH_MIN from slider
        // position 0.
        new Bedienung();
        assertEquals(GLZeichnen.TOUCH_MIN, GLZeichnen.getTouchBedingungInProzent(), 1e-6);
    }
}
