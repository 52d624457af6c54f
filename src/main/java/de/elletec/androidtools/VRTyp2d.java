package de.elletec.androidtools;

public class VRTyp2d
{
	int id;
	PunktTyp2d ap,
				ep;
	int farbe;
	Boolean pfeil;
	int stil,				//Strichart
		breite;				//Liniendicke
	int eingabeForm;		//Modus, in dem der Pfeil eingegeben worden ist
	boolean	dynamisch,
			visible,		//Wenn wahr, dann ist der Linienzug sichtbar
			bewegenErlauben,//Wenn wahr, können Objekt UND AP UND EP bewegt werden
			punkteBewegenErlauben,//Wenn wahr, können nur die Punkte bewegt werden
			andockbar;
	Text2d t2;
	int t2Position,
		t2Richtung;
	VRecord2d zVRecord;		//Zugehöriger Abb.-Record fuer Dynamik
	int idV;

	public VRTyp2d()
	{
		id				= 0;
		ap				= new PunktTyp2d(0,0);
		ep				= new PunktTyp2d(0,0);
		farbe			= 255;
		pfeil			= true;
		stil			= 0;
		breite			= 1;
		eingabeForm		= 0;
		dynamisch		= false;
		visible			= true;
		bewegenErlauben	= false;
		punkteBewegenErlauben	= false;
		andockbar		= true;
		t2				= new Text2d("|v");
		t2Position		= 1;
		t2Richtung		= 0;
		zVRecord		= null;
		idV				= 0;
		// Both end points are tagged as belonging to this type (16) with symbol 1.
		ap.gehoertZu	= 16;
		ep.gehoertZu	= 16;
		ap.symbol		= 1;
		ep.symbol		= 1;
		t2.streckFaktor = 0.3;
	}

	public void setAP(double x, double y)
	{
		ap.p.x = x;
		ap.p.y = y;
	}

	public void setAP(Punkt2d m)
	{
		ap.p.copy(m);
	}

	public void setEP(Punkt2d m)
	{
		ep.p.copy(m);
	}

	public void setAP(PunktTyp2d p)
	{
		ap.copy(p);
	}

	public void setEP(PunktTyp2d p)
	{
		ep.copy(p);
	}

	/**
	 * id, t2, t2Position, t2Richtung, zVRecord and idV are not copied.
	 */
	public void copy(VRTyp2d v)
	{
		ap.copy(v.ap);
		ep.copy(v.ep);
		farbe			= v.farbe;
		pfeil			= v.pfeil;
		stil			= v.stil;
		breite			= v.breite;
		eingabeForm		= v.eingabeForm;
		dynamisch		= v.dynamisch;
		visible			= v.visible;
		bewegenErlauben	= v.bewegenErlauben;
		punkteBewegenErlauben	= v.punkteBewegenErlauben;
		andockbar		= v.andockbar;
	}

	/**
	 * Sets the linked record to the translation by ep-ap; ap=(1,2), ep=(4,6) gives dv=(3,4). The
	 * setters do not call this, so call it after moving a point. Without a record nothing happens.
	 */
	public void updateAbbRecords()
	{
		if(zVRecord != null)
		{
			Punkt2d tempVektor = KHMath.vDifferenz2d(ep.p,ap.p);
			zVRecord.dv.copy(tempVektor);
			zVRecord.matCopy(KHMath.holeTranslationsMatrix(tempVektor));
		}
	}
}
