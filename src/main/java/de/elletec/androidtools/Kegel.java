/*
 * Models a cone, or a truncated cone when stumpfZeichnen is set, standing on basisKreis along its
 * normal. It works out the top radius and the centre, rotates with a Jama matrix, and keeps a
 * label t3 placed above the cone. The constructor runs initT3, which records t3Offset. updateT3()
 * later re-applies that offset after the base has moved. The private scratch points v, testP and
 * diff are reused across calls.
 */
package de.elletec.androidtools;

import Jama.Matrix;

public class Kegel {
    int id = 0;
    public Kreis3d basisKreis = new Kreis3d(0,0,0,1);
    public double hoehe = 1.0;
    /**
     * Taken from hoehe once, when the field is set up (1.0). Later changes to hoehe do not update
     * it.
     */
    public double stumpfHoehe = hoehe;
    public int f = -16776961;
    public int anzKreise = 20;
    public int anzOrtho = 80;
    public boolean mitGrundflaeche = true;
    public boolean mitDeckflaeche = true;
    public Punkt3d mitte = new Punkt3d();
    int oglName = 0;
    boolean dynamisch = false;
    public boolean stumpfZeichnen = false; //false: Kegel, true: Kegelstumpf
    public Text3d t3 = new Text3d();
    Punkt3d t3Offset = new Punkt3d(); // Abstand Mittelpunkt zum Ankerpunkt (für updateT3)

    /**
     * Uses similar triangles: the radius at height stumpfHoehe shrinks in proportion. Example:
     * hoehe 2, stumpfHoehe 1 and base radius 1 give 0.5. A full cone returns 0.
     */
    public double deckFlaechenRadius()   {
         double r = 0;
        if (stumpfZeichnen) {
            r = (hoehe-stumpfHoehe)/hoehe*basisKreis.r;
        }
        return r;
    }

    /**
     * The centre is the base centre plus half of the drawn height along the unit normal, using the
     * scratch field v.
     */
    public void berechneMitte() {
        mitte.copy(basisKreis.m);
        v.copy(basisKreis.n);
        v.einheitsVektor();
        if (stumpfZeichnen)
            v.sMult(stumpfHoehe*0.5);
        else
            v.sMult(hoehe*0.5);
        mitte.add(v);
    }

    /**
     * Does not copy id, mitte or t3Offset.
     */
    public void copy(Kegel k) {
        basisKreis.copy(k.basisKreis);
        hoehe = k.hoehe;
        f = k.f;
        anzKreise = k.anzKreise;
        anzOrtho = k.anzOrtho;
        mitGrundflaeche = k.mitGrundflaeche;
        mitDeckflaeche = k.mitDeckflaeche;
        oglName = k.oglName;
        t3.copy(k.t3);
        dynamisch = k.dynamisch;
        stumpfHoehe = k.stumpfHoehe;
        stumpfZeichnen = k.stumpfZeichnen;
    }

    public Kegel() {
        initT3();
    }

    /**
     * Rotates the base centre and the normal's tip (centre plus normal), then subtracts them
     * again, so n stays a direction vector after the mapping.
     */
    public void rotieren(Matrix m) {
        v.copy(basisKreis.m);
        v.add(basisKreis.n);
        KHMath.MatAbb3d(m,basisKreis.m,basisKreis.m);
        KHMath.MatAbb3d(m,v,v);
        KHMath.vDifferenz(v,basisKreis.m,basisKreis.n);
        t3.rotieren(m);
    }

    public void initT3() {
        Ebene e = new Ebene();
        Punkt3d v = new Punkt3d();

        t3.dynamisch = true;
        t3.breite=2;
        t3.zObj=this;
        t3.gehoertZu=47;

        e.n.copy(basisKreis.n);
        e.a.copy(basisKreis.m);
        KHMath.berechneR1R2AusN(basisKreis.n,e.r1,e.r2); //Richtungsvektoren der Ebene e

        // A fixed point is projected onto the base plane to pick a reading direction for the
        // label.
        testP.setP(-1,1,0);

        // Projektion von testP auf die Ebene e
        KHMath.projiziereVAufE(testP,e,v);

        // diff zeigt in Richtung der Kreisnormalen, Länge hoehe+0.7
        diff.copy(basisKreis.n);diff.einheitsVektor();
        // The anchor ends up 0.7 beyond the cone's full height along the unit normal. Example:
        // hoehe 1 puts it 1.7 from the base centre.
        diff.sMult(hoehe+0.7);
        // t3.a ist damit nun der Ankerpunkt
        KHMath.vSumme(basisKreis.m,diff,t3.a);

        // A zero projection gives no direction, so the plane's second direction vector and the
        // z-axis are used instead.
        if (KHMath.nullVektor(v)) {
            t3.setR1(e.r2);
            t3.setR2(0,0,1);
        }
        else {
            v.einheitsVektor();
            t3.setR1(v);
            //Bestimme r2
            t3.r2.copy(KHMath.NORM3DZ);
        }
        t3.berechneNorm();
        // Stores the anchor relative to the base centre, which updateT3() relies on.
        KHMath.vDifferenz(t3.a,basisKreis.m,t3Offset);
    }

    private Punkt3d v = new Punkt3d(); // für rotieren() und berechneMitte()
    private Punkt3d testP = new Punkt3d();
    private Punkt3d diff = new Punkt3d();
    public void updateT3() {
        // Puts the anchor back at its stored offset from the current base centre.
        KHMath.vSumme(basisKreis.m,t3Offset,t3.a);
    }

    /**
     * Shifts the anchor by the vector by and leaves t3Offset unchanged.
     */
    public void updateT3(Punkt3d by) {
        t3.a.add(by);
    }
}
