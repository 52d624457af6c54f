/*
 * Holds the text and colour (blue by default) of the main title, the subtitle and the x and y axis
 * titles, plus a light-background flag.
 */
package de.elletec.android.analygeo;

import android.graphics.Color;

public class TitelRecord 
{
	String titelText = "", uTitelText = "", xTitelText = "", yTitelText = "";
	int titelFarbe = Color.BLUE, uTitelFarbe = Color.BLUE, xTitelFarbe = Color.BLUE, yTitelFarbe = Color.BLUE;
    boolean hintergrundHell = false;
    
	public void setHintergrundHell(boolean hHell) {hintergrundHell = hHell;}
	public boolean getHintergrundHell() {return hintergrundHell;}
}
