package de.elletec.androidtools;

import Jama.Matrix;

import android.annotation.SuppressLint;
import android.widget.TextView;
import java.util.Vector;

@SuppressLint("UseValueOf")
public class StreamIO2dGraphen extends StreamIO {
    private Vector<Winkel2d>            winkelListe;
    private Vector<Dreieck2d>           dreiecksListe;
    
    private Vector<F2dTyp>       fListe;
    private Vector<F2dParTyp>    fParListe;
    private Vector<Kreis2d>            kreisListe;
    private Vector<Kreissektor2d>      kreisSektorListe;
    private Vector<Ellipse2d>          ellipsenListe;
    private Vector<Ellipsensektor2d>   ellipsenSektorListe;
    private Vector<Gerade2d>           geradenListe;
    private Vector<Halbgerade2d>       halbGeradenListe;
    private Vector<PolygonTyp2d>       polygonListe;
    private Vector<PunktTyp2d>         punkteListe;
    private Vector<VRTyp2d>            vektorListe;
    private Vector<Strecke2d>          streckenListe;
    private Vector<PolyRechteck2d>     polyRechtecksListe;
    KS2DAndroid zeigerAufKs2d;
    
    // sucht einen Punkt mit der id in allen Listen, auch in den Eckpunkten zusammengesetzter Objekte
    private PunktTyp2d holePunkt(int id) {
        Vector<PunktTyp2d> sLst = this.punkteListe;
        int threaded = sLst.size();
        PunktTyp2d punkt = null;
        for (int i=0; i<threaded; i++) {
            punkt = sLst.get(i);
            if (punkt.id == id) break;
            // Resetting on a miss matters: without it a failed scan would leave the last point of
            // the list in punkt, and the later searches would be skipped.
            punkt = null;
        }
        if (punkt == null) {
            Vector<Strecke2d> iLst = this.streckenListe;
            threaded = iLst.size();
            for (int i=0; i<threaded; i++) {
                Strecke2d object = iLst.get(i);
                if (object.p1.id == id) { punkt = object.p1; break; }
                if (object.p2.id == id) { punkt = object.p2; break; }
            }
        }
        if (punkt == null) {
            Vector<Dreieck2d> iLst = this.dreiecksListe;
            threaded = iLst.size();
            for (int i=0; i<threaded; i++) {
                Dreieck2d object = iLst.get(i);
                if (object.a.id == id) { punkt = object.a; break; }
                if (object.b.id == id) { punkt = object.b; break; }
                if (object.c.id == id) { punkt = object.c; break; }
            }
        }
        if (punkt == null) {
            Vector<PolyRechteck2d> iLst = this.polyRechtecksListe;
            threaded = iLst.size();
            for (int i=0; i<threaded; i++) {
                PolyRechteck2d object = iLst.get(i);
                // The break below leaves only the inner loop, so later rectangles are still
                // scanned and a later matching corner replaces an earlier one.
                int muster = object.kopf.size();
                for (int j=0; j< muster; j++) {
                    if (object.kopf.get(j).id == id) {
                        punkt            = object.kopf.get(j);
                        break;
                    }
                }
            }
        }
        if (punkt == null) {
            Vector<PolygonTyp2d> iLst = this.polygonListe;
            threaded = iLst.size();
            for (int i=0; i<threaded; i++) {
                PolygonTyp2d object = iLst.get(i);
                // Same as for rectangles: only the inner loop stops, so the last polygon with a
                // matching corner decides.
                int muster = object.kopf.size();
                for (int j = 0; j < muster; j++) {
                    if (object.kopf.get(j).id == id) {
                        punkt = object.kopf.get(j);
                        break;
                    }
                }
            }
        }
        if (punkt == null) {
            Vector<Winkel2d> iLst = this.winkelListe;
            threaded = iLst.size();
            for (int i=0; i<threaded; i++) {
                PunktTyp2d object = iLst.get(i).s;
                if (object.id == id) { punkt = object; break; }
            }
        }
        if (punkt == null) {
            // Circle centres are checked last; a hit here returns at once.
            Vector<Kreis2d> iLst = this.kreisListe;
            threaded = iLst.size();
            for (int i=0; i<threaded; i++) {
                PunktTyp2d object = iLst.get(i).m;
                if (object.id == id) return object;
            }
        }
        return punkt;
    }
    /**
     * Every lookup of this form scans the whole list without stopping, so with duplicate ids the
     * last match wins; returns null when the id is absent or the list is empty.
     */
    private VRTyp2d holeVektor(int id) {
        Vector<VRTyp2d> iLst = this.vektorListe;
        VRTyp2d object = null;
        int threaded = iLst.size();
        for (int i=0; i<threaded; i++) {
            VRTyp2d teste = iLst.get(i);
            if (teste.id == id) object = teste;
        }
        return object;
    }
    private Winkel2d holeWinkel(int id) {
        Vector<Winkel2d> iLst = this.winkelListe;
        Winkel2d object = null;
        int threaded = iLst.size();
        for (int i=0; i<threaded; i++) {
            Winkel2d teste = iLst.get(i);
            if (teste.id == id) object = teste;
        }
        return object;
    }
    private Gerade2d holeGerade(int id) {
        Vector<Gerade2d> iLst = this.geradenListe;
        Gerade2d object = null;
        int threaded = iLst.size();
        for (int i=0; i<threaded; i++) {
            Gerade2d teste = iLst.get(i);
            if (teste.id == id) object = teste;
        }
        return object;
    }
    private Halbgerade2d holeHalbgerade(int id) {
        Vector<Halbgerade2d> iLst = this.halbGeradenListe;
        Halbgerade2d object = null;
        int threaded = iLst.size();
        for (int i=0; i<threaded; i++) {
            Halbgerade2d teste = iLst.get(i);
            if (teste.id == id) object = teste;
        }
        return object;
    }
    private Kreis2d holeKreis(int id) {
        Vector<Kreis2d> iLst = this.kreisListe;
        Kreis2d object = null;
        int threaded = iLst.size();
        for (int i=0; i<threaded; i++) {
            Kreis2d teste = iLst.get(i);
            if (teste.id == id) object = teste;
        }
        return object;
    }
    private Kreissektor2d holeKreissektor(int id) {
        Vector<Kreissektor2d> iLst = this.kreisSektorListe;
        Kreissektor2d object = null;
        int threaded = iLst.size();
        for (int i=0; i<threaded; i++) {
            Kreissektor2d teste = iLst.get(i);
            if (teste.id == id) object = teste;
        }
        return object;
    }
    private Ellipse2d holeEllipse(int id) {
        Vector<Ellipse2d> iLst = this.ellipsenListe;
        Ellipse2d object = null;
        int threaded = iLst.size();
        for (int i=0; i<threaded; i++) {
            Ellipse2d teste = iLst .get(i);
            if (teste.id == id) object = teste;
        }
        return object;
    }
    private Ellipsensektor2d holeEllipsensektor(int id) {
        Vector<Ellipsensektor2d> iLst = this.ellipsenSektorListe;
        Ellipsensektor2d object = null;
        int threaded = iLst.size();
        for (int i=0; i<threaded; i++) {
            Ellipsensektor2d teste = iLst.get(i);
            if (teste.id == id) object = teste;
        }
        return object;
    }
    private Strecke2d holeStrecke(int id) {
        Vector<Strecke2d> iLst = this.streckenListe;
        Strecke2d object = null;
        int threaded = iLst.size();
        for (int i=0; i<threaded; i++) {
            Strecke2d teste = iLst.get(i);
            if (teste.id == id) object = teste;
        }
        return object;
    }
    private PolygonTyp2d holePolygon(int id) {
        Vector<PolygonTyp2d> iLst = this.polygonListe;
        PolygonTyp2d object = null;
        int threaded = iLst.size();
        for (int i=0; i<threaded; i++) {
            PolygonTyp2d teste = iLst.get(i);
            if (teste.id == id) object = teste;
        }
        return object;
    }
    private PolyRechteck2d holePolyRechteck(int id) {
        Vector<PolyRechteck2d> iLst = this.polyRechtecksListe;
        PolyRechteck2d object = null;
        int threaded = iLst.size();
        for (int i=0; i<threaded; i++) {
            PolyRechteck2d teste = iLst.get(i);
            if (teste.id == id) object = teste;
        }
        return object;
    }
    private Dreieck2d holeDreieck(int id) {
        Vector<Dreieck2d> iLst = this.dreiecksListe;
        Dreieck2d object = null;
        int threaded = iLst.size();
        for (int i=0; i<threaded; i++) {
            Dreieck2d teste = iLst.get(i);
            if (teste.id == id) object = teste;
        }
        return object;
    }
    private F2dTyp holeF(int id) {
        Vector<F2dTyp> iLst = this.fListe;
        F2dTyp object = null;
        int threaded = iLst.size();
        for (int i=0; i<threaded; i++) {
            F2dTyp teste = iLst.get(i);
            if (teste.id == id) object = teste;
        }
        return object;
    }
    private F2dParTyp holeFPar(int id) {
        Vector<F2dParTyp> iLst = this.fParListe;
        F2dParTyp object = null;
        int threaded = iLst.size();
        for (int i=0; i<threaded; i++) {
            F2dParTyp teste = iLst.get(i);
            if (teste.id == id) object = teste;
        }
        return object;
    }
    /**
     * Type order decides which object is returned when ids repeat across types. Points come first,
     * including corners embedded in segments, triangles and polygons, so such an id never reaches
     * the later lookups. Returns null if no lookup matches.
     */
    private Object holeObjekt(int id) {
        Object obj = null;
        obj = holePunkt(id);
        if (obj != null) return obj;
        obj = holeVektor(id);
        if (obj != null) return obj;
        obj = holeGerade(id);
        if (obj != null) return obj;
        obj = holeHalbgerade(id);
        if (obj != null) return obj;
        obj = holeStrecke(id);
        if (obj != null) return obj;
        obj = holeDreieck(id);
        if (obj != null) return obj;
        obj = holeKreis(id);
        if (obj != null) return obj;
        obj = holeKreissektor(id);
        if (obj != null) return obj;
        obj = holeEllipse(id);
        if (obj != null) return obj;
        obj = holeEllipsensektor(id);
        if (obj != null) return obj;
        obj = holePolygon(id);
        if (obj != null) return obj;
        obj = holePolyRechteck(id);
        if (obj != null) return obj;
        obj = holeF(id);
        if (obj != null) return obj;
        obj = holeFPar(id);
        if (obj != null) return obj;




        obj = holeMatV(id);
        if (obj != null) return obj;
        obj = holeMatD(id);
        if (obj != null) return obj;
        obj = holeMatG(id);
        if (obj != null) return obj;
        obj = holeMatP(id);
        if (obj != null) return obj;
        obj = holeMatZ(id);
        if (obj != null) return obj;
        obj = holeMatS(id);
        if (obj != null) return obj;
        obj = holeMatA(id);
        if (obj != null) return obj;
        return obj;

    }
    
    // *********************************** Import und Export ******
    public void schreibKS2dDatei(KS2DAndroid titel, ObjektListen daten, String[] beschriftung, TextView out) {
        this.zeigerAufKs2d = titel;

        // Ids are produced before anything is written, because the loading side reconnects objects
        // purely by these ids (see the check methods below).
        daten.erzeugeIds();
        schreibInit((short) 901);
        schreibBeschriftung(beschriftung);
        schreibKs2dInZeile(100);

        schreibFListe(daten.getFListe());
        schreibFParListe(daten.getFParListe());
        schreibIntZwischenListe(daten.getIntZwischenListe());
        schreibTextView(out);


        schreibEOF();
    }

    /**
     * Converts an axis-aligned rectangle given by two opposite corners into a four-corner
     * rectangle. Returns null for null input. Example: p1 = (1,2), p2 = (4,6) gives corners (1,2),
     * (4,2), (4,6), (1,6), richtung1 = (3,0), l = 3, b = 4.
     */
    private PolyRechteck2d alterRechtecksTypZuNeuem(RechtecksTyp2d alt) {
        if (alt == null) return null;
        PolyRechteck2d neu = new PolyRechteck2d();

        neu.bewegenErlauben     = alt.bewegenErlauben;
        neu.fuellen             = alt.fuellen;
        neu.fuellStil           = alt.fuellStil;
        neu.breite              = alt.breite;
        // The old frame colour becomes the outline colour of the new type.
        neu.farbe               = alt.rahmenFarbe;
        neu.fuellFarbe          = alt.fuellFarbe;
        neu.dynamisch           = alt.dynamisch;

        // Relies on a freshly built PolyRechteck2d already holding four entries in kopf; otherwise
        // get(3) throws. Corners go round the rectangle in order, so p1 and p2 end up diagonally
        // opposite.
        neu.kopf.get(0).p.copy(alt.p1);
        neu.kopf.get(1).p.x = alt.p2.x; neu.kopf.get(1).p.y = alt.p1.y;
        neu.kopf.get(2).p.copy(alt.p2);
        neu.kopf.get(3).p.x = alt.p1.x; neu.kopf.get(3).p.y = alt.p2.y;

        // Keeps the sign of p2.x - p1.x, so richtung1 points left when p2 lies left of p1, while l
        // below is always non-negative.
        neu.richtung1.x = alt.p2.x - alt.p1.x;
        neu.richtung1.y = 0.0;


        neu.l = Math.abs(alt.p2.x - alt.p1.x);
        neu.b = Math.abs(alt.p2.y - alt.p1.y);
        return neu;
    }

    // ***************************************************************************  Verknüpfungen bauen
    private void checkWinkelAufObjekte() {

        int anzahl = 0;

        if (this.winkelListe == null) return;

        anzahl = this.winkelListe.size(); if (anzahl == 0) return;
        for (int i=0; i<anzahl; i++) {
            Winkel2d actWinkel = this.winkelListe.get(i);
            // Objekttyp 11: Strecke, 19: Halbgerade
            if (actWinkel.otS1 == 11)
                actWinkel.zS1  = this.holeStrecke(actWinkel.idS1);
            if (actWinkel.otS1 == 19)
                actWinkel.zS1  = this.holeHalbgerade(actWinkel.idS1);

            if (actWinkel.otS2 == 11)
                actWinkel.zS2  = this.holeStrecke(actWinkel.idS2);
            if (actWinkel.otS2 == 19)
                actWinkel.zS2  = this.holeHalbgerade(actWinkel.idS2);

            // Resolved unconditionally; an unknown id leaves zWH null.
            actWinkel.zWH = this.holeHalbgerade(actWinkel.idWH);

            actWinkel.s.zDRecord = this.holeMatDRec(actWinkel.s.idD);
            actWinkel.s.zPSRecord = this.holeMatPRec(actWinkel.s.idPS);
            actWinkel.s.zZSRecord = this.holeMatZRec(actWinkel.s.idZS);

            int anzahl2 = actWinkel.s.kreisIDs.size();
            for (int j=0; j<anzahl2; j++) {
                Kreis2d kreis = this.holeKreis(actWinkel.s.kreisIDs.get(j).intValue());
                // Ids that match no circle are skipped silently.
                if (kreis != null) actWinkel.s.kListe.add(kreis);
            }
        }
    }
    /**
     * Resolves triangle references only where the matching draw flag is set; otherwise the
     * reference fields keep their previous values.
     */
    private void checkDreieckeAufObjekte() {

        int anzahl = 0;

        if (this.dreiecksListe == null) return;

        anzahl = this.dreiecksListe.size(); if (anzahl == 0) return;
        for (int i=0; i<anzahl; i++) {
            Dreieck2d actDreieck = this.dreiecksListe.get(i);

            if (actDreieck.quadrateZeichnen) {
                actDreieck.zQuadratA        = this.holePolygon(actDreieck.idQuadratA);
                actDreieck.zQuadratB        = this.holePolygon(actDreieck.idQuadratB);
                actDreieck.zQuadratC        = this.holePolygon(actDreieck.idQuadratC);
            }

            if (actDreieck.thalesAZeichnen)
                actDreieck.zThalesA         = this.holeKreis(actDreieck.idThalesA);

            if (actDreieck.thalesBZeichnen)
                actDreieck.zThalesB         = this.holeKreis(actDreieck.idThalesB);

            if (actDreieck.thalesCZeichnen)
                actDreieck.zThalesC         = this.holeKreis(actDreieck.idThalesC);

            // auslesen der Kreislisten der zuständigen Punkte
            int anzahl2 = actDreieck.a.kreisIDs.size();
            for (int j=0; j<anzahl2; j++) {
                Kreis2d kreis = this.holeKreis(actDreieck.a.kreisIDs.get(j).intValue());
                if (kreis != null) actDreieck.a.kListe.add(kreis);
            }

            anzahl2 = actDreieck.b.kreisIDs.size();
            for (int j=0; j<anzahl2; j++) {
                Kreis2d kreis = this.holeKreis(actDreieck.b.kreisIDs.get(j).intValue());
                if (kreis != null) actDreieck.b.kListe.add(kreis);
            }

            anzahl2 = actDreieck.c.kreisIDs.size();
            for (int j=0; j<anzahl2; j++) {
                Kreis2d kreis = this.holeKreis(actDreieck.c.kreisIDs.get(j).intValue());
                if (kreis != null) actDreieck.c.kListe.add(kreis);
            }


        }
    }
    /**
     * Unlike the other link methods this one does not check for null, so kreisListe must exist.
     * Points resolve through holePunkt, so they may be corners of other objects; unknown ids give
     * null.
     */
    private void checkKreiseAufPBindung() {

        if (this.kreisListe.size() == 0) return;

        int anzahl = this.kreisListe.size();
        for (int i = 0; i < anzahl; i++) {
            Kreis2d akt = this.kreisListe.get(i);
            if (akt.istKreisDurch3P) {
                akt.zP1 = this.holePunkt(akt.idP1);
                akt.zP2 = this.holePunkt(akt.idP2);
                akt.zP3 = this.holePunkt(akt.idP3);
            }
            if (akt.istKreisDurch1P) akt.zP = this.holePunkt(akt.idP);
        }
    }
    private void checkHalbgeradenAufPBindung() {
        Halbgerade2d akt;
        int anzahl = 0;

        if (this.halbGeradenListe == null) return;

        anzahl = this.halbGeradenListe.size(); if (anzahl == 0) return;
        for (int i=0; i<anzahl; i++) {
            akt = this.halbGeradenListe.get(i);
            // The two defining points are linked only for rays built through two points, but the
            // angle reference is resolved for every ray.
            if (akt.istHDurch2P) {
                akt.zPa     = this.holePunkt(akt.idPa);
                akt.zP2     = this.holePunkt(akt.idP2);
            }
            akt.w = this.holeWinkel(akt.idW);
        }
    }
    /**
     * idParaG and idOrthoG run in parallel with parallelen and orthogonalen by index and must be
     * at least as long. An id of zero or below means no line is attached, and that entry's g is
     * left unchanged.
     */
    private void checkHalbgeradenAufParallelenUndOrthogonalen() {

        Halbgerade2d akt;
        int anzahl = 0;


        if (this.halbGeradenListe == null) return;

        anzahl = this.halbGeradenListe.size(); if (anzahl == 0) return;
        for (int i=0; i<anzahl; i++) {
            akt = this.halbGeradenListe.get(i);
            if (akt.parallelen.size() > 0) {
                for (int j=0; j<akt.parallelen.size(); j++) {
                    if (akt.idParaG.get(j).intValue() > 0) {
                        akt.parallelen.get(j).g = this.holeGerade(akt.idParaG.get(j).intValue());
                    }
                }
            }
        }

        for (int i=0; i<anzahl; i++) {
            akt = this.halbGeradenListe.get(i);
            if (akt.orthogonalen.size() > 0) {
                for (int j=0; j<akt.orthogonalen.size(); j++) {
                    if (akt.idOrthoG.get(j).intValue() > 0) {
                        akt.orthogonalen.get(j).g = this.holeGerade(akt.idOrthoG.get(j).intValue());
                    }
                }
            }
        }
    }


}
