package de.elletec.android.analygeo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import com.badlogic.androidgames.framework.impl.GLGame;

import de.elletec.androidtools.AktObjektRecord;
import de.elletec.androidtools.Ebene;
import de.elletec.androidtools.Ellipse3d;
import de.elletec.androidtools.F3dParTyp;
import de.elletec.androidtools.F3dTyp;
import de.elletec.androidtools.Gerade3d;
import de.elletec.androidtools.KHMath;
import de.elletec.androidtools.KS3dListen;
import de.elletec.androidtools.Kegel;
import de.elletec.androidtools.Kreis3d;
import de.elletec.androidtools.Ks3dRecord;
import de.elletec.androidtools.Kugel;
import de.elletec.androidtools.Prisma;
import de.elletec.androidtools.ProjFlaechenTyp;
import de.elletec.androidtools.Punkt3d;
import de.elletec.androidtools.PunktTyp3d;
import de.elletec.androidtools.Pyramide;
import de.elletec.androidtools.Quader3d;
import de.elletec.androidtools.Strecke3d;
import de.elletec.androidtools.Tetraeder;
import de.elletec.androidtools.Text3d;
import de.elletec.androidtools.Torus;
import de.elletec.androidtools.VRTyp3d;
import de.elletec.androidtools.Zylinder;

public class AnalyMain1 extends GLGame {
    TextView tFenster;
    TextView titelFenster;
    TextView xTitelFenster;

    Ebene ebene = new Ebene();

    KS3dListen oL = null;
    Ks3dRecord ksrec = null;

    /**
     * The cases below declare local kugel, kegel, torus, prisma and ebene variables that shadow
     * these fields. The fields are not touched in this method.
     */
    Kugel kugel = new Kugel();
    Kegel kegel = new Kegel();
    Torus torus = new Torus();
    Prisma prisma = new Prisma();

    String dateiName;
    String grafikDateiName;
    private int grafikSpeicherOrt;
    boolean grafikExport;

    /**
     * Each request code must be distinct, because results are told apart only by this number. A
     * duplicate value would clash as two case labels in the switch below.
     */
    private static final int ACTIVITY_TITEL_GEBEN = 1;
    private static final int ACTIVITY_NEUER_VEKTOR = 10;
    private static final int ACTIVITY_NEUER_VEKTOR_AP_DV = 12;
    private static final int ACTIVITY_TITEL_HOLEN = 2;
    private static final int ACTIVITY_TABELLEN_VEKTOR_GEAENDERT = 15;
    private static final int ACTIVITY_TABELLEN_VEKTOR_AP_DV_GEAENDERT = 17;
    private static final int ACTIVITY_NAME_SPEICHERN = 20;
    private static final int ACTIVITY_ALTE_EXPORTIEREN_UND_NEUE_ERSTELLEN = 22;
    private static final int ACTIVITY_NAME_LADEN = 30;
    private static final int ACTIVITY_NEUER_PUNKT = 40;
    private static final int ACTIVITY_TABELLEN_PUNKT_GEAENDERT = 45;
    private static final int ACTIVITY_NEUE_GERADE = 50;
    private static final int ACTIVITY_TABELLEN_GERADE_GEAENDERT = 55;
    private static final int ACTIVITY_NEUE_KUGEL = 60;
    private static final int ACTIVITY_TABELLEN_KUGEL_GEAENDERT = 65;
    private static final int ACTIVITY_NEUE_EBENE = 71;
    private static final int ACTIVITY_NEUE_EBENE_PRFORM = 72;
    private static final int ACTIVITY_NEUE_EBENE_PNFORM = 73;
    private static final int ACTIVITY_TABELLEN_EBENE_ARXRY_GEAENDERT = 76;
    private static final int ACTIVITY_TABELLEN_EBENE_PRFORM_GEAENDERT = 77;
    private static final int ACTIVITY_TABELLEN_EBENE_PNFORM_GEAENDERT = 78;
    private static final int ACTIVITY_NEUER_KEGEL = 80;
    private static final int ACTIVITY_TABELLEN_KEGEL_GEAENDERT = 85;
    private static final int ACTIVITY_NEUER_ZYLINDER = 90;
    private static final int ACTIVITY_TABELLEN_ZYLINDER_GEAENDERT = 95;
    private static final int ACTIVITY_NEUER_TORUS = 100;
    private static final int ACTIVITY_TABELLEN_TORUS_GEAENDERT = 105;
    private static final int ACTIVITY_NEUE_PYRAMIDE = 110;
    private static final int ACTIVITY_TABELLEN_PYRAMIDE_GEAENDERT = 115;
    private static final int ACTIVITY_NEUER_KREIS3D = 120;
    private static final int ACTIVITY_TABELLEN_KREIS3D_GEAENDERT = 125;
    private static final int ACTIVITY_NEUE_STRECKE3D = 130;
    private static final int ACTIVITY_TABELLEN_STRECKE3D_GEAENDERT = 135;
    private static final int ACTIVITY_NEUER_QUADER = 140;
    private static final int ACTIVITY_TABELLEN_QUADER_GEAENDERT = 145;
    private static final int ACTIVITY_NEUES_PRISMA = 150;
    private static final int ACTIVITY_TABELLEN_PRISMA_GEAENDERT = 155;
    private static final int ACTIVITY_NEUE_ELLIPSE3D = 160;
    private static final int ACTIVITY_TABELLEN_ELLIPSE3D_GEAENDERT = 165;
    private static final int ACTIVITY_NEUER_F3DTYP = 170;
    private static final int ACTIVITY_TABELLEN_F3DTYP_GEAENDERT = 175;
    private static final int ACTIVITY_NEUE_PARAMETERDARSTELLUNG = 180;
    private static final int ACTIVITY_TABELLEN_PARAMETERDARSTELLUNG_GEAENDERT = 185;
    private static final int ACTIVITY_KOORDINATENSYSTEM_GEAENDERT = 200;
    private static final int ACTIVITY_GITTER_GEAENDERT = 205;
    private static final int ACTIVITY_NEUES_TETRAEDER = 210;
    private static final int ACTIVITY_TABELLEN_TETRAEDER_GEAENDERT = 215;
    private static final int ACTIVITY_PROJEKTION_GEAENDERT = 250;
    private static final int ACTIVITY_NEUE_TEXT3D = 260;
    private static final int ACTIVITY_TABELLEN_TEXT3D_GEAENDERT = 265;
    private static final int ACTIVITY_EBENE_ZEICHNEN_GEAENDERT = 270;
    private static final int ACTIVITY_AUSWAHL_OBJEKT_HOLEN = 300;
    private static final int ACTIVITY_TOUCHRADIUS_GEAENDERT = 400;
    private static final int ACTIVITY_HGFARBE_GEAENDERT = 450;
    private static final int ACTIVITY_T3DBREITE_GEAENDERT = 500;

    // Handles results returned by other screens: creates or edits geometric objects and saves settings.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // These locals are shared across the cases of the switch.
        Bundle extras;
        double d1, d2, d3, d4, d5, radius;
        ProjFlaechenTyp proj;
        String baum;

        // Every case acts only when resultCode is RESULT_OK and an intent came back. A cancelled
        // screen leaves all state unchanged. Bundle getters return 0.0, 0 or false for a missing
        // key, so absent numbers read as zero.
        switch (requestCode) {
            case ACTIVITY_TITEL_GEBEN:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    // The assert runs only when assertions are enabled. Otherwise a null bundle
                    // surfaces as a NullPointerException on the first read.
                    assert extras != null;
                    String titel = extras.getString("keyStringEingabe");
                    titelFenster.setText(titel);
                    titelFenster.invalidate();
                }
                break;
            case ACTIVITY_TITEL_HOLEN:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    assert extras != null;
                    String titel = extras.getString("keyStringEingabe");
                    xTitelFenster.setText(titel);
                    xTitelFenster.invalidate();
                }
                break;
            case ACTIVITY_NEUER_VEKTOR:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    VRTyp3d vr = new VRTyp3d();
                    assert extras != null;
                    // Form 0 means the vector was entered as a start point and an end point, and
                    // dv is derived from the two points.
                    vr.eingabeForm = 0;
                    // Only new objects get a fresh colour from neueFarbe. The edit cases keep the
                    // existing colour.
                    vr.f = GLZeichnen.neueFarbe();
                    // The reference vector is drawn in the same colour as the vector itself.
                    vr.refVFarbe = vr.f;
                    vr.ap.x = extras.getDouble("keyX1");
                    vr.ap.y = extras.getDouble("keyY1");
                    vr.ap.z = extras.getDouble("keyZ1");
                    vr.ep.x = extras.getDouble("keyX2");
                    vr.ep.y = extras.getDouble("keyY2");
                    vr.ep.z = extras.getDouble("keyZ2");
                    KHMath.vDifferenz(vr.ep, vr.ap, vr.dv);
                    // refP follows the end point and is updated before berechneT3dLageFuerV runs,
                    // in both the creating and the editing cases.
                    vr.refP.copy(vr.ep);
                    KHMath.berechneT3dLageFuerV(vr, false);
                    oL.add(vr);
                    // This asks Android to rebuild the options menu. It happens after every add
                    // and after loading, but not after edits.
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_NEUER_VEKTOR_AP_DV:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    VRTyp3d vr = new VRTyp3d();
                    assert extras != null;
                    // Form 1 means the vector was entered as a start point plus a direction, and
                    // the end point is ap + dv. For example, ap (1,2,3) with dv (3,4,0) gives ep
                    // (4,6,3).
                    vr.eingabeForm = 1;
                    vr.f = GLZeichnen.neueFarbe();
                    vr.refVFarbe = vr.f;
                    vr.ap.x = extras.getDouble("keyX1");
                    vr.ap.y = extras.getDouble("keyY1");
                    vr.ap.z = extras.getDouble("keyZ1");
                    vr.dv.x = extras.getDouble("keyX2");
                    vr.dv.y = extras.getDouble("keyY2");
                    vr.dv.z = extras.getDouble("keyZ2");
                    vr.ep.copy(vr.ap);
                    vr.ep.add(vr.dv);
                    vr.refP.copy(vr.ep);
                    KHMath.berechneT3dLageFuerV(vr, false);
                    oL.add(vr);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_TABELLEN_VEKTOR_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    // The edit cases rely on the selected object having the type that matches the
                    // request code. A cast to the wrong type throws a ClassCastException.
                    VRTyp3d vr = (VRTyp3d) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    vr.ap.x = extras.getDouble("keyX1");
                    vr.ap.y = extras.getDouble("keyY1");
                    vr.ap.z = extras.getDouble("keyZ1");
                    vr.ep.x = extras.getDouble("keyX2");
                    vr.ep.y = extras.getDouble("keyY2");
                    vr.ep.z = extras.getDouble("keyZ2");
                    KHMath.vDifferenz(vr.ep, vr.ap, vr.dv);
                    vr.refP.copy(vr.ep);
                    KHMath.berechneT3dLageFuerV(vr, false);
                    // After an edit, the vector's projections and dependent records are refreshed.
                    // A newly added vector does not call these.
                    vr.updateVPro();
                    vr.updateSPro();
                    vr.updateAbbRecords();
                }
                break;
            case ACTIVITY_TABELLEN_VEKTOR_AP_DV_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    VRTyp3d vr = (VRTyp3d) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    vr.ap.x = extras.getDouble("keyX1");
                    vr.ap.y = extras.getDouble("keyY1");
                    vr.ap.z = extras.getDouble("keyZ1");
                    vr.dv.x = extras.getDouble("keyX2");
                    vr.dv.y = extras.getDouble("keyY2");
                    vr.dv.z = extras.getDouble("keyZ2");
                    vr.ep.copy(vr.ap);
                    vr.ep.add(vr.dv);
                    vr.refP.copy(vr.ep);
                    KHMath.berechneT3dLageFuerV(vr, false);
                    vr.updateVPro();
                    vr.updateSPro();
                    vr.updateAbbRecords();
                }
                break;
            case ACTIVITY_NAME_SPEICHERN:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    assert extras != null;
                    String neuerName = extras.getString("keyDateiName");
                    if (neuerName.length() > 0) {
                        // The same name dialog serves both saving and graphics export, and this
                        // flag picks which one. It is reset after an export or an empty name, so
                        // the next name result saves the data file again.
                        if (grafikExport) {
                            grafikDateiName = neuerName;
                            grafikExport(grafikDateiName, grafikSpeicherOrt);
                            grafikExport = false;
                        } else {
                            dateiName = neuerName;
                            speichern(dateiName, true);
                        }
                    }
                    else {
                        // An empty name stores nothing, but it still clears the export flag.
                        grafikExport = false;
                    }
                }
                break;
            case ACTIVITY_ALTE_EXPORTIEREN_UND_NEUE_ERSTELLEN:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    assert extras != null;
                    String neuerName = extras.getString("keyDateiName");
                    if (neuerName.length() > 0) {
                        if (grafikExport) {
                            grafikDateiName = neuerName;
                            grafikExport(grafikDateiName, grafikSpeicherOrt);
                            grafikExport = false;
                        } else {
                            dateiName = neuerName;
                            speichern(dateiName, true);
                            // The data has just been saved under the new name, so it is marked
                            // unchanged before the lists are emptied without asking. Saving must
                            // come before the clearing, or an empty list would be written. In the
                            // graphics-export branch nothing is cleared.
                            oL.setDatenVeraendert(false);

                            oL.loescheAlleListenOhneNachfrage();
                            GLZeichnen.aktTextFensterInhalt = "";
                            tFenster.setText("");
                            initTitel();
                            GLZeichnen.resetKSGitter();
                        }
                    }
                    else {
                        grafikExport = false;
                    }
                }
                break;
            case ACTIVITY_NAME_LADEN:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    assert extras != null;
                    String neuerName = extras.getString("keyDateiNameLaden");
                    if (neuerName.length() > 0) {
                        dateiName = neuerName;
                        // dateiName is set before opening, so a later save uses the loaded name.
                        dateiOhneDialogOeffnen(dateiName);
                        invalidateOptionsMenu();
                    }
                }
                break;
            case ACTIVITY_NEUER_PUNKT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    PunktTyp3d pu = new PunktTyp3d();
                    pu.f = GLZeichnen.neueFarbe();
                    pu.t3.f = pu.f;
                    assert extras != null;
                    pu.p.x = extras.getDouble("keyX1");
                    pu.p.y = extras.getDouble("keyY1");
                    pu.p.z = extras.getDouble("keyZ1");
                    pu.t3.s = extras.getString("keyName");
                    // The label position takes the coordinate box's diagonal length, so it depends
                    // on the current axis ranges.
                    pu.textObenZentrieren(ksrec.diagonalenLaenge());
                    oL.add(pu);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_TABELLEN_PUNKT_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    PunktTyp3d pu = (PunktTyp3d) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    pu.p.x = extras.getDouble("keyX1");
                    pu.p.y = extras.getDouble("keyY1");
                    pu.p.z = extras.getDouble("keyZ1");
                    pu.t3.s = extras.getString("keyName");
                    // Moving a point updates everything attached to it: segments, angles, planes,
                    // lines, circles, the polar plane and the tangent plane.
                    pu.updateT3();
                    pu.updateStreckenText();
                    pu.updateWinkelText(oL.getWinkelListe());
                    pu.updateEbenen(oL.getEbenenListe());
                    pu.updateGeraden(oL.getGeradenListe());
                    pu.updateKreise(oL.getKreisListe());
                    pu.updatePolarebene();
                    pu.updateTangentialEbene();
                    // The images and intersections are recomputed last, after the point's
                    // dependents have been updated.
                    oL.updateAbbildungenSchnitte();
                }
                break;
            case ACTIVITY_NEUE_GERADE:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Gerade3d gerade = new Gerade3d();
                    gerade.f = GLZeichnen.neueFarbe();
                    assert extras != null;
                    gerade.a.x = extras.getDouble("keyX1");
                    gerade.a.y = extras.getDouble("keyY1");
                    gerade.a.z = extras.getDouble("keyZ1");
                    gerade.r.x = extras.getDouble("keyX2");
                    gerade.r.y = extras.getDouble("keyY2");
                    gerade.r.z = extras.getDouble("keyZ2");
                    gerade.t3.s = extras.getString("keyName");
                    gerade.updateT3();
                    oL.add(gerade);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_TABELLEN_GERADE_GEAENDERT:
                // This case, and the two plane edits at 449 and 485, skip the update when no
                // object is selected. The other edit cases cast aktTouchObjekt directly.
                if ((resultCode == RESULT_OK) && (intent != null) && (GLZeichnen.aktTouchObjekt != null)) {
                    extras = intent.getExtras();
                    Gerade3d g = (Gerade3d) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    g.a.x = extras.getDouble("keyX1");
                    g.a.y = extras.getDouble("keyY1");
                    g.a.z = extras.getDouble("keyZ1");
                    g.r.x = extras.getDouble("keyX2");
                    g.r.y = extras.getDouble("keyY2");
                    g.r.z = extras.getDouble("keyZ2");
                    g.t3.s = extras.getString("keyName");
                    g.updateT3();
                    oL.updateAbbildungenSchnitte();
                }
                break;
            case ACTIVITY_NEUE_KUGEL:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Kugel kugel = new Kugel();
                    kugel.f = GLZeichnen.neueFarbe();
                    assert extras != null;
                    kugel.m.x = extras.getDouble("keyX1");
                    kugel.m.y = extras.getDouble("keyY1");
                    kugel.m.z = extras.getDouble("keyZ1");
                    kugel.r = extras.getDouble("keyW");
                    kugel.updateT3();
                    oL.add(kugel);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_TABELLEN_KUGEL_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Kugel kugel = (Kugel) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    kugel.m.x = extras.getDouble("keyX1");
                    kugel.m.y = extras.getDouble("keyY1");
                    kugel.m.z = extras.getDouble("keyZ1");
                    kugel.r = extras.getDouble("keyW");
                    kugel.updateT3();
                    kugel.updateKugelPunkte();
                    kugel.updateKreise();
                    // The sphere's points, circles, tangent plane and polar circle are refreshed
                    // before the intersections. The label offset follows at the end.
                    kugel.updateTangentialebeneNeu();
                    kugel.updatePolarkreis();
                    oL.updateAbbildungenSchnitte();
                    kugel.updateT3Offset();
                }
                break;
            case ACTIVITY_NEUE_EBENE:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Ebene ebene = new Ebene();
                    // New planes start transparent, in all three input forms.
                    ebene.transparent = true;
                    ebene.f = GLZeichnen.neueFarbe();
                    ebene.eingabeForm = 0;  // Aufpunkt und 2 Richtungsvektoren
                    // The output form is set to the input form. In these cases form 0 is point
                    // plus two directions, 2 is point plus normal, and 3 is normal plus d.
                    ebene.ausgabeForm = 0;
                    assert extras != null;
                    ebene.a.x = extras.getDouble("keyX1");
                    ebene.a.y = extras.getDouble("keyY1");
                    ebene.a.z = extras.getDouble("keyZ1");
                    ebene.r1.x = extras.getDouble("keyX2");
                    ebene.r1.y = extras.getDouble("keyY2");
                    ebene.r1.z = extras.getDouble("keyZ2");
                    ebene.r2.x = extras.getDouble("keyX3");
                    ebene.r2.y = extras.getDouble("keyY3");
                    ebene.r2.z = extras.getDouble("keyZ3");
                    // The normal is derived from r1 and r2 before d, and the edit case repeats the
                    // same order.
                    ebene.berechneN();
                    ebene.berechneD();
                    ebene.updateT3();
                    oL.add(ebene);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_NEUE_EBENE_PRFORM:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Ebene ebene = new Ebene();
                    ebene.transparent = true;
                    ebene.eingabeForm = 3;
                    ebene.ausgabeForm = 3;
                    ebene.f = GLZeichnen.neueFarbe();
                    assert extras != null;
                    ebene.n.x = extras.getDouble("keyX1");
                    ebene.n.y = extras.getDouble("keyY1");
                    ebene.n.z = extras.getDouble("keyZ1");
                    ebene.d = extras.getDouble("keyW");
                    // The remaining plane data is derived from n and d.
                    KHMath.berechnePRForm(ebene);
                    ebene.updateT3();
                    oL.add(ebene);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_NEUE_EBENE_PNFORM:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Ebene ebene = new Ebene();
                    ebene.transparent = true;
                    ebene.eingabeForm = 2;
                    ebene.ausgabeForm = 2;
                    ebene.f = GLZeichnen.neueFarbe();
                    assert extras != null;
                    ebene.a.x = extras.getDouble("keyX1");
                    ebene.a.y = extras.getDouble("keyY1");
                    ebene.a.z = extras.getDouble("keyZ1");
                    ebene.n.x = extras.getDouble("keyX2");
                    ebene.n.y = extras.getDouble("keyY2");
                    ebene.n.z = extras.getDouble("keyZ2");
                    // d, r1 and r2 are derived from the point a and the normal n.
                    ebene.berechneDR1R2();
                    ebene.berechneSpurpunkte();
                    ebene.updateT3();
                    oL.add(ebene);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_TABELLEN_EBENE_ARXRY_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null) && (GLZeichnen.aktTouchObjekt != null)) {
                    extras = intent.getExtras();
                    Ebene ebene = (Ebene) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    ebene.a.x = extras.getDouble("keyX1");
                    ebene.a.y = extras.getDouble("keyY1");
                    ebene.a.z = extras.getDouble("keyZ1");
                    ebene.r1.x = extras.getDouble("keyX2");
                    ebene.r1.y = extras.getDouble("keyY2");
                    ebene.r1.z = extras.getDouble("keyZ2");
                    ebene.r2.x = extras.getDouble("keyX3");
                    ebene.r2.y = extras.getDouble("keyY3");
                    ebene.r2.z = extras.getDouble("keyZ3");
                    ebene.berechneN();
                    ebene.berechneD();
                    // The edit cases recompute the trace points. A new plane in form 0 does not
                    // call this.
                    ebene.berechneSpurpunkte();
                    ebene.updateT3();
                    oL.updateAbbildungenSchnitte();
                }
                break;
            case ACTIVITY_TABELLEN_EBENE_PRFORM_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Ebene ebene = (Ebene) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    ebene.n.x = extras.getDouble("keyX1");
                    ebene.n.y = extras.getDouble("keyY1");
                    ebene.n.z = extras.getDouble("keyZ1");
                    ebene.d = extras.getDouble("keyW");
                    KHMath.berechnePRForm(ebene);
                    ebene.berechneSpurpunkte();
                    ebene.updateT3();
                    oL.updateAbbildungenSchnitte();
                }
                break;
            case ACTIVITY_TABELLEN_EBENE_PNFORM_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null) && (GLZeichnen.aktTouchObjekt != null)) {
                    extras = intent.getExtras();
                    Ebene ebene = (Ebene) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    ebene.a.x = extras.getDouble("keyX1");
                    ebene.a.y = extras.getDouble("keyY1");
                    ebene.a.z = extras.getDouble("keyZ1");
                    ebene.n.x = extras.getDouble("keyX2");
                    ebene.n.y = extras.getDouble("keyY2");
                    ebene.n.z = extras.getDouble("keyZ2");
                    ebene.berechneDR1R2();
                    ebene.berechneSpurpunkte();
                    ebene.updateT3();
                    oL.updateAbbildungenSchnitte();
                }
                break;
            case ACTIVITY_NEUER_KEGEL:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Kegel kegel = new Kegel();
                    kegel.f = GLZeichnen.neueFarbe();
                    // The cone's base circle gets the cone's colour.
                    kegel.basisKreis.f = kegel.f;
                    assert extras != null;
                    kegel.basisKreis.m.x = extras.getDouble("keyX1");
                    kegel.basisKreis.m.y = extras.getDouble("keyY1");
                    kegel.basisKreis.m.z = extras.getDouble("keyZ1");
                    kegel.basisKreis.n.x = extras.getDouble("keyX2");
                    kegel.basisKreis.n.y = extras.getDouble("keyY2");
                    kegel.basisKreis.n.z = extras.getDouble("keyZ2");
                    // Dialog keys are reused by position. Here keyX3 is the base radius and keyY3
                    // is the height; for the torus, keyY3 is orthoRadius, and for the prism it is
                    // the corner count.
                    kegel.basisKreis.r = extras.getDouble("keyX3");
                    kegel.hoehe = extras.getDouble("keyY3");
                    kegel.berechneMitte();
                    kegel.updateT3();
                    oL.add(kegel);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_TABELLEN_KEGEL_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Kegel kegel = (Kegel) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    kegel.basisKreis.m.x = extras.getDouble("keyX1");
                    kegel.basisKreis.m.y = extras.getDouble("keyY1");
                    kegel.basisKreis.m.z = extras.getDouble("keyZ1");
                    kegel.basisKreis.n.x = extras.getDouble("keyX2");
                    kegel.basisKreis.n.y = extras.getDouble("keyY2");
                    kegel.basisKreis.n.z = extras.getDouble("keyZ2");
                    kegel.basisKreis.r = extras.getDouble("keyX3");
                    kegel.hoehe = extras.getDouble("keyY3");
                    kegel.berechneMitte();
                    kegel.updateT3();
                    oL.updateAbbildungenSchnitte();
                }
                break;
            case ACTIVITY_NEUER_ZYLINDER:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Zylinder zylinder = new Zylinder();
                    zylinder.f = GLZeichnen.neueFarbe();
                    assert extras != null;
                    zylinder.basisKreis.m.x = extras.getDouble("keyX1");
                    zylinder.basisKreis.m.y = extras.getDouble("keyY1");
                    zylinder.basisKreis.m.z = extras.getDouble("keyZ1");
                    zylinder.basisKreis.n.x = extras.getDouble("keyX2");
                    zylinder.basisKreis.n.y = extras.getDouble("keyY2");
                    zylinder.basisKreis.n.z = extras.getDouble("keyZ2");
                    zylinder.basisKreis.r = extras.getDouble("keyX3");
                    zylinder.hoehe = extras.getDouble("keyY3");
                    zylinder.berechneMitte();
                    zylinder.updateT3();
                    oL.add(zylinder);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_TABELLEN_ZYLINDER_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Zylinder zylinder = (Zylinder) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    zylinder.basisKreis.m.x = extras.getDouble("keyX1");
                    zylinder.basisKreis.m.y = extras.getDouble("keyY1");
                    zylinder.basisKreis.m.z = extras.getDouble("keyZ1");
                    zylinder.basisKreis.n.x = extras.getDouble("keyX2");
                    zylinder.basisKreis.n.y = extras.getDouble("keyY2");
                    zylinder.basisKreis.n.z = extras.getDouble("keyZ2");
                    zylinder.basisKreis.r = extras.getDouble("keyX3");
                    zylinder.hoehe = extras.getDouble("keyY3");
                    zylinder.berechneMitte();
                    zylinder.updateT3();
                    oL.updateAbbildungenSchnitte();
                }
                break;
            case ACTIVITY_NEUER_TORUS:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Torus torus = new Torus();
                    torus.f = GLZeichnen.neueFarbe();
                    assert extras != null;
                    torus.basisKreis.m.x = extras.getDouble("keyX1");
                    torus.basisKreis.m.y = extras.getDouble("keyY1");
                    torus.basisKreis.m.z = extras.getDouble("keyZ1");
                    torus.basisKreis.n.x = extras.getDouble("keyX2");
                    torus.basisKreis.n.y = extras.getDouble("keyY2");
                    torus.basisKreis.n.z = extras.getDouble("keyZ2");
                    torus.basisKreis.r = extras.getDouble("keyX3");
                    torus.orthoRadius = extras.getDouble("keyY3");
                    torus.updateT3();
                    oL.add(torus);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_TABELLEN_TORUS_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Torus torus = (Torus) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    torus.basisKreis.m.x = extras.getDouble("keyX1");
                    torus.basisKreis.m.y = extras.getDouble("keyY1");
                    torus.basisKreis.m.z = extras.getDouble("keyZ1");
                    torus.basisKreis.n.x = extras.getDouble("keyX2");
                    torus.basisKreis.n.y = extras.getDouble("keyY2");
                    torus.basisKreis.n.z = extras.getDouble("keyZ2");
                    torus.basisKreis.r = extras.getDouble("keyX3");
                    torus.orthoRadius = extras.getDouble("keyY3");
                    torus.updateT3();
                    oL.updateAbbildungenSchnitte();
                }
                break;
            case ACTIVITY_NEUE_PYRAMIDE:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Pyramide obj = new Pyramide();
                    obj.f = GLZeichnen.neueFarbe();
                    assert extras != null;
                    obj.eckpunkt.x = extras.getDouble("keyX1");
                    obj.eckpunkt.y = extras.getDouble("keyY1");
                    obj.eckpunkt.z = extras.getDouble("keyZ1");
                    obj.richtung1.x = extras.getDouble("keyX2");
                    obj.richtung1.y = extras.getDouble("keyY2");
                    obj.richtung1.z = extras.getDouble("keyZ2");
                    obj.richtung2.x = extras.getDouble("keyX3");
                    obj.richtung2.y = extras.getDouble("keyY3");
                    obj.richtung2.z = extras.getDouble("keyZ3");
                    obj.l = extras.getDouble("keyX4");
                    obj.b = extras.getDouble("keyY4");
                    obj.h = extras.getDouble("keyZ4");
                    // The corner points are computed before the centre and the label.
                    obj.berechnePunkte();
                    obj.berechneMitte();
                    obj.updateT3();
                    oL.add(obj);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_TABELLEN_PYRAMIDE_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Pyramide obj = (Pyramide) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    obj.eckpunkt.x = extras.getDouble("keyX1");
                    obj.eckpunkt.y = extras.getDouble("keyY1");
                    obj.eckpunkt.z = extras.getDouble("keyZ1");
                    obj.richtung1.x = extras.getDouble("keyX2");
                    obj.richtung1.y = extras.getDouble("keyY2");
                    obj.richtung1.z = extras.getDouble("keyZ2");
                    obj.richtung2.x = extras.getDouble("keyX3");
                    obj.richtung2.y = extras.getDouble("keyY3");
                    obj.richtung2.z = extras.getDouble("keyZ3");
                    obj.l = extras.getDouble("keyX4");
                    obj.b = extras.getDouble("keyY4");
                    obj.h = extras.getDouble("keyZ4");
                    obj.berechnePunkte();
                    obj.berechneMitte();
                    obj.updateT3();
                    oL.updateAbbildungenSchnitte();
                }
                break;
            case ACTIVITY_NEUER_KREIS3D:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Kreis3d kreis3d = new Kreis3d();
                    kreis3d.f = GLZeichnen.neueFarbe();
                    assert extras != null;
                    kreis3d.m.x = extras.getDouble("keyX1");
                    kreis3d.m.y = extras.getDouble("keyY1");
                    kreis3d.m.z = extras.getDouble("keyZ1");
                    kreis3d.n.x = extras.getDouble("keyX2");
                    kreis3d.n.y = extras.getDouble("keyY2");
                    kreis3d.n.z = extras.getDouble("keyZ2");
                    kreis3d.r = extras.getDouble("keyX3");
                    // The label is rebuilt first and only then straightened.
                    kreis3d.initT3();
                    kreis3d.t3.geradeRichten();
                    oL.add(kreis3d);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_TABELLEN_KREIS3D_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Kreis3d kreis3d = (Kreis3d) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    kreis3d.m.x = extras.getDouble("keyX1");
                    kreis3d.m.y = extras.getDouble("keyY1");
                    kreis3d.m.z = extras.getDouble("keyZ1");
                    kreis3d.n.x = extras.getDouble("keyX2");
                    kreis3d.n.y = extras.getDouble("keyY2");
                    kreis3d.n.z = extras.getDouble("keyZ2");
                    kreis3d.r = extras.getDouble("keyX3");
                    kreis3d.initT3();
                    kreis3d.t3.geradeRichten();
                    oL.updateAbbildungenSchnitte();
                }
                break;
            case ACTIVITY_NEUE_STRECKE3D:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Strecke3d str3d = new Strecke3d();
                    str3d.farbe = GLZeichnen.neueFarbe();
                    assert extras != null;
                    str3d.p1.p.x = extras.getDouble("keyX1");
                    str3d.p1.p.y = extras.getDouble("keyY1");
                    str3d.p1.p.z = extras.getDouble("keyZ1");
                    str3d.p2.p.x = extras.getDouble("keyX2");
                    str3d.p2.p.y = extras.getDouble("keyY2");
                    str3d.p2.p.z = extras.getDouble("keyZ2");
                    str3d.berechneT3Lage();
                    oL.add(str3d);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_TABELLEN_STRECKE3D_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Strecke3d str3d = (Strecke3d) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    str3d.p1.p.x = extras.getDouble("keyX1");
                    str3d.p1.p.y = extras.getDouble("keyY1");
                    str3d.p1.p.z = extras.getDouble("keyZ1");
                    str3d.p2.p.x = extras.getDouble("keyX2");
                    str3d.p2.p.y = extras.getDouble("keyY2");
                    str3d.p2.p.z = extras.getDouble("keyZ2");
                    str3d.berechneT3Lage();
                    // After an edit, both endpoint labels are redrawn with zero offset.
                    str3d.p1.updateT3(0.0, 0.0, 0.0);
                    str3d.p2.updateT3(0.0, 0.0, 0.0);
                    oL.updateAbbildungenSchnitte();
                }
                break;
            case ACTIVITY_NEUER_QUADER:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Quader3d quader3d = new Quader3d();
                    quader3d.f = GLZeichnen.neueFarbe();
                    assert extras != null;
                    quader3d.eckpunkt.x = extras.getDouble("keyX1");
                    quader3d.eckpunkt.y = extras.getDouble("keyY1");
                    quader3d.eckpunkt.z = extras.getDouble("keyZ1");
                    quader3d.r1.x = extras.getDouble("keyX2");
                    quader3d.r1.y = extras.getDouble("keyY2");
                    quader3d.r1.z = extras.getDouble("keyZ2");
                    quader3d.r2.x = extras.getDouble("keyX3");
                    quader3d.r2.y = extras.getDouble("keyY3");
                    quader3d.r2.z = extras.getDouble("keyZ3");
                    quader3d.l = extras.getDouble("keyX4");
                    quader3d.b = extras.getDouble("keyY4");
                    quader3d.h = extras.getDouble("keyZ4");
                    quader3d.berechnePunkte();
                    quader3d.berechneMitte();
                    quader3d.updateT3();
                    oL.add(quader3d);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_TABELLEN_QUADER_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Quader3d quader3d = (Quader3d) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    quader3d.eckpunkt.x = extras.getDouble("keyX1");
                    quader3d.eckpunkt.y = extras.getDouble("keyY1");
                    quader3d.eckpunkt.z = extras.getDouble("keyZ1");
                    quader3d.r1.x = extras.getDouble("keyX2");
                    quader3d.r1.y = extras.getDouble("keyY2");
                    quader3d.r1.z = extras.getDouble("keyZ2");
                    quader3d.r2.x = extras.getDouble("keyX3");
                    quader3d.r2.y = extras.getDouble("keyY3");
                    quader3d.r2.z = extras.getDouble("keyZ3");
                    quader3d.l = extras.getDouble("keyX4");
                    quader3d.b = extras.getDouble("keyY4");
                    quader3d.h = extras.getDouble("keyZ4");
                    quader3d.berechnePunkte();
                    quader3d.berechneMitte();
                    quader3d.updateT3();
                    oL.updateAbbildungenSchnitte();
                }
                break;
            case ACTIVITY_NEUES_PRISMA:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Prisma p = new Prisma();
                    p.f = GLZeichnen.neueFarbe();
                    assert extras != null;
                    p.m.x = extras.getDouble("keyX1");
                    p.m.y = extras.getDouble("keyY1");
                    p.m.z = extras.getDouble("keyZ1");
                    p.vZurDeckflaeche.x = extras.getDouble("keyX2");
                    p.vZurDeckflaeche.y = extras.getDouble("keyY2");
                    p.vZurDeckflaeche.z = extras.getDouble("keyZ2");
                    p.radius = extras.getDouble("keyX3");
                    // The corner count arrives as a double and is rounded. For example, 2.5
                    // becomes 3 and is accepted, while 2.4 becomes 2 and is rejected. Below 3
                    // corners the break leaves the whole switch, so nothing is added.
                    int anzEcken = (int) Math.round(extras.getDouble("keyY3"));
                    if (anzEcken<3) {
                        break;
                    }
                    // The base points come first, then the top, the normal and the centre, the
                    // same order as the edit case.
                    p.berechneBasisPunkteRegelmaessig(anzEcken);
                    p.berechneDecke();
                    p.berechneN();
                    p.berechneMitte();
                    p.updateT3();
                    oL.add(p);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_TABELLEN_PRISMA_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Prisma p = (Prisma) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    p.m.x = extras.getDouble("keyX1");
                    p.m.y = extras.getDouble("keyY1");
                    p.m.z = extras.getDouble("keyZ1");
                    p.vZurDeckflaeche.x = extras.getDouble("keyX2");
                    p.vZurDeckflaeche.y = extras.getDouble("keyY2");
                    p.vZurDeckflaeche.z = extras.getDouble("keyZ2");
                    p.radius = extras.getDouble("keyX3");
                    // The corner count is rounded as when creating. Below 3 corners the break
                    // leaves the switch before the points, top, normal and centre are recomputed.
                    int anzEcken = (int) Math.round(extras.getDouble("keyY3"));
                    if (anzEcken<3) {
                        break;
                    }
                    p.berechneBasisPunkteRegelmaessig(anzEcken);
                    p.berechneDecke();
                    p.berechneN();

                    p.berechneMitte();
                    p.updateT3();
                    oL.updateAbbildungenSchnitte();
                }
                break;
            case ACTIVITY_NEUE_ELLIPSE3D:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Ellipse3d obj = new Ellipse3d();
                    obj.f = GLZeichnen.neueFarbe();
                    assert extras != null;
                    obj.m.p.x = extras.getDouble("keyX1");
                    obj.m.p.y = extras.getDouble("keyY1");
                    obj.m.p.z = extras.getDouble("keyZ1");
                    obj.n.x = extras.getDouble("keyX2");
                    obj.n.y = extras.getDouble("keyY2");
                    obj.n.z = extras.getDouble("keyZ2");
                    obj.a = extras.getDouble("keyX3");
                    obj.b = extras.getDouble("keyY3");
                    obj.updateT3();
                    oL.add(obj);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_TABELLEN_ELLIPSE3D_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Ellipse3d obj = (Ellipse3d) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    obj.m.p.x = extras.getDouble("keyX1");
                    obj.m.p.y = extras.getDouble("keyY1");
                    obj.m.p.z = extras.getDouble("keyZ1");
                    obj.n.x = extras.getDouble("keyX2");
                    obj.n.y = extras.getDouble("keyY2");
                    obj.n.z = extras.getDouble("keyZ2");
                    obj.a = extras.getDouble("keyX3");
                    obj.b = extras.getDouble("keyY3");
                    obj.updateT3();
                    oL.updateAbbildungenSchnitte();
                }
                break;
            case ACTIVITY_NEUER_F3DTYP:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    assert extras != null;
                    // The term string is stored first and then parsed by erzeugeBaum.
                    baum = extras.getString("keyF3d");
                    F3dTyp f3d = new F3dTyp();
                    f3d.term = baum;
                    f3d.erzeugeBaum();
                    oL.add(f3d);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_TABELLEN_F3DTYP_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    assert extras != null;
                    baum = extras.getString("keyF3d");
                    F3dTyp f3d = (F3dTyp) GLZeichnen.aktTouchObjekt;
                    f3d.term = baum;
                    f3d.erzeugeBaum();
                }
                break;
            case ACTIVITY_NEUE_PARAMETERDARSTELLUNG:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    assert extras != null;
                    String xBaum = extras.getString("keyF3dParX");
                    String yBaum = extras.getString("keyF3dParY");
                    String zBaum = extras.getString("keyF3dParZ");
                    double von = extras.getDouble("keyF3dParVonT");
                    double bis = extras.getDouble("keyF3dParBisT");
                    F3dParTyp f3dPar = new F3dParTyp();
                    f3dPar.xTerm = xBaum;
                    f3dPar.yTerm = yBaum;
                    f3dPar.zTerm = zBaum;
                    // The parameter interval is taken only when von < bis. Equal or reversed
                    // bounds keep the interval the new object starts with. For example, 2 to 2 is
                    // ignored.
                    if (von < bis) {
                        f3dPar.intervall.l = von;
                        f3dPar.intervall.r = bis;
                    }
                    f3dPar.erzeugeBaum();
                    oL.add(f3dPar);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_TABELLEN_PARAMETERDARSTELLUNG_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    assert extras != null;
                    String xBaum = extras.getString("keyF3dParX");
                    String yBaum = extras.getString("keyF3dParY");
                    String zBaum = extras.getString("keyF3dParZ");
                    double von = extras.getDouble("keyF3dParVonT");
                    double bis = extras.getDouble("keyF3dParBisT");
                    F3dParTyp f3dPar = (F3dParTyp) GLZeichnen.aktTouchObjekt;
                    f3dPar.xTerm = xBaum;
                    f3dPar.yTerm = yBaum;
                    f3dPar.zTerm = zBaum;
                    // As when creating, equal or reversed bounds leave the object's previous
                    // interval in place.
                    if (von < bis) {
                        f3dPar.intervall.l = von;
                        f3dPar.intervall.r = bis;
                    }
                    f3dPar.erzeugeBaum();
                }
                break;
            case ACTIVITY_KOORDINATENSYSTEM_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    assert extras != null;
                    d1 = extras.getDouble("keyKS3dXl");
                    d2 = extras.getDouble("keyKS3dXr");
                    d3 = extras.getDouble("keyKS3dYl");
                    d4 = extras.getDouble("keyKS3dYr");
                    d5 = extras.getDouble("keyKS3dZl");
                    // Despite its name, radius holds the upper z bound here, and d5 holds the
                    // lower one.
                    radius = extras.getDouble("keyKS3dZr");
                    boolean flagAchsenSichtbar = extras.getBoolean("keyKS3dAchsenZeichnen");
                    boolean flagQuaderZeichnen = extras.getBoolean("keyKS3dQuaderZeichnen");
                    boolean flagHalbQuader = extras.getBoolean("keyKS3dHalbQuader");
                    // Each axis range is taken only when left < right. An equal or reversed pair
                    // keeps that axis's previous range, and each axis is checked on its own. For
                    // example, x from -5 to 5 is accepted, but 5 to -5 is ignored.
                    if (d1 < d2) {
                        ksrec.intervall.x.l = d1;
                        ksrec.intervall.x.r = d2;
                    }
                    if (d3 < d4) {
                        ksrec.intervall.y.l = d3;
                        ksrec.intervall.y.r = d4;
                    }
                    if (d5 < radius) {
                        ksrec.intervall.z.l = d5;
                        ksrec.intervall.z.r = radius;
                    }
                    ksrec.achsenSichtbar = flagAchsenSichtbar;
                    ksrec.quaderZeichnen = flagQuaderZeichnen;
                    // The half-box flag is updated only while the box is drawn. Otherwise its
                    // previous value is kept.
                    if (ksrec.quaderZeichnen) {
                        ksrec.halbQuader = flagHalbQuader;
                    }
                    // update runs once, after all interval and drawing fields have been written.
                    ksrec.update();
                }
                break;
            case ACTIVITY_GITTER_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    assert extras != null;
                    ksrec.gitterFlag.xy = extras.getBoolean("keyXYGitterZeichnen");
                    ksrec.gitterFlag.xz = extras.getBoolean("keyXZGitterZeichnen");
                    ksrec.gitterFlag.yz = extras.getBoolean("keyYZGitterZeichnen");
                    // Gitterpunkte zeichnen
                    ksrec.xyGitterMitPunkten = extras.getBoolean("keyXYGitterMitPunkten");
                    ksrec.xzGitterMitPunkten = extras.getBoolean("keyXZGitterMitPunkten");
                    ksrec.yzGitterMitPunkten = extras.getBoolean("keyYZGitterMitPunkten");
                    double dummyWert;
                    dummyWert = extras.getDouble("keyXYGitterBei");
                    // A grid position is accepted only inside the matching axis interval. The xy
                    // grid lies at a z value, so it is tested against the z interval; the xz grid
                    // is tested against y, and the yz grid against x. For example, with z in [-5,
                    // 5], an xy grid at 7 is ignored and the old position stays.
                    if (KHMath.liegtImIntervall(dummyWert, ksrec.intervall.z))  {
                        ksrec.momentanesGitter.z = dummyWert;
                    }
                    dummyWert = extras.getDouble("keyXZGitterBei");
                    if (KHMath.liegtImIntervall(dummyWert, ksrec.intervall.y))  {
                        ksrec.momentanesGitter.y = dummyWert;
                    }
                    dummyWert = extras.getDouble("keyYZGitterBei");
                    if (KHMath.liegtImIntervall(dummyWert, ksrec.intervall.x))  {
                        ksrec.momentanesGitter.x = dummyWert;
                    }
                }
                break;
            case ACTIVITY_NEUES_TETRAEDER:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Tetraeder tetraeder = new Tetraeder();
                    tetraeder.f = GLZeichnen.neueFarbe();
                    assert extras != null;
                    tetraeder.p1.x = extras.getDouble("keyX1");
                    tetraeder.p1.y = extras.getDouble("keyY1");
                    tetraeder.p1.z = extras.getDouble("keyZ1");
                    tetraeder.normale.x = extras.getDouble("keyX2");
                    tetraeder.normale.y = extras.getDouble("keyY2");
                    tetraeder.normale.z = extras.getDouble("keyZ2");
                    tetraeder.l = extras.getDouble("keyX3");
                    // The points are computed from p1, normale and l before the bounding cube and
                    // the label.
                    tetraeder.berechnePunkte();
                    tetraeder.berechneUmrandendenWuerfel();
                    tetraeder.updateT3();
                    oL.add(tetraeder);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_TABELLEN_TETRAEDER_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Tetraeder tetraeder = (Tetraeder) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    tetraeder.p1.x = extras.getDouble("keyX1");
                    tetraeder.p1.y = extras.getDouble("keyY1");
                    tetraeder.p1.z = extras.getDouble("keyZ1");
                    tetraeder.normale.x = extras.getDouble("keyX2");
                    tetraeder.normale.y = extras.getDouble("keyY2");
                    tetraeder.normale.z = extras.getDouble("keyZ2");
                    tetraeder.l = extras.getDouble("keyX3");
                    tetraeder.berechnePunkte();
                    tetraeder.berechneUmrandendenWuerfel();
                    tetraeder.updateT3();
                }
                break;
            case ACTIVITY_PROJEKTION_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    // The projection belongs to the currently selected object. When there is none,
                    // the break leaves the whole switch before any flag is read.
                    proj = GLZeichnen.holeAktObjektProjektion();
                    if (proj == null) {
                        break;
                    }
                    assert extras != null;
                    // XY Flaeche
                    proj.xy = extras.getBoolean("keyProjQXY");
                    proj.xyVerbinden = extras.getBoolean("keyProjXYVerbinden");
                    // XZ Flaeche
                    proj.xz = extras.getBoolean("keyProjXZ");
                    proj.xzVerbinden = extras.getBoolean("keyProjXZVerbinden");
                    // YZ Flaeche
                    proj.yz = extras.getBoolean("keyProjYZ");
                    proj.yzVerbinden = extras.getBoolean("keyProjYZVerbinden");
                    // Projektionsflächen
                    proj.u = extras.getBoolean("keyProjQXYUnten");
                    proj.o = extras.getBoolean("keyProjQXYOben");
                    proj.l = extras.getBoolean("keyProjQXZLinks");
                    proj.r = extras.getBoolean("keyProjQXZRechts");
                    proj.h = extras.getBoolean("keyProjQYZHinten");
                    proj.v = extras.getBoolean("keyProjQYZVorn");
                    // Projection flags are written straight into the object, so the data is marked
                    // as changed here.
                    oL.setDatenVeraendert(true);
                }
                break;
            case ACTIVITY_NEUE_TEXT3D:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Text3d text3d = new Text3d();
                    assert extras != null;
                    text3d.a.x = extras.getDouble("key3dTextSX");
                    text3d.a.y = extras.getDouble("key3dTextSY");
                    text3d.a.z = extras.getDouble("key3dTextSZ");
                    text3d.r1.x = extras.getDouble("key3dTextR1X");
                    text3d.r1.y = extras.getDouble("key3dTextR1Y");
                    text3d.r1.z = extras.getDouble("key3dTextR1Z");
                    text3d.r2.x = extras.getDouble("key3dTextR2X");
                    text3d.r2.y = extras.getDouble("key3dTextR2Y");
                    text3d.r2.z = extras.getDouble("key3dTextR2Z");
                    text3d.s = extras.getString("key3dTextString");
                    text3d.streckFaktor = extras.getDouble("key3dTextStreckfaktor");
                    // sinnvolle Eingabe prüfen
                    if ((KHMath.nullVektor(text3d.r1))||(KHMath.nullVektor(text3d.r2))) {
                        break;
                    }
                    if (KHMath.parmLE(text3d.streckFaktor, 0.0)) {
                        break;
                    }
                    text3d.berechneNorm();
                    oL.add(text3d);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_TABELLEN_TEXT3D_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Text3d text3d = (Text3d) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    // The new values go into temporaries first. Only after both checks pass are
                    // they copied into the selected text, so rejected input leaves it unchanged.
                    Punkt3d t3dAnchor = new Punkt3d();
                    Punkt3d t3dDirection1 = new Punkt3d();
                    Punkt3d t3dDirection2 = new Punkt3d();
                    t3dAnchor.x = extras.getDouble("key3dTextSX");
                    t3dAnchor.y = extras.getDouble("key3dTextSY");
                    t3dAnchor.z = extras.getDouble("key3dTextSZ");
                    t3dDirection1.x = extras.getDouble("key3dTextR1X");
                    t3dDirection1.y = extras.getDouble("key3dTextR1Y");
                    t3dDirection1.z = extras.getDouble("key3dTextR1Z");
                    t3dDirection2.x = extras.getDouble("key3dTextR2X");
                    t3dDirection2.y = extras.getDouble("key3dTextR2Y");
                    t3dDirection2.z = extras.getDouble("key3dTextR2Z");
                    String t3dText = extras.getString("key3dTextString");
                    double t3dStreckFaktor = extras.getDouble("key3dTextStreckfaktor");
                    // sinnvolle Eingabe prüfen
                    if ((KHMath.nullVektor(t3dDirection1))||(KHMath.nullVektor(t3dDirection2))) {
                        break;
                    }
                    if (KHMath.parmLE(t3dStreckFaktor, 0.0)) {
                        break;
                    }
                    text3d.a.copy(t3dAnchor);
                    text3d.r1.copy(t3dDirection1);
                    text3d.r2.copy(t3dDirection2);
                    text3d.streckFaktor = t3dStreckFaktor;
                    text3d.s = t3dText;
                    text3d.berechneNorm();
                }
                break;
            case ACTIVITY_EBENE_ZEICHNEN_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Ebene ebene = (Ebene) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    ebene.aZeichnen = extras.getBoolean("keyEbeneAZeichnen");
                    ebene.r1Zeichnen = extras.getBoolean("keyEbeneR1Zeichnen");
                    ebene.r2Zeichnen = extras.getBoolean("keyEbeneR2Zeichnen");
                    ebene.nZeichnen = extras.getBoolean("keyEbeneNZeichnen");
                    // A missing scale key reads as 0.
                    ebene.scaleR1 = extras.getInt("keyEbeneScaleR1");
                    ebene.scaleR2 = extras.getInt("keyEbeneScaleR2");
                    ebene.scaleN = extras.getInt("keyEbeneScaleN");
                } // if result_ok
                break;
            case ACTIVITY_AUSWAHL_OBJEKT_HOLEN:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    assert extras != null;
                    int ind = extras.getInt("keyObjektAuswahlIndex");
                    // The index refers to alleAktuellenObjekte as it stood when the selection
                    // screen was opened.
                    AktObjektRecord aort = oL.alleAktuellenObjekte.get(ind);
                    // The object type, the object and its list are set before
                    // bearbeiteObjektAuswahl runs, since that call works on the current selection.
                    GLZeichnen.aktOT = aort.ot;
                    GLZeichnen.aktTouchObjekt = aort.zObj;
                    GLZeichnen.aktListe = oL.holeListeUndBelegeAktObjekt(aort.ot, aort.zObj);
                    bearbeiteObjektAuswahl();
                } // if resultcode ok
                break;
            case ACTIVITY_TOUCHRADIUS_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    assert extras != null;
                    double radius1 = extras.getDouble("keyAnalyGeoTouchRadius");
                    GLZeichnen.setTouchBedingungInProzent(radius1);
                    // Zustand sichern
                    SharedPreferences settings = getPreferences(MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    // This stores the value GLZeichnen reports after setting, not the raw input.
                    // That way the saved value is the one that actually took effect.
                    editor.putFloat("touchRadius", (float)GLZeichnen.getTouchBedingungInProzent());
                    // and now commit
                    editor.commit();
                }
                break;
            case ACTIVITY_HGFARBE_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    assert extras != null;
                    double hgf = extras.getDouble("keyAnalyGeoHintergrundfarbe");
                    GLZeichnen.setHGFarbe(hgf);
                    // The title backgrounds are redrawn to match the new background colour.
                    updateTitelHintergrundFarben();
                    // Zustand sichern
                    SharedPreferences settings = getPreferences(MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    // The double is narrowed to float for storage. For example, 0.1 is saved as
                    // 0.1f, so a value read back can differ slightly from the one applied.
                    editor.putFloat("hgFarbe", (float)hgf);
                    editor.apply();
                }
                break;
            case ACTIVITY_T3DBREITE_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    assert extras != null;
                    int t3dbreite = extras.getInt("keyAnalyGeoT3dBreite");
                    GLZeichnen.setzeAktT3dBreite(t3dbreite);
                    // Zustand sichern
                    SharedPreferences settings = getPreferences(MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("t3dBreite", t3dbreite);
                    // and now commit
                    editor.commit();
                }
                break;
            // Unknown request codes are ignored.
            default:
                break;
        }
    }
}
