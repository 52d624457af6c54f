/*
 * Saves and loads a geometry scene as a grid of typed cells: each object kind owns a 100-row
 * block, one row per object, with its type code in column 0 and its fields in numbered columns.
 * schreibKs3dDatei walks the caller's lists through the schreib*Liste and schreib*InZeile methods.
 * liesAlleObjekte reads the cells back and maps each row to a type with holeAktObjektTyp. A short
 * in column 0 starts a new current akt* object, and the belege* setters route every further value
 * of the row by aktSpalte into it. updateListenZeiger then turns stored ids into references before
 * the objects go to the caller's lists.
 */
package de.elletec.androidtools;

import android.widget.TextView;
import Jama.Matrix;
import java.util.ListIterator;
import java.util.Vector;

/**
 *StreamIO f&uuml;r die Analysis/Geometrie Aufgaben
 */
public class StreamIOAnalyGeo extends StreamIO {

    /**
     * Layout numbers, set once in the constructor. The block starts given to these fields are the
     * same numbers that the list writers (e.g. 200 in schreibPunkteListe) and holeAktObjektTyp
     * spell out as literals. Moving a block therefore means changing all three places.
     */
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

    /**
     * TextView that receives the text of row 4700 while reading. It may be null, and
     * belegeStyledText then drops the text. Both read entry points replace it with their argument
     * before anything is read.
     */
    TextView zeigerAufStyledText;
    
    /**
     * Current point. Like every akt* field below, it holds the object that erzeugeListenObjekt
     * created last for its type, and the belege setters write the following cells of the same row
     * into it. A setter reached before the first object of its type exists has nothing to write
     * into.
     */
    PunktTyp3d aktP;
    /**
     * The vector the belegeVektor setters write into. It must be non-null before a setter runs
     * with a column that matches a case. Columns that match no case never touch it.
     */
    VRTyp3d aktV;
    VektorProdukt aktVPro;
    SkalarProdukt aktSPro;
    Strecke3d aktS;
    Gerade3d aktG;
    // die Objekte, die gerade eingelesen werden
    Ebene aktE;  // für Ebenen
    Kugel aktK;  // für Kugeln
    Kreis3d aktC;
    Ellipse3d aktElli;
    Text3d aktT;
    Winkel3d aktW;
    Kegel aktKegel;  // für Kegel
    Zylinder aktZ;
    Quader3d aktQ;
    Torus aktTorus;
    Parabel3d aktParabel;
    Hyperbel3d aktHyperbel;
    // Funktion
    F3dTyp aktF;
    // Parametrisierte Funktion
    F3dParTyp aktFPar;
    Pyramide aktPyramide;
    Quader3d aktQuader;
    Prisma aktPrisma;
    Kreisscheibe aktKreisscheibe;
    Polygon3d aktPoly;
    /**
     * Vertex most recently started by belegePolygonDouble. The y and z columns of a vertex write
     * into it, so they need the x column of the same vertex to come first.
     */
    Punkt3d aktPolyP;
    /**
     * Current intersection record. belegeSchnittrecordInt fills its two partner ids and its result
     * lists while the row is read.
     */
    SchnittpartnerRecord aktSR;
    // Abbildung allgemein
    AbbildungsRecord3d aktAR;
    // Abbildung Verschiebung
    VRecord3d aktAbbV;
    DRecord3d aktAbbD;
    ESRecord3d aktAbbE;
    PSRecord3d aktAbbP;
    ZSRecord3d aktAbbZ;
    SRecord3d aktAbbS;
    ARecord3d aktAbbA;
    /**
     * Sphere point being filled. It is replaced whenever a column 200 + 50*k arrives in a sphere
     * row, and the remaining columns of that 50-column group write into it.
     */
    KugelPunkt aktKugelPunkt;
    /**
     * Current animation record. Its object ids are resolved through holeObjekt as soon as they are
     * read, not afterwards.
     */
    AnimationRecord aktAni;
    /**
     * Current Bezier curve. Control points are appended to its list v as their x columns arrive.
     */
    RationalBezier3d aktBezier;
    Tetraeder aktTetra;
    /**
     * Prism point being filled, shared by base and top points. A column 100 + 100*i or 10000 +
     * 100*i creates it, and the next two columns set its y and z.
     */
    PunktTyp3d prismaPunkt;
    /**
     * Control point being filled. It is created by column 100 + 10*i of a Bezier row, and the
     * three columns after it set y, z and w.
     */
    Punkt4d bezierPunkt;

    /**
     * Titles read from rows 10 to 13. The array keeps its values between reads and is copied out
     * by liesKs3dDateiMitTiteln.
     */
    String[] aktTitel = new String[]{"","","",""};
    /**
     * Working lists the reader fills. They are emptied at the start of every read and then handed
     * to the caller's lists through ergaenzeKListen. All hole* lookups search only these lists.
     */
    KS3dListen listen = new KS3dListen();
    /**
     * Label from column 1 of row 3000, set by liesAlleObjekte while reading.
     */
    String sCode="";
    /**
     * Label from column 1 of row 3100, set by liesAlleObjekte while reading; until then it holds a
     * dot.
     */
    String dezTrenner=".";
    /**
     * Coordinate-system record behind row 100. It is not created here: both read entry points and
     * schreibKs3dDatei assign it before any row is processed. belegeKs3d* and schreibKs3dInZeile
     * then use it without a null check.
     */
    Ks3dRecord zKs3d;

    /**
     * Fixes the layout numbers. The file id 1000 is the value schreibKs3dDatei passes to
     * schreibInit and the read entry points pass to liesInit. Each OT...Startzeile is the first
     * row of a 100-row block, so points occupy rows 200 to 299 and vectors rows 300 to 399.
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
     * Colours are written as ints through tauscheRB but arrive in the double setters, so the value
     * is rounded back to an int and red and blue are swapped again; swapping twice restores the
     * original. Example: 0xFF112233 is written as 0xFF332211 and comes back as 0xFF112233. A
     * stored -1.0 rounds to -1, i.e. 0xFFFFFFFF, which the swap leaves unchanged.
     */
    private int d2c(double wert) {
        return tauscheRB((int) Math.round(wert));
    }


    /**
     * Writes the nine projection flags into consecutive columns from spalte, in the order xy, yz,
     * xz, h, v, l, r, u, o. When mitVerbinden is true, three connect flags follow for twelve
     * columns in all. Example: a line row starting at 10 fills 10 to 18.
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
        // Only schreibPunkt asks for the three connect flags. Every other writer gets nine flag
        // columns, so its reader expects the next field nine columns later.
        if (mitVerbinden) {
            schreibBooleanXY(spalte + 9, zeile, proj.xyVerbinden);
            schreibBooleanXY(spalte + 10, zeile, proj.xzVerbinden);
            schreibBooleanXY(spalte + 11, zeile, proj.yzVerbinden);
        }
    }

    /**
     * Annulus row: centre m in 1-3, normal n in 4-6, inner and outer radius in 7 and 8, flag e_Ein
     * in 9, then id, style, width, colour, fill style and fill flag in 39 to 45, and the label
     * block from 51. belegeKreisscheibeInt and belegeKreisscheibeDouble use the same column
     * numbers.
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
        // The style is stored one lower, and belegeKreisscheibeInt sends column 40 through
        // getNewLineStyle.
        schreibShortXY(40,zeile,ks.stil-1);
        schreibShortXY(41,zeile,ks.breite);
        schreibIntXY(43,zeile,tauscheRB(ks.f));
        schreibShortXY(44,zeile,ks.fuellStil);
        schreibBooleanXY(45,zeile,ks.fuellen);
        // The label takes 17 columns from 51: anchor 51-53, r1 54-56, r2 57-59, text 60, rotation
        // 61, stretch 62, colour 63, width 64, dynamic 65, owner 66 and Greek flag 67.
        schreibPT3d(51,zeile,ks.t3);
    }

    /**
     * Parametric-curve row: interval 1-2, visible 3, parameter symbol 4, bound flags 5-6, the x, y
     * and z terms 7-9, colour 10, style 11, and so on up to the id in 25 and nine projection flags
     * in 26-34. The order matters for reading, because belegeFParDouble builds the term tree at
     * column 20, after the terms in 7 to 9 have been applied.
     */
    void schreibFParInZeile(F3dParTyp fPar, int zeile) {
        schreibDoubleXY(1,zeile,fPar.intervall.l);
        schreibDoubleXY(2,zeile,fPar.intervall.r);

        schreibBooleanXY(3,zeile,fPar.sichtbar);
        // The symbol is written as a number; belegeFParInt casts it back to char, so 116 becomes
        // 't'.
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
        // Nine projection flags in 26 to 34, which belegeFParInt maps back one by one to proj.
        schreibProj3d(26,zeile,fPar.proj,false);
    }

    /**
     * Free 3D text row: anchor a 1-3, r1 4-6, r2 7-9, colour 10, text 11, frame flags 12-14, frame
     * colours 15-16, style 17, width 18, percentages 19-20, stretch 21, id 22, dynamic 23, Greek
     * 24. belegeText3dDouble computes the normal when column 9 arrives, once both directions are
     * in place.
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

        // Stored one lower; belegeText3dInt passes column 17 through getNewLineStyle.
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
     * Cuboid row: corner 1-3, edge directions r1 4-6 and r2 7-9, sizes l, b, h in 10-12, colour
     * 13, width 14, style 15, id 16, the other seven corners from 17, fill flag 38 and the label
     * from 60.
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

        // Corners p2 to p8 take three columns each from 17, so p8 ends in 37. That is the column
        // at which belegeQuaderDouble marks the corners as computed.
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
     * Prism row: scalar fields in 1-19 and the label from 60, then the variable-length point
     * lists. Base point i goes to column 100 + 100*i and top point i to 10000 + 100*i, three
     * coordinates each. Example: base point 2 fills 300-302 and top point 1 fills 10100-10102.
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

        // belegePrismaDouble folds columns 100 to 9999 with % 100 into cases 100-102. That leaves
        // base-point indices 0 to 98 below column 10000, where the top points begin.
        int zaehlerI;
        int anzP=prisma.pListe.size();
        for (zaehlerI=0;zaehlerI<anzP;zaehlerI++){
            schreibPxyz(100+zaehlerI*100,zeile,prisma.pListe.get(zaehlerI).p);
        }
        // Top points are folded on reading with 10000 + column % 100 and appended to dListe, each
        // new x column starting a new point.
        int anzD=prisma.dListe.size();
        for (zaehlerI=0;zaehlerI<anzD;zaehlerI++){
            schreibPxyz(10000+zaehlerI*100,zeile,prisma.dListe.get(zaehlerI).p);
        }
    }

    /**
     * Torus row: the base circle fills 1-9 and its nine projection flags 10-18 in the layout of a
     * circle row. Then come circle style 40, width 41, tube radius 42, colour 43, circle counts
     * 44-45, id 46 and the label from 60.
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
        // Nine flags in 10-18, mapped back to basisKreis.proj by belegeTorusInt.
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
     * Parabola row: vertex 1-3, focus 4-6, axis vectors 7-9 and 10-12, parameter 13, colour 14,
     * width 15, style 16, id 17, dynamic 18, visible 19. The style goes out unchanged, and
     * belegeParabelInt copies column 16 back unchanged.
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

    /**
     * Hyperbola row: vertex 1-3, focus 4-6, axis vectors 7-12, parameter 13, a and b in 14-15,
     * linear eccentricity 16, epsilon 17, colour 18, asymptote flag 19, width 20, style 21, id 22,
     * dynamic 23, visible 24. belegeHyperbelInt and belegeHyperbelDouble read back the same
     * numbers.
     */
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
     * stil is written without subtracting 1, and a reader of this row must not convert it back.
     */
    void schreibPolygonInZeile(Polygon3d poly, int zeile) {
        // Frame and fill colours in 1 and 2 come back through belegePolygonDouble. The flags and
        // numbers in 3 to 11 come back through belegePolygonInt.
        schreibIntXY(1,zeile,tauscheRB(poly.rahmenFarbe));
        schreibIntXY(2,zeile,tauscheRB(poly.fuellFarbe));
        schreibBooleanXY(3,zeile,poly.rahmenZeichnen);
        schreibBooleanXY(4,zeile,poly.fuellen);
        schreibBooleanXY(5,zeile,poly.allePinEbene);
        schreibShortXY(6,zeile,poly.stil);
        schreibShortXY(7,zeile,poly.breite);
        schreibShortXY(8,zeile,poly.fuellStil);
        schreibShortXY(9,zeile,poly.id);
        schreibBooleanXY(10,zeile,poly.dynamisch);
        schreibBooleanXY(11,zeile,poly.visible);

        // Vertex i goes to 30 + 10*i, three coordinates each, so vertex 3 fills 60-62.
        // belegePolygonDouble knows the x columns 30, 40, ..., 220, so it takes back vertices 0 to
        // 19, and each x column starts a new vertex.
        int anzP=poly.pListe.size();
        int zaehlerI;
        for (zaehlerI=0;zaehlerI<anzP;zaehlerI++){
            schreibPxyz(30+zaehlerI*10,zeile,poly.pListe.get(zaehlerI));
        }
    }

    /**
     * Ellipse row: centre 1-3, normal 4-6, semi-axes a and b in 7-8, axis directions ra 9-11 and
     * rb 12-14, colour 15, projections from 17, then id 49, style 50, width 51, dynamic 52,
     * visible 53 and the label from 60.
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
        // Projection flags go to 17-25 here, and column 16 is not written; belegeEllipseInt takes
        // a value there without effect.
        schreibProj3d(17,zeile,elli.proj,false);

        schreibShortXY(49,zeile,elli.id);
        // Stored one lower; belegeEllipseInt passes column 50 through getNewLineStyle.
        schreibShortXY(50,zeile,elli.stil-1);
        schreibShortXY(51,zeile,elli.breite);
        schreibBooleanXY(52,zeile,elli.dynamisch);
        schreibBooleanXY(53,zeile,elli.visible);
        schreibPT3d(60,zeile,elli.t3);
    }

    /**
     * Circle row: centre 1-3, normal 4-6, radius 7, colour 8, flag 9, projection flags 10-18, then
     * ids, style and fill data from 39 and the label from 60. When belegeKreisDouble reads the
     * radius it generates the circle points at once, so m and n in 1-6 must come before column 7,
     * as they do here.
     */
    void schreibKreisInZeile(Kreis3d k, int row) {
        schreibDoubleXY(1, row, k.m.x);
        schreibDoubleXY(2, row, k.m.y);
        schreibDoubleXY(3, row, k.m.z);
        schreibDoubleXY(4, row, k.n.x);
        schreibDoubleXY(5, row, k.n.y);
        schreibDoubleXY(6, row, k.n.z);
        schreibDoubleXY(7, row, k.r);
        schreibIntXY(8, row, tauscheRB(k.f));
        schreibBooleanXY(9, row, k.e_Ein);
        schreibProj3d(10, row, k.proj, false);
        schreibShortXY(39, row, k.id);
        schreibShortXY(40, row, k.stil - 1);
        schreibShortXY(41, row, k.breite);
        schreibShortXY(42, row, k.eingabeForm);
        schreibIntXY(43, row, tauscheRB(k.fuellFarbe));
        schreibShortXY(44, row, k.fuellStil);
        schreibBooleanXY(45, row, k.fuellen);
        schreibBooleanXY(46, row, k.dynamisch);
        schreibBooleanXY(47, row, k.visible);
        schreibShortXY(48, row, k.idKugel);
        schreibShortXY(49, row, k.idP1);
        schreibShortXY(50, row, k.idP2);
        schreibShortXY(51, row, k.gehoertZu);
        schreibBooleanXY(52, row, k.nurSektorP1P2Zeichnen);
        schreibShortXY(53, row, k.sektorStartetBei);
        schreibShortXY(54, row, k.idKugel);
        schreibShortXY(55, row, k.idPunkt1);
        schreibShortXY(56, row, k.idPunkt2);
        schreibShortXY(57, row, k.idPunkt3);
        schreibPT3d(60, row, k.t3);
    }

    /**
     * Plane row: form flag 1, point a 2-4, directions r1 5-7 and r2 8-10, normal 11-13, d 14,
     * colour 15, drawing flags 16-22, label offset 23-25, style and further data 30-51, and the
     * label from 55. Because column 1 holds the form flag, each vector component sits one column
     * after its index, which is why belegeEbeneDouble spells its cases as 1 + 1, 2 + 1 and on.
     */
    void schreibEbeneInZeile(Ebene e, int row) {
        schreibBooleanXY(1, row, e.form);
        schreibDoubleXY(2, row, e.a.x);
        schreibDoubleXY(3, row, e.a.y);
        schreibDoubleXY(4, row, e.a.z);
        schreibDoubleXY(5, row, e.r1.x);
        schreibDoubleXY(6, row, e.r1.y);
        schreibDoubleXY(7, row, e.r1.z);
        schreibDoubleXY(8, row, e.r2.x);
        schreibDoubleXY(9, row, e.r2.y);
        schreibDoubleXY(10, row, e.r2.z);
        schreibDoubleXY(11, row, e.n.x);
        schreibDoubleXY(12, row, e.n.y);
        schreibDoubleXY(13, row, e.n.z);
        schreibDoubleXY(14, row, e.d);
        schreibIntXY(15, row, tauscheRB(e.f));
        schreibBooleanXY(16, row, e.fuellen);
        schreibBooleanXY(17, row, e.aZeichnen);
        schreibBooleanXY(18, row, e.r1Zeichnen);
        schreibBooleanXY(19, row, e.r2Zeichnen);
        schreibBooleanXY(20, row, e.nZeichnen);
        schreibDoubleXY(21, row, e.faktorFuerDarstellung);
        schreibBooleanXY(22, row, e.spurpunkteVerbinden);
        schreibDoubleXY(23, row, e.t3Offset.x);
        schreibDoubleXY(24, row, e.t3Offset.y);
        schreibDoubleXY(25, row, e.t3Offset.z);
        // Stored one lower; belegeEbeneInt passes column 30 through getNewLineStyle.
        schreibShortXY(30, row, e.stil - 1);
        schreibShortXY(31, row, e.breite);
        schreibBooleanXY(32, row, e.transparent);
        schreibDoubleXY(33, row, e.transparenzFaktor);
        schreibShortXY(34, row, e.eProjFlag);
        schreibIntXY(35, row, tauscheRB(e.vFarbe));
        schreibShortXY(36, row, e.eingabeForm);
        schreibShortXY(37, row, e.ausgabeForm);
        schreibShortXY(38, row, e.fuellStil);
        schreibShortXY(39, row, e.id);
        schreibShortXY(40, row, e.idzESRecord);
        schreibShortXY(41, row, e.idzSRecord);
        schreibShortXY(42, row, e.idKugel);
        schreibShortXY(43, row, e.idKreis);
        schreibBooleanXY(44, row, e.istTangentialebene);
        schreibBooleanXY(45, row, e.dynamisch);
        schreibBooleanXY(46, row, e.t3InEbene);
        schreibShortXY(47, row, e.idP1);
        schreibShortXY(48, row, e.idP2);
        schreibShortXY(49, row, e.idP3);
        schreibBooleanXY(50, row, e.spurpunkteZeichnen);
        schreibShortXY(51, row, e.t3Richtung);
        // Label block from 55: anchor 55-57, r1 58-60, r2 61-63, text 64, rotation 65, stretch 66,
        // colour 67, width 68, up to the Greek flag in 71.
        schreibPT3d(55, row, e.t3);
    }

    /**
     * Angle row: own id 1, ids of the vertex and the two arm points 2-4, width 5, style 6, colour
     * 7, radius percentage 8, size 9, orientation 10, label offset and flags 11-15, helper points
     * 16-24, type and partner ids 25-29, label from 60. When read back, belegeWinkelInt resolves
     * columns 2 to 4 through holePunkt at once, and that finds the points only because the point
     * rows are written earlier.
     */
    void schreibWinkelInZeile(Winkel3d w, int row) {
        schreibShortXY(1, row, w.id);
        schreibShortXY(2, row, w.idS);
        schreibShortXY(3, row, w.idP1);
        schreibShortXY(4, row, w.idP2);
        schreibShortXY(5, row, w.breite);
        // Unlike circle, plane, line and point, the angle writes its style without subtracting one.
        schreibShortXY(6, row, w.stil);
        schreibIntXY(7, row, tauscheRB(w.farbe));
        schreibDoubleXY(8, row, w.prozRadius);
        schreibDoubleXY(9, row, w.winkelGroesse);
        // The orientation is written as its enum ordinal, and belegeWinkelInt hands the number to
        // KHTypen.getOrientierung.
        schreibShortXY(10, row, w.orientierung.ordinal());
        schreibDoubleXY(11, row, w.t3Offset.x);
        schreibDoubleXY(12, row, w.t3Offset.y);
        schreibDoubleXY(13, row, w.t3Offset.z);
        schreibBooleanXY(14, row, w.t3InEbene);
        schreibBooleanXY(15, row, w.t3Drehen);
        // Three helper points in 16-24, read back into spGE, pAufG and pAufE by
        // belegeWinkelDouble.
        schreibPxyz(16, row, w.spGE);
        schreibPxyz(19, row, w.pAufG);
        schreibPxyz(22, row, w.pAufE);
        schreibShortXY(25, row, w.typ);
        schreibShortXY(26, row, w.idGerade);
        schreibShortXY(27, row, w.idEbene);
        schreibShortXY(28, row, w.idZVektor1);
        schreibShortXY(29, row, w.idZVektor2);
        schreibPT3d(60, row, w.t3);
    }

    /**
     * Line row: point a 1-3, direction r 4-6, colour 7, drawing flags 8-9, projections 10-18, then
     * id 39, style 40, width 41, vector colour 42, input form 43, label placement 44-53, reference
     * point 55-57, label 61-77, and dynamic and visible flags in 101 and 102.
     */
    void schreibGeradeInZeile(Gerade3d g, int row) {
        schreibDoubleXY(1, row, g.a.x);
        schreibDoubleXY(2, row, g.a.y);
        schreibDoubleXY(3, row, g.a.z);
        schreibDoubleXY(4, row, g.r.x);
        schreibDoubleXY(5, row, g.r.y);
        schreibDoubleXY(6, row, g.r.z);
        schreibIntXY(7, row, tauscheRB(g.f));
        schreibBooleanXY(8, row, g.aZeichnen);
        schreibBooleanXY(9, row, g.rZeichnen);
        schreibProj3d(10, row, g.proj, false);
        schreibShortXY(39, row, g.id);
        // Stored one lower; belegeGeradeInt passes column 40 through getNewLineStyle.
        schreibShortXY(40, row, g.stil - 1);
        schreibShortXY(41, row, g.breite);
        schreibIntXY(42, row, tauscheRB(g.vFarbe));
        schreibShortXY(43, row, g.eingabeForm);
        schreibShortXY(44, row, g.t3Orientierung);
        schreibDoubleXY(45, row, g.t3BezugAbstand);
        schreibShortXY(46, row, g.idzDRecord);
        schreibDoubleXY(47, row, g.t3Offset.x);
        schreibDoubleXY(48, row, g.t3Offset.y);
        schreibDoubleXY(49, row, g.t3Offset.z);
        schreibBooleanXY(50, row, g.t3Parallel);
        schreibShortXY(51, row, g.idP1);
        schreibShortXY(52, row, g.idP2);
        schreibDoubleXY(53, row, g.faktorFuerDarstellung);
        // The label reference point fills 55-57. The label itself starts at 61: anchor 61-63, r1
        // 64-66, r2 67-69, text 70, rotation 71, stretch 72, colour 73, width 74.
        schreibPxyz(55, row, g.t3RefP);
        schreibPT3d(61, row, g.t3);
        // The two flags sit at 101 and 102, clear of the label block that ends at 77.
        schreibBooleanXY(101, row, g.dynamisch);
        schreibBooleanXY(102, row, g.visible);
    }

    /**
     * Segment row: both end points use the full point layout of schreibPunkt, the first from
     * column 1 and the second from 101. The same field of the two ends therefore lies 100 columns
     * apart, e.g. p1.id in 58 and p2.id in 158. The segment's own fields follow from 201, and its
     * label fills 240-256.
     */
    void schreibStreckeInZeile(Strecke3d s, int row) {
        schreibPunkt(1, row, s.p1);
        // Starting the second point at 101 keeps its 70 columns, 101 to 170, clear of the first
        // point's 1 to 70.
        schreibPunkt(101, row, s.p2);
        schreibBooleanXY(201, row, s.dynamisch);
        schreibBooleanXY(202, row, s.endPunkteZeichnen);
        schreibBooleanXY(203, row, s.h1Zeichnen);
        schreibBooleanXY(204, row, s.h2Zeichnen);
        schreibBooleanXY(205, row, s.visible);
        schreibShortXY(206, row, s.id);
        // The style is written as it is here, without subtracting one.
        schreibIntXY(207, row, tauscheRB(s.farbe));
        schreibShortXY(208, row, s.stil);
        schreibShortXY(209, row, s.breite);
        // Segment projections take nine columns, 210-218, matching cases 210 to 218 of
        // belegeStreckeInt.
        schreibProj3d(210, row, s.proj, false);
        schreibDoubleXY(230, row, s.t3Offset.x);
        schreibDoubleXY(231, row, s.t3Offset.y);
        schreibDoubleXY(232, row, s.t3Offset.z);
        schreibBooleanXY(233, row, s.wirdInspiziert);
        schreibPT3d(240, row, s.t3);
    }

    /**
     * Vector-product row of ids only: the product's own id and the ids of the three vectors in
     * 1-4, inspection flag in 5. updateListenZeiger turns the vector ids into references once all
     * vectors are read.
     */
    void schreibVektorProduktInZeile(VektorProdukt vP, int row) {
        schreibShortXY(1, row, vP.id);
        schreibShortXY(2, row, vP.idV1);
        schreibShortXY(3, row, vP.idV2);
        schreibShortXY(4, row, vP.idV3);
        schreibBooleanXY(5, row, vP.wirdInspiziert);
    }

    /**
     * Scalar-product row: own id 1, the two vector ids 2-3, inspection flag 4. The ids are
     * resolved to vectors in updateListenZeiger.
     */
    void schreibSkalarProduktInZeile(SkalarProdukt skalarProdukt, int row) {
        schreibShortXY(1, row, skalarProdukt.id);
        schreibShortXY(2, row, skalarProdukt.idV1);
        schreibShortXY(3, row, skalarProdukt.idV2);
        schreibBooleanXY(4, row, skalarProdukt.wirdInspiziert);
    }

    /**
     * Vector row: start point 1-3, end point 4-6, colour 7, arrow 8, projections 9-17, link ids
     * and label placement 25-29, label 30-46, then style, width, flags, reference data and id from
     * 50 to 67.
     */
    void schreibVektorInZeile(VRTyp3d v, int row) {
        schreibPxyz(1, row, v.ap);
        schreibPxyz(4, row, v.ep);
        schreibIntXY(7, row, tauscheRB(v.f));
        schreibBooleanXY(8, row, v.pfeil);
        schreibProj3d(9, row, v.proj, false);
        schreibShortXY(25, row, v.idzWinkel);
        schreibShortXY(26, row, v.idVP);
        schreibShortXY(27, row, v.t3Richtung);
        // The label position is written as its enum ordinal, and belegeVektorInt turns it back
        // with KHTypen.getTextPos.
        schreibShortXY(28, row, v.t3Pos.ordinal());
        schreibBooleanXY(29, row, v.t3zurSpitze);
        schreibPT3d(30, row, v.t3);
        // Stored one lower; belegeVektorInt passes column 50 through getNewLineStyle.
        schreibShortXY(50, row, v.stil - 1);
        schreibShortXY(51, row, v.breite);
        schreibShortXY(52, row, v.eProjFlag);
        schreibShortXY(53, row, v.eingabeForm);
        schreibPxyz(54, row, v.refP);
        schreibDoubleXY(57, row, v.faktor);
        schreibBooleanXY(58, row, v.refVZeichnen);
        schreibIntXY(59, row, tauscheRB(v.refVFarbe));
        schreibShortXY(60, row, v.pfeilRotation);
        schreibShortXY(61, row, v.id);
        schreibBooleanXY(62, row, v.dynamisch);
        schreibBooleanXY(63, row, v.visible);
        // dv goes to 64-66 and idzVRecord to 67. updateListenZeiger later links the vector with
        // the VRecord3d of that id in both directions.
        schreibPxyz(64, row, v.dv);
        schreibShortXY(67, row, v.idzVRecord);
    }

    // Writes a 3D text into 17 consecutive columns starting at sp
    void schreibPT3d(int sp, int row, Text3d t3) {
        // Offsets from sp: anchor +0..+2, r1 +3..+5, r2 +6..+8, text +9, rotation +10, stretch
        // +11, colour +12, width +13, dynamic +14, owner +15, Greek +16. Each reader repeats these
        // offsets as absolute numbers, so for a circle written at 60 the text is column 69 and the
        // width is 73.
        schreibPxyz(sp, row, t3.a);
        schreibPxyz(sp + 3, row, t3.r1);
        schreibPxyz(sp + 6, row, t3.r2);
        schreibLabelXY(sp + 9, row, t3.s);
        schreibShortXY(sp + 10, row, t3.rotation);
        schreibDoubleXY(sp + 11, row, t3.streckFaktor);
        schreibIntXY(sp + 12, row, tauscheRB(t3.f));
        schreibShortXY(sp + 13, row, t3.breite);
        schreibBooleanXY(sp + 14, row, t3.dynamisch);
        schreibShortXY(sp + 15, row, t3.gehoertZu);
        schreibBooleanXY(sp + 16, row, t3.istGriechisch);
    }

    /**
     * Point layout relative to spalte: coordinates +0..+2, colour +3, projections +4..+15,
     * inspection +22, label placement +23..+24, label +25..+41, alias +54, style +55, width +56,
     * id +57, then flags and link ids up to +69. With spalte 1, as in schreibPunkteListe, id lands
     * at 58, which is case 58 of belegePunktInt. With spalte 101 it lands at 158, the second-point
     * case of belegeStreckeInt.
     */
    void schreibPunkt(int spalte, int zeile, PunktTyp3d p) {
        schreibPxyz(spalte, zeile, p.p);
        schreibIntXY(spalte + 3, zeile, tauscheRB(p.f));
        // With the connect flags the projection takes twelve columns, spalte+4 to spalte+15;
        // spalte+16 to spalte+21 are not written.
        schreibProj3d(spalte + 4, zeile, p.proj, true);
        schreibBooleanXY(spalte + 22, zeile, p.wirdInspiziert);
        schreibShortXY(spalte + 23, zeile, p.t3Richtung);
        schreibShortXY(spalte + 24, zeile, p.t3Pos.ordinal());
        // Label at spalte+25 to spalte+41, i.e. 26 to 42 for a point row. Its text lands at 35,
        // which is the case belegePunktString handles.
        schreibPT3d(spalte + 25, zeile, p.t3);
        schreibLabelXY(spalte + 54, zeile, p.alias);
        schreibShortXY(spalte + 55, zeile, p.stil - 1);
        schreibShortXY(spalte + 56, zeile, p.breite);
        schreibShortXY(spalte + 57, zeile, p.id);
        schreibBooleanXY(spalte + 58, zeile, p.dynamisch);
        schreibBooleanXY(spalte + 59, zeile, p.visible);
        schreibShortXY(spalte + 60, zeile, p.idzPSRecord);
        schreibShortXY(spalte + 61, zeile, p.idzZSRecord);
        schreibShortXY(spalte + 62, zeile, p.symbol);
        schreibShortXY(spalte + 63, zeile, p.idPolarKugel);
        schreibShortXY(spalte + 64, zeile, p.idEbene);
        schreibDoubleXY(spalte + 65, zeile, p.t3Offset.x);
        schreibDoubleXY(spalte + 66, zeile, p.t3Offset.y);
        schreibDoubleXY(spalte + 67, zeile, p.t3Offset.z);
        schreibShortXY(spalte + 68, zeile, p.idTangentialEbene);
        schreibShortXY(spalte + 69, zeile, p.idTangentialKugel);
    }

    /**
     * Pyramid row: corner 1-3, directions 4-9, sizes 10-12, colour 13, style 14, width 15, id 16,
     * corners p2-p4 in 17-25, apex 26-28, p5-p8 in 29-40, frustum height and flags 41-45, label
     * from 60. belegePyramideDouble marks the points as computed at the apex z in column 28,
     * before p5 to p8 are read.
     */
    void schreibPyramideInZeile(Pyramide p, int row) {
        schreibPxyz(1, row, p.eckpunkt);
        schreibPxyz(4, row, p.richtung1);
        schreibPxyz(7, row, p.richtung2);
        schreibDoubleXY(10, row, p.l);
        schreibDoubleXY(11, row, p.b);
        schreibDoubleXY(12, row, p.h);
        schreibIntXY(13, row, tauscheRB(p.f));
        schreibShortXY(14, row, p.stil - 1);
        schreibShortXY(15, row, p.breite);
        schreibShortXY(16, row, p.id);
        schreibPxyz(17, row, p.p2);
        schreibPxyz(20, row, p.p3);
        schreibPxyz(23, row, p.p4);
        schreibPxyz(26, row, p.spitze);
        schreibPxyz(29, row, p.p5);
        schreibPxyz(32, row, p.p6);
        schreibPxyz(35, row, p.p7);
        schreibPxyz(38, row, p.p8);
        schreibDoubleXY(41, row, p.stumpfHoehe);
        schreibBooleanXY(42, row, p.stumpfZeichnen);
        schreibBooleanXY(43, row, p.mitGrundflaeche);
        schreibBooleanXY(44, row, p.mitDeckflaeche);
        schreibBooleanXY(45, row, p.seitenFuellen);
        schreibPT3d(60, row, p.t3);
    }

    /**
     * Tetrahedron row: four corners 1-12, directions 13-18, normal 19-21, sizes 22-24, face and
     * edge colours 25-26, edge flag 27, style 28, width 29, id 30, label offset 31-33, cube colour
     * 34, flags 35-36, label from 60.
     */
    void schreibTetraederInZeile(Tetraeder t, int row) {
        schreibPxyz(1, row, t.p1);
        schreibPxyz(4, row, t.p2);
        schreibPxyz(7, row, t.p3);
        schreibPxyz(10, row, t.p4);
        schreibPxyz(13, row, t.richtung1);
        schreibPxyz(16, row, t.richtung2);
        schreibPxyz(19, row, t.normale);
        schreibDoubleXY(22, row, t.l);
        schreibDoubleXY(23, row, t.b);
        schreibDoubleXY(24, row, t.h);
        schreibIntXY(25, row, tauscheRB(t.f));
        schreibIntXY(26, row, tauscheRB(t.kantenF));
        schreibBooleanXY(27, row, t.kantenZeichnen);
        schreibShortXY(28, row, t.stil);
        schreibShortXY(29, row, t.breite);
        schreibShortXY(30, row, t.id);
        schreibPxyz(31, row, t.t3Offset);
        schreibIntXY(34, row, tauscheRB(t.wuerfelF));
        schreibBooleanXY(35, row, t.umgebendenWuerfelZeichnen);
        schreibBooleanXY(36, row, t.seitenFuellen);
        schreibPT3d(60, row, t.t3);
    }

    /**
     * Cylinder row: the base circle's centre, normal, radius, colour and flag fill 1-9 as in a
     * circle row. Then come id 39, style 40, width 41, height 42, colour 43, sector and ortho
     * counts 44-45, the two base flags 46-47, label offset 48-50 and the label from 60.
     */
    void schreibZylinderInZeile(Zylinder z, int row) {
        schreibDoubleXY(1, row, z.basisKreis.m.x);
        schreibDoubleXY(2, row, z.basisKreis.m.y);
        schreibDoubleXY(3, row, z.basisKreis.m.z);
        schreibDoubleXY(4, row, z.basisKreis.n.x);
        schreibDoubleXY(5, row, z.basisKreis.n.y);
        schreibDoubleXY(6, row, z.basisKreis.n.z);
        schreibDoubleXY(7, row, z.basisKreis.r);
        schreibIntXY(8, row, tauscheRB(z.basisKreis.f));
        schreibBooleanXY(9, row, z.basisKreis.e_Ein);
        // Aufteilung des Kreis-Records zu Ende und Neuanfang für den Zylinder
        schreibShortXY(39, row, z.id);
        schreibShortXY(40, row, z.stil - 1);
        schreibShortXY(41, row, z.breite);
        schreibDoubleXY(42, row, z.hoehe);
        schreibIntXY(43, row, tauscheRB(z.f));
        schreibShortXY(44, row, z.anzSektoren);
        schreibShortXY(45, row, z.anzOrtho);
        schreibBooleanXY(46, row, z.mitGrundflaeche1);
        schreibBooleanXY(47, row, z.mitGrundflaeche2);
        schreibDoubleXY(48, row, z.t3Offset.x);
        schreibDoubleXY(49, row, z.t3Offset.y);
        schreibDoubleXY(50, row, z.t3Offset.z);
        schreibPT3d(60, row, z.t3);
    }

    /**
     * Row for a surface z = f(x, y): name and variable names 1-3, visible 4, x and y intervals 5-8
     * with their bound flags 9-12, term 13, colour 14, style 15, flags 16-17, grid counts 18-19,
     * function name 20, pProxWert 21, transparency 22, id 23.
     */
    void schreibFInZeile(F3dTyp f, int row) {
        schreibLabelXY(1, row, f.name);
        schreibLabelXY(2, row, f.varNameX);
        schreibLabelXY(3, row, f.varNameY);
        schreibBooleanXY(4, row, f.sichtbar);
        schreibDoubleXY(5, row, f.intervall.x.l);
        schreibDoubleXY(6, row, f.intervall.x.r);
        schreibDoubleXY(7, row, f.intervall.y.l);
        schreibDoubleXY(8, row, f.intervall.y.r);
        schreibBooleanXY(9, row, f.xIntGDazu.l);
        schreibBooleanXY(10, row, f.xIntGDazu.r);
        schreibBooleanXY(11, row, f.yIntGDazu.l);
        schreibBooleanXY(12, row, f.yIntGDazu.r);
        schreibLabelXY(13, row, f.term);
        schreibIntXY(14, row, tauscheRB(f.farbe));
        schreibShortXY(15, row, f.stil - 1);
        schreibBooleanXY(16, row, f.verbinden);
        schreibBooleanXY(17, row, f.lokal);
        schreibShortXY(18, row, f.xNum);
        schreibShortXY(19, row, f.yNum);
        schreibLabelXY(20, row, f.fName);
        schreibShortXY(21, row, f.pProxWert);
        schreibBooleanXY(22, row, f.transparent);
        schreibShortXY(23, row, f.id);
    }

    /**
     * Cone row: base circle in 1-9 as for a circle, then height 42, colour 43, circle counts
     * 44-45, base flag 46, id 47, top flag 48, frustum flag and height 49-50, label offset 51-53,
     * label from 60. Columns 10 to 41 are not written by this method.
     */
    void schreibKegelInZeile(Kegel zKegel, int zZeile) {
        schreibDoubleXY(1 ,zZeile,zKegel.basisKreis.m.x);
        schreibDoubleXY(2 ,zZeile,zKegel.basisKreis.m.y);
        schreibDoubleXY(3 ,zZeile,zKegel.basisKreis.m.z);
        schreibDoubleXY(4 ,zZeile,zKegel.basisKreis.n.x);
        schreibDoubleXY(5 ,zZeile,zKegel.basisKreis.n.y);
        schreibDoubleXY(6 ,zZeile,zKegel.basisKreis.n.z);
        schreibDoubleXY(7 ,zZeile,zKegel.basisKreis.r);
        schreibIntXY(8    ,zZeile,tauscheRB(zKegel.basisKreis.f));
        schreibBooleanXY(9,zZeile,zKegel.basisKreis.e_Ein);

        schreibDoubleXY(42,zZeile,zKegel.hoehe);
        schreibIntXY(43   ,zZeile,tauscheRB(zKegel.f));
        schreibShortXY(44  ,zZeile,zKegel.anzKreise);
        schreibShortXY(45  ,zZeile,zKegel.anzOrtho);
        schreibBooleanXY(46,zZeile,zKegel.mitGrundflaeche);
        schreibShortXY(47,zZeile,zKegel.id);
        schreibBooleanXY(48,zZeile,zKegel.mitDeckflaeche);
        schreibBooleanXY(49,zZeile,zKegel.stumpfZeichnen);
        schreibDoubleXY(50,zZeile,zKegel.stumpfHoehe);
        schreibDoubleXY(51,zZeile,zKegel.t3Offset.x);
        schreibDoubleXY(52,zZeile,zKegel.t3Offset.y);
        schreibDoubleXY(53,zZeile,zKegel.t3Offset.z);
        schreibPT3d(60,zZeile,zKegel.t3);
    }

    /**
     * Writes one sphere point into the 50 columns from zSpalte: r, theta, phi at +0..+2, id +3,
     * sphere id +4, vector +5..+7, phi axis +8..+10, colour +11, and the ids of its circles from
     * +30. The readers reduce any column of 200 and above to 200 + (column - 200) % 50, so the
     * point index shows only in which group a column falls.
     */
    void schreibKugelPunktAbSpalteInZeile(KugelPunkt zKP, int zSpalte,int zZeile) {
        schreibDoubleXY(zSpalte,zZeile,zKP.r);
        schreibDoubleXY(zSpalte + 1,zZeile,zKP.theta);
        schreibDoubleXY(zSpalte + 2,zZeile,zKP.phi);
        schreibShortXY(zSpalte + 3,zZeile,zKP.id);
        schreibShortXY(zSpalte + 4,zZeile,zKP.idKugel);
        schreibDoubleXY(zSpalte + 5,zZeile,zKP.vektor.x);
        schreibDoubleXY(zSpalte + 6,zZeile,zKP.vektor.y);
        schreibDoubleXY(zSpalte + 7,zZeile,zKP.vektor.z);
        schreibDoubleXY(zSpalte + 8,zZeile,zKP.achseFuerPhi.x);
        schreibDoubleXY(zSpalte + 9,zZeile,zKP.achseFuerPhi.y);
        schreibDoubleXY(zSpalte + 10,zZeile,zKP.achseFuerPhi.z);
        schreibIntXY(zSpalte + 11,zZeile,tauscheRB(zKP.f));
        /** die ids der Elemente von kListe **/
        for (int i = 0; i < zKP.kListe.size(); i++) {
            // On reading, offsets 30 to 49 all map to case 230, which appends the value to the
            // current point's kreisIDs. Room for twenty ids lies between offset 30 and the next
            // point at offset 50.
            schreibShortXY(zSpalte + 30 + i,zZeile,zKP.kListe.get(i).id);
        }
    }

    /**
     * Sphere row: centre 1-3, radius 4, colour 5, projection flags 6-17, label offset 33-35,
     * rotation data 36-38, id, style and form 39-42, reference point 43-45, grid data 46-62, label
     * 63-79, tangent point 80-91, further ids 92-94, momentary axis 95-98, alias 99, circle ids
     * from 100 and sphere points from 200 in blocks of 50.
     */
    void schreibKugelInZeile(Kugel zKugel, int zZeile) {
        schreibDoubleXY(1, zZeile, zKugel.m.x);
        schreibDoubleXY(2, zZeile, zKugel.m.y);
        schreibDoubleXY(3, zZeile, zKugel.m.z);
        schreibDoubleXY(4, zZeile, zKugel.r);
        schreibIntXY(5, zZeile, tauscheRB(zKugel.f));
        schreibBooleanXY(6, zZeile, zKugel.mProjizieren);
        schreibBooleanXY(7, zZeile, zKugel.mProjVerbinden);
        schreibBooleanXY(8, zZeile, zKugel.verdeckt);
        schreibProj3d(9, zZeile, zKugel.proj, false);
        schreibDoubleXY(33, zZeile, zKugel.t3Offset.x);
        schreibDoubleXY(34, zZeile, zKugel.t3Offset.y);
        schreibDoubleXY(35, zZeile, zKugel.t3Offset.z);
        schreibBooleanXY(36, zZeile, zKugel.wirdInspiziert);
        schreibDoubleXY(37, zZeile, zKugel.deltaW);
        schreibBooleanXY(38,zZeile,zKugel.eigenRotation);
        schreibShortXY(39, zZeile, (short) zKugel.id);
        schreibShortXY(40, zZeile, (short) zKugel.stil-1);      /** der Stil wird um 1 verringert gespeichert **/
        schreibShortXY(41, zZeile, (short) zKugel.breite);
        schreibShortXY(42, zZeile, (short) zKugel.eingabeForm);
        schreibDoubleXY(43, zZeile, zKugel.refP.x);
        schreibDoubleXY(44, zZeile, zKugel.refP.y);
        schreibDoubleXY(45, zZeile, zKugel.refP.z);
        schreibShortXY(46, zZeile, (short) zKugel.laengenteile);
        schreibShortXY(47, zZeile, (short) zKugel.breitenteile);
        schreibDoubleXY(48, zZeile, zKugel.achse.x);
        schreibDoubleXY(49, zZeile, zKugel.achse.y);
        schreibDoubleXY(50, zZeile, zKugel.achse.z);
        schreibDoubleXY(51, zZeile, zKugel.greenwich.x);
        schreibDoubleXY(52, zZeile, zKugel.greenwich.y);
        schreibDoubleXY(53, zZeile, zKugel.greenwich.z);
        schreibBooleanXY(54, zZeile, zKugel.laengenGradeZeichnen);
        schreibBooleanXY(55, zZeile, zKugel.breitenGradeZeichnen);
        schreibShortXY(56, zZeile, zKugel.idPol);
        schreibShortXY(57, zZeile, zKugel.idPolarebene);
        schreibDoubleXY(58, zZeile, zKugel.achseFuerPhi.x);
        schreibDoubleXY(59, zZeile, zKugel.achseFuerPhi.y);
        schreibDoubleXY(60, zZeile, zKugel.achseFuerPhi.z);
        schreibShortXY(61, zZeile, zKugel.idTangentialebene);
        schreibBooleanXY(62, zZeile, zKugel.achseZeichnen);
        schreibPT3d(63, zZeile, zKugel.t3);


        // When there is no tangent point, none of 80-91 is written, so on reading no tangent-point
        // case runs. When there is one, column 80 recreates it before its other columns arrive.
        if (zKugel.tangentialP != null) {
            schreibDoubleXY(80, zZeile, zKugel.tangentialP.r);
            schreibDoubleXY(81, zZeile, zKugel.tangentialP.theta);
            schreibDoubleXY(82, zZeile, zKugel.tangentialP.phi);
            schreibShortXY(83, zZeile, zKugel.tangentialP.id);
            schreibShortXY(84, zZeile, zKugel.tangentialP.idKugel);
            schreibDoubleXY(85, zZeile, zKugel.tangentialP.vektor.x);
            schreibDoubleXY(86, zZeile, zKugel.tangentialP.vektor.y);
            schreibDoubleXY(87, zZeile, zKugel.tangentialP.vektor.z);
            schreibDoubleXY(88, zZeile, zKugel.tangentialP.achseFuerPhi.x);
            schreibDoubleXY(89, zZeile, zKugel.tangentialP.achseFuerPhi.y);
            schreibDoubleXY(90, zZeile, zKugel.tangentialP.achseFuerPhi.z);
            schreibIntXY(91, zZeile, tauscheRB(zKugel.tangentialP.f));
        }
        // These three ids and the momentary axis are written whether or not a tangent point
        // exists.
        schreibShortXY(92, zZeile, zKugel.idTangentialPol);
        schreibShortXY(93, zZeile, zKugel.idTangentialebene);
        schreibShortXY(94, zZeile, zKugel.idBeruehr);
        schreibDoubleXY(95, zZeile, zKugel.momentAchse.x);
        schreibDoubleXY(96, zZeile, zKugel.momentAchse.y);
        schreibDoubleXY(97, zZeile, zKugel.momentAchse.z);
        schreibDoubleXY(98, zZeile, zKugel.winkelFuerMomentAchse);
        schreibLabelXY(99, zZeile, zKugel.alias);

        // Circle ids go to 100 + i. belegeKugelInt folds 100-199 into one case that appends to
        // kreisIDs, and updateListenZeiger turns those ids back into kListe.
        for (int i = 0; i < zKugel.kListe.size(); i++) {
            schreibShortXY(i + 100, zZeile, zKugel.kListe.get(i).id);
        }
        // Point i starts at 200 + 50*i: point 0 at 200, point 1 at 250, point 2 at 300.
        for (int i = 0; i < zKugel.pListe.size(); i++) {
            schreibKugelPunktAbSpalteInZeile(zKugel.pListe.get(i),i*50 + 200, zZeile);
        }
    }

    /**
     * Writes x, y and z into three consecutive columns from zSpalte; most row layouts above step
     * their columns in threes because of it.
     */
    void schreibPxyz(int zSpalte, int zZeile, Punkt3d P) {
        schreibDoubleXY(zSpalte, zZeile, P.x);
        schreibDoubleXY(zSpalte + 1, zZeile, P.y);
        schreibDoubleXY(zSpalte + 2, zZeile, P.z);
    }

    /**
     * Writes the coordinate-system record into the given row. schreibKs3dDatei uses row 100, which
     * holeAktObjektTyp maps to 35, the same number this method puts in column 0. zKs3d must be set
     * before the call.
     */
    void schreibKs3dInZeile(short zZeile) {
        schreibShortXY(0, zZeile, 35);

        schreibDoubleXY(1, zZeile, zKs3d.intervall.x.l);
        schreibDoubleXY(2, zZeile, zKs3d.intervall.x.r);
        schreibDoubleXY(3, zZeile, zKs3d.intervall.y.l);
        schreibDoubleXY(4, zZeile, zKs3d.intervall.y.r);
        schreibDoubleXY(5, zZeile, zKs3d.intervall.z.l);
        schreibDoubleXY(6, zZeile, zKs3d.intervall.z.r);
        schreibIntXY(7, zZeile, tauscheRB(zKs3d.ksFarbe));
        schreibIntXY(8, zZeile, tauscheRB(zKs3d.ksTextFarbe));
        schreibIntXY(9, zZeile, tauscheRB(zKs3d.ksGitterFarbe));        /** Farben **/
        schreibIntXY(10, zZeile, tauscheRB(zKs3d.prXYFarbe));
        schreibIntXY(11, zZeile, tauscheRB(zKs3d.prYZFarbe));
        schreibIntXY(12, zZeile, tauscheRB(zKs3d.prXZFarbe));
        schreibBooleanXY(13, zZeile, zKs3d.xAchseZeichnen);
        schreibBooleanXY(14, zZeile, zKs3d.yAchseZeichnen);
        schreibBooleanXY(15, zZeile, zKs3d.zAchseZeichnen);
        schreibBooleanXY(16, zZeile, zKs3d.quaderZeichnen);
        schreibBooleanXY(17, zZeile, zKs3d.autoSkalierung);
        schreibBooleanXY(18, zZeile, zKs3d.xSkalaAuto);
        schreibBooleanXY(19, zZeile, zKs3d.ySkalaAuto);
        schreibBooleanXY(20, zZeile, zKs3d.zSkalaAuto);
        schreibBooleanXY(21, zZeile, zKs3d.xSkalaZeichnen);
        schreibBooleanXY(22, zZeile, zKs3d.ySkalaZeichnen);
        schreibBooleanXY(23, zZeile, zKs3d.zSkalaZeichnen);
        schreibBooleanXY(24, zZeile, zKs3d.xBeschriftungZeichnen);
        schreibBooleanXY(25, zZeile, zKs3d.yBeschriftungZeichnen);
        schreibBooleanXY(26, zZeile, zKs3d.zBeschriftungZeichnen);
        schreibBooleanXY(27, zZeile, zKs3d.textHinten);
        schreibBooleanXY(28, zZeile, zKs3d.skalenTextEin);
        schreibBooleanXY(29, zZeile, zKs3d.skalenStricheEin);
        schreibBooleanXY(30, zZeile, zKs3d.halbQuader);
        schreibLabelXY(31, zZeile, zKs3d.varNameX);
        schreibLabelXY(32, zZeile, zKs3d.varNameY);
        schreibLabelXY(33, zZeile, zKs3d.varNameZ);
        schreibShortXY(34, zZeile, (short) zKs3d.sktAnzX);
        schreibShortXY(35, zZeile, (short) zKs3d.sktAnzY);
        schreibShortXY(36, zZeile, (short) zKs3d.sktAnzZ);
        schreibDoubleXY(37,zZeile,zKs3d.augenVektorPolar.rho);
        schreibDoubleXY(38,zZeile,zKs3d.augenVektorPolar.theta);
        schreibDoubleXY(39,zZeile,zKs3d.augenVektorPolar.phi);
        schreibBooleanXY(40,zZeile,zKs3d.gitterFlag.xy);
        schreibBooleanXY(41,zZeile,zKs3d.gitterFlag.yz);
        schreibBooleanXY(42,zZeile,zKs3d.gitterFlag.xz);
        schreibBooleanXY(43,zZeile,zKs3d.gitterFlag.quader);
        // The grid spacing takes 44-46. Columns 47 to 53 are not written, and the flags resume at
        // 54.
        schreibPxyz(44,zZeile,zKs3d.momentanesGitter);
        schreibBooleanXY(54,zZeile,zKs3d.grafikHintergrundHell);
        schreibBooleanXY(55,zZeile,zKs3d.achsenSichtbar);
        schreibShortXY(56,zZeile,(short) zKs3d.textPos);
        schreibShortXY(57,zZeile,(short) zKs3d.quaderArt);
        schreibShortXY(58,zZeile,(short) zKs3d.linienBreite);
        schreibDoubleXY(59,zZeile,zKs3d.beschriftungsAbstandX);
        schreibDoubleXY(60,zZeile,zKs3d.beschriftungsAbstandY);
        schreibDoubleXY(61,zZeile,zKs3d.beschriftungsAbstandZ);
        // Clipping goes out through the getter and comes back through setClippingMoeglich at case
        // 62 of belegeKs3dInt.
        schreibBooleanXY(62,zZeile,zKs3d.getClippingMoeglich());
        schreibBooleanXY(63,zZeile,zKs3d.xyGitterMitPunkten);
        schreibBooleanXY(64,zZeile,zKs3d.xzGitterMitPunkten);
        schreibBooleanXY(65,zZeile,zKs3d.yzGitterMitPunkten);

    }

    void schreibSchnittrecordInZeile(SchnittpartnerRecord SR, int zZeile) {
        schreibShortXY(1, zZeile, SR.id1);
        schreibShortXY(2, zZeile, SR.id2);
        schreibBooleanXY(3, zZeile, SR.istSchnitt);
        if (SR.pListe.size() > 0) {
            for (int i = 0; i < SR.pListe.size(); i++) {
                schreibShortXY(i + 10, zZeile, SR.pListe.get(i).id);
            }
        }
        if (SR.vListe.size() > 0) {
            for (int i = 0; i < SR.vListe.size(); i++) {
                schreibShortXY(i + 20, zZeile, SR.vListe.get(i).id);
            }
        }
        if (SR.gListe.size() > 0) {
            for (int i = 0; i < SR.gListe.size(); i++) {
                schreibShortXY(i + 30, zZeile, SR.gListe.get(i).id);
            }
        }
        if (SR.kreisListe.size() > 0) {
            for (int i = 0; i < SR.kreisListe.size(); i++) {
                schreibShortXY(i + 40, zZeile, SR.kreisListe.get(i).id);
            }
        }
        if (SR.polyListe.size() > 0) {
            for (int i = 0; i < SR.polyListe.size(); i++) {
                schreibShortXY(i + 50, zZeile, SR.polyListe.get(i).id);
            }
        }
        if (SR.ellipsenListe.size() > 0) {
            for (int i = 0; i < SR.ellipsenListe.size(); i++) {
                schreibShortXY(i + 60, zZeile, SR.ellipsenListe.get(i).id);
            }
        }
        if (SR.parabelListe.size() > 0) {
            for (int i = 0; i < SR.parabelListe.size(); i++) {
                schreibShortXY(i + 70, zZeile, SR.parabelListe.get(i).id);
            }
        }
        if (SR.hyperbelListe.size() > 0) {
            for (int i = 0; i < SR.hyperbelListe.size(); i++) {
                schreibShortXY(i + 80, zZeile, SR.hyperbelListe.get(i).id);
            }
        }
        if (SR.streckenListe.size() > 0) {
            for (int i = 0; i < SR.streckenListe.size(); i++) {
                schreibShortXY(i + 90, zZeile, SR.streckenListe.get(i).id);
            }
        }
    }

    /**
     * One row per record from 2500, with 300 in column 0, the code holeAktObjektTyp assigns to
     * rows 2500-2599. schreibKs3dDatei calls this last among the object lists, after every object
     * a record can name.
     */
    void schreibSchnittrecordListe(Vector zSRL) {
        if (zSRL.isEmpty()) return;
        int z = 2500;
        for (ListIterator lit = zSRL.listIterator(); lit.hasNext(); ) {
            SchnittpartnerRecord zSR = (SchnittpartnerRecord) lit.next();
            schreibShortXY(0, z, 300);
            schreibSchnittrecordInZeile(zSR, z);
            z++;
        }

    }

    /**
     * Writes a 4x4 matrix row by row into 16 columns, element (r, c) at spalte + 4*r + c. With
     * spalte 20, as every matrix record uses, (1, 3) lands in 27, which is where the
     * belegeAbb*Double setters call mat.set(1, 3, ...).
     */
    void schreib44Matrix(int spalte, int zeile, Matrix dmatrix) {
        int si = spalte;
        schreibDoubleXY(si++, zeile, dmatrix.get(0, 0));
        schreibDoubleXY(si++, zeile, dmatrix.get(0, 1));
        schreibDoubleXY(si++, zeile, dmatrix.get(0, 2));
        schreibDoubleXY(si++, zeile, dmatrix.get(0, 3));
        schreibDoubleXY(si++, zeile, dmatrix.get(1, 0));
        schreibDoubleXY(si++, zeile, dmatrix.get(1, 1));
        schreibDoubleXY(si++, zeile, dmatrix.get(1, 2));
        schreibDoubleXY(si++, zeile, dmatrix.get(1, 3));
        schreibDoubleXY(si++, zeile, dmatrix.get(2, 0));
        schreibDoubleXY(si++, zeile, dmatrix.get(2, 1));
        schreibDoubleXY(si++, zeile, dmatrix.get(2, 2));
        schreibDoubleXY(si++, zeile, dmatrix.get(2, 3));
        schreibDoubleXY(si++, zeile, dmatrix.get(3, 0));
        schreibDoubleXY(si++, zeile, dmatrix.get(3, 1));
        schreibDoubleXY(si++, zeile, dmatrix.get(3, 2));
        schreibDoubleXY(si++, zeile, dmatrix.get(3, 3));
    }

    /**
     * Mapping row: ids of the preimage, of the mapping and of the image in 1-3, mapping type in 4.
     * The type must come after the mapping id, because belegeAbbildungsRecordInt takes the matrix
     * from the object found for column 2 when column 4 arrives.
     */
    void schreibAbbildungsrecordInZeile(AbbildungsRecord3d rec3d, int zeile) {
        schreibShortXY(1, zeile, rec3d.idu);
        schreibShortXY(2, zeile, rec3d.idzAbb);
        schreibShortXY(3, zeile, rec3d.idb);
        schreibShortXY(4, zeile, rec3d.typ);
    }

    /**
     * Animation row: object id 1, reference object id 2, type 3, start flag 4, terms 5-7, time
     * step 8, window flag 9.
     */
    void schreibAnimationRecordInZeile(AnimationRecord rec, int zeile) {
        schreibShortXY(1, zeile, rec.idObj);
        schreibShortXY(2, zeile, rec.idBezugsObj);
        schreibShortXY(3, zeile, rec.typ);
        schreibBooleanXY(4, zeile, rec.starten);
        // The three terms are written only when f3dpar exists. On reading, column 5 creates
        // f3dpar, so columns 6 and 7 always find it.
        if (rec.f3dpar != null) {
            schreibLabelXY(5, zeile, rec.f3dpar.xTerm);
            schreibLabelXY(6, zeile, rec.f3dpar.yTerm);
            schreibLabelXY(7, zeile, rec.f3dpar.zTerm);
        }
        schreibDoubleXY(8, zeile, rec.dt);
        schreibBooleanXY(9, zeile, rec.fensterGeoeffnet);
    }

    /**
     * Rows from 4600 with code 31. They are written after all geometry lists, so the object ids in
     * columns 1 and 2 resolve through holeObjekt while reading.
     */
    void schreibAnimationsListe(Vector zAL) {
        if (zAL.isEmpty()) return;
        int z = 4600;
        for (ListIterator lit = zAL.listIterator(); lit.hasNext(); ) {
            AnimationRecord rec = (AnimationRecord) lit.next();
            schreibShortXY(0, z, 31);
            schreibAnimationRecordInZeile(rec, z);
            z++;
        }
    }

    /**
     * Rows from 4500 with code 325. They are written after the matrix lists and the geometry, so
     * holeObjekt finds preimage, mapping and image by id while the row is read.
     */
    void schreibAbbildungsrecordListe(Vector zAbRL) {
        if (zAbRL.isEmpty()) return;
        int z = 4500;
        for (ListIterator lit = zAbRL.listIterator(); lit.hasNext(); ) {
            AbbildungsRecord3d rec = (AbbildungsRecord3d) lit.next();
            schreibShortXY(0, z, 325);
            schreibAbbildungsrecordInZeile(rec, z);
            z++;
        }
    }

    /**
     * Translation record: id 1, shift vector 2-4, vector id 5, matrix 20-35.
     */
    void schreibMatVInZeile(VRecord3d VR, int zZeile) {
        schreibShortXY(1, zZeile, VR.id);
        schreibDoubleXY(2, zZeile, VR.dv.x);
        schreibDoubleXY(3, zZeile, VR.dv.y);
        schreibDoubleXY(4, zZeile, VR.dv.z);
        schreibShortXY(5, zZeile, VR.idzVektor);
        schreib44Matrix(20, zZeile, VR.mat);
    }

    /**
     * Rows from 3500 with code 510. 510 is also the typ value under which
     * belegeAbbildungsRecordInt reads a mapping's matrix from a VRecord3d.
     */
    void schreibMatVListe(Vector zVRL) {
        if (zVRL.isEmpty()) return;
        int z = 3500;
        for (ListIterator lit = zVRL.listIterator(); lit.hasNext(); ) {
            VRecord3d rec = (VRecord3d) lit.next();
            schreibShortXY(0, z, 510);
            schreibMatVInZeile(rec, z);
            z++;
        }
    }

    /**
     * Rotation record: id 1, axis point 2-4, axis direction 5-7, angle 8, line id 9, matrix 20-35.
     */
    void schreibMatDInZeile(DRecord3d DR, int zZeile) {
        schreibShortXY(1, zZeile, DR.id);
        schreibDoubleXY(2, zZeile, DR.achse.a.x);
        schreibDoubleXY(3, zZeile, DR.achse.a.y);
        schreibDoubleXY(4, zZeile, DR.achse.a.z);
        schreibDoubleXY(5, zZeile, DR.achse.r.x);
        schreibDoubleXY(6, zZeile, DR.achse.r.y);
        schreibDoubleXY(7, zZeile, DR.achse.r.z);
        schreibDoubleXY(8, zZeile, DR.winkel);
        schreibShortXY(9, zZeile, DR.idZGerade);
        schreib44Matrix(20, zZeile, DR.mat);
    }

    /**
     * Rows from 3600 with code 511, the typ value for rotations in belegeAbbildungsRecordInt.
     */
    void schreibMatDListe(Vector zDRL) {
        if (zDRL.isEmpty()) return;

        int z = 3600;
        for (ListIterator lit = zDRL.listIterator(); lit.hasNext(); ) {
            DRecord3d rec = (DRecord3d) lit.next();
            schreibShortXY(0, z, 511);
            schreibMatDInZeile(rec, z);
            z++;
        }
    }

    /**
     * Plane-reflection record: id 1, plane point 2-4, normal 5-7, plane id 8, matrix 20-35.
     */
    void schreibMatEInZeile(ESRecord3d ER, int zZeile) {
        schreibShortXY(1, zZeile, ER.id);
        schreibDoubleXY(2, zZeile, ER.ebene.a.x);
        schreibDoubleXY(3, zZeile, ER.ebene.a.y);
        schreibDoubleXY(4, zZeile, ER.ebene.a.z);
        schreibDoubleXY(5, zZeile, ER.ebene.n.x);
        schreibDoubleXY(6, zZeile, ER.ebene.n.y);
        schreibDoubleXY(7, zZeile, ER.ebene.n.z);
        schreibShortXY(8, zZeile, ER.idzEbene);
        schreib44Matrix(20, zZeile, ER.mat);
    }

    /**
     * Rows from 3700 with code 513.
     */
    void schreibMatEListe(Vector zERL) {
        if (zERL.isEmpty()) return;

        int z = 3700;
        for (ListIterator lit = zERL.listIterator(); lit.hasNext(); ) {
            ESRecord3d rec = (ESRecord3d) lit.next();
            schreibShortXY(0, z, 513);
            schreibMatEInZeile(rec, z);
            z++;
        }
    }

    /**
     * Dilation record: id 1, centre 2-4, factor 5, centre point id 6, matrix 20-35.
     */
    void schreibMatZInZeile(ZSRecord3d ZSR, int zZeile) {
        schreibShortXY(1, zZeile, ZSR.id);
        schreibDoubleXY(2, zZeile, ZSR.z.x);
        schreibDoubleXY(3, zZeile, ZSR.z.y);
        schreibDoubleXY(4, zZeile, ZSR.z.z);
        schreibDoubleXY(5, zZeile, ZSR.faktor);
        schreibShortXY(6, zZeile, ZSR.idzPunkt);
        schreib44Matrix(20, zZeile, ZSR.mat);
    }

    /**
     * Rows from 3900 with code 512. The codes do not follow row order: 3800 carries 514 and 3900
     * carries 512, as holeAktObjektTyp maps them.
     */
    void schreibMatZListe(Vector zZSRL) {
        if (zZSRL.isEmpty()) return;

        int z = 3900;
        for (ListIterator lit = zZSRL.listIterator(); lit.hasNext(); ) {
            ZSRecord3d rec = (ZSRecord3d) lit.next();
            schreibShortXY(0, z, 512);
            schreibMatZInZeile(rec, z);
            z++;
        }
    }

    /**
     * Rows from 3800 with code 514; an empty list writes nothing, so the block stays absent from
     * the file.
     */
    void schreibMatPListe(Vector matPListe) {
        if (matPListe.isEmpty()) {
            return;
        }

        ListIterator iter = matPListe.listIterator();
        int zeile;
        PSRecord3d zRec;
        zeile = 3800;
        while (iter.hasNext()) {
            zRec = (PSRecord3d) iter.next();
            schreibShortXY(0, zeile, 514);
            schreibMatPInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * Columns: id 1, centre 2-4, point id 5, matrix 20-35.
     */
    void schreibMatPInZeile(PSRecord3d zRec, int zeile) {   // id, z, idzPunkt, mat
        schreibShortXY(1, zeile, zRec.id);
        schreibDoubleXY(2, zeile, zRec.z.x) ;
        schreibDoubleXY(3, zeile, zRec.z.y) ;
        schreibDoubleXY(4, zeile, zRec.z.z) ;
        schreibShortXY(5, zeile, zRec.idzPunkt);
        schreib44Matrix(20, zeile, zRec.mat);
    }

    /**
     * Rows from 4000 with code 515.
     */
    void schreibMatSListe(Vector matSListe) {
        if (matSListe.isEmpty()) {
            return;
        }

        ListIterator iter = matSListe.listIterator();
        int zeile;
        SRecord3d zRec;
        zeile = 4000;
        while (iter.hasNext()) {
            zRec = (SRecord3d) iter.next();
            schreibShortXY(0, zeile, 515);
            schreibMatSInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * Columns: id 1, plane point 2-4, normal 5-7, plane id 8, matrix 20-35.
     */
    void schreibMatSInZeile(SRecord3d zRec, int zeile) {   // id, a, n, idzEbene, mat
        schreibShortXY(1, zeile, zRec.id);
        schreibDoubleXY(2, zeile, zRec.ebene.a.x) ;
        schreibDoubleXY(3, zeile, zRec.ebene.a.y) ;
        schreibDoubleXY(4, zeile, zRec.ebene.a.z) ;
        schreibDoubleXY(5, zeile, zRec.ebene.n.x) ;
        schreibDoubleXY(6, zeile, zRec.ebene.n.y) ;
        schreibDoubleXY(7, zeile, zRec.ebene.n.z) ;
        schreibShortXY(8, zeile, zRec.idzEbene);
        schreib44Matrix(20, zeile, zRec.mat);
    }

    /**
     * Rows from 4100 with code 516.
     */
    void schreibMatAListe(Vector matAListe) {
        if (matAListe.isEmpty()) {
            return;
        }

        ListIterator iter = matAListe.listIterator();
        int zeile;
        ARecord3d zRec;
        zeile = 4100;
        while (iter.hasNext()) {
            zRec = (ARecord3d) iter.next();
            schreibShortXY(0, zeile, 516);
            schreibMatAInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * The general matrix record has only id and matrix, so columns 2 to 19 stay empty.
     */
    void schreibMatAInZeile(ARecord3d zRec, int zeile) {   // id, mat
        schreibShortXY(1, zeile, zRec.id);
        schreib44Matrix(20, zeile, zRec.mat);
    }

    /**
     * Rows from 4800 with code 210. Control points become new objects on reading, so the list
     * order decides the order of v in each curve.
     */
    void schreibBezierListe(Vector bezierListe) {
        if (bezierListe.isEmpty()) {
            return;
        }

        ListIterator iter = bezierListe.listIterator();
        int zeile;
        RationalBezier3d zBez;
        zeile = 4800;
        while (iter.hasNext()) {
            zBez = (RationalBezier3d) iter.next();
            schreibShortXY(0, zeile, 210);
            schreibBezierInZeile(zBez, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * Colours go to 1-3 and width, style, symbol and id to 4-7; control points follow from 100.
     */
    void schreibBezierInZeile(RationalBezier3d zBez, int zeile) {
        // f, pFarbe, sFarbe, breite, stil, symbol, id, v
        schreibIntXY(1, zeile, tauscheRB(zBez.f));
        schreibIntXY(2, zeile, tauscheRB(zBez.pFarbe));
        schreibIntXY(3, zeile, tauscheRB(zBez.sFarbe));
        schreibShortXY(4, zeile, zBez.breite);
        schreibShortXY(5, zeile, zBez.stil);
        schreibShortXY(6, zeile, zBez.symbol);
        schreibShortXY(7, zeile, zBez.id);
        int vSpalte, vSize;
        // On reading, belegeRatBezierDouble reduces any column of 100 or more to 100 + column %
        // 10. Control point 2 at 120-123 thus goes to cases 100-103, and case 100 appends a new
        // point.
        vSize = zBez.v.size();
        for (int i = 0; i < vSize; i = i + 1) {
            // je Kontrollpunkt x, y, z, w ab Spalte 100, im Abstand von 10 Spalten
            vSpalte = 100 + 10 * i;
            schreibDoubleXY(vSpalte, zeile, zBez.v.get(i).x);
            schreibDoubleXY(vSpalte + 1, zeile, zBez.v.get(i).y);
            schreibDoubleXY(vSpalte + 2, zeile, zBez.v.get(i).z);
            schreibDoubleXY(vSpalte + 3, zeile, zBez.v.get(i).w);
        }
    }

    /**
     * Rows from 2400 with code 200. The row of an object is 2400 plus its index, and
     * holeAktObjektTyp maps only 2400-2499 to disks.
     */
    void schreibKreisscheibenListe(Vector kreisscheibenListe) {
        if (kreisscheibenListe.isEmpty()) {
            return;
        }

        ListIterator iter = kreisscheibenListe.listIterator();
        int zeile;
        Kreisscheibe zRec;
        zeile = 2400;
        while (iter.hasNext()) {
            zRec = (Kreisscheibe) iter.next();
            schreibShortXY(0, zeile, 200);
            schreibKreisscheibeInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * Rows from 1500 with code 61, one parabola per row in list order.
     */
    void schreibParabelListe(Vector parabelListe) {
        if (parabelListe.isEmpty()) {
            return;
        }

        ListIterator iter = parabelListe.listIterator();
        int zeile;
        Parabel3d zPar;
        zeile = 1500;
        while (iter.hasNext()) {
            zPar = (Parabel3d) iter.next();
            schreibShortXY(0, zeile, 61);
            schreibParabelInZeile(zPar, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * Rows from 1600 with code 62, the type holeAktObjektTyp gives to 1600-1699.
     */
    void schreibHyperbelListe(Vector hyperbelListe) {
        if (hyperbelListe.isEmpty()) {
            return;
        }

        ListIterator iter = hyperbelListe.listIterator();
        int zeile;
        Hyperbel3d zHyp;
        zeile = 1600;
        while (iter.hasNext()) {
            zHyp = (Hyperbel3d) iter.next();
            schreibShortXY(0, zeile, 62);
            schreibHyperbelInZeile(zHyp, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * Rows from 1100 with code 46; erzeugeListenObjekt creates a Quader3d for that code on
     * reading.
     */
    void schreibQuaderListe(Vector quaderListe) {
        if (quaderListe.isEmpty()) {
            return;
        }

        ListIterator iter = quaderListe.listIterator();
        int zeile;
        Quader3d zRec;
        zeile = 1100;
        while (iter.hasNext()) {
            zRec = (Quader3d) iter.next();
            schreibShortXY(0, zeile, 46);
            schreibQuaderInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * Rows from 2600 with code 68. Each row can get very wide, because its point lists start at
     * 100 and 10000.
     */
    void schreibPrismaListe(Vector prismaListe) {
        if (prismaListe.isEmpty()) {
            return;
        }

        ListIterator iter = prismaListe.listIterator();
        int zeile;
        Prisma zRec;
        zeile = 2600;
        while (iter.hasNext()) {
            zRec = (Prisma) iter.next();
            schreibShortXY(0, zeile, 68);
            schreibPrismaInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * Rows from 1200 with code 49.
     */
    void schreibTorusListe(Vector torusListe) {
        if (torusListe.isEmpty()) {
            return;
        }

        ListIterator iter = torusListe.listIterator();
        int zeile;
        Torus zRec;
        zeile = 1200;
        while (iter.hasNext()) {
            zRec = (Torus) iter.next();
            schreibShortXY(0, zeile, 49);
            schreibTorusInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * Rows from 800 with code 60, the free texts.
     */
    void schreibText3dListe(Vector text3dListe) {
        if (text3dListe.isEmpty()) {
            return;
        }

        ListIterator iter = text3dListe.listIterator();
        int zeile;
        Text3d zRec;
        zeile = 800;
        while (iter.hasNext()) {
            zRec = (Text3d) iter.next();
            schreibShortXY(0, zeile, 60);
            schreibText3dInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * Rows from 1800 with code 59.
     */
    void schreibEllipsenListe(Vector ellipsenListe) {
        if (ellipsenListe.isEmpty()) {
            return;
        }

        ListIterator iter = ellipsenListe.listIterator();
        int zeile;
        Ellipse3d zRec;
        zeile = 1800;
        while (iter.hasNext()) {
            zRec = (Ellipse3d)iter.next();
            schreibShortXY(0, zeile, 59);
            schreibEllipseInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * Rows from 700 with code 55. Circles are written before ellipses and after planes, but their
     * ids are resolved only in updateListenZeiger, so the order does not matter for them.
     */
    void schreibKreisListe(Vector kreisListe) {
        if (kreisListe.isEmpty()) {
            return;
        }

        ListIterator iter = kreisListe.listIterator();
        int zeile;
        Kreis3d zRec;
        zeile = 700;
        while (iter.hasNext()) {
            zRec = (Kreis3d) iter.next();
            schreibShortXY(0, zeile, 55);
            schreibKreisInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * Rows from 500 with code 53.
     */
    void schreibEbenenListe(Vector ebenenListe) {
        if (ebenenListe.isEmpty()) {
            return;
        }

        ListIterator iter = ebenenListe.listIterator();
        int zeile;
        Ebene zRec;
        zeile = 500;
        while (iter.hasNext()) {
            zRec = (Ebene) iter.next();
            schreibShortXY(0, zeile, 53);
            schreibEbeneInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * Rows from 400 with code 52. The reader also accepts code 20 for lines, but the writer always
     * uses 52.
     */
    void schreibGeradenListe(Vector geradenListe) {
        if (geradenListe.isEmpty()) {
            return;
        }

        ListIterator iter = geradenListe.listIterator();
        int zeile;
        Gerade3d zRec;
        zeile = 400;
        while (iter.hasNext()) {
            zRec = (Gerade3d)iter.next();
            schreibShortXY(0, zeile, 52);
            schreibGeradeInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * Rows from 900 with code 56. schreibKs3dDatei calls this after schreibPunkteListe, because
     * belegeWinkelInt looks up points while reading.
     */
    void schreibWinkelListe(Vector winkelListe) {
        if (winkelListe.isEmpty()) {
            return;
        }

        ListIterator iter = winkelListe.listIterator();
        int zeile;
        Winkel3d zRec;
        zeile = 900;
        while (iter.hasNext()) {
            zRec = (Winkel3d) iter.next();
            schreibShortXY(0, zeile, 56);
            schreibWinkelInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * Rows from 4900 with code 212.
     */
    void schreibVektorProduktListe(Vector vektorProduktListe) {
        if (vektorProduktListe.isEmpty()) {
            return;
        }

        ListIterator iter = vektorProduktListe.listIterator();
        int zeile;
        VektorProdukt zRec;
        zeile = 4900;
        while (iter.hasNext()) {
            zRec = (VektorProdukt) iter.next();
            schreibShortXY(0, zeile, 212);
            schreibVektorProduktInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * Rows from 5000 with code 213.
     */
    void schreibSkalarProduktListe(Vector skalarProduktListe) {
        if (skalarProduktListe.isEmpty()) {
            return;
        }

        ListIterator iter = skalarProduktListe.listIterator();
        int zeile;
        SkalarProdukt zRec;
        zeile = 5000;
        while (iter.hasNext()) {
            zRec = (SkalarProdukt) iter.next();
            schreibShortXY(0, zeile, 213);
            schreibSkalarProduktInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * Rows from 300 with code 51.
     */
    void schreibVektorListe(Vector vektorListe) {
        if (vektorListe.isEmpty()) {
            return;
        }

        ListIterator iter = vektorListe.listIterator();
        int zeile;
        VRTyp3d zRec;
        zeile = 300;
        while (iter.hasNext()) {
            zRec = (VRTyp3d) iter.next();
            schreibShortXY(0, zeile, 51);
            schreibVektorInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * Rows from 1700 with code 67. Each row spans up to column 256.
     */
    void schreibStreckenListe(Vector streckenListe) {
        if (streckenListe.isEmpty()) {
            return;
        }

        ListIterator iter = streckenListe.listIterator();
        int zeile;
        Strecke3d zRec;
        zeile = 1700;
        while (iter.hasNext()) {
            zRec = (Strecke3d)iter.next();
            schreibShortXY(0, zeile, 67);
            schreibStreckeInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * Rows from 200 with code 50. A point's row is 200 plus its index, and holeAktObjektTyp maps
     * only 200-299 to points, which bounds how many rows this block has.
     */
    void schreibPunkteListe(Vector punkteListe) {
        if (punkteListe.isEmpty()) {
            return;
        }

        ListIterator iter = punkteListe.listIterator();
        int zeile;
        PunktTyp3d zPkt;
        zeile = 200;
        while (iter.hasNext()) {
            zPkt = (PunktTyp3d) iter.next();
            schreibShortXY(0, zeile, 50);
            schreibPunkt(1, zeile, zPkt);
            zeile = zeile + 1;
        }
    }

    /**
     * Rows from 2200 with code 64.
     */
    void schreibPolygonListe(Vector polygonListe) {
        if (polygonListe.isEmpty()) {
            return;
        }

        ListIterator iter = polygonListe.listIterator();
        int zeile;
        Polygon3d zRec;
        zeile = 2200;
        while (iter.hasNext()) {
            zRec = (Polygon3d) iter.next();
            schreibShortXY(0, zeile, 64);
            schreibPolygonInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * Rows from 1400 with code 45.
     */
    void schreibPyramidenListe(Vector pyramidenListe) {
        if (pyramidenListe.isEmpty()) {
            return;
        }

        ListIterator iter = pyramidenListe.listIterator();
        int zeile;
        Pyramide zRec;
        zeile = 1400;
        while (iter.hasNext()) {
            zRec = (Pyramide) iter.next();
            schreibShortXY(0, zeile, 45);
            schreibPyramideInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * Rows from 2700 with code 71.
     */
    void schreibTetraederListe(Vector tetraederListe) {
        if (tetraederListe.isEmpty()) {
            return;
        }

        ListIterator iter = tetraederListe.listIterator();
        int zeile;
        Tetraeder zRec;
        zeile = 2700;
        while (iter.hasNext()) {
            zRec = (Tetraeder) iter.next();
            schreibShortXY(0, zeile, 71);
            schreibTetraederInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * Rows from 1300 with code 44.
     */
    void schreibZylinderListe(Vector zylinderListe) {
        if (zylinderListe.isEmpty()) {
            return;
        }

        ListIterator iter = zylinderListe.listIterator();
        int zeile;
        Zylinder zRec;
        zeile = 1300;
        while (iter.hasNext()) {
            zRec = (Zylinder) iter.next();
            schreibShortXY(0, zeile, 44);
            schreibZylinderInZeile(zRec, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * Rows from 2000 with code 48.
     */
    void schreibFListe(Vector fListe) {
        if (fListe.isEmpty()) {
            return;
        }

        ListIterator iter = fListe.listIterator();
        int zeile;
        F3dTyp zF;
        zeile = 2000;
        while (iter.hasNext()) {
            zF = (F3dTyp) iter.next();
            schreibShortXY(0, zeile, 48);
            schreibFInZeile(zF, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * Rows from 2300 with code 43.
     */
    void schreibFParListe(Vector fParListe) {
        if (fParListe.isEmpty()) {
            return;
        }

        ListIterator iter = fParListe.listIterator();
        int zeile;
        F3dParTyp zF;
        zeile = 2300;
        while (iter.hasNext()) {
            zF = (F3dParTyp) iter.next();
            schreibShortXY(0, zeile, 43);
            schreibFParInZeile(zF, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * Rows from 600 with code 54. Sphere rows reach past column 200 when the sphere has points.
     */
    void schreibKugelListe(Vector kugelListe) {
        if (kugelListe.isEmpty()) {
            return;
        }

        ListIterator iter = kugelListe.listIterator();
        int zeile;
        Kugel zKugel;
        zeile = 600;
        while (iter.hasNext()) {
            zKugel = (Kugel) iter.next();
            schreibShortXY(0, zeile, 54);
            schreibKugelInZeile(zKugel, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * Rows from 1000 with code 47.
     */
    void schreibKegelListe(Vector kegelListe) {
        if (kegelListe.isEmpty()) {
            return;
        }

        ListIterator iter = kegelListe.listIterator();
        int zeile;
        Kegel zKegel;
        zeile = 1000;
        while (iter.hasNext()) {
            zKegel = (Kegel) iter.next();
            schreibShortXY(0, zeile, 47);
            schreibKegelInZeile(zKegel, zeile);
            zeile = zeile + 1;
        }
    }

    /**
     * Language code in row 3000: 400 in column 0, the text in column 1. liesAlleObjekte stores a
     * label read from column 1 of row 3000 in sCode.
     */
    void schreibSprachCode(String st) {
        schreibShortXY(0, 3000, 400);
        schreibLabelXY(1, 3000, st);
    }

    /**
     * Decimal separator in row 3100, written like the language code. Reading puts it into
     * dezTrenner.
     */
    void schreibDezTrenner(String s) {
        schreibShortXY(0, 3100, 410);
        schreibLabelXY(1, 3100, s);
    }

    /**
     * Shows text read for row 4700 in zeigerAufStyledText. Nothing happens without a view or with
     * an empty string. It is reached from Unicode cells in liesAlleObjekte and from label cells
     * through belegeObjektString.
     */
    private void belegeStyledText(String s) {
        if (zeigerAufStyledText == null) {
            return;
        }
        if (s.length() == 0) {
            return;
        }
        short spalte;
        spalte = aktSpalte;
        if (spalte > 10) {
            spalte = 10;
        }
        // Only column 1 reaches setText; a larger column is capped at 10 first, which still does
        // not match.
        if (spalte == 1) {
            zeigerAufStyledText.setText(s);
        }
    }

    /**
     * Text of the TextView into row 4700: 600 in column 0 and the text as a Unicode cell in column
     * 1. For a null view or empty text nothing is written, and a later read then leaves the view
     * as the read entry point cleared it.
     */
    public void schreibTextView(TextView tv) {
        if (tv == null) {
            return;
        }
        if (tv.getText().length() == 0) {
            return;
        }
        String s = tv.getText().toString();
        schreibShortXY(0, 4700, 600);
        schreibUnicodeXY(1, 4700, s);
    }

    /**
     * Four titles into rows 10 to 13, with 1 to 4 in column 0 and the text in column 1; the array
     * needs at least four entries. On reading, Unicode and label cells in column 1 of these rows
     * go to belegeTitelCaption.
     */
    public void schreibBeschriftung(String beschriftungsStringArray[]) {
        schreibShortXY(0, 10, 1);
        schreibUnicodeXY(1, 10, beschriftungsStringArray[0]);
        schreibShortXY(0, 11, 2);
        schreibUnicodeXY(1, 11, beschriftungsStringArray[1]);
        schreibShortXY(0, 12, 3);
        schreibUnicodeXY(1, 12, beschriftungsStringArray[2]);
        schreibShortXY(0, 13, 4);
        schreibUnicodeXY(1, 13, beschriftungsStringArray[3]);
    }

    /**
     * Stores a title by row: row 10 goes to aktTitel[0] and row 13 to aktTitel[3]; any other row
     * is ignored.
     */
    private void belegeTitelCaption(String s) { // 4 Zeilen
        switch(aktZeile) {
            case 10:
                aktTitel[0] = s;
                break;
            case 11:
                aktTitel[1] = s;
                break;
            case 12:
                aktTitel[2] = s;
                break;
            case 13:
                aktTitel[3] = s;
                break;
        }
    }

    /**
     * Applies a short cell of row 100 to zKs3d by column. A flag becomes true only for the value
     * 1, so 0 or any other number gives false; columns 34-36 and 56-58 take the number itself.
     * Unknown columns are ignored.
     */
    private void belegeKs3dInt(short m) {
        switch(aktSpalte)  {
            case 13: zKs3d.xAchseZeichnen           = (m == 1); break;
            case 14: zKs3d.yAchseZeichnen           = (m == 1); break;
            case 15: zKs3d.zAchseZeichnen           = (m == 1); break;
            case 16: zKs3d.quaderZeichnen           = (m == 1); break;
            case 17: zKs3d.autoSkalierung           = (m == 1); break;
            case 18: zKs3d.xSkalaAuto               = (m == 1); break;
            case 19: zKs3d.ySkalaAuto               = (m == 1); break;
            case 20: zKs3d.zSkalaAuto               = (m == 1); break;
            case 21: zKs3d.xSkalaZeichnen           = (m == 1); break;
            case 22: zKs3d.ySkalaZeichnen           = (m == 1); break;
            case 23: zKs3d.zSkalaZeichnen           = (m == 1); break;
            case 24: zKs3d.xBeschriftungZeichnen    = (m == 1); break;
            case 25: zKs3d.yBeschriftungZeichnen    = (m == 1); break;
            case 26: zKs3d.zBeschriftungZeichnen    = (m == 1); break;
            case 27: zKs3d.textHinten               = (m == 1); break;
            case 28: zKs3d.skalenTextEin            = (m == 1); break;
            case 29: zKs3d.skalenStricheEin         = (m == 1); break;
            case 30: zKs3d.halbQuader               = (m == 1); break;
            // The tick counts arrive as shorts and are stored as given.
            case 34: zKs3d.sktAnzX                  = m; break;
            case 35: zKs3d.sktAnzY                  = m; break;
            case 36: zKs3d.sktAnzZ                  = m; break;
            case 40: zKs3d.gitterFlag.xy            = (m == 1); break;
            case 41: zKs3d.gitterFlag.yz            = (m == 1); break;
            case 42: zKs3d.gitterFlag.xz            = (m == 1); break;
            case 43: zKs3d.gitterFlag.quader        = (m == 1); break;
            case 54: zKs3d.grafikHintergrundHell    = (m == 1); break;
            case 55: zKs3d.achsenSichtbar           = (m == 1); break;
            case 56: zKs3d.textPos                  = m; break;
            case 57: zKs3d.quaderArt                = m; break;
            case 58: zKs3d.linienBreite             = m; break;
            case 62: zKs3d.setClippingMoeglich(m == 1); break;
            case 63: zKs3d.xyGitterMitPunkten       = (m == 1); break;
            case 64: zKs3d.xzGitterMitPunkten       = (m == 1); break;
            case 65: zKs3d.yzGitterMitPunkten       = (m == 1); break;
            default: break;
        }
    }

    /**
     * Double cells of row 100: interval bounds 1-6, colours 7-12 through d2c, eye vector in polar
     * form 37-39, grid spacing 44-46 and label distances 59-61.
     */
    private void belegeKs3dDouble(double x) {
        switch(aktSpalte)  {
            case  1: zKs3d.intervall.x.l   = x; break;
            case  2: zKs3d.intervall.x.r   = x; break;
            case  3: zKs3d.intervall.y.l   = x; break;
            case  4: zKs3d.intervall.y.r   = x; break;
            case  5: zKs3d.intervall.z.l   = x; break;
            case  6: zKs3d.intervall.z.r   = x; break;
            case  7: zKs3d.ksFarbe         = d2c(x); break;
            case  8: zKs3d.ksTextFarbe     = d2c(x); break;
            case  9: zKs3d.ksGitterFarbe   = d2c(x); break;
            case 10: zKs3d.prXYFarbe       = d2c(x); break;
            case 11: zKs3d.prYZFarbe       = d2c(x); break;
            case 12: zKs3d.prXZFarbe       = d2c(x); break;
            case 37: zKs3d.augenVektorPolar.rho = x; break;
            case 38: zKs3d.augenVektorPolar.theta = x; break;
            case 39: zKs3d.augenVektorPolar.phi = x; break;
            case 44: zKs3d.momentanesGitter.x = x; break;
            case 45: zKs3d.momentanesGitter.y = x; break;
            case 46: zKs3d.momentanesGitter.z = x; break;
            case 59: zKs3d.beschriftungsAbstandX = x; break;
            case 60: zKs3d.beschriftungsAbstandY = x; break;
            case 61: zKs3d.beschriftungsAbstandZ = x; break;
            default: break;
        }
    }

    /* aktuelle Objekte:
     * 
     * */

    /*
     * Belegefunktionen:
     * 
     * */

    private void belegeKs3dString (String x){
        // Axis variable names come from 31-33, the only string cells of row 100.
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

    /**
     * Short cells of a surface row: flags true only for 1, counts and id stored as given.
     */
    private void belegeFInt(short x){
        switch (aktSpalte){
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
        // Setting pProxWert also sets pListe to null.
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

    /**
     * Interval bounds in 5-8 and the colour in 14 through d2c.
     */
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
        case 14:
            aktF.farbe = d2c(x);
            break;
        }
    }

    /**
     * Name, variable names, term and function name; the term in 13 is stored as the plain string.
     */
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
     * Short cells of a parametric curve. Flags are true only for 1, symbols are cast back to char,
     * and the projection flags come from 26-34.
     */
    private void belegeFParInt(short x){
        switch (aktSpalte){
        case 3:
            aktFPar.sichtbar = (x==1);
            break;
        case 4:
            // The symbol travels as a number: 116 is cast back to 't'.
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

    /**
     * Interval 1-2, colour 10, t and dt 14-15, family interval 17-18, ds 19 and s 20.
     */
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
        // Column 20 also builds the term tree. It comes after the terms in 7-9 in the row, so the
        // tree is built from the terms just read.
        case 20:
            aktFPar.s = x;
            aktFPar.erzeugeBaum();
            break;
        }
    }

    /**
     * The three term strings of the curve in 7, 8 and 9.
     */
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
     * Short cells of a mapping record. Each id is stored and at once looked up with holeObjekt,
     * which searches only objects already read.
     */
    private void belegeAbbildungsRecordInt(int x){
        switch (aktSpalte){
        case 1:
            aktAR.idu = x;
            // The writer puts mapping rows after all matrices and objects, so preimage, mapping
            // and image are found at this point.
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
        // The matrix comes from the object already found for column 2. The typ values are the
        // matrix type codes 510 to 516, so the cast matches the record kind when typ agrees with
        // it; any other typ leaves matrix as it was.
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

    /**
     * Mapping rows carry no double or string cells, so this and belegeAbbildungsRecordString have
     * no case and serve only as dispatch targets.
     */
    private void belegeAbbildungsRecordDouble(double x){
        switch (aktSpalte){
        }
    }

    private void belegeAbbildungsRecordString(String x){
        switch (aktSpalte){
        }
    }

    /**
     * A translation row has two short cells: its id in 1 and the vector id in 5.
     */
    private void belegeAbbV3dInt(int x){
        switch (aktSpalte){
        case 1:
            aktAbbV.id = x;
            break;
        case 5:
            aktAbbV.idzVektor = x;
            break;
        }
    }

    /**
     * Shift vector in 2-4; columns 20 to 35 fill the matrix row by row, element (r, c) at 20 + 4*r
     * + c, so 29 sets (2, 1).
     */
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

    /**
     * A rotation row has two short cells: its id in 1 and the axis line's id in 9.
     */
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

    /**
     * Axis point 2-4, axis direction 5-7, angle 8, then the matrix 20-35 in the order of
     * schreib44Matrix.
     */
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

    /**
     * A plane-reflection row has two short cells: its id in 1 and the plane id in 8.
     */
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

    /**
     * Plane point 2-4, normal 5-7 and matrix 20-35; column 32 sets element (3, 0).
     */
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

    /**
     * A point-reflection row has two short cells: its id in 1 and the point id in 5.
     */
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

    /**
     * Centre in 2-4 and matrix in 20-35.
     */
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

    /**
     * A dilation row has two short cells: its id in 1 and the centre point's id in 6.
     */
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

    /**
     * Centre 2-4, factor 5 and matrix 20-35. The zero test on the factor uses KHMath.parmZero.
     */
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

    /**
     * Short cells of a reflection record with plane and factor.
     */
    private void belegeAbbS3dInt(int x){
        switch (aktSpalte){
        case 1: 
            aktAbbS.id = x;
            break;
        // Columns 8 and 9 both set the plane id; schreibMatSInZeile puts it in 8.
        case 8:
        case 9:
            aktAbbS.idzEbene = x;
            break;
        }
    }

    /**
     * Plane point 2-4, normal 5-7, factor 8 and matrix 20-35.
     */
    private void belegeAbbS3dDouble(double dWert) {
        switch (aktSpalte) {
            case 2: {
                aktAbbS.ebene.a.x = dWert;
                break;
            }
            case 3: {
                aktAbbS.ebene.a.y = dWert;
                break;
            }
            case 4: {
                aktAbbS.ebene.a.z = dWert;
                break;
            }
            case 5: {
                aktAbbS.ebene.n.x = dWert;
                break;
            }
            case 6: {
                aktAbbS.ebene.n.y = dWert;
                break;
            }
            case 7: {
                aktAbbS.ebene.n.z = dWert;
                break;
            }
            case 8: {
                aktAbbS.faktor = dWert;
                break;
            }
            case 20: {
                aktAbbS.mat.set(0, 0, dWert);
                break;
            }
            case 21: {
                aktAbbS.mat.set(0, 1, dWert);
                break;
            }
            case 22: {
                aktAbbS.mat.set(0, 2, dWert);
                break;
            }
            case 23: {
                aktAbbS.mat.set(0, 3, dWert);
                break;
            }
            case 24: {
                aktAbbS.mat.set(1, 0, dWert);
                break;
            }
            case 25: {
                aktAbbS.mat.set(1, 1, dWert);
                break;
            }
            case 26: {
                aktAbbS.mat.set(1, 2, dWert);
                break;
            }
            case 27: {
                aktAbbS.mat.set(1, 3, dWert);
                break;
            }
            case 28: {
                aktAbbS.mat.set(2, 0, dWert);
                break;
            }
            case 29: {
                aktAbbS.mat.set(2, 1, dWert);
                break;
            }
            case 30: {
                aktAbbS.mat.set(2, 2, dWert);
                break;
            }
            case 31: {
                aktAbbS.mat.set(2, 3, dWert);
                break;
            }
            case 32: {
                aktAbbS.mat.set(3, 0, dWert);
                break;
            }
            case 33: {
                aktAbbS.mat.set(3, 1, dWert);
                break;
            }
            case 34: {
                aktAbbS.mat.set(3, 2, dWert);
                break;
            }
            case 35: {
                aktAbbS.mat.set(3, 3, dWert);
                break;
            }
        }
    } // belegeAbbS3dDouble

    private void belegeAbbS3dString(String sWert) {
        switch (aktSpalte) {

        }
    }

    /**
     * Only the id in column 1 is a short cell of a general matrix record.
     */
    private void belegeAbbA3dInt(int iWert) {
        switch (aktSpalte) {
            case 1: {
                aktAbbA.id = iWert;
                break;
            }
        }
    } // belegeAbbA3dInt

    /**
     * Matrix in 20-35, element (r, c) at 20 + 4*r + c, so 35 sets (3, 3).
     */
    private void belegeAbbA3dDouble(double dWert) {
        switch (aktSpalte) {
            case 20: {
                aktAbbA.mat.set(0, 0, dWert);
                break;
            }
            case 21: {
                aktAbbA.mat.set(0, 1, dWert);
                break;
            }
            case 22: {
                aktAbbA.mat.set(0, 2, dWert);
                break;
            }
            case 23: {
                aktAbbA.mat.set(0, 3, dWert);
                break;
            }
            case 24: {
                aktAbbA.mat.set(1, 0, dWert);
                break;
            }
            case 25: {
                aktAbbA.mat.set(1, 1, dWert);
                break;
            }
            case 26: {
                aktAbbA.mat.set(1, 2, dWert);
                break;
            }
            case 27: {
                aktAbbA.mat.set(1, 3, dWert);
                break;
            }
            case 28: {
                aktAbbA.mat.set(2, 0, dWert);
                break;
            }
            case 29: {
                aktAbbA.mat.set(2, 1, dWert);
                break;
            }
            case 30: {
                aktAbbA.mat.set(2, 2, dWert);
                break;
            }
            case 31: {
                aktAbbA.mat.set(2, 3, dWert);
                break;
            }
            case 32: {
                aktAbbA.mat.set(3, 0, dWert);
                break;
            }
            case 33: {
                aktAbbA.mat.set(3, 1, dWert);
                break;
            }
            case 34: {
                aktAbbA.mat.set(3, 2, dWert);
                break;
            }
            case 35: {
                aktAbbA.mat.set(3, 3, dWert);
                break;
            }
        }
    } // belegeAbbA3dDouble

    private void belegeAbbA3dString(String sWert) {
        switch (aktSpalte) {

        }
    }

    /**
     * Short cells of an animation record. The object ids are stored and looked up at once with
     * holeObjekt, and the flags are true only for 1.
     */
    private void belegeAnimationInt(int iWert) {
        switch (aktSpalte) {
            case 1: {
                aktAni.idObj = iWert;
                aktAni.zObj = holeObjekt(iWert);
                break;
            }
            // Column 2 resolves the reference object and then its reference point: the point
            // itself for a PunktTyp3d, the centre for a Kugel, otherwise null.
            case 2: {
                aktAni.idBezugsObj = iWert;
                aktAni.zBezugsObj = holeObjekt(iWert);
                aktAni.zBezugsP = holeBezugsP(aktAni.zBezugsObj);
                break;
            }
            case 3: {
                aktAni.typ = iWert;
                break;
            }
            case 4: {
                aktAni.starten = (iWert == 1);
                break;
            }
            case 9: {
                aktAni.fensterGeoeffnet = (iWert == 1);
                break;
            }
        }
    } // belegeAnimationInt

    /**
     * The time step in column 8 is the only double cell.
     */
    private void belegeAnimationDouble(double dWert) {
        switch (aktSpalte) {
            case 8: {
                aktAni.dt = dWert;
                break;
            }
        }
    } // belegeAnimationDouble

    /**
     * Terms of the animation path, created on demand.
     */
    private void belegeAnimationString(String sWert) {
        switch (aktSpalte) {
            case 5: {
                if (aktAni.f3dpar==null) {
                    aktAni.f3dpar = new F3dParTyp();
                }
                aktAni.f3dpar.xTerm = sWert;
                break;
            }
            // Columns 6 and 7 use f3dpar without creating it. Column 5 is always written before
            // them and creates it.
            case 6: {
                aktAni.f3dpar.yTerm = sWert;
                break;
            }
            case 7: {
                aktAni.f3dpar.zTerm = sWert;
                break;
            }
        }
    }

    /**
     * Scalar-product row: id 1, vector ids 2-3, inspection flag 4. The ids stay numbers until
     * updateListenZeiger sets the vectors.
     */
    private void belegeSkalarProduktInt(short sWert) {
        switch (aktSpalte) {
            case 1: {
                aktSPro.id = sWert;
                break;
            }
            case 2: {
                aktSPro.idV1 = sWert;
                break;
            }
            case 3: {
                aktSPro.idV2 = sWert;
                break;
            }
            case 4: {
                aktSPro.wirdInspiziert = (sWert == 1);
                break;
            }
        }
    } // belegeSkalarProduktInt

    /**
     * Scalar-product rows carry no double or string cells.
     */
    private void belegeSkalarProduktDouble(double dWert) {
        switch (aktSpalte) {

        }
    } // belegeSkalarProduktDouble

    private void belegeSkalarProduktString(String sWert) {
        switch (aktSpalte) {

        }
    }

    /**
     * Vector-product row: id 1, vector ids 2-4, inspection flag 5.
     */
    private void belegeVektorProduktInt(short sWert) {
        switch (aktSpalte) {
            case 1: {
                aktVPro.id = sWert;
                break;
            }
            case 2: {
                aktVPro.idV1 = sWert;
                break;
            }
            case 3: {
                aktVPro.idV2 = sWert;
                break;
            }
            case 4: {
                aktVPro.idV3 = sWert;
                break;
            }
            case 5: {
                aktVPro.wirdInspiziert = (sWert == 1);
                break;
            }
        }
    } // belegeVektorProduktInt

    /**
     * Vector-product rows carry no double or string cells.
     */
    private void belegeVektorProduktDouble(double dWert) {
        switch (aktSpalte) {
        }
    } // belegeVektorProduktDouble

    private void belegeVektorProduktString(String sWert) {
        switch (aktSpalte) {
        }
    }

    /**
     * Short cells of an angle row: ids, width, style, orientation, label flags, type, partner ids,
     * and the label's width, dynamic, owner and Greek cells 73-76.
     */
    private void belegeWinkelInt(short sWert) {
        switch (aktSpalte) {
            case 1: {
                aktW.id = sWert;
                break;
            }
            // The point is looked up while reading. Point rows are written before angle rows, so
            // it is found when its row exists.
            case 2: {
                aktW.idS = sWert;
                aktW.zS = holePunkt(sWert);
                break;
            }
            case 3: {
                aktW.idP1 = sWert;
                aktW.zP1 = holePunkt(sWert);
                break;
            }
            case 4: {
                aktW.idP2 = sWert;
                aktW.zP2 = holePunkt(sWert);
                break;
            }
            case 5: {
                aktW.breite = sWert;
                break;
            }
            case 6: {
                aktW.stil = sWert;
                break;
            }
            // Orientation comes back from its ordinal through KHTypen.getOrientierung.
            case 10: {
                aktW.orientierung = KHTypen.getOrientierung(sWert);
                break;
            }
            case 14: {
                aktW.t3InEbene = (sWert == 1);
                break;
            }
            case 15: {
                aktW.t3Drehen = (sWert == 1);
                break;
            }
            case 25: {
                aktW.typ = sWert;
                break;
            }
            case 26: {
                aktW.idGerade = sWert;
                break;
            }
            case 27: {
                aktW.idEbene = sWert;
                break;
            }
            case 28: {
                aktW.idZVektor1 = sWert;
                break;
            }
            case 29: {
                aktW.idZVektor2 = sWert;
                break;
            }
            // Label cells 73 to 76 follow the 17-column label layout that starts at 60.
            case 73: {
                aktW.t3.breite = sWert;
                break;
            }
            case 74: {
                aktW.t3.dynamisch = (sWert == 1);
                break;
            }
            case 75: {
                aktW.t3.gehoertZu = sWert;
                break;
            }
            case 76: {
                aktW.t3.istGriechisch = (sWert == 1);
                break;
            }
        } // belegeWinkelInt
    }

    /**
     * Double cells of an angle row: colour 7 through d2c, radius percentage 8, size 9, label
     * offset 11-13, helper points 16-24, and the label geometry 60-72.
     */
    private void belegeWinkelDouble(double dWert) {
        switch (aktSpalte) {
            case 7: {
                aktW.farbe = d2c(dWert);
                break;
            }
            case 8: {
                aktW.prozRadius = dWert;
                break;
            }
            case 9: {
                aktW.winkelGroesse = dWert;
                break;
            }
            case 11: {
                aktW.t3Offset.x = dWert;
                break;
            }
            case 12: {
                aktW.t3Offset.y = dWert;
                break;
            }
            case 13: {
                aktW.t3Offset.z = dWert;
                break;
            }
            case 16: {
                aktW.spGE.x = dWert;
                break;
            }
            case 17: {
                aktW.spGE.y = dWert;
                break;
            }
            case 18: {
                aktW.spGE.z = dWert;
                break;
            }
            case 19: {
                aktW.pAufG.x = dWert;
                break;
            }
            case 20: {
                aktW.pAufG.y = dWert;
                break;
            }
            case 21: {
                aktW.pAufG.z = dWert;
                break;
            }
            case 22: {
                aktW.pAufE.x = dWert;
                break;
            }
            case 23: {
                aktW.pAufE.y = dWert;
                break;
            }
            case 24: {
                aktW.pAufE.z = dWert;
                break;
            }
            case 60: {
                aktW.t3.a.x = dWert;
                break;
            }
            case 61: {
                aktW.t3.a.y = dWert;
                break;
            }
            case 62: {
                aktW.t3.a.z = dWert;
                break;
            }
            case 63: {
                aktW.t3.r1.x = dWert;
                break;
            }
            case 64: {
                aktW.t3.r1.y = dWert;
                break;
            }
            case 65: {
                aktW.t3.r1.z = dWert;
                break;
            }
            case 66: {
                aktW.t3.r2.x = dWert;
                break;
            }
            case 67: {
                aktW.t3.r2.y = dWert;
                break;
            }
            // The label normal is computed at 68, the last component of r2, when a and r1 from
            // 60-65 are already set.
            case 68: {
                aktW.t3.r2.z = dWert;
                aktW.t3.berechneNorm();
                break;
            }
            case 71: {
                aktW.t3.streckFaktor = dWert;
                break;
            }
            case 72: {
                aktW.t3.f = d2c(dWert);
                break;
            }
        }
    } // belegeWinkelDouble

    /**
     * The label text in 69 is the only string cell of an angle row.
     */
    private void belegeWinkelString(String sWert) {
        switch (aktSpalte) {
            case 69: {
                aktW.t3.s = sWert;
                break;
            }
        }
    }

    /**
     * Width, style, symbol and id of a Bezier curve in 4-7.
     */
    private void belegeRatBezierInt(short sWert) {
        switch (aktSpalte) {
            case 4: {
                aktBezier.breite = sWert;
                break;
            }
            case 5: {
                aktBezier.stil = sWert;
                break;
            }
            case 6: {
                aktBezier.symbol = sWert;
                break;
            }
            case 7: {
                aktBezier.id = sWert;
                break;
            }
        } // belegeRatBezierInt
    }

    private void belegeRatBezierDouble(double dWert) {
        // Spalten ab 100 enthalten die Kontrollpunkte, je vier Werte (x, y, z, w)
        int spalte;
        // Example: column 132 gives 132 % 10 + 100 = 102, the z of the current control point, and
        // column 130 gives 100, which starts a new one. Columns below 100 are used as they are.
        if (aktSpalte>=100) {
            spalte = aktSpalte%10 + 100;
        } else {
            spalte = aktSpalte;
        }
        switch (spalte) {
            case 1: {
                aktBezier.f = d2c(dWert);
                break;
            }
            case 2: {
                aktBezier.pFarbe = d2c(dWert);
                break;
            }
            case 3: {
                aktBezier.sFarbe = d2c(dWert);
                break;
            }
            // Cases 101 to 103 write into bezierPunkt, so they rely on the x column of the same
            // point having come first.
            case 100: {
                bezierPunkt = new Punkt4d();
                aktBezier.v.add(bezierPunkt);
                bezierPunkt.x = dWert;
                break;
            }
            case 101: {
                bezierPunkt.y = dWert;
                break;
            }
            case 102: {
                bezierPunkt.z = dWert;
                break;
            }
            case 103: {
                bezierPunkt.w = dWert;
                break;
            }
        }
    }

    /**
     * Bezier rows carry no string cells.
     */
    private void belegeRatBezierString(String sWert) {
        switch (aktSpalte) {
        }
    }

    /**
     * Short cells of a point row at the columns schreibPunkt uses with spalte 1: projection flags
     * 5-16, inspection and label placement 23-25, label rotation 36, label width and dynamic
     * 39-40, style, width, id and flags 56-60, link ids 61-65 and the tangent ids 69-70. A flag is
     * true only for 1.
     */
    private void belegePunktInt(short sWert) {
        switch (aktSpalte) {
            case 5: {
                aktP.proj.xy = (sWert == 1);
                break;
            }
            case 6: {
                aktP.proj.yz = (sWert == 1);
                break;
            }
            case 7: {
                aktP.proj.xz = (sWert == 1);
                break;
            }
            case 8: {
                aktP.proj.h = (sWert == 1);
                break;
            }
            case 9: {
                aktP.proj.v = (sWert == 1);
                break;
            }
            case 10: {
                aktP.proj.l = (sWert == 1);
                break;
            }
            case 11: {
                aktP.proj.r = (sWert == 1);
                break;
            }
            case 12: {
                aktP.proj.u = (sWert == 1);
                break;
            }
            case 13: {
                aktP.proj.o = (sWert == 1);
                break;
            }
            case 14: {
                aktP.proj.xyVerbinden = (sWert == 1);
                break;
            }
            case 15: {
                aktP.proj.xzVerbinden = (sWert == 1);
                break;
            }
            case 16: {
                aktP.proj.yzVerbinden = (sWert == 1);
                break;
            }
            case 23: {
                aktP.wirdInspiziert = (sWert == 1);
                break;
            }
            case 24: {
                aktP.t3Richtung = sWert;
                break;
            }
            // The position comes back from its ordinal through KHTypen.getTextPos.
            case 25: {
                aktP.t3Pos = KHTypen.getTextPos(sWert);
                break;
            }
            case 36: {
                aktP.t3.rotation = sWert;
                break;
            }
            case 39: {
                aktP.t3.breite = sWert;
                break;
            }
            case 40: {
                aktP.t3.dynamisch = (sWert == 1);
                break;
            }
            case 56: {
                aktP.stil = sWert;
                break;
            }
            case 57: {
                aktP.breite = sWert;
                break;
            }
            case 58: {
                aktP.id = sWert;
                break;
            }
            case 59: {
                aktP.dynamisch = (sWert == 1);
                break;
            }
            case 60: {
                aktP.visible = (sWert == 1);
                break;
            }
            case 61: {
                aktP.idzPSRecord = sWert;
                break;
            }
            case 62: {
                aktP.idzZSRecord = sWert;
                break;
            }
            case 63: {
                aktP.symbol = sWert;
                break;
            }
            case 64: {
                aktP.idPolarKugel = sWert;
                break;
            }
            case 65: {
                aktP.idEbene = sWert;
                break;
            }
            case 69: {
                aktP.idTangentialEbene = sWert;
                break;
            }
            case 70: {
                aktP.idTangentialKugel = sWert;
                break;
            }
        }
    } // belegePunktInt

    /**
     * Coordinates 1-3 and colour 4, label geometry 26-38 and label offset 66-68.
     */
    private void belegePunktDouble(double dWert) {
        switch (aktSpalte) {
            case 1: {
                aktP.p.x = dWert;
                break;
            }
            case 2: {
                aktP.p.y = dWert;
                break;
            }
            case 3: {
                aktP.p.z = dWert;
                break;
            }
            case 4: {
                aktP.f = d2c(dWert);
                break;
            }
            case 26: {
                aktP.t3.a.x = dWert;
                break;
            }
            case 27: {
                aktP.t3.a.y = dWert;
                break;
            }
            case 28: {
                aktP.t3.a.z = dWert;
                break;
            }
            case 29: {
                aktP.t3.r1.x = dWert;
                break;
            }
            case 30: {
                aktP.t3.r1.y = dWert;
                break;
            }
            case 31: {
                aktP.t3.r1.z = dWert;
                break;
            }
            case 32: {
                aktP.t3.r2.x = dWert;
                break;
            }
            case 33: {
                aktP.t3.r2.y = dWert;
                break;
            }
            // The label normal is computed at 34, the last component of r2, once a and r1 from
            // 26-31 are set.
            case 34: {
                aktP.t3.r2.z = dWert;
                aktP.t3.berechneNorm();
                break;
            }
            case 37: {
                aktP.t3.streckFaktor = dWert;
                break;
            }
            case 38: {
                aktP.t3.f = d2c(dWert);
                // kein break: setzt auch t3Offset.x
            }
            case 66: {
                aktP.t3Offset.x = dWert;
                break;
            }
            case 67: {
                aktP.t3Offset.y = dWert;
                break;
            }
            case 68: {
                aktP.t3Offset.z = dWert;
                break;
            }
        }
    } // belegePunktDouble

    /**
     * The label text in 35 and the alias in 55 are the only string cells of a point row.
     */
    private void belegePunktString(String sWert) {
        switch (aktSpalte) {
            case 35: {
                aktP.t3.s = sWert;
                break;
            }
            case 55: {
                aktP.alias = sWert;
                break;
            }
        }
    }

    /**
     * Short cells of a vector row: arrow 8, projection flags 9-17, link ids and label placement
     * 25-29, label rotation 40 and width 43, then style, width, flags, ids and reference flag
     * 50-67.
     */
    private void belegeVektorInt(short sWert) {
        switch (aktSpalte) {
            case 8: {
                aktV.pfeil = (sWert == 1);
                break;
            }
            case 9: {
                aktV.proj.xy = (sWert == 1);
                break;
            }
            case 10: {
                aktV.proj.yz = (sWert == 1);
                break;
            }
            case 11: {
                aktV.proj.xz = (sWert == 1);
                break;
            }
            case 12: {
                aktV.proj.h = (sWert == 1);
                break;
            }
            case 13: {
                aktV.proj.v = (sWert == 1);
                break;
            }
            case 14: {
                aktV.proj.l = (sWert == 1);
                break;
            }
            case 15: {
                aktV.proj.r = (sWert == 1);
                break;
            }
            case 16: {
                aktV.proj.u = (sWert == 1);
                break;
            }
            case 17: {
                aktV.proj.o = (sWert == 1);
                break;
            }
            case 25: {
                aktV.idzWinkel = sWert;
                break;
            }
            case 26: {
                aktV.idVP = sWert;
                break;
            }
            case 27: {
                aktV.t3Richtung = sWert;
                break;
            }
            case 28: {
                aktV.t3Pos = KHTypen.getTextPos(sWert);
                break;
            }
            case 29: {
                aktV.t3zurSpitze = (sWert == 1);
                break;
            }
            case 40: {
                aktV.t3.rotation = sWert;
                break;
            }
            case 43: {
                aktV.t3.breite = sWert;
                break;
            }
            // The stored style goes through getNewLineStyle, as it does for planes, lines and
            // circles.
            case 50: {
                aktV.stil = getNewLineStyle(sWert);
                break;
            }
            case 51: {
                aktV.breite = sWert;
                break;
            }
            case 52: {
                aktV.eProjFlag = sWert;
                break;
            }
            case 53: {
                aktV.eingabeForm = sWert;
                break;
            }
            case 60: {
                aktV.pfeilRotation = sWert;
                break;
            }
            case 61: {
                aktV.id = sWert;
                break;
            }
            case 62: {
                aktV.dynamisch = (sWert == 1);
                break;
            }
            case 63: {
                aktV.visible = (sWert == 1);
                break;
            }
            case 67: {
                aktV.idzVRecord = sWert;
                break;
            }
            case 58: {
                aktV.refVZeichnen = (sWert == 1);
                break;
            }
        }
    }

// Setters that write values from the current table column into the current vector, segment and line.
    private void belegeVektorDouble(double wert) {
        // Start 1-3, end 4-6 and colour 7, label anchor and directions 30-38, label stretch and
        // colour 41-42, reference vector data 54-59 and dv 64-66. The label normal is computed at
        // 38, once r1 (33-35) and the rest of r2 (36-37) are set.
        switch (aktSpalte) {
            case   1: aktV.ap.x = wert; break;
            case   2: aktV.ap.y = wert; break;
            case   3: aktV.ap.z = wert; break;
            case   4: aktV.ep.x = wert; break;
            case   5: aktV.ep.y = wert; break;
            case   6: aktV.ep.z = wert; break;
            case   7: aktV.f    = d2c(wert); break;
            case  30: aktV.t3.a.x   = wert; break;
            case  31: aktV.t3.a.y   = wert; break;
            case  32: aktV.t3.a.z   = wert; break;
            case  41: aktV.t3.streckFaktor = wert; break;
            case  42: aktV.t3.f = d2c(wert);
                      // The layout is computed as soon as column 42 is read. Fields from later
                      // columns, such as t3.breite (43) or breite (51), still hold whatever they
                      // had before.
                      KHMath.berechneT3dLageFuerV(aktV, true); break;
            case  33: aktV.t3.r1.x  = wert; break;
            case  34: aktV.t3.r1.y  = wert; break;
            case  35: aktV.t3.r1.z  = wert; break;
            case  36: aktV.t3.r2.x  = wert; break;
            case  37: aktV.t3.r2.y  = wert; break;
            case  38: aktV.t3.r2.z  = wert; 
                      aktV.t3.berechneNorm(); break;
            //Referenvektor
            case  54: aktV.refP.x   = wert; break;
            case  55: aktV.refP.y   = wert; break;
            case  56: aktV.refP.z   = wert; break;
            case  57: aktV.faktor   = wert; break;
            case  64: aktV.dv.x     = wert; break;
            case  65: aktV.dv.y     = wert; break;
            case  66: aktV.dv.z     = wert; break;
            case  59: aktV.refVFarbe= d2c(wert); break;
        }
    }

    /**
     * The label text in 39 is the only string cell of a vector row.
     */
    private void belegeVektorString(String wert) {
        switch (aktSpalte) {
            case  39: aktV.t3.s   = wert; break;
        }
    }

    /**
     * The first end point uses the point column numbers as they are and the second the same
     * numbers plus 100, so 58 sets p1.id and 158 sets p2.id.
     */
    private void belegeStreckeInt(short wert) {
        switch (aktSpalte) {
            //Projektionen
            case   5: aktS.p1.proj.xy= wert==1; break;
            case   6: aktS.p1.proj.yz= wert==1; break;
            case   7: aktS.p1.proj.xz= wert==1; break;
            case   8: aktS.p1.proj.h = wert==1; break;
            case   9: aktS.p1.proj.v = wert==1; break;
            case  10: aktS.p1.proj.l = wert==1; break;
            case  11: aktS.p1.proj.r = wert==1; break;
            case  12: aktS.p1.proj.u = wert==1; break;
            case  13: aktS.p1.proj.o = wert==1; break;
            case  24: aktS.p1.t3Richtung = wert; break;
            case  25: aktS.p1.t3Pos = KHTypen.getTextPos(wert);break;
            case  56: aktS.p1.stil = wert;     break;
            case  57: aktS.p1.breite = wert;   break;
            case  58: aktS.p1.id = wert;       break;
            case  59: aktS.p1.dynamisch = wert==1;  break;
            case  60: aktS.p1.visible = wert==1;  break;
            case  61: aktS.p1.idzPSRecord = wert; break;
            case  62: aktS.p1.idzZSRecord = wert; break;
            case  63: aktS.p1.symbol = wert;  break;
            case  64: aktS.p1.idPolarKugel= wert; break;
            case  65: aktS.p1.idEbene= wert;  break;
            //Projektionen
            case 105: aktS.p2.proj.xy= wert==1; break;
            case 106: aktS.p2.proj.yz= wert==1; break;
            case 107: aktS.p2.proj.xz= wert==1; break;
            case 108: aktS.p2.proj.h = wert==1; break;
            case 109: aktS.p2.proj.v = wert==1; break;
            case 110: aktS.p2.proj.l = wert==1; break;
            case 111: aktS.p2.proj.r = wert==1; break;
            case 112: aktS.p2.proj.u = wert==1; break;
            case 113: aktS.p2.proj.o = wert==1; break;
            case 124: aktS.p2.t3Richtung = wert; break;
            case 125: aktS.p2.t3Pos = KHTypen.getTextPos(wert);break;
            case 156: aktS.p2.stil   = wert;    break;
            case 157: aktS.p2.breite = wert;    break;
            case 158: aktS.p2.id     = wert;    break;
            case 159: aktS.p2.dynamisch = wert==1;  break;
            case 160: aktS.p2.visible   = wert==1;  break;
            case 161: aktS.p2.idzPSRecord = wert; break;
            case 162: aktS.p2.idzZSRecord = wert; break;
            case 163: aktS.p2.symbol    = wert; break;
            case 164: aktS.p2.idPolarKugel= wert; break;
            case 165: aktS.p2.idEbene   = wert; break;
            //Strecke
            case 201: aktS.dynamisch = wert==1; break;
            case 202: aktS.endPunkteZeichnen= wert==1; break;
            case 203: aktS.h1Zeichnen= wert==1; break;
            case 204: aktS.h2Zeichnen= wert==1; break;
            case 205: aktS.visible = wert==1; break;
            case 206: aktS.id = wert; break;
            case 208: aktS.stil      = wert;  break;
            case 209: aktS.breite    = wert;  break;
            case 210: aktS.proj.xy= wert==1; break;
            case 211: aktS.proj.yz= wert==1; break;
            case 212: aktS.proj.xz= wert==1; break;
            case 213: aktS.proj.h = wert==1; break;
            case 214: aktS.proj.v = wert==1; break;
            case 215: aktS.proj.l = wert==1; break;
            case 216: aktS.proj.r = wert==1; break;
            case 217: aktS.proj.u = wert==1; break;
            case 218: aktS.proj.o = wert==1; break;
            case  36: aktS.p1.t3.rotation = wert; break;
            case  39: aktS.p1.t3.breite = wert;   break;
            case 136: aktS.p2.t3.rotation = wert; break;
            case 139: aktS.p2.t3.breite = wert;   break;
            case 233: aktS.wirdInspiziert= wert==1; break;
            case 250: aktS.t3.rotation = wert;   break;
            case 253: aktS.t3.breite   = wert;   break;
        }
    }

    /**
     * The same 100-column shift as for short cells: 1-4 and 101-104 hold the ends' coordinates and
     * colours, 26-38 and 126-138 their labels, 207 the segment colour and 240-252 its label. Each
     * label computes its normal at its r2.z column: 34, 134 and 248.
     */
    private void belegeStreckeDouble(double wert) {
        switch (aktSpalte) {
            case   1: aktS.p1.p.x = wert; break;
            case   2: aktS.p1.p.y = wert; break;
            case   3: aktS.p1.p.z = wert; break;
            case   4: aktS.p1.f = d2c(wert); break;
            case  26: aktS.p1.t3.a.x   = wert; break;
            case  27: aktS.p1.t3.a.y   = wert; break;
            case  28: aktS.p1.t3.a.z   = wert; break;
            case  29: aktS.p1.t3.r1.x  = wert; break;
            case  30: aktS.p1.t3.r1.y  = wert; break;
            case  31: aktS.p1.t3.r1.z  = wert; break;
            case  32: aktS.p1.t3.r2.x  = wert; break;
            case  33: aktS.p1.t3.r2.y  = wert; break;
            case  34: aktS.p1.t3.r2.z  = wert; 
                      aktS.p1.t3.berechneNorm(); break;

            case  37: aktS.p1.t3.streckFaktor = wert; break;
            case  38: aktS.p1.t3.f = d2c(wert); break;
            //zweiter Punkt
            case 101: aktS.p2.p.x = wert; break;
            case 102: aktS.p2.p.y = wert; break;
            case 103: aktS.p2.p.z = wert; break;
            case 104: aktS.p2.f = d2c(wert); break;
            case 126: aktS.p2.t3.a.x   = wert; break;
            case 127: aktS.p2.t3.a.y   = wert; break;
            case 128: aktS.p2.t3.a.z   = wert; break;
            case 129: aktS.p2.t3.r1.x  = wert; break;
            case 130: aktS.p2.t3.r1.y  = wert; break;
            case 131: aktS.p2.t3.r1.z  = wert; break;
            case 132: aktS.p2.t3.r2.x  = wert; break;
            case 133: aktS.p2.t3.r2.y  = wert; break;
            case 134: aktS.p2.t3.r2.z  = wert;
                      aktS.p2.t3.berechneNorm();break;
            case 137: aktS.p2.t3.streckFaktor = wert; break;
            case 138: aktS.p2.t3.f = d2c(wert); break;
            //Strecke
            case 207: aktS.farbe = d2c(wert); break;
            case 230: aktS.t3Offset.x = wert; break;
            case 231: aktS.t3Offset.y = wert; break;
            case 232: aktS.t3Offset.z = wert; break;
            case 240: aktS.t3.a.x   = wert; break;
            case 241: aktS.t3.a.y   = wert; break;
            case 242: aktS.t3.a.z   = wert; break;
            case 243: aktS.t3.r1.x  = wert; break;
            case 244: aktS.t3.r1.y  = wert; break;
            case 245: aktS.t3.r1.z  = wert; break;
            case 246: aktS.t3.r2.x  = wert; break;
            case 247: aktS.t3.r2.y  = wert; break;
            case 248: aktS.t3.r2.z  = wert;
                      aktS.t3.berechneNorm(); break;
            case 251: aktS.t3.streckFaktor = wert; break;
            case 252: aktS.t3.f = d2c(wert); break;
        }
    }

    /**
     * The three label texts: first end at 35, second end at 135, segment at 249.
     */
    private void belegeStreckeString(String wert) {
        switch (aktSpalte) {
            case  35: aktS.p1.t3.s   = wert; break;
            case 135: aktS.p2.t3.s   = wert; break;
            case 249: aktS.t3.s      = wert; break;
        }
    }


    /**
     * Short cells of a line row: drawing flags 8-9, projections 10-18, id 39, style 40, width 41,
     * form and label data 43-52, label rotation and width 71 and 74, visible flags 101-102.
     */
    private void belegeGeradeInt(short wert) {
        switch (aktSpalte) {
            case   8: aktG.aZeichnen = wert==1; break;
            case   9: aktG.rZeichnen = wert==1; break;
            case  10: aktG.proj.xy= wert==1; break;
            case  11: aktG.proj.yz= wert==1; break;
            case  12: aktG.proj.xz= wert==1; break;
            case  13: aktG.proj.h = wert==1; break;
            case  14: aktG.proj.v = wert==1; break;
            case  15: aktG.proj.l = wert==1; break;
            case  16: aktG.proj.r = wert==1; break;
            case  17: aktG.proj.u = wert==1; break;
            case  18: aktG.proj.o = wert==1; break;
            case  39: aktG.id = wert;   break;
            // The stored style goes through getNewLineStyle.
            case  40: aktG.stil=getNewLineStyle(wert); break;
            case  41: aktG.breite=wert; break;
            case  43: aktG.eingabeForm=wert; break;
            case  44: aktG.t3Orientierung=wert; break;
            case  46: aktG.idzDRecord = wert;    break;
            case  50: aktG.t3Parallel = wert==1; break;
            case  51: aktG.idP1 = wert; break;
            case  52: aktG.idP2 = wert; break;
            case  71: aktG.t3.rotation = wert; break;
            case  74: aktG.t3.breite   = wert; break;
            case 101: aktG.dynamisch = wert==1; break;
            case 102: aktG.visible   = wert==1; break;
            // Columns 19-27 are accepted and dropped; they lie after the nine projection flags
            // 10-18.
            case  19: case  20: case  21: 
            case  22: case  23: case  24: case  25: case  26: case  27:
             break;
        }
    }

    /**
     * Point 1-3, direction 4-6, colours 7 and 42, label placement 45-57, and the label 61-73 with
     * its normal computed at 69.
     */
    private void belegeGeradeDouble(double wert) {
        switch (aktSpalte) {
            case   1: aktG.a.x = wert;   break;
            case   2: aktG.a.y = wert;   break;
            case   3: aktG.a.z = wert;   break;
            case   4: aktG.r.x = wert; break;
            case   5: aktG.r.y = wert; break;
            case   6: aktG.r.z = wert; break;
            case   7: aktG.f = d2c(wert);  break;
            case  42: aktG.vFarbe = d2c(wert); break;
            case  45: aktG.t3BezugAbstand = wert; break;
            case  47: aktG.t3Offset.x = wert; break;
            case  48: aktG.t3Offset.y = wert; break;
            case  49: aktG.t3Offset.z = wert; break;
            case  53: aktG.faktorFuerDarstellung = wert; break;
            case  55: aktG.t3RefP.x = wert; break;
            case  56: aktG.t3RefP.y = wert; break;
            case  57: aktG.t3RefP.z = wert; break;
            case  61: aktG.t3.a.x   = wert; break;
            case  62: aktG.t3.a.y   = wert; break;
            case  63: aktG.t3.a.z   = wert; break;
            case  64: aktG.t3.r1.x  = wert; break;
            case  65: aktG.t3.r1.y  = wert; break;
            case  66: aktG.t3.r1.z  = wert; break;
            case  67: aktG.t3.r2.x  = wert; break;
            case  68: aktG.t3.r2.y  = wert; break;
            case  69: aktG.t3.r2.z  = wert; 
                      aktG.t3.berechneNorm(); break;
            case  72: aktG.t3.streckFaktor = wert; break;
            case  73: aktG.t3.f = d2c(wert); break;
        }
    }

    /**
     * The label text in 70 is the only string cell of a line row.
     */
    private void belegeGeradeString(String wert) {
        switch (aktSpalte) {
            case  70: aktG.t3.s = wert; break;
        }
    }

/*
 * Fills Ebene, Kugel and Kegel objects from a column-numbered stream. Each belege method gets one
 * value and routes it by aktSpalte into the object being read. Columns with no case are ignored
 * without error.
 */
    // holt die int-Werte beim Einlesen der Ebene ein
    private void belegeEbeneInt(short breite) {  // Übergabe des aktuellen int-Wertes

        // wir entscheiden anhand der gespeicherten Spaltennummer, wohin der int geht

        switch (aktSpalte) {

        // Every case returns at once, and flags are true only for 1. The parameter carries the
        // short of whatever column is current, not only a width.
        case 41:
            aktE.idzSRecord = breite;
            return;
        case 40:
            aktE.idzESRecord = breite;
            return;
        case 44:
            aktE.istTangentialebene = breite == 1 ? true : false;
            return;
        case 39:
            aktE.id = breite;
            return;
        case 36:
            aktE.eingabeForm = breite;
            return;
        case 37:
            aktE.ausgabeForm = breite;
            return;
        case 30:  // Linientyp
            aktE.stil = getNewLineStyle(breite);
            return;
        case 31:
            aktE.breite = breite;
            return;
        case 32:
            aktE.transparent = breite==1 ? true: false;
            return;
        case 16:
            aktE.fuellen = breite == 1 ? true : false;
            return;
        case 20:
            aktE.nZeichnen = breite == 1 ? true : false;
            return;
        case 18:
            aktE.r1Zeichnen = breite == 1 ? true : false;
            return;
        case 19:
            aktE.r2Zeichnen = breite == 1 ? true : false;
            return;
        case 51:
            aktE.t3Richtung = breite;
            return;
        case 17:
            aktE.aZeichnen = breite == 1 ? true : false;
            return;
        case  1:
            aktE.form = breite == 1 ? true : false;
            return;
        case 22:
            aktE.spurpunkteVerbinden = breite == 1 ? true : false;
            return;
        case 46:
            aktE.t3InEbene = breite == 1 ? true: false;
            return;
        case 47:
            aktE.idP1 = breite;
            return;
        case 48:
            aktE.idP2 = breite;
            return;
        case 49:
            aktE.idP3 = breite;
            return;
        case 50:
            aktE.spurpunkteZeichnen = breite == 1 ? true: false;
            return;
        case 45:
            aktE.dynamisch = breite == 1 ? true: false;
            return;
        case 38:
            aktE.fuellStil = breite;
            return;
        case 65:
            aktE.t3.rotation = breite;
            return;
        case 68:
            aktE.t3.breite = breite;
            return;
        case 34:
            aktE.eProjFlag = breite;
            return;
        case 42:
            aktE.idKugel = breite;
            return;
        case 43:
            aktE.idKreis = breite;
            return;
        } // switch
    }

    // holt die doubleWerte beim Einlesen der Ebene ein
    private void belegeEbeneDouble(double zahl) {
        // Double cells of a plane row. Colours 15 and 35 go through d2c, and the label normal is
        // computed at 63, its last direction component.
        switch (aktSpalte) {

        case 21:
            aktE.faktorFuerDarstellung = zahl;
            return;

        case 33:
            aktE.transparenzFaktor = zahl;
            return;
        case 35:
            aktE.vFarbe = d2c(zahl);
            return;

        case 1 + 1: // Aufpunkt Ebene x
            aktE.a.x = zahl;
            return;
        case 2 + 1:
            aktE.a.y = zahl;
            return;
        case 3 + 1:
            aktE.a.z = zahl;
            return;
        case 4 + 1:
            aktE.r1.x = zahl;
            return;
        case 5 + 1:
            aktE.r1.y = zahl;
            return;
        case 6 + 1:
            aktE.r1.z = zahl;
            return;
        case 7 + 1:
            aktE.r2.x = zahl;
            return;
        case 8 + 1:
            aktE.r2.y = zahl;
            return;
        case 9 + 1:
            aktE.r2.z = zahl;
            return;
        case 10 + 1: // Normalenvektor n
            aktE.n.x = zahl;
            return;
        case 11 + 1:
            aktE.n.y = zahl;
            return;
        case 12 + 1:
            aktE.n.z = zahl;
            return;
        case 13 + 1:
            aktE.d = zahl;
            return;
        case 14 + 1:
            aktE.f = d2c(zahl);
            return;
        case 23:
            aktE.t3Offset.x = zahl;
            return;

        case 24:
            aktE.t3Offset.y = zahl;
            return;

        case 25:
            aktE.t3Offset.z = zahl;
            return;

        case 55:

            // Dreieck Punkt a
            aktE.t3.a.x = zahl;
            return;

        case 56:
            aktE.t3.a.y = zahl;
            return;

        case 57:
            aktE.t3.a.z = zahl;
            return;

        case 58:
            aktE.t3.r1.x = zahl;
            return;

        case 59:
            aktE.t3.r1.y = zahl;
            return;

        case 60:
            aktE.t3.r1.z = zahl;
            return;

        case 61:
            aktE.t3.r2.x = zahl;
            return;

        case 62:
            aktE.t3.r2.y = zahl;
            return;

        case 63:
            // wird r2.z eingelesen, berechne ich den Normvektor (n)
            aktE.t3.r2.z = zahl;
            aktE.t3.berechneNorm();
            return;

        case 66:
            aktE.t3.streckFaktor = zahl;
            return;

        case 67:
            // Farbe des Dreiecks
            aktE.t3.f = d2c(zahl);
            return;

        }
    }

    // holt die stringWerte beim Einlesen der Ebene ein
    private void belegeEbeneString(String s) {
        // The label text in column 64 is the only string cell of a plane row.
        if (aktSpalte == 64)
            // Bezeichnung des Dreieckes
            aktE.t3.s = s;
    }

    // holt die int-Werte beim Einlesen der Kugel ein
    private void belegeKugelInt(short wert) {
        // Examples: column 117 becomes 100 and appends a circle id. Column 283 becomes (283 - 200)
        // % 50 + 200 = 233, then 230, which appends to the current sphere point's kreisIDs. Column
        // 253 becomes 203, the id of that point.
        int aktSpalte2 = aktSpalte;

        // Spalten 100 bis 199: Kreis-IDs der Kugel
        if ( 100 <= aktSpalte2 && aktSpalte2 < 200 ) aktSpalte2 = 100;
        // ab Spalte 200: je 50 Spalten pro Kugelpunkt, davon ab 230 dessen Kreis-IDs
        if ( aktSpalte2 >= 200 ) {
            aktSpalte2 -= 200;
            aktSpalte2 = aktSpalte2 % 50 + 200;
            if ( 230 <= aktSpalte2 && aktSpalte2 < 250 ) aktSpalte2 = 230;
        }

        switch ( aktSpalte2 ) {
            case 6:
                aktK.mProjizieren = wert==1?true:false;
                return;
            case 7:
                aktK.mProjVerbinden = wert==1?true:false;
                return;
            case 11:
                aktK.proj.xz = wert==1?true:false;
                return;
            case 12:
                aktK.proj.h = wert==1?true:false;
                return;
            case 13:
                aktK.proj.v = wert==1?true:false;
                return;
            case 14:
                aktK.proj.l = wert==1?true:false;
                return;
            case 15:
                aktK.proj.r = wert==1?true:false;
                return;
            case 16:
                aktK.proj.u = wert==1?true:false;
                return;
            case 17:
                aktK.proj.o = wert==1?true:false;
                return;
            case 9:
                aktK.proj.xy = wert==1?true:false;
                return;
            case 10:
                aktK.proj.yz = wert==1?true:false;
                return;
            case 8: // verdeckt
                aktK.verdeckt = wert==1?true:false;
                return;
            // Each value in offsets 30 to 49 of a sphere point appends one circle id to it,
            // resolved later in updateListenZeiger.
            case 230:
                aktKugelPunkt.kreisIDs.add(new Integer(wert));
                return;
            case 36:
                aktK.wirdInspiziert = wert==1?true:false;
                return;
            // Any column from 100 to 199 appends a circle id to the sphere itself.
            case 100:
                aktK.kreisIDs.add(new Integer(wert));
                return;

            case 46: aktK.laengenteile = wert; return;
            case 47: aktK.breitenteile = wert; return;

            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
                return; // Platzhalter

            case 55:
                aktK.breitenGradeZeichnen = wert==1?true:false;
                return;
            case 54:
                aktK.laengenGradeZeichnen = wert==1?true:false;
                return;
            case 94:
                aktK.idBeruehr = wert;
                return;
            case 76:
                aktK.t3.breite = wert;
                return;
            case 77:
                aktK.t3.dynamisch = wert==1?true:false;
                return;

            case 56:
                aktK.idPol = wert;
                return;

            case 61: aktK.idTangentialebene = wert; return;

            case 62:
                aktK.achseZeichnen = wert==1?true:false;
                return;

            case 57:
                aktK.idPolarebene = wert;
                return;

            case 39:
                aktK.id = wert;
                return;
            case 78:
                aktK.t3.gehoertZu = wert;
                return;

            // The tangent point exists only if its column 80 came earlier in this row, hence the
            // null checks.
            case 83:
                if (aktK.tangentialP != null)
                    aktK.tangentialP.id = wert;
                return;

            case 84:
                if (aktK.tangentialP != null)
                    aktK.tangentialP.idKugel = wert;
                return;
            // The stored style goes through getNewLineStyle.
            case 40:
                aktK.stil = this.getNewLineStyle( wert );
                return;
            case 41:
                aktK.breite = wert;
                return;


            case 92:
                aktK.idTangentialPol = wert;
                return;
            case 93:
                aktK.idTangentialebene = wert;
                return;
            case 38:
                aktK.eigenRotation = wert==1?true:false;
                return;

            case 42:
                aktK.eingabeForm = wert;
                return;
            case 203:
                aktKugelPunkt.id = wert;
                return;
            case 204:
                aktKugelPunkt.idKugel = wert;
                return;

        } // switch

    }

    // holt die doubleWerte beim Einlesen der Kugel ein
    private void belegeKugelDouble(double zahl) {
        // Double cells of a sphere row, with the same folding of columns 200 and above as
        // belegeKugelInt.
        int aktSpalte2 = aktSpalte;

        // ab Spalte 200: je 50 Spalten pro Kugelpunkt
        if ( aktSpalte2 >= 200 ) {
            aktSpalte2 -= 200;
            aktSpalte2 = aktSpalte2 % 50 + 200;
            if ( 230 <= aktSpalte2 && aktSpalte2 < 250 ) aktSpalte2 = 230;
        }

        switch ( aktSpalte2 ) {
            // Example: column 250 gives (250 - 200) % 50 + 200 = 200, so the second point starts
            // there; column 301 gives 201, the theta of the third point.
            case 200:
                // neuer Kugelpunkt
                aktKugelPunkt = new KugelPunkt();
                aktK.pListe.add( aktKugelPunkt );
                aktKugelPunkt.r= zahl;
                return;
            case 205:
                aktKugelPunkt.vektor.x=zahl;
                return;
           case 206:
               aktKugelPunkt.vektor.y=zahl;
               return;
           case 207:
               aktKugelPunkt.vektor.z=zahl;
               return;
           case 208:
               aktKugelPunkt.achseFuerPhi.x=zahl;
               return;
           case 209:
               aktKugelPunkt.achseFuerPhi.y=zahl;
               return;
           case 210:
               aktKugelPunkt.achseFuerPhi.z=zahl;
               return;
           case 211:
               aktKugelPunkt.f=d2c(zahl);
               return;

            case 80:
                // neuer Tangentialpunkt
                aktK.tangentialP = new KugelPunkt();
                aktK.tangentialP.r = zahl;
                // The tangent point gets its back reference to the sphere at once; the points in
                // pListe get theirs later in updateListenZeiger.
                aktK.tangentialP.zKugel = aktK;
                return;
            case 81:
                aktK.tangentialP.theta = zahl;
                return;
            case 82:
                aktK.tangentialP.phi = zahl;
                return;

            case 91:
                aktK.tangentialP.f=d2c(zahl);
                return;

            case 201   : aktKugelPunkt.theta = zahl; return;
            case 202   : aktKugelPunkt.phi   = zahl; return;

            case 1: // Mittelpunkt x
                aktK.m.x = zahl;
                return;
            case 2:
                aktK.m.y = zahl;
                return;
            case 3:
                aktK.m.z = zahl;
                return;
            case 43 + 0:
                aktK.refP.x = zahl;
                return;

            case 45:
                aktK.refP.z = zahl;
                return;

            case 44:
                aktK.refP.y = zahl;
                return;

            case 4:
               aktK.r = zahl;
               return;
            case 5:
                    aktK.f = this.d2c( zahl );
                    return;
            case 50:
                aktK.achse.z = zahl;
                return;
            case 49:
                aktK.achse.y = zahl;
                return;
            case 48:
                aktK.achse.x = zahl;
                return;
            case 52:
                aktK.greenwich.y= zahl;
                return;
            case 51:
                aktK.greenwich.x= zahl;
                return;
            case 53:
                aktK.greenwich.z= zahl;
                return;

            // These cases write into the tangent point created at column 80. The writer emits
            // 80-91 only together, when the point exists.
            case 85:  aktK.tangentialP.vektor.x=zahl; return;
            case 86:  aktK.tangentialP.vektor.y=zahl; return;
            case 87:  aktK.tangentialP.vektor.z=zahl; return;
            case 88:  aktK.tangentialP.achseFuerPhi.x=zahl; return;
            case 89:  aktK.tangentialP.achseFuerPhi.y=zahl; return;
            case 90:  aktK.tangentialP.achseFuerPhi.z=zahl; return;

            case 98: aktK.winkelFuerMomentAchse=zahl; return;

            case 95: aktK.momentAchse.x=zahl; return;
            case 96: aktK.momentAchse.y=zahl; return;
            case 97: aktK.momentAchse.z=zahl; return;

            case 37:
                aktK.deltaW = zahl;  // deltaW
                return;

                //T3
            case 63:
                // Dreieck Punkt a
                aktK.t3.a.x = zahl;
                return;

            case 64:
                aktK.t3.a.y = zahl;
                return;

            case 65:
                aktK.t3.a.z = zahl;
                return;

            case 66:
                aktK.t3.r1.x = zahl;
                return;

            case 67:
                aktK.t3.r1.y = zahl;
                return;

            case 68:
                aktK.t3.r1.z = zahl;
                return;

            case 69:
                aktK.t3.r2.x = zahl;
                return;

            case 70:
                aktK.t3.r2.y = zahl;
                return;

            case 71:
                // wird r2.z eingelesen, berechne ich den Normvektor (n)
                aktK.t3.r2.z = zahl;
                aktK.t3.berechneNorm();
                return;

            case 74:
                aktK.t3.streckFaktor = zahl;
                return;

            case 75:
                // Farbe des Dreiecks
                aktK.t3.f = this.d2c( zahl );
                return;

            case 33:
                // Offset der Koo-Achsen
                aktK.t3Offset.x = zahl;
                return;

            case 34:
                aktK.t3Offset.y = zahl;
                return;

            case 35:
                aktK.t3Offset.z = zahl;
                return;

        }
    }


    // holt die stringWerte beim Einlesen der Kugel ein
    private void belegeKugelString(String S) {

        // Label text 72 and alias 99 are the only string cells of a sphere row.
        switch (aktSpalte) {

            case 72:
                // Dreieck Bezeichnung
                aktK.t3.s = S; return;

            case 99:
                aktK.alias = S; return;
        }
    }

     // holt die int-Werte beim Einlesen des Kegels ein
     private void belegeKegelInt( short wert ) {

         // Short cells of a cone row: base-circle style and width 40-41, flag and projections
         // 9-18, counts, flags and id 44-49, label cells 73-75.
         switch ( aktSpalte ) {

             case 40:
                  aktKegel.basisKreis.stil = this.getNewLineStyle( wert );
                  return;

             case 41:
                aktKegel.basisKreis.breite = wert;
                 return;

             case 9: aktKegel.basisKreis.e_Ein= ( wert==1 ); return;
             case 10:  aktKegel.basisKreis.proj.xy = ( wert==1 ); return;
             case 11:  aktKegel.basisKreis.proj.yz = ( wert==1 ); return;
             case 12:  aktKegel.basisKreis.proj.xz = ( wert==1 ); return;
             case 13:  aktKegel.basisKreis.proj.h = ( wert==1 ); return;
             case 14:  aktKegel.basisKreis.proj.v = ( wert==1 ); return;
             case 15:  aktKegel.basisKreis.proj.l = ( wert==1 ); return;
             case 16:  aktKegel.basisKreis.proj.r = ( wert==1 ); return;
             case 17:  aktKegel.basisKreis.proj.u = ( wert==1 ); return;
             case 18:  aktKegel.basisKreis.proj.o = ( wert==1 ); return;

             case 19:
             case 20:
             case 21:
             case 22:
             case 23:
             case 24:
             case 25:
             case 26:
             case 27:
                  aktKegel.basisKreis.stil = this.getNewLineStyle( wert );
                  return;

             case 44 : aktKegel.anzKreise = wert; return;
             case 45 : aktKegel.anzOrtho = wert; return;
             case 46: aktKegel.mitGrundflaeche = wert==1?true:false; return;
             case 47: aktKegel.id = wert; return;
             case 48: aktKegel.mitDeckflaeche = wert==1?true:false; return;
             case 49: aktKegel.stumpfZeichnen = wert==1?true:false; return;

             case 73: aktKegel.t3.breite = wert; return;
             case 74: aktKegel.t3.dynamisch = wert==1?true:false; return;
             case 75: aktKegel.t3.gehoertZu = wert; return;

         } // switch

     }

     // holt die doubleWerte beim Einlesen des Kegels ein
      private void belegeKegelDouble( double wert ) {
          // Base circle 1-8 with its colour through d2c, height and colour 42-43, frustum height
          // 50, label offset 51-53, and the label 60-72 with its normal computed at 68.
          switch ( aktSpalte ) {
          case 1: aktKegel.basisKreis.m.x=wert; return;
          case 2: aktKegel.basisKreis.m.y=wert; return;
          case 3: aktKegel.basisKreis.m.z=wert; return;
          case 4: aktKegel.basisKreis.n.x=wert; return;
          case 5: aktKegel.basisKreis.n.y=wert; return;
          case 6: aktKegel.basisKreis.n.z=wert; return;
          case 7: aktKegel.basisKreis.r=wert; return;
          case 8: aktKegel.basisKreis.f= this.d2c( wert ); return;

             case 42: aktKegel.hoehe = wert; return;
             case 43: aktKegel.f = this.d2c( wert ); return;

         case 50: aktKegel.stumpfHoehe = wert; return;
         case 51: aktKegel.t3Offset.x = wert; return;
         case 52: aktKegel.t3Offset.y = wert; return;
         case 53: aktKegel.t3Offset.z = wert; return;

        case 60: aktKegel.t3.a.x = wert; return;
      case 61:  aktKegel.t3.a.y = wert; return;
      case 62: aktKegel.t3.a.z = wert; return;
      case 63: aktKegel.t3.r1.x = wert; return;
      case 64: aktKegel.t3.r1.y = wert; return;
      case 65: aktKegel.t3.r1.z = wert; return;
      case 66: aktKegel.t3.r2.x = wert; return;
      case 67: aktKegel.t3.r2.y = wert; return;
      case 68: aktKegel.t3.r2.z = wert; aktKegel.t3.berechneNorm(); return;
      case 71: aktKegel.t3.streckFaktor = wert; return;
      case 72: aktKegel.t3.f = this.d2c( wert ); return;      // Farbe des Dreiecks


      }
   }


      // holt die stringWerte beim Einlesen des Kegels ein
      private void belegeKegelString( String S ) {

    	  // The label text in 69 is the only string cell of a cone row.
    	  switch ( aktSpalte ) {
    	     case 69:
    	      // Bezeichnung des Dreieckes
    	      aktKegel.t3.s = S; return;
    	  }
    }

    /**
     * The arrow-form cases do not fall through, so each column sets only the fields named in its
     * own case.
     */
    private void belegeZylinderInt(short id) {

        switch (aktSpalte) {
            case 9 -> aktZ.basisKreis.e_Ein = (id == 1);
            case 10 -> aktZ.basisKreis.proj.xy = (id == 1);
            case 11 -> aktZ.basisKreis.proj.yz = (id == 1);
            case 12 -> aktZ.basisKreis.proj.xz = (id == 1);
            case 13 -> aktZ.basisKreis.proj.h = (id == 1);
            case 14 -> aktZ.basisKreis.proj.v = (id == 1);
            case 15 -> aktZ.basisKreis.proj.l = (id == 1);
            case 16 -> aktZ.basisKreis.proj.r = (id == 1);
            case 17 -> aktZ.basisKreis.proj.u = (id == 1);
            case 18 -> aktZ.basisKreis.proj.o = (id == 1);
            case 19, 20, 21, 22, 23, 24, 25, 26, 27 -> aktZ.id = id;

            case 39 -> aktZ.id = id;
            case 40 -> aktZ.basisKreis.stil = getNewLineStyle(id);
            case 41 -> aktZ.basisKreis.breite = id;
            case 44 -> aktZ.anzSektoren = id;
            case 45 -> aktZ.anzOrtho = id;
            case 46 -> aktZ.mitGrundflaeche1 = (id == 1);
            case 47 -> aktZ.mitGrundflaeche2 = (id == 1);


            case 73 -> aktZ.t3.breite = id;
            case 74 -> aktZ.t3.dynamisch = (id == 1);
            case 75 -> aktZ.t3.gehoertZu = id;
        }
    }

    /**
     * Base circle 1-8, height 42, colour 43, label offset 48-50, and the label 60-72 with its
     * normal computed at 68.
     */
    private void belegeZylinderDouble(double x) {
        switch (aktSpalte) {
            case 1 -> aktZ.basisKreis.m.x = x;
            case 2 -> aktZ.basisKreis.m.y = x;
            case 3 -> aktZ.basisKreis.m.z = x;
            case 4 -> aktZ.basisKreis.n.x = x;
            case 5 -> aktZ.basisKreis.n.y = x;
            case 6 -> aktZ.basisKreis.n.z = x;
            case 7 -> aktZ.basisKreis.r = x;
            case 8 -> aktZ.basisKreis.f = d2c(x);
            case 42 -> aktZ.hoehe = x;
            case 43 -> aktZ.f = d2c(x);
            case 48 -> aktZ.t3Offset.x = x;
            case 49 -> aktZ.t3Offset.y = x;
            case 50 -> aktZ.t3Offset.z = x;

            case 60 -> aktZ.t3.a.x = x;
            case 61 -> aktZ.t3.a.y = x;
            case 62 -> aktZ.t3.a.z = x;
            case 63 -> aktZ.t3.r1.x = x;
            case 64 -> aktZ.t3.r1.y = x;
            case 65 -> aktZ.t3.r1.z = x;
            case 66 -> aktZ.t3.r2.x = x;
            case 67 -> aktZ.t3.r2.y = x;
            case 68 -> {
                aktZ.t3.r2.z = x;
                aktZ.t3.berechneNorm();
            }

            case 71 -> aktZ.t3.streckFaktor = x;
            case 72 -> aktZ.t3.f = d2c(x);
        }
    }

    private void belegeZylinderString(String s) {
        // The label text in 69 is the only string cell of a cylinder row.
        if (aktSpalte == 69)
            aktZ.t3.s = s;
    }

    private void belegeTetraederInt(short stil) {
        // Short cells of a tetrahedron row: edge flag 27, style 28, width 29, id 30, cube and fill
        // flags 35-36, label cells 73-75.
        switch (aktSpalte) {
            case 27 -> {
                aktTetra.kantenZeichnen = (stil == 1);
                // column 27 also sets stil, like column 28
                aktTetra.stil = stil;
            }
            case 28 -> aktTetra.stil = stil;
            case 29 -> aktTetra.breite = stil;
            case 30 -> aktTetra.id = stil;
            case 35 -> aktTetra.umgebendenWuerfelZeichnen = (stil == 1);
            case 36 -> aktTetra.seitenFuellen = (stil == 1);

            case 73 -> aktTetra.t3.breite = stil;
            case 74 -> aktTetra.t3.dynamisch = (stil == 1);
            case 75 -> aktTetra.t3.gehoertZu = stil;
        }
    }

    /**
     * Corners 1-12, directions 13-18, normal 19-21, sizes 22-24, colours 25, 26 and 34, label
     * offset 31-33 and label 60-72.
     */
    private void belegeTetraederDouble(double x) {
        switch (aktSpalte) {
            case 1 -> aktTetra.p1.x = x;
            case 2 -> aktTetra.p1.y = x;
            case 3 -> aktTetra.p1.z = x;
            case 4 -> aktTetra.p2.x = x;
            case 5 -> aktTetra.p2.y = x;
            case 6 -> aktTetra.p2.z = x;
            case 7 -> aktTetra.p3.x = x;
            case 8 -> aktTetra.p3.y = x;
            case 9 -> aktTetra.p3.z = x;
            case 10 -> aktTetra.p4.x = x;
            case 11 -> aktTetra.p4.y = x;
            case 12 -> aktTetra.p4.z = x;
            case 13 -> aktTetra.richtung1.x = x;
            case 14 -> aktTetra.richtung1.y = x;
            case 15 -> aktTetra.richtung1.z = x;
            case 16 -> aktTetra.richtung2.x = x;
            case 17 -> aktTetra.richtung2.y = x;
            case 18 -> aktTetra.richtung2.z = x;
            case 19 -> aktTetra.normale.x = x;
            case 20 -> aktTetra.normale.y = x;
            // Marking the points as computed and building the surrounding cube happen at column
            // 21, the normal's z. At that moment only the cells up to 21 of this row have been
            // applied.
            case 21 -> {
                aktTetra.normale.z = x;
                aktTetra.setPunkteBerechnet(true);
                aktTetra.berechneUmrandendenWuerfel();
            }
            case 22 -> aktTetra.l = x;
            case 23 -> aktTetra.b = x;
            case 24 -> aktTetra.h = x;
            case 25 -> aktTetra.f = d2c(x);
            case 26 -> aktTetra.kantenF = d2c(x);
            case 31 -> aktTetra.t3Offset.x = x;
            case 32 -> aktTetra.t3Offset.y = x;
            case 33 -> aktTetra.t3Offset.z = x;
            case 34 -> aktTetra.wuerfelF = d2c(x);

            case 60 -> aktTetra.t3.a.x = x;
            case 61 -> aktTetra.t3.a.y = x;
            case 62 -> aktTetra.t3.a.z = x;
            case 63 -> aktTetra.t3.r1.x = x;
            case 64 -> aktTetra.t3.r1.y = x;
            case 65 -> aktTetra.t3.r1.z = x;
            case 66 -> aktTetra.t3.r2.x = x;
            case 67 -> aktTetra.t3.r2.y = x;
            case 68 -> {
                aktTetra.t3.r2.z = x;
                aktTetra.t3.berechneNorm();
            }

            case 71 -> aktTetra.t3.streckFaktor = x;
            case 72 -> aktTetra.t3.f = d2c(x);

        }
    }

    private void belegeTetraederString(String s) {
        if (aktSpalte == 69)
            aktTetra.t3.s = s;
    }

    /**
     * Short cells of a pyramid row: style 14 through getNewLineStyle, width 15, id 16, flags
     * 42-45, label cells 73-75.
     */
    private void belegePyramideInt(short breite) {
        switch (aktSpalte) {
            case 14 -> aktPyramide.stil = getNewLineStyle(breite);
            case 15 -> aktPyramide.breite = breite;
            case 16 -> aktPyramide.id = breite;
            case 42 -> aktPyramide.stumpfZeichnen = (breite == 1);
            case 43 -> aktPyramide.mitGrundflaeche = (breite == 1);
            case 44 -> aktPyramide.mitDeckflaeche = (breite == 1);
            case 45 -> aktPyramide.seitenFuellen = (breite == 1);

            case 73 -> aktPyramide.t3.breite = breite;
            case 74 -> aktPyramide.t3.dynamisch = (breite == 1);
            case 75 -> aktPyramide.t3.gehoertZu = breite;
        }
    }

    /**
     * Corner, directions and sizes 1-12, colour 13, corners and apex 17-40, frustum height 41,
     * label 60-72.
     */
    private void belegePyramideDouble(double x) {

        switch (aktSpalte) {
            case 1 -> aktPyramide.eckpunkt.x = x;
            case 2 -> aktPyramide.eckpunkt.y = x;
            case 3 -> aktPyramide.eckpunkt.z = x;
            case 4 -> aktPyramide.richtung1.x = x;
            case 5 -> aktPyramide.richtung1.y = x;
            case 6 -> aktPyramide.richtung1.z = x;
            case 7 -> aktPyramide.richtung2.x = x;
            case 8 -> aktPyramide.richtung2.y = x;
            case 9 -> aktPyramide.richtung2.z = x;
            case 10 -> aktPyramide.l = x;
            case 11 -> aktPyramide.b = x;
            case 12 -> aktPyramide.h = x;
            case 13 -> aktPyramide.f = d2c(x);
            case 17 -> aktPyramide.p2.x = x;
            case 18 -> aktPyramide.p2.y = x;
            case 19 -> aktPyramide.p2.z = x;
            case 20 -> aktPyramide.p3.x = x;
            case 21 -> aktPyramide.p3.y = x;
            case 22 -> aktPyramide.p3.z = x;
            case 23 -> aktPyramide.p4.x = x;
            case 24 -> aktPyramide.p4.y = x;
            case 25 -> aktPyramide.p4.z = x;
            case 26 -> aktPyramide.spitze.x = x;
            case 27 -> aktPyramide.spitze.y = x;
            // The points are marked as computed at the apex z, column 28; p5 to p8 from 29-40
            // arrive after that.
            case 28 -> {
                aktPyramide.spitze.z = x;
                aktPyramide.setPunkteBerechnet(true);
            }
            case 29 -> aktPyramide.p5.x = x;
            case 30 -> aktPyramide.p5.y = x;
            case 31 -> aktPyramide.p5.z = x;
            case 32 -> aktPyramide.p6.x = x;
            case 33 -> aktPyramide.p6.y = x;
            case 34 -> aktPyramide.p6.z = x;
            case 35 -> aktPyramide.p7.x = x;
            case 36 -> aktPyramide.p7.y = x;
            case 37 -> aktPyramide.p7.z = x;
            case 38 -> aktPyramide.p8.x = x;
            case 39 -> aktPyramide.p8.y = x;
            case 40 -> aktPyramide.p8.z = x;
            case 41 -> aktPyramide.stumpfHoehe = x;

            case 60 -> aktPyramide.t3.a.x = x;
            case 61 -> aktPyramide.t3.a.y = x;
            case 62 -> aktPyramide.t3.a.z = x;
            case 63 -> aktPyramide.t3.r1.x = x;
            case 64 -> aktPyramide.t3.r1.y = x;
            case 65 -> aktPyramide.t3.r1.z = x;
            case 66 -> aktPyramide.t3.r2.x = x;
            case 67 -> aktPyramide.t3.r2.y = x;
            case 68 -> {
                aktPyramide.t3.r2.z = x;
                aktPyramide.t3.berechneNorm();
            }

            case 71 -> aktPyramide.t3.streckFaktor = x;
            case 72 -> aktPyramide.t3.f = d2c(x);
        }
    }

    private void belegePyramideString(String s) {
        if (aktSpalte == 69)
            aktPyramide.t3.s = s;
    }

    /**
     * Short cells of a torus row: flag and projections 9-18, style 40, width 41, counts 44-45, id
     * 46, label cells 73-75.
     */
    private void belegeTorusInt(short breite) {
        switch (aktSpalte) {
            case 9 -> aktTorus.basisKreis.e_Ein = (breite == 1);
            case 10 -> aktTorus.basisKreis.proj.xy = (breite == 1);
            case 11 -> aktTorus.basisKreis.proj.yz = (breite == 1);
            case 12 -> aktTorus.basisKreis.proj.xz = (breite == 1);
            case 13 -> aktTorus.basisKreis.proj.h = (breite == 1);
            case 14 -> aktTorus.basisKreis.proj.v = (breite == 1);
            case 15 -> aktTorus.basisKreis.proj.l = (breite == 1);
            case 16 -> aktTorus.basisKreis.proj.r = (breite == 1);
            case 17 -> aktTorus.basisKreis.proj.u = (breite == 1);
            case 18 -> aktTorus.basisKreis.proj.o = (breite == 1);
            case 19, 20, 21, 22, 23, 24, 25, 26, 27 -> aktTorus.basisKreis.stil = getNewLineStyle(breite);

            case 40 -> aktTorus.basisKreis.stil = getNewLineStyle(breite);
            case 41 -> aktTorus.basisKreis.breite = breite;
            case 44 -> aktTorus.anzKreise = breite;
            case 45 -> aktTorus.anzOrtho = breite;
            case 46 -> aktTorus.id = breite;

            case 73 -> aktTorus.t3.breite = breite;
            case 74 -> aktTorus.t3.dynamisch = (breite == 1);
            case 75 -> aktTorus.t3.gehoertZu = breite;
        }
    }

    /**
     * Base circle 1-8, tube radius 42, colour 43, and the label 60-72 with its normal computed at
     * 68.
     */
    private void belegeTorusDouble(double x) {
        switch (aktSpalte) {
            case 1 -> aktTorus.basisKreis.m.x = x;
            case 2 -> aktTorus.basisKreis.m.y = x;
            case 3 -> aktTorus.basisKreis.m.z = x;
            case 4 -> aktTorus.basisKreis.n.x = x;
            case 5 -> aktTorus.basisKreis.n.y = x;
            case 6 -> aktTorus.basisKreis.n.z = x;
            case 7 -> aktTorus.basisKreis.r = x;
            case 8 -> aktTorus.basisKreis.f = d2c(x);
            case 42 -> aktTorus.orthoRadius = x;
            case 43 -> aktTorus.f = d2c(x);
            case 60 -> aktTorus.t3.a.x = x;
            case 61 -> aktTorus.t3.a.y = x;
            case 62 -> aktTorus.t3.a.z = x;
            case 63 -> aktTorus.t3.r1.x = x;
            case 64 -> aktTorus.t3.r1.y = x;
            case 65 -> aktTorus.t3.r1.z = x;
            case 66 -> aktTorus.t3.r2.x = x;
            case 67 -> aktTorus.t3.r2.y = x;
            case 68 -> {
                aktTorus.t3.r2.z = x;
                aktTorus.t3.berechneNorm();
            }

            case 71 -> aktTorus.t3.streckFaktor = x;
            case 72 -> aktTorus.t3.f = d2c(x);
        }
    }

    private void belegeTorusString(String s) {
        if (aktSpalte == 69)
            aktTorus.t3.s = s;
    }

    /**
     * Short cells of a free text: frame flags 12-14, style 17, width 18, id 22, flags 23-24.
     */
    private void belegeText3dInt(short breite) {
        switch (aktSpalte) {
            case 12 -> aktT.rahmen = (breite == 1);
            case 13 -> aktT.rahmenFuellen = (breite == 1);
            case 14 -> aktT.durchsichtig = (breite == 1);
            case 17 -> aktT.stil = getNewLineStyle(breite);
            case 18 -> aktT.breite = breite;
            case 22 -> aktT.id = breite;
            case 23 -> aktT.dynamisch = (breite == 1);
            case 24 -> aktT.istGriechisch = (breite == 1);
        }
    }

    /**
     * Anchor and directions 1-9, colours 10, 15 and 16 through d2c, percentages 19-20, stretch 21.
     */
    private void belegeText3dDouble(double x) {
        switch (aktSpalte) {
            case 1 -> aktT.a.x = x;
            case 2 -> aktT.a.y = x;
            case 3 -> aktT.a.z = x;
            case 4 -> aktT.r1.x = x;
            case 5 -> aktT.r1.y = x;
            case 6 -> aktT.r1.z = x;
            case 7 -> aktT.r2.x = x;
            case 8 -> aktT.r2.y = x;
            // The normal is computed at 9, the last component of r2, when a and r1 from 1-6 are
            // set.
            case 9 -> {
                aktT.r2.z = x;
                aktT.berechneNorm();
            }
            case 10 -> aktT.f = d2c(x);
            case 15 -> aktT.rahmenFarbe = d2c(x);
            case 16 -> aktT.rahmenHFarbe = d2c(x);
            case 19 -> aktT.dr1inProz = x;
            case 20 -> aktT.dr2inProz = x;
            case 21 -> aktT.streckFaktor = x;
        }
    }

    private void belegeText3dString(String s) {
        if (aktSpalte == 11)
            aktT.s = s;
    }

    /**
     * Short cells of a hyperbola row in 19-24; the style in 21 is copied as it is, matching the
     * writer.
     */
    private void belegeHyperbelInt(short breite) {
        switch (aktSpalte) {
            case 19 -> aktHyperbel.asymptotenZeichnen = (breite == 1);
            case 20 -> aktHyperbel.breite = breite;
            case 21 -> aktHyperbel.stil = breite;
            case 22 -> aktHyperbel.id = breite;
            case 23 -> aktHyperbel.dynamisch = (breite == 1);
            case 24 -> aktHyperbel.visible = (breite == 1);
        }
    }

	/**
	 * Vertex, focus and axes 1-12, parameter 13, a and b 14-15, linear eccentricity 16, epsilon
	 * 17, colour 18.
	 */
	private void belegeHyperbelDouble(double x){
		switch(aktSpalte){
			case 1:aktHyperbel.scheitelpunkt.x = x;
				break;
			case 2:aktHyperbel.scheitelpunkt.y = x;
				break;
			case 3:aktHyperbel.scheitelpunkt.z = x;
				break;
			case 4:aktHyperbel.brennpunkt.x = x;
				break;
			case 5:aktHyperbel.brennpunkt.y = x;
				break;
			case 6:aktHyperbel.brennpunkt.z = x;
				break;
			case 7:aktHyperbel.x1Achse.x = x;
				break;
			case 8:aktHyperbel.x1Achse.y = x;
				break;
			case 9:aktHyperbel.x1Achse.z = x;
				break;
			case 10:aktHyperbel.x2Achse.x = x;
				break;
			case 11:aktHyperbel.x2Achse.y = x;
				break;
			case 12:aktHyperbel.x2Achse.z = x;
				break;
			case 13:aktHyperbel.para = x;
				break;
			case 14:aktHyperbel.a = x;
				break;
			case 15:aktHyperbel.b = x;
				break;
			case 16:aktHyperbel.linEx = x;
				break;
			case 17:aktHyperbel.epsilon = x;
				break;
			case 18:aktHyperbel.f = d2c(x);
				break;

		}

	}

	/**
	 * Hyperbola rows carry no string cells; the method gives belegeObjektString a target for type
	 * 62.
	 */
	private void belegeHyperbelString(String s) {
	}

	/**
	 * Short cells of a parabola row in 15-19, copied as written.
	 */
	private void belegeParabelInt(short breite){
		switch(aktSpalte){
			case 15:
				aktParabel.breite = breite;break;
			case 16:
				aktParabel.stil = breite;break;
			case 17:
				aktParabel.id = breite;break;
			case 18:
				aktParabel.dynamisch = breite == 1;break;
			case 19:
				aktParabel.visible = breite == 1;break;

		}
	}
	/**
	 * Vertex, focus and axes 1-12, parameter 13, colour 14 through d2c.
	 */
	private void belegeParabelDouble(double x){
		switch(aktSpalte){
			case 1:aktParabel.scheitelpunkt.x = x;
				break;
			case 2:aktParabel.scheitelpunkt.y = x;
				break;
			case 3:aktParabel.scheitelpunkt.z = x;
				break;
			case 4:aktParabel.brennpunkt.x = x;
				break;
			case 5:aktParabel.brennpunkt.y = x;
				break;
			case 6:aktParabel.brennpunkt.z = x;
				break;
			case 7:aktParabel.x1Achse.x = x;
				break;
			case 8:aktParabel.x1Achse.y = x;
				break;
			case 9:aktParabel.x1Achse.z = x;
				break;
			case 10:aktParabel.x2Achse.x = x;
				break;
			case 11:aktParabel.x2Achse.y = x;
				break;
			case 12:aktParabel.x2Achse.z = x;
				break;
			case 13:aktParabel.para = x;
				break;
			case 14:aktParabel.f = d2c(x);
				break;

		}

	}

	/**
	 * Parabola rows carry no string cells; the method gives belegeObjektString a target for type
	 * 61.
	 */
	private void belegeParabelString(String s) {
	}

	/**
	 * Short cells of an ellipse row: column 16 accepted without effect, projections 17-25, id,
	 * style, width and flags 49-53, label cells 73-75.
	 */
	private void belegeEllipseInt(short id){
			switch(aktSpalte){
				case 16:break;
				case 17:
					aktElli.proj.xy = id == 1;break;
				case 18:aktElli.proj.yz = id == 1;break;
				case 19:aktElli.proj.xz = id == 1;break;
				case 20:aktElli.proj.h = id == 1;break;
				case 21:aktElli.proj.v = id == 1;break;
				case 22:aktElli.proj.l = id == 1;break;
				case 23:aktElli.proj.r = id == 1;break;
				case 24:aktElli.proj.u = id == 1;break;
				case 25:aktElli.proj.o = id == 1;break;
				case 49:aktElli.id = id;break;
				case 50: aktElli.stil = getNewLineStyle(id);break;
				case 51: aktElli.breite = id;break;
				case 52:aktElli.dynamisch = id == 1;break;
				case 53:aktElli.visible = id == 1;break;
				case 73:aktElli.t3.breite = id;break;
				case 74:aktElli.t3.dynamisch = id == 1;break;
				case 75:aktElli.t3.gehoertZu = id;break;

		}
	}

	/**
	 * Centre, normal, semi-axes and axis directions 1-14, colour 15, and the label 60-72 with its
	 * normal computed at 68.
	 */
	private void belegeEllipseDouble(double x) {
		switch(aktSpalte){
			case 1:aktElli.m.p.x = x;break;
			case 2:aktElli.m.p.y = x;break;
			case 3:aktElli.m.p.z = x;break;
			case 4:aktElli.n.x = x;break;
			case 5:aktElli.n.y = x;break;
			case 6:aktElli.n.z = x;break;
			case 7:aktElli.a = x;break;
			case 8:aktElli.b = x;break;
			case 9:aktElli.ra.x = x;break;
			case 10:aktElli.ra.y = x;break;
			case 11:aktElli.ra.z = x;break;
			case 12:aktElli.rb.x = x;break;
			case 13:aktElli.rb.y = x;break;
			case 14:aktElli.rb.z = x;break;
			case 15:aktElli.f = d2c(x);break;
			case 60:aktElli.t3.a.x = x;break;
			case 61:aktElli.t3.a.y = x;break;
			case 62:aktElli.t3.a.z = x;break;
			case 63:aktElli.t3.r1.x = x;break;
			case 64:aktElli.t3.r1.y = x;break;
			case 65:aktElli.t3.r1.z = x;break;
			case 66:aktElli.t3.r2.x = x;break;
			case 67:aktElli.t3.r2.y = x;break;
			case 68:
				aktElli.t3.r2.z = x;
				aktElli.t3.berechneNorm();
				break;
			case 71:aktElli.t3.streckFaktor = x;break;
			case 72:aktElli.t3.f = d2c(x);break;

		}
	}

	/**
	 * The label text in 69 is the only string cell of an ellipse row.
	 */
	private void belegeEllipseString(String s){
		switch(aktSpalte){
			case 69:aktElli.t3.s = s;break;
		}
	}

	/**
	 * Centre 1-3, normal 4-6, radii 7-8, colour 43, and the label 51-63 with its normal computed
	 * at 59.
	 */
	private void belegeKreisscheibeDouble(double x){
		switch (aktSpalte){
			case 1:aktKreisscheibe.m.x = x;
				break;

			case 2:aktKreisscheibe.m.y = x;
				break;
			case 3:aktKreisscheibe.m.z = x;
				break;
			case 4:aktKreisscheibe.n.x = x;
				break;
			case 5:aktKreisscheibe.n.y = x;
				break;
			case 6:aktKreisscheibe.n.z = x;
				break;
			case 7:aktKreisscheibe.rInnen = x;
				break;
			case 8:aktKreisscheibe.rAussen = x;
				break;
			case 43: aktKreisscheibe.f = d2c(x);break;
			case 51:aktKreisscheibe.t3.a.x = x;
				break;
			case 52:aktKreisscheibe.t3.a.y = x;
				break;
			case 53:aktKreisscheibe.t3.a.z = x;
				break;
			case 54:aktKreisscheibe.t3.r1.x = x;
				break;
			case 55:aktKreisscheibe.t3.r1.y = x;
				break;
			case 56:aktKreisscheibe.t3.r1.z = x;
				break;
			case 57:aktKreisscheibe.t3.r2.x = x;
				break;
			case 58:aktKreisscheibe.t3.r2.y = x;
				break;
			case 59:
				aktKreisscheibe.t3.r2.z = x;
				aktKreisscheibe.t3.berechneNorm();
				break;
			case 62:aktKreisscheibe.t3.streckFaktor = x;
				break;
			case 63:aktKreisscheibe.t3.f = d2c(x);
				break;

		}
	}

	/**
	 * Short cells of a disk row: flag 9, projection flags 10-18, columns 19-27 without effect, id
	 * 39, style 40, width 41, fill style and flag 44-45, label width and dynamic 64-65.
	 */
	private void belegeKreisscheibeInt(short id){
		switch (aktSpalte){
			case 9:aktKreisscheibe.e_Ein = id == 1;
				break;
			case 10:aktKreisscheibe.proj.xy = id == 1;
				break;
			case 11:aktKreisscheibe.proj.yz = id == 1;
				break;
			case 12:aktKreisscheibe.proj.xz = id == 1;
				break;
			case 13:aktKreisscheibe.proj.h = id == 1;
				break;
			case 14:aktKreisscheibe.proj.v = id == 1;
				break;
			case 15:aktKreisscheibe.proj.l = id == 1;
				break;
			case 16:aktKreisscheibe.proj.r = id == 1;
				break;
			case 17:aktKreisscheibe.proj.u = id == 1;
				break;
			case 18:aktKreisscheibe.proj.o = id == 1;
				break;
			case 19:break;
			case 20:break;
			case 21:break;
			case 22:break;
			case 23:break;
			case 24:break;
			case 25:break;
			case 26:break;
			case 27:break;
			case 39:aktKreisscheibe.id = id;
				break;
			case 40:aktKreisscheibe.stil = getNewLineStyle(id);
				break;
			case 41:aktKreisscheibe.breite = id;
				break;
			case 44:aktKreisscheibe.fuellStil = id;
				break;
			case 45:aktKreisscheibe.fuellen = id == 1;
				break;
			case 64:aktKreisscheibe.t3.breite = id;
				break;
			case 65:aktKreisscheibe.t3.dynamisch = id == 1;
				break;

		}
	}

	/**
	 * The label text in 60 is the only string cell of a disk row.
	 */
	private void belegeKreisscheibeString(String s){
		switch (aktSpalte){
			case 60: aktKreisscheibe.t3.s = s;break;
		}
	}

	/**
	 * Double cells of a prism row, including the two point lists.
	 */
	private void belegePrismaDouble(double radius){
		// The local copy shadows the field, so folding the column leaves the field aktSpalte
		// unchanged for later code.
		int aktSpalte = this.aktSpalte;
		// bei mehreren Punkten abarbeiten
		if (aktSpalte >= 100 && aktSpalte < 10000) aktSpalte = 100 + (aktSpalte % 100);
		else if (aktSpalte >= 10000) aktSpalte = 10000 + (aktSpalte % 100);
		// Example: column 302 becomes 100 + 2 = 102, the z of the current point, and column 10100
		// becomes 10000, which starts a top point.
		switch (aktSpalte){
			case 2:
				aktPrisma.f = d2c(radius);break;
			case 5:
				aktPrisma.radius = radius;break;
			case 6:
				aktPrisma.vZurDeckflaeche.x = radius;
				break;
			case 7:
				aktPrisma.vZurDeckflaeche.y = radius;
				break;
			case 8:
				aktPrisma.vZurDeckflaeche.z = radius;
				break;
			case 9:
				aktPrisma.normale.x = radius;
				break;
			case 10:
				aktPrisma.normale.y = radius;
				break;
			case 11:
				aktPrisma.normale.z = radius;
				break;
			case 12:
				aktPrisma.m.x = radius;
				break;
			case 13:
				aktPrisma.m.y = radius;
				break;
			case 14:
				aktPrisma.m.z = radius;
				break;
			case 15:
				aktPrisma.mitte.x = radius;
				break;
			case 16:
				aktPrisma.mitte.y = radius;
				break;
			case 17:
				aktPrisma.mitte.z = radius;
				break;
			case 19:
				aktPrisma.kantenF = d2c(radius);
				break;
			case 60:	aktPrisma.t3.a.x = radius; 			break;
			case 61:	aktPrisma.t3.a.y = radius; 			break;
			case 62:	aktPrisma.t3.a.z = radius; 			break;
			case 63:	aktPrisma.t3.r1.x = radius;			break;
			case 64:	aktPrisma.t3.r1.y = radius;			break;
			case 65:	aktPrisma.t3.r1.z = radius;			break;
			case 66:	aktPrisma.t3.r2.x = radius;			break;
			case 67:	aktPrisma.t3.r2.y = radius;			break;
			case 68:
				aktPrisma.t3.r2.z = radius;
				aktPrisma.t3.berechneNorm();
				break;
			case 71:	aktPrisma.t3.streckFaktor = radius; break;
			case 72:	aktPrisma.t3.f = d2c(radius); 	break;

			// An x column starts a new base point, and the next two columns fill the same
			// prismaPunkt.
			case 100:
				prismaPunkt = new PunktTyp3d();prismaPunkt.p.x = radius;aktPrisma.pListe.add(prismaPunkt);
				break;
			case 101:prismaPunkt.p.y = radius;break;
			case 102:prismaPunkt.p.z = radius;break;
			// Top points share prismaPunkt with base points, so their y and z columns need their
			// own x column just before.
			case 10000:prismaPunkt = new PunktTyp3d();prismaPunkt.p.x = radius;aktPrisma.dListe.add(prismaPunkt);
				break;
			case 10001:prismaPunkt.p.y = radius;break;
			case 10002:prismaPunkt.p.z = radius;break;
		}

	}
	/**
	 * Short cells of a prism row: id 1, flags 3, 4 and 18, label cells 73-75.
	 */
	private void belegePrismaInt(short breite) {
        switch (aktSpalte){
            case 1:aktPrisma.id = breite;
				break;
            case 3:aktPrisma.dynamisch = breite == 1;break;
            case 4:aktPrisma.regelmaessig = breite == 1;
				break;
			case 18:aktPrisma.seitenFuellen = breite == 1;
        	break;
			case 73:	aktPrisma.t3.breite = breite; 		break;
			case 74:	aktPrisma.t3.dynamisch = breite == 1; 	break;
			case 75:	aktPrisma.t3.gehoertZu = breite; 	break;
        }
	}
	/**
	 * The label text in 69 is the only string cell of a prism row.
	 */
	private void belegePrismaString(String s) {
		switch (aktSpalte){
			case 69:aktPrisma.t3.s = s;break;
		}
	}

	/**
	 * Short cells of a cuboid row: width 14, style 15 copied as it is, id 16, fill flag 38, label
	 * cells 73-75.
	 */
	private void belegeQuaderInt(short breite) {
		switch (aktSpalte){
			case 14:
				aktQuader.breite = breite;
				break;
			case 15:aktQuader.stil = breite;break;
			case 16:aktQuader.id = breite;break;
			case 38: aktQuader.seitenFuellen = breite == 1;break;
			case 73:	aktQuader.t3.breite = breite; 		break;
			case 74:	aktQuader.t3.dynamisch = breite == 1; 	break;
			case 75:	aktQuader.t3.gehoertZu = breite; 	break;
		}
	}

	/**
	 * Corner, directions and sizes 1-12, colour 13, corners p2-p8 17-37, label 60-72.
	 */
	private void belegeQuaderDouble(double x) {
		switch (aktSpalte){
			case 1:
				aktQuader.eckpunkt.x = x;
				break;
			case 2:
				aktQuader.eckpunkt.y = x;
				break;
			case 3:
				aktQuader.eckpunkt.z = x;
				break;
			case 4:
				aktQuader.r1.x = x;
				break;
			case 5:
				aktQuader.r1.y = x;
				break;
			case 6:
				aktQuader.r1.z = x;
				break;
			case 7:
				aktQuader.r2.x = x;
				break;
			case 8:
				aktQuader.r2.y = x;
				break;
			case 9:
				aktQuader.r2.z = x;
				break;
			case 10:
				aktQuader.l = x;
				break;
			case 11:
				aktQuader.b = x;
				break;
			case 12:
				aktQuader.h = x;
				break;
			case 13:
				aktQuader.f = d2c(x);
				break;
			case 17:aktQuader.p2.x = x;break;
			case 18:aktQuader.p2.y = x;break;
			case 19:aktQuader.p2.z = x;break;
			case 20:aktQuader.p3.x = x;break;
			case 21:aktQuader.p3.y = x;break;
			case 22:aktQuader.p3.z = x;break;
			case 23:aktQuader.p4.x = x;break;
			case 24:aktQuader.p4.y = x;break;
			case 25:aktQuader.p4.z = x;break;
			case 26:aktQuader.p5.x = x;break;
			case 27:aktQuader.p5.y = x;break;
			case 28:aktQuader.p5.z = x;break;
			case 29:aktQuader.p6.x = x;break;
			case 30:aktQuader.p6.y = x;break;
			case 31:aktQuader.p6.z = x;break;
			case 32:aktQuader.p7.x = x;break;
			case 33:aktQuader.p7.y = x;break;
			case 34:aktQuader.p7.z = x;break;
			case 35:aktQuader.p8.x = x;break;
			case 36:aktQuader.p8.y = x;break;
			// Reaching p8.z, the last corner column, marks the corners as computed.
			case 37:aktQuader.p8.z = x;
					aktQuader.setPunkteBerechnet(true);
					break;
			case 60:	aktQuader.t3.a.x = x; 			break;
			case 61:	aktQuader.t3.a.y = x; 			break;
			case 62:	aktQuader.t3.a.z = x; 			break;
			case 63:	aktQuader.t3.r1.x = x;			break;
			case 64:	aktQuader.t3.r1.y = x;			break;
			case 65:	aktQuader.t3.r1.z = x;			break;
			case 66:	aktQuader.t3.r2.x = x;			break;
			case 67:	aktQuader.t3.r2.y = x;			break;
			case 68:
				aktQuader.t3.r2.z = x;
				aktQuader.t3.berechneNorm();
				break;
			case 71:	aktQuader.t3.streckFaktor = x; 		break;
			case 72:	aktQuader.t3.f = d2c(x); 	break;

		}
	}

	/**
	 * The label text in 69 is the only string cell of a cuboid row.
	 */
	private void belegeQuaderString(String s) {
		switch (aktSpalte){
			case 69:aktQuader.t3.s = s;break;
		}
	}

// This section of the class StreamIOAnalyGeo fills geometry
// objects and their records from stream values, and creates list entries for new objects.
// Members used here that are declared in other sections:
//   private int d2c(double d)
//   private void belegeStyledText(String s)
//   private void belegeKs3dString(String varNameX)
//   private void belegeFString(String name)
//   private void belegeFParString(String xTerm)
//   private void belegeAbbildungsRecordString(String s)
//   private void belegeAbbV3dString(String s)
//   private void belegeAbbD3dString(String s)
//   private void belegeAbbE3dString(String s)
//   private void belegeAbbP3dString(String s)
//   private void belegeAbbZ3dString(String s)
//   private void belegeAbbS3dString(String s)
//   private void belegeAbbA3dString(String s)
//   private void belegeAnimationString(String xTerm)
//   private void belegeSkalarProduktString(String s)
//   private void belegeVektorProduktString(String s)
//   private void belegeWinkelString(String s)
//   private void belegeRatBezierString(String s)
//   private void belegePunktString(String alias)
//   private void belegeVektorString(String s)
//   private void belegeStreckeString(String s)
//   private void belegeGeradeString(String s)
//   private void belegeEbeneString(String s)
//   private void belegeKugelString(String alias)
//   private void belegeKegelString(String s)
//   private void belegeZylinderString(String s)
//   private void belegeTetraederString(String s)
//   private void belegePyramideString(String s)
//   private void belegeTorusString(String s)
//   private void belegeText3dString(String s)
//   private void belegeHyperbelString(String s)
//   private void belegeParabelString(String s)
//   private void belegeKreisscheibeString(String s)
//   private void belegePrismaString(String s)
//   private void belegeQuaderString(String s)
//   private void belegeEllipseString(String s)
//   private Object holeObjekt(int i)
//   private PunktTyp3d holePunkt(int i)
//   private VRTyp3d holeVektor(int i)
//   private Strecke3d holeStrecke(int i)
//   private Gerade3d holeGerade(int i)
//   private Kreis3d holeKreis(int i)
//   private Ellipse3d holeEllipse(int i)
//   private Hyperbel3d holeHyperbel(int i)
//   private Parabel3d holeParabel(int i)
//   private Polygon3d holePolygon(int i)
    private void erzeugeListenObjekt()
    {
        // Called by liesAlleObjekte when a short arrives in column 0. It creates an empty object
        // of the row's type, appends it to its list in listen and makes it the current object for
        // the rest of the row.
        switch (aktObjektTyp)
        {
            case 43:
            { aktFPar = new F3dParTyp();
                listen.getFParListe().add(aktFPar);
                break;
            }
            case 44:
            { aktZ = new Zylinder();
                listen.getZylinderListe().add(aktZ);
                break;
            }
            case 45:
            { aktPyramide = new Pyramide();
                listen.getPyramidenListe().add(aktPyramide);
                break;
            }
            case 46:
            { aktQuader = new Quader3d();
                listen.getQuaderListe().add(aktQuader);
                break;
            }
            case 47:
            { aktKegel = new Kegel();
                listen.getKegelListe().add(aktKegel);
                break;
            }
            case 48:
            { aktF = new F3dTyp();
                listen.getFListe().add(aktF);
                break;
            }
            case 49:
            { aktTorus = new Torus();
                listen.getTorusListe().add(aktTorus);
                break;
            }
            case 50:
            { aktP = new PunktTyp3d();
                listen.getPunkteListe().add(aktP);
                break;
            }
            case 51:
            { aktV = new VRTyp3d();
                listen.getVektorListe().add(aktV);
                break;
            }
            case 53:
            { aktE = new Ebene();
                listen.getEbenenListe().add(aktE);
                break;
            }
            // Codes 20 and 52 both create a line.
            case 20:
            case 52:
            { aktG = new Gerade3d();
                listen.getGeradenListe().add(aktG);
                break;
            }
            case 54:
            { aktK = new Kugel();
                listen.getKugelListe().add(aktK);
                break;
            }
            case 55:
            { aktC = new Kreis3d();
                listen.getKreisListe().add(aktC);
                break;
            }
            case 56:
            { aktW = new Winkel3d();
                listen.getWinkelListe().add(aktW);
                break;
            }
            case 60:
            { aktT = new Text3d();
                listen.getText3dListe().add(aktT);
                break;
            }
            case 59:
            { aktElli = new Ellipse3d();
                listen.getEllipsenListe().add(aktElli);
                break;
            }
            case 62:
            { aktHyperbel = new Hyperbel3d();
                listen.getHyperbelListe().add(aktHyperbel);
                break;
            }
            case 61:
            { aktParabel = new Parabel3d();
                listen.getParabelListe().add(aktParabel);
                break;
            }
            case 67:
            { aktS = new Strecke3d();
                listen.getStreckenListe().add(aktS);
                break;
            }
            case 68:
            { aktPrisma = new Prisma();
                listen.getPrismenListe().add(aktPrisma);
                break;
            }
            case 212:
            { aktVPro = new VektorProdukt();
                listen.getVektorProduktListe().add(aktVPro);
                break;
            }
            case 213:
            { aktSPro = new SkalarProdukt();
                listen.getSkalarProduktListe().add(aktSPro);
                break;
            }
            case 31:
            { aktAni = new AnimationRecord();
                listen.getAnimationListe().add(aktAni);
                break;
            }
            case 64:
            { aktPoly = new Polygon3d();
                listen.getPolygonListe().add(aktPoly);
                break;
            }
            case 71:
            { aktTetra = new Tetraeder();
                listen.getTetraederListe().add(aktTetra);
                break;
            }
            case 200:
            { aktKreisscheibe = new Kreisscheibe();
                listen.getKreisscheibenListe().add(aktKreisscheibe);
                break;
            }
            case 210:
            { aktBezier = new RationalBezier3d();
                listen.getRatBezierListe().add(aktBezier);
                break;
            }
            case 300:
            { aktSR = new SchnittpartnerRecord();
                listen.getSchnittListe().add(aktSR);
                break;
            }
            case 325:
            { aktAR = new AbbildungsRecord3d();
                listen.getAbbListe().add(aktAR);
                break;
            }
            case 510:
            { aktAbbV = new VRecord3d();
                listen.getMatVListe().add(aktAbbV);
                break;
            }
            case 511:
            { aktAbbD = new DRecord3d();
                listen.getMatDListe().add(aktAbbD);
                break;
            }

            case 513:
            { aktAbbE = new ESRecord3d();
                listen.getMatEListe().add(aktAbbE);
                break;
            }

            case 514:
            { aktAbbP = new PSRecord3d();
                listen.getMatPListe().add(aktAbbP);
                break;
            }

            case 515:
            { aktAbbS = new SRecord3d();
                listen.getMatSListe().add(aktAbbS);
                break;
            }

            case 516:
            { aktAbbA = new ARecord3d();
                listen.getMatAListe().add(aktAbbA);
                break;
            }

            case 512:
            { aktAbbZ = new ZSRecord3d();
                listen.getMatZListe().add(aktAbbZ);
                break;
            }
            // Codes with no case, such as the title rows 1-4, the coordinate system 35, 63 for
            // rows 2100-2199 and 600 for the text row, create nothing.
            default:
        }

    }

    /**
     * Routes a label cell to the string setter for the row's type; unknown types drop it.
     */
    private void belegeObjektString(String varNameX)
    {
        switch (aktObjektTyp)
        {
            case 43: belegeFParString(varNameX); break;
            case 44: belegeZylinderString(varNameX); break;
            case 45: belegePyramideString(varNameX); break;
            case 46: belegeQuaderString(varNameX); break;
            case 47: belegeKegelString(varNameX); break;
            case 48: belegeFString(varNameX); break;
            case 49: belegeTorusString(varNameX); break;
            case 50: belegePunktString(varNameX); break;
            case 51: belegeVektorString(varNameX); break;
            case 53: belegeEbeneString(varNameX); break;
            case 20:
            case 52: belegeGeradeString(varNameX); break;
            case 54: belegeKugelString(varNameX); break;
            case 55: belegeKreisString(varNameX); break;
            case 56: belegeWinkelString(varNameX); break;
            case 60: belegeText3dString(varNameX); break;
            case 62: belegeHyperbelString(varNameX); break;
            case 61: belegeParabelString(varNameX); break;
            case 59: belegeEllipseString(varNameX); break;
            case 67: belegeStreckeString(varNameX); break;
            case 68: belegePrismaString(varNameX); break;
            case 212: belegeVektorProduktString(varNameX); break;
            case 213: belegeSkalarProduktString(varNameX); break;
            case 31: belegeAnimationString(varNameX); break;
            // Label cells of row 4700 come here. Unicode cells of that row go to belegeStyledText
            // directly from liesAlleObjekte.
            case 600: belegeStyledText(varNameX); break;
            case 64: belegePolygonString(varNameX); break;
            case 71: belegeTetraederString(varNameX); break;
            case 200: belegeKreisscheibeString(varNameX); break;
            case 210: belegeRatBezierString(varNameX); break;
            case 300: belegeSchnittrecordString(varNameX); break;
            case 325: belegeAbbildungsRecordString(varNameX); break;
            case 510: belegeAbbV3dString(varNameX); break;
            case 511: belegeAbbD3dString(varNameX); break;
            case 513: belegeAbbE3dString(varNameX); break;
            case 514: belegeAbbP3dString(varNameX); break;
            case 515: belegeAbbS3dString(varNameX); break;
            case 516: belegeAbbA3dString(varNameX); break;
            case 512: belegeAbbZ3dString(varNameX); break;
            // Row 100 carries the axis variable names as label cells.
            case 35: belegeKs3dString(varNameX); break;
            default:
        }

    }

    /**
     * The label text in 69 is the only string cell of a circle row.
     */
    private void belegeKreisString(String varNameX)
    {
        switch (aktSpalte)
        {
            case 69: aktC.t3.s=varNameX; break;
            default:
        }

    }

    /**
     * Short cells of a circle row: flag 9, projections 10-18, columns 19-27 without effect, then
     * style, ids, flags and sector data 39-57, and label cells 73-75. Flags are true only for 1.
     */
    private void belegeKreisInt(short wert)
    {
        switch (aktSpalte)
        {
            case 9: aktC.e_Ein=wert==1?true:false; break;
            case 10: aktC.proj.xy=wert==1?true:false; break;
            case 11: aktC.proj.yz=wert==1?true:false; break;
            case 12: aktC.proj.xz=wert==1?true:false; break;
            case 13: aktC.proj.h=wert==1?true:false; break;
            case 14: aktC.proj.v=wert==1?true:false; break;
            case 15: aktC.proj.l=wert==1?true:false; break;
            case 16: aktC.proj.r=wert==1?true:false; break;
            case 17: aktC.proj.u=wert==1?true:false; break;
            case 18: aktC.proj.o=wert==1?true:false; break;
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27: break;
            case 39: aktC.id=wert; break;
            case 40: aktC.stil=getNewLineStyle(wert); break;
            case 41: aktC.breite=wert; break;
            case 42: aktC.eingabeForm=wert; break;
            case 44: aktC.fuellStil=wert; break;
            case 45: aktC.fuellen=wert==1?true:false; break;
            case 46: aktC.dynamisch=wert==1?true:false; break;
            case 47: aktC.visible=wert==1?true:false; break;
            case 48: aktC.idKugel=wert; break;
            case 49: aktC.idP1=wert; break;
            case 50: aktC.idP2=wert; break;
            case 51: aktC.gehoertZu=wert; break;
            case 52: aktC.nurSektorP1P2Zeichnen=wert==1?true:false; break;
            case 53: aktC.sektorStartetBei=wert; break;
            case 54: aktC.idKugel=wert; break;
            case 55: aktC.idPunkt1=wert; break;
            case 56: aktC.idPunkt2=wert; break;
            case 57: aktC.idPunkt3=wert; break;
            case 73: aktC.t3.breite=wert; break;
            case 74: aktC.t3.dynamisch=wert==1?true:false; break;
            case 75: aktC.t3.gehoertZu=wert; break;
        }

    }

    /**
     * Centre 1-3, normal 4-6, radius 7, colours 8 and 43, and the label 60-72 with its normal
     * computed at 68.
     */
    private void belegeKreisDouble(double wert)
    {
        switch (aktSpalte)
        {
            case 1: aktC.m.x=wert; break;
            case 2: aktC.m.y=wert; break;
            case 3: aktC.m.z=wert; break;
            case 4: aktC.n.x=wert; break;
            case 5: aktC.n.y=wert; break;
            case 6: aktC.n.z=wert; break;
            // The circle points are generated as soon as the radius is read, from m and n already
            // set by columns 1-6.
            case 7: aktC.r=wert; KHMath.erzeugeKreispunkte(aktC); break;
            case 8: aktC.f=d2c(wert); break;
            case 43: aktC.fuellFarbe=d2c(wert); break;
            case 60: aktC.t3.a.x=wert; break;
            case 61: aktC.t3.a.y=wert; break;
            case 62: aktC.t3.a.z=wert; break;
            case 63: aktC.t3.r1.x=wert; break;
            case 64: aktC.t3.r1.y=wert; break;
            case 65: aktC.t3.r1.z=wert; break;
            case 66: aktC.t3.r2.x=wert; break;
            case 67: aktC.t3.r2.y=wert; break;
            case 68: aktC.t3.r2.z=wert; aktC.t3.berechneNorm(); break;
            case 71: aktC.t3.streckFaktor=wert; break;
            case 72: aktC.t3.f=d2c(wert); break;
        }
    }

    /**
     * Short cells of a polygon row in 3-11; the colours in 1-2 arrive as doubles, and the style is
     * copied as it is.
     */
    private void belegePolygonInt(short wert)
    {
        switch(aktSpalte)
        {
            case 3:
                aktPoly.rahmenZeichnen=wert==1?true:false; break;
            case 4:
                aktPoly.fuellen=wert==1?true:false; break;
            case 5:
                aktPoly.allePinEbene=wert==1?true:false; break;
            case 6:
                aktPoly.stil=wert; break;
            case 7:
                aktPoly.breite=wert; break;
            case 8:
                aktPoly.fuellStil=wert; break;
            case 9:
                aktPoly.id=wert; break;
            case 10:
                aktPoly.dynamisch=wert==1?true:false; break;
            case 11:
                aktPoly.visible=wert==1?true:false; break;
            default:
        }

    }

    /**
     * Short cells of an intersection record. Partner and result ids are resolved at once, each
     * block of ten columns through the lookup for its kind.
     */
    private void belegeSchnittrecordInt(short wert)
    {
        PunktTyp3d aktPP;
        VRTyp3d aktVV;
        Gerade3d aktGG;
        Strecke3d aktSS;
        Kreis3d aktCC;
        Polygon3d aktPPP;
        Ellipse3d aktEE;
        Parabel3d aktParab;
        Hyperbel3d aktHyp;

        switch(aktSpalte)
        {
            // The partners are found with holeObjekt across all lists; that works because
            // intersection rows are written after every other list.
            case 1: aktSR.id1=wert; aktSR.zObj1=holeObjekt(wert); break;
            case 2: aktSR.id2=wert; aktSR.zObj2=holeObjekt(wert); break;
            case 3: aktSR.istSchnitt=wert==1; break;
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                // An id that matches no object is dropped, so a result list can be shorter than
                // the ids written.
                aktPP=holePunkt(wert);
                if (aktPP != null)
                    aktSR.pListe.add(aktPP);
                break;
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                aktVV = holeVektor(wert);
                if (aktVV != null)
                aktSR.vListe.add(aktVV); break;
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
                aktGG = holeGerade(wert);
                if (aktGG!= null)
                    aktSR.gListe.add(aktGG);
                break;
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
                aktCC = holeKreis(wert);
                if (aktCC != null)
                    aktSR.kreisListe.add(aktCC);
                break;
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
                aktPPP = holePolygon(wert);
                if (aktPPP != null)
                    aktSR.polyListe.add(aktPPP);
                break;
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
                aktEE = holeEllipse(wert);
                if (aktEE != null)
                    aktSR.ellipsenListe.add(aktEE);
                break;
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
                aktParab = holeParabel(wert);
                if (aktParab != null)
                    aktSR.parabelListe.add(aktParab);
                break;
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
                aktHyp = holeHyperbel(wert);
                if (aktHyp != null)
                    aktSR.hyperbelListe.add(aktHyp);
                break;
            case 90:
            case 91:
            case 92:
            case 93:
            case 94:
            case 95:
            case 96:
            case 97:
            case 98:
            case 99:
                aktSS = holeStrecke(wert);
                if (aktSS != null)
                    aktSR.streckenListe.add(aktSS);
                break;
            default:
        }
    }

    /**
     * Intersection rows carry no string or double cells.
     */
    private void belegeSchnittrecordString(String wert)
    {
        switch (aktSpalte)
        {

        }

    }

    private void belegeSchnittrecordDouble(double wert)
    {
        switch(aktSpalte)
        {

        }

    }

    /**
     * Double cells of a polygon row: colours 1-2 and vertex coordinates from 30 in steps of ten.
     */
    private void belegePolygonDouble(double wert)
    {
        switch (aktSpalte)
        {
            case 1: aktPoly.rahmenFarbe=d2c(wert); break;
            case 2: aktPoly.fuellFarbe=d2c(wert); break;
            case 30:
            case 40:
            case 50:
            case 60:
            case 70:
            case 80:
            case 90:
            case 100:
            case 110:
            case 120:
            case 130:
            case 140:
            case 150:
            case 160:
            case 170:
            case 180:
            case 190:
            case 200:
            case 210:
            case 220:
                // Each x column creates a vertex with y and z 0 and appends it; the following y
                // and z columns fill it in.
                aktPolyP=new Punkt3d(wert,0.0,0.0);
                aktPoly.pListe.add(aktPolyP); break;
            case 31:
            case 41:
            case 51:
            case 61:
            case 71:
            case 81:
            case 91:
            case 101:
            case 111:
            case 121:
            case 131:
            case 141:
            case 151:
            case 161:
            case 171:
            case 181:
            case 191:
            case 201:
            case 211:
            case 221:
                // Sets y of the vertex started by the x column just before; column 91, for
                // example, belongs to vertex (90 - 30) / 10 = 6.
                aktPolyP.y=wert; break;
            case 32:
            case 42:
            case 52:
            case 62:
            case 72:
            case 82:
            case 92:
            case 102:
            case 112:
            case 122:
            case 132:
            case 142:
            case 152:
            case 162:
            case 172:
            case 182:
            case 192:
            case 202:
            case 212:
            case 222:
                aktPolyP.z=wert; break;
            default:
        }

    }

    /**
     * Polygon rows carry no string cells.
     */
    private void belegePolygonString(String wert)
    {
        switch(aktSpalte)
        {

        }
    }

/*
 * Dispatches a read value to the matching fill method for the current object type, reads the
 * object list, links the loaded records to each other and loads a file into the given lists.
 */
    private void belegeObjektDouble(double wert) {
        // Routes a double cell to the setter for the row's type. Types without a case, such as the
        // title rows 1-4 or 63, drop the value.
        switch (aktObjektTyp) {
            case 20: // Gerade
            case 52:
                belegeGeradeDouble(wert);
                break;

            case 35: // KS3dRecord
                belegeKs3dDouble(wert);
                break;
            case 31: // Animation
                belegeAnimationDouble(wert);
                break;

            case 64: // Polygon
                belegePolygonDouble(wert);
                break;

            case 48: // quadr_Fläche
                belegeFDouble(wert);
                break;

            case 43: // quadraktische Fläche
                belegeFParDouble(wert);
                break;

            case 49: // Torus
                belegeTorusDouble(wert);
                break;

            case 50: // Punkt
                belegePunktDouble(wert);
                break;

            case 51: // Vektor
                belegeVektorDouble(wert);
                break;

            case 67: // Strecke
                belegeStreckeDouble(wert);
                break;

            case 212: // VektorProdukt
                belegeVektorProduktDouble(wert);
                break;

            case 213: // Skalarprodukt
                belegeSkalarProduktDouble(wert);
                break;

            case 53: // Ebene
                belegeEbeneDouble(wert);
                break;

            case 55: // Kreis
                belegeKreisDouble(wert);
                break;

            case 59: // Ellipse
                belegeEllipseDouble(wert);
                break;

            case 61: // Parabel
                belegeParabelDouble(wert);
                break;

            case 62: // Hyperbel
                belegeHyperbelDouble(wert);
                break;

            case 54: // Kugel
                belegeKugelDouble(wert);
                break;

            case 60: // Text3d
                belegeText3dDouble(wert);
                break;
            case 200: // Kreisscheibe
                belegeKreisscheibeDouble(wert);
                break;
            case 46: // Quader
                belegeQuaderDouble(wert);
                break;
            case 45: // Pyramide
                belegePyramideDouble(wert);
                break;
            case 68: // Prisma
                belegePrismaDouble(wert);
                break;
            case 44: // Zylinder
                belegeZylinderDouble(wert);
                break;
            case 47: // Kegel
                belegeKegelDouble(wert);
                break;
            case 71: // Tetraeder
                belegeTetraederDouble(wert);
                break;
            case 300: // Schnittrecordliste
                belegeSchnittrecordDouble(wert);
                break;
            case 210: // Ratbezier-Kurve
                belegeRatBezierDouble(wert);
                break;
            case 56: // Winkel
                belegeWinkelDouble(wert);
                break;
            case 325: // Abbildungen
                belegeAbbildungsRecordDouble(wert);
                break;
            case 510:
                belegeAbbV3dDouble(wert);
                break;
            case 511:
                belegeAbbD3dDouble(wert);
                break;
            case 512:
                belegeAbbZ3dDouble(wert);
                break;
            case 513:
                belegeAbbE3dDouble(wert);
                break;
            case 514:
                belegeAbbP3dDouble(wert);
                break;
            case 515:
                belegeAbbS3dDouble(wert);
                break;
            case 516:
                belegeAbbA3dDouble(wert);
                break;
            // Unknown types, including 0 for unmapped rows, drop the value.
            default:
                break;
        }
    }

    /**
     * Routes a short cell to the setter for the row's type. No setter has a case for column 0, so
     * the type code read there does nothing beyond the object creation done before this call.
     */
    private void belegeObjektInt(short wert) {
        switch (aktObjektTyp) {
            case 20: // Gerade3d
            case 52:
                belegeGeradeInt(wert);
                break;

            case 35: // KS3dRecord
                belegeKs3dInt(wert);
                break;
            case 31: // Animation
                belegeAnimationInt(wert);
                break;

            case 64: // Polygon3d
                belegePolygonInt(wert);
                break;

            case 48: // quadr_Fläche
                belegeFInt(wert);
                break;

            case 43: // quadraktische Fläche
                belegeFParInt(wert);
                break;

            case 49: // Torus
                belegeTorusInt(wert);
                break;

            case 50: // Punkt
                belegePunktInt(wert);
                break;

            case 51: // Vektor3d
                belegeVektorInt(wert);
                break;

            case 67: // Strecke
                belegeStreckeInt(wert);
                break;

            case 212: // VektorProdukt
                belegeVektorProduktInt(wert);
                break;

            case 213: // Skalarprodukt
                belegeSkalarProduktInt(wert);
                break;

            case 53: // Ebene3d
                belegeEbeneInt(wert);
                break;

            case 55: // Kreis3dRecord
                belegeKreisInt(wert);
                break;

            case 59: // Ellipse3dRecord
                belegeEllipseInt(wert);
                break;

            case 61: // Parabel3dRecord
                belegeParabelInt(wert);
                break;

            case 62: // Hyperbel3dRecord
                belegeHyperbelInt(wert);
                break;

            case 54: // Kugel
                belegeKugelInt(wert);
                break;

            case 60: // Text3dRecord
                belegeText3dInt(wert);
                break;
            case 200: // Kreisscheibe
                belegeKreisscheibeInt(wert);
                break;
            case 46: // Quader3d
                belegeQuaderInt(wert);
                break;
            case 45: // Pyramide3d
                belegePyramideInt(wert);
                break;
            case 68: // Prisma3d
                belegePrismaInt(wert);
                break;
            case 44: // Zylinder3d
                belegeZylinderInt(wert);
                break;
            case 47: // Kegel3d
                belegeKegelInt(wert);
                break;
            case 71: // Tetraeder3d
                belegeTetraederInt(wert);
                break;
            case 300: // Schnittrecordliste
                belegeSchnittrecordInt(wert);
                break;
            case 210: // Ratbezier-Kurve
                belegeRatBezierInt(wert);
                break;
            case 56: // Winkel3d
                belegeWinkelInt(wert);
                break;
            case 325: // Abbildungen
                belegeAbbildungsRecordInt(wert);
                break;
            case 510:
                belegeAbbV3dInt(wert);
                break;
            case 511:
                belegeAbbD3dInt(wert);
                break;
            case 512:
                belegeAbbZ3dInt(wert);
                break;
            case 513:
                belegeAbbE3dInt(wert);
                break;
            case 514:
                belegeAbbP3dInt(wert);
                break;
            case 515:
                belegeAbbS3dInt(wert);
                break;
            case 516:
                belegeAbbA3dInt(wert);
                break;
            default:
                break;
        }

    }

    /**
     * Reads records until the end mark. Each record starts with a type and a length, and the cell
     * kinds call liesFormat and then use aktZeile and aktSpalte as the cell's position. Short,
     * double and label cells reach the current object, Unicode cells carry titles and the styled
     * text, and other kinds are read past.
     */
    private void liesAlleObjekte() {
        short aBuf1;
        short AktRecTyp = 0;

        // Starts with no type; each cell sets it again from its row.
        aktObjektTyp = 0;
        while (AktRecTyp != 1) // Holt alle Objekte, bis ein leerer Record vom Typ 0 das Dateiende anzeigt
        {
            // Kopfteil holen
            AktRecTyp = (short) liesShort();
            short AktRecLaen = (short) liesShort();

            switch (AktRecTyp) {
                case 0:
                    // A type-0 record of length 0 is the end mark. Setting AktRecTyp to 1 stops
                    // the while loop, which tests for 1, not 0.
                    if (AktRecLaen == 0) {
                        AktRecTyp = 1;
                    }
                    break;

                case 13:
                    liesFormat();
                    aBuf1 = (short) liesShort();

                    // The type follows the row, so every cell of a row reaches the same current
                    // object.
                    aktObjektTyp = holeAktObjektTyp(aktZeile);

                    // Only a short in column 0 starts a new object; doubles and strings never do.
                    // That is why every list writer puts its type code in column 0 with
                    // schreibShortXY.
                    if (aktSpalte == 0) {
                        erzeugeListenObjekt();
                    }

                    belegeObjektInt(aBuf1);
                    break;

                // A double cell goes to the current object of the row's type without creating one.
                case 14:
                    liesFormat();
                    double dBuf = liesDouble();

                    aktObjektTyp = holeAktObjektTyp(aktZeile);

                    belegeObjektDouble(dBuf);
                    break;
                case 15:
                    liesFormat();

                    String sBuf;
                    // The text length given to liesLabel is the record length less 6, and one more
                    // byte after the text is consumed before the next header.
                    AktRecLaen = (short) (AktRecLaen - 6);
                    sBuf = liesLabel(AktRecLaen);
                    liesByte();

                    aktObjektTyp = holeAktObjektTyp(aktZeile);

                    switch (aktZeile) {
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                            if (aktSpalte == 1) {
                                belegeTitelCaption(sBuf);
                            }
                            break;
                        default:
                            break;
                    }

                    // Row 3000, column 1 holds the language code.
                    if (aktZeile == 3000 && aktSpalte == 1) {
                        sCode = sBuf;
                    }

                    // Row 3100, column 1 holds the decimal separator.
                    if (aktZeile == 3100 && aktSpalte == 1) {
                        dezTrenner = sBuf;
                    }

                    // Every label cell, title or not, is also offered to the current object. Rows
                    // 10-13 map to types 1-4 and rows 3000 and 3100 to 0, which belegeObjektString
                    // ignores.
                    belegeObjektString(sBuf);
                    break;

                // A format-only record carries no value.
                case 12:
                    liesFormat();
                    break;

                // Unicode cells are used only for titles and the styled text of row 4700; they are
                // not passed to belegeObjektString.
                case 51:
                    liesFormat();
                    AktRecLaen = (short) (AktRecLaen - 6);
                    sBuf = liesUnicode(AktRecLaen);
                    liesByte();

                    aktObjektTyp = holeAktObjektTyp(aktZeile);

                    switch (aktZeile) {
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                            if (aktSpalte == 1) {
                                belegeTitelCaption(sBuf);
                            }
                            break;
                        default:
                            break;
                    }

                    // Row 4700 is the one schreibTextView writes.
                    if (aktZeile == 4700 && aktSpalte == 1) {
                        belegeStyledText(sBuf);
                    }
                    break;

                // A formula record: its double and formula are read to move past them, and nothing
                // is stored.
                case 16:
                    liesFormat();
                    liesDouble();
                    liesFormel(liesShort());

                    aktObjektTyp = holeAktObjektTyp(aktZeile);
                    break;

                // Any other record kind is skipped by its length.
                default:
                    verschiebeZeiger(AktRecLaen);
                    break;
            }
        }
    }

    /**
     * Finds a translation record by id. The loop does not stop at a match, so with duplicates the
     * last one wins, and an absent id gives null.
     */
    private VRecord3d holeMatVRec(int ID) {
        Vector<VRecord3d> listeObj = listen.getMatVListe();
        VRecord3d zObjekt = null;
        for (int ab = 0; ab < listeObj.size(); ab++) {
            VRecord3d item = listeObj.get(ab);
            if (item.id == ID) {
                zObjekt = item;
            }
        }
        return zObjekt;
    }

    /**
     * Same search over the rotation records: last match wins, no match gives null.
     */
    private DRecord3d holeMatDRec(int ID) {
        Vector<DRecord3d> listeObj = listen.getMatDListe();
        DRecord3d zObjekt = null;
        for (int ab = 0; ab < listeObj.size(); ab++) {
            DRecord3d item = listeObj.get(ab);
            if (item.id == ID) {
                zObjekt = item;
            }
        }
        return zObjekt;
    }

    /**
     * Same search over the plane-reflection records, used to link planes and to resolve mapping
     * ids.
     */
    private ESRecord3d holeMatERec(int ID) {
        Vector<ESRecord3d> listeObj = listen.getMatEListe();
        ESRecord3d zObjekt = null;
        for (int ab = 0; ab < listeObj.size(); ab++) {
            ESRecord3d item = listeObj.get(ab);
            if (item.id == ID) {
                zObjekt = item;
            }
        }
        return zObjekt;
    }

    /**
     * Same search over the point-reflection records; points reach them through idzPSRecord.
     */
    private PSRecord3d holeMatPRec(int ID) {
        Vector<PSRecord3d> listeObj = listen.getMatPListe();
        PSRecord3d zObjekt = null;
        for (int ab = 0; ab < listeObj.size(); ab++) {
            PSRecord3d item = listeObj.get(ab);
            if (item.id == ID) {
                zObjekt = item;
            }
        }
        return zObjekt;
    }

    /**
     * Same search over the dilation records; points reach them through idzZSRecord.
     */
    private ZSRecord3d holeMatZRec(int ID) {
        Vector<ZSRecord3d> listeObj = listen.getMatZListe();
        ZSRecord3d zObjekt = null;
        for (int ab = 0; ab < listeObj.size(); ab++) {
            ZSRecord3d item = listeObj.get(ab);
            if (item.id == ID) {
                zObjekt = item;
            }
        }
        return zObjekt;
    }

    /**
     * Same search over the reflection records with factor; planes reach them through idzSRecord.
     */
    private SRecord3d holeMatSRec(int ID) {
        Vector<SRecord3d> listeObj = listen.getMatSListe();
        SRecord3d zObjekt = null;
        for (int ab = 0; ab < listeObj.size(); ab++) {
            SRecord3d item = listeObj.get(ab);
            if (item.id == ID) {
                zObjekt = item;
            }
        }
        return zObjekt;
    }

    /**
     * Same search over the general matrix records; only holeObjekt uses it.
     */
    private ARecord3d holeMatARec(int ID) {
        Vector<ARecord3d> listeObj = listen.getMatAListe();
        ARecord3d zObjekt = null;
        for (int ab = 0; ab < listeObj.size(); ab++) {
            ARecord3d item = listeObj.get(ab);
            if (item.id == ID) {
                zObjekt = item;
            }
        }
        return zObjekt;
    }

    /**
     * Runs after all rows are read, when every list is complete, and turns stored ids into
     * references. It also runs the calculations that need those references, such as plane trace
     * points, angle sizes and Bezier tables. Ids that match nothing give null references.
     */
    private void updateListenZeiger() {
        // Punkte
        Vector<PunktTyp3d> pl = listen.getPunkteListe();
        for (int ab = 0; ab < pl.size(); ab++) {
            PunktTyp3d item = pl.get(ab);
            // The link is set both ways: a record found for the point gets the point as its
            // zPunkt. An id with no record gives null and leaves the record side alone.
            item.zPSRecord = holeMatPRec(item.idzPSRecord);
            item.zZSRecord = holeMatZRec(item.idzZSRecord);
            if (item.zPSRecord != null) {
                item.zPSRecord.zPunkt = item;
            }
            if (item.zZSRecord != null) {
                item.zZSRecord.zPunkt = item;
            }
            // Points may refer to a polar sphere, a plane and a tangent sphere and plane; each is
            // looked up by its id.
            item.zPolarKugel = holeKugel(item.idPolarKugel);
            // Ebenen
            item.zEbene = holeEbene(item.idEbene);
            // Tangentialebenen
            item.zTangentialKugel = holeKugel(item.idTangentialKugel);
            item.zTangentialEbene = holeEbene(item.idTangentialEbene);
        }
        // Vektoren
        Vector<VRTyp3d> vl = listen.getVektorListe();
        for (int ab = 0; ab < vl.size(); ab++) {
            VRTyp3d item = vl.get(ab);
            // The vector and its VRecord3d are linked both ways, as for points.
            item.zVRecord = holeMatVRec(item.idzVRecord);
            if (item.zVRecord != null) {
                item.zVRecord.zVektor = item;
            }
            item.zWinkel = holeWinkel(item.idzWinkel);
        }

        // Vektorprodukt
        Vector<VektorProdukt> vpl = listen.getVektorProduktListe();
        for (int ab = 0; ab < vpl.size(); ab++) {
            VektorProdukt item = vpl.get(ab);
            // The ids are resolved with holeVektor, so an unknown id sets the product's vector to
            // null.
            item.setV1(holeVektor(item.idV1));
            item.getV1();
            item.setV2(holeVektor(item.idV2));
            item.getV2();
            item.setV3(holeVektor(item.idV3));
            item.getV3();
        }
        // Skalarprodukt
        Vector<SkalarProdukt> spl = listen.getSkalarProduktListe();
        for (int ab = 0; ab < spl.size(); ab++) {
            SkalarProdukt item = spl.get(ab);
            // Scalar products get their two vectors the same way.
            item.setV1(holeVektor(item.idV1));
            item.getV1();
            item.setV2(holeVektor(item.idV2));
            item.getV2();
        }

        // Geraden
        Vector<Gerade3d> gl = listen.getGeradenListe();
        for (int ab = 0; ab < gl.size(); ab++) {
            Gerade3d item = gl.get(ab);
            // The line's two defining points and its rotation record; the record also gets the
            // line back.
            item.zP1 = holePunkt(item.idP1);
            item.zP2 = holePunkt(item.idP2);
            // Geraden bekommen einen Zeiger auf den zugehörigen
            // MatrixRecord
            item.zDRecord = holeMatDRec(item.idzDRecord);
            if (item.zDRecord != null) {
                item.zDRecord.zGerade = item;
            }
        }
        // Ebene
        Vector<Ebene> el = listen.getEbenenListe();
        for (int ab = 0; ab < el.size(); ab++) {
            Ebene item = el.get(ab);
            // Three defining points, both reflection records with back references, sphere and
            // circle.
            item.zP1 = holePunkt(item.idP1);
            item.zP2 = holePunkt(item.idP2);
            item.zP3 = holePunkt(item.idP3);
            // Ebenen bekommen Zeiger auf die zugehörigen
            // MatrixRecords
            item.zESRecord = holeMatERec(item.idzESRecord);
            if (item.zESRecord != null) {
                item.zESRecord.zEbene = item;
            }
            item.zSRecord = holeMatSRec(item.idzSRecord);
            if (item.zSRecord != null) {
                item.zSRecord.zEbene = item;
            }
            item.zKugel = holeKugel(item.idKugel);
            item.zKreis = holeKreis(item.idKreis);
            // Trace points are computed only now, after the plane's links exist.
            item.berechneSpurpunkte();
        }
        // Kreis
        Vector<Kreis3d> kl = listen.getKreisListe();
        for (int ab = 0; ab < kl.size(); ab++) {
            Kreis3d item = kl.get(ab);
            // The circle's three defining points come from the point list.
            item.zPunkt1 = holePunkt(item.idPunkt1);
            item.zPunkt2 = holePunkt(item.idPunkt2);
            item.zPunkt3 = holePunkt(item.idPunkt3);
            item.zKugel = holeKugel(item.idKugel);
            // The two sphere points are searched only among the points of the circle's own sphere,
            // and only when that sphere was found.
            if (item.zKugel != null) {
                item.zP1 = holeKugelPunkt(item.zKugel, item.idP1);
                item.zP2 = holeKugelPunkt(item.zKugel, item.idP2);
            }
        }
        // Kugel
        Vector<Kugel> kugl = listen.getKugelListe();
        int mi;
        // One helper line is reused for every rotating sphere; its a and r are overwritten before
        // each use, so nothing carries over between spheres.
        Gerade3d gtemp = new Gerade3d();
        for (int ab = 0; ab < kugl.size(); ab++) {
            Kugel item = kugl.get(ab);
            // Drehmatrix der Eigenrotation um die Kugelachse
            if (item.eigenRotation) {
                gtemp.a.copy(item.m);
                gtemp.r.copy(item.achse);
                // deltaW is in degrees: 90 becomes pi/2 radians before the rotation matrix about
                // the axis through m is built.
                item.eigenRotMat = KHMath.holeDrehMatrix(gtemp, Math.toRadians(item.deltaW));
            }
            item.zPol = holePunkt(item.idPol);
            item.zPolarebene = holeEbene(item.idPolarebene);
            item.zTangentialPol = holePunkt(item.idTangentialPol);
            item.zTangentialebene = holeEbene(item.idTangentialebene);
            item.zBeruehrP = holePunkt(item.idBeruehr);
            // Kreise auf der Kugel werden einer Liste hinzugefuegt
            for (mi = 0; mi < item.kreisIDs.size(); mi++) {
                // Circle ids without a matching circle are dropped, so kListe can end up shorter
                // than kreisIDs.
                Kreis3d k = holeKreis(item.kreisIDs.get(mi));
                if (k != null) {
                    item.kListe.add(k);
                }
            }
            // für jeden Punkt auf der Kugel
            int mi1;
            for (mi = 0; mi < item.pListe.size(); mi++) {
                KugelPunkt kP = item.pListe.get(mi);
                // Sphere points get their back reference here; the tangent point got its own when
                // belegeKugelDouble created it.
                kP.zKugel = item;
                for (mi1 = 0; mi1 < kP.kreisIDs.size(); mi1++) {
                    Kreis3d k = holeKreis(kP.kreisIDs.get(mi1));
                    if (k != null) {
                        kP.kListe.add(k);
                    }
                }
            }
            // Tangentialebene
            item.zTangentialebene = holeEbene(item.idTangentialebene);
            // zTangentialebene was set above from the same id; here the plane found also gets the
            // sphere back.
            if (item.zTangentialebene != null) {
                item.zTangentialebene.zKugel = item;
            }
        }
        // Winkel
        Vector<Winkel3d> wl = listen.getWinkelListe();
        for (int ab = 0; ab < wl.size(); ab++) {
            Winkel3d item = wl.get(ab);
            item.zEbene = holeEbene(item.idEbene);
            item.zGerade = holeGerade(item.idGerade);
            item.zVektor1 = holeVektor(item.idZVektor1);
            item.zVektor2 = holeVektor(item.idZVektor2);
            // bei Typ 2 bekommt der Winkel einen Zeiger auf ap des ersten Vektors
            if (item.typ == 2) {
                if (item.zVektor1 != null) {
                    item.zV1ap = item.zVektor1.ap;
                }
            }
            // The angle is computed after its references are set.
            item.berechneWinkel();
        }
        // createBern and createQ run once per curve after every control point in the file has been
        // appended.
        for (int ab = 0; ab < listen.getRatBezierListe().size(); ab++) {
            listen.getRatBezierListe().get(ab).createBern();
            listen.getRatBezierListe().get(ab).createQ();
        }
    }

    private void baeumeFuerAnimationListe() {
        // Builds each animation's term tree after all rows are read, when the x, y and z terms of
        // columns 5-7 are all in place. Records without terms are skipped.
        int size = listen.getAnimationListe().size();
        // Baumstruktur der Animationsparameter aufbauen
        for (int ab = 0; ab < size; ab++) {
            AnimationRecord zT = listen.getAnimationListe().get(ab);
            if (zT.f3dpar != null) {
                zT.f3dpar.erzeugeBaum();
            }
        }
    }

    /**
     * Empties the working lists without asking, so objects from an earlier read do not mix into
     * the next one.
     */
    private void loescheAlleListen() {
        listen.loescheAlleListenOhneNachfrage();
    }

    // ist das Flag 'anhaengen' gesetzt, wird die Zielliste zuvor geleert;
    // danach werden die neu geladenen Objekte ergänzt
    private void ergaenzeKListen(KS3dListen listen, boolean anhaengen) {
        if (anhaengen) {
            listen.loescheAlleListenOhneNachfrage();
        }
        // The reader's own lists are the source; they keep their objects until the next read
        // clears them.
        listen.ergaenze(this.listen);
    }

    /**
     * Reads a file into geoListen. The order is: clear the view, set zKs3d (row 100 writes into it
     * directly), clear the working lists, check the header with liesInit(1000), read all records,
     * build animation trees, resolve ids, and hand the objects to geoListen. When the header check
     * fails, the method returns with geoListen untouched but the view already emptied.
     */
    public void liesKs3dDatei(Ks3dRecord ks3dRecord, KS3dListen geoListen, boolean anhaengen, TextView tV) {
        this.zeigerAufStyledText = tV;
        if (zeigerAufStyledText != null) {
            zeigerAufStyledText.setText("");
        }

        int init = 1000;
        this.zKs3d = ks3dRecord;
        // The working lists are emptied before the header check, so a failed check leaves them
        // empty.
        loescheAlleListen();
        if (liesInit(init) == true) {
            liesAlleObjekte(); // liest die komplette Ks3d-Datei in
            // Datensätzen ein
            baeumeFuerAnimationListe(); // Baeume für Animationen werden
            // erzeugt
        } else {
            return;
        }
        // Ergaenze alle Objekte um die ueber IDs gespeicherten
        // Beziehungen z.B. Kugel auf Kreis, Tangentialebene, PolarEbene
        updateListenZeiger();
        // The caller's lists receive the objects only after all references are resolved.
        ergaenzeKListen(geoListen, anhaengen);

        // invalidate asks the view to redraw with the text set while reading.
        if (zeigerAufStyledText != null) {
            zeigerAufStyledText.invalidate();
        }
    }

    // Liest eine KS3d-Datei und übergibt die ersten vier Titel in titel
    public void liesKs3dDateiMitTiteln(Ks3dRecord ks3dRecord, KS3dListen geoListen, String[] titel, boolean ergaenzen,
            TextView tV) {
        // Same order of steps as liesKs3dDatei, plus copying the four titles.
        this.zeigerAufStyledText = tV;
        if (zeigerAufStyledText != null) {
            zeigerAufStyledText.setText("");
        }
        this.zKs3d = ks3dRecord;

        loescheAlleListen();
        int init = 1000;
        if (liesInit(init) != true) {
            return;
        }
        liesAlleObjekte(); // liest die komplette Ks3d-Datei ein
        // titel needs room for four entries; the titles come from aktTitel as filled from rows 10
        // to 13.
        for (int i = 0; i < 4; i++) {
            titel[i] = aktTitel[i];
        }
        baeumeFuerAnimationListe(); // Baeume für Animationen werden erzeugt
        // Ergaenze alle Objekte um die ueber IDs gespeicherten Beziehungen z.B.
        // Kugel auf Kreis, Tangentialebene, PolarEbene
        updateListenZeiger();
        ergaenzeKListen(geoListen, ergaenzen);
        if (zeigerAufStyledText != null) {
            zeigerAufStyledText.invalidate();
        }
    }

    /* holeBezugsP gibt einen Bezugspunkt zurueck (den Punkt selbst bzw. den
     * Mittelpunkt einer Kugel), sonst null.
     */
    private Punkt3d holeBezugsP (Object p) {
        Punkt3d punkt = null;

        // A null object gives a null point.
        if (p == null) return (punkt);
        
        // The test compares the simple class name, so only objects of exactly PunktTyp3d or Kugel
        // match; a subclass has another name and yields null. A point gives its p and a sphere its
        // centre m.
        if (p.getClass ().getSimpleName ().equals ("PunktTyp3d")) {
            punkt = ((PunktTyp3d) p).p;
        }
        if (p.getClass ().getSimpleName ().equals ("Kugel")) {
            punkt = ((Kugel) p).m;
        }

        return (punkt);
    }

    /* holeObjekt gibt das Objekt mit der uebergebenen id zurueck
     * Wenn es nicht gefunden wird, kommt null zurueck
     */
    private Object holeObjekt (int id) {
        // Searches the lists in a fixed order and returns the first hit: matrix records first,
        // then points, vectors, segments, lines, planes, circles, disks, conics, solids, spheres,
        // polygons and surfaces. When two lists share an id, this order decides the result. During
        // reading it finds only objects whose rows came earlier.
        Object obj = (Object) holeMatVRec (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeMatDRec (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeMatPRec (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeMatZRec (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeMatERec (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeMatSRec (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeMatARec (id);
        if(obj != null) { return(obj); }

        obj = (Object) holePunkt (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeVektor (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeStrecke (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeGerade (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeEbene (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeKreis (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeKreisscheibe (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeEllipse (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeParabel (id);
        if(obj != null) { return(obj); }
            
        obj = (Object) holeHyperbel (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeZylinder (id);
        if(obj != null) { return(obj); }
            
        obj = (Object) holeKegel (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeTorus (id);
        if(obj != null) { return(obj); }

        obj = (Object) holePyramide (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeKugel (id);
        if(obj != null) { return(obj); }

        obj = (Object) holePolygon (id);
        if(obj != null) { return(obj); }     
        
        obj = (Object) holeQuader (id);
        if(obj != null) { return(obj); }

        obj = (Object) holePrisma (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeTetraeder (id);
        if(obj != null) { return(obj); }
            
        obj = (Object) holeF (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeFPar (id);
        if(obj != null) { return(obj); }

        // No list holds the id.
        return(null);
    }
    
    /* holeKreisscheibe sucht die Kreisscheibe zur id und gibt sie zurueck,
     * falls sie vorhanden ist
     */
    private Kreisscheibe holeKreisscheibe (int id) {
        // Walks the whole disk list without stopping, so for a duplicated id the later disk is
        // returned.
        Vector<Kreisscheibe> liste = listen.getKreisscheibenListe ();
        Kreisscheibe ksc = null;

        for (int i = 0; i < liste.size (); i++) {
            Kreisscheibe c = liste.get (i);
            if (c.id == id) {
                ksc = c;
            }
        }       
        return (ksc);
    }  
    
    /* holeQuader sucht den Quader mit der entsprechenden id und gibt ihn zurueck
     */
    private Quader3d holeQuader (int id) {
        // Full pass over the cuboids; the last one with a matching id is kept.
        Vector<Quader3d> liste = listen.getQuaderListe ();
        Quader3d gc = null;

        for (int i = 0; i < liste.size (); i++) {
            Quader3d g = liste.get (i);
            if (g.id == id) {
                gc = g;
            }
        }       
        return (gc);
    }
    
    /* holePrisma sucht das Prisma mit der passenden id und gibt das
     * Objekt zurueck
     */
    private Prisma holePrisma (int id) {
        // Full pass over the prisms; null when none matches.
        Vector<Prisma> liste = listen.getPrismenListe ();
        Prisma pc = null;

        for (int i = 0; i < liste.size (); i++) {
            Prisma p = liste.get (i);
            if (p.id == id) { pc = p; }
        }
        return (pc);
    }
    
    /* holeTetraeder sucht das Tetraeder mit der uebergebenen id und 
     * gibt das Objekt zurueck
     */
    private Tetraeder holeTetraeder (int id) {
        // Full pass over the tetrahedra; the last match wins.
        Vector<Tetraeder> liste = listen.getTetraederListe ();
        Tetraeder tc = null;

        for (int i = 0; i < liste.size (); i++) {
            Tetraeder t = liste.get (i);
            if (t.id == id) { tc = t; }
        }
        return (tc);
    }
    
    /* holeZylinder sucht den Zylinder mit dieser Nummer und
     * gibt das Objekt zurueck
     */
    private Zylinder holeZylinder (int id) {
        // Full pass over the cylinders; the last match wins.
        Vector<Zylinder> liste = listen.getZylinderListe ();
        Zylinder zc = null;

        for (int i = 0; i < liste.size (); i++) {
            Zylinder z = liste.get (i);
            if (z.id == id) { zc = z; }
        }
        return (zc);
    }
    
    /* holeKegel sucht den Kegel mit der uebergebenen id und
     * gibt das Objekt zurueck
     */
    private Kegel holeKegel (int id) {
        // Full pass over the cones; null when none matches.
        Vector<Kegel> liste = listen.getKegelListe ();
        Kegel kc = null;

        for (int i = 0; i < liste.size (); i++) {
            Kegel k = liste.get (i);
            if (k.id == id) { kc = k; }
        }
        return (kc);
    }
    
    /* holeTorus sucht den Torus mit der entsprechenden id und
     * gibt das Objekt zurueck
     */
    private Torus holeTorus (int id) {
        // Full pass over the tori; the last match wins.
        Vector<Torus> liste = listen.getTorusListe ();
        Torus tc = null;

        for (int i = 0; i < liste.size (); i++) {
            Torus t = liste.get (i);
            if (t.id == id) { tc = t; }
        }
        return (tc);
    }
    
    /* holePyramide sucht die Pyramide mit der entsprechenden id und
     * gibt das Objekt zurueck
     */
    private Pyramide holePyramide (int id) {
        // Full pass over the pyramids; the last match wins.
        Vector<Pyramide> liste = listen.getPyramidenListe ();
        Pyramide pc = null;

        for (int i = 0; i < liste.size (); i++) {
            Pyramide p = liste.get (i);
            if (p.id == id) { pc = p; }
        }
        return (pc);
    }
    
    /* holeKugelPunkt sucht den KugelPunkt mit der entsprechenden id und
     * gibt das Objekt zurueck
     */
    private KugelPunkt holeKugelPunkt (Kugel k, int id) {
        // Searches only the points of sphere k, which must not be null; updateListenZeiger checks
        // that before calling.
        KugelPunkt pc = null;

        for (int i = 0; i < k.pListe.size (); i++) {
            KugelPunkt p = k.pListe.get (i);
            if (p.id == id) { pc = p; }
        }
        return (pc);
    }
    
    /* holeKugel sucht die Kugel mit der entsprechenden ID und
     * gibt das Objekt zurueck
     */
    private Kugel holeKugel (int id) {
        // Full pass over the spheres, used for circles, planes and points that refer to a sphere;
        // the last match wins.
        Vector<Kugel> liste = listen.getKugelListe ();
        Kugel kc = null;

        for (int i = 0; i < liste.size (); i++) {
            Kugel k = liste.get (i);
            if (k.id == id) { kc = k; }
        }
        return (kc);
    }
    
    /* holeEbene gibt die Ebene mit der entsprechenden ID zurueck
     */
    private Ebene holeEbene (int id) { 
        // Full pass over the planes; null when none matches.
        Vector<Ebene> liste = listen.getEbenenListe ();
        Ebene ec = null;

        for (int i = 0; i < liste.size (); i++) {
            Ebene e = liste.get (i);
            if (e.id == id) { ec = e; }
        }
        return (ec);
    }

    /* holePunktXYZ sucht einen realen Punkt mit der gesuchten id und
     * gibt diesen zurueck oder auch null, wenn der punkt nicht vorhanden
     * ist. Auch der Mittelpunkt von Kugeln...
     */
    private Punkt3d holePunktXYZ (int id) {
	// Stops at the first point with the id. The sphere list is consulted only if such a point
	// exists, and a sphere with the same id then supplies its centre instead.
	Vector<PunktTyp3d> liste = listen.getPunkteListe ();
	Punkt3d pc = null;

	for (int i = 0; i < liste.size (); i++) {
	    PunktTyp3d p = liste.get (i);
	    if (p.id == id) { pc = p.p; break; }
	}
	
	if (pc != null) {
	    // KugelListe
	    Vector<Kugel> kliste = listen.getKugelListe ();
	    
	    for (int i = 0; i < kliste.size (); i++) {
		Kugel k = kliste.get (i);
		if (k.id == id) { pc = k.m; break; }
	    }	
	}
	
        return (pc);
    }

    /* holePunkt sucht im Vector nach einem Punkt und gibt das Objekt zurueck.
     * Wenn der Punkt nicht gefunden wird, kommt null zurueck.
     */
    private PunktTyp3d holePunkt (int id) {
        // Full pass over the points; the last match wins. Angles call it while reading, so only
        // points read so far are found.
        Vector<PunktTyp3d> liste = listen.getPunkteListe ();
        PunktTyp3d pc = null;

        for (int i = 0; i < liste.size (); i++) {
            PunktTyp3d p = liste.get (i);
            if (p.id == id) { pc = p; }
        }
        return (pc);
    }

    /* holeVektor sucht den Vektor mit der gesuchten id und gibt das
     * vollstaendige Objekt zurueck, sonst ist es null
     */
    private VRTyp3d holeVektor (int id) {
        // Full pass over the vectors; null when none matches.
        Vector<VRTyp3d> liste = listen.getVektorListe ();
        VRTyp3d vc = null;

        for (int i=0; i < liste.size (); i++) {
            VRTyp3d v = liste.get (i);
            if (v.id == id) { vc = v; }
        }
        return (vc);
    }

    /* holeWinkel sucht den Winkel im Vector und gibt das vollstaendige
     * Objekt zurueck, sonst ist es null
     */
    private Winkel3d holeWinkel (int id) {
        // Full pass over the angles, used to link vectors to their angle.
        Vector<Winkel3d> liste = listen.getWinkelListe ();
        Winkel3d ww = null;

        for (int i=0; i < liste.size (); i++) {
            Winkel3d w = liste.get (i);
            if (w.id == id) { ww = w; }
        }
        return (ww);
    }

    /* holeStrecke sucht nach der Strecke zur ID und gibt das Objekt zurueck.
     * Wenn die Strecke nicht vorhanden ist, kommt null zurueck.
     */
    private Strecke3d holeStrecke (int id) {
        // Full pass over the segments; the last match wins.
        Vector<Strecke3d> liste = listen.getStreckenListe ();
        Strecke3d sc = null;

        for (int i=0; i< liste.size (); i++) {
            Strecke3d z = liste.get (i);
            if (z.id == id) { sc = z; }
        }
        return (sc);
    }

    /* holeGerade sucht nach der Geraden zur ID und gibt das Objekt zurueck.
     * Wenn die Gerade nicht vorhanden ist, kommt null zurueck.
     */
    private Gerade3d holeGerade (int id) {
        // Full pass over the lines; null when none matches.
        Vector<Gerade3d> liste = listen.getGeradenListe ();
        Gerade3d gc = null;

        for (int i=0; i< liste.size (); i++) {
            Gerade3d g = liste.get (i);
            if (g.id == id) { gc = g; }
        }
        return (gc);
    }

    /* holeKreis sucht mit der id den Kreis in der Liste und gibt das Objekt
     * zurueck, wenn es vorhanden ist, sonst ist es null
     */
    private Kreis3d holeKreis (int id) {
        // Full pass over the circles, used by spheres, sphere points, planes and intersection
        // records.
        Vector<Kreis3d> liste = listen.getKreisListe ();
        Kreis3d kc = null;

        for (int i = 0; i< liste.size (); i++) {
            Kreis3d k = liste.get (i);
            if (k.id == id) {kc = k;}
        }
        return (kc);
    }

    /* holeEllipse sucht die Ellipse zur gesuchten id
     * und gibt das Objekt zurueck, das null ist,
     * wenn es nicht vorhanden ist
     */
    private Ellipse3d holeEllipse (int id) {
        // Full pass over the ellipses; the last match wins.
        Vector<Ellipse3d> liste = listen.getEllipsenListe();
        Ellipse3d ec = null;

        for (int i = 0; i < liste.size (); i++) {
            Ellipse3d e = liste.get (i);
            if (e.id == id) { ec = e; }
        }
        return (ec);
    }

    /* holeHyperbel sucht nach der angegebenen id und gibt ggfs. das 
     * Objekt zurueck
     */
    private Hyperbel3d holeHyperbel (int id) {
        // Full pass over the hyperbolas; the last match wins.
        Vector<Hyperbel3d> liste = listen.getHyperbelListe ();
        Hyperbel3d hc = null;

        for (int i = 0; i < liste.size (); i++) {
            Hyperbel3d h = liste.get (i);
            if (h.id == id) {hc = h;}
        }
        return (hc);
    }

    /* holeParabel sucht die Parabel zur gesuchten id und
     * gibt das Objekt zurueck, wenn es vorhanden ist
     */
    private Parabel3d holeParabel (int id) {
        // Full pass over the parabolas; the last match wins.
        Vector<Parabel3d> liste = listen.getParabelListe ();
        Parabel3d pc = null;

        for (int i = 0; i < liste.size (); i++) {
            Parabel3d p = liste.get (i);
            if (p.id == id) {pc = p;}
        }
        return (pc);
    }

    /* holePolygon sucht in der Polygonliste nach der id und gibt
     * das Objekt zurueck, wenn es vorhanden ist
     */
    private Polygon3d holePolygon (int id) {
        // Full pass over the polygons; null when none matches.
        Vector<Polygon3d> liste = listen.getPolygonListe ();
        Polygon3d pc = null;

        for (int i=0; i < liste.size (); i++) {
            Polygon3d p = liste.get (i);
            if (p.id == id) { pc = p; }
        }
        return (pc);
    }

    /* holeF sucht im Vector nach der id und gibt das Objekt zurueck,
     * wenn es vorhanden ist
     */
    private F3dTyp holeF (int id) {
        // Full pass over the surfaces z = f(x, y); the last match wins.
        Vector<F3dTyp> liste = listen.getFListe ();
        F3dTyp fc = null;

        for (int i = 0; i < liste.size (); i++) {
            F3dTyp f = liste.get (i);
            if (f.id == id) { fc = f; }
        }
        return (fc);
    }

    /* holeFPar sucht im Vector nach der id und gibt das Objekt zurueck,
     * wenn es da ist.
     */
    private F3dParTyp holeFPar (int id) {
        // Full pass over the parametric curves; the last match wins.
        Vector<F3dParTyp> liste = listen.getFParListe ();
        F3dParTyp fc = null;

        for (int i = 0; i < liste.size (); i++) {
            F3dParTyp f = liste.get (i);
            if (f.id == id) { fc = f; }
        }
        return (fc);
    }

    /**
     * Writes the whole scene: ids first, then the header, titles, row 100, every list, the styled
     * text and the end mark. Angles are written after points, and animations, mappings and
     * intersection records after all other lists, because their readers look ids up as soon as a
     * cell is read.
     */
    public void schreibKs3dDatei (Ks3dRecord k, KS3dListen l, String[] b, 
            TextView tv) {
        // The ids are prepared before any row is written, since many rows store references only as
        // ids.
        l.erzeugeIDs ();    // erzeugt Eindeutige ID fuer jedes Object

        zKs3d = k;
        // The header value 1000 is the one both read entry points check with liesInit.
        schreibInit ((short) 1000);    		    // Init Header
        schreibBeschriftung (b);                // Beschriftung KS3d
        schreibKs3dInZeile ((short) 100);       // Parameter KS3d
        // Every list writer returns at once for an empty list, so absent kinds leave no rows.
        schreibKugelListe (l.getKugelListe ());
        schreibKegelListe (l.getKegelListe ());
    	schreibFParListe (l.getFParListe ());
    	schreibFListe (l.getFListe ());
    	schreibZylinderListe (l.getZylinderListe ());
    	schreibPyramidenListe (l.getPyramidenListe ());
    	schreibTetraederListe (l.getTetraederListe ());
    	schreibPunkteListe (l.getPunkteListe ());
    	schreibVektorListe (l.getVektorListe ());
    	schreibStreckenListe (l.getStreckenListe ());
    	schreibGeradenListe (l.getGeradenListe ());
    	schreibEbenenListe (l.getEbenenListe ());
    	schreibKreisListe (l.getKreisListe ());
    	schreibEllipsenListe (l.getEllipsenListe ());
    	schreibText3dListe (l.getText3dListe ());
    	schreibTorusListe (l.getTorusListe ());
    	schreibQuaderListe (l.getQuaderListe ());
    	schreibPrismaListe (l.getPrismenListe ());
    	schreibHyperbelListe (l.getHyperbelListe ());
    	schreibParabelListe (l.getParabelListe ());
    	schreibKreisscheibenListe (l.getKreisscheibenListe ());
    	schreibPolygonListe (l.getPolygonListe ());
    	schreibBezierListe (l.getRatBezierListe ());
    	schreibWinkelListe (l.getWinkelListe ());
    	schreibVektorProduktListe (l.getVektorProduktListe ());
    	schreibSkalarProduktListe (l.getSkalarProduktListe ());
    	schreibMatVListe (l.getMatVListe ());
    	schreibMatDListe (l.getMatDListe ());
    	schreibMatEListe (l.getMatEListe ());
    	schreibMatZListe (l.getMatZListe ());
    	schreibMatPListe (l.getMatPListe ());
    	schreibMatSListe (l.getMatSListe ());
    	schreibMatAListe (l.getMatAListe ());
    	schreibAnimationsListe (l.getAnimationListe ());
    	schreibAbbildungsrecordListe (l.getAbbListe ());
    	// Intersection records come last among the lists because their reader resolves partners
    	// and results through the lookups.
    	schreibSchnittrecordListe (l.getSchnittListe ());
    	// The text row 4700 is written after the lists and before the end mark.
    	schreibTextView (tv);                   // Text (TextView)
		schreibEOF ();				            // EOF
	}
        
    /* Gibt zum Datensatztyp t den aktuellen Objekttyp zurueck,
     * 0 wenn der Typ unbekannt ist
     */
    private short holeAktObjektTyp (short t) {
        
        // Row 0 maps to 40, rows 10-13 to the titles 1-4, and rows 20-99 to 5.
        if (t == 0) return (40);
        if ((t >= 10) && (t <= 13)) {                                          // 10 bis 13
               switch ((short) (t - 10)) {

                   case 0 : return (1);
                   case 1 : return (2);
                   case 2 : return (3);
                   case 3 : return (4);
               }
               return (0);
        }
        if ((t >= 20) && (t < 100))  {                                         // 20 bis 99
            return (5);
        }
        if ((t >= 20) && (t < 100))  {                                         // 20 bis 99
            return (5);
        }
        // Row 100 is the coordinate system and row 150 maps to 70. Every other known block is a
        // 100-row range mapped to the code its list writer puts in column 0: row 1703, for
        // example, lies in 1700-1799 and gives 67, a segment. The ranges do not overlap, so their
        // order does not matter; rows 3000 and 3100 fall through to 0.
        if (t == 100) return (35);
        if (t == 150) return (70);
        if ((t >= 200) && (t <= 299)) return (50);
        if ((t >= 2100) && (t <= 2199)) return (63);
        if ((t >= 2200) && (t <= 2299)) return (64);
        if ((t >= 300) && (t <= 399)) return (51);
        if ((t >= 1700) && (t <= 1799)) return (67);
        if ((t >= 400) && (t <= 499)) return (52);
        if ((t >= 500) && (t <= 599)) return (53);
        if ((t >= 600) && (t <= 699)) return (54);
        if ((t >= 700) && (t <= 799)) return (55);
        if ((t >= 1800) && (t <= 1899)) return (59);
        if ((t >= 800) && (t <= 899)) return (60);
        if ((t >= 900) && (t <= 999)) return (56);
        if ((t >= 1000) && (t <= 1099)) return (47);
        if ((t >= 1300) && (t <= 1399)) return (44);
        if ((t >= 1100) && (t <= 1199)) return (46);
        if ((t >= 2600) && (t <= 2699)) return (68);
        if ((t >= 1200) && (t <= 1299)) return (49);
        if ((t >= 1400) && (t <= 1499)) return (45);
        if ((t >= 2700) && (t <= 2799)) return (71);
        if ((t >= 1500) && (t <= 1599)) return (61);
        if ((t >= 1600) && (t <= 1699)) return (62);
        if ((t >= 2000) && (t <= 2099)) return (48);
        if ((t >= 2300) && (t <= 2399)) return (43);
        if ((t >= 2400) && (t <= 2499)) return (200);
        if ((t >= 4600) && (t <= 4699)) return (31);
        if ((t >= 4500) && (t <= 4599)) return (325);
        if ((t >= 3500) && (t <= 3599)) return (510);
        if ((t >= 3600) && (t <= 3699)) return (511);
        if ((t >= 3700) && (t <= 3799)) return (513);
        if ((t >= 3800) && (t <= 3899)) return (514);
        if ((t >= 3900) && (t <= 3999)) return (512);
        if ((t >= 4000) && (t <= 4099)) return (515);
        if ((t >= 4100) && (t <= 4199)) return (516);
        if ((t >= 2500) && (t <= 2599)) return (300);
        if ((t >= 4700) && (t <= 4799)) return (600);
        if ((t >= 4800) && (t <= 4899)) return (210);
        if ((t >= 4900) && (t <= 4999)) return (212);
        if ((t >= 5000) && (t <= 5099)) return (213);
        return (0);
    }
    
    /* tauscheRB vertauscht Rot- und Blauanteil einer Farbe, Alpha und Gruen bleiben
     */
    private int tauscheRB (int x) {
        // Moves bits 16-23 down to 0-7 and bits 0-7 up to 16-23, keeping bits 24-31 and 8-15.
        // Example: 0xFF112233 becomes 0xFF332211, and a second call gives the start value back,
        // which is how d2c undoes the swap done when writing. Masking before >> 16 clears the sign
        // bit, so the shift brings in no ones.
        return (x & 0xFF000000) | ((x & 0x00FF0000) >> 16)
                | (x & 0x0000FF00) | ((x & 0x000000FF) << 16);
    }

}
