package de.elletec.androidtools;
import java.util.Vector;

public class KHMath{
	public static boolean mathFehler;
	public static final Punkt3d NORM3DX = new Punkt3d(1.0, 0.0, 0.0);
	public static final Punkt3d NORM3DY = new Punkt3d(0.0, 1.0, 0.0);
	public static final Punkt3d NORM3DZ = new Punkt3d(0.0, 0.0, 1.0);
	private static Quader quad = null;
	/**
	 * Results go to the out parameters; schnittAnzahl[0] is reset to 0 first, and unused points
	 * are left untouched.
	 */
	public static void schnittGKegel(Gerade3d g, Kegel kege, int[] schnittAnzahl, 
		Punkt3d schnittPunkt1, Punkt3d schnittPunkt2){
		// bestimmt Schnittpunkte zwischen einer Geraden und einem Kegel
		Ebene ebeneGrund = new Ebene();
		Ebene ebeneSpitze = new Ebene();
		Ebene ebeneFlFl = new Ebene();
		Punkt3d pSpitze = new Punkt3d();
		Punkt3d pRichtung = new Punkt3d();
		Punkt3d pVekSpitze = new Punkt3d();
		Punkt3d pVekFlFl = new Punkt3d();
		Punkt3d pFlFl = new Punkt3d();
		Punkt3d hlfPunkt = new Punkt3d();
		Punkt3d pLotPunkt = new Punkt3d();
		Punkt3d pNahPunkt1 = new Punkt3d();
		Punkt3d pNahPunkt2 = new Punkt3d();
		Punkt3d pSchnittGrund = new Punkt3d();
		Punkt3d pSchnittSpitze = new Punkt3d();
		Punkt3d pSchnittFlFl = new Punkt3d();
		Punkt3d pKreisSchnittPunkt1 = new Punkt3d();
		Punkt3d pKreisSchnittPunkt2 = new Punkt3d();
		Punkt3d pSchnittRand = new Punkt3d();
		Gerade3d gAchse = new Gerade3d();
		Gerade3d gv = new Gerade3d();
		Gerade3d glot = new Gerade3d();
		VRTyp3d s = new VRTyp3d();
		int[] schKGriAnz = new int[1];
		Kreis3d kr3d = new Kreis3d();
		int[] nS = new int[1];
		schnittAnzahl[0] = 0;

		setzeE3dNP(kege.basisKreis.n, kege.basisKreis.m, ebeneGrund);
		einheitsVektor(kege.basisKreis.n, pRichtung);

		// Apex = m + hoehe * unit normal; the top-disc centre uses stumpfHoehe the same way.
		sMult(kege.hoehe, pRichtung, pVekSpitze);
		vSumme(kege.basisKreis.m, pVekSpitze, pSpitze);
		sMult(kege.stumpfHoehe, pRichtung,
			pVekFlFl);
		vSumme(kege.basisKreis.m, pVekFlFl, pFlFl);
		double radFlFl = kege.deckFlaechenRadius();

		setzeE3dNP(kege.basisKreis.n, pFlFl, ebeneFlFl);

		setzeE3dNP(kege.basisKreis.n, pSpitze, ebeneSpitze);

		// Gerade parallel zur Grundebene
		if(parmZero(skalarProdukt(g.r, kege.basisKreis.n))){
			gAchse.a.copy(kege.basisKreis.m);
			gAchse.r.copy(pVekSpitze);
			abstandPG(g.a, gAchse, pLotPunkt);
			s.ap.copy(kege.basisKreis.m);
			if(kege.stumpfZeichnen) s.ep.copy(pFlFl);
			else s.ep.copy(pSpitze);
			// Only a foot point between the base and the apex (or top disc) gives a cutting
			// circle; otherwise the count stays 0.
			if(pLiegtAufStrecke3d(pLotPunkt, s)){
				kr3d.copy(kege.basisKreis);
				kr3d.m.copy(pLotPunkt);
				vDifferenz(pLotPunkt, kege.basisKreis.m, hlfPunkt);
				// The cone radius shrinks linearly from base to apex: r * (h - d) / h. With r = 2,
				// h = 4 and the foot point d = 1 above the base, the circle at that height has
				// radius 1.5.
				kr3d.r = (kege.basisKreis.r * (kege.hoehe - vektorLaenge(hlfPunkt))) /
					kege.hoehe;
				schnittGC(g, kr3d, pKreisSchnittPunkt1, pKreisSchnittPunkt2, schKGriAnz);
				switch(schKGriAnz[0]){
				case 1:
					schnittAnzahl[0] = 1;
					schnittPunkt1.copy(pKreisSchnittPunkt1);
					break;

				case 2:
					schnittAnzahl[0] = 2;
					schnittPunkt1.copy(pKreisSchnittPunkt1);
					schnittPunkt2.copy(pKreisSchnittPunkt2);
					break;
				}
				return;
			}
		} else{
			// die Gerade ist nicht parallel zur Grundebene

			schnittGE(g, ebeneGrund, pSchnittGrund);
			schnittGE(g, ebeneSpitze, pSchnittSpitze);
			vDifferenz(pSchnittGrund, kege.basisKreis.m, hlfPunkt);
			boolean imGr = parmLE(vektorLaenge(hlfPunkt),
				kege.basisKreis.r);
			if(imGr) pSchnittRand.copy(pSchnittGrund);
			boolean imFl = false;
			if(kege.stumpfZeichnen){
				schnittGE(g, ebeneFlFl, pSchnittFlFl);
				vDifferenz(pSchnittFlFl, pFlFl, hlfPunkt);
				imFl = parmLE(vektorLaenge(hlfPunkt), radFlFl);
			}
			abstandPE(pSchnittSpitze, ebeneGrund, pLotPunkt);
			vDifferenz(pLotPunkt, pSchnittGrund, hlfPunkt);
			// The perpendicular from the apex-plane hit lands on the base-plane hit only when the
			// line runs parallel to the axis.
			boolean parAchse = nullVektor(hlfPunkt);
			if(parAchse){
				vDifferenz(pSchnittGrund, kege.basisKreis.m, hlfPunkt);
				double s1 = vektorLaenge(hlfPunkt);
				if(parmLE(s1, kege.basisKreis.r)){
					schnittPunkt1.copy(pSchnittGrund);
					// Tangente
					if(parmEq(s1, kege.basisKreis.r)){
						schnittAnzahl[0] = 1;
					} else{
						schnittAnzahl[0] = 2;
						if(kege.stumpfZeichnen){
							if(parmLE(s1, radFlFl)){
								sMult(kege.stumpfHoehe, pRichtung, hlfPunkt);
								vSumme(pSchnittGrund, hlfPunkt, schnittPunkt2);
							} else{
								// The line runs parallel to the axis at distance s1 and meets the
								// mantle at height h * (r - s1) / r. With r = 2, h = 4, s1 = 1
								// that is 2.
								sMult((kege.hoehe * (kege.basisKreis.r - vektorLaenge(hlfPunkt))) /
									kege.basisKreis.r,
									pRichtung, hlfPunkt);
								vSumme(pSchnittGrund, hlfPunkt, schnittPunkt2);
							}
						} else{
							sMult((kege.hoehe * (kege.basisKreis.r - vektorLaenge(hlfPunkt))) /
								kege.basisKreis.r,
								pRichtung, hlfPunkt);
							vSumme(pSchnittGrund, hlfPunkt, schnittPunkt2);
						}
					}
				}
				return;
			} else{
				// True when the line passes through the apex; this also leaves the foot of the
				// apex on g in pLotPunkt, which glot uses below.
				boolean spSpitzeImKreis = parmZero(abstandPG(pSpitze, g, pLotPunkt));
				schnittGC(g, kege.basisKreis, pSchnittGrund, pSchnittSpitze, nS);
				boolean grTang = (nS[0] == 1 ? true : false);
				if(spSpitzeImKreis && grTang){
					// Count 3 marks a line through the apex that touches the base circle; still
					// only schnittPunkt1 and schnittPunkt2 are written.
					schnittAnzahl[0] = 3;
					schnittPunkt1.copy(pSchnittGrund);
					if(kege.stumpfZeichnen){
						// hlf is the slant length from the apex to the base rim. Scaling it by
						// radFlFl / r gives the slant distance to the top rim: r = 3, h = 4 gives
						// 5, and radFlFl = 1.5 gives 2.5.
						double hlf = Math.sqrt(sqr(kege.basisKreis.r) + sqr(kege.hoehe));
						double hlf_faktor = (radFlFl / kege.basisKreis.r) * hlf;
						vDifferenz(pSchnittGrund, pSpitze, hlfPunkt);
						hlfPunkt.einheitsVektor();
						hlfPunkt.sMult(hlf_faktor);
						vSumme(pSpitze, hlfPunkt, schnittPunkt2);
					} else schnittPunkt2.copy(pSpitze);
					return;
				} else{
					schnittGKegelmantel(g, kege, true, schnittAnzahl, schnittPunkt1, schnittPunkt2);
					if(schnittAnzahl[0] == 1){
						if(kege.stumpfZeichnen){
							if(imFl){
								vDifferenz(schnittPunkt1, pFlFl, hlfPunkt);
								// A non-negative projection onto pVekFlFl means the point lies
								// beyond the top plane, so the hit on the top disc replaces it.
								if(parmGE(skalarProdukt(hlfPunkt, pVekFlFl), 0.0))
									schnittPunkt1.copy(pSchnittFlFl);
							}
						}
						if(imGr){
							schnittAnzahl[0] = 2;
							schnittPunkt2.copy(pSchnittRand);
							return;
						}
					}
					if(schnittAnzahl[0] == 2){
						if(kege.stumpfZeichnen){
							if(imFl){
								vDifferenz(schnittPunkt1, pFlFl, hlfPunkt);
								if(parmGE(skalarProdukt(hlfPunkt, pVekFlFl), 0.0))
									schnittPunkt1.copy(pSchnittFlFl);
								vDifferenz(schnittPunkt2, pFlFl, hlfPunkt);
								if(parmGE(skalarProdukt(hlfPunkt, pVekFlFl), 0.0))
									schnittPunkt2.copy(pSchnittFlFl);
							} else{
								vDifferenz(schnittPunkt1, pFlFl, hlfPunkt);
								double d1 = skalarProdukt(hlfPunkt, pVekFlFl);
								vDifferenz(schnittPunkt2, pFlFl, hlfPunkt);
								double d2 = skalarProdukt(hlfPunkt, pVekFlFl);
								// Both mantle hits lie beyond the top plane and the line misses
								// the top disc, so the truncated cone is not hit at all.
								if((d1 >= 0.0) && (d2 >= 0.0)) schnittAnzahl[0] = 0;
							}
						}
						return;
					} else{
						glot.a.copy(pSchnittGrund);
						vDifferenz(pLotPunkt, pSchnittGrund, hlfPunkt);
						glot.r.copy(hlfPunkt);
						schnittGC(glot, kege.basisKreis, pKreisSchnittPunkt1,
							pKreisSchnittPunkt2, schKGriAnz);
						if(schKGriAnz[0] == 0) return;
						else{
							// glot schneidet Grundlinie entweder in 1 oder 2 Punkten
							switch(schKGriAnz[0]){
							case 1:
								// 1 Schnittpunkt
								vDifferenz(pSpitze, pKreisSchnittPunkt1,
									gv.r);
								gv.a.copy(pKreisSchnittPunkt1);
								abstandGG(gv, g, quad, pNahPunkt1, pNahPunkt2,
									nS);
								if(nS[0] == 3){
									s.ap.copy(pKreisSchnittPunkt1);
									s.ep.copy(pSpitze);
									if(pLiegtAufStrecke3d(pNahPunkt1, s)){
										schnittAnzahl[0] = 1;
										schnittPunkt1.copy(pNahPunkt1);
										return;
									}
								}
								break;

							case 2:
								// 2 Schnittpunkte
								vDifferenz(pSpitze, pKreisSchnittPunkt1,
									gv.r);
								gv.a.copy(pKreisSchnittPunkt1);
								abstandGG(gv, g, quad, pNahPunkt1, pNahPunkt2,
									nS);
								if(nS[0] == 3){
									s.ap.copy(pKreisSchnittPunkt1);
									s.ep.copy(pSpitze);
									if(pLiegtAufStrecke3d(pNahPunkt1, s)){
										schnittAnzahl[0] = 1;
										schnittPunkt1.copy(pNahPunkt1);
									}
								}
								vDifferenz(pSpitze, pKreisSchnittPunkt2,
									gv.r);
								gv.a.copy(pKreisSchnittPunkt2);
								abstandGG(gv, g, quad, pNahPunkt1, pNahPunkt2,
									nS);
								if(nS[0] == 3){
									s.ap.copy(pKreisSchnittPunkt2);
									s.ep.copy(pSpitze);
									if(pLiegtAufStrecke3d(pNahPunkt1, s)){
										schnittAnzahl[0]++;
										switch(schnittAnzahl[0]){
										case 1:
											schnittPunkt1.copy(pNahPunkt1);
											break;

										case 2:
											schnittPunkt2.copy(pNahPunkt1);
											break;
										}
									}
								}
								break;
							}
						}
					}
				}
			}
		}
	}
	
	public static void schnittKG(Kugel v, Gerade3d g, double[] abst, 
		Punkt3d lotPunkt, Punkt3d np1, int[] schnittAnzahl, 
		Punkt3d schnittPunkt1, Punkt3d schnittPunkt2){
		double[] hx = new double[2];
		Punkt3d hv = new Punkt3d();

		abst[0] = abstandPG(v.m, g, lotPunkt);
		// abst[0] is overwritten with the distance from the foot point to the sphere; zero or
		// negative means the line meets it.
		abst[0] = abstandPK(lotPunkt, v, np1);
		if(abst[0] > 0.0) schnittAnzahl[0] = 0;
		else{
			vDifferenz(g.a, v.m, hv);
			double p1_qua = skalarProdukt(g.r, g.r);
			// Putting a + t*r into |x - m|^2 = R^2 and dividing by r.r gives t^2 + m1*t + e1 = 0.
			// With a = (-5,0,0), r = (1,0,0), m = 0 and R = 1, t is 4 or 6, giving (-1,0,0) and
			// (1,0,0).
			double m1 = (2.0 * skalarProdukt(g.r, hv)) / p1_qua;
			double e1 = ((skalarProdukt(hv, hv)) - (sqr(v.r))) / p1_qua;
			loeseQGl(m1, e1, schnittAnzahl, hx);
			switch(schnittAnzahl[0]){
			case 1:
				// Tangente
				sMult(hx[0], g.r, hv);
				vSumme(g.a, hv, schnittPunkt1);
				// For a tangent both outputs hold the same point.
				schnittPunkt2.copy(schnittPunkt1);
				break;

			case 2:
				// 2 Schnittpunkte
				sMult(hx[0], g.r, hv);
				vSumme(g.a, hv, schnittPunkt1);
				sMult(hx[1], g.r, hv);
				vSumme(g.a, hv, schnittPunkt2);
				break;
			}
		}
	}

	public static double abstandPK(Punkt3d p, Kugel v, 
		Punkt3d np){
		// Abstand Punkt - Kugel, Abstand kann negativ sein
		// bei einem Punkt innerhalb der Kugel
		// np ist der Punkt auf der Randlinie der Kugel, der am dichtesten an p
		// liegt
		// np wird auch gesetzt, wenn der Punkt auf dem Kugelrand liegt!
		Punkt3d hv = new Punkt3d();

		double dist_pm = abstand(p, v.m);	// Abstand von p zum Mittelpunkt der Kugel
		// The surface test comes first, so a point within 1e-7 of the surface reports 0 even for a
		// tiny sphere.
		if(absKleinerGleich(dist_pm, v.r, 1e-7)){
			// Punkt auf Kugel
			np.copy(p);
			return 0.0;
		} else if(absKleinerGleich(dist_pm, 0.0, 1e-7)){
			// Punkt im Kugelzentrum
			np.copy(v.m);
			// At the centre every direction is nearest, so the point in +x direction is chosen.
			np.x = v.m.x + v.r;
			return -v.r;
		} else{
			// negativ, wenn der Punkt innerhalb der Kugel ist:
			double abst = -(v.r - dist_pm);
			hv = vDifferenz(p, v.m);
			// jetzt Richtungsvektor:
			hv.einheitsVektor();
			hv.sMult(v.r);
			hv = vSumme(v.m, hv);
			np.copy(hv);
			return abst;
		}
	}

	public static boolean berechnePolarEbene(Kugel v, Punkt3d p, Ebene e){
		// Berechnet die zum Punkt p gehörige Polarebene der Kugel.
		// Funktionswert: true, wenn das eine vernunftige Ebene ist, das heisst
		// nicht der Pol im Kugelmittelpunkt liegt
		Punkt3d pm = vDifferenz(p, v.m);
		boolean ganz_ok = !nullVektor(pm);
		if(ganz_ok){
			// wenn p <> Mittelpunkt der Kugel, muss pm eventuell nicht
			// normiert sein
			double hlf = skalarProdukt(v.m, pm);
			// The plane is n.x = R^2 + m.(p - m) with n = p - m. When p is the centre, e is left
			// unchanged and false is returned.
			e.d = sqr(v.r) + hlf;
			e.n.copy(pm);
			berechnePRForm(e);
			// e.a becomes the foot of p on the polar plane.
			abstandPE(p, e, e.a);
		}
		return ganz_ok;
	}
	/**
	 * Uses punktePraktischGleich, so a corner reached by several edges is stored only once.
	 */
	private static boolean punktSchonDa(Punkt3d punkt, Vector<Punkt3d> vp){
		int s = vp.size();
		boolean rtc = false;
		if(s > 0){
			for(int i = 0; i < s; i++){
				if(punktePraktischGleich(punkt, vp.get(i))){
					rtc = true;
					break;
				}
			}
		}
		return rtc;
	}
	/**
	 * schneidet eine Ebene mit den Kanten eines Quaders; die Schnittpunkte
	 * kommen in vp, Rückgabe ist ihre Anzahl oder -1, wenn es keine gibt
	 */
	public static int schnittEQ(Ebene ebene, Quader quader, Vector<Punkt3d> vp){
		Punkt3d hlfPunkt = new Punkt3d();
		Gerade3d hlfGerade = new Gerade3d();

		hlfGerade.a.copy(quader.phul);
		hlfGerade.r.copy(NORM3DX);
		schnittGE(hlfGerade, ebene, hlfPunkt);
		if(!mathFehler){
			if(istImQuader(quader.phul, quader.pvor, hlfPunkt))
				if(!punktSchonDa(hlfPunkt, vp)) vp.add(new Punkt3d(hlfPunkt));
		}
		hlfGerade.a.copy(quader.phul);
		hlfGerade.a.y = quader.pvor.y;
		hlfGerade.r.copy(NORM3DX);
		schnittGE(hlfGerade, ebene, hlfPunkt);
		if(!mathFehler){
			if(istImQuader(quader.phul, quader.pvor, hlfPunkt))
				if(!punktSchonDa(hlfPunkt, vp)) vp.add(new Punkt3d(hlfPunkt));
		}
		hlfGerade.a.copy(quader.pvor);
		hlfGerade.a.x = quader.phul.x;
		hlfGerade.r.copy(NORM3DX);
		schnittGE(hlfGerade, ebene, hlfPunkt);
		if(!mathFehler){
			if(istImQuader(quader.phul, quader.pvor, hlfPunkt))
				if(!punktSchonDa(hlfPunkt, vp)) vp.add(new Punkt3d(hlfPunkt));
		}
		hlfGerade.a.copy(quader.phul);
		hlfGerade.a.z = quader.pvor.z;
		hlfGerade.r.copy(NORM3DX);
		schnittGE(hlfGerade, ebene, hlfPunkt);
		if(!mathFehler){
			if(istImQuader(quader.phul, quader.pvor, hlfPunkt))
				if(!punktSchonDa(hlfPunkt, vp)) vp.add(new Punkt3d(hlfPunkt));
		}
		hlfGerade.a.copy(quader.phul);
		hlfGerade.r.copy(NORM3DY);
		schnittGE(hlfGerade, ebene, hlfPunkt);
		if(!mathFehler){
			if(istImQuader(quader.phul, quader.pvor, hlfPunkt))
				if(!punktSchonDa(hlfPunkt, vp)) vp.add(new Punkt3d(hlfPunkt));
		}
		hlfGerade.a.copy(quader.phul);
		hlfGerade.a.x = quader.pvor.x;
		hlfGerade.r.copy(NORM3DY);
		schnittGE(hlfGerade, ebene, hlfPunkt);
		if(!mathFehler){
			if(istImQuader(quader.phul, quader.pvor, hlfPunkt))
				if(!punktSchonDa(hlfPunkt, vp)) vp.add(new Punkt3d(hlfPunkt));
		}
		hlfGerade.a.copy(quader.pvor);
		hlfGerade.a.y = quader.phul.y;
		hlfGerade.r.copy(NORM3DY);
		schnittGE(hlfGerade, ebene, hlfPunkt);
		if(!mathFehler){
			if(istImQuader(quader.phul, quader.pvor, hlfPunkt))
				if(!punktSchonDa(hlfPunkt, vp)) vp.add(new Punkt3d(hlfPunkt));
		}
		hlfGerade.a.copy(quader.phul);
		hlfGerade.a.z = quader.pvor.z;
		hlfGerade.r.copy(NORM3DY);
		schnittGE(hlfGerade, ebene, hlfPunkt);
		if(!mathFehler){
			if(istImQuader(quader.phul, quader.pvor, hlfPunkt))
				if(!punktSchonDa(hlfPunkt, vp)) vp.add(new Punkt3d(hlfPunkt));
		}
		hlfGerade.a.copy(quader.phul);
		hlfGerade.r.copy(NORM3DZ);
		schnittGE(hlfGerade, ebene, hlfPunkt);
		if(!mathFehler){
			if(istImQuader(quader.phul, quader.pvor, hlfPunkt))
				if(!punktSchonDa(hlfPunkt, vp)) vp.add(new Punkt3d(hlfPunkt));
		}
		hlfGerade.a.copy(quader.phul);
		hlfGerade.a.y = quader.pvor.y;
		hlfGerade.r.copy(NORM3DZ);
		schnittGE(hlfGerade, ebene, hlfPunkt);
		if(!mathFehler){
			if(istImQuader(quader.phul, quader.pvor, hlfPunkt))
				if(!punktSchonDa(hlfPunkt, vp)) vp.add(new Punkt3d(hlfPunkt));
		}
		hlfGerade.a.copy(quader.pvor);
		hlfGerade.a.z = quader.phul.z;
		hlfGerade.r.copy(NORM3DZ);
		schnittGE(hlfGerade, ebene, hlfPunkt);
		if(!mathFehler){
			if(istImQuader(quader.phul, quader.pvor, hlfPunkt))
				if(!punktSchonDa(hlfPunkt, vp)) vp.add(new Punkt3d(hlfPunkt));
		}
		hlfGerade.a.copy(quader.phul);
		hlfGerade.a.x = quader.pvor.x;
		hlfGerade.r.copy(NORM3DZ);
		schnittGE(hlfGerade, ebene, hlfPunkt);
		if(!mathFehler){
			if(istImQuader(quader.phul, quader.pvor, hlfPunkt))
				if(!punktSchonDa(hlfPunkt, vp)) vp.add(new Punkt3d(hlfPunkt));
		}
		int s = vp.size();
		// Returns -1, not 0, when vp ends up empty.
		if(s > 0) spReihenfolge(quader, vp);
		else s = -1;
		return s;
	}
	/**
	 * vp must not be empty. A point is taken next when, in some coordinate, it matches the current
	 * point and that value lies on a face of the box (phul or pvor). The results are copied back
	 * into the existing objects in vp.
	 */
	private static void spReihenfolge(Quader quader, Vector<Punkt3d> vp){
		// ordnet die Schnittpunkte so, dass aufeinanderfolgende Punkte
		// auf einer gemeinsamen Quaderseite liegen
		Punkt3d hp1 = new Punkt3d();
		Punkt3d hp2 = new Punkt3d();
		int s = vp.size();
		boolean[] mk = new boolean[s];
		Vector<Punkt3d> hvp = new Vector<Punkt3d>();
		for(int i = 0; i < s; i++) mk[i] = false;
		hvp.add(new Punkt3d(vp.get(0)));
		hp2.x = vp.get(0).x;
		hp2.y = vp.get(0).y;
		hp2.z = vp.get(0).z;
		mk[0] = true;
		int z = 1;
		do{
			// One pass may chain several points, each tested against the most recently added one.
			for(int i = 1; i < s; i++){
				if(!mk[i]){
					hp1.x = vp.get(i).x;
					hp1.y = vp.get(i).y;
					hp1.z = vp.get(i).z;
					if(((!parmEq(hp2.x, hp1.x)) || (!parmEq(hp2.x, quader.phul.x)
						&& !parmEq(hp2.x, quader.pvor.x)))
						&& ((!parmEq(hp2.y, hp1.y)) || (!parmEq(hp2.y, quader.phul.y)
						&& !parmEq(hp2.y, quader.pvor.y)))){
						if(!parmEq(hp2.z, hp1.z)) continue;
						if(!parmEq(hp2.z, quader.phul.z) && !parmEq(hp2.z, quader.pvor.z)) continue;
					}
					z++;
					hvp.add(new Punkt3d(hp1.x, hp1.y, hp1.z));
					mk[i] = true;
					hp2.x = hp1.x;
					hp2.y = hp1.y;
					hp2.z = hp1.z;
				}
			}
		} while(z < s);
		for(z = 0; z < s; z++) vp.get(z).copy(hvp.get(z));
	}

	public static void sMult(double s, Punkt3d v_in, Punkt3d v_out){
		// skalares Mulzipliziern eines Vektors
		v_out.x = s * v_in.x;
		v_out.y = s * v_in.y;
		v_out.z = s * v_in.z;
	}

	public static void sMult2d(double s, Punkt2d v_in, Punkt2d v_out){
		// skalares Mulzipliziern eines Vektors
		v_out.x = s * v_in.x;
		v_out.y = s * v_in.y;
	}

	public static void erechneKreisebenePRForm(Kreis3d g, Ebene e){
		// berechnet die PR-dreiebeneform der Kreisebene.
		e.n.copy(g.n);
		e.d = skalarProdukt(e.n, g.m);
		berechnePRForm(e);
	}

	public static void setzeE3dNP(Punkt3d n, Punkt3d p, Ebene e){
		// setzt Ebene in PR-dreiebeneform anhand eines Normalenvektors und
		// eines
		// Stützpunktes. Normalenvektor muß nicht normiert sein.
		e.n.copy(n);
		// With a zero normal, e.n becomes zero and the rest of e stays unchanged.
		if(nullVektor(e.n)) return;
		e.d = skalarProdukt(e.n, p);
		berechnePRForm(e);
		e.ausgabeForm = 1;
	}

	public static void einheitsVektor(Punkt3d v_in, Punkt3d v_out){
		// weiteres kleines Hilfsprogramm: Normieren eines Vektors
		Punkt3d hv = new Punkt3d();

		// The temporary copy lets v_in and v_out be the same object.
		hv.copy(v_in);
		hv.einheitsVektor();
		v_out.copy(hv);
	}

	public static void einheitsVektor2d(Punkt2d v_in, Punkt2d v_out){
		// weiteres kleines Hilfsprogramm: Normieren eines Vektors
		Punkt2d hv = new Punkt2d();

		hv.copy(v_in);
		hv.einheitsVektor();
		v_out.copy(hv);
	}

} // end class KHMath
