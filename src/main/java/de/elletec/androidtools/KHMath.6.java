package de.elletec.androidtools;

import Jama.Matrix;
import java.util.Vector;

public class KHMath
{
    /**
     * Shared error flag, overwritten by every call to lotFussP and abstPG, so read it right after
     * the call it belongs to. Other methods here leave it untouched.
     */
    public static boolean mathFehler = false;

    private static Quader quad     = null;

    public static Punkt2d lotFussP ( Punkt2d p, Gerade2d g ) //(Ergebniskoordinaten als Rückgabewert)
                                       // Punkt p liegt nicht auf Gerade g
                                       // => bestimmt den Lotfusspunkt P0
    {
        Punkt2d pL  = new Punkt2d(0,0);
        Punkt2d gpv = new Punkt2d(0,0);

        // On null input the result is (0,0) with mathFehler set, so (0,0) alone does not signal an
        // error.
        mathFehler = (p == null) || (g == null);
        if (mathFehler) return pL;

        gpv.copy( p);                       // Vektor vom Aufpunkt der Geraden zum Punkt:
        gpv.sub( g.a);
        // t is the projection parameter of p onto a + t·r. Example: a=(0,0), r=(2,0), p=(3,5)
        // gives t=6/4=1.5 and foot (3,0). A zero direction vector makes the divisor zero.
        double t = skalarProdukt( g.r, gpv) / g.r.qNorm();

        pL.copy( g.a);                      // Lotfusspunktkoordinaten bestimmen:
        gpv.copy( g.r);
                                         //! Bei Strahl und Strecke: gilt 0 <= t <= L?
                                         //! ggf. Endpunkte oder ungueltige Werte beachten
        gpv.sMult( t);
        pL.add( gpv);

        return pL;
    }

    /**
     * Writes the foot into ergP, which is not null-checked. On null p or g, ergP keeps its old
     * value.
     */
    public static void lotFussP ( Punkt2d p, Gerade2d g, Punkt2d ergP )
                                       // Punkt p liegt nicht auf Gerade g
                                       // => bestimmt den Lotfusspunkt P0
    {
        Punkt2d gpv = new Punkt2d(0,0);

        mathFehler = (p == null) || (g == null);
        if (mathFehler) return;

        gpv.copy( p);                       // Vektor vom Aufpunkt der Geraden zum Punkt:
        gpv.sub( g.a);
        double t = skalarProdukt( g.r, gpv) / g.r.qNorm();

        ergP.copy( g.a);                    // Lotfusspunktkoordinaten bestimmen:
        gpv.copy( g.r);
                                         //! Bei Strahl und Strecke: gilt 0 <= t <= L?
                                         //! ggf. Endpunkte oder ungueltige Werte beachten
        gpv.sMult( t);
        ergP.add( gpv);
    }

    public static double abstPG ( Punkt2d p, Gerade2d g ) //(Abstand als Rückgabewert)
                                       // bestimmt das Lot von p auf den Träger von g
                                       //  und damit p0 und den Abstand zu p
    {
        mathFehler = (p == null) || (g == null);
        // -1 marks the error, since a real distance is never negative.
        if (mathFehler) return -1;

        Punkt2d pL = lotFussP(p, g);    //! ggf. Endpunkte beachten
        return p.abstandZu( pL);
    }

    public static double abstPG ( Punkt2d p, Gerade2d g, Punkt2d ergP)
                                       // bestimmt das Lot von p auf den Träger von g
                                       //  und damit p0 und den Abstand zu p
    {
        mathFehler = (p == null) || (g == null);
        if (mathFehler) return -1;

        lotFussP( p, g, ergP);
        return p.abstandZu( ergP);
    }

    /**
     * Bound = max(2·|c|, m.maxLaengeFuerKonvergenz); for |c|=0.5 and a minimum of 2 the bound is
     * 2. The length is checked before each step, so "convergent" means schrittzahlFuerKonvergenz+1
     * steps ran without the check failing. The step count is left in m.kSchritte.
     */
    public static boolean mandelFolgeKonvergiert( Mandelbrot m, Complex pC ) //  Die errechnete Folge zum Startwert m.startwert
       // gilt als konvergent, wenn ihre Laenge innerhalb der maximalen
       // Iterationsschrittzahl das Doppelte der Laenge des Parameterwertes
       // (mindestens aber m.maxLaengeFuerKonvergenz) nicht ueberschreitet
       // (andernfalls Abbruch).
    {
        boolean istKonvergent = false;
        Complex zwischenergebnis   = new Complex(0,0);
        Complex langeParameterLaenge = new Complex(0,0);
        double quadratMaxLaenge;
        int k = 0;

        langeParameterLaenge.copy( pC);
        quadratMaxLaenge = 2 * langeParameterLaenge.laenge();
        if (quadratMaxLaenge < m.maxLaengeFuerKonvergenz)
           quadratMaxLaenge = m.maxLaengeFuerKonvergenz;

               // z = z·z + c
        zwischenergebnis.copy( m.startwert);
        while ( ( k <= m.schrittzahlFuerKonvergenz)
               &&
               ( zwischenergebnis.laenge() <= quadratMaxLaenge)
              )
        {
            k++;
            zwischenergebnis.mul( zwischenergebnis);
            zwischenergebnis.add( pC);
        }

        m.kSchritte = k;

        if (k > m.schrittzahlFuerKonvergenz)
           istKonvergent = true;

        return istKonvergent;
    }

    /**
     * Same rule as mandelFolgeKonvergiert, but the sequence starts at zoPC and adds the fixed
     * jul.cWert each step. The bound comes from |zoPC|.
     */
    public static boolean juliaFolgeKonvergiert( Julia jul, Complex zoPC )//  Die errechnete Folge zum Anfangswert zo 
       // gilt als konvergent, wenn ihre Laenge innerhalb der maximalen
       // Iterationsschrittzahl das Doppelte der Laenge des Anfangswertes
       // (mindestens aber jul.maxLaengeFuerKonvergenz) nicht ueberschreitet
       // (andernfalls Abbruch).
    {
        boolean istKonvergent = false;
        Complex zwischenergebnis   = new Complex(0,0);
        Complex langeParameterLaenge = new Complex(0,0);
        double quadratMaxLaenge;
        int k = 0;

        langeParameterLaenge.copy( zoPC);
        quadratMaxLaenge = 2 * langeParameterLaenge.laenge();
        if (quadratMaxLaenge < jul.maxLaengeFuerKonvergenz)
            quadratMaxLaenge = jul.maxLaengeFuerKonvergenz;

        // z = z·z + c
        zwischenergebnis.copy( zoPC);
        while ( ( k <= jul.schrittzahlFuerKonvergenz) &&
                ( zwischenergebnis.laenge() <= quadratMaxLaenge)
              )
        {
            k++;
            zwischenergebnis.mul( zwischenergebnis);
            zwischenergebnis.add( jul.cWert);
        }

        jul.kSchritte = k;

        if (k > jul.schrittzahlFuerKonvergenz)
           istKonvergent = true;

        return istKonvergent;
    }

    /**
     * Returns the type array from abstandGG (0 coincident, 1 parallel, 2 skew, 3 intersecting).
     * pSch gets the intersection only for type 3, becomes the origin when the distance is not
     * zero, and is left unchanged for zero distance with type 0 or 2.
     */
    public static int[] schnittGG ( Gerade3d g1, Gerade3d g2, Punkt3d pSch) //int-Rückgabewert=0,1,2,3
                                       // errechnet den Schnittpunkt der Geraden und
                                       //  SchnitttypW  (nicht parallel: Schnitt/windschief)
                                       //  und setzt pSch auf Schnittpunktkoordinaten
    {
        Punkt3d p1Dummy = new Punkt3d();
        Punkt3d p2Dummy = new Punkt3d();
        int[] schnittTyp = new int[1];
        double abstand = 0;

        abstand  = abstandGG( g1, g2, quad, p1Dummy, p2Dummy, schnittTyp);
        if (parmZero( abstand))
        {
          if (schnittTyp[0] == 3)
            pSch.copy( p1Dummy);
        }
        else
          pSch.setP( 0, 0, 0);  // Vereinbarung

        return schnittTyp;
    }

    /**
     * p1 lies on g1 and p2 on g2. The Quader is used only in the parallel case. When the 2×2
     * system cannot be solved, 0 is returned with type 2, p1 = g1.a and p2 unchanged.
     */
    public static double abstandGG ( Gerade3d g1, Gerade3d g2, Quader u, 
                                     Punkt3d p1, Punkt3d p2, int[] schnittTyp )
                                       // bestimmt (im vorgegebenen Quader) den 
                                       //  minimalen Abstand und die zugehörigen Punkte
                                       // Die Intervallgrenzen fuer u werden benutzt.
    {
        double t1=0, t2=0, abstandMin = -1;
        Punkt3d a1 = new Punkt3d();
        Punkt3d a2 = new Punkt3d();
        Punkt3d hilf = new Punkt3d();
        boolean[] kollinear = new boolean[1];

        p1.copy( g1.a); 
        // Fall: Geraden liegen aufeinander
        if ( vektorenKollinear(g1.r,g2.r))
        {
          // If g1's base point lies outside the box, the midpoint of g1's chord through the box is
          // used instead, so p1 stays inside.
          if (!istImQuader( u.phul, u.pvor, p1))
          {
            schnittGQ( g1, u, a1, a2, kollinear);
            vDifferenz( a2, a1, hilf);
            sMult( 0.5, hilf, hilf);
            vSumme( a1, hilf, p1);
          }
          abstandMin = abstandPG( p1, g2, p2);
          if (parmZero( abstandMin))
              schnittTyp[0] = 0;  // Geraden liegen aufeinander
          else
              schnittTyp[0] = 1;  // parallel (keine vorgegebene Parallele,
                                  // Parallelitaet impliziert > 0)
        }
        else // Fall: Geraden schneiden sich bzw. nur windschief zueinander:
        {
          schnittTyp[0] = 2;

          vDifferenz( g2.a, g1.a, hilf);

          // The closest points satisfy (a1+t1·r1 − a2−t2·r2)·r1 = 0 and ·r2 = 0. The unknowns are
          // ordered (t2, t1) in this system, which is why row 1 holds t1 below.
          double[][] koeff = { { skalarProdukt(g1.r, g2.r),
                             -1*skalarProdukt(g1.r, g1.r) },
                              { skalarProdukt(g2.r, g2.r),
                             -1*skalarProdukt(g1.r, g2.r) }};

          double[][] b = { { -1*skalarProdukt( hilf, g1.r) }, {-1*skalarProdukt( hilf, g2.r) }};

          Matrix koeffA = new Matrix( koeff);
          Matrix rechteSeiteB = new Matrix( b);
          Matrix loesungC;
          try
          {
            loesungC = koeffA.solve( rechteSeiteB);
          }
          catch (Exception e)
          {
              return 0;
          }

          t1 = loesungC.get( 1, 0);
          t2 = loesungC.get( 0, 0);
      
          sMult( t1, g1.r, p1);
          vSumme( g1.a, p1, p1);
          sMult( t2, g2.r, p2);
          vSumme( g2.a, p2, p2);
          abstandMin = abstand( p1, p2);
          // Type 3 uses the fixed threshold 1e-07, independent of the tolerance behind parmZero.
          if (abstandMin < 1e-07)
              schnittTyp[0] = 3;
        }
        return abstandMin;
    }

    public static double abstandPG2d ( Punkt2d p, Gerade2d g, Punkt2d pFuss )
    {
      Punkt2d hilf = vDifferenz2d( p, g.a);
      double t = skalarProdukt2d( hilf, g.r) / skalarProdukt2d( g.r, g.r);
      pFuss.copy( g.r);
      pFuss.sMult( t);
      pFuss.add( g.a);
      return abstand2d( pFuss, p);
    }

    /**
     * t is not limited to [0,1], so pFuss can lie beyond pStart or pEnd; the distance is to the
     * whole line.
     */
    public static double abstandPG2d ( Punkt2d p, Punkt2d pStart, Punkt2d pEnd, Punkt2d pFuss )
    {
      Punkt2d tmp = vDifferenz2d( p, pStart);
      Punkt2d var = vDifferenz2d( pEnd, pStart);
      double t = skalarProdukt2d( tmp, var) / skalarProdukt2d( var, var);
      pFuss.copy( var);
      pFuss.sMult( t);
      pFuss.add( pStart);
      return abstand2d( pFuss, p);
    }

    /**
     * Measures to the line through the segment, not clamped to its endpoints, unlike
     * abstandPStrecke.
     */
    public static double abstandPS2d( Punkt2d p, Strecke2d strecke, Punkt2d lotPunkt )
    {
      // Geradendarstellung fuer nachfolgende Berechnungen erstellen:
      Gerade2d g = new Gerade2d();
      g.vorgabe = KHTypen.G2dVorgabetyp.ParameterForm;
      g.a.copy( strecke.p1.p);
      g.r = vDifferenz2d( strecke.p2.p, strecke.p1.p);

      return abstandPG2d( p, g, lotPunkt);
    }

    public static double vektorProdukt2d( Punkt2d p1, Punkt2d p2 )
    {
      // z-component of the cross product: (1,0),(0,1) gives 1, and swapping the arguments flips
      // the sign.
      return p1.x * p2.y - p1.y * p2.x;
    }

    public static KHTypen.OrientierungsTyp orientierung2d( Punkt2d p, Punkt2d q, Punkt2d r )
    {
      Punkt2d pq = new Punkt2d(0,0);
      Punkt2d pr = new Punkt2d(0,0);
      KHTypen.OrientierungsTyp orientierung = KHTypen.OrientierungsTyp.Keine;
      pq.setP( q.x - p.x, q.y - p.y);
      pr.setP( r.x - p.x, r.y - p.y);
      double orient = vektorProdukt2d( pq, pr);
      // Nearly collinear points count as Keine through the parmZero tolerance.
      if ( parmZero( orient))
        orientierung = KHTypen.OrientierungsTyp.Keine;
      else if ( ( orient > 0))
        orientierung = KHTypen.OrientierungsTyp.GegenUhr;
      else
        orientierung = KHTypen.OrientierungsTyp.MitUhr;
      return orientierung;
    }

    /**
     * Treats vP as a closed polygon: the first edge runs from the last vertex to vertex 0. With
     * exactly two vertices the same segment is tested in both directions, so one hit can be added
     * twice.
     */
    private static void schnittSPoly( Strecke3d streckeS, Vector<PunktTyp3d> vP,
                            Vector<Punkt3d> vErg )
    {
        vErg.removeAllElements();
        int anz = vP.size();
        if (anz < 2)
          return;

        Strecke3d kante = new Strecke3d();
        kante.p1.p.copy( vP.get( anz-1).p); // erster Zeichenpunkt

        int[] schnittTypS = new int[1];
        Punkt3d sPunkt = new Punkt3d();
        for (int i = 0; i < anz; i++)
        {
          kante.p2.p.copy( vP.get( i).p);
          schnittSS3d( kante, streckeS, sPunkt, schnittTypS);
          if (schnittTypS[0] == 1) // Normalfall
            vErg.add( new Punkt3d( sPunkt));
          kante.p1.p.copy( vP.get( i).p); // Zeichenpunkt
        }
    }

    public static double abstandPStrecke ( Punkt3d p, Strecke3d streckeS, Punkt3d pFuss )
                                //(Abstand als Rückgabewert)
                                // bestimmt den Abstand des Punktes p von der
                                // durch streckeS definierten Strecke.
                                // und den Fusspunkt
    {
        Gerade3d gS = new Gerade3d(); // (nur zur Nutzung von vorhandenen Funktionen)
        Punkt3d pDummy = new Punkt3d();

        gS.a.copy( streckeS.p1.p);
        vDifferenz( streckeS.p2.p, streckeS.p1.p, gS.r);

        // Lotfuss auf der Geraden gS:
        double abstand = abstandPG( p, gS, pDummy);

        // If the foot lies outside the segment, the nearer endpoint is used; on a tie p1 wins.
        if (pLiegtAufStrecke3d( pDummy, streckeS))
          pFuss.copy( pDummy);
        else
        {
          double dist1, dist2;
          dist1 = abstand( p, streckeS.p1.p);
          dist2 = abstand( p, streckeS.p2.p);
          if (dist1 <= dist2)
          {
            abstand = dist1;
            pFuss.copy( streckeS.p1.p);
          }
          else
          {
            abstand = dist2;
            pFuss.copy( streckeS.p2.p);
          }
        }
        return abstand;
    }

    /**
     * p1 and p2 first get the closest points between g and the segment's line. If neither lies on
     * the segment, the endpoints are compared instead. Then one of p1/p2 becomes the chosen
     * endpoint and the other its foot on g, so which one lies on g depends on the branch.
     */
    public static double abstandGStrecke ( Gerade3d g, Strecke3d streckeS,
                                    Punkt3d p1, Punkt3d p2 ) //(Abstand als Rückgabewert)
                                       // bestimmt den Abstand der Geraden g von der
                                       // durch streckeS definierten Strecke.
                                       // und die erreichten Abstandspunkte p1 bzw. p2
    {
          Gerade3d gS = new Gerade3d(); // (nur zur Nutzung von vorhandenen Funktionen)
          int schnittTypW[] = new int[1];
          double abstandS = 0;

          gS.a.setP( streckeS.p1.p);
          vDifferenz( streckeS.p2.p, streckeS.p1.p, gS.r);

          abstandS = abstandGG( g, gS, quad, p1, p2, schnittTypW);
          if ( pLiegtAufStrecke3d( p1, streckeS) ||
               pLiegtAufStrecke3d( p2, streckeS))
          { // richtig: keine Aenderung
          }
          else // Verbesserung (ohne Gewaehr) moeglich:
          {
            double minAbstand = -1;
            double abstand1, abstand2;
            abstand1 = abstandPG( streckeS.p1.p, g, p1);
            abstand2 = abstandPG( streckeS.p2.p, g, p2);
            if (abstand1 <= abstand2)
            { minAbstand = abstand1;
              p2.copy( streckeS.p1.p);
            }
            else
            { minAbstand = abstand2;
              p1.copy( streckeS.p2.p);
            }
            abstandS = minAbstand;
          }

          return abstandS;
    }

    public static double abstandGF3dPar ( Gerade3d g, F3dParTyp fkt )
                                       // bestimmt den minimalen Abstand von 50
                                       // Punkten der parameterabhaengigen Funktion
                                       // zur Geraden g (ohne Funktionsbaum: 1000).
                                       //(Ergebniswert als Abstand)
    {
       Punkt3d pFuss = new Punkt3d();

       // Without a function tree the result is 1000, and it never exceeds 1000 because that is the
       // starting minimum.
       double abstand = 1000;
       double minAbstand = abstand;
       double dt = (fkt.intervall.r - fkt.intervall.l) / 50.0;

       if ( fkt.hatBaum())
       {
         Punkt3d pGraph = new Punkt3d();
         // Samples l, l+dt, …, l+49·dt, so r itself is never sampled; for [0,1] the last t is
         // 0.98.
         for (int i = 0; i < 50; i++)
         {
           fkt.berechneFktWert( fkt.intervall.l + i*dt, 0);
           pGraph.setP( fkt.p);
           abstand = abstandPG( pGraph, g, pFuss);
           if (abstand < minAbstand)
             minAbstand = abstand;
         }
       }
       return minAbstand;
    }

    /**
     * Approximate: measures only from the point where g meets the circle's plane. Any schnittTyp
     * other than 0 or 1 returns 1000.
     */
    public static double abstandGKreis3dUngefaehr( Gerade3d g, Kreis3d k )
    {
       Ebene ebene = new Ebene();
       ebene.n.setP( k.n);
       ebene.a.setP( k.m);
       ebene.berechneDR1R2();
       Punkt3d schnittP = new Punkt3d();
       Punkt3d pFuss    = new Punkt3d();
       double abst = 1000;
       int[] schnittTyp = new int[1];
       schnittGEbene( g, ebene, schnittP, schnittTyp);
       if ((schnittTyp[0] == 0) || (schnittTyp[0] == 1))
         abst = abstandPKreis( schnittP, k, pFuss);
       return abst;
    }


    public static void abstandPTetraeder ( Punkt3d p, Tetraeder t,
                                    Punkt3d pFuss, double[] erg )
                                       // bestimmt den Abstand des Punktes p vom
                                       // Tetraeder t (in erg[0]) und den
                                       // zugehoerigen Fusspunkt pFuss.
                                       // Jede Seitenebene wird durch zwei
                                       // Kantenvektoren aufgespannt, deren
                                       // Vektorprodukt die Seitennormale liefert.
    {
       Punkt3d nA = new Punkt3d(), nB = new Punkt3d(),
               nC = new Punkt3d(), nD = new Punkt3d(),
               abW = new Punkt3d(), acW = new Punkt3d(),
               vw = new Punkt3d(), wu = new Punkt3d(), 
               mpFuss = new Punkt3d(),
               pA = new Punkt3d(), pB = new Punkt3d(),
               pC = new Punkt3d(), pD = new Punkt3d();
       double erg1 = -1, erg2 = -1, erg3 = -1, erg4 = -1, e;
       boolean ist_positiv1, ist_positiv2, ist_positiv3, ist_positiv4;

       // For the other handedness the cross product operands are swapped, so each face normal
       // points to the same side of its face in both cases.
       if (t.istRechtsSystem())
          {
          vDifferenz( t.p2, t.p1, vw);
          vDifferenz( t.p4, t.p1, wu);
          vektorProdukt( vw, wu, nA);
          vDifferenz( t.p3, t.p2, vw);
          vDifferenz( t.p4, t.p2, wu);
          vektorProdukt( vw, wu, nB);
          vDifferenz( t.p1, t.p3, vw);
          vDifferenz( t.p4, t.p3, wu);
          vektorProdukt( vw, wu, nC);
          vDifferenz( t.p3, t.p1, vw);
          vDifferenz( t.p2, t.p1, wu);
          vektorProdukt( vw, wu, nD);
          }
       else
           {
           vDifferenz( t.p2, t.p1, vw);
           vDifferenz( t.p4, t.p1, wu);
           vektorProdukt( wu, vw, nA);
           vDifferenz( t.p3, t.p2, vw);
           vDifferenz( t.p4, t.p2, wu);
           vektorProdukt( wu, vw, nB);
           vDifferenz( t.p1, t.p3, vw);
           vDifferenz( t.p4, t.p3, wu);
           vektorProdukt( wu, vw, nC);
           vDifferenz( t.p3, t.p1, vw);
           vDifferenz( t.p2, t.p1, wu);
           vektorProdukt( wu, vw, nD);
           }
       vDifferenz( p, t.p1, vw);
       // nA, nC and nD belong to faces through p1, so the offset from p1 serves all three; nB's
       // face needs an offset from p2.
       ist_positiv1 = parmGE( skalarProdukt( vw, nA), 0);
       ist_positiv3 = parmGE( skalarProdukt( vw, nC), 0);
       ist_positiv4 = parmGE( skalarProdukt( vw, nD), 0);
       vDifferenz( p, t.p2, vw);
       ist_positiv2 = parmGE( skalarProdukt( vw, nB), 0);
       // No side test passes: all four face distances are needed, and if any face returns a
       // negative value, erg[0] becomes -1.
       if ((!ist_positiv1) && (!ist_positiv2)
             && (!ist_positiv3) && (!ist_positiv4))
          {
          e = abstandPDreieck( p, t.p1, t.p2, t.p4, mpFuss);
          if (parmGE( e, 0))
             {
             erg1 = e;
             pA.copy( mpFuss);
             }
          e = abstandPDreieck( p, t.p2, t.p3, t.p4, mpFuss);
          if (parmGE( e, 0))
             {
             erg2 = e;
             pB.copy( mpFuss);
             }
          e = abstandPDreieck( p, t.p3, t.p1, t.p4, mpFuss);
          if (parmGE( e, 0))
             {
             erg3 = e;
             pC.copy( mpFuss);
             }
          e = abstandPDreieck( p, t.p1, t.p2, t.p3, mpFuss);
          if (parmGE( e, 0))
             {
             erg4 = e;
             pD.copy( mpFuss);
             }
          if ((parmGE( erg1, 0)) && (parmGE( erg2, 0))
                && (parmGE( erg3, 0)) && (parmGE( erg4, 0)))
             {
             // On equal minima the first face in order A, B, C, D wins.
             double ergebnis = min4( erg1, erg2, erg3, erg4);
             if ( parmEq( ergebnis, erg1))
                {
                erg[0] = erg1;
                pFuss.copy( pA);
                return;
                }
             else if ( parmEq( ergebnis, erg2))
                {
                erg[0] = erg2;
                pFuss.copy( pB);
                return;
                }
             else if ( parmEq( ergebnis, erg3))
                {
                erg[0] = erg3;
                pFuss.copy( pC);
                return;
                }
             else if ( parmEq( ergebnis, erg4))
                {
                erg[0] = erg4;
                pFuss.copy( pD);
                return;
                }
             }
          else // sonst Ergebnis -1:
             erg[0] = -1;
          return;
          }
       // The first passing face in order A to D with a nonnegative triangle distance is returned,
       // not necessarily the nearest. If none qualifies, erg[0] and pFuss keep their old values.
       if (ist_positiv1)
          {
          e = abstandPDreieck( p, t.p1, t.p2, t.p4, mpFuss);
          if (parmGE( e, 0))
             {
             erg[0] = e;
             pFuss.copy( mpFuss);
             return;
             }
          }
       if (ist_positiv2)
          {
          e = abstandPDreieck( p, t.p2, t.p3, t.p4, mpFuss);
          if (parmGE( e, 0))
             {
             erg[0] = e;
             pFuss.copy( mpFuss);
             return;
             }
          }
       if (ist_positiv3)
          {
          e = abstandPDreieck( p, t.p3, t.p1, t.p4, mpFuss);
          if (parmGE( e, 0))
             {
             erg[0] = e;
             pFuss.copy( mpFuss);
             return;
             }
          }
       if (ist_positiv4)
          {
          e = abstandPDreieck( p, t.p1, t.p2, t.p3, mpFuss);
          if (parmGE( e, 0))
             {
             erg[0] = e;
             pFuss.copy( mpFuss);
             return;
             }
          }
    }

}
