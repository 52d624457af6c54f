/*
 * Holds the sizes of one triangle: sides, angles, the sa, wa and ha families, two radii, p, q and
 * two centre points. Dreieck2d uses it for both the inputs and the outputs of its solvers.
 */
package de.elletec.androidtools;

public class DreiecksTypKongruenz
{
	double	a					= 0.0;
	double	b					= 0.0;
	double	c					= 0.0;
		
	double	alpha				= 0.0;
	double	beta				= 0.0;
	double	gamma				= 0.0;
			
	double	sa					= 0.0;
	double	sb					= 0.0;
	double	sc					= 0.0;
				
	double	wa					= 0.0;
	double	wb					= 0.0;
	double	wc					= 0.0;
				
	double	ha					= 0.0;
	double	hb					= 0.0;
	double	hc					= 0.0;
			
	double 	rUm					= 0.0;
	double 	rIn					= 0.0;
					
	double	p					= 0.0;
	double	q					= 0.0;
					
	Punkt2d	mUm					= new Punkt2d(0.0, 0.0);
	Punkt2d	mIn					= new Punkt2d(0.0, 0.0);
	
	//---------------------------------------------------------------
	public void copy(final DreiecksTypKongruenz src)
	{
		a = src.a;
		b = src.b;
		c = src.c;
		
		alpha = src.alpha;
		beta = src.beta;
		gamma = src.gamma;
		
		sa = src.sa;
		sb = src.sb;
		sc = src.sc;
		
		wa = src.wa;
		wb = src.wb;
		wc = src.wc;
		
		ha = src.ha;
		hb = src.hb;
		hc = src.hc;
		
		rUm = src.rUm;
		rIn = src.rIn;
		
		p = src.p;
		q = src.q;
		
		mUm.copy(src.mUm);
		mIn.copy(src.mIn);
	}
	
}
