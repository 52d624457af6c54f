package de.elletec.androidtools;

import android.annotation.SuppressLint;

/**
 * Fills the current object one value at a time. aktSpalte selects the field, and the Int, Double
 * and String methods split by value type. Columns without a case are ignored. The lint check is
 * suppressed for the new Integer calls.
 */
@SuppressLint("UseValueOf")
public class StreamIO2dGraphen extends StreamIO{
	/**
	 * These are the objects being filled. The belege methods for a kind need its field to be set
	 * beforehand.
	 */
	Messreihe2d aktMessreihe;
	PolygonTyp2d aktPolygon;
	PunktTyp2d aktPunkt;
	VRTyp2d aktVektor;
	Strecke2d aktStrecke;
	Text2d aktText2d;
	
	
	
	private void belegeVektorInt(short i){
		switch (aktSpalte){
		case 4:
			aktVektor.ap.symbol=i;
			break;
		case 7:
			aktVektor.ap.textPos=KHTypen.getTextPos(i);
			break;
		case 8:
			aktVektor.ap.gehoertZu=i;
			break;
		case 12:
			aktVektor.ep.symbol=i;
			break;
		case 15:
			aktVektor.ep.textPos=KHTypen.getTextPos(i);
			break;
		case 16:
			aktVektor.ep.gehoertZu=i;
			break;
		case 18:
			// Only the value 1 gives true; any other value gives false. All flag columns follow
			// this rule.
			aktVektor.pfeil = (i==1);
			break;
		case 19:
			aktVektor.stil=getNewLineStyle(i);
			break;
		case 20:
			aktVektor.id=i;
			break;
		case 21:
			aktVektor.dynamisch=(i==1);
			break;
		case 22:
			aktVektor.visible=(i==1);
			break;
		case 23:
			aktVektor.breite=i;
			break;
		case 24:
			aktVektor.idV=i;
			break;
		case 25:
			aktVektor.bewegenErlauben=(i==1);
			break;
		case 26:
			aktVektor.punkteBewegenErlauben=(i==1);
			break;
		case 27:
			aktVektor.eingabeForm=i;
			break;
		}
	}
	private void belegeVektorDouble(double d){
		switch (aktSpalte){
		case 1:
			aktVektor.ap.p.x=d;
			break;
		case 2:
			aktVektor.ap.p.y=d;
			break;
		case 3:
			aktVektor.ap.farbe=d2C(d);
			break;
		case 5:
			aktVektor.ap.symbolWinkel=d;
			break;
		case 9:
			aktVektor.ep.p.x=d;
			break;
		case 10:
			aktVektor.ep.p.y=d;
			break;
		case 11:
			aktVektor.ep.farbe=d2C(d);
			break;
		case 13:
			aktVektor.ep.symbolWinkel=d;
			break;
		case 17:
			aktVektor.farbe=d2C(d);
			// The label t2 takes the same colour as the line.
			aktVektor.t2.f=aktVektor.farbe;
			break;
		case 41:
			aktVektor.t2.a.x=d;
			break;
		case 42:
			aktVektor.t2.a.y=d;
			break;
		case 43:
			aktVektor.t2.r1.x=d;
			break;
		case 44:
			aktVektor.t2.r1.y=d;
			break;
		case 45:
			aktVektor.t2.r2.x=d;
			break;
		case 46:
			aktVektor.t2.r2.y=d;
			break;
		case 47 :
			aktVektor.t2.streckFaktor=d;
			break;
		}
	}
	private void belegeVektorString(String s){
		switch (aktSpalte){
		case 6:
			aktVektor.ap.text=s;
			break;
		case 14:
			aktVektor.ep.text=s;
			break;
		case 40:
			aktVektor.t2.s=s;
			break;
		}
	}
	
	private void belegePunktInt(short p){
		// Folds a local copy so the shared field stays unchanged. Every column above 100 appends
		// one circle id.
		short aktSpalte=this.aktSpalte;
		if (aktSpalte>100)
			aktSpalte=100;
		switch (aktSpalte){
		case 4:
			aktPunkt.symbol=p;
			break;
		case 7:
			aktPunkt.textPos=KHTypen.getTextPos(p);
			break;
		case 8:
			aktPunkt.gehoertZu=p;
			break;
		case 10:
			aktPunkt.id=p;
			break;
		case 11:
			aktPunkt.dynamisch=(p==1);
			break;
		case 12:
			aktPunkt.visible=(p==1);
			break;
		case 13:
			aktPunkt.bewegenErlauben=(p==1);
			break;
		case 14:
			aktPunkt.xProj=(p==1);
			break;
		case 15:
			aktPunkt.yProj=(p==1);
			break;

		case 16 :
			aktPunkt.idD=p;
			break;
		case 17 :
			aktPunkt.idPS=p;
			break;
		case 18 :
			aktPunkt.idZS=p;
			break;
		case 100 :
			aktPunkt.kreisIDs.add(new Integer(p));
			break;
		}
	}
	private void belegePunktDouble(double d){
		switch (aktSpalte){
		case 1:
			aktPunkt.p.x=d;
			break;
		case 2:
			aktPunkt.p.y=d;
			break;
		case 3:
			aktPunkt.farbe=d2C(d);
			break;
		case 5:
			aktPunkt.symbolWinkel=d;
			break;
		case 19: aktPunkt.tOffset.x=d; break;
		case 20: aktPunkt.tOffset.y=d; break;
		case 21: aktPunkt.tBreiteHoehe.x=d; break;
		case 22: aktPunkt.tBreiteHoehe.y=d; break;
		}
	}
	private void belegePunktString(String s){
		switch (aktSpalte){
		case 6:
			aktPunkt.text=s;
			break;
		}
	}
	
	private void belegePolygonInt(short s){
		int aktSpalte=this.aktSpalte;
		// Columns 14 to 399 repeat per vertex in blocks of ten and fold onto 10 to 19. For
		// example, 27 becomes 17 and sets textPos of the last vertex.
		if (aktSpalte > 13 && aktSpalte < 400) aktSpalte = aktSpalte % 10 + 10;
		int index=0;
		// Spalten ab 500: Index des Eckpunkts in Schritten von 20
		if (aktSpalte >=500) {
			// For example, 543 gives index 2 and column 503, which is the id of the third vertex
			// in kopf.
			index=(aktSpalte -500)/20;
			aktSpalte=500 +(aktSpalte -500) % 20;
		}
		switch (aktSpalte){
		case 2:
			aktPolygon.stil=getNewLineStyle(s);
			break;
		case 3:
			aktPolygon.breite=s;
			break;
		case 4:
			aktPolygon.fuellen= (s==1);
			break;
		case 5:
			aktPolygon.fuellStil = getNewFillStyle(s);
			break;
		case 7:
			aktPolygon.orient = KHTypen.getOrientierung(s);
			break;
		case 8:
			aktPolygon.id=s;
			break;
		case 9:
			aktPolygon.regelmaessig=(s==1);
			break;
		case 10:
			aktPolygon.dynamisch=(s==1);
			break;
		case 14:
			// Applies to the vertex last added to kopf, so that vertex's column 11 must already
			// have been read.
			aktPolygon.kopf.get(aktPolygon.kopf.size()-1).symbol=s;
			break;
		case 17:
			aktPolygon.kopf.get(aktPolygon.kopf.size()-1).textPos=KHTypen.getTextPos(s);
			break;
		case 18 :
			aktPolygon.kopf.get(aktPolygon.kopf.size()-1).gehoertZu=s;
			break;
		case 404 :
			aktPolygon.punkteBewegenErlauben= (s==1);
			break;
		case 405 :
			aktPolygon.flaechenInhaltAlsText= (s==1);
			break;
		case 406 :
			aktPolygon.bewegenErlauben= (s==1);
			break;

		case 500 : aktPolygon.kopf.get(index).idD=s; break;
		case 501 : aktPolygon.kopf.get(index).idPS=s; break;
		case 502 : aktPolygon.kopf.get(index).idZS=s; break;
		case 503 : aktPolygon.kopf.get(index).id=s; break;
		// Each of the ten offsets 10 to 19 in a vertex block appends one circle id.
		case 510: case 511: case 512: case 513: case 514: case 515: case 516: case 517 : case 518 :case 519 :
			aktPolygon.kopf.get(index).kreisIDs.add(new Integer(s));
			break;
		}
	}
	private void belegePolygonDouble(double d){
		int aktSpalte=this.aktSpalte;
		// Same ten-column folding as for the short values. For example, 21 becomes 11 and starts
		// the next vertex.
		if (aktSpalte > 10 && aktSpalte < 400) aktSpalte = aktSpalte % 10 + 10;
		switch (aktSpalte){
		case 1:
			aktPolygon.farbe=d2C(d);
			break;
		case 6:
			aktPolygon.fuellFarbe=d2C(d);
			break;
		case 11:
			// Column 11 calls addP with y 0. Column 12 of the same block then sets the real y on
			// the last vertex of kopf.
			aktPolygon.addP(d, 0);
			break;
		case 12:
			aktPolygon.kopf.get(aktPolygon.kopf.size()-1).p.y=d;
			break;
		case 13:
			aktPolygon.kopf.get(aktPolygon.kopf.size()-1).farbe=d2C(d);
			break;
		case 15:
			aktPolygon.kopf.get(aktPolygon.kopf.size()-1).symbolWinkel=d;
			break;
		case 401: aktPolygon.m.x=d; break;
		case 402: aktPolygon.m.y=d; break;
		case 403: aktPolygon.r=d; break;
		}
	}
	private void belegePolygonString(String s){
		int aktSpalte=this.aktSpalte;
		// There is no upper bound here. For example, 26 becomes 16, the text of the last vertex.
		if (aktSpalte > 15) aktSpalte = aktSpalte % 10 + 10;
		switch (aktSpalte){
		case 16:
			aktPolygon.kopf.get(aktPolygon.kopf.size()-1).text=s;
			break;
		}
	}
	
	private void belegeStreckeInt(short s){
		short aktSpalte=this.aktSpalte;
		// Parallele, Orthogonale, Kreise
		if (150<=aktSpalte && aktSpalte < 200) aktSpalte = 150;
		if (aktSpalte > 200 && aktSpalte < 300) aktSpalte = 200;
		if (aktSpalte > 300 && aktSpalte < 400) aktSpalte = 300;
		switch(aktSpalte){
		case 4:
			aktStrecke.p1.symbol=s;
			break;
		case 7:
		aktStrecke.p1.textPos=KHTypen.getTextPos(s);
		break;
		case 8:
			aktStrecke.p1.gehoertZu=s;
			break;
		case 12:
			aktStrecke.p2.symbol=s;
			break;
		case 15:
			aktStrecke.p2.textPos=KHTypen.getTextPos(s);
			break;
		case 16:
			aktStrecke.p2.gehoertZu=s;
			break;
		case 19: aktStrecke.stil=getNewLineStyle(s); break;
		case 20: aktStrecke.endPunkteZeichnen=(s==1); break;
		case 21: aktStrecke.msZeichnen=(s==1); break;
		case 22: aktStrecke.gehoertZu=s; break;
		case 23: aktStrecke.id=s; break;
		case 24: aktStrecke.dynamisch=(s==1); break;
		case 25: aktStrecke.thalesZeichnen=(s==1);  break;
		case 26: aktStrecke.h1Zeichnen=(s==1);  break;
		case 27: aktStrecke.h2Zeichnen=(s==1);  break;
		case 28: aktStrecke.w1Zeichnen=(s==1);  break;
		case 29: aktStrecke.w2Zeichnen=(s==1);  break;
		case 30: aktStrecke.bewegenErlauben=(s==1); break;
		case 31: aktStrecke.breite=s; break;
		case 32: aktStrecke.punkteBewegenErlauben=(s==1); break;
		case 33: aktStrecke.idGS=s; break;
		case 34: aktStrecke.idS=s; break;
		case 35: aktStrecke.p1.idD =s; break;
		case 36: aktStrecke.p1.idPS =s; break;
		case 37: aktStrecke.p1.idZS =s; break;
		case 38: aktStrecke.p2.idD =s; break;
		case 39: aktStrecke.p2.idPS =s; break;
		case 40: aktStrecke.p2.idZS =s; break;

		// Parallele und Orthogonale
		case 41:
			aktStrecke.idParaG[0]=s;
			aktStrecke.parallelen.add(new Parallele2d());
			break;
		case 51:
			aktStrecke.idParaG[1]=s;
			aktStrecke.parallelen.add(new Parallele2d());
			break;
		case 61:
			aktStrecke.idParaG[2]=s;
			aktStrecke.parallelen.add(new Parallele2d());
			break;
		case 71:
			aktStrecke.idParaG[3]=s;
			aktStrecke.parallelen.add(new Parallele2d());
			break;
		case 81:
			aktStrecke.idParaG[4]=s;
			aktStrecke.parallelen.add(new Parallele2d());
			break;
		case 150: 
			aktStrecke.idOrthoG.add(new Integer(s));
			aktStrecke.orthogonalen.add(new Orthogonale());
			break;
		
		case 120:
			aktStrecke.visible=(s==1);
			break;
		case 121: aktStrecke.p1.id=s; break;
		case 122: aktStrecke.p2.id=s; break;
		// Kreise
		case 200: aktStrecke.p1.kreisIDs.add(new Integer(s)); break;
		case 300: aktStrecke.p2.kreisIDs.add(new Integer(s)); break;

		}
	}
	private void belegeStreckeDouble(double d){
		switch (aktSpalte){
		case 1: 
			aktStrecke.p1.p.x=d;
			break;
		case 2: 
			aktStrecke.p1.p.y=d;
			break;
		case 3: 
			aktStrecke.p1.farbe=d2C(d);
			break;
		case 5:
			aktStrecke.p1.symbolWinkel=d;
			break;
		case 9: 
			aktStrecke.p2.p.x=d;
			break;
		case 10: 
			aktStrecke.p2.p.y=d;
			break;
		case 11: 
			aktStrecke.p2.farbe=d2C(d);
			break;
		case 13:
			aktStrecke.p2.symbolWinkel=d;
			break;
		case 17 :
			aktStrecke.farbe=d2C(d);
			break;

		case 123: aktStrecke.p1.tOffset.x=d; break;
		case 124: aktStrecke.p1.tOffset.y=d; break;
		case 125: aktStrecke.p1.tBreiteHoehe.x=d; break;
		case 126: aktStrecke.p1.tBreiteHoehe.y=d; break;
		case 127: aktStrecke.p2.tOffset.x=d; break;
		case 128: aktStrecke.p2.tOffset.y=d; break;
		case 129: aktStrecke.p2.tBreiteHoehe.x=d; break;
		case 130: aktStrecke.p2.tBreiteHoehe.y=d; break;
		
		case 401: aktStrecke.t2.a.x=d; break;
		case 402: aktStrecke.t2.a.y=d; break;
		case 403: aktStrecke.t2.r1.x=d; break;
		case 404: aktStrecke.t2.r1.y=d; break;
		case 405: aktStrecke.t2.r2.x=d; break;
		case 406: aktStrecke.t2.r2.y=d; break;
		case 407 : aktStrecke.t2.streckFaktor=d; break;
		case 408 : aktStrecke.t2Offset.x=d; break;
		case 409 : aktStrecke.t2Offset.y=d; break;
		}
	}
	private void belegeStreckeString(String s){
		switch (aktSpalte){
		case 6:
			aktStrecke.p1.text=s;
			break;
		case 14:
			aktStrecke.p2.text=s;
			break;
		case 18:
			aktStrecke.name = s;
			break;
		case 400 : aktStrecke.t2.s=s; break;
		}
	}
	
	private void belegeMessreiheInt(short s){
		switch (aktSpalte){
		case 6:
			aktMessreihe.symbol=s;
			break;
		case 7:
			aktMessreihe.verbinden=(s==1);
			break;
		case 8:
			aktMessreihe.breite=s;
			break;
		case 9:
			aktMessreihe.stil=getNewLineStyle(s);
			break;
		case 12:
			aktMessreihe.linApp.proportional=(s==1);
			break;
		case 16:
			aktMessreihe.polyApp.polynomGrad=s;
			break;
		}
	}
	private void belegeMessreiheDouble(double d){
		// This overwrites the field itself, not a local copy, so aktSpalte stays folded
		// afterwards. Above 31 the columns alternate x and y: 32 becomes 2 and starts a point, 33
		// becomes 3 and sets that point's y.
		if (aktSpalte >31) aktSpalte = (short) (aktSpalte %2 + 2);
		switch (aktSpalte){
		case 2:
			aktMessreihe.addPoint(d, 0);
			break;
		// Sets y on the last entry of pListe, so for each point column 2 must come before its y
		// column.
		case 3:
			((Punkt2d) aktMessreihe.pListe.lastElement()).y=d;
			break;
		case 10:
			aktMessreihe.linienF=d2C(d);
			break;
		case 11:
			aktMessreihe.farbe=d2C(d);
			break;
		}
	}
	/**
	 * No string column is used for a measurement series, so every string is ignored.
	 */
	private void belegeMessreiheString(String s){
		switch (aktSpalte){

		}
	}
	
	private void belegeText2dInt(short s){
		switch (aktSpalte){
		case 9 : aktText2d.rahmen = (s==1); break;
		case 10 : aktText2d.rahmenFuellen = (s==1); break;
		case 11: aktText2d.durchsichtig = (s==1); break;
		case 14 : aktText2d.stil=getNewLineStyle(s); break;
		case 15 : aktText2d.breite=s; break; 
		}
	}
	

	
}
