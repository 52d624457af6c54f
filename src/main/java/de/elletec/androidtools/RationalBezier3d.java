/*
 * Evaluates a rational Bézier curve in space from Punkt4d control points, whose w is the weight.
 * createBern must run after the last addP and before berechnePAufC, and createQ must run before
 * deCasteljau1. createQ also resets oglNamen to one -1 entry per control point.
 */
package de.elletec.androidtools;

import java.util.Vector;

public  class RationalBezier3d {
	Vector<Punkt4d> v;
	Vector<Integer> oglNamen; // OpenGl-Names der Punkte
	private Vector<Punkt4d> qPunkte;

	boolean punkteZeichnen;
	boolean punkteVerbinden;
	double[] bern;
	int f; // Linienfarbe
	int pFarbe; // Punktfarbe
	int sFarbe; // Farbe der Symbole
	int breite;
	int stil;
	int symbol;
	int oglName;
	 int id=-1;

	public RationalBezier3d()
	 {
	    v=new Vector<>();
	    oglNamen=new Vector<>();
	    qPunkte=new Vector<>();
	    punkteZeichnen=true;
	    punkteVerbinden=true;
	    bern=null;
	    f=0xff0000;
	    pFarbe=0x0000ff;
	    sFarbe=0x00ff00;
	    breite=1;
	    stil=0;
	    symbol=3;
	    oglName=0;
	 }

	  public void copy(RationalBezier3d b3)
	  {
	    if (v.size()>0)
	     v.removeAllElements();
	
	    // The clone is shallow, so both curves share the Punkt4d objects; oglNamen and qPunkte are
	    // not taken over, so createQ is needed again.
	    v=(Vector) b3.v.clone();

	    punkteZeichnen=b3.punkteZeichnen;
	    punkteVerbinden=b3.punkteVerbinden;
	    bern=null;

	    f=b3.f;
	    pFarbe=b3.pFarbe;
	    sFarbe=b3.sFarbe;
	    breite=b3.breite;
	    stil=b3.stil;
	    symbol=b3.symbol;
	    oglName=b3.oglName;
	  }

	  public void addP(Punkt4d p)
	 {
		// The weight of p is dropped here and every point added this way gets w=1; only the
		// four-number overload sets a weight.
		Punkt4d pNeu=new Punkt4d(p.x,p.y,p.z,1);
	    v.add(pNeu);
	 }
	  public void addP(double x,double y,double z,double w)
	 {
		 Punkt4d pNeu=new Punkt4d(x,y,z,w);
	    v.add(pNeu);
	 }
	 public void createBern()
	 {
	     bern=new double[v.size()];
	 }
	 public void berechneBern(double u)
	 {
	   // Same in-place Bernstein triangle as in the planar curve; n is read from the field v
	   // before the local v=1-u shadows it.
	   bern[0]=1;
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
	 private double nenner()
	 {
	   int n=v.size()-1;
	   
	   double sum=0;
	   for (int k=0;k<=n;k++)
	   {
	     Punkt4d p=v.get(k);
	     sum=sum+bern[k]*p.w;
	   } // for k
	   return sum;
	 }
	 public void berechnePAufC(double u,Punkt4d p)
	 {
	    int n=v.size()-1;
	    Punkt4d temp=new Punkt4d(0,0,0,1);

	   p.setP(0,0,0,1);
	   berechneBern(u);
	   double nenner=nenner();
	   for (int k=0;k<=n;k++)
	   {
	     Punkt4d pNow=v.get(k);
	     
	     temp.copy(v.get(k));
	     // The factor bern[k]·w_k/nenner scales only x, y and z, and the factors add up to 1 over
	     // k; all-zero weights make nenner 0 and the coordinates infinite or NaN.
	     temp.sMultXYZ((bern[k]*pNow.w)/nenner);

	     p.addXYZ(temp);
	   } // for k

	 }
	 public void createQ()
	  {
	        if (qPunkte.size()>0)
	         qPunkte.removeAllElements();
	        for (int i=0;i<v.size();i++)
		 {
		 	Punkt4d p1=v.get(i);
		 	Punkt4d p2=new Punkt4d(p1);
		 	qPunkte.add(p2);
		 }
		 createOGL();
	  }
	  public void createOGL()
	  {
	  	if (oglNamen.size()>0)
			oglNamen.removeAllElements();
	  	for (int j=0;j<v.size();j++)
	  	{
			oglNamen.add(new Integer(-1));
		}
	  }
	 public void initQ()
	 {
		Punkt4d pZiel;
		Punkt4d pQuelle;
		int n=v.size();
	 // qPunkte belegen mit Werten von v
		for (int i=0;i<n;i++)
	        {
	           pZiel=qPunkte.get(i);
	           pQuelle=v.get(i);
	           pZiel.copy(pQuelle);
	        }
	 }

	 public void deCasteljau1(double u,Punkt4d p)
	 {
	  initQ();
	  int n=v.size();
	  Punkt4d now;
	  int i;
	  
	  // Runs n-1 rounds of in-place blending with 1-u and u on x, y and z, which leaves the curve
	  // point in qPunkte[0]; its w comes unchanged from the first control point.
	  for (int r=1;r<=n-1;r++)
	  {
	    for (i=0;i<=n-1-r;i++)
	    {
	      now=qPunkte.get(i);
	      now.x=(1-u)*qPunkte.get(i).x+
	                u*qPunkte.get(i+1).x;
	      now.y=(1-u)*qPunkte.get(i).y+
	                u*qPunkte.get(i+1).y;
	      now.z=(1-u)*qPunkte.get(i).z+
	                u*qPunkte.get(i+1).z;
	    } // for i
	  } // for r
	  p.copy(qPunkte.get(0));
	 }
}
