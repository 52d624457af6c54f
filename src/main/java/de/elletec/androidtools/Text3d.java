/*
 * Holds a text label placed in 3D space: anchor a, growth directions r1 and r2 with cached unit
 * copies r1Norm and r2Norm, normal n, and display settings. The r1/r2 setters refresh the matching
 * unit copy, and berechneNorm refreshes both and recomputes n as their cross product. rotieren,
 * invertieren and geradeRichten reorient the label, the last one handing the work to the owning
 * object zObj when that object has its own flag set. All methods share the scratch points testP,
 * savedAnchor and workVector.
 */
package de.elletec.androidtools;

import Jama.Matrix;
import android.graphics.Color;

public class Text3d
{
	int id;				// eindeutige ID innerhalb des Parents
	public Punkt3d 	a,				// linke untere Ecke des Textes im 3d-Raum
					r1,				// erste Richtung, in die Text "wächst"
					r2,				// zweite Richtung
					n,				// Normale
					r1Norm,			// normierte Richtungsvektoren erster Wachstumsvektor
					r2Norm;			//						 zweiter Wachstumsvektor
	public double	streckFaktor;	//Größenfaktor
	public int		f;				//Farbe
	public String	s;				//auszugebener Text
	public boolean	rahmen,
					rahmenFuellen,
					durchsichtig;
	public int		rahmenFarbe,	//Umrandungsfarbe
					rahmenHFarbe;	//Hilfsumrahmungsfarbe
	public int		stil,
					breite;
	int				rotation;
	public double	dr1inProz,
					dr2inProz;
	int 			layer;
	int				oglName;		//für OpenGL-Auswahl
	public boolean	fuerKS;			//Gibt an ob für Koordinatensystem zeichnen
	public boolean	dynamisch;
	int 			gehoertZu;		// 0 --> kein Objekt  49 --> Torus (NUR TEXT)
	Object			zObj;			// Verweis auf Objekt, dem es gehört
	public boolean  istGriechisch;

	Punkt3d			zOffset;
	/**
	 * Reusable scratch points, so no method may rely on their contents across calls.
	 */
	private	Punkt3d testP,
	                savedAnchor,
	                workVector;

	public Text3d()
	{
		id 				= 0;
		a 				= new Punkt3d(0,0,0);
		r1				= new Punkt3d(0,1,0);
		r2				= new Punkt3d(0,0,1);
		n				= new Punkt3d(1,0,0);
		r1Norm			= new Punkt3d(0,0,1);
		r2Norm			= new Punkt3d(0,1,0);
		streckFaktor	= 1.5;
		f				= Color.BLUE;
		s				= "";
		rahmen			= false;
		rahmenFuellen	= false;
		durchsichtig	= true;
		rahmenFarbe		= Color.BLUE;
		rahmenHFarbe	= Color.WHITE;
		stil			= 0;
		breite			= 2;
		rotation		= 0;
		layer			= 0;
		oglName			= 0;
		fuerKS			= false;
		dynamisch      	= false;
		gehoertZu      	= 0;
		zObj           	= null;
		zOffset			= null;
		istGriechisch	= false;
		savedAnchor		= new Punkt3d();
		testP			= new Punkt3d();
		workVector		= new Punkt3d();
	}

	/**
	 * Takes over anchor, directions and text, then derives r1Norm, r2Norm and n from the new
	 * directions.
	 */
	public Text3d(Punkt3d anch, Punkt3d dir1, Punkt3d dir2, String txt)
	{
		this();
		a.copy(anch);
		r1.copy(dir1);
		r2.copy(dir2);
		s = txt;
		berechneNorm();
	}

	public Text3d(String s)
	{
		this();
		this.s = s;
	}

	/**
	 * Copies geometry and appearance, but not n, id, ownership (zObj, gehoertZu), fuerKS or
	 * dynamisch.
	 */
	public void copy(Text3d t3)
	{
		a.copy(t3.a);
		r1.copy(t3.r1);
		r2.copy(t3.r2);
		r1Norm.copy(t3.r1Norm);
		r2Norm.copy(t3.r2Norm);
		streckFaktor	= t3.streckFaktor;
		f				= t3.f;
		s				= t3.s;
		rahmen			= t3.rahmen;
		rahmenFuellen	= t3.rahmenFuellen;
		durchsichtig	= t3.durchsichtig;
		rahmenFarbe		= t3.rahmenFarbe;
		rahmenHFarbe	= t3.rahmenHFarbe;
		stil			= t3.stil;
		breite			= t3.breite;
		rotation		= t3.rotation;
		dr1inProz		= t3.dr1inProz;
		dr2inProz		= t3.dr2inProz;
		layer			= t3.layer;
		oglName			= t3.oglName;
		istGriechisch	= t3.istGriechisch;
	}

	public void setA(double x, double y, double z)
	{
		a.x = x;
		a.y = y;
		a.z = z;
	}

	public void setA(Punkt3d m)
	{
		a.x = m.x;
		a.y = m.y;
		a.z = m.z;
	}

	public void setR1(double x, double y, double z)
	{
		r1.x = x;
		r1.y = y;
		r1.z = z;
		r1Norm.copy(r1);
		r1Norm.einheitsVektor();
	}

	public void setR1(Punkt3d m)
	{
		r1.x = m.x;
		r1.y = m.y;
		r1.z = m.z;
		r1Norm.copy(r1);
		r1Norm.einheitsVektor();
	}

	public void setR2(double x, double y, double z)
	{
		r2.x = x;
		r2.y = y;
		r2.z = z;
		r2Norm.copy(r2);
		r2Norm.einheitsVektor();
	}

	public void setR2(Punkt3d m)
	{
		r2.x = m.x;
		r2.y = m.y;
		r2.z = m.z;
		r2Norm.copy(r2);
		r2Norm.einheitsVektor();
	}

	/**
	 * n = r1Norm × r2Norm, e.g. r1 (0,2,0) and r2 (0,0,5) give n (1,0,0).
	 */
	public void berechneNorm()
	{
		r1Norm.copy(r1);
		r1Norm.einheitsVektor();
		r2Norm.copy(r2);
		r2Norm.einheitsVektor();
		KHMath.vektorProdukt(r1Norm,r2Norm,n);
	}

	/**
	 * Each vector is rotated as the difference of two rotated points: anchor and anchor+vector.
	 * The anchor is saved first because a is overwritten in place. The r1 and r2 end points must
	 * be built from the old anchor.
	 */
	public void rotieren(Matrix m)
	{
		savedAnchor.copy(a);
		testP.copy(savedAnchor);
		testP.add(n);
		KHMath.MatAbb3d(m,a,a);
		KHMath.MatAbb3d(m,testP,testP);
		KHMath.vDifferenz(testP,a,n);
		testP.copy(savedAnchor);
		testP.add(r1);
		KHMath.MatAbb3d(m,testP,workVector);
		KHMath.vDifferenz(workVector,a,r1);
		testP.copy(savedAnchor);
		testP.add(r2);
		KHMath.MatAbb3d(m,testP,workVector);
		KHMath.vDifferenz(workVector,a,r2);
		r1Norm.copy(r1);
		r1Norm.einheitsVektor();
		r2Norm.copy(r2);
		r2Norm.einheitsVektor();
	}

	/**
	 * Moves the anchor to the far end of the text and flips r1, so the text reads back along the
	 * same line. Example: a (0,0,0), r1 (1,0,0) and length 3 give a (3,0,0) and r1 (-1,0,0). Zero
	 * length leaves everything unchanged; n is not recomputed.
	 */
	public void invertieren()
	{
		workVector.copy(r1);
		double len = KHMath.textLaenge(this);

		if(KHMath.parmGT(len,0))
		{
			workVector.einheitsVektor();
			workVector.sMult(len);
			KHMath.vSumme(a,workVector,a);
			r1.sMult(-1);
			r1Norm.sMult(-1);
		}
	}

	public void geradeRichten()
	{
		int objTyp = 0;

		// The owner type is chosen by its simple class name. The owner only takes over when its
		// flag asks for it.
		if(zObj != null)
		{
			String zObjKlassenName = zObj.getClass().getSimpleName();
			if(zObjKlassenName.equals("Winkel3d"))
			{
				Winkel3d tempWinkel = (Winkel3d)zObj;
				if(tempWinkel.t3InEbene)
					objTyp = 1;
			}
			else if(zObjKlassenName.equals("Ebene"))
			{
				Ebene tempEbene = (Ebene)zObj;
				if(tempEbene.t3InEbene)
					objTyp = 2;
			}
			else if(zObjKlassenName.equals("Gerade3d"))
			{
				Gerade3d tempGerade = (Gerade3d)zObj;
				if(tempGerade.t3Parallel)
					objTyp = 3;
			}
		}

		switch(objTyp)
		{
			case 1:
				Winkel3d tempWinkel =(Winkel3d)zObj;
				tempWinkel.zwingeT3InEbene();
				break;

			case 2:
				Ebene tempEbene = (Ebene)zObj;
				tempEbene.zwingeT3Parallel();
				break;

			case 3:
				Gerade3d tempGerade = (Gerade3d)zObj;
				tempGerade.zwingeT3Parallel();
				break;

			// Projects r1 onto the xy-plane and sets r2 to +z, so the text stands upright.
			case 0:
			default:
				Ebene t3Ebene = new Ebene(); 
				t3Ebene.n.copy(KHMath.NORM3DZ);
				t3Ebene.r1.copy(KHMath.NORM3DX);
				t3Ebene.r2.copy(KHMath.NORM3DY);
				KHMath.projiziereVAufE(r1,t3Ebene,workVector);
				// If r1 is parallel to z, its projection is zero, so a fixed diagonal direction is
				// used instead.
				if(!KHMath.nullVektor(workVector))
				{
					r1.copy(workVector);
					setR1(workVector);
					setR2(KHMath.NORM3DZ);
					berechneNorm();
				}
				else
				{
					r1.setP(-1,1,0);
					r2.setP(0,0,1);
					berechneNorm();
				}
				break;
		}
	}

	public void resetOGLName()
	{
		oglName	= -1;
	}

	/**
	 * Returns s with every '|' and '_' removed, e.g. "|v" → "v"; s itself stays unchanged.
	 */
	public String ohneSteuerzeichnen()
	{
		String temp			= s;
		String tempRechts	= "";
		String tempLinks	= "";

		// The scan runs backward, so removing a character never shifts the indices still to be
		// visited.
		for(int i=temp.length()-1; i>=0; i--)
		{
			char c = temp.charAt(i);
			if(c=='|' || c=='_')
			{
				tempRechts	= temp.substring(i+1);
				tempLinks	= temp.substring(0,i);
				temp = tempLinks + tempRechts;
			}
		}

		return temp;
	}
}/* Text3d */
