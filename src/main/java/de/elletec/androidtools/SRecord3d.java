/*
 * Bundles an Ebene, a reference to a second Ebene (zEbene with idzEbene), a factor, a 4×4 Jama
 * matrix, a text and an id; it starts with the identity matrix, factor 1.0 and the text
 * "Scherung". The setE overloads copy into the existing ebene, and the two that take a and n
 * separately also set its eingabeForm to 1. zEbene, by contrast, is only ever a stored reference
 * and stays null until setEbenenZeiger is called.
 */
package de.elletec.androidtools;

import Jama.Matrix;

public class SRecord3d 
{
	Ebene ebene;
	Ebene zEbene;
    int idzEbene;
	double faktor;
	Matrix mat;
    String text;

	int id;

	/**
	 * Overwrites all sixteen entries of the current mat in place, so references obtained from
	 * getMat see the change; copyMatrix must be at least 4×4.
	 */
	public void matCopy(Matrix copyMatrix)
	{
		mat.set(0, 0, copyMatrix.get(0,0));
		mat.set(0, 1, copyMatrix.get(0,1));
		mat.set(0, 2, copyMatrix.get(0,2));
		mat.set(0, 3, copyMatrix.get(0,3));
		mat.set(1, 0, copyMatrix.get(1,0));
		mat.set(1, 1, copyMatrix.get(1,1));
		mat.set(1, 2, copyMatrix.get(1,2));
		mat.set(1, 3, copyMatrix.get(1,3));
		mat.set(2, 0, copyMatrix.get(2,0));
		mat.set(2, 1, copyMatrix.get(2,1));
		mat.set(2, 2, copyMatrix.get(2,2));
		mat.set(2, 3, copyMatrix.get(2,3));
		mat.set(3, 0, copyMatrix.get(3,0));
		mat.set(3, 1, copyMatrix.get(3,1));
		mat.set(3, 2, copyMatrix.get(3,2));
		mat.set(3, 3, copyMatrix.get(3,3));
	}

	/**
	 * Keeps the caller's object itself, unlike setE, which copies; changes to inZ therefore show
	 * through getEbenenZeiger.
	 */
	public void setEbenenZeiger(Ebene inZ)
	{
		zEbene = inZ;
	}

	public Ebene getEbenenZeiger(){return zEbene;}

	public void setE(Ebene inEbene)
	{
		ebene.copy(inEbene);
	}

	/**
	 * Sets eingabeForm to 1 as the six-double overload does, since only a and n are supplied here.
	 */
	public void setE(Punkt3d inA, Punkt3d inN)
	{
		ebene.a.copy(inA);
		ebene.n.copy(inN);
		ebene.eingabeForm = 1;
	}

	public void setE(double inAx, double inAy, double inAz, double inNx, double inNy, double inNz)
	{
		ebene.a.setP(inAx, inAy, inAz);
		ebene.n.setP(inNx, inNy, inNz);
		ebene.eingabeForm = 1;
	}

	public Ebene getE()
	{
		return ebene;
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
	 * Replaces mat with the caller's matrix without copying, so a later matCopy writes into that
	 * shared matrix.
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

	public SRecord3d() 
	{

		id = 0;
		ebene = new Ebene();
		zEbene = null;
		idzEbene = 0;
		faktor = 1.0;
		mat = Matrix.identity(4, 4);
		text="Scherung";
	}

}
