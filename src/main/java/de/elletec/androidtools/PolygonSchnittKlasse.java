/*
 * Clips a polygon against an axis-parallel rectangle given as an Intervall2d and produces the
 * cut-out ring as a point array. Callers set the input with setInt, setTol, setPoly and setOrient,
 * then call schnittPolyKS; afterwards outPoly[0..outEcken-1] holds the result, and
 * berechnungErfolgt says whether a result was produced. Each edge is clipped on its own.
 * ergaenzeArray appends the clipped ends with a code in pLoc, and ergaenzeEcken inserts rectangle
 * corners wherever the outline leaves the rectangle on one side and comes back on another, going
 * round the rectangle in the direction set by orient.
 */
package de.elletec.androidtools;

public class PolygonSchnittKlasse {

    private int MaxPolyPunkte;
    private Intervall2d inter;
    /**
     * Index of the last written output point; -1 means nothing has been written yet.
     */
    private int zaehler;
    /**
     * Extra margin added to each side of the rectangle in the inside tests, with separate values
     * for x and y.
     */
    private Punkt2d toleranz;
    Punkt2d inPoly[];
    Punkt2d outPoly[];
    /**
     * Set true by the constructor; schnittPolyKS reads the input corners only while it is true.
     */
    Boolean istArray;
    Boolean berechnungErfolgt;
    private KHTypen.OrientierungsTyp orient;
    /**
     * inEcken fixes the input array size and the number of corners read; outEcken is the point
     * count of the last successful result.
     */
    int inEcken;
    int outEcken;
    /**
     * In each code, the first character is k for an inside edge end or an added corner, i for an
     * entry point, or a for an exit point; the optional second character is the side l, r, u or o
     * that the point lies on.
     */
    private String[] pLoc;           // location codes of the output points

    /**
     * Output capacity is five times the corner count: up to two clipped points per edge plus up to
     * three rectangle corners after each exit, e.g. 20 slots for a quadrilateral. setPoly must be
     * given at least inEcken points.
     */
    public PolygonSchnittKlasse(int eckenNumber) {

        MaxPolyPunkte = 0;
        inter = new Intervall2d();
        zaehler = -1;
        toleranz = new Punkt2d(0, 0);
        inPoly = null;
        outPoly = null;
        istArray = true;
        berechnungErfolgt = false;
        inEcken = 0;
        outEcken = 0;

        inEcken = eckenNumber;
        MaxPolyPunkte = inEcken * 5;
        inPoly = new Punkt2d[inEcken];
        for (int i=0; i<inEcken; i++) {
            inPoly[i] = new Punkt2d(0,0);
        }
        pLoc = new String[MaxPolyPunkte];
        for (int i=0; i<MaxPolyPunkte; i++) {
            pLoc[i] = new String("  ");
        }
        outPoly = new Punkt2d[MaxPolyPunkte];
        for (int i=0; i<MaxPolyPunkte; i++) {
            outPoly[i] = new Punkt2d(0,0);
        }
    }

    /**
     * x.l, x.r, y.l and y.r of the stored interval act as the left, right, lower and upper bounds
     * of the rectangle.
     */
    public void setInt(Intervall2d intGr ) {
        inter.copy(intGr);
    }

    public void setTol(Punkt2d tol)	{
        toleranz.copy(tol);
    }

    /**
     * Reads exactly inEcken points from pPoly; a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setPoly(Punkt2d[] pPoly) {
        int i;
        for (i = 0; i < inEcken; i++) inPoly[i].copy(pPoly[i]);
    }

    /**
     * ergaenzeEcken tests only for GegenUhr; any other value, including an unset null, takes the
     * other branch.
     */
    public void setOrient(KHTypen.OrientierungsTyp o)	{
        orient = o;
    }

    // Even-odd ray test: true when (px, py) lies inside the polygon of the first n corners.
    private Boolean punktImPoly(double px, double py, Punkt2d[] poly, int n) {
        boolean innen = false;
        for (int i = 0, j = n - 1; i < n; j = i++) {
            if ((poly[i].y > py) != (poly[j].y > py)
                    && px < (poly[j].x - poly[i].x) * (py - poly[i].y) / (poly[j].y - poly[i].y) + poly[i].x) {
                innen = !innen;
            }
        }
        return innen;
    }

    /**
     * Uses inclusive bounds widened by the tolerances; for example, an x range [0, 10] with xtol
     * 0.5 accepts 10.4 and rejects 10.6.
     */
    private Boolean p2dImKS(Punkt2d p,double xtol, double ytol)	{
        return  inter.x.l - xtol <= p.x && p.x <= inter.x.r + xtol && inter.y.l - ytol <= p.y && p.y <= inter.y.r + ytol;
    }

    /**
     * Each ergaenzeKS method appends one rectangle corner coded k: UR is (x.r, y.l), UL is (x.l,
     * y.l), OR is (x.r, y.r) and OL is (x.l, y.r).
     */
    private void ergaenzeKSUR()	{
        zaehler++;
        pLoc[zaehler] = "k";
        outPoly[zaehler].x = inter.x.r;
        outPoly[zaehler].y = inter.y.l;
    }

    private void ergaenzeKSUL()	{
        zaehler++;
        pLoc[zaehler] = "k";
        outPoly[zaehler].x = inter.x.l;
        outPoly[zaehler].y = inter.y.l;
    }


    private void ergaenzeKSOR()	{
        zaehler++;
        pLoc[zaehler] = "k";
        outPoly[zaehler].x = inter.x.r;
        outPoly[zaehler].y = inter.y.r;
    }


    private void ergaenzeKSOL()	{
        zaehler++;
        pLoc[zaehler] = "k";
        outPoly[zaehler].x = inter.x.l;
        outPoly[zaehler].y = inter.y.r;
    }

    /**
     * The key is the exit side followed by the entry side. GegenUhr adds the corners met going one
     * way round from exit to entry, and the other orientation adds those met going the other way,
     * so the two branches of each key together cover all four corners. For example, ur gives (x.r,
     * y.l) alone, or else (x.l, y.l), (x.l, y.r), (x.r, y.r). Keys with two equal sides match no
     * branch and add nothing.
     */
    private void ergaenzeEcken(String s) {
    if (s.equals("ur"))	{
        if (orient == KHTypen.OrientierungsTyp.valueOf("GegenUhr"))	{
            ergaenzeKSUR();
        }	else	{
            ergaenzeKSUL();
            ergaenzeKSOL();
            ergaenzeKSOR();
        }
    }	else
        if (s.equals("uo"))	  {
            if (orient == KHTypen.OrientierungsTyp.valueOf("GegenUhr"))	{
                ergaenzeKSUR();
                ergaenzeKSOR();
            }	else	{
                ergaenzeKSUL();
                ergaenzeKSOL();
            }
        }	else
            if (s.equals("ul"))	  {
                if (orient == KHTypen.OrientierungsTyp.valueOf("GegenUhr"))	{
                    ergaenzeKSUR();
                    ergaenzeKSOR();
                    ergaenzeKSOL();
                }	else	{
                    ergaenzeKSUL();
                }
            }	else
                if (s.equals("ro"))	{
                    if (orient == KHTypen.OrientierungsTyp.valueOf("GegenUhr"))  {
                        ergaenzeKSOR();
                    }	else	{
                        ergaenzeKSUR();
                        ergaenzeKSUL();
                        ergaenzeKSOL();
                    }
                }	else
                if (s.equals("rl"))	{
                    if (orient == KHTypen.OrientierungsTyp.valueOf("GegenUhr"))	{
                        ergaenzeKSOR();
                        ergaenzeKSOL();
                    }	else	{
                        ergaenzeKSUR();
                        ergaenzeKSUL();
                    }
                }	else
                if (s.equals("ru"))	{
                    if (orient == KHTypen.OrientierungsTyp.valueOf("GegenUhr"))  {
                        ergaenzeKSOR();
                        ergaenzeKSOL();
                        ergaenzeKSUL();
                    }	else	{
                        ergaenzeKSUR();
                    }
                }	else
                    if (s.equals("ol"))   {
                        if (orient == KHTypen.OrientierungsTyp.valueOf("GegenUhr"))	{
                            ergaenzeKSOL();
                        }	else	{
                            ergaenzeKSOR();
                            ergaenzeKSUR();
                            ergaenzeKSUL();
                        }
                    }	else
                        if (s.equals("ou"))   {
                            if (orient == KHTypen.OrientierungsTyp.valueOf("GegenUhr"))	{
                                ergaenzeKSOL();
                                ergaenzeKSUL();
                            }	else	{
                                ergaenzeKSOR();
                                ergaenzeKSUR();
                            }
                        }	else
                            if (s.equals("or"))	{
                                if (orient == KHTypen.OrientierungsTyp.valueOf("GegenUhr"))  {
                                    ergaenzeKSOL();
                                    ergaenzeKSUL();
                                    ergaenzeKSUR();
                                }	else	{
                                    ergaenzeKSOR();
                                }
                            }	else
                                if 	(s.equals("lu"))	{
                                    if (orient == KHTypen.OrientierungsTyp.valueOf("GegenUhr"))	{
                                        ergaenzeKSUL();
                                    }	else	{
                                        ergaenzeKSOL();
                                        ergaenzeKSOR();
                                        ergaenzeKSUR();
                                    }
                                }	else
                                    if (s.equals("lr"))	{
                                        if (orient == KHTypen.OrientierungsTyp.valueOf("GegenUhr")) 	{
                                            ergaenzeKSUL();
                                            ergaenzeKSUR();
                                        }	else	{
                                            ergaenzeKSOL();
                                            ergaenzeKSOR();
                                        }
                                    }	else
                                        if 	(s.equals("lo"))	{
                                            if (orient == KHTypen.OrientierungsTyp.valueOf("GegenUhr"))	{
                                                ergaenzeKSUL();
                                                ergaenzeKSUR();
                                                ergaenzeKSOR();
                                            }	else	{
                                                ergaenzeKSOL();
                                            }
                                        }
    }

    /**
     * Each side is matched within 1E-07 and checked in the order l, r, u, o, so a point on a
     * corner gets the x side; for example, (x.l, y.l) yields l. A point on no side yields an empty
     * string.
     */
    private String pGrenzStr(Punkt2d p)	{
        String s = "";
        if (Math.abs(p.x - inter.x.l) <= 1E-07)	{
            s = "l";
        } else
        if (Math.abs(p.x - inter.x.r) <= 1E-07)	{
            s = "r";
        } else
        if (Math.abs(p.y - inter.y.l) <= 1E-07) {
            s = "u";
        } else
        if (Math.abs(p.y - inter.y.r) <= 1E-07) {
            s = "o";
        }
        return s;
    }

    /**
     * Skips p when it practically equals the last output point, so the shared end of two
     * consecutive edges appears only once. When an entry point i follows an exit point a, the
     * corners from the exit side to the entry side are appended first, so they come between the
     * two points in ring order.
     */
    private void ergaenzeArray(Punkt2d p, String art)	{
        String kennung;
        kennung = art + pGrenzStr(p);
        if (zaehler >= 0)	{
            if (KHMath.punktePraktischGleich2d(outPoly[zaehler],p)) return;
            if (pLoc[zaehler].charAt(0) == 'a' && art.equals("i"))	{
                // Ecke ergaenzen mit Anfangs- und Endpunkt
                ergaenzeEcken(pLoc[zaehler].substring(1,1+1) + kennung.substring(1,1+1));
            }
        }
        zaehler++;
        pLoc[zaehler] = kennung;
        outPoly[zaehler].copy(p);
    }

    /**
     * Returns without a result, leaving berechnungErfolgt false and outPoly and outEcken as they
     * were, when fewer than three corners are read or the polygon's bounding box misses the
     * rectangle.
     */
    public void schnittPolyKS() {
        Punkt2d ergPunkt = new Punkt2d(0, 0);

        Rechteck2d outRecht = new Rechteck2d();
        Rechteck2d inRecht = new Rechteck2d();
        Rechteck2d schnittGesamt = new Rechteck2d();
        Rechteck2d linienRecht = new Rechteck2d();
        Rechteck2d schnittLinie = new Rechteck2d();
        Punkt2d[] pPoly = new Punkt2d[inEcken];

        Boolean inter3D;
        Boolean startPInRec;
        Boolean ersterStartPInRec;
        Boolean endPinRec;
        Boolean lageOK;
        int inN;
        int i;
        berechnungErfolgt = false;
        inter3D = false;
        startPInRec = false;
        ersterStartPInRec = false;
        endPinRec = false;
        lageOK = false;
        inN = 0;

        // Copies the corners and grows schnittGesamt from corner 0 to their bounding box; for
        // example, (0,0), (4,0), (4,3) give p1 (0,0) and p2 (4,3).
        if (istArray)  {
            inN = inEcken;
            ergPunkt.copy(inPoly[0]);
            schnittGesamt.p1.copy(ergPunkt);
            schnittGesamt.p2.copy(ergPunkt);
            for (i = 0; i < inN; i++) {
                pPoly[i] = new Punkt2d(inPoly[i].x,inPoly[i].y);
                schnittGesamt.p1.x = Math.min(schnittGesamt.p1.x, pPoly[i].x);
                schnittGesamt.p1.y = Math.min(schnittGesamt.p1.y, pPoly[i].y);
                schnittGesamt.p2.x = Math.max(schnittGesamt.p2.x, pPoly[i].x);
                schnittGesamt.p2.y = Math.max(schnittGesamt.p2.y, pPoly[i].y);
            }
        }  // if (istArray)

        // Pruefen, ob mind. drei Eckpunkte vorhanden sind
        if (inN < 3) return;

        outRecht.p1.setP(inter.x.l,inter.y.l);
        outRecht.p2.setP(inter.x.r,inter.y.r);
        // Quick rejection test; schnittLinie only serves as scratch output here and is overwritten
        // for each edge.
        lageOK = KHMath.schnittRR2d(schnittGesamt, outRecht, schnittLinie);
        if (! lageOK) return;

        // Restarting at -1 makes each run overwrite outPoly from index 0.
        zaehler = -1;

        // Edge i runs from corner i to corner i+1, and the last edge runs back to corner 0 to
        // close the ring.
        for (i = 0; i < inN; i++) {
            linienRecht.p1.copy(pPoly[i]);
            if (i < inN - 1) linienRecht.p2.copy(pPoly[i + 1]);
            else
                linienRecht.p2.copy(pPoly[0]);

            // The inside tests use the rectangle widened by the tolerance, while the clip below
            // uses outRecht without it.
            startPInRec = p2dImKS(linienRecht.p1, toleranz.x,toleranz.y);

            if (i == 0)  ersterStartPInRec = startPInRec;
            endPinRec = p2dImKS(linienRecht.p2,toleranz.x, toleranz.y);

            TGErsatz.neutg_clipwindow(outRecht, linienRecht, 0, inRecht, schnittLinie);

            // inRecht.p1 and inRecht.p2 are then used as the ends of the kept segment; an all-zero
            // inRecht together with an all-zero schnittLinie counts as an edge that misses the
            // rectangle.
            inter3D = ! (KHMath.parmZero(inRecht.p1.x) && KHMath.parmZero(inRecht.p1.y) && KHMath.parmZero(inRecht.p2.x) && KHMath.parmZero(inRecht.p2.y) && KHMath.parmZero(schnittLinie.p1.x) && KHMath.parmZero(schnittLinie.p1.y) && KHMath.parmZero(schnittLinie.p2.x) && KHMath.parmZero(schnittLinie.p2.y));

            if (! inter3D) continue;

            // The codes record why each end was emitted: k where the edge end lies inside, i where
            // the edge comes in from outside, and a where it goes out. An edge that only passes
            // through the rectangle emits an i point and then an a point.
            if (startPInRec && endPinRec)  {
                // zwei Zeichenpunkte ausgeben
                ergaenzeArray(inRecht.p1,"k");
                ergaenzeArray(inRecht.p2,"k");
            }
            else
            if (startPInRec && ! endPinRec)
            {
                // Punkte ausgeben
                ergaenzeArray(inRecht.p1,"k");
                ergaenzeArray(inRecht.p2,"a");
            } else
            if (! startPInRec && endPinRec)	{
                // Punkte ausgeben
                ergaenzeArray(inRecht.p1,"i");
                ergaenzeArray(inRecht.p2, "k");
            } else
            if (! startPInRec && ! endPinRec)	{
                // Punkte ausgeben
                ergaenzeArray(inRecht.p1,"i");
                ergaenzeArray(inRecht.p2, "a");
            }
        }  // end  for

        // No edge touched the rectangle: if it lies within the polygon it is output
        // whole as its four corners, otherwise the result stays empty.
        if (zaehler == -1)	{
            // The rectangle counts as enclosed only if it lies within the bounding box and its
            // centre passes the even-odd test against the polygon.
            lageOK = KHMath.r1InR2(outRecht, schnittGesamt);
            if (lageOK) lageOK = punktImPoly((inter.x.l + inter.x.r) / 2, (inter.y.l + inter.y.r) / 2, pPoly, inN);
            if (lageOK)	{
                // KS liegt komplett im Polygon
                ergaenzeKSOL();
                ergaenzeKSUL();
                ergaenzeKSUR();
                ergaenzeKSOR();
            }
        }	else	 {
            // If the first edge started outside, the ring opens with an entry point, so corners
            // are added from the side of the last output point to the side of the first one to
            // close it.
            if (! ersterStartPInRec)	{
                // Eck-Punkte ergaenzen
                ergaenzeEcken(pLoc[zaehler].substring(1,1+1)+pLoc[0].substring(1,1+1));
            }
        }

        berechnungErfolgt = true;
        // This is 0, with berechnungErfolgt still true, when no edge touched the rectangle and the
        // rectangle is not enclosed.
        outEcken = zaehler + 1;
    }

}
