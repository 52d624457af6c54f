package de.elletec.androidtools;

// Setters that write values from the current table column into the current vector, segment and line.
public class StreamIOAnalyGeo extends StreamIO {
    /**
     * The vector the column setters below write into. It must be non-null before a setter runs
     * with a column that matches a case. Columns that match no case never touch it.
     */
    VRTyp3d aktV;
    /**
     * Column numbers only mean something within one setter. Column 5 is ep.y here but a projection
     * flag in belegeStreckeInt. Unknown columns are ignored without error.
     */
    private void belegeVektorDouble(double wert) {
        switch (aktSpalte) {
            case   1: aktV.ap.x = wert; break;
            case   2: aktV.ap.y = wert; break;
            case   3: aktV.ap.z = wert; break;
            case   4: aktV.ep.x = wert; break;
            case   5: aktV.ep.y = wert; break;
            case   6: aktV.ep.z = wert; break;
            // Colour-like columns are stored through d2c, not assigned raw.
            case   7: aktV.f    = d2c(wert); break;
            case  30: aktV.t3.a.x   = wert; break;
            case  31: aktV.t3.a.y   = wert; break;
            case  32: aktV.t3.a.z   = wert; break;
            case  33: aktV.t3.r1.x  = wert; break;
            case  34: aktV.t3.r1.y  = wert; break;
            case  35: aktV.t3.r1.z  = wert; break;
            case  36: aktV.t3.r2.x  = wert; break;
            case  37: aktV.t3.r2.y  = wert; break;
            // berechneNorm runs only when r2.z arrives. Values for a, r1 or r2 that arrive after
            // column 38 stay out of the norm until r2.z is set again, and with no column 38 it
            // never runs.
            case  38: aktV.t3.r2.z  = wert; 
                      aktV.t3.berechneNorm(); break;
            //Referenvektor
            case  54: aktV.refP.x   = wert; break;
            case  55: aktV.refP.y   = wert; break;
            case  56: aktV.refP.z   = wert; break;
            case  57: aktV.faktor   = wert; break;
            case  64: aktV.dv.x     = wert; break;
            case  65: aktV.dv.y     = wert; break;
            case  66: aktV.dv.z     = wert; break;
            case  59: aktV.refVFarbe= d2c(wert); break;
        }
    }

    /**
     * Column 39 is the only text column of a vector. Any other column is ignored.
     */
    private void belegeVektorString(String wert) {
        switch (aktSpalte) {
            case  39: aktV.t3.s   = wert; break;
        }
    }

    /**
     * The segment the Strecke setters fill. It must be non-null whenever a matching column is
     * delivered.
     */
    Strecke3d aktS;
    /**
     * Columns for the second point are the first point's column plus 100 (5 → 105, 24 → 124, 65 →
     * 165). Columns of the segment itself start at 201. Flags are true only for exactly 1, so 0, 2
     * and -1 all give false.
     */
    private void belegeStreckeInt(short wert) {
        switch (aktSpalte) {
            //Projektionen
            case   5: aktS.p1.proj.xy= wert==1; break;
            case   6: aktS.p1.proj.yz= wert==1; break;
            case   7: aktS.p1.proj.xz= wert==1; break;
            case   8: aktS.p1.proj.h = wert==1; break;
            case   9: aktS.p1.proj.v = wert==1; break;
            case  10: aktS.p1.proj.l = wert==1; break;
            case  11: aktS.p1.proj.r = wert==1; break;
            case  12: aktS.p1.proj.u = wert==1; break;
            case  13: aktS.p1.proj.o = wert==1; break;
            case  24: aktS.p1.t3Richtung = wert; break;
            // The raw number is turned into a text position through KHTypen.getTextPos and is not
            // stored as is.
            case  25: aktS.p1.t3Pos = KHTypen.getTextPos(wert);break;
            case  56: aktS.p1.stil = wert;     break;
            case  57: aktS.p1.breite = wert;   break;
            case  58: aktS.p1.id = wert;       break;
            case  59: aktS.p1.dynamisch = wert==1;  break;
            case  60: aktS.p1.visible = wert==1;  break;
            case  61: aktS.p1.idzPSRecord = wert; break;
            case  62: aktS.p1.idzZSRecord = wert; break;
            case  63: aktS.p1.symbol = wert;  break;
            case  64: aktS.p1.idPolarKugel= wert; break;
            case  65: aktS.p1.idEbene= wert;  break;
            //Projektionen
            case 105: aktS.p2.proj.xy= wert==1; break;
            case 106: aktS.p2.proj.yz= wert==1; break;
            case 107: aktS.p2.proj.xz= wert==1; break;
            case 108: aktS.p2.proj.h = wert==1; break;
            case 109: aktS.p2.proj.v = wert==1; break;
            case 110: aktS.p2.proj.l = wert==1; break;
            case 111: aktS.p2.proj.r = wert==1; break;
            case 112: aktS.p2.proj.u = wert==1; break;
            case 113: aktS.p2.proj.o = wert==1; break;
            case 124: aktS.p2.t3Richtung = wert; break;
            case 125: aktS.p2.t3Pos = KHTypen.getTextPos(wert);break;
            case 156: aktS.p2.stil   = wert;    break;
            case 157: aktS.p2.breite = wert;    break;
            case 158: aktS.p2.id     = wert;    break;
            case 159: aktS.p2.dynamisch = wert==1;  break;
            case 160: aktS.p2.visible   = wert==1;  break;
            case 161: aktS.p2.idzPSRecord = wert; break;
            case 162: aktS.p2.idzZSRecord = wert; break;
            case 163: aktS.p2.symbol    = wert; break;
            case 164: aktS.p2.idPolarKugel= wert; break;
            case 165: aktS.p2.idEbene   = wert; break;
            //Strecke
            case 201: aktS.dynamisch = wert==1; break;
            case 202: aktS.endPunkteZeichnen= wert==1; break;
            case 203: aktS.h1Zeichnen= wert==1; break;
            case 204: aktS.h2Zeichnen= wert==1; break;
            case 205: aktS.visible = wert==1; break;
            case 206: aktS.id = wert; break;
            case 208: aktS.stil      = wert;  break;
            case 209: aktS.breite    = wert;  break;
            case 210: aktS.proj.xy= wert==1; break;
            case 211: aktS.proj.yz= wert==1; break;
            case 212: aktS.proj.xz= wert==1; break;
            case 213: aktS.proj.h = wert==1; break;
            case 214: aktS.proj.v = wert==1; break;
            case 215: aktS.proj.l = wert==1; break;
            case 216: aktS.proj.r = wert==1; break;
            case 217: aktS.proj.u = wert==1; break;
            case 218: aktS.proj.o = wert==1; break;
            // These text columns sit among the point blocks (36/39 and 136/139) but are handled
            // after the segment block. Their position in the switch has no effect.
            case  36: aktS.p1.t3.rotation = wert; break;
            case  39: aktS.p1.t3.breite = wert;   break;
            case 136: aktS.p2.t3.rotation = wert; break;
            case 139: aktS.p2.t3.breite = wert;   break;
            case 233: aktS.wirdInspiziert= wert==1; break;
            case 250: aktS.t3.rotation = wert;   break;
            case 253: aktS.t3.breite   = wert;   break;
        }
    }

    /**
     * Same layout as belegeStreckeInt, with p2 at +100 and the segment's own text at 230–253. Each
     * of the three r2.z columns (34, 134, 248) recomputes the norm of its own t3 only.
     */
    private void belegeStreckeDouble(double wert) {
        switch (aktSpalte) {
            case   1: aktS.p1.p.x = wert; break;
            case   2: aktS.p1.p.y = wert; break;
            case   3: aktS.p1.p.z = wert; break;
            case   4: aktS.p1.f = d2c(wert); break;
            case  26: aktS.p1.t3.a.x   = wert; break;
            case  27: aktS.p1.t3.a.y   = wert; break;
            case  28: aktS.p1.t3.a.z   = wert; break;
            case  29: aktS.p1.t3.r1.x  = wert; break;
            case  30: aktS.p1.t3.r1.y  = wert; break;
            case  31: aktS.p1.t3.r1.z  = wert; break;
            case  32: aktS.p1.t3.r2.x  = wert; break;
            case  33: aktS.p1.t3.r2.y  = wert; break;
            case  34: aktS.p1.t3.r2.z  = wert; 
                      aktS.p1.t3.berechneNorm(); break;

            case  37: aktS.p1.t3.streckFaktor = wert; break;
            case  38: aktS.p1.t3.f = d2c(wert); break;
            //zweiter Punkt
            case 101: aktS.p2.p.x = wert; break;
            case 102: aktS.p2.p.y = wert; break;
            case 103: aktS.p2.p.z = wert; break;
            case 104: aktS.p2.f = d2c(wert); break;
            case 126: aktS.p2.t3.a.x   = wert; break;
            case 127: aktS.p2.t3.a.y   = wert; break;
            case 128: aktS.p2.t3.a.z   = wert; break;
            case 129: aktS.p2.t3.r1.x  = wert; break;
            case 130: aktS.p2.t3.r1.y  = wert; break;
            case 131: aktS.p2.t3.r1.z  = wert; break;
            case 132: aktS.p2.t3.r2.x  = wert; break;
            case 133: aktS.p2.t3.r2.y  = wert; break;
            case 134: aktS.p2.t3.r2.z  = wert;
                      aktS.p2.t3.berechneNorm();break;
            case 137: aktS.p2.t3.streckFaktor = wert; break;
            case 138: aktS.p2.t3.f = d2c(wert); break;
            //Strecke
            case 207: aktS.farbe = d2c(wert); break;
            case 230: aktS.t3Offset.x = wert; break;
            case 231: aktS.t3Offset.y = wert; break;
            case 232: aktS.t3Offset.z = wert; break;
            case 240: aktS.t3.a.x   = wert; break;
            case 241: aktS.t3.a.y   = wert; break;
            case 242: aktS.t3.a.z   = wert; break;
            case 243: aktS.t3.r1.x  = wert; break;
            case 244: aktS.t3.r1.y  = wert; break;
            case 245: aktS.t3.r1.z  = wert; break;
            case 246: aktS.t3.r2.x  = wert; break;
            case 247: aktS.t3.r2.y  = wert; break;
            case 248: aktS.t3.r2.z  = wert;
                      aktS.t3.berechneNorm(); break;
            case 251: aktS.t3.streckFaktor = wert; break;
            case 252: aktS.t3.f = d2c(wert); break;
        }
    }

    /**
     * Text columns 35, 135 and 249 follow the same +100 and 200-range layout as the numeric
     * columns.
     */
    private void belegeStreckeString(String wert) {
        switch (aktSpalte) {
            case  35: aktS.p1.t3.s   = wert; break;
            case 135: aktS.p2.t3.s   = wert; break;
            case 249: aktS.t3.s      = wert; break;
        }
    }


    /**
     * The line the Gerade setters fill. It must be non-null before a matching column is set.
     */
    Gerade3d aktG;
    private void belegeGeradeInt(short wert) {
        switch (aktSpalte) {
            case   8: aktG.aZeichnen = wert==1; break;
            case   9: aktG.rZeichnen = wert==1; break;
            case  10: aktG.proj.xy= wert==1; break;
            case  11: aktG.proj.yz= wert==1; break;
            case  12: aktG.proj.xz= wert==1; break;
            case  13: aktG.proj.h = wert==1; break;
            case  14: aktG.proj.v = wert==1; break;
            case  15: aktG.proj.l = wert==1; break;
            case  16: aktG.proj.r = wert==1; break;
            case  17: aktG.proj.u = wert==1; break;
            case  18: aktG.proj.o = wert==1; break;
            case  39: aktG.id = wert;   break;
            // Line style goes through getNewLineStyle, while Strecke stores stil unchanged.
            case  40: aktG.stil=getNewLineStyle(wert); break;
            case  41: aktG.breite=wert; break;
            case  43: aktG.eingabeForm=wert; break;
            case  44: aktG.t3Orientierung=wert; break;
            case  46: aktG.idzDRecord = wert;    break;
            case  50: aktG.t3Parallel = wert==1; break;
            case  51: aktG.idP1 = wert; break;
            case  52: aktG.idP2 = wert; break;
            case  71: aktG.t3.rotation = wert; break;
            case  74: aktG.t3.breite   = wert; break;
            case 101: aktG.dynamisch = wert==1; break;
            case 102: aktG.visible   = wert==1; break;
            // Columns 19–27 are listed on purpose and do nothing, just like columns that match no
            // case.
            case  19: case  20: case  21: 
            case  22: case  23: case  24: case  25: case  26: case  27:
             break;
        }
    }

    /**
     * Column 50 also appears in belegeGeradeInt, where it sets t3Parallel. Here it sets
     * t3Offset.z, so which field changes depends on which setter gets the value.
     */
    private void belegeGeradeDouble(double wert) {
        switch (aktSpalte) {
            case   1: aktG.a.x = wert;   break;
            case   2: aktG.a.y = wert;   break;
            case   3: aktG.a.z = wert;   break;
            case   4: aktG.r.x = wert; break;
            case   5: aktG.r.y = wert; break;
            case   6: aktG.r.z = wert; break;
            case   7: aktG.f = d2c(wert);  break;
            case  42: aktG.vFarbe = d2c(wert); break;
            case  45: aktG.t3BezugAbstand = wert; break;
            case  48: aktG.t3Offset.x = wert; break;
            case  49: aktG.t3Offset.y = wert; break;
            case  50: aktG.t3Offset.z = wert; break;
            case  53: aktG.faktorFuerDarstellung = wert; break;
            case  55: aktG.t3RefP.x = wert; break;
            case  56: aktG.t3RefP.y = wert; break;
            case  57: aktG.t3RefP.z = wert; break;
            case  61: aktG.t3.a.x   = wert; break;
            case  62: aktG.t3.a.y   = wert; break;
            case  63: aktG.t3.a.z   = wert; break;
            case  64: aktG.t3.r1.x  = wert; break;
            case  65: aktG.t3.r1.y  = wert; break;
            case  66: aktG.t3.r1.z  = wert; break;
            case  67: aktG.t3.r2.x  = wert; break;
            case  68: aktG.t3.r2.y  = wert; break;
            // The norm is recomputed only when column 69 arrives, so the other t3 fields should be
            // set before it.
            case  69: aktG.t3.r2.z  = wert; 
                      aktG.t3.berechneNorm(); break;
            case  72: aktG.t3.streckFaktor = wert; break;
            case  73: aktG.t3.f = d2c(wert); break;
        }
    }

    private void belegeGeradeString(String wert) {
        switch (aktSpalte) {
            case  70: aktG.t3.s = wert; break;
        }
    }

}
