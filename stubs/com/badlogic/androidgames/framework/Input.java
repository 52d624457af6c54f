// Ersatz für die Schnittstelle Input (mit Input.TouchEvent) des Spiele-Frameworks
// com.badlogic.androidgames.framework.
package com.badlogic.androidgames.framework;

import java.util.List;

public interface Input {
	public static class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		public static final int TOUCH_DRAGGED = 2;

		public int type;
		public int x, y;
		//Finger-ID (MotionEvent.getPointerId)
		public int pointer;
	}

	//die seit dem letzten Aufruf gesammelten Ereignisse, in ihrer Reihenfolge
	public List<TouchEvent> getTouchEvents();

	//aktuelle Lage des Fingers mit dieser ID
	public int getTouchX(int pointer);

	public int getTouchY(int pointer);
}
