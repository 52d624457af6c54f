/*
 * Holds the result of a logarithmic fit.
 */
package de.elletec.androidtools;

public class LogApprox {
  Boolean termBerechnet = false;
  double yAbschnitt;
  double faktor;
  double korrKoeff;
  int fehler;
}
