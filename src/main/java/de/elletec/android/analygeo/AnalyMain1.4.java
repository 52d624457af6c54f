package de.elletec.android.analygeo;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;
import com.badlogic.androidgames.framework.impl.GLGame;
import de.elletec.androidtools.Ebene;
import de.elletec.androidtools.Ellipse3d;
import de.elletec.androidtools.F3dParTyp;
import de.elletec.androidtools.F3dTyp;
import de.elletec.androidtools.Gerade3d;
import de.elletec.androidtools.KHMath;
import de.elletec.androidtools.KS3dListen;
import de.elletec.androidtools.Kegel;
import de.elletec.androidtools.Kreis3d;
import de.elletec.androidtools.Kugel;
import de.elletec.androidtools.ObjektAusgabe;
import de.elletec.androidtools.Punkt3d;
import de.elletec.androidtools.PunktTyp3d;
import de.elletec.androidtools.Pyramide;
import de.elletec.androidtools.Quader3d;
import de.elletec.androidtools.Strecke3d;
import de.elletec.androidtools.Tetraeder;
import de.elletec.androidtools.Torus;
import de.elletec.androidtools.VRTyp3d;
import de.elletec.androidtools.Zylinder;

/**
 * Handles the context menu for the 3D object last touched, GLZeichnen.aktTouchObjekt. Each case
 * casts that object to the type its item belongs to. An item shown for the wrong object type ends
 * in a ClassCastException, thrown on the UI thread for the cases wrapped in runOnUiThread.
 */
public class AnalyMain1 extends GLGame {
	
	/**
	 * p1 and p2 start at the origin and 10 units along the x axis.
	 */
	Punkt3d	p1= new Punkt3d(0.0, 0.0, 0.0), 
			p2= new Punkt3d(10.0, 0.0, 0.0);
	/**
	 * oL is null here. Every case that reads oL (vector, winding, sphere plane and sum items)
	 * needs it assigned first, or it fails with a NullPointerException.
	 */
	KS3dListen 				oL= null;
	/**
	 * This default sphere is replaced by the touched sphere when its self-rotation is toggled.
	 */
	Kugel	kugel = new	Kugel();
			
		/**
		 * A single Intent field is shared by all cases. Each case overwrites it, so only the most
		 * recently built dialog request is held.
		 */
		private Intent			intent			= null;
		
		@Override
		public boolean onContextItemSelected(MenuItem item) {
			
			switch (item.getItemId()) {

				case R.id.itemAnalyTVLoeschen:
					// runOnUiThread runs the block at once when called on the UI thread, and
					// otherwise posts it there. View changes must happen on that thread.
					runOnUiThread(new Runnable(){
						public void run(){
							((TextView) AnalyMain1.this.findViewById(R.id.tvAnalyGeoFenster)).setText("");
							// The stored window text is cleared together with the view, so both
							// hold the same empty text.
							GLZeichnen.aktTextFensterInhalt= "";
						}
					});
					break;

				//Analytische Geometrie
				case R.id.itemPunktAendern:
						runOnUiThread(new Runnable(){
							public void run(){
								AnalyMain1.this.intent= new Intent(GLZeichnen.activity, Eingabe1V3dPlus1.class);
								PunktTyp3d punk=(PunktTyp3d) GLZeichnen.aktTouchObjekt;
								AnalyMain1.this.intent.putExtra("keyTitelFuerFenster", getString(R.string.punktAendern));
								// keyMitVoreinstellungen true tells the dialog to fill its fields
								// from the keyX1… values below instead of leaving them empty.
								AnalyMain1.this.intent.putExtra("keyMitVoreinstellungen", true);
								
								//	=> Voreinstellungen bekommen:
								
								AnalyMain1.this.intent.putExtra("keyX1", punk.p.x);
								AnalyMain1.this.intent.putExtra("keyY1", punk.p.y);
								AnalyMain1.this.intent.putExtra("keyZ1", punk.p.z);
								// The point's current label is passed, so its name can be edited
								// along with its coordinates.
								AnalyMain1.this.intent.putExtra("keyName", punk.t3.s);
								
								// Each edit dialog has its own request code. Android hands this
								// code back with the result, which is how the result is matched to
								// the object type and input form.
								startActivityForResult(AnalyMain1.this.intent, 45);
							}
						});
					break;
							
				case R.id.itemTorusAendern:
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
			    				// The second radius field carries orthoRadius, next to the base
			    				// circle's radius in keyX3.
			    				AnalyMain1.this.intent.putExtra("keyY3",torus.orthoRadius);
			    				startActivityForResult(AnalyMain1.this.intent, 105);
			    			}
			    		});
					break;
					
				case R.id.itemEbenenSpurpunkteBerechnen:
					bearbeiteEbenenSpurpunkte();
					break;
					
				case R.id.itemEbenenVektoren:
						// This case runs directly and uses the activity itself as context, not
						// GLZeichnen.activity. The plane's current drawing switches and scale
						// factors are passed so the dialog starts from them.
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
					
				// All text items share one handler, which works on the touched object whatever its
				// type.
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
					bearbeiteObjektText();
					break;
					
				case R.id.itemEbenenSpurpunkteVerbinden:
					((Ebene)(GLZeichnen.aktTouchObjekt)).spurpunkteVerbinden ^=	true;
					break;
					
				case R.id.itemEbenenSpurpunkteZeigen:
					((Ebene)(GLZeichnen.aktTouchObjekt)).spurpunkteZeichnen	^=	true;
					break;
					
				case R.id.itemEbeneFaktorFuerDarstellung:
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
									// In the coordinate form, the normal's components are the
									// coefficients a, b and c, and d goes into the fourth field.
									// So the dialog shows the plane as a x + b y + c z = d.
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
									
								// Any other eingabeForm, such as 4 (the three-point output form
								// set above), opens no dialog, and the item then does nothing.
								default:
									break;
							}
						}
					});
					break;
					
				// All color items share one handler. Unlike the vector color items below, they do
				// not set GLZeichnen.schluesselFuerFarbe.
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
					bearbeiteNeueObjektFarbe();
					break;
					
				case R.id.itemPunktDatenZeigen:
					runOnUiThread(new Runnable(){
						public void run(){
							ObjektAusgabe.ausgabe(50, GLZeichnen.aktTouchObjekt);
						}
					});
					break;
					
				case R.id.itemPunktSymbol:
					PunktTyp3d p= (PunktTyp3d) GLZeichnen.aktTouchObjekt;
					
					// zwischen den beiden Punktsymbolen umschalten
					switch(p.symbol){
						// Switches between symbols 0 and 1. Any other symbol value is left
						// unchanged.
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
		    				// The start and end points are copied before the dialog opens, so the
		    				// values from before the change are still at hand when the result
		    				// comes back.
		    				AnalyMain1.this.oL.vektorAPVorAendern.setP(AnalyMain1.this.oL.aktuellerVektor.ap);
		    				AnalyMain1.this.oL.vektorEPVorAendern.setP(AnalyMain1.this.oL.aktuellerVektor.ep);
		    				
		    				AnalyMain1.this.intent= new Intent(GLZeichnen.activity, Eingabe2V3d.class);
		    				VRTyp3d vector= (VRTyp3d) GLZeichnen.aktTouchObjekt;
		    				AnalyMain1.this.intent.putExtra("keyTitelFuerFenster", AnalyMain1.this.getString(R.string.vektorAendern));
		    				AnalyMain1.this.intent.putExtra("keyMitVoreinstellungen",true);
		    				
		    				// The dialog matches the vector's input form. Form 0 edits start and
		    				// end point (request 15), form 1 edits start point and direction dv
		    				// (request 17). Any other form opens no dialog, but the points above
		    				// have still been stored.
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
					// Inverts the vector in place, with no dialog.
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
							// The function term is passed as it stands and is edited as a whole.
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
		    				// The interval bounds l and r become the start and end values of the
		    				// parameter t.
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
					bearbeiteObjektLoeschen();
					break;
					
				case R.id.itemVektorBewegenZu:
					// The flag and the stored current vector mark that the next vector chosen is
					// the target. The hint tells the user to choose it.
					oL.zielvektorWirdGewaehlt= true;
					meldung(getString(R.string.vektorAlsZielWaehlen));
					oL.zielvektor=oL.aktuellerVektor;
					break;
					
				case R.id.itemVektorAddierenZu:
					// Same pattern as moving: the current vector is kept as the first summand
					// while the second is chosen.
					oL.vektorZumAddierenWirdGewaehlt	= true;
					oL.summandFuerVektorsumme			= oL.aktuellerVektor;
					meldung(getString(R.string.vektorAlsSummandenWaehlen));

					break;
				//Anzeigeformatierung:
				case R.id.itemVektorFarbe:
					// GLZeichnen.schluesselFuerFarbe must be set before the color handler runs.
					// Here 1 selects the vector itself and 2, below, its reference vector.
					GLZeichnen.schluesselFuerFarbe= 1;
					bearbeiteNeueObjektFarbe();
					break;
					
				// All width items share one handler.
				case R.id.itemVektorBreite:
				case R.id.itemKreisBreite:
				case R.id.itemEllipsenBreite:
				case R.id.itemGeradenBreite:
				case R.id.itemStreckenBreite:
				case R.id.itemTetraederBreite:
				case R.id.itemF3dParBreite:
					bearbeiteLinienBreite();
					break;
					
				case R.id.itemVektorBezugsVektorFarbe:
					GLZeichnen.schluesselFuerFarbe= 2;
					bearbeiteNeueObjektFarbe();
					break;
					
				case R.id.itemVektorBezugsVektorZeichnen:
					((VRTyp3d) GLZeichnen.aktTouchObjekt).refVZeichnen^=true;
					break;
					
				case R.id.itemGeradenFaktorFuerDarstellung:	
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

				// All projection items share one handler, which works on the touched object.
				case R.id.itemKreisProjektion:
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
				    // The touched sphere replaces the kugel field. updateEigenrotation runs only
				    // when the rotation has just been switched on.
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
					// The sphere is stored before the selection flag is set, so it is known once a
					// point has been chosen.
					oL.aktuelleKugel= (Kugel)GLZeichnen.aktTouchObjekt;
				    GLZeichnen.meldung(getString(R.string.vorhandenenPunktAuswaehlen));
				    oL.punktFuerTangentialebeneWirdGewaehlt= true;
				   break;
				   
				case R.id.itemKugelPolarEbene:
					// Same as for the tangent plane, but the chosen point is used for the polar
					// plane.
					oL.aktuelleKugel= (Kugel)GLZeichnen.aktTouchObjekt;
				    GLZeichnen.meldung(getString(R.string.vorhandenenPunktAuswaehlen));
				    oL.punktFuerPolarebeneWirdGewaehlt=	true;
				   break;
				   
				case R.id.itemKugelAendern:
	        	    runOnUiThread(new Runnable(){
	        		  public void run(){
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
	        			  // The four-number dialog carries the center in its first three fields
	        			  // and the radius in the fourth.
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
						// berechneVektorsumme may return null, and then nothing is added. A sum
						// whose start and end points match a vector already in the list is also
						// skipped, so repeated taps do not create duplicates.
						VRTyp3d summe= oL.aktuellerVektor.berechneVektorsumme(oL.getVektorListe());
						if(summe!=null){
							if(!summe.vektorMitAPundEPSchonInListe(oL.getVektorListe()))
							{
								summe.f= GLZeichnen.neueFarbe();
								// The index must be refreshed before the name is built. If the
								// highest index is 3, the new vector is named "|v_4".
								oL.updateMaxVektorIndex();
								summe.t3.s= "|v_"+Integer.toString(oL.maxVektorIndex+1);
								
								// The text position is computed before the vector enters the list,
								// so it is placed correctly when first drawn.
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
			    				// For cylinder and cone, keyX3 holds the base radius and keyY3 the
			    				// height. The third field stays hidden.
			    				AnalyMain1.this.intent.putExtra("keyY3",zylinder.hoehe);
			    				startActivityForResult(AnalyMain1.this.intent, 95);
			    			}
			    		});
					break;
					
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
					
					case R.id.itemPyramideStumpfZeichnen:
						Pyramide pyramide= (Pyramide)(GLZeichnen.aktTouchObjekt);
						
						pyramide.stumpfZeichnen^=true;
						
						// The frustum points are computed only when the frustum is switched on.
						// Switching it off leaves them as they are.
						if(pyramide.stumpfZeichnen)
						{
							pyramide.berechneStumpfPunkte();
						}
					break;
					
					case R.id.itemPyramideStumpfHoehe:
						bearbeitePyramidenStumpfHoehe();
					break;
					
					case R.id.itemTetraederWuerfel:
						((Tetraeder)(GLZeichnen.aktTouchObjekt)).umgebendenWuerfelZeichnen^=true;
					break;
					
					case R.id.itemGeradeAendern:				
						runOnUiThread(new Runnable(){
							public void run(){
							// The line dialog has one extra field, used for the label name passed
							// in keyName.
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
						bearbeiteVektorSMultiplikation();
						break;
					
					case R.id.itemEllipseAendern:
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
		    					// The ellipse's two semi-axes a and b go into the first two fields
		    					// of the third row.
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
					// The arc radius grows by 0.02 per step with no upper bound. This item and the
					// narrowing item are the only places here that change prozRadius. Both then
					// call setListenUndDatenVeraendert, while the text items below call only
					// setDatenVeraendert.
					this.oL.aktuellerWinkel.prozRadius+=0.02;
					// Marks both lists and data as changed, so the new arc is taken over.
					oL.setListenUndDatenVeraendert(true);
						break;
				
				case R.id.itemWinkel3dBogenEnger:
					// The radius shrinks only while it is above 0.03, so a step can never take it
					// to 0.01 or below. For example, 0.05 becomes 0.03, and a further tap leaves
					// 0.03 unchanged.
					if(this.oL.aktuellerWinkel.prozRadius>0.03)
					{
						this.oL.aktuellerWinkel.prozRadius-=0.02;
						oL.setListenUndDatenVeraendert(true);
					}
						break;	
						
				case R.id.itemWinkel3dTextRotieren:
					// zwingeT3InEbene runs after every toggle, whichever state t3Drehen ends up
					// in.
					this.oL.aktuellerWinkel.t3Drehen= !this.oL.aktuellerWinkel.t3Drehen;
					this.oL.aktuellerWinkel.zwingeT3InEbene();
					this.oL.setDatenVeraendert(true);
						break;

					case R.id.itemWinkel3dTextInEbene:
						this.oL.aktuellerWinkel.t3InEbene= !this.oL.aktuellerWinkel.t3InEbene;
						// Turning plane mode on forces the label into the plane. Turning it off
						// straightens the label again.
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
				// Item ids not listed above go to super.onOptionsItemSelected, and its return
				// value is returned here.
				return	super.onOptionsItemSelected(item);
			}
	// Returning true marks the item as consumed, so Android does not pass it on to other handlers.
	return	true;	
		}
	}
