package de.elletec.androidtools;

public class KHMath
	{
	/**
	 * Finds the point of the pyramid nearest to p and writes it into lot and its distance into
	 * abstand[0]. The base is the parallelogram eckpunkt, p2, p3, p4. On a null pyramid it returns
	 * at once and leaves lot and abstand[0] unchanged.
	 */
	public static void	abstandPPyramide( Punkt3d p , Pyramide pyramide , Punkt3d lot , double[] abstand )
		{
		if( pyramide == null )
			{
			return;
			}

		// verwendete Hilfsebene, -gerade und -strecke
		Ebene ebene = new Ebene();
		Gerade3d gerade3d = new Gerade3d();
		Strecke3d strecke3d = new Strecke3d();

		// Vektoren der Pyramide
		Punkt3d vAbEck = new Punkt3d();
		Punkt3d vSpitzeEck = new Punkt3d();
		Punkt3d vEckP4Eck = new Punkt3d();
		Punkt3d vEckP2Eck = new Punkt3d();

		// mögliche Lotpunkte auf den Flächen, fussB hält die Normale der Grundfläche
		Punkt3d fussA, fussB;

		// mögliche Punkte mit kürzestem Abstand zu p
		Punkt3d lotA, lotB, lotC;

		// Vektor vom Aufpunkt der Ebene zu p
		Punkt3d vPunktEbene;

		double ergebnisA;

		// Pyramidenhilfsvektoren aus den Eckpunkten bestimmen
		vDifferenz( p , pyramide.eckpunkt , vAbEck );
		vDifferenz( pyramide.spitze , pyramide.eckpunkt , vSpitzeEck );
		vDifferenz( pyramide.p4 , pyramide.eckpunkt , vEckP4Eck );
		vDifferenz( pyramide.p2 , pyramide.eckpunkt , vEckP2Eck );

		// Grundfläche als Ebene mit Aufpunkt eckpunkt
		ebene.a.copy( pyramide.eckpunkt );
		// Normale setzen
		vektorProdukt( vEckP2Eck , vEckP4Eck , ebene.n );
		// Richtungsvektoren spannen die Grundfläche auf
		ebene.r1.copy( vEckP2Eck );
		ebene.r2.copy( vEckP4Eck );

		// Normale zur Spitze hin ausrichten
		if( skalarProdukt( ebene.n , vSpitzeEck ) < 0.0 )
			{
			// The base normal must point toward the apex, because fussB copies it later and each
			// side normal is turned to agree with it.
			ebene.n.sMult( -1.0 );
			}

		// Fall A: p liegt nicht auf der Seite der Spitze
		if( skalarProdukt( vSpitzeEck , vAbEck ) <= 0.0 )
			{
			fussA = new Punkt3d();

			// Lot auf die Grundfläche
			double abstandEA = abstandPE( p , ebene , fussA );

			// geht das Lot ins Parallelogramm?
			// dann ist dieser Punkt der mit dem
			// kürzesten Abstand zu p
			if( pImParallelogramm( fussA , pyramide.eckpunkt ,
							vEckP2Eck , vEckP4Eck ) == true )
				{
				lot.copy( fussA );
				abstand[0] = abstandEA;
				}
			else
				// Parallelogramm wurde verfehlt
				{
				// nächsten Eckpunkt der Grundfläche ermitteln
				double abstandEckAlt = abstand( p , pyramide.eckpunkt );
				// Index 1 stands for eckpunkt. The comparisons below use strict <, so on equal
				// distances the earlier corner in the order eckpunkt, p2, p3, p4 is kept.
				int eckPunktIndex = 1;
				double zzAbstandEck;

				// abstandEckAlt soll den kürzesten Abstand
				// einer Ecke haben
				if( ( zzAbstandEck = abstand( p , pyramide.p2 ) ) < abstandEckAlt )
					{
					abstandEckAlt = zzAbstandEck;
					eckPunktIndex = 2;
					}
				if( ( zzAbstandEck = abstand( p , pyramide.p3 ) ) < abstandEckAlt )
					{
					abstandEckAlt = zzAbstandEck;
					eckPunktIndex = 3;
					}
				if( ( zzAbstandEck = abstand( p , pyramide.p4 ) ) < abstandEckAlt )
					{
					abstandEckAlt = zzAbstandEck;
					eckPunktIndex = 4;
					}

				// eckPunktIndex enthält den eckindex mit dichtestem Abstand

				// beste Ecke finden und die beiden Nachbarecken
				Punkt3d besterP, nachbar1, nachbar2;
				besterP = null;
				nachbar1 = null;
				nachbar2 = null;
				// besten Punkt und seine beiden Nachbarpunkte bestimmen
				switch( eckPunktIndex )
					{
					// The neighbours follow the cycle eckpunkt, p2, p3, p4, so the two edges
					// tested below are the two base edges that meet at the chosen corner.
					case 1:
						besterP = pyramide.eckpunkt;
						nachbar1 = pyramide.p4;
						nachbar2 = pyramide.p2;
						break;
					case 2:
						besterP = pyramide.p2;
						nachbar1 = pyramide.eckpunkt;
						nachbar2 = pyramide.p3;
						break;
					case 3:
						besterP = pyramide.p3;
						nachbar1 = pyramide.p2;
						nachbar2 = pyramide.p4;
						break;
					case 4:
						besterP = pyramide.p4;
						nachbar1 = pyramide.p3;
						nachbar2 = pyramide.eckpunkt;
						break;
					} // ende Auswahl

				// Vergleichsgeraden sind die beiden Nachbarseiten der
				// besten Ecke
				gerade3d.a.copy( nachbar1 );
				vDifferenz( besterP , nachbar1 , gerade3d.r );
				lotA = new Punkt3d();
				double geraA = abstandPG( p , gerade3d , lotA );

				// Lotpunkte der Geraden auf den Strecken prüfen
				strecke3d.p1.p.copy( nachbar1 );
				strecke3d.p2.p.copy( besterP );
				// The foot on the infinite line only counts if it lies on the edge itself.
				// Otherwise the corner is used.
				boolean tattA = pLiegtAufStrecke3d( lotA , strecke3d );

				gerade3d.a.copy( besterP );
				vDifferenz( nachbar2 , besterP , gerade3d.r );
				lotB = new Punkt3d();
				double geraB = abstandPG( p , gerade3d , lotB );

				strecke3d.p1.p.copy( besterP );
				strecke3d.p2.p.copy( nachbar2 );
				boolean tattB = pLiegtAufStrecke3d( lotB , strecke3d );

				// Kontrolle ob ein Lot tatsächlich existiert
				if( tattA == false && tattB == false )
					{
					// nächste Ecke ist das Ergebnis
					lot.copy( besterP );
					abstand[0] = abstandEckAlt;
					}
				else
					{
					// If both feet lie on their edges, the second block overwrites the first, so
					// the result from nachbar2 is kept.
					if( tattA == true ) // gA ist definiert
						{
						abstand[0] = geraA;
						lot.copy( lotA );
						}
					if( tattB == true ) // gB ist definiert
						{
						abstand[0] = geraB;
						lot.copy( lotB );
						}
					} // Ende Mögliches Lot
				}
			} // ende a)
			else // Fall B: p liegt auf der Seite der Spitze
			 	{
				// Normale der Grundfläche zum Ausrichten
				// der Seitennormalen merken
				fussB = new Punkt3d();
				// Despite its name, fussB holds a copy of the base normal. The original is needed
				// because ebene is reused for every side face.
				fussB.copy( ebene.n );

		fussA = new Punkt3d();
		lotA = new Punkt3d();
		lotB = new Punkt3d();
		lotC = new Punkt3d();
		vPunktEbene = new Punkt3d();

		// Dreieck Spitze, eckpunkt, p2
		ebene.a.copy( pyramide.eckpunkt );
		vDifferenz( pyramide.p2 , pyramide.eckpunkt , ebene.r1 );
		vDifferenz( pyramide.spitze , pyramide.eckpunkt , ebene.r2 );
		vektorProdukt( ebene.r1 , ebene.r2 , ebene.n );
		// Turning the side normal to agree with the base normal makes it point away from the
		// pyramid. The check below therefore only accepts faces that p lies outside of.
		if( skalarProdukt( ebene.n , fussB ) < 0.0 )
			ebene.n.sMult( -1.0 );
		vDifferenz( p , ebene.a , vPunktEbene );
		// The faces are tested in a fixed order, and the first face with p on its outer side
		// decides the result through return. Later faces are then not looked at.
		if( skalarProdukt( vPunktEbene , ebene.n ) > 0.0 )
			{
			ergebnisA = abstandPE( p , ebene , fussA );
			if( pImDreieck( fussA , pyramide.eckpunkt , ebene.r1 , ebene.r2 ) == true )
				{
				abstand[0] = ergebnisA;
				lot.copy( fussA );
				return;
				}
				{
				strecke3d.p1.p.copy( pyramide.spitze );
				strecke3d.p2.p.copy( pyramide.eckpunkt );
				double abstandSpitzeE = abstandPStrecke( p , strecke3d , lotA );

				// p1 still holds the apex, so only the end point is changed to get the edge from
				// the apex to p2.
				strecke3d.p2.p.copy( pyramide.p2 );
				double abstandSpitzeE2 = abstandPStrecke( p , strecke3d , lotB );

				strecke3d.p1.p.copy( pyramide.eckpunkt );
				strecke3d.p2.p.copy( pyramide.p2 );
				double abstandE1E2 = abstandPStrecke( p , strecke3d , lotC );

				// Strecke mit dem kürzesten Abstand ermitteln
				ergebnisA = min3( abstandSpitzeE , abstandSpitzeE2,
									abstandE1E2 );
				abstand[0] = ergebnisA;

				// parmEq is used instead of == because of rounding. When several edges give the
				// same minimum, the last matching edge wins, so lotC beats lotB and lotB beats
				// lotA.
				if( parmEq( ergebnisA , abstandSpitzeE ) )
					lot.copy( lotA );
				if( parmEq( ergebnisA , abstandSpitzeE2 ) )
					lot.copy( lotB );
				if( parmEq( ergebnisA , abstandE1E2 ) )
					lot.copy( lotC );
				return;
				}
			} // Ende Dreieck

		// Dreieck Spitze, p2, p3 prüfen
		ebene.a.copy( pyramide.p2 );
		vDifferenz( pyramide.p3 , ebene.a , ebene.r1 );
		vDifferenz( pyramide.spitze , ebene.a , ebene.r2 );
		vektorProdukt( ebene.r1 , ebene.r2 , ebene.n );
		if( skalarProdukt( ebene.n , fussB ) < 0.0 )
			ebene.n.sMult(-1.0 );
		vDifferenz( p , ebene.a , vPunktEbene );
		if( skalarProdukt( vPunktEbene , ebene.n ) > 0.0 )
			{
			ergebnisA = abstandPE( p , ebene , fussA );
			if( pImDreieck( fussA , ebene.a , ebene.r1 , ebene.r2 ) == true )
				{
				abstand[0] = ergebnisA;
				lot.copy( fussA );
				return;
				}
				{
				strecke3d.p1.p.copy( pyramide.spitze );
				strecke3d.p2.p.copy( pyramide.p2 );
				double abstandSpitzeE = abstandPStrecke( p , strecke3d , lotA );

				strecke3d.p2.p.copy( pyramide.p3 );
				double abstandSpitzeE2 = abstandPStrecke( p , strecke3d , lotB );

				strecke3d.p1.p.copy( pyramide.p2 );
				strecke3d.p2.p.copy( pyramide.p3 );
				double abstandE1E2 = abstandPStrecke( p , strecke3d , lotC );

				// Strecke mit dem kürzesten Abstand ermitteln
				ergebnisA = min3( abstandSpitzeE , abstandSpitzeE2 , abstandE1E2 );
				abstand[0] = ergebnisA;

				if( parmEq( ergebnisA , abstandSpitzeE ) )
					lot.copy( lotA );
				if( parmEq( ergebnisA , abstandSpitzeE2 ) )
					lot.copy( lotB );
				if( parmEq( ergebnisA , abstandE1E2 ) )
					lot.copy( lotC );
				return;
				}
			} // Ende Dreieck

		// Dreieck Spitze, p3, p4 prüfen
		ebene.a.copy( pyramide.p3 );
		vDifferenz( pyramide.p4 , ebene.a , ebene.r1 );
		vDifferenz( pyramide.spitze , ebene.a , ebene.r2 );
		vektorProdukt( ebene.r1 , ebene.r2 , ebene.n );
		if( skalarProdukt( ebene.n , fussB ) < 0.0 )
			ebene.n.sMult( -1.0 );
		vDifferenz( p , ebene.a , vPunktEbene );
		if( skalarProdukt( vPunktEbene , ebene.n ) > 0.0 )
			{
			ergebnisA = abstandPE( p , ebene , fussA );
			if( pImDreieck( fussA , ebene.a , ebene.r1 , ebene.r2 ) == true )
				{
				abstand[0] = ergebnisA;
				lot.copy( fussA );
				return;
				}
				{
				strecke3d.p1.p.copy( pyramide.spitze );
				strecke3d.p2.p.copy( pyramide.p3 );
				double abstandSpitzeE = abstandPStrecke( p , strecke3d , lotA );

				strecke3d.p2.p.copy( pyramide.p4 );
				double abstandSpitzeE2 = abstandPStrecke( p , strecke3d , lotB );

				strecke3d.p1.p.copy( pyramide.p3 );
				strecke3d.p2.p.copy( pyramide.p4 );
				double abstandE1E2 = abstandPStrecke( p , strecke3d , lotC );

				// Strecke mit dem kürzesten Abstand ermitteln
				ergebnisA = min3( abstandSpitzeE , abstandSpitzeE2 , abstandE1E2 );
				abstand[0] = ergebnisA;

				if( parmEq( ergebnisA , abstandSpitzeE ) )
					lot.copy( lotA );
				if( parmEq( ergebnisA , abstandSpitzeE2 ) )
					lot.copy( lotB );
				if( parmEq( ergebnisA , abstandE1E2 ) )
					lot.copy( lotC );
				return;
				}
			} // Ende Dreieck

		// Dreieck Spitze, p4, eckpunkt prüfen
		ebene.a.copy( pyramide.p4 );
		vDifferenz( pyramide.eckpunkt , ebene.a , ebene.r1 );
		vDifferenz( pyramide.spitze , ebene.a , ebene.r2 );
		vektorProdukt( ebene.r1 , ebene.r2 , ebene.n );
		if( skalarProdukt( ebene.n , fussB ) < 0.0 )
			ebene.n.sMult( -1.0 );
		vDifferenz( p , ebene.a , vPunktEbene );
		if( skalarProdukt( vPunktEbene , ebene.n ) > 0.0 )
			{
			ergebnisA = abstandPE( p , ebene , fussA );
			if( pImDreieck( fussA , ebene.a , ebene.r1 , ebene.r2 ) == true )
				{
				abstand[0] = ergebnisA;
				lot.copy( fussA );
				return;
				}
				{
				strecke3d.p1.p.copy( pyramide.spitze );
				strecke3d.p2.p.copy( pyramide.p4 );
				double abstandSpitzeE = abstandPStrecke( p , strecke3d , lotA );

				strecke3d.p2.p.copy( pyramide.eckpunkt );
				double abstandSpitzeE2 = abstandPStrecke( p , strecke3d , lotB );

				strecke3d.p1.p.copy( pyramide.p4 );
				strecke3d.p2.p.copy( pyramide.eckpunkt );
				double abstandE1E2 = abstandPStrecke( p , strecke3d , lotC );

				// Strecke mit dem kürzesten Abstand ermitteln
				ergebnisA = min3( abstandSpitzeE , abstandSpitzeE2 , abstandE1E2 );
				abstand[0] = ergebnisA;

				if( parmEq( ergebnisA , abstandSpitzeE ) )
					lot.copy( lotA );
				if( parmEq( ergebnisA , abstandSpitzeE2 ) )
					lot.copy( lotB );
				if( parmEq( ergebnisA , abstandE1E2 ) )
					lot.copy( lotC );
				return;
				}
			} // Ende Dreieck

		} // Ende B)
		} // ende der funktion

	///////////////////////////////////////////////////////////////
	public static void	abstandPKegel( Punkt3d punkt , Kegel kegel , Punkt3d lot , double []d )
		{
		// d[0] ist bei ungültiger Eingabe == -1
		d[0] = -1.0;

		if( kegel == null )
			return;

		Ebene ebene = new Ebene();
		ebene.a.copy( kegel.basisKreis.m );
		ebene.n.copy( kegel.basisKreis.n );

		// richtungsvektoren für die basis-Ebene bestimmen
		berechneR1R2AusN( ebene.n ,
				ebene.r1 , ebene.r2 );

		Punkt3d lotP1, lotP2, vKreisPunkt, vKreisMitte;
		lotP1 = new Punkt3d();
		lotP2 = new Punkt3d();
		vKreisPunkt = new Punkt3d();
		vKreisMitte = new Punkt3d();
		Punkt3d lotMantel = new Punkt3d();
		// Vektor vom Kreismittelpunkt zum Punkt
		vDifferenz( punkt , kegel.basisKreis.m , vKreisMitte );
		Punkt3d fussPunkt = lotP1;
		double abstPE = abstandPE( punkt , ebene , fussPunkt );
		// Richtung vom Kreismittelpunkt zum Lotfußpunkt
		// auf der Grundfläche
		vDifferenz( fussPunkt , kegel.basisKreis.m , vKreisPunkt );
		// If the foot lies on the centre, every rim point is equally far away. r1 then gives a
		// direction, so a zero vector is never made into a unit vector.
		if( nullVektor( vKreisPunkt ) == true )
			{
			vKreisPunkt.copy( ebene.r1 );
			} // ende nullvektor abfrage
		// Vektor auf den Kreisradius skalieren
		vKreisPunkt.einheitsVektor();
		vKreisPunkt.sMult( kegel.basisKreis.r );
		// Vektor auf KreisMittelpunkt addieren
		// randPunkt ist der nächste Kreisrandpunkt
		Punkt3d randPunkt = lotP2;
		vSumme( kegel.basisKreis.m , vKreisPunkt , randPunkt );
		// liegt punkt unterhalb der Grundfläche?
		if( skalarProdukt( vKreisMitte , ebene.n ) < 0.0 )
			{
			// liegt der Fußpunkt innerhalb des Grundkreises?
			if( abstand( fussPunkt , kegel.basisKreis.m )
									<= kegel.basisKreis.r )
				{
				lot.copy( fussPunkt );
				d[0] = abstPE;
				}
			else	// Lot fällt NICHT in die Grundfläche:
					// nächster Punkt ist der Randpunkt
				{
				d[0] = abstand( punkt , randPunkt );
				lot.copy( randPunkt );
				} // kreisPunkt Entfernung
			} // ende unterhalb der Kegelgrundfläche
		else // p liegt oberhalb der Kegelgrundfläche
			// Abstand und Lotpunkt auf dem Mantel ermitteln
			{
			Gerade3d gerade3d = new Gerade3d();

			// Kegelspitze berechnen
			vKreisPunkt.copy( ebene.n );
			vKreisPunkt.einheitsVektor();
			vKreisPunkt.sMult( kegel.hoehe );
			// The apex is m + unit(n) * hoehe. For example m=(0,0,0), n=(0,0,2) and hoehe=3 give
			// the apex (0,0,3).
			vSumme( kegel.basisKreis.m , vKreisPunkt , gerade3d.a );

			// Mantellinie von der Spitze zum Randpunkt
			vDifferenz( randPunkt , gerade3d.a , gerade3d.r );
			double abstandPMantel = abstandPG( punkt , gerade3d , lotMantel );

			Strecke3d schnittEbNachRand = new Strecke3d();
			// Kegelstumpf?
			if( kegel.stumpfZeichnen == true )
				{
				double teillaenge = gerade3d.r.laenge();
				// Länge der Mantellinie von der Spitze bis zur Deckfläche
				teillaenge = ((kegel.hoehe - kegel.stumpfHoehe ) / kegel.hoehe )
								* teillaenge;

				vKreisPunkt.copy( gerade3d.r );

				vKreisPunkt.einheitsVektor();
				vKreisPunkt.sMult( teillaenge );
				Punkt3d stuMittel = new Punkt3d();

				// stuMittel ist der Randpunkt der Deckfläche
				vSumme( gerade3d.a , vKreisPunkt , stuMittel );
				// Mantelstrecke von der Deckfläche zum Grundkreis
				schnittEbNachRand.p1.p.copy( stuMittel );
				schnittEbNachRand.p2.p.copy( randPunkt );

				// Deckfläche als Ebene
				vKreisPunkt.copy( kegel.basisKreis.n );
				vKreisPunkt.einheitsVektor();
				vKreisPunkt.sMult( kegel.stumpfHoehe );
				// Only the anchor point moves. ebene.n is still the base normal, so the top plane
				// stays parallel to the base.
				vSumme( kegel.basisKreis.m , vKreisPunkt , ebene.a );

				double abstBodenEbene = abstandPE( punkt , ebene , fussPunkt );

				// Radius der Deckfläche
				double radius = kegel.basisKreis.r;
				// The radius shrinks in the same ratio. For example r=2, hoehe=4 and stumpfHoehe=1
				// give 2 * 3/4 = 1.5.
				radius = radius * (kegel.hoehe - kegel.stumpfHoehe ) / kegel.hoehe;
				// ebene.a is now the centre of the top face, not the base centre.
				if( abstand( ebene.a , fussPunkt ) <= radius )
					{
					lot.copy( fussPunkt );
					d[0] = abstBodenEbene;
					}
				else // kein Lot auf die Deckfläche
				if( pLiegtAufStrecke3d( lotMantel , schnittEbNachRand ) )
					{
					lot.copy( lotMantel );
					d[0] = abstandPMantel;
					}
				else
					{
					// prüfe nun Abstand zum Grundkreisrand und Deckflächenrand
					double abstandR = abstand( punkt , randPunkt );
					double abstandMittel = abstand( punkt , stuMittel );
					// On equal distances the base rim point is chosen.
					if( abstandR <= abstandMittel )
						{
						d[0] = abstandR;
						lot.copy( randPunkt );
						}
					else
						{
						d[0] = abstandMittel;
						lot.copy( stuMittel );
						}
					} // ende kein Mantellot
				} // ende stumpf
			else // Kegel nicht gekappt
				{
				schnittEbNachRand.p1.p.copy( gerade3d.a );
				schnittEbNachRand.p2.p.copy( randPunkt );
				if( pLiegtAufStrecke3d( lotMantel , schnittEbNachRand ) )
					{
					lot.copy( lotMantel );
					d[0] = abstandPMantel;
					} // Lot an den Mantel ist da
				else
					{
					// es kann nur der Randpunkt oder
					// die Kegelspitze am nächsten sein
					double abstandR = abstand( punkt , randPunkt );
					double abstandMittel = abstand( punkt , gerade3d.a );
					// On equal distances the rim point is chosen over the apex.
					if( abstandR <= abstandMittel )
						{
						lot.copy( randPunkt );
						d[0] = abstandR;
						}
					else
						{
						lot.copy( gerade3d.a );
						d[0] = abstandMittel;
						}
					} // ende das mantellot existiert nicht
				} // ende kegel nicht gekappt
			} // ende über der Basis
		} // ende abstandPKegel


	///////////////////////////////////////////////////////////////

	// berechnet das Lot von einem Punkt im Raum auf einen Quader, Abstand in abstand[0]
	public static void abstandPQuader( Punkt3d p , Quader3d quader3d ,
		Punkt3d lot , double[] abstand )
		{
		// A null cuboid returns at once and leaves lot and abstand[0] unchanged.
		if( quader3d == null )
			{
			return;
			}
		// Eckpunkte bestimmen
		quader3d.berechnePunkte();

		// Prisma aufstellen
		Prisma prisma = new Prisma();
		// The vector from eckpunkt to p5 gives the height of the prism. The base corners are added
		// in the cycle eckpunkt, p2, p3, p4.
		vDifferenz( quader3d.p5 , quader3d.eckpunkt ,
								prisma.vZurDeckflaeche );
		
		PunktTyp3d pTyp = new PunktTyp3d( quader3d.eckpunkt );
		prisma.pListe.add( pTyp );
		pTyp = new PunktTyp3d( quader3d.p2 );
		prisma.pListe.add( pTyp );
		pTyp = new PunktTyp3d( quader3d.p3 );
		prisma.pListe.add( pTyp );
		pTyp = new PunktTyp3d( quader3d.p4 );
		prisma.pListe.add( pTyp );
		// berechneM and berechneDecke run only after all four base points are in pListe, and
		// before abstandPPrisma reads the prism.
		prisma.berechneM();
		prisma.berechneDecke();

		// prisma-methode übernimmt das Ergebnis
		abstandPPrisma( p , prisma ,
					lot , abstand );
		} // ende abstandPQuader

	} // ende KHMath
