/*
 * Holds a 2D shift vector dv and a 3x3 matrix that starts as the identity, plus an id and a text;
 * matCopy overwrites the matrix entries in place, while setMat swaps in the caller's object.
 */
package de.elletec.androidtools;

import Jama.Matrix;

public class VRecord2d {
	int id = 0;
	Punkt2d dv = new Punkt2d();
	Matrix mat = Matrix.identity (3, 3);
	String text = "";

	public VRecord2d() {}

	/**
	 * Copies the nine entries into the existing matrix, so mMat must be at least 3x3, and later
	 * changes to mMat do not reach this record.
	 */
	public void matCopy(Matrix mMat) {
		mat.set(0, 0, mMat.get(0, 0));
		mat.set(0, 1, mMat.get(0, 1));
		mat.set(0, 2, mMat.get(0, 2));
		mat.set(1, 0, mMat.get(1, 0));
		mat.set(1, 1, mMat.get(1, 1));
		mat.set(1, 2, mMat.get(1, 2));
		mat.set(2, 0, mMat.get(2, 0));
		mat.set(2, 1, mMat.get(2, 1));
		mat.set(2, 2, mMat.get(2, 2));
	}

	public void setV(double d1, double d2) {
		dv.x = d1;
		dv.y = d2;
	}

	public void setV(Punkt2d v) {
		dv.x = v.x;
		dv.y = v.y;
	}

	public void setMat(Matrix mat) {
		this.mat = mat;
	}

	public String getText() {
		return text;
	}

}
