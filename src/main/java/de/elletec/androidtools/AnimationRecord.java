/*
 * Describes the animation of one object, a PunktTyp3d or a Kugel, with an optional reference
 * object. getText and the colour getters find the type by comparing simple class names, so other
 * types fall through to an empty text or to black. copy moves all changeable settings from another
 * record.
 */
package de.elletec.androidtools;

import android.graphics.Color;

public class AnimationRecord 
{
	
	Object zObj = null;
	int idObj = 0;
	
	int typ = 0;
	
	boolean starten = false;
	
	F3dParTyp f3dpar = new F3dParTyp();
	Object zBezugsObj = null;
	int idBezugsObj = 0;
	Punkt3d zBezugsP = null;

	/**
	 * dt starts at minDt; the 0.02 to 0.2 bounds are exposed through getters but are not enforced
	 * in this class.
	 */
	private final double minDt = 0.02;
	private final double maxDt = 0.2;
	double dt = minDt;
	
	boolean fensterGeoeffnet = false;
	
	public double getMaxDt() {return maxDt;}
	public double getMinDt() {return minDt;}

	
	public String getText() 
	{
		String txt = "", bt = "";
		
		if (zBezugsObj != null)
		{
			String sobj = zBezugsObj.getClass().getSimpleName();
			// bt stays empty when there is no reference object or it is of another type, so the
			// text then ends after the object part.
			if (sobj.equals("PunktTyp3d")) bt = Messages.getString("AnimationRecord.9");
			if (sobj.equals("Kugel")) bt = Messages.getString("AnimationRecord.10");
		}
		
		if (zObj != null)
		{
			String sobj = zObj.getClass().getSimpleName();
			if (sobj.equals("PunktTyp3d"))
			{
				// For a PunktTyp3d the description shows its coordinates, for example text 4, then
				// the point, then text 5 and the reference part.
				txt = Messages.getString("AnimationRecord.4") + KHMath.p3dString(((PunktTyp3d)zObj).p) + Messages.getString("AnimationRecord.5") + bt;
			}
			else if (sobj.equals("Kugel"))
			{
				txt = Messages.getString("AnimationRecord.7") + KHMath.p3dString(((Kugel)zObj).m) + Messages.getString("AnimationRecord.8") + bt;
			}
		}
		return txt;
	}
	
	public int getObjColor()
	{
		int f = Color.BLACK;
		
		if (zObj == null) return f;

		// t stays 0 for any other class, so the switch is skipped and black is returned.
		int t = 0;
		String objTxt = zObj.getClass().getSimpleName();
		if (objTxt.equals("Kugel")) t = 1;
		if (zObj.getClass().getSimpleName().equals("PunktTyp3d")) t = 2;
		
		switch (t)
		{
			case 1:
				Kugel kuge;
				kuge = (Kugel)zObj;
				f = kuge.f;
				break;
			case 2:
				PunktTyp3d ptd = (PunktTyp3d)zObj;
				f = ptd.f;
				break;
		}
		return f;
	}
	
	public int getBezugsObjColor()
	{
		int f = Color.BLACK;
		
		if (zBezugsObj == null) return f;

		int t = 0;
		String objTxt = zBezugsObj.getClass().getSimpleName();
		if (objTxt.equals("Kugel")) t = 1;
		if (zBezugsObj.getClass().getSimpleName().equals("PunktTyp3d")) t = 2;
		
		switch (t)
		{
			case 1:
				Kugel kuge;
				kuge = (Kugel)zBezugsObj;
				f = kuge.f;
				break;
			case 2:
				PunktTyp3d ptd = (PunktTyp3d)zBezugsObj;
				f = ptd.f;
				break;
		}
		return f;	
	}
	
	/**
	 * Object references are shared, not cloned; f3dpar is copied through its own copy method, and
	 * the final dt bounds need no copying.
	 */
	public void copy(AnimationRecord aRec)
	{
		zObj = aRec.zObj; idObj = aRec.idObj;
		typ = aRec.typ;
		starten = aRec.starten;
		
		if (f3dpar != null) f3dpar.copy(aRec.f3dpar);
		zBezugsObj = aRec.zBezugsObj; idBezugsObj = aRec.idBezugsObj;
		zBezugsP = aRec.zBezugsP;
		dt = aRec.dt;
		
		fensterGeoeffnet = aRec.fensterGeoeffnet;
	}
}
