/*
 * Models a 2D ellipse by centre m, half-axes a and b, and unit axis directions ra and rb. From
 * these it derives the foci f1 and f2, the eccentricities e and ex, the rotation angle and matrix,
 * and a current point aktP with its focal distances r1 and r2. updateGroessen must run
 * berechneCundE, berechneF1F2 and berechneR1R2 in that order, because each step reads what the one
 * before wrote. Outline points are computed unrotated by calcPx and calcPy and then turned by
 * drehMatrix, so setRa or berechneDrehwinkelUndMatrix has to run before calcP. Most methods write
 * into the shared scratch vector diff, and updateKreise and updateAbbRecords push current point
 * positions into attached circles and transformation records.
 */
package de.elletec.androidtools;

import Jama.Matrix;

public class Ellipse2d {
	int id=0;
	PunktTyp2d m = new PunktTyp2d(0,0);	//Mittelpunkt mit zusätzlichen flags
	PunktTyp2d f1 = new PunktTyp2d(0,0);//Brennpunkte
	PunktTyp2d f2 = new PunktTyp2d(0,0);	
	PunktTyp2d aktP = new PunktTyp2d(0,0);	//Aktueller Punkt auf der Ellipsenlinie
	double a = 1;			//Hauptachsen
	double b = 1;		
	double e = 0;			//Linear Exzentrizität
	double ex = 0;			//numerische Exzentrizität
	
	int farbe = 255; 
	int stil = 0;
	int breite = 1;
	boolean fuellen = false;				
	boolean brennpunkteZeichnen = true;		
	boolean hAZeichnen = true;		//Hauptachse
	boolean hBZeichnen = true;		//Nebenachse
	boolean bewegenErlauben = true;
	boolean verformenErlauben = false;
	boolean brennpunktRadienZeichnen = false;
	boolean dynamisch = false;
	int fuellFarbe = 16711680;
	int hAFarbe = 16711935;
	int hBFarbe = 16711935;
	int fuellStil = 0;
	Punkt2d ra = new Punkt2d(1., 0);
	Punkt2d rb = new Punkt2d(0, 1.);
	Punkt2d startP=new Punkt2d();
	/**
	 * Scratch vector shared by nearly every geometric method; each call overwrites it, so its
	 * value carries nothing from one call to the next.
	 */
	Punkt2d diff = new Punkt2d();
	/**
	 * Stays null until setRa or berechneDrehwinkelUndMatrix runs; calcP passes it straight to
	 * KHMath.MatAbb2d.
	 */
	Matrix drehMatrix=null;
	double drehWinkel=0; //in Rad
	
	/**
	 * Angle of aktP as seen from focus f1, added to the direction of the longer axis by
	 * berechneR1R2.
	 */
	double theta1=0;	
	double r1 = 0, r2 = 0, testWinkel = 0;	/*r1 und r2 sind die Abstände von einem Auf dieser Ellipse
											 *  liegenden Punkt P zu den Brennpunkten. 
											 *  r1 ist der Abstand zu dem Brennpunkt, vor dem es liegt. */
	public Ellipse2d(){
		m.gehoertZu= 18;
		f1.gehoertZu = 18;
		f2.gehoertZu = 18;
		aktP.gehoertZu = 18;
		m.dynamisch = true;
		f1.dynamisch = true;
		f2.dynamisch= true;
		aktP.dynamisch= true;
		f1.farbe = 65280;
		f1.text = "F1";
		f1.textPos = KHTypen.TextPosTyp.ro;
		f2.farbe = 65280;
		f2.text = "F2";
		f2.textPos = KHTypen.TextPosTyp.lo;		
	}
	public Ellipse2d(double x, double y, double a1, double b1){
		this();
		m.p.x = x;
		m.p.y = y;
		a = a1;
		b = b1;
	}
	public Ellipse2d(PunktTyp2d pm, double a1, double b1){
		this();
		m.copy(pm);
		a = a1;
		b = b1;
	}
	/**
	 * Normalises the given direction, derives rb from it with KHMath.einheitsNormale2d, then
	 * refreshes drehWinkel and drehMatrix so later calcP calls use the new orientation.
	 */
	public void setRa(double rx, double ry){
		ra.x = rx; ra.y=ry;
		ra.einheitsVektor();
		KHMath.einheitsNormale2d(ra, rb);
		berechneDrehwinkelUndMatrix();
	}
	/**
	 * Uses the focal polar form r1 = a(1-ex²)/(1+ex·cos theta1) on the longer axis; e.g. a=5, b=3,
	 * ex=0.8, theta1=0 gives r1 = 5·0.36/1.8 = 1. aktP becomes f1 plus r1 in direction testWinkel,
	 * and r2 is its distance to f2, so ex, f1 and f2 must already be current.
	 */
	public void berechneR1R2(){
		if(a>b){
			/*
			 * Gehen wir davon aus, dass die Hauptachse in x-Richtung verläuft, also der Nebenwinkel 0 beträgt.
			 */
			r1 = a*(1-ex*ex)/(1 + ex*Math.cos(theta1));			
			testWinkel = KHMath.atan4Q(ra) + theta1;		
		} else{
			/*Ansonsten benutze die nebenachse und drehe ihre Koordinaten um 90 Grad. */
			r1 = b*(1-ex*ex)/(1 + ex*Math.cos(theta1));
			// When b is not smaller than a, the angle is taken from rb; with a == b, ex is 0 and
			// r1 reduces to b.
			testWinkel = KHMath.atan4Q(rb) + theta1;
		}
		diff.x = Math.cos(testWinkel);
		diff.y = Math.sin(testWinkel);
		diff.sMult(r1);
		KHMath.vSumme2d(f1.p, diff, aktP.p);		
		r2 = KHMath.abstand2d(aktP.p, f2.p);
	}
	
	/**
	 * True when check lies strictly closer than sp to either end of the a-axis, m + a·ra or m −
	 * a·ra; the second end is only tested if the first misses.
	 */
	public boolean liegtAmEndeVonA(Punkt2d check, double sp){
		boolean aEnde;
		diff.copy(ra);
		diff.sMult(a);
		diff.add(m.p);
		if(KHMath.abstand2d(check, diff) < sp){
			aEnde=true;
		} else {
			aEnde=false;
		}
		if(!aEnde){
			diff.copy(ra);
			diff.sMult(-a);
			diff.add(m.p);
			if(KHMath.abstand2d(check, diff) < sp){
				aEnde=true;				
			}
		}
		return aEnde;		
	}
	
	/**
	 * Same test as liegtAmEndeVonA, for the ends m ± b·rb.
	 */
	public boolean liegtAmEndeVonB(Punkt2d check, double sp){
		boolean aEnde;
		diff.copy(rb);
		diff.sMult(b);
		diff.add(m.p);
		if(KHMath.abstand2d(check, diff) < sp){
			aEnde=true;
		} else {
			aEnde=false;
		}
		if(!aEnde){
			diff.copy(rb);
			diff.sMult(-b);
			diff.add(m.p);
			if(KHMath.abstand2d(check, diff) < sp){
				aEnde=true;				
			}
		}
		return aEnde;		
	}
	
	public void updateGroessen(){
		berechneCundE();
		berechneF1F2();
		berechneR1R2();
	}
	
	private void berechneDrehwinkel(){
		drehWinkel = KHMath.atan4Q(ra);
	}
	
	public void setM(double x, double y){
		m.p.x = x;
		m.p.y = y;
	}
	public void setA(double a1){a = a1;}
	public void setB(double b1){b = b1;}
	/**
	 * Places the foci e away from m along the longer axis, with f1 on the positive side; e.g. e=4,
	 * ra=(1,0), m=(0,0) gives f1=(4,0) and f2=(-4,0). Needs e from berechneC first.
	 */
	public void berechneF1F2(){ //Brennpunkte		
		if(a > b){
			diff.copy(ra);
			diff.sMult(e);
			KHMath.vSumme2d(m.p, diff, f1.p);
			diff.sMult(-1);
			KHMath.vSumme2d(m.p, diff, f2.p);	
		} else {
			diff.copy(rb);
			diff.sMult(e);
			KHMath.vSumme2d(m.p, diff, f1.p);
			diff.sMult(-1);
			KHMath.vSumme2d(m.p, diff, f2.p);	
		}		
	}
	
	/*Berechnet den linearen Exzentrizitätswert*/
	public void berechneC(){
		// Subtracts the squares in the order that keeps the root's argument non-negative, so a=3,
		// b=5 gives e=4 just as a=5, b=3 does.
		if(a > b){
			e = Math.sqrt(a*a-b*b);
		} else {
			e = Math.sqrt(b*b-a*a);
		}		
	}		
	
	/**
	 * ex is e divided by the longer half-axis: a=5, b=3 gives e=4 and ex=0.8, while a == b gives
	 * 0.
	 */
	public void berechneCundE(){
		berechneC();
		if(a > b){
			ex = e/a;
		} else {
			ex = e/b;
		}		
	}
	
	/**
	 * Copies geometry, style and flags but not id, verformenErlauben, hAFarbe, hBFarbe or
	 * drehMatrix; call berechneDrehwinkelUndMatrix after copying before relying on calcP.
	 */
	public void copy(Ellipse2d other){
		m.copy(other.m);
		f1.copy(other.f1);
		f2.copy(other.f2);
		aktP.copy(other.aktP);
		a = other.a;
		b = other.b;
		e = other.e;
		ex= other.ex;
		farbe = other.farbe;
		stil = other.stil;
		breite = other.breite;
		fuellen = other.fuellen;		
		fuellFarbe = other.fuellFarbe;
		fuellStil = other.fuellStil;		
		bewegenErlauben = other.bewegenErlauben;
		dynamisch =other.dynamisch;
		brennpunkteZeichnen = other.brennpunkteZeichnen;
		brennpunktRadienZeichnen = other.brennpunktRadienZeichnen;
		hAZeichnen = other.hAZeichnen;
		hBZeichnen = other.hBZeichnen;
		ra.copy(other.ra);
		rb.copy(other.rb);
		drehWinkel=other.drehWinkel;
		theta1= other.theta1;
	}
	
	/**
	 * Must follow any change of ra; the matrix is built from m.p as it is at this moment.
	 */
	public void berechneDrehwinkelUndMatrix(){
		berechneDrehwinkel();
		drehMatrix = KHMath.holeDrehMatrix(m.p, drehWinkel);
	}
	
	/**
	 * Maps an absolute angle into the frame of axis a and keeps it non-negative: with drehWinkel=1
	 * and abs=0.5 it returns 2π−0.5 ≈ 5.78 instead of −0.5.
	 */
	public double holeWinkelRelativZuA(double abs){
		if(abs<drehWinkel){
			//Es ergäbe ein negativer Winkel, wenn man abs - drehwinkel rechnen würde.
			return 2 * Math.PI - (drehWinkel - abs);
		} else {
			//Der Winkel ist zwar größer, aber nicht über Null hinaus.
			return abs-drehWinkel;
		}
	}
	
	/**
	 * Takes the direction from m towards origin, turns it into an angle relative to axis a and
	 * writes the outline point in that direction into target.
	 */
	public void berechnePAufEllipsenlinie(Punkt2d origin, Punkt2d target){
		KHMath.vDifferenz2d(origin, m.p, diff);
		calcP(holeWinkelRelativZuA(KHMath.atan4Q(diff)), target);		
	}
	
	
	/**
	 * Angles above 2π are reduced, negative ones are left as they are; the point is computed
	 * unrotated around m and then mapped through drehMatrix.
	 */
	public void calcP(double theta, Punkt2d target){		
		while(theta>2*Math.PI) theta -= 2*Math.PI;
		target.x = calcPx(theta);
		target.y = calcPy(theta);
		KHMath.vDifferenz2d(target, m.p, diff);
		KHMath.MatAbb2d(drehMatrix, target, target);
	}
	
	/**
	 * Gives the vector from m to the outline point at theta instead of the point itself.
	 */
	public void berechneVektorR(double theta, Punkt2d target){
		calcP(theta, target);
		KHMath.vDifferenz2d(target, m.p, target);
	}
	
	/**
	 * Rebuilds rb from ra only; drehWinkel and drehMatrix are not touched.
	 */
	public void updateRb(){
		KHMath.einheitsNormale2d(ra, rb);
	}
	
	/**
	 * Solves x²/a² + y²/b² = 1 with y = x·tan theta for x, giving the unrotated outline x on the
	 * ray at theta; for a=b=1 and theta=π/4 this is √0.5 ≈ 0.707. The sign is positive for theta
	 * in [0, π/2] or above 3π/2, the exact vertical angles return 0 to avoid tan, and the result
	 * is clamped to [-a, a] before m.p.x is added.
	 */
	private double calcPx(double theta){
		double res;
		if(theta==Math.PI/2 || theta ==3*Math.PI/2){
			res = 0;
		} else {
			res =Math.sqrt(1/(1/(a*a) + (Math.tan(theta)*Math.tan(theta))/(b*b)));
			if(theta>3*Math.PI/2 || theta<=Math.PI/2){
				res = res;
			} else {
				res = -res;
			}
		}
		if(res>a) res = a;
		if (res < -a) res = -a;
		return res + m.p.x;
	}
		
	/**
	 * Recovers y from the ellipse equation using calcPx's x, negative for theta strictly between π
	 * and 2π; x = m.p.x + a gives y = m.p.y.
	 */
	private double calcPy(double theta){
		double res;
		double px = calcPx(theta);
		if(theta>Math.PI && theta<2*Math.PI){
			res = m.p.y - b*Math.sqrt(1-((px - m.p.x)*(px - m.p.x))/(a*a));
		} else {
			res = m.p.y + b*Math.sqrt(1-((px - m.p.x)*(px - m.p.x))/(a*a));
		}
		return res;
	}
		
	/**
	 * Moves the centre of every circle in the kListe of f1, f2 and aktP onto that point's current
	 * position.
	 */
	public void updateKreise(){
		if(f1.kListe.size()>0){
			for(int i=0; i<f1.kListe.size(); i++){
				f1.kListe.get(i).m.p.copy(f1.p);
			}
		}
		if(f2.kListe.size()>0){
			for(int i=0; i<f2.kListe.size(); i++){
				f2.kListe.get(i).m.p.copy(f2.p);
			}
		}
		if(aktP.kListe.size()>0){
			for(int i=0; i<aktP.kListe.size(); i++){
				aktP.kListe.get(i).m.p.copy(aktP.p);
			}
		}
	}
	
	/**
	 * For m, f1 and f2, each non-null record gets its centre z and matrix rebuilt from the point's
	 * current position, using the record's own faktor or winkel, the latter converted from degrees
	 * with Math.toRadians.
	 */
	public void updateAbbRecords(){
		if(m.zPSRecord!=null){
			m.zPSRecord.z.copy(m.p);   
			m.zPSRecord.matCopy(KHMath.holePunktspiegelungsMatrix(m.p.x, m.p.y));
		}
		if(m.zZSRecord!=null){
			m.zZSRecord.z.copy(m.p);  
			m.zZSRecord.matCopy(KHMath.holeZentrischeStreckungsMatrix(m.p.x, m.p.y, m.zZSRecord.faktor));				
		}
		if(m.zDRecord!=null){
			m.zDRecord.z.copy(m.p);
			m.zDRecord.matCopy(KHMath.holeDrehMatrix(m.p, Math.toRadians(m.zDRecord.winkel)));
		}
		if(f1.zPSRecord!=null){
			//F1
			f1.zPSRecord.z.copy(f1.p);  
			f1.zPSRecord.matCopy(KHMath.holePunktspiegelungsMatrix(f1.p.x, f1.p.y));
		}
		if(f1.zZSRecord!=null){
			f1.zZSRecord.z.copy(f1.p);
			f1.zZSRecord.matCopy(KHMath.holeZentrischeStreckungsMatrix(f1.p.x, f1.p.y, f1.zZSRecord.faktor));				
		}
		if(f1.zDRecord!=null){
			f1.zDRecord.z.copy(f1.p);
			f1.zDRecord.matCopy(KHMath.holeDrehMatrix(f1.p, Math.toRadians(f1.zDRecord.winkel)));
		}
		if(f2.zPSRecord!=null){
			//F2
			f2.zPSRecord.z.copy(f2.p);
			f2.zPSRecord.matCopy(KHMath.holePunktspiegelungsMatrix(f2.p.x, f2.p.y));
		}
		if(f2.zZSRecord!=null){
			f2.zZSRecord.z.copy(f2.p);
			f2.zZSRecord.matCopy(KHMath.holeZentrischeStreckungsMatrix(f2.p.x, f2.p.y, f2.zZSRecord.faktor));				
		}
		if(f2.zDRecord!=null){
			f2.zDRecord.z.copy(f2.p);
			f2.zDRecord.matCopy(KHMath.holeDrehMatrix(f2.p, Math.toRadians(f2.zDRecord.winkel)));
		}
	}
}
