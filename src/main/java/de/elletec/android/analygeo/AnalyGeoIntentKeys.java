/*
 * Collects the string keys under which the screens put values into Intent extras and read them
 * back, so sender and receiver must use the same constant. Each value is distinct within this
 * class, so entries put into one Intent never overwrite each other; a new key needs a value not
 * yet in use. The keys fall into groups by prefix.
 */
package de.elletec.android.analygeo;

// Für Intent-Daten-Übergabe
public class AnalyGeoIntentKeys {
	
	/**
	 * The key3dText group holds one text string, three components each for R1, R2 and S, and
	 * key3dTextStreckfaktor, eleven keys in all.
	 */
	public static final String key3dTextString = "key3dTextString";
	public static final String key3dTextR1X = "key3dTextR1X";
	public static final String key3dTextR1Y = "key3dTextR1Y";
	public static final String key3dTextR1Z = "key3dTextR1Z";
	public static final String key3dTextR2X = "key3dTextR2X";
	public static final String key3dTextR2Y = "key3dTextR2Y";
	public static final String key3dTextR2Z = "key3dTextR2Z";
	public static final String key3dTextSX = "key3dTextSX";
	public static final String key3dTextSY = "key3dTextSY";
	public static final String key3dTextSZ = "key3dTextSZ";
	public static final String key3dTextStreckfaktor = "key3dTextStreckfaktor";

	/**
	 * The keyKS3d group has an r and an l variant for each of X, Y and Z, followed by three
	 * further entries of the same prefix.
	 */
	public static final String keyKS3dXr = "keyKS3dXr";
	public static final String keyKS3dXl = "keyKS3dXl";
	public static final String keyKS3dYr = "keyKS3dYr";
	public static final String keyKS3dYl = "keyKS3dYl";
	public static final String keyKS3dZr = "keyKS3dZr";
	public static final String keyKS3dZl = "keyKS3dZl";
	public static final String keyKS3dHalbQuader = "keyKS3dHalbQuader";
	public static final String keyKS3dAchsenZeichnen = "keyKS3dAchsenZeichnen";
	public static final String keyKS3dQuaderZeichnen = "keyKS3dQuaderZeichnen";
	
	/**
	 * The keyEbene group holds four ...Zeichnen entries and three ...Scale entries.
	 */
	public static final String keyEbeneR1Zeichnen = "keyEbeneR1Zeichnen";
	public static final String keyEbeneR2Zeichnen = "keyEbeneR2Zeichnen";
	public static final String keyEbeneAZeichnen = "keyEbeneAZeichnen";
	public static final String keyEbeneNZeichnen = "keyEbeneNZeichnen";
	public static final String keyEbeneScaleN = "keyEbeneScaleN";
	public static final String keyEbeneScaleR1 = "keyEbeneScaleR1";
	public static final String keyEbeneScaleR2 = "keyEbeneScaleR2";
	/**
	 * Points T1 to T4 each get one key per axis, twelve keys in all, followed by keyTW and keyW.
	 */
	public static final String keyT1X = "keyT1X";
	public static final String keyT1Y = "keyT1Y";
	public static final String keyT1Z = "keyT1Z";
	public static final String keyT2X = "keyT2X";
	public static final String keyT2Y = "keyT2Y";
	public static final String keyT2Z = "keyT2Z";
	public static final String keyT3X = "keyT3X";
	public static final String keyT3Y = "keyT3Y";
	public static final String keyT3Z = "keyT3Z";
	public static final String keyT4X = "keyT4X";
	public static final String keyT4Y = "keyT4Y";
	public static final String keyT4Z = "keyT4Z";
	public static final String keyTW = "keyTW";
	public static final String keyW = "keyW";
	/**
	 * Eingabe1V3dPlus1 reads keyTitel1 and keyTitel2 as the texts of its two header views;
	 * keyTitel3 and keyTitel4 continue the same numbering.
	 */
	public static final String keyTitel1 = "keyTitel1";
	public static final String keyTitel2 = "keyTitel2";
	public static final String keyTitel3 = "keyTitel3";
	public static final String keyTitel4 = "keyTitel4";
	/**
	 * Coordinates of points 1 to 4, one key per axis; Eingabe1V3dPlus1 reads keyX1, keyY1 and
	 * keyZ1 with getDouble and writes the edited doubles back under the same keys, so in that
	 * exchange these entries hold double values.
	 */
	public static final String keyX1 = "keyX1";
	public static final String keyY1 = "keyY1";
	public static final String keyZ1 = "keyZ1";
	public static final String keyX2 = "keyX2";
	public static final String keyY2 = "keyY2";
	public static final String keyZ2 = "keyZ2";
	public static final String keyX3 = "keyX3";
	public static final String keyY3 = "keyY3";
	public static final String keyZ3 = "keyZ3";
	public static final String keyX4 = "keyX4";
	public static final String keyY4 = "keyY4";
	public static final String keyZ4 = "keyZ4";

	/**
	 * Six keyProjQ keys, two each for XY, YZ and XZ, then four ...Sichtbar keys for V3 and V4.
	 */
	public static final String keyProjQXYOben = "keyProjQXYOben";
	public static final String keyProjQXYUnten = "keyProjQXYUnten";
	public static final String keyProjQYZVorn= "keyProjQYZVorn";
	public static final String keyProjQYZHinten = "keyProjQYZHinten";
	public static final String keyProjQXZRechts = "keyProjQXZRechts";
	public static final String keyProjQXZLinks = "keyProjQXZLinks";
	public static final String keyV3YSichtbar = "keyV3YSichtbar";
	public static final String keyV3ZSichtbar = "keyV3ZSichtbar";
	public static final String keyV4YSichtbar = "keyV4YSichtbar";
	public static final String keyV4ZSichtbar = "keyV4ZSichtbar";
	
	/**
	 * The value of keyProjXY is "keyProjQXY", not the constant's own name, so a lookup with the
	 * literal "keyProjXY" would not find the entry; only the constant matches.
	 */
	public static final String keyProjXY = "keyProjQXY";
	public static final String keyProjXZ= "keyProjXZ";
	public static final String keyProjYZ = "keyProjYZ";
	
	/**
	 * The ...Verbinden, ...GitterZeichnen, ...GitterMitPunkten and ...GitterBei groups each repeat
	 * the same three axis pairs in the order XY, YZ, XZ.
	 */
	public static final String keyProjXYVerbinden = "keyProjXYVerbinden";
	public static final String keyProjYZVerbinden= "keyProjYZVerbinden";
	public static final String keyProjXZVerbinden = "keyProjXZVerbinden";

	public static final String keyXYGitterZeichnen = "keyXYGitterZeichnen";
	public static final String keyYZGitterZeichnen= "keyYZGitterZeichnen";
	public static final String keyXZGitterZeichnen = "keyXZGitterZeichnen";

	public static final String keyXYGitterMitPunkten = "keyXYGitterMitPunkten";
	public static final String keyYZGitterMitPunkten= "keyYZGitterMitPunkten";
	public static final String keyXZGitterMitPunkten = "keyXZGitterMitPunkten";
	
	public static final String keyXYGitterBei = "keyXYGitterBei";
	public static final String keyYZGitterBei= "keyYZGitterBei";
	public static final String keyXZGitterBei = "keyXZGitterBei";

	/**
	 * keyF3d stands alone; the keyF3dPar group adds one key per axis plus keyF3dParVonT and
	 * keyF3dParBisT.
	 */
	public static final String keyF3d = "keyF3d";	
	
	public static final String keyF3dParX = "keyF3dParX";
	public static final String keyF3dParY = "keyF3dParY";
	public static final String keyF3dParZ = "keyF3dParZ";
	public static final String keyF3dParVonT = "keyF3dParVonT";
	public static final String keyF3dParBisT = "keyF3dParBisT";
	
	public static final String keyAnalyGeoT3dBreite = "keyAnalyGeoT3dBreite";
	public static final String keyAnalyGeoHintergrundfarbe = "keyAnalyGeoHintergrundfarbe";
	
	public static final String keyAppTitel = "keyAppTitel";
	public static final String keyAnalyGeoHilfeDatei = "keyAnalyGeoHilfeDatei";
	public static final String keyAnalyGeoHilfeTitel= "keyAnalyGeoHilfeTitel";
	public static final String keyAnalyGeoDatenschutzDatei = "keyAnalyGeoDatenschutzDatei";
	public static final String keyAnalyGeoDatenschutzTitel = "keyAnalyGeoDatenschutzTitel";
	/**
	 * Eingabe1V3dPlus1 uses this value as its window title, fills its name field from keyName and
	 * returns the edited name under keyName again.
	 */
	public static final String keyTitelFuerFenster = "keyTitelFuerFenster";
	public static final String keyName = "keyName";
	public static final String keyObjektAuswahlIndex = "keyObjektAuswahlIndex";
	/**
	 * DateiAuswahl lists only files whose extension equals the value under keyDateiErweiterung and
	 * returns the chosen file name under keyDateiNameLaden.
	 */
	public static final String keyDateiName = "keyDateiName";
	public static final String keyDateiErweiterung = "keyDateiErweiterung";
	public static final String keyDateiSpeichern = "keyDateiSpeichern";
	public static final String keyDateiNameLaden = "keyDateiNameLaden";
	/**
	 * Eingabe1V3dPlus1 prefills its coordinate fields from the passed doubles only when
	 * keyMitVoreinstellungen is true; a missing entry reads as false.
	 */
	public static final String keyMitVoreinstellungen = "keyMitVoreinstellungen";
	public static final String keyMitTVVoreinstellungen= "keyMitTVVoreinstellungen";
	public static final String keyAnalyGeoTouchRadius = "keyAnalyGeoTouchRadius";
}
