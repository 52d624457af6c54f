package de.elletec.androidtools;

import java.util.Vector;

public class KHMath {

    // Ergebnis des letzten Rechteckschnitts (schnittRR2d).
    private static boolean gibtSchnitt = false;

    // Einheitsvektoren der Koordinatenachsen.
    public static final Punkt3d NORM3DX = new Punkt3d(1.0, 0.0, 0.0);
    public static final Punkt3d NORM3DY = new Punkt3d(0.0, 1.0, 0.0);
    public static final Punkt3d NORM3DZ = new Punkt3d(0.0, 0.0, 1.0);

    // Faktor Länge(b) / Länge(a) aus dem letzten Aufruf von vektorenKollinear(a, b).
    public static double kollinearFaktor = 0.0;

    /**
     * Gibt an ob die Rechtecke sich schneiden. Berührende Rechtecke werden als Schnitt angesehen.
     * @param r1 Das erste Rechteck.
     * @param r2 Das zweite Rechteck.
     * @param ri Erhält das Schnittrechteck, wenn es einen Schnitt gibt; sonst unverändert.
     * @return true oder false
     */
    public static boolean schnittRR2d(Rechteck2d r1, Rechteck2d r2, Rechteck2d ri) {
        // Kopien anlegen und deren Eckpunkte ordnen.
        Rechteck2d cR1 = new Rechteck2d(), cR2 = new Rechteck2d();

        // The work is done on copies, so r1 and r2 keep their corner order. ri is written only
        // after the test, and only on a hit, otherwise it is left as it was.
        cR1.copy(r1);
        cR2.copy(r2);
        ordne(cR1.p1, cR1.p2);
        ordne(cR2.p1, cR2.p2);

        // Edges that touch count as a hit (<= and >=), unlike intervallSchnitt. The result is also
        // kept in the static field.
        gibtSchnitt =
                (cR2.p1.x <= cR1.p2.x) && (cR2.p2.x >= cR1.p1.x) &&
                        (cR2.p1.y <= cR1.p2.y) && (cR2.p2.y >= cR1.p1.y);
        if (gibtSchnitt) {
            ri.p1.x = (cR1.p1.x > cR2.p1.x) ? cR1.p1.x : cR2.p1.x;
            ri.p2.x = (cR1.p2.x < cR2.p2.x) ? cR1.p2.x : cR2.p2.x;
            ri.p1.y = (cR1.p1.y > cR2.p1.y) ? cR1.p1.y : cR2.p1.y;
            ri.p2.y = (cR1.p2.y < cR2.p2.y) ? cR1.p2.y : cR2.p2.y;
        }
        return gibtSchnitt;
    } // Ende boolean schnittRR2d(Rechteck2d r1, Rechteck2d r2, Rechteck2d ri)

    /**
     * Gibt an ob der Punkt im umschreibenden Quader von p1 und p2 liegt.
     *
     * @param p1 Ein Eckpunkt des Quaders.
     * @param p2 Ein Eckpunkt des Quaders.
     * @param p3 Der zu prüfende Punkt, ob er enthalten ist.
     * @return true oder false.
     */
    public static boolean istImQuader(Punkt3d p1, Punkt3d p2, Punkt3d p3) {
        // ordne works on copies, so the caller's corners stay as given. The bounds are widened by
        // 1e-07 on each side, so points lying on a face within rounding count as inside.
        Punkt3d cP1 = new Punkt3d(p1);
        Punkt3d cP2 = new Punkt3d(p2);

        ordne(cP1, cP2);

        return (liegtZwischen(cP1.x - 1e-07, cP2.x + 1e-07, p3.x) &&
                liegtZwischen(cP1.y - 1e-07, cP2.y + 1e-07, p3.y) &&
                liegtZwischen(cP1.z - 1e-07, cP2.z + 1e-07, p3.z));
    } // Ende boolean istImQuader(Punkt3d p1, Punkt3d p2, Punkt3d p3)

    // Linien- und Vektor-Funktionen

    /**
     * Gibt true zurück, wenn die beiden Vektoren kollinear sind (gleich oder entgegengesetzt
     * gerichtet), false sonst.
     * In kollinearFaktor wird das Verhältnis Länge(b) / Länge(a) übertragen, negativ, wenn das
     * Skalarprodukt kleiner Null ist.
     *
     * @param a
     * @param b
     * @return true oder false.
     */
    public static boolean vektorenKollinear(Punkt3d a, Punkt3d b) {
        Punkt3d aN = new Punkt3d(), bN = new Punkt3d(), bNO = new Punkt3d();
        boolean kollinear = true;

        // Reset first, so a zero vector returns true with a factor of 0.
        kollinearFaktor = 0.0;
        // Ein Null-Vektor gilt als kollinear zu jedem Vektor.
        if (nullVektor(a)) return (true);
        if (nullVektor(b)) return (true);

        aN.copy(a);
        aN.einheitsVektor();
        bN.copy(b);
        bN.einheitsVektor();
        bNO.copy(bN);
        bNO.sMult(-1.0);
        // Einheitsvektoren vergleichen, auch mit umgekehrter Richtung.
        if (!vektorenGleich(aN, bN) && !vektorenGleich(aN, bNO))
            kollinear = false;

        double skalar;
        skalar = skalarProdukt(a, b);
        // The factor is computed even when the vectors are not collinear. For example, a = (1,0,0)
        // and b = (-3,0,0) give 3, and the negative scalar product turns it into -3.
        kollinearFaktor = b.laenge() / a.laenge();
        // Wenn Skalarprodukt < 0, dann in negative Richtung.
        if (parmLT(skalar, 0.0)) kollinearFaktor *= -1.0;
        return (kollinear);
    } // Ende boolean vektorenKollinear(Punkt3d a, Punkt3d b)

    /**
     * Die selbe Funktion wie vektorenKollinear, nur dass der Faktor Länge(b) / Länge(a)
     * in f[0] übertragen wird; er ist negativ, wenn das Skalarprodukt kleiner Null ist.
     *
     * @param a
     * @param b
     * @param f
     * @return true oder false.
     */
    public static boolean vektorenKollinear(Punkt3d a, Punkt3d b, double[] f) {
        Punkt3d aN = new Punkt3d(), bN = new Punkt3d(), bNO = new Punkt3d();
        boolean kollinear = true;

        // Reset first, so a zero vector returns true with f[0] = 0.
        f[0] = 0.0;
        // Ein Null-Vektor gilt als kollinear zu jedem Vektor.
        if (nullVektor(a)) return (true);
        if (nullVektor(b)) return (true);

        aN.copy(a);
        aN.einheitsVektor();
        bN.copy(b);
        bN.einheitsVektor();
        bNO.copy(bN);
        bNO.sMult(-1.0);
        // Einheitsvektoren vergleichen, auch mit umgekehrter Richtung.
        if (!vektorenGleich(aN, bN) && !vektorenGleich(aN, bNO))
            kollinear = false;

        double skalar;
        skalar = skalarProdukt(a, b);
        f[0] = b.laenge() / a.laenge();
        if (parmLT(skalar, 0.0)) f[0] *= -1.0;
        return (kollinear);
    } // Ende boolean vektorenKollinear(Punkt3d a, Punkt3d b, double[] f)


    public static boolean vektorenKollinear(Punkt2d a, Punkt2d b, double[] f) {
        Punkt2d aN = new Punkt2d(), bN = new Punkt2d(), bNO = new Punkt2d();
        boolean kollinear = true;

        f[0] = 0.0;
        // Ein Null-Vektor gilt als kollinear zu jedem Vektor.
        if (nullVektor(a)) return (true);
        if (nullVektor(b)) return (true);

        aN.copy(a);
        aN.einheitsVektor();
        bN.copy(b);
        bN.einheitsVektor();
        bNO.copy(bN);
        bNO.sMult(-1.0);
        // Einheitsvektoren vergleichen, auch mit umgekehrter Richtung.
        if (!vektorenGleich(aN, bN) && !vektorenGleich(aN, bNO))
            kollinear = false;

        double skalar;
        skalar = skalarProdukt(a, b);
        f[0] = b.laenge() / a.laenge();
        if (parmLT(skalar, 0.0)) f[0] *= -1.0;
        return (kollinear);
    } // Ende vektorenKollinear(Punkt2d a, Punkt2d b, double[] f)

    /**
     * Gibt true zurück, wenn sich die drei Punkte auf einer Geraden befinden, ansonsten false;
     *
     * @param a
     * @param b
     * @param c
     * @return true oder false.
     */
    public static boolean aufEinerGeraden(Punkt2d a, Punkt2d b, Punkt2d c) {
        double[] faktor = new double[1];
        Punkt2d ab = new Punkt2d(), ac = new Punkt2d();

        // If b or c coincides with a, one difference is a zero vector, and the three points count
        // as on one line. For example, (0,0), (1,1) and (3,3) give true.
        vDifferenz2d(b, a, ab);
        vDifferenz2d(c, a, ac);
        return (vektorenKollinear(ab, ac, faktor));

    } // Ende boolean aufEinerGeraden(Punkt2d a, Punkt2d b, Punkt2d c)

    /**
     * Schneidet die Gerade g mit dem achsenparallelen Quader. s1 und s2 erhalten die
     * Schnittpunkte, zweiSchnittpunkte[0] ist true, wenn zwei verschiedene Schnittpunkte
     * gefunden wurden.
     * Die Eckpunkte des Quaders werden dabei geordnet; ist der Quader in einer Achse flach
     * und die Gerade parallel zu einer anderen Achse, wird er in dieser Achse um 1 aufgeweitet.
     *
     * @return true, wenn es mindestens einen Schnittpunkt gibt.
     */
    public static boolean schnittGQ(Gerade3d g, Quader quader, Punkt3d s1, Punkt3d s2,
            boolean[] zweiSchnittpunkte) {
        zweiSchnittpunkte[0] = false;
        Ebene ebene = new Ebene();
        Punkt3d p = new Punkt3d();
        Punkt3d lot = new Punkt3d();
        int anzahl;

        // This reorders the caller's box corners in place, and the widening below can move pvor by
        // 1.0, so the caller's Quader is changed after the call; schnittSQ passes its box straight
        // through.
        ordne(quader.phul, quader.pvor);

        boolean flachX = quader.pvor.x - quader.phul.x < 1e-07;
        boolean flachY = quader.pvor.y - quader.phul.y < 1e-07;
        boolean flachZ = quader.pvor.z - quader.phul.z < 1e-07;

        boolean parallelX = vektorenKollinear(g.r, NORM3DX);
        boolean parallelY = vektorenKollinear(g.r, NORM3DY);
        boolean parallelZ = vektorenKollinear(g.r, NORM3DZ);

        // Only pvor is widened, and only in a flat axis other than the one the line runs along. A
        // zero direction g.r counts as parallel to all three axes.
        if (parallelX) {
            if (flachY) quader.pvor.y = quader.pvor.y + 1.0;
            if (flachZ) quader.pvor.z = quader.pvor.z + 1.0;
        }
        if (parallelY) {
            if (flachX) quader.pvor.x = quader.pvor.x + 1.0;
            if (flachZ) quader.pvor.z = quader.pvor.z + 1.0;
        }
        if (parallelZ) {
            if (flachX) quader.pvor.x = quader.pvor.x + 1.0;
            if (flachY) quader.pvor.y = quader.pvor.y + 1.0;
        }

        p.x = 0.0;
        p.y = 0.0;
        p.z = 0.0;

        // Ebene z = phul.z
        ebene.a.x = 0.0;
        ebene.a.y = 0.0;
        ebene.a.z = quader.phul.z;
        ebene.r1.x = 1.0;
        ebene.r1.y = 0.0;
        ebene.r1.z = 0.0;
        ebene.r2.x = 0.0;
        ebene.r2.y = 1.0;
        ebene.r2.z = 0.0;
        // A face is skipped when the direction has almost no component across it (limit 1e-07),
        // which keeps t from a division by a near-zero value.
        if (Math.abs(g.r.z) > 1e-07) {
            // t is the line parameter at which the face is reached. For example, a = (0,0,-1), r =
            // (0,0,2) and phul.z = 0 give t = 0.5 and p = (0,0,0).
            double t = (quader.phul.z - g.a.z) / g.r.z;
            p.x = g.a.x + g.r.x * t;
            p.y = g.a.y + t * g.r.y;
            p.z = quader.phul.z;
            // Besides lying in the box, with a tolerance of 1e-07, the point must lie within 0.001
            // of the face plane.
            if (istImQuader(quader.phul, quader.pvor, p) && abstandPE(p, ebene, lot) < 0.001) {
                // Erster gefundener Schnittpunkt.
                s1.copy(p);
                anzahl = 1;
            } else {
                anzahl = 0;
            }
        } else {
            anzahl = 0;
        }

        // Ebene z = pvor.z
        ebene.a.x = 0.0;
        ebene.a.y = 0.0;
        ebene.a.z = quader.pvor.z;
        ebene.r1.x = 1.0;
        ebene.r1.y = 0.0;
        ebene.r1.z = 0.0;
        ebene.r2.x = 0.0;
        ebene.r2.y = 1.0;
        ebene.r2.z = 0.0;
        if (Math.abs(g.r.z) > 1e-07) {
            double t = (quader.pvor.z - g.a.z) / g.r.z;
            p.x = g.a.x + g.r.x * t;
            p.y = g.a.y + t * g.r.y;
            p.z = quader.pvor.z;
            if (istImQuader(quader.phul, quader.pvor, p) && abstandPE(p, ebene, lot) < 0.001) {
                // anzahl is at most 1 before each increment, because the later faces are gated by
                // anzahl < 2, so default is never reached.
                switch (++anzahl) {
                    case 1:
                        s1.copy(p);
                        break;
                    case 2:
                        // Derselbe Punkt wie der erste Schnittpunkt wird nicht doppelt gezählt.
                        if (abstand(s1, p) < 1e-05) {
                            anzahl = 1;
                            break;
                        }
                        s2.copy(p);
                        break;
                    default:
                        break;
                }
            }
        }

        // Ebene y = phul.y
        if (anzahl < 2) {
            ebene.a.x = 0.0;
            ebene.a.y = quader.phul.y;
            ebene.a.z = 0.0;
            ebene.r1.x = 1.0;
            ebene.r1.y = 0.0;
            ebene.r1.z = 0.0;
            ebene.r2.x = 0.0;
            ebene.r2.y = 0.0;
            ebene.r2.z = 1.0;
            if (Math.abs(g.r.y) > 1e-07) {
                double t = (quader.phul.y - g.a.y) / g.r.y;
                p.x = g.a.x + g.r.x * t;
                p.z = g.a.z + t * g.r.z;
                p.y = quader.phul.y;
                if (istImQuader(quader.phul, quader.pvor, p) && abstandPE(p, ebene, lot) < 0.001) {
                    switch (++anzahl) {
                        case 1:
                            s1.copy(p);
                            break;
                        case 2:
                            if (abstand(s1, p) < 1e-05) {
                                anzahl = 1;
                                break;
                            }
                            s2.copy(p);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        // Ebene y = pvor.y
        if (anzahl < 2) {
            ebene.a.x = 0.0;
            ebene.a.y = quader.pvor.y;
            ebene.a.z = 0.0;
            ebene.r1.x = 1.0;
            ebene.r1.y = 0.0;
            ebene.r1.z = 0.0;
            ebene.r2.x = 0.0;
            ebene.r2.y = 0.0;
            ebene.r2.z = 1.0;
            if (Math.abs(g.r.y) > 1e-07) {
                double t = (quader.pvor.y - g.a.y) / g.r.y;
                p.x = g.a.x + g.r.x * t;
                p.z = g.a.z + t * g.r.z;
                p.y = quader.pvor.y;
                if (istImQuader(quader.phul, quader.pvor, p) && abstandPE(p, ebene, lot) < 0.001) {
                    switch (++anzahl) {
                        case 1:
                            s1.copy(p);
                            break;
                        case 2:
                            if (abstand(s1, p) < 1e-05) {
                                anzahl = 1;
                                break;
                            }
                            s2.copy(p);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        // Ebene x = phul.x
        if (anzahl < 2) {
            ebene.a.x = quader.phul.x;
            ebene.a.y = 0.0;
            ebene.a.z = 0.0;
            ebene.r1.x = 0.0;
            ebene.r1.y = 1.0;
            ebene.r1.z = 0.0;
            ebene.r2.x = 0.0;
            ebene.r2.y = 0.0;
            ebene.r2.z = 1.0;
            if (Math.abs(g.r.x) > 1e-07) {
                double t = (quader.phul.x - g.a.x) / g.r.x;
                p.x = quader.phul.x;
                p.y = g.a.y + g.r.y * t;
                p.z = g.a.z + t * g.r.z;
                if (istImQuader(quader.phul, quader.pvor, p) && abstandPE(p, ebene, lot) < 0.001) {
                    switch (++anzahl) {
                        case 1:
                            s1.copy(p);
                            break;
                        case 2:
                            if (abstand(s1, p) < 1e-05) {
                                anzahl = 1;
                                break;
                            }
                            s2.copy(p);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        // Ebene x = pvor.x
        if (anzahl < 2) {
            ebene.a.x = quader.pvor.x;
            ebene.a.y = 0.0;
            ebene.a.z = 0.0;
            ebene.r1.x = 0.0;
            ebene.r1.y = 1.0;
            ebene.r1.z = 0.0;
            ebene.r2.x = 0.0;
            ebene.r2.y = 0.0;
            ebene.r2.z = 1.0;
            if (Math.abs(g.r.x) > 1e-07) {
                double t = (quader.pvor.x - g.a.x) / g.r.x;
                p.x = quader.pvor.x;
                p.y = g.a.y + g.r.y * t;
                p.z = g.a.z + t * g.r.z;
                if (istImQuader(quader.phul, quader.pvor, p) && abstandPE(p, ebene, lot) < 0.001) {
                    switch (++anzahl) {
                        case 1:
                            s1.copy(p);
                            break;
                        case 2:
                            if (abstand(s1, p) < 1e-05) {
                                anzahl = 1;
                                break;
                            }
                            s2.copy(p);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        // zweiSchnittpunkte is true only for two points more than 1e-05 apart. With a single hit,
        // s2 is not written.
        boolean schnittExists = anzahl > 0;
        zweiSchnittpunkte[0] = anzahl == 2;
        return (schnittExists);
    } // Ende boolean schnittGQ(Gerade3d g, Quader quader, Punkt3d s1, Punkt3d s2, boolean[] zweiSchnittpunkte)

    /**
     * These are set by every schnittSQ call and read through the getters. They describe only the
     * latest call.
     */
    private static boolean p1InBox = false, p2InBox = false;

    /**
     * Gibt, nachdem schnittSQ aufgerufen wurde, genau dann true zurück, wenn P1 innerhalb der
     * Box liegt, sonst false.
     *
     * @return
     */
    public static boolean getp1InBox() {
        return (p1InBox);
    }

    /**
     * Gibt, nachdem schnittSQ aufgerufen wurde, genau dann true zurück, wenn P2 innerhalb der
     * Box liegt, sonst false.
     *
     * @return
     */
    public static boolean getp2InBox() {
        return (p2InBox);
    }

    /**
     * Abstand des Punktes p von der Geraden g. lot erhält den Lotfußpunkt.
     */
    public static double abstandPG(Punkt3d p, Gerade3d g, Punkt3d lot) {
        Punkt3d v1 = new Punkt3d(), v2 = new Punkt3d();
        double l;

        vDifferenz(p, g.a, v1);
        v2.copy(g.r);
        // l is the projection of p onto the direction. For example, p = (1,2,0), a = 0 and r =
        // (2,0,0) give l = 2/4 = 0.5, lot = (1,0,0) and distance 2. A zero r gives 0.0/0.0 = NaN.
        l = skalarProdukt(v1, v2) / skalarProdukt(v2, v2);
        sMult(l, g.r, lot);
        vSumme(g.a, lot, lot);
        return (abstand(p, lot));
    }

    public static boolean schnittSQ(Punkt3d p1, Punkt3d p2, Quader quader, Punkt3d s1, Punkt3d s2) {

        Gerade3d g = new Gerade3d();
        Punkt3d schnitt1 = new Punkt3d(), schnitt2 = new Punkt3d();
        boolean schnittExists = true, zweiSchnittpunkte[] = new boolean[1];

        p1InBox = istImQuader(quader.phul, quader.pvor, p1);
        p2InBox = istImQuader(quader.phul, quader.pvor, p2);

        // If both ends are inside, the segment is returned unclipped and the box is not touched.
        if (p1InBox && p2InBox) {
            s1.copy(p1);
            s2.copy(p2);
        } else {
            g.a.copy(p1);
            g.r.copy(vDifferenz(p2, p1));

            if (schnittGQ(g, quader, schnitt1, schnitt2, zweiSchnittpunkte)) {
                boolean schnitt1InRand, schnitt2InRand;

                // "InRand" here means inside the bounding box of p1 and p2, so the hit lies on the
                // segment and not just on the infinite line.
                schnitt1InRand = istImQuader(p1, p2, schnitt1);
                schnitt2InRand = istImQuader(p1, p2, schnitt2);

                // Die Gerade schneidet die Box irgendwo.
                // Entweder sind
                // a) beide Punkte ausserhalb der Box
                // b) ein Punkt innerhalb der Box.
                // und es muessen noch die Schnittpunkte im Rand der Strecke abgespeichert werden
                if (!p1InBox && !p2InBox) {
                    // If both ends are outside, the segment needs two distinct hits that both lie
                    // within its own bounding box. A segment that only touches a corner gives
                    // false.
                    schnittExists = (schnitt1InRand && schnitt2InRand && zweiSchnittpunkte[0]);
                    if (schnittExists)
                        if (istImQuader(p1, schnitt2, schnitt1)) {
                            s1.copy(schnitt1);
                            s2.copy(schnitt2);
                        } else {
                            s1.copy(schnitt2);
                            s2.copy(schnitt1);
                        }
                } else if (schnitt1InRand && schnitt2InRand) {
                    s1.copy(schnitt1);
                    s2.copy(schnitt2);
                } else {
                    // With one end inside, that end is paired with whichever hit lies on the
                    // segment. The other hit is beyond the outside end.
                    if (p1InBox) {
                        if (istImQuader(p1, p2, schnitt1)) {
                            s1.copy(p1);
                            s2.copy(schnitt1);
                        } else {
                            s1.copy(p1);
                            s2.copy(schnitt2);
                        }
                    }
                    if (p2InBox) {
                        if (istImQuader(p1, p2, schnitt1)) {
                            s1.copy(schnitt1);
                            s2.copy(p2);
                        } else {
                            s1.copy(schnitt2);
                            s2.copy(p2);
                        }
                    }
                }
            } // Ende if (Schnitt ist vorhanden)
            else schnittExists = false;
        }
        return (schnittExists);
    } // Ende boolean schnittSQ(Punkt3d p1, Punkt3d p2, Quader quader, Punkt3d s1, Punkt3d s2)

    /**
     * Gibt den Bereich (True) zurück, in dem sich zwei 1d-Intervalle schneiden:
     * Beispiel:
     * [-3,0] und [0,2] haben keinen Schnitt. Dies gilt für alle
     * Intervalle, die sich nur an einer Stelle berühren.
     * Alle Intervalle, die <b>echt</b> überlappen werden als Schnitt
     * angesehen.
     *
     * @param i1
     * @param i2
     * @param ri erhält den Schnitt
     */
    public static boolean intervallSchnitt(Intervall1d i1, Intervall1d i2, Intervall1d ri) {
        // Berührende Intervalle werden nicht als Schnitt angesehen.

        // Keine Überlappung am rechten Rand?
        if (i1.r <= i2.l) return (false);
        // Kein Überlappen am linken Rand
        else if (i1.l >= i2.r) return (false);
            // Also entweder vollständig innerhalb oder Überlappung an
            // mindestens einem der Ränder.
        else {
            ri.l = (i1.l > i2.l) ? i1.l : i2.l;
            ri.r = (i1.r < i2.r) ? i1.r : i2.r;
            return (true);
        }
    } // Ende boolean intervallSchnitt(Intervall1d i1, Intervall1d i2, Intervall1d ri)

    public static boolean p3dSchonInPunkteListe(Punkt3d p, Vector<PunktTyp3d> liste) {

        int listenLaenge, i;
        boolean schonInListe = false;

        // This is a linear search that stops at the first match. An empty list gives false.
        for (listenLaenge = liste.size(), i = 0; (i < listenLaenge) && (!schonInListe); i++)
            if (punktePraktischGleich(liste.get(i).p, p))
                schonInListe = true;

        return (schonInListe);
    } // Ende boolean p3dSchonInPunkteListe(Punkt3d p, Vector<PunktTyp3d> liste)

    public static boolean p3dSchonInListe(Punkt3d p, Vector<Punkt3d> liste) {

        int listenLaenge, i;
        boolean schonInListe = false;

        for (listenLaenge = liste.size(), i = 0; (i < listenLaenge) && (!schonInListe); i++)
            if (punktePraktischGleich(liste.get(i), p))
                schonInListe = true;

        return (schonInListe);
    } // Ende boolean p3dSchonInListe(Punkt3d p, Vector<Punkt3d> liste)

    public static boolean p2dSchonInListe(Vector<Punkt2d> liste, Punkt2d p) {

        int listenLaenge, i;
        boolean schonInListe = false;

        for (listenLaenge = liste.size(), i = 0; (i < listenLaenge) && (!schonInListe); i++)
            if (punktePraktischGleich2d(liste.get(i), p))
                schonInListe = true;

        return (schonInListe);
    } // Ende p2dSchonInListe(Vector<Punkt2d> liste, Punkt2d p)

    public static boolean p2dSchonInListe(P2dListenTyp e, Punkt2d p) {

        boolean schonInListe = false;

        // The search follows nach from e only, so nodes before e are not checked. An empty list
        // (null) gives false.
        while ((e != null) && (!schonInListe)) {
            if (punktePraktischGleich2d(e.p, p))
                schonInListe = true;
            else e = e.nach;
        }
        return (schonInListe);
    } // Ende p2dSchonInListe(P2dListenTyp e, Punkt2d p)

    /**
     * Sortiert die Elemente der Liste z.B. bei einem Polygon aufsteigend nach X
     *
     * @param e
     */
    public static void sortiereP2dListeNachX(P2dListenTyp e) {

        Punkt2d pTmp = new Punkt2d(0.0, 0.0);

        boolean getauscht;

        if (e == null) return;

        // This is a bubble sort that swaps the points between nodes, not the nodes themselves, so
        // the links stay as they are. The strict < keeps equal x values in their order. Only nodes
        // from e onward are sorted.
        do {
            getauscht = false;
            P2dListenTyp lauf = e;
            while (lauf != null) {
                if (lauf.nach != null)
                    if (lauf.nach.p.x < lauf.p.x) {
                        pTmp.copy(lauf.nach.p);
                        lauf.nach.p.copy(lauf.p);
                        lauf.p.copy(pTmp);
                        getauscht = true;
                    } // Ende if (lauf.nach.p.x < lauf.p.x)
                lauf = lauf.nach;
            } // Ende while (lauf != null)
        } while (getauscht);
    } // Ende void sortiereP2dListeNachX(P2dListenTyp e)

    public static P2dListenTyp fuegeAnP2dListenRec(P2dListenTyp e, Punkt2d p) {

        P2dListenTyp neuesE = new P2dListenTyp();

        // The new node becomes the last one after e, and e.nach is overwritten with it. A null e
        // starts a new list with this single node.
        neuesE.vor = e;
        neuesE.nach = null;
        neuesE.p.copy(p);
        if (e != null) e.nach = neuesE;
        return (neuesE);
    } // Ende P2dListenTyp fuegeAnP2dListenRec(P2dListenTyp e, Punkt2d p)

    public static boolean verschaerftNull(double a) {

        // This limit is much tighter than the 1e-07 used by the other checks here.
        return (Math.abs(a) <= 1e-15);

    } // Ende boolean verschaerftNull(double a)

    public static void ordneX(Punkt2d p1, Punkt2d p2) {
        double d;

        // Only x is swapped and y stays with its point. For example, (5,1) and (2,7) become (2,1)
        // and (5,7).
        if (p1.x > p2.x) {
            d = p1.x;
            p1.x = p2.x;
            p2.x = d;
        }
    } // Ende void ordneX(Punkt2d p1, Punkt2d p2)

} // Ende class KHMath
