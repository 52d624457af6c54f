package de.elletec.androidtools;

public class KHMath
{
	private static Quader quad = null;

	public static boolean pImParallelogramm (Punkt3d p, Punkt3d ur, Punkt3d rv1, Punkt3d rv2)
	{
		Punkt3d rp = new Punkt3d();
			double[] kf = new double[2];

			KHMath.vDifferenz(p, ur, rp);
			
			if ( KHMath.zerlegungBzglV1V2(rp, rv1, rv2, kf) == true )
			{
				boolean l1, l2;
				// Both factors in [0,1] keep the point between the two pairs of opposite edges.
				l1 = parmGE(kf[0], 0.0) && parmLE(kf[0], 1.0);
				l2 = parmGE(kf[1], 0.0) && parmLE(kf[1], 1.0);
				return l1 && l2;
			}
			else
				return false;
	}
	
	public static boolean vektorenSindLinearAbhaengig (Punkt3d v1, Punkt3d v2, Punkt3d v3)
	{	
		boolean quer_kollinear_12 = KHMath.vektorenKollinear(v1, v2);
		boolean quer_kollinear_13 = KHMath.vektorenKollinear(v1, v3);
		boolean quer_kollinear_23 = KHMath.vektorenKollinear(v2, v3);
			
		// Any collinear pair already makes the three vectors dependent. Otherwise the triple
		// product v3·(v1×v2) decides.
		if( !quer_kollinear_12 && !quer_kollinear_13 && !quer_kollinear_23)
		{
			Punkt3d kp = new Punkt3d();
			KHMath.vektorProdukt(v1, v2, kp);
			return KHMath.parmZero( KHMath.skalarProdukt(v3, kp) );
		}
		else
			return true;
	}
	
	public static boolean berechneKomponentenBzglBasis (Punkt3d rv, Punkt3d rv1, Punkt3d rv2, double[] kf)
	{

		// kf is zeroed first, so the early rejects return 0,0. After a failed third-coordinate
		// check it keeps the last pair that was tried.
		kf[0] = 0.0;
		kf[1] = 0.0;
		if ( nullVektor(rv1) || nullVektor(rv2) )
		{
			return(false);
		}
		else if ( vektorenKollinear(rv1, rv2) )
		{
			return(false);
		}
		else if ( vektorenKomplanar(rv, rv1, rv2) == false )
		{
			return(false);
		}
		else
		{
			double det_xy, det_xz, det_yz;
			double vektor_interpret_2;
			boolean reduziert;
			reduziert = false;
			// These are the three 2x2 minors of the pair rv1, rv2. Each nonzero minor gives a
			// solvable subsystem in two coordinates, and the leftover coordinate is used as a
			// check. For example, rv1=(1,0,0), rv2=(0,1,0), rv=(2,3,0) gives det_xy=1, kf=(2,3),
			// and z checks as 0=0.
			det_xy = rv1.x*rv2.y - rv2.x*rv1.y;
			det_xz = rv1.x*rv2.z - rv2.x*rv1.z;
			det_yz = rv1.y*rv2.z - rv2.y*rv1.z;
			
			if ( parmNotZero(det_xy) )
			{
				try
				{
					Punkt2d loesung = loeseLGS2d(rv1.x, rv2.x, rv1.y, rv2.y, rv.x, rv.y);
					kf[0] = loesung.x;
					kf[1] = loesung.y;
					vektor_interpret_2 = kf[0]*rv1.z + kf[1]*rv2.z;
					reduziert = parmEq(vektor_interpret_2, rv.z);
				}
				catch ( Exception e )
				{
					return(false);
				}
			}
			
			// The xz and yz subsystems are only tried when an earlier one was singular or failed
			// its check.
			if ( reduziert )
			{
				return reduziert;
			}
			else if ( parmNotZero(det_xz) )
			{
				try
				{
					Punkt2d loesung = loeseLGS2d(rv1.x, rv2.x, rv1.z, rv2.z, rv.x, rv.z);
					kf[0] = loesung.x;
					kf[1] = loesung.y;
					vektor_interpret_2 = kf[0]*rv1.y + kf[1]*rv2.y;
					reduziert = parmEq(vektor_interpret_2, rv.y);
				}
				catch ( Exception e )
				{
					return(false);
				}
			}
			
			if ( reduziert )
			{
				return(reduziert);
			}
			else if ( parmNotZero(det_yz) )
			{
				try
				{
					Punkt2d loesung = loeseLGS2d(rv1.y, rv2.y, rv1.z, rv2.z, rv.y, rv.z);
					kf[0] = loesung.x;
					kf[1] = loesung.y;
					vektor_interpret_2 = kf[0]*rv1.x + kf[1]*rv2.x;
					reduziert = parmEq(vektor_interpret_2, rv.x);
				}
				catch ( Exception e )
				{
					return(false);
				}
			}
			
			return(reduziert);
		}
	}
	
	public static boolean pImDreieck (Punkt3d p, Punkt3d ur, Punkt3d rv1, Punkt3d rv2)
	{
		Punkt3d rp = new Punkt3d();
		double[] kf = new double[2];

		KHMath.vDifferenz(p, ur, rp);
		boolean l1, l2;
		boolean l_auf_ebene = berechneKomponentenBzglBasis(rp, rv1, rv2, kf);
		if ( l_auf_ebene )
		{
			// These are barycentric bounds. Both factors must be at least 0 and their sum at most
			// 1. For example, kf=(0.3,0.5) is inside, while kf=(0.6,0.5) sums to 1.1 and is
			// outside.
			l1 = parmGE(kf[0], 0.0);
			l2 = parmGE(kf[1], 0.0);
			if ( l1 && l2 )
			{
				l1 = parmLE(kf[0]+kf[1], 1.0);
				return l1;
			}
			else
				return false;
		}
		else
		{
			return false;
		}
	}

	public static boolean pInPrismaGrundflaeche (Punkt3d p, Prisma prisma)
	{
		int pListeSize = prisma.pListe.size();
		boolean l_pIn = false;
		Punkt3d rv1 = new Punkt3d();
		Punkt3d rv2 = new Punkt3d();
		// The face is split into a fan of triangles around m. Starting with the last point makes
		// the first triangle the closing one (last point, first point). pListe must not be empty,
		// or get(-1) throws.
		Punkt3d perv_p = prisma.pListe.get(pListeSize-1).p;
		
		for (int i=0; i < pListeSize; i++)
		{
			KHMath.vDifferenz(perv_p, prisma.m, rv1);
			KHMath.vDifferenz(prisma.pListe.get(i).p, prisma.m, rv2);
			if ( pImDreieck(p, prisma.m, rv1, rv2) )
			{
			   l_pIn = true;
			   break;
			}
			else
			{
			   perv_p = prisma.pListe.get(i).p;
			}
		}
		return l_pIn;
	}
	
	public static boolean pInPrismaDeckflaeche (Punkt3d p, Prisma prisma)
	{
		int dListeSize = prisma.dListe.size();
		boolean l_pIn = false;
		Punkt3d rv1 = new Punkt3d();
		Punkt3d rv2 = new Punkt3d();
		Punkt3d mde = new Punkt3d();
	
		// mde is the top centre, m shifted by vZurDeckflaeche.
		KHMath.vSumme(prisma.m, prisma.vZurDeckflaeche, mde);
		Punkt3d perv_p = prisma.dListe.get(dListeSize-1).p;
					
		for ( int i=0; i < dListeSize; i++ )
		{
			KHMath.vDifferenz(perv_p, mde, rv1);
			KHMath.vDifferenz(prisma.dListe.get(i).p, mde, rv2);
			if ( KHMath.pImDreieck(p, mde, rv1, rv2) )
			{
			   l_pIn = true;
			   break;
			}
			else
			{
			   perv_p = prisma.dListe.get(i).p;
			}
		}
		return l_pIn;
	}


	// rsv[0]: 0 = kein Schnitt, 1 = Schnittpunkt in schnittPunkt1, 2 = Strecke liegt auf der Geraden
	public static void schnittGS3d (Gerade3d g, VRTyp3d s, Punkt3d schnittPunkt1, int[] rsv)
	{
		Gerade3d g1 = new Gerade3d();
		Punkt3d lpp = new Punkt3d();
		Punkt3d sp1 = new Punkt3d();
		Punkt3d sp2 = new Punkt3d();
		int[] in_usspvp_in = new int[1];
		double abstandGG_;
		
		rsv[0] = 0;
		g1.a.copy(s.ap);
		// The segment becomes a line from ap with direction ep-ap. This direction is compared with
		// g.r.
		KHMath.vDifferenz(s.ep, s.ap, g1.r);
		
		if ( vektorenKollinear(g.r, g1.r) )
		{
			// For parallel directions only the coincident case counts. This happens when ap lies
			// on g. Parallel lines at a distance give 0.
			if ( parmZero(abstandPG(s.ap, g, lpp)) )
			{
				rsv[0] = 2;
				return;
			}
		}
		else
		{
			abstandGG_ = abstandGG(g, g1, quad, sp1, sp2, in_usspvp_in);
			
			if ( in_usspvp_in[0] >= 2 && parmZero(abstandGG_) )
			{
				rsv[0] = 1;
				schnittPunkt1.copy(sp1);
				return;
			}
		}
	}

	// rsv[0]: 0 = kein Schnitt, 1 = Schnittpunkt in schnittPunkt1, 2 = Strecke liegt auf der Geraden
	public static void schnittGS3d (Gerade3d g, Strecke3d s, Punkt3d schnittPunkt1, int[] rsv)
	{
		Gerade3d g1 = new Gerade3d();
		Punkt3d lpp = new Punkt3d();
		Punkt3d sp1 = new Punkt3d();
		Punkt3d sp2 = new Punkt3d();
		int[] in_usspvp_in = new int[1];
		double abstandGG_;
		
		rsv[0] = 0;
		g1.a.copy(s.p1.p);
		KHMath.vDifferenz(s.p2.p, s.p1.p, g1.r);
		
		if ( vektorenKollinear(g.r, g1.r) )
		{
			if ( parmZero(abstandPG(s.p1.p, g, lpp)) )
			{
				rsv[0] = 2;
				return;
			}
		}
		else
		{
			abstandGG_ = abstandGG(g, g1, quad, sp1, sp2, in_usspvp_in);
			
			// The foot point must also lie within s. Otherwise the lines cross outside the
			// segment.
			if ( in_usspvp_in[0] >= 2 && parmZero(abstandGG_) && pLiegtAufStrecke3d(sp1, s) )
			{
				rsv[0] = 1;
				schnittPunkt1.copy(sp1);
				return;
			}
		}
	}
	
	// rsv[0]: 0 = kein Schnitt, 1 = Schnittpunkt in schnittPunkt1, 2 = Strecken liegen auf einer Geraden
	public static void schnittSS3d (Strecke3d s1, Strecke3d s2, Punkt3d schnittPunkt1, int[] rsv)
	{
		Gerade3d g1 = new Gerade3d();
		Gerade3d g2 = new Gerade3d();
		g1.a.copy(s1.p1.p);
		KHMath.vDifferenz(s1.p2.p, s1.p1.p, g1.r);
		Punkt3d lpp = new Punkt3d();
		Punkt3d sp1 = new Punkt3d();
		Punkt3d sp2 = new Punkt3d();
		int[] in_usspvp_in = new int[1];
		double abstandGG_;
		
		rsv[0] = 0;
		g2.a.copy(s2.p1.p);
		KHMath.vDifferenz(s2.p2.p, s2.p1.p, g2.r);
		
		if ( vektorenKollinear(g1.r, g2.r) )
		{
			if ( parmZero(abstandPG(s2.p1.p, g1, lpp)) )
			{
				rsv[0] = 2;
				return;
			}
		}
		else
		{
			abstandGG_ = abstandGG(g1, g2, quad, sp1, sp2, in_usspvp_in);
			
			// sp1 must lie on both segments, not only on their lines.
			if ( in_usspvp_in[0] >= 2 && parmZero(abstandGG_) && pLiegtAufStrecke3d(sp1, s2)
					&& pLiegtAufStrecke3d(sp1, s1) )
			{
				rsv[0] = 1;
				schnittPunkt1.copy(sp1);
				return;
			}
		}
	}
	
	public static boolean vektorenKomplanar (Punkt3d v1, Punkt3d v2, Punkt3d v3)
	{
		Punkt3d kp12 = new Punkt3d();
		Punkt3d kp13 = new Punkt3d();
		boolean null1 = nullVektor(v1);
		boolean null2 = nullVektor(v2);
		boolean null3 = nullVektor(v3);
		boolean komplanar;
		
		if ( !null1 && !null2 && !null3 )
		{
			// komplanar, wenn beide Normalen zu v1 in dieselbe Richtung zeigen
			vektorProdukt(v1, v2, kp12);
			vektorProdukt(v1, v3, kp13);
			komplanar = vektorenKollinear(kp12, kp13);
		}
		else
		{
			// A null vector counts as coplanar with any two others.
			komplanar = true;
		}
		return komplanar;
	}
	
	public static boolean gibtSchnittGRegPrisma (Gerade3d gerade, Prisma prisma)
	{
		int rsv[] = new int[1];
		boolean l_schnitt = false;
		
		if ( prisma.punkteOK() )
		{
			int pListeSize = prisma.pListe.size();
			Punkt3d schnittPunkt1 = new Punkt3d();
			Punkt3d schnittPunkt2 = new Punkt3d();
			Punkt3d spTmp = new Punkt3d();
			Punkt3d epTmp = new Punkt3d();
			
			
			// Side faces come first. Each one spans edge i to i+1, wrapping to 0 after the last,
			// and vZurDeckflaeche. The loops stop at the first hit, and any rsv above 0 counts,
			// including 3.
			for (int i=0; i<pListeSize; i++)
			{
				if ( i == pListeSize-1 )
				{
					vDifferenz(prisma.pListe.get(0).p, prisma.pListe.get(i).p, spTmp);
				}
				else
				{
					vDifferenz(prisma.pListe.get(i+1).p, prisma.pListe.get(i).p, spTmp);
				}
				
				schnittGParallelogramm(gerade, prisma.pListe.get(i).p, spTmp, prisma.vZurDeckflaeche, rsv, schnittPunkt1, schnittPunkt2);
				if ( rsv[0] > 0 )
				{
					l_schnitt = true;
					break;
				}
			}
			
			if ( l_schnitt == false )
			{
				// The base is checked as a fan of triangles around m.
				for (int i=0; i<pListeSize; i++)
				{
					vDifferenz(prisma.pListe.get(i).p, prisma.m, spTmp);
					if ( i == pListeSize-1 )
					{
						vDifferenz(prisma.pListe.get(0).p, prisma.m, epTmp);
					}
					else
					{
						vDifferenz(prisma.pListe.get(i+1).p, prisma.m, epTmp);
					}
					
					schnittGDreieck(gerade, prisma.m, spTmp, epTmp, rsv, schnittPunkt1, schnittPunkt2);
					if ( rsv[0] > 0 )
					{
						l_schnitt = true;
						break;
					}
				}
				
				if ( l_schnitt == false )
				{
					Punkt3d deckflurpunkt = new Punkt3d();
					deckflurpunkt.setP(prisma.m);
					deckflurpunkt.add(prisma.vZurDeckflaeche);
					
					// dListe is indexed with pListe's size, so it must hold at least as many
					// points.
					for (int i=0; i<pListeSize; i++)
					{
						vDifferenz(prisma.dListe.get(i).p, deckflurpunkt, spTmp);
						
						if ( i == pListeSize-1 )
						{
							vDifferenz(prisma.dListe.get(0).p, deckflurpunkt, epTmp);
						}
						else
						{
							vDifferenz(prisma.dListe.get(i+1).p, deckflurpunkt, epTmp);
						}
						
						schnittGDreieck(gerade, deckflurpunkt, spTmp, epTmp, rsv, schnittPunkt1, schnittPunkt2);
						
						if ( rsv[0] > 0 )
						{
							l_schnitt = true;
							break;
						}
					}
				}
			}
		}
		
		return l_schnitt;
	}
	
	// in_usp_sp[0]: 0 = kein Schnitt, 1 = ein Schnittpunkt, 2 = Schnittstrecke (schnittPunkt1 bis schnittPunkt2), 3 = nur eine Kante getroffen
	public static void schnittGParallelogramm (Gerade3d g1, Punkt3d parUrspr, Punkt3d rv1, Punkt3d rv2, int[] in_usp_sp, Punkt3d schnittPunkt1, Punkt3d schnittPunkt2)
	{
		
		Punkt3d par_urspr_p = new Punkt3d();
		Punkt3d parPunkt1, parPunkt2, parPunkt3, schnittPunkt3d;
		int sp = 0;
		schnittPunkt3d = new Punkt3d();
		int[] rsv = new int[1];
		VRTyp3d s_tmp = new VRTyp3d();
		Ebene e = new Ebene();

		in_usp_sp[0] = 0;

		parPunkt1 = new Punkt3d();
		parPunkt2 = new Punkt3d();
		parPunkt3 = new Punkt3d();
		// The corners are parUrspr, P1=U+rv1, P2=U+rv1+rv2 and P3=U+rv2. The edges are walked in
		// the order U→P1→P2→P3→U.
		KHMath.vSumme(parUrspr, rv1, parPunkt1);
		KHMath.vSumme(parPunkt1, rv2, parPunkt2);
		KHMath.vSumme(parUrspr, rv2, parPunkt3);
		
		if ( vektorenKomplanar(g1.r, rv1, rv2) )
		{
			// Gerade parallel zur Ebene: Schnitt nur, wenn sie in der Ebene liegt; dann die Kanten einzeln pruefen
			KHMath.vDifferenz(g1.a, parUrspr, par_urspr_p);
			boolean in_ebene = vektorenKomplanar(par_urspr_p, rv1, rv2);
			if ( in_ebene )
			{
				s_tmp.ap.copy(parUrspr);
				s_tmp.ep.copy(parPunkt1);
				KHMath.schnittGS3d(g1, s_tmp, schnittPunkt3d, rsv);
				switch ( rsv[0] )
				{
					case 1:
					{
						schnittPunkt1.copy(schnittPunkt3d);
						sp = 1;
					}
					break;
					case 2:
					{
						// An edge lying on the line is returned whole as the intersection segment.
						in_usp_sp[0] = 2;
						schnittPunkt1.copy(s_tmp.ap);
						schnittPunkt2.copy(s_tmp.ep);
						return;
					}
					default: ;
				}
				
				s_tmp.ap.copy(parPunkt1);
				s_tmp.ep.copy(parPunkt2);
				KHMath.schnittGS3d(g1, s_tmp, schnittPunkt3d, rsv);
				switch ( rsv[0] )
				{
					case 1:
					{
						// sp counts the edges that were hit. A line through a corner hits two
						// neighbouring edges at the same point. punktePraktischGleich keeps such a
						// point from being taken as a second endpoint.
						switch ( sp += 1 )
						{
							case 1:
							{
								schnittPunkt1.copy(schnittPunkt3d);
							}
							break;
							case 2:
							{
								if ( ! punktePraktischGleich(schnittPunkt3d, schnittPunkt1) )
								{
									schnittPunkt2.copy(schnittPunkt3d);
									in_usp_sp[0] = sp;
									return;
								}
							}
							default: ;
						}
					}
					break;
					case 2:
					{
						in_usp_sp[0] = 2;
						schnittPunkt1.copy(s_tmp.ap);
						schnittPunkt2.copy(s_tmp.ep);
						return;
					}
					default: ;
				}
				s_tmp.ap.copy(parPunkt2);
				s_tmp.ep.copy(parPunkt3);
				KHMath.schnittGS3d(g1, s_tmp, schnittPunkt3d, rsv);
				switch ( rsv[0] )
				{
					case 1:
					{
						switch ( sp += 1 )
						{
							case 1:
							{
								schnittPunkt1.copy(schnittPunkt3d);
							}
							break;
							case 2:
							{
								if ( ! punktePraktischGleich(schnittPunkt3d, schnittPunkt1) )
								{
									schnittPunkt2.copy(schnittPunkt3d);
									in_usp_sp[0] = sp;
									return;
								}
							}
							default: ;
						}
					}
					break;
					case 2:
					{
						in_usp_sp[0] = 2;
						schnittPunkt1.copy(s_tmp.ap);
						schnittPunkt2.copy(s_tmp.ep);
						return;
					}
					default: ;
				}
				s_tmp.ap.copy(parPunkt3);
				s_tmp.ep.copy(parUrspr);
				KHMath.schnittGS3d(g1, s_tmp, schnittPunkt3d, rsv);
				switch ( rsv[0] )
				{
					case 1:
					{
						switch ( sp += 1 )
						{
							case 1:
							{
								schnittPunkt1.copy(schnittPunkt3d);
							}
							break;
							case 2:
							{
								if ( ! punktePraktischGleich(schnittPunkt3d, schnittPunkt1) )
								{
									schnittPunkt2.copy(schnittPunkt3d);
									in_usp_sp[0] = sp;
									return;
								}
							}
							default: ;
						}
					}
					break;
					case 2:
					{
						in_usp_sp[0] = 2;
						schnittPunkt1.copy(s_tmp.ap);
						schnittPunkt2.copy(s_tmp.ep);
						return;
					}
					default: ;
				}
				
				// Exactly one hit means the line only touches the parallelogram at one point of
				// its boundary.
				if ( sp == 1 )
				{
					in_usp_sp[0] = 3; 
					return;
				}
			}
			else
				return;
		}
		else
		{
			e.a.copy(parUrspr);
			e.r1.copy(rv1);
			e.r2.copy(rv2);
			// When the line is not parallel, it meets the plane in exactly one point, and the code
			// then checks whether that point lies inside the parallelogram.
			schnittGE(g1, e, schnittPunkt3d);
			
			if ( pImParallelogramm(schnittPunkt3d, parUrspr, rv1, rv2) )
			{
				in_usp_sp[0] = 1;
				schnittPunkt1.copy(schnittPunkt3d);
			}
		}
	}
}
