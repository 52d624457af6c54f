package de.elletec.androidtools;

public class P2DundInt
{
    Punkt2d intp = new Punkt2d(0,0);

    int intloc;

    /**
     * This is a boxed Boolean, null until it is set or copied.
     */
    Boolean ok; //anzeigen, ob Punkt z. B. außerhab der Zeichenebene etc.


public void copy(P2DundInt x)
	{
	intp.copy(x.intp);
	intloc = x.intloc;
	ok = x.ok;
	}
}
