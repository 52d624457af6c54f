package de.elletec.androidtools;

import java.util.Vector;

public class KHMath {

// Satzbausteine / Text
private static String SKS = "";
private static String SRatBezier3d = "";
private static String SBezier = "";
private static String SKreisscheibe = "";
private static String SRatBezier = "";
private static String SMessreiheD = "";
private static String SPunkt = "";
private static String SStrecke = "";
private static String SDreieck = "";
private static String SRechteck = "";
private static String SPolygon = "";
private static String SQuadrat = "";
private static String SKreis = "";
private static String SKreissektor = "";
private static String SEllipse = "";
private static String SEllipsensektor = "";
private static String SParabel = "";
private static String SHyperbel = "";
private static String SHalbgerade = "";
private static String SGerade = "";
private static String SWinkel = "";
private static String SKugel = "";
private static String SKugelPunkt = "";
private static String SEbene = "";
private static String SVektor = "";
private static String SPyramide = "";
private static String SQuader = "";
private static String SPrisma = "";
private static String STetraeder = "";
private static String SKegel = "";
private static String SZylinder = "";
private static String STorus = "";
private static String SDFunktion = "";
private static String SDFunktionInParameterform = "";
private static String SKeinObjekt = "";
private static String STextD = "";
private static String STextD1 = "";
private static String SDFunktion1 = "";
private static String SDFunktionInParameterform1 = "";
private static String SNullstellen = "";
private static String SMinima = "";
private static String SMaxima = "";
private static String SMandelbrotmenge = "";
private static String SJuliamenge = "";
private static String SUnbekannt = "";
private static String STextfeld = "";

// Statische Methoden ------------------------------------------

public static void updateDinNF(Ebene ebene){
	// d has to be recomputed whenever a or n changes, otherwise the normal form is stale.
	ebene.d=skalarProdukt(ebene.a,ebene.n);
}

// gibt true zurück, wenn eine Tangentialebene durch 'beruehrPunkt' an 'kugel' gesetzt werden konnte.
// 'beruehrPunkt' wird der nächste Punkt der Kugeloberfläche zu 'punkt'. Liegt 'punkt' im Kugelmittelpunkt, wird nichts ausgeführt.
public static boolean berechneTangentialEbene(Kugel kugel,Punkt3d punkt,Punkt3d beruehrPunkt,Ebene ebene){
	// For a point at the centre (within 1e-7) there is no defined nearest direction. The negated
	// comparison also rejects a NaN distance.
	if(!(abstand(kugel.m,punkt)>1.0e-7))
		return false;
	abstandPK(punkt,kugel,beruehrPunkt);
	vDifferenz(beruehrPunkt,kugel.m,ebene.n);
	ebene.d=skalarProdukt(beruehrPunkt,ebene.n);
	berechnePRForm(ebene);
	ebene.a.copy(beruehrPunkt);
	return true;
}

// gibt den Umfang von 'polygon3d' zurück. Für 'polygon3d' == null wird 0 zurückgegeben.
public static double polygonUmfang3d(Polygon3d polygon3d){
	double umfang;
	if(polygon3d==null)
		return 0.0d;
	int i, n;
	double summe;
	umfang=0.0;
	n=polygon3d.pListe.size();
	if(n>0){
		summe=0.0;
		// The loop sums edges from point i-1 to i. The closing edge from the last point back to
		// the first is added afterwards, so a single point gives 0.
		for(i=1;i<=n-1;i++)
			summe=summe+abstand(polygon3d.pListe.get(i),polygon3d.pListe.get(i-1));
		umfang=summe+abstand(polygon3d.pListe.get(0),polygon3d.pListe.get(n-1));
	}
	return umfang;
}

// Schnitt zweier Kreise. ergebnis: 0 kein Schnitt ('distanz', 'schnittA' und 'schnittB' geben Abstand und nächste Punkte an),
// 1 Berührpunkt ('schnittC'), 2 Schnittpunkte ('schnittC', 'schnittD'), 3 gleiche Kreise.
public static void schnittKK2d(Kreis2d kreis1, Kreis2d kreis2, double[] distanz, Punkt2d schnittA, Punkt2d schnittB, Punkt2d schnittC, Punkt2d schnittD, boolean[] schneidet, int[] ergebnis){
	Punkt2d hilfs1 = new Punkt2d(), hilfs2=new Punkt2d();
	double m, s, h;
	
	m=abstand2d(kreis1.m.p,kreis2.m.p);
	// Concentric circles: equal radii mean the same circle (3); otherwise there is no intersection
	// and distanz is the radius difference. In this case schnittA and schnittB are left untouched.
	if(m==0.0){
		distanz[0] = Math.abs(kreis1.r-kreis2.r);
		if(parmNotZero(distanz[0])){
			ergebnis[0] = 0;
			schneidet[0]=false;
		}
		else{
			schneidet[0] = true;
			ergebnis[0] = 3;
		}
		return;
	}
	else{
		if(m>kreis1.r+kreis2.r ||
		m<Math.abs(kreis1.r-kreis2.r)){
			schneidet[0] = false;
			ergebnis[0] = 0;
			// The circles are apart, so the nearest points lie on the centre line, each at its own
			// radius from its centre.
			if(m>kreis1.r+kreis2.r){
				distanz[0] = m-(kreis1.r+kreis2.r);
				vDifferenz2d(kreis2.m.p,kreis1.m.p, hilfs1);
				einheitsVektor2d(hilfs1, hilfs1);
				sMult2d(kreis1.r, hilfs1, hilfs1);
				vSumme2d(kreis1.m.p, hilfs1, schnittA);
				vDifferenz2d(kreis1.m.p,kreis2.m.p, hilfs1);
				einheitsVektor2d(hilfs1, hilfs1);
				sMult2d(kreis2.r, hilfs1, hilfs1);
				vSumme2d(kreis2.m.p, hilfs1, schnittB);
			}
			else{
				// One circle lies inside the other. Take the point on the larger circle nearest
				// the inner centre, then the point on the smaller circle nearest to that.
				if(kreis1.r>kreis2.r){
					distanz[0] = kreis1.r-m-kreis2.r;
					abstandPK2d(kreis2.m.p,kreis1, schnittA);
					abstandPK2d(schnittA, kreis2, schnittB);
				}
				else{
					distanz[0] = kreis2.r-m-kreis1.r;
					abstandPK2d(kreis1.m.p,kreis2, schnittB);
					abstandPK2d(schnittB, kreis1, schnittA);
				}
			}
		}
		else{
			schneidet[0] = true;
			// Only outer touching (m equal to r1+r2 within tolerance) is reported as a single
			// point; every other overlapping case goes to the two-point branch.
			if(parmEq(m,kreis1.r+kreis2.r)){
				ergebnis[0] = 1;
				vDifferenz2d(kreis2.m.p,kreis1.m.p, hilfs1);
				einheitsVektor2d(hilfs1, hilfs1);
				sMult2d(kreis1.r, hilfs1, hilfs1);
				vSumme2d(kreis1.m.p, hilfs1, schnittC);	
			}
			else{
				ergebnis[0] = 2;
				// s is the distance from the centre of kreis1 to the common chord, measured along
				// the centre line. With m=5, r1=4, r2=3: s=0.1*(25+16-9)=3.2 and
				// h=sqrt(16-10.24)=2.4.
				s=0.5/m*(sqr(m)+sqr(kreis1.r)-sqr(kreis2.r));
				h = Math.sqrt(sqr(kreis1.r)-sqr(s));
				vDifferenz2d(kreis2.m.p,kreis1.m.p, hilfs1);
				einheitsVektor2d(hilfs1, hilfs1);
				sMult2d(s, hilfs1, hilfs1);
				einheitsNormale2d(hilfs1, hilfs2);
				sMult2d(h, hilfs2, hilfs2);
				vSumme2d(kreis1.m.p, hilfs1, hilfs1);
				vSumme2d(hilfs1, hilfs2, schnittC);
				// Flipping the normal offset puts schnittD on the other side of the centre line,
				// mirroring schnittC.
				invertiereVektor2d(hilfs2);
				vSumme2d(hilfs1, hilfs2, schnittD);
			}
		}
	}
}

// projiziert 'linie' in 'ebene': Anfangspunkt wird der Lotfußpunkt, die Richtung wird in die Ebene projiziert.
public static void projiziereVRepAufE(VRTyp3d linie,Ebene ebene,VRTyp3d projLinie){
	Punkt3d fusspunkt=new Punkt3d();
	Punkt3d projRichtung=new Punkt3d();
	Punkt3d richtung=new Punkt3d();
	// Copying first carries the other fields of linie over. Only ap and ep are replaced
	// afterwards.
	projLinie.copy(linie);
	abstandPE(linie.ap,ebene,fusspunkt);
	vDifferenz(linie.ep,linie.ap,richtung);
	projiziereVAufE(richtung,ebene,projRichtung);
	projLinie.ap.copy(fusspunkt);
	vSumme(fusspunkt,projRichtung,projLinie.ep);
}

// Schnittfiguren zwischen Ebene und Zylinder. 'ergebnis' gibt an, welches Schnittgebilde vorliegt:
// 0: kein Schnitt, 2: Kreis, 3: Ellipse, 4: Punkte in 'pListe', 5: Strecke.
public static void schnittEZylinder(Ebene ebene, Zylinder zylinder,int[] ergebnis,Punkt3d schnittPunkt,Ellipse3d ellipse,Kreis3d kreis,Strecke3d strecke,Vector<Punkt3d> pListe){
	Punkt3d richtungsEinheitsVektor;
	Punkt3d h=new Punkt3d();
	Punkt3d h1=new Punkt3d();
	Punkt3d h2=new Punkt3d();
	Punkt3d h3=new Punkt3d();
	Punkt3d h4=new Punkt3d();
	Ebene hilfsEbene=new Ebene();
	VRTyp3d vrep=new VRTyp3d();
	VRTyp3d erep=new VRTyp3d();
	Gerade3d schnittGerade=new Gerade3d();
	int[] ergebnisHP=new int[1];

	ergebnis[0]=0;
	ellipse.n.copy(ebene.n);
	vrep.ap.copy(zylinder.basisKreis.m);
	// vrep runs from the base centre in the direction of the plane normal.
	vSumme(vrep.ap,ebene.n,vrep.ep);
	hilfsEbene.form=false;	
	hilfsEbene.n.copy(zylinder.basisKreis.n);
	hilfsEbene.d=skalarProdukt(hilfsEbene.n,zylinder.basisKreis.m);
	berechnePRForm(hilfsEbene);
	hilfsEbene.ausgabeForm=1;
	// The plane normal is parallel to the axis, so the section is a circle. It counts only if the
	// plane meets the axis within the cylinder height.
	if(vektorenKollinear(ebene.n,zylinder.basisKreis.n)){
		schnittGerade.a.copy(zylinder.basisKreis.m);
		schnittGerade.r.copy(zylinder.basisKreis.n);
		schnittGEbene(schnittGerade,ebene,h,ergebnisHP);
		if(ergebnisHP[0]==0){
			richtungsEinheitsVektor=zylinder.basisKreis.n;
			einheitsVektor(richtungsEinheitsVektor,richtungsEinheitsVektor);
			sMult(zylinder.hoehe,richtungsEinheitsVektor,richtungsEinheitsVektor);
			vSumme(vrep.ap,richtungsEinheitsVektor,vrep.ep);
			if(pLiegtAufStrecke3d(h,vrep)){
				// Keep the colours of kreis, which copying the base circle would overwrite.
				int f = kreis.f;
				int ff = kreis.fuellFarbe; 
				kreis.copy(zylinder.basisKreis);
				kreis.f=f;kreis.fuellFarbe=ff;
				kreis.m.copy(h);
				ergebnis[0]=2;
			}
		}
	}
	else{
		// The plane normal is projected into the base plane to get a direction. The side line
		// through the base circle point in that direction is then intersected with the plane.
		projiziereVRepAufE(vrep,hilfsEbene,erep);
		vDifferenz(erep.ep,erep.ap,h2);
		einheitsVektor(h2,h2);
		sMult(zylinder.basisKreis.r,h2,h2);
		vSumme(zylinder.basisKreis.m,h2,schnittGerade.a);
		schnittGerade.r.copy(zylinder.basisKreis.n);
		schnittGEbene(schnittGerade,ebene,h,ergebnisHP);
		switch(ergebnisHP[0]){
		// A single intersection point h is one end of the major axis. The axis line gives the
		// centre, and the side line turned 90 degrees gives the minor axis.
		case 0:
			h3.copy(h);
			schnittGerade.a.copy(zylinder.basisKreis.m);
			schnittGEbene(schnittGerade,ebene,ellipse.m.p,ergebnisHP);
			vDifferenz(h3,ellipse.m.p,ellipse.ra);
			ellipse.a=vektorLaenge(ellipse.ra);
			vektorProdukt(ellipse.n,ellipse.ra,h2);
			projiziereVAufE(h2,hilfsEbene,h1);
			einheitsVektor(h1,h1);
			sMult(zylinder.basisKreis.r,h1,h1);
			vSumme(zylinder.basisKreis.m,h1,schnittGerade.a);
			schnittGerade.r.copy(zylinder.basisKreis.n);
			schnittGEbene(schnittGerade,ebene,h2,ergebnisHP);
			vDifferenz(h2,ellipse.m.p,ellipse.rb);
			ellipse.b=vektorLaenge(ellipse.rb);
			ergebnis[0]=3;
			return;
		// The side line lies in the plane, so the intersection is that line cut to the cylinder
		// height.
		case 1:
			strecke.breite=2;
			strecke.p1.p.copy(schnittGerade.a);
			einheitsVektor(schnittGerade.r,schnittGerade.r);
			sMult(zylinder.hoehe,schnittGerade.r,schnittGerade.r);
			vSumme(schnittGerade.a,schnittGerade.r,strecke.p2.p);
			ergebnis[0]=5;
			return;
		// The side line is parallel to the plane, so the plane is parallel to the axis. Both the
		// base and the top circle must give two points each, otherwise nothing is reported.
		case 2:
			kreis.copy(zylinder.basisKreis);
			schnittEC(ebene,kreis,h,h1,ergebnisHP);
			if(ergebnisHP[0]!=2)
				return;
			h2.copy(zylinder.basisKreis.n);
			einheitsVektor(h2,h2);
			sMult(zylinder.hoehe,h2,h2);
			vSumme(kreis.m,h2,kreis.m);
			schnittEC(ebene,kreis,h2,h3,ergebnisHP);
			if(ergebnisHP[0]!=2)
				return;
			// Points are appended to pListe, which is not cleared first.
			pListe.add(pListe.size(),new Punkt3d(h));
			pListe.add(pListe.size(),new Punkt3d(h1));
			vDifferenz(h2,h1,h4);
			// The top points are ordered so that each one sits above its base partner. The four
			// points then run around the rectangle instead of crossing it.
			if(vektorenKollinear(kreis.n,h4)){
				pListe.add(pListe.size(),new Punkt3d(h2));
				pListe.add(pListe.size(),new Punkt3d(h3));	
			}
			else{
				pListe.add(pListe.size(),new Punkt3d(h3));
				pListe.add(pListe.size(),new Punkt3d(h2));
			}
			ergebnis[0]=4;
			return;
		default:
			return;
		}
	}
}

// Schnitt von Ebene und Ellipse über die Schnittgerade der Ebene mit der Ellipsenebene.
public static void schnittEEllipse3d(Ebene ebene,Ellipse3d ellipse,int[] ergebnis,Punkt3d schnittPunkt1,Punkt3d schnittPunkt2){
	Ebene ellipsenEbene=new Ebene();
	Gerade3d schnittGerade=new Gerade3d();
	double[] d1=new double[1];
	double[] d2=new double[1];
	int[] ergebnisGE=new int[1];

	setzeE3dNP(ellipse.n,ellipse.m.p,ellipsenEbene);
	switch(schnittEE(ebene,ellipsenEbene,schnittGerade,d1,d2)){
	case 0:
		ergebnis[0]=0;
		break;
	case 1:
		// Result 1 of schnittEE is passed on as 3; results other than 0 to 2 leave ergebnis
		// unchanged.
		ergebnis[0]=3;
		break;
	case 2:
		schnittGEllipse3d(schnittGerade,ellipse,ergebnisGE,schnittPunkt1,schnittPunkt2);
		switch(ergebnisGE[0]){
		case 0:
			ergebnis[0]=0;
			return;
		case 1:
			ergebnis[0]=1;
			return;
		case 2:
			ergebnis[0]=2;
			return;
		default:
			return;
		}
	default:
		break;
	}
}

// berechnet die Normale aus den Richtungsvektoren mit der Länge 'laenge' und daraus d.
public static void updateEbenenNForm(Ebene ebene,double laenge){
	vektorProdukt(ebene.r1,ebene.r2,ebene.n);
	einheitsVektor(ebene.n,ebene.n);
	sMult(laenge,ebene.n,ebene.n);
	ebene.d=skalarProdukt(ebene.a,ebene.n);
}

// gibt die Bezeichnung des Objekttyps von 'o' zurück.
public static String einfacherOTString(Object o){
	String s=SUnbekannt;
	if(o==null)
		return s;
	// Matching is on the exact simple class name. A class with a name not listed, including a
	// subclass, gets SUnbekannt like null.
	String name=o.getClass().getSimpleName();
	if(name.equals("Ks3dRecord"))
		s=SKS;
	else if(name.equals("RatBezier3d"))
		s=SRatBezier3d;
	else if(name.equals("Kreisscheibe"))
		s=SKreisscheibe;
	else if(name.equals("Bezier"))
		s=SBezier;
	else if(name.equals("RatBezier"))
		s=SRatBezier;
	else if(name.equals("Messreihe2d"))
		s=SMessreiheD;
	else if(name.equals("Label"))
		s=STextfeld;
	else if(name.equals("Punkt") || name.equals("Punkt3d") || name.equals("PunktTyp3d"))
		s=SPunkt;
	else if(name.equals("VRTyp3d") || name.equals("VRTyp2d"))
		s=SVektor;
	else if(name.equals("Strecke") || name.equals("Strecke3d"))
		s=SStrecke;
	else if(name.equals("Dreieck"))
		s=SDreieck;
	else if(name.equals("Rechteck"))
		s=SRechteck;
	else if(name.equals("Polygon") || name.equals("Polygon3d"))
		s=SPolygon;
	else if(name.equals("Quadrat"))
		s=SQuadrat;
	else if(name.equals("Kreis") || name.equals("Kreis3d"))
		s=SKreis;
	else if(name.equals("Kreissektor"))
		s=SKreissektor;
	else if(name.equals("Ellipse") || name.equals("Ellipse3d"))
		s=SEllipse;
	else if(name.equals("Ellipsensektor"))
		s=SEllipsensektor;
	else if(name.equals("Parabel3d"))
		s=SParabel;
	else if(name.equals("Hyperbel3d"))
		s=SHyperbel;
	else if(name.equals("Halbgerade"))
		s=SHalbgerade;
	else if(name.equals("Gerade") || name.equals("Gerade3d"))
		s=SGerade;
	else if(name.equals("Winkel") || name.equals("Winkel3d"))
		s=SWinkel;
	else if(name.equals("Kugel"))
		s=SKugel;
	else if(name.equals("KugelPunkt"))
		s=SKugelPunkt;
	else if(name.equals("Ebene"))
		s=SEbene;
	else if(name.equals("Vektor") || name.equals("Vektor3d"))
		s=SVektor;
	else if(name.equals("Pyramide"))
		s=SPyramide;
	else if(name.equals("Quader3d"))
		s=SQuader;
	else if(name.equals("Prisma"))
		s=SPrisma;
	else if(name.equals("Tetraeder"))
		s=STetraeder;
	else if(name.equals("Kegel"))
		s=SKegel;
	else if(name.equals("Zylinder"))
		s=SZylinder;
	else if(name.equals("Torus"))
		s=STorus;
	else if(name.equals("F3dTyp"))
		s=SDFunktion;
	else if(name.equals("F3dParTyp"))
		s=SDFunktionInParameterform;
	else if(name.equals("KeinObjekt"))
		s=SKeinObjekt;
	else if(name.equals("Text3d"))
		s=STextD;
	else if(name.equals("Text2d"))
		s=STextD1;
	else if(name.equals("F2dTyp"))
		s=SDFunktion1;
	else if(name.equals("F2dParTyp"))
		s=SDFunktionInParameterform1;
	else if(name.equals("Nullstelle"))
		s=SNullstellen;
	else if(name.equals("Minimum"))
		s=SMinima;
	else if(name.equals("Maximum"))
		s=SMaxima;
	else if(name.equals("Mandelbrot"))
		s=SMandelbrotmenge;
	else if(name.equals("Julia"))
		s=SJuliamenge;
	return s;
}

public static void invertiereVektor2d(Punkt2d vektor){
	vektor.x=-vektor.x;
	vektor.y=-vektor.y;
}

// setzt 'normale' auf die um 90 Grad gedrehte Einheitsnormale von 'vektor'; für den Nullvektor wird nichts ausgeführt.
public static void einheitsNormale2d(Punkt2d vektor,Punkt2d normale){
	if(parmEq(vektorLaenge(vektor),0.0))
		return;
	// This rotates counterclockwise by 90 degrees: (3,4) becomes (-4,3), normalised to (-0.8,0.6).
	normale.x=-vektor.y;
	normale.y=vektor.x;
	einheitsVektor2d(normale,normale);
}

// gibt den Abstand von 'punkt' zur Kreislinie zurück, 'naechsterPunkt' wird der nächste Punkt auf dem Kreis.
public static double abstandPK2d(Punkt2d punkt,Kreis2d kreis,Punkt2d naechsterPunkt){
	Punkt2d richtung=new Punkt2d();
	double m=abstand2d(punkt,kreis.m.p);
	double d;
	// A point on the circle, within 1e-7, is its own nearest point at distance 0.
	if(absKleinerGleich(m,kreis.r,1.0e-7)){
		naechsterPunkt.copy(punkt);
		d=0.0;
	}
	else{
		// From the centre every circle point is equally far, so the point at +r on the x axis is
		// chosen.
		if(absKleinerGleich(m,0.0,1.0e-7)){
			// Punkt im Mittelpunkt: alle Kreispunkte gleich weit entfernt
			double r=kreis.r;
			naechsterPunkt.copy(kreis.m.p);
			naechsterPunkt.x=kreis.m.p.x+kreis.r;
			return r;
		}
		d=Math.abs(m-kreis.r);
		vDifferenz2d(punkt,kreis.m.p,richtung);
		einheitsVektor2d(richtung,richtung);
		sMult2d(kreis.r,richtung,richtung);
		vSumme2d(kreis.m.p,richtung,naechsterPunkt);
	}
	return d;
}

// Abstand von 'punkt' zur Trägergeraden von 'halbgerade'.
public static double abstandPH2d(Punkt2d punkt,Halbgerade2d halbgerade,Punkt2d lotFusspunkt){
	// This uses the full carrier line, so the foot point may lie behind the start of the ray.
	Gerade2d gerade=new Gerade2d();
	gerade.a.copy(halbgerade.a.p);
	gerade.r.copy(halbgerade.r);
	return abstandPG2d(punkt,gerade,lotFusspunkt);
}

// gibt true zurück, wenn 'punkt' mit Toleranz 'toleranz' auf 'halbgerade' liegt.
public static boolean pLiegtAufH2d(Punkt2d punkt,Halbgerade2d halbgerade,double toleranz){
	Gerade2d gerade=new Gerade2d();
	Punkt2d richtung=new Punkt2d();
	gerade.a.copy(halbgerade.a.p);
	gerade.r.copy(halbgerade.r);
	boolean liegtAuf=pLiegtAufGerade2d(punkt,gerade,toleranz);
	// The start point itself always counts as lying on the ray.
	if(liegtAuf && !punktePraktischGleich2d(punkt,gerade.a)){
		vDifferenz2d(punkt,gerade.a,richtung);
		// Punkt muss in Richtung der Halbgeraden liegen
		if(Math.abs(winkelZwischen2d(richtung,gerade.r))<=0.031415926535897934)
			liegtAuf=true;
		else
			liegtAuf=false;
	}
	return liegtAuf;
}

// Schnitt von Gerade und Halbgerade; ein Schnittpunkt außerhalb der Halbgeraden ergibt 0.
public static int schnittGH2d(Gerade2d gerade,Halbgerade2d halbgerade,Punkt2d schnittPunkt){
	Gerade2d traeger=new Gerade2d();
	traeger.a.copy(halbgerade.a.p);
	traeger.r.copy(halbgerade.r);
	int ergebnis=schnittGG2d(gerade,traeger,schnittPunkt);
	// Only a single intersection point is checked against the ray. Other results of schnittGG2d
	// pass through unchanged.
	if(ergebnis==1 && !pLiegtAufH2d(schnittPunkt,halbgerade,1.0e-7))
		ergebnis=0;
	return ergebnis;
}
}
