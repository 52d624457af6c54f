/*
 * Holds an id, a 3d point z, a point object zPunkt (null after construction) with its number
 * idzPunkt, a 4x4 matrix that starts as the identity, and a text.
 */
package de.elletec.androidtools;

import Jama.Matrix;

public class PSRecord3d
{
int id = 0;
Punkt3d z= new Punkt3d();
PunktTyp3d zPunkt;
int idzPunkt = 0;
Matrix mat = Matrix.identity(4,4);
String text = "Punktspiegelung"; 

public PSRecord3d()
	{
	zPunkt = null;
	}

/**
 * Copies all sixteen entries into the current matrix, so later changes to qu do not reach it;
 * setMat instead keeps m itself.
 */
public void matCopy(Matrix qu)
{
mat.set(0, 0, qu.get(0,0));
mat.set(0, 1, qu.get(0,1));
mat.set(0, 2, qu.get(0,2));
mat.set(0, 3, qu.get(0,3));

mat.set(1, 0, qu.get(1,0));
mat.set(1, 1, qu.get(1,1));
mat.set(1, 2, qu.get(1,2));
mat.set(1, 3, qu.get(1,3));

mat.set(2, 0, qu.get(2,0));
mat.set(2, 1, qu.get(2,1));
mat.set(2, 2, qu.get(2,2));
mat.set(2, 3, qu.get(2,3));

mat.set(3, 0, qu.get(3,0));
mat.set(3, 1, qu.get(3,1));
mat.set(3, 2, qu.get(3,2));
mat.set(3, 3, qu.get(3,3));
}
public void setZ(double x, double y, double z)
{
// this. is needed here because the parameter z hides the field z.
this.z.x = x;
this.z.y = y;
this.z.z = z;
}

public void setZ(Punkt3d v)
	{
	z.x = v.x;
	z.y = v.y;
	z.z = v.z;
	}

	public void setMat(Matrix m)
	{
	    mat = m;
	}

	public String getText()
		{
		return text;
		}

};
