package de.elletec.androidtools;
import java.util.Vector;

/**
 * Diese Klasse sammelt mathematische Grundstrukturen und Berechnungsroutinen in 
 * zwei Dimensionen.
 * 2D Geometrische Mathematik
 * statischer Anteil
 * Klasse: KHMath
 */
public class KHMath {
	
	public static int r_NKomma = 4;
	
	final public static Punkt2d NULL2D = new Punkt2d ( 0.0 , 0.0 );
	
	
	
	//
	// Ellipse
	//
	
	/**
	 * abstandPEllipse
	 * Berechnen des Abstands zwischen einer Ellipse und einem beliebigen Punkt in der Ebene
	 * 
	 * mit Hilfe des Mittelpunktsatzes kann eine Ellipsengleichung Aufgestellt werden
	 * (x/a)^2 + (y/b)^2 = 1
	 * In Parameterform sieht diese Gleichung wie folgt aus
	 * x(t) = a cos ( t )
	 * y(t) = b sin ( t )
	 * 
	 * Herrangehensweise:
	 * zu berechnen ist der Abstand des Punktes Q zu einem Punkt P auf der Ellipse.
	 *      D = ( P - Q ) * ( P - Q )
	 *      d D(Teta)/dTeta = 0
	 * Die Extremstellen ergeben sich als Nullstellen eines Polynoms 4-ter Ordnung.
	 * Rueckgabe: Abstand oder -1.0, wenn kein Abstand bestimmt wurde
	 */ 
	public static double abstandPEllipse ( final Punkt2d p, final Ellipse2d ellipse, Punkt2d lot ) {
		double dekompliziert; 
		double a = ellipse.a;
		double b = ellipse.b;

		// ans Problem orientieren / ausrichten
		// zuerst verschieben, danach drehen
		Punkt2d pRel = new Punkt2d (); 
		Punkt2d kandidat1 = new Punkt2d();
		Punkt2d kandidat2 = new Punkt2d();
		
		// Move p into the ellipse's own frame by subtracting the centre first and then rotating by
		// -drehWinkel, so the ellipse lies axis-aligned at the origin.
		vDifferenz2d(p, ellipse.m.p, pRel );
		MatAbb2d(holeDrehMatrix(0.0, 0.0, -ellipse.drehWinkel), pRel, pRel);
		// On the major axis outside the ellipse the foot is the vertex (+a, 0) or (-a, 0). The
		// return value stays -1.0 in this branch.
		if (parmZero(pRel.y) && (Math.abs(pRel.x) >= ellipse.a)) {
			if (pRel.x >= ellipse.a) {
				lot.x = + ellipse.a;
				lot.y = 0.0;
				dekompliziert= -1.0f;
			} else {
				lot.x = -1 * ellipse.a;
				lot.y = 0.0;
				dekompliziert= -1.0f;
			}
		} else {
		dekompliziert = -1.0;
		// dabei kommt ein Polynom 4-ter Ordnung heraus:
		F2dTyp kubTyp = new F2dTyp(); 
		TeilF2dTyp tfMyTyp; // zunaechst ein Zuweiser ...
		tfMyTyp = kubTyp.fkt;

		// The quartic is passed as text, so each coefficient is rounded by r_Format to r_NKomma +
		// 4 decimals in a field of r_NKomma + 16. With the default 4 that is 8 decimals and width
		// 20, so changing r_NKomma changes the precision of the roots.
		tfMyTyp.term = "x^4*(" +
			r_Format ( -1 * sqr ( 1/a - a / sqr ( b ) ), r_NKomma + 16,  r_NKomma + 4, false ) + ")+x^3*(" + 
			r_Format ( pRel.x * -2 / ( sqr ( b )) * ( 1 - sqr ( a / b )), r_NKomma + 16,  r_NKomma + 4, false ) + ")+x^2*(" + 
			r_Format ( (sqr ( 1 - sqr ( a/b ) ) - sqr( pRel.x  * a / b) / sqr(b) - sqr ( pRel.y / b )) , r_NKomma + 16,  r_NKomma + 4, false ) + ")+" +
			"x*(" + r_Format ( 2.0 * a * a * pRel.x / sqr ( b ) * ( 1 - sqr ( a / b )) , r_NKomma + 16,  r_NKomma + 4, false ) + ")+(" +
			r_Format ( a*a*a*a*pRel.x*pRel.x / (b*b*b*b), r_NKomma + 16,  r_NKomma + 4, false ) + ")";
		kubTyp.erzeugeBaum ( );
		// nullstellen 
		Intervall1d iv1d = new Intervall1d ( );

		// die Nullstellen werden im Intervall [-max(a,b), +max(a,b)] gesucht
		iv1d.l = - Math.max ( a , b );
		iv1d.r = + Math.max ( a , b );
		P2dListenTyp p2List = kubTyp.berechneNullstellen ( iv1d );
		
		if ( p2List != null ) {
			// A value of -1.0 marks that there is no candidate yet. After the first root it holds
			// the smallest distance seen, and lot holds the matching point in ellipse coordinates.
			for ( dekompliziert = -1.0; p2List != null; p2List = p2List.nach ) {
				// zu jeder Nullstelle x gibt es zwei Kandidaten auf der Ellipse
				// (oberer und unterer y-Wert)
				double x = p2List.p.x;
				//   x^2 / a^2 + y^2 / b^2 = 1
				//   y^2/b^2 = 1 - x^2/a^2
				//   y = SQRT(b^2 * ( 1 - x^2/a^2))
				//   y = b * SQRT(1-x^2/a^2)
				//   der obere y Wert lautet +SQRT
				//   der untere y Wert lautet -SQRT
				// dann die Abstandsuntersuchung
				x = x / a;
				kandidat1.x = p2List.p.x;
				kandidat1.y = -1 * b * Math.sqrt ( 1 - sqr( x ));
				kandidat2.x = p2List.p.x;
				kandidat2.y =  Math.sqrt ( 1 - sqr( x )) * b;
				double abst1 = abstand2d ( pRel, kandidat1 ); // Beziehen auf Ellipsen-Koordinaten
				double abst2 = abstand2d ( pRel, kandidat2 ); // Beziehen auf Ellipsen-Koordinaten
				// On equal distances the lower point is kept, and a later root replaces the result
				// only when it is strictly closer.
				if ( abst1 <= abst2 ) {
					if ( dekompliziert >= 0 ) {
						if ( abst1 < dekompliziert ) {
							lot.copy ( kandidat1 );
							dekompliziert = abst1;
						}	
					} else {
						lot.copy ( kandidat1 );
						dekompliziert = abst1;
					}
				} else {
					if ( dekompliziert >= 0 ) {
						if ( abst2 < dekompliziert ) {
							lot.copy ( kandidat2 );
							dekompliziert = abst2;
						}	
					} else {
						lot.copy ( kandidat2 );
						dekompliziert = abst2;
					}
				}
				
				
			}	
		} 
	}
		// Undo the alignment in reverse order by rotating back by +drehWinkel and then shifting by
		// the centre, so lot is returned in the caller's coordinates.
		MatAbb2d(holeDrehMatrix(0.0, 0.0, ellipse.drehWinkel), lot, lot);
		lot.add( ellipse.m.p );
		return dekompliziert;
}
	
	
	
	
	//
	// Polygon
	//
	
	public static double abstandPPolygon ( final Punkt2d p, final PolygonTyp2d polygon, Punkt2d lot ) {
			
			// 1.Schritt Berechnen des Abstands zum jewilligen Punkt
			Strecke2d strecke = new Strecke2d ( );
			Punkt2d test = new Punkt2d ( );
			// kopf needs at least one vertex, because with none nah stays -1 and get(-1) throws.
			int z = polygon.kopf.size( );
			double[] abs = new double[z];
			double dekompliziert = -1.0;
			int nah = -1;
			for (int k = 0; k < z; ++k ) {
				abs[k] = abstand2d ( p, polygon.kopf.get(k).p );
				if ( k == 0 ) {
					dekompliziert = abs[0];
					nah = 0;
				} else if ( abs[k] < dekompliziert ) {
					dekompliziert = abs[k];
					nah = k;
				}
			}
			lot.copy( polygon.kopf.get(nah).p );
			
			// 2.Schritt Berechnen der Abstaende zu den Szhnitten / Senkrechten (bestes Ergebnis) 
			for ( int k = 0; k < z; ++k ) {
				strecke.p1.p.copy( polygon.kopf.get(k).p );
				// Edge k runs from vertex k to k+1, and the last edge closes back to vertex 0, so
				// z vertices give z edges.
				if ((k) < (z-1)) strecke.p2.p.copy( polygon.kopf.get(k+1).p ); 
				else strecke.p2.p.copy( polygon.kopf.get(0).p );
				double lk = abstandPS2d ( p, strecke , test );
				// A perpendicular foot counts only if it lies on the edge within 1e-7. Otherwise
				// the nearest vertex from step 1 stands.
				if (pLiegtAufStrecke2d(test, strecke , 1e-7) ) {
					if ( lk < dekompliziert ) {
						lot.copy(test);
						dekompliziert = lk;
					}
				}
			}
			return dekompliziert;
	}
	
	
	
	//
	// Rechteck
	//
	
	public static double abstandPRechteck ( final Punkt2d p, final PolyRechteck2d rechteck, Punkt2d lot ) {
		
		// Schritt 1
		// Berechnen des Abstands zum nächsten Punkt
		Strecke2d strecke = new Strecke2d ( );
		Punkt2d test = new Punkt2d ( );
		double[] p12 = {0,0,0,0};
		
		// Expects at least four vertices in kopf, taken in order as corners 0-1-2-3.
		p12[0] = abstand2d ( p, rechteck.kopf.get(0).p );
		p12[1] = abstand2d ( p, rechteck.kopf.get(1).p );
		p12[2] = abstand2d ( p, rechteck.kopf.get(2).p );
		p12[3] = abstand2d ( p, rechteck.kopf.get(3).p ); 
		
		double dekompliziert = min4 ( p12[0], p12[1], p12[2] , p12[3]);
		// On ties the last matching corner wins, because each later check overwrites lot.
		if (p12[0] == dekompliziert ) {
			lot.copy( rechteck.kopf.get(0).p );
		}		
		if (p12[1] == dekompliziert ) {
			lot.copy( rechteck.kopf.get(1).p ); 
		}		
		if (p12[2] == dekompliziert ) {
			lot.copy( rechteck.kopf.get(2).p );
		}		
		if (p12[3] == dekompliziert ) {
			lot.copy( rechteck.kopf.get(3).p );
		}		
		strecke.p1.p.copy( rechteck.kopf.get(0).p );
		strecke.p2.p.copy( rechteck.kopf.get(1).p );
		double lk = abstandPS2d ( p, strecke , test );
		if (pLiegtAufStrecke2d(test, strecke , 1e-7) ) {
			if ( lk < dekompliziert ) {
				lot.copy(test);
				dekompliziert = lk;
			}
		}
		strecke.p1.p.copy( rechteck.kopf.get(1).p );
		strecke.p2.p.copy( rechteck.kopf.get(2).p );
		lk = abstandPS2d ( p, strecke , test );
		if (pLiegtAufStrecke2d(test, strecke , 1e-7) ) {
			if ( lk < dekompliziert ) {
				lot.copy(test);
				dekompliziert = lk;
			}
		}
		strecke.p1.p.copy( rechteck.kopf.get(2).p );
		strecke.p2.p.copy( rechteck.kopf.get(3).p );
		lk = abstandPS2d ( p, strecke , test );
		if (pLiegtAufStrecke2d(test, strecke , 1e-7) ) {
			if ( lk < dekompliziert ) {
				lot.copy(test);
				dekompliziert = lk;
			}
		}
		strecke.p1.p.copy( rechteck.kopf.get(3).p );
		strecke.p2.p.copy( rechteck.kopf.get(0).p );
		lk = abstandPS2d ( p, strecke , test );
		if (pLiegtAufStrecke2d(test, strecke , 1e-7) ) {
			if ( lk < dekompliziert ) {
				lot.copy(test);
				dekompliziert = lk;
			}
		}
	return dekompliziert;
}
	
	
	
	//
	// GK2d
	//
	
	/** 
	 * Abstand der Gerade zum Kreis
	 * Schritt 1: Berechnen des Lotes des Mittelpunktes des Kreises auf die 
	 *            Gerade ( pnt2d )
	 * Schritt 2: Wenn L < R ( Kreisradius ): Schnitt, Rueckgabe -1.0
	 * Schritt 3: - sonst Richtungsvektor von M zum Lotfusspunkt
	 *            - Normieren dieses Richtungsvektors
	 *            - mit R skalieren
	 *            - Punkt ( lot ) bildet Summe aus M und diesem Vektor
	 */
	public static double abstandGK2d (final Gerade2d g, final Kreis2d k, Punkt2d pnt2d, Punkt2d lot ) {
		double dekompliziert = 0.0;

		// pnt2d receives the foot of the perpendicular from the centre. The return value is this
		// centre distance, not the gap to the circle. For centre (0,0), r = 1 and the line y = 3
		// it returns 3, with pnt2d (0,3) and lot (0,1).
		dekompliziert = abstandPG2d ( k.m.p, g, pnt2d );
		
		// If the centre distance is below r, lot is left untouched and -1.0 is returned.
		if ( parmGE ( dekompliziert, k.r ) ) {
			// nun zu dem Punkt zurückgehen / hin gehen
			Punkt2d v = new Punkt2d ( );
			vDifferenz2d(pnt2d, k.m.p, v);
			v.einheitsVektor( );
			v.sMult( k.r );
			vSumme2d(k.m.p, v, lot);
			return dekompliziert; 
		} else {
			return -1.0;
		}
	}
	
	/** 
	 * Abstand der Halbgerade zum Kreis nähestes Lot
	 * Schritt 1: Berechnen des Lotes des Mittelpunktes des Kreises auf die 
	 *            Halbgerade ( pnt2d )
	 * Schritt 2: Wenn L < R ( Kreisradius ): Schnitt, Rueckgabe -1.0
	 * Schritt 3: Wenn der Lotfusspunkt nicht auf der Halbgerade liegt,
	 *            dann Rueckgabe -1.0
	 * Schritt 4: - sonst Richtungsvektor von M zum Lotfusspunkt
	 *            - Normieren dieses Richtungsvektors
	 *            - mit R skalieren
	 *            - Punkt ( lot ) bildet Summe aus M und diesem Vektor
	 * Kopie der Funktion fuer Halbgeraden
	 */
	public static double abstandHK2d (final Halbgerade2d hg, final Kreis2d k, Punkt2d pnt2d, Punkt2d lot ) {
		double dekompliziert = 0.0;

		dekompliziert = abstandPH2d ( k.m.p, hg, pnt2d );
		
		if ( parmGE ( dekompliziert, k.r ) ) {
			// The foot must lie on the half-line, so a foot behind its start gives -1.0.
			if ( pLiegtAufHalbgerade2d( pnt2d, hg, 1e-7 ) ) {
				// nun zu dem Punkt zurückgehen / hin gehen
				Punkt2d v = new Punkt2d ( );
				vDifferenz2d(pnt2d, k.m.p, v);
				v.einheitsVektor( );
				v.sMult( k.r );
				vSumme2d(k.m.p, v, lot);
				return dekompliziert; 
			} else {
				return -1.0;
			}
		} else {
			return -1.0;
		}
	}
	
	
	/**
	 * Returns how many points line g shares with circle k (0, 1 or 2) and writes them into pkt1
	 * and pkt2.
	 */
	public static int schnittGK2d(final Gerade2d g, final Kreis2d k, Punkt2d pkt1, Punkt2d pkt2 ) {
		Punkt2d lotFuss = new Punkt2d ( );
		Punkt2d tfEVekt2d = new Punkt2d ( );
		Punkt2d v1 = new Punkt2d ( );
		double dekompliziert = abstandPG2d(k.m.p, g, lotFuss );
		
		if ( parmLE ( dekompliziert, k.r )) {
			// Schnitt
			// Schnittwert ausrechnen (L)
			// Einheitsvektor auf Geraden
			
			if ( parmEq( dekompliziert, k.r )) {
				// beruehrt den Kreis auf Radiusweite
				pkt1.copy ( lotFuss );
				// For a tangent only pkt1 is written, and pkt2 keeps its old value.
				return 1;
			} else {
				// The half-chord is h = sqrt(r^2 - d^2). For centre (0,0), r = 5 and the line y =
				// 3, d = 3 and h = 4, giving (4,3) and (-4,3).
				dekompliziert = Math.sqrt( sqr( k.r ) - sqr( dekompliziert) );
				
				// If the half-chord equals r, then d is zero and foot minus centre is a zero
				// vector with no direction, so the line's own direction is used instead.
				if ( parmEq( dekompliziert, k.r )) {
					// Gerade durch den Mittelpunkt: Richtung der Geraden verwenden
					einheitsVektor2d(g.r, v1);
				} else {
					vDifferenz2d(lotFuss, k.m.p, tfEVekt2d);
					// The normal of the centre-to-foot vector runs along the line, so pkt1 and
					// pkt2 lie h to either side of the foot.
					einheitsNormale2d( tfEVekt2d, v1);
				}
				
				sMult2d(dekompliziert, v1, tfEVekt2d);
				vSumme2d(lotFuss, tfEVekt2d, pkt1);
				
				sMult2d(dekompliziert * -1.0, v1, tfEVekt2d);
				vSumme2d(lotFuss, tfEVekt2d, pkt2);
				
				return 2;
			}
		} else {
			// KEIN Schnitt
			return 0;
		}
	}
	
	public static int schnittHKSektor2d(final Halbgerade2d hg, final Kreissektor2d k, Punkt2d pkt1, Punkt2d pkt2 ) {
		
		// The half-line is widened to a full line through its start with the same direction, and
		// the results are then filtered back onto the half-line.
		Gerade2d g = new Gerade2d();
		g.setzeParameterForm( );
		g.a.copy( hg.a.p ); 
		g.r.copy( hg.r ); 
		int retVal = schnittGKSektor2d(g, k, pkt1, pkt2);
		
		if ( retVal == 0 ) return 0;
		if ( (retVal == 1) && pLiegtAufHalbgerade2d(pkt1, hg, 1e-7) ) {
			return 1;
		}
		if ( retVal == 2 ) {
			// zuerst den Punkt / die Punkte überprüfen
			boolean a1 = pLiegtAufHalbgerade2d(pkt1, hg, 1e-7);
			boolean a2 = pLiegtAufHalbgerade2d(pkt2, hg, 1e-7);
			if (!a1 && !a2 ) return 0; // keiner der Schnittpunkte passt
			if ((a1) && (a2) ){
				return 2;
			} else {
				if ((a1) || (a2) ) {
					// Only pkt2 is valid, so it moves into pkt1 because callers read the first
					// count points.
					if ( ( a2 ) ) {
						pkt1.copy(pkt2);
					}
					return 1;
				}
				else return 0;
			}	
		} else {
			return 0;
		}
	}

	/**
	 * Works like schnittGK2d, but for two intersections it counts only points inside sector k
	 * within 1e-7.
	 */
	public static int schnittGKSektor2d(final Gerade2d g, final Kreissektor2d k, Punkt2d pkt1, Punkt2d pkt2 ) {
		Punkt2d lotFuss = new Punkt2d ( );
		Punkt2d temp = new Punkt2d ( );
		Punkt2d v1 = new Punkt2d ( );
		int retVal = 0;
		
		double dekompliziert = abstandPG2d(k.m.p, g, lotFuss );
		
		if ( parmLE ( dekompliziert, k.r )) {
			// Schnitt
			// Schnittwert ausrechnen (L)
			// Einheitsvektor auf Geraden
			
			if ( parmEq( dekompliziert, k.r )) {
				// beruehrt den Kreis auf Radiusweite
				pkt1.copy ( lotFuss );
				retVal = 1;
			} else {
				dekompliziert = Math.sqrt( sqr( k.r ) - sqr( dekompliziert) );
				
				if ( parmEq( dekompliziert, k.r )) {
					// Gerade durch den Mittelpunkt: Richtung der Geraden verwenden
					einheitsVektor2d(g.r, v1);
				} else {
					vDifferenz2d(lotFuss, k.m.p, temp);
					einheitsNormale2d( temp, v1);
				}
				
				sMult2d(dekompliziert, v1, temp);
				vSumme2d(lotFuss, temp, pkt1);
				
				sMult2d(dekompliziert * -1.0, v1, temp);
				vSumme2d(lotFuss, temp, pkt2);
				
				// schritt drei: pruefen, ob Punkt(e) innerhalb des Sektors steckt
				if ( pLiegtAufKreisSektor2d( pkt1 , k , 1e-7 )) retVal = 1;  
				if ( pLiegtAufKreisSektor2d( pkt2 , k , 1e-7 ))  { 
					retVal++;
					// If pkt1 missed the sector, the single hit from pkt2 moves into pkt1.
					if ( retVal == 1 ) pkt1.copy( pkt2 );
				}  
			}
		} 
		// sonst kein Schnitt, retVal = 0
		return retVal;
	}
	
	
	
	//
	// Hg - K
	//
	
	public static int schnittHK2d(final Halbgerade2d hg, final Kreis2d k, Punkt2d pkt1, Punkt2d pkt2 ) {
	
		Gerade2d g = new Gerade2d( );
		g.a.copy ( hg.a.p );
		g.r.copy ( hg.r );
		int retVal = schnittGK2d(g, k, pkt1, pkt2);
		switch ( retVal ) {
			case 0:
				return 0;
			case 1:
				// Schnittpunkt liegt vor oder dahinter
				if ( !pLiegtAufH2d(pkt1, hg, 1e-7)) {
					return 0;
				} else {
					return 1;
				}
			case 2:
				// 2 Schnittpunkte, erster Schnittpunkt liegt vor oder dahinter
				if ( !pLiegtAufH2d(pkt1, hg, 1e-7)) retVal--;
				if ( pLiegtAufH2d(pkt2, hg, 1e-7)) {
					if ( retVal <= 1 ) {
						pkt1.copy (pkt2);
					}
				} else retVal--;
		}
		return retVal;
	}
	
	
	
	//
	// GS2d	
	//

	public static double abstandGS2d(final Gerade2d g, final Strecke2d s, Punkt2d pkt, Punkt2d lotP, int[] info ) {

		double min = 0.0;
		Gerade2d streckengerade = new Gerade2d ( );
		Punkt2d p = new Punkt2d ( );
		streckengerade.setzeParameterForm( );
		
		streckengerade.a.copy( s.p1.p);
		vDifferenz2d(s.p2.p, s.p1.p, streckengerade.r);
		// info[0] receives the code from schnittGG2d. Code 2 leaves pkt and lotP untouched and
		// returns 0.0, and any unknown code returns -1.0.
		info[0] = schnittGG2d( g, streckengerade, p );
		switch ( info[0] ) {
		case 0: // parallel, kein Schnitt
			min=  abstandPS2d( g.a, s, lotP );
			if ( pLiegtAufStrecke2d(lotP, s, 1e-7 )) {
				pkt.copy(g.a);
			} else {
				// den naechsten Lotpunkt suchen
				if ( abstand2d ( g.a, s.p1.p ) <= abstand2d(g.a, s.p2.p) ) {
					abstandPG2d(s.p1.p, g, pkt );
					lotP.copy(s.p1.p);
				} else {
					abstandPG2d(s.p2.p, g, pkt );
					lotP.copy(s.p2.p);
				}
			}
			break;
		case 1: // genau ein Schnitt
			if ( pLiegtAufStrecke2d(p, s, 1e-7 ) ) {
				pkt.copy(p);
				lotP.copy(p);
				min = 0.0;
			} else {
				// The lines meet outside the segment, so -1.0 is returned.
				min = -1.0;
			}
			break;
		case 2:
			break;
		default:
			min = -1.0;
		}
		return min;
	}

	/**
	 * liegen Gerade und Strecke auf einem Punkt ?
	 */
	
	public static int schnittGS2d(final Gerade2d g, final Strecke2d s, Punkt2d pkt ) {

		Gerade2d streckengerade = new Gerade2d ( );
		Punkt2d pa = new Punkt2d( ); 
		// pkt is reset to NULL2D, so it reads as the origin whenever no single intersection on the
		// segment is found.
		pkt.copy(NULL2D);
		streckengerade.setzeZweiPForm(s.p1.p, s.p2.p);
		
		int retVal = schnittGG2d( g , streckengerade , pa);
		if ( retVal == 1 ) {
			if ( pLiegtAufStrecke2d( pa, s, 1e-7 ) ) {
				pkt.copy(pa);
				retVal = 1;
			} else {
				retVal = 0;
			}
		}
		// Codes other than 1 from schnittGG2d, such as 2, are passed through unchanged.
		return retVal;
		
		

	}
	
	/**
	 * Schnittpunkt der Gerade mit einem Dreieck nur als Flaeche
	 */
	public static boolean schnittGDreieck(final Gerade2d g, final Dreieck2d d, Vector<Punkt2d> pktList, int[] info) {
		// info[0] counts the distinct points added. The values 3, 4 or 5 instead mark that edge
		// ab, bc or ca returned code 2, which ends the search at once.
		info[0] = 0;
		// Geraden finden und auf intersection auf Strecke pruefen
		Strecke2d	line = new Strecke2d( );
		line.p1.p.copy( d.a.p );
		line.p2.p.copy( d.b.p );
		boolean gefunden = false;
		Punkt2d Schnittpunkt = new Punkt2d( );
		switch ( schnittGS2d( g , line, Schnittpunkt )) {
		case 0:
			// kein Schnittpunkt gefunden
			break;
		case 1: // ein Schnittpunkt, hat er auch auzf der Strecke gelegen
			// pktList is appended to, not cleared. The first edge's point is added without a
			// duplicate check, and later points already in the list are skipped, so a corner hit
			// by two edges counts once.
			pktList.add( new Punkt2d(  Schnittpunkt ) );
			info[0] = 1;
			gefunden = true;
			break;
		case 2 :
			info[0] = 3;
			// alle PKte sind Schnittpunkte
			return true ;
		}
		
		line.p1.p.copy( d.b.p );
		line.p2.p.copy( d.c.p );
		switch ( schnittGS2d( g , line, Schnittpunkt )) {
		case 0:
			// kein Schnittpunkt gefunden
			break;
		case 1: // ein Schnittpunkt, hat er auch auf der Strecke gelegen
			if ( !p2dSchonInListe ( pktList, Schnittpunkt )) {
				pktList.add( new Punkt2d(  Schnittpunkt ) );
				info[0]++;
				gefunden = true;
			}
			break;
		case 2 :
			info[0] = 4;
			// alle PKte sind Schnittpunkte
			return true ;
		}
		
		
		line.p1.p.copy( d.c.p );
		line.p2.p.copy( d.a.p );
		switch ( schnittGS2d( g , line, Schnittpunkt )) {
		case 0:
			// kein Schnittpunkt gefunden
			break;
		case 1: // ein Schnittpunkt, hat er auch auf der Strecke gelegen
			if ( !p2dSchonInListe(  pktList, Schnittpunkt  ) )  {
				pktList.add( new Punkt2d(  Schnittpunkt  ) );
				info[0]++;
				gefunden = true;
			}
			break;
		case 2 :
			info[0] = 5;
			// alle PKte sind Schnittpunkte
			return true ;
		}
		// Returns true only if at least one new point was added.
		return gefunden;
	}
	
	
	
	/**
	 * Schnittpunkt der Halbgerade mit einem Dreieck nur als Flaeche
	 */
	public static boolean schnittHDreieck(final Halbgerade2d hg, final Dreieck2d d, Vector<Punkt2d> pktList, int[] anzSchnitte) {
		// Follows the same scheme as schnittGDreieck, using schnittSH2d for each edge against the
		// half-line.
		anzSchnitte[0] = 0;
		// hg finden und auf intersection auf Strecke pruefen
		Strecke2d	line = new Strecke2d( );
		line.p1.p.copy( d.a.p );
		line.p2.p.copy( d.b.p );
		boolean gefunden = false;
		Punkt2d schnittpunkt = new Punkt2d(  );
		switch ( schnittSH2d( line, hg, schnittpunkt )) {
		case 0:
			// kein Schnittpunkt gefunden
			break;
		case 1: // ein Schnittpunkt, hat er auch auzf der Strecke gelegen
			pktList.add( new Punkt2d(  schnittpunkt  ) );
			anzSchnitte[0] = 1;
			gefunden = true;
			break;
		case 2 :
		anzSchnitte[0] = 3;
			// alle PKte sind Schnittpunkte
			return true ;
		}
		
		line.p1.p.copy( d.b.p );
		line.p2.p.copy( d.c.p );
		switch ( schnittSH2d( line, hg, schnittpunkt )) {
		case 0:
			// kein Schnittpunkt gefunden
			break;
		case 1: // ein Schnittpunkt, hat er auch auf der Strecke gelegen
			if ( !p2dSchonInListe( pktList, schnittpunkt )) {
				pktList.add( new Punkt2d(  schnittpunkt  ) );
				anzSchnitte[0]++;
				gefunden = true;
			}
			break;
		case 2 :
			anzSchnitte[0] = 4;
			// alle PKte sind Schnittpunkte
			return true ;
		}
		
		
		line.p1.p.copy( d.c.p );
		line.p2.p.copy( d.a.p );
		switch ( schnittSH2d( line, hg, schnittpunkt )) {
		case 0:
			// kein Schnittpunkt gefunden
			break;
		case 1: // ein Schnittpunkt, hat er auch auf der Strecke gelegen
			if ( !p2dSchonInListe( pktList, schnittpunkt ) )  {
				pktList.add( new Punkt2d(  schnittpunkt ) );
				anzSchnitte[0]++;
				gefunden = true;
			}
			break;
		case 2 :
			anzSchnitte[0] = 5;
			// alle PKte sind Schnittpunkte
			return true ;
		}
		return gefunden;
	}
	
	
	
}
