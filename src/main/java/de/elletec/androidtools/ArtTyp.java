/*
 * Lists eleven kinds: Vorzeichen, Operator, Funktion, Zahl, VarX, VarY, VarT, ScharPar, P1, P2 and
 * P3.
 */
package de.elletec.androidtools;

public class ArtTyp 
{
	public enum Art
	{
		Vorzeichen,
		Operator,
		Funktion,
		Zahl,
		VarX,
		VarY,
		VarT,
		ScharPar,
		P1,P2,P3
	}
}
