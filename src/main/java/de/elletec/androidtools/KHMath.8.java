package de.elletec.androidtools;
import java.util.Vector;

/**
 * Mathematisch-geometrisches Hilfsklassenmodul für 2D- und 3D-Operationen.
 * Diese Klasse enthält statische Methoden für Vektoroperationen, 
 * Abstandsberechnungen, Schnittpunktbestimmungen und weitere analytische 
 * Geometrie-Typen mit Punkten, Geraden, Ebenen und räumlichen Objekten.
 */
public class KHMath {

    public static final Punkt2d NULL2D = new Punkt2d(0.0, 0.0);

       /// <summary>
       /// Senkrechter Abstand Punkt -> Prisma. Der nächstgelegene Punkt wird in
       /// lotPunkt, der Abstand in rAbstand[0] zurückgegeben (-1, wenn keiner gefunden).
       /// </summary>
    public static void abstandPPrisma(Punkt3d p,
                                   Prisma prisma,
                                   Punkt3d lotPunkt,
                                   double[]rAbstand)
      {
       // -1 marks "no nearest point found". The base and top branches leave this value, and
       // lotPunkt unchanged, when schnittSPoly returns no intersection.
       rAbstand[0] = -1.0;

       double abstand;
       int anz = prisma.pListe.size();
       // The list is created per call, and only one of the two schnittSPoly calls runs, so it only
       // sees intersections from this call.
       Vector<Punkt3d> schnitte = new Vector<Punkt3d>();

       Strecke3d strecke = new Strecke3d();
       Punkt3d r = new Punkt3d();
       Punkt3d d0decke = new Punkt3d();
       Punkt3d rDecke = new Punkt3d();
       Ebene e = new Ebene();
       Punkt3d   lotGrund = new Punkt3d();

       // Normale und Deckfläche des Prismas berechnen
       prisma.berechneN();
       // The steps below read prisma.normale, prisma.vZurDeckflaeche and prisma.dListe, so these
       // two calls must run first.
       prisma.berechneDecke();

       // Richtungsvektor vom Aufpunkt der Grundfläche zum Testpunkt ermitteln,
       // r = P - mMitte
       vDifferenz(p, prisma.m, r);

       // Skalarprodukt von r mit der Normalen der Grundfläche
       double sp = skalarProdukt(r, prisma.normale);

       // Ist sp > 0, liegt P auf der Seite der Grundfläche, in die die Normale zeigt,
       // und die Grundfläche wird geprüft.
       if (sp > 0.0)
       {
           // Ebene definieren, deren Aufpunkt mMitte ist und deren
           // Normalvektor die Normale der Grundfläche ist. Die Richtungsvektoren
           // werden aus der Normalen berechnet.
           e.a.copy(prisma.m);
           e.n.copy(prisma.normale);
           berechneR1R2AusN(prisma.normale, e.r1, e.r2);

           // Senkrechter Abstand von P zur Grundfläche
           abstand = abstandPE(p, e, lotGrund);
           // Liegt der Fußpunkt des Lotes innerhalb der Grundfläche,
           // ist er das Ergebnis:
           if (pInPrismaGrundflaeche(lotGrund, prisma))
           {
               rAbstand[0] = abstand;
               lotPunkt.copy(lotGrund);
           }
           else
           {
               // Fußpunkt liegt außerhalb der Grundfläche:
               // Strecke vom Aufpunkt der Grundfläche zum Fußpunkt des Lotes
               strecke.p1.p.copy(prisma.m);
               strecke.p2.p.copy(lotGrund);

               // Schnittpunkte der Strecke mit dem Rand der Grundfläche bestimmen
               schnittSPoly(strecke, prisma.pListe, schnitte);
               
               int anzahl = schnitte.size();
               // Finde den Schnittpunkt mit kleinstem Abstand zu P
               if (anzahl > 0)
               {
                  for (int i=0; i<anzahl; i++)
                  {
                     abstand = abstand(p, schnitte.get(i));
                     // The first intersection seeds the minimum. The strict < keeps the earlier of
                     // two equally distant points.
                     if (i == 0)
                     {
                        lotPunkt.copy(schnitte.get(i));
                        rAbstand[0] = abstand;
                     }
                     else if (abstand < rAbstand[0])
                     {
                        lotPunkt.copy(schnitte.get(i));
                        rAbstand[0] = abstand;
                     }
                  }
               }
           }
       }
       else
       {
           // Prüfe zunächst, ob P über der Deckfläche liegt:
           //
           // 1.) Deckflächen-Aufpunkt mDecke bestimmen
           vSumme(prisma.m, prisma.vZurDeckflaeche, d0decke);
           // 2.) Richtungsvektor von mDecke nach p bestimmen (rDecke)
           //    rDecke = P - mDecke
           vDifferenz(p, d0decke, rDecke);
           // 3.) Skalarprodukt mit normale bestimmen
           double sp2 = skalarProdukt(rDecke, prisma.normale);
           if (sp2 <= 0.0)
           {
               // Ebene definieren, deren Aufpunkt der Deckflächen-Aufpunkt
               // mDecke ist und deren Normalvektor die Normale der Grundfläche ist.
               e.a.copy(d0decke);
               e.n.copy(prisma.normale);
               berechneR1R2AusN(prisma.normale, e.r1, e.r2);

               // Senkrechter Abstand von P zur Deckfläche
               abstand = abstandPE(p, e, lotGrund);
               // Liegt der Fußpunkt des Lotes innerhalb der Deckfläche,
               // ist er das Ergebnis
               if (pInPrismaDeckflaeche(lotGrund, prisma))
               {
                  rAbstand[0] = abstand;
                  lotPunkt.copy(lotGrund);
               }
               else
               {
                  // Fußpunkt liegt außerhalb der Deckfläche:
                  // Strecke vom Aufpunkt der Deckfläche zum Fußpunkt des Lotes
                  strecke.p1.p.copy(e.a);
                  strecke.p2.p.copy(lotGrund);

                  // Schnittpunkte der Strecke mit dem Rand der Deckfläche bestimmen
                  schnittSPoly(strecke, prisma.dListe, schnitte);
                  
                  int anzahl = schnitte.size();
                  // Finde den Schnittpunkt mit kleinstem Abstand zu P
                  if (anzahl > 0)
                  {
                     for (int i=0; i<anzahl; i++)
                     {
                        abstand = abstand(p, schnitte.get(i));
                        if (i == 0)
                        {
                           lotPunkt.copy(schnitte.get(i));
                           rAbstand[0] = abstand;
                        }
                        else if (abstand < rAbstand[0])
                        {
                           lotPunkt.copy(schnitte.get(i));
                           rAbstand[0] = abstand;
                        }
                     }
                  }
               }
           }
           else
           {
               // Der Testpunkt liegt weder über der Deckfläche noch unter der
               // Grundfläche; jetzt kommen nur noch die Seitenflächen, die Kanten
               // oder die Eckpunkte in Frage.

               // Die Seitenflächen-Parallelogramme durchgehen und prüfen, ob
               // - das Lot von P auf die Parallelogramm-Ebene im Parallelogramm liegt
               // - P auf der Außenseite der Seitenfläche liegt
               int pAnzahl = prisma.pListe.size();

               // Aktueller Punkt und Vorgängerpunkt bilden eine Kante der Seitenfläche.
               Punkt3d v = prisma.pListe.get(pAnzahl-1).p;
               Punkt3d pXp = new Punkt3d();
               boolean ersterTreffer = true;
               
               // Zweiter Richtungsvektor der Seitenflächen ist der Vektor zur Deckfläche
               e.r2.copy(prisma.vZurDeckflaeche);
               // e.a must always be the same point as v. Both are advanced together at the end of
               // each pass.
               e.a.copy(prisma.pListe.get(pAnzahl-1).p);
               Punkt3d rKlein = new Punkt3d();

               // This is shared by all later stages and is only read after ersterTreffer has
               // turned false.
               double abstandAlt = 0.0;
               // Gehe alle Parallelogramme durch ...
               for (int i=0; i<pAnzahl; i++)
               {
                  // r1 ist der Differenzvektor vom Vorgängerpunkt v zum aktuellen Punkt
                  vDifferenz(prisma.pListe.get(i).p, v, pXp);
                  e.r1.copy(pXp);
                  // Ebenennormale durch Kreuzprodukt der beiden Richtungsvektoren
                  vektorProdukt(e.r1, e.r2, e.n);
                  // Lot von p auf die Ebene der Seitenfläche
                  abstand = abstandPE(p, e, lotGrund);

                  // Prüfen, ob der Fußpunkt des Lotes im Parallelogramm liegt
                  if (pImParallelogramm(lotGrund, e.a, e.r1, e.r2))
                  {
                     // rKlein ist der Vektor vom Fußpunkt zu p
                     vDifferenz(p, lotGrund, rKlein);
                     // Skalarprodukt mit Normale der Ebene
                     double sp3 = skalarProdukt(rKlein, e.n);
                     if (sp3 > 0.0)
                     {
                        // p liegt auf der Außenseite der Seitenfläche
                        if (ersterTreffer)
                        {
                           ersterTreffer = false;
                           abstandAlt = abstand;
                           lotPunkt.copy(lotGrund);
                        }
                        else if (abstand < abstandAlt)
                        {
                           abstandAlt = abstand;
                           lotPunkt.copy(lotGrund);
                        }
                     }
                  }
                  v = prisma.pListe.get(i).p;
                  // Aufpunkt der nächsten Seitenfläche
                  e.a.copy(prisma.pListe.get(i).p);
               }

               // The stages form a cascade: side faces, then vertical edges, then base edges, then
               // top edges, then vertices. Each stage runs only if no earlier stage set
               // ersterTreffer to false, and abstandAlt carries the minimum across them.
               if (ersterTreffer)
               {
                  // Kein Lot trifft eine Seitenfläche
                  int N = prisma.pListe.size();
                  Gerade3d g = new Gerade3d();

                  // Die Kanten zwischen Grund- und Deckfläche prüfen
                  for (int i=0; i<N; i++)
                  {
                     g.a.copy(prisma.pListe.get(i).p);
                     // The vertical edge i joins pListe.get(i) and dListe.get(i), so both lists
                     // must have the same size and matching index order.
                     strecke.p1.p.copy(prisma.dListe.get(i).p);
                     strecke.p2.p.copy(prisma.pListe.get(i).p);
                     
                     // Die Richtung ist der Verbindungsvektor zwischen den Punkten
                     vDifferenz(prisma.dListe.get(i).p, prisma.pListe.get(i).p, g.r);
                     
                     double abstandP = abstandPG(p, g, lotGrund);
                     // Test ob Lot innerhalb der Strecke liegt
                     if (pLiegtAufStrecke3d(lotGrund, strecke))
                     {
                        // Kleinsten Abstand merken
                        if (ersterTreffer)
                        {
                           ersterTreffer = false;
                           abstandAlt = abstandP;
                           lotPunkt.copy(lotGrund);
                        }
                        else if (abstandP < abstandAlt)
                        {
                           abstandAlt = abstandP;
                           lotPunkt.copy(lotGrund);
                        }
                     }
                  }

                  if (!ersterTreffer)
                  {
                     // Ein Lot trifft eine dieser Kanten
                     rAbstand[0] = abstandAlt;
                  }
                  else
                  {
                     // Die Kanten der Grundfläche prüfen
                     for (int i=0; i<N; i++)
                     {
                        // Gerade durch die Kante vom Vorgängerpunkt zum aktuellen Punkt
                        if (i == 0)
                        {
                           g.a.copy(prisma.pListe.get(N-1).p);
                           strecke.p1.p.copy(prisma.pListe.get(N-1).p);
                           vDifferenz(prisma.pListe.get(0).p, prisma.pListe.get(N-1).p, g.r);
                        }
                        else
                        {
                           g.a.copy(prisma.pListe.get(i-1).p);
                           strecke.p1.p.copy(prisma.pListe.get(i-1).p);
                           vDifferenz(prisma.pListe.get(i).p, prisma.pListe.get(i-1).p, g.r);
                        }
                        strecke.p2.p.copy(prisma.pListe.get(i).p);

                        double abstandP = abstandPG(p, g, lotGrund);
                        // Test, ob Lot innerhalb der Strecke liegt
                        if (pLiegtAufStrecke3d(lotGrund, strecke))
                        {
                           // Kleinsten Abstand merken
                           if (ersterTreffer)
                           {
                              ersterTreffer = false;
                              abstandAlt = abstandP;
                              lotPunkt.copy(lotGrund);
                           }
                           else if (abstandP < abstandAlt)
                           {
                              abstandAlt = abstandP;
                              lotPunkt.copy(lotGrund);
                           }
                        }
                     }
                     
                     // Die Kanten der Deckfläche prüfen
                     for (int i=0; i<N; i++)
                     {
                         // Gerade durch die Kante vom Vorgängerpunkt zum aktuellen Punkt
                         if (i == 0)
                         {
                            g.a.copy(prisma.dListe.get(N-1).p);
                            strecke.p1.p.copy(prisma.dListe.get(N-1).p);
                            vDifferenz(prisma.dListe.get(0).p, prisma.dListe.get(N-1).p, g.r);
                         }
                         else
                         {
                            g.a.copy(prisma.dListe.get(i-1).p);
                            strecke.p1.p.copy(prisma.dListe.get(i-1).p);
                            vDifferenz(prisma.dListe.get(i).p, prisma.dListe.get(i-1).p, g.r);
                         }
                         strecke.p2.p.copy(prisma.dListe.get(i).p);

                         double abstandP = abstandPG(p, g, lotGrund);
                         // Test, ob Lot innerhalb der Strecke liegt
                         if (pLiegtAufStrecke3d(lotGrund, strecke))
                         {
                            // Kleinsten Abstand merken
                            if (ersterTreffer)
                            {
                               ersterTreffer = false;
                               abstandAlt = abstandP;
                               lotPunkt.copy(lotGrund);
                            }
                            else if (abstandP < abstandAlt)
                            {
                               abstandAlt = abstandP;
                               lotPunkt.copy(lotGrund);
                            }
                         }
                     }
                     if (!ersterTreffer)
                     {
                        // Ein Lot trifft eine Kante der Grund- oder Deckfläche
                        rAbstand[0] = abstandAlt;
                     }
                     else
                     {
                        // Kein Lot trifft eine Kante: nächsten Eckpunkt suchen
                        boolean suche = true;
                        // With at least one base point this search always sets rAbstand[0], so the
                        // cascade ends with a result unless the prism has no points.
                        for (int i=0; i<N; i++)
                        {
                            abstand = abstand(p, prisma.pListe.get(i).p);
                            if (suche)
                            {
                                lotPunkt.copy(prisma.pListe.get(i).p);
                                rAbstand[0] = abstand;
                                suche = false;
                            }
                            else if (abstand < rAbstand[0])
                            {
                                lotPunkt.copy(prisma.pListe.get(i).p);
                                rAbstand[0] = abstand;
                            }
                        }
                        
                        // Auch die Punkte der Decke berücksichtigen
                        for (int i=0; i<N; i++)
                        {
                            abstand = abstand(p, prisma.dListe.get(i).p);
                            if (suche)
                            {
                               lotPunkt.copy(prisma.dListe.get(i).p);
                               rAbstand[0] = abstand;
                               suche = false;
                            }
                            else if (abstand < rAbstand[0])
                            {
                               lotPunkt.copy(prisma.dListe.get(i).p);
                               rAbstand[0] = abstand;
                            }
                        }
                     }
                  }
               }
               else
               {
                  // Ein Lot trifft eine der Seitenflächen
                  rAbstand[0] = abstandAlt;
               }
           }
       }
   }

   /// <summary>
   /// Abstand eines Punktes von einem Kreis
   /// </summary>
   public static double abstandPKreis(Punkt3d p, Kreis3d kreis, Punkt3d lotPunkt)
   {
       // Lot vom Punkt auf die Kreisebene:
       Ebene kreisEbene = new Ebene();
       kreisEbene.a.copy(kreis.m);
       kreisEbene.n.copy(kreis.n);
       // r1 is filled here because it is needed as the fallback direction when the foot point
       // equals the centre.
       berechneR1R2AusN(kreisEbene.n, kreisEbene.r1, kreisEbene.r2);
       Punkt3d lotPunktLokal = new Punkt3d();
       Punkt3d rPkt = new Punkt3d();
       abstandPE(p, kreisEbene, lotPunktLokal);
       // Differenzvektor rPkt zwischen Punkt auf Kreisebene
       // und Mittelpunkt bestimmen
       vDifferenz(lotPunktLokal, kreis.m, rPkt);
       if (nullVektor(rPkt) == false)
       {
           // Wenn rPkt kein Null-Vektor ist, ihn auf die Länge des Radius bringen
           rPkt.einheitsVektor();
           rPkt.sMult(kreis.r);
       }
       else
       {
           // Wenn rPkt ein Null-Vektor ist, liegt der Lotfußpunkt im Mittelpunkt,
           // jeder Kreispunkt ist gleich weit entfernt
           rPkt.copy(kreisEbene.r1);
           rPkt.einheitsVektor();
           rPkt.sMult(kreis.r);
       }
       // Example: m = (0,0,0), n = z, r = 2, p = (3,0,4). The foot point is (3,0,0) and rPkt
       // becomes (2,0,0), so the result is sqrt(1+16), about 4.12.
       vSumme(kreis.m, rPkt, lotPunkt);
       return abstand(p, lotPunkt);
   }

   /// <summary>
   /// Abstand eines Punktes von einer Kreisscheibe mit Innen- und Außenradius
   /// </summary>
   public static void abstandPKreisscheibe(Punkt3d p, Kreisscheibe kreisscheibe, Punkt3d lotPunkt, double []rAbstand)
   {
       rAbstand[0] = -1.0;
       // Lot vom Punkt auf die Scheibenebene:
       Ebene kreisEbene = new Ebene();
       kreisEbene.a.copy(kreisscheibe.m);
       kreisEbene.n.copy(kreisscheibe.n);
       berechneR1R2AusN(kreisEbene.n, kreisEbene.r1, kreisEbene.r2);
       Punkt3d lotPunktLokal = new Punkt3d();
       Punkt3d rPunkt = new Punkt3d();
       abstandPE(p, kreisEbene, lotPunktLokal);
       // Abstand des Lotfußpunktes vom Mittelpunkt berechnen
       double abstand = abstand(lotPunktLokal, kreisscheibe.m);
       if ((kreisscheibe.rInnen <= abstand) && (abstand <= kreisscheibe.rAussen))
       {
           // Lotfußpunkt innerhalb der Scheibe, das Lot ist das Ergebnis
           rAbstand[0] = abstand(p, lotPunktLokal);
           lotPunkt.copy(lotPunktLokal);
       }
       else
       {
           // Lotfußpunkt außerhalb der Scheibe:
           // Differenzvektor rPunkt zwischen Punkt auf Kreisebene
           // und Mittelpunkt bestimmen
           vDifferenz(lotPunktLokal, kreisscheibe.m, rPunkt);
           if (nullVektor(rPunkt) == false)
           {
               // Wenn rPunkt kein Null-Vektor ist, ihn auf die Länge 1 bringen
               rPunkt.einheitsVektor();
           }
           else
           {
               // Wenn rPunkt ein Null-Vektor ist, liegt der Lotfußpunkt im Mittelpunkt,
               // irgendeine Richtung ist wählbar
               rPunkt.copy(kreisEbene.r1);
               rPunkt.einheitsVektor();
           }

           // Abstandspunkt auf den Rand der Scheibe legen
           if (abstand > kreisscheibe.rInnen)
           {
               // Lotfußpunkt liegt außerhalb des Außenrands
               rPunkt.sMult(kreisscheibe.rAussen);
           }
           else
           {
               // Lotfußpunkt liegt innerhalb des Innenrands
               rPunkt.sMult(kreisscheibe.rInnen);
           }
           vSumme(kreisscheibe.m, rPunkt, lotPunkt);
           rAbstand[0] = abstand(p, lotPunkt);
       }
   }

   public static void abstandPTorus(Punkt3d p, Torus torus, Punkt3d lotPunkt, double []rAbstand)
   {
       // Zuerst den nächsten Punkt auf dem Basiskreis des Torus bestimmen.
       // Von dort aus um den orthogonalen Radius in Richtung p gehen
       // ergibt den gesuchten Punkt auf dem Torus.

        if (torus == null)
        {
            // A null torus returns without touching rAbstand or lotPunkt.
            return;
        }

        Punkt3d lotPunktLokal = new Punkt3d();
        Punkt3d rPunkt = new Punkt3d();

        // Nächsten Punkt auf dem Basiskreis bestimmen
        abstandPKreis(p, torus.basisKreis, lotPunktLokal);

        // Verbindungsvektor r zwischen Punkt p und
        // Lot-Punkt auf dem Kreis bestimmen
        vDifferenz(p, lotPunktLokal, rPunkt);

        // Einheitsvektor bestimmen
        rPunkt.einheitsVektor();
        // After normalising, the direction from the circle point to p is stretched to the tube
        // radius.
        rPunkt.sMult(torus.orthoRadius);

        // Neuen Verbindungsvektor zum Lotpunkt auf der Kreislinie
        // addieren
        vSumme(lotPunktLokal, rPunkt, lotPunkt);
        // Endlich den gesuchten Abstand ermitteln
        rAbstand[0] = abstand(p, lotPunkt);
   }

   public static void abstandPZylinder(Punkt3d p, Zylinder zylinder, Punkt3d lotPunkt, double []rAbstand)
   {
       Gerade3d g = new Gerade3d();
       g.a.copy(zylinder.basisKreis.m);
       g.r.copy(zylinder.basisKreis.n);
       Punkt3d lotPunktLokal = new Punkt3d();
       Punkt3d rPunkt = new Punkt3d();
       Ebene boden = new Ebene();
       Punkt3d lotPunktAufBoden = new Punkt3d();
       Punkt3d lotPunktAufDeckel = new Punkt3d();

       // Lot auf Achse.
       double abstandPunktZuAchse = abstandPG(p, g, lotPunktLokal);
       Punkt3d rLPZ = new Punkt3d();
       Punkt3d rSeite = new Punkt3d();
       vDifferenz(lotPunktLokal, zylinder.basisKreis.m, rLPZ);
       // This is a one-element array used as an out parameter for the axis factor.
       double [] xz = new double[1];
       // This normalizes the cylinder's own axis vector in place, so the caller's basisKreis.n is
       // changed. The comparison of xz[0] with hoehe further down relies on this unit length.
       zylinder.basisKreis.n.einheitsVektor();
         // xz[0] is checked against zero and against hoehe, so it serves as the position of the
         // axis foot point measured from the base centre. Example: with a unit axis and rLPZ = 2.5
         // times the axis, a cylinder of hoehe 4 takes the middle branch.
         if(vektorenKollinear(zylinder.basisKreis.n, rLPZ, xz) == true)
         {
             if(parmGT(xz[0], 0.0) == true)
             {
                 if(xz[0] <= zylinder.hoehe)
                 {
                     // Lot von p liegt zwischen den Grund- und Deckflächen
                     if(parmLE(abstandPunktZuAchse, zylinder.basisKreis.r) == true)
                     {
                         // p liegt innerhalb des Zylindermantels
                         rAbstand[0] = zylinder.basisKreis.r - abstandPunktZuAchse;

                         // Abstand von p zur Bodenebene
                         boden.a.copy(zylinder.basisKreis.m);
                         boden.n.copy(zylinder.basisKreis.n);
                         berechneR1R2AusN(boden.n, boden.r1, boden.r2);
                         double abstandPunktZuBoden = abstandPE(p, boden, lotPunktAufBoden);

                         // Abstand von p zur Deckelebene
                         lotPunktAufDeckel.copy(boden.n);
                         lotPunktAufDeckel.einheitsVektor();
                         lotPunktAufDeckel.sMult(zylinder.hoehe);
                         // The base plane is reused as the lid plane by moving only its anchor
                         // point. n, r1 and r2 stay valid because the lid is parallel to the base.
                         vSumme(zylinder.basisKreis.m, lotPunktAufDeckel, boden.a);
                         double abstandPunktZuDeckel = abstandPE(p, boden, lotPunktAufDeckel);
                         if(!(abstandPunktZuBoden < abstandPunktZuAchse) && !(abstandPunktZuDeckel < abstandPunktZuAchse))
                         {
                             // Seitlicher Zylinderabstand am geringsten
                             vDifferenz(p, lotPunktLokal, rSeite);
                             rSeite.einheitsVektor();
                             rSeite.sMult(zylinder.basisKreis.r);
                             vSumme(lotPunktLokal, rSeite, lotPunkt);
                         }
                         else if(parmEq(abstandPunktZuBoden, Math.min(abstandPunktZuBoden, abstandPunktZuDeckel)) == true)
                         {
                             // Boden liegt am nächsten
                             rAbstand[0] = abstandPunktZuBoden;
                             lotPunkt.copy(lotPunktAufBoden);
                         }
                         else
                         {
                             // Deckel liegt am nächsten
                             rAbstand[0] = abstandPunktZuDeckel;
                             lotPunkt.copy(lotPunktAufDeckel);
                         }
                     }
                     else
                     {
                         // p liegt außerhalb des Zylindermantels
                         rAbstand[0] = abstandPunktZuAchse - zylinder.basisKreis.r;
                         vDifferenz(p, lotPunktLokal, rSeite);
                         rSeite.einheitsVektor();
                         rSeite.sMult(zylinder.basisKreis.r);
                         vSumme(lotPunktLokal, rSeite, lotPunkt);
                     }
                 }
                 else
                 {
                     // Lot von p liegt nicht mehr zwischen den Grund- und Deckflächen
                     // Punkt mittig auf der Deckelfläche bestimmen
                     boden.n.copy(zylinder.basisKreis.n);
                     lotPunktAufBoden.copy(zylinder.basisKreis.n);
                     lotPunktAufBoden.einheitsVektor();
                     lotPunktAufBoden.sMult(zylinder.hoehe);
                     vSumme(zylinder.basisKreis.m, lotPunktAufBoden, boden.a);
                     // r1 and r2 are derived only after n is set, because they are computed from
                     // it.
                     berechneR1R2AusN(boden.n, boden.r1, boden.r2);
                     double abstandPunktZuDeckel = abstandPE(p, boden, lotPunktAufDeckel);
                     if(abstandPunktZuAchse <= zylinder.basisKreis.r)
                     {
                         // Lotfußpunkt liegt in der Deckelfläche
                         lotPunkt.copy(lotPunktAufDeckel);
                         rAbstand[0] = abstandPunktZuDeckel;
                     }
                     else
                     {
                         // Lotfußpunkt liegt außerhalb der Deckelfläche, nächster Randpunkt
                         vDifferenz(lotPunktAufDeckel, boden.a, rPunkt);
                         rPunkt.einheitsVektor();
                         rPunkt.sMult(zylinder.basisKreis.r);
                         vSumme(boden.a, rPunkt, lotPunkt);
                         rAbstand[0] = abstand(p, lotPunkt);
                     }
                 }
             }
             else if(parmZero(xz[0]) == false)
             {
                 // Punkt p liegt "unterhalb" des Zylinderbereichs
                 boden.n.copy(zylinder.basisKreis.n);
                 boden.a.copy(zylinder.basisKreis.m);
                 berechneR1R2AusN(boden.n, boden.r1, boden.r2);
                 double abstandPunktZuBoden = abstandPE(p, boden, lotPunktAufBoden);
                 if(abstandPunktZuAchse <= zylinder.basisKreis.r)
                 {
                     // Lotfußpunkt liegt in der Bodenfläche
                     lotPunkt.copy(lotPunktAufBoden);
                     rAbstand[0] = abstandPunktZuBoden;
                 }
                 else
                 {
                     // Lotfußpunkt liegt außerhalb der Bodenfläche, nächster Randpunkt
                     vDifferenz(lotPunktAufBoden, boden.a, rPunkt);
                     rPunkt.einheitsVektor();
                     rPunkt.sMult(zylinder.basisKreis.r);
                     vSumme(boden.a, rPunkt, lotPunkt);
                     rAbstand[0] = abstand(p, lotPunkt);
                 }
             }
         }
         else
         {
             // Lage des Lotfußpunktes auf der Achse nicht bestimmbar
             rAbstand[0] = -1.0;
         }
   }

   public static boolean aufEinerLinie(Punkt2d p1, Punkt2d p2, Punkt2d p3)
   {
       return vektorenSindKollinear2d(new Punkt2d (p2.x - p1.x, p2.y - p1.y), new Punkt2d (p3.x - p1.x, p3.y - p1.y));
   }

   public static boolean aufEinerLinie(Punkt3d p1, Punkt3d p2, Punkt3d p3)
   {
       // In 3D there is no separate zero-vector check. Collinearity rests only on the cross
       // product of the two difference vectors being a null vector.
       return vektorenSindKollinear(new Punkt3d (p2.x - p1.x, p2.y - p1.y, p2.z - p1.z), new Punkt3d (p3.x - p1.x, p3.y - p1.y, p3.z - p1.z));
   }

   public static boolean vektorenSindKollinear(Punkt3d v1, Punkt3d v2)
   {
       Punkt3d rKreuz = new Punkt3d();
       vektorProdukt(v1, v2, rKreuz);
       return nullVektor(rKreuz);
   }

   public static boolean vektorenSindKollinear2d(Punkt2d v1, Punkt2d v2)
   {
       boolean bRes = true;
       // A practically zero vector has no defined direction, so the angle is never computed for it
       // and the result is false. This means duplicate points make aufEinerLinie in 2D return
       // false.
       if ((punktePraktischGleich2d(v1, NULL2D) == true) || (punktePraktischGleich2d(v2, NULL2D) == true))
       {
           bRes = false;
       }
       if (bRes == true)
       {
           double winkelWert = winkelZwischen2d(v1, v2);
           bRes = false;
           // The angle is compared with tolerance against 0 and pi, so both same and opposite
           // directions count as collinear.
           if ((parmEq(winkelWert, 0.0) == true) || (parmEq(winkelWert, Math.PI) == true))
           {
               bRes = true;
           }
       }
       return bRes;
   }

   // Liefert in vorfaktor2[0] den Faktor, mit dem multipliziert v2 den Vektor v1 ergibt.
   public static boolean vektorenSindKollinearProz(Punkt2d v1, Punkt2d v2, double []vorfaktor2)
   {
       // The factor stays 0 whenever false is returned.
       vorfaktor2[0] = 0.0;
       boolean bRes = true;
       if ((punktePraktischGleich2d(v1, NULL2D) == true) || (punktePraktischGleich2d(v2, NULL2D) == true))
       {
           bRes = false;
       }
       if (bRes == true)
       {
           boolean bParallel = false;
           boolean bAntiParallel = false;
           double winkelWert = winkelZwischen2d(v1, v2);
           if (parmEq(winkelWert, 0.0) == true)
           {
               bParallel = true;
               // The factor is the ratio of the lengths, with the sign from the direction.
               vorfaktor2[0] = (v1.laenge()) / (v2.laenge());
           }
           if (parmEq(winkelWert, Math.PI) == true)
           {
               bAntiParallel = true;
               // Example: v1 = (-4,0), v2 = (2,0). The angle is pi, so the factor is -2, and -2 *
               // v2 = v1.
               vorfaktor2[0] = -((double)(v1.laenge())) / (v2.laenge());
           }
           if ((bParallel == true) || (bAntiParallel == true))
           {
               bRes = true;
           }
           else
           {
               bRes = false;
           }
       }
       return bRes;
   }

   public static boolean geradenSindIdentisch(Gerade2d g1, Gerade2d g2)
   {
       boolean bDeckungsgleich = true;
       boolean bKollinear = vektorenSindKollinear2d(g1.r, g2.r);
       if(bKollinear == false)
       {
           return false;
       }
       // The tolerance here is fixed at 1e-7, unlike the parmZero test used for the 3D lines.
       bDeckungsgleich = pLiegtAufGerade2d(g1.a, g2, 1.0E-7);
       if(bKollinear == true && bDeckungsgleich == true)
       {
           return true;
       }
       return false;
   }

   public static boolean geradenSindIdentisch(Gerade3d g1, Gerade3d g2)
   {
       boolean bDeckungsgleich = true;
       boolean bKollinear = vektorenSindKollinear(g1.r, g2.r);
       if(bKollinear == false)
       {
           return false;
       }
       Punkt3d rLot = new Punkt3d();
       // Parallel lines are identical exactly when a point of one has practically zero distance
       // from the other.
       bDeckungsgleich = parmZero(abstandPG(g1.a, g2, rLot));
       if(bKollinear == true && bDeckungsgleich == true)
       {
           return true;
       }
       return false;
   }

   public static boolean ebenenSindIdentisch(Ebene e1, Ebene e2)
   {
       boolean bDeckungsgleich = true;
       boolean bKollinear = vektorenSindKollinear(e1.n, e2.n);
       if(bKollinear == false)
       {
           return false;
       }
       // Parallel normals alone would also match parallel distinct planes, so the anchor of e1
       // must additionally lie in e2.
       bDeckungsgleich = pLiegtInEbene(e1.a, e2);
       if(bKollinear == true && bDeckungsgleich == true)
       {
           return true;
       }
       return false;
   }

}
