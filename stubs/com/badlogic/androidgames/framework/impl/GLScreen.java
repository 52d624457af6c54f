// Ersatz für GLScreen des Spiele-Frameworks com.badlogic.androidgames.framework.impl.
// Außer glGraphics keine Mitglieder: sie würden in PerspectiveScreen die von AnalyMain1 verdecken.
package com.badlogic.androidgames.framework.impl;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Screen;

public abstract class GLScreen extends Screen {
	protected final GLGraphics glGraphics;

	public GLScreen(Game game) {
		super(game);
		glGraphics = ((GLGame) game).getGLGraphics();
	}
}
