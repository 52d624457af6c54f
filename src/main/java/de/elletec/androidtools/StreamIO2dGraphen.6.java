package de.elletec.androidtools;

import Jama.Matrix;

import android.annotation.SuppressLint;

// Setters that fill graph records (intersections, mappings, Bezier curves and angles) from stream values.
@SuppressLint("UseValueOf")
public class StreamIO2dGraphen extends StreamIO{
    
   /**
    * These hold the record currently being filled. The setters dereference them without a null
    * check, so each must be assigned before its columns are read.
    */
   Winkel2d aktW;
   SchnittpartnerRecord2d aktSR;
   AbbildungsRecord2d aktAR;
   VRecord2d aktAbbV;
   DRecord2d aktAbbD;
   GSRecord2d aktAbbG;
   PSRecord2d aktAbbP;
   ZSRecord2d aktAbbZ;
   SRecord2d aktAbbS;
   ARecord2d aktAbbA;
   IntZwischenRecord aktIntZwischen;
   Bezier2d aktBezier;
   RationalBezier2d aktRatBezier;
   /**
    * These are kept between calls so that later y and z columns land on the point started by the
    * preceding x column.
    */
   Punkt2d aktBezierPunkt;
   Punkt3d aktRatBezierPunkt;
   

   private void belegeSchnittInt(int i){
     switch (aktSpalte){
       case 1: aktSR.id1 = i; aktSR.zObj1 = holeObjekt(i); break;
       case 2: aktSR.id2 = i; aktSR.zObj2 = holeObjekt(i); break;
       // Only the value 1 counts as true. Any other value, including 2, gives false.
       case 3: aktSR.istSchnitt = (i==1); break;
       // Columns 10 to 19 hold up to ten point ids and columns 40 to 49 up to ten segment ids. Ids
       // that resolve to null are skipped, so the lists can be shorter than the number of columns.
       case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19: PunktTyp2d pt = holePunkt(i); if(pt!=null) aktSR.pListe.add(pt); break;
       case 40: case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49: Strecke2d sg = holeStrecke(i); if(sg!=null) aktSR.sListe.add(sg);
     }   
   }
     
   private void belegeSchnittDouble(double l){
     switch (aktSpalte){    
     }   
   }
     
   private void belegeSchnittString(String s){
    switch (aktSpalte){
    }
   }

   //////////////////////////////////////////////////////////////////////////////////////
   private void belegeAbbildungsRecordInt(int i){
     switch (aktSpalte){
       case 1: aktAR.idu = i; aktAR.urbild = holeObjekt(i); break;
       // The id must refer to a Matrix or be unresolved. Any other object type makes the cast
       // throw ClassCastException.
       case 2: aktAR.idm = i; aktAR.matrix = (Matrix)holeObjekt(i); break;
       case 3: aktAR.idb = i; aktAR.bild = holeObjekt(i); break;
       case 4: aktAR.typ = i; break;
     }   
   }
     
   private void belegeAbbildungsRecordDouble(double l){
    switch (aktSpalte){
    }
   }
     
   private void belegeAbbildungsRecordString(String s){
    switch (aktSpalte){
    }   
   }
   //////////////////////////////////////////////////////////////////////////////////////
   
   
   private void belegeAbbV2dInt(int i){
     switch (aktSpalte){
       case 1: aktAbbV.id = i; break;
     }   
   }
     
   private void belegeAbbV2dDouble(double l){
     switch (aktSpalte){
       case 2: aktAbbV.dv.x = l; break;
       case 3: aktAbbV.dv.y = l; break;
       // Columns 10 to 18 fill the 3x3 matrix row by row: column c goes to row (c-10)/3 and column
       // (c-10)%3, so column 15 sets (1,2). The other mapping records use the same layout.
       case 10: aktAbbV.mat.set(0,0,l); break;
       case 11: aktAbbV.mat.set(0,1,l); break;
       case 12: aktAbbV.mat.set(0,2,l); break;
       case 13: aktAbbV.mat.set(1,0,l); break;
       case 14: aktAbbV.mat.set(1,1,l); break;
       case 15: aktAbbV.mat.set(1,2,l); break;
       case 16: aktAbbV.mat.set(2,0,l); break;
       case 17: aktAbbV.mat.set(2,1,l); break;
       case 18: aktAbbV.mat.set(2,2,l); break;

     }   
   }
     
   private void belegeAbbV2dString(String s){
    switch (aktSpalte){
    }
   }
   //////////////////////////////////////////////////////////////////////////////////////
   
   
   private void belegeAbbD2dInt(int i){
     switch (aktSpalte){
       case 1: aktAbbD.id = i; break;
     }   
   }
     
   private void belegeAbbD2dDouble(double l){
     switch (aktSpalte){
       case 2: aktAbbD.z.x = l; break;
       case 3: aktAbbD.z.y = l; break;
       case 4: aktAbbD.winkel = l; break;
       case 10: aktAbbD.mat.set(0,0,l); break;
       case 11: aktAbbD.mat.set(0,1,l); break;
       case 12: aktAbbD.mat.set(0,2,l); break;
       case 13: aktAbbD.mat.set(1,0,l); break;
       case 14: aktAbbD.mat.set(1,1,l); break;
       case 15: aktAbbD.mat.set(1,2,l); break;
       case 16: aktAbbD.mat.set(2,0,l); break;
       case 17: aktAbbD.mat.set(2,1,l); break;
       case 18: aktAbbD.mat.set(2,2,l); break;

     }   
   }
     
   private void belegeAbbD2dString(String s){
    switch (aktSpalte){
    }
   }
   //////////////////////////////////////////////////////////////////////////////////////
   
   
   private void belegeAbbG2dInt(int i){
     switch (aktSpalte){
       case 1: aktAbbG.id = i; break;
     }   
   }
     
   private void belegeAbbG2dDouble(double l){
     switch (aktSpalte){
       case 2: aktAbbG.g.a.x = l; break;
       case 3: aktAbbG.g.a.y = l; break;
       case 4: aktAbbG.g.r.x = l; break;
       case 5: aktAbbG.g.r.y = l; break;
       case 10: aktAbbG.mat.set(0,0,l); break;
       case 11: aktAbbG.mat.set(0,1,l); break;
       case 12: aktAbbG.mat.set(0,2,l); break;
       case 13: aktAbbG.mat.set(1,0,l); break;
       case 14: aktAbbG.mat.set(1,1,l); break;
       case 15: aktAbbG.mat.set(1,2,l); break;
       case 16: aktAbbG.mat.set(2,0,l); break;
       case 17: aktAbbG.mat.set(2,1,l); break;
       case 18: aktAbbG.mat.set(2,2,l); break;

     }   
   }
     
   private void belegeAbbG2dString(String s){
    switch (aktSpalte){
    }
   }
   //////////////////////////////////////////////////////////////////////////////////////
   
   
   private void belegeAbbP2dInt(int i){
     switch (aktSpalte){
       case 1: aktAbbP.id = i; break;
     }   
   }
     
   private void belegeAbbP2dDouble(double l){
     switch (aktSpalte){
       case 2: aktAbbP.z.x = l; break;
       case 3: aktAbbP.z.y = l; break;
       case 10: aktAbbP.mat.set(0,0,l); break;
       case 11: aktAbbP.mat.set(0,1,l); break;
       case 12: aktAbbP.mat.set(0,2,l); break;
       case 13: aktAbbP.mat.set(1,0,l); break;
       case 14: aktAbbP.mat.set(1,1,l); break;
       case 15: aktAbbP.mat.set(1,2,l); break;
       case 16: aktAbbP.mat.set(2,0,l); break;
       case 17: aktAbbP.mat.set(2,1,l); break;
       case 18: aktAbbP.mat.set(2,2,l); break;

     }   
   }
     
   private void belegeAbbP2dString(String s){
    switch (aktSpalte){
    }
   }
   //////////////////////////////////////////////////////////////////////////////////////
   
   
   private void belegeAbbZ2dInt(int i){
     switch (aktSpalte){
       case 1: aktAbbZ.id = i; break;
     }   
   }
     
   private void belegeAbbZ2dDouble(double l){
     switch (aktSpalte){
       case 2: aktAbbZ.z.x = l; break;
       case 3: aktAbbZ.z.y = l; break;
       case 4: aktAbbZ.faktor = l; break;
       case 10: aktAbbZ.mat.set(0,0,l); break;
       case 11: aktAbbZ.mat.set(0,1,l); break;
       case 12: aktAbbZ.mat.set(0,2,l); break;
       case 13: aktAbbZ.mat.set(1,0,l); break;
       case 14: aktAbbZ.mat.set(1,1,l); break;
       case 15: aktAbbZ.mat.set(1,2,l); break;
       case 16: aktAbbZ.mat.set(2,0,l); break;
       case 17: aktAbbZ.mat.set(2,1,l); break;
       case 18: aktAbbZ.mat.set(2,2,l); break;

     }   
   }
     
   private void belegeAbbZ2dString(String s){
    switch (aktSpalte){
    }
   }
   //////////////////////////////////////////////////////////////////////////////////////
   
   
   private void belegeAbbS2dInt(int i){
     switch (aktSpalte){
       case 1: aktAbbS.id = i; break;
     }   
   }
     
   private void belegeAbbS2dDouble(double l){
     switch (aktSpalte){
       case 2: aktAbbS.g.a.x = l; break;
       case 3: aktAbbS.g.a.y = l; break;
       case 4: aktAbbS.g.r.x = l; break;
       case 5: aktAbbS.g.r.y = l; break;
       case 6: aktAbbS.faktor= l; break;
       case 10: aktAbbS.mat.set(0,0,l); break;
       case 11: aktAbbS.mat.set(0,1,l); break;
       case 12: aktAbbS.mat.set(0,2,l); break;
       case 13: aktAbbS.mat.set(1,0,l); break;
       case 14: aktAbbS.mat.set(1,1,l); break;
       case 15: aktAbbS.mat.set(1,2,l); break;
       case 16: aktAbbS.mat.set(2,0,l); break;
       case 17: aktAbbS.mat.set(2,1,l); break;
       case 18: aktAbbS.mat.set(2,2,l); break;

     }   
   }
     
   private void belegeAbbS2dString(String s){
    switch (aktSpalte){
    }
   }
   //////////////////////////////////////////////////////////////////////////////////////
   
   
   private void belegeAbbA2dInt(int i){
     switch (aktSpalte){
       case 1: aktAbbA.id = i; break;
     }   
   }
     
   private void belegeAbbA2dDouble(double l){
     switch (aktSpalte){
       case 10: aktAbbA.mat.set(0,0,l); break;
       case 11: aktAbbA.mat.set(0,1,l); break;
       case 12: aktAbbA.mat.set(0,2,l); break;
       case 13: aktAbbA.mat.set(1,0,l); break;
       case 14: aktAbbA.mat.set(1,1,l); break;
       case 15: aktAbbA.mat.set(1,2,l); break;
       case 16: aktAbbA.mat.set(2,0,l); break;
       case 17: aktAbbA.mat.set(2,1,l); break;
       case 18: aktAbbA.mat.set(2,2,l); break;

     }   
   }
     
   private void belegeAbbA2dString(String s){
    switch (aktSpalte){
    }
   }
   
   //////////////////////////////////////////////////////////////////////////////////////
   
   private void belegeIntZwischenInt(int i){
    switch (aktSpalte){
      // The referenced object must be an F2dTyp, or the cast throws ClassCastException.
      case 1: aktIntZwischen.id1 = i; aktIntZwischen.f1 = (F2dTyp)holeObjekt(i); break;
      case 2: aktIntZwischen.id2 = i; aktIntZwischen.f2 = (F2dTyp)holeObjekt(i); break;
      case 3: aktIntZwischen.maxAnzInt = i; break;
      // Columns 4 and 8 both set the section number, so the one read later replaces the other.
      case 4: aktIntZwischen.setAbschnittNr(i); break;
      case 8: aktIntZwischen.setAbschnittNr(i); break;
    }   
  }
    
  private void belegeIntZwischenDouble(double l){
    int spalte = aktSpalte;
    int x = 0;
    
    // columns from 100 on hold the values, indexed by column - 100
    if (spalte>=100) {
    	spalte = 100;
    	// Column 103 writes wert[3]. A column whose index lies beyond the length of wert throws
    	// ArrayIndexOutOfBoundsException.
    	x = aktSpalte - 100;
    }

    switch (spalte){
      case 5: aktIntZwischen.farbe = d2C(l); break;
      case 6: aktIntZwischen.maxInt.l = l; break;
      case 7: aktIntZwischen.maxInt.r = l; break;
      case 100: aktIntZwischen.wert[x] = l; break;
      // Columns 10 to 29 fill ten intervals in pairs: inter[(c-10)/2], with the even column giving
      // l and the odd column giving r. Column 15 sets inter[2].r.
      case 10: aktIntZwischen.inter[0].l = l; break;
      case 11: aktIntZwischen.inter[0].r = l; break;
      case 12: aktIntZwischen.inter[1].l = l; break;
      case 13: aktIntZwischen.inter[1].r = l; break;
      case 14: aktIntZwischen.inter[2].l = l; break;
      case 15: aktIntZwischen.inter[2].r = l; break;
      case 16: aktIntZwischen.inter[3].l = l; break;
      case 17: aktIntZwischen.inter[3].r = l; break;
      case 18: aktIntZwischen.inter[4].l = l; break;
      case 19: aktIntZwischen.inter[4].r = l; break;
      case 20: aktIntZwischen.inter[5].l = l; break;
      case 21: aktIntZwischen.inter[5].r = l; break;
      case 22: aktIntZwischen.inter[6].l = l; break;
      case 23: aktIntZwischen.inter[6].r = l; break;
      case 24: aktIntZwischen.inter[7].l = l; break;
      case 25: aktIntZwischen.inter[7].r = l; break;
      case 26: aktIntZwischen.inter[8].l = l; break;
      case 27: aktIntZwischen.inter[8].r = l; break;
      case 28: aktIntZwischen.inter[9].l = l; break;
      case 29: aktIntZwischen.inter[9].r = l; break;
    }   
  }
    
  private void belegeIntZwischenString(String s){
   switch (aktSpalte){
   }   
  }   
  
  //////////////////////////////////////////////////////////////////////////////////////
  
  private void belegeBezierInt(int i){
	    switch (aktSpalte){
	      // Only 1 switches this flag on. Any other value turns it off.
	      case 1: aktBezier.punkteZeichnen = ( i==1 ); break;
	      case 2: aktBezier.punkteVerbinden = ( i==1 ); break;
          case 6: aktBezier.breite=i; break;
          case 7: aktBezier.stil=i; break;
          case 8: aktBezier.symbol=i; break;
	    }   
	  }
	    
	  private void belegeBezierDouble(double l){
		    int s = aktSpalte;
		    // from column 30 on the columns alternate between x and y of the control points
		    if (s>=30) s = s % 2;
		    switch (s){
            // Columns below 30 are used unchanged, so only columns 0 and 1 reach these cases. From
            // 30 on, an even column starts a new control point and an odd one sets y on the newest
            // point: 30 gives x of point 0, 31 its y, 32 starts point 1. An odd column before any
            // even one writes to whatever point was set last, or to null.
            case 0: aktBezierPunkt = new Punkt2d(); aktBezier.v.add(aktBezierPunkt); aktBezierPunkt.x = l; break;
            case 1: aktBezierPunkt.y = l; break;
		    }   
		  }
	    
	  private void belegeBezierString(String s){
	    switch (aktSpalte){
	    }
	  }   
		  
   //////////////////////////////////////////////////////////////////////////////////////
  
  private void belegeRatBezierInt(int i){
	    switch (aktSpalte){
	      case 1: aktRatBezier.punkteZeichnen = ( i==1 ); break;
	      case 2: aktRatBezier.punkteVerbinden = ( i==1 ); break;
          case 6: aktRatBezier.breite=i; break;
          case 7: aktRatBezier.stil=i; break;
          case 8: aktRatBezier.symbol=i; break;
	    }   
	  }
	    
	  private void belegeRatBezierDouble(double l){
		int s = aktSpalte;
		// from column 30 on the columns cycle through x, y and z of the control points
		if (s>=30) s = s % 3;
	    switch (s){
	      // From 30 on, s cycles 0, 1, 2: 30 starts a point with x, 31 sets y, 32 sets z, and 33
	      // starts the next point. A new point keeps z = 1 until a z column arrives.
	      case 0: aktRatBezierPunkt = new Punkt3d(0,0,1); aktRatBezier.v.add(aktRatBezierPunkt); aktRatBezierPunkt.x = l; break;
          case 1: aktRatBezierPunkt.y = l; break;
          case 2: aktRatBezierPunkt.z = l; break;
	    }   
	  }
	    
	  private void belegeRatBezierString(String s){
	    switch (aktSpalte){
	    }
	  }   
		  
   ///////////////////////////////////////////////////////////////////////////////////////
   
   private void belegeWinkelInt(int i){
     // all columns above 50 hold circle ids
     switch (aktSpalte>50?50:aktSpalte){
        case 4: aktW.s.symbol = i; break;
        case 7: aktW.s.textPos = KHTypen.getTextPos(i); break;
        case 8: aktW.s.gehoertZu = i; break;
        case 17: aktW.breite = i; break;
        case 18: aktW.eingabeForm = i; break;
		case 20: aktW.id = i; break;
		case 21: aktW.otS1 = i; break;
		case 22: aktW.otS2 = i; break;
		case 23: aktW.stil = getNewLineStyle(i); break;
		case 24: aktW.orientierung = KHTypen.getOrientierung(i); break;
		// Only 1 counts as true for these flags.
		case 25: aktW.bewegenErlauben = (i==1); break;
		case 26: aktW.kreisbogenZeichnen = (i==1); break;
		case 27: aktW.orientierungZeichnen = (i==1); break;
		case 28: aktW.whZeichnen = (i==1); break;
        case 31: aktW.idS1 = i; break;
        case 32: aktW.idS2 = i; break;
        // Columns 33 to 36 and 40 to 43 write the same fields, so whichever of each pair is read
        // last wins.
        case 33: aktW.s.id = i; break;
        case 34: aktW.s.idD = i; break;
        case 35: aktW.s.idPS = i; break;
        case 36: aktW.s.idZS = i; break;
		case 38: aktW.fonthoehe = i; break;
		case 39: aktW.idWH = i; break;
		case 40: aktW.s.id = i; break;
		case 41: aktW.s.idD = i; break;
		case 42: aktW.s.idPS = i; break;
		case 43: aktW.s.idZS = i; break;
        // Every column from 50 on adds one circle id in the order the columns are read, so ids are
        // appended and duplicates are kept.
        case 50: aktW.s.kreisIDs.add(new Integer(i)); break;
   	 }   
   }
     
}
