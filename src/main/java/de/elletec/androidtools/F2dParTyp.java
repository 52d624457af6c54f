/*
 * Holds a plane curve given by parameter terms for x and y over a parameter interval, with drawing
 * settings and an optional family parameter s. erzeugeBaum turns both terms into root nodes, and
 * berechneFktWert evaluates those roots to set p, t and s. berechneExtrema and berechneNullstellen
 * pass the y term to an F2dTyp as an ordinary function, then map each parameter they find back
 * through the x tree. Both paths read xZeiger, so erzeugeBaum must run after the terms are set or
 * copied.
 */
package de.elletec.androidtools;

public class F2dParTyp {

    public int id = 0;
    public Intervall1d intervall = new Intervall1d();
    public boolean sichtbar = true;
    char parSymbol = 't';
    IGrenzTyp intGDazu = new IGrenzTyp();
    String xTerm = "";
    String yTerm = "";
    public Knotentyp xZeiger = null; // Wurzelzeiger auf innere Darstellung
    public Knotentyp yZeiger = null;
    public Punkt2d p = new Punkt2d(0.0,0.0);
    public Punkt2d fadenkreuzP = new Punkt2d(0.0,0.0);
    double fadenkreuzT;
    public int farbe = -16776961;
    public int stil = 0;
    public float breite = 1.0f;
    public boolean verbinden = true;
    public boolean fadenkreuzZeichnen = false;
    public double t = 0.0;
    public double dt = 0.01;
    public boolean schar = false;
    char scharParName = 's';
    public Intervall1d scharInt = new Intervall1d();
    public double ds;
    public double s;
    int schritteBisProj;
    boolean mitProjektion = true;
    boolean werteOK = false;


    public F2dParTyp() {
        // Runs init, so a new object starts with stil 1 instead of the field initializer's 0, and
        // with ds set to 0.1.
        init();
    }

    /**
     * Resets the curve to the parameter interval [0, 2π] with both ends included, empty terms and
     * no trees; id, werteOK and the crosshair and projection fields keep whatever values they had.
     */
    public void init() {
        intervall.l = 0.0;
        intervall.r = 2.0*Math.PI;
        sichtbar = true;
        parSymbol = 't';
        intGDazu.l = true;
        intGDazu.r = true;
        xTerm = "";
        yTerm = "";
        xZeiger = null;
        yZeiger = null;
        p.x = 0.0;
        p.y = 0.0;
        farbe = -16776961;
        stil = 1;
        breite = 1.0f;
        verbinden = true;
        t = 0;
        dt = 0.01;
        schar = false;
        scharParName = 's';
        scharInt.l = 0.0;
        scharInt.r = 1.0;
        ds = 0.1;
        s = 0.0;
    }

    public void setzeXTerm(String term) {
        xTerm = term;
    }

    public void setzeYTerm(String term) {
        yTerm = term;
    }

    public String getXTerm() {
        return xTerm;
    }

    public String getYTerm() {
        return yTerm;
    }

    /**
     * Copies the terms but not xZeiger and yZeiger, so this object keeps its previous trees until
     * erzeugeBaum is called; id, werteOK, schritteBisProj and mitProjektion are not taken over
     * either.
     */
    public void copy(F2dParTyp par) {
        intervall.copy(par.intervall);
        sichtbar = par.sichtbar;
        parSymbol = par.parSymbol;
        intGDazu.l = par.intGDazu.l;
        intGDazu.r = par.intGDazu.r;
        xTerm = par.xTerm;
        yTerm = par.yTerm;
        p.copy(par.p);
        fadenkreuzP.copy(par.fadenkreuzP);
        fadenkreuzT = par.fadenkreuzT;
        farbe = par.farbe;
        stil = par.stil;
        breite = par.breite;
        verbinden = par.verbinden;
        fadenkreuzZeichnen = par.fadenkreuzZeichnen;
        t = par.t;
        dt = par.dt;
        schar = par.schar;
        scharParName = par.scharParName;
        scharInt.copy(par.scharInt);
        ds = par.ds;
        s = par.s;
    }

    public P2dListenTyp berechneExtrema(int anzVerfeinerungen, Intervall1d teilintervall) {
        F2dTyp f = new F2dTyp();
        P2dListenTyp extrema;
        // tToX rewrites the y term so that F2dTyp can treat it as a plain function, which is why
        // each point it returns carries a parameter value in p.x.
        f.fkt.term = Funktionsklasse.tToX(this.yTerm);
        f.fkt.intervall.x.copy(this.intervall);
        f.fkt.intGDazu.l = this.intGDazu.l;
        f.fkt.intGDazu.r = this.intGDazu.r;
        f.fkt.schar = this.schar;
        f.fkt.scharInt.copy(this.scharInt);
        f.fkt.s = this.s;
        f.fkt.ds = this.ds;
        f.erzeugeBaum();
        extrema = f.berechneExtrema(anzVerfeinerungen, teilintervall);
        // nun noch transformieren
        P2dListenTyp zw = extrema;
        // Each point's x, a parameter value, is replaced by x(t) evaluated with the current s,
        // while y is left as found; for x = cos t, y = sin t, an extremum at t = π/2 becomes (0,
        // 1).
        while (zw != null) {
            zw.p.x = Funktionsklasse.funktionsBerechnung(xZeiger, 0.0, 0.0, zw.p.x, this.s);
            zw = zw.nach;
        }
        return extrema;
    }

    public P2dListenTyp berechneNullstellen(Intervall1d teilintervall) {
        F2dTyp f = new F2dTyp();
        P2dListenTyp nstellen;
        f.fkt.term = Funktionsklasse.tToX(this.yTerm);
        f.fkt.intervall.x.copy(this.intervall);
        f.fkt.intGDazu.l = this.intGDazu.l;
        f.fkt.intGDazu.r = this.intGDazu.r;
        f.fkt.schar = this.schar;
        f.fkt.scharInt.copy(this.scharInt);
        f.fkt.s = this.s;
        f.fkt.ds = this.ds;
        f.erzeugeBaum();
        nstellen = f.berechneNullstellen(teilintervall);
        // Nun noch transformieren
        P2dListenTyp zw = nstellen;
        while (zw != null) {
            zw.p.x = Funktionsklasse.funktionsBerechnung(xZeiger, 0.0, 0.0, zw.p.x, this.s);
            zw = zw.nach;
        }
        return nstellen;
    }

    public void berechneFktWert(double parWert, double scharWert) {
        // An excluded bound shrinks the accepted range by F2dOption.epsilon; with [0, 2π] and the
        // right end excluded, parWert = 2π fails the test, and p, t, s and werteOK keep their
        // earlier values.
        double epsL = (this.intGDazu.l) ? 0.0 : F2dOption.epsilon;
        double epsR = (this.intGDazu.r) ? 0.0 : F2dOption.epsilon;
        boolean wx, wy;
        if (this.intervall.l+epsL <= parWert && parWert <= this.intervall.r-epsR) {
            p.x = Funktionsklasse.funktionsBerechnung(xZeiger, 0.0, 0.0, parWert, scharWert);
            // wertOK is a shared static flag, so it is read straight after each evaluation, before
            // the next call can overwrite it.
            wx = Funktionsklasse.wertOK;
            p.y = Funktionsklasse.funktionsBerechnung(yZeiger, 0.0, 0.0, parWert, scharWert);
            wy = Funktionsklasse.wertOK;
            werteOK = wx && wy;
            // p is written even when a value is invalid, but t and s only advance when both
            // coordinates are valid.
            if (werteOK) {
                this.t = parWert;
                this.s = scharWert;
            }
        }
    }

    public void erzeugeBaum() {
        xZeiger = Funktionsklasse.zeigerFuerFunktionsTerm(xTerm, false, false, true, true);
        yZeiger = Funktionsklasse.zeigerFuerFunktionsTerm(yTerm, false, false, true, true);
    }
}
