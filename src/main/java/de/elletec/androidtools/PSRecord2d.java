/*
 * Holds an id, a point z, a 3x3 matrix that starts as the identity, and a text.
 */
package de.elletec.androidtools;

import Jama.Matrix;

public class PSRecord2d
{

int id = 0;
Punkt2d z= new Punkt2d();
Matrix mat = Matrix.identity(3,3);
String text = "";


/**
 * Copies the nine entries into the existing matrix. setMat, by contrast, stores m itself, so
 * caller and record then share one matrix.
 */
public void matCopy(Matrix qu)
	{
	mat.set(0, 0, qu.get(0,0));
	mat.set(0, 1, qu.get(0,1));
	mat.set(0, 2, qu.get(0,2));

	mat.set(1, 0, qu.get(1,0));
	mat.set(1, 1, qu.get(1,1));
	mat.set(1, 2, qu.get(1,2));

	mat.set(2, 0, qu.get(2,0));
	mat.set(2, 1, qu.get(2,1));
	mat.set(2, 2, qu.get(2,2));
	}
public void setZ(double x, double y)
	{
    z.x = x;
    z.y = y;
	}

public void setZ(Punkt2d v)
	{
    z.x = v.x;
    z.y = v.y;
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
