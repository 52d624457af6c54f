package de.elletec.android.analygeo;

import android.graphics.Point;
import android.widget.TextView;
import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Input.TouchEvent;
import com.badlogic.androidgames.framework.impl.AndroidInput;
import com.badlogic.androidgames.framework.impl.GLGame;
import com.badlogic.androidgames.framework.impl.GLScreen;
import de.elletec.androidtools.AuswahlRecord;
import de.elletec.androidtools.Ebene;
import de.elletec.androidtools.Gerade3d;
import de.elletec.androidtools.KHMath;
import de.elletec.androidtools.KS3dListen;
import de.elletec.androidtools.ObjektAusgabe;
import de.elletec.androidtools.Punkt3d;
import de.elletec.androidtools.PunktTyp3d;
import de.elletec.androidtools.VRTyp3d;
import de.elletec.androidtools.VektorProdukt;
import de.elletec.androidtools.Winkel3d;
import java.util.List;

/**
 * GL activity whose screen maps touch input to selection modes, coordinate-system rotation and
 * pinch zoom. The selection state is kept in oL and aRec.
 */
public class AnalyMain1 extends GLGame {
	Ebene ebene = new Ebene();    
    KS3dListen oL = null;
	AuswahlRecord aRec = null;
	boolean pointer1Definiert=false,
			pointer2Definiert =false;
	/**
	 * The value -1 means that no finger is bound to this slot yet.
	 */
	int pointer1=-1,            //IDs für die Finger
		pointer2=-1;
	double fingerAbstandAlt = 0, //Fingerabstand zu Beginn
		   fingerAbstandNeu = 0;    //Fingerabstand bei der Bewegung
	Point  touchPoint = new Point(),
			touchPoint1 = new Point(),                  //Position des 1. Fingers
			touchPoint2 = new Point();                  //Position des 2. Fingers
	boolean ksDrehungMoeglich = false;
	private Point ksMausP	= new Point(0,0);	//Hilfspunkt für Koordinatensystem-Drehung
	private int dx = 0;	//Mauszeiger-Bewegung um.....
	private int dy = 0;

	/**
	 * A screen that handles touch input only. Drawing and object picking are done through
	 * GLZeichnen.
	 */
	class PerspectiveScreen extends GLScreen {
    	public PerspectiveScreen(Game game) {
			super(game);
        }

		/**
		 * One finger selects objects or rotates the coordinate system, and more than one finger
		 * zooms. Each selection mode is a counter of how many objects were picked so far, with its
		 * flag cleared when the mode completes.
		 */
		@Override
        public void update(float deltaTime) {
            List<TouchEvent> touchEvents = ((AndroidInput)game.getInput()).getTouchEvents();
            int len = touchEvents.size();
			//Wieviele Finger sind im Spiel?
			int anzahlFinger=0,     //Wieviele Finger berühren zur Zeit den Bildschirm?
				ersterFingerID=-1;	//ID des ersten Fingers
			// Counts the first event plus every later event whose pointer differs from the first
			// one's. With two events from one other finger, the count is 3. Any count above 1
			// sends the whole batch to the zoom branch, and an empty batch does nothing.
			for (int i = 0; i < len; i++) {
				if(i==0){
					ersterFingerID=touchEvents.get(0).pointer;
					anzahlFinger++;
				}else if(touchEvents.get(i).pointer!=ersterFingerID){
					anzahlFinger++;
				}
			}
			if(anzahlFinger==1){ //1 Finger => KS drehen, Auswählen
				touchEvents.get(0);   //Aktuelles Touch-Event bestimmen
				for (int i = 0; i < len; i++) {
					TouchEvent event = touchEvents.get(i);
					touchPoint.set(event.x, event.y);
					switch (event.type) {
					case TouchEvent.TOUCH_DOWN:
						if(GLZeichnen.touchAufObjekt(event.x, event.y)){ //Auswahl eines ZObjekts da?
							//Solange gibt es Dinge die nur mit Objektauswahl zusammen richtig behandelt werden: Abstand, Schnitt...
							if(aRec.auswahlModus){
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
										// Case 1 has no break, so it runs on into default, which
										// does nothing.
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
								// This break only leaves the event-type switch. The loop goes on
								// with the next event, and no context menu opens while
								// aRec.auswahlModus is set.
								break;
							}
							//Unterroutinen, auf die nur ein gewisser Zielobjekttyp reagiert
							if(oL.punktFuerTangentialebeneWirdGewaehlt){
								if(GLZeichnen.aktTouchObjekt.getClass().getSimpleName().equals("PunktTyp3d")){
									oL.aktuellerPunkt = (PunktTyp3d)GLZeichnen.aktTouchObjekt;
									bearbeitePunktFuerTangentialEbene();
								}
								// This return, like the ones in the other selection modes, leaves
								// update() completely. Events still left in this batch are
								// dropped.
								return;
							}else if (oL.punktFuerPolarebeneWirdGewaehlt){
								if(GLZeichnen.aktTouchObjekt.getClass().getSimpleName().equals("PunktTyp3d")){
									oL.aktuellerPunkt = (PunktTyp3d)GLZeichnen.aktTouchObjekt;
									bearbeitePunktFuerPolarEbene();
								}
								return;
							}else if(oL.e3pWirdGewaehlt){
								if(GLZeichnen.aktOT==50){
									switch (oL.zaehlerFuerEbene) {
										case 0:   //1. Aufruf => 1. Punkt auswählen
											// Runs on the UI thread, so the point is read from
											// aktTouchObjekt and the counter advances only when
											// the runnable runs, not at the time of the touch.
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
													Ebene e1 = new Ebene();
													e1.dynamisch=true;
													e1.transparent=true;
													e1.f = GLZeichnen.neueFarbe();
													e1.t3.f=e1.f;
													e1.eingabeForm=4;
													// r1 = p2 - p1 and r2 = p3 - p1, with p1 as the
													// anchor. For example, p1=(0,0,0), p2=(1,0,0) and
													// p3=(0,1,0) give r1=(1,0,0) and r2=(0,1,0).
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
								if(GLZeichnen.aktOT==50){
									switch (oL.zaehlerFuerGerade) {
										case 0:   //1. Aufruf => 1. Punkt auswählen
											oL.p1FuerG=(PunktTyp3d)GLZeichnen.aktTouchObjekt;
											oL.zaehlerFuerGerade++;
											meldung(getString(R.string.zweitenPunktWaehlen)); 
											break;
										case 1:   //2. Aufruf => 2. Punkt auswählen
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
											g.proj.reset();
											g.dynamisch=true;
											g.eingabeForm=1;
											// The direction is p2 - p1, anchored at p1. For
											// example, p1=(1,2,3) and p2=(4,6,3) give r=(3,4,0).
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
													// A negative winkelGroesse is treated as a failed
													// measurement. Otherwise the value is printed as it
													// is, with no toDegrees conversion, unlike the line
													// and plane angles below.
													if ( oL.aktuellerWinkel.winkelGroesse < 0){
														ObjektAusgabe.textzeile(getString(R.string.fehlerBeimMessen));
													}else{
														ObjektAusgabe.textzeile(getString(R.string.winkelGleich) +
															KHMath.r_Format(	oL.aktuellerWinkel.winkelGroesse,
																				KHMath.r_NKomma+5,KHMath.r_NKomma,false) + " \ufffd");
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
																		KHMath.r_NKomma+5,KHMath.r_NKomma,false) + " \ufffd");
										}});
										break;
									default:
										break;
									}
								return;
							}else if(oL.winkelGEWirdGewaehlt){ //Winkel zwischen Gerade und Ebene
								// The line and the plane can be picked in either order. The first
								// pick stores its object, and the second pick completes the angle
								// only if the other one is already set.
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
																			KHMath.r_NKomma+5,KHMath.r_NKomma,false) + " \ufffd");
											    	Winkel3d w = new Winkel3d();
											    	Punkt3d schnittPunkt = new Punkt3d();
											    	int[] schnittAnzahl = new int[1];
											    	KHMath.schnittGEbene(oL.gFuerWinkelGE,oL.eFuerWinkelGE,schnittPunkt,schnittAnzahl);
											    	// The Winkel3d is built and added only when
											    	// schnittGEbene reports 0 in schnittAnzahl. In every
											    	// other case only the text line is shown.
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
										meldung(getString(R.string.geradeAendern)); 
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
																		KHMath.r_NKomma+5,KHMath.r_NKomma,false) + " \ufffd");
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
													// Each vector keeps a back reference to the angle it
													// belongs to.
													w.zVektor1=oL.v1FuerWinkel2V;w.zVektor1.zWinkel=w;
													w.zVektor2=oL.v2FuerWinkel2V;w.zVektor2.zWinkel=w;
													w.berechneWinkel();
													w.berechneT3Start();
													oL.add(w);	
													//Winkelgröße per textzeile ausgeben
													ObjektAusgabe.textzeile(getString(R.string.winkelGleich) +
																			KHMath.r_Format(	w.winkelGroesse,
																								KHMath.r_NKomma+5,KHMath.r_NKomma,false) + " \ufffd");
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
								if(GLZeichnen.aktOT==51){
									// Touching the summand itself does nothing, and the mode stays
									// active.
									if(!GLZeichnen.aktTouchObjekt.equals(oL.summandFuerVektorsumme)){
										//Summand soweit verschieben, daß die Spitze von aktVektor und der Anfang von summandFuerVektorsumme zusammenfallen
										Punkt3d verschiebung=new Punkt3d();
										// The shift is aktuellerVektor.ep - summand.ap. It is
										// added to both ends, so the summand keeps its length and
										// direction. For example, ep=(2,1,0) and ap=(0,0,0) move
										// the summand by (2,1,0).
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
								// There is no aktOT check here. Any touched object ends this mode,
								// and aktuellerVektor is used as the target.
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
								if(GLZeichnen.aktOT==51){
									switch (oL.zaehlerFuerVP) {
									case 0:   //1. Aufruf => 1. Vektor wählen
										oL.v1FuerVP=oL.aktuellerVektor;
										oL.zaehlerFuerVP++;
										meldung(getString(R.string.vektor2Waehlen));
										break;
									case 1:   //2. Aufruf => 2. Vektor wählen
										// The mode is switched off before the equality check.
										// Picking the same vector twice therefore ends the mode,
										// and it has to be started again.
										oL.vektorProduktWirdGewaehlt=false;
										//Prüfen, ob überhaupt was anderes zum Multiplizieren gewählt wurde
										if(oL.aktuellerVektor.equals(oL.v1FuerVP)){
											meldung(getString(R.string.bedingungV1UngleichV2));
											break;
										}										
										oL.v2FuerVP=oL.aktuellerVektor;
										oL.zaehlerFuerVP++;
										//Wenn Vektoren gefunden...
										if(oL.v1FuerVP!=null && oL.v2FuerVP!=null){
											Punkt3d pv1=new Punkt3d(),pv2=new Punkt3d();
											// The actual vectors are ep - ap for each picked
											// arrow.
											KHMath.vDifferenz(oL.v1FuerVP.ep,oL.v1FuerVP.ap, pv1);
											KHMath.vDifferenz(oL.v2FuerVP.ep,oL.v2FuerVP.ap, pv2);
											//Ergebnisvektor erzeugen, am Anfangspunkt von V1 ansetzen
											VRTyp3d v=new VRTyp3d();
											v.dynamisch=true;											v.f=GLZeichnen.neueFarbe();
											KHMath.vektorProdukt(pv1,pv2,v.dv);										v.eingabeForm=1;
											v.proj.xy=false;
											v.ap.copy(oL.v1FuerVP.ap);
											// The result starts at v1's start point, so ep = ap +
											// dv. For example, ap=(1,1,0) and dv=(0,0,2) give
											// ep=(1,1,2).
											KHMath.vSumme(v.ap, v.dv, v.ep);
											oL.add(v);
											//Vektorprodukt-Objekt zusammenbauen...
											VektorProdukt vp = new VektorProdukt();
											// VektorProdukt keeps the two factors and the result
											// object together.
											vp.setV(oL.v1FuerVP,oL.v2FuerVP,v);oL.add(vp);
										}	
										break;
									default:
										break;
									}
								}				
								return;
							}else if(oL.skalarProduktWirdGewaehlt){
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
									// Only this mode reports a wrong object type. The other modes
									// ignore taps on other types without a message.
									meldung(getString(R.string.vektorErwartet));
								}
								return;
							}else if(oL.vFuerAbhaengigWirdGewaehlt){ //Prüfen auf lineare Abhängigkeit von Vektoren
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
												// The three vectors are passed as ep - ap
												// differences, not as stored objects.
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
											// The start point is taken from the first point and
											// the end point from the second, copied through
											// copy().
											v.ap.copy(oL.p1FuerV.p);
											v.ep.copy(oL.p2FuerV.p);
											v.f = GLZeichnen.neueFarbe();
											v.proj.xy=false;
											v.refVFarbe=v.f;
											v.eingabeForm=0;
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
	            			// Reached only when an object was touched and no selection mode took
	            			// the event.
	            			starteContextMenu();
							break;
						}else{	//Auswahl eines ZObjekt ist nicht da, also Koordinatensystem bewegen
							// A touch on empty space arms rotation. TOUCH_UP disarms it.
							ksDrehungMoeglich=true;
	            		}
						break;
	            	case TouchEvent.TOUCH_UP:
	            		ksDrehungMoeglich=false;
	            		break;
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
				for (int i = 0; i < len; i++) {
            		TouchEvent event = touchEvents.get(i);
            		//finger initialisieren
            		if (!pointer1Definiert){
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
							touchPoint1.set(event.x, event.y);
						}else if(event.pointer==pointer2){	//Fall 2. Finger
							touchPoint2.set(event.x, event.y);
						}
						//Abstand zum Herumgefingere berechnen
						fingerAbstandAlt=Math.sqrt(	KHMath.sqr(touchPoint2.x-touchPoint1.x) +
													KHMath.sqr(touchPoint2.y-touchPoint1.y));
						break;
					case TouchEvent.TOUCH_UP:
						// Clearing the flag lets the next event bind a new pointer ID in this
						// slot.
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
							touchPoint1.y=((AndroidInput)game.getInput()).getTouchY(pointer1);
							touchPoint2.x=((AndroidInput)game.getInput()).getTouchX(pointer2);
							touchPoint2.y=((AndroidInput)game.getInput()).getTouchY(pointer2);
	            			//Abstand zum Herumgefingere berechnen
							fingerAbstandNeu=Math.sqrt(	KHMath.sqr(touchPoint2.x-touchPoint1.x) +
														KHMath.sqr(touchPoint2.y-touchPoint1.y));
							// There is one zoom step per drag event, and only the direction
							// counts. A change from 100 to 120 gives zoomIn, and equal distances
							// do nothing.
							if(fingerAbstandNeu>fingerAbstandAlt){
								GLZeichnen.zoomIn();
								GLZeichnen.updateKSGroessen();
							}else if(fingerAbstandNeu<fingerAbstandAlt){
								GLZeichnen.zoomOut();
								GLZeichnen.updateKSGroessen();
							}
							// The reference distance moves along, so every step is compared with
							// the previous event, not with the start of the gesture.
							fingerAbstandAlt=fingerAbstandNeu;
						}
					}
				}
            }		
        }
        
        @Override
		public void pause() {
    	 	// The text of the output view is saved on the UI thread so that resume() can put it
    	 	// back.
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
    	 	GLZeichnen.activity.runOnUiThread(new Runnable() {
            	public void run() {
            		//Inhalt des Text-Fensterchens wiederherstellen
           			((TextView)findViewById(R.id.tvAnalyGeoFenster)).
           				setText(GLZeichnen.aktTextFensterInhalt);
            	}
            });
        	// init() is called directly here, not inside the queued runnable. It can therefore run
        	// before the text is restored.
        	GLZeichnen.init();
		}

        @Override
        public void dispose() {

        }            
    }
}	//->	ende AnalyMain1
