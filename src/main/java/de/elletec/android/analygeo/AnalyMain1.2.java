package de.elletec.android.analygeo;

import android.content.Intent;
import android.view.MenuItem;
import com.badlogic.androidgames.framework.impl.GLGame;
import de.elletec.androidtools.AuswahlRecord;
import de.elletec.androidtools.KS3dListen;
import de.elletec.androidtools.Ks3dRecord;
import java.util.Locale;

/**
 * Menu handler for the main screen. Each item opens an input or info activity, toggles a drawing
 * setting, or arms a touch-selection mode whose counter starts at 0.
 */
public class AnalyMain1 extends GLGame {
	// Kommunikation/Dialog für KS3d
	KS3dListen oL = null;
	Ks3dRecord ksrec = null;
	AuswahlRecord aRec = null;
	private Intent intent = null;
	/**
	 * Request codes for startActivityForResult. The literals 200, 205, 260 and 450 are request
	 * codes too, and all must stay distinct so each result can be told apart. The activity classes
	 * share these names: "ObjektAuswahl.class" means the class, while the bare name means this
	 * int.
	 */
	private final int ObjektAuswahl = 300;
	private final int EingabeTouchRadius = 400;
	private final int EingabeT3dBreite = 500;
	/**
	 * Set just before neuesObjekt(53). The values used here are 0, 2 and 3, one per plane input
	 * form.
	 */
	private int ebenenEingabeForm;
	/**
	 * Set just before neuesObjekt(51). 1 and 0 pick between the two vector menu items.
	 */
	private int vektorEingabeForm;

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the language part is checked. Any language other than "de", regional variants
		// included, gets the English asset files.
		Locale locale = Locale.getDefault();
		String datenschutzDateiName = "";
		String hilfeDateiName = "";
		String lernHilfeDateiName = "";
		switch (item.getItemId()) {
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
				if (!locale.getLanguage().toLowerCase().equals("de")) {
					hilfeDateiName = "AnalyGeoAndroidHilfe_en.html";
				}
				intent = new Intent(this.getBaseContext(), LernHilfe.class);
				intent.putExtra("keyAnalyGeoHilfeTitel", getString(R.string.hilfe));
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
				// Rebuilds the menu so it can reflect the new projection type.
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
				intent.putExtra("keyXYGitterZeichnen", ksrec.gitterFlag.xy);
				intent.putExtra("keyXZGitterZeichnen", ksrec.gitterFlag.xz);
				intent.putExtra("keyYZGitterZeichnen", ksrec.gitterFlag.yz);
				// Each grid is positioned along the axis it lacks: XY by z, XZ by y, YZ by x.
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
				intent.putExtra("keyAnalyGeoHintergrundfarbe", GLZeichnen.getHGFarbe());
				startActivityForResult(intent, 450);
				return true;
			case R.id.itemAnalyTouchRadius:
				// Eingabe des TouchRadius
				intent = new Intent(this.getBaseContext(), EingabeTouchRadius.class);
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
				bearbeiteNachkomma();
				return true;
			case R.id.itemAnalyObjektListe:
				// The list is rebuilt first so the selection screen shows the current objects.
				oL.erstelleAktuelleObjektListe();
				intent = new Intent(this, ObjektAuswahl.class);
				startActivityForResult(intent, ObjektAuswahl);
				return true;
			case R.id.itemAnalyAbstand:
				// Abstand markieren
				aRec.resetSchnittobjekte();
				aRec.schnittOderAbstand = 0;
				aRec.schonGewaehlt = 0;
				aRec.auswahlModus = true;
				meldung(getString(R.string.erstesObjektWaehlen));
				return true;
			case R.id.itemAnalySchnitt:
				// Schnitt markieren
				aRec.resetSchnittobjekte();
				aRec.schnittOderAbstand = 1;
				aRec.schonGewaehlt = 0;
				aRec.auswahlModus = true;
				meldung(getString(R.string.erstesObjektWaehlen));
				return true;
			// Eingabezweige:
			case R.id.itemAnalyNeuerPunkt:
				// Each item passes its own fixed code to neuesObjekt. Codes 51 and 53 are each
				// shared by several items, and the form field set just before tells them apart.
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
				intent = new Intent(this, EingabeText3d.class);
				// Preset values filled into the 3D text form. The target and direction vectors
				// start along the y and z axes, with stretch factor 1.5.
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
				// No form opens here. Points are picked by touch, and the counter is reset so a
				// half-finished earlier pick does not carry over. The other selection modes below
				// follow the same pattern.
				oL.g2pWirdGewaehlt = true;
				oL.zaehlerFuerGerade = 0;
				meldung(getString(R.string.zweiVorhandenePunkteWaehlen));
				return true;
			case R.id.itemAnalyNeueGeradePRForm:
				neuesObjekt(52);
				return true;
			case R.id.itemAnalyNeuerVektor2P:
				oL.vektor2PWirdGewaehlt = true;
				oL.zaehlerFuerVektor2P = 0;
				meldung(getString(R.string.p1Waehlen));
				return true;
			case R.id.itemAnalyNeuerVektorAV:
				vektorEingabeForm = 1;
				neuesObjekt(51);
				return true;
			case R.id.itemAnalyNeuerVektorAE:
				vektorEingabeForm = 0;
				neuesObjekt(51);
				return true;
			case R.id.itemAnalyNeueEbene3P:
				oL.e3pWirdGewaehlt = true;
				oL.zaehlerFuerEbene = 0;
				meldung(getString(R.string.dreiVorhandenePunkteWaehlen));
				return true;
			case R.id.itemAnalyNeueEbeneKForm:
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
				oL.vektorProduktWirdGewaehlt = true;
				oL.zaehlerFuerVP = 0;
				meldung(getString(R.string.vektor1Waehlen));
				return true;
			case R.id.itemAnalySkalarProdukt:
				oL.skalarProduktWirdGewaehlt = true;
				oL.zaehlerFuerSP = 0;
				meldung(getString(R.string.vektor1Waehlen));
				return true;
			case R.id.itemAnalyWinkel3P:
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
			// IDs not handled here fall through to the superclass.
			default:
				return super.onOptionsItemSelected(item);
		}
	}

}
