/*
 * Models a regular tetrahedron in 3D: berechnePunkte derives p2, p3 and the apex p4 from p1, the
 * normal and the edge length l, and the area, height and volume methods read those four points. A
 * text label t3 is placed relative to p4, and an enclosing cube is kept as eight points in
 * wuerfel. rotieren and verschiebeUm move vertices, cube and label together. testP, diff, v, testN
 * and bildVonNull are scratch vectors reused by several methods, so their contents do not survive
 * between calls.
 */
package de.elletec.androidtools;

import Jama.Matrix;

import java.util.Vector;

public class Tetraeder
{
   int id=0;   
   public Punkt3d p1 = new Punkt3d(), p2 = new Punkt3d(), p3 = new Punkt3d(), p4 = new Punkt3d();
   public Punkt3d richtung1 = new Punkt3d(1, 0, 0), richtung2 = new Punkt3d(0, 1, 0), 
      normale = new Punkt3d(0, 0, 1);
   public double l = 1.0, b = 1.0, h = 1.0;
   public int stil = 0,
                           breite = 2;
   public int f = -16776961, kantenF = -16776961, wuerfelF=-16711936;
   
   int oglName=0;
   
   int eingabeform = 0;
   private boolean punkteBerechnet=false;
   boolean dynamisch =false,
            regelmaessig=false;
  public boolean mitGrundflaeche=true,
            kantenZeichnen=true,
            seitenFuellen=true;
  public Text3d t3 = new Text3d();
   
  Punkt3d t3Offset=new Punkt3d(), mitte=new Punkt3d();
    
  public boolean umgebendenWuerfelZeichnen=false;
  public Vector<Punkt3d> wuerfel = new Vector<Punkt3d>();
    
  private void initWuerfel()
  {
    wuerfel.removeAllElements();
    for(int i=0; i< 8; i++)
      wuerfel.add(new Punkt3d());
  }
   
  private Punkt3d testP = new Punkt3d(), diff=new Punkt3d(), v=new Punkt3d(),
  testN = new Punkt3d(), bildVonNull = new Punkt3d();

   public Tetraeder()
   {
      initT3();
      initWuerfel();
   }
   
   /**
    * wuerfel is not copied, so this object keeps its own cube points until
    * berechneUmrandendenWuerfel runs again.
    */
   public void copy(Tetraeder t)
   {
      p1.copy(t.p1);
      p2.copy(t.p2);
      p3.copy(t.p3);
      p4.copy(t.p4);
      eingabeform=t.eingabeform;
      richtung1.copy(t.richtung1);
      richtung2.copy(t.richtung2);
      normale.copy(t.normale);
      l=t.l;
      b=t.b;
      h=t.h;
      stil=t.stil;
      breite=t.breite;
      f=t.f;
      kantenF=t.kantenF;
      oglName=t.oglName;
      punkteBerechnet=t.punkteBerechnet;
      mitGrundflaeche=t.mitGrundflaeche;
      kantenZeichnen=t.kantenZeichnen;
      dynamisch=t.dynamisch;
      seitenFuellen=t.seitenFuellen;
      t3.copy(t.t3);
      umgebendenWuerfelZeichnen=t.umgebendenWuerfelZeichnen;
   }
   
   /**
    * p2 lies l from p1 along richtung1, and p3 is p2 turned by π/3 about p1 and the normal,
    * closing an equilateral base. The centroid is p1 plus 2/3 of the way to the midpoint of p2p3,
    * and p4 sits above it by l·√6/3; for l = 3 that is √6 ≈ 2.449.
    */
   public void berechnePunkte()
   {
      KHMath.berechneR1R2AusN(normale, richtung1, richtung2);
      richtung1.einheitsVektor();
      richtung1.sMult(l);
      KHMath.vSumme(p1, richtung1, p2);
      KHMath.MatAbb3d(KHMath.holeDrehMatrix(p1, normale, Math.PI / 3), p2, p3);
      KHMath.vDifferenz(p3, p1, richtung2);
      KHMath.vDifferenz(p3, p2, diff);
      diff.sMult(0.5);
      KHMath.vSumme(p2, diff, testP);
      KHMath.vDifferenz(testP, p1, diff); //Richtung von p1 nach mpunkt Gleichseitiges Dreieck
      diff.sMult(2.0 / 3.0);
      KHMath.vSumme(p1, diff, testP); //Mmpunkt des gleichseitigen Dreiecks
      testN.copy(normale);
      testN.einheitsVektor();
      testN.sMult((l / 3) * Math.sqrt(6));
      KHMath.vSumme(testP, testN, p4);
      
      punkteBerechnet = true;
   }
      
   public void berechneMBasis(Punkt3d ziel)
   {
      ziel.x = (p1.x + p2.x + p3.x) / 3.0;
      ziel.y = (p1.y + p2.y + p3.y) / 3.0;
      ziel.z = (p1.z + p2.z + p3.z) / 3.0;
   }
      
   /**
    * Raises the label 0.75 along the unit normal above p4 and shifts its start back by half the
    * text length against r1 = (-1,1,0), centring it over the apex. The offset is kept in t3Offset
    * for updateT3.
    */
   public void t3StartNeuBerechnen()
   {
      testN.copy(normale);
      testN.einheitsVektor();
      testN.sMult(0.75);
      v.setP(-1, 1, 0);
      v.einheitsVektor();
      v.sMult(-0.5 * KHMath.textLaenge(t3));
      KHMath.vSumme(testN, v, t3Offset);
      KHMath.vSumme(p4, t3Offset, t3.a);
      t3.r1.setP(-1, 1, 0);
      t3.r2.setP(0, 0, 1);
      t3.berechneNorm();
   }
      
   public double basisFlaeche()
   {
      Punkt3d a = new Punkt3d(), b = new Punkt3d(), c = new Punkt3d();
      KHMath.vDifferenz(p2, p1, a);
      KHMath.vDifferenz(p3, p1, b);
      KHMath.vektorProdukt(a, b, c);
      return c.laenge() * 0.5;
   }
      
   /**
    * Valid because all four faces of a regular tetrahedron are congruent.
    */
   public double oberflaeche()
   {
      return basisFlaeche() * 4;
   }
      
   /**
    * Base area times height over three, with height l·√6/3, gives the factor √6·l/9; for l = 3 the
    * base is about 3.897 and the volume about 3.18.
    */
   public double volumen()
   {
      return basisFlaeche() * (1.0 / 9.0) * l * Math.sqrt(6);
   }
      
   public double hoehe()
   {
      return KHMath.abstandPDreiecksEbene(p4, p1, p2, p3, testP);
   }
      
   public void verschiebeUm(Punkt3d v)
   {
      p1.add(v);
      p2.add(v);
      p3.add(v);
      p4.add(v);
      wuerfelVerschiebenUm(v);
   }
      
   public double hoeheImDreieck()
   {
      return l / 2.0 * Math.sqrt(3);
   }
      
   public double wuerfelKantenlaenge()
   {
      return KHMath.abstand(wuerfel.get(1), wuerfel.get(0));
   }
      
   public double wuerfelVolumen()
   {
      double k = wuerfelKantenlaenge();
      return k * k * k;
   }
      
   /**
    * True when p4 lies on the side the normal points to, i.e. normale·(p4 − p1) > 0.
    */
   public boolean istRechtsSystem()
   {
      KHMath.vDifferenz(p4, p1, diff);
      return KHMath.parmGT(KHMath.skalarProdukt(normale, diff), 0);
   }
      
   /**
    * The normal is a direction, so it is mapped as M(n) − M(0), which removes any translation in
    * m. richtung1 and richtung2 are rebuilt from the turned vertices.
    */
   public void rotieren(Matrix m)
   {
      KHMath.MatAbb3d(m, p1, p1);
      KHMath.MatAbb3d(m, p2, p2);
      KHMath.MatAbb3d(m, p3, p3);
      KHMath.MatAbb3d(m, p4, p4);
      KHMath.vDifferenz(p2, p1, richtung1);
      KHMath.vDifferenz(p3, p1, richtung2);
      KHMath.MatAbb3d(m, KHMath.NULL3D, bildVonNull);
      KHMath.MatAbb3d(m, normale, testN);
      
      KHMath.vDifferenz(testN, bildVonNull, normale);
      wuerfelRotieren(m);
      punkteBerechnet = true;
      t3.rotieren(m);
   }
      
   private void wuerfelRotieren(Matrix m)
   {
      for(int i = 0; i < 8; i++)
         KHMath.MatAbb3d(m, wuerfel.get(i), wuerfel.get(i));
   }
      
   private void wuerfelVerschiebenUm(Punkt3d v)
   {
      for(int i = 0; i < 8; i++)
         KHMath.vSumme(wuerfel.get(i), v, wuerfel.get(i));
   }

   public boolean getPunkteBerechnet()
   {
      return punkteBerechnet;
   }
   
   public void setPunkteBerechnet(boolean punkteBerechnet1)
   {
      punkteBerechnet=punkteBerechnet1;
   }
   
   /**
    * The label direction comes from projecting (-1,1,0) into the plane through p4 with normal
    * richtung1 × richtung2. If that projection is the null vector, hepe.r2 and the z axis serve as
    * the text directions instead.
    */
   public void initT3()
   {
     Ebene hepe=new Ebene();
     Punkt3d p = new Punkt3d(), n = new Punkt3d();
     t3.dynamisch = true;
     t3.breite = 2;
     t3.zObj = this;
     t3.gehoertZu = 71;
     KHMath.vektorProdukt(richtung1, richtung2, n);
     hepe.n.copy(n);
     hepe.a.copy(p4);
     testP.setP(-1, 1, 0);
     KHMath.projiziereVAufE(testP, hepe, p);
     if(KHMath.nullVektor(p))
     {
       t3.setR1(hepe.r2);
       t3.setR2(0, 0, 1);
     }
     else
     {
       p.einheitsVektor();
       t3.setR1(p);
       KHMath.vSumme(p4, p, t3.a);
       t3.r2.copy(n);
     }
       t3.berechneNorm();
   }
       
   public void updateT3()
   {
     KHMath.vSumme(p4, t3Offset, t3.a);
   }
   
   public void updateT3(Punkt3d v)
   {
     t3.a.add(v);
   }
   
   /**
    * Builds the cube in which p1p2 and p3p4 are diagonals of opposite faces, using the plane
    * through p1 spanned by p2 − p1 and p4 − p3. Slots 0, 2, 5 and 7 take p1, p2, p4 and p3. Slots
    * 1 and 3 go to abstandPE. Slots 4 and 6 are slots 0 and 2 moved by hoehe along the unit
    * normal, flipped when p4 is on the negative side.
    */
   public void berechneUmrandendenWuerfel()
   {
     Punkt3d r1=new Punkt3d(), r2= new Punkt3d(), n=new Punkt3d();
     KHMath.vDifferenz(p2, p1, r1);
     KHMath.vDifferenz(p4, p3, r2);
     KHMath.vektorProdukt(r1, r2, n);
     KHMath.vDifferenz(p4, p1, diff);
     boolean liegtRechts=KHMath.skalarProdukt(n, diff)>0;
     Ebene grund=new Ebene();
     grund.a.copy(p1);
     grund.setR1(r1);
     grund.setR2(r2);
     grund.berechneNFormAusR1R2();
     wuerfel.get(0).copy(p1);
     double hoehe=KHMath.abstandPE(p4, grund, wuerfel.get(1));
     wuerfel.get(2).copy(p2);
     hoehe=KHMath.abstandPE(p3, grund, wuerfel.get(3));
     wuerfel.get(5).copy(p4);
     wuerfel.get(7).copy(p3);
     n.einheitsVektor();
     n.sMult(hoehe);
     if(!liegtRechts)
       n.sMult(-1.0);
     KHMath.vSumme(wuerfel.get(0), n, wuerfel.get(4));
     KHMath.vSumme(wuerfel.get(2), n, wuerfel.get(6));
   }
   
   
}
