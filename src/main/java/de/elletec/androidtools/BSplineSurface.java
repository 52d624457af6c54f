/*
 * Holds a grid of weighted control points, two degrees and two clamped knot vectors, and evaluates
 * a surface point through NurbsMath.surfacePoint. The order of calls matters. createCtrlPoints
 * sizes both grids and sets anzZeilen and anzSpalten, and the caller fills ctrlPoints.
 * belegeCtrlPointsW then fills the weighted grid, and createKnotVectorU and createKnotVectorV
 * build knots from the row and column counts. Only after that does flaechenPunkt read current
 * data.
 */
package de.elletec.androidtools;

public class BSplineSurface
{
	Punkt4d [][] ctrlPoints, ctrlPointsW ;
	double [] knotVectorU, knotVectorV ;
	/**
	 * nU and nV are the last row and column index; mU and mV are the last knot index in each
	 * direction.
	 */
	int degreeP, degreeQ, nU, mU, nV, mV, anzZeilen, anzSpalten ;
	int f, pFarbe, sFarbe, id, breite, stil, symbol, oglName ;
	boolean punkteZeichnen, punkteVerbinden ;
	
	public BSplineSurface()
	{
		  ctrlPoints = ctrlPointsW = null ;
		  knotVectorU = knotVectorV = null ;
		  degreeP = 3 ;
		  degreeQ = 3 ;
		  anzZeilen = anzSpalten = 0 ;
		  nU = mU = nV = mV = 0 ;
		  f = 0xFF0000 ;
		  pFarbe = 0x0000FF ;
		  sFarbe = 0x00FF00 ;
		  id = -1 ;
		  breite = 1 ;
		  stil = 0 ;
		  symbol = 3 ;
		  oglName = 0 ;
		  punkteZeichnen = true ;
		  punkteVerbinden = true ;
	}
	
	public void berechneZeilenSpalten()
	{
	   if (ctrlPoints != null) 
	   {
	      anzZeilen = ctrlPoints.length ;
	      // The column count is read from row 0, so the grid needs at least one row, and all rows
	      // are taken to be that long.
	      anzSpalten = ctrlPoints[0].length ;
	   }
	}
	
	public void createCtrlPoints(int anzZ, int anzS)
	{
	  ctrlPoints = ctrlPointsW = null ;
	  
	  ctrlPoints = new Punkt4d [anzZ][anzS] ;
	  for (int i=0; i<anzZ; i++)
	   for (int j=0; j<anzS; j++)
	    {
		    ctrlPoints[i][j] = new Punkt4d(0,0,0,0) ;
		    ctrlPoints[i][j].w = 1 ;
	    }
	   
	   berechneZeilenSpalten() ;
	   
	   ctrlPointsW = new Punkt4d [anzZ][anzS] ;
	   for (int i=0; i<anzZ; i++)
	    for (int j=0; j<anzS; j++) 
	     ctrlPointsW[i][j] = new Punkt4d(0,0,0,0) ;
	}
	
	public void belegeCtrlPointsW()
	{
		if (ctrlPoints != null)
		if (ctrlPointsW != null)
		for (int i=0; i<anzZeilen; i++)
	  		for (int j=0; j<anzSpalten; j++) 
	  		{
	  			ctrlPointsW[i][j].copy(ctrlPoints[i][j]) ;
	  			// Each weighted point is a copy of its control point with sMultXYZ applied using
	  			// that point's own w; evaluation reads this grid, not ctrlPoints.
	  			ctrlPointsW[i][j].sMultXYZ(ctrlPointsW[i][j].w) ;
	  		}
	}

	public void createKnotVectorU() 
	{
	  int k, rest ;

	  nU = anzZeilen - 1 ;
	  mU = nU + 1 + degreeP ;

	  knotVectorU = null ;
	  knotVectorU = new double [mU+1] ;

	  // rest counts the interior knots left after degree+1 zeros and degree+1 ones, and these are
	  // spaced evenly. With 5 rows and degree 3, mU is 8, so the array holds 9 knots and rest is
	  // 1, giving 0,0,0,0,0.5,1,1,1,1.
	  rest = mU + 1 - (degreeP + 1)*2 ;
	  for (k=0; k<=degreeP; k++) knotVectorU[k] = 0.0 ;
	  if (rest > 0)
	  for (k=degreeP+1; k<=degreeP+rest; k++)
	    {
	       knotVectorU[k] = 1.0 * (k-degreeP) / (rest+1) ;
	    }
	  for (k=degreeP+rest+1; k<=mU; k++) knotVectorU[k] = 1.0 ;
	}
	
	public void createKnotVectorV() 
	{
	  int k, rest ;

	  nV = anzSpalten - 1 ;
	  mV = nV + 1 + degreeQ ;

	  knotVectorV = null ;
	  knotVectorV = new double [mV+1] ;

	  rest = mV + 1 - (degreeQ + 1)*2 ;
	  for (k=0; k<=degreeQ; k++) knotVectorV[k] = 0.0 ;
	  if (rest > 0)
	  for (k=degreeQ+1; k<=degreeQ+rest; k++)
	    {
	       knotVectorV[k] = 1.0 * (k-degreeQ) / (rest+1) ;
	    }
	  for (k=degreeQ+rest+1; k<=mV; k++) knotVectorV[k] = 1.0 ;
	}
	
	public void flaechenPunkt(double u, double v, Punkt3d res)
	{
		// Uses the knot vectors and ctrlPointsW as last built, so they must be rebuilt after the
		// points or degrees change.
		NurbsMath.surfacePoint(degreeP, knotVectorU, degreeQ, knotVectorV,
				               ctrlPointsW, u, v, res) ;
	}

}
