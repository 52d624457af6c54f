package de.elletec.androidtools;
import java.util.Vector;

/*
 * Statische Klasse mit mathematischen Funktionen
 */

public class KHMath {
    /**
     * Static and shared by every caller; schnittGG2d overwrites it on each call except the
     * null-vector case, so it only reflects the most recent call.
     */
    private static int anzP = 0;        // Anzahl der Schnittpunkte

    // Abstand Gerade - Gerade, Punkt der
    // in der ersten Geraden liegt und den geringsten Abstand zur
    // zweiten Geraden hat
    public static double abstandGG2d(Gerade2d g1, Gerade2d g2, Punkt2d mp,
                                     Punkt2d fp, int[] ps) {
        // g1 und g2 in Parameterform
        double minAb = 0.0;

        if (vektorenSindKollinear2d(g1.r, g2.r)) {
            // Gerade g1 und g2 sind parallel oder identisch
            if (pLiegtAufGerade2d(g1.a, g2, 1E-07)) {
                // Identical lines leave mp and fp unchanged and return 0; fp is only written in
                // the parallel case.
                ps[0] = 2; // Geraden sind identisch
            } else {
                // Geraden sind parallel
                mp.copy(g1.a);
                minAb = abstandPG2d(g1.a, g2, fp);
                ps[0] = 0; // Geraden sind parallel
            }
        } else {
            // Geraden schneiden sich in einem Punkt
            ps[0] = 1;
            Punkt2d kp = new Punkt2d(0.0, 0.0);
            // Solves t*g1.r - s*g2.r = g2.a - g1.a, and kp.x is t on g1. Example: g1 from (0,0)
            // along (1,0), g2 from (2,-1) along (0,1) gives t = 2, s = 1, mp = (2,0).
            kp = loeseLGS2d(g1.r.x, -g2.r.x,
                    g1.r.y, -g2.r.y,
                    g2.a.x - g1.a.x,
                    g2.a.y - g1.a.y);
            mp.x = g1.a.x + kp.x * g1.r.x;
            mp.y = g1.a.y + kp.x * g1.r.y;
            minAb = 0.0;
        }
        return minAb;
    }

    // Schnittpunkt Gerade - Gerade
    // Rückgabe: 0 parallel, 1 ein Schnittpunkt, 2 identisch, 3 Nullvektor als Richtung
    public static int schnittGG2d(Gerade2d g1, Gerade2d g2, Punkt2d p) {
        int result = 0; // Anzahl der Schnittpunkte
        // Checked first. Result 3 leaves p and anzP unchanged.
        if (nullVektor(g1.r) || nullVektor(g2.r)) {
            result = 3;
        } else {
            if (vektorenSindKollinear2d(g1.r, g2.r)) {
                // Gerade g1 und g2 sind parallel oder
                // identisch
                if (pLiegtAufGerade2d(g1.a, g2, 1E-07)) {
                    anzP = 2; // Geraden sind identisch
                } else {
                    anzP = 0; // Geraden sind parallel
                }
                result = anzP;
            } else {
                // Geraden schneiden sich in einem Punkt
                Punkt2d kp = new Punkt2d(0.0, 0.0);
                kp = loeseLGS2d(g1.r.x, -g2.r.x,
                        g1.r.y, -g2.r.y,
                        g2.a.x - g1.a.x,
                        g2.a.y - g1.a.y);
                p.x = g1.a.x + kp.x * g1.r.x;
                p.y = g1.a.y + kp.x * g1.r.y;
                anzP = 1;
                result = anzP;
            }
        }
        return result;
    }


    // berechne Höhe und Höhenfuß in einem Dreieck
    public static void berechneDreieckshoehen2d(Dreieck2d Dr) {
        Strecke2d hoehe = new Strecke2d();
        Punkt2d fuenull = new Punkt2d(0.0, 0.0);

        //-- Höhe hc: Strecke zwischen A = p1 und B = p2 aufspannen
        hoehe.setP1(Dr.a.p);
        hoehe.setP2(Dr.b.p);
        // The foot point of each height is written into the matching fussH field, which the height
        // intersection later reads.
        Dr.groesse.hc = abstandPS2d(Dr.c.p, hoehe, Dr.fussHc);

        //-- Höhe ha: Strecke zwischen B = p1 und C = p2 aufspannen
        hoehe.p1 = Dr.b;
        hoehe.p2 = Dr.c;
        Dr.groesse.ha = abstandPS2d(Dr.a.p, hoehe, Dr.fussHa);

        //-- Höhe hb: Strecke zwischen C = p1 und A = p2 aufspannen
        hoehe.p1 = Dr.c;
        hoehe.p2 = Dr.a;
        Dr.groesse.hb = abstandPS2d(Dr.b.p, hoehe, Dr.fussHb);
    }

    public static void berechneSeitenhalbierende2d(Dreieck2d Dr) {
        // Berechnung der Seitenhalbierenden: Fußpunkt ist die Mitte der Seite
        Punkt2d rVec = vDifferenz2d(Dr.b.p, Dr.a.p);
        // Midpoint as a + (b - a)/2. Example: a = (0,0), b = (4,2) gives (2,1).
        rVec.sMult(0.5);
        Dr.fussSc.copy(vSumme2d(Dr.a.p, rVec));
        Dr.groesse.sc = abstand2d(Dr.c.p, Dr.fussSc);

        rVec = vDifferenz2d(Dr.c.p, Dr.b.p);
        rVec.sMult(0.5);
        Dr.fussSa.copy(vSumme2d(Dr.b.p, rVec));
        Dr.groesse.sa = abstand2d(Dr.a.p, Dr.fussSa);

        rVec = vDifferenz2d(Dr.a.p, Dr.c.p);
        rVec.sMult(0.5);
        Dr.fussSb.copy(vSumme2d(Dr.c.p, rVec));
        Dr.groesse.sb = abstand2d(Dr.b.p, Dr.fussSb);
    }

    // Berechnung des Schnittpunkts der Höhen in einem Dreieck
    // aus den Höhen durch A und B
    public static void berechneDreiecksHoehenSchnittpunkt(Dreieck2d Dr) {

        // Gerade durch A und den Höhenfußpunkt von ha
        Gerade2d g1 = new Gerade2d();
        g1.vorgabe = KHTypen.G2dVorgabetyp.ParameterForm;
        g1.setA(Dr.a.p);
        vDifferenz2d(Dr.fussHa, Dr.a.p, g1.r);

        // Gerade durch B und den Höhenfußpunkt von hb
        Gerade2d g2 = new Gerade2d();
        g2.vorgabe = KHTypen.G2dVorgabetyp.ParameterForm;
        g2.setA(Dr.b.p);
        vDifferenz2d(Dr.fussHb, Dr.b.p, g2.r);
        // The return code is ignored; if the lines do not meet in one point, hoehenSP keeps its
        // old value. fussHa and fussHb must already be set by berechneDreieckshoehen2d.
        schnittGG2d(g1, g2, Dr.hoehenSP);
    }

    // Berechnung des Schnittpunkts der Winkelhalbierenden in einem Dreieck
    // aus den Winkelhalbierenden durch A und B
    public static void berechneDreiecksWHSchnittpunkt(Dreieck2d Dr) {
        // Gerade durch A und den Fußpunkt von wa
        Gerade2d g1 = new Gerade2d();
        g1.vorgabe = KHTypen.G2dVorgabetyp.ParameterForm;
        g1.setA(Dr.a.p);
        vDifferenz2d(Dr.fussWa, Dr.a.p, g1.r);

        // Gerade durch B und den Fußpunkt von wb
        Gerade2d g2 = new Gerade2d();
        g2.vorgabe = KHTypen.G2dVorgabetyp.ParameterForm;
        g2.setA(Dr.b.p);
        vDifferenz2d(Dr.fussWb, Dr.b.p, g2.r);

        // fussWa and fussWb come from berechneWinkelhalbierende2d and must be computed first; whSP
        // stays unchanged unless there is a single intersection.
        schnittGG2d(g1, g2, Dr.whSP);
    }

    // Berechnung des Schnittpunkts der Seitenhalbierenden in einem Dreieck
    // aus den Seitenhalbierenden durch A und B
    public static void berechneDreiecksSHSchnittpunkt(Dreieck2d Dr) {
        // Gerade durch A und den Fußpunkt von sa
        Gerade2d g1 = new Gerade2d();
        g1.vorgabe = KHTypen.G2dVorgabetyp.ParameterForm;
        g1.setA(Dr.a.p);
        vDifferenz2d(Dr.fussSa, Dr.a.p, g1.r);

        // Gerade durch B und den Fußpunkt von sb
        Gerade2d g2 = new Gerade2d();
        g2.vorgabe = KHTypen.G2dVorgabetyp.ParameterForm;
        g2.setA(Dr.b.p);
        vDifferenz2d(Dr.fussSb, Dr.b.p, g2.r);

        // fussSa and fussSb come from berechneSeitenhalbierende2d and must be computed first.
        schnittGG2d(g1, g2, Dr.shSP);
    }

    // Berechnung des Schnittpunkts der Mittelsenkrechten in einem Dreieck
    // aus den Mittelsenkrechten der Seiten BC und AC
    public static void berechneDreiecksMSSchnittpunkt(Dreieck2d Dr) {
        Punkt2d pv = new Punkt2d();
        Gerade2d g1 = new Gerade2d();

        g1.vorgabe = KHTypen.G2dVorgabetyp.ParameterForm;

        // Mittelsenkrechte auf der Seite BC
        vDifferenz2d(Dr.c.p, Dr.b.p, pv);
        // Normale auf die Seite als Richtung
        einheitsNormale2d(pv, g1.r);
        // Mitte der Seite als Aufpunkt
        mitteVon2d(Dr.c.p, Dr.b.p, g1.a);

        // Mittelsenkrechte auf der Seite AC
        Gerade2d g2 = new Gerade2d();
        g2.vorgabe = KHTypen.G2dVorgabetyp.ParameterForm;
        vDifferenz2d(Dr.c.p, Dr.a.p, pv);
        einheitsNormale2d(pv, g2.r);
        mitteVon2d(Dr.c.p, Dr.a.p, g2.a);

        // Schnittpunkt bestimmen
        schnittGG2d(g1, g2, Dr.msSP);
    }

    //+++++++++++++++ Funktionen zu den Winkeln ++++++++++++++++++++++++++

    // Berechne den Winkel von p1 nach p2
    // im Gegenuhrzeigersinn
    public static double winkelZwischenGegenUhr(Punkt2d p1, Punkt2d p2) {
        double W1 = 0; // Winkel von p1
        double W2 = 0; // Winkel bis p2

        // Winkel von Vektor p1 berechnen
        W1 = atan4Q(p1);

        // Winkel von Vektor p2 berechnen
        W2 = atan4Q(p2);

        // 2 * PI = 360 Grad
        if (W1 <= W2) {
            return (W2 - W1);
        } else {
            // Wrap-around across 0. Example: W1 = 3π/2, W2 = π/2 gives (2π - 3π/2) + π/2 = π.
            return ((6.2831853071795862 - W1) + W2);
        }
    }

    // Berechne den Winkel von p1 nach p2
    // im Uhrzeigersinn
    public static double winkelZwischenMitUhr(Punkt2d p1, Punkt2d p2) {
        double W1 = 0; // Winkel von p1
        double W2 = 0; // Winkel bis p2

        // Winkel von Vektor p1 berechnen
        W1 = atan4Q(p1);

        // Winkel von Vektor p2 berechnen
        W2 = atan4Q(p2);

        // 2 * PI = 360 Grad
        if (W1 <= W2) {
            // Equal angles fall into this branch and yield 2π, while winkelZwischenGegenUhr
            // returns 0 for the same input. Example: W1 = π/2, W2 = 3π/2 gives 2π - 3π/2 + π/2 =
            // π.
            return ((6.2831853071795862 - W2) + W1);
        } else {
            return (W1 - W2);
        }
    }


    // Wird auf dreidimensionale Geometrie angewendet
    public static double winkelZwischenGE(Gerade3d g1, Ebene e1) {
        // Der Winkel zwischen Richtung und Normale wird auf den
        // Winkel zwischen Gerade und Ebene umgerechnet (Abstand zu 90 Grad)
        double g1Xe1 = winkelZwischen(g1.r, e1.n);
        // Converts the angle between direction and normal to the line–plane angle. Example: 30
        // degrees to the normal gives 60 degrees to the plane.
        if (parmLE(g1Xe1, 1.5707963267948966)) {
            return (1.5707963267948966 - g1Xe1);
        } else {
            return (g1Xe1 - 1.5707963267948966);
        }
    }

    // Wird auf dreidimensionale Geometrie angewendet
    public static double winkelZwischenGG(Gerade3d g1, Gerade3d g2) {
        // wenn Winkel zwischen den beiden Geraden >= 90 Grad = PI / 2,
        // dann wird der Nebenwinkel genommen
        double g1Xg2 = winkelZwischen(g1.r, g2.r);
        // The result never exceeds 90 degrees. Example: 120 degrees becomes 60.
        if (parmGE(g1Xg2, 1.5707963267948966)) {
            return (3.141592653589793 - g1Xg2);
        }
        return (g1Xg2);
    }

    // Überprüfe, ob sich ein Punkt innerhalb, auf oder außerhalb einer Ellipse befindet
    // pEL[0]: -1 innerhalb, 0 auf der Linie, 1 außerhalb
    public static void pRelativZuElli(final Punkt2d p1, final Ellipse2d elli, int[] pEL) {
        // Vektor vom Mittelpunkt der Ellipse zum Punkt
        Punkt2d p = vDifferenz2d(p1, elli.m.p);

        Punkt2d vElli = new Punkt2d();

        double EpRadius = p.laenge();

        // Radiusvektor der Ellipse in Richtung des Punktes
        elli.berechneVektorR(elli.holeWinkelRelativZuA(atan4Q(p)), vElli);
        double EiRadius = vElli.laenge();

        // Compares the point's distance from the centre with the ellipse radius in the same
        // direction, using the tolerance of parmEq.
        if (parmEq(EpRadius, EiRadius)) {
            pEL[0] = 0;        // genau auf der Linie
        } else if (EpRadius < EiRadius) {
            pEL[0] = -1; // innerhalb der Ellipse
        } else {
            pEL[0] = 1;
        }
    }

    public static void schnittElliElli(Ellipse2d Elli1, Ellipse2d Elli2, Vector<Punkt2d> Sps) {
        // If equals reports the ellipses as the same, nothing is added to Sps.
        if (Elli1.equals(Elli2)) {
            return;
        }
        Punkt2d pm = new Punkt2d(); // aktueller Punkt auf Elli1
        Punkt2d p1 = new Punkt2d(); // vorheriger Punkt auf Elli1
        Punkt2d p2 = new Punkt2d(); // Schnittpunkt
        Punkt2d p3 = new Punkt2d(); // zweiter Schnittpunkt
        Strecke2d s = new Strecke2d();
        int[] rp2 = new int[1];    // Lage relativ zu Elli2
        int[] rp1 = new int[1];    // Anzahl der Schnittpunkte mit s
        // -2 matches no case, so the first sample never builds a segment back to an unset previous
        // point.
        int letztep1 = -2;

        // Elli1 in Schritten von 2 Grad abtasten
        for (double phi = 0.0; phi <= 6.283185307179586; phi += 0.03490658503988659) {
            Elli1.calcP(phi, pm);
            pRelativZuElli(pm, Elli2, rp2);
            switch (rp2[0]) {
                case -1:        // Innerhalb der Ellipse
                    if (letztep1 == 1) {
                        // Strecke zwischen vorherigem und aktuellem Punkt mit Elli2 schneiden
                        s.p1.p.copy(p1);
                        s.p2.p.copy(pm);
                        // p3 is ignored; a point is added only when the segment has exactly one
                        // intersection with Elli2.
                        schnittSEllipse2d(s, Elli2, rp1, p2, p3);
                        if (rp1[0] == 1 && !p2dSchonInListe(Sps, p2)) {
                            // A new Punkt2d is stored because p2 is reused on every iteration.
                            Sps.add(new Punkt2d(p2));
                        }
                    }
                    break;
                case 0:            // Auf der Ellipse-Linie
                    if (!p2dSchonInListe(Sps, pm)) {
                        Sps.add(new Punkt2d(pm));
                    }
                    break;
                case 1:            // Außerhalb der Ellipse
                    if (letztep1 == -1) {
                        // Strecke zwischen vorherigem und aktuellem Punkt mit Elli2 schneiden
                        s.p1.p.copy(p1);
                        s.p2.p.copy(pm);
                        schnittSEllipse2d(s, Elli2, rp1, p2, p3);
                        if (rp1[0] == 1 && !p2dSchonInListe(Sps, p2)) {
                            // neuer Schnittpunkt
                            Sps.add(new Punkt2d(p2));
                        }
                    }
                    break;
                default:
                    break;
            }
            letztep1 = rp2[0];
            p1.copy(pm);
        }
    }

    // Schnittpunkte zwischen Ellipse und Kreis
    public static void schnittElliKreis(Ellipse2d Elli1, Kreis2d kreis2, Vector<Punkt2d> Sps) {
        // Kreis als Ellipse mit gleichen Halbachsen
        Ellipse2d elli2 = new Ellipse2d(kreis2.m, kreis2.r,
                kreis2.r);
        elli2.setRa(kreis2.r, 0.0);
        elli2.updateGroessen();
        // Berechnungen
        schnittElliElli(Elli1, elli2, Sps);
    }

    // Winkelhalbierende in einem Dreieck über die Winkel Alpha, Beta, Gamma
    // bestimmen, dazu Fußpunkte, Inkreismittelpunkt und Inkreisradius
    public static void berechneWinkelhalbierende2d(Dreieck2d Dr) {
        Gerade2d g1 = new Gerade2d();
        Gerade2d g2 = new Gerade2d();
        Punkt2d schnPkt = new Punkt2d(0.0, 0.0); // Schnittpunkt
        Punkt2d pv;
        double Winkel = 0.0;
        boolean wHPZaehler = true;
        int linAb = 0;

        // Gerade durch B und C (Gegenseite von A)
        g1.r = vDifferenz2d(Dr.c.p, Dr.b.p);
        g1.a.copy(Dr.b.p);

        // Winkelhalbierende durch A: Richtung von AB um Alpha / 2 gedreht
        pv = vDifferenz2d(Dr.b.p, Dr.a.p);
        pv.einheitsVektor();
        Winkel = atan4Q(pv);
        // The sign of the half-angle rotation follows the orientation so that the bisector points
        // into the triangle.
        if (Dr.orientierung == KHTypen.OrientierungsTyp.GegenUhr) {
            Winkel = Winkel + Dr.groesse.alpha / 2.0;
        } else {
            Winkel = Winkel - Dr.groesse.alpha / 2.0;
        }

        g2.r.setP(Math.cos(Winkel), Math.sin(Winkel));
        g2.a.copy(Dr.a.p);

        // Berechnung des Schnittpunktes mit g1 und g2
        linAb = schnittGG2d(g1, g2, schnPkt);
        // Only a single intersection with the opposite side's line sets wa and fussWa; otherwise
        // the incircle is skipped.
        if (linAb == 1) {
            Dr.groesse.wa = abstand2d(schnPkt, Dr.a.p);
            Dr.fussWa.copy(schnPkt);
        } else {
            wHPZaehler = false;
        }

        // Gerade durch C und A (Gegenseite von B)
        g1.r = vDifferenz2d(Dr.a.p, Dr.c.p);
        g1.a.copy(Dr.c.p);

        // Winkelhalbierende durch B: Richtung von BC um Beta / 2 gedreht
        pv = vDifferenz2d(Dr.c.p, Dr.b.p);
        pv.einheitsVektor();
        Winkel = atan4Q(pv);
        if (Dr.orientierung == KHTypen.OrientierungsTyp.GegenUhr) {
            Winkel = Winkel + Dr.groesse.beta / 2.0;
        } else {
            Winkel = Winkel - Dr.groesse.beta / 2.0;
        }
        g2.r.setP(Math.cos(Winkel), Math.sin(Winkel));
        g2.a.copy(Dr.b.p);
        // Berechnung des Schnittpunktes mit g1 und g2
        linAb = schnittGG2d(g1, g2, schnPkt);
        if (linAb == 1) {
            Dr.groesse.wb = abstand2d(schnPkt, Dr.b.p);
            Dr.fussWb.copy(schnPkt);
        } else {
            wHPZaehler = false;
        }


        // Gerade durch A und B (Gegenseite von C)
        g1.r = vDifferenz2d(Dr.b.p, Dr.a.p);
        g1.a.copy(Dr.a.p);

        // Winkelhalbierende durch C: Richtung von CA um Gamma / 2 gedreht
        pv = vDifferenz2d(Dr.a.p, Dr.c.p);
        pv.einheitsVektor();
        Winkel = atan4Q(pv);
        if (Dr.orientierung == KHTypen.OrientierungsTyp.GegenUhr) {
            Winkel = Winkel + Dr.groesse.gamma / 2.0;
        } else {
            Winkel = Winkel - Dr.groesse.gamma / 2.0;
        }

        g2.r.setP(Math.cos(Winkel), Math.sin(Winkel));
        g2.a.copy(Dr.c.p);
        // Berechnung des Schnittpunktes mit g1 und g2
        linAb = schnittGG2d(g1, g2, schnPkt);
        if (linAb == 1) {
            Dr.groesse.wc = abstand2d(schnPkt, Dr.c.p);
            Dr.fussWc.copy(schnPkt);
        } else {
            wHPZaehler = false;
        }

        // g2 still holds the bisector through C from the last block, so that block must stay last;
        // the incenter is the intersection of the bisector through A, rebuilt from fussWa, with
        // the one through C.
        if (wHPZaehler) {
            // Winkelhalbierende durch A mit der durch C (g2) schneiden
            g1.r = vDifferenz2d(Dr.fussWa, Dr.a.p);
            g1.a.copy(Dr.a.p);
            linAb = schnittGG2d(g1, g2, schnPkt);
            if (linAb == 1) {
                // Schnittpunkt ist der Mittelpunkt des Inkreises
                Dr.groesse.mIn.copy(schnPkt);

                // Radius des Inkreises: Abstand zur Seite AB
                g1.a.copy(Dr.a.p);
                // rIn is the distance from the incenter to line AB. schnPkt is reused as the foot
                // point and overwritten.
                g1.r = vDifferenz2d(Dr.b.p, Dr.a.p);
                Dr.groesse.rIn = abstandPG2d(Dr.groesse.mIn, g1, schnPkt);
            }
        }

    }

    // Berechne eine Mittelsenkrechte auf eine Strecke
    public static void berechneMittelsenkrechte2d(Strecke2d s1, Gerade2d result) {

        result.gehoertZu = 11;
        result.vorgabe = KHTypen.G2dVorgabetyp.ParameterForm;
        result.dynamisch = true;
        result.stil = 0;
        result.farbe = 0xff0000;

        // Aufpunkt ist die Mitte der Strecke
        result.a = mitteVon2d(s1.p1.p, s1.p2.p);

        // Richtung senkrecht zur Strecke
        result.r.x = s1.p1.p.y - s1.p2.p.y;
        result.r.y = s1.p2.p.x - s1.p1.p.x;
        result.r.einheitsVektor();
    }

    // Berechnet anhand von drei Punkten in der Ebene einen Kreis
    public static boolean berechneKreisAus3P(Punkt2d p1, Punkt2d p2, Punkt2d p3, Kreis2d kreis) {
        // Prüfe, ob Punkte auf einer Geraden liegen
        if (aufEinerGeraden(p1, p2, p3)) {
            // Collinear points give false and leave kreis unchanged.
            return false;
        }

        Strecke2d s1 = new Strecke2d();
        s1.p1.setP(p1);
        s1.p2.setP(p2);
        Gerade2d ms1 = new Gerade2d();
        Gerade2d ms2 = new Gerade2d();
        berechneMittelsenkrechte2d(s1, ms1);
        s1.p1.setP(p2);
        s1.p2.setP(p3);
        berechneMittelsenkrechte2d(s1, ms2);

        // Schnittpunkt durch Mittelsenkrechte bestimmen
        Punkt2d schnPkt = new Punkt2d();
        if (schnittGG2d(ms1, ms2, schnPkt) == 1) {
            kreis.m.p.copy(schnPkt);
            // Radius
            kreis.r = abstand2d(schnPkt, p1);
            return true;
        }
        return false;
    }

    // Berechnet anhand von drei Punkten im Raum einen Kreis
    public static boolean berechneKreisAus3P(Punkt3d p1, Punkt3d p2, Punkt3d p3, Kreis3d kk) {
        // Die Vektoren, die durch die Punkte aufgespannt werden,
        // spannen im Raum eine Ebene auf und können
        // durch einen Normalenvektor n beschrieben werden.

        // Prüfe, ob Punkte auf einer Linie liegen
        if (aufEinerLinie(p1, p2, p3)) {
            return false;
        }

        Punkt3d p0q = new Punkt3d();
        Punkt3d p0h = new Punkt3d();
        Punkt3d n = new Punkt3d();
        // Finde eine zu den Vektoren orthogonale Normale n
        vDifferenz(p2, p1, p0q);
        vDifferenz(p3, p1, p0h);
        // Normale auf Vektor q und h
        vektorProdukt(p0q, p0h, n);

        Gerade3d Ke1 = new Gerade3d(); // Mittelsenkrechte der Kante 1
        Gerade3d Ke2 = new Gerade3d(); // Mittelsenkrechte der Kante 2

        // Richtung der Mittelsenkrechten senkrecht zu n und zur Kante
        vektorProdukt(n, p0q, Ke1.r);
        vektorProdukt(n, p0h, Ke2.r);

        // Aufpunkt geht durch den Mittelpunkt der Kante
        p0q.sMult(0.5);
        vSumme(p1, p0q, Ke1.a);
        p0h.sMult(0.5);
        vSumme(p1, p0h, Ke2.a);

        // Schnittpunkt durch Mittelsenkrechte bestimmen
        Punkt3d schnPkt = new Punkt3d();
        // Here only result code 3 counts as success; otherwise kk is left unchanged.
        if (schnittGG(Ke1, Ke2, schnPkt)[0] == 3) {
            kk.m.copy(schnPkt);
            kk.n.copy(n);
            // Radius
            kk.r = abstand(schnPkt, p1);
            return true;
        }
        return false;
    }

    // Berechne den Umkreis des Dreiecks
    public static void berechneDreiecksUmkreis2d(Dreieck2d Dr) {
        // Gibt es einen Schnittpunkt zwischen den beiden Mittelsenkrechten
        // dann auch einen Umkreis
        Gerade2d ms1 = new Gerade2d(); // Mittelsenkrechte AB
        Gerade2d ms2 = new Gerade2d(); // Mittelsenkrechte AC

        Strecke2d s1 = new Strecke2d(); // Kante zwischen 2 Punkten
        Punkt2d schnPkt = new Punkt2d(0.0, 0.0); // Schnittpunkt

        s1.p1.p.copy(Dr.a.p);
        s1.p2.p.copy(Dr.b.p);
        berechneMittelsenkrechte2d(s1, ms1);

        s1.p1.p.copy(Dr.a.p);
        s1.p2.p.copy(Dr.c.p);
        berechneMittelsenkrechte2d(s1, ms2);

        // If the bisectors of AB and AC do not meet in one point, mUm and rUm keep their previous
        // values.
        if (schnittGG2d(ms1, ms2, schnPkt) == 1) {
            Dr.groesse.mUm.copy(schnPkt);
            // Radius
            Dr.groesse.rUm = abstand2d(schnPkt, Dr.a.p);
        }
    }

}
