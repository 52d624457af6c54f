/*
 * Holds a space curve given by parameter terms for x, y and z, together with drawing,
 * family-parameter and projection settings. erzeugeBaum builds a root node for each term,
 * berechneFktWert evaluates all three at a parameter and family value into p, and hatBaum reports
 * whether all three roots exist. Because copy clears the roots, erzeugeBaum must follow it before
 * any evaluation.
 */
package de.elletec.androidtools;

public class F3dParTyp {
    int id = 0;
    public Intervall1d intervall = new Intervall1d(0.0,2.0*Math.PI);
    public boolean sichtbar = true;
    public char parSymbol = 't';
    public IGrenzTyp intGDazu = new IGrenzTyp(true,true);
    public String xTerm = "";
    public String yTerm = "";
    public String zTerm = "";
    public Knotentyp xZeiger = null;
    public Knotentyp yZeiger = null;
    public Knotentyp zZeiger = null;
    public Punkt3d p = new Punkt3d();
    public int farbe = -16776961;
    public int stil = 0;
    public int breite = 1;
    public boolean verbinden = true;
    public boolean schar = false;
    public double t = 0.0;
    public double dt = 0.1;
    public char scharParname = 's';
    public Intervall1d scharInt = new Intervall1d(0.0,1.0);
    public double ds = 0.0;
    public double s = 0.0;
    public ProjFlaechenTyp proj = new ProjFlaechenTyp();
    public int schritteBisProj = 10;
    public boolean mitProjektion = true;
    public boolean projektionDurchgehend = true;
    public boolean werteOK = false;
    int oglName = 0;

    public void copy(F3dParTyp p) {
        intervall.copy(p.intervall);
        sichtbar = p.sichtbar;
        parSymbol = p.parSymbol;
        intGDazu.l = p.intGDazu.l;
        intGDazu.r = p.intGDazu.r;
        xTerm = p.xTerm;
        yTerm = p.yTerm;
        zTerm = p.zTerm;
        // Roots are cleared rather than shared, so hatBaum returns false on the copy until
        // erzeugeBaum runs; id, werteOK and oglName are not copied.
        xZeiger = null;
        yZeiger = null;
        zZeiger = null;
        this.p.copy(p.p);
        farbe = p.farbe;
        stil = p.stil;
        breite = p.breite;
        verbinden = p.verbinden;
        schar = p.schar;
        t = p.t;
        dt = p.dt;
        scharParname = p.scharParname;
        scharInt.copy(p.scharInt);
        ds = p.ds;
        s = p.s;
        proj.copy(p.proj);
        schritteBisProj = p.schritteBisProj;
        mitProjektion = p.mitProjektion;
        projektionDurchgehend = p.projektionDurchgehend;
    }

    public void erzeugeBaum() {
        xZeiger = Funktionsklasse.zeigerFuerFunktionsTerm(this.xTerm, false, false, true, true);
        yZeiger = Funktionsklasse.zeigerFuerFunktionsTerm(this.yTerm, false, false, true, true);
        zZeiger = Funktionsklasse.zeigerFuerFunktionsTerm(this.zTerm, false, false, true, true);
    }

    /**
     * Unlike the plane curve, this makes no interval check and does not store t and s; p is always
     * overwritten, and werteOK is true only when all three evaluations report wertOK, each read
     * right after its own call.
     */
    public void berechneFktWert(double parWert, double scharWert) {
        boolean wx, wy, wz;
        p.x = Funktionsklasse.funktionsBerechnung(this.xZeiger, 0.0, 0.0, parWert, scharWert);
        wx = Funktionsklasse.wertOK;
        p.y = Funktionsklasse.funktionsBerechnung(this.yZeiger, 0.0, 0.0, parWert, scharWert);
        wy = Funktionsklasse.wertOK;
        p.z = Funktionsklasse.funktionsBerechnung(this.zZeiger, 0.0, 0.0, parWert, scharWert);
        wz = Funktionsklasse.wertOK;
        werteOK = wx && wy && wz;
    }

    public boolean hatBaum() {
        return (this.xZeiger != null && this.yZeiger != null && this.zZeiger != null);
    }


}
