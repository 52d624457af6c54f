// Ersatz für die Schnittstelle Game des Spiele-Frameworks com.badlogic.androidgames.framework
// (nur die Methoden, die AnalyMain1 aufruft).
package com.badlogic.androidgames.framework;

public interface Game {
	public Input getInput();

	public Screen getStartScreen();
}
