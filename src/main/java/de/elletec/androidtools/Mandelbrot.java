/*
 * Holds the settings for drawing a Mandelbrot set: the start value, the full and current
 * intervals, the escape length, the iteration limit, the grid size and the colours.
 */
package de.elletec.androidtools;

public class Mandelbrot {
  boolean aktiv = false;
  Complex startwert = new Complex(0., 0.);
  Intervall2d intervall = new Intervall2d(-2.5, -1.5, 1.5, 1.5);
  Intervall2d aktIntervall = new Intervall2d(-2.5, -1.5, 1.5, 1.5);
  double maxLaengeFuerKonvergenz = 3.;
  int schrittzahlFuerKonvergenz = 1000;
  int xSchrittzahl = 300;
  int ySchrittzahl = 300;
  int konvergenzFarbe = 0;
  int startFarbe = 0xff;
  int kSchritte = 0;
  
  /**
   * Copies every setting except aktIntervall, which setAktInt sets separately.
   */
  public void copy(Mandelbrot m){
    aktiv = m.aktiv;
    startwert.copy(m.startwert);
    intervall.copy(m.intervall);
    maxLaengeFuerKonvergenz = m.maxLaengeFuerKonvergenz;
    schrittzahlFuerKonvergenz = m.schrittzahlFuerKonvergenz;
    xSchrittzahl = m.xSchrittzahl;
    ySchrittzahl = m.ySchrittzahl;
    konvergenzFarbe = m.konvergenzFarbe;
    startFarbe = m.startFarbe;
    kSchritte = m.kSchritte;
  }
  
  public void setAktInt(Intervall2d aktInt){
    aktIntervall.copy(aktInt);
  }
  
}
