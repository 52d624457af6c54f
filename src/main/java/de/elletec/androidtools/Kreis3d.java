/*
 * Models a circle in space by its center m, normal n and radius r, plus a label t3 that sits in
 * the circle's plane. The label is first placed by initT3 and re-placed at 1.15 r by updateT3
 * after m or r change. rotieren turns the circle and the label together with one matrix. The
 * circle can be rebuilt from three linked points with erneuernAus3P. The arc length of a full
 * circle or of the sector between zP1 and zP2 comes from berechneSektorLaenge.
 */
package de.elletec.androidtools;

import Jama.Matrix;

import java.util.ListIterator;
import java.util.Vector;

public class Kreis3d
{
 	int id = 0;
	/**
	 * Mittelpunkt als Punkt3d, damit er rotiert werden kann.
	 * Der Kreis liegt immer senkrecht zur Normale n
	 */
	public Punkt3d m = new Punkt3d(0,0,0);
	public Punkt3d n = new Punkt3d(0,0,1);

	public double r = 1;
	public int f = 0xFF;
	public int fuellFarbe = 0xFF00;
	public int stil = 0, fuellStil = 0;
	public int breite = 1;
	public int gehoertZu = 0;
	public boolean nurSektorP1P2Zeichnen = false;

	public ProjFlaechenTyp proj = new ProjFlaechenTyp();
	int eingabeForm = 0;
	public int sektorStartetBei = 0;
	int layer = 0;
	int oglName = 0;
	public Vector<Punkt3d> pListe = new Vector<Punkt3d>();
	boolean listenObjekt = false;
	public boolean dynamisch = false, e_Ein, fuellen, visible = true;
	public boolean transparent;
	
	public Text3d t3 = new Text3d();
	public Kugel zKugel = null;
	int idKugel = 0;
	public KugelPunkt zP1 = null;
	public KugelPunkt zP2 = null;
	KugelPunkt zP3 = null;
	int idP1 = -1,	idP2 = -1;
	PunktTyp3d zPunkt1 = null,
	zPunkt2 = null,
	zPunkt3 = null;
	int idPunkt1 = 0, idPunkt2 = 0, idPunkt3 = 0;
	
	private Punkt3d testP = new Punkt3d();
	private Punkt3d altT3a = new Punkt3d();
	private Punkt3d ap1 = new Punkt3d();
	private Punkt3d ap2 = new Punkt3d();

	public Kreis3d()
		{
		initT3();
		}

	public Kreis3d(double x, double y, double z, double nr)
	{
		this.m.x = x;	this.m.y = y;	this.m.z = z;
		this.r = nr;
		initT3();
	}
	
	public Kreis3d(double x, double y, double z, double nx, double ny, double nz, double nr)
	{
		this.m.x = x;	this.m.y = y;	this.m.z = z;
		this.n.x = nx;	this.n.y = ny;	this.n.z = nz;
		this.r = nr;
		initT3();
	}

	public Kreis3d(Punkt3d mitte, double nr)
	{
		this.m.copy(mitte);
		this.r = nr;
		initT3();
	}
	
	public void setM(double x, double y, double z)
	{
		this.m.x = x;	this.m.y = y;	this.m.z = z;
	}

	public void setN(double x, double y, double z)
	{
		this.n.x = x;	this.n.y = y;	this.n.z = z;
	}

	public void rotieren(Matrix rotMat)
		{
		// n is a direction, so it is turned by mapping the tip point m+n together with m and
		// taking the difference, which keeps n relative to the new center.
		testP.copy(m);
		testP.add(n);
		KHMath.MatAbb3d(rotMat, m, m);
		KHMath.MatAbb3d(rotMat, testP, testP);
		KHMath.vDifferenz(testP, m, n);
		// The tips of the label axes r1 and r2 must be computed before t3.a is mapped, because
		// they are built from the old anchor.
		KHMath.vSumme(t3.a, t3.r1, ap1);
		KHMath.vSumme(t3.a, t3.r2, ap2);
		KHMath.MatAbb3d(rotMat, t3.a, t3.a);
		KHMath.MatAbb3d(rotMat, ap1, ap1);
		KHMath.MatAbb3d(rotMat, ap2, ap2);
		KHMath.vDifferenz(ap1, t3.a, t3.r1);
		KHMath.vDifferenz(ap2, t3.a, t3.r2);
		t3.berechneNorm();
		}
	
public double berechneSektorLaenge()
{
	double winkel,
		laenge = 0;
	Punkt3d hilf1 = new Punkt3d(),
		hilf2 = new Punkt3d();

	// In sector mode the length is r times the angle between the radius vectors to zP1 and zP2,
	// for example r = 2 and a right angle give π. It stays 0 if either point is null.
	if (nurSektorP1P2Zeichnen)
	{
	if ((zP1 != null)
		&& (zP2 != null))
		{
		// Only the values 1 and 2 choose the order of the two radius vectors.
		if (sektorStartetBei == 1)
			{
			KHMath.vDifferenz(zP1.vektor, m, hilf1);
			KHMath.vDifferenz(zP2.vektor, m, hilf2);
			}
		else if (sektorStartetBei == 2)
			{
			KHMath.vDifferenz(zP2.vektor, m, hilf1);
			KHMath.vDifferenz(zP1.vektor, m, hilf2);
			}
		winkel = KHMath.winkelZwischen(hilf1, hilf2);
		laenge = r * winkel;
		}
	}
else
{
	// For r = 1 this is 2π, about 6.283.
	laenge = 2 * Math.PI * r;
}
			return laenge;
	}
	
	/**
	 * Link fields such as id, zKugel, zP1 to zP3 and zPunkt1 to zPunkt3 are not taken from k3d.
	 */
	public void copy(Kreis3d k3d)
	{
		t3.copy(k3d.t3);
		m.copy(k3d.m);
		n.copy(k3d.n);
		r = k3d.r;
		f = k3d.f;
		fuellFarbe = k3d.fuellFarbe;
		gehoertZu = k3d.gehoertZu;
		stil = k3d.stil;
		fuellStil = k3d.fuellStil;
		breite = k3d.breite;
		e_Ein = k3d.e_Ein;
		fuellen = k3d.fuellen;
		transparent = k3d.transparent;
		proj.copy(k3d.proj);
		eingabeForm = k3d.eingabeForm;
		layer = k3d.layer;
		oglName = k3d.oglName;
		visible = k3d.visible;
		sektorStartetBei = k3d.sektorStartetBei;
		nurSektorP1P2Zeichnen = k3d.nurSektorP1P2Zeichnen;
		// The list is cleared and refilled with the same Punkt3d objects, so both circles share
		// those point instances.
		pListe.removeAllElements();
		ListIterator<Punkt3d> l = k3d.pListe.listIterator();
		while (l.hasNext())
			pListe.add(l.next());
}
	
/**
 * Richtet die Beschriftung in der Kreisebene aus: Richtung (-1,1,0) auf die Ebene projiziert.
 */
	public void initT3()
		{
		Ebene hilfE = new Ebene();
		Punkt3d t3Richtung = new Punkt3d();
		t3.dynamisch = true;
		t3.breite = 2;
		t3.zObj = this;
		t3.gehoertZu = 55;
		hilfE.n.copy(n);
		hilfE.a.copy(m);
		KHMath.berechneR1R2AusN(n, hilfE.r1, hilfE.r2);
		// The fixed direction (-1,1,0) is projected onto the circle's plane. For n = (0,0,1) it
		// stays (-1,1,0), so the label points up-left at 1.15 r from m.
		testP.setP(-1,1,0);
		KHMath.projiziereVAufE(testP, hilfE, t3Richtung);
		// The projection is zero when n is parallel to (-1,1,0). Then the plane's r2 and the z
		// axis become the label axes, and t3.a is left where it was.
		if (KHMath.nullVektor(t3Richtung))
			{
			t3.setR1(hilfE.r2);
			t3.setR2(0,0,1);
			}
		else
			{
			t3Richtung.einheitsVektor();
			t3.setR1(t3Richtung);
			t3Richtung.sMult(r * 1.15);
			KHMath.vSumme(m, t3Richtung, t3.a);
			t3.r2.copy(n);
			}
		t3.berechneNorm();
		}
	
	public void updateT3()
		{
		// Keeps the label's direction from m but resets its distance to 1.15 r, so r = 2 puts the
		// anchor 2.3 from m.
		KHMath.vDifferenz(t3.a, m, testP);
		testP.einheitsVektor();
		testP.sMult(r * 1.15);
		KHMath.vSumme(m, testP, t3.a);
		}
	
	public void updateT3(Punkt3d verTeil)
		{
		// Moves only the anchor and leaves the label axes unchanged.
		t3.a.add(verTeil);
		}
	
public boolean punkteFuerKreisOK()
	{
	boolean exists = true;
	if ((zPunkt1 == null)
		|| (zPunkt2 == null)
		|| (zPunkt3 == null))
		exists = false;
	return exists;
	}

/**
 * If any of the three points is missing, the circle keeps its current values.
 */
public void erneuernAus3P()
	{
	if (punkteFuerKreisOK())
		KHMath.berechneKreisAus3P(zPunkt1.p, zPunkt2.p, zPunkt3.p, this);
	}
	
} // Kreis3d
