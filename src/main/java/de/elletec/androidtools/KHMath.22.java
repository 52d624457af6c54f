package de.elletec.androidtools;

import Jama.Matrix;
import java.text.DecimalFormatSymbols;
import java.util.HashSet;
import java.util.Vector;

/**
 * Angepasste Math- und Geometrie-Klasse
 */
public class KHMath {
    // Konstante, die das Dezimalkomma/-punkt enthaelt
    public static final char DecimalSep = (new DecimalFormatSymbols()).getDecimalSeparator();

    /**
     * Returns 0 for no intersection, 1 for exactly one intersection written to p, or 2 for
     * collinear overlapping segments, where p is left unchanged. The line through s1 is a + t*r
     * with r = s1.p2 - s1.p1.
     */
    public static int schnittSS2d(Strecke2d s1, Strecke2d s2, Punkt2d p) {
        Gerade2d g = new Gerade2d();
        g.setzeParameterForm();
        g.a.setP(s1.p1.p);
        KHMath.vDifferenz2d(s1.p2.p, s1.p1.p, g.r);
        Punkt2d q = new Punkt2d();
        int r = 0;
        switch (KHMath.schnittGS2d(g, s2, q)) {
            case 0:
                r = 0;
                break;
            case 1:
                /*
                 * Wenn der Schnittpunkt der Geraden mit s2 auch auf s1
                 * liegt, gibt es genau einen Schnittpunkt
                 */
                if (KHMath.pLiegtAufStrecke2d(q, s1, 1e-07)) {
                    r = 1;
                    p.copy(q);
                }
                break;
            case 2:
                /*
                 * Die beiden Strecken liegen auf einer Geraden.
                 * Sie ueberlappen, wenn ein Endpunkt einer Strecke auf der
                 * anderen Strecke liegt. Ein Schnittpunkt wird nicht gesetzt.
                 */
                if (KHMath.pLiegtAufStrecke2d(s1.p1.p, s2, 1e-07) || KHMath.pLiegtAufStrecke2d(s1.p2.p, s2, 1e-07) || KHMath.pLiegtAufStrecke2d(s2.p1.p, s1, 1e-07) ||
                        KHMath.pLiegtAufStrecke2d(s2.p2.p, s1, 1e-07)) {
                    r = 2;
                }
                break;
        }
        return r;
    }

    /**
     * Intersects circle k with sides a-b, b-c and c-a. On sides b and c, points already in the
     * list are skipped, so a hit on a shared corner is stored once.
     */
    public static boolean schnittKDreieck(Kreis2d k, Dreieck2d d, Vector<Punkt2d> Schnitte, int[] anzahl) {
        boolean r = false;
        Strecke2d s = new Strecke2d();
        anzahl[0] = 0;
        /*
         * Schnitt Geometrie <-> Seite a
         */
        s.p1.p.copy(d.a.p);
        s.p2.p.copy(d.b.p);
        Punkt2d sp1 = new Punkt2d();
        Punkt2d sp2 = new Punkt2d();
        switch (KHMath.schnittSK2d(s, k, sp1, sp2)) {
            case 0:
                break;
            case 1:
                Schnitte.add(new Punkt2d(sp1));
                break;
            case 2:
                Schnitte.add(new Punkt2d(sp1));
                Schnitte.add(new Punkt2d(sp2));
                break;
        }
        /*
         * Schnitt Geometrie <-> Strecke b
         */
        s.p1.p.copy(d.b.p);
        s.p2.p.copy(d.c.p);
        switch (KHMath.schnittSK2d(s, k, sp1, sp2)) {
            case 0:
                break;
            case 1:
                if (!KHMath.p2dSchonInListe(Schnitte, sp1)) Schnitte.add(new Punkt2d(sp1));
                break;
            case 2:
                if (!KHMath.p2dSchonInListe(Schnitte, sp1)) Schnitte.add(new Punkt2d(sp1));
                if (!KHMath.p2dSchonInListe(Schnitte, sp2)) Schnitte.add(new Punkt2d(sp2));
                break;
        }
        /*
         * Schnitt Geometrie <-> Strecke c
         */
        s.p1.p.copy(d.c.p);
        s.p2.p.copy(d.a.p);
        switch (KHMath.schnittSK2d(s, k, sp1, sp2)) {
            case 0:
                break;
            case 1:
                if (!KHMath.p2dSchonInListe(Schnitte, sp1)) Schnitte.add(new Punkt2d(sp1));
                break;
            case 2:
                if (!KHMath.p2dSchonInListe(Schnitte, sp1)) Schnitte.add(new Punkt2d(sp1));
                if (!KHMath.p2dSchonInListe(Schnitte, sp2)) Schnitte.add(new Punkt2d(sp2));
                break;
        }
        // anzahl[0] is the size of the whole list, so entries that were already in Schnitte are
        // counted too.
        anzahl[0] = Schnitte.size();
        if (anzahl[0] > 0) r = true;
        return r;
    }

    /**
     * Intersects segment s with the three sides a-b, b-c and c-a. Unless an overlap code is
     * returned, anzahl[0] counts only the points this call newly added, with shared corners
     * counted once.
     */
    public static boolean schnittSDreieck(Strecke2d s, Dreieck2d d, Vector<Punkt2d> Schnitte, int[] anzahl) {
        boolean r = false;
        anzahl[0] = 0;
        Strecke2d s2 = new Strecke2d();
        /*
         * Schnitt Geometrie1 <-> Seite a
         */
        s2.p1.p.copy(d.a.p);
        s2.p2.p.copy(d.b.p);
        Punkt2d sp = new Punkt2d();
        switch (KHMath.schnittSS2d(s, s2, sp)) {
            case 0:
                break;
            case 1:
                Schnitte.add(new Punkt2d(sp));
                r = true;
                anzahl[0] = 1;
                break;
            case 2:
                // Codes 3, 4 and 5 mean s lies collinear on and overlaps side a, b or c. In that
                // case the method returns at once, and points already added stay in Schnitte.
                anzahl[0] = 3;
                r = true;
                return r;
        }
        /*
         * Schnitt Geometrie1 <-> Strecke b
         */
        s2.p1.p.copy(d.b.p);
        s2.p2.p.copy(d.c.p);
        switch (KHMath.schnittSS2d(s, s2, sp)) {
            case 0:
                break;
            case 1:
                if (!KHMath.p2dSchonInListe(Schnitte, sp)) {
                    Schnitte.add(new Punkt2d(sp));
                    anzahl[0]++;
                    r = true;
                }
                break;
            case 2:
                anzahl[0] = 4;
                r = true;
                return r;
        }
        /*
         * Schnitt Geometrie1 <-> Strecke c
         */
        s2.p1.p.copy(d.c.p);
        s2.p2.p.copy(d.a.p);
        switch (KHMath.schnittSS2d(s, s2, sp)) {
            case 0:
                break;
            case 1:
                if (!KHMath.p2dSchonInListe(Schnitte, sp)) {
                    Schnitte.add(new Punkt2d(sp));
                    anzahl[0]++;
                    r = true;
                }
                break;
            case 2:
                anzahl[0] = 5;
                r = true;
                return r;
        }
        return r;
    }

    public static void schnittHPoly2d(Halbgerade2d h, PolygonTyp2d poly,
                                      Vector<Punkt2d> Schnitt) {
        Strecke2d s = new Strecke2d();
        Punkt2d q = new Punkt2d();
        if (poly == null) return;
        if (poly.kopf.size() == 0) return;
        int maxind = poly.kopf.size();
        // The polygon is closed: at ind 0 the edge runs from the last vertex to the first. Only
        // single intersection points are kept, and collinear overlaps are ignored.
        Punkt2d fp = poly.kopf.get(maxind - 1).p;
        for (int ind = 0; ind < maxind; ind++) {
            if (ind != 0)
                s.setP1P2(poly.kopf.get(ind - 1).p, poly.kopf.get(ind).p);
            else {
                s.setP1P2(fp, poly.kopf.get(ind).p);
            }
            if (schnittSH2d(s, h, q) == 1) {
                if (!KHMath.p2dSchonInListe(Schnitt, q)) Schnitt.add(new Punkt2d(q));
            }
        }
    }

    public static void schnittGPoly2d(Gerade2d g, PolygonTyp2d poly, Vector<Punkt2d> Schnitt) {
        Strecke2d s = new Strecke2d();
        Punkt2d q = new Punkt2d();

        if (poly == null) return;
        if (poly.kopf.size() == 0) return;
        int maxind = poly.kopf.size();
        // The polygon is closed here as well: edge 0 joins the last vertex to the first. Duplicate
        // points at shared vertices are stored once.
        Punkt2d fp = poly.kopf.get(maxind - 1).p;
        for (int ind = 0; ind < maxind; ind++) {
            if (ind != 0)
                s.setP1P2(poly.kopf.get(ind - 1).p, poly.kopf.get(ind).p);
            else {
                s.setP1P2(fp, poly.kopf.get(ind).p);
            }
            if (schnittGS2d(g, s, q) == 1) {
                if (!KHMath.p2dSchonInListe(Schnitt, q)) Schnitt.add(new Punkt2d(q));
            }
        }
    }

    public static void schnittSPoly2d(Strecke2d str, PolygonTyp2d poly, Vector<Punkt2d> Schnitt) {
        Gerade2d geo = new Gerade2d();
        geo.setzeParameterForm();
        geo.a.setP(str.p1.p);
        KHMath.vDifferenz2d(str.p2.p, str.p1.p, geo.r);
        schnittGPoly2d(geo, poly, Schnitt);
        int maxind = Schnitt.size();
        if (maxind <= 0) return;
        // Untersuche, ob die Schnittpunkte alle auf der Strecke liegen
        for (int ind = maxind - 1; ind >= 0; ind--) {
            if (!KHMath.pLiegtAufStrecke2d(Schnitt.get(ind), str, 1e-07)) {
                Schnitt.remove(ind);
            }
        }
    }

    public static void schnittKPoly2d(Kreis2d k, PolygonTyp2d poly, Vector<Punkt2d> Schnitt) {
        if ((k == null) || (poly == null)) return;
        Strecke2d s = new Strecke2d();
        Punkt2d q1 = new Punkt2d();
        Punkt2d q2 = new Punkt2d();
        int maxind = poly.kopf.size();
        // Fewer than three vertices yields no intersections here, unlike the line and ray
        // variants.
        if (maxind < 3) return;

        for (int ind = 0; ind < maxind; ind++) {
            if (ind == 0) s.p1.p.copy(poly.kopf.get(maxind - 1).p);
            else s.p1.p.copy(poly.kopf.get(ind - 1).p);
            s.p2.p.copy(poly.kopf.get(ind).p);
            switch (KHMath.schnittSK2d(s, k, q1, q2)) {
                case 0:
                    break;
                case 1:
                    if (!KHMath.p2dSchonInListe(Schnitt, q1)) {
                        Schnitt.add(new Punkt2d(q1));
                    }
                    break;
                case 2:
                    if (!KHMath.p2dSchonInListe(Schnitt, q1)) {
                        Schnitt.add(new Punkt2d(q1));
                    }
                    if (!KHMath.p2dSchonInListe(Schnitt, q2)) {
                        Schnitt.add(new Punkt2d(q2));
                    }
                    break;
            }
        }
    }

    public static F2dTyp verknuepfeF2d(F2dTyp f1, char o, F2dTyp f2, boolean[] e) {
        F2dTyp rr = null;
        F2dTyp ft;
        Intervall1d in = new Intervall1d();
        TeilF2dTyp f, f2f, f2r, f1f;
        int anzahl1, anzahl2;

        /*
         * 1) Zuerst muss der Operator auf Gueltigkeit geprueft werden
         */
        HashSet<Character> ops = new HashSet<Character>();
        ops.add('+');
        ops.add('-');
        ops.add('*');
        ops.add('/');
        ops.add(':');
        e[0] = false;
        if ((f1 == null) || (f2 == null) || !ops.contains(o)) return rr;
        /*
         * 2) Zaehle die Teilfunktionen beider Funktionen. Mindestens eine
         * der Funktionen darf nur aus einer Teilfunktion bestehen.
         */
        for (f = f1.fkt, anzahl1 = 1; f.folgeFkt != null; f = f.folgeFkt, anzahl1++)
            ;

        for (f = f2.fkt, anzahl2 = 1; f.folgeFkt != null; f = f.folgeFkt, anzahl2++)
            ;

        if ((anzahl1 != 1) && (anzahl2 != 1)) {
            return rr;
        }
        /*
         * 3) Berechne f(-Neu)=f1 <verknuepft> f2
         */
        rr = new F2dTyp();
        e[0] = true;
        // f1 soll die Funktion mit nur einer Teilfunktion sein
        if (anzahl1 != 1) {
            ft = f2;
            f2 = f1;
            f1 = ft;
        }

        f2r = rr.fkt;
        f1f = f1.fkt;
        f2f = f2.fkt;
        int anzahl = 0;
        while (f2f != null) {
            // Each piece of f2 whose x-interval overlaps f1's interval yields one result piece on
            // the overlap. The first hit fills rr.fkt and later hits are appended. If nothing
            // overlaps, rr keeps its fresh first piece with nothing set, and e[0] stays true.
            if (KHMath.intervallSchnitt(f2f.intervall.x, f1f.intervall.x, in)) {
                if (++anzahl > 1) {
                    f2r.folgeFkt = new TeilF2dTyp();
                    f2r = f2r.folgeFkt;
                }
                if (f2r == null) {
                    e[0] = false;
                    return rr;
                }
                f2r.intervall.x.copy(in);
                String addterm = f1f.term;
                String multterm = f2f.term;
                // The family parameter is replaced by its current value s, so the combined term
                // has no free s. With single-piece f1 "x^2", f2 "x" and '-', the term becomes
                // "(x^2)-(x)".
                if (f1f.schar) addterm = Funktionsklasse.parSErsetzenDurchWert(addterm, f1f.s);
                if (f2f.schar) multterm = Funktionsklasse.parSErsetzenDurchWert(multterm, f2f.s);
                f2r.term = "(" + addterm + ")" + o + "(" + multterm + ")";
            }
            f2f = f2f.folgeFkt;
        }

        return rr;

    } /*
     * verknuepfeF2d
     */

    // -----------------------------------------------------------------------------
    // KATEGORIE: F2dTyp und Funktionen
    // -----------------------------------------------------------------------------
    /**
     * Ermittelt die Asymptoten (im Intervall) einer Funktion
     */
    public static P2dListenTyp berechneyAsymptoten(F2dTyp f, Intervall1d in) {
        P2dListenTyp roh = null;

        // Umkopieren und alle y=f(x) zu 1/y=f(x), um die Pole-Suchen
        // einsetzen zu
        // koennen
        F2dTyp invf = new F2dTyp();
        if (f == null) return roh;
        // Only the copy is rewritten, so the terms of f stay unchanged.
        invf.copy(f);
        TeilF2dTyp t2 = invf.fkt;
        String term1;
        // Poles of f are zeros of 1/f. The constant uses the locale's separator, so "x-2" becomes
        // "1.0/(x-2)" or "1,0/(x-2)".
        String eins = "1" + KHMath.DecimalSep + "0";
        while (t2 != null) {
            term1 = t2.term;
            t2.term = eins + "/(" + term1 + ")";
            t2 = t2.folgeFkt;
        }

        // The calculation tree must be rebuilt after the terms change, or the old terms would be
        // evaluated.
        invf.erzeugeBaum();

        roh = invf.berechneNullstellen(in);

        return roh;
    } // berechneyAsymptoten

    /*
     * Berechnet die Flaeche(nsumme) einer Funktion im Intervall
     * Die Berechnung des Integrals darf die y(x)-Funktion nicht aendern!
     */
    public static double berechneIntegralsumme(F2dTyp f, Intervall1d in, int anzahl) {
        double y;
        int s, simpmal2;
        double sh, sp1, sp2;
        Punkt2d p1, p2, pa, pe;
        boolean OK1, OK2, p1pos;
        TeilF2dTyp fkt;
        P2dListenTyp asympt;

        p1 = new Punkt2d(0.0, 0.0);
        p2 = new Punkt2d(0.0, 0.0);
        pa = new Punkt2d(0.0, 0.0);
        pe = new Punkt2d(0.0, 0.0);
        // Sicherheitstest
        if (f == null) return 1E300;
        /*
         * Liegt eine Polstelle im Intervall, wird nicht gerechnet
         */
        asympt = berechneyAsymptoten(f, in);
        // Only the first piece whose interval contains both in.l and in.r is integrated. If no
        // piece does, or if a pole lies in the interval, the result is 0.0.
        fkt = f.fkt;
        while (fkt != null) {
            if (KHMath.liegtZwischen(fkt.intervall.x.l, fkt.intervall.x.r, in.l)
                    && KHMath.liegtZwischen(fkt.intervall.x.l, fkt.intervall.x.r, in.r)) {
                if (KHMath.listenP2dImXIntervall(asympt, in)) break;
                switch (f.intTyp) {
                    case Untersumme:
                    case Obersumme: {
                        y = 0.0;
                        sp2 = (in.r - in.l) / (anzahl);
                        for (s = 0; s <= anzahl - 1; s++) {
                            p1.x = in.l + s * sp2;
                            p2.x = p1.x + sp2;
                            sh = Funktionsklasse.funktionsBerechnung(fkt.fZeiger, p1.x, 0.0, 0.0, fkt.s);
                            OK1 = (Funktionsklasse.wertOK);
                            sp1 = Funktionsklasse.funktionsBerechnung(fkt.fZeiger, p2.x, 0.0, 0.0, fkt.s);
                            OK2 = (Funktionsklasse.wertOK);
                            if (OK1 && OK2) {
                                sh = KHMath.nullJustieren(sh);
                                sp1 = KHMath.nullJustieren(sp1);

                                // Bei einem Vorzeichenwechsel wird kein
                                // Rechteck angehaengt
                                if ((sh * sp1) >= 0.0) {
                                    p1pos = (sh == 0.0);
                                    // With a zero at one end, the lower sum uses height 0 and the
                                    // upper sum uses the other value.
                                    if (p1pos || (sp1 == 0.0)) {
                                        switch (f.intTyp) {
                                            case Untersumme:
                                                p2.y = 0.0;
                                                break;
                                            case Obersumme:
                                                if (p1pos) p2.y = sp1;
                                                else p2.y = sh;
                                                break;
                                            default:
                                                break;
                                        }
                                    } else if (sh < 0.0) {
                                        // beide Werte sind negativ
                                        if (f.intTyp == KHTypen.IntegralTyp.Obersumme) p2.y = Math.min(sh, sp1);
                                        else p2.y = Math.max(sh, sp1);
                                    } else {
                                        // beide Werte sind positiv
                                        if (f.intTyp == KHTypen.IntegralTyp.Obersumme) p2.y = Math.max(sh, sp1);
                                        else p2.y = Math.min(sh, sp1);
                                    }
                                    // For equal signs, the upper sum takes the value farther from
                                    // zero and the lower sum the nearer one. Values 1 and 3 with
                                    // width 0.5 add 1.5 to the upper sum and 0.5 to the lower sum.
                                    // Values -1 and -3 add -1.5 to the upper sum.
                                    y += p2.y * sp2;
                                }
                            }
                        }
                        return y;
                    }
                    case Trapez: {
                        y = 0.0;
                        sp2 = (in.r - in.l) / (anzahl);
                        for (s = 0; s <= anzahl - 1; s++) {
                            p1.x = in.l + s * sp2;
                            p2.x = p1.x + sp2;
                            sh = Funktionsklasse.funktionsBerechnung(fkt.fZeiger, p1.x, 0.0, 0.0, fkt.s);
                            OK1 = (Funktionsklasse.wertOK);
                            sp1 = Funktionsklasse.funktionsBerechnung(fkt.fZeiger, p2.x, 0.0, 0.0, fkt.s);
                            OK2 = (Funktionsklasse.wertOK);
                            if (OK1 && OK2) {
                                // Trapezoid area is the mean of the end values times the width.
                                // Values 2 and 4 with width 0.5 give 1.5.
                                y += (sh + sp1) * 0.5 * sp2;
                            }
                        }
                        return y;
                    }
                    case Simpson: {
                        // Simpson braucht eine gerade Anzahl von Teilintervallen
                        if (anzahl % 2 != 0) anzahl += 1;
                        sp2 = (in.r - in.l) / (anzahl);
                        sh = Funktionsklasse.funktionsBerechnung(fkt.fZeiger, in.l, 0.0, 0.0, fkt.s);
                        // Simpson weights: simpmal2 starts at 1 and is flipped before use, so odd
                        // inner points (s = 1, 3, ...) get weight 4 and even ones get weight 2.
                        // With anzahl 4 this gives f0 + 4f1 + 2f2 + 4f3 + f4, scaled by h/3.
                        OK1 = (Funktionsklasse.wertOK);
                        sp1 = Funktionsklasse.funktionsBerechnung(fkt.fZeiger, in.r, 0.0, 0.0, fkt.s);
                        OK2 = (Funktionsklasse.wertOK);
                        if (OK1 && OK2) {
                            pa.x = in.l;
                            pa.y = sh;
                            pe.x = in.r;
                            pe.y = sp1;
                            y = sh + sp1;
                            simpmal2 = 1;
                            for (s = 1; s <= anzahl - 1; s++) {
                                p1.x = in.l + s * sp2;
                                sh = Funktionsklasse.funktionsBerechnung(fkt.fZeiger, p1.x, 0.0, 0.0, fkt.s);
                                OK1 = (Funktionsklasse.wertOK);
                                simpmal2 = 1 - simpmal2;
                                if (!OK1) return y;
                                if (simpmal2 != 0) y += 2.0 * sh;
                                else y += 4.0 * sh;
                            }
                            return y * sp2 / 3.0;
                        }
                        // An invalid value at in.l or in.r gives 0.0.
                        return 0.0;
                    }
                    default:
                        return 0.0;
                }
            }
            fkt = fkt.folgeFkt;
        }
        return 0.0;
    } // berechneIntegralsumme

    // -----------------------------------------------------------------------------
    // KATEGORIE: F2dTyp mit F2dTyp (,F2dParTyp oder RendererInfoTyp)
    // -----------------------------------------------------------------------------
    /**
     * f(x)=g(x) -> x=?
     * Ergebnis: Eine Liste von P2dListenTyp's. Die X/Y-Werte stellen jeweils einen
     * Schnitt der Funktionen dar; berechnet werden die Nullstellen von
     * "f(x) - g(x)" (= verknuepfeF2d).
     */
    public static P2dListenTyp berechneF2dSchnitt(F2dTyp f, F2dTyp g, Intervall1d in, boolean[] e) {
        e[0] = false;

        P2dListenTyp roh = null;
        F2dTyp diff;

        if ((f == null) || (g == null)) {
            return null;
        }
        /*
         * 1) Berechne diff=f(x)-g(x)=verknuepfeF2d(f,'-',g)
         */
        diff = verknuepfeF2d(f, '-', g, e);
        // verknuepfeF2d gives up, with e[0] false, unless f or g consists of a single piece.
        if ((diff != null) && e[0]) {
            diff.erzeugeBaum();
            /*
             * 2) Berechne Nullstellen von diff
             */
            roh = diff.berechneNullstellen(in);
            /*
             * 3) Setze zu jedem Schnitt den y-Wert f(x)
             */
            P2dListenTyp w2Liste = roh;
            while (w2Liste != null) {
                // At an intersection f(x) = g(x), so the y-value is taken from f.
                w2Liste.p.y = f.berechneFktWert(w2Liste.p.x);
                w2Liste = w2Liste.nach;
            }
        }
        return roh;
    } // berechneF2dSchnitt


    /**
     * kopiereFParinF
     * Helfer-Funktion fuer berechneSchnittF2dF2dPar
     * Kopiert die wichtigsten Daten (Intervalle, Term, Schar-Daten) von einer F2dParTyp in einen F2dTyp!
     * Beinhaltet NUR das erste Element von F2dTyp!
     *
     * @param fpar Quelle
     * @param fdest Ziel
     * @param hor true: x-Term kopieren, false: y-Term kopieren
     * @return OK?
     */
    public static boolean kopiereFParinF(F2dParTyp fpar, F2dTyp fdest, boolean hor) {
        boolean r = false;
        boolean ok = ((fpar != null) && (fdest != null));
        if (!ok)
            return r;

        fdest.fkt.intervall.x.l = fpar.intervall.l;
        fdest.fkt.intervall.x.r = fpar.intervall.r;
        fdest.fkt.intGDazu.l = fpar.intGDazu.l;
        fdest.fkt.intGDazu.r = fpar.intGDazu.r;

        if (hor)
            fdest.fkt.term = fpar.xTerm;
        else
            fdest.fkt.term = fpar.yTerm;
        fdest.fkt.schar = fpar.schar;
        fdest.fkt.ds = fpar.ds;
        fdest.fkt.s = fpar.s;
        fdest.fkt.scharInt.l = fpar.scharInt.l;
        fdest.fkt.scharInt.r = fpar.scharInt.r;

        r = ok;
        return r;
    }


    /**
     * y=f(x)=F(t) -> y=G(x)=? (in Parameterform)
     *
     * @param f   F2dTyp der normalen Funktion
     * @param fpar F2dParTyp der Parameterform
     * @param in  Intervall
     * @return P2dListenTyp, die Schnittpunkte enthaelt
     */
    public static P2dListenTyp berechneSchnittF2dF2dPar(F2dTyp f, F2dParTyp fpar,
                                                        Intervall1d in, boolean[] e) {
        e[0] = false;
        if ((f == null) || (fpar == null)) return null;

        F2dTyp tmpf;
        F2dTyp tmpg;
        tmpf = new F2dTyp();
        tmpg = new F2dTyp();

        /*
         * 1) initialisiere tmpf mit den wichtigsten Daten von fpar.
         */
        e[0] = kopiereFParinF(fpar, tmpf, false);
        // tmpf holds y(t) with t renamed to x.
        tmpf.fkt.term = Funktionsklasse.tToX(tmpf.fkt.term);

        /*
         * 1) Erzeuge G(x)
         */
        /*
         * 1.1) initialisiere tmpg mit den wichtigsten Daten von fpar.
         */
        e[0] = kopiereFParinF(fpar, tmpg, false);
        tmpg.fkt.term = f.fkt.term;
        // 1.2) x in der Formel durch den x-Term ersetzen
        tmpg.fkt.term = Funktionsklasse.xErsetztDurch(tmpg.fkt.term, fpar.xTerm);
        tmpg.fkt.term = Funktionsklasse.tToX(tmpg.fkt.term);

        /*
         * 1) Erzeuge die Rechenbaeume der Funktionen
         */
        tmpf.erzeugeBaum();
        tmpg.erzeugeBaum();

        /*
         * 2) Berechne die Schnittpunkte von f und g
         */
        P2dListenTyp r = berechneF2dSchnitt(tmpf, tmpg, tmpf.fkt.intervall.x, e);

        if (e[0])
            // 3) x-Werte der Schnitte aus x(t) berechnen
            for (P2dListenTyp pl = r; pl != null; pl = pl.nach)
                pl.p.x = Funktionsklasse.funktionsBerechnung(fpar.xZeiger, 0.0, 0.0, pl.p.x, fpar.s);

        return r;
    }


    /*
     * holeTranslationsMatrix
     * @param tvx Translationsmatrix-X
     * @param tvy Translationsmatrix-Y
     * @param tvz Translationsmatrix-Z
     * @return neue 4x4-Translationsmatrix
     */
    public static Matrix holeTranslationsMatrix(double tvx, double tvy, double tvz) {
        // In homogeneous coordinates the offsets go into the last column. Multiplying (x, y, z, 1)
        // gives (x+tvx, y+tvy, z+tvz, 1).
        Matrix tr = Matrix.identity(4, 4);
        tr.set(0, 3, tvx);
        tr.set(1, 3, tvy);
        tr.set(2, 3, tvz);
        return tr;
    } // holeTranslationsMatrix

} /*
 * KHMath
 */
