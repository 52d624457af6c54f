package de.elletec.androidtools;

public class ExpApprox {
	/**Repräsentiert die (exponentielle) Trendfunktion y = Faktor*Basis^(Exponentialfaktor*x)
	 * 
	 */
	double faktor;
	double expFaktor;
	double korrKoeff;
	int fehler;	//<0 = Exponent zu gross, 0=erfolgreich berechnet, >0 = Basis zu klein
	/**
	 * Boxed Boolean; compare with equals or unbox before use.
	 */
	Boolean termBerechnet = false;
}
