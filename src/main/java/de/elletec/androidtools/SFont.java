package de.elletec.androidtools;

/* Breitenmaße der Strichschrift. Eine Glyphenzelle ist 22 Einheiten breit, so dass
   3/66 * Breite bei einem normalen Zeichen 1 Breitenvorgabe ergibt. Statt einer Tabelle je
   Glyphe gilt eine Breite je Zeichenklasse: schmale Zeichen 8, Leerzeichen 16, breite (m, w) 30,
   alle anderen 22. Griechische Glyphen sind einheitlich 22 breit (Leerzeichen 16).
*/
public class SFont {

	private static final String SCHMAL = "iljI.,:;!'|";
	private static final String BREIT = "mwMW";


	public double sFontLaenge(String s) {
		double laenge = 0d;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == ' ') laenge += 16d;
			else if (SCHMAL.indexOf(c) >= 0) laenge += 8d;
			else if (BREIT.indexOf(c) >= 0) laenge += 30d;
			else laenge += 22d;
		}
		return laenge;
	}


	public double gFontLaenge(String s) {
		double laenge = 0d;
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) == ' ') laenge += 16d;
			else laenge += 22d;
		}
		return laenge;
	}
}
