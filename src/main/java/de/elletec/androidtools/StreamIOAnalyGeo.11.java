package de.elletec.androidtools;

// This file shows one section of the class StreamIOAnalyGeo. The section fills geometry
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
public class StreamIOAnalyGeo extends StreamIO {
    KS3dListen listen;
    /**
     * Each akt field holds the object currently being filled. erzeugeListenObjekt sets it and the
     * belege methods for that type write into it, so values only reach the right object when the
     * matching erzeugeListenObjekt call came first.
     */
    Ebene aktE;
    Gerade3d aktG;
    PunktTyp3d aktP;
    VRTyp3d aktV;
    SkalarProdukt aktSPro;
    VektorProdukt aktVPro;
    Strecke3d aktS;
    Kreis3d aktC;
    Kugel aktK;
    Winkel3d aktW;
    Text3d aktT;
    Ellipse3d aktElli;
    Parabel3d aktParabel;
    Hyperbel3d aktHyperbel;
    F3dTyp aktF;
    F3dParTyp aktFPar;
    Tetraeder aktTetra;
    Pyramide aktPyramide;
    Quader3d aktQuader;
    Prisma aktPrisma;
    Zylinder aktZ;
    Kegel aktKegel;
    Kreisscheibe aktKreisscheibe;
    Torus aktTorus;
    Polygon3d aktPoly;
    /**
     * The polygon point most recently created by belegePolygonDouble. The y and z columns write
     * into this point, not into an entry chosen by column.
     */
    Punkt3d aktPolyP;
    RationalBezier3d aktBezier;
    SchnittpartnerRecord aktSR;
    AnimationRecord aktAni;
    AbbildungsRecord3d aktAR;
    VRecord3d aktAbbV;
    DRecord3d aktAbbD;
    ESRecord3d aktAbbE;
    PSRecord3d aktAbbP;
    SRecord3d aktAbbS;
    ARecord3d aktAbbA;
    ZSRecord3d aktAbbZ;

    /**
     * Creates an empty object for aktObjektTyp, appends it to its list in listen and makes it the
     * current akt object. The object is in the list before any of its values are read, so later
     * belege calls fill it in place. A type with no case here creates nothing and leaves every akt
     * field as it was.
     */
    private void erzeugeListenObjekt()
    {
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
            // Types 20 and 52 both create a Gerade3d. belegeObjektString routes both to
            // belegeGeradeString, so the two switches must keep the same type numbers.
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
            // Types 600 and 35 have string handlers in belegeObjektString but get no list object
            // here.
            default:
        }

    }

    /**
     * Sends a string value to the handler for aktObjektTyp. An unknown type drops the value
     * without an error.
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
            case 35: belegeKs3dString(varNameX); break;
            default:
        }

    }

    /**
     * Column 69 is the only string column of a circle. It sets the text of its t3 label.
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
     * Integer columns of a circle. Columns not listed are ignored, because the switch has no
     * default.
     */
    private void belegeKreisInt(short wert)
    {
        switch (aktSpalte)
        {
            // Only the value 1 gives true. 0, 2 and -1 all give false.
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
            // Columns 19 to 27 are accepted and discarded, so they never reach the later cases.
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
            // The stored number is converted with getNewLineStyle. The polygon stores its style
            // number unchanged.
            case 40: aktC.stil=getNewLineStyle(wert); break;
            case 41: aktC.breite=wert; break;
            case 42: aktC.eingabeForm=wert; break;
            case 44: aktC.fuellStil=wert; break;
            case 45: aktC.fuellen=wert==1?true:false; break;
            case 46: aktC.dynamisch=wert==1?true:false; break;
            case 47: aktC.visible=wert==1?true:false; break;
            // Columns 48 and 54 both write idKugel, so the one that arrives later in the stream
            // decides.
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
     * Double columns of a circle. Columns 1 to 6 give the centre m and the vector n, and 60 to 68
     * give the label's anchor and two direction vectors.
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
            // Setting the radius builds the circle points at once from the current m and n.
            // Columns 1 to 6 must therefore come before column 7. A centre or n read later does
            // not rebuild the points.
            case 7: aktC.r=wert; KHMath.erzeugeKreispunkte(aktC); break;
            // Colours arrive as doubles and are turned into colour ints by d2c.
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
            // Column 68 is the last component of r2 and triggers berechneNorm. r1 and r2 must be
            // complete by then, because later changes to them do not recompute the norm.
            case 68: aktC.t3.r2.z=wert; aktC.t3.berechneNorm(); break;
            case 71: aktC.t3.streckFaktor=wert; break;
            case 72: aktC.t3.f=d2c(wert); break;
        }
    }

    /**
     * Integer columns of the current polygon. Flags are true only for the value 1.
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
                // Stored as the raw stream value, without the getNewLineStyle conversion used for
                // circles.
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
     * Links the current Schnittpartner record to objects by id. Columns 10 to 99 form blocks of
     * ten slots per kind: 10 points, 20 vectors, 30 lines, 40 circles, 50 polygons, 60 ellipses,
     * 70 parabolas, 80 hyperbolas, 90 segments. Every value in a block is an id.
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
            // The id is stored and resolved right away. zObj1 keeps whatever holeObjekt returns,
            // null included, with no check.
            case 1: aktSR.id1=wert; aktSR.zObj1=holeObjekt(wert); break;
            case 2: aktSR.id2=wert; aktSR.zObj2=holeObjekt(wert); break;
            // Only 1 marks the record as an intersection. Any other value clears it.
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
                // An id that holePunkt resolves to null adds nothing, so pListe can hold fewer
                // entries than there were filled columns. Entries are appended in stream order,
                // not by slot number. The other nine blocks follow the same rule.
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
     * Double columns of the current polygon. Columns 1 and 2 are colours. Point coordinates come
     * in groups of three from column 30 upward in steps of ten, up to 220, 221 and 222, which
     * allows at most 20 points. For example, 40 = 1.5, 41 = 2.0 and 42 = -3.0 append the point
     * (1.5, 2.0, -3.0). Columns 33 to 39 and similar gaps are ignored.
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
                // The x column starts a new point with y and z set to 0 and appends it at once. A
                // group whose y or z column is missing keeps 0 there. Points are appended in
                // arrival order, so the column number does not fix the position in pListe.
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
                // y and z go to the point created by the latest x column. If they arrive before
                // any x column, they modify whatever aktPolyP currently holds, or fail if it is
                // still null.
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

    private void belegePolygonString(String wert)
    {
        switch(aktSpalte)
        {

        }
    }
}
