/*
 * Finds the area between two functions f1 and f2. berechneWerte widens the search range maxInt to
 * the view's x-range, then calls updatePListe. updatePListe finds the intersections of f1 and f2
 * inside maxInt, sorts them by x, and turns each pair of neighbouring points into an interval in
 * inter. berechneWerte then stores, for each interval, the absolute difference of the two Simpson
 * integrals in wert. The arrays inter and wert, the count aktAnzIntervalle and pListe are shared
 * by all of these steps, so values only make sense after updatePListe has run.
 */
package de.elletec.androidtools;

import java.util.Vector;

public class IntZwischenRecord {
    //Integral zwischen zwei Funktionen

    public F2dTyp f1 = null;
    public F2dTyp f2 = null;
    public int id1 = 0;
    public int id2 = 0;
    /**
     * Sets the capacity of inter and wert. Both arrays are sized from it once, when the object is
     * built, so changing it later does not resize them.
     */
    public int maxAnzInt = 10;
    private int abschnittNr = 1;
    public Intervall1d[] inter = new Intervall1d[maxAnzInt];
    //maxInt = Bereich für die Schnittpunktsuche
    Intervall1d maxInt = new Intervall1d(-10, 10);
    boolean wertVeraendert = false;
    public double[] wert = new double[maxAnzInt];
    public int aktAnzIntervalle = 0;
    public int farbe = -16776961;

    P2dListenTyp pListe = null;
    P2dListenTyp test = null;

    public P2dListenTyp getPListe() {
        return pListe;
    }

    /**
     * Fills every slot with its own Intervall1d, so later code can write l and r without null
     * checks.
     */
    public IntZwischenRecord() {
        int i;

        for (i = 0; i < maxAnzInt; i++) {
            inter[i] = new Intervall1d();
            wert[i] = 0;
        }
    }

    /**
     * Clears the intZwischenSichtbar flags on the old functions before dropping them. id1, id2,
     * abschnittNr and farbe are left unchanged.
     */
    public void reset() {
        if (f1 != null)
            f1.intZwischenSichtbar = false;
        if (f2 != null)
            f2.intZwischenSichtbar = false;
        f1 = null;
        f2 = null;
        for (int i = 0; i < maxAnzInt; i++) {
            inter[i].l = 0;
            inter[i].r = 0;
            wert[i] = 0;
        }
        aktAnzIntervalle = 0;
        pListe = null;
        maxInt.l = -10; maxInt.r = 10;
    }

    /**
     * Intervals and values are copied only when the array lengths match. f1 and f2 become shared
     * references. pListe and aktAnzIntervalle are not copied.
     */
    public void copy(IntZwischenRecord source) {
        this.id1 = source.id1;
        this.id2 = source.id2;
        this.maxAnzInt = source.maxAnzInt;
        this.abschnittNr = source.abschnittNr;
        this.farbe = source.farbe;
        maxInt.copy(source.maxInt);
        if (inter.length == source.inter.length)
            for (int i = 0; i < maxAnzInt; i++)
                inter[i].copy(source.inter[i]);
        if (wert.length == source.wert.length)
            for (int i=0; i < source.wert.length; i++)
                wert[i] = source.wert[i];
        this.f1 = source.f1;
        this.f2 = source.f2;

    }

    /**
     * Gives f1 at the left bound of interval i, or 0.0 when f1 or its fkt.fZeiger is null. i must
     * lie within inter.
     */
    public double yWertL(int i) {
        if ((f1 != null) && (f1.fkt.fZeiger != null))
            return (f1.berechneFktWert(inter[i].l));
        else
            return 0.0;
    }

    public double yWertR(int i) {
        if ((f1 != null) && (f1.fkt.fZeiger != null))
            return (f1.berechneFktWert(inter[i].r));
        else
            return 0.0;
    }

    public F2dTyp getF1() {
        return f1;
    }

    public void setF1(F2dTyp f1) {
        this.f1 = f1;
    }

    public F2dTyp getF2() {
        return f2;
    }

    public void setF2(F2dTyp f2) {
        this.f2 = f2;
    }

    public int getId1() {
        return id1;
    }

    public void setId1(int id1) {
        this.id1 = id1;
    }

    public int getAbschnittNr() {
        return abschnittNr;
    }

    public void setAbschnittNr(int abschnittNr) {
        this.abschnittNr = abschnittNr;
    }

    public int getId2() {
        return id2;
    }

    public void setId2(int id2) {
        this.id2 = id2;
    }

    public Intervall1d getMaxInt() {
        return maxInt;
    }

    public void setMaxInt(Intervall1d maxInt) {
        this.maxInt.l = maxInt.l;
        this.maxInt.r = maxInt.r;
    }

    public double getWert(int i) {
        return wert[i];
    }

    public void setWert(int i, double w) {
        wert[i] = w;
    }

    /**
     * Scans the whole vector, so with duplicate ids the last match wins. Returns null when no id
     * matches.
     */
    public F2dTyp holeFktZuId(int id, Vector<F2dTyp> fkt) {
        int i;
        F2dTyp h = null;
        for (i = 0; i < fkt.size(); i++) {
            if (fkt.get(i).id == id)
                h = fkt.get(i);
        }
        return h;
    }

    public void berechneWerte(KS2DAndroid g) {
        int i;
        KHTypen.IntegralTyp s1, s2;

        if ((f1 != null) && (f2 != null)) {
            //Funktionen als sichtbar markieren
            f1.intZwischenSichtbar = true;
            f2.intZwischenSichtbar = true;

            // Example: a view of [-20, 5] with maxInt at [-10, 10] gives a new maxInt of [-20,
            // 10].
            updateMaxInt(g.intervall.x);
            //berechne Schnittpunktliste
            updatePListe();
            if (aktAnzIntervalle > 0) {
                //sichere den alten Integraltyp der Funktionen
                s1 = f1.intTyp;
                s2 = f2.intTyp;
                //setze Funktionen auf Simpsonintegral
                f1.intTyp = KHTypen.IntegralTyp.Simpson;
                f2.intTyp = KHTypen.IntegralTyp.Simpson;
                //Berechne Intervalle
                for (i = 0; i < aktAnzIntervalle; i++) {
                    double int1 = KHMath.berechneIntegralsumme(f1, inter[i], 300);
                    double int2 = KHMath.berechneIntegralsumme(f2, inter[i], 300);
                    System.out.println("int1=" + int1);
                    System.out.println("int2=" + int2);
                    // Example: int1 = 3 and int2 = 5 give wert 2, whichever function lies above.
                    wert[i] = Math.abs(int1 - int2);
                    System.out.println("wert=" + (i + 1) + " " + wert[i]);
                }
                //Funktionen auf alten Integraltyp zurücksetzen
                f1.intTyp = s1;
                f2.intTyp = s2;
            }
        }
    }

    //bildet aus den sortierten Schnittpunkten von f1 und f2 die Intervalle
    public void updatePListe() {
        if ((f1 != null) && (f2 != null)) {
            int i = 0;
            pListe = null;
            // A one-element array serves as an out-parameter for the success flag of the
            // intersection search.
            boolean[] ok = new boolean[1];
            P2dListenTyp h = KHMath.berechneF2dSchnitt(f1, f2, maxInt, ok);

            pListe = h;
            // When the search reports failure, pListe still holds whatever was returned, and
            // aktAnzIntervalle and inter keep their previous contents.
            if (ok[0]) {
                KHMath.sortiereP2dListeNachX(pListe);
                test = pListe;
                aktAnzIntervalle = 0;
                // Intersections at x = -1, 0, 2 give the intervals [-1, 0] and [0, 2]. n points
                // give n-1 intervals, cut off at maxAnzInt. Zero or one point leaves
                // aktAnzIntervalle at 0.
                while (test != null) {
                    if (test.nach != null) {
                        if (i < maxAnzInt) {
                            inter[i].l = test.p.x;
                            inter[i].r = test.nach.p.x;
                            System.out.println("inter[" + i + "].l=" + inter[i].l);
                            System.out.println("inter[" + i + "].r=" + inter[i].r);
                            i++;
                            aktAnzIntervalle = i;
                        }
                        else
                            break; //Abbruch, Bereich für Intervallanzahl überschritten
                    }
                    test = test.nach;
                }
            }
        }
    }


    /**
     * Only widens: each bound of maxInt moves outward when i reaches past it, and never inward.
     */
    public void updateMaxInt(Intervall1d i) {
        if (i.l < maxInt.l)
            maxInt.l = i.l;
        if (i.r > maxInt.r)
            maxInt.r = i.r;
    }
}
