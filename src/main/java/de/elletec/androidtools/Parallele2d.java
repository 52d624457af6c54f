/*
 * Holds a Gerade2d reference g, which both the constructor and copy set to null.
 */
package de.elletec.androidtools;

public class Parallele2d  {

    Gerade2d g;

    public Parallele2d() {
        g = null;
    }

    public void copy(Parallele2d para)
    {
        g = null;
    }

}
