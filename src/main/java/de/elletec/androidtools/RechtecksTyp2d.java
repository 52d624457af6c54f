/*
 * Bundles two corner points with colour, style, width, pattern and flag fields for rectangles.
 * copy takes over every field from quelle and writes the corners into the existing points.
 */
package de.elletec.androidtools;

//Typ einer Anzahl von Rechtecken im zweidimensionalen Raum.

public class RechtecksTyp2d {
	public Punkt2d p1,p2; // die Richtungen der Diagonalen verlaufen von p1 nach p2
	public int rahmenFarbe;
	public int fuellFarbe;
	public int stil;
	public int breite;
	public boolean rahmenZeichnen;
	public boolean fuellen;
	public boolean bewegenErlauben;
	public boolean dynamisch;
	public int fuellStil; // Muster, das innen verwendet wird.
	public RechtecksTyp2d()
	{
	  p1=new Punkt2d(0,0);
	  // Both corners start at the origin, so the default rectangle has no extent until setP1,
	  // setP2 or setP1P2 is called.
	  p2=new Punkt2d(0,0);
	  rahmenFarbe=0x0000ff;
	  fuellFarbe=0xff0000;
	  stil=0;
	  breite=1;
	  rahmenZeichnen=true;
	  fuellen=true;
	  bewegenErlauben=false;
	  dynamisch=false;
	  fuellStil=0;
	}
	public void setP1(double x,double y)
	{
	  p1.x=x;p1.y=y;
	}
	public void setP2(double x,double y)
	{
	  p2.x=x;p2.y=y;
	}
	public void setP1P2(double x1,double y1,double x2,double y2)
	{
	  p1.x=x1;p1.y=y1;
	  p2.x=x2;p2.y=y2;
	}
	public void copy(RechtecksTyp2d quelle)
	{
	  p1.copy(quelle.p1);
	  p2.copy(quelle.p2);
	  rahmenFarbe=quelle.rahmenFarbe;
	  fuellFarbe=quelle.fuellFarbe;
	  stil=quelle.stil;
	  breite=quelle.breite;
	  rahmenZeichnen=quelle.rahmenZeichnen;
	  fuellStil=quelle.fuellStil;
	  fuellen=quelle.fuellen;
	  dynamisch=quelle.dynamisch;
	  bewegenErlauben=quelle.bewegenErlauben;
	}


}
