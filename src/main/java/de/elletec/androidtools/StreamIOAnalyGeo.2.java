package de.elletec.androidtools;

public class StreamIOAnalyGeo extends StreamIO {

    /**
     * Writes one circle into a single row, one field per column. A reader must use the same column
     * numbers to get the fields back.
     */
    void schreibKreisInZeile(Kreis3d k, int row) {
        schreibDoubleXY(1, row, k.m.x);
        schreibDoubleXY(2, row, k.m.y);
        schreibDoubleXY(3, row, k.m.z);
        schreibDoubleXY(4, row, k.n.x);
        schreibDoubleXY(5, row, k.n.y);
        schreibDoubleXY(6, row, k.n.z);
        schreibDoubleXY(7, row, k.r);
        schreibIntXY(8, row, tauscheRB(k.f));
        schreibBooleanXY(9, row, k.e_Ein);
        // The projection block starts at 10. Columns up to 38 belong to it or stay empty, because
        // the id follows at 39.
        schreibProj3d(10, row, k.proj, false);
        schreibShortXY(39, row, k.id);
        // The style is stored one lower than the in-memory value, so stil 1 is written as 0. A
        // reader must add one back.
        schreibShortXY(40, row, k.stil - 1);
        schreibShortXY(41, row, k.breite);
        schreibShortXY(42, row, k.eingabeForm);
        schreibIntXY(43, row, tauscheRB(k.fuellFarbe));
        schreibShortXY(44, row, k.fuellStil);
        schreibBooleanXY(45, row, k.fuellen);
        schreibBooleanXY(46, row, k.dynamisch);
        schreibBooleanXY(47, row, k.visible);
        schreibShortXY(48, row, k.idKugel);
        schreibShortXY(49, row, k.idP1);
        schreibShortXY(50, row, k.idP2);
        schreibShortXY(51, row, k.gehoertZu);
        schreibBooleanXY(52, row, k.nurSektorP1P2Zeichnen);
        schreibShortXY(53, row, k.sektorStartetBei);
        schreibShortXY(54, row, k.idKugel);
        schreibShortXY(55, row, k.idPunkt1);
        schreibShortXY(56, row, k.idPunkt2);
        schreibShortXY(57, row, k.idPunkt3);
        // The text fills columns 60 to 76, and columns 58 and 59 stay empty.
        schreibPT3d(60, row, k.t3);
    }

    /**
     * Writes one plane into columns 1 to 71. Columns 26 to 29 and 52 to 54 stay empty.
     */
    void schreibEbeneInZeile(Ebene e, int row) {
        schreibBooleanXY(1, row, e.form);
        schreibDoubleXY(2, row, e.a.x);
        schreibDoubleXY(3, row, e.a.y);
        schreibDoubleXY(4, row, e.a.z);
        schreibDoubleXY(5, row, e.r1.x);
        schreibDoubleXY(6, row, e.r1.y);
        schreibDoubleXY(7, row, e.r1.z);
        schreibDoubleXY(8, row, e.r2.x);
        schreibDoubleXY(9, row, e.r2.y);
        schreibDoubleXY(10, row, e.r2.z);
        schreibDoubleXY(11, row, e.n.x);
        schreibDoubleXY(12, row, e.n.y);
        schreibDoubleXY(13, row, e.n.z);
        schreibDoubleXY(14, row, e.d);
        schreibIntXY(15, row, tauscheRB(e.f));
        schreibBooleanXY(16, row, e.fuellen);
        schreibBooleanXY(17, row, e.aZeichnen);
        schreibBooleanXY(18, row, e.r1Zeichnen);
        schreibBooleanXY(19, row, e.r2Zeichnen);
        schreibBooleanXY(20, row, e.nZeichnen);
        schreibDoubleXY(21, row, e.faktorFuerDarstellung);
        schreibBooleanXY(22, row, e.spurpunkteVerbinden);
        schreibDoubleXY(23, row, e.t3Offset.x);
        schreibDoubleXY(24, row, e.t3Offset.y);
        schreibDoubleXY(25, row, e.t3Offset.z);
        schreibShortXY(30, row, e.stil - 1);
        schreibShortXY(31, row, e.breite);
        schreibBooleanXY(32, row, e.transparent);
        schreibDoubleXY(33, row, e.transparenzFaktor);
        schreibShortXY(34, row, e.eProjFlag);
        schreibIntXY(35, row, tauscheRB(e.vFarbe));
        schreibShortXY(36, row, e.eingabeForm);
        schreibShortXY(37, row, e.ausgabeForm);
        schreibShortXY(38, row, e.fuellStil);
        schreibShortXY(39, row, e.id);
        schreibShortXY(40, row, e.idzESRecord);
        schreibShortXY(41, row, e.idzSRecord);
        schreibShortXY(42, row, e.idKugel);
        schreibShortXY(43, row, e.idKreis);
        schreibBooleanXY(44, row, e.istTangentialebene);
        schreibBooleanXY(45, row, e.dynamisch);
        schreibBooleanXY(46, row, e.t3InEbene);
        schreibShortXY(47, row, e.idP1);
        schreibShortXY(48, row, e.idP2);
        schreibShortXY(49, row, e.idP3);
        schreibBooleanXY(50, row, e.spurpunkteZeichnen);
        schreibShortXY(51, row, e.t3Richtung);
        // The text fills columns 55 to 71.
        schreibPT3d(55, row, e.t3);
    }

    void schreibWinkelInZeile(Winkel3d w, int row) {
        schreibShortXY(1, row, w.id);
        schreibShortXY(2, row, w.idS);
        schreibShortXY(3, row, w.idP1);
        schreibShortXY(4, row, w.idP2);
        schreibShortXY(5, row, w.breite);
        // Unlike circle, plane, line and point, the angle writes its style without subtracting one
        // and its colour below without tauscheRB.
        schreibShortXY(6, row, w.stil);
        schreibIntXY(7, row, w.farbe);
        schreibDoubleXY(8, row, w.prozRadius);
        schreibDoubleXY(9, row, w.winkelGroesse);
        // The value is stored as an ordinal, so reordering or inserting enum constants changes the
        // meaning of saved rows.
        schreibShortXY(10, row, w.orientierung.ordinal());
        schreibDoubleXY(11, row, w.t3Offset.x);
        schreibDoubleXY(12, row, w.t3Offset.y);
        schreibDoubleXY(13, row, w.t3Offset.z);
        schreibBooleanXY(14, row, w.t3InEbene);
        schreibBooleanXY(15, row, w.t3Drehen);
        schreibPxyz(16, row, w.spGE);
        schreibPxyz(19, row, w.pAufG);
        schreibPxyz(22, row, w.pAufE);
        schreibShortXY(25, row, w.typ);
        schreibShortXY(26, row, w.idGerade);
        schreibShortXY(27, row, w.idEbene);
        schreibShortXY(28, row, w.idZVektor1);
        schreibShortXY(29, row, w.idZVektor2);
        schreibPT3d(60, row, w.t3);
    }

    /**
     * Writes one line into a row. The projection takes 10 to 38, and the last two flags sit apart
     * at 101 and 102.
     */
    void schreibGeradeInZeile(Gerade3d g, int row) {
        schreibDoubleXY(1, row, g.a.x);
        schreibDoubleXY(2, row, g.a.y);
        schreibDoubleXY(3, row, g.a.z);
        schreibDoubleXY(4, row, g.r.x);
        schreibDoubleXY(5, row, g.r.y);
        schreibDoubleXY(6, row, g.r.z);
        schreibIntXY(7, row, tauscheRB(g.f));
        schreibBooleanXY(8, row, g.aZeichnen);
        schreibBooleanXY(9, row, g.rZeichnen);
        schreibProj3d(10, row, g.proj, false);
        schreibShortXY(39, row, g.id);
        schreibShortXY(40, row, g.stil - 1);
        schreibShortXY(41, row, g.breite);
        schreibIntXY(42, row, tauscheRB(g.vFarbe));
        schreibShortXY(43, row, g.eingabeForm);
        schreibShortXY(44, row, g.t3Orientierung);
        schreibDoubleXY(45, row, g.t3BezugAbstand);
        schreibShortXY(46, row, g.idzDRecord);
        schreibDoubleXY(47, row, g.t3Offset.x);
        schreibDoubleXY(48, row, g.t3Offset.y);
        schreibDoubleXY(49, row, g.t3Offset.z);
        schreibBooleanXY(50, row, g.t3Parallel);
        schreibShortXY(51, row, g.idP1);
        schreibShortXY(52, row, g.idP2);
        schreibDoubleXY(53, row, g.faktorFuerDarstellung);
        // The reference point takes columns 55 to 57.
        schreibPxyz(55, row, g.t3RefP);
        // Here the text starts at 61 rather than 60, so it fills 61 to 77.
        schreibPT3d(61, row, g.t3);
        schreibBooleanXY(101, row, g.dynamisch);
        schreibBooleanXY(102, row, g.visible);
    }

    /**
     * Writes a segment as two full point blocks, followed by its own fields from column 201.
     */
    void schreibStreckeInZeile(Strecke3d s, int row) {
        // The first end point fills columns 1 to 70 and the second fills 101 to 170. The flags
        // continue at 201.
        schreibPunkt(1, row, s.p1);
        schreibPunkt(101, row, s.p2);
        schreibBooleanXY(201, row, s.dynamisch);
        schreibBooleanXY(202, row, s.endPunkteZeichnen);
        schreibBooleanXY(203, row, s.h1Zeichnen);
        schreibBooleanXY(204, row, s.h2Zeichnen);
        schreibBooleanXY(205, row, s.visible);
        schreibShortXY(206, row, s.id);
        // Colour and style are written as they are here, without tauscheRB and without subtracting
        // one.
        schreibIntXY(207, row, s.farbe);
        schreibShortXY(208, row, s.stil);
        schreibShortXY(209, row, s.breite);
        // The projection starts at 210, and the offset follows at 230.
        schreibProj3d(210, row, s.proj, false);
        schreibDoubleXY(230, row, s.t3Offset.x);
        schreibDoubleXY(231, row, s.t3Offset.y);
        schreibDoubleXY(232, row, s.t3Offset.z);
        schreibBooleanXY(233, row, s.wirdInspiziert);
        // The text fills columns 240 to 256.
        schreibPT3d(240, row, s.t3);
    }

    void schreibVektorProduktInZeile(VektorProdukt vP, int row) {
        schreibShortXY(1, row, vP.id);
        schreibShortXY(2, row, vP.idV1);
        schreibShortXY(3, row, vP.idV2);
        schreibShortXY(4, row, vP.idV3);
        schreibBooleanXY(5, row, vP.wirdInspiziert);
    }

    void schreibSkalarProduktInZeile(SkalarProdukt skalarProdukt, int row) {
        schreibShortXY(1, row, skalarProdukt.id);
        schreibShortXY(2, row, skalarProdukt.idV1);
        schreibShortXY(3, row, skalarProdukt.idV2);
        schreibBooleanXY(4, row, skalarProdukt.wirdInspiziert);
    }

    /**
     * Writes one vector. Start and end points take columns 1 to 6, and the projection runs from 9
     * up to 24.
     */
    void schreibVektorInZeile(VRTyp3d v, int row) {
        schreibPxyz(1, row, v.ap);
        schreibPxyz(4, row, v.ep);
        schreibIntXY(7, row, tauscheRB(v.f));
        schreibBooleanXY(8, row, v.pfeil);
        schreibProj3d(9, row, v.proj, false);
        schreibShortXY(25, row, v.idzWinkel);
        schreibShortXY(26, row, v.idVP);
        schreibShortXY(27, row, v.t3Richtung);
        // The value is stored as an ordinal, so the order of the enum constants is part of the
        // stored layout.
        schreibShortXY(28, row, v.t3Pos.ordinal());
        schreibBooleanXY(29, row, v.t3zurSpitze);
        // The text fills columns 30 to 46, and columns 47 to 49 stay empty.
        schreibPT3d(30, row, v.t3);
        schreibShortXY(50, row, v.stil - 1);
        schreibShortXY(51, row, v.breite);
        schreibShortXY(52, row, v.eProjFlag);
        schreibShortXY(53, row, v.eingabeForm);
        schreibPxyz(54, row, v.refP);
        schreibDoubleXY(57, row, v.faktor);
        schreibBooleanXY(58, row, v.refVZeichnen);
        schreibIntXY(59, row, tauscheRB(v.refVFarbe));
        schreibShortXY(60, row, v.pfeilRotation);
        schreibShortXY(61, row, v.id);
        schreibBooleanXY(62, row, v.dynamisch);
        schreibBooleanXY(63, row, v.visible);
        // This takes columns 64 to 66, so the record id lands at 67.
        schreibPxyz(64, row, v.dv);
        schreibShortXY(67, row, v.idzVRecord);
    }

    // Writes a 3D text into 17 consecutive columns starting at sp
    void schreibPT3d(int sp, int row, Text3d t3) {
        // Each vector takes three columns: a at sp to sp+2, r1 at sp+3 to sp+5 and r2 at sp+6 to
        // sp+8, so the label lands at sp+9.
        schreibPxyz(sp, row, t3.a);
        schreibPxyz(sp + 3, row, t3.r1);
        schreibPxyz(sp + 6, row, t3.r2);
        schreibLabelXY(sp + 9, row, t3.s);
        schreibShortXY(sp + 10, row, t3.rotation);
        schreibDoubleXY(sp + 11, row, t3.streckFaktor);
        schreibIntXY(sp + 12, row, tauscheRB(t3.f));
        schreibShortXY(sp + 13, row, t3.breite);
        schreibBooleanXY(sp + 14, row, t3.dynamisch);
        schreibShortXY(sp + 15, row, t3.gehoertZu);
        schreibBooleanXY(sp + 16, row, t3.istGriechisch);
    }

    /**
     * Writes one point into 70 columns, offsets 0 to 69 from spalte. Callers must leave that much
     * room, as schreibStreckeInZeile does by starting the second point at 101.
     */
    void schreibPunkt(int spalte, int zeile, PunktTyp3d p) {
        schreibPxyz(spalte, zeile, p.p);
        schreibIntXY(spalte + 3, zeile, tauscheRB(p.f));
        // Only the point passes true here. The next field sits at offset 22, so the projection
        // block may use offsets 4 to 21.
        schreibProj3d(spalte + 4, zeile, p.proj, true);
        schreibBooleanXY(spalte + 22, zeile, p.wirdInspiziert);
        schreibShortXY(spalte + 23, zeile, p.t3Richtung);
        // The value is stored as an ordinal, so the order of the enum constants is part of the
        // stored layout.
        schreibShortXY(spalte + 24, zeile, p.t3Pos.ordinal());
        // The text takes offsets 25 to 41, and offsets 42 to 53 are not written.
        schreibPT3d(spalte + 25, zeile, p.t3);
        schreibLabelXY(spalte + 54, zeile, p.alias);
        schreibShortXY(spalte + 55, zeile, p.stil - 1);
        schreibShortXY(spalte + 56, zeile, p.breite);
        schreibShortXY(spalte + 57, zeile, p.id);
        schreibBooleanXY(spalte + 58, zeile, p.dynamisch);
        schreibBooleanXY(spalte + 59, zeile, p.visible);
        schreibShortXY(spalte + 60, zeile, p.idzPSRecord);
        schreibShortXY(spalte + 61, zeile, p.idzZSRecord);
        schreibShortXY(spalte + 62, zeile, p.symbol);
        schreibShortXY(spalte + 63, zeile, p.idPolarKugel);
        schreibShortXY(spalte + 64, zeile, p.idEbene);
        schreibDoubleXY(spalte + 65, zeile, p.t3Offset.x);
        schreibDoubleXY(spalte + 66, zeile, p.t3Offset.y);
        schreibDoubleXY(spalte + 67, zeile, p.t3Offset.z);
        schreibShortXY(spalte + 68, zeile, p.idTangentialEbene);
        schreibShortXY(spalte + 69, zeile, p.idTangentialKugel);
    }

    /**
     * Writes one pyramid. The base values at 10 to 12 are followed by eight points in three-column
     * steps from 17 to 40.
     */
    void schreibPyramideInZeile(Pyramide p, int row) {
        schreibPxyz(1, row, p.eckpunkt);
        schreibPxyz(4, row, p.richtung1);
        schreibPxyz(7, row, p.richtung2);
        schreibDoubleXY(10, row, p.l);
        schreibDoubleXY(11, row, p.b);
        schreibDoubleXY(12, row, p.h);
        schreibIntXY(13, row, tauscheRB(p.f));
        schreibShortXY(14, row, p.stil - 1);
        schreibShortXY(15, row, p.breite);
        schreibShortXY(16, row, p.id);
        schreibPxyz(17, row, p.p2);
        schreibPxyz(20, row, p.p3);
        schreibPxyz(23, row, p.p4);
        schreibPxyz(26, row, p.spitze);
        schreibPxyz(29, row, p.p5);
        schreibPxyz(32, row, p.p6);
        schreibPxyz(35, row, p.p7);
        schreibPxyz(38, row, p.p8);
        schreibDoubleXY(41, row, p.stumpfHoehe);
        schreibBooleanXY(42, row, p.stumpfZeichnen);
        schreibBooleanXY(43, row, p.mitGrundflaeche);
        schreibBooleanXY(44, row, p.mitDeckflaeche);
        schreibBooleanXY(45, row, p.seitenFuellen);
        schreibPT3d(60, row, p.t3);
    }

    void schreibTetraederInZeile(Tetraeder t, int row) {
        schreibPxyz(1, row, t.p1);
        schreibPxyz(4, row, t.p2);
        schreibPxyz(7, row, t.p3);
        schreibPxyz(10, row, t.p4);
        schreibPxyz(13, row, t.richtung1);
        schreibPxyz(16, row, t.richtung2);
        schreibPxyz(19, row, t.normale);
        schreibDoubleXY(22, row, t.l);
        schreibDoubleXY(23, row, t.b);
        schreibDoubleXY(24, row, t.h);
        schreibIntXY(25, row, tauscheRB(t.f));
        schreibIntXY(26, row, tauscheRB(t.kantenF));
        schreibBooleanXY(27, row, t.kantenZeichnen);
        // The style is written without subtracting one.
        schreibShortXY(28, row, t.stil);
        schreibShortXY(29, row, t.breite);
        schreibShortXY(30, row, t.id);
        // The offset is written as a point, in columns 31 to 33.
        schreibPxyz(31, row, t.t3Offset);
        // Unlike f and kantenF, this colour is written without tauscheRB.
        schreibIntXY(34, row, t.wuerfelF);
        schreibBooleanXY(35, row, t.umgebendenWuerfelZeichnen);
        schreibBooleanXY(36, row, t.seitenFuellen);
        schreibPT3d(60, row, t.t3);
    }

    void schreibZylinderInZeile(Zylinder z, int row) {
        // Columns 1 to 9 use the same layout as schreibKreisInZeile. Columns 10 to 38, which hold
        // the projection there, are not written for a cylinder.
        schreibDoubleXY(1, row, z.basisKreis.m.x);
        schreibDoubleXY(2, row, z.basisKreis.m.y);
        schreibDoubleXY(3, row, z.basisKreis.m.z);
        schreibDoubleXY(4, row, z.basisKreis.n.x);
        schreibDoubleXY(5, row, z.basisKreis.n.y);
        schreibDoubleXY(6, row, z.basisKreis.n.z);
        schreibDoubleXY(7, row, z.basisKreis.r);
        schreibIntXY(8, row, tauscheRB(z.basisKreis.f));
        schreibBooleanXY(9, row, z.basisKreis.e_Ein);
        // Aufteilung des Kreis-Records zu Ende und Neuanfang für den Zylinder
        schreibShortXY(39, row, z.id);
        schreibShortXY(40, row, z.stil - 1);
        schreibShortXY(41, row, z.breite);
        schreibDoubleXY(42, row, z.hoehe);
        schreibIntXY(43, row, tauscheRB(z.f));
        schreibShortXY(44, row, z.anzSektoren);
        schreibShortXY(45, row, z.anzOrtho);
        schreibBooleanXY(46, row, z.mitGrundflaeche1);
        schreibBooleanXY(47, row, z.mitGrundflaeche2);
        schreibDoubleXY(48, row, z.t3Offset.x);
        schreibDoubleXY(49, row, z.t3Offset.y);
        schreibDoubleXY(50, row, z.t3Offset.z);
        schreibPT3d(60, row, z.t3);
    }

    /**
     * Writes one function row. The interval bounds at 5 to 8 and the flags at 9 to 12 both follow
     * the order x left, x right, y left, y right.
     */
    void schreibFInZeile(F3dTyp f, int row) {
        schreibLabelXY(1, row, f.name);
        schreibLabelXY(2, row, f.varNameX);
        schreibLabelXY(3, row, f.varNameY);
        schreibBooleanXY(4, row, f.sichtbar);
        schreibDoubleXY(5, row, f.intervall.x.l);
        schreibDoubleXY(6, row, f.intervall.x.r);
        schreibDoubleXY(7, row, f.intervall.y.l);
        schreibDoubleXY(8, row, f.intervall.y.r);
        schreibBooleanXY(9, row, f.xIntGDazu.l);
        schreibBooleanXY(10, row, f.xIntGDazu.r);
        schreibBooleanXY(11, row, f.yIntGDazu.l);
        schreibBooleanXY(12, row, f.yIntGDazu.r);
        schreibLabelXY(13, row, f.term);
        schreibIntXY(14, row, tauscheRB(f.farbe));
        schreibShortXY(15, row, f.stil - 1);
        schreibBooleanXY(16, row, f.verbinden);
        schreibBooleanXY(17, row, f.lokal);
        schreibShortXY(18, row, f.xNum);
        schreibShortXY(19, row, f.yNum);
        schreibLabelXY(20, row, f.fName);
        schreibShortXY(21, row, f.pProxWert);
        schreibBooleanXY(22, row, f.transparent);
        schreibShortXY(23, row, f.pProxWert);
    }

}
