package de.elletec.androidtools;

/**********
 * Die Klasse Kreis2d beschreibt einen Kreis in der Ebene.
 * Wichtige Felder sind der Mittelpunkt vom Typ
 * PunktTyp2d, der Radius 'r'
 ***********************************************************************/
public class Kreis2d
{
	int id = 0;
	PunktTyp2d m = new PunktTyp2d(0,0);
	double r = 1;
	int farbe = 0xFF;
	int stil = 0;
	int breite = 1;
	/**
	 * startWinkel, endWinkel in Radiant
	 */
	double startWinkel = 0, endWinkel = 2*Math.PI;
	/**
	 * One degree in radians.
	 */
	double deltaW = Math.PI/180;		// Schrittbreite fuer Polygonzug
	Boolean fuellen = false;
	Boolean teilBogenZeichnen = false;

	Boolean dynamisch = false;
	Boolean bewegenErlauben = true;
	Boolean verformenErlauben = true;
	Boolean visible = true;
/*Beschriftung des Kreises*/
	Text2d t2 = new Text2d("");
/*wenn 'istKreisDurch3P' definiert ist, so wird der Kreis ueber die
Punkte P1..3p definiert*/
	Boolean istKreisDurch3P = false;
	Boolean istKreisDurch1P = false;
/**
 * Richtung in welcher die Text2d-Info vom Kreis aus positioniert werden soll
	*/
	Punkt2d refV = new Punkt2d(r,0);
	Punkt2d t2Offset = new Punkt2d(1.1,0);

	/**
	 * Punkt1 von
	 * Kreis, wenn mit '3 Punkte' gezeichnet
	 */
	PunktTyp2d zP1 = null;
	/**
	 * Punkt2 von
	 * Kreis, wenn mit '3 Punkte' gezeichnet
	 */
	PunktTyp2d zP2 = null;
	PunktTyp2d zP3 = null;
	PunktTyp2d zP = null;

	private Punkt2d diff = new Punkt2d();
	private Punkt2d lfp = new Punkt2d();
	private Punkt2d normale = new Punkt2d();
	/**
	 * Hilfsgerade fuer die T2 Offset Berechnung
	 */
	private Gerade2d refG = new Gerade2d();
	private double[] aa = new double[1];
	
	int gehoertZu = 0;
	int fuellFarbe = 0xFF0000;
	int fuellStil = 0;

	int idP1 = 0,
			idP2 = 0,
			idP3 = 0,
			idP = 0;

	public Kreis2d()
		{
		m.gehoertZu = 17;
		
		t2.streckFaktor = 0.3;
		
		// refG is used in berechneT2Offset as the line through m in direction refV.
		refG.setzeParameterForm();
		}
	
	public void setM(double x, double y)
	{
		m.p.x = x;
		m.p.y = y;
	}
	
	public void setR(double rn)
	{
		r = rn;
	}
	
	public void setMR(double x, double y, double rn)
	{
		m.p.x = x;
		m.p.y = y;
		r = rn;
	}

	/**
	 * Does not copy id, visible, deltaW, t2Offset, or the point references and their ids.
	 */
	public void copy(Kreis2d k1)
		{
		m.copy(k1.m);
		r = k1.r;
		farbe = k1.farbe;
		stil = k1.stil;
		breite = k1.breite;
		startWinkel = k1.startWinkel;
		endWinkel = k1.endWinkel;
		fuellen = k1.fuellen;
		teilBogenZeichnen = k1.teilBogenZeichnen;
		gehoertZu = k1.gehoertZu;
		fuellFarbe = k1.fuellFarbe;
		fuellStil = k1.fuellStil;
		dynamisch = k1.dynamisch;
		bewegenErlauben = k1.bewegenErlauben;
		verformenErlauben = k1.verformenErlauben;
		istKreisDurch3P = k1.istKreisDurch3P;
		istKreisDurch1P = k1.istKreisDurch1P;
		
		t2.copy(k1.t2);
		refV.copy(k1.refV);
		}

	/**
	 * Moves the transformation records to the current centre. Call this after m changes, or they
	 * keep mapping around the old centre. The rotation angle is stored in degrees.
	 */
	public void updateAbbRecords()
		{
		if (m.zPSRecord != null)
			{
			m.zPSRecord.z.copy(m.p);
			m.zPSRecord.matCopy(KHMath.holePunktspiegelungsMatrix(m.p.x, m.p.y));
			}
		if (m.zZSRecord != null)
			{
			m.zZSRecord.z.copy(m.p);
			m.zZSRecord.matCopy(KHMath.holeZentrischeStreckungsMatrix(m.p.x, m.p.y, m.zZSRecord.faktor));
			}
		if (m.zDRecord != null)
			{
			m.zDRecord.z.copy(m.p);
			m.zDRecord.matCopy(KHMath.holeDrehMatrix(m.p, Math.toRadians(m.zDRecord.winkel)));
			}
		}
	
	/**
	 * Places the label: m plus refV scaled by t2Offset.x, plus the unit normal of refV scaled by r
	 * times t2Offset.y. With the default t2Offset (1.1, 0) and refV (2, 0), the anchor is m +
	 * (2.2, 0).
	 */
	public void updateT2()
		{
		diff.copy(refV);
		KHMath.einheitsNormale2d(diff, normale);
		normale.sMult(r);
		diff.sMult(t2Offset.x);
		KHMath.vSumme2d(m.p, diff, lfp);
		normale.sMult(t2Offset.y);
		KHMath.vSumme2d(lfp, normale, t2.a);
		}
	
	/**
	 * Makes refV length r. If r is not positive, refV stays a unit vector.
	 */
	public void updateRefV()
		{
		refV.einheitsVektor();
		if (r > 0)
			refV.sMult(r);
		}
	
	/**
	 * Wirkt sich nur auf den OFFSET Abstand vom Kreis aus.
	 */
	public void berechneT2Offset(Punkt2d mp)
		{
		refG.a.copy(m.p);
		refG.r.copy(refV);
		KHMath.einheitsNormale2d(refV, normale);
		normale.sMult(r);
		KHMath.abstandPG2d(mp, refG, lfp);
		KHMath.vDifferenz2d(mp, lfp, diff);
		if (KHMath.vektorenKollinear(normale, diff, aa))
			t2Offset.y = aa[0];
		KHMath.vDifferenz2d(lfp, m.p, diff);
		if (KHMath.vektorenKollinear(refV, diff, aa))
			t2Offset.x = aa[0];
		updateT2();
		}
	
	} // Kreis2d
