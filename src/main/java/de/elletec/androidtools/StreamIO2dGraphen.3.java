package de.elletec.androidtools;

import android.annotation.SuppressLint;

/**
 * Lint flags new Integer(...), which the ID lists below use when adding values.
 */
@SuppressLint("UseValueOf")
public class StreamIO2dGraphen extends StreamIO {
    /**
     * Objects currently being filled from the stream. The matching field must be non-null before
     * any belege method for that type runs, otherwise the first field assignment throws a
     * NullPointerException.
     */
    Mandelbrot aktMandel;
    Julia aktJulia;
    Ellipse2d aktEllipse;
    Ellipsensektor2d aktEllipsenSektor;
    Gerade2d aktGerade;
    Halbgerade2d aktHalbgerade;

    //
    // Mandelbrot
    //

    private void belegeMandelbrotInt(short wert) {
        // Dispatch is on the current column number; a column without a case is skipped silently,
        // so unknown or extra columns do not stop reading.
        switch (aktSpalte) {
            case 3:
                // Only exactly 1 counts as true; 0, negative and any other value give false. The
                // other flag columns in this class follow the same rule.
                aktMandel.aktiv = (wert == 1);
                break;
            case 12:
                aktMandel.schrittzahlFuerKonvergenz = wert;
                break;
            default:
                break;
        }
    }

    /**
     * The interval bounds are stored as read, without any check that l is below r.
     */
    private void belegeMandelbrotDouble(double wert) {
        switch (aktSpalte) {
            case 6:
                aktMandel.intervall.x.l = wert;
                break;
            case 7:
                aktMandel.intervall.x.r = wert;
                break;
            case 8:
                aktMandel.intervall.y.l = wert;
                break;
            case 9:
                aktMandel.intervall.y.r = wert;
                break;
            case 10:
                aktMandel.konvergenzFarbe = d2C(wert);
                break;
            case 11:
                aktMandel.startFarbe = d2C(wert);
                break;
            default:
                break;
        }
    }

    /**
     * Every string column is ignored for this type.
     */
    private void belegeMandelbrotString(String wert) {
        switch (aktSpalte) {
            default:
                break;
        }
    }

    //
    // Julia
    //
    private void belegeJuliaInt(short wert) {
        switch (aktSpalte) {
            case 3:
                aktJulia.aktiv = (wert == 1);
                break;
            case 12:
                aktJulia.schrittzahlFuerKonvergenz = wert;
                break;
            default:
                break;
        }
    }

    private void belegeJuliaDouble(double wert) {
        switch (aktSpalte) {
            case 6:
                aktJulia.intervall.x.l = wert;
                break;
            case 7:
                aktJulia.intervall.x.r = wert;
                break;
            case 8:
                aktJulia.intervall.y.l = wert;
                break;
            case 9:
                aktJulia.intervall.y.r = wert;
                break;
            case 10:
                aktJulia.konvergenzFarbe = d2C(wert);
                break;
            case 11:
                aktJulia.startFarbe = d2C(wert);
                break;
            // Columns 13 and 14 set the Julia constant c; otherwise the columns match the
            // Mandelbrot layout.
            case 13:
                aktJulia.cWert.x = wert;
                break;
            case 14:
                aktJulia.cWert.y = wert;
                break;
            default:
                break;
        }
    }

    /**
     * Every string column is ignored for this type.
     */
    private void belegeJuliaString(String wert) {
        switch (aktSpalte) {
            default:
                break;
        }
    }

    //
    // EllipsenSektor
    //

    private void belegeEllipsenSektorInt(short wert) {
        short spalte = aktSpalte;
        if (spalte >= 100) spalte = 100;

        switch (spalte) {
            case 4:
                aktEllipsenSektor.elli.m.symbol = wert;
                break;
            case 5:
                aktEllipsenSektor.elli.m.symbolWinkel = wert;
                break;
            case 7:
                aktEllipsenSektor.elli.m.textPos = KHTypen.getTextPos(wert);
                break;
            case 8:
                aktEllipsenSektor.elli.m.gehoertZu = wert;
                break;
            case 12:
                aktEllipsenSektor.elli.stil = getNewLineStyle(wert);
                break;
            case 13:
                aktEllipsenSektor.elli.fuellen = (wert == 1);
                break;
            case 15:
                aktEllipsenSektor.elli.fuellStil = getNewFillStyle(wert);
                break;
            case 16:
                aktEllipsenSektor.elli.bewegenErlauben = (wert == 1);
                break;
            case 17:
                aktEllipsenSektor.elli.verformenErlauben = (wert == 1);
                break;
            case 18:
                aktEllipsenSektor.elli.dynamisch = (wert == 1);
                break;
            case 24:
                aktEllipsenSektor.id = wert;
                break;
            case 40:
                aktEllipsenSektor.elli.brennpunkteZeichnen = (wert == 1);
                break;


            default:
                break;
        }
    }

    /**
     * Case labels are not in numeric order, which makes no difference to which field a column
     * sets.
     */
    private void belegeEllipsenSektorDouble(double wert) {
        switch (aktSpalte) {
            case 1:
                aktEllipsenSektor.elli.m.p.x = wert;
                break;
            case 2:
                aktEllipsenSektor.elli.m.p.y = wert;
                break;
            case 3:
                aktEllipsenSektor.elli.m.farbe = d2C(wert);
                break;
            case 9:
                aktEllipsenSektor.elli.a = wert;
                break;
            case 10:
                aktEllipsenSektor.elli.b = wert;
                break;
            case 19:
                aktEllipsenSektor.elli.ra.x = wert;
                break;
            case 20:
                aktEllipsenSektor.elli.ra.y = wert;
                break;
            case 14:
                aktEllipsenSektor.elli.fuellFarbe = d2C(wert);
                break;
            case 11:
                aktEllipsenSektor.elli.farbe = d2C(wert);
                break;

            case 21:
                aktEllipsenSektor.startW = wert;
                break;
            case 22:
                aktEllipsenSektor.endW = wert;
                // This column triggers the recalculation of the sector's ellipse, so ra, a and b
                // must already be set when it is reached. If no direction was read and ra is still
                // the zero vector, it has no angle, so (1, 0) is used instead.
                if (KHMath.nullVektor(aktEllipsenSektor.elli.ra))
                    aktEllipsenSektor.elli.setRa(1.0, 0.0);
                aktEllipsenSektor.elli.berechneDrehwinkelUndMatrix();
                aktEllipsenSektor.elli.updateGroessen();
                break;
            case 23:
                aktEllipsenSektor.farbe = d2C(wert);
                break;

            default:
                break;
        }
    }

    private void belegeEllipsenSektorString(String wert) {
        switch (aktSpalte) {
            case 6:
                aktEllipsenSektor.elli.m.text = wert;
                break;
            default:
                break;
        }
    }

    //
    // Ellipse
    //
    private void belegeEllipseInt(short wert) {
        // Column numbers are folded into three buckets so that a whole range feeds one list: 100
        // to 199 go to f1's circle IDs, 200 to 299 to f2's, and 300 and up to aktP's. The checks
        // must run from the highest bound down; testing 100 first would send column 250 to f1 as
        // well.
        short spalte = aktSpalte;
        if (spalte >= 300)
            spalte = 300;
        else if (spalte >= 200)
            spalte = 200;
        else if (spalte >= 100)
            spalte = 100;

        switch (spalte) {
            case 4:
                aktEllipse.m.symbol = wert;
                break;
            case 5:
                aktEllipse.m.symbolWinkel = wert;
                break;
            case 7:
                aktEllipse.m.textPos = KHTypen.getTextPos(wert);
                break;
            case 8:
                aktEllipse.m.gehoertZu = wert;
                break;
            case 12:
                aktEllipse.stil = getNewLineStyle(wert);
                break;
            case 13:
                aktEllipse.fuellen = (wert == 1);
                break;
            case 15:
                aktEllipse.fuellStil = getNewFillStyle(wert);
                break;
            case 16:
                aktEllipse.id = wert;
                break;
            case 17:
                aktEllipse.bewegenErlauben = (wert == 1);
                break;
            case 22:
                aktEllipse.brennpunkteZeichnen = (wert == 1);
                break;
            case 23:
                aktEllipse.hAZeichnen = (wert == 1);
                break;
            case 24:
                aktEllipse.hBZeichnen = (wert == 1);
                break;
            case 27:
                aktEllipse.f1.textPos = KHTypen.getTextPos(wert);
                break;
            case 33:
                aktEllipse.f2.textPos = KHTypen.getTextPos(wert);
                break;

            case 37:
                aktEllipse.verformenErlauben = (wert == 1);
                break;
            case 38:
                aktEllipse.brennpunktRadienZeichnen = (wert == 1);
                break;
            case 42:
                aktEllipse.aktP.textPos = KHTypen.getTextPos(wert);
                break;

            case 60:
                aktEllipse.m.id = wert;
                break;
            case 61:
                aktEllipse.m.idD = wert;
                break;
            case 62:
                aktEllipse.m.idPS = wert;
                break;
            case 63:
                aktEllipse.m.idZS = wert;
                break;

            case 70:
                aktEllipse.f1.id = wert;
                break;
            case 71:
                aktEllipse.f1.idD = wert;
                break;
            case 72:
                aktEllipse.f1.idPS = wert;
                break;
            case 73:
                aktEllipse.f1.idZS = wert;
                break;
            case 80:
                aktEllipse.f2.id = wert;
                break;
            case 81:
                aktEllipse.f2.idD = wert;
                break;
            case 82:
                aktEllipse.f2.idPS = wert;
                break;
            case 83:
                aktEllipse.f2.idZS = wert;
                break;
            case 90:
                aktEllipse.aktP.id = wert;
                break;
            case 91:
                aktEllipse.aktP.idD = wert;
                break;
            case 92:
                aktEllipse.aktP.idPS = wert;
                break;
            case 93:
                aktEllipse.aktP.idZS = wert;
                break;

            // Each column in a bucket appends one entry, so the list keeps the order the values
            // were read, and duplicate IDs are kept as separate entries.
            case 100:
                aktEllipse.f1.kreisIDs.add(new Integer(wert));
                break;
            case 200:
                aktEllipse.f2.kreisIDs.add(new Integer(wert));
                break;
            case 300:
                aktEllipse.aktP.kreisIDs.add(new Integer(wert));
                break;

            default:
                break;
        }
    }

    /**
     * Columns 18 and 19 hold ra; any change to the column layout must keep 19 as the last part
     * read, because the recalculation is attached to it.
     */
    private void belegeEllipseDouble(double wert) {
        switch (aktSpalte) {
            case 1:
                aktEllipse.m.p.x = wert;
                break;
            case 2:
                aktEllipse.m.p.y = wert;
                break;
            case 3:
                aktEllipse.m.farbe = d2C(wert);
                break;
            case 9:
                aktEllipse.a = wert;
                break;
            case 10:
                aktEllipse.b = wert;
                break;
            case 18:
                aktEllipse.ra.x = wert;
                break;
            case 19:
                aktEllipse.ra.y = wert;
                // Reading ra.y completes the direction vector, so the derived values are rebuilt
                // here. This needs ra.x, a and b to have been set before this column. Keep this
                // order, because each call may rely on the one before it.
                aktEllipse.updateRb();
                aktEllipse.berechneDrehwinkelUndMatrix();
                aktEllipse.updateGroessen();
                break;
            case 14:
                aktEllipse.fuellFarbe = d2C(wert);
                break;
            case 11:
                aktEllipse.farbe = d2C(wert);
                break;

            case 20:
                aktEllipse.hAFarbe = d2C(wert);
                break;
            case 21:
                aktEllipse.hBFarbe = d2C(wert);
                break;
            case 25:
                aktEllipse.f1.farbe = d2C(wert);
                break;
            case 31:
                aktEllipse.f2.farbe = d2C(wert);
                break;
            case 39:
                aktEllipse.theta1 = wert;
                // The radii are computed from the angle and the shape that has already been read,
                // so a and b must be in place before column 39 arrives.
                aktEllipse.berechneR1R2();
                break;
            case 40:
                aktEllipse.aktP.farbe = d2C(wert);
                break;
            default:
                break;
        }
    }

    private void belegeEllipseString(String wert) {
        switch (aktSpalte) {
            case 6:
                aktEllipse.m.text = wert;
                break;
            case 26:
                aktEllipse.f1.text = wert;
                break;
            case 32:
                aktEllipse.f2.text = wert;
                break;
            case 41:
                aktEllipse.aktP.text = wert;
                break;
            default:
                break;
        }
    }


    //
    // Gerade
    //

    private void belegeGeradeInt(short wert) {
        // Only 200 to 299 are folded, so that the point-based columns 300 to 302 still reach their
        // own cases. Every column in that range adds one orthogonal ID.
        short spalte = aktSpalte;
        if (spalte >= 200 && spalte < 300)
            spalte = 200;

        switch (spalte) {
            case 1:
                aktGerade.vorgabe = KHTypen.getGeradenVorgabe(wert);
                break;
            case 7:
                aktGerade.stil = getNewLineStyle(wert);
                break;
            case 14:
                aktGerade.id = wert;
                break;
            case 15:
                aktGerade.bewegenErlauben = (wert == 1);
                break;
            case 16:
                aktGerade.dynamisch = (wert == 1);
                break;
            case 17:
                aktGerade.breite = wert;
                break;
            case 18:
                aktGerade.idGS = wert;
                break;
            case 19:
                aktGerade.idS = wert;
                break;
            case 20:
                aktGerade.istParallele = (wert == 1);
                break;
            case 21:
                aktGerade.istOrthogonale = (wert == 1);
                break;
            case 33:
                aktGerade.bezugsTyp = wert;
                break;
            case 36:
                aktGerade.idBezugsG = wert;
                break;
            case 37:
                aktGerade.idBezugsS = wert;
                break;
            case 38:
                aktGerade.idBezugsH = wert;
                break;
            // The five parallel IDs go into fixed slots 0 to 4 of idParaG, chosen by the column,
            // while parallelen grows by one entry for each of these columns read. Its length is
            // therefore the number of such columns present, not the highest slot used.
            case 41:
                aktGerade.idParaG[0] = wert;
                aktGerade.parallelen.add(new Parallele2d());
                break;
            case 51:
                aktGerade.idParaG[1] = wert;
                aktGerade.parallelen.add(new Parallele2d());
                break;
            case 61:
                aktGerade.idParaG[2] = wert;
                aktGerade.parallelen.add(new Parallele2d());
                break;
            case 71:
                aktGerade.idParaG[3] = wert;
                aktGerade.parallelen.add(new Parallele2d());
                break;
            case 81:
                aktGerade.idParaG[4] = wert;
                aktGerade.parallelen.add(new Parallele2d());
                break;
            case 200:
                // The ID list and the Orthogonale list grow together, one entry each per column,
                // so index i in one matches index i in the other.
                aktGerade.idOrthoG.add(new Integer(wert));
                aktGerade.orthogonalen.add(new Orthogonale());
                break;
            case 300:
                aktGerade.istGDurch2P = (wert == 1);
                break;
            case 301:
                aktGerade.idPa = wert;
                break;
            case 302:
                aktGerade.idP2 = wert;
                break;
            default:
                break;
        }
    }

    private void belegeGeradeDouble(double wert) {
        switch (aktSpalte) {
            case 2:
                aktGerade.a.x = wert;
                break;
            case 3:
                aktGerade.a.y = wert;
                break;
            case 4:
                aktGerade.r.x = wert;
                break;
            case 5:
                aktGerade.r.y = wert;
                break;
            // The colour is copied to t2 as well, so a value read here also colours t2. A later
            // change to farbe alone does not update t2.f.
            case 6:
                aktGerade.farbe = d2C(wert);
                aktGerade.t2.f = aktGerade.farbe;
                break;
            case 8:
                aktGerade.p1.x = wert;
                break;
            case 9:
                aktGerade.p1.y = wert;
                break;
            case 10:
                aktGerade.p2.x = wert;
                break;
            case 11:
                aktGerade.p2.y = wert;
                break;
            case 12:
                aktGerade.steigung = wert;
                break;
            case 13:
                aktGerade.yAbschnitt = wert;
                break;
            case 22:
                aktGerade.t2.a.x = wert;
                break;
            case 23:
                aktGerade.t2.a.y = wert;
                break;
            case 24:
                aktGerade.t2.r1.x = wert;
                break;
            case 25:
                aktGerade.t2.r1.y = wert;
                break;
            case 26:
                aktGerade.t2.r2.x = wert;
                break;
            case 27:
                aktGerade.t2.r2.y = wert;
                break;
            case 28:
                aktGerade.t2.streckFaktor = wert;
                break;
            case 29:
                aktGerade.t2Offset.x = wert;
                break;
            case 30:
                aktGerade.t2Offset.y = wert;
                break;
            case 31:
                aktGerade.orthoFaktor.x = wert;
                break;
            case 32:
                aktGerade.orthoFaktor.y = wert;
                break;
            case 34:
                aktGerade.paraFaktor.x = wert;
                break;
            case 35:
                aktGerade.paraFaktor.y = wert;
                break;
            default:
                break;
        }
    }

    private void belegeGeradeString(String wert) {
        switch (aktSpalte) {
            // A column number is looked up only in the method for its value type. String column 21
            // sets t2.s, while integer column 21 sets istOrthogonale.
            case 21:
                aktGerade.t2.s = wert;
                break;
            default:
                break;
        }
    }

    //
    // Halbgerade
    //
    private void belegeHalbgeradeInt(short wert) {
        // 100 to 199 collect parallel IDs and 200 to 299 collect orthogonal IDs, each appended in
        // reading order. Columns 300 to 303 are left unchanged so their cases still match.
        short spalte = aktSpalte;
        if (spalte >= 100 && spalte < 200)
            spalte = 100;

        if (spalte >= 200 && spalte < 300)
            spalte = 200;

        switch (spalte) {
            case 4:
                aktHalbgerade.a.symbol = wert;
                break;
            case 7:
                aktHalbgerade.a.textPos = KHTypen.getTextPos(wert);
                break;
            case 8:
                aktHalbgerade.a.gehoertZu = wert;
                break;
            case 11:
                aktHalbgerade.stil = getNewLineStyle(wert);
                break;
            case 12:
                aktHalbgerade.gehoertZu = wert;
                break;
            case 13:
                aktHalbgerade.begrenzen = (wert == 1);
                break;
            case 17:
                aktHalbgerade.id = wert;
                break;
            case 18:
                aktHalbgerade.bewegenErlauben = (wert == 1);
                break;
            case 19:
                aktHalbgerade.dynamisch = (wert == 1);
                break;
            case 20:
                aktHalbgerade.breite = wert;
                break;
            case 21:
                aktHalbgerade.idGS = wert;
                break;
            case 22:
                aktHalbgerade.idS = wert;
                break;
            case 23:
                aktHalbgerade.visible = (wert == 1);
                break;
            case 100:
                // Each ID is added together with a new Parallele2d, so both lists keep the same
                // length; the orthogonal case below follows the same pattern.
                aktHalbgerade.idParaG.add(new Integer(wert));
                aktHalbgerade.parallelen.add(new Parallele2d());
                break;
            case 200:
                aktHalbgerade.idOrthoG.add(new Integer(wert));
                aktHalbgerade.orthogonalen.add(new Orthogonale());
                break;
            case 300:
                aktHalbgerade.istHDurch2P = (wert == 1);
                break;
            case 301:
                aktHalbgerade.idPa = wert;
                break;
            case 302:
                aktHalbgerade.idP2 = wert;
                break;
            case 303:
                aktHalbgerade.idW = wert;
                break;
            default:
                break;
        }
    }

    private void belegeHalbgeradeDouble(double wert) {
        switch (aktSpalte) {
            case 1:
                aktHalbgerade.a.p.x = wert;
                break;
            case 2:
                aktHalbgerade.a.p.y = wert;
                break;
            case 3:
                aktHalbgerade.a.farbe = d2C(wert);
                break;
            case 5:
                aktHalbgerade.a.symbolWinkel = wert;
                break;
            case 9:
                aktHalbgerade.r.x = wert;
                break;
            case 10:
                aktHalbgerade.r.y = wert;
                break;
            case 14:
                aktHalbgerade.bisP.x = wert;
                break;
            case 15:
                aktHalbgerade.bisP.y = wert;
                break;
            // As with Gerade, the colour read here is also given to t2.
            case 16:
                aktHalbgerade.farbe = d2C(wert);
                aktHalbgerade.t2.f = aktHalbgerade.farbe;
                break;
            case 25:
                aktHalbgerade.t2.a.x = wert;
                break;
            case 26:
                aktHalbgerade.t2.a.y = wert;
                break;
            case 27:
                aktHalbgerade.t2.r1.x = wert;
                break;
            case 28:
                aktHalbgerade.t2.r1.y = wert;
                break;
            case 29:
                aktHalbgerade.t2.r2.x = wert;
                break;
            case 30:
                aktHalbgerade.t2.r2.y = wert;
                break;
            case 31:
                aktHalbgerade.t2.streckFaktor = wert;
                break;
            case 32:
                aktHalbgerade.t2Offset.x = wert;
                break;
            case 33:
                aktHalbgerade.t2Offset.y = wert;
                break;

            default:
                break;
        }
    }

    private void belegeHalbgeradeString(String wert) {
        switch (aktSpalte) {
            case 6:
                aktHalbgerade.a.text = wert;
                break;
            case 24:
                aktHalbgerade.t2.s = wert;
                break;
            default:
                break;
        }
    }
}
