/*
 * Holds a function term of two variables over a two-dimensional interval, along with per-axis
 * bound flags and drawing settings. copy transfers the settings and the term, and erzeugeBaum
 * builds the root node fZeiger from that term.
 */
package de.elletec.androidtools;

import java.util.Vector;

public class F3dTyp {
    int id = 0;
    String name = "f";
    String varNameX = "x";
    String varNameY = "y";
    boolean sichtbar = true;
    public Intervall2d intervall = new Intervall2d(0.0,0.0,10.0,10.0);
    public IGrenzTyp xIntGDazu = new IGrenzTyp(true,true);
    public IGrenzTyp yIntGDazu = new IGrenzTyp(true,true);
    public String term = "";
    public Knotentyp fZeiger = null; // Wurzelzeiger auf innere Darstellung
    public int farbe = -16776961;
    public int stil = 0;
    public int breite = 1;
    public Punkt3d p = new Punkt3d();
    public Vector pListe = null;
    public boolean verbinden = true;
    public boolean lokal = false;
    public boolean transparent = false;
    public int xNum = 50;
    public int yNum = 50;
    String fName = "";
    public int pProxWert = 0;
    int oglName = 0;

    public void copy(F3dTyp f) {
        name = f.name;
        varNameX = f.varNameX;
        varNameY = f.varNameY;
        sichtbar = f.sichtbar;
        intervall.copy(f.intervall);
        xIntGDazu.l = f.xIntGDazu.l;
        xIntGDazu.r = f.xIntGDazu.r;
        yIntGDazu.l = f.yIntGDazu.l;
        yIntGDazu.r = f.yIntGDazu.r;
        term = f.term;
        // The root and the point list pListe are reset to null rather than shared, so erzeugeBaum
        // must run on the copy; oglName is copied, id is not.
        fZeiger = null;
        farbe = f.farbe;
        stil = f.stil;
        breite = f.breite;
        p.copy(f.p);
        pListe = null;
        verbinden = f.verbinden;
        lokal = f.lokal;
        transparent = f.transparent;
        xNum = f.xNum;
        yNum = f.yNum;
        fName = f.fName;
        pProxWert = f.pProxWert;
        oglName = f.oglName;
    }

    public void erzeugeBaum() {
        // The flags passed here are the reverse of those the parametric curve types use.
        fZeiger = Funktionsklasse.zeigerFuerFunktionsTerm(term, true, true, false, false);
    }
}
