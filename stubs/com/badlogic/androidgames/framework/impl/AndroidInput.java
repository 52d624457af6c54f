// Ersatz für AndroidInput des Spiele-Frameworks com.badlogic.androidgames.framework.impl:
// sammelt die Berührungen der GL-View (OnTouchListener, UI-Thread) als TouchEvents, bis der
// GL-Thread sie mit getTouchEvents() abholt.
package com.badlogic.androidgames.framework.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import android.view.MotionEvent;
import android.view.View;

import com.badlogic.androidgames.framework.Input;

public class AndroidInput implements Input, View.OnTouchListener {
	private final List<TouchEvent> puffer = new ArrayList<TouchEvent>();
	//letzte Lage je Finger-ID: {x, y}
	private final HashMap<Integer, int[]> lage = new HashMap<Integer, int[]>();

	public AndroidInput(View view) {
		view.setOnTouchListener(this);
	}

	// Gibt false zurück: die View bearbeitet das Ereignis danach selbst weiter, so dass langes
	// Drücken auf der GL-View das Kontextmenü öffnet.
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		synchronized (this) {
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				merke(TouchEvent.TOUCH_DOWN, event, event.getActionIndex());
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				merke(TouchEvent.TOUCH_UP, event, event.getActionIndex());
				break;
			case MotionEvent.ACTION_MOVE:
				for (int i = 0; i < event.getPointerCount(); i++)
					merke(TouchEvent.TOUCH_DRAGGED, event, i);
				break;
			case MotionEvent.ACTION_CANCEL:
				//Geste abgebrochen: alle Finger gelten als abgehoben
				for (int i = 0; i < event.getPointerCount(); i++)
					merke(TouchEvent.TOUCH_UP, event, i);
				break;
			}
		}
		return false;
	}

	private void merke(int typ, MotionEvent event, int index) {
		TouchEvent te = new TouchEvent();
		te.type = typ;
		te.x = (int) event.getX(index);
		te.y = (int) event.getY(index);
		te.pointer = event.getPointerId(index);
		puffer.add(te);
		lage.put(te.pointer, new int[] { te.x, te.y });
	}

	@Override
	public synchronized List<TouchEvent> getTouchEvents() {
		List<TouchEvent> events = new ArrayList<TouchEvent>(puffer);
		puffer.clear();
		return events;
	}

	//0 für einen Finger, der noch nie berührt hat
	@Override
	public synchronized int getTouchX(int pointer) {
		int[] p = lage.get(pointer);
		return p == null ? 0 : p[0];
	}

	@Override
	public synchronized int getTouchY(int pointer) {
		int[] p = lage.get(pointer);
		return p == null ? 0 : p[1];
	}
}
