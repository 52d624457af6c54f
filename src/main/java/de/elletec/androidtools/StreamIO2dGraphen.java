package de.elletec.androidtools;

import android.annotation.SuppressLint;
import android.widget.TextView;
import java.util.Vector;

/**
 * Suppresses the Lint hint that suggests valueOf instead of wrapper constructors.
 */
@SuppressLint("UseValueOf")
public class StreamIO2dGraphen extends StreamIO
   {
    final short TFBreite = 20;                  // Breite für einzulesende Textfelder 
    
    /**
     * Identification numbers that mark the file kind: 901 for a 2d graph file and 910 for a
     * coordinate system file.
     */
    final short DATEI2DGRAPHENKENNZIFFER = 901;
    final short DATEIKS2DKENNZIFFER = 910;
    
    final short TEXTSPALTE = 1;
    final short TITELSTARTZEILE = 10;
    /**
     * Text fields are read starting at row 20 and titles starting at row 10. Both lie below the
     * coordinate system row at 100.
     */
    final short TextfeldStartzeile = 20;  // oberste Zeile für Einlesen der ersten Textfeldzeile
    
    // Konstanten für das Einlesen des Koordinatensystems
    final short KS2DSTARTZEILE = 100;

    // Konstanten für das Einlesen der Geometrischen Objekte (OT=ObjektTempel)
    final short OTSpalte = 0;
    final short OTPunktStartzeile = 200;
    final short OTStreckeStartzeile = 300;
    final short OTDreieckStartzeile = 400;
    final short OTRechteckStartzeile = OTDreieckStartzeile+100;
    /**
     * Polygon gets a 200-row step where most others get 100.
     */
    final short OTPolygonStartzeile = OTRechteckStartzeile+100;
    final short OTVektorStartzeile = OTPolygonStartzeile+200;
    final short OTKreisStartzeile = OTVektorStartzeile+100;
    final short OTEllipseStartzeile = OTKreisStartzeile+100;
    final short OTHalbgeradeStartzeile = OTEllipseStartzeile+100;
    final short OTGeradeStartzeile = OTHalbgeradeStartzeile+100;
    final short OTWinkelStartzeile = OTGeradeStartzeile+100;
    final short OTF2dStartzeile = OTWinkelStartzeile+100;
    final short OTF2dParStartzeile = OTF2dStartzeile+100;
    final short OTKreissektorStartzeile = OTF2dParStartzeile+100;
    final short OTText2dStartzeile = OTKreissektorStartzeile+100;
    final short OTMess2dStartzeile = OTText2dStartzeile+100;  
    final short OTMandelbrotStartzeile = OTMess2dStartzeile+100;
    final short OTJuliaStartzeile = OTMandelbrotStartzeile+100;
    final short OTEllipsenSektorStartzeile = OTJuliaStartzeile+100;
    final short OTBezierStartzeile = OTEllipsenSektorStartzeile+100;   // OTBezier=41
    final short OTRatBezierStartzeile = OTBezierStartzeile+100;        // OTRatBezier=42
    final short OTPolyRechteckStartzeile = OTRatBezierStartzeile+100;
    final short OTSchnittrecordStartzeile = OTPolyRechteckStartzeile+100;
    /**
     * Each start row is built from the one before, so changing one offset moves every row after
     * it. With the current steps, Rechteck is at 500, Polygon at 600, Vektor at 800, Schnittrecord
     * at 2500, SprachCode at 3000, MatV at 3500, MatA at 4100, Abbildung at 4500 and TextView at
     * 4700. These must stay within the short range of 32767, or the constants no longer compile.
     */
    final short OTSprachCodeZeile = OTSchnittrecordStartzeile+500;
    
    /**
     * The Mat blocks follow the language code row at a 500-row step and then follow each other in
     * 100-row steps.
     */
    final short OTMatVStartzeile = OTSprachCodeZeile+500;
    final short OTMatDStartzeile = OTMatVStartzeile+100;
    final short OTMatGStartzeile = OTMatDStartzeile+100;
    final short OTMatPStartzeile = OTMatGStartzeile+100;
    final short OTMatZStartzeile = OTMatPStartzeile+100;
    final short OTMatSStartzeile = OTMatZStartzeile+100;
    final short OTMatAStartzeile = OTMatSStartzeile+100;

    /**
     * The Abbildung block starts 400 rows after the last Mat block.
     */
    final short OTAbbildungsStartzeile = OTMatAStartzeile+400;
    final short IntZwischenStartzeile = OTAbbildungsStartzeile+100;

    final short OTTextViewStartzeile = IntZwischenStartzeile+100;
    
    // Hilfsflags für das Einlesen von F2d-Funktionen
    private boolean tf2OK = false;
    private boolean tf3OK = false;

    /**
     * Each akt field refers to the last object created for its type by erzeugeListenObjekt. It
     * stays null until the first object of that type is created.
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

    Punkt2d aktBezierPunkt = null;          // der aktuelle 2d-Kontrollpunkt eines Bezierobjekts
    Punkt3d aktRatBezierPunkt = null;  // der aktuelle 3dimensionale Kontrollpunkt eines rationalen 2d-Bezierobjekts

    TextView zeigerAufTextView = null;
      
    /**
     * Four title strings, all empty until titles are read.
     */
    String[] aktTitel ={"","","",""};  // aktuelle Titel

    
   // **********  Beginn Objektlisten ***********************    

    private Vector<F2dTyp> fListe = new Vector<F2dTyp>();                // Liste für die parameterlose F2d-Funktion
    private Vector<F2dParTyp> fParListe = new Vector<F2dParTyp>();       // Liste für " parameterabhängige " F2d-Funktion
    private Vector<IntZwischenRecord> intZwischenListe = new Vector<IntZwischenRecord>();
    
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
    
    KS2DAndroid zeigerAufKs2d=null;

    // **********  Ende Objektlisten ***********************    

    public StreamIO2dGraphen()
    {
      // Konstruktor der Oberklasse StreamIO wird gleich als erste Anweisung automatisch aufgerufen        
      
    }

    // Löschen aller Listen
      private void loescheAlleListen()
      {
       // removeAllElements empties the existing Vector objects instead of replacing them, so any
       // other reference to one of these lists sees it empty as well.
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
         // Column 0 holds the type code 30 and the coordinate system values follow from column 1.
         // zeigerAufKs2d must be set before this is called, since every value is read from it.
         // Column 27 is left out of this row.
         schreibShortXY(OTSpalte,z,(short) 30);schreibDoubleXY(TEXTSPALTE,z,zeigerAufKs2d.intervall.x.l);
         schreibDoubleXY(2,z,zeigerAufKs2d.intervall.x.r);schreibDoubleXY(3,z,zeigerAufKs2d.intervall.y.l);
         schreibDoubleXY(4,z,zeigerAufKs2d.intervall.y.r);schreibBooleanXY(5,z,zeigerAufKs2d.achsenZeichnen);
         schreibBooleanXY(6,z,zeigerAufKs2d.xAchseZeichnen);schreibBooleanXY(7,z,zeigerAufKs2d.yAchseZeichnen);
         schreibBooleanXY(8,z,zeigerAufKs2d.autoAchsenAnpassung);schreibBooleanXY(9,z,zeigerAufKs2d.xSkalaAuto);
         schreibBooleanXY(10,z,zeigerAufKs2d.ySkalaAuto);schreibBooleanXY(11,z,zeigerAufKs2d.xSkalaZeichnen);
         schreibBooleanXY(12,z,zeigerAufKs2d.ySkalaZeichnen);schreibBooleanXY(13,z,zeigerAufKs2d.xBeschriftungZeichnen);
         schreibBooleanXY(14,z,zeigerAufKs2d.yBeschriftungZeichnen);schreibBooleanXY(15,z,zeigerAufKs2d.gleicheEinheiten);
         schreibBooleanXY(16,z,zeigerAufKs2d.cmModus);schreibBooleanXY(17,z,zeigerAufKs2d.fangModus);
         schreibBooleanXY(18,z,zeigerAufKs2d.logSkalaX);schreibBooleanXY(19,z,zeigerAufKs2d.logSkalaY);
         schreibBooleanXY(20,z,zeigerAufKs2d.xGitterFlag);schreibBooleanXY(21,z,zeigerAufKs2d.yGitterFlag);
         // The scale counts are written as short values.
         schreibShortXY(22,z,(short) zeigerAufKs2d.skt_AnzX);schreibShortXY(23,z,(short) zeigerAufKs2d.skt_AnzY);
         schreibLabelXY(24,z,zeigerAufKs2d.varNameX);schreibLabelXY(25,z,zeigerAufKs2d.varNameY);
         schreibDoubleXY(26,z,zeigerAufKs2d.fangAbstand);schreibBooleanXY(28,z,zeigerAufKs2d.druckEinheit2CM);
         schreibBooleanXY(29,z,zeigerAufKs2d.sichtbar);
     }
     
    // erzeugt je nach aktuellem Objekttyp ein neues Objekt und nimmt es in die passende Liste auf
    private void erzeugeListenObjekt()
    {
     // Only the listed type codes create an object. Any other value of aktObjektTyp adds nothing
     // and leaves every akt pointer as it was. Each case appends the same instance it stores in
     // its akt field, so values read later through that field land in the listed object.
     switch(aktObjektTyp)
       {
        // A new point starts at the origin until its coordinates are read.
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

        
        // The codes from 500 to 506 map to the mapping record lists. Note that 502 goes to the Z
        // list and 503 to the G list, which is not the order of the list declarations.
        case 500: aktAbbV = new VRecord2d(); matVListe.add(aktAbbV); break;
        case 501: aktAbbD = new DRecord2d(); matDListe.add(aktAbbD); break;
        case 502: aktAbbZ = new ZSRecord2d(); matZListe.add(aktAbbZ); break;
        case 503: aktAbbG = new GSRecord2d(); matGListe.add(aktAbbG); break;
        case 504: aktAbbP = new PSRecord2d(); matPListe.add(aktAbbP); break;
        case 505: aktAbbS = new SRecord2d(); matSListe.add(aktAbbS); break;
        case 506: aktAbbA = new ARecord2d(); matAListe.add(aktAbbA); break;
        
        // Codes 5 and 330 both start a new IntZwischenRecord in the same list.
        case 5:
        case 330: aktIntZwischen = new IntZwischenRecord();intZwischenListe.add(aktIntZwischen);break;

        // A new F2d function starts with both helper flags false, so flags from the previous
        // function cannot carry over.
        case 25: aktF = new F2dTyp();tf2OK=false;tf3OK=false;fListe.add(aktF);
        break;
        case 28: aktFPar = new F2dParTyp();fParListe.add(aktFPar);
        break;
        case 32 : aktEllipsenSektor = new Ellipsensektor2d(); ellipsenSektorListe.add(aktEllipsenSektor);break;
        case 36 : aktPolyRechteck = new PolyRechteck2d(); polyRechtecksListe.add(aktPolyRechteck);break;
                
        // A new Text2d starts with empty text.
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
     * Math.round rounds halves upward, so 2.5 gives 3 and -2.5 gives -2. Its long result is
     * narrowed to int, which keeps only the low 32 bits for values outside the int range.
     */
    private int d2C(double r){return (int)(Math.round(r));}
    
     private void belegeTextView(String text)
        {
         // Without a TextView, or with empty text, the shown text stays unchanged. A null text
         // throws on length().
         if (zeigerAufTextView==null) return;
         if (text.length()==0) return;
         zeigerAufTextView.setText(text);
         
        } 
}
