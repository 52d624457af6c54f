/*
 * Evaluates a planar rational Bézier curve from Punkt3d control points: x and y give the position
 * and z gives the weight. berechnePAufC uses the Bernstein values in bern, so createBern has to
 * run after the last addP. deCasteljau1 works on the copies in qPunkte, so createQ has to run
 * before it.
 */
package de.elletec.androidtools;

import java.util.Vector;

public class RationalBezier2d {
	  int id=0;
	  Vector v;
	  private Vector qPunkte;

	  boolean punkteZeichnen;
	  boolean punkteVerbinden;
	  double[] bern;
	  int f; // Linienfarbe
	  int pFarbe; // Punktfarbe
	  int sFarbe; // Farbe der Symbole
	  int breite;
	  int stil;
	  int symbol;
	  public RationalBezier2d()
	 {
	    v=new Vector();
	    qPunkte=new Vector();
	    punkteZeichnen=true;
	    punkteVerbinden=true;
	    bern=null;
	    f=0xff0000;
	    pFarbe=0x0000ff;
	    sFarbe=0x00ff00;
	    breite=1;
	    stil=0;
	    symbol=3;
	 }
	  public void copy(Bezier2d b2)
	  {
	    if (v.size()>0)
	     v.removeAllElements();
	    
	    // Vector.clone is shallow, so this curve shares its point objects with b2; bern is reset,
	    // so createBern has to be called again.
	    v=(Vector) b2.v.clone();

	    punkteZeichnen=b2.punkteZeichnen;
	    punkteVerbinden=b2.punkteVerbinden;
	    bern=null;

	    f=b2.f;
	    pFarbe=b2.pFarbe;
	    sFarbe=b2.sFarbe;
	    breite=b2.breite;
	    stil=b2.stil;
	    symbol=b2.symbol;
	  }
	  public void addP(Punkt3d p)
	 {
		Punkt3d pNeu=new Punkt3d(p);
	    v.add(pNeu);
	 }
	  public void addP(double x,double y,double z)
	 {
		 Punkt3d pNeu=new Punkt3d(x,y,z);
	    v.add(pNeu);
	 }
	 public void createBern()
	 {
	     bern=new double[v.size()];
	 }
	 public void berechneBern(double u)
	 {
	   bern[0]=1;
	   // n still reads the field v; the local v declared next shadows it with 1-u for the rest of
	   // the method.
	   int n=v.size()-1;
	   double v=1-u;
	   
	   for (int j=1;j<=n;j++)
	   {
	     double saved=0;
	     for (int k=0;k<j;k++)
	     {
	        double temp=bern[k];
	        bern[k]=saved+v*temp;
	        saved=u*temp;
	     } // for k
	     bern[j]=saved;
	   } // for j
	 }
	 /**
	  * Sum of each Bernstein value times its weight; every term is divided by it, so all-zero
	  * weights give infinite or NaN coordinates.
	  */
	 private double nenner()
	 {
	   int n=v.size()-1;
	   
	   double sum=0;
	   for (int k=0;k<=n;k++)
	   {
		 Punkt3d p=(Punkt3d) v.get(k);
	     sum=sum+bern[k]*p.z;
	   } // for k
	   return sum;
	 }
	 public void berechnePAufC(double u,Punkt2d p)
	 {
	    int n=v.size()-1;
	    Punkt2d temp=new Punkt2d(0,0);

	   p.setP(0,0);
	   berechneBern(u);
	   double nenner=nenner();
	   for (int k=0;k<=n;k++)
	   {
	     Punkt3d pNow=(Punkt3d) v.get(k);
	     temp.x=pNow.x;
	     temp.y=pNow.y;
	     // Each control point is scaled by bern[k]·w_k/nenner, and these factors add up to 1, so
	     // the result is a weighted average of the points.
	     temp.sMult((bern[k]*pNow.z)/nenner);
	     p.add(temp);
	   } // for k

	 }
	 public void createQ()
	  {
	        if (qPunkte.size()>0)
	         qPunkte.removeAllElements();
	        for (int i=0;i<v.size();i++)
		 {
		 	Punkt3d p1=(Punkt3d) v.get(i);
		 	Punkt3d p2=new Punkt3d(p1);
		 	qPunkte.add(p2);
		 }
	  }
	 public void initQ()
	 {
		Punkt3d pZiel;
		Punkt3d pQuelle;
		int n=v.size();
	 // qPunkte belegen mit Werten von v
		for (int i=0;i<n;i++)
	        {
	           pZiel=(Punkt3d) qPunkte.get(i);
	           pQuelle=(Punkt3d) v.get(i);
	           pZiel.copy(pQuelle);
	        }
	 }
	 public void deCasteljau1(double u,Punkt2d p)
	 {
	  initQ();
	  int n=v.size();
	  Punkt3d now;
	  int i;
	  
	  // Runs n-1 rounds of in-place blending of neighbours with 1-u and u on x and y only, which
	  // leaves the curve point in qPunkte[0].
	  for (int r=1;r<=n-1;r++)
	  {
	    for (i=0;i<=n-1-r;i++)
	    {
	      now=(Punkt3d) qPunkte.get(i);
	      now.x=(1-u)*((Punkt3d) qPunkte.get(i)).x+
	                u*((Punkt3d) qPunkte.get(i+1)).x;
	      now.y=(1-u)*((Punkt3d) qPunkte.get(i)).y+
	                u*((Punkt3d) qPunkte.get(i+1)).y;
	    } // for i
	  } // for r
	  p.x=((Punkt3d) qPunkte.get(0)).x;
	  p.y=((Punkt3d) qPunkte.get(0)).y;
	 }
}
