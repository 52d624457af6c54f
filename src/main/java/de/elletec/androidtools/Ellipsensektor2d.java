/*
 * Describes a sector of a 2D ellipse as an Ellipse2d with start and end angles and a value dW of
 * π/180 (one degree in radians); each constructor clears the F1/F2 labels that Ellipse2d sets.
 */
package de.elletec.androidtools;

public class Ellipsensektor2d {
	Ellipse2d elli = new Ellipse2d(0, 0, 1, 1);
	double startW=0;
	double endW = 0;
	double dW=Math.PI/180;
	int farbe;
	
	/**
	 * Identifiziert den Objekttyp, zu dem der Ellipsensektor gehört.
	 */
	int id=-1;

	double testWinkel=0;
	Punkt2d testDiff = new Punkt2d();
	
	public Ellipsensektor2d(){
		elli.f1.text="";
		elli.f2.text="";
	}
	/**
	 * Does not chain to another constructor; elli already exists from its field initialiser, so
	 * only its centre, axes and labels are set here.
	 */
	public Ellipsensektor2d(double x, double y, double a, double b){
		elli.m.p.x = x;
		elli.m.p.y=y;
		elli.a=a;
		elli.b=b;
		elli.f1.text="";
		elli.f2.text="";
	}
	public Ellipsensektor2d(double x, double y, double a, double b, double start, double end){
		elli.m.p.x = x;
		elli.m.p.y=y;
		elli.a=a;
		elli.b=b;
		startW = start;
		endW = end;
		elli.f1.text="";
		elli.f2.text="";
	}
	public void setStart(double w){
		startW=w; 
		
		}
	public void setEnd(double w){endW=w;}
	public void setM(double mx, double my){
		elli.m.p.x = mx; elli.m.p.y = my;
	}		
	public void setA(double a1){elli.a = a1;}
	public void setB(double b1){elli.b = b1;}
	/**
	 * Copies the ellipse, both angles, dW and farbe, but not id.
	 */
	public void copy(Ellipsensektor2d other){
		elli.copy(other.elli);
		startW=other.startW;
		endW=other.endW;
		dW=other.dW;
		farbe=other.farbe;
	}
	
	
}
