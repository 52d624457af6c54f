/*
 * Holds four bounds xl, xr, yu and yo, which copy takes over from another instance.
 */
package de.elletec.androidtools;

public class GrafPortTyp
{

    public double xl;

    public double xr;

    public double yu;

    public double yo;

    public void copy(GrafPortTyp prot)
    {
        xl = prot.xl;
        xr = prot.xr;
        yu = prot.yu;
        yo = prot.yo;
    }

};
