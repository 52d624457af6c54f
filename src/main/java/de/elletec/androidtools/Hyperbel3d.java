/*
 * Holds a hyperbola in 3D: a vertex, a focus and two axis points, the values a and b (both 1 by
 * default), stored eccentricity values, and drawing settings such as colour, line width, style and
 * visibility. Nothing here derives epsilon, para or linEx from a and b; they are kept as given.
 */
package de.elletec.androidtools;

public class Hyperbel3d {
    public Punkt3d scheitelpunkt = new Punkt3d();
    public Punkt3d brennpunkt = new Punkt3d();
    public Punkt3d x1Achse = new Punkt3d();
    public Punkt3d x2Achse = new Punkt3d();
    public double a = 1;
    public double b = 1;
    public double epsilon; // Exzentrizität
    public double para; // Parameter
    public double linEx; // lineare Exzentrizität
    public boolean asymptotenZeichnen = false;
    public int f = -16776961;
    public int breite = 3;
    public int stil = 0;
    int id = 0;
    int oglName = 0; //identifikation für open gl verküpfung
    public boolean dynamisch = false;
    public boolean visible = true;

    /**
     * Overwrites every field except id from h. The four Punkt3d fields go through their own copy
     * methods, so this object keeps its own point instances rather than sharing h's.
     */
    public void copy(Hyperbel3d h) {
        scheitelpunkt.copy(h.scheitelpunkt);
        brennpunkt.copy(h.brennpunkt);
        x1Achse.copy(h.x1Achse);
        x2Achse.copy(h.x2Achse);
        a = h.a;
        b = h.b;
        epsilon = h.epsilon;
        para = h.para;
        linEx = h.linEx;
        asymptotenZeichnen = h.asymptotenZeichnen;
        f = h.f;
        breite = h.breite;
        stil = h.stil;
        oglName = h.oglName;
        dynamisch = h.dynamisch;
        visible = h.visible;
    }
}
