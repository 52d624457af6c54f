/*
 * Pairs two Intervall1d ranges, one for x and one for y. The constructor takes x-left, y-left,
 * x-right, y-right: both lower bounds come first.
 */
package de.elletec.androidtools;

public class Intervall2d {
    //Intervall für rechnerische Zwecke

    public Intervall1d x = new Intervall1d();
    public Intervall1d y = new Intervall1d();

    public Intervall2d(double sxl, double syl, double sxr, double syr) {
        x.l = sxl;
        x.r = sxr;
        y.l = syl;
        y.r = syr;
    }

    public Intervall2d() {
    }

    public void copy(Intervall2d s) {
        x.copy(s.x);
        y.copy(s.y);
    }


}
