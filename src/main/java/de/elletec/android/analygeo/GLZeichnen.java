/*
 * Keeps the shared static state of a 3D analytic-geometry drawing: the coordinate-system record
 * ksrec, the object lists oL, the selection record aRec, the currently touched object and the user
 * settings. It also draws that state with fixed-function OpenGL ES. A frame runs in this order:
 * checkVertices, then prepareRender, then ksPersp, which stores and loads the matrices, draws the
 * axes, box and grids, and enables the box clip planes, and finally zeichneObjekteOhneKS, which
 * draws every object and turns the clip planes off again. Each primitive is built by appending
 * points to the growing array va and then flushing it with zeichne. touchAufObjekt reuses the
 * matrices and viewport size of the last frame to project objects and pick the one nearest a
 * touch. bearbeiteAbstand and bearbeiteSchnitt create result objects for a distance or
 * intersection and print the result. The GL thread and the UI thread meet on the oL monitor.
 */
package de.elletec.android.analygeo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.widget.Toast;

import com.badlogic.androidgames.framework.impl.GLGraphics;

import de.elletec.androidtools.AuswahlRecord;
import de.elletec.androidtools.KS3dListen;
import de.elletec.androidtools.Ks3dRecord;
import de.elletec.androidtools.ProjFlaechenTyp;
import de.elletec.androidtools.Intervall3d;
import de.elletec.androidtools.Quader;
import de.elletec.androidtools.Funktionsklasse;
import de.elletec.androidtools.ObjektAusgabe;
import de.elletec.androidtools.Polygon3d;
import de.elletec.androidtools.Punkt3d;
import de.elletec.androidtools.SchnittpartnerRecord;
import de.elletec.androidtools.Ebene;
import de.elletec.androidtools.Ellipse3d;
import de.elletec.androidtools.F3dParTyp;
import de.elletec.androidtools.F3dTyp;
import de.elletec.androidtools.Gerade3d;
import de.elletec.androidtools.Hyperbel3d;
import de.elletec.androidtools.KHMath;
import de.elletec.androidtools.Kegel;
import de.elletec.androidtools.Kreis3d;
import de.elletec.androidtools.Kreisscheibe;
import de.elletec.androidtools.Kugel;
import de.elletec.androidtools.Parabel3d;
import de.elletec.androidtools.Prisma;
import de.elletec.androidtools.PunktTyp3d;
import de.elletec.androidtools.Pyramide;
import de.elletec.androidtools.Quader3d;
import de.elletec.androidtools.Strecke3d;
import de.elletec.androidtools.Tetraeder;
import de.elletec.androidtools.Text3d;
import de.elletec.androidtools.Torus;
import de.elletec.androidtools.VRTyp3d;
import de.elletec.androidtools.Winkel3d;
import de.elletec.androidtools.Zylinder;

/**
 * Zeichnet das Koordinatensystem und die Objekte mit OpenGL ES und hält den gemeinsamen Zustand
 * (Objektlisten, Koordinatensystem, aktuelles Objekt, Einstellungen).
 */
public class GLZeichnen {

    // ===== Zustand und Einstellungen =====

    public static Activity activity = null;
    // ksrec, oL und aRec gibt es schon vor AnalyMain1.onCreate (das sich die Zeiger kopiert);
    // sie werden nie ersetzt, eine geladene Datei füllt sie.
    public static Ks3dRecord ksrec = new Ks3dRecord();
    /**
     * Shared between threads: every pass that draws, deletes, hit-tests or rebuilds synchronizes
     * on this object. Because of that it must stay the same instance for the whole run.
     */
    public static KS3dListen oL = new KS3dListen();
    public static AuswahlRecord aRec = new AuswahlRecord();

    /**
     * aktTouchObjekt, aktOT and aktListe always change together. They describe the selected
     * object, the type code of its hit test and the list that holds it. touchAufObjekt sets all
     * three, and bedingungenStart, resetKSGitter and loeschAktionNachBestaetigung clear all three.
     */
    public static Object aktTouchObjekt = null;
    public static int aktOT = 0;
    public static Vector aktListe = null;
    public static String aktTextFensterInhalt = "";

    // 0 = Zentralprojektion, 1 = Parallelprojektion
    public static int projektionsTyp = 0;
    // 1 = Farbe f eines Vektors, 2 = Farbe des Bezugsvektors
    public static int schluesselFuerFarbe = 0;

    // Zoom = Augenabstand rho / Raumdiagonale (updateKSGroessen). rho enthält den Zoom schon
    // (Zentralprojektion); ksPersp skaliert damit nur die Parallelprojektion.
    public static double zoomFaktor = 1.0;

    // Hintergrund-Grauwert 0..1
    static double hgFarbe = 1.0;
    // Touchradius in Prozent der Bildgröße; der Schieberegler 0..100 läuft von TOUCH_MIN bis TOUCH_MAX.
    // Die Vorgabe liegt auf dem Raster des Reglers, damit OK ohne Verschieben sie nicht ändert.
    static final double TOUCH_MIN = 1.0, TOUCH_MAX = 10.0;
    /**
     * 5.5 lies exactly on the slider grid: radiusToSeekBar(5.5) = round(4.5 / 9 * 100) = 50, and
     * seekBarToRadius(50) = 1 + 50 * 9 / 100 = 5.5. A default off the grid would change as soon as
     * the dialog writes the slider value back.
     */
    static double touchBedingungInProzent = 5.5;
    // Linienbreite von Text3d und Beschriftungen, 1..4
    static int t3dBreite = 2;

    // Farbliste für neue Objekte (wie KS2DAndroid)
    private static final int[] farbListe = new int[]{
            -16776961, -65536, -16711936, -65281,
            -16711681, -16777046, -5636096,
            -16733696, -5635926, -16733526
    };
    /**
     * Starts at -1 so that the first neueFarbe call after a reset returns farbListe[0].
     */
    private static int letzterFarbIndex = -1;

    /**
     * Creates only the fields that are null and keeps existing instances with their contents. It
     * then passes the box of ksrec to KHMath, so that the KHMath helpers work on the same box that
     * is drawn here.
     */
    public static void initKS() {
        if (ksrec == null)
            ksrec = new Ks3dRecord();
        if (oL == null)
            oL = new KS3dListen();
        if (aRec == null)
            aRec = new AuswahlRecord();
        KHMath.setQuader(ksrec.quader);
    }

    // Startzustand einer neuen Zeichnung: keine Auswahl, Farbliste von vorn
    public static void bedingungenStart() {
        // Also resets the palette index, so the next created object again gets the first palette
        // colour.
        aktTouchObjekt = null;
        aktOT = 0;
        aktListe = null;
        schluesselFuerFarbe = 0;
        aRec.auswahlModus = false;
        aRec.schonGewaehlt = 0;
        aRec.resetSchnittobjekte();
        letzterFarbIndex = -1;
    }

    // Ohne GL: Augenpunkt nach geänderten theta/phi bzw. rho (Zoom); kein ksrec.update(), das rho zurücksetzt.
    public static void updateKSGroessen() {
        // zoomFaktor comes from the current eye distance. For example, rho = 20 with a box
        // diagonal of 10 gives 2. ksPersp uses it only for the parallel projection.
        // updateAugenParameter then moves augenStandort to match the new polar values.
        zoomFaktor = ksrec.augenVektorPolar.rho / ksrec.diagonalenLaenge();
        ksrec.updateAugenParameter();
    }

    // Gitter wie bei einem neuen Koordinatensystem, keine Auswahl
    public static void resetKSGitter() {
        ksrec.gitterFlag.xy = false;
        ksrec.gitterFlag.xz = false;
        ksrec.gitterFlag.yz = false;
        ksrec.xyGitterMitPunkten = false;
        ksrec.xzGitterMitPunkten = false;
        ksrec.yzGitterMitPunkten = false;
        // The grid plane restarts through the box centre, so any grid switched on later appears in
        // the middle of the box.
        ksrec.momentanesGitter.copy(ksrec.quaderMitte);
        aktTouchObjekt = null;
        aktOT = 0;
        aktListe = null;
    }

    // Ein Schritt: das Auge rückt näher (Bild größer) bzw. weiter weg
    public static void zoomIn() {
        // Changes only rho. The eye position and zoomFaktor follow only after updateKSGroessen
        // runs. The central projection reads rho directly in ksPersp, but the camera position
        // comes from augenStandort.
        ksrec.augenVektorPolar.rho *= ksrec.zoomInFaktor;
    }

    /**
     * Same as zoomIn, with the reciprocal step factor from ksrec.
     */
    public static void zoomOut() {
        ksrec.augenVektorPolar.rho *= ksrec.zoomOutFaktor;
    }

    /**
     * Cycles through the ten palette entries. After index 9, (9 + 1) % 10 gives 0, so the eleventh
     * new object reuses the first colour.
     */
    public static int neueFarbe() {
        letzterFarbIndex = (letzterFarbIndex + 1) % farbListe.length;
        return farbListe[letzterFarbIndex];
    }

    public static double getHGFarbe() {
        return hgFarbe;
    }

    public static void setHGFarbe(double g) {
        // Clamps to 0..1, because prepareRender uses the value directly for all three channels of
        // the clear colour.
        hgFarbe = Math.max(0.0, Math.min(1.0, g));
    }

    public static double getTouchBedingungInProzent() {
        return touchBedingungInProzent;
    }

    public static void setTouchBedingungInProzent(double p) {
        // Clamps to TOUCH_MIN..TOUCH_MAX. Any value read from a file or the slider therefore stays
        // within what the slider can show.
        touchBedingungInProzent = Math.max(TOUCH_MIN, Math.min(TOUCH_MAX, p));
    }

    public static int radiusToSeekBar(double r) {
        // Maps a radius linearly onto 0..100. TOUCH_MIN gives 0, TOUCH_MAX gives 100, and 3.25
        // gives round(2.25 / 9 * 100) = 25.
        return (int) Math.round((r - TOUCH_MIN) / (TOUCH_MAX - TOUCH_MIN) * 100);
    }

    public static double seekBarToRadius(int progress) {
        // The inverse of radiusToSeekBar. Each slider step is 0.09 %, so 25 gives 1 + 25 * 9 / 100
        // = 3.25. A radius between two steps does not survive a round trip.
        return TOUCH_MIN + progress * (TOUCH_MAX - TOUCH_MIN) / 100;
    }

    public static int holeAktT3dBreite() {
        return t3dBreite;
    }

    public static void setzeAktT3dBreite(int b) {
        // Clamps to 1..4. zeichneText reads the value for every text it draws.
        t3dBreite = Math.max(1, Math.min(4, b));
    }

    /**
     * Dispatches on the simple class name, so it needs a non-null aktTouchObjekt. A null throws
     * NullPointerException at getClass. Classes not listed give 0. Most classes keep their colour
     * in f, but Strecke3d, Winkel3d and both function types use farbe.
     */
    public static int holeAktObjektFarbe() {
        Object o = aktTouchObjekt;
        switch (o.getClass().getSimpleName()) {
            case "VRTyp3d":
                // With key 2, set by the vector menu items, the colour of the reference vector is
                // read instead of the vector's own colour.
                return schluesselFuerFarbe == 2 ? ((VRTyp3d) o).refVFarbe : ((VRTyp3d) o).f;
            case "PunktTyp3d": return ((PunktTyp3d) o).f;
            case "Gerade3d": return ((Gerade3d) o).f;
            case "Ebene": return ((Ebene) o).f;
            case "Kreis3d": return ((Kreis3d) o).f;
            case "Ellipse3d": return ((Ellipse3d) o).f;
            case "Kugel": return ((Kugel) o).f;
            case "Kegel": return ((Kegel) o).f;
            case "Zylinder": return ((Zylinder) o).f;
            case "Torus": return ((Torus) o).f;
            case "Pyramide": return ((Pyramide) o).f;
            case "Quader3d": return ((Quader3d) o).f;
            case "Prisma": return ((Prisma) o).f;
            case "Tetraeder": return ((Tetraeder) o).f;
            case "Text3d": return ((Text3d) o).f;
            case "Parabel3d": return ((Parabel3d) o).f;
            case "Hyperbel3d": return ((Hyperbel3d) o).f;
            case "Kreisscheibe": return ((Kreisscheibe) o).f;
            case "Strecke3d": return ((Strecke3d) o).farbe;
            case "Winkel3d": return ((Winkel3d) o).farbe;
            case "F3dTyp": return ((F3dTyp) o).farbe;
            case "F3dParTyp": return ((F3dParTyp) o).farbe;
            default: return 0;
        }
    }

    // Die Beschriftung nimmt die Farbe mit, wo sie es beim Erzeugen tut (Punkt, Vektor, Gerade, Ebene, Winkel).
    public static void setzeAktObjektFarbe(int color) {
        // Same type dispatch as holeAktObjektFarbe, and it also needs a non-null aktTouchObjekt.
        // An unlisted class leaves every colour as it was, but the key below is still reset.
        Object o = aktTouchObjekt;
        switch (o.getClass().getSimpleName()) {
            // A VRTyp3d takes its own colour through setFarbe, while key 2 sets only the field of
            // the reference vector.
            case "VRTyp3d":
                if (schluesselFuerFarbe == 2)
                    ((VRTyp3d) o).refVFarbe = color;
                else
                    ((VRTyp3d) o).setFarbe(color);
                break;
            case "PunktTyp3d": ((PunktTyp3d) o).f = color; ((PunktTyp3d) o).t3.f = color; break;
            case "Gerade3d": ((Gerade3d) o).f = color; ((Gerade3d) o).t3.f = color; break;
            case "Ebene": ((Ebene) o).f = color; ((Ebene) o).t3.f = color; break;
            case "Winkel3d": ((Winkel3d) o).farbe = color; ((Winkel3d) o).t3.f = color; break;
            case "Kreis3d": ((Kreis3d) o).f = color; break;
            case "Ellipse3d": ((Ellipse3d) o).f = color; break;
            case "Kugel": ((Kugel) o).f = color; break;
            case "Kegel": ((Kegel) o).f = color; break;
            case "Zylinder": ((Zylinder) o).f = color; break;
            case "Torus": ((Torus) o).f = color; break;
            case "Pyramide": ((Pyramide) o).f = color; break;
            case "Quader3d": ((Quader3d) o).f = color; break;
            case "Prisma": ((Prisma) o).f = color; break;
            case "Tetraeder": ((Tetraeder) o).f = color; break;
            case "Text3d": ((Text3d) o).f = color; break;
            case "Parabel3d": ((Parabel3d) o).f = color; break;
            case "Hyperbel3d": ((Hyperbel3d) o).f = color; break;
            case "Kreisscheibe": ((Kreisscheibe) o).f = color; break;
            case "Strecke3d": ((Strecke3d) o).farbe = color; break;
            case "F3dTyp": ((F3dTyp) o).farbe = color; break;
            case "F3dParTyp": ((F3dParTyp) o).farbe = color; break;
        }
        // Nur die Vektor-Menüpunkte setzen den Schlüssel, daher nach Gebrauch zurück
        schluesselFuerFarbe = 0;
    }

    // Die Beschriftung des aktuellen Objekts; ein Text3d ist seine eigene
    private static Text3d aktBeschriftung() {
        // Returns null for objects without a label field here, which are F3dTyp, F3dParTyp,
        // Parabel3d and Hyperbel3d. Like the colour methods, it needs a non-null aktTouchObjekt.
        Object o = aktTouchObjekt;
        switch (o.getClass().getSimpleName()) {
            case "PunktTyp3d": return ((PunktTyp3d) o).t3;
            case "VRTyp3d": return ((VRTyp3d) o).t3;
            case "Gerade3d": return ((Gerade3d) o).t3;
            case "Strecke3d": return ((Strecke3d) o).t3;
            case "Ebene": return ((Ebene) o).t3;
            case "Kreis3d": return ((Kreis3d) o).t3;
            case "Ellipse3d": return ((Ellipse3d) o).t3;
            case "Kugel": return ((Kugel) o).t3;
            case "Kegel": return ((Kegel) o).t3;
            case "Zylinder": return ((Zylinder) o).t3;
            case "Torus": return ((Torus) o).t3;
            case "Pyramide": return ((Pyramide) o).t3;
            case "Quader3d": return ((Quader3d) o).t3;
            case "Prisma": return ((Prisma) o).t3;
            case "Tetraeder": return ((Tetraeder) o).t3;
            case "Winkel3d": return ((Winkel3d) o).t3;
            case "Kreisscheibe": return ((Kreisscheibe) o).t3;
            case "Text3d": return (Text3d) o;
            default: return null;
        }
    }

    /**
     * An object without a label gives the empty string, so callers can show a text field for any
     * selection.
     */
    public static String holeAktObjektText() {
        Text3d t = aktBeschriftung();
        return t == null ? "" : t.s;
    }

    /**
     * For objects without a label the new text is dropped and nothing else changes.
     */
    public static void setzeAktObjektText(String s) {
        Text3d t = aktBeschriftung();
        if (t != null)
            t.s = s;
    }

    /**
     * Unlike the colour and text methods, this one accepts no selection and returns null. Only the
     * nine listed classes carry projection settings that this class reads. zeichnePunkt,
     * zeichneVektor and the others pass the same fields on to zeichneProjektionen.
     */
    public static ProjFlaechenTyp holeAktObjektProjektion() {
        Object o = aktTouchObjekt;
        if (o == null)
            return null;
        switch (o.getClass().getSimpleName()) {
            case "PunktTyp3d": return ((PunktTyp3d) o).proj;
            case "VRTyp3d": return ((VRTyp3d) o).proj;
            case "Gerade3d": return ((Gerade3d) o).proj;
            case "Strecke3d": return ((Strecke3d) o).proj;
            case "Kreis3d": return ((Kreis3d) o).proj;
            case "Ellipse3d": return ((Ellipse3d) o).proj;
            case "Kugel": return ((Kugel) o).proj;
            case "F3dParTyp": return ((F3dParTyp) o).proj;
            case "Kreisscheibe": return ((Kreisscheibe) o).proj;
            default: return null;
        }
    }

    // Kurze Meldung, von jedem Thread aus
    public static void meldung(final String s) {
        // Toast must be shown on the UI thread, so the message is posted there. activity must
        // already be set when this runs.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(activity.getBaseContext(), s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Löscht aktTouchObjekt aus seiner Liste und aus den Schnitt- und Abbildungsrecords.
    // Der GL-Thread liest die Listen nur innerhalb von synchronized (oL).
    public static void loeschAktionNachBestaetigung() {
        // The object is taken before the lock, and the selection fields are cleared only after all
        // removals are done.
        Object o = aktTouchObjekt;
        synchronized (oL) {
            // aktListe is the list that touchAufObjekt found for the object. For parabolas and
            // hyperbolas it can be null, so the following lines pick their list.
            Vector liste = aktListe;
            // holeListeUndBelegeAktObjekt kennt Parabel und Hyperbel nicht (Auswahl über die Objektliste)
            if (liste == null && o instanceof Parabel3d)
                liste = oL.getParabelListe();
            if (liste == null && o instanceof Hyperbel3d)
                liste = oL.getHyperbelListe();
            // Vector.remove is a no-op when the object is absent, so an object that has already
            // gone does no harm.
            if (liste != null)
                liste.remove(o);
            // Berührpunkt und Tangentialebene gehören zur Kugel und gehen mit ihr
            if (o instanceof Kugel) {
                oL.getPunkteListe().remove(((Kugel) o).zBeruehrP);
                oL.getEbenenListe().remove(((Kugel) o).zTangentialebene);
            }
            // Removes the intersection records that involve the object. The type code is passed
            // along with the object itself.
            oL.checkSchnittListen(o, aktOT);
            oL.checkAbbildungsListe(o);
            oL.abbildungsListeSaeubern(o);
            // Marks lists and data as changed. The next checkVertices therefore rebuilds missing
            // function trees, and the drawing counts as unsaved.
            oL.setListenUndDatenVeraendert(true);
        }
        // Cleared after the lock, so menu actions that follow cannot act on the deleted object.
        aktTouchObjekt = null;
        aktOT = 0;
        aktListe = null;
    }

    // ===== Zeichnen mit OpenGL ES =====

    static GLGraphics glGraphics = null;
    /**
     * Replaced on every frame by prepareRender, because a recreated surface comes with a new GL
     * object.
     */
    static GL10 gl = null;
    // Projektions- und Modelview-Matrix des letzten Bildes (ksPersp); touchAufObjekt bildet damit ab.
    static final float[] projMatrix = new float[16];
    /**
     * Both matrices are column-major, as android.opengl.Matrix uses them. So mvMatrix[0, 4, 8] and
     * mvMatrix[1, 5, 9] are the camera's right and up axes, and mvMatrix[2, 6, 10] is its back
     * axis, all in world coordinates.
     */
    static final float[] mvMatrix = new float[16];
    // Viewport des letzten Bildes in Pixeln
    static int breite = 1, hoehe = 1;

    // init() (auch auf dem UI-Thread nach dem Laden) setzt nur dieses Flag, checkVertices arbeitet es ab
    private static volatile boolean neuAufbauen = true;
    // Deckkraft der Flächen von Körpern, Kugeln, Zylindern, Kegeln und Tori
    private static final float ALPHA_KOERPER = 0.4f;
    /**
     * Segments per full circle. bogen adds one point more than segments, so a full circle has 49
     * points, and the first equals the last, which closes a GL_LINE_STRIP.
     */
    private static final int KREISTEILE = 48;
    // Eckpunkte des gerade gebauten Objekts (x, y, z je Punkt) und der Puffer für glVertexPointer
    private static float[] va = new float[3 * 1024];
    /**
     * vn counts floats, not points: the number of vertices handed to GL is vn / 3.
     */
    private static int vn = 0;
    /**
     * A direct buffer in native byte order, which glVertexPointer needs. It is sized from the
     * capacity of va, so it is reallocated only after va has grown.
     */
    private static FloatBuffer vPuffer = null;
    // Hilfsgrößen, nur im GL-Thread benutzt
    private static final Punkt3d e1 = new Punkt3d(), e2 = new Punkt3d(), e3 = new Punkt3d();
    private static final Punkt3d h1 = new Punkt3d(), h2 = new Punkt3d();
    private static final Punkt3d tr1 = new Punkt3d(), tr2 = new Punkt3d();
    /**
     * Filled by Ebene.berechnePolyEckpunkte for each plane drawn.
     */
    private static final Vector<Punkt3d> eckListe = new Vector<Punkt3d>();
    private static final double[] c = new double[3];
    /**
     * Value and validity caches for zeichneF3d. They only grow and are reused across functions and
     * frames.
     */
    private static double[] fWerte = new double[0];
    private static boolean[] fOK = new boolean[0];

    public static void setGLGraphics(GLGraphics g) {
        glGraphics = g;
    }

    public static void setGL(GL10 g) {
        gl = g;
    }

    // Ohne GL-Aufruf: darf auch auf dem UI-Thread laufen
    public static void init() {
        // Only sets the volatile flag, so the GL thread's next checkVertices sees the request. No
        // GL call is made, which is why it may run on the UI thread.
        neuAufbauen = true;
    }

    /**
     * Gezeichnet wird jedes Bild aus den Objektdaten; hier entstehen nur die Funktionsbäume, die nach
     * dem Laden fehlen, und die Eigenrotation der Kugeln dreht um einen Schritt weiter.
     * datenVeraendert (ungesicherte Änderungen) bleibt unberührt.
     */
    public static void checkVertices() {
        // Runs under the oL lock so that lists are not changed while trees are built or spheres
        // are rotated.
        synchronized (oL) {
            if (neuAufbauen || oL.getListenVeraendert()) {
                Vector<F3dTyp> fl = oL.getFListe();
                for (int i = 0; i < fl.size(); i++)
                    if (fl.get(i).fZeiger == null && fl.get(i).term.length() > 0)
                        fl.get(i).erzeugeBaum();
                Vector<F3dParTyp> fpl = oL.getFParListe();
                for (int i = 0; i < fpl.size(); i++)
                    if (!fpl.get(i).hatBaum())
                        fpl.get(i).erzeugeBaum();
                // Both flags are cleared only after every tree is built, so a rebuild is not
                // repeated on the next frame.
                oL.setListenVeraendert(false);
                neuAufbauen = false;
            }
            Vector<Kugel> kl = oL.getKugelListe();
            // Runs on every call, not only after changes. A self-rotating sphere advances one step
            // per call, so its speed follows how often this is called.
            for (int i = 0; i < kl.size(); i++) {
                Kugel k = kl.get(i);
                if (k.eigenRotation && k.eigenRotMat != null) {
                    k.rotieren(k.eigenRotMat);
                    // Images of the sphere in the mapping list are updated together with the
                    // sphere, so that they stay in step with it.
                    k.updateBilderBeiEigenrotation(oL.getAbbListe());
                }
            }
        }
    }

    /**
     * Sets up per-frame GL state. It must run before ksPersp, because ksPersp reads breite and
     * hoehe and draws through gl.
     */
    public static void prepareRender() {
        // nach dem Neuerstellen der Fläche gibt es ein neues GL-Objekt
        gl = glGraphics.getGL();
        // Clamped to at least 1, because ksPersp divides by hoehe and abstandZumBild scales by
        // both sizes.
        breite = Math.max(1, glGraphics.getWidth());
        hoehe = Math.max(1, glGraphics.getHeight());
        gl.glViewport(0, 0, breite, hoehe);
        float hg = (float) getHGFarbe();
        gl.glClearColor(hg, hg, hg, 1f);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        gl.glEnable(GL10.GL_DEPTH_TEST);
        // LEQUAL lets a primitive drawn later at exactly the same depth pass the test, for example
        // an outline over its own filled face.
        gl.glDepthFunc(GL10.GL_LEQUAL);
        gl.glDepthMask(true);
        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_CULL_FACE);
        // Blending stays off by default. zeichne turns it on only for a single call with alpha
        // below 1 and then off again.
        gl.glDisable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // Flächen etwas nach hinten, damit ihre Kanten sichtbar bleiben
        gl.glEnable(GL10.GL_POLYGON_OFFSET_FILL);
        // Pushes filled polygons slightly back in depth, so that edges and outlines at the same
        // positions win the depth test.
        gl.glPolygonOffset(1f, 1f);
        // The vertex array is enabled once per frame. After this, zeichne only sets the pointer
        // and draws.
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
    }

    /**
     * Projektion (projektionsTyp 0 zentral, 1 parallel) und Kamera (Auge in ksrec.augenStandort, Blick
     * auf die Quadermitte, z nach oben) in projMatrix/mvMatrix und in GL, dann das Koordinatensystem.
     * Ohne Zoom füllt die Kugel um den Quader die kürzere Bildseite.
     */
    public static void ksPersp() {
        // seitenVerh is width over height, so landscape gives a value of 1 or more.
        float seitenVerh = (float) breite / hoehe;
        // Half the box diagonal is the radius of the sphere that encloses the box.
        double radius = 0.5 * ksrec.diagonalenLaenge();
        double rho = ksrec.augenVektorPolar.rho;
        if (projektionsTyp == 0) {
            // rho enthält den Zoom; Öffnungswinkel 60° auf der kürzeren Seite
            float fovy = seitenVerh >= 1f ? 60f
                    : (float) Math.toDegrees(2.0 * Math.atan(Math.tan(Math.PI / 6.0) / seitenVerh));
            // Near and far planes scale with the eye distance. For rho = 20 and radius 5, near = 1
            // and far = 120, which leaves the whole box inside.
            android.opengl.Matrix.perspectiveM(projMatrix, 0, fovy, seitenVerh, (float) (rho * 0.05),
                    (float) (rho + 20.0 * radius));
        } else {
            // The half-height of the view is radius times zoomFaktor, and the longer side is
            // stretched by the aspect ratio. For radius 5 and zoomFaktor 2, h = w = 10; at an
            // aspect of 1.5 this becomes w = 15, and at 0.5 it becomes h = 20.
            float h = (float) (radius * zoomFaktor), w = h;
            if (seitenVerh >= 1f)
                w = h * seitenVerh;
            else
                h = w / seitenVerh;
            // The depth range covers rho ± 20 radius along the view line. The near value can
            // therefore be negative, which orthoM allows.
            android.opengl.Matrix.orthoM(projMatrix, 0, -w, w, -h, h, (float) (rho - 20.0 * radius),
                    (float) (rho + 20.0 * radius));
        }
        // "oben" ist die Richtung wachsender z-Werte auf der Augenkugel, auch über den Polen (phi 0 oder pi)
        double th = ksrec.augenVektorPolar.theta, ph = ksrec.augenVektorPolar.phi;
        Punkt3d a = ksrec.augenStandort, m = ksrec.quaderMitte;
        android.opengl.Matrix.setLookAtM(mvMatrix, 0, (float) a.x, (float) a.y, (float) a.z,
                (float) m.x, (float) m.y, (float) m.z,
                (float) (-Math.cos(ph) * Math.cos(th)), (float) (-Math.cos(ph) * Math.sin(th)), (float) Math.sin(ph));
        // The same arrays go to GL and stay in the fields. That keeps touchAufObjekt projecting
        // exactly as the last frame was drawn.
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadMatrixf(projMatrix, 0);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadMatrixf(mvMatrix, 0);
        // The coordinate system is drawn before the clip planes are enabled. Arrows and axis names
        // beyond the box are therefore not cut off.
        zeichneKS();
        // Clipping an den Quaderseiten gilt für die Objekte; zeichneObjekteOhneKS schaltet es wieder aus
        if (ksrec.getClippingMoeglich()) {
            Intervall3d iv = ksrec.intervall;
            float rand = (float) (radius * 1e-3);
            float[][] ebenen = {
                    { 1, 0, 0, (float) -iv.x.l + rand }, { -1, 0, 0, (float) iv.x.r + rand },
                    { 0, 1, 0, (float) -iv.y.l + rand }, { 0, -1, 0, (float) iv.y.r + rand },
                    { 0, 0, 1, (float) -iv.z.l + rand }, { 0, 0, -1, (float) iv.z.r + rand } };
            for (int i = 0; i < 6; i++) {
                ((GL11) gl).glClipPlanef(GL11.GL_CLIP_PLANE0 + i, ebenen[i], 0);
                gl.glEnable(GL11.GL_CLIP_PLANE0 + i);
            }
        }
    }

    // Achsen mit Skalenstrichen, Pfeil und Namen, Quader (ganz oder halb) und Gitter
    private static void zeichneKS() {
        // Draws in world coordinates, using the matrices that ksPersp has just loaded.
        Intervall3d iv = ksrec.intervall;
        double[] lo = { iv.x.l, iv.y.l, iv.z.l }, hi = { iv.x.r, iv.y.r, iv.z.r };
        double d = ksrec.diagonalenLaenge();
        gl.glLineWidth(Math.max(1, ksrec.linienBreite));
        if (ksrec.quaderZeichnen) {
            // Kanten parallel zur Achse k; dem halben Quader fehlen die drei Kanten an der Ecke vorn oben rechts
            neu();
            for (int k = 0; k < 3; k++)
                for (int i = 0; i < 2; i++)
                    for (int j = 0; j < 2; j++) {
                        if (ksrec.halbQuader && i == 1 && j == 1)
                            continue;
                        // For k = 0, c[1] and c[2] pick the y and z of the edge, and x then runs
                        // from lo to hi.
                        c[(k + 1) % 3] = i == 0 ? lo[(k + 1) % 3] : hi[(k + 1) % 3];
                        c[(k + 2) % 3] = j == 0 ? lo[(k + 2) % 3] : hi[(k + 2) % 3];
                        c[k] = lo[k];
                        p(c[0], c[1], c[2]);
                        c[k] = hi[k];
                        p(c[0], c[1], c[2]);
                    }
            zeichne(GL10.GL_LINES, ksrec.ksFarbe);
        }
        if (ksrec.achsenSichtbar) {
            boolean[] an = { ksrec.xAchseZeichnen, ksrec.yAchseZeichnen, ksrec.zAchseZeichnen };
            boolean[] skala = { ksrec.xSkalaZeichnen, ksrec.ySkalaZeichnen, ksrec.zSkalaZeichnen };
            boolean[] name = { ksrec.xBeschriftungZeichnen, ksrec.yBeschriftungZeichnen, ksrec.zBeschriftungZeichnen };
            int[] skt = { ksrec.sktAnzX, ksrec.sktAnzY, ksrec.sktAnzZ };
            String[] namen = { ksrec.varNameX, ksrec.varNameY, ksrec.varNameZ };
            // Tick and arrow sizes follow the box size. A diagonal of 10 gives ticks of ±0.1 and
            // an arrow 0.3 long.
            double strich = 0.01 * d, pfeil = 0.03 * d;
            for (int k = 0; k < 3; k++) {
                if (!an[k])
                    continue;
                // Skalenstriche quer zur Achse (bei x und y in z-Richtung, bei z in x-Richtung)
                int q = k == 2 ? 0 : 2;
                // c still holds values from the box edges or from the previous axis, so it is
                // reset before each axis line.
                c[0] = c[1] = c[2] = 0;
                neu();
                // Each axis runs through the origin from lo to hi of its own coordinate, with the
                // other two coordinates at 0.
                c[k] = lo[k];
                p(c[0], c[1], c[2]);
                c[k] = hi[k];
                p(c[0], c[1], c[2]);
                if (skala[k] && ksrec.skalenStricheEin)
                    for (int i = 1; i <= skt[k]; i++) {
                        c[k] = lo[k] + (hi[k] - lo[k]) * i / skt[k];
                        c[q] = -strich;
                        p(c[0], c[1], c[2]);
                        c[q] = strich;
                        p(c[0], c[1], c[2]);
                        // Resets the cross coordinate, so the next tick and the arrow base stay on
                        // the axis.
                        c[q] = 0;
                    }
                zeichne(GL10.GL_LINES, ksrec.ksFarbe);
                // The cone base sits pfeil before the end of the axis and has height pfeil, so its
                // tip lands exactly at hi.
                c[k] = hi[k] - pfeil;
                h1.setP(c[0], c[1], c[2]);
                h2.setP(k == 0 ? 1 : 0, k == 1 ? 1 : 0, k == 2 ? 1 : 0);
                kegelspitze(h1, h2, pfeil, pfeil * 0.3, ksrec.ksFarbe);
                if (name[k]) {
                    c[k] = hi[k] + pfeil;
                    h1.setP(c[0], c[1], c[2]);
                    // Achsennamen stehen dem Betrachter zugewandt (Bildschirm rechts und oben)
                    tr1.setP(mvMatrix[0], mvMatrix[4], mvMatrix[8]);
                    tr2.setP(mvMatrix[1], mvMatrix[5], mvMatrix[9]);
                    zeichneText(namen[k], h1, tr1, tr2, pfeil, 1.5 * pfeil, ksrec.ksTextFarbe, false);
                    // zeichneText sets its own line width, so the axis width is restored for the
                    // next axis.
                    gl.glLineWidth(Math.max(1, ksrec.linienBreite));
                }
            }
        }
        // Gitter in der Ebene, in der die Koordinate k den Wert momentanesGitter hat (k = 0: yz-Gitter)
        boolean[] gitter = { ksrec.gitterFlag.yz, ksrec.gitterFlag.xz, ksrec.gitterFlag.xy };
        boolean[] mitPunkten = { ksrec.yzGitterMitPunkten, ksrec.xzGitterMitPunkten, ksrec.xyGitterMitPunkten };
        double[] lage = { ksrec.momentanesGitter.x, ksrec.momentanesGitter.y, ksrec.momentanesGitter.z };
        double[] schritt = { ksrec.gitterSchrittweite.x, ksrec.gitterSchrittweite.y, ksrec.gitterSchrittweite.z };
        for (int k = 0; k < 3; k++) {
            int k1 = (k + 1) % 3, k2 = (k + 2) % 3;
            // A step of zero or less would make the loops below run forever, so such a grid is
            // skipped.
            if (!gitter[k] || schritt[k1] <= 0 || schritt[k2] <= 0)
                continue;
            c[k] = lage[k];
            neu();
            for (int r = 0; r < 2; r++) {
                int u = r == 0 ? k1 : k2, v = r == 0 ? k2 : k1;
                // Lines start at the first multiple of the step that is at least lo. For lo = -5.3
                // and step 1 they start at -5. The 1e-9 allowance keeps a line that falls exactly
                // on hi from being lost to rounding. Pass r = 0 draws lines along k2 at values of
                // k1, and pass r = 1 swaps them.
                for (double w = Math.ceil(lo[u] / schritt[u]) * schritt[u]; w <= hi[u] + 1e-9; w += schritt[u]) {
                    c[u] = w;
                    c[v] = lo[v];
                    p(c[0], c[1], c[2]);
                    c[v] = hi[v];
                    p(c[0], c[1], c[2]);
                }
            }
            zeichne(GL10.GL_LINES, ksrec.ksGitterFarbe);
            if (mitPunkten[k]) {
                neu();
                // Dots sit on every grid crossing, using the same start and allowance as the
                // lines.
                for (double w1 = Math.ceil(lo[k1] / schritt[k1]) * schritt[k1]; w1 <= hi[k1] + 1e-9; w1 += schritt[k1])
                    for (double w2 = Math.ceil(lo[k2] / schritt[k2]) * schritt[k2]; w2 <= hi[k2] + 1e-9; w2 += schritt[k2]) {
                        c[k1] = w1;
                        c[k2] = w2;
                        p(c[0], c[1], c[2]);
                    }
                gl.glPointSize(5f);
                zeichne(GL10.GL_POINTS, ksrec.ksGitterFarbe);
            }
        }
    }

    /**
     * Alle sichtbaren Objekte aus oL. Erst Linien und Punkte, zuletzt die Flächen, weil durchsichtige
     * Flächen die Tiefe nicht schreiben.
     */
    public static void zeichneObjekteOhneKS() {
        // The whole pass holds the lock, so no list changes while it is being iterated.
        synchronized (oL) {
            double d = ksrec.diagonalenLaenge();
            Vector<PunktTyp3d> pl = oL.getPunkteListe();
            for (int i = 0; i < pl.size(); i++)
                zeichnePunkt(pl.get(i), d);
            Vector<VRTyp3d> vl = oL.getVektorListe();
            for (int i = 0; i < vl.size(); i++)
                zeichneVektor(vl.get(i), d);
            Vector<Gerade3d> gel = oL.getGeradenListe();
            for (int i = 0; i < gel.size(); i++)
                zeichneGerade(gel.get(i), d);
            Vector<Strecke3d> sl = oL.getStreckenListe();
            for (int i = 0; i < sl.size(); i++)
                zeichneStrecke(sl.get(i), d);
            Vector<Kreis3d> kl = oL.getKreisListe();
            for (int i = 0; i < kl.size(); i++)
                zeichneKreis(kl.get(i));
            Vector<Ellipse3d> el = oL.getEllipsenListe();
            for (int i = 0; i < el.size(); i++)
                zeichneEllipse(el.get(i));
            Vector<Winkel3d> wl = oL.getWinkelListe();
            for (int i = 0; i < wl.size(); i++)
                zeichneWinkel(wl.get(i));
            Vector<Parabel3d> pal = oL.getParabelListe();
            for (int i = 0; i < pal.size(); i++)
                zeichneParabel(pal.get(i), d);
            Vector<Hyperbel3d> hl = oL.getHyperbelListe();
            for (int i = 0; i < hl.size(); i++)
                zeichneHyperbel(hl.get(i), d);
            Vector<F3dParTyp> fpl = oL.getFParListe();
            for (int i = 0; i < fpl.size(); i++)
                zeichneF3dPar(fpl.get(i));
            Vector<Text3d> tl = oL.getText3dListe();
            for (int i = 0; i < tl.size(); i++)
                zeichneText(tl.get(i));
            Vector<Polygon3d> pol = oL.getPolygonListe();
            for (int i = 0; i < pol.size(); i++)
                zeichnePolygon(pol.get(i));
            Vector<Quader3d> ql = oL.getQuaderListe();
            for (int i = 0; i < ql.size(); i++)
                zeichneQuader(ql.get(i));
            Vector<Pyramide> pyl = oL.getPyramidenListe();
            for (int i = 0; i < pyl.size(); i++)
                zeichnePyramide(pyl.get(i));
            Vector<Prisma> prl = oL.getPrismenListe();
            for (int i = 0; i < prl.size(); i++)
                zeichnePrisma(prl.get(i));
            Vector<Tetraeder> tel = oL.getTetraederListe();
            for (int i = 0; i < tel.size(); i++)
                zeichneTetraeder(tel.get(i));
            Vector<Kugel> kul = oL.getKugelListe();
            for (int i = 0; i < kul.size(); i++)
                zeichneKugel(kul.get(i));
            Vector<Zylinder> zl = oL.getZylinderListe();
            for (int i = 0; i < zl.size(); i++)
                zeichneZylinder(zl.get(i));
            Vector<Kegel> kel = oL.getKegelListe();
            for (int i = 0; i < kel.size(); i++)
                zeichneKegel(kel.get(i));
            Vector<Torus> tol = oL.getTorusListe();
            for (int i = 0; i < tol.size(); i++)
                zeichneTorus(tol.get(i));
            Vector<Kreisscheibe> ksl = oL.getKreisscheibenListe();
            for (int i = 0; i < ksl.size(); i++)
                zeichneKreisscheibe(ksl.get(i));
            Vector<Ebene> ebl = oL.getEbenenListe();
            for (int i = 0; i < ebl.size(); i++)
                zeichneEbene(ebl.get(i), d);
            Vector<F3dTyp> fl = oL.getFListe();
            for (int i = 0; i < fl.size(); i++)
                zeichneF3d(fl.get(i));
        }
        // Turns off all six planes, whether ksPersp enabled them or not, so the next
        // coordinate-system pass starts unclipped.
        for (int i = 0; i < 6; i++)
            gl.glDisable(GL11.GL_CLIP_PLANE0 + i);
    }

    // --- Eckpunkte sammeln und zeichnen ---

    private static void neu() {
        // Starts a new primitive. Old floats in va are simply overwritten later.
        vn = 0;
    }

    /**
     * When va is full its capacity is doubled. Code that reads va after calling p must not keep an
     * older reference to the array.
     */
    private static void p(double x, double y, double z) {
        if (vn + 3 > va.length)
            va = Arrays.copyOf(va, 2 * va.length);
        va[vn++] = (float) x;
        va[vn++] = (float) y;
        va[vn++] = (float) z;
    }

    private static void p(Punkt3d q) {
        p(q.x, q.y, q.z);
    }

    // a + s u + t v + w x
    private static void p(Punkt3d a, double s, Punkt3d u, double t, Punkt3d v, double w, Punkt3d x) {
        // Callers that need only two directions pass the third with a coefficient of 0.
        p(a.x + s * u.x + t * v.x + w * x.x, a.y + s * u.y + t * v.y + w * x.y, a.z + s * u.z + t * v.z + w * x.z);
    }

    // Zeichnet die gesammelten Eckpunkte in der Art modus und der ARGB-Farbe (Alpha der Farbe zählt
    // nicht); alpha < 1 mischt durchsichtig, ohne die Tiefe zu schreiben.
    private static void zeichne(int modus, int farbe, float alpha) {
        // With no points, nothing reaches GL, so the colour and blend state also stay as they are.
        if (vn == 0)
            return;
        if (vPuffer == null || vPuffer.capacity() < vn)
            vPuffer = ByteBuffer.allocateDirect(4 * va.length).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // clear, put and flip leave exactly vn floats readable from position 0.
        vPuffer.clear();
        vPuffer.put(va, 0, vn);
        vPuffer.flip();
        // The alpha byte of the ARGB colour is ignored and the alpha argument is used instead. For
        // example, 0xFF0000FF gives (0, 0, 1).
        gl.glColor4f(((farbe >> 16) & 0xFF) / 255f, ((farbe >> 8) & 0xFF) / 255f, (farbe & 0xFF) / 255f, alpha);
        // Transparent primitives blend but do not write depth. That is why zeichneObjekteOhneKS
        // draws the surfaces last.
        if (alpha < 1f) {
            gl.glEnable(GL10.GL_BLEND);
            gl.glDepthMask(false);
        }
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vPuffer);
        gl.glDrawArrays(modus, 0, vn / 3);
        if (alpha < 1f) {
            gl.glDisable(GL10.GL_BLEND);
            gl.glDepthMask(true);
        }
    }

    private static void zeichne(int modus, int farbe) {
        zeichne(modus, farbe, 1f);
    }

    private static void linienBreite(int b) {
        gl.glLineWidth(Math.max(1, b));
    }

    // e1, e2, e3: Rechtssystem aus Einheitsvektoren mit e3 in Richtung n
    private static void basis(Punkt3d n) {
        // Builds an orthonormal basis around n. n must not be the zero vector.
        e3.copy(n);
        e3.einheitsVektor();
        // e1 is perpendicular to e3 in both branches: (y, -x, 0)·(x, y, z) = 0 and (0, z, -y)·(x,
        // y, z) = 0. The test picks the branch whose vector cannot become nearly zero.
        if (Math.abs(e3.z) < 0.9)
            e1.setP(e3.y, -e3.x, 0);
        else
            e1.setP(0, e3.z, -e3.y);
        e1.einheitsVektor();
        // e2 = e3 × e1, which completes a right-handed system.
        KHMath.vektorProdukt(e3, e1, e2);
    }

    // Punkte m + r(cos t e1 + sin t e2), t von t0 bis t0 + dt in teile Schritten
    private static void bogen(Punkt3d m, double r, double t0, double dt, int teile) {
        // Appends teile + 1 points. For dt = 2π the last point repeats the first and closes a
        // strip.
        for (int i = 0; i <= teile; i++) {
            double t = t0 + dt * i / teile;
            p(m, r * Math.cos(t), e1, r * Math.sin(t), e2, 0, e3);
        }
    }

    // Kreisscheibe (Fächer) um m in der Ebene e1, e2
    private static void scheibe(Punkt3d m, double r, int farbe, float alpha) {
        // A triangle fan: the centre, then 49 rim points, so the last triangle closes the disc.
        neu();
        p(m);
        bogen(m, r, 0, 2 * Math.PI, KREISTEILE);
        zeichne(GL10.GL_TRIANGLE_FAN, farbe, alpha);
    }

    // Kegel mit Grundkreismitte m, Achse richtung, Höhe hoehe und Radius r als Fächer zur Spitze
    private static void kegelspitze(Punkt3d m, Punkt3d richtung, double hoehe, double r, int farbe) {
        // The apex is m + hoehe · e3. The base circle has only 12 segments because arrowheads are
        // small.
        basis(richtung);
        neu();
        p(m, 0, e1, 0, e2, hoehe, e3);
        bogen(m, r, 0, 2 * Math.PI, 12);
        zeichne(GL10.GL_TRIANGLE_FAN, farbe);
    }

    // Mantel zwischen dem Kreis (m, r) und dem um h entlang e3 verschobenen Kreis mit Radius rOben
    private static void mantel(Punkt3d m, double r, double h, double rOben, int teile, int farbe) {
        // Pairs of points (bottom, top) make a triangle strip along the wall. rOben = 0 turns it
        // into a cone surface.
        neu();
        for (int i = 0; i <= teile; i++) {
            double t = 2 * Math.PI * i / teile, co = Math.cos(t), si = Math.sin(t);
            p(m, r * co, e1, r * si, e2, 0, e3);
            p(m, rOben * co, e1, rOben * si, e2, h, e3);
        }
        zeichne(GL10.GL_TRIANGLE_STRIP, farbe, ALPHA_KOERPER);
    }

    /**
     * Supplies grid point (i, j) to gitterFlaeche. Implementations append the point through p.
     */
    private interface Gitterpunkt {
        // hängt den Punkt (i, j) an
        void p(int i, int j);
    }

    // Dreiecke eines Gitters aus (nu + 1) x (nv + 1) Punkten
    private static void gitterFlaeche(int nu, int nv, Gitterpunkt g, int farbe, float alpha) {
        // Each cell gives two triangles, six points in all: (i, j), (i + 1, j), (i + 1, j + 1) and
        // (i, j), (i + 1, j + 1), (i, j + 1). A 3 × 2 grid therefore draws 36 vertices.
        neu();
        for (int j = 0; j < nv; j++)
            for (int i = 0; i < nu; i++) {
                g.p(i, j);
                g.p(i + 1, j);
                g.p(i + 1, j + 1);
                g.p(i, j);
                g.p(i + 1, j + 1);
                g.p(i, j + 1);
            }
        zeichne(GL10.GL_TRIANGLES, farbe, alpha);
    }

    // Vierecke (je vier Eckpunkte) gefüllt als Dreiecke bzw. als Kanten
    private static void vierecke(Punkt3d[] q, boolean fuellen, boolean kanten, int farbe, int kantenFarbe, int b) {
        // q holds quads of four consecutive points. A leftover of fewer than four is ignored.
        // Filling splits each quad into (0, 1, 2) and (0, 2, 3), which assumes its corners run
        // around the edge.
        if (fuellen) {
            neu();
            for (int i = 0; i + 3 < q.length; i += 4) {
                p(q[i]);
                p(q[i + 1]);
                p(q[i + 2]);
                p(q[i]);
                p(q[i + 2]);
                p(q[i + 3]);
            }
            zeichne(GL10.GL_TRIANGLES, farbe, ALPHA_KOERPER);
        }
        if (kanten) {
            neu();
            for (int i = 0; i + 3 < q.length; i += 4)
                for (int k = 0; k < 4; k++) {
                    p(q[i + k]);
                    p(q[i + (k + 1) % 4]);
                }
            linienBreite(b);
            zeichne(GL10.GL_LINES, kantenFarbe);
        }
    }

    /**
     * Projektionen der gesammelten Eckpunkte auf die in pr gewählten Flächen, in der Art modus: xy, xz, yz
     * auf die Koordinatenebenen, u/o, l/r, h/v auf die Quaderseiten (unten/oben z, links/rechts y,
     * hinten/vorn x); Farben ksrec.prXY/prXZ/prYZFarbe. Punkte werden mit *Verbinden an ihr Bild angebunden.
     */
    private static void zeichneProjektionen(ProjFlaechenTyp pr, int modus) {
        // Reads the points the caller has collected in va. They are copied first because each
        // projection rebuilds va. Afterwards va holds the last projection, not the original
        // points.
        if (!projektion(pr) || vn == 0)
            return;
        float[] urbild = Arrays.copyOf(va, vn);
        Quader q = ksrec.quader;
        // The coordinates of phul are used for the lower box faces and those of pvor for the upper
        // ones.
        double[] unten = { q.phul.x, q.phul.y, q.phul.z }, oben = { q.pvor.x, q.pvor.y, q.pvor.z };
        // k: festgehaltene Koordinate (0 = x: yz, 1 = y: xz, 2 = z: xy)
        for (int k = 0; k < 3; k++) {
            // For each k, an[0] is the coordinate plane (value 0), an[1] the lower box face and
            // an[2] the upper one. With k = 2 that means xy at z = 0, u at phul.z and o at pvor.z.
            boolean[] an = { k == 2 ? pr.xy : k == 1 ? pr.xz : pr.yz, k == 2 ? pr.u : k == 1 ? pr.l : pr.h,
                    k == 2 ? pr.o : k == 1 ? pr.r : pr.v };
            double[] wert = { 0, unten[k], oben[k] };
            boolean verbinden = k == 2 ? pr.xyVerbinden : k == 1 ? pr.xzVerbinden : pr.yzVerbinden;
            int farbe = k == 2 ? ksrec.prXYFarbe : k == 1 ? ksrec.prXZFarbe : ksrec.prYZFarbe;
            for (int w = 0; w < 3; w++) {
                if (!an[w])
                    continue;
                neu();
                for (int i = 0; i < urbild.length; i += 3) {
                    p(urbild[i], urbild[i + 1], urbild[i + 2]);
                    // Replaces the fixed coordinate of the point just appended with the value of
                    // the chosen face.
                    va[vn - 3 + k] = (float) wert[w];
                }
                zeichne(modus, farbe);
                // Connecting lines exist only for point mode. Each pair goes from an original
                // point to its image, drawn in the projection colour.
                if (verbinden && modus == GL10.GL_POINTS) {
                    neu();
                    for (int i = 0; i < urbild.length; i += 3) {
                        p(urbild[i], urbild[i + 1], urbild[i + 2]);
                        p(urbild[i], urbild[i + 1], urbild[i + 2]);
                        va[vn - 3 + k] = (float) wert[w];
                    }
                    zeichne(GL10.GL_LINES, farbe);
                }
            }
        }
    }

    /**
     * True if any of the nine target faces is switched on.
     */
    private static boolean projektion(ProjFlaechenTyp pr) {
        return pr.xy || pr.xz || pr.yz || pr.u || pr.o || pr.l || pr.r || pr.h || pr.v;
    }

    /**
     * GL ES hat keine Schrift: gezeichnet wird der Umriss der Zeichenkette in der Schrift von Android als
     * Strecken in der Textebene a, r1, r2, so breit wie die Zeichenkette nach KHMath.sFont (wie
     * KHMath.textLaenge) und so hoch wie KHMath.textHoehe; die Strichstärke ist die 3D-Textbreite.
     */
    private static void zeichneText(Text3d t) {
        // Nothing is drawn for a missing object or an empty text.
        if (t == null || t.s == null || t.s.length() == 0)
            return;
        zeichneText(t.ohneSteuerzeichnen(), t.a, t.r1, t.r2, KHMath.t3dBreitenVorgabe * t.streckFaktor,
                KHMath.textHoehe(t), t.f, t.istGriechisch);
    }

    /**
     * The text goes into the plane spanned by r1 and r2 from the anchor a. Only the directions of
     * r1 and r2 count, because both are normalised.
     */
    private static void zeichneText(String s, Punkt3d a, Punkt3d r1, Punkt3d r2, double skala, double h, int farbe,
            boolean griechisch) {
        tr1.copy(r1);
        tr1.einheitsVektor();
        tr2.copy(r2);
        tr2.einheitsVektor();
        // The width is proportional to the font-metric length of the string and to skala.
        double w = 3.0 / 66.0 * (griechisch ? KHMath.sFont.gFontLaenge(s) : KHMath.sFont.sFontLaenge(s)) * skala;
        float[] u = umriss(s, griechisch);
        neu();
        // Each stored pair (u, v) becomes a + u·w·tr1 + v·h·tr2, so the outline fills a box w wide
        // and h high.
        for (int i = 0; i < u.length; i += 2)
            p(a, u[i] * w, tr1, u[i + 1] * h, tr2, 0, tr2);
        // Uses the global text line width. Callers that draw further lines set their own width
        // again.
        linienBreite(holeAktT3dBreite());
        zeichne(GL10.GL_LINES, farbe);
    }

    // Griechischer Text: jeder lateinische Buchstabe steht für den griechischen an derselben Stelle
    private static final String LATEINISCH = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * Must have the same length and order as LATEINISCH: a character at index i maps to the
     * character at index i here.
     */
    private static final String GRIECHISCH = "αβχδεφγηιϕκλμνοπθρστυϖωξψζΑΒΧΔΕΦΓΗΙϑΚΛΜΝΟΠΘΡΣΤΥςΩΞΨΖ";
    /**
     * The outline is traced at 64 px font size and sampled every 2 px along each contour.
     */
    private static final float SCHRIFTGROESSE = 64f, SCHRITT = 2f;
    // Umriss je Zeichenkette (einmal berechnet): Strecken mit Endpunkten (u, v), u Anteil an der Breite,
    // v Anteil an der Höhe
    private static final HashMap<String, float[]> umrisse = new HashMap<String, float[]>();

    /**
     * Builds the outline once per text. Later calls return the same cached array, so callers must
     * not change it.
     */
    private static float[] umriss(String s, boolean griechisch) {
        String schluessel = (griechisch ? "g" : "s") + s;
        float[] u = umrisse.get(schluessel);
        if (u != null)
            return u;
        String text = s;
        if (griechisch) {
            char[] z = s.toCharArray();
            for (int i = 0; i < z.length; i++)
                if (LATEINISCH.indexOf(z[i]) >= 0)
                    z[i] = GRIECHISCH.charAt(LATEINISCH.indexOf(z[i]));
            text = new String(z);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(SCHRIFTGROESSE);
        Path pfad = new Path();
        // Android puts the baseline at y = 0 and lets y grow downward, so ascent is negative.
        paint.getTextPath(text, 0, text.length(), 0, 0, pfad);
        // Breite vom Anfang bis zum Vorschub, Höhe von ascent bis descent (ein Umriss darüber hinaus erweitert sie)
        RectF r = new RectF();
        pfad.computeBounds(r, false);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The box spans from the start to the advance width and from ascent to descent, and it
        // grows where a glyph outline reaches beyond.
        float links = Math.min(0, r.left), rechts = Math.max(paint.measureText(text), r.right);
        float oben = Math.min(fm.ascent, r.top), unten = Math.max(fm.descent, r.bottom);
        float[] pos = new float[2];
        float[] strecken = new float[0];
        int n = 0;
        PathMeasure pm = new PathMeasure(pfad, true);
        // A text with no visible outline, such as only spaces, gives an empty array that is cached
        // too.
        if (rechts > links && unten > oben)
            do {
                float laenge = pm.getLength();
                // In a do-while loop, continue jumps to the nextContour test. An empty contour is
                // therefore skipped without ending the loop.
                if (laenge <= 0)
                    continue;
                // A contour 25 px long gives ceil(25 / 2) = 13 segments.
                int teile = (int) Math.ceil(laenge / SCHRITT);
                // Each segment needs four floats. The array is doubled beyond the need so that it
                // grows rarely.
                if (n + 4 * teile > strecken.length)
                    strecken = Arrays.copyOf(strecken, 2 * (n + 4 * teile));
                for (int i = 0; i <= teile; i++) {
                    pm.getPosTan(laenge * i / teile, pos, null);
                    // Normalises into 0..1 with y flipped to point up. With ascent -60 and descent
                    // 15, a point on the baseline gets y = (15 - 0) / 75 = 0.2.
                    float x = (pos[0] - links) / (rechts - links), y = (unten - pos[1]) / (unten - oben);
                    // Every inner sample is written twice, as the end of one segment and the start
                    // of the next. teile + 1 samples thus give 2·teile points of GL_LINES pairs.
                    if (i > 0) {
                        strecken[n++] = x;
                        strecken[n++] = y;
                    }
                    if (i < teile) {
                        strecken[n++] = x;
                        strecken[n++] = y;
                    }
                }
            } while (pm.nextContour());
        // Trims the unused tail so the cached array holds exactly n floats.
        u = Arrays.copyOf(strecken, n);
        umrisse.put(schluessel, u);
        return u;
    }

    // --- die Objekte ---

    // Symbol 0: Kreuz aus kurzen Strecken in x-, y- und z-Richtung, 1: kleine Kugel (runder Punkt)
    private static void zeichnePunkt(PunktTyp3d pu, double d) {
        // Hidden points also skip their projections and label.
        if (!pu.visible)
            return;
        neu();
        if (pu.symbol == 0) {
            // Cross arms reach 1.5 % of the box diagonal each way, so a diagonal of 10 gives
            // ±0.15.
            double l = 0.015 * d;
            p(pu.p.x - l, pu.p.y, pu.p.z);
            p(pu.p.x + l, pu.p.y, pu.p.z);
            p(pu.p.x, pu.p.y - l, pu.p.z);
            p(pu.p.x, pu.p.y + l, pu.p.z);
            p(pu.p.x, pu.p.y, pu.p.z - l);
            p(pu.p.x, pu.p.y, pu.p.z + l);
            linienBreite(pu.breite + 1);
            zeichne(GL10.GL_LINES, pu.f);
        } else {
            // The dot size grows with breite: breite 2 gives 12 px.
            gl.glPointSize(8f + 2f * pu.breite);
            p(pu.p);
            zeichne(GL10.GL_POINTS, pu.f);
        }
        // Starts over with just the point, because zeichneProjektionen reads its points from va.
        neu();
        p(pu.p);
        zeichneProjektionen(pu.proj, GL10.GL_POINTS);
        zeichneText(pu.t3);
    }

    // Strecke mit Kegelspitze (nach VRTyp3d.berechneKegel, Größe aus Raumdiagonale und Zoom)
    private static void zeichneVektor(VRTyp3d v, double d) {
        // A hidden vector skips its reference vector, arrowheads and label too.
        if (!v.visible)
            return;
        linienBreite(v.breite);
        // Passed on to berechneKegel as the base radius of the arrowheads, which scales them with
        // the box size and the zoom.
        double basisRadius = 1.5 * d * zoomFaktor;
        if (v.refVZeichnen) {
            neu();
            p(v.ap);
            p(v.refP);
            zeichne(GL10.GL_LINES, v.refVFarbe);
            if (v.pfeil) {
                // berechneKegel writes into v.kegel. The reference arrowhead is therefore drawn
                // right away, before the call for the vector itself replaces the cone.
                v.berechneKegel(basisRadius, true);
                kegelspitze(v.kegel.basisKreis.m, v.kegel.basisKreis.n, v.kegel.hoehe, v.kegel.basisKreis.r, v.refVFarbe);
            }
        }
        neu();
        p(v.ap);
        p(v.ep);
        zeichne(GL10.GL_LINES, v.f);
        // Projects only the two end points of the shaft, not the arrowhead.
        zeichneProjektionen(v.proj, GL10.GL_LINES);
        if (v.pfeil) {
            v.berechneKegel(basisRadius, false);
            kegelspitze(v.kegel.basisKreis.m, v.kegel.basisKreis.n, v.kegel.hoehe, v.kegel.basisKreis.r, v.f);
        }
        zeichneText(v.t3);
    }

    // Ausschnitt der Länge 2 x Raumdiagonale x faktorFuerDarstellung um den Aufpunkt
    private static void zeichneGerade(Gerade3d g, double d) {
        if (!g.visible)
            return;
        linienBreite(g.breite);
        // Writes the two end points of the shown section into h1 and h2.
        g.berechneGeradenAusschnitt(d, h1, h2);
        neu();
        p(h1);
        p(h2);
        zeichne(GL10.GL_LINES, g.f);
        zeichneProjektionen(g.proj, GL10.GL_LINES);
        // aZeichnen draws the position vector from the origin to a, and rZeichnen draws the
        // direction vector from a to a + r. Both appear in one GL_LINES call.
        if (g.aZeichnen || g.rZeichnen) {
            neu();
            if (g.aZeichnen) {
                p(0, 0, 0);
                p(g.a);
            }
            if (g.rZeichnen) {
                p(g.a);
                p(g.a.x + g.r.x, g.a.y + g.r.y, g.a.z + g.r.z);
            }
            zeichne(GL10.GL_LINES, g.vFarbe);
        }
        zeichneText(g.t3);
    }

    /**
     * A hidden segment also skips its projections, extensions, end points and label.
     */
    private static void zeichneStrecke(Strecke3d s, double d) {
        if (!s.visible)
            return;
        linienBreite(s.breite);
        neu();
        p(s.p1.p);
        p(s.p2.p);
        zeichne(GL10.GL_LINES, s.farbe);
        zeichneProjektionen(s.proj, GL10.GL_LINES);
        // Halbgeraden über p2 bzw. p1 hinaus (Länge 2 x Raumdiagonale)
        if (s.h1Zeichnen || s.h2Zeichnen) {
            // h1 becomes the unit direction from p1 to p2, scaled to 2d. h1Zeichnen draws from p1
            // along that direction and h2Zeichnen draws from p2 against it. p1 and p2 must differ,
            // otherwise there is no direction.
            KHMath.vDifferenz(s.p2.p, s.p1.p, h1);
            h1.einheitsVektor();
            h1.sMult(2 * d);
            neu();
            if (s.h1Zeichnen) {
                p(s.p1.p);
                p(s.p1.p.x + h1.x, s.p1.p.y + h1.y, s.p1.p.z + h1.z);
            }
            if (s.h2Zeichnen) {
                p(s.p2.p);
                p(s.p2.p.x - h1.x, s.p2.p.y - h1.y, s.p2.p.z - h1.z);
            }
            zeichne(GL10.GL_LINES, s.farbe);
        }
        if (s.endPunkteZeichnen) {
            gl.glPointSize(8f);
            neu();
            p(s.p1.p);
            p(s.p2.p);
            zeichne(GL10.GL_POINTS, s.farbe);
        }
        zeichneText(s.t3);
    }

    /**
     * Only visible circles are drawn. basis puts e1 and e2 in the plane of the circle.
     */
    private static void zeichneKreis(Kreis3d k) {
        if (!k.visible)
            return;
        basis(k.n);
        double t0 = 0, dt = 2 * Math.PI;
        // nur der Bogen von zP1 nach zP2 (bzw. umgekehrt) gegen den Uhrzeigersinn um n
        if (k.nurSektorP1P2Zeichnen && k.zP1 != null && k.zP2 != null) {
            // Angles are measured in the e1, e2 basis. dt is the counterclockwise sweep in [0,
            // 2π): from 350° to 10°, dt = 10° - 350° = -340°, plus 360° gives 20°.
            // sektorStartetBei == 2 swaps start and end.
            KHMath.vDifferenz(k.sektorStartetBei == 2 ? k.zP2.vektor : k.zP1.vektor, k.m, h1);
            KHMath.vDifferenz(k.sektorStartetBei == 2 ? k.zP1.vektor : k.zP2.vektor, k.m, h2);
            t0 = Math.atan2(KHMath.skalarProdukt(h1, e2), KHMath.skalarProdukt(h1, e1));
            dt = Math.atan2(KHMath.skalarProdukt(h2, e2), KHMath.skalarProdukt(h2, e1)) - t0;
            if (dt < 0)
                dt += 2 * Math.PI;
        }
        // The fill is drawn before the outline. The transparent flag gives alpha 0.5, and the fill
        // always covers the full disc, even when only a sector is outlined.
        if (k.fuellen)
            scheibe(k.m, k.r, k.fuellFarbe, k.transparent ? 0.5f : 1f);
        neu();
        bogen(k.m, k.r, t0, dt, KREISTEILE);
        linienBreite(k.breite);
        zeichne(GL10.GL_LINE_STRIP, k.f);
        zeichneProjektionen(k.proj, GL10.GL_LINE_STRIP);
        zeichneText(k.t3);
    }

    /**
     * The fill is a fan from the centre m.p through 49 points on the ellipse.
     */
    private static void zeichneEllipse(Ellipse3d e) {
        if (!e.visible)
            return;
        if (e.fuellen) {
            neu();
            p(e.m.p);
            for (int i = 0; i <= KREISTEILE; i++) {
                e.berechneP(2 * Math.PI * i / KREISTEILE, h1);
                p(h1);
            }
            zeichne(GL10.GL_TRIANGLE_FAN, e.fuellFarbe);
        }
        neu();
        for (int i = 0; i <= KREISTEILE; i++) {
            e.berechneP(2 * Math.PI * i / KREISTEILE, h1);
            p(h1);
        }
        linienBreite(e.breite);
        zeichne(GL10.GL_LINE_STRIP, e.f);
        zeichneProjektionen(e.proj, GL10.GL_LINE_STRIP);
        zeichneText(e.t3);
    }

    // Kreisausschnitt am Scheitel von v1 nach v2 (um normale), Radius prozRadius x kürzerer Schenkel
    private static void zeichneWinkel(Winkel3d w) {
        // Draws nothing if the angle is invalid, has no vertex, has a zero radius (a leg of length
        // zero) or has a zero normal.
        Punkt3d s = w.ok() ? w.getScheitel() : null;
        double r = w.prozRadius * Math.min(w.v1.laenge(), w.v2.laenge());
        if (s == null || r == 0 || KHMath.nullVektor(w.normale))
            return;
        // The arc starts in the direction of v1 and turns about the normal by winkelGroesse
        // degrees, because e2 = normal × e1.
        e3.copy(w.normale);
        e3.einheitsVektor();
        e1.copy(w.v1);
        e1.einheitsVektor();
        KHMath.vektorProdukt(e3, e1, e2);
        neu();
        p(s);
        bogen(s, r, 0, Math.toRadians(w.winkelGroesse), 24);
        // The same points are drawn twice: first as a half-transparent fan, then as a loop. The
        // loop starts at the vertex, so the outline includes both radii.
        zeichne(GL10.GL_TRIANGLE_FAN, w.farbe, 0.5f);
        linienBreite(2);
        zeichne(GL10.GL_LINE_LOOP, w.farbe);
        zeichneText(w.t3);
    }

    // y² = 2 para x in den Achsen x1Achse, x2Achse am Scheitelpunkt, x bis zur Raumdiagonale
    private static void zeichneParabel(Parabel3d pa, double d) {
        // para ≤ 0 would break the root below, so such parabolas are not drawn.
        if (!pa.visible || pa.para <= 0)
            return;
        // yMax is chosen so that x = y² / (2 para) reaches d. For para = 2 and d = 10, yMax = √40
        // ≈ 6.32 and x = 40 / 4 = 10.
        double yMax = Math.sqrt(2 * pa.para * d);
        neu();
        for (int i = 0; i <= KREISTEILE; i++) {
            double y = yMax * (2.0 * i / KREISTEILE - 1);
            p(pa.scheitelpunkt, y * y / (2 * pa.para), pa.x1Achse, y, pa.x2Achse, 0, pa.x2Achse);
        }
        linienBreite(pa.breite);
        zeichne(GL10.GL_LINE_STRIP, pa.f);
    }

    // Ast ab dem Scheitelpunkt in Richtung x1Achse (Mitte a davor), mit Asymptoten, bis zur Raumdiagonale
    private static void zeichneHyperbel(Hyperbel3d hy, double d) {
        // Needs positive semi-axes, because the parametrisation and the asymptote length divide by
        // them.
        if (!hy.visible || hy.a <= 0 || hy.b <= 0)
            return;
        // h1 becomes the centre: a step of a back from the vertex along x1Achse.
        h1.setP(hy.scheitelpunkt.x - hy.a * hy.x1Achse.x, hy.scheitelpunkt.y - hy.a * hy.x1Achse.y,
                hy.scheitelpunkt.z - hy.a * hy.x1Achse.z);
        // tMax = asinh(d / b), so b·sinh(tMax) = d. For d = 10 and b = 1, tMax ≈ 3.0.
        double tMax = Math.log(d / hy.b + Math.sqrt(d * d / (hy.b * hy.b) + 1));
        neu();
        for (int i = 0; i <= KREISTEILE; i++) {
            double t = tMax * (2.0 * i / KREISTEILE - 1);
            // a·cosh t ≥ a, so only the branch through the vertex is drawn, and t = 0 hits the
            // vertex exactly.
            p(h1, hy.a * Math.cosh(t), hy.x1Achse, hy.b * Math.sinh(t), hy.x2Achse, 0, hy.x2Achse);
        }
        linienBreite(hy.breite);
        zeichne(GL10.GL_LINE_STRIP, hy.f);
        if (hy.asymptotenZeichnen) {
            // l is chosen so that each half asymptote (l a, l b) has length l·√(a² + b²) = d. The
            // lines pass through the centre with slopes ±b/a.
            double l = d / Math.sqrt(hy.a * hy.a + hy.b * hy.b);
            neu();
            p(h1, -l * hy.a, hy.x1Achse, -l * hy.b, hy.x2Achse, 0, hy.x2Achse);
            p(h1, l * hy.a, hy.x1Achse, l * hy.b, hy.x2Achse, 0, hy.x2Achse);
            p(h1, -l * hy.a, hy.x1Achse, l * hy.b, hy.x2Achse, 0, hy.x2Achse);
            p(h1, l * hy.a, hy.x1Achse, -l * hy.b, hy.x2Achse, 0, hy.x2Achse);
            linienBreite(1);
            zeichne(GL10.GL_LINES, hy.f);
        }
    }

    // Raumkurve (bzw. Schar) mit Schrittweite dt, Lücken wo der Wert nicht definiert ist
    private static void zeichneF3dPar(F3dParTyp f) {
        // Curves without a tree or not visible are skipped, since evaluating them needs the tree.
        if (!f.sichtbar || !f.hatBaum())
            return;
        double l = f.intervall.l, r = f.intervall.r;
        // The number of steps over the interval. For [0, 6.28] and dt = 0.1 that is 63. A dt of
        // zero or less falls back to 200, and at least one step is kept.
        int n = f.dt > 0 ? (int) Math.ceil((r - l) / f.dt) : 200;
        n = Math.max(1, n);
        // With a family, curves are drawn for s = l, l + ds, … up to r. [0, 1] with ds = 0.25
        // gives m = 4, so five curves. The 1e-9 keeps a quotient like 3.9999999 from losing the
        // last curve.
        int m = f.schar && f.ds > 0 ? (int) Math.floor((f.scharInt.r - f.scharInt.l) / f.ds + 1e-9) : 0;
        neu();
        for (int j = 0; j <= m; j++) {
            double s = f.schar && f.ds > 0 ? f.scharInt.l + j * f.ds : f.s;
            boolean vorherOK = false;
            for (int i = 0; i <= n; i++) {
                f.berechneFktWert(l + (r - l) * i / n, s);
                // The sum is NaN or infinite as soon as one coordinate is, so one test covers all
                // three.
                boolean ok = f.werteOK && !Double.isNaN(f.p.x + f.p.y + f.p.z)
                        && !Double.isInfinite(f.p.x + f.p.y + f.p.z);
                // The last three floats are the previous valid point, so a line joins it to the
                // current one.
                if (ok && f.verbinden && vorherOK) {
                    p(va[vn - 3], va[vn - 2], va[vn - 1]);
                    p(f.p);
                } else if (ok) {
                    // Anfang eines Stücks: bei verbundenen Kurven wird er mit dem nächsten Punkt ein Strich
                    p(f.p);
                    // A connected piece writes its first point twice. That keeps the number of
                    // vertices even for GL_LINES, and the duplicate is what the next point joins
                    // to.
                    if (f.verbinden)
                        p(f.p);
                }
                // vorherOK is declared per family member, so separate curves of a family are never
                // joined.
                vorherOK = ok;
            }
        }
        linienBreite(f.breite);
        // Sets the dot size used when the curve is drawn as points.
        gl.glPointSize(4f);
        int modus = f.verbinden ? GL10.GL_LINES : GL10.GL_POINTS;
        zeichne(modus, f.farbe);
        if (f.mitProjektion)
            zeichneProjektionen(f.proj, modus);
    }

    /**
     * Needs at least two points. A fill additionally needs three and is drawn as a fan from the
     * first point, which assumes a convex polygon.
     */
    private static void zeichnePolygon(Polygon3d po) {
        if (!po.visible || po.pListe.size() < 2)
            return;
        if (po.fuellen && po.pListe.size() > 2) {
            neu();
            for (int i = 0; i < po.pListe.size(); i++)
                p(po.pListe.get(i));
            zeichne(GL10.GL_TRIANGLE_FAN, po.fuellFarbe);
        }
        if (po.rahmenZeichnen) {
            neu();
            for (int i = 0; i < po.pListe.size(); i++)
                p(po.pListe.get(i));
            linienBreite(po.breite);
            zeichne(GL10.GL_LINE_LOOP, po.rahmenFarbe);
        }
    }

    /**
     * Computes the corner points first if needed. The 24 entries are six quads: bottom face, top
     * face, then the four sides.
     */
    private static void zeichneQuader(Quader3d q) {
        if (!q.getPunkteBerechnet())
            q.berechnePunkte();
        vierecke(new Punkt3d[] { q.eckpunkt, q.p2, q.p3, q.p4, q.p5, q.p6, q.p7, q.p8,
                q.eckpunkt, q.p2, q.p6, q.p5, q.p2, q.p3, q.p7, q.p6,
                q.p3, q.p4, q.p8, q.p7, q.p4, q.eckpunkt, q.p5, q.p8 },
                q.seitenFuellen, q.kantenZeichnen, q.f, q.kantenF, q.breite);
        zeichneText(q.t3);
    }

    // Pyramide bzw. Pyramidenstumpf (Deckfläche p5..p8); Grund- und Deckfläche nach mitGrund-/mitDeckflaeche
    private static void zeichnePyramide(Pyramide py) {
        if (!py.getPunkteBerechnet())
            py.berechnePunkte();
        Punkt3d[] unten = { py.eckpunkt, py.p2, py.p3, py.p4 };
        // Without a frustum, all four top corners are the apex, so each side quad collapses into a
        // triangle.
        Punkt3d[] oben = py.stumpfZeichnen ? new Punkt3d[] { py.p5, py.p6, py.p7, py.p8 }
                : new Punkt3d[] { py.spitze, py.spitze, py.spitze, py.spitze };
        // 16 side points plus up to four for the base and four for the top face.
        Punkt3d[] q = new Punkt3d[24];
        int n = 0;
        for (int i = 0; i < 4; i++) {
            q[n++] = unten[i];
            q[n++] = unten[(i + 1) % 4];
            q[n++] = oben[(i + 1) % 4];
            q[n++] = oben[i];
        }
        if (py.mitGrundflaeche)
            for (int i = 0; i < 4; i++)
                q[n++] = unten[i];
        if (py.stumpfZeichnen && py.mitDeckflaeche)
            for (int i = 0; i < 4; i++)
                q[n++] = oben[i];
        vierecke(Arrays.copyOf(q, n), py.seitenFuellen, py.kantenZeichnen, py.f, py.kantenF, py.breite);
        zeichneText(py.t3);
    }

    /**
     * Draws nothing unless the prism reports valid points. dListe holds the top corners in the
     * same order as pListe.
     */
    private static void zeichnePrisma(Prisma pr) {
        if (!pr.punkteOK())
            return;
        int n = pr.pListe.size();
        Punkt3d[] seiten = new Punkt3d[4 * n];
        for (int i = 0; i < n; i++) {
            seiten[4 * i] = pr.pListe.get(i).p;
            seiten[4 * i + 1] = pr.pListe.get((i + 1) % n).p;
            seiten[4 * i + 2] = pr.dListe.get((i + 1) % n).p;
            seiten[4 * i + 3] = pr.dListe.get(i).p;
        }
        // Edges are always drawn for a prism, with a fixed width of 2.
        vierecke(seiten, pr.seitenFuellen, true, pr.f, pr.kantenF, 2);
        if (pr.seitenFuellen)
            for (int k = 0; k < 2; k++) {
                Vector<PunktTyp3d> l = k == 0 ? pr.pListe : pr.dListe;
                neu();
                for (int i = 0; i < n; i++)
                    p(l.get(i).p);
                zeichne(GL10.GL_TRIANGLE_FAN, pr.f, ALPHA_KOERPER);
            }
        zeichneText(pr.t3);
    }

    /**
     * Four triangles; the first, (p1, p2, p3), is the base. Starting at index 3 leaves the base
     * out.
     */
    private static void zeichneTetraeder(Tetraeder t) {
        if (!t.getPunkteBerechnet())
            t.berechnePunkte();
        Punkt3d[] ecken = { t.p1, t.p2, t.p3, t.p1, t.p2, t.p4, t.p2, t.p3, t.p4, t.p3, t.p1, t.p4 };
        if (t.seitenFuellen) {
            neu();
            for (int i = t.mitGrundflaeche ? 0 : 3; i < ecken.length; i++)
                p(ecken[i]);
            zeichne(GL10.GL_TRIANGLES, t.f, ALPHA_KOERPER);
        }
        linienBreite(t.breite);
        if (t.kantenZeichnen) {
            neu();
            // The six edges, as pairs of points.
            Punkt3d[] kanten = { t.p1, t.p2, t.p2, t.p3, t.p3, t.p1, t.p1, t.p4, t.p2, t.p4, t.p3, t.p4 };
            for (Punkt3d q : kanten)
                p(q);
            zeichne(GL10.GL_LINES, t.kantenF);
        }
        // umgebender Würfel: Ecken 0..3 unten, 4..7 darüber
        if (t.umgebendenWuerfelZeichnen && t.wuerfel.size() == 8) {
            neu();
            for (int i = 0; i < 4; i++) {
                p(t.wuerfel.get(i));
                p(t.wuerfel.get((i + 1) % 4));
                p(t.wuerfel.get(i + 4));
                p(t.wuerfel.get((i + 1) % 4 + 4));
                p(t.wuerfel.get(i));
                p(t.wuerfel.get(i + 4));
            }
            zeichne(GL10.GL_LINES, t.wuerfelF);
        }
        zeichneText(t.t3);
    }

    // durchsichtige Kugelfläche um achse/greenwich, Längen- und Breitenkreise im 30°-Abstand, Achse, Kugelpunkte
    private static void zeichneKugel(Kugel k) {
        // e1 is greenwich minus its part along the axis, so the zero meridian is perpendicular to
        // the axis. If greenwich is parallel to the axis, basis picks a perpendicular instead.
        e3.copy(k.achse);
        e3.einheitsVektor();
        e1.copy(k.greenwich);
        h1.copy(e3);
        h1.sMult(KHMath.skalarProdukt(k.greenwich, e3));
        e1.sub(h1);
        if (KHMath.nullVektor(e1))
            basis(k.achse);
        e1.einheitsVektor();
        KHMath.vektorProdukt(e3, e1, e2);
        // At least three segments around and two from pole to pole, so the surface always closes.
        final int nu = Math.max(3, k.laengenteile), nv = Math.max(2, k.breitenteile);
        // Latitude runs from -π/2 to π/2 and longitude all the way around.
        gitterFlaeche(nu, nv, (i, j) -> kugelPunkt(k, 2 * Math.PI * i / nu, Math.PI * j / nv - Math.PI / 2), k.f,
                ALPHA_KOERPER);
        linienBreite(k.breite);
        if (k.laengenGradeZeichnen || k.breitenGradeZeichnen) {
            neu();
            // Twelve meridians 30° apart, each a half circle from pole to pole (i < 24 out of 48).
            // For a = 1..5 the parallels are at -60°, -30°, 0°, 30° and 60°.
            for (int a = 0; a < 12; a++)
                for (int i = 0; i < KREISTEILE; i++) {
                    double w1 = 2 * Math.PI * i / KREISTEILE, w2 = 2 * Math.PI * (i + 1) / KREISTEILE;
                    if (k.laengenGradeZeichnen && i < KREISTEILE / 2) {
                        kugelPunkt(k, a * Math.PI / 6, w1 - Math.PI / 2);
                        kugelPunkt(k, a * Math.PI / 6, w2 - Math.PI / 2);
                    }
                    if (k.breitenGradeZeichnen && a >= 1 && a <= 5) {
                        kugelPunkt(k, w1, a * Math.PI / 6 - Math.PI / 2);
                        kugelPunkt(k, w2, a * Math.PI / 6 - Math.PI / 2);
                    }
                }
            zeichne(GL10.GL_LINES, k.f);
        }
        if (k.achseZeichnen) {
            neu();
            // The axis extends 1.3 radii beyond the centre on both sides.
            p(k.m, 0, e1, 0, e2, -1.3 * k.r, e3);
            p(k.m, 0, e1, 0, e2, 1.3 * k.r, e3);
            zeichne(GL10.GL_LINES, k.achsenFarbe);
        }
        gl.glPointSize(8f);
        // Each sphere point is drawn on its own because each has its own colour.
        for (int i = 0; i < k.pListe.size(); i++) {
            neu();
            p(k.pListe.get(i).vektor);
            zeichne(GL10.GL_POINTS, k.pListe.get(i).f);
        }
        // Projektion: Umriss (Kreis mit Radius r um die projizierte Mitte) und mit mProjizieren die Mitte
        for (int a = 0; a < 3 && projektion(k.proj); a++) {
            h1.setP(a == 0 ? 1 : 0, a == 1 ? 1 : 0, a == 2 ? 1 : 0);
            basis(h1);
            ProjFlaechenTyp nurA = new ProjFlaechenTyp();
            nurA.copy(k.proj);
            nurA.yz &= a == 0;
            nurA.h &= a == 0;
            nurA.v &= a == 0;
            nurA.xz &= a == 1;
            nurA.l &= a == 1;
            nurA.r &= a == 1;
            nurA.xy &= a == 2;
            nurA.u &= a == 2;
            nurA.o &= a == 2;
            neu();
            bogen(k.m, k.r, 0, 2 * Math.PI, KREISTEILE);
            zeichneProjektionen(nurA, GL10.GL_LINE_STRIP);
            if (k.mProjizieren) {
                // The connecting lines from the centre to its image follow mProjVerbinden for all
                // three families of faces.
                nurA.xyVerbinden = nurA.xzVerbinden = nurA.yzVerbinden = k.mProjVerbinden;
                neu();
                p(k.m);
                zeichneProjektionen(nurA, GL10.GL_POINTS);
            }
        }
        zeichneText(k.t3);
    }

    // Punkt der Kugel zu Länge laenge und Breite br in der Basis e1 (Greenwich), e2, e3 (Achse)
    private static void kugelPunkt(Kugel k, double laenge, double br) {
        // co is the distance from the axis at latitude br. Together with sin(br) along e3 this
        // gives a point at distance r from m.
        double co = k.r * Math.cos(br);
        p(k.m, co * Math.cos(laenge), e1, co * Math.sin(laenge), e2, k.r * Math.sin(br), e3);
    }

    /**
     * basis puts e3 along the normal of the base circle, so the wall and the top face rise along
     * that normal.
     */
    private static void zeichneZylinder(Zylinder z) {
        Kreis3d b = z.basisKreis;
        basis(b.n);
        int teile = Math.max(3, z.anzSektoren);
        mantel(b.m, b.r, z.hoehe, b.r, teile, z.f);
        // h1 is the centre of the top circle. It is computed after mantel, which uses e3 but does
        // not change it.
        h1.setP(b.m.x + z.hoehe * e3.x, b.m.y + z.hoehe * e3.y, b.m.z + z.hoehe * e3.z);
        if (z.mitGrundflaeche1)
            scheibe(b.m, b.r, z.f, ALPHA_KOERPER);
        if (z.mitGrundflaeche2)
            scheibe(h1, b.r, z.f, ALPHA_KOERPER);
        linienBreite(z.breite);
        neu();
        bogen(b.m, b.r, 0, 2 * Math.PI, teile);
        zeichne(GL10.GL_LINE_STRIP, z.f);
        neu();
        bogen(h1, b.r, 0, 2 * Math.PI, teile);
        zeichne(GL10.GL_LINE_STRIP, z.f);
        zeichneText(z.t3);
    }

    // Kegel bzw. Kegelstumpf (Höhe stumpfHoehe, Deckkreis deckFlaechenRadius)
    private static void zeichneKegel(Kegel k) {
        // The wall runs from the base circle to a top circle of radius deckFlaechenRadius at
        // height h.
        Kreis3d b = k.basisKreis;
        basis(b.n);
        int teile = Math.max(3, k.anzOrtho);
        double h = k.stumpfZeichnen ? k.stumpfHoehe : k.hoehe, rOben = k.deckFlaechenRadius();
        mantel(b.m, b.r, h, rOben, teile, k.f);
        h1.setP(b.m.x + h * e3.x, b.m.y + h * e3.y, b.m.z + h * e3.z);
        if (k.mitGrundflaeche)
            scheibe(b.m, b.r, k.f, ALPHA_KOERPER);
        if (k.stumpfZeichnen && k.mitDeckflaeche)
            scheibe(h1, rOben, k.f, ALPHA_KOERPER);
        // The outline width is fixed at 2 and does not take a field of the cone.
        linienBreite(2);
        neu();
        bogen(b.m, b.r, 0, 2 * Math.PI, teile);
        zeichne(GL10.GL_LINE_STRIP, k.f);
        if (k.stumpfZeichnen) {
            neu();
            bogen(h1, rOben, 0, 2 * Math.PI, teile);
            zeichne(GL10.GL_LINE_STRIP, k.f);
        }
        zeichneText(k.t3);
    }

    // Fläche um den Grundkreis (Radius r) mit dem Rohrradius orthoRadius, dazu anzKreise Querschnittkreise
    private static void zeichneTorus(Torus t) {
        // u goes around the main circle in nu steps, and v goes around the tube in nv steps. Both
        // are at least 3.
        final Kreis3d b = t.basisKreis;
        final double rr = t.orthoRadius;
        basis(b.n);
        final int nu = Math.max(3, t.anzOrtho), nv = Math.max(3, t.anzKreise);
        gitterFlaeche(nu, nv, (i, j) -> torusPunkt(b, rr, 2 * Math.PI * i / nu, 2 * Math.PI * j / nv), t.f,
                ALPHA_KOERPER);
        // Draws nv tube cross-sections at angles u = 2πa / nv. Each is traced with 24 segments of
        // 4π / 48, which makes one full turn.
        neu();
        for (int a = 0; a < nv; a++)
            for (int i = 0; i < KREISTEILE / 2; i++) {
                torusPunkt(b, rr, 2 * Math.PI * a / nv, 4 * Math.PI * i / KREISTEILE);
                torusPunkt(b, rr, 2 * Math.PI * a / nv, 4 * Math.PI * (i + 1) / KREISTEILE);
            }
        linienBreite(1);
        zeichne(GL10.GL_LINES, t.f);
        zeichneText(t.t3);
    }

    private static void torusPunkt(Kreis3d b, double rr, double u, double v) {
        // a is the distance from the centre within the plane of the base circle.
        double a = b.r + rr * Math.cos(v);
        p(b.m, a * Math.cos(u), e1, a * Math.sin(u), e2, rr * Math.sin(v), e3);
    }

    // Kreisring zwischen rInnen und rAussen
    private static void zeichneKreisscheibe(Kreisscheibe ks) {
        // basis(n) puts the ring in the plane with normal n.
        basis(ks.n);
        if (ks.fuellen) {
            neu();
            // The strip alternates inner and outer points, which fills the ring between the two
            // radii.
            for (int i = 0; i <= KREISTEILE; i++) {
                double t = 2 * Math.PI * i / KREISTEILE;
                p(ks.m, ks.rInnen * Math.cos(t), e1, ks.rInnen * Math.sin(t), e2, 0, e3);
                p(ks.m, ks.rAussen * Math.cos(t), e1, ks.rAussen * Math.sin(t), e2, 0, e3);
            }
            zeichne(GL10.GL_TRIANGLE_STRIP, ks.f, ALPHA_KOERPER);
        }
        linienBreite(ks.breite);
        // Both rims are drawn and each is projected separately.
        for (int k = 0; k < 2; k++) {
            neu();
            bogen(ks.m, k == 0 ? ks.rInnen : ks.rAussen, 0, 2 * Math.PI, KREISTEILE);
            zeichne(GL10.GL_LINE_STRIP, ks.f);
            zeichneProjektionen(ks.proj, GL10.GL_LINE_STRIP);
        }
        zeichneText(ks.t3);
    }

    /**
     * Viereck um den Aufpunkt mit der Seitenlänge Raumdiagonale x faktorFuerDarstellung, gefüllt (durchsichtig
     * mit transparenzFaktor) oder nur umrandet; Orts- und Richtungsvektoren, Spurpunkte.
     */
    private static void zeichneEbene(Ebene e, double d) {
        // Fills eckListe with the corners of the visible patch, scaled to the box diagonal.
        e.berechnePolyEckpunkte(d, eckListe);
        if (e.fuellen) {
            neu();
            for (int i = 0; i < eckListe.size(); i++)
                p(eckListe.get(i));
            zeichne(GL10.GL_TRIANGLE_FAN, e.f, e.transparent ? (float) e.transparenzFaktor : 1f);
        }
        linienBreite(e.breite);
        neu();
        for (int i = 0; i < eckListe.size(); i++)
            p(eckListe.get(i));
        zeichne(GL10.GL_LINE_LOOP, e.f);
        if (e.aZeichnen || e.r1Zeichnen || e.r2Zeichnen || e.nZeichnen) {
            neu();
            if (e.aZeichnen) {
                p(0, 0, 0);
                p(e.a);
            }
            // je Vektor mal scale / 10 (Schieberegler, Vorgabe 10: wie eingegeben)
            Punkt3d[] r = { e.r1Zeichnen ? e.r1 : null, e.r2Zeichnen ? e.r2 : null, e.nZeichnen ? e.n : null };
            int[] skala = { e.scaleR1, e.scaleR2, e.scaleN };
            for (int i = 0; i < 3; i++)
                if (r[i] != null) {
                    p(e.a);
                    p(e.a, skala[i] / 10.0, r[i], 0, r[i], 0, r[i]);
                }
            zeichne(GL10.GL_LINES, e.vFarbe);
        }
        // The trace points are drawn as dots. The same points are reused as a loop when
        // spurpunkteVerbinden is set.
        if (e.spurpunkteZeichnen && e.spurPunkte.size() > 0) {
            neu();
            for (int i = 0; i < e.spurPunkte.size(); i++)
                p(e.spurPunkte.get(i));
            gl.glPointSize(8f);
            zeichne(GL10.GL_POINTS, e.f);
            if (e.spurpunkteVerbinden)
                zeichne(GL10.GL_LINE_LOOP, e.f);
        }
        zeichneText(e.t3);
    }

    // Fläche z = f(x, y) über xNum x yNum Teilen, Lücken wo f nicht definiert ist; jede 5. Gitterlinie dunkler
    private static void zeichneF3d(F3dTyp f) {
        // Functions without a tree are skipped, because they cannot be evaluated.
        if (f.fZeiger == null)
            return;
        // Samples form a grid of (nx + 1) × (ny + 1) points with at least one cell per direction.
        final int nx = Math.max(1, f.xNum), ny = Math.max(1, f.yNum);
        double x0 = f.intervall.x.l, dx = (f.intervall.x.r - x0) / nx;
        double y0 = f.intervall.y.l, dy = (f.intervall.y.r - y0) / ny;
        if (fWerte.length < (nx + 1) * (ny + 1)) {
            fWerte = new double[(nx + 1) * (ny + 1)];
            fOK = new boolean[(nx + 1) * (ny + 1)];
        }
        for (int j = 0; j <= ny; j++)
            for (int i = 0; i <= nx; i++) {
                // The static flag wertOK belongs to the call just made, so it is read before the
                // next evaluation.
                double z = Funktionsklasse.funktionsBerechnung(f.fZeiger, x0 + i * dx, y0 + j * dy, 0, 0);
                fWerte[j * (nx + 1) + i] = z;
                fOK[j * (nx + 1) + i] = Funktionsklasse.wertOK && !Double.isNaN(z) && !Double.isInfinite(z);
            }
        neu();
        for (int j = 0; j < ny; j++)
            for (int i = 0; i < nx; i++) {
                // a is point (i, j), b is point (i, j + 1). A cell is drawn only when all four of
                // its corners have valid values, which leaves gaps where f is undefined.
                int a = j * (nx + 1) + i, b = a + nx + 1;
                if (!(fOK[a] && fOK[a + 1] && fOK[b] && fOK[b + 1]))
                    continue;
                p(x0 + i * dx, y0 + j * dy, fWerte[a]);
                p(x0 + (i + 1) * dx, y0 + j * dy, fWerte[a + 1]);
                p(x0 + (i + 1) * dx, y0 + (j + 1) * dy, fWerte[b + 1]);
                p(x0 + i * dx, y0 + j * dy, fWerte[a]);
                p(x0 + (i + 1) * dx, y0 + (j + 1) * dy, fWerte[b + 1]);
                p(x0 + i * dx, y0 + (j + 1) * dy, fWerte[b]);
            }
        zeichne(GL10.GL_TRIANGLES, f.farbe, f.transparent ? 0.5f : 1f);
        neu();
        for (int j = 0; j <= ny; j++)
            for (int i = 0; i <= nx; i++) {
                int a = j * (nx + 1) + i;
                // Only every fifth row and column get lines, and only between two valid
                // neighbours.
                if (j % 5 == 0 && i < nx && fOK[a] && fOK[a + 1]) {
                    p(x0 + i * dx, y0 + j * dy, fWerte[a]);
                    p(x0 + (i + 1) * dx, y0 + j * dy, fWerte[a + 1]);
                }
                if (i % 5 == 0 && j < ny && fOK[a] && fOK[a + nx + 1]) {
                    p(x0 + i * dx, y0 + j * dy, fWerte[a]);
                    p(x0 + i * dx, y0 + (j + 1) * dy, fWerte[a + nx + 1]);
                }
            }
        linienBreite(f.breite);
        int g = f.farbe;
        // Each channel is cut to 60 % with the alpha byte kept. Blue 255 becomes 153, which makes
        // the grid lines darker than the surface.
        zeichne(GL10.GL_LINES, (g & 0xFF000000) | ((((g >> 16) & 0xFF) * 6 / 10) << 16)
                | ((((g >> 8) & 0xFF) * 6 / 10) << 8) | ((g & 0xFF) * 6 / 10));
    }

    // ===== Auswahl durch Berühren, Abstand und Schnitt =====

    // Teilung von Kreisen und Kurven bei der Trefferprüfung
    private static final int TEILE = 24;
    // Berührpunkt in Fensterkoordinaten (y nach oben) und bester Treffer der laufenden Prüfung
    private static double touchX, touchY, trefferAbstand;
    /**
     * treffer, trefferOT and trefferAbstand hold the best hit found so far. pruefe replaces them
     * whenever it finds a closer image.
     */
    private static Object treffer;
    private static int trefferOT;
    /**
     * Scratch vectors for clipKoordinaten.
     */
    private static final float[] hWelt = new float[4], hAuge = new float[4];

    /**
     * Sucht das Objekt, dessen Bild dem Berührpunkt am nächsten liegt, höchstens
     * getTouchBedingungInProzent() % von min(breite, hoehe) Pixel entfernt. Geprüft werden
     * kennzeichnende Punkte und Streckenzüge je Objektart. Punkte haben Vorrang, weil sie oft
     * auf Geraden, Ebenen und Körpern liegen.
     * @param x, y Pixel der Ansicht, y nach unten
     * @return true bei einem Treffer; er steht dann in aktTouchObjekt, aktOT und aktListe.
     */
    public static boolean touchAufObjekt(int x, int y) {
        // GL window coordinates grow upward, so y is flipped. With hoehe 800, y = 100 becomes 700.
        touchX = x;
        touchY = hoehe - y;
        treffer = null;
        trefferOT = 0;
        // The threshold starts as the best distance, so only images closer than it count. For 5.5
        // % of a 1080-pixel short side that is 59.4 px.
        trefferAbstand = getTouchBedingungInProzent() / 100.0 * Math.min(breite, hoehe);
        synchronized (oL) {
            // Points are tested first. The other objects are tested only when no point lies within
            // the threshold, which gives points priority.
            for (PunktTyp3d p : kopie(oL.getPunkteListe()))
                if (p.visible)
                    pruefe(p, 50, false, p.p);
            if (treffer == null)
                pruefeUebrigeObjekte();
            aktTouchObjekt = treffer;
            aktOT = trefferOT;
            if (treffer == null)
                return false;
            // Looked up under the lock, so the list cannot change between finding the hit and
            // fetching its list.
            aktListe = oL.holeListeUndBelegeAktObjekt(aktOT, aktTouchObjekt);
        }
        // Für Quader, Parabel und Hyperbel hat holeListeUndBelegeAktObjekt keinen Fall
        if (aktOT == 46)
            aktListe = oL.getQuaderListe();
        else if (aktOT == 61)
            aktListe = oL.getParabelListe();
        else if (aktOT == 62)
            aktListe = oL.getHyperbelListe();
        return true;
    }

    // Alle Objektarten mit Kontextmenü außer den Punkten
    private static void pruefeUebrigeObjekte() {
        // Local vectors, so hit testing does not overwrite the static scratch vectors used while
        // drawing.
        Punkt3d h1 = new Punkt3d(), h2 = new Punkt3d();
        double laenge = ksrec.diagonalenLaenge();
        for (Strecke3d s : kopie(oL.getStreckenListe()))
            if (s.visible)
                pruefe(s, 67, false, s.p1.p, s.p2.p);
        for (VRTyp3d v : kopie(oL.getVektorListe()))
            if (v.visible)
                pruefe(v, 51, false, v.ap, v.ep);
        for (Gerade3d g : kopie(oL.getGeradenListe()))
            if (g.visible) {
                g.berechneGeradenAusschnitt(laenge, h1, h2);
                pruefe(g, 52, false, h1, h2);
            }
        // A plane counts as hit near its closed outline or near its point a.
        for (Ebene e : kopie(oL.getEbenenListe())) {
            Vector<Punkt3d> ecken = new Vector<Punkt3d>();
            e.berechnePolyEckpunkte(laenge, ecken);
            pruefe(e, 53, true, ecken.toArray(new Punkt3d[0]));
            pruefe(e, 53, false, e.a);
        }
        for (Kreis3d k : kopie(oL.getKreisListe()))
            if (k.visible)
                pruefe(k, 55, true, kreisPunkte(k.m, k.n, k.r));
        for (Ellipse3d e : kopie(oL.getEllipsenListe()))
            if (e.visible) {
                Punkt3d[] kurve = new Punkt3d[TEILE];
                for (int i = 0; i < TEILE; i++) {
                    kurve[i] = new Punkt3d();
                    e.berechneP(2 * Math.PI * i / TEILE, kurve[i]);
                }
                pruefe(e, 59, true, kurve);
            }
        // Kugel: Mittelpunkt und Umriss (Kreis senkrecht zur Blickrichtung, 3. Zeile der Modelview-Matrix)
        Punkt3d blick = new Punkt3d(mvMatrix[2], mvMatrix[6], mvMatrix[10]);
        for (Kugel k : kopie(oL.getKugelListe())) {
            pruefe(k, 54, false, k.m);
            pruefe(k, 54, true, kreisPunkte(k.m, blick, k.r));
        }
        for (Zylinder z : kopie(oL.getZylinderListe()))
            pruefeKoerper(z, 44, kreisPunkte(z.basisKreis.m, z.basisKreis.n, z.basisKreis.r),
                    kreisPunkte(aufAchse(z.basisKreis, z.hoehe), z.basisKreis.n, z.basisKreis.r));
        for (Kegel k : kopie(oL.getKegelListe()))
            pruefeKoerper(k, 47, kreisPunkte(k.basisKreis.m, k.basisKreis.n, k.basisKreis.r),
                    kreisPunkte(aufAchse(k.basisKreis, k.stumpfZeichnen ? k.stumpfHoehe : k.hoehe),
                            k.basisKreis.n, k.deckFlaechenRadius()));
        // Three circles at radii r - orthoRadius, r and r + orthoRadius: the inner edge, the
        // centre line and the outer edge of the tube.
        for (Torus t : kopie(oL.getTorusListe()))
            for (int i = -1; i <= 1; i++)
                pruefe(t, 49, true, kreisPunkte(t.basisKreis.m, t.basisKreis.n, t.basisKreis.r + i * t.orthoRadius));
        for (Quader3d q : kopie(oL.getQuaderListe())) {
            if (!q.getPunkteBerechnet())
                q.berechnePunkte();
            pruefeKoerper(q, 46, new Punkt3d[]{q.eckpunkt, q.p2, q.p3, q.p4}, new Punkt3d[]{q.p5, q.p6, q.p7, q.p8});
        }
        for (Pyramide p : kopie(oL.getPyramidenListe())) {
            if (!p.getPunkteBerechnet())
                p.berechnePunkte();
            pruefeKoerper(p, 45, new Punkt3d[]{p.eckpunkt, p.p2, p.p3, p.p4},
                    p.stumpfZeichnen ? new Punkt3d[]{p.p5, p.p6, p.p7, p.p8}
                            : new Punkt3d[]{p.spitze, p.spitze, p.spitze, p.spitze});
        }
        for (Tetraeder t : kopie(oL.getTetraederListe())) {
            if (!t.getPunkteBerechnet())
                t.berechnePunkte();
            // The apex is used three times, so the closed "top face" has zero length and only the
            // three side edges to p4 count.
            pruefeKoerper(t, 71, new Punkt3d[]{t.p1, t.p2, t.p3}, new Punkt3d[]{t.p4, t.p4, t.p4});
        }
        for (Prisma p : kopie(oL.getPrismenListe())) {
            Punkt3d[] unten = new Punkt3d[p.pListe.size()], oben = new Punkt3d[p.dListe.size()];
            for (int i = 0; i < unten.length; i++)
                unten[i] = p.pListe.get(i).p;
            for (int i = 0; i < oben.length; i++)
                oben[i] = p.dListe.get(i).p;
            pruefeKoerper(p, 68, unten, oben);
        }
        // Text: das Rechteck aus Textlänge (r1) und Texthöhe (r2) ab a
        for (Text3d t : kopie(oL.getText3dListe())) {
            // The rectangle spans the text length along r1 and the text height along r2 from a,
            // matching the box drawn by zeichneText.
            Punkt3d u = new Punkt3d(t.r1), w = new Punkt3d(t.r2), h3 = new Punkt3d();
            u.einheitsVektor();
            u.sMult(KHMath.textLaenge(t));
            w.einheitsVektor();
            w.sMult(KHMath.textHoehe(t));
            KHMath.vSumme(t.a, u, h1);
            KHMath.vSumme(h1, w, h2);
            KHMath.vSumme(t.a, w, h3);
            pruefe(t, 60, true, t.a, h1, h2, h3);
        }
        // Winkel: der Bogen (nicht der Scheitel, der meist ein Punkt ist)
        for (Winkel3d w : kopie(oL.getWinkelListe())) {
            Punkt3d s = w.getScheitel();
            if (s == null)
                continue;
            // Tests a two-segment polyline at radius rho: from the v1 direction through the
            // bisector to the v2 direction.
            double rho = w.prozRadius * Math.min(w.v1.laenge(), w.v2.laenge());
            Punkt3d e1 = new Punkt3d(), e2 = new Punkt3d(), em = new Punkt3d();
            KHMath.einheitsVektor(w.v1, e1);
            KHMath.einheitsVektor(w.v2, e2);
            KHMath.vSumme(e1, e2, em);
            KHMath.einheitsVektor(em, em);
            e1.sMult(rho);
            e2.sMult(rho);
            em.sMult(rho);
            e1.add(s);
            e2.add(s);
            em.add(s);
            pruefe(w, 56, false, e1, em, e2);
        }
        for (Parabel3d p : kopie(oL.getParabelListe()))
            if (p.visible)
                pruefe(p, 61, false, p.scheitelpunkt);
        for (Hyperbel3d h : kopie(oL.getHyperbelListe()))
            if (h.visible)
                pruefe(h, 62, false, h.scheitelpunkt);
        // Funktionen: Stützstellen in Zeilen über dem Definitionsbereich
        for (F3dTyp f : kopie(oL.getFListe()))
            if (f.fZeiger != null)
                for (int j = 0; j <= TEILE / 2; j++) {
                    Vector<Punkt3d> zeile = new Vector<Punkt3d>();
                    // With TEILE / 2 = 12, each row has 13 samples and 13 rows are tested. Invalid
                    // values are left out, so the polyline bridges gaps. An empty row gives no
                    // segment, and a single value is tested as a point.
                    double fy = f.intervall.y.l + j * (f.intervall.y.r - f.intervall.y.l) / (TEILE / 2);
                    for (int i = 0; i <= TEILE / 2; i++) {
                        double fx = f.intervall.x.l + i * (f.intervall.x.r - f.intervall.x.l) / (TEILE / 2);
                        double fz = Funktionsklasse.funktionsBerechnung(f.fZeiger, fx, fy, 0, 0);
                        if (Funktionsklasse.wertOK)
                            zeile.add(new Punkt3d(fx, fy, fz));
                    }
                    pruefe(f, 48, false, zeile.toArray(new Punkt3d[0]));
                }
        for (F3dParTyp f : kopie(oL.getFParListe()))
            if (f.sichtbar && f.hatBaum()) {
                Vector<Punkt3d> kurve = new Vector<Punkt3d>();
                // Samples 49 curve points using the current family value f.s.
                for (int i = 0; i <= 2 * TEILE; i++) {
                    f.berechneFktWert(f.intervall.l + i * (f.intervall.r - f.intervall.l) / (2 * TEILE), f.s);
                    if (f.werteOK)
                        kurve.add(new Punkt3d(f.p));
                }
                pruefe(f, 43, false, kurve.toArray(new Punkt3d[0]));
            }
    }

    // Momentaufnahme einer Objektliste: der UI-Thread fügt Objekte auch ohne Sperre hinzu
    private static <T> Vector<T> kopie(Vector<T> liste) {
        // The hit tests iterate over this copy, so adding to the original list during a test does
        // not disturb the loop.
        return new Vector<T>(liste);
    }

    // Grund- und Deckfläche als geschlossene Streckenzüge und die Seitenkanten dazwischen
    private static void pruefeKoerper(Object o, int ot, Punkt3d[] unten, Punkt3d[] oben) {
        // Tests the base and the top as closed outlines and each corresponding pair as a side
        // edge. Extra points in the longer array get no side edge.
        pruefe(o, ot, true, unten);
        pruefe(o, ot, true, oben);
        for (int i = 0; i < Math.min(unten.length, oben.length); i++)
            pruefe(o, ot, false, unten[i], oben[i]);
    }

    // Der Punkt im Abstand h über dem Mittelpunkt des Kreises (in Richtung seiner Normalen)
    private static Punkt3d aufAchse(Kreis3d k, double h) {
        // Adds h times the unit normal to the centre, giving the centre of the top of a cylinder
        // or cone.
        Punkt3d a = new Punkt3d();
        KHMath.einheitsVektor(k.n, a);
        a.sMult(h);
        a.add(k.m);
        return a;
    }

    // TEILE Punkte des Kreises um m mit der Normalen n und dem Radius r
    private static Punkt3d[] kreisPunkte(Punkt3d m, Punkt3d n, double r) {
        // Returns TEILE new points, so hit testing keeps its own data apart from the drawing
        // scratch.
        Punkt3d e = new Punkt3d(), u = new Punkt3d(), w = new Punkt3d();
        KHMath.einheitsVektor(n, e);
        // u senkrecht zu n (Kreuzprodukt mit der Achse, zu der n am wenigsten parallel ist), w = n x u
        KHMath.vektorProdukt(e, Math.abs(e.x) < 0.9 ? new Punkt3d(1, 0, 0) : new Punkt3d(0, 1, 0), u);
        KHMath.einheitsVektor(u, u);
        KHMath.vektorProdukt(e, u, w);
        Punkt3d[] k = new Punkt3d[TEILE];
        for (int i = 0; i < TEILE; i++) {
            double c = r * Math.cos(2 * Math.PI * i / TEILE), s = r * Math.sin(2 * Math.PI * i / TEILE);
            k[i] = new Punkt3d(m.x + c * u.x + s * w.x, m.y + c * u.y + s * w.y, m.z + c * u.z + s * w.z);
        }
        return k;
    }

    /**
     * Bildet den Streckenzug pkte (ein einzelner Punkt: nur dieser) mit projMatrix und mvMatrix ab
     * und macht o zum Treffer, wenn er dem Berührpunkt näher liegt als der bisherige Treffer.
     */
    private static void pruefe(Object o, int ot, boolean geschlossen, Punkt3d... pkte) {
        // n points give n - 1 segments when open and n when closed. A single point gives one
        // segment from the point to itself, i.e. the distance to that point. An empty array tests
        // nothing.
        int n = pkte.length;
        double[][] clip = new double[n][];
        for (int i = 0; i < n; i++)
            clip[i] = clipKoordinaten(pkte[i]);
        int strecken = (n == 1 || geschlossen) ? n : n - 1;
        for (int i = 0; i < strecken; i++) {
            double d = abstandZumBild(clip[i], clip[(i + 1) % n]);
            // The test is strict, so at equal distance the object tested first keeps the hit.
            if (d < trefferAbstand) {
                trefferAbstand = d;
                treffer = o;
                trefferOT = ot;
            }
        }
    }

    // Clip-Koordinaten (x, y, z, w) von p
    private static double[] clipKoordinaten(Punkt3d p) {
        // Works in float, because android.opengl.Matrix multiplies float arrays.
        hWelt[0] = (float) p.x;
        hWelt[1] = (float) p.y;
        hWelt[2] = (float) p.z;
        hWelt[3] = 1;
        android.opengl.Matrix.multiplyMV(hAuge, 0, mvMatrix, 0, hWelt, 0);
        float[] c = new float[4];
        android.opengl.Matrix.multiplyMV(c, 0, projMatrix, 0, hAuge, 0);
        return new double[]{c[0], c[1], c[2], c[3]};
    }

    /**
     * Pixelabstand des Berührpunkts vom Bild der Strecke a-b (Clip-Koordinaten). Clip-Koordinaten
     * hängen linear vom Raumpunkt ab; ein Teil hinter dem Auge (w <= 0) wird daher auf w = W_MIN
     * abgeschnitten.
     */
    private static double abstandZumBild(double[] a, double[] b) {
        // A segment wholly behind the eye has no image and never counts as hit.
        final double W_MIN = 1e-6;
        if (a[3] < W_MIN && b[3] < W_MIN)
            return Double.MAX_VALUE;
        if (a[3] < W_MIN || b[3] < W_MIN) {
            double[] vorn = a[3] < W_MIN ? b : a, hinten = a[3] < W_MIN ? a : b, neu = new double[4];
            // t puts the new end where w reaches W_MIN. For w = 2 in front and w = -1 behind, t =
            // (2 - 1e-6) / 3 ≈ 0.667.
            double t = (vorn[3] - W_MIN) / (vorn[3] - hinten[3]);
            for (int i = 0; i < 4; i++)
                neu[i] = vorn[i] + t * (hinten[i] - vorn[i]);
            a = vorn;
            b = neu;
        }
        // Fensterkoordinaten (Viewport 0, 0, breite, hoehe)
        double ax = (a[0] / a[3] + 1) * 0.5 * breite, ay = (a[1] / a[3] + 1) * 0.5 * hoehe;
        double dx = (b[0] / b[3] + 1) * 0.5 * breite - ax, dy = (b[1] / b[3] + 1) * 0.5 * hoehe - ay;
        double l2 = dx * dx + dy * dy;
        // Clamping t to 0..1 gives the nearest point on the segment, and a segment of length zero
        // falls back to a. From a = (0, 0) to b = (10, 0) with a touch at (4, 3), t = 0.4 and the
        // distance is 3.
        double t = l2 == 0 ? 0 : Math.max(0, Math.min(1, ((touchX - ax) * dx + (touchY - ay) * dy) / l2));
        return Math.hypot(touchX - ax - t * dx, touchY - ay - t * dy);
    }

    /*
     * Paare, deren Ergebnisobjekte KS3dListen.schnittNeuBerechnen berechnet (Reihenfolge beliebig;
     * für die Punktabstände muss der Punkt zObj1 sein), und die Ergebnisobjekte, die vorher angelegt
     * sein müssen: P Punkt, K Kreis, S Strecke, V Polygon (ohne es legt schnittNeuBerechnen bei Ebene-
     * Pyramide/Quader bei jeder Neuberechnung ein neues an, das nicht im Record steht). Weitere legt
     * schnittNeuBerechnen selbst an.
     */
    private static final String[][] ABSTANDSPAARE = {
            {"PunktTyp3d", "PunktTyp3d", "S"}, {"PunktTyp3d", "Ebene", "S"}, {"PunktTyp3d", "Gerade3d", "S"},
            {"PunktTyp3d", "Strecke3d", "S"}, {"PunktTyp3d", "Kreis3d", "S"}, {"PunktTyp3d", "Kreisscheibe", "S"},
            {"PunktTyp3d", "Ellipse3d", "S"}, {"PunktTyp3d", "Kugel", "S"}, {"PunktTyp3d", "Zylinder", "S"},
            {"PunktTyp3d", "Kegel", "S"}, {"PunktTyp3d", "Torus", "S"}, {"PunktTyp3d", "Prisma", "S"},
            {"PunktTyp3d", "Pyramide", "S"}, {"PunktTyp3d", "Tetraeder", "S"}, {"PunktTyp3d", "Quader3d", "S"},
            {"Gerade3d", "Gerade3d", "S"}, {"Kugel", "Kugel", "S"}, {"Ebene", "Kugel", "S"},
            {"Gerade3d", "Kugel", "S"}};
    /**
     * The third column has one letter per result object to create in advance. An empty string
     * marks a known pair for which schnittNeuBerechnen creates all results itself. A pair matches
     * in either order.
     */
    private static final String[][] SCHNITTPAARE = {
            {"Gerade3d", "Ebene", "P"}, {"Gerade3d", "Gerade3d", "P"}, {"Gerade3d", "Kugel", "PP"},
            {"Kreis3d", "Kugel", "PP"}, {"Gerade3d", "Kreis3d", "PP"}, {"Gerade3d", "Ellipse3d", "PP"},
            {"Ebene", "Ellipse3d", "PP"}, {"Ebene", "Kreis3d", "PP"}, {"Gerade3d", "Zylinder", "PP"},
            {"Gerade3d", "Kegel", "PP"}, {"Gerade3d", "Pyramide", "PP"}, {"Gerade3d", "Tetraeder", "PP"},
            {"Gerade3d", "Quader3d", "PP"}, {"Ebene", "Kugel", "PK"}, {"Ebene", "Ebene", ""},
            {"Ebene", "Pyramide", "V"}, {"Ebene", "Quader3d", "V"}, {"Ebene", "Kegel", ""},
            {"Ebene", "Zylinder", "V"}};

    /**
     * Every distance pair lists "S", so the record always gets at least one segment, which the
     * output reads afterwards.
     */
    public static void bearbeiteAbstand() {
        bearbeitePaar(false, ABSTANDSPAARE, R.string.menueAbstand);
    }

    /**
     * Intersections of the selected pair go through the same path, with the intersection table and
     * title.
     */
    public static void bearbeiteSchnitt() {
        bearbeitePaar(true, SCHNITTPAARE, R.string.menueSchnitt);
    }

    /**
     * Legt für aRec.zObj1/zObj2 einen SchnittpartnerRecord mit seinen Ergebnisobjekten an, lässt
     * oL.updateAbbildungenSchnitte() sie berechnen und gibt das Ergebnis im Textfenster aus. Ein
     * Paar, das nicht in der Tabelle steht, ergibt nur eine Meldung.
     */
    private static void bearbeitePaar(boolean istSchnitt, String[][] paare, int titel) {
        // The two objects are taken before the record is reset. For a distance, a point always
        // becomes o1, as the point distances require.
        Object o1 = aRec.zObj1, o2 = aRec.zObj2;
        aRec.resetSchnittobjekte();
        if (!istSchnitt && o2 instanceof PunktTyp3d) {
            Object h = o1;
            o1 = o2;
            o2 = h;
        }
        String k1 = o1.getClass().getSimpleName(), k2 = o2.getClass().getSimpleName();
        String paar = KHMath.einfacherOTString(o1) + " – " + KHMath.einfacherOTString(o2);
        String vorab = null;
        for (String[] p : paare)
            if (p[0].equals(k1) && p[1].equals(k2) || p[0].equals(k2) && p[1].equals(k1))
                vorab = p[2];
        // For a pair not in the table, a message names both objects and nothing is created.
        if (vorab == null) {
            meldung(activity.getString(R.string.fehler) + paar);
            return;
        }
        SchnittpartnerRecord rec = new SchnittpartnerRecord();
        rec.zObj1 = o1;
        rec.zObj2 = o2;
        rec.istSchnitt = istSchnitt;
        // The result objects and the record are added under the lock, so the GL thread never sees
        // a half-built record.
        synchronized (oL) {
            // One object per letter, so "PP" gives two points. Any letter other than P, K or V
            // gives a distance segment.
            for (char c : vorab.toCharArray()) {
                if (c == 'P') {
                    PunktTyp3d p = new PunktTyp3d();
                    p.dynamisch = true;
                    // Each result takes the next palette colour, so the results of one operation
                    // get different colours.
                    p.f = neueFarbe();
                    p.t3.f = p.f;
                    rec.pListe.add(p);
                    oL.add(p);
                } else if (c == 'K') {
                    Kreis3d k = new Kreis3d();
                    k.dynamisch = true;
                    k.f = neueFarbe();
                    rec.kreisListe.add(k);
                    oL.add(k);
                } else if (c == 'V') {
                    Polygon3d v = new Polygon3d();
                    v.dynamisch = true;
                    v.rahmenFarbe = v.fuellFarbe = neueFarbe();
                    rec.polyListe.add(v);
                    oL.add(v);
                } else {
                    Strecke3d s = new Strecke3d();
                    s.fuerAbstandVorbereiten();
                    s.farbe = neueFarbe();
                    // Die Punktabstände setzen die Sichtbarkeit nie, die übrigen nur, wenn es eine Abstandsstrecke gibt
                    s.visible = o1 instanceof PunktTyp3d;
                    rec.streckenListe.add(s);
                    oL.add(s);
                }
            }
            // The record is added after its result objects and then computed at once, which fills
            // or hides those objects.
            oL.add(rec);
            oL.updateAbbildungenSchnitte();
        }
        ObjektAusgabe.ueberschrift(activity.getString(titel) + " " + paar);
        if (!istSchnitt) {
            Strecke3d s = rec.streckenListe.get(0);
            // A distance counts only when the computed segment is visible, otherwise it is printed
            // as 0.
            double d = s.visible ? s.laenge() : 0;
            // Parallele Geraden haben einen Abstand, aber keine sichtbare Strecke
            if (o1 instanceof Gerade3d && o2 instanceof Gerade3d)
                d = KHMath.abstandGG((Gerade3d) o1, (Gerade3d) o2, KHMath.getQuad(), new Punkt3d(), new Punkt3d(), new int[1]);
            // The distance is printed as one indented line, formatted to KHMath.r_NKomma decimal
            // places.
            ObjektAusgabe.textzeile(ObjektAusgabe.Tab + "d = "
                    + KHMath.r_Format(d, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
            return;
        }
        // Counts the visible results in every result list of the record, including lists that the
        // computation fills itself.
        int anzahl = 0;
        for (PunktTyp3d p : rec.pListe)
            anzahl += ausgabe(50, p, p.visible);
        for (Gerade3d g : rec.gListe)
            anzahl += ausgabe(52, g, g.visible);
        for (Strecke3d s : rec.streckenListe)
            anzahl += ausgabe(67, s, s.visible);
        for (Kreis3d k : rec.kreisListe)
            anzahl += ausgabe(55, k, k.visible);
        for (Ellipse3d e : rec.ellipsenListe)
            anzahl += ausgabe(59, e, e.visible);
        for (Parabel3d p : rec.parabelListe)
            anzahl += ausgabe(61, p, p.visible);
        for (Hyperbel3d h : rec.hyperbelListe)
            anzahl += ausgabe(62, h, h.visible);
        for (Polygon3d v : rec.polyListe)
            anzahl += ausgabe(64, v, v.visible);
        // With no visible result, a single resource text is printed instead of an empty section.
        if (anzahl == 0)
            ObjektAusgabe.textzeile(ObjektAusgabe.Tab + activity.getString(R.string.KHMath_34));
    }

    // Gibt ein sichtbares Ergebnisobjekt im Textfenster aus; 1, wenn es ausgegeben wurde
    private static int ausgabe(int ot, Object o, boolean sichtbar) {
        // Prints only visible objects, and the returned 1 or 0 adds up to the count in
        // bearbeitePaar.
        if (sichtbar)
            ObjektAusgabe.ausgabe(ot, o);
        return sichtbar ? 1 : 0;
    }

}
