/*
 * Plain pair of bounds l and r. No order between them is enforced, and copy takes both values.
 */
package de.elletec.androidtools;

public class Intervall1d {
    //Intervall für rechnerische Zwecke

    public double l, r;

    public Intervall1d(double sl, double sr) {
        l = sl;
        r = sr;
    }

    public Intervall1d() {
    }

    public void copy(Intervall1d s) {
        l = s.l;
        r = s.r;
    }

}
