/*
 * Empty class with only a no-argument constructor and no state.
 */
package de.elletec.androidtools;

public class Bereiche 
{
	public Bereiche()
	{

	}
}
