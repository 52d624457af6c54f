/*
 * Holds on/off flags for the xy, xz and yz planes, all initially off, plus a quader flag that
 * starts on.
 */
package de.elletec.androidtools;

public class Gitter3dFlags
{
    public boolean xy = false;

    public boolean xz = false;

    public boolean yz = false;

    public boolean quader = true;

    public void setXY(boolean b)
    {
        xy = b;
    }

    public void setXz(boolean b)
    {
        xz = b;
    }

    public void setYZ(boolean b)
    {
        yz = b;
    }

};
