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

public class AnalyMain1 extends GLGame {
	
	Punkt3d p1 = new Punkt3d(0,0,0);
	
	Punkt3d p2 = new Punkt3d(10,0,0);
	
	Punkt3d p3 = new Punkt3d(5,2,5);
	
	PunktTyp3d testP = new PunktTyp3d(5,2,5);
	
	Gerade3d ger = new Gerade3d();
	
	Ebene ebene = new Ebene();
	
	GL11 gl = null;
	
	KS3dListen oL = null;
	
	Ks3dRecord ksrec = null;
	
	Kreis3d kreis = new Kreis3d();
	
	VRTyp3d vr = new VRTyp3d();
	
	Strecke3d strecke = new Strecke3d();
	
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
	
	boolean touchZeichnen = false;
		
	AuswahlRecord aRec = null;
	
	boolean pointer1Definiert = false; //zur Zoomsteuerung, wenn zwei Finger verwendet werden
	
	boolean pointer2Definiert = false; //dito
	
	int pointer1 = -1; //-1 bedeutet, dass kein Finger für die 2-Touch-Steuerung
	
	int pointer2 = -1; //dito
	
	double fingerAbstandAlt = 0.0;
	
	double fingerAbstandNeu = 0.0;
	
	private Intent intent = null;
	
	EditText input = null;
	
	Point touchPoint = new Point();
	
	Point touchPoint1 = new Point();
	
	Point touchPoint2 = new Point();
	
	boolean ksDrehungMoeglich = false;
	
	private Point ksMausP = new Point(0,0);
	
	private int dx = 0;
	
	private int dy = 0;
	
	AmbilWarnaDialog dialog = null;
	
	AlertDialog.Builder alert = null;
	
	final int AufSDKarte = 1;
	
	final int InAppMemory = 2;
	
	/**
	 * Takes one of the values AufSDKarte or InAppMemory, starting with the SD card.
	 */
	private int grafikSpeicherOrt = AufSDKarte;
	
	boolean nochKeinName = true;
	
	boolean grafikExport = false;
	
	String dateiName = "test.gm3";
	
	String grafikDateiName = "grafik.png";
	
	String tempName = "analyTemp.$";
	
	String sFuerToast = "";
	
	TextView tFenster = null;
	
	TextView titelFenster = null;
	
	TextView xTitelFenster = null;
	
	//Requestcodes:
	private final int TitelEingabe = 1;
	/**
	 * Each request code must stay unique, so that a returned result can be matched to the dialog
	 * that was started.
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
	private final int KS3d = 200;
	private final int KS3dGitter = 205;
	private final int NeuesTetraeder = 210;
	private final int TetraederAendern = 215;
	private final int Projektion = 250;
	private final int NeuerText3d = 260;
	private final int Text3dAendern = 265;
	private final int EbenenVektoren = 270;
	private final int ObjektAuswahl = 300;
	private final int EingabeTouchRadius = 400;
	private final int EingabeHGFarbe = 450;
	private final int EingabeT3dBreite = 500;
	
	//Eingabeformen:
	private final int ParameterForm = 0;
	private final int NForm = 1;
	private final int PUndNForm = 2;
	private final int KoordinatenForm = 3;
	private final int ZeigenAuf3Punkte = 4;
	private final int HesseNForm = 5;
	
	/**
	 * -1 lies outside the input form values 0 to 5 defined above.
	 */
	private int ebenenEingabeForm = -1;
	private int vektorEingabeForm = -1;
	
	public AnalyMain1()
	{
		super();
	}
	
	//Nebenfunktion, um den hgFarbe-Preference-Wert in einen int-Wert umzuwandeln:
	private int hgFarbe2int(double hgFarbe)
	{
		// Expects a value from 0.0 to 1.0 and turns it into a grey with equal red, green and blue;
		// for example 0.5 gives round(127.5) = 128, so rgb(128, 128, 128). Values outside that
		// range give channels outside 0 to 255.
		int intFarbe = (int)(Math.round(hgFarbe * 255));
		return Color.rgb(intFarbe, intFarbe, intFarbe);
	}
	
	//passt die Titel-Hintergrundfarben an die HGFarbe an:
	private void updateTitelHintergrundFarben()
	{
		// Both title views get the same grey as the GL background, so they match the drawing area.
		titelFenster.setBackgroundColor(this.hgFarbe2int(GLZeichnen.getHGFarbe()));
		titelFenster.invalidate();
		xTitelFenster.setBackgroundColor(this.hgFarbe2int(GLZeichnen.getHGFarbe()));
		xTitelFenster.invalidate();
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        	
    	super.onCreate(savedInstanceState);
        // Long presses on the GL view and on the text window both open the context menu.
        registerForContextMenu(this.getGLGraphics().getGLView());
        tFenster = (TextView)findViewById(R.id.tvAnalyGeoFenster);
        tFenster.setMovementMethod(new ScrollingMovementMethod());
        registerForContextMenu(tFenster);
        titelFenster = (TextView)findViewById(R.id.textViewTitelAnaly);
        xTitelFenster = (TextView)findViewById(R.id.textViewXTitelAnaly);
       
        //sendet einen Zeiger auf das TextFenster weiter:
        ObjektAusgabe.setzeZeigerAufFenster(tFenster);
        ObjektAusgabe.belegeResources(getResources());
        GLZeichnen.updateKSGroessen();
        GLZeichnen.activity = this;
        // These fields take whatever GLZeichnen holds at this point. ksrec must not be null here,
        // because its quader is read at once.
        ksrec = GLZeichnen.ksrec;
        KHMath.setQuader(ksrec.quader);
        oL = GLZeichnen.oL;
        aRec = GLZeichnen.aRec;
        //überprüft, ob das TitelFenster existiert:
        if (titelFenster != null)
        {
        	titelFenster.setOnClickListener(new View.OnClickListener() 
        	{
        	     @Override
        	     public void onClick(View v) 
        	     {
        	    	 // Both title listeners share the field intent, and each click replaces it
        	    	 // before StringEingabe is started.
        	    	 intent = new Intent(getBaseContext(), StringEingabe.class);
        	 	   
        	 	    	//schickt den bisherigen Titel mit:
        	 	    	intent.putExtra("keyStringEingabe", titelFenster.getText().toString());
        	 	    	intent.putExtra("keyBeschriftung", getString(R.string.neuerTitel));
        	 	    	// The current title is passed along so that the input starts with it. The
        	 	    	// result comes back under TitelEingabe.
        	 	    	startActivityForResult(intent, TitelEingabe);    
        	      }
        	});
        }
         
        //überprüft, ob das XTitelFenster existiert:
        if (xTitelFenster != null)
        {
	        xTitelFenster.setOnClickListener(new View.OnClickListener() 
	    	{
	    	     @Override
	    	     public void onClick(View v) 
	    	     {
	    	    	 intent = new Intent(getBaseContext(), StringEingabe.class);
	        	 	   
	        	 	    	//schickt den bisherigen Titel mit:
	        	 	    	intent.putExtra("keyStringEingabe", xTitelFenster.getText().toString());
	        	 	    	intent.putExtra("keyBeschriftung", getString(R.string.neuerXTitel));
	        	 	    	// The result comes back under XTitelEingabe, which keeps it apart from
	        	 	    	// the main title.
	        	 	    	startActivityForResult(intent, XTitelEingabe);    
	    	      }
	    	});
        }
           	
        // Preferences must be read before the title colours are set, so that the titles take the
        // stored background grey and not the default one.
        holePreferences();
        //passt die Titel-Hintergrundfarben an die HGFarbe an:
        this.updateTitelHintergrundFarben();
    }
        
    //liest alle benötigten Einstellungen ein:
    private void holePreferences()
    {
    	// Each setting is either read back or, when the key is missing, written with the current
    	// GLZeichnen value. From the second start on, every key is therefore present.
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
			// The value is stored as a float, so the double from GLZeichnen comes back with float
			// precision only.
			editor.putFloat("touchRadius", (float)GLZeichnen.getTouchBedingungInProzent());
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
			// commit writes at once and reports success, while the other two keys use apply, which
			// writes in the background.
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
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
    	getMenuInflater().inflate(R.menu.activity_analy_main1, menu);
    		//ändert den Menütext in "Clipping ein" bzw. "Clipping aus":
			if (ksrec != null)
			{
				MenuItem itemClipping = menu.findItem(R.id.itemAnalyClipping);
				if (ksrec.getClippingMoeglich())
					itemClipping.setTitle(R.string.clippingAus);
	    		else
	    			itemClipping.setTitle(R.string.clippingEin);
			}
			
    		//setzt den Umschalt-Text je nach aktuellem Projektionstyp:
    		MenuItem itemProjektionsArt = menu.findItem(R.id.itemAnalyProjektionsArt);
    		// Only types 0 and 1 change the title, which offers the other projection type. Any
    		// other value keeps the text from the menu resource.
    		switch (GLZeichnen.projektionsTyp)
    		{
    			case 0: itemProjektionsArt.setTitle(R.string.aufParallelProjektionUmschalten); break;
    			case 1: itemProjektionsArt.setTitle(R.string.aufZentralProjektionUmschalten); break;
    		}
    		//aktiviert den Punkt "Winkel-Berechnung", wenn mindestens eine Winkelberechnung möglich ist:
    		boolean berechnungMoeglich = false;
    		
    		boolean geradenMindestensZwei = false;
    		// An angle needs two lines, three points, two vectors, or one line together with one
    		// plane. The parent item is enabled as soon as any of its sub-items is.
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
    		
    		if (geradenMindestensZwei || punkteMindestensDrei || vektorenMindestensZwei || geradeUndEbene)
    			berechnungMoeglich = true;
    		menu.findItem(R.id.itemAnalyWinkelBerechnungen).setEnabled(berechnungMoeglich);
    		//aktiviert weitere Menüpunkte entsprechend:
    		menu.findItem(R.id.itemAnalyWinkel2G).setEnabled(geradenMindestensZwei);
    		menu.findItem(R.id.itemAnalyWinkel3P).setEnabled(punkteMindestensDrei);
    		menu.findItem(R.id.itemAnalyWinkel2V).setEnabled(vektorenMindestensZwei);
    		menu.findItem(R.id.itemAnalyWinkelGE).setEnabled(geradeUndEbene);
    		
    		// A line or a vector through two points needs at least two points in the list.
    		menu.findItem(R.id.itemAnalyNeueGerade2PForm).setEnabled(oL.getPunkteListe().size() > 1);
    		menu.findItem(R.id.itemAnalyNeuerVektor2P).setEnabled(oL.getPunkteListe().size() > 1);
    		
    		boolean vektorBerechnungMoeglich = false;
    		boolean vektorProduktMoeglich = false; //-> 2 Vektoren
    		if (oL.getVektorListe().size() > 1)
    			vektorProduktMoeglich = true;
    		
    		// Cross product and collinearity each need two vectors, while linear dependence needs
    		// three.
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
			// Returning true makes Android show the menu.
			return true;
	}

}
