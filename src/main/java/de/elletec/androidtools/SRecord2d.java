/*
 * Bundles a Gerade2d g, a factor, a 3×3 Jama matrix, a text and an id, starting from factor 1.0,
 * the identity matrix and an empty text. The setG overloads write into the existing g rather than
 * replacing it. The matrix, by contrast, can be shared with a caller through setMat or overwritten
 * in place through matCopy.
 */
package de.elletec.androidtools;

import Jama.Matrix;

public class SRecord2d 
{
    Gerade2d g;
    double faktor;
    Matrix mat;
    String text;
	
	int id;

	public SRecord2d() 
	{
		id = 0;
		g = new Gerade2d();
		faktor = 1.0;
		mat = Matrix.identity(3, 3);
		text="";
	}

	/**
	 * Writes the nine entries into the current mat, so anyone holding the reference from getMat
	 * sees the new values. copyMatrix must be at least 3×3, or Jama's get throws. After setMat,
	 * this writes into the caller's matrix.
	 */
	public void matCopy(Matrix copyMatrix)
	{
		mat.set(0, 0, copyMatrix.get(0,0));
		mat.set(0, 1, copyMatrix.get(0,1));
		mat.set(0, 2, copyMatrix.get(0,2));
		mat.set(1, 0, copyMatrix.get(1,0));
		mat.set(1, 1, copyMatrix.get(1,1));
		mat.set(1, 2, copyMatrix.get(1,2));
		mat.set(2, 0, copyMatrix.get(2,0));
		mat.set(2, 1, copyMatrix.get(2,1));
		mat.set(2, 2, copyMatrix.get(2,2));
	}

	public void setG(Gerade2d inG)
	{
		g.copy(inG);
	}

	/**
	 * Copies both points into g.a and g.r, so later changes to the arguments do not reach g.
	 */
	public void setG(Punkt2d inPunkt, Punkt2d inRichtung)
	{
		g.a.copy(inPunkt);
		g.r.copy(inRichtung);
	}

	public void setG(double inPx, double inPy, double inRx, double inRy)
	{
		g.a.x = inPx;
		g.a.y = inPy;
		g.r.x = inRx;
		g.r.y = inRy;
	}

	/**
	 * Returns the live g, so changes made by the caller alter this record.
	 */
	public Gerade2d getG()
	{
		return g;
	}

	public void setF(double inF)
	{
		faktor = inF;
	}

	public double getF()
	{
		return faktor;
	}

	/**
	 * Stores the reference without copying, so the record and the caller share one matrix from
	 * then on.
	 */
	public void setMat(Matrix inMat)
	{
		mat = inMat;
	}

	public Matrix getMat()
	{
		return mat;
	}

	public String getText(){return text;}
}
