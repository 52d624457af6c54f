/*
 * Lays out a fixed 1680 × 1200 pixel page at 140 pixels per inch as stacked rectangles, and
 * converts between points and pixels.
 */
package de.elletec.androidtools;

public class Grafikseite
{


    public int breite;

    public int hoehe;

    public Point pixelProInch;

    public Rectangle gesamtr;

    public Rectangle tr;

    public Rectangle utr;

    public Rectangle xtr;

    public Rectangle ytr;

    public Rectangle ksr;

    public Grafikseite()
    {
        breite = 1680;
        hoehe = 1200;
        pixelProInch = new Point(140, 140);
        gesamtr = new Rectangle(0,0,breite,hoehe);
        tr = new Rectangle(0,0,1,1);
        utr = new Rectangle(0,0,1,1);
        xtr = new Rectangle(0,0,1,1);
        ytr = new Rectangle(0,0,1,1);
        ksr = new Rectangle(0,0,1,1);

        // With these sizes, tr is (0,0,1680,72), utr starts at y 72 and xtr at y 1128. ytr is 67
        // wide, starting at y 144 with height 984. ksr starts at x 67 and is 1562 wide with ytr's
        // height, so ytr and ksr fill the band between utr and xtr.
        tr.x = gesamtr.x;
        tr.width = breite;
        tr.y = gesamtr.y;
        tr.height = (int)Math.round(hoehe * 0.06);

        utr.x = gesamtr.x;
        utr.width = breite;
        utr.y = gesamtr.y + tr.height;
        utr.height = (int)Math.round(hoehe * 0.06);

        xtr.x = gesamtr.x;
        xtr.width = breite;
        xtr.y = tr.y + (int)Math.round(hoehe * 0.94);
        xtr.height = (int)Math.round(hoehe * 0.06);

        ytr.x = gesamtr.x;
        ytr.width = (int)Math.round(breite * 0.04);
        ytr.y = utr.y + utr.height;
        ytr.height = xtr.y - ytr.y;

        ksr.x = ytr.x + ytr.width;
        ksr.width = (int)Math.round(breite * 0.93);
        ksr.y = ytr.y;
        ksr.height = ytr.height;
    }

    public int pts2pix(int points)
    {
        double v0 = points;
        double v1 = pixelProInch.y;
        // Computes points/72·ppi using the vertical resolution: 12 pt at 140 ppi gives 23.33,
        // rounded to 23. pix2pts maps 23 px back to 11.83, rounded to 12, so rounding can make a
        // round trip drift.
        double h = (v0 * 1 / 72 * v1);
        return (int) Math.round(h);
    }

    public int pix2pts(int pixel)
    {
        double v0 = pixel;
        double v1 = pixelProInch.y;
        double h = (v0 * 1 * 72 / v1);

        return (int) Math.round(h);
    }
};
