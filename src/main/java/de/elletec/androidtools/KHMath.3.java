package de.elletec.androidtools;
import java.text.NumberFormat;

public class KHMath {

  // Zwischenstand der Schnittberechnungen
  private static int anzP = 0;
  /**
   * anzL is set by schn_G_Hori and schn_G_Verti and read right after each call; anzP counts
   * candidates in schGR2dParameterform. Both are static, so such computations must not run
   * interleaved.
   */
  private static int anzL = 0;

  // **************************************
// /////////////// M E T H O D E N



  public static void ordneX(Punkt3d fix, Punkt3d bew) {
    // Only x is swapped. Through ordne, fix ends with the per-axis minima and bew with the maxima:
    // (3,1,5) and (2,4,0) become (2,1,0) and (3,4,5).
    double h;
    if (fix.x > bew.x) {
      h = fix.x;
      fix.x = bew.x;
      bew.x = h;
    }
  }

  public static void ordneY(Punkt2d p1, Punkt2d p2) {
    double h;
    if (p1.y > p2.y) {
      h = p1.y;
      p1.y = p2.y;
      p2.y = h;
    }
  }
  public static void ordneY(Punkt3d fix, Punkt3d bew) {
    double h;
    if (fix.y > bew.y) {
      h = fix.y;
      fix.y = bew.y;
      bew.y = h;
    }
  }

  public static void ordneZ(Punkt3d fix, Punkt3d bew) {
    double h;
    if (fix.z > bew.z) {
      h = fix.z;
      fix.z = bew.z;
      bew.z = h;
    }
  }

  /**
   * Arrays of any length but 2 are left unchanged.
   */
  public static void ordne(double[] intervall) {
    double h;
    if (intervall.length == 2) {
      h = intervall[0];
      if (intervall[0] > intervall[1]) {
        intervall[0] = intervall[1];
        intervall[1] = h;
      }
    }
  }

  public static void ordne(Punkt2d rand1, Punkt2d rand2) {
    ordneX(rand1, rand2);
    ordneY(rand1, rand2);
  }

  public static void ordne(Punkt3d rand1, Punkt3d rand2) {
    ordneX(rand1, rand2);
    ordneY(rand1, rand2);
    ordneZ(rand1, rand2);
  }

  /**
   * NumberFormat.parse reads a leading number and ignores the rest, so "12abc" counts as a number;
   * null and "" give false. Separators follow the default locale.
   */
  public static boolean istZahl(String zeichkfg) {
  // wendet auf einen String NumberFormat.parse an, den String-Arge in einen double wandeln
    boolean lc = false;
    try {
      lc = true;
      double x = NumberFormat.getInstance().parse(zeichkfg.toUpperCase()).doubleValue();
    } catch (Exception  e) {lc = false;}
    return lc;
  }

  /**
   * Example: 12345.0 formats as 1.234500E+04 and yields "4"; 0.00001 yields "-5". NaN and infinity
   * contain no exponent and yield "0".
   */
  public static String maxExp(double z) {
    String s = String.format("%e", z).toUpperCase();
    String expo = s.substring(s.indexOf('E') +1);
    if (expo.charAt(0) == '+') expo = expo.substring(1);
    int lc = 0;
    try { lc = Integer.parseInt(expo);
    } catch (Exception ignored) { }
    expo = Integer.toString(lc);
    return expo;
  }


  /**
   * Inclusive; a negative epsilon never matches.
   */
  public static boolean absKleinerGleich(double a, double b, double epsilon) {
    boolean lc;
    lc = (Math.abs(b - a) <= epsilon);
    return lc;
  }

    /**
     * The given node counts once, then every node before and after it. Example: starting in the
     * middle of three nodes gives 1 + 1 + 1 = 3; null gives 0.
     */
    public static int anzahlInListe(P2dListenTyp welcheListe) {
    if (welcheListe == null) return 0;
    // erst nach vorne zaehlen, dann nach hinten
    int anz = 1;
    P2dListenTyp hilf = welcheListe;
    while (hilf.vor != null) {
      anz++;
      hilf = hilf.vor;
    }
    hilf = welcheListe;
    while (hilf.nach != null) {
      anz++;
      hilf = hilf.nach;
    }

    return anz;
  }



  /**
   * ab needs at least two slots and may be written even when false is returned.
   */
  public static boolean zerlegungBzglV1V2(
    Punkt3d angesteuert, Punkt3d v1, Punkt3d v2, double[] ab) {
    // zerlegt angesteuert = a * v1 + b * v2 und trifft eine Aussage, ob das klappt;
    // zuerst wird geprueft, ob die drei Vektoren komplanar sind, dann werden bis zu drei
    // zweispaltige LGS geloest
    // ---
    boolean lc;

   // Without coplanarity no system is solved and ab stays untouched.
   lc = vektorenKomplanar(angesteuert, v1, v2);

   if (lc) {
       //zuerst a und b in x,y
       try {
         Punkt2d reduziert = loeseLGS2d(v1.x, v2.x, v1.y, v2.y, angesteuert.x, angesteuert.y);
         ab[0] = reduziert.x;
         ab[1] = reduziert.y;
       } catch (Exception ignored) {
         lc = false;
       }
       if (!lc) {
         lc = false;
         // fuer x,z
         try {
              Punkt2d reduziert = loeseLGS2d(v1.x, v2.x, v1.z, v2.z, angesteuert.x, angesteuert.z);
           ab[0] = reduziert.x;
           ab[1] = reduziert.y;
           lc = true;
         } catch (Exception ignored) {  }
       }
       if (!lc) {
         lc = false;
         // fuer y,z
         try {
           Punkt2d reduziert = loeseLGS2d(v1.y, v2.y, v1.z, v2.z, angesteuert.y, angesteuert.z);
           ab[0] = reduziert.x;
           ab[1] = reduziert.y;
           lc = true;
         } catch (Exception ignored) {  }
       }
   }

   // A solution of one projection may fit two coordinates but miss the third; this check compares
   // all three with a strict 1e-7.
   if (lc) {
       // nochmal als sicherungscheck: a * v1 + b * v2 = angesteuert
       Punkt3d kont = new Punkt3d();
       berechneLinearKombi(ab[0], v1, ab[1], v2, kont);
       lc = punktePraktischGleich(angesteuert, kont);;
   }

   return lc;
  }

  /**
   * True within 1e-7 of the nearest whole number.
   */
  public static boolean fastGanzeZahl(double d) {
    return absKleinerGleich(d, Math.round(d), 1e-07);
  }

  /**
   * The sign is kept: frac(2.7) = 2.7 - 3 + 1 = 0.7, frac(-2.7) = -0.7.
   */
  public static double frac(double ich) {
    // = ich - (double) trunc(ich);
     int vorzeichen = 0;
     if (ich < 0.0) vorzeichen = 1;
     if (vorzeichen == 1) ich *= -1.0;
    double lc = Math.round(ich);
    if (lc > ich) {
      lc = ich - lc + 1.0;
    } else {
      lc = ich - lc;
    }
    if (vorzeichen == 1) lc *= -1.0;
    return lc;
  }

  /**
   * Negative values are mirrored, so this rounds toward zero: 2.73 rounds to 3, which is too
   * large, giving 2.
   */
  public static long trunc(double ich) {
    // trunc(0,73) -> 0, trunc(2,73) -> 2, trunc(-0.73) -> 0, trunc(-1,42) -> -1
     int vorzeichen = 0;
     if (ich < 0.0) vorzeichen = 1;
     if (vorzeichen == 1) ich *= -1.0;
    long lc = Math.round(ich);
    if (lc > ich) lc = lc - 1L;
    if (vorzeichen == 1) lc *= -1L;
    return lc;
  }

  /**
   * Snaps only when both fractional parts lie within 0.2 of a whole number; otherwise was stays a
   * copy of p and false comes back. Example: (-0.1, 1.9) has floors -1 and 1, remainders 0.9 each,
   * and becomes (0, 2).
   */
  public static boolean fangeGanzzahlig(Punkt2d p, Punkt2d was) {
  // /////////////////////////////////////////////////////////////
  // der Punkt soll an das Gitter gefangen werden, so streng, dass er
  // letztlich ganzzahlig ist
    boolean lc;
    was.copy(p);
    // ganzzahliger Anteil:
    double gx = Math.floor(p.x);
    double gy = Math.floor(p.y);
    double rx = p.x - gx;
    double ry = p.y - gy;
    lc = true;
    if (rx >= 0.8) {
      if (ry >= 0.8) {
        was.x = gx + 1.0; was.y = gy + 1.0;
      } else if (ry <= 0.2) {
        was.x = gx + 1.0; was.y = gy;
      } else {
        lc = false;
      }
    } else if (rx <= 0.2) {
      if (ry <= 0.2) {
        was.x = gx; was.y = gy;
      } else if (ry >= 0.8) {
        was.x = gx; was.y = gy + 1.0;
      } else {
        lc = false;
      }
    } else {
      lc = false;
    }

    return lc;
  }

  /**
   * Tolerance 1e-7, inclusive, the same as parmNotZero and parmEq use.
   */
  public static boolean parmZero(double x) {
    return (Math.abs(x) <= 0.0000001);
  }

  public static boolean parmNotZero(double x) {
    return (Math.abs(x) > 0.0000001);
  }

  public static boolean parmEq(double x, double y) {
    return (Math.abs(x - y) <= 0.0000001);
  }

  /**
   * Both ends inclusive; with l > r no z lies inside.
   */
  public static boolean liegtImIntervall(double z, Intervall1d intervall) {
    return (z >= intervall.l && z <= intervall.r);
  }

  public static boolean istImRechteck(Punkt2d p, Rechteck2d re) {
    return (    (liegtZwischen(re.p1.x, re.p2.x, p.x))
            &&  (liegtZwischen(re.p1.y, re.p2.y, p.y))
    );
  }

  /**
   * randWeite widens every side; a negative value shrinks the rectangle.
   */
  public static boolean istImRechteck(Punkt2d p, Rechteck2d re, double randWeite ){
       return (    (liegtZwischen(re.p1.x - randWeite, re.p2.x + randWeite, p.x))
               &&  (liegtZwischen(re.p1.y- randWeite, re.p2.y+randWeite, p.y))
       );
   }

  public static boolean istImRechteck(Punkt2d p, Rechteck2d re, double randWeiteX, double randWeiteY ){
    return (    (liegtZwischen(re.p1.x - randWeiteX, re.p2.x + randWeiteX, p.x))
            &&  (liegtZwischen(re.p1.y- randWeiteY, re.p2.y+randWeiteY, p.y))
    );
  }

  public static boolean istImIntervall2d(Punkt2d p, Intervall2d i) {
    return (   liegtZwischen(i.x.l, i.x.r, p.x)
            && liegtZwischen(i.y.l, i.y.r, p.y));
  }

  public static boolean istImIntervall2d(Punkt2d p, Intervall2d i, double rand) {
    return (   liegtZwischen(i.x.l - rand, i.x.r + rand, p.x)
            && liegtZwischen(i.y.l - rand, i.y.r + rand, p.y));
  }


  /**
   * vekG minus vekZ, the vector from vekZ to vekG.
   */
  public static Punkt2d vDifferenz2d(Punkt2d vekG, Punkt2d vekZ) {
    return new Punkt2d(vekG.x - vekZ.x, vekG.y - vekZ.y);
  }

  public static void vDifferenz2d(Punkt2d vEnd, Punkt2d vAnfang, Punkt2d differenz) {
    // vom Anfang zum Ende
    differenz.x = vEnd.x - vAnfang.x;
    differenz.y = vEnd.y - vAnfang.y;
  }

  public static boolean punktePraktischGleich2d(Punkt2d c, Punkt2d d) {
    return (parmEq(c.x, d.x) && parmEq(c.y, d.y));
  }

/**
 * Strict < here, unlike parmEq, which is inclusive.
 */
public static boolean punktePraktischGleich(Punkt3d a, Punkt3d b) {
  double feh = 0.0000001;
  if (!(Math.abs(b.x - a.x) < feh))           { return false; }
  else if (!(Math.abs(b.y - a.y) < feh))      { return false; }
  else if (!(Math.abs(b.z - a.z) < feh))      { return false; }
  else                                        { return true;  }
}

  private static double schn_G_Hori(Punkt2d p1, Punkt2d p2, double wasAbi) {
  // berechnet den x-Wert des Schnittpunktes, an dem der zur x-Achse parallele y-Wert wasAbi geschnitten wird
  // resultat parallel + in anzL
  // Wenn schon identisch, eine unendliche Anzahl - darueber schweigt sich der Wert aus
    anzL = 0;
    double surr = 0.0;
    if (KHMath.parmZero(p2.y)) {
    // unmoegliche Vorgabe
      if (KHMath.parmZero(p2.x)) return surr;
      // die Gerade ist eine Parallele zur x-Achse, kann also h entweder gar nicht oder haufenweise schneiden
      if (KHMath.parmEq(wasAbi, p1.y)) {
        anzL = 3;
        surr = p1.x;
      }
    } else {
      // Example: p1 = (0,0), p2 = (2,1), wasAbi = 3 gives t = 3 and x = 6.
      double t = (wasAbi - p1.y)/p2.y;
      surr = p1.x + (t * p2.x);
      anzL = 1;
    }
    return surr;
  }
  private static double schn_G_Verti(Punkt2d p1, Punkt2d p2, double wasAbi) {
  // /////////////////////////////////////////////////////////////////////////////
  // berechnet den y-Wert des Schnittpunktes, an dem die zu y parallele x-Koordinate wasAbi geschnitten wird
    // resultat parallel + in anzL
    // Wenn schon alle=x ist, eine unendliche Anzahl - siehe Wert
    anzL = 0;
    double surr = 0.0;
    if (KHMath.parmZero(p2.x)) {
    // unmoegliche Vorgabe
      if (!KHMath.parmZero(p2.y)) {
      // die Gerade ist eine Parallele zur y-Achse
        if (KHMath.parmEq(wasAbi, p1.x)) {
          // sie liegt bereits richtig, also unendlich viele, hier jetzt einen theoretischen Wert
          anzL = 3;
          surr = p1.y;
        } else return (surr);
      }
    } else {
      // Example: p1 = (1,0), p2 = (2,4), wasAbi = 5 gives t = 2 and y = 8.
      double t = (wasAbi - p1.x)/p2.x;
      surr = p1.y + (t * p2.y);
      anzL = 1;
    }
    return surr;
  }

  /**
   * Vertical sides are checked first, then horizontal ones. An anzL of 3 from any side returns
   * that whole side at once, so a line lying on a vertical edge never reaches the horizontal
   * checks.
   */
  private static Rechteck2d schGR2dParameterform(
    Punkt2d vastP1, Punkt2d richtungV1, Rechteck2d quads, boolean[] schneiden) {
  // //////////////////////////////////////////////////////////////////////////
  // schneidet die Gerade vastP1 + t * richtungV1 mit den Raendern des Rechtecks quads.
  // liegt die Gerade auf einer Rechteckseite, so wird diese Seite zurueckgegeben.
  // sonst stehen in p1 und p2 des Ergebnisses die Schnittpunkte (bei nur einem Punkt zweimal derselbe);
  // schneiden[0] meldet, ob es einen Schnitt gibt

    Rechteck2d schnitt = new Rechteck2d();
    Punkt2d kand1 = new Punkt2d(0.0, 0.0);
    Punkt2d kand2 = new Punkt2d(0.0, 0.0);
    Punkt2d kand3 = new Punkt2d(0.0, 0.0);
    Punkt2d kand4 = new Punkt2d(0.0, 0.0);
    Punkt2d inHelpX = new Punkt2d(0.0, 0.0);

    anzP = 0;
    schneiden[0] = false;

  // ////////////// Rechteck vertikal
    double schnitt1 = schn_G_Verti(vastP1, richtungV1, quads.p1.x);
    if (anzL == 3) {
      // Linie parallel zum Rand, Schnittstrecke an diesem:
      schnitt.p1.x = quads.p1.x;
      schnitt.p1.y = quads.p1.y;
      schnitt.p2.x = quads.p1.x;
      schnitt.p2.y = quads.p2.y;
      anzP = 2;
      schneiden[0] = true;
      return schnitt;
    } else if (anzL == 1) {
      anzP = 1;
      kand1.x = quads.p1.x;
      kand1.y = schnitt1;
    }
    double schnitt2 = schn_G_Verti(vastP1, richtungV1, quads.p2.x);
    if (anzL == 3) {
      // Linie parallel zum Rand, Schnittstrecke an diesem:
      schnitt.p1.x = quads.p2.x;
      schnitt.p1.y = quads.p1.y;
      schnitt.p2.x = quads.p2.x;
      schnitt.p2.y = quads.p2.y;
      anzP = 2;
      schneiden[0] = true;
      return schnitt;
    } else if (anzL == 1) {
      switch (anzP) {
        case 0:
          anzP = 1;
          kand1.x = quads.p2.x;
          kand1.y = schnitt2;
          break;
        case 1:
          anzP = 2;
          kand2.x = quads.p2.x;
          kand2.y = schnitt2;
          break;
      }
    }

  // ////////////// Rechteck horizontal
    double schnitt3 = schn_G_Hori(vastP1, richtungV1, quads.p1.y);
    if (anzL == 3) {
      // Linie parallel zum Rand, Schnittstrecke an diesem:
      schnitt.p1.x = quads.p1.x;
      schnitt.p1.y = quads.p1.y;
      schnitt.p2.x = quads.p2.x;
      schnitt.p2.y = quads.p1.y;
      anzP = 2;
      schneiden[0] = true;
      return schnitt;
    } else if (anzL == 1) {
      inHelpX.x = schnitt3;
      inHelpX.y = quads.p1.y;
      // A line through a corner meets a vertical and a horizontal side in the same point; the
      // comparisons below keep such a point once, so anzP counts distinct candidates.
      switch (anzP) {
        case 0:
          anzP = 1;
          kand1.copy(inHelpX);
          break;
        case 1:
          if (!punktePraktischGleich2d(inHelpX, kand1)) {
            anzP = 2;
            kand2.copy(inHelpX);
          }
          break;
        case 2:
          // das 2.Paar von Schnittpunkten kann einen der vorherigen
          // erneut bringen - nur ein neuer Punkt wird aufgenommen
          if ( (!punktePraktischGleich2d(inHelpX, kand1)) &&
              (!punktePraktischGleich2d(inHelpX, kand2))
          ) {
            anzP = 3;
            kand3.copy(inHelpX);
          }
          break;
      }
    }

    double schnitt4 = schn_G_Hori(vastP1, richtungV1, quads.p2.y);
    if (anzL == 3) {
        // Linie parallel zum Rand, Schnittstrecke an diesem:
        schnitt.p1.x = quads.p1.x;
        schnitt.p1.y = quads.p2.y;
        schnitt.p2.x = quads.p2.x;
        schnitt.p2.y = quads.p2.y;
        anzP = 2;
        schneiden[0] = true;
        return schnitt;
    } else if (anzL == 1) {
      inHelpX.x = schnitt4;
      inHelpX.y = quads.p2.y;
      switch (anzP) {
        case 0:
          kand1.copy(inHelpX);
          anzP = 1;
          break;
        case 1:
          if (!punktePraktischGleich2d(inHelpX, kand1)) {
            anzP = 2;
            kand2.copy(inHelpX);
          }
          break;
        case 2:
          // nur ein neuer Punkt wird aufgenommen
          if ( (!punktePraktischGleich2d(inHelpX, kand1)) &&
              (!punktePraktischGleich2d(inHelpX, kand2))
          ) {
            anzP = 3;
            kand3.copy(inHelpX);
          }
          break;
        case 3:
          // nur ein neuer Punkt wird aufgenommen
          if ( (!punktePraktischGleich2d(inHelpX, kand1)) &&
              (!punktePraktischGleich2d(inHelpX, kand2)) &&
              (!punktePraktischGleich2d(inHelpX, kand3))
          ) {
            anzP = 4;
            kand4.copy(inHelpX);
          }
          break;
      }
    }

    boolean inR;
    boolean wg;
    boolean ng;
    boolean og;

    // With anzP of 0 or 1, schneiden[0] stays false and schnitt keeps its default points, so a
    // single touching point is not reported as a cut.
    switch (anzP) {
      case 1:
        break;
      case 2:
        // zwei reichen, wenn beide im Rechteck liegen
        inR =  istImRechteck(kand1, quads);
        wg = istImRechteck(kand2, quads);
        if (inR && wg) {
          schnitt.p1.copy(kand1);
          schnitt.p2.copy(kand2);
          schneiden[0] = true;
        }
          break;

      case 3:
          /* zuerst ein Paar nehmen, das komplett im Rechteck liegt,
           * sonst einen einzelnen Punkt im Rechteck
           */
        inR =  istImRechteck(kand1, quads);
        wg = istImRechteck(kand2, quads);
        ng = istImRechteck(kand3, quads);
        if (inR && wg) {
          schnitt.p1.copy(kand1);
          schnitt.p2.copy(kand2);
          schneiden[0] = true;
        } else if (inR && ng) {
          schnitt.p1.copy(kand1);
          schnitt.p2.copy(kand3);
          schneiden[0] = true;
        } else if (wg && ng) {
          schnitt.p1.copy(kand2);
          schnitt.p2.copy(kand3);
          schneiden[0] = true;
        } else {
        // wenn es vom 3er - Paket GENAU einer ist: Treffer!
          if (inR || wg || ng) {
            if (inR) {
              schnitt.p1.copy(kand1);
              schnitt.p2.copy(kand1);
              schneiden[0] = true;
            } else if (wg) {
              schnitt.p1.copy(kand2);
              schnitt.p2.copy(kand2);
              schneiden[0] = true;
            } else {
              schnitt.p1.copy(kand3);
              schnitt.p2.copy(kand3);
              schneiden[0] = true;
            }
          }
        }
        break;

      case 4:
        // mit Toleranz am Rand: der erste Punkt im Rechteck wird p1,
        // der naechste folgende im Rechteck p2
        final double eps = 1e-07;
        // Only this case widens the rectangle by eps on every side, so candidates 1e-7 outside
        // still count.
        inR = istImRechteck(kand1, quads, eps);
        wg = istImRechteck(kand2, quads, eps);
        ng = istImRechteck(kand3, quads, eps);
        og = istImRechteck(kand4, quads, eps);
        // Order decides: the first of kand1..kand4 inside becomes p1, the next later one inside
        // becomes p2; with one inside, p1 and p2 are the same point.
        if (inR) {
          schnitt.p1.copy(kand1);
          schnitt.p2.copy(kand1);
          schneiden[0] = true;
          if (wg) {
            schneiden[0] = true;
            schnitt.p2.copy(kand2);
          } else if (ng) {
            schneiden[0] = true;
            schnitt.p2.copy(kand3);
          } else if (og) {
            schneiden[0] = true;
            schnitt.p2.copy(kand4);
          }
        } else if (wg) {
          schnitt.p1.copy(kand2);
          schnitt.p2.copy(kand2);
          schneiden[0] = true;
          if (ng) {
            schneiden[0] = true;
            schnitt.p2.copy(kand3);
          } else if (og) {
            schneiden[0] = true;
            schnitt.p2.copy(kand4);
          }
        } else if (ng) {
          schnitt.p1.copy(kand3);
          schnitt.p2.copy(kand3);
          schneiden[0] = true;
          if (og) {
            schnitt.p2.copy(kand4);
            schneiden[0] = true;
          }
        } else if (og) {
          schnitt.p1.copy(kand4);
          schnitt.p2.copy(kand4);
          schneiden[0] = true;
        }
        break;
     }
    return schnitt;
  }

  /**
   * For each axis, l goes to p1 and r to p2, so the rectangle keeps the interval's orientation.
   */
  public static void intervallZuRechteck(Intervall2d int2d, Rechteck2d rechteck) {
    rechteck.p1.x = int2d.x.l;
    rechteck.p1.y = int2d.y.l;
    rechteck.p2.x = int2d.x.r;
    rechteck.p2.y = int2d.y.r;
  }

}
