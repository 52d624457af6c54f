package de.elletec.androidtools;

import android.annotation.SuppressLint;

/**
 * Fills the object currently being read, one column at a time, from the value read for column
 * aktSpalte. Each belege method covers one object kind: aktF, aktFPar, aktKreis, aktKreisSektor or
 * zeigerAufKs2d. Column numbers are separate per kind, so the same number sets unrelated fields in
 * different methods. A column not listed in a switch is ignored without error.
 */
@SuppressLint("UseValueOf")
public class StreamIO2dGraphen extends StreamIO
  // open 2d-files for 2d-Graphs
  {
  /**
   * These targets must be set before their belege methods run. Only the circle methods check for
   * null; the others would throw a NullPointerException on a null target.
   */
  F2dTyp aktF;
  F2dParTyp aktFPar;
  Kreis2d aktKreis;
  Kreissektor2d aktKreisSektor;
  KS2DAndroid zeigerAufKs2d;
  private boolean tf2OK; // einfacher TeilF2dTyp ok ?
  private boolean tf3OK; // TeilF2dTyp in TeilF2dTyp ok ?
  //
  private void belegeF2dInt(short xint)
    //---------------------------------------------
    {
    // Flags are true only for exactly 1, so 0, 2 or -1 all give false.
    switch (aktSpalte)
      {
      case 3:
        aktF.sichtbar = xint == 1;
        break;
      case 5:
        aktF.stil = getNewLineStyle(xint);
        break;
      case 6:
        aktF.verbinden = xint == 1;
        break;
      case 7:
        aktF.tangenteSichtbar = xint == 1;
        break;
      case 9:
        // If column 12 is read after column 9, its value replaces the intSchritte set by this
        // fall-through.
        aktF.intTyp = KHTypen.getIntTyp(xint);
        // ohne break: auch intSchritte wird mit diesem Wert belegt
      case 12:
        aktF.intSchritte = xint;
        break;
      case 13:
        aktF.intZwischenCode = xint;
        break;
      case 16:
        aktF.intZwischenSichtbar = xint == 1;
        break;
      case 17:
        aktF.intZwischenMaster = xint == 1;
        break;
      case 18:
        aktF.intSichtbar = xint == 1;
        break;
      case 19:
        aktF.breite = xint;
        break;
      case 22:
        aktF.intStil = getNewFillStyle(xint);
        break;
      case 23:
        aktF.yAsympZeichnen = xint == 1;
        break;
      case 24:
        aktF.id = xint;
        break;
      case 30:
        aktF.sekante.p1OK = xint == 1;
        break;
      case 31:
        aktF.sekante.p2OK = xint == 1;
        break;
      case 32:
        aktF.sekante.dxZuerst = xint == 1;
        break;
      case 33:
        aktF.sekante.dreieckZeichnen = xint == 1;
        break;
      case 34:
        aktF.sekante.sichtbar = xint == 1;
        break;
      case 45:
        aktF.fkt.intGDazu.l = xint == 1;
        break;
      case 46:
        aktF.fkt.intGDazu.r = xint == 1;
        break;
      case 48:
        aktF.fkt.schar = xint == 1;
        break;
      case 49:
        aktF.fkt.parName = (char) xint;
        break;
      // Only the value 26 creates the second part. Any other value leaves folgeFkt as it was and
      // tf2OK unchanged.
      case 60:
        if (xint == 26)
          {
          aktF.fkt.folgeFkt = new TeilF2dTyp();
          // Columns 61 to 75 write only once tf2OK is true, so column 60 must come before them.
          // Values for those columns that arrive earlier are dropped.
          tf2OK = aktF.fkt.folgeFkt != null;
          }
        break;
      case 65:
        if (tf2OK) aktF.fkt.folgeFkt.intGDazu.l = xint == 1;
        break;
      case 66:
        if (tf2OK) aktF.fkt.folgeFkt.intGDazu.r = xint == 1;
        break;
      case 68:
        if (tf2OK) aktF.fkt.folgeFkt.schar = xint == 1;
        break;
      case 69:
        if (tf2OK) aktF.fkt.folgeFkt.parName = (char) xint;
        break;
      // This dereferences aktF.fkt.folgeFkt without checking tf2OK. Column 80 with value 26
      // therefore needs the second part already created by column 60.
      case 80:
        if (xint == 26)
          {
          aktF.fkt.folgeFkt.folgeFkt = new TeilF2dTyp();
          // Columns 81 to 95 depend on this flag in the same way that columns 61 to 75 depend on
          // tf2OK.
          tf3OK = (aktF.fkt.folgeFkt.folgeFkt != null);
          }
        break;
      case 85:
        if (tf3OK) aktF.fkt.folgeFkt.folgeFkt.intGDazu.l = xint == 1;
        break;
      case 86:
        if (tf3OK) aktF.fkt.folgeFkt.folgeFkt.intGDazu.r = xint == 1;
        break;
      case 88:
        if (tf3OK) aktF.fkt.folgeFkt.folgeFkt.schar = xint == 1;
        break;
      case 89:
        if (tf3OK) aktF.fkt.folgeFkt.folgeFkt.parName = (char) xint;
        break;
      }
    }//belegeF2dInt

  //
  private void belegeF2dDouble(double xd)
    //----------------------------------------
    {
    switch (aktSpalte)
      {
      case 4:
        aktF.farbe = d2C(xd);
        break;
      case 8:
        aktF.tangenteBei = xd;
        break;
      case 10:
        // Only the first entry of intZwischenIntervall is filled from the stream.
        aktF.intZwischenIntervall[0].l = xd;
        break;
      case 11:
        aktF.intZwischenIntervall[0].r = xd;
        break;
      case 14:
        aktF.intIntervall.l = xd;
        break;
      case 15:
        aktF.intIntervall.r = xd;
        break;
      case 20:
        aktF.intRahmenFarbe = d2C(xd);
        break;
      case 21:
        aktF.intFuellFarbe = d2C(xd);
        break;
      case 25:
        aktF.sekante.p1.x = xd;
        break;
      case 26:
        aktF.sekante.p1.y = xd;
        break;
      case 27:
        aktF.sekante.p2.x = xd;
        break;
      case 28:
        aktF.sekante.p2.y = xd;
        break;
      case 29:
        aktF.sekante.farbe = d2C(xd);
        break;
      case 41:
        aktF.fkt.intervall.x.l = xd;
        break;
      case 42:
        aktF.fkt.intervall.x.r = xd;
        break;
      case 43:
        aktF.fkt.intervall.y.l = xd;
        break;
      case 44:
        aktF.fkt.intervall.y.r = xd;
        break;
      case 50:
        aktF.fkt.scharInt.l = xd;
        break;
      case 51:
        aktF.fkt.scharInt.r = xd;
        break;
      case 52:
        aktF.fkt.ds = xd;
        break;
      case 53:
        aktF.fkt.s = xd;
        break;
      case 55:
        aktF.fkt.farbeScharGraphHervorheben = d2C(xd);
        break;
      case 61:
        if (tf2OK) aktF.fkt.folgeFkt.intervall.x.l = xd;
        break;
      case 62:
        if (tf2OK) aktF.fkt.folgeFkt.intervall.x.r = xd;
        break;
      case 63:
        if (tf2OK) aktF.fkt.folgeFkt.intervall.y.l = xd;
        break;
      case 64:
        if (tf2OK) aktF.fkt.folgeFkt.intervall.y.r = xd;
        break;
      case 70:
        if (tf2OK) aktF.fkt.folgeFkt.scharInt.l = xd;
        break;
      case 71:
        if (tf2OK) aktF.fkt.folgeFkt.scharInt.r = xd;
        break;
      case 72:
        if (tf2OK) aktF.fkt.folgeFkt.ds = xd;
        break;
      case 73:
        if (tf2OK) aktF.fkt.folgeFkt.s = xd;
        break;
      case 75:
        if (tf2OK) aktF.fkt.folgeFkt.farbeScharGraphHervorheben = d2C(xd);
        break;
      case 81:
        if (tf3OK) aktF.fkt.folgeFkt.folgeFkt.intervall.x.l = xd;
        break;
      case 82:
        if (tf3OK) aktF.fkt.folgeFkt.folgeFkt.intervall.x.r = xd;
        break;
      case 83:
        if (tf3OK) aktF.fkt.folgeFkt.folgeFkt.intervall.y.l = xd;
        break;
      case 84:
        if (tf3OK) aktF.fkt.folgeFkt.folgeFkt.intervall.y.r = xd;
        break;
      case 90:
        if (tf3OK) aktF.fkt.folgeFkt.folgeFkt.scharInt.l = xd;
        break;
      case 91:
        if (tf3OK) aktF.fkt.folgeFkt.folgeFkt.scharInt.r = xd;
        break;
      case 92:
        if (tf3OK) aktF.fkt.folgeFkt.folgeFkt.ds = xd;
        break;
      case 93:
        if (tf3OK) aktF.fkt.folgeFkt.folgeFkt.s = xd;
        break;
      case 95:
        if (tf3OK) aktF.fkt.folgeFkt.folgeFkt.farbeScharGraphHervorheben = d2C(xd);
        break;
      }
    }// belegeF2dDouble

  //
  private void belegeF2dString(String xs)
    //-------------------------------------------
    {
    switch (aktSpalte)
      {
      case 1:
        aktF.name = xs;
        break;
      case 2:
        aktF.varName = xs;
        break;
      case 47:
        // Terms go through KHMath.fTermAnDecSepAnpassen before they are stored. The names in
        // columns 1 and 2 are stored exactly as read.
        aktF.fkt.term = KHMath.fTermAnDecSepAnpassen(xs);
        break;
      case 67:
        if (tf2OK) aktF.fkt.folgeFkt.term = KHMath.fTermAnDecSepAnpassen(xs);
        break;
      case 87:
        if (tf3OK) aktF.fkt.folgeFkt.folgeFkt.term = KHMath.fTermAnDecSepAnpassen(xs);
        break;
      }
    }//belegeF2dString

//#########################################!!!!!!!!!!!!!!!!!!!   Parfunktionen
  //
  private void belegeF2dParInt(short xint)
    //---------------------------------------------
    {
    // Column numbers here belong to parametric functions and do not match those of belegeF2dInt.
    switch (aktSpalte)
      {

      case 3:
        aktFPar.sichtbar = xint == 1;
        break;
      case 4:
        // The same char conversion as for parName applies to parSymbol and scharParName.
        aktFPar.parSymbol = (char) xint;
        break;
      case 5:
        aktFPar.intGDazu.l = xint == 1;
        break;
      case 6:
        aktFPar.intGDazu.r = xint == 1;
        break;
      case 10:
        aktFPar.stil = getNewLineStyle(xint);
        break;
      case 11:
        aktFPar.verbinden = xint == 1;
        break;
      case 12:
        aktFPar.schar = xint == 1 ;
        break;
      case 15:
        aktFPar.scharParName = (char) xint;
        break;
      case 20: aktFPar.breite=xint; break;
      case 21:
        aktFPar.id = xint;
        break;
      }
    }//belegeF2dParInt

  //
  private void belegeF2dParDouble(double x)
    //---------------------------------
    {
    switch (aktSpalte)
      {
      case 1:
        aktFPar.intervall.l = x;
        break;
      case 2:
        aktFPar.intervall.r = x;
        break;
      case 9:
        aktFPar.farbe = d2C(x);
        break;
      case 13:
        aktFPar.t = x;
        break;
      case 14:
        aktFPar.dt = x;
        break;
      case 16:
        aktFPar.scharInt.l = x;
        break;
      case 17:
        aktFPar.scharInt.r = x;
        break;
      case 18:
        aktFPar.ds = x;
        break;
      case 19:
        aktFPar.s = x;
        break;
      }
    }//belegeF2dParDouble

  //
  private void belegeF2dParString(String xs)
    //---------------------------------
    {
    switch (aktSpalte)
      {
      case 7:
        aktFPar.xTerm = KHMath.fTermAnDecSepAnpassen(xs);
        break;
      case 8:
        aktFPar.yTerm = KHMath.fTermAnDecSepAnpassen(xs);
        break;
      }
    }//belegeF2dParString

//+++++++++++++++++++++++++++++++++++++!!!!!!!!!!!!!!!!!!   Kreis
  //
  private void belegeKreisInt(short xint)
    {
    // Without a current circle, every circle column is skipped, so reading can continue past it.
    if (aktKreis == null) return;
    switch (aktSpalte)
      {
      // The cases are not in numeric order. Only the column number decides which field is set.
      case 8:
        // m.gehoertZu (column 8) and gehoertZu (column 22) are different fields on the centre
        // point and on the circle.
        aktKreis.m.gehoertZu = xint;
        break;
      case 4:
        aktKreis.m.symbol = xint;
        break;
      case 5:
        aktKreis.m.symbolWinkel = xint;
        break;
      case 7:
        aktKreis.m.textPos = KHTypen.getTextPos(xint);
        break;

      case 11:
        aktKreis.stil = getNewLineStyle(xint);
        break;
      case 15:
        aktKreis.fuellen = (xint == 1);
        break;
      case 16:
        aktKreis.teilBogenZeichnen = (xint == 1);
        break;

      case 18:
        // The raw short is stored here without a style conversion.
        aktKreis.fuellStil = xint;
        break;
      case 19:
        aktKreis.id = xint;
        break;
      case 20:
        aktKreis.dynamisch = (xint == 1);
        break;
      case 21:
        aktKreis.bewegenErlauben = (xint == 1);
        break;
      case 22:
        aktKreis.gehoertZu = xint;
        break;
      case 23:
        aktKreis.verformenErlauben = (xint == 1);
        break;
      case 24:
        aktKreis.visible = (xint == 1);
        break;
      case 25:
        aktKreis.istKreisDurch1P = (xint == 1);
        break;
      case 26:
        aktKreis.idP = xint;
        break;

      case 30:
        aktKreis.m.id = xint;
        break;
      case 31:
        aktKreis.m.idD = xint;
        break;
      case 32:
        aktKreis.m.idPS = xint;
        break;
      case 33:
        aktKreis.m.idZS = xint;
        break;

      case 36:
        aktKreis.istKreisDurch3P = (xint == 1);
        break;
      case 37:
        aktKreis.idP1 = xint;
        break;
      case 38:
        aktKreis.idP2 = xint;
        break;
      case 39:
        aktKreis.idP3 = xint;
        break;
      }
    }//belegeKreisInt

  //
  private void belegeKreisDouble(double x)
    {
    // The same guard as in belegeKreisInt applies, so values for a missing circle are dropped.
    if (aktKreis == null) return;
    switch (aktSpalte)
      {

      case 34:
        aktKreis.refV.x = x;
        break;
      case 35:
        aktKreis.refV.y = x;
        break;

      case 17:
        aktKreis.fuellFarbe = d2C(x);
        break;
      case 12:
        aktKreis.startWinkel = x;
        break;
      case 13:
        aktKreis.endWinkel = x;
        break;
      case 14:
        aktKreis.deltaW = x;
        break;
      case 9:
        aktKreis.r = x;
        break;
      case 10:
        aktKreis.farbe = d2C(x);
        break;
      case 1:
        aktKreis.m.p.x = x;
        break;
      case 2:
        aktKreis.m.p.y = x;
        break;
      case 3:
        aktKreis.m.farbe = d2C(x);
        break;

      case 41:
        // Columns 40 to 49 fill t2 and t2Offset. Column 40 is the string and is handled in
        // belegeKreisString.
        aktKreis.t2.a.x = x;
        break;
      case 42:
        aktKreis.t2.a.y = x;
        break;
      case 43:
        aktKreis.t2.r1.x = x;
        break;
      case 44:
        aktKreis.t2.r1.y = x;
        break;
      case 45:
        aktKreis.t2.r2.x = x;
        break;
      case 46:
        aktKreis.t2.r2.y = x;
        break;
      case 47:
        aktKreis.t2.streckFaktor = x;
        break;
      case 48:
        aktKreis.t2Offset.x = x;
        break;
      case 49:
        aktKreis.t2Offset.y = x;
        break;
      }//switch aktSpalte

    }//belegeKreisDouble

  //
  private void belegeKreisString(String s)
    {
    // The same guard as in belegeKreisInt applies.
    if (aktKreis == null) return;
    switch (aktSpalte)
      {
      case 6:
        aktKreis.m.text = s;
        break;
      case 40:
        aktKreis.t2.s = s;
        break;
      }
    }//belegeKreisString
  //+++++++++++++++++++++++++++++++++++++++++++++!!!!!!!!!!!!!!!!!!   Kreissektor

  //
  private void belegeKreisSektorInt(short xint)
    {
    // Unlike the circle methods, there is no null check here, so aktKreisSektor must be set before
    // sector columns are read.
    switch (aktSpalte)
      {
      case 8:
        aktKreisSektor.m.gehoertZu = xint;
        break;
      case 4:
        aktKreisSektor.m.symbol = xint;
        break;
      case 5:
        aktKreisSektor.m.symbolWinkel = xint;
        break;
      case 7:
        aktKreisSektor.m.textPos = KHTypen.getTextPos(xint);
        break;

      case 18:
        aktKreisSektor.stil = getNewLineStyle(xint);
        break;
      case 22:
        aktKreisSektor.begrenzungZeichnen = (xint == 1);
        break;
      case 23:
        aktKreisSektor.neunzigGradSymbol = (xint == 1);
        break;
      case 24:
        aktKreisSektor.fuellen = (xint == 1);
        break;

      case 26:
        // The sector maps its fill style through getNewFillStyle, while the circle stores column
        // 18 raw.
        aktKreisSektor.fuellStil = getNewFillStyle(xint);
        break;
      case 27:
        aktKreisSektor.bewegenErlauben = (xint == 1);
        break;
      case 28:
        aktKreisSektor.dynamisch = (xint == 1);
        break;
      case 29:
        aktKreisSektor.verformenErlauben = (xint == 1);
        break;
      case 30:
        aktKreisSektor.id = xint;
        break;
      }//switch aktSpalte

    }//belegeKreisSektorInt

  //
  private void belegeKreisSektorDouble(double x)
    {
    switch (aktSpalte)
      {
      case 1:
        aktKreisSektor.m.p.x = x;
        break;
      case 2:
        aktKreisSektor.m.p.y = x;
        break;
      case 3:
        aktKreisSektor.m.farbe = d2C(x);
        break;
      case 16:
        aktKreisSektor.r = x;
        break;
      case 17:
        aktKreisSektor.farbe = d2C(x);
        break;
      case 19:
        aktKreisSektor.startWinkel = x;
        break;
      case 20:
        aktKreisSektor.endWinkel = x;
        break;
      case 21:
        aktKreisSektor.deltaW = x;
        break;
      case 25:
        aktKreisSektor.fuellFarbe = d2C(x);
        break;
      }//switch aktSpalte

    }//belegeKreisSektorDouble

  //
  private void belegeKreisSektorString(String s)
    {
    switch (aktSpalte)
      {

      case 6:
        aktKreisSektor.m.text = s;
        break;
      }
    }//belegeKreisSektorString

  //
  //=================================================================!!!!!!!!!!!!!!!! KS  Koordinaten-System
  private void belegeKs2dInt(short xint)
    //-------------------------------------
    {
    // No null check here either, so zeigerAufKs2d must point to the coordinate system before its
    // columns are read.
    switch (aktSpalte)
      {
      case 5:
        zeigerAufKs2d.achsenZeichnen = xint == 1;
        break;
      case 6:
        zeigerAufKs2d.xAchseZeichnen = xint == 1;
        break;
      case 7:
        zeigerAufKs2d.yAchseZeichnen = xint == 1;
        break;
      case 8:
        zeigerAufKs2d.autoAchsenAnpassung = xint == 1;
        break;
      case 9:
        zeigerAufKs2d.xSkalaAuto = xint == 1;
        break;
      case 10:
        zeigerAufKs2d.ySkalaAuto = xint == 1;
        break;
      case 11:
        zeigerAufKs2d.xSkalaZeichnen = xint == 1;
        break;
      case 12:
        zeigerAufKs2d.ySkalaZeichnen = xint == 1;
        break;
      case 13:
        zeigerAufKs2d.xBeschriftungZeichnen = xint == 1;
        break;
      case 14:
        zeigerAufKs2d.yBeschriftungZeichnen = xint == 1;
        break;
      case 15:
        zeigerAufKs2d.gleicheEinheiten = xint == 1;
        break;
      case 16:
        zeigerAufKs2d.cmModus = xint == 1;
        break;
      case 17:
        zeigerAufKs2d.fangModus = xint == 1;
        break;

      case 18:
        zeigerAufKs2d.logSkalaX = xint == 1;
        break;
      case 19:
        zeigerAufKs2d.logSkalaY = xint == 1;
        break;

      case 20:
        zeigerAufKs2d.xGitterFlag = xint == 1;
        break;
      case 21:
        zeigerAufKs2d.yGitterFlag = xint == 1;
        break;
      case 22:
        // The counts are stored as read, without range checks, so zero or negative values pass
        // through.
        zeigerAufKs2d.skt_AnzX = xint;
        break;
      case 23:
        zeigerAufKs2d.skt_AnzY = xint;
        break;
      case 28:
        zeigerAufKs2d.druckEinheit2CM = xint == 1;
        break;
      case 29:
        zeigerAufKs2d.sichtbar = xint == 1;
        break;
      }
    }//belegeKs2dInt

  //
  private void belegeKs2dDouble(double x)
    {
    // Columns 1 to 4 give the left and right bounds of x and then of y. Nothing here checks that
    // left is below right.
    switch (aktSpalte)
      {

      case 1:
        zeigerAufKs2d.intervall.x.l = x;
        break;
      case 2:
        zeigerAufKs2d.intervall.x.r = x;
        break;
      case 3:
        zeigerAufKs2d.intervall.y.l = x;
        break;
      case 4:
        zeigerAufKs2d.intervall.y.r = x;
        break;
      case 26:
        zeigerAufKs2d.fangAbstand = x;
        break;
      }
    }//belegeKs2dDouble

  //
  private void belegeKs2dString(String s)
    {
    switch (aktSpalte)
      {
      case 24:
        zeigerAufKs2d.varNameX = s;
        break;
      case 25:
        zeigerAufKs2d.varNameY = s;
        break;
      }
    }//belegeKs2dString
  //-----------------------------------------
  //=================================================================
  }//StreamIO2dGraphen
