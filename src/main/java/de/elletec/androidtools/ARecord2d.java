/*
 * Holds an id, a text and a 3x3 Jama matrix that starts as the identity. matCopy writes into the
 * matrix this object already holds. setMat instead shares the caller's matrix, so later changes to
 * that matrix show up here.
 */
package de.elletec.androidtools;

import Jama.Matrix;

public class ARecord2d 
{
	
	int id = 0;
	Matrix mat = Matrix.identity(3,3);
	
	
	String text = "";
		
	/**
	 * The source needs at least three rows and columns, or the reads throw; larger matrices
	 * contribute only their top-left 3x3 block.
	 */
	public void matCopy(Matrix matx)
	{
		mat.set(0,0,matx.get(0,0)); mat.set(0,1,matx.get(0,1)); mat.set(0,2,matx.get(0,2));
		mat.set(1,0,matx.get(1,0)); mat.set(1,1,matx.get(1,1)); mat.set(1,2,matx.get(1,2));
		mat.set(2,0,matx.get(2,0)); mat.set(2,1,matx.get(2,1)); mat.set(2,2,matx.get(2,2));
	}
	
	public void setMat(Matrix matx)
	{
		mat = matx;
	}
	
	public Matrix getMat()
	{
		return mat;
	}
	
	public String getText() {return text;}
}
