/*
 * Segment in space between p1 and p2, defaulting from the origin to (1,1,1).
 */
package de.elletec.androidtools;

public class Line3d {
  Punkt3d p1= new Punkt3d(0.,0.,0.);
  Punkt3d p2= new Punkt3d(1.,1.,1.);
  
  public Line3d(){
    
  }

  public Line3d(double x1, double y1, double z1
      , double x2, double y2, double z2){
    p1.x=x1;
    p1.y=y1;
    p1.z=z1;
    p2.x=x2;
    p2.y=y2;
    p2.z=z2;    
  }
  
  /**
   * Copies the coordinates, so later changes to the arguments do not move the segment.
   */
  public Line3d(Punkt3d p1, Punkt3d p2){
    this.p1.copy(p1);
    this.p2.copy(p2);    
  }
  
}
