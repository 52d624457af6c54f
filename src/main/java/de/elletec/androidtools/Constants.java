/*
 * Shared constants: four line-style codes and a set of double magnitude limits and thresholds;
 * nothing here is computed.
 */
package de.elletec.androidtools;

public class Constants 
{
	/**
	 * The line-style codes run from 1 to 4, so 0 is not one of them.
	 */
	public static final int LINE_SOLID = 1 ;
	public static final int LINE_DASH = 2 ;
	public static final int LINE_DOT = 3 ;
	public static final int LINE_DASHDOT = 4 ;
	
	public static final double OExpoGrenze = 1.0E3;
	public static final double UExpoGrenze = 1.0E-3;
	public static final double MaxRealAbs = 1.0E300;
	public static final double MinRealAbs = 1.0E-300;
	public static final double GrenzeFuerNullAnnahme = 1.0E-12;
	public static final double MinReal = 1.0E-300;
	public static final double MaxReal = 1.000E300;
	public static final double MaxEExpo = 690;
	public static final double MaxSqrArg = 1.0E150;
	public static final double MaxSinArg = 1e15;
	public static final double MaxCosArg = 1e15;
	
}
