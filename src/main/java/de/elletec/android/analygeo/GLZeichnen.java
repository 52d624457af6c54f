package de.elletec.android.analygeo;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import android.app.Activity;

import com.badlogic.androidgames.framework.impl.GLGraphics;

import de.elletec.androidtools.AuswahlRecord;
import de.elletec.androidtools.KS3dListen;
import de.elletec.androidtools.Ks3dRecord;
import de.elletec.androidtools.ProjFlaechenTyp;

/**
 * Zeichnet das Koordinatensystem und die Objekte mit OpenGL ES und hält den gemeinsamen Zustand
 * (Objektlisten, Koordinatensystem, aktuelles Objekt, Einstellungen).
 */
public class GLZeichnen {

    // ===== Zustand und Einstellungen (GLZeichnen 1 of 3) =====

    public static Activity activity = null;
    public static Ks3dRecord ksrec = null;
    public static KS3dListen oL = null;
    public static AuswahlRecord aRec = null;

    public static Object aktTouchObjekt = null;
    public static int aktOT = 0;
    public static Vector aktListe = null;
    public static String aktTextFensterInhalt = "";

    // 0 = Zentralprojektion, 1 = Parallelprojektion
    public static int projektionsTyp = 0;
    // 1 = Farbe f eines Vektors, 2 = Farbe des Bezugsvektors
    public static int schluesselFuerFarbe = 0;

    public static void initKS() {
    }

    public static void bedingungenStart() {
    }

    public static void updateKSGroessen() {
    }

    public static void resetKSGitter() {
    }

    public static void zoomIn() {
    }

    public static void zoomOut() {
    }

    public static int neueFarbe() {
        return 0;
    }

    public static double getHGFarbe() {
        return 0;
    }

    public static void setHGFarbe(double g) {
    }

    public static double getTouchBedingungInProzent() {
        return 0;
    }

    public static void setTouchBedingungInProzent(double p) {
    }

    public static int radiusToSeekBar(double r) {
        return 0;
    }

    public static double seekBarToRadius(int progress) {
        return 0;
    }

    public static int holeAktT3dBreite() {
        return 0;
    }

    public static void setzeAktT3dBreite(int b) {
    }

    public static int holeAktObjektFarbe() {
        return 0;
    }

    public static void setzeAktObjektFarbe(int color) {
    }

    public static String holeAktObjektText() {
        return "";
    }

    public static void setzeAktObjektText(String s) {
    }

    public static ProjFlaechenTyp holeAktObjektProjektion() {
        return null;
    }

    public static void meldung(String s) {
    }

    public static void loeschAktionNachBestaetigung() {
    }

    // ===== Zeichnen mit OpenGL ES (GLZeichnen 2 of 3) =====

    static GLGraphics glGraphics = null;
    static GL10 gl = null;
    // Projektions- und Modelview-Matrix des letzten Bildes (ksPersp); touchAufObjekt bildet damit ab.
    static final float[] projMatrix = new float[16];
    static final float[] mvMatrix = new float[16];
    // Viewport des letzten Bildes in Pixeln
    static int breite = 1, hoehe = 1;

    public static void setGLGraphics(GLGraphics g) {
    }

    public static void setGL(GL10 g) {
    }

    public static void init() {
    }

    public static void checkVertices() {
    }

    public static void prepareRender() {
    }

    public static void ksPersp() {
    }

    public static void zeichneObjekteOhneKS() {
    }

    // ===== Auswahl durch Berühren, Abstand und Schnitt (GLZeichnen 3 of 3) =====

    public static boolean touchAufObjekt(int x, int y) {
        return false;
    }

    public static void bearbeiteAbstand() {
    }

    public static void bearbeiteSchnitt() {
    }

}
