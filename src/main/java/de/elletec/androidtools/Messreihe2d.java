/*
 * Stores a series of 2d points in a raw Vector together with drawing settings, one instance each
 * of five approximation classes and four flags that start false. Points come in by replacing the
 * whole list or by appending one, and go out as a fresh list. Both setPoints methods and
 * copyPoints build new Punkt2d objects, so the stored list and the caller do not share points.
 */
package de.elletec.androidtools;

import java.util.Vector;

public class Messreihe2d
{
Vector pListe = new Vector();
int symbol = 4;
int farbe = 255;

int linienF = 255;
int stil = 0;
int breite = 1;
Boolean verbinden = false;

Boolean linAppBerechnet = false;
Boolean expAppBerechnet = false;
Boolean potAppBerechnet = false;
Boolean logAppBerechnet = false;

LinApprox linApp = new LinApprox();
ExpApprox expApp = new ExpApprox();
PotApprox potApp = new PotApprox();
LogApprox logApp = new LogApprox();
PolyApprox polyApp = new PolyApprox();


public void setPoints(Punkt2d[] werte)
	{
	if (!pListe.isEmpty())
		{
		pListe.removeAllElements();
		}
	int i;
	for (i=0; i<werte.length; i++)
		{
		pListe.add(new Punkt2d(werte[i].x,werte[i].y));
		}
    }

public void setPoints(Vector werte)
	{
	if (!pListe.isEmpty())
		{
		pListe.removeAllElements();
		}
	int i;
	for (i=0; i<werte.size(); i++)
		{
		// Every element must be a Punkt2d. Any other type throws ClassCastException here, after
		// the earlier points have already been added.
		Punkt2d tp = (Punkt2d)(werte.get(i));
		pListe.add(new Punkt2d(tp.x,tp.y));
		}
    }

public void addPoint(double x, double y)
	{
	pListe.add(new Punkt2d(x,y));
    }

public Vector copyPoints()
	{
	Vector r = new Vector();
	int i;
	for (i=0; i<pListe.size(); i++)
		{
		Punkt2d tp = (Punkt2d)pListe.get(i);
		r.add(new Punkt2d(tp.x,tp.y));
		}
	return r;
    }



};
