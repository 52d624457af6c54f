/*
 * Keeps the lists of functions, parametric functions and intermediate records, and lets a click in
 * the coordinate system select the first function whose graph lies near the clicked point. The
 * results sit in shared fields: aktuelleFkt or aktuelleFktPar, plus aktParT and aktParS for
 * parametric hits. erzeugeIds numbers both function lists and then copies the new ids into each
 * record's id1 and id2, so the records are handled last.
 */
package de.elletec.androidtools;

import java.util.ListIterator;
import java.util.Vector;

public class ObjektListen
{
public Vector<F2dTyp> fListe = new Vector<>();
public Vector<F2dParTyp> fParListe = new Vector<>();
public Vector<IntZwischenRecord> intZwischenListe = new Vector<>();
double epsProz = 0.1; //Click-Empfindlichkeit bei nicht exakter Funktion in Prozent vom KS-Fenster
public F2dTyp aktuelleFkt = null;
public F2dParTyp aktuelleFktPar = null;
public IntZwischenRecord aktIntZwischen = null;
public double aktParT = 0.0;
public double aktParS = 0.0;

private String SClassNameP = "PunktTyp2d";
private String SClassNameV = "VRTyp2d";
private String SClassNameS = "Strecke2d";
private String SClassNameD = "Dreieck2d";
private String SClassNameG = "Gerade2d";
private String SClassNameH = "Halbgerade2d";
private String SClassNameK = "Kreis2d";
private String SClassNameKS = "Kreissektor2d";
private String SClassNameE = "Ellipse2d";
private String SClassNameES = "Ellipsensektor2d";
private String SClassNameR = "PolyRechteck2d";
private String SClassNamePoly = "PolygonTyp2d";


private String SClassNameMandel = "Mandelbrot";
private String SClassNameJulia = "Julia";

private String SClassNameM = "Messreihe2d";
private String SClassNameT2 = "Text2d";
private String SClassNameF = "F2dTyp";
private String SClassNameFPar = "F2dParTyp";

private String SClassNameW = "Winkel2d";

private String SClassNameIntZwischen = "IntZwischenRecord";

/**
 * Ids run from 1 without gaps across both lists: with three functions and two parametric ones,
 * they get 1, 2, 3 and then 4, 5.
 */
public void erzeugeIds()
	{
	int i;
	Vector<F2dTyp> tempFL = fListe;
	int tFLO = tempFL.size();
	int aktId = 1;
	for (i=0;i<tFLO;i++)
		{
		tempFL.get(i).id = aktId;
		aktId++;
		}
	Vector<F2dParTyp> tempFP = fParListe;
	int tFP = tempFP.size();
	for (i=0;i<tFP;i++)
		{
		tempFP.get(i).id = aktId;
		aktId++;
		}
	Vector<IntZwischenRecord> tempZL = intZwischenListe; 
	int pos = tempZL.size();
	for (i=0;i<pos;i++)
		{
		final IntZwischenRecord tempZ = tempZL.get(i);
		// This runs after both numbering loops so that the ids read from f1 and f2 are the new
		// ones. A null or unmatched object gives -1.
		tempZ.id1 = holeObjektIndex(tempZ.f1);
		tempZ.id2 = holeObjektIndex(tempZ.f2);
		}
	}

/**
 * Matches the exact simple class name rather than using instanceof, so a subclass with its own
 * name falls through to -1 even when its parent is listed.
 */
private int holeObjektIndex(final Object ob)
	{
	if (ob == null)
		return -1;
	
	final String KName = ob.getClass().getSimpleName();
	if (KName.equals(SClassNameP))
		{
		final PunktTyp2d pk = (PunktTyp2d)ob; 
		return pk.id;
		}
	else if (KName.equals(SClassNameV))
		{
		final VRTyp2d vk = (VRTyp2d)ob; 
		return vk.id;
		}
	else if (KName.equals(SClassNameR))
		{
		final PolyRechteck2d rk = (PolyRechteck2d)ob; 
		return rk.id;
		}
	else if (KName.equals(SClassNameG))
		{
		final Gerade2d gk = (Gerade2d)ob; 
		return gk.id;
		}
	else if (KName.equals(SClassNameH))
		{
		final Halbgerade2d hk = (Halbgerade2d)ob; 
		return hk.id;
		}
	else if (KName.equals(SClassNameS))
		{
		final Strecke2d sk = (Strecke2d)ob; 
		return sk.id;
		}
	else if (KName.equals(SClassNameD))
		{
		final Dreieck2d dk = (Dreieck2d)ob; 
		return dk.id;
		}
	else if (KName.equals(SClassNameK))
		{
		final Kreis2d kk = (Kreis2d)ob; 
		return kk.id;
		}
	else if (KName.equals(SClassNameKS))
		{
		final Kreissektor2d ksk = (Kreissektor2d)ob; 
		return ksk.id;
		}
	else if (KName.equals(SClassNameE))
		{
		final Ellipse2d ksk = (Ellipse2d)ob; 
		return ksk.id;
		}
	else if (KName.equals(SClassNameES))
		{
		final Ellipsensektor2d esk = (Ellipsensektor2d)ob; 
		return esk.id;
		}
	else if (KName.equals(SClassNameF))
		{
		final F2dTyp tfkt = (F2dTyp)ob; 
		return tfkt.id;
		}
	else if (KName.equals(SClassNameFPar))
		{
		final F2dParTyp tfkt = (F2dParTyp)ob; 
		return tfkt.id;
		}
	else if (KName.equals(SClassNameW))
		{
		final Winkel2d tw = (Winkel2d)ob; 
		return tw.id;
		}
	else if (KName.equals(SClassNameT2))
		{
		final Text2d texk = (Text2d)ob; 
		return texk.id;
		}
	else if (KName.equals(SClassNamePoly))
		{
		final PolygonTyp2d polyk = (PolygonTyp2d)ob; 
		return polyk.id;
		}
	else if (KName.equals("VRecord2d"))
		{
		final VRecord2d lk = (VRecord2d)ob; 
		return lk.id;
		}
	else if (KName.equals("DRecord2d"))
		{
		final DRecord2d dre = (DRecord2d)ob; 
		return dre.id;
		}
	else if (KName.equals("GSRecord2d"))
		{
		final GSRecord2d gs = (GSRecord2d)ob; 
		return gs.id;
		}
	else if (KName.equals("PSRecord2d"))
		{
		final PSRecord2d ps = (PSRecord2d)ob; 
		return ps.id;
		}
	else if (KName.equals("ZSRecord2d"))
		{
		final ZSRecord2d ds = (ZSRecord2d)ob; 
		return ds.id;
		}
	else if (KName.equals("SRecord2d"))
		{
		final SRecord2d ss = (SRecord2d)ob; 
		return ss.id;
		}
	else if (KName.equals("ARecord2d"))
		{
		final ARecord2d as = (ARecord2d)ob; 
		return as.id;
		}
	return -1;
	}

public Vector<IntZwischenRecord> getIntZwischenListe()
	{
	return intZwischenListe;
	}

public Vector<F2dTyp> getFListe()
	{
	return fListe;
	}

public Vector<F2dParTyp> getFParListe()
	{
	return fParListe;
	}

public boolean clickPunktInFParListe(final int mausX, final int mausY, KS2DAndroid ks)
	{
	final Punkt2d tp = new Punkt2d(0.0,0.0);
	Boolean loesch = false;
	if (fParListe.isEmpty()) return false;
	// The tolerance scales with the visible y range: with y from -5 to 5, eps = 0.1*10 = 1.0
	// coordinate units.
	final double eps = epsProz*(ks.intervall.y.r-ks.intervall.y.l);
	// Fills tp with the click's coordinate position; ks.pImKS is read only after this call.
	ks.mausPos2KSPos(mausX, mausY,tp);
	ListIterator liter = fParListe.listIterator();
	while (liter.hasNext())
		{
		F2dParTyp tf = (F2dParTyp)liter.next();
		// The first matching function wins and becomes aktuelleFktPar. On a miss, that field keeps
		// its old value.
		loesch = ks.pImKS &&  pLiegtAufFPar(tp,tf,eps);
		if (loesch)
			{
			aktuelleFktPar = tf;
			break; 
			}
		}
	return loesch;
	}

public boolean clickPunktInFListe(final int mausX, final int mausY, KS2DAndroid ks)
	{
	final Punkt2d tp = new Punkt2d(0.0,0.0);
	Boolean loesch = false;
	if (fListe.isEmpty()) return false;
	final double eps = epsProz*(ks.intervall.y.r-ks.intervall.y.l);
	ks.mausPos2KSPos(mausX, mausY,tp);
	ListIterator liter = fListe.listIterator();
	while (liter.hasNext())
		{
		F2dTyp tf = (F2dTyp)liter.next();
		// As in the parametric case, the first match wins and sets aktuelleFkt, and a miss leaves
		// it unchanged.
		loesch = ks.pImKS &&  pLiegtAufF(tp,tf,eps);
		if (loesch)
			{
			aktuelleFkt = tf;
			break; 
			}
		}
	return loesch;
	}

/**
 * Walks the chain of pieces through folgeFkt and tests only pieces whose x interval contains the
 * click's x. Only the vertical distance to f(x) is compared with eps.
 */
private boolean pLiegtAufF(final Punkt2d tP, final F2dTyp tf, final double eps)
	{
	Boolean loesch;
	Boolean weiter;
	final Intervall1d tInt = new Intervall1d();
	if (tf == null) return false;
	if (tf.fkt != null)
		{
		TeilF2dTyp tte = tf.fkt;
		loesch = false;
		while (tte != null)
			{
			tInt.l = tte.intervall.x.l;
			tInt.r = tte.intervall.x.r;
			final double initS = tte.scharInt.l;
			if (KHMath.liegtZwischen(tInt.l, tInt.r, tP.x))
				{
				double s = initS;
				weiter = true;
				while (s<=tte.scharInt.r)
					{
					if (!weiter) break;
					// The static flag Funktionsklasse.wertOK is checked right after each
					// evaluation, and a value is compared only when the flag is set.
					final double wert = Funktionsklasse.funktionsBerechnung(tte.fZeiger,tP.x, 0.0, 0.0, s);
					if (Funktionsklasse.wertOK)
						{
						loesch = Math.abs(tP.y-wert)<=eps;
						if (loesch)
							{
							if (tte.schar)
								tte.s = s;
							return loesch;
							}
						}
					// Without a family, only the first s is tried. With a family, s steps by ds:
					// scharInt 0 to 2 with ds 0.5 tries 0, 0.5, 1, 1.5 and 2, and the s of a hit
					// is stored in tte.s.
					weiter = tte.schar;
					if (weiter) s+=tte.ds;
					}
				}
			tte = tte.folgeFkt;
			}
		return loesch;
		}
	return false;
	}

private boolean pLiegtAufFPar(final Punkt2d tP, final F2dParTyp tf, final double eps)
	{
	final Punkt2d p = new Punkt2d(0.0,0.0);
	Boolean loesch = false;
	Boolean weiter;
	if (tf == null) return false;
	weiter = true;
	// tf.s and tf.t serve as loop counters, so after the search they hold either the hit or the
	// last sampled values, not their earlier contents.
	tf.s = tf.scharInt.l;
	while (tf.s<=tf.scharInt.r)
		{
		if (!weiter) break;
		tf.t = tf.intervall.l;
		while (tf.t<=tf.intervall.r)
			{
			p.x = Funktionsklasse.funktionsBerechnung(tf.xZeiger,0.0, 0.0, tf.t, tf.s);
			Boolean xOK = Funktionsklasse.wertOK;
			p.y = Funktionsklasse.funktionsBerechnung(tf.yZeiger,0.0, 0.0, tf.t, tf.s);
			Boolean yOK = Funktionsklasse.wertOK;
			if (xOK && yOK)
				{
				// The sampled curve point is compared with the click through KHMath.pLiegtAufP2d
				// using the same eps. A hit records t and s in aktParT and aktParS.
				loesch = KHMath.pLiegtAufP2d(tP, p, eps);
				if (loesch)
					{
					aktParT = tf.t;
					aktParS = tf.s;
					break;
					}
				}
			tf.t+=tf.dt;
			}
		if (loesch) break;
		weiter = tf.schar;
		if (weiter) tf.s += tf.ds; 
		}
	return loesch;
	}

/**
 * Empties only the three lists; aktuelleFkt, aktuelleFktPar and aktIntZwischen keep pointing at
 * their old objects.
 */
public void loescheAlleListenOhneNachfrage()
	{
	fListe.removeAllElements();
	fParListe.removeAllElements();
	intZwischenListe.removeAllElements();
	}

	/**
	 * Recomputes each record against ks in list order, over whatever loading has put into
	 * intZwischenListe.
	 */
	public void updateIntZwischenNachLaden(KS2DAndroid ks)
		{
		Vector<IntZwischenRecord> tempZW = intZwischenListe;
		final int ies = tempZW.size();
		int i;
		for (i=0;i<ies;i++)
			{
			final IntZwischenRecord tR2d = (IntZwischenRecord)tempZW.get(i);
			tR2d.berechneWerte(ks);
			}
		}

};
