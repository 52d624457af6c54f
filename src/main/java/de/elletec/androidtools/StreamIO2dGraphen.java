/*
 * Reads and writes a two-dimensional drawing as a grid of typed cells, using the cell primitives
 * inherited from StreamIO. Each object takes one row in a 100-row block reserved for its type.
 * Column 0 of that row holds a type number, and the other columns hold fields at fixed positions
 * that each schreib*InZeile method shares with its belege* counterpart. On reading,
 * liesAlleObjekte walks the records, holeAktObjektTyp maps the row to a type, an int in column 0
 * lets erzeugeListenObjekt create the current akt* object, and the belegeObjekt* dispatchers route
 * later cells into it by column. The hole* lookups then turn stored ids into object references.
 */
package de.elletec.androidtools;

import android.annotation.SuppressLint;
import android.widget.TextView;
import java.util.Vector;
import Jama.Matrix;
import java.util.ListIterator;

@SuppressLint("UseValueOf")
public class StreamIO2dGraphen extends StreamIO
   {
    final short TFBreite = 20;                  // Breite für einzulesende Textfelder 
    
    /**
     * The value 901 is the same one that schreibKS2dDatei passes to schreibInit and that both read
     * entry points pass to liesInit. A stream written with any other value makes liesInit fail,
     * and the read stops before any object is parsed.
     */
    final short DATEI2DGRAPHENKENNZIFFER = 901;
    final short DATEIKS2DKENNZIFFER = 910;
    
    /**
     * Column 1 is the first field column of every object row. schreibKs2dInZeile writes the left x
     * bound of the coordinate system there, and the titles in rows 10 to 13 also sit in column 1.
     */
    final short TEXTSPALTE = 1;
    /**
     * The four title rows run from 10 to 13. schreibBeschriftung writes them, and
     * belegeTitelCaption maps row minus 10 onto aktTitel. holeAktObjektTyp gives these rows the
     * type codes 1 to 4, which create no object.
     */
    final short TITELSTARTZEILE = 10;
    final short TextfeldStartzeile = 20;  // oberste Zeile für Einlesen der ersten Textfeldzeile
    
    // Konstanten für das Einlesen des Koordinatensystems
    final short KS2DSTARTZEILE = 100;

    // Konstanten für das Einlesen der Geometrischen Objekte (OT=ObjektTempel)
    final short OTSpalte = 0;
    /**
     * The start rows of the blocks match the literal rows used by the list writers and the ranges
     * tested in holeAktObjektTyp. For example, points start at row 200, and rows 200 to 299 map to
     * type 10. The reader uses only the row number, not the cell value, to decide the type.
     */
    final short OTPunktStartzeile = 200;
    final short OTStreckeStartzeile = 300;
    final short OTDreieckStartzeile = 400;
    /**
     * The derived values are OTRechteckStartzeile = 400 + 100 = 500 and OTPolygonStartzeile = 600.
     * schreibRechtecksListe and schreibPolygonListe start at exactly these rows.
     */
    final short OTRechteckStartzeile = OTDreieckStartzeile+100;
    final short OTPolygonStartzeile = OTRechteckStartzeile+100;
    /**
     * The polygon block is followed by a 200-row step, so vectors start at 800. From there the
     * values are Kreis 900, Ellipse 1000, Halbgerade 1100, Gerade 1200 and Winkel 1300. These
     * match the rows 800, 800+100, 700+300, 800+300 and 900+300 written by the list methods.
     */
    final short OTVektorStartzeile = OTPolygonStartzeile+200;
    final short OTKreisStartzeile = OTVektorStartzeile+100;
    final short OTEllipseStartzeile = OTKreisStartzeile+100;
    final short OTHalbgeradeStartzeile = OTEllipseStartzeile+100;
    final short OTGeradeStartzeile = OTHalbgeradeStartzeile+100;
    final short OTWinkelStartzeile = OTGeradeStartzeile+100;
    /**
     * Function rows start at 1400, parameter-function rows at 1500, circle sectors at 1600, Text2d
     * at 1700, measurement series at 1800, Mandelbrot at 1900, Julia at 2000 and ellipse sectors
     * at 2100.
     */
    final short OTF2dStartzeile = OTWinkelStartzeile+100;
    final short OTF2dParStartzeile = OTF2dStartzeile+100;
    final short OTKreissektorStartzeile = OTF2dParStartzeile+100;
    final short OTText2dStartzeile = OTKreissektorStartzeile+100;
    final short OTMess2dStartzeile = OTText2dStartzeile+100;  
    final short OTMandelbrotStartzeile = OTMess2dStartzeile+100;
    final short OTJuliaStartzeile = OTMandelbrotStartzeile+100;
    final short OTEllipsenSektorStartzeile = OTJuliaStartzeile+100;
    /**
     * Bezier rows start at 2200, rational Bezier rows at 2300, PolyRechteck rows at 2400 and
     * intersection records at 2500. The numbers in the trailing comments are the type codes
     * written into column 0 of those rows.
     */
    final short OTBezierStartzeile = OTEllipsenSektorStartzeile+100;   // OTBezier=41
    final short OTRatBezierStartzeile = OTBezierStartzeile+100;        // OTRatBezier=42
    final short OTPolyRechteckStartzeile = OTRatBezierStartzeile+100;
    final short OTSchnittrecordStartzeile = OTPolyRechteckStartzeile+100;
    /**
     * This gives 2500 + 500 = 3000. The reader tests aktZeile == 3000 for string records.
     */
    final short OTSprachCodeZeile = OTSchnittrecordStartzeile+500;
    
    /**
     * The mapping-record blocks run in steps of 100: V 3500, D 3600, G 3700, P 3800, Z 3900, S
     * 4000, A 4100. The schreibMat*Liste methods use these as their first rows.
     */
    final short OTMatVStartzeile = OTSprachCodeZeile+500;
    final short OTMatDStartzeile = OTMatVStartzeile+100;
    final short OTMatGStartzeile = OTMatDStartzeile+100;
    final short OTMatPStartzeile = OTMatGStartzeile+100;
    final short OTMatZStartzeile = OTMatPStartzeile+100;
    final short OTMatSStartzeile = OTMatZStartzeile+100;
    final short OTMatAStartzeile = OTMatSStartzeile+100;

    /**
     * This gives 4100 + 400 = 4500 for mapping records, 4600 for integral-between records and 4700
     * for the text view row. Each value matches a range in holeAktObjektTyp.
     */
    final short OTAbbildungsStartzeile = OTMatAStartzeile+400;
    final short IntZwischenStartzeile = OTAbbildungsStartzeile+100;

    final short OTTextViewStartzeile = IntZwischenStartzeile+100;
    
    // Hilfsflags für das Einlesen von F2d-Funktionen
    private boolean tf2OK = false; // einfacher TeilF2dTyp ok ?
    /**
     * Both flags are reset to false whenever erzeugeListenObjekt creates a new F2dTyp. They become
     * true only when column 60 or column 80 carries the marker 26. While a flag is false, the
     * setters for the second or third part function skip their columns.
     */
    private boolean tf3OK = false; // TeilF2dTyp in TeilF2dTyp ok ?

    /**
     * Each akt* field holds the object that erzeugeListenObjekt created for the most recent
     * column-0 marker of its type. The belege* setters write into it until the next marker of the
     * same type replaces it. The previous object stays in its list because the field only holds a
     * reference.
     */
    Messreihe2d aktMessreihe = null; // zum aktuellen Bearbeiten einer Liste von Messreihe2d-Objekten
    Winkel2d aktW = null;              // der aktuelle Winkel2d
    F2dTyp aktF =null;                 // das aktuelle F2dTyp-Funktionsobjekt
    F2dParTyp aktFPar = null;          // das aktuelle F2dParTyp-Funktionsobjekt
    TeilF2dTyp aktTF = null;           // die aktuelle einzelne TeilF-Funktion
    Mandelbrot aktMandel = null;     // das aktuelle Mandelbrot-Objekt
    Julia aktJulia = null;          // das aktuelle Julia-Objekt
    Kreis2d aktKreis = null;           // der aktuelle Kreis2d-Kreis
    Kreissektor2d aktKreisSektor = null; // der aktuelle Kreissektor2d
    Ellipse2d aktEllipse = null;        // die aktuelle Ellipse2d
    Ellipsensektor2d aktEllipsenSektor = null;  // der aktuelle EllipsenSektor
    Gerade2d aktGerade = null;         // die aktuelle Gerade2d
    Halbgerade2d aktHalbgerade = null;  // die aktuelle Halbgerade2d
    PolygonTyp2d aktPolygon = null;     // das aktuelle Polygon2d
    PunktTyp2d aktPunkt = null;        // der aktuelle Punkt2d
    VRTyp2d aktVektor = null;          // der aktuelle Vektor2d
    Strecke2d aktStrecke =null;        // die aktuelle Strecke2d
    Text2d aktText2d = null;            // der aktuelle Text2D
    Dreieck2d aktDreieck = null;        // das aktuelle Dreieck2d
    RechtecksTyp2d aktRechteck = null;  // das aktuelle Rechteck2d
    PolyRechteck2d aktPolyRechteck = null;  // das aktuelle PolyRechteck2d
    SchnittpartnerRecord2d aktSR = null;    // der aktuelle SchnittRecord
    AbbildungsRecord2d aktAR = null;    // der aktuelle AbbildungsRecord
    VRecord2d aktAbbV = null;           // der aktuelle Vektor-Abbildungsrecord
    DRecord2d aktAbbD = null;           // der aktuelle Dreieck-Abbildungsrecord
    GSRecord2d aktAbbG = null;          // der aktuelle Gerade/Strecke-Abbildungsrecord
    PSRecord2d aktAbbP = null;
    ZSRecord2d aktAbbZ = null;
    SRecord2d aktAbbS = null;         // der aktuelle Selektor-Abbildungsrecord
    ARecord2d aktAbbA = null;         // der aktuelle Animations-Abbildungsrecord
    IntZwischenRecord aktIntZwischen = null;
    Bezier2d aktBezier = null;              // das aktuelle 2dimensionale Bezier-Objekt
    RationalBezier2d aktRatBezier = null;  // das aktuelle rationale 2d-Bezierobjekt 

    /**
     * belegeBezierDouble creates this point when it meets an x column and fills it at the
     * following y column. A y column therefore always refers to the point begun by the x cell just
     * before it.
     */
    Punkt2d aktBezierPunkt = null;          // der aktuelle 2d-Kontrollpunkt eines Bezierobjekts
    /**
     * The point is created as (0, 0, 1) at each x column. The y and z cells that follow overwrite
     * its second and third coordinates.
     */
    Punkt3d aktRatBezierPunkt = null;  // der aktuelle 3dimensionale Kontrollpunkt eines rationalen 2d-Bezierobjekts

    /**
     * Both read entry points set this field before parsing. belegeTextView copies the string from
     * row 4700 into it, and an empty string or a null view leaves it unchanged.
     */
    TextView zeigerAufTextView = null;
      
    /**
     * belegeTitelCaption fills these four titles from rows 10 to 13, and liesKS2dDateiMitTiteln
     * copies them out. loescheAlleListen does not clear them, so a stream without title rows
     * leaves the titles of the previous read in place.
     */
    String[] aktTitel ={"","","",""};  // aktuelle Titel

    
   // **********  Beginn Objektlisten ***********************    

    private Vector<F2dTyp> fListe = new Vector<F2dTyp>();                // Liste für die parameterlose F2d-Funktion
    private Vector<F2dParTyp> fParListe = new Vector<F2dParTyp>();       // Liste für " parameterabhängige " F2d-Funktion
    /**
     * Two paths fill this list: type 5 (rows 20 to 99) and type 330 (rows 4600 to 4699). Both
     * create an IntZwischenRecord in erzeugeListenObjekt. ergaenzeKListen later hands the list to
     * the ObjektListen.
     */
    private Vector<IntZwischenRecord> intZwischenListe = new Vector<IntZwischenRecord>();
    
    /**
     * These lists receive objects only during reading, through erzeugeListenObjekt.
     * loescheAlleListen empties them at the start of each read. Apart from the function lists,
     * they stay inside this object and are used as the search space of the hole* lookups.
     */
    private Vector<Kreis2d> kreisListe = new Vector<Kreis2d>();
    private Vector<Kreissektor2d> kreisSektorListe = new Vector<Kreissektor2d>();

    private Vector<Mandelbrot> mandelListe = new Vector<Mandelbrot>();
    private Vector<Julia> juliaListe = new Vector<Julia>();

    private Vector<Ellipse2d> ellipsenListe = new Vector<Ellipse2d>();
    private Vector<Ellipsensektor2d> ellipsenSektorListe = new Vector<Ellipsensektor2d>();

    private Vector<Gerade2d> geradenListe = new Vector<Gerade2d>();
    private Vector<Halbgerade2d> halbGeradenListe = new Vector<Halbgerade2d>();
    private Vector<PolygonTyp2d> polygonListe = new Vector<PolygonTyp2d>();
    private Vector<PunktTyp2d> punkteListe = new Vector<PunktTyp2d>();
    private Vector<VRTyp2d> vektorListe = new Vector<VRTyp2d>();
    private Vector<Strecke2d> streckenListe = new Vector<Strecke2d>();
    private Vector<Winkel2d> winkelListe = new Vector<Winkel2d>();
    private Vector<Messreihe2d> messreihenListe = new Vector<Messreihe2d>();
    private Vector<Text2d> text2dListe = new Vector<Text2d>();
    private Vector<Dreieck2d> dreiecksListe = new Vector<Dreieck2d>();
    private Vector<RechtecksTyp2d> rechtecksListe = new Vector<RechtecksTyp2d>();
    private Vector<PolyRechteck2d> polyRechtecksListe = new Vector<PolyRechteck2d>();
    /**
     * The intersection records use holePunkt, holeStrecke and holeObjekt while their row is being
     * read. The references they store therefore point into the lists above.
     */
    private Vector<SchnittpartnerRecord2d> schnittListe = new Vector<SchnittpartnerRecord2d>();
    private Vector<AbbildungsRecord2d> abbListe = new Vector<AbbildungsRecord2d>();
         
   private Vector<VRecord2d> matVListe = new Vector<VRecord2d>();    // für Vektor-Abbildungen
   private Vector<DRecord2d> matDListe = new Vector<DRecord2d>();    // für Dreieck2d-Abbildungen
   private Vector<GSRecord2d> matGListe = new Vector<GSRecord2d>();  // für Gerade2d und Strecke2d-Abbildung
   private Vector<PSRecord2d> matPListe = new Vector<PSRecord2d>();
   private Vector<ZSRecord2d> matZListe = new Vector<ZSRecord2d>();
   private Vector<SRecord2d> matSListe = new Vector<SRecord2d>();  // für Selektor-Abbildung
   private Vector<ARecord2d> matAListe = new Vector<ARecord2d>();  // für Animations-Abbildung
   private Vector<Bezier2d> bezierListe = new Vector<Bezier2d>();
   private Vector<RationalBezier2d> ratBezierListe = new Vector<RationalBezier2d>();
    
    /**
     * This field must be set before schreibKs2dInZeile or any belegeKs2d* setter runs, because
     * they dereference it without a check. schreibKS2dDatei, liesKS2dDatei and
     * liesKS2dDateiMitTiteln each assign it first.
     */
    KS2DAndroid zeigerAufKs2d=null;

    // **********  Ende Objektlisten ***********************    

    public StreamIO2dGraphen()
    {
      // Konstruktor der Oberklasse StreamIO wird gleich als erste Anweisung automatisch aufgerufen        
      
    }

    // Löschen aller Listen
      private void loescheAlleListen()
      {
       // Clearing happens at the start of each read, so the hole* lookups see only objects from
       // the current stream. The akt* fields keep their last references, and the function lists
       // already handed to an ObjektListen are not affected, because addAll copied the references
       // there.
       fListe.removeAllElements();
       fParListe.removeAllElements();
       
       kreisListe.removeAllElements();
       kreisSektorListe.removeAllElements();
       
       mandelListe.removeAllElements();
       juliaListe.removeAllElements();
       
       ellipsenListe.removeAllElements();
       ellipsenSektorListe.removeAllElements();
      
       geradenListe.removeAllElements();
       halbGeradenListe.removeAllElements();
       polygonListe.removeAllElements();
       punkteListe.removeAllElements();
       vektorListe.removeAllElements();
       streckenListe.removeAllElements();
       winkelListe.removeAllElements();
       messreihenListe.removeAllElements();
       text2dListe.removeAllElements();
       dreiecksListe.removeAllElements();
       bezierListe.removeAllElements();
       ratBezierListe.removeAllElements();
       rechtecksListe.removeAllElements();
       polyRechtecksListe.removeAllElements();
       schnittListe.removeAllElements();       
       abbListe.removeAllElements();
              
       matVListe.removeAllElements(); 
       matDListe.removeAllElements();  
       matGListe.removeAllElements(); 
       matPListe.removeAllElements();      
       matZListe.removeAllElements();
       matSListe.removeAllElements();
       matAListe.removeAllElements();
       intZwischenListe.removeAllElements();
      }  

    // ab dieser Zeile wird die aktuelle Objektzeile 
    // mit den Koordinatensystemparametern beschrieben
    private void schreibKs2dInZeile(int z)
     {
         // Column 0 receives 30, which is the type that holeAktObjektTyp returns for row 100.
         // erzeugeListenObjekt has no case for 30, so reading the row creates nothing, and
         // belegeKs2d* write the values straight into zeigerAufKs2d. Columns 1 to 4 hold the x and
         // y intervals.
         schreibShortXY(OTSpalte,z,(short) 30);schreibDoubleXY(TEXTSPALTE,z,zeigerAufKs2d.intervall.x.l);
         schreibDoubleXY(2,z,zeigerAufKs2d.intervall.x.r);schreibDoubleXY(3,z,zeigerAufKs2d.intervall.y.l);
         schreibDoubleXY(4,z,zeigerAufKs2d.intervall.y.r);schreibBooleanXY(5,z,zeigerAufKs2d.achsenZeichnen);
         schreibBooleanXY(6,z,zeigerAufKs2d.xAchseZeichnen);schreibBooleanXY(7,z,zeigerAufKs2d.yAchseZeichnen);
         // Columns 5 to 21 are flags, read back in belegeKs2dInt as int cells where 1 means true.
         schreibBooleanXY(8,z,zeigerAufKs2d.autoAchsenAnpassung);schreibBooleanXY(9,z,zeigerAufKs2d.xSkalaAuto);
         schreibBooleanXY(10,z,zeigerAufKs2d.ySkalaAuto);schreibBooleanXY(11,z,zeigerAufKs2d.xSkalaZeichnen);
         schreibBooleanXY(12,z,zeigerAufKs2d.ySkalaZeichnen);schreibBooleanXY(13,z,zeigerAufKs2d.xBeschriftungZeichnen);
         schreibBooleanXY(14,z,zeigerAufKs2d.yBeschriftungZeichnen);schreibBooleanXY(15,z,zeigerAufKs2d.gleicheEinheiten);
         schreibBooleanXY(16,z,zeigerAufKs2d.cmModus);schreibBooleanXY(17,z,zeigerAufKs2d.fangModus);
         schreibBooleanXY(18,z,zeigerAufKs2d.logSkalaX);schreibBooleanXY(19,z,zeigerAufKs2d.logSkalaY);
         schreibBooleanXY(20,z,zeigerAufKs2d.xGitterFlag);schreibBooleanXY(21,z,zeigerAufKs2d.yGitterFlag);
         // The tick counts are cast to short. Values above 32767 would therefore not come back
         // unchanged.
         schreibShortXY(22,z,(short) zeigerAufKs2d.skt_AnzX);schreibShortXY(23,z,(short) zeigerAufKs2d.skt_AnzY);
         // Columns 24 and 25 are labels, so they return through belegeKs2dString. Column 26
         // returns through belegeKs2dDouble. Columns 28 and 29 are flags again.
         schreibLabelXY(24,z,zeigerAufKs2d.varNameX);schreibLabelXY(25,z,zeigerAufKs2d.varNameY);
         schreibDoubleXY(26,z,zeigerAufKs2d.fangAbstand);schreibBooleanXY(28,z,zeigerAufKs2d.druckEinheit2CM);
         schreibBooleanXY(29,z,zeigerAufKs2d.sichtbar);
     }
     
    // erzeugt je nach aktuellem Objekttyp ein neues Objekt und nimmt es in die passende Liste auf
    private void erzeugeListenObjekt()
    {
     // This runs only for an int cell in column 0. The switch key is the type that
     // holeAktObjektTyp derived from the row, not the cell value. Types without a case, such as 1
     // to 4 for titles, 30 for the coordinate system, 40 and 603, create nothing. Their cells then
     // either go to a fixed target or are dropped.
     switch(aktObjektTyp)
       {
        // The point is created at (0, 0). Columns 1 and 2 of the same row supply its real
        // coordinates through belegePunktDouble.
        case 10: aktPunkt = new PunktTyp2d(0.0, 0.0);punkteListe.add(aktPunkt);break;
        
        case 11: aktStrecke = new Strecke2d();streckenListe.add(aktStrecke);break;
        case 12: aktDreieck = new Dreieck2d();dreiecksListe.add(aktDreieck);break;
        case 13: aktRechteck = new RechtecksTyp2d();rechtecksListe.add(aktRechteck);break;
        case 14: aktPolygon = new PolygonTyp2d();polygonListe.add(aktPolygon);break;
        case 16: aktVektor = new VRTyp2d();vektorListe.add(aktVektor);break;
        case 17: aktKreis = new Kreis2d();kreisListe.add(aktKreis);break;
        case 18: aktEllipse = new Ellipse2d();ellipsenListe.add(aktEllipse);break;        
        case 19: aktHalbgerade = new Halbgerade2d();halbGeradenListe.add(aktHalbgerade);break;
        case 20: aktGerade = new Gerade2d();geradenListe.add(aktGerade);break;
        case 21: aktW = new Winkel2d();winkelListe.add(aktW);break;
        case 22: aktKreisSektor = new Kreissektor2d();kreisSektorListe.add(aktKreisSektor);break;
        case 41 : aktBezier = new Bezier2d(); bezierListe.add(aktBezier);break;
        case 42 : aktRatBezier = new RationalBezier2d(); ratBezierListe.add(aktRatBezier);break;

        
        case 500: aktAbbV = new VRecord2d(); matVListe.add(aktAbbV); break;
        case 501: aktAbbD = new DRecord2d(); matDListe.add(aktAbbD); break;
        case 502: aktAbbZ = new ZSRecord2d(); matZListe.add(aktAbbZ); break;
        case 503: aktAbbG = new GSRecord2d(); matGListe.add(aktAbbG); break;
        case 504: aktAbbP = new PSRecord2d(); matPListe.add(aktAbbP); break;
        case 505: aktAbbS = new SRecord2d(); matSListe.add(aktAbbS); break;
        case 506: aktAbbA = new ARecord2d(); matAListe.add(aktAbbA); break;
        
        // Type 5 comes from rows 20 to 99 and shares this case with type 330 from rows 4600 to
        // 4699. Either way a fresh IntZwischenRecord becomes aktIntZwischen.
        case 5:
        case 330: aktIntZwischen = new IntZwischenRecord();intZwischenListe.add(aktIntZwischen);break;

        // Resetting tf2OK and tf3OK here makes sure the second and third part functions of a new
        // function are only filled after this function's own marker cells at columns 60 and 80.
        // Flags left over from the previous function would let their columns write into part
        // functions this function never created.
        case 25: aktF = new F2dTyp();tf2OK=false;tf3OK=false;fListe.add(aktF);
        break;
        case 28: aktFPar = new F2dParTyp();fParListe.add(aktFPar);
        break;
        case 32 : aktEllipsenSektor = new Ellipsensektor2d(); ellipsenSektorListe.add(aktEllipsenSektor);break;
        case 36 : aktPolyRechteck = new PolyRechteck2d(); polyRechtecksListe.add(aktPolyRechteck);break;
                
        // The text starts empty. Column 8 of the row replaces it in belegeText2dString.
        case 65 : aktText2d = new Text2d("");text2dListe.add(aktText2d);
        break;
        case 150: aktMessreihe = new Messreihe2d();messreihenListe.add(aktMessreihe);break;
         case 160: aktMandel = new Mandelbrot();mandelListe.add(aktMandel);break;
        case 170: aktJulia = new Julia();juliaListe.add(aktJulia);break;

        case 310:aktSR = new SchnittpartnerRecord2d();schnittListe.add(aktSR);break;
        
       case 320 : aktAR = new AbbildungsRecord2d();abbListe.add(aktAR);break;

       }  // end switch
       
     }  // end erzeugeListenObjekt
 
    
    /**
     * Colours stored as doubles are turned back into ints by rounding to the nearest long and
     * truncating to int. For example, 2.5 becomes 3 and -2.5 becomes -2, because Math.round rounds
     * halves upward. A value of 4294967295.0 becomes -1, since the cast keeps only the low 32
     * bits.
     */
    private int d2C(double r){return (int)(Math.round(r));}
    
     private void belegeTextView(String text)
        {
         // Row 4700 is the only path that reaches this method, through type 603 in
         // belegeObjektString. A missing view or an empty string leaves the view as it is.
         if (zeigerAufTextView==null) return;
         if (text.length()==0) return;
         zeigerAufTextView.setText(text);
         
        } 

  private void belegeF2dInt(short xint)
    //---------------------------------------------
    {
    // The columns mirror schreibF2dInZeile. Columns 1 to 34 hold the function itself. Each part
    // function takes 20 columns starting at 40, so the first uses 40 to 55, the second 60 to 75
    // and the third 80 to 95. Only these three levels have cases, and cells of a fourth part
    // function starting at column 100 match nothing.
    switch (aktSpalte)
      {
      // Boolean cells arrive as ints. Only the value 1 yields true, and any other value, including
      // 2 or -1, yields false.
      case 3:
        aktF.sichtbar = xint == 1;
        break;
      case 5:
        aktF.stil = getNewLineStyle(xint);
        break;
      case 6:
        aktF.verbinden = xint == 1;
        break;
      case 7:
        aktF.tangenteSichtbar = xint == 1;
        break;
      // Because there is no break here, column 9 also sets intSchritte. For example, a value of 2
      // in column 9 gives intTyp from code 2 and intSchritte = 2. The writer puts the real step
      // count in column 12 after column 9, so the final intSchritte comes from column 12.
      case 9:
        aktF.intTyp = KHTypen.getIntTyp(xint);
        // ohne break: auch intSchritte wird mit diesem Wert belegt
      case 12:
        aktF.intSchritte = xint;
        break;
      case 13:
        aktF.intZwischenCode = xint;
        break;
      case 16:
        aktF.intZwischenSichtbar = xint == 1;
        break;
      case 17:
        aktF.intZwischenMaster = xint == 1;
        break;
      case 18:
        aktF.intSichtbar = xint == 1;
        break;
      case 19:
        aktF.breite = xint;
        break;
      case 22:
        aktF.intStil = getNewFillStyle(xint);
        break;
      case 23:
        aktF.yAsympZeichnen = xint == 1;
        break;
      case 24:
        aktF.id = xint;
        break;
      case 30:
        aktF.sekante.p1OK = xint == 1;
        break;
      case 31:
        aktF.sekante.p2OK = xint == 1;
        break;
      case 32:
        aktF.sekante.dxZuerst = xint == 1;
        break;
      case 33:
        aktF.sekante.dreieckZeichnen = xint == 1;
        break;
      case 34:
        aktF.sekante.sichtbar = xint == 1;
        break;
      // Columns 45 to 49 are basis + 5 to basis + 9 of the first part function, with basis 40.
      // They go into aktF.fkt, which is never created here, so they depend on F2dTyp already
      // providing fkt.
      case 45:
        aktF.fkt.intGDazu.l = xint == 1;
        break;
      case 46:
        aktF.fkt.intGDazu.r = xint == 1;
        break;
      case 48:
        aktF.fkt.schar = xint == 1;
        break;
      case 49:
        aktF.fkt.parName = (char) xint;
        break;
      // Column 60 is the basis of the second part function. The writer puts the marker 26 there.
      // Only that value attaches a new TeilF2dTyp as fkt.folgeFkt and opens tf2OK for columns 61
      // to 75. Any other value leaves the chain and the flag unchanged.
      case 60:
        if (xint == 26)
          {
          aktF.fkt.folgeFkt = new TeilF2dTyp();
          tf2OK = aktF.fkt.folgeFkt != null;
          }
        break;
      case 65:
        // This guard and the ones like it keep columns 65 to 75 from reaching a second part
        // function before the marker at column 60 has created it.
        if (tf2OK) aktF.fkt.folgeFkt.intGDazu.l = xint == 1;
        break;
      case 66:
        if (tf2OK) aktF.fkt.folgeFkt.intGDazu.r = xint == 1;
        break;
      case 68:
        if (tf2OK) aktF.fkt.folgeFkt.schar = xint == 1;
        break;
      case 69:
        if (tf2OK) aktF.fkt.folgeFkt.parName = (char) xint;
        break;
      // Column 80 works the same way for the third level. It attaches fkt.folgeFkt.folgeFkt, so it
      // requires that the second level already exists. The writer guarantees this, because the
      // marker at 80 is only written for a chain of at least three parts.
      case 80:
        if (xint == 26)
          {
          aktF.fkt.folgeFkt.folgeFkt = new TeilF2dTyp();
          tf3OK = (aktF.fkt.folgeFkt.folgeFkt != null);
          }
        break;
      case 85:
        if (tf3OK) aktF.fkt.folgeFkt.folgeFkt.intGDazu.l = xint == 1;
        break;
      case 86:
        if (tf3OK) aktF.fkt.folgeFkt.folgeFkt.intGDazu.r = xint == 1;
        break;
      case 88:
        if (tf3OK) aktF.fkt.folgeFkt.folgeFkt.schar = xint == 1;
        break;
      case 89:
        if (tf3OK) aktF.fkt.folgeFkt.folgeFkt.parName = (char) xint;
        break;
      }
    }//belegeF2dInt

  //
  private void belegeF2dDouble(double xd)
    //----------------------------------------
    {
    // Colour columns 4, 20, 21, 29, 55, 75 and 95 were written with schreibIntXY. They are read
    // here as doubles and rounded back with d2C.
    switch (aktSpalte)
      {
      case 4:
        aktF.farbe = d2C(xd);
        break;
      case 8:
        aktF.tangenteBei = xd;
        break;
      // Only the first entry of intZwischenIntervall is stored in the row, in columns 10 and 11.
      // Any further entries keep whatever F2dTyp gives them.
      case 10:
        aktF.intZwischenIntervall[0].l = xd;
        break;
      case 11:
        aktF.intZwischenIntervall[0].r = xd;
        break;
      case 14:
        aktF.intIntervall.l = xd;
        break;
      case 15:
        aktF.intIntervall.r = xd;
        break;
      case 20:
        aktF.intRahmenFarbe = d2C(xd);
        break;
      case 21:
        aktF.intFuellFarbe = d2C(xd);
        break;
      case 25:
        aktF.sekante.p1.x = xd;
        break;
      case 26:
        aktF.sekante.p1.y = xd;
        break;
      case 27:
        aktF.sekante.p2.x = xd;
        break;
      case 28:
        aktF.sekante.p2.y = xd;
        break;
      case 29:
        aktF.sekante.farbe = d2C(xd);
        break;
      // Columns 41 to 44, 50 to 53 and 55 are basis + 1 to + 4, + 10 to + 13 and + 15 of the first
      // part function. The second and third part functions repeat the same offsets from bases 60
      // and 80.
      case 41:
        aktF.fkt.intervall.x.l = xd;
        break;
      case 42:
        aktF.fkt.intervall.x.r = xd;
        break;
      case 43:
        aktF.fkt.intervall.y.l = xd;
        break;
      case 44:
        aktF.fkt.intervall.y.r = xd;
        break;
      case 50:
        aktF.fkt.scharInt.l = xd;
        break;
      case 51:
        aktF.fkt.scharInt.r = xd;
        break;
      case 52:
        aktF.fkt.ds = xd;
        break;
      case 53:
        aktF.fkt.s = xd;
        break;
      case 55:
        aktF.fkt.farbeScharGraphHervorheben = d2C(xd);
        break;
      case 61:
        if (tf2OK) aktF.fkt.folgeFkt.intervall.x.l = xd;
        break;
      case 62:
        if (tf2OK) aktF.fkt.folgeFkt.intervall.x.r = xd;
        break;
      case 63:
        if (tf2OK) aktF.fkt.folgeFkt.intervall.y.l = xd;
        break;
      case 64:
        if (tf2OK) aktF.fkt.folgeFkt.intervall.y.r = xd;
        break;
      case 70:
        if (tf2OK) aktF.fkt.folgeFkt.scharInt.l = xd;
        break;
      case 71:
        if (tf2OK) aktF.fkt.folgeFkt.scharInt.r = xd;
        break;
      case 72:
        if (tf2OK) aktF.fkt.folgeFkt.ds = xd;
        break;
      case 73:
        if (tf2OK) aktF.fkt.folgeFkt.s = xd;
        break;
      case 75:
        if (tf2OK) aktF.fkt.folgeFkt.farbeScharGraphHervorheben = d2C(xd);
        break;
      case 81:
        if (tf3OK) aktF.fkt.folgeFkt.folgeFkt.intervall.x.l = xd;
        break;
      case 82:
        if (tf3OK) aktF.fkt.folgeFkt.folgeFkt.intervall.x.r = xd;
        break;
      case 83:
        if (tf3OK) aktF.fkt.folgeFkt.folgeFkt.intervall.y.l = xd;
        break;
      case 84:
        if (tf3OK) aktF.fkt.folgeFkt.folgeFkt.intervall.y.r = xd;
        break;
      case 90:
        if (tf3OK) aktF.fkt.folgeFkt.folgeFkt.scharInt.l = xd;
        break;
      case 91:
        if (tf3OK) aktF.fkt.folgeFkt.folgeFkt.scharInt.r = xd;
        break;
      case 92:
        if (tf3OK) aktF.fkt.folgeFkt.folgeFkt.ds = xd;
        break;
      case 93:
        if (tf3OK) aktF.fkt.folgeFkt.folgeFkt.s = xd;
        break;
      case 95:
        if (tf3OK) aktF.fkt.folgeFkt.folgeFkt.farbeScharGraphHervorheben = d2C(xd);
        break;
      }
    }// belegeF2dDouble

  //
  private void belegeF2dString(String xs)
    //-------------------------------------------
    {
    // The term columns are basis + 7, that is 47, 67 and 87. Every term passes through
    // KHMath.fTermAnDecSepAnpassen before it is stored, both at top level and at each nesting
    // depth.
    switch (aktSpalte)
      {
      case 1:
        aktF.name = xs;
        break;
      case 2:
        aktF.varName = xs;
        break;
      case 47:
        aktF.fkt.term = KHMath.fTermAnDecSepAnpassen(xs);
        break;
      case 67:
        if (tf2OK) aktF.fkt.folgeFkt.term = KHMath.fTermAnDecSepAnpassen(xs);
        break;
      case 87:
        if (tf3OK) aktF.fkt.folgeFkt.folgeFkt.term = KHMath.fTermAnDecSepAnpassen(xs);
        break;
      }
    }//belegeF2dString

//#########################################!!!!!!!!!!!!!!!!!!!   Parfunktionen
  //
  private void belegeF2dParInt(short xint)
    //---------------------------------------------
    {
    // The columns mirror schreibF2dParInZeile. Column 10 holds the writer's stil - 1, which is
    // handed to getNewLineStyle. Column 20 holds the line width, and column 21 holds the id used
    // by holeFPar.
    switch (aktSpalte)
      {

      case 3:
        aktFPar.sichtbar = xint == 1;
        break;
      case 4:
        // The writer stores the character as a short. Casting back to char restores the same 16
        // bits, so any char value survives the round trip.
        aktFPar.parSymbol = (char) xint;
        break;
      case 5:
        aktFPar.intGDazu.l = xint == 1;
        break;
      case 6:
        aktFPar.intGDazu.r = xint == 1;
        break;
      case 10:
        aktFPar.stil = getNewLineStyle(xint);
        break;
      case 11:
        aktFPar.verbinden = xint == 1;
        break;
      case 12:
        aktFPar.schar = xint == 1 ;
        break;
      case 15:
        aktFPar.scharParName = (char) xint;
        break;
      case 20: aktFPar.breite=xint; break;
      case 21:
        aktFPar.id = xint;
        break;
      }
    }//belegeF2dParInt

  //
  private void belegeF2dParDouble(double x)
    //---------------------------------
    {
    // Columns 1 and 2 hold the parameter interval, 13 and 14 hold t and dt, 16 and 17 hold the
    // family interval, and 18 and 19 hold ds and s. Column 9 is the colour, which comes back
    // through d2C.
    switch (aktSpalte)
      {
      case 1:
        aktFPar.intervall.l = x;
        break;
      case 2:
        aktFPar.intervall.r = x;
        break;
      case 9:
        aktFPar.farbe = d2C(x);
        break;
      case 13:
        aktFPar.t = x;
        break;
      case 14:
        aktFPar.dt = x;
        break;
      case 16:
        aktFPar.scharInt.l = x;
        break;
      case 17:
        aktFPar.scharInt.r = x;
        break;
      case 18:
        aktFPar.ds = x;
        break;
      case 19:
        aktFPar.s = x;
        break;
      }
    }//belegeF2dParDouble

  //
  private void belegeF2dParString(String xs)
    //---------------------------------
    {
    // Both coordinate terms pass through KHMath.fTermAnDecSepAnpassen, like the terms of plain
    // functions.
    switch (aktSpalte)
      {
      case 7:
        aktFPar.xTerm = KHMath.fTermAnDecSepAnpassen(xs);
        break;
      case 8:
        aktFPar.yTerm = KHMath.fTermAnDecSepAnpassen(xs);
        break;
      }
    }//belegeF2dParString

//+++++++++++++++++++++++++++++++++++++!!!!!!!!!!!!!!!!!!   Kreis
  //
  private void belegeKreisInt(short xint)
    {
    // This is the only setter family with a null guard. Cells of type 17 that arrive before any
    // circle has been created by a column-0 marker are silently dropped.
    if (aktKreis == null) return;
    switch (aktSpalte)
      {
      // Columns 1 to 8 follow the layout of schreibEinzelPunktXY for the centre m: 1 is x, 2 is y,
      // 3 is colour, 4 is symbol, 5 is symbol angle, 6 is text, 7 is text position and 8 is
      // gehoertZu. Of these, 4, 5, 7 and 8 are handled here.
      case 8:
        aktKreis.m.gehoertZu = xint;
        break;
      case 4:
        aktKreis.m.symbol = xint;
        break;
      case 5:
        aktKreis.m.symbolWinkel = xint;
        break;
      case 7:
        aktKreis.m.textPos = KHTypen.getTextPos(xint);
        break;

      case 11:
        aktKreis.stil = getNewLineStyle(xint);
        break;
      case 15:
        aktKreis.fuellen = (xint == 1);
        break;
      case 16:
        aktKreis.teilBogenZeichnen = (xint == 1);
        break;

      case 18:
        aktKreis.fuellStil = xint;
        break;
      case 19:
        aktKreis.id = xint;
        break;
      case 20:
        aktKreis.dynamisch = (xint == 1);
        break;
      case 21:
        aktKreis.bewegenErlauben = (xint == 1);
        break;
      case 22:
        aktKreis.gehoertZu = xint;
        break;
      case 23:
        aktKreis.verformenErlauben = (xint == 1);
        break;
      case 24:
        aktKreis.visible = (xint == 1);
        break;
      case 25:
        aktKreis.istKreisDurch1P = (xint == 1);
        break;
      case 26:
        aktKreis.idP = xint;
        break;

      // Columns 30 to 33 are the centre's own id and the ids of its D, PS and Z mapping records.
      // zeigerAufAbbildungenErneuern later resolves the last three into record references.
      case 30:
        aktKreis.m.id = xint;
        break;
      case 31:
        aktKreis.m.idD = xint;
        break;
      case 32:
        aktKreis.m.idPS = xint;
        break;
      case 33:
        aktKreis.m.idZS = xint;
        break;

      // Columns 36 to 39 describe a circle through three points. Only the ids are stored here.
      // checkKreiseAufPBindung turns them into point references, and only when istKreisDurch3P is
      // set.
      case 36:
        aktKreis.istKreisDurch3P = (xint == 1);
        break;
      case 37:
        aktKreis.idP1 = xint;
        break;
      case 38:
        aktKreis.idP2 = xint;
        break;
      case 39:
        aktKreis.idP3 = xint;
        break;
      }
    }//belegeKreisInt

  //
  private void belegeKreisDouble(double x)
    {
    if (aktKreis == null) return;
    switch (aktSpalte)
      {

      // Columns 34 and 35 hold refV, which schreibKreisInZeile writes right after the four centre
      // ids.
      case 34:
        aktKreis.refV.x = x;
        break;
      case 35:
        aktKreis.refV.y = x;
        break;

      case 17:
        aktKreis.fuellFarbe = d2C(x);
        break;
      case 12:
        aktKreis.startWinkel = x;
        break;
      case 13:
        aktKreis.endWinkel = x;
        break;
      case 14:
        aktKreis.deltaW = x;
        break;
      case 9:
        aktKreis.r = x;
        break;
      case 10:
        aktKreis.farbe = d2C(x);
        break;
      case 1:
        aktKreis.m.p.x = x;
        break;
      case 2:
        aktKreis.m.p.y = x;
        break;
      case 3:
        aktKreis.m.farbe = d2C(x);
        break;

      // Column 40 holds the caption string, 41 to 47 hold the caption's anchor, two direction
      // vectors and stretch factor, and 48 and 49 hold its offset. This matches the end of
      // schreibKreisInZeile.
      case 41:
        aktKreis.t2.a.x = x;
        break;
      case 42:
        aktKreis.t2.a.y = x;
        break;
      case 43:
        aktKreis.t2.r1.x = x;
        break;
      case 44:
        aktKreis.t2.r1.y = x;
        break;
      case 45:
        aktKreis.t2.r2.x = x;
        break;
      case 46:
        aktKreis.t2.r2.y = x;
        break;
      case 47:
        aktKreis.t2.streckFaktor = x;
        break;
      case 48:
        aktKreis.t2Offset.x = x;
        break;
      case 49:
        aktKreis.t2Offset.y = x;
        break;
      }//switch aktSpalte

    }//belegeKreisDouble

  //
  private void belegeKreisString(String s)
    {
    if (aktKreis == null) return;
    switch (aktSpalte)
      {
      case 6:
        aktKreis.m.text = s;
        break;
      case 40:
        aktKreis.t2.s = s;
        break;
      }
    }//belegeKreisString
  //+++++++++++++++++++++++++++++++++++++++++++++!!!!!!!!!!!!!!!!!!   Kreissektor

  //
  private void belegeKreisSektorInt(short xint)
    {
    // The columns mirror schreibKreissektorInZeile. The centre takes columns 1 to 8, and the
    // sector's own fields start at 16, with 18 as line style, 22 to 24 as flags, 26 as fill style
    // and 30 as id.
    switch (aktSpalte)
      {
      case 8:
        aktKreisSektor.m.gehoertZu = xint;
        break;
      case 4:
        aktKreisSektor.m.symbol = xint;
        break;
      case 5:
        aktKreisSektor.m.symbolWinkel = xint;
        break;
      case 7:
        aktKreisSektor.m.textPos = KHTypen.getTextPos(xint);
        break;

      case 18:
        aktKreisSektor.stil = getNewLineStyle(xint);
        break;
      case 22:
        aktKreisSektor.begrenzungZeichnen = (xint == 1);
        break;
      case 23:
        aktKreisSektor.neunzigGradSymbol = (xint == 1);
        break;
      case 24:
        aktKreisSektor.fuellen = (xint == 1);
        break;

      case 26:
        aktKreisSektor.fuellStil = getNewFillStyle(xint);
        break;
      case 27:
        aktKreisSektor.bewegenErlauben = (xint == 1);
        break;
      case 28:
        aktKreisSektor.dynamisch = (xint == 1);
        break;
      case 29:
        aktKreisSektor.verformenErlauben = (xint == 1);
        break;
      case 30:
        aktKreisSektor.id = xint;
        break;
      }//switch aktSpalte

    }//belegeKreisSektorInt

  //
  private void belegeKreisSektorDouble(double x)
    {
    // Column 16 is the radius, 19 to 21 are the start angle, end angle and angle step, and 17 and
    // 25 are colours rounded by d2C.
    switch (aktSpalte)
      {
      case 1:
        aktKreisSektor.m.p.x = x;
        break;
      case 2:
        aktKreisSektor.m.p.y = x;
        break;
      case 3:
        aktKreisSektor.m.farbe = d2C(x);
        break;
      case 16:
        aktKreisSektor.r = x;
        break;
      case 17:
        aktKreisSektor.farbe = d2C(x);
        break;
      case 19:
        aktKreisSektor.startWinkel = x;
        break;
      case 20:
        aktKreisSektor.endWinkel = x;
        break;
      case 21:
        aktKreisSektor.deltaW = x;
        break;
      case 25:
        aktKreisSektor.fuellFarbe = d2C(x);
        break;
      }//switch aktSpalte

    }//belegeKreisSektorDouble

  //
  private void belegeKreisSektorString(String s)
    {
    switch (aktSpalte)
      {

      case 6:
        aktKreisSektor.m.text = s;
        break;
      }
    }//belegeKreisSektorString

  //
  //=================================================================!!!!!!!!!!!!!!!! KS  Koordinaten-System
  private void belegeKs2dInt(short xint)
    //-------------------------------------
    {
    // Each boolean column compares the stored int with 1. Columns 22 and 23 are the only plain
    // numbers among the int cells, namely the tick counts written as shorts by schreibKs2dInZeile.
    switch (aktSpalte)
      {
      case 5:
        zeigerAufKs2d.achsenZeichnen = xint == 1;
        break;
      case 6:
        zeigerAufKs2d.xAchseZeichnen = xint == 1;
        break;
      case 7:
        zeigerAufKs2d.yAchseZeichnen = xint == 1;
        break;
      case 8:
        zeigerAufKs2d.autoAchsenAnpassung = xint == 1;
        break;
      case 9:
        zeigerAufKs2d.xSkalaAuto = xint == 1;
        break;
      case 10:
        zeigerAufKs2d.ySkalaAuto = xint == 1;
        break;
      case 11:
        zeigerAufKs2d.xSkalaZeichnen = xint == 1;
        break;
      case 12:
        zeigerAufKs2d.ySkalaZeichnen = xint == 1;
        break;
      case 13:
        zeigerAufKs2d.xBeschriftungZeichnen = xint == 1;
        break;
      case 14:
        zeigerAufKs2d.yBeschriftungZeichnen = xint == 1;
        break;
      case 15:
        zeigerAufKs2d.gleicheEinheiten = xint == 1;
        break;
      case 16:
        zeigerAufKs2d.cmModus = xint == 1;
        break;
      case 17:
        zeigerAufKs2d.fangModus = xint == 1;
        break;

      case 18:
        zeigerAufKs2d.logSkalaX = xint == 1;
        break;
      case 19:
        zeigerAufKs2d.logSkalaY = xint == 1;
        break;

      case 20:
        zeigerAufKs2d.xGitterFlag = xint == 1;
        break;
      case 21:
        zeigerAufKs2d.yGitterFlag = xint == 1;
        break;
      case 22:
        zeigerAufKs2d.skt_AnzX = xint;
        break;
      case 23:
        zeigerAufKs2d.skt_AnzY = xint;
        break;
      case 28:
        zeigerAufKs2d.druckEinheit2CM = xint == 1;
        break;
      case 29:
        zeigerAufKs2d.sichtbar = xint == 1;
        break;
      }
    }//belegeKs2dInt

  //
  private void belegeKs2dDouble(double x)
    {
    // Columns 1 to 4 are the visible x and y ranges. Column 26 is fangAbstand, which
    // schreibKs2dInZeile writes as a double.
    switch (aktSpalte)
      {

      case 1:
        zeigerAufKs2d.intervall.x.l = x;
        break;
      case 2:
        zeigerAufKs2d.intervall.x.r = x;
        break;
      case 3:
        zeigerAufKs2d.intervall.y.l = x;
        break;
      case 4:
        zeigerAufKs2d.intervall.y.r = x;
        break;
      case 26:
        zeigerAufKs2d.fangAbstand = x;
        break;
      }
    }//belegeKs2dDouble

  //
  private void belegeKs2dString(String s)
    {
    // Columns 24 and 25 are axis variable names written by schreibLabelXY. They arrive as label
    // records, which is why they come through the string path.
    switch (aktSpalte)
      {
      case 24:
        zeigerAufKs2d.varNameX = s;
        break;
      case 25:
        zeigerAufKs2d.varNameY = s;
        break;
      }
    }//belegeKs2dString
  //-----------------------------------------
  //=================================================================

/*
 * Lint flags new Integer(...), which the ID lists below use when adding values.
 */
    //
    // Mandelbrot
    //

    private void belegeMandelbrotInt(short wert) {
        // The columns mirror schreibMandelbrotInZeile. Column 3 is the active flag and column 12
        // is the step count for convergence. Columns 4 and 5 are skipped by the writer.
        switch (aktSpalte) {
            case 3:
                aktMandel.aktiv = (wert == 1);
                break;
            case 12:
                aktMandel.schrittzahlFuerKonvergenz = wert;
                break;
            default:
                break;
        }
    }

    private void belegeMandelbrotDouble(double wert) {
        // Columns 6 to 9 hold the x and y ranges, and columns 10 and 11 hold the two colours as
        // d2C-rounded values.
        switch (aktSpalte) {
            case 6:
                aktMandel.intervall.x.l = wert;
                break;
            case 7:
                aktMandel.intervall.x.r = wert;
                break;
            case 8:
                aktMandel.intervall.y.l = wert;
                break;
            case 9:
                aktMandel.intervall.y.r = wert;
                break;
            case 10:
                aktMandel.konvergenzFarbe = d2C(wert);
                break;
            case 11:
                aktMandel.startFarbe = d2C(wert);
                break;
            default:
                break;
        }
    }

    private void belegeMandelbrotString(String wert) {
        switch (aktSpalte) {
            default:
                break;
        }
    }

    //
    // Julia
    //
    private void belegeJuliaInt(short wert) {
        // Julia rows share the Mandelbrot layout for columns 3 to 12. They add the complex
        // constant in columns 13 and 14.
        switch (aktSpalte) {
            case 3:
                aktJulia.aktiv = (wert == 1);
                break;
            case 12:
                aktJulia.schrittzahlFuerKonvergenz = wert;
                break;
            default:
                break;
        }
    }

    private void belegeJuliaDouble(double wert) {
        switch (aktSpalte) {
            case 6:
                aktJulia.intervall.x.l = wert;
                break;
            case 7:
                aktJulia.intervall.x.r = wert;
                break;
            case 8:
                aktJulia.intervall.y.l = wert;
                break;
            case 9:
                aktJulia.intervall.y.r = wert;
                break;
            case 10:
                aktJulia.konvergenzFarbe = d2C(wert);
                break;
            case 11:
                aktJulia.startFarbe = d2C(wert);
                break;
            // The writer places the constant after the step count, so the real and imaginary parts
            // land in columns 13 and 14.
            case 13:
                aktJulia.cWert.x = wert;
                break;
            case 14:
                aktJulia.cWert.y = wert;
                break;
            default:
                break;
        }
    }

    private void belegeJuliaString(String wert) {
        switch (aktSpalte) {
            default:
                break;
        }
    }

    //
    // EllipsenSektor
    //

    private void belegeEllipsenSektorInt(short wert) {
        short spalte = aktSpalte;
        // Every column from 100 upward folds to 100, and the switch has no case 100. Such cells
        // are therefore ignored, while the folding keeps them away from the cases below.
        if (spalte >= 100) spalte = 100;

        // The sector wraps a full ellipse elli. Columns 1 to 8 describe its centre in
        // schreibEinzelPunktXY layout, and columns 12 to 18 describe its line, fill and movement
        // options, as written by schreibEllipsenSektorInZeile.
        switch (spalte) {
            case 4:
                aktEllipsenSektor.elli.m.symbol = wert;
                break;
            case 5:
                aktEllipsenSektor.elli.m.symbolWinkel = wert;
                break;
            case 7:
                aktEllipsenSektor.elli.m.textPos = KHTypen.getTextPos(wert);
                break;
            case 8:
                aktEllipsenSektor.elli.m.gehoertZu = wert;
                break;
            case 12:
                aktEllipsenSektor.elli.stil = getNewLineStyle(wert);
                break;
            case 13:
                aktEllipsenSektor.elli.fuellen = (wert == 1);
                break;
            case 15:
                aktEllipsenSektor.elli.fuellStil = getNewFillStyle(wert);
                break;
            case 16:
                aktEllipsenSektor.elli.bewegenErlauben = (wert == 1);
                break;
            case 17:
                aktEllipsenSektor.elli.verformenErlauben = (wert == 1);
                break;
            case 18:
                aktEllipsenSektor.elli.dynamisch = (wert == 1);
                break;
            case 24:
                aktEllipsenSektor.id = wert;
                break;
            // Column 40 is written separately after the sector fields. It holds only the
            // focal-point drawing flag of the inner ellipse.
            case 40:
                aktEllipsenSektor.elli.brennpunkteZeichnen = (wert == 1);
                break;


            default:
                break;
        }
    }

    private void belegeEllipsenSektorDouble(double wert) {
        // Columns 9 and 10 are the semi-axes a and b, 19 and 20 are the axis direction ra, and 21
        // and 22 are the sector angles. The writer emits them in ascending order, so they are all
        // present when column 22 arrives.
        switch (aktSpalte) {
            case 1:
                aktEllipsenSektor.elli.m.p.x = wert;
                break;
            case 2:
                aktEllipsenSektor.elli.m.p.y = wert;
                break;
            case 3:
                aktEllipsenSektor.elli.m.farbe = d2C(wert);
                break;
            case 9:
                aktEllipsenSektor.elli.a = wert;
                break;
            case 10:
                aktEllipsenSektor.elli.b = wert;
                break;
            case 19:
                aktEllipsenSektor.elli.ra.x = wert;
                break;
            case 20:
                aktEllipsenSektor.elli.ra.y = wert;
                break;
            case 14:
                aktEllipsenSektor.elli.fuellFarbe = d2C(wert);
                break;
            case 11:
                aktEllipsenSektor.elli.farbe = d2C(wert);
                break;

            case 21:
                aktEllipsenSektor.startW = wert;
                break;
            // The end angle is the last geometric cell, so this is where the derived values are
            // computed. A zero direction vector is replaced by (1, 0) before
            // berechneDrehwinkelUndMatrix and updateGroessen run, so an ellipse stored without a
            // direction is taken as aligned with the x axis.
            case 22:
                aktEllipsenSektor.endW = wert;
                if (KHMath.nullVektor(aktEllipsenSektor.elli.ra))
                    aktEllipsenSektor.elli.setRa(1.0, 0.0);
                aktEllipsenSektor.elli.berechneDrehwinkelUndMatrix();
                aktEllipsenSektor.elli.updateGroessen();
                break;
            case 23:
                aktEllipsenSektor.farbe = d2C(wert);
                break;

            default:
                break;
        }
    }

    private void belegeEllipsenSektorString(String wert) {
        switch (aktSpalte) {
            case 6:
                aktEllipsenSektor.elli.m.text = wert;
                break;
            default:
                break;
        }
    }

    //
    // Ellipse
    //
    private void belegeEllipseInt(short wert) {
        // The circle-id blocks collapse into single cases. Columns 100 to 199 become 100 for focus
        // f1, 200 to 299 become 200 for focus f2, and 300 and above become 300 for the moving
        // point aktP. For example, column 203 lands in case 200 and appends to f2.kreisIDs.
        short spalte = aktSpalte;
        if (spalte >= 300)
            spalte = 300;
        else if (spalte >= 200)
            spalte = 200;
        else if (spalte >= 100)
            spalte = 100;

        switch (spalte) {
            case 4:
                aktEllipse.m.symbol = wert;
                break;
            case 5:
                aktEllipse.m.symbolWinkel = wert;
                break;
            case 7:
                aktEllipse.m.textPos = KHTypen.getTextPos(wert);
                break;
            case 8:
                aktEllipse.m.gehoertZu = wert;
                break;
            case 12:
                aktEllipse.stil = getNewLineStyle(wert);
                break;
            case 13:
                aktEllipse.fuellen = (wert == 1);
                break;
            case 15:
                aktEllipse.fuellStil = getNewFillStyle(wert);
                break;
            case 16:
                aktEllipse.id = wert;
                break;
            case 17:
                aktEllipse.bewegenErlauben = (wert == 1);
                break;
            case 22:
                aktEllipse.brennpunkteZeichnen = (wert == 1);
                break;
            case 23:
                aktEllipse.hAZeichnen = (wert == 1);
                break;
            case 24:
                aktEllipse.hBZeichnen = (wert == 1);
                break;
            // The text positions of the three auxiliary points sit at the end of their groups: 27
            // for f1, 33 for f2 and 42 for aktP. They match the columns schreibEllipseInZeile uses
            // after each colour and label.
            case 27:
                aktEllipse.f1.textPos = KHTypen.getTextPos(wert);
                break;
            case 33:
                aktEllipse.f2.textPos = KHTypen.getTextPos(wert);
                break;

            case 37:
                aktEllipse.verformenErlauben = (wert == 1);
                break;
            case 38:
                aktEllipse.brennpunktRadienZeichnen = (wert == 1);
                break;
            case 42:
                aktEllipse.aktP.textPos = KHTypen.getTextPos(wert);
                break;

            // Ids come in blocks of four: 60 to 63 for the centre, 70 to 73 for f1, 80 to 83 for
            // f2 and 90 to 93 for aktP. Each block holds the point id followed by its D, PS and Z
            // record ids.
            case 60:
                aktEllipse.m.id = wert;
                break;
            case 61:
                aktEllipse.m.idD = wert;
                break;
            case 62:
                aktEllipse.m.idPS = wert;
                break;
            case 63:
                aktEllipse.m.idZS = wert;
                break;

            case 70:
                aktEllipse.f1.id = wert;
                break;
            case 71:
                aktEllipse.f1.idD = wert;
                break;
            case 72:
                aktEllipse.f1.idPS = wert;
                break;
            case 73:
                aktEllipse.f1.idZS = wert;
                break;
            case 80:
                aktEllipse.f2.id = wert;
                break;
            case 81:
                aktEllipse.f2.idD = wert;
                break;
            case 82:
                aktEllipse.f2.idPS = wert;
                break;
            case 83:
                aktEllipse.f2.idZS = wert;
                break;
            case 90:
                aktEllipse.aktP.id = wert;
                break;
            case 91:
                aktEllipse.aktP.idD = wert;
                break;
            case 92:
                aktEllipse.aktP.idPS = wert;
                break;
            case 93:
                aktEllipse.aktP.idZS = wert;
                break;

            // Every cell of a circle-id block appends one entry, so the list keeps the order of
            // the columns. Duplicate ids are appended again, not merged.
            case 100:
                aktEllipse.f1.kreisIDs.add(new Integer(wert));
                break;
            case 200:
                aktEllipse.f2.kreisIDs.add(new Integer(wert));
                break;
            case 300:
                aktEllipse.aktP.kreisIDs.add(new Integer(wert));
                break;

            default:
                break;
        }
    }

    private void belegeEllipseDouble(double wert) {
        switch (aktSpalte) {
            case 1:
                aktEllipse.m.p.x = wert;
                break;
            case 2:
                aktEllipse.m.p.y = wert;
                break;
            case 3:
                aktEllipse.m.farbe = d2C(wert);
                break;
            case 9:
                aktEllipse.a = wert;
                break;
            case 10:
                aktEllipse.b = wert;
                break;
            case 18:
                aktEllipse.ra.x = wert;
                break;
            // Column 19 completes the axis direction after a, b and ra.x. updateRb,
            // berechneDrehwinkelUndMatrix and updateGroessen run here, once, in that order.
            case 19:
                aktEllipse.ra.y = wert;
                aktEllipse.updateRb();
                aktEllipse.berechneDrehwinkelUndMatrix();
                aktEllipse.updateGroessen();
                break;
            case 14:
                aktEllipse.fuellFarbe = d2C(wert);
                break;
            case 11:
                aktEllipse.farbe = d2C(wert);
                break;

            case 20:
                aktEllipse.hAFarbe = d2C(wert);
                break;
            case 21:
                aktEllipse.hBFarbe = d2C(wert);
                break;
            case 25:
                aktEllipse.f1.farbe = d2C(wert);
                break;
            case 31:
                aktEllipse.f2.farbe = d2C(wert);
                break;
            // Column 39 is the angle of the moving point. berechneR1R2 runs as soon as it is set
            // and uses the axes and direction already read from columns 9 to 19.
            case 39:
                aktEllipse.theta1 = wert;
                aktEllipse.berechneR1R2();
                break;
            case 40:
                aktEllipse.aktP.farbe = d2C(wert);
                break;
            default:
                break;
        }
    }

    /**
     * The label columns are 6 for the centre, 26 for f1, 32 for f2 and 41 for aktP. Each is
     * preceded by the colour cell of the same point.
     */
    private void belegeEllipseString(String wert) {
        switch (aktSpalte) {
            case 6:
                aktEllipse.m.text = wert;
                break;
            case 26:
                aktEllipse.f1.text = wert;
                break;
            case 32:
                aktEllipse.f2.text = wert;
                break;
            case 41:
                aktEllipse.aktP.text = wert;
                break;
            default:
                break;
        }
    }


    //
    // Gerade
    //

    private void belegeGeradeInt(short wert) {
        // Orthogonal ids are written at 200, 210, 220 and so on. Every column from 200 to 299
        // folds to 200, while columns 300 to 302 stay as they are for the two-point definition.
        short spalte = aktSpalte;
        if (spalte >= 200 && spalte < 300)
            spalte = 200;

        switch (spalte) {
            case 1:
                // Column 1 holds the ordinal of the input kind, which KHTypen.getGeradenVorgabe
                // turns back into the type.
                aktGerade.vorgabe = KHTypen.getGeradenVorgabe(wert);
                break;
            case 7:
                aktGerade.stil = getNewLineStyle(wert);
                break;
            case 14:
                aktGerade.id = wert;
                break;
            case 15:
                aktGerade.bewegenErlauben = (wert == 1);
                break;
            case 16:
                aktGerade.dynamisch = (wert == 1);
                break;
            case 17:
                aktGerade.breite = wert;
                break;
            case 18:
                aktGerade.idGS = wert;
                break;
            case 19:
                aktGerade.idS = wert;
                break;
            case 20:
                aktGerade.istParallele = (wert == 1);
                break;
            case 21:
                aktGerade.istOrthogonale = (wert == 1);
                break;
            case 33:
                aktGerade.bezugsTyp = wert;
                break;
            case 36:
                aktGerade.idBezugsG = wert;
                break;
            case 37:
                aktGerade.idBezugsS = wert;
                break;
            case 38:
                aktGerade.idBezugsH = wert;
                break;
            // Parallel slots sit ten columns apart, at 41, 51, 61, 71 and 81, and fill idParaG[0]
            // to idParaG[4]. Each slot also appends a Parallele2d. The writer emits the slots in
            // order from 41, so the z-th entry of parallelen lines up with idParaG[z] when
            // checkGeradenAufParallelenUndOrthogonale links them.
            case 41:
                aktGerade.idParaG[0] = wert;
                aktGerade.parallelen.add(new Parallele2d());
                break;
            case 51:
                aktGerade.idParaG[1] = wert;
                aktGerade.parallelen.add(new Parallele2d());
                break;
            case 61:
                aktGerade.idParaG[2] = wert;
                aktGerade.parallelen.add(new Parallele2d());
                break;
            case 71:
                aktGerade.idParaG[3] = wert;
                aktGerade.parallelen.add(new Parallele2d());
                break;
            case 81:
                aktGerade.idParaG[4] = wert;
                aktGerade.parallelen.add(new Parallele2d());
                break;
            // The id and an Orthogonale are appended together, so idOrthoG and orthogonalen always
            // have the same length. The linking loop relies on that.
            case 200:
                aktGerade.idOrthoG.add(new Integer(wert));
                aktGerade.orthogonalen.add(new Orthogonale());
                break;
            // Columns 300 to 302 describe a line through two points. The ids are resolved later by
            // checkGeradenAufParallelenUndOrthogonale, and only when istGDurch2P is set.
            case 300:
                aktGerade.istGDurch2P = (wert == 1);
                break;
            case 301:
                aktGerade.idPa = wert;
                break;
            case 302:
                aktGerade.idP2 = wert;
                break;
            default:
                break;
        }
    }

    private void belegeGeradeDouble(double wert) {
        switch (aktSpalte) {
            case 2:
                aktGerade.a.x = wert;
                break;
            case 3:
                aktGerade.a.y = wert;
                break;
            case 4:
                aktGerade.r.x = wert;
                break;
            case 5:
                aktGerade.r.y = wert;
                break;
            // The line colour also becomes the caption colour t2.f. The writer stores no separate
            // caption colour.
            case 6:
                aktGerade.farbe = d2C(wert);
                aktGerade.t2.f = aktGerade.farbe;
                break;
            case 8:
                aktGerade.p1.x = wert;
                break;
            case 9:
                aktGerade.p1.y = wert;
                break;
            case 10:
                aktGerade.p2.x = wert;
                break;
            case 11:
                aktGerade.p2.y = wert;
                break;
            case 12:
                // The slope and y intercept are stored as read. Nothing here derives them from a,
                // r, p1 or p2.
                aktGerade.steigung = wert;
                break;
            case 13:
                aktGerade.yAbschnitt = wert;
                break;
            case 22:
                aktGerade.t2.a.x = wert;
                break;
            case 23:
                aktGerade.t2.a.y = wert;
                break;
            case 24:
                aktGerade.t2.r1.x = wert;
                break;
            case 25:
                aktGerade.t2.r1.y = wert;
                break;
            case 26:
                aktGerade.t2.r2.x = wert;
                break;
            case 27:
                aktGerade.t2.r2.y = wert;
                break;
            case 28:
                aktGerade.t2.streckFaktor = wert;
                break;
            case 29:
                aktGerade.t2Offset.x = wert;
                break;
            case 30:
                aktGerade.t2Offset.y = wert;
                break;
            // Columns 31 and 32 hold orthoFaktor, 34 and 35 hold paraFaktor, and 33 holds
            // bezugsTyp. Each is read in the same order schreibGeradeInZeile writes them after the
            // caption offset.
            case 31:
                aktGerade.orthoFaktor.x = wert;
                break;
            case 32:
                aktGerade.orthoFaktor.y = wert;
                break;
            case 34:
                aktGerade.paraFaktor.x = wert;
                break;
            case 35:
                aktGerade.paraFaktor.y = wert;
                break;
            default:
                break;
        }
    }

    private void belegeGeradeString(String wert) {
        switch (aktSpalte) {
            // The caption string shares column 21 with the istOrthogonale flag. The reader keeps
            // them apart by record kind: the flag comes through belegeGeradeInt, the label through
            // this method.
            case 21:
                aktGerade.t2.s = wert;
                break;
            default:
                break;
        }
    }

    //
    // Halbgerade
    //
    private void belegeHalbgeradeInt(short wert) {
        // Parallel ids sit at 100 + i and orthogonal ids at 200 + i, so both blocks collapse to
        // one case. Columns 300 to 303 keep their own cases.
        short spalte = aktSpalte;
        if (spalte >= 100 && spalte < 200)
            spalte = 100;

        if (spalte >= 200 && spalte < 300)
            spalte = 200;

        switch (spalte) {
            case 4:
                aktHalbgerade.a.symbol = wert;
                break;
            case 7:
                aktHalbgerade.a.textPos = KHTypen.getTextPos(wert);
                break;
            case 8:
                aktHalbgerade.a.gehoertZu = wert;
                break;
            case 11:
                aktHalbgerade.stil = getNewLineStyle(wert);
                break;
            case 12:
                aktHalbgerade.gehoertZu = wert;
                break;
            case 13:
                aktHalbgerade.begrenzen = (wert == 1);
                break;
            case 17:
                aktHalbgerade.id = wert;
                break;
            case 18:
                aktHalbgerade.bewegenErlauben = (wert == 1);
                break;
            case 19:
                aktHalbgerade.dynamisch = (wert == 1);
                break;
            case 20:
                aktHalbgerade.breite = wert;
                break;
            case 21:
                aktHalbgerade.idGS = wert;
                break;
            case 22:
                aktHalbgerade.idS = wert;
                break;
            case 23:
                aktHalbgerade.visible = (wert == 1);
                break;
            // Each cell appends the id and a fresh Parallele2d together. This keeps idParaG and
            // parallelen the same length for checkHalbgeradenAufParallelenUndOrthogonalen.
            case 100:
                aktHalbgerade.idParaG.add(new Integer(wert));
                aktHalbgerade.parallelen.add(new Parallele2d());
                break;
            case 200:
                aktHalbgerade.idOrthoG.add(new Integer(wert));
                aktHalbgerade.orthogonalen.add(new Orthogonale());
                break;
            // Column 303 holds the id of an angle, resolved by checkHalbgeradenAufPBindung for
            // every half-line.
            case 300:
                aktHalbgerade.istHDurch2P = (wert == 1);
                break;
            case 301:
                aktHalbgerade.idPa = wert;
                break;
            case 302:
                aktHalbgerade.idP2 = wert;
                break;
            case 303:
                aktHalbgerade.idW = wert;
                break;
            default:
                break;
        }
    }

    private void belegeHalbgeradeDouble(double wert) {
        switch (aktSpalte) {
            case 1:
                aktHalbgerade.a.p.x = wert;
                break;
            case 2:
                aktHalbgerade.a.p.y = wert;
                break;
            case 3:
                aktHalbgerade.a.farbe = d2C(wert);
                break;
            case 5:
                aktHalbgerade.a.symbolWinkel = wert;
                break;
            case 9:
                aktHalbgerade.r.x = wert;
                break;
            case 10:
                aktHalbgerade.r.y = wert;
                break;
            case 14:
                aktHalbgerade.bisP.x = wert;
                break;
            case 15:
                aktHalbgerade.bisP.y = wert;
                break;
            case 16:
                // The colour also becomes the caption colour, as it does for Gerade2d.
                aktHalbgerade.farbe = d2C(wert);
                aktHalbgerade.t2.f = aktHalbgerade.farbe;
                break;
            case 25:
                aktHalbgerade.t2.a.x = wert;
                break;
            case 26:
                aktHalbgerade.t2.a.y = wert;
                break;
            case 27:
                aktHalbgerade.t2.r1.x = wert;
                break;
            case 28:
                aktHalbgerade.t2.r1.y = wert;
                break;
            case 29:
                aktHalbgerade.t2.r2.x = wert;
                break;
            case 30:
                aktHalbgerade.t2.r2.y = wert;
                break;
            case 31:
                aktHalbgerade.t2.streckFaktor = wert;
                break;
            case 32:
                aktHalbgerade.t2Offset.x = wert;
                break;
            case 33:
                aktHalbgerade.t2Offset.y = wert;
                break;

            default:
                break;
        }
    }

    private void belegeHalbgeradeString(String wert) {
        switch (aktSpalte) {
            case 6:
                aktHalbgerade.a.text = wert;
                break;
            case 24:
                aktHalbgerade.t2.s = wert;
                break;
            default:
                break;
        }
    }

	/**
	 * The start point ap uses the point layout at columns 1 to 8, and the end point ep uses it
	 * shifted by 8, at columns 9 to 16. So columns 4, 7 and 8 belong to ap and columns 12, 15 and
	 * 16 to ep.
	 */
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
	/**
	 * Columns 5 and 13 are the symbol angles of start and end point. They come as doubles because
	 * schreibEinzelPunktXY writes them with schreibDoubleXY.
	 */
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
		// Column 17 is the vector colour and is also copied into the caption colour.
		case 17:
			aktVektor.farbe=d2C(d);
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
		// A local copy shadows the inherited field, so folding does not change aktSpalte for later
		// cells. Every circle id written at 100 + i lands in case 100.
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
		// Each cell appends one circle id. checkPAufKonzentrischeKreise later turns the ids into
		// circle references.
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
		// Columns 19 to 22 hold the text offset and text box size, written by schreibPunkteListe
		// after the three record ids.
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
		// Vertex fields repeat every ten columns from 11, so columns 14 to 399 fold onto 10 + last
		// digit. For example, column 27 (vertex 1's text position) folds to 17, and column 34
		// (vertex 2's symbol) folds to 14.
		if (aktSpalte > 13 && aktSpalte < 400) aktSpalte = aktSpalte % 10 + 10;
		int index=0;
		// Spalten ab 500: Index des Eckpunkts in Schritten von 20
		if (aktSpalte >=500) {
			// Columns from 500 carry per-vertex ids in blocks of 20. For example, column 543 gives
			// index 2 and case 503, the vertex id, and column 553 gives index 2 and case 513, a
			// circle id.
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
		// These cases address the last vertex in kopf, which is the one appended by the most
		// recent x cell. Each vertex's int cells must therefore come after its own x coordinate,
		// which the writer's column order provides.
		case 14:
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
		// Offsets 10 to 19 inside a vertex block each append one circle id. The writer stores at
		// most ten per vertex.
		case 510: case 511: case 512: case 513: case 514: case 515: case 516: case 517 : case 518 :case 519 :
			aktPolygon.kopf.get(index).kreisIDs.add(new Integer(s));
			break;
		}
	}
	private void belegePolygonDouble(double d){
		int aktSpalte=this.aktSpalte;
		// The double remap mirrors the int remap. Column 21 folds to 11 and column 32 folds to 12,
		// so every vertex's x cell hits case 11.
		if (aktSpalte > 10 && aktSpalte < 400) aktSpalte = aktSpalte % 10 + 10;
		switch (aktSpalte){
		case 1:
			aktPolygon.farbe=d2C(d);
			break;
		case 6:
			aktPolygon.fuellFarbe=d2C(d);
			break;
		// An x cell appends a new vertex with y = 0 through addP. The next y cell (case 12) then
		// corrects the newest vertex. The number of vertices is therefore the number of x cells
		// read.
		case 11:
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
		// Columns 401 to 403 hold the centre and radius. They lie above the 399 limit of the
		// remap, so they keep their own cases.
		case 401: aktPolygon.m.x=d; break;
		case 402: aktPolygon.m.y=d; break;
		case 403: aktPolygon.r=d; break;
		}
	}
	private void belegePolygonString(String s){
		int aktSpalte=this.aktSpalte;
		// The only string field is the vertex label at offset 6, so every column above 15 folds by
		// its last digit. For example, 36 becomes 16 and goes to the newest vertex.
		if (aktSpalte > 15) aktSpalte = aktSpalte % 10 + 10;
		switch (aktSpalte){
		case 16:
			aktPolygon.kopf.get(aktPolygon.kopf.size()-1).text=s;
			break;
		}
	}
	
	private void belegeStreckeInt(short s){
		// The local copy leaves aktSpalte unchanged. Columns 150 to 199 (orthogonals), 201 to 299
		// (circles at p1) and 301 to 399 (circles at p2) collapse onto 150, 200 and 300.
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
			// Parallel slots are ten columns apart. Each slot fills idParaG at its index and
			// appends a Parallele2d, so the list length counts the slots read.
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
		// Orthogonal ids sit at 150 + i. Each cell appends an id and an Orthogonale together,
		// keeping both lists the same length.
		case 150: 
			aktStrecke.idOrthoG.add(new Integer(s));
			aktStrecke.orthogonalen.add(new Orthogonale());
			break;
		
		// Columns 120 to 122 follow the parallel slots in schreibStreckeInZeile. They hold the
		// visibility flag and the ids of both end points.
		case 120:
			aktStrecke.visible=(s==1);
			break;
		case 121: aktStrecke.p1.id=s; break;
		case 122: aktStrecke.p2.id=s; break;
		// Kreise
		case 200: aktStrecke.p1.kreisIDs.add(new Integer(s)); break;
		// Circle ids at 200 + i belong to p1 and those at 300 + i to p2. checkStreckenAufObjekte
		// resolves them into kListe.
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

		// Columns 123 to 130 hold text offset and box size, first for p1 and then for p2, in the
		// order the writer emits them after column 122.
		case 123: aktStrecke.p1.tOffset.x=d; break;
		case 124: aktStrecke.p1.tOffset.y=d; break;
		case 125: aktStrecke.p1.tBreiteHoehe.x=d; break;
		case 126: aktStrecke.p1.tBreiteHoehe.y=d; break;
		case 127: aktStrecke.p2.tOffset.x=d; break;
		case 128: aktStrecke.p2.tOffset.y=d; break;
		case 129: aktStrecke.p2.tBreiteHoehe.x=d; break;
		case 130: aktStrecke.p2.tBreiteHoehe.y=d; break;
		
		// The caption block starts at 400 with the label string. Columns 401 to 407 hold anchor,
		// directions and stretch factor, and 408 and 409 hold its offset.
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
	
	/**
	 * The columns mirror schreibMessreiheInZeile, which starts at column 6. Column 12 holds the
	 * proportional flag of the linear fit, and column 16 holds the polynomial degree.
	 */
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
		// Point cells start at 32, with x and y alternating. The folding maps each x (even column)
		// to 2 and each y (odd column) to 3. For example, 36 becomes 2 and 37 becomes 3. The
		// result is written back into the shared aktSpalte field.
		if (aktSpalte >31) aktSpalte = (short) (aktSpalte %2 + 2);
		switch (aktSpalte){
		case 2:
			// Each x value appends a new point with y = 0. The y cell that follows sets the y of
			// the last point in pListe.
			aktMessreihe.addPoint(d, 0);
			break;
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
	private void belegeMessreiheString(String s){
		switch (aktSpalte){

		}
	}
	
	private void belegeText2dInt(short s){
		switch (aktSpalte){
		// Columns 9 to 11 are the frame flags, 14 is the line style stored by the writer as stil -
		// 1, and 15 is the width.
		case 9 : aktText2d.rahmen = (s==1); break;
		case 10 : aktText2d.rahmenFuellen = (s==1); break;
		case 11: aktText2d.durchsichtig = (s==1); break;
		case 14 : aktText2d.stil=getNewLineStyle(s); break;
		case 15 : aktText2d.breite=s; break; 
		}
	}

	/* FÜLLT DIE FELDER DES AKTUELLEN TEXT2D-OBJEKTES MIT DEM ÜBERGEBENEN WERT x */
	private void belegeText2dDouble(double x) {
		/* SOWEIT SCHON EIN TEXT2D-OBJEKT ERZEUGT WORDEN IST, WERDEN DIE JEWEILIGEN PARAMETER GÄNGIG GEMACHT */
		switch (aktSpalte) {
			case 1: { aktText2d.a.x = x; break; }	// ANKER X
			case 2: { aktText2d.a.y = x; break; }	// ANKER Y
			case 3: { aktText2d.r1.x = x; break; }	// RICHTUNG 1 X
			case 4: { aktText2d.r1.y = x; break; }	// RICHTUNG 1 Y
			case 5: { aktText2d.r2.x = x; break; }	// RICHTUNG 2 X
			case 6: { aktText2d.r2.y = x; break; }	// RICHTUNG 2 Y
			case 7: { aktText2d.f = d2C(x); break; }	// FARBE
			case 12: { aktText2d.rahmenFarbe = d2C(x); break; }	// RAHMENFARBE
			case 13: { aktText2d.rahmenHFarbe = d2C(x); break; }	// RAHMENHINTERGRUNDFARBE
			case 16: { aktText2d.dr1inProz = x; break; }	// DR1IN PROZENT
			case 17: { aktText2d.dr2inProz = x; break; }	// DR2IN PROZENT
			case 18: { aktText2d.neigung = x; break; }	// NEIGUNG
			case 19: { aktText2d.streckFaktor = x; break; }	// STRECKFAKTOR
		}
	}

	/* FÜLLT DIE FELDER DES AKTUELLEN TEXT2D-OBJEKTES MIT DEM ÜBERGEBENEN STRING s */
	private void belegeText2dString(String s) {
		if (aktSpalte == 8)
			aktText2d.s = s;
	}

	/* FÜLLT DIE FELDER DES AKTUELLEN DREIECK2D-OBJEKTES MIT DEM ÜBERGEBENEN WERT gehoertZu */
	private void belegeDreieckInt(short gehoertZu) {
		short spalte = aktSpalte;		// LOKALE KOPIE, DAS FELD AKTSPALTE BLEIBT UNVERÄNDERT
		
		if (200<spalte && spalte<300) spalte = 200;		// KREISE BEI A WERDEN AUF 200 UMGELEITET
		if (300<spalte && spalte<400) spalte = 300;		// KREISE BEI B WERDEN AUF 300 UMGELEITET
		if (400<spalte && spalte<500) spalte = 400;		// KREISE BEI C WERDEN AUF 400 UMGELEITET
		
		// This first switch covers vertex fields and drawing flags up to column 44 plus the three
		// circle blocks. The second switch below handles 45 to 76. Both test the same folded
		// column, so at most one case across the two matches.
		switch (spalte) {
			case 7: { aktDreieck.a.textPos = KHTypen.getTextPos(gehoertZu); break; }
			case 8: { aktDreieck.a.gehoertZu = gehoertZu; break; }	// GEHÖRT ZU (A)
			case 15: { aktDreieck.b.textPos = KHTypen.getTextPos(gehoertZu); break; }
			case 16: { aktDreieck.b.gehoertZu = gehoertZu; break; }	// GEHÖRT ZU (B)
			case 23: { aktDreieck.c.textPos = KHTypen.getTextPos(gehoertZu); break; }
			case 24: { aktDreieck.c.gehoertZu = gehoertZu; break; }	// GEHÖRT ZU (C)
			case 25: { aktDreieck.orientierung = KHTypen.getOrientierung(gehoertZu); break; }	// ORIENTIERUNG
			case 27: { aktDreieck.maZeichnen = gehoertZu == 1; break; }	// MITTELSENKRECHTE A
			case 28: { aktDreieck.mbZeichnen = gehoertZu == 1; break; }	// MITTELSENKRECHTE B
			case 29: { aktDreieck.mcZeichnen = gehoertZu == 1; break; }	// MITTELSENKRECHTE C
			case 30: { aktDreieck.saZeichnen = gehoertZu == 1; break; }
			case 31: { aktDreieck.sbZeichnen = gehoertZu == 1; break; }
			case 32: { aktDreieck.scZeichnen = gehoertZu == 1; break; }
			case 33: { aktDreieck.haZeichnen = gehoertZu == 1; break; }	// HÖHE AUF BC 
			case 34: { aktDreieck.hbZeichnen = gehoertZu == 1; break; }	// HÖHE AUF AC
			case 35: { aktDreieck.hcZeichnen = gehoertZu == 1; break; }	// HÖHE AUF AB
			case 36: { aktDreieck.waZeichnen = gehoertZu == 1; break; }	// WINKEL BEI A
			case 37: { aktDreieck.wbZeichnen = gehoertZu == 1; break; }	// WINKEL BEI B
			case 38: { aktDreieck.wcZeichnen = gehoertZu == 1; break; }	// WINKEL BEI C
			case 39: { aktDreieck.inkreisZeichnen = gehoertZu == 1; break; }	// INKREIS
			// Column 40 is the last of the drawing flags. Because the writer emits columns in
			// ascending order, the vertex coordinates in columns 1 to 18 are in place when
			// KHMath.berechneDreiecksGroessen runs here.
			case 40: { 
				aktDreieck.umkreisZeichnen = gehoertZu == 1; 
				KHMath.berechneDreiecksGroessen(aktDreieck, true);
				break; }	// UMKREIS; DREIECKSGRÖSSEN NEU BERECHNEN
			case 41: { aktDreieck.fuellen = gehoertZu == 1; break; }	// DREIECK FÜLLEN
			case 43: { aktDreieck.id = gehoertZu; break; }	// ID
			case 44: { aktDreieck.dynamisch = gehoertZu == 1; break; }	// DYNAMISCH
			case 200: { aktDreieck.a.kreisIDs.add(new Integer(gehoertZu)); break; }	// ZEICHEN-KREIS-IDs BEI A
			case 300: { aktDreieck.b.kreisIDs.add(new Integer(gehoertZu)); break; }	// ZEICHEN-KREIS-IDs BEI B
			case 400: { aktDreieck.c.kreisIDs.add(new Integer(gehoertZu)); break; }	// ZEICHEN-KREIS-IDs BEI C
			case 4: { aktDreieck.a.symbol = gehoertZu; break; }
			case 12: { aktDreieck.b.symbol = gehoertZu; break; }
			case 20: { aktDreieck.c.symbol = gehoertZu; break; }
		}
		switch (spalte) {
			case 45: { aktDreieck.bewegenErlauben = gehoertZu == 1; break; }	// BEWEGEN-ERLAUBEN
			// Style and fill style are stored and read back as raw values. This differs from most
			// other types, whose writers store stil - 1 and whose readers call getNewLineStyle.
			case 46: { aktDreieck.stil = gehoertZu; break; }	// LINIENSTIL
			case 47: { aktDreieck.breite = gehoertZu; break; }	// LINIENBREITE
			case 48: { aktDreieck.fuellStil = gehoertZu; break; }	// DREIECK-FÜLLSTIL
			case 49: { aktDreieck.quadrateZeichnen = gehoertZu == 1; break; }	// QUADRATE ZEICHNEN
			case 50: { aktDreieck.idQuadratA = gehoertZu; break; }	// ID-QUADRAT-A
			case 51: { aktDreieck.idQuadratB = gehoertZu; break; }	// ID-QUADRAT-B
			case 52: { aktDreieck.idQuadratC = gehoertZu; break; }	// ID-QUADRAT-C
			case 53: { aktDreieck.punkteBewegenErlauben = gehoertZu == 1; break; }	// PUNKTE-BEWEGEN-ERLAUBEN
			case 54: { aktDreieck.erzwingeRechtenWinkel = gehoertZu == 1; break; }	// ERZWINGE RECHTEN WINKEL
			case 55: { aktDreieck.rechterWinkelBeiA = gehoertZu == 1; break; }	// RECHTER-WINKEL-BEI-A
			case 56: { aktDreieck.rechterWinkelBeiB = gehoertZu == 1; break; }	// RECHTER-WINKEL-BEI-B
			case 57: { aktDreieck.rechterWinkelBeiC = gehoertZu == 1; break; }	// RECHTER-WINKEL-BEI-C
			case 58: { aktDreieck.idThalesA = gehoertZu; break; }	// ID KREIS THALES A
			case 59: { aktDreieck.idThalesB = gehoertZu; break; }	// ID KREIS THALES B
			case 60: { aktDreieck.idThalesC = gehoertZu; break; }	// ID KREIS THALES C
			case 61: { aktDreieck.thalesAZeichnen = gehoertZu == 1; break; }	// THALES A ZEICHNEN
			case 62: { aktDreieck.thalesBZeichnen = gehoertZu == 1; break; }	// THALES B ZEICHNEN
			case 63: { aktDreieck.thalesCZeichnen = gehoertZu == 1; break; }	// THALES C ZEICHNEN
			case 64: { aktDreieck.hoeheInHypotenusenQuadratVerlaengern = gehoertZu == 1; break; }	// HÖHE IN HYPOTENUSENQUADRAT VERLÄNGERN
			case 65: { aktDreieck.a.idD = gehoertZu; break; }	// ID D BEI A
			case 66: { aktDreieck.a.idPS = gehoertZu; break; }	// ID PS BEI A
			case 67: { aktDreieck.a.idZS = gehoertZu; break; }	// ID ZS BEI A
			case 68: { aktDreieck.b.idD = gehoertZu; break; }	// ID D BEI B
			case 69: { aktDreieck.b.idPS = gehoertZu; break; }	// ID PS BEI B
			case 70: { aktDreieck.b.idZS = gehoertZu; break; }	// ID ZS BEI B
			case 71: { aktDreieck.c.idD = gehoertZu; break; }	// ID D BEI C
			case 72: { aktDreieck.c.idPS = gehoertZu; break; }	// ID PS BEI C
			case 73: { aktDreieck.c.idZS = gehoertZu; break; }	// ID ZS BEI C
			case 74: { aktDreieck.a.id = gehoertZu; break; }	// ID-A
			case 75: { aktDreieck.b.id = gehoertZu; break; }	// ID-B
			case 76: { aktDreieck.c.id = gehoertZu; break; }	// ID-C
		}			
	}

	/* FÜLLT DIE FELDER DES AKTUELLEN DREIECK2D-OBJEKTES MIT DEM ÜBERGEBENEN WERT x */
	private void belegeDreieckDouble(double x) {
		switch (aktSpalte) {
			case 1: { aktDreieck.a.p.x = x; break; }		// ECKA X KOORDINATE
			// Once a vertex's y coordinate has arrived, the vertex also gets a back reference oz
			// to its triangle. The same happens for b and c at columns 10 and 18.
			case 2: { 
				aktDreieck.a.p.y = x; 
				aktDreieck.a.oz = aktDreieck;
				break; }		// ECKA Y KOORDINATE
			case 3: { aktDreieck.a.farbe = d2C(x); break; }		// FARBE
			case 5: { aktDreieck.a.symbolWinkel = x; break; }	// WINKEL-PUNKTSYMBOL
			case 9: { aktDreieck.b.p.x = x; break; }
			case 10: { 
				aktDreieck.b.p.y = x;
				aktDreieck.b.oz = aktDreieck;
				break; }
			case 11: { aktDreieck.b.farbe = d2C(x); break; }
			case 13: { aktDreieck.b.symbolWinkel = x; break; }
			case 17: { aktDreieck.c.p.x = x; break; }
			case 18: {
				aktDreieck.c.p.y = x;
				aktDreieck.c.oz = aktDreieck;
				break; }
			case 19: { aktDreieck.c.farbe = d2C(x); break; }
			case 21: { aktDreieck.c.symbolWinkel = x; break; }
			case 26: { aktDreieck.farbe = d2C(x); break; }
			case 42: { aktDreieck.fuellFarbe = d2C(x); break; }
		}
	}

	/* FÜLLT DIE FELDER DES AKTUELLEN DREIECK2D-OBJEKTES MIT DEM ÜBERGEBENEN STRING x */
	private void belegeDreieckString(String x) {
		switch (aktSpalte) {
			case 6: { aktDreieck.a.text = x; break; }
			case 14: { aktDreieck.b.text = x; break; }
			case 22: { aktDreieck.c.text = x; break; }
		}
	}

	/* FÜLLT DIE FELDER DES AKTUELLEN POLYRECHTECK2D-OBJEKTES MIT DEM ÜBERGEBENEN WERT gehoertZu */
	private void belegePolyRechteckInt(int gehoertZu) {
		short spalte = aktSpalte;		// LOKALE KOPIE, DAS FELD AKTSPALTE BLEIBT UNVERÄNDERT
		
		if (200<spalte && spalte<300) spalte = 200;		// KREISE BEI A WERDEN AUF 200 UMGELEITET
		if (300<spalte && spalte<400) spalte = 300;		// KREISE BEI B WERDEN AUF 300 UMGELEITET
		if (400<spalte && spalte<500) spalte = 400;		// KREISE BEI C WERDEN AUF 400 UMGELEITET
		if (500<spalte && spalte<600) spalte = 500;		// KREISE BEI D WERDEN AUF 500 UMGELEITET
		
		// kopf indices 0 to 3 are corners A to D, whose point blocks start at columns 1, 11, 21
		// and 31. The cases read kopf.get(0..3) without a size check, so they rely on
		// PolyRechteck2d providing four corners as soon as it is constructed.
		switch (spalte) {
			case 7: { aktPolyRechteck.kopf.get(0).textPos = KHTypen.getTextPos(gehoertZu); break; }
			case 8: { aktPolyRechteck.kopf.get(0).gehoertZu = gehoertZu; break; }	// GEHÖRT ZU (A)
			case 17: { aktPolyRechteck.kopf.get(1).textPos = KHTypen.getTextPos(gehoertZu); break; }
			case 18: { aktPolyRechteck.kopf.get(1).gehoertZu = gehoertZu; break; }	// GEHÖRT ZU (B)
			case 27: { aktPolyRechteck.kopf.get(2).textPos = KHTypen.getTextPos(gehoertZu); break; }
			case 28: { aktPolyRechteck.kopf.get(2).gehoertZu = gehoertZu; break; }	// GEHÖRT ZU (C)
			case 37: { aktPolyRechteck.kopf.get(3).textPos = KHTypen.getTextPos(gehoertZu); break; }
			case 38: { aktPolyRechteck.kopf.get(3).gehoertZu = gehoertZu; break; }	// GEHÖRT ZU (D)
			case 51: { aktPolyRechteck.stil = getNewLineStyle(gehoertZu); break; }	// LINIENSTIL
			case 52: { aktPolyRechteck.breite = gehoertZu; break; }	// LINIENBREITE
			case 53: { aktPolyRechteck.fuellen = gehoertZu == 1; break; }	// FÜLLEN-JA-NEIN
			case 54: { aktPolyRechteck.fuellStil = gehoertZu; break; }	// PolyRechteck-FÜLLSTIL
			case 56: { aktPolyRechteck.orient = (KHTypen.getOrientierung(gehoertZu)); break; }	// ORIENTIERUNG
			case 57: { aktPolyRechteck.id = gehoertZu; break; }	// ID
			case 58: { aktPolyRechteck.regelmaessig = gehoertZu == 1; break; } // REGELMÄSSIG
			case 59: { aktPolyRechteck.dynamisch = gehoertZu == 1; break; } // DYNAMISCH
			case 60: { aktPolyRechteck.bewegenErlauben = gehoertZu == 1; break; }	// BEWEGEN-ERLAUBEN
			case 63: { aktPolyRechteck.verformenErlauben = gehoertZu == 1; break; } // VERFORMEN-ERLAUBEN
			case 200: { aktPolyRechteck.kopf.get(0).kreisIDs.add(new Integer(gehoertZu)); break; }	// ZEICHEN-KREIS-IDs BEI A
			case 300: { aktPolyRechteck.kopf.get(1).kreisIDs.add(new Integer(gehoertZu)); break; }	// ZEICHEN-KREIS-IDs BEI B
			case 400: { aktPolyRechteck.kopf.get(2).kreisIDs.add(new Integer(gehoertZu)); break; }	// ZEICHEN-KREIS-IDs BEI C
			case 500: { aktPolyRechteck.kopf.get(3).kreisIDs.add(new Integer(gehoertZu)); break; }	// ZEICHEN-KREIS-IDs BEI D
			case 4: { aktPolyRechteck.kopf.get(0).symbol = gehoertZu; break; }
			case 14: { aktPolyRechteck.kopf.get(1).symbol = gehoertZu; break; }
			case 24: { aktPolyRechteck.kopf.get(2).symbol = gehoertZu; break; }
			case 34: { aktPolyRechteck.kopf.get(3).symbol = gehoertZu; break; }
			case 80: { aktPolyRechteck.kopf.get(0).idD = gehoertZu; break; }	// ID D BEI A
			case 81: { aktPolyRechteck.kopf.get(0).idPS = gehoertZu; break; }	// ID PS BEI A
			case 82: { aktPolyRechteck.kopf.get(0).idZS = gehoertZu; break; }	// ID ZS BEI A
			case 83: { aktPolyRechteck.kopf.get(1).idD = gehoertZu; break; }	// ID D BEI B
			case 84: { aktPolyRechteck.kopf.get(1).idPS = gehoertZu; break; }	// ID PS BEI B
			case 85: { aktPolyRechteck.kopf.get(1).idZS = gehoertZu; break; }	// ID ZS BEI B
			case 86: { aktPolyRechteck.kopf.get(2).idD = gehoertZu; break; }	// ID D BEI C
			case 87: { aktPolyRechteck.kopf.get(2).idPS = gehoertZu; break; }	// ID PS BEI C
			case 88: { aktPolyRechteck.kopf.get(2).idZS = gehoertZu; break; }	// ID ZS BEI C
			case 89: { aktPolyRechteck.kopf.get(3).idD = gehoertZu; break; }	// ID D BEI D
			case 90: { aktPolyRechteck.kopf.get(3).idPS = gehoertZu; break; }	// ID PS BEI D
			case 91: { aktPolyRechteck.kopf.get(3).idZS = gehoertZu; break; }	// ID ZS BEI D
			case 92: { aktPolyRechteck.kopf.get(0).id = gehoertZu; break; }	// ID-A
			case 93: { aktPolyRechteck.kopf.get(1).id = gehoertZu; break; }	// ID-B
			case 94: { aktPolyRechteck.kopf.get(2).id = gehoertZu; break; }	// ID-C
			case 95: { aktPolyRechteck.kopf.get(3).id = gehoertZu; break; }	// ID-D
		}
	}

	/* FÜLLT DIE FELDER DES AKTUELLEN POLYRECHTECK2D-OBJEKTES MIT DEM ÜBERGEBENEN WERT x */
	private void belegePolyRechteckDouble(double x) {
		switch (aktSpalte) {
			case 1: { aktPolyRechteck.kopf.get(0).p.x = x; break; }		// ECKA X KOORDINATE
			case 2: { aktPolyRechteck.kopf.get(0).p.y = x; break; }		// ECKA Y KOORDINATE
			case 3: { aktPolyRechteck.kopf.get(0).farbe = d2C(x); break; }	// FARBE
			case 5: { aktPolyRechteck.kopf.get(0).symbolWinkel = x; break; }	// WINKEL-PUNKTSYMBOL
			case 11: { aktPolyRechteck.kopf.get(1).p.x = x; break; }
			case 12: { aktPolyRechteck.kopf.get(1).p.y = x; break; }
			case 13: { aktPolyRechteck.kopf.get(1).farbe = d2C(x); break; }
			case 15: { aktPolyRechteck.kopf.get(1).symbolWinkel = x; break; }
			case 21: { aktPolyRechteck.kopf.get(2).p.x = x; break; }
			case 22: { aktPolyRechteck.kopf.get(2).p.y = x; break; }
			case 23: { aktPolyRechteck.kopf.get(2).farbe = d2C(x); break; }
			case 25: { aktPolyRechteck.kopf.get(2).symbolWinkel = x; break; }
			case 31: { aktPolyRechteck.kopf.get(3).p.x = x; break; }
			case 32: { aktPolyRechteck.kopf.get(3).p.y = x; break; }
			case 33: { aktPolyRechteck.kopf.get(3).farbe = d2C(x); break; }
			case 35: { aktPolyRechteck.kopf.get(3).symbolWinkel = x; break; }
			// Columns 45 and 46 hold richtung1, the direction of the first side. Together with the
			// side lengths l and b, updatePunkte uses it.
			case 45: { aktPolyRechteck.richtung1.x = x; break; }
			case 46: { aktPolyRechteck.richtung1.y = x; break; }
			case 50: { aktPolyRechteck.farbe = d2C(x); break; }	// FARBE
			case 55: { aktPolyRechteck.fuellFarbe = d2C(x); break; }	// FÜLLFARBE
			case 61: { aktPolyRechteck.l = x; break; }	// SEITENLÄNGE l
			// Column 62 is the last geometric cell. Setting b here triggers updatePunkte once the
			// corners, the direction in columns 45 and 46 and the length l in column 61 are all in
			// place.
			case 62: { aktPolyRechteck.b = x; aktPolyRechteck.updatePunkte(); break; }	// SEITENLÄNGE b
		}
	}

	/* FÜLLT DIE FELDER DES AKTUELLEN POLYRECHTECK2D-OBJEKTES MIT DEM ÜBERGEBENEN STRING x */
	private void belegePolyRechteckString(String x) {
		switch (aktSpalte) {
			case 6: { aktPolyRechteck.kopf.get(0).text = x; break; }
			case 16: { aktPolyRechteck.kopf.get(1).text = x; break; }
			case 26: { aktPolyRechteck.kopf.get(2).text = x; break; }
			case 36: { aktPolyRechteck.kopf.get(3).text = x; break; }
		}
	}

	/* FÜLLT DIE FELDER DES AKTUELLEN RECHTK2d-OBJEKTES MIT DEM ÜBERGEBENEN WERT int x */
	private void belegeRechteckInt(int x) {
		// Only three int columns exist for the axis-aligned rectangle: the frame flag, the fill
		// flag and the fill style.
		switch (aktSpalte) {
			case 7: { aktRechteck.rahmenZeichnen = x == 1; break; }	// RAHMEN ZEICHNEN
			case 8: { aktRechteck.fuellen = x == 1; break; }		// RECHTK2d AUFFÜLLEN
			case 9: { aktRechteck.fuellStil = getNewFillStyle(x); break; }	// RECHTK2d-FÜLLSTIL
		}
	}

	/* FÜLLT DIE FELDER DES AKTUELLEN RECHTK2d-OBJEKTES MIT DEM ÜBERGEBENEN WERT x */
	private void belegeRechteckDouble(double x) {
		// Columns 1 to 4 are the two opposite corners. Columns 5 and 6 are the colours, written
		// with schreibIntXY and rounded back with d2C.
		switch (aktSpalte) {
			case 1: { aktRechteck.p1.x = x; break; }	// Ecke 1 x-Koord.
			case 2: { aktRechteck.p1.y = x; break; }	// Ecke 1 y-Koord.
			case 3: { aktRechteck.p2.x = x; break; }	// Ecke 2 x-Koord.
			case 4: { aktRechteck.p2.y = x; break; }	// Ecke 2 y-Koord.
			case 5: { aktRechteck.rahmenFarbe = d2C(x); break; }	// RAHMENFARBE
			case 6: { aktRechteck.fuellFarbe = d2C(x); break; }	// FÜLLFARBE
		}
	}

	/* FÜR RECHTK2d-OBJEKTE GIBT ES KEIN STRING-FELD ZU BELEGEN */
	private void belegeRechteckString(String x) {
	}

// Setters that fill graph records (intersections, mappings, Bezier curves and angles) from stream values.
   private void belegeSchnittInt(int i){
     switch (aktSpalte){
       // Columns 1 and 2 resolve their ids at the moment the cell is read. Only objects whose rows
       // have already been read can be found, and an id that matches nothing stores null.
       case 1: aktSR.id1 = i; aktSR.zObj1 = holeObjekt(i); break;
       case 2: aktSR.id2 = i; aktSR.zObj2 = holeObjekt(i); break;
       case 3: aktSR.istSchnitt = (i==1); break;
       // Columns 10 to 19 each name one intersection point. An id that holePunkt cannot resolve is
       // skipped, so pListe can be shorter than the number of cells.
       case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19: PunktTyp2d pt = holePunkt(i); if(pt!=null) aktSR.pListe.add(pt); break;
       // Columns 40 to 49 each name one segment, and unresolved ids are skipped in the same way.
       case 40: case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49: Strecke2d sg = holeStrecke(i); if(sg!=null) aktSR.sListe.add(sg);
     }   
   }
     
   private void belegeSchnittDouble(double l){
     switch (aktSpalte){    
     }   
   }
     
   private void belegeSchnittString(String s){
    switch (aktSpalte){
    }
   }

   //////////////////////////////////////////////////////////////////////////////////////
   private void belegeAbbildungsRecordInt(int i){
     switch (aktSpalte){
       // Column 1 is the preimage, 2 the matrix, 3 the image and 4 the mapping type. Each id is
       // resolved as soon as it is read.
       case 1: aktAR.idu = i; aktAR.urbild = holeObjekt(i); break;
       // The cast expects the id to resolve to a Matrix. holeObjekt returns a Matrix only from its
       // mat*Liste lookups, which come after all geometric lists.
       case 2: aktAR.idm = i; aktAR.matrix = (Matrix)holeObjekt(i); break;
       case 3: aktAR.idb = i; aktAR.bild = holeObjekt(i); break;
       case 4: aktAR.typ = i; break;
     }   
   }
     
   private void belegeAbbildungsRecordDouble(double l){
    switch (aktSpalte){
    }
   }
     
   private void belegeAbbildungsRecordString(String s){
    switch (aktSpalte){
    }   
   }
   //////////////////////////////////////////////////////////////////////////////////////
   
   
   private void belegeAbbV2dInt(int i){
     switch (aktSpalte){
       // Column 1 is the id that holeMatV, holeMatVRec and holeObjekt search for.
       case 1: aktAbbV.id = i; break;
     }   
   }
     
   private void belegeAbbV2dDouble(double l){
     switch (aktSpalte){
       case 2: aktAbbV.dv.x = l; break;
       case 3: aktAbbV.dv.y = l; break;
       // Columns 10 to 18 fill the 3×3 matrix row by row, using column = 10 + 3 × row + col. For
       // example, column 14 is entry (1, 1) and column 16 is entry (2, 0). This is the same order
       // schreib33Matrix writes.
       case 10: aktAbbV.mat.set(0,0,l); break;
       case 11: aktAbbV.mat.set(0,1,l); break;
       case 12: aktAbbV.mat.set(0,2,l); break;
       case 13: aktAbbV.mat.set(1,0,l); break;
       case 14: aktAbbV.mat.set(1,1,l); break;
       case 15: aktAbbV.mat.set(1,2,l); break;
       case 16: aktAbbV.mat.set(2,0,l); break;
       case 17: aktAbbV.mat.set(2,1,l); break;
       case 18: aktAbbV.mat.set(2,2,l); break;

     }   
   }
     
   private void belegeAbbV2dString(String s){
    switch (aktSpalte){
    }
   }
   //////////////////////////////////////////////////////////////////////////////////////
   
   
   private void belegeAbbD2dInt(int i){
     switch (aktSpalte){
       case 1: aktAbbD.id = i; break;
     }   
   }
     
   private void belegeAbbD2dDouble(double l){
     switch (aktSpalte){
       // Columns 2 and 3 are the centre z, and column 4 is the angle. The matrix follows in the
       // shared 10 to 18 layout.
       case 2: aktAbbD.z.x = l; break;
       case 3: aktAbbD.z.y = l; break;
       case 4: aktAbbD.winkel = l; break;
       case 10: aktAbbD.mat.set(0,0,l); break;
       case 11: aktAbbD.mat.set(0,1,l); break;
       case 12: aktAbbD.mat.set(0,2,l); break;
       case 13: aktAbbD.mat.set(1,0,l); break;
       case 14: aktAbbD.mat.set(1,1,l); break;
       case 15: aktAbbD.mat.set(1,2,l); break;
       case 16: aktAbbD.mat.set(2,0,l); break;
       case 17: aktAbbD.mat.set(2,1,l); break;
       case 18: aktAbbD.mat.set(2,2,l); break;

     }   
   }
     
   private void belegeAbbD2dString(String s){
    switch (aktSpalte){
    }
   }
   //////////////////////////////////////////////////////////////////////////////////////
   
   
   private void belegeAbbG2dInt(int i){
     switch (aktSpalte){
       case 1: aktAbbG.id = i; break;
     }   
   }
     
   private void belegeAbbG2dDouble(double l){
     switch (aktSpalte){
       // Columns 2 to 5 hold the support point and direction of the line g, matching
       // schreibMatGInZeile.
       case 2: aktAbbG.g.a.x = l; break;
       case 3: aktAbbG.g.a.y = l; break;
       case 4: aktAbbG.g.r.x = l; break;
       case 5: aktAbbG.g.r.y = l; break;
       case 10: aktAbbG.mat.set(0,0,l); break;
       case 11: aktAbbG.mat.set(0,1,l); break;
       case 12: aktAbbG.mat.set(0,2,l); break;
       case 13: aktAbbG.mat.set(1,0,l); break;
       case 14: aktAbbG.mat.set(1,1,l); break;
       case 15: aktAbbG.mat.set(1,2,l); break;
       case 16: aktAbbG.mat.set(2,0,l); break;
       case 17: aktAbbG.mat.set(2,1,l); break;
       case 18: aktAbbG.mat.set(2,2,l); break;

     }   
   }
     
   private void belegeAbbG2dString(String s){
    switch (aktSpalte){
    }
   }
   //////////////////////////////////////////////////////////////////////////////////////
   
   
   private void belegeAbbP2dInt(int i){
     switch (aktSpalte){
       case 1: aktAbbP.id = i; break;
     }   
   }
     
   private void belegeAbbP2dDouble(double l){
     switch (aktSpalte){
       // Columns 2 and 3 hold the point z. There is no extra scalar before the matrix.
       case 2: aktAbbP.z.x = l; break;
       case 3: aktAbbP.z.y = l; break;
       case 10: aktAbbP.mat.set(0,0,l); break;
       case 11: aktAbbP.mat.set(0,1,l); break;
       case 12: aktAbbP.mat.set(0,2,l); break;
       case 13: aktAbbP.mat.set(1,0,l); break;
       case 14: aktAbbP.mat.set(1,1,l); break;
       case 15: aktAbbP.mat.set(1,2,l); break;
       case 16: aktAbbP.mat.set(2,0,l); break;
       case 17: aktAbbP.mat.set(2,1,l); break;
       case 18: aktAbbP.mat.set(2,2,l); break;

     }   
   }
     
   private void belegeAbbP2dString(String s){
    switch (aktSpalte){
    }
   }
   //////////////////////////////////////////////////////////////////////////////////////
   
   
   private void belegeAbbZ2dInt(int i){
     switch (aktSpalte){
       case 1: aktAbbZ.id = i; break;
     }   
   }
     
   private void belegeAbbZ2dDouble(double l){
     switch (aktSpalte){
       // Columns 2 and 3 hold the centre z, and column 4 holds the factor, as written by
       // schreibMatZInZeile.
       case 2: aktAbbZ.z.x = l; break;
       case 3: aktAbbZ.z.y = l; break;
       case 4: aktAbbZ.faktor = l; break;
       case 10: aktAbbZ.mat.set(0,0,l); break;
       case 11: aktAbbZ.mat.set(0,1,l); break;
       case 12: aktAbbZ.mat.set(0,2,l); break;
       case 13: aktAbbZ.mat.set(1,0,l); break;
       case 14: aktAbbZ.mat.set(1,1,l); break;
       case 15: aktAbbZ.mat.set(1,2,l); break;
       case 16: aktAbbZ.mat.set(2,0,l); break;
       case 17: aktAbbZ.mat.set(2,1,l); break;
       case 18: aktAbbZ.mat.set(2,2,l); break;

     }   
   }
     
   private void belegeAbbZ2dString(String s){
    switch (aktSpalte){
    }
   }
   //////////////////////////////////////////////////////////////////////////////////////
   
   
   private void belegeAbbS2dInt(int i){
     switch (aktSpalte){
       case 1: aktAbbS.id = i; break;
     }   
   }
     
   private void belegeAbbS2dDouble(double l){
     switch (aktSpalte){
       // Columns 2 to 5 hold the line g and column 6 holds the factor.
       case 2: aktAbbS.g.a.x = l; break;
       case 3: aktAbbS.g.a.y = l; break;
       case 4: aktAbbS.g.r.x = l; break;
       case 5: aktAbbS.g.r.y = l; break;
       case 6: aktAbbS.faktor= l; break;
       case 10: aktAbbS.mat.set(0,0,l); break;
       case 11: aktAbbS.mat.set(0,1,l); break;
       case 12: aktAbbS.mat.set(0,2,l); break;
       case 13: aktAbbS.mat.set(1,0,l); break;
       case 14: aktAbbS.mat.set(1,1,l); break;
       case 15: aktAbbS.mat.set(1,2,l); break;
       case 16: aktAbbS.mat.set(2,0,l); break;
       case 17: aktAbbS.mat.set(2,1,l); break;
       case 18: aktAbbS.mat.set(2,2,l); break;

     }   
   }
     
   private void belegeAbbS2dString(String s){
    switch (aktSpalte){
    }
   }
   //////////////////////////////////////////////////////////////////////////////////////
   
   
   private void belegeAbbA2dInt(int i){
     switch (aktSpalte){
       case 1: aktAbbA.id = i; break;
     }   
   }
     
   private void belegeAbbA2dDouble(double l){
     switch (aktSpalte){
       // This record has only an id and the matrix, so no columns between 2 and 9 are read.
       case 10: aktAbbA.mat.set(0,0,l); break;
       case 11: aktAbbA.mat.set(0,1,l); break;
       case 12: aktAbbA.mat.set(0,2,l); break;
       case 13: aktAbbA.mat.set(1,0,l); break;
       case 14: aktAbbA.mat.set(1,1,l); break;
       case 15: aktAbbA.mat.set(1,2,l); break;
       case 16: aktAbbA.mat.set(2,0,l); break;
       case 17: aktAbbA.mat.set(2,1,l); break;
       case 18: aktAbbA.mat.set(2,2,l); break;

     }   
   }
     
   private void belegeAbbA2dString(String s){
    switch (aktSpalte){
    }
   }
   
   //////////////////////////////////////////////////////////////////////////////////////
   
   private void belegeIntZwischenInt(int i){
    switch (aktSpalte){
      // Columns 1 and 2 resolve to the two functions at read time. The cast expects the ids to
      // name F2dTyp objects, so their function rows must have been read earlier.
      case 1: aktIntZwischen.id1 = i; aktIntZwischen.f1 = (F2dTyp)holeObjekt(i); break;
      case 2: aktIntZwischen.id2 = i; aktIntZwischen.f2 = (F2dTyp)holeObjekt(i); break;
      case 3: aktIntZwischen.maxAnzInt = i; break;
      // Columns 4 and 8 both set the section number. The writer uses only column 4.
      case 4: aktIntZwischen.setAbschnittNr(i); break;
      case 8: aktIntZwischen.setAbschnittNr(i); break;
    }   
  }
    
  private void belegeIntZwischenDouble(double l){
    int spalte = aktSpalte;
    int x = 0;
    
    // columns from 100 on hold the values, indexed by column - 100
    if (spalte>=100) {
    	// Value cells start at column 100. For example, column 103 folds to case 100 with x = 3
    	// and fills wert[3]. The writer emits one value per interval, up to maxAnzInt.
    	spalte = 100;
    	x = aktSpalte - 100;
    }

    switch (spalte){
      case 5: aktIntZwischen.farbe = d2C(l); break;
      case 6: aktIntZwischen.maxInt.l = l; break;
      case 7: aktIntZwischen.maxInt.r = l; break;
      case 100: aktIntZwischen.wert[x] = l; break;
      // Interval k occupies columns 10 + 2k (left) and 11 + 2k (right). Only k = 0 to 9 have
      // cases, so columns 10 to 29 are all that is read back.
      case 10: aktIntZwischen.inter[0].l = l; break;
      case 11: aktIntZwischen.inter[0].r = l; break;
      case 12: aktIntZwischen.inter[1].l = l; break;
      case 13: aktIntZwischen.inter[1].r = l; break;
      case 14: aktIntZwischen.inter[2].l = l; break;
      case 15: aktIntZwischen.inter[2].r = l; break;
      case 16: aktIntZwischen.inter[3].l = l; break;
      case 17: aktIntZwischen.inter[3].r = l; break;
      case 18: aktIntZwischen.inter[4].l = l; break;
      case 19: aktIntZwischen.inter[4].r = l; break;
      case 20: aktIntZwischen.inter[5].l = l; break;
      case 21: aktIntZwischen.inter[5].r = l; break;
      case 22: aktIntZwischen.inter[6].l = l; break;
      case 23: aktIntZwischen.inter[6].r = l; break;
      case 24: aktIntZwischen.inter[7].l = l; break;
      case 25: aktIntZwischen.inter[7].r = l; break;
      case 26: aktIntZwischen.inter[8].l = l; break;
      case 27: aktIntZwischen.inter[8].r = l; break;
      case 28: aktIntZwischen.inter[9].l = l; break;
      case 29: aktIntZwischen.inter[9].r = l; break;
    }   
  }
    
  private void belegeIntZwischenString(String s){
   switch (aktSpalte){
   }   
  }   
  
  //////////////////////////////////////////////////////////////////////////////////////
  
  private void belegeBezierInt(int i){
	    switch (aktSpalte){
	      // Columns 1 and 2 are flags, and 6 to 8 are width, style and symbol, stored and read
	      // back raw. Columns 3 to 5 hold colours that the writer stores with schreibIntXY, and
	      // belegeBezierDouble has no case for them.
	      case 1: aktBezier.punkteZeichnen = ( i==1 ); break;
	      case 2: aktBezier.punkteVerbinden = ( i==1 ); break;
          case 6: aktBezier.breite=i; break;
          case 7: aktBezier.stil=i; break;
          case 8: aktBezier.symbol=i; break;
	    }   
	  }
	    
	  private void belegeBezierDouble(double l){
		    int s = aktSpalte;
		    // from column 30 on the columns alternate between x and y of the control points
		    if (s>=30) s = s % 2;
		    switch (s){
            // Control points start at column 30 with x and y alternating, so an even column starts
            // a new point. For example, column 34 appends the third point (i = 2) with its x
            // value.
            case 0: aktBezierPunkt = new Punkt2d(); aktBezier.v.add(aktBezierPunkt); aktBezierPunkt.x = l; break;
            // An odd column sets y on the point created by the x cell just before it.
            case 1: aktBezierPunkt.y = l; break;
		    }   
		  }
	    
	  private void belegeBezierString(String s){
	    switch (aktSpalte){
	    }
	  }   
		  
   //////////////////////////////////////////////////////////////////////////////////////
  
  private void belegeRatBezierInt(int i){
	    switch (aktSpalte){
	      case 1: aktRatBezier.punkteZeichnen = ( i==1 ); break;
	      case 2: aktRatBezier.punkteVerbinden = ( i==1 ); break;
          case 6: aktRatBezier.breite=i; break;
          case 7: aktRatBezier.stil=i; break;
          case 8: aktRatBezier.symbol=i; break;
	    }   
	  }
	    
	  private void belegeRatBezierDouble(double l){
		int s = aktSpalte;
		// from column 30 on the columns cycle through x, y and z of the control points
		if (s>=30) s = s % 3;
	    switch (s){
	      // Control points use three columns each from 30. Since 30 % 3 == 0, every x column
	      // starts a new point, initialised as (0, 0, 1). For example, columns 36, 37 and 38 fill
	      // x, y and z of the third point.
	      case 0: aktRatBezierPunkt = new Punkt3d(0,0,1); aktRatBezier.v.add(aktRatBezierPunkt); aktRatBezierPunkt.x = l; break;
          case 1: aktRatBezierPunkt.y = l; break;
          case 2: aktRatBezierPunkt.z = l; break;
	    }   
	  }
	    
	  private void belegeRatBezierString(String s){
	    switch (aktSpalte){
	    }
	  }   
		  
   ///////////////////////////////////////////////////////////////////////////////////////
   
   private void belegeWinkelInt(int i){
     // all columns above 50 hold circle ids
     switch (aktSpalte>50?50:aktSpalte){
        // Columns above 50 fold to 50, so every circle id written at 50 + i appends to s.kreisIDs.
        // Columns 4, 7 and 8 belong to the apex point s in the shared point layout.
        case 4: aktW.s.symbol = i; break;
        case 7: aktW.s.textPos = KHTypen.getTextPos(i); break;
        case 8: aktW.s.gehoertZu = i; break;
        case 17: aktW.breite = i; break;
        case 18: aktW.eingabeForm = i; break;
		case 20: aktW.id = i; break;
		case 21: aktW.otS1 = i; break;
		case 22: aktW.otS2 = i; break;
		case 23: aktW.stil = getNewLineStyle(i); break;
		case 24: aktW.orientierung = KHTypen.getOrientierung(i); break;
		case 25: aktW.bewegenErlauben = (i==1); break;
		case 26: aktW.kreisbogenZeichnen = (i==1); break;
		case 27: aktW.orientierungZeichnen = (i==1); break;
		case 28: aktW.whZeichnen = (i==1); break;
        case 31: aktW.idS1 = i; break;
        case 32: aktW.idS2 = i; break;
        case 33: aktW.s.id = i; break;
        case 34: aktW.s.idD = i; break;
        case 35: aktW.s.idPS = i; break;
        case 36: aktW.s.idZS = i; break;
		case 38: aktW.fonthoehe = i; break;
		case 39: aktW.idWH = i; break;
		// Columns 40 to 43 repeat the apex ids from columns 33 to 36. The writer puts the same
		// values in both groups, so the second assignment leaves the fields unchanged.
		case 40: aktW.s.id = i; break;
		case 41: aktW.s.idD = i; break;
		case 42: aktW.s.idPS = i; break;
		case 43: aktW.s.idZS = i; break;
        case 50: aktW.s.kreisIDs.add(new Integer(i)); break;
   	 }   
   }

  /**
   * The boxed parameter receives belegeObjektDouble's primitive double through autoboxing. It is
   * unboxed again on each assignment.
   */
  private void belegeWinkelDouble(Double wert) {
    switch (aktSpalte) {
      case 1:
        aktW.s.p.x = wert;
        break;
      case 2:
        aktW.s.p.y = wert;
        break;
      // Column 3 (the apex colour cell of schreibEinzelPunktXY) and column 19 both land in
      // aktW.farbe. The writer emits 19 after 3, so the angle's own colour is what remains.
      case 3:
        aktW.farbe = d2C(wert);
        break;
      case 5:
        aktW.s.symbolWinkel = wert;
        break;
      case 9:
        aktW.v1.x = wert;
        break;
      case 10:
        aktW.v1.y = wert;
        break;
      case 11:
        aktW.v2.x = wert;
        break;
      case 12:
        aktW.v2.y = wert;
        break;
      case 13:
        aktW.p1.x = wert;
        break;
      case 14:
        aktW.p1.y = wert;
        break;
      case 15:
        aktW.p2.x = wert;
        break;
      case 16:
        aktW.p2.y = wert;
        break;
      case 19:
        aktW.farbe = d2C(wert);
        break;
      // Column 29 is the angle size and column 30 the radius percentage. Both are doubles that
      // schreibWinkelInZeile writes after the four flags.
      case 29:
        aktW.winkelGroesse = wert;
        break;
      case 30:
        aktW.prozRadius = wert;
        break;
      default:
    }
  }

  private void belegeWinkelString(String wert) {
    switch (aktSpalte) {
      // Column 6 is the apex label and column 37 the angle's own text, which the writer places
      // after the apex ids.
      case 6:
        aktW.s.text = wert;
        break;
      case 37:
        aktW.text = wert;
        break;
      default:
    }
  }

  private void belegeObjektInt(short wert) {
    // This dispatcher routes an int cell to the setter chosen by the type that holeAktObjektTyp
    // derived from the row. None of the int setters has a case for column 0, so the marker cell
    // only causes erzeugeListenObjekt to create the object. Types 1 to 5, 40 and 603 fall to
    // default and are dropped.
    switch (aktObjektTyp) {
      case 10:
        belegePunktInt(wert);
        break;
      case 11:
        belegeStreckeInt(wert);
        break;
      case 12:
        belegeDreieckInt(wert);
        break;
      case 13:
        belegeRechteckInt(wert);
        break;
      case 14:
        belegePolygonInt(wert);
        break;
      case 16:
        belegeVektorInt(wert);
        break;
      case 17:
        belegeKreisInt(wert);
        break;
      case 18:
        belegeEllipseInt(wert);
        break;
      case 19:
        belegeHalbgeradeInt(wert);
        break;
      case 20:
        belegeGeradeInt(wert);
        break;
      case 21:
        belegeWinkelInt(wert);
        break;
      case 22:
        belegeKreisSektorInt(wert);
        break;
      case 32:
        belegeEllipsenSektorInt(wert);
        break;
      case 36:
        belegePolyRechteckInt(wert);
        break;
      case 25:
        belegeF2dInt(wert);
        break;
      case 28:
        belegeF2dParInt(wert);
        break;
      case 30:
        belegeKs2dInt(wert);
        break;
      case 41:
        belegeBezierInt(wert);
        break;
      case 42:
        belegeRatBezierInt(wert);
        break;
      case 65:
        belegeText2dInt(wert);
        break;
      case 150:
        belegeMessreiheInt(wert);
        break;
      case 160:
        belegeMandelbrotInt(wert);
        break;
      case 170:
        belegeJuliaInt(wert);
        break;
      case 310:
        belegeSchnittInt(wert);
        break;
      case 320:
        belegeAbbildungsRecordInt(wert);
        break;
      case 330:
        belegeIntZwischenInt(wert);
        break;
      case 500:
        belegeAbbV2dInt(wert);
        break;
      case 501:
        belegeAbbD2dInt(wert);
        break;
      case 502:
        belegeAbbZ2dInt(wert);
        break;
      case 503:
        belegeAbbG2dInt(wert);
        break;
      case 504:
        belegeAbbP2dInt(wert);
        break;
      case 505:
        belegeAbbS2dInt(wert);
        break;
      case 506:
        belegeAbbA2dInt(wert);
        break;
      default:
    }
  }

  private void belegeObjektDouble(double wert) {
    // The double dispatcher covers the same types as the int one. Colours written with
    // schreibIntXY reach the double setters through this path.
    switch (aktObjektTyp) {
      case 10:
        belegePunktDouble(wert);
        break;
      case 11:
        belegeStreckeDouble(wert);
        break;
      case 12:
        belegeDreieckDouble(wert);
        break;
      case 13:
        belegeRechteckDouble(wert);
        break;
      case 14:
        belegePolygonDouble(wert);
        break;
      case 16:
        belegeVektorDouble(wert);
        break;
      case 17:
        belegeKreisDouble(wert);
        break;
      case 18:
        belegeEllipseDouble(wert);
        break;
      case 19:
        belegeHalbgeradeDouble(wert);
        break;
      case 20:
        belegeGeradeDouble(wert);
        break;
      case 21:
        belegeWinkelDouble(wert);
        break;
      case 22:
        belegeKreisSektorDouble(wert);
        break;
      case 32:
        belegeEllipsenSektorDouble(wert);
        break;
      case 36:
        belegePolyRechteckDouble(wert);
        break;
      case 25:
        belegeF2dDouble(wert);
        break;
      case 28:
        belegeF2dParDouble(wert);
        break;
      case 30:
        belegeKs2dDouble(wert);
        break;
      case 41:
        belegeBezierDouble(wert);
        break;
      case 42:
        belegeRatBezierDouble(wert);
        break;
      case 65:
        belegeText2dDouble(wert);
        break;
      case 150:
        belegeMessreiheDouble(wert);
        break;
      case 160:
        belegeMandelbrotDouble(wert);
        break;
      case 170:
        belegeJuliaDouble(wert);
        break;
      case 310:
        belegeSchnittDouble(wert);
        break;
      case 320:
        belegeAbbildungsRecordDouble(wert);
        break;
      case 330:
        belegeIntZwischenDouble(wert);
        break;
      case 500:
        belegeAbbV2dDouble(wert);
        break;
      case 501:
        belegeAbbD2dDouble(wert);
        break;
      case 502:
        belegeAbbZ2dDouble(wert);
        break;
      case 503:
        belegeAbbG2dDouble(wert);
        break;
      case 504:
        belegeAbbP2dDouble(wert);
        break;
      case 505:
        belegeAbbS2dDouble(wert);
        break;
      case 506:
        belegeAbbA2dDouble(wert);
        break;
      default:
    }
  }

  private void belegeObjektString(String wert) {
    // The string dispatcher adds type 603, rows 4700 to 4799, which sends the label to the
    // TextView. Only label records reach it, because unicode records are used just for titles.
    switch (aktObjektTyp) {
      case 10:
        belegePunktString(wert);
        break;
      case 11:
        belegeStreckeString(wert);
        break;
      case 12:
        belegeDreieckString(wert);
        break;
      case 13:
        belegeRechteckString(wert);
        break;
      case 14:
        belegePolygonString(wert);
        break;
      case 16:
        belegeVektorString(wert);
        break;
      case 17:
        belegeKreisString(wert);
        break;
      case 18:
        belegeEllipseString(wert);
        break;
      case 19:
        belegeHalbgeradeString(wert);
        break;
      case 20:
        belegeGeradeString(wert);
        break;
      case 21:
        belegeWinkelString(wert);
        break;
      case 22:
        belegeKreisSektorString(wert);
        break;
      case 32:
        belegeEllipsenSektorString(wert);
        break;
      case 36:
        belegePolyRechteckString(wert);
        break;
      case 25:
        belegeF2dString(wert);
        break;
      case 28:
        belegeF2dParString(wert);
        break;
      case 30:
        belegeKs2dString(wert);
        break;
      case 41:
        belegeBezierString(wert);
        break;
      case 42:
        belegeRatBezierString(wert);
        break;
      case 65:
        belegeText2dString(wert);
        break;
      case 150:
        belegeMessreiheString(wert);
        break;
      case 160:
        belegeMandelbrotString(wert);
        break;
      case 170:
        belegeJuliaString(wert);
        break;
      case 310:
        belegeSchnittString(wert);
        break;
      case 320:
        belegeAbbildungsRecordString(wert);
        break;
      case 330:
        belegeIntZwischenString(wert);
        break;
      case 500:
        belegeAbbV2dString(wert);
        break;
      case 501:
        belegeAbbD2dString(wert);
        break;
      case 502:
        belegeAbbZ2dString(wert);
        break;
      case 503:
        belegeAbbG2dString(wert);
        break;
      case 504:
        belegeAbbP2dString(wert);
        break;
      case 505:
        belegeAbbS2dString(wert);
        break;
      case 506:
        belegeAbbA2dString(wert);
        break;
      case 603: // TEXTVIEW
        belegeTextView(wert);
        break;
      default:
    }
  }

  private void belegeTitelCaption(String wert) {
    // The row selects the title slot, from row 10 for slot 0 to row 13 for slot 3. Any other row
    // leaves aktTitel untouched.
    switch (aktZeile) {
      case 10:
        aktTitel[0] = wert;
        break;
      case 11:
        aktTitel[1] = wert;
        break;
      case 12:
        aktTitel[2] = wert;
        break;
      case 13:
        aktTitel[3] = wert;
        break;
      default:
    }
  }

  // Liest alle Datensaetze und belegt damit die Objekte
  // ---------------------------------------------------------
  private void liesAlleObjekte() {
    // Each record starts with a kind and a length, both read as shorts. Kinds 13, 14 and 15 carry
    // int, double and label cells that are dispatched into objects. Kind 51 carries unicode, used
    // only for titles. Kind 16 carries a double with a formula. Any other kind except 12 is
    // skipped by its length. The loop ends after a record of kind 1.
    short satzArt = 0;
    int satzLaenge;
    String unicode;
    short inttmp;
    double doubletmp;
    String string;

    aktObjektTyp = 0;
    // Satzart 1 beendet das Dokument
    while (satzArt != 1) {
      satzArt = (short) liesShort();
      satzLaenge = (short) liesShort();
      switch (satzArt) {
        case 12:
          // Kind 12 carries only the cell format, and nothing is stored.
          liesFormat();
          break;
        // This is an int cell. The object is created before the value is dispatched, so the
        // setters can already reach the new object when the column-0 cell is handed to them.
        case 13:
          liesFormat();
          inttmp = (short) liesShort();
          aktObjektTyp = holeAktObjektTyp(aktZeile);
          // Only column 0 creates an object. An int cell in any other column goes into whatever
          // object the akt* field of that type holds at that moment.
          if (aktSpalte == 0) {
            erzeugeListenObjekt();
          }
          if (aktZeile < 10 || aktZeile > 13) {
          } else {
            switch (aktSpalte) {
              case 0:
                break;
              default:
            }
          }
          belegeObjektInt(inttmp);
          break;
        case 14:
          liesFormat();
          // This is a double cell. It never creates an object; it only fills the current one.
          doubletmp = liesDouble();
          aktObjektTyp = holeAktObjektTyp(aktZeile);
          if (aktZeile < 10 || aktZeile > 13) {
          } else {
            switch (aktSpalte) {
              case 0:
                break;
              default:
            }
          }
          belegeObjektDouble(doubletmp);
          break;
        case 15:
          liesFormat();
          // The label length passed in is the record length minus 6, and liesByte then consumes
          // one more byte after the text.
          string = liesLabel(satzLaenge - 6);
          liesByte();
          aktObjektTyp = holeAktObjektTyp(aktZeile);
          if (aktZeile < 10 || aktZeile > 13) {
          } else {
            switch (aktSpalte) {
              case 0:
                break;
              case 1:
                belegeTitelCaption(string);
                break;
              default:
            }
          }
          if (aktZeile == 3000) {
            switch (aktSpalte) {
              case 0:
                break;
              default:
            }
          }
          // Label cells in title rows are also passed to belegeObjektString. Types 1 to 4 have no
          // case there, so a title is stored only once.
          belegeObjektString(string);
          break;
        case 51:
          liesFormat();
          // Unicode cells read with the same length rule as labels but reach only
          // belegeTitelCaption. schreibBeschriftung writes titles this way.
          unicode = liesUnicode(satzLaenge - 6);
          liesByte();
          aktObjektTyp = holeAktObjektTyp(aktZeile);
          if (aktZeile < 10 || aktZeile > 13) {
          } else {
            switch (aktSpalte) {
              case 0:
                break;
              case 1:
                belegeTitelCaption(unicode);
                break;
              default:
            }
          }
          break;
        case 16:
          liesFormat();
          doubletmp = liesDouble();
          // Kind 16 reads a double and a formula whose length comes from the next short. Nothing
          // is stored, so these cells are consumed without effect.
          liesFormel(liesShort());
          aktObjektTyp = holeAktObjektTyp(aktZeile);
          break;
        default:
          // Unknown kinds are skipped by their stated length, so records the reader does not
          // understand do not break the parse.
          verschiebeZeiger(satzLaenge);
      }
    }
  }

  /**
   * The layout matches belegeRechteckInt and belegeRechteckDouble: the corners in columns 1 to 4,
   * the colours in 5 and 6, and the flags and fill style in 7 to 9.
   */
  private void schreibRechteckInZeile(RechtecksTyp2d r, int zeile) {
    schreibDoubleXY(1, zeile, r.p1.x);
    schreibDoubleXY(2, zeile, r.p1.y);
    schreibDoubleXY(3, zeile, r.p2.x);
    schreibDoubleXY(4, zeile, r.p2.y);
    schreibIntXY(5, zeile, r.rahmenFarbe);
    schreibIntXY(6, zeile, r.fuellFarbe);
    schreibBooleanXY(7, zeile, r.rahmenZeichnen);
    schreibBooleanXY(8, zeile, r.fuellen);
    schreibShortXY(9, zeile, (short) r.fuellStil);
  }

  private void schreibBezierInZeile(Bezier2d b, int zeile) {
    schreibBooleanXY(1, zeile, b.punkteZeichnen);
    schreibBooleanXY(2, zeile, b.punkteVerbinden);
    schreibIntXY(3, zeile, b.f);
    schreibIntXY(4, zeile, b.pFarbe);
    schreibIntXY(5, zeile, b.sFarbe);
    schreibShortXY(6, zeile, b.breite);
    schreibShortXY(7, zeile, b.stil);
    schreibShortXY(8, zeile, b.symbol);
    int size = b.v.size();
    // Control point i goes to columns 30 + 2i and 31 + 2i. For example, the third point (i = 2)
    // uses columns 34 and 35, which the reader folds to 0 (a new point) and 1.
    for (int i = 0; i < size; i++) {
      schreibDoubleXY(30 + i * 2, zeile, b.v.get(i).x);
      schreibDoubleXY(30 + i * 2 + 1, zeile, b.v.get(i).y);
    }
  }

  /**
   * Rows start at 2200 and grow by one per curve. Each range holds 100 rows, so a 101st curve
   * would land at row 2300, which the reader maps to rational Bezier curves. The method returns
   * false and writes nothing for an empty list.
   */
  public boolean schreibBezierListe(Vector<Bezier2d> L) {
    if (L.isEmpty())
      return false;
    short zeile = 2200;
    for (Bezier2d b : L) {
      schreibShortXY(0, zeile, 41);
      schreibBezierInZeile(b, zeile);
      zeile += 1;
    }
    return true;
  }

  /**
   * The text goes into the single row 4700 with type 603. A null view or an empty text writes
   * nothing, so the reader leaves its own view untouched.
   */
  public void schreibTextView(TextView tv) {
    if (tv == null)
      return;
    if (tv.getText().length() == 0)
      return;
    String s = tv.getText().toString();
    int zeile = 4700;
    schreibShortXY(0, zeile, 603);
    schreibLabelXY(1, zeile, s);
  }

  private void schreibRatBezierInZeile(RationalBezier2d b, int zeile) {
    schreibBooleanXY(1, zeile, b.punkteZeichnen);
    schreibBooleanXY(2, zeile, b.punkteVerbinden);
    schreibIntXY(3, zeile, b.f);
    schreibIntXY(4, zeile, b.pFarbe);
    schreibIntXY(5, zeile, b.sFarbe);
    schreibShortXY(6, zeile, b.breite);
    schreibShortXY(7, zeile, b.stil);
    schreibShortXY(8, zeile, b.symbol);
    int size = b.v.size();
    // Rational control point i takes three columns from 30 + 3i, in the order x, y, z. The
    // reader's column % 3 test depends on this.
    for (int i = 0; i < size; i++) {
      schreibDoubleXY(30 + i * 3, zeile, ((Punkt3d) b.v.get(i)).x);
      schreibDoubleXY(30 + i * 3 + 1, zeile, ((Punkt3d) b.v.get(i)).y);
      schreibDoubleXY(30 + i * 3 + 2, zeile, ((Punkt3d) b.v.get(i)).z);
    }
  }

  public boolean schreibRatBezierListe(Vector<RationalBezier2d> L) {
    if (L.isEmpty())
      return false;
    short zeile = 2300;
    for (RationalBezier2d b : L) {
      schreibShortXY(0, zeile, 42);
      schreibRatBezierInZeile(b, zeile);
      zeile += 1;
    }
    return true;
  }

  /**
   * Rectangles start at row 500, which holeAktObjektTyp maps to type 13. Each object writes 13 in
   * column 0 so that the reader creates a new RechtecksTyp2d.
   */
  public boolean schreibRechtecksListe(Vector<RechtecksTyp2d> L) {
    if (L.isEmpty())
      return false;
    short zeile = 500;
    for (RechtecksTyp2d r : L) {
      schreibShortXY(0, zeile, 13);
      schreibRechteckInZeile(r, zeile);
      zeile += 1;
    }
    return true;
  }

  /**
   * The corners are written in the point layout at columns 1, 11, 21 and 31. The fields that
   * follow use the same columns that belegePolyRechteck* read.
   */
  private void schreibPolyRechteckInZeile(PolyRechteck2d polyRechteck2d, int z) {
    // Koordinaten der 4 Eckpunkte
    schreibEinzelPunktXY(1, z, polyRechteck2d.kopf.get(0));
    schreibEinzelPunktXY(11, z, polyRechteck2d.kopf.get(1));
    schreibEinzelPunktXY(21, z, polyRechteck2d.kopf.get(2));
    schreibEinzelPunktXY(31, z, polyRechteck2d.kopf.get(3));
    // Richtungsvektor
    schreibDoubleXY(45, z, polyRechteck2d.richtung1.x);
    schreibDoubleXY(46, z, polyRechteck2d.richtung1.y);
    // Parameter
    schreibIntXY(50, z, polyRechteck2d.farbe);
    // The style is stored as stil - 1, and the reader hands this value to getNewLineStyle.
    schreibShortXY(51, z, (short) (polyRechteck2d.stil - 1));
    schreibShortXY(52, z, (short) polyRechteck2d.breite);

    schreibBooleanXY(53, z, polyRechteck2d.fuellen);

    schreibShortXY(54, z, (short) polyRechteck2d.fuellStil);
    schreibIntXY(55, z, polyRechteck2d.fuellFarbe);

    schreibShortXY(56, z, (short) polyRechteck2d.orient.ordinal());
    schreibShortXY(57, z, polyRechteck2d.id);
    schreibBooleanXY(58, z, polyRechteck2d.regelmaessig);
    schreibBooleanXY(59, z, polyRechteck2d.dynamisch);
    schreibBooleanXY(60, z, polyRechteck2d.bewegenErlauben);
    schreibDoubleXY(61, z, polyRechteck2d.l);
    schreibDoubleXY(62, z, polyRechteck2d.b);

    schreibBooleanXY(63, z, polyRechteck2d.verformenErlauben);

    schreibShortXY(80, z, polyRechteck2d.kopf.get(0).idD);
    schreibShortXY(81, z, polyRechteck2d.kopf.get(0).idPS);
    schreibShortXY(82, z, polyRechteck2d.kopf.get(0).idZS);
    schreibShortXY(83, z, polyRechteck2d.kopf.get(1).idD);
    schreibShortXY(84, z, polyRechteck2d.kopf.get(1).idPS);
    schreibShortXY(85, z, polyRechteck2d.kopf.get(1).idZS);
    schreibShortXY(86, z, polyRechteck2d.kopf.get(2).idD);
    schreibShortXY(87, z, polyRechteck2d.kopf.get(2).idPS);
    schreibShortXY(88, z, polyRechteck2d.kopf.get(2).idZS);
    schreibShortXY(89, z, polyRechteck2d.kopf.get(3).idD);
    schreibShortXY(90, z, polyRechteck2d.kopf.get(3).idPS);
    schreibShortXY(91, z, polyRechteck2d.kopf.get(3).idZS);

    schreibShortXY(92, z, polyRechteck2d.kopf.get(0).id);
    schreibShortXY(93, z, polyRechteck2d.kopf.get(1).id);
    schreibShortXY(94, z, polyRechteck2d.kopf.get(2).id);
    schreibShortXY(95, z, polyRechteck2d.kopf.get(3).id);

    // The circle ids of corner A go to 200 + i and those of B, C and D to 300, 400 and 500 + i.
    // More than 99 ids on one corner would spill into the next corner's block, because the reader
    // decides the corner by the hundreds digit.
    int size = polyRechteck2d.kopf.get(0).kreisIDs.size();
    for (int i = 0; i < size; i++) {
      schreibShortXY(200 + i, z, polyRechteck2d.kopf.get(0).kreisIDs.get(i).intValue());
    }
    size = polyRechteck2d.kopf.get(1).kreisIDs.size();
    for (int i = 0; i < size; i++) {
      schreibShortXY(300 + i, z, polyRechteck2d.kopf.get(1).kreisIDs.get(i).intValue());
    }
    size = polyRechteck2d.kopf.get(2).kreisIDs.size();
    for (int i = 0; i < size; i++) {
      schreibShortXY(400 + i, z, polyRechteck2d.kopf.get(2).kreisIDs.get(i).intValue());
    }
    size = polyRechteck2d.kopf.get(3).kreisIDs.size();
    for (int i = 0; i < size; i++) {
      schreibShortXY(500 + i, z, polyRechteck2d.kopf.get(3).kreisIDs.get(i).intValue());
    }

  }

  public boolean schreibPolyRechtecksListe(Vector<PolyRechteck2d> L) {
    if (L.isEmpty())
      return false;
    short zeile = 2400;
    for (PolyRechteck2d r : L) {
      schreibShortXY(0, zeile, 36);
      schreibPolyRechteckInZeile(r, zeile);
      zeile += 1;
    }
    return true;
  }

    /**
     * The layout matches belegeDreieck*: vertex blocks at 1, 9 and 17, each eight columns wide,
     * then the options from 25 to 76, then circle ids at 200, 300 and 400 + i.
     */
    private void schreibDreieckInZeile(Dreieck2d dreieck, short row) {
        schreibEinzelPunktXY(1, row, dreieck.a);
        schreibEinzelPunktXY(9, row, dreieck.b);
        schreibEinzelPunktXY(17, row, dreieck.c);

        schreibShortXY(25, row, (short) dreieck.orientierung.ordinal());
        schreibIntXY(26, row, dreieck.farbe);
        schreibBooleanXY(27, row, dreieck.maZeichnen);
        schreibBooleanXY(28, row, dreieck.mbZeichnen);
        schreibBooleanXY(29, row, dreieck.mcZeichnen);
        schreibBooleanXY(30, row, dreieck.saZeichnen);
        schreibBooleanXY(31, row, dreieck.sbZeichnen);
        schreibBooleanXY(32, row, dreieck.scZeichnen);
        schreibBooleanXY(33, row, dreieck.haZeichnen);
        schreibBooleanXY(34, row, dreieck.hbZeichnen);
        schreibBooleanXY(35, row, dreieck.hcZeichnen);
        schreibBooleanXY(36, row, dreieck.waZeichnen);
        schreibBooleanXY(37, row, dreieck.wbZeichnen);
        schreibBooleanXY(38, row, dreieck.wcZeichnen);
        schreibBooleanXY(39, row, dreieck.inkreisZeichnen);
        schreibBooleanXY(40, row, dreieck.umkreisZeichnen);
        schreibBooleanXY(41, row, dreieck.fuellen);
        schreibIntXY(42, row, dreieck.fuellFarbe);
        schreibShortXY(43, row, dreieck.id);
        schreibBooleanXY(44, row, dreieck.dynamisch);
        schreibBooleanXY(45, row, dreieck.bewegenErlauben);
        schreibShortXY(46, row, dreieck.stil);
        schreibShortXY(47, row, dreieck.breite);
        schreibShortXY(48, row, dreieck.fuellStil);
        schreibBooleanXY(49, row, dreieck.quadrateZeichnen);
        schreibShortXY(50, row, dreieck.idQuadratA);
        schreibShortXY(51, row, dreieck.idQuadratB);
        schreibShortXY(52, row, dreieck.idQuadratC);

        schreibBooleanXY(53, row, dreieck.punkteBewegenErlauben);
        schreibBooleanXY(54, row, dreieck.erzwingeRechtenWinkel);
        schreibBooleanXY(55, row, dreieck.rechterWinkelBeiA);
        schreibBooleanXY(56, row, dreieck.rechterWinkelBeiB);
        schreibBooleanXY(57, row, dreieck.rechterWinkelBeiC);

        schreibShortXY(58, row, dreieck.idThalesA);
        schreibShortXY(59, row, dreieck.idThalesB);
        schreibShortXY(60, row, dreieck.idThalesC);
        schreibBooleanXY(61, row, dreieck.thalesAZeichnen);
        schreibBooleanXY(62, row, dreieck.thalesBZeichnen);
        schreibBooleanXY(63, row, dreieck.thalesCZeichnen);

        schreibBooleanXY(64, row, dreieck.hoeheInHypotenusenQuadratVerlaengern);

        schreibShortXY(65, row, dreieck.a.idD);
        schreibShortXY(66, row, dreieck.a.idPS);
        schreibShortXY(67, row, dreieck.a.idZS);
        schreibShortXY(68, row, dreieck.b.idD);
        schreibShortXY(69, row, dreieck.b.idPS);
        schreibShortXY(70, row, dreieck.b.idZS);
        schreibShortXY(71, row, dreieck.c.idD);
        schreibShortXY(72, row, dreieck.c.idPS);
        schreibShortXY(73, row, dreieck.c.idZS);

        schreibShortXY(74, row, dreieck.a.id);
        schreibShortXY(75, row, dreieck.b.id);
        schreibShortXY(76, row, dreieck.c.id);

        // An id list of more than 99 entries would reach the next vertex's hundreds block, because
        // the reader assigns ids by that block.
        int l = dreieck.a.kreisIDs.size();
        for (int i = 0; i < l; i++) {
            schreibShortXY(200 + i, row, dreieck.a.kreisIDs.get(i));
        }
        l = dreieck.b.kreisIDs.size();
        for (int i = 0; i < l; i++) {
            schreibShortXY(300 + i, row, dreieck.b.kreisIDs.get(i));
        }
        l = dreieck.c.kreisIDs.size();
        for (int i = 0; i < l; i++) {
            schreibShortXY(400 + i, row, dreieck.c.kreisIDs.get(i));
        }
    }

    /**
     * The fields use consecutive columns 1 to 19 through a post-incremented counter, so inserting
     * a field here would shift every later column read by belegeText2d*.
     */
    private void schreibText2dInZeile(Text2d t, short row) {
        short column = 1;
        schreibDoubleXY(column++, row, t.a.x);
        schreibDoubleXY(column++, row, t.a.y);
        schreibDoubleXY(column++, row, t.r1.x);
        schreibDoubleXY(column++, row, t.r1.y);
        schreibDoubleXY(column++, row, t.r2.x);
        schreibDoubleXY(column++, row, t.r2.y);
        schreibIntXY(column++, row, t.f);
        schreibLabelXY(column++, row, t.s);
        schreibBooleanXY(column++, row, t.rahmen);
        schreibBooleanXY(column++, row, t.rahmenFuellen);
        schreibBooleanXY(column++, row, t.durchsichtig);
        schreibIntXY(column++, row, t.rahmenFarbe);
        schreibIntXY(column++, row, t.rahmenHFarbe);
        schreibShortXY(column++, row, (short) (t.stil - 1));
        schreibShortXY(column++, row, (short) t.breite);
        schreibDoubleXY(column++, row, t.dr1inProz);
        schreibDoubleXY(column++, row, t.dr2inProz);
        schreibDoubleXY(column++, row, t.neigung);
        schreibDoubleXY(column++, row, t.streckFaktor);
    }

    /**
     * Triangles start at row 400 with type 12 in column 0. An empty list writes nothing and
     * returns false.
     */
    public boolean schreibDreiecksListe(Vector<Dreieck2d> vec) {
        if (vec.isEmpty()) {
            return false;
        } else {
            short row = 400;
            Dreieck2d dreieck;
            ListIterator<Dreieck2d> iter = vec.listIterator();
            while (iter.hasNext()) {
                dreieck = iter.next();
                schreibShortXY(0,row, 12);
                schreibDreieckInZeile(dreieck, row);
                row++;
            }
            return true;
        }
    }

    public boolean schreibText2dListe(Vector<Text2d> vec) {
        if (vec.isEmpty()) {
            return false;
        } else {
            short row = 1700;
            Text2d text;
            ListIterator<Text2d> iter = vec.listIterator();
            while (iter.hasNext()) {
                text = iter.next();
                schreibShortXY(0,row, 65);
                schreibText2dInZeile(text, row);
                row++;
            }
            return true;
        }
    }

    /**
     * A series with no points writes nothing beyond the marker in column 0, so the reader
     * recreates it with default settings.
     */
    private void schreibMessreiheInZeile(Messreihe2d reihe2d, int row) {
        if (reihe2d == null) { return; }
        int divisorCount = 2; // Anzahl der Spalten je Punkt ( x, y)
        short column = 6;
        int idx = 0;
        int pCount = reihe2d.pListe.size();
        if (pCount > 0) {
            schreibShortXY(column++, row, (short) reihe2d.symbol);
            schreibBooleanXY(column++, row, reihe2d.verbinden);
            schreibShortXY(column++, row, (short) reihe2d.breite);
            schreibShortXY(column++, row, (short) (reihe2d.stil - 1));
            schreibIntXY(column++, row, reihe2d.linienF);
            schreibIntXY(column++, row, reihe2d.farbe);
            schreibBooleanXY(column++, row, reihe2d.linApp.proportional);
            column = 16;
            schreibShortXY(column++, row, (short) reihe2d.polyApp.polynomGrad);
            column = 31;
            // The point count goes to column 31. The reader has no int case for 31 and rebuilds
            // the list from the point cells alone.
            schreibShortXY(column++, row, (short) pCount);
            column = 32;
            // Point i uses columns 32 + 2i for x and 33 + 2i for y. For example, the second point
            // (i = 1) uses 34 and 35, which the reader folds to 2 (append) and 3 (set y).
            for (int i = 0; i < pCount; i++) {
                idx = i * divisorCount;
                schreibDoubleXY((column + idx), row, ((Punkt2d) reihe2d.pListe.get(i)).x);
                schreibDoubleXY((column + idx + 1), row, ((Punkt2d) reihe2d.pListe.get(i)).y);
            }
        }
    }

    public boolean schreibMessreihenListe(Vector<Messreihe2d> vec) {
        if (vec.isEmpty()) {
            return false;
        } else {
            short row = 1800;
            Messreihe2d messreihe2d;
            ListIterator<Messreihe2d> iter = vec.listIterator();
            while (iter.hasNext()) {
                messreihe2d = iter.next();
                schreibShortXY(0,row, 150);
                schreibMessreiheInZeile(messreihe2d, row);
                row++;
            }
            return true;
        }
    }

    /**
     * The apex takes columns 1 to 8. The rest run consecutively from 9, which gives the columns
     * read by belegeWinkel*: 17 width, 20 id, 29 size, 37 text, 39 idWH. The apex ids appear
     * twice, at 33 to 36 and at 40 to 43.
     */
    private void schreibWinkelInZeile(Winkel2d w, int row) {
        short column = 1;
        schreibEinzelPunktXY(column, row, w.s);
        column = 9;
        schreibDoubleXY(column++, row, w.v1.x);
        schreibDoubleXY(column++, row, w.v1.y);
        schreibDoubleXY(column++, row, w.v2.x);
        schreibDoubleXY(column++, row, w.v2.y);
        schreibDoubleXY(column++, row, w.p1.x);
        schreibDoubleXY(column++, row, w.p1.y);
        schreibDoubleXY(column++, row, w.p2.x);
        schreibDoubleXY(column++, row, w.p2.y);
        schreibShortXY(column++, row, w.breite);
        schreibShortXY(column++, row, w.eingabeForm);
        schreibIntXY(column++, row, w.farbe);
        schreibShortXY(column++, row, w.id);
        schreibShortXY(column++, row, w.otS1);
        schreibShortXY(column++, row, w.otS2);
        schreibShortXY(column++, row, (short) (w.stil - 1));
        schreibShortXY(column++, row, (short) w.orientierung.ordinal());
        schreibBooleanXY(column++, row, w.bewegenErlauben);
        schreibBooleanXY(column++, row, w.kreisbogenZeichnen);
        schreibBooleanXY(column++, row, w.orientierungZeichnen);
        schreibBooleanXY(column++, row, w.whZeichnen);
        schreibDoubleXY(column++, row, w.winkelGroesse);
        schreibDoubleXY(column++, row, w.prozRadius);
        schreibShortXY(column++, row, w.idS1);
        schreibShortXY(column++, row, w.idS2);
        schreibShortXY(column++, row, w.s.id);
        schreibShortXY(column++, row, w.s.idD);
        schreibShortXY(column++, row, w.s.idPS);
        schreibShortXY(column++, row, w.s.idZS);

        schreibLabelXY(column++, row, w.text);
        schreibShortXY(column++, row, w.fonthoehe);
        schreibShortXY(column++, row, w.idWH);

        schreibShortXY(column++, row, w.s.id);
        schreibShortXY(column++, row, w.s.idD);
        schreibShortXY(column++, row, w.s.idPS);
        schreibShortXY(column++, row, w.s.idZS);
        // restliche Listeneinträge mit jeweils einer Spalte
        int listEnd = w.s.kreisIDs.size();
        int startcolumn = 50;
        for (int i = 0; i < listEnd; i++) {
            schreibShortXY(startcolumn + i, row, w.s.kreisIDs.get(i).intValue());
        }
    }

    public boolean schreibWinkelListe(Vector<Winkel2d> vec) {
        if (vec.isEmpty()) {
            return false;
        } else {
            short row = 1300;
            Winkel2d winkel2d;
            ListIterator<Winkel2d> iter = vec.listIterator();
            while (iter.hasNext()) {
                winkel2d = iter.next();
                schreibShortXY(0,row, 21);
                schreibWinkelInZeile(winkel2d, row);
                row++;
            }
            return true;
        }
    }

    /**
     * The end points take columns 1 to 8 and 9 to 16. The segment fields follow from 17 to 40, in
     * the same order as belegeStreckeInt and belegeStreckeDouble read them.
     */
    private void schreibStreckeInZeile(Strecke2d s, int row) {
        short column = 1;
        schreibEinzelPunktXY(column, row, s.p1);
        column = 9;
        schreibEinzelPunktXY(column, row, s.p2);
        column = 17;
        schreibIntXY(column++, row, s.farbe);
        schreibLabelXY(column++, row, s.name);
        schreibShortXY(column++, row, (short) (s.stil - 1));
        schreibBooleanXY(column++, row, s.endPunkteZeichnen);
        schreibBooleanXY(column++, row, s.msZeichnen);
        schreibShortXY(column++, row, (short) s.gehoertZu);
        schreibShortXY(column++, row, (short) s.id);
        schreibBooleanXY(column++, row, s.dynamisch);
        schreibBooleanXY(column++, row, s.thalesZeichnen);
        schreibBooleanXY(column++, row, s.h1Zeichnen);
        schreibBooleanXY(column++, row, s.h2Zeichnen);
        schreibBooleanXY(column++, row, s.w1Zeichnen);
        schreibBooleanXY(column++, row, s.w2Zeichnen);
        schreibBooleanXY(column++, row, s.bewegenErlauben);
        schreibShortXY(column++, row, s.breite);
        schreibBooleanXY(column++, row, s.punkteBewegenErlauben);
        schreibShortXY(column++, row, s.idGS);
        schreibShortXY(column++, row, s.idS);
        schreibShortXY(column++, row, s.p1.idD);
        schreibShortXY(column++, row, s.p1.idPS);
        schreibShortXY(column++, row, s.p1.idZS);
        schreibShortXY(column++, row, s.p2.idD);
        schreibShortXY(column++, row, s.p2.idPS);
        schreibShortXY(column++, row, s.p2.idZS);
        int i;
        int listEnd = s.parallelen.size();
        int startcolumn = 41;
        // höchstens fünf Parallelen, jeweils zehn Spalten auseinander
        for (i = 0; i < listEnd; i++) {
            // At most five parallels are written, at columns 41, 51, 61, 71 and 81. These are the
            // slots the reader turns into idParaG[0] to idParaG[4].
            if (i < 5) {
                schreibShortXY(startcolumn + (i * 10), row, s.idParaG[i]);
            }
        }
        // Columns 120 onward follow the parallel slots and hold the visibility, the end point ids
        // and the text offsets, as read back by cases 120 to 130.
        column = 120;
        schreibBooleanXY(column++, row, s.visible);

        schreibShortXY(column++, row, s.p1.id);
        schreibShortXY(column++, row, s.p2.id);
        schreibDoubleXY(column++, row, s.p1.tOffset.x);
        schreibDoubleXY(column++, row, s.p1.tOffset.y);
        schreibDoubleXY(column++, row, s.p1.tBreiteHoehe.x);
        schreibDoubleXY(column++, row, s.p1.tBreiteHoehe.y);
        schreibDoubleXY(column++, row, s.p2.tOffset.x);
        schreibDoubleXY(column++, row, s.p2.tOffset.y);
        schreibDoubleXY(column++, row, s.p2.tBreiteHoehe.x);
        schreibDoubleXY(column++, row, s.p2.tBreiteHoehe.y);
        // Orthogonal ids go to 150 + i and circle ids to 200 + i for p1 and 300 + i for p2. The
        // reader folds each block onto its first column.
        startcolumn = 150;
        listEnd = s.idOrthoG.size();
        for (i = 0; i < listEnd; i++) {
            schreibShortXY(startcolumn + i, row, s.idOrthoG.get(i).intValue());
        }
        startcolumn = 200;
        listEnd = s.p1.kreisIDs.size();
        for (i = 0; i < listEnd; i++) {
            schreibShortXY(startcolumn + i, row, s.p1.kreisIDs.get(i).intValue());
        }
        startcolumn = 300;
        listEnd = s.p2.kreisIDs.size();
        for (i = 0; i < listEnd; i++) {
            schreibShortXY(startcolumn + i, row, s.p2.kreisIDs.get(i).intValue());
        }
        //////////////////////// mit Text:
        i = 400;
        // The caption block starts at column 400 with the label, followed by the anchor, the two
        // directions, the stretch factor and the offset in columns 401 to 409.
        schreibLabelXY(i++, row, s.t2.s);
        schreibDoubleXY(i++, row, s.t2.a.x);
        schreibDoubleXY(i++, row, s.t2.a.y);
        schreibDoubleXY(i++, row, s.t2.r1.x);
        schreibDoubleXY(i++, row, s.t2.r1.y);
        schreibDoubleXY(i++, row, s.t2.r2.x);
        schreibDoubleXY(i++, row, s.t2.r2.y);
        schreibDoubleXY(i++, row, s.t2.streckFaktor);

        schreibDoubleXY(i++, row, s.t2Offset.x);
        schreibDoubleXY(i++, row, s.t2Offset.y);
    }

    public boolean schreibStreckenListe(Vector<Strecke2d> vec) {
        if (vec.isEmpty()) {
            return false;
        } else {
            short row = 300;
            Strecke2d strecke;
            ListIterator<Strecke2d> iter = vec.listIterator();
            while (iter.hasNext()) {
                strecke = iter.next();
                schreibShortXY(0,row, 11);
                schreibStreckeInZeile(strecke, row);
                row++;
            }
            return true;
        }
    }

    /**
     * The first ten columns hold polygon-wide settings. After them, column is 11, which is where
     * the vertex blocks start.
     */
    private void schreibPolygonInZeile(PolygonTyp2d polygon, int row) {
        short column = 1;
        short p;
        schreibIntXY(column++, row, polygon.farbe);
        schreibShortXY(column++, row, (short) (polygon.stil - 1));
        schreibShortXY(column++, row, (short) polygon.breite);
        schreibBooleanXY(column++, row, polygon.fuellen);
        schreibShortXY(column++, row, (short) polygon.fuellStil);
        schreibIntXY(column++, row, polygon.fuellFarbe);
        schreibShortXY(column++, row, (short) polygon.orient.ordinal());
        schreibShortXY(column++, row, polygon.id);
        schreibBooleanXY(column++, row, polygon.regelmaessig);
        schreibBooleanXY(column++, row, polygon.dynamisch);
        int kopfPunkteCount = polygon.kopf.size();
        int kopfPunkteCountSave = kopfPunkteCount;
        // Vertex p goes to column 11 + 10p. For example, vertex 3 uses 41 to 48. From the 40th
        // vertex (p = 39, column 401) the vertex cells would reach the columns that hold the
        // centre, radius and flags.
        for (p = 0; p < kopfPunkteCount; p++) {
            schreibEinzelPunktXY(column + (p * 10), row, polygon.kopf.get(p));
        }
        // Columns 401 to 406 hold the centre, radius and three flags. They lie above the reader's
        // fold limit of 399.
        column = 401;
        schreibDoubleXY(column++, row, polygon.m.x);
        schreibDoubleXY(column++, row, polygon.m.y);
        schreibDoubleXY(column++, row, polygon.r);
        schreibBooleanXY(column++, row, polygon.punkteBewegenErlauben);
        schreibBooleanXY(column++, row, polygon.flaechenInhaltAlsText);
        schreibBooleanXY(column++, row, polygon.bewegenErlauben);
        int idx = 0;
        int idPCount = 0;
        short i = 0;
        PunktTyp2d qull;
        kopfPunkteCount = kopfPunkteCountSave;
        // je Eckpunkt 20 Spalten: vier IDs, ab Spalte 10 höchstens zehn Kreis-IDs
        for (p = 0; p < kopfPunkteCount; p++) {
            // Each vertex gets a 20-column id block from 500: four ids at offsets 0 to 3 and up to
            // ten circle ids at offsets 10 to 19. For example, vertex 2 uses 540 to 543 and 550 to
            // 559.
            idx = 500 + p * 20;
            qull = polygon.kopf.get(p);
            schreibShortXY(idx, row, qull.idD);
            schreibShortXY(idx + 1, row, qull.idPS);
            schreibShortXY(idx + 2, row, qull.idZS);
            schreibShortXY(idx + 3, row, qull.id);

            idPCount = qull.kreisIDs.size();
            // The limit of ten matches the reader's cases 510 to 519. Further circle ids are not
            // written.
            if (idPCount > 10) {
                idPCount = 10;
            }
            for (i = 0; i < idPCount; i++) {
                schreibShortXY(idx + 10 + i, row, qull.kreisIDs.get(i).intValue());
            }
        }
    }

    public boolean schreibPolygonListe(Vector<PolygonTyp2d> vec) {
        if (vec.isEmpty()) {
            return false;
        } else {
            short row = 600;
            PolygonTyp2d polygon;
            ListIterator<PolygonTyp2d> iter = vec.listIterator();
            while (iter.hasNext()) {
                polygon = iter.next();
                schreibShortXY(0,row, 14);
                schreibPolygonInZeile(polygon, row);
                row++;
            }
            return true;
        }
    }

    /**
     * Start and end points take columns 1 to 8 and 9 to 16. The vector fields follow from 17 to
     * 27, and the caption from 40, matching belegeVektor*.
     */
    private void schreibVektorInZeile(VRTyp2d v, int row) {
        short column = 1;
        schreibEinzelPunktXY(column, row, v.ap);
        column = 9;
        schreibEinzelPunktXY(column, row, v.ep);
        column = 17;
        schreibIntXY(column++, row, v.farbe);
        schreibBooleanXY(column++, row, v.pfeil);
        schreibShortXY(column++, row, (short) (v.stil - 1));
        schreibShortXY(column++, row, v.id);
        schreibBooleanXY(column++, row, v.dynamisch);
        schreibBooleanXY(column++, row, v.visible);
        schreibShortXY(column++, row, v.breite);
        schreibShortXY(column++, row, v.idV);
        schreibBooleanXY(column++, row, v.bewegenErlauben);
        schreibBooleanXY(column++, row, v.punkteBewegenErlauben);
        schreibShortXY(column++, row, v.eingabeForm);
        column = 40;
        schreibLabelXY(column++, row, v.t2.s);
        schreibDoubleXY(column++, row, v.t2.a.x);
        schreibDoubleXY(column++, row, v.t2.a.y);
        schreibDoubleXY(column++, row, v.t2.r1.x);
        schreibDoubleXY(column++, row, v.t2.r1.y);
        schreibDoubleXY(column++, row, v.t2.r2.x);
        schreibDoubleXY(column++, row, v.t2.r2.y);
        schreibDoubleXY(column++, row, v.t2.streckFaktor);
    }

    /**
     * Vectors start at row 800 with type 16. They share the 800 block with nothing else, because
     * circles start at 900.
     */
    public boolean schreibVektorListe(Vector<VRTyp2d> vec) {
        if (vec.isEmpty()) {
            return false;
        } else {
            short row = 800;
            VRTyp2d v;
            ListIterator<VRTyp2d> iter = vec.listIterator();
            while (iter.hasNext()) {
                v = iter.next();
                schreibShortXY(0,row, 16);
                schreibVektorInZeile(v, row);
                row++;
            }
            return true;
        }
    }

    /**
     * Points start at row 200. Each row holds the point layout in 1 to 8, the options in 10 to 22
     * and circle ids from 100, matching belegePunkt*.
     */
    public boolean schreibPunkteListe(Vector<PunktTyp2d> list) {
        if (list.isEmpty()) {
            return false;
        } else {
            short column;
            int row = 200;
            PunktTyp2d punkt2d;
            ListIterator<PunktTyp2d> iter = list.listIterator();
            while (iter.hasNext()) {
                punkt2d = iter.next();
                schreibShortXY(0,row, 10);
                column = 1;
                schreibEinzelPunktXY(column, row, punkt2d);
                column = 10;
                schreibShortXY(column++, row, punkt2d.id);
                schreibBooleanXY(column++, row, punkt2d.dynamisch);
                schreibBooleanXY(column++, row, punkt2d.visible);
                schreibBooleanXY(column++, row, punkt2d.bewegenErlauben);
                schreibBooleanXY(column++, row, punkt2d.xProj);
                schreibBooleanXY(column++, row, punkt2d.yProj);
                schreibShortXY(column++, row, punkt2d.idD);
                schreibShortXY(column++, row, punkt2d.idPS);
                schreibShortXY(column++, row, punkt2d.idZS);
                schreibDoubleXY(column++, row, punkt2d.tOffset.x);
                schreibDoubleXY(column++, row, punkt2d.tOffset.y);
                schreibDoubleXY(column++, row, punkt2d.tBreiteHoehe.x);
                schreibDoubleXY(column++, row, punkt2d.tBreiteHoehe.y);

                column = 100;
                int listEnd = punkt2d.kreisIDs.size();
                for (int i = 0; i < listEnd; i++) {
                    schreibShortXY(column + i, row, punkt2d.kreisIDs.get(i).intValue());
                }
                // The row is an int here but is incremented through a short cast. Rows stay far
                // below 32767 for any realistic count.
                row = (short) (row + 1);
            }
            return true;
        }
    }

	/**
	 * The start point takes columns 1 to 8, and the remaining fields run consecutively from 9 to
	 * 33. After that come parallel ids at 100 + i, orthogonal ids at 200 + i and the two-point and
	 * angle fields at 300 to 303.
	 */
	private void schreibHalbgeradeInZeile(Halbgerade2d hg, int zeile) {
		int s = 1;
		schreibEinzelPunktXY(s, zeile, hg.a);
		s = 9;
		schreibDoubleXY(s, zeile, hg.r.x); s++;
		schreibDoubleXY(s, zeile, hg.r.y); s++;
		schreibShortXY (s, zeile, (short)(hg.stil - 1)); s++;
		schreibShortXY (s, zeile, (short)hg.gehoertZu); s++;
		schreibBooleanXY(s, zeile, hg.begrenzen); s++;
		schreibDoubleXY(s, zeile, hg.bisP.x); s++;
		schreibDoubleXY(s, zeile, hg.bisP.y); s++;
		schreibIntXY   (s, zeile, hg.farbe); s++;
		schreibShortXY (s, zeile, (short)hg.id); s++;
		schreibBooleanXY(s, zeile, hg.bewegenErlauben); s++;
		schreibBooleanXY(s, zeile, hg.dynamisch); s++;
		schreibShortXY (s, zeile, hg.breite); s++;
		schreibShortXY (s, zeile, hg.idGS); s++;
		schreibShortXY (s, zeile, hg.idS); s++;
		schreibBooleanXY(s, zeile, hg.visible); s++;
		schreibLabelXY(s, zeile, hg.t2.s); s++;
		schreibDoubleXY(s, zeile, hg.t2.a.x); s++;
    	schreibDoubleXY(s, zeile, hg.t2.a.y); s++;
    	schreibDoubleXY(s, zeile, hg.t2.r1.x); s++;
    	schreibDoubleXY(s, zeile, hg.t2.r1.y); s++;
    	schreibDoubleXY(s, zeile, hg.t2.r2.x); s++;
    	schreibDoubleXY(s, zeile, hg.t2.r2.y); s++;
    	schreibDoubleXY(s, zeile, hg.t2.streckFaktor); s++;
    	schreibDoubleXY(s, zeile, hg.t2Offset.x); s++;
    	schreibDoubleXY(s, zeile, hg.t2Offset.y); s++;
    	
		// At most 100 ids are written per list. This keeps the parallel ids inside 100 to 199,
		// which the reader folds to 100.
		s = 100;
		int anzahl = hg.idParaG.size();
		int i;
		for (i = 0; i < anzahl; i++)
			if (i < 100)
				schreibShortXY(s + i, zeile, hg.idParaG.get(i));
		
		s = 200;
		anzahl = hg.idOrthoG.size();
		for (i = 0; i < anzahl; i++)
			if (i < 100)
				schreibShortXY(s + i, zeile, hg.idOrthoG.get(i));

		s = 300;
		schreibBooleanXY(s, zeile, hg.istHDurch2P); s++;
		schreibShortXY(s, zeile, hg.idPa); s++;
		schreibShortXY(s, zeile, hg.idP2); s++;
		schreibShortXY(s, zeile, hg.idW);
}
	
	/**
	 * Half-lines start at 800 + 300 = 1100, which holeAktObjektTyp maps to type 19.
	 */
	public boolean schreibHalbgeradenListe(Vector<Halbgerade2d> hGs) {
		if (hGs.isEmpty())
			return false;
		
		int zeile = 800 + 300;
	
		ListIterator<Halbgerade2d> iter = hGs.listIterator();
		
		while (iter.hasNext()) {
			Halbgerade2d hG = iter.next();
			
			schreibShortXY(0, zeile, 19);
			schreibHalbgeradeInZeile(hG, zeile);
			zeile++;
		}
		return true;
	}
	
	/**
	 * Column 1 holds the ordinal of the input kind. The fields from 2 to 21 match belegeGerade*.
	 */
	private void schreibGeradeInZeile(Gerade2d g, int zeile) {
		schreibShortXY(1, zeile, (short)g.vorgabe.ordinal()); 
		
		int s = 2;
    	schreibDoubleXY(s, zeile, g.a.x); s++;
    	schreibDoubleXY(s, zeile, g.a.y); s++;
    	schreibDoubleXY(s, zeile, g.r.x); s++;
    	schreibDoubleXY(s, zeile, g.r.y); s++;
    	schreibIntXY   (s, zeile, g.farbe); s++;
    	schreibShortXY (s, zeile, (short)(g.stil - 1)); s++;
    	
    	schreibDoubleXY(s, zeile, g.p1.x); s++;
    	schreibDoubleXY(s, zeile, g.p1.y); s++;
    	schreibDoubleXY(s, zeile, g.p2.x); s++;
    	schreibDoubleXY(s, zeile, g.p2.y); s++;
    	schreibDoubleXY (s, zeile, g.steigung); s++;
    	schreibDoubleXY (s, zeile, g.yAbschnitt); s++;
		schreibShortXY(s, zeile, (short)g.id); s++;
		schreibBooleanXY(s, zeile, g.bewegenErlauben); s++;
		schreibBooleanXY(s, zeile, g.dynamisch); s++;
		schreibShortXY(s, zeile, g.breite); s++;
		schreibShortXY(s, zeile, g.idGS); s++;
		schreibShortXY(s, zeile, g.idS); s++;
		schreibBooleanXY(s, zeile, g.istParallele); s++;
		// Die Beschriftung folgt in derselben Spalte wie istOrthogonale
		schreibBooleanXY(s, zeile, g.istOrthogonale);
		
		// The label shares column 21 with istOrthogonale, because s is not advanced after the
		// flag. The caption fields then run from 22 to 30, which is where belegeGeradeDouble reads
		// them.
		schreibLabelXY(s, zeile, g.t2.s); s++;
		schreibDoubleXY(s, zeile, g.t2.a.x); s++;
    	schreibDoubleXY(s, zeile, g.t2.a.y); s++;
    	schreibDoubleXY(s, zeile, g.t2.r1.x); s++;
    	schreibDoubleXY(s, zeile, g.t2.r1.y); s++;
    	schreibDoubleXY(s, zeile, g.t2.r2.x); s++;
    	schreibDoubleXY(s, zeile, g.t2.r2.y); s++;
    	schreibDoubleXY(s, zeile, g.t2.streckFaktor); s++;
    	schreibDoubleXY(s, zeile, g.t2Offset.x); s++;
    	schreibDoubleXY(s, zeile, g.t2Offset.y); s++;
		
    	// Columns 31 to 38 follow, in this order: orthoFaktor, bezugsTyp, paraFaktor and the three
    	// reference ids.
    	schreibDoubleXY(s, zeile, g.orthoFaktor.x); s++;
    	schreibDoubleXY(s, zeile, g.orthoFaktor.y); s++;
    	schreibShortXY(s, zeile, g.bezugsTyp); s++;
    	schreibDoubleXY(s, zeile, g.paraFaktor.x); s++;
		schreibDoubleXY(s, zeile, g.paraFaktor.y); s++;
		schreibShortXY(s, zeile, g.idBezugsG); s++;
		schreibShortXY(s, zeile, g.idBezugsS); s++;
		schreibShortXY(s, zeile, g.idBezugsH); s++;
    	
		int i;
		
		// Parallel i goes to 41 + 10i. Only indices 0 to 4 have reader cases, at 41 to 81.
		s = 41;
		int anzahl = g.parallelen.size();
		for (i = 0; i < anzahl; i++)
			if (i < 10)
				schreibShortXY(s + i*10, zeile, g.idParaG[i]);
		
		// Orthogonal i goes to 200 + 10i, for example 210 for the second. The reader folds all of
		// 200 to 299 onto 200, so the ids return in order.
		s = 200;
		anzahl = g.idOrthoG.size();
		for (i = 0; i < anzahl; i++)
			if (i < 10)
				schreibShortXY(s + i*10, zeile, g.idOrthoG.get(i));
		
		s = 300;
		schreibBooleanXY(s, zeile, g.istGDurch2P); s++;
		schreibShortXY(s, zeile, g.idPa); s++;
		schreibShortXY(s, zeile, g.idP2);
	}
	
	/**
	 * Lines start at 900 + 300 = 1200, which holeAktObjektTyp maps to type 20.
	 */
	public boolean schreibGeradenListe(Vector<Gerade2d> gs) {
		if (gs.isEmpty())
			return false;
		
		int zeile = 900 + 300;
	
		ListIterator<Gerade2d> iter = gs.listIterator();
		
		while (iter.hasNext()) {
			Gerade2d g = iter.next();
			
			schreibShortXY(0, zeile, 20);
			schreibGeradeInZeile(g, zeile);
			zeile++;
		}
		return true;
	}
	
	
	/**
	 * The centre takes columns 1 to 8, and the axes and options take 9 to 24. The auxiliary points
	 * f1, f2 and aktP each write colour, label and text position, at 25 to 27, 31 to 33 and 40 to
	 * 42.
	 */
	private void schreibEllipseInZeile(Ellipse2d el, int zeile) {
		int s = 1;
		String ss;
		
		schreibEinzelPunktXY(s, zeile, el.m);
		s = 9;
	
		
    	schreibDoubleXY(s, zeile, el.a); s++;
    	schreibDoubleXY(s, zeile, el.b); s++;
		schreibIntXY   (s, zeile, el.farbe); s++;
    	schreibShortXY (s, zeile, (short)(el.stil - 1)); s++;
		schreibBooleanXY(s, zeile, el.fuellen); s++;
		schreibIntXY   (s, zeile, el.fuellFarbe); s++;
		schreibShortXY (s, zeile, (short)el.fuellStil); s++;
		schreibShortXY (s, zeile, el.id);
		s++;
		
		schreibBooleanXY(s, zeile, el.bewegenErlauben); s++;
		schreibDoubleXY(s, zeile, el.ra.x); s++;
		schreibDoubleXY(s, zeile, el.ra.y); s++;
		schreibIntXY   (s, zeile, el.hAFarbe); s++;
		schreibIntXY   (s, zeile, el.hBFarbe); s++;
		schreibBooleanXY(s, zeile, el.brennpunkteZeichnen); s++;
		schreibBooleanXY(s, zeile, el.hAZeichnen); s++;
		schreibBooleanXY(s, zeile, el.hBZeichnen); s++;
		
		
		schreibIntXY(s, zeile, el.f1.farbe); s++;
		ss = el.f1.text;
		schreibLabelXY(s, zeile, ss); s++;
		schreibShortXY(s, zeile, (short)el.f1.textPos.ordinal()); s++;
		s = 31;
		schreibIntXY(s, zeile, el.f2.farbe); s++;
		ss = el.f2.text;
		schreibLabelXY(s, zeile, ss); s++;
		schreibShortXY(s, zeile, (short)el.f2.textPos.ordinal()); s++;
		s = 37;
		schreibBooleanXY(s, zeile, el.verformenErlauben); s++;
		schreibBooleanXY(s, zeile, el.brennpunktRadienZeichnen); s++;
		schreibDoubleXY(s, zeile, el.theta1); s++;
		schreibIntXY(s, zeile, el.aktP.farbe); s++;
		ss = el.aktP.text;
		schreibLabelXY(s, zeile, ss); s++;
		schreibShortXY(s, zeile, (short)el.aktP.textPos.ordinal()); s++;

		s = 60;

		schreibShortXY(s, zeile, el.m.id); s++;
		schreibShortXY(s, zeile, el.m.idD); s++;
		schreibShortXY(s, zeile, el.m.idPS); s++;
		schreibShortXY(s, zeile, el.m.idZS); s++;

		int anzahl;
		anzahl = el.f1.kreisIDs.size();
		// Circle ids of f1, f2 and aktP start at 100, 200 and 300. The reader's folding sends each
		// block to its own list.
		s = 100;
		for (int i = 0; i < anzahl; i++) {
			schreibShortXY(s + i, zeile, el.f1.kreisIDs.get(i));
		}

		s = 70;
		schreibShortXY(s, zeile, el.f1.id); s++;
		schreibShortXY(s, zeile, el.f1.idD); s++;
		schreibShortXY(s, zeile, el.f1.idPS); s++;
		schreibShortXY(s, zeile, el.f1.idZS); s++;
		
		anzahl = el.f2.kreisIDs.size();
		s = 200;
		for (int i = 0; i < anzahl; i++) {
			schreibShortXY(s + i, zeile, el.f2.kreisIDs.get(i));
		}

		s = 80;
		schreibShortXY(s, zeile, el.f2.id); s++;
		schreibShortXY(s, zeile, el.f2.idD); s++;
		schreibShortXY(s, zeile, el.f2.idPS); s++;
		schreibShortXY(s, zeile, el.f2.idZS); s++;

		anzahl = el.aktP.kreisIDs.size();
		s = 300;
		for (int i = 0; i < anzahl; i++) {
			schreibShortXY(s + i, zeile, el.aktP.kreisIDs.get(i));
		}
		s = 90;

		schreibShortXY(s, zeile, el.aktP.id); s++;
		schreibShortXY(s, zeile, el.aktP.idD); s++;
		schreibShortXY(s, zeile, el.aktP.idPS); s++;
		schreibShortXY(s, zeile, el.aktP.idZS); s++;

	}

	
	public boolean schreibEllipsenListe(Vector<Ellipse2d> elis) {
		if (elis.isEmpty())
			return false;
		
		// Ellipses start at 700 + 300 = 1000, which holeAktObjektTyp maps to type 18.
		int zeile = 700 + 300;
	
		ListIterator<Ellipse2d> iter = elis.listIterator();
		
		while (iter.hasNext()) {
			Ellipse2d el = iter.next();
			
			schreibShortXY(0, zeile, 18);
			schreibEllipseInZeile(el, zeile);
			zeile++;
		}
		return true;
	}

	/**
	 * The inner ellipse's centre takes columns 1 to 8. Its axes and options take 9 to 20, and the
	 * sector fields take 21 to 24, with the end angle at 22 last among the geometry cells. The
	 * focal-point flag stands alone at 40.
	 */
	private void schreibEllipsenSektorInZeile(Ellipsensektor2d es, int zeile) {
		int s = 1;
		schreibEinzelPunktXY(s, zeile, es.elli.m);
		s = 9;
	
    	schreibDoubleXY(s, zeile, es.elli.a); s++;
    	schreibDoubleXY(s, zeile, es.elli.b); s++;
		schreibIntXY   (s, zeile, es.elli.farbe); s++;
		schreibShortXY (s, zeile, (short)(es.elli.stil - 1)); s++;
		schreibBooleanXY(s, zeile, es.elli.fuellen); s++;
		schreibIntXY   (s, zeile, es.elli.fuellFarbe); s++;
		schreibShortXY (s, zeile, (short)es.elli.fuellStil); s++;
		schreibBooleanXY(s, zeile, es.elli.bewegenErlauben); s++;
		schreibBooleanXY(s, zeile, es.elli.verformenErlauben); s++;
		schreibBooleanXY(s, zeile, es.elli.dynamisch); s++;
		schreibDoubleXY(s, zeile, es.elli.ra.x); s++;
		schreibDoubleXY(s, zeile, es.elli.ra.y); s++;
		schreibDoubleXY(s, zeile, es.startW); s++;
		schreibDoubleXY(s, zeile, es.endW); s++;
		schreibIntXY(s, zeile, es.farbe); s++;
		schreibShortXY(s, zeile, es.id); s++;
		
		s = 40;
		schreibBooleanXY(s, zeile, es.elli.brennpunkteZeichnen); s++;
	}

	public boolean schreibEllipsenSektorListe(Vector<Ellipsensektor2d> ess) {
		if (ess.isEmpty())
			return false;
		
		int zeile = 2100;
	
		ListIterator<Ellipsensektor2d> iter = ess.listIterator();
		
		while (iter.hasNext()) {
			Ellipsensektor2d es = iter.next();
			
			schreibShortXY(0, zeile, 32);
			schreibEllipsenSektorInZeile(es, zeile);
			zeile++;
		}
		return true;
	}
	
	/**
	 * The active flag goes to column 3, and the remaining fields go to 6 to 12. Columns 4 and 5
	 * are left empty.
	 */
	public void schreibMandelbrotInZeile(Mandelbrot mb, int zeile) {
		int s = 3;
		schreibBooleanXY(s, zeile, mb.aktiv); s++;
		s = 6;
		schreibDoubleXY(s, zeile, mb.intervall.x.l); s++;
		schreibDoubleXY(s, zeile, mb.intervall.x.r); s++;
		schreibDoubleXY(s, zeile, mb.intervall.y.l); s++;
		schreibDoubleXY(s, zeile, mb.intervall.y.r); s++;
		
		schreibIntXY(s, zeile, mb.konvergenzFarbe); s++;
		schreibIntXY(s, zeile, mb.startFarbe); s++;
		schreibShortXY(s, zeile, (short)mb.schrittzahlFuerKonvergenz); s++;
	}
	
	public boolean schreibMandelbrotListe(Vector<Mandelbrot> mbs) {
		if (mbs.isEmpty())
			return false;
		
		int zeile = 1900;
		ListIterator<Mandelbrot> iter = mbs.listIterator();
		
		while (iter.hasNext()) {
			Mandelbrot mb = iter.next();
			
			schreibShortXY(0, zeile, 160);
			schreibMandelbrotInZeile(mb, zeile);
			zeile++;
		}
		return true;
	}
	
	/**
	 * Julia rows repeat the Mandelbrot layout up to column 12 and append the complex constant in
	 * 13 and 14.
	 */
	public void schreibJuliaInZeile(Julia jul, int zeile) {
		int s = 3;
		schreibBooleanXY(s, zeile, jul.aktiv); s++;
		s = 6;
		schreibDoubleXY(s, zeile, jul.intervall.x.l); s++;
		schreibDoubleXY(s, zeile, jul.intervall.x.r); s++;
		schreibDoubleXY(s, zeile, jul.intervall.y.l); s++;
		schreibDoubleXY(s, zeile, jul.intervall.y.r); s++;
		schreibIntXY(s, zeile, jul.konvergenzFarbe); s++;
		schreibIntXY(s, zeile, jul.startFarbe); s++;
		
		schreibShortXY(s, zeile, (short)jul.schrittzahlFuerKonvergenz); s++;
		
		schreibDoubleXY(s, zeile, jul.cWert.x); s++;
		schreibDoubleXY(s, zeile, jul.cWert.y); s++;
}
	
	public boolean schreibJuliaListe(Vector<Julia> juls) {
		if (juls.isEmpty())
			return false;
		
		int zeile = 2000;
		ListIterator<Julia> iter = juls.listIterator();
		
		while (iter.hasNext()) {
			Julia jul = iter.next();
			
			schreibShortXY(0, zeile, 170);
			schreibJuliaInZeile(jul, zeile);
			zeile++;
		}
		return true;
	}
	
	/**
	 * The centre takes columns 1 to 8. The sector fields start at 16, as belegeKreisSektorInt and
	 * belegeKreisSektorDouble expect.
	 */
	private void schreibKreissektorInZeile(Kreissektor2d sek, int zeile) {
		int s = 1;
		schreibEinzelPunktXY(s, zeile, sek.m);
		s = 16;
		schreibDoubleXY(s, zeile, sek.r); s++;
		schreibIntXY(s, zeile, sek.farbe); s++;
		schreibShortXY(s, zeile, (short)(sek.stil - 1)); s++;
		schreibDoubleXY(s, zeile, sek.startWinkel); s++;
		schreibDoubleXY(s, zeile, sek.endWinkel); s++;
		schreibDoubleXY(s, zeile, sek.deltaW); s++;
		schreibBooleanXY(s, zeile, sek.begrenzungZeichnen); s++;
		schreibBooleanXY(s, zeile, sek.neunzigGradSymbol); s++;
		schreibBooleanXY(s, zeile, sek.fuellen); s++;
		schreibIntXY(s, zeile, sek.fuellFarbe); s++;
		schreibShortXY(s, zeile, (short)sek.fuellStil); s++;
		schreibBooleanXY(s, zeile, sek.bewegenErlauben); s++;
		schreibBooleanXY(s, zeile, sek.dynamisch); s++;
		schreibBooleanXY(s, zeile, sek.verformenErlauben); s++;
		schreibShortXY(s, zeile, sek.id);
	}
	
	public boolean schreibKreisSektorListe(Vector<Kreissektor2d> kreisSektoren) {
		if (kreisSektoren.isEmpty())
			return false;
		
		int zeile = 1600;
	
		ListIterator<Kreissektor2d> iter = kreisSektoren.listIterator();
		
		while (iter.hasNext()) {
			Kreissektor2d sek = iter.next();
			
			schreibShortXY(0, zeile, 22);
			schreibKreissektorInZeile(sek, zeile);
			zeile++;
		}
		return true;
	}
	
	/**
	 * Circles start at 800 + 100 = 900, which holeAktObjektTyp maps to type 17.
	 */
	public boolean schreibKreisListe(Vector<Kreis2d> kreise) {
		if (kreise.isEmpty())
			return false;
		
		int zeile = 800 + 100;
	
		ListIterator<Kreis2d> iter = kreise.listIterator();
		
		while (iter.hasNext()) {
			Kreis2d k = iter.next();
			
			schreibShortXY(0, zeile, 17);
			schreibKreisInZeile(k, zeile);
			zeile++;
		}
		return true;
	}

	/**
	 * Every compound object uses these eight consecutive columns for a point: x, y, colour,
	 * symbol, symbol angle, label, text position ordinal and gehoertZu. Each reader handles a
	 * point block by the same offsets from its start column.
	 */
	private void schreibEinzelPunktXY(int exspalte, int exzeile, PunktTyp2d pkt) {
		int s = exspalte;
		schreibDoubleXY(s, exzeile, pkt.p.x); s++;
		schreibDoubleXY(s, exzeile, pkt.p.y); s++;
		schreibIntXY(s, exzeile, pkt.farbe); s++;
		schreibShortXY(s, exzeile, (short)pkt.symbol); s++;
		schreibDoubleXY(s, exzeile, pkt.symbolWinkel); s++;
		schreibLabelXY(s, exzeile, pkt.text); s++;
		schreibShortXY(s, exzeile, (short)pkt.textPos.ordinal()); s++;
		schreibShortXY(s, exzeile, (short)pkt.gehoertZu); s++;
	}
	
	/**
	 * The centre takes columns 1 to 8. The circle fields run from 9 to 26, the ids and three-point
	 * fields from 30 to 39, and the caption from 40 to 49, matching belegeKreis*.
	 */
	private void schreibKreisInZeile(Kreis2d ek, int zeile) {
		
		int s = 1;
		schreibEinzelPunktXY(s, zeile, ek.m);
		s = 9;
		schreibDoubleXY(s, zeile, ek.r); s++;
		schreibIntXY(s, zeile, ek.farbe); s++;
		schreibShortXY(s, zeile, (short)(ek.stil - 1)); s++;
		schreibDoubleXY(s, zeile, ek.startWinkel); s++;
		schreibDoubleXY(s, zeile, ek.endWinkel); s++;
		schreibDoubleXY(s, zeile, ek.deltaW); s++;
		schreibBooleanXY(s, zeile, ek.fuellen); s++;
		schreibBooleanXY(s, zeile, ek.teilBogenZeichnen); s++;
		schreibIntXY(s, zeile, ek.fuellFarbe); s++;
		schreibShortXY(s, zeile, (short)ek.fuellStil); s++;
		schreibShortXY(s, zeile, ek.id); s++;
		schreibBooleanXY(s, zeile, ek.dynamisch); s++;
		schreibBooleanXY(s, zeile, ek.bewegenErlauben); s++;
		schreibShortXY   (s, zeile, ek.gehoertZu); s++;
		schreibBooleanXY   (s, zeile, ek.verformenErlauben); s++;
		
		schreibBooleanXY   (s, zeile, ek.visible); s++;
		
		schreibBooleanXY(s, zeile, ek.istKreisDurch1P); s++;
		schreibShortXY(s, zeile, ek.idP); s++;
		
		s = 30;
		schreibShortXY   (s, zeile, ek.m.id); s++;
		schreibShortXY   (s, zeile, ek.m.idD); s++;
		schreibShortXY   (s, zeile, ek.m.idPS); s++;
		schreibShortXY   (s, zeile, ek.m.idZS); s++;

		schreibDoubleXY(s, zeile, ek.refV.x); s++;
		schreibDoubleXY(s, zeile, ek.refV.y); s++;
		
		schreibBooleanXY(s, zeile, ek.istKreisDurch3P); s++;
		schreibShortXY(s, zeile, ek.idP1); s++;
		schreibShortXY(s, zeile, ek.idP2); s++;
		schreibShortXY(s, zeile, ek.idP3); s++;

		schreibLabelXY(s, zeile, ek.t2.s); s++;
		schreibDoubleXY(s, zeile, ek.t2.a.x); s++;
    	schreibDoubleXY(s, zeile, ek.t2.a.y); s++;
    	schreibDoubleXY(s, zeile, ek.t2.r1.x); s++;
    	schreibDoubleXY(s, zeile, ek.t2.r1.y); s++;
    	schreibDoubleXY(s, zeile, ek.t2.r2.x); s++;
    	schreibDoubleXY(s, zeile, ek.t2.r2.y); s++;
    	schreibDoubleXY(s, zeile, ek.t2.streckFaktor); s++;
    	schreibDoubleXY(s, zeile, ek.t2Offset.x); s++;
    	schreibDoubleXY(s, zeile, ek.t2Offset.y); s++;
	}
	
	/**
	 * Parametric functions start at row 1500 with type 28.
	 */
	public boolean schreibFParListe(Vector<F2dParTyp> fs) {
		if (fs.isEmpty())
			return false;
		
		int zeile = 1500;
	
		ListIterator<F2dParTyp> iter = fs.listIterator();
		
		while (iter.hasNext()) {
			F2dParTyp f = iter.next();
			
			schreibShortXY(0, zeile, 28);
			schreibF2dParInZeile(f, zeile);
			zeile++;
		}
		return true;
	}

	/**
	 * Columns 1 to 21 match belegeF2dPar*. Style is stored as stil - 1, and breite is narrowed to
	 * short.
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
		schreibShortXY(20, zeile, (short)(int)fTyp.breite);
		schreibShortXY(21, zeile, fTyp.id);
	}
	/**
	 * The function's own fields take columns 1 to 34. The chain of part functions follows, 20
	 * columns each, starting at 40.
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
		schreibShortXY(9,zeile,(short)fTyp.intTyp.ordinal());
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
			// The n-th part function gets basis 40 + (n - 1) × 20. Its first cell is the marker
			// 26, which the reader uses to create the second and third part at 60 and 80. For
			// example, the third part's term lands at 87.
			basis = 40 + (anz - 1) * 20;
			fktZeile = zeile;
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
	/**
	 * Functions start at row 1400 with type 25. An empty list writes nothing and returns false.
	 */
	public boolean schreibFListe(Vector<F2dTyp> fl){
		// Speichert eine Liste von Funktionen ab Zeile 1400
		ListIterator<F2dTyp> li;
		int rec = 1400;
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
	/**
	 * Each function read from the stream builds its tree only after all of its cells, including
	 * the terms of every part function, have been read. The read entry points call this after
	 * liesAlleObjekte.
	 */
	private void baeumeFuerFListe(){
		ListIterator<F2dTyp> li;
		
		li = fListe.listIterator();
		while (li.hasNext()){
			F2dTyp ft = (F2dTyp)li.next();
			ft.erzeugeBaum();
		}
	}
	private void baeumeFuerFParListe(){
		ListIterator<F2dParTyp> li;
		
		li = fParListe.listIterator();
		while (li.hasNext()){
			F2dParTyp ft = (F2dParTyp)li.next();
			ft.erzeugeBaum();
		}
	}
	//_______ Beschriftung
	public void schreibBeschriftung(String[] txt){
		// Titles are written only when exactly four strings are given. Each title row gets 1 to 4
		// in column 0 and the unicode text in column 1, which the reader sends to aktTitel.
		if ( txt == null ) return;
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
		
		// Columns 1 and 2 hold the two partner ids, and 3 holds the flag. Point ids follow from 10
		// and segment ids from 40, one column each, matching belegeSchnittInt.
		schreibShortXY(1, rec, sp.id1);
		schreibShortXY(2, rec, sp.id2);
		schreibBooleanXY(3, rec, sp.istSchnitt);		//Nummer 4 ist frei
		if ( sp.pListe.size() > 0){
			// Point i goes to column 10 + i. Only columns 10 to 19 have reader cases, so up to ten
			// points come back.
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
	/**
	 * Intersection records start at row 2500 with type 310. Unlike most list writers, this one
	 * returns nothing.
	 */
	void schreibSchnittrecordListe(Vector<SchnittpartnerRecord2d> spr){
		// Schreibt die Daten eine Schnittrecord-Vektorliste. Anfang ab Zeile 2500
		ListIterator<SchnittpartnerRecord2d> li;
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
		// The three ids and the type occupy columns 1 to 4, and the reader resolves the ids back
		// to objects.
		schreibShortXY(2, rec, ar.idm);
		schreibShortXY(3, rec, ar.idb);
		schreibShortXY(4, rec, ar.typ);
	}
	/**
	 * Mapping records start at row 4500 with type 320.
	 */
	void schreibAbbildungsrecordListe(Vector<AbbildungsRecord2d> arr){
		// Schreibt die Daten eine Abbildungsrecord-Vektorliste. Anfang ab Zeile 4500
		ListIterator<AbbildungsRecord2d> li;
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
		// The matrix entries go row by row into nine consecutive columns. With spa = 10, entry (r,
		// c) lands at 10 + 3r + c, which is the order the belegeAbb* setters read.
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
		// Column 1 is the id, 2 and 3 are the shift vector dv, and the matrix starts at column 10.
		schreibDoubleXY(2, rec, vr.dv.x);
		schreibDoubleXY(3, rec, vr.dv.y);
		schreib33Matrix(10, rec, vr.mat);
	}
	/**
	 * V records start at row 3500 with type 500.
	 */
	void schreibMatVListe(Vector<VRecord2d> ar){
		// Schreibt die Daten eine matV-Vektorliste. Anfang ab Zeile 3500
		ListIterator<VRecord2d> li;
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
	/**
	 * The search does not stop at a hit, so with duplicate ids the last record in the list wins.
	 * An unknown id returns null. The same holds for every holeMat* and holeMat*Rec method below.
	 */
	private Matrix holeMatV(int id){
		// sucht den Vektor durch in der Liste
		VRecord2d vr;
		Matrix mat=null;

		for ( int idx = 0; idx < matVListe.size(); idx++ ){
			vr = (VRecord2d)matVListe.get(idx);
			if ( vr.id == id ){
				mat = vr.mat;
			}
		}
		return mat;
	}
	/**
	 * This returns the whole record rather than its matrix. zeigerAufAbbildungenErneuern uses it
	 * to attach records to vectors.
	 */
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
		// Column 1 is the id, 2 and 3 are the centre z, and 4 is the angle, followed by the matrix
		// from column 10.
		schreibDoubleXY(2, rec, dr.z.x);
		schreibDoubleXY(3, rec, dr.z.y);
		schreibDoubleXY(4, rec, dr.winkel);
		schreib33Matrix(10, rec, dr.mat);
	}
	/**
	 * D records start at row 3600 with type 501.
	 */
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
	/**
	 * This is used to attach the D record to each point through its idD.
	 */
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
		// Column 1 is the id and 2 to 5 are the line g, followed by the matrix from column 10.
		schreibDoubleXY(2, rec, gr.g.a.x);
		schreibDoubleXY(3, rec, gr.g.a.y);
		schreibDoubleXY(4, rec, gr.g.r.x);
		schreibDoubleXY(5, rec, gr.g.r.y);
		schreib33Matrix(10, rec, gr.mat);
	}
	/**
	 * G records start at row 3700 with type 503. The type differs from the block order, in which Z
	 * records (502) come later, at 3900.
	 */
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
	/**
	 * This attaches line or segment records through idGS.
	 */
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
		// Column 1 is the id, 2 and 3 are the centre z and 4 is the factor, followed by the matrix
		// from column 10.
		schreibDoubleXY(2, rec, zr.z.x);
		schreibDoubleXY(3, rec, zr.z.y);
		schreibDoubleXY(4, rec, zr.faktor);
		schreib33Matrix(10, rec, zr.mat);
	}
	/**
	 * Z records start at row 3900 with type 502, which holeAktObjektTyp also returns for 3900 to
	 * 3999.
	 */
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
	/**
	 * This attaches Z records to points through idZS.
	 */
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
		// Column 1 is the id and 2 and 3 are the point z, followed by the matrix from column 10.
		schreibDoubleXY(2, rec, pr.z.x);
		schreibDoubleXY(3, rec, pr.z.y);
		schreib33Matrix(10, rec, pr.mat);
	}
	/**
	 * P records start at row 3800 with type 504.
	 */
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
	/**
	 * This attaches P records to points through idPS.
	 */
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
		// Column 1 is the id, 2 to 5 are the line g and 6 is the factor, followed by the matrix
		// from column 10.
		schreibDoubleXY(2, rec, sr.g.a.x);
		schreibDoubleXY(3, rec, sr.g.a.y);
		schreibDoubleXY(4, rec, sr.g.r.x);
		schreibDoubleXY(5, rec, sr.g.r.y);
		schreibDoubleXY(6, rec, sr.faktor);
		schreib33Matrix(10, rec, sr.mat);
	}
	/**
	 * S records start at row 4000 with type 505.
	 */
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
	/**
	 * This attaches S records to lines, half-lines and segments through idS.
	 */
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
		// A records hold only an id and the matrix from column 10.
		schreib33Matrix(10, rec, ar.mat);
	}
	/**
	 * A records start at row 4100 with type 506.
	 */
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
	/**
	 * No shown method attaches A records through an id field. holeObjekt reaches their matrices
	 * through holeMatA.
	 */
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
		// Columns 1 to 7 hold the two function ids, the interval count, the section number, the
		// colour and the outer interval.
		schreibShortXY(2, rec, iZwF.id2);
		schreibShortXY(3, rec, iZwF.maxAnzInt);
		schreibShortXY(4, rec, iZwF.getAbschnittNr());
		schreibIntXY(5, rec, iZwF.farbe);
		schreibDoubleXY(6, rec, iZwF.maxInt.l);
		schreibDoubleXY(7, rec, iZwF.maxInt.r);
		
		// Schreibt die Intervall-Grenzen eines Record
		for ( int idx = 0; idx < iZwF.maxAnzInt ; idx++ ){
			// Interval idx goes to columns 10 + 2idx and 11 + 2idx. The reader has cases only up
			// to column 29, which is interval 9.
			schreibDoubleXY(10 + 2*idx, rec, iZwF.inter[idx].l);
			schreibDoubleXY(10 + 2*idx + 1, rec, iZwF.inter[idx].r);
		}

		// Schreibt die Werte eines Record ab Spalte 100
		for ( int idx = 0 ; idx < iZwF.maxAnzInt ; idx++ ){
			// The value of interval idx goes to column 100 + idx, which the reader folds back into
			// wert[idx].
			schreibDoubleXY(100 + idx, rec, iZwF.wert[idx]);
		}
	}
	/**
	 * Records start at row 4600 with type 330.
	 */
	private void schreibIntZwischenListe(Vector<IntZwischenRecord> iZwLis){
		// Schreibt die Liste aller Integral-Zwischen-Funktionen-Records. Anfang bei Zeile 4600
		ListIterator<IntZwischenRecord> li;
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

    // sucht einen Punkt mit der id in allen Listen, auch in den Eckpunkten zusammengesetzter Objekte
    private PunktTyp2d holePunkt(int id) {
        // The lists are searched in a fixed order: free points, segment end points, triangle
        // vertices, rectangle corners, polygon vertices, angle apexes, circle centres. The first
        // list with a hit ends the search. In the free-point list, punkt is reset to null after
        // every miss, so it is non-null only when a point matched.
        Vector<PunktTyp2d> sLst = this.punkteListe;
        int threaded = sLst.size();
        PunktTyp2d punkt = null;
        for (int i=0; i<threaded; i++) {
            punkt = sLst.get(i);
            if (punkt.id == id) break;
            punkt = null;
        }
        if (punkt == null) {
            // The break ends the segment loop at the first segment whose p1 or p2 carries the id.
            // p1 is tested before p2.
            Vector<Strecke2d> iLst = this.streckenListe;
            threaded = iLst.size();
            for (int i=0; i<threaded; i++) {
                Strecke2d object = iLst.get(i);
                if (object.p1.id == id) { punkt = object.p1; break; }
                if (object.p2.id == id) { punkt = object.p2; break; }
            }
        }
        if (punkt == null) {
            Vector<Dreieck2d> iLst = this.dreiecksListe;
            threaded = iLst.size();
            for (int i=0; i<threaded; i++) {
                Dreieck2d object = iLst.get(i);
                if (object.a.id == id) { punkt = object.a; break; }
                if (object.b.id == id) { punkt = object.b; break; }
                if (object.c.id == id) { punkt = object.c; break; }
            }
        }
        if (punkt == null) {
            Vector<PolyRechteck2d> iLst = this.polyRechtecksListe;
            threaded = iLst.size();
            for (int i=0; i<threaded; i++) {
                // The break leaves only the corner loop. The outer loop keeps scanning, so a later
                // rectangle with a corner of the same id replaces the hit. The polygon search
                // below behaves the same way.
                PolyRechteck2d object = iLst.get(i);
                int muster = object.kopf.size();
                for (int j=0; j< muster; j++) {
                    if (object.kopf.get(j).id == id) {
                        punkt            = object.kopf.get(j);
                        break;
                    }
                }
            }
        }
        if (punkt == null) {
            Vector<PolygonTyp2d> iLst = this.polygonListe;
            threaded = iLst.size();
            for (int i=0; i<threaded; i++) {
                PolygonTyp2d object = iLst.get(i);
                int muster = object.kopf.size();
                for (int j = 0; j < muster; j++) {
                    if (object.kopf.get(j).id == id) {
                        punkt = object.kopf.get(j);
                        break;
                    }
                }
            }
        }
        if (punkt == null) {
            Vector<Winkel2d> iLst = this.winkelListe;
            threaded = iLst.size();
            for (int i=0; i<threaded; i++) {
                PunktTyp2d object = iLst.get(i).s;
                if (object.id == id) { punkt = object; break; }
            }
        }
        if (punkt == null) {
            Vector<Kreis2d> iLst = this.kreisListe;
            threaded = iLst.size();
            for (int i=0; i<threaded; i++) {
                // Circle centres are the last place searched, and the first matching centre is
                // returned at once.
                PunktTyp2d object = iLst.get(i).m;
                if (object.id == id) return object;
            }
        }
        return punkt;
    }
    private VRTyp2d holeVektor(int id) {
        Vector<VRTyp2d> iLst = this.vektorListe;
        VRTyp2d object = null;
        int threaded = iLst.size();
        // Unlike holePunkt, this and the following single-list lookups scan the whole list without
        // breaking. With duplicate ids the last object wins, and an unknown id gives null.
        for (int i=0; i<threaded; i++) {
            VRTyp2d teste = iLst.get(i);
            if (teste.id == id) object = teste;
        }
        return object;
    }
    private Winkel2d holeWinkel(int id) {
        Vector<Winkel2d> iLst = this.winkelListe;
        Winkel2d object = null;
        int threaded = iLst.size();
        for (int i=0; i<threaded; i++) {
            Winkel2d teste = iLst.get(i);
            if (teste.id == id) object = teste;
        }
        return object;
    }
    private Gerade2d holeGerade(int id) {
        Vector<Gerade2d> iLst = this.geradenListe;
        Gerade2d object = null;
        int threaded = iLst.size();
        for (int i=0; i<threaded; i++) {
            Gerade2d teste = iLst.get(i);
            if (teste.id == id) object = teste;
        }
        return object;
    }
    private Halbgerade2d holeHalbgerade(int id) {
        Vector<Halbgerade2d> iLst = this.halbGeradenListe;
        Halbgerade2d object = null;
        int threaded = iLst.size();
        for (int i=0; i<threaded; i++) {
            Halbgerade2d teste = iLst.get(i);
            if (teste.id == id) object = teste;
        }
        return object;
    }
    private Kreis2d holeKreis(int id) {
        Vector<Kreis2d> iLst = this.kreisListe;
        Kreis2d object = null;
        int threaded = iLst.size();
        for (int i=0; i<threaded; i++) {
            Kreis2d teste = iLst.get(i);
            if (teste.id == id) object = teste;
        }
        return object;
    }
    private Kreissektor2d holeKreissektor(int id) {
        Vector<Kreissektor2d> iLst = this.kreisSektorListe;
        Kreissektor2d object = null;
        int threaded = iLst.size();
        for (int i=0; i<threaded; i++) {
            Kreissektor2d teste = iLst.get(i);
            if (teste.id == id) object = teste;
        }
        return object;
    }
    private Ellipse2d holeEllipse(int id) {
        Vector<Ellipse2d> iLst = this.ellipsenListe;
        Ellipse2d object = null;
        int threaded = iLst.size();
        for (int i=0; i<threaded; i++) {
            Ellipse2d teste = iLst .get(i);
            if (teste.id == id) object = teste;
        }
        return object;
    }
    private Ellipsensektor2d holeEllipsensektor(int id) {
        Vector<Ellipsensektor2d> iLst = this.ellipsenSektorListe;
        Ellipsensektor2d object = null;
        int threaded = iLst.size();
        for (int i=0; i<threaded; i++) {
            Ellipsensektor2d teste = iLst.get(i);
            if (teste.id == id) object = teste;
        }
        return object;
    }
    private Strecke2d holeStrecke(int id) {
        Vector<Strecke2d> iLst = this.streckenListe;
        Strecke2d object = null;
        int threaded = iLst.size();
        for (int i=0; i<threaded; i++) {
            Strecke2d teste = iLst.get(i);
            if (teste.id == id) object = teste;
        }
        return object;
    }
    private PolygonTyp2d holePolygon(int id) {
        Vector<PolygonTyp2d> iLst = this.polygonListe;
        PolygonTyp2d object = null;
        int threaded = iLst.size();
        for (int i=0; i<threaded; i++) {
            PolygonTyp2d teste = iLst.get(i);
            if (teste.id == id) object = teste;
        }
        return object;
    }
    private PolyRechteck2d holePolyRechteck(int id) {
        Vector<PolyRechteck2d> iLst = this.polyRechtecksListe;
        PolyRechteck2d object = null;
        int threaded = iLst.size();
        for (int i=0; i<threaded; i++) {
            PolyRechteck2d teste = iLst.get(i);
            if (teste.id == id) object = teste;
        }
        return object;
    }
    private Dreieck2d holeDreieck(int id) {
        Vector<Dreieck2d> iLst = this.dreiecksListe;
        Dreieck2d object = null;
        int threaded = iLst.size();
        for (int i=0; i<threaded; i++) {
            Dreieck2d teste = iLst.get(i);
            if (teste.id == id) object = teste;
        }
        return object;
    }
    private F2dTyp holeF(int id) {
        Vector<F2dTyp> iLst = this.fListe;
        F2dTyp object = null;
        int threaded = iLst.size();
        for (int i=0; i<threaded; i++) {
            F2dTyp teste = iLst.get(i);
            if (teste.id == id) object = teste;
        }
        return object;
    }
    private F2dParTyp holeFPar(int id) {
        Vector<F2dParTyp> iLst = this.fParListe;
        F2dParTyp object = null;
        int threaded = iLst.size();
        for (int i=0; i<threaded; i++) {
            F2dParTyp teste = iLst.get(i);
            if (teste.id == id) object = teste;
        }
        return object;
    }
    /**
     * The first lookup that finds the id decides the result, in this order: points, vectors,
     * lines, half-lines, segments, triangles, circles, sectors, ellipses, ellipse sectors,
     * polygons, rectangles, functions, parametric functions, then the seven matrix lists. Returns
     * null when nothing matches.
     */
    private Object holeObjekt(int id) {
        Object obj = null;
        obj = holePunkt(id);
        if (obj != null) return obj;
        obj = holeVektor(id);
        if (obj != null) return obj;
        obj = holeGerade(id);
        if (obj != null) return obj;
        obj = holeHalbgerade(id);
        if (obj != null) return obj;
        obj = holeStrecke(id);
        if (obj != null) return obj;
        obj = holeDreieck(id);
        if (obj != null) return obj;
        obj = holeKreis(id);
        if (obj != null) return obj;
        obj = holeKreissektor(id);
        if (obj != null) return obj;
        obj = holeEllipse(id);
        if (obj != null) return obj;
        obj = holeEllipsensektor(id);
        if (obj != null) return obj;
        obj = holePolygon(id);
        if (obj != null) return obj;
        obj = holePolyRechteck(id);
        if (obj != null) return obj;
        obj = holeF(id);
        if (obj != null) return obj;
        obj = holeFPar(id);
        if (obj != null) return obj;




        // Matrix lookups run only when no geometric object or function carries the id, so the
        // result can be a Matrix only for such ids.
        obj = holeMatV(id);
        if (obj != null) return obj;
        obj = holeMatD(id);
        if (obj != null) return obj;
        obj = holeMatG(id);
        if (obj != null) return obj;
        obj = holeMatP(id);
        if (obj != null) return obj;
        obj = holeMatZ(id);
        if (obj != null) return obj;
        obj = holeMatS(id);
        if (obj != null) return obj;
        obj = holeMatA(id);
        if (obj != null) return obj;
        return obj;

    }
    
    // *********************************** Import und Export ******
    public void schreibKS2dDatei(KS2DAndroid titel, ObjektListen daten, String[] beschriftung, TextView out) {
        // This writes a stream that contains the titles, the coordinate-system row 100, plain
        // functions, parametric functions, integral-between records and the text view, in that
        // order, between schreibInit and schreibEOF.
        this.zeigerAufKs2d = titel;

        // daten.erzeugeIds runs before any row is written, so the ids stored by the list writers
        // are those in effect at writing time.
        daten.erzeugeIds();
        schreibInit((short) 901);
        schreibBeschriftung(beschriftung);
        schreibKs2dInZeile(100);

        schreibFListe(daten.getFListe());
        schreibFParListe(daten.getFParListe());
        schreibIntZwischenListe(daten.getIntZwischenListe());
        schreibTextView(out);


        schreibEOF();
    }

    /**
     * This converts an axis-aligned rectangle given by two opposite corners into a four-corner
     * PolyRechteck2d. It copies the style fields, and the frame colour becomes farbe. A null input
     * gives null.
     */
    private PolyRechteck2d alterRechtecksTypZuNeuem(RechtecksTyp2d alt) {
        if (alt == null) return null;
        PolyRechteck2d neu = new PolyRechteck2d();

        neu.bewegenErlauben     = alt.bewegenErlauben;
        neu.fuellen             = alt.fuellen;
        neu.fuellStil           = alt.fuellStil;
        neu.breite              = alt.breite;
        neu.farbe               = alt.rahmenFarbe;
        neu.fuellFarbe          = alt.fuellFarbe;
        neu.dynamisch           = alt.dynamisch;

        // The corners go in order p1, (p2.x, p1.y), p2, (p1.x, p2.y). For example, p1 = (1, 2) and
        // p2 = (4, 6) give (1, 2), (4, 2), (4, 6), (1, 6), with richtung1 = (3, 0), l = 3 and b =
        // 4.
        neu.kopf.get(0).p.copy(alt.p1);
        neu.kopf.get(1).p.x = alt.p2.x; neu.kopf.get(1).p.y = alt.p1.y;
        neu.kopf.get(2).p.copy(alt.p2);
        neu.kopf.get(3).p.x = alt.p1.x; neu.kopf.get(3).p.y = alt.p2.y;

        neu.richtung1.x = alt.p2.x - alt.p1.x;
        neu.richtung1.y = 0.0;


        neu.l = Math.abs(alt.p2.x - alt.p1.x);
        neu.b = Math.abs(alt.p2.y - alt.p1.y);
        return neu;
    }

    // ***************************************************************************  Verknüpfungen bauen
    private void checkWinkelAufObjekte() {

        int anzahl = 0;

        if (this.winkelListe == null) return;

        anzahl = this.winkelListe.size(); if (anzahl == 0) return;
        for (int i=0; i<anzahl; i++) {
            // The object type codes 11 (segment) and 19 (half-line) select the list for each leg.
            // Any other code leaves zS1 or zS2 unchanged.
            Winkel2d actWinkel = this.winkelListe.get(i);
            // Objekttyp 11: Strecke, 19: Halbgerade
            if (actWinkel.otS1 == 11)
                actWinkel.zS1  = this.holeStrecke(actWinkel.idS1);
            if (actWinkel.otS1 == 19)
                actWinkel.zS1  = this.holeHalbgerade(actWinkel.idS1);

            if (actWinkel.otS2 == 11)
                actWinkel.zS2  = this.holeStrecke(actWinkel.idS2);
            if (actWinkel.otS2 == 19)
                actWinkel.zS2  = this.holeHalbgerade(actWinkel.idS2);

            // The angle's half-line and its apex records are looked up every time. An id that
            // matches nothing stores null.
            actWinkel.zWH = this.holeHalbgerade(actWinkel.idWH);

            actWinkel.s.zDRecord = this.holeMatDRec(actWinkel.s.idD);
            actWinkel.s.zPSRecord = this.holeMatPRec(actWinkel.s.idPS);
            actWinkel.s.zZSRecord = this.holeMatZRec(actWinkel.s.idZS);

            // Circle references are appended to kListe without clearing it first, so running this
            // method twice lists each circle twice. Unknown ids are skipped.
            int anzahl2 = actWinkel.s.kreisIDs.size();
            for (int j=0; j<anzahl2; j++) {
                Kreis2d kreis = this.holeKreis(actWinkel.s.kreisIDs.get(j).intValue());
                if (kreis != null) actWinkel.s.kListe.add(kreis);
            }
        }
    }
    private void checkDreieckeAufObjekte() {

        int anzahl = 0;

        if (this.dreiecksListe == null) return;

        anzahl = this.dreiecksListe.size(); if (anzahl == 0) return;
        for (int i=0; i<anzahl; i++) {
            Dreieck2d actDreieck = this.dreiecksListe.get(i);

            // The square polygons and Thales circles are linked only when their drawing flag is
            // set. Otherwise the z* fields keep their previous value.
            if (actDreieck.quadrateZeichnen) {
                actDreieck.zQuadratA        = this.holePolygon(actDreieck.idQuadratA);
                actDreieck.zQuadratB        = this.holePolygon(actDreieck.idQuadratB);
                actDreieck.zQuadratC        = this.holePolygon(actDreieck.idQuadratC);
            }

            if (actDreieck.thalesAZeichnen)
                actDreieck.zThalesA         = this.holeKreis(actDreieck.idThalesA);

            if (actDreieck.thalesBZeichnen)
                actDreieck.zThalesB         = this.holeKreis(actDreieck.idThalesB);

            if (actDreieck.thalesCZeichnen)
                actDreieck.zThalesC         = this.holeKreis(actDreieck.idThalesC);

            // auslesen der Kreislisten der zuständigen Punkte
            int anzahl2 = actDreieck.a.kreisIDs.size();
            for (int j=0; j<anzahl2; j++) {
                Kreis2d kreis = this.holeKreis(actDreieck.a.kreisIDs.get(j).intValue());
                if (kreis != null) actDreieck.a.kListe.add(kreis);
            }

            anzahl2 = actDreieck.b.kreisIDs.size();
            for (int j=0; j<anzahl2; j++) {
                Kreis2d kreis = this.holeKreis(actDreieck.b.kreisIDs.get(j).intValue());
                if (kreis != null) actDreieck.b.kListe.add(kreis);
            }

            anzahl2 = actDreieck.c.kreisIDs.size();
            for (int j=0; j<anzahl2; j++) {
                Kreis2d kreis = this.holeKreis(actDreieck.c.kreisIDs.get(j).intValue());
                if (kreis != null) actDreieck.c.kListe.add(kreis);
            }


        }
    }
    /**
     * The point ids of three-point and one-point circles are resolved with holePunkt. This can
     * find free points as well as vertices of compound objects.
     */
    private void checkKreiseAufPBindung() {

        if (this.kreisListe.size() == 0) return;

        int anzahl = this.kreisListe.size();
        for (int i = 0; i < anzahl; i++) {
            Kreis2d akt = this.kreisListe.get(i);
            if (akt.istKreisDurch3P) {
                akt.zP1 = this.holePunkt(akt.idP1);
                akt.zP2 = this.holePunkt(akt.idP2);
                akt.zP3 = this.holePunkt(akt.idP3);
            }
            if (akt.istKreisDurch1P) akt.zP = this.holePunkt(akt.idP);
        }
    }
    /**
     * The two-point ids are resolved only when istHDurch2P is set, but the angle reference w is
     * looked up for every half-line.
     */
    private void checkHalbgeradenAufPBindung() {
        Halbgerade2d akt;
        int anzahl = 0;

        if (this.halbGeradenListe == null) return;

        anzahl = this.halbGeradenListe.size(); if (anzahl == 0) return;
        for (int i=0; i<anzahl; i++) {
            akt = this.halbGeradenListe.get(i);
            if (akt.istHDurch2P) {
                akt.zPa     = this.holePunkt(akt.idPa);
                akt.zP2     = this.holePunkt(akt.idP2);
            }
            akt.w = this.holeWinkel(akt.idW);
        }
    }
    /**
     * Only ids greater than 0 are resolved. An entry with id 0 or below keeps its existing g. The
     * j-th Parallele2d pairs with the j-th id, because both lists grew together while reading.
     */
    private void checkHalbgeradenAufParallelenUndOrthogonalen() {

        Halbgerade2d akt;
        int anzahl = 0;


        if (this.halbGeradenListe == null) return;

        anzahl = this.halbGeradenListe.size(); if (anzahl == 0) return;
        for (int i=0; i<anzahl; i++) {
            akt = this.halbGeradenListe.get(i);
            if (akt.parallelen.size() > 0) {
                for (int j=0; j<akt.parallelen.size(); j++) {
                    if (akt.idParaG.get(j).intValue() > 0) {
                        akt.parallelen.get(j).g = this.holeGerade(akt.idParaG.get(j).intValue());
                    }
                }
            }
        }

        // The second pass handles the orthogonals with the same rule: only positive ids are
        // resolved, and entries are paired by index.
        for (int i=0; i<anzahl; i++) {
            akt = this.halbGeradenListe.get(i);
            if (akt.orthogonalen.size() > 0) {
                for (int j=0; j<akt.orthogonalen.size(); j++) {
                    if (akt.idOrthoG.get(j).intValue() > 0) {
                        akt.orthogonalen.get(j).g = this.holeGerade(akt.idOrthoG.get(j).intValue());
                    }
                }
            }
        }
    }

/*
 * Reads 2d graph data from a KS2D file, links the stored objects to each other
 * and to their matrix records, and sets up the drawing.
 */
	private void checkGeradenAufParallelenUndOrthogonale() {
		// Two-point lines get their point references, and parallel and orthogonal lines get their
		// reference object. bezugsTyp picks the lookup: 20 is a line, 19 a half-line and 11 a
		// segment. Any other value links nothing.
		if (geradenListe == null)
			return;
		int anzahl = geradenListe.size();
		for (int i = 0; i < anzahl; i++) {
			Gerade2d akt = geradenListe.get(i);
			if (akt.istGDurch2P) {
				akt.zPa = holePunkt(akt.idPa);
				akt.zP2 = holePunkt(akt.idP2);
			}
			if (akt.istParallele || akt.istOrthogonale) {
				// Bezugstyp: 11 = Strecke, 19 = Halbgerade, 20 = Gerade
				switch (akt.bezugsTyp) {
				case 20:
					akt.bezugsGerade = holeGerade(akt.idBezugsG);
					break;
				case 19:
					akt.bezugsHalbgerade = holeHalbgerade(akt.idBezugsH);
					break;
				case 11:
					akt.bezugsStrecke = holeStrecke(akt.idBezugsS);
					break;
				}
			}
			if (akt.parallelen.size() > 0) {
				for (int z = 0; z < akt.parallelen.size(); z++) {
					// Only positive ids are looked up, and entry z pairs with idParaG[z] because
					// both were filled slot by slot while reading.
					if (akt.idParaG[z] > 0) {
						// idParaG gibt Id der Parallelen Geraden an.
						akt.parallelen.get(z).g = holeGerade(akt.idParaG[z]);
					}
				}
			}
			if (akt.orthogonalen.size() > 0) {
				for (int z = 0; z < akt.orthogonalen.size(); z++) {
					if (akt.idOrthoG.get(z) > 0) {
						// idOrthoG gibt Id der Orthogonalen Geraden an.
						akt.orthogonalen.get(z).g = holeGerade(akt.idOrthoG.get(z));
					}
				}
			}
		}
	}

	/**
	 * Drawn helper objects are not stored by id for segments. Instead they are found again by
	 * geometry: the perpendicular bisector among the lines, the Thales circle among the circles,
	 * and the half-lines and angles by shared start point and collinear direction. In each search
	 * the last match wins.
	 */
	private void checkStreckenAufObjekte() {
		if (streckenListe == null)
			return;
		int anzahl = streckenListe.size();
		// These temporaries are reused for every segment, so no new objects are created per
		// iteration.
		Gerade2d gTemp = new Gerade2d();
		Punkt2d pM = new Punkt2d();
		Punkt2d vTemp = new Punkt2d();
		Strecke2d akt;
		Gerade2d aktGerade;
		for (int i = 0; i < anzahl; i++) {
			akt = streckenListe.get(i);
			if (akt.msZeichnen) {
				// The bisector of the segment is computed into gTemp and compared with each stored
				// line. Every identical line replaces the previous match in zMS.
				KHMath.berechneMittelsenkrechte2d(akt, gTemp);
				for (int z = 0; z < geradenListe.size(); z++) {
					aktGerade = geradenListe.get(z);
					if (KHMath.geradenSindIdentisch(aktGerade, gTemp)) {
						akt.zMS = aktGerade;
					}
				}
			}
			if (akt.thalesZeichnen) {
				// The Thales circle must have its centre practically at the segment's midpoint and
				// a radius equal to half the segment length. For example, a segment from (0, 0) to
				// (4, 0) looks for centre (2, 0) with r = 2.
				KHMath.berechneMitte(akt.p1.p, akt.p2.p, pM);
				double rThales = KHMath.abstand2d(akt.p1.p, akt.p2.p) * 0.5;
				for (int z = 0; z < kreisListe.size(); z++) {
					Kreis2d k = kreisListe.get(z);
					if (KHMath.punktePraktischGleich2d(k.m.p, pM)
							&& KHMath.parmEq(k.r, rThales)) {
						akt.zThales = k;
					}
				}
			}
			if (akt.h1Zeichnen) {
				// h1 must start at p1 and run collinear with the difference of the two end points.
				// The continue goes on scanning, so a later matching half-line replaces an earlier
				// one.
				KHMath.vDifferenz2d(akt.p1.p, akt.p2.p, vTemp);
				for (int z = 0; z < halbGeradenListe.size(); z++) {
					Halbgerade2d h = halbGeradenListe.get(z);
					if (KHMath.punktePraktischGleich2d(h.a.p, akt.p1.p)){
						if (KHMath.vektorenSindKollinear2d(h.r, vTemp)) {
							akt.h1 = h;
							continue;
						}
					}
				}
			}
			if (akt.h2Zeichnen) {
				// h2 does the same from p2, with the difference vector taken in the other order.
				KHMath.vDifferenz2d(akt.p2.p, akt.p1.p, vTemp);
				for (int z = 0; z < halbGeradenListe.size(); z++) {
					Halbgerade2d h = halbGeradenListe.get(z);
					if (KHMath.punktePraktischGleich2d(h.a.p,
							akt.p2.p))
						if (KHMath.vektorenSindKollinear2d(h.r, vTemp)) {
							akt.h2 = h;
							continue;
						}
				}
			}

			if (akt.w1Zeichnen) {
				// w1 is an angle whose apex lies at p1 and whose first leg v1 is collinear with
				// the segment. w2 below uses p2 and the reverse direction.
				KHMath.vDifferenz2d(akt.p2.p, akt.p1.p, vTemp);
				for (int z = 0; z < winkelListe.size(); z++) {
					Winkel2d w = winkelListe.get(z);
					if (KHMath.punktePraktischGleich2d(w.s.p, akt.p1.p))
						if (KHMath.vektorenSindKollinear2d(w.v1, vTemp)) {
							akt.w1 = w;
							continue;
						}
				}
			}
			if (akt.w2Zeichnen) {
				KHMath.vDifferenz2d(akt.p1.p, akt.p2.p, vTemp);
				for (int z = 0; z < winkelListe.size(); z++) {
					Winkel2d w = winkelListe.get(z);
					if (KHMath.punktePraktischGleich2d(w.s.p, akt.p2.p))
						if (KHMath.vektorenSindKollinear2d(w.v1, vTemp)) {
							akt.w2 = w;
							continue;
						}
				}
			}
			// Parallels and orthogonals are linked by id exactly as for lines. Only positive ids
			// are looked up.
			if (akt.parallelen.size() > 0) {
				for (int z = 0; z < akt.parallelen.size(); z++) {
					if (akt.idParaG[z] > 0) {
						// idParaG gibt Id der Parallelen Geraden an.
						akt.parallelen.get(z).g = holeGerade(akt.idParaG[z]);
					}
				}
			}
			if (akt.orthogonalen.size() > 0) {
				for (int z = 0; z < akt.orthogonalen.size(); z++) {
					if (akt.idOrthoG.get(z) > 0) {
						// idOrthoG gibt Id der Orthogonalen Geraden
						// an.
						akt.orthogonalen.get(z).g = holeGerade(akt.idOrthoG
								.get(z));
					}
				}
			}
			// Punkte:
			int anzahlKreisP1 = akt.p1.kreisIDs.size();
			int anzahlKreisP2 = akt.p2.kreisIDs.size();
			// The circle ids of both end points are turned into kListe entries. Unknown ids are
			// skipped, and repeated calls append again.
			for (int z = 0; z < anzahlKreisP1; z++) {
				Kreis2d k = holeKreis(akt.p1.kreisIDs.get(z));
				if (k != null)
					akt.p1.kListe.add(k);
			}
			for (int z = 0; z < anzahlKreisP2; z++) {
				Kreis2d k = holeKreis(akt.p2.kreisIDs.get(z));
				if (k != null)
					akt.p2.kListe.add(k);
			}
		}
	}

	/**
	 * This attaches mapping records to every object that carries record ids: free points, circle
	 * and ellipse centres, ellipse foci, vectors, segment end points, segments, lines, half-lines,
	 * triangle vertices, polygon vertices and rectangle corners. Each id is looked up afresh, and
	 * an id with no record sets the reference to null.
	 */
	private void zeigerAufAbbildungenErneuern() {
		Vector<PunktTyp2d> pL = punkteListe;
		int anzahl = pL.size();
		for (int i = 0; i < anzahl; i++) {
			PunktTyp2d p = pL.get(i);
			p.zDRecord = holeMatDRec(p.idD);
			p.zPSRecord = holeMatPRec(p.idPS);
			p.zZSRecord = holeMatZRec(p.idZS);
		}
		Vector<Kreis2d> kL = kreisListe;
		anzahl = kL.size();
		for (int i = 0; i < anzahl; i++) {
			PunktTyp2d m = kL.get(i).m;
			m.zDRecord = holeMatDRec(m.idD);
			m.zPSRecord = holeMatPRec(m.idPS);
			m.zZSRecord = holeMatZRec(m.idZS);
		}
		Vector<Ellipse2d> eL = ellipsenListe;
		anzahl = eL.size();
		for (int i = 0; i < anzahl; i++) {
			PunktTyp2d m = eL.get(i).m;
			m.zDRecord = holeMatDRec(m.idD);
			m.zPSRecord = holeMatPRec(m.idPS);
			m.zZSRecord = holeMatZRec(m.idZS);
			m = eL.get(i).f1;
			m.zDRecord = holeMatDRec(m.idD);
			m.zPSRecord = holeMatPRec(m.idPS);
			m.zZSRecord = holeMatZRec(m.idZS);
			m = eL.get(i).f2;
			m.zDRecord = holeMatDRec(m.idD);
			m.zPSRecord = holeMatPRec(m.idPS);
			m.zZSRecord = holeMatZRec(m.idZS);
		}
		Vector<VRTyp2d> vL = vektorListe;
		anzahl = vL.size();
		for (int i = 0; i < anzahl; i++) {
			VRTyp2d vR = vL.get(i);
			// Vectors carry only a V record, found through idV.
			vR.zVRecord = holeMatVRec(vR.idV);
		}
		// start / ende / Strecke:
		Vector<Strecke2d> sL = streckenListe;
		anzahl = sL.size();
		for (int i = 0; i < anzahl; i++) {
			Strecke2d sp = sL.get(i);
			PunktTyp2d m = sp.p1;
			m.zDRecord = holeMatDRec(m.idD);
			m.zPSRecord = holeMatPRec(m.idPS);
			m.zZSRecord = holeMatZRec(m.idZS);
			m = sp.p2;
			m.zDRecord = holeMatDRec(m.idD);
			m.zPSRecord = holeMatPRec(m.idPS);
			m.zZSRecord = holeMatZRec(m.idZS);
			// Segments, lines and half-lines use the G and S records through idGS and idS, in
			// addition to the point records of their ends.
			sp.zGSRecord = holeMatGRec(sp.idGS);
			sp.zSRecord = holeMatSRec(sp.idS);
		}

		Vector<Gerade2d> gL = geradenListe;
		anzahl = gL.size();
		for (int i = 0; i < anzahl; i++) {
			Gerade2d g = gL.get(i);
			g.zGSRecord = holeMatGRec(g.idGS);
			g.zSRecord = holeMatSRec(g.idS);
		}
		Vector<Halbgerade2d> hL = halbGeradenListe;
		anzahl = hL.size();
		for (int i = 0; i < anzahl; i++) {
			Halbgerade2d h = hL.get(i);
			h.zGSRecord = holeMatGRec(h.idGS);
			h.zSRecord = holeMatSRec(h.idS);
		}
		Vector<Dreieck2d> dL = dreiecksListe;
		anzahl = dL.size();
		for (int i = 0; i < anzahl; i++) {
			Dreieck2d d = dL.get(i);
			d.a.zDRecord = holeMatDRec(d.a.idD);
			d.a.zPSRecord = holeMatPRec(d.a.idPS);
			d.a.zZSRecord = holeMatZRec(d.a.idZS);
			d.b.zDRecord = holeMatDRec(d.b.idD);
			d.b.zPSRecord = holeMatPRec(d.b.idPS);
			d.b.zZSRecord = holeMatZRec(d.b.idZS);
			d.c.zDRecord = holeMatDRec(d.c.idD);
			d.c.zPSRecord = holeMatPRec(d.c.idPS);
			d.c.zZSRecord = holeMatZRec(d.c.idZS);
		}
		Vector<PolygonTyp2d> poL = polygonListe;
		anzahl = poL.size();
		for (int i = 0; i < anzahl; i++) {
			PolygonTyp2d po = poL.get(i);
			int anzahlPunkte = po.kopf.size();
			for (int z = 0; z < anzahlPunkte; z++) {
				PunktTyp2d p = po.kopf.get(z);
				p.zDRecord = holeMatDRec(p.idD);
				p.zPSRecord = holeMatPRec(p.idPS);
				p.zZSRecord = holeMatZRec(p.idZS);
			}
		}
		Vector<PolyRechteck2d> poL2R = polyRechtecksListe;
		anzahl = poL2R.size();
		for (int i = 0; i < anzahl; i++) {
			PolyRechteck2d po = poL2R.get(i);
			int anzahlPunkte = po.kopf.size();
			for (int z = 0; z < anzahlPunkte; z++) {
				PunktTyp2d p = po.kopf.get(z);
				p.zDRecord = holeMatDRec(p.idD);
				p.zPSRecord = holeMatPRec(p.idPS);
				p.zZSRecord = holeMatZRec(p.idZS);
			}
		}
	}

	/**
	 * Free points get their circle references from kreisIDs. Like the other
	 * *AufKonzentrischeKreise methods, this appends without clearing and skips unknown ids.
	 */
	private void checkPAufKonzentrischeKreise() {
		int anzahlPunkte = punkteListe.size();
		for (int i = 0; i < anzahlPunkte; i++) {
			PunktTyp2d p = punkteListe.get(i);
			int anzahlKreise = p.kreisIDs.size();
			for (int z = 0; z < anzahlKreise; z++) {
				Kreis2d k = holeKreis(p.kreisIDs.get(z));
				if (k != null)
					p.kListe.add(k);
			}
		}
	}

	/**
	 * Each ellipse links circles for its two foci and its moving point, each from its own id list.
	 */
	private void checkElliAufKonzentrischeKreise() {
		int anzahlKeps = ellipsenListe.size();
		for (int i = 0; i < anzahlKeps; i++) {
			Ellipse2d e = ellipsenListe.get(i);
			int anzahlKreise;
			anzahlKreise = e.f1.kreisIDs.size();
			for (int z = 0; z < anzahlKreise; z++) {
				Kreis2d k = holeKreis(e.f1.kreisIDs.get(z));
				if (k != null)
					e.f1.kListe.add(k);
			}
			anzahlKreise = e.f2.kreisIDs.size();
			for (int z = 0; z < anzahlKreise; z++) {
				Kreis2d k = holeKreis(e.f2.kreisIDs.get(z));
				if (k != null)
					e.f2.kListe.add(k);
			}
			anzahlKreise = e.aktP.kreisIDs.size();
			for (int z = 0; z < anzahlKreise; z++) {
				Kreis2d k = holeKreis(e.aktP.kreisIDs.get(z));
				if (k != null)
					e.aktP.kListe.add(k);
			}
		}
	}

	/**
	 * The corner loop is fixed at four, matching the four corners every PolyRechteck2d is read and
	 * written with.
	 */
	private void checkPolyRAufKonzentrischeKreise() {
		int anzahlPolyR = polyRechtecksListe.size();
		for (int i = 0; i < anzahlPolyR; i++) {
			PolyRechteck2d pr = polyRechtecksListe.get(i);
			// => poly rechteck hat 4 punkte!
			for (int z = 0; z < 4; z++) {
				PunktTyp2d pu = pr.kopf.get(z);
				int anzahlKreise;
				anzahlKreise = pu.kreisIDs.size();
				for (int q = 0; q < anzahlKreise; q++) {
					Kreis2d k = holeKreis(pu.kreisIDs.get(q));
					if (k != null)
						pu.kListe.add(k);
				}
			}
		}
	}

	/**
	 * Polygons use kopf.size(), so every vertex that was read gets its circles, however many there
	 * are.
	 */
	private void checkPolygoneAufKonzentrischeKreise() {
		int anzahlPoly = polygonListe.size();
		for (int i = 0; i < anzahlPoly; i++) {
			PolygonTyp2d po = polygonListe.get(i);
			for (int z = 0; z < po.kopf.size(); z++) {
				PunktTyp2d pu = po.kopf.get(z);
				int anzahlKreise;
				anzahlKreise = pu.kreisIDs.size();
				for (int q = 0; q < anzahlKreise; q++) {
					Kreis2d k = holeKreis(pu.kreisIDs.get(q));
					if (k != null)
						pu.kListe.add(k);
				}
			}
		}
	}

	/**
	 * When the flag is set, the target lists are emptied first. Only the plain-function,
	 * parametric-function and integral-between lists are handed over, by reference. All other
	 * objects read stay in this reader's own lists.
	 */
	private void ergaenzeKListen(KS2DAndroid KS2D, ObjektListen mZeichnungsListen,
			boolean loeschAlleListen) {
		// Hintergrundlisten mit neu eingelesenen Listen verschmelzen
		if (loeschAlleListen) {
			mZeichnungsListen.loescheAlleListenOhneNachfrage();
		}
		if (!fListe.isEmpty()) {
			mZeichnungsListen.getFListe().addAll(fListe);
		}
		if (!fParListe.isEmpty()) {
			mZeichnungsListen.getFParListe().addAll(fParListe);
		}
		if (!this.intZwischenListe.isEmpty()) {
			mZeichnungsListen.getIntZwischenListe().addAll(intZwischenListe);
		}
	}

	/**
	 * The order of steps is: clear this object's lists, check the stream header, parse every
	 * record, build the function trees, merge into mZeichnungsListen, and finally call
	 * KS2D.setzeWeltR and KS2D.prepareDraw. With append false the target lists are cleared before
	 * merging.
	 */
	public void liesKS2dDatei(KS2DAndroid KS2D, ObjektListen mZeichnungsListen, boolean append, TextView tv) {
		this.zeigerAufTextView = tv;
		this.zeigerAufKs2d = KS2D;
		if (tv != null)
			tv.setText("");
		loescheAlleListen();
		// A failed header check returns here. The text view has already been cleared and this
		// object's lists emptied, but mZeichnungsListen is untouched.
		if (!liesInit(901))
			return;
		liesAlleObjekte();

		// The trees are built after liesAlleObjekte, so every term, including those of nested part
		// functions, is complete at that point.
		baeumeFuerFListe();
		baeumeFuerFParListe();

		ergaenzeKListen(KS2D, mZeichnungsListen, !append);
		// These two calls run only after the merge, and only when the header check succeeded.
		KS2D.setzeWeltR();
		KS2D.prepareDraw();
		if (tv != null) tv.invalidate();
	}

	/**
	 * Each polygon in this reader's list is passed to KHMath.polyBeschriftungJustieren in list
	 * order.
	 */
	private void allePolygoneJustieren() {
		int anzahlPolygone = polygonListe.size();
		for (int i = 0; i < anzahlPolygone; i++) {
			PolygonTyp2d akt = polygonListe.get(i);
			KHMath.polyBeschriftungJustieren(akt);
		}
	}

	/**
	 * This works like liesKS2dDatei, but it also returns the four titles and reports a header
	 * failure as false. Here prependSettings is passed directly as the clearing flag, so true
	 * empties the target lists before merging.
	 */
	public boolean liesKS2dDateiMitTiteln(KS2DAndroid KS2D, ObjektListen mZeichnungsListen, String[] versions_Titel,
			boolean prependSettings, TextView tv) {
		this.zeigerAufKs2d = KS2D;
		this.zeigerAufTextView = tv;
		if (tv!=null)tv.setText("");
		loescheAlleListen();
		if (!liesInit(901))
			return false;
		liesAlleObjekte();
		// versions_Titel must have at least four slots. The titles come from aktTitel, which keeps
		// old values for rows a stream does not contain.
		versions_Titel[0] = aktTitel[0];
		versions_Titel[1] = aktTitel[1];
		versions_Titel[2] = aktTitel[2];
		versions_Titel[3] = aktTitel[3];

		baeumeFuerFListe();
		baeumeFuerFParListe();

		ergaenzeKListen(KS2D, mZeichnungsListen, prependSettings);
		KS2D.setzeWeltR();
		KS2D.prepareDraw();
		if (tv != null) tv.invalidate();
		return true;
	}

	private void belegeSVPunktArray() {
		for (int i = 0; i < 8; i++) {
		}
	}

	/**
	 * Bildet einen gespeicherten Obertyp auf den zugehörigen Objekttyp ab.
	 */
	private short holeAktObjektTyp(short obTyp) {
		// The row decides the type code. For example, row 0 gives 40, rows 10 to 13 give 1 to 4,
		// rows 20 to 99 give 5, row 100 gives 30, rows 200 to 299 give 10, and rows 4700 to 4799
		// give 603. Only row 100 itself maps to the coordinate system, not 101 to 199. The ranges
		// do not overlap, so the order of the tests does not change the result.
		if (obTyp == 0)
			return 40;
		else if (obTyp >= 10 && obTyp <= 13)
			return (short) (obTyp - 10 + 1);// 1-4
		else if (obTyp >= 20 && obTyp < 100)
			return 5;
		else if (obTyp == 100)
			return 30;
		else if (obTyp >= 200 && obTyp <= 299)
			return 10;
		else if (obTyp >= 300 && obTyp <= 399)
			return 11;
		else if (obTyp >= 400 && obTyp <= 499)
			return 12;
		else if (obTyp >= 500 && obTyp <= 599)
			return 13;
		else if (obTyp >= 2400 && obTyp <= 2499)
			return 36;

		else if (obTyp >= 600 && obTyp <= 699)
			return 14;
		else if (obTyp >= 800 && obTyp <= 899)
			return 16;
		else if (obTyp >= 900 && obTyp <= 999)
			return 17;
		else if (obTyp >= 1000 && obTyp <= 1099)
			return 18;
		else if (obTyp >= 2100 && obTyp <= 2199)
			return 32;
		else if (obTyp >= 1100 && obTyp <= 1199)
			return 19;
		else if (obTyp >= 1200 && obTyp <= 1299)
			return 20;
		else if (obTyp >= 1300 && obTyp <= 1399)
			return 21;
		else if (obTyp >= 1400 && obTyp <= 1499)
			return 25;
		else if (obTyp >= 1500 && obTyp <= 1599)
			return 28;
		else if (obTyp >= 1600 && obTyp <= 1699)
			return 22;
		else if (obTyp >= 1700 && obTyp <= 1799)
			return 65;
		else if (obTyp >= 1800 && obTyp <= 1899)
			return 150;
		else if (obTyp >= 1900 && obTyp <= 1999)
			return 160;
		else if (obTyp >= 2000 && obTyp <= 2099)
			return 170;
		else if (obTyp >= 2500 && obTyp <= 2599)
			return 310;
		else if (obTyp >= 4500 && obTyp <= 4599)
			return 320;

		else if (obTyp >= 3500 && obTyp <= 3599)
			return 500;
		else if (obTyp >= 3600 && obTyp <= 3699)
			return 501;
		else if (obTyp >= 3700 && obTyp <= 3799)
			return 503;
		else if (obTyp >= 3800 && obTyp <= 3899)
			return 504;
		else if (obTyp >= 3900 && obTyp <= 3999)
			return 502;
		else if (obTyp >= 4000 && obTyp <= 4099)
			return 505;
		else if (obTyp >= 4100 && obTyp <= 4199)
			return 506;
		else if (obTyp >= 4600 && obTyp <= 4699)
			return 330;
		else if (obTyp >= 4700 && obTyp <= 4799)
			return 603;
		else if (obTyp >= 2200 && obTyp <= 2299)
			return 41;
		else if (obTyp >= 2300 && obTyp <= 2399)
			return 42;

		// Rows outside every range, such as 1 to 9, 101 to 199, 700 to 799, 2600 to 3499, 4200 to
		// 4499 and 4800 upward, give 0. No dispatcher and no creation case handles 0, so their
		// cells are ignored.
		return 0;
	}

}
