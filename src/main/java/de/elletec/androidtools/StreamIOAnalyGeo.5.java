package de.elletec.androidtools;

/**
 * Fills the current geometry objects (aktF, aktFPar, aktAR, the mapping records and zKs3d) one
 * field at a time from the value read for column aktSpalte. Each belege method handles one object
 * and one value type. Columns it does not list are ignored. The target object, and any nested
 * object a case writes into, must exist before the call, or the assignment throws
 * NullPointerException.
 */
public class StreamIOAnalyGeo extends StreamIO {

    /* aktuelle Objekte:
     * 
     * */

    // Funktion
    F3dTyp aktF;
    // Parametrisierte Funktion
    F3dParTyp aktFPar;
    // Abbildung allgemein
    AbbildungsRecord3d aktAR;
    // Abbildung Verschiebung
    VRecord3d aktAbbV;
    
    DRecord3d aktAbbD;
    
    ESRecord3d aktAbbE;
    
    PSRecord3d aktAbbP;

    ZSRecord3d aktAbbZ;

    SRecord3d aktAbbS;

    /**
     * Target for belegeKs3dString. It must be set before columns 31 to 33 are read.
     */
    Ks3dRecord zKs3d;

    /*
     * Belegefunktionen:
     * 
     * */

    private void belegeKs3dString (String x){
        switch (aktSpalte){
        case 31:
            zKs3d.varNameX = x;
            break;
        case 32:
            zKs3d.varNameY = x;
            break;
        case 33:
            zKs3d.varNameZ = x;
            break;
        }
    }

    private void belegeFInt(short x){
        switch (aktSpalte){
        // A flag counts as true only for exactly 1. The values 0, 2 and -1 all give false. This
        // holds for every (x==1) test in this class.
        case 4:
            aktF.sichtbar = (x==1);
            break;
        case 9:
            aktF.xIntGDazu.l = (x==1);
            break;
        case 10:
            aktF.xIntGDazu.r = (x==1);
            break;
        case 11:
            aktF.yIntGDazu.l = (x==1);
            break;
        case 12:
            aktF.yIntGDazu.r = (x==1);
            break;
        case 15:
            aktF.stil = x;
            break;
        case 16:
            aktF.verbinden = (x==1);
            break;
        case 17:
            aktF.lokal = (x==1);
            break;
        case 18:
            aktF.xNum = x;
            break;
        case 19:
            aktF.yNum = x;
            break;
        // Any pListe held from before is dropped whenever column 21 is read, so the list is never
        // kept next to a newly read pProxWert.
        case 21:
            aktF.pProxWert = x;
            aktF.pListe = null;
            break;
        case 22:
            aktF.transparent = (x==1);
            break;
        case 23:
            aktF.id = x;
        }

    }

    private void belegeFDouble(double x){
        switch (aktSpalte){
        case 5:
            aktF.intervall.x.l = x;
            break;
        case 6:
            aktF.intervall.x.r = x;
            break;
        case 7:
            aktF.intervall.y.l = x;
            break;
        case 8:
            aktF.intervall.y.r = x;
            break;
        // Unlike the other double columns, the colour is not stored as read but converted through
        // d2c. The same holds for column 10 in belegeFParDouble.
        case 14:
            aktF.farbe = d2c(x);
            break;
        }
    }

    private void belegeFString (String x){
        switch (aktSpalte){
        case 1:
            aktF.name = x;
            break;
        case 2:
            aktF.varNameX = x;
            break;
        case 3:
            aktF.varNameY = x;
            break;
        case 13:
            aktF.term = x;
            break;
        case 20:
            aktF.fName = x;
            break;
        }
    }

    /**
     * Column numbers are local to each record kind. Column 4 is sichtbar for a function but
     * parSymbol here, so the meaning depends only on which belege method is called.
     */
    private void belegeFParInt(short x){
        switch (aktSpalte){
        case 3:
            aktFPar.sichtbar = (x==1);
            break;
        case 4:
            aktFPar.parSymbol = (char)x;
            break;
        case 5:
            aktFPar.intGDazu.l = (x==1);
            break;
        case 6:
            aktFPar.intGDazu.r = (x==1);
            break;

        case 11:
            aktFPar.stil = x;
            break;
        case 12:
            aktFPar.verbinden = (x==1);
            break;
        case 13:
            aktFPar.schar = (x==1);
            break;
        case 16:
            aktFPar.scharParname = (char)x;
            break;

        case 21:
            aktFPar.schritteBisProj = x;
            break;
        case 22:
            aktFPar.mitProjektion = (x==1);
            break;
        case 23:
            aktFPar.projektionDurchgehend = (x==1);
            break;
        case 24:
            aktFPar.breite = x;
            break;
        case 25:
            aktFPar.id = x;
            break;
        case 26:
            aktFPar.proj.xy = (x==1);
            break;
        case 27:
            aktFPar.proj.yz = (x==1);
            break;
        case 28:
            aktFPar.proj.xz = (x==1);
            break;
        case 29:
            aktFPar.proj.h = (x==1);
            break;
        case 30:
            aktFPar.proj.v = (x==1);
            break;
        case 31:
            aktFPar.proj.l = (x==1);
            break;
        case 32:
            aktFPar.proj.r = (x==1);
            break;
        case 33:
            aktFPar.proj.u = (x==1);
            break;
        case 34:
            aktFPar.proj.o = (x==1);
            break;
        }
    }

    private void belegeFParDouble(double x){
        switch (aktSpalte){
        case 1:
            aktFPar.intervall.l = x;
            break;
        case 2:
            aktFPar.intervall.r = x;
            break;
        case 10:
            aktFPar.farbe = d2c(x);
            break;
        case 14:
            aktFPar.t = x;
            break;
        case 15:
            aktFPar.dt = x;
            break;
        case 17:
            aktFPar.scharInt.l = x;
            break;
        case 18:
            aktFPar.scharInt.r = x;
            break;
        case 19:
            aktFPar.ds = x;
            break;
        // erzeugeBaum runs as soon as s is read, so it sees only the fields assigned before column
        // 20 arrives. Columns read afterwards do not trigger it again.
        case 20:
            aktFPar.s = x;
            aktFPar.erzeugeBaum();
            break;
        }
    }

    private void belegeFParString(String x){
        switch (aktSpalte){
        case 7:
            aktFPar.xTerm = x;
            break;
        case 8:
            aktFPar.yTerm = x;
            break;
        case 9:
            aktFPar.zTerm = x;
            break;
        }
    }

    /**
     * The ids here arrive as int, while belegeFInt and belegeFParInt read their id as short.
     */
    private void belegeAbbildungsRecordInt(int x){
        switch (aktSpalte){
        // holeObjekt turns each id into its object at once. idu, idzAbb and idb keep the raw id
        // alongside the resolved reference.
        case 1:
            aktAR.idu = x;
            aktAR.urbild = holeObjekt(x);
            break;
        case  2:
            aktAR.idzAbb = x;
            aktAR.zAbb = holeObjekt(x);
            break;
        case 3:
            aktAR.idb = x;
            aktAR.bild = holeObjekt(x);
            break;
        // Column 4 uses zAbb as it stands at this moment. The matrix is only taken over if column
        // 2 was read earlier and holeObjekt returned an object. While zAbb is still null, matrix
        // keeps whatever it held before.
        case 4:
            aktAR.typ = x;
            if (aktAR.zAbb !=null){
                // Matrix der zugehoerigen Abbildung je nach Abbildungstyp uebernehmen
                switch (aktAR.typ) {
                case 510:
                    aktAR.matrix = ((VRecord3d)aktAR.zAbb).mat;
                    break;
                case 511:
                    aktAR.matrix = ((DRecord3d)aktAR.zAbb).mat;
                    break;
                case 512:
                    aktAR.matrix = ((ZSRecord3d)aktAR.zAbb).mat;
                    break;
                case 513:
                    aktAR.matrix = ((ESRecord3d)aktAR.zAbb).mat;
                    break;
                case 514:
                    aktAR.matrix = ((PSRecord3d)aktAR.zAbb).mat;
                    break;
                case 515:
                    aktAR.matrix = ((SRecord3d)aktAR.zAbb).mat;
                    break;
                case 516:
                    aktAR.matrix = ((ARecord3d)aktAR.zAbb).mat;
                    break;
                }
            }
            break;
        }
    }

    private void belegeAbbildungsRecordDouble(double x){
        switch (aktSpalte){
        }
    }

    private void belegeAbbildungsRecordString(String x){
        switch (aktSpalte){
        }
    }

    private void belegeAbbV3dInt(int x){
        switch (aktSpalte){
        case 1:
            aktAbbV.id = x;
            break;
        // idzVektor is stored only as an id, and nothing here looks up the object. The same holds
        // for idZGerade, idzEbene and idzPunkt in the other records.
        case 5:
            aktAbbV.idzVektor = x;
            break;
        }
    }

    private void belegeAbbV3dDouble(double x){
        switch (aktSpalte){
        case 2:
            aktAbbV.dv.x = x;
            break;
        case 3:
            aktAbbV.dv.y = x;
            break;
        case 4:
            aktAbbV.dv.z = x;
            break;
        // Columns 20 to 35 fill the 4x4 matrix row by row: row (c-20)/4, column (c-20)%4. For
        // example, column 27 gives (1, 3) and column 35 gives (3, 3). The D, E, P and Z records
        // use the same mapping.
        case 20:
            aktAbbV.mat.set(0, 0,x);
            break;
        case 21:
            aktAbbV.mat.set(0, 1,x);
            break;
        case 22:
            aktAbbV.mat.set(0, 2,x);
            break;
        case 23:
            aktAbbV.mat.set(0, 3,x);
            break;
        case 24:
            aktAbbV.mat.set(1, 0,x);
            break;
        case 25:
            aktAbbV.mat.set(1, 1,x);
            break;
        case 26:
            aktAbbV.mat.set(1, 2,x);
            break;
        case 27:
            aktAbbV.mat.set(1, 3,x);
            break;
        case 28:
            aktAbbV.mat.set(2, 0,x);
            break;
        case 29:
            aktAbbV.mat.set(2, 1,x);
            break;
        case 30:
            aktAbbV.mat.set(2, 2,x);
            break;
        case 31:
            aktAbbV.mat.set(2, 3,x);
            break;
        case 32:
            aktAbbV.mat.set(3, 0,x);
            break;
        case 33:
            aktAbbV.mat.set(3, 1,x);
            break;
        case 34:
            aktAbbV.mat.set(3, 2,x);
            break;
        case 35:
            aktAbbV.mat.set(3, 3,x);
            break;
        }
    }

    private void belegeAbbV3dString(String x){
        switch (aktSpalte){
        }
    }

    private void belegeAbbD3dInt(int x){
        switch (aktSpalte){
        case 1:
            aktAbbD.id = x;
            break;
        case 9:
            aktAbbD.idZGerade = x;
            break;
        }
    }

    private void belegeAbbD3dDouble(double x){
        switch (aktSpalte){
        case 2:
            aktAbbD.achse.a.x = x;
            break;
        case 3:
            aktAbbD.achse.a.y = x;
            break;
        case 4:
            aktAbbD.achse.a.z = x;
            break;
        case 5:
            aktAbbD.achse.r.x = x;
            break;
        case 6:
            aktAbbD.achse.r.y = x;
            break;
        case 7:
            aktAbbD.achse.r.z = x;
            break;
        case 8:
            aktAbbD.winkel = x;
            break;
        case 20:
            aktAbbD.mat.set(0, 0, x);
            break;
        case 21:
            aktAbbD.mat.set(0, 1, x);
            break;
        case 22:
            aktAbbD.mat.set(0, 2, x);
            break;
        case 23:
            aktAbbD.mat.set(0, 3, x);
            break;
        case 24:
            aktAbbD.mat.set(1, 0, x);
            break;
        case 25:
            aktAbbD.mat.set(1, 1, x);
            break;
        case 26:
            aktAbbD.mat.set(1, 2, x);
            break;
        case 27:
            aktAbbD.mat.set(1, 3, x);
            break;
        case 28:
            aktAbbD.mat.set(2, 0, x);
            break;
        case 29:
            aktAbbD.mat.set(2, 1, x);
            break;
        case 30:
            aktAbbD.mat.set(2, 2, x);
            break;
        case 31:
            aktAbbD.mat.set(2, 3, x);
            break;
        case 32:
            aktAbbD.mat.set(3, 0, x);
            break;
        case 33:
            aktAbbD.mat.set(3, 1, x);
            break;
        case 34:
            aktAbbD.mat.set(3, 2, x);
            break;
        case 35:
            aktAbbD.mat.set(3, 3, x);
            break;
        }
    }

    private void belegeAbbD3dString(String x){
        switch (aktSpalte){
        }
    }

    private void belegeAbbE3dInt(int x){
        switch (aktSpalte){
        case 1:
            aktAbbE.id = x;
            break;
        case 8:
            aktAbbE.idzEbene = x;
            break;
        }
    }

    private void belegeAbbE3dDouble(double x){
        switch (aktSpalte){
        case 2:
            aktAbbE.ebene.a.x = x;
            break;
        case 3:
            aktAbbE.ebene.a.y = x;
            break;
        case 4:
            aktAbbE.ebene.a.z = x;
            break;
        case 5:
            aktAbbE.ebene.n.x = x;
            break;
        case 6:
            aktAbbE.ebene.n.y = x;
            break;
        case 7:
            aktAbbE.ebene.n.z = x;
            break;
        case 20:
            aktAbbE.mat.set(0, 0, x);
            break;
        case 21:
            aktAbbE.mat.set(0, 1, x);
            break;
        case 22:
            aktAbbE.mat.set(0, 2, x);
            break;
        case 23:
            aktAbbE.mat.set(0, 3, x);
            break;
        case 24:
            aktAbbE.mat.set(1, 0, x);
            break;
        case 25:
            aktAbbE.mat.set(1, 1, x);
            break;
        case 26:
            aktAbbE.mat.set(1, 2, x);
            break;
        case 27:
            aktAbbE.mat.set(1, 3, x);
            break;
        case 28:
            aktAbbE.mat.set(2, 0, x);
            break;
        case 29:
            aktAbbE.mat.set(2, 1, x);
            break;
        case 30:
            aktAbbE.mat.set(2, 2, x);
            break;
        case 31:
            aktAbbE.mat.set(2, 3, x);
            break;
        case 32:
            aktAbbE.mat.set(3, 0, x);
            break;
        case 33:
            aktAbbE.mat.set(3, 1, x);
            break;
        case 34:
            aktAbbE.mat.set(3, 2, x);
            break;
        case 35:
            aktAbbE.mat.set(3, 3, x);
            break;
        }
    }

    private void belegeAbbE3dString(String x){
        switch (aktSpalte){
        }
    }

    private void belegeAbbP3dInt(int x){
        switch (aktSpalte){
        case 1:
            aktAbbP.id = x;
            break;
        case 5:
            aktAbbP.idzPunkt = x;
            break;
        }
    }

    private void belegeAbbP3dDouble(double x){
        switch (aktSpalte){
        case 2:
            aktAbbP.z.x = x;
            break;
        case 3:
            aktAbbP.z.y = x;
            break;
        case 4:
            aktAbbP.z.z = x;
            break;
        case 20:
            aktAbbP.mat.set(0, 0, x);
            break;
        case 21:
            aktAbbP.mat.set(0, 1, x);
            break;
        case 22:
            aktAbbP.mat.set(0, 2, x);
            break;
        case 23:
            aktAbbP.mat.set(0, 3, x);
            break;
        case 24:
            aktAbbP.mat.set(1, 0, x);
            break;
        case 25:
            aktAbbP.mat.set(1, 1, x);
            break;
        case 26:
            aktAbbP.mat.set(1, 2, x);
            break;
        case 27:
            aktAbbP.mat.set(1, 3, x);
            break;
        case 28:
            aktAbbP.mat.set(2, 0, x);
            break;
        case 29:
            aktAbbP.mat.set(2, 1, x);
            break;
        case 30:
            aktAbbP.mat.set(2, 2, x);
            break;
        case 31:
            aktAbbP.mat.set(2, 3, x);
            break;
        case 32:
            aktAbbP.mat.set(3, 0, x);
            break;
        case 33:
            aktAbbP.mat.set(3, 1, x);
            break;
        case 34:
            aktAbbP.mat.set(3, 2, x);
            break;
        case 35:
            aktAbbP.mat.set(3, 3, x);
            break;
        }
    }

    private void belegeAbbP3dString(String x){
        switch (aktSpalte){
        }
    }

    private void belegeAbbZ3dInt(int x){
        switch (aktSpalte){
        case 1: 
            aktAbbZ.id = x;
            break;
        case 6:
            aktAbbZ.idzPunkt = x;
            break;
        }
    }

    private void belegeAbbZ3dDouble(double x){
        switch (aktSpalte){
        case 2:
            aktAbbZ.z.x = x;
            break;
        case 3:
            aktAbbZ.z.y = x;
            break;
        case 4:
            aktAbbZ.z.z = x;
            break;
        // Whatever KHMath.parmZero counts as zero is stored as 1, so faktor never holds such a
        // value. The matrix columns 20 to 35 get no such check and are stored as read.
        case 5:
            // Faktor 0 wird durch 1 ersetzt
            if (KHMath.parmZero(x)){
                x = 1;
            }
            aktAbbZ.faktor = x;
            break;
        case 20:
            aktAbbZ.mat.set(0, 0, x);
            break;
        case 21:
            aktAbbZ.mat.set(0, 1, x);
            break;
        case 22:
            aktAbbZ.mat.set(0, 2, x);
            break;
        case 23:
            aktAbbZ.mat.set(0, 3, x);
            break;
        case 24:
            aktAbbZ.mat.set(1, 0, x);
            break;
        case 25:
            aktAbbZ.mat.set(1, 1, x);
            break;
        case 26:
            aktAbbZ.mat.set(1, 2, x);
            break;
        case 27:
            aktAbbZ.mat.set(1, 3, x);
            break;
        case 28:
            aktAbbZ.mat.set(2, 0, x);
            break;
        case 29:
            aktAbbZ.mat.set(2, 1, x);
            break;
        case 30:
            aktAbbZ.mat.set(2, 2, x);
            break;
        case 31:
            aktAbbZ.mat.set(2, 3, x);
            break;
        case 32:
            aktAbbZ.mat.set(3, 0, x);
            break;
        case 33:
            aktAbbZ.mat.set(3, 1, x);
            break;
        case 34:
            aktAbbZ.mat.set(3, 2, x);
            break;
        case 35:
            aktAbbZ.mat.set(3, 3, x);
            break;
        }
    }

    private void belegeAbbZ3dString(String x){
        switch (aktSpalte){
        }
    }

    private void belegeAbbS3dInt(int x){
        switch (aktSpalte){
        case 1: 
            aktAbbS.id = x;
            break;
        case 9:
            aktAbbS.idzEbene = x;
            break;
        }
    }

}
