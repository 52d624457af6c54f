package de.elletec.androidtools;

import android.annotation.SuppressLint;
import java.util.ListIterator;
import java.util.Vector;

@SuppressLint("UseValueOf")
public class StreamIO2dGraphen extends StreamIO {

    private void schreibDreieckInZeile(Dreieck2d dreieck, short row) {
        // Vertex blocks start eight columns apart at 1, 9 and 17, and the fixed fields begin at
        // 25.
        schreibEinzelPunktXY(1, row, dreieck.a);
        schreibEinzelPunktXY(9, row, dreieck.b);
        schreibEinzelPunktXY(17, row, dreieck.c);

        // The enum is saved by ordinal, so reordering Orientierung's constants changes how
        // existing files are read.
        schreibShortXY(25, row, (short) dreieck.orientierung.ordinal());
        schreibIntXY(26, row, dreieck.farbe);
        schreibBooleanXY(27, row, dreieck.maZeichnen);
        schreibBooleanXY(28, row, dreieck.mbZeichnen);
        schreibBooleanXY(29, row, dreieck.mcZeichnen);
        schreibBooleanXY(30, row, dreieck.saZeichnen);
        schreibBooleanXY(31, row, dreieck.sbZeichnen);
        schreibBooleanXY(32, row, dreieck.scZeichnen);
        schreibBooleanXY(33, row, dreieck.haZeichnen);
        schreibBooleanXY(34, row, dreieck.hbZeichnen);
        schreibBooleanXY(35, row, dreieck.hcZeichnen);
        schreibBooleanXY(36, row, dreieck.waZeichnen);
        schreibBooleanXY(37, row, dreieck.wbZeichnen);
        schreibBooleanXY(38, row, dreieck.wcZeichnen);
        schreibBooleanXY(39, row, dreieck.inkreisZeichnen);
        schreibBooleanXY(40, row, dreieck.umkreisZeichnen);
        schreibBooleanXY(41, row, dreieck.fuellen);
        schreibIntXY(42, row, dreieck.fuellFarbe);
        schreibShortXY(43, row, dreieck.id);
        schreibBooleanXY(44, row, dreieck.dynamisch);
        schreibBooleanXY(45, row, dreieck.bewegenErlauben);
        schreibShortXY(46, row, dreieck.stil);
        schreibShortXY(47, row, dreieck.breite);
        schreibShortXY(48, row, dreieck.fuellStil);
        schreibBooleanXY(49, row, dreieck.quadrateZeichnen);
        schreibShortXY(50, row, dreieck.idQuadratA);
        schreibShortXY(51, row, dreieck.idQuadratB);
        schreibShortXY(52, row, dreieck.idQuadratC);

        schreibBooleanXY(53, row, dreieck.punkteBewegenErlauben);
        schreibBooleanXY(54, row, dreieck.erzwingeRechtenWinkel);
        schreibBooleanXY(55, row, dreieck.rechterWinkelBeiA);
        schreibBooleanXY(56, row, dreieck.rechterWinkelBeiB);
        schreibBooleanXY(57, row, dreieck.rechterWinkelBeiC);

        schreibShortXY(58, row, dreieck.idThalesA);
        schreibShortXY(59, row, dreieck.idThalesB);
        schreibShortXY(60, row, dreieck.idThalesC);
        schreibBooleanXY(61, row, dreieck.thalesAZeichnen);
        schreibBooleanXY(62, row, dreieck.thalesBZeichnen);
        schreibBooleanXY(63, row, dreieck.thalesCZeichnen);

        schreibBooleanXY(64, row, dreieck.hoeheInHypotenusenQuadratVerlaengern);

        schreibShortXY(65, row, dreieck.a.idD);
        schreibShortXY(66, row, dreieck.a.idPS);
        schreibShortXY(67, row, dreieck.a.idZS);
        schreibShortXY(68, row, dreieck.b.idD);
        schreibShortXY(69, row, dreieck.b.idPS);
        schreibShortXY(70, row, dreieck.b.idZS);
        schreibShortXY(71, row, dreieck.c.idD);
        schreibShortXY(72, row, dreieck.c.idPS);
        schreibShortXY(73, row, dreieck.c.idZS);

        schreibShortXY(74, row, dreieck.a.id);
        schreibShortXY(75, row, dreieck.b.id);
        schreibShortXY(76, row, dreieck.c.id);

        // Each vertex owns a range of 100 columns for its circle IDs: a at 200, b at 300, c at
        // 400. More than 100 IDs would run into the next range.
        int l = dreieck.a.kreisIDs.size();
        for (int i = 0; i < l; i++) {
            schreibShortXY(200 + i, row, dreieck.a.kreisIDs.get(i));
        }
        l = dreieck.b.kreisIDs.size();
        for (int i = 0; i < l; i++) {
            schreibShortXY(300 + i, row, dreieck.b.kreisIDs.get(i));
        }
        l = dreieck.c.kreisIDs.size();
        for (int i = 0; i < l; i++) {
            schreibShortXY(400 + i, row, dreieck.c.kreisIDs.get(i));
        }
    }

    private void schreibText2dInZeile(Text2d t, short row) {
        short column = 1;
        schreibDoubleXY(column++, row, t.a.x);
        schreibDoubleXY(column++, row, t.a.y);
        schreibDoubleXY(column++, row, t.r1.x);
        schreibDoubleXY(column++, row, t.r1.y);
        schreibDoubleXY(column++, row, t.r2.x);
        schreibDoubleXY(column++, row, t.r2.y);
        schreibIntXY(column++, row, t.f);
        schreibLabelXY(column++, row, t.s);
        schreibBooleanXY(column++, row, t.rahmen);
        schreibBooleanXY(column++, row, t.rahmenFuellen);
        schreibBooleanXY(column++, row, t.durchsichtig);
        schreibIntXY(column++, row, t.rahmenFarbe);
        schreibIntXY(column++, row, t.rahmenHFarbe);
        // Style is saved one lower than in memory, so stil 1 is stored as 0 and a reader must add
        // 1. Angles, segments, polygons, vectors and series use the same shift.
        schreibShortXY(column++, row, (short) (t.stil - 1));
        schreibShortXY(column++, row, (short) t.breite);
        schreibDoubleXY(column++, row, t.dr1inProz);
        schreibDoubleXY(column++, row, t.dr2inProz);
        schreibDoubleXY(column++, row, t.neigung);
        schreibDoubleXY(column++, row, t.streckFaktor);
    }

    /**
     * Writes nothing and returns false for an empty list. Otherwise it writes one row per
     * triangle, counting up from row 400, and returns true. The polygon rows begin at 600.
     */
    public boolean schreibDreiecksListe(Vector<Dreieck2d> vec) {
        if (vec.isEmpty()) {
            return false;
        } else {
            short row = 400;
            Dreieck2d dreieck;
            ListIterator<Dreieck2d> iter = vec.listIterator();
            while (iter.hasNext()) {
                dreieck = iter.next();
                // The type code goes in column 0 before the fields, which start at column 1.
                schreibShortXY(0,row, 12);
                schreibDreieckInZeile(dreieck, row);
                row++;
            }
            return true;
        }
    }

    /**
     * Writes nothing and returns false for an empty list. Otherwise it writes one row per text
     * from row 1700 on.
     */
    public boolean schreibText2dListe(Vector<Text2d> vec) {
        if (vec.isEmpty()) {
            return false;
        } else {
            short row = 1700;
            Text2d text;
            ListIterator<Text2d> iter = vec.listIterator();
            while (iter.hasNext()) {
                text = iter.next();
                schreibShortXY(0,row, 65);
                schreibText2dInZeile(text, row);
                row++;
            }
            return true;
        }
    }

    private void schreibMessreiheInZeile(Messreihe2d reihe2d, int row) {
        // A null series leaves its row with only the type code that the caller already wrote.
        if (reihe2d == null) { return; }
        int divisorCount = 2; // Anzahl der Spalten je Punkt ( x, y)
        short column = 6;
        int idx = 0;
        // pListe is read without a type, so every element must be a Punkt2d or the cast throws.
        int pCount = reihe2d.pListe.size();
        // A series without points writes nothing past the type code, not even its style fields.
        if (pCount > 0) {
            schreibShortXY(column++, row, (short) reihe2d.symbol);
            schreibBooleanXY(column++, row, reihe2d.verbinden);
            schreibShortXY(column++, row, (short) reihe2d.breite);
            schreibShortXY(column++, row, (short) (reihe2d.stil - 1));
            schreibIntXY(column++, row, reihe2d.linienF);
            schreibIntXY(column++, row, reihe2d.farbe);
            schreibBooleanXY(column++, row, reihe2d.linApp.proportional);
            // Columns 13 to 15 stay empty, and the polynomial degree is fixed at column 16.
            column = 16;
            schreibShortXY(column++, row, (short) reihe2d.polyApp.polynomGrad);
            // Column 31 holds the point count, which a reader needs before it can know how many
            // pairs follow.
            column = 31;
            schreibShortXY(column++, row, (short) pCount);
            column = 32;
            // Point i goes to columns 32+2i and 33+2i. For example, the fourth point (i = 3) lands
            // in 38 and 39.
            for (int i = 0; i < pCount; i++) {
                idx = i * divisorCount;
                schreibDoubleXY((column + idx), row, ((Punkt2d) reihe2d.pListe.get(i)).x);
                schreibDoubleXY((column + idx + 1), row, ((Punkt2d) reihe2d.pListe.get(i)).y);
            }
        }
    }

    /**
     * Writes nothing and returns false for an empty list. A null element still gets a row holding
     * only its type code.
     */
    public boolean schreibMessreihenListe(Vector<Messreihe2d> vec) {
        if (vec.isEmpty()) {
            return false;
        } else {
            short row = 1800;
            Messreihe2d messreihe2d;
            ListIterator<Messreihe2d> iter = vec.listIterator();
            while (iter.hasNext()) {
                messreihe2d = iter.next();
                schreibShortXY(0,row, 150);
                schreibMessreiheInZeile(messreihe2d, row);
                row++;
            }
            return true;
        }
    }

    private void schreibWinkelInZeile(Winkel2d w, int row) {
        short column = 1;
        schreibEinzelPunktXY(column, row, w.s);
        // The vertex point starts at column 1, and the fixed fields start at column 9.
        column = 9;
        schreibDoubleXY(column++, row, w.v1.x);
        schreibDoubleXY(column++, row, w.v1.y);
        schreibDoubleXY(column++, row, w.v2.x);
        schreibDoubleXY(column++, row, w.v2.y);
        schreibDoubleXY(column++, row, w.p1.x);
        schreibDoubleXY(column++, row, w.p1.y);
        schreibDoubleXY(column++, row, w.p2.x);
        schreibDoubleXY(column++, row, w.p2.y);
        schreibShortXY(column++, row, w.breite);
        schreibShortXY(column++, row, w.eingabeForm);
        schreibShortXY(column++, row, w.farbe);
        schreibShortXY(column++, row, w.id);
        schreibShortXY(column++, row, w.otS1);
        schreibShortXY(column++, row, w.otS2);
        schreibShortXY(column++, row, (short) (w.stil - 1));
        // Saved by ordinal, so the order of the enum's constants is part of the format.
        schreibShortXY(column++, row, (short) w.orientierung.ordinal());
        schreibBooleanXY(column++, row, w.bewegenErlauben);
        schreibBooleanXY(column++, row, w.kreisbogenZeichnen);
        schreibBooleanXY(column++, row, w.orientierungZeichnen);
        schreibBooleanXY(column++, row, w.whZeichnen);
        schreibDoubleXY(column++, row, w.winkelGroesse);
        schreibDoubleXY(column++, row, w.prozRadius);
        schreibShortXY(column++, row, w.idS1);
        schreibShortXY(column++, row, w.idS2);
        schreibShortXY(column++, row, w.s.id);
        schreibShortXY(column++, row, w.s.idD);
        schreibShortXY(column++, row, w.s.idPS);
        schreibShortXY(column++, row, w.s.idZS);

        schreibLabelXY(column++, row, w.text);
        schreibShortXY(column++, row, w.fonthoehe);
        schreibShortXY(column++, row, w.idWH);

        schreibShortXY(column++, row, w.s.id);
        schreibShortXY(column++, row, w.s.idD);
        schreibShortXY(column++, row, w.s.idPS);
        schreibShortXY(column++, row, w.s.idZS);
        // restliche Listeneinträge mit jeweils einer Spalte
        int listEnd = w.s.kreisIDs.size();
        // Circle IDs start at column 50, after the fixed fields that end at column 43.
        int startcolumn = 50;
        for (int i = 0; i < listEnd; i++) {
            schreibShortXY(startcolumn + i, row, w.s.kreisIDs.get(i).intValue());
        }
    }

    public boolean schreibWinkelListe(Vector<Winkel2d> vec) {
        if (vec.isEmpty()) {
            return false;
        } else {
            short row = 1300;
            Winkel2d winkel2d;
            ListIterator<Winkel2d> iter = vec.listIterator();
            while (iter.hasNext()) {
                winkel2d = iter.next();
                schreibShortXY(0,row, 21);
                schreibWinkelInZeile(winkel2d, row);
                row++;
            }
            return true;
        }
    }

    private void schreibStreckeInZeile(Strecke2d s, int row) {
        short column = 1;
        schreibEinzelPunktXY(column, row, s.p1);
        column = 9;
        schreibEinzelPunktXY(column, row, s.p2);
        column = 17;
        schreibIntXY(column++, row, s.farbe);
        schreibLabelXY(column++, row, s.name);
        schreibShortXY(column++, row, (short) (s.stil - 1));
        schreibBooleanXY(column++, row, s.endPunkteZeichnen);
        schreibBooleanXY(column++, row, s.msZeichnen);
        schreibShortXY(column++, row, (short) s.gehoertZu);
        schreibShortXY(column++, row, (short) s.id);
        schreibBooleanXY(column++, row, s.dynamisch);
        schreibBooleanXY(column++, row, s.thalesZeichnen);
        schreibBooleanXY(column++, row, s.h1Zeichnen);
        schreibBooleanXY(column++, row, s.h2Zeichnen);
        schreibBooleanXY(column++, row, s.w1Zeichnen);
        schreibBooleanXY(column++, row, s.w2Zeichnen);
        schreibBooleanXY(column++, row, s.bewegenErlauben);
        schreibShortXY(column++, row, s.breite);
        schreibBooleanXY(column++, row, s.punkteBewegenErlauben);
        schreibShortXY(column++, row, s.idGS);
        schreibShortXY(column++, row, s.idS);
        schreibShortXY(column++, row, s.p1.idD);
        schreibShortXY(column++, row, s.p1.idPS);
        schreibShortXY(column++, row, s.p1.idZS);
        schreibShortXY(column++, row, s.p2.idD);
        schreibShortXY(column++, row, s.p2.idPS);
        schreibShortXY(column++, row, s.p2.idZS);
        int i;
        int listEnd = s.parallelen.size();
        int startcolumn = 41;
        // höchstens fünf Parallelen, jeweils zehn Spalten auseinander
        for (i = 0; i < listEnd; i++) {
            if (i < 5) {
                // Parallels go to columns 41, 51, 61, 71 and 81.
                schreibShortXY(startcolumn + (i * 10), row, s.idParaG[i]);
            }
        }
        // A fixed column, so the fields after it keep their place however many parallels were
        // written.
        column = 120;
        schreibBooleanXY(column++, row, s.visible);

        schreibShortXY(column++, row, s.p1.id);
        schreibShortXY(column++, row, s.p2.id);
        schreibDoubleXY(column++, row, s.p1.tOffset.x);
        schreibDoubleXY(column++, row, s.p1.tOffset.y);
        schreibDoubleXY(column++, row, s.p1.tBreiteHoehe.x);
        schreibDoubleXY(column++, row, s.p1.tBreiteHoehe.y);
        schreibDoubleXY(column++, row, s.p2.tOffset.x);
        schreibDoubleXY(column++, row, s.p2.tOffset.y);
        schreibDoubleXY(column++, row, s.p2.tBreiteHoehe.x);
        schreibDoubleXY(column++, row, s.p2.tBreiteHoehe.y);
        // Orthogonal IDs start at column 150, and each point's circle IDs start at 200 and 300.
        startcolumn = 150;
        listEnd = s.idOrthoG.size();
        for (i = 0; i < listEnd; i++) {
            schreibShortXY(startcolumn + i, row, s.idOrthoG.get(i).intValue());
        }
        startcolumn = 200;
        listEnd = s.p1.kreisIDs.size();
        for (i = 0; i < listEnd; i++) {
            schreibShortXY(startcolumn + i, row, s.p1.kreisIDs.get(i).intValue());
        }
        startcolumn = 300;
        listEnd = s.p2.kreisIDs.size();
        for (i = 0; i < listEnd; i++) {
            schreibShortXY(startcolumn + i, row, s.p2.kreisIDs.get(i).intValue());
        }
        //////////////////////// mit Text:
        i = 400;
        schreibLabelXY(i++, row, s.t2.s);
        schreibDoubleXY(i++, row, s.t2.a.x);
        schreibDoubleXY(i++, row, s.t2.a.y);
        schreibDoubleXY(i++, row, s.t2.r1.x);
        schreibDoubleXY(i++, row, s.t2.r1.y);
        schreibDoubleXY(i++, row, s.t2.r2.x);
        schreibDoubleXY(i++, row, s.t2.r2.y);
        schreibDoubleXY(i++, row, s.t2.streckFaktor);

        schreibDoubleXY(i++, row, s.t2Offset.x);
        schreibDoubleXY(i++, row, s.t2Offset.y);
    }

    /**
     * Writes nothing and returns false for an empty list. Otherwise it writes one row per segment
     * from row 300 on.
     */
    public boolean schreibStreckenListe(Vector<Strecke2d> vec) {
        if (vec.isEmpty()) {
            return false;
        } else {
            short row = 300;
            Strecke2d strecke;
            ListIterator<Strecke2d> iter = vec.listIterator();
            while (iter.hasNext()) {
                strecke = iter.next();
                schreibShortXY(0,row, 11);
                schreibStreckeInZeile(strecke, row);
                row++;
            }
            return true;
        }
    }

    private void schreibPolygonInZeile(PolygonTyp2d polygon, int row) {
        short column = 1;
        short p;
        schreibIntXY(column++, row, polygon.farbe);
        schreibShortXY(column++, row, (short) (polygon.stil - 1));
        schreibShortXY(column++, row, (short) polygon.breite);
        schreibBooleanXY(column++, row, polygon.fuellen);
        schreibShortXY(column++, row, (short) polygon.fuellStil);
        schreibIntXY(column++, row, polygon.fuellFarbe);
        // Saved by ordinal, so the order of the enum's constants is part of the format.
        schreibShortXY(column++, row, (short) polygon.orient.ordinal());
        schreibShortXY(column++, row, polygon.id);
        schreibBooleanXY(column++, row, polygon.regelmaessig);
        schreibBooleanXY(column++, row, polygon.dynamisch);
        int kopfPunkteCount = polygon.kopf.size();
        int kopfPunkteCountSave = kopfPunkteCount;
        // Vertex points start at column 11 and are ten columns apart. From the fortieth vertex on,
        // they reach column 401, where the centre is written.
        for (p = 0; p < kopfPunkteCount; p++) {
            schreibEinzelPunktXY(column + (p * 10), row, polygon.kopf.get(p));
        }
        // The fields after the vertices start at a fixed column, whatever the vertex count.
        column = 401;
        schreibDoubleXY(column++, row, polygon.m.x);
        schreibDoubleXY(column++, row, polygon.m.y);
        schreibDoubleXY(column++, row, polygon.r);
        schreibBooleanXY(column++, row, polygon.punkteBewegenErlauben);
        schreibBooleanXY(column++, row, polygon.flaechenInhaltAlsText);
        schreibBooleanXY(column++, row, polygon.bewegenErlauben);
        int idx = 0;
        int idPCount = 0;
        short i = 0;
        PunktTyp2d qull;
        // kopfPunkteCount is reset to the saved count before the second pass over the vertices.
        kopfPunkteCount = kopfPunkteCountSave;
        // je Eckpunkt 20 Spalten: vier IDs, ab Spalte 10 höchstens zehn Kreis-IDs
        for (p = 0; p < kopfPunkteCount; p++) {
            // Each vertex gets a block of 20 columns starting at 500. For example, vertex 2 uses
            // 540 to 543 for its IDs and 550 to 559 for its circle IDs.
            idx = 500 + p * 20;
            qull = polygon.kopf.get(p);
            schreibShortXY(idx, row, qull.idD);
            schreibShortXY(idx + 1, row, qull.idPS);
            schreibShortXY(idx + 2, row, qull.idPS);
            schreibShortXY(idx + 3, row, qull.id);

            idPCount = qull.kreisIDs.size();
            // Only ten circle IDs fit between column idx+10 and the next vertex block, so any
            // further IDs are dropped.
            if (idPCount > 10) {
                idPCount = 10;
            }
            for (i = 0; i < idPCount; i++) {
                schreibShortXY(idx + 10 + i, row, qull.kreisIDs.get(i).intValue());
            }
        }
    }

    /**
     * Writes nothing and returns false for an empty list. Otherwise it writes one row per polygon
     * from row 600 on.
     */
    public boolean schreibPolygonListe(Vector<PolygonTyp2d> vec) {
        if (vec.isEmpty()) {
            return false;
        } else {
            short row = 600;
            PolygonTyp2d polygon;
            ListIterator<PolygonTyp2d> iter = vec.listIterator();
            while (iter.hasNext()) {
                polygon = iter.next();
                schreibShortXY(0,row, 14);
                schreibPolygonInZeile(polygon, row);
                row++;
            }
            return true;
        }
    }

    private void schreibVektorInZeile(VRTyp2d v, int row) {
        short column = 1;
        schreibEinzelPunktXY(column, row, v.ap);
        column = 9;
        schreibEinzelPunktXY(column, row, v.ep);
        column = 17;
        schreibIntXY(column++, row, v.farbe);
        schreibBooleanXY(column++, row, v.pfeil);
        schreibShortXY(column++, row, (short) (v.stil - 1));
        schreibShortXY(column++, row, v.id);
        schreibBooleanXY(column++, row, v.dynamisch);
        schreibBooleanXY(column++, row, v.visible);
        schreibShortXY(column++, row, v.breite);
        schreibShortXY(column++, row, v.idV);
        schreibBooleanXY(column++, row, v.bewegenErlauben);
        schreibBooleanXY(column++, row, v.punkteBewegenErlauben);
        schreibShortXY(column++, row, v.eingabeForm);
        // The text fields start at a fixed column 40, and columns 30 to 39 stay empty.
        column = 40;
        schreibLabelXY(column++, row, v.t2.s);
        schreibDoubleXY(column++, row, v.t2.a.x);
        schreibDoubleXY(column++, row, v.t2.a.y);
        schreibDoubleXY(column++, row, v.t2.r1.x);
        schreibDoubleXY(column++, row, v.t2.r1.y);
        schreibDoubleXY(column++, row, v.t2.r2.x);
        schreibDoubleXY(column++, row, v.t2.r2.y);
        schreibDoubleXY(column++, row, v.t2.streckFaktor);
    }

    /**
     * Writes nothing and returns false for an empty list. Otherwise it writes one row per vector
     * from row 800 on.
     */
    public boolean schreibVektorListe(Vector<VRTyp2d> vec) {
        if (vec.isEmpty()) {
            return false;
        } else {
            short row = 800;
            VRTyp2d v;
            ListIterator<VRTyp2d> iter = vec.listIterator();
            while (iter.hasNext()) {
                v = iter.next();
                schreibShortXY(0,row, 16);
                schreibVektorInZeile(v, row);
                row++;
            }
            return true;
        }
    }

    /**
     * Writes nothing and returns false for an empty list. Otherwise it writes one row per point
     * from row 200 on.
     */
    public boolean schreibPunkteListe(Vector<PunktTyp2d> list) {
        if (list.isEmpty()) {
            return false;
        } else {
            short column;
            int row = 200;
            PunktTyp2d punkt2d;
            ListIterator<PunktTyp2d> iter = list.listIterator();
            while (iter.hasNext()) {
                punkt2d = iter.next();
                schreibShortXY(0,row, 10);
                column = 1;
                schreibEinzelPunktXY(column, row, punkt2d);
                // The fixed fields start at column 10, after the point's own block.
                column = 10;
                schreibShortXY(column++, row, punkt2d.id);
                schreibBooleanXY(column++, row, punkt2d.dynamisch);
                schreibBooleanXY(column++, row, punkt2d.visible);
                schreibBooleanXY(column++, row, punkt2d.bewegenErlauben);
                schreibBooleanXY(column++, row, punkt2d.xProj);
                schreibBooleanXY(column++, row, punkt2d.yProj);
                schreibShortXY(column++, row, punkt2d.idD);
                schreibShortXY(column++, row, punkt2d.idPS);
                schreibShortXY(column++, row, punkt2d.idZS);
                schreibDoubleXY(column++, row, punkt2d.tOffset.x);
                schreibDoubleXY(column++, row, punkt2d.tOffset.y);
                schreibDoubleXY(column++, row, punkt2d.tBreiteHoehe.x);
                schreibDoubleXY(column++, row, punkt2d.tBreiteHoehe.y);

                // Circle IDs start at column 100, one column each.
                column = 100;
                int listEnd = punkt2d.kreisIDs.size();
                for (int i = 0; i < listEnd; i++) {
                    schreibShortXY(column + i, row, punkt2d.kreisIDs.get(i).intValue());
                }
                // row is an int here but is kept in the short range like the rows of the other
                // lists.
                row = (short) (row + 1);
            }
            return true;
        }
    }
}
