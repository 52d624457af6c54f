// Ersatz für die Klasse Screen des Spiele-Frameworks com.badlogic.androidgames.framework.
// Bewusst ohne weitere Felder/Methoden: alles außer game würde in PerspectiveScreen die
// gleichnamigen Mitglieder von AnalyMain1 verdecken.
package com.badlogic.androidgames.framework;

public abstract class Screen {
	protected final Game game;

	public Screen(Game game) {
		this.game = game;
	}

	//läuft im GL-Thread vor present(), deltaTime in Sekunden
	public abstract void update(float deltaTime);

	public abstract void present(float deltaTime);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();
}
