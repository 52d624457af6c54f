/*
 * Holds a 3D translation as a vector dv and a 4x4 matrix that starts as the identity.
 * VRTyp3d.updateAbbRecords first writes the owner's ep minus ap into dv, then copies the
 * translation matrix built from that dv into mat.
 */
package de.elletec.androidtools;

import Jama.Matrix;

public class VRecord3d {
	int				id = -1;
	Punkt3d			dv = new Punkt3d();
	VRTyp3d			zVektor = null;
	int				idzVektor = 0;
	Matrix			mat = Matrix.identity(4, 4);
	String			text = "Verschiebung";

	public VRecord3d() {
	}

	/**
	 * Copies all sixteen entries into the held matrix in place, so m must be at least 4x4.
	 */
	public void matCopy(Matrix m) {
		mat.set(0, 0, m.get(0, 0));
		mat.set(0, 1, m.get(0, 1));
		mat.set(0, 2, m.get(0, 2));
		mat.set(0, 3, m.get(0, 3));
		mat.set(1, 0, m.get(1, 0));
		mat.set(1, 1, m.get(1, 1));
		mat.set(1, 2, m.get(1, 2));
		mat.set(1, 3, m.get(1, 3));
		mat.set(2, 0, m.get(2, 0));
		mat.set(2, 1, m.get(2, 1));
		mat.set(2, 2, m.get(2, 2));
		mat.set(2, 3, m.get(2, 3));
		mat.set(3, 0, m.get(3, 0));
		mat.set(3, 1, m.get(3, 1));
		mat.set(3, 2, m.get(3, 2));
		mat.set(3, 3, m.get(3, 3));
	}

	public void setV(double d1, double d2, double d3) {
		dv.x = d1;
		dv.y = d2;
		dv.z = d3;
	}

	public void setV(Punkt3d v) {
		dv.x = v.x;
		dv.y = v.y;
		dv.z = v.z;
	}

	/**
	 * Stores the reference itself, so the caller and this record then share one Matrix object.
	 */
	public void setMat(Matrix mat) {
		this.mat = mat;
	}

	public String getText() {
		return text;
	}
} // VRecord3d
