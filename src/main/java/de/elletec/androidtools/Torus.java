package de.elletec.androidtools;

import Jama.Matrix;
import android.graphics.Color;

public class Torus
{
	int 		id;
	public Kreis3d basisKreis;
	public double 	orthoRadius;	//Radius der Kreise in der Orthogonalen
	public int 	anzKreise,		//Anzahl der Kreise in der Seitenansicht
					anzOrtho,		//Anzahl der Kreise in der Vorderansicht
					f;
	int				oglName;
	boolean			dynamisch;
	public Text3d t3;				//Beschriftung
	private Punkt3d	testP;

	public Torus()
	{
		id					= 0;
		basisKreis			= new Kreis3d(0,0,0,3);
		orthoRadius			= 1;
		anzKreise			= 20;
		anzOrtho			= 80;
		f					= Color.GREEN;
		oglName				= 0;
		dynamisch			= false;
		t3					= new Text3d();
		testP				= new Punkt3d();
		// Needs basisKreis and testP, so it must stay after their creation.
		initT3();
	}

	/**
	 * id is not copied, and t3.copy keeps t3's owner, so the label still belongs to this torus.
	 */
	public void copy(Torus t)
	{
		basisKreis.copy(t.basisKreis);
		orthoRadius		= t.orthoRadius;
		anzKreise		= t.anzKreise;
		anzOrtho		= t.anzOrtho;
		f				= t.f;
		oglName			= t.oglName;
		t3.copy(t.t3);
		dynamisch		= t.dynamisch;
	}

	/**
	 * Moves only the centre; move the label with updateT3(v).
	 */
	public void verschiebeUm(Punkt3d v)
	{
		basisKreis.m.add(v);
	}

	public void rotieren(Matrix m)
	{
		testP.copy(basisKreis.m);
		testP.add(basisKreis.n);
		KHMath.MatAbb3d(m,basisKreis.m,basisKreis.m);
		KHMath.MatAbb3d(m,testP,testP);
		KHMath.vDifferenz(testP,basisKreis.m,basisKreis.n);
		t3.rotieren(m);
	}

	public void initT3()
	{
		Ebene tEbene = new Ebene();
		Punkt3d testVector = new Punkt3d();

		t3.dynamisch	= true;
		t3.breite		= 2;
		t3.zObj			= this;
		t3.gehoertZu	= 49;

		//Suche einen Richtungsvektor und einen Ankerpunkt,
		//möglichst links der Mitte, so nahe wie möglich
		//am Torus (plus Abstand 0.15*basisKreis.r)
		tEbene.n.copy(basisKreis.n);
		tEbene.a.copy(basisKreis.m);
		KHMath.berechneR1R2AusN(basisKreis.n,tEbene.r1,tEbene.r2);
		// Anchor lies 1.15*r from the centre along (-1,1,0) projected into the circle plane; r=3
		// gives 3.45.
		testP.setP(-1,1,0);	//Gesucht wird also ein Punkt oben links
		KHMath.projiziereVAufE(testP,tEbene,testVector);
		// The plane's normal is parallel to (-1,1,0); the anchor is left where it was.
		if(KHMath.nullVektor(testVector))
		{
			t3.setR1(tEbene.r2);
			t3.setR2(0,0,1);
		}
		else
		{
			testVector.einheitsVektor();
			t3.setR1(testVector);
			testVector.sMult((1+0.15)*basisKreis.r);
			KHMath.vSumme(basisKreis.m,testVector,t3.a);
			t3.r2.copy(basisKreis.n);
		}
		t3.berechneNorm();
	}

	/**
	 * Keeps the anchor's direction from the centre and resets its distance to 1.15*r.
	 */
	public void updateT3()
	{
		KHMath.vDifferenz(t3.a,basisKreis.m,testP);
		testP.einheitsVektor();
		testP.sMult((1+0.15)*basisKreis.r);
		KHMath.vSumme(basisKreis.m,testP,t3.a);
	}

	public void updateT3(Punkt3d v)
	{
		t3.a.add(v);
	}
}
