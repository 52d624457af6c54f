/*
 * Pairs two objects, held untyped in zObj1 and zObj2 with their ids, and collects the 3D results
 * found for them in nine typed lists. The lists are created empty once and never replaced.
 * setzeAlleUnsichtbar only clears the visible flag of every element and keeps the elements.
 * loescheAlleListen drops the elements but keeps the list objects, so a reference to a list taken
 * earlier stays valid.
 */
package de.elletec.androidtools;

import java.util.Vector;

public class SchnittpartnerRecord 
{
    
    /**
     * Declared as Object, so callers must know and cast the actual type themselves.
     */
    public Object zObj1, zObj2;
    int id1, id2;

    public Vector<PunktTyp3d> pListe;
    public Vector<Gerade3d> gListe;
    public Vector<VRTyp3d> vListe;
    public Vector<Kreis3d> kreisListe;
    public Vector<Polygon3d> polyListe;
    public Vector<Ellipse3d> ellipsenListe;
    public Vector<Parabel3d> parabelListe;
    public Vector<Hyperbel3d> hyperbelListe;
    public Vector<Strecke3d> streckenListe;
    /**
     * Starts as true in the constructor; nothing shown here changes it.
     */
    public boolean istSchnitt;
    public SchnittpartnerRecord()
    {
        zObj1 = null;
        zObj2 = null;
        id1 = id2 = 0;
        pListe = new Vector<PunktTyp3d>();
        gListe = new Vector<Gerade3d>();
        vListe = new Vector<VRTyp3d>();
        kreisListe = new Vector<Kreis3d>();
        polyListe = new Vector<Polygon3d>();
        ellipsenListe = new Vector<Ellipse3d>();
        parabelListe = new Vector<Parabel3d>();
        hyperbelListe = new Vector<Hyperbel3d>();
        streckenListe = new Vector<Strecke3d>();
        istSchnitt = true;
    }

/**
 * Each list's size is read once before its loop, and empty lists skip their loop. Every element
 * must be non-null, since each one's visible field is written directly. The elements stay in their
 * lists and can be made visible again.
 */
public void setzeAlleUnsichtbar()
{

	int pAnzahl;
	int gAnzahl;
	int vAnzahl;
	int kreisAnzahl;
	int ellipsenAnzahl;
	int polyAnzahl;
	int parabelAnzahl;
	int hyperbelAnzahl;
	int streckenAnzahl;
	int i;

	pAnzahl = pListe.size();
	if(pAnzahl > 0)
	{
		for(i=0; i<pAnzahl; i++)
		{
			pListe.get(i).visible = false;
		}
	}
	gAnzahl = gListe.size();
	if(gAnzahl > 0)
	{
		for(i=0; i<gAnzahl; i++)
		{
			gListe.get(i).visible = false;
		}
	}
	vAnzahl = vListe.size();
	if(vAnzahl > 0)
	{
		for(i=0; i<vAnzahl; i++)
		{
			vListe.get(i).visible = false;
		}
	}
	kreisAnzahl = kreisListe.size();
	if(kreisAnzahl > 0)
	{
		for(i=0; i<kreisAnzahl; i++)
		{
			kreisListe.get(i).visible = false;
		}
	}
	ellipsenAnzahl = ellipsenListe.size();
	if(ellipsenAnzahl > 0)
	{
		for(i=0; i<ellipsenAnzahl; i++)
		{
			ellipsenListe.get(i).visible = false;
		}
	}
	polyAnzahl = polyListe.size();
	if(polyAnzahl > 0)
	{
		for(i=0; i<polyAnzahl; i++)
		{
			polyListe.get(i).visible = false;
		}
	}
	parabelAnzahl = parabelListe.size();
	if(parabelAnzahl > 0)
	{
		for(i=0; i<parabelAnzahl; i++)
		{
			parabelListe.get(i).visible = false;
		}
	}
	hyperbelAnzahl = hyperbelListe.size();
	if(hyperbelAnzahl > 0)
	{
		for(i=0; i<hyperbelAnzahl; i++)
		{
			hyperbelListe.get(i).visible = false;
		}
	}
	streckenAnzahl = streckenListe.size();
	if(streckenAnzahl > 0)
	{
		for(i=0; i<streckenAnzahl; i++)
		{
			streckenListe.get(i).visible = false;
		}
	}

}
/**
 * Empties each of the nine lists in place without touching the elements' visible flags; the Vector
 * objects themselves remain the same instances.
 */
public void loescheAlleListen()
{

	pListe.removeAllElements();
	gListe.removeAllElements();
	vListe.removeAllElements();
	kreisListe.removeAllElements();
	polyListe.removeAllElements();
	ellipsenListe.removeAllElements();
	parabelListe.removeAllElements();
	hyperbelListe.removeAllElements();
	streckenListe.removeAllElements();

}

}
