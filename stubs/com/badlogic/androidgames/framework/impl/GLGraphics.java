// Ersatz für GLGraphics des Spiele-Frameworks com.badlogic.androidgames.framework.impl:
// hält die GL-View und das GL-Objekt des aktuellen GL-Kontexts.
package com.badlogic.androidgames.framework.impl;

import javax.microedition.khronos.opengles.GL10;

import android.opengl.GLSurfaceView;

public class GLGraphics {
	private final GLSurfaceView glView;
	private GL10 gl;

	GLGraphics(GLSurfaceView glView) {
		this.glView = glView;
	}

	//das GL10-Objekt ist zugleich ein GL11
	public GL10 getGL() {
		return gl;
	}

	void setGL(GL10 gl) {
		this.gl = gl;
	}

	public GLSurfaceView getGLView() {
		return glView;
	}

	public int getWidth() {
		return glView.getWidth();
	}

	public int getHeight() {
		return glView.getHeight();
	}
}
