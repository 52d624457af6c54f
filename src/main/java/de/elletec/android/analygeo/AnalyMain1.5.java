package de.elletec.android.analygeo;

import android.content.Intent;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.badlogic.androidgames.framework.Screen;
import com.badlogic.androidgames.framework.impl.GLGame;
import de.elletec.androidtools.Ebene;
import de.elletec.androidtools.Ellipse3d;
import de.elletec.androidtools.F3dTyp;
import de.elletec.androidtools.Gerade3d;
import de.elletec.androidtools.KHMath;
import de.elletec.androidtools.KS3dListen;
import de.elletec.androidtools.Kegel;
import de.elletec.androidtools.Kreis3d;
import de.elletec.androidtools.Ks3dRecord;
import de.elletec.androidtools.Kugel;
import de.elletec.androidtools.PunktTyp3d;
import de.elletec.androidtools.StreamIOAnalyGeo;
import de.elletec.androidtools.Strecke3d;
import de.elletec.androidtools.Tetraeder;
import de.elletec.androidtools.Winkel3d;

/**
 * Main activity: it owns the object lists (oL) and the view record (ksrec), builds the context
 * menus, turns the camera and saves or loads .gm3 files.
 */
public class AnalyMain1 extends GLGame
{   
	KS3dListen oL = null;
	Ks3dRecord ksrec = null;
	private Intent intent = null;
	boolean nochKeinName;
	String dateiName, tempName, sFuerToast;
	TextView tFenster, titelFenster, xTitelFenster;

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
	{
		super.onCreateContextMenu(menu, v, menuInfo);
		if (v.equals(getGLGraphics().getGLView()))
		{
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.analy_context_menu, menu);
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

			// This check comes after the reset above, so a long press on empty space still ends a
			// pending selection.
			if (GLZeichnen.aktTouchObjekt == null) return;

			// Matching is by exact simple class name. A subclass or a renamed class gets no group.
			String s = GLZeichnen.aktTouchObjekt.getClass().getSimpleName();
			if (s.equals("PunktTyp3d"))
			{
				PunktTyp3d pt = (PunktTyp3d)GLZeichnen.aktTouchObjekt;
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
				// A point that belongs to another object (gehoertZu != 0) cannot be deleted on its
				// own.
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
				// The title follows oL.aktuellerWinkel, not the touched object.
				Winkel3d w = oL.aktuellerWinkel;
				MenuItem item = menu.findItem(R.id.itemWinkel3dTextInEbene);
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
				// Tangent and polar planes need at least one existing point.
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
				// Triangle data is offered only if this segment forms a triangle with others in
				// the segment list.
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
			inflater.inflate(R.menu.textviewcontext, menu);
		}
	}

	@Override
	public Screen getStartScreen()
	{
		return new PerspectiveScreen(this);
	}

	/**
	 * Numbering starts at 1: with 3 lines in the list, the new one gets 4.
	 */
	private int holeIndexFuerNeueGerade()
	{
		return GLZeichnen.oL.getGeradenListe().size()+1;
	}


	/**
	 * Theta stays in [0, 2π). For example, 6.2 + 0.1 = 6.3 wraps to about 0.017. Only one wrap is
	 * done, so dTheta must be below 2π.
	 */
	public void pfeilLinksAktion()
	{
		ksrec.augenVektorPolar.theta += ksrec.dTheta;
		if (ksrec.augenVektorPolar.theta >= 2.0 * Math.PI) ksrec.augenVektorPolar.theta -= 2.0 * Math.PI;
	}

	public void pfeilRechtsAktion()
	{
		ksrec.augenVektorPolar.theta -= ksrec.dTheta;
		if (ksrec.augenVektorPolar.theta < 0) ksrec.augenVektorPolar.theta += 2.0 * Math.PI;
	}

	/**
	 * Phi is clamped at 0. A remainder smaller than one step snaps to 0 instead of going negative.
	 */
	public void pfeilUntenAktion()
	{
		if (ksrec.augenVektorPolar.phi >= (double) 1 * ksrec.dPhi)
		{
			ksrec.augenVektorPolar.phi -= ksrec.dPhi;
		}
		else ksrec.augenVektorPolar.phi = 0;
	}

	/**
	 * Phi is clamped at π, so the eye cannot pass over the pole.
	 */
	public void pfeilObenAktion()
	{
		if (ksrec.augenVektorPolar.phi <= Math.PI - (double) 1 * ksrec.dPhi)
		{
			ksrec.augenVektorPolar.phi += ksrec.dPhi;
		}
		else ksrec.augenVektorPolar.phi = Math.PI;
	}

	/**
	 * Forces the .gm3 extension. "plan" becomes "plan.gm3", and a name containing a dot goes
	 * through ohneExtension first.
	 */
	private String checkDateiName(String dateiName)
	{
		String dName;
		if (dateiName.indexOf('.') >= 0) dName = KHMath.ohneExtension(dateiName) + ".gm3";
		else dName = dateiName + ".gm3";
		return dName;
	}

	/**
	 * With extension false, the name is used as given and dateiName stays unchanged. If the stream
	 * cannot be opened, nothing is written and the data stays marked as changed.
	 */
	private void speichern(String dName, boolean extension)
	{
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
			// Titles go in slots 0 and 2, the same slots that loading reads back.
			String[] titel = {titStr, "", xtitStr, ""};
			sio.schreibKs3dDatei(ksrec, oL, titel, tFenster);
			sio.close();
			nochKeinName = false;
			if (extension) dateiName = fName;
			oL.setDatenVeraendert(false);
		}
	}

	/**
	 * Request code 20 identifies a plain save when the file-name dialog returns.
	 */
	private void dateiSpeichern()
	{
		intent = new Intent(this, EingabeDateiName.class);
		intent.putExtra("keyDateiName", dateiName);
		intent.putExtra("keyDateiErweiterung", "gm3");
		intent.putExtra("keyTitelFuerFenster", getString(R.string.eingabeDateiname));
		startActivityForResult(intent, 20);
	}

	/**
	 * Request code 22 marks a save that is followed by a new, empty document.
	 */
	private void dateiSpeichernUndNeu()
	{
		intent = new Intent(this, EingabeDateiName.class);
		intent.putExtra("keyDateiName", dateiName);
		intent.putExtra("keyDateiErweiterung", "gm3");
		intent.putExtra("keyTitelFuerFenster", getString(R.string.eingabeDateiname));
		startActivityForResult(intent, 22);
	}

	/**
	 * Unsaved changes lead to a save question first. Otherwise lists, text window and titles are
	 * reset at once.
	 */
	private void dateiNeu()
	{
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
	 * passed through the sFuerToast field for the Runnable to read.
	 */
	public void meldung(String s)
	{
		sFuerToast = s;
		runOnUiThread
		(
		   new Runnable()
		   {
		      public void run()
		      {
		       	 Toast.makeText(GLZeichnen.activity.getBaseContext(), sFuerToast, Toast.LENGTH_SHORT).show();
		      }
		   }
		);
	}

	/**
	 * Loads a file without asking. A null or empty name does nothing. A name equal to tempName is
	 * read but not kept as dateiName, so later saves do not offer it. Any other name is kept even
	 * if opening it fails.
	 */
	private void dateiOhneDialogOeffnen(String dName)
	{
		if (dName == null) return;

		if (!dName.equals(""))
		{
			StreamIOAnalyGeo sio = new StreamIOAnalyGeo();
			sio.setFilename(dName);
			if (!dName.equals(tempName)) dateiName = dName;
			if (sio.neuerInputStream(getBaseContext()))
			{
				String[] titel = {"","","",""};
				// The text window is cleared first because the reader is handed tFenster to fill.
				if (tFenster != null) tFenster.setText("");
				sio.liesKs3dDateiMitTiteln(ksrec, oL, titel, true, tFenster);
				sio.close();
				if (titelFenster != null) titelFenster.setText(titel[0]);
				if (xTitelFenster != null) xTitelFenster.setText(titel[2]);
				// Runs only after a successful read, so that drawing state matches the loaded
				// lists.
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

	/**
	 * Restores the default title strings. Windows that do not exist are skipped.
	 */
	private void initTitel()
	{
		if (titelFenster != null) titelFenster.setText(R.string.titelStr);
		if (xTitelFenster != null) xTitelFenster.setText(R.string.xTitelStr);
	}
}
