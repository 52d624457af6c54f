package de.elletec.androidtools;

import Jama.Matrix;
import java.util.Vector;

public class KHMath {

    //Schnitt SH2d: Gibt je nach Schnittsituation den Rückgabewert von schnittGG2d zurück.
    //Liegt der Schnittpunkt der Geraden nicht auf Strecke und Halbgerade, wird 0 zurückgegeben.
    public static int schnittSH2d(Strecke2d strecke, Halbgerade2d halbgerade, Punkt2d schnittpunkt) {

        int rL;
        Gerade2d gerade1;
        Gerade2d gerade2;

        gerade1 = new Gerade2d();
        gerade2 = new Gerade2d();
        gerade1.a.copy(halbgerade.a.p);
        gerade1.r.copy(halbgerade.r);

        gerade2.a.copy(strecke.p1.p);
        vDifferenz2d(strecke.p2.p, strecke.p1.p, gerade2.r);
        // Only an intersecting pair (result 1) is tested further. Other results are passed on
        // unchanged.
        rL = schnittGG2d(gerade2, gerade1, schnittpunkt);
        switch (rL) {
            case 1:
                // The line intersection point is rejected if it lies off the half line or off the
                // segment, with tolerance 1e-07.
                if (pLiegtAufH2d(schnittpunkt, halbgerade, 1e-07) == false)
                    rL = 0;

                if (pLiegtAufStrecke2d(schnittpunkt, strecke, 1e-07) == false)
                    rL = 0;
                break;
            case 0:
            case -1:
                break;
        } //switch
        return rL;
    } //schnittSH2d


    //Schnitt HH2d: Gibt je nach Schnittsituation den Rückgabewert von schnittGG2d zurück.
    //Liegt der Schnittpunkt der Geraden nicht auf beiden Halbgeraden, wird 0 zurückgegeben.
    public static int schnittHH2d(Halbgerade2d halbgerade1, Halbgerade2d halbgerade2,
                                  Punkt2d schnittpunkt) {
        int rL;
        Gerade2d gerade1;
        Gerade2d gerade2;

        gerade1 = new Gerade2d();
        gerade2 = new Gerade2d();
        gerade1.a.copy(halbgerade1.a.p);
        gerade1.r.copy(halbgerade1.r);
        gerade2.a.copy(halbgerade2.a.p);
        gerade2.r.copy(halbgerade2.r);
        rL = schnittGG2d(gerade1, gerade2, schnittpunkt);
        switch (rL) {
            case 1:
                // Result 1 is kept only if the point lies on both half lines.
                if ((pLiegtAufH2d(schnittpunkt, halbgerade1, 1e-07)) && (pLiegtAufH2d(schnittpunkt, halbgerade2, 1e-07)))
                    break;
                else
                    rL = 0;
                break;

            case 0:
            case -1:
                break;
        } //switch
        return rL;
    } //schnittHH2d


    //Schnitt SK2d: Gibt die Anzahl der Schnittpunkte von Strecke und Kreis zurück.
    //Liegt nur ein Schnittpunkt auf der Strecke, steht er in schnittpunkt1.
    public static int schnittSK2d(Strecke2d strecke, Kreis2d kreis, Punkt2d schnittpunkt1,
                                  Punkt2d schnittpunkt2) {
        int rL;
        Gerade2d gerade;

        gerade = new Gerade2d();
        gerade.a.copy(strecke.p1.p);
        vDifferenz2d(strecke.p2.p, strecke.p1.p, gerade.r);
        rL = schnittGK2d(gerade, kreis, schnittpunkt1, schnittpunkt2);
        // With no intersection on the full line, the segment test is skipped and the points are
        // left as schnittGK2d wrote them.
        if (rL == 0)
            return rL;
        else {
            boolean liegtAufS1 = pLiegtAufStrecke2d(schnittpunkt1, strecke, 1e-07);
            boolean liegtAufS2 = pLiegtAufStrecke2d(schnittpunkt2, strecke, 1e-07);
            //Fall beide liegen auf der Strecke
            if (liegtAufS1 && liegtAufS2)
                rL = 2;
            else {//Wenn mindestens einer der Punkte auf der S liegt, ist rL =1:
                rL = 0;
                if (liegtAufS1)
                    rL = 1;
                // If only the second point is on the segment, it is copied into schnittpunkt1, so
                // a result of 1 is always read from schnittpunkt1.
                if (liegtAufS2) {
                    rL = 1;
                    schnittpunkt1.copy(schnittpunkt2);
                }
                if ((liegtAufS1 == false) && (liegtAufS2 == false))
                    rL = 0;

            }
        }
        return rL;
    }//schnittSK2d

    //++++++++++++++++++++++++++++++++++++++ abstand Halbgerade-Fläche2d +++++++++++++++++++++++++++

    //abstandHDreieck: Gibt den Abstand Halbgerade-Dreieck zurück,
    //falls der nächste Punkt auf der Halbgerade liegt, ansonsten -1
    //a) in nahpunktGerade wird der nächste Halbgeradenpunkt geliefert
    //b) in nahpunkt wird der nächste Dreieckspunkt geliefert
    public static double abstandHDreieck(Halbgerade2d halbgerade, Dreieck2d dreieck,
                                         Punkt2d nahpunkt, Punkt2d nahpunktGerade) {
        Gerade2d gerade;
        double halbAbstand;

        gerade = new Gerade2d();
        gerade.setzeParameterForm();
        gerade.a.copy(halbgerade.a.p);
        gerade.r.copy(halbgerade.r);
        halbAbstand = abstandGDreieck(gerade, dreieck, nahpunkt, nahpunktGerade);
        // A -1 from the line variant and a nearest point behind the start of the half line both
        // give -1.
        if (halbAbstand < 0)
            return -1;
        // Here nahpunktGerade is the line point, because abstandGDreieck writes the foot point
        // there. The other half-line variants test nahpunkt instead.
        if (pLiegtAufHalbgerade2d(nahpunktGerade, halbgerade, 1e-07) == false)
            return -1;
        return halbAbstand;
    }//abstandHDreieck


    //abstandGDreieck: Gibt den kleinsten Abstand der Dreiecksecken zur Gerade zurück.
    //In nahpunkt steht die nächste Ecke, in nahpunktGerade ihr Lot auf die Gerade.
    public static double abstandGDreieck(Gerade2d gerade, Dreieck2d dreieck, Punkt2d nahpunkt,
                                         Punkt2d nahpunktGerade) {
        double aA, aB, aC, minA;
        Punkt2d lotA, lotB, lotC;

        lotA = new Punkt2d();
        lotB = new Punkt2d();
        lotC = new Punkt2d();
        aA = abstandPG2d(dreieck.a.p, gerade, lotA);
        aB = abstandPG2d(dreieck.b.p, gerade, lotB);
        aC = abstandPG2d(dreieck.c.p, gerade, lotC);
        minA = min3(aA, aB, aC);
        // All three tests run, so on a tie the later corner wins: c over b over a. Exact
        // comparison works because minA is one of the three values.
        if (aA == minA) {
            nahpunkt.copy(dreieck.a.p);
            nahpunktGerade.copy(lotA);
        }
        if (aB == minA) {
            nahpunkt.copy(dreieck.b.p);
            nahpunktGerade.copy(lotB);
        }
        if (aC == minA) {
            nahpunkt.copy(dreieck.c.p);
            nahpunktGerade.copy(lotC);
        }
        return (minA);
    } //abstandGDreick


    //++++++++++++++++++++++++++++++++ abstand Halbgerade-Polygonen +++++++++++++++++++++++++++++++++
    //abstandHPolygon: Gibt den Abstand Halbgerade-Polygon zurück,
    //falls der nächste Punkt auf der Halbgerade liegt, ansonsten -1
    //a) in nahpunkt wird der nächste Halbgeradenpunkt geliefert
    //b) in nahpunktGerade wird die nächste Polygonecke geliefert
    public static double abstandHPolygon(Halbgerade2d halbgerade, PolygonTyp2d polygon,
                                         Punkt2d nahpunkt, Punkt2d nahpunktGerade) {
        Gerade2d gerade;
        double halbAbstand;

        gerade = new Gerade2d();
        gerade.setzeParameterForm();
        gerade.a.copy(halbgerade.a.p);
        gerade.r.copy(halbgerade.r);
        halbAbstand = abstandGPolygon(gerade, polygon, nahpunkt, nahpunktGerade);
        if (halbAbstand < 0)
            return -1;
        if (pLiegtAufHalbgerade2d(nahpunkt, halbgerade, 1e-07) == false)
            return -1;
        return halbAbstand;
    }//abstandHPolygon


    //abstandGPolygon: Gibt den Abstand Gerade Polygon zurück. Existiert ein Schnittpunkt zwischen der Gerade und
    //dem Polygon, so wird -1 zurückgegeben
    public static double abstandGPolygon(Gerade2d gerade, PolygonTyp2d polygon, Punkt2d nahpunkt,
                                         Punkt2d nahpunktGerade) {

        Vector<Punkt2d> sP;
        Punkt2d aktuellerNahpunktGerade;
        double aktuellerAbstand, minAbstand;
        int anzahlPolyEck, imin;

        sP = new Vector<>();
        schnittGPoly2d(gerade, polygon, sP);
        minAbstand = -1;
        //Schnittpunkt in S
        if (sP.size() > 0)
            return -1;
        aktuellerNahpunktGerade = new Punkt2d();
        //minimalen Abstand merken
        anzahlPolyEck = polygon.kopf.size();
        // With an empty corner list the loop does not run, -1 is returned and the outputs stay
        // unchanged. On ties the first corner is kept because the test is strict.
        imin = -1;
        for (int i = 0; i < anzahlPolyEck; i++) {
            aktuellerAbstand = abstandPG2d(polygon.kopf.get(i).p, gerade, aktuellerNahpunktGerade);
            if (i == 0) {
                nahpunkt.copy(aktuellerNahpunktGerade);
                minAbstand = aktuellerAbstand;
                imin = 0;
            } else if (aktuellerAbstand < minAbstand) {
                nahpunkt.copy(aktuellerNahpunktGerade);
                imin = i;
                minAbstand = aktuellerAbstand;
            }
            nahpunktGerade.copy(polygon.kopf.get(imin).p);

        } //for
        return minAbstand;
    }//abstandGPolygon

    //++++++++++++++++++++++++++++++++ abstand Halbgerade-Rechtecken +++++++++++++++++++++++++++++++++

    //abstandHRechteck: Gibt den Abstand des Rechtecks zur Halbgerade zurück,
    //falls der nächste Punkt auf der Halbgerade liegt, ansonsten -1
    //a) in nahpunkt wird der nächste Halbgeradenpunkt geliefert
    //b) in nahpunktGerade wird die nächste Rechteckecke geliefert
    public static double abstandHRechteck(Halbgerade2d halbgerade, PolyRechteck2d rechteck, Punkt2d nahpunkt,
                                          Punkt2d nahpunktGerade) {
        Gerade2d gerade;
        double halbAbstand;

        gerade = new Gerade2d();
        gerade.setzeParameterForm();
        gerade.a.copy(halbgerade.a.p);
        gerade.r.copy(halbgerade.r);
        halbAbstand = abstandGRechteck(gerade, rechteck, nahpunkt, nahpunktGerade);
        if (halbAbstand < 0)
            return -1;
        if (pLiegtAufHalbgerade2d(nahpunkt, halbgerade, 1e-07) == false)
            return -1;
        return halbAbstand;
    }//abstandHRechteck


    // abstandGRechteck: Gibt den Abstand Gerade Rechteck zurück. Existiert ein Schnittpunkt zwischen der Gerade und
    //dem Rechteck, so wird -1 zurückgegeben
    public static double abstandGRechteck(Gerade2d gerade, PolyRechteck2d rechteck, Punkt2d nahpunkt,
                                          Punkt2d nahpunktGerade) {
        Vector<Punkt2d> sP;
        Punkt2d aktuellerNahpunktGerade;
        double aktuellerAbstand, minAbstand;
        int anzahlRechteckEck, imin;

        sP = new Vector<>();
        schnittGPoly2d(gerade, rechteck, sP);
        minAbstand = -1;
        if (sP.size() > 0) //Schnittpunkt in S
            return -1;
        aktuellerNahpunktGerade = new Punkt2d();
        anzahlRechteckEck = rechteck.kopf.size(); //minimalen Abstand merken
        imin = -1;
        for (int i = 0; i < anzahlRechteckEck; i++) {
            aktuellerAbstand = abstandPG2d(rechteck.kopf.get(i).p, gerade, aktuellerNahpunktGerade);
            if (i == 0) {
                nahpunkt.copy(aktuellerNahpunktGerade);
                minAbstand = aktuellerAbstand;
                imin = 0;
            } else if (aktuellerAbstand < minAbstand) {
                nahpunkt.copy(aktuellerNahpunktGerade);
                imin = i;
                minAbstand = aktuellerAbstand;
            }
            nahpunktGerade.copy(rechteck.kopf.get(imin).p);

        } //for
        return minAbstand;
    }//abstandGRechteck

    //+++++++++++++++++++++++++++++++++++++++ abstand Punkt Fläche3d +++++++++++++++++++++++++++++++

    // Berechnet den Abstand eines Punktes vom Dreieck im dreidimensionalen Raum
    //    abstandPDreieck(punkt, ecke1, ecke2, ecke3, lot): Liefert den Abstand punkt <-> Dreieck
    //    als double zurück. Liegen die Ecken auf einer Linie: -1
    //    a) Liegt das Lot auf die Ebene des Dreiecks im Dreieck, ist dessen Länge der Abstand
    //    b) wenn nein, wird der Abstand zu allen Seiten ermittelt und das Minimum
    //    genommen
    //    c) in lot wird der nächste Punkt des Dreiecks geliefert
    public static double abstandPDreieck(Punkt3d punkt, Punkt3d ecke1, Punkt3d ecke2, Punkt3d ecke3,
                                         Punkt3d lot) {
        Ebene ebene;
        Strecke3d strecke;
        Punkt3d RS2, RS3;
        Punkt3d lotA, lotB, lotC;
        double abstandP, abstandA, abstandB, abstandC;

        // Collinear corners define no plane, so -1 is returned before the plane is built.
        if (aufEinerLinie(ecke1, ecke2, ecke3))
            return -1;

        RS2 = new Punkt3d();
        RS3 = new Punkt3d();
        lotA = new Punkt3d();
        lotB = new Punkt3d();
        lotC = new Punkt3d();
        ebene = new Ebene(ecke1, ecke2, ecke3);
        strecke = new Strecke3d();
        // Edge vectors from ecke1, which pImDreieck needs to decide whether the foot point is
        // inside.
        vDifferenz(ecke2, ecke1, RS2);
        vDifferenz(ecke3, ecke1, RS3);
        abstandP = abstandPE(punkt, ebene, lot);
        if (pImDreieck(lot, ecke1, RS2, RS3))
            lot.copy(lot);
        else {
            // The segment object is reused for the edges ecke1-ecke2, ecke1-ecke3 and ecke2-ecke3.
            // Each edge reports its own closest point.
            strecke.p1.p.copy(ecke1);
            strecke.p2.p.copy(ecke2);
            abstandA = abstandPStrecke(punkt, strecke, lotA);
            strecke.p2.p.copy(ecke3);
            abstandB = abstandPStrecke(punkt, strecke, lotB);
            strecke.p1.p.copy(ecke2);
            strecke.p2.p.copy(ecke3);
            abstandC = abstandPStrecke(punkt, strecke, lotC);
            abstandP = min3(abstandA, abstandB, abstandC);
            // Tolerant comparison. If several edges match, the last one sets lot.
            if (parmEq(abstandP, abstandA))
                lot.copy(lotA);
            if (parmEq(abstandP, abstandB))
                lot.copy(lotB);
            if (parmEq(abstandP, abstandC))
                lot.copy(lotC);
        }
        return abstandP;
    }//abstandPDreieck

    //  Abstand PDreieck2d

    //    abstandPDreieck(punkt, dreieck, nahpunkt): Liefert den Abstand punkt <-> Dreieck
    //    als double zurück.
    //    a) zunächst wird der minimale Abstand zu den Ecken des Dreiecks ermittelt
    //    b) liegt das Lot des Punktes auf eine Seite in der Seite und ist es kürzer, gilt seine Länge
    //    In nahpunkt wird der nächste Punkt des Dreiecks geliefert.
    public static double abstandPDreieck(Punkt2d punkt, Dreieck2d dreieck, Punkt2d nahpunkt) {

        Strecke2d strecke;
        Punkt2d lot;
        double aA, aB, aC, rL, minA;

        lot = new Punkt2d();
        strecke = new Strecke2d();
        aA = abstand2d(punkt, dreieck.a.p);
        aB = abstand2d(punkt, dreieck.b.p);
        aC = abstand2d(punkt, dreieck.c.p);
        minA = min3(aA, aB, aC);
        if (aA == minA)
            nahpunkt.copy(dreieck.a.p);
        if (aB == minA)
            nahpunkt.copy(dreieck.b.p);
        if (aC == minA)
            nahpunkt.copy(dreieck.c.p);

        // The foot point on a side only counts if it lies on that side and is closer than the best
        // corner. lot and strecke are reused for each side.
        strecke.p1.p.copy(dreieck.a.p);
        strecke.p2.p.copy(dreieck.b.p);
        rL = abstandPS2d(punkt, strecke, lot);
        if ((pLiegtAufStrecke2d(lot, strecke, 1e-07)) && (rL < minA)) {
            minA = rL;
            nahpunkt.copy(lot);
        }

        strecke.p1.p.copy(dreieck.b.p);
        strecke.p2.p.copy(dreieck.c.p);
        rL = abstandPS2d(punkt, strecke, lot);
        if ((pLiegtAufStrecke2d(lot, strecke, 1e-07)) && (rL < minA)) {
            minA = rL;
            nahpunkt.copy(lot);
        }

        strecke.p1.p.copy(dreieck.c.p);
        strecke.p2.p.copy(dreieck.a.p);
        rL = abstandPS2d(punkt, strecke, lot);
        if ((pLiegtAufStrecke2d(lot, strecke, 1e-07)) && (rL < minA)) {
            minA = rL;
            nahpunkt.copy(lot);
        }

        return minA;
    } //abstandPDreieck


    //++++++++++++++++++++++++++++++++ abstand Halbgerade-Ellipsen +++++++++++++++++++++++++++++++++

    //abstandHEllipse: Gibt den Abstand der Ellipse zur Halbgerade zurück,
    //falls der nächste Punkt auf der Halbgerade liegt, ansonsten -1
    //a) in nahpunkt wird der nächste Halbgeradenpunkt geliefert
    //b) in nahpunktGerade wird der nächste Ellipsenpunkt geliefert
    public static double abstandHEllipse(Halbgerade2d halbgerade, Ellipse2d ellipse, Punkt2d nahpunkt,
                                         Punkt2d nahpunktGerade) {
        Gerade2d gerade;
        double halbAbstand;

        gerade = new Gerade2d();
        gerade.setzeParameterForm();
        gerade.a.copy(halbgerade.a.p);
        gerade.r.copy(halbgerade.r);
        halbAbstand = abstandGEllipse(gerade, ellipse, nahpunkt, nahpunktGerade);
        if (halbAbstand < 0)
            return -1;
        if (pLiegtAufHalbgerade2d(nahpunkt, halbgerade, 1e-07) == false)
            return -1;
        return halbAbstand;
    } //abstandHEllipse

    // abstandGEllipse: Gibt den Abstand Gerade Ellipse zurück. Existiert ein Schnittpunkt zwischen der Gerade und
    //der Ellipse, so wird -1 zurückgegeben
    public static double abstandGEllipse(Gerade2d gerade, Ellipse2d ellipse, Punkt2d nahpunkt,
                                         Punkt2d nahpunktGerade) {

        Punkt2d P1, P2;
        Punkt2d lot1, lot2;
        Gerade2d g;
        Matrix drehMatrix;
        int[] sM;
        double hAbstand, hAbstand1, hAbstand2, x1, y1, x2, y2, m;

        P1 = new Punkt2d();
        P2 = new Punkt2d();
        lot1 = new Punkt2d();
        lot2 = new Punkt2d();
        sM = new int[1];
        schnittGEllipse2d(gerade, ellipse, sM, P1, P2);
        // Any intersection ends the search with -1 before the outputs are written.
        if (sM[0] != 0)
            return -1;

        g = new Gerade2d();
        g.copy(gerade);
        // The ellipse is brought to the origin with its axes on x and y. The line is shifted by
        // the centre first and rotated afterwards, because the rotation is about (0,0).
        drehMatrix = holeDrehMatrix(0, 0, -ellipse.drehWinkel);

        // Verschiebung
        vDifferenz2d(g.a, ellipse.m.p, g.a);

        // Drehung
        MatAbb2d(drehMatrix, g.r, g.r);
        MatAbb2d(drehMatrix, g.a, g.a);

        //Abstandsbestimmung
        if (parmZero(g.r.x)) {
            hAbstand = g.a.x - ellipse.a;
            if (hAbstand >= 0) {
                nahpunktGerade.x = ellipse.a;
                nahpunktGerade.y = 0;
                nahpunkt.x = g.a.x;
                nahpunkt.y = 0;
            } else {
                nahpunktGerade.x = -ellipse.a;
                nahpunktGerade.y = 0;
                nahpunkt.x = g.a.x;
                nahpunkt.y = 0;
                hAbstand = -hAbstand;

            }
        } else {
            m = g.r.y / g.r.x;
            // Tangent points of the axis-aligned ellipse for slope m: x = ±a²m / sqrt(a²m² + b²),
            // rewritten in b/a. Example: a=2, b=1, m=1 gives x1 = 4/sqrt(5) ≈ 1.789 and y1 ≈
            // 0.447.
            x1 = (ellipse.b * m) / Math.sqrt(sqr(sqr(ellipse.b / ellipse.a)) + sqr((ellipse.b * m) / ellipse.a));
            x2 = -x1;
            y1 = ellipse.b * Math.sqrt(1 - sqr(x1 / ellipse.a));
            y2 = ellipse.b * Math.sqrt(1 - sqr(x2 / ellipse.a));

            // Punkt1
            P1.setP(x1, y1);
            P2.setP(x1, -y1);
            hAbstand1 = abstandPG2d(P1, g, lot1);
            hAbstand2 = abstandPG2d(P2, g, lot2);
            if (hAbstand1 <= hAbstand2) {
                nahpunktGerade.copy(P1);
                nahpunkt.copy(lot1);
                hAbstand = hAbstand1;
            } else {
                nahpunktGerade.copy(P2);
                nahpunkt.copy(lot2);
                hAbstand = hAbstand2;
            }
            // Punkt2
            P1.setP(x2, y2);
            P2.setP(x2, -y2);
            hAbstand1 = abstandPG2d(P1, g, lot1);
            if (hAbstand1 < hAbstand) {
                nahpunktGerade.copy(P1);
                nahpunkt.copy(lot1);
                hAbstand = hAbstand1;
            }
            hAbstand1 = abstandPG2d(P2, g, lot2);
            if (hAbstand1 < hAbstand) {
                nahpunktGerade.copy(P2);
                nahpunkt.copy(lot2);
                hAbstand = hAbstand1;
            }

        }

        // Rücktransformation
        drehMatrix = holeDrehMatrix(0, 0, ellipse.drehWinkel);
        MatAbb2d(drehMatrix, nahpunktGerade, nahpunktGerade);
        nahpunktGerade.add(ellipse.m.p);
        MatAbb2d(drehMatrix, nahpunkt, nahpunkt);
        nahpunkt.add(ellipse.m.p);
        return hAbstand;
    }//abstandGEllipse

    // Liefert für den Winkel phi (Bogenmaß) den Quadranten 1 bis 4, in welchem er liegt, bei negativem Winkel 0
    public static int quadrant(double phi) {
        // auf einen Winkel bis 2*PI zurückführen
        while (phi > 6.283185307179586)
            phi -= 6.283185307179586;
        if (parmEq(phi, 6.283185307179586))
            phi = 0;
        if (0 <= phi && phi < 1.5707963267948966)
            return 1;
        if (1.5707963267948966 <= phi && phi < 3.141592653589793)
            return 2;
        if (3.141592653589793 <= phi && phi < 4.71238898038469)
            return 3;
        if (4.71238898038469 <= phi && phi < 6.283185307179586)
            return 4;
        return 0;
    }//quadrant

    /*-----------------------------------------------------------------------------------*/
    /* abstandPEllipse:                                                                  */
    /* Abstand Punkt Ellipse im 3d-Raum.                                                 
     
       a) Lot auf der Ebene, in der die Ellipse liegt
       b) Startwinkel ist der Anfang des Quadranten, in dem das Lot liegt
       c) Von dort aus wird der Winkel schrittweise verändert, bis die Schrittweite
       klein genug ist -> Abstandsbestimmung abgeschlossen
       d) falls das Lot auf einer Achse der Ellipse liegt, wird der Ellipsenpunkt in
       dieser Richtung direkt bestimmt

                                                                                              */
    /*-----------------------------------------------------------------------------------*/

    public static void abstandPEllipse(Punkt3d punkt, Ellipse3d ellipse, Punkt3d nahpunkt, double[] abstand) {

        // Stays -1 when the ellipse is null, so callers must check for a negative result.
        abstand[0] = -1;
        if (ellipse == null) return;
        Ebene ebene;
        Ellipse3d elli;
        Punkt3d rA;
        double hAbstand, hAbstand2, phi2, phi;
        Punkt3d lotEbene;
        int quandrant;

        elli = new Ellipse3d();
        rA = new Punkt3d();
        elli.copy(ellipse);
        // Prüfe Lage der Ellipse
        if (ellipse.a < ellipse.b) {
            rA.copy(elli.ra);
            rA.sMult(-1);
            elli.ra.copy(elli.rb);
            elli.rb.copy(rA);
            hAbstand = ellipse.a;
            ellipse.a = ellipse.b;
            ellipse.b = hAbstand;
        }
        ebene = new Ebene();
        ebene.a.copy(elli.m.p);
        ebene.n.copy(elli.n);
        berechneR1R2AusN(elli.n, ebene.r1, ebene.r2);
        lotEbene = new Punkt3d();
        rA = new Punkt3d();
        hAbstand = abstandPE(punkt, ebene, lotEbene);

        vDifferenz(lotEbene, ebene.a, rA);
        // Angle of the foot point measured from ra about the normal n. It picks the quadrant and
        // the radius.
        phi = winkelZwischen(elli.ra, rA, elli.n);
        hAbstand = elli.rVonPhi(phi);

        // If the foot lies on an axis direction, the nearest ellipse point lies along rA at the
        // radius for that angle, so no iteration is needed.
        if (parmEq(phi, 1.5707963267948966) || parmEq(phi, 3.141592653589793) || parmEq(phi, 4.71238898038469) || parmEq(phi, 6.283185307179586)) {
            rA.einheitsVektor();
            rA.sMult(hAbstand);
            vSumme(ebene.a, rA, nahpunkt);
            hAbstand = abstand(punkt, nahpunkt);
            abstand[0] = hAbstand;
            return;
        }

        // Quadranten von phi bestimmen
        quandrant = quadrant(phi);
        phi2 = 0;
        // A negative phi gives quadrant 0, and the search then starts at angle 0.
        switch (quandrant) {
            case 1:
                phi2 = 0;
                break;
            case 2:
                phi2 = 1.5707963267948966;
                break;
            case 3:
                phi2 = 3.141592653589793;
                break;
            case 4:
                phi2 = 4.71238898038469;
                break;
        }

        // I. Iterationsschritt
        double diff = 0.17453292519943295;
        elli.berechneP(phi2, nahpunkt);
        // Seeds the comparison value so the first loop pass does not reverse the step.
        hAbstand2 = abstand(punkt, nahpunkt);

        // A step that makes the distance grow is reversed and cut to a fifth: 10°, -2°, 0.4°, and
        // so on. Starting from π/18, seven reversals bring |diff| below 1e-5 and end the loop.
        while (Math.abs(diff) >= 0.00001) {
            elli.berechneP(phi2, nahpunkt);
            hAbstand = abstand(punkt, nahpunkt);
            if (hAbstand > hAbstand2)
                diff /= -5;
            phi2 = phi2 + diff;
            hAbstand2 = hAbstand;
        }

        // hAbstand is the distance at the last evaluated angle, taken before the final step was
        // added to phi2, so it agrees with nahpunkt.
        abstand[0] = hAbstand;
        return;
    }// abstandPEllipse


} //KHMath
