/*
 * Models a flat ring between rInnen and rAussen around center m, lying across the normal n, with a
 * label t3. The label is placed in the ring's plane at 1.15 times the outer radius. Rotation moves
 * the center and normal by the tip-point method and lets the label rotate itself.
 */
package de.elletec.androidtools;

import Jama.Matrix;

public class Kreisscheibe
{
	int id = 0;
	public Punkt3d m = new Punkt3d(0,0,0);
	public Punkt3d n = new Punkt3d(0,0,1);
	
	public double rInnen = 1;
	public double rAussen = 2;
	public int f = 0xFF0000FF;
	public int breite = 1;
	public int stil = 0;
	public boolean fuellen = true; // ja,nein
	/**
	 * gibt an, ob ein Beschriftungstext angezeigt werden soll (ja/nein)
	 */
	public boolean e_Ein = false; // ja,nein
	public boolean dynamisch = false;
	public ProjFlaechenTyp proj = new ProjFlaechenTyp();

	int fuellStil = 0;

	public Text3d t3;
	int oglName = 0;
	public int anzWinkelteile = 32;
	public int anzKreise = 12;

	private Punkt3d testP = new Punkt3d();
	
	/** Standardkonstruktor.
	 * 
	 */
	public Kreisscheibe()
		{
		// t3 must exist before initT3, which writes into its fields and replaces its axes.
		t3 = new Text3d(m, KHMath.NORM3DX, n, "S");
		initT3();
		}

	/**
	 * Only the geometry, the label, oglName and dynamisch are copied. Colour, style, fill and the
	 * subdivision counts of this ring are kept.
	 */
	public void copy(Kreisscheibe k)
		{
		m.copy(k.m);
		n.copy(k.n);
		rInnen = k.rInnen;
		rAussen = k.rAussen;
		t3.copy(k.t3);
		oglName = k.oglName;
		dynamisch = k.dynamisch;
		}
	
	public void rotieren(Matrix rotMat)
		{
		testP.copy(m);
		testP.add(n);
		KHMath.MatAbb3d(rotMat, m, m);
		KHMath.MatAbb3d(rotMat, testP, testP);
		KHMath.vDifferenz(testP, m, n);
		// Unlike the circle, the label is turned by its own rotieren instead of by tip points
		// here.
		t3.rotieren(rotMat);
		}
	
	public void setM(Punkt3d pn)
	{
		m.copy(pn);
	}

	public void setM(double x, double y, double z)
	{
		m.x = x;
		m.y = y;
		m.z = z;
	}

	public void setN(double x, double y, double z)
	{
		n.x = x;
		n.y = y;
		n.z = z;
	}

	public void setN(Punkt3d pn)
	{
		n.copy(pn);
	}

	public void initT3()
		{
		Ebene hilfE = new Ebene();
		Punkt3d t3Richtung = new Punkt3d();
		t3.dynamisch = true;
		t3.zObj = this;
		t3.gehoertZu = 200;
		hilfE.n.copy(n);
		hilfE.a.copy(m);
		KHMath.berechneR1R2AusN(n, hilfE.r1, hilfE.r2);
		testP.setP(-1,1,0);
		KHMath.projiziereVAufE(testP, hilfE, t3Richtung);
		if (KHMath.nullVektor(t3Richtung))
			{
			t3.setR1(hilfE.r2);
			t3.setR2(0,0,1);
			}
		else
			{
			t3Richtung.einheitsVektor();
			t3.setR1(t3Richtung);
			// The label distance uses the outer radius, so rAussen = 2 places it 2.3 from m.
			t3Richtung.sMult(rAussen * 1.15);
			KHMath.vSumme(m, t3Richtung, t3.a);
			t3.r2.copy(n);
			}
		t3.berechneNorm();
		}
	
	public void updateT3()
		{
		KHMath.vDifferenz(t3.a, m, testP);
		testP.einheitsVektor();
		testP.sMult(rAussen * 1.15);
		KHMath.vSumme(m, testP, t3.a);
		}
	
	public void updateT3(Punkt3d verTeil)
		{
		t3.a.add(verTeil);
		}
	
	} // Kreisscheibe
