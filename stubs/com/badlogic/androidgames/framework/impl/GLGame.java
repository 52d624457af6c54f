// Ersatz für GLGame des Spiele-Frameworks com.badlogic.androidgames.framework.impl:
// Activity mit GLSurfaceView (im Layout activity_analy_main1), Renderer und Touch-Eingabe.
// Der Bildschirm (getStartScreen) entsteht im GL-Thread, sobald es einen GL-Kontext gibt;
// je Bild laufen update(dt) und present(dt), dt in Sekunden.
package com.badlogic.androidgames.framework.impl;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Input;
import com.badlogic.androidgames.framework.Screen;

import de.elletec.android.analygeo.R;

public abstract class GLGame extends Activity implements Game, GLSurfaceView.Renderer {
	private GLSurfaceView glView;
	private GLGraphics glGraphics;
	private AndroidInput input;
	private Screen screen = null;
	//schützt screen zwischen UI-Thread (onPause) und GL-Thread
	private final Object screenSperre = new Object();
	private long letzteZeit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_analy_main1);
		glView = new GLSurfaceView(this);
		glView.setRenderer(this);
		((FrameLayout) findViewById(R.id.glContainer)).addView(glView);
		glGraphics = new GLGraphics(glView);
		input = new AndroidInput(glView);
	}

	//GL-Thread: erster Kontext => Startbildschirm; danach wie nach jedem neuen Kontext resume()
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		glGraphics.setGL(gl);
		synchronized (screenSperre) {
			if (screen == null)
				screen = getStartScreen();
			screen.resume();
		}
		letzteZeit = System.nanoTime();
	}

	//die Größe liefert GLGraphics aus der View
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		long jetzt = System.nanoTime();
		float deltaTime = (jetzt - letzteZeit) / 1000000000.0f;
		letzteZeit = jetzt;
		synchronized (screenSperre) {
			screen.update(deltaTime);
			screen.present(deltaTime);
		}
	}

	@Override
	protected void onPause() {
		//ohne GL-Kontext (noch) kein Bildschirm
		synchronized (screenSperre) {
			if (screen != null) {
				screen.pause();
				if (isFinishing())
					screen.dispose();
			}
		}
		glView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		glView.onResume();
	}

	public GLGraphics getGLGraphics() {
		return glGraphics;
	}

	@Override
	public Input getInput() {
		return input;
	}
}
