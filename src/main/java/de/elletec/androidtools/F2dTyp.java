/*
 * Models a piecewise-defined real function as a chain of TeilF2dTyp parts linked by folgeFkt,
 * together with its drawing and integral settings, and finds values, slopes, roots and extrema
 * numerically. berechneFktWert is the core: it walks the chain to the first part whose interval
 * contains x, evaluates it through Funktionsklasse, reports validity in aktYOK and stores the
 * point in the shared field p. Newton, bisection, extremum search and root search are all built on
 * that call and read aktYOK straight after each evaluation, so they overwrite p as a side effect.
 * Results come back through flags such as steigungOK, newtonOK and bisektionOK, and through
 * sentinel return values. After clone, erzeugeBaum must run before any evaluation because the
 * copied parts carry no term trees.
 */
package de.elletec.androidtools;

import android.graphics.Color;

public class F2dTyp {

    /**
     * Fixes the length of intZwischenIntervall when the field initializers run; changing it
     * afterwards does not resize the array, and copy loops up to this value over both arrays.
     */
    public int maxAnzIntervalle = 10;
    int intZwischenCode = -1;
    /**
     * init, which the constructor calls, replaces this with 10, so the 100 never survives
     * construction.
     */
    public int intSchritte = 100;
    public Intervall1d intIntervall = new Intervall1d();
    F2dTyp intZwischenZeiger = null;
    public double intWert = 0.0;
    boolean intZwischenMaster;

    String name, varName = "x";
    public int id=0;
    public TeilF2dTyp fkt = null;
    public boolean sichtbar = true;
    /**
     * init replaces these initial colours and styles during construction.
     */
    public int farbe = Color.CYAN, stil = 1, intFuellFarbe = 16711680, intRahmenFarbe = 255, intStil = 0;
    public float breite = 2.0f;
    /**
     * p is shared scratch state: berechneFktWert and tangentenSteigung write the evaluated x and y
     * into it, so a caller that needs its old contents must save them first, as the secant setters
     * do.
     */
    public Punkt2d p = new Punkt2d(0.0, 0.0), fadenkreuzP = new Punkt2d(0.0, 0.0);
    public boolean verbinden = true, yAsympZeichnen = true, tangenteSichtbar = false, fadenkreuzZeichnen = false, intSichtbar = false;
    public double tangenteBei;
    public SekantenTyp sekante = new SekantenTyp();
    /**
     * Only cleared by init and shared by reference in copy; no method here fills them, since
     * berechneExtrema and berechneNullstellen return their lists instead.
     */
    P2dListenTyp yAsymptote = null, minListe = null, maxListe = null, nullstellenListe = null;  // Berechnete Anteile
    public Intervall1d intZwischenIntervall[] = new Intervall1d[maxAnzIntervalle]; //Aktuelle Zwischenintervalle bei Simpson, Mittelpunkt...
    public KHTypen.IntegralTyp intTyp;
    /**
     * aktYOK is set by berechneFktWert, newtonOK by newtonVerfahren, steigungOK by
     * tangentenSteigung and bisektionOK by bisektion; each is only meaningful right after its
     * method returns, because the next evaluation overwrites it.
     */
    public boolean aktYOK = false, newtonOK = false, steigungOK = false, bisektionOK = false, intZwischenSichtbar;

    /**
     * Calls init first because init sets fkt and sekante to null; both are then created afresh,
     * and each stays null if its constructor throws.
     */
    public F2dTyp(){
        init();
        try {
            fkt = new TeilF2dTyp();
        } catch(Exception e) {
            fkt = null;
        }
        try{
            sekante = new SekantenTyp();
        } catch(Exception e) {
            sekante = null;
        }
    }

    /**
     * Resets names, styles, computed lists and integral settings to defaults. It also drops the
     * function chain and the secant, so after calling it on a live object both must be rebuilt
     * before any evaluation or secant call. The integration interval becomes [0, 1] and every
     * intermediate interval [0, 0].
     */
    public void init(){
        name = "f";
        varName = "x";          // x-Variable
        sichtbar = true;
        fkt = null;              // Zeiger auf die Funktionen
        farbe = Color.BLUE;            // Linienfarbe
        stil = 0;               // Stil der Linie
        breite =  2.0f;             // Linienbreite
        p.setP(0.0, 0.0);
        verbinden = true;         // Linien zwischen berechneten Punkten
        yAsympZeichnen = true;    // Asymptoten bei Pol zeichnen
        tangenteSichtbar = false;    // Tangente wird gezeichnet
        fadenkreuzZeichnen = false;  // Fadenkreuz wird gezeichnet
        tangenteBei = 0.0;
        sekante = null;           // Sekante
        yAsymptote = null;        // Berechnete Anteile
        minListe = null;
        maxListe = null;
        nullstellenListe = null;

        intTyp = KHTypen.IntegralTyp.Simpson;
                // initialisiere intTyp
        intFuellFarbe = Color.BLUE;    // Integralfarbe
        intRahmenFarbe = Color.RED;   // Rahmen
        intStil = 0;              // Stil der Linie
        intSichtbar = false;      // Integral wird berechnet
        intWert = 0.0;            // Wert des Integrals

        // Fills all maxAnzIntervalle slots, so copy can later read l and r from every slot without
        // a null check.
        for (int i = 0 ; i < maxAnzIntervalle ; i++) {
            intZwischenIntervall[i] = new Intervall1d();
            intZwischenIntervall[i].l = 0.0;
            intZwischenIntervall[i].r= 0.0;
        }
        intSchritte = 10;           // Anzahl Intervalle beim Zeichnen
        intZwischenZeiger = null;         // Zeiger auf die Funktionen
        intZwischenCode = -1;
        intIntervall.l = 0.0;
        intIntervall.r = 1.0;           // Integrationsintervall
        intZwischenSichtbar = false;         // Zeichensteuerung bei Simpson, Mittelpunkt...
        intZwischenMaster = false;
      // Zeichnet nur eine der mehreren Zeichnungen
    }

    /**
     * Central difference with h = 1e-05: slope = (f(x+h) - f(x-h)) / (2h). For f(x) = x² at x = 3
     * this gives (9.00006 - 8.99994) / 0.00002 = 6. The first part whose closed interval holds all
     * of [x-h, x+h] is used; open ends are not narrowed as in berechneFktWert, and a point within
     * h of a part boundary finds no part, giving 0 with steigungOK false. As a side effect p is
     * set to (x, f(x)).
     */
    public double tangentenSteigung(double xwert) {
        double res, y1, y3, x1, x2, x3;
        boolean ok;
        TeilF2dTyp aktTeil = fkt;
        steigungOK = false;
        p.x = xwert;

        // Berechnen 3 relativer Eckpunkte im Abstand 1e-05
        x1 = xwert - 1e-05;
        x2 = xwert;
        x3 = xwert + 1e-05;

        while (aktTeil != null) {
            if (aktTeil.intervall.x.l <= x1 && x3 <= aktTeil.intervall.x.r) {
                p.y = Funktionsklasse.funktionsBerechnung(aktTeil.fZeiger, x2, 0.0, 0.0, aktTeil.s);
                // wertOK is a static flag of Funktionsklasse, so it must be read after each single
                // call, before the next call overwrites it.
                ok = Funktionsklasse.wertOK;
                y1 = Funktionsklasse.funktionsBerechnung(aktTeil.fZeiger, x1, 0.0, 0.0, aktTeil.s);
                ok = ok && Funktionsklasse.wertOK;
                y3 = Funktionsklasse.funktionsBerechnung(aktTeil.fZeiger, x3, 0.0, 0.0, aktTeil.s);
                ok = ok && Funktionsklasse.wertOK;
                steigungOK = ok;

                // An invalid value at any of the three points gives slope 0; callers can tell this
                // from a real zero slope only by steigungOK.
                if (steigungOK)
                    res = (y3 - y1) * 0.5 / 1e-05;
                else
                    res = 0.0;

                return res;
            }
            // Nächstes Segment suchen
            aktTeil = aktTeil.folgeFkt;

        }
        return 0.0;
    }

    /**
     * Stores x and f(x) as the first secant point; p is saved and restored around berechneFktWert
     * because that call overwrites it. If f is undefined at x, p1.y keeps its old value and p1OK
     * becomes false. sekante must be non-null here; init sets it to null.
     */
    public void setzeSekanteP1(double xwert){
        // Sekantendarstellung, 1. Punkt
        Punkt2d hPunkt = new Punkt2d();

        hPunkt.copy(p);
        sekante.p1.x = xwert;

        // Berechnen des Fktwertes
        berechneFktWert(xwert);
        if (aktYOK)
            sekante.p1.y = p.y;
        sekante.p1OK = aktYOK;
        p.copy(hPunkt);
    }

    /**
     * Same as setzeSekanteP1 for the second point, writing p2 and p2OK.
     */
    public void setzeSekanteP2(double xwert){
                // Sekantendarstellung, 2. Punkt
        Punkt2d hPunkt = new Punkt2d();

        hPunkt.copy(p);
        sekante.p2.x = xwert;

        // Berechnen des Fktwertes
        berechneFktWert(xwert);
        if (aktYOK)
            sekante.p2.y = p.y;
        sekante.p2OK = aktYOK;
        p.copy(hPunkt);

    }

    /**
     * Newton iteration x ← x - f(x)/f'(x), with the slope from tangentenSteigung. For f(x) = x² -
     * 2 from x = 1: f = -1, slope 2, next x = 1.5, then about 1.41667 and 1.41422, converging to
     * √2. There are two sentinels: 1.0E-300 when f or the slope is invalid or the slope is near
     * zero, and 1.0E300 when the step did not drop to epsilon within maxIterationen steps. Only
     * newtonOK tells a real result from a sentinel.
     */
    public double newtonVerfahren(double startx, int maxIterationen) {
       int anzIterationen = 0;
       double alterx, neuerx, fwert, steigung;
       boolean tOK;

       alterx = startx;
       newtonOK = false;

       do {
           fwert = berechneFktWert(alterx);
           tOK = aktYOK;
           steigung = tangentenSteigung(alterx);
           if (tOK && steigungOK) {
               // A vanishing slope, as at an extremum of f, would make the division blow up.
               if (KHMath.verschaerftNull(steigung)) // Extremstelle
                   return 1.0E-300;

               neuerx = alterx - fwert / steigung;
               anzIterationen++;
               // alterx is not advanced on break, so after the loop neuerx - alterx is the last
               // step. The negated comparison also stops on a NaN step, which then fails the check
               // below and yields 1.0E300.
               if (!(Math.abs(neuerx - alterx) > F2dOption.epsilon) || anzIterationen > maxIterationen)
                   break;
               alterx = neuerx;
           } else {
               return 1.0E-300;  // ungültig
           }
       }while(true);
        // The loop stops when the step is not above epsilon, but success needs it strictly below,
        // so a step of exactly epsilon is rejected.
        if (Math.abs(neuerx - alterx) < F2dOption.epsilon && anzIterationen <= maxIterationen)
            newtonOK = true;
        else
            neuerx = 1.0E300;
        return neuerx;
    }


    /**
     * Grid scan from ll in steps of dx, keeping the sample with the largest defined value, the
     * first one on ties. The end runs to rr + dxx because repeated additions drift: ten additions
     * of 0.1 give 0.9999999999999999, not 1. For ll = 0, rr = 1, dx = 0.1, dxx = min(0.01, 0.01) =
     * 0.01 and the samples are 0, 0.1, ..., about 1.0. Returns false, with Max untouched, when no
     * sample is defined. dx must be positive or the loop does not end.
     */
    private boolean ermittleMaxMitDx(double ll, double rr, double dx, Punkt2d Max) {
        double x, y;
        boolean res = false;
        boolean ok = false;
        double dxx = Math.min((rr - ll) * 0.01,0.1 * dx);

        for(x = ll; x <= rr + dxx; x += dx) {
            y = berechneFktWert(x);
            ok = aktYOK;
            if(ok) {
                if(res) {  // schon ein Punkt gefunden
                    if (y > Max.y) {
                        Max.x = x;
                        Max.y = y;
                    }
                } else {
                    res = true;
                    Max.x = x;
                    Max.y = y;
                }
            }
        }
        return res;
    }

    /**
     * Zooms in on a maximum: scan the interval at one tenth of its width, then shrink it to ±2·dx
     * around the best sample, never past the current bounds, and repeat until the width falls
     * below epsilon. For [0, 1] with the best sample at 0.3 the next interval is [0.1, 0.5] with
     * dx 0.04. Because it follows the best grid sample each round, it settles on a peak near that
     * sample. Max receives the last point found; a start width below epsilon, or a first scan with
     * no defined value, returns false.
     */
    public boolean ermittleMaximum(double ll, double rr, Punkt2d Max) {
        double dx;
        boolean res;
        Intervall1d intervall = new Intervall1d();
        Punkt2d Max1 = new Punkt2d();
        intervall.l = ll;
        intervall.r = rr;

        dx = (intervall.r - intervall.l) * 0.1;
        res = false;
        // Each round keeps at most about 4·dx, that is 0.4 of the previous width, so the loop ends
        // after a bounded number of rounds.
        while (intervall.r - intervall.l >= F2dOption.epsilon) {
            res = ermittleMaxMitDx(intervall.l, intervall.r, dx, Max1);
            if (res) {
                Max.copy(Max1);
                ll = Max1.x - dx * 2;
                if (ll >= intervall.l)
                    intervall.l = ll;
                rr = Max1.x + dx * 2;
                if (rr <= intervall.r)
                    intervall.r = rr;
                dx = (intervall.r - intervall.l) * 0.1;
            } else
                break;
        }

        return res;
    }

    /**
     * Confirms a local minimum by comparing f at x with f at x ± 2·epsilon: both neighbours must
     * be defined and strictly larger. The limit of 10 on each difference rejects points beside a
     * jump or pole, where a neighbour differs far more than a smooth function would over so short
     * a distance.
     */
    public boolean istRelMin(double xstelle){
        double x, ym, yp, y;
        boolean ok;

        x = xstelle;
        y = berechneFktWert(x);
        ok = aktYOK;

        ym = berechneFktWert(x - F2dOption.epsilon * 2);
        ok = ok && aktYOK;
        yp = berechneFktWert(x + F2dOption.epsilon * 2);
        ok = ok && aktYOK;
        return ok && (ym > y) && (y < yp) && (Math.abs(y - ym) < 10) && (Math.abs(y - yp) < 10);
    }

    /**
     * Mirror of istRelMin: both neighbours must be strictly smaller, with the same definedness and
     * difference checks.
     */
    public boolean istRelMax(double xstelle) {
        double x, ym, yp, y;
        boolean ok;

        x = xstelle;
        y = berechneFktWert(x);
        ok = aktYOK;

        ym = berechneFktWert(x - F2dOption.epsilon * 2);
        ok = ok && aktYOK;
        yp = berechneFktWert(x + F2dOption.epsilon * 2);
        ok = ok && aktYOK;
        return ok && (ym < y) && (y > yp) && (Math.abs(y - ym) < 10) && (Math.abs(y - yp) < 10);
    }

    /**
     * Collects maxima (extremum 1) or minima (extremum 2) of all parts inside intervall; with any
     * other value nothing is added and null is returned. Each part's interval, shrunk by epsilon
     * at open ends, is intersected with intervall and cut into suchAnzahl equal pieces; each piece
     * is refined by ermittleMaximum or ermittleMinimum, and the point is kept only if istRelMax or
     * istRelMin confirms it, which drops a point that is just a piece's end on a slope.
     * Neighbouring pieces share an end, so one extremum can be found twice; p2dSchonInListe
     * filters that.
     */
    public P2dListenTyp berechneExtrema(int extremum, Intervall1d intervall) {
        // Intervall enthält Grenzen zu zeichnen
        // Extremum definiert berechnetes Extremum
        // hInt ist Schnitt zwischen Fkt-Definition und Intervall
        Punkt2d max = new Punkt2d();
        Punkt2d min = new Punkt2d();
        Intervall1d fintervall = new Intervall1d();
        Intervall1d hintervall = new Intervall1d();
        P2dListenTyp hListzk = null;
        P2dListenTyp Listzk = null;
        int i;
        double intervallBreite;
        TeilF2dTyp aktTeil = fkt;     // Funktionsterm (zerstückelt)
        while (aktTeil != null) {
            // Berechnen des exakten aktuellen Intervalls für die Kurve, bezogen auf epsilon
            if (aktTeil.intGDazu.l)
                fintervall.l = aktTeil.intervall.x.l;
            else
                fintervall.l = aktTeil.intervall.x.l + F2dOption.epsilon;
            if (aktTeil.intGDazu.r)
                fintervall.r = aktTeil.intervall.x.r;
            else
                fintervall.r = aktTeil.intervall.x.r - F2dOption.epsilon;

            // Unterintervall ist der Schnitt zwischen dem Funktions-  und dem Zboxintervall
            if (KHMath.intervallSchnitt(intervall, fintervall, hintervall)) {
                intervallBreite = hintervall.r - hintervall.l;

                // Schritt für die Berechnung
                intervallBreite =  intervallBreite / F2dOption.suchAnzahl;
                switch (extremum) {
                    case 1:
                        // Maxima Anfang
                        for (i = 1; i <= F2dOption.suchAnzahl; i++) {
                            // max is reused for every piece; when a piece has no defined sample
                            // ermittleMaximum returns false and the stale point is not added.
                            if (ermittleMaximum(hintervall.l + (i - 1) * intervallBreite, hintervall.l + i * intervallBreite, max)) {
                                if (istRelMax(max.x)) {
                                    // Maximum liegt innerhalb
                                    if (!KHMath.p2dSchonInListe(Listzk, max))
                                        hListzk = KHMath.fuegeAnP2dListenRec(hListzk, max);
                                    // Listzk is taken from the first non-null value
                                    // fuegeAnP2dListenRec returns and is the list handed back;
                                    // hListzk is passed into each later append.
                                    if (Listzk == null)
                                        Listzk = hListzk;
                                }
                            }
                        }
                        break;
                        // Maxima Ende
                    case 2:
                        // Minima Anfang
                        for (i = 1; i <= F2dOption.suchAnzahl; i++) {
                            if (ermittleMinimum(hintervall.l + (i - 1) * intervallBreite, hintervall.l + i * intervallBreite, min)) {
                                if (istRelMin(min.x)) {
                                    if (!KHMath.p2dSchonInListe(Listzk, min))
                                        hListzk = KHMath.fuegeAnP2dListenRec(hListzk, min);
                                    if (Listzk == null)
                                        Listzk = hListzk;
                                }
                            }
                        }
                        break;
                }
                // Minima Ende
            }
            aktTeil = aktTeil.folgeFkt;
        }
        return Listzk;
    }

    /**
     * Mirror of ermittleMaxMitDx, keeping the smallest defined value instead.
     */
    public boolean ermittleMinMitDx(double ll, double rr, double dx, Punkt2d Min) {
        double x, y, dxx;
        boolean res, ok;

        res = false;
        dxx = Math.min(( rr - ll ) * 0.01,0.1 * dx);
        for (x = ll; x <= rr + dxx; x += dx) {
            y = berechneFktWert(x);
            ok = aktYOK;
            if (ok) {
                if (res) { // schon ein Punkt gefunden
                    if (y < Min.y) {
                        Min.x = x;
                        Min.y = y;
                    }
                } else {
                    res = true;
                    Min.x = x;
                    Min.y = y;
                }
            }
        }
        return res;
    }

    /**
     * Mirror of ermittleMaximum, zooming in on the smallest sample with the same shrinking and
     * stopping rules.
     */
    public boolean ermittleMinimum(double ll, double rr, Punkt2d Min){
        double dx;
        boolean res;
        Intervall1d intervall = new Intervall1d();
        Punkt2d Min1 = new Punkt2d();

        intervall.l = ll;
        intervall.r = rr;
        dx = (intervall.r - intervall.l) * 0.1;
        res = false;
        while (intervall.r - intervall.l >= F2dOption.epsilon) {
            res = ermittleMinMitDx(intervall.l, intervall.r, dx, Min1);
            if (res) {
                Min.copy(Min1);
                ll = Min1.x - dx * 2;
                if (ll >= intervall.l)
                    intervall.l = ll;
                rr = Min1.x + dx * 2;
                if (rr <= intervall.r)
                    intervall.r = rr;
                dx = (intervall.r - intervall.l) * 0.1;
            } else
                break;
        }

        return res;
    }

    /**
     * Evaluates the first part in the chain whose interval contains x, with an open end moved
     * inward by epsilon so the excluded boundary itself is not evaluated. If no part matches,
     * aktYOK stays false and the stale p.y from the last evaluation is returned, so callers must
     * check aktYOK, never the value. p.x is set to x in either case.
     */
    public double berechneFktWert(double xwert) {
        TeilF2dTyp aktTeil = fkt;
        double l, r;
        aktYOK = false;
        p.x = xwert;

        while (aktTeil != null) {
            // For a part on (0, 2] the accepted range is epsilon ≤ x ≤ 2.
            if (aktTeil.intGDazu.l)
                l = 0.0;
            else
                l = F2dOption.epsilon; // Bei offenem Intervall
            if (aktTeil.intGDazu.r)
                r = 0.0;
            else
                r = F2dOption.epsilon;
            if (aktTeil.intervall.x.l + l <= xwert && xwert <= aktTeil.intervall.x.r - r) {
                // A part that covers x can still report wertOK false; the search stops here and
                // does not try later parts.
                p.y = Funktionsklasse.funktionsBerechnung(aktTeil.fZeiger, xwert, 0.0, 0.0, aktTeil.s);
                aktYOK = Funktionsklasse.wertOK;
                return p.y;
            }
            aktTeil = aktTeil.folgeFkt;
        }
        return p.y; // aktYOK ist false, p.y nicht neu berechnet
    }

    /**
     * Same boundary test as berechneFktWert without evaluating; true means some part covers the
     * value, not that f is defined there.
     */
    public boolean gehoertZuDef(double Wert) {
        TeilF2dTyp aktTeil = fkt;
        double l, r;
        while (aktTeil != null) {
            if (aktTeil.intGDazu.l)
                l = 0.0;
            else
                l = F2dOption.epsilon; // Bei offenem Intervall
            if (aktTeil.intGDazu.r)
                r = 0.0;
            else
                r = F2dOption.epsilon;
            if (aktTeil.intervall.x.l + l <= Wert && Wert <= aktTeil.intervall.x.r - r)
                return true;
            aktTeil = aktTeil.folgeFkt;
        }
        return false;
    }

    /**
     * Bisection on [l.l, l.r]: both ends must be defined with strictly opposite signs, otherwise
     * 1.0E300 with bisektionOK false. Each round evaluates the midpoint, returns it at once if
     * parmZero accepts it, and keeps the half whose ends still differ in sign; it stops when the
     * width is at most epsilon or after maxIter rounds, then returns the final midpoint.
     * bisektionOK is set from the two end checks and stays true on success.
     */
    public double bisektion(Intervall1d l) {
        double ll, rr, fzwl, fzwr, fzwm, m;
        boolean lOK, rOK, mOK;
        int i;

        ll = l.l;
        rr = l.r;
        i = 0;

        fzwl = berechneFktWert(ll);
        lOK = aktYOK;
        fzwr = berechneFktWert(rr);
        rOK = aktYOK;
        bisektionOK = lOK && rOK;

        if (!bisektionOK)   // Ausserhalb des Def-Bereiches...
                return 1.0E300; // Nicht definiert
            if (fzwl * fzwr >= 0) { // Vorzeichen stimmt nicht
                bisektionOK = false;
                return 1.0E300;
            }
        while (rr - ll > F2dOption.epsilon && i < F2dOption.maxIter) {
                i++;
                m = (ll + rr) * 0.5; // Mitte zwischen l und r
                fzwm = berechneFktWert(m);
                mOK = aktYOK;
                if (!mOK) { // Mitte existiert nicht
                    bisektionOK = false;
                    return 1.0E300;
                }
                if (KHMath.parmZero(fzwm)) // Nullstelle gefunden
                        return m;
                // Überprüfung, ob in [l,m] die Nullstelle liegt
                fzwl = berechneFktWert(ll);
                lOK = aktYOK;
                if (!lOK) {
                    bisektionOK = false;
                    return 1.0E300;
                }
                // f(ll) is evaluated again each round rather than kept, so a round costs two
                // evaluations; the sign of f(ll)·f(m) picks the half that still brackets the root.
                if (fzwl * fzwm < 0) rr = m; // Vorzeichenwechsel in [l,m]
                else ll = m;
            }

        fzwl = berechneFktWert(ll);
        lOK = aktYOK;
        if (!lOK) {  //existiert nicht
            bisektionOK = false;
            return 1.0E300;
        }
        fzwr = berechneFktWert(rr);
        rOK = aktYOK;
        if (!rOK) { //existiert nicht
            bisektionOK = false;
            return 1.0E300;
        }
        // A sign change can also come from a pole rather than a root: for 1/x on an interval
        // around 0 the bracket closes in on 0 and the end values grow far beyond 1. Requiring |f|
        // ≤ 1 at both final ends rejects such brackets.
        if (Math.abs(fzwl) > 1.0 || Math.abs(fzwr) > 1.0) { // Funktionswerte zu groß, keine Nullstelle
                    bisektionOK = false;
                    return 1.0E300;
                }
                else ll = (ll + rr) * 0.5; // Mitte schon nahe genug (<epsilon)
                return ll;
    }

    /**
     * Finds zeros of all parts inside intIntervall by walking each part's overlap with it in steps
     * of one suchAnzahl-th of intIntervall's width. In each window a defined end accepted by
     * parmZero is taken as the root, an undefined end is probed ever closer from inside, a sign
     * change goes to bisektion, and small values without a sign change, or one defined end with a
     * small value, go to newtonVerfahren, whose result is kept only inside the domain and
     * intIntervall. Duplicates are filtered before each append.
     */
    public P2dListenTyp berechneNullstellen(Intervall1d intIntervall) {
        Intervall1d fintervall = new Intervall1d();
        Intervall1d iintervall = new Intervall1d();
        // This local p shadows the field p: it holds only points to append, while berechneFktWert
        // keeps writing the field.
        Punkt2d p = new Punkt2d(0.0, 0.0);
        P2dListenTyp hListzk = null;
        P2dListenTyp Listzk = null;

        double intervallBreite, fl, fzw, x;
        boolean lOK, rOK, q;
        int z;
        TeilF2dTyp aktTeil;  	//Funktionsterm (zerstückelt)

        aktTeil = fkt;
        intervallBreite = intIntervall.r - intIntervall.l;
        intervallBreite /= F2dOption.suchAnzahl;

        // The part's interval is intersected without the epsilon shrink for open ends;
        // berechneFktWert still refuses the excluded boundary, which then shows up as an undefined
        // window end.
        while (aktTeil != null) {
            // Berechnen des Schnittes zwischen BerechnungsIntervall und Teilintervall
            if (KHMath.intervallSchnitt(aktTeil.intervall.x, intIntervall, fintervall)) {
                // Suche fängt am Anfang des Schnittintervalls an
                iintervall.r = fintervall.l;

                // Each pass moves the window one step right and clips its right end to the
                // overlap's end, so for an overlap [0, 0.25] and step 0.1 the windows are [0,
                // 0.1], [0.1, 0.2], [0.2, 0.25]. The step must be positive for the walk to
                // advance.
                while (iintervall.r < fintervall.r) {
                        iintervall.l = iintervall.r;            //setzen l auf r (unteres Intervall)
                        iintervall.r = iintervall.l + intervallBreite;         //setzen oberes Intervall
                        if (iintervall.r > fintervall.r)
                                iintervall.r = fintervall.r;
                        //größer als obere Grenze: obere Grenze annehmen
                        fl = berechneFktWert(iintervall.l);
                        lOK = aktYOK;
                        q = false;
                        z = 1;
                        if (!lOK) { // f(l) nicht definiert
                            // Probes x = l + 10^-z · step for z = 1 to 19, that is l + 0.01, l +
                            // 0.001 and so on for step 0.1, and stops at the first defined value
                            // that parmZero accepts.
                            do {
                                // näher an l heranrücken
                                x = iintervall.l + Math.pow(10, -z) * intervallBreite;
                                fzw = berechneFktWert(x);
                                // nur definierte Werte nahe 0 sind Nullstellen
                                if (!aktYOK || !KHMath.parmZero(fzw)) {
                                    z = z + 1;
                                    // continue in a do-while jumps to the z < 20 test, so the
                                    // probe moves closer rather than restarting.
                                    continue;
                                }
                                p.x = x;
                                p.y = 0;
                                // nur hinzufügen, wenn nicht schon vorhanden
                                if (!KHMath.p2dSchonInListe(Listzk, p)) {
                                    hListzk = KHMath.fuegeAnP2dListenRec(hListzk, p);
                                    if (Listzk == null)
                                        Listzk = hListzk;
                                    q = true;
                                }
                                break;
                            } while (z < 20);
                            // If the probe finds a root already in the list, q stays false and the
                            // window is still checked from its right end.
                            if (q) // eine NS gefunden, Teilintervall abgehakt
                            continue;
                        } else // f(l) definiert
                        {
                            if (KHMath.parmZero(fl)) {
                                p.x = iintervall.l; // Intervallgrenze ist Nullstelle
                                p.y = 0;
                                if (!KHMath.p2dSchonInListe(Listzk, p)) {
                                    hListzk = KHMath.fuegeAnP2dListenRec(hListzk, p);
                                    if (Listzk == null)
                                        Listzk = hListzk;
                                }
                                // After a boundary root the window is skipped; its right end is
                                // seen again as the next window's left end.
                                continue;
                            }
                        }
                        //rechtes Intervallende
                        fzw = berechneFktWert(iintervall.r);
                        rOK = aktYOK;
                        q = false;
                        z = 1;
                        if (!rOK) { // f(r) nicht definiert
                            // Same probe from the right end inward, x = r - 10^-z · step.
                            do {
                                // näher an r heranrücken
                                x = iintervall.r - Math.pow(10, -z) * intervallBreite;
                                fzw = berechneFktWert(x);
                                // nur definierte Werte nahe 0 sind Nullstellen
                                if (!aktYOK || !KHMath.parmZero(fzw)) {
                                    z = z + 1;
                                    continue;
                                }
                                p.x = x;
                                p.y = 0;
                                // nur hinzufügen, wenn nicht schon vorhanden
                                if (!KHMath.p2dSchonInListe(Listzk, p)) {
                                    hListzk = KHMath.fuegeAnP2dListenRec(hListzk, p);
                                    if (Listzk == null)
                                        Listzk = hListzk;
                                    q = true;
                                }
                                break;
                            } while (z < 20);
                            if (q) // eine NS gefunden, Teilintervall abgehakt
                            continue;
                        } else // f(r) definiert
                        {
                            if (KHMath.parmZero(fzw)) {
                                p.x = iintervall.r;
                                p.y = 0;
                                if (!KHMath.p2dSchonInListe(Listzk, p)) {
                                    hListzk = KHMath.fuegeAnP2dListenRec(hListzk, p);
                                    if (Listzk == null)
                                        Listzk = hListzk;
                                }
                                continue;
                            }
                        }
                        // Berechnen Nullstelle in einem kleinen ggf. beidseitig offenen Intervall
                        if (lOK && rOK) {
                            // Strict product below zero; exact zeros at an end were already taken
                            // above.
                            if (fl * fzw < 0) {
                                x = bisektion(iintervall);
                                if (bisektionOK) {
                                    p.x = x;
                                    p.y = 0;
                                    if (!KHMath.p2dSchonInListe(Listzk, p)) {
                                        hListzk = KHMath.fuegeAnP2dListenRec(hListzk, p);
                                        if (Listzk == null)
                                            Listzk = hListzk;
                                    }
                                }
                            } else if (Math.abs(fl) < F2dOption.newtonYBereich && Math.abs(fzw) < F2dOption.newtonYBereich) {
                                // Kein Vorzeichenwechsel, aber beide Werte nahe 0: Newton-Verfahren von l aus
                                x = newtonVerfahren(iintervall.l, F2dOption.maxIter);
                                // Catches a root where f touches zero without crossing, such as x²
                                // at 0, which gives no sign change to bracket. newtonVerfahren
                                // returns sentinels on failure, so newtonOK is checked, and the
                                // domain and interval tests drop roots Newton reached outside the
                                // search range.
                                if (newtonOK) // nur wenn Newton funktioniert hat
                                    if (gehoertZuDef(x) && KHMath.liegtImIntervall(x, intIntervall)) {
                                        p.x = x;
                                        p.y = 0;
                                        if (!KHMath.p2dSchonInListe(Listzk, p)) {
                                            hListzk = KHMath.fuegeAnP2dListenRec(hListzk, p);
                                            if (Listzk == null)
                                                Listzk = hListzk;
                                        }
                                    }
                            }
                        }
                        //Wenn nur eine Intervallgrenze definiert ist, Newton-Verfahren durchführen
                        // Nur wenn Fkt-Wert nahe an 0
                        else if (lOK || rOK) {
                            // Exactly one end is defined in this branch, so p ends up holding that
                            // end and its value as the Newton start.
                            if (lOK) {
                                p.x = iintervall.l; //xl
                                p.y = fl; //f(xl)
                            }
                            if (rOK) {
                                p.x = iintervall.r; //xr
                                p.y = fzw; //f(xr)
                            }
                            if (Math.abs(p.y) < F2dOption.newtonYBereich) {
                                // Größe der Abweichung von 0 vertretbar
                                //Newton-Verfahren von p.x weg durchführen
                                // Newton aktualisiert newtonOK
                                x = newtonVerfahren(p.x, F2dOption.maxIter);
                                if (newtonOK) // nur wenn Newton funktioniert hat
                                    if (gehoertZuDef(x) && KHMath.liegtImIntervall(x, intIntervall)) {
                                        p.x = x;
                                        p.y = 0;
                                        if (!KHMath.p2dSchonInListe(Listzk, p)) {
                                            hListzk = KHMath.fuegeAnP2dListenRec(hListzk, p);
                                            if (Listzk == null)
                                                Listzk = hListzk;
                                        }
                                    }
                            }
                        }
                    } //Ende Teilintervall
            }

            // nächster Funktionsteil
            aktTeil = aktTeil.folgeFkt;
        } //Ende Funktionsteil
        return Listzk;
    }

    /**
     * Copies settings from quelle into this object. The first part's data go into the existing fkt
     * and each following part is copied into a new TeilF2dTyp appended behind it, so fkt and
     * quelle.fkt must both be non-null. sekante, the computed lists and intZwischenZeiger are
     * assigned by reference, so both objects then share them; clone replaces the shared secant
     * afterwards.
     */
    public void copy(F2dTyp quelle) {
        name = quelle.name;
        varName = quelle.varName;
        sichtbar = quelle.sichtbar;
        fkt.copy(quelle.fkt);
        TeilF2dTyp haFkt = quelle.fkt.folgeFkt;
        TeilF2dTyp h = fkt;
        while(haFkt != null) {
            TeilF2dTyp hh = new TeilF2dTyp();
            hh.copy(haFkt);
            h.folgeFkt = hh;
            haFkt = haFkt.folgeFkt;
            h = hh;
        }
        farbe = quelle.farbe;
        stil = quelle.stil;
        breite = quelle.breite;
        // Taken over before the loop below, which indexes both intZwischenIntervall arrays up to
        // this value, so both need at least that many slots.
        maxAnzIntervalle = quelle.maxAnzIntervalle;
        p.copy(quelle.p);
        fadenkreuzP.copy(quelle.fadenkreuzP);
        verbinden = quelle.verbinden;
        yAsympZeichnen = quelle.yAsympZeichnen;
        tangenteSichtbar = quelle.tangenteSichtbar;
        fadenkreuzZeichnen = quelle.fadenkreuzZeichnen;
        tangenteBei = quelle.tangenteBei;
        sekante = quelle.sekante;
        yAsymptote = quelle.yAsymptote;
        minListe = quelle.minListe;
        maxListe = quelle.maxListe;
        nullstellenListe = quelle.nullstellenListe;
                    // Berechnete Anteile
        intTyp = quelle.intTyp;
                    // initialisiere intTyp
        intFuellFarbe = quelle.intFuellFarbe;
                    // Integralfarbe
        intRahmenFarbe = quelle.intRahmenFarbe;
                    // Rahmen
        intStil = quelle.intStil;
                    // Stil der Linie
        intSichtbar = quelle.intSichtbar;
                    // Integral wird berechnet
        for(int i = 0; i < maxAnzIntervalle; i++) {
            intZwischenIntervall[i].l = quelle.intZwischenIntervall[i].l;
            intZwischenIntervall[i].r = quelle.intZwischenIntervall[i].r;
        }
        intSchritte = quelle.intSchritte;           // Anzahl Intervalle beim Zeichnen
        intZwischenZeiger = quelle.intZwischenZeiger;         // Zeiger auf die Funktionen
        intZwischenCode = quelle.intZwischenCode;
        intIntervall.l = quelle.intIntervall.l;
        intIntervall.r = quelle.intIntervall.r;           // Integrationsintervall
        intZwischenSichtbar = quelle.intZwischenSichtbar;
        intZwischenMaster = quelle.intZwischenMaster;
    }

    /**
     * Builds a fresh F2dTyp, applies copy(this), gives it back its own secant with this secant's
     * values copied in, and rebuilds the part chain with every fZeiger set to null. The clone
     * therefore cannot be evaluated until erzeugeBaum has rebuilt its term trees. this.fkt and
     * this.sekante must be non-null.
     */
    @Override
    public F2dTyp clone() {
        F2dTyp res = new F2dTyp();

        // Saved before copy because copy overwrites res.sekante with this object's reference;
        // restoring it keeps the two objects from sharing one secant.
        SekantenTyp sek = res.sekante;
        TeilF2dTyp tFkt = res.fkt;
        res.copy(this);
        res.fkt = tFkt;
        res.sekante = sek;
        res.sekante.copy(sekante);
        // Teilfunktionen in die Kopie übernehmen, Termbäume werden neu erzeugt
        TeilF2dTyp h = fkt;
        TeilF2dTyp h1 = res.fkt;
        h1.fZeiger = null;
        // Overwrites the folgeFkt links that copy just built, putting fresh parts without term
        // trees in their place.
        while(h.folgeFkt != null) {
            h1.folgeFkt = new TeilF2dTyp();
            if (h1.folgeFkt == null)
                break;
            h1.folgeFkt.copy(h.folgeFkt);
            h1.folgeFkt.fZeiger = null;
            h = h.folgeFkt;
            h1 = h1.folgeFkt;
        }
        return res;
    }

    /**
     * Builds the missing term tree of every part from its term; parts that already have one are
     * left alone, so repeated calls only fill gaps. Needed after clone and whenever a part's
     * fZeiger is null, since every evaluation goes through fZeiger.
     */
    public void erzeugeBaum() { // erzeugen aller Bäume der Terme, wenn unexistent
        TeilF2dTyp h = fkt;
        while (h != null) {
            if (h.fZeiger == null){
                h.fZeiger = Funktionsklasse.zeigerFuerFunktionsTerm(h.term, true, false, false, true);
            }
            h = h.folgeFkt;
        }
    }

}
