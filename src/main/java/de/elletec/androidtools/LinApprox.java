/*
 * Holds the result of a linear fit: slope, y intercept, correlation coefficient, an error code and
 * two flags, exposed through plain getters and setters.
 */
package de.elletec.androidtools;

public class LinApprox {
  boolean proportional=false; // y=t*x -> y=m*x + dy
  /**
   * Flag that callers set to record whether a fit has been stored in the fields below.
   */
  boolean termBerechnet=false;
  double steigung;
  double yAbschnitt;
  double korrKoeff;
  /**
   * Integer error code with no meaning assigned in this class; callers decide what each value
   * stands for.
   */
  int fehler;
  
  public boolean getProportional() {
    return proportional;
  }
  
  public void setProportional(boolean proportional) {
    this.proportional = proportional;
  }

  public boolean getTermBerechnet() {
    return termBerechnet;
  }
  
  public void setTermBerechnet(boolean termBerechnet) {
    this.termBerechnet = termBerechnet;
  }



  public double getSteigung() {
    return steigung;
  }
  
  public void setSteigung(double steigung) {
    this.steigung = steigung;
  }

  
  public double getyAbschnitt() {
    return yAbschnitt;
  }
  
  public void setyAbschnitt(double yAbschnitt) {
    this.yAbschnitt = yAbschnitt;
  }

  
  public double getKorrKoeff() {
    return korrKoeff;
  }
  
  public void setKorrKoeff(double korrKoeff) {
    this.korrKoeff = korrKoeff;
  }

  
  public int getFehler() {
    return fehler;
  }
  
  public void setFehler(int fehler) {
    this.fehler = fehler;
  }
  
  
}
