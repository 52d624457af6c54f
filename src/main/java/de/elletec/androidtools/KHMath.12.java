package de.elletec.androidtools;

import Jama.Matrix;

// Diese Klasse sammelt nützliche mathematische Funktionen.
public class KHMath
{

	private static Quader quad = null; // Quader-Parameter für abstandGG(...).

	// Hilfsprozedur. Schneidet eine Strecke (2d) mit einer Ellipse (2d).
	// Rückgabe-Parameter anzahl: anzahl=0 => Keine Schnittpunkte.
	// anzahl=1 => Einer: p1. anzahl=2 => Mehrere: p1 und p2.
	public static void schnittSEllipse2d(Strecke2d s, Ellipse2d e2d, int[] anzahl, Punkt2d p1, Punkt2d p2)
	{	Gerade2d g = new Gerade2d();
		// The segment becomes a line from s.p1 with direction s.p2 - s.p1, so the line's hits
		// still have to be filtered back onto the segment.
		g.a.copy(s.p1.p);
		KHMath.vDifferenz2d(s.p2.p, s.p1.p, g.r);
		schnittGEllipse2d(g, e2d, anzahl, p1, p2);
		if(anzahl[0] == 0) return;
		// Teste, ob die ermittelten Schnittpunkte auf der Strecke (2d) liegen.
		boolean p1InnenK = pLiegtAufStrecke2d(p1, s, 1.0e-7);
		boolean p2InnenK = pLiegtAufStrecke2d(p2, s, 1.0e-7);
		if(p1InnenK && p2InnenK) return;
		if(p1InnenK)
		{	anzahl[0] = 1;
		}
		else if(p2InnenK)
		{	anzahl[0] = 1;
			// If only the second hit lies on the segment, it is moved into p1, because callers
			// read p1 first whenever anzahl is 1.
			p1.copy(p2);
		}
		else anzahl[0] = 0;
	} // Ende von: public static void schnittSEllipse2d(...).

	// Hilfsprozedur. Schneidet eine Halbgerade (2d) mit einer Ellipse (2d).
	// Rückgabe-Parameter anzahl: anzahl=0 => Keine Schnittpunkte.
	// anzahl=1 => Einer: p1. anzahl=2 => Mehrere: p1 und p2.
	public static void schnittHEllipse2d(Halbgerade2d h, Ellipse2d e2d, int[] anzahl, Punkt2d p1, Punkt2d p2)
	{	Gerade2d g = new Gerade2d();
		g.a.copy(h.a.p);
		g.r.copy(h.r);
		schnittGEllipse2d(g, e2d, anzahl, p1, p2);
		if(anzahl[0] == 0) return;
		// Teste, ob die ermittelten Schnittpkte. auf der Halbgerade (2d) liegen.
		boolean p1InnenK = pLiegtAufH2d(p1, h, 1.0e-7);
		boolean p2InnenK = pLiegtAufH2d(p2, h, 1.0e-7);
		if(p1InnenK && p2InnenK) return;
		if(p1InnenK)
		{	anzahl[0] = 1;
		}
		else if(p2InnenK)
		{	anzahl[0] = 1;
			p1.copy(p2);
		}
		else anzahl[0] = 0;
	} // Ende von: public static void schnittHEllipse2d(...).

	// Hilfsmethode zur Berechnung der Schnittpunkte einer Ellipse und einer Gerade (2d).
	// Rückgabe-Parameter anzahl: anzahl=0 => Keine Schnittpunkte.
	// anzahl=1 => Einer: p1. anzahl=2 => Mehrere: p1 und p2.
	public static void schnittGEllipse2d(Gerade2d g, Ellipse2d e, int[] anzahl, Punkt2d p1, Punkt2d p2)
	{	Gerade2d gh = new Gerade2d();
		Ellipse2d eh = new Ellipse2d(); // Hilfskopie, damit die Ellipse e unverändert bleibt.
		eh.copy(e);
		eh.berechneDrehwinkelUndMatrix();
		// Die Hilfsgerade wird mit den Gerade-Daten initialisiert:
		gh.copy(g);

		// Dreh-Matrix, die die Ellipse in Achsenlage bringt.
		Matrix dreh = KHMath.holeDrehMatrix(0.0, 0.0, -eh.drehWinkel);
		// Die Gerade wird in das Koordinatensystem der Ellipse (Mittelpunkt im Ursprung, Achsen parallel) überführt.
		gh.a.add(-eh.m.p.x, -eh.m.p.y); // Schiebe Geradenaufpunkt.
		KHMath.MatAbb2d(dreh, gh.a, gh.a);
		KHMath.MatAbb2d(dreh, gh.r, gh.r);
		// Angle for the rotation back to the original frame, applied to the results after the
		// branch below.
		dreh = KHMath.holeDrehMatrix(0.0, 0.0, e.drehWinkel);
		double a = eh.a;
		double b = eh.b;
		// Prüfe, ob die Gerade parallel zur y-Achse verläuft:
		if(KHMath.parmZero(gh.r.x)) // Gerade verläuft parallel zur y-Achse. Prüfe, ob p innerhalb des Bereiches liegen kann (gegebenenfalls auch auf dem Rand):
		{	p1.x = gh.a.x;
			p2.x = gh.a.x;
			if(p1.x < -a || p1.x > a) // Es gibt keine Schnittpunkte.
			{	anzahl[0] = 0;
			}
			// This runs after the range test, so an x within tolerance of -a or a overrides the
			// count 0 and becomes a single touching point at y = 0.
			if(KHMath.parmEq(p1.x, -eh.a) || KHMath.parmEq(p1.x, eh.a)) // Der eindeutige Schnittpunkt ist unmittelbar bestimmt:
			{	anzahl[0] = 1;
				p1.y = 0.0;
			}
			// If x is inside but within tolerance of ±a, this overrides the count 1 again and
			// gives two points with y close to 0.
			if(p1.x > -eh.a && p1.x < eh.a) // Es gibt zwei Schnittpunkte:
			{	anzahl[0] = 2;
				double bQuadrat = b * b;
				// y = b * sqrt(1 - (x/a)^2)
				p1.y = Math.sqrt(bQuadrat * (1.0 - KHMath.sqr(p1.x / a)));
				p2.y = -Math.sqrt(bQuadrat * (1.0 - KHMath.sqr(p2.x / a)));
			}
		}
		else // Die Gerade verläuft nicht zur y-Achse parallel.
		{	double k = gh.r.y / gh.r.x;
			double d = gh.a.y - gh.a.x / gh.r.x * gh.r.y;
			double Dis1 = k * d * KHMath.sqr(a);
			double Dis2 = KHMath.sqr(b) + KHMath.sqr(a * k);
			// Half the discriminant of (b²+a²k²)x² + 2kda²x + a²d² - a²b² = 0. For a=2, b=1, k=0,
			// d=0: D = 0 - (0 - 4)/1 = 4, so x = ±2.
			double D = KHMath.sqr(Dis1 / Dis2) - (KHMath.sqr(a * d) - KHMath.sqr(a * b)) / (KHMath.sqr(b) + KHMath.sqr(a * k));
			// D is compared exactly with 0, so a nearly tangent line yields two points lying very
			// close together.
			if(D < 0.0)
			{	anzahl[0] = 0;
			}
			else if(D > 0.0)
			{	anzahl[0] = 2;
				// p1 takes the minus root, so in the ellipse frame p1.x is never larger than p2.x.
				p1.x = -k * d * KHMath.sqr(a) / (KHMath.sqr(b) + KHMath.sqr(a * k)) - Math.sqrt(D);
				p1.y = p1.x * k + d;
				p2.x = -k * d * KHMath.sqr(a) / (KHMath.sqr(b) + KHMath.sqr(a * k)) + Math.sqrt(D);
				p2.y = k * p2.x + d;
			}
			else // D==0 => exakt 1 Lösung.
			{	anzahl[0] = 1;
				p1.x = -k * d * KHMath.sqr(a) / (KHMath.sqr(b) + KHMath.sqr(a * k));
				p1.y = k * p1.x + d;
			}
		}
		// Zurück ins Ausgangs-Koordinatensystem:
		switch(anzahl[0])
		{	case 1:
				KHMath.MatAbb2d(dreh, p1, p1);
				p1.add(eh.m.p);
				break;

			case 2:
				KHMath.MatAbb2d(dreh, p1, p1);
				p1.add(eh.m.p);
				KHMath.MatAbb2d(dreh, p2, p2);
				p2.add(eh.m.p);
				break;
		}
	} // Ende von: public static void schnittGEllipse2d(...).

	// Hilfsprozedur. Schneidet eine Halbgerade (2d) mit einem Ellipsensektor (2d).
	// Rückgabe-Parameter anzahl: anzahl=0 => Keine Schnittpunkte.
	// anzahl=1 => Einer: p1. anzahl=2 => Mehrere: p1 und p2.
	public static void schnittHEllipsensektor2d(Halbgerade2d hg, Ellipsensektor2d e, int[] anzahl, Punkt2d p1, Punkt2d p2)
	{	Gerade2d g = new Gerade2d();
		g.setzeParameterForm();
		g.a.copy(hg.a.p);
		g.r.copy(hg.r);
		schnittGEllipsensektor2d(g, e, anzahl, p1, p2);
		// With both hits on the half-line, anzahl stays 2. With 0 hits, nothing changes.
		switch(anzahl[0])
		{	case 1:
				if(!pLiegtAufHalbgerade2d(p1, hg, 1.0e-7))
				{	anzahl[0] = 0;
				}
				break;
			case 2:
				// Teste, ob die Schnittpunkte auf der Halbgerade liegen.
				boolean p1InnH = pLiegtAufHalbgerade2d(p1, hg, 1.0e-7);
				boolean p2InnH = pLiegtAufHalbgerade2d(p2, hg, 1.0e-7);
				if((!p1InnH) && (!p2InnH)) // Es gibt keine Schnittpunkte.
				{	anzahl[0] = 0;
				}
				else if(p1InnH && !p2InnH)
				{	anzahl[0] = 1;
				}
				else if(!p1InnH && p2InnH)
				{	anzahl[0] = 1;
					p1.copy(p2);
				}
				break;
		}
	} // Ende von: public static void schnittHEllipsensektor2d(...).

	// Hilfsprozedur. Schneidet eine Gerade (2d) mit einem Ellipsensektor (2d).
	// Rückgabe-Parameter anzahl: anzahl=0 => Keine Schnittpunkte.
	// anzahl=1 => Einer: p1. anzahl=2 => Mehrere: p1 und p2.
	public static void schnittGEllipsensektor2d(Gerade2d g, Ellipsensektor2d e, int[] anzahl, Punkt2d p1, Punkt2d p2)
	{	// Schnitt mit der vollständigen Ellipse:
		KHMath.schnittGEllipse2d(g, e.elli, anzahl, p1, p2);
		switch(anzahl[0])
		{	case 1:
				// Überlege, ob die Schnittpunkte innerhalb des Ellipsensektors liegen:
				if(!KHMath.pLiegtAufEllipsenSektor2d(p1, e, 1.0e-7))
				{	anzahl[0] = 0; // Es gibt keinen verwertbaren Schnittpunkt.
				}
				break;
			case 2:
				boolean p1InnB = KHMath.pLiegtAufEllipsenSektor2d(p1, e, 1.0e-7); // B = Bogen.
				boolean p2InnB = KHMath.pLiegtAufEllipsenSektor2d(p2, e, 1.0e-7);
				if(p1InnB && p2InnB) // Beide Schnittpunkte sind ok.
				{	return;
				}
				else if(p1InnB && !p2InnB)
				{	anzahl[0] = 1;
				}
				else if(!p1InnB && p2InnB)
				{	p1.copy(p2);
					anzahl[0] = 1;
				}
				else if(!p1InnB && !p2InnB)
				{	anzahl[0] = 0;
				}
				break;
		}
	} // Ende von: public static void schnittGEllipsensektor2d(...).

	// Sucht die Schnittpunkte einer Ellipse (3d) mit einer Gerade (3d).
	// Rückgabe-Parameter anzahl: anzahl=0 => Keine Schnittpunkte.
	// anzahl=1 => Einer: p1. anzahl=2 => Mehrere: p1 und p2.
	public static void schnittGEllipse3d(Gerade3d g, Ellipse3d e, int[] anzahl, Punkt3d p1, Punkt3d p2)
	{	Ebene ebene = new Ebene(); // Ebene der Ellipse.
		int[] anzEH = new int[1]; // Ergebnis des Schnitts mit der Ebene.
		Punkt3d punkt = new Punkt3d(); // Schnittpunkt der Gerade mit der Ellipsen-Ebene.

		// Reset, so any anzEH other than 0 or 1 reports no intersection.
		anzahl[0] = 0;
		KHMath.setzeE3dNFormMitP(e.n, e.m.p, ebene);
		schnittGEbene(g, ebene, punkt, anzEH);
		// In case 0 the single plane hit in punkt only counts if it lies on the ellipse itself.
		switch(anzEH[0])
		{	case 0:	// Liegt der Schnittpunkt auf der Ellipse ?
				if(pLiegtAufEllipse3d(punkt, e))
				{	anzahl[0] = 1;
					p1.copy(punkt);
				}
				break;

			case 1:
				schnittGEllipse3dNeu(g, e, anzahl, p1, p2);
				break;

		} // Ende von: switch(anzEH[0]).
	} // Ende von: public static void schnittGEllipse3d(...).

	// Bestimmt den Schnittpunkt einer Gerade mit der Ebene durch p mit dem Normalenvektor n.
	// Die Methode liefert als Rückgabewert einen boolean-Rückgabewert:
	// true, wenn der Schnittpunkt eindeutig durch Ebene und Gerade festgelegt ist. -
	public static boolean schnittGEN(Gerade3d g, Punkt3d p, Punkt3d n, Punkt3d punkt)
	{	boolean rd = true; // Rückgabe-Wert.
		// Prüfe, ob die Gerade parallel zur Ebene verläuft oder in die Ebene fällt:
		double produkt = KHMath.skalarProdukt(g.r, n);
		// If r is perpendicular to n, the line lies in the plane or parallel to it, and punkt is
		// left unchanged.
		if(KHMath.parmZero(produkt)) rd = false;
		else // Die Gerade schneidet die Ebene:
		{	double l = (KHMath.skalarProdukt(p, n) - KHMath.skalarProdukt(g.a, n)) / produkt;
			KHMath.sMult(l, g.r, punkt);
			KHMath.vSumme(g.a, punkt, punkt);
		}
		return(rd);
	} // Ende von: public static boolean schnittGEN(Gerade3d g, Punkt3d p, Punkt3d n, Punkt3d punkt).

	// Sucht die Schnittpunkte eines Zylinders (3d) mit einer Gerade (3d).
	// Rückgabe-Parameter anzahl: anzahl=0 => Keine Schnittpunkte.
	// anzahl=1 => Einer: p1. anzahl=2 => Mehrere: p1 und p2.
	public static void schnittGZylinder(Gerade3d g, Zylinder z, int[] anzahl, Punkt3d p1, Punkt3d p2)
	{	Ebene e1 = new Ebene(); // Boden-Ebene.
		Ebene e2 = new Ebene(); // Deckel-Ebene.
		Punkt3d pe2 = new Punkt3d(); // Mittelpunkt des Deckel-Kreises.
		Punkt3d ps1 = new Punkt3d(); // Schnittpunkt der Gerade (g) mit der Boden-Ebene e1.
		Punkt3d ps2 = new Punkt3d(); // Schnittpunkt der Gerade (g) mit der Deckel-Ebene e2.
		Punkt3d ks1a = new Punkt3d(); // Hilfs-Vektor.
		Punkt3d ks1b = new Punkt3d(); // Hilfs-Vektor.
		Punkt3d ks2a = new Punkt3d(); // Kreispunkt auf der Strecke zum Lotfußpunkt.
		Punkt3d ks3a = new Punkt3d(); // Schnittpunkt1 der Hilfsgerade mit dem Kreis.
		Punkt3d ks3b = new Punkt3d(); // Schnittpunkt2 der Hilfsgerade mit dem Kreis.
		Punkt3d quMP = new Punkt3d(); // Lotfußpunkt.
		Punkt3d zy = new Punkt3d(); // Zylinder-Richtung (Einheitsvektor).
		Punkt3d z1 = new Punkt3d(); // Zylinder-Höhenvektor.
		Gerade3d Z1 = new Gerade3d(); // Zylinder-Achse bzw. Hilfsgerade in der Boden-Ebene.
		Gerade3d Z2 = new Gerade3d(); // Hilfsgerade in der Deckel-Ebene.
		Gerade3d g1Normale = new Gerade3d(); // Hilfsgerade. -
		VRTyp3d vRT = new VRTyp3d(); // Vektor-Richtungs-Typ. -
		int[] anzDL1 = new int[1]; // anzahl Kreis-Schnittpunkte.
		int[] anzKS3a = new int[1]; // Ergebnis von abstandGG(...).
		// Hilfskreis.
		Kreis3d k = new Kreis3d();
		double l;

		// Reset, so every early return below without a count reports no intersection.
		anzahl[0] = 0;
		// Erzeuge die Zylinder - Boden-Ebene und die Zylinder - Deckel-Ebene:
		KHMath.setzeE3dNP(z.basisKreis.n, z.basisKreis.m, e1);
		KHMath.einheitsVektor(z.basisKreis.n, zy);
		// The top plane passes through the base center shifted by hoehe along the unit normal.
		KHMath.sMult(z.hoehe, zy, z1);
		KHMath.vSumme(z.basisKreis.m, z1, pe2);
		KHMath.setzeE3dNP(z.basisKreis.n, pe2, e2);
		if(KHMath.parmZero(KHMath.skalarProdukt(g.r, z.basisKreis.n))) // Gerade parallel zur Grundkreis-Ebene.
		{	// Lotfußpunkt des Geradenaufpunktes auf die Zylinder-Achse (Z1).
			// These are reference assignments, not copies. Changing Z1.a or Z1.r in place here
			// would change the cylinder itself.
			Z1.a = z.basisKreis.m;
			Z1.r = z1;
			KHMath.abstandPG(g.a, Z1, ps2);
			vRT.ap.copy(z.basisKreis.m);
			vRT.ep.copy(pe2);
			// The line only hits the mantle if its foot on the axis lies between the base and top
			// centers. Otherwise the method ends with anzahl 0.
			if(pLiegtAufStrecke3d(ps2, vRT)) // Die Gerade verläuft zwischen Boden- und Deckel-Ebene.
			{	k.copy(z.basisKreis);
				// The base circle is lifted to the line's height, so it is cut in that plane.
				k.m.copy(ps2);
				schnittGC(g, k, ps1, ps2, anzDL1);

				switch(anzDL1[0])
				{	case 1:
						anzahl[0] = 1;
						p1.copy(ps1);
						break;
					case 2:
						anzahl[0] = 2;
						p1.copy(ps1);
						p2.copy(ps2);
						break;
				}
				return;
			}
		}
		else // Sonst: allgemeiner Test mit Schnittpunktsberechnung g mit Boden und Deckel.
		{	schnittGE(g, e1, ps1); // ps1 = Schnittpunkt der Gerade (g) mit der Boden-Ebene (e1).
			schnittGE(g, e2, ps2); // ps2 = Schnittpunkt der Gerade (g) mit der Deckel-Ebene (e2).
			KHMath.vDifferenz(ps2, ps1, ks1a);
			KHMath.vDifferenz(ps1, z.basisKreis.m, ks1a);
			// parmLT is strict, so a plane hit exactly on the rim does not count as inside a cap.
			boolean ps1Innen = KHMath.parmLT(KHMath.vektorLaenge(ks1a), z.basisKreis.r); // Bedingung: Länge < r.
			KHMath.vDifferenz(ps2, pe2, ks1a);
			boolean ps2Innen = KHMath.parmLT(KHMath.vektorLaenge(ks1a), z.basisKreis.r);
			if(ps1Innen) // Es gibt zwei Schnittpunkte: p1 liegt im Boden-Kreis, p2 ist zu suchen.
			{	anzahl[0] = 2;
				p1.copy(ps1);
				if(ps2Innen)
				{	p2.copy(ps2);
				}
				else // p2 liegt auf dem Mantel.
				{	l = KHMath.abstandPE(ps2, e1, quMP);
					// quMP = Lotfußpunkt von ps2 auf die Boden-Ebene. -
					// Gesucht wird ein Schnitt zwischen der Gerade durch p1 und quMP mit dem Boden-Kreis. -
					KHMath.vDifferenz(quMP, ps1, ks1a);
					double abstand13 = KHMath.vektorLaenge(ks1a);
					if(KHMath.parmZero(abstand13)) return;
					Z1.a.copy(ps1);
					Z1.r.copy(ks1a);
					schnittGC(Z1, z.basisKreis, ks3a, ks3b, anzDL1);
					switch(anzDL1[0])
					{	case 2:
							vRT.ap.copy(ps1);
							vRT.ep.copy(quMP);
							if(pLiegtAufStrecke3d(ks3a, vRT))
							{	ks2a.copy(ks3a);
							}
							else if(pLiegtAufStrecke3d(ks3b, vRT))
							{	ks2a.copy(ks3b);
							}
							KHMath.vDifferenz(ks2a, ps1, ks1a);
							// Höhe über dem Kreispunkt im Verhältnis der Strecken.
							KHMath.sMult(l * KHMath.vektorLaenge(ks1a) / abstand13, zy, ks1a);
							KHMath.vSumme(ks2a, ks1a, p2);
							break;
					} // Ende von: switch(anzDL1[0]).
				}
			}
			else if(ps2Innen) // p2 liegt im Deckel-Kreis, p1 liegt auf dem Mantel.
			{	anzahl[0] = 2;
				p2.copy(ps2);
				l = KHMath.abstandPE(ps1, e2, quMP);
				// quMP = Lotfußpunkt von ps1 auf die Deckel-Ebene. -
				// Gesucht wird ein Schnitt zwischen der Gerade durch p2 und quMP mit dem Deckel-Kreis. -
				KHMath.vDifferenz(quMP, ps2, ks1a);
				double abstand31 = KHMath.vektorLaenge(ks1a);
				if(KHMath.parmZero(abstand31)) return; // Keine Schnittpunkte.
				Z2.a.copy(ps2);
				Z2.r.copy(ks1a);
				k.copy(z.basisKreis);
				k.m.copy(pe2);
				schnittGC(Z2, k, ks3a, ks3b, anzDL1);

				switch(anzDL1[0])
				{	case 2:
						vRT.ap.copy(ps2);
						vRT.ep.copy(quMP);
						if(pLiegtAufStrecke3d(ks3a, vRT))
						{	ks2a.copy(ks3a);
						}
						else if(pLiegtAufStrecke3d(ks3b, vRT))
						{	ks2a.copy(ks3b);
						}
						KHMath.vDifferenz(ks2a, ps2, ks1a);
						// Tiefe unter dem Kreispunkt im Verhältnis der Strecken.
						KHMath.sMult(-(l * KHMath.vektorLaenge(ks1a) / abstand31), zy, ks1a);
						KHMath.vSumme(ks2a, ks1a, p1);
						break;
				} // Ende von: switch(anzDL1[0]).
			}
			else // Keiner der Ebenen-Schnittpunkte liegt innerhalb eines Kreises.
			{	// Projiziere ps2 in die Boden-Ebene.
				// Neither cap is hit, so any mantle hits come from the line's projection into the
				// base plane. Each rim point of the projection gets a vertical line along the
				// axis, which is then tested against g.
				KHMath.abstandPE(ps2, e1, quMP);
				KHMath.vDifferenz(quMP, ps1, ks1a);
				if(KHMath.nullVektor(ks1a)) return; // Keine Schnittpunkte.
				g1Normale.a.copy(ps1);
				g1Normale.r.copy(ks1a); // Projektion der Gerade in die Boden-Ebene.
				schnittGC(g1Normale, z.basisKreis, ks3a, ks3b, anzDL1);

				switch(anzDL1[0])
				{	case 0: // Keine Schnittpunkte.
						return;
					case 1: // Die Projektion berührt den Boden-Kreis.
						g1Normale.a.copy(ks3a);
						g1Normale.r.copy(zy);
						KHMath.abstandGG(g1Normale, g, quad, ks1a, ks1b, anzKS3a); // ks1a ist eine Hilfs - Größe. -
						if(anzKS3a[0] == 3)
						{	KHMath.vDifferenz(ks1a, ks3a, ks1b);
							// Strict > 0 together with parmLE: the closest point must lie above
							// the base plane and at most hoehe above the rim point.
							if(KHMath.skalarProdukt(ks1b, z.basisKreis.n) > 0)
							{	if(KHMath.parmLE(KHMath.vektorLaenge(ks1b), z.hoehe))
								{	anzahl[0] = 1;
									p1.copy(ks1a);
									return;
								}
							}
						}
						break; // ks1a ist der einzige Schnittpunkt.
					case 2: // Die Projektion schneidet den Boden-Kreis zweimal.
						g1Normale.a.copy(ks3a);
						g1Normale.r.copy(zy);
						KHMath.abstandGG(g1Normale, g, quad, ks1a, ks1b, anzKS3a); // ks1a ist eine Hilfs - Größe. -
						if(anzKS3a[0] == 3)
						{	KHMath.vDifferenz(ks1a, ks3a, ks1b);
							if(KHMath.skalarProdukt(ks1b, z.basisKreis.n) > 0)
							{	if(KHMath.parmLE(KHMath.vektorLaenge(ks1b), z.hoehe))
								{	anzahl[0] = 1;
									p1.copy(ks1a);
								}
							}
						}
						g1Normale.a.copy(ks3b);
						g1Normale.r.copy(zy);
						KHMath.abstandGG(g1Normale, g, quad, ks1a, ks1b, anzKS3a); // ks1a ist eine Hilfs - Größe.
						if(anzKS3a[0] == 3)
						{	KHMath.vDifferenz(ks1a, ks3b, ks1b);
							if(KHMath.skalarProdukt(ks1b, z.basisKreis.n) > 0)
							{	if(KHMath.parmLE(KHMath.vektorLaenge(ks1b), z.hoehe))
								{	switch(anzahl[0])
									{	case 0:
											anzahl[0] = 1;
											p1.copy(ks1a);
											break;
										case 1:
											anzahl[0] = 2;
											p2.copy(ks1a);
											break;
									}
								}
							}
						}
						break;
				} // Ende von: switch(anzDL1[0]).
			}
		}
	} // Ende von: public static void schnittGZylinder(...).
} // Ende von: public class KHMath{...}.
