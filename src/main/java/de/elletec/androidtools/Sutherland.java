/*
 * Clips a line segment to an axis-aligned window with the Cohen–Sutherland method. clipLine copies
 * the window bounds into the static fields that clipCode reads, so clipCode only gives meaningful
 * codes after that. Each outside endpoint is moved onto one window edge at a time until both codes
 * are zero, and the clipped segment is returned as a Rechteck2d.
 */
package de.elletec.androidtools;

public class Sutherland
{
public static double xmi, ymi, xma, yma;

// region code: 8 left, 4 right, 2 below, 1 above the clip window
private static int clipCode(double x, double y)
{
  int code = 0;
  if (x < xmi)
    code += 8;
  if (x > xma)
    code += 4;
  if (y < ymi)
    code += 2;
  if (y > yma)
    code += 1;
  return code;
}

public static Rechteck2d clipLine(double x1, double y1, double x2, double y2,
    double xmi, double ymi, double xma, double yma)
{
  int c1, c2;
  Rechteck2d ergebnis = new Rechteck2d(0.0, 0.0, 0.0, 0.0);
  double dx, dy;

  Sutherland.xmi = xmi;
  Sutherland.xma = xma;
  Sutherland.ymi = ymi;
  Sutherland.yma = yma;

  c1 = clipCode(x1, y1);
  c2 = clipCode(x2, y2);

  while ((c1 | c2) != 0)
  {
    // When both endpoints lie beyond the same edge, the segment misses the window and the all-zero
    // rectangle is returned.
    if ((c1 & c2) != 0)
      return ergebnis;
    dx = x2 - x1;
    dy = y2 - y1;
    if (c1 != 0)
    {
      if ((c1 & 8) == 8)
      {
        // No division by zero here: bit 8 means x1 < xmi, so dx = 0 would give c2 the same bit and
        // the test above would already have returned.
        y1 += (xmi - x1) * dy / dx;
        x1 = xmi;
      }
      else if ((c1 & 4) == 4)
      {
        y1 += (xma - x1) * dy / dx;
        x1 = xma;
      }
      else if ((c1 & 2) == 2)
      {
        x1 += (ymi - y1) * dx / dy;
        y1 = ymi;
      }
      else if ((c1 & 1) == 1)
      {
        x1 += (yma - y1) * dx / dy;
        y1 = yma;
      }
      c1 = clipCode(x1, y1);
    }
    else if (c2 != 0)
    {
      if ((c2 & 8) == 8)
      {
        y2 += (xmi - x2) * dy / dx;
        x2 = xmi;
      }
      else if ((c2 & 4) == 4)
      {
        y2 += (xma - x2) * dy / dx;
        x2 = xma;
      }
      else if ((c2 & 2) == 2)
      {
        x2 += (ymi - y2) * dx / dy;
        y2 = ymi;
      }
      else if ((c2 & 1) == 1)
      {
        x2 += (yma - y2) * dx / dy;
        y2 = yma;
      }
      c2 = clipCode(x2, y2);
    }
  }
  ergebnis.set(x1, y1, x2, y2);
  return ergebnis;
}

}
