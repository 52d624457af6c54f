/*
 * Holds one package-visible array of seven doubles, created with each instance.
 */
package de.elletec.androidtools;

public class PostscriptArray {
	double[] a = new double[7];
	
}
