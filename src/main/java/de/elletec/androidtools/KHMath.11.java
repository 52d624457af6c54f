package de.elletec.androidtools;

import Jama.Matrix;

public class KHMath {

    public static final Punkt3d NULL3D = new Punkt3d(0.0, 0.0, 0.0);
    public static final Punkt3d NORM3DX = new Punkt3d(1.0, 0.0, 0.0);
    public static final Punkt3d NORM3DY = new Punkt3d(0.0, 1.0, 0.0);
    public static final Punkt3d NORM3DZ = new Punkt3d(0.0, 0.0, 1.0);
    /**
     * Set by schnittGE and shared by all callers, so it has to be read right after that call,
     * before the next one resets it.
     */
    public static boolean mathFehler;

   public  static void berechneKreisebenePRForm(Kreis3d K, Ebene E) 
    // implementiert
    {
        // Normal form n·X = d with d taken from the circle centre; the parameter form is derived
        // from it afterwards.
        E.n.copy(K.n);
        E.d = skalarProdukt(E.n, K.m);
        berechnePRForm(E);
    }

   public  static void berechneNForm(Ebene E) 
    // implementiert
    {
        vektorProdukt(E.r1, E.r2, E.n);
        E.d = skalarProdukt(E.a, E.n);
    }

   public  static void setzeE3dParameterform(Punkt3d a, Punkt3d r1, Punkt3d r2, Ebene E) 
    // implementiert
    {
        E.a.copy(a);
        E.r1.copy(r1);
        E.r2.copy(r2);
        // Recomputing n and d here keeps the normal form consistent with the copied a, r1 and r2.
        berechneNForm(E);
    }

   public  static int schnittEE(Ebene E1, Ebene E2, Gerade3d s, double[] fAbstand, double[] fWinkel)
    // Rückgabe: 0 = parallel, 1 = identisch, 2 = Schnittgerade s, -1 = Mathefehler
    // s wird nur gesetzt, wenn die Ebenen nicht parallel sind.
    // implementiert
    {
        Punkt3d P1 = new Punkt3d(), P2 = new Punkt3d(), pFuss = new Punkt3d(), n1 = new Punkt3d(), n2 = new Punkt3d();
        Gerade3d g1 = new Gerade3d();
        fWinkel[0] = 0.0;

        vektorProdukt(E1.r1, E1.r2, n1);
        vektorProdukt(E2.r1, E2.r2, n2);
        vektorenKollinear(n1, n2);

        double dWinkel = winkelZwischen(n1, n2);
        // Folding the angle into [0, pi/2] makes opposite normals count as parallel.
        if (dWinkel > Math.PI / 2) {
            dWinkel = Math.PI - dWinkel;
        }
        int anzSchnitte = 1;
        if (Math.abs(dWinkel) < 0.0001) //parallel
        {
            // For parallel planes, a distance of zero means identical (result 1); fAbstand is set
            // only on this branch.
            fAbstand[0] = abstandPE(E2.a, E1, pFuss);
            if (!parmZero(fAbstand[0])) {
                anzSchnitte = 0;
            }
        } else {
            fWinkel[0] = Math.toDegrees(dWinkel);
            // Schnitt mit Schenkel r1 der E2 (a+r*r1+0*r2)
            g1.a.copy(E2.a);
            g1.r.copy(E2.r1);
            // If r1 of E2 is parallel to E1, schnittGE fails; r1 + r2 is then tried as the
            // direction.
            schnittGE(g1, E1, P1);
            if (mathFehler) {
                g1.r.copy(vSumme(E2.r1, E2.r2));
                schnittGE(g1, E1, P1);
                if (mathFehler) {
                    return -1;
                }
            }
            g1.a.copy(E2.a);
            g1.r.copy(E2.r2);
            schnittGE(g1, E1, P2);
            if (mathFehler) {
                g1.r.copy(vSumme(E2.r1, E2.r2));
                schnittGE(g1, E1, P2);
                if (mathFehler) {
                    return -1;
                }
            }
            s.a.copy(P1);
            vektorProdukt(n1, n2, s.r);
            anzSchnitte = 2;
        }
        return anzSchnitte;
    }

    public static void schnittGE(Gerade3d g, Ebene E, Punkt3d S) 
    // schnittGE : G x E --> S
// implementiert.
    {
        Punkt3d S1 = new Punkt3d(); // testpunkt für Genauigkeitskontrolle
        Matrix a = new Matrix(3, 3), b = new Matrix(3, 1);
        Matrix LGS;

        mathFehler = false;
        a.set(0, 0, E.r1.x);
        a.set(1, 0, E.r1.y);
        a.set(2, 0, E.r1.z);
        a.set(0, 1, E.r2.x);
        a.set(1, 1, E.r2.y);
        a.set(2, 1, E.r2.z);
        // The system is s*r1 + t*r2 - u*g.r = g.a - E.a, which is E.a + s*r1 + t*r2 = g.a + u*g.r
        // with the line term moved left; hence the negated third column.
        a.set(0, 2, g.r.x * -1.0);
        a.set(1, 2, g.r.y * -1.0);
        a.set(2, 2, g.r.z * -1.0);

        b.set(0, 0, g.a.x - E.a.x);
        b.set(1, 0, g.a.y - E.a.y);
        b.set(2, 0, g.a.z - E.a.z);

        try {
            // Jama's solve throws for a singular matrix, which happens when g.r lies in the plane
            // of r1 and r2 or r1, r2 are dependent; the catch turns that into mathFehler.
            LGS = a.solve(b);

            S.z = g.a.z + LGS.get(2, 0) * g.r.z;
            S.y = g.a.y + LGS.get(2, 0) * g.r.y;
            S.x = g.a.x + LGS.get(2, 0) * g.r.x;

            S1.z = E.a.z + LGS.get(0, 0) * E.r1.z + LGS.get(1, 0)* E.r2.z;
            S1.y = E.a.y + LGS.get(0, 0) * E.r1.y + LGS.get(1, 0) * E.r2.y;
            S1.x = E.a.x + LGS.get(0, 0) * E.r1.x + LGS.get(1, 0) * E.r2.x;

            // S comes from the line's parameter u and S1 from the plane's s and t; if they differ
            // by more than 1e-5, the solution is treated as too inaccurate.
            if (abstand(S, S1) > 1e-05) {
                mathFehler = true;
            }
        }catch( Exception e)
        {
            mathFehler = true;
        }

    }

    public static int schnitt_K_E(Kugel K, Ebene E, Punkt3d M, Punkt3d pFuss, Kreis3d C)
    // implementiert
    {
        int anzSchnitte;
        Punkt3d n = new Punkt3d();

        double dAbstand = abstandPE(K.m, E, pFuss);
        double dMittelsenkrechte = abstandPK(pFuss, K, M);

        // Example for the radius below: sphere radius 5 and plane distance 3 give a circle of
        // radius 4.
        if (dAbstand > K.r) {
            anzSchnitte = 0;
        } else {
            C.m.copy(pFuss);
            vektorProdukt(E.r1, E.r2, n);
            C.n.copy(n);

            if (absKleinerGleich(dMittelsenkrechte, 0.0, 1e-07)) {
                anzSchnitte = 1;
                C.r = 0.0;
            } else {
                anzSchnitte = 2;
                C.r = Math.sqrt(sqr(K.r) - sqr(dAbstand));
            }
        }
        return anzSchnitte;

    }

    public static void schnittKC(Kugel K, Kreis3d C, double[] fAbstand, Punkt3d S1, Punkt3d S2,
                                 int[] anzSchnitte, Punkt3d isp1, Punkt3d isp2)
// implementiert.
    {
        Punkt3d differenz = new Punkt3d();
        vDifferenz(C.m, K.m, differenz);
        // Centres coincide: code 3 means C lies on the sphere, code 4 means C is smaller than the
        // sphere, 0 means it is larger.
        if (nullVektor(differenz)) // Man habe konzentrische Kreise
        {
            if (parmEq(K.r, C.r)) // Man habe einen Kreis
            {
                anzSchnitte[0] = 3;
                fAbstand[0] = 0.0;
            } else if (parmLT(C.r, K.r)) {
                anzSchnitte[0] = 4;
                fAbstand[0] = K.r - C.r;
            } else if (parmGT(C.r, K.r)) {
                anzSchnitte[0] = 0;
                fAbstand[0] = C.r - K.r;
            }
        } else {
            Ebene E = new Ebene();
            E.a.copy(C.m);
            E.n.copy(C.n);
            E.berechneDR1R2();
            Kreis3d C1 = new Kreis3d();
            Punkt3d P = new Punkt3d();
            int[] anzSchnitte1 = new int[1];

            // The sphere is cut with C's plane, and the resulting circle C1 is then cut with C.
            schnittKE(K, E, fAbstand, S1, P, C1, anzSchnitte1);
            if (anzSchnitte1[0] == -1) {
                anzSchnitte[0] = -1; // Mathefehler
            } else if (anzSchnitte1[0] == 0) {
                anzSchnitte[0] = 0;
            } else if (anzSchnitte1[0] == 1) // Man kann S1 als den Berührungspunkt auffassen
            {
                // A touching point counts only if it lies on C itself.
                if (pLiegtAufKreis(S1, C)) {
                    anzSchnitte[0] = 1;
                    isp1.copy(S1);
                } else {
                    anzSchnitte[0] = 0;
                    fAbstand[0] = abstandPKreis(K.m, C, S1) - K.r;
                }
            } else if (anzSchnitte1[0] == 2) {
                schnittCC(C1, C, isp1, isp2, anzSchnitte1);
                switch (anzSchnitte1[0]) {
                    case 0:
                        anzSchnitte[0] = 0;
                        fAbstand[0] = abstandPKreis(K.m, C, S1) - K.r;
                        break;
                    case 1:
                        anzSchnitte[0] = 1;
                        fAbstand[0] = 0.0;
                        break;
                    case 2:
                        anzSchnitte[0] = 2;
                        fAbstand[0] = 0.0;
                        break;
                }
            }
        }
    }

    public static void schnittKE(Kugel K, Ebene E, double[] fAbstand, Punkt3d P1, Punkt3d pFuss, Kreis3d C, int[] anzSchnitte)
    // implementiert.
    {
        Punkt3d n = new Punkt3d();
        anzSchnitte[0] = -1; //für Mathefehler

        double mnE = abstandPE(K.m, E, pFuss);
        fAbstand[0] = abstandPK(pFuss, K, P1);
        if (mnE > K.r) {
            anzSchnitte[0] = 0;
        } else {
            // C.m ist der Lotfußpunkt; C.n ist der Normalenvektor der Ebene
            C.m.copy(pFuss);
            vektorProdukt(E.r1, E.r2, n);
            C.n.copy(n);
            if (absKleinerGleich(fAbstand[0], 0.0, 1e-07)) {
                anzSchnitte[0] = 1;
                C.r = 0.0;
            } else {
                anzSchnitte[0] = 2;
                C.r = Math.sqrt(sqr(K.r) - sqr(mnE));
            }
        }
    }

    public static boolean schnittKK(Kugel k1, Kugel k2, double[] fAbstand, Punkt3d isp1, Punkt3d isp2, Kreis3d C, int[] anzSchnitte)
    // implementiert
    {
        Punkt3d hilf = new Punkt3d();
        anzSchnitte[0] = -1;

        double fDist = abstand(k1.m, k2.m);
        // Concentric spheres: equal radii give code 0 and return true; otherwise code 1, with isp1
        // and isp2 placed on each sphere in the +x direction.
        if (fDist < 1e-07) {
            fAbstand[0] = Math.abs(k1.r - k2.r);
            if (fAbstand[0] < 1e-07) {
                anzSchnitte[0] = 0;
                sMult(k1.r, NORM3DX, hilf);
                vSumme(k1.m, hilf, isp1);
                isp2.copy(isp1);
                return true;
            } else {
                anzSchnitte[0] = 1;
                sMult(k1.r, NORM3DX, hilf);
                vSumme(k1.m, hilf, isp1);
                sMult(k2.r, NORM3DX, hilf);
                vSumme(k2.m, hilf, isp2);
            }
        } else {
            // Touching spheres (d equal to r1 + r2 or |r1 - r2|) fall through to the circle case
            // with C.r = 0.
            if (fDist > k1.r + k2.r
                    || fDist < Math.abs(k1.r - (k2.r)))
            {
                if (fDist > k1.r + k2.r)
                {
                    anzSchnitte[0] = 2;
                    fAbstand[0] = fDist - (k1.r + k2.r);
                    // isp1 and isp2 are the closest points of the two spheres on the line between
                    // their centres; fAbstand is the gap between them.
                    vDifferenz(k2.m, k1.m, hilf);
                    einheitsVektor(hilf, hilf);
                    sMult(k1.r, hilf, hilf);
                    vSumme(k1.m, hilf, isp1);
                    vDifferenz(k1.m, k2.m, hilf);
                    einheitsVektor(hilf, hilf);
                    sMult(k2.r, hilf, hilf);
                    vSumme(k2.m, hilf, isp2);
                }
                if (fDist < Math.abs(k1.r - (k2.r)))
                {
                    anzSchnitte[0] = 3;
                }
            } else // Kreis
            {
                anzSchnitte[0] = 4;
                // x is the distance from k1.m to the plane of the intersection circle. Example: d
                // = 5, r1 = 3, r2 = 4 gives x = (25 + 9 - 16)/10 = 1.8 and C.r = sqrt(9 - 3.24) =
                // 2.4.
                double x = 0.5 / fDist * (sqr(fDist) + sqr(k1.r) - sqr(k2.r));
                C.r = Math.sqrt(sqr(k1.r) - sqr(x));
                vDifferenz(k2.m, k1.m, hilf);
                sMult(x / fDist, hilf, hilf);
                vSumme(k1.m, hilf, C.m);
                // C.n points from k1.m towards k2.m with length x; it is not normalised.
                C.n.copy(hilf);
                return true;
            }
        }
        return false;
    }

    public static void schnittGKegelmantel(Gerade3d g, Kegel K, boolean bonus, int[] anzSchnitte, Punkt3d ispu1, Punkt3d ispu2)
        // Ergebnis;Schnittpunkt; d.h.: p oder p1,p2
    {
        Punkt3d nX = new Punkt3d();
        Punkt3d m = new Punkt3d();
        Punkt3d nOl = new Punkt3d();
        Punkt3d x = new Punkt3d();
        Punkt3d spl = new Punkt3d();
        Punkt3d spitzeHilf = new Punkt3d();
        int[] anzSchnitte1 = new int[1];

        if (!vektorenKollinear(K.basisKreis.n, NORM3DZ)) {
            vektorProdukt(K.basisKreis.n, NORM3DZ, nX);
        } else {
            vektorProdukt(K.basisKreis.n, NORM3DX, nX);
        }

        vektorProdukt(K.basisKreis.n, nX, m);
        einheitsVektor(K.basisKreis.n, nOl);
        sMult(K.hoehe, nOl, spitzeHilf);
        vSumme(K.basisKreis.m, spitzeHilf, spl);
        sMult(-1.0, nOl, nOl);
        einheitsVektor(nX, nX);
        sMult(K.basisKreis.r, nX, nX);
        einheitsVektor(m, m);
        sMult(K.basisKreis.r, m, m);
        // Half opening angle of the cone, e.g. base radius 3 and height 4 give cos(fwinkel) = 0.8.
        double fwinkel = Math.atan(K.basisKreis.r / K.hoehe);

        vDifferenz(g.a, spl, x);
        // With x = P - apex and nOl the unit axis from apex to base, the cone surface is (x·nOl)²
        // = cos²(fwinkel)·|x|². Substituting P = g.a + t*g.r gives g2*t² + pHalbe*t + g1 = 0;
        // pHalbe already holds the full linear coefficient.
        double g1 = sqr(skalarProdukt(x, nOl)) - sqr(Math.cos(fwinkel)) * skalarProdukt(x, x);
        double pHalbe = (skalarProdukt(g.r, nOl) * skalarProdukt(x, nOl)
                - skalarProdukt(g.r, x) * sqr(Math.cos(fwinkel))) * 2.0;
        double g2 = sqr(skalarProdukt(g.r, nOl)) - sqr(Math.cos(fwinkel)) * skalarProdukt(g.r, g.r);

        anzSchnitte[0] = 0;
        double[] xPos = new double[2];
        // g2 near zero means the line runs parallel to a generator, so the equation is linear with
        // t = -g1/pHalbe. If pHalbe is also near zero, anzSchnitte stays 0.
        if (parmZero(g2)) {
            if (!parmZero(pHalbe)) {
                sMult(-g1 / pHalbe, g.r, x);
                vSumme(g.a, x, ispu1);
                vDifferenz(spl, ispu1, x);
                if (parmLT(Math.abs(skalarProdukt(x, nOl)), K.hoehe)) {
                    anzSchnitte[0] = 1;
                } else {
                    anzSchnitte[0] = 0;
                }
            }
        } else {
            loeseQGl(pHalbe / g2, g1 / g2, anzSchnitte1, xPos);

            switch (anzSchnitte1[0]) {
                case 1:
                    sMult(xPos[0], g.r, x);
                    vSumme(g.a, x, ispu1);
                    vDifferenz(ispu1, spl, x);
                    double h = skalarProdukt(x, nOl);

                    // h > 0 keeps only hits on the apex-to-base side, dropping the opposite nappe.
                    // With bonus, h must also be at most hoehe, limiting hits to the finite
                    // mantle.
                    if (bonus) {
                        if ((h > 0.0) && parmLE(h, K.hoehe)) {
                            anzSchnitte[0] = 1;
                        }
                    } else if (h > 0.0) {
                        anzSchnitte[0] = 1;
                    }

                    break;
                case 2:
                    double fx1, fx2;
                    fx1 = xPos[0];
                    fx2 = xPos[1];

                    sMult(fx1, g.r, x);
                    vSumme(g.a, x, ispu1);
                    sMult(fx2, g.r, x);
                    vSumme(g.a, x, ispu2);

                    // Without bonus, both roots count as hits with no side or height check.
                    if (!bonus) {
                        anzSchnitte[0] = 2;
                        return;
                    }

                    vDifferenz(ispu1, spl, x);
                    h = skalarProdukt(x, nOl);
                    if ((h > 0.0) && parmLE(h, K.hoehe)) {
                        anzSchnitte[0]++;
                    }

                    vDifferenz(ispu2, spl, x);
                    h = skalarProdukt(x, nOl);
                    boolean zweiterTreffer;
                    if ((h > 0.0) && parmLE(h, K.hoehe)) {
                        anzSchnitte[0]++;
                        zweiterTreffer = true;
                    } else {
                        zweiterTreffer = false;
                    }

                    // Liegt nur der zweite Punkt auf dem Mantel, wird er zum ersten
                    if (anzSchnitte[0] == 1 && zweiterTreffer) {
                        ispu1.copy(ispu2);
                    }

                    break;
            }
        }
    }

    public static void schnittGEbene(Gerade3d g, Ebene E, Punkt3d S, int[] anzSchnitte)
    // anzSchnitte: -1 = entartete Ebene, 0 = Schnittpunkt S, 1 = Gerade liegt in E, 2 = parallel ohne Schnitt
    {
        Punkt3d n = new Punkt3d();
        vektorProdukt(E.r1, E.r2, n);
        if (nullVektor(n)) {
            anzSchnitte[0] = -1;
            return;
        }
        // n is not normalised, so this 1e-07 threshold scales with the lengths of r1, r2 and g.r.
        if (Math.abs(skalarProdukt(n, g.r)) < 1e-07) {
            // abstandPE also writes S, so in cases 1 and 2 S holds the foot point of g.a.
            if (abstandPE(g.a, E, S) < 1e-07) {
                anzSchnitte[0] = 1;
            } else {
                anzSchnitte[0] = 2;
            }
        } else {
            anzSchnitte[0] = 0;
            schnittGE(g, E, S);
        }
    }

    public static void schnittGEllipse3dNeu(Gerade3d g, Ellipse3d ell, int[] anzSchnitte, Punkt3d isp1, Punkt3d isp2) 
    // implementiert
    {
        Punkt3d ErgVek = new Punkt3d();
        Punkt3d h4 = new Punkt3d();
        Punkt3d h3 = new Punkt3d();
        Punkt3d h2 = new Punkt3d();
        Punkt3d h5 = new Punkt3d();
        Punkt3d q = new Punkt3d();
        Matrix DrehMat, drehMat1;

        vDifferenz(g.a, ell.m.p, ErgVek);
        boolean komplanar = vektorenKomplanar(ell.ra, ell.rb, ErgVek);
        boolean richtrichtComp = vektorenKomplanar(ell.ra, ell.rb, g.r);

        // Only a line lying in the ellipse's plane is handled; otherwise anzSchnitte is left
        // untouched.
        if (komplanar && richtrichtComp) {
            vSumme(g.a, g.r, h4);
            sMult(-1.0, ell.m.p, h5);
            vSumme(g.a, h5, h3);
            vSumme(h4, h5, h4);
            double fWinkel = winkelZwischen(ell.n, NORM3DX);

            // Im folgenden werden Drehmatrizen erstellt,
            if (parmZero(fWinkel)) {
                DrehMat = Matrix.identity(3, 3);
            } else if (parmEq(fWinkel, Math.PI)) {
                DrehMat = ermittleDrehmatrix3d(NORM3DY, fWinkel);
            } else {
                vektorProdukt(ell.n, NORM3DX, q);
                DrehMat = ermittleDrehmatrix3d(q, fWinkel);
            }

            // die dann verwendet werden um das Ellipsenproblem zu rotieren
            drehung3d(DrehMat, NULL3D, ell.ra, h2);
            drehung3d(DrehMat, NULL3D, h3, h3);
            drehung3d(DrehMat, NULL3D, h4, h4);

            // After the first rotation the ellipse lies in the yz plane; this turns ra onto the y
            // axis, so the ellipse becomes y²/a² + z²/b² = 1.
            fWinkel = winkelZwischen(NORM3DY, h2);
            drehMat1 = ermittleDrehmatrix3d(NORM3DX, fWinkel);
            drehung3d(drehMat1, NULL3D, h3, h3);
            drehung3d(drehMat1, NULL3D, h4, h4);

            // Richtung der gedrehten Geraden mit Stützpunkt h3
            Punkt3d richtung = new Punkt3d();
            vDifferenz(h4, h3, richtung);

            double p2;
            double q1;

            // Substituting h3 + t*richtung into b²y² + a²z² = a²b² and dividing by p2 gives the
            // normalised quadratic passed to loeseQGl.
            p2 = richtung.y * richtung.y * ell.b * ell.b + richtung.z * richtung.z * ell.a * ell.a;
            q1 = (ell.b * ell.b) * h3.y * richtung.y + (ell.a * ell.a) * h3.z * richtung.z;
            q1 = 2 * q1;
            q1 /= p2;
            double q0 = (ell.b * ell.b) * h3.y * h3.y +
                    (ell.a * ell.a) * h3.z * h3.z - ell.a * ell.a * ell.b * ell.b;

            q0 /= p2;
            int[] erg = new int[1];
            double[] sol = new double[2];

            loeseQGl(q1, q0, erg, sol);
            anzSchnitte[0] = erg[0];

            Punkt3d drehP = new Punkt3d();
            double landa;
            Matrix RuecMat1 = drehMat1.inverse();
            Matrix RuecMat2 = DrehMat.inverse();

            switch (anzSchnitte[0]) {
                case 0:
                    return; //keine Lösung

                case 1:

                    landa = sol[0];
                    sMult(landa, richtung, drehP);
                    vSumme(h3, drehP, isp1);

                    //Rückdrehung der Lösungen
                    drehung3d(RuecMat1, NULL3D, isp1, isp1);
                    drehung3d(RuecMat2, NULL3D, isp1, isp1);
                    vSumme(isp1, ell.m.p, isp1);

                    break;

                case 2:

                    landa = sol[0];
                    sMult(landa, richtung, drehP);
                    vSumme(h3, drehP, isp1);

                    landa = sol[1];
                    sMult(landa, richtung, drehP);
                    vSumme(h3, drehP, isp2);

                    drehung3d(RuecMat1, NULL3D, isp1, isp1);
                    drehung3d(RuecMat2, NULL3D, isp1, isp1);
                    vSumme(isp1, ell.m.p, isp1);

                    drehung3d(RuecMat1, NULL3D, isp2, isp2);
                    drehung3d(RuecMat2, NULL3D, isp2, isp2);
                    vSumme(isp2, ell.m.p, isp2);

                    break;
            }
        }
    }
}
