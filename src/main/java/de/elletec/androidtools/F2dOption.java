package de.elletec.androidtools;

import android.graphics.Color;

/**
 * Diese Klasse enthält Optionen für die globale Benutzung.
 * 
 * Inhalt:
 * <br>Änderungen in Ergebnissen:
 * <br>			-Darstellungsgenauigkeit
 * <br>			-Darstellung von Polstellen und Schnittpunkten mit der y-Achse*/
public class F2dOption {	
	/**
	 * Schrittbreite für die Berechnung von f(x).
	 */
	public static double dxfuerZeichnen=(double)1/100;	
	/**
	 * Evaluated once at class load as 0.1. Later changes to dxfuerZeichnen do not update it.
	 */
	public static double dxfuerBewegen=dxfuerZeichnen*10;
	public static boolean graphFein=true; //wenn true, wird auch bei hohen Massstaeben fein gezeichnet.
	public static boolean polstellenSuchen=true;//Sollen Polstellen überhaupt gesucht werden?
	public static boolean yAsymptotenZeichnen=true;//Sollen Asymptoten überhaupt gesucht werden?
	/**
	 * Bereich, in dem das Newtonverfahren um Null sucht (relativ zum dy/dx-Wert, wichtig für senkrechte Nullstellen)
	 */
	public static double newtonYBereich=1;
	/**
	 * All fields are static and writable, so a change applies to every user in the process.
	 */
	public static double newtonGenauigkeit = 0.0001;
	public static int suchAnzahl=200; //um dieses_n Anzahl pro Einheit wird einheitlich nach Polstellen gesucht, wenn keine Polstelle gefunden wird
	public static double logdx=1.01;
	public static double epsilon = 0.0000001;
	public static double maxAutoskala = 100;
	public static int maxIter = 150;
	/**
	 * maxIter and nFuerIntegration are counts; values below 1 leave no iteration or step.
	 */
	public static int nFuerIntegration = 10;	
	public static int xSchrittzahl = 800;
	public static int projFarbe = Color.BLUE;
	public static int fadenkreuzFarbe = Color.RED;
	public static boolean tabProj = true;
	public static double tabdx = 0.5;
}
