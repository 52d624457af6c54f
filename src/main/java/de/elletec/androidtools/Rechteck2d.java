/*
 * Holds a rectangle as two corner points, p1 and p2. The setters and copy write coordinates into
 * the existing points, while the getters hand out those same objects, so a change made through
 * them changes the rectangle.
 */
package de.elletec.androidtools;

/* Rechteck im 2-dimensionalen Raum, gegeben durch die Punkte p1 und p2.
*/
public class Rechteck2d {
	public Punkt2d p1,p2;

	public Rechteck2d()
	{
	   p1=new Punkt2d(0,0);
	   p2=new Punkt2d(1,1);
	}
	public Rechteck2d(double x1,double y1,double x2,double y2)
	{
	   p1=new Punkt2d(x1,y1);
	   p2=new Punkt2d(x2,y2);
	}
	public void set(double x1,double y1,double x2,double y2)
	{
	   p1.x=x1;p1.y=y1;
	   p2.x=x2;p2.y=y2;
	}
	public void setP1P2(Punkt2d point1,Punkt2d point2)
	{
	  p1.x=point1.x;p1.y=point1.y;
	  p2.x=point2.x;p2.y=point2.y;
	}
	public void setP1(Punkt2d point)
	 {
	   p1.x=point.x;p1.y=point.y;
	}
	public void setP2(Punkt2d point)
	{
	   p2.x=point.x;p2.y=point.y;
	}
	public Punkt2d getP1(){	return p1;}
	public Punkt2d getP2() {return p2;}
	public void copy(Rechteck2d quelle)
	{
	 p1.x=quelle.p1.x;p1.y=quelle.p1.y;
	 p2.x=quelle.p2.x;p2.y=quelle.p2.y;
	}


}
