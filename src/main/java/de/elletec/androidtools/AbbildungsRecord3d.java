/*
 * Like the 2d record, links a source object, a matrix and an image object, and also holds the
 * extra reference zAbb with its id idzAbb.
 */
package de.elletec.androidtools;

import Jama.Matrix;

public class AbbildungsRecord3d 
{
	int idu = -1;
	int idb = -1;
	
	int idm = -1;
	
	Object urbild = null;
	Matrix matrix = null;
	Object bild = null;
	Object zAbb = null;
	int idzAbb = 0;
	
	int typ = 0;
	
	boolean hilflinie = true; 
}
