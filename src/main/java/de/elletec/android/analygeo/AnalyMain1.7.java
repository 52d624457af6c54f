package de.elletec.android.analygeo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import com.badlogic.androidgames.framework.impl.GLGame;
import de.elletec.androidtools.Ebene;
import de.elletec.androidtools.Gerade3d;
import de.elletec.androidtools.KHMath;
import de.elletec.androidtools.KS3dListen;
import de.elletec.androidtools.Kegel;
import de.elletec.androidtools.Kreis3d;
import de.elletec.androidtools.ObjektAusgabe;
import de.elletec.androidtools.Punkt3d;
import de.elletec.androidtools.PunktTyp3d;
import de.elletec.androidtools.VRTyp3d;
import de.elletec.androidtools.Winkel3d;
import java.text.NumberFormat;
import java.text.ParseException;

/**
 * Activity whose handlers each post their work with runOnUiThread, so dialogs and list changes run
 * on the UI thread, not the GL thread.
 */
public class AnalyMain1 extends GLGame {    

    // allgemeine "Hilfs"-Objekte
    Punkt3d p1 = new Punkt3d(0,0,0);
    Punkt3d p2 = new Punkt3d(10,0,0);
    Ebene ebene = new Ebene();
    // die Liste mit den Objekten:
    KS3dListen oL = null;
    // fuer Ein- und Ausgabe in die Liste:
    EditText input = null;
    // Dialog:
    AlertDialog.Builder alert = null;
    
    /**
     * Needs both a current sphere and a current point, and otherwise does nothing. The touch point
     * and the tangent plane are created once per sphere and reused later, so choosing another pole
     * moves them instead of adding duplicates to oL.
     */
    private void bearbeitePunktFuerTangentialEbene() {
    	runOnUiThread(new Runnable() {
        public void run() {
        	if ((oL.aktuelleKugel != null) && (oL.aktuellerPunkt != null)) {
        		Punkt3d dummyPunkt = new Punkt3d();
        		Punkt3d liegtPunkt = new Punkt3d();
        		// erzeuge ggf. den Beruehrpunkt, der als dynamischer Punkt zur Kugel gehoert
        		PunktTyp3d beruehrPunkt;
        		// A new touch point goes into oL only here; later calls find it in zBeruehrP.
        		if (oL.aktuelleKugel.zBeruehrP == null) {
        			beruehrPunkt = new PunktTyp3d();
        			beruehrPunkt.dynamisch = true;
        			beruehrPunkt.gehoertZu = 54;
        			oL.aktuelleKugel.zBeruehrP = beruehrPunkt;
        			oL.add(beruehrPunkt);
        			beruehrPunkt = null;
        		}
        		// Both branches read the touch point back through the sphere, so the code below
        		// always works on the object the sphere holds.
        		beruehrPunkt = oL.aktuelleKugel.zBeruehrP;
        		
        		beruehrPunkt.zTangentialKugel = oL.aktuelleKugel; 
        		// The point filled in by abstandPK becomes the touch point's position.
        		KHMath.abstandPK(oL.aktuellerPunkt.p, oL.aktuelleKugel, dummyPunkt);
        		oL.aktuelleKugel.zBeruehrP.p.copy(dummyPunkt);
        		
        		// Erstellen der Ebene, falls noetig, und Aufnahme in die Liste
        		if (oL.aktuelleKugel.zTangentialebene == null) {
        			// wir brauchen ein "dynamisches" Ebenen-Objekt, das der Tangentialebene
        			// folgt:
        			oL.aktuelleKugel.zTangentialebene = new Ebene();
        			// These display settings are set only when the plane is created, so later
        			// calls keep any changes the user made.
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
        		oL.aktuellerPunkt.zTangentialEbene = dieTangentialebene;
        		oL.aktuelleKugel.zTangentialPol = oL.aktuellerPunkt;
        		
        		dieTangentialebene.istTangentialebene = true;
        		dieTangentialebene.dynamisch = true;
        		// verbinde die Beruehrebene mit der Kugel, als Eigenschaft und als Haelfte eines
        		// "dynamischen Duos":
        		dieTangentialebene.zKugel = oL.aktuelleKugel;
        		
        		// berechne die Tangentialebene
        		Punkt3d dummyPunkt2 = new Punkt3d();
        		// dummyPunkt2 is not read after this call.
        		KHMath.berechneTangentialEbene(oL.aktuelleKugel, oL.aktuellerPunkt.p, dummyPunkt2, dieTangentialebene);
        		
        		oL.listenVeraendert = true;
                // The selection mode ends in both branches, so a missing sphere or point does not
                // leave the app waiting for a point.
                oL.punktFuerTangentialebeneWirdGewaehlt = false;
        	}
            
            else {
            	oL.punktFuerTangentialebeneWirdGewaehlt = false;
        	}
        }
    });
    	
}
    
    /**
     * Unlike the tangent plane, every call creates a new polar plane and circle and adds both to
     * oL. The sphere and point links are overwritten to point to the newest ones.
     */
    private void bearbeitePunktFuerPolarEbene() {
    	runOnUiThread(new Runnable() {
    	    public void run() {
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
              KHMath.berechnePolarEbene(oL.aktuelleKugel, oL.aktuellerPunkt.p, polarEbene);
              oL.add(polarEbene);
              Kreis3d polarKreis = new Kreis3d();
              polarKreis.dynamisch = true;
              Punkt3d abstandsFusspunkt = new Punkt3d();
              Punkt3d abstandsRefPunkt = new Punkt3d();
              // Fills the circle and the reference point. The circle is shown only when that point
              // lies within the radius. For example, with r = 5 a distance of 3 shows it and a
              // distance of 6 hides it.
              KHMath.schnitt_K_E(oL.aktuelleKugel, polarEbene, abstandsFusspunkt, abstandsRefPunkt, polarKreis);
              // Schnittkreis nur sichtbar, wenn die Ebene die Kugel trifft:
              if (KHMath.abstand(abstandsRefPunkt, oL.aktuelleKugel.m) <= oL.aktuelleKugel.r)
                  polarKreis.visible = true;
              else
                  polarKreis.visible = false;
              // A fixed color, whereas the tangent plane takes a new one from
              // GLZeichnen.neueFarbe().
              polarKreis.f = -16711681;
              // verbinde Ebene mit Kreis
              polarEbene.zKreis = polarKreis;
              oL.add(polarKreis);
            }
              
              // Reset outside the if, so the selection mode also ends when nothing was built.
              oL.punktFuerPolarebeneWirdGewaehlt = false;
    	    }
    	});
    	
    }
    
    /**
     * Assumes GLZeichnen.aktTouchObjekt is a Kegel, or the cast throws. Only 0 < value < hoehe is
     * accepted. With hoehe 8, 4 is taken, while 0 and 8 are silently ignored.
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
              double p = ((Kegel)GLZeichnen.aktTouchObjekt).stumpfHoehe;
              
              input.setText(KHMath.r_Format(p, 6, KHMath.r_NKomma, false));
              // Selecting all lets typed input replace the prefilled value.
              input.setSelectAllOnFocus(true);
              alert.setView(input);

              alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int whichButton) {
                  // Empty input closes the dialog without a change.
                  if (input.getText().toString().length() > 0) {
                      try {
                          // The number format follows the device locale, so the decimal separator
                          // depends on it. parse reads only the leading number, so "2.5cm" gives
                          // 2.5. Text that does not start with a number throws ParseException.
                          float pw = NumberFormat.getNumberInstance().parse(input.getText().toString().toUpperCase()).floatValue();
                          
                          if ((pw > 0.0f) && (pw < ((Kegel)GLZeichnen.aktTouchObjekt).hoehe)) { 
                              ((Kegel)GLZeichnen.aktTouchObjekt).stumpfHoehe = pw;
                              // A valid height also switches frustum drawing on.
                              if (!((Kegel)GLZeichnen.aktTouchObjekt).stumpfZeichnen)
                                  ((Kegel)GLZeichnen.aktTouchObjekt).stumpfZeichnen = true;
                              // Redraw!
                              oL.setDatenVeraendert(true);
                          }
                      } catch (ParseException e) {
                          // Unparsable input only logs a trace. The user gets no message and the
                          // value stays unchanged.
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
     * Assumes the touched object is an Ebene. The factor must satisfy 0 < f < 10, and anything
     * else is dropped without notice.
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
     * Same as the plane factor, but the value is parsed and stored as double.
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
     * Works from the current segment and its third point. Without a third point, or if any of the
     * three is not found in the point list, nothing is printed.
     */
    private void bearbeiteDreiecksDatenZeigen() {
        runOnUiThread(new Runnable() {
                public void run() {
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
                      // The else-if chain assigns each list point to at most one corner. If
                      // several points match one corner, the last one in the list wins.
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
                        if (text1.equals(""))
                            text1 = "P1";
                        if (text2.equals(""))
                            text2 = "P2";
                        if (text3.equals(""))
                            text3 = "P3";
                        
                    		// Called before any output lines are written.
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
                        // An angle line is printed only if oL holds a Winkel3d at that vertex.
                        // Side lengths are always printed.
                        if (w1 != null)
                            ObjektAusgabe.textzeile(getString(R.string.winkelBei) + " " + text1 + " = "
                                    + KHMath.r_Format(w1.winkelGroesse, (6 +KHMath.r_NKomma), KHMath.r_NKomma, false) + " \ufffd");
                        if (w2 != null)
                            ObjektAusgabe.textzeile(getString(R.string.winkelBei) + " " + text2 + " = "
                                    + KHMath.r_Format(w2.winkelGroesse, (6 +KHMath.r_NKomma), KHMath.r_NKomma, false) + " \ufffd");
                        if (w3 != null)
                            ObjektAusgabe.textzeile(getString(R.string.winkelBei) + " " + text3 + " = "
                                    + KHMath.r_Format(w3.winkelGroesse, (6 +KHMath.r_NKomma), KHMath.r_NKomma, false) + " \ufffd");
                      }
                    }
                }
            });

    }

    /**
     * The factor must be non-zero and may be negative. The new endpoint is ep = ap + faktor·dv.
     * For example, with ap = (1,0,0), dv = (2,0,0) and faktor 3, ep becomes (7,0,0).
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
                          // Parsed through floatValue, so the stored double carries only float
                          // precision.
                          double pw = NumberFormat.getNumberInstance().parse(input.getText().toString().toUpperCase()).floatValue();
                          
                          if (KHMath.parmNotZero(pw)) {
                              // beim ersten Strecken den urspruenglichen Vektor als Referenz merken
                              if ((oL.aktuellerVektor.eingabeForm == 0) && (KHMath.parmEq(oL.aktuellerVektor.faktor, 1.0d))) {
                                  // Only on the first stretch (eingabeForm 0, factor still 1) are
                                  // the original endpoint and dv captured. Later factors then
                                  // scale the original vector, not the already stretched one.
                                  oL.aktuellerVektor.refP.copy(oL.aktuellerVektor.ep);
                                  KHMath.vDifferenz(oL.aktuellerVektor.ep, oL.aktuellerVektor.ap, oL.aktuellerVektor.dv);
                                  oL.aktuellerVektor.refVZeichnen = true;
                              }
                              oL.aktuellerVektor.faktor = pw;
                              // The reference vector is drawn only while the factor differs from
                              // 1, so setting 1 again hides it.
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



}
