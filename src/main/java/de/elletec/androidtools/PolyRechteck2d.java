/*
 * Keeps a rectangle as four corners in the inherited kopf list, derived from corner 0, a direction
 * vector richtung1, a length l along it and a width b across it. Callers set corner 0, the
 * direction (directly or through updateRichtung1AusP0P1), and l and b, then call updatePunkte to
 * rebuild corners 1 to 3; the setters alone move no corner.
 */
package de.elletec.androidtools;

public class PolyRechteck2d extends PolygonTyp2d {


    Punkt2d richtung1;
    double l, b;
    Punkt2d r1, r2;
    boolean verformenErlauben;

    /**
     * Starts as the unit square, listed counter-clockwise from the origin, which matches richtung1
     * (1,0) and l = b = 1; each corner gets symbol 1 and gehoertZu 36.
     */
    public PolyRechteck2d()
    {
        richtung1 = new Punkt2d(1.0D, 0.0D);
        l = 1.0D;
        b = 1.0D;
        r1 = new Punkt2d();
        r2 = new Punkt2d();
        verformenErlauben = false;
        bewegenErlauben = true;
        PunktTyp2d p0 = new PunktTyp2d(0.0D, 0.0D);
        p0.symbol = 1;
        p0.gehoertZu = 36;
        kopf.add(p0);
        PunktTyp2d p1 = new PunktTyp2d(1.0D, 0.0D);
        p1.symbol = 1;
        p1.gehoertZu = 36;
        kopf.add(p1);
        PunktTyp2d p2 = new PunktTyp2d(1.0D, 1.0D);
        p2.symbol = 1;
        p2.gehoertZu = 36;
        kopf.add(p2);
        PunktTyp2d p3 = new PunktTyp2d(0.0D, 1.0D);
        p3.symbol = 1;
        p3.gehoertZu = 36;
        kopf.add(p3);
    }

    public void copy(PolyRechteck2d poly)
    {
        super.copy(poly);
        l = poly.l;
        b = poly.b;
        richtung1.copy(poly.richtung1);
        r1.copy(poly.r1);
        r2.copy(poly.r2);
        verformenErlauben = poly.verformenErlauben;
    }

    /**
     * Writes the difference vector between corners 1 and 0 into richtung1, for use by the next
     * updatePunkte.
     */
    public void updateRichtung1AusP0P1()
    {
        KHMath.vDifferenz2d(kopf.get(1).p, kopf.get(0).p, richtung1);
    }

    /**
     * Normalises a copy of richtung1 into r1, takes its unit normal as r2, then scales r1 to
     * length l; for example, richtung1 (0,2) with l = 5 gives r1 (0,5).
     */
    public void updatePunkte()
    {
        r1.copy(richtung1);
        r1.einheitsVektor();
        KHMath.einheitsNormale2d(r1, r2);
        r1.sMult(l);
        // orient decides which side r2 points to: it is scaled by b for GegenUhr and by -b for
        // MitUhr, and any other value leaves r2 at unit length.
        switch(orient)
        {
            default:
                break;

            case GegenUhr:
                r2.sMult(b);
                break;

            case MitUhr:
                r2.sMult(-b);
                break;
        }

        // Corner 1 is written before corner 2 because corner 2 is built from it: p1 = p0 + r1, p2
        // = p1 + r2, p3 = p0 + r2.
        PunktTyp2d p1 = kopf.get(1);
        KHMath.vSumme2d(kopf.get(0).p, r1, p1.p);
        PunktTyp2d p2 = kopf.get(2);
        KHMath.vSumme2d(kopf.get(1).p, r2, p2.p);
        PunktTyp2d p3 = kopf.get(3);
        KHMath.vSumme2d(kopf.get(0).p, r2, p3.p);
    }

    public void setL(double l)
    {
        this.l = l;
    }

    public double getL()
    {
        return l;
    }

    public double getB()
    {
        return b;
    }

    public void setB(double b)
    {
        this.b = b;
    }

    public void setR1(Punkt2d p)
    {
        richtung1.copy(p);
    }

    public void setR1(double x, double y)
    {
        richtung1.x = x;
        richtung1.y = y;
    }

    public double getR1x()
    {
        return richtung1.x;
    }

    public double getR1y()
    {
        return richtung1.y;
    }

    public void setP0(double x, double y)
    {
        kopf.get(0).p.x = x;
        kopf.get(0).p.y = y;
    }

    public void setP0(Punkt2d p)
    {
        kopf.get(0).p.x = p.x;
        kopf.get(0).p.y = p.y;
    }

    public double getP0x() { return kopf.get(0).p.x; }

    public double getP0y() { return kopf.get(0).p.y; }

    @Override
    public void updateKreise()
    {
        kopf.get(0).updateKreise();
        kopf.get(1).updateKreise();
        kopf.get(2).updateKreise();
        kopf.get(3).updateKreise();
    }
}
