package de.elletec.androidtools;

import android.widget.TextView;
import java.util.Vector;

/*
 * Dispatches a read value to the matching fill method for the current object type, reads the
 * object list, links the loaded records to each other and loads a file into the given lists.
 */
public class StreamIOAnalyGeo extends StreamIO {
    TextView zeigerAufStyledText;
    /**
     * Titles from rows 10 to 13, column 1.
     */
    String[] aktTitel;
    KS3dListen listen;
    /**
     * Text from row 3000, column 1.
     */
    String sCode;
    /**
     * Text from row 3100, column 1.
     */
    String dezTrenner;
    Ks3dRecord zKs3d;

    /**
     * Routes a double cell to the fill method of the current object type. Types 20 and 52 both
     * fill a Gerade. Unknown types are ignored silently. The case list must match belegeObjektInt,
     * or a type would get only one kind of value.
     */
    private void belegeObjektDouble(double wert) {
        switch (aktObjektTyp) {
            case 20: // Gerade
            case 52:
                belegeGeradeDouble(wert);
                break;

            case 35: // KS3dRecord
                belegeKs3dDouble(wert);
                break;
            case 31: // Animation
                belegeAnimationDouble(wert);
                break;

            case 64: // Polygon
                belegePolygonDouble(wert);
                break;

            case 48: // quadr_Fläche
                belegeFDouble(wert);
                break;

            case 43: // quadraktische Fläche
                belegeFParDouble(wert);
                break;

            case 49: // Torus
                belegeTorusDouble(wert);
                break;

            case 50: // Punkt
                belegePunktDouble(wert);
                break;

            case 51: // Vektor
                belegeVektorDouble(wert);
                break;

            case 67: // Strecke
                belegeStreckeDouble(wert);
                break;

            case 212: // VektorProdukt
                belegeVektorProduktDouble(wert);
                break;

            case 213: // Skalarprodukt
                belegeSkalarProduktDouble(wert);
                break;

            case 53: // Ebene
                belegeEbeneDouble(wert);
                break;

            case 55: // Kreis
                belegeKreisDouble(wert);
                break;

            case 59: // Ellipse
                belegeEllipseDouble(wert);
                break;

            case 61: // Parabel
                belegeParabelDouble(wert);
                break;

            case 62: // Hyperbel
                belegeHyperbelDouble(wert);
                break;

            case 54: // Kugel
                belegeKugelDouble(wert);
                break;

            case 60: // Text3d
                belegeText3dDouble(wert);
                break;
            case 200: // Kreisscheibe
                belegeKreisscheibeDouble(wert);
                break;
            case 46: // Quader
                belegeQuaderDouble(wert);
                break;
            case 45: // Pyramide
                belegePyramideDouble(wert);
                break;
            case 68: // Prisma
                belegePrismaDouble(wert);
                break;
            case 44: // Zylinder
                belegeZylinderDouble(wert);
                break;
            case 47: // Kegel
                belegeKegelDouble(wert);
                break;
            case 71: // Tetraeder
                belegeTetraederDouble(wert);
                break;
            case 300: // Schnittrecordliste
                belegeSchnittrecordDouble(wert);
                break;
            case 210: // Ratbezier-Kurve
                belegeRatBezierDouble(wert);
                break;
            case 56: // Winkel
                belegeWinkelDouble(wert);
                break;
            case 325: // Abbildungen
                belegeAbbildungsRecordDouble(wert);
                break;
            case 510:
                belegeAbbV3dDouble(wert);
                break;
            case 511:
                belegeAbbD3dDouble(wert);
                break;
            case 512:
                belegeAbbZ3dDouble(wert);
                break;
            case 513:
                belegeAbbE3dDouble(wert);
                break;
            case 514:
                belegeAbbP3dDouble(wert);
                break;
            case 515:
                belegeAbbS3dDouble(wert);
                break;
            case 516:
                belegeAbbA3dDouble(wert);
                break;
            default:
                break;
        }
    }

    /**
     * Integer counterpart of belegeObjektDouble, with the same type codes and the same silent
     * default.
     */
    private void belegeObjektInt(short wert) {
        switch (aktObjektTyp) {
            case 20: // Gerade3d
            case 52:
                belegeGeradeInt(wert);
                break;

            case 35: // KS3dRecord
                belegeKs3dInt(wert);
                break;
            case 31: // Animation
                belegeAnimationInt(wert);
                break;

            case 64: // Polygon3d
                belegePolygonInt(wert);
                break;

            case 48: // quadr_Fläche
                belegeFInt(wert);
                break;

            case 43: // quadraktische Fläche
                belegeFParInt(wert);
                break;

            case 49: // Torus
                belegeTorusInt(wert);
                break;

            case 50: // Punkt
                belegePunktInt(wert);
                break;

            case 51: // Vektor3d
                belegeVektorInt(wert);
                break;

            case 67: // Strecke
                belegeStreckeInt(wert);
                break;

            case 212: // VektorProdukt
                belegeVektorProduktInt(wert);
                break;

            case 213: // Skalarprodukt
                belegeSkalarProduktInt(wert);
                break;

            case 53: // Ebene3d
                belegeEbeneInt(wert);
                break;

            case 55: // Kreis3dRecord
                belegeKreisInt(wert);
                break;

            case 59: // Ellipse3dRecord
                belegeEllipseInt(wert);
                break;

            case 61: // Parabel3dRecord
                belegeParabelInt(wert);
                break;

            case 62: // Hyperbel3dRecord
                belegeHyperbelInt(wert);
                break;

            case 54: // Kugel
                belegeKugelInt(wert);
                break;

            case 60: // Text3dRecord
                belegeText3dInt(wert);
                break;
            case 200: // Kreisscheibe
                belegeKreisscheibeInt(wert);
                break;
            case 46: // Quader3d
                belegeQuaderInt(wert);
                break;
            case 45: // Pyramide3d
                belegePyramideInt(wert);
                break;
            case 68: // Prisma3d
                belegePrismaInt(wert);
                break;
            case 44: // Zylinder3d
                belegeZylinderInt(wert);
                break;
            case 47: // Kegel3d
                belegeKegelInt(wert);
                break;
            case 71: // Tetraeder3d
                belegeTetraederInt(wert);
                break;
            case 300: // Schnittrecordliste
                belegeSchnittrecordInt(wert);
                break;
            case 210: // Ratbezier-Kurve
                belegeRatBezierInt(wert);
                break;
            case 56: // Winkel3d
                belegeWinkelInt(wert);
                break;
            case 325: // Abbildungen
                belegeAbbildungsRecordInt(wert);
                break;
            case 510:
                belegeAbbV3dInt(wert);
                break;
            case 511:
                belegeAbbD3dInt(wert);
                break;
            case 512:
                belegeAbbZ3dInt(wert);
                break;
            case 513:
                belegeAbbE3dInt(wert);
                break;
            case 514:
                belegeAbbP3dInt(wert);
                break;
            case 515:
                belegeAbbS3dInt(wert);
                break;
            case 516:
                belegeAbbA3dInt(wert);
                break;
            default:
                break;
        }

    }

    /**
     * Reads records until the end marker. Each record starts with a type and a length, both read
     * as short. The cast keeps only the low 16 bits, so a stored length above 32767 turns
     * negative. A record whose header type is 1 also ends the loop, after default has skipped its
     * body.
     */
    private void liesAlleObjekte() {
        short aBuf1;
        short AktRecTyp = 0;

        aktObjektTyp = 0;
        while (AktRecTyp != 1) // Holt alle Objekte, bis ein leerer Record vom Typ 0 das Dateiende anzeigt
        {
            // Kopfteil holen
            AktRecTyp = (short) liesShort();
            short AktRecLaen = (short) liesShort();

            switch (AktRecTyp) {
                // An empty record of type 0 is the end marker. It sets AktRecTyp to 1 so the while
                // condition stops. A type 0 record with a nonzero length does not stop the loop.
                case 0:
                    if (AktRecLaen == 0) {
                        AktRecTyp = 1;
                    }
                    break;

                case 13:
                    liesFormat();
                    aBuf1 = (short) liesShort();

                    // aktObjektTyp must be set from the current row before belegeObjektInt,
                    // because the dispatch switches on it.
                    aktObjektTyp = holeAktObjektTyp(aktZeile);

                    // Only the cell in column 0 creates a new list object. Cells in later columns
                    // fill the object created last, so column 0 must come first for each object.
                    if (aktSpalte == 0) {
                        erzeugeListenObjekt();
                    }

                    belegeObjektInt(aBuf1);
                    break;

                case 14:
                    liesFormat();
                    double dBuf = liesDouble();

                    aktObjektTyp = holeAktObjektTyp(aktZeile);

                    belegeObjektDouble(dBuf);
                    break;
                case 15:
                    liesFormat();

                    String sBuf;
                    // The string length is the record length minus 6. For example, a length of 16
                    // passes 10 to liesLabel. One more byte after the text is consumed with
                    // liesByte so the next header starts in the right place.
                    AktRecLaen = (short) (AktRecLaen - 6);
                    sBuf = liesLabel(AktRecLaen);
                    liesByte();

                    aktObjektTyp = holeAktObjektTyp(aktZeile);

                    // Rows 10 to 13 in column 1 hold the four titles that liesKs3dDateiMitTiteln
                    // copies out.
                    switch (aktZeile) {
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                            if (aktSpalte == 1) {
                                belegeTitelCaption(sBuf);
                            }
                            break;
                        default:
                            break;
                    }

                    if (aktZeile == 3000 && aktSpalte == 1) {
                        sCode = sBuf;
                    }

                    if (aktZeile == 3100 && aktSpalte == 1) {
                        dezTrenner = sBuf;
                    }

                    // Every text cell is still passed to the object fill, including title, code
                    // and separator cells.
                    belegeObjektString(sBuf);
                    break;

                case 12:
                    liesFormat();
                    break;

                // Unicode text cells. Unlike type 15, they are not passed to belegeObjektString.
                // Only titles and the styled text in row 4700, column 1, are taken from them.
                case 51:
                    liesFormat();
                    AktRecLaen = (short) (AktRecLaen - 6);
                    sBuf = liesUnicode(AktRecLaen);
                    liesByte();

                    aktObjektTyp = holeAktObjektTyp(aktZeile);

                    switch (aktZeile) {
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                            if (aktSpalte == 1) {
                                belegeTitelCaption(sBuf);
                            }
                            break;
                        default:
                            break;
                    }

                    if (aktZeile == 4700 && aktSpalte == 1) {
                        belegeStyledText(sBuf);
                    }
                    break;

                // The double and the formula are consumed but nothing is assigned; only the object
                // type is updated.
                case 16:
                    liesFormat();
                    liesDouble();
                    liesFormel(liesShort());

                    aktObjektTyp = holeAktObjektTyp(aktZeile);
                    break;

                default:
                    // Unknown record types are skipped by their length, so new types in a file do
                    // not break reading.
                    verschiebeZeiger(AktRecLaen);
                    break;
            }
        }
    }

    /**
     * Linear search by id. If several records share an id, the last one wins. Returns null if the
     * id is absent, so callers must check before setting back-links.
     */
    private VRecord3d holeMatVRec(int ID) {
        Vector<VRecord3d> listeObj = listen.getMatVListe();
        VRecord3d zObjekt = null;
        for (int ab = 0; ab < listeObj.size(); ab++) {
            VRecord3d item = listeObj.get(ab);
            if (item.id == ID) {
                zObjekt = item;
            }
        }
        return zObjekt;
    }

    private DRecord3d holeMatDRec(int ID) {
        Vector<DRecord3d> listeObj = listen.getMatDListe();
        DRecord3d zObjekt = null;
        for (int ab = 0; ab < listeObj.size(); ab++) {
            DRecord3d item = listeObj.get(ab);
            if (item.id == ID) {
                zObjekt = item;
            }
        }
        return zObjekt;
    }

    private ESRecord3d holeMatERec(int ID) {
        Vector<ESRecord3d> listeObj = listen.getMatEListe();
        ESRecord3d zObjekt = null;
        for (int ab = 0; ab < listeObj.size(); ab++) {
            ESRecord3d item = listeObj.get(ab);
            if (item.id == ID) {
                zObjekt = item;
            }
        }
        return zObjekt;
    }

    private PSRecord3d holeMatPRec(int ID) {
        Vector<PSRecord3d> listeObj = listen.getMatPListe();
        PSRecord3d zObjekt = null;
        for (int ab = 0; ab < listeObj.size(); ab++) {
            PSRecord3d item = listeObj.get(ab);
            if (item.id == ID) {
                zObjekt = item;
            }
        }
        return zObjekt;
    }

    private ZSRecord3d holeMatZRec(int ID) {
        Vector<ZSRecord3d> listeObj = listen.getMatZListe();
        ZSRecord3d zObjekt = null;
        for (int ab = 0; ab < listeObj.size(); ab++) {
            ZSRecord3d item = listeObj.get(ab);
            if (item.id == ID) {
                zObjekt = item;
            }
        }
        return zObjekt;
    }

    private SRecord3d holeMatSRec(int ID) {
        Vector<SRecord3d> listeObj = listen.getMatSListe();
        SRecord3d zObjekt = null;
        for (int ab = 0; ab < listeObj.size(); ab++) {
            SRecord3d item = listeObj.get(ab);
            if (item.id == ID) {
                zObjekt = item;
            }
        }
        return zObjekt;
    }

    private ARecord3d holeMatARec(int ID) {
        Vector<ARecord3d> listeObj = listen.getMatAListe();
        ARecord3d zObjekt = null;
        for (int ab = 0; ab < listeObj.size(); ab++) {
            ARecord3d item = listeObj.get(ab);
            if (item.id == ID) {
                zObjekt = item;
            }
        }
        return zObjekt;
    }

    /**
     * Turns the stored ids into object references. This can only run after the whole file is read,
     * because a record may refer to one stored later. Where a matrix record is found, it gets a
     * back-link to its owner.
     */
    private void updateListenZeiger() {
        // Punkte
        Vector<PunktTyp3d> pl = listen.getPunkteListe();
        for (int ab = 0; ab < pl.size(); ab++) {
            PunktTyp3d item = pl.get(ab);
            item.zPSRecord = holeMatPRec(item.idzPSRecord);
            item.zZSRecord = holeMatZRec(item.idzZSRecord);
            if (item.zPSRecord != null) {
                item.zPSRecord.zPunkt = item;
            }
            if (item.zZSRecord != null) {
                item.zZSRecord.zPunkt = item;
            }
            item.zPolarKugel = holeKugel(item.idPolarKugel);
            // Ebenen
            item.zEbene = holeEbene(item.idEbene);
            // Tangentialebenen
            item.zTangentialKugel = holeKugel(item.idTangentialKugel);
            item.zTangentialEbene = holeEbene(item.idTangentialEbene);
        }
        // Vektoren
        Vector<VRTyp3d> vl = listen.getVektorListe();
        for (int ab = 0; ab < vl.size(); ab++) {
            VRTyp3d item = vl.get(ab);
            item.zVRecord = holeMatVRec(item.idzVRecord);
            if (item.zVRecord != null) {
                item.zVRecord.zVektor = item;
            }
            item.zWinkel = holeWinkel(item.idzWinkel);
        }

        // Vektorprodukt
        Vector<VektorProdukt> vpl = listen.getVektorProduktListe();
        for (int ab = 0; ab < vpl.size(); ab++) {
            VektorProdukt item = vpl.get(ab);
            item.setV1(holeVektor(item.idV1));
            item.getV1();
            item.setV2(holeVektor(item.idV2));
            item.getV2();
            item.setV3(holeVektor(item.idV3));
            item.getV3();
        }
        // Skalarprodukt
        Vector<SkalarProdukt> spl = listen.getSkalarProduktListe();
        for (int ab = 0; ab < spl.size(); ab++) {
            SkalarProdukt item = spl.get(ab);
            item.setV1(holeVektor(item.idV1));
            item.getV1();
            item.setV2(holeVektor(item.idV2));
            item.getV2();
        }

        // Geraden
        Vector<Gerade3d> gl = listen.getGeradenListe();
        for (int ab = 0; ab < gl.size(); ab++) {
            Gerade3d item = gl.get(ab);
            item.zP1 = holePunkt(item.idP1);
            item.zP2 = holePunkt(item.idP2);
            // Geraden bekommen einen Zeiger auf den zugehörigen
            // MatrixRecord
            item.zDRecord = holeMatDRec(item.idzDRecord);
            if (item.zDRecord != null) {
                item.zDRecord.zGerade = item;
            }
        }
        // Ebene
        Vector<Ebene> el = listen.getEbenenListe();
        for (int ab = 0; ab < el.size(); ab++) {
            Ebene item = el.get(ab);
            item.zP1 = holePunkt(item.idP1);
            item.zP2 = holePunkt(item.idP2);
            item.zP3 = holePunkt(item.idP3);
            // Ebenen bekommen Zeiger auf die zugehörigen
            // MatrixRecords
            item.zESRecord = holeMatERec(item.idzESRecord);
            if (item.zESRecord != null) {
                item.zESRecord.zEbene = item;
            }
            item.zSRecord = holeMatSRec(item.idzSRecord);
            if (item.zSRecord != null) {
                item.zSRecord.zEbene = item;
            }
            item.zKugel = holeKugel(item.idKugel);
            item.zKreis = holeKreis(item.idKreis);
            item.berechneSpurpunkte();
        }
        // Kreis
        Vector<Kreis3d> kl = listen.getKreisListe();
        for (int ab = 0; ab < kl.size(); ab++) {
            Kreis3d item = kl.get(ab);
            item.zPunkt1 = holePunkt(item.idPunkt1);
            item.zPunkt2 = holePunkt(item.idPunkt2);
            item.zPunkt3 = holePunkt(item.idPunkt3);
            item.zKugel = holeKugel(item.idKugel);
            if (item.zKugel != null) {
                item.zP1 = holeKugelPunkt(item.zKugel, item.idP1);
                item.zP2 = holeKugelPunkt(item.zKugel, item.idP2);
            }
        }
        // Kugel
        Vector<Kugel> kugl = listen.getKugelListe();
        int mi;
        // One temporary line is reused for every sphere. Its a and r are overwritten by copy
        // before each use.
        Gerade3d gtemp = new Gerade3d();
        for (int ab = 0; ab < kugl.size(); ab++) {
            Kugel item = kugl.get(ab);
            // Drehmatrix der Eigenrotation um die Kugelachse
            if (item.eigenRotation) {
                gtemp.a.copy(item.m);
                gtemp.r.copy(item.achse);
                // deltaW is stored in degrees. For example, 90 becomes PI/2 before the rotation
                // matrix is built.
                item.eigenRotMat = KHMath.holeDrehMatrix(gtemp, Math.toRadians(item.deltaW));
            }
            item.zPol = holePunkt(item.idPol);
            item.zPolarebene = holeEbene(item.idPolarebene);
            item.zTangentialPol = holePunkt(item.idTangentialPol);
            item.zTangentialebene = holeEbene(item.idTangentialebene);
            item.zBeruehrP = holePunkt(item.idBeruehr);
            // Kreise auf der Kugel werden einer Liste hinzugefuegt
            for (mi = 0; mi < item.kreisIDs.size(); mi++) {
                Kreis3d k = holeKreis(item.kreisIDs.get(mi));
                if (k != null) {
                    item.kListe.add(k);
                }
            }
            // für jeden Punkt auf der Kugel
            int mi1;
            for (mi = 0; mi < item.pListe.size(); mi++) {
                KugelPunkt kP = item.pListe.get(mi);
                kP.zKugel = item;
                for (mi1 = 0; mi1 < kP.kreisIDs.size(); mi1++) {
                    Kreis3d k = holeKreis(kP.kreisIDs.get(mi1));
                    if (k != null) {
                        kP.kListe.add(k);
                    }
                }
            }
            // Tangentialebene
            item.zTangentialebene = holeEbene(item.idTangentialebene);
            if (item.zTangentialebene != null) {
                item.zTangentialebene.zKugel = item;
            }
        }
        // Winkel
        Vector<Winkel3d> wl = listen.getWinkelListe();
        for (int ab = 0; ab < wl.size(); ab++) {
            Winkel3d item = wl.get(ab);
            item.zEbene = holeEbene(item.idEbene);
            item.zGerade = holeGerade(item.idGerade);
            item.zVektor1 = holeVektor(item.idZVektor1);
            item.zVektor2 = holeVektor(item.idZVektor2);
            // bei Typ 2 bekommt der Winkel einen Zeiger auf ap des ersten Vektors
            if (item.typ == 2) {
                if (item.zVektor1 != null) {
                    item.zV1ap = item.zVektor1.ap;
                }
            }
            // Runs after the plane, line and vectors are resolved, since these references are set
            // just above.
            item.berechneWinkel();
        }
        // createBern is called before createQ for each curve.
        for (int ab = 0; ab < listen.getRatBezierListe().size(); ab++) {
            listen.getRatBezierListe().get(ab).createBern();
            listen.getRatBezierListe().get(ab).createQ();
        }
    }

    /**
     * Records without f3dpar are skipped.
     */
    private void baeumeFuerAnimationListe() {
        int size = listen.getAnimationListe().size();
        // Baumstruktur der Animationsparameter aufbauen
        for (int ab = 0; ab < size; ab++) {
            AnimationRecord zT = listen.getAnimationListe().get(ab);
            if (zT.f3dpar != null) {
                zT.f3dpar.erzeugeBaum();
            }
        }
    }

    private void loescheAlleListen() {
        listen.loescheAlleListenOhneNachfrage();
    }

    // ist das Flag 'anhaengen' gesetzt, wird die Zielliste zuvor geleert;
    // danach werden die neu geladenen Objekte ergänzt
    private void ergaenzeKListen(KS3dListen listen, boolean anhaengen) {
        if (anhaengen) {
            listen.loescheAlleListenOhneNachfrage();
        }
        listen.ergaenze(this.listen);
    }

    /**
     * Loads a file into the internal lists and then merges them into geoListen. If anhaengen is
     * true, geoListen is cleared first. If liesInit fails, the method returns before geoListen is
     * touched, and the TextView stays empty without a redraw.
     */
    public void liesKs3dDatei(Ks3dRecord ks3dRecord, KS3dListen geoListen, boolean anhaengen, TextView tV) {
        this.zeigerAufStyledText = tV;
        // Cleared first so that styled text from a previously loaded file does not remain.
        if (zeigerAufStyledText != null) {
            zeigerAufStyledText.setText("");
        }

        int init = 1000;
        this.zKs3d = ks3dRecord;
        // The internal lists are emptied so that objects from an earlier load are not merged
        // again.
        loescheAlleListen();
        if (liesInit(init) == true) {
            liesAlleObjekte(); // liest die komplette Ks3d-Datei in
            // Datensätzen ein
            baeumeFuerAnimationListe(); // Baeume für Animationen werden
            // erzeugt
        } else {
            return;
        }
        // Ergaenze alle Objekte um die ueber IDs gespeicherten
        // Beziehungen z.B. Kugel auf Kreis, Tangentialebene, PolarEbene
        updateListenZeiger();
        ergaenzeKListen(geoListen, anhaengen);

        if (zeigerAufStyledText != null) {
            // Requests a redraw once the styled text may have been set during reading.
            zeigerAufStyledText.invalidate();
        }
    }

    // Liest eine KS3d-Datei und übergibt die ersten vier Titel in titel
    public void liesKs3dDateiMitTiteln(Ks3dRecord ks3dRecord, KS3dListen geoListen, String[] titel, boolean ergaenzen,
            TextView tV) {
        this.zeigerAufStyledText = tV;
        if (zeigerAufStyledText != null) {
            zeigerAufStyledText.setText("");
        }
        this.zKs3d = ks3dRecord;

        loescheAlleListen();
        int init = 1000;
        liesInit(init);
        liesAlleObjekte(); // liest die komplette Ks3d-Datei ein
        for (int i = 0; i < 4; i++) {
            titel[i] = aktTitel[i];
        }
        baeumeFuerAnimationListe(); // Baeume für Animationen werden erzeugt
        // Ergaenze alle Objekte um die ueber IDs gespeicherten Beziehungen z.B.
        // Kugel auf Kreis, Tangentialebene, PolarEbene
        updateListenZeiger();
        ergaenzeKListen(geoListen, ergaenzen);
        if (zeigerAufStyledText != null) {
            zeigerAufStyledText.invalidate();
        }
    }

}
