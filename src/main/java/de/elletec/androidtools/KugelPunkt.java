/*
 * Describes a point on a sphere by two angles and turns them into coordinates in vektor, relative
 * to its owning Kugel. The point starts at m + r·greenwich/|greenwich|. It is turned by theta
 * about the sphere's axis and then by phi about the line through m perpendicular to both its
 * offset and the axis. Circles through the point are kept in kListe.
 */
package de.elletec.androidtools;

import Jama.Matrix;

import java.util.Vector;

public class KugelPunkt {  
  int id = -1; 
  double r = 0.;
  double theta = 0.;
  double phi = 0.;
  public Punkt3d vektor = new Punkt3d();
  Punkt3d achseFuerPhi = new Punkt3d();
  public int f=-16711936;
  int oglName=0;    
  public Vector<Kreis3d> kListe = new  Vector<Kreis3d>();
  Vector<Integer> kreisIDs = new Vector<Integer>();
  public Kugel zKugel = null;
  int idKugel = 0;
  private Punkt3d v = new Punkt3d();
  private Punkt3d urbild = new Punkt3d();
  private Gerade3d gerade = new Gerade3d();
  private Matrix mat = null;
  
  public KugelPunkt(){}

  public KugelPunkt(double theta, double phi){
    this.theta = theta;
    this.phi = phi;
  }

  public KugelPunkt(double r, double theta, double phi){
    this.r=r;
    this.theta = theta;
    this.phi = phi;
  }

  public void set(double r, double theta, double phi){
    this.r=r;
    this.theta = theta;
    this.phi = phi;
  }

  /**
   * With no owning sphere, vektor keeps its old value.
   */
  public void berechneKoor(){
    // Anwenden der Matrix Z(t)*y(p)
    // erst die urbildkoordinaten fuer den y-Term berechnen
    if(zKugel == null) return;
    v.copy(zKugel.greenwich);
    v.einheitsVektor();
    v.sMult(zKugel.r);
    KHMath.vSumme(zKugel.m, v, urbild);
    gerade.a.copy(zKugel.m);
    gerade.r.copy(zKugel.achse);
    mat = KHMath.holeDrehMatrix(gerade, theta);
    KHMath.MatAbb3d(mat, urbild, urbild);
    KHMath.vDifferenz(urbild, zKugel.m, v);
    // gerade.a still holds m, so only the direction changes; the phi rotation tilts the point
    // towards or away from the axis.
    KHMath.vektorProdukt(v, zKugel.achse, gerade.r);
    mat = KHMath.holeDrehMatrix(gerade, phi);
    KHMath.MatAbb3d(mat, urbild, vektor);
  }

  /**
   * Unlike berechneKoor, this uses the point's own r and none of the sphere's centre or axis.
   */
  public void toRect() {
    KHMath.spherToRect(r, theta, phi, vektor);
  }

  /**
   * Copies only the coordinates, not the owner or the circle list.
   */
  public void copy(KugelPunkt k){
    r = k.r;
    phi = k.phi;
    theta = k.theta;
    vektor.copy(k.vektor);
  }
}
