package de.elletec.android.analygeo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.impl.GLGame;
import com.badlogic.androidgames.framework.impl.GLScreen;
import de.elletec.androidtools.Ebene;
import de.elletec.androidtools.Gerade3d;
import de.elletec.androidtools.KHMath;
import de.elletec.androidtools.KS3dListen;
import de.elletec.androidtools.ObjektAusgabe;
import de.elletec.androidtools.ProjFlaechenTyp;
import de.elletec.androidtools.Punkt3d;
import de.elletec.androidtools.Pyramide;
import de.elletec.androidtools.Text3d;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL11;

public class AnalyMain1 extends GLGame {

	Ebene ebene = new Ebene();
	
	GL11 gl=null;

	KS3dListen oL=null;
	
	String dateiName;
	boolean nochKeinName;
	boolean grafikExport;

	TextView tFenster;
	
	boolean touchZeichnen=false;
	private Intent intent=null; 
	EditText input=null;
	AlertDialog.Builder alert=null;
	
	private void bearbeiteObjektLoeschen() {
		// Dialogs and views must be created on the Android UI thread, so every dialog here is
		// posted there with runOnUiThread.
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
	    				// The object is deleted only through this confirmation. "No" leaves it
	    				// unchanged.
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
							// The OK handler reads the shared field input, which is the EditText
							// most recently created by any of these dialogs.
							try {
								// In a German locale "2,5" parses to 2.5. Trailing text after the
								// number is ignored, and a ParseException comes only when the
								// input does not start with a number.
								wert=NumberFormat.getNumberInstance().parse(input.getText().toString().toUpperCase()).floatValue();
								if (wert>0) {
									// Only a cut height strictly between 0 and the pyramid height
									// h is taken. Any other value closes the dialog and leaves the
									// old height in place.
									if (wert<((Pyramide)GLZeichnen.aktTouchObjekt).h) {
										((Pyramide)GLZeichnen.aktTouchObjekt).stumpfHoehe=wert;
										((Pyramide)GLZeichnen.aktTouchObjekt).berechneStumpfPunkte();
										// The frustum points are recomputed before frustum drawing
										// is switched on, so drawing never starts with points from
										// the old height.
										if (!((Pyramide)GLZeichnen.aktTouchObjekt).stumpfZeichnen) {
											((Pyramide)GLZeichnen.aktTouchObjekt).stumpfZeichnen=true;
										}
										// The changed flag makes the save prompt appear before
										// data is replaced.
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
		    	input.setText(KHMath.beschriftungFest(KHMath.r_Format(nK,6,0,false)));
		    	input.setSelectAllOnFocus(true);
		    	alert.setView(input);
		    	alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						String zahl=input.getText().toString();
						int alt=KHMath.r_NKomma;
						if (zahl.length()>0) {
							try {
								// intValue() cuts off the fraction, so "3,7" gives 3 in a German
								// locale. The new count is global and sets the number of decimals
								// for later formatting, as in the cut-height dialog.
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

	private void bearbeiteGeradenSpurpunkte() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				int k=1;
				Gerade3d gerade=(Gerade3d)GLZeichnen.aktTouchObjekt;
				Ebene eb=new Ebene();
				// nimmt den jeweiligen Schnittpunkt auf
		    	Punkt3d spurPunkt=new Punkt3d();
		    	Vector<Punkt3d>spurPunkte=new Vector<Punkt3d>();
				int[] error=new int[1];
				ObjektAusgabe.ueberschrift(getString(R.string.spurPunkte));
				eb.setA(0., 0., 0.);
				// The plane through the origin spanned by the x and y unit vectors is the plane z
				// = 0. The next two blocks use y = 0 and x = 0.
				eb.setR1(1., 0., 0.);eb.setR2(0., 1., 0.);eb.berechneNFormAusR1R2();
				// spurPunkt is reused as the output of all three intersections, so each hit is
				// copied into a new Punkt3d before it is stored.
				KHMath.schnittGEbene(gerade, eb, spurPunkt, error);
				if (error[0] == 0) {
					Punkt3d neuerPunkt=new Punkt3d(spurPunkt);
					// k grows only when a point is listed, so the names stay consecutive, e.g. 1
					// and 2 when one of the three hits is a repeat.
					String spName = getString(R.string.spurPunkt)+k;k++;
					spurPunkte.add(neuerPunkt);
					ObjektAusgabe.ausgabeTextGleichP3d(spName, neuerPunkt);
				}
				eb.setA(0., 0., 0.);
				eb.setR1(1., 0., 0.);eb.setR2(0., 0., 1);eb.berechneNFormAusR1R2();
				KHMath.schnittGEbene(gerade, eb, spurPunkt, error);
				if (error[0] == 0) {
					Punkt3d neuerPunkt=new Punkt3d(spurPunkt);
					// A line through a coordinate axis meets two planes at the same point, and a
					// line through the origin meets all three there. Such repeats are skipped, so
					// the origin is listed once.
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
	
	private void bearbeiteEbenenSpurpunkte() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				int k=0;
				Gerade3d sGerade=new Gerade3d();
				Ebene ebene=(Ebene)GLZeichnen.aktTouchObjekt;
				String spName;
				ebene.berechneSpurpunkte();
				// Both flags are set so the computed trace points are drawn and joined.
				ebene.spurpunkteZeichnen=true;
				ebene.spurpunkteVerbinden=true;
				k=ebene.spurPunkte.size();
				for (int i=0;i<k;i++) {
						// Trace points are numbered from 1.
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
				openContextMenu(getGLGraphics().getGLView());
			}
		});
	}
	
	private void bearbeiteObjektProjektion() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				ProjFlaechenTyp pe= GLZeichnen.holeAktObjektProjektion();
				// Without a projection for the current object, no editor is opened.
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
				
		    	// Request code 250 identifies this result later. The extra keys must match the
		    	// ones EingabeProjektion reads.
		    	startActivityForResult(intent, 250);
			}
		});
		
	}

	
	private void bearbeiteObjektText() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				alert=new AlertDialog.Builder(GLZeichnen.activity);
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
						// Unlike the number dialogs, an empty name is accepted and stored.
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
		    	
		    	// Request code 265 identifies the text editor's result. The keys must match the
		    	// ones EingabeText3d reads.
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
								// Any parsed number is passed on as the line width without a range
								// check.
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

	private void checkDatenSpeichernUndNeu() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				alert=new AlertDialog.Builder(GLZeichnen.activity);
				alert.setTitle(R.string.datenVeraendert);
			  	alert.setMessage(R.string.sollGespeichertWerden_Fragezeichen);
		    	alert.setPositiveButton(R.string.ja, new DialogInterface.OnClickListener() {
		    	    public void onClick(DialogInterface dialog, int whichButton) {
		    	    	if (nochKeinName) {
		    				// With no file name yet, the save and the reset are both left to
		    				// dateiSpeichernUndNeu.
		    				dateiSpeichernUndNeu();
		    	    	} else {
							// The file is saved under the current name before the lists are
							// cleared, so the saved data is the old drawing.
							speichern(dateiName,true);
		    	    		
	    	        		oL.setDatenVeraendert(false);
	    	        		oL.loescheAlleListenOhneNachfrage();
	    	        		
	    	        		// The stored text-window content and the visible TextView are both
	    	        		// cleared, so they stay in step.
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
					// "No" only clears the changed flag and keeps the drawing.
					oL.setDatenVeraendert(false);
		          }
		        });
			  alert.show();
			}
		});
	}

	class PerspectiveScreen extends GLScreen {
		
		private void starteContextMenu() {
			GLZeichnen.activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
			    	// The flag is set before the menu opens, so it is already true when the menu
			    	// handlers run.
			    	touchZeichnen=true;		    	
					openContextMenu(AnalyMain1.this.getGLGraphics().getGLView());

				}
			});
		}

		public PerspectiveScreen(Game game) {
			super(game);
			gl = (GL11)glGraphics.getGL();
			GLZeichnen.setGLGraphics(glGraphics);
			GLZeichnen.setGL(glGraphics.getGL());
			// init() runs only after GLZeichnen has its graphics object and GL context.
			GLZeichnen.init();
		}

		@Override
		public void present(float deltaTime) {
			// Vertices and coordinate-system sizes are updated before rendering, so each frame
			// draws the current data.
			GLZeichnen.checkVertices();
			GLZeichnen.updateKSGroessen();
			GLZeichnen.prepareRender();
			GLZeichnen.ksPersp();
			GLZeichnen.zeichneObjekteOhneKS();
		}
	}
	
	private void grafikExport(String datei_Name, int i) {
		
	}

}
