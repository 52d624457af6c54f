package de.elletec.androidtools;

/**
 * Seven slots, null until filled.
 */
public class PostscriptLinestyles {
	// Dieses Array enthaelt die Linienstile fuer Grafikausgaben.
	String[] a = new String[7];
}
