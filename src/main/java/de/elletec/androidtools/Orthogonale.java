/*
 * Pairs a line with a point; copy needs g non-null and copies into it in place.
 */
package de.elletec.androidtools;

public class Orthogonale
{
Gerade2d g = null;
Punkt2d diff = new Punkt2d();


public void copy(Orthogonale org)
	{
	g.copy(org.g);
	diff.copy(org.diff);
	}
}
