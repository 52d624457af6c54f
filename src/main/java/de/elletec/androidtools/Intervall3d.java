/*
 * Groups three Intervall1d ranges for x, y and z, each [0, 1] by default. Unlike Intervall2d, the
 * constructor takes each axis's left and right bound together, and copy goes axis by axis.
 */
package de.elletec.androidtools;

public class Intervall3d {
    //Intervall für rechnerische Zwecke

    public Intervall1d x = new Intervall1d(0, 1);
    public Intervall1d y = new Intervall1d(0, 1);
    public Intervall1d z = new Intervall1d(0, 1);


    public Intervall3d(double sxl, double sxr, double syl, double syr, double szl, double szr) {
        x.l = sxl;
        x.r = sxr;
        y.l = syl;
        y.r = syr;
        z.l = szl;
        z.r = szr;
    }

    public Intervall3d() {
    }

    public void copy(Intervall3d s) {
        x.copy(s.x);
        y.copy(s.y);
        z.copy(s.z);
    }

}
