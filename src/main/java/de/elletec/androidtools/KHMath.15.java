package de.elletec.androidtools;

import Jama.Matrix;
import java.util.Vector;

/**
 * Static helpers for vector geometry and text placement; results are written into the objects
 * passed in. The size presets are shared static state and affect every later call. The shown code
 * only reads the NORM and NULL constants, and changing them would shift every caller.
 */
public class KHMath
	{
	public static SFont sFont = new SFont();
	public static double t3dBreitenVorgabe = 1.0;
	public static double t3dHoehenVorgabe = 1.0;
	public static double t2dBreitenVorgabe = 1.0;
	public static double t2dHoehenVorgabe = 1.0;
	public static final Punkt2d NORM2DX = new Punkt2d(1.0, 0.0);
	public static final Punkt2d NORM2DY = new Punkt2d(0.0, 1.0);
	public static final Punkt3d NULL3D = new Punkt3d(0.0, 0.0, 0.0);
	public static final Punkt3d NORM3DX = new Punkt3d(1.0, 0.0, 0.0);
	public static final Punkt3d NORM3DY = new Punkt3d(0.0, 1.0, 0.0);
	public static final Punkt3d NORM3DZ = new Punkt3d(0.0, 0.0, 1.0);


	/**
	 * Writes the Hesse normal form into ergebnis: n becomes a unit vector and d = a·n, so points x
	 * of the plane satisfy n·x = d.
	 */
	public static void berechneHesseNF(Ebene e, Ebene ergebnis)
		{
		ergebnis.copy(e);
		ergebnis.n.einheitsVektor();
		ergebnis.d = skalarProdukt(ergebnis.a, ergebnis.n);
		}


	/*
		Setzt für den Text t2 des übergebenen Vektors die Richtung r1 abhängig von
		t2Richtung, r2 senkrecht dazu und den Ankerpunkt a abhängig von t2Position
	 */
	public static void berechneT2dLageFuerV(VRTyp2d vtyp)
		{
		Punkt2d diff = new Punkt2d();
		Punkt2d mitte = new Punkt2d();
		Punkt2d richtung = new Punkt2d();
		Punkt2d senkrecht = new Punkt2d();
		Punkt2d verschiebungMitte = new Punkt2d();
		Punkt2d verschiebungRandEntlang = new Punkt2d(0.0, 0.0);

		// Differenzvektor von ap zu ep
		vDifferenz2d(vtyp.ep.p, vtyp.ap.p, diff);

		// Streckenmitte
		mitteVon2d(vtyp.ap.p, vtyp.ep.p, mitte);

		// Quadrantenanzeiger
		boolean tQ1 = (diff.x > 0.0 && diff.y > 0) || (diff.x < 0.0 && diff.y < 0);
		boolean tQ2 = (diff.x < 0.0 && diff.y > 0) || (diff.x > 0.0 && diff.y < 0);

		boolean yNull = parmZero(diff.y);
		boolean xNull = parmZero(diff.x);


		// Größe
		double breite = 3.0 / 66.0 * sFont.sFontLaenge(vtyp.t2.s) * t2dBreitenVorgabe * vtyp.t2.streckFaktor;
		double hoehe = t2dHoehenVorgabe * vtyp.t2.streckFaktor;

		// achsparallel
		if (xNull && (vtyp.t2Richtung == 0))
			{
			// Positions other than 1 and −1 leave the offset zero, so the text starts at the
			// midpoint.
			switch (vtyp.t2Position)
				{
				case 1:
					{
					verschiebungMitte.x = t2dBreitenVorgabe * 0.2;
					verschiebungMitte.y = hoehe * -0.5;
					break;
					}
				case -1:
					{
					verschiebungMitte.x = t2dBreitenVorgabe * -0.2 - breite;
					verschiebungMitte.y = hoehe * -0.5;
					break;
					}
				}
			vtyp.t2.r1.setP(1.0, 0.0);
			vtyp.t2.r2.setP(0.0, 1.0);
			vSumme2d(mitte, verschiebungMitte, vtyp.t2.a);
			}

		if (yNull)
			{
			switch (vtyp.t2Position)
				{
				case 1:
					{
					verschiebungMitte.x = breite * -0.5;
					verschiebungMitte.y = hoehe * 0.5;
					break;
					}
				case -1:
					{
					verschiebungMitte.x = breite * -0.5;
					verschiebungMitte.y = hoehe * -1.5;
					break;
					}
				}
			vtyp.t2.r1.setP(1.0, 0.0);
			vtyp.t2.r2.setP(0.0, 1.0);
			vSumme2d(mitte, verschiebungMitte, vtyp.t2.a);
			}


		// Q1 bzw. Q3
		if (tQ1)
			{
			richtung.x = Math.abs(diff.x);
			richtung.y = Math.abs(diff.y);
			richtung.einheitsVektor();
			senkrecht.x = -richtung.y;
			senkrecht.y = richtung.x;

			// zunächst Verschiebung des Mittelpunktes
			switch (vtyp.t2Position)
				{
				case 1:
					{
					sMult2d(0.2, senkrecht, verschiebungMitte);
					break;
					}
				case -1:
					{
					sMult2d(-1.2, senkrecht, verschiebungMitte);
					break;
					}
				}

			// Einheitsvektoren Text
			switch (vtyp.t2Richtung)
				{
				case 0:
					{
					vtyp.t2.r1.copy(NORM2DX);
					vtyp.t2.r2.copy(NORM2DY);
					break;
					}
				case 1:
					{
					vtyp.t2.r1.copy(richtung);
					vtyp.t2.r2.copy(senkrecht);
					break;
					}
				}

			// Verschiebung von Mittelpunkt anhand der Einheitsvektoren
			sMult2d(-0.5 * breite, vtyp.t2.r1, verschiebungRandEntlang);
			vSumme2d(verschiebungMitte, verschiebungRandEntlang, verschiebungRandEntlang);
			vSumme2d(mitte, verschiebungRandEntlang, vtyp.t2.a);
			}


		// Q2 bzw. Q4
		if (tQ2)
			{
			// Here richtung points up-left. r1 is negated below so that, as in Q1, it always has a
			// positive x component.
			richtung.x = -Math.abs(diff.x);
			richtung.y = Math.abs(diff.y);
			richtung.einheitsVektor();
			senkrecht.x = -richtung.y;
			senkrecht.y = richtung.x;

			// zunächst Verschiebung des Mittelpunktes
			switch (vtyp.t2Position)
				{
				case 1:
					{
					sMult2d(-0.2, senkrecht, verschiebungMitte);
					break;
					}
				case -1:
					{
					sMult2d(1.2, senkrecht, verschiebungMitte);
					break;
					}
				}


			// Einheitsvektoren Text
			switch (vtyp.t2Richtung)
				{
				case 0:
					{
					vtyp.t2.r1.copy(NORM2DX);
					vtyp.t2.r2.copy(NORM2DY);
					break;
					}
				case 1:
					{
					vtyp.t2.r1.copy(richtung);
					vtyp.t2.r1.sMult(-1.0);
					vtyp.t2.r2.copy(senkrecht);
					vtyp.t2.r2.sMult(-1.0);
					break;
					}
				}


			// Verschiebung von Mittelpunkt anhand der Einheitsvektoren
			sMult2d(-0.5 * breite, vtyp.t2.r1, verschiebungRandEntlang);
			vSumme2d(verschiebungMitte, verschiebungRandEntlang, verschiebungRandEntlang);
			vSumme2d(mitte, verschiebungRandEntlang, vtyp.t2.a);

			}
		}


	/*
		Setzt für den Text t3 des übergebenen Vektors die Richtungen r1, r2 abhängig von
		t3Richtung und den Ankerpunkt a abhängig von t3Pos
	 */
	public static void berechneT3dLageFuerV(VRTyp3d vtyp, boolean parallel)
		{
		Punkt3d mitte = new Punkt3d();
		Punkt3d verschiebung = new Punkt3d();
		Punkt3d normzeroB1 = new Punkt3d();
		Punkt3d vDiff = new Punkt3d();
		Punkt2d aSpitzeXY = new Punkt2d(0.0, 0.0);
		verschiebung.copy(NULL3D);

		// Größe
		double breite = 3.0 / 66.0 * sFont.sFontLaenge(vtyp.t3.s) * t3dBreitenVorgabe * vtyp.t3.streckFaktor;
		double hoehe = t3dHoehenVorgabe * vtyp.t3.streckFaktor;

		// zeigt der Vektor nach oben (bzw. nicht nach unten)?
		boolean fuerAePlus = false;
		int quadXY = 0;
		vDifferenz(vtyp.ep, vtyp.ap, vDiff);
		if (vDiff.z >= 0.0)
			{
			fuerAePlus = true;
			}


		// liegt die XY-Projektion von vDiff im Winkelbereich [Pi/4, 5Pi/4)?
		aSpitzeXY.x = vDiff.x;
		aSpitzeXY.y = vDiff.y;
		// quadXY stays 0 when the vector is practically vertical. Every branch below then ignores
		// t3Pos and shifts 0.3 along r1.
		double aX = atan4Q(aSpitzeXY);
		quadXY = 0;
		if (!(Math.abs(aSpitzeXY.x) < 1e-7 && Math.abs(aSpitzeXY.y) < 1e-7))
			{
			if ((aX >= Math.PI / 4) && (aX < 5 * Math.PI / 4.0))
				{
				quadXY = 1;
				}
			else
				{
				quadXY = -1;
				}
			}


		// Mittelpunkt
		sMult(0.5, vDiff, vDiff);
		vSumme(vtyp.ap, vDiff, mitte);

		// senkrecht oben
		sMult(t3dHoehenVorgabe, NORM3DZ, vtyp.t3.r2);


		switch (vtyp.t3Richtung)
			{
			// Text entlang des Vektors
			case 8:
				{
				vDifferenz(vtyp.ep, vtyp.ap, vtyp.t3.r1);
				vtyp.t3.r1.einheitsVektor();
				sMult(vtyp.t3.streckFaktor * t3dBreitenVorgabe, vtyp.t3.r1, vtyp.t3.r1);

				// einheitsVektor, um Kollinearität prüfen zu können
				einheitsVektor(vtyp.t3.r1, normzeroB1);

				// r2 um r1 drehen, Drehwinkel in Schritten von Pi/4
				double dRad = -vtyp.t3.rotation;
				// rotation counts eighths of a turn, negated: rotation 2 turns r2 by −π/2 about
				// r1.
				Matrix dm = ermittleDrehmatrix3d(vtyp.t3.r1, dRad * Math.PI / 4.0);
				drehung3d(dm, NULL3D, vtyp.t3.r2, vtyp.t3.r2);

				// Parallele Verhältnisse
				if (vektorenKollinear(normzeroB1, vtyp.t3.r2))
					{
					if (normzeroB1.z > 1e-7)
						{
						sMult(-t3dHoehenVorgabe * vtyp.t3.streckFaktor, NORM3DX, vtyp.t3.r2);
						}
					else
						{
						sMult(t3dHoehenVorgabe * vtyp.t3.streckFaktor, NORM3DX, vtyp.t3.r2);
						}
					}
				else
					{
					// Taking n = r1 × r2 and then n × r1 makes r2 perpendicular to r1 while
					// keeping it in the plane of r1 and the rotated r2.
					vektorProdukt(vtyp.t3.r1, vtyp.t3.r2, vtyp.t3.n);
					vektorProdukt(vtyp.t3.n, vtyp.t3.r1, vtyp.t3.r2);
					vtyp.t3.r2.einheitsVektor();

					sMult(t3dHoehenVorgabe * vtyp.t3.streckFaktor, vtyp.t3.r2, vtyp.t3.r2);
					}

				if (parallel)
					{
					if (!vtyp.t3zurSpitze)
						{
						sMult(-1.0, vtyp.t3.r1, vtyp.t3.r1);
						}
					}
				else
					{
					// umgeklappte Richtung, wenn die XY-Projektion außerhalb von [Pi/4, 5Pi/4) liegt
					if (quadXY == -1)
						{
						sMult(-1.0, vtyp.t3.r1, vtyp.t3.r1);
						// This writes back to vtyp, so a later call with parallel set sees
						// t3zurSpitze as false.
						vtyp.t3zurSpitze = false;
						}
					}

				// Verschiebung
				normzeroB1.copy(vtyp.t3.r1);
				normzeroB1.einheitsVektor();
				if (quadXY == 0)
					{
					sMult(0.3, normzeroB1, verschiebung);
					}
				else
					{
					// An enum switch throws NullPointerException if t3Pos is null. It is reached
					// only when quadXY is not 0.
					switch (vtyp.t3Pos)
						{
						case l:
						case lu:
						case u:
						case ru:
						case r:
							{
							sMult(-0.5 * breite, vtyp.t3.r1, verschiebung);
							// r2 has length t3dHoehenVorgabe·streckFaktor, so this offset below
							// the vector scales with it. With both factors 1 and hoehe 1, the text
							// moves 1.6 down.
							sMult(-1.0 * hoehe - 0.6, vtyp.t3.r2, vDiff);
							vSumme(verschiebung, vDiff, verschiebung);
							break;
							}
						case lo:
						case o:
						case ro:
							{
							sMult(-0.5 * breite, normzeroB1, verschiebung);
							sMult(0.3, vtyp.t3.r2, vDiff);
							vSumme(verschiebung, vDiff, verschiebung);
							break;
							}
						}
					}
				vSumme(mitte, verschiebung, vtyp.t3.a);
				break;
				}

			// Text entlang der XY-Projektion des Vektors
			case 9:
				{
				if (quadXY == 0)
					{
					sMult(-t3dBreitenVorgabe * vtyp.t3.streckFaktor, NORM3DX, vtyp.t3.r1);
					sMult(t3dHoehenVorgabe * vtyp.t3.streckFaktor, NORM3DZ, vtyp.t3.r2);
					}
				else
					{
					// r1 ergibt sich aus der XY-Projektion des Geradenvektors
					vDifferenz(vtyp.ep, vtyp.ap, vDiff);
					vDiff.z = 0.0;
					if (!punktePraktischGleich(vDiff, NULL3D))
						{
						einheitsVektor(vDiff, vtyp.t3.r1);
						sMult(t3dBreitenVorgabe * vtyp.t3.streckFaktor, vtyp.t3.r1, vtyp.t3.r1);
						}
					else
						{
						sMult(-1.0 * t3dBreitenVorgabe * vtyp.t3.streckFaktor, NORM3DY, vtyp.t3.r1);
						}

					double dRad = -vtyp.t3.rotation;
					Matrix dm = ermittleDrehmatrix3d(vtyp.t3.r1, dRad * Math.PI / 4.0);
					drehung3d(dm, NULL3D, vtyp.t3.r2, vtyp.t3.r2);

					// Dreifingerregel
					vektorProdukt(vtyp.t3.r1, vtyp.t3.r2, vtyp.t3.n);
					vektorProdukt(vtyp.t3.n, vtyp.t3.r1, vtyp.t3.r2);
					vtyp.t3.r2.einheitsVektor();


					sMult(t3dHoehenVorgabe * vtyp.t3.streckFaktor, vtyp.t3.r2, vtyp.t3.r2);

					if (parallel)
						{
						if (!vtyp.t3zurSpitze)
							{
							sMult(-1.0, vtyp.t3.r1, vtyp.t3.r1);
							}
						}
					else
						{
						// umgeklappte Richtung, wenn die XY-Projektion außerhalb von [Pi/4, 5Pi/4) liegt
						if (quadXY == -1)
							{
							sMult(-1.0, vtyp.t3.r1, vtyp.t3.r1);
							}
						}
					}

				// Verschiebung
				normzeroB1.copy(vtyp.t3.r1);
				normzeroB1.einheitsVektor();
				if (quadXY == 0)
					{
					sMult(0.3, normzeroB1, verschiebung);
					}
				else
					{
					switch (vtyp.t3Pos)
						{
						case l:
						case lu:
						case u:
						case ru:
						case r:
							{
							// Without parallel, quadXY 1 puts the text start at the midpoint, and
							// −1 shifts it back a full width along the flipped r1.
							if (!parallel)
								{
								if (quadXY == -1)
									{
									sMult(breite * -1.0, normzeroB1, verschiebung);
									}
								else
									{
									if (quadXY == 1)
										{
										verschiebung.copy(NULL3D);
										}
									}
								}

							else
								{
								if (!fuerAePlus)
									{
									if (vtyp.t3zurSpitze)
										{
										sMult(breite * -1.0, normzeroB1, verschiebung);
										}
									else
										{
										verschiebung.copy(NULL3D);
										}
									}
								else
									{
									if (vtyp.t3zurSpitze)
										{
										verschiebung.copy(NULL3D);
										}
									else
										{
										sMult(breite * -1.0, normzeroB1, verschiebung);
										}
									}
								}

							sMult(-1.0 * hoehe - 0.3, vtyp.t3.r2, vDiff);
							vSumme(verschiebung, vDiff, verschiebung);
							break;
							}
						case lo:
						case o:
						case ro:
							{
							if (!parallel)
								{
								if (quadXY == -1)
									{
									sMult(0.3, normzeroB1, verschiebung);
									}
								else
									{
									if (quadXY == 1)
										{
										sMult(breite * -1.0, normzeroB1, verschiebung);
										}
									}
								}

							else
								{
								if (fuerAePlus)
									{
									if (vtyp.t3zurSpitze)
										{
										sMult(breite * -1.0, normzeroB1, verschiebung);
										}
									else
										{
										verschiebung.copy(NULL3D);
										}
									}
								else
									{
									if (vtyp.t3zurSpitze)
										{
										verschiebung.copy(NULL3D);
										}
									else
										{
										sMult(breite * -1.0, normzeroB1, verschiebung);
										}
									}
								}

							sMult(+0.3, vtyp.t3.r2, vDiff);
							vSumme(verschiebung, vDiff, verschiebung);
							break;
							}
						}
					}
				vSumme(mitte, verschiebung, vtyp.t3.a);
				break;
				}

			default:
				break;
			}

		// This runs for every t3Richtung, so with an unknown value the unit copies come from r1 as
		// left and r2 as set above.
		einheitsVektor(vtyp.t3.r1, vtyp.t3.r1Norm);
		einheitsVektor(vtyp.t3.r2, vtyp.t3.r2Norm);
		}


	/*
		Länge des Textes abhängig von Schriftart und Streckfaktor
	 */
	public static double textLaenge(Text3d txt)
		{
		double laenge;
		// Greek text is measured with gFontLaenge. Both paths use the same 3/66 scaling as the
		// placement methods.
		if (!txt.istGriechisch)
			{
			laenge = 3.0 / 66.0 * sFont.sFontLaenge(txt.s) * t3dBreitenVorgabe * txt.streckFaktor;
			}
		else
			{
			laenge = 3.0 / 66.0 * sFont.gFontLaenge(txt.s) * t3dBreitenVorgabe * txt.streckFaktor;
			}
		return laenge;
		}


	public static double textHoehe(Text3d txt)
		{
		double Hoehe = t3dHoehenVorgabe * txt.streckFaktor;
		return Hoehe;
		}

	/*
	 Setzt für die übergebene T3D am Vektor r1 die Richtung abhängig von
	 t3Richtung und setzt r2 entsprechend
	 */
	public static void berechneT3dLageFuerP(PunktTyp3d ptyp)
		{
		Punkt3d mitte = new Punkt3d();
		Punkt3d normzeroB1 = new Punkt3d();
		Punkt3d verschiebung = new Punkt3d(NULL3D);

		// Größe
		double breite = 3.0 / 66.0 * sFont.sFontLaenge(ptyp.t3.s) * t3dBreitenVorgabe * ptyp.t3.streckFaktor;
		double hoehe = t3dHoehenVorgabe * ptyp.t3.streckFaktor;

		// Richtung r1 in der XY-Ebene, in Schritten von 45 Grad
		switch (ptyp.t3Richtung)
			{

			// Values 0 to 7 turn r1 counterclockwise from +x in 45° steps. Any other value leaves
			// r1 as it was.
			case 0:
				{
				ptyp.t3.r1.copy(NORM3DX);
				break;
				}

			case 1:
				{
				ptyp.t3.r1.x = Math.sqrt(0.5) * t3dBreitenVorgabe;
				ptyp.t3.r1.y = Math.sqrt(0.5) * t3dBreitenVorgabe;
				ptyp.t3.r1.z = 0.0;
				break;
				}

			case 2:
				{
				ptyp.t3.r1.copy(NORM3DY);
				break;
				}

			case 3:
				{
				ptyp.t3.r1.x = -Math.sqrt(0.5) * t3dBreitenVorgabe;
				ptyp.t3.r1.y = Math.sqrt(0.5) * t3dBreitenVorgabe;
				ptyp.t3.r1.z = 0.0;
				break;
				}

			case 4:
				{
				ptyp.t3.r1.copy(NORM3DX);
				ptyp.t3.r1.sMult(-1.0);
				break;
				}

			case 5:
				{
				ptyp.t3.r1.x = -Math.sqrt(0.5) * t3dBreitenVorgabe;
				ptyp.t3.r1.y = -Math.sqrt(0.5) * t3dBreitenVorgabe;
				ptyp.t3.r1.z = 0.0;
				break;
				}

			case 6:
				{
				ptyp.t3.r1.copy(NORM3DY);
				ptyp.t3.r1.sMult(-1.0);
				break;
				}

			case 7:
				{
				ptyp.t3.r1.x = Math.sqrt(0.5) * t3dBreitenVorgabe;
				ptyp.t3.r1.y = -Math.sqrt(0.5) * t3dBreitenVorgabe;
				ptyp.t3.r1.z = 0.0;
				break;
				}
			default:
				{
				break;
				}
			}
		ptyp.t3.r1.sMult(ptyp.t3.streckFaktor);
		normzeroB1.copy(ptyp.t3.r1);
		normzeroB1.einheitsVektor();
		ptyp.t3.r1Norm.copy(normzeroB1);

		// Verschiebung
		switch (ptyp.t3Pos)
			{
			case l:
				{
				sMult(-1.0 * (breite + 0.3), normzeroB1, verschiebung);
				verschiebung.z = -0.5 * hoehe;
				break;
				}

			case lu:
				{
				sMult(-1.0 * (breite + 0.3), normzeroB1, verschiebung);
				verschiebung.z = -1.0 * hoehe - 0.2;
				break;
				}

			case u:
				{
				sMult(-0.5 * breite, normzeroB1, verschiebung);
				verschiebung.z = -1.0 * hoehe - 0.2;
				break;
				}

			case ru:
				{
				sMult(0.3, normzeroB1, verschiebung);
				verschiebung.z = -1.0 * hoehe - 0.2;
				break;
				}

			case r:
				{
				sMult(0.3, normzeroB1, verschiebung);
				verschiebung.z = -0.5 * hoehe;
				break;
				}

			case lo:
				{
				sMult(-1.0 * (breite + 0.3), normzeroB1, verschiebung);
				verschiebung.z = 0.2;
				break;
				}

			case o:
				{
				sMult(-0.5 * breite, normzeroB1, verschiebung);
				verschiebung.z = 0.2;
				break;
				}

			case ro:
				{
				sMult(0.3, normzeroB1, verschiebung);
				verschiebung.z = 0.2;
				break;
				}
			}

		// Ankerpunkt
		vSumme(ptyp.p, verschiebung, ptyp.t3.a);

		// r2 entsteht durch Drehung von NORM3DZ um r1
		double dRad = -ptyp.t3.rotation;
		// r2 is NORM3DZ turned about r1, so the anchor above does not depend on rotation.
		Matrix dm = ermittleDrehmatrix3d(ptyp.t3.r1, dRad * Math.PI / 4.0);
		ptyp.t3.r2.copy(NORM3DZ);
		drehung3d(dm, NULL3D, NORM3DZ, ptyp.t3.r2);

		sMult(t3dHoehenVorgabe, ptyp.t3.r2, ptyp.t3.r2);
		sMult(ptyp.t3.streckFaktor, ptyp.t3.r2, ptyp.t3.r2);
		einheitsVektor(ptyp.t3.r2, ptyp.t3.r2Norm);
		}


	public static void erzeugeKreispunkte(Kreis3d k3)
		{
		Punkt3d pOben = new Punkt3d();
		Punkt3d pUnten = new Punkt3d();
		Punkt3d pNorm = new Punkt3d();

		Matrix m;

		//-------------PVector falls NULL dann neu
		if (k3.pListe != null)
			{
			// Clearing first keeps repeated calls from appending a second ring of points.
			k3.pListe.removeAllElements();
			}
		else
			{
			k3.pListe = new Vector<>();
			}

		if (k3.pListe == null)
			{
			return;
			}

		//-------------ermittle, ob die Kreisnorm k3.n mit den Einheitsrichtungen kollinear ist
		boolean koX = vektorenKollinear(NORM3DX, k3.n);
		boolean koY = vektorenKollinear(NORM3DY, k3.n);
		boolean koZ = vektorenKollinear(NORM3DZ, k3.n);

		//-------------Winkel zwischen x-Achse und Kreisnorm
		double alpha = winkelZwischen(NORM3DX, k3.n);
		if ((parmZero(alpha)) || (parmEq(alpha, Math.PI)))
			{
			// Kreisnorm liegt bereits auf der x-Achse
			m = Matrix.identity(3, 3);
			}
		else
			{
			vektorProdukt(NORM3DX, k3.n, pNorm);
			m = ermittleDrehmatrix3d(pNorm, alpha);
			}

		//-------------ausmodellierter Kreis
		pUnten.x = 0;
		pUnten.y = k3.r;
		pUnten.z = 0;

		linAbb(m, pUnten, pOben);
		vSumme(pOben, k3.m, pOben);

		// cos_feld and sin_feld must hold at least 41 entries. Each point is the model point
		// mapped by m and moved to the centre k3.m.
		for (int i = 0; i < 41; ++i)
			{
			pUnten.y = k3.r * cos_feld[i];
			pUnten.z = k3.r * sin_feld[i];

			linAbb(m, pUnten, pOben);
			vSumme(pOben, k3.m, pOben);

			// If n lies along an axis, the circle's plane passes through k3.m perpendicular to
			// that axis. That coordinate is set exactly to remove rounding drift.
			if (koX)
				{
				pOben.x = k3.m.x;
				}
			if (koY)
				{
				pOben.y = k3.m.y;
				}
			if (koZ)
				{
				pOben.z = k3.m.z;
				}
			k3.pListe.add(new Punkt3d(pOben));
			}
		}


	/**
	 * Solves x² + pHalbe·x + q = 0 using the discriminant (pHalbe/2)² − q. For example, pHalbe =
	 * −2 and q = −3 give 4 and the roots −1 and 3. Results go to anzLoesungen[0] and loesungen,
	 * which needs room for two values. With no real root, loesungen is left untouched.
	 */
	public static void loeseQGl(double pHalbe, double q, int[] anzLoesungen, double[] loesungen)
		{
		double tResTerm = sqr(0.5 * pHalbe) - q;
		if (tResTerm < 0)
			{
			anzLoesungen[0] = 0;
			return;
			}
		else if (parmZero(tResTerm))
			{
			anzLoesungen[0] = 1;
			loesungen[0] = -0.5 * pHalbe;
			}
		else
			{
			anzLoesungen[0] = 2;
			loesungen[0] = -0.5 * pHalbe - Math.sqrt(tResTerm);
			loesungen[1] = -0.5 * pHalbe + Math.sqrt(tResTerm);
			}
		}

	}
