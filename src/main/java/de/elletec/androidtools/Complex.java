/*
 * Mutable complex number whose operations change this object in place; laenge returns its modulus.
 */
package de.elletec.androidtools;

public class Complex 
{
	double x, y ;
	
	public double re()
	{
		return (x) ;
	}
	
	public double im()
	{
		return (y) ;
	}
	
	public Complex()
	{
		x = y = 0.0 ;
	}
	
	public Complex(double a, double b)
	{
		x = a ;
		y = b ;
	}
	
	public void add(Complex cp)
	{
		x += cp.x ;
		y += cp.y ;
	}
	
	public void sub(Complex cp)
	{
		x -= cp.x ;
		y -= cp.y ;
	}
	
	public void copy(Complex cp)
	{
		x = cp.x ;
		y = cp.y ;
	}
	
	public double laenge()
	{
		return (Math.sqrt(x*x+y*y)) ;
	}
	
	public void mul(Complex b)
	{
		// The old real part is saved so the imaginary part still uses it after x is overwritten,
		// following (a+bi)(c+di).
		double a = x ;
		double c = b.x ;
		double d = b.y ;
		double bi = y ;
		x = (a*c - bi*d) ;
		y = (a*d + bi*c) ;
	}
	
}
