/*
 * Stores a parabola in space as four Punkt3d points, a double parameter and drawing attributes: a
 * colour int, a width, a style, a dynamic flag and a visibility flag. copy overwrites all of them
 * except id from another instance, writing into the point objects this instance already owns.
 */
package de.elletec.androidtools;

public class Parabel3d {
    int id;
    public Punkt3d scheitelpunkt;
    public Punkt3d brennpunkt;
    public Punkt3d x1Achse;
    public Punkt3d x2Achse;
    public double para;
    public int f;
    public int breite;
    public int stil;
    int oglName;
    public boolean dynamisch;
    public boolean visible;

    /**
     * Creates fresh Punkt3d objects for the four points so that copy has targets to write into;
     * para keeps the default 0.0.
     */
    public Parabel3d() {
        id = 0;
        scheitelpunkt = new Punkt3d();
        brennpunkt = new Punkt3d();
        x1Achse = new Punkt3d();
        x2Achse = new Punkt3d();
        f = 0xFF0000FF;
        breite = 3;
        stil = 0;
        oglName = 0;
        dynamisch = false;
        visible = true;
    }

    /**
     * Calls copy on its own point fields, so they keep referring to the objects made in the
     * constructor; id is left unchanged.
     */
    public void copy(Parabel3d para)
    {
        scheitelpunkt.copy(para.scheitelpunkt);
        brennpunkt.copy(para.brennpunkt);
        x1Achse.copy(para.x1Achse);
        x2Achse.copy(para.x2Achse);
        this.para = para.para;
        f = para.f;
        breite = para.breite;
        stil = para.stil;
        oglName = para.oglName;
        dynamisch = para.dynamisch;
        visible = para.visible;
    }

}
