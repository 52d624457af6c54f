/*
 * Models a box in 3D: the caller sets the corner eckpunkt, the edge directions r1 and r2 and the
 * sizes l, b, h, and berechnePunkte derives the other seven corners from them. Rotation and
 * translation then move the corners directly. The measurement methods read only the corners, so
 * they also work on slanted boxes. The Text3d t3 is placed relative to the corners by initT3 and
 * updateT3, and testP, v1 and v2 serve as scratch vectors for all these calculations.
 */
package de.elletec.androidtools;

import Jama.Matrix;

public class Quader3d {
	// Kante von 1 nach 2 ist parallel zu r1
    // Kante von 1 nach 4 ist parallel zu r2
    int id=0;

    /**
     * p2, p3 and p4 complete the base with eckpunkt; p5 to p8 lie above eckpunkt, p2, p3 and p4,
     * in that order.
     */
    public Punkt3d eckpunkt,p2,p3,p4,p5,p6,p7,p8;
    public double l,b,h;
    public Punkt3d r1,r2;

    private Punkt3d er1,er2,er3;
    
    public int stil;
    public int breite;
    public int f; // Farbe der Quaderflaechen
    public int kantenF; // Farbe der Quaderkanten
    int oglName;
    
    
    /**
     * Set by berechnePunkte and cleared by setEckpunkt, setR1 and setR2.
     */
    private boolean punkteBerechnet;
    boolean dynamisch;
    public boolean kantenZeichnen;
    public boolean seitenFuellen;
    
    public Text3d t3;
    Punkt3d mitte;
    public Punkt3d vZurDeckflaeche;
	
	public Quader3d() {
		eckpunkt=new Punkt3d();
        p2=new Punkt3d();
        p3=new Punkt3d();
        p4=new Punkt3d();
        p5=new Punkt3d();
        p6=new Punkt3d();
        p7=new Punkt3d(1,1,1);
        p8=new Punkt3d();
        r1=new Punkt3d(0,1,0);
        r2=new Punkt3d(-1,0,0);

        vZurDeckflaeche=new Punkt3d(0,0,1);
        er1=new Punkt3d();
        er2=new Punkt3d();
        er3=new Punkt3d();

        stil=0;
        breite=2;
        f=0xff0000ff;
        kantenF=0xff00ff00;
        oglName=0;
        punkteBerechnet=false;
        dynamisch=false;
        kantenZeichnen=true;
        seitenFuellen=true;
        t3=new Text3d();
        mitte=new Punkt3d();
        // initT3 reads r1, r2 and p7, so it has to stay last; testP already exists here because
        // field initializers run before the constructor body.
        initT3();
    }

    public void copy(Quader3d q)
    {
        eckpunkt.copy(q.eckpunkt);
        p2.copy(q.p2);
        p3.copy(q.p3);
        p4.copy(q.p4);
        p5.copy(q.p5);
        p6.copy(q.p6);
        p7.copy(q.p7);
        p8.copy(q.p8);
        r1.copy(q.r1);
        r2.copy(q.r2);
        er1.copy(q.er1);
        er2.copy(q.er2);
        l=q.l;
        b=q.b;
        h=q.h;
        stil=q.stil;
        breite=q.breite;
        f=q.f;
        kantenF=q.kantenF;
        punkteBerechnet=q.punkteBerechnet;
        dynamisch=q.dynamisch;
        oglName=q.oglName;
        kantenZeichnen=q.kantenZeichnen;
        t3.copy(q.t3);
        mitte.copy(q.mitte);
        vZurDeckflaeche.copy(q.vZurDeckflaeche);
        seitenFuellen=q.seitenFuellen;
    }
    public void verschiebeUm(Punkt3d pVerschiebe)
    {
        eckpunkt.add(pVerschiebe);
        p2.add(pVerschiebe);
        p3.add(pVerschiebe);
        p4.add(pVerschiebe);
        p5.add(pVerschiebe);
        p6.add(pVerschiebe);
        p7.add(pVerschiebe);
        p8.add(pVerschiebe);
    }
    public void berechneVZurDeckflaeche()
    {
        KHMath.vDifferenz(p5,eckpunkt,vZurDeckflaeche);
    }
    public void rotieren(Matrix m)
        {
        KHMath.MatAbb3d(m,eckpunkt,eckpunkt);
        KHMath.MatAbb3d(m,p2,p2);
        KHMath.MatAbb3d(m,p3,p3);
        KHMath.MatAbb3d(m,p4,p4);

        KHMath.vDifferenz(p2,eckpunkt,r1);
        KHMath.vDifferenz(p4,eckpunkt,r2);

        KHMath.MatAbb3d(m,p5,p5);
        KHMath.MatAbb3d(m,p6,p6);
        KHMath.MatAbb3d(m,p7,p7);
        KHMath.MatAbb3d(m,p8,p8);

        t3.rotieren(m);
    }
    public void berechneMitte()
    {
        mitte.x=(eckpunkt.x+p2.x+p3.x+p4.x+p5.x+p6.x+p7.x+p8.x)/8;
        mitte.y=(eckpunkt.y+p2.y+p3.y+p4.y+p5.y+p6.y+p7.y+p8.y)/8;
        mitte.z=(eckpunkt.z+p2.z+p3.z+p4.z+p5.z+p6.z+p7.z+p8.z)/8;
    }
    public boolean getPunkteBerechnet()
    {
        return punkteBerechnet;
    }
    public void setLBH(double x,double y,double z)
    {
        l=x;
        b=y;
        h=z;
    }
    public void setL(double x)
    {
        l=x;
    }
    public void setB(double y)
    {
        b=y;
    }
    public void setH(double z)
    {
        h=z;
    }
    public void setEckpunkt(double x, double y,double z)
    {
        eckpunkt.x=x;
        eckpunkt.y=y;
        eckpunkt.z=z;
        punkteBerechnet=false;
    }
    public void setR1(double x, double y,double z)
    {
        r1.x=x;
        r1.y=y;
        r1.z=z;
        punkteBerechnet=false;
    }
    public void setR2(double x, double y,double z)
    {
        r2.x=x;
        r2.y=y;
        r2.z=z;
        punkteBerechnet=false;
    }

    /**
     * Base corners come from l along the unit of r1 and b along the unit of r2, and each top
     * corner adds h along er3 to its base corner. Example: eckpunkt at the origin, r1=(0,1,0),
     * r2=(-1,0,0), l=2 and b=3 give p2=(0,2,0), p3=(-3,2,0) and p4=(-3,0,0).
     */
    public void berechnePunkte()
    {       
        Punkt3d rs1=new Punkt3d();
        Punkt3d rs2=new Punkt3d();
        Punkt3d rs3=new Punkt3d();
        KHMath.einheitsVektor(r1,er1);
        KHMath.einheitsVektor(r2,er2);
        // er3 depends on the order of er1 and er2, so swapping r1 and r2 puts the top face on the
        // other side of the base.
        KHMath.vektorProdukt(er1,er2,er3);
        KHMath.sMult(l,er1,rs1);
        KHMath.sMult(b,er2,rs2);
        KHMath.sMult(h,er3,rs3);
        KHMath.vSumme(eckpunkt,rs1,p2);
        KHMath.vSumme(p2,rs2,p3);
        KHMath.vSumme(eckpunkt,rs2,p4);
        KHMath.vSumme(eckpunkt,rs3,p5);
        KHMath.vSumme(p2,rs3,p6);
        KHMath.vSumme(p3,rs3,p7);
        KHMath.vSumme(p4,rs3,p8);
        punkteBerechnet=true;
    }
    public void initT3()
    {
        Ebene e=new Ebene();
        Punkt3d a=new Punkt3d();
        Punkt3d n=new Punkt3d();
        t3.dynamisch=true;
        t3.breite=2;
        t3.zObj=this;
        t3.gehoertZu=46;
        KHMath.vektorProdukt(r1,r2,n);
        e.n.copy(n);
        e.a.copy(p7);
        // The helper vector is projected into the plane through p7 that is normal to r1 and r2. If
        // nothing remains, the plane's r2 and the z axis become the text directions. Otherwise the
        // unit projection is the first direction, the anchor sits one unit from p7 along it, and
        // the normal is the second direction.
        testP.setP(-1,1,0);
        KHMath.projiziereVAufE(testP,e,a);
        if (KHMath.nullVektor(a))
        {
            t3.setR1(e.r2);
            t3.setR2(0,0,1);
        }
        else
        {
            a.einheitsVektor();
            t3.setR1(a);
            KHMath.vSumme(p7,a,t3.a);
            t3.r2.copy(n);
        }

        t3.berechneNorm();
    }
    public void updateT3()
    {
        // Moves the anchor to unit distance from eckpunkt while keeping its direction:
        // eckpunkt+(3,4,0) becomes eckpunkt+(0.6,0.8,0).
        KHMath.vDifferenz(t3.a,eckpunkt,testP);
        testP.einheitsVektor();
        KHMath.vSumme(eckpunkt,testP,t3.a);
    }
    public void updateT3(Punkt3d relMitte)
    {
        t3.a.add(relMitte);
    }
    public void setPunkteBerechnet(boolean pB)
    {
        punkteBerechnet=pB;
    }
    public double grundflaeche()
    {
        // Length of the vektorProdukt of both base edges, so a slanted parallelogram is measured
        // too; the 2×3 example gives 6.
        KHMath.vDifferenz(p2,eckpunkt,v1);
        KHMath.vDifferenz(p4,eckpunkt,v2);
        KHMath.vektorProdukt(v1,v2,testP);
        return testP.laenge();
    }
    public double ersteSeitenflaeche()
    {
        // Each side face uses one base corner with its base edge and its upward edge: p1-p2-p5
        // here, then p2-p3-p6, p3-p4-p7 and p4-p1-p8.
        KHMath.vDifferenz(p2,eckpunkt,v1);
        KHMath.vDifferenz(p5,eckpunkt,v2);
        KHMath.vektorProdukt(v1,v2,testP);
        return testP.laenge();
    }
    public double zweiteSeitenflaeche()
    {
        KHMath.vDifferenz(p3,p2,v1);
        KHMath.vDifferenz(p6,p2,v2);
        KHMath.vektorProdukt(v1,v2,testP);
        return testP.laenge();
    }
    public double dritteSeitenflaeche()
    {
        KHMath.vDifferenz(p4,p3,v1);
        KHMath.vDifferenz(p7,p3,v2);
        KHMath.vektorProdukt(v1,v2,testP);
        return testP.laenge();
    }
    public double vierteSeitenflaeche()
    {
        KHMath.vDifferenz(eckpunkt,p4,v1);
        KHMath.vDifferenz(p8,p4,v2);
        KHMath.vektorProdukt(v1,v2,testP);
        return testP.laenge();
    }
    public double oberflaeche()
    {
        // The top face counts as a second base, which holds as long as the top is the base shifted
        // by one vector.
        return grundflaeche()*2+ersteSeitenflaeche()+zweiteSeitenflaeche()+dritteSeitenflaeche()+vierteSeitenflaeche();
    }
    public double volumen()
    {
        // Signed triple product: positive when p5 lies on the side where berechnePunkte builds the
        // top, negative for the mirrored order; the 2×3×1 example gives 6.
        KHMath.vDifferenz(p2,eckpunkt,v1);
        KHMath.vDifferenz(p4,eckpunkt,v2);
        KHMath.vektorProdukt(v1,v2,testP);
        KHMath.vDifferenz(p5,eckpunkt,v1);
        return KHMath.skalarProdukt(testP,v1);
    }
    public double laenge()
    {
        KHMath.vDifferenz(p2,eckpunkt,v1);
        return v1.laenge();
    }
    public double breite()
    {
        KHMath.vDifferenz(p3,p2,v1);
        return v1.laenge();
    }
    public double hoehe()
    {
        // Only the part of p1→p5 along the unit base normal counts, so a slanted side edge still
        // gives the perpendicular height.
        KHMath.vDifferenz(p2,eckpunkt,v1);
        KHMath.vDifferenz(p4,eckpunkt,v2);
        KHMath.vektorProdukt(v1,v2,testP);
        testP.einheitsVektor();
        KHMath.vDifferenz(p5,eckpunkt,v1);
        KHMath.projiziereV1aufV2(v1,testP,v2);
        return v2.laenge();
    }
    public void updateR1()
    {
        KHMath.vDifferenz(p2,eckpunkt,r1);
    }
    public void updateR2()
    {
    	KHMath.vDifferenz(p4,eckpunkt,r2);
    }
    public boolean echterQuader()
    {
        // The updates come first because the test reads r1, r2 and vZurDeckflaeche, and it
        // overwrites those fields. The box counts as right when the upward edge is collinear with
        // the base normal.
        updateR1();
        updateR2();
        berechneVZurDeckflaeche();
        KHMath.vektorProdukt(r1,r2,testP);
        return KHMath.vektorenKollinear(testP,vZurDeckflaeche);
    }
    private Punkt3d testP=new Punkt3d();
    private Punkt3d v1=new Punkt3d();
    private Punkt3d v2=new Punkt3d();
    
}
