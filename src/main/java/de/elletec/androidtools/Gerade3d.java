/*
 * Models a 3D line as support point a and direction r, with drawing style and a text label t3
 * whose anchor is kept as t3Offset relative to a. The line is set in point-direction form, from
 * two points, by rotating it with a matrix, or rebuilt from the linked points zP1 and zP2. After
 * such a change, updateT3() re-places and re-orients the label. Mouse drags go through
 * updateT3(Punkt3d), which writes the new anchor back into t3Offset so that the next updateT3()
 * keeps it. The rotation record zDRecord and the angles in a Winkel3d list are refreshed from a
 * and r on request.
 */
package de.elletec.androidtools;

import Jama.Matrix;

import java.util.Vector;

public class Gerade3d
{
    int bewegungsArt;

    int id;

    /**
     * Support point of the line; the label offset and the drawn segment are both measured from it.
     */
    public Punkt3d a = new Punkt3d(0.0,0.0,0.0);

    /**
     * Direction vector, not normalized: set2P gives it the distance between the two points as its
     * length, and methods that need unit length normalize a copy.
     */
    public Punkt3d r = new Punkt3d(0.0,0.0,1.0);

    public int f = -16776961;

    public int vFarbe = -16711936;

    public int stil = 0;

    public int breite = 1;

    public int pfeilRotation = 0;

    public boolean aZeichnen = false;

    public boolean rZeichnen = false;

    public ProjFlaechenTyp proj = new ProjFlaechenTyp();

    int layer = 0;

    /**
     * Set to 0 by setPRForm (point and direction) and to 1 by set2P (two points).
     */
    public int eingabeForm = 0;


    Punkt3d t3RefP = new Punkt3d(0.0,0.0,0.0);

    public Text3d t3 = new Text3d();

    /**
     * Label mode: when true the label is aligned with r, and drags move it along or away from the
     * line; when false, drags shift it freely.
     */
    boolean t3Parallel = true;

    int t3Orientierung = 4;

    /**
     * Label anchor relative to a. updateT3() places t3.a at a + t3Offset, so each method that
     * moves t3.a recomputes this value.
     */
    Punkt3d t3Offset = new Punkt3d();

    double t3BezugAbstand = 0.0;

    int oglName = 0;

    public boolean dynamisch = false;

    public boolean visible = true;

    int gehoertZu = 0;

    DRecord3d zDRecord = null;

    int idzDRecord = 0;

    public PunktTyp3d zP1 = null;

    public PunktTyp3d zP2 = null;

    int idP1 = 0;

    int idP2 = 0;

    /**
     * Scales the half-length passed to berechneGeradenAusschnitt.
     */
    public double faktorFuerDarstellung = 1.0;

    /**
     * Scratch buffers reused by several methods so they need not allocate; any call may overwrite
     * them, so nothing kept there survives between calls.
     */
    private Punkt3d testP = new Punkt3d();
    private Punkt3d lotFusspunkt = new Punkt3d();
    private Punkt3d diff = new Punkt3d();
    private int[] lage = new int[1];

    public Gerade3d()
    {
        proj.xy = true;
        initT3();
    }

    /**
     * Field initializers have already created a, r, proj, t3 and t3Offset before copy runs, and
     * copy writes into them; initT3 is not called here.
     */
    public Gerade3d(Gerade3d g)
    {
        copy(g);
    }
    /**
     * Copies geometry, style, label and display settings; id, gehoertZu, zP1, zP2 and zDRecord
     * keep their current values.
     */
    public void copy(Gerade3d g)
    {
        a.copy(g.a);
        r.copy(g.r);
        f = g.f;
        vFarbe = g.vFarbe;
        stil = g.stil;
        breite = g.breite;
        pfeilRotation = g.pfeilRotation;
        aZeichnen = g.aZeichnen;
        rZeichnen = g.rZeichnen;
        bewegungsArt = g.bewegungsArt;
        proj.copy(g.proj);
        layer = g.layer;
        eingabeForm = g.eingabeForm;
        t3RefP.copy(g.t3RefP);
        t3.copy(g.t3);
        t3Orientierung = g.t3Orientierung;
        t3BezugAbstand = g.t3BezugAbstand;
        oglName = g.oglName;
        dynamisch = g.dynamisch;
        visible = g.visible;
        t3Parallel = g.t3Parallel;
        t3Offset.copy(g.t3Offset);
        faktorFuerDarstellung = g.faktorFuerDarstellung;
    }

    public void set2P(Punkt3d ePunkt, Punkt3d zPunkt)
    {
        eingabeForm = 1;

        a.copy(ePunkt);
        // r becomes zPunkt minus ePunkt, so the line runs from ePunkt towards zPunkt and the
        // length of r is their distance.
        KHMath.vDifferenz(zPunkt,ePunkt,r);
    }

    public void setPRForm(Punkt3d ePunkt, Punkt3d rVektor)
    {
        eingabeForm = 0;
        a.copy(ePunkt);
        r.copy(rVektor);
    }

    public void setA(double newX, double newY, double newZ)
    {
        a.x = newX;
        a.y = newY;
        a.z = newZ;
    }

    public void setA(Punkt3d newP)
    {
        a.x = newP.x;
        a.y = newP.y;
        a.z = newP.z;
    }

    public void setR(double newX, double newY, double newZ)
    {
        r.x = newX;
        r.y = newY;
        r.z = newZ;
    }

    public void setR(Punkt3d newR)
    {
        r.x = newR.x;
        r.y = newR.y;
        r.z = newR.z;
    }

    public void rotieren(Matrix m)
    {
        // The second point a + r must be formed before a is overwritten; after both points are
        // mapped, r is rebuilt as their difference.
        testP.copy(a);
        testP.add(r);

        KHMath.MatAbb3d(m,a,a);
        KHMath.MatAbb3d(m,testP,testP);

        KHMath.vDifferenz(testP,a,r);
    }


    public void initT3()
    {
        t3.istGriechisch = false;

        t3Offset.x = 0.0;
        t3Offset.y = 0.0;
        t3Offset.z = 0.5;
        t3.dynamisch = true;
        t3.breite = 2;
        t3.gehoertZu = 52;
        t3.zObj = this;
        t3.zOffset = t3Offset;

        t3.setR1(-1.0, 1.0, 0.0);
        t3.setR2(0.0,0.0,1.0);

        updateT3(KHMath.NULL3D);
    }

    public void updateT3(Punkt3d abstandsMaus)
    {
        double laenge;

        if (t3Parallel)
        {
            if (KHMath.parmZero(abstandsMaus.x) && KHMath.parmZero(abstandsMaus.y))
            {
                if (KHMath.parmGT(abstandsMaus.z,0.0))
                {
                    // abstandPG returns the label's current distance from the line and writes the
                    // foot point into lotFusspunkt; the label is then set at the foot point plus
                    // the unit direction towards it, scaled to the new distance.
                    double aktAbstand = KHMath.abstandPG(t3.a,this,lotFusspunkt);

                    KHMath.vDifferenz(t3.a,lotFusspunkt,diff);
                    diff.einheitsVektor();

                    diff.sMult(aktAbstand + abstandsMaus.z);

                    KHMath.vSumme(lotFusspunkt,diff,t3.a);

                    KHMath.vDifferenz(t3.a,a,t3Offset);

                }
                else if (KHMath.parmLT(abstandsMaus.z,0.0))
                {
                    double aktAbstand = KHMath.abstandPG(t3.a,this,lotFusspunkt);

                    KHMath.vDifferenz(t3.a,lotFusspunkt,diff);
                    diff.einheitsVektor();

                    // Shrinking is applied only while the new distance stays positive. For
                    // example, distance 0.4 with z = -0.5 gives -0.1, so the label stays where it
                    // is.
                    if (KHMath.parmGT(aktAbstand+abstandsMaus.z,0.0))
                    {
                        diff.sMult(aktAbstand + abstandsMaus.z);

                        KHMath.vSumme(lotFusspunkt,diff,t3.a);

                        KHMath.vDifferenz(t3.a,a,t3Offset);

                    }
                }
            }
            else
            {
                testP.copy(r);
                testP.einheitsVektor();

                // A negative x or y takes precedence. With x = 0.3 and y = -0.1, min gives -0.1
                // and the label moves 0.1 back along unit r; only when neither is negative does
                // the larger positive value move it forwards.
                if (KHMath.parmLT(abstandsMaus.x,0.0) || KHMath.parmLT(abstandsMaus.y,0.0))
                {
                    laenge = Math.min(abstandsMaus.x,abstandsMaus.y);
                    testP.sMult(laenge);

                    t3.a.add(testP);

                    KHMath.vDifferenz(t3.a,a,t3Offset);
                }
                else if (KHMath.parmGT(abstandsMaus.x,0.0) || KHMath.parmGT(abstandsMaus.y,0.0))
                {
                    laenge = Math.max(abstandsMaus.x,abstandsMaus.y);
                    testP.sMult(laenge);

                    t3.a.add(testP);

                    KHMath.vDifferenz(t3.a,a,t3Offset);
                }
            }
        }
        else
        {
            t3Offset.add(abstandsMaus);
            KHMath.vSumme(a,t3Offset,t3.a);
        }
    }

    public void updateT3()
    {
        // Re-places the label at a + t3Offset before re-orienting it.
        KHMath.vSumme(a,t3Offset,t3.a);
        if (t3Parallel)
        {
            t3.r1.copy(r);
            // r2 = (r × z) × r is perpendicular to r in the plane of r and z; for example, r =
            // (1,0,0) gives (0,-1,0) and then r2 = (0,0,1). When r is collinear with z, that
            // product is zero, so a fixed r2 is used instead.
            if (KHMath.vektorenKollinear(r,KHMath.NORM3DZ))
            {
                t3.r2.setP(-1.0,1.0,0.0);
            }
            else
            {
                KHMath.vektorProdukt(r,KHMath.NORM3DZ,testP);
                KHMath.vektorProdukt(testP,r,t3.r2);
            }
            t3.berechneNorm();
        }
        else
        {
            t3.r1.setP(-1.0,1.0,0.0);
            t3.r2.copy(KHMath.NORM3DZ);
            t3.berechneNorm();
        }
    }

    /**
     * diff is normalized before scaling, so the new distance is aktAbstand + text height, on the
     * opposite side of the line.
     */
    public void t3AufAndereSeite()
    {
        double aktAbstand = KHMath.abstandPG(t3.a,this,lotFusspunkt);


        KHMath.vDifferenz(t3.a,lotFusspunkt,diff);

        diff.einheitsVektor();
        diff.sMult(-1.0 * (aktAbstand+KHMath.textHoehe(t3)));
        KHMath.vSumme(lotFusspunkt,diff,t3.a);
        KHMath.vDifferenz(t3.a,a,t3Offset);
    }

    /**
     * Moves the anchor by the text length along r1, then flips r1 and r1Norm, so the text reads
     * backwards over the same span. t3Offset is not updated, so the next updateT3() resets both
     * the anchor and the orientation. Nothing happens when the text length is 0.
     */
    public void invertiereT3()
    {
        diff.copy(t3.r1);
        double laenge = KHMath.textLaenge(t3);

        if (KHMath.parmGT(laenge,0.0))
        {
            diff.einheitsVektor();
            diff.sMult(laenge);
            KHMath.vSumme(t3.a,diff,t3.a);
            t3.r1.sMult(-1.0);
            t3.r1Norm.sMult(-1.0);
        }
    }

    public void zwingeT3Parallel()
    {
        // Fixed height of the label above the foot point, along z.
        double rand = 0.7;
        KHMath.vSumme(a,t3Offset,testP);
        // Only the foot point of the current label position is used; the returned distance is
        // discarded.
        KHMath.abstandPG(testP,this,lotFusspunkt);
        testP.setP(0.0,0.0,rand);
        KHMath.vSumme(lotFusspunkt,testP,t3.a);

        KHMath.vDifferenz(t3.a,a,t3Offset);
        t3.r1.copy(r);

        if (KHMath.vektorenKollinear(r,KHMath.NORM3DZ))
        {
            t3.r2.setP(-1.0,1.0,0.0);
        }
        else
        {
            KHMath.vektorProdukt(r,KHMath.NORM3DZ,testP);
            KHMath.vektorProdukt(testP,r,t3.r2);
        }
        t3.berechneNorm();
    }

    public boolean zweiPok()
    {
        return (zP1 != null && zP2 != null);
    }

    /**
     * Does nothing unless both linked points are set; otherwise a, r and the label follow zP1 and
     * zP2.
     */
    public void erneuernAus2P()
    {
        if (zweiPok())
        {
            a.copy(zP1.p);
            KHMath.vDifferenz(zP2.p,zP1.p,r);
            updateT3();
        }
    }

    /**
     * Writes the ends of a segment centred on a: a ± unit(r)·laenge·faktorFuerDarstellung. For
     * example, a = (0,0,0), r = (0,0,2), laenge 5 and factor 1 give (0,0,5) and (0,0,-5).
     */
    public void berechneGeradenAusschnitt(double laenge, Punkt3d ansichtP1, Punkt3d ansichtP2)
    {
        diff.copy(r);
        diff.einheitsVektor();
        diff.sMult(laenge * faktorFuerDarstellung);
        KHMath.vSumme(a,diff,ansichtP1);

        diff.sMult(-1.0);
        KHMath.vSumme(a,diff,ansichtP2);
    }


    public void updateAbbRecord()
    {
        if (zDRecord != null)
        {
            zDRecord.achse.a.copy(a);
            zDRecord.achse.r.copy(r);
            // The matrix is rebuilt about this line as the axis, using the record's angle
            // converted from degrees to radians.
            zDRecord.matCopy(KHMath.holeDrehMatrix(this,Math.toRadians(zDRecord.winkel)));
        }
    }

    public void updatewinkel(Vector<Winkel3d> wVekta)
    {
        int anzW = wVekta.size();

        Winkel3d aktWI;
        for (int i=0;i<anzW;i++)
        {
            aktWI = wVekta.get(i);
            if (aktWI.typ == 1)
            {
                if (aktWI.zGerade != null)
                {
                    // Gerade3d does not override equals, so this matches only this same object.
                    if (aktWI.zGerade.equals(this))
                    {
                        if (aktWI.zEbene != null)
                        {
                            // The angle is updated only when schnittGEbene reports lage 0; the
                            // intersection point goes into spGE before the points and the angle
                            // are recomputed.
                            KHMath.schnittGEbene(this,aktWI.zEbene,testP,lage);
                            if (lage[0] == 0)
                            {
                                aktWI.spGE.copy(testP);
                                aktWI.berechneP1P2AufGE();
                                aktWI.berechneWinkel();
                            }
                        }
                    }
                }
            }
        }
    }
};
