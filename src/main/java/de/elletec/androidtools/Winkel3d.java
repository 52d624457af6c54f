/*
 * Computes a 3D angle in one of three ways, chosen by typ: 0 from a vertex point and two arm
 * points, 1 between a line and a plane, 2 between two vectors. The result is stored in degrees in
 * winkelGroesse, together with the arm vectors v1 and v2 and their cross product normale. A Text3d
 * label t3 is anchored at vertex plus t3Offset. The label-placing methods first call
 * berechneWinkel, then rotate the unit direction of v1 about normale by half the angle to find a
 * point on the bisector. The scratch vectors are shared by all methods, so the order of steps
 * inside each method matters.
 */
package de.elletec.androidtools;

import android.graphics.Color;

import Jama.Matrix;

public class Winkel3d {
    int id = 0;

    /**
     * Selects the case in berechneWinkel, ok() and getScheitel. Any value other than 0, 1 or 2
     * makes ok() false and berechneWinkel return -1.
     */
    public int typ = 0;

    public PunktTyp3d zS = null;    // 3-Punktwinkel
    public PunktTyp3d zP1 = null;
    public PunktTyp3d zP2 = null;

    public Punkt3d spGE = new Punkt3d();                // Winkel zwischen Gerade und Ebene
    public Punkt3d pAufG = new Punkt3d();
    public Punkt3d pAufE = new Punkt3d();

    int idS = 0;
    int idP1 = 0;
    int idP2 = 0;

    public int farbe = Color.BLUE;
    int stil = 0;
    int breite = 2;

    /**
     * Angle in degrees from the last successful berechneWinkel. A failed call leaves the old value
     * in place.
     */
    public double winkelGroesse = 0;
    public double prozRadius = 0.25;

    public boolean orientierungZeichnen = true;
    KHTypen.OrientierungsTyp orientierung = KHTypen.OrientierungsTyp.GegenUhr;

    public Text3d t3 = new Text3d();
    /**
     * Label anchor relative to the vertex. initT3 hands this same object to t3.zOffset, so the
     * text sees every later change to it.
     */
    Punkt3d t3Offset = new Punkt3d();
    public boolean t3InEbene = true;
    public boolean t3Drehen = false;

    int oglName = 0;

    // bei Winkel zwischen Gerade und Ebene
    public Ebene zEbene = null;
    /**
     * Used only when typ is 1; gUndEOK requires both zGerade and zEbene.
     */
    public Gerade3d zGerade = null;
    int idEbene = 0;
    int idGerade = 0;

    // bei 2-Vektorwinkel
    public VRTyp3d zVektor1 = null;
    /**
     * Used only when typ is 2. zV1ap is set to zVektor1.ap by reference each time the angle is
     * computed.
     */
    public VRTyp3d zVektor2 = null;
    public Punkt3d zV1ap = null;
    int idZVektor1 = 0;
    int idZVektor2 = 0;

    boolean visible = true;
    /**
     * Keeps its default (0,0,1) until a computation overwrites it. The text placement rotates
     * about this axis.
     */
    public Punkt3d normale = new Punkt3d(0, 0, 1);        // wird aus v1 x v2 berechnet
    public Punkt3d v1 = new Punkt3d();
    public Punkt3d v2 = new Punkt3d();

    // Hilfsobjekte
    private Punkt3d testP = new Punkt3d();
    /**
     * Scratch vectors reused by several methods, so two methods must not run on the same object at
     * once.
     */
    private Punkt3d nEin = new Punkt3d();
    private Punkt3d diff = new Punkt3d();
    private Punkt3d ortho = new Punkt3d();

    public Winkel3d() {
        initT3();
    }

    // versucht den Winkel zu berechnen, wenn die Voraussetzungen stimmen
    public double berechneWinkel() {
        // The result stays -1 when the needed objects are missing or the arms are collinear.
        double ergebnis = -1.0;

        switch (typ) {
            case 0:
                if (punkteOK()) {
                    // Arms point from the vertex to the points: with zS=(0,0,0), zP1=(1,0,0) and
                    // zP2=(0,1,0), v1=(1,0,0), v2=(0,1,0) and normale=(0,0,1).
                    KHMath.vDifferenz(zP1.p, zS.p, v1);
                    KHMath.vDifferenz(zP2.p, zS.p, v2);

                    KHMath.vektorProdukt(v1, v2, normale);

                    // Collinear arms, such as P1=(1,0,0) and P2=(2,0,0) with the vertex at the
                    // origin, give a zero normal, and the method returns -1 without touching
                    // winkelGroesse.
                    if (!KHMath.nullVektor(normale)) {
                        winkelGroesse = Math.toDegrees(KHMath.winkelZwischen(v1, v2, normale));
                        ergebnis = winkelGroesse;
                    }
                }
                break;
            case 1:
                if (gUndEOK()) {
                    // This case does not check normale; v1, v2 and normale are refreshed
                    // afterwards so that text placement can use them.
                    winkelGroesse = Math.toDegrees(KHMath.winkelZwischenGE(zGerade, zEbene));
                    berechneV1V2BeiGE();
                    ergebnis = winkelGroesse;
                }
                break;
            case 2:
                if (vektorenOK()) {
                    KHMath.vDifferenz(zVektor1.ep, zVektor1.ap, v1);
                    KHMath.vDifferenz(zVektor2.ep, zVektor2.ap, v2);

                    KHMath.vektorProdukt(v1, v2, normale);
                    zV1ap = zVektor1.ap;

                    if (!KHMath.nullVektor(normale)) {
                        winkelGroesse = Math.toDegrees(KHMath.winkelZwischen(v1, v2, normale));
                        ergebnis = winkelGroesse;
                    }
                }
                break;
        }

        return ergebnis;
    }

    /**
     * v1 is the line direction and v2 its projection into the plane, so their cross product is the
     * axis for rotating the label.
     */
    private void berechneV1V2BeiGE() {
        v1.copy(zGerade.r);

        KHMath.projiziereVAufE(zGerade.r, zEbene, v2);

        KHMath.vektorProdukt(v1, v2, normale);
    }


    /**
     * zS, zP1 and zP2 are copied as references and are shared with q, while the Punkt3d members
     * and t3 are copied through copy().
     */
    public void copy(Winkel3d q) {
        zS = q.zS;
        zP1 = q.zP1;
        zP2 = q.zP2;

        typ = q.typ;

        farbe = q.farbe;
        stil = q.stil;
        breite = q.breite;

        winkelGroesse = q.winkelGroesse;
        prozRadius = q.prozRadius;
        orientierung = q.orientierung;

        t3Drehen = q.t3Drehen;
        t3InEbene = q.t3InEbene;
        t3Offset.copy(q.t3Offset);
        t3.copy(q.t3);
        visible = q.visible;

        spGE.copy(q.spGE);
        pAufG.copy(q.pAufG);
        pAufE.copy(q.pAufE);
    }

    /**
     * Puts the label 0.5 above the vertex along z. t3 keeps a back reference to this angle and a
     * reference to t3Offset, and updateT3 with the zero vector then places the anchor if the angle
     * is complete.
     */
    public void initT3() {
        t3.istGriechisch = true;

        t3Offset.x = 0;
        t3Offset.y = 0;
        t3Offset.z = 0.5;

        t3.dynamisch = true;
        t3.breite = 2;
        t3.gehoertZu = 56;

        t3.zObj = this;
        t3.zOffset = t3Offset;

        t3.setR1(-1.0, 1.0, 0);
        t3.setR2(0, 0, 1);

        this.updateT3(KHMath.NULL3D);
    }

    // prüft ob die Objekte, die für einen Winkel gebraucht werden vorhanden sind
    public boolean punkteOK() {
        // All three points must be present; typ is not checked here.
        return (zS != null && zP1 != null && zP2 != null);
    }

    public boolean vektorenOK() {
        return (zVektor1 != null && zVektor2 != null);
    }

    public boolean gUndEOK() {
        return (zGerade != null && zEbene != null);
    }


    /**
     * Places the label on the angle bisector, centred across it. The offset is stored relative to
     * the vertex so that updateT3Start can re-place the label after the vertex moves.
     */
    public void berechneT3Start() {
        boolean ok = false;
        Punkt3d scheitel = null;

        switch (typ) {
            case 0:
                ok = this.punkteOK();
                if (ok) scheitel = zS.p;
                break;
            case 1:
                ok = this.gUndEOK();
                scheitel = spGE;
                break;
            case 2:
                ok = this.vektorenOK();
                if (ok) scheitel = zVektor1.ap;
                break;
        }

        if (ok) {
            this.berechneWinkel();

            testP.copy(v1);
            testP.einheitsVektor();

            // The point one unit from the vertex along v1 is rotated about an axis through the
            // vertex by half the angle. This lands on the bisector.
            KHMath.vSumme(scheitel, testP, testP);

            Matrix m = KHMath.holeDrehMatrix(scheitel, normale, Math.toRadians(this.winkelGroesse * 0.5));

            KHMath.MatAbb3d(m, testP, testP);

            KHMath.vDifferenz(testP, scheitel, diff);

            // normale × (bisector direction) lies in the angle's plane and is perpendicular to the
            // bisector. Shifting along it by half the text length centres the text on the
            // bisector; when the length is 0, no shift happens.
            KHMath.vektorProdukt(normale, diff, diff);

            double length = KHMath.textLaenge(t3);

            nEin.copy(diff);
            nEin.einheitsVektor();

            if (length > 0) {
                nEin.sMult(length * 0.5);
                KHMath.vSumme(testP, nEin, testP);
            }

            KHMath.vDifferenz(testP, scheitel, t3Offset);
            t3.a.copy(testP);

            // Orients the text inside the angle's plane: r1 runs against the shift direction, r2 =
            // normale × nEin, and n is then recomputed from r1 and r2.
            if (t3InEbene) {
                nEin.sMult(-1.0);
                t3.r1.copy(nEin);
                KHMath.vektorProdukt(normale, nEin, t3.r2);
                t3.berechneNorm();
                KHMath.vektorProdukt(t3.r1, t3.r2, t3.n);
            }
        }
    }

    /**
     * Writes a rotation axis for the label into g. It requires the three points regardless of typ.
     * g.a lies on the bisector at distance textHoehe*0.5+1 from the vertex, and g.r is the angle's
     * normal.
     */
    public void berechneRotationsAchseFuerText(Gerade3d g) {
        boolean ok = punkteOK();

        if (ok && t3InEbene) {
            // dieser Code ähnelt "berechneT3Start", beachten!!!
            this.berechneWinkel();

            testP.copy(v1);
            testP.einheitsVektor();
            testP.sMult(KHMath.textHoehe(t3) * 0.5 + 1.0);

            KHMath.vSumme(getScheitel(), testP, testP);

            Matrix m = KHMath.holeDrehMatrix(getScheitel(), normale, Math.toRadians(this.winkelGroesse * 0.5));
            KHMath.MatAbb3d(m, testP, g.a);

            g.r.copy(normale);
        }
    }

    public void zwingeT3InEbene() {
        // zwingt den Text in die Ebene des Winkels

        if (!ok()) return;

        // Recomputes v1 and normale first, because the bisector construction below reads them.
        this.berechneWinkel();

        testP.copy(v1);
        testP.einheitsVektor();

        KHMath.vSumme(getScheitel(), testP, testP);

        Matrix m = KHMath.holeDrehMatrix(getScheitel(), normale, Math.toRadians(this.winkelGroesse * 0.5));

        KHMath.MatAbb3d(m, testP, testP);

        KHMath.vDifferenz(testP, getScheitel(), diff);

        double length = KHMath.textLaenge(t3);
        double h = KHMath.textHoehe(t3);

        // With t3Drehen, the text runs perpendicular to the bisector, is shifted by half its
        // length, and is moved out by one text height along the bisector. r1 and r2 are the
        // reversed ortho and diff vectors. This branch leaves t3Offset unchanged.
        if (t3Drehen) {
            KHMath.vektorProdukt(diff, normale, ortho);
            ortho.einheitsVektor();
            ortho.sMult(length * 0.5);
            KHMath.vSumme(testP, ortho, testP);

            diff.einheitsVektor();
            diff.sMult(h);

            KHMath.vSumme(testP, diff, t3.a);

            ortho.sMult(-1);
            t3.r1.copy(ortho);
            diff.sMult(-1);
            t3.r2.copy(diff);

            t3.berechneNorm();
        }
        else {
            // Without t3Drehen, the placement matches berechneT3Start and also updates t3Offset.
            KHMath.vektorProdukt(normale, diff, diff);

            nEin.copy(diff);
            nEin.einheitsVektor();
            nEin.sMult(length * 0.5);
            KHMath.vSumme(testP, nEin, testP);

            KHMath.vDifferenz(testP, getScheitel(), t3Offset);
            t3.a.copy(testP);

            nEin.sMult(-1.0);
            t3.r1.copy(nEin);
            KHMath.vektorProdukt(normale, nEin, t3.r2);
            t3.berechneNorm();
        }
    }


    /**
     * Returns null for typ 2 without zVektor1 or for an unknown typ. For typ 0 it reads zS
     * directly, so callers check ok() first.
     */
    public Punkt3d getScheitel() {
        Punkt3d scheitel = null;

        switch (typ) {
            case 0:
                scheitel = zS.p;
                break;
            case 1:
                scheitel = spGE;
                break;
            case 2:
                if (zVektor1 != null) scheitel = zVektor1.ap;
                break;
        }

        return scheitel;

    }

    // überprüft ob das Objekt vollständig ist,
    // alle Voraussetzungen stehen
    public boolean ok() {
        // Dispatches to the check that matches typ, so that methods which need the vertex do
        // nothing on an incomplete angle.
        boolean ok = false;

        switch (this.typ) {
            case 0:
                ok = this.punkteOK();
                break;
            case 1:
                ok = this.gUndEOK();
                break;
            case 2:
                ok = this.vektorenOK();
                break;
        }

        return ok;
    }



    public void updateT3Start() {
        // setzt den Ankerpunkt des Textes neu
        if (this.ok()) {
            // The text is centred on vertex + t3Offset by stepping back half the text length along
            // r1Norm. For example, with length 4 and r1Norm=(1,0,0), the anchor moves by (-2,0,0).
            double length = KHMath.textLaenge(t3);
            diff.copy(t3.r1Norm);
            diff.sMult(length * -0.5);

            // Offset mit Scheitelpunkt addieren.
            KHMath.vSumme(getScheitel(), t3Offset, testP);
            // dann Text in die Mitte stellen.
            KHMath.vSumme(testP, diff, t3.a);
        }
    }


    public void updateT3(double x, double y, double z) {
        updateT3(new Punkt3d(x, y, z));
    }

    public void updateT3(Punkt3d q) {
        // verschiebt den Offset des Ankerpunkts zum Scheitel um "q"
        t3Offset.add(q);

        // The offset grows by q even when the angle is incomplete; only the anchor update waits
        // for ok().
        if (this.ok()) {
            KHMath.vSumme(getScheitel(), t3Offset, t3.a);
        }
    }




    // Hilfsfunktion
    public void berechneP1P2AufGE() {
        // Derives two arm points from spGE: pAufE lies in the plane and pAufG lies along the line.
        // v1, v2 and normale are set to match.
        if (zEbene == null || zGerade == null) return;
        KHMath.projiziereVAufE(zGerade.r, zEbene, diff);

        if (KHMath.nullVektor(diff)) {
            // Gerade und Ebene stehen senkrecht aufeinander
            testP.copy(zEbene.r1);
            // The line is perpendicular to the plane, so its projection vanishes. The plane's r1
            // serves as the in-plane arm and the plane normal as the other arm.
            KHMath.vSumme(spGE, testP, pAufE);
            v1.copy(testP);

            KHMath.vSumme(spGE, zEbene.n, pAufG);
            v2.copy(zEbene.n);

            KHMath.vektorProdukt(v1, v2, normale);
        }
        else {
            testP.copy(diff);
            KHMath.vSumme(spGE, testP, pAufE);
            v1.copy(testP);

            KHMath.vSumme(spGE, zGerade.r, pAufG);
            v2.copy(zGerade.r);

            KHMath.vektorProdukt(v1, v2, normale);
        }
    }

}
