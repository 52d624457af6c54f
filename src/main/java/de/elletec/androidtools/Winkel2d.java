/*
 * Models a 2D angle as a vertex s, direction vectors v1 and v2 for the legs, and points p1 and p2
 * on the legs, and keeps coupled objects in step with it. There are two input paths.
 * updateObjekteNachEingabe3P derives v1, v2 and winkelGroesse from the points.
 * updateObjekteNachEingabeSRW starts from vertex, v1 and winkelGroesse and rotates v1 to get v2.
 * Both push vertex and directions into coupled Halbgerade2d objects when otS1 or otS2 is 19, then
 * re-aim the bisector zWH. Sizes are in degrees, and orientierung sets the turning direction.
 */
package de.elletec.androidtools;

public class Winkel2d {

	// Eigenschaften
	int id = 0;
	/**
	 * Both constructors mark the vertex dynamic and set its back-pointer oz to this angle.
	 */
	PunktTyp2d s = new PunktTyp2d(0,0);
	Punkt2d p1 = new Punkt2d(1,0);
	Punkt2d p2 = new Punkt2d(0,1);
	
	/**
	 * setV1 and setV2 store values as given, while updateV1 and updateV2 normalize.
	 */
	Punkt2d v1 = new Punkt2d(1,0);
	Punkt2d v2 = new Punkt2d(0,1);
	
	int farbe = 255;
	int stil = 0;
	int breite = 1;
		
	int eingabeForm = 1;
	
	boolean kreisbogenZeichnen = true;
	boolean orientierungZeichnen = true;
	
	boolean whZeichnen = false;
	
	boolean bewegenErlauben = false;
	
	Halbgerade2d zWH = null;
	
	// Winkelgroesse (in Grad)
	
	double winkelGroesse = 0;
	double prozRadius = 0.05; // wird prozentual zum Sichtbaren Intervall berechnet
	
	KHTypen.OrientierungsTyp orientierung = KHTypen.OrientierungsTyp.GegenUhr;
			
	// Kopplungszeiger
	
	int otS1 = 0;	// Objekttyp, der die Strecke s1 definiert
	int otS2 = 0;	// Objekttyp, der die Strecke s2 definiert
	
	Object zS1 = null; // Zeiger auf das Objekt, das die Strecke s1 definiert
	Object zS2 = null; // Zeiger auf das Objekt, das die Strecke s2 definiert
	
	int idS1 = 0;
	int idS2 = 0;
	int idWH = 0;
	
	String text = "a";
	double relFontgroesse = 1;
	String fontname = "Math A";
	int fonthoehe = 14;
	int fontstil = 0;
	
	Punkt2d alphaPos = new Punkt2d();
	
		
	
	public Winkel2d() {
		if (KHMath.istMac()) {
			fontname = "Symbol";
		}
		else if (KHMath.istLinux()) {
			fontname = "Standard Symbols L";		
		}
		
		s.dynamisch = true;
		s.symbol = 0;
		s.gehoertZu = 21;
		s.oz = this;
		
	}
	
	public Winkel2d(Punkt2d scheitel, Punkt2d schenkel1, Punkt2d schenkel2) {
		if (KHMath.istMac()) {
			fontname = "Symbol";
		}
		else if (KHMath.istLinux()) {
			fontname = "Standard Symbols L";		
		}		
		
		s.dynamisch = true;
		s.symbol = 0;
		s.gehoertZu = 21;		
		s.p.copy(scheitel);
		p1.copy(schenkel1);
		p2.copy(schenkel2);
		
		s.oz = this;
		
	}
	
	/**
	 * p1 = s.p + v1, so with a unit v1 the point lies one unit from the vertex along the first
	 * leg.
	 */
	public void updateP1() {
		// Der Punkt p1 wird entsprechend des ersten Schenkels an die neue Position gesetzt		
		KHMath.vSumme2d(s.p, v1, p1);		
	}
	
	public void updateP2() {
		KHMath.vSumme2d(s.p, v2, p2);		
	}
	
	public void updateV1() {
		KHMath.vDifferenz2d(p1, s.p, v1);
		v1.einheitsVektor();		
	}
	public void updateV2() {
		KHMath.vDifferenz2d(p2, s.p, v2);
		v2.einheitsVektor();
	}
	
	/**
	 * When otS1 is 11, zS1 is a Strecke2d. If this angle is its w1, v1 points from p1 to p2; if it
	 * is w2, v1 points the opposite way. The bisector is refreshed even when zS1 is null.
	 */
	public void updateObjekteNachStreckeDrehen() {
		if (otS1 == 11) {
			if (zS1 != null) {
				Strecke2d s1 = (Strecke2d) zS1;
				if (s1.w1 != null && s1.w1.equals(this)) {
					KHMath.vDifferenz2d(s1.p2.p, s1.p1.p, v1);		
					updateObjekteNachEingabeSRW();
				}
				if (s1.w2 != null && s1.w2.equals(this)) {
					KHMath.vDifferenz2d(s1.p1.p, s1.p2.p, v1);			
					updateObjekteNachEingabeSRW();
				}
			}
			updateWinkelhalbierende();
		}
	}
	
	public void updateObjekteNachHalbgeradeDrehen(Intervall2d moi) {
		if (otS1 == 19 && zS1 != null) {
			Halbgerade2d s1 = (Halbgerade2d) zS1;
			s.p.copy(s1.a.p);
			v1.copy(s1.r);
			updateObjekteNachEingabeSRW();
			berechneAlphaPosition(moi);
		}
	}
	
	/**
	 * Example: with v1=(1,0) and winkelGroesse=90, counterclockwise gives beta=π/2 and v2=(0,1),
	 * while clockwise gives v2=(0,-1). v2 always has unit length because it is built from cos and
	 * sin.
	 */
	public void updateObjekteNachEingabeSRW() {
		double alpha = KHMath.atan4Q(v1);
		double beta = 0.0d;
		if (orientierung == KHTypen.OrientierungsTyp.GegenUhr) {
			beta = alpha + Math.toRadians(winkelGroesse);
		}				
		else {
			beta = alpha - Math.toRadians(winkelGroesse);			
		}
		
		v2.x = Math.cos(beta);
		v2.y = Math.sin(beta);		

		if (otS1 == 19 && zS1 != null) {
			((Halbgerade2d) zS1).a.p.copy(s.p);
			((Halbgerade2d) zS1).r.copy(v1);
			((Halbgerade2d) zS1).updateT2();
		}

		if (otS2 == 19 && zS2 != null) {
			((Halbgerade2d) zS2).a.p.copy(s.p);
			((Halbgerade2d) zS2).r.copy(v2);
			((Halbgerade2d) zS2).updateT2();
		}
		
		updateWinkelhalbierende();
	}
	
	public void updateH1H2NachScheitelpunktAenderung() {
		if (otS1 == 19 && zS1 != null) {
			((Halbgerade2d) zS1).a.p.copy(s.p);			
		}

		if (otS2 == 19 && zS2 != null) {
			((Halbgerade2d) zS2).a.p.copy(s.p);
		}
	}
	
	public void updatePunkte(Punkt2d neuerPunkt){
		s.p.copy(neuerPunkt);
		updateH1H2NachScheitelpunktAenderung();	
	}
	
	/**
	 * The vectors are set before berechneWinkelgroesse, and the size before
	 * updateWinkelhalbierende, because the bisector reads winkelGroesse.
	 */
	public void updateObjekteNachEingabe3P() {
		updateV1();
		updateV2();
		
		if (zS1 != null) {
			if (otS1 == 19) {
				((Halbgerade2d) zS1).a.p.copy(s.p);
				((Halbgerade2d) zS1).r.copy(v1);
			}			
		}
		
		if (zS2 != null) {
			if (otS2 == 19) {
				((Halbgerade2d) zS2).a.p.copy(s.p);
				((Halbgerade2d) zS2).r.copy(v2);
			}						
		}
		berechneWinkelgroesse();
		updateWinkelhalbierende();
	}
	
	public void setV1(double x, double y) {
		v1.x = x;
		v1.y = y;		
	}
	
	public void setV1(Punkt2d einheitsvektor) {
		v1.x = einheitsvektor.x;
		v1.y = einheitsvektor.y;		
	}		
	
	public void berechneWinkelgroesse() {
		if (orientierung == KHTypen.OrientierungsTyp.GegenUhr)
			winkelGroesse = Math.toDegrees(KHMath.winkelZwischenGegenUhr(v1, v2));		
		else
			winkelGroesse = Math.toDegrees(KHMath.winkelZwischenMitUhr(v1, v2));			
	}
	
	public void setV2(double x, double y) {
		v2.x = x;
		v2.y = y;
	}
	
	public void setV2(Punkt2d einheitsvektor) {
		v2.x = einheitsvektor.x;
		v2.y = einheitsvektor.y;
	}	

	/**
	 * Moves the centre of every circle in the vertex's kListe onto the vertex.
	 */
	public void updateKreise() {
		
		if (s.kListe.size() > 0) {
			for (int i = 0;i<s.kListe.size();i++) {
				s.kListe.get(i).m.p.copy(s.p);
			}			
		}
		
	}	
	
	/**
	 * The bisector turns v1 by half the angle. Example: v1=(1,0), 90°, counterclockwise gives
	 * beta=π/4 and r≈(0.707,0.707).
	 */
	public void updateWinkelhalbierende() {
		if (zWH != null) {
			zWH.a.p.copy(s.p);
						
			double alpha = KHMath.atan4Q(v1);
			double beta = 0.0d;
		
			if (orientierung == KHTypen.OrientierungsTyp.GegenUhr)			
				beta = alpha + Math.toRadians(winkelGroesse)*0.5d;
			else
				beta = alpha - Math.toRadians(winkelGroesse)*0.5d;
		
			zWH.r.x = Math.cos(beta);
			zWH.r.y = Math.sin(beta);
		}
	}
	
	/**
	 * winkelGroesse, text, font fields, zWH and the id fields other than id are left unchanged.
	 * zS1 and zS2 are taken over as the same object references.
	 */
	@SuppressWarnings("unused")
	public void copy(Winkel2d w) {				
		id = w.id;
		s.copy(w.s);
		p1.copy(w.p1);
		p2.copy(w.p2);
		
		v1.copy(w.v1);
		v2.copy(w.v2);

		
		farbe = w.farbe;
		stil = w.stil;
		breite = w.breite;
	
		kreisbogenZeichnen = w.kreisbogenZeichnen;
		orientierungZeichnen = w.orientierungZeichnen;
				
		
		bewegenErlauben = w.bewegenErlauben;
		
		whZeichnen = w.whZeichnen;
		
		eingabeForm = w.eingabeForm;	
		
		prozRadius = w.prozRadius;
		
		orientierung = w.orientierung;
					
		alphaPos.copy(w.alphaPos);
			
		otS1 = w.otS1;
		otS2 = w.otS2;
		
		zS1 = w.zS1;
		zS2 = w.zS2;					
				
	}
	
	// Abbildungsrecords updaten
	@SuppressWarnings("unused")
	public void updateAbbRecords() {
		// Each attached transformation record gets the vertex as its centre and a matrix rebuilt
		// for that centre.
		if (s.zPSRecord != null) {
			s.zPSRecord.z.copy(s.p);
			s.zPSRecord.matCopy(KHMath.holePunktspiegelungsMatrix(s.p.x, s.p.y));
		}
		if (s.zZSRecord != null) {
			s.zZSRecord.z.copy(s.p);
			s.zZSRecord.matCopy(KHMath.holeZentrischeStreckungsMatrix(s.p.x, s.p.y, s.zZSRecord.faktor));
		}
		if (s.zDRecord != null) {
			s.zDRecord.z.copy(s.p);
			s.zDRecord.matCopy(KHMath.holeDrehMatrix(s.p, Math.toRadians(s.zDRecord.winkel)));
		}						
	}
	
	/**
	 * Finds the direction halfway between the legs, adding 2π when the arc wraps past zero.
	 * Example: counterclockwise, alpha1=3π/2, alpha2=π/2 gives alpha=3π/2+(2π-3π/2+π/2)/2=2π, i.e.
	 * direction (1,0).
	 */
	public void berechneAlphaPosition(Intervall2d moi) {
		double alpha1 = KHMath.atan4Q(v1);
		double alpha2 = KHMath.atan4Q(v2);
		double alpha = 0;
		if (orientierung == KHTypen.OrientierungsTyp.GegenUhr) {
			if (alpha2 >= alpha1) {
				alpha = (alpha1+alpha2)/2.0d;
			}
			else {												
				alpha = alpha1 + (2*Math.PI-alpha1+alpha2)/2.0d;
			}					
		}
		else {
			if (alpha1 >= alpha2) {
				alpha = (alpha1+alpha2)/2.0d;
			}
			else {
				alpha = alpha2 + (2*Math.PI-alpha2+alpha1)/2.0d;		
			}						
		}
		
		Punkt2d vektor = new Punkt2d(Math.cos(alpha), Math.sin(alpha));
		// The label distance is 0.6·prozRadius·(smaller visible extent). Example: 0.6·0.05·20 =
		// 0.6 units from the vertex.
		vektor.sMult(0.6*prozRadius*Math.min(moi.x.r-moi.x.l, moi.y.r-moi.y.l));
		KHMath.vSumme2d(s.p, vektor, alphaPos);
	}
}
