package de.elletec.androidtools;

// gibt zu einer Menge von Punkten (x|y) eine Potenzfunktion an, die
// eine gute Approximation ist.
public class PotApprox {
	/*    Definition von y = faktor * x^exponent   */
	// Faktor
	double faktor;
	// Exponent
	double exponent;
	// Korrelationskoeffizient r
	double korrKoeff;
	// Fehler
	int fehler;
	// true(berechnet), false(nicht berechnet)
	Boolean termBerechnet;
}
