/*
 * Pairs two objects, zObj1 and zObj2, with their ids, and collects their 2D results in a point
 * list and a segment list. alleListenLeer is true only when both lists are empty. The other two
 * methods hide every element or empty both lists, keeping the list objects.
 */
package de.elletec.androidtools;

import java.util.Vector;

public class SchnittpartnerRecord2d 
{
    Object zObj1, zObj2;
    int id1, id2;

    Vector<PunktTyp2d> pListe;
    Vector<Strecke2d> sListe;
    boolean istSchnitt;

    /**
     * zObj1, zObj2 and both ids keep the Java defaults null and 0.
     */
    public SchnittpartnerRecord2d()
    {
        pListe = new Vector<PunktTyp2d>();
        sListe = new Vector<Strecke2d>();
        istSchnitt = true;
    }
public boolean alleListenLeer()
{

    return (pListe.size() == 0 && sListe.size() == 0);
}

public void setzeAlleUnsichtbar()
{

	int pAnzahl;
	int sAnzahl;
	int i;

	pAnzahl = pListe.size();
	if(pAnzahl > 0)
	{
		for(i=0; i<pAnzahl; i++)
		{
			pListe.get(i).visible = false;
		}
	}
	sAnzahl = sListe.size();
	if(sAnzahl > 0)
	{
		for(i=0; i<sAnzahl; i++)
		{
			sListe.get(i).visible = false;
		}
	}

}
public void loescheAlleListen()
{

	pListe.removeAllElements();
	sListe.removeAllElements();

}

}
