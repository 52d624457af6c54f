package de.elletec.androidtools;

import android.widget.TextView;

import java.util.ListIterator;
import java.util.Vector;

/**
 * Writes the geometry lists into a row/column grid of cells and reads coordinate-system and title
 * cells back. Each kind of object owns a fixed start row and takes one object per following row.
 * Column 0 of each row holds the kind's type code (points 50 from row 200, vectors 51 from 300, …
 * Bezier curves 210 from 4800), and the object's fields follow from column 1.
 */
public class StreamIOAnalyGeo extends StreamIO {

    /**
     * Receives text read from column 1. Null disables this.
     */
    TextView zeigerAufStyledText;

    /**
     * Target of belegeKs3dInt and belegeKs3dDouble. Must be non-null before coordinate-system
     * cells are read.
     */
    Ks3dRecord zKs3d;
    /**
     * Filled from rows 10 to 13 by belegeTitelCaption.
     */
    String aktTitel[];


    void schreibMatPListe(Vector matPListe) {
        // An empty list writes nothing, not even the type code in column 0. A null list throws
        // here.
        if (matPListe.isEmpty()) {
            return;
        }

        ListIterator iter = matPListe.listIterator();
        int zeile;
        PSRecord3d zRec;
        // MatP records have rows 3800 to 3999, because MatS starts at 4000. That leaves them 200
        // rows, where most kinds get 100.
        zeile = 3800;
        while (iter.hasNext()) {
            // Every element must be a PSRecord3d, or the cast throws after earlier rows have
            // already been written.
            zRec = (PSRecord3d) iter.next();
            schreibShortXY(0, zeile, 514);
            schreibMatPInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    void schreibMatPInZeile(PSRecord3d zRec, int zeile) {   // id, z, idzPunkt, mat
        schreibShortXY(1, zeile, zRec.id);
        schreibDoubleXY(2, zeile, zRec.z.x) ;
        schreibDoubleXY(3, zeile, zRec.z.y) ;
        schreibDoubleXY(4, zeile, zRec.z.z) ;
        schreibShortXY(5, zeile, zRec.idzPunkt);
        // The matrix starts at column 20. Columns 6 to 19 of a MatP row are not written.
        schreib44Matrix(20, zeile, zRec.mat);
    }

    void schreibMatSListe(Vector matSListe) {
        if (matSListe.isEmpty()) {
            return;
        }

        ListIterator iter = matSListe.listIterator();
        int zeile;
        SRecord3d zRec;
        zeile = 4000;
        while (iter.hasNext()) {
            zRec = (SRecord3d) iter.next();
            schreibShortXY(0, zeile, 515);
            schreibMatSInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * The plane point goes to columns 2 to 4 and the normal to columns 5 to 7.
     */
    void schreibMatSInZeile(SRecord3d zRec, int zeile) {   // id, a, n, idzEbene, mat
        schreibShortXY(1, zeile, zRec.id);
        schreibDoubleXY(2, zeile, zRec.ebene.a.x) ;
        schreibDoubleXY(3, zeile, zRec.ebene.a.y) ;
        schreibDoubleXY(4, zeile, zRec.ebene.a.z) ;
        schreibDoubleXY(5, zeile, zRec.ebene.n.x) ;
        schreibDoubleXY(6, zeile, zRec.ebene.n.y) ;
        schreibDoubleXY(7, zeile, zRec.ebene.n.z) ;
        schreibShortXY(8, zeile, zRec.idzEbene);
        schreib44Matrix(20, zeile, zRec.mat);
    }

    void schreibMatAListe(Vector matAListe) {
        if (matAListe.isEmpty()) {
            return;
        }

        ListIterator iter = matAListe.listIterator();
        int zeile;
        ARecord3d zRec;
        zeile = 4100;
        while (iter.hasNext()) {
            zRec = (ARecord3d) iter.next();
            schreibShortXY(0, zeile, 516);
            schreibMatAInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * A records carry only the id and the matrix, so columns 2 to 19 stay empty.
     */
    void schreibMatAInZeile(ARecord3d zRec, int zeile) {   // id, mat
        schreibShortXY(1, zeile, zRec.id);
        schreib44Matrix(20, zeile, zRec.mat);
    }

    void schreibBezierListe(Vector bezierListe) {
        if (bezierListe.isEmpty()) {
            return;
        }

        ListIterator iter = bezierListe.listIterator();
        int zeile;
        RationalBezier3d zBez;
        zeile = 4800;
        while (iter.hasNext()) {
            zBez = (RationalBezier3d) iter.next();
            schreibShortXY(0, zeile, 210);
            schreibBezierInZeile(zBez, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * Colours go out as ints and style fields as shorts. The control-point count is not stored, so
     * the number of filled column groups from 100 upward gives the count.
     */
    void schreibBezierInZeile(RationalBezier3d zBez, int zeile) {
        // f, pFarbe, sFarbe, breite, stil, symbol, id, v
        schreibIntXY(1, zeile, zBez.f);
        schreibIntXY(2, zeile, zBez.pFarbe);
        schreibIntXY(3, zeile, zBez.sFarbe);
        schreibShortXY(4, zeile, zBez.breite);
        schreibShortXY(5, zeile, zBez.stil);
        schreibShortXY(6, zeile, zBez.symbol);
        schreibShortXY(7, zeile, zBez.id);
        int vSpalte, vSize;
        vSize = zBez.v.size();
        for (int i = 0; i < vSize; i = i + 1) {
            // je Kontrollpunkt x, y, z, w ab Spalte 100, im Abstand von 10 Spalten
            vSpalte = 100 + 10 * i;
            schreibDoubleXY(vSpalte, zeile, zBez.v.get(i).x);
            schreibDoubleXY(vSpalte + 1, zeile, zBez.v.get(i).y);
            schreibDoubleXY(vSpalte + 2, zeile, zBez.v.get(i).z);
            schreibDoubleXY(vSpalte + 3, zeile, zBez.v.get(i).w);
        }
    }

    void schreibKreisscheibenListe(Vector kreisscheibenListe) {
        if (kreisscheibenListe.isEmpty()) {
            return;
        }

        ListIterator iter = kreisscheibenListe.listIterator();
        int zeile;
        Kreisscheibe zRec;
        zeile = 2400;
        while (iter.hasNext()) {
            zRec = (Kreisscheibe) iter.next();
            schreibShortXY(0, zeile, 200);
            schreibKreisscheibeInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    void schreibParabelListe(Vector parabelListe) {
        if (parabelListe.isEmpty()) {
            return;
        }

        ListIterator iter = parabelListe.listIterator();
        int zeile;
        Parabel3d zPar;
        zeile = 1500;
        while (iter.hasNext()) {
            zPar = (Parabel3d) iter.next();
            schreibShortXY(0, zeile, 61);
            schreibParabelInZeile(zPar, zeile);
            zeile = zeile + 1;
        }
    }

    void schreibHyperbelListe(Vector hyperbelListe) {
        if (hyperbelListe.isEmpty()) {
            return;
        }

        ListIterator iter = hyperbelListe.listIterator();
        int zeile;
        Hyperbel3d zHyp;
        zeile = 1600;
        while (iter.hasNext()) {
            zHyp = (Hyperbel3d) iter.next();
            schreibShortXY(0, zeile, 62);
            schreibHyperbelInZeile(zHyp, zeile);
            zeile = zeile + 1;
        }
    }

    void schreibQuaderListe(Vector quaderListe) {
        if (quaderListe.isEmpty()) {
            return;
        }

        ListIterator iter = quaderListe.listIterator();
        int zeile;
        Quader3d zRec;
        zeile = 1100;
        while (iter.hasNext()) {
            zRec = (Quader3d) iter.next();
            schreibShortXY(0, zeile, 46);
            schreibQuaderInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    void schreibPrismaListe(Vector prismaListe) {
        if (prismaListe.isEmpty()) {
            return;
        }

        ListIterator iter = prismaListe.listIterator();
        int zeile;
        Prisma zRec;
        zeile = 2600;
        while (iter.hasNext()) {
            zRec = (Prisma) iter.next();
            schreibShortXY(0, zeile, 68);
            schreibPrismaInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    void schreibTorusListe(Vector torusListe) {
        if (torusListe.isEmpty()) {
            return;
        }

        ListIterator iter = torusListe.listIterator();
        int zeile;
        Torus zRec;
        zeile = 1200;
        while (iter.hasNext()) {
            zRec = (Torus) iter.next();
            schreibShortXY(0, zeile, 49);
            schreibTorusInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    void schreibText3dListe(Vector text3dListe) {
        if (text3dListe.isEmpty()) {
            return;
        }

        ListIterator iter = text3dListe.listIterator();
        int zeile;
        Text3d zRec;
        zeile = 800;
        while (iter.hasNext()) {
            zRec = (Text3d) iter.next();
            schreibShortXY(0, zeile, 60);
            schreibText3dInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    void schreibEllipsenListe(Vector ellipsenListe) {
        if (ellipsenListe.isEmpty()) {
            return;
        }

        ListIterator iter = ellipsenListe.listIterator();
        int zeile;
        Ellipse3d zRec;
        zeile = 1800;
        while (iter.hasNext()) {
            zRec = (Ellipse3d)iter.next();
            schreibShortXY(0, zeile, 59);
            schreibEllipseInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    void schreibKreisListe(Vector kreisListe) {
        if (kreisListe.isEmpty()) {
            return;
        }

        ListIterator iter = kreisListe.listIterator();
        int zeile;
        Kreis3d zRec;
        zeile = 700;
        while (iter.hasNext()) {
            zRec = (Kreis3d) iter.next();
            schreibShortXY(0, zeile, 55);
            schreibKreisInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    void schreibEbenenListe(Vector ebenenListe) {
        if (ebenenListe.isEmpty()) {
            return;
        }

        ListIterator iter = ebenenListe.listIterator();
        int zeile;
        Ebene zRec;
        zeile = 500;
        while (iter.hasNext()) {
            zRec = (Ebene) iter.next();
            schreibShortXY(0, zeile, 53);
            schreibEbeneInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    void schreibGeradenListe(Vector geradenListe) {
        if (geradenListe.isEmpty()) {
            return;
        }

        ListIterator iter = geradenListe.listIterator();
        int zeile;
        Gerade3d zRec;
        zeile = 400;
        while (iter.hasNext()) {
            zRec = (Gerade3d)iter.next();
            schreibShortXY(0, zeile, 52);
            schreibGeradeInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    void schreibWinkelListe(Vector winkelListe) {
        if (winkelListe.isEmpty()) {
            return;
        }

        ListIterator iter = winkelListe.listIterator();
        int zeile;
        Winkel3d zRec;
        zeile = 900;
        while (iter.hasNext()) {
            zRec = (Winkel3d) iter.next();
            schreibShortXY(0, zeile, 56);
            schreibWinkelInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    void schreibVektorProduktListe(Vector vektorProduktListe) {
        if (vektorProduktListe.isEmpty()) {
            return;
        }

        ListIterator iter = vektorProduktListe.listIterator();
        int zeile;
        VektorProdukt zRec;
        zeile = 4900;
        while (iter.hasNext()) {
            zRec = (VektorProdukt) iter.next();
            schreibShortXY(0, zeile, 212);
            schreibVektorProduktInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    void schreibSkalarProduktListe(Vector skalarProduktListe) {
        if (skalarProduktListe.isEmpty()) {
            return;
        }

        ListIterator iter = skalarProduktListe.listIterator();
        int zeile;
        SkalarProdukt zRec;
        zeile = 5000;
        while (iter.hasNext()) {
            zRec = (SkalarProdukt) iter.next();
            schreibShortXY(0, zeile, 213);
            schreibSkalarProduktInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    void schreibVektorListe(Vector vektorListe) {
        if (vektorListe.isEmpty()) {
            return;
        }

        ListIterator iter = vektorListe.listIterator();
        int zeile;
        VRTyp3d zRec;
        zeile = 300;
        while (iter.hasNext()) {
            zRec = (VRTyp3d) iter.next();
            schreibShortXY(0, zeile, 51);
            schreibVektorInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    void schreibStreckenListe(Vector streckenListe) {
        if (streckenListe.isEmpty()) {
            return;
        }

        ListIterator iter = streckenListe.listIterator();
        int zeile;
        Strecke3d zRec;
        zeile = 1700;
        while (iter.hasNext()) {
            zRec = (Strecke3d)iter.next();
            schreibShortXY(0, zeile, 67);
            schreibStreckeInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    void schreibPunkteListe(Vector punkteListe) {
        if (punkteListe.isEmpty()) {
            return;
        }

        ListIterator iter = punkteListe.listIterator();
        int zeile;
        PunktTyp3d zPkt;
        // Rows are numbered from a fixed start, not from a shared counter. With more than 100
        // points, the 101st would land on row 300, where the vector list begins, so each list must
        // stay within the rows before the next kind's start row.
        zeile = 200;
        while (iter.hasNext()) {
            zPkt = (PunktTyp3d) iter.next();
            schreibShortXY(0, zeile, 50);
            // Points are written directly from column 1 by schreibPunkt rather than by an
            // ...InZeile helper.
            schreibPunkt(1, zeile, zPkt);
            zeile = zeile + 1;
        }
    }

    void schreibPolygonListe(Vector polygonListe) {
        if (polygonListe.isEmpty()) {
            return;
        }

        ListIterator iter = polygonListe.listIterator();
        int zeile;
        Polygon3d zRec;
        zeile = 2200;
        while (iter.hasNext()) {
            zRec = (Polygon3d) iter.next();
            schreibShortXY(0, zeile, 64);
            schreibPolygonInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    void schreibPyramidenListe(Vector pyramidenListe) {
        if (pyramidenListe.isEmpty()) {
            return;
        }

        ListIterator iter = pyramidenListe.listIterator();
        int zeile;
        Pyramide zRec;
        zeile = 1400;
        while (iter.hasNext()) {
            zRec = (Pyramide) iter.next();
            schreibShortXY(0, zeile, 45);
            schreibPyramideInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    void schreibTetraederListe(Vector tetraederListe) {
        if (tetraederListe.isEmpty()) {
            return;
        }

        ListIterator iter = tetraederListe.listIterator();
        int zeile;
        Tetraeder zRec;
        zeile = 2700;
        while (iter.hasNext()) {
            zRec = (Tetraeder) iter.next();
            schreibShortXY(0, zeile, 71);
            schreibTetraederInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    void schreibZylinderListe(Vector zylinderListe) {
        if (zylinderListe.isEmpty()) {
            return;
        }

        ListIterator iter = zylinderListe.listIterator();
        int zeile;
        Zylinder zRec;
        zeile = 1300;
        while (iter.hasNext()) {
            zRec = (Zylinder) iter.next();
            schreibShortXY(0, zeile, 44);
            schreibZylinderInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    void schreibFListe(Vector fListe) {
        if (fListe.isEmpty()) {
            return;
        }

        ListIterator iter = fListe.listIterator();
        int zeile;
        F3dTyp zF;
        zeile = 2000;
        while (iter.hasNext()) {
            zF = (F3dTyp) iter.next();
            schreibShortXY(0, zeile, 48);
            schreibFInZeile(zF, zeile);
            zeile = zeile + 1;
        }
    }

    void schreibFParListe(Vector fParListe) {
        if (fParListe.isEmpty()) {
            return;
        }

        ListIterator iter = fParListe.listIterator();
        int zeile;
        F3dParTyp zF;
        zeile = 2300;
        while (iter.hasNext()) {
            zF = (F3dParTyp) iter.next();
            schreibShortXY(0, zeile, 43);
            schreibFParInZeile(zF, zeile);
            zeile = zeile + 1;
        }
    }

    void schreibKugelListe(Vector kugelListe) {
        if (kugelListe.isEmpty()) {
            return;
        }

        ListIterator iter = kugelListe.listIterator();
        int zeile;
        Kugel zKugel;
        zeile = 600;
        while (iter.hasNext()) {
            zKugel = (Kugel) iter.next();
            schreibShortXY(0, zeile, 54);
            schreibKugelInZeile(zKugel, zeile);
            zeile = zeile + 1;
        }
    }

    void schreibKegelListe(Vector kegelListe) {
        if (kegelListe.isEmpty()) {
            return;
        }

        ListIterator iter = kegelListe.listIterator();
        int zeile;
        Kegel zKegel;
        zeile = 1000;
        while (iter.hasNext()) {
            zKegel = (Kegel) iter.next();
            schreibShortXY(0, zeile, 47);
            schreibKegelInZeile(zKegel, zeile);
            zeile = zeile + 1;
        }
    }

    void schreibSprachCode(String st) {
        // The language code has a single fixed row, 3000, with type code 400, and is written as a
        // label, not as Unicode text.
        schreibShortXY(0, 3000, 400);
        schreibLabelXY(1, 3000, st);
    }

    void schreibDezTrenner(String s) {
        // The decimal separator sits alone in row 3100 with type code 410.
        schreibShortXY(0, 3100, 410);
        schreibLabelXY(1, 3100, s);
    }

    private void belegeStyledText(String s) {
        // Without a target view, read text is dropped.
        if (zeigerAufStyledText == null) {
            return;
        }
        // An empty string leaves the view's current text unchanged. A null string would throw
        // here.
        if (s.length() == 0) {
            return;
        }
        short spalte;
        spalte = aktSpalte;
        if (spalte > 10) {
            spalte = 10;
        }
        // Only a string read in column 1 replaces the view's text. Columns above 10 are clamped to
        // 10, so they never reach this branch.
        if (spalte == 1) {
            zeigerAufStyledText.setText(s);
        }
    }

    public void schreibTextView(TextView tv) {
        if (tv == null) {
            return;
        }
        // An empty view writes no row 4700 at all, so a reader cannot tell it apart from a missing
        // view.
        if (tv.getText().length() == 0) {
            return;
        }
        String s = tv.getText().toString();
        // The view's text is written as Unicode in column 1 of row 4700, under type code 600.
        schreibShortXY(0, 4700, 600);
        schreibUnicodeXY(1, 4700, s);
    }

    public void schreibBeschriftung(String beschriftungsStringArray[]) {
        // The array must have at least four entries, or this throws before all four rows are
        // written. Rows 10 to 13 carry type codes 1 to 4.
        schreibShortXY(0, 10, 1);
        schreibUnicodeXY(1, 10, beschriftungsStringArray[0]);
        schreibShortXY(0, 11, 2);
        schreibUnicodeXY(1, 11, beschriftungsStringArray[1]);
        schreibShortXY(0, 12, 3);
        schreibUnicodeXY(1, 12, beschriftungsStringArray[2]);
        schreibShortXY(0, 13, 4);
        schreibUnicodeXY(1, 13, beschriftungsStringArray[3]);
    }

    private void belegeTitelCaption(String s) { // 4 Zeilen
        // Rows 10 to 13 are the rows schreibBeschriftung writes, and they map to aktTitel[0] to
        // [3]. Any other row is ignored. aktTitel must hold at least four entries.
        switch(aktZeile) {
            case 10:
                aktTitel[0] = s;
                break;
            case 11:
                aktTitel[1] = s;
                break;
            case 12:
                aktTitel[2] = s;
                break;
            case 13:
                aktTitel[3] = s;
                break;
        }
    }

    private void belegeKs3dInt(short m) {
        // The current column alone chooses the field. Columns not listed here are ignored, and
        // zKs3d must be set before any of these cells are read. The column numbers here do not
        // overlap those in belegeKs3dDouble, so a column always maps to one field of one type.
        switch(aktSpalte)  {
            // Boolean flags are true only for the value 1. Any other value, including 2 or -1,
            // turns the flag off.
            case 13: zKs3d.xAchseZeichnen           = (m == 1); break;
            case 14: zKs3d.yAchseZeichnen           = (m == 1); break;
            case 15: zKs3d.zAchseZeichnen           = (m == 1); break;
            case 16: zKs3d.quaderZeichnen           = (m == 1); break;
            case 17: zKs3d.autoSkalierung           = (m == 1); break;
            case 18: zKs3d.xSkalaAuto               = (m == 1); break;
            case 19: zKs3d.ySkalaAuto               = (m == 1); break;
            case 20: zKs3d.zSkalaAuto               = (m == 1); break;
            case 21: zKs3d.xSkalaZeichnen           = (m == 1); break;
            case 22: zKs3d.ySkalaZeichnen           = (m == 1); break;
            case 23: zKs3d.zSkalaZeichnen           = (m == 1); break;
            case 24: zKs3d.xBeschriftungZeichnen    = (m == 1); break;
            case 25: zKs3d.yBeschriftungZeichnen    = (m == 1); break;
            case 26: zKs3d.zBeschriftungZeichnen    = (m == 1); break;
            case 27: zKs3d.textHinten               = (m == 1); break;
            case 28: zKs3d.skalenTextEin            = (m == 1); break;
            case 29: zKs3d.skalenStricheEin         = (m == 1); break;
            case 30: zKs3d.halbQuader               = (m == 1); break;
            // These columns, and 56 to 58 below, keep the raw short value rather than a flag.
            case 34: zKs3d.sktAnzX                  = m; break;
            case 35: zKs3d.sktAnzY                  = m; break;
            case 36: zKs3d.sktAnzZ                  = m; break;
            case 40: zKs3d.gitterFlag.xy            = (m == 1); break;
            case 41: zKs3d.gitterFlag.yz            = (m == 1); break;
            case 42: zKs3d.gitterFlag.xz            = (m == 1); break;
            case 43: zKs3d.gitterFlag.quader        = (m == 1); break;
            case 54: zKs3d.grafikHintergrundHell    = (m == 1); break;
            case 55: zKs3d.achsenSichtbar           = (m == 1); break;
            case 56: zKs3d.textPos                  = m; break;
            case 57: zKs3d.quaderArt                = m; break;
            case 58: zKs3d.linienBreite             = m; break;
            // This flag is set through setClippingMoeglich rather than a direct field write.
            case 62: zKs3d.setClippingMoeglich(m == 1); break;
            case 63: zKs3d.xyGitterMitPunkten       = (m == 1); break;
            case 64: zKs3d.xzGitterMitPunkten       = (m == 1); break;
            case 65: zKs3d.yzGitterMitPunkten       = (m == 1); break;
            default: break;
        }
    }

    private void belegeKs3dDouble(double x) {
        switch(aktSpalte)  {
            // Columns 1 to 6 hold the left and right bound of the x, y and z interval, in that
            // order.
            case  1: zKs3d.intervall.x.l   = x; break;
            case  2: zKs3d.intervall.x.r   = x; break;
            case  3: zKs3d.intervall.y.l   = x; break;
            case  4: zKs3d.intervall.y.r   = x; break;
            case  5: zKs3d.intervall.z.l   = x; break;
            case  6: zKs3d.intervall.z.r   = x; break;
            // Columns 7 to 12 are colours stored as doubles and converted with d2c.
            case  7: zKs3d.ksFarbe         = d2c(x); break;
            case  8: zKs3d.ksTextFarbe     = d2c(x); break;
            case  9: zKs3d.ksGitterFarbe   = d2c(x); break;
            case 10: zKs3d.prXYFarbe       = d2c(x); break;
            case 11: zKs3d.prYZFarbe       = d2c(x); break;
            case 12: zKs3d.prXZFarbe       = d2c(x); break;
            case 37: zKs3d.augenVektorPolar.rho = x; break;
            case 38: zKs3d.augenVektorPolar.theta = x; break;
            case 39: zKs3d.augenVektorPolar.phi = x; break;
            case 44: zKs3d.momentanesGitter.x = x; break;
            case 45: zKs3d.momentanesGitter.y = x; break;
            case 46: zKs3d.momentanesGitter.z = x; break;
            case 59: zKs3d.beschriftungsAbstandX = x; break;
            case 60: zKs3d.beschriftungsAbstandY = x; break;
            case 61: zKs3d.beschriftungsAbstandZ = x; break;
            default: break;
        }
    }

}
