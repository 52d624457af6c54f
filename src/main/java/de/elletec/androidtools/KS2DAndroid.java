/*
 * Maps a world-coordinate window (intervall, mirrored in weltR) onto a pixel rectangle ksR and
 * draws into an Android Canvas supplied through setCanvas. It draws axes with arrows, ticks,
 * linear or base-10 log labels, grid lines, clipped polylines, rectangles and point symbols.
 * koordi is the hub: it lays out the axis pixel bounds, derives the scale factors and fills the
 * grid arrays that xyGitter, berechneKoordinaten and the drawing methods then read. A typical
 * order is setCanvas, setKSR, prepareDraw, koordi, then xyGitter and the point, line and rectangle
 * calls. All drawing shares one Paint and the pen position aktP, and polylines also share lastP
 * between bewegeBis and zeichneBis.
 */
package de.elletec.androidtools;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;

import java.text.DecimalFormatSymbols;

/**
 * Although the class extends Canvas, every draw call here goes to the canvas field, so setCanvas
 * must come before any method that draws.
 */
public class KS2DAndroid extends Canvas
{
	/**
	 * Dash patterns as alternating on and off lengths in pixels; musterDashDot, for example, draws
	 * 8 on, 8 off, 3 on, 3 off.
	 */
	public static final float[] musterDot = new float[] {3,3};
	public static final float[] musterDash = new float[] {10,10};
	public static final float[] musterDashDot = new float[] {8,8,3,3};
	/**
	 * Values for aktIntervallVorgabe, read by updateKSBeiGleichenEinheiten: keineVorgabe widens
	 * whichever range is too small, xIntervallVorgabe keeps the x range and recomputes y, and
	 * yIntervallVorgabe keeps y and recomputes x.
	 */
	public static final int keineVorgabe=0, xIntervallVorgabe=1, yIntervallVorgabe=2;
	/**
	 * One effect object per dashed style, reused by every linienStil call.
	 */
	private DashPathEffect dashPathEffectDash=new DashPathEffect(KS2DAndroid.musterDash, 0);
	private DashPathEffect dashPathEffectDot=new DashPathEffect(KS2DAndroid.musterDot, 0);
	private DashPathEffect dashPathEffectDashDot=new DashPathEffect(KS2DAndroid.musterDashDot, 0);
	public int aktIntervallVorgabe=keineVorgabe;
	/**
	 * Das Canvas, in das gezeichnet wird (Bildschirm oder Drucker).
	 */
	protected Canvas canvas=null;
	/**
	 * Der Malpinsel, über den Linienstil, Breite und Farbe gehandhabt werden.
	 */
	protected Paint paint=null;
	protected boolean tfeldWirdBewegt=false;
	protected Punkt2d aktPunkt=new Punkt2d();
	private Punkt2d tfTestBezugsP=new Punkt2d();
	private Punkt2d tfTestP=new Punkt2d();
	protected boolean locTextfeldBearbeitet=false;
	protected Punkt2d diffTFeld=new Punkt2d();
	protected Punkt2d textfeldDiag=new Punkt2d();
	protected Punkt2d ksClickP=new Punkt2d();
	Color patternFuellFarbe=null;
	Color patternFuellFarbe2=null;
	protected SFont sFont=null;
	protected boolean auswahlModus=false, quickSelectModus=false, svSelectModus=false;
	public Intervall2d intervall=new Intervall2d();
	private Intervall2d saveIntervall=new Intervall2d();
	protected Punkt2d toleranz=new Punkt2d(0,0);
	protected Punkt2d halbeToleranz=new Punkt2d(0,0);
	/**
	 * Last value passed to linienStil; 1 is the solid style.
	 */
	public int aktLinienStil=1;
	/**
	 * Configured colors. liFarbe, teFarbe, giFarbe and acFarbe are the colors actually drawn with;
	 * koordi and xyGitter copy the configured ones into them only for screen output, so with
	 * druckerAusgabe, metaAusgabe or grafikAusgabe set they keep whatever they held before (0 from
	 * construction).
	 */
	int linienFarbe, textFarbe, achsenBeschriftungsFarbe, gitterFarbe;
	int liFarbe=0, teFarbe=0, giFarbe=0, acFarbe=0;
	/**
	 * Starts at -1 so that the first naechsteFarbeAusFarbliste call returns entry 0.
	 */
	private	int lastColorIndex=-1;
	public boolean fangModus=false, cmModus;
	/**
	 * Bei true entspricht im cm-Modus eine Einheit 2 cm auf dem Druck, sonst 1 cm.
	 */
	public boolean druckEinheit2CM=true;
	private boolean datenVeraendert=false;
	public String varNameX="x";
	public String varNameY="y";
	/**
	 * Last world point passed to bewegeBis or zeichneBis. lastPOK says whether such a point
	 * exists, and lastPInnerhalb says whether it lay inside the window, which decides whether
	 * zeichneBis can draw directly or must clip.
	 */
	protected Punkt2d lastP=new Punkt2d(0.0, 0.0);
	public boolean lastPOK, lastPInnerhalb;
	/**
	 * Grid data written by koordi. xGittK and yGittK hold pixel positions, xGitter and yGitter the
	 * matching world values, and xGian and yGian count the valid entries; each array has 150
	 * slots, and xyGitter draws from the pixel arrays.
	 */
	private double []xGitter=new double[150], yGitter=new double[150], xGittK=new double[150], yGittK=new double[150];
	/**
	 * Result buffer returned by berechneKoordinaten and berechneKoordinatenNeu; each call
	 * overwrites it, so a caller that needs two mapped points at once must copy the first, as
	 * zeichneRechteck does.
	 */
	private Punkt2d locKoor=new Punkt2d(0.0, 0.0);
	/**
	 * absSkala is the world distance between ticks and absBeschr the distance between labelled
	 * ticks. koordi rewrites both for x and then for y in each pass, and anzSkt is the number of
	 * tick steps per label step.
	 */
	protected double absSkala=1.0, absBeschr=1.0, absGitterX=1.0, absGitterY=1.0;
	private int anzSkt=1;
	/**
	 * State of the log-scale walk: logPot is 10 to the power logStartExp, logStartFak is the
	 * current multiplier from 1 to 10, and logStartW is their product. setzeLogStartwert seeds
	 * them and koordi advances them.
	 */
	private int logStartFak=1, logStartExp=1;
	private double logStartW=1.0, logPot=1;
	protected boolean schwarzDrucken=false;
	protected boolean waitCursorAktiv=false;
	protected boolean kreisTeilbogenWirdGewaehlt=false;
	public boolean druckerAusgabe=false, metaAusgabe=false, grafikAusgabe=false,postscriptAusgabe=false;
	/**
	 * Scalable integer dash patterns, changed by setDashArray and restored by resetDashArray;
	 * linienStil takes its dash effects from the muster arrays, not from this table.
	 */
	private int [][]dashArray=new int[][] {
			new int [] {8, 8}, //Dash (-----)
			new int [] {3, 3}, //Dot  (.....)
			new int [] {8, 8, 3, 4}, //DashDot (-..-..-..-..-)
			new int [] {8, 4, 2, 4, 2, 4} //DashDotDot (--...--...--...)
		};
	/**
	 * Pen position in pixels. The absolute move and line methods set it, and the relative ones add
	 * to it.
	 */
	protected Point aktP=new Point(0, 0);
	/**
	 * World window as a rectangle, with p1 holding the lower x and y bounds and p2 the upper ones.
	 * koordi lays out from weltR while the mapping methods read intervall, so the two must agree;
	 * setzeWeltR, setIntervall, setzeXIntervall and setzeYIntervall keep them in step.
	 */
	protected Rechteck2d weltR=new Rechteck2d(0.0, 0.0, 0.0, 0.0);
	/**
	 * Zeichenbereich des Koordinatensystems in Pixeln.
	 */
	protected Rechteck2d ksR=new Rechteck2d(0.0, 0.0, 0.0, 0.0);
	protected Rechteck2d saveKSR=new Rechteck2d(0.0, 0.0, 0.0, 0.0);
	/**
	 * With a canvas set, setzexyRaster takes 2% of each value as the raster, and prepareDraw
	 * derives epsProz from the width.
	 */
	private double
			flaechenBreite=10.0, //Breite des Zeichenbereichs, wird in setKSR gesetzt
			flaechenHoehe=10.0; //Hoehe des Zeichenbereichs, wird in setKSR gesetzt
	/**
	 * Rasterabstände in Pixeln, Grundlage für Achsenlage, Pfeilspitzen und Skalenstriche.
	 */
	private double xRaster,yRaster;
	/**
	 * Zur Initialisierung im Konstruktor wird ein sicherlich nicht sehr sinnvoller Default-Wert genommen.
	 */
	protected int ksb=1, ksh=1;
	protected Boolean ksWirdBewegt=false;
	private Punkt2d neuKSP1=new Punkt2d(0,0);
	private Punkt2d neuKSP2=new Punkt2d(0,0);
	private Boolean neuKSP1ok;
	protected Point ksMausP=new Point(0, 0);
	protected Point mausP1=new Point(0, 0);
	private Boolean neuKSRechteckGestartet=false;
	public Boolean pImKS=false;
	/**
	 * Colors handed out in turn by naechsteFarbeAusFarbliste.
	 */
	private int[]farbListe=new int []{
			-16776961, -65536, -16711936, -65281,
			-16711681, -16777046, -5636096,
			-16733696, -5635926, -16733526
		};
	public boolean sichtbar=true;
	/**
	 * Taken from the default locale when the object is created.
	 */
	protected char decimalSeparator=new DecimalFormatSymbols().getDecimalSeparator();
	/**
	 * Toleranz für Berührung eines Punktes mit dem Koordinatensystem als Anteil an der Ks-Dimension (Breite bzw. Höhe). Default ist 1%.
	 */
	public double epsProz=0.01;
	private boolean
			rahmenBeiFokus=false;
	public Boolean xGitterFlag, yGitterFlag;
	public boolean achsenZeichnen, gleicheEinheiten, xAchseZeichnen, yAchseZeichnen, autoAchsenAnpassung, logSkalaX, logSkalaY, xSkalaAuto, ySkalaAuto, xBeschriftungZeichnen, yBeschriftungZeichnen, xSkalaZeichnen, ySkalaZeichnen, logSkalaXFehler, logSkalaYFehler;
	/**
	 * Number of valid entries in the x and y grid arrays, counted by koordi and used as the loop
	 * bound in xyGitter.
	 */
	private int xGian, yGian;
	public int skt_AnzX,skt_AnzY;
	protected double beschriftungsAbstandX, beschriftungsAbstandY, yStart, xAchseR, xAchseL, yAchseO, yAchseU, xAchseYK, yAchseXK;
	public double fangAbstand, logFaktX;
	protected double logFaktY;
	private double fangHalberAbstand;
	/**
	 * Auflösung für die Umrechnung zwischen Punkten und Pixeln.
	 */
	private Point pixelProInch=new Point(1,1);
	private boolean dpiDefiniert=false;
	protected boolean ksFontErneuern=true;
	/**
	 * xFaktor and yFaktor are pixels per world unit, or per decade on a log axis, and are set by
	 * initKSFaktoren; yFaktor is negative because pixel y grows downward.
	 */
	protected double verhaeltnisFensterZuBildschirm=1.0, relFontGroesse, fontIndividualfaktor, xFaktor, yFaktor;
	/**
	 * Share of the range used by getZoomDx and getZoomDy; init sets it to 0.05.
	 */
	private double zoomProzent;
	protected boolean hintergrundHell=true;
	protected Rectangle[] trackerRectangle=new Rectangle[1];
	protected boolean trockenDurchlauf=false;
	protected Point clientArea=new Point(1, 1);
	/**
	 * ist normalerweise true.
	 */
	protected boolean ksDialogErlaubt=true;
	protected boolean ksMausGesperrt=false;
	protected boolean zoomRunnableAktiv=false;
	protected boolean pFuerWinkelmessenWerdenGewaehlt=false;
	protected boolean gDurch2PWirdGewaehlt=false;
	protected boolean kDurch3PWirdGewaehlt=false;
	protected boolean hDurch2PWirdGewaehlt=false;
	protected boolean fallXErzwingen=false;
	/**
	 * Lage der y-Achse, wenn fallXErzwingen gesetzt ist:
	 * 1: die y-Achse liegt links,
	 * 2: die y-Achse liegt rechts,
	 * 3: die y-Achse liegt an der Stelle x=0.
	 */
	protected int erzwungenerFallX=3;
	/**
	 * Reused by textExtentX and textExtentY for every measurement.
	 */
	Rect boundsRect=new Rect();
	/**
	 * Scratch objects for zeichneBis: the clip window, the segment and the clipped result.
	 */
	private Rechteck2d zb2dfenster=new Rechteck2d();
	private Rechteck2d zb2dstrecke=new Rechteck2d();
	private Rechteck2d zb2des1=new Rechteck2d(0.0, 0.0, 0.0, 0.0);
	private Punkt2d zb2dpv=null;
	private Punkt2d zb2dpv1=null;
	private Punkt2d zb2dpv2=null;
	/**
	 * Creates the Paint and the font before init. init runs while canvas is still null, so ksR is
	 * set from the fixed values 0, 400, 400, 0 and the raster is 8 pixels until setKSR and
	 * prepareDraw are called.
	 */
	public KS2DAndroid()
	{
		super();
		paint=new Paint();
		paint.setTextAlign(Paint.Align.LEFT);
		sFont=new SFont();
		init(); //ist gemeinsame Initialisierung für alle Konstruktoren
	}
	/**
	 * Only stores the canvas; ksR and the raster stay as they are, so setKSR and prepareDraw must
	 * follow when the drawing area changes.
	 */
	public void setCanvas(Canvas canvas)
	{
		this.canvas=canvas;
	}
	public Canvas getCanvas()
	{
		return canvas;
	}
	public void setIntervallVorgabe(int aktIntervallVorgabe)
	{
		this.aktIntervallVorgabe=aktIntervallVorgabe;
	}
	public int getIntervallVorgabe()
	{
		return this.aktIntervallVorgabe;
	}
    /**
     * Width of the glyph bounds as measured with the paint's current text settings.
     */
    private int textExtentX(String value)
    {
    	paint.getTextBounds(value, 0, value.length(), boundsRect);
        return boundsRect.right - boundsRect.left;
    }
    /**
     * Height of the glyph bounds; koordi and zeichnePunkt measure "A" to get a line height.
     */
    private int textExtentY(String value)
    {
    	paint.getTextBounds(value, 0, value.length(), boundsRect);
        return boundsRect.bottom - boundsRect.top;
    }
	/**
	 * Accepts only 1, 2 or 3; any other value is ignored and the previous case stays.
	 */
	public void setErzwungenerFallX(int erzwungenerFall)
	{
		if (!(erzwungenerFall > 0 && erzwungenerFall < 4))
			return;
		erzwungenerFallX=erzwungenerFall;
	}
	public void setPostscriptAusgabe(boolean postscriptAusgabe)
	{
		this.postscriptAusgabe=postscriptAusgabe;
	}
	public boolean getPostscriptAusgabe()
	{
		return postscriptAusgabe;
	}
	public void setFallXErzwingen(boolean fallXErzwingen)
	{
		this.fallXErzwingen=fallXErzwingen;
	}
	public void setZoomAktiv(boolean zoomAktiv)
	{
		zoomRunnableAktiv=zoomAktiv;
	}
	/**
	 * Bei true berechnet koordi nur die Lage der Achsen, ohne zu zeichnen.
	 * @param trockenDurchlauf
	 */
	public void setTrockenDurchlauf(boolean trockenDurchlauf)
	{
		this.trockenDurchlauf=trockenDurchlauf;
	}
	public void setDruckEinheit2cm(boolean druckEinheit2cm)
	{
		this.druckEinheit2CM=druckEinheit2cm;
	}
	public void setWaitCursor()
	{
		waitCursorAktiv=true;
	}
	protected void setDialogErlaubt(boolean ksDialogErlaubt)
	{
		this.ksDialogErlaubt=ksDialogErlaubt;
	}
	/**
	 * Call after setKSR. The raster becomes 2% of the current area when a canvas is set, epsProz
	 * becomes 10 pixels as a share of the width, and checkUpdate then fits the intervals for equal
	 * units using that raster. Example: an area 500 pixels wide gives an xRaster of 10 and an
	 * epsProz of 0.02.
	 */
	public void prepareDraw()
	{
		setzexyRaster(); //xRaster und yRaster folgen der aktuellen Größe des Zeichenbereichs
		if (flaechenBreite>0)
			epsProz=10.0/flaechenBreite;
	    checkUpdate();
	}
	public boolean getHintergrundHell()
	{
		return hintergrundHell;
	}
	public void setHintergrundHell(boolean hintergrundHell)
	{
		this.hintergrundHell=hintergrundHell;
	}
	public void setEinfarbigDrucken(boolean bf)
	{
		this.schwarzDrucken=bf;
	}
	public boolean getEinfarbigDrucken()
	{
		return getSchwarzDrucken();
	}
	public boolean getMetaAusgabe()
	{
		return metaAusgabe;
	}
	public void setMetaAusgabe(boolean metaAusgabe)
	{
		this.metaAusgabe=metaAusgabe;
	}
	public boolean getGrafikAusgabe()
	{
		return grafikAusgabe;
	}
	public void setGrafikAusgabe(boolean grafikAusgabe)
	{
		this.grafikAusgabe=grafikAusgabe;
	}
	/**
	 * Scales the base patterns by bezugslaenge with rounding; for 1.5 the dash becomes 12 and 12,
	 * and the dot becomes Math.round(4.5) = 5 and 5.
	 */
	public void setDashArray(double bezugslaenge)
	{
		dashArray[0][0]=(int)Math.round(8*bezugslaenge);dashArray[0][1]=(int)Math.round(8*bezugslaenge);
		dashArray[1][0]=(int)Math.round(3*bezugslaenge);dashArray[1][1]=(int)Math.round(3*bezugslaenge);
		dashArray[2][0]=(int)Math.round(8*bezugslaenge);dashArray[2][1]=(int)Math.round(8*bezugslaenge);dashArray[2][2]=(int)Math.round(3*bezugslaenge);dashArray[2][3]=(int)Math.round(4*bezugslaenge);
		dashArray[3][0]=(int)Math.round(8*bezugslaenge);dashArray[3][1]=(int)Math.round(4*bezugslaenge);dashArray[3][2]=(int)Math.round(2*bezugslaenge);dashArray[3][3]=(int)Math.round(4*bezugslaenge);dashArray[3][4]=(int)Math.round(2*bezugslaenge);dashArray[3][5]=(int)Math.round(4*bezugslaenge);
	}
	public void resetDashArray()
	{
		dashArray[0][0]=8;dashArray[0][1]=8;
		dashArray[1][0]=3;dashArray[1][1]=3;
		dashArray[2][0]=8;dashArray[2][1]=8;dashArray[2][2]=3;dashArray[2][3]=4;
		dashArray[3][0]=8;dashArray[3][1]=4;dashArray[3][2]=2;dashArray[3][3]=4;dashArray[3][4]=2;dashArray[3][5]=4;
	}
	/**
	 * Writes static F2dOption fields, so the result is shared by all instances. The drawing step
	 * is the x range divided by xSchrittzahl, and the move step is ten times that: a range of -5
	 * to 5 with 200 steps gives 0.05 and 0.5.
	 */
	public void updateKSSchrittweiten()
	{
		F2dOption.dxfuerZeichnen=(intervall.x.r-intervall.x.l)/F2dOption.xSchrittzahl;
		F2dOption.dxfuerBewegen=10*F2dOption.dxfuerZeichnen;
	}
	/**
	 * A point is 1/72 inch and only the vertical resolution is used; at 144 pixels per inch, 12
	 * points give 24 pixels. pix2pts is the inverse with the same rounding.
	 */
	public int pts2pix(int points)
	{ 
		return (int) Math.round((1.0*points)/72.0*pixelProInch.y);
	}
	public int pix2pts(int pixel)
	{ 
		return (int) Math.round((1.0*pixel)*72.0/pixelProInch.y);
	} 
	/**
	 * Changes the shared paint, so it affects everything drawn afterwards, not only one entity.
	 */
	public void setzeStilBreite(int stil, float breite) //hat Auswirkungen auf alle Entitäten, die der KS erzeugt
	{
		linienStil(stil);
		this.paint.setStrokeWidth(breite);
		if (postscriptAusgabe)
		{
		}
	}
	private void setPSColor(Color c)
	{
		if (postscriptAusgabe)
		{
		}
	}
	public boolean getDruckerAusgabe()
	{
		return druckerAusgabe;
	}
	public void setDruckerAusgabe(boolean druckerAusgabe)
	{
		this.druckerAusgabe=druckerAusgabe;
	}
	/**
	 * Needs a preceding koordi, which fills the grid arrays and the axis pixel bounds. Grid lines
	 * are drawn dotted with width 1 in giFarbe; afterwards the color and width are restored, but
	 * the style is set to solid rather than back to the style in use before.
	 */
	public void xyGitter()
	{
			float st=0;
			int held=paint.getColor();
			st=paint.getStrokeWidth();
			// With both flags off it returns before touching the paint.
			if (!xGitterFlag && !yGitterFlag)
				return;
			// For screen output the configured grid color is refreshed; for the other outputs
			// giFarbe keeps its earlier value.
			if (!(druckerAusgabe||metaAusgabe||grafikAusgabe)){
				giFarbe=gitterFarbe;
			}
			st=paint.getStrokeWidth();
			z_Farbe(giFarbe); 
			setzeStilBreite(3,1);
			// x grid lines are vertical and span the axis area from its bottom to its top at each
			// stored x tick; y grid lines run horizontally between the left and right ends of the
			// x-axis.
			if (xGitterFlag)
				for(int i=0; i<xGian; i++){
					line_all(xGittK[i], yAchseU, xGittK[i], yAchseO);
				}
			if (yGitterFlag)
				for(int i=0; i<yGian; i++){
					double yW=yGittK[i];
					line_all(xAchseL, yW, xAchseR, yW);
				}
			// z_Farbe may change the restored color again, for example turning black into white on
			// a dark background.
			z_Farbe(held);
			setzeStilBreite(1,st);
			ps_checkstroke();
	} 
	/**
	 * Only intervall changes here; weltR stays as it was until setzeWeltR is called, and koordi
	 * lays out from weltR.
	 */
	public void setXL(double punktX){
			intervall.x.l=punktX;
		}
		public void setXR(double punktX){
			intervall.x.r=punktX;
		}
		public void setYL(double punktY){
			intervall.y.l=punktY;
		}
		public void setYR(double punktY){
			intervall.y.r=punktY;
		}
		public void initGitterFlag()
		{
			xGitterFlag=false;yGitterFlag=false;
		}
	public boolean getDatenVeraendert() {
		return datenVeraendert;
	}
	public void setRahmenBeiFokus(boolean bf) {
		rahmenBeiFokus=bf;
	}
	public Rechteck2d getSaveKSR()
	{
		return saveKSR;
	}
	/**
	 * Pixel y grows downward, so p1 is the lower corner: p1=(0,600) and p2=(800,0) give a width of
	 * 800 and a height of 600.
	 */
	public void setKSR(Rechteck2d r2d)
	{
		ksR.copy(r2d);
		flaechenBreite=ksR.p2.x-ksR.p1.x;
		flaechenHoehe=ksR.p1.y-ksR.p2.y;
	}
	public Rechteck2d getKSR()
	{
		return ksR;
	}
	public void setSaveIntervall(Intervall2d intv)
	{
		saveIntervall.copy(intv);
	}
	public Intervall2d getSaveIntervall()
	{
		return saveIntervall;
	}
	/**
	 * Copies the interval and also updates weltR, unlike the single-bound setters.
	 */
	public void setIntervall(Intervall2d intv)
	{
		intervall.copy(intv);
		setzeWeltR(intervall.x.l, intervall.x.r, intervall.y.l, intervall.y.r);
	}
	public Intervall2d getIntervall()
	{
		return intervall;
	}
	public void setDatenVeraendert(boolean flag) {
		datenVeraendert=flag;
	}
	public void setSaveKSR(Rechteck2d r2d) {
		this.saveKSR.copy(r2d);
	}
	/**
	 * Style 1 is solid with FILL_AND_STROKE; 2, 3 and 4 use the dashed, dotted and dash-dot
	 * effects with STROKE. Other values leave the paint unchanged but are still recorded in
	 * aktLinienStil.
	 */
	public void linienStil(int stil)
	{
		switch(stil)
		{
			case 1:
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
				paint.setPathEffect(null);
				break;
			case 2:
				paint.setStyle(Paint.Style.STROKE);
				paint.setPathEffect(dashPathEffectDash);
				break;
			case 3:
				paint.setPathEffect(dashPathEffectDot);
				paint.setStyle(Paint.Style.STROKE);
				break;
			case 4:
				paint.setPathEffect(dashPathEffectDashDot);
				paint.setStyle(Paint.Style.STROKE);
				break;
		}
		
		if (postscriptAusgabe)
		{
		}
		aktLinienStil=stil;
	}
	public void linienBreite(float br)
	{
		paint.setStrokeWidth(br);
		if (postscriptAusgabe){
		}
	}
	public void ps_checkstroke()
	{
		if (postscriptAusgabe){
		}
	}
	/**
	 * Same size computation that koordi performs after laying out the axes.
	 */
	private void setzeReinenKSBereich(){
		ksb=(int)Math.round(xAchseR-xAchseL);
		ksh=(int)Math.round(yAchseU-yAchseO);
	}
	/**
	 * Passt bei gleichen Einheiten das x- oder y-Intervall an das Seitenverhältnis des Zeichenbereichs an.
	 */
	public void updateKSBeiGleichenEinheiten()
	{
		// Estimates the axis area as the area minus 10 x-rasters and 3 y-rasters, then widens or
		// replaces one range to match. Example: an area of 800 by 600 gives rasters of 16 and 12,
		// so ksb is 640, ksh is 564 and the area ratio is 0.881. For -5..5 on both axes the
		// interval ratio 1 is not smaller, so x becomes 10*640/564 = 11.35 wide, from -5.67 to
		// 5.67. ksb and ksh keep these estimates until koordi runs.
		double ydifIntervall, ydifKoor, mitteX, mitteY, xdif;
		boolean yWird=false;
		if (!gleicheEinheiten) return;
		ksb=(int)Math.round(ksR.p2.x-ksR.p1.x-10*xRaster);
		ksh=(int)Math.round(ksR.p1.y-ksR.p2.y-3*yRaster);
		ydifKoor=1.0*ksh/ksb;
		ydifIntervall=(intervall.y.r-intervall.y.l)/(intervall.x.r-intervall.x.l);
		// The y range is too small relative to the area, so under keineVorgabe y grows; otherwise
		// x grows, which means keineVorgabe only ever enlarges a range.
		if (ydifIntervall<ydifKoor) yWird=true;
		xdif=(intervall.x.r-intervall.x.l)*1.0*ksh/ksb;
		mitteY=(intervall.y.l+intervall.y.r)*0.5;
		ydifIntervall=(intervall.y.r-intervall.y.l)*1.0*ksb/ksh;
		mitteX=(intervall.x.l+intervall.x.r)*0.5;
		switch (aktIntervallVorgabe)
		{
			case keineVorgabe:
				if (yWird)
				{
					intervall.y.r=mitteY+xdif*0.5;
					intervall.y.l=mitteY-xdif*0.5;
					weltR.p1.y=intervall.y.l;
					weltR.p2.y=intervall.y.r;
				}
				else
				{
					intervall.x.r=mitteX+ydifIntervall*0.5;
					intervall.x.l=mitteX-ydifIntervall*0.5;
					weltR.p1.x=intervall.x.l;
					weltR.p2.x=intervall.x.r;
				}
				break;
			case xIntervallVorgabe:
				intervall.y.r=mitteY+xdif*0.5;
				intervall.y.l=mitteY-xdif*0.5;
				weltR.p1.y=intervall.y.l;
				weltR.p2.y=intervall.y.r;
				break;
			case yIntervallVorgabe:
				intervall.x.r=mitteX+ydifIntervall*0.5;
				intervall.x.l=mitteX-ydifIntervall*0.5;
				weltR.p1.x=intervall.x.l;
				weltR.p2.x=intervall.x.r;
				break;
		}
}
	/**
	 * Converts a drag in pixels into a world shift proportional to the range. With ksb at 640 and
	 * a width of 10, dx=64 moves both x bounds down by 1. ksb and ksh divide here, so they must be
	 * nonzero; their default is 1.
	 */
	public void bewegeKSAusschnitt(int dx, int dy) {
		double dxI=1.0*dx/ksb*(intervall.x.r-intervall.x.l),
		dyI=1.0*dy/ksh*(intervall.y.r-intervall.y.l);
		intervall.x.l-=dxI;
		intervall.x.r-=dxI;
		intervall.y.l-=dyI;
		intervall.y.r-=dyI;
		setzeWeltR(intervall.x.l, intervall.x.r, intervall.y.l, intervall.y.r);
		datenVeraendert=true;
	}
	public void setLogSkalaX(Boolean flg)
	{
		logSkalaX=flg;
	}
	public void setLogSkalaY(Boolean flg)
	{
		logSkalaY=flg;
	}
	/*
	 * Wenn man mit der MausTaste in den Ks geht (button==1), wird ksWirdBewegt bei linearen Skalen auf true gesetzt.
	 */
	private void bearbeiteKSClick(int button, int xp, int yp)
	{
			// Only button 1 starts a move, and only on linear scales, because bewegeKSAusschnitt
			// shifts the bounds linearly.
			if (button==1)
			{
				ksMausP.x=xp;
				ksMausP.y=yp;
				if (!logSkalaX && !logSkalaY)
				{
					ksWirdBewegt=true;
					setHandCursor();
				}
			}
	}
	//Mausdetektieraspekte---------------------------------
	private double mausKSTolX()
	{
		return (intervall.x.r-intervall.x.l)*0.02;
	}
	private double mausKSTolY()
	{
		return (intervall.y.r-intervall.y.l)*0.02;
	}
	/**
	 * Same 2% tolerance, offered to subclasses.
	 */
	protected double getEpsX()
	{
		return (intervall.x.r-intervall.x.l)*0.02;
	}
	protected double getEpsY()
	{
		return (intervall.y.r-intervall.y.l)*0.02;
	}
	/**
	 * Bounds are inclusive and widened by the tolerance on both sides; with -5..5 and a tolerance
	 * of 0.2, x=5.1 still counts as inside.
	 */
	protected Boolean pImKS (Punkt2d p, double tolX, double tolY)
	{
		return (intervall.x.l-tolX<=p.x && p.x<=intervall.x.r+tolX) &&
			   (intervall.y.l-tolY<=p.y && p.y<=intervall.y.r+tolY);
	}
		public boolean getPimKS()
		{
			return pImKS;
		}
	/**
	 * With zoomProzent at 0.05 and a width of 10 this returns 0.5, so one zoomIn step makes the
	 * range 9 wide.
	 */
	public double getZoomDx() {
		return zoomProzent*(intervall.x.r-intervall.x.l);
	}
	public double getZoomDy() {
		return zoomProzent*(intervall.y.r-intervall.y.l);
	}
	/**
	 * Shrinks each range by dx or dy at both ends. setzeWeltR then syncs weltR, checkUpdate may
	 * refit one range for equal units, and the step widths are recomputed last so that they follow
	 * the final x range. Example: -5..5 with dx 0.5 gives -4.5..4.5.
	 */
	public void zoomIn(double dx, double dy) {
		intervall.x.l+=dx;intervall.x.r-=dx;
		intervall.y.l+=dy;intervall.y.r-=dy;
		setzeWeltR();
		checkUpdate();
		updateKSSchrittweiten();
	}
	/**
	 * Mirror of zoomIn with the same order of steps.
	 */
	public void zoomOut(double dx, double dy){
		intervall.x.l-=dx;intervall.x.r+=dx;
		intervall.y.l-=dy;intervall.y.r+=dy;
		setzeWeltR();
		checkUpdate();
		updateKSSchrittweiten();
	}
	/**
	 * Inverse of the mapping in berechneKoordinatenNeu. On a log axis it adds decades: with an
	 * interval of 1..100 and an axis from 100 to 300 pixels, xFaktor is 100 and pixel 200 gives
	 * 10^(0+1) = 10. When the log flag for an axis reports an error, that coordinate of p keeps
	 * its old value. pImKS is updated with the 2% tolerance.
	 */
	public void mausPos2KSPos(int xPixel,int yPixel,Punkt2d p)
	{
		if(!logSkalaX)
			p.x=intervall.x.l+(xPixel-xAchseL)/xFaktor;
		else
			if(!logSkalaXFehler)
				p.x=Math.pow(10.0,Math.log10(intervall.x.l)+(xPixel-xAchseL)/xFaktor);
		if(!logSkalaY)
			p.y=intervall.y.l+(yPixel-yAchseU)/yFaktor;
		else
			if(!logSkalaYFehler)
				p.y=Math.pow(10.0,Math.log10(intervall.y.l)+(yPixel-yAchseU)/yFaktor);
		pImKS=pImKS(p, mausKSTolX(), mausKSTolY());
	}
	/**
	 * Tests for nearness to the world lines x=0 or y=0, not to the drawn axis position.
	 */
	private Boolean pLiegtAufKS(Punkt2d p, double tolX, double tolY)
	{
		return (Math.abs(p.x)<=tolX || Math.abs(p.y)<=tolY);
	}
	/**
	 * Prüft, ob der angeklickte Pixel im KS und in der Nähe einer der Achsen liegt.
	 */
	public Boolean clickPunktAufKS(int xPixel,int yPixel)
	{
		// Tolerance is epsProz of the range, for example 0.02*10 = 0.2. A click outside the window
		// returns false without testing the axes.
		Punkt2d kP=new Punkt2d(0,0);
		double tolX, tolY;
		Boolean pAufKS=false;
		tolX=(intervall.x.r-intervall.x.l)*epsProz;
		tolY=(intervall.y.r-intervall.y.l)*epsProz;
		this.mausPos2KSPos(xPixel,yPixel,kP);
		if (pImKS)
		{
			pAufKS=pLiegtAufKS(kP, tolX, tolY);
		}
		return pAufKS;
	}
	/**
	 * Divides by 10 to the exponent given as text, then rounds the magnitude to hundredths and
	 * restores the sign; 2500 with "3" becomes 2.5 before rounding. achse must be integer text or
	 * Integer.valueOf throws, and the %6.2f format uses the default locale's decimal separator.
	 */
	private String teileExpDarstellung(double x,String achse)
	{
		double xx=0,vorz;
		xx=Math.pow(10,Integer.valueOf(achse).intValue());
		vorz=Math.signum(x);
		xx=KHMath.trunc((Math.abs(x)/xx*100+0.5));
		xx=xx*0.01*vorz;
		return String.format("%6.2f",xx);
	}
	/**
	 * Finds the first multiple of a power of ten at or above xMin. Example: xMin=250 gives an
	 * exponent of 2 and a logPot of 100, and the multiplier climbs 1, 2, 3 until 300 ≥ 250. The
	 * 0.0001 added before flooring keeps a log10 that lands just below a whole number from
	 * dropping one decade.
	 */
	private void setzeLogStartwert(double xMin, double xMax)
	{
		double xx;
		xx=Math.log10(xMin);
		this.logStartExp=(int)Math.floor(xx+0.0001);//abgerundet, auch bei xMin < 1
		logStartFak=1;
		logPot=Math.pow(10,this.logStartExp);
		logStartW=1.0*logStartFak*logPot;
		while (logStartW<xMin) {
			logStartFak++;
			logStartW=1.0*this.logStartFak*logPot;
		}
	}
	/**
	 * Picks the label step from KHMath.frac of log10 of the range. Below 0.11 it uses a tenth of
	 * the power with 2 ticks per label, below 0.78 half the power with 5 ticks, and otherwise a
	 * tenth of the rounded power with 2 ticks. For a range of 10 this yields a label step of 1 and
	 * a tick step of 0.5. The fields it sets are read by startwertMitVorgabe and by koordi's tick
	 * loop.
	 */
	private double startwertAutomatisch(double xl,double xr)
	{
		double x,y;
	//wird aufgerufen, wenn xSkalaAuto bzw. ySkalaAuto true ist
		x=Math.log10(xr-xl);
		y=KHMath.frac(x);
		if (y<0.11) {
			absBeschr=Math.pow(10,1.0*KHMath.trunc(x));
			absBeschr=absBeschr*0.1;
			anzSkt=2;
			absSkala=absBeschr/anzSkt;
		}
		else{
			if (y<0.78) {
				absBeschr=Math.pow(10,1.0*KHMath.trunc(x));
				absBeschr=absBeschr*0.5;
				anzSkt=5;
				absSkala=absBeschr/anzSkt;
			}
			else{
				absBeschr=Math.pow(10,Math.round(x));
				absBeschr=absBeschr*0.1;
				anzSkt=2;
				absSkala=absBeschr/anzSkt;
			}
	}
		return startwertMitVorgabe(xl, xr);
	}
	/**
	 * Returns the first tick position at or above xl as a multiple of absSkala. Example: xl=-5.3
	 * with a step of 0.5 gives xk=10.6, floored to 10, so the start is -5.0; xl=1.2 gives 2.4,
	 * raised to 3, so the start is 1.5. When KHMath.parmZero accepts xk, the start stays 0.
	 */
	private double startwertMitVorgabe(double xl, double xr)
	{
		double xStart=0,xk;
		if (Boolean.valueOf(xl<0))
			{
			xk=Math.abs(xl)/absSkala;
			xk=-(KHMath.fastGanzeZahl(xk)?Math.round(xk):1.0*Math.floor(xk));
			xStart=xk*absSkala;
			}
		else {
			xk=xl/absSkala;
			if (!KHMath.parmZero(xk)) {
				if (KHMath.frac(xk)>0)
					xl=1.0*KHMath.trunc(xk)+1.0;
				else
					xl=1.0*KHMath.trunc(xk);
				xStart=absSkala*xl;
				}
			}
		return xStart;
	}
	public void setSchwarzDrucken(boolean sw)
	{
		this.schwarzDrucken=sw;
	}
	public boolean getSchwarzDrucken()
	{
		return this.schwarzDrucken;
	}
	/**
	 * Alpha is ignored; only the three color channels are compared with 0.
	 */
	private boolean istSchwarz(int c)
	{
		if ( Color.red(c) == 0 && Color.green(c) == 0 && Color.blue(c) == 0 )
			return true;
		return false;
	}
	/**
	 * Priority: monochrome printer output always paints black; otherwise, on a dark background,
	 * pure black is replaced by white so that black axes stay visible; any other color passes
	 * unchanged.
	 */
	public void z_Farbe(int colIndex)
	{
		if (druckerAusgabe && getSchwarzDrucken())
		{
			paint.setColor(Color.BLACK);
		}
		else
			if (!hintergrundHell)
			{
				if (istSchwarz(colIndex))
				{
					paint.setColor(Color.WHITE);
				}
				else
				{
					paint.setColor(colIndex);
				}
			}
			else
			{
				paint.setColor(colIndex);
			}
		if (postscriptAusgabe)
		{
		}
	}
	/**
	 * Pixels per world unit, or per decade on a log axis. With an axis from 100 to 740 pixels and
	 * -5..5, xFaktor is 64; with yAchseO at 40, yAchseU at 560 and -5..5, yFaktor is -52, negative
	 * because larger values lie higher on the screen.
	 */
	private void initKSFaktoren()
	{
		if (logSkalaX)
		{
			xFaktor=(xAchseR-xAchseL)/(Math.log10(intervall.x.r)-Math.log10(intervall.x.l));
		}
		else
		{
			xFaktor=(xAchseR-xAchseL)/(intervall.x.r-intervall.x.l);
		}
		if (logSkalaY)
			yFaktor=(yAchseO-yAchseU)/(Math.log10(intervall.y.r)-Math.log10(intervall.y.l));
		else
			yFaktor=(yAchseO-yAchseU)/(intervall.y.r-intervall.y.l);
	}
	/**
	 * The raster is 2% of the area, so 800 pixels give 16; without a canvas it falls back to 8
	 * pixels.
	 */
	public void setzexyRaster() {
		if (canvas==null){
			//ohne Canvas feste Rasterwerte
			xRaster=Math.abs(8);
			yRaster=Math.abs(8);
		}
		else {
			xRaster=Math.abs(flaechenBreite*0.02);
			yRaster=Math.abs(flaechenHoehe*0.02);
		}
	}
	/**
	 * Same 2% rule, taken from an explicit size or from the page rectangles in the following
	 * variants.
	 */
	public void setzexyRaster(int ksb, int ksh)
	{
		xRaster=Math.abs(ksb*0.02);
		yRaster=Math.abs(ksh*0.02);
	}
	public void setzexyRasterDruck(Druckseite ps)
	{
		xRaster=Math.abs(ps.ksRechteck.width*0.02);
		yRaster=Math.abs(ps.ksRechteck.height*0.02);
	}
	public void setzexyRasterMeta(Metaseite ps)
	{
		xRaster=Math.abs(ps.ksr.width*0.02);
		yRaster=Math.abs(ps.ksr.height*0.02);
	}
	public void setzexyRasterGrafik(Grafikseite ps)
	{
		xRaster=Math.abs(ps.ksr.width*0.02);
		yRaster=Math.abs(ps.ksr.height*0.02);
	}
	public void setzeyRaster(double y) {
		this.yRaster=y;
	}
	/**
	 * Cycles through all entries and wraps, so the eleventh call returns the first color again.
	 */
	public int naechsteFarbeAusFarbliste()
	{
		lastColorIndex=(lastColorIndex+1)%farbListe.length;
		return farbListe[lastColorIndex];
	}
	public int getLinienFarbe()
	{
		return this.linienFarbe;
	}
	public void setLinienFarbe(int colIndex)
	{
		this.linienFarbe=colIndex;
	}
	public int getTextFarbe()
	{
		return this.textFarbe;
	}
	public void setTextFarbe(int colIndex)
	{
		this.textFarbe=colIndex;
	}
	private void initFarben()
	{
		linienFarbe=Color.BLACK;
		textFarbe=Color.BLUE;
		achsenBeschriftungsFarbe=Color.RED;
		gitterFarbe=Color.GREEN;
	}
	/**
	 * Resets the window to -5..5 on both axes and clears most options. sichtbar and both axis
	 * flags start false, so koordi draws no axes, ticks or labels until setSichtbar(true).
	 * lastColorIndex and the dash table are not reset.
	 */
	public void init()
	{
		initFarben();
		intervall.x.l=-5;intervall.x.r=5;
		intervall.y.l=-5;intervall.y.r=5;
		xAchseZeichnen=false;
		yAchseZeichnen=false;
		sichtbar=false;
		achsenZeichnen=true;
		xSkalaAuto=true;
		ySkalaAuto=true;
		xBeschriftungZeichnen=true;
		yBeschriftungZeichnen=true;
		xSkalaZeichnen=true;
		ySkalaZeichnen=true;
		fangModus=false;
		cmModus=false;
		fangAbstand=0.5;
		fangHalberAbstand=0.25;
		gleicheEinheiten=false;
		logSkalaX=false;
		logSkalaY=false;
		autoAchsenAnpassung=true;
		xGitterFlag=false;
		yGitterFlag=false;
		logFaktX=1.1;
		logFaktY=1.1;
		skt_AnzX=2;
		skt_AnzY=2;
		beschriftungsAbstandX=1;
		beschriftungsAbstandY=1;
		varNameX="x";
		varNameY="y";
		relFontGroesse=0.023;
		fontIndividualfaktor=1;
		zoomProzent=0.05;
		xFaktor=1;
		yFaktor=1;
		ksWirdBewegt=false;
		if (canvas!=null)
			ksR.set(0, flaechenHoehe, flaechenBreite, 0);
		else
			ksR.set(0, 400, 400, 0);
		weltR.set(-5, -5, 5, 5);
		setzexyRaster();
		trackerRectangle[0]=new Rectangle(0, 0, 0, 0);
	}
	public void setRelFontGroesse(double f)
	{
		relFontGroesse=f;
	}
	public void setFangModus(boolean lm)
	{
		fangModus=lm;
	}
	public boolean getFangModus()
	{
		return fangModus;
	}
	public Paint getPaint()
	{
		return paint;
	}
	/**
	 * Copies intervall into weltR; call it after changing bounds through the single-bound setters.
	 */
	public void setzeWeltR()
	{
		weltR.p1.x=intervall.x.l;weltR.p1.y=intervall.y.l;
		weltR.p2.x=intervall.x.r;weltR.p2.y=intervall.y.r;
	}
	/**
	 * The order is x lower, x upper, y lower, y upper, as setIntervall and bewegeKSAusschnitt pass
	 * them.
	 */
	public void setzeWeltR(double r, double s, double t, double v)
	{
		weltR.p1.x=r;weltR.p1.y=t;
		weltR.p2.x=s;weltR.p2.y=v;
	}
	public void setzeYIntervall(double l, double r)
	{
		intervall.y.l=l;
		intervall.y.r=r;
		weltR.p1.y=l;
		weltR.p2.y=r;
	}
	public void setzeXIntervall(double l, double r)
	{
		intervall.x.l=l;
		intervall.x.r=r;
		weltR.p1.x=l;
		weltR.p2.x=r;
	}
	/**
	 * One hundred-thousandth of each range, so a width of 10 gives 0.0001. berechneKoordinaten
	 * uses it so that points lying on a border after rounding still count as inside.
	 */
	private void updateToleranz()
	{
		toleranz.x=(intervall.x.r-intervall.x.l)*1e-05;
		toleranz.y=(intervall.y.r-intervall.y.l)*1e-05;
		halbeToleranz.x=toleranz.x*0.5;
		halbeToleranz.y=toleranz.y*0.5;
	}
	public void checkUpdate()
	{
		if (gleicheEinheiten) updateKSBeiGleichenEinheiten();
	}
	/**
	 * Stellt bei Druckausgabe im cm-Modus die Weltkoordinaten so ein, dass die Einheiten auf dem Druck cm-genau sind.
	 * @param ps die Druckseite
	 */
	public void checkCMModus(Druckseite ps)
	{
		// Without cm mode it only copies weltR into intervall. In printer cm mode the x width
		// becomes ksb divided by pixelProCM.x, halved when druckEinheit2CM is set, and is centred
		// on the old centre: 1890 pixels at 118.1 pixels per cm give 16 cm, so 8 units, from
		// centre-4 to centre+4. The same is done for y with ksh. ksb and ksh are the values last
		// computed by koordi or updateKSBeiGleichenEinheiten.
		if (ps==null)
			return;
		double xx=1;
		if (druckerAusgabe && cmModus){
			if (KHMath.parmNotZero(ps.pixelProCM.x)){
				xx=ksb*1.0/ps.pixelProCM.x*(druckEinheit2CM?0.5:1);
				xx=xx*0.5;
				xx=(intervall.x.r+intervall.x.l)/2.0;
				weltR.p1.x=xx-ksb*1.0/ps.pixelProCM.x*(druckEinheit2CM?0.5:1)*0.5;
				weltR.p2.x=xx+ksb*1.0/ps.pixelProCM.x*(druckEinheit2CM?0.5:1)*0.5;
			}
		}
		intervall.x.l=weltR.p1.x;
		intervall.x.r=weltR.p2.x;
		if (druckerAusgabe && cmModus){
			if (KHMath.parmNotZero(ps.pixelProCM.y))
				xx=ksh*1.0/ps.pixelProCM.y;
			else
				xx=1;
			xx=xx*(druckEinheit2CM?0.5:1);
			double mitte=(intervall.y.r+intervall.y.l)/2.0;
			weltR.p1.y=mitte-xx*0.5;
			weltR.p2.y=mitte+xx*0.5;
		}
		intervall.y.l=weltR.p1.y;
		intervall.y.r=weltR.p2.y;
	}
	/**
	 * Only moves the pen, rounding to whole pixels.
	 */
	public void m_to_all(double x0, double y0)
	{
		aktP.x=(int)Math.round(x0);
		aktP.y=(int)Math.round(y0);
		if (postscriptAusgabe)
		{
		}
	}
	/**
	 * Draws from the pen to the point, and the pen then stays at the end point.
	 */
	public void l_to_all(double x0, double y0)
	{
		int x1=(int)Math.round(x0), y1=(int)Math.round(y0);
		canvas.drawLine(aktP.x, aktP.y, x1, y1, paint);
		if (postscriptAusgabe)
		{
		}
		aktP.x=x1;
		aktP.y=y1;
	}
	/**
	 * Each offset is rounded separately before being added, so a chain of steps of 0.5 advances by
	 * 1 pixel per step, not 0.5.
	 */
	public void l_rel_all(double x0, double y0)
	{
		int x1=(int)Math.round(x0), y1=(int)Math.round(y0);
		canvas.drawLine(aktP.x, aktP.y, aktP.x+x1, aktP.y+y1, paint);
		if (postscriptAusgabe)
		{
		}
		aktP.x+=x1;
		aktP.y+=y1;
	}
	/**
	 * Relative move without drawing, rounded the same way as l_rel_all.
	 */
	public void m_rel_all(double x0, double y0)
	{
		int x1=(int)Math.round(x0), y1=(int)Math.round(y0);
		if (postscriptAusgabe)
		{
		}
		aktP.x+=x1;
		aktP.y+=y1;
	}
	/**
	 * Draws between two absolute points; the pen ends at the second point, which the following
	 * relative calls rely on.
	 */
	public void line_all(double x0, double y0, double x1, double y1)
	{
		final int x1i=(int)Math.round(x1), y1i=(int)Math.round(y1);
		canvas.drawLine((int)Math.round(x0), (int)Math.round(y0), x1i, y1i, paint);
		if (postscriptAusgabe)
		{
		}
		aktP.x=x1i;
		aktP.y=y1i;
	}
	/**
	 * Schreibt den Text mit der Grundlinie bei (xk, yk).
	 * @param xk -as
	 * @param yk -as
	 * @param name -as
	 */
	public void b_p_text(int xk, int yk, String name) {
		// Horizontal placement follows the paint's current text alignment, which koordi switches
		// to RIGHT for y labels and back to LEFT.
		canvas.drawText(name, xk, yk, paint);
		if (postscriptAusgabe){
		}
	}
	/**
	 * Arrow at the right end of the x-axis: the line is extended by 1.5 xRaster, then two barbs go
	 * back 0.7 of that and half a yRaster up and down, with m_rel_all returning the pen to the tip
	 * between them. With an xRaster of 16 the line grows by 24 pixels and each barb reaches back
	 * about 17.
	 */
	private void pfeilSpitzeX() {
	//Pfeil fuer die X-Achse
		double ddx=xRaster*1.5, ddy=yRaster*0.5;
		m_to_all(xAchseR, xAchseYK);
		l_rel_all(ddx, 0);
		l_rel_all(-0.7*ddx, -ddy);
		m_rel_all(0.7*ddx, ddy);
		l_rel_all(-0.7*ddx, ddy);
	}
	/**
	 * Same arrow pointing upward from the top of the y-axis: the tip lies one yRaster higher, and
	 * the barbs go back 0.85 of that and half an xRaster sideways.
	 */
	private void pfeilSpitzeY() {
	//Pfeil fuer die Y-Achse
		double ddx=xRaster*0.5, ddy=yRaster;
		m_to_all(yAchseXK, yAchseO);
		l_rel_all(0, -ddy);
		l_rel_all(ddx, 0.85*ddy);
		m_rel_all(-ddx, -0.85*ddy);
		l_rel_all(-ddx, 0.85*ddy);
	}
	/**
	 * Switches the visibility flag and both axes together.
	 */
	public void setSichtbar(boolean flg)
	{
		sichtbar=flg;
		xAchseZeichnen=flg;
		yAchseZeichnen=flg;
	}
	public boolean getSichtbar()
	{
		return sichtbar;
	}
	/**
	 * Berechnet die Lage der Achsen im Zeichenbereich und zeichnet Achsen, Skalen und Beschriftungen.
	 * Die Positionen der Gitterlinien werden für xyGitter gespeichert.
	 */
	public void koordi()
	{
		// On a log axis, a weltR lower bound at or below zero sets the error flag and ends koordi
		// before any layout. The axis bounds and factors from the previous call then stay in use,
		// and the mapping methods skip that coordinate.
		logSkalaXFehler=false;
		logSkalaYFehler=false;
		if (logSkalaX){
			logSkalaXFehler=weltR.p1.x<=0;
			if (logSkalaXFehler) return;
		}
		if (logSkalaY) {
			logSkalaYFehler=weltR.p1.y<=0;
			if (logSkalaYFehler) return;
		}
		// Refreshes the tolerance used by berechneKoordinaten from the current range.
		updateToleranz();
		double breite=weltR.p2.x-weltR.p1.x, hoehe=weltR.p2.y-weltR.p1.y;
		String xMaxExp=KHMath.maxExp(breite), yMaxExp=KHMath.maxExp(hoehe);
		Boolean xexpOut=false, yexpOut=false;
		String xexp="", yexp="";
		// A linear range above 1000 or below 0.001 is labelled in scaled form; for a width of 5000
		// the labels are divided by the power from KHMath.maxExp, and "*10^" with that exponent is
		// added to the axis name.
		if ((breite>1000 || breite<0.001)&&(!logSkalaX))
		{
			xexpOut=true;
			xexp="*10^"+xMaxExp;
		}
		if ((hoehe>1000 || hoehe<0.001)&&(!logSkalaY))
		{
			yexpOut=true;
			yexp="*10^"+yMaxExp;
		}
		double dxHalb=0.5*xRaster;
		double dyHalb=0.5*yRaster;
		// Text height is measured on "A" with the current paint, so changing the text size before
		// koordi changes all margins.
		double textHoehe=textExtentY("A");
		double hoch=0.15*textHoehe;
		double dy=0.2*yRaster;
		double strichX=0.15*xRaster; //halbe Länge der kleinen Striche an der y-Achse
		double strichX2=strichX*2.0; //halbe Länge der großen Striche an der y-Achse
		double strichY=yRaster*0.2; //halbe Länge der kleinen Striche an der x-Achse
		double yDelta=strichY*2.0; //halbe Länge der großen Striche an der x-Achse
		// Without forcing: all x ≥ 0 puts the y-axis at the left (1), all x ≤ 0 at the right (2),
		// and a range that spans zero puts it at x=0 (3); later tests override earlier ones. With
		// forcing, the chosen side is used even when x=0 lies elsewhere.
		int fall=3;
		if (!fallXErzwingen){
			if (weltR.p1.x>=0) fall=1;
			if (weltR.p2.x<=0) fall=2;
			if (weltR.p1.x<0 && weltR.p2.x>0) fall=3;
		}
		else
			fall=erzwungenerFallX;
		int xTextX, yTextX;
		switch (fall)
		{
			// Six rasters on the left leave room for the y labels, and four on the right for the
			// arrow and the x name.
			case 1:
				//y-Achse links
				xAchseL=ksR.p1.x+6*xRaster;
				xAchseR=ksR.p2.x-4*xRaster;
				if (xexpOut)
					xTextX=(int)Math.round(xAchseR+dxHalb-textExtentX(xexp+varNameX));
				else
					xTextX=(int)Math.round(2*xRaster+xAchseR);
				yAchseXK=xAchseL;
				yTextX=(int)Math.round(yAchseXK-textExtentX(varNameY)/2);
				break;
			case 2:
				//y-Achse rechts
				xAchseL=ksR.p1.x+4*xRaster;
				xAchseR=ksR.p2.x-6*xRaster;
				if (xexpOut)
					xTextX=(int)Math.round(xAchseL-dxHalb);
				else
					xTextX=(int)Math.round(xAchseL-dxHalb-2*xRaster);
				yAchseXK=xAchseR;
				yTextX=(int)Math.round(yAchseXK-textExtentX(varNameY)/2);
				break;
			// When the positive part is at most a quarter of the width, the x name goes to the
			// left end; for -8..2 the width is 10, and 2 ≤ 2.5 selects that branch.
			case 3:
				//y-Achse an der Stelle x=0
				if (weltR.p2.x<=((weltR.p2.x-weltR.p1.x)*0.25)){
					xAchseL=ksR.p1.x+5*xRaster;
					xAchseR=ksR.p2.x-5*xRaster;
					if (xexpOut)
						xTextX=(int)Math.round(xAchseL-dxHalb);
					else
						xTextX=(int)Math.round(xAchseL-dxHalb-2*xRaster);
				}
				else{
					// A y-axis close to the left edge needs the wider left margin for its labels.
					if (Math.abs(weltR.p1.x)<=((weltR.p2.x-weltR.p1.x)*0.2)){
						xAchseL=ksR.p1.x+6*xRaster;
						xAchseR=ksR.p2.x-4*xRaster;
					}
					else
					{
						xAchseL=ksR.p1.x+5*xRaster;
						xAchseR=ksR.p2.x-5*xRaster;
					}
					if (xexpOut)
						xTextX=(int)Math.round(xAchseR+dxHalb-textExtentX(xexp+varNameX));
					else
						xTextX=(int)Math.round(3*xRaster+xAchseR);
				}
				// Places the y-axis in proportion to where zero lies: with an axis from 100 to 700
				// pixels and -5..5 it sits at 100+600*0.5 = 400.
				yAchseXK=xAchseL+(xAchseR-xAchseL)*Math.abs(weltR.p1.x)/(weltR.p2.x-weltR.p1.x);
				yTextX=(int)Math.round(yAchseXK-textExtentX(varNameY)/2);
				break;
			default:
				yTextX=0;
				xAchseR=0;
				yAchseXK=0;
				xAchseL=0;
				xTextX=0;
				break;
		}
		// The y direction cannot be forced, but it follows the same three cases to place the
		// x-axis at the bottom, at the top or at y=0.
		fall=3;
		if (weltR.p1.y>=0) fall=1;
		if (weltR.p2.y<=0) fall=2; 
		if (weltR.p1.y<0 && weltR.p2.y>0) fall=3;
		double yLaenge;
		int xTextY, yTextY;
		switch (fall)
		{
			// All y ≥ 0: the x-axis forms the bottom edge, with room below it for two text lines
			// and the tick marks.
			case 1:
				//x-Achse unten
				xAchseYK=ksR.p1.y-(dy+(textHoehe+hoch)*2.0+yDelta);
				yAchseO=ksR.p2.y+(dy+textHoehe*1.5+hoch+yDelta);
				xTextY=(int)Math.round(ksR.p1.y-dy);
				yLaenge=xAchseYK-yAchseO;
				yTextY=(int)Math.round(yAchseO-2.0*yDelta-hoch);
				yAchseU=xAchseYK;
				break;
			case 2:
				//x-Achse oben
				if (xexpOut)
				{
					yAchseU=ksR.p1.y-(dy+textHoehe+hoch+yDelta);
					yAchseO=ksR.p2.y+(dy+(textHoehe+hoch)*2.0+yDelta);
					yLaenge=yAchseU-yAchseO;
					xTextY=(int)Math.round(yAchseO-(yDelta+2.0*hoch+textHoehe));
				}
				else
				{
					double abstand=dy+textHoehe+hoch+yDelta;
					yAchseU=ksR.p1.y-abstand;
					yAchseO=ksR.p2.y+abstand;
					yLaenge=yAchseU-yAchseO;
					xTextY=(int)Math.round(dyHalb+yAchseO);
				}
				yTextY=(int)Math.round(ksR.p1.y-dy);
				xAchseYK=yAchseO;
				break;
			// The x-axis sits at y=0 in proportion; with yAchseU at 560, yAchseO at 40 and -5..5
			// it lies at 560-5*520/10 = 300.
			case 3:
				//x-Achse an der Stelle y=0
				if (xexpOut)
				{
					double textAbstand=(textHoehe+hoch)*2.0;
					yAchseU=ksR.p1.y-(dy+textAbstand+yDelta);
					yAchseO=ksR.p2.y+(dy+1.5*textHoehe+hoch+yDelta);
					yLaenge=yAchseU-yAchseO;
					// The axis height is yLaenge, so the offset from the bottom is the share of
					// the range that lies below zero.
					xAchseYK=yAchseU-Math.abs(weltR.p1.y)*yLaenge/(weltR.p2.y-weltR.p1.y);
					xTextY=(int)Math.round(xAchseYK+(yDelta+textAbstand));
				}
				else
				{
					yAchseU=ksR.p1.y-(dy+textHoehe+hoch+yDelta);
					yAchseO=ksR.p2.y+(dy+1.5*textHoehe+hoch+yDelta);
					yLaenge=yAchseU-yAchseO;
					xAchseYK=yAchseU-Math.abs(weltR.p1.y)*yLaenge/(weltR.p2.y-weltR.p1.y);
					xTextY=(int)Math.round(dyHalb+xAchseYK);
				}
				yTextY=(int)Math.round(yAchseO-(2.0*yDelta+hoch));
				break;
			default:
				yLaenge=1;
				yAchseO=0;
				xTextY=0;
				yTextY=0;
				yAchseU=0;
				xAchseYK=0;
				break;
		}
		// These final sizes replace the estimates from updateKSBeiGleichenEinheiten and are what
		// bewegeKSAusschnitt divides by.
		ksb=(int)Math.round(xAchseR-xAchseL);
		ksh=(int)Math.round(yAchseU-yAchseO);
		initKSFaktoren();
		// A dry run stops after the layout and the factors, so the grid arrays keep the values
		// from the last full run.
		if (trockenDurchlauf)
			return;
		// Screen output refreshes the drawing colors from the configured ones; the other outputs
		// keep the previous values.
		if (!(druckerAusgabe||metaAusgabe||grafikAusgabe))
		{
			liFarbe=linienFarbe;
			teFarbe=textFarbe;
			giFarbe=gitterFarbe;
			acFarbe=achsenBeschriftungsFarbe;
		}
		if (achsenZeichnen) {
			if (xAchseZeichnen)
			{
				z_Farbe(liFarbe);
				linienStil(1);
				line_all(xAchseL, xAchseYK, xAchseR, xAchseYK);
				pfeilSpitzeX();
				z_Farbe(acFarbe);
				if (!xexpOut)
				{
					b_p_text(xTextX, xTextY, varNameX);
				}
				else
				{
					b_p_text(xTextX, xTextY, varNameX+xexp);
				}
				ps_checkstroke();
			}
			if (yAchseZeichnen)
			{
				z_Farbe(liFarbe);
				linienStil(1);
				line_all(yAchseXK, yAchseU, yAchseXK, yAchseO);
				pfeilSpitzeY();
				z_Farbe(acFarbe);
				if (!yexpOut)
				{
					b_p_text(yTextX, yTextY, varNameY);
				}
				else
				{
					b_p_text(yTextX, yTextY, varNameY+yexp);
				}
				ps_checkstroke();
			}
		}
		// Shared by both axes and both passes; if a start computation throws, the previous value
		// is used.
		double start=0;
		int beschriftungsSchritt=1;
		//Durchgang 1 zeichnet die Skalenstriche, Durchgang 2 die Beschriftungen
		for (int durchgang=1; durchgang<=2; durchgang++)
		{
			if (durchgang==2 && achsenZeichnen)
				z_Farbe(teFarbe);
			if (durchgang==1 && achsenZeichnen)
				z_Farbe(liFarbe);
			int xIndex;
			double xPix;
			if (!logSkalaX)
			{
				// Manual spacing: a label step of 1 with 2 ticks per label gives a tick every 0.5.
				if (!xSkalaAuto){
					absSkala=beschriftungsAbstandX/skt_AnzX;
					absBeschr=beschriftungsAbstandX;
					try {
						start=startwertMitVorgabe(weltR.p1.x, weltR.p2.x);
					} catch (Exception e) {}
				}
				else{
					try {
						start=startwertAutomatisch(weltR.p1.x, weltR.p2.x);
					} catch (Exception e) {}
				}
				double beschrAbstand=yDelta+hoch;
				// When all y ≤ 0 the x-axis is at the top and the labels are placed above it;
				// otherwise they go below it, one text height lower.
				double beschrY=weltR.p2.y<=0 ? beschrAbstand : -(beschrAbstand+textHoehe);
				// The end is padded by a tenth of a step so that the last tick survives
				// accumulated rounding, for example when adding 0.5 twenty times from -5 ends just
				// above 5.
				double xEnde=weltR.p2.x+absSkala*0.1;
				double x=start;
				xIndex=-1;
				do {
					// Pixel position relative to the left end of the range, using the factor from
					// initKSFaktoren.
					xPix=xAchseL+(x-weltR.p1.x)*xFaktor;
					if (durchgang==1 && xAchseZeichnen && xSkalaZeichnen)
						line_all(xPix, xAchseYK-strichY, xPix, xAchseYK+strichY);
					// A tick is labelled only when x is within 0.0001 of a whole multiple of
					// absBeschr; with a step of 0.5 and labels every 1, the tick at 0.5 stays
					// unlabelled and the one at 1.0 gets a label.
					double ganzzahl=KHMath.trunc(x/absBeschr+Math.signum(x)*0.001);
					if (Math.abs(x/absBeschr-ganzzahl)<=0.0001) {
						String beschriftung;
						if (!xexpOut)
							beschriftung=KHMath.beschriftungFest(String.format("%1$10.4f", KHMath.trunc(10000*x+Math.signum(x)*0.5)*0.0001).trim());
						else
							beschriftung=KHMath.beschriftungFest(teileExpDarstellung(x, xMaxExp));
						// The value 0 gets no label, no long tick and no grid entry, because an
						// axis can cross there.
						if (Math.abs(x)>=absSkala*0.0001) {
							if (xAchseZeichnen) {
								if (durchgang==2 && xBeschriftungZeichnen) {
									// The x labels are centred by shifting them half their
									// measured width with left alignment.
									paint.setTextAlign(Paint.Align.LEFT);
									b_p_text((int)Math.round(xPix-textExtentX(beschriftung)/2), (int)Math.round(xAchseYK-beschrY), beschriftung);
								}
								if (durchgang==1 && xSkalaZeichnen)
									line_all(xPix, xAchseYK-yDelta, xPix, xAchseYK+yDelta);
							}
							// Only the first 150 labelled positions become grid lines; any further
							// ticks are still drawn.
							if (xIndex<149) {
								xIndex++;
								xGittK[xIndex]=xPix;
								xGitter[xIndex]=x;
							}
						}
					}
					x+=absSkala;
				} while (x<=xEnde);
			}
			else
			{
				// Walks 1 to 9 times each power of ten from the first value at or above the lower
				// bound.
				setzeLogStartwert(weltR.p1.x, weltR.p2.x);
				// Number of decades spanned; for 1..1000 this is 3+1-0 = 4, and it decides tick
				// density, label thinning and grid storage.
				int dekaden=(int)KHMath.trunc(Math.log10(weltR.p2.x))+1-logStartExp;
				Boolean vieleDekaden=dekaden>5;
				double beschrAbstand=yDelta+hoch;
				double beschrY=weltR.p2.y<=0 ? beschrAbstand : beschrAbstand+textHoehe;
				double xEnde=weltR.p2.x*1.0001;
				double wert=logStartW;
				xIndex=-1;
				do {
					xPix=xAchseL+(Math.log10(wert)-Math.log10(weltR.p1.x))*xFaktor;
					// Every value gets a tick while the range spans at most 200 decades.
					if (xAchseZeichnen && durchgang==1 && dekaden<=200 && xSkalaZeichnen)
						line_all(xPix, xAchseYK-yDelta, xPix, xAchseYK+yDelta);
					// A multiplier of 10 means the next power has been reached, so the exponent is
					// raised before labelling; 10 reached from 9*1 is labelled "10^1".
					if (logStartFak==10)
						logStartExp++;
					if (logStartFak==1 || logStartFak==10) {
						if (xAchseZeichnen && durchgang==1 && dekaden<=200 && xSkalaZeichnen)
							line_all(xPix, xAchseYK-yDelta, xPix, xAchseYK+yDelta);
						// Labels are thinned as the number of decades grows; with 20 decades only
						// every fifth exponent is labelled.
						if (dekaden>1000)
							beschriftungsSchritt=200;
						else if (dekaden>500)
							beschriftungsSchritt=100;
						else if (dekaden>200)
							beschriftungsSchritt=50;
						else if (dekaden>80)
							beschriftungsSchritt=20;
						else if (dekaden>35)
							beschriftungsSchritt=10;
						else if (dekaden>14)
							beschriftungsSchritt=5;
						else if (dekaden>9)
							beschriftungsSchritt=2;
						else
							beschriftungsSchritt=1;
						if (logStartExp%beschriftungsSchritt==0 && durchgang==2 && xAchseZeichnen && xBeschriftungZeichnen) {
							String beschriftung="10^"+Integer.toString(logStartExp);
							// The label is centred approximately by shifting it half a raster per
							// character.
							b_p_text((int)Math.round(xPix-beschriftung.length()*dxHalb), (int)Math.round(xAchseYK+beschrY), beschriftung);
						}
					}
					// Up to 5 decades every value becomes a grid line; beyond that only the powers
					// of ten do.
					if (!vieleDekaden) {
						if (xIndex<149) {
							xIndex++;
							xGittK[xIndex]=xPix;
							xGitter[xIndex]=wert;
						}
					}
					else if (logStartFak==1 || logStartFak==10) {
						if (dekaden<=80) {
							xIndex++;
							xGittK[xIndex]=xPix;
							xGitter[xIndex]=wert;
						}
						else if (logStartExp*2%beschriftungsSchritt==0) {
							if (xAchseZeichnen && durchgang==1 && dekaden>200)
								line_all(xPix, xAchseYK-yDelta, xPix, xAchseYK+yDelta);
							if (xIndex<159) {
								xIndex++;
								xGittK[xIndex]=xPix;
								xGitter[xIndex]=wert;
							}
						}
					}
					// After 10 times the power, the power grows tenfold and the multiplier
					// restarts at 2, because 10 times the old power equals 1 times the new one: 1,
					// 2, …, 9, 10, 20, 30.
					if (logStartFak==10) {
						logPot*=10.0;
						logStartFak=2;
					}
					else
						logStartFak++;
					wert=1.0*logStartFak*logPot;
				} while (wert<xEnde);
			}
			// Grid count for xyGitter, taken from the last index written in this pass.
			xGian=xIndex+1;
			int yIndex;
			if (!logSkalaY)
			{
				if (!ySkalaAuto){
					absSkala=beschriftungsAbstandY/skt_AnzY;
					absBeschr=beschriftungsAbstandY;
					try {
						start=startwertMitVorgabe(weltR.p1.y, weltR.p2.y);
					} catch (Exception e) {}
					yStart=start;
				}
				else{
					try {
						start=startwertAutomatisch(weltR.p1.y, weltR.p2.y);
					} catch (Exception e) {}
					yStart=start;
				}
				double yEnde=weltR.p2.y+absSkala*0.1;
				double y=start;
				yIndex=-1;
				do {
					// Uses the layout height and the weltR height directly; this matches yFaktor
					// only while weltR and intervall agree.
					double yPix=yAchseU-(y-weltR.p1.y)/hoehe*yLaenge;
					if (durchgang==1 && yAchseZeichnen && ySkalaZeichnen)
						line_all(yAchseXK-strichX, yPix, yAchseXK+strichX, yPix);
					double ganzzahl=KHMath.trunc(y/absBeschr+Math.signum(y)*0.001);
					if (Math.abs(y/absBeschr-ganzzahl)<=0.0001) {
						String beschriftung;
						if (!yexpOut)
							beschriftung=KHMath.beschriftungFest(String.format("%1$10.4f", KHMath.trunc(10000*y+Math.signum(y)*0.5)*0.0001));
						else
							beschriftung=KHMath.beschriftungFest(teileExpDarstellung(y, yMaxExp));
						if (Math.abs(y)>=absSkala*0.0001) {
							// The grid entry is stored before the test for nearness to the x-axis,
							// so a value close to that axis still gets a grid line but no label.
							if (yIndex<149) {
								yIndex++;
								yGittK[yIndex]=yPix;
								yGitter[yIndex]=y;
							}
							double textAbstand=xRaster*0.85;
							// Labels closer than a tenth of a yRaster to the x-axis are skipped so
							// that they do not overlap it.
							if (Math.abs(yPix-xAchseYK)>yRaster/10.0 && yAchseZeichnen) {
								if (durchgang==2 && yBeschriftungZeichnen) {
									// Right alignment ends the label a fixed distance left of the
									// y-axis; alignment is reset to LEFT afterwards because the
									// other text calls expect it.
									paint.setTextAlign(Paint.Align.RIGHT);
									b_p_text((int)Math.round(yAchseXK-textAbstand), (int)Math.round(yPix+textExtentY(beschriftung)/2), beschriftung);
									paint.setTextAlign(Paint.Align.LEFT);
								}
								if (durchgang==1 && ySkalaZeichnen)
									line_all(yAchseXK-strichX2, yPix, yAchseXK+strichX2, yPix);
							}
						}
					}
					y+=absSkala;
				} while (y<=yEnde);
			}
			else
			{
				setzeLogStartwert(weltR.p1.y, weltR.p2.y);
				int dekaden=(int)KHMath.trunc(Math.log10(weltR.p2.y))+1-logStartExp;
				Boolean vieleDekaden=dekaden>5;
				double textAbstand=xRaster*0.85;
				double yEnde=weltR.p2.y*1.0001;
				double wert=logStartW;
				yIndex=-1;
				do {
					// yFaktor is negative, so larger values appear higher on the screen.
					double yPix=yAchseU+(Math.log10(wert)-Math.log10(weltR.p1.y))*yFaktor;
					// On a log y-axis the minor ticks appear only up to 14 decades, whereas on the
					// x-axis they appear up to 200.
					if (yAchseZeichnen && durchgang==1 && dekaden<=14 && ySkalaZeichnen)
						line_all(yAchseXK-strichX2, yPix, yAchseXK+strichX2, yPix);
					if (logStartFak==10)
						logStartExp++;
					if (logStartFak==1 || logStartFak==10) {
						if (yAchseZeichnen && durchgang==1 && dekaden<=200 && ySkalaZeichnen)
							line_all(yAchseXK-strichX2, yPix, yAchseXK+strichX2, yPix);
						if (dekaden>1000)
							beschriftungsSchritt=200;
						else if (dekaden>500)
							beschriftungsSchritt=100;
						else if (dekaden>200)
							beschriftungsSchritt=50;
						else if (dekaden>80)
							beschriftungsSchritt=20;
						else if (dekaden>35)
							beschriftungsSchritt=10;
						else if (dekaden>14)
							beschriftungsSchritt=5;
						else if (dekaden>9)
							beschriftungsSchritt=2;
						else
							beschriftungsSchritt=1;
						if (logStartExp%beschriftungsSchritt==0 && durchgang==2 && yAchseZeichnen && yBeschriftungZeichnen) {
							String beschriftung="10^"+Integer.toString(logStartExp);
							// The label is placed to the left of the axis, shifted by one xRaster
							// per character.
							b_p_text((int)Math.round(yAchseXK-beschriftung.length()*xRaster-textAbstand),
									(int)Math.round(yPix+yRaster*0.45), beschriftung);
						}
					}
					if (!vieleDekaden) {
						if (yIndex<149) {
							yIndex++;
							yGittK[yIndex]=yPix;
							yGitter[yIndex]=wert;
						}
					}
					else if (logStartFak==1 || logStartFak==10) {
						if (dekaden<=80) {
							yIndex++;
							yGittK[yIndex]=yPix;
							yGitter[yIndex]=wert;
						}
						else if (logStartExp*2%beschriftungsSchritt==0) {
							if (yAchseZeichnen && durchgang==1 && dekaden>200)
								line_all(yAchseXK-strichX2, yPix, yAchseXK+strichX2, yPix);
							if (yIndex<149) {
								yIndex++;
								yGittK[yIndex]=yPix;
								yGitter[yIndex]=wert;
							}
						}
					}
					if (logStartFak==10) {
						logPot*=10.0;
						logStartFak=2;
					}
					else
						logStartFak++;
					wert=1.0*logStartFak*logPot;
				} while (wert<=yEnde);
			}
			yGian=yIndex+1;
			ps_checkstroke();
		}
	}
	/**
	 * Maps a world point to pixels only when it lies inside the window within toleranz; for a
	 * point outside, locKoor keeps its previous content, so callers check pImKS first. Example:
	 * with xAchseL at 100, xFaktor at 64 and -5..5, x=0 maps to 100+5*64 = 420.
	 */
	public Punkt2d berechneKoordinaten(Punkt2d p) {
		Punkt2d locKoor=this.locKoor;
		pImKS=pImKS(p, toleranz.x, toleranz.y);
		if (pImKS){
			if (logSkalaX){
				if (!logSkalaXFehler)
					locKoor.x=xAchseL+(Math.log10(p.x)-Math.log10(intervall.x.l))*xFaktor;
			} else
				locKoor.x=xAchseL+(p.x-intervall.x.l)*xFaktor;
			if (logSkalaY) {
				if (!logSkalaYFehler)
					locKoor.y=yAchseU+(Math.log10(p.y)-Math.log10(intervall.y.l))*yFaktor;
			} else
				locKoor.y=yAchseU+(p.y-intervall.y.l)*yFaktor;
		}
		return locKoor;
	}
	/**
	 * Wie berechneKoordinaten, rechnet aber auch für Punkte außerhalb des KS.
	 * @param p
	 * @return
	 */
	public Punkt2d berechneKoordinatenNeu(Punkt2d p) {
		// Always maps, but still updates pImKS for callers that want to know.
		Punkt2d locKoor=this.locKoor;
		pImKS=pImKS(p, toleranz.x, toleranz.y);
		if (logSkalaX) {
			if (!logSkalaXFehler)
				locKoor.x=xAchseL+(Math.log10(p.x)-Math.log10(intervall.x.l))*xFaktor;
		}
		else
			locKoor.x=xAchseL+(p.x-intervall.x.l)*xFaktor;
		if (logSkalaY){
			if (!logSkalaYFehler)
				locKoor.y=yAchseU+(Math.log10(p.y)-Math.log10(intervall.y.l))*yFaktor;
		}
		else
			locKoor.y=yAchseU+(p.y-intervall.y.l)*yFaktor;
		return locKoor;
	}
	/**
	 * Bewegt ohne zu zeichnen zum Punkt p (moveTo).
	 */
	public void bewegeBis(Punkt2d p)
	{
		// The pen moves only for a point inside the window, but lastP is recorded in every case,
		// so a following zeichneBis can clip from an outside start.
		Punkt2d locKoor=berechneKoordinaten(p);
		if (pImKS)
		{
			m_to_all(locKoor.x, locKoor.y);
		}
		lastP.x=p.x;
		lastP.y=p.y;
		lastPOK=true;
		lastPInnerhalb=pImKS;
	}
	/**
	 * Starts a new polyline at p1 and draws one segment to p2.
	 */
	public void verbinde(Punkt2d p1, Punkt2d p2)
	{
		this.bewegeBis(p1);
		this.zeichneBis(p2);
	}
    /**
	 * Zeichnet vom letzten Punkt bis p; Strecken, die das Intervall verlassen, werden abgeschnitten.
	 */
	public void zeichneBis(Punkt2d p)
	{
		// Without a start point the call acts as a move.
		if (!lastPOK)
		{
			this.bewegeBis(p);
			return;
		}
		// zb2dpv is the shared locKoor buffer; it is read only when both ends are inside.
		zb2dpv=berechneKoordinaten(p);
		Boolean pInnerhalb=pImKS;
		if (lastPInnerhalb&&pInnerhalb)
		{
			l_to_all(zb2dpv.x, zb2dpv.y);
		}
		else
		{
			// The world segment is clipped against the current intervall, not against weltR.
			zb2dfenster.p1.x=intervall.x.l;
			zb2dfenster.p2.x=intervall.x.r;
			zb2dfenster.p1.y=intervall.y.l;
			zb2dfenster.p2.y=intervall.y.r;
			zb2dstrecke.p1.copy(lastP);
			zb2dstrecke.p2.copy(p);
			zb2des1=Sutherland.clipLine(zb2dstrecke.p1.x, zb2dstrecke.p1.y, zb2dstrecke.p2.x, zb2dstrecke.p2.y, zb2dfenster.p1.x, zb2dfenster.p1.y, zb2dfenster.p2.x, zb2dfenster.p2.y);
			if (KHMath.parmZero(zb2des1.p1.x)&&KHMath.parmZero(zb2des1.p1.y)&&KHMath.parmZero(zb2des1.p2.x)&&KHMath.parmZero(zb2des1.p2.y))
			{
				//die Strecke liegt ganz außerhalb
				lastP.copy(p);
				lastPInnerhalb=false;
				return;
			}
				// Both calls return the same locKoor object, so the move must use the first result
				// before the second call overwrites it.
				zb2dpv1=berechneKoordinaten(zb2des1.p1);
				m_to_all(zb2dpv1.x, zb2dpv1.y);
				zb2dpv2=berechneKoordinaten(zb2des1.p2);
				l_to_all(zb2dpv2.x, zb2dpv2.y);
		}
		// The next segment starts from p, and from outside the window it will be clipped again.
		lastPInnerhalb=pInnerhalb;
		lastP.copy(p);
	}
	
	/**
	 * Schneidet das x-Intervall des Teilstücks mit dem x-Intervall des KS; liefert false, wenn sie sich nicht überlappen.
	 */
	public boolean aktuellesIntervall(TeilF2dTyp teilF2d, Intervall1d iK, IGrenzTyp iKGDabeigemeintGrenze)
	{
		// Ranges that merely touch count as disjoint. A flag is true where the bound comes from
		// the window and taken from the piece otherwise: a piece 2..8 against -5..5 gives 2..5,
		// with the left flag from the piece and the right flag true.
		boolean darf=!(teilF2d.intervall.x.r<=intervall.x.l) && !(teilF2d.intervall.x.l>=intervall.x.r);
		if (!darf){
			return false;
		}
		if (teilF2d.intervall.x.l<intervall.x.l){
			iK.l=intervall.x.l;
			iKGDabeigemeintGrenze.l=true;
		}
		else{
			iK.l=teilF2d.intervall.x.l;
			iKGDabeigemeintGrenze.l=teilF2d.intGDazu.l;
		}
		if (teilF2d.intervall.x.r<=intervall.x.r){
			iK.r=teilF2d.intervall.x.r;
			iKGDabeigemeintGrenze.r=teilF2d.intGDazu.r;
		}
		else{
			iK.r=intervall.x.r;
			iKGDabeigemeintGrenze.r=true;
		}
		return darf;
	}
	public void setVarX(String s)
	{
		this.varNameX=s;
	}
	public void setVarY(String s)
	{
		this.varNameY=s;
	}
	/**
	 * Schneidet das Rechteck src mit dem KS-Intervall und schreibt das Ergebnis nach tar.
	 */
	public Boolean schnittRKS(RechtecksTyp2d src,RechtecksTyp2d tar)
	{
		// The corners are sorted first, so src may be given in any corner order; src and tar may
		// be the same object, because src is read completely before tar is written. tar is left
		// untouched when either axis has no overlap.
		Intervall1d intFK=new Intervall1d();
		Intervall1d intOrdFK=new Intervall1d();
		Boolean doIt=false,bGeg=false,bGegOrd=false; 
		intFK.l=Math.min(src.p1.x, src.p2.x);
		intFK.r=Math.max(src.p1.x, src.p2.x);
		intOrdFK.l=Math.min(src.p1.y, src.p2.y);
		intOrdFK.r=Math.max(src.p1.y, src.p2.y);
		bGeg=KHMath.intervallSchnitt(intFK,  intervall.x,intFK);
		bGegOrd=KHMath.intervallSchnitt(intOrdFK,  intervall.y,intOrdFK);
		doIt=bGeg && bGegOrd;
		if (doIt){
			tar.p1.x=intFK.l;
			tar.p2.x=intFK.r;
			tar.p1.y=intOrdFK.l;
			tar.p2.y=intOrdFK.r;
		}
		return doIt;
	}
    
	/**
	 * Clips the rectangle to the window, fills it and draws its frame; afterwards the color and
	 * width are restored, but not the line style.
	 */
	public void zeichneRechteck(RechtecksTyp2d efl) {
		Punkt2d p1Pixel=new Punkt2d(0,0), p2Pixel=new Punkt2d(0,0), pDummy=new Punkt2d(0,0);
		RechtecksTyp2d schnittTp=new RechtecksTyp2d();
		int held=-1;
		float lineWidth=-1;
		held=this.paint.getColor();
		lineWidth=this.paint.getStrokeWidth();
		int rahmenFarbe=efl.rahmenFarbe;
		int fuellFarbe=efl.fuellFarbe;
		int aktAlpha=paint.getAlpha();
		schnittTp.copy(efl);
		// Nothing is drawn when the rectangle misses the window.
		if (!schnittRKS(schnittTp, schnittTp)) {
			return;
		}
		p1Pixel.copy(berechneKoordinaten(schnittTp.p1));
		Boolean p1Innerhalb=pImKS;
		p2Pixel.copy(berechneKoordinaten(schnittTp.p2));
		Boolean p2Innerhalb=pImKS;
		// Both corners are mapped; if either is outside the window, nothing is drawn.
		if (!(p1Innerhalb && p2Innerhalb)) {
			return;
		}
		if (schnittTp.fuellen){
			paint.setAlpha(200);
			if (efl.fuellStil==0) {
				// Only fill style 0 is painted: the low 24 color bits are kept and the alpha is
				// set to 200.
				rechteckGefuellt(p1Pixel.x, p1Pixel.y, p2Pixel.x, p2Pixel.y, (fuellFarbe & 0x00FFFFFF) | (200 << 24));
			}
			paint.setAlpha(aktAlpha);
			if (postscriptAusgabe) {
			}
		}
		if (schnittTp.rahmenZeichnen){
			// The frame goes through zeichneBis in world coordinates around all four corners and
			// back to the start, so each edge is clipped like any other line.
			pDummy.copy(schnittTp.p1);
			z_Farbe(rahmenFarbe);
			linienStil(schnittTp.stil);
			linienBreite(schnittTp.breite);
			bewegeBis(pDummy);
			pDummy.x=schnittTp.p2.x;
			zeichneBis(pDummy);
			pDummy.y=schnittTp.p2.y;
			zeichneBis(pDummy);
			pDummy.x=schnittTp.p1.x;
			zeichneBis(pDummy);
			pDummy.y=schnittTp.p1.y;
			zeichneBis(pDummy);
		}
		ps_checkstroke();
		z_Farbe(held);
		linienBreite(lineWidth);
	}

	/**
	 * Zeichnet einen Punkt mit seinem Symbol, seinem Text und ggf. den Projektionen auf die Achsen.
	 * @param punkt
	 */
	public void zeichnePunkt(PunktTyp2d punkt)
	{
		// Invisible points and points outside the window draw nothing; bewegeBis also puts the pen
		// on the point, which is where the symbols start.
		if (!punkt.visible) return;
		int farbe=punkt.farbe;
		bewegeBis(punkt.p);
		if (!lastPInnerhalb) 
			return;
		// Symbol size scales with the axis area: with a relSymGroesse of 2 and an axis 640 pixels
		// wide, ddx is 12.8 pixels, and ddy is 1.5% of the height per unit.
		double ddx, ddy;
		// relative Größenberechnung
		ddx=punkt.relSymGroesse*0.01*(xAchseR-xAchseL);
		ddy=punkt.relSymGroesse*0.015*(yAchseU-yAchseO);
		z_Farbe(farbe);
		Punkt2d stpts = berechneKoordinaten(punkt.p);
		// Each symbol is built from relative moves around the pen: 1 is a dot, 2 a plus, 3 a plus
		// with a cross, 4 a square outline, 5 a cross, 6 a diamond, 7 a triangle, 8 a filled
		// square, and 9 a line turned by symbolWinkel; other values draw nothing.
		switch (punkt.symbol)
		{	
			case 1:
				canvas.drawPoint(Math.round(stpts.x), Math.round(stpts.y), paint);
				break;
			case 2:
				m_rel_all(0, ddy/2.0);
				l_rel_all(0, -ddy);
				m_rel_all(-ddx/2.0, ddy/2.0);
				l_rel_all(ddx, 0);
				break;
			case 3:
				m_rel_all(0, ddy/2.0);
				l_rel_all(0, -ddy);
				m_rel_all(-ddx/2.0, ddy/2.0);
				l_rel_all(ddx, 0);
				m_rel_all(ddx*-0.15, -0.35*ddy);
				l_rel_all(ddx*-0.7, ddy*0.7);
				m_rel_all(0, -0.7*ddy);
				l_rel_all(ddx*0.7, ddy*0.7);
				break;
			case 4:
				m_rel_all((-ddx)/2.0, ddy/2.0);
				l_rel_all(ddx, 0);
				l_rel_all(0, -ddy);
				l_rel_all(-ddx, 0);
				l_rel_all(0, ddy);
				break;
			case 5:
				m_rel_all((-ddx)/2.0, (-ddy)/2.0);
				l_rel_all(ddx, ddy);
				m_rel_all((-ddx), 0);
				l_rel_all(ddx, (-ddy));
				break;
			case 6:
				m_rel_all(0.0, ddy/2.0);
				l_rel_all(ddx/2.0, -ddy/2.0);
				l_rel_all(-ddx/2.0, -ddy/2.0);
				l_rel_all(-ddx/2.0, ddy/2.0);
				l_rel_all(ddx/2.0, ddy/2.0);
				break;
			case 7:
				m_rel_all(0.0, (-ddy)/2.0);
				l_rel_all(ddx/2.0, ddy);
				l_rel_all((-ddx), 0);
				l_rel_all(ddx/2.0, (-ddy));
				break;
			case 8: //Kaestchen
				// aktP still holds the point's pixel position from bewegeBis, and the square is
				// centred on it.
				rechteckGefuellt(Math.round(aktP.x-ddx*0.5), Math.round(aktP.y-ddy*0.5),
						Math.round(aktP.x+ddx*0.5), Math.round(aktP.y+ddy*0.5), farbe);
				if (postscriptAusgabe) {
				}
				ps_checkstroke();
				break;
			case 9:
				// The angle is in radians, and the sine is negated because pixel y grows downward.
				double winkelArg=punkt.symbolWinkel;
				double dxWinkel=ddy*0.5*Math.cos(winkelArg);
				double dyWinkel=ddy*-0.5*Math.sin(winkelArg);
				m_rel_all(dxWinkel, dyWinkel);
				l_rel_all(dxWinkel*-2.0, -2.0*dyWinkel);
				break;
		}
		// The symbol moves left the pen elsewhere, so it is put back on the point before the text
		// is placed.
		bewegeBis(punkt.p);
		if (!punkt.text.equals("")) {
			int xx=textExtentX(punkt.text);
			int yy=textExtentY("A");
			punkt.tBreiteHoehe.x=xx;punkt.tBreiteHoehe.y=yy;
			// The gap between symbol and text is a fifth of the text height.
			int abstand=(int)Math.round(0.2*yy);
			double halbeBreite=ddx*0.5, halbeHoehe=ddy*0.5;
			double x1, y1;
			// x1 and y1 give the top-left corner of the text box relative to the point; u, o, l
			// and r and their combinations place it below, above, left or right.
			switch (punkt.textPos)
			{	
				case u:
					x1=-(xx*0.5);
					y1=abstand+halbeHoehe;
					break;
				case o:
					x1=-(xx*0.5);
					y1=-(halbeHoehe+abstand+yy);
					break;
				case l:
					x1=-(halbeBreite+abstand+xx);
					y1=yy*-0.5;
					break;
				case r:
					x1=halbeBreite+abstand;
					y1=yy*-0.5;
					break;
				case lo:
					y1=-(halbeHoehe+abstand+yy);
					x1=-(halbeBreite+abstand+xx);
					break;
				case ro:
					y1=-(halbeHoehe+abstand+yy);
					x1=halbeBreite+abstand;
					break;
				case lu:
					x1=-(halbeBreite+abstand+xx);
					y1=abstand+halbeHoehe;
					break;
				case ru:
					x1=halbeBreite+abstand;
					y1=abstand+halbeHoehe;
					break;
				default:
					y1=0;
					x1=0;
					break;
			}
			m_rel_all(x1, y1);
			punkt.tOffset.x=x1;
			punkt.tOffset.y=y1;
			// drawText expects the baseline, so the measured text height is added to the top edge.
			b_p_text(aktP.x,aktP.y+textExtentY(punkt.text), punkt.text);
		}
		ps_checkstroke();
		// Projection lines are drawn in red, to the world line y=0 or x=0 and clipped like any
		// segment.
		if (punkt.xProj)
			projiziereParY(punkt.p, 0.0, Color.RED);
		if (punkt.yProj)
			projiziereParX(punkt.p, 0.0, Color.RED);
	}
	/**
	 * Draws a dotted line from the point to the same x at height achsenAbschnitt, clipped by
	 * zeichneBis; afterwards the style is set to solid, and the color stays farbe.
	 */
	public void projiziereParY(Punkt2d verweisP, double achsenAbschnitt, int farbe) {
		Punkt2d x=new Punkt2d(0,0);
		//senkrecht auf x-Achse
		x.x=verweisP.x;
		x.y=achsenAbschnitt;
		bewegeBis(verweisP);
		linienStil(3);
		z_Farbe(farbe);
		zeichneBis(x);
		ps_checkstroke();
		linienStil(1);
	}
	/**
	 * Same as projiziereParY, but horizontal, ending at x=achsenAbschnitt.
	 */
	public void projiziereParX(Punkt2d verweisP, double achsenAbschnitt, int farbe) {
		Punkt2d x=new Punkt2d(0,0);
		//senkrecht auf y-Achse
		x.y=verweisP.y;
		x.x=achsenAbschnitt;
		bewegeBis(verweisP);
		linienStil(3);
		z_Farbe(farbe);
		zeichneBis(x);
		ps_checkstroke();
		linienStil(1);
	}
	/**
	 * The Rect takes lry as its top and uly as its bottom. The paint color is restored afterwards,
	 * but the style stays FILL_AND_STROKE.
	 */
	private void rechteckGefuellt(double ulx,double uly, double lrx, double lry, int Farbe)
	{
		Rect r;
		int tempFarbe;
		tempFarbe=paint.getColor();
		r=new Rect((int)Math.round(ulx), (int)Math.round(lry), (int)Math.round(lrx), (int)Math.round(uly));
		paint.setColor(Farbe);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		canvas.drawRect(r, paint);
		paint.setColor(tempFarbe);
	}
	private KS2DAndroid eigenerZeiger()
	{
		return this;
	}
    public void resetHandCursor() {
    }
	/**
	 * Does nothing in this class; bearbeiteKSClick calls it when dragging starts, and a subclass
	 * can override it.
	 */
	public void setHandCursor() {
    }
	public void setPunktWahlCursor() {
	}
}
