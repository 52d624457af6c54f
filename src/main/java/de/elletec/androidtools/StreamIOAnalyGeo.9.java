package de.elletec.androidtools;

/**
 * Fills 3D geometry objects column by column while a stream is read; aktSpalte picks the field
 * that receives each incoming value. Columns a method does not list are ignored without error. The
 * same column number means different fields for different shape types.
 */
public class StreamIOAnalyGeo extends StreamIO {

    /**
     * Each akt field holds the object being filled right now and must be set before its belege
     * methods run, otherwise the first assignment throws a NullPointerException.
     */
    Text3d aktT;
    Zylinder aktZ;
    Torus aktTorus;
    Hyperbel3d aktHyperbel;
    Pyramide aktPyramide;
    Tetraeder aktTetra;

    /**
     * Short values for flags are read as exactly 1 meaning true; 0, 2 or any negative value all
     * give false.
     */
    private void belegeZylinderInt(short id) {

        switch (aktSpalte) {
            case 9 -> aktZ.basisKreis.e_Ein = (id == 1);
            case 10 -> aktZ.basisKreis.proj.xy = (id == 1);
            case 11 -> aktZ.basisKreis.proj.yz = (id == 1);
            case 12 -> aktZ.basisKreis.proj.xz = (id == 1);
            case 13 -> aktZ.basisKreis.proj.h = (id == 1);
            case 14 -> aktZ.basisKreis.proj.v = (id == 1);
            case 15 -> aktZ.basisKreis.proj.l = (id == 1);
            case 16 -> aktZ.basisKreis.proj.r = (id == 1);
            case 17 -> aktZ.basisKreis.proj.u = (id == 1);
            case 18 -> aktZ.basisKreis.proj.o = (id == 1);
            case 19, 20, 21, 22, 23, 24, 25, 26, 27 -> aktZ.id = id;

            case 39 -> aktZ.id = id;
            case 40 -> aktZ.basisKreis.stil = getNewLineStyle(id);
            case 41 -> aktZ.basisKreis.breite = id;
            case 44 -> aktZ.anzSektoren = id;
            case 45 -> aktZ.anzOrtho = id;
            case 46 -> aktZ.mitGrundflaeche1 = (id == 1);
            case 47 -> aktZ.mitGrundflaeche2 = (id == 1);


            case 73 -> aktZ.t3.breite = id;
            case 74 -> aktZ.t3.dynamisch = (id == 1);
            case 75 -> aktZ.t3.gehoertZu = id;
        }
    }

    /**
     * Columns 60 to 72 address the attached label t3 and use the same numbers as in the other
     * shape types, so one label layout serves all of them.
     */
    private void belegeZylinderDouble(double x) {
        switch (aktSpalte) {
            case 1 -> aktZ.basisKreis.m.x = x;
            case 2 -> aktZ.basisKreis.m.y = x;
            case 3 -> aktZ.basisKreis.m.z = x;
            case 4 -> aktZ.basisKreis.n.x = x;
            case 5 -> aktZ.basisKreis.n.y = x;
            case 6 -> aktZ.basisKreis.n.z = x;
            case 7 -> aktZ.basisKreis.r = x;
            case 8 -> aktZ.basisKreis.f = d2c(x);
            case 42 -> aktZ.hoehe = x;
            case 43 -> aktZ.f = d2c(x);
            case 48 -> aktZ.t3Offset.x = x;
            case 49 -> aktZ.t3Offset.y = x;
            case 50 -> aktZ.t3Offset.z = x;

            case 60 -> aktZ.t3.a.x = x;
            case 61 -> aktZ.t3.a.y = x;
            case 62 -> aktZ.t3.a.z = x;
            case 63 -> aktZ.t3.r1.x = x;
            case 64 -> aktZ.t3.r1.y = x;
            case 65 -> aktZ.t3.r1.z = x;
            case 66 -> aktZ.t3.r2.x = x;
            case 67 -> aktZ.t3.r2.y = x;
            // berechneNorm runs only when r2.z arrives, so columns 60 to 67 must already be read
            // by then; if they come later, the norm is built from partly set vectors and is not
            // computed again.
            case 68 -> {
                aktZ.t3.r2.z = x;
                aktZ.t3.berechneNorm();
            }

            case 71 -> aktZ.t3.streckFaktor = x;
            case 72 -> aktZ.t3.f = d2c(x);
        }
    }

    /**
     * Only column 69 carries text here; a string in any other column is dropped.
     */
    private void belegeZylinderString(String s) {
        if (aktSpalte == 69)
            aktZ.t3.s = s;
    }

    /**
     * The parameter name does not limit its use: the same short value may be a flag, a style, a
     * width or an id, depending on the column.
     */
    private void belegeTetraederInt(short stil) {
        switch (aktSpalte) {
            case 27 -> {
                aktTetra.kantenZeichnen = (stil == 1);
                // column 27 also sets stil, like column 28
                aktTetra.stil = stil;
            }
            case 28 -> aktTetra.stil = stil;
            case 29 -> aktTetra.breite = stil;
            case 30 -> aktTetra.id = stil;
            case 35 -> aktTetra.umgebendenWuerfelZeichnen = (stil == 1);
            case 36 -> aktTetra.seitenFuellen = (stil == 1);

            case 73 -> aktTetra.t3.breite = stil;
            case 74 -> aktTetra.t3.dynamisch = (stil == 1);
            case 75 -> aktTetra.t3.gehoertZu = stil;
        }
    }

    /**
     * Column order matters: the three points, both directions and the normal (columns 1 to 20)
     * have to be in place before column 21 completes the set.
     */
    private void belegeTetraederDouble(double x) {
        switch (aktSpalte) {
            case 1 -> aktTetra.p1.x = x;
            case 2 -> aktTetra.p1.y = x;
            case 3 -> aktTetra.p1.z = x;
            case 4 -> aktTetra.p2.x = x;
            case 5 -> aktTetra.p2.y = x;
            case 6 -> aktTetra.p2.z = x;
            case 7 -> aktTetra.p3.x = x;
            case 8 -> aktTetra.p3.y = x;
            case 9 -> aktTetra.p3.z = x;
            case 10 -> aktTetra.p4.x = x;
            case 11 -> aktTetra.p4.y = x;
            case 12 -> aktTetra.p4.z = x;
            case 13 -> aktTetra.richtung1.x = x;
            case 14 -> aktTetra.richtung1.y = x;
            case 15 -> aktTetra.richtung1.z = x;
            case 16 -> aktTetra.richtung2.x = x;
            case 17 -> aktTetra.richtung2.y = x;
            case 18 -> aktTetra.richtung2.z = x;
            case 19 -> aktTetra.normale.x = x;
            case 20 -> aktTetra.normale.y = x;
            // Column 21 is the last coordinate of the geometry, so the points are marked as
            // computed and the surrounding cube is derived here, once per object. Later columns
            // only change sizes, colors and the label.
            case 21 -> {
                aktTetra.normale.z = x;
                aktTetra.setPunkteBerechnet(true);
                aktTetra.berechneUmrandendenWuerfel();
            }
            case 22 -> aktTetra.l = x;
            case 23 -> aktTetra.b = x;
            case 24 -> aktTetra.h = x;
            case 25 -> aktTetra.f = d2c(x);
            case 26 -> aktTetra.kantenF = d2c(x);
            case 31 -> aktTetra.t3Offset.x = x;
            case 32 -> aktTetra.t3Offset.y = x;
            case 33 -> aktTetra.t3Offset.z = x;
            case 34 -> aktTetra.wuerfelF = d2c(x);

            case 60 -> aktTetra.t3.a.x = x;
            case 61 -> aktTetra.t3.a.y = x;
            case 62 -> aktTetra.t3.a.z = x;
            case 63 -> aktTetra.t3.r1.x = x;
            case 64 -> aktTetra.t3.r1.y = x;
            case 65 -> aktTetra.t3.r1.z = x;
            case 66 -> aktTetra.t3.r2.x = x;
            case 67 -> aktTetra.t3.r2.y = x;
            case 68 -> {
                aktTetra.t3.r2.z = x;
                aktTetra.t3.berechneNorm();
            }

            case 71 -> aktTetra.t3.streckFaktor = x;
            case 72 -> aktTetra.t3.f = d2c(x);

        }
    }

    private void belegeTetraederString(String s) {
        if (aktSpalte == 69)
            aktTetra.t3.s = s;
    }

    private void belegePyramideInt(short breite) {
        switch (aktSpalte) {
            case 14 -> aktPyramide.stil = getNewLineStyle(breite);
            case 15 -> aktPyramide.breite = breite;
            case 16 -> aktPyramide.id = breite;
            case 42 -> aktPyramide.stumpfZeichnen = (breite == 1);
            case 43 -> aktPyramide.mitGrundflaeche = (breite == 1);
            case 44 -> aktPyramide.mitDeckflaeche = (breite == 1);
            case 45 -> aktPyramide.seitenFuellen = (breite == 1);

            case 73 -> aktPyramide.t3.breite = breite;
            case 74 -> aktPyramide.t3.dynamisch = (breite == 1);
            case 75 -> aktPyramide.t3.gehoertZu = breite;
        }
    }

    /**
     * Coordinates arrive as x, y, z triples in rising column order, for example eckpunkt in 1 to 3
     * and richtung1 in 4 to 6.
     */
    private void belegePyramideDouble(double x) {

        switch (aktSpalte) {
            case 1 -> aktPyramide.eckpunkt.x = x;
            case 2 -> aktPyramide.eckpunkt.y = x;
            case 3 -> aktPyramide.eckpunkt.z = x;
            case 4 -> aktPyramide.richtung1.x = x;
            case 5 -> aktPyramide.richtung1.y = x;
            case 6 -> aktPyramide.richtung1.z = x;
            case 7 -> aktPyramide.richtung2.x = x;
            case 8 -> aktPyramide.richtung2.y = x;
            case 9 -> aktPyramide.richtung2.z = x;
            case 10 -> aktPyramide.l = x;
            case 11 -> aktPyramide.b = x;
            case 12 -> aktPyramide.h = x;
            case 13 -> aktPyramide.f = d2c(x);
            case 17 -> aktPyramide.p2.x = x;
            case 18 -> aktPyramide.p2.y = x;
            case 19 -> aktPyramide.p2.z = x;
            case 20 -> aktPyramide.p3.x = x;
            case 21 -> aktPyramide.p3.y = x;
            case 22 -> aktPyramide.p3.z = x;
            case 23 -> aktPyramide.p4.x = x;
            case 24 -> aktPyramide.p4.y = x;
            case 25 -> aktPyramide.p4.z = x;
            case 26 -> aktPyramide.spitze.x = x;
            case 27 -> aktPyramide.spitze.y = x;
            // The computed flag is set as soon as the apex is complete, before p5 to p8 (columns
            // 29 to 40) are read, so it does not show that those points are filled yet.
            case 28 -> {
                aktPyramide.spitze.z = x;
                aktPyramide.setPunkteBerechnet(true);
            }
            case 29 -> aktPyramide.p5.x = x;
            case 30 -> aktPyramide.p5.y = x;
            case 31 -> aktPyramide.p5.z = x;
            case 32 -> aktPyramide.p6.x = x;
            case 33 -> aktPyramide.p6.y = x;
            case 34 -> aktPyramide.p6.z = x;
            case 35 -> aktPyramide.p7.x = x;
            case 36 -> aktPyramide.p7.y = x;
            case 37 -> aktPyramide.p7.z = x;
            case 38 -> aktPyramide.p8.x = x;
            case 39 -> aktPyramide.p8.y = x;
            case 40 -> aktPyramide.p8.z = x;
            case 41 -> aktPyramide.stumpfHoehe = x;

            case 60 -> aktPyramide.t3.a.x = x;
            case 61 -> aktPyramide.t3.a.y = x;
            case 62 -> aktPyramide.t3.a.z = x;
            case 63 -> aktPyramide.t3.r1.x = x;
            case 64 -> aktPyramide.t3.r1.y = x;
            case 65 -> aktPyramide.t3.r1.z = x;
            case 66 -> aktPyramide.t3.r2.x = x;
            case 67 -> aktPyramide.t3.r2.y = x;
            case 68 -> {
                aktPyramide.t3.r2.z = x;
                aktPyramide.t3.berechneNorm();
            }

            case 71 -> aktPyramide.t3.streckFaktor = x;
            case 72 -> aktPyramide.t3.f = d2c(x);
        }
    }

    private void belegePyramideString(String s) {
        if (aktSpalte == 69)
            aktPyramide.t3.s = s;
    }

    /**
     * Columns 9 to 18 and 40 to 41 follow the same layout as the cylinder's base circle, so both
     * shapes read their circle the same way.
     */
    private void belegeTorusInt(short breite) {
        switch (aktSpalte) {
            case 9 -> aktTorus.basisKreis.e_Ein = (breite == 1);
            case 10 -> aktTorus.basisKreis.proj.xy = (breite == 1);
            case 11 -> aktTorus.basisKreis.proj.yz = (breite == 1);
            case 12 -> aktTorus.basisKreis.proj.xz = (breite == 1);
            case 13 -> aktTorus.basisKreis.proj.h = (breite == 1);
            case 14 -> aktTorus.basisKreis.proj.v = (breite == 1);
            case 15 -> aktTorus.basisKreis.proj.l = (breite == 1);
            case 16 -> aktTorus.basisKreis.proj.r = (breite == 1);
            case 17 -> aktTorus.basisKreis.proj.u = (breite == 1);
            case 18 -> aktTorus.basisKreis.proj.o = (breite == 1);
            case 19, 20, 21, 22, 23, 24, 25, 26, 27 -> aktTorus.basisKreis.stil = getNewLineStyle(breite);

            case 40 -> aktTorus.basisKreis.stil = getNewLineStyle(breite);
            case 41 -> aktTorus.basisKreis.breite = breite;
            case 44 -> aktTorus.anzKreise = breite;
            case 45 -> aktTorus.anzOrtho = breite;
            case 46 -> aktTorus.id = breite;

            case 73 -> aktTorus.t3.breite = breite;
            case 74 -> aktTorus.t3.dynamisch = (breite == 1);
            case 75 -> aktTorus.t3.gehoertZu = breite;
        }
    }

    private void belegeTorusDouble(double x) {
        switch (aktSpalte) {
            case 1 -> aktTorus.basisKreis.m.x = x;
            case 2 -> aktTorus.basisKreis.m.y = x;
            case 3 -> aktTorus.basisKreis.m.z = x;
            case 4 -> aktTorus.basisKreis.n.x = x;
            case 5 -> aktTorus.basisKreis.n.y = x;
            case 6 -> aktTorus.basisKreis.n.z = x;
            case 7 -> aktTorus.basisKreis.r = x;
            case 8 -> aktTorus.basisKreis.f = d2c(x);
            case 42 -> aktTorus.orthoRadius = x;
            case 43 -> aktTorus.f = d2c(x);
            case 60 -> aktTorus.t3.a.x = x;
            case 61 -> aktTorus.t3.a.y = x;
            case 62 -> aktTorus.t3.a.z = x;
            case 63 -> aktTorus.t3.r1.x = x;
            case 64 -> aktTorus.t3.r1.y = x;
            case 65 -> aktTorus.t3.r1.z = x;
            case 66 -> aktTorus.t3.r2.x = x;
            case 67 -> aktTorus.t3.r2.y = x;
            case 68 -> {
                aktTorus.t3.r2.z = x;
                aktTorus.t3.berechneNorm();
            }

            case 71 -> aktTorus.t3.streckFaktor = x;
            case 72 -> aktTorus.t3.f = d2c(x);
        }
    }

    private void belegeTorusString(String s) {
        if (aktSpalte == 69)
            aktTorus.t3.s = s;
    }

    /**
     * Text3d uses its own low column numbers (1 to 24) instead of the label block from 60 upward,
     * because the text object is itself the label.
     */
    private void belegeText3dInt(short breite) {
        switch (aktSpalte) {
            case 12 -> aktT.rahmen = (breite == 1);
            case 13 -> aktT.rahmenFuellen = (breite == 1);
            case 14 -> aktT.durchsichtig = (breite == 1);
            case 17 -> aktT.stil = getNewLineStyle(breite);
            case 18 -> aktT.breite = breite;
            case 22 -> aktT.id = breite;
            case 23 -> aktT.dynamisch = (breite == 1);
            case 24 -> aktT.istGriechisch = (breite == 1);
        }
    }

    private void belegeText3dDouble(double x) {
        switch (aktSpalte) {
            case 1 -> aktT.a.x = x;
            case 2 -> aktT.a.y = x;
            case 3 -> aktT.a.z = x;
            case 4 -> aktT.r1.x = x;
            case 5 -> aktT.r1.y = x;
            case 6 -> aktT.r1.z = x;
            case 7 -> aktT.r2.x = x;
            case 8 -> aktT.r2.y = x;
            // As with the labels, the norm is recalculated only when the last component of r2
            // comes in, in column 9, so columns 1 to 8 have to be read first.
            case 9 -> {
                aktT.r2.z = x;
                aktT.berechneNorm();
            }
            case 10 -> aktT.f = d2c(x);
            case 15 -> aktT.rahmenFarbe = d2c(x);
            case 16 -> aktT.rahmenHFarbe = d2c(x);
            case 19 -> aktT.dr1inProz = x;
            case 20 -> aktT.dr2inProz = x;
            case 21 -> aktT.streckFaktor = x;
        }
    }

    /**
     * Stand-alone text has its string in column 11, not in column 69 as for labels attached to
     * shapes.
     */
    private void belegeText3dString(String s) {
        if (aktSpalte == 11)
            aktT.s = s;
    }

    /**
     * The line style is stored as the raw short, without passing through getNewLineStyle as the
     * other shapes do.
     */
    private void belegeHyperbelInt(short breite) {
        switch (aktSpalte) {
            case 19 -> aktHyperbel.asymptotenZeichnen = (breite == 1);
            case 20 -> aktHyperbel.breite = breite;
            case 21 -> aktHyperbel.stil = breite;
            case 22 -> aktHyperbel.id = breite;
            case 23 -> aktHyperbel.dynamisch = (breite == 1);
            case 24 -> aktHyperbel.visible = (breite == 1);
        }
    }

}
