/*
 * Writes text descriptions of geometric and mathematical objects into one Android TextView held in
 * static fields. Callers first register the app Resources with belegeResources and the target view
 * with setzeZeigerAufFenster. Then ausgabe takes a numeric type code and an Object, casts the
 * object to the class that matches the code, and writes a heading followed by labelled values. It
 * does this through the helpers ueberschrift, boldText, standardText and neueZeile. Most scalars
 * are formatted with KHMath.r_Format using the fixed arguments r_NKomma + 5, r_NKomma and false.
 * The shared flag anfuegeModus decides whether the view is cleared at the start of each ausgabe
 * call.
 */
package de.elletec.androidtools;

import android.content.res.Resources;
import android.widget.TextView;

import de.elletec.android.analygeo.R;

import java.util.Vector;

/**
 * Every member is static, so all callers share the same target view, the same Resources and the
 * same append mode.
 */
public class ObjektAusgabe {
	// Ausgabe in das ausgewählte Fenster

	// das die Ausgabe aufnehmende Fenster

	private static Resources r;

	/**
	 * Stays null until setzeZeigerAufFenster is called. ausgabe checks for null and returns early.
	 * The public helpers ueberschrift, boldText, standardText, neueZeile, textzeile, ausgabeP2d
	 * and ausgabeTextGleichP3d dereference it without a check, so they need it to be set first.
	 */
	private static TextView zeigerAufFenster = null;

	// Parameter für die Ausgabe
	public static boolean anfuegeModus = true; // neue Ausgaben werden an das
												// Ende des Fenstertextes
												// angefügt

	public static int textFarbe = 0xff000000; // Standardausgabe SCHWARZ
	/**
	 * Colours are Android ARGB ints: the high byte 0xff is full opacity and the remaining RGB
	 * bytes are zero.
	 */
	public static int aktuelleTextfarbe = 0xff000000; // Standardausgabe SCHWARZ

	// Standardausgabe Größe 10
	public static int ueberschriftGroesse = 10;

	// Standardausgabe Größe 10
	public static int standardGroesse = 10;
	// Standardausgabe Größe 10
	public static int aktuelleTextfontGroesse = 10;

	/**
	 * This is three spaces, not a tab character. It is prefixed to value lines so they appear
	 * indented under their heading.
	 */
	public static final String Tab = "   ";

	// Ressourcen für die Textausgabe holen
	public static void belegeResources(Resources res){
		// Must be called before ausgabe for any type code that looks up a label with r.getString.
		// Codes 6 and 66 print without it, and so do codes 80 to 82 when their list is non-empty.
		r = res;
	}

	// Zeiger auf das Ausgabefenster setzen, das die Ausgabe aufnimmt
	public static void setzeZeigerAufFenster(TextView vf) {
		// Passing null turns ausgabe into a no-op, because ausgabe returns before clearing or
		// writing anything.
		zeigerAufFenster = vf;
	}

	// aktuellen Wert des Zeigers auf das Ausgabefenster lesen
	public static TextView getZeigerAufFenster() {
		// May return null if no view has been registered yet.
		return zeigerAufFenster;
	}

	// aktuellen Anfügemodus abfragen und setzen
	// im Anfügemodus wird der Text ans Ende angefügt, sonst wird das
	// Fenster vor jeder Ausgabe gelöscht

	public static boolean getAnfuegeModus() {
		return anfuegeModus;
	}

	public static void setAnfuegeModus(boolean b) {
		// The new mode only matters at the next ausgabe call or the next direct call of
		// checkModus. The writing helpers never clear the view themselves.
		anfuegeModus = b;
	}

	// ******************************************************************
	// ******************************************************************
	// ************** INTERNE LOKALE FUNKTIONEN ************************
	// ******************************************************************
	// ******************************************************************

	// Abfrage ob das zugehörige Fenster gesetzt ist
	private static boolean fensterGesetzt() {
		boolean fensterGesetzt;
		// This checks only for a null reference. It says nothing about whether the view is
		// attached or visible.
		if (zeigerAufFenster == null) {
			fensterGesetzt = false;
		} else {
			fensterGesetzt = true;
		}
		return fensterGesetzt;
	}

	// Fensterinhalt löschen
	private static void fensterLoeschen() {
		if (fensterGesetzt() == true) {
			// The guard above lets this run before a view is registered without a
			// NullPointerException. invalidate then asks the view to redraw its now empty text.
			zeigerAufFenster.setText("");
			zeigerAufFenster.invalidate();
		}
	}

	// Prüft den Ausgabemodus und löscht den Fensterinhalt im Löschmodus
	public static void checkModus() {

		// In delete mode each ausgabe call starts with an empty view. In append mode output from
		// successive calls piles up below earlier output.
		if (!anfuegeModus) {
			fensterLoeschen();
		}
	}

	// Standardausgabe als Überschrift
	public static void ueberschrift(String s) {
		// A heading is added as plain text plus a line break. No size or colour from the static
		// fields is applied, and unlike standardText it does not scroll.
		zeigerAufFenster.append(s + "\n");
	}

	// Standardausgabe als Boldtext

	public static void boldText(String s) {
		// Adds a trailing space instead of a line break, so the next standardText continues on the
		// same line. For example, boldText("P1:") followed by a coordinate string gives "P1: " and
		// the coordinates on one line.
		zeigerAufFenster.append(s + " ");
	}

	// Standardausgabe, das Fenster wird ans Textende gescrollt
	public static void standardText(String s) {

		// Appends the line before measuring, so the line count below already includes it.
		// getLayout() is only non-null once the TextView has been laid out, so this path needs a
		// measured view.
		zeigerAufFenster.append(s + "\n");
		// getLineTop(getLineCount()) is the y position just below the last line, which is the full
		// height of the text. Subtracting the view height gives the offset that puts the last line
		// at the bottom edge. Example: 30 lines of 20 px give 600; with a 400 px view, scrollY is
		// 200.
		int scrollY = zeigerAufFenster.getLayout().getLineTop(
				zeigerAufFenster.getLineCount())
				- zeigerAufFenster.getHeight();
		// If the text is shorter than the view the value is negative: 300 px of text in a 400 px
		// view gives -100. The scroll is then reset to 0 instead, so the text stays aligned at the
		// top.
		if (scrollY > 0) {
			zeigerAufFenster.scrollTo(0, scrollY);
		} else {
			zeigerAufFenster.scrollTo(0, 0);
		}
	}

	// Leerzeile ausgeben

	public static void neueZeile() {
		// Adds a bare line break with no scroll step, which gives a blank line after text that
		// already ends in a newline.
		zeigerAufFenster.append("\n");
	}

	/**
	 * Passes the string straight to standardText, so it appends one line and scrolls to the end.
	 */
	public static void textzeile(String s) {
		standardText(s);
	}

	// Punktausgabe

	public static void ausgabeP2d(Punkt2d p) {
		// Writes "(x;y)" on a single line, with both coordinates formatted using the same r_Format
		// arguments as elsewhere.
		standardText("("
				+ KHMath.r_Format(p.x, KHMath.r_NKomma + 5, KHMath.r_NKomma,
						false)
				+ ";"
				+ KHMath.r_Format(p.y, KHMath.r_NKomma + 5, KHMath.r_NKomma,
						false) + ")");
	}

	/**
	 * Writes "term = (x;y;z)", for example "(a,b,c) = (...)" when called for the coordinate form
	 * of a plane.
	 */
	public static void ausgabeTextGleichP3d(String term, Punkt3d p2) {
		standardText(term
				+ " = ("
				+ KHMath.r_Format(p2.x, KHMath.r_NKomma + 5, KHMath.r_NKomma,
						false)
				+ ";"
				+ KHMath.r_Format(p2.y, KHMath.r_NKomma + 5, KHMath.r_NKomma,
						false)
				+ ";"
				+ KHMath.r_Format(p2.z, KHMath.r_NKomma + 5, KHMath.r_NKomma,
						false) + ")");
	}

	// ****************************************************************************************************************************************************************
	// ****************************************************************************************************************************************************************
	// ************************************************* Objektparameter der
	// Zeichenobjekte ausgeben
	// *****************************************************************
	// ****************************************************************************************************************************************************************
	// ****************************************************************************************************************************************************************

	public static void ausgabe(int art, Object objekt) {

		// Scratch objects are allocated on every call. Only the line and plane cases use them, as
		// targets for KHMath.vSumme and KHMath.berechneHesseNF.
		Punkt3d tempP3d = new Punkt3d();
		Ebene tempEbene = new Ebene();
		// One counter is shared by the loops of several cases. Each of those cases sets it again
		// before use.
		int i;

		// Returns before checkModus, so with no view set, nothing is cleared or written and r is
		// never touched.
		if (!fensterGesetzt()) {
			// Ausgabefenster nicht gesetzt
			return;
		}
		// Clearing happens before the switch. In delete mode, a code that has an empty case, or no
		// case at all, still leaves the view empty.
		checkModus();
		// Each code is tied to one concrete class that the object is cast to. Passing an object of
		// another class throws ClassCastException at that cast. A code with no case writes
		// nothing.
		switch (art) {
			// Writes nothing beyond the possible clearing done by checkModus. Codes 211 and 60
			// behave the same way.
			case 5: {
				break;
			}
			case 6: {
				// The object must be a String. A null string ends up as the text "null", because
				// Java string concatenation turns null into "null".
				String s = (String) objekt;
				standardText(s);
				// Adds a blank line after the text, which separates it from the next output in
				// append mode.
				neueZeile();
				break;
			}
			case 14: {
				PolygonTyp2d b = (PolygonTyp2d) objekt;
				ueberschrift(r.getString(R.string.objektAusgabe_420));
				// Points are read from the list kopf by index and numbered from 1.
				int elementeAnzahl = b.kopf.size();
				for (i = 0; i < elementeAnzahl; i++) {
					PunktTyp2d temp = b.kopf.get(i);
					// An empty point label is replaced by a generated name. For example, an
					// unnamed third point (i = 2) is shown as "P3". A null label would throw when
					// equals is called on it.
					standardText(Tab
							+ (temp.text.equals("") ? "P" + (i + 1)
									: temp.text) + " = "
							+ KHMath.p2dString(temp.p));
				}
				break;
			}
			case 11: {
				Strecke2d s = (Strecke2d) objekt;
				String str = "";
				// Streckentext wird nur abgebildet, wenn er nicht leer ist.
				if(!s.t2.s.equals("")){
					// Eliminiere den _ im Streckentext
					str = s.t2.s;
					// Drops the underscore after the leading "s". For example, "s_AB" becomes "s"
					// + "AB" = "sAB". The length test leaves a bare "s_" unchanged.
					if ((str.length() > 2) && str.startsWith("s_")) {
						str = str.substring(0, 1) + str.substring(2);
					}
				}
				// The cleaned label is appended directly to the heading. An empty label leaves the
				// heading alone.
				ueberschrift(r.getString(R.string.objektAusgabe_410)
						+ str);

				standardText(Tab + "P1 = "
						+ KHMath.p2dString(s.p1.p));
				standardText(Tab + "P2 = "
						+ KHMath.p2dString(s.p2.p));
				// The length is not a stored value. It is computed here with KHMath.abstand2d from
				// the two endpoints.
				standardText(Tab + "l = "
						+ KHMath.r_Format(KHMath.abstand2d(s.p1.p,s.p2.p),
								KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				break;
			}
			case 10: {
				PunktTyp2d pt2d = (PunktTyp2d) objekt;
				ueberschrift(r.getString(R.string.objektAusgabe_399));
				// The string already ends in "\n" and standardText adds another, so a blank line
				// follows the point.
				standardText(Tab + pt2d.text + "=("
						+ KHMath.r_Format(pt2d.p.x, KHMath.r_NKomma + 5, KHMath.r_NKomma, false) + ";"
						+ KHMath.r_Format(pt2d.p.y, KHMath.r_NKomma + 5, KHMath.r_NKomma, false)
						+ ")\n");
				break;
			}
			case 13: {
				// The heading is written before the cast. If the object has the wrong class, the
				// heading is already in the view when the ClassCastException is thrown.
				ueberschrift(r.getString(R.string.objektAusgabe_371));
				RechtecksTyp2d rk = (RechtecksTyp2d) objekt;
				standardText(Tab + "P1 = " + KHMath.p2dString(rk.p1));
				standardText(Tab + "P2 = " + KHMath.p2dString(rk.p2));
				break;
			}
			case 36: {
				ueberschrift(r.getString(R.string.objektAusgabe_374));
				PolyRechteck2d pr2d = (PolyRechteck2d) objekt;
				// Reads indices 0 to 3 of kopf directly, so the list must hold at least four
				// points. A shorter list makes Vector.get throw.
				standardText(Tab + "P1 = " + KHMath.p2dString(pr2d.kopf.get(0).p));
				standardText(Tab + "P2 = " + KHMath.p2dString(pr2d.kopf.get(1).p));
				standardText(Tab + "P3 = " + KHMath.p2dString(pr2d.kopf.get(2).p));
				standardText(Tab + "P4 = " + KHMath.p2dString(pr2d.kopf.get(3).p));
				standardText(Tab + "l = "
						+ KHMath.r_Format(pr2d.l, KHMath.r_NKomma + 5,
								KHMath.r_NKomma, false));
				standardText(Tab + "b = "
						+ KHMath.r_Format(pr2d.b, KHMath.r_NKomma + 5,
								KHMath.r_NKomma, false));
				break;
			}
			case 16: {
				VRTyp2d vrt2d = (VRTyp2d) objekt;
				String str = "";
				if (!vrt2d.t2.s.equals("")) {
					// Eliminiere die Betragsstriche und den _ im Vektortext
					str = vrt2d.t2.s;
					// Removes the leading "|" and the underscore. For example, "|v_ab" becomes
					// substring(1,2) = "v" plus substring(3) = "ab", giving "vab". Labels of
					// length 3 or less are shown unchanged.
					if ((str.length() > 3) && str.startsWith("|v_")) {
						str = str.substring(1, 2) + str.substring(3);
					}
				}
				ueberschrift(r.getString(R.string.objektAusgabe_482) + str);
				standardText(Tab + r.getString(R.string.objektAusgabe_483)
						+ KHMath.p2dString(vrt2d.ap.p));
				standardText(Tab + r.getString(R.string.objektAusgabe_484)
						+ KHMath.p2dString(vrt2d.ep.p));
				// dx and dy are end minus start. With start (1;2) and end (4;6) they print as 3
				// and 4.
				standardText(Tab + "dx = "
						+ KHMath.r_Format(vrt2d.ep.p.x - vrt2d.ap.p.x, KHMath.r_NKomma + 5,
								KHMath.r_NKomma, false));
				standardText(Tab + "dy = "
						+ KHMath.r_Format(vrt2d.ep.p.y - vrt2d.ap.p.y, KHMath.r_NKomma + 5,
								KHMath.r_NKomma, false));
				standardText(Tab + "l = "
						+ KHMath.r_Format(KHMath.abstand2d(vrt2d.ap.p, vrt2d.ep.p),
								KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				break;
			}
			case 17: {
				Kreis2d k = (Kreis2d) objekt;
				String str = "";
				if(!k.t2.s.equals("")){
					// Eliminiere den _ im Kreistext
					str = k.t2.s;
					// Same underscore removal as for segments: for example, "k_1" becomes "k1".
					if ((str.length() > 2) && str.startsWith("k_")) {
						str = str.substring(0, 1) + str.substring(2);
					}
				}
				ueberschrift(r.getString(R.string.objektAusgabe_428)+str);
				standardText(Tab
						+ r.getString(R.string.objektAusgabe_0)
						+ KHMath.p2dString(k.m.p));
				standardText(Tab + "r = "
						+ KHMath.r_Format(k.r, KHMath.r_NKomma + 5,
								KHMath.r_NKomma, false));
				break;
			}
			case 18: {
				Ellipse2d e = (Ellipse2d) objekt;
				ueberschrift(r.getString(R.string.objektAusgabe_438));
				standardText(Tab + r.getString(R.string.objektAusgabe_439)
						+ KHMath.p2dString(e.m.p));
				// The focus points are printed only when the ellipse is set to draw them.
				if (e.brennpunkteZeichnen) {
					standardText(Tab + "F1 = " + KHMath.p2dString(e.f1.p));
					standardText(Tab + "F2 = " + KHMath.p2dString(e.f2.p));
				}
				// The two focal radii, their sum and 2*a are printed only when the focal radii are
				// drawn. The semi-axes a and b that follow are always printed.
				if (e.brennpunktRadienZeichnen) {
					standardText(Tab + "r1 = "
							+ KHMath.r_Format(e.r1, KHMath.r_NKomma + 5,
									KHMath.r_NKomma, false));
					standardText(Tab + "r2 = "
							+ KHMath.r_Format(e.r2, KHMath.r_NKomma + 5,
									KHMath.r_NKomma, false));
					standardText(Tab + "r1+r2 = "
							+ KHMath.r_Format(e.r1 + e.r2, KHMath.r_NKomma + 5,
									KHMath.r_NKomma, false));
					standardText(Tab + "2*a = "
							+ KHMath.r_Format(2 * e.a, KHMath.r_NKomma + 5,
									KHMath.r_NKomma, false));
				}
				standardText(Tab + "a = "
						+ KHMath.r_Format(e.a, KHMath.r_NKomma + 5,
								KHMath.r_NKomma, false));
				standardText(Tab + "b = "
						+ KHMath.r_Format(e.b, KHMath.r_NKomma + 5,
								KHMath.r_NKomma, false));
				// The line labelled "c" is filled from field e, and the line labelled "e" below is
				// filled from field ex. The field names do not match the labels.
				standardText(Tab + "c =d(M,F)= "
						+ KHMath.r_Format(e.e, KHMath.r_NKomma + 5,
								KHMath.r_NKomma, false));
				standardText(Tab + "e = c/a = "
						+ KHMath.r_Format(e.ex, KHMath.r_NKomma + 5,
								KHMath.r_NKomma, false));
				break;
			}
			case 20: {
				Gerade2d g = (Gerade2d) objekt;
				String str = "";
				if(!g.t2.s.equals("")){
					// Eliminiere den _ im Geradentext
					str = g.t2.s;
					if ((str.length() > 2) && str.startsWith("g_")) {
						str = str.substring(0, 1) + str.substring(2);
					}
				}
				ueberschrift(r.getString(R.string.objektAusgabe_467)+str);
				// The line is printed in the form chosen by vorgabe. For any other value only the
				// heading appears.
				switch (g.vorgabe) {
					case ParameterForm: {
						standardText(Tab + r.getString(R.string.objektAusgabe_474));
						standardText(Tab + "ax = "
								+ KHMath.r_Format(g.a.x, KHMath.r_NKomma + 5,
										KHMath.r_NKomma, false));
						standardText(Tab + "ay = "
								+ KHMath.r_Format(g.a.y, KHMath.r_NKomma + 5,
										KHMath.r_NKomma, false));
						standardText(Tab + "rx = "
								+ KHMath.r_Format(g.r.x, KHMath.r_NKomma + 5,
										KHMath.r_NKomma, false));
						standardText(Tab + "ry = "
								+ KHMath.r_Format(g.r.y, KHMath.r_NKomma + 5,
										KHMath.r_NKomma, false));
						break;
					}
					case ZweiPForm: {
						standardText(Tab + r.getString(R.string.objektAusgabe_471));
						standardText(Tab + "P1 = " + KHMath.p2dString(g.p1));
						standardText(Tab + "P2 = " + KHMath.p2dString(g.p2));
						break;
					}
					case ABForm: {
						standardText(Tab + "y=a*x+b");
						standardText(Tab + "a = "
								+ KHMath.r_Format(g.steigung, KHMath.r_NKomma + 5,
										KHMath.r_NKomma, false));
						standardText(Tab + "b = "
								+ KHMath.r_Format(g.yAbschnitt, KHMath.r_NKomma + 5,
										KHMath.r_NKomma, false));
						break;
					}
					default:
						break;
				}
				break;
			}

			case 19: {
				Halbgerade2d hg = (Halbgerade2d) objekt;
				// P2 is not a stored point. It is the result of vSumme2d applied to the start
				// point and hg.r, computed for this output.
				Punkt2d r2d = KHMath.vSumme2d(hg.a.p, hg.r);
				String str = "";
				if(!hg.t2.s.equals("")){
					// Eliminiere den _ im Halbgeradentext
					str = hg.t2.s;
					// For example, "h_1" becomes "h1". Labels of two characters or fewer stay as
					// they are.
					if ((str.length() > 2) && str.startsWith("h_")) {
						str = str.substring(0, 1) + str.substring(2);
					}
				}
				ueberschrift(r.getString(R.string.objektAusgabe_461)+str);
				standardText(Tab + "P1 = " + KHMath.p2dString(hg.a.p));
				standardText(Tab + "P2 = " + KHMath.p2dString(r2d));
				break;
			}
			case 21: {
				Winkel2d w2d = (Winkel2d) objekt;
				ueberschrift(r.getString(R.string.objektAusgabe_414));
				// The vertex S is printed first, then the two vectors v1 and v2 as plain 2D
				// coordinate pairs.
				standardText(Tab + "S = " + KHMath.p2dString(w2d.s.p));
				standardText(Tab + "v1 = " + KHMath.p2dString(w2d.v1));
				standardText(Tab + "v2 = " + KHMath.p2dString(w2d.v2));
				// winkelGroesse is printed as stored, with only a degree sign added. Unlike the
				// sector angles below, no Math.toDegrees conversion is applied.
				standardText(Tab
						+ r.getString(R.string.objektAusgabe_418)
						+ KHMath.r_Format(w2d.winkelGroesse, KHMath.r_NKomma + 5,
								KHMath.r_NKomma, false) + " \u00b0\n");
				break;
			}
			case 22: {
				Kreissektor2d ks2d = (Kreissektor2d) objekt;
				ueberschrift(r.getString(R.string.objektAusgabe_431));
				standardText(Tab + r.getString(R.string.objektAusgabe_432)
						+ KHMath.p2dString(ks2d.m.p));
				standardText(Tab + "r = "
						+ KHMath.r_Format(ks2d.r, KHMath.r_NKomma + 5,
								KHMath.r_NKomma, false));
				// The sector angles are stored in radians and converted for display. A start angle
				// of π/2 is shown as 90.
				standardText(Tab
						+ r.getString(R.string.objektAusgabe_434)
						+ KHMath.r_Format(Math.toDegrees(ks2d.startWinkel),
								KHMath.r_NKomma + 5, KHMath.r_NKomma, false)
						+ "\u00b0");
				standardText(Tab
						+ r.getString(R.string.objektAusgabe_436)
						+ KHMath.r_Format(Math.toDegrees(ks2d.endWinkel),
								KHMath.r_NKomma + 5, KHMath.r_NKomma, false)
						+ "\u00b0");
				break;
			}
			case 32: {
				Ellipsensektor2d es2d = (Ellipsensektor2d) objekt;
				ueberschrift(r.getString(R.string.objektAusgabe_450));
				standardText(Tab
						+ r.getString(R.string.objektAusgabe_451)
						+ KHMath.p2dString(es2d.elli.m.p));
				standardText(Tab + "a = "
						+ KHMath.r_Format(es2d.elli.a, KHMath.r_NKomma + 5,
								KHMath.r_NKomma, false));
				standardText(Tab + "b = "
						+ KHMath.r_Format(es2d.elli.b, KHMath.r_NKomma + 5,
								KHMath.r_NKomma, false));
				// The same radian-to-degree conversion as for circle sectors. The centre and
				// semi-axes come from the embedded ellipse elli.
				standardText(Tab
						+ r.getString(R.string.objektAusgabe_454)
						+ KHMath.r_Format(Math.toDegrees(es2d.startW),
								KHMath.r_NKomma + 5, KHMath.r_NKomma, false)
						+ "\u00b0");
				standardText(Tab
						+ r.getString(R.string.objektAusgabe_456)
						+ KHMath.r_Format(Math.toDegrees(es2d.endW),
								KHMath.r_NKomma + 5, KHMath.r_NKomma, false)
						+ "\u00b0");
				break;
			}
			case 65: {
				Text2d t2 = (Text2d) objekt;
				ueberschrift(r.getString(R.string.objektAusgabe_488));
				standardText(Tab + r.getString(R.string.objektAusgabe_489) + t2.s);
				standardText(Tab + r.getString(R.string.objektAusgabe_490)
						+ KHMath.p2dString(t2.a));
				standardText(Tab + r.getString(R.string.objektAusgabe_491)
						+ KHMath.p2dString(t2.r1));
				// The tilt is printed as stored, with its unit text taken from a resource string.
				// The scale factor follows as a plain number.
				standardText(Tab
						+ r.getString(R.string.objektAusgabe_492)
						+ KHMath.r_Format(t2.neigung, KHMath.r_NKomma + 5,
								KHMath.r_NKomma, false)
						+ r.getString(R.string.objektAusgabe_493));
				standardText(Tab + r.getString(R.string.objektAusgabe_494)
						+ KHMath.r_Format(t2.streckFaktor, KHMath.r_NKomma + 5,
								KHMath.r_NKomma, false));
				break;
			}
			case 42: {
				RationalBezier2d rb2d = (RationalBezier2d) objekt;
				Vector<Punkt3d> kopf = rb2d.v;
				// With zero control points nothing is printed, not even the heading.
				int ANZAHL = kopf.size();
				Punkt2d p2d = new Punkt2d();
				if (ANZAHL > 0) {
					ueberschrift(r.getString(R.string.objektAusgabe_553));
					for (i = 0; i < ANZAHL; i++) {
						// Copies x and y into the reused scratch point so that p2dString gets a 2D
						// point. The z component is printed separately after "g =".
						p2d.x = (((Punkt3d) kopf.get(i)).x);
						p2d.y = (((Punkt3d) kopf.get(i)).y);
						standardText(Tab + "P" + (i + 1) + " = "
								+ KHMath.p2dString(p2d) + "  g = "
								+ KHMath.r_Format(((Punkt3d) kopf.get(i)).z, KHMath.r_NKomma + 5,
										KHMath.r_NKomma, false));
					}
				}
				break;
			}
			case 41: {
				Bezier2d b2d = (Bezier2d) objekt;
				Vector<Punkt2d> kopf = b2d.v;
				int ANZAHL = kopf.size();
				// As in the rational case, an empty control point list produces no heading and no
				// lines.
				if (ANZAHL > 0) {
					ueberschrift(r.getString(R.string.objektAusgabe_550));
					for (i = 0; i < ANZAHL; i++) {
						standardText(Tab + "P" + (i + 1) + " = "
								+ KHMath.p2dString((Punkt2d) kopf.get(i)));
					}
				}
				break;
			}
			case 160: {
				Mandelbrot mb = (Mandelbrot) objekt;
				ueberschrift(r.getString(R.string.objektAusgabe_501));
				// z1 is built from the lower bounds and z2 from the upper bounds of the current x
				// and y intervals. For example, x in [-2;1] and y in [-1.5;1.5] give setC(-2,
				// -1.5) and setC(1, 1.5).
				standardText(Tab + "z1 = " + KHMath.complexString( KHMath.setC(mb.aktIntervall.x
						.l, mb.aktIntervall.y.l)));
				standardText(Tab + "z2 = " + KHMath.complexString( KHMath.setC(mb.aktIntervall.x
						.r, mb.aktIntervall.y.r)));
				break;
			}
			case 170: {
				Julia jm = (Julia) objekt;
				ueberschrift(r.getString(R.string.objektAusgabe_504));
				standardText(Tab + "z1 = " + KHMath.complexString(KHMath.setC(jm.aktIntervall.x
						.l, jm.aktIntervall.y.l)));
				standardText(Tab + "z2 = " + KHMath.complexString(KHMath.setC(jm.aktIntervall.x
						.r, jm.aktIntervall.y.r)));
				// Besides the interval corners, the Julia output also shows the stored parameter
				// cWert.
				standardText(Tab
						+ r.getString(R.string.objektAusgabe_507)
						+ KHMath.complexString(jm.cWert));

				break;
			}
			// *********************************************************************************************************************
			// *********************************************************************************************************************
			case 12: {
				Dreieck2d d2 = (Dreieck2d) objekt;
				ueberschrift(r.getString(R.string.objektAusgabe_508));
				standardText(Tab + d2.a.text + " = " + KHMath.p2dString(d2.a.p));
				standardText(Tab + d2.b.text + " = " + KHMath.p2dString(d2.b.p));
				standardText(Tab + d2.c.text + " = " + KHMath.p2dString(d2.c.p));
				// Without computed sizes (groesse == null) only the three labelled vertices are
				// shown, and every side, angle and special point is skipped.
				if (d2.groesse != null) {
					standardText(Tab + "a = "
							+ KHMath.r_Format(d2.groesse.a, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
					standardText(Tab + "b = "
							+ KHMath.r_Format(d2.groesse.b, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
					standardText(Tab + "c = "
							+ KHMath.r_Format(d2.groesse.c, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
					// p and q are printed only for triangles flagged as right-angled.
					if (d2.istRechtwinklig == true) {
						standardText(Tab + r.getString(R.string.objektAusgabe_515));
						standardText(Tab + "p = "
								+ KHMath.r_Format(d2.groesse.p, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
						standardText(Tab + "q = "
								+ KHMath.r_Format(d2.groesse.q, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
					}
					// The three angles are stored in radians and printed in degrees, for example
					// π/3 as 60.
					standardText(Tab + "Alpha = "
							+ KHMath.r_Format(Math.toDegrees(d2.groesse.alpha), KHMath.r_NKomma + 5,
									KHMath.r_NKomma, false) + "\u00b0");
					standardText(Tab + "Beta  = "
							+ KHMath.r_Format(Math.toDegrees(d2.groesse.beta), KHMath.r_NKomma + 5,
									KHMath.r_NKomma, false) + "\u00b0");
					standardText(Tab + "Gamma = "
							+ KHMath.r_Format(Math.toDegrees(d2.groesse.gamma), KHMath.r_NKomma + 5,
									KHMath.r_NKomma, false) + "\u00b0");
					if (d2.saZeichnen) {
						standardText(Tab + "sa = "
								+ KHMath.r_Format(d2.groesse.sa, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
					}
					if (d2.sbZeichnen) {
						standardText(Tab + "sb = "
								+ KHMath.r_Format(d2.groesse.sb, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
					}
					if (d2.scZeichnen) {
						standardText(Tab + "sc = "
								+ KHMath.r_Format(d2.groesse.sc, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
					}
					// The point shSP is printed once if at least one of the three medians is
					// enabled, after any individual sa, sb or sc lines.
					if (d2.saZeichnen || d2.sbZeichnen || d2.scZeichnen) {
						standardText(Tab
								+ r.getString(R.string.objektAusgabe_527)
								+ KHMath.p2dString(d2.shSP));
					}
					if (d2.haZeichnen) {
						standardText(Tab + "ha = "
								+ KHMath.r_Format(d2.groesse.ha, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
					}
					if (d2.hbZeichnen) {
						standardText(Tab + "hb = "
								+ KHMath.r_Format(d2.groesse.hb, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
					}
					if (d2.hcZeichnen) {
						standardText(Tab + "hc = "
								+ KHMath.r_Format(d2.groesse.hc, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
					}
					// The same pattern for altitudes: hoehenSP appears once if any of ha, hb or hc
					// is drawn.
					if (d2.haZeichnen || d2.hbZeichnen || d2.hcZeichnen) {
						standardText(Tab
								+ r.getString(R.string.objektAusgabe_531)
								+ KHMath.p2dString(d2.hoehenSP));
					}
					if (d2.waZeichnen) {
						standardText(Tab
								+ r.getString(R.string.objektAusgabe_532)
								+ KHMath.r_Format(d2.groesse.wa, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
					}
					if (d2.wbZeichnen) {
						standardText(Tab
								+ r.getString(R.string.objektAusgabe_533)
								+ KHMath.r_Format(d2.groesse.wb, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
					}
					if (d2.wcZeichnen) {
						standardText(Tab
								+ r.getString(R.string.objektAusgabe_534)
								+ KHMath.r_Format(d2.groesse.wc, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
					}
					// The same pattern for angle bisectors: whSP appears once if any of wa, wb or
					// wc is drawn.
					if (d2.waZeichnen || d2.wbZeichnen || d2.wcZeichnen) {
						standardText(Tab
								+ r.getString(R.string.objektAusgabe_535)
								+ KHMath.p2dString(d2.whSP));
					}
					// The ma, mb and mc flags print no per-side values. They only trigger this
					// single line for msSP.
					if (d2.maZeichnen || d2.mbZeichnen || d2.mcZeichnen) {
						standardText(Tab
								+ r.getString(R.string.objektAusgabe_536)
								+ KHMath.p2dString(d2.msSP));
					}
					// The circumcircle centre and radius come from groesse and are shown only when
					// the circumcircle is drawn.
					if (d2.umkreisZeichnen) {
						standardText(Tab
								+ r.getString(R.string.objektAusgabe_537)
								+ KHMath.p2dString(d2.groesse.mUm));
						standardText(Tab
								+ r.getString(R.string.objektAusgabe_538)
								+ KHMath.r_Format(d2.groesse.rUm, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
					}
					// The same for the incircle: centre and radius are shown only when it is
					// drawn.
					if (d2.inkreisZeichnen) {
						standardText(Tab
								+ r.getString(R.string.objektAusgabe_539)
								+ KHMath.p2dString(d2.groesse.mIn));
						standardText(Tab
								+ r.getString(R.string.objektAusgabe_540)
								+ KHMath.r_Format(d2.groesse.rIn, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
					}
				}
				break;
			}
			// *********************************************************************************************************************
			// *********************************************************************************************************************
			// *********************************************************************************************************************
			// 3D - Objekte
			// *********************************************************************************************************************
			// ****************************************************************************************************************************************************************
			case 211: {
				break;
			}
			case 67: {
				Strecke3d s3d = (Strecke3d) objekt;
				ueberschrift(r.getString(R.string.objektAusgabe_45));
				// The blank line separates the heading from the points. Each boldText label then
				// shares a line with the coordinates after it.
				neueZeile(); // Leerzeile
				boldText("P1:");
				standardText(KHMath.p3dString(s3d.p1.p));
				boldText("P2:");
				standardText(KHMath.p3dString(s3d.p2.p));
				boldText(r.getString(R.string.objektAusgabe_54));
				// The length is computed with KHMath.abstand from the two endpoints, not read from
				// a field.
				standardText(Tab + "l = "
						+ KHMath.r_Format(KHMath.abstand(s3d.p1.p, s3d.p2.p), KHMath.r_NKomma + 5,
								KHMath.r_NKomma, false));
				break;
			}

			case 66: {
				// A bare 3D point gets no heading, only "(x;y;z)".
				Punkt3d p3d = (Punkt3d) objekt;
				standardText("("
						+ KHMath.r_Format(p3d.x, KHMath.r_NKomma + 5, KHMath.r_NKomma, false)
						+ ";"
						+ KHMath.r_Format(p3d.y, KHMath.r_NKomma + 5, KHMath.r_NKomma, false)
						+ ";"
						+ KHMath.r_Format(p3d.z, KHMath.r_NKomma + 5, KHMath.r_NKomma, false) + ")");
				break;
			}
			case 50: {
				PunktTyp3d pt3d = (PunktTyp3d) objekt;
				ueberschrift(r.getString(R.string.objektAusgabe_16));
				// The label comes from the point's text object t3, followed by the formatted
				// coordinates.
				standardText(Tab + pt3d.t3.s + "=("
						+ KHMath.r_Format(pt3d.p.x, KHMath.r_NKomma + 5, KHMath.r_NKomma, false) + ";"
						+ KHMath.r_Format(pt3d.p.y, KHMath.r_NKomma + 5, KHMath.r_NKomma, false) + ";"
						+ KHMath.r_Format(pt3d.p.z, KHMath.r_NKomma + 5, KHMath.r_NKomma, false) + ")");
				break;
			}
			case 51: {
				VRTyp3d vrt3d = (VRTyp3d) objekt;
				ueberschrift(r.getString(R.string.objektAusgabe_20));
				// eingabeForm decides which block is printed. For values other than 0 and 1 only
				// the heading and the length part appear.
				switch (vrt3d.eingabeForm) {
					case 0: {
						// For form 0, berechneDv is called on the object before dv is printed, so
						// printing also updates the vector stored in the object.
						vrt3d.berechneDv();
						boldText(r.getString(R.string.objektAusgabe_21));
						standardText(KHMath.p3dString(vrt3d.ap));
						boldText(r.getString(R.string.objektAusgabe_25));
						standardText(KHMath.p3dString(vrt3d.ep));
						boldText("V:");
						standardText(KHMath.p3dString(vrt3d.dv));
						break;
					}
					case 1: {
						boldText(r.getString(R.string.objektAusgabe_29));
						standardText(KHMath.p3dString(vrt3d.ap));
						boldText(r.getString(R.string.objektAusgabe_33));
						standardText(KHMath.p3dString(vrt3d.ep));
						boldText("V:");
						standardText(KHMath.p3dString(vrt3d.dv));
						// Only form 1 prints faktor, after the stored dv.
						standardText(Tab + r.getString(R.string.objektAusgabe_42)
								+ KHMath.r_Format(vrt3d.faktor, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
						break;
					}
				}
				// The length section is printed for every form, computed from ap and ep with
				// KHMath.abstand.
				boldText(r.getString(R.string.objektAusgabe_43));
				standardText(Tab + "l = " + KHMath.r_Format(KHMath.abstand(vrt3d.ap, vrt3d.ep),
						KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				break;
			}
			case 52: {
				Gerade3d g3d = (Gerade3d) objekt;
				ueberschrift(r.getString(R.string.objektAusgabe_119));
				switch (g3d.eingabeForm) {
					// Forms 0 and 2 share the point-and-direction output. For other values outside
					// 0 to 2 only the heading appears.
					case 0:
					case 2: {
						boldText(r.getString(R.string.objektAusgabe_120));
						standardText(KHMath.p3dString(g3d.a));
						boldText(r.getString(R.string.objektAusgabe_124));
						standardText(KHMath.p3dString(g3d.r));
						break;
					}
					case 1: {
						// "P1:" goes through standardText, so it sits on its own line. "P2:" below
						// uses boldText and shares a line with its coordinates.
						standardText("P1:");
						standardText(KHMath.p3dString(g3d.a));
						// tempP3d receives the sum of the support point and the direction, and
						// this is printed as the second point.
						KHMath.vSumme(g3d.a, g3d.r, tempP3d);
						boldText("P2:");
						standardText(KHMath.p3dString(tempP3d));
						break;
					}
				}
				break;
			}
			case 53: {
				Ebene em = (Ebene) objekt;
				// The heading itself depends on ausgabeForm. A value outside 0 to 5 prints nothing
				// at all for the plane.
				switch (em.ausgabeForm) {
					case 0: {
						ueberschrift(r.getString(R.string.objektAusgabe_56));
						boldText(r.getString(R.string.objektAusgabe_57));
						standardText(KHMath.p3dString(em.a));
						boldText(r.getString(R.string.objektAusgabe_61));
						standardText(KHMath.p3dString(em.r1));
						boldText(r.getString(R.string.objektAusgabe_65));
						standardText(KHMath.p3dString(em.r2));
						break;
					}
					case 1: {
						ueberschrift(r.getString(R.string.objektAusgabe_69));
						boldText("N*V-d=0");
						standardText(KHMath.p3dString(em.n));
						standardText(Tab
								+ "d = "
								+ KHMath.r_Format(em.d, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
						break;
					}
					case 4: {
						ueberschrift(r.getString(R.string.objektAusgabe_87));
						boldText("P1:");
						standardText(KHMath.p3dString(em.a));
						boldText("P2:");
						// tempP3d is reused for P2 and P3. Each result is printed before the next
						// vSumme call overwrites it, so the order of these lines matters.
						KHMath.vSumme(em.a, em.r1, tempP3d);
						standardText(KHMath.p3dString(tempP3d));
						boldText("P3:");
						KHMath.vSumme(em.a, em.r2, tempP3d);
						standardText(KHMath.p3dString(tempP3d));
						break;
					}
					case 2: {
						ueberschrift(r.getString(R.string.objektAusgabe_100));
						boldText(r.getString(R.string.objektAusgabe_101));
						standardText(KHMath.p3dString(em.n));
						boldText(r.getString(R.string.objektAusgabe_105));
						standardText(KHMath.p3dString(em.a));
						break;
					}
					case 3: {
						ueberschrift(r.getString(R.string.objektAusgabe_81));
						standardText("a*x+b*y+c*z=d");
						ausgabeTextGleichP3d("(a,b,c)", em.n);
						standardText(Tab
								+ "d = "
								+ KHMath.r_Format(em.d, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
						break;
					}
					case 5: {
						// Hessesche Normalform berechnen und ausgeben
						KHMath.berechneHesseNF(em, tempEbene);
						ueberschrift(r.getString(R.string.objektAusgabe_75));
						boldText("No*V=d");
						// The normal components and d are read from tempEbene, which
						// berechneHesseNF filled just above, not from em.
						standardText(Tab + "Nx = "
								+ KHMath.r_Format(tempEbene.n.x, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
						standardText(Tab + "Ny = "
								+ KHMath.r_Format(tempEbene.n.y, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
						standardText(Tab + "Nz = "
								+ KHMath.r_Format(tempEbene.n.z, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
						neueZeile();
						standardText(Tab
								+ "d = "
								+ KHMath.r_Format(tempEbene.d, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
						break;
					}
				}
				break;
			}
			case 68: {
				Prisma p = (Prisma) objekt;
				ueberschrift(r.getString(R.string.objektAusgabe_222));
				// Prism base points are numbered from 1 in list order. The vector to the top face
				// is printed after them.
				for (i = 0; i < p.pListe.size(); i++) {
					standardText(Tab + "P" + (i + 1) + " = "
							+ KHMath.p3dString(p.pListe.get(i).p));
				}
				boldText(r.getString(R.string.objektAusgabe_225));
				standardText(Tab + "v = " + KHMath.p3dString(p.vZurDeckflaeche));
				break;
			}
			case 71: {
				Tetraeder te = (Tetraeder) objekt;
				ueberschrift(r.getString(R.string.objektAusgabe_356));
				standardText(Tab + "P1 = " + KHMath.p3dString(te.p1));
				standardText(Tab + "P2 = " + KHMath.p3dString(te.p2));
				standardText(Tab + "P3 = " + KHMath.p3dString(te.p3));
				standardText(Tab + "P4 = " + KHMath.p3dString(te.p4));
				// Area, height, surface, volume and the cube values are computed by method calls
				// on the tetrahedron every time this case runs.
				standardText(Tab
						+ r.getString(R.string.objektAusgabe_361)
						+ KHMath.r_Format(te.basisFlaeche(), KHMath.r_NKomma + 5, KHMath.r_NKomma, false)
						+ r.getString(R.string.objektAusgabe_362));
				standardText(Tab
						+ r.getString(R.string.objektAusgabe_363)
						+ KHMath.r_Format(te.hoeheImDreieck(), KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				standardText(Tab + r.getString(R.string.objektAusgabe_364)
						+ KHMath.r_Format(te.oberflaeche(), KHMath.r_NKomma + 5, KHMath.r_NKomma, false)
						+ r.getString(R.string.objektAusgabe_365));
				standardText(Tab + r.getString(R.string.objektAusgabe_366)
						+ KHMath.r_Format(te.volumen(), KHMath.r_NKomma + 5, KHMath.r_NKomma, false)
						+ r.getString(R.string.objektAusgabe_367));
				standardText(Tab + r.getString(R.string.objektAusgabe_368)
						+ KHMath.r_Format(te.wuerfelKantenlaenge(), KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				standardText(Tab + r.getString(R.string.objektAusgabe_369)
						+ KHMath.r_Format(te.wuerfelVolumen(), KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				standardText(Tab + r.getString(R.string.objektAusgabe_370)
						+ KHMath.r_Format(te.hoehe(), KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				break;
			}
			case 46: {
				Quader3d q = (Quader3d) objekt;
				// The result of echterQuader picks the heading and decides whether vZurDeckflaeche
				// is shown.
				boolean eQandervQ = q.echterQuader();
				if (eQandervQ == true) {
					ueberschrift(r.getString(R.string.objektAusgabe_198));
				} else {
					ueberschrift(r.getString(R.string.objektAusgabe_199));
				}
				boldText(r.getString(R.string.objektAusgabe_200));
				standardText(KHMath.p3dString(q.eckpunkt));
				boldText("Basis1:");
				standardText(KHMath.p3dString(q.r1));
				boldText("Basis2:");
				standardText(KHMath.p3dString(q.r2));

				if (eQandervQ == false) {
					boldText(r.getString(R.string.objektAusgabe_212));
					standardText(KHMath.p3dString(q.vZurDeckflaeche));
				}
				boldText(r.getString(R.string.objektAusgabe_216));
				standardText(Tab + "a = "
						+ KHMath.r_Format(q.laenge(), KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				boldText(r.getString(R.string.objektAusgabe_218));
				standardText(Tab + "b = "
						+ KHMath.r_Format(q.breite(), KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				boldText(r.getString(R.string.objektAusgabe_220));
				standardText(Tab + "h = " + KHMath.r_Format(q.hoehe(), KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				break;
			}
			case 45: {
				Pyramide p = (Pyramide) objekt;
				ueberschrift(r.getString(R.string.objektAusgabe_179));
				boldText(r.getString(R.string.objektAusgabe_180));
				standardText(KHMath.p3dString(p.eckpunkt));
				boldText("Basis1:");
				standardText(KHMath.p3dString(p.richtung1));
				boldText("Basis2:");
				standardText(KHMath.p3dString(p.richtung2));
				boldText(r.getString(R.string.objektAusgabe_192));
				// Length, width and height come from method calls on the pyramid, not from stored
				// fields.
				standardText(Tab + "a = "
						+ KHMath.r_Format(p.laenge(), KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				boldText(r.getString(R.string.objektAusgabe_194));
				standardText(Tab + "b = " + KHMath.r_Format(p.breite(), KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				boldText(r.getString(R.string.objektAusgabe_196));
				standardText(Tab + "h = " + KHMath.r_Format(p.hoehe(), KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				break;
			}

			case 48: {
				F3dTyp f3d = (F3dTyp) objekt;
				ueberschrift(r.getString(R.string.objektAusgabe_109));
				// The stored term string is shown exactly as entered.
				standardText(Tab + "f(x,y)=" + f3d.term);
				break;
			}
			case 43: {
				F3dParTyp f3d = (F3dParTyp) objekt;
				ueberschrift(r.getString(R.string.objektAusgabe_111));
				standardText(Tab + "x(t)=" + f3d.xTerm);
				standardText(Tab + "y(t)=" + f3d.yTerm);
				standardText(Tab + "z(t)=" + f3d.zTerm);
				// The family parameter interval and step ds appear only for a function family. The
				// closing "]" is added here.
				if (f3d.schar == true) {
					standardText(Tab + r.getString(R.string.objektAusgabe_115)
							+ KHMath.r_Format(f3d.scharInt.l, KHMath.r_NKomma + 5, KHMath.r_NKomma, false)
							+ " ; "
							+ KHMath.r_Format(f3d.scharInt.r, KHMath.r_NKomma + 5, KHMath.r_NKomma, false)
							+ "]");
					standardText(Tab + r.getString(R.string.objektAusgabe_118)
							+ KHMath.r_Format(f3d.ds, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				}

				break;
			}
			case 47: {
				Kegel k = (Kegel) objekt;
				ueberschrift(r.getString(R.string.objektAusgabe_136));
				boldText(r.getString(R.string.objektAusgabe_137));
				// Cone centre, normal and radius all come from its basis circle. The height is a
				// separate field.
				standardText(KHMath.p3dString(k.basisKreis.m));
				boldText(r.getString(R.string.objektAusgabe_141));
				standardText(KHMath.p3dString(k.basisKreis.n));
				boldText(r.getString(R.string.objektAusgabe_145));
				standardText(Tab + "r = "
						+ KHMath.r_Format(k.basisKreis.r, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				boldText(r.getString(R.string.objektAusgabe_147));
				standardText(Tab + "h = " + KHMath.r_Format(k.hoehe, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				break;
			}
			case 44: {
				Zylinder z = (Zylinder) objekt;
				ueberschrift(r.getString(R.string.objektAusgabe_166));
				boldText(r.getString(R.string.objektAusgabe_167));
				standardText(KHMath.p3dString(z.basisKreis.m));
				boldText(r.getString(R.string.objektAusgabe_171));
				standardText(KHMath.p3dString(z.basisKreis.n));
				boldText(r.getString(R.string.objektAusgabe_175));
				standardText(Tab + "r = "
						+ KHMath.r_Format(z.basisKreis.r, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				boldText(r.getString(R.string.objektAusgabe_177));
				standardText(Tab + "h = " + KHMath.r_Format(z.hoehe, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				break;
			}
			case 49: {
				Torus to3 = (Torus) objekt;
				ueberschrift(r.getString(R.string.objektAusgabe_227));
				boldText(r.getString(R.string.objektAusgabe_228));
				standardText(KHMath.p3dString(to3.basisKreis.m));
				boldText(r.getString(R.string.objektAusgabe_232));
				standardText(KHMath.p3dString(to3.basisKreis.n));
				boldText(r.getString(R.string.objektAusgabe_236));
				// r1 is the radius of the basis circle and r2 is orthoRadius.
				standardText(Tab + "r1 = "
						+ KHMath.r_Format(to3.basisKreis.r, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				boldText(r.getString(R.string.objektAusgabe_238));
				standardText(Tab + "r2 = "
						+ KHMath.r_Format(to3.orthoRadius, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				break;
			}
			case 54: {
				Kugel k = (Kugel) objekt;
				ueberschrift(r.getString(R.string.objektAusgabe_149));
				boldText(r.getString(R.string.objektAusgabe_150));
				standardText(KHMath.p3dString(k.m));
				// Form 0 prints the radius. Forms 1 and 2 print the reference point refP instead.
				// For other values only the centre is printed.
				switch (k.eingabeForm) {
					case 0: {
						boldText(r.getString(R.string.objektAusgabe_154));
						standardText(Tab
								+ r.getString(R.string.objektAusgabe_155)
								+ KHMath.r_Format(k.r, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
						break;
					}
					case 1:
					case 2: {
						boldText(r.getString(R.string.objektAusgabe_156));
						standardText(KHMath.p3dString(k.refP));
						break;
					}
				}
				break;
			}
			case 69: {
				KugelPunkt kp = (KugelPunkt) objekt;
				ueberschrift(r.getString(R.string.objektAusgabe_160));
				neueZeile();
				standardText(Tab + "r = "
						+ KHMath.r_Format(kp.r, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				standardText(Tab
						+ r.getString(R.string.objektAusgabe_162)
						+ KHMath.r_Format(Math.toDegrees(kp.theta), KHMath.r_NKomma + 5,
								KHMath.r_NKomma, false) + "\u00b0");
				standardText(Tab
						+ "phi = "
						+ KHMath.r_Format(Math.toDegrees(kp.phi), KHMath.r_NKomma + 5, KHMath.r_NKomma, false)
						+ "\u00b0");
				break;
			}
			case 210: {
				RationalBezier3d rb3d = (RationalBezier3d) objekt;
				Vector<Punkt4d> kopf = rb3d.v;
				int ANZAHL = kopf.size();
				Punkt4d p4d = new Punkt4d();
				if (ANZAHL > 0) {
					ueberschrift(r.getString(R.string.objektAusgabe_332));
					for (i = 0; i < ANZAHL; i++) {
						// Only x, y and z are copied into the reused scratch point for
						// p3dStringStandard. The w component is printed separately after "g =".
						p4d.x = (((Punkt4d) kopf.get(i)).x);
						p4d.y = (((Punkt4d) kopf.get(i)).y);
						p4d.z = (((Punkt4d) kopf.get(i)).z);
						standardText(Tab + "P" + (i + 1) + " = "
								+ KHMath.p3dStringStandard(p4d) + "  g = "
								+ KHMath.r_Format(((Punkt4d) kopf.get(i)).w, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
					}
				}
				break;
			}
			case 61: {
				// Vertex, focus and both axis vectors are each printed as three separate x, y and
				// z lines under their label.
				Parabel3d kegS = (Parabel3d) objekt;
				ueberschrift(r.getString(R.string.objektAusgabe_313));
				boldText(r.getString(R.string.objektAusgabe_314));
				standardText(Tab + "x = "
						+ KHMath.r_Format(kegS.scheitelpunkt.x, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				standardText(Tab + "y = "
						+ KHMath.r_Format(kegS.scheitelpunkt.y, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				standardText(Tab + "z = "
						+ KHMath.r_Format(kegS.scheitelpunkt.z, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				boldText(r.getString(R.string.objektAusgabe_318));
				standardText(Tab + "x = "
						+ KHMath.r_Format(kegS.brennpunkt.x, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				standardText(Tab + "y = "
						+ KHMath.r_Format(kegS.brennpunkt.y, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				standardText(Tab + "z = "
						+ KHMath.r_Format(kegS.brennpunkt.z, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				boldText(r.getString(R.string.objektAusgabe_322));
				standardText(Tab + "x = "
						+ KHMath.r_Format(kegS.x1Achse.x, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				standardText(Tab + "y = "
						+ KHMath.r_Format(kegS.x1Achse.y, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				standardText(Tab + "z = "
						+ KHMath.r_Format(kegS.x1Achse.z, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				boldText(r.getString(R.string.objektAusgabe_326));
				standardText(Tab + "x = "
						+ KHMath.r_Format(kegS.x2Achse.x, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				standardText(Tab + "y = "
						+ KHMath.r_Format(kegS.x2Achse.y, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				standardText(Tab + "z = "
						+ KHMath.r_Format(kegS.x2Achse.z, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				boldText(r.getString(R.string.objektAusgabe_330));
				standardText(Tab
						+ "p = "
						+ KHMath.r_Format(kegS.para, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				break;
			}
			case 62: {
				Hyperbel3d kegS = (Hyperbel3d) objekt;
				ueberschrift(r.getString(R.string.objektAusgabe_286));
				boldText(r.getString(R.string.objektAusgabe_287));
				standardText(Tab + "x = "
						+ KHMath.r_Format(kegS.scheitelpunkt.x, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				standardText(Tab + "y = "
						+ KHMath.r_Format(kegS.scheitelpunkt.y, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				standardText(Tab + "z = "
						+ KHMath.r_Format(kegS.scheitelpunkt.z, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				boldText(r.getString(R.string.objektAusgabe_291));
				standardText(Tab + "x = "
						+ KHMath.r_Format(kegS.brennpunkt.x, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				standardText(Tab + "y = "
						+ KHMath.r_Format(kegS.brennpunkt.y, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				standardText(Tab + "z = "
						+ KHMath.r_Format(kegS.brennpunkt.z, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				boldText(r.getString(R.string.objektAusgabe_295));
				standardText(Tab + "x = "
						+ KHMath.r_Format(kegS.x1Achse.x, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				standardText(Tab + "y = "
						+ KHMath.r_Format(kegS.x1Achse.y, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				standardText(Tab + "z = "
						+ KHMath.r_Format(kegS.x1Achse.z, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				boldText(r.getString(R.string.objektAusgabe_299));
				standardText(Tab + "x = "
						+ KHMath.r_Format(kegS.x2Achse.x, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				standardText(Tab + "y = "
						+ KHMath.r_Format(kegS.x2Achse.y, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				standardText(Tab + "z = "
						+ KHMath.r_Format(kegS.x2Achse.z, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));

				boldText(r.getString(R.string.objektAusgabe_303));
				standardText(Tab
						+ "p = "
						+ KHMath.r_Format(kegS.para, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));

				boldText(r.getString(R.string.objektAusgabe_305));
				standardText(Tab + "e = "
						+ KHMath.r_Format(kegS.linEx, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));

				boldText(r.getString(R.string.objektAusgabe_307));
				standardText(Tab
						+ r.getString(R.string.objektAusgabe_308)
						+ KHMath.r_Format(kegS.epsilon, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));

				// boldText adds a space after "a:\n", so the next line starts with that space
				// before the Tab indent.
				boldText("a:\n");
				standardText(Tab + "a = "
						+ KHMath.r_Format(kegS.a, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				boldText("b:\n");
				standardText(Tab + "b = "
						+ KHMath.r_Format(kegS.b, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));

				// The trailing blank line separates the hyperbola from any output that follows in
				// append mode.
				neueZeile();
				break;
			}
			case 64: {
				Polygon3d pl3 = (Polygon3d) objekt;
				int listeAnzahl = pl3.pListe.size();

				// The point count is placed between two resource strings. For 5 points the heading
				// is the first string, then "5", then the second string.
				ueberschrift(r.getString(R.string.objektAusgabe_339) + listeAnzahl
						+ r.getString(R.string.objektAusgabe_340));
				for (int j = 0; j < listeAnzahl; j++) {
					Punkt3d tempPunkt = pl3.pListe.get(j);
					// Points are numbered from 1. Each line ends in "\n" on top of the newline
					// from standardText, so the points are separated by blank lines.
					standardText(Tab + "P" + (j + 1) + " = ("
							+ KHMath.r_Format(tempPunkt.x, KHMath.r_NKomma + 5, KHMath.r_NKomma, false)
							+ " ; "
							+ KHMath.r_Format(tempPunkt.y, KHMath.r_NKomma + 5, KHMath.r_NKomma, false)
							+ " ; "
							+ KHMath.r_Format(tempPunkt.z, KHMath.r_NKomma + 5, KHMath.r_NKomma, false)
							+ ")\n");
				}

				break;
			}
			case 60: {
				break;
			}
			case 59: {
				Ellipse3d s3 = (Ellipse3d) objekt;

				ueberschrift(r.getString(R.string.objektAusgabe_265));
				boldText(r.getString(R.string.objektAusgabe_266));
				standardText(KHMath.p3dString(s3.m.p));
				boldText(r.getString(R.string.objektAusgabe_270));
				standardText(KHMath.p3dString(s3.n));
				boldText(r.getString(R.string.objektAusgabe_274));
				standardText(KHMath.p3dString(s3.ra));
				boldText(r.getString(R.string.objektAusgabe_278));
				standardText(KHMath.p3dString(s3.rb));
				boldText(r.getString(R.string.objektAusgabe_282));
				standardText(Tab
						+ "a = "
						+ KHMath.r_Format(s3.a, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				boldText(r.getString(R.string.objektAusgabe_284));
				standardText(Tab
						+ "b = "
						+ KHMath.r_Format(s3.b, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));

				break;
			}

			case 200: {
				Kreisscheibe s3 = (Kreisscheibe) objekt;

				ueberschrift(r.getString(R.string.objektAusgabe_253));
				boldText(r.getString(R.string.objektAusgabe_254));
				standardText(Tab + "x = "
						+ KHMath.r_Format(s3.m.x, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				standardText(Tab + "y = "
						+ KHMath.r_Format(s3.m.y, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				standardText(Tab + "z = "
						+ KHMath.r_Format(s3.m.z, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				boldText(r.getString(R.string.objektAusgabe_258));
				standardText(Tab + "x = "
						+ KHMath.r_Format(s3.n.x, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				standardText(Tab + "y = "
						+ KHMath.r_Format(s3.n.y, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				standardText(Tab + "z = "
						+ KHMath.r_Format(s3.n.z, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				boldText(r.getString(R.string.objektAusgabe_262));
				standardText(Tab
						+ r.getString(R.string.objektAusgabe_263)
						+ KHMath.r_Format(s3.rInnen, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				standardText(Tab
						+ r.getString(R.string.objektAusgabe_264)
						+ KHMath.r_Format(s3.rAussen, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				neueZeile();
				break;
			}
			case 55: {
				Kreis3d k3 = (Kreis3d) objekt;
				ueberschrift(r.getString(R.string.objektAusgabe_240));
				boldText(r.getString(R.string.objektAusgabe_241));
				standardText(KHMath.p3dString(k3.m));
				boldText(r.getString(R.string.objektAusgabe_245));
				standardText(KHMath.p3dString(k3.n));
				boldText(r.getString(R.string.objektAusgabe_249));
				standardText(Tab + "r = "
						+ KHMath.r_Format(k3.r, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				// The arc length is computed by berechneSektorLaenge and shown only when just the
				// sector between P1 and P2 is drawn.
				if (k3.nurSektorP1P2Zeichnen) {
					boldText(r.getString(R.string.objektAusgabe_251));
					standardText(Tab + "b = "
							+ KHMath.r_Format(k3.berechneSektorLaenge(), KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				}
				break;
			}
			case 80: {
				P2dListenTyp P2dListe = (P2dListenTyp) objekt;
				i = 1;
				// A null object stands for an empty list here and prints a resource message
				// instead of failing.
				if (P2dListe == null) {
					standardText(Tab + r.getString(R.string.objektAusgabe_541));
				} else {
					while (P2dListe != null) {
						// The label and the coordinates end up on two lines, because standardText
						// ends "P1 = " with a newline before ausgabeP2d writes "(x;y)".
						standardText(Tab + "P" + i + " = ");
						ausgabeP2d(P2dListe.p);
						i++;
						// The list is followed through nach until null, and the number i counts up
						// from 1 for each node.
						P2dListe = P2dListe.nach;
					}
				}
				break;
			}
			case 81: {
				P2dListenTyp P2dListe = (P2dListenTyp) objekt;
				i = 1;
				if (P2dListe == null) {
					standardText(Tab + r.getString(R.string.objektAusgabe_544));
				} else {
					while (P2dListe != null) {
						// Only the x value of each node is printed, as x1, x2 and so on. Case 82
						// prints the same way and differs only in its empty-list message.
						standardText(Tab + "x" + i + " = " +
								KHMath.r_Format(P2dListe.p.x, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
						i++;
						P2dListe = P2dListe.nach;
					}
				}
				break;
			}
			case 82: {
				P2dListenTyp P2dListe = (P2dListenTyp) objekt;
				i = 1;
				if (P2dListe == null) {
					standardText(Tab + r.getString(R.string.objektAusgabe_547));
				} else {
					while (P2dListe != null) {
						standardText(Tab + "x" + i + " = " +
								KHMath.r_Format(P2dListe.p.x, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
						i++;
						P2dListe = P2dListe.nach;
					}
				}
				break;
			}
			case 56: {
				Winkel3d wi3 = (Winkel3d) objekt;

				ueberschrift(r.getString(R.string.objektAusgabe_346));
				// typ picks which pair of resource labels is used. All three forms print
				// winkelGroesse as stored with a degree sign. Other typ values print only the
				// heading.
				switch (wi3.typ) {
					case 0: {
						standardText(Tab + r.getString(R.string.objektAusgabe_347));
						standardText(Tab
								+ r.getString(R.string.objektAusgabe_348)
								+ KHMath.r_Format(wi3.winkelGroesse, KHMath.r_NKomma + 5, KHMath.r_NKomma, false)
								+ " \u00b0");
						break;
					}
					case 1: {
						standardText(Tab + r.getString(R.string.objektAusgabe_350));
						standardText(Tab
								+ r.getString(R.string.objektAusgabe_351)
								+ KHMath.r_Format(wi3.winkelGroesse, KHMath.r_NKomma + 5, KHMath.r_NKomma, false)
								+ " \u00b0");
						break;
					}
					case 2: {
						standardText(Tab + r.getString(R.string.objektAusgabe_353));
						standardText(Tab
								+ r.getString(R.string.objektAusgabe_354)
								+ KHMath.r_Format(wi3.winkelGroesse, KHMath.r_NKomma + 5, KHMath.r_NKomma, false)
								+ " \u00b0");
						break;
					}
				}
				break;
			}
			case 25: {
				ueberschrift(r.getString(R.string.objektAusgabe_381));
				F2dTyp f2d = (F2dTyp) objekt;
				TeilF2dTyp temp = f2d.fkt;
				// bei mehreren Teilfunktionen werden die Funktionsnamen nummeriert
				boolean mehrereF_mit_Nummern = false;
				// f2d.fkt is dereferenced here, so the function must have at least one part.
				if(f2d.fkt.folgeFkt != null){
					mehrereF_mit_Nummern = true;
				}
				String indexText = "";
				int	zaehler = 0;
				while (temp != null) {
					zaehler++;
					// One part prints as "f(x)=". Several parts print as "f1(x)=", "f2(x)=" and so
					// on, with the counter starting at 1.
					if(mehrereF_mit_Nummern) {
						indexText = Integer.toString(zaehler);
					}
					standardText(Tab + "f"+indexText+"(x)=" + temp.term);
					if (temp.schar == true) {
						// The family parameter line has no Tab prefix, unlike the term line above
						// it.
						standardText(r.getString(R.string.objektAusgabe_385)
								+ KHMath.r_Format(temp.s, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
					}
					temp = temp.folgeFkt;
				}
				if (f2d.intSichtbar == true) {
					String intString = "";
					// An intTyp value not listed here leaves intString empty, so only the two
					// surrounding resource strings appear.
					switch (f2d.intTyp) {
						case Obersumme: {
							intString = r.getString(R.string.objektAusgabe_387);
							break;
						}
						case Untersumme: {
							intString = r.getString(R.string.objektAusgabe_388);
							break;
						}
						case Trapez: {
							intString = r.getString(R.string.objektAusgabe_389);
							break;
						}
						case Simpson: {
							intString = "Simpson";
							break;
						}
						default: {
							break;
						}
					}
					standardText(r.getString(R.string.objektAusgabe_391) + intString
							+ r.getString(R.string.objektAusgabe_392));
					// The interval bounds are followed by a closing "]" and an extra "\n", which
					// adds a blank line.
					standardText(r.getString(R.string.objektAusgabe_393)
							+ KHMath.r_Format(f2d.intIntervall.l, KHMath.r_NKomma + 5, KHMath.r_NKomma, false)
							+ ";"
							+ KHMath.r_Format(f2d.intIntervall.r, KHMath.r_NKomma + 5, KHMath.r_NKomma, false)
							+ "]\n");
					// The step count is printed as an integer, followed by ") : " and the integral
					// value intWert.
					standardText(r.getString(R.string.objektAusgabe_396) + Integer.toString(f2d.intSchritte)
							+ ") : "
							+ KHMath.r_Format(f2d.intWert, KHMath.r_NKomma + 5, KHMath.r_NKomma, false));
				}
				// "\n" plus the newline from standardText leaves a blank line after the function
				// block.
				standardText("\n");
				break;
			}
			case 150: {
				ueberschrift(r.getString(R.string.objektAusgabe_402));
				Messreihe2d messreihe = (Messreihe2d) objekt;
				int ANZAHL = messreihe.pListe.size();

				for (int j = 0; j < ANZAHL; j++) {
					// Unlike the other point lists, measurement points are numbered from P0. Each
					// coordinate also passes through KHMath.beschriftungFest after r_Format.
					standardText(Tab + "P" + Integer.toString(j) + " ="
							+ "("
							+ KHMath.beschriftungFest(KHMath.r_Format( ((Punkt2d) messreihe.pListe.get(j)).x, KHMath.r_NKomma + 5,
									KHMath.r_NKomma, false)) + ";"
							+ KHMath.beschriftungFest( KHMath.r_Format( ((Punkt2d) messreihe.pListe.get(j)).y,
									KHMath.r_NKomma + 5, KHMath.r_NKomma, false)) + ")\n");
				}

				break;
			}
			case 28: {
				F2dParTyp fp2d = (F2dParTyp) objekt;
				ueberschrift(r.getString(R.string.objektAusgabe_495));
				standardText(Tab + "x(t) = " + fp2d.xTerm);
				standardText(Tab + "y(t) = " + fp2d.yTerm);
				// The parameter interval is printed as its left and right bounds separated by " ;
				// ", with a closing bracket added here.
				standardText(Tab
						+ r.getString(R.string.objektAusgabe_498)
						+ KHMath.r_Format(fp2d.intervall.l, KHMath.r_NKomma + 5, KHMath.r_NKomma, false)
						+ " ; "
						+ KHMath.r_Format(fp2d.intervall.r, KHMath.r_NKomma + 5, KHMath.r_NKomma, false)
						+ " ]\n");
				break;
			}
		}
	}

	public static void drucken() {
		// noch nicht implementiert
	}

	public static void initFonts() {
		// noch nicht implementiert
	}

}
