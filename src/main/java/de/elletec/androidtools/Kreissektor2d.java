/*
 * Holds the data of a circular sector in the plane: center, radius, start and end angle, the step
 * size deltaW, drawing style and fill. setAll derives the end angle from a start angle and a
 * width. copy takes every field except id, testWinkel and testDiff.
 */
package de.elletec.androidtools;

/**********
 * Die Klasse Kreissektor2d beschreibt einen Kreissektor in der Ebene.
 * Wichtige Felder sind der Mittelpunkt vom Typ
 * PunktTyp2d, der Radius 'r'
 ***********************************************************************/
public class Kreissektor2d
{
	int id = 0;
	PunktTyp2d m = new PunktTyp2d(0,0);
	double r = 1;
	int farbe = 0xFF;

	double startWinkel = 0,
	 endWinkel = 0,
	 deltaW = Math.PI / 180;
	int stil = 0;
	int breite = 1;
	boolean bewegenErlauben = true;
	boolean dynamisch = false;
	boolean verformenErlauben = false;
	
	boolean begrenzungZeichnen = true;
	boolean neunzigGradSymbol = false;

	boolean fuellen = false;
	int fuellFarbe = 0xFF_0000;
	int fuellStil = 0;

	double testWinkel = 0;
	Punkt2d testDiff = new Punkt2d();

	public void setM(double x, double y)
		{
		m.p.x = x;
		m.p.y = y;
		}

	public void setR(double rn)
		{
		r = rn;
		}
	
	public void setAll(double x, double y, double nr, double sw, double dw, int farbe)
		{
		m.p.x = x;
		m.p.y = y;
		r = nr;
		startWinkel = sw;
		// The end is stored as start plus width: sw = π/4 and dw = π/2 give endWinkel = 3π/4.
		endWinkel = startWinkel + dw;
		this.farbe = farbe;
		}

	public void copy(Kreissektor2d k)
	{
	m.copy(k.m);
	r = k.r;
	farbe = k.farbe;
	startWinkel = k.startWinkel;
	endWinkel = k.endWinkel;
	deltaW = k.deltaW;
	stil = k.stil;
	breite = k.breite;
	dynamisch = k.dynamisch;
	bewegenErlauben = k.bewegenErlauben;
	verformenErlauben = k.verformenErlauben;
	begrenzungZeichnen = k.begrenzungZeichnen;
	neunzigGradSymbol = k.neunzigGradSymbol;
	fuellen = k.fuellen;
	fuellFarbe = k.fuellFarbe;
	fuellStil = k.fuellStil;
	}

	} // Kreissektor2d
