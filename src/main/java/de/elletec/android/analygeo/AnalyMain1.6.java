package de.elletec.android.analygeo;

import android.content.Intent;
import com.badlogic.androidgames.framework.impl.GLGame;
import de.elletec.androidtools.Ellipse3d;
import de.elletec.androidtools.F3dParTyp;
import de.elletec.androidtools.Gerade3d;
import de.elletec.androidtools.KS3dListen;
import de.elletec.androidtools.Kreis3d;
import de.elletec.androidtools.Strecke3d;
import de.elletec.androidtools.Tetraeder;
import de.elletec.androidtools.VRTyp3d;

import java.io.File;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The input masks are started from here for new objects, together with the file chooser, the
 * colour dialog and the line width of the selected object. The selected object and its type are
 * read from the static state in GLZeichnen.
 */
public class AnalyMain1 extends GLGame {
    KS3dListen oL = null;

    /**
     * A single Intent field is reused by every launcher method and is overwritten on each call.
     */
    private Intent intent = null;
    /**
     * Selects the vector mask in neuesObjekt: 0 for start and end point, 1 for start point and
     * vector.
     */
    private int vektorEingabeForm;
    /**
     * Selects the plane mask in neuesObjekt: 0 for parameter form, 2 for point and normal, 3 for
     * coordinate form.
     */
    private int ebenenEingabeForm;

    /**
     * Holds the most recently opened colour dialog. It is replaced each time
     * bearbeiteNeueObjektFarbe runs.
     */
    AmbilWarnaDialog dialog = null;

    //-----------------------------------------------------------------------------------------------------
    //-----------------------------------------------------------------------------------------------------
    // Startet die Eingabemaske für ein neues Objekt des übergebenen Objekttyps
    private void neuesObjekt(int objektTyp) {
        // Each case sends its own request code, and the result comes back only with that code, so
        // the codes must stay distinct and must match the codes the result handling checks. An
        // objektTyp not listed here starts no activity.
        switch (objektTyp) {
            case 43: // F3dPar
                intent = new Intent(GLZeichnen.activity, EingabeF3dPar.class);
                // Every parametric field starts empty, so the mask opens blank for a new object.
                intent.putExtra("keyF3dParX", "");
                intent.putExtra("keyF3dParY", "");
                intent.putExtra("keyF3dParZ", "");
                intent.putExtra("keyF3dParVonT", "");
                intent.putExtra("keyF3dParBisT", "");
                startActivityForResult(intent, 180);
                break;
            case 48: // F3d
                intent = new Intent(GLZeichnen.activity, EingabeF3d.class);
                intent.putExtra("keyF3d", "");
                startActivityForResult(intent, 170);
                break;
            case 71: // Tetraeder
                intent = new Intent(GLZeichnen.activity, Eingabe3V3d.class);
                intent.putExtra("keyTitelFuerFenster", getString(R.string.neuesTetraeder));
                intent.putExtra("keyTitel1", getString(R.string.eckpunkt));
                intent.putExtra("keyTitel2", getString(R.string.normale));
                intent.putExtra("keyTitel3", getString(R.string.kantenLaenge));
                intent.putExtra("keyMitVoreinstellungen", false);
                intent.putExtra("keyMitTVVoreinstellungen", true);
                // With Y and Z hidden, the third vector offers only its X field, labelled by
                // keyT3X, so a single number is entered for this shape.
                intent.putExtra("keyV3YSichtbar", false);
                intent.putExtra("keyV3ZSichtbar", false);
                intent.putExtra("keyT3X", getString(R.string.aGleich));
                startActivityForResult(intent, 210);
                break;
            case 68: // regelmäßiges Prisma
                intent = new Intent(GLZeichnen.activity, Eingabe3V3d.class);
                intent.putExtra("keyTitelFuerFenster", getString(R.string.neuesRegPrisma));
                intent.putExtra("keyTitel1", getString(R.string.basisM));
                intent.putExtra("keyTitel2", getString(R.string.vZurDecke));
                intent.putExtra("keyTitel3", getString(R.string.rUndN));
                intent.putExtra("keyMitVoreinstellungen", false);
                intent.putExtra("keyMitTVVoreinstellungen", true);
                intent.putExtra("keyV3YSichtbar", true);
                intent.putExtra("keyV3ZSichtbar", false);
                intent.putExtra("keyT3X", getString(R.string.rGleich));
                intent.putExtra("keyT3Y", getString(R.string.nGleich));
                startActivityForResult(intent, 150);
                break;
            case 44: // Zylinder
                intent = new Intent(GLZeichnen.activity, Eingabe3V3d.class);
                intent.putExtra("keyTitelFuerFenster", getString(R.string.neuerZylinder));
                intent.putExtra("keyTitel1", getString(R.string.kreisM));
                intent.putExtra("keyTitel2", getString(R.string.normale));
                intent.putExtra("keyTitel3", getString(R.string.radiusUndHoehe));
                intent.putExtra("keyMitVoreinstellungen", false);
                intent.putExtra("keyMitTVVoreinstellungen", true);
                intent.putExtra("keyV3YSichtbar", true);
                intent.putExtra("keyV3ZSichtbar", false);
                intent.putExtra("keyT3X", getString(R.string.rGleich));
                intent.putExtra("keyT3Y", getString(R.string.hGleich));
                startActivityForResult(intent, 90);
                break;
            case 47: // Kegel
                intent = new Intent(GLZeichnen.activity, Eingabe3V3d.class);
                intent.putExtra("keyTitelFuerFenster", getString(R.string.neuerKegel));
                intent.putExtra("keyTitel1", getString(R.string.kreisM));
                intent.putExtra("keyTitel2", getString(R.string.normale));
                intent.putExtra("keyTitel3", getString(R.string.radiusUndHoehe));
                intent.putExtra("keyMitVoreinstellungen", false);
                intent.putExtra("keyMitTVVoreinstellungen", true);
                intent.putExtra("keyV3YSichtbar", true);
                intent.putExtra("keyV3ZSichtbar", false);
                intent.putExtra("keyT3X", getString(R.string.rGleich));
                intent.putExtra("keyT3Y", getString(R.string.hGleich));
                startActivityForResult(intent, 80);
                break;
            case 54: // Kugel
                intent = new Intent(this, Eingabe4Double.class);
                intent.putExtra("keyMitVoreinstellungen", false);
                intent.putExtra("keyMitTVVoreinstellungen", true);
                intent.putExtra("keyTitelFuerFenster", getString(R.string.neueKugel));
                intent.putExtra("keyTitel1", getString(R.string.mittelpunktUndR));
                intent.putExtra("keyT1X", getString(R.string.xGleich));
                intent.putExtra("keyT1Y", getString(R.string.yGleich));
                intent.putExtra("keyT1Z", getString(R.string.zGleich));
                intent.putExtra("keyTW", getString(R.string.rGleich));
                startActivityForResult(intent, 60);
                break;
            case 49: // Torus
                intent = new Intent(GLZeichnen.activity, Eingabe3V3d.class);
                intent.putExtra("keyTitelFuerFenster", getString(R.string.neuerTorus));
                intent.putExtra("keyTitel1", getString(R.string.kreisM));
                intent.putExtra("keyTitel2", getString(R.string.normale));
                intent.putExtra("keyTitel3", getString(R.string.radius1Und2));
                intent.putExtra("keyMitVoreinstellungen", false);
                intent.putExtra("keyMitTVVoreinstellungen", true);
                intent.putExtra("keyV3YSichtbar", true);
                intent.putExtra("keyV3ZSichtbar", false);
                intent.putExtra("keyT3X", getString(R.string.r1Gleich));
                intent.putExtra("keyT3Y", getString(R.string.r2Gleich));
                startActivityForResult(intent, 100);
                break;
            case 52: // Gerade
                intent = new Intent(this, Eingabe2V3dPlus1.class);
                intent.putExtra("keyMitVoreinstellungen", false);
                intent.putExtra("keyTitelFuerFenster", getString(R.string.neueGerade));
                intent.putExtra("keyTitel1", getString(R.string.pAufG));
                intent.putExtra("keyTitel2", getString(R.string.richtungsV));
                intent.putExtra("keyTitel3", getString(R.string.name));
                // The suggested name is "g_" followed by the index from holeIndexFuerNeueGerade(),
                // for example "g_3". The user can still edit it in the third field.
                intent.putExtra("keyName", "g_" + holeIndexFuerNeueGerade());
                startActivityForResult(intent, 50);
                break;
            case 53: // Ebene
                // Only input forms 3, 2 and 0 are handled. Any other value of ebenenEingabeForm
                // starts nothing, and intent keeps its previous object.
                switch (ebenenEingabeForm) {
                    case 3: // Koordinatenform
                        intent = new Intent(this, Eingabe4Double.class);
                        intent.putExtra("keyMitVoreinstellungen", false);
                        intent.putExtra("keyMitTVVoreinstellungen", true);
                        intent.putExtra("keyTitelFuerFenster", getString(R.string.neueEbene));
                        intent.putExtra("keyTitel1", getString(R.string.kfGleichung));
                        intent.putExtra("keyT1X", getString(R.string.aGleich));
                        intent.putExtra("keyT1Y", getString(R.string.bGleich));
                        intent.putExtra("keyT1Z", getString(R.string.cGleich));
                        intent.putExtra("keyTW", getString(R.string.dGleich));
                        startActivityForResult(intent, 72);
                        break;
                    case 2: // Punkt und Normale
                        intent = new Intent(this, Eingabe2V3d.class);
                        intent.putExtra("keyMitVoreinstellungen", false);
                        intent.putExtra("keyTitelFuerFenster", getString(R.string.neueEbene));
                        intent.putExtra("keyTitel1", getString(R.string.pAufE));
                        intent.putExtra("keyTitel2", getString(R.string.normale));
                        startActivityForResult(intent, 73);
                        break;
                    case 0: // Parameterform
                        intent = new Intent(this, Eingabe3V3d.class);
                        intent.putExtra("keyMitVoreinstellungen", false);
                        intent.putExtra("keyTitelFuerFenster", getString(R.string.neueEbeneInParameterform));
                        // In parameter form, all three components of the third vector are shown,
                        // because here it is a full direction vector and not a set of sizes.
                        intent.putExtra("keyV3YSichtbar", true);
                        intent.putExtra("keyV3ZSichtbar", true);
                        intent.putExtra("keyTitel1", getString(R.string.pAufE));
                        intent.putExtra("keyTitel2", getString(R.string.richtungsVektor1));
                        intent.putExtra("keyTitel3", getString(R.string.richtungsVektor2));
                        startActivityForResult(intent, 71);
                        break;
                }
                break;
            case 59: // Ellipse
                intent = new Intent(GLZeichnen.activity, Eingabe3V3d.class);
                intent.putExtra("keyTitelFuerFenster", getString(R.string.neueEllipse));
                intent.putExtra("keyTitel1", getString(R.string.mittelPunkt));
                intent.putExtra("keyTitel2", getString(R.string.normale));
                intent.putExtra("keyTitel3", getString(R.string.halbAchsen));
                intent.putExtra("keyMitVoreinstellungen", false);
                intent.putExtra("keyMitTVVoreinstellungen", true);
                intent.putExtra("keyV3YSichtbar", true);
                intent.putExtra("keyV3ZSichtbar", false);
                intent.putExtra("keyT3X", getString(R.string.aGleich));
                intent.putExtra("keyT3Y", getString(R.string.ellipsenBGleich));
                startActivityForResult(intent, 160);
                break;
            case 50: // Punkt
                intent = new Intent(this, Eingabe1V3dPlus1.class);
                intent.putExtra("keyTitelFuerFenster", getString(R.string.neuerPunkt));
                intent.putExtra("keyTitel1", getString(R.string.punkt));
                intent.putExtra("keyTitel2", getString(R.string.name));
                intent.putExtra("keyMitVoreinstellungen", false);
                startActivityForResult(intent, 40);
                break;
            case 67: // Strecke
                intent = new Intent(this, Eingabe2V3d.class);
                intent.putExtra("keyMitVoreinstellungen", false);
                intent.putExtra("keyTitelFuerFenster", getString(R.string.neueStrecke));
                intent.putExtra("keyTitel1", getString(R.string.punkt1));
                intent.putExtra("keyTitel2", getString(R.string.punkt2));
                startActivityForResult(intent, 130);
                break;
            case 51: // Vektor
                // Both vector forms open the same two-vector mask and differ only in the second
                // title and the request code (10 or 12). A value other than 0 or 1 starts nothing.
                switch (vektorEingabeForm) {
                    case 0: // Start- und Endpunkt
                        intent = new Intent(this, Eingabe2V3d.class);
                        intent.putExtra("keyMitVoreinstellungen", false);
                        intent.putExtra("keyTitelFuerFenster", getString(R.string.neuerVektor));
                        intent.putExtra("keyTitel1", getString(R.string.startPunkt));
                        intent.putExtra("keyTitel2", getString(R.string.endPunkt));
                        startActivityForResult(intent, 10);
                        break;
                    case 1: // Startpunkt und Vektor
                        intent = new Intent(this, Eingabe2V3d.class);
                        intent.putExtra("keyMitVoreinstellungen", false);
                        intent.putExtra("keyTitelFuerFenster", getString(R.string.neuerVektor));
                        intent.putExtra("keyTitel1", getString(R.string.startPunkt));
                        intent.putExtra("keyTitel2", getString(R.string.v));
                        startActivityForResult(intent, 12);
                        break;
                }
                break;
            case 46: // Quader
                intent = new Intent(GLZeichnen.activity, Eingabe4V3d.class);
                intent.putExtra("keyTitelFuerFenster", getString(R.string.neuerQuader));
                intent.putExtra("keyTitel1", getString(R.string.eckpunkt));
                intent.putExtra("keyTitel2", getString(R.string.richtungsVektor1));
                intent.putExtra("keyTitel3", getString(R.string.richtungsVektor2));
                intent.putExtra("keyTitel4", getString(R.string.l_b_h));
                intent.putExtra("keyMitVoreinstellungen", false);
                intent.putExtra("keyMitTVVoreinstellungen", true);
                // Y and Z of the fourth vector are shown, so it carries three sizes labelled by
                // keyT4X, keyT4Y and keyT4Z. The Pyramide case below uses the same layout.
                intent.putExtra("keyV4YSichtbar", true);
                intent.putExtra("keyV4ZSichtbar", true);
                intent.putExtra("keyT4X", getString(R.string.lGleich));
                intent.putExtra("keyT4Y", getString(R.string.breiteGleich));
                intent.putExtra("keyT4Z", getString(R.string.hGleich));
                startActivityForResult(intent, 140);
                break;
            case 55: // Kreis
                intent = new Intent(GLZeichnen.activity, Eingabe3V3d.class);
                intent.putExtra("keyTitelFuerFenster", getString(R.string.neuerKreis));
                intent.putExtra("keyTitel1", getString(R.string.kreisM));
                intent.putExtra("keyTitel2", getString(R.string.normale));
                intent.putExtra("keyTitel3", getString(R.string.radius));
                intent.putExtra("keyMitVoreinstellungen", false);
                intent.putExtra("keyMitTVVoreinstellungen", true);
                // As with the Tetraeder, only the X field of the third vector is shown, so the
                // radius is the only value entered there.
                intent.putExtra("keyV3YSichtbar", false);
                intent.putExtra("keyV3ZSichtbar", false);
                intent.putExtra("keyT3X", getString(R.string.rGleich));
                startActivityForResult(intent, 120);
                break;
            case 45: // Pyramide
                intent = new Intent(GLZeichnen.activity, Eingabe4V3d.class);
                intent.putExtra("keyTitelFuerFenster", getString(R.string.neuePyramide));
                intent.putExtra("keyTitel1", getString(R.string.eckpunkt));
                intent.putExtra("keyTitel2", getString(R.string.richtungsVektor1));
                intent.putExtra("keyTitel3", getString(R.string.richtungsVektor2));
                intent.putExtra("keyTitel4", getString(R.string.l_b_h));
                intent.putExtra("keyMitVoreinstellungen", false);
                intent.putExtra("keyMitTVVoreinstellungen", true);
                intent.putExtra("keyV4YSichtbar", true);
                intent.putExtra("keyV4ZSichtbar", true);
                intent.putExtra("keyT4X", getString(R.string.lGleich));
                intent.putExtra("keyT4Y", getString(R.string.breiteGleich));
                intent.putExtra("keyT4Z", getString(R.string.hGleich));
                startActivityForResult(intent, 110);
        }
    } //von neuesObjekt(...)

    //-----------------------------------------------------------------------------------------------------
    //-----------------------------------------------------------------------------------------------------
    private void dateiAuswahl() {  // dateiAuswahl
        //---------------------------
        intent = new Intent(this, DateiAuswahl.class);
        intent.putExtra("keyDateiNameLaden", "");
        // The chooser is limited to files with the extension "gm3", and the empty load name means
        // no file is preselected. The result comes back under request code 30.
        intent.putExtra("keyDateiErweiterung", "gm3");
        startActivityForResult(intent, 30);
    }

    String tempName;

    //-----------------------------------------------------------------------------------------------------
    //-----------------------------------------------------------------------------------------------------
    private void loescheTempDatei() {
        // tempName must be set before this is called. A null child name makes the File constructor
        // throw NullPointerException. If the file does not exist, nothing happens, and the return
        // value of delete() is ignored.
        File innerStorage = getFilesDir();
        File tempFile = new File(innerStorage, tempName);
        if (tempFile.exists()) tempFile.delete();
    }

    //-----------------------------------------------------------------------------------------------------
    //-----------------------------------------------------------------------------------------------------
    private void bearbeiteNeueObjektFarbe() {
        // The dialog is built and shown inside runOnUiThread, so the caller does not have to be on
        // the UI thread. The dialog uses the GL view's context.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int autoSelectColor = GLZeichnen.holeAktObjektFarbe();
                dialog = new AmbilWarnaDialog(getGLGraphics().getGLView().getContext(), autoSelectColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {

                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        // Only OK changes anything. It sets the colour and marks the data as
                        // changed, so oL must be non-null by then. Cancel leaves both the colour
                        // and the changed flag as they were.
                        GLZeichnen.setzeAktObjektFarbe(color);
                        oL.setDatenVeraendert(true);
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                    }
                });
                dialog.show();
            }
        });
    }

    //-----------------------------------------------------------------------------------------------------
    //-----------------------------------------------------------------------------------------------------
    private double holeAktObjektLinienBreite() {
        // The cast is chosen by aktOT, so aktOT must match the class of aktTouchObjekt, or a
        // ClassCastException is thrown. The int width is widened to double.
        if (GLZeichnen.aktTouchObjekt != null) {
            int aktOT = GLZeichnen.aktOT;
            if (aktOT == 43) {
                return ((F3dParTyp) GLZeichnen.aktTouchObjekt).breite;
            } else if (aktOT == 55) {
                return ((Kreis3d) GLZeichnen.aktTouchObjekt).breite;
            } else if (aktOT == 59) {
                return ((Ellipse3d) GLZeichnen.aktTouchObjekt).breite;
            } else if (aktOT == 67) {
                return ((Strecke3d) GLZeichnen.aktTouchObjekt).breite;
            } else if (aktOT == 71) {
                return ((Tetraeder) GLZeichnen.aktTouchObjekt).breite;
            } else {
                // Types 51 and 52 are handled in this switch rather than the if-chain, but they
                // are treated the same way. The list of types here must match the one in
                // setzeAktObjektLinineBreite.
                switch (aktOT) {
                    case 51:
                        return ((VRTyp3d) GLZeichnen.aktTouchObjekt).breite;
                    case 52:
                        return ((Gerade3d) GLZeichnen.aktTouchObjekt).breite;
                    default:
                        break;
                }
            }
        }
        // Returned when nothing is selected and for every type without a width. 1 is also the
        // smallest width the setter accepts.
        return 1;
    }

    //-----------------------------------------------------------------------------------------------------
    //-----------------------------------------------------------------------------------------------------
    private void setzeAktObjektLinineBreite(double linienBreite) {
        // Widths below 1 are ignored, and so is a call with no selected object. A type not listed
        // below is left unchanged without any error.
        if ((GLZeichnen.aktTouchObjekt != null) && (linienBreite >= 1)) {
            int aktOT = GLZeichnen.aktOT;
            // The width is rounded half up and then cast to int. For example, 2.5 becomes 3 and
            // 1.49 becomes 1. Math.round returns a long, so the cast would wrap for values beyond
            // int range.
            if (aktOT == 43) {
                ((F3dParTyp) GLZeichnen.aktTouchObjekt).breite = (int) (Math.round(linienBreite));
            } else if (aktOT == 55) {
                ((Kreis3d) GLZeichnen.aktTouchObjekt).breite = (int) (Math.round(linienBreite));
            } else if (aktOT == 59) {
                ((Ellipse3d) GLZeichnen.aktTouchObjekt).breite = (int) (Math.round(linienBreite));
            } else if (aktOT == 67) {
                ((Strecke3d) GLZeichnen.aktTouchObjekt).breite = (int) (Math.round(linienBreite));
            } else if (aktOT == 71) {
                ((Tetraeder) GLZeichnen.aktTouchObjekt).breite = (int) (Math.round(linienBreite));
            } else {
                switch (aktOT) {
                    case 51:
                        ((VRTyp3d) GLZeichnen.aktTouchObjekt).breite = (int) (Math.round(linienBreite));
                        break;
                    case 52:
                        ((Gerade3d) GLZeichnen.aktTouchObjekt).breite = (int) (Math.round(linienBreite));
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
