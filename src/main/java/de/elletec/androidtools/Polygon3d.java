/*
 * Holds a planar polygon in space as a list of Punkt3d corners and computes its centre, a normal
 * and its area. flaeche drives the chain: berechneN, which first calls berechneM, fills m and
 * normale. bringePListeInXY then copies the corners, moves m to the origin and rotates normale
 * onto the z axis, after which the area is taken from x and y alone. The private scratch fields
 * are reused across calls.
 */
package de.elletec.androidtools;

import Jama.Matrix;

import java.util.Vector;

public class Polygon3d {

        int id;
    public    Vector<Punkt3d> pListe;
    public    Punkt3d normale;
    public    Punkt3d m;
    public    int rahmenFarbe;
    public    int fuellFarbe;
    public    boolean rahmenZeichnen;
    public    boolean fuellen;
    public    boolean allePinEbene;
    public    int breite;
        int stil;
        int fuellStil;
        int oglName;
    public    boolean visible;
    public    boolean dynamisch;
    private Punkt3d diff1, diff2;
    private Punkt3d testP;
    private Vector<Punkt3d> xyListe;

    public Polygon3d() {
        id = 0;
        pListe = new Vector<Punkt3d>();
        normale = new Punkt3d();
        m = new Punkt3d();
        rahmenFarbe = 0xFF0000FF;
        fuellFarbe = 0xFF0000;
        rahmenZeichnen = true;
        fuellen = true;
        allePinEbene = false;
        breite = 1;
        stil = 0;
        fuellStil = 0;
        oglName = 0;
        visible = true;
        dynamisch = false;
        diff1 = new Punkt3d();
        diff2 = new Punkt3d();
        testP = new Punkt3d();
        xyListe = new Vector<Punkt3d>();
    }

    /**
     * Stores a new Punkt3d built from pp, not pp itself.
     */
    public void addP(final Punkt3d pp) {
        Punkt3d p = new Punkt3d(pp);
        pListe.add(p);
    }

    public void addP(final double x, final double y, final double z) {
        Punkt3d p = new Punkt3d(x,y,z);
        pListe.add(p);
    }

    /**
     * Needs more than two corners, otherwise normale keeps its old value. The normal is the cross
     * product of the difference between m and corner 0 and the difference between corners 1 and 0;
     * it is not normalised here.
     */
    public void berechneN()	{
        if (pListe.size() > 2) {
            berechneM();
            KHMath.vDifferenz(m, pListe.get(0), diff1);
            KHMath.vDifferenz(pListe.get(1), pListe.get(0), diff2);
            KHMath.vektorProdukt(diff1, diff2, normale);
        }
    }

    public boolean punkteOK() {
        return pListe.size() >= 3;
    }

    /**
     * Computes the centroid as the arithmetic mean of the corners; for example, (0,0,0), (2,0,0)
     * and (1,3,0) give (1,1,0). With fewer than three corners, m is left unchanged.
     */
    public void berechneM() 	{
        if (!punkteOK()) return;
        int i, n = pListe.size();
        m.setP(0.0, 0.0, 0.0);
        for(i = 0; i < n; i++)
            m.add(pListe.get(i));
        m.sMult(1.0 / n);
    }

    /**
     * The cloned Vector shares its Punkt3d elements with p, so a point moved through either
     * polygon moves in both; normale, m, rahmenZeichnen and fuellen keep their current values.
     */
    public void copy(Polygon3d p) {
        if (pListe.size() > 0) pListe.removeAllElements();
        pListe = (Vector<Punkt3d>) p.pListe.clone();
        rahmenFarbe = p.rahmenFarbe;
        fuellFarbe = p.fuellFarbe;
        allePinEbene = p.allePinEbene;
        breite = p.breite;
        stil = p.stil;
        fuellStil = p.fuellStil;
        oglName = p.oglName;
        visible = p.visible;
        dynamisch = p.dynamisch;
    }

    /**
     * Returns 0.0 below three corners.
     */
    public double flaeche() 	{
        int i;
        double faeche = 0.0;
        Punkt3d p2;
        Punkt3d p1;
        double minY = 0.0;
        int anzP;
        berechneN();
        bringePListeInXY();
        anzP = xyListe.size();
        if (anzP < 3) return 0.0;

        // Niedrigste y-Koordinate finden
        for (i = 0; i < anzP; i++) {
            Punkt3d pMY = xyListe.get(i);
            if (pMY.y < minY)  minY = pMY.y;
        }

        // Wenn minY negativ ist PListe nach oben verschieben
        if (minY < 0.0) {
            // Lifting every y by the same amount leaves the sum unchanged, because the (p1.x -
            // p2.x) terms of a closed ring add up to zero.
            minY = Math.abs(minY);
            for (i = 0; i <  anzP; i++)  xyListe.get(i).y += minY;
        }

        faeche = 0.0;
        // Applies the trapezoid (shoelace) formula over each edge from the previous corner to the
        // current one; index 0 is paired with the last corner to close the ring, and the absolute
        // value removes the dependence on winding.
        for (i = 0; i < anzP; i++) {
            if (i == 0) {
                p2 = xyListe.get(anzP - 1);
                p1 = xyListe.get(0);
            } else {
                p2 = xyListe.get(i - 1);
                p1 = xyListe.get(i);
            }
            // For the unit square (0,0), (1,0), (1,1), (0,1), only the edge from (1,1) to (0,1)
            // adds anything: (1+1)*(0-1) = -2, which gives |0.5 * -2| = 1.
            faeche += (p2.y + p1.y) * (p1.x - p2.x);
        }

        return Math.abs(0.5 * faeche);
    }

    private void bringePListeInXY(){
        int i,j,l;
        double winkel;
        xyListe.removeAllElements();
        l = pListe.size();

        for (j = 0; j < l; j++) xyListe.add(new Punkt3d(pListe.get(j)));

        // Adds -m to each copy so the centroid sits at the origin, and the rotation about an axis
        // through NULL3D turns the polygon about its own centre.
        testP.copy(m);
        testP.sMult(-1.0);
        for (i = 0; i < l; i++) xyListe.get(i).add(testP);

        Punkt3d drehP = new Punkt3d();
        // When normale already lies along the z axis, the copies are left unrotated.
        if (!KHMath.vektorenSindKollinear(normale,KHMath.NORM3DZ)) {
            // Drehachse senkrecht zu Normale und z-Achse, Normale wird auf die z-Achse gedreht
            KHMath.vektorProdukt(normale,KHMath.NORM3DZ,drehP);
            winkel =  KHMath.winkelZwischen(normale,KHMath.NORM3DZ);
            Matrix drehMat = KHMath.holeDrehMatrix(KHMath.NULL3D,drehP,winkel);
            for (i = 0; i < l; i++) {
                KHMath.MatAbb3d(drehMat,xyListe.get(i),xyListe.get(i));
            }
        }
    }
}
