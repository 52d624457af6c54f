/*
 * Holds two points with ok flags, a colour value (default 0xFF) and three drawing flags, initially
 * dxZuerst and dreieckZeichnen true and sichtbar false.
 */
package de.elletec.androidtools;

public class SekantenTyp 
{
   public Punkt2d p1,p2;
   public int farbe;
   public boolean p1OK, p2OK;
   public boolean dxZuerst;
   public boolean dreieckZeichnen;
   public boolean sichtbar;

	public SekantenTyp()
	{
		p1= new Punkt2d(0.0,0.0);
		p2= new Punkt2d(0.0,0.0);
		farbe = 0xFF;
		p1OK=false;
		p2OK=false;
		dxZuerst=true;
		dreieckZeichnen=true;
		sichtbar=false;
	}

	/**
	 * Copies into the existing p1 and p2 instead of taking inS's points, so the two objects never
	 * share point instances.
	 */
	public void copy(SekantenTyp inS)
	{
		p1.copy(inS.p1);
		p2.copy(inS.p2);
		farbe = inS.farbe;
		p1OK=inS.p1OK;
		p2OK=inS.p2OK;
		dxZuerst=inS.dxZuerst;
		dreieckZeichnen=inS.dreieckZeichnen;
		sichtbar=inS.sichtbar;
	}

}
