/*
 * Links a source object and an image object through a matrix, with their ids starting at -1, a
 * type code and a helper-line flag.
 */
package de.elletec.androidtools;

import Jama.Matrix;

public class AbbildungsRecord2d 
{
	int idu = -1;
	int idb = -1;
	
	int idm = -1;
	
	Object urbild = null;
	Matrix matrix = null;
	Object bild = null;
	int typ = 0;
	
	boolean hilflinie = true; 
}
