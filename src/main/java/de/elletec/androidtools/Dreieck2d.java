/*
 * Models a drawable triangle from three vertex objects a, b and c and keeps a DreiecksTypKongruenz
 * record, groesse, of its sides and angles. The berechneAus methods complete groesse from three
 * known values through one KHMath solver call each. berechnePunkte turns groesse back into vertex
 * positions. The zwinge methods move one vertex so that the triangle gets a right angle there. The
 * many flags and the z-prefixed object slots hold drawing options and attached figures, which copy
 * and the update methods keep in step.
 */
package de.elletec.androidtools;

public class Dreieck2d
{
	
//......................................................
	public Dreieck2d() {
		a.gehoertZu = 12;
		a.dynamisch = true;
		
		b.gehoertZu = 12;
		b.dynamisch = true;
				
		c.gehoertZu = 12;
		c.dynamisch = true;

		a.xProj = false;
		a.yProj = false;
		
		b.xProj = false;
		b.yProj = false;
		
		c.xProj = false;
		c.yProj = false;

	}

	//------------------------------------------------------------------
	public void copy(Dreieck2d src)
	{
		a.copy(src.a);
		b.copy(src.b);
		c.copy(src.c);
		
		orientierung = src.orientierung;
		groesse.copy(src.groesse);
		
		farbe = src.farbe;
		fuellFarbe = src.fuellFarbe;
		stil = src.stil;
		fuellStil = src.fuellStil;
		breite = src.breite;
		
		maZeichnen = src.maZeichnen;
		mbZeichnen = src.mbZeichnen;
		mcZeichnen = src.mcZeichnen;
		
		saZeichnen = src.saZeichnen;
		sbZeichnen = src.sbZeichnen;
		scZeichnen = src.scZeichnen;
		
		haZeichnen = src.haZeichnen;
		hbZeichnen = src.hbZeichnen;
		hcZeichnen = src.hcZeichnen;
		
		waZeichnen = src.waZeichnen;
		wbZeichnen = src.wbZeichnen;
		wcZeichnen = src.wcZeichnen;
		
		inkreisZeichnen = src.inkreisZeichnen;
		umkreisZeichnen = src.umkreisZeichnen;
		
		fuellen = src.fuellen;
		textJustieren = src.textJustieren;
		dynamisch = src.dynamisch;
		visible = src.visible;
		
		istRechtwinklig = src.istRechtwinklig;
		rechterWinkelBeiA = src.rechterWinkelBeiA;
		rechterWinkelBeiB = src.rechterWinkelBeiB;
		rechterWinkelBeiC = src.rechterWinkelBeiC;
		
		quadrateZeichnen = src.quadrateZeichnen;
		
		bewegenErlauben = src.bewegenErlauben;
		punkteBewegenErlauben = src.punkteBewegenErlauben;
		erzwingeRechtenWinkel = src.erzwingeRechtenWinkel;
		
		thalesAZeichnen = src.thalesAZeichnen;
		thalesBZeichnen = src.thalesBZeichnen;
		thalesCZeichnen = src.thalesCZeichnen;

		hoeheInHypotenusenQuadratVerlaengern = src.hoeheInHypotenusenQuadratVerlaengern;
				
		
	}

	
	//------------------------------------------------------------------
	public void setzePunkteDynamisch()
	{
		a.dynamisch = true;
		b.dynamisch = true;
		c.dynamisch = true;
	}
	
	//------------------------------------------------------------------
	public boolean berechneWinkelAusSeiten()
	{
		
		KHMath.berechneDreiecksWinkel(groesse.a, groesse.b, groesse.c,
				alphaErg, betaErg, gammaErg, erfolg);
		
		if (erfolg[0] == true)
		{
			groesse.alpha = alphaErg[0];
			groesse.beta = betaErg[0];
			groesse.gamma = gammaErg[0];
			
		}
		return erfolg[0];
	}
	
	//------------------------------------------------------------------
	public void berechneAusAlphaCBeta()
	{
			
		KHMath.berechneDreieckWSW(groesse.alpha, groesse.c, groesse.beta,
				alphaErg, betaErg, gammaErg, erfolg);
		
		if (erfolg[0] == true)
		{
			groesse.a = alphaErg[0];
			groesse.gamma = betaErg[0];
			groesse.b = gammaErg[0];
			
		}
	}
	
	//------------------------------------------------------------------
	public void berechneAusBetaAGamma()
	{
		KHMath.berechneDreieckWSW(groesse.beta, groesse.a, groesse.gamma,
				alphaErg, betaErg, gammaErg, erfolg);
		
		if (erfolg[0] == true)
		{
			groesse.b = alphaErg[0];
			groesse.alpha = betaErg[0];
			groesse.c = gammaErg[0];
			
		}
	}

	//------------------------------------------------------------------
	public void berechneAusGammaBAlpha()
	{
		KHMath.berechneDreieckWSW(groesse.gamma, groesse.b, groesse.alpha,
				alphaErg, betaErg, gammaErg, erfolg);
		
		if (erfolg[0] == true)
		{
			groesse.c = alphaErg[0];
			groesse.beta = betaErg[0];
			groesse.a = gammaErg[0];
			
		}
	}

	//------------------------------------------------------------------
	public void berechneAusAlphaCA()
	{
		KHMath.berechneDreieckWSS(groesse.alpha, groesse.c, groesse.a,
				alphaErg, betaErg, gammaErg, erfolg);
		
		if (erfolg[0] == true)
		{
			groesse.b = alphaErg[0];
			groesse.gamma = betaErg[0];
			groesse.beta = gammaErg[0];
			
		}
	}

	//------------------------------------------------------------------
	public void berechneAusAlphaBA()
	{
		KHMath.berechneDreieckSSW(groesse.a, groesse.b, groesse.alpha,
				alphaErg, betaErg, gammaErg, erfolg);
		
		if (erfolg[0] == true)
		{
			groesse.beta = alphaErg[0];
			groesse.gamma = betaErg[0];
			groesse.c = gammaErg[0];
			
		}
	}

	//------------------------------------------------------------------
	public void berechneAusBetaAB()
	{
		KHMath.berechneDreieckWSS(groesse.beta, groesse.a, groesse.b,
				alphaErg, betaErg, gammaErg, erfolg);
		
		if (erfolg[0] == true)
		{
			groesse.c = alphaErg[0];
			groesse.alpha = betaErg[0];
			groesse.gamma = gammaErg[0];
			
		}
	}

	//------------------------------------------------------------------
	public void berechneAusBetaCB()
	{
		KHMath.berechneDreieckSSW(groesse.b, groesse.c, groesse.beta,
				alphaErg, betaErg, gammaErg, erfolg);
		
		if (erfolg[0] == true)
		{
			groesse.gamma = alphaErg[0];
			groesse.alpha = betaErg[0];
			groesse.a = gammaErg[0];
			
		}
	}

	//------------------------------------------------------------------
	public void berechneAusGammaBC()
	{
		KHMath.berechneDreieckWSS(groesse.gamma, groesse.b, groesse.c,
				alphaErg, betaErg, gammaErg, erfolg);
		
		if (erfolg[0] == true)
		{
			groesse.a = alphaErg[0];
			groesse.beta = betaErg[0];
			groesse.alpha = gammaErg[0];
			
		}
	}

	//------------------------------------------------------------------
	public void berechneAusGammaAC()
	{
		KHMath.berechneDreieckSSW(groesse.c, groesse.a, groesse.gamma,
				alphaErg, betaErg, gammaErg, erfolg);
		
		if (erfolg[0] == true)
		{
			groesse.alpha = alphaErg[0];
			groesse.beta = betaErg[0];
			groesse.b = gammaErg[0];
			
		}
	}

	//------------------------------------------------------------------
	public void berechneAusBAlphaC()
	{
		KHMath.berechneDreieckSWS(groesse.b, groesse.alpha, groesse.c,
				alphaErg, betaErg, gammaErg, erfolg);
		
		if (erfolg[0] == true)
		{
			groesse.beta = alphaErg[0];
			groesse.a = betaErg[0];
			groesse.gamma = gammaErg[0];
			
		}
	}

	//------------------------------------------------------------------
	public void berechneAusCBetaA()
	{
		KHMath.berechneDreieckSWS(groesse.c, groesse.beta, groesse.a,
				alphaErg, betaErg, gammaErg, erfolg);
		
		if (erfolg[0] == true)
		{
			groesse.gamma = alphaErg[0];
			groesse.b = betaErg[0];
			groesse.alpha = gammaErg[0];
			
		}
	}

	//------------------------------------------------------------------
	public void berechneAusAGammaB()
	{
		KHMath.berechneDreieckSWS(groesse.a, groesse.gamma, groesse.b,
				alphaErg, betaErg, gammaErg, erfolg);
		
		if (erfolg[0] == true)
		{
			groesse.alpha = alphaErg[0];
			groesse.c = betaErg[0];
			groesse.beta = gammaErg[0];
			
		}
	}

	//------------------------------------------------------------------
	public void setzePunktnamen(String n1, String n2, String n3)
	{
		a.text = n1;
		b.text = n2;
		c.text = n3;
	}

	
	//------------------------------------------------------------------
	public void berechnePunkte()
	{
		b.p.x = a.p.x + groesse.c;
		b.p.y = a.p.y;

		c.p.x = a.p.x + groesse.b * Math.cos(groesse.alpha);
		c.p.y = a.p.y + groesse.b * Math.sin(groesse.alpha);

		// Label positions depend on the new vertex positions, so this must run after both are
		// written.
		KHMath.dreiecksBeschriftungJustieren(this);
	}

	//------------------------------------------------------------------
	// Punkt A wird senkrecht ueber seinem Lotfusspunkt auf BC (bzw. der
	// Mitte von BC) auf den Thaleskreis ueber B und C gelegt
	public void zwingeAaufThaleskreis()
	{
		// The line through b along the vector from b to c is the base onto which a is projected.
		Gerade2d gBC = new Gerade2d();
		gBC.setzeParameterForm();
		gBC.setA(b.p);
		KHMath.vDifferenz2d(c.p, b.p, gBC.r);

		Punkt2d fussA = new Punkt2d();
		KHMath.abstPG(a.p, gBC, fussA);

		// The unit vector from the foot towards a fixes the side of BC on which a stays; it is
		// taken before any move of the foot to the midpoint.
		Punkt2d alpha = KHMath.vDifferenz2d(a.p, fussA);
		alpha.einheitsVektor();

		if (KHMath.pLiegtAufStrecke2d(fussA, b.p, c.p, 0.00001) == false)
		{
			KHMath.mitteVon2d(b.p, c.p, fussA);
		}

		// By the altitude theorem a right angle at a needs height² = |BF|·|CF|. Example: b (0,0),
		// c (4,0), a (1,3) gives foot (1,0), product 1·3 = 3, height √3 ≈ 1.732, so a moves to (1,
		// 1.732).
		double abstand = KHMath.abstand2d(b.p, fussA)
				* KHMath.abstand2d(c.p, fussA);

		// A product of zero, when the foot coincides with b or c, leaves a where it is and skips
		// the recalculation of the sizes.
		if (abstand > 0.0)
		{
			abstand = Math.sqrt(abstand);
			alpha.sMult(abstand);
			KHMath.vSumme2d(fussA, alpha, a.p);

			KHMath.berechneDreiecksGroessen(this, true);
		}
	}

	/**
	 * Same construction as zwingeAaufThaleskreis, with the roles rotated: b is lifted over side
	 * CA.
	 */
	public void zwingeBaufThaleskreis()
	{
		Gerade2d gCA = new Gerade2d();
		gCA.setzeParameterForm();
		gCA.setA(c.p);
		KHMath.vDifferenz2d(a.p, c.p, gCA.r);

		Punkt2d fussB = new Punkt2d();
		KHMath.abstPG(b.p, gCA, fussB);

		Punkt2d beta = KHMath.vDifferenz2d(b.p, fussB);
		beta.einheitsVektor();

		if (KHMath.pLiegtAufStrecke2d(fussB, c.p, a.p, 0.00001) == false)
		{
			KHMath.mitteVon2d(c.p, a.p, fussB);
		}

		double abstand = KHMath.abstand2d(c.p, fussB)
				* KHMath.abstand2d(a.p, fussB);

		if (abstand > 0.0)
		{
			abstand = Math.sqrt(abstand);
			beta.sMult(abstand);
			KHMath.vSumme2d(fussB, beta, b.p);

			KHMath.berechneDreiecksGroessen(this, true);
		}
	}

	/**
	 * Same construction again, with c lifted over side AB.
	 */
	public void zwingeCaufThaleskreis()
	{
		Gerade2d gAB = new Gerade2d();
		gAB.setzeParameterForm();
		gAB.setA(a.p);
		KHMath.vDifferenz2d(b.p, a.p, gAB.r);

		Punkt2d fussC = new Punkt2d();
		KHMath.abstPG(c.p, gAB, fussC);

		Punkt2d gamma = KHMath.vDifferenz2d(c.p, fussC);
		gamma.einheitsVektor();

		if (KHMath.pLiegtAufStrecke2d(fussC, a.p, b.p, 0.00001) == false)
		{
			KHMath.mitteVon2d(a.p, b.p, fussC);
		}

		double abstand = KHMath.abstand2d(a.p, fussC)
				* KHMath.abstand2d(b.p, fussC);
		if (abstand > 0.0)
		{
			abstand = Math.sqrt(abstand);
			gamma.sMult(abstand);
			KHMath.vSumme2d(fussC, gamma, c.p);

			KHMath.berechneDreiecksGroessen(this, true);
		}
	}

	//-------------------------------------------------------------------
	public void updateThaleskreise()
	{
		if (zThalesA != null)
		{
			KHMath.berechneThalesHalbkreisUeber2PAufSeiteP(b.p, c.p, a.p,
					((Kreis2d)zThalesA));
		}

		if (zThalesB != null)
		{
			KHMath.berechneThalesHalbkreisUeber2PAufSeiteP(c.p, a.p, b.p,
					((Kreis2d)zThalesB));
		}

		if (zThalesC != null)
		{
			KHMath.berechneThalesHalbkreisUeber2PAufSeiteP(a.p, b.p, c.p,
					((Kreis2d)zThalesC));
		}

	}
	//------------------------------------------------------------------
	public void setzeRechtenWinkelBei(int eck)
	{
		if (eck != -1)
		{
			switch (eck)
			{
				case 1:
				{
					rechterWinkelBeiA = true;
					rechterWinkelBeiB = false;
					rechterWinkelBeiC = false;
				}
				break;

				case 2:
				{
					rechterWinkelBeiA = false;
					rechterWinkelBeiB = true;
					rechterWinkelBeiC = false;
				}
				break;

				case 3:
				{
					rechterWinkelBeiA = false;
					rechterWinkelBeiB = false;
					rechterWinkelBeiC = true;
				}
				break;
			}
		}
		else
		{
			rechterWinkelBeiA = false;
			rechterWinkelBeiB = false;
			rechterWinkelBeiC = false;
		}

		updateErzwingeRechtenWinkel();
	}

	//------------------------------------------------------------------
	public void wechsleRechtenWinkelBei(int eck)
	{
		switch (eck)
		{
			case 1:
			{
				rechterWinkelBeiA = !rechterWinkelBeiA;
				rechterWinkelBeiB = false;
				rechterWinkelBeiC = false;
			}
			break;

			case 2:
			{
				rechterWinkelBeiA = false;
				rechterWinkelBeiB = !rechterWinkelBeiB;
				rechterWinkelBeiC = false;
			}
			break;

			case 3:
			{
				rechterWinkelBeiA = false;
				rechterWinkelBeiB = false;
				rechterWinkelBeiC = !rechterWinkelBeiC;
			}
			break;
		}

		updateErzwingeRechtenWinkel();
	}

	//------------------------------------------------------------------
	public void berechneOrientierung()
	{
		// Depends on the order a, b, c, so the result changes after vertices are moved or swapped.
		orientierung = KHMath.orientierung2d(a.p, b.p, c.p);
	}

	//-------------------------------------------------------------------
	public void updateErzwingeRechtenWinkel()
	{
		if ((rechterWinkelBeiA == true) ||
			(rechterWinkelBeiB == true) ||
			(rechterWinkelBeiC == true) )
			{
				erzwingeRechtenWinkel = true;
			}

			else
			{
				erzwingeRechtenWinkel = false;
			}
	}

	//-------------------------------------------------------------------
	public void updateAbbRecords()
	{
		a.updateAbbRecords();
		b.updateAbbRecords();
		c.updateAbbRecords();
	}
	
	//-------------------------------------------------------------------
	public void updateKreise()
	{
		a.updateKreise();
		b.updateKreise();
		c.updateKreise();
	}
	
	int		id							= 0;
	
	/**
	 * The start positions of the vertices differ: a at (1,1), b and c at the origin.
	 */
	PunktTyp2d a = new PunktTyp2d(1.0, 1.0), b = new PunktTyp2d(0.0, 0.0), c = new PunktTyp2d(0.0, 0.0);
	KHTypen.OrientierungsTyp	orientierung		= KHTypen.OrientierungsTyp.GegenUhr;
	/**
	 * Shared by all berechne methods as both input and output; each solve overwrites only the
	 * three values it derives.
	 */
	DreiecksTypKongruenz 	groesse		= new DreiecksTypKongruenz();
	int 	farbe 					= 0x0000ff;
	int 	fuellFarbe 				= 0xff0000;
	int 	stil 					= 0;
	int 	fuellStil 				= 0;
	int 	breite 					= 1;
	boolean	maZeichnen				= false;
	boolean	mbZeichnen				= false;
	boolean	mcZeichnen				= false;
	boolean	saZeichnen				= false;
	boolean	sbZeichnen				= false;
	boolean	scZeichnen				= false;
	boolean	haZeichnen				= false;
	boolean	hbZeichnen				= false;
	boolean	hcZeichnen				= false;
	boolean	waZeichnen				= false;
	boolean	wbZeichnen				= false;
	boolean	wcZeichnen				= false;
	boolean	inkreisZeichnen 		= false;
	boolean	umkreisZeichnen 		= false;
	boolean	fuellen					= false;
	boolean textJustieren 			= true;
	boolean	dynamisch 				= false;
	boolean	visible 				= true;
	boolean istRechtwinklig 		= false;
	boolean	rechterWinkelBeiA		= false;
	boolean	rechterWinkelBeiB		= false;
	boolean	rechterWinkelBeiC		= false;
	boolean quadrateZeichnen 		= false;
	boolean hoeheInHypotenusenQuadratVerlaengern 	= false;
	boolean	bewegenErlauben 		= true;
	boolean punkteBewegenErlauben 	= false;
	boolean thalesAZeichnen 		= false;
	boolean thalesBZeichnen 		= false;
	boolean thalesCZeichnen 		= false;
	boolean erzwingeRechtenWinkel	= false;

	int		eingabeTyp 				= 12;

										
	Object zsa 						= null;
	Object zsb 						= null;
	Object zsc 						= null;
	
	Object zha 						= null;
	Object zhb 						= null;
	Object zhc 						= null;

	Object zwa 						= null;
	Object zwb 						= null;
	Object zwc 						= null;
	
	Object zma 						= null;
	Object zmb 						= null;
	Object zmc 						= null;
	
	Object zQuadratA				= null;
	Object zQuadratB				= null;
	Object zQuadratC				= null;

	Object zThalesA					= null;
	Object zThalesB					= null;
	Object zThalesC					= null;

	Punkt2d fussHa 					= new Punkt2d(0.0, 0.0);
	Punkt2d fussHb 					= new Punkt2d(0.0, 0.0);
	Punkt2d fussHc 					= new Punkt2d(0.0, 0.0);
	Punkt2d fussSa 					= new Punkt2d(0.0, 0.0);
	Punkt2d fussSb 					= new Punkt2d(0.0, 0.0);
	Punkt2d fussSc 					= new Punkt2d(0.0, 0.0);
	Punkt2d fussWa 					= new Punkt2d(0.0, 0.0);
	Punkt2d fussWb 					= new Punkt2d(0.0, 0.0);
	Punkt2d fussWc 					= new Punkt2d(0.0, 0.0);

	Punkt2d hoehenSP 				= new Punkt2d(0.0, 0.0);
	Punkt2d whSP 					= new Punkt2d(0.0, 0.0);
	Punkt2d msSP 					= new Punkt2d(0.0, 0.0);
	Punkt2d shSP 					= new Punkt2d(0.0, 0.0);

	/**
	 * -1 marks an id that has not been assigned.
	 */
	int		idQuadratA				= -1;
	int		idQuadratB				= -1;
	int		idQuadratC				= -1;

	int		idThalesA				= -1;
	int		idThalesB				= -1;
	int		idThalesC				= -1;

	
	//------------------------------------------------------------------
	// Nur temporaer noetig
	private double[] alphaErg = new double[1];
	private double[] betaErg = new double[1];
	private double[] gammaErg = new double[1];
	private boolean[] erfolg = new boolean[1];
}
