/*
 * Holds two more Intent extra keys, with values distinct from those in AnalyGeoIntentKeys.
 */
package de.elletec.android.analygeo;

// Für Intent-Daten-Übergabe
public class AnalyGeoKeys {
	public static final String keyBeschriftung = "keyBeschriftung";
	public static final String keyStringEingabe = "keyStringEingabe";
}
