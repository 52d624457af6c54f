/*
 * Holds spherical coordinates r, theta and phi and steps the two angles by dTheta and dPhi in the
 * direction given by a vector.
 */
package de.elletec.androidtools;

public class KugelKoordi {
  public double r = 0.;
  public double theta = 0.;
  public double phi = 0.;
  public double dTheta = 0.17453292519943295;
  public double dPhi = 0.08726646259971647;
  Punkt3d refV= new Punkt3d();

  public KugelKoordi(double r, double theta, double phi
      ){
    this.r = r;
    this.theta = theta;
    this.phi = phi;
  }

  /**
   * Both angle checks can apply in one call: v = (1, -1, 0) adds dTheta and then subtracts it
   * again, leaving theta unchanged. theta wraps within [0, 2π), while phi is clamped to [-π/2,
   * π/2].
   */
  public void update(Punkt3d v){
    if (KHMath.parmGT(v.x, 0.) || KHMath.parmGT(v.y, 0.))
    {
      theta += dTheta;
      if(KHMath.parmGE(theta, 2 * Math.PI)) theta -= 2 * Math.PI;
    }
    if (KHMath.parmLT(v.x, 0.) || KHMath.parmLT(v.y, 0.))
    {
      theta -= dTheta;
      if(KHMath.parmLT(theta, 0.)) theta += 2 * Math.PI;
    }
    if (KHMath.parmGT(v.z, 0.)){
      phi += dPhi;
      if(KHMath.parmGT(phi, Math.PI / 2)) phi = Math.PI / 2;
    }
    if (KHMath.parmLT(v.z, 0.)){
      phi -= dPhi;
      if(KHMath.parmLT(phi, -Math.PI / 2)) phi = -Math.PI / 2;
    }
  }

}
