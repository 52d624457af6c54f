package de.elletec.androidtools;

import Jama.Matrix;

import android.annotation.SuppressLint;
import java.util.ListIterator;
import java.util.Vector;

@SuppressLint("UseValueOf")
public class StreamIO2dGraphen extends StreamIO {
	
	/**
	 * fListe and fParListe are walked by the baeume methods, and the mat lists are searched by id
	 * in the hole methods.
	 */
	private Vector<F2dTyp> fListe;
	private Vector<F2dParTyp> fParListe;
	private Vector<VRecord2d> matVListe;
	private Vector<DRecord2d> matDListe;
	private Vector<GSRecord2d> matGListe;
	private Vector<PSRecord2d> matPListe;
	private Vector<ZSRecord2d> matZListe;
	private Vector<SRecord2d> matSListe;
	private Vector<ARecord2d> matAListe;
	
	/**
	 * This fills columns 1 to 21 only. Column 0 holds the type number, which the caller writes.
	 */
	private void schreibF2dParInZeile(F2dParTyp fTyp, int zeile){
		//speichert einen F2dParTyp in einer Zeile
		schreibDoubleXY(1, zeile, fTyp.intervall.l);
		schreibDoubleXY(2, zeile, fTyp.intervall.r);
		schreibBooleanXY(3, zeile, fTyp.sichtbar);
		schreibShortXY(4,zeile,(short)fTyp.parSymbol);
		schreibBooleanXY(5, zeile, fTyp.intGDazu.l);
		schreibBooleanXY(6, zeile, fTyp.intGDazu.r);
		schreibLabelXY(7,zeile,fTyp.xTerm);
		schreibLabelXY(8,zeile,fTyp.yTerm);
		schreibIntXY(9,zeile,fTyp.farbe);
		// The style is stored one lower than in memory, so stil = 1 is written as 0.
		schreibShortXY(10,zeile,(short)(fTyp.stil-1));
		schreibBooleanXY(11, zeile, fTyp.verbinden);
		schreibBooleanXY(12, zeile, fTyp.schar);
		schreibDoubleXY(13, zeile, fTyp.t);
		schreibDoubleXY(14, zeile, fTyp.dt);
		schreibShortXY(15,zeile,(short)fTyp.scharParName);
		schreibDoubleXY(16, zeile, fTyp.scharInt.l);
		schreibDoubleXY(17, zeile, fTyp.scharInt.r);
		schreibDoubleXY(18, zeile, fTyp.ds);
		schreibDoubleXY(19, zeile, fTyp.s);
		// (int) drops any fraction of breite and (short) keeps only the low 16 bits.
		schreibShortXY(20, zeile, (short)(int)fTyp.breite);
		schreibShortXY(21, zeile, fTyp.id);
	}
	/**
	 * The main data takes columns 1 to 34. The chain of sub-functions reached through folgeFkt
	 * follows from column 40.
	 */
	private void schreibF2dInZeile(F2dTyp fTyp, int zeile){
		TeilF2dTyp fkt;
		int anz = 0;
		int basis, fktZeile;
		
		//speichert einen F2dTyp in einer Zeile
		schreibLabelXY(1, zeile, fTyp.name);			// Spalten 1 und 2
		schreibLabelXY(2, zeile, fTyp.varName);
		schreibBooleanXY(3, zeile, fTyp.sichtbar);
		schreibIntXY(4, zeile, fTyp.farbe);
		schreibShortXY(5, zeile, (short)(fTyp.stil -1));
		schreibBooleanXY(6, zeile, fTyp.verbinden);
		schreibBooleanXY(7, zeile, fTyp.tangenteSichtbar);
		schreibDoubleXY(8, zeile, fTyp.tangenteBei);
		// This stores the ordinal, so reordering the constants of the enum changes what the stored
		// numbers mean.
		schreibShortXY(9,zeile,(short)fTyp.intTyp.ordinal());
		// Only the first entry of intZwischenIntervall is stored.
		schreibDoubleXY(10, zeile, fTyp.intZwischenIntervall[0].l);
		schreibDoubleXY(11, zeile, fTyp.intZwischenIntervall[0].r);
		schreibShortXY(12,zeile,(short)fTyp.intSchritte);
		schreibShortXY(13,zeile,(short)fTyp.intZwischenCode);
		schreibDoubleXY(14, zeile, fTyp.intIntervall.l);
		schreibDoubleXY(15, zeile, fTyp.intIntervall.r);
		schreibBooleanXY(16, zeile, fTyp.intZwischenSichtbar);
		schreibBooleanXY(17, zeile, fTyp.intZwischenMaster);
		schreibBooleanXY(18, zeile, fTyp.intSichtbar);
		schreibShortXY(19,zeile,(short)(int)fTyp.breite);
		schreibIntXY(20,zeile,fTyp.intRahmenFarbe);
		schreibIntXY(21,zeile,fTyp.intFuellFarbe);
		schreibShortXY(22,zeile,(short)fTyp.intStil);
		schreibBooleanXY(23, zeile, fTyp.yAsympZeichnen);
		schreibShortXY(24, zeile, fTyp.id);
		schreibDoubleXY(25, zeile, fTyp.sekante.p1.x);
		schreibDoubleXY(26, zeile, fTyp.sekante.p1.y);
		schreibDoubleXY(27, zeile, fTyp.sekante.p2.x);
		schreibDoubleXY(28, zeile, fTyp.sekante.p2.y);
		schreibIntXY(29, zeile, fTyp.sekante.farbe);
		schreibBooleanXY(30, zeile, fTyp.sekante.p1OK);
		schreibBooleanXY(31, zeile, fTyp.sekante.p2OK);
		schreibBooleanXY(32, zeile, fTyp.sekante.dxZuerst);
		schreibBooleanXY(33, zeile, fTyp.sekante.dreieckZeichnen);
		schreibBooleanXY(34, zeile, fTyp.sekante.sichtbar);
		
		//Menge der Teilfunktionen speichern, je Teilfunktion 20 Spalten ab Spalte 40
		for ( fkt = fTyp.fkt; fkt != null; fkt = fkt.folgeFkt ){
			anz++;
			// Each sub-function takes a block of 20 columns starting at column 40, so the third
			// one starts at 40 + 2*20 = 80. Column basis + 14 is never written, and nothing limits
			// the chain length.
			basis = 40 + (anz - 1) * 20;
			fktZeile = zeile;
			// 26 in the first column of each block marks it as a sub-function.
			schreibShortXY(basis, fktZeile, 26);		//weil die Nummer 26 "Typ F2dTeilFkt" festgelegt ist.
			schreibDoubleXY(basis + 1, fktZeile, fkt.intervall.x.l);
			schreibDoubleXY(basis + 2, fktZeile, fkt.intervall.x.r);
			schreibDoubleXY(basis + 3, fktZeile, fkt.intervall.y.l);
			schreibDoubleXY(basis + 4, fktZeile, fkt.intervall.y.r);
			schreibBooleanXY(basis + 5, fktZeile, fkt.intGDazu.l);
			schreibBooleanXY(basis + 6, fktZeile, fkt.intGDazu.r);
			schreibLabelXY(basis + 7, fktZeile, fkt.term);
			schreibBooleanXY(basis + 8, fktZeile, fkt.schar);
			schreibShortXY(basis + 9,fktZeile, (short)fkt.parName);
			schreibDoubleXY(basis + 10, fktZeile, fkt.scharInt.l);
			schreibDoubleXY(basis + 11, fktZeile, fkt.scharInt.r);
			schreibDoubleXY(basis + 12, fktZeile, fkt.ds); 
			schreibDoubleXY(basis + 13, fktZeile, fkt.s); 
			schreibIntXY(basis + 15, fktZeile, fkt.farbeScharGraphHervorheben); 
		}
	}
	public boolean schreibFListe(Vector<F2dTyp> fl){
		// Speichert eine Liste von Funktionen ab Zeile 1400
		ListIterator<F2dTyp> li;
		// Functions take one row each, starting at row 1400. Column 0 carries type number 25, and
		// schreibF2dInZeile fills the rest of the row.
		int rec = 1400;
		// An empty list writes nothing and returns false. A null list throws a
		// NullPointerException.
		if ( fl.isEmpty() ){
			return false;
		}
		li = fl.listIterator();
		while(li.hasNext()){
			F2dTyp fuTy = (F2dTyp)li.next();
			schreibShortXY(0, rec, 25);
			schreibF2dInZeile(fuTy,rec);
			rec++;
		}
		return true;
	}
	private void baeumeFuerFListe(){
		ListIterator<F2dTyp> li;
		
		// fListe must be set before this runs. Each entry gets its tree built in list order.
		li = fListe.listIterator();
		while (li.hasNext()){
			F2dTyp ft = (F2dTyp)li.next();
			ft.erzeugeBaum();
		}
	}
	private void baeumeFuerFParListe(){
		ListIterator<F2dParTyp> li;
		
		// fParListe must be set before this runs.
		li = fParListe.listIterator();
		while (li.hasNext()){
			F2dParTyp ft = (F2dParTyp)li.next();
			ft.erzeugeBaum();
		}
	}
	//_______ Beschriftung
	public void schreibBeschriftung(String[] txt){
		if ( txt == null ) return;
		// The labels are written only when there are exactly four texts. They go to rows 10 to 13,
		// with tags 1 to 4 in column 0. A null array or any other length writes nothing.
		if ( txt.length == 4 ){
			schreibShortXY(0, 10, 1);
			schreibUnicodeXY(1, 10, txt[0]);
			schreibShortXY(0, 11, 2);
			schreibUnicodeXY(1, 11, txt[1]);
			schreibShortXY(0, 12, 3);
			schreibUnicodeXY(1, 12, txt[2]);
			schreibShortXY(0, 13, 4);
			schreibUnicodeXY(1, 13, txt[3]);
		}
	}
	//_______ Schnittrecord
	void schreibSchnittrecordInZeile(SchnittpartnerRecord2d sp, int rec){
		// Schreibt einen Schnitt-Record
		int anz;
		int sRec;
		int spa;
		
		schreibShortXY(1, rec, sp.id1);
		schreibShortXY(2, rec, sp.id2);
		// Column 4 is left unused.
		schreibBooleanXY(3, rec, sp.istSchnitt);		//Nummer 4 ist frei
		if ( sp.pListe.size() > 0){
			// The ids of pListe go from column 10 upward and those of sListe from column 40
			// upward. More than 30 entries in pListe would reach column 40.
			for (sRec = 0, spa = sp.pListe.size(), anz = 10; sRec < spa; sRec++,anz++){
				schreibShortXY(anz, rec, sp.pListe.get(sRec).id );
			}
		}
		if ( sp.sListe.size() > 0){
			for (sRec = 0, spa = sp.sListe.size(), anz = 40; sRec < spa; sRec++,anz++){
				schreibShortXY(anz, rec, sp.sListe.get(sRec).id );
			}
		}
	}
	void schreibSchnittrecordListe(Vector<SchnittpartnerRecord2d> spr){
		// Schreibt die Daten eine Schnittrecord-Vektorliste. Anfang ab Zeile 2500
		ListIterator<SchnittpartnerRecord2d> li;
		// Records go from row 2500 upward with type number 310 in column 0.
		int rec = 2500;
		if ( spr.isEmpty() ){
			return;
		}
		li = spr.listIterator();
		while(li.hasNext()){
			SchnittpartnerRecord2d spTy = (SchnittpartnerRecord2d)li.next();
			schreibShortXY(0, rec, 310);		//"Typ SchnittpartnerRecord2D" festgelegt ist.
			schreibSchnittrecordInZeile(spTy, rec);
			rec++;
		}
	}
	
	//_______ Abbildungsrecord
	void schreibAbbildungsrecordInZeile(AbbildungsRecord2d ar, int rec){
		// Schreibt einen Abbildungs-Record
		
		schreibShortXY(1, rec, ar.idu);
		schreibShortXY(2, rec, ar.idm);
		schreibShortXY(3, rec, ar.idb);
		schreibShortXY(4, rec, ar.typ);
	}
	void schreibAbbildungsrecordListe(Vector<AbbildungsRecord2d> arr){
		// Schreibt die Daten eine Abbildungsrecord-Vektorliste. Anfang ab Zeile 4500
		ListIterator<AbbildungsRecord2d> li;
		// Records go from row 4500 upward with type number 320 in column 0.
		int rec = 4500;
		if ( arr.isEmpty() ){
			return;
		}
		li = arr.listIterator();
		while(li.hasNext()){
			AbbildungsRecord2d spTy = (AbbildungsRecord2d)li.next();
			schreibShortXY(0, rec, 320);		//"Typ AbbildungsRecord2D" festgelegt ist.
			schreibAbbildungsrecordInZeile(spTy, rec);
			rec++;
		}
	}

	//_______ Matrix
	void schreib33Matrix(int spa, int zeile, Matrix mat){
		//mat muss eine 3x3-Matrix sein
		int spalte = spa;
		// The values are stored row by row in nine neighbouring columns. With spa = 10 they fill
		// columns 10 to 18.
		schreibDoubleXY(spalte++, zeile, mat.get(0, 0));
		schreibDoubleXY(spalte++, zeile, mat.get(0, 1));
		schreibDoubleXY(spalte++, zeile, mat.get(0, 2));
		schreibDoubleXY(spalte++, zeile, mat.get(1, 0));
		schreibDoubleXY(spalte++, zeile, mat.get(1, 1));
		schreibDoubleXY(spalte++, zeile, mat.get(1, 2));
		schreibDoubleXY(spalte++, zeile, mat.get(2, 0));
		schreibDoubleXY(spalte++, zeile, mat.get(2, 1));
		schreibDoubleXY(spalte++, zeile, mat.get(2, 2));
	}
	//___v
	void schreibMatVInZeile(VRecord2d vr, int rec){
		// Schreibt einen matV-Record
		
		schreibShortXY(1, rec, vr.id);
		schreibDoubleXY(2, rec, vr.dv.x);
		schreibDoubleXY(3, rec, vr.dv.y);
		// The matrix occupies columns 10 to 18, after the shift vector in columns 2 and 3.
		schreib33Matrix(10, rec, vr.mat);
	}
	void schreibMatVListe(Vector<VRecord2d> ar){
		// Schreibt die Daten eine matV-Vektorliste. Anfang ab Zeile 3500
		ListIterator<VRecord2d> li;
		// The matrix lists start 100 rows apart (3500, 3600, 3700, 3800, 3900, 4000, 4100). A list
		// stays inside its own block only while it has at most 100 entries.
		int rec = 3500;
		if ( ar.isEmpty() ){
			return;
		}
		li = ar.listIterator();
		while(li.hasNext()){
			VRecord2d spTy = (VRecord2d)li.next();
			schreibShortXY(0, rec, 500);		//"Typ VRecord2D" festgelegt ist.
			schreibMatVInZeile(spTy, rec);
			rec++;
		}
	}
	private Matrix holeMatV(int id){
		// sucht den Vektor durch in der Liste
		VRecord2d vr;
		Matrix mat=null;

		// The loop does not stop at a match, so with duplicate ids the last record wins. It
		// returns null if no id matches.
		for ( int idx = 0; idx < matVListe.size(); idx++ ){
			vr = (VRecord2d)matVListe.get(idx);
			if ( vr.id == id ){
				mat = vr.mat;
			}
		}
		return mat;
	}
	private VRecord2d holeMatVRec(int id){
		// sucht den Vektor durch in der Liste
		VRecord2d vr;
		VRecord2d vr2 = null;

		for ( int idx = 0; idx < matVListe.size(); idx++ ){
			vr = (VRecord2d)matVListe.get(idx);
			if ( vr.id == id ){
				vr2 = vr;
			}
		}
		return vr2;
	}
	//___d
	void schreibMatDInZeile(DRecord2d dr, int rec){
		// Schreibt einen matD-Record
		
		schreibShortXY(1, rec, dr.id);
		schreibDoubleXY(2, rec, dr.z.x);
		schreibDoubleXY(3, rec, dr.z.y);
		schreibDoubleXY(4, rec, dr.winkel);
		// The centre is in columns 2 and 3, the angle in column 4 and the matrix in columns 10 to
		// 18.
		schreib33Matrix(10, rec, dr.mat);
	}
	void schreibMatDListe(Vector<DRecord2d> ar){
		// Schreibt die Daten eine matD-Vektorliste. Anfang ab Zeile 3600
		ListIterator<DRecord2d> li;
		int rec = 3600;
		if ( ar.isEmpty() ){
			return;
		}
		li = ar.listIterator();
		while(li.hasNext()){
			DRecord2d spTy = (DRecord2d)li.next();
			schreibShortXY(0, rec, 501);		//"Typ DRecord2D" festgelegt ist.
			schreibMatDInZeile(spTy, rec);
			rec++;
		}
	}
	private Matrix holeMatD(int id){
		// sucht den Vektor durch in der Liste
		DRecord2d dr;
		Matrix mat=null;

		for ( int idx = 0; idx < matDListe.size(); idx++ ){
			dr = (DRecord2d)matDListe.get(idx);
			if ( dr.id == id ){
				mat = dr.mat;
			}
		}
		return mat;
	}
	private DRecord2d holeMatDRec(int id){
		// sucht den Vektor durch in der Liste
		DRecord2d dr;
		DRecord2d dr2 = null;

		for ( int idx = 0; idx < matDListe.size(); idx++ ){
			dr = (DRecord2d)matDListe.get(idx);
			if ( dr.id == id ){
				dr2 = dr;
			}
		}
		return dr2;
	}
	//___g
	void schreibMatGInZeile(GSRecord2d gr, int rec){
		// Schreibt einen matG-Record
		
		schreibShortXY(1, rec, gr.id);
		schreibDoubleXY(2, rec, gr.g.a.x);
		schreibDoubleXY(3, rec, gr.g.a.y);
		schreibDoubleXY(4, rec, gr.g.r.x);
		schreibDoubleXY(5, rec, gr.g.r.y);
		// The point a is in columns 2 and 3 and the direction r in columns 4 and 5, before the
		// matrix.
		schreib33Matrix(10, rec, gr.mat);
	}
	void schreibMatGListe(Vector<GSRecord2d> ar){
		// Schreibt die Daten eine matG-Vektorliste. Anfang ab Zeile 3700
		ListIterator<GSRecord2d> li;
		int rec = 3700;
		if ( ar.isEmpty() ){
			return;
		}
		li = ar.listIterator();
		while(li.hasNext()){
			GSRecord2d spTy = (GSRecord2d)li.next();
			schreibShortXY(0, rec, 503);		//"Typ GSRecord2D" festgelegt ist.
			schreibMatGInZeile(spTy, rec);
			rec++;
		}
	}
	private Matrix holeMatG(int id){
		// sucht den Vektor durch in der Liste
		GSRecord2d g;
		Matrix mat=null;

		for ( int idx = 0; idx < matGListe.size(); idx++ ){
			g = (GSRecord2d)matGListe.get(idx);
			if ( g.id == id ){
				mat = g.mat;
			}
		}
		return mat;
	}
	private GSRecord2d holeMatGRec(int id){
		// sucht den Vektor durch in der Liste
		GSRecord2d g;
		GSRecord2d g2 = null;

		for ( int idx = 0; idx < matGListe.size(); idx++ ){
			g = (GSRecord2d)matGListe.get(idx);
			if ( g.id == id ){
				g2 = g;
			}
		}
		return g2;
	}
	
	//___z
	void schreibMatZInZeile(ZSRecord2d zr, int rec){
		// Schreibt einen matZ-Record
		
		schreibShortXY(1, rec, zr.id);
		schreibDoubleXY(2, rec, zr.z.x);
		schreibDoubleXY(3, rec, zr.z.y);
		schreibDoubleXY(4, rec, zr.faktor);
		schreib33Matrix(10, rec, zr.mat);
	}
	void schreibMatZListe(Vector<ZSRecord2d> ar){
		// Schreibt die Daten eine ZSRecord2D-Vektorliste. Anfang ab Zeile 3900
		ListIterator<ZSRecord2d> li;
		int rec = 3900;
		if ( ar.isEmpty() ){
			return;
		}
		li = ar.listIterator();
		while(li.hasNext()){
			ZSRecord2d spTy = (ZSRecord2d)li.next();
			schreibShortXY(0, rec, 502);		//"Typ ZSRecord2D" festgelegt ist.
			schreibMatZInZeile(spTy, rec);
			rec++;
		}
	}
	private Matrix holeMatZ(int id){
		// sucht den Vektor durch in der Liste
		ZSRecord2d g;
		Matrix mat=null;

		for ( int idx = 0; idx < matZListe.size(); idx++ ){
			g = (ZSRecord2d)matZListe.get(idx);
			if ( g.id == id ){
				mat = g.mat;
			}
		}
		return mat;
	}
	private ZSRecord2d holeMatZRec(int id){
		// sucht den Vektor durch in der Liste
		ZSRecord2d g;
		ZSRecord2d g2 = null;

		for ( int idx = 0; idx < matZListe.size(); idx++ ){
			g = (ZSRecord2d)matZListe.get(idx);
			if ( g.id == id ){
				g2 = g;
			}
		}
		return g2;
	}
	//___p
	void schreibMatPInZeile(PSRecord2d pr, int rec){
		// Schreibt einen matP-Record
		
		schreibShortXY(1, rec, pr.id);
		schreibDoubleXY(2, rec, pr.z.x);
		schreibDoubleXY(3, rec, pr.z.y);
		schreib33Matrix(10, rec, pr.mat);
	}
	void schreibMatPListe(Vector<PSRecord2d> ar){
		// Schreibt die Daten eine matP-Vektorliste. Anfang ab Zeile 3800
		ListIterator<PSRecord2d> li;
		int rec = 3800;
		if ( ar.isEmpty() ){
			return;
		}
		li = ar.listIterator();
		while(li.hasNext()){
			PSRecord2d spTy = (PSRecord2d)li.next();
			schreibShortXY(0, rec, 504);		//"Typ PSRecord2D" festgelegt ist.
			schreibMatPInZeile(spTy, rec);
			rec++;
		}
	}
	private Matrix holeMatP(int id){
		// sucht den Vektor durch in der Liste
		PSRecord2d g;
		Matrix mat=null;

		for ( int idx = 0; idx < matPListe.size(); idx++ ){
			g = (PSRecord2d)matPListe.get(idx);
			if ( g.id == id ){
				mat = g.mat;
			}
		}
		return mat;
	}
	private PSRecord2d holeMatPRec(int id){
		// sucht den Vektor durch in der Liste
		PSRecord2d g;
		PSRecord2d g2 = null;

		for ( int idx = 0; idx < matPListe.size(); idx++ ){
			g = (PSRecord2d)matPListe.get(idx);
			if ( g.id == id ){
				g2 = g;
			}
		}
		return g2;
	}
	//___s
	void schreibMatSInZeile(SRecord2d sr, int rec){
		// Schreibt einen matS-Record
		
		schreibShortXY(1, rec, sr.id);
		schreibDoubleXY(2, rec, sr.g.a.x);
		schreibDoubleXY(3, rec, sr.g.a.y);
		schreibDoubleXY(4, rec, sr.g.r.x);
		schreibDoubleXY(5, rec, sr.g.r.y);
		schreibDoubleXY(6, rec, sr.faktor);
		// Column 6 holds the factor, after the line in columns 2 to 5.
		schreib33Matrix(10, rec, sr.mat);
	}
	void schreibMatSListe(Vector<SRecord2d> ar){
		// Schreibt die Daten eine matS-Vektorliste. Anfang ab Zeile 4000
		ListIterator<SRecord2d> li;
		int rec = 4000;
		if ( ar.isEmpty() ){
			return;
		}
		li = ar.listIterator();
		while(li.hasNext()){
			SRecord2d spTy = (SRecord2d)li.next();
			schreibShortXY(0, rec, 505);		//"Typ SRecord2D" festgelegt ist.
			schreibMatSInZeile(spTy, rec);
			rec++;
		}
	}
	private Matrix holeMatS(int id){
		// sucht den Vektor durch in der Liste
		SRecord2d g;
		Matrix mat=null;

		for ( int idx = 0; idx < matSListe.size(); idx++ ){
			g = (SRecord2d)matSListe.get(idx);
			if ( g.id == id ){
				mat = g.mat;
			}
		}
		return mat;
	}
	private SRecord2d holeMatSRec(int id){
		// sucht den Vektor durch in der Liste
		SRecord2d g;
		SRecord2d g2 = null;

		for ( int idx = 0; idx < matSListe.size(); idx++ ){
			g = (SRecord2d)matSListe.get(idx);
			if ( g.id == id ){
				g2 = g;
			}
		}
		return g2;
	}
	//___A
	void schreibMatAInZeile(ARecord2d ar, int rec){
		// Schreibt einen matA-Record
		
		schreibShortXY(1, rec, ar.id);
		// Columns 2 to 9 stay empty here and the matrix starts at column 10, as in the other
		// matrix records.
		schreib33Matrix(10, rec, ar.mat);
	}
	void schreibMatAListe(Vector<ARecord2d> ar){
		// Schreibt die Daten eine matA-Vektorliste. Anfang ab Zeile 4100
		ListIterator<ARecord2d> li;
		int rec = 4100;
		if ( ar.isEmpty() ){
			return;
		}
		li = ar.listIterator();
		while(li.hasNext()){
			ARecord2d spTy = (ARecord2d)li.next();
			schreibShortXY(0, rec, 506);		//"Typ ARecord2D" festgelegt ist.
			schreibMatAInZeile(spTy, rec);
			rec++;
		}
	}
	private Matrix holeMatA(int id){
		// sucht den Vektor durch in der Liste
		ARecord2d g;
		Matrix mat=null;

		for ( int idx = 0; idx < matAListe.size(); idx++ ){
			g = (ARecord2d)matAListe.get(idx);
			if ( g.id == id ){
				mat = g.mat;
			}
		}
		return mat;
	}
	private ARecord2d holeMatARec(int id){
		// sucht den Vektor durch in der Liste
		ARecord2d g;
		ARecord2d g2 = null;

		for ( int idx = 0; idx < matAListe.size(); idx++ ){
			g = (ARecord2d)matAListe.get(idx);
			if ( g.id == id ){
				g2 = g;
			}
		}
		return g2;
	}
	//_______ IntegralZwischenRecord
	private void schreibIntZwischenInZeile(IntZwischenRecord iZwF, int rec){
		// Schreibt einen Integral zwischen Funktion
		
		schreibShortXY(1, rec, iZwF.id1);
		schreibShortXY(2, rec, iZwF.id2);
		schreibShortXY(3, rec, iZwF.maxAnzInt);
		// The section number comes from getAbschnittNr(), while the other columns read fields
		// directly.
		schreibShortXY(4, rec, iZwF.getAbschnittNr());
		schreibIntXY(5, rec, iZwF.farbe);
		schreibDoubleXY(6, rec, iZwF.maxInt.l);
		schreibDoubleXY(7, rec, iZwF.maxInt.r);
		
		// Schreibt die Intervall-Grenzen eines Record
		for ( int idx = 0; idx < iZwF.maxAnzInt ; idx++ ){
			// Interval i takes columns 10 + 2*i and 11 + 2*i, so i = 2 lands in 14 and 15. Up to
			// 45 intervals fit before column 100, where the values begin. inter and wert need at
			// least maxAnzInt entries.
			schreibDoubleXY(10 + 2*idx, rec, iZwF.inter[idx].l);
			schreibDoubleXY(10 + 2*idx + 1, rec, iZwF.inter[idx].r);
		}

		// Schreibt die Werte eines Record ab Spalte 100
		for ( int idx = 0 ; idx < iZwF.maxAnzInt ; idx++ ){
			schreibDoubleXY(100 + idx, rec, iZwF.wert[idx]);
		}
	}
	private void schreibIntZwischenListe(Vector<IntZwischenRecord> iZwLis){
		// Schreibt die Liste aller Integral-Zwischen-Funktionen-Records. Anfang bei Zeile 4600
		ListIterator<IntZwischenRecord> li;
		// Records go from row 4600 upward with type number 330 in column 0.
		int rec = 4600;
		if ( iZwLis.isEmpty() ){
			return;
		}
		li = iZwLis.listIterator();
		while(li.hasNext()){
			IntZwischenRecord spTy = (IntZwischenRecord)li.next();
			schreibShortXY(0, rec, 330);		//"Typ IntZwischenRecord2D" festgelegt ist.
			schreibIntZwischenInZeile(spTy, rec);
			rec++;
		}
	}
}
