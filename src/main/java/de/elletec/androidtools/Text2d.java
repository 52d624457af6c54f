/*
 * Holds a 2D text label: an anchor a, direction vectors r1 and r2, colour, frame options and a
 * slant angle. copy transfers every setting except id. berechneR2 derives r2 from r1 and neigung,
 * so r2 has to be recomputed after either changes.
 */
package de.elletec.androidtools;

public class Text2d
{
  int id = 0;
  Punkt2d a = new Punkt2d(0.0, 0.0);
  Punkt2d r1 = new Punkt2d(0.25, 0.0);
  Punkt2d r2 = new Punkt2d(0.00, 0.25);
  int f = 255;
  String s = "";
  boolean rahmen = false;
  boolean rahmenFuellen = false;
  boolean durchsichtig = false;
  int rahmenFarbe = 255;
  int rahmenHFarbe = 16777215;
  int stil = 0;
  int breite = 1;
    
  public double dr1inProz = 0.2;
  public double dr2inProz = 0.2;
  public double neigung = 90.0;
  public double streckFaktor = 1.0;
    
  int layer = 0;
    
  boolean bewegenErlauben=true;
    
  public Text2d(String s1)
  {
    s = s1;
  }
    
  public Text2d(String s1, double x, double y)
  {
    s = s1;
    a.setP(x, y);
  }
    
  public void copy(Text2d t2)
  {
    a.copy(t2.a);
    r1.copy(t2.r1);
    r2.copy(t2.r2);
    f = t2.f;
    s = t2.s;
    rahmen = t2.rahmen;
    rahmenFuellen = t2.rahmenFuellen;
    durchsichtig = t2.durchsichtig;
    rahmenFarbe = t2.rahmenFarbe;
    rahmenHFarbe = t2.rahmenHFarbe;
    stil = t2.stil;
    breite = t2.breite;
    dr1inProz = t2.dr1inProz;
    dr2inProz = t2.dr2inProz;
    neigung = t2.neigung;
    streckFaktor = t2.streckFaktor;
    layer = t2.layer;
    bewegenErlauben=t2.bewegenErlauben;
  }
    
  public void setA(double x, double y)
  {
    a.x = x;
    a.y = y;
  }
    
  public void setText(String _s)
  {
    s = _s;
  }

  /**
   * r2 becomes r1 rotated about the origin by neigung degrees. With the default 90, that gives a
   * vector of the same length perpendicular to r1.
   */
  public void berechneR2()
  {
    KHMath.MatAbb2d(KHMath.holeDrehMatrix(0, 0, Math.toRadians(neigung)), r1, r2);
  }
}
