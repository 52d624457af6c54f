/*
 * Models an ellipse in space by centre m, normal n, axis directions ra and rb, and half-axes a and
 * b, plus a text label t3 anchored beside it. The three direction vectors are kept consistent
 * through KHMath.vektorProdukt. rotieren turns all of them and the label anchor with one matrix.
 * berechneP gives a point on the outline at an angle phi around n. Several methods reuse the
 * private scratch vectors testP and v, so their values do not carry over between calls.
 */
package de.elletec.androidtools;

import android.graphics.Color;
import Jama.Matrix;

public class Ellipse3d {
	int id=0;
	public PunktTyp3d m = new PunktTyp3d();
	public Punkt3d n = new Punkt3d(0,0,1);		//Normalenvektor
	public Punkt3d ra = new Punkt3d(0,1,0);
	public Punkt3d rb = new Punkt3d(-1,0,0);
	public ProjFlaechenTyp proj=new ProjFlaechenTyp();
	public double a = 1;
	public double b = 1;
	
	public int f = Color.BLUE; 
	public int stil = 0;
	public int breite = 1;
	public boolean fuellen = false;	
	public int fuellFarbe = Color.RED;
	public int fuellStil = 1;
	int oglName=0;
	public boolean dynamisch=false;
	public boolean visible=true;
	public Text3d t3 = new Text3d();	
	
	private Punkt3d altM = new Punkt3d();
	private Punkt3d testP = new Punkt3d();
	private Punkt3d v = new Punkt3d();
	private  Gerade3d gerade = new Gerade3d();
	
	public Ellipse3d(){
		initT3();
	}
	/**
	 * Each constructor sets the geometry before initT3, so the label placement uses these values;
	 * rb is not derived here.
	 */
	public Ellipse3d(double mx, double my, double mz, double nx, double ny, double nz, double rax, double ray, double raz, double a1, double b1){
		m.p.x = mx; m.p.y = my; m.p.z = mz;
		n.x = nx; n.y = ny; n.z = nz;
		ra.x = rax; ra.y = ray;	ra.z = raz;
		a = a1; b = b1;
		initT3();
	}
	public Ellipse3d(PunktTyp3d pm, Punkt3d pn, Punkt3d pra, double a1, double b1){
		m.copy(pm);
		n.copy(pn);
		ra.copy(pra);
		a = a1; b = b1;
		initT3();
	}	
	
	public void setM(double mx, double my, double mz){
		m.p.x = mx; m.p.y = my; m.p.z = mz;
	}
	/**Berechnet durch Rotieren neue Parameter (m, n, ra und rb) und dreht den Ankerpunkt des Textes mit.
	 * 
	 * @param matrix Drehmatrix
	 */
	public void rotieren(Matrix matrix){
		// altM keeps the old centre because the end points m+n, m+ra and m+rb must be built from
		// it before m is rotated; subtracting the rotated centre turns them back into directions.
		altM.copy(m.p);
		testP.copy(altM);
		testP.add(n);
		KHMath.MatAbb3d(matrix, m.p, m.p);
		KHMath.MatAbb3d(matrix, testP, testP);
		KHMath.vDifferenz(testP, m.p, n);
		
		testP.copy(altM);
		testP.add(ra);
		KHMath.MatAbb3d(matrix, testP, v);
		KHMath.vDifferenz(v, m.p, ra);
		
		testP.copy(altM);
		testP.add(rb);
		KHMath.MatAbb3d(matrix, testP, v);
		KHMath.vDifferenz(v, m.p, rb);
		KHMath.MatAbb3d(matrix, t3.a, t3.a);
	}
	public void setN(double nx, double ny, double nz){
		n.x = nx; n.y = ny; n.z = nz;
	}
	/**
	 * rb is derived from n and ra first, then n from ra and rb; swapping the two calls would make
	 * justiereN use the old rb.
	 */
	public void setRa(double rax, double ray, double raz){
		ra.x = rax; ra.y = ray;	ra.z = raz;
		berechneRb();justiereN();
	}	
	public void setA(double a1){a = a1;}
	public void setB(double b1){b = b1;}
	/**
	 * Does not copy t3 or id.
	 */
	public void copy(Ellipse3d other){
		m.copy(other.m);
		n.copy(other.n);
		ra.copy(other.ra);
		rb.copy(other.rb);
		proj.copy(other.proj);
		a = other.a;
		b = other.b;
		f = other.f;
		stil = other.stil;		
		breite = other.breite;
		fuellen = other.fuellen;				
		fuellFarbe = other.fuellFarbe;
		fuellStil = other.fuellStil;
		oglName=other.oglName;
		dynamisch=other.dynamisch;
		visible=other.visible;
	}
	public void berechneRb(){	//ra und n 
		KHMath.vektorProdukt(n, ra, rb);
	}
	public void justiereN(){
		KHMath.vektorProdukt(ra, rb, n);
	}
	public void justiereRa(){
		KHMath.vektorProdukt(rb, n, ra);
	}
	
	/**
	 * Local coordinate of the outline point at theta, relative to the centre: the same ray
	 * solution as Ellipse2d.calcPx, clamped to [-a, a].
	 */
	public double calcPy(double theta)
	{
		double y;
		if(theta==Math.PI/2 || theta ==3*Math.PI/2){
			y = 0;
		} else {
			y =Math.sqrt(1/(1/(a*a) + (Math.tan(theta)*Math.tan(theta))/(b*b)));
			if(theta>3*Math.PI/2 || theta<=Math.PI/2){
				y = y;
			} else {
				y = -y;
			}
		}
		if(y>a) y = a;
		if (y < -a) y = -a;		
		return y;  	     	    	     
	}
	
	/**
	 * Partner coordinate from the ellipse equation, negative for theta strictly between π and 2π.
	 */
	public double calcPz(double theta)
	{		
		double z;
		double y = calcPy(theta);
		if(theta>Math.PI && theta<2*Math.PI){
			z = -b*Math.sqrt(1-(y*y)/a/a);
		} else {
			z = b*Math.sqrt(1-(y*y)/a/a);
		}
		return z;
	}

	/**
	 * Centre-based polar radius r = b/√(1−ex²cos²phi); e.g. a=2, b=1 gives ex²=0.75, so r=2 at
	 * phi=0 and r=1 at phi=π/2. Returns 0 when KHMath.parmLT(ex, 1.0) rejects ex.
	 */
	public double rVonPhi(double phi){
		double r = 0;
		double ex = Math.sqrt(a*a-b*b)/a;
		
		double cosS = Math.cos(phi);
		if(KHMath.parmLT(ex, 1.0)){	    			
			r = (double)b/Math.sqrt(1 - ex*ex*cosS*cosS);
		} //wenn exzentrizitaet kleiner 1
		
		return r;				
	}
	
	/**
	 * Rotates the end point m+ra by phi around the line through m along n, takes the unit
	 * direction from m to it, scales it by rVonPhi(phi) and adds it to m.
	 */
	public void berechneP(double phi, Punkt3d target){
		double r;
		r = rVonPhi(phi);
		v.copy(ra);
		KHMath.vSumme(m.p, v, testP);
		gerade.a.copy(m.p);
		gerade.r.copy(n);
		Matrix M1 = KHMath.holeDrehMatrix(gerade, phi);
		KHMath.MatAbb3d(M1, testP, testP);
		KHMath.vDifferenz(testP, m.p, v);
		v.einheitsVektor();
		v.sMult(r);
		KHMath.vSumme(m.p, v, target);
	}
	
	/**
	 * Projects (-1, 1, 0) into the ellipse plane to choose the label direction. If the result is a
	 * null vector, e.r2 and (0,0,1) are used and t3.a is left unchanged; otherwise t3.a is placed
	 * 1.15·max(a, b) from m.
	 */
	public void initT3(){
		Ebene e = new Ebene();
		Punkt3d t = new Punkt3d();
		t3.dynamisch=true;
		t3.breite=2;
		t3.zObj=this;
		t3.gehoertZu=59;
		e.n.copy(n);
		e.a.copy(m.p);
		KHMath.berechneR1R2AusN(n, e.r1, e.r2);
		testP.setP(-1, 1, 0.);
		KHMath.projiziereVAufE(testP, e, t);
		if(KHMath.nullVektor(t)){
			t3.setR1(e.r2);
			t3.setR2(0., 0., 1.);
		} else {
			t.einheitsVektor();
			t3.setR1(t);
			t.sMult(Math.max(a, b)*1.15);
			KHMath.vSumme(m.p, t, t3.a);
			t3.r2.copy(n);
		}
		t3.berechneNorm();
	}
	
	/**
	 * Keeps the label's direction from m but resets its distance to 1.15·max(a, b), e.g. 2.3 for
	 * a=2, b=1.
	 */
	public void updateT3(){
		KHMath.vDifferenz(t3.a, m.p, testP);
		testP.einheitsVektor();
		testP.sMult(Math.max(a, b)*1.15);
		KHMath.vSumme(m.p, testP, t3.a);
	}
	/**
	 * Shifts the label anchor by v without rescaling it.
	 */
	public void updateT3(Punkt3d v){
		t3.a.add(v);
	}
}
