/*
 * Holds an id, a text and a 4x4 Jama matrix that starts as the identity. matCopy copies entries
 * into the matrix this object holds, while setMat shares the caller's matrix.
 */
package de.elletec.androidtools;

import Jama.Matrix;

public class ARecord3d 
{
	
	int id = 0;
	Matrix mat = Matrix.identity(4,4);
	
	
	String text = "affine Abbildung";
		
	/**
	 * The source needs at least 4x4 entries; only its top-left block is copied.
	 */
	public void matCopy(Matrix matx)
	{
		mat.set(0,0,matx.get(0,0)); mat.set(0,1,matx.get(0,1)); mat.set(0,2,matx.get(0,2)); mat.set(0,3,matx.get(0,3));
		mat.set(1,0,matx.get(1,0)); mat.set(1,1,matx.get(1,1)); mat.set(1,2,matx.get(1,2)); mat.set(1,3,matx.get(1,3));
		mat.set(2,0,matx.get(2,0)); mat.set(2,1,matx.get(2,1)); mat.set(2,2,matx.get(2,2)); mat.set(2,3,matx.get(2,3));
		mat.set(3,0,matx.get(3,0)); mat.set(3,1,matx.get(3,1)); mat.set(3,2,matx.get(3,2)); mat.set(3,3,matx.get(3,3));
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
