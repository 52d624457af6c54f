package de.elletec.androidtools;
import java.util.Vector;

public class KHMath {

    public static final Punkt3d NULL3D=new Punkt3d(0.0,0.0,0.0);

  /**
   * Intersects the line with the cuboid spanned from eckpunkt by the edges to p2, p4 and p5,
   * testing the six faces in parallel pairs. anzahl[0] ends as 0, 1 or 2. ersterSchnitt and
   * zweiterSchnitt are written only when a hit is counted, so otherwise they keep their old
   * contents.
   */
  public static void schnittGQuader3d(Gerade3d gerade, Quader3d quader, int[] anzahl, Punkt3d ersterSchnitt, Punkt3d zweiterSchnitt) {
      Ebene ebene = new Ebene();
      Punkt3d schnittPunkt = new Punkt3d();
      Punkt3d kanteC = new Punkt3d();
      Punkt3d kanteA = new Punkt3d();
      Punkt3d kanteB = new Punkt3d();
      int[] schnittZahl = new int[1];
      vDifferenz(quader.p2, quader.eckpunkt, kanteA);
      vDifferenz(quader.p4, quader.eckpunkt, kanteB);
      vDifferenz(quader.p5, quader.eckpunkt, kanteC);
      // Must be reset here, because every face below branches on the running count.
      anzahl[0] = 0;

      // Flaechenpaar aus kanteA und kanteB
      ebene.a.copy(quader.eckpunkt);
      ebene.r1.copy(kanteA);
      ebene.r2.copy(kanteB);
      // The normal form has to be rebuilt after a, r1 and r2 change, since the face object is
      // reused for all six faces.
      berechneNForm(ebene);
      schnittGEbene(gerade, ebene, schnittPunkt, schnittZahl);
      // Only a single crossing counts. A line lying in the face plane gives another code and is
      // skipped for that face.
      if (schnittZahl[0] == 0) {
          // The crossing with the unbounded plane counts only if it lies inside the face
          // parallelogram.
          if (pImParallelogramm(schnittPunkt, ebene.a, ebene.r1, ebene.r2)) {
              ersterSchnitt.copy(schnittPunkt);
              anzahl[0]++;
          }
      }
      ebene.a.copy(quader.p5);
      ebene.r1.copy(kanteA);
      ebene.r2.copy(kanteB);
      berechneNForm(ebene);
      schnittGEbene(gerade, ebene, schnittPunkt, schnittZahl);
      if (schnittZahl[0] == 0) {
          switch (anzahl[0]) {
          case 0 : 
              if (pImParallelogramm(schnittPunkt, ebene.a, ebene.r1, ebene.r2)) {
                  ersterSchnitt.copy(schnittPunkt);
                  anzahl[0]++;
              }
              break;
          case 1 : 
              if (pImParallelogramm(schnittPunkt, ebene.a, ebene.r1, ebene.r2)) {
                  // teste, dass es sich um einen weiteren (nicht 
                  // mit dem ersten identischen) Schnittpunkt handelt:
                  if (!punktePraktischGleich(schnittPunkt, ersterSchnitt)) {
                      zweiterSchnitt.copy(schnittPunkt);
                      anzahl[0]++;
                      // A line meets a convex cuboid at most twice, so the remaining faces need
                      // not be tested.
                      return;
                  }
              }
              break;
          }
      }

      // Flaechenpaar aus kanteC und kanteB
      ebene.a.copy(quader.eckpunkt);
      ebene.r1.copy(kanteC);
      ebene.r2.copy(kanteB);
      berechneNForm(ebene);
      schnittGEbene(gerade, ebene, schnittPunkt, schnittZahl);
      if (schnittZahl[0] == 0) {
          switch (anzahl[0]) {
          case 0 : 
              if (pImParallelogramm(schnittPunkt, ebene.a, ebene.r1, ebene.r2)) {
                  ersterSchnitt.copy(schnittPunkt);
                  anzahl[0]++;
              }
              break;
          case 1 : 
              if (pImParallelogramm(schnittPunkt, ebene.a, ebene.r1, ebene.r2)) {
                  // teste, dass es sich um einen weiteren (nicht 
                  // mit dem ersten identischen) Schnittpunkt handelt:
                  if (!punktePraktischGleich(schnittPunkt, ersterSchnitt)) {
                      zweiterSchnitt.copy(schnittPunkt);
                      anzahl[0]++;
                      return;
                  }
              }
              break;
          }
      }
      ebene.a.copy(quader.p2);
      ebene.r1.copy(kanteC);
      ebene.r2.copy(kanteB);
      berechneNForm(ebene);
      schnittGEbene(gerade, ebene, schnittPunkt, schnittZahl);
      if (schnittZahl[0] == 0) {
          switch (anzahl[0]) {
          case 0 : 
              if (pImParallelogramm(schnittPunkt, ebene.a, ebene.r1, ebene.r2)) {
                  ersterSchnitt.copy(schnittPunkt);
                  anzahl[0]++;
              }
              break;
          case 1 : 
              if (pImParallelogramm(schnittPunkt, ebene.a, ebene.r1, ebene.r2)) {
                  // teste, dass es sich um einen weiteren (nicht 
                  // mit dem ersten identischen) Schnittpunkt handelt:
                  if (!punktePraktischGleich(schnittPunkt, ersterSchnitt)) {
                      zweiterSchnitt.copy(schnittPunkt);
                      anzahl[0]++;
                      return;
                  }
              }
              break;
          }             
      }

      // Flaechenpaar aus kanteA und kanteC
      ebene.a.copy(quader.eckpunkt);
      ebene.r1.copy(kanteA);
      ebene.r2.copy(kanteC);
      berechneNForm(ebene);
      schnittGEbene(gerade, ebene, schnittPunkt, schnittZahl);
      if (schnittZahl[0] == 0) {
          switch (anzahl[0]) {
          case 0 : 
              if (pImParallelogramm(schnittPunkt, ebene.a, ebene.r1, ebene.r2)) {
                  ersterSchnitt.copy(schnittPunkt);
                  anzahl[0]++;
              }
              break;
          case 1 : 
              if (pImParallelogramm(schnittPunkt, ebene.a, ebene.r1, ebene.r2)) {
                  // teste, dass es sich um einen weiteren (nicht 
                  // mit dem ersten identischen) Schnittpunkt handelt:
                  if (!punktePraktischGleich(schnittPunkt, ersterSchnitt)) {
                      zweiterSchnitt.copy(schnittPunkt);
                      anzahl[0]++;
                      return;
                  }
              }
              break;
          }
      }
      ebene.a.copy(quader.p4);
      ebene.r1.copy(kanteA);
      ebene.r2.copy(kanteC);
      berechneNForm(ebene);
      schnittGEbene(gerade, ebene, schnittPunkt, schnittZahl);
      if (schnittZahl[0] == 0) {
          switch (anzahl[0]) {
          case 0 : 
              if (pImParallelogramm(schnittPunkt, ebene.a, ebene.r1, ebene.r2)) {
                  ersterSchnitt.copy(schnittPunkt);
                  anzahl[0]++;
              }
              break;
          case 1 : 
              if (pImParallelogramm(schnittPunkt, ebene.a, ebene.r1, ebene.r2)) {
                  // teste, dass es sich um einen weiteren (nicht 
                  // mit dem ersten identischen) Schnittpunkt handelt:
                  if (!punktePraktischGleich(schnittPunkt, ersterSchnitt)) {
                      zweiterSchnitt.copy(schnittPunkt);
                      anzahl[0]++;
                      return;
                  }
              }
              break;
          }
      }
  }
  // Ende: schnittGQuader3d()
  
  /**
   * bestimmt einen evtl. Schnitt zwischen Ebene e und Kreis3d k
   * ist dies der Fall, dann sind mglw. 1 oder 2 Schnittpunkte vorhanden.
   * wenn nur einer vorhanden ist, dann ist er in schnitt1 abgelegt und
   * der Wert in anz ist 1
   * wenn zwei vorhanden sind, sind sie in schnitt1 und schnitt2 abgelegt
   * und anz ist 2. Liegt der Kreis in der Ebene, ist anz 3.
   */
  public static void schnittEC(Ebene e, Kreis3d k, Punkt3d schnitt1, 
                               Punkt3d schnitt2, int[] anz) {
     Ebene kebene=new Ebene();
     Gerade3d gerade=new Gerade3d();
     double[] mypsi=new double[1];
     double[] delta=new double[1];
     Punkt3d schnittP=new Punkt3d();
     Punkt3d j1=new Punkt3d();
     Punkt3d j2=new Punkt3d();
     Kugel kugel=new Kugel();
     schnitt1.copy(NULL3D);
     schnitt2.copy(NULL3D);
     anz[0]=0;
     kebene.n.copy(k.n);
     // Normal form n·x = d: the plane through the centre m with the circle's normal n.
     kebene.d=skalarProdukt(k.m,k.n);
     berechnePRForm(kebene);
     // schnittEE returns 1 for identical planes and 2 for a crossing line. Any other code leaves
     // anz at 0.
     switch(schnittEE(e,kebene,gerade,mypsi,delta)) {
     	case 1: // Kreis liegt in der Ebene
     	  // schnitt1 and schnitt2 stay at NULL3D in this case.
     	  anz[0]=3;
     	break;
     	case 2: // die Ebenen schneiden sich in der Geraden gerade
     	   // berechne den Abstand des Mittelpunktes m zur 
     	   // Schnittgeraden. Wenn dieser groesser als der radius ist,
     	   // gibt es keinen schnitt, 
     	   // wenn er gleich dem radius ist, gibt es einen Punkt
     	   // wenn er kleiner als der radius ist, gibt es 2 SP'e
     	   mypsi[0]=abstandPG(k.m,gerade,schnittP);
     	   if (parmGT(mypsi[0],k.r))
     	     return;
     	   else if (parmEq(mypsi[0],k.r)) {
     	     anz[0]=1;
     	     schnitt1.copy(schnittP); 
     	   } else { // zwei Schnittpunkte
             // The sphere with the circle's centre and radius cuts the line in the same points as
             // the circle, because the line lies in the circle's plane.
             kugel.m=k.m;
             kugel.r=k.r;
             schnittKG(kugel,gerade,mypsi,j1,j2,anz,schnitt1,schnitt2);
     	   }
     	break;
     	default:
     	break;
     } // Ende switch
  }

/**
 * bestimmt einen evtl. Schnitt zwischen den Kreisen k1 und k2
 * ist dies der Fall, dann sind mglw. 1 oder 2 Schnittpunkte vorhanden.
 * wenn nur einer vorhanden ist, dann ist er in schnitt1 abgelegt und
 * der Wert in anz ist 1
 * wenn zwei vorhanden sind, sind sie in schnitt1 und schnitt2 abgelegt
 * und anz ist 2
 */
public static void schnittCC(Kreis3d k1, Kreis3d k2, Punkt3d schnitt1, 
                             Punkt3d schnitt2, int[] anz) {
   Ebene e1=new Ebene();
   Ebene e2=new Ebene();
   int[] z1=new int[1];
   int[] z2=new int[1];
   double[] mypsi=new double[1];
   double[] delta=new double[1];
   Gerade3d gerade=new Gerade3d();
   Kugel kugel1=new Kugel();
   Kugel kugel2=new Kugel();
   Punkt3d j1=new Punkt3d();
   Punkt3d j2=new Punkt3d();
   Punkt3d k1p1=new Punkt3d();
   Punkt3d k1p2=new Punkt3d();
   Punkt3d k2p1=new Punkt3d();
   Punkt3d k2p2=new Punkt3d();
   Kreis3d kw=new Kreis3d();
   int[] tz=new int[1];
   anz[0]=0;
   e1.n.copy(k1.n);
   e1.d=skalarProdukt(k1.m,k1.n);
   berechnePRForm(e1);
   e2.n=k2.n;
   e2.d=skalarProdukt(k2.m,k2.n);
   berechnePRForm(e2);
   // Codes -1 and 0 return with anz 0.
   switch (schnittEE(e1,e2,gerade,mypsi,delta)) {
      case -1: return;
      case  0: return;
      case  1: // Kreise liegen in derselben Ebene: Schnitt ueber die Kugeln um die Kreise
      // Centres farther apart than r1+r2 cannot intersect. For example, r1=1 and r2=2 with centres
      // 3.5 apart.
      if (parmGT(abstand(k1.m,k2.m),k1.r+k2.r)) {
    	 return;
      }
      kugel1.m.copy(k1.m);
      kugel1.r=k1.r;
      kugel2.m.copy(k2.m);
      kugel2.r=k2.r;
      // Two spheres meet in a circle kw. A radius of practically zero means the circles only
      // touch, at kw.m.
      if (schnittKK(kugel1,kugel2,mypsi,j1,j2,kw,tz)) {
         if (parmZero(kw.r)) {
     	   anz[0]=1;
     	   schnitt1.copy(kw.m);
         } else { 
      	  // Cuts the sphere-intersection circle with the common plane to get the points shared by
      	  // both circles.
      	  schnittEC(e1,kw,schnitt1,schnitt2,anz);
         }
      }
      break;
      case  2: // die Kreisebenen schneiden sich in der Geraden gerade
        // Each circle is cut with the common line. Only points found on both circles are common
        // points.
        schnittGC(gerade,k1,k1p1,k1p2,z1);
        schnittGC(gerade,k2,k2p1,k2p2,z2);
        // Different counts mean no common point, and anz stays 0.
        if (z1[0]==z2[0]) { // anzahl ist im Verhaeltnis stimmig
            switch (z1[0]) {
               case 0: return;
     	       case 1: if (vektorenGleich(k1p1,k2p1)) {
     	    	       anz[0]=1;
     	    	       schnitt1.copy(k1p1);
     	       }
     	       break;
     	       case 2: // damit der zweite Schnittpunkt stimmt, muss der erste stimmen!
     	    	   if (vektorenGleich(k1p1,k2p1)) {
     	    		   if (vektorenGleich(k1p2,k2p2)) {
     	    			   anz[0]=2;
     	    			   schnitt1.copy(k1p1);
     	    			   schnitt2.copy(k1p2);
     	    		   }
     	    	   } else if (vektorenGleich(k1p1,k2p2)) { // Kreispunkte gekreuzt definiert
     	    		   if (vektorenGleich(k1p2,k2p1)) {
     	    			   anz[0]=2;
     	    			   schnitt1.copy(k1p1);
     	    			   schnitt2.copy(k1p2);
     	    		   }
     	    	   }
     	    	   break;
        }
      }
      break;
      default:
      break;
    } // Ende switch
}
   
  /**
   * Uses e.a and e.n, so both the parametric and the normal form of e must be current. The
   * comparison allows the tolerance of parmEq.
   */
  public static boolean pLiegtInEbene(Punkt3d p,Ebene e) {
    Punkt3d differenzvektor=new Punkt3d();
    vDifferenz(p,e.a,differenzvektor);
     // wenn der Vektor p-ea auf en senkrecht steht, liegt der Punkt in der Ebene
    return(parmEq(skalarProdukt(e.n,differenzvektor),0.0));
  }
  public static boolean pLiegtInEbeneOderPlus(Punkt3d p,Ebene e) {
	    Punkt3d differenzvektor=new Punkt3d();
	    vDifferenz(p,e.a,differenzvektor);
	     // Skalarprodukt von en und p-ea >= 0: Punkt in der Ebene oder auf der Plusseite
	    return(parmGE(skalarProdukt(e.n,differenzvektor),0.0));
	  }
  public static boolean pLiegtInEbeneOderMinus(Punkt3d p,Ebene e) {
	    Punkt3d differenzvektor=new Punkt3d();
	    vDifferenz(p,e.a,differenzvektor);
	     // Skalarprodukt von en und p-ea <= 0: Punkt in der Ebene oder auf der Minusseite
	    return(parmLE(skalarProdukt(e.n,differenzvektor),0.0));
	  }
 /**
  * prueft, ob ein Punkt p in der Plushalbebene der Ebene e liegt, d.h.
  * wenn <<p-e.a , e.n>> > 0
  */
  
  public static boolean pLiegtInPlusHalbebene(Punkt3d p,Ebene e) {
    Punkt3d differenzvektor=new Punkt3d();
    vDifferenz(p,e.a,differenzvektor);
     // wenn das Skalarprodukt der Normale mit dem Differenzvektor
     // >0 ist, liegt der Punkt auf der Seite, in die en zeigt
    return(parmGTZero(skalarProdukt(e.n,differenzvektor)));
  }
  public static boolean pLiegtInMinusHalbebene(Punkt3d p,Ebene e) {
	    Punkt3d differenzvektor=new Punkt3d();
	    vDifferenz(p,e.a,differenzvektor);
	     // wenn das Skalarprodukt der Normale mit dem Differenzvektor
	     // <0 ist, liegt der Punkt auf der Seite, die en abgewandt ist
	    return(parmLT(skalarProdukt(e.n,differenzvektor),0.0));
	  }
  /**
   * vertauscht die Endpunkte der Strecke2d s miteinander
   */
  public static void tauscheEndpunkte(Strecke2d s) {
      PunktTyp2d h=new PunktTyp2d();
      h.copy(s.p1);
      s.p1.copy(s.p2);
      s.p2.copy(h);
  }
  
 // vertauscht Anfangs- und Endpunkt von vr miteinander
 public static void tauscheEndpunkte(VRTyp2d vr) {
     PunktTyp2d h=new PunktTyp2d();
     h.copy(vr.ap);
     vr.ap.copy(vr.ep);
     vr.ep.copy(h);
 }
 
 /**
  * ordnet eine Liste von Punkten zu einem Polygon, d.h. er sortiert die
  * Punkte derart, dass sie ihre Reihenfolge auf dem Polygon eingenommen haben
  * @param p
  */
 public static void ordneZuPolygon(Vector<Punkt3d> p) {
   // Sorts the points in place by their angle around the centroid, starting from p.get(0). This
   // yields a polygon order only for roughly coplanar points around a convex outline.
   Punkt3d u=new Punkt3d();
   Punkt3d schwerPunkt=new Punkt3d();
   Punkt3d ul=new Punkt3d();
   Punkt3d ev1=new Punkt3d();
   Punkt3d ev2=new Punkt3d();
   Punkt3d ev3=new Punkt3d();
   double h;
   if (p==null) return;
   int anz=p.size();
   // Fewer than three points have no order to establish and are left unchanged.
   if (anz<3) return;
   double[] psi=new double[anz]; // Winkel jedes Punktes zum ersten Punkt, von 0 bis 2*PI
   schwerPunkt.copy(NULL3D);
   for (int i=0;i<anz;i++) vSumme(schwerPunkt,p.get(i),schwerPunkt);
   schwerPunkt.sMult(1.0/(double)anz);
   vDifferenz(p.get(0),schwerPunkt,ev1);
   vDifferenz(p.get(1),schwerPunkt,ev2);
   // If p.get(1) lies on the line through the centroid and p.get(0), ev3 is zero and no angle is
   // mirrored beyond PI.
   vektorProdukt(ev1,ev2,ev3); // gibt die Normale
   for (int i=1;i<anz;i++) {
	   vDifferenz(p.get(i),schwerPunkt,ev2);
       vektorProdukt(ev1,ev2,ul);
       psi[i]=winkelZwischen(ev2,ev1);
       // winkelZwischen alone gives 0..PI. A point on the negative side of the normal is mirrored
       // to 2*PI-psi, so the full turn is ordered.
       if (parmLT(skalarProdukt(ev3,ul),0)) psi[i]=2*Math.PI-psi[i];
   }
   // sortiere die Punkte nach ihrem Winkel psi
   for (int i=1;i<anz-1;i++) {
      for (int k=anz-1;k>=i+1;k--) {
          if (parmLT(psi[k],psi[i])) {
              h=psi[i]; // double
              psi[i]=psi[k];
              psi[k]=h;
              u=p.get(i);
              p.setElementAt(p.get(k),i);
              // The angles and the points are swapped together, so psi[i] always belongs to
              // p.get(i).
              p.setElementAt(u,k);
          }
      }
   }
 }

  /**
   * Schnitt der Strecke p1-p2 mit der Ebene e:
   * anz 0: kein Schnitt, 1: ein Schnittpunkt in schnitt1,
   * 2: die Strecke liegt in der Ebene, ihre Endpunkte in schnitt1 und schnitt2
   */
  public static void schnittES2P(Ebene e, Punkt3d p1,
          Punkt3d p2, int[] anz, Punkt3d schnitt1,
          Punkt3d schnitt2) {
	Gerade3d gerade=new Gerade3d();
	VRTyp3d linienSegment=new VRTyp3d(); // Strecke p1-p2
    Punkt3d schnittP=new Punkt3d(); // falls mal ein Schnitt gefunden wurde
    int[] t=new int[1]; // Typenkennung des Schnittergebnisses
    // Callers reuse anz across calls, so a stale count would otherwise survive a miss.
    anz[0]=0; // es wurde noch nichts gefunden. immer initialisieren!
    // A degenerate segment has no direction for a line, so only the position of its single point
    // is tested.
    if (punktePraktischGleich(p1,p2)) {
        // hier handelt es sich um 1 Punkt
        // Lage des Punktes in der Ebene testen!
        if (pLiegtInEbene(p1,e)) {
           anz[0]=1;
           schnitt1.copy(p1);
        }
    } else {
    	// anderenfalls generiere eine Gerade3d und suche den Schnittpunkt
    	linienSegment.set(p1,p2);
        gerade.set2P(p1,p2);
        schnittGEbene(gerade,e,schnittP,t);
        switch (t[0]) {
             case 0: // genau 1 Schnittpunkt
                  // The line crossing is kept only if it lies between p1 and p2.
                  if (pLiegtAufStrecke3d(schnittP,linienSegment)) {
                	  anz[0]=1;
                      schnitt1.copy(schnittP);
                  }
              break;
             // A segment lying in the plane reports both endpoints as its part in the plane.
             case 1: // g liegt in der Ebene
                  anz[0]=2;
                  schnitt1.copy(p1); // Anfangspunkt
                  schnitt2.copy(p2); // Endpunkt
              break;
             default: break;
        } // Ende switch
    }
  }
  
  /**
   * prueft, ob a (praktisch) schon in p1 enthalten ist
   * @param p1
   * @param a
   */
  public static boolean punktInXYZListe(Vector<Punkt3d> p1, Punkt3d a) {
      int groesse=p1.size();
      for (int i=0;i<groesse;i++) {
        // Points are compared with the tolerance of punktePraktischGleich, not exactly.
        if (punktePraktischGleich(a,p1.get(i))) return(true);
      }
      return(false);
    }

  /**
   * haengt eine Kopie von a an das Ende der Liste p1 an
   */
  public static void ergaenzeXYZListe(Vector<Punkt3d> p1, Punkt3d a) {
      // A copy is stored because callers reuse s1 and s2 for the next edge. Storing the reference
      // would let later results overwrite earlier entries.
      p1.add(new Punkt3d(a));
    }
  
  
  /**
   * schneide Ebene e mit einer Pyramide und liefere die Schnittpunkte,
   * zu einem Polygon geordnet, in sP
   */
  public static void schnittEPyramide(Ebene e, Pyramide p, Vector<Punkt3d> sP) {
     Punkt3d s1=new Punkt3d(); // Schnittpunkt Variable
     Punkt3d s2=new Punkt3d();
     int[] anz=new int[1];
     // The result list is cleared first, so any old contents are dropped.
     if (sP.size()>0) sP.removeAllElements();
     // schneide alle Kanten der Pyramide mit e
     schnittES2P(e,p.eckpunkt,p.p2,anz,s1,s2);
     switch (anz[0]) {
     case 0: break;
     case 1: ergaenzeXYZListe(sP,s1); break;
     case 2: ergaenzeXYZListe(sP,s1); ergaenzeXYZListe(sP,s2); break;
     } // Ende switch
     schnittES2P(e,p.p2,p.p3,anz,s1,s2);
     switch (anz[0]) {
     case 0: break;
     // Edges that share a vertex both report that vertex when the plane passes through it. The
     // duplicate test keeps only one copy.
     case 1: if (!punktInXYZListe(sP,s1)) ergaenzeXYZListe(sP,s1); break;
     case 2: if (!punktInXYZListe(sP,s1)) ergaenzeXYZListe(sP,s1); 
     if (!punktInXYZListe(sP,s2)) ergaenzeXYZListe(sP,s2); break;
     } // Ende switch
     schnittES2P(e,p.p3,p.p4,anz,s1,s2);
     switch (anz[0]) {
     case 0: break;
     case 1: if (!punktInXYZListe(sP,s1)) ergaenzeXYZListe(sP,s1); break;
     case 2: if (!punktInXYZListe(sP,s1)) ergaenzeXYZListe(sP,s1); 
     if (!punktInXYZListe(sP,s2)) ergaenzeXYZListe(sP,s2); break;
     } // Ende switch
     schnittES2P(e,p.p4,p.eckpunkt,anz,s1,s2);
     switch (anz[0]) {
     case 0: break;
     case 1: if (!punktInXYZListe(sP,s1)) ergaenzeXYZListe(sP,s1); break;
     case 2: if (!punktInXYZListe(sP,s1)) ergaenzeXYZListe(sP,s1); 
     if (!punktInXYZListe(sP,s2)) ergaenzeXYZListe(sP,s2); break;
     } // Ende switch

     // The four base edges are followed by the four side edges from the apex spitze to each base
     // corner.
     schnittES2P(e,p.spitze,p.eckpunkt,anz,s1,s2);
     switch (anz[0]) {
     case 0: break;
     case 1: if (!punktInXYZListe(sP,s1)) ergaenzeXYZListe(sP,s1); break;
     case 2: if (!punktInXYZListe(sP,s1)) ergaenzeXYZListe(sP,s1); 
     if (!punktInXYZListe(sP,s2)) ergaenzeXYZListe(sP,s2); break;
     } // Ende switch
     schnittES2P(e,p.spitze,p.p2,anz,s1,s2);
     switch (anz[0]) {
     case 0: break;
     case 1: if (!punktInXYZListe(sP,s1)) ergaenzeXYZListe(sP,s1); break;
     case 2: if (!punktInXYZListe(sP,s1)) ergaenzeXYZListe(sP,s1); 
     if (!punktInXYZListe(sP,s2)) ergaenzeXYZListe(sP,s2); break;
     } // Ende switch
     schnittES2P(e,p.spitze,p.p3,anz,s1,s2);
     switch (anz[0]) {
     case 0: break;
     case 1: if (!punktInXYZListe(sP,s1)) ergaenzeXYZListe(sP,s1); break;
     case 2: if (!punktInXYZListe(sP,s1)) ergaenzeXYZListe(sP,s1); 
     if (!punktInXYZListe(sP,s2)) ergaenzeXYZListe(sP,s2); break;
     } // Ende switch
     schnittES2P(e,p.spitze,p.p4,anz,s1,s2);
     switch (anz[0]) {
     case 0: break;
     case 1: if (!punktInXYZListe(sP,s1)) ergaenzeXYZListe(sP,s1); break;
     case 2: if (!punktInXYZListe(sP,s1)) ergaenzeXYZListe(sP,s1); 
     if (!punktInXYZListe(sP,s2)) ergaenzeXYZListe(sP,s2); break;
     } // Ende switch
     // sortiere die Schnittpunkte zu einem Polygon
     ordneZuPolygon(sP);
  }

}
