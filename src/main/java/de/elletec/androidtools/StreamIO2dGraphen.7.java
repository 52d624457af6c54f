package de.elletec.androidtools;

import android.annotation.SuppressLint;
import android.widget.TextView;

import java.util.Vector;

/**
 * Reads the record stream into drawing objects and writes drawing objects as typed cells addressed
 * by column and row; the type code in column 0 matches the aktObjektTyp values the reader
 * dispatches on.
 */
@SuppressLint("UseValueOf")
public class StreamIO2dGraphen extends StreamIO {
  Winkel2d aktW;
  String[] aktTitel;

  /**
   * Assigns one numeric cell of the current angle object by column. aktW must already point at
   * that object. Columns 3 and 19 both set farbe, so whichever comes later in the stream wins.
   * Unlisted columns are ignored.
   */
  private void belegeWinkelDouble(Double wert) {
    switch (aktSpalte) {
      case 1:
        aktW.s.p.x = wert;
        break;
      case 2:
        aktW.s.p.y = wert;
        break;
      case 3:
        aktW.farbe = d2C(wert);
        break;
      case 5:
        aktW.s.symbolWinkel = wert;
        break;
      case 9:
        aktW.v1.x = wert;
        break;
      case 10:
        aktW.v1.y = wert;
        break;
      case 11:
        aktW.v2.x = wert;
        break;
      case 12:
        aktW.v2.y = wert;
        break;
      case 13:
        aktW.p1.x = wert;
        break;
      case 14:
        aktW.p1.y = wert;
        break;
      case 15:
        aktW.p2.x = wert;
        break;
      case 16:
        aktW.p2.y = wert;
        break;
      case 19:
        aktW.farbe = d2C(wert);
        break;
      case 29:
        aktW.winkelGroesse = wert;
        break;
      case 30:
        aktW.prozRadius = wert;
        break;
      default:
    }
  }

  /**
   * Only columns 6 and 37 carry text for an angle; other string columns are dropped.
   */
  private void belegeWinkelString(String wert) {
    switch (aktSpalte) {
      case 6:
        aktW.s.text = wert;
        break;
      case 37:
        aktW.text = wert;
        break;
      default:
    }
  }

  /**
   * Dispatch on aktObjektTyp; an unknown type code drops the value silently. The double and string
   * dispatchers below use the same codes, except 603, which only the string path handles.
   */
  private void belegeObjektInt(short wert) {
    switch (aktObjektTyp) {
      case 10:
        belegePunktInt(wert);
        break;
      case 11:
        belegeStreckeInt(wert);
        break;
      case 12:
        belegeDreieckInt(wert);
        break;
      case 13:
        belegeRechteckInt(wert);
        break;
      case 14:
        belegePolygonInt(wert);
        break;
      case 16:
        belegeVektorInt(wert);
        break;
      case 17:
        belegeKreisInt(wert);
        break;
      case 18:
        belegeEllipseInt(wert);
        break;
      case 19:
        belegeHalbgeradeInt(wert);
        break;
      case 20:
        belegeGeradeInt(wert);
        break;
      case 21:
        belegeWinkelInt(wert);
        break;
      case 22:
        belegeKreisSektorInt(wert);
        break;
      case 32:
        belegeEllipsenSektorInt(wert);
        break;
      case 36:
        belegePolyRechteckInt(wert);
        break;
      case 25:
        belegeF2dInt(wert);
        break;
      case 28:
        belegeF2dParInt(wert);
        break;
      case 30:
        belegeKs2dInt(wert);
        break;
      case 41:
        belegeBezierInt(wert);
        break;
      case 42:
        belegeRatBezierInt(wert);
        break;
      case 65:
        belegeText2dInt(wert);
        break;
      case 150:
        belegeMessreiheInt(wert);
        break;
      case 160:
        belegeMandelbrotInt(wert);
        break;
      case 170:
        belegeJuliaInt(wert);
        break;
      case 310:
        belegeSchnittInt(wert);
        break;
      case 320:
        belegeAbbildungsRecordInt(wert);
        break;
      case 330:
        belegeIntZwischenInt(wert);
        break;
      case 500:
        belegeAbbV2dInt(wert);
        break;
      case 501:
        belegeAbbD2dInt(wert);
        break;
      case 502:
        belegeAbbZ2dInt(wert);
        break;
      case 503:
        belegeAbbG2dInt(wert);
        break;
      case 504:
        belegeAbbP2dInt(wert);
        break;
      case 505:
        belegeAbbS2dInt(wert);
        break;
      case 506:
        belegeAbbA2dInt(wert);
        break;
      default:
    }
  }

  private void belegeObjektDouble(double wert) {
    switch (aktObjektTyp) {
      case 10:
        belegePunktDouble(wert);
        break;
      case 11:
        belegeStreckeDouble(wert);
        break;
      case 12:
        belegeDreieckDouble(wert);
        break;
      case 13:
        belegeRechteckDouble(wert);
        break;
      case 14:
        belegePolygonDouble(wert);
        break;
      case 16:
        belegeVektorDouble(wert);
        break;
      case 17:
        belegeKreisDouble(wert);
        break;
      case 18:
        belegeEllipseDouble(wert);
        break;
      case 19:
        belegeHalbgeradeDouble(wert);
        break;
      case 20:
        belegeGeradeDouble(wert);
        break;
      case 21:
        belegeWinkelDouble(wert);
        break;
      case 22:
        belegeKreisSektorDouble(wert);
        break;
      case 32:
        belegeEllipsenSektorDouble(wert);
        break;
      case 36:
        belegePolyRechteckDouble(wert);
        break;
      case 25:
        belegeF2dDouble(wert);
        break;
      case 28:
        belegeF2dParDouble(wert);
        break;
      case 30:
        belegeKs2dDouble(wert);
        break;
      case 41:
        belegeBezierDouble(wert);
        break;
      case 42:
        belegeRatBezierDouble(wert);
        break;
      case 65:
        belegeText2dDouble(wert);
        break;
      case 150:
        belegeMessreiheDouble(wert);
        break;
      case 160:
        belegeMandelbrotDouble(wert);
        break;
      case 170:
        belegeJuliaDouble(wert);
        break;
      case 310:
        belegeSchnittDouble(wert);
        break;
      case 320:
        belegeAbbildungsRecordDouble(wert);
        break;
      case 330:
        belegeIntZwischenDouble(wert);
        break;
      case 500:
        belegeAbbV2dDouble(wert);
        break;
      case 501:
        belegeAbbD2dDouble(wert);
        break;
      case 502:
        belegeAbbZ2dDouble(wert);
        break;
      case 503:
        belegeAbbG2dDouble(wert);
        break;
      case 504:
        belegeAbbP2dDouble(wert);
        break;
      case 505:
        belegeAbbS2dDouble(wert);
        break;
      case 506:
        belegeAbbA2dDouble(wert);
        break;
      default:
    }
  }

  private void belegeObjektString(String wert) {
    switch (aktObjektTyp) {
      case 10:
        belegePunktString(wert);
        break;
      case 11:
        belegeStreckeString(wert);
        break;
      case 12:
        belegeDreieckString(wert);
        break;
      case 13:
        belegeRechteckString(wert);
        break;
      case 14:
        belegePolygonString(wert);
        break;
      case 16:
        belegeVektorString(wert);
        break;
      case 17:
        belegeKreisString(wert);
        break;
      case 18:
        belegeEllipseString(wert);
        break;
      case 19:
        belegeHalbgeradeString(wert);
        break;
      case 20:
        belegeGeradeString(wert);
        break;
      case 21:
        belegeWinkelString(wert);
        break;
      case 22:
        belegeKreisSektorString(wert);
        break;
      case 32:
        belegeEllipsenSektorString(wert);
        break;
      case 36:
        belegePolyRechteckString(wert);
        break;
      case 25:
        belegeF2dString(wert);
        break;
      case 28:
        belegeF2dParString(wert);
        break;
      case 30:
        belegeKs2dString(wert);
        break;
      case 41:
        belegeBezierString(wert);
        break;
      case 42:
        belegeRatBezierString(wert);
        break;
      case 65:
        belegeText2dString(wert);
        break;
      case 150:
        belegeMessreiheString(wert);
        break;
      case 160:
        belegeMandelbrotString(wert);
        break;
      case 170:
        belegeJuliaString(wert);
        break;
      case 310:
        belegeSchnittString(wert);
        break;
      case 320:
        belegeAbbildungsRecordString(wert);
        break;
      case 330:
        belegeIntZwischenString(wert);
        break;
      case 500:
        belegeAbbV2dString(wert);
        break;
      case 501:
        belegeAbbD2dString(wert);
        break;
      case 502:
        belegeAbbZ2dString(wert);
        break;
      case 503:
        belegeAbbG2dString(wert);
        break;
      case 504:
        belegeAbbP2dString(wert);
        break;
      case 505:
        belegeAbbS2dString(wert);
        break;
      case 506:
        belegeAbbA2dString(wert);
        break;
      case 603: // TEXTVIEW
        belegeTextView(wert);
        break;
      default:
    }
  }

  /**
   * Rows 10 to 13 map to aktTitel[0] to aktTitel[3], so aktTitel needs at least four slots.
   */
  private void belegeTitelCaption(String wert) {
    switch (aktZeile) {
      case 10:
        aktTitel[0] = wert;
        break;
      case 11:
        aktTitel[1] = wert;
        break;
      case 12:
        aktTitel[2] = wert;
        break;
      case 13:
        aktTitel[3] = wert;
        break;
      default:
    }
  }

  // Liest alle Datensaetze und belegt damit die Objekte
  // ---------------------------------------------------------
  private void liesAlleObjekte() {
    // Starts at 0 so the loop runs at least once. Every record begins with two shorts, its type
    // and its length.
    short satzArt = 0;
    int satzLaenge;
    String unicode;
    short inttmp;
    double doubletmp;
    String string;

    aktObjektTyp = 0;
    // Satzart 1 beendet das Dokument
    while (satzArt != 1) {
      satzArt = (short) liesShort();
      // The length is only used to size labels and to skip unknown records.
      satzLaenge = (short) liesShort();
      switch (satzArt) {
        case 12:
          liesFormat();
          break;
        case 13:
          liesFormat();
          inttmp = (short) liesShort();
          aktObjektTyp = holeAktObjektTyp(aktZeile);
          if (aktSpalte == 0) {
            // A new list object is created only on a short in column 0, so each row must start
            // with its type code before any other cell of that row arrives.
            erzeugeListenObjekt();
          }
          if (aktZeile < 10 || aktZeile > 13) {
          } else {
            switch (aktSpalte) {
              case 0:
                break;
              default:
            }
          }
          belegeObjektInt(inttmp);
          break;
        case 14:
          liesFormat();
          doubletmp = liesDouble();
          aktObjektTyp = holeAktObjektTyp(aktZeile);
          if (aktZeile < 10 || aktZeile > 13) {
          } else {
            switch (aktSpalte) {
              case 0:
                break;
              default:
            }
          }
          belegeObjektDouble(doubletmp);
          break;
        case 15:
          liesFormat();
          // The label length is the record length minus the six bytes of format fields; one more
          // byte follows the text and is consumed here.
          string = liesLabel(satzLaenge - 6);
          liesByte();
          aktObjektTyp = holeAktObjektTyp(aktZeile);
          if (aktZeile < 10 || aktZeile > 13) {
          } else {
            switch (aktSpalte) {
              case 0:
                break;
              case 1:
                // Strings in column 1 of rows 10 to 13 become titles and are then also offered to
                // the object dispatcher.
                belegeTitelCaption(string);
                break;
              default:
            }
          }
          if (aktZeile == 3000) {
            switch (aktSpalte) {
              case 0:
                break;
              default:
            }
          }
          belegeObjektString(string);
          break;
        case 51:
          liesFormat();
          // Unicode labels are only used as titles; unlike type 15 they are not passed to
          // belegeObjektString.
          unicode = liesUnicode(satzLaenge - 6);
          liesByte();
          aktObjektTyp = holeAktObjektTyp(aktZeile);
          if (aktZeile < 10 || aktZeile > 13) {
          } else {
            switch (aktSpalte) {
              case 0:
                break;
              case 1:
                belegeTitelCaption(unicode);
                break;
              default:
            }
          }
          break;
        case 16:
          liesFormat();
          doubletmp = liesDouble();
          liesFormel(liesShort());
          aktObjektTyp = holeAktObjektTyp(aktZeile);
          break;
        default:
          // Unknown record types are skipped by their stated length, which keeps the reader
          // aligned with the next header.
          verschiebeZeiger(satzLaenge);
      }
    }
  }

  private void schreibRechteckInZeile(RechtecksTyp2d r, int zeile) {
    schreibDoubleXY(1, zeile, r.p1.x);
    schreibDoubleXY(2, zeile, r.p1.y);
    schreibDoubleXY(3, zeile, r.p2.x);
    schreibDoubleXY(4, zeile, r.p2.y);
    schreibIntXY(5, zeile, r.rahmenFarbe);
    schreibIntXY(6, zeile, r.fuellFarbe);
    schreibBooleanXY(7, zeile, r.rahmenZeichnen);
    schreibBooleanXY(8, zeile, r.fuellen);
    schreibShortXY(9, zeile, (short) r.fuellStil);
  }

  /**
   * Control points start at column 30, two columns each: point 3 lands in columns 36 and 37.
   */
  private void schreibBezierInZeile(Bezier2d b, int zeile) {
    schreibBooleanXY(1, zeile, b.punkteZeichnen);
    schreibBooleanXY(2, zeile, b.punkteVerbinden);
    schreibIntXY(3, zeile, b.f);
    schreibIntXY(4, zeile, b.pFarbe);
    schreibIntXY(5, zeile, b.sFarbe);
    schreibShortXY(6, zeile, b.breite);
    schreibShortXY(7, zeile, b.stil);
    schreibShortXY(8, zeile, b.symbol);
    int size = b.v.size();
    for (int i = 0; i < size; i++) {
      schreibDoubleXY(30 + i * 2, zeile, b.v.get(i).x);
      schreibDoubleXY(30 + i * 2 + 1, zeile, b.v.get(i).y);
    }
  }

  /**
   * Bezier curves take rows from 2200 upward. More than 100 curves would reach row 2300, where
   * rational curves start. An empty list writes nothing and returns false.
   */
  public boolean schreibBezierListe(Vector<Bezier2d> L) {
    if (L.isEmpty())
      return false;
    short zeile = 2200;
    for (Bezier2d b : L) {
      schreibShortXY(0, zeile, 41);
      schreibBezierInZeile(b, zeile);
      zeile += 1;
    }
    return true;
  }

  /**
   * Null or empty text writes nothing. The row is fixed at 4700, so a second call writes the same
   * cells again.
   */
  public void schreibTextView(TextView tv) {
    if (tv == null)
      return;
    if (tv.getText().length() == 0)
      return;
    String s = tv.getText().toString();
    int zeile = 4700;
    schreibShortXY(0, zeile, 603);
    schreibLabelXY(1, zeile, s);
  }

  /**
   * Each weighted point takes three columns from 30: point 2 lands in columns 36, 37 and 38. Every
   * element of v must be a Punkt3d, or the cast throws.
   */
  private void schreibRatBezierInZeile(RationalBezier2d b, int zeile) {
    schreibBooleanXY(1, zeile, b.punkteZeichnen);
    schreibBooleanXY(2, zeile, b.punkteVerbinden);
    schreibIntXY(3, zeile, b.f);
    schreibIntXY(4, zeile, b.pFarbe);
    schreibIntXY(5, zeile, b.sFarbe);
    schreibShortXY(6, zeile, b.breite);
    schreibShortXY(7, zeile, b.stil);
    schreibShortXY(8, zeile, b.symbol);
    int size = b.v.size();
    for (int i = 0; i < size; i++) {
      schreibDoubleXY(30 + i * 3, zeile, ((Punkt3d) b.v.get(i)).x);
      schreibDoubleXY(30 + i * 3 + 1, zeile, ((Punkt3d) b.v.get(i)).y);
      schreibDoubleXY(30 + i * 3 + 2, zeile, ((Punkt3d) b.v.get(i)).z);
    }
  }

  /**
   * Rational curves take rows from 2300 upward, directly below the poly rectangles starting at
   * 2400, so more than 100 curves collide with them.
   */
  public boolean schreibRatBezierListe(Vector<RationalBezier2d> L) {
    if (L.isEmpty())
      return false;
    short zeile = 2300;
    for (RationalBezier2d b : L) {
      schreibShortXY(0, zeile, 42);
      schreibRatBezierInZeile(b, zeile);
      zeile += 1;
    }
    return true;
  }

  /**
   * Rectangles take rows from 500 upward, one row per rectangle, with type code 13 in column 0.
   */
  public boolean schreibRechtecksListe(Vector<RechtecksTyp2d> L) {
    if (L.isEmpty())
      return false;
    short zeile = 500;
    for (RechtecksTyp2d r : L) {
      schreibShortXY(0, zeile, 13);
      schreibRechteckInZeile(r, zeile);
      zeile += 1;
    }
    return true;
  }

  /**
   * kopf must hold at least four corners, because indices 0 to 3 are read without a check. Corner
   * points start every ten columns, at 1, 11, 21 and 31.
   */
  private void schreibPolyRechteckInZeile(PolyRechteck2d polyRechteck2d, int z) {
    // Koordinaten der 4 Eckpunkte
    schreibEinzelPunktXY(1, z, polyRechteck2d.kopf.get(0));
    schreibEinzelPunktXY(11, z, polyRechteck2d.kopf.get(1));
    schreibEinzelPunktXY(21, z, polyRechteck2d.kopf.get(2));
    schreibEinzelPunktXY(31, z, polyRechteck2d.kopf.get(3));
    // Richtungsvektor
    schreibDoubleXY(45, z, polyRechteck2d.richtung1.x);
    schreibDoubleXY(46, z, polyRechteck2d.richtung1.y);
    // Parameter
    schreibIntXY(50, z, polyRechteck2d.farbe);
    // The stored style is one less than stil, so the reader must add one back.
    schreibShortXY(51, z, (short) (polyRechteck2d.stil - 1));
    schreibShortXY(52, z, (short) polyRechteck2d.breite);

    schreibBooleanXY(53, z, polyRechteck2d.fuellen);

    schreibShortXY(54, z, (short) polyRechteck2d.fuellStil);
    schreibIntXY(55, z, polyRechteck2d.fuellFarbe);

    // Saved as the enum ordinal, so reordering the constants of the orientation type changes how
    // existing files are read.
    schreibShortXY(56, z, (short) polyRechteck2d.orient.ordinal());
    schreibShortXY(57, z, polyRechteck2d.id);
    schreibBooleanXY(58, z, polyRechteck2d.regelmaessig);
    schreibBooleanXY(59, z, polyRechteck2d.dynamisch);
    schreibBooleanXY(60, z, polyRechteck2d.bewegenErlauben);
    schreibDoubleXY(61, z, polyRechteck2d.l);
    schreibDoubleXY(62, z, polyRechteck2d.b);

    schreibBooleanXY(63, z, polyRechteck2d.verformenErlauben);

    // Three IDs per corner in columns 80 to 91, in corner order; the corners' own IDs follow in 92
    // to 95.
    schreibShortXY(80, z, polyRechteck2d.kopf.get(0).idD);
    schreibShortXY(81, z, polyRechteck2d.kopf.get(0).idPS);
    schreibShortXY(82, z, polyRechteck2d.kopf.get(0).idZS);
    schreibShortXY(83, z, polyRechteck2d.kopf.get(1).idD);
    schreibShortXY(84, z, polyRechteck2d.kopf.get(1).idPS);
    schreibShortXY(85, z, polyRechteck2d.kopf.get(1).idZS);
    schreibShortXY(86, z, polyRechteck2d.kopf.get(2).idD);
    schreibShortXY(87, z, polyRechteck2d.kopf.get(2).idPS);
    schreibShortXY(88, z, polyRechteck2d.kopf.get(2).idZS);
    schreibShortXY(89, z, polyRechteck2d.kopf.get(3).idD);
    schreibShortXY(90, z, polyRechteck2d.kopf.get(3).idPS);
    schreibShortXY(91, z, polyRechteck2d.kopf.get(3).idZS);

    schreibShortXY(92, z, polyRechteck2d.kopf.get(0).id);
    schreibShortXY(93, z, polyRechteck2d.kopf.get(1).id);
    schreibShortXY(94, z, polyRechteck2d.kopf.get(2).id);
    schreibShortXY(95, z, polyRechteck2d.kopf.get(3).id);

    // Each corner's circle IDs get a block of 100 columns starting at 200, 300, 400 and 500. A
    // corner with more than 100 IDs would overwrite the next corner's block.
    int size = polyRechteck2d.kopf.get(0).kreisIDs.size();
    for (int i = 0; i < size; i++) {
      schreibShortXY(200 + i, z, polyRechteck2d.kopf.get(0).kreisIDs.get(i).intValue());
    }
    size = polyRechteck2d.kopf.get(1).kreisIDs.size();
    for (int i = 0; i < size; i++) {
      schreibShortXY(300 + i, z, polyRechteck2d.kopf.get(1).kreisIDs.get(i).intValue());
    }
    size = polyRechteck2d.kopf.get(2).kreisIDs.size();
    for (int i = 0; i < size; i++) {
      schreibShortXY(400 + i, z, polyRechteck2d.kopf.get(2).kreisIDs.get(i).intValue());
    }
    size = polyRechteck2d.kopf.get(3).kreisIDs.size();
    for (int i = 0; i < size; i++) {
      schreibShortXY(500 + i, z, polyRechteck2d.kopf.get(3).kreisIDs.get(i).intValue());
    }

  }

  /**
   * Poly rectangles take rows from 2400 upward with type code 36. An empty list writes nothing and
   * returns false.
   */
  public boolean schreibPolyRechtecksListe(Vector<PolyRechteck2d> L) {
    if (L.isEmpty())
      return false;
    short zeile = 2400;
    for (PolyRechteck2d r : L) {
      schreibShortXY(0, zeile, 36);
      schreibPolyRechteckInZeile(r, zeile);
      zeile += 1;
    }
    return true;
  }

}
