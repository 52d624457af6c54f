/*
 * Keeps a list of 2D Bezier control points with drawing attributes and evaluates curve points in
 * two ways: punktAufKurve forms a Bernstein-weighted sum, and deCasteljau1 uses repeated linear
 * interpolation. The Bernstein path needs createBern after the last point is added, because bern
 * is sized to the point count and copy resets it to null.
 */
package de.elletec.androidtools;

import java.util.Vector;

public class Bezier2d 
{
	Vector <Punkt2d> v = new Vector<Punkt2d>() ;
	private Vector <Punkt2d> q = new Vector<Punkt2d>() ;
	boolean punkteZeichnen, punkteVerbinden ;
	int f,pFarbe,sFarbe,breite,stil,symbol ;
	double [] bern ;
	
	
	public Bezier2d()
	{
		this.punkteZeichnen = true ;
		this.punkteVerbinden = true ;
		this.bern = null ;
		this.f = 0xFF0000 ;
		this.pFarbe = 0x0000FF ;
		this.sFarbe = 0x00FF00 ;
		this.breite = 1 ;
		this.stil = 0 ;
		this.symbol = 3 ;
	}
	
	public void copy(Bezier2d bez)
	{
		if (v.size() > 0) v.removeAllElements() ;
		// Vector.clone is shallow, so afterwards both curves share the same Punkt2d objects.
		v = (Vector<Punkt2d>) bez.v.clone() ;
		this.punkteZeichnen = bez.punkteZeichnen ;
		this.punkteVerbinden = bez.punkteVerbinden ;
		this.bern = null ;
		this.f = bez.f ;
		this.pFarbe = bez.pFarbe ;
		this.sFarbe = bez.sFarbe ;
		this.breite = bez.breite ;
		this.stil = bez.stil ;
		this.symbol = bez.symbol ;
	}
	
	public void addP(Punkt2d p)
	{
		Punkt2d ancor = new Punkt2d(p.x, p.y) ;
		v.add(ancor) ;
	}
	
	public void addP(double x, double y)
	{
		Punkt2d p = new Punkt2d(x, y) ;
		v.add(p) ;
	}
	
	public void createBern()
	{
		bern = new double [v.size()] ;
	}
	
	/**
	 * Builds the degree n Bernstein values in place, raising the degree one step per outer pass;
	 * for three points and t=0.5 the result is 0.25, 0.5, 0.25.
	 */
	public void berechneBern(double t)
	{
		int i,j ;
		double u, bm, alt ;
	    bern[0] = 1.0 ;
	    u = 1.0 - t ;
	    int n = v.size()-1 ;
	    for (i=1; i<=n; i++)
	    {
	       bm = 0.0 ;
	       for (j=0; j<i; j++)
	       {
	    	   alt = bern[j] ;
	    	   bern[j] = alt * u + bm ;
	    	   bm = alt * t ;
	       }
	       bern[i] = bm ;
       }
	}
	
	public void createQ()
	{
		if (q.size() > 0) q.removeAllElements() ;
		q.addAll(v) ;
	}
	
	public void punktAufKurve(double t, Punkt2d res)
	{
	    int i, n ;
	    n = v.size() - 1 ;
	    Punkt2d tmp = new Punkt2d(0, 0) ;
	    res.setP(0,0) ;
	    this.berechneBern(t) ;
	    for (i=0; i<=n; i++) 
	     { 
	    	tmp.copy(v.get(i)) ;
	    	tmp.sMult(bern[i]) ;
	    	res.add(tmp) ;
	     }
	}
	
	public void deCasteljau1(double t, Punkt2d res)
	{
	    // This local list of fresh copies hides the field q, so the interpolation leaves the
	    // control points unchanged.
	    Vector <Punkt2d> q = new Vector<Punkt2d>() ;
	    int i, r, n ;
	    for (Punkt2d p : v) q.add(new Punkt2d(p.x, p.y)) ;
	    n = v.size() ;
	    for (r=1; r<=n-1; r++)
	     for (i=0; i<=n-r-1; i++) 
	     {
	    	q.get(i).x = (1.0 - t) * q.get(i).x + t * q.get(i+1).x ;
	    	q.get(i).y = (1.0 - t) * q.get(i).y + t * q.get(i+1).y ;
	     }
	    res.copy(q.get(0)) ;
	}
	
	
}
