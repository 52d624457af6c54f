/*
 * Holds a B-spline curve of degree 2 by default over the control points in v, plus drawing
 * settings. createKnotVector must run after v or the degree changes and before kurvenPunkt, which
 * passes the degree, knots and points to NurbsMath.curvePoint.
 */
package de.elletec.androidtools;

import java.util.Vector;

public class BSpline3d 
{
	Vector<Punkt3d> v = new Vector<Punkt3d>();
	private Vector<Punkt3d> q = new Vector<Punkt3d>();
	boolean punkteZeichnen = true, punkteVerbinden = true;
	int f = 0xFF0000, pFarbe = 0x0000FF, sFarbe = 0x00FF00;

	int id = -1;
	
	int degree = 2;
	
	int m = 0, n = 0;
	
	int breite = 1, stil = 1, symbol = 3;
	int oglName = 0;
	
	double[] knotVector = null;
	
	/**
	 * The vector clone shares the Punkt3d objects; degree, id and knotVector are not copied, so
	 * call createKnotVector afterwards.
	 */
	public void copy(BSpline3d obj)
	{
		if (v.size() > 0) v.removeAllElements();
		v = (Vector<Punkt3d>)obj.v.clone();
		punkteZeichnen = obj.punkteZeichnen; punkteVerbinden = obj.punkteVerbinden;
		f = obj.f; pFarbe = obj.pFarbe; sFarbe = obj.sFarbe;
		breite = obj.breite; stil = obj.stil; symbol = obj.symbol;
		oglName = obj.oglName;
	}
	
	public void createKnotVector()
	{
		
		n = v.size() - 1;
		m = n + 1 + degree;
		knotVector = null;
		knotVector = new double[m+1];
		// Gives a clamped, evenly spaced knot vector: with 5 points and degree 2, n=4, m=7 and
		// kein=2, so the knots are 0,0,0,1/3,2/3,1,1,1.
		int kein = m + 1 - (degree + 1) * 2;
		
		
		int i;
		for (i = 0; i <= degree; ++i) knotVector[i] = 0;
		if (kein > 0) 
		{
			int iw = 0;
			for (i = degree + 1; i <= degree + kein; ++i) 
			{
				++iw;
				knotVector[i] = 1.0 * iw / (kein + 1);
			}
		}
		// When kein is negative (fewer points than degree+1), this loop starts lower and
		// overwrites end zeros: 2 points at degree 2 give 0,0,1,1,1.
		for (i = degree + kein + 1; i <= m; ++i) knotVector[i] = 1.0;
	}
	public void setDegree(int d) {degree = d;}
	public void kurvenPunkt(double w, Punkt3d p)
	{
		NurbsMath.curvePoint(degree, knotVector, v, w, p);
	}
}
