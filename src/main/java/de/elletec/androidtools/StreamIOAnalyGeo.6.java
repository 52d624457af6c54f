package de.elletec.androidtools;

/**
 * Fills the record being read, held in the akt fields, one column at a time. Each belege method
 * gets one parsed value and routes it by aktSpalte to a field. A column with no matching case is
 * dropped without notice. The akt field for that record type must be set before its method is
 * called.
 */
public class StreamIOAnalyGeo extends StreamIO {

    PunktTyp3d aktP;
    VRTyp3d aktV;
    SkalarProdukt aktSPro;
    Winkel3d aktW;
    SRecord3d aktAbbS;
    ARecord3d aktAbbA;
    AnimationRecord aktAni;
    RationalBezier3d aktBezier;
    VektorProdukt aktVPro;
    /**
     * Last control point appended by belegeRatBezierDouble. The y, z and w columns that follow
     * write into it, and it keeps pointing there between calls.
     */
    Punkt4d bezierPunkt;

    /**
     * Columns 2 to 4 set a of the plane, 5 to 7 its n, and 8 the factor. Everything else comes
     * from the matrix columns 20 to 35.
     */
    private void belegeAbbS3dDouble(double dWert) {
        switch (aktSpalte) {
            case 2: {
                aktAbbS.ebene.a.x = dWert;
                break;
            }
            case 3: {
                aktAbbS.ebene.a.y = dWert;
                break;
            }
            case 4: {
                aktAbbS.ebene.a.z = dWert;
                break;
            }
            case 5: {
                aktAbbS.ebene.n.x = dWert;
                break;
            }
            case 6: {
                aktAbbS.ebene.n.y = dWert;
                break;
            }
            case 7: {
                aktAbbS.ebene.n.z = dWert;
                break;
            }
            case 8: {
                aktAbbS.faktor = dWert;
                break;
            }
            case 20: {
                // Columns 20 to 35 fill the 4x4 matrix row by row: row = (column - 20) / 4, index
                // = (column - 20) % 4. Example: 27 gives row 1, index 3.
                aktAbbS.mat.set(0, 0, dWert);
                break;
            }
            case 21: {
                aktAbbS.mat.set(0, 1, dWert);
                break;
            }
            case 22: {
                aktAbbS.mat.set(0, 2, dWert);
                break;
            }
            case 23: {
                aktAbbS.mat.set(0, 3, dWert);
                break;
            }
            case 24: {
                aktAbbS.mat.set(1, 0, dWert);
                break;
            }
            case 25: {
                aktAbbS.mat.set(1, 1, dWert);
                break;
            }
            case 26: {
                aktAbbS.mat.set(1, 2, dWert);
                break;
            }
            case 27: {
                aktAbbS.mat.set(1, 3, dWert);
                break;
            }
            case 28: {
                aktAbbS.mat.set(2, 0, dWert);
                break;
            }
            case 29: {
                aktAbbS.mat.set(2, 1, dWert);
                break;
            }
            case 30: {
                aktAbbS.mat.set(2, 2, dWert);
                break;
            }
            case 31: {
                aktAbbS.mat.set(2, 3, dWert);
                break;
            }
            case 32: {
                aktAbbS.mat.set(3, 0, dWert);
                break;
            }
            case 33: {
                aktAbbS.mat.set(3, 1, dWert);
                break;
            }
            case 34: {
                aktAbbS.mat.set(3, 2, dWert);
                break;
            }
            case 35: {
                aktAbbS.mat.set(3, 3, dWert);
                break;
            }
        }
    } // belegeAbbS3dDouble

    /**
     * No string columns are mapped for this record type, so every string value is dropped.
     */
    private void belegeAbbS3dString(String sWert) {
        switch (aktSpalte) {

        }
    }

    private void belegeAbbA3dInt(int iWert) {
        switch (aktSpalte) {
            case 1: {
                aktAbbA.id = iWert;
                break;
            }
        }
    } // belegeAbbA3dInt

    private void belegeAbbA3dDouble(double dWert) {
        switch (aktSpalte) {
            case 20: {
                // Same row-by-row layout as for the S record. Example: 33 gives (33 - 20) / 4 = 3
                // and 13 % 4 = 1, so row 3, index 1.
                aktAbbA.mat.set(0, 0, dWert);
                break;
            }
            case 21: {
                aktAbbA.mat.set(0, 1, dWert);
                break;
            }
            case 22: {
                aktAbbA.mat.set(0, 2, dWert);
                break;
            }
            case 23: {
                aktAbbA.mat.set(0, 3, dWert);
                break;
            }
            case 24: {
                aktAbbA.mat.set(1, 0, dWert);
                break;
            }
            case 25: {
                aktAbbA.mat.set(1, 1, dWert);
                break;
            }
            case 26: {
                aktAbbA.mat.set(1, 2, dWert);
                break;
            }
            case 27: {
                aktAbbA.mat.set(1, 3, dWert);
                break;
            }
            case 28: {
                aktAbbA.mat.set(2, 0, dWert);
                break;
            }
            case 29: {
                aktAbbA.mat.set(2, 1, dWert);
                break;
            }
            case 30: {
                aktAbbA.mat.set(2, 2, dWert);
                break;
            }
            case 31: {
                aktAbbA.mat.set(2, 3, dWert);
                break;
            }
            case 32: {
                aktAbbA.mat.set(3, 0, dWert);
                break;
            }
            case 33: {
                aktAbbA.mat.set(3, 1, dWert);
                break;
            }
            case 34: {
                aktAbbA.mat.set(3, 2, dWert);
                break;
            }
            case 35: {
                aktAbbA.mat.set(3, 3, dWert);
                break;
            }
        }
    } // belegeAbbA3dDouble

    /**
     * No string columns are mapped for the A record, so every string value is dropped.
     */
    private void belegeAbbA3dString(String sWert) {
        switch (aktSpalte) {

        }
    }

    private void belegeAnimationInt(int iWert) {
        switch (aktSpalte) {
            case 1: {
                aktAni.idObj = iWert;
                // The referenced object is looked up through holeObjekt as soon as this column is
                // read, and stored next to its id.
                aktAni.zObj = holeObjekt(iWert);
                break;
            }
            case 2: {
                aktAni.idBezugsObj = iWert;
                aktAni.zBezugsObj = holeObjekt(iWert);
                // holeBezugsP takes the object looked up on the line above, so these two calls
                // must stay in this order.
                aktAni.zBezugsP = holeBezugsP(aktAni.zBezugsObj);
                break;
            }
            case 3: {
                aktAni.typ = iWert;
                break;
            }
            case 4: {
                // A flag is true only for exactly 1. The values 0, 2, -1 or any other value all
                // read as false. The same rule holds for every flag column in this class.
                aktAni.starten = (iWert == 1);
                break;
            }
            case 9: {
                aktAni.fensterGeoeffnet = (iWert == 1);
                break;
            }
        }
    } // belegeAnimationInt

    private void belegeAnimationDouble(double dWert) {
        switch (aktSpalte) {
            case 8: {
                aktAni.dt = dWert;
                break;
            }
        }
    } // belegeAnimationDouble

    private void belegeAnimationString(String sWert) {
        switch (aktSpalte) {
            case 5: {
                if (aktAni.f3dpar==null) {
                    // Only column 5 creates f3dpar. Columns 6 and 7 write into it without a null
                    // check, so while f3dpar is still null the x term must be read first.
                    aktAni.f3dpar = new F3dParTyp();
                }
                aktAni.f3dpar.xTerm = sWert;
                break;
            }
            case 6: {
                aktAni.f3dpar.yTerm = sWert;
                break;
            }
            case 7: {
                aktAni.f3dpar.zTerm = sWert;
                break;
            }
        }
    }

    /**
     * Values arrive as short, so ids and other numbers here are limited to -32768 to 32767.
     */
    private void belegeSkalarProduktInt(short sWert) {
        switch (aktSpalte) {
            case 1: {
                aktSPro.id = sWert;
                break;
            }
            case 2: {
                aktSPro.idV1 = sWert;
                break;
            }
            case 3: {
                aktSPro.idV2 = sWert;
                break;
            }
            case 4: {
                aktSPro.wirdInspiziert = (sWert == 1);
                break;
            }
        }
    } // belegeSkalarProduktInt

    private void belegeSkalarProduktDouble(double dWert) {
        // No double columns are mapped for scalar products, so every double value is dropped.
        switch (aktSpalte) {

        }
    } // belegeSkalarProduktDouble

    private void belegeSkalarProduktString(String sWert) {
        switch (aktSpalte) {

        }
    }

    private void belegeVektorProduktInt(short sWert) {
        switch (aktSpalte) {
            case 1: {
                aktVPro.id = sWert;
                break;
            }
            case 2: {
                aktVPro.idV1 = sWert;
                break;
            }
            case 3: {
                aktVPro.idV2 = sWert;
                break;
            }
            case 4: {
                aktVPro.idV3 = sWert;
                break;
            }
            case 5: {
                aktVPro.wirdInspiziert = (sWert == 1);
                break;
            }
        }
    } // belegeVektorProduktInt

    private void belegeVektorProduktDouble(double dWert) {
        switch (aktSpalte) {
        }
    } // belegeVektorProduktDouble

    private void belegeVektorProduktString(String sWert) {
        switch (aktSpalte) {
        }
    }

    private void belegeWinkelInt(short sWert) {
        switch (aktSpalte) {
            case 1: {
                aktW.id = sWert;
                break;
            }
            case 2: {
                aktW.idS = sWert;
                // The point is resolved through holePunkt while this column is read, so the lookup
                // result is fixed at this moment rather than later.
                aktW.zS = holePunkt(sWert);
                break;
            }
            case 3: {
                aktW.idP1 = sWert;
                aktW.zP1 = holePunkt(sWert);
                break;
            }
            case 4: {
                aktW.idP2 = sWert;
                aktW.zP2 = holePunkt(sWert);
                break;
            }
            case 5: {
                aktW.breite = sWert;
                break;
            }
            case 6: {
                aktW.stil = sWert;
                break;
            }
            case 10: {
                // The stored number is passed through KHTypen.getOrientierung rather than copied
                // as it is.
                aktW.orientierung = KHTypen.getOrientierung(sWert);
                break;
            }
            case 14: {
                aktW.t3InEbene = (sWert == 1);
                break;
            }
            case 15: {
                aktW.t3Drehen = (sWert == 1);
                break;
            }
            case 25: {
                aktW.typ = sWert;
                break;
            }
            case 26: {
                aktW.idGerade = sWert;
                break;
            }
            case 27: {
                aktW.idEbene = sWert;
                break;
            }
            case 28: {
                aktW.idZVektor1 = sWert;
                break;
            }
            case 29: {
                aktW.idZVektor2 = sWert;
                break;
            }
            case 73: {
                aktW.t3.breite = sWert;
                break;
            }
            case 74: {
                aktW.t3.dynamisch = (sWert == 1);
                break;
            }
            case 75: {
                aktW.t3.gehoertZu = sWert;
                break;
            }
            case 76: {
                aktW.t3.istGriechisch = (sWert == 1);
                break;
            }
        } // belegeWinkelInt
    }

    private void belegeWinkelDouble(double dWert) {
        switch (aktSpalte) {
            case 7: {
                aktW.farbe = d2c(dWert);
                break;
            }
            case 8: {
                aktW.prozRadius = dWert;
                break;
            }
            case 9: {
                aktW.winkelGroesse = dWert;
                break;
            }
            case 11: {
                aktW.t3Offset.x = dWert;
                break;
            }
            case 12: {
                aktW.t3Offset.y = dWert;
                break;
            }
            case 13: {
                aktW.t3Offset.z = dWert;
                break;
            }
            case 16: {
                aktW.spGE.x = dWert;
                break;
            }
            case 17: {
                aktW.spGE.y = dWert;
                break;
            }
            case 18: {
                aktW.spGE.z = dWert;
                break;
            }
            case 19: {
                aktW.pAufG.x = dWert;
                break;
            }
            case 20: {
                aktW.pAufG.y = dWert;
                break;
            }
            case 21: {
                aktW.pAufG.z = dWert;
                break;
            }
            case 22: {
                aktW.pAufE.x = dWert;
                break;
            }
            case 23: {
                aktW.pAufE.y = dWert;
                break;
            }
            case 24: {
                aktW.pAufE.z = dWert;
                break;
            }
            case 60: {
                aktW.t3.a.x = dWert;
                break;
            }
            case 61: {
                aktW.t3.a.y = dWert;
                break;
            }
            case 62: {
                aktW.t3.a.z = dWert;
                break;
            }
            case 63: {
                aktW.t3.r1.x = dWert;
                break;
            }
            case 64: {
                aktW.t3.r1.y = dWert;
                break;
            }
            case 65: {
                aktW.t3.r1.z = dWert;
                break;
            }
            case 66: {
                aktW.t3.r2.x = dWert;
                break;
            }
            case 67: {
                aktW.t3.r2.y = dWert;
                break;
            }
            case 68: {
                aktW.t3.r2.z = dWert;
                // Same rule as for points: berechneNorm runs only on column 68, so columns 63 to
                // 67 must be read before it.
                aktW.t3.berechneNorm();
                break;
            }
            case 71: {
                aktW.t3.streckFaktor = dWert;
                break;
            }
            case 72: {
                aktW.t3.f = d2c(dWert);
                break;
            }
        }
    } // belegeWinkelDouble

    private void belegeWinkelString(String sWert) {
        switch (aktSpalte) {
            case 69: {
                aktW.t3.s = sWert;
                break;
            }
        }
    }

    /**
     * Only columns 4 to 7 carry whole numbers for a Bezier curve. Other values passed here are
     * dropped.
     */
    private void belegeRatBezierInt(short sWert) {
        switch (aktSpalte) {
            case 4: {
                aktBezier.breite = sWert;
                break;
            }
            case 5: {
                aktBezier.stil = sWert;
                break;
            }
            case 6: {
                aktBezier.symbol = sWert;
                break;
            }
            case 7: {
                aktBezier.id = sWert;
                break;
            }
        } // belegeRatBezierInt
    }

    /**
     * Columns below 100 are used as they are, and only 1 to 3 are mapped among them.
     */
    private void belegeRatBezierDouble(double dWert) {
        // Spalten ab 100 enthalten die Kontrollpunkte, je vier Werte (x, y, z, w)
        int spalte;
        if (aktSpalte>=100) {
            // Each control point spans ten columns, and only the last digit picks the component.
            // Example: 113 gives 3 + 100 = 103, which sets w of the second point. 127 gives 107,
            // which no case matches, so the value is dropped.
            spalte = aktSpalte%10 + 100;
        } else {
            spalte = aktSpalte;
        }
        switch (spalte) {
            case 1: {
                aktBezier.f = d2c(dWert);
                break;
            }
            case 2: {
                aktBezier.pFarbe = d2c(dWert);
                break;
            }
            case 3: {
                aktBezier.sFarbe = d2c(dWert);
                break;
            }
            case 100: {
                // A new point is appended only when a column ending in 0 arrives. That column must
                // therefore come before the y, z and w of the same point. Otherwise those values
                // land in the previous point, or hit a null reference if no point was made yet.
                bezierPunkt = new Punkt4d();
                aktBezier.v.add(bezierPunkt);
                bezierPunkt.x = dWert;
                break;
            }
            case 101: {
                bezierPunkt.y = dWert;
                break;
            }
            case 102: {
                bezierPunkt.z = dWert;
                break;
            }
            case 103: {
                bezierPunkt.w = dWert;
                break;
            }
        }
    }

    private void belegeRatBezierString(String sWert) {
        switch (aktSpalte) {
        }
    }

    private void belegePunktInt(short sWert) {
        switch (aktSpalte) {
            case 5: {
                aktP.proj.xy = (sWert == 1);
                break;
            }
            case 6: {
                aktP.proj.yz = (sWert == 1);
                break;
            }
            case 7: {
                aktP.proj.xz = (sWert == 1);
                break;
            }
            case 8: {
                aktP.proj.h = (sWert == 1);
                break;
            }
            case 9: {
                aktP.proj.v = (sWert == 1);
                break;
            }
            case 10: {
                aktP.proj.l = (sWert == 1);
                break;
            }
            case 11: {
                aktP.proj.r = (sWert == 1);
                break;
            }
            case 12: {
                aktP.proj.u = (sWert == 1);
                break;
            }
            case 13: {
                aktP.proj.o = (sWert == 1);
                break;
            }
            case 14: {
                aktP.proj.xyVerbinden = (sWert == 1);
                break;
            }
            case 15: {
                aktP.proj.xzVerbinden = (sWert == 1);
                break;
            }
            case 16: {
                aktP.proj.yzVerbinden = (sWert == 1);
                break;
            }
            case 23: {
                aktP.wirdInspiziert = (sWert == 1);
                break;
            }
            case 24: {
                aktP.t3Richtung = sWert;
                break;
            }
            case 25: {
                // The stored number is passed through KHTypen.getTextPos, as for vectors at column
                // 28.
                aktP.t3Pos = KHTypen.getTextPos(sWert);
                break;
            }
            case 36: {
                aktP.t3.rotation = sWert;
                break;
            }
            case 39: {
                aktP.t3.breite = sWert;
                break;
            }
            case 40: {
                aktP.t3.dynamisch = (sWert == 1);
                break;
            }
            case 56: {
                aktP.stil = sWert;
                break;
            }
            case 57: {
                aktP.breite = sWert;
                break;
            }
            case 58: {
                aktP.id = sWert;
                break;
            }
            case 59: {
                aktP.dynamisch = (sWert == 1);
                break;
            }
            case 60: {
                aktP.visible = (sWert == 1);
                break;
            }
            case 61: {
                aktP.idzPSRecord = sWert;
                break;
            }
            case 62: {
                aktP.idzZSRecord = sWert;
                break;
            }
            case 63: {
                aktP.symbol = sWert;
                break;
            }
            case 64: {
                aktP.idPolarKugel = sWert;
                break;
            }
            case 65: {
                aktP.idEbene = sWert;
                break;
            }
            case 69: {
                aktP.idTangentialEbene = sWert;
                break;
            }
            case 70: {
                aktP.idTangentialKugel = sWert;
                break;
            }
        }
    } // belegePunktInt

    private void belegePunktDouble(double dWert) {
        switch (aktSpalte) {
            case 1: {
                aktP.p.x = dWert;
                break;
            }
            case 2: {
                aktP.p.y = dWert;
                break;
            }
            case 3: {
                aktP.p.z = dWert;
                break;
            }
            case 4: {
                aktP.f = d2c(dWert);
                break;
            }
            case 26: {
                aktP.t3.a.x = dWert;
                break;
            }
            case 27: {
                aktP.t3.a.y = dWert;
                break;
            }
            case 28: {
                aktP.t3.a.z = dWert;
                break;
            }
            case 29: {
                aktP.t3.r1.x = dWert;
                break;
            }
            case 30: {
                aktP.t3.r1.y = dWert;
                break;
            }
            case 31: {
                aktP.t3.r1.z = dWert;
                break;
            }
            case 32: {
                aktP.t3.r2.x = dWert;
                break;
            }
            case 33: {
                aktP.t3.r2.y = dWert;
                break;
            }
            case 34: {
                aktP.t3.r2.z = dWert;
                // berechneNorm runs only here, on the last component of r2. All of r1 and r2
                // (columns 29 to 33) must already be set when column 34 arrives. A later change to
                // them is not followed by another call in this class.
                aktP.t3.berechneNorm();
                break;
            }
            case 37: {
                aktP.t3.streckFaktor = dWert;
                break;
            }
            case 38: {
                aktP.t3.f = d2c(dWert);
                // kein break: setzt auch t3Offset.x
            }
            case 66: {
                aktP.t3Offset.x = dWert;
                break;
            }
            case 67: {
                aktP.t3Offset.y = dWert;
                break;
            }
            case 68: {
                aktP.t3Offset.z = dWert;
                break;
            }
        }
    } // belegePunktDouble

    /**
     * Column 35 holds the text of t3, and 55 the alias. Other string columns are ignored.
     */
    private void belegePunktString(String sWert) {
        switch (aktSpalte) {
            case 35: {
                aktP.t3.s = sWert;
                break;
            }
            case 55: {
                aktP.alias = sWert;
                break;
            }
        }
    }

    /**
     * Flags, ids and style codes for a vector. Its double-valued parts are not read through this
     * method.
     */
    private void belegeVektorInt(short sWert) {
        switch (aktSpalte) {
            case 8: {
                aktV.pfeil = (sWert == 1);
                break;
            }
            case 9: {
                aktV.proj.xy = (sWert == 1);
                break;
            }
            case 10: {
                aktV.proj.yz = (sWert == 1);
                break;
            }
            case 11: {
                aktV.proj.xz = (sWert == 1);
                break;
            }
            case 12: {
                aktV.proj.h = (sWert == 1);
                break;
            }
            case 13: {
                aktV.proj.v = (sWert == 1);
                break;
            }
            case 14: {
                aktV.proj.l = (sWert == 1);
                break;
            }
            case 15: {
                aktV.proj.r = (sWert == 1);
                break;
            }
            case 16: {
                aktV.proj.u = (sWert == 1);
                break;
            }
            case 17: {
                aktV.proj.o = (sWert == 1);
                break;
            }
            case 25: {
                aktV.idzWinkel = sWert;
                break;
            }
            case 26: {
                aktV.idVP = sWert;
                break;
            }
            case 27: {
                aktV.t3Richtung = sWert;
                break;
            }
            case 28: {
                aktV.t3Pos = KHTypen.getTextPos(sWert);
                break;
            }
            case 29: {
                aktV.t3zurSpitze = (sWert == 1);
                break;
            }
            case 40: {
                aktV.t3.rotation = sWert;
                break;
            }
            case 41: {
                // streckFaktor arrives here as a short, so this column can only carry whole-number
                // factors. Points and angles read it from a double column.
                aktV.t3.streckFaktor = sWert;
                break;
            }
            case 42: {
                // The short value is widened to double for d2c, the same call the double columns
                // use.
                aktV.t3.f = d2c(sWert);
                // The layout is computed as soon as column 42 is read. Fields from later columns,
                // such as t3.breite (43) or breite (51), still hold whatever they had before,
                // unless their columns came earlier.
                KHMath.berechneT3dLageFuerV(aktV, true);
                break;
            }
            case 43: {
                aktV.t3.breite = sWert;
                break;
            }
            case 50: {
                // Vector line styles go through getNewLineStyle. Points and angles copy stil as
                // read.
                aktV.stil = getNewLineStyle(sWert);
                break;
            }
            case 51: {
                aktV.breite = sWert;
                break;
            }
            case 52: {
                aktV.eProjFlag = sWert;
                break;
            }
            case 53: {
                aktV.eingabeForm = sWert;
                break;
            }
            case 60: {
                aktV.pfeilRotation = sWert;
                break;
            }
            case 61: {
                aktV.id = sWert;
                break;
            }
            case 62: {
                aktV.dynamisch = (sWert == 1);
                break;
            }
            case 63: {
                aktV.visible = (sWert == 1);
                break;
            }
            case 67: {
                aktV.idzVRecord = sWert;
                break;
            }
            case 58: {
                aktV.refVZeichnen = (sWert == 1);
                break;
            }
        }
    }

}
