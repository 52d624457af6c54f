package de.elletec.androidtools;

import Jama.Matrix;

import java.util.ListIterator;
import java.util.Vector;

/**
 * Writes 3D geometry objects into a grid of cells addressed by column and row through the
 * schreib*XY methods of StreamIO. Every record type has fixed columns and a fixed starting row,
 * and that placement is the stored format.
 */
public class StreamIOAnalyGeo extends StreamIO {

    Ks3dRecord zKs3d;


    /**
     * Writes a Kegel into one row. The base circle fills columns 1 to 9, the remaining values
     * start at column 42, and t3 starts at column 60. The column numbers are the stored layout, so
     * moving one shifts what is read back from that cell.
     */
    void schreibKegelInZeile(Kegel zKegel, int zZeile) {
        schreibDoubleXY(1 ,zZeile,zKegel.basisKreis.m.x);
        schreibDoubleXY(2 ,zZeile,zKegel.basisKreis.m.y);
        schreibDoubleXY(3 ,zZeile,zKegel.basisKreis.m.z);
        schreibDoubleXY(4 ,zZeile,zKegel.basisKreis.n.x);
        schreibDoubleXY(5 ,zZeile,zKegel.basisKreis.n.y);
        schreibDoubleXY(6 ,zZeile,zKegel.basisKreis.n.z);
        schreibDoubleXY(7 ,zZeile,zKegel.basisKreis.r);
        schreibIntXY(8    ,zZeile,tauscheRB(zKegel.f));
        schreibBooleanXY(9,zZeile,zKegel.basisKreis.e_Ein);

        schreibDoubleXY(42,zZeile,zKegel.hoehe);
        schreibIntXY(43   ,zZeile,tauscheRB(zKegel.f));
        schreibShortXY(44  ,zZeile,zKegel.anzKreise);
        schreibShortXY(45  ,zZeile,zKegel.anzOrtho);
        schreibBooleanXY(46,zZeile,zKegel.mitGrundflaeche);
        schreibShortXY(47,zZeile,zKegel.id);
        schreibBooleanXY(48,zZeile,zKegel.mitDeckflaeche);
        schreibBooleanXY(49,zZeile,zKegel.stumpfZeichnen);
        schreibDoubleXY(50,zZeile,zKegel.stumpfHoehe);
        schreibDoubleXY(51,zZeile,zKegel.t3Offset.x);
        schreibDoubleXY(52,zZeile,zKegel.t3Offset.y);
        schreibDoubleXY(53,zZeile,zKegel.t3Offset.z);
        schreibPT3d(60,zZeile,zKegel.t3);
    }

    /**
     * Writes one KugelPunkt into the row starting at column zSpalte. It uses offsets 0 to 11 for
     * its values and 30 upward for the ids of its kListe, so a caller must reserve at least 30
     * plus the list size in columns.
     */
    void schreibKugelPunktAbSpalteInZeile(KugelPunkt zKP, int zSpalte,int zZeile) {
        schreibDoubleXY(zSpalte,zZeile,zKP.r);
        schreibDoubleXY(zSpalte + 1,zZeile,zKP.theta);
        schreibDoubleXY(zSpalte + 2,zZeile,zKP.phi);
        schreibShortXY(zSpalte + 3,zZeile,zKP.id);
        schreibShortXY(zSpalte + 4,zZeile,zKP.idKugel);
        schreibDoubleXY(zSpalte + 5,zZeile,zKP.vektor.x);
        schreibDoubleXY(zSpalte + 6,zZeile,zKP.vektor.y);
        schreibDoubleXY(zSpalte + 7,zZeile,zKP.vektor.z);
        schreibDoubleXY(zSpalte + 8,zZeile,zKP.achseFuerPhi.x);
        schreibDoubleXY(zSpalte + 9,zZeile,zKP.achseFuerPhi.y);
        schreibDoubleXY(zSpalte + 10,zZeile,zKP.achseFuerPhi.z);
        schreibIntXY(zSpalte + 11,zZeile,tauscheRB(zKP.f));
        /** die ids der Elemente von kListe **/
        for (int i = 0; i < zKP.kListe.size(); i++) {
            schreibShortXY(zSpalte + 30 + i,zZeile,zKP.kListe.get(i).id);
        }
    }

    /**
     * Writes a Kugel into one row. Fixed values occupy columns 1 to 99, kListe ids start at 100,
     * and the points start at 200. The projection data from schreibProj3d must end before column
     * 33, where t3Offset begins.
     */
    void schreibKugelInZeile(Kugel zKugel, int zZeile) {
        schreibDoubleXY(1, zZeile, zKugel.m.x);
        schreibDoubleXY(2, zZeile, zKugel.m.y);
        schreibDoubleXY(3, zZeile, zKugel.m.z);
        schreibDoubleXY(4, zZeile, zKugel.r);
        schreibIntXY(5, zZeile, tauscheRB(zKugel.f));
        schreibBooleanXY(6, zZeile, zKugel.mProjizieren);
        schreibBooleanXY(7, zZeile, zKugel.mProjVerbinden);
        schreibBooleanXY(8, zZeile, zKugel.verdeckt);
        schreibProj3d(9, zZeile, zKugel.proj, false);
        schreibDoubleXY(33, zZeile, zKugel.t3Offset.x);
        schreibDoubleXY(34, zZeile, zKugel.t3Offset.y);
        schreibDoubleXY(35, zZeile, zKugel.t3Offset.z);
        schreibBooleanXY(36, zZeile, zKugel.wirdInspiziert);
        schreibDoubleXY(37, zZeile, zKugel.deltaW);
        schreibBooleanXY(38,zZeile,zKugel.eigenRotation);
        schreibShortXY(39, zZeile, (short) zKugel.id);
        schreibShortXY(40, zZeile, (short) zKugel.stil-1);      /** der Stil wird um 1 verringert gespeichert **/
        schreibShortXY(41, zZeile, (short) zKugel.breite);
        schreibShortXY(42, zZeile, (short) zKugel.eingabeForm);
        schreibDoubleXY(43, zZeile, zKugel.refP.x);
        schreibDoubleXY(44, zZeile, zKugel.refP.y);
        schreibDoubleXY(45, zZeile, zKugel.refP.z);
        schreibShortXY(46, zZeile, (short) zKugel.laengenteile);
        schreibShortXY(47, zZeile, (short) zKugel.breitenteile);
        schreibDoubleXY(48, zZeile, zKugel.achse.x);
        schreibDoubleXY(49, zZeile, zKugel.achse.y);
        schreibDoubleXY(50, zZeile, zKugel.achse.z);
        schreibDoubleXY(51, zZeile, zKugel.greenwich.x);
        schreibDoubleXY(52, zZeile, zKugel.greenwich.y);
        schreibDoubleXY(53, zZeile, zKugel.greenwich.z);
        schreibBooleanXY(54, zZeile, zKugel.laengenGradeZeichnen);
        schreibBooleanXY(55, zZeile, zKugel.breitenGradeZeichnen);
        schreibShortXY(56, zZeile, zKugel.idPol);
        schreibShortXY(57, zZeile, zKugel.idPolarebene);
        schreibDoubleXY(58, zZeile, zKugel.achseFuerPhi.x);
        schreibDoubleXY(59, zZeile, zKugel.achseFuerPhi.y);
        schreibDoubleXY(60, zZeile, zKugel.achseFuerPhi.z);
        schreibShortXY(61, zZeile, zKugel.idTangentialebene);
        schreibBooleanXY(62, zZeile, zKugel.achseZeichnen);
        schreibPT3d(63, zZeile, zKugel.t3);


        // Columns 80 to 91 use the same order as the first 12 columns of
        // schreibKugelPunktAbSpalteInZeile. When tangentialP is null, these columns are left
        // unwritten, and writing continues at column 92.
        if (zKugel.tangentialP != null) {
            schreibDoubleXY(80, zZeile, zKugel.tangentialP.r);
            schreibDoubleXY(81, zZeile, zKugel.tangentialP.theta);
            schreibDoubleXY(82, zZeile, zKugel.tangentialP.phi);
            schreibShortXY(83, zZeile, zKugel.tangentialP.id);
            schreibShortXY(84, zZeile, zKugel.tangentialP.idKugel);
            schreibDoubleXY(85, zZeile, zKugel.tangentialP.vektor.x);
            schreibDoubleXY(86, zZeile, zKugel.tangentialP.vektor.y);
            schreibDoubleXY(87, zZeile, zKugel.tangentialP.vektor.z);
            schreibDoubleXY(88, zZeile, zKugel.tangentialP.achseFuerPhi.x);
            schreibDoubleXY(89, zZeile, zKugel.tangentialP.achseFuerPhi.y);
            schreibDoubleXY(90, zZeile, zKugel.tangentialP.achseFuerPhi.z);
            schreibIntXY(91, zZeile, tauscheRB(zKugel.tangentialP.f));
        }
        schreibShortXY(92, zZeile, zKugel.idTangentialPol);
        schreibShortXY(93, zZeile, zKugel.idTangentialebene);
        schreibShortXY(94, zZeile, zKugel.idBeruehr);
        schreibDoubleXY(95, zZeile, zKugel.momentAchse.x);
        schreibDoubleXY(96, zZeile, zKugel.momentAchse.y);
        schreibDoubleXY(97, zZeile, zKugel.momentAchse.z);
        schreibDoubleXY(98, zZeile, zKugel.winkelFuerMomentAchse);
        schreibLabelXY(99, zZeile, zKugel.alias);

        // The ids of kListe fill columns 100 upward, so more than 100 entries would run into the
        // point blocks at column 200.
        for (int i = 0; i < zKugel.kListe.size(); i++) {
            schreibShortXY(i + 100, zZeile, zKugel.kListe.get(i).id);
        }
        for (int i = 0; i < zKugel.pListe.size(); i++) {
            // Each KugelPunkt gets its own 50-column block, the first at column 200 and the third
            // at 300. Inside a block, the point's own kListe ids start at offset 30, so at most 20
            // of them fit.
            schreibKugelPunktAbSpalteInZeile(zKugel.pListe.get(i),i*50 + 200, zZeile);
        }
    }

    /**
     * Writes a point into three consecutive columns in x, y, z order.
     */
    void schreibPxyz(int zSpalte, int zZeile, Punkt3d P) {
        schreibDoubleXY(zSpalte, zZeile, P.x);
        schreibDoubleXY(zSpalte + 1, zZeile, P.y);
        schreibDoubleXY(zSpalte + 2, zZeile, P.z);
    }

    /**
     * Writes the coordinate system settings held in zKs3d into one row, with tag 35 in column 0.
     * zKs3d has to be set before this is called.
     */
    void schreibKs3dInZeile(short zZeile) {
        schreibShortXY(0, zZeile, 35);

        schreibDoubleXY(1, zZeile, zKs3d.intervall.x.l);
        schreibDoubleXY(2, zZeile, zKs3d.intervall.x.r);
        schreibDoubleXY(3, zZeile, zKs3d.intervall.y.l);
        schreibDoubleXY(4, zZeile, zKs3d.intervall.y.r);
        schreibDoubleXY(5, zZeile, zKs3d.intervall.z.l);
        schreibDoubleXY(6, zZeile, zKs3d.intervall.z.r);
        schreibIntXY(7, zZeile, tauscheRB(zKs3d.ksFarbe));
        schreibIntXY(8, zZeile, tauscheRB(zKs3d.ksTextFarbe));
        schreibIntXY(9, zZeile, tauscheRB(zKs3d.ksGitterFarbe));        /** Farben **/
        schreibIntXY(10, zZeile, tauscheRB(zKs3d.prXYFarbe));
        schreibIntXY(11, zZeile, tauscheRB(zKs3d.prYZFarbe));
        schreibIntXY(12, zZeile, tauscheRB(zKs3d.prXZFarbe));
        schreibBooleanXY(13, zZeile, zKs3d.xAchseZeichnen);
        schreibBooleanXY(14, zZeile, zKs3d.yAchseZeichnen);
        schreibBooleanXY(15, zZeile, zKs3d.zAchseZeichnen);
        schreibBooleanXY(16, zZeile, zKs3d.quaderZeichnen);
        schreibBooleanXY(17, zZeile, zKs3d.autoSkalierung);
        schreibBooleanXY(18, zZeile, zKs3d.xSkalaAuto);
        schreibBooleanXY(19, zZeile, zKs3d.ySkalaAuto);
        schreibBooleanXY(20, zZeile, zKs3d.zSkalaAuto);
        schreibBooleanXY(21, zZeile, zKs3d.xSkalaZeichnen);
        schreibBooleanXY(22, zZeile, zKs3d.ySkalaZeichnen);
        schreibBooleanXY(23, zZeile, zKs3d.zSkalaZeichnen);
        schreibBooleanXY(24, zZeile, zKs3d.xBeschriftungZeichnen);
        schreibBooleanXY(25, zZeile, zKs3d.yBeschriftungZeichnen);
        schreibBooleanXY(26, zZeile, zKs3d.zBeschriftungZeichnen);
        schreibBooleanXY(27, zZeile, zKs3d.textHinten);
        schreibBooleanXY(28, zZeile, zKs3d.skalenTextEin);
        schreibBooleanXY(29, zZeile, zKs3d.skalenStricheEin);
        schreibBooleanXY(30, zZeile, zKs3d.halbQuader);
        schreibLabelXY(31, zZeile, zKs3d.varNameX);
        schreibLabelXY(32, zZeile, zKs3d.varNameY);
        schreibLabelXY(33, zZeile, zKs3d.varNameZ);
        schreibShortXY(34, zZeile, (short) zKs3d.sktAnzX);
        schreibShortXY(35, zZeile, (short) zKs3d.sktAnzY);
        schreibShortXY(36, zZeile, (short) zKs3d.sktAnzZ);
        schreibDoubleXY(37,zZeile,zKs3d.augenVektorPolar.rho);
        schreibDoubleXY(38,zZeile,zKs3d.augenVektorPolar.theta);
        schreibDoubleXY(39,zZeile,zKs3d.augenVektorPolar.phi);
        schreibBooleanXY(40,zZeile,zKs3d.gitterFlag.xy);
        schreibBooleanXY(41,zZeile,zKs3d.gitterFlag.yz);
        schreibBooleanXY(42,zZeile,zKs3d.gitterFlag.xz);
        schreibBooleanXY(43,zZeile,zKs3d.gitterFlag.quader);
        // schreibPxyz fills only columns 44 to 46, so columns 47 to 53 stay unwritten.
        schreibPxyz(44,zZeile,zKs3d.momentanesGitter);
        schreibBooleanXY(54,zZeile,zKs3d.grafikHintergrundHell);
        schreibBooleanXY(55,zZeile,zKs3d.achsenSichtbar);
        schreibShortXY(56,zZeile,(short) zKs3d.textPos);
        schreibShortXY(57,zZeile,(short) zKs3d.quaderArt);
        schreibShortXY(58,zZeile,(short) zKs3d.linienBreite);
        schreibDoubleXY(59,zZeile,zKs3d.beschriftungsAbstandX);
        schreibDoubleXY(60,zZeile,zKs3d.beschriftungsAbstandY);
        schreibDoubleXY(61,zZeile,zKs3d.beschriftungsAbstandZ);
        schreibBooleanXY(62,zZeile,zKs3d.getClippingMoeglich());
        schreibBooleanXY(63,zZeile,zKs3d.xyGitterMitPunkten);
        schreibBooleanXY(64,zZeile,zKs3d.xzGitterMitPunkten);
        schreibBooleanXY(65,zZeile,zKs3d.yzGitterMitPunkten);

    }

    void schreibSchnittrecordInZeile(SchnittpartnerRecord SR, int zZeile) {
        schreibShortXY(1, zZeile, SR.id1);
        schreibShortXY(2, zZeile, SR.id2);
        schreibBooleanXY(3, zZeile, SR.istSchnitt);
        // Each id list has a block of 10 columns: points from 10, then 20, 30 and so on up to
        // Strecken at 90. An eleventh entry in one list lands in the first column of the next
        // list's block.
        if (SR.pListe.size() > 0) {
            for (int i = 0; i < SR.pListe.size(); i++) {
                schreibShortXY(i + 10, zZeile, SR.pListe.get(i).id);
            }
        }
        if (SR.vListe.size() > 0) {
            for (int i = 0; i < SR.vListe.size(); i++) {
                schreibShortXY(i + 20, zZeile, SR.vListe.get(i).id);
            }
        }
        if (SR.gListe.size() > 0) {
            for (int i = 0; i < SR.gListe.size(); i++) {
                schreibShortXY(i + 30, zZeile, SR.gListe.get(i).id);
            }
        }
        if (SR.kreisListe.size() > 0) {
            for (int i = 0; i < SR.kreisListe.size(); i++) {
                schreibShortXY(i + 40, zZeile, SR.kreisListe.get(i).id);
            }
        }
        if (SR.polyListe.size() > 0) {
            for (int i = 0; i < SR.polyListe.size(); i++) {
                schreibShortXY(i + 50, zZeile, SR.polyListe.get(i).id);
            }
        }
        if (SR.ellipsenListe.size() > 0) {
            for (int i = 0; i < SR.ellipsenListe.size(); i++) {
                schreibShortXY(i + 60, zZeile, SR.ellipsenListe.get(i).id);
            }
        }
        if (SR.parabelListe.size() > 0) {
            for (int i = 0; i < SR.parabelListe.size(); i++) {
                schreibShortXY(i + 70, zZeile, SR.parabelListe.get(i).id);
            }
        }
        if (SR.hyperbelListe.size() > 0) {
            for (int i = 0; i < SR.hyperbelListe.size(); i++) {
                schreibShortXY(i + 80, zZeile, SR.hyperbelListe.get(i).id);
            }
        }
        if (SR.streckenListe.size() > 0) {
            for (int i = 0; i < SR.streckenListe.size(); i++) {
                schreibShortXY(i + 90, zZeile, SR.streckenListe.get(i).id);
            }
        }
    }

    /**
     * Elements are cast to SchnittpartnerRecord, so the Vector may hold only that type. Any other
     * element throws a ClassCastException partway through, after the earlier rows are already
     * written.
     */
    void schreibSchnittrecordListe(Vector zSRL) {
        if (zSRL.isEmpty()) return;
        // Schnittpartner records take one row each, counting up from row 2500 in list order.
        // Column 0 holds the tag 300, and the next list block in this class starts at row 3500, so
        // up to 1000 records fit before rows are shared.
        int z = 2500;
        for (ListIterator lit = zSRL.listIterator(); lit.hasNext(); ) {
            SchnittpartnerRecord zSR = (SchnittpartnerRecord) lit.next();
            schreibShortXY(0, z, 300);
            schreibSchnittrecordInZeile(zSR, z);
            z++;
        }

    }

    /**
     * Writes the 4x4 matrix in row-major order into 16 consecutive columns. With spalte 20,
     * columns 20 to 35 are used, and get(1,0) lands in column 24. The matrix must be at least 4x4,
     * or get fails.
     */
    void schreib44Matrix(int spalte, int zeile, Matrix dmatrix) {
        int si = spalte;
        schreibDoubleXY(si++, zeile, dmatrix.get(0, 0));
        schreibDoubleXY(si++, zeile, dmatrix.get(0, 1));
        schreibDoubleXY(si++, zeile, dmatrix.get(0, 2));
        schreibDoubleXY(si++, zeile, dmatrix.get(0, 3));
        schreibDoubleXY(si++, zeile, dmatrix.get(1, 0));
        schreibDoubleXY(si++, zeile, dmatrix.get(1, 1));
        schreibDoubleXY(si++, zeile, dmatrix.get(1, 2));
        schreibDoubleXY(si++, zeile, dmatrix.get(1, 3));
        schreibDoubleXY(si++, zeile, dmatrix.get(2, 0));
        schreibDoubleXY(si++, zeile, dmatrix.get(2, 1));
        schreibDoubleXY(si++, zeile, dmatrix.get(2, 2));
        schreibDoubleXY(si++, zeile, dmatrix.get(2, 3));
        schreibDoubleXY(si++, zeile, dmatrix.get(3, 0));
        schreibDoubleXY(si++, zeile, dmatrix.get(3, 1));
        schreibDoubleXY(si++, zeile, dmatrix.get(3, 2));
        schreibDoubleXY(si++, zeile, dmatrix.get(3, 3));
    }

    void schreibAbbildungsrecordInZeile(AbbildungsRecord3d rec3d, int zeile) {
        schreibShortXY(1, zeile, rec3d.idu);
        schreibShortXY(2, zeile, rec3d.idzAbb);
        schreibShortXY(3, zeile, rec3d.idb);
        schreibShortXY(4, zeile, rec3d.typ);
    }

    void schreibAnimationRecordInZeile(AnimationRecord rec, int zeile) {
        schreibShortXY(1, zeile, rec.idObj);
        schreibShortXY(2, zeile, rec.idBezugsObj);
        schreibShortXY(3, zeile, rec.typ);
        schreibBooleanXY(4, zeile, rec.starten);
        // With f3dpar null, columns 5 to 7 stay unwritten; dt is still written to column 8.
        if (rec.f3dpar != null) {
            schreibLabelXY(5, zeile, rec.f3dpar.xTerm);
            schreibLabelXY(6, zeile, rec.f3dpar.yTerm);
            schreibLabelXY(7, zeile, rec.f3dpar.zTerm);
        }
        schreibDoubleXY(8, zeile, rec.dt);
        schreibBooleanXY(9, zeile, rec.fensterGeoeffnet);
    }

    void schreibAnimationsListe(Vector zAL) {
        if (zAL.isEmpty()) return;
        // Animation records start at row 4600 with tag 31. Like every list writer here, an empty
        // list writes nothing, not even the tag column.
        int z = 4600;
        for (ListIterator lit = zAL.listIterator(); lit.hasNext(); ) {
            AnimationRecord rec = (AnimationRecord) lit.next();
            schreibShortXY(0, z, 31);
            schreibAnimationRecordInZeile(rec, z);
            z++;
        }
    }

    void schreibAbbildungsrecordListe(Vector zAbRL) {
        if (zAbRL.isEmpty()) return;
        // Abbildung records start at row 4500 with tag 325. The animation block starts at 4600,
        // which leaves room for 100 rows.
        int z = 4500;
        for (ListIterator lit = zAbRL.listIterator(); lit.hasNext(); ) {
            AbbildungsRecord3d rec = (AbbildungsRecord3d) lit.next();
            schreibShortXY(0, z, 325);
            schreibAbbildungsrecordInZeile(rec, z);
            z++;
        }
    }

    void schreibMatVInZeile(VRecord3d VR, int zZeile) {
        schreibShortXY(1, zZeile, VR.id);
        schreibDoubleXY(2, zZeile, VR.dv.x);
        schreibDoubleXY(3, zZeile, VR.dv.y);
        schreibDoubleXY(4, zZeile, VR.dv.z);
        schreibShortXY(5, zZeile, VR.idzVektor);
        schreib44Matrix(20, zZeile, VR.mat);
    }

    void schreibMatVListe(Vector zVRL) {
        if (zVRL.isEmpty()) return;
        // V records start at row 3500 with tag 510. D records start at 3600, so this list holds at
        // most 100 rows before the blocks overlap.
        int z = 3500;
        for (ListIterator lit = zVRL.listIterator(); lit.hasNext(); ) {
            VRecord3d rec = (VRecord3d) lit.next();
            schreibShortXY(0, z, 510);
            schreibMatVInZeile(rec, z);
            z++;
        }
    }

    void schreibMatDInZeile(DRecord3d DR, int zZeile) {
        schreibShortXY(1, zZeile, DR.id);
        schreibDoubleXY(2, zZeile, DR.achse.a.x);
        schreibDoubleXY(3, zZeile, DR.achse.a.y);
        schreibDoubleXY(4, zZeile, DR.achse.a.z);
        schreibDoubleXY(5, zZeile, DR.achse.r.x);
        schreibDoubleXY(6, zZeile, DR.achse.r.y);
        schreibDoubleXY(7, zZeile, DR.achse.r.z);
        schreibDoubleXY(8, zZeile, DR.winkel);
        schreibShortXY(9, zZeile, DR.idZGerade);
        schreib44Matrix(20, zZeile, DR.mat);
    }

    void schreibMatDListe(Vector zDRL) {
        if (zDRL.isEmpty()) return;

        // D records use rows 3600 to 3699 with tag 511. A 101st record would reach 3700, the first
        // row of schreibMatEListe.
        int z = 3600;
        for (ListIterator lit = zDRL.listIterator(); lit.hasNext(); ) {
            DRecord3d rec = (DRecord3d) lit.next();
            schreibShortXY(0, z, 511);
            schreibMatDInZeile(rec, z);
            z++;
        }
    }

    void schreibMatEInZeile(ESRecord3d ER, int zZeile) {
        schreibShortXY(1, zZeile, ER.id);
        schreibDoubleXY(2, zZeile, ER.ebene.a.x);
        schreibDoubleXY(3, zZeile, ER.ebene.a.y);
        schreibDoubleXY(4, zZeile, ER.ebene.a.z);
        schreibDoubleXY(5, zZeile, ER.ebene.n.x);
        schreibDoubleXY(6, zZeile, ER.ebene.n.y);
        schreibDoubleXY(7, zZeile, ER.ebene.n.z);
        schreibShortXY(8, zZeile, ER.idzEbene);
        schreib44Matrix(20, zZeile, ER.mat);
    }

    void schreibMatEListe(Vector zERL) {
        if (zERL.isEmpty()) return;

        // E records start at row 3700 with tag 513, leaving 200 rows before the Z block at 3900.
        int z = 3700;
        for (ListIterator lit = zERL.listIterator(); lit.hasNext(); ) {
            ESRecord3d rec = (ESRecord3d) lit.next();
            schreibShortXY(0, z, 513);
            schreibMatEInZeile(rec, z);
            z++;
        }
    }

    void schreibMatZInZeile(ZSRecord3d ZSR, int zZeile) {
        schreibShortXY(1, zZeile, ZSR.id);
        schreibDoubleXY(2, zZeile, ZSR.z.x);
        schreibDoubleXY(3, zZeile, ZSR.z.y);
        schreibDoubleXY(4, zZeile, ZSR.z.z);
        schreibDoubleXY(5, zZeile, ZSR.faktor);
        schreibShortXY(6, zZeile, ZSR.idzPunkt);
        schreib44Matrix(20, zZeile, ZSR.mat);
    }

    void schreibMatZListe(Vector zZSRL) {
        if (zZSRL.isEmpty()) return;

        // Z records start at row 3900 with tag 512. Note that Z uses 512 and E uses 513, so tags
        // do not follow the order of the row blocks.
        int z = 3900;
        for (ListIterator lit = zZSRL.listIterator(); lit.hasNext(); ) {
            ZSRecord3d rec = (ZSRecord3d) lit.next();
            schreibShortXY(0, z, 512);
            schreibMatZInZeile(rec, z);
            z++;
        }
    }

}
