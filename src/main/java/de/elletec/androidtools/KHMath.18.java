package de.elletec.androidtools;
import java.util.Vector;

public class KHMath {

    // Elementare 3d Operatoren (Vektoren) - - - - - - - - - - - - - - - - - - - -

    public static final Punkt3d NULL3D = new Punkt3d(0.0, 0.0, 0.0);


    // Elementare geometrische 3d-Operatoren - - - - - - - - - - - - - - - - - - - -

    public static void schnittEQuader3d(final Ebene e, final Quader3d q, Vector<Punkt3d> polygon) {
        // Die Schnittmenge von einer Ebene und einem Quader ergibt ein ebenes Polygon - es wird in der Punkteliste polygon in der entsprechenden Reihenfolge punktweise ausgegeben

        Punkt3d S1 = new Punkt3d(), S2 = new Punkt3d(), X1 = new Punkt3d(), X2 = new Punkt3d();
        int[] ST = new int[1];

        // The 12 cuboid edges: four around the face at eckpunkt, four connecting edges, four
        // around the opposite face.
        for (int s = 1; s <= 12; s++) {
            switch (s) {
                case 1: // Eckpunkt -> P2
                    X1.copy(q.eckpunkt);
                    X2.copy(q.p2);
                    break;
                case 2: // P2 -> P3
                    X1.copy(q.p2);
                    X2.copy(q.p3);
                    break;
                case 3: // P3 -> P4
                    X1.copy(q.p3);
                    X2.copy(q.p4);
                    break;
                case 4: // P4 -> Eckpunkt
                    X1.copy(q.p4);
                    X2.copy(q.eckpunkt);
                    break;
                case 5: // Eckpunkt -> P5
                    X1.copy(q.eckpunkt);
                    X2.copy(q.p5);
                    break;
                case 6: // P2 -> P6
                    X1.copy(q.p2);
                    X2.copy(q.p6);
                    break;
                case 7: // P3 -> P7
                    X1.copy(q.p3);
                    X2.copy(q.p7);
                    break;
                case 8: // P4 -> P8
                    X1.copy(q.p4);
                    X2.copy(q.p8);
                    break;
                case 9: // P5 -> P6
                    X1.copy(q.p5);
                    X2.copy(q.p6);
                    break;
                case 10: // P6 -> P7
                    X1.copy(q.p6);
                    X2.copy(q.p7);
                    break;
                case 11: // P7 -> P8
                    X1.copy(q.p7);
                    X2.copy(q.p8);
                    break;
                case 12: // P8 -> P5
                    X1.copy(q.p8);
                    X2.copy(q.p5);
                    break;
            }

            // es wird eine Kante des Quaders als Strecke genommen und diese dann gegen die Ebene geschnitten
            schnittES2P(e, X1, X2, ST, S1, S2);
            switch (ST[0]) {
                case 0:
                    break;
                case 1: // EIN Schnittpunkt, in S1
                    // Neighbouring edges share corners, so a corner lying in the plane is found
                    // more than once and must be added only once.
                    if (!punktInXYZListe(polygon, S1))
                        // Punkt ergänzen, sofern noch nicht vorhanden
                        ergaenzeXYZListe(polygon, S1);
                    break;
                case 2: // ZWEI Schnittpunkte, in S1 und S2
                    // A segment meets a plane in two points only when it lies in the plane, so
                    // both endpoints are added.
                    if (!punktInXYZListe(polygon, S1)) ergaenzeXYZListe(polygon, S1);
                    if (!punktInXYZListe(polygon, S2)) ergaenzeXYZListe(polygon, S2);
                    break;
            }
        }
        // Schnittpolygon in Drehsinn ordnen
        ordneZuPolygon(polygon);
    }

    /**
     * Results are reported through ST: 0 none, 1 point P1, 2 circle C, 3 ellipse E, 4 parabola Y,
     * 5 hyperbola H, 6 one line S1, 7 two lines S1 and S2. Other output objects may still be
     * overwritten while ST stays 0.
     */
    public static void schnittEKegel(final Ebene e, final Kegel k, int[] ST
            , Punkt3d P1, Strecke3d S1, Strecke3d S2, Ellipse3d E, Kreis3d C
            , Parabel3d Y, Hyperbel3d H) {
        // Allgemeiner Schnitt von Ebene und Kegel - Ergebnisse je nach Richtung der Schnittebene N

        Punkt3d SX1 = new Punkt3d(), SX2 = new Punkt3d(), X = new Punkt3d(), FP2 = new Punkt3d()
                , XP = new Punkt3d(), FP = new Punkt3d(), MP = new Punkt3d(), XP1 = new Punkt3d(), XP2 = new Punkt3d()
                , KA = new Punkt3d(), HI = new Punkt3d(), HI2 = new Punkt3d(), HI3 = new Punkt3d();
        Gerade3d Gx = new Gerade3d(), Ga = new Gerade3d();
        int[] ST1 = new int[1], ST2 = new int[1];
        VRTyp3d Vr = new VRTyp3d(), Vr1 = new VRTyp3d();
        Ebene HE = new Ebene();

        double beta1;
        double beta2;
        double beta3;
        // Keine Schnittfigur als default
        ST[0] = 0;
        // Kegelspitze aus Achsenrichtung und Höhe berechnen
        einheitsVektor(k.basisKreis.n, KA);
        // The apex XP is m plus hoehe times the unit axis.
        sMult(k.hoehe, KA, KA);
        vSumme(k.basisKreis.m, KA, XP);
        // Winkel Kegelachse - Mantel
        beta1 = Math.atan(k.basisKreis.r / k.hoehe);
        // Winkel Kegelachse - Schnittebene
        beta2 = winkelZwischen(k.basisKreis.n, e.n);
        // Orientierung zur Schnittebene (ggf. andere Richtung als n)
        if (parmGT(beta2, Math.PI / 2)) beta2 = Math.PI - beta2;
        // Values that count as zero are snapped to exactly 0 so that the circle case is taken.
        if (parmZero(beta2)) beta2 = 0;
        // Vr enthält die Kegelachse von m bis zur Spitze
        Vr.set(k.basisKreis.m, XP);
        // Kegelachsen-Gerade
        Ga.setPRForm(k.basisKreis.m, k.basisKreis.n);
        // ausgehend von Schnitt-Winkel werden Schnittfiguren ausgewertet
        double grenzWinkel = Math.PI / 2 - beta1;
        // beta2 is the angle between the cone axis and the plane normal. The plane runs parallel
        // to a generatrix when beta2 equals 90 degrees minus the half opening angle, e.g. r = 1
        // and hoehe = 1 give beta1 = grenzWinkel = 45 degrees.
        if (parmEq(beta2, grenzWinkel)) { // Parabel, Gerade
            // Ebene liegt parallel zum Kegelmantel
            schnittEC(e, k.basisKreis, XP1, XP2, ST2);
            switch (ST2[0]) {
                case 0: // Kein Schnitt
                    break;
                case 1: // Mantellinie vom Berührpunkt zur Spitze
                    S1.set(XP1, XP);
                    ST[0] = 6;
                    break;
                case 2: // zwei Schnittpunkte
                    // Ergänzen der Gleichungsdaten der Parabel
                    vSumme(XP1, XP2, MP);
                    // Default for the case where the axis meets the plane at m: the vertex lies
                    // halfway between the base circle and the apex.
                    double anteil = 0.5;
                    MP.sMult(0.5);
                    Gx.a.copy(k.basisKreis.m);
                    Gx.r.copy(k.basisKreis.n);
                    // X ist Schnittpunkt von Gx mit e
                    schnittGEbene(Gx, e, X, ST1);
                    // The parabola is built only when ST1 is 0; otherwise ST stays 0.
                    if (ST1[0] == 0) {
                        if (punktePraktischGleich(X, k.basisKreis.m)) {
                            // Punkt auf dem Basiskreis bestimmen
                            vDifferenz(XP, k.basisKreis.m, HI);
                            projiziereVAufE(HI, e, HI);
                            setzeE3dNFormMitP(k.basisKreis.n, k.basisKreis.m, HE);
                            projiziereVAufE(HI, HE, HI);
                            HI.einheitsVektor();
                            HI.sMult(k.basisKreis.r);
                            vSumme(k.basisKreis.m, HI, X);
                        } else {
                            // Richtung bestimmen: liegt X auf der Achse zwischen m und Spitze?
                            Vr1.set(k.basisKreis.m, XP);
                            if (pLiegtAufStrecke3d(X, Vr1))
                                beta3 = -1;
                            else
                                beta3 = 1;
                            vDifferenz(MP, k.basisKreis.m, HI);
                            beta2 = vektorLaenge(HI);
                            // The vertex lies this fraction of the way from X to the apex, e.g. r
                            // = 2, chord midpoint 1 from m, beta3 = 1 gives (2 - 1) / 2 / 2 =
                            // 0.25.
                            anteil = (k.basisKreis.r - (beta2 * beta3)) / 2 / k.basisKreis.r;
                            HI.sMult(beta3);
                            HI.einheitsVektor();
                            sMult(k.basisKreis.r, HI, HI);
                            vSumme(k.basisKreis.m, HI, X);
                        }
                        vDifferenz(XP, X, HI);
                        HI.sMult(anteil);
                        vSumme(X, HI, Y.scheitelpunkt);
                        vDifferenz(XP2, XP1, Y.x2Achse);
                        einheitsVektor(Y.x2Achse, Y.x2Achse);
                        vDifferenz(MP, Y.scheitelpunkt, Y.x1Achse);
                        einheitsVektor(Y.x1Achse, Y.x1Achse);
                        vDifferenz(XP1, Y.scheitelpunkt, HI);
                        projiziereV1aufV2(HI, Y.x1Achse, FP);
                        beta2 = vektorLaenge(FP);
                        projiziereV1aufV2(HI, Y.x2Achse, FP2);
                        // The parabola is y² = 2·para·x in its own axes, with the focus para/2
                        // from the vertex, e.g. x = 1, y = 2 gives para = 2 and the focus 1 along
                        // x1Achse.
                        Y.para = sqr(vektorLaenge(FP2)) / 2 / beta2;
                        sMult(Y.para / 2, Y.x1Achse, Y.brennpunkt);
                        vSumme(Y.scheitelpunkt, Y.brennpunkt, Y.brennpunkt);
                        ST[0] = 4;
                    }
                    break;
            }
        } else if (parmGT(beta2, grenzWinkel)) { // Hyperbel-Schnittebene
            schnittEC(e, k.basisKreis, XP1, XP2, ST2);
            switch (ST2[0]) {
                case 0: // Kein Schnitt
                    break;
                case 1: // ein Schnittpunkt
                    ST[0] = 1;
                    P1.copy(XP1);
                    break;
                case 2: // zwei Schnittpunkte
                    // A plane through the apex yields two lines from the apex to the two base
                    // circle points instead of a hyperbola.
                    if (parmZero(abstandPE(XP, e, X))) { // genau in Kegelspitze
                        ST[0] = 7;
                        S1.p1.p.copy(XP);
                        S1.p2.p.copy(XP1);
                        S2.p1.p.copy(XP);
                        S2.p2.p.copy(XP2);
                        break;
                    }
                    Gx.a.copy(k.basisKreis.m);
                    Gx.r.copy(k.basisKreis.n);
                    // X ist Schnittpunkt von Gx mit e
                    schnittGEbene(Gx, e, X, ST1);
                    // True when the axis point X lies on the base side of the apex; this picks the
                    // sign of beta3 when computing beta2.
                    boolean unterSpitze = false;
                    if (ST1[0] == 0) {
                        vDifferenz(X, XP, HI);
                        unterSpitze = parmLE(skalarProdukt(HI, k.basisKreis.n), 0);
                    }
                    einheitsVektor(k.basisKreis.n, HI3);
                    sMult(k.hoehe, HI3, HI3);
                    // The axis is projected into the plane and started at the chord midpoint, so
                    // its single hit on the mantle is the hyperbola vertex.
                    projiziereVAufE(HI3, e, Gx.r);
                    einheitsVektor(Gx.r, Gx.r);
                    berechneMitte(XP1, XP2, Gx.a);
                    schnittGKegelmantel(Gx, k, true, ST1, SX1, SX2);
                    if (ST1[0] == 1) { // jetzt geht es los
                        sMult(-1, Gx.r, H.x1Achse);
                        einheitsVektor(H.x1Achse, H.x1Achse);
                        vektorProdukt(H.x1Achse, e.n, H.x2Achse);
                        einheitsVektor(H.x2Achse, H.x2Achse);
                        H.scheitelpunkt.copy(SX1);
                        // Winkel zwischen Kegelachse und Gx
                        beta3 = winkelZwischen(k.basisKreis.n, Gx.r);
                        // Vektor Scheitelpunkt -> Kegelspitze
                        vDifferenz(XP, H.scheitelpunkt, HI);
                        vDifferenz(X, H.scheitelpunkt, HI3);
                        if (unterSpitze) // Ebene unter Spitze
                            beta2 = Math.PI - beta1 - beta3;
                        else
                            beta2 = Math.PI - beta1 + beta3;
                        H.epsilon = (Math.cos(beta3) / Math.cos(beta1));
                        // With epsilon squared at or below 1 there is no hyperbola and ST stays 0.
                        // This also keeps the square root and the division below from failing.
                        if (parmLE(sqr(H.epsilon), 1))
                            return;
                        H.para = vektorLaenge(HI) * (H.epsilon + Math.cos(beta2));
                        H.a = H.para / (sqr(H.epsilon) - 1);
                        H.b = H.para / (Math.sqrt(sqr(H.epsilon) - 1));

                        H.linEx = Math.sqrt(sqr(H.a) + sqr(H.b));
                        sMult(H.linEx, H.x1Achse, HI);
                        vSumme(H.scheitelpunkt, HI, H.brennpunkt);
                        ST[0] = 5;
                    }
                    break;
            }
        } else if (parmLT(beta2, grenzWinkel)) { // Ellipse, Kreis, Punkt
            if (parmZero(beta2)) {
                schnittGEbene(Ga, e, X, ST1);
                if (ST1[0] == 0) {
                    // The circle or point exists only if the plane meets the axis between m and
                    // the apex.
                    if (pLiegtAufStrecke3d(X, Vr))
                        if (punktePraktischGleich(X, XP)) {
                            // es wurde die Spitze getroffen
                            ST[0] = 1;
                            P1.copy(X);
                        } else {
                            ST[0] = 2;
                            // nun wird der Radius ermittelt
                            beta3 = abstand(X, k.basisKreis.m);
                            // Copying the base circle would replace the colours of C, so f and
                            // fuellFarbe are saved and restored.
                            int FL = C.f;
                            int FLU = C.fuellFarbe;
                            C.copy(k.basisKreis);
                            C.f = FL;
                            C.fuellFarbe = FLU;
                            // 3-Satz  (kg Achse -> kg Radius)
                            C.r = ((k.hoehe - beta3) / k.hoehe) * k.basisKreis.r;
                            C.m.copy(X);
                        }
                }
            } else {
                E.n.copy(e.n);
                // (n × axis) × n is the axis direction projected into the plane, so ra points
                // along the major axis and rb = n × ra along the minor axis.
                vektorProdukt(e.n, k.basisKreis.n, HI2);
                vektorProdukt(HI2, e.n, E.ra);
                einheitsVektor(E.ra, E.ra);
                vektorProdukt(e.n, E.ra, E.rb);
                einheitsVektor(E.rb, E.rb);
                schnittGEbene(Ga, e, X, ST1);
                if (ST1[0] == 0) {
                    Gx.setPRForm(X, E.ra);
                    // Hauptachse mit dem Kegelmantel schneiden
                    schnittGKegelmantel(Gx, k, false, ST1, SX1, SX2);
                    if (ST1[0] == 2) {
                        // Liegen die Achsenendpunkte oberhalb der Grundfläche?
                        vDifferenz(SX1, k.basisKreis.m, HI);
                        // An angle of at most 90 degrees to n means the endpoint lies on the apex
                        // side of the base plane.
                        boolean imMantel = parmLE(winkelZwischen(HI, k.basisKreis.n), Math.PI / 2);
                        vDifferenz(SX2, k.basisKreis.m, HI);
                        imMantel = imMantel || parmLE(winkelZwischen(HI, k.basisKreis.n), Math.PI / 2);
                        // Mittelpunkt der Ellipse
                        berechneMitte(SX1, SX2, E.m.p);
                        E.a = abstand(SX1, E.m.p);
                        // From here on ra and rb hold the full semi-axis vectors, not unit
                        // directions.
                        sMult(E.a, E.ra, E.ra);
                        Gx.setPRForm(E.m.p, E.rb);
                        // Nebenachse mit dem Kegelmantel schneiden
                        schnittGKegelmantel(Gx, k, false, ST1, SX1, SX2);
                        if (ST1[0] == 2) {
                            // grün (ARGB)
                            E.f = -16711936;
                            E.b = abstand(SX1, E.m.p);
                            sMult(E.b, E.rb, E.rb);
                            vDifferenz(SX1, k.basisKreis.m, HI);
                            imMantel = imMantel || parmLE(winkelZwischen(HI, k.basisKreis.n), Math.PI / 2);
                            vDifferenz(SX2, k.basisKreis.m, HI);
                            // Liegt mindestens ein Achsenendpunkt oberhalb der Grundfläche, ist die Schnittfigur eine Ellipse
                            if (imMantel || parmLE(winkelZwischen(HI, k.basisKreis.n), Math.PI / 2))
                                ST[0] = 3;
                            E.justiereN();
                        }
                    }
                }
            }
        }
    }

    public static void berechneMitte(final Punkt3d XP1, final Punkt3d XP2, Punkt3d MP) {
        MP.x = (XP1.x + (XP2.x - XP1.x) * 0.5);
        MP.y = (XP1.y + (XP2.y - XP1.y) * 0.5);
        MP.z = (XP1.z + (XP2.z - XP1.z) * 0.5);
    }

    public static void berechneMitte(final Punkt2d XP1, final Punkt2d XP2, Punkt2d MP) {
        MP.x = (XP1.x + (XP2.x - XP1.x) * 0.5);
        MP.y = (XP1.y + (XP2.y - XP1.y) * 0.5);
    }

    public static void projiziereVAufE(final Punkt3d V, final Ebene e, Punkt3d P) {
        // Projiziere einen Vektor auf eine Ebene
        Punkt3d HI = new Punkt3d();
        vektorProdukt(e.n, V, HI);
        // A zero cross product means V is parallel to the normal, so its projection is the null
        // vector.
        if (nullVektor(HI))
            P.copy(NULL3D);
        else {
            vektorProdukt(HI, e.n, P);
            einheitsVektor(P, P);
            // Length of the in-plane part is V dotted with its unit direction, e.g. n = (0,0,1)
            // and V = (1,0,1) give (1,0,0).
            P.sMult(skalarProdukt(V, P));
        }
    }
}
