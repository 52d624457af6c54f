/*
 * Models a cylinder as a base circle (centre m, normal n) extruded by hoehe along the normal,
 * together with drawing settings and a Text3d label. The label anchor is tracked as t3Offset from
 * the base centre. initT3 computes the offset, rotieren turns the centre, the normal and the
 * offset with one matrix, and updateT3() rebuilds the anchor from the centre.
 */
package de.elletec.androidtools;

import android.graphics.Color;

import Jama.Matrix;

public class Zylinder {
    int id = 0;

    public Kreis3d basisKreis = new Kreis3d(0, 0, 0, 1);
    public double hoehe = 1;
    public int f = Color.BLUE;
    public int anzSektoren = 60;
    public int anzOrtho = 10;
    public boolean mitGrundflaeche1 = true;
    public boolean mitGrundflaeche2 = true;
    public int stil = 0;
    public int breite = 1;
    int oglName = 0;
    boolean dynamisch = false;

    public Text3d t3 = new Text3d();
    Punkt3d mitte = new Punkt3d();
    Punkt3d t3Offset = new Punkt3d();

    // Hilfsvariablen
    private Punkt3d testP = new Punkt3d();
    private Punkt3d richtungsVektor = new Punkt3d();
    private Punkt3d diff = new Punkt3d();

    public Zylinder() {
        initT3();
        basisKreis.fuellen = true;
    }

    public void copy(Zylinder q) {
        basisKreis.copy(q.basisKreis);
        hoehe = q.hoehe;
        f = q.f;
        anzSektoren = q.anzSektoren;
        anzOrtho = q.anzOrtho;
        mitGrundflaeche1 = q.mitGrundflaeche1;
        mitGrundflaeche2 = q.mitGrundflaeche2;
        stil = q.stil;
        breite = q.breite;
        oglName = q.oglName;
        dynamisch = q.dynamisch;

        t3.copy(q.t3);
        t3Offset.copy(q.t3Offset);
    }

    /**
     * The midpoint is the centre plus the unit normal times half the height. For example,
     * m=(0,0,0), n=(0,0,2) and hoehe=4 give (0,0,2).
     */
    public void berechneMitte() {
        mitte.copy(basisKreis.m);

        richtungsVektor.copy(basisKreis.n);
        richtungsVektor.einheitsVektor();
        richtungsVektor.sMult(hoehe * 0.5);
        mitte.add(richtungsVektor);
    }

    public void rotieren(Matrix m) {
        // The tip m+n and the label point m+offset are built before the centre is overwritten,
        // since both need the old centre.
        testP.copy(basisKreis.m);
        testP.add(basisKreis.n);
        diff.copy(basisKreis.m);
        diff.add(t3Offset);

        KHMath.MatAbb3d(m, basisKreis.m, basisKreis.m);

        KHMath.MatAbb3d(m, testP, testP);

        // Mapping two points and subtracting gives the new normal, so a translation that the
        // matrix applies to both points cancels out.
        KHMath.vDifferenz(testP, basisKreis.m, basisKreis.n);

        KHMath.MatAbb3d(m, diff, diff);
        KHMath.vDifferenz(diff, basisKreis.m, t3Offset);

        t3.rotieren(m);
    }

    /**
     * Anchors the label hoehe+0.7 along the unit normal from the base centre. Its direction r1 is
     * (-1,1,0) projected into the base plane. If that projection vanishes, r1 falls back to the
     * plane's r2 and r2 becomes (0,0,1); otherwise r2 is the normal.
     */
    public void initT3() {
        Ebene ebene = new Ebene();
        Punkt3d projektion = new Punkt3d();

        t3.dynamisch = true;
        t3.breite = 2;
        t3.zObj = this;
        t3.gehoertZu = 44;

        ebene.n.copy(basisKreis.n);
        ebene.a.copy(basisKreis.m);

        KHMath.berechneR1R2AusN(basisKreis.n, ebene.r1, ebene.r2);

        testP.setP(-1, 1, 0);
        KHMath.projiziereVAufE(testP, ebene, projektion);

        diff.copy(basisKreis.n);
        diff.einheitsVektor();
        diff.sMult(hoehe + 0.7);

        KHMath.vSumme(basisKreis.m, diff, t3.a);

        if (KHMath.nullVektor(projektion)) {
            t3.setR1(ebene.r2);
            t3.setR2(0, 0, 1);
        }
        else {
            projektion.einheitsVektor();
            t3.setR1(projektion);
            t3.r2.copy(basisKreis.n);
        }

        t3.berechneNorm();

        KHMath.vDifferenz(t3.a, basisKreis.m, t3Offset);
    }

    public void updateT3() {
        KHMath.vSumme(basisKreis.m, t3Offset, t3.a);
    }

    /**
     * Moves the anchor directly without touching t3Offset, so a later updateT3() call restores the
     * anchor to centre + offset.
     */
    public void updateT3(Punkt3d q) {
        t3.a.add(q);
    }
}
