/*
 * Models a four-sided pyramid, or a frustum of one, from a corner point, two direction vectors and
 * the scalars l, b and h. berechnePunkte derives the base corners p2–p4 and the apex, then calls
 * berechneStumpfPunkte to place the cut-plane corners p5–p8. The area, volume and length methods
 * read only these stored points, so they give current results only after berechnePunkte or
 * rotieren has run. Every setter clears punkteBerechnet, and the measuring methods overwrite the
 * shared scratch vectors v1, v2 and testP on each call.
 */
package de.elletec.androidtools;

import android.graphics.Color;

import Jama.Matrix;

public class Pyramide {

    int id;

    public Punkt3d eckpunkt = new Punkt3d(); // ist vorn, links, unten
    public Punkt3d p2 = new Punkt3d(); // ist vorn, rechts (auf r1), unten
    public Punkt3d p3 = new Punkt3d(); // ist hinten, rechts, unten
    public Punkt3d p4 = new Punkt3d(); // ist hinten, links (auf r2), unten
    public Punkt3d spitze = new Punkt3d(); // ist zu den anderen hinreichend
                                // senkrecht
    public Punkt3d p5 = new Punkt3d();
    public Punkt3d p6 = new Punkt3d();
    public Punkt3d p7 = new Punkt3d(); // ist hinten, rechts oben
    public Punkt3d p8 = new Punkt3d(); // ist hinten, links oben
    /**
     * The direction vectors need not have unit length, since berechnePunkte normalizes them; after
     * rotieren they hold edge vectors with lengths l and b.
     */
    public Punkt3d richtung1 = new Punkt3d(1, 0, 0);
    public Punkt3d richtung2 = new Punkt3d(0, 1, 0);
    public double l;
    public double b;
    public double h;

    public int stil = 0; // Zeichenstil

    public int breite = 2;

    public int f;

    public int kantenF;

    int oglName;
    public boolean stumpfZeichnen;
    public double stumpfHoehe; // Hoehe der Deckflaeche ueber der Grundflaeche

    /**
     * Only berechnePunkte and rotieren set this flag, and every setter clears it; nothing in this
     * class reads it to trigger a recalculation.
     */
    private boolean punkteBerechnet;
    boolean dynamisch;
    public boolean mitGrundflaeche;
    public boolean mitDeckflaeche;
    public boolean seitenFuellen;
    public boolean kantenZeichnen;
    public Text3d t3;
    /**
     * Filled only by berechneMitte; copy does not transfer it.
     */
    Punkt3d mitte;

    /**
     * Scratch vectors shared by the measuring methods; each call overwrites them, so they carry no
     * state between calls.
     */
    private Punkt3d testP, v1, v2;
    private Punkt3d lotFusspunkt;

    public Pyramide() {
        id = 0;

        eckpunkt.x = 0;
        eckpunkt.y = 0;
        eckpunkt.z = 0;

        p2.x = 0;
        p2.y = 0;
        p2.z = 0;

        p3.x = 0;
        p3.y = 0;
        p3.z = 0;

        p4.x = 0;
        p4.y = 0;
        p4.z = 0;

        spitze.x = 0;
        spitze.y = 0;
        spitze.z = 0;

        richtung1.x = 1;
        richtung1.y = 0;
        richtung1.z = 0;

        richtung2.x = 0;
        richtung2.y = 1;
        richtung2.z = 0;

        l = 1;
        b = 1;
        h = 1;
        stil = 0;

        f = Color.GREEN;

        kantenF = Color.BLUE;

        oglName = 0;

        stumpfZeichnen = false;
        // With h = 1 the cut height starts equal to h, so a frustum computed from the defaults has
        // its top face at the apex.
        stumpfHoehe = h;
        punkteBerechnet = false;
        dynamisch = false;

        mitGrundflaeche = true;
        mitDeckflaeche = true;
        seitenFuellen = true;
        kantenZeichnen = true;
        t3 = new Text3d();
        mitte = new Punkt3d();

        lotFusspunkt = new Punkt3d();
        testP = new Punkt3d();
        v1 = new Punkt3d();
        v2 = new Punkt3d();

    }

    /**
     * Copies geometry, style and flags from q2 into this object's existing point objects; id,
     * mitte and the scratch vectors keep their own values.
     */
    public void copy(Pyramide q2) {
        eckpunkt.copy(q2.eckpunkt);
        p2.copy(q2.p2);
        p3.copy(q2.p3);
        p4.copy(q2.p4);
        spitze.copy(q2.spitze);
        p5.copy(q2.p5);
        p6.copy(q2.p6);
        p7.copy(q2.p7);
        p8.copy(q2.p8);

        richtung1.copy(q2.richtung1);
        richtung2.copy(q2.richtung2);

        l = q2.l;
        b = q2.b;
        h = q2.h;

        stil = q2.stil;
        breite = q2.breite;
        f = q2.f;
        kantenF = q2.kantenF;
        stumpfZeichnen = q2.stumpfZeichnen;
        stumpfHoehe = q2.stumpfHoehe;
        oglName = q2.oglName;
        punkteBerechnet = q2.punkteBerechnet;

        mitGrundflaeche = q2.mitGrundflaeche;
        mitDeckflaeche = q2.mitDeckflaeche;
        kantenZeichnen = q2.kantenZeichnen;
        dynamisch = q2.dynamisch;

        this.seitenFuellen = q2.seitenFuellen;

        t3.copy(q2.t3);

    }

    /**
     * Averages the four base corners, then takes the midpoint with the apex: base average (1,1,0)
     * and apex (1,1,3) give mitte (1,1,1.5).
     */
    public void berechneMitte() {
        mitte.x = (eckpunkt.x + p2.x + p3.x + p4.x) / 4.0;
        mitte.y = (eckpunkt.y + p2.y + p3.y + p4.y) / 4.0;
        mitte.z = (eckpunkt.z + p2.z + p3.z + p4.z) / 4.0;
        mitte.x = (mitte.x + spitze.x) / 2.0;
        mitte.y = (mitte.y + spitze.y) / 2.0;
        mitte.z = (mitte.z + spitze.z) / 2.0;

    }

    public void verschiebeUm(Punkt3d sp) {
        eckpunkt.add(sp);
        p2.add(sp);
        p3.add(sp);
        p4.add(sp);

        spitze.add(sp);
        p5.add(sp);
        p6.add(sp);
        p7.add(sp);
        p8.add(sp);

    }

    /**
     * Applies the matrix to all nine points in place, then rebuilds richtung1 and richtung2 from
     * the rotated edges so a later berechnePunkte keeps the new orientation.
     */
    public void rotieren(Matrix a) {

        KHMath.MatAbb3d(a, eckpunkt, eckpunkt);
        KHMath.MatAbb3d(a, p2, p2);
        KHMath.MatAbb3d(a, p3, p3);
        KHMath.MatAbb3d(a, p4, p4);
        KHMath.MatAbb3d(a, spitze, spitze);
        KHMath.MatAbb3d(a, p5, p5);
        KHMath.MatAbb3d(a, p6, p6);
        KHMath.MatAbb3d(a, p7, p7);
        KHMath.MatAbb3d(a, p8, p8);

        KHMath.vDifferenz(p2, eckpunkt, richtung1);
        KHMath.vDifferenz(p4, eckpunkt, richtung2);
        // The points are already consistent after rotation, so the flag is set without
        // recomputing.
        punkteBerechnet = true;
        t3.rotieren(a);
    }

    public void setPunkteBerechnet(boolean s) {
        punkteBerechnet = s;
    }

    public boolean getPunkteBerechnet() {
        return punkteBerechnet;
    }

    public void setEck(Punkt3d p) {
        eckpunkt.copy(p);
        punkteBerechnet = false;
    }

    public void setEck(double x, double y, double z) {
        eckpunkt.x = x;
        eckpunkt.y = y;
        eckpunkt.z = z;
        punkteBerechnet = false;
    }

    public void setR1(Punkt3d r) {
        richtung1.copy(r);
        punkteBerechnet = false;
    }

    public void setR1(double x, double y, double z) {
        richtung1.x = x;
        richtung1.y = y;
        richtung1.z = z;
        punkteBerechnet = false;
    }

    public void setR2(Punkt3d r) {
        richtung2.copy(r);
        punkteBerechnet = false;
    }

    public void setR2(double x, double y, double z) {
        richtung2.x = x;
        richtung2.y = y;
        richtung2.z = z;
        punkteBerechnet = false;
    }

    /**
     * Example: eckpunkt (0,0,0), richtung1 (1,0,0), richtung2 (0,1,0), l = b = 2, h = 3 give p2
     * (2,0,0), p3 (2,2,0), p4 (0,2,0) and spitze (1,1,3).
     */
    public void berechnePunkte() {

        Punkt3d ePunkt1 = new Punkt3d();
        Punkt3d ePunkt2 = new Punkt3d();
        Punkt3d ePunkt3 = new Punkt3d();// Normale

        Punkt3d ePunkt4 = new Punkt3d();
        Punkt3d ePunkt5 = new Punkt3d();
        Punkt3d ePunkt6 = new Punkt3d();

        KHMath.einheitsVektor(richtung1, ePunkt1);
        KHMath.einheitsVektor(richtung2, ePunkt2);

        // The normal comes from the cross product of the two unit directions, so the apex side
        // follows their order; the product is normalized again because the directions need not be
        // perpendicular.
        KHMath.vektorProdukt(ePunkt1, ePunkt2, ePunkt3);
        ePunkt3.einheitsVektor();

        KHMath.sMult(l, ePunkt1, ePunkt4);
        KHMath.sMult(b, ePunkt2, ePunkt5);

        KHMath.sMult(h, ePunkt3, ePunkt3);

        KHMath.vSumme(eckpunkt, ePunkt4, p2);
        KHMath.vSumme(p2, ePunkt5, p3);
        KHMath.vSumme(eckpunkt, ePunkt5, p4);

        KHMath.vSumme(ePunkt4, ePunkt5, ePunkt6);

        // Half of the summed edge vectors plus eckpunkt is the base's centre, over which the apex
        // is raised by h.
        KHMath.sMult(0.5, ePunkt6, ePunkt6);
        KHMath.vSumme(eckpunkt, ePunkt6, ePunkt6);
        KHMath.vSumme(ePunkt6, ePunkt3, spitze);

        // Must come after spitze is set, because the cut corners are interpolated towards it.
        berechneStumpfPunkte();
        setPunkteBerechnet(true);
    }

    /**
     * Moves each base corner towards the apex by the fraction stumpfHoehe / gesamtHoehe: with
     * height 3 and stumpfHoehe 1.5, p5 = (0,0,0) + 0.5·(1,1,3) = (0.5,0.5,1.5). A flat pyramid
     * (gesamtHoehe 0) makes the fraction infinite or NaN.
     */
    public void berechneStumpfPunkte() {
        double hV;
        hV = stumpfHoehe / gesamtHoehe();
        KHMath.vDifferenz(spitze, eckpunkt, v1);
        double d1 = v1.laenge();
        v1.einheitsVektor();
        v1.sMult(d1 * hV);
        KHMath.vSumme(eckpunkt, v1, p5);

        KHMath.vDifferenz(spitze, p2, v1);
        d1 = v1.laenge();
        v1.einheitsVektor();
        v1.sMult(d1 * hV);
        KHMath.vSumme(p2, v1, p6);

        KHMath.vDifferenz(spitze, p3, v1);
        d1 = v1.laenge();
        v1.einheitsVektor();
        v1.sMult(d1 * hV);
        KHMath.vSumme(p3, v1, p7);

        KHMath.vDifferenz(spitze, p4, v1);
        d1 = v1.laenge();
        v1.einheitsVektor();
        v1.sMult(d1 * hV);
        KHMath.vSumme(p4, v1, p8);
    }

    /**
     * Sets up the label t3 in a plane through the apex whose normal is the cross product of the
     * directions. testP (-1,1,0) is projected into that plane; if it projects to zero, fixed axes
     * are used, otherwise the label is anchored one unit from the apex along the projected
     * direction.
     */
    public void initT3() {
        Ebene e = new Ebene();
        Punkt3d pt = new Punkt3d();
        Punkt3d ePunkt = new Punkt3d();
        t3.dynamisch = true;
        t3.breite = 2;
        t3.zObj = this;
        t3.gehoertZu = 45;

        KHMath.vektorProdukt(richtung1, richtung2, ePunkt);
        e.n.copy(ePunkt);
        e.a.copy(spitze);
        testP.setP(-1, 1, 0);

        KHMath.projiziereVAufE(testP, e, pt);
        if (KHMath.nullVektor(pt)) {
            t3.setR1(e.r2);
            t3.setR2(0, 0, 1);
        } else {
            pt.einheitsVektor();
            t3.setR1(pt);
            KHMath.vSumme(spitze, pt, t3.a);
            t3.r2.copy(ePunkt);
        }
        t3.berechneNorm();

    }

    /**
     * Keeps the label's direction from eckpunkt but moves it to exactly one unit away.
     */
    public void updateT3() {
        KHMath.vDifferenz(t3.a, eckpunkt, testP);

        testP.einheitsVektor();
        KHMath.vSumme(eckpunkt, testP, t3.a);

    }

    /**
     * Shifts the label by the same offset that verschiebeUm applies to the points.
     */
    public void updateT3(Punkt3d p) {
        t3.a.add(p);
    }

    /**
     * The cross product length is the parallelogram's area: 2 × 2 = 4 for the example base.
     */
    public double grundflaeche() {
        KHMath.vDifferenz(p2, eckpunkt, v1);
        KHMath.vDifferenz(p4, eckpunkt, v2);
        KHMath.vektorProdukt(v1, v2, testP);
        return testP.laenge();
    }

    public double deckflaeche() {
        KHMath.vDifferenz(p6, p5, v1);
        KHMath.vDifferenz(p8, p5, v2);
        KHMath.vektorProdukt(v1, v2, testP);
        return testP.laenge();
    }

    /**
     * Each side face is a triangle, so half the cross product of two edges from one vertex gives
     * its area.
     */
    public double ersteSeitenflaeche() {
        KHMath.vDifferenz(p2, eckpunkt, v1);
        KHMath.vDifferenz(spitze, eckpunkt, v2);

        KHMath.vektorProdukt(v1, v2, testP);
        return testP.laenge() * 0.5;
    }

    public double ersteUeberStumpfFlaeche() {
        KHMath.vDifferenz(p6, p5, v1);
        KHMath.vDifferenz(spitze, p5, v2);
        KHMath.vektorProdukt(v1, v2, testP);
        return testP.laenge() * 0.5;
    }

    public double zweiteUeberStumpfFlaeche() {
        KHMath.vDifferenz(p7, p6, v1);
        KHMath.vDifferenz(spitze, p6, v2);
        KHMath.vektorProdukt(v1, v2, testP);
        return testP.laenge() * 0.5;
    }

    public double dritteUeberStumpfFlaeche() {
        KHMath.vDifferenz(p8, p7, v1);
        KHMath.vDifferenz(spitze, p7, v2);
        KHMath.vektorProdukt(v1, v2, testP);
        return testP.laenge() * 0.5;
    }

    public double vierteUeberStumpfFlaeche() {
        KHMath.vDifferenz(p5, p8, v1);
        KHMath.vDifferenz(spitze, p8, v2);
        KHMath.vektorProdukt(v1, v2, testP);
        return testP.laenge() * 0.5;
    }

    /**
     * A frustum side is the full triangle minus the small triangle above the cut.
     */
    public double ersteStumpfSeitenflaeche() {
        return ersteSeitenflaeche() - ersteUeberStumpfFlaeche();
    }

    public double zweiteStumpfSeitenflaeche() {
        return zweiteSeitenflaeche() - zweiteUeberStumpfFlaeche();
    }

    public double dritteStumpfSeitenflaeche() {
        return dritteSeitenflaeche() - dritteUeberStumpfFlaeche();
    }

    public double vierteStumpfSeitenflaeche() {
        return vierteSeitenflaeche() - vierteUeberStumpfFlaeche();
    }

    public double zweiteSeitenflaeche() {
        KHMath.vDifferenz(p3, p2, v1);
        KHMath.vDifferenz(spitze, p2, v2);

        KHMath.vektorProdukt(v1, v2, testP);
        return testP.laenge() * 0.5;
    }

    public double dritteSeitenflaeche() {
        KHMath.vDifferenz(p4, p3, v1);
        KHMath.vDifferenz(spitze, p3, v2);

        KHMath.vektorProdukt(v1, v2, testP);
        return testP.laenge() * 0.5;
    }

    public double vierteSeitenflaeche() {
        KHMath.vDifferenz(eckpunkt, p4, v1);
        KHMath.vDifferenz(spitze, p4, v2);

        KHMath.vektorProdukt(v1, v2, testP);
        return testP.laenge() * 0.5;
    }

    /**
     * The frustum variant adds the top face and uses trimmed sides; the full pyramid has no top
     * face.
     */
    public double oberflaeche() {
        if (stumpfZeichnen) {
            return grundflaeche() + deckflaeche() + ersteStumpfSeitenflaeche()
                    + zweiteStumpfSeitenflaeche() + dritteStumpfSeitenflaeche()
                    + vierteStumpfSeitenflaeche();
        } else {
            return grundflaeche() + ersteSeitenflaeche() + zweiteSeitenflaeche()
                    + dritteSeitenflaeche() + vierteSeitenflaeche();
        }
    }

    /**
     * Scalar triple product over three: with the top face 1 × 1 and 1.5 below the apex, this gives
     * 0.5.
     */
    public double ueberStumpfVolumen() {
        KHMath.vDifferenz(p6, p5, v1);
        KHMath.vDifferenz(p8, p5, v2);

        KHMath.vektorProdukt(v1, v2, testP);

        KHMath.vDifferenz(spitze, p5, v1);
        return KHMath.skalarProdukt(testP, v1) / 3.0;

    }

    /**
     * Positive when the apex lies on the side the cross product of the edges points to, as
     * berechnePunkte ensures for h > 0; the example gives 4 · 3 / 3 = 4.
     */
    public double volumenBisSpitze() {
        KHMath.vDifferenz(p2, eckpunkt, v1);
        KHMath.vDifferenz(p4, eckpunkt, v2);

        KHMath.vektorProdukt(v1, v2, testP);

        KHMath.vDifferenz(spitze, eckpunkt, v1);
        return KHMath.skalarProdukt(testP, v1) / 3.0;

    }

    /**
     * In the example the frustum volume is 4 − 0.5 = 3.5.
     */
    public double volumen() {

        if (stumpfZeichnen) {
            return volumenBisSpitze() - ueberStumpfVolumen();
        } else
            return volumenBisSpitze();

    }

    public double laenge() {
        KHMath.vDifferenz(p2, eckpunkt, v1);
        return v1.laenge();
    }

    public double breite() {
        KHMath.vDifferenz(p3, p2, v1);
        return v1.laenge();
    }

    public double deckLaenge() {
        KHMath.vDifferenz(p6, p5, v1);
        return v1.laenge();
    }

    public double deckBreite() {
        KHMath.vDifferenz(p8, p5, v1);
        return v1.laenge();
    }

    /**
     * Projects apex minus eckpunkt onto the unit base normal, so a slanted apex still yields the
     * perpendicular height: 3 in the example.
     */
    public double gesamtHoehe() {
        KHMath.vDifferenz(p2, eckpunkt, v1);
        KHMath.vDifferenz(p4, eckpunkt, v2);
        KHMath.vektorProdukt(v1, v2, testP);
        testP.einheitsVektor();
        KHMath.vDifferenz(spitze, eckpunkt, v1);
        KHMath.projiziereV1aufV2(v1, testP, v2);
        return v2.laenge();
    }

    /**
     * For a frustum this returns the stored cut height, not a value measured from the points.
     */
    public double hoehe() {
        if (stumpfZeichnen)
            return stumpfHoehe;
        else
            return gesamtHoehe();
    }

}
