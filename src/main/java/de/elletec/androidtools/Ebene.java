package de.elletec.androidtools;

import Jama.Matrix;

import android.graphics.Color;

import java.util.Vector;

public class Ebene {
	
	//BASISDATEN
	
	int eProjFlag;
	boolean form;									//Objekttyp, dient zur Abfrage der zum Typ gehörenden Vars
	int id = 0;
	
	public int eingabeForm = 0;					//0: Grundform 1: Normalform 2: Klassenschema
	public int ausgabeForm = 0;
	
	public Punkt3d a = new Punkt3d(0, 0, 0);	//Aufpunkt
	public Punkt3d r1 = new Punkt3d(1, 0, 0);	//Richtungsvektor1  
	public Punkt3d r2 = new Punkt3d(0, 1, 0);	//Richtungsvektor2
	public Punkt3d n = new Punkt3d(0, 0, 1);	//Normvektor
	Punkt3d scherungsRichtung = new Punkt3d(r2);
	public double d = 0;						//Normdistanz zum Ursprung

	public int scaleR1 = 10;					//Skalierung der Richtungsvektoren
	public int scaleR2 = 10;
	public int scaleN = 10;
	public int scaleT = 50;
	
	public int f = Color.BLUE;					//Flächenfarbe
	public int vFarbe =  Color.GREEN;			//Vektorenfarbe
	public int stil = 0;						//Flächenstil
	public int fuellStil = 0;					//Falls überhaupt gefüllt wird: Füllstil: 0 ganz. 1 ohne richtig unfertig
	public int breite = 1;						//Liniendicke
	public int muster = 0;
	public boolean dynamisch = false;
	public boolean fuellen = true;
	
	public boolean aZeichnen = false;	 //Mit 'false' wird das Zeichnen verhindert
	public boolean r1Zeichnen = false;
	public boolean r2Zeichnen = false;
	public boolean nZeichnen = false;
	
	public boolean transparent = false;
	public boolean istTangentialebene = false;
	
	int layer = 0;
	
	public double transparenzFaktor = 0.5;
	
	ESRecord3d zESRecord = null;
	SRecord3d zSRecord = null;
	
	int idzESRecord = 0;
	int idzSRecord = 0;
	
	public PunktTyp3d zP1 = null;
	public PunktTyp3d zP2 = null;
	public PunktTyp3d zP3 = null;
	
	int idP1 = 0;
	int idP2 = 0;
	int idP3 = 0;
	
	Punkt3d refP = new Punkt3d(0, 0, 0); //Falls es einen Referenzpunkt gibt (wo man eine senkrechte fällen kann)
	Punkt3d refV = new Punkt3d(0, 0, 0); //Senkrechte Projektionsrichtung auf die E
	int t3Richtung = 0;
	Punkt3d t3Offset = new Punkt3d(); //Vom Anchor bis zum Bezugspunkt
	
	public Text3d t3 = new Text3d();				//Ein Text3d, der an der eigenen Seite hängt
	boolean t3InEbene = true;
	
	public boolean spurpunkteZeichnen = true;
	public boolean spurpunkteVerbinden = true;
	int oglName = 0;
	Vector sP = new Vector();//Vector der Spurpunkte
	
	public Kugel zKugel = null;	//wenn wir eine Kugeloberfläche darstellen
	int idKugel = 0;
	public Kreis3d zKreis = null;//wenn wir eine Kreisfläche darstellen
	int idKreis = 0;
	
	public double faktorFuerDarstellung = 1;	//damit wir eine unendlich ausgedehnte E auf eine Polyfläche darstellen können

	public Vector<Punkt3d> spurPunkte = new Vector<Punkt3d>();
	
	private Punkt3d altA = new Punkt3d();
	private Punkt3d testP = new Punkt3d();
	private Punkt3d v = new Punkt3d();
	private Punkt3d v2 = new Punkt3d();
	private int[] lage = new int[1];
	
	
	
	///////////////////////KONSTRUKTOR////////////////////////////////////////////
	
	public Ebene(){
		initT3();
	}
	
	/**
	 * Collinear points leave the default plane unchanged: a at the origin, r1 = (1,0,0), r2 =
	 * (0,1,0), n = (0,0,1), d = 0.
	 */
	public Ebene(Punkt3d P1, Punkt3d P2, Punkt3d P3){
		if(!KHMath.aufEinerLinie(P1, P2, P3)){
			a.copy(P1);
			KHMath.vDifferenz(P2, P1, r1);
			KHMath.vDifferenz(P3, P1, r2);
			berechneNFormAusR1R2();
		}
		initT3();
	}
	
	/////////////////////////PUBLIC METHODS/////////////////////////////////////////
	
	public void copy(Ebene copyE){
		this.form = copyE.form;
		this.eingabeForm = copyE.eingabeForm;
		this.ausgabeForm = copyE.ausgabeForm;
			this.a.copy(copyE.a);
			this.r1.copy(copyE.r1);
			this.r2.copy(copyE.r2);
			// n is rebuilt as r1 × r2 rather than copied, so it always matches the copied
			// direction vectors. d is recomputed from a and the new n.
			this.berechneNFormAusR1R2();
			this.scherungsRichtung.copy(copyE.scherungsRichtung);
		this.f = copyE.f;
		this.vFarbe = copyE.vFarbe;
		this.stil = copyE.stil;
		this.fuellStil = copyE.fuellStil;
		this.breite = copyE.breite;
		this.muster = copyE.muster;
		this.dynamisch = copyE.dynamisch;
		this.fuellen = copyE.fuellen;
		this.aZeichnen = copyE.aZeichnen;
		this.r1Zeichnen = copyE.r1Zeichnen;
		this.r2Zeichnen = copyE.r2Zeichnen;
		this.nZeichnen = copyE.nZeichnen;
		this.transparent = copyE.transparent;
		this.layer = copyE.layer;
		this.transparenzFaktor = copyE.transparenzFaktor;
		this.eProjFlag = copyE.eProjFlag;
			this.refP.copy(copyE.refP);
			this.refV.copy(copyE.refV);
		this.t3Richtung = copyE.t3Richtung;
			this.t3.copy(copyE.t3);
			this.t3InEbene = copyE.t3InEbene;
		
		this.oglName = copyE.oglName;
		
		this.scaleR1 = copyE.scaleR1;
		this.scaleR2 = copyE.scaleR2;
		this.scaleN = copyE.scaleN;
		this.scaleT = copyE.scaleT;
		this.faktorFuerDarstellung = copyE.faktorFuerDarstellung;
		
		this.spurpunkteZeichnen = copyE.spurpunkteZeichnen;
	}
	
	//Will ich die A, R1, R2 einzeln einstellen, weil ich in Grundform vorliege
	public void setA(double x, double y, double z){
		a.x = x;
		a.y = y;
		a.z = z;
	}
	
	public void setA(Punkt3d A){
		setA(A.x, A.y, A.z);
	}
	
	/**
	 * Changing r1 or r2 refreshes n but not d. Call berechneD or berechneNFormAusR1R2 if d must
	 * stay consistent.
	 */
	public void setR1(double rx, double ry, double rz){
		r1.x = rx;
		r1.y = ry;
		r1.z = rz;
		berechneN();
		
	}
	
	public void setR1(Punkt3d R1){
		setR1(R1.x, R1.y, R1.z);
	}
	
	public void setR2(double rx, double ry, double rz){
		r2.x = rx;
		r2.y = ry;
		r2.z = rz;
		berechneN();
	}
	
	public void setR2(Punkt3d R2){
		setR2(R2.x, R2.y, R2.z);
	}
 	
	public void setScherungsRichtung(Punkt3d R){
		// A zero shear direction is ignored, so the previous direction stays in use.
		if(!KHMath.nullVektor(R)){
			scherungsRichtung.copy(R);
		}
	}
	
	public void setScherungsRichtung(double x, double y, double z){
		if(!KHMath.nullVektor(x, y, z)){
			scherungsRichtung.setP(x, y, z);
		}
	}
	
	public void berechneN(){
		// n is not normalised; its length is the area spanned by r1 and r2. For example, r1 =
		// (2,0,0) and r2 = (0,3,0) give n = (0,0,6).
		KHMath.vektorProdukt(r1, r2, n);
	}
	
	//damit wir eine optische 0 haben
	public void initT3(){
		t3.istGriechisch = false;
		t3Offset.x = 0;
		t3Offset.y = 0;
		t3Offset.z = 0.5;
		t3.dynamisch = true;
		t3.breite = 2;
		t3.gehoertZu = 53;			//Objekttyp Ebene
		t3.zObj = this;
		// t3 holds the same Punkt3d object as t3Offset, so later offset changes are visible
		// through t3.zOffset.
		t3.zOffset = t3Offset;
		t3.setR1(-1, 1, 0);
		t3.setR2(0, 0, 1);
		// Adding the zero vector only places t3.a at a + (0,0,0.5).
		updateT3(KHMath.NULL3D);
	}
	
	public void updateT3(Punkt3d deltaOffset){
		// Offsets accumulate: each call shifts the label further from a.
		t3Offset.add(deltaOffset);
		KHMath.vSumme(a, t3Offset, t3.a);
	}
	
	//diese Version nimmt den bestehenden Offset und Richtung
	public void updateT3(){
		KHMath.vSumme(a, t3Offset, t3.a);
		if(t3InEbene){
			t3.r1.copy(r2);
			t3.r2.copy(n);
			t3.berechneNorm();
		}else{
			t3.r1.setP(-1, 1, 0);
			t3.r2.copy(KHMath.NORM3DZ);
			t3.berechneNorm();
		}
	}
	
	//brauchen wir, wenn noch keine t3 vorhanden ist, findet eine Position außerhalb der E
	public void berechneT3Start(){
		testP.copy(n);
		testP.einheitsVektor();
		// The label starts 0.7 along the unit normal. For example, n = (0,0,2) gives an offset of
		// (0,0,0.7).
		testP.sMult(0.7);
		t3Offset.copy(testP);
		KHMath.vSumme(a, testP, t3.a);
		v.setP(-1, 1, 0);
		if(t3InEbene){
			KHMath.projiziereVAufE(v, this, testP);
			if(!KHMath.nullVektor(testP)){
				t3.r1.copy(testP);
				// n × r1 is perpendicular to n, so t3.r2 also lies in the plane.
				KHMath.vektorProdukt(n, t3.r1, t3.r2);
				t3.berechneNorm();
			}else{
				//false, dann ist t3 senkrecht zu n, ich hab keine Ahnung wohin
				t3.r1.setP(1, 1, 0);
				t3.r2.setP(0, 0, 1);
				t3.berechneNorm();
			}
		}else{
			t3.r1.copy(v);
			t3.r2.copy(KHMath.NORM3DZ);
			t3.berechneNorm();
		}
	}
	
	//Achtung: wir verwenden n, als sei es nach oben orientiert!
	public void zwingeT3Parallel(){
		boolean nachOben = false;
		double skAlterNormal = KHMath.skalarProdukt(t3.r2, n);
		// The sign of t3.r2 · n decides which side the label faces. Flipping keeps it on that side
		// after being forced parallel.
		nachOben = KHMath.parmGT(skAlterNormal, 0d);
		KHMath.projiziereVAufE(t3.r1, this, testP);
		if(!KHMath.nullVektor(testP)){	//normalall, t3 ist nicht senkrecht auf der E
			t3.r1.copy(testP);
			t3.r2.copy(n);
			if(!nachOben)
				t3.r2.sMult(-1);
			t3.berechneNorm();
		}else{							//t3 steht senkrecht auf der E: Richtungen aus der E übernehmen
			t3.r1.copy(r2);
			t3.r2.copy(n);
			if(!nachOben)
				t3.r2.sMult(-1);
			t3.berechneNorm();
		}
	}
	
	public void updateT3BeimPBewegen(PunktTyp3d obj){
		//aber nur, wenn die Seite drei Punkte hat
		if(dreiPok()){
			int schnittObjTyp = 0; // 0 = keins, 1 = P1, 2 = P2, 3 = P3.
			Punkt3d geradenPunkt = new Punkt3d();
			Punkt3d geradenRichtung = new Punkt3d();
			if(obj.equals(zP1)){
				schnittObjTyp = 1;
			}else if(obj.equals(zP2)){
				schnittObjTyp = 2;
			}else if(obj.equals(zP3)){
				schnittObjTyp = 3;
			}
			switch(schnittObjTyp){
			case 0: 
				break;
				
			
			case 1: break;			
			
			case 2: break;
			
			case 3: break;
			
			}
			
		}
	}
	
	public void rotieren(Matrix drehungsMatrix){
		// The old a is kept because the images of a + r1 and a + r2 must be built from the
		// unrotated anchor after a itself is overwritten.
		altA.copy(a);
		testP.copy(altA);
		testP.add(n);
		KHMath.MatAbb3d(drehungsMatrix, a, a);
		KHMath.MatAbb3d(drehungsMatrix, testP, testP);
		KHMath.vDifferenz(testP, a, n);
		testP.copy(altA);
		testP.add(r1);
		KHMath.MatAbb3d(drehungsMatrix, testP, v);
		KHMath.vDifferenz(v, a, r1);
		testP.copy(altA);
		testP.add(r2);
		KHMath.MatAbb3d(drehungsMatrix, testP, v);
		KHMath.vDifferenz(v, a, r2);
		t3.rotieren(drehungsMatrix);
		// n is recomputed from the rotated r1 and r2, and d from the new a.
		berechneNFormAusR1R2();
		berechneSpurpunkte();
	}
	
	//Wenn wir die Seite verändert haben, aktualisieren wir die ESR's
	public void updateAbbRecords(){
		// Keeps the stored mirror and shear matrices in step with the current a and n.
		if(zESRecord != null){
			zESRecord.ebene.a.copy(a);
			zESRecord.ebene.n.copy(n);
			zESRecord.matCopy(KHMath.holeEbenenspiegelungsMatrix(a, n));
		}
		if(zSRecord != null){
			zSRecord.ebene.a.copy(a);
			zSRecord.ebene.n.copy(n);
			zSRecord.ebene.scherungsRichtung.copy(scherungsRichtung);
			zSRecord.matCopy(KHMath.holeScherungsMatrix(
							zSRecord.ebene, zSRecord.faktor));
		}
	}
	
	public void resetT3OGLName(){
		t3.oglName = -1;
	}
	
	public boolean dreiPok(){
		return (zP1 != null && zP2 != null && zP3 != null);
	}
	
	public void erneuernAus3P(){
		if(dreiPok()){
			if(!KHMath.aufEinerLinie(zP1.p, zP2.p, zP3.p)){
				KHMath.vDifferenz(zP2.p, zP1.p, r1);
				KHMath.vDifferenz(zP3.p, zP1.p, r2);
				a.copy(zP1.p);
				berechneNFormAusR1R2();
				berechneSpurpunkte();
			}
		}
	}
	
	public void t3AufAndereSeite(){
		Matrix abbMatrix = KHMath.holeEbenenspiegelungsMatrix(a, n);
		// The position is mirrored in the plane through a. Direction vectors are mirrored in the
		// parallel plane through the origin, so they are not shifted by a.
		KHMath.MatAbb3d(abbMatrix, t3.a, t3.a);
		KHMath.vDifferenz(t3.a, a, t3Offset);
		abbMatrix = KHMath.holeEbenenspiegelungsMatrix(KHMath.NULL3D, n);
		KHMath.MatAbb3d(abbMatrix, t3.r1, t3.r1);
		KHMath.MatAbb3d(abbMatrix, t3.r2, t3.r2);
		t3.berechneNorm();
	}
	
	/**
	 * Fills pL with four corners centred on a, side length skal * faktorFuerDarstellung, taken in
	 * loop order. For example, a = origin, r1 along x, r2 along y and skal = 10 give (5,5,0),
	 * (-5,5,0), (-5,-5,0), (5,-5,0). If r1 and r2 are not orthogonal, the result is a
	 * parallelogram.
	 */
	public void berechnePolyEckpunkte(double skal, Vector<Punkt3d> pL){
		pL.removeAllElements();
		v.copy(r1);
		v.einheitsVektor();
		v.sMult(skal * faktorFuerDarstellung);
		v2.copy(r2);
		v2.einheitsVektor();
		v2.sMult(skal * faktorFuerDarstellung);
		testP.copy(v);
		testP.sMult(0.5);
		Punkt3d e1 = new Punkt3d();
		KHMath.vSumme(a, testP, e1);
		testP.copy(v2);
		testP.sMult(0.5);
		KHMath.vSumme(e1, testP, e1);
		pL.add(e1);
		Punkt3d e2 = new Punkt3d();
		v.sMult(-1);
		KHMath.vSumme(e1, v, e2);
		pL.add(e2);
		Punkt3d e3 = new Punkt3d();
		v2.sMult(-1);
		KHMath.vSumme(e2, v2, e3);
		pL.add(e3);
		Punkt3d e4 = new Punkt3d();
		v.sMult(-1);
		KHMath.vSumme(e3, v, e4);
		pL.add(e4);
	}
	
	/**
	 * Collects the intersections with the x-, y- and z-axis where the result code is 0, giving 0
	 * to 3 points. If the plane passes through the origin, the repeated origin is stored only
	 * once.
	 */
	public void berechneSpurpunkte(){
		spurPunkte.removeAllElements();
		int[] ergebnis = new int[1];
		Gerade3d testGerade = new Gerade3d();
		Punkt3d schnittP = new Punkt3d();
		//ERST MAL DIE X-ACHSPUR
		testGerade.setA(0, 0, 0);
		testGerade.setR(1, 0, 0);
		KHMath.schnittGEbene(testGerade, this, schnittP, ergebnis);
		if(ergebnis[0] == 0){
			// A new Punkt3d is stored because schnittP is reused for the next axis.
			spurPunkte.add(new Punkt3d(schnittP));
		}
		//DANN DIE Y-ACHSPUR
		testGerade.setA(0, 0, 0);
		testGerade.setR(0, 1, 0);
		KHMath.schnittGEbene(testGerade, this, schnittP, ergebnis);
		if(ergebnis[0] == 0){ 
			if(!KHMath.p3dSchonInListe(schnittP, spurPunkte))
				spurPunkte.add(new Punkt3d(schnittP));}
		//DANN DIE Z-ACHSPUR
		testGerade.setA(0, 0, 0);
		testGerade.setR(0, 0, 1);
		KHMath.schnittGEbene(testGerade, this, schnittP, ergebnis);
		if(ergebnis[0] == 0){
			if(!KHMath.p3dSchonInListe(schnittP, spurPunkte))
				spurPunkte.add(new Punkt3d(schnittP));}
	}
	
	public void berechneDR1R2(){
		// d = a · n. It equals the distance to the origin only when |n| = 1. For example, a =
		// (0,0,3) and n = (0,0,2) give d = 6.
		d = KHMath.skalarProdukt(a, n);
		KHMath.berechneR1R2AusN(n, r1, r2); 
	}
	
	
	public void berechneD(){
		d = KHMath.skalarProdukt(a, n);
	}
	
	public void berechneNFormAusR1R2(){
		KHMath.vektorProdukt(r1, r2, n);
		d = KHMath.skalarProdukt(a, n);
	}
	
	public void updatewinkel(Vector<Winkel3d> winkelListe){
		int anzahlWinkel = winkelListe.size();
		for(int i = 0; i < anzahlWinkel; i++){
			Winkel3d testWinkel = winkelListe.get(i);
			// Only type-1 angles that reference this plane and have a line are updated, and only
			// when the line meets the plane in one point.
			if(testWinkel.typ == 1){
				if(testWinkel.zEbene != null && testWinkel.zEbene.equals(this)){
					if(testWinkel.zGerade != null){					
						KHMath.schnittGEbene(testWinkel.zGerade, this, testP, lage);
						if(lage[0] == 0){
							testWinkel.spGE.copy(testP);
							testWinkel.berechneP1P2AufGE();
						}
					}
				}
			}
		}
	}
	
	public void verschiebeUm(Punkt3d verschiebung){
		a.add(verschiebung);
		t3.a.add(verschiebung);
		// The records need the already shifted a. n is unchanged by a shift, so only d changes.
		updateAbbRecords();
		berechneSpurpunkte();
		berechneNFormAusR1R2();
	}
	
	
}
