package de.elletec.androidtools;

/**
 * Fills Ebene, Kugel and Kegel objects from a column-numbered stream. Each belege method gets one
 * value and routes it by aktSpalte into the object being read. Columns with no case are ignored
 * without error.
 */
public class StreamIOAnalyGeo extends StreamIO {

    // die Objekte, die gerade eingelesen werden
    Ebene aktE = null;  // für Ebenen
    Kugel aktK = null;  // für Kugeln
    Kegel aktKegel = null;  // für Kegel
    /**
     * Replaced each time a Kugel double column 200, 250, 300 and so on is read. The following
     * columns of that block write into it.
     */
    KugelPunkt aktKugelPunkt = null;


    // holt die int-Werte beim Einlesen der Ebene ein
    private void belegeEbeneInt(short breite) {  // Übergabe des aktuellen int-Wertes

        // wir entscheiden anhand der gespeicherten Spaltennummer, wohin der int geht

        switch (aktSpalte) {

        // Flag columns here and below store true only for the value 1. A 0, a 2 or any other value
        // gives false. aktE must be non-null before any Ebene column is read.
        case 41:
            aktE.idzSRecord = breite;
            return;
        case 40:
            aktE.idzESRecord = breite;
            return;
        case 44:
            aktE.istTangentialebene = breite == 1 ? true : false;
            return;
        case 39:
            aktE.id = breite;
            return;
        case 36:
            aktE.eingabeForm = breite;
            return;
        case 37:
            aktE.ausgabeForm = breite;
            return;
        case 30:  // Linientyp
            aktE.stil = getNewLineStyle(breite);
            return;
        case 31:
            aktE.breite = breite;
            return;
        case 32:
            aktE.transparent = breite==1 ? true: false;
            return;
        case 16:
            aktE.fuellen = breite == 1 ? true : false;
            return;
        case 20:
            aktE.nZeichnen = breite == 1 ? true : false;
            return;
        case 18:
            aktE.r1Zeichnen = breite == 1 ? true : false;
            return;
        case 19:
            aktE.r2Zeichnen = breite == 1 ? true : false;
            return;
        case 51:
            aktE.t3Richtung = breite;
            return;
        case 17:
            aktE.aZeichnen = breite == 1 ? true : false;
            return;
        case  1:
            aktE.form = breite == 1 ? true : false;
            return;
        case 22:
            aktE.spurpunkteVerbinden = breite == 1 ? true : false;
            return;
        case 46:
            aktE.t3InEbene = breite == 1 ? true: false;
            return;
        case 47:
            aktE.idP1 = breite;
            return;
        case 48:
            aktE.idP2 = breite;
            return;
        case 49:
            aktE.idP3 = breite;
            return;
        case 50:
            aktE.spurpunkteZeichnen = breite == 1 ? true: false;
            return;
        case 45:
            aktE.dynamisch = breite == 1 ? true: false;
            return;
        case 38:
            aktE.fuellStil = breite;
            return;
        case 65:
            // Columns 65 and 68 write into aktE.t3, so t3 must exist on the Ebene before they
            // arrive.
            aktE.t3.rotation = breite;
            return;
        case 68:
            aktE.t3.breite = breite;
            return;
        case 34:
            aktE.eProjFlag = breite;
            return;
        case 42:
            aktE.idKugel = breite;
            return;
        case 43:
            aktE.idKreis = breite;
            return;
        } // switch
    }

    // holt die doubleWerte beim Einlesen der Ebene ein
    private void belegeEbeneDouble(double zahl) {
        switch (aktSpalte) {

        case 21:
            aktE.faktorFuerDarstellung = zahl;
            return;

        case 33:
            aktE.transparenzFaktor = zahl;
            return;
        case 35:
            aktE.vFarbe = d2c(zahl);
            return;

        // Columns 2 to 15 are written as n + 1, so column 2 holds a.x and column 15 the colour f.
        // Column 1 is the int flag form in belegeEbeneInt.
        case 1 + 1: // Aufpunkt Ebene x
            aktE.a.x = zahl;
            return;
        case 2 + 1:
            aktE.a.y = zahl;
            return;
        case 3 + 1:
            aktE.a.z = zahl;
            return;
        case 4 + 1:
            aktE.r1.x = zahl;
            return;
        case 5 + 1:
            aktE.r1.y = zahl;
            return;
        case 6 + 1:
            aktE.r1.z = zahl;
            return;
        case 7 + 1:
            aktE.r2.x = zahl;
            return;
        case 8 + 1:
            aktE.r2.y = zahl;
            return;
        case 9 + 1:
            aktE.r2.z = zahl;
            return;
        case 10 + 1: // Normalenvektor n
            aktE.n.x = zahl;
            return;
        case 11 + 1:
            aktE.n.y = zahl;
            return;
        case 12 + 1:
            aktE.n.z = zahl;
            return;
        case 13 + 1:
            aktE.d = zahl;
            return;
        case 14 + 1:
            aktE.f = d2c(zahl);
            return;
        case 23:
            aktE.t3Offset.x = zahl;
            return;

        case 24:
            aktE.t3Offset.y = zahl;
            return;

        case 25:
            aktE.t3Offset.z = zahl;
            return;

        case 55:

            // Dreieck Punkt a
            aktE.t3.a.x = zahl;
            return;

        case 56:
            aktE.t3.a.y = zahl;
            return;

        case 57:
            aktE.t3.a.z = zahl;
            return;

        case 58:
            aktE.t3.r1.x = zahl;
            return;

        case 59:
            aktE.t3.r1.y = zahl;
            return;

        case 60:
            aktE.t3.r1.z = zahl;
            return;

        case 61:
            aktE.t3.r2.x = zahl;
            return;

        case 62:
            aktE.t3.r2.y = zahl;
            return;

        // berechneNorm is called only when column 63 arrives, so any t3 value read after it has no
        // part in that call.
        case 63:
            // wird r2.z eingelesen, berechne ich den Normvektor (n)
            aktE.t3.r2.z = zahl;
            aktE.t3.berechneNorm();
            return;

        case 66:
            aktE.t3.streckFaktor = zahl;
            return;

        case 67:
            // Farbe des Dreiecks
            aktE.t3.f = d2c(zahl);
            return;

        }
    }

    // holt die stringWerte beim Einlesen der Ebene ein
    private void belegeEbeneString(String s) {
        // Every other string column is ignored for an Ebene.
        if (aktSpalte == 64)
            // Bezeichnung des Dreieckes
            aktE.t3.s = s;
    }

    // holt die int-Werte beim Einlesen der Kugel ein
    private void belegeKugelInt(short wert) {
        // Works on a copy so that aktSpalte itself stays unchanged while columns are folded.
        int aktSpalte2 = aktSpalte;

        // Spalten 100 bis 199: Kreis-IDs der Kugel
        if ( 100 <= aktSpalte2 && aktSpalte2 < 200 ) aktSpalte2 = 100;
        // ab Spalte 200: je 50 Spalten pro Kugelpunkt, davon ab 230 dessen Kreis-IDs
        if ( aktSpalte2 >= 200 ) {
            // Example: column 253 gives (53 % 50) + 200 = 203, the id of the second point. Column
            // 333 gives 233, which falls to 230 and adds a circle ID to the current point. Columns
            // 200 to 229 of each block keep their own number.
            aktSpalte2 -= 200;
            aktSpalte2 = aktSpalte2 % 50 + 200;
            if ( 230 <= aktSpalte2 && aktSpalte2 < 250 ) aktSpalte2 = 230;
        }

        // Columns 203, 204 and 230 write into aktKugelPunkt, so double column 200 of the same
        // block must be read first. If no point exists yet, they throw NullPointerException.
        switch ( aktSpalte2 ) {
            case 6:
                aktK.mProjizieren = wert==1?true:false;
                return;
            case 7:
                aktK.mProjVerbinden = wert==1?true:false;
                return;
            case 11:
                aktK.proj.xz = wert==1?true:false;
                return;
            case 12:
                aktK.proj.h = wert==1?true:false;
                return;
            case 13:
                aktK.proj.v = wert==1?true:false;
                return;
            case 14:
                aktK.proj.l = wert==1?true:false;
                return;
            case 15:
                aktK.proj.r = wert==1?true:false;
                return;
            case 16:
                aktK.proj.u = wert==1?true:false;
                return;
            case 17:
                aktK.proj.o = wert==1?true:false;
                return;
            case 9:
                aktK.proj.xy = wert==1?true:false;
                return;
            case 10:
                aktK.proj.yz = wert==1?true:false;
                return;
            case 8: // verdeckt
                aktK.verdeckt = wert==1?true:false;
                return;
            case 230:
                // Every column from 230 to 249 of a block adds one circle ID to the current point.
                aktKugelPunkt.kreisIDs.add(new Integer(wert));
                return;
            case 36:
                aktK.wirdInspiziert = wert==1?true:false;
                return;
            case 100:
                // Every column from 100 to 199 adds one circle ID to the sphere.
                aktK.kreisIDs.add(new Integer(wert));
                return;

            case 46: aktK.laengenteile = wert; return;
            case 47: aktK.breitenteile = wert; return;

            // Columns 18 to 26 are read and discarded.
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
                return; // Platzhalter

            case 55:
                aktK.breitenGradeZeichnen = wert==1?true:false;
                return;
            case 54:
                aktK.laengenGradeZeichnen = wert==1?true:false;
                return;
            case 94:
                aktK.idBeruehr = wert;
                return;
            case 76:
                aktK.t3.breite = wert;
                return;
            case 77:
                aktK.t3.dynamisch = wert==1?true:false;
                return;

            case 56:
                aktK.idPol = wert;
                return;

            // Column 93 writes the same field, so whichever of 61 and 93 is read later wins.
            case 61: aktK.idTangentialebene = wert; return;

            case 62:
                aktK.achseZeichnen = wert==1?true:false;
                return;

            case 57:
                aktK.idPolarebene = wert;
                return;

            case 39:
                aktK.id = wert;
                return;
            case 78:
                aktK.t3.gehoertZu = wert;
                return;

            // Columns 83 and 84 are dropped if column 80 has not yet created the tangent point.
            case 83:
                if (aktK.tangentialP != null)
                    aktK.tangentialP.id = wert;
                return;

            case 84:
                if (aktK.tangentialP != null)
                    aktK.tangentialP.idKugel = wert;
                return;
            case 40:
                aktK.stil = this.getNewLineStyle( wert );
                return;
            case 41:
                aktK.breite = wert;
                return;


            case 92:
                aktK.idTangentialPol = wert;
                return;
            case 93:
                aktK.idTangentialebene = wert;
                return;
            case 38:
                aktK.eigenRotation = wert==1?true:false;
                return;

            case 42:
                aktK.eingabeForm = wert;
                return;
            case 203:
                aktKugelPunkt.id = wert;
                return;
            case 204:
                aktKugelPunkt.idKugel = wert;
                return;

        } // switch

    }

    // holt die doubleWerte beim Einlesen der Kugel ein
    private void belegeKugelDouble(double zahl) {
        // Unlike belegeKugelInt, columns 100 to 199 are not folded here, so a double in that range
        // matches no case and is dropped.
        int aktSpalte2 = aktSpalte;

        // ab Spalte 200: je 50 Spalten pro Kugelpunkt
        if ( aktSpalte2 >= 200 ) {
            aktSpalte2 -= 200;
            aktSpalte2 = aktSpalte2 % 50 + 200;
            if ( 230 <= aktSpalte2 && aktSpalte2 < 250 ) aktSpalte2 = 230;
        }

        switch ( aktSpalte2 ) {
            // This column starts a new point: it creates it and appends it to pListe before
            // storing r. It must be the first column of each 50-column block, or columns 201 to
            // 211 go to the previous point.
            case 200:
                // neuer Kugelpunkt
                aktKugelPunkt = new KugelPunkt();
                aktK.pListe.add( aktKugelPunkt );
                aktKugelPunkt.r= zahl;
                return;
            case 205:
                aktKugelPunkt.vektor.x=zahl;
                return;
           case 206:
               aktKugelPunkt.vektor.y=zahl;
               return;
           case 207:
               aktKugelPunkt.vektor.z=zahl;
               return;
           case 208:
               aktKugelPunkt.achseFuerPhi.x=zahl;
               return;
           case 209:
               aktKugelPunkt.achseFuerPhi.y=zahl;
               return;
           case 210:
               aktKugelPunkt.achseFuerPhi.z=zahl;
               return;
           case 211:
               aktKugelPunkt.f=d2c(zahl);
               return;

            // Columns 81, 82, 85 to 91 use tangentialP with no null check, so column 80 must come
            // before them. Reading column 80 again replaces the tangent point and its values.
            case 80:
                // neuer Tangentialpunkt
                aktK.tangentialP = new KugelPunkt();
                aktK.tangentialP.r = zahl;
                aktK.tangentialP.zKugel = aktK;
                return;
            case 81:
                aktK.tangentialP.theta = zahl;
                return;
            case 82:
                aktK.tangentialP.phi = zahl;
                return;

            case 91:
                aktK.tangentialP.f=d2c(zahl);
                return;

            case 201   : aktKugelPunkt.theta = zahl; return;
            case 202   : aktKugelPunkt.phi   = zahl; return;

            case 1: // Mittelpunkt x
                aktK.m.x = zahl;
                return;
            case 2:
                aktK.m.y = zahl;
                return;
            case 3:
                aktK.m.z = zahl;
                return;
            case 43 + 0:
                aktK.refP.x = zahl;
                return;

            case 45:
                aktK.refP.z = zahl;
                return;

            case 44:
                aktK.refP.y = zahl;
                return;

            case 4:
               aktK.r = zahl;
               return;
            case 5:
                    aktK.f = this.d2c( zahl );
                    return;
            case 50:
                aktK.achse.z = zahl;
                return;
            case 49:
                aktK.achse.y = zahl;
                return;
            case 48:
                aktK.achse.x = zahl;
                return;
            case 52:
                aktK.greenwich.y= zahl;
                return;
            case 51:
                aktK.greenwich.x= zahl;
                return;
            case 53:
                aktK.greenwich.z= zahl;
                return;

            case 85:  aktK.tangentialP.vektor.x=zahl; return;
            case 86:  aktK.tangentialP.vektor.y=zahl; return;
            case 87:  aktK.tangentialP.vektor.z=zahl; return;
            case 88:  aktK.tangentialP.achseFuerPhi.x=zahl; return;
            case 89:  aktK.tangentialP.achseFuerPhi.y=zahl; return;
            case 90:  aktK.tangentialP.achseFuerPhi.z=zahl; return;

            case 98: aktK.winkelFuerMomentAchse=zahl; return;

            case 95: aktK.momentAchse.x=zahl; return;
            case 96: aktK.momentAchse.y=zahl; return;
            case 97: aktK.momentAchse.z=zahl; return;

            case 37:
                aktK.deltaW = zahl;  // deltaW
                return;

                //T3
            case 63:
                // Dreieck Punkt a
                aktK.t3.a.x = zahl;
                return;

            case 64:
                aktK.t3.a.y = zahl;
                return;

            case 65:
                aktK.t3.a.z = zahl;
                return;

            case 66:
                aktK.t3.r1.x = zahl;
                return;

            case 67:
                aktK.t3.r1.y = zahl;
                return;

            case 68:
                aktK.t3.r1.z = zahl;
                return;

            case 69:
                aktK.t3.r2.x = zahl;
                return;

            case 70:
                aktK.t3.r2.y = zahl;
                return;

            // As for the Ebene, berechneNorm runs only on column 71, so t3 values read after it
            // have no part in that call.
            case 71:
                // wird r2.z eingelesen, berechne ich den Normvektor (n)
                aktK.t3.r2.z = zahl;
                aktK.t3.berechneNorm();
                return;

            case 74:
                aktK.t3.streckFaktor = zahl;
                return;

            case 75:
                // Farbe des Dreiecks
                aktK.t3.f = this.d2c( zahl );
                return;

            case 33:
                // Offset der Koo-Achsen
                aktK.t3Offset.x = zahl;
                return;

            case 34:
                aktK.t3Offset.y = zahl;
                return;

            case 35:
                aktK.t3Offset.z = zahl;
                return;

        }
    }


    // holt die stringWerte beim Einlesen der Kugel ein
    private void belegeKugelString(String S) {

        // Only columns 72 and 99 are used. Columns from 200 up are not folded here as they are for
        // int and double values.
        switch (aktSpalte) {

            case 72:
                // Dreieck Bezeichnung
                aktK.t3.s = S; return;

            case 99:
                aktK.alias = S; return;
        }
    }

     // holt die int-Werte beim Einlesen des Kegels ein
     private void belegeKegelInt( short wert ) {

         // aktKegel must be non-null before any Kegel column is read. Flags here also give true
         // only for the value 1.
         switch ( aktSpalte ) {

             case 40:
                  aktKegel.basisKreis.stil = this.getNewLineStyle( wert );
                  return;

             case 41:
                aktKegel.basisKreis.breite = wert;
                 return;

             case 9: aktKegel.basisKreis.e_Ein= ( wert==1 ); return;
             case 10:  aktKegel.basisKreis.proj.xy = ( wert==1 ); return;
             case 11:  aktKegel.basisKreis.proj.yz = ( wert==1 ); return;
             case 12:  aktKegel.basisKreis.proj.xz = ( wert==1 ); return;
             case 13:  aktKegel.basisKreis.proj.h = ( wert==1 ); return;
             case 14:  aktKegel.basisKreis.proj.v = ( wert==1 ); return;
             case 15:  aktKegel.basisKreis.proj.l = ( wert==1 ); return;
             case 16:  aktKegel.basisKreis.proj.r = ( wert==1 ); return;
             case 17:  aktKegel.basisKreis.proj.u = ( wert==1 ); return;
             case 18:  aktKegel.basisKreis.proj.o = ( wert==1 ); return;

             // Columns 19 to 27 set the same line style as column 40, so whichever of them is read
             // last decides basisKreis.stil.
             case 19:
             case 20:
             case 21:
             case 22:
             case 23:
             case 24:
             case 25:
             case 26:
             case 27:
                  aktKegel.basisKreis.stil = this.getNewLineStyle( wert );
                  return;

             case 44 : aktKegel.anzKreise = wert; return;
             case 45 : aktKegel.anzOrtho = wert; return;
             case 46: aktKegel.mitGrundflaeche = wert==1?true:false; return;
             case 47: aktKegel.id = wert; return;
             case 48: aktKegel.mitDeckflaeche = wert==1?true:false; return;
             case 49: aktKegel.stumpfZeichnen = wert==1?true:false; return;

             case 73: aktKegel.t3.breite = wert; return;
             case 74: aktKegel.t3.dynamisch = wert==1?true:false; return;
             case 75: aktKegel.t3.gehoertZu = wert; return;

         } // switch

     }

     // holt die doubleWerte beim Einlesen des Kegels ein
      private void belegeKegelDouble( double wert ) {
          switch ( aktSpalte ) {
          case 1: aktKegel.basisKreis.m.x=wert; return;
          case 2: aktKegel.basisKreis.m.y=wert; return;
          case 3: aktKegel.basisKreis.m.z=wert; return;
          case 4: aktKegel.basisKreis.n.x=wert; return;
          case 5: aktKegel.basisKreis.n.y=wert; return;
          case 6: aktKegel.basisKreis.n.z=wert; return;
          case 7: aktKegel.basisKreis.r=wert; return;
          case 8: aktKegel.basisKreis.f= this.d2c( wert ); return;

             case 42: aktKegel.hoehe = wert; return;
             case 43: aktKegel.f = this.d2c( wert ); return;

         case 50: aktKegel.stumpfHoehe = wert; return;
         case 51: aktKegel.t3Offset.x = wert; return;
         case 52: aktKegel.t3Offset.y = wert; return;
         case 53: aktKegel.t3Offset.z = wert; return;

        case 60: aktKegel.t3.a.x = wert; return;
      case 61:  aktKegel.t3.a.y = wert; return;
      case 62: aktKegel.t3.a.z = wert; return;
      case 63: aktKegel.t3.r1.x = wert; return;
      case 64: aktKegel.t3.r1.y = wert; return;
      case 65: aktKegel.t3.r1.z = wert; return;
      case 66: aktKegel.t3.r2.x = wert; return;
      case 67: aktKegel.t3.r2.y = wert; return;
      // berechneNorm runs only on column 68, so t3 values read after it have no part in that call.
      case 68: aktKegel.t3.r2.z = wert; aktKegel.t3.berechneNorm(); return;
      case 71: aktKegel.t3.streckFaktor = wert; return;
      case 72: aktKegel.t3.f = this.d2c( wert ); return;      // Farbe des Dreiecks


      }
   }


      // holt die stringWerte beim Einlesen des Kegels ein
      private void belegeKegelString( String S ) {

    	  // Only column 69 is used. Other string columns for a cone are ignored.
    	  switch ( aktSpalte ) {
    	     case 69:
    	      // Bezeichnung des Dreieckes
    	      aktKegel.t3.s = S; return;
    	  }
    }
}
