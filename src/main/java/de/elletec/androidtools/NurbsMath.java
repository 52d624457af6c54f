package de.elletec.androidtools;

import java.util.Vector;

public class NurbsMath
{
	/**
	 * Filled only by belegeBinomial; before that all entries are 0, which zeroes every Bezier term
	 * and drops the sums in the rational derivatives. Indices run 0..49.
	 */
	public static int Binomial[][] = new int [50][50];

	public static String bezierBasisFkt (int n, int k, String t)
	{

		/*
		
		  Liefert den Term der k-ten partialen Bezierfunktion n-ten Grades.
		  Eine Bezierfunktion ist die Summe der berechneten partialen Bezierfunktionen.
		
		  Für n=3 und k=0 ergibt sich: "1*t^0*(1-t)^(3-0)" und für k=1 ergibt sich: "3*t^1*(1-t)^(3-1)" und so weiter.
		  Bei ungültigem n oder k wird ein leerer String geliefert.
		*/

		if (n < 0 || n > 49)
		{
			return "";
		}
		if (k < 0 || k > 49)
		{
			return "";
		}

		if (k > n)
		{
			return "";
		}

		String n1str = Integer.toString(n);
		String k1str = Integer.toString(k);

		// t is pasted in as text, so it must be a single symbol or parenthesized, or "(1-" + t +
		// ")" changes meaning. Binomial must be filled first.
		String polynom = Integer.toString(Binomial[n][k]) + "*" + t + "^" + k1str + "*(1-" + t + ")^(" + n1str + "-" + k1str
				+ ")";

		return polynom;
	}

	public static String bezierBasisFktMitW (int n, int k, double w, String t)
	{

		/*
		
		  Wie bezierBasisFkt, der Term wird zusätzlich mit dem Wichtungsfaktor w multipliziert.
		
		*/

		if (n < 0 || n > 49)
		{
			return "";
		}
		if (k < 0 || k > 49)
		{
			return "";
		}

		if (k > n)
		{
			return "";
		}

		String n1str = Integer.toString(n);
		String k1str = Integer.toString(k);
		String wStr = KHMath.r_Format(w, 12, 10, false);

		String polynom = wStr + "*" + Integer.toString(Binomial[n][k]) + "*" + t + "^" + k1str + "*(1-" + t + ")^(" + n1str
				+ "-" + k1str + ")";

		return polynom;
	}

	public static String bezierRatBasisFkt (int n, int k, Vector<Punkt5d> polygon, String t)
	{

		/*
		
		  Liefert den Term der k-ten partialen Basisfunktion der rationalen Bezierfunktion.
		  
		  n -> Grad, n=3 dritter Grad
		  k -> Laufindex
		
		  polygon  -> Kontrollpunkte
		  mit  polygon.size()  = n+1
		
		*/

		if (n < 0 || n > 49)
		{
			return "";
		}
		if (k < 0 || k > 49)
		{
			return "";
		}

		if (k > n)
		{
			return "";
		}

		if (polygon.size() != n + 1)
		{
			return "";
		}

		String n1str = Integer.toString(n);
		String k1str = Integer.toString(k);

		// Nenner: Summe aller gewichteten Basisfunktionen
		String polynom = "(";
		for (int j = 0; j <= n; j++)
		{
			if (j > 0)
			{
				polynom = polynom + "+";
			}
			// The denominator sums all n+1 terms, each weighted by p.w of its control point; the
			// numerator uses the weight of point k, giving shape
			// "1*t^0*(1-t)^(1-0)*w0/(w0*...+w1*...)" for n=1, k=0.
			polynom = polynom + bezierBasisFktMitW(n, j, polygon.elementAt(j).p.w, t);
		}
		polynom = polynom + ")";

		String polynom1 = Integer.toString(Binomial[n][k]) + "*" + t + "^" + k1str + "*(1-" + t + ")^(" + n1str + "-" + k1str
				+ ")*" + KHMath.r_Format(polygon.elementAt(k).p.w, 12, 10, false) + "/" + polynom;

		return polynom1;
	}

	public static void belegeBinomial ()
	{

		// Binomialkoeffizienten nach dem Pascalschen Dreieck belegen

		for (int n = 0; n < 50; n++)
		{
			// Rows are filled with rising n because row n reads row n-1; for n=0 both writes hit
			// [0][0]. Example: Binomial[3][1] = Binomial[2][0] + Binomial[2][1] = 1 + 2 = 3.
			Binomial[n][0] = 1;
			Binomial[n][n] = 1;

			for (int k = 1; k < n; k++)
			{
				Binomial[n][k] = Binomial[n - 1][k - 1] + Binomial[n - 1][k];
			}
		}
	}

	public static int findSpan (int n, int p, double u, double[] U)
	{
		/*
				U  Knotenvektor
				p  Grad
				u  u-Wert
				n  Index des letzten Kontrollpunktes
			∇
		      Liefert  Intervall des u-Wertes (binäre Suche)
		*/

		if (u == U[n + 1])
		{
			return (n);
		}

		int low, high, mid;

		low = p;
		high = n + 1;
		mid = (low + high) / 2;

		// Requires non-decreasing knots and U[p] <= u <= U[n+1]; the search keeps U[low] <= u <
		// U[high], and for u outside that range the loop does not end.
		while (u < U[mid] || u >= U[mid + 1])
		{
			if (u < U[mid])
			{
				high = mid;
			}
			else
			{
				low = mid;
			}

			mid = (low + high) / 2;
		}

		return (mid);
	}

	public static void basisFuns (int i, double u, int p, double[] U, double[] N)
	{

		/*
		
		    Berechnet die p+1 Nicht-Null-Grundfunktionen vom Grad p im Intervall [U[i] U[i+1])
		     Ergebnisse in  N
		     
		         i -> Intervall
		         u -> u-Wert
		         p -> Grad der Grundfunktionen
		         U -> Knotenvektor
		      ∇
		         N -> Grundfunktionswerte 
		      ∇
		      Voraussetzung u liegt im Intervall: U[i]<=u<U[i+1]
		
		*/
		double[] left = new double[p + 1];
		double[] right = new double[p + 1];
		double temp;

		double saved;

		int r;                    // innere Schleife

		N[0] = 1.0;

		for (int j = 1; j <= p; j++)
		{
			left[j] = u - U[i + 1 - j];
			right[j] = U[i + j] - u;
			saved = 0.0;

			for (r = 0; r < j; r++)
			{
				// N is updated in place: temp takes the degree j-1 value before it is overwritten,
				// and saved carries its right part into N[r+1]. Needs U[i] < U[i+1] so the knot
				// sums are nonzero. Example p=1: N[0] = (U[i+1]-u)/(U[i+1]-U[i]), N[1] =
				// (u-U[i])/(U[i+1]-U[i]).
				temp = N[r] / (right[r + 1] + left[j - r]);
				N[r] = saved + right[r + 1] * temp;
				saved = left[j - r] * temp;
			}

			N[j] = saved;
		}
	}

	public static void allBasisFuns (int i, double u, int p, double[] U, double N[][])
	{

		/*
		
		   Berechnet alle Nicht-Null-Grundfunktionen der Grade 0 bis p
		   im Intervall [U[i] U[i+1])
		    
		    Parameter:
		
		       i -> Intervall
		       u -> u-Wert
		       p -> Grad
		       U -> Knotenvektor
		
		       N -> Grundfunktionswerte, N[j][..] enthält die Grundfunktionen vom Grad j

		*/
		int j;
		int r;
		int k;
		double saved, temp;

		double[] left = new double[p + 1];
		double[] right = new double[p + 1];

		for (j = 0; j <= p; j++)
		{
			// Each row j is rebuilt from scratch with the recurrence of basisFuns, so N[j][0..j]
			// holds the j+1 functions of degree j; N must be at least (p+1)x(p+1).
			N[j][0] = 1.0;

			for (r = 1; r <= j; r++)
			{
				left[r] = u - U[i + 1 - r];
				right[r] = U[i + r] - u;
				saved = 0.0;

				for (k = 0; k < r; k++)
				{
					temp = N[j][k] / (right[k + 1] + left[r - k]);
					N[j][k] = saved + right[k + 1] * temp;
					saved = left[r - k] * temp;
				}
				N[j][r] = saved;
			}
		}
	}

	public static void dersBasisFuns (int i, double u, int p, int n, double[] U, double[][] nders)
	{

		/*
			Berechnet die Nicht-Null-Grundfunktionen und deren Ableitungen bis zum n-ten Grad
			(einschließlich der Grundfunktionen, also nullte Ableitung)
		
			p      Grad
			i      Intervallindex
			u      Parameterwert
			U[]    Knotenvektor
		
			nders[k][j]  k-te Ableitung der j-ten Grundfunktion
		*/

		int j, r, s1, s2, k, j1, j2, rk, pk;

		double saved, temp, d;

		double[] left = new double[p + 1];
		double[] right = new double[p + 1];
		// oberes Dreieck: Grundfunktionen, unteres Dreieck: Knotendifferenzen
		double ndu[][] = new double[p + 1][p + 1];

		ndu[0][0] = 1.0;

		for (j = 1; j <= p; j++)
		{
			left[j] = u - U[i + 1 - j];
			right[j] = U[i + j] - u;

			saved = 0.0;

			for (r = 0; r < j; r++)
			{
				ndu[j][r] = right[r + 1] + left[j - r];
				temp = ndu[r][j - 1] / ndu[j][r];

				ndu[r][j] = saved + right[r + 1] * temp;
				saved = left[j - r] * temp;
			}

			ndu[j][j] = saved;
		}

		for (j = 0; j <= p; j++)
		{
			nders[0][j] = ndu[j][p];
		}

		// a: zwei abwechselnd genutzte Zeilen der Koeffizienten
		double[][] a = new double[p + 1][p + 1];

		for (r = 0; r <= p; r++)
		{
			s1 = 0;
			s2 = 1;
			a[0][0] = 1.0;

			// k indexes a's columns, so n must be at most p; nders needs n+1 rows of p+1 values.
			for (k = 1; k <= n; k++)
			{
				d = 0.0;
				rk = r - k;
				pk = p - k;

				if (r >= k)
				{
					a[s2][0] = a[s1][0] / ndu[pk + 1][rk];
					d = a[s2][0] * ndu[rk][pk];
				}

				if (rk >= -1)
				{
					j1 = 1;
				}
				else
				{
					j1 = -rk;
				}

				if (r - 1 <= pk)
				{
					j2 = k - 1;
				}
				else
				{
					j2 = p - r;
				}

				for (j = j1; j <= j2; j++)
				{
					a[s2][j] = (a[s1][j] - a[s1][j - 1]) / ndu[pk + 1][rk + j];
					d = d + a[s2][j] * ndu[rk + j][pk];

				}

				if (r <= pk)
				{
					a[s2][k] = -a[s1][k - 1] / ndu[pk + 1][r];
					d += a[s2][k] * ndu[r][pk];

				}

				nders[k][r] = d;
				// j is reused as swap variable; s1 and s2 alternate between two rows of a, so row
				// s1 always holds the coefficients of derivative k-1.
				j = s1;
				s1 = s2;
				s2 = j;
			}
		}

		// Ableitungen mit den Faktoren p, p*(p-1), ... multiplizieren
		d = p;

		// d runs p, p(p-1), ..., so row k is multiplied by p!/(p-k)!. Example p=3: rows 1, 2, 3
		// get 3, 6, 6.
		for (k = 1; k <= n; k++)
		{
			for (j = 0; j <= p; j++)
			{
				nders[k][j] *= d;
			}

			d = d * (p - k);
		}
	}

	/****************************************************************************************

	*Ermittelt  Grundfunktion  N[i] vom Grad p an der Stelle u
	==================================================================================
	          p  Grad der Grundfunktion
	
	          U        Knotenvektor
	          i        Index der Grundfunktion
	          u        u-Wert
	        ∇
	          N[0]     Wert der Grundfunktion
	
	*/

	public static void oneBasisFun (int p, double U[], int i, double u, double N[])

	{

		double[] basis;
		int j, k, n;
		n = U.length - 1;

		double uqrd, uql, uqr, saved;

		basis = new double[p + 1];

		// Sonderfälle
		if (i == 0 && u == U[0] || (i == n - p - 1 && u == U[n]))
		{
			N[0] = 1.0;
			return;
		}
		// Lokale Eigenschaft
		if (u < U[i] || u >= U[i + p + 1])
		{
			N[0] = 0.0;
			return;
		}

		// Grundfunktionen vom Grad 0
		for (j = 0; j <= p; j++)
		{
			if (u >= U[i + j] && u < U[i + j + 1])
			{
				basis[j] = 1.0;
			}
			else
			{
				basis[j] = 0.0;
			}
		}

		for (k = 1; k <= p; k++)
		{
			// Zero checks skip terms whose basis value is 0, which also avoids 0/0 where repeated
			// knots make the difference 0.
			if (basis[0] == 0.0)
			{
				saved = 0.0;
			}
			else
			{
				saved = ((u - U[i]) * basis[0]) / (U[i + k] - U[i]);
			}

			for (j = 0; j < (p - k + 1); j++)
			{
				uql = U[i + j + 1];             // linker Rand
				uqr = U[i + j + k + 1];         // rechter Rand
	
				if (basis[j + 1] == 0.0)
				{
					basis[j] = saved;
					saved = 0.0;
				}
				else
				{
					uqrd = basis[j + 1] / (uqr - uql);   
					basis[j] = saved + (uqr - u) * uqrd;
					saved = (u - uql) * uqrd;
				}
			}
		}

		N[0]=basis[0];
	}

	public static void dersOneBasisFun (int p, double[] U, int i, double u, int n, double[] der)
	{
		/*
			Berechnet die Grundfunktion N[i] vom Grad p an der Stelle u und deren Ableitungen bis zum n-ten Grad.

			der[k]   k-te Ableitung, der[0] ist der Grundfunktionswert
		*/

	double ndu[][] = new double[p+1][p+1];

	// Lokale Eigenschaft: außerhalb des Intervalls sind alle Werte 0
	if (u < U[i] || u >= U[i + p + 1])
	{
		// There is no end-knot case as in oneBasisFun, so for u equal to U[i+p+1], including the
		// last knot, all der[0..n] are 0.
		for (var k = 0; k <= n; k++)
		{ 
			der[k] = 0.0;
		}
		return;
	}

	// Grundfunktionen vom Grad 0
	for (var j = 0; j <= p; j++)
	{
		if (u >= U[i + j] && u < U[i + j + 1])
		{
			ndu[j][0] = 1.0;
		}
		else
		{
			ndu[j][0] = 0.0;
		}
	}

	// Dreieck der Grundfunktionen
	for (var k = 1; k <= p; k++)
	{
		var saved = 0.0;

		if (ndu[0][k - 1] == 0.0)
		{
			saved = 0.0;
		}
		else
		{
			saved = ((u - U[i]) * ndu[0][k - 1]) / (U[i + k] - U[i]);
		}

		for (var j = 0; j < (p - k + 1); j++)
		{
			var uql = U[i + j + 1];           // linker Rand
			var uqr = U[i + j + k + 1];       // rechter Rand
			if (ndu[j + 1][k - 1] == 0.0)
			{
				ndu[j][k] = saved;
				saved = 0.0;
			}
			else
			{
	  			var temp = ndu[j+1][k-1] / (uqr - uql);    
				ndu[j][k] = saved + (uqr - u) * temp;

				saved = (u - uql) * temp;             
			}
		}                                          
	}

	der[0] = ndu[0][p];

	// Die Ableitungen
	double a[] = new double[p+1];
	 
	// n must not exceed p: ndu[j][p-k] needs p-k >= 0, and der needs n+1 entries. l always equals
	// k, so der[k] receives the k-th derivative.
	var l = 1;
  	for (var k = 1; k <= n; k++)
	{
		for (var j = 0; j <= k; j++)
		{
			a[j] = ndu[j][p - k];
		}

		for (var j = 1; j <= k; j++)
		{                     
			var saved = 0.0;
			if (a[0] == 0.0)
			{
				saved = 0.0;
			}
			else
			{
				saved = a[0] / (U[i + p - k + j] - U[i]);
			}

			for (var l2 = 0; l2 < (k - j + 1); l2++)
			{
				var uql = U[l2+i + 1];                                   
				var uqr = U[l2+i+p-k+j+1];     

				if (a[l2 + 1] == 0.0)
				{
					a[l2] = (p - k + j) * saved;
					saved = 0.0;
				}                
				else 
				{ 
					var temp = a[l2 + 1] / (uqr - uql);
					a[l2] = ((p - k) + j) * (saved - temp); 
					saved = temp;
				}
			}
		}
		der[l] = a[0];
		l++;
	}
   
	}

	public static void curvePoint (int p, double[] U, Punkt3d[] P, double u, Punkt3d C)
	{
		/*
		       Berechnet  die Koordinaten eines Punktes  auf der Kurve zum Parameterwert u
	
		       p        Grad
		       U        Knotenvektor
		       P        Vektor der Kontrollpunkte
		       C        Ergebnisvektor
	
		       c_index ist der Index des Knotenintervalls, in dem u liegt
		*/

		int n = U.length - 1 - p - 1;
		// Anzahl entspricht der maximalen Indexnummer

		if (P.length < n + 1)
		{
			// With too few control points C is left unchanged.
			return;
		}

		// n is the last control point index, so the knot vector has n+p+2 entries. Example: p=2
		// with 8 knots gives n=4, needing 5 points.
		var c_index = findSpan (n, p, u, U);
		var basis = new double[p + 1];

		basisFuns (c_index, u, p, U, basis);

		C.setP (0.0, 0.0, 0.0);
		var CW = new Punkt3d ();

		// C is reset and then accumulates the p+1 weighted points P[c_index-p..c_index]; CW is
		// scratch, so P is not altered.
		for (int i = 0; i <= p; i++)
		{
		   CW.copy (P[c_index - p + i]);
		   CW.sMult (basis[i]);
		   C.add (CW);
		}
	}

	public static void curvePoint (int p, double[] U, Vector<Punkt3d> P, double u, Punkt3d C)
	{
		/*
	       Berechnet  die Koordinaten eines Punktes  auf der Kurve zum Parameterwert u
	
	       p        Grad
	       U        Knotenvektor
	       P        Vektor der Kontrollpunkte
	       C        Ergebnisvektor
	
	       c_index ist der Index des Knotenintervalls, in dem u liegt
		*/
		if (U == null)
		{
			return;
		}

		int n = U.length - 1 - p - 1;
		// Anzahl entspricht der maximalen Indexnummer
		if (P.size() < n + 1)
		{
			return;
		}

		var c_index = findSpan (n, p, u, U);
		var basis = new double[p + 1];
		basisFuns (c_index, u, p, U, basis);
		C.setP (0.0, 0.0, 0.0);
		var CW = new Punkt3d ();

		for (int i = 0; i <= p; i++)
		{
			CW.copy (P.elementAt (c_index - p + i));
			CW.sMult (basis[i]);
			C.add (CW);
		}
	}

	public static void curveDerivsAlg1 (int p, double[] U, Punkt3d[] P, double u, int d, Punkt3d[] CK)
	{
		/*
		  Berechnet alle Ableitungen einer B-Splinekurve für den u-Wert u.
	
		  p        Grad
		  U        Knotenvektor
		  P        Kontrollpunktevektor
		  u        u-Wert
		  d        Grad der Ableitung
		  CK       Ergebnis, Ableitungen von 0 bis d
		
		  Ableitungen oberhalb des Grades p sind 0.
		*/

		int du = Math.min (d, p);

		int n = U.length - 1 - p - 1;

		// CK must hold d+1 existing points; orders above p are 0 and set here. du = min(d,p) keeps
		// dersBasisFuns within its p+1 rows.
		for (int k = p + 1; k <= d; k++)
		{
			CK[k].setP (0.0, 0.0, 0.0);
		}

		var k = findSpan (n, p, u, U);
	 
		// Grundfunktionen und deren Ableitungen
		double[][] nders = new double[p + 1][p + 1];
		dersBasisFuns (k, u, p, du, U, nders);

		var VKT = new Punkt3d() ;

		for (int v = 0; v <= du; v++)
		{                     
			CK[v].setP (0.0, 0.0, 0.0);

			for (int b = 0; b <= p; b++)
			{
				VKT.copy (P[k - p + b]);

				VKT.sMult (nders[v][b]);
				CK[v].add (VKT);
			}
		}
	}

	public static void curveDerivCpts (int p, double[] U, Punkt3d[] P, int d, int r1, int r2, Punkt3d[][] PK)
	{
		/*
		
		 Berechnet die Kontrollpunkte der Ableitungskurven bis zum Grad d für die Kontrollpunkte r1 bis r2
		
		  p   Grad
		  U   Knotenvektor
		  P   Kontrollpunkte der B-Spline-Kurve
		  d   Grad der Ableitungen  (also von 0 .. d)
		  r1, r2  erster und letzter Kontrollpunkt
		
		  PK[k][i]  i-ter Kontrollpunkt der k-ten Ableitung, die Elemente müssen vorhanden sein
		
		*/

		var nLast = r2 - r1;

		// PK indices are relative to r1: PK[0][0] is P[r1]. Row dr holds nLast-dr+1 points, each
		// made from two neighbours in row dr-1, so rows must be done in rising dr.
		for (var ii = 0; ii <= nLast; ii++)
		{
			PK[0][ii].copy (P[r1 + ii]);
		}
                     
		var pt =new Punkt3d();
		
		for (var dr = 1; dr <= d; dr++)
		{
			var tmp = p - dr + 1;

			// PK[dr][ni] = (p-dr+1) * (PK[dr-1][ni+1] - PK[dr-1][ni]) / (U[r1+ni+p+1] -
			// U[r1+ni+dr]).
			for (var ni = 0; ni <= nLast-dr; ni++)
			{
				// Differenz benachbarter Kontrollpunkte
			 	pt.copy (PK[dr - 1][ni + 1]);
				pt.sub (PK[dr - 1][ni]);
				pt.sMult (tmp);
			
				// Division durch den Nenner als Multiplikation mit dem Kehrwert
				pt.sMult (1.0/(U[r1 + ni + p + 1] - U[r1 + ni + dr]));

				PK[dr][ni].copy(pt);
				
			}
		}                
	}

	public static void curveDerivsAlg2  (int p, double[] U, Punkt3d[] P, double u, int d, Punkt3d[] CK)
	{
		/*
		 Berechnet alle Ableitungen einer B-Splinekurve für den u-Wert u
		 über die Kontrollpunkte der Ableitungskurven.
		
		 p       Grad
		 d       Grad der Ableitung  (also d+1 Ableitungen)
		 U       Knotenvektor
		 P       Kontrollpunktevektor
		 u       u-Wert
		 CK      Ergebnis, Ableitungen von 0 bis d
		*/
		var du = Math.min( d, p);
		var n = U.length - 1 - p - 1;                          // max Index P

		for (var k = p + 1; k <= d; k++)
		{
			CK[k].setP (0.0, 0.0, 0.0);
		}
		
		var k = findSpan (n, p, u, U);

		var ders = new double[p + 1][p + 1];
		allBasisFuns (k, u, p, U, ders);

		// curveDerivCpts copies into existing points, so every entry is created first; P[k-p..k]
		// are the p+1 points that act on span k.
		var pk = new Punkt3d[p + 1][p + 1];
		for (var r = 0; r <= p; r++)
		{
			for (var c = 0; c <= p; c++)
			{
				pk[r][c] = new Punkt3d();
			}
		}
		
		curveDerivCpts (p, U, P, du, k - p, k, pk);

		var pt =new Punkt3d();

		for (var dr = 0; dr <= du; dr++)
		{
			CK[dr].setP (0.0, 0.0, 0.0); 

			for (var i = 0; i <= p - dr; i++)
			{
				pt.copy (pk[dr][i]);
				pt.sMult (ders[p - dr][i]);
				CK[dr].add (pt);
			
			}
		}
	}

	public static void surfacePoint (int p, double[] U, int q, double[] V, Punkt3d[][] P, double u, double v, Punkt3d SKP)
	{
		/*
		
		  Berechnet einen Flächenpunkt zu den u- und v-Parametern.
		
		  p, q                    Grad in u- bzw. v-Richtung
		  U[]                     U-Knotenvektor
		  V[]                     V-Knotenvektor
		
		  P[][]                   Netz der Kontrollpunkte
		
		  SKP                     Punkt auf der Splinefläche
		
		*/
		var n = U.length - 1 - p - 1;                           // Spalten
		var m = V.length - 1 - q - 1;	                        // Zeilen

		var i = findSpan (n, p, u, U);                          // Für u
		var Nu = new double[p + 1];
		basisFuns (i, u, p, U, Nu);

		var j = findSpan (m, q, v, V);                          // Für v
		var Nv = new double[q + 1];

		basisFuns (j, v, q, V, Nv);

		var uind = i - p;                                // u-Indexanfang
		SKP.setP (0.0, 0.0, 0.0);

		var H1=new Punkt3d();
		var nw=new Punkt3d();

		// P is indexed [u][v]; each pass sums p+1 points along u, then weights the sum by Nv[l].
		// H1 is reset so passes do not mix.
		for (var l = 0; l <= q; l++)
		{
			H1.setP (0.0, 0.0, 0.0);

			var vind = j - q + l;
			for (var k = 0; k <= p; k++)
			{
				nw.copy (P[uind + k][vind]);
				nw.sMult (Nu[k]);
				H1.add (nw);   
			}
			
			H1.sMult (Nv[l]);
			SKP.add (H1);
		}
	}

	public static void curvePoint (int p, double[] U, Punkt4d[] P, double u, Punkt3d C)
	{
		/*
		 Berechnet einen Punkt auf einer rationalen Kurve.
		
		 p     Grad
		 U     Knotenvektor
		 P     Vektor der gewichteten Kontrollpunkte x,y,z,w
		 C     Ergebnis in euklidischen Koordinaten
		
		 Ist das Gewicht der Summe 0, bleibt C unverändert.
		*/

		var n = U.length - 1 - p - 1;
		var i = findSpan (n, p, u, U);
		
		var basis = new double[p + 1];
		basisFuns (i, u, p, U, basis);
		
		var Cw = new Punkt4d(0.0, 0.0, 0.0, 0.0);

		var H = new Punkt4d ();
		for (var a = 0; a <= p; a++)
		{
			H.copy (P[i - p + a]);
			H.sMult (basis[a]);
			Cw.add (H);
		}
		
		if (Cw.w != 0.0)
		{
			C.x = Cw.x;
			C.y = Cw.y;
			C.z = Cw.z;

			C.sMult (1.0 / Cw.w);
		}
	}

	public static void ratCurveDerivs (Punkt3d[] PK, double[] bw, int d, Punkt3d[] CK)
	{
	/*

		Berechnet die Ableitungen einer rationalen Kurve.

		d   höchster Grad der Ableitungen
		PK  Ableitungen der gewichteten Kurve (0 bis d)
		bw  Ableitungen der Gewichtsfunktion (0 bis d)
		CK  Ergebnisse 0 bis d

		Voraussetzung: belegeBinomial wurde aufgerufen.

	*/

	var v = new Punkt3d();
	var vs = new Punkt3d();

	for (var k = 0; k <= d; k++)
	{
		v.copy (PK[k]);

		for (var il = 1; il <= k; il++)	  
		{		
			// CK[k] = (PK[k] - sum over il=1..k of Binomial[k][il]*bw[il]*CK[k-il]) / bw[0], so k
			// must rise because lower orders are reused. Example k=1: CK[1] = (PK[1] -
			// bw[1]*CK[0]) / bw[0]. With bw[0] == 0 the result stays undivided.
			vs.copy (CK[k-il]);
			vs.sMult (bw[il]);
			vs.sMult (Binomial[k][il]);
		
			v.sub (vs);                 
		}
		
		CK[k].copy(v);
		if (bw[0] != 0.0)
		{
			CK[k].sMult (1.0/bw[0]);						
		}										
	}
}

	public static void surfacePoint (int p, double[] U, int q, double[] V, Punkt4d[][] P, double u, double v, Punkt3d SKP)
	{
/*
	  Berechnet einen Punkt auf einer rationalen Fläche.

	  p, q   Grad in u- bzw. v-Richtung
	  U, V   Knotenvektoren
	  P[i][j]  gewichtete Kontrollpunkte x,y,z,w
	  SKP    Ergebnis in euklidischen Koordinaten

	  Ist das Gewicht der Summe 0, bleibt SKP unverändert.
*/
	
	// maximale Indizes der Kontrollpunkte
	var n = U.length - 1 - p - 1;
	var m = V.length - 1 - q - 1; 
	
	// U von 0 bis n
	var i = findSpan (n, p, u, U);
	
	// V von 0 bis m
	var j = findSpan (m, q, v, V);
	
	var Nu = new double[p + 1];	
	basisFuns (i, u, p, U, Nu);

	var Nv = new double[q + 1];
	basisFuns (j, v, q, V, Nv);

	// Only the first q+1 entries are used.
	var Cw = new Punkt4d[ Math.max(p,q)+1 ];

	for (var ii=0; ii<Cw.length; ii++)
	{   
		Cw[ii] = new Punkt4d();
	}

	var H = new Punkt4d();
	
	// Zeilen in u-Richtung aufsummieren
	for (var l = 0; l <= q; l++)
	{
		Cw[l].setP (0.0, 0.0,0.0,0.0);

		for (var m1 = 0; m1 <= p; m1++)
		{
			H.setP (P[i - p + m1][j - q + l]);
			H.sMult (Nu[m1]);
			Cw[l].add (H);
		}	
	}

	// in v-Richtung aufsummieren
	var Sw = new Punkt4d();
	Sw.setP (0.0,0.0,0.0,0.0);
	for (var m1 = 0; m1 <= q; m1++)
	{
		H.copy (Cw[m1]);
		H.sMult (Nv[m1]);
		Sw.add (H);
		
	}
		
	if (Sw.w != 0.0)
	{
		SKP.x = Sw.x;
		SKP.y = Sw.y;
		SKP.z = Sw.z;
		
		SKP.sMult (1.0 / Sw.w);
	}
}

	
	public static void ratSurfaceDerivs (Punkt3d[][] PK, double[][] bw, int d, Punkt3d [][]CK)
	{
	/*
		Berechnet die Ableitungen einer rationalen Fläche.

		d   höchster Grad der Ableitungen
		PK  Ableitungen der gewichteten Fläche
		bw  Ableitungen der Gewichtsfunktion
		CK  Ergebnisse, CK[k][l] k-te Ableitung in u- und l-te Ableitung in v-Richtung

		Voraussetzung: belegeBinomial wurde aufgerufen.
	*/

	var ht=new Punkt3d();
	var htx=new Punkt3d();
	
	for (var i = 0; i <= d; i++)		    // u-Richtung
	{

		for (var j = 0; j <= d-i; j++)		    // v-Richtung
		{
	
			// CK[i][j] is computed for i+j <= d with rising i and j, since it subtracts terms
			// built from lower-order CK entries; PK, bw and CK need (d+1)x(d+1) entries.
			CK[i][j].copy (PK[i][j]);

			for (var ii = 1; ii <= j; ii++)
			{
				ht.copy (CK[i][j-ii]);
				ht.sMult (bw[0][ii]);
				ht.sMult (Binomial[j][ii]);    
				CK[i][j].sub (ht);
			}
				
			for (var jj = 1; jj <= i; jj++)
			{
			      ht.copy (CK[i-jj][j]);
			      ht.sMult (bw[jj][0]);
			      ht.sMult (Binomial[i][jj]);        
			      CK[i][j].sub (ht);
				
				htx.setP (0.0, 0.0, 0.0);
				
				// gemischte Ableitungen
				for (var iu = 1; iu <= j; iu++)
				{
					ht.copy (CK[i-jj][j-iu]);
					ht.sMult (bw[jj][iu] );
					ht.sMult (Binomial[j][iu] );
		            		htx.add (ht);
				}

				htx.sMult (Binomial[i][jj]); 
				CK[i][j].sub (htx);	
		
			}	
			
			if (bw[0][0] != 0.0)
			{
				CK[i][j].sMult (1.0/ bw[0][0]);
			}

		}
	}
}

}
