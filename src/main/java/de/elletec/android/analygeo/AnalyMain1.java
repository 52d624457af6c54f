/*
 * Runs the main screen of a 3D geometry program on a GL game activity. onCreate wires the title
 * views and the scrolling text window, then reads stored settings. Drawing and touch picking go
 * through the static GLZeichnen state, which this activity shares through oL, ksrec and aRec. Menu
 * and context items either change the selected object (GLZeichnen.aktTouchObjekt) at once or start
 * an input screen with a request code, and onActivityResult reads that screen's extras back by the
 * same code to build or update objects. Multi-step picks set a flag and a counter in oL, and later
 * touches in PerspectiveScreen.update consume them.
 */
package de.elletec.android.analygeo;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.badlogic.androidgames.framework.impl.GLGame;
import de.elletec.androidtools.AuswahlRecord;
import de.elletec.androidtools.Ebene;
import de.elletec.androidtools.Ellipse3d;
import de.elletec.androidtools.F3dTyp;
import de.elletec.androidtools.Gerade3d;
import de.elletec.androidtools.KHMath;
import de.elletec.androidtools.KS3dListen;
import de.elletec.androidtools.Kegel;
import de.elletec.androidtools.Kreis3d;
import de.elletec.androidtools.Kreisscheibe;
import de.elletec.androidtools.Ks3dRecord;
import de.elletec.androidtools.Kugel;
import de.elletec.androidtools.ObjektAusgabe;
import de.elletec.androidtools.Prisma;
import de.elletec.androidtools.Punkt3d;
import de.elletec.androidtools.PunktTyp3d;
import de.elletec.androidtools.Pyramide;
import de.elletec.androidtools.Quader3d;
import de.elletec.androidtools.Strecke3d;
import de.elletec.androidtools.Tetraeder;
import de.elletec.androidtools.Torus;
import de.elletec.androidtools.VRTyp3d;
import de.elletec.androidtools.Zylinder;

import javax.microedition.khronos.opengles.GL11;

import yuku.ambilwarna.AmbilWarnaDialog;
import java.util.Locale;
import de.elletec.androidtools.AktObjektRecord;
import de.elletec.androidtools.F3dParTyp;
import de.elletec.androidtools.ProjFlaechenTyp;
import de.elletec.androidtools.Text3d;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.widget.Toast;
import com.badlogic.androidgames.framework.Screen;
import de.elletec.androidtools.StreamIOAnalyGeo;
import de.elletec.androidtools.Winkel3d;
import java.io.File;
import android.content.DialogInterface;
import java.text.NumberFormat;
import java.text.ParseException;
import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.impl.GLScreen;
import java.util.Vector;
import com.badlogic.androidgames.framework.Input.TouchEvent;
import com.badlogic.androidgames.framework.impl.AndroidInput;
import de.elletec.androidtools.VektorProdukt;
import java.util.List;

/**
 * The activity is also the Game whose start screen is the inner PerspectiveScreen. onCreate stores
 * it in GLZeichnen.activity, so static drawing and picking code can build intents, dialogs and
 * toasts with it as context. Nearly all behaviour depends on GLZeichnen's static fields. These are
 * the selected object, its type number aktOT and its list, and each must be set before a menu
 * handler reads them.
 */
public class AnalyMain1 extends GLGame {
	
	// allgemeine "Hilfs"-Objekte
	Punkt3d p1 = new Punkt3d(0,0,0);
	
	/**
	 * Working objects built with the activity. The handlers below mostly create fresh local
	 * objects of the same types instead of reusing these, so these keep their constructor values
	 * unless a handler assigns them, as the sphere eigenrotation item does with the kugel field.
	 */
	Punkt3d p2 = new Punkt3d(10,0,0);
	
	Punkt3d p3 = new Punkt3d(5,2,5);
	
	PunktTyp3d testP = new PunktTyp3d(5,2,5);
	
	Gerade3d ger = new Gerade3d();
	
	Ebene ebene = new Ebene();
	
	/**
	 * Filled in the PerspectiveScreen constructor from glGraphics. It stays null until
	 * getStartScreen has built that screen.
	 */
	GL11 gl = null;
	
	// Kommunikation/Dialog für KS3d
	KS3dListen oL = null;
	
	/**
	 * oL and ksrec stay null until onCreate copies them from GLZeichnen.oL and GLZeichnen.ksrec.
	 * From then on this activity and the drawing code share the same objects. oL serves the list
	 * sizes, the pick flags and the counters used by menus and touches. ksrec serves the
	 * coordinate intervals, the grid settings, clipping and the polar eye vector that the arrow
	 * actions turn.
	 */
	Ks3dRecord ksrec = null;
	
	Kreis3d kreis = new Kreis3d();
	
	VRTyp3d vr = new VRTyp3d();
	
	Strecke3d strecke = new Strecke3d();
	
	/**
	 * The cases of onActivityResult declare local kugel, kegel, torus, prisma and ebene variables
	 * that shadow these fields. The fields are not touched in that method.
	 */
	Kugel kugel = new Kugel();
	
	Kegel kegel = new Kegel();
	
	Zylinder zyl = new Zylinder();
	
	Quader3d quad = new Quader3d();
	
	Pyramide pyr = new Pyramide();
	
	Tetraeder tetra = new Tetraeder();
	
	Torus torus = new Torus();
	
	Prisma prisma = new Prisma();
	
	F3dTyp f3d = new F3dTyp();
	
	Kreisscheibe ks = new Kreisscheibe();
	
	Ellipse3d elli = new Ellipse3d();
	
	/**
	 * Set to true by starteContextMenu just before the context menu opens after a touch on an
	 * object.
	 */
	boolean touchZeichnen = false;
		
	/**
	 * Same record as GLZeichnen.aRec. The distance and intersection menu items arm it. The next
	 * two object touches fill zObj1 and zObj2, and then it starts the computation.
	 */
	AuswahlRecord aRec = null;
	
	/**
	 * A TOUCH_UP of the matching pointer clears the flag. The next event in the zoom branch may
	 * then claim the free slot for its own pointer id.
	 */
	boolean pointer1Definiert = false; //zur Zoomsteuerung, wenn zwei Finger verwendet werden
	
	boolean pointer2Definiert = false; //dito
	
	int pointer1 = -1; //-1 bedeutet, dass kein Finger für die 2-Touch-Steuerung
	
	int pointer2 = -1; //dito
	
	/**
	 * The zoom branch overwrites this after every compared drag. Each zoom step therefore compares
	 * against the previous event, not against the distance when the fingers first went down.
	 */
	double fingerAbstandAlt = 0.0; //Fingerabstand zu Beginn
	
	double fingerAbstandNeu = 0.0; //Fingerabstand bei der Bewegung
	
	/**
	 * A single Intent field is shared by all menu cases and launcher methods. Each one overwrites
	 * it, so only the most recently built dialog request is held.
	 */
	private Intent intent = null;
	
	// fuer Ein- und Ausgabe in die Liste:
	EditText input = null;
	
	/**
	 * Overwritten with the position of each event in the one-finger branch of update.
	 */
	Point touchPoint = new Point();
	
	Point touchPoint1 = new Point(); //Position des 1. Fingers
	
	Point touchPoint2 = new Point(); //Position des 2. Fingers
	
	/**
	 * A touch on empty space sets this to true, and TOUCH_UP clears it. Drag events rotate the
	 * view only while it is true, so a drag that starts on an object does not turn the coordinate
	 * system.
	 */
	boolean ksDrehungMoeglich = false;
	
	private Point ksMausP = new Point(0,0); //Hilfspunkt für Koordinatensystem-Drehung
	
	/**
	 * dx and dy are the differences between the current drag position and ksMausP. ksMausP moves
	 * to the current position after each step, so they are per-event deltas, and only their signs
	 * and which one is larger matter.
	 */
	private int dx = 0; //Mauszeiger-Bewegung um.....
	
	private int dy = 0;
	
	/**
	 * Color picker dialog. bearbeiteNeueObjektFarbe replaces it on each call.
	 */
	AmbilWarnaDialog dialog = null;
	
	// Dialog:
	AlertDialog.Builder alert = null;
	
	/**
	 * Storage choices handed to grafikExport together with the graphic file name.
	 * grafikSpeicherOrt starts at AufSDKarte and is passed unchanged in both name-dialog results.
	 */
	final int AufSDKarte = 1;
	
	final int InAppMemory = 2;
	
	private int grafikSpeicherOrt = AufSDKarte;
	
	/**
	 * Stays true until speichern has written a file once. checkDatenSpeichern and
	 * checkDatenSpeichernUndNeu use it to choose between asking for a name first and saving
	 * straight under dateiName.
	 */
	boolean nochKeinName = true;
	
	/**
	 * The name-dialog results for codes 20 and 22 read this flag. If it is set, the returned name
	 * is used as a graphic name, otherwise as the data file name. Both results clear it
	 * afterwards, even when the name is empty.
	 */
	boolean grafikExport = false;
	
	/**
	 * Current data file name. The save dialog offers it as its default. speichern replaces it with
	 * the .gm3 form it wrote, and loading replaces it with the loaded name unless that name is
	 * tempName.
	 */
	String dateiName = "test.gm3";
	
	String grafikDateiName = "grafik.png";
	
	/**
	 * Name of a file in the app's private files directory. loescheTempDatei deletes it, and
	 * dateiOhneDialogOeffnen can load it without making it the current dateiName.
	 */
	String tempName = "analyTemp.$";
	
	/**
	 * Holds the last text passed to meldung. The toast itself uses the method parameter.
	 */
	String sFuerToast = "";
	
	/**
	 * Scrolling output window that ObjektAusgabe writes into. Its text is copied to
	 * GLZeichnen.aktTextFensterInhalt on pause and after a file load, and restored from there on
	 * resume.
	 */
	TextView tFenster = null;
	
	TextView titelFenster = null;
	
	TextView xTitelFenster = null;
	
	//Requestcodes:
	private final int TitelEingabe = 1;
	/**
	 * Request codes for startActivityForResult. onActivityResult switches on the static ACTIVITY_
	 * constants further down, and many launchers pass the number as a literal. A changed code must
	 * therefore be changed at the launcher, here and in the matching static constant together, or
	 * the result lands in the wrong case or in none.
	 */
	private final int XTitelEingabe = 2;
	private final int NeuerVektorAE = 10;
	private final int NeuerVektorAV = 12;
	private final int VektorAEAendern = 15;
	private final int VektorAVAendern = 17;
	private final int DateiSpeichern = 20;
	private final int DateiSpeichernUndNeu = 22;
	private final int DateiLaden = 30;
	private final int NeuerPunkt = 40;
	private final int PunktAendern = 45;
	private final int NeueGerade = 50;
	private final int GeradeAendern = 55;
	private final int NeueKugel = 60;
	private final int KugelAendern = 65;
	private final int NeueEbeneNForm = 70;
	private final int NeueEbenePRForm = 71;
	private final int NeueEbeneKForm = 72;
	private final int NeueEbenePUndNForm = 73;
	private final int EbeneAendernNForm = 75;
	private final int EbeneAendernPRForm = 76;
	private final int EbeneAendernKForm = 77;
	private final int EbeneAendernPUndNForm = 78;
	private final int NeuerKegel = 80;
	private final int KegelAendern = 85;
	private final int NeuerZylinder = 90;
	private final int ZylinderAendern = 95;
	private final int NeuerTorus = 100;
	private final int TorusAendern = 105;
	private final int NeuePyramide = 110;
	private final int PyramideAendern = 115;
	private final int NeuerKreis = 120;
	private final int KreisAendern = 125;
	private final int NeueStrecke = 130;
	private final int StreckeAendern = 135;
	private final int NeuerQuader = 140;
	private final int QuaderAendern = 145;
	private final int NeuesPrisma = 150;
	private final int PrismaAendern = 155;
	private final int NeueEllipse = 160;
	private final int EllipseAendern = 165;
	private final int NeueF3d = 170;
	private final int F3dAendern = 175;
	private final int NeueF3dPar = 180;
	private final int F3dParAendern = 185;
	/**
	 * 200 and 205 are also the literals used by the coordinate-system and grid menu items, and
	 * they match ACTIVITY_KOORDINATENSYSTEM_GEAENDERT and ACTIVITY_GITTER_GEAENDERT.
	 */
	private final int KS3d = 200;
	private final int KS3dGitter = 205;
	private final int NeuesTetraeder = 210;
	private final int TetraederAendern = 215;
	private final int Projektion = 250;
	private final int NeuerText3d = 260;
	private final int Text3dAendern = 265;
	private final int EbenenVektoren = 270;
	/**
	 * Passed by name when the object list is shown. The index returned with this code points into
	 * oL.alleAktuellenObjekte as that list stood when the screen was started.
	 */
	private final int ObjektAuswahl = 300;
	/**
	 * EingabeTouchRadius and EingabeT3dBreite are passed by name in onOptionsItemSelected, so
	 * these two constants decide the codes that ACTIVITY_TOUCHRADIUS_GEAENDERT and
	 * ACTIVITY_T3DBREITE_GEAENDERT must equal.
	 */
	private final int EingabeTouchRadius = 400;
	private final int EingabeHGFarbe = 450;
	private final int EingabeT3dBreite = 500;
	
	//Eingabeformen:
	private final int ParameterForm = 0;
	/**
	 * Form numbers for the plane input. The plane menu items store the literals 3, 2 and 0 in
	 * ebenenEingabeForm. These equal KoordinatenForm, PUndNForm and ParameterForm, and
	 * neuesObjekt(53) branches on exactly those three.
	 */
	private final int NForm = 1;
	private final int PUndNForm = 2;
	private final int KoordinatenForm = 3;
	private final int ZeigenAuf3Punkte = 4;
	private final int HesseNForm = 5;
	
	/**
	 * Starts at -1. A plane menu item sets it right before calling neuesObjekt(53), which starts
	 * no dialog for any value other than 0, 2 or 3.
	 */
	private int ebenenEingabeForm = -1;
	/**
	 * The vector menu items set 0 (start and end point, request 10) or 1 (start point and
	 * direction, request 12) before calling neuesObjekt(51). Any other value starts nothing.
	 */
	private int vektorEingabeForm = -1;
	
	public AnalyMain1()
	{
		super();
	}
	
	//Nebenfunktion, um den hgFarbe-Preference-Wert in einen int-Wert umzuwandeln:
	private int hgFarbe2int(double hgFarbe)
	{
		// Turns a gray level between 0 and 1 into an opaque gray color. Example: 0.5 times 255 is
		// 127.5, which rounds to 128, giving Color.rgb(128,128,128). 0 gives black and 1 gives
		// white. The long from Math.round is cast to int before use.
		int intFarbe = (int)(Math.round(hgFarbe * 255));
		return Color.rgb(intFarbe, intFarbe, intFarbe);
	}
	
	//passt die Titel-Hintergrundfarben an die HGFarbe an:
	private void updateTitelHintergrundFarben()
	{
		// Both title bars take the gray of the GL background so they match the drawing, and
		// invalidate makes each view redraw. The views are looked up in onCreate, which calls this
		// only afterwards.
		titelFenster.setBackgroundColor(this.hgFarbe2int(GLZeichnen.getHGFarbe()));
		titelFenster.invalidate();
		xTitelFenster.setBackgroundColor(this.hgFarbe2int(GLZeichnen.getHGFarbe()));
		xTitelFenster.invalidate();
	}
	
    /**
     * Sets up views, listeners and shared state once per activity instance. The steps must come in
     * order: views first, then the GLZeichnen links, then the title listeners, then the
     * preferences, and last the title colors, which depend on the stored background gray.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        	
    	// findViewById and getGLView below rely on the views that exist once super.onCreate has
    	// run, so it has to come first.
    	super.onCreate(savedInstanceState);
        // The GL view gets a context menu. Besides the usual long press, starteContextMenu and
        // bearbeiteObjektAuswahl open it in code after a touch or a list choice, and
        // onCreateContextMenu tells it apart from tFenster.
        registerForContextMenu(this.getGLGraphics().getGLView());
        tFenster = (TextView)findViewById(R.id.tvAnalyGeoFenster);
        tFenster.setMovementMethod(new ScrollingMovementMethod());
        registerForContextMenu(tFenster);
        titelFenster = (TextView)findViewById(R.id.textViewTitelAnaly);
        xTitelFenster = (TextView)findViewById(R.id.textViewXTitelAnaly);
       
        //sendet einen Zeiger auf das TextFenster weiter:
        ObjektAusgabe.setzeZeigerAufFenster(tFenster);
        // ObjektAusgabe keeps the text window and the resources for its static output methods. The
        // output calls in the menu and touch handlers write through it, so these two steps must
        // come before any output.
        ObjektAusgabe.belegeResources(getResources());
        // The GLZeichnen statics are set before ksrec, oL and aRec are copied. This activity and
        // the drawing code then work on the very same records.
        GLZeichnen.updateKSGroessen();
        // Intents, dialogs and toasts elsewhere are built with GLZeichnen.activity as context. It
        // must point at this instance before any menu item or touch handler runs.
        GLZeichnen.activity = this;
        ksrec = GLZeichnen.ksrec;
        // KHMath receives the box of the current coordinate system from ksrec.
        KHMath.setQuader(ksrec.quader);
        oL = GLZeichnen.oL;
        aRec = GLZeichnen.aRec;
        //überprüft, ob das TitelFenster existiert:
        if (titelFenster != null)
        {
        	// Tapping the title opens StringEingabe with the current title as its preset. The
        	// edited text returns under request code 1 (TitelEingabe), and the handler for
        	// ACTIVITY_TITEL_GEBEN puts it back into the title view.
        	titelFenster.setOnClickListener(new View.OnClickListener() 
        	{
        	     @Override
        	     public void onClick(View v) 
        	     {
        	    	 intent = new Intent(getBaseContext(), StringEingabe.class);
        	 	   
        	 	    	//schickt den bisherigen Titel mit:
        	 	    	intent.putExtra("keyStringEingabe", titelFenster.getText().toString());
        	 	    	intent.putExtra("keyBeschriftung", getString(R.string.neuerTitel));
        	 	    	startActivityForResult(intent, TitelEingabe);    
        	      }
        	});
        }
         
        //überprüft, ob das XTitelFenster existiert:
        if (xTitelFenster != null)
        {
	        // Same flow for the second title. It uses request code 2, which onActivityResult
	        // handles as ACTIVITY_TITEL_HOLEN and writes into xTitelFenster.
	        xTitelFenster.setOnClickListener(new View.OnClickListener() 
	    	{
	    	     @Override
	    	     public void onClick(View v) 
	    	     {
	    	    	 intent = new Intent(getBaseContext(), StringEingabe.class);
	        	 	   
	        	 	    	//schickt den bisherigen Titel mit:
	        	 	    	intent.putExtra("keyStringEingabe", xTitelFenster.getText().toString());
	        	 	    	intent.putExtra("keyBeschriftung", getString(R.string.neuerXTitel));
	        	 	    	startActivityForResult(intent, XTitelEingabe);    
	    	      }
	    	});
        }
           	
        // Preferences are read before the title colors are set, so a stored background gray is
        // already in GLZeichnen when updateTitelHintergrundFarben reads it.
        holePreferences();
        //passt die Titel-Hintergrundfarben an die HGFarbe an:
        this.updateTitelHintergrundFarben();
    }
        
    //liest alle benötigten Einstellungen ein:
    private void holePreferences()
    {
    	// Handles three settings the same way: touchRadius, hgFarbe and t3dBreite. If a key is
    	// stored, its value goes into GLZeichnen. If not, as on the first start, the current
    	// GLZeichnen default is written, so every later start finds a value. The fallback passed
    	// to getFloat and getInt is the current GLZeichnen value.
    	SharedPreferences preferences = getPreferences(0); //0 bedeutet MODE_PRIVATE

		if (preferences.contains("touchRadius"))
		{
			//holt sich den Touchradius zurück:
			GLZeichnen.setTouchBedingungInProzent(preferences.getFloat("touchRadius", (float)GLZeichnen.getTouchBedingungInProzent()));
		}
		else
		{
			//sonst: speichert den Defaultwert:
			SharedPreferences.Editor editor = preferences.edit();
			editor.putFloat("touchRadius", (float)GLZeichnen.getTouchBedingungInProzent());
			// apply writes in the background and commit blocks until the write is done. The stored
			// value is the same either way.
			editor.apply();
		}

		if (preferences.contains("hgFarbe"))
		{
			//holt sich die Hintergrundfarbe zurück:
			GLZeichnen.setHGFarbe(preferences.getFloat("hgFarbe", (float)GLZeichnen.getHGFarbe()));
		}
		else //sonst: speichert den Defaultwert:
		{
			SharedPreferences.Editor editor = preferences.edit();
			editor.putFloat("hgFarbe", (float)GLZeichnen.getHGFarbe());
			editor.commit();
		}

		if (preferences.contains("t3dBreite"))
		{
			//holt sich die t3dBreite zurück:
			GLZeichnen.setzeAktT3dBreite(preferences.getInt("t3dBreite", GLZeichnen.holeAktT3dBreite()));
		}
		else //sonst: speichert den Defaultwert:
		{
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt("t3dBreite", GLZeichnen.holeAktT3dBreite()); 
			editor.apply();
		}
    }
    
    /**
     * Builds the options menu and turns items on or off by the current list sizes.
     * invalidateOptionsMenu calls after adding objects, loading files or toggling settings make
     * this run again, so titles and enabled states follow the data.
     */
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
    	// Inflates the menu and then corrects the titles of the two toggle items. The Clipping
    	// item names the state it would switch to, and it is only changed when ksrec is already
    	// set.
    	getMenuInflater().inflate(R.menu.activity_analy_main1, menu);
    		//ändert den Menütext in "Clipping ein" bzw. "Clipping aus":
			if (ksrec != null)
			{
				// The title names the action a tap would take: while clipping is possible the item
				// offers to turn it off, otherwise to turn it on.
				MenuItem itemClipping = menu.findItem(R.id.itemAnalyClipping);
				if (ksrec.getClippingMoeglich())
					itemClipping.setTitle(R.string.clippingAus);
	    		else
	    			itemClipping.setTitle(R.string.clippingEin);
			}
			
    		//setzt den Umschalt-Text je nach aktuellem Projektionstyp:
    		MenuItem itemProjektionsArt = menu.findItem(R.id.itemAnalyProjektionsArt);
    		// The title names the type a tap switches to. For projektionsTyp values other than 0
    		// and 1 the title from the menu resource stays.
    		switch (GLZeichnen.projektionsTyp)
    		{
    			case 0: itemProjektionsArt.setTitle(R.string.aufParallelProjektionUmschalten); break;
    			case 1: itemProjektionsArt.setTitle(R.string.aufZentralProjektionUmschalten); break;
    		}
    		//aktiviert den Punkt "Winkel-Berechnung", wenn mindestens eine Winkelberechnung möglich ist:
    		boolean berechnungMoeglich = false;
    		
    		// Each flag below enables one angle item: two lines, three points (vertex and one
    		// point on each leg), two vectors, or at least one line together with one plane.
    		boolean geradenMindestensZwei = false;
    		if (oL.getGeradenListe().size() > 1)
    			geradenMindestensZwei = true;
    		
    		boolean punkteMindestensDrei = false; //3 Punkte, damit 1 Winkel bestimmt werden kann
    		if (oL.getPunkteListe().size() > 2)
    			punkteMindestensDrei = true;
    		
    		boolean vektorenMindestensZwei = false; //2 Vektoren, damit 1 Winkel bestimmt werden kann
    		if (oL.getVektorListe().size() > 1)
    			vektorenMindestensZwei = true;
    		
    		boolean geradeUndEbene = false; //es muss mindestens eine Gerade und eine Ebene vorkommen
    		if (oL.getGeradenListe().size() > 0 && oL.getEbenenListe().size() > 0)
    			geradeUndEbene = true;
    		
    		// The angle submenu is enabled if any single angle item is. Example: 2 points, 1 line
    		// and 1 plane give false, false, false and true, so the submenu is on and only the
    		// line-plane item inside it is active.
    		if (geradenMindestensZwei || punkteMindestensDrei || vektorenMindestensZwei || geradeUndEbene)
    			berechnungMoeglich = true;
    		menu.findItem(R.id.itemAnalyWinkelBerechnungen).setEnabled(berechnungMoeglich);
    		//aktiviert weitere Menüpunkte entsprechend:
    		menu.findItem(R.id.itemAnalyWinkel2G).setEnabled(geradenMindestensZwei);
    		menu.findItem(R.id.itemAnalyWinkel3P).setEnabled(punkteMindestensDrei);
    		menu.findItem(R.id.itemAnalyWinkel2V).setEnabled(vektorenMindestensZwei);
    		menu.findItem(R.id.itemAnalyWinkelGE).setEnabled(geradeUndEbene);
    		
    		// A line through two points and a vector between two points are both built by tapping
    		// existing points, so at least two points must exist.
    		menu.findItem(R.id.itemAnalyNeueGerade2PForm).setEnabled(oL.getPunkteListe().size() > 1);
    		menu.findItem(R.id.itemAnalyNeuerVektor2P).setEnabled(oL.getPunkteListe().size() > 1);
    		
    		boolean vektorBerechnungMoeglich = false;
    		boolean vektorProduktMoeglich = false; //-> 2 Vektoren
    		// The vector product and the collinearity test need two vectors, the dependence test
    		// three. With exactly two vectors the vector submenu is enabled but the
    		// linear-dependence item inside it is not.
    		if (oL.getVektorListe().size() > 1)
    			vektorProduktMoeglich = true;
    		
    		boolean vektorenSinvollKollinear = false; //-> 2 Vektoren
    		if (oL.getVektorListe().size() > 1)
    			vektorenSinvollKollinear = true;
    		
    		boolean vektorenSinvollLinearAbhaengig = false; //-> 3 Vektoren
    		if (oL.getVektorListe().size() > 2)
    			vektorenSinvollLinearAbhaengig = true;

    		//es wird nur dann eine Berechnung mit Vektoren möglich, wenn mindestens eine mögliche Berechnung
    		//ausgewählt werden kann
    		if (vektorProduktMoeglich || vektorenSinvollKollinear || vektorenSinvollLinearAbhaengig)
    			vektorBerechnungMoeglich = true;
    		
    		menu.findItem(R.id.itemAnalyVektorBerechnungen).setEnabled(vektorBerechnungMoeglich);
    		//aktiviert die korrekten untergeordneten Menüpunkte:
    		menu.findItem(R.id.itemAnalyVektorProdukt).setEnabled(vektorProduktMoeglich);
    		menu.findItem(R.id.itemAnalyVektorenKollinear).setEnabled(vektorenSinvollKollinear);
    		menu.findItem(R.id.itemAnalyVektorenLinearAbhaengig).setEnabled(vektorenSinvollLinearAbhaengig);
    		
    		//nur, wenn 2 Objekte eingegeben wurden, kann der Abstand bzw. der Schnitt berechnet werden:
    		menu.findItem(R.id.itemAnalyAbstand).setEnabled(oL.summeObjekteFuerAbstandSchnitt() > 1);
			menu.findItem(R.id.itemAnalySchnitt).setEnabled(oL.summeObjekteFuerAbstandSchnitt() > 1);
			//wenn Objekte, Vektoren oder Texte da sind, soll der Menüpunkt anwählbar sein:
			menu.findItem(R.id.itemAnalyObjektListe).setEnabled(oL.summeObjekteFuerAbstandSchnitt() > 0 || oL.getVektorListe().size() > 0 || oL.getText3dListe().size() > 0);
			return true;
	}

	/**
	 * Each case either acts at once or starts a screen whose result comes back in onActivityResult
	 * under the request code given here. Every case that starts a screen overwrites the shared
	 * intent field, and every handled item returns true.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The default locale decides which help, learning and privacy pages open.
		Locale locale = Locale.getDefault();
		String datenschutzDateiName = "";
		String hilfeDateiName = "";
		String lernHilfeDateiName = "";
		switch (item.getItemId()) {
			// File items: loading opens the file chooser, saving opens the name dialog, and new
			// asks about unsaved data first when oL reports changes.
			case R.id.itemAnalyDateiLaden:
				dateiAuswahl();
				return true;
			case R.id.itemAnalyDateiSpeichern:
				dateiSpeichern();
				return true;
			case R.id.itemAnalyDateiNeu:
				dateiNeu();
				return true;
			case R.id.itemAnalyGeoHilfe:
			case R.id.itemAnalyGeoHilfe2:
				hilfeDateiName = "AnalyGeoAndroidHilfe.html";
				// Only the German language keeps the German page. Every other language gets the
				// English file, so a French locale opens AnalyGeoAndroidHilfe_en.html.
				if (!locale.getLanguage().toLowerCase().equals("de")) {
					hilfeDateiName = "AnalyGeoAndroidHilfe_en.html";
				}
				intent = new Intent(this.getBaseContext(), LernHilfe.class);
				intent.putExtra("keyAnalyGeoHilfeTitel", getString(R.string.hilfe));
				// The page is loaded from the app's assets under analyhelp. LernHilfe receives the
				// window title and this URL as extras, and the learning help below reuses the same
				// keys.
				intent.putExtra("keyAnalyGeoHilfeDatei", "file:///android_asset/analyhelp/" + hilfeDateiName);
				startActivity(intent);
				return true;
			case R.id.itemAnalyGeoLernHilfe:
			case R.id.itemAnalyGeoLernHilfe2:
				lernHilfeDateiName = "AnalyGeoLernHilfe.html"; // deutsch
				if (!locale.getLanguage().toLowerCase().equals("de")) {
					lernHilfeDateiName = "AnalyGeoLernHilfe_en.html"; // englisch
				}
				intent = new Intent(this.getBaseContext(), LernHilfe.class);
				intent.putExtra("keyAnalyGeoHilfeTitel", getString(R.string.lernHilfe));
				intent.putExtra("keyAnalyGeoHilfeDatei", "file:///android_asset/analyhelp/" + lernHilfeDateiName);
				startActivity(intent);
				return true;
			case R.id.itemAnalyGeoDatenschutz:
			case R.id.itemAnalyGeoDatenschutz2:
				// Datenschutzerklärung ausführlich
				datenschutzDateiName = "Datenschutz-AnalyGeo.html";
				if (!locale.getLanguage().toLowerCase().equals("de")) {
					datenschutzDateiName = "Datenschutz-AnalyGeo-en.html";
				}
				intent = new Intent(this.getBaseContext(), DatenschutzActivity.class);
				intent.putExtra("keyAnalyGeoDatenschutzTitel",
						getString(R.string.datenschutz));
				intent.putExtra("keyAnalyGeoDatenschutzDatei", "file:///android_asset/Datenschutz/" + datenschutzDateiName);
				startActivity(intent);
				return true;
			case R.id.itemAnalyInfo:
			case R.id.itemAnalyInfo2:
				// The info screen gets no extras and no result is expected.
				intent = new Intent(this, AnalyGeoInfo.class);
				startActivity(intent);
				return true;
			case R.id.itemAnalyProjektionsArt:
				// zwischen den beiden Projektionstypen umschalten
				switch (GLZeichnen.projektionsTyp) {
					case 0:
						GLZeichnen.projektionsTyp = 1;
						break;
					case 1:
						GLZeichnen.projektionsTyp = 0;
						break;
				}
				invalidateOptionsMenu();
				return true;
			case R.id.itemAnalyClipping:
				// Clipping erlauben/verbieten
				ksrec.setClippingMoeglich(!ksrec.getClippingMoeglich());
				invalidateOptionsMenu();
				return true;
			case R.id.itemAnalyKS3d:
				// KS3d Eingabemaske öffnen, Daten senden
				intent = new Intent(this, EingabeKS3d.class);
				// Einstellungen in KS3d;
				intent.putExtra("keyKS3dXl", ksrec.intervall.x.l);
				// The coordinate-system screen starts with the current axis intervals and the
				// axis, box and half-box flags. Its result under 200 keeps an interval only when
				// its left end is below its right end.
				intent.putExtra("keyKS3dXr", ksrec.intervall.x.r);
				intent.putExtra("keyKS3dYl", ksrec.intervall.y.l);
				intent.putExtra("keyKS3dYr", ksrec.intervall.y.r);
				intent.putExtra("keyKS3dZl", ksrec.intervall.z.l);
				intent.putExtra("keyKS3dZr", ksrec.intervall.z.r);
				intent.putExtra("keyKS3dAchsenZeichnen", ksrec.achsenSichtbar);
				intent.putExtra("keyKS3dQuaderZeichnen", ksrec.quaderZeichnen);
				intent.putExtra("keyKS3dHalbQuader", ksrec.halbQuader);
				// Maske aufrufen
				startActivityForResult(intent, 200);
				return true;
			case R.id.itemAnalyKS3dGitter:
				// KS3d Gittermaske öffnen, Daten senden
				intent = new Intent(this, EingabeKS3dGitter.class);
				// The grid screen gets the three on/off flags, each grid's position and its
				// with-points flag. The XY grid's position is ksrec.momentanesGitter.z, the XZ
				// grid's is y and the YZ grid's is x, and the result under 205 writes them back
				// the same way.
				intent.putExtra("keyXYGitterZeichnen", ksrec.gitterFlag.xy);
				intent.putExtra("keyXZGitterZeichnen", ksrec.gitterFlag.xz);
				intent.putExtra("keyYZGitterZeichnen", ksrec.gitterFlag.yz);
				intent.putExtra("keyXYGitterBei", ksrec.momentanesGitter.z);
				intent.putExtra("keyXZGitterBei", ksrec.momentanesGitter.y);
				intent.putExtra("keyYZGitterBei", ksrec.momentanesGitter.x);
				intent.putExtra("keyXYGitterMitPunkten", ksrec.xyGitterMitPunkten);
				intent.putExtra("keyXZGitterMitPunkten", ksrec.xzGitterMitPunkten);
				intent.putExtra("keyYZGitterMitPunkten", ksrec.yzGitterMitPunkten);
				// Maske aufrufen
				startActivityForResult(intent, 205);
				return true;
			case R.id.itemAnalyHGFarbe:
				// Hintergrundfarbe in Voreinstellungen ändern
				intent = new Intent(this.getBaseContext(), EingabeHintergrundFarbe.class);
				// The background screen gets the current gray level as a double. Its result under
				// 450 applies the new level, recolors the titles and stores the value.
				intent.putExtra("keyAnalyGeoHintergrundfarbe", GLZeichnen.getHGFarbe());
				startActivityForResult(intent, 450);
				return true;
			case R.id.itemAnalyTouchRadius:
				// Eingabe des TouchRadius
				intent = new Intent(this.getBaseContext(), EingabeTouchRadius.class);
				// The current touch radius (in percent, by the GLZeichnen method name) is the
				// preset. The result is stored in GLZeichnen and in the preferences.
				intent.putExtra("keyAnalyGeoTouchRadius", GLZeichnen.getTouchBedingungInProzent());
				startActivityForResult(intent, EingabeTouchRadius);
				return true;
			case R.id.itemAnalyT3dBreite:
				// Eingabe der 3D-Text-Breite
				intent = new Intent(this.getBaseContext(), EingabeT3dBreite.class);
				intent.putExtra("keyAnalyGeoT3dBreite", GLZeichnen.holeAktT3dBreite());
				startActivityForResult(intent, EingabeT3dBreite);
				return true;
			case R.id.itemAnalyNachkommaStellen:
				// Opens the decimal-places dialog. Its OK writes straight into KHMath.r_NKomma,
				// which all number output in this file uses.
				bearbeiteNachkomma();
				return true;
			case R.id.itemAnalyObjektListe:
				// The list of current objects must be built before ObjektAuswahl starts, because
				// the index it returns refers into oL.alleAktuellenObjekte.
				oL.erstelleAktuelleObjektListe();
				intent = new Intent(this, ObjektAuswahl.class);
				startActivityForResult(intent, ObjektAuswahl);
				return true;
			case R.id.itemAnalyAbstand:
				// Abstand markieren
				aRec.resetSchnittobjekte();
				// Arms a two-pick selection. update stores the first touched object, then the
				// second, and with schnittOderAbstand 0 runs GLZeichnen.bearbeiteAbstand. The
				// reset and schonGewaehlt = 0 drop any half-finished earlier pick.
				aRec.schnittOderAbstand = 0;
				aRec.schonGewaehlt = 0;
				aRec.auswahlModus = true;
				meldung(getString(R.string.erstesObjektWaehlen));
				return true;
			case R.id.itemAnalySchnitt:
				// Schnitt markieren
				aRec.resetSchnittobjekte();
				// Same two-pick flow, but schnittOderAbstand 1 makes the second touch run
				// GLZeichnen.bearbeiteSchnitt.
				aRec.schnittOderAbstand = 1;
				aRec.schonGewaehlt = 0;
				aRec.auswahlModus = true;
				meldung(getString(R.string.erstesObjektWaehlen));
				return true;
			// Eingabezweige:
			case R.id.itemAnalyNeuerPunkt:
				// neuesObjekt takes an object type number and chooses the input screen and the
				// request code from it. The same numbers appear as GLZeichnen.aktOT and in the
				// ObjektAusgabe.ausgabe calls, for example 50 for PunktTyp3d.
				neuesObjekt(50);
				return true;
			case R.id.itemAnalyNeueStrecke:
				neuesObjekt(67);
				return true;
			case R.id.itemAnalyNeuesPrisma:
				neuesObjekt(68);
				return true;
			case R.id.itemAnalyNeuerKreis:
				neuesObjekt(55);
				return true;
			case R.id.itemAnalyNeueEllipse:
				neuesObjekt(59);
				return true;
			case R.id.itemAnalyNeuerQuader:
				neuesObjekt(46);
				return true;
			case R.id.itemAnalyNeueF3d:
				neuesObjekt(48);
				return true;
			case R.id.itemAnalyNeueF3dPar:
				neuesObjekt(43);
				return true;
			case R.id.itemAnalyNeuerTorus:
				neuesObjekt(49);
				return true;
			case R.id.itemAnalyNeuesTetraeder:
				neuesObjekt(71);
				return true;
			case R.id.itemAnalyNeuePyramide:
				neuesObjekt(45);
				return true;
			case R.id.itemAnalyNeueKugel:
				neuesObjekt(54);
				return true;
			case R.id.itemAnalyNeuerKegel:
				neuesObjekt(47);
				return true;
			case R.id.itemAnalyNeuerZylinder:
				neuesObjekt(44);
				return true;
			case R.id.itemAnalyNeuer3dText:
				// The 3D text screen starts with preset values: anchor (0.1, 2, 8), first
				// direction (0, 1, 0), second direction (0, 0, 1) and stretch factor 1.5. Its
				// result under 260 rejects zero directions and stretch factors of 0 or less.
				intent = new Intent(this, EingabeText3d.class);
				intent.putExtra("key3dTextSX", 0.1);
				intent.putExtra("key3dTextSY", 2.0);
				intent.putExtra("key3dTextSZ", 8.0);
				intent.putExtra("key3dTextR1X", 0.0);
				intent.putExtra("key3dTextR1Y", 1.0);
				intent.putExtra("key3dTextR1Z", 0.0);
				intent.putExtra("key3dTextR2X", 0.0);
				intent.putExtra("key3dTextR2Y", 0.0);
				intent.putExtra("key3dTextR2Z", 1.0);
				intent.putExtra("key3dTextStreckfaktor", 1.5);
				startActivityForResult(intent, 260);
				return true;
			case R.id.itemAnalyNeueGerade2PForm:
				// Only a flag and a counter are set here. The two points are picked by later
				// touches in update, which then builds a dynamic Gerade3d linked to both points.
				oL.g2pWirdGewaehlt = true;
				oL.zaehlerFuerGerade = 0;
				meldung(getString(R.string.zweiVorhandenePunkteWaehlen));
				return true;
			case R.id.itemAnalyNeueGeradePRForm:
				neuesObjekt(52);
				return true;
			case R.id.itemAnalyNeuerVektor2P:
				// Arms the two-point vector pick. The first touched point gives the start, the
				// second the end, and update then adds the vector and clears the flag.
				oL.vektor2PWirdGewaehlt = true;
				oL.zaehlerFuerVektor2P = 0;
				meldung(getString(R.string.p1Waehlen));
				return true;
			case R.id.itemAnalyNeuerVektorAV:
				// The form must be stored before neuesObjekt(51), which branches on it: 1 asks for
				// start point and direction, 0 (below) for start and end point.
				vektorEingabeForm = 1;
				neuesObjekt(51);
				return true;
			case R.id.itemAnalyNeuerVektorAE:
				vektorEingabeForm = 0;
				neuesObjekt(51);
				return true;
			case R.id.itemAnalyNeueEbene3P:
				// Arms the three-point plane pick. update takes three touched points and builds a
				// dynamic plane only if they are not on one line.
				oL.e3pWirdGewaehlt = true;
				oL.zaehlerFuerEbene = 0;
				meldung(getString(R.string.dreiVorhandenePunkteWaehlen));
				return true;
			case R.id.itemAnalyNeueEbeneKForm:
				// Stores the form first, because neuesObjekt(53) picks the input screen from
				// ebenenEingabeForm.
				ebenenEingabeForm = 3;
				neuesObjekt(53);
				return true;
			case R.id.itemAnalyNeueEbenePUndNForm:
				ebenenEingabeForm = 2;
				neuesObjekt(53);
				return true;
			case R.id.itemAnalyNeueEbenePRForm:
				ebenenEingabeForm = 0;
				neuesObjekt(53);
				return true;
			case R.id.itemAnalyVektorProdukt:
				// Arms the vector product pick. The second touch must be a different vector, and
				// the result is a new dynamic vector at the first vector's start.
				oL.vektorProduktWirdGewaehlt = true;
				oL.zaehlerFuerVP = 0;
				meldung(getString(R.string.vektor1Waehlen));
				return true;
			case R.id.itemAnalySkalarProdukt:
				// Arms the scalar product pick. The result is only printed, and no object is
				// added.
				oL.skalarProduktWirdGewaehlt = true;
				oL.zaehlerFuerSP = 0;
				meldung(getString(R.string.vektor1Waehlen));
				return true;
			case R.id.itemAnalyWinkel3P:
				// Arms the three-point angle pick: vertex first, then one point on each leg.
				oL.winkel3pWirdGewaehlt = true;
				oL.zaehlerFuerWinkel3p = 0;
				meldung(getString(R.string.scheitelpunktWaehlen));
				return true;
			case R.id.itemAnalyWinkel2V:
				oL.winkel2VWirdGewaehlt = true;
				oL.zaehlerFuerWinkel2V = 0;
				meldung(getString(R.string.vektor1Waehlen));
				return true;
			case R.id.itemAnalyWinkel2G:
				oL.winkelGGWirdGewaehlt = true;
				oL.zaehlerFuerWinkelGG = 0;
				meldung(getString(R.string.gerade1Waehlen));
				return true;
			case R.id.itemAnalyWinkelGE:
				oL.winkelGEWirdGewaehlt = true;
				oL.zaehlerFuerWinkelGE = 0;
				meldung(getString(R.string.geradeWaehlen));
				return true;
			case R.id.itemAnalyVektorenKollinear:
				oL.vFuerKollinearWirdGewaehlt = true;
				oL.zaehlerFuerKollinear = 0;
				meldung(getString(R.string.vektor1Waehlen));
				return true;
			case R.id.itemAnalyVektorenLinearAbhaengig:
				oL.vFuerAbhaengigWirdGewaehlt = true;
				oL.zaehlerFuerAbhaengig = 0;
				meldung(getString(R.string.vektor1Waehlen));
				return true;
			default:
				// Items not handled here, including the help items of submenus, go to the
				// framework.
				return super.onOptionsItemSelected(item);
		}
	}

    /**
     * Request codes as matched in onActivityResult. Each value equals the code passed to
     * startActivityForResult by the menu or context handler that opened the input screen, often as
     * a literal number.
     */
    private static final int ACTIVITY_TITEL_GEBEN = 1;
    private static final int ACTIVITY_NEUER_VEKTOR = 10;
    private static final int ACTIVITY_NEUER_VEKTOR_AP_DV = 12;
    private static final int ACTIVITY_TITEL_HOLEN = 2;
    private static final int ACTIVITY_TABELLEN_VEKTOR_GEAENDERT = 15;
    private static final int ACTIVITY_TABELLEN_VEKTOR_AP_DV_GEAENDERT = 17;
    private static final int ACTIVITY_NAME_SPEICHERN = 20;
    private static final int ACTIVITY_ALTE_EXPORTIEREN_UND_NEUE_ERSTELLEN = 22;
    private static final int ACTIVITY_NAME_LADEN = 30;
    private static final int ACTIVITY_NEUER_PUNKT = 40;
    private static final int ACTIVITY_TABELLEN_PUNKT_GEAENDERT = 45;
    private static final int ACTIVITY_NEUE_GERADE = 50;
    private static final int ACTIVITY_TABELLEN_GERADE_GEAENDERT = 55;
    private static final int ACTIVITY_NEUE_KUGEL = 60;
    private static final int ACTIVITY_TABELLEN_KUGEL_GEAENDERT = 65;
    /**
     * ACTIVITY_NEUE_EBENE (71) reads a point and two directions, ACTIVITY_NEUE_EBENE_PRFORM (72)
     * reads a normal and d, and ACTIVITY_NEUE_EBENE_PNFORM (73) reads a point and a normal. This
     * matches what neuesObjekt asks for with each code.
     */
    private static final int ACTIVITY_NEUE_EBENE = 71;
    private static final int ACTIVITY_NEUE_EBENE_PRFORM = 72;
    private static final int ACTIVITY_NEUE_EBENE_PNFORM = 73;
    /**
     * The edit codes follow the same split: 76 reads a point and two directions, 77 a normal and
     * d, and 78 a point and a normal, as the plane edit item chooses by eingabeForm.
     */
    private static final int ACTIVITY_TABELLEN_EBENE_ARXRY_GEAENDERT = 76;
    private static final int ACTIVITY_TABELLEN_EBENE_PRFORM_GEAENDERT = 77;
    private static final int ACTIVITY_TABELLEN_EBENE_PNFORM_GEAENDERT = 78;
    private static final int ACTIVITY_NEUER_KEGEL = 80;
    private static final int ACTIVITY_TABELLEN_KEGEL_GEAENDERT = 85;
    private static final int ACTIVITY_NEUER_ZYLINDER = 90;
    private static final int ACTIVITY_TABELLEN_ZYLINDER_GEAENDERT = 95;
    private static final int ACTIVITY_NEUER_TORUS = 100;
    private static final int ACTIVITY_TABELLEN_TORUS_GEAENDERT = 105;
    private static final int ACTIVITY_NEUE_PYRAMIDE = 110;
    private static final int ACTIVITY_TABELLEN_PYRAMIDE_GEAENDERT = 115;
    private static final int ACTIVITY_NEUER_KREIS3D = 120;
    private static final int ACTIVITY_TABELLEN_KREIS3D_GEAENDERT = 125;
    private static final int ACTIVITY_NEUE_STRECKE3D = 130;
    private static final int ACTIVITY_TABELLEN_STRECKE3D_GEAENDERT = 135;
    private static final int ACTIVITY_NEUER_QUADER = 140;
    private static final int ACTIVITY_TABELLEN_QUADER_GEAENDERT = 145;
    private static final int ACTIVITY_NEUES_PRISMA = 150;
    private static final int ACTIVITY_TABELLEN_PRISMA_GEAENDERT = 155;
    private static final int ACTIVITY_NEUE_ELLIPSE3D = 160;
    private static final int ACTIVITY_TABELLEN_ELLIPSE3D_GEAENDERT = 165;
    private static final int ACTIVITY_NEUER_F3DTYP = 170;
    private static final int ACTIVITY_TABELLEN_F3DTYP_GEAENDERT = 175;
    private static final int ACTIVITY_NEUE_PARAMETERDARSTELLUNG = 180;
    private static final int ACTIVITY_TABELLEN_PARAMETERDARSTELLUNG_GEAENDERT = 185;
    private static final int ACTIVITY_KOORDINATENSYSTEM_GEAENDERT = 200;
    private static final int ACTIVITY_GITTER_GEAENDERT = 205;
    private static final int ACTIVITY_NEUES_TETRAEDER = 210;
    private static final int ACTIVITY_TABELLEN_TETRAEDER_GEAENDERT = 215;
    private static final int ACTIVITY_PROJEKTION_GEAENDERT = 250;
    private static final int ACTIVITY_NEUE_TEXT3D = 260;
    private static final int ACTIVITY_TABELLEN_TEXT3D_GEAENDERT = 265;
    private static final int ACTIVITY_EBENE_ZEICHNEN_GEAENDERT = 270;
    private static final int ACTIVITY_AUSWAHL_OBJEKT_HOLEN = 300;
    private static final int ACTIVITY_TOUCHRADIUS_GEAENDERT = 400;
    private static final int ACTIVITY_HGFARBE_GEAENDERT = 450;
    private static final int ACTIVITY_T3DBREITE_GEAENDERT = 500;

    // Handles results returned by other screens: creates or edits geometric objects and saves settings.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every case acts only on RESULT_OK with a non-null Intent, so a cancelled input screen
        // changes nothing. The Intent parameter hides the field of the same name. Edit cases cast
        // GLZeichnen.aktTouchObjekt to the type their menu item handled, so that object must still
        // be selected when the result arrives.
        Bundle extras;
        double d1, d2, d3, d4, d5, radius;
        ProjFlaechenTyp proj;
        String baum;

        // New-object cases take a color from GLZeichnen.neueFarbe, fill the fields, compute
        // derived values, add the object to oL and refresh the menu. Edit cases change the
        // selected object in place and most call oL.updateAbbildungenSchnitte so dependent
        // mappings and intersections follow.
        switch (requestCode) {
            // keyStringEingabe carries the edited text back. The same key carried the old text to
            // StringEingabe when the title was tapped.
            case ACTIVITY_TITEL_GEBEN:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    assert extras != null;
                    String titel = extras.getString("keyStringEingabe");
                    titelFenster.setText(titel);
                    titelFenster.invalidate();
                }
                break;
            case ACTIVITY_TITEL_HOLEN:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    assert extras != null;
                    String titel = extras.getString("keyStringEingabe");
                    xTitelFenster.setText(titel);
                    xTitelFenster.invalidate();
                }
                break;
            // A new vector from a start and an end point. The local vr hides the field of the same
            // name, and eingabeForm 0 later makes the edit item ask for start and end again.
            case ACTIVITY_NEUER_VEKTOR:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    VRTyp3d vr = new VRTyp3d();
                    assert extras != null;
                    vr.eingabeForm = 0;
                    // The reference vector starts with the vector's own color. The context menu
                    // can change the two colors separately through schluesselFuerFarbe 1 and 2.
                    vr.f = GLZeichnen.neueFarbe();
                    vr.refVFarbe = vr.f;
                    vr.ap.x = extras.getDouble("keyX1");
                    vr.ap.y = extras.getDouble("keyY1");
                    vr.ap.z = extras.getDouble("keyZ1");
                    vr.ep.x = extras.getDouble("keyX2");
                    vr.ep.y = extras.getDouble("keyY2");
                    vr.ep.z = extras.getDouble("keyZ2");
                    // dv is derived from ep and ap with KHMath.vDifferenz, the same call the
                    // vector pick uses for a direction from two points. refP starts at the end
                    // point, and KHMath.berechneT3dLageFuerV then places the label.
                    KHMath.vDifferenz(vr.ep, vr.ap, vr.dv);
                    vr.refP.copy(vr.ep);
                    KHMath.berechneT3dLageFuerV(vr, false);
                    oL.add(vr);
                    invalidateOptionsMenu();
                }
                break;
            // A new vector from a start point and a direction. eingabeForm 1 makes the edit item
            // show the start and direction fields again.
            case ACTIVITY_NEUER_VEKTOR_AP_DV:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    VRTyp3d vr = new VRTyp3d();
                    assert extras != null;
                    vr.eingabeForm = 1;
                    vr.f = GLZeichnen.neueFarbe();
                    vr.refVFarbe = vr.f;
                    vr.ap.x = extras.getDouble("keyX1");
                    vr.ap.y = extras.getDouble("keyY1");
                    vr.ap.z = extras.getDouble("keyZ1");
                    vr.dv.x = extras.getDouble("keyX2");
                    vr.dv.y = extras.getDouble("keyY2");
                    vr.dv.z = extras.getDouble("keyZ2");
                    // ep is ap plus dv, built by copying ap and adding dv. Example: ap (1, 0, 0)
                    // and dv (0, 2, 0) give ep (1, 2, 0).
                    vr.ep.copy(vr.ap);
                    vr.ep.add(vr.dv);
                    vr.refP.copy(vr.ep);
                    KHMath.berechneT3dLageFuerV(vr, false);
                    oL.add(vr);
                    invalidateOptionsMenu();
                }
                break;
            // Edit in start/end form. After the coordinates change, updateVPro, updateSPro and
            // updateAbbRecords refresh the product and mapping records that use this vector, so
            // derived objects follow it.
            case ACTIVITY_TABELLEN_VEKTOR_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    VRTyp3d vr = (VRTyp3d) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    vr.ap.x = extras.getDouble("keyX1");
                    vr.ap.y = extras.getDouble("keyY1");
                    vr.ap.z = extras.getDouble("keyZ1");
                    vr.ep.x = extras.getDouble("keyX2");
                    vr.ep.y = extras.getDouble("keyY2");
                    vr.ep.z = extras.getDouble("keyZ2");
                    KHMath.vDifferenz(vr.ep, vr.ap, vr.dv);
                    vr.refP.copy(vr.ep);
                    KHMath.berechneT3dLageFuerV(vr, false);
                    vr.updateVPro();
                    vr.updateSPro();
                    vr.updateAbbRecords();
                }
                break;
            // Edit in start/direction form: ep is rebuilt as ap plus dv, and the same dependent
            // records are refreshed.
            case ACTIVITY_TABELLEN_VEKTOR_AP_DV_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    VRTyp3d vr = (VRTyp3d) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    vr.ap.x = extras.getDouble("keyX1");
                    vr.ap.y = extras.getDouble("keyY1");
                    vr.ap.z = extras.getDouble("keyZ1");
                    vr.dv.x = extras.getDouble("keyX2");
                    vr.dv.y = extras.getDouble("keyY2");
                    vr.dv.z = extras.getDouble("keyZ2");
                    vr.ep.copy(vr.ap);
                    vr.ep.add(vr.dv);
                    vr.refP.copy(vr.ep);
                    KHMath.berechneT3dLageFuerV(vr, false);
                    vr.updateVPro();
                    vr.updateSPro();
                    vr.updateAbbRecords();
                }
                break;
            // An empty name only clears the export flag and saves nothing. Otherwise the name goes
            // either to grafikDateiName for an export or to dateiName. speichern then adds the
            // .gm3 form and stores that form back into dateiName.
            case ACTIVITY_NAME_SPEICHERN:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    assert extras != null;
                    String neuerName = extras.getString("keyDateiName");
                    if (neuerName.length() > 0) {
                        if (grafikExport) {
                            grafikDateiName = neuerName;
                            grafikExport(grafikDateiName, grafikSpeicherOrt);
                            grafikExport = false;
                        } else {
                            dateiName = neuerName;
                            speichern(dateiName, true);
                        }
                    }
                    else {
                        grafikExport = false;
                    }
                }
                break;
            // Reached when checkDatenSpeichernUndNeu found no file name yet. The drawing is saved
            // first and only then are the lists, the text window, the titles and the grid reset,
            // so the save still sees the old content.
            case ACTIVITY_ALTE_EXPORTIEREN_UND_NEUE_ERSTELLEN:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    assert extras != null;
                    String neuerName = extras.getString("keyDateiName");
                    if (neuerName.length() > 0) {
                        if (grafikExport) {
                            grafikDateiName = neuerName;
                            grafikExport(grafikDateiName, grafikSpeicherOrt);
                            grafikExport = false;
                        } else {
                            dateiName = neuerName;
                            speichern(dateiName, true);
                            oL.setDatenVeraendert(false);

                            oL.loescheAlleListenOhneNachfrage();
                            GLZeichnen.aktTextFensterInhalt = "";
                            tFenster.setText("");
                            initTitel();
                            GLZeichnen.resetKSGitter();
                        }
                    }
                    else {
                        grafikExport = false;
                    }
                }
                break;
            // The returned name becomes dateiName and is loaded. invalidateOptionsMenu then checks
            // the menu items against the loaded lists.
            case ACTIVITY_NAME_LADEN:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    assert extras != null;
                    String neuerName = extras.getString("keyDateiNameLaden");
                    if (neuerName.length() > 0) {
                        dateiName = neuerName;
                        dateiOhneDialogOeffnen(dateiName);
                        invalidateOptionsMenu();
                    }
                }
                break;
            // The label color follows the point color. keyName from the second row of the point
            // screen becomes the label text, and textObenZentrieren places it using the diagonal
            // length of the coordinate box.
            case ACTIVITY_NEUER_PUNKT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    PunktTyp3d pu = new PunktTyp3d();
                    pu.f = GLZeichnen.neueFarbe();
                    pu.t3.f = pu.f;
                    assert extras != null;
                    pu.p.x = extras.getDouble("keyX1");
                    pu.p.y = extras.getDouble("keyY1");
                    pu.p.z = extras.getDouble("keyZ1");
                    pu.t3.s = extras.getString("keyName");
                    pu.textObenZentrieren(ksrec.diagonalenLaenge());
                    oL.add(pu);
                    invalidateOptionsMenu();
                }
                break;
            // A point can be used by segments, angles, planes, lines, circles, a polar plane and a
            // tangent plane, so each of these is refreshed after the coordinates change.
            // oL.updateAbbildungenSchnitte runs last, once all direct users are up to date.
            case ACTIVITY_TABELLEN_PUNKT_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    PunktTyp3d pu = (PunktTyp3d) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    pu.p.x = extras.getDouble("keyX1");
                    pu.p.y = extras.getDouble("keyY1");
                    pu.p.z = extras.getDouble("keyZ1");
                    pu.t3.s = extras.getString("keyName");
                    pu.updateT3();
                    pu.updateStreckenText();
                    pu.updateWinkelText(oL.getWinkelListe());
                    pu.updateEbenen(oL.getEbenenListe());
                    pu.updateGeraden(oL.getGeradenListe());
                    pu.updateKreise(oL.getKreisListe());
                    pu.updatePolarebene();
                    pu.updateTangentialEbene();
                    oL.updateAbbildungenSchnitte();
                }
                break;
            // A new line from the first two rows of the screen and a name from the third. updateT3
            // places the label before the line is listed.
            case ACTIVITY_NEUE_GERADE:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Gerade3d gerade = new Gerade3d();
                    gerade.f = GLZeichnen.neueFarbe();
                    assert extras != null;
                    gerade.a.x = extras.getDouble("keyX1");
                    gerade.a.y = extras.getDouble("keyY1");
                    gerade.a.z = extras.getDouble("keyZ1");
                    gerade.r.x = extras.getDouble("keyX2");
                    gerade.r.y = extras.getDouble("keyY2");
                    gerade.r.z = extras.getDouble("keyZ2");
                    gerade.t3.s = extras.getString("keyName");
                    gerade.updateT3();
                    oL.add(gerade);
                    invalidateOptionsMenu();
                }
                break;
            // Unlike most edit cases, this one also needs a selected object, because it casts
            // aktTouchObjekt right away. Without one the result is dropped.
            case ACTIVITY_TABELLEN_GERADE_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null) && (GLZeichnen.aktTouchObjekt != null)) {
                    extras = intent.getExtras();
                    Gerade3d g = (Gerade3d) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    g.a.x = extras.getDouble("keyX1");
                    g.a.y = extras.getDouble("keyY1");
                    g.a.z = extras.getDouble("keyZ1");
                    g.r.x = extras.getDouble("keyX2");
                    g.r.y = extras.getDouble("keyY2");
                    g.r.z = extras.getDouble("keyZ2");
                    g.t3.s = extras.getString("keyName");
                    g.updateT3();
                    oL.updateAbbildungenSchnitte();
                }
                break;
            // The first three fields go into m and the fourth, labelled r= in the screen, into r.
            // updateT3 places the label before the object is listed.
            case ACTIVITY_NEUE_KUGEL:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Kugel kugel = new Kugel();
                    kugel.f = GLZeichnen.neueFarbe();
                    assert extras != null;
                    kugel.m.x = extras.getDouble("keyX1");
                    kugel.m.y = extras.getDouble("keyY1");
                    kugel.m.z = extras.getDouble("keyZ1");
                    kugel.r = extras.getDouble("keyW");
                    kugel.updateT3();
                    oL.add(kugel);
                    invalidateOptionsMenu();
                }
                break;
            // After m and r change, the points, circles, tangent plane and polar circle that
            // belong to this Kugel are refreshed, then the global mappings and intersections.
            // updateT3Offset comes last.
            case ACTIVITY_TABELLEN_KUGEL_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Kugel kugel = (Kugel) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    kugel.m.x = extras.getDouble("keyX1");
                    kugel.m.y = extras.getDouble("keyY1");
                    kugel.m.z = extras.getDouble("keyZ1");
                    kugel.r = extras.getDouble("keyW");
                    kugel.updateT3();
                    kugel.updateKugelPunkte();
                    kugel.updateKreise();
                    kugel.updateTangentialebeneNeu();
                    kugel.updatePolarkreis();
                    oL.updateAbbildungenSchnitte();
                    kugel.updateT3Offset();
                }
                break;
            // Plane from a point and two directions. eingabeForm and ausgabeForm 0 record that
            // form. berechneN and berechneD then derive n and d in that order, before the label is
            // placed.
            case ACTIVITY_NEUE_EBENE:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Ebene ebene = new Ebene();
                    ebene.transparent = true;
                    ebene.f = GLZeichnen.neueFarbe();
                    ebene.eingabeForm = 0;  // Aufpunkt und 2 Richtungsvektoren
                    ebene.ausgabeForm = 0;
                    assert extras != null;
                    ebene.a.x = extras.getDouble("keyX1");
                    ebene.a.y = extras.getDouble("keyY1");
                    ebene.a.z = extras.getDouble("keyZ1");
                    ebene.r1.x = extras.getDouble("keyX2");
                    ebene.r1.y = extras.getDouble("keyY2");
                    ebene.r1.z = extras.getDouble("keyZ2");
                    ebene.r2.x = extras.getDouble("keyX3");
                    ebene.r2.y = extras.getDouble("keyY3");
                    ebene.r2.z = extras.getDouble("keyZ3");
                    ebene.berechneN();
                    ebene.berechneD();
                    ebene.updateT3();
                    oL.add(ebene);
                    invalidateOptionsMenu();
                }
                break;
            // Coordinate form: the fields labelled a=, b= and c= fill n and the one labelled d=
            // fills d. eingabeForm 3 records this, and KHMath.berechnePRForm derives the point and
            // directions from it.
            case ACTIVITY_NEUE_EBENE_PRFORM:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Ebene ebene = new Ebene();
                    ebene.transparent = true;
                    ebene.eingabeForm = 3;
                    ebene.ausgabeForm = 3;
                    ebene.f = GLZeichnen.neueFarbe();
                    assert extras != null;
                    ebene.n.x = extras.getDouble("keyX1");
                    ebene.n.y = extras.getDouble("keyY1");
                    ebene.n.z = extras.getDouble("keyZ1");
                    ebene.d = extras.getDouble("keyW");
                    KHMath.berechnePRForm(ebene);
                    ebene.updateT3();
                    oL.add(ebene);
                    invalidateOptionsMenu();
                }
                break;
            // Point and normal form (eingabeForm 2). berechneDR1R2 derives d and both directions,
            // and berechneSpurpunkte computes the points used when the plane's trace points are
            // shown.
            case ACTIVITY_NEUE_EBENE_PNFORM:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Ebene ebene = new Ebene();
                    ebene.transparent = true;
                    ebene.eingabeForm = 2;
                    ebene.ausgabeForm = 2;
                    ebene.f = GLZeichnen.neueFarbe();
                    assert extras != null;
                    ebene.a.x = extras.getDouble("keyX1");
                    ebene.a.y = extras.getDouble("keyY1");
                    ebene.a.z = extras.getDouble("keyZ1");
                    ebene.n.x = extras.getDouble("keyX2");
                    ebene.n.y = extras.getDouble("keyY2");
                    ebene.n.z = extras.getDouble("keyZ2");
                    ebene.berechneDR1R2();
                    ebene.berechneSpurpunkte();
                    ebene.updateT3();
                    oL.add(ebene);
                    invalidateOptionsMenu();
                }
                break;
            // Edit of a plane entered by point and two directions. n, d and the trace points are
            // derived again before intersections update. The object must be selected, as the null
            // check requires.
            case ACTIVITY_TABELLEN_EBENE_ARXRY_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null) && (GLZeichnen.aktTouchObjekt != null)) {
                    extras = intent.getExtras();
                    Ebene ebene = (Ebene) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    ebene.a.x = extras.getDouble("keyX1");
                    ebene.a.y = extras.getDouble("keyY1");
                    ebene.a.z = extras.getDouble("keyZ1");
                    ebene.r1.x = extras.getDouble("keyX2");
                    ebene.r1.y = extras.getDouble("keyY2");
                    ebene.r1.z = extras.getDouble("keyZ2");
                    ebene.r2.x = extras.getDouble("keyX3");
                    ebene.r2.y = extras.getDouble("keyY3");
                    ebene.r2.z = extras.getDouble("keyZ3");
                    ebene.berechneN();
                    ebene.berechneD();
                    ebene.berechneSpurpunkte();
                    ebene.updateT3();
                    oL.updateAbbildungenSchnitte();
                }
                break;
            // Edit in coordinate form: the new n and d produce a new parameter form and new trace
            // points before mappings and intersections update.
            case ACTIVITY_TABELLEN_EBENE_PRFORM_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Ebene ebene = (Ebene) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    ebene.n.x = extras.getDouble("keyX1");
                    ebene.n.y = extras.getDouble("keyY1");
                    ebene.n.z = extras.getDouble("keyZ1");
                    ebene.d = extras.getDouble("keyW");
                    KHMath.berechnePRForm(ebene);
                    ebene.berechneSpurpunkte();
                    ebene.updateT3();
                    oL.updateAbbildungenSchnitte();
                }
                break;
            // Edit in point and normal form. As with the entry, d and both directions are derived
            // from a and n before the trace points are computed.
            case ACTIVITY_TABELLEN_EBENE_PNFORM_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null) && (GLZeichnen.aktTouchObjekt != null)) {
                    extras = intent.getExtras();
                    Ebene ebene = (Ebene) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    ebene.a.x = extras.getDouble("keyX1");
                    ebene.a.y = extras.getDouble("keyY1");
                    ebene.a.z = extras.getDouble("keyZ1");
                    ebene.n.x = extras.getDouble("keyX2");
                    ebene.n.y = extras.getDouble("keyY2");
                    ebene.n.z = extras.getDouble("keyZ2");
                    ebene.berechneDR1R2();
                    ebene.berechneSpurpunkte();
                    ebene.updateT3();
                    oL.updateAbbildungenSchnitte();
                }
                break;
            // The third row of the screen carries two values. Its x field, labelled r=, fills
            // basisKreis.r and its y field, labelled h=, fills hoehe. The base circle takes the
            // body's color so both are drawn alike.
            case ACTIVITY_NEUER_KEGEL:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Kegel kegel = new Kegel();
                    kegel.f = GLZeichnen.neueFarbe();
                    kegel.basisKreis.f = kegel.f;
                    assert extras != null;
                    kegel.basisKreis.m.x = extras.getDouble("keyX1");
                    kegel.basisKreis.m.y = extras.getDouble("keyY1");
                    kegel.basisKreis.m.z = extras.getDouble("keyZ1");
                    kegel.basisKreis.n.x = extras.getDouble("keyX2");
                    kegel.basisKreis.n.y = extras.getDouble("keyY2");
                    kegel.basisKreis.n.z = extras.getDouble("keyZ2");
                    // berechneMitte runs after all inputs are set, because it uses the base circle
                    // and hoehe read just above.
                    kegel.basisKreis.r = extras.getDouble("keyX3");
                    kegel.hoehe = extras.getDouble("keyY3");
                    kegel.berechneMitte();
                    kegel.updateT3();
                    oL.add(kegel);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_TABELLEN_KEGEL_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Kegel kegel = (Kegel) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    kegel.basisKreis.m.x = extras.getDouble("keyX1");
                    kegel.basisKreis.m.y = extras.getDouble("keyY1");
                    kegel.basisKreis.m.z = extras.getDouble("keyZ1");
                    kegel.basisKreis.n.x = extras.getDouble("keyX2");
                    kegel.basisKreis.n.y = extras.getDouble("keyY2");
                    kegel.basisKreis.n.z = extras.getDouble("keyZ2");
                    kegel.basisKreis.r = extras.getDouble("keyX3");
                    kegel.hoehe = extras.getDouble("keyY3");
                    kegel.berechneMitte();
                    kegel.updateT3();
                    oL.updateAbbildungenSchnitte();
                }
                break;
            // The same three-row layout as the Kegel case: base circle m and n, x of the third row
            // as basisKreis.r and y as hoehe, then berechneMitte and the label.
            case ACTIVITY_NEUER_ZYLINDER:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Zylinder zylinder = new Zylinder();
                    zylinder.f = GLZeichnen.neueFarbe();
                    assert extras != null;
                    zylinder.basisKreis.m.x = extras.getDouble("keyX1");
                    zylinder.basisKreis.m.y = extras.getDouble("keyY1");
                    zylinder.basisKreis.m.z = extras.getDouble("keyZ1");
                    zylinder.basisKreis.n.x = extras.getDouble("keyX2");
                    zylinder.basisKreis.n.y = extras.getDouble("keyY2");
                    zylinder.basisKreis.n.z = extras.getDouble("keyZ2");
                    zylinder.basisKreis.r = extras.getDouble("keyX3");
                    zylinder.hoehe = extras.getDouble("keyY3");
                    zylinder.berechneMitte();
                    zylinder.updateT3();
                    oL.add(zylinder);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_TABELLEN_ZYLINDER_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Zylinder zylinder = (Zylinder) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    zylinder.basisKreis.m.x = extras.getDouble("keyX1");
                    zylinder.basisKreis.m.y = extras.getDouble("keyY1");
                    zylinder.basisKreis.m.z = extras.getDouble("keyZ1");
                    zylinder.basisKreis.n.x = extras.getDouble("keyX2");
                    zylinder.basisKreis.n.y = extras.getDouble("keyY2");
                    zylinder.basisKreis.n.z = extras.getDouble("keyZ2");
                    zylinder.basisKreis.r = extras.getDouble("keyX3");
                    zylinder.hoehe = extras.getDouble("keyY3");
                    zylinder.berechneMitte();
                    zylinder.updateT3();
                    oL.updateAbbildungenSchnitte();
                }
                break;
            // The third row's x field (label r1=) fills basisKreis.r and its y field (label r2=)
            // fills orthoRadius. No berechneMitte call is made for this type.
            case ACTIVITY_NEUER_TORUS:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Torus torus = new Torus();
                    torus.f = GLZeichnen.neueFarbe();
                    assert extras != null;
                    torus.basisKreis.m.x = extras.getDouble("keyX1");
                    torus.basisKreis.m.y = extras.getDouble("keyY1");
                    torus.basisKreis.m.z = extras.getDouble("keyZ1");
                    torus.basisKreis.n.x = extras.getDouble("keyX2");
                    torus.basisKreis.n.y = extras.getDouble("keyY2");
                    torus.basisKreis.n.z = extras.getDouble("keyZ2");
                    torus.basisKreis.r = extras.getDouble("keyX3");
                    torus.orthoRadius = extras.getDouble("keyY3");
                    torus.updateT3();
                    oL.add(torus);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_TABELLEN_TORUS_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Torus torus = (Torus) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    torus.basisKreis.m.x = extras.getDouble("keyX1");
                    torus.basisKreis.m.y = extras.getDouble("keyY1");
                    torus.basisKreis.m.z = extras.getDouble("keyZ1");
                    torus.basisKreis.n.x = extras.getDouble("keyX2");
                    torus.basisKreis.n.y = extras.getDouble("keyY2");
                    torus.basisKreis.n.z = extras.getDouble("keyZ2");
                    torus.basisKreis.r = extras.getDouble("keyX3");
                    torus.orthoRadius = extras.getDouble("keyY3");
                    torus.updateT3();
                    oL.updateAbbildungenSchnitte();
                }
                break;
            // The fourth row's three fields, labelled l=, b= and h= in the screen, fill l, b and
            // h. The corner points are computed first, then the centre, then the label, because
            // each step uses the one before.
            case ACTIVITY_NEUE_PYRAMIDE:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Pyramide obj = new Pyramide();
                    obj.f = GLZeichnen.neueFarbe();
                    assert extras != null;
                    obj.eckpunkt.x = extras.getDouble("keyX1");
                    obj.eckpunkt.y = extras.getDouble("keyY1");
                    obj.eckpunkt.z = extras.getDouble("keyZ1");
                    obj.richtung1.x = extras.getDouble("keyX2");
                    obj.richtung1.y = extras.getDouble("keyY2");
                    obj.richtung1.z = extras.getDouble("keyZ2");
                    obj.richtung2.x = extras.getDouble("keyX3");
                    obj.richtung2.y = extras.getDouble("keyY3");
                    obj.richtung2.z = extras.getDouble("keyZ3");
                    obj.l = extras.getDouble("keyX4");
                    obj.b = extras.getDouble("keyY4");
                    obj.h = extras.getDouble("keyZ4");
                    obj.berechnePunkte();
                    obj.berechneMitte();
                    obj.updateT3();
                    oL.add(obj);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_TABELLEN_PYRAMIDE_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Pyramide obj = (Pyramide) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    obj.eckpunkt.x = extras.getDouble("keyX1");
                    obj.eckpunkt.y = extras.getDouble("keyY1");
                    obj.eckpunkt.z = extras.getDouble("keyZ1");
                    obj.richtung1.x = extras.getDouble("keyX2");
                    obj.richtung1.y = extras.getDouble("keyY2");
                    obj.richtung1.z = extras.getDouble("keyZ2");
                    obj.richtung2.x = extras.getDouble("keyX3");
                    obj.richtung2.y = extras.getDouble("keyY3");
                    obj.richtung2.z = extras.getDouble("keyZ3");
                    obj.l = extras.getDouble("keyX4");
                    obj.b = extras.getDouble("keyY4");
                    obj.h = extras.getDouble("keyZ4");
                    obj.berechnePunkte();
                    obj.berechneMitte();
                    obj.updateT3();
                    oL.updateAbbildungenSchnitte();
                }
                break;
            // initT3 and then t3.geradeRichten set up the label after m, n and r are stored.
            case ACTIVITY_NEUER_KREIS3D:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Kreis3d kreis3d = new Kreis3d();
                    kreis3d.f = GLZeichnen.neueFarbe();
                    assert extras != null;
                    kreis3d.m.x = extras.getDouble("keyX1");
                    kreis3d.m.y = extras.getDouble("keyY1");
                    kreis3d.m.z = extras.getDouble("keyZ1");
                    kreis3d.n.x = extras.getDouble("keyX2");
                    kreis3d.n.y = extras.getDouble("keyY2");
                    kreis3d.n.z = extras.getDouble("keyZ2");
                    kreis3d.r = extras.getDouble("keyX3");
                    kreis3d.initT3();
                    kreis3d.t3.geradeRichten();
                    oL.add(kreis3d);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_TABELLEN_KREIS3D_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Kreis3d kreis3d = (Kreis3d) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    kreis3d.m.x = extras.getDouble("keyX1");
                    kreis3d.m.y = extras.getDouble("keyY1");
                    kreis3d.m.z = extras.getDouble("keyZ1");
                    kreis3d.n.x = extras.getDouble("keyX2");
                    kreis3d.n.y = extras.getDouble("keyY2");
                    kreis3d.n.z = extras.getDouble("keyZ2");
                    kreis3d.r = extras.getDouble("keyX3");
                    kreis3d.initT3();
                    kreis3d.t3.geradeRichten();
                    oL.updateAbbildungenSchnitte();
                }
                break;
            // Strecke3d keeps its color in farbe, not in f. berechneT3Lage places the label from
            // both end points.
            case ACTIVITY_NEUE_STRECKE3D:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Strecke3d str3d = new Strecke3d();
                    str3d.farbe = GLZeichnen.neueFarbe();
                    assert extras != null;
                    str3d.p1.p.x = extras.getDouble("keyX1");
                    str3d.p1.p.y = extras.getDouble("keyY1");
                    str3d.p1.p.z = extras.getDouble("keyZ1");
                    str3d.p2.p.x = extras.getDouble("keyX2");
                    str3d.p2.p.y = extras.getDouble("keyY2");
                    str3d.p2.p.z = extras.getDouble("keyZ2");
                    str3d.berechneT3Lage();
                    oL.add(str3d);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_TABELLEN_STRECKE3D_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Strecke3d str3d = (Strecke3d) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    str3d.p1.p.x = extras.getDouble("keyX1");
                    str3d.p1.p.y = extras.getDouble("keyY1");
                    str3d.p1.p.z = extras.getDouble("keyZ1");
                    str3d.p2.p.x = extras.getDouble("keyX2");
                    str3d.p2.p.y = extras.getDouble("keyY2");
                    str3d.p2.p.z = extras.getDouble("keyZ2");
                    str3d.berechneT3Lage();
                    // The end point labels are recomputed with zero offsets after the segment
                    // moves.
                    str3d.p1.updateT3(0.0, 0.0, 0.0);
                    str3d.p2.updateT3(0.0, 0.0, 0.0);
                    oL.updateAbbildungenSchnitte();
                }
                break;
            // Same four-row layout as the Pyramide case: a corner, two directions and l, b, h. The
            // points are computed before the centre.
            case ACTIVITY_NEUER_QUADER:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Quader3d quader3d = new Quader3d();
                    quader3d.f = GLZeichnen.neueFarbe();
                    assert extras != null;
                    quader3d.eckpunkt.x = extras.getDouble("keyX1");
                    quader3d.eckpunkt.y = extras.getDouble("keyY1");
                    quader3d.eckpunkt.z = extras.getDouble("keyZ1");
                    quader3d.r1.x = extras.getDouble("keyX2");
                    quader3d.r1.y = extras.getDouble("keyY2");
                    quader3d.r1.z = extras.getDouble("keyZ2");
                    quader3d.r2.x = extras.getDouble("keyX3");
                    quader3d.r2.y = extras.getDouble("keyY3");
                    quader3d.r2.z = extras.getDouble("keyZ3");
                    quader3d.l = extras.getDouble("keyX4");
                    quader3d.b = extras.getDouble("keyY4");
                    quader3d.h = extras.getDouble("keyZ4");
                    quader3d.berechnePunkte();
                    quader3d.berechneMitte();
                    quader3d.updateT3();
                    oL.add(quader3d);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_TABELLEN_QUADER_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Quader3d quader3d = (Quader3d) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    quader3d.eckpunkt.x = extras.getDouble("keyX1");
                    quader3d.eckpunkt.y = extras.getDouble("keyY1");
                    quader3d.eckpunkt.z = extras.getDouble("keyZ1");
                    quader3d.r1.x = extras.getDouble("keyX2");
                    quader3d.r1.y = extras.getDouble("keyY2");
                    quader3d.r1.z = extras.getDouble("keyZ2");
                    quader3d.r2.x = extras.getDouble("keyX3");
                    quader3d.r2.y = extras.getDouble("keyY3");
                    quader3d.r2.z = extras.getDouble("keyZ3");
                    quader3d.l = extras.getDouble("keyX4");
                    quader3d.b = extras.getDouble("keyY4");
                    quader3d.h = extras.getDouble("keyZ4");
                    quader3d.berechnePunkte();
                    quader3d.berechneMitte();
                    quader3d.updateT3();
                    oL.updateAbbildungenSchnitte();
                }
                break;
            // Prisma from a base centre, a vector to the top face, and a third row whose x field
            // is the radius and whose y field is the corner count.
            case ACTIVITY_NEUES_PRISMA:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Prisma p = new Prisma();
                    p.f = GLZeichnen.neueFarbe();
                    assert extras != null;
                    p.m.x = extras.getDouble("keyX1");
                    p.m.y = extras.getDouble("keyY1");
                    p.m.z = extras.getDouble("keyZ1");
                    p.vZurDeckflaeche.x = extras.getDouble("keyX2");
                    p.vZurDeckflaeche.y = extras.getDouble("keyY2");
                    p.vZurDeckflaeche.z = extras.getDouble("keyZ2");
                    p.radius = extras.getDouble("keyX3");
                    // The corner count arrives as a double and is rounded: 4.6 gives 5 corners.
                    // Below 3 the break leaves the whole switch, so the prism is not added and the
                    // menu is not refreshed.
                    int anzEcken = (int) Math.round(extras.getDouble("keyY3"));
                    if (anzEcken<3) {
                        break;
                    }
                    // Base corners, top, normal and centre are built in this order, each from the
                    // results before it.
                    p.berechneBasisPunkteRegelmaessig(anzEcken);
                    p.berechneDecke();
                    p.berechneN();
                    p.berechneMitte();
                    p.updateT3();
                    oL.add(p);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_TABELLEN_PRISMA_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Prisma p = (Prisma) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    // The corner count is rounded as when creating. Below 3 corners the break
                    // leaves the switch before any field of the prism is changed.
                    int anzEcken = (int) Math.round(extras.getDouble("keyY3"));
                    if (anzEcken<3) {
                        break;
                    }
                    p.m.x = extras.getDouble("keyX1");
                    p.m.y = extras.getDouble("keyY1");
                    p.m.z = extras.getDouble("keyZ1");
                    p.vZurDeckflaeche.x = extras.getDouble("keyX2");
                    p.vZurDeckflaeche.y = extras.getDouble("keyY2");
                    p.vZurDeckflaeche.z = extras.getDouble("keyZ2");
                    p.radius = extras.getDouble("keyX3");
                    // The checked corner count rebuilds the base with the same steps as a new
                    // prism.
                    p.berechneBasisPunkteRegelmaessig(anzEcken);
                    p.berechneDecke();
                    p.berechneN();

                    p.berechneMitte();
                    p.updateT3();
                    oL.updateAbbildungenSchnitte();
                }
                break;
            // The normal is stored first, and KHMath.berechneR1R2AusN fills ra and rb from it. The
            // third row's x and y fields, labelled a= and b=, are stored after that.
            case ACTIVITY_NEUE_ELLIPSE3D:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Ellipse3d obj = new Ellipse3d();
                    obj.f = GLZeichnen.neueFarbe();
                    assert extras != null;
                    obj.m.p.x = extras.getDouble("keyX1");
                    obj.m.p.y = extras.getDouble("keyY1");
                    obj.m.p.z = extras.getDouble("keyZ1");
                    obj.n.x = extras.getDouble("keyX2");
                    obj.n.y = extras.getDouble("keyY2");
                    obj.n.z = extras.getDouble("keyZ2");
                    KHMath.berechneR1R2AusN(obj.n, obj.ra, obj.rb);
                    obj.a = extras.getDouble("keyX3");
                    obj.b = extras.getDouble("keyY3");
                    obj.updateT3();
                    oL.add(obj);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_TABELLEN_ELLIPSE3D_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Ellipse3d obj = (Ellipse3d) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    obj.m.p.x = extras.getDouble("keyX1");
                    obj.m.p.y = extras.getDouble("keyY1");
                    obj.m.p.z = extras.getDouble("keyZ1");
                    obj.n.x = extras.getDouble("keyX2");
                    obj.n.y = extras.getDouble("keyY2");
                    obj.n.z = extras.getDouble("keyZ2");
                    KHMath.berechneR1R2AusN(obj.n, obj.ra, obj.rb);
                    obj.a = extras.getDouble("keyX3");
                    obj.b = extras.getDouble("keyY3");
                    obj.updateT3();
                    oL.updateAbbildungenSchnitte();
                }
                break;
            // The term string from the screen is stored in term, and erzeugeBaum builds the
            // object's tree from it before the object is listed.
            case ACTIVITY_NEUER_F3DTYP:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    assert extras != null;
                    baum = extras.getString("keyF3d");
                    F3dTyp f3d = new F3dTyp();
                    f3d.term = baum;
                    // erzeugeBaum has to run after term is set, since it builds from that string.
                    f3d.erzeugeBaum();
                    oL.add(f3d);
                    invalidateOptionsMenu();
                }
                break;
            // Edit: the new term replaces the old one and the tree is rebuilt. No intersection
            // update follows for this type.
            case ACTIVITY_TABELLEN_F3DTYP_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    assert extras != null;
                    baum = extras.getString("keyF3d");
                    F3dTyp f3d = (F3dTyp) GLZeichnen.aktTouchObjekt;
                    f3d.term = baum;
                    f3d.erzeugeBaum();
                }
                break;
            // Three coordinate terms and a parameter range. The terms are stored first, then the
            // range is checked, and erzeugeBaum builds the trees at the end.
            case ACTIVITY_NEUE_PARAMETERDARSTELLUNG:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    assert extras != null;
                    String xBaum = extras.getString("keyF3dParX");
                    String yBaum = extras.getString("keyF3dParY");
                    String zBaum = extras.getString("keyF3dParZ");
                    double von = extras.getDouble("keyF3dParVonT");
                    double bis = extras.getDouble("keyF3dParBisT");
                    F3dParTyp f3dPar = new F3dParTyp();
                    f3dPar.xTerm = xBaum;
                    f3dPar.yTerm = yBaum;
                    f3dPar.zTerm = zBaum;
                    // The range is taken only if von < bis. Example: von 2 and bis 1 keep the
                    // interval F3dParTyp already has.
                    if (von < bis) {
                        f3dPar.intervall.l = von;
                        f3dPar.intervall.r = bis;
                    }
                    f3dPar.erzeugeBaum();
                    oL.add(f3dPar);
                    invalidateOptionsMenu();
                }
                break;
            // Edit of a parametric object: the same rules as when creating, with the range again
            // accepted only when von < bis.
            case ACTIVITY_TABELLEN_PARAMETERDARSTELLUNG_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    assert extras != null;
                    String xBaum = extras.getString("keyF3dParX");
                    String yBaum = extras.getString("keyF3dParY");
                    String zBaum = extras.getString("keyF3dParZ");
                    double von = extras.getDouble("keyF3dParVonT");
                    double bis = extras.getDouble("keyF3dParBisT");
                    F3dParTyp f3dPar = (F3dParTyp) GLZeichnen.aktTouchObjekt;
                    f3dPar.xTerm = xBaum;
                    f3dPar.yTerm = yBaum;
                    f3dPar.zTerm = zBaum;
                    if (von < bis) {
                        f3dPar.intervall.l = von;
                        f3dPar.intervall.r = bis;
                    }
                    f3dPar.erzeugeBaum();
                }
                break;
            // New coordinate-system settings. Each axis interval and the box flags come back from
            // the screen that got the current values under code 200.
            case ACTIVITY_KOORDINATENSYSTEM_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    assert extras != null;
                    d1 = extras.getDouble("keyKS3dXl");
                    d2 = extras.getDouble("keyKS3dXr");
                    d3 = extras.getDouble("keyKS3dYl");
                    d4 = extras.getDouble("keyKS3dYr");
                    d5 = extras.getDouble("keyKS3dZl");
                    // radius holds the right z bound here. The local variable is simply reused for
                    // it.
                    radius = extras.getDouble("keyKS3dZr");
                    boolean flagAchsenSichtbar = extras.getBoolean("keyKS3dAchsenZeichnen");
                    boolean flagQuaderZeichnen = extras.getBoolean("keyKS3dQuaderZeichnen");
                    boolean flagHalbQuader = extras.getBoolean("keyKS3dHalbQuader");
                    // Each axis is replaced only if its left end is below its right end. Example:
                    // x from 5 to -5 is ignored while y and z may still change. ksrec.update runs
                    // afterwards in every case.
                    if (d1 < d2) {
                        ksrec.intervall.x.l = d1;
                        ksrec.intervall.x.r = d2;
                    }
                    if (d3 < d4) {
                        ksrec.intervall.y.l = d3;
                        ksrec.intervall.y.r = d4;
                    }
                    if (d5 < radius) {
                        ksrec.intervall.z.l = d5;
                        ksrec.intervall.z.r = radius;
                    }
                    ksrec.achsenSichtbar = flagAchsenSichtbar;
                    ksrec.quaderZeichnen = flagQuaderZeichnen;
                    // The half-box flag is only taken while the box is drawn. Otherwise its old
                    // value stays.
                    if (ksrec.quaderZeichnen) {
                        ksrec.halbQuader = flagHalbQuader;
                    }
                    // Recomputes ksrec from the new intervals and flags. It runs even when every
                    // interval was rejected.
                    ksrec.update();
                }
                break;
            // Grid flags and with-points flags are taken as they come. Each grid position is
            // checked separately.
            case ACTIVITY_GITTER_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    assert extras != null;
                    ksrec.gitterFlag.xy = extras.getBoolean("keyXYGitterZeichnen");
                    ksrec.gitterFlag.xz = extras.getBoolean("keyXZGitterZeichnen");
                    ksrec.gitterFlag.yz = extras.getBoolean("keyYZGitterZeichnen");
                    // Gitterpunkte zeichnen
                    ksrec.xyGitterMitPunkten = extras.getBoolean("keyXYGitterMitPunkten");
                    ksrec.xzGitterMitPunkten = extras.getBoolean("keyXZGitterMitPunkten");
                    ksrec.yzGitterMitPunkten = extras.getBoolean("keyYZGitterMitPunkten");
                    double dummyWert;
                    dummyWert = extras.getDouble("keyXYGitterBei");
                    // A grid position is accepted only inside the interval of the axis it is
                    // measured on. Example: with z in [-5, 5], an XY grid at 7 keeps its previous
                    // position.
                    if (KHMath.liegtImIntervall(dummyWert, ksrec.intervall.z))  {
                        ksrec.momentanesGitter.z = dummyWert;
                    }
                    dummyWert = extras.getDouble("keyXZGitterBei");
                    if (KHMath.liegtImIntervall(dummyWert, ksrec.intervall.y))  {
                        ksrec.momentanesGitter.y = dummyWert;
                    }
                    dummyWert = extras.getDouble("keyYZGitterBei");
                    if (KHMath.liegtImIntervall(dummyWert, ksrec.intervall.x))  {
                        ksrec.momentanesGitter.x = dummyWert;
                    }
                }
                break;
            // The first row gives p1, the second the normal, and the x field of the third row
            // (label a=) gives l.
            case ACTIVITY_NEUES_TETRAEDER:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Tetraeder tetraeder = new Tetraeder();
                    tetraeder.f = GLZeichnen.neueFarbe();
                    assert extras != null;
                    tetraeder.p1.x = extras.getDouble("keyX1");
                    tetraeder.p1.y = extras.getDouble("keyY1");
                    tetraeder.p1.z = extras.getDouble("keyZ1");
                    tetraeder.normale.x = extras.getDouble("keyX2");
                    tetraeder.normale.y = extras.getDouble("keyY2");
                    tetraeder.normale.z = extras.getDouble("keyZ2");
                    tetraeder.l = extras.getDouble("keyX3");
                    // Vertices first, then the surrounding cube, then the label, each from the
                    // results before it.
                    tetraeder.berechnePunkte();
                    tetraeder.berechneUmrandendenWuerfel();
                    tetraeder.updateT3();
                    oL.add(tetraeder);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_TABELLEN_TETRAEDER_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Tetraeder tetraeder = (Tetraeder) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    tetraeder.p1.x = extras.getDouble("keyX1");
                    tetraeder.p1.y = extras.getDouble("keyY1");
                    tetraeder.p1.z = extras.getDouble("keyZ1");
                    tetraeder.normale.x = extras.getDouble("keyX2");
                    tetraeder.normale.y = extras.getDouble("keyY2");
                    tetraeder.normale.z = extras.getDouble("keyZ2");
                    tetraeder.l = extras.getDouble("keyX3");
                    tetraeder.berechnePunkte();
                    tetraeder.berechneUmrandendenWuerfel();
                    tetraeder.updateT3();
                }
                break;
            // Applies the projection settings chosen in EingabeProjektion to the selected object's
            // projection record.
            case ACTIVITY_PROJEKTION_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    // The record is edited in place. If the selected object has none, the case
                    // ends before anything is read.
                    proj = GLZeichnen.holeAktObjektProjektion();
                    if (proj == null) {
                        break;
                    }
                    assert extras != null;
                    // XY Flaeche
                    proj.xy = extras.getBoolean("keyProjQXY");
                    proj.xyVerbinden = extras.getBoolean("keyProjXYVerbinden");
                    // XZ Flaeche
                    proj.xz = extras.getBoolean("keyProjXZ");
                    proj.xzVerbinden = extras.getBoolean("keyProjXZVerbinden");
                    // YZ Flaeche
                    proj.yz = extras.getBoolean("keyProjYZ");
                    proj.yzVerbinden = extras.getBoolean("keyProjYZVerbinden");
                    // Projektionsflächen
                    proj.u = extras.getBoolean("keyProjQXYUnten");
                    proj.o = extras.getBoolean("keyProjQXYOben");
                    proj.l = extras.getBoolean("keyProjQXZLinks");
                    proj.r = extras.getBoolean("keyProjQXZRechts");
                    proj.h = extras.getBoolean("keyProjQYZHinten");
                    proj.v = extras.getBoolean("keyProjQYZVorn");
                    // Marks the data as changed so the next save prompt sees the new projection
                    // settings.
                    oL.setDatenVeraendert(true);
                }
                break;
            // A new Text3d is filled directly from the extras, so a rejected input just drops the
            // new object.
            case ACTIVITY_NEUE_TEXT3D:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Text3d text3d = new Text3d();
                    assert extras != null;
                    text3d.a.x = extras.getDouble("key3dTextSX");
                    text3d.a.y = extras.getDouble("key3dTextSY");
                    text3d.a.z = extras.getDouble("key3dTextSZ");
                    text3d.r1.x = extras.getDouble("key3dTextR1X");
                    text3d.r1.y = extras.getDouble("key3dTextR1Y");
                    text3d.r1.z = extras.getDouble("key3dTextR1Z");
                    text3d.r2.x = extras.getDouble("key3dTextR2X");
                    text3d.r2.y = extras.getDouble("key3dTextR2Y");
                    text3d.r2.z = extras.getDouble("key3dTextR2Z");
                    text3d.s = extras.getString("key3dTextString");
                    text3d.streckFaktor = extras.getDouble("key3dTextStreckfaktor");
                    // sinnvolle Eingabe prüfen
                    if ((KHMath.nullVektor(text3d.r1))||(KHMath.nullVektor(text3d.r2))) {
                        // A zero first or second direction ends the case without adding the text.
                        break;
                    }
                    // KHMath.parmLE rejects a stretch factor of 0 or less, such as -1, and the
                    // text is not added.
                    if (KHMath.parmLE(text3d.streckFaktor, 0.0)) {
                        break;
                    }
                    // berechneNorm runs after both direction vectors are checked and set.
                    text3d.berechneNorm();
                    oL.add(text3d);
                    invalidateOptionsMenu();
                }
                break;
            case ACTIVITY_TABELLEN_TEXT3D_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Text3d text3d = (Text3d) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    // Values are read into temporaries first, so a rejected input leaves the
                    // selected text exactly as it was.
                    Punkt3d t3dAnchor = new Punkt3d();
                    Punkt3d t3dDirection1 = new Punkt3d();
                    Punkt3d t3dDirection2 = new Punkt3d();
                    t3dAnchor.x = extras.getDouble("key3dTextSX");
                    t3dAnchor.y = extras.getDouble("key3dTextSY");
                    t3dAnchor.z = extras.getDouble("key3dTextSZ");
                    t3dDirection1.x = extras.getDouble("key3dTextR1X");
                    t3dDirection1.y = extras.getDouble("key3dTextR1Y");
                    t3dDirection1.z = extras.getDouble("key3dTextR1Z");
                    t3dDirection2.x = extras.getDouble("key3dTextR2X");
                    t3dDirection2.y = extras.getDouble("key3dTextR2Y");
                    t3dDirection2.z = extras.getDouble("key3dTextR2Z");
                    String t3dText = extras.getString("key3dTextString");
                    double t3dStreckFaktor = extras.getDouble("key3dTextStreckfaktor");
                    // sinnvolle Eingabe prüfen
                    if ((KHMath.nullVektor(t3dDirection1))||(KHMath.nullVektor(t3dDirection2))) {
                        break;
                    }
                    if (KHMath.parmLE(t3dStreckFaktor, 0.0)) {
                        break;
                    }
                    // Only after both checks pass are the anchor, directions, stretch factor and
                    // text copied into the object and the norm recomputed.
                    text3d.a.copy(t3dAnchor);
                    text3d.r1.copy(t3dDirection1);
                    text3d.r2.copy(t3dDirection2);
                    text3d.streckFaktor = t3dStreckFaktor;
                    text3d.s = t3dText;
                    text3d.berechneNorm();
                }
                break;
            // Which of the plane's point and vectors are drawn, and the integer scales for r1, r2
            // and n, as chosen in SchalterEbenenVektoren.
            case ACTIVITY_EBENE_ZEICHNEN_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    Ebene ebene = (Ebene) GLZeichnen.aktTouchObjekt;
                    assert extras != null;
                    ebene.aZeichnen = extras.getBoolean("keyEbeneAZeichnen");
                    ebene.r1Zeichnen = extras.getBoolean("keyEbeneR1Zeichnen");
                    ebene.r2Zeichnen = extras.getBoolean("keyEbeneR2Zeichnen");
                    ebene.nZeichnen = extras.getBoolean("keyEbeneNZeichnen");
                    ebene.scaleR1 = extras.getInt("keyEbeneScaleR1");
                    ebene.scaleR2 = extras.getInt("keyEbeneScaleR2");
                    ebene.scaleN = extras.getInt("keyEbeneScaleN");
                } // if result_ok
                break;
            case ACTIVITY_AUSWAHL_OBJEKT_HOLEN:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    assert extras != null;
                    int ind = extras.getInt("keyObjektAuswahlIndex");
                    // ind refers into oL.alleAktuellenObjekte as built before ObjektAuswahl
                    // started. The chosen record sets the selected type, object and list in
                    // GLZeichnen, just as a touch would.
                    AktObjektRecord aort = oL.alleAktuellenObjekte.get(ind);
                    GLZeichnen.aktOT = aort.ot;
                    GLZeichnen.aktTouchObjekt = aort.zObj;
                    GLZeichnen.aktListe = oL.holeListeUndBelegeAktObjekt(aort.ot, aort.zObj);
                    // The context menu then opens for the chosen object, as if it had been
                    // touched.
                    bearbeiteObjektAuswahl();
                } // if resultcode ok
                break;
            // The new radius goes into GLZeichnen first, and then the value GLZeichnen reports
            // back is stored under touchRadius.
            case ACTIVITY_TOUCHRADIUS_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    assert extras != null;
                    double radius1 = extras.getDouble("keyAnalyGeoTouchRadius");
                    // The stored value is read back through getTouchBedingungInProzent, so any
                    // adjustment GLZeichnen makes is what ends up in the preferences.
                    GLZeichnen.setTouchBedingungInProzent(radius1);
                    // Zustand sichern
                    SharedPreferences settings = getPreferences(MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putFloat("touchRadius", (float)GLZeichnen.getTouchBedingungInProzent());
                    // and now commit
                    editor.commit();
                }
                break;
            // The new gray is applied, the title bars follow it, and then the value is stored
            // under hgFarbe.
            case ACTIVITY_HGFARBE_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    assert extras != null;
                    double hgf = extras.getDouble("keyAnalyGeoHintergrundfarbe");
                    GLZeichnen.setHGFarbe(hgf);
                    // The title bars have to be recolored here, because they only take the
                    // background gray when updateTitelHintergrundFarben runs.
                    updateTitelHintergrundFarben();
                    // Zustand sichern
                    SharedPreferences settings = getPreferences(MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putFloat("hgFarbe", (float)hgf);
                    editor.apply();
                }
                break;
            // The new 3D text width is set in GLZeichnen and stored under t3dBreite.
            // holePreferences reads that key back on the next start.
            case ACTIVITY_T3DBREITE_GEAENDERT:
                if ((resultCode == RESULT_OK) && (intent != null)) {
                    extras = intent.getExtras();
                    assert extras != null;
                    int t3dbreite = extras.getInt("keyAnalyGeoT3dBreite");
                    GLZeichnen.setzeAktT3dBreite(t3dbreite);
                    // Zustand sichern
                    SharedPreferences settings = getPreferences(MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("t3dBreite", t3dbreite);
                    // and now commit
                    editor.commit();
                }
                break;
            default:
                break;
        }
    }

		/**
		 * Handles the items of the context menus built in onCreateContextMenu. Almost all act on
		 * GLZeichnen.aktTouchObjekt, which a touch or the object list set before the menu opened.
		 * Work that starts screens or writes output is posted with runOnUiThread, which runs at
		 * once when called on the UI thread.
		 */
		@Override
		public boolean onContextItemSelected(MenuItem item) {
			
			switch (item.getItemId()) {

				case R.id.itemAnalyTVLoeschen:
					// Clears both the view and the cached copy in GLZeichnen, so resume does not
					// bring the old text back.
					runOnUiThread(new Runnable(){
						public void run(){
							((TextView) AnalyMain1.this.findViewById(R.id.tvAnalyGeoFenster)).setText("");
							GLZeichnen.aktTextFensterInhalt= "";
						}
					});
					break;

				//Analytische Geometrie
				case R.id.itemPunktAendern:
						// Opens the point screen with the current coordinates and name. The result
						// under 45 replaces them and updates every object that uses the point.
						runOnUiThread(new Runnable(){
							public void run(){
								AnalyMain1.this.intent= new Intent(GLZeichnen.activity, Eingabe1V3dPlus1.class);
								PunktTyp3d punk=(PunktTyp3d) GLZeichnen.aktTouchObjekt;
								AnalyMain1.this.intent.putExtra("keyTitelFuerFenster", getString(R.string.punktAendern));
								AnalyMain1.this.intent.putExtra("keyMitVoreinstellungen", true);
								
								//	=> Voreinstellungen bekommen:
								
								AnalyMain1.this.intent.putExtra("keyX1", punk.p.x);
								AnalyMain1.this.intent.putExtra("keyY1", punk.p.y);
								AnalyMain1.this.intent.putExtra("keyZ1", punk.p.z);
								AnalyMain1.this.intent.putExtra("keyName", punk.t3.s);
								
								startActivityForResult(AnalyMain1.this.intent, 45);
							}
						});
					break;
							
				case R.id.itemTorusAendern:
			    		// The Torus screen shows both values of the third row (labels r1= and
			    		// r2=). The result under 105 writes them back into basisKreis.r and
			    		// orthoRadius.
			    		runOnUiThread(new Runnable(){
			    			public void run(){
			    				Torus torus= (Torus) GLZeichnen.aktTouchObjekt;
			    				AnalyMain1.this.intent= new Intent(GLZeichnen.activity, Eingabe3V3d.class);
			    				AnalyMain1.this.intent.putExtra("keyTitelFuerFenster", AnalyMain1.this.getString(R.string.torusAendern));
			    				AnalyMain1.this.intent.putExtra("keyTitel1", AnalyMain1.this.getString(R.string.kreisM));
			    				AnalyMain1.this.intent.putExtra("keyTitel2", AnalyMain1.this.getString(R.string.normale));
			    				AnalyMain1.this.intent.putExtra("keyTitel3", AnalyMain1.this.getString(R.string.radius1Und2));
			    				AnalyMain1.this.intent.putExtra("keyMitVoreinstellungen",true);
			    				AnalyMain1.this.intent.putExtra("keyMitTVVoreinstellungen",true);
			    				
			    				//	=> Voreinstellungen bekommen:
			    				
			    				AnalyMain1.this.intent.putExtra("keyV3YSichtbar",true);
			    				AnalyMain1.this.intent.putExtra("keyV3ZSichtbar",false);
			    				AnalyMain1.this.intent.putExtra("keyT3X",AnalyMain1.this.getString(R.string.r1Gleich));
			    				AnalyMain1.this.intent.putExtra("keyT3Y",AnalyMain1.this.getString(R.string.r2Gleich));
			    				AnalyMain1.this.intent.putExtra("keyX1",torus.basisKreis.m.x); 
			    				AnalyMain1.this.intent.putExtra("keyY1",torus.basisKreis.m.y);
			    				AnalyMain1.this.intent.putExtra("keyZ1",torus.basisKreis.m.z);
			    				AnalyMain1.this.intent.putExtra("keyX2",torus.basisKreis.n.x);
			    				AnalyMain1.this.intent.putExtra("keyY2",torus.basisKreis.n.y);
			    				AnalyMain1.this.intent.putExtra("keyZ2",torus.basisKreis.n.z);
			    				AnalyMain1.this.intent.putExtra("keyX3",torus.basisKreis.r);
			    				AnalyMain1.this.intent.putExtra("keyY3",torus.orthoRadius);
			    				startActivityForResult(AnalyMain1.this.intent, 105);
			    			}
			    		});
					break;
					
				case R.id.itemEbenenSpurpunkteBerechnen:
					// Computes and prints the selected plane's trace points and turns on drawing
					// and connecting them.
					bearbeiteEbenenSpurpunkte();
					break;
					
				case R.id.itemEbenenVektoren:
						// The switch screen gets the current draw flags and integer scales of the
						// plane's point and vectors. They return under 270.
						this.intent= new Intent(this, SchalterEbenenVektoren.class);
						Ebene ebene= (Ebene) GLZeichnen.aktTouchObjekt;
						this.intent.putExtra("keyEbeneAZeichnen",ebene.aZeichnen);
						this.intent.putExtra("keyEbeneR1Zeichnen",ebene.r1Zeichnen);
						this.intent.putExtra("keyEbeneR2Zeichnen",ebene.r2Zeichnen);
						this.intent.putExtra("keyEbeneNZeichnen",ebene.nZeichnen);
						
						this.intent.putExtra("keyEbeneScaleR1",ebene.scaleR1);
						this.intent.putExtra("keyEbeneScaleR2",ebene.scaleR2);
						this.intent.putExtra("keyEbeneScaleN",ebene.scaleN);
						
						startActivityForResult(this.intent, 270);
					break;
					
				case R.id.itemEbenenText:
				case R.id.itemEllipsenText:
				case R.id.itemGeradenText:
				case R.id.itemKegelText:
				case R.id.itemKreisText:
				case R.id.itemKugelText:
				case R.id.itemPunktText:
				case R.id.itemPyramidenText:
				case R.id.itemStreckenText:
				case R.id.itemTetraederText:
				case R.id.itemTorusText:
				case R.id.itemVektorText:
				case R.id.itemWinkel3dText:
				case R.id.itemZylinderText:
					// Every object type's text item opens the same name dialog, which reads and
					// writes through GLZeichnen.holeAktObjektText and setzeAktObjektText.
					bearbeiteObjektText();
					break;
					
				// Each use of ^= true flips the flag, from false to true or from true to false.
				// onCreateContextMenu words the item title from the current value.
				case R.id.itemEbenenSpurpunkteVerbinden:
					((Ebene)(GLZeichnen.aktTouchObjekt)).spurpunkteVerbinden ^=	true;
					break;
					
				case R.id.itemEbenenSpurpunkteZeigen:
					((Ebene)(GLZeichnen.aktTouchObjekt)).spurpunkteZeichnen	^=	true;
					break;
					
				case R.id.itemEbeneFaktorFuerDarstellung:
					// Opens a dialog for the plane's display factor, which accepts values strictly
					// between 0 and 10.
					bearbeiteEbenenFaktor();
					break;
					
				case R.id.itemEbeneTransparent:
					((Ebene)GLZeichnen.aktTouchObjekt).transparent	^=	true;
					break;
					
				case R.id.itemEbeneGefuellt:
					((Ebene)GLZeichnen.aktTouchObjekt).fuellen		^=	true;
					break;
					
				case R.id.itemEbeneDatenZeigenPRForm:
					runOnUiThread(new Runnable(){
						public void run(){
							((Ebene)GLZeichnen.aktTouchObjekt).ausgabeForm	= 0;
							// Sets the output form and prints the plane under type number 53. The
							// items use 0, 2, 3 and 4 for the parametric, point-normal, coordinate
							// and three-point output.
							ObjektAusgabe.ausgabe(53, GLZeichnen.aktTouchObjekt);
						}
					});
					break;
					
				case R.id.itemEbeneDatenZeigenPNForm:
					runOnUiThread(new Runnable(){
						public void run(){
							((Ebene)GLZeichnen.aktTouchObjekt).ausgabeForm	= 2;
							ObjektAusgabe.ausgabe(53, GLZeichnen.aktTouchObjekt);
						}
					});
					break;
					
				case R.id.itemEbeneDatenZeigenKForm:
					runOnUiThread(new Runnable(){
						public void run(){
							((Ebene)GLZeichnen.aktTouchObjekt).ausgabeForm	= 3;
							ObjektAusgabe.ausgabe(53, GLZeichnen.aktTouchObjekt);
						}
					});
					break;
					
				case R.id.itemEbeneDatenZeigen3PForm:
					runOnUiThread(new Runnable(){
						public void run(){
							((Ebene)GLZeichnen.aktTouchObjekt).ausgabeForm	= 4;
							ObjektAusgabe.ausgabe(53, GLZeichnen.aktTouchObjekt);
						}
					});
					break;
					
				// Shows the plane in the form it was entered in, by copying eingabeForm into
				// ausgabeForm before the output.
				case R.id.itemEbeneDatenZeigenWieEingegeben:
					runOnUiThread(new Runnable(){
						public void run(){
							((Ebene)GLZeichnen.aktTouchObjekt).ausgabeForm	= ((Ebene)GLZeichnen.aktTouchObjekt).eingabeForm;
							ObjektAusgabe.ausgabe(53, GLZeichnen.aktTouchObjekt);
						}
					});
					break;
					
				case R.id.itemEbeneAendern:
					
					runOnUiThread(new Runnable(){
						public void run(){
							// Picks the screen that matches the form the plane was entered in: 3
							// opens the coordinate screen (result 77), 2 the point and normal
							// screen (78), 0 the point and two directions screen (76). A plane
							// built from three points has form 4 and opens nothing, but its edit
							// item is disabled anyway because such planes are dynamic.
							Ebene eb= (Ebene) GLZeichnen.aktTouchObjekt;
							// Eingabedialog passend zur Form, in der die Ebene eingegeben wurde
							switch(eb.eingabeForm)
							{
								case	3:
									AnalyMain1.this.intent= new Intent(GLZeichnen.activity, Eingabe4Double.class);
									
									Ebene ebene= (Ebene) GLZeichnen.aktTouchObjekt;
									AnalyMain1.this.intent.putExtra("keyTitelFuerFenster", AnalyMain1.this.getString(R.string.ebeneAendern));
									AnalyMain1.this.intent.putExtra("keyTitel1", AnalyMain1.this.getString(R.string.kfGleichung));
									
									AnalyMain1.this.intent.putExtra("keyMitTVVoreinstellungen",true);
									AnalyMain1.this.intent.putExtra("keyMitVoreinstellungen",true);
									AnalyMain1.this.intent.putExtra("keyT1X",AnalyMain1.this.getString(R.string.aGleich));
									AnalyMain1.this.intent.putExtra("keyT1Y",AnalyMain1.this.getString(R.string.bGleich));
									AnalyMain1.this.intent.putExtra("keyT1Z",AnalyMain1.this.getString(R.string.cGleich));
									AnalyMain1.this.intent.putExtra("keyTW", AnalyMain1.this.getString(R.string.dGleich));
									AnalyMain1.this.intent.putExtra("keyX1",ebene.n.x);
									AnalyMain1.this.intent.putExtra("keyY1",ebene.n.y);
									AnalyMain1.this.intent.putExtra("keyZ1",ebene.n.z);
									AnalyMain1.this.intent.putExtra("keyW", ebene.d);
									startActivityForResult(AnalyMain1.this.intent, 77);										
										
									break;
									
								case	2:
									AnalyMain1.this.intent	= new Intent(GLZeichnen.activity, Eingabe2V3d.class);
									Ebene ebene1= (Ebene) GLZeichnen.aktTouchObjekt;
									AnalyMain1.this.intent.putExtra("keyTitelFuerFenster", getString(R.string.ebeneAendern));
									AnalyMain1.this.intent.putExtra("keyTitel1", getString(R.string.pAufE));
									AnalyMain1.this.intent.putExtra("keyTitel2", getString(R.string.normale));
									AnalyMain1.this.intent.putExtra("keyMitVoreinstellungen",true);
									
									//	=> Voreinstellungen bekommen:
									
									AnalyMain1.this.intent.putExtra("keyX1", ebene1.a.x);
									AnalyMain1.this.intent.putExtra("keyY1", ebene1.a.y);
									AnalyMain1.this.intent.putExtra("keyZ1", ebene1.a.z);  
									AnalyMain1.this.intent.putExtra("keyX2", ebene1.n.x);
									AnalyMain1.this.intent.putExtra("keyY2", ebene1.n.y);
									AnalyMain1.this.intent.putExtra("keyZ2", ebene1.n.z);
									startActivityForResult(AnalyMain1.this.intent, 78);
									break;
									
								case	0:
									AnalyMain1.this.intent= new Intent(GLZeichnen.activity, Eingabe3V3d.class);
									
									Ebene ebene2= (Ebene) GLZeichnen.aktTouchObjekt;
									
									AnalyMain1.this.intent.putExtra("keyTitelFuerFenster", AnalyMain1.this.getString(R.string.ebeneAendern));
									AnalyMain1.this.intent.putExtra("keyTitel1", AnalyMain1.this.getString(R.string.pAufE));
									AnalyMain1.this.intent.putExtra("keyTitel2", AnalyMain1.this.getString(R.string.richtungsVektor1));
									AnalyMain1.this.intent.putExtra("keyTitel3", AnalyMain1.this.getString(R.string.richtungsVektor2));
									AnalyMain1.this.intent.putExtra("keyMitVoreinstellungen",true);
									
									//	=> Voreinstellungen bekommen:
									
									AnalyMain1.this.intent.putExtra("keyV3YSichtbar",true);
									AnalyMain1.this.intent.putExtra("keyV3ZSichtbar",true);
									AnalyMain1.this.intent.putExtra("keyX1", ebene2.a.x);
									AnalyMain1.this.intent.putExtra("keyY1", ebene2.a.y);
									AnalyMain1.this.intent.putExtra("keyZ1", ebene2.a.z);  
									AnalyMain1.this.intent.putExtra("keyX2", ebene2.r1.x);
									AnalyMain1.this.intent.putExtra("keyY2", ebene2.r1.y);
									AnalyMain1.this.intent.putExtra("keyZ2", ebene2.r1.z);
									AnalyMain1.this.intent.putExtra("keyX3", ebene2.r2.x);
									AnalyMain1.this.intent.putExtra("keyY3", ebene2.r2.y);
									AnalyMain1.this.intent.putExtra("keyZ3", ebene2.r2.z);
									startActivityForResult(AnalyMain1.this.intent, 76);
									break;
									
								default:
									break;
							}
						}
					});
					break;
					
				case R.id.itemEbenenFarbe:
				case R.id.itemEllipsenFarbe:
				case R.id.itemF3dParFarbe:
				case R.id.itemGeradenFarbe:
				case R.id.itemHyperbel3dFarbe:
				case R.id.itemKegelFarbe:
				case R.id.itemKreisFarbe:
				case R.id.itemKugelFarbe:
				case R.id.itemParabel3dFarbe:
				case R.id.itemPunktFarbe:
				case R.id.itemPyramidenFarbe:
				case R.id.itemStreckenFarbe:
				case R.id.itemTetraederFarbe:
				case R.id.itemText3dFarbe:
				case R.id.itemTorusFarbe:
				case R.id.itemWinkel3dFarbe:
				case R.id.itemZylinderFarbe:
					// Every object type's color item opens the same color dialog.
					// GLZeichnen.holeAktObjektFarbe and setzeAktObjektFarbe decide which color
					// field of the selected object is read and set.
					bearbeiteNeueObjektFarbe();
					break;
					
				case R.id.itemPunktDatenZeigen:
					runOnUiThread(new Runnable(){
						public void run(){
							// Prints the selected point's data under type number 50.
							ObjektAusgabe.ausgabe(50, GLZeichnen.aktTouchObjekt);
						}
					});
					break;
					
				case R.id.itemPunktSymbol:
					// Toggles the point symbol between 0 and 1, and onCreateContextMenu names the
					// other symbol in the item title. Other values stay as they are.
					PunktTyp3d p= (PunktTyp3d) GLZeichnen.aktTouchObjekt;
					
					// zwischen den beiden Punktsymbolen umschalten
					switch(p.symbol){
						case	0:
							p.symbol= 1;
							break;
							
						case	1:
							p.symbol= 0;
							break;	
					}
					break;
					
				case R.id.itemVektorAendern:
		    		runOnUiThread(new Runnable(){
		    			public void run(){
		    				// The start and end point before the change are stored in oL's
		    				// vektorAPVorAendern and vektorEPVorAendern before the edit screen
		    				// opens.
		    				AnalyMain1.this.oL.vektorAPVorAendern.setP(AnalyMain1.this.oL.aktuellerVektor.ap);
		    				AnalyMain1.this.oL.vektorEPVorAendern.setP(AnalyMain1.this.oL.aktuellerVektor.ep);
		    				
		    				AnalyMain1.this.intent= new Intent(GLZeichnen.activity, Eingabe2V3d.class);
		    				VRTyp3d vector= (VRTyp3d) GLZeichnen.aktTouchObjekt;
		    				AnalyMain1.this.intent.putExtra("keyTitelFuerFenster", AnalyMain1.this.getString(R.string.vektorAendern));
		    				AnalyMain1.this.intent.putExtra("keyMitVoreinstellungen",true);
		    				
		    				// The screen matches the vector's form. Form 0 shows start and end and
		    				// returns under 15, form 1 shows start and direction and returns under
		    				// 17. Other forms start nothing.
		    				switch(vector.eingabeForm)
		    				{
		    					case	0:
		    						AnalyMain1.this.intent.putExtra("keyTitel1", getString(R.string.startPunkt));
		    						AnalyMain1.this.intent.putExtra("keyTitel2", getString(R.string.endPunkt));
		    						AnalyMain1.this.intent.putExtra("keyX1", vector.ap.x);
		    						AnalyMain1.this.intent.putExtra("keyY1", vector.ap.y);
		    						AnalyMain1.this.intent.putExtra("keyZ1", vector.ap.z);
		    						AnalyMain1.this.intent.putExtra("keyX2", vector.ep.x);
		    						AnalyMain1.this.intent.putExtra("keyY2", vector.ep.y);
		    						AnalyMain1.this.intent.putExtra("keyZ2", vector.ep.z);
		    						
		    						startActivityForResult(AnalyMain1.this.intent, 15);
		    						break;
		    						
		    					case	1:	
		    						AnalyMain1.this.intent.putExtra("keyTitel1", getString(R.string.startPunkt));
		    						AnalyMain1.this.intent.putExtra("keyTitel2", getString(R.string.v));
		    						AnalyMain1.this.intent.putExtra("keyX1", vector.ap.x);
		    						AnalyMain1.this.intent.putExtra("keyY1", vector.ap.y);
		    						AnalyMain1.this.intent.putExtra("keyZ1", vector.ap.z);
		    						AnalyMain1.this.intent.putExtra("keyX2", vector.dv.x);
		    						AnalyMain1.this.intent.putExtra("keyY2", vector.dv.y);
		    						AnalyMain1.this.intent.putExtra("keyZ2", vector.dv.z);	
		    						
		    						startActivityForResult(AnalyMain1.this.intent, 17);	
		    						break;
		    					default:
		    						break;
		    				}
		    			}
		    		});
					break;
			        	
				case R.id.itemVektorInvertieren:
					VRTyp3d vektor= (VRTyp3d) GLZeichnen.aktTouchObjekt;
					// Inverts the selected vector.
					vektor.invertieren();
					break;
					
				case R.id.itemVektorDatenZeigen:
					runOnUiThread(new Runnable(){
						public void run(){
							ObjektAusgabe.ausgabe(51, GLZeichnen.aktTouchObjekt);
						}
					});
					break;
					
				case R.id.itemF3dDatenZeigen:
					runOnUiThread(new Runnable(){
						public void run(){
							ObjektAusgabe.ausgabe(48, GLZeichnen.aktTouchObjekt);
						}
					});
					break;
				
				case R.id.itemF3dAendern:
					runOnUiThread(new Runnable(){
						public void run(){
							F3dTyp fo= (F3dTyp) GLZeichnen.aktTouchObjekt;
							AnalyMain1.this.intent= new Intent(GLZeichnen.activity, EingabeF3d.class);
							AnalyMain1.this.intent.putExtra("keyF3d", fo.term);
							startActivityForResult(AnalyMain1.this.intent, 175);
						}	
						});
					break;	
					
			    case R.id.itemF3dParAendern:
		    		runOnUiThread(new Runnable(){
		    			public void run(){
		    				F3dParTyp fo= (F3dParTyp) GLZeichnen.aktTouchObjekt;
		    				AnalyMain1.this.intent= new Intent(GLZeichnen.activity, EingabeF3dPar.class);
		    				AnalyMain1.this.intent.putExtra("keyF3dParX",fo.xTerm);
		    				AnalyMain1.this.intent.putExtra("keyF3dParY",fo.yTerm);
		    				AnalyMain1.this.intent.putExtra("keyF3dParZ",fo.zTerm);
		    				AnalyMain1.this.intent.putExtra("keyF3dParVonT",fo.intervall.l);
		    				AnalyMain1.this.intent.putExtra("keyF3dParBisT",fo.intervall.r);
		    				startActivityForResult(AnalyMain1.this.intent, 185);
		    			}
		    		});
					break;
					
				case R.id.itemF3dParDatenZeigen:
					runOnUiThread(new Runnable(){
						public void run(){
							ObjektAusgabe.ausgabe(43, GLZeichnen.aktTouchObjekt);
						}
					});
					break;
					
				case R.id.itemGeradeDatenZeigen:
					runOnUiThread(new Runnable(){
						public void run(){
							ObjektAusgabe.ausgabe(52, GLZeichnen.aktTouchObjekt);
						}
					});
					break;
					
				// Flips the direction of the line's label through t3.invertieren.
				case R.id.itemGeradenTextRichtung:
					((Gerade3d)(GLZeichnen.aktTouchObjekt)).t3.invertieren();
					break;
					
				case R.id.itemParabel3dDatenZeigen:
					runOnUiThread(new Runnable(){
						public void run(){
							ObjektAusgabe.ausgabe(61, GLZeichnen.aktTouchObjekt);
						}
					});
					break;
					
				case R.id.itemHyperbel3dDatenZeigen:
					runOnUiThread(new Runnable(){
						public void run(){
							ObjektAusgabe.ausgabe(62, GLZeichnen.aktTouchObjekt);
						}
					});
					break;
					
				case R.id.itemVektorLoeschen:
				case R.id.itemPunktLoeschen:
				case R.id.itemGeradeLoeschen:
				case R.id.itemStreckeLoeschen:
				case R.id.itemKreisLoeschen:
				case R.id.itemZylinderLoeschen:
				case R.id.itemKegelLoeschen:
				case R.id.itemF3dLoeschen:
				case R.id.itemF3dParLoeschen:
				case R.id.itemTorusLoeschen:
				case R.id.itemKugelLoeschen:
				case R.id.itemPyramideLoeschen:
				case R.id.itemEllipseLoeschen:
				case R.id.itemParabel3dLoeschen:
				case R.id.itemHyperbel3dLoeschen:
				case R.id.itemWinkel3dLoeschen:
				case R.id.itemTetraederLoeschen:
				case R.id.itemText3dLoeschen:
				case R.id.itemEbeneLoeschen:
					// Every delete item goes through the same confirmation dialog. Only the Yes
					// answer calls GLZeichnen.loeschAktionNachBestaetigung.
					bearbeiteObjektLoeschen();
					break;
					
				case R.id.itemVektorBewegenZu:
					// The current vector is remembered as zielvektor. On the next touch, update
					// moves it so its ap matches the ap of the vector then touched.
					oL.zielvektorWirdGewaehlt= true;
					meldung(getString(R.string.vektorAlsZielWaehlen));
					oL.zielvektor=oL.aktuellerVektor;
					break;
					
				case R.id.itemVektorAddierenZu:
					// The current vector becomes the summand. Touching a different vector then
					// moves the summand so that its ap sits on that vector's ep.
					oL.vektorZumAddierenWirdGewaehlt	= true;
					oL.summandFuerVektorsumme			= oL.aktuellerVektor;
					meldung(getString(R.string.vektorAlsSummandenWaehlen));

					break;
				//Anzeigeformatierung:
				case R.id.itemVektorFarbe:
					// Key 1 tells GLZeichnen which of the vector's colors the picker reads and
					// sets. The reference vector item below uses key 2.
					GLZeichnen.schluesselFuerFarbe= 1;
					bearbeiteNeueObjektFarbe();
					break;
					
				case R.id.itemVektorBreite:
				case R.id.itemKreisBreite:
				case R.id.itemEllipsenBreite:
				case R.id.itemGeradenBreite:
				case R.id.itemStreckenBreite:
				case R.id.itemTetraederBreite:
				case R.id.itemF3dParBreite:
					// Every width item opens the same dialog. holeAktObjektLinienBreite and
					// setzeAktObjektLinineBreite choose the field by GLZeichnen.aktOT.
					bearbeiteLinienBreite();
					break;
					
				case R.id.itemVektorBezugsVektorFarbe:
					GLZeichnen.schluesselFuerFarbe= 2;
					bearbeiteNeueObjektFarbe();
					break;
					
				// Toggles whether the reference vector is drawn.
				case R.id.itemVektorBezugsVektorZeichnen:
					((VRTyp3d) GLZeichnen.aktTouchObjekt).refVZeichnen^=true;
					break;
					
				case R.id.itemGeradenFaktorFuerDarstellung:	
					// Opens the factor dialog for the selected line, which accepts values strictly
					// between 0 and 10.
					bearbeiteGeradenFaktor();
					break;
					
				case R.id.itemGeradenSpurpunkte:	
					bearbeiteGeradenSpurpunkte();
					break;

				case R.id.itemStreckeDatenZeigen:
					runOnUiThread(new Runnable(){
						public void run(){
							ObjektAusgabe.ausgabe(67, GLZeichnen.aktTouchObjekt);
						}
					});
					break;
				case R.id.itemStreckeAendern:
					runOnUiThread(new Runnable(){
						public void run(){
							AnalyMain1.this.intent= new Intent(GLZeichnen.activity, Eingabe2V3d.class);
							Strecke3d strecke= (Strecke3d) GLZeichnen.aktTouchObjekt;
							AnalyMain1.this.intent.putExtra("keyTitelFuerFenster", getString(R.string.streckeAendern));
							AnalyMain1.this.intent.putExtra("keyMitVoreinstellungen",true);
							
							//	=> Voreinstellungen bekommen:	
							
							AnalyMain1.this.intent.putExtra("keyX1", strecke.p1.p.x);
							AnalyMain1.this.intent.putExtra("keyY1", strecke.p1.p.y);
							AnalyMain1.this.intent.putExtra("keyZ1", strecke.p1.p.z);
							AnalyMain1.this.intent.putExtra("keyX2", strecke.p2.p.x);
							AnalyMain1.this.intent.putExtra("keyY2", strecke.p2.p.y);
							AnalyMain1.this.intent.putExtra("keyZ2", strecke.p2.p.z);
							startActivityForResult(AnalyMain1.this.intent, 135);
						}
					});
					break;
					
				case R.id.itemStreckeDreiecksDatenZeigen:
					// Prints side lengths and stored angles of the triangle the segment belongs
					// to. The item is enabled only when such a triangle exists.
					bearbeiteDreiecksDatenZeigen();
					break;
				
				case R.id.itemKreisDatenZeigen:
					runOnUiThread(new Runnable(){
						public void run(){
							ObjektAusgabe.ausgabe(55, GLZeichnen.aktTouchObjekt);
						}
					});
					break;
				
				case R.id.itemKreisAendern:
		    		runOnUiThread(new Runnable(){
		    			public void run(){
		    				Kreis3d kreis= (Kreis3d) GLZeichnen.aktTouchObjekt;
		    				AnalyMain1.this.intent= new Intent(GLZeichnen.activity, Eingabe3V3d.class);
		    				AnalyMain1.this.intent.putExtra("keyTitelFuerFenster", AnalyMain1.this.getString(R.string.kreisAendern));
		    				AnalyMain1.this.intent.putExtra("keyTitel1",AnalyMain1.this.getString(R.string.kreisM));
		    				AnalyMain1.this.intent.putExtra("keyTitel2",AnalyMain1.this.getString(R.string.normale));
		    				AnalyMain1.this.intent.putExtra("keyTitel3",AnalyMain1.this.getString(R.string.radius));
		    				AnalyMain1.this.intent.putExtra("keyMitVoreinstellungen",true);
		    				AnalyMain1.this.intent.putExtra("keyMitTVVoreinstellungen",true);
		    				
		    				//	=> Voreinstellungen bekommen:
		    				
		    				AnalyMain1.this.intent.putExtra("keyV3YSichtbar",false);
		    				AnalyMain1.this.intent.putExtra("keyV3ZSichtbar",false);
		    				AnalyMain1.this.intent.putExtra("keyT3X", AnalyMain1.this.getString(R.string.rGleich));
		    				AnalyMain1.this.intent.putExtra("keyX1",kreis.m.x); 
		    				AnalyMain1.this.intent.putExtra("keyY1",kreis.m.y);
		    				AnalyMain1.this.intent.putExtra("keyZ1",kreis.m.z);
		    				AnalyMain1.this.intent.putExtra("keyX2",kreis.n.x);
		    				AnalyMain1.this.intent.putExtra("keyY2",kreis.n.y);
		    				AnalyMain1.this.intent.putExtra("keyZ2",kreis.n.z);
		    				AnalyMain1.this.intent.putExtra("keyX3",kreis.r);
		    				startActivityForResult(AnalyMain1.this.intent, 125);
		    			}
		    		});
					break;

				case R.id.itemKreisProjektion:
					// Opens the projection screen for the selected object. The Kugel, Ellipse,
					// point, vector, line and segment items below do the same.
					bearbeiteObjektProjektion();
					break;
				
				case R.id.itemTorusDatenZeigen:
					runOnUiThread(new Runnable(){
						public void run(){
							ObjektAusgabe.ausgabe(49, GLZeichnen.aktTouchObjekt);
						}
					});
					break;
					
				case R.id.itemKugelLaengengrade:
					((Kugel)GLZeichnen.aktTouchObjekt).laengenGradeZeichnen ^= true;   
				    break;
				
				case R.id.itemKugelBreitengrade:
				    ((Kugel)GLZeichnen.aktTouchObjekt).breitenGradeZeichnen ^= true;
					break;
					
				case R.id.itemKugelEigenrotation:
				    // The kugel field is overwritten with the selected sphere. Turning rotation on
				    // calls updateEigenrotation, while turning it off only clears the flag.
				    kugel= (Kugel)GLZeichnen.aktTouchObjekt;
				    kugel.eigenRotation ^= true;
				    if(kugel.eigenRotation)
				    {
				    	kugel.updateEigenrotation();
				    }
				    break;
				    
				case	R.id.itemKugelDatenZeigen:
					runOnUiThread(new Runnable(){
						public void run(){
							ObjektAusgabe.ausgabe(54, GLZeichnen.aktTouchObjekt);
						}
					});
					break;
					
				case R.id.itemKugelProjektion:
					bearbeiteObjektProjektion();
					break;
					
				case R.id.itemKugelTangentialEbene:
					// Remembers the Kugel and waits for a point. The next touched PunktTyp3d
					// builds the tangent plane, or moves it if one exists, in
					// bearbeitePunktFuerTangentialEbene.
					oL.aktuelleKugel= (Kugel)GLZeichnen.aktTouchObjekt;
				    GLZeichnen.meldung(getString(R.string.vorhandenenPunktAuswaehlen));
				    oL.punktFuerTangentialebeneWirdGewaehlt= true;
				   break;
				   
				case R.id.itemKugelPolarEbene:
					// Same waiting step for the polar plane. The next touched point runs
					// bearbeitePunktFuerPolarEbene, which builds a new plane and circle.
					oL.aktuelleKugel= (Kugel)GLZeichnen.aktTouchObjekt;
				    GLZeichnen.meldung(getString(R.string.vorhandenenPunktAuswaehlen));
				    oL.punktFuerPolarebeneWirdGewaehlt=	true;
				   break;
				   
				case R.id.itemKugelAendern:
	        	    runOnUiThread(new Runnable(){
	        		  public void run(){
	        			  // The Kugel screen has one row of four fields labelled x=, y=, z= and
	        			  // r=. They are preset from m and r and return under 65.
	        			  AnalyMain1.this.intent= new Intent(GLZeichnen.activity, Eingabe4Double.class);
	        			  Kugel kugelII= (Kugel) GLZeichnen.aktTouchObjekt;
	        			  
	        			  AnalyMain1.this.intent.putExtra("keyTitelFuerFenster", AnalyMain1.this.getString(R.string.kugelAendern));
	        			  AnalyMain1.this.intent.putExtra("keyTitel1", AnalyMain1.this.getString(R.string.mittelpunktUndR));
	        			  
	        			  AnalyMain1.this.intent.putExtra("keyMitTVVoreinstellungen",true);
	        			  AnalyMain1.this.intent.putExtra("keyMitVoreinstellungen",true);	
	        			  
	        			  //	=> Voreinstellungen bekommen:
	        			  
	        			  AnalyMain1.this.intent.putExtra("keyT1X",AnalyMain1.this.getString(R.string.xGleich));
	        			  AnalyMain1.this.intent.putExtra("keyT1Y",AnalyMain1.this.getString(R.string.yGleich));
	        			  AnalyMain1.this.intent.putExtra("keyT1Z",AnalyMain1.this.getString(R.string.zGleich));
	        			  AnalyMain1.this.intent.putExtra("keyTW", AnalyMain1.this.getString(R.string.rGleich));
	        			  AnalyMain1.this.intent.putExtra("keyX1",kugelII.m.x); 
	        			  AnalyMain1.this.intent.putExtra("keyY1",kugelII.m.y);
	        			  AnalyMain1.this.intent.putExtra("keyZ1",kugelII.m.z);
	        			  AnalyMain1.this.intent.putExtra("keyW", kugelII.r);
	        			  startActivityForResult(AnalyMain1.this.intent, 65);
	        		  }
	        	    });
				        break;
					
				case R.id.itemF3dTransparent:
					((F3dTyp)GLZeichnen.aktTouchObjekt).transparent ^= true;
					break;
					
				case R.id.itemF3dFarbe:
					bearbeiteNeueObjektFarbe();
					break;
					
					case R.id.itemVektorSumme:
						// Adds nothing when the sum is null or a vector with the same ap and ep is
						// already listed. Otherwise the sum gets a new color and the name |v_ with
						// the next index: with maxVektorIndex 3 it is named |v_4.
						VRTyp3d summe= oL.aktuellerVektor.berechneVektorsumme(oL.getVektorListe());
						if(summe!=null){
							if(!summe.vektorMitAPundEPSchonInListe(oL.getVektorListe()))
							{
								summe.f= GLZeichnen.neueFarbe();
								oL.updateMaxVektorIndex();
								summe.t3.s= "|v_"+Integer.toString(oL.maxVektorIndex+1);
								
								KHMath.berechneT3dLageFuerV(summe, true);
								oL.add(summe);
							}
						}
					break;
					
					case R.id.itemPrismaDatenZeigen:
						runOnUiThread(new Runnable(){
							public void run(){
								ObjektAusgabe.ausgabe(68, GLZeichnen.aktTouchObjekt);
							}
						});
					break;
					
					case R.id.itemPyramideDatenZeigen:
						runOnUiThread(new Runnable(){
							public void run(){
								ObjektAusgabe.ausgabe(45, GLZeichnen.aktTouchObjekt);
							}
						});
					break;
					
					case R.id.itemZylinderDatenZeigen:
						runOnUiThread(new Runnable(){
							public void run(){
								ObjektAusgabe.ausgabe(44, GLZeichnen.aktTouchObjekt);
							}
						});
					break;
					
					case R.id.itemTetraederDatenZeigen:
						runOnUiThread(new Runnable(){
							public void run(){
								ObjektAusgabe.ausgabe(71, GLZeichnen.aktTouchObjekt);
							}
						});
					break;
					
					// The Tetraeder screen shows only the x field of its third row, labelled a=,
					// preset with l. The result returns under 215.
					case R.id.itemTetraederAendern:
			    		runOnUiThread(new Runnable(){
			    			public void run(){
			    				Tetraeder tetraeder= (Tetraeder) GLZeichnen.aktTouchObjekt;
			    				AnalyMain1.this.intent= new Intent(GLZeichnen.activity, Eingabe3V3d.class);
			    				AnalyMain1.this.intent.putExtra("keyTitelFuerFenster", AnalyMain1.this.getString(R.string.tetraederAendern));
			    				AnalyMain1.this.intent.putExtra("keyTitel1", AnalyMain1.this.getString(R.string.eckpunkt));
			    				AnalyMain1.this.intent.putExtra("keyTitel2", AnalyMain1.this.getString(R.string.normale));
			    				AnalyMain1.this.intent.putExtra("keyTitel3", AnalyMain1.this.getString(R.string.kantenLaenge));
			    				AnalyMain1.this.intent.putExtra("keyMitVoreinstellungen",true);
			    				AnalyMain1.this.intent.putExtra("keyMitTVVoreinstellungen",true);
			    				
			    				//	=> Voreinstellungen bekommen:
			    				
			    				AnalyMain1.this.intent.putExtra("keyV3YSichtbar",false);
			    				AnalyMain1.this.intent.putExtra("keyV3ZSichtbar",false);
			    				AnalyMain1.this.intent.putExtra("keyT3X",AnalyMain1.this.getString(R.string.aGleich));
			    				AnalyMain1.this.intent.putExtra("keyX1",tetraeder.p1.x);
			    				AnalyMain1.this.intent.putExtra("keyY1",tetraeder.p1.y);
			    				AnalyMain1.this.intent.putExtra("keyZ1",tetraeder.p1.z);
			    				AnalyMain1.this.intent.putExtra("keyX2",tetraeder.normale.x);
			    				AnalyMain1.this.intent.putExtra("keyY2",tetraeder.normale.y);
			    				AnalyMain1.this.intent.putExtra("keyZ2",tetraeder.normale.z);
			    				AnalyMain1.this.intent.putExtra("keyX3",tetraeder.l);
			    				startActivityForResult(AnalyMain1.this.intent, 215);
			    			}
			    		});
					break;
					
					case R.id.itemKegelDatenZeigen:
						runOnUiThread(new Runnable(){
							public void run(){
								ObjektAusgabe.ausgabe(47, GLZeichnen.aktTouchObjekt);
							}
						});
					break;
					
					case R.id.itemQuaderDatenZeigen:
						runOnUiThread(new Runnable(){
							public void run(){
								ObjektAusgabe.ausgabe(46, GLZeichnen.aktTouchObjekt);
							}
						});
					break;
					
					// The Quader screen gets a corner, both directions and l, b, h as presets. It
					// returns under 145, where the points are recomputed.
					case R.id.itemQuaderAendern:
			    		runOnUiThread(new Runnable(){
			    			public void run(){
			    				Quader3d qu= (Quader3d) GLZeichnen.aktTouchObjekt;
			    				
			    				AnalyMain1.this.intent= new Intent(GLZeichnen.activity, Eingabe4V3d.class);
			    				AnalyMain1.this.intent.putExtra("keyTitelFuerFenster", getString(R.string.quaderAendern));
			    				AnalyMain1.this.intent.putExtra("keyTitel1", getString(R.string.eckpunkt));
			    				AnalyMain1.this.intent.putExtra("keyTitel2", getString(R.string.richtungsVektor1));
			    				AnalyMain1.this.intent.putExtra("keyTitel3", getString(R.string.richtungsVektor2));
			    				AnalyMain1.this.intent.putExtra("keyTitel4", getString(R.string.l_b_h));
			    				AnalyMain1.this.intent.putExtra("keyMitVoreinstellungen",true);
			    				AnalyMain1.this.intent.putExtra("keyMitTVVoreinstellungen",true);
			    				
			    				//	=> Voreinstellungen bekommen:
			    				
			    				AnalyMain1.this.intent.putExtra("keyV4YSichtbar",true);
			    				AnalyMain1.this.intent.putExtra("keyV4ZSichtbar",true);
			    				AnalyMain1.this.intent.putExtra("keyT4X",getString(R.string.lGleich));
			    				AnalyMain1.this.intent.putExtra("keyT4Y",getString(R.string.breiteGleich));
			    				AnalyMain1.this.intent.putExtra("keyT4Z",getString(R.string.hGleich));
			    				AnalyMain1.this.intent.putExtra("keyX1",qu.eckpunkt.x);
			    				AnalyMain1.this.intent.putExtra("keyY1",qu.eckpunkt.y);
			    				AnalyMain1.this.intent.putExtra("keyZ1",qu.eckpunkt.z);
			    				AnalyMain1.this.intent.putExtra("keyX2",qu.r1.x);
			    				AnalyMain1.this.intent.putExtra("keyY2",qu.r1.y);
			    				AnalyMain1.this.intent.putExtra("keyZ2",qu.r1.z);
			    				AnalyMain1.this.intent.putExtra("keyX3",qu.r2.x);
			    				AnalyMain1.this.intent.putExtra("keyY3",qu.r2.y);
			    				AnalyMain1.this.intent.putExtra("keyZ3",qu.r2.z);
			    				AnalyMain1.this.intent.putExtra("keyX4",qu.l);
			    				AnalyMain1.this.intent.putExtra("keyY4",qu.b);
			    				AnalyMain1.this.intent.putExtra("keyZ4",qu.h);
			    				startActivityForResult(AnalyMain1.this.intent, 145);
			    			}
			    		});
					break;
					
					// Same four-row screen for the Pyramide, returning under 115.
					case R.id.itemPyramideAendern:
			    		runOnUiThread(new Runnable(){
			    			public void run(){
			    				Pyramide py= (Pyramide) GLZeichnen.aktTouchObjekt;
			    				
			    				AnalyMain1.this.intent= new Intent(GLZeichnen.activity, Eingabe4V3d.class);
			    				AnalyMain1.this.intent.putExtra("keyTitelFuerFenster", AnalyMain1.this.getString(R.string.pyramideAendern));
			    				AnalyMain1.this.intent.putExtra("keyTitel1", getString(R.string.eckpunkt));
			    				AnalyMain1.this.intent.putExtra("keyTitel2", getString(R.string.richtungsVektor1));
			    				AnalyMain1.this.intent.putExtra("keyTitel3", getString(R.string.richtungsVektor2));
			    				AnalyMain1.this.intent.putExtra("keyTitel4", getString(R.string.l_b_h));
			    				AnalyMain1.this.intent.putExtra("keyMitVoreinstellungen",true);
			    				AnalyMain1.this.intent.putExtra("keyMitTVVoreinstellungen",true);
			    				
			    				//	=> Voreinstellungen bekommen:
			    				
			    		   		AnalyMain1.this.intent.putExtra("keyV4YSichtbar",true);
			    		   		AnalyMain1.this.intent.putExtra("keyV4ZSichtbar",true);
			    		   		AnalyMain1.this.intent.putExtra("keyT4X" ,getString(R.string.lGleich));
			    		   		AnalyMain1.this.intent.putExtra("keyT4Y" ,getString(R.string.breiteGleich));
			    		   		AnalyMain1.this.intent.putExtra("keyT4Z" ,getString(R.string.hGleich));
			    		   		AnalyMain1.this.intent.putExtra("keyX1",py.eckpunkt.x);
			    		   		AnalyMain1.this.intent.putExtra("keyY1",py.eckpunkt.y);
			    		   		AnalyMain1.this.intent.putExtra("keyZ1",py.eckpunkt.z);
			    		   		AnalyMain1.this.intent.putExtra("keyX2",py.richtung1.x);
			    		   		AnalyMain1.this.intent.putExtra("keyY2",py.richtung1.y);
			    		   		AnalyMain1.this.intent.putExtra("keyZ2",py.richtung1.z);
			    		   		AnalyMain1.this.intent.putExtra("keyX3",py.richtung2.x);
			    		   		AnalyMain1.this.intent.putExtra("keyY3",py.richtung2.y);
			    		   		AnalyMain1.this.intent.putExtra("keyZ3",py.richtung2.z);
			    		   		AnalyMain1.this.intent.putExtra("keyX4",py.l);
			    		   		AnalyMain1.this.intent.putExtra("keyY4",py.b);
			    		   		AnalyMain1.this.intent.putExtra("keyZ4",py.h);
			    		   		startActivityForResult(AnalyMain1.this.intent, 115);	
			    			}
			    		});
					break;
					
					// The Zylinder screen shows r and hoehe in the third row, returning under 95.
					case R.id.itemZylinderAendern:
			    		runOnUiThread(new Runnable(){
			    			public void run(){
			    				Zylinder zylinder= (Zylinder) GLZeichnen.aktTouchObjekt;
			    				AnalyMain1.this.intent= new Intent(GLZeichnen.activity, Eingabe3V3d.class);
			    				AnalyMain1.this.intent.putExtra("keyTitelFuerFenster", AnalyMain1.this.getString(R.string.zylinderAendern));
			    				AnalyMain1.this.intent.putExtra("keyTitel1", AnalyMain1.this.getString(R.string.kreisM));
			    				AnalyMain1.this.intent.putExtra("keyTitel2", AnalyMain1.this.getString(R.string.normale));
			    				AnalyMain1.this.intent.putExtra("keyTitel3", AnalyMain1.this.getString(R.string.radiusUndHoehe));
			    				AnalyMain1.this.intent.putExtra("keyMitVoreinstellungen",true);
			    				AnalyMain1.this.intent.putExtra("keyMitTVVoreinstellungen",true);
			    				
			    				//	=> Voreinstellungen bekommen:
			       		    	
			    				AnalyMain1.this.intent.putExtra("keyV3YSichtbar",true);
			    				AnalyMain1.this.intent.putExtra("keyV3ZSichtbar",false);
			    				AnalyMain1.this.intent.putExtra("keyT3X",AnalyMain1.this.getString(R.string.rGleich));
			    				AnalyMain1.this.intent.putExtra("keyT3Y",AnalyMain1.this.getString(R.string.hGleich));
			    				AnalyMain1.this.intent.putExtra("keyX1",zylinder.basisKreis.m.x);
			    				AnalyMain1.this.intent.putExtra("keyY1",zylinder.basisKreis.m.y);
			    				AnalyMain1.this.intent.putExtra("keyZ1",zylinder.basisKreis.m.z);
			    				AnalyMain1.this.intent.putExtra("keyX2",zylinder.basisKreis.n.x);
			    				AnalyMain1.this.intent.putExtra("keyY2",zylinder.basisKreis.n.y);
			    				AnalyMain1.this.intent.putExtra("keyZ2",zylinder.basisKreis.n.z);
			    				AnalyMain1.this.intent.putExtra("keyX3",zylinder.basisKreis.r);
			    				AnalyMain1.this.intent.putExtra("keyY3",zylinder.hoehe);
			    				startActivityForResult(AnalyMain1.this.intent, 95);
			    			}
			    		});
					break;
					
					// The Kegel screen uses the same layout as the Zylinder and returns under 85.
					case R.id.itemKegelAendern:
			    		runOnUiThread(new Runnable(){
			    			public void run(){
			    				Kegel kegel= (Kegel) GLZeichnen.aktTouchObjekt;
			    				AnalyMain1.this.intent= new Intent(GLZeichnen.activity, Eingabe3V3d.class);
			    				AnalyMain1.this.intent.putExtra("keyTitelFuerFenster", AnalyMain1.this.getString(R.string.kegelAendern));
			    				AnalyMain1.this.intent.putExtra("keyTitel1", AnalyMain1.this.getString(R.string.kreisM));
			    				AnalyMain1.this.intent.putExtra("keyTitel2", AnalyMain1.this.getString(R.string.normale));
			    				AnalyMain1.this.intent.putExtra("keyTitel3", AnalyMain1.this.getString(R.string.radiusUndHoehe));
			    				AnalyMain1.this.intent.putExtra("keyMitVoreinstellungen",true);
			    				AnalyMain1.this.intent.putExtra("keyMitTVVoreinstellungen",true);
			    				
			    				//	=> Voreinstellungen bekommen:
			    				
			    				AnalyMain1.this.intent.putExtra("keyV3YSichtbar",true);
			    				AnalyMain1.this.intent.putExtra("keyV3ZSichtbar",false);
			    				AnalyMain1.this.intent.putExtra("keyT3X",AnalyMain1.this.getString(R.string.rGleich));
			    				AnalyMain1.this.intent.putExtra("keyT3Y",AnalyMain1.this.getString(R.string.hGleich));
			    				AnalyMain1.this.intent.putExtra("keyX1",kegel.basisKreis.m.x);
			    				AnalyMain1.this.intent.putExtra("keyY1",kegel.basisKreis.m.y);
			    				AnalyMain1.this.intent.putExtra("keyZ1",kegel.basisKreis.m.z);
			    				AnalyMain1.this.intent.putExtra("keyX2",kegel.basisKreis.n.x);
			    				AnalyMain1.this.intent.putExtra("keyY2",kegel.basisKreis.n.y);
			    				AnalyMain1.this.intent.putExtra("keyZ2",kegel.basisKreis.n.z);
			    				AnalyMain1.this.intent.putExtra("keyX3",kegel.basisKreis.r);
			    				AnalyMain1.this.intent.putExtra("keyY3",kegel.hoehe);
			    				startActivityForResult(AnalyMain1.this.intent, 85);
			    			}
			    		});
					break;
					
					case R.id.itemKegelStumpfZeichnen:
						((Kegel) GLZeichnen.aktTouchObjekt).stumpfZeichnen^=true;
					break;
					
					case R.id.itemKegelStumpfHoehe:
						bearbeiteKegelStumpfHoehe();
					break;
					
					// Turning the frustum on recomputes its points from the current stumpfHoehe.
					// Turning it off only clears the flag.
					case R.id.itemPyramideStumpfZeichnen:
						Pyramide pyramide= (Pyramide)(GLZeichnen.aktTouchObjekt);
						
						pyramide.stumpfZeichnen^=true;
						
						if(pyramide.stumpfZeichnen)
						{
							pyramide.berechneStumpfPunkte();
						}
					break;
					
					case R.id.itemPyramideStumpfHoehe:
						// Opens a dialog for the frustum height, which accepts values above 0 and
						// below the pyramid's h.
						bearbeitePyramidenStumpfHoehe();
					break;
					
					case R.id.itemTetraederWuerfel:
						((Tetraeder)(GLZeichnen.aktTouchObjekt)).umgebendenWuerfelZeichnen^=true;
					break;
					
					case R.id.itemGeradeAendern:				
						runOnUiThread(new Runnable(){
							public void run(){
							// The line screen is preset with a, r and the name, and returns under
							// 55. That case also needs a selected object.
							AnalyMain1.this.intent= new Intent(GLZeichnen.activity, Eingabe2V3dPlus1.class);
							Gerade3d gerade= (Gerade3d) GLZeichnen.aktTouchObjekt;
							AnalyMain1.this.intent.putExtra("keyTitelFuerFenster", getString(R.string.geradeAendern));
							AnalyMain1.this.intent.putExtra("keyMitVoreinstellungen",true);
							
							//	=> Voreinstellungen bekommen:
							
							AnalyMain1.this.intent.putExtra("keyX1", gerade.a.x);
							AnalyMain1.this.intent.putExtra("keyY1", gerade.a.y);
							AnalyMain1.this.intent.putExtra("keyZ1", gerade.a.z);
							AnalyMain1.this.intent.putExtra("keyX2", gerade.r.x);
							AnalyMain1.this.intent.putExtra("keyY2", gerade.r.y);
							AnalyMain1.this.intent.putExtra("keyZ2", gerade.r.z);
							
							AnalyMain1.this.intent.putExtra("keyName", gerade.t3.s);
								
							startActivityForResult(AnalyMain1.this.intent, 55);
							}
						});
					break;
					
					case R.id.itemVektorSMultiplikation:
						// Opens the scale factor dialog for the current vector.
						bearbeiteVektorSMultiplikation();
						break;
					
					case R.id.itemEllipseAendern:
		    			// The Ellipse screen shows a and b in the third row (labels a= and b=) and
		    			// returns under 165, where ra and rb are derived again.
		    			runOnUiThread(new Runnable(){
		    				public void run(){
		    					Ellipse3d ellipse= (Ellipse3d) GLZeichnen.aktTouchObjekt;
		    				
		    					AnalyMain1.this.intent= new Intent(GLZeichnen.activity, Eingabe3V3d.class);
		    					AnalyMain1.this.intent.putExtra("keyTitelFuerFenster", getString(R.string.ellipseAendern));
		    					AnalyMain1.this.intent.putExtra("keyTitel1", getString(R.string.kreisM));
		    					AnalyMain1.this.intent.putExtra("keyTitel2", getString(R.string.normale));
		    					AnalyMain1.this.intent.putExtra("keyTitel3", getString(R.string.radius));
		    					AnalyMain1.this.intent.putExtra("keyMitVoreinstellungen",true);
		    					AnalyMain1.this.intent.putExtra("keyMitTVVoreinstellungen",true);	
		    					//	=> Voreinstellungen bekommen:
		    					AnalyMain1.this.intent.putExtra("keyV3YSichtbar",true);
		    					AnalyMain1.this.intent.putExtra("keyV3ZSichtbar",false);
		    					AnalyMain1.this.intent.putExtra("keyT3X",getString(R.string.aGleich));
		    					AnalyMain1.this.intent.putExtra("keyT3Y",getString(R.string.ellipsenBGleich));
		    					AnalyMain1.this.intent.putExtra("keyX1",ellipse.m.p.x);
		    					AnalyMain1.this.intent.putExtra("keyY1",ellipse.m.p.y);
		    					AnalyMain1.this.intent.putExtra("keyZ1",ellipse.m.p.z);
		    					AnalyMain1.this.intent.putExtra("keyX2",ellipse.n.x);
		    					AnalyMain1.this.intent.putExtra("keyY2",ellipse.n.y);
		    					AnalyMain1.this.intent.putExtra("keyZ2",ellipse.n.z);
		    					AnalyMain1.this.intent.putExtra("keyX3",ellipse.a);
		    					AnalyMain1.this.intent.putExtra("keyY3",ellipse.b);
			    				startActivityForResult(AnalyMain1.this.intent, 165);
		    				}
		    			});
						break;
					
						case R.id.itemEllipsenDatenZeigen:
							runOnUiThread(new Runnable(){
								public void run(){
								ObjektAusgabe.ausgabe(59, GLZeichnen.aktTouchObjekt);
								}
							});
						break;
						
						case R.id.itemEllipsenProjektion:
							bearbeiteObjektProjektion();
						break;
						
						case R.id.itemPunktProjektion:
							bearbeiteObjektProjektion();
						break;
						
						case R.id.itemVektorProjektion:
							bearbeiteObjektProjektion();
						break;
						
						case R.id.itemGeradenProjektion:
							bearbeiteObjektProjektion();
						break;
					
						case R.id.itemStreckenProjektion:
							bearbeiteObjektProjektion();
						break;

				case R.id.itemWinkel3dBogenWeiter:
					// Widens the angle arc by 0.02 per tap and marks lists and data as changed.
					this.oL.aktuellerWinkel.prozRadius+=0.02;
					oL.setListenUndDatenVeraendert(true);
						break;
				
				case R.id.itemWinkel3dBogenEnger:
					// Narrows only while the value is above 0.03, so a tap never takes it below
					// 0.01. Example: 0.04 becomes 0.02, and a further tap leaves 0.02.
					if(this.oL.aktuellerWinkel.prozRadius>0.03)
					{
						this.oL.aktuellerWinkel.prozRadius-=0.02;
						oL.setListenUndDatenVeraendert(true);
					}
						break;	
						
				case R.id.itemWinkel3dTextRotieren:
					// Toggles label rotation, then forces the label into the angle plane and marks
					// the data as changed.
					this.oL.aktuellerWinkel.t3Drehen= !this.oL.aktuellerWinkel.t3Drehen;
					this.oL.aktuellerWinkel.zwingeT3InEbene();
					this.oL.setDatenVeraendert(true);
						break;

					case R.id.itemWinkel3dTextInEbene:
						// Switching the label into the plane forces it there. Switching it out
						// straightens it instead.
						this.oL.aktuellerWinkel.t3InEbene= !this.oL.aktuellerWinkel.t3InEbene;
						if(this.oL.aktuellerWinkel.t3InEbene)
						{
						this.oL.aktuellerWinkel.zwingeT3InEbene();
						}
						else{this.oL.aktuellerWinkel.t3.geradeRichten();}
						this.oL.setDatenVeraendert(true);
						break;	
					
					case R.id.itemText3dAendern:
						bearbeiteText3d();
					break;
				
			default:
				// Items not handled here go to the options-menu handler of the base class.
				return	super.onOptionsItemSelected(item);
			}
	// Every handled item reports true, so the event is not passed on.
	return	true;	
		}

	/**
	 * Builds the context menu for the view that asked for it. The GL view gets the object menu and
	 * the text window its own small menu.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
	{
		// For the GL view, every object group is hidden first and only the group for the selected
		// object's class is shown, so the menu lists the actions of that type only.
		super.onCreateContextMenu(menu, v, menuInfo);
		if (v.equals(getGLGraphics().getGLView()))
		{
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.analy_context_menu, menu);
			// The header shows KHMath.einfacherOTString for the selected object.
			menu.setHeaderTitle(KHMath.einfacherOTString(GLZeichnen.aktTouchObjekt));

			menu.setGroupVisible(R.id.groupPunkt, false);
			menu.setGroupVisible(R.id.groupGerade, false);
			menu.setGroupVisible(R.id.groupEbene, false);
			menu.setGroupVisible(R.id.groupKugel, false);
			menu.setGroupVisible(R.id.groupKegel, false);
			menu.setGroupVisible(R.id.groupZylinder, false);
			menu.setGroupVisible(R.id.groupTorus, false);
			menu.setGroupVisible(R.id.groupStrecke, false);
			menu.setGroupVisible(R.id.groupKreis, false);
			menu.setGroupVisible(R.id.groupPyramide, false);
			menu.setGroupVisible(R.id.groupQuader, false);
			menu.setGroupVisible(R.id.groupVektor, false);
			menu.setGroupVisible(R.id.groupPrisma, false);
			menu.setGroupVisible(R.id.groupEllipse, false);
			menu.setGroupVisible(R.id.groupF3dPar, false);
			menu.setGroupVisible(R.id.groupF3d, false);
			menu.setGroupVisible(R.id.groupTetraeder, false);
			menu.setGroupVisible(R.id.groupText3d, false);
			menu.setGroupVisible(R.id.groupWinkel3d, false);
			menu.setGroupVisible(R.id.groupParabel3d, false);
			menu.setGroupVisible(R.id.groupHyperbel3d, false);
			// laufende Auswahlvorgaenge abbrechen
			if (oL.punktFuerPolarebeneWirdGewaehlt) oL.punktFuerPolarebeneWirdGewaehlt = false;
			// Opening the menu ends all these pending picks, so a half-finished selection does not
			// take the next touch. The flags of moving or adding vectors are not among them.
			if (oL.punktFuerTangentialebeneWirdGewaehlt) oL.punktFuerTangentialebeneWirdGewaehlt = false;
			if (oL.e3pWirdGewaehlt) oL.e3pWirdGewaehlt = false;
			if (oL.g2pWirdGewaehlt) oL.g2pWirdGewaehlt = false;
			if (oL.winkel3pWirdGewaehlt) oL.winkel3pWirdGewaehlt = false;
			if (oL.winkelGGWirdGewaehlt) oL.winkelGGWirdGewaehlt = false;
			if (oL.winkel2VWirdGewaehlt) oL.winkel2VWirdGewaehlt = false;
			if (oL.winkelGEWirdGewaehlt) oL.winkelGEWirdGewaehlt = false;
			if (oL.vektorProduktWirdGewaehlt) oL.vektorProduktWirdGewaehlt = false;
			if (oL.skalarProduktWirdGewaehlt) oL.skalarProduktWirdGewaehlt = false;
			if (oL.vFuerKollinearWirdGewaehlt) oL.vFuerKollinearWirdGewaehlt = false;
			if (oL.vFuerAbhaengigWirdGewaehlt) oL.vFuerAbhaengigWirdGewaehlt = false;
			if (oL.vektor2PWirdGewaehlt) oL.vektor2PWirdGewaehlt = false;

			// With no selected object, every object group stays hidden.
			if (GLZeichnen.aktTouchObjekt == null) return;

			// Matching is by simple class name string, and only the group for the matching name is
			// made visible.
			String s = GLZeichnen.aktTouchObjekt.getClass().getSimpleName();
			if (s.equals("PunktTyp3d"))
			{
				PunktTyp3d pt = (PunktTyp3d)GLZeichnen.aktTouchObjekt;
				// Dynamic points, which are built from or tied to other objects, cannot be edited,
				// so the edit item is disabled for them.
				menu.findItem(R.id.itemPunktAendern).setEnabled(!pt.dynamisch);
				MenuItem item = menu.findItem(R.id.itemPunktSymbol);
				switch (pt.symbol)
				{
					case 0:
						item.setTitle(R.string.symbolKugel);
						break;
					case 1:
						item.setTitle(R.string.symbolKreuz);
						break;
				}
				// A point whose gehoertZu is not 0 cannot be deleted here. An example is the touch
				// point of a tangent plane, which bearbeitePunktFuerTangentialEbene creates with
				// gehoertZu 54.
				if (pt.gehoertZu != 0)
				{
					menu.findItem(R.id.itemPunktLoeschen).setEnabled(false);
				}
				menu.setGroupVisible(R.id.groupPunkt, true);
			}
			else if (s.equals("Gerade3d"))
			{
				Gerade3d g = (Gerade3d)GLZeichnen.aktTouchObjekt;
				menu.findItem(R.id.itemGeradeAendern).setEnabled(!g.dynamisch);
				menu.setGroupVisible(R.id.groupGerade, true);
			}
			else if (s.equals("VRTyp3d"))
			{
				menu.setGroupVisible(R.id.groupVektor, true);
			}
			else if (s.equals("Winkel3d"))
			{
				Winkel3d w = oL.aktuellerWinkel;
				MenuItem item = menu.findItem(R.id.itemWinkel3dTextInEbene);
				// The title offers the opposite of the current t3InEbene state.
				if (w.t3InEbene) item.setTitle(R.string.textNichtInWinkelEbene);
				else item.setTitle(R.string.textInWinkelEbene);
				menu.setGroupVisible(R.id.groupWinkel3d, true);
			}
			else if (s.equals("F3dParTyp"))
			{
				menu.setGroupVisible(R.id.groupF3dPar, true);
			}
			else if (s.equals("F3dTyp"))
			{
				menu.setGroupVisible(R.id.groupF3d, true);
				F3dTyp ebene = (F3dTyp)GLZeichnen.aktTouchObjekt;
				MenuItem itemTransparent = menu.findItem(R.id.itemF3dTransparent);
				if (ebene.transparent) itemTransparent.setTitle(R.string.nichtTransparent);
				else itemTransparent.setTitle(R.string.transparent);
			}
			else if (s.equals("Text3d"))
			{
				menu.setGroupVisible(R.id.groupText3d, true);
			}
			else if (s.equals("Ebene"))
			{
				Ebene ebene = (Ebene)GLZeichnen.aktTouchObjekt;
				menu.findItem(R.id.itemEbeneAendern).setEnabled(!ebene.dynamisch);
				MenuItem item = menu.findItem(R.id.itemEbeneGefuellt);
				if (ebene.fuellen) item.setTitle(R.string.nichtGefuellt);
				else item.setTitle(R.string.gefuellt);
				item = menu.findItem(R.id.itemEbeneTransparent);
				if (ebene.transparent) item.setTitle(R.string.nichtTransparent);
				else item.setTitle(R.string.transparent);
				item = menu.findItem(R.id.itemEbenenSpurpunkteZeigen);
				if (ebene.spurpunkteZeichnen) item.setTitle(R.string.spurPunkteVerbergen);
				else item.setTitle(R.string.spurPunkteZeigen);
				item = menu.findItem(R.id.itemEbenenSpurpunkteVerbinden);
				if (ebene.spurpunkteVerbinden) item.setTitle(R.string.spurPunkteNichtVerbinden);
				else item.setTitle(R.string.spurPunkteVerbinden);
				menu.setGroupVisible(R.id.groupEbene, true);
			}
			else if (s.equals("Kugel"))
			{
				MenuItem itemBreiten = menu.findItem(R.id.itemKugelBreitengrade);
				Kugel kugel = (Kugel)GLZeichnen.aktTouchObjekt;
				if (kugel.breitenGradeZeichnen) itemBreiten.setTitle(R.string.breitenGradeVerbergen);
				else itemBreiten.setTitle(R.string.breitenGradeZeigen);
				itemBreiten = menu.findItem(R.id.itemKugelLaengengrade);
				if (kugel.laengenGradeZeichnen) itemBreiten.setTitle(R.string.laengenGradeVerbergen);
				else itemBreiten.setTitle(R.string.laengenGradeZeigen);
				itemBreiten = menu.findItem(R.id.itemKugelEigenrotation);
				if (kugel.eigenRotation) itemBreiten.setTitle(R.string.eigenRotationAus);
				else itemBreiten.setTitle(R.string.eigenRotationEin);
				// A tangent or polar plane needs an existing point to tap, so both items depend on
				// a non-empty point list.
				menu.findItem(R.id.itemKugelTangentialEbene).setEnabled(oL.getPunkteListe().size() > 0);
				menu.findItem(R.id.itemKugelPolarEbene).setEnabled(oL.getPunkteListe().size() > 0);
				menu.setGroupVisible(R.id.groupKugel, true);
			}
            else if (s.equals("Kegel"))
			{
                MenuItem item = menu.findItem(R.id.itemKegelStumpfZeichnen);
                Kegel kegel = (Kegel)GLZeichnen.aktTouchObjekt;
                if (kegel.stumpfZeichnen) item.setTitle(R.string.vollKegelZeichnen);
                else item.setTitle(R.string.stumpfZeichnen);
                menu.setGroupVisible(R.id.groupKegel, true);
			}
            else if (s.equals("Zylinder"))
			{
                menu.setGroupVisible(R.id.groupZylinder, true);
			}
            else if (s.equals("Torus"))
			{
                menu.setGroupVisible(R.id.groupTorus, true);
			}
			else if (s.equals("Strecke3d"))
			{
				Strecke3d strecke = (Strecke3d)GLZeichnen.aktTouchObjekt;
				// Triangle data is offered only if istImDreieck finds the segment in a triangle
				// made of listed segments.
				boolean b = strecke.istImDreieck(oL.getStreckenListe());
				menu.findItem(R.id.itemStreckeDreiecksDatenZeigen).setEnabled(b);
				menu.setGroupVisible(R.id.groupStrecke, true);
			}
            else if (s.equals("Kreis3d"))
			{
                Kreis3d k = (Kreis3d) GLZeichnen.aktTouchObjekt;
                menu.findItem(R.id.itemKreisAendern).setEnabled(!k.dynamisch);
                menu.setGroupVisible(R.id.groupKreis, true);
			}
            else if (s.equals("Ellipse3d"))
			{
                Ellipse3d e = (Ellipse3d) GLZeichnen.aktTouchObjekt;
                menu.findItem(R.id.itemEllipseAendern).setEnabled(!e.dynamisch);
                menu.setGroupVisible(R.id.groupEllipse, true);
			}
            else if (s.equals("Pyramide"))
			{
                menu.setGroupVisible(R.id.groupPyramide, true);
			}
            else if (s.equals("Quader3d"))
			{
                menu.setGroupVisible(R.id.groupQuader, true);
			}
            else if (s.equals("Prisma"))
			{
                menu.setGroupVisible(R.id.groupPrisma, true);
			}
            else if (s.equals("Tetraeder"))
			{
				MenuItem item = menu.findItem(R.id.itemTetraederWuerfel);
				Tetraeder tetraeder = (Tetraeder)GLZeichnen.aktTouchObjekt;
				if (tetraeder.umgebendenWuerfelZeichnen) item.setTitle(R.string.umgebendenWuerfelVerbergen);
				else item.setTitle(R.string.umgebendenWuerfelZeigen);
                menu.setGroupVisible(R.id.groupTetraeder, true);
			}
            else if (s.equals("Parabel3d"))
			{
                menu.setGroupVisible(R.id.groupParabel3d, true);
			}
            else if (s.equals("Hyperbel3d"))
			{
                menu.setGroupVisible(R.id.groupHyperbel3d, true);
			}
		}
		else if (v.equals(tFenster))
		{
			MenuInflater inflater = getMenuInflater();
			// The text window's menu comes from textviewcontext. Its clear item is handled as
			// itemAnalyTVLoeschen.
			inflater.inflate(R.menu.textviewcontext, menu);
		}
	}

	@Override
	public Screen getStartScreen()
	{
		// The framework shows this screen first. Its constructor hands the GL context to
		// GLZeichnen.
		return new PerspectiveScreen(this);
	}

	private int holeIndexFuerNeueGerade()
	{
		// The next line number for the default name. With 3 lines the screen proposes g_4.
		return GLZeichnen.oL.getGeradenListe().size()+1;
	}


	public void pfeilLinksAktion()
	{
		// Turns the view by dTheta and wraps theta into [0, 2π). Example: theta 6.2 with dTheta
		// 0.1 gives 6.3, which becomes about 0.017.
		ksrec.augenVektorPolar.theta += ksrec.dTheta;
		if (ksrec.augenVektorPolar.theta >= 2.0 * Math.PI) ksrec.augenVektorPolar.theta -= 2.0 * Math.PI;
	}

	public void pfeilRechtsAktion()
	{
		// Turns the other way and wraps negative angles back up. Example: theta 0.05 with dTheta
		// 0.1 gives -0.05, which becomes about 6.23.
		ksrec.augenVektorPolar.theta -= ksrec.dTheta;
		if (ksrec.augenVektorPolar.theta < 0) ksrec.augenVektorPolar.theta += 2.0 * Math.PI;
	}

	public void pfeilUntenAktion()
	{
		// Keeps phi at or above 0. A step that would go below 0 sets it to 0 instead: phi 0.05
		// with dPhi 0.1 becomes 0.
		if (ksrec.augenVektorPolar.phi >= (double) 1 * ksrec.dPhi)
		{
			ksrec.augenVektorPolar.phi -= ksrec.dPhi;
		}
		else ksrec.augenVektorPolar.phi = 0;
	}

	public void pfeilObenAktion()
	{
		// Keeps phi at or below π. Within one dPhi of π it is set to π exactly.
		if (ksrec.augenVektorPolar.phi <= Math.PI - (double) 1 * ksrec.dPhi)
		{
			ksrec.augenVektorPolar.phi += ksrec.dPhi;
		}
		else ksrec.augenVektorPolar.phi = Math.PI;
	}

	private String checkDateiName(String dateiName)
	{
		String dName;
		// A name without a dot gets .gm3 appended: test gives test.gm3. A name with a dot is
		// passed through KHMath.ohneExtension first, and .gm3 is appended to the result.
		if (dateiName.indexOf('.') >= 0) dName = KHMath.ohneExtension(dateiName) + ".gm3";
		else dName = dateiName + ".gm3";
		return dName;
	}

	private void speichern(String dName, boolean extension)
	{
		// Writes only if the output stream opens. The titles, lists and text window then go into
		// the file, and the drawing counts as named and unchanged. Places 1 and 3 of the title
		// array are written empty.
		String fName = dName;
		if (extension) fName = checkDateiName(fName);
		StreamIOAnalyGeo sio = new StreamIOAnalyGeo();
		sio.setFilename(fName);

		if (sio.neuerOutputStream(getBaseContext()))
		{
			String titStr = "";
			if (titelFenster != null) titStr = titelFenster.getText().toString();
			String xtitStr = "";
			if (xTitelFenster != null) xtitStr = xTitelFenster.getText().toString();
			String[] titel = {titStr, "", xtitStr, ""};
			sio.schreibKs3dDatei(ksrec, oL, titel, tFenster);
			sio.close();
			nochKeinName = false;
			// With the extension flag set, dateiName takes the normalised name, so the next save
			// dialog offers the name actually written.
			if (extension) dateiName = fName;
			oL.setDatenVeraendert(false);
		}
	}

	private void dateiSpeichern()
	{
		// The name screen starts with dateiName. Its result under 20 saves under the returned
		// name.
		intent = new Intent(this, EingabeDateiName.class);
		intent.putExtra("keyDateiName", dateiName);
		intent.putExtra("keyDateiErweiterung", "gm3");
		intent.putExtra("keyTitelFuerFenster", getString(R.string.eingabeDateiname));
		startActivityForResult(intent, 20);
	}

	private void dateiSpeichernUndNeu()
	{
		// Same screen, but the result under 22 saves and then clears the drawing for a new start.
		intent = new Intent(this, EingabeDateiName.class);
		intent.putExtra("keyDateiName", dateiName);
		intent.putExtra("keyDateiErweiterung", "gm3");
		intent.putExtra("keyTitelFuerFenster", getString(R.string.eingabeDateiname));
		startActivityForResult(intent, 22);
	}

	private void dateiNeu()
	{
		// With unsaved changes the user is asked first. Otherwise the lists, the text and the
		// titles are cleared at once.
		if (oL.getDatenVeraendert()) checkDatenSpeichernUndNeu();
		else
		{
			oL.loescheAlleListenOhneNachfrage();
			GLZeichnen.aktTextFensterInhalt = "";
			tFenster.setText("");
			initTitel();
		}
	}

	/**
	 * May be called from any thread, because the toast is posted to the UI thread. The text is
	 * passed to the Runnable as the final parameter, and sFuerToast keeps the latest one.
	 */
	public void meldung(final String s)
	{
		sFuerToast = s;
		runOnUiThread
		(
		   new Runnable()
		   {
		      public void run()
		      {
		       	 Toast.makeText(GLZeichnen.activity.getBaseContext(), s, Toast.LENGTH_SHORT).show();
		      }
		   }
		);
	}

	private void dateiOhneDialogOeffnen(String dName)
	{
		// Null and empty names do nothing.
		if (dName == null) return;

		if (!dName.equals(""))
		{
			StreamIOAnalyGeo sio = new StreamIOAnalyGeo();
			sio.setFilename(dName);
			// tempName is loaded without becoming the current file name, so a later save does not
			// go to that file.
			if (!dName.equals(tempName)) dateiName = dName;
			if (sio.neuerInputStream(getBaseContext()))
			{
				String[] titel = {"","","",""};
				// The text window is emptied before the file is read, since reading receives
				// tFenster and the file's text ends up in it.
				if (tFenster != null) tFenster.setText("");
				sio.liesKs3dDateiMitTiteln(ksrec, oL, titel, true, tFenster);
				sio.close();
				// The titles come back at places 0 and 2, where speichern wrote them.
				if (titelFenster != null) titelFenster.setText(titel[0]);
				if (xTitelFenster != null) xTitelFenster.setText(titel[2]);
				// GLZeichnen.init runs after the lists are loaded, so drawing starts from the new
				// data.
				GLZeichnen.init();
				if (tFenster != null)
				{
					GLZeichnen.aktTextFensterInhalt = tFenster.getText().toString();
					tFenster.invalidate();
				}
				// A freshly loaded file counts as unchanged.
				oL.setDatenVeraendert(false);
			}
		}
	}

	private void initTitel()
	{
		// Sets both titles back to their resource defaults after a new start or after clearing.
		if (titelFenster != null) titelFenster.setText(R.string.titelStr);
		if (xTitelFenster != null) xTitelFenster.setText(R.string.xTitelStr);
	}

/*
 * The input masks are started from here for new objects, together with the file chooser, the
 * colour dialog and the line width of the selected object. The selected object and its type are
 * read from the static state in GLZeichnen.
 */
    //-----------------------------------------------------------------------------------------------------
    //-----------------------------------------------------------------------------------------------------
    // Startet die Eingabemaske für ein neues Objekt des übergebenen Objekttyps
    private void neuesObjekt(int objektTyp) {
        // Each case fills the screen's window title, row titles and labels and starts it with the
        // code onActivityResult reads back. keyMitVoreinstellungen false means the screen starts
        // without preset values. A type number with no case starts nothing.
        switch (objektTyp) {
            case 43: // F3dPar
                intent = new Intent(GLZeichnen.activity, EingabeF3dPar.class);
                // The parametric screen starts with empty term and range values.
                intent.putExtra("keyF3dParX", "");
                intent.putExtra("keyF3dParY", "");
                intent.putExtra("keyF3dParZ", "");
                intent.putExtra("keyF3dParVonT", "");
                intent.putExtra("keyF3dParBisT", "");
                startActivityForResult(intent, 180);
                break;
            case 48: // F3d
                intent = new Intent(GLZeichnen.activity, EingabeF3d.class);
                intent.putExtra("keyF3d", "");
                startActivityForResult(intent, 170);
                break;
            case 71: // Tetraeder
                // Only the x field of the third row is visible. It takes the edge length, labelled
                // a=.
                intent = new Intent(GLZeichnen.activity, Eingabe3V3d.class);
                intent.putExtra("keyTitelFuerFenster", getString(R.string.neuesTetraeder));
                intent.putExtra("keyTitel1", getString(R.string.eckpunkt));
                intent.putExtra("keyTitel2", getString(R.string.normale));
                intent.putExtra("keyTitel3", getString(R.string.kantenLaenge));
                intent.putExtra("keyMitVoreinstellungen", false);
                intent.putExtra("keyMitTVVoreinstellungen", true);
                intent.putExtra("keyV3YSichtbar", false);
                intent.putExtra("keyV3ZSichtbar", false);
                intent.putExtra("keyT3X", getString(R.string.aGleich));
                startActivityForResult(intent, 210);
                break;
            case 68: // regelmäßiges Prisma
                // The third row's x field takes the radius and its y field the corner count.
                // onActivityResult rounds the count and refuses fewer than 3.
                intent = new Intent(GLZeichnen.activity, Eingabe3V3d.class);
                intent.putExtra("keyTitelFuerFenster", getString(R.string.neuesRegPrisma));
                intent.putExtra("keyTitel1", getString(R.string.basisM));
                intent.putExtra("keyTitel2", getString(R.string.vZurDecke));
                intent.putExtra("keyTitel3", getString(R.string.rUndN));
                intent.putExtra("keyMitVoreinstellungen", false);
                intent.putExtra("keyMitTVVoreinstellungen", true);
                intent.putExtra("keyV3YSichtbar", true);
                intent.putExtra("keyV3ZSichtbar", false);
                intent.putExtra("keyT3X", getString(R.string.rGleich));
                intent.putExtra("keyT3Y", getString(R.string.nGleich));
                startActivityForResult(intent, 150);
                break;
            case 44: // Zylinder
                intent = new Intent(GLZeichnen.activity, Eingabe3V3d.class);
                intent.putExtra("keyTitelFuerFenster", getString(R.string.neuerZylinder));
                intent.putExtra("keyTitel1", getString(R.string.kreisM));
                intent.putExtra("keyTitel2", getString(R.string.normale));
                intent.putExtra("keyTitel3", getString(R.string.radiusUndHoehe));
                intent.putExtra("keyMitVoreinstellungen", false);
                intent.putExtra("keyMitTVVoreinstellungen", true);
                intent.putExtra("keyV3YSichtbar", true);
                intent.putExtra("keyV3ZSichtbar", false);
                intent.putExtra("keyT3X", getString(R.string.rGleich));
                intent.putExtra("keyT3Y", getString(R.string.hGleich));
                startActivityForResult(intent, 90);
                break;
            case 47: // Kegel
                intent = new Intent(GLZeichnen.activity, Eingabe3V3d.class);
                intent.putExtra("keyTitelFuerFenster", getString(R.string.neuerKegel));
                intent.putExtra("keyTitel1", getString(R.string.kreisM));
                intent.putExtra("keyTitel2", getString(R.string.normale));
                intent.putExtra("keyTitel3", getString(R.string.radiusUndHoehe));
                intent.putExtra("keyMitVoreinstellungen", false);
                intent.putExtra("keyMitTVVoreinstellungen", true);
                intent.putExtra("keyV3YSichtbar", true);
                intent.putExtra("keyV3ZSichtbar", false);
                intent.putExtra("keyT3X", getString(R.string.rGleich));
                intent.putExtra("keyT3Y", getString(R.string.hGleich));
                startActivityForResult(intent, 80);
                break;
            case 54: // Kugel
                // The Kugel uses a single row of four fields labelled x=, y=, z= and r=.
                intent = new Intent(this, Eingabe4Double.class);
                intent.putExtra("keyMitVoreinstellungen", false);
                intent.putExtra("keyMitTVVoreinstellungen", true);
                intent.putExtra("keyTitelFuerFenster", getString(R.string.neueKugel));
                intent.putExtra("keyTitel1", getString(R.string.mittelpunktUndR));
                intent.putExtra("keyT1X", getString(R.string.xGleich));
                intent.putExtra("keyT1Y", getString(R.string.yGleich));
                intent.putExtra("keyT1Z", getString(R.string.zGleich));
                intent.putExtra("keyTW", getString(R.string.rGleich));
                startActivityForResult(intent, 60);
                break;
            case 49: // Torus
                intent = new Intent(GLZeichnen.activity, Eingabe3V3d.class);
                intent.putExtra("keyTitelFuerFenster", getString(R.string.neuerTorus));
                intent.putExtra("keyTitel1", getString(R.string.kreisM));
                intent.putExtra("keyTitel2", getString(R.string.normale));
                intent.putExtra("keyTitel3", getString(R.string.radius1Und2));
                intent.putExtra("keyMitVoreinstellungen", false);
                intent.putExtra("keyMitTVVoreinstellungen", true);
                intent.putExtra("keyV3YSichtbar", true);
                intent.putExtra("keyV3ZSichtbar", false);
                intent.putExtra("keyT3X", getString(R.string.r1Gleich));
                intent.putExtra("keyT3Y", getString(R.string.r2Gleich));
                startActivityForResult(intent, 100);
                break;
            case 52: // Gerade
                // The name field is preset with g_ and the next line number, for example g_4 when
                // three lines exist.
                intent = new Intent(this, Eingabe2V3dPlus1.class);
                intent.putExtra("keyMitVoreinstellungen", false);
                intent.putExtra("keyTitelFuerFenster", getString(R.string.neueGerade));
                intent.putExtra("keyTitel1", getString(R.string.pAufG));
                intent.putExtra("keyTitel2", getString(R.string.richtungsV));
                intent.putExtra("keyTitel3", getString(R.string.name));
                intent.putExtra("keyName", "g_" + holeIndexFuerNeueGerade());
                startActivityForResult(intent, 50);
                break;
            case 53: // Ebene
                // The screen depends on ebenenEingabeForm, set by the menu item just before.
                // Values other than 3, 2 and 0 start nothing.
                switch (ebenenEingabeForm) {
                    case 3: // Koordinatenform
                        intent = new Intent(this, Eingabe4Double.class);
                        intent.putExtra("keyMitVoreinstellungen", false);
                        intent.putExtra("keyMitTVVoreinstellungen", true);
                        intent.putExtra("keyTitelFuerFenster", getString(R.string.neueEbene));
                        intent.putExtra("keyTitel1", getString(R.string.kfGleichung));
                        intent.putExtra("keyT1X", getString(R.string.aGleich));
                        intent.putExtra("keyT1Y", getString(R.string.bGleich));
                        intent.putExtra("keyT1Z", getString(R.string.cGleich));
                        intent.putExtra("keyTW", getString(R.string.dGleich));
                        startActivityForResult(intent, 72);
                        break;
                    case 2: // Punkt und Normale
                        intent = new Intent(this, Eingabe2V3d.class);
                        intent.putExtra("keyMitVoreinstellungen", false);
                        intent.putExtra("keyTitelFuerFenster", getString(R.string.neueEbene));
                        intent.putExtra("keyTitel1", getString(R.string.pAufE));
                        intent.putExtra("keyTitel2", getString(R.string.normale));
                        startActivityForResult(intent, 73);
                        break;
                    case 0: // Parameterform
                        intent = new Intent(this, Eingabe3V3d.class);
                        intent.putExtra("keyMitVoreinstellungen", false);
                        intent.putExtra("keyTitelFuerFenster", getString(R.string.neueEbeneInParameterform));
                        intent.putExtra("keyV3YSichtbar", true);
                        intent.putExtra("keyV3ZSichtbar", true);
                        intent.putExtra("keyTitel1", getString(R.string.pAufE));
                        intent.putExtra("keyTitel2", getString(R.string.richtungsVektor1));
                        intent.putExtra("keyTitel3", getString(R.string.richtungsVektor2));
                        startActivityForResult(intent, 71);
                        break;
                }
                break;
            case 59: // Ellipse
                intent = new Intent(GLZeichnen.activity, Eingabe3V3d.class);
                intent.putExtra("keyTitelFuerFenster", getString(R.string.neueEllipse));
                intent.putExtra("keyTitel1", getString(R.string.mittelPunkt));
                intent.putExtra("keyTitel2", getString(R.string.normale));
                intent.putExtra("keyTitel3", getString(R.string.halbAchsen));
                intent.putExtra("keyMitVoreinstellungen", false);
                intent.putExtra("keyMitTVVoreinstellungen", true);
                intent.putExtra("keyV3YSichtbar", true);
                intent.putExtra("keyV3ZSichtbar", false);
                intent.putExtra("keyT3X", getString(R.string.aGleich));
                intent.putExtra("keyT3Y", getString(R.string.ellipsenBGleich));
                startActivityForResult(intent, 160);
                break;
            case 50: // Punkt
                intent = new Intent(this, Eingabe1V3dPlus1.class);
                intent.putExtra("keyTitelFuerFenster", getString(R.string.neuerPunkt));
                intent.putExtra("keyTitel1", getString(R.string.punkt));
                intent.putExtra("keyTitel2", getString(R.string.name));
                intent.putExtra("keyMitVoreinstellungen", false);
                startActivityForResult(intent, 40);
                break;
            case 67: // Strecke
                intent = new Intent(this, Eingabe2V3d.class);
                intent.putExtra("keyMitVoreinstellungen", false);
                intent.putExtra("keyTitelFuerFenster", getString(R.string.neueStrecke));
                intent.putExtra("keyTitel1", getString(R.string.punkt1));
                intent.putExtra("keyTitel2", getString(R.string.punkt2));
                startActivityForResult(intent, 130);
                break;
            case 51: // Vektor
                // vektorEingabeForm chooses between start/end (request 10) and start/direction
                // (request 12).
                switch (vektorEingabeForm) {
                    case 0: // Start- und Endpunkt
                        intent = new Intent(this, Eingabe2V3d.class);
                        intent.putExtra("keyMitVoreinstellungen", false);
                        intent.putExtra("keyTitelFuerFenster", getString(R.string.neuerVektor));
                        intent.putExtra("keyTitel1", getString(R.string.startPunkt));
                        intent.putExtra("keyTitel2", getString(R.string.endPunkt));
                        startActivityForResult(intent, 10);
                        break;
                    case 1: // Startpunkt und Vektor
                        intent = new Intent(this, Eingabe2V3d.class);
                        intent.putExtra("keyMitVoreinstellungen", false);
                        intent.putExtra("keyTitelFuerFenster", getString(R.string.neuerVektor));
                        intent.putExtra("keyTitel1", getString(R.string.startPunkt));
                        intent.putExtra("keyTitel2", getString(R.string.v));
                        startActivityForResult(intent, 12);
                        break;
                }
                break;
            case 46: // Quader
                intent = new Intent(GLZeichnen.activity, Eingabe4V3d.class);
                intent.putExtra("keyTitelFuerFenster", getString(R.string.neuerQuader));
                intent.putExtra("keyTitel1", getString(R.string.eckpunkt));
                intent.putExtra("keyTitel2", getString(R.string.richtungsVektor1));
                intent.putExtra("keyTitel3", getString(R.string.richtungsVektor2));
                intent.putExtra("keyTitel4", getString(R.string.l_b_h));
                intent.putExtra("keyMitVoreinstellungen", false);
                intent.putExtra("keyMitTVVoreinstellungen", true);
                intent.putExtra("keyV4YSichtbar", true);
                intent.putExtra("keyV4ZSichtbar", true);
                intent.putExtra("keyT4X", getString(R.string.lGleich));
                intent.putExtra("keyT4Y", getString(R.string.breiteGleich));
                intent.putExtra("keyT4Z", getString(R.string.hGleich));
                startActivityForResult(intent, 140);
                break;
            case 55: // Kreis
                intent = new Intent(GLZeichnen.activity, Eingabe3V3d.class);
                intent.putExtra("keyTitelFuerFenster", getString(R.string.neuerKreis));
                intent.putExtra("keyTitel1", getString(R.string.kreisM));
                intent.putExtra("keyTitel2", getString(R.string.normale));
                intent.putExtra("keyTitel3", getString(R.string.radius));
                intent.putExtra("keyMitVoreinstellungen", false);
                intent.putExtra("keyMitTVVoreinstellungen", true);
                intent.putExtra("keyV3YSichtbar", false);
                intent.putExtra("keyV3ZSichtbar", false);
                intent.putExtra("keyT3X", getString(R.string.rGleich));
                startActivityForResult(intent, 120);
                break;
            case 45: // Pyramide
                intent = new Intent(GLZeichnen.activity, Eingabe4V3d.class);
                intent.putExtra("keyTitelFuerFenster", getString(R.string.neuePyramide));
                intent.putExtra("keyTitel1", getString(R.string.eckpunkt));
                intent.putExtra("keyTitel2", getString(R.string.richtungsVektor1));
                intent.putExtra("keyTitel3", getString(R.string.richtungsVektor2));
                intent.putExtra("keyTitel4", getString(R.string.l_b_h));
                intent.putExtra("keyMitVoreinstellungen", false);
                intent.putExtra("keyMitTVVoreinstellungen", true);
                intent.putExtra("keyV4YSichtbar", true);
                intent.putExtra("keyV4ZSichtbar", true);
                intent.putExtra("keyT4X", getString(R.string.lGleich));
                intent.putExtra("keyT4Y", getString(R.string.breiteGleich));
                intent.putExtra("keyT4Z", getString(R.string.hGleich));
                startActivityForResult(intent, 110);
        }
    } //von neuesObjekt(...)

    //-----------------------------------------------------------------------------------------------------
    //-----------------------------------------------------------------------------------------------------
    private void dateiAuswahl() {  // dateiAuswahl
        //---------------------------
        intent = new Intent(this, DateiAuswahl.class);
        // The chooser is limited to gm3 files and starts without a preset name. Its result under
        // 30 loads the file.
        intent.putExtra("keyDateiNameLaden", "");
        intent.putExtra("keyDateiErweiterung", "gm3");
        startActivityForResult(intent, 30);
    }

    //-----------------------------------------------------------------------------------------------------
    //-----------------------------------------------------------------------------------------------------
    private void loescheTempDatei() {
        // Deletes tempName from the app's private files directory if it exists. A missing file is
        // no error.
        File innerStorage = getFilesDir();
        File tempFile = new File(innerStorage, tempName);
        if (tempFile.exists()) tempFile.delete();
    }

    //-----------------------------------------------------------------------------------------------------
    //-----------------------------------------------------------------------------------------------------
    private void bearbeiteNeueObjektFarbe() {
        // The picker starts with the selected object's color. OK stores the new color on that
        // object and marks the data as changed, and cancel does nothing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int autoSelectColor = GLZeichnen.holeAktObjektFarbe();
                dialog = new AmbilWarnaDialog(getGLGraphics().getGLView().getContext(), autoSelectColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {

                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        GLZeichnen.setzeAktObjektFarbe(color);
                        oL.setDatenVeraendert(true);
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                    }
                });
                dialog.show();
            }
        });
    }

    //-----------------------------------------------------------------------------------------------------
    //-----------------------------------------------------------------------------------------------------
    private double holeAktObjektLinienBreite() {
        // Type numbers choose the class to read: 43 F3dParTyp, 55 Kreis3d, 59 Ellipse3d, 67
        // Strecke3d, 71 Tetraeder, 51 VRTyp3d and 52 Gerade3d. Any other type, or no selection,
        // gives 1.
        if (GLZeichnen.aktTouchObjekt != null) {
            int aktOT = GLZeichnen.aktOT;
            if (aktOT == 43) {
                return ((F3dParTyp) GLZeichnen.aktTouchObjekt).breite;
            } else if (aktOT == 55) {
                return ((Kreis3d) GLZeichnen.aktTouchObjekt).breite;
            } else if (aktOT == 59) {
                return ((Ellipse3d) GLZeichnen.aktTouchObjekt).breite;
            } else if (aktOT == 67) {
                return ((Strecke3d) GLZeichnen.aktTouchObjekt).breite;
            } else if (aktOT == 71) {
                return ((Tetraeder) GLZeichnen.aktTouchObjekt).breite;
            } else {
                switch (aktOT) {
                    case 51:
                        return ((VRTyp3d) GLZeichnen.aktTouchObjekt).breite;
                    case 52:
                        return ((Gerade3d) GLZeichnen.aktTouchObjekt).breite;
                    default:
                        break;
                }
            }
        }
        return 1;
    }

    //-----------------------------------------------------------------------------------------------------
    //-----------------------------------------------------------------------------------------------------
    private void setzeAktObjektLinineBreite(double linienBreite) {
        // Widths below 1 are ignored, as is a missing selection. Other values are rounded: 2.5
        // gives 3 and 1.4 gives 1. The same type numbers as in holeAktObjektLinienBreite choose
        // the field.
        if ((GLZeichnen.aktTouchObjekt != null) && (linienBreite >= 1)) {
            int aktOT = GLZeichnen.aktOT;
            if (aktOT == 43) {
                ((F3dParTyp) GLZeichnen.aktTouchObjekt).breite = (int) (Math.round(linienBreite));
            } else if (aktOT == 55) {
                ((Kreis3d) GLZeichnen.aktTouchObjekt).breite = (int) (Math.round(linienBreite));
            } else if (aktOT == 59) {
                ((Ellipse3d) GLZeichnen.aktTouchObjekt).breite = (int) (Math.round(linienBreite));
            } else if (aktOT == 67) {
                ((Strecke3d) GLZeichnen.aktTouchObjekt).breite = (int) (Math.round(linienBreite));
            } else if (aktOT == 71) {
                ((Tetraeder) GLZeichnen.aktTouchObjekt).breite = (int) (Math.round(linienBreite));
            } else {
                switch (aktOT) {
                    case 51:
                        ((VRTyp3d) GLZeichnen.aktTouchObjekt).breite = (int) (Math.round(linienBreite));
                        break;
                    case 52:
                        ((Gerade3d) GLZeichnen.aktTouchObjekt).breite = (int) (Math.round(linienBreite));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Runs after a point was touched in tangent-plane mode. It builds or reuses the touch point
     * and the tangent plane of oL.aktuelleKugel and links point, Kugel and plane through their
     * z... fields.
     */
    private void bearbeitePunktFuerTangentialEbene() {
    	runOnUiThread(new Runnable() {
        public void run() {
        	// Needs both the Kugel chosen from its menu and the touched point. Otherwise only the
        	// pick flag is cleared.
        	if ((oL.aktuelleKugel != null) && (oL.aktuellerPunkt != null)) {
        		Punkt3d dummyPunkt = new Punkt3d();
        		Punkt3d liegtPunkt = new Punkt3d();
        		// erzeuge ggf. den Beruehrpunkt, der als dynamischer Punkt zur Kugel gehoert
        		PunktTyp3d beruehrPunkt;
        		// The touch point is created once per Kugel and reused later. It is dynamic and
        		// owned by the Kugel (gehoertZu 54), which disables its delete item.
        		if (oL.aktuelleKugel.zBeruehrP == null) {
        			beruehrPunkt = new PunktTyp3d();
        			beruehrPunkt.dynamisch = true;
        			beruehrPunkt.gehoertZu = 54;
        			oL.aktuelleKugel.zBeruehrP = beruehrPunkt;
        			oL.add(beruehrPunkt);
        			beruehrPunkt = null;
        		}
        		beruehrPunkt = oL.aktuelleKugel.zBeruehrP;
        		
        		beruehrPunkt.zTangentialKugel = oL.aktuelleKugel; 
        		// KHMath.abstandPK fills dummyPunkt from the chosen point and the Kugel, and the
        		// touch point takes that position.
        		KHMath.abstandPK(oL.aktuellerPunkt.p, oL.aktuelleKugel, dummyPunkt);
        		oL.aktuelleKugel.zBeruehrP.p.copy(dummyPunkt);
        		
        		// Erstellen der Ebene, falls noetig, und Aufnahme in die Liste
        		if (oL.aktuelleKugel.zTangentialebene == null) {
        			// wir brauchen ein "dynamisches" Ebenen-Objekt, das der Tangentialebene
        			// folgt:
        			oL.aktuelleKugel.zTangentialebene = new Ebene();
        			// The tangent plane, too, is created once per Kugel, filled and transparent
        			// without trace points. Later calls recompute it in place.
        			oL.aktuelleKugel.zTangentialebene.fuellen = true;
        			oL.aktuelleKugel.zTangentialebene.transparent = true;
        			oL.aktuelleKugel.zTangentialebene.spurpunkteZeichnen = false;
        			oL.aktuelleKugel.zTangentialebene.spurpunkteVerbinden = false;
        			// neue Farbe fuer die Tangentialebene
        			oL.aktuelleKugel.zTangentialebene.f = GLZeichnen.neueFarbe();
        			oL.add(oL.aktuelleKugel.zTangentialebene);
        		}
        		Ebene dieTangentialebene = oL.aktuelleKugel.zTangentialebene; 
        		
        		// wir werden den Punkt, an welchem die Tangentialebene erzeugt wird,
        		// "dynamisch" mit der Tangentialebene verbinden
        		oL.aktuellerPunkt.zTangentialKugel = oL.aktuelleKugel;
        		// The chosen point, the Kugel and the plane point at each other through these
        		// fields, and the plane is marked as a dynamic tangent plane.
        		oL.aktuellerPunkt.zTangentialEbene = dieTangentialebene;
        		oL.aktuelleKugel.zTangentialPol = oL.aktuellerPunkt;
        		
        		dieTangentialebene.istTangentialebene = true;
        		dieTangentialebene.dynamisch = true;
        		// verbinde die Beruehrebene mit der Kugel, als Eigenschaft und als Haelfte eines
        		// "dynamischen Duos":
        		dieTangentialebene.zKugel = oL.aktuelleKugel;
        		
        		// berechne die Tangentialebene
        		Punkt3d dummyPunkt2 = new Punkt3d();
        		// KHMath.berechneTangentialEbene then fills the plane from the Kugel and the
        		// chosen point.
        		KHMath.berechneTangentialEbene(oL.aktuelleKugel, oL.aktuellerPunkt.p, dummyPunkt2, dieTangentialebene);
        		
        		// The pick flag is cleared in both branches, so one touch ends the mode whether or
        		// not a plane was built.
        		oL.listenVeraendert = true;
                oL.punktFuerTangentialebeneWirdGewaehlt = false;
        	}
            
            else {
            	oL.punktFuerTangentialebeneWirdGewaehlt = false;
        	}
        }
    });
    	
}
    
    /**
     * Runs after a point was touched in polar-plane mode. It builds a polar plane of
     * oL.aktuelleKugel for that point, plus the circle where that plane cuts the Kugel.
     */
    private void bearbeitePunktFuerPolarEbene() {
    	runOnUiThread(new Runnable() {
    	    public void run() {
    	    	// Unlike the tangent plane, a new polar plane and a new circle are built on every
    	    	// call. Point, Kugel and plane are linked through their z... fields.
    	    	if ((oL.aktuelleKugel != null) &&
                        (oL.aktuellerPunkt != null)) {
                oL.aktuellerPunkt.zPolarKugel = oL.aktuelleKugel;
                oL.aktuelleKugel.zPol = oL.aktuellerPunkt;
              Ebene polarEbene = new Ebene();
              polarEbene.transparent = true;
              oL.aktuellerPunkt.zEbene = polarEbene;
              oL.aktuelleKugel.zPolarebene = polarEbene;
              polarEbene.dynamisch = true;
              polarEbene.spurpunkteZeichnen = false;
              polarEbene.spurpunkteVerbinden = false;
              // verbinde die neu erzeugte Polarebene mit der Kugel, als Eigenschaft und als Haelfte eines
              // "dynamischen Duos":
              polarEbene.zKugel = oL.aktuelleKugel;
              // The plane is computed by KHMath.berechnePolarEbene before it is listed.
              KHMath.berechnePolarEbene(oL.aktuelleKugel, oL.aktuellerPunkt.p, polarEbene);
              oL.add(polarEbene);
              // KHMath.schnitt_K_E fills the circle and two helper points. The circle is shown
              // only if abstandsRefPunkt lies within r of the centre m.
              Kreis3d polarKreis = new Kreis3d();
              polarKreis.dynamisch = true;
              Punkt3d abstandsFusspunkt = new Punkt3d();
              Punkt3d abstandsRefPunkt = new Punkt3d();
              KHMath.schnitt_K_E(oL.aktuelleKugel, polarEbene, abstandsFusspunkt, abstandsRefPunkt, polarKreis);
              // Schnittkreis nur sichtbar, wenn die Ebene die Kugel trifft:
              if (KHMath.abstand(abstandsRefPunkt, oL.aktuelleKugel.m) <= oL.aktuelleKugel.r)
                  polarKreis.visible = true;
              else
                  polarKreis.visible = false;
              polarKreis.f = -16711681;
              // verbinde Ebene mit Kreis
              polarEbene.zKreis = polarKreis;
              oL.add(polarKreis);
            }
              
              // The flag is cleared whether or not both objects were present.
              oL.punktFuerPolarebeneWirdGewaehlt = false;
    	    }
    	});
    	
    }
    
    /**
     * Asks for the Kegel's frustum height in a text dialog.
     */
    private void bearbeiteKegelStumpfHoehe() {
        // Alert Dialog for values
        runOnUiThread(new Runnable() {
          public void run() {
              alert = new AlertDialog.Builder(GLZeichnen.activity);
              alert.setTitle(R.string.stumpfHoehe);
              alert.setMessage(R.string.hGleich);
              // Set an EditText view to get user input 
              input = new EditText(GLZeichnen.activity);
              input.setLines(1);
              // The current stumpfHoehe is the preset, formatted with KHMath.r_NKomma decimals.
              double p = ((Kegel)GLZeichnen.aktTouchObjekt).stumpfHoehe;
              
              input.setText(KHMath.r_Format(p, 6, KHMath.r_NKomma, false));
              input.setSelectAllOnFocus(true);
              alert.setView(input);

              alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int whichButton) {
                  if (input.getText().toString().length() > 0) {
                      try {
                          // NumberFormat.getNumberInstance uses the default locale, so with German
                          // settings 2,5 reads as 2.5. The value is taken only if 0 < h < hoehe.
                          // Example: with hoehe 5, 2.5 is taken and turns frustum drawing on,
                          // while 6 is ignored without a message.
                          float pw = NumberFormat.getNumberInstance().parse(input.getText().toString().toUpperCase()).floatValue();
                          
                          if ((pw > 0.0f) && (pw < ((Kegel)GLZeichnen.aktTouchObjekt).hoehe)) { 
                              ((Kegel)GLZeichnen.aktTouchObjekt).stumpfHoehe = pw;
                              if (!((Kegel)GLZeichnen.aktTouchObjekt).stumpfZeichnen)
                                  ((Kegel)GLZeichnen.aktTouchObjekt).stumpfZeichnen = true;
                              // Redraw!
                              oL.setDatenVeraendert(true);
                          }
                      } catch (ParseException e) {
                          // A text that does not parse is only logged, and the dialog closes
                          // without a change.
                          e.printStackTrace();
                      }
                  }
              }
            });

            alert.setNegativeButton(R.string.abbrechen, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Canceled.
                }
            });

            alert.show();

          }
        });
    }

    /**
     * Asks for the plane's faktorFuerDarstellung.
     */
    private void bearbeiteEbenenFaktor() {
        // Alert Dialog for values
        runOnUiThread(new Runnable() {
          public void run() {
              alert = new AlertDialog.Builder(GLZeichnen.activity);
              alert.setTitle(R.string.faktorFuerEbenenDarstellung);
              alert.setMessage(R.string.faktorGleich);
              // Set an EditText view to get user input 
              input = new EditText(GLZeichnen.activity);
              input.setLines(1);
              double p = ((Ebene)GLZeichnen.aktTouchObjekt).faktorFuerDarstellung;
              
              input.setText(KHMath.r_Format(p, 6, KHMath.r_NKomma, false));
              input.setSelectAllOnFocus(true);
              alert.setView(input);

              alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int whichButton) {
                  if (input.getText().toString().length() > 0) {
                      try {
                          float pw = NumberFormat.getNumberInstance().parse(input.getText().toString().toUpperCase()).floatValue();
                          
                          // The value is taken only strictly between 0 and 10: 0 and 10 themselves
                          // are ignored without a message.
                          if ((pw > 0.0f) && (pw < 10.0f)) { 
                              ((Ebene)GLZeichnen.aktTouchObjekt).faktorFuerDarstellung = pw;
                              // Redraw!
                              oL.setDatenVeraendert(true);
                          }
                      } catch (ParseException e) {
                          e.printStackTrace();
                      }
                  }
              }
            });

            alert.setNegativeButton(R.string.abbrechen, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Canceled.
                }
            });

            alert.show();

          }
        });
    }

    /**
     * Asks for the line's faktorFuerDarstellung. It is parsed as a double and taken only strictly
     * between 0 and 10.
     */
    private void bearbeiteGeradenFaktor() {
        
        // Alert Dialog for values
        runOnUiThread(new Runnable() {
          public void run() {
              alert = new AlertDialog.Builder(GLZeichnen.activity);
              alert.setTitle(R.string.faktorFuerGeradenDarstellung);
              alert.setMessage(R.string.faktorGleich);
              // Set an EditText view to get user input 
              input = new EditText(GLZeichnen.activity);
              input.setLines(1);
              double p = ((Gerade3d)GLZeichnen.aktTouchObjekt).faktorFuerDarstellung;
              
              input.setText(KHMath.r_Format(p, 6, KHMath.r_NKomma, false));
              input.setSelectAllOnFocus(true);
              alert.setView(input);

              alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int whichButton) {
                  if (input.getText().toString().length() > 0) {
                      try {
                          double pw = NumberFormat.getNumberInstance().parse(input.getText().toString().toUpperCase()).doubleValue();
                          
                          if ((pw > 0.0) && (pw < 10.0)) { 
                              ((Gerade3d)GLZeichnen.aktTouchObjekt).faktorFuerDarstellung = pw;
                              // Redraw!
                              oL.setDatenVeraendert(true);
                          }
                      } catch (ParseException e) {
                          e.printStackTrace();
                      }
                  }
              }
            });

            alert.setNegativeButton(R.string.abbrechen, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Canceled.
                }
            });

            alert.show();

          }
        });
    }

    /**
     * Prints side lengths and any stored angles for the triangle the current segment belongs to.
     */
    private void bearbeiteDreiecksDatenZeigen() {
        runOnUiThread(new Runnable() {
                public void run() {
                    // holeDrittenPunkt gives the third corner, or null, in which case nothing is
                    // printed.
                    PunktTyp3d pDrei = oL.aktuelleStrecke.holeDrittenPunkt();
                    if (pDrei != null) {
                      int anzahl = oL.getPunkteListe().size();
                      // find the three points anywhere in the list
                      PunktTyp3d p1 = null;
                      PunktTyp3d p2 = null;
                      PunktTyp3d p3 = null;
                      String text1;
                      String text2;
                      String text3;
                      // List points are matched by position within KHMath.punktePraktischGleich.
                      // The end points are tested first, so each list point fills at most one
                      // corner, and a later match overwrites an earlier one.
                      for (int i = 0; i < anzahl; i++) {
                          PunktTyp3d p = (PunktTyp3d)oL.getPunkteListe().get(i);
                          if (KHMath.punktePraktischGleich(p.p, oL.aktuelleStrecke.p1.p))
                              p1 = p;
                          else if (KHMath.punktePraktischGleich(p.p, oL.aktuelleStrecke.p2.p))
                              p2 = p;
                          else if (KHMath.punktePraktischGleich(p.p, pDrei.p))
                              p3 = p;
                      }
                      if ((p1 != null) && (p2 != null) && (p3 != null)) {
                        // unbenannte Punkte erhalten Ersatznamen
                        text1 = p1.t3.s;
                        text2 = p2.t3.s;
                        text3 = p3.t3.s;
                        // Unnamed corners are printed as P1, P2 and P3.
                        if (text1.equals(""))
                            text1 = "P1";
                        if (text2.equals(""))
                            text2 = "P2";
                        if (text3.equals(""))
                            text3 = "P3";
                        
                    		// The heading and three distances d(A;B) come first, each with 6 +
                    		// r_NKomma places and the length unit text.
                    		ObjektAusgabe.checkModus();
                        ObjektAusgabe.ueberschrift(getString(R.string.dreieck) + " " + text1 + text2 + text3);
                        // alle Streckenlaengen und die Winkel
                        ObjektAusgabe.textzeile("d(" + text1 + ";" + text2 + ")=" + KHMath.r_Format(KHMath.abstand(p1.p, p2.p), (6 + KHMath.r_NKomma), KHMath.r_NKomma, false) + getString(R.string.laengenEinheiten));
                        ObjektAusgabe.textzeile("d(" + text2 + ";" + text3 + ")=" + KHMath.r_Format(KHMath.abstand(p2.p, p3.p), (6 +KHMath.r_NKomma), KHMath.r_NKomma, false) + getString(R.string.laengenEinheiten));
                        ObjektAusgabe.textzeile("d(" + text3 + ";" + text1 + ")=" + KHMath.r_Format(KHMath.abstand(p3.p, p1.p), (6 +KHMath.r_NKomma), KHMath.r_NKomma, false) + getString(R.string.laengenEinheiten));
                        // provide the angles
                        Winkel3d w1 = oL.winkelMitScheitel(p1);
                        Winkel3d w2 = oL.winkelMitScheitel(p2);
                        Winkel3d w3 = oL.winkelMitScheitel(p3);
                        if (w1 != null)
                            ObjektAusgabe.textzeile(getString(R.string.winkelBei) + " " + text1 + " = "
                                    + KHMath.r_Format(w1.winkelGroesse, (6 +KHMath.r_NKomma), KHMath.r_NKomma, false) + " \u00b0");
                        if (w2 != null)
                            ObjektAusgabe.textzeile(getString(R.string.winkelBei) + " " + text2 + " = "
                                    + KHMath.r_Format(w2.winkelGroesse, (6 +KHMath.r_NKomma), KHMath.r_NKomma, false) + " \u00b0");
                        if (w3 != null)
                            ObjektAusgabe.textzeile(getString(R.string.winkelBei) + " " + text3 + " = "
                                    + KHMath.r_Format(w3.winkelGroesse, (6 +KHMath.r_NKomma), KHMath.r_NKomma, false) + " \u00b0");
                      }
                    }
                }
            });

    }

    /**
     * Asks for the current vector's stretch factor in a text dialog.
     */
    private void bearbeiteVektorSMultiplikation() {
        // Alert Dialog for values
        runOnUiThread(new Runnable() {
          public void run() {
              alert = new AlertDialog.Builder(GLZeichnen.activity);
              alert.setTitle(R.string.sMultiplikation);
              alert.setMessage(R.string.streckFaktor);
              // Set an EditText view to get user input 
              input = new EditText(GLZeichnen.activity);
              input.setLines(1);
              double p = ((VRTyp3d)GLZeichnen.aktTouchObjekt).faktor;
              
              input.setText(KHMath.r_Format(p, 6, KHMath.r_NKomma, false));
              input.setSelectAllOnFocus(true);
              alert.setView(input);

              alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int whichButton) {
                  if (input.getText().toString().length() > 0) {
                      try {
                          // The text is parsed as a float and widened to double, and the value is
                          // used only if it is not zero.
                          double pw = NumberFormat.getNumberInstance().parse(input.getText().toString().toUpperCase()).floatValue();
                          
                          if (KHMath.parmNotZero(pw)) {
                              // beim ersten Strecken den urspruenglichen Vektor als Referenz merken
                              if ((oL.aktuellerVektor.eingabeForm == 0) && (KHMath.parmEq(oL.aktuellerVektor.faktor, 1.0d))) {
                                  oL.aktuellerVektor.refP.copy(oL.aktuellerVektor.ep);
                                  KHMath.vDifferenz(oL.aktuellerVektor.ep, oL.aktuellerVektor.ap, oL.aktuellerVektor.dv);
                                  oL.aktuellerVektor.refVZeichnen = true;
                              }
                              // ep = ap + faktor·dv, and dv itself is not changed. Example: ap
                              // (0,0,0), dv (1,2,0) and factor 2 give ep (2,4,0). A later factor 3
                              // gives ep (3,6,0), not six times dv.
                              oL.aktuellerVektor.faktor = pw;
                              // The reference vector is drawn unless the factor is practically 1.
                              oL.aktuellerVektor.refVZeichnen = !KHMath.parmEq(oL.aktuellerVektor.faktor, 1.0d);
                              Punkt3d sV = new Punkt3d();
                              sV.copy(oL.aktuellerVektor.dv);
                              sV.sMult(oL.aktuellerVektor.faktor);
                              KHMath.vSumme(oL.aktuellerVektor.ap, sV, oL.aktuellerVektor.ep);
                              // Berechnungen aktualisieren
                              oL.aktuellerVektor.updateVPro();
                              oL.aktuellerVektor.updateSPro();
                              // Redraw!
                              oL.setDatenVeraendert(true);
                          }
                      } catch (ParseException e) {
                          e.printStackTrace();
                      }
                  }
              }
            });

            alert.setNegativeButton(R.string.abbrechen, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Canceled.
                }
            });

            alert.show();

          }
        });
    }

	/**
	 * Asks before deleting. Only Yes calls GLZeichnen.loeschAktionNachBestaetigung, and No leaves
	 * the object as it is.
	 */
	private void bearbeiteObjektLoeschen() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				alert=new AlertDialog.Builder(GLZeichnen.activity);
		    	alert.setTitle(R.string.warnung);
		    	alert.setMessage(
		    			KHMath.einfacherOTString(GLZeichnen.aktTouchObjekt)
		    			+":"
		    			+getString(R.string.wirklichLoeschen));

		    	alert.setPositiveButton(R.string.ja, new DialogInterface.OnClickListener() {
	    	    	public void onClick(DialogInterface dialog, int whichButton) {
	    				GLZeichnen.loeschAktionNachBestaetigung();
	    	    	}
	    	    });
		    	

				alert.setNegativeButton(R.string.nein, new DialogInterface.OnClickListener() {
	    	        public void onClick(DialogInterface dialog, int whichButton) {
	    				return;
	    	    	}
				});
				
			  alert.show();
			}
		});
	}

	/**
	 * Asks for the Pyramide's frustum height.
	 */
	private void bearbeitePyramidenStumpfHoehe() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {

		    	alert=new AlertDialog.Builder(GLZeichnen.activity);
		    	alert.setTitle(R.string.stumpfHoehe);
		    	alert.setMessage(R.string.hGleich);
		    	input = new EditText(GLZeichnen.activity);
		    	input.setLines(1);
		    	double h=((Pyramide)GLZeichnen.aktTouchObjekt).stumpfHoehe;
		    	input.setText(KHMath.r_Format(h,6,KHMath.r_NKomma,false));
		    	input.setSelectAllOnFocus(true);
		    	alert.setView(input);
		    	alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						float wert;
						if (input.getText().toString().length()>0) {
							try {
								wert=NumberFormat.getNumberInstance().parse(input.getText().toString().toUpperCase()).floatValue();
								// The value is taken only if 0 < h < the pyramid's h. The frustum
								// points are recomputed before drawing is turned on, and the data
								// is then marked changed.
								if (wert>0) {
									if (wert<((Pyramide)GLZeichnen.aktTouchObjekt).h) {
										((Pyramide)GLZeichnen.aktTouchObjekt).stumpfHoehe=wert;
										((Pyramide)GLZeichnen.aktTouchObjekt).berechneStumpfPunkte();
										if (!((Pyramide)GLZeichnen.aktTouchObjekt).stumpfZeichnen) {
											((Pyramide)GLZeichnen.aktTouchObjekt).stumpfZeichnen=true;
										}
										oL.setDatenVeraendert(true);
									}
								}
							} catch (ParseException e) {
								e.printStackTrace();
							}
						}
					}
				});

				alert.setNegativeButton(R.string.abbrechen, new DialogInterface.OnClickListener() {
		          public void onClick(DialogInterface dialog, int whichButton) {
		        	  return;
		          }
		        });
		    	
				  alert.show();
			}
		});
		
	}

	/**
	 * Asks for the number of decimal places used by all number output.
	 */
	private void bearbeiteNachkomma() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				alert=new AlertDialog.Builder(GLZeichnen.activity);
		    	alert.setTitle(R.string.nachkommaStellen);
		    	alert.setMessage(R.string.anzahlGleich);
		    	input = new EditText(GLZeichnen.activity);
		    	input.setLines(1);
		    	int nK=KHMath.r_NKomma;
		    	// The preset is the current KHMath.r_NKomma, formatted without decimals.
		    	input.setText(KHMath.beschriftungFest(KHMath.r_Format(nK,6,0,false)));
		    	input.setSelectAllOnFocus(true);
		    	alert.setView(input);
		    	alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						String zahl=input.getText().toString();
						int alt=KHMath.r_NKomma;
						if (zahl.length()>0) {
							try {
								// intValue cuts off the fraction: 3,7 gives 3 under a German
								// locale. The value goes straight into the static KHMath.r_NKomma,
								// which every later output uses.
								KHMath.r_NKomma= NumberFormat.getNumberInstance().parse(input.getText().toString().toUpperCase()).intValue();
								oL.setDatenVeraendert(true);
							} catch (ParseException e) {
								e.printStackTrace();
							}
						}
					}
				});

				alert.setNegativeButton(R.string.abbrechen, new DialogInterface.OnClickListener() {
		          public void onClick(DialogInterface dialog, int whichButton) {
		        	  return;
		          }
		        });
				  alert.show();
			}
		});

	}

	/**
	 * Prints the points where the selected line meets the three coordinate planes through the
	 * origin.
	 */
	private void bearbeiteGeradenSpurpunkte() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// k numbers the printed points in the order they are found, starting at 1.
				int k=1;
				Gerade3d gerade=(Gerade3d)GLZeichnen.aktTouchObjekt;
				Ebene eb=new Ebene();
				// nimmt den jeweiligen Schnittpunkt auf
		    	Punkt3d spurPunkt=new Punkt3d();
		    	Vector<Punkt3d>spurPunkte=new Vector<Punkt3d>();
				int[] error=new int[1];
				ObjektAusgabe.ueberschrift(getString(R.string.spurPunkte));
				// The xy plane comes first, then xz and then yz. A point is kept only when
				// KHMath.schnittGEbene reports 0 in error[0].
				eb.setA(0., 0., 0.);
				eb.setR1(1., 0., 0.);eb.setR2(0., 1., 0.);eb.berechneNFormAusR1R2();
				KHMath.schnittGEbene(gerade, eb, spurPunkt, error);
				if (error[0] == 0) {
					Punkt3d neuerPunkt=new Punkt3d(spurPunkt);
					String spName = getString(R.string.spurPunkt)+k;k++;
					spurPunkte.add(neuerPunkt);
					ObjektAusgabe.ausgabeTextGleichP3d(spName, neuerPunkt);
				}
				eb.setA(0., 0., 0.);
				eb.setR1(1., 0., 0.);eb.setR2(0., 0., 1);eb.berechneNFormAusR1R2();
				KHMath.schnittGEbene(gerade, eb, spurPunkt, error);
				if (error[0] == 0) {
					Punkt3d neuerPunkt=new Punkt3d(spurPunkt);
					// A point already found is skipped. A line through the origin meets all three
					// planes there, so it prints a single trace point.
					if (!KHMath.p3dSchonInListe(neuerPunkt,spurPunkte))
					{
						String spName = getString(R.string.spurPunkt)+k;k++;
						spurPunkte.add(neuerPunkt);
						ObjektAusgabe.ausgabeTextGleichP3d(spName, neuerPunkt);
					}
				}
				eb.setA(0., 0., 0.);
				eb.setR1(0., 1., 0.);eb.setR2(0., 0., 1);eb.berechneNFormAusR1R2();
				KHMath.schnittGEbene(gerade, eb, spurPunkt, error);
				if (error[0] == 0) {
					Punkt3d neuerPunkt=new Punkt3d(spurPunkt);
					if (!KHMath.p3dSchonInListe(neuerPunkt,spurPunkte))
					{
						String spName = getString(R.string.spurPunkt)+k;
						spurPunkte.add(neuerPunkt);
						ObjektAusgabe.ausgabeTextGleichP3d(spName, neuerPunkt);
					}
				}
			}
		});
	}
	
	/**
	 * Recomputes the plane's trace points, turns on drawing and connecting them, and prints them
	 * numbered from 1 through the size of spurPunkte.
	 */
	private void bearbeiteEbenenSpurpunkte() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				int k=0;
				Gerade3d sGerade=new Gerade3d();
				Ebene ebene=(Ebene)GLZeichnen.aktTouchObjekt;
				String spName;
				// The points must be computed before the size is read for the output loop.
				ebene.berechneSpurpunkte();
				ebene.spurpunkteZeichnen=true;
				ebene.spurpunkteVerbinden=true;
				k=ebene.spurPunkte.size();
				for (int i=0;i<k;i++) {
						spName = getString(R.string.spurPunkt)+(i+1);
						ObjektAusgabe.ausgabeTextGleichP3d(spName, ebene.spurPunkte.get(i));	
				}
			}
		});
	}

	private void bearbeiteObjektAuswahl() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// Opens the GL view's context menu for the object chosen from the list, as a touch
				// would.
				openContextMenu(getGLGraphics().getGLView());
			}
		});
	}
	
	private void bearbeiteObjektProjektion() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// The screen gets the current projection flags of the selected object, or nothing
				// opens if it has no record. The result returns under 250.
				ProjFlaechenTyp pe= GLZeichnen.holeAktObjektProjektion();
				if (pe==null) return;
		    	intent = new Intent(GLZeichnen.activity, EingabeProjektion.class);
		    	intent.putExtra("keyProjQXY", pe.xy);			
		    	intent.putExtra("keyProjXYVerbinden", pe.xyVerbinden);
		    	intent.putExtra("keyProjXZ", pe.xz);
		    	intent.putExtra("keyProjXZVerbinden", pe.xzVerbinden);
		    	intent.putExtra("keyProjYZ", pe.yz);
		    	intent.putExtra("keyProjYZVerbinden", pe.yzVerbinden);

		    	intent.putExtra("keyProjQXYUnten", pe.u);			
		    	intent.putExtra("keyProjQXYOben", pe.o);			
		    	intent.putExtra("keyProjQXZLinks", pe.l);			
		    	intent.putExtra("keyProjQXZRechts", pe.r);			
		    	intent.putExtra("keyProjQYZHinten", pe.h);			
		    	intent.putExtra("keyProjQYZVorn", pe.v);			
				
		    	startActivityForResult(intent, 250);
			}
		});
		
	}

	
	private void bearbeiteObjektText() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				alert=new AlertDialog.Builder(GLZeichnen.activity);
				// The current text of the selected object is the preset. OK stores whatever was
				// typed, even an empty text.
				String text=GLZeichnen.holeAktObjektText();
				String beschriftung=KHMath.einfacherOTString(GLZeichnen.aktTouchObjekt)+
				": "+GLZeichnen.activity.getString(R.string.name);
				alert.setTitle(beschriftung);
		      	alert.setMessage(R.string.name);

		    	input = new EditText(GLZeichnen.activity);
		    	input.setLines(1);
		    	input.setText(text);
		    	input.setSelectAllOnFocus(true);
		    	alert.setView(input);

		    	alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						GLZeichnen.setzeAktObjektText(input.getText().toString());
						oL.setDatenVeraendert(true);
					}
				});

				alert.setNegativeButton(R.string.abbrechen, new DialogInterface.OnClickListener() {
		          public void onClick(DialogInterface dialog, int whichButton) {
				    	return;
		          }
		        });
		    	
			  alert.show();
			}
		});
	}


	private void bearbeiteText3d() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// The text screen is preset with the anchor, both directions, the text and the
				// stretch factor. The result returns under 265, where zero directions are
				// rejected.
				Text3d aktObjectText3d=(Text3d)GLZeichnen.aktTouchObjekt;
		    	intent = new Intent(GLZeichnen.activity, EingabeText3d.class);
		    	intent.putExtra("key3dTextSX", aktObjectText3d.a.x);			
		    	intent.putExtra("key3dTextSY", aktObjectText3d.a.y);			
		    	intent.putExtra("key3dTextSZ", aktObjectText3d.a.z);			
		    	intent.putExtra("key3dTextR1X", aktObjectText3d.r1.x);			
		    	intent.putExtra("key3dTextR1Y", aktObjectText3d.r1.y);			
		    	intent.putExtra("key3dTextR1Z", aktObjectText3d.r1.z);			
		    	intent.putExtra("key3dTextR2X", aktObjectText3d.r2.x);			
		    	intent.putExtra("key3dTextR2Y", aktObjectText3d.r2.y);			
		    	intent.putExtra("key3dTextR2Z", aktObjectText3d.r2.z);			
		    	intent.putExtra("key3dTextString", aktObjectText3d.s);			
		    	intent.putExtra("key3dTextStreckfaktor", aktObjectText3d.streckFaktor);			
		    	
		    	startActivityForResult(intent, 265);
			}
		});
		
	}

	private void bearbeiteLinienBreite() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				alert=new AlertDialog.Builder(GLZeichnen.activity);
		    	alert.setTitle(R.string.linienBreite);
		    	alert.setMessage(R.string.breiteGleich);
		    	input = new EditText(GLZeichnen.activity);
		    	input.setLines(1);
		    	// The current width is shown without decimals. OK passes the parsed float to
		    	// setzeAktObjektLinineBreite, which ignores values below 1.
		    	double b=holeAktObjektLinienBreite();
		    	input.setText(KHMath.beschriftungFest(KHMath.r_Format(b,6,0,false)));
		    	input.setSelectAllOnFocus(true);
		    	alert.setView(input);
		    	alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						float wert;
						if (input.getText().toString().length()>0) {
							try {
								wert= NumberFormat.getNumberInstance().parse(input.getText().toString().toUpperCase()).floatValue();
								setzeAktObjektLinineBreite(wert);
								oL.setDatenVeraendert(true);
							} catch (ParseException e) {
								e.printStackTrace();
							}
						}
					}
				});

				alert.setNegativeButton(R.string.abbrechen, new DialogInterface.OnClickListener() {
		          public void onClick(DialogInterface dialog, int whichButton) {
		        	  return;
		          }
		        });
				  alert.show();
			}
		});
	}

	/**
	 * Asks whether to save before a new start.
	 */
	private void checkDatenSpeichernUndNeu() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				alert=new AlertDialog.Builder(GLZeichnen.activity);
				alert.setTitle(R.string.datenVeraendert);
			  	alert.setMessage(R.string.sollGespeichertWerden_Fragezeichen);
		    	alert.setPositiveButton(R.string.ja, new DialogInterface.OnClickListener() {
		    	    public void onClick(DialogInterface dialog, int whichButton) {
		    	    	// A drawing without a name first asks for one with request 22, whose
		    	    	// result saves and clears. A named drawing is saved and cleared here at
		    	    	// once.
		    	    	if (nochKeinName) {
		    				dateiSpeichernUndNeu();
		    	    	} else {
							speichern(dateiName,true);
		    	    		
	    	        		oL.setDatenVeraendert(false);
	    	        		oL.loescheAlleListenOhneNachfrage();
	    	        		
	    	        		GLZeichnen.aktTextFensterInhalt="";
	    	    	    	tFenster.setText("");
	    	        		initTitel();
	    	        		GLZeichnen.resetKSGitter();
	    	    	      return;
		    	    	}
		    	    }
		    	});

				alert.setNegativeButton(R.string.nein, new DialogInterface.OnClickListener() {
		          public void onClick(DialogInterface dialog, int whichButton) {
		      		// No drops the changes: the drawing counts as unchanged and the lists, text,
		      		// titles and grid are reset.
		      		oL.setDatenVeraendert(false);

		        	oL.loescheAlleListenOhneNachfrage();

		    		GLZeichnen.aktTextFensterInhalt="";
		        	tFenster.setText("");
		      		initTitel();
		      		GLZeichnen.resetKSGitter();
		          }
		        });
			  alert.show();
			}
		});
	}

	/**
	 * Like checkDatenSpeichernUndNeu, but the drawing is kept after saving. No only marks the data
	 * as unchanged.
	 */
	private void checkDatenSpeichern() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				alert=new AlertDialog.Builder(GLZeichnen.activity);
				alert.setTitle(R.string.datenVeraendert);
			  	alert.setMessage(R.string.sollGespeichertWerden_Fragezeichen);
		    	alert.setPositiveButton(R.string.ja, new DialogInterface.OnClickListener() {
		    	    public void onClick(DialogInterface dialog, int whichButton) {
		    	    	if (nochKeinName) {
		    				dateiSpeichern();
		    	    	} else {
							speichern(dateiName,true);
		    	    	}
		    	    }
		    	});

				alert.setNegativeButton(R.string.nein, new DialogInterface.OnClickListener() {
		          public void onClick(DialogInterface dialog, int whichButton) {
					oL.setDatenVeraendert(false);
		          }
		        });
			  alert.show();
			}
		});
	}

	private void grafikExport(String datei_Name, int i) {
		
	}

	/**
	 * A screen that handles touch input and draws each frame. Drawing and object picking are done
	 * through GLZeichnen.
	 */
	class PerspectiveScreen extends GLScreen {
		
		/**
		 * Posted to the UI thread. It marks the touch and opens the GL view's context menu for the
		 * object just touched.
		 */
		private void starteContextMenu() {
			GLZeichnen.activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
			    	touchZeichnen=true;		    	
					openContextMenu(AnalyMain1.this.getGLGraphics().getGLView());

				}
			});
		}

		/**
		 * Created by getStartScreen. It hands glGraphics and its GL to GLZeichnen and initialises
		 * it before the first frame.
		 */
		public PerspectiveScreen(Game game) {
			super(game);
			gl = (GL11)glGraphics.getGL();
			GLZeichnen.setGLGraphics(glGraphics);
			GLZeichnen.setGL(glGraphics.getGL());
			GLZeichnen.init();
		}

		@Override
		public void present(float deltaTime) {
			// Each frame checks vertices, updates the coordinate-system sizes, prepares rendering,
			// sets the perspective and then draws the objects, in that order.
			GLZeichnen.checkVertices();
			GLZeichnen.updateKSGroessen();
			GLZeichnen.prepareRender();
			GLZeichnen.ksPersp();
			GLZeichnen.zeichneObjekteOhneKS();
		}

		@Override
        public void update(float deltaTime) {
            // Handles the touch events of one batch. One finger selects, picks or rotates, and
            // more than one finger zooms.
            List<TouchEvent> touchEvents = ((AndroidInput)game.getInput()).getTouchEvents();
            int len = touchEvents.size();
			//Wieviele Finger sind im Spiel?
			int anzahlFinger=0,     //Wieviele Finger berühren zur Zeit den Bildschirm?
				ersterFingerID=-1;	//ID des ersten Fingers
			// Counts every event whose pointer differs from the first event's pointer, plus 1 for
			// the first event. Events [p0, p0] give 1 and [p0, p1, p1] give 3, and any value above
			// one selects zoom.
			for (int i = 0; i < len; i++) {
				if(i==0){
					ersterFingerID=touchEvents.get(0).pointer;
					anzahlFinger++;
				}else if(touchEvents.get(i).pointer!=ersterFingerID){
					anzahlFinger++;
				}
			}
			// In this branch every event's type is handled in turn.
			if(anzahlFinger==1){ //1 Finger => KS drehen, Auswählen
				touchEvents.get(0);   //Aktuelles Touch-Event bestimmen
				for (int i = 0; i < len; i++) {
					TouchEvent event = touchEvents.get(i);
					touchPoint.set(event.x, event.y);
					switch (event.type) {
					case TouchEvent.TOUCH_DOWN:
						// GLZeichnen.touchAufObjekt tests the touch. The branches below read
						// GLZeichnen.aktTouchObjekt and aktOT as this hit test left them.
						if(GLZeichnen.touchAufObjekt(event.x, event.y)){ //Auswahl eines ZObjekts da?
							//Solange gibt es Dinge die nur mit Objektauswahl zusammen richtig behandelt werden: Abstand, Schnitt...
							if(aRec.auswahlModus){
								// A distance or intersection pick comes before every other pending
								// mode. The break after this switch leaves the event switch, so
								// the other modes are not checked.
								switch (aRec.schonGewaehlt) {
									case 0:   //1. Aufruf => 1. Objekt auswählen
										aRec.zObj1=GLZeichnen.aktTouchObjekt;
										aRec.schonGewaehlt++;
										meldung(getString(R.string.zweitesObjektWaehlen)); 
										break;
									case 1:   //2. Aufruf => 2. Objekt auswählen
										aRec.zObj2=GLZeichnen.aktTouchObjekt;
										aRec.schonGewaehlt++;
										aRec.auswahlModus=false;
										// After the second pick the computation is posted to the
										// UI thread: 0 runs the distance and 1 the intersection.
										switch (aRec.schnittOderAbstand) {
										case 0:	//Abstand berechnen
											runOnUiThread(new Runnable() {
												public void run() {
													GLZeichnen.bearbeiteAbstand();
												}
											});
											break;
										case 1:	//Schnitt berechnen
											runOnUiThread(new Runnable() {
												public void run() {
													GLZeichnen.bearbeiteSchnitt();
												}
											});
											break;
										default:
											break;
										}
									default:
										break;
								}
								break;
							}
							//Unterroutinen, auf die nur ein gewisser Zielobjekttyp reagiert
							if(oL.punktFuerTangentialebeneWirdGewaehlt){
								// The pending modes are checked in order, and each ends update
								// with return, so later events of this batch are dropped. For the
								// tangent mode only a PunktTyp3d counts, but any touch ends the
								// check.
								if(GLZeichnen.aktTouchObjekt.getClass().getSimpleName().equals("PunktTyp3d")){
									oL.aktuellerPunkt = (PunktTyp3d)GLZeichnen.aktTouchObjekt;
									bearbeitePunktFuerTangentialEbene();
								}
								return;
							}else if (oL.punktFuerPolarebeneWirdGewaehlt){
								if(GLZeichnen.aktTouchObjekt.getClass().getSimpleName().equals("PunktTyp3d")){
									oL.aktuellerPunkt = (PunktTyp3d)GLZeichnen.aktTouchObjekt;
									bearbeitePunktFuerPolarEbene();
								}
								return;
							}else if(oL.e3pWirdGewaehlt){
								// Only points (type 50) count for a three-point plane. Touches on
								// other objects are ignored and the mode stays on.
								if(GLZeichnen.aktOT==50){
									switch (oL.zaehlerFuerEbene) {
										case 0:   //1. Aufruf => 1. Punkt auswählen
											GLZeichnen.activity.runOnUiThread(new Runnable() {
												public void run() {
													oL.p1FuerE=(PunktTyp3d)GLZeichnen.aktTouchObjekt;
													oL.zaehlerFuerEbene++;
													meldung(getString(R.string.zweitenPunktWaehlen)); 
												}
											});
											break;
									case 1:   //2. Aufruf => 2. Punkt auswählen
										GLZeichnen.activity.runOnUiThread(new Runnable() {
											public void run() {
												oL.p2FuerE=(PunktTyp3d)GLZeichnen.aktTouchObjekt;
												oL.zaehlerFuerEbene++;
												meldung(getString(R.string.drittenPunktWaehlen)); 
											}
										});
										break;
									case 2:   //3. Aufruf => 3. Punkt auswählen
										GLZeichnen.activity.runOnUiThread(new Runnable() {
											public void run() {
												oL.p3FuerE=(PunktTyp3d)GLZeichnen.aktTouchObjekt;
												oL.zaehlerFuerEbene++;
												//Ebene erst dann erzeugen, wenn die drei Punkte nicht auf einer Geraden liegen
												if(!KHMath.aufEinerLinie(oL.p1FuerE.p,oL.p2FuerE.p,oL.p3FuerE.p)){
													// If the three points lie on one line, a message is
													// shown and the counter goes back to 0 with the mode
													// still on, so three new points can be chosen.
													Ebene e1 = new Ebene();
													e1.dynamisch=true;
													e1.transparent=true;
													e1.f = GLZeichnen.neueFarbe();
													e1.t3.f=e1.f;
													// eingabeForm 4 and the zP1 to zP3 links tie the
													// dynamic plane to its three points. erneuernAus3P
													// computes it before the label start.
													e1.eingabeForm=4;
													KHMath.vDifferenz(oL.p2FuerE.p, oL.p1FuerE.p, e1.r1);
													KHMath.vDifferenz(oL.p3FuerE.p, oL.p1FuerE.p, e1.r2);
													e1.a.copy(oL.p1FuerE.p);
													e1.zP1=oL.p1FuerE;
													e1.zP2=oL.p2FuerE;
													e1.zP3=oL.p3FuerE;
													e1.erneuernAus3P();
													e1.berechneT3Start();
													oL.add(e1);
													oL.e3pWirdGewaehlt=false;
												}else{
													meldung(getString(R.string.punkteAufEinerGeraden));
													oL.zaehlerFuerEbene=0;
												}
											}
										});
										break;
									default:
										break;
									}
								}
								return;
							}else if(oL.g2pWirdGewaehlt){
								// Only points count. The first touch stores p1FuerG and asks for
								// the second point.
								if(GLZeichnen.aktOT==50){
									switch (oL.zaehlerFuerGerade) {
										case 0:   //1. Aufruf => 1. Punkt auswählen
											oL.p1FuerG=(PunktTyp3d)GLZeichnen.aktTouchObjekt;
											oL.zaehlerFuerGerade++;
											meldung(getString(R.string.zweitenPunktWaehlen)); 
											break;
										case 1:   //2. Aufruf => 2. Punkt auswählen
											// If the same position is chosen again, a message is
											// shown and the counter stays at 1, so another second
											// point can be tapped.
											if(!KHMath.punktePraktischGleich(oL.p1FuerG.p, ((PunktTyp3d)GLZeichnen.aktTouchObjekt).p)){
												oL.p2FuerG=(PunktTyp3d)GLZeichnen.aktTouchObjekt;
												oL.zaehlerFuerGerade++;
											}else{
												meldung(getString(R.string.meldungPunkteMuessenVerschiedenSein));
												break;
											}
											oL.g2pWirdGewaehlt=false;
											//Richtungsvektor aus 2P herausfinden, Stützpunkt auf Punkt 1 setzen
											Gerade3d g = new Gerade3d();
											// The dynamic line starts at the first point, and its
											// r comes from the two points. zP1 and zP2 tie it to
											// them.
											g.proj.reset();
											g.dynamisch=true;
											g.eingabeForm=1;
											KHMath.vDifferenz(oL.p2FuerG.p, oL.p1FuerG.p, g.r);
											g.a.copy(oL.p1FuerG.p);
											g.f=GLZeichnen.neueFarbe();
											g.t3.f = g.f; 
											g.zP1=oL.p1FuerG;
											g.zP2=oL.p2FuerG;
											g.zwingeT3Parallel();
											oL.add(g);
											break;
										default:
											break;
										}
									}			
									return;
							}else if(oL.winkel3pWirdGewaehlt){
								// The vertex and the leg points come from oL.aktuellerPunkt rather
								// than aktTouchObjekt. The first touch creates the Winkel3d with a
								// new color.
								if(GLZeichnen.aktOT==50){
									switch (oL.zaehlerFuerWinkel3p) {
										case 0:   //1. Aufruf => Scheitelpunkt auswählen
											oL.aktuellerWinkel = new Winkel3d();
											oL.aktuellerWinkel.farbe=GLZeichnen.neueFarbe();
											oL.aktuellerWinkel.t3.f=oL.aktuellerWinkel.farbe;
											oL.aktuellerWinkel.zS=oL.aktuellerPunkt;
											meldung(getString(R.string.pAufSchenkel1Waehlen)); 
											oL.zaehlerFuerWinkel3p++;
											break;
										case 1:   //2. Aufruf => P auf Schenkel 1 auswählen
											if(oL.aktuellerWinkel!=null){
												oL.aktuellerWinkel.zP1=oL.aktuellerPunkt;
												meldung(getString(R.string.pAufSchenkel2Waehlen));
												oL.zaehlerFuerWinkel3p++;
											}
											break;
										case 2:   //3. Aufruf => P auf Schenkel 2 auswählen
											GLZeichnen.activity.runOnUiThread(new Runnable() {
												public void run() {
												if(oL.aktuellerWinkel!=null){
													oL.aktuellerWinkel.zP2=oL.aktuellerPunkt;
													oL.zaehlerFuerWinkel3p++;
													oL.getWinkelListe().add(oL.aktuellerWinkel);
													oL.setListenUndDatenVeraendert(true);
													oL.winkel3pWirdGewaehlt=false;
													//...und jetzt den Winkel std-Zeug per textzeile() ausgeben:
													oL.aktuellerWinkel.berechneWinkel();
													// A negative winkelGroesse after berechneWinkel
													// prints the measuring-error text instead of the
													// angle.
													if ( oL.aktuellerWinkel.winkelGroesse < 0){
														ObjektAusgabe.textzeile(getString(R.string.fehlerBeimMessen));
													}else{
														ObjektAusgabe.textzeile(getString(R.string.winkelGleich) +
															KHMath.r_Format(	oL.aktuellerWinkel.winkelGroesse,
																				KHMath.r_NKomma+5,KHMath.r_NKomma,false) + " \u00b0");
													}
													oL.aktuellerWinkel=null;
													oL.winkel3pWirdGewaehlt=false;
												}
											}});
											break;
										default:
											break;
										}		
									}
									return;
							}else if(oL.winkelGGWirdGewaehlt){
								// Both lines come from oL.aktuelleGerade. The second touch prints
								// the angle, converted from radians to degrees.
								switch (oL.zaehlerFuerWinkelGG) {
									case 0:   //1. Aufruf => Gerade 1 auswählen
										oL.g1FuerWinkelGG=oL.aktuelleGerade;
										oL.zaehlerFuerWinkelGG++;
										meldung(getString(R.string.gerade2Waehlen)); 
										break;
									case 1:   //2. Aufruf => Gerade 2 auswählen
										GLZeichnen.activity.runOnUiThread(new Runnable() {
											public void run() {
											oL.g2FuerWinkelGG=oL.aktuelleGerade;
											oL.zaehlerFuerWinkelGG++;
											oL.winkelGGWirdGewaehlt=false;
											//...und jetzt den Winkel std-Zeug per textzeile() ausgeben:
											double winkel = KHMath.winkelZwischenGG(oL.g1FuerWinkelGG, oL.g2FuerWinkelGG);
											ObjektAusgabe.textzeile(getString(R.string.winkelGleich) +
													KHMath.r_Format(	Math.toDegrees(winkel),
																		KHMath.r_NKomma+5,KHMath.r_NKomma,false) + " \u00b0");
										}});
										break;
									default:
										break;
									}
								return;
							}else if(oL.winkelGEWirdGewaehlt){ //Winkel zwischen Gerade und Ebene
								// The line and the plane may be picked in either order. The first
								// pick of either kind stores it and sets the counter to 1, and the
								// second pick of the other kind completes it.
								if(GLZeichnen.aktOT==52){	//Es wurde eine Gerade ausgewählt...
									switch (oL.zaehlerFuerWinkelGE) {
									case 0:   //1. Aufruf => Gerade auswählen
										oL.gFuerWinkelGE=oL.aktuelleGerade;
										oL.zaehlerFuerWinkelGE++;
										meldung(getString(R.string.ebeneWaehlen)); 
										break;
									case 1:   //2. Aufruf => Gerade auswählen, Ebene liegt schon vor
										GLZeichnen.activity.runOnUiThread(new Runnable() {
											public void run() {
											    if(oL.eFuerWinkelGE!=null){
											    	oL.gFuerWinkelGE=oL.aktuelleGerade;
											    	oL.zaehlerFuerWinkelGE++;
											    	oL.winkelGEWirdGewaehlt=false;
											    	double winkel = KHMath.winkelZwischenGE(oL.gFuerWinkelGE, oL.eFuerWinkelGE);
											    	ObjektAusgabe.textzeile(getString(R.string.winkelGleich) + KHMath.r_Format(	Math.toDegrees(winkel),
																			KHMath.r_NKomma+5,KHMath.r_NKomma,false) + " \u00b0");
											    	Winkel3d w = new Winkel3d();
											    	Punkt3d schnittPunkt = new Punkt3d();
											    	int[] schnittAnzahl = new int[1];
											    	KHMath.schnittGEbene(oL.gFuerWinkelGE,oL.eFuerWinkelGE,schnittPunkt,schnittAnzahl);
											    	// The angle object is built only if
											    	// KHMath.schnittGEbene reports 0 in schnittAnzahl,
											    	// with the intersection point as its position.
											    	// Otherwise only the printed value remains.
											    	if(schnittAnzahl[0]==0){
											    		w.farbe=GLZeichnen.neueFarbe();
											    		w.t3.f=w.farbe;
											    		w.spGE.copy(schnittPunkt);
											    		w.zEbene=oL.eFuerWinkelGE;
											    		w.zGerade=oL.gFuerWinkelGE;
											    		w.winkelGroesse=Math.toDegrees(winkel);
											    		w.typ=1;w.berechneP1P2AufGE();
													    oL.add(w);
										    		}
											}
										}});
										break;
									default:
										break;
									}
								}
								if(GLZeichnen.aktOT==53){	//Es wurde eine Ebene ausgewählt...
									switch (oL.zaehlerFuerWinkelGE) {
									case 0:   //1. Aufruf => Ebene auswählen
										oL.eFuerWinkelGE=oL.aktuelleEbene;
										oL.zaehlerFuerWinkelGE++;
										meldung(getString(R.string.geradeWaehlen)); 
										break;
									case 1:   //2. Aufruf => Ebene auswählen, Gerade liegt schon vor
										GLZeichnen.activity.runOnUiThread(new Runnable() {
											public void run() {
											if(oL.gFuerWinkelGE!=null){
										    	oL.eFuerWinkelGE=oL.aktuelleEbene;
										    	oL.zaehlerFuerWinkelGE++;
										    	oL.winkelGEWirdGewaehlt=false;
										    	double winkel = KHMath.winkelZwischenGE(oL.gFuerWinkelGE, oL.eFuerWinkelGE);
										    	ObjektAusgabe.textzeile(getString(R.string.winkelGleich) + KHMath.r_Format(	Math.toDegrees(winkel),
																		KHMath.r_NKomma+5,KHMath.r_NKomma,false) + " \u00b0");
										    	Winkel3d w = new Winkel3d();
										    	Punkt3d schnittPunkt = new Punkt3d();
										    	int[] schnittAnzahl = new int[1];
										    	KHMath.schnittGEbene(oL.gFuerWinkelGE,oL.eFuerWinkelGE,schnittPunkt,schnittAnzahl);
										    	if(schnittAnzahl[0]==0){
										    		w.farbe=GLZeichnen.neueFarbe();
										    		w.t3.f=w.farbe;
										    		w.spGE.copy(schnittPunkt);
										    		w.zEbene=oL.eFuerWinkelGE;
										    		w.zGerade=oL.gFuerWinkelGE;
										    		w.winkelGroesse=Math.toDegrees(winkel);
										    		w.typ=1;w.berechneP1P2AufGE();
												    oL.add(w);
									    		}
										}}});
										break;
									default:
										break;
									}
								}
								return;
							}else if(oL.winkel2VWirdGewaehlt){
								// Only vectors (type 51) count. The second touch must be a
								// different vector, or a message is shown and the mode ends.
								if(GLZeichnen.aktOT==51){
									switch (oL.zaehlerFuerWinkel2V) {
									case 0:   //1. Aufruf => 1. Vektor wählen
										oL.v1FuerWinkel2V=oL.aktuellerVektor;
										oL.zaehlerFuerWinkel2V++;
										meldung(getString(R.string.vektor2Waehlen));
										break;
									case 1:   //2. Aufruf => 2. Vektor wählen
										GLZeichnen.activity.runOnUiThread(new Runnable() {
											public void run() {
											oL.zaehlerFuerWinkel2V++;
											oL.winkel2VWirdGewaehlt=false;
											if(oL.aktuellerVektor.equals(oL.v1FuerWinkel2V)){
												meldung(getString(R.string.vektorenMuessenVerschiedenSein));
											}else{
												oL.v2FuerWinkel2V=oL.aktuellerVektor;
												//Wenn Vektoren gefunden...
												if(oL.v1FuerWinkel2V!=null && oL.v2FuerWinkel2V!=null){
													//...Ursprung von Vektor 2 auf Vektor1 verlegen
													if(!oL.v2FuerWinkel2V.dynamisch){
														// A non-dynamic second vector is moved so its ap
														// matches the first vector's ap. The angle of type 2
														// links both vectors back to itself.
														Punkt3d verschiebung = new Punkt3d();
														KHMath.vDifferenz(	oL.v1FuerWinkel2V.ap,oL.v2FuerWinkel2V.ap,
																			verschiebung);
														oL.v2FuerWinkel2V.updatePositionBeimVerschieben(verschiebung);
													}
													//... Aus den zwei Vektoren Winkel3d zusammenstellen
													Winkel3d w = new Winkel3d();
													w.farbe=GLZeichnen.neueFarbe();
													w.t3.f=w.farbe;
													w.typ=2;
													w.zVektor1=oL.v1FuerWinkel2V;w.zVektor1.zWinkel=w;
													w.zVektor2=oL.v2FuerWinkel2V;w.zVektor2.zWinkel=w;
													w.berechneWinkel();
													w.berechneT3Start();
													oL.add(w);	
													//Winkelgröße per textzeile ausgeben
													ObjektAusgabe.textzeile(getString(R.string.winkelGleich) +
																			KHMath.r_Format(	w.winkelGroesse,
																								KHMath.r_NKomma+5,KHMath.r_NKomma,false) + " \u00b0");
												}	
											}
										}});
										break;
									default:
										break;
									}
								}
								return;
							}else if(oL.vektorZumAddierenWirdGewaehlt ){
								// Only a vector other than the summand counts.
								if(GLZeichnen.aktOT==51){
									if(!GLZeichnen.aktTouchObjekt.equals(oL.summandFuerVektorsumme)){
										//Summand soweit verschieben, daß die Spitze von aktVektor und der Anfang von summandFuerVektorsumme zusammenfallen
										Punkt3d verschiebung=new Punkt3d();
										// The shift is the touched vector's ep minus the summand's
										// ap, added to both ends of the summand. Example: ep
										// (3,1,0) and summand ap (0,0,0) give the shift (3,1,0).
										KHMath.vDifferenz(oL.aktuellerVektor.ep,oL.summandFuerVektorsumme.ap,verschiebung);
										oL.summandFuerVektorsumme.ap.add(verschiebung);
										oL.summandFuerVektorsumme.ep.add(verschiebung);
										//Benötigte Daten aktualisieren
										oL.vektorZumAddierenWirdGewaehlt=false;
										oL.setListenVeraendert(true);
									}
								}
								return;
							}else if(oL.zielvektorWirdGewaehlt ){
								// The first touch after arming ends the mode. zielvektor is moved
								// so its ap equals that of oL.aktuellerVektor.
								oL.zielvektorWirdGewaehlt=false;
								//Punkt soweit verschieben, daß der Anfang von zielvektor und aktuellerVektor zusammenfallen
								Punkt3d verschiebung=new Punkt3d();
								KHMath.vDifferenz(oL.aktuellerVektor.ap,oL.zielvektor.ap,verschiebung);
								oL.zielvektor.updatePositionBeimVerschieben(verschiebung);
								//Benötigte Daten aktualisieren
								oL.zielvektor=null;
								oL.setListenVeraendert(true);
								return;
							}else if(oL.vektorProduktWirdGewaehlt){
								// Only vectors count. The first touch stores v1FuerVP.
								if(GLZeichnen.aktOT==51){
									switch (oL.zaehlerFuerVP) {
									case 0:   //1. Aufruf => 1. Vektor wählen
										oL.v1FuerVP=oL.aktuellerVektor;
										oL.zaehlerFuerVP++;
										meldung(getString(R.string.vektor2Waehlen));
										break;
									case 1:   //2. Aufruf => 2. Vektor wählen
										oL.vektorProduktWirdGewaehlt=false;
										//Prüfen, ob überhaupt was anderes zum Multiplizieren gewählt wurde
										if(oL.aktuellerVektor.equals(oL.v1FuerVP)){
											// Choosing the same vector twice shows a message. The
											// mode is already off at that point.
											meldung(getString(R.string.bedingungV1UngleichV2));
											break;
										}										
										oL.v2FuerVP=oL.aktuellerVektor;
										oL.zaehlerFuerVP++;
										//Wenn Vektoren gefunden...
										if(oL.v1FuerVP!=null && oL.v2FuerVP!=null){
											Punkt3d pv1=new Punkt3d(),pv2=new Punkt3d();
											// The directions are taken as ep minus ap of each
											// vector, not from dv.
											KHMath.vDifferenz(oL.v1FuerVP.ep,oL.v1FuerVP.ap, pv1);
											KHMath.vDifferenz(oL.v2FuerVP.ep,oL.v2FuerVP.ap, pv2);
											//Ergebnisvektor erzeugen, am Anfangspunkt von V1 ansetzen
											VRTyp3d v=new VRTyp3d();
											// The result is a dynamic vector in start/direction
											// form at v1's ap, with ep set to ap plus the product.
											// A VektorProdukt record ties the three vectors
											// together.
											v.dynamisch=true;											v.f=GLZeichnen.neueFarbe();
											KHMath.vektorProdukt(pv1,pv2,v.dv);										v.eingabeForm=1;
											v.proj.xy=false;
											v.ap.copy(oL.v1FuerVP.ap);
											KHMath.vSumme(v.ap, v.dv, v.ep);
											oL.add(v);
											//Vektorprodukt-Objekt zusammenbauen...
											VektorProdukt vp = new VektorProdukt();
											vp.setV(oL.v1FuerVP,oL.v2FuerVP,v);oL.add(vp);
										}	
										break;
									default:
										break;
									}
								}				
								return;
							}else if(oL.skalarProduktWirdGewaehlt){
								// Only vectors count. The second touch prints the scalar product
								// of the two directions, each taken as ep minus ap.
								if(GLZeichnen.aktOT==51){
									switch (oL.zaehlerFuerSP) {
									case 0:   //1. Aufruf => 1. Vektor wählen
										oL.v1FuerSP=oL.aktuellerVektor;
										oL.zaehlerFuerSP++;
										meldung(getString(R.string.vektor2Waehlen));
										break;
									case 1:   //2. Aufruf => 2. Vektor wählen
										GLZeichnen.activity.runOnUiThread(new Runnable() {
											public void run() {
											oL.skalarProduktWirdGewaehlt=false;
											oL.v2FuerSP=oL.aktuellerVektor;
											oL.zaehlerFuerSP++;
											//Wenn Vektoren gefunden...
											if(oL.v1FuerSP!=null && oL.v2FuerSP!=null){
												Punkt3d pv1=new Punkt3d(),pv2=new Punkt3d();
												KHMath.vDifferenz(oL.v1FuerSP.ep,oL.v1FuerSP.ap, pv1);
												KHMath.vDifferenz(oL.v2FuerSP.ep,oL.v2FuerSP.ap, pv2);
												//Skalarprodukt berechnen, "Überliefern"
												double sp = KHMath.skalarProdukt(pv1, pv2);
												ObjektAusgabe.textzeile(getString(R.string.skalarProdukt) + " = " + KHMath.r_Format(sp,
														KHMath.r_NKomma+5,KHMath.r_NKomma,false));
											}
										}});
										break;
									default:
										break;
									}
								}				
								return;
							}else if(oL.vFuerKollinearWirdGewaehlt){
								// A touch on anything other than a vector shows the
								// vector-expected message.
								if(GLZeichnen.aktOT==51){
									switch (oL.zaehlerFuerKollinear) {
									case 0:   //1. Aufruf => 1. Vektor wählen
										oL.zaehlerFuerKollinear++;
										oL.zVektor1=oL.aktuellerVektor;
										meldung(getString(R.string.vektor2Waehlen));
										break;
									case 1:   //2. Aufruf => 2. Vektor wählen
										GLZeichnen.activity.runOnUiThread(new Runnable() {
											public void run() {
										oL.zVektor2=oL.aktuellerVektor;
										double[] faktor=new double[1];
										Punkt3d pv1=new Punkt3d(),pv2=new Punkt3d();
										//"Richtiger" Vektor aus AP und EP berechnen...
										KHMath.vDifferenz(oL.zVektor1.ep, oL.zVektor1.ap, pv1);
										KHMath.vDifferenz(oL.zVektor2.ep, oL.zVektor2.ap, pv2);
										// If collinear, the factor from KHMath.vektorenKollinear
										// is printed, otherwise the not-collinear text. The mode
										// ends either way.
										if(KHMath.vektorenKollinear(pv1, pv2, faktor)){
											ObjektAusgabe.textzeile(getString(R.string.vektorenSindKollinearMitFaktor) +
													KHMath.r_Format(faktor[0],KHMath.r_NKomma+5,KHMath.r_NKomma,false));
										}else{
											ObjektAusgabe.textzeile(getString(R.string.vektorenSindNichtKollinear));
										}
										oL.vFuerKollinearWirdGewaehlt=false;
									}});
										break;
									default:
										break;
									}
								}else{
									meldung(getString(R.string.vektorErwartet));
								}
								return;
							}else if(oL.vFuerAbhaengigWirdGewaehlt){ //Prüfen auf lineare Abhängigkeit von Vektoren
								// Three vectors are picked in turn. The third touch runs
								// KHMath.vektorenSindLinearAbhaengig on their ep minus ap
								// directions.
								if(GLZeichnen.aktOT==51){
									switch (oL.zaehlerFuerAbhaengig) {
									case 0:   //1. Aufruf => 1. Vektor wählen
										oL.zaehlerFuerAbhaengig++;
										oL.zVektor1=oL.aktuellerVektor;
										meldung(getString(R.string.vektor2Waehlen));
										break;
									case 1:   //2. Aufruf => 2. Vektor wählen
										oL.zaehlerFuerAbhaengig++;
										oL.zVektor2=oL.aktuellerVektor;
										meldung(getString(R.string.vektor3Waehlen));
										break;
									case 2:   //3. Aufruf => Prüfung fertigstellen
										GLZeichnen.activity.runOnUiThread(new Runnable() {
											public void run() {
												oL.zVektor3=oL.aktuellerVektor;
												Punkt3d pv1=new Punkt3d(),pv2=new Punkt3d(),pv3=new Punkt3d();
												//"Richtige" Vektoren aus AP und EP berechnen...
												KHMath.vDifferenz(oL.zVektor1.ep, oL.zVektor1.ap, pv1);
												KHMath.vDifferenz(oL.zVektor2.ep, oL.zVektor2.ap, pv2);
												KHMath.vDifferenz(oL.zVektor3.ep, oL.zVektor3.ap, pv3);
												if(KHMath.vektorenSindLinearAbhaengig(pv1, pv2, pv3)){
													ObjektAusgabe.textzeile(getString(R.string.vektorenSindLinearAbhaengig));
												}else{
													ObjektAusgabe.textzeile(getString(R.string.vektorenSindLinearUnabhaengig));
												}
												oL.vFuerAbhaengigWirdGewaehlt=false;
											}});
										break;
									default:
										break;
									}
								}				
								return;
							}else if(oL.vektor2PWirdGewaehlt){ //Vektoren durch 2 Punkte werden abgefragt...
								// Only points count. The second pick builds a vector from the
								// first point to the second, in start/end form, with dv derived by
								// berechneDv.
								if(GLZeichnen.aktOT==50){
									switch (oL.zaehlerFuerVektor2P) {
									case 0:   //1. Aufruf => 1. Punkt wählen
										oL.p1FuerV=oL.aktuellerPunkt;
										oL.zaehlerFuerVektor2P++;
										meldung(getString(R.string.p2Waehlen));
										break;
									case 1:   //2. Aufruf => 2. Punkt wählen, Vektorobjekt erzeugen
										oL.p2FuerV=oL.aktuellerPunkt;
										//Wenn mindestens 2 Punkte gefunden...
										if(oL.p1FuerV!=null && oL.p2FuerV!=null){
											oL.zaehlerFuerVektor2P++;
											//Punkte zum Vektor zusammenfassen
											VRTyp3d v = new VRTyp3d();
											v.ap.copy(oL.p1FuerV.p);
											v.ep.copy(oL.p2FuerV.p);
											v.f = GLZeichnen.neueFarbe();
											v.proj.xy=false;
											v.refVFarbe=v.f;
											v.eingabeForm=0;
											v.berechneDv();
											oL.add(v);
											oL.vektor2PWirdGewaehlt=false;
										}
										break;
									default:
										break;
									}
								}
								return;
							}
	            			// With no pending pick, a touched object opens its context menu.
	            			starteContextMenu();
							break;
						}else{	//Auswahl eines ZObjekt ist nicht da, also Koordinatensystem bewegen
							// A touch on empty space arms rotation from the touch point. TOUCH_UP disarms it.
							ksDrehungMoeglich=true;
							// The touch position is stored as the starting point of the rotation.
							ksMausP.x=event.x;
							ksMausP.y=event.y;
	            		}
						break;
	            	// Lifting the finger stops rotation until the next touch on empty space.
	            	case TouchEvent.TOUCH_UP:
	            		ksDrehungMoeglich=false;
	            		break;
	            	// A drag rotates the view one step per event, by ksrec.dTheta or ksrec.dPhi,
	            	// however far the finger moved.
	            	case TouchEvent.TOUCH_DRAGGED: //Ziehen mit Finger => Drehung der Koordinatensystems
	            		if(ksDrehungMoeglich){
		    		 		//Ändrungswerte = Differenz der Mauszeigerlage zur Lage vor dem Drehen
		    		 		dx=event.x-ksMausP.x;
		    		 		dy=event.y-ksMausP.y;
		    		 		//Richtung der Drehung ermitteln und Koordinatensystem gedreht darstellen
		    		 		if(Math.abs(dx) >=Math.abs(dy)){//Horizontale Maus-Bewegung
		    		 			if(dx>0) pfeilRechtsAktion();	//positive Drehung?
		    		 			if(dx<0) pfeilLinksAktion(); //negative Drehung?
		    		 		}else{
		    		 			if(dy>0) pfeilUntenAktion();	//Wie oben, nur für "oben-unten"
		    		 			if(dy<0) pfeilObenAktion();		
		    		 		}
	    		 			ksMausP.x=event.x;
	    		 			ksMausP.y=event.y;
	            		}
	            		break;
	            	}
				}
			}else if (anzahlFinger>1){ //>1 Finger => zoom
				// Pointer slots are filled in the order events arrive. Every event of the batch is
				// then checked by type.
				for (int i = 0; i < len; i++) {
            		TouchEvent event = touchEvents.get(i);
            		//finger initialisieren
            		if (!pointer1Definiert){
            			// The first event fills the first free slot. The second slot takes only a
            			// pointer different from the first.
            			pointer1=event.pointer;
            			pointer1Definiert=true;
            		}else if(!pointer2Definiert){
            			//Finger mit ID2 berücksichtigen, wenn 1. Finger schon gespeichert ist
            			if (event.pointer!=pointer1){
            				pointer2=event.pointer;
            				pointer2Definiert=true;
            			}
            		}
					switch (event.type) {
					case TouchEvent.TOUCH_DOWN:
						//P1 und P2 initialisieren
						if(event.pointer==pointer1){	//Fall 1. Finger
							// Each TOUCH_DOWN stores the position of its pointer and recomputes
							// the starting distance between the two stored points.
							touchPoint1.set(event.x, event.y);
						}else if(event.pointer==pointer2){	//Fall 2. Finger
							touchPoint2.set(event.x, event.y);
						}
						//Abstand zum Herumgefingere berechnen
						fingerAbstandAlt=Math.sqrt(	KHMath.sqr(touchPoint2.x-touchPoint1.x) +
													KHMath.sqr(touchPoint2.y-touchPoint1.y));
						break;
					case TouchEvent.TOUCH_UP:
						if(event.pointer==pointer1){	//Fall 1. Finger
							pointer1Definiert=false;
						}
						if(event.pointer==pointer2){	//Fall 2. Finger
							pointer2Definiert=false;
						}
						break;
					case TouchEvent.TOUCH_DRAGGED:
						//Wenn beide Piepen sich rühren
						if(pointer1Definiert && pointer2Definiert){
							//Tatsächliche Position der Finger übernehmen, Zoomen lassen
							touchPoint1.x=((AndroidInput)game.getInput()).getTouchX(pointer1);
							// On a drag with both slots filled, the current positions of both
							// pointers are read from the input.
							touchPoint1.y=((AndroidInput)game.getInput()).getTouchY(pointer1);
							touchPoint2.x=((AndroidInput)game.getInput()).getTouchX(pointer2);
							touchPoint2.y=((AndroidInput)game.getInput()).getTouchY(pointer2);
	            			//Abstand zum Herumgefingere berechnen
							fingerAbstandNeu=Math.sqrt(	KHMath.sqr(touchPoint2.x-touchPoint1.x) +
														KHMath.sqr(touchPoint2.y-touchPoint1.y));
							// A larger distance zooms in one step and a smaller one zooms out,
							// while an equal one does nothing. Example: 100 px before and 120 px
							// now gives zoomIn, and then 120 becomes the value to compare against.
							if(fingerAbstandNeu>fingerAbstandAlt){
								GLZeichnen.zoomIn();
								GLZeichnen.updateKSGroessen();
							}else if(fingerAbstandNeu<fingerAbstandAlt){
								GLZeichnen.zoomOut();
								GLZeichnen.updateKSGroessen();
							}
							fingerAbstandAlt=fingerAbstandNeu;
						}
					}
				}
            }		
        }
        
        @Override
		public void pause() {
    	 	// Posts a copy of the text window's content into GLZeichnen.aktTextFensterInhalt, so
    	 	// resume can restore it.
    	 	GLZeichnen.activity.runOnUiThread(new Runnable() {
            	public void run() {
            		//Inhalt des Text-Fensterchens zwischenspeichern...
           			GLZeichnen.aktTextFensterInhalt = 
           				((TextView)findViewById(R.id.tvAnalyGeoFenster)).
           				getText().toString();
            	}
            });

		}
    	//Beim Fortsetzen:
    	//	-> Textzeile wiederherstellen
    	//	-> GLZeichnen neu initialisieren
    	@Override
		public void resume() {
    	 	// The text is restored on the UI thread, while GLZeichnen.init runs directly in this
    	 	// call.
    	 	GLZeichnen.activity.runOnUiThread(new Runnable() {
            	public void run() {
            		//Inhalt des Text-Fensterchens wiederherstellen
           			((TextView)findViewById(R.id.tvAnalyGeoFenster)).
           				setText(GLZeichnen.aktTextFensterInhalt);
            	}
            });
        	GLZeichnen.init();
		}

        @Override
        public void dispose() {

        }            
    }

}	//->	ende AnalyMain1
