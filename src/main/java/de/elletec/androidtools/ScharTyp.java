/*
 * Holds the settings for a parameter called parName: flag schar, interval scharInt, default 0 to
 * 1, step ds 0.1, current value s.
 */
package de.elletec.androidtools;

public class ScharTyp
{
   Boolean schar;
   char parName;
   Intervall1d scharInt;
   double ds;
   double s;

	public ScharTyp()
	{
		schar=false;
		parName = 's';
		scharInt = new Intervall1d(0.0, 1.0);
		ds = 0.1;
		s = 0.0;
	}

	public void copy(ScharTyp inST)
	{
		schar=inST.schar;
		parName = inST.parName;
		scharInt.copy(inST.scharInt);
		ds = inST.ds;
		s = inST.s;
	}

}
