package de.elletec.androidtools;

import android.widget.TextView;

/**
 *StreamIO f&uuml;r die Analysis/Geometrie Aufgaben
 */
public class StreamIOAnalyGeo extends StreamIO {

    final short KENNZIFFERNSPALTE;
    final short KENNZIFFERNZEILE;
    final short DATEIAnalyGeoKENNZIFFER;
    final short DATEIKS3dKENNZIFFER;
    final short TextSpalte;
    final short TitelStartzeile;
    final short LabelStartzeile;
    final short Ks3dStartzeile;
    final short OTSpalte;
    final short OGLZeile;
    final short OTPunkt3dStartzeile;
    final short OTVektor3dStartzeile;
    final short OTGerade3dStartzeile;
    final short OTEbeneStartzeile;
    final short OTKugelStartzeile;
    final short OTKreis3dStartzeile;
    final short OTText3dStartzeile;
    final short OTWinkel3dStartzeile;
    final short OTKegelStartzeile;
    final short OTQuaderStartzeile;
    final short OTTorusStartzeile;
    final short OTZylinderStartzeile;
    final short OTPyramidenStartzeile;
    final short OTParabelStartzeile;
    final short OTHyperbelStartzeile;
    final short OTStreckenStartzeile;
    final short OTEllipse3dStartzeile;
    final short OTF3dStartzeile;
    final short OTViereck3dStartzeile;
    final short OTPolygon3dStartzeile;
    final short OTF3dParStartzeile;
    final short OTKreisscheibenStartzeile;
    final short OTSchnittrecordStartzeile;
    final short OTPrismaStartzeile;
    final short OTTetraederStartzeile;
    final short OTSprachCodeZeile;
    final short OTDezimalTrennerZeile;
    final short OTMatVStartzeile;
    final short OTMatDStartzeile;
    final short OTMatEStartzeile;
    final short OTMatPStartzeile;
    final short OTMatZStartzeile;
    final short OTMatSStartzeile;
    final short OTMatAStartzeile;
    final short OTAbbildungsStartzeile;
    final short OTAnimationsStartzeile;
    final short OTStyledTextStartzeile;
    final short OTBezierStartzeile;
    final short OTVektorProduktStartzeile;
    final short OTSkalarProduktStartzeile;

    TextView zeigerAufStyledText;
    
    PunktTyp3d aktP;
    VRTyp3d aktV;
    VektorProdukt aktVPro;
    SkalarProdukt aktSPro;
    Strecke3d aktS;
    Gerade3d aktG;
    Ebene aktE;
    Kugel aktK;
    Kreis3d aktC;
    Ellipse3d aktElli;
    Text3d aktT;
    Winkel3d aktW;
    Kegel aktKegel;
    Zylinder aktZ;
    Quader3d aktQ;
    Torus aktTorus;
    Parabel3d aktParabel;
    Hyperbel3d aktHyperbel;
    F3dTyp aktF;
    F3dParTyp aktFPar;
    Pyramide aktPyramide;
    Quader3d aktQuader;
    Prisma aktPrisma;
    Kreisscheibe aktKreisscheibe;
    Polygon3d aktPoly;
    Punkt3d aktPolyP;
    SchnittpartnerRecord aktSR;
    AbbildungsRecord3d aktAR;
    VRecord3d aktAbbV;
    DRecord3d aktAbbD;
    ESRecord3d aktAbbE;
    PSRecord3d aktAbbP;
    ZSRecord3d aktAbbZ;
    SRecord3d aktAbbS;
    ARecord3d aktAbbA;
    KugelPunkt aktKugelPunkt;
    AnimationRecord aktAni;
    RationalBezier3d aktBezier;
    Tetraeder aktTetra;
    PunktTyp3d prismaPunkt;
    Punkt4d bezierPunkt;

    String[] aktTitel = new String[]{"","","",""};
    KS3dListen listen = new KS3dListen();
    String sCode="";
    String dezTrenner=".";
    Ks3dRecord zKs3d;

    /**
     * Every final short above is set only here, so any further constructor must assign each of
     * them exactly once or the class will not compile.
     */
    public StreamIOAnalyGeo() {
        KENNZIFFERNSPALTE = 1;
        KENNZIFFERNZEILE = 0;
        DATEIAnalyGeoKENNZIFFER = 1000;
        DATEIKS3dKENNZIFFER = 920;
        TextSpalte = 1;
        TitelStartzeile = 10;
        LabelStartzeile = 20;
        Ks3dStartzeile = 100;
        OTSpalte = 0;
        OGLZeile = 150;
        // The start rows of the object blocks lie 100 apart, with wider gaps after 1800 and 2700.
        // A block whose rows run past the next start row lands in that block's rows.
        OTPunkt3dStartzeile = 200;
        OTVektor3dStartzeile = 300;
        OTGerade3dStartzeile = 400;
        OTEbeneStartzeile = 500;
        OTKugelStartzeile = 600;
        OTKreis3dStartzeile = 700;
        OTText3dStartzeile = 800;
        OTWinkel3dStartzeile = 900;
        OTKegelStartzeile = 1000;
        OTQuaderStartzeile = 1100;
        OTTorusStartzeile = 1200;
        OTZylinderStartzeile = 1300;
        OTPyramidenStartzeile = 1400;
        OTParabelStartzeile = 1500;
        OTHyperbelStartzeile = 1600;
        OTStreckenStartzeile = 1700;
        OTEllipse3dStartzeile = 1800;
        OTF3dStartzeile = 2000;
        OTViereck3dStartzeile = 2100;
        OTPolygon3dStartzeile = 2200;
        OTF3dParStartzeile = 2300;
        OTKreisscheibenStartzeile = 2400;
        OTSchnittrecordStartzeile = 2500;
        OTPrismaStartzeile = 2600;
        OTTetraederStartzeile = 2700;
        OTSprachCodeZeile = 3000;
        OTDezimalTrennerZeile = 3100;
        OTMatVStartzeile = 3500;
        OTMatDStartzeile = 3600;
        OTMatEStartzeile = 3700;
        OTMatPStartzeile = 3800;
        OTMatZStartzeile = 3900;
        OTMatSStartzeile = 4000;
        OTMatAStartzeile = 4100;
        OTAbbildungsStartzeile = 4500;
        OTAnimationsStartzeile = 4600;
        OTStyledTextStartzeile = 4700;
        OTBezierStartzeile = 4800;
        OTVektorProduktStartzeile = 4900;
        OTSkalarProduktStartzeile = 5000;
    }

    /**
     * Math.round rounds half up before the long is narrowed to int, so 2.5 gives 3 and -2.5 gives
     * -2. Values outside the int range do not survive the cast.
     */
    private int d2c(double wert) {
        return tauscheRB((int) Math.round(wert));
    }


    /**
     * Takes nine columns starting at spalte, or twelve with mitVerbinden. Callers must leave that
     * many columns free; the torus, for example, writes its flags into columns 10 to 18.
     */
    void schreibProj3d(int spalte, int zeile, ProjFlaechenTyp proj, boolean mitVerbinden) {
        schreibBooleanXY(spalte,zeile,proj.xy);
        schreibBooleanXY(spalte+1,zeile,proj.yz);
        schreibBooleanXY(spalte+2,zeile,proj.xz);
        schreibBooleanXY(spalte+3,zeile,proj.h);
        schreibBooleanXY(spalte+4,zeile,proj.v);
        schreibBooleanXY(spalte+5,zeile,proj.l);
        schreibBooleanXY(spalte+6,zeile,proj.r);
        schreibBooleanXY(spalte+7,zeile,proj.u);
        schreibBooleanXY(spalte+8,zeile,proj.o);
        if (mitVerbinden) {
            schreibBooleanXY(spalte + 9, zeile, proj.xyVerbinden);
            schreibBooleanXY(spalte + 10, zeile, proj.xzVerbinden);
            schreibBooleanXY(spalte + 11, zeile, proj.yzVerbinden);
        }
    }

    /**
     * Centre goes in columns 1 to 3, normal in 4 to 6 and the two radii in 7 and 8. stil is stored
     * one lower than it is held, so 1 becomes 0 and a reader must add 1 back.
     */
    void schreibKreisscheibeInZeile(Kreisscheibe ks, int zeile) {
        schreibDoubleXY(1,zeile,ks.m.x);
        schreibDoubleXY(2,zeile,ks.m.y);
        schreibDoubleXY(3,zeile,ks.m.z);

        schreibDoubleXY(4,zeile,ks.n.x);
        schreibDoubleXY(5,zeile,ks.n.y);
        schreibDoubleXY(6,zeile,ks.n.z);

        schreibDoubleXY(7,zeile,ks.rInnen);
        schreibDoubleXY(8,zeile,ks.rAussen);
        schreibBooleanXY(9,zeile,ks.e_Ein);
        schreibShortXY(39,zeile,ks.id);
        schreibShortXY(40,zeile,ks.stil-1);
        schreibShortXY(41,zeile,ks.breite);
        schreibIntXY(43,zeile,tauscheRB(ks.f));
        schreibShortXY(44,zeile,ks.fuellStil);
        schreibBooleanXY(45,zeile,ks.fuellen);
        schreibPT3d(51,zeile,ks.t3);
    }

    /**
     * The projection flags go to columns 26 to 34, without the three connect flags, so column 35
     * onward stays free of them.
     */
    void schreibFParInZeile(F3dParTyp fPar, int zeile) {
        schreibDoubleXY(1,zeile,fPar.intervall.l);
        schreibDoubleXY(2,zeile,fPar.intervall.r);

        schreibBooleanXY(3,zeile,fPar.sichtbar);
        schreibShortXY(4,zeile,fPar.parSymbol);

        schreibBooleanXY(5,zeile,fPar.intGDazu.l);
        schreibBooleanXY(6,zeile,fPar.intGDazu.r);

        schreibLabelXY(7,zeile,fPar.xTerm);
        schreibLabelXY(8,zeile,fPar.yTerm);
        schreibLabelXY(9,zeile,fPar.zTerm);

        schreibIntXY(10,zeile,tauscheRB(fPar.farbe));
        schreibShortXY(11,zeile,fPar.stil-1);
        schreibBooleanXY(12,zeile,fPar.verbinden);

        schreibBooleanXY(13,zeile,fPar.schar);

        schreibDoubleXY(14,zeile,fPar.t);
        schreibDoubleXY(15,zeile,fPar.dt);

        schreibShortXY(16,zeile,fPar.scharParname);

        schreibDoubleXY(17,zeile,fPar.scharInt.l);
        schreibDoubleXY(18,zeile,fPar.scharInt.r);
        schreibDoubleXY(19,zeile,fPar.ds);

        schreibDoubleXY(20,zeile,fPar.s);
        schreibShortXY(21,zeile,fPar.schritteBisProj);

        schreibBooleanXY(22,zeile,fPar.mitProjektion);
        schreibBooleanXY(23,zeile,fPar.projektionDurchgehend);
        schreibShortXY(24,zeile,fPar.breite);
        schreibShortXY(25,zeile,fPar.id);
        schreibProj3d(26,zeile,fPar.proj,false);
    }

    /**
     * The anchor point takes columns 1 to 3 and the two direction vectors 4 to 9. All three
     * colours pass through tauscheRB before they are written.
     */
    void schreibText3dInZeile(Text3d t, int zeile) {
        schreibDoubleXY(1,zeile,t.a.x);
        schreibDoubleXY(2,zeile,t.a.y);
        schreibDoubleXY(3,zeile,t.a.z);

        schreibDoubleXY(4,zeile,t.r1.x);
        schreibDoubleXY(5,zeile,t.r1.y);
        schreibDoubleXY(6,zeile,t.r1.z);

        schreibDoubleXY(7,zeile,t.r2.x);
        schreibDoubleXY(8,zeile,t.r2.y);
        schreibDoubleXY(9,zeile,t.r2.z);

        schreibIntXY(10,zeile,tauscheRB(t.f));
        schreibLabelXY(11,zeile,t.s);
        schreibBooleanXY(12,zeile,t.rahmen);
        schreibBooleanXY(13,zeile,t.rahmenFuellen);
        schreibBooleanXY(14,zeile,t.durchsichtig);

        schreibIntXY(15,zeile,tauscheRB(t.rahmenFarbe));
        schreibIntXY(16,zeile,tauscheRB(t.rahmenHFarbe));

        schreibShortXY(17,zeile,t.stil-1);
        schreibShortXY(18,zeile,t.breite);

        schreibDoubleXY(19,zeile,t.dr1inProz);
        schreibDoubleXY(20,zeile,t.dr2inProz);

        schreibDoubleXY(21,zeile,t.streckFaktor);

        schreibShortXY(22,zeile,t.id);
        schreibBooleanXY(23,zeile,t.dynamisch);
        schreibBooleanXY(24,zeile,t.istGriechisch);
    }

    /**
     * Each schreibPxyz call fills three columns, hence the steps of 3. eckpunkt sits at 1, r1 at
     * 4, r2 at 7, and corners p2 to p8 at 17 to 35, so the last corner ends in column 37.
     */
    void schreibQuaderInZeile(Quader3d aktQ, int zeile) {
        schreibPxyz(1,zeile,aktQ.eckpunkt);

        schreibPxyz(4,zeile,aktQ.r1);

        schreibPxyz(7,zeile,aktQ.r2);

        schreibDoubleXY(10,zeile,aktQ.l);
        schreibDoubleXY(11,zeile,aktQ.b);
        schreibDoubleXY(12,zeile,aktQ.h);

        schreibIntXY(13,zeile,tauscheRB(aktQ.f));

        schreibShortXY(14,zeile,aktQ.breite);
        schreibShortXY(15,zeile,aktQ.stil-1);

        schreibShortXY(16,zeile,aktQ.id);

        schreibPxyz(17,zeile,aktQ.p2);
        schreibPxyz(20,zeile,aktQ.p3);
        schreibPxyz(23,zeile,aktQ.p4);
        schreibPxyz(26,zeile,aktQ.p5);
        schreibPxyz(29,zeile,aktQ.p6);
        schreibPxyz(32,zeile,aktQ.p7);
        schreibPxyz(35,zeile,aktQ.p8);

        schreibBooleanXY(38,zeile,aktQ.seitenFuellen);

        schreibPT3d(60,zeile,aktQ.t3);
    }

    /**
     * The fixed fields end at column 20, with schreibPT3d at column 60. Both point lists follow
     * further to the right in the same row.
     */
    void schreibPrismaInZeile(Prisma prisma, int zeile) {
        schreibShortXY(1,zeile,prisma.id);
        schreibIntXY(2,zeile,tauscheRB(prisma.f));
        schreibBooleanXY(3,zeile,prisma.dynamisch);
        schreibBooleanXY(4,zeile,prisma.regelmaessig);
        schreibDoubleXY(5,zeile,prisma.radius);
        schreibPxyz(6,zeile,prisma.vZurDeckflaeche);

        schreibPxyz(9,zeile,prisma.normale);

        schreibPxyz(12,zeile,prisma.m);

        schreibPxyz(15,zeile,prisma.mitte);

        schreibBooleanXY(18,zeile,prisma.seitenFuellen);
        schreibIntXY(19,zeile,tauscheRB(prisma.kantenF));
        schreibPT3d(60,zeile,prisma.t3);

        int zaehlerI;
        int anzP=prisma.pListe.size();
        // Base points start at column 100 in steps of 100, so point index 2 lands at column 300.
        // Index 99 would reach column 10000, where dListe begins, so pListe must hold at most 99
        // entries.
        for (zaehlerI=0;zaehlerI<anzP;zaehlerI++){
            schreibPxyz(100+zaehlerI*100,zeile,prisma.pListe.get(zaehlerI).p);
        }
        int anzD=prisma.dListe.size();
        // The second list uses columns 10000, 10100 and so on, with no upper limit in this row.
        for (zaehlerI=0;zaehlerI<anzD;zaehlerI++){
            schreibPxyz(10000+zaehlerI*100,zeile,prisma.dListe.get(zaehlerI).p);
        }
    }

    /**
     * The base circle fills columns 1 to 9, its projection flags 10 to 18, and its line style and
     * width 40 and 41. The torus's own values follow from column 42.
     */
    void schreibTorusInZeile(Torus t, int zeile) {

        schreibDoubleXY(1,zeile,t.basisKreis.m.x);
        schreibDoubleXY(2,zeile,t.basisKreis.m.y);
        schreibDoubleXY(3,zeile,t.basisKreis.m.z);

        schreibDoubleXY(4,zeile,t.basisKreis.n.x);
        schreibDoubleXY(5,zeile,t.basisKreis.n.y);
        schreibDoubleXY(6,zeile,t.basisKreis.n.z);

        schreibDoubleXY(7,zeile,t.basisKreis.r);
        schreibIntXY(8,zeile,tauscheRB(t.basisKreis.f));
        schreibBooleanXY(9,zeile,t.basisKreis.e_Ein);
        schreibProj3d(10,zeile,t.basisKreis.proj,false);

        schreibShortXY(40,zeile,t.basisKreis.stil-1);
        schreibShortXY(41,zeile,t.basisKreis.breite);
        schreibDoubleXY(42,zeile,t.orthoRadius);
        schreibIntXY(43,zeile,tauscheRB(t.f));

        schreibShortXY(44,zeile,t.anzKreise);
        schreibShortXY(45,zeile,t.anzOrtho);
        schreibShortXY(46,zeile,t.id);

        schreibPT3d(60,zeile,t.t3);
    }

    /**
     * Here stil is written without subtracting 1, unlike the circle disc, text, cuboid, curve and
     * ellipse rows, so a reader must not add 1 back for this type. The hyperbola does the same.
     */
    void schreibParabelInZeile(Parabel3d p, int zeile) {
        schreibPxyz(1,zeile,p.scheitelpunkt);
        schreibPxyz(4,zeile,p.brennpunkt);
        schreibPxyz(7,zeile,p.x1Achse);
        schreibPxyz(10,zeile,p.x2Achse);
        schreibDoubleXY(13,zeile,p.para);
        schreibIntXY(14,zeile,tauscheRB(p.f));
        schreibShortXY(15,zeile,p.breite);
        schreibShortXY(16,zeile,p.stil);
        schreibShortXY(17,zeile,p.id);
        schreibBooleanXY(18,zeile,p.dynamisch);
        schreibBooleanXY(19,zeile,p.visible);
    }

    void schreibHyperbelInZeile(Hyperbel3d h, int zeile) {
        schreibPxyz(1,zeile,h.scheitelpunkt);
        schreibPxyz(4,zeile,h.brennpunkt);
        schreibPxyz(7,zeile,h.x1Achse);
        schreibPxyz(10,zeile,h.x2Achse);
        schreibDoubleXY(13,zeile,h.para);
        schreibDoubleXY(14,zeile,h.a);
        schreibDoubleXY(15,zeile,h.b);
        schreibDoubleXY(16,zeile,h.linEx);
        schreibDoubleXY(17,zeile,h.epsilon);
        schreibIntXY(18,zeile,tauscheRB(h.f));
        schreibBooleanXY(19,zeile,h.asymptotenZeichnen);
        schreibShortXY(20,zeile,h.breite);
        schreibShortXY(21,zeile,h.stil);
        schreibShortXY(22,zeile,h.id);
        schreibBooleanXY(23,zeile,h.dynamisch);
        schreibBooleanXY(24,zeile,h.visible);
    }

    /**
     * The two colours are written as held, without tauscheRB, and stil is written without
     * subtracting 1. A reader of this row must not convert either value back.
     */
    void schreibPolygonInZeile(Polygon3d poly, int zeile) {
        schreibIntXY(1,zeile,poly.rahmenFarbe);
        schreibIntXY(2,zeile,poly.fuellFarbe);
        schreibBooleanXY(3,zeile,poly.rahmenZeichnen);
        schreibBooleanXY(4,zeile,poly.fuellen);
        schreibBooleanXY(5,zeile,poly.allePinEbene);
        schreibShortXY(6,zeile,poly.stil);
        schreibShortXY(7,zeile,poly.breite);
        schreibShortXY(8,zeile,poly.fuellStil);
        schreibShortXY(9,zeile,poly.id);
        schreibBooleanXY(10,zeile,poly.dynamisch);
        schreibBooleanXY(11,zeile,poly.visible);

        int anzP=poly.pListe.size();
        int zaehlerI;
        // Points start at column 30 in steps of 10, so the third point lands at column 50. Each
        // point uses three of its ten columns.
        for (zaehlerI=0;zaehlerI<anzP;zaehlerI++){
            schreibPxyz(30+zaehlerI*10,zeile,poly.pListe.get(zaehlerI));
        }
    }

    /**
     * The centre is taken from m.p, not from m directly. The projection flags fill columns 17 to
     * 25, and id starts again at column 49.
     */
    void schreibEllipseInZeile(Ellipse3d elli, int zeile) {
        schreibDoubleXY(1,zeile,elli.m.p.x);
        schreibDoubleXY(2,zeile,elli.m.p.y);
        schreibDoubleXY(3,zeile,elli.m.p.z);

        schreibDoubleXY(4,zeile,elli.n.x);
        schreibDoubleXY(5,zeile,elli.n.y);
        schreibDoubleXY(6,zeile,elli.n.z);

        schreibDoubleXY(7,zeile,elli.a);
        schreibDoubleXY(8,zeile,elli.b);

        schreibDoubleXY(9,zeile,elli.ra.x);
        schreibDoubleXY(10,zeile,elli.ra.y);
        schreibDoubleXY(11,zeile,elli.ra.z);

        schreibDoubleXY(12,zeile,elli.rb.x);
        schreibDoubleXY(13,zeile,elli.rb.y);
        schreibDoubleXY(14,zeile,elli.rb.z);

        schreibIntXY(15,zeile,tauscheRB(elli.f));
        schreibProj3d(17,zeile,elli.proj,false);

        schreibShortXY(49,zeile,elli.id);
        schreibShortXY(50,zeile,elli.stil-1);
        schreibShortXY(51,zeile,elli.breite);
        schreibBooleanXY(52,zeile,elli.dynamisch);
        schreibBooleanXY(53,zeile,elli.visible);
        schreibPT3d(60,zeile,elli.t3);
    }

}
