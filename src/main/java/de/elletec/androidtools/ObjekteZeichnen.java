/*
 * Draws function graphs, parametric curves, regions between two functions, tangents, secants, pole
 * asymptotes and integral sums onto an Android Canvas, using the coordinate system object ks for
 * world-to-screen conversion and path drawing. setCanvas and setKS2D must be called before
 * drawing, because the draw methods dereference canvas and ks without checks (zeichneF is the only
 * one that tests canvas). Function values come from Funktionsklasse.funktionsBerechnung, which
 * reports validity in the static flag wertOK, so each result's flag is read straight after its own
 * call. The Paint and the ks pen settings are shared state: most methods save color and stroke
 * width first and restore them at the end.
 */
package de.elletec.androidtools;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ListIterator;
import java.util.Vector;

/**
 * Holds the shared Paint, the target Canvas and the coordinate system. Every draw method reads and
 * changes these, so the Paint's color, alpha and style carry over between calls unless a method
 * restores them.
 */
public class ObjekteZeichnen {
    /**
     * Supplied by the constructor. Its color and stroke width are read back so they can be
     * restored after each figure.
     */
    Paint paint= null;
    /**
     * Stays null until setCanvas. zeichneF returns early on null, while zeichneXYPunkt and
     * zeichnePolygon5 use it directly.
     */
    Canvas canvas= null;
    /**
     * Provides world-to-screen conversion, the visible world interval ks.intervall, the pen flag
     * lastPOK and the line drawing calls that every method here relies on.
     */
    KS2DAndroid ks= null;
	public F2dTyp aktuelleFkt= null;            // Hilfszeiger
	public F2dParTyp aktuelleFktPar= null;      // Hilfszeiger
	public IntZwischenRecord aktIntZwischen= null;     // Hilfszeiger
    public ObjekteZeichnen(Paint p ) { paint= p; }
    public void setCanvas(Canvas cv) { canvas = cv; }
    public void setKS2D(KS2DAndroid ks2d) {ks = ks2d;}

	/**
	 * Draws the functions in list order, so a later graph is painted over earlier ones. Null
	 * entries are skipped by zeichneF.
	 */
	public void zeichneFListe( Vector<F2dTyp> fListe) {
        for ( ListIterator<F2dTyp> li = fListe.listIterator(); li.hasNext(); ) {
            zeichneF(li.next());
        }
	}

	/**
	 * Draws each parametric curve in list order. Null entries return early in zeichneFPar.
	 */
	public void zeichneFParListe(Vector<F2dParTyp> fparListe) {

        for ( ListIterator<F2dParTyp> li = fparListe.listIterator(); li.hasNext(); ) {
            zeichneFPar(li.next());
        }
	}

	/**
	 * Draws each between-functions region in list order. Null records are skipped by
	 * zeichneIntZwischen.
	 */
	public void zeichneIntZwischenListe(Vector<IntZwischenRecord> k){

        for ( ListIterator<IntZwischenRecord> li = k.listIterator(); li.hasNext(); ) {
            zeichneIntZwischen(li.next());
        }
	}

	/**
	 * For each family value s, the inner loop evaluates x(t,s) and y(t,s) over intervall in steps
	 * of dt and connects or plots the valid points. s runs from scharInt.l to scharInt.r in steps
	 * of ds, but only the first value is used unless schar is true. Example: intervall [0,1] with
	 * dt 0.3 gives t = 0, 0.3, 0.6 and 0.9, then an extra evaluation at t = 1.
	 */
	public void zeichneFPar( F2dParTyp fktPar) {
        int color= 0, alteLinienBreite= 0;
        float alteLinienBreitePS=0;

		if (fktPar == null) return;

        // Color, line style and stroke width are saved here so the same values can be restored
        // once the curve is finished.
        color= paint.getColor();
		alteLinienBreite= ks.aktLinienStil;
        alteLinienBreitePS= paint.getStrokeWidth();
		int farbe= fktPar.farbe;

		// Invisible curves and curves with an unparsed x or y tree draw nothing.
		if (! fktPar.sichtbar) return;

		if ((fktPar.xZeiger== null)||(fktPar.yZeiger== null))
		    return;

		ks.z_Farbe( farbe );
		ks.linienStil(fktPar.stil);

		// Printer output gets a line one unit wider than screen output.
		if (ks.druckerAusgabe)
            ks.linienBreite( fktPar.breite+1 );	// breiter f. Drucker
		else	            ks.linienBreite( fktPar.breite );

		boolean weiter = true;

		// The loop variables are the object's own fields s and t, so the curve object holds the
		// current parameters during evaluation. They are reset to their left bounds at the end.
		for( fktPar.s= fktPar.scharInt.l;
                (fktPar.s <= fktPar.scharInt.r) && weiter;   fktPar.s+= fktPar.ds)
        {

            // lastPOK is cleared before each curve and after every invalid value. This keeps
            // zeichneBis from joining separate family members or bridging gaps in the domain.
            ks.lastPOK= false;
            for( fktPar.t= fktPar.intervall.l; fktPar.t<= fktPar.intervall.r;
				    fktPar.t+= fktPar.dt )
            {
                // x and y are passed as 0.0 because only t and s vary. wertOK is copied into xok
                // before the y call overwrites it.
                fktPar.p.x= Funktionsklasse.funktionsBerechnung(fktPar.xZeiger,
                        0.0, 0.0, fktPar.t, fktPar.s);
				boolean xok= Funktionsklasse.wertOK;

                fktPar.p.y= Funktionsklasse.funktionsBerechnung(fktPar.yZeiger,
                        0.0, 0.0, fktPar.t, fktPar.s);
				boolean yok= Funktionsklasse.wertOK;

				if (xok && yok) {
                    if (fktPar.verbinden)
                        ks.zeichneBis(fktPar.p);
                        else {
                            // With verbinden false, single points are plotted and no line is
                            // drawn.
                            zeichneXYPunkt(fktPar.p.x, fktPar.p.y);
                    }
                }
				else { ks.lastPOK= false;
                }

			}
            // bindet auch den "Endpunkt":
            fktPar.t= fktPar.intervall.r;
            // Steps of dt seldom land exactly on intervall.r in floating point, so the right end
            // is evaluated explicitly. If the last step did hit it exactly, that point is drawn
            // twice.
            fktPar.p.x= Funktionsklasse.funktionsBerechnung(fktPar.xZeiger,
                    0.0, 0.0, fktPar.t, fktPar.s);
            boolean xok= Funktionsklasse.wertOK;
            fktPar.p.y= Funktionsklasse.funktionsBerechnung(fktPar.yZeiger,
                    0.0, 0.0, fktPar.t, fktPar.s);
			boolean yok= Funktionsklasse.wertOK;
			if (xok && yok) {
                if (fktPar.verbinden)
                    ks.zeichneBis(fktPar.p);
                else {
                    zeichneXYPunkt(fktPar.p.x, fktPar.p.y);
                }
            }
            else    {   ks.lastPOK = false;
            }

            // With schar false, the outer loop ends after the first s value.
            weiter = fktPar.schar;

		}
        // endfor s- loop
		ks.ps_checkstroke();

        // The crosshair and its projection are drawn in red at fadenkreuzP, on top of the curve.
        if (fktPar.fadenkreuzZeichnen) {
            paint.setColor(Color.RED);
            zeichneXYFadenkreuz(fktPar.fadenkreuzP);
            ks.projiziereParY(fktPar.fadenkreuzP, 0.0, Color.RED);
        }

		// Resets s and t so that later evaluations of the object start from the left bounds, not
		// from the values after the loop.
		fktPar.s= fktPar.scharInt.l;
		fktPar.t= fktPar.intervall.l;
		ks.z_Farbe(color);
        ks.linienStil(alteLinienBreite);
        ks.linienBreite(alteLinienBreitePS);

    }   // endof zeichneFPar


	/**
	 * Each arm of the crosshair is 3% of the visible x width, in world units. Example: x range
	 * [-10,10] gives an arm of 0.6, so the horizontal stroke spans mitte.x ± 0.6 and the vertical
	 * one spans mitte.y ± 0.6. The vertical arm uses an x-derived length, so it only looks equal
	 * on screen when both axes have the same scale.
	 */
	public void zeichneXYFadenkreuz( Punkt2d mitte) {


		Punkt2d pf1= new Punkt2d(0,0),
			pf2= new Punkt2d(0,0);
		double lminmax=0, verh=0.03;		// Fadenkreuzlänge: 3 % der x-Intervallbreite

		lminmax= ks.intervall.x.r- ks.intervall.x.l;	// in Weltkoord.
		lminmax= lminmax* verh;
		pf1.x= mitte.x- lminmax;	// nur waagrecht
	    pf2.x= mitte.x+ lminmax;
	    pf1.y=  pf2.y= mitte.y;
	    ks.verbinde( pf1, pf2);

		pf1.x= mitte.x;  		// senkrecht
	    pf2.x= mitte.x;
	    pf1.y= mitte.y- lminmax;
	    pf2.y= mitte.y+ lminmax;
	    ks.verbinde(pf1,pf2);

	}   // endof zeichneXYFadenkreuz

	/**
	 * Converts a world point to screen coordinates and draws it, rounded to whole pixels, only
	 * when ks.pImKS is true after berechneKoordinaten, meaning the point lies inside the
	 * coordinate system.
	 */
	public void zeichneXYPunkt(double x, double y) {

		Punkt2d p1 = new Punkt2d(x,y);
        Punkt2d p= new Punkt2d(0,0);

		p.copy( ks.berechneKoordinaten(p1));

		if (ks.pImKS) {
            canvas.drawPoint((int) Math.round(p.x), (int) Math.round(p.y), paint);
		}

    } // endof zeichneXYPunkt

	/**
	 * Walks the parts of a piecewise function, linked by folgeFkt. For each part with a visible
	 * interval it draws every family member across that interval. If poles are searched, the range
	 * is split so that no line crosses a pole. Afterwards it adds the secant, tangent and
	 * crosshair, restores color, style and width, and finally draws and stores the integral sum if
	 * enabled.
	 */
	public void zeichneF( F2dTyp f) {
        Intervall1d intervall2, i2f;
        IGrenzTyp grenztypTmp;
        double scharStart, scharEnde;
        int color;
        float alteLinienBreite;
        boolean weiter;
        TeilF2dTyp fkt;

        if (f == null) return;

        intervall2 = new Intervall1d();
        i2f = new Intervall1d();
        grenztypTmp = new IGrenzTyp();

        // Saved before the early returns below, to be restored after drawing.
        color = paint.getColor();
        alteLinienBreite = paint.getStrokeWidth();

        if (canvas == null) return;
        paint.setColor(f.farbe);

        if (!f.sichtbar) return;

        // Parses the term lazily. If parsing still yields no tree, the function is skipped.
        if (f.fkt.fZeiger == null)  // nicht geparst !
            f.erzeugeBaum();
        if (f.fkt.fZeiger == null)       // parste nicht!
            return;

        fkt = f.fkt;
        while (fkt != null) {
            // aktuellesIntervall fills intervall2 and grenztypTmp with the part's visible range
            // and bound types. A false result skips the part.
            if (ks.aktuellesIntervall(fkt, intervall2, grenztypTmp)) {

                weiter = true;

                // offene Intervallgrenzen um epsilon nach innen verschieben
                intervall2.l += grenztypTmp.l ? 0.0 : F2dOption.epsilon;
                // Example: a part defined on [0,2) with a closed left bound is drawn on [0, 2 −
                // epsilon], so an open end is never evaluated.
                intervall2.r -= grenztypTmp.r ? 0.0 : F2dOption.epsilon;

//---  Schar, z.B. a-von-ax^2+2-schleife
                for (scharStart = fkt.scharInt.l;
                     (scharStart <= fkt.scharInt.r) && weiter; ) {

                    // pAsy stays null unless pole search is enabled, in which case the poles over
                    // the whole visible x range are sorted left to right. The sorting lets the
                    // split loop below draw the pieces in order.
                    P2dListenTyp pAsy = null;
                    P2dListenTyp pas;


                    if (F2dOption.polstellenSuchen) {
                        pAsy = KHMath.berechneyAsymptoten(f, ks.getIntervall().x);
                        KHMath.sortiereP2dListeNachX(pAsy);
                        if (f.yAsympZeichnen)
                            zeichneyAsymptoten(pAsy, Color.RED);
                    }   // endif(3)

                    // When schar is true, the member whose start value equals the part's selected
                    // s is drawn in the highlight color. All other members use f.farbe.
                    if (KHMath.parmEq(scharStart, fkt.s) && fkt.schar)
                        ks.z_Farbe(fkt.farbeScharGraphHervorheben);
                    else
                        ks.z_Farbe(f.farbe);


                    ks.linienStil(f.stil);


                    if (ks.druckerAusgabe)
                        ks.linienBreite(f.breite + 1.0f);
                    else
                        ks.linienBreite(f.breite);


                    // f.p is the running point for this member. Its y is overwritten at each step.
                    f.p.x = intervall2.l;

                    if (pAsy == null) {     // keine Definitionsluecken (Pole)
                        ks.lastPOK = false;

                        // On a logarithmic x scale, x grows by a factor each step. Otherwise it
                        // grows by the fixed step dxfuerZeichnen.
                        while (f.p.x <= intervall2.r) {
                            f.p.y = Funktionsklasse.funktionsBerechnung(fkt.fZeiger, f.p.x, 0.0, 0.0, scharStart);

                            if (Funktionsklasse.wertOK) {
                                if (f.verbinden)
                                    ks.zeichneBis(f.p);
                                else
                                    zeichneXYPunkt(f.p.x, f.p.y);
                            } else {
                                ks.lastPOK = false;
                            }
                            if (ks.logSkalaX)
                                f.p.x *= F2dOption.logdx;
                            else
                                f.p.x += F2dOption.dxfuerZeichnen;
                        }
                    }   // endif pAsy
                    else {    // es gibt Definitionsluecken: pAsy nicht null!

                        // i2f is the current piece. Each pole inside intervall2 ends the piece
                        // 100·epsilon before the pole and starts the next one 100·epsilon after
                        // it. Example: range [-5,5] with a pole at 0 draws [-5, −100ε], and then,
                        // after the loop, [100ε, 5].
                        i2f.copy(intervall2);         // Arbeitskopie

                        for (pas = pAsy; pas != null; pas = pas.nach) {

                            // Poles outside intervall2 do not split the range.
                            if (KHMath.liegtZwischen(intervall2.l, intervall2.r, pas.p.x)) {

                                i2f.r = pas.p.x - (F2dOption.epsilon * 100.0);

                                f.p.x = i2f.l;

                                ks.lastPOK = false;

                                while (f.p.x <= i2f.r) {     // i2f.r setzt obere Grenze
                                    f.p.y = Funktionsklasse.funktionsBerechnung(fkt.fZeiger, f.p.x, 0.0, 0.0, scharStart);

                                    if (Funktionsklasse.wertOK) {
                                        if (f.verbinden) {
                                            ks.zeichneBis(f.p);
                                        } else {
                                            zeichneXYPunktLog(f.p.x, f.p.y);
                                        }
                                    } else {
                                        ks.lastPOK = false;
                                    }

                                    if (ks.logSkalaX)
                                        f.p.x *= ks.logFaktX;
                                    else
                                        f.p.x += F2dOption.dxfuerZeichnen;
                                }   // end while Polstelle unterhalb

                                i2f.l = pas.p.x + (F2dOption.epsilon * 100.0);
                                // The next piece runs to the full right bound until a further pole
                                // shortens it.
                                i2f.r = intervall2.r;
                            }

                        }   // end for pas

                        // Draws the piece right of the last pole. If no pole lies inside the
                        // range, i2f still equals intervall2, so the whole range is drawn here.
                        if (i2f.l <= i2f.r) {

                            f.p.x = i2f.l;
                            ks.lastPOK = false;

                            while (f.p.x <= i2f.r) {     // rechts der letzten Polstelle
                                f.p.y = Funktionsklasse.funktionsBerechnung(fkt.fZeiger, f.p.x, 0.0, 0.0, scharStart);

                                if (Funktionsklasse.wertOK) {
                                    if (f.verbinden)
                                        ks.zeichneBis(f.p);
                                    else
                                        zeichneXYPunktLog(f.p.x, f.p.y);
                                } else {
                                    ks.lastPOK = false;
                                }

                                if (ks.logSkalaX)
                                    f.p.x *= ks.logFaktX;
                                else
                                    f.p.x += F2dOption.dxfuerZeichnen;
                            } // end while Polstelle rechts
                        }// endif (4)
                    }
                    // endif else pAsy

                    weiter = fkt.schar;

                    // The start value advances only for families. Otherwise weiter already ends
                    // the loop.
                    if (weiter) scharStart += fkt.ds;

                }
                // endfor s- loop

                scharEnde = fkt.scharInt.l;
            }
            // Moves on to the next part of the piecewise definition. The secant, tangent and
            // crosshair follow only after all parts are drawn, so they lie on top.
            fkt = fkt.folgeFkt;
        }
        // endwhile fkt.next

        ks.ps_checkstroke();

        // zeichneSekante returns on a null secant, and zeichneTangente returns unless the tangent
        // is set visible.
        zeichneSekante(f.sekante);

        // Tangente hart an f:
        zeichneTangente(f, f.tangenteBei);

        //	Fadenkreuz hart an f:
        if (f.fadenkreuzZeichnen) {
            ks.z_Farbe(Color.RED);

            zeichneXYFadenkreuz(f.fadenkreuzP);

            ks.projiziereParY(f.fadenkreuzP, 0.0, Color.RED);
        }

        // Line style 0, the saved color and the saved width are restored before the integral is
        // drawn.
        ks.linienStil(0);
        ks.z_Farbe(color);
        ks.linienBreite(alteLinienBreite);

        // ggf. Integralsummen
        if (f.intSichtbar) {
            // The result is kept in intWert. With drawing on, the rectangles or polygons of the
            // sum are painted over the graph.
            f.intWert= berechneIntegralsumme(f, f.intIntervall, f.intSchritte, true);

        }

        ks.ps_checkstroke();

    } // endof zeichneF

	/**
	 * Converts the up to four world points of the list into screen integers, stored as x,y pairs
	 * in koord, which must hold at least 8 ints. Example: the second point goes to koord[2] and
	 * koord[3]. A list with more than four points returns false, and the caller draws nothing.
	 */
	private Boolean trapezPolyWeltZuBildschirm(P2dListenTyp vonP2dListe, int koord[]) {
        int i = 0;
        Punkt2d p= new Punkt2d(0.0,0.0);
        Punkt2d p2= new Punkt2d(0.0,0.0);

        P2dListenTyp pli = vonP2dListe;

        while (pli!= null) {

            i++;
            if (i> 4) return false;	// mehr als 4 Punkte im Trapez

            p.copy(pli.p);
            p2.copy(ks.berechneKoordinaten(p));
            koord[(i * 2) - 2] = (int) Math.round(p2.x);	// nur bildschirm- ganzzahlig
            koord[(i * 2) - 1] = (int) Math.round(p2.y);

            pli = pli.nach;
        }
        return true;
    } // endof trapezPolyWeltZuBildschirm

	/**
	 * Fills the converted quadrilateral with fgbv, then outlines the same path in lstifbv, and
	 * restores the previous paint color. The Paint is left in STROKE style afterwards.
	 */
	public void zeichnePolygon5(P2dListenTyp vonP2dListe,
                                int lstifbv, int fgbv, Boolean groesse,
                                boolean v2, int lstibv) {

        int lbfbv;
        int[] poly = new int[8];
        Path path;

        if (trapezPolyWeltZuBildschirm(vonP2dListe, poly)) {
            lbfbv = paint.getColor();
            ks.z_Farbe(fgbv);	// Fuellfarbe
            path = new Path();
            path.reset();
            paint.setStyle(Paint.Style.FILL);
            // poly always holds 8 ints, so scnt is 4 and the path has four corners.
            int scnt = poly.length / 2;

            path.moveTo(poly[0], poly[1]);
            for (int i = 1; i < scnt; i++)
                path.lineTo(poly[(i * 2)], poly[(i * 2) + 1]);

            // Returns to the first corner, so that the outline drawn later is closed.
            path.lineTo(poly[0], poly[1]);
            canvas.drawPath(path, paint);

            // Stroking after filling puts the border on top of the fill.
            paint.setStyle(Paint.Style.STROKE);
            ks.z_Farbe(lstifbv);

            canvas.drawPath(path, paint);

            ks.z_Farbe(lbfbv);

        }
    }   // endof ZeichnePolygon5

	/**
	 * Approximates the integral of iF over interv with the given number of steps, as an upper or
	 * lower rectangle sum, a trapezoid sum or Simpson's rule. Only the first part of iF whose x
	 * interval contains both ends of interv is used. The result is 1.0e300 for a null function and
	 * 0.0 if no part matches, if poles lie in interv while drawing, if a Simpson evaluation fails,
	 * or for an unknown type. While drawing, the paint alpha is set to 200 and restored at the
	 * end.
	 */
	public double berechneIntegralsumme(F2dTyp iF, Intervall1d interv,
                                        int Schritte, Boolean mitZeichnen)
    {
        Punkt2d p1 = new Punkt2d(0,0),
                p2 = new Punkt2d(0,0),
                p1k = new Punkt2d(0,0),
                p2k = new Punkt2d(0,0);
        RechtecksTyp2d r1 = new RechtecksTyp2d();
        double Summe;
        P2dListenTyp pli, asy;
        // Polygon aus 4 P2d- von links/ob,re,u,li
        P2dListenTyp trPoly;
        double h1, h2, breite;
        int alteFuellung;
        boolean ok1, ok2, gerade;
        Boolean liegt;

        TeilF2dTyp fkt= null;
        int si;

        if (mitZeichnen) {
            // The old alpha is saved only when drawing. The value 1 in the other branch is never
            // applied.
            alteFuellung= paint.getAlpha();
            paint.setAlpha(200);
        } else
            alteFuellung= 1;


        if (iF== null) return(1.0e300)  ;


        r1.fuellFarbe = iF.intFuellFarbe ;
        r1.fuellStil  = iF.intStil ;
		r1.rahmenFarbe= iF.intRahmenFarbe ;
        r1.fuellen	  = true;

        // Polstellen im Integrationsintervall
        asy= KHMath.berechneyAsymptoten(iF, interv);
        Summe= 0.0;
        fkt= iF.fkt;
        // The label lets a failed Simpson evaluation leave the whole search at once.
        loop2  : while (fkt != null) {

            if (KHMath.liegtZwischen(fkt.intervall.x.l, fkt.intervall.x.r, interv.l) &&
                    KHMath.liegtZwischen(fkt.intervall.x.l, fkt.intervall.x.r, interv.r)) {


                // When the poles lie in interv and drawing is requested, the sum is set to 0 and
                // nothing is drawn. With mitZeichnen false, the sum is computed despite them.
                if (KHMath.listenP2dImXIntervall(asy, interv) && mitZeichnen)
                    Summe= 0.0;
                else
                    switch (iF.intTyp) {
                        case Obersumme:
                        case Untersumme:
                            // Example: interv [0,2] with 4 steps gives width 0.5 and rectangles on
                            // [0,0.5], [0.5,1], [1,1.5] and [1.5,2].
                            breite= (interv.r - interv.l) / Schritte;           // Rechteckbreite
                            Summe= 0;

                            for (int i = 0; i <= Schritte - 1; i++) {
                                p1.x= interv.l + i * breite;
                                p2.x= p1.x + breite;

                                h1 = Funktionsklasse.funktionsBerechnung(fkt.fZeiger, p1.x, 0.0, 0.0, fkt.s);
                                ok1 = Funktionsklasse.wertOK;
                                h2= Funktionsklasse.funktionsBerechnung(fkt.fZeiger, p2.x, 0.0,  0.0, fkt.s);
                                ok2 = Funktionsklasse.wertOK;

                                // A strip with an invalid end value adds nothing and is not drawn.
                                if (ok1 && ok2) {    // nur gueltige Funktionswerte
                                        h1 = KHMath.nullJustieren(h1);
                                        h2 = KHMath.nullJustieren(h2);

                                        // Strips where the sign changes (h1·h2 < 0) are skipped
                                        // entirely.
                                        if ((h1 * h2) >= 0.0) {

                                            if ((h1 != 0.0) && (h2 != 0.0)) {
                                                // An upper sum takes the end value of larger
                                                // magnitude and a lower sum the smaller one, for
                                                // either sign. Example: h1 = −3 and h2 = −1 give −3
                                                // for the upper sum and −1 for the lower sum.
                                                if ((h1) < 0.0) {
                                                    if (iF.intTyp == KHTypen.IntegralTyp.valueOf("Obersumme"))
                                                        p2.y= Math.min(h1, h2);
                                                    else
                                                        p2.y= Math.max(h1, h2);
                                                } else {
                                                    if (iF.intTyp == KHTypen.IntegralTyp.valueOf("Obersumme"))
                                                        p2.y= Math.max(h1, h2);
                                                    else
                                                        p2.y= Math.min(h1, h2);
                                                }
                                            } else {
                                                // f(a)= 0 oder f(b)= 0:
                                                switch (iF.intTyp) {
                                                    case Obersumme:
                                                        if (h1 == 0) p2.y= h2;
                                                            else	p2.y= h1;
                                                        break;
                                                    case Untersumme:
                                                        p2.y = 0;
                                                        break;
                                                }
                                            }   //endif(2)

                                            // Heights are signed, so strips below the axis reduce
                                            // the sum.
                                            Summe = Summe + p2.y * breite;

                                            // nur darstellen, wenn im KS!
                                            liegt = KHMath.liegtImIntervall(p1.x, this.ks.intervall.x) &&
                                                    KHMath.liegtImIntervall(p2.x, this.ks.intervall.x);

                                            if (mitZeichnen && liegt) {
                                                // p1.y is never set in this branch and stays 0, so
                                                // the rectangle spans from (p1.x, 0) to (p2.x,
                                                // height).
                                                r1.p1.copy(p1);
                                                r1.p2.copy(p2);

                                                ks.zeichneRechteck(r1);
                                            }
                                        }
                                }   // endif ok
                            }   // endfor
                            break;      // von switch

                            // Trapez:
                        case Trapez:
                                // One four-node list is reused for every strip. Its points are
                                // overwritten each time.
                                breite = (interv.r - interv.l) / Schritte;   // Trapezbreite
                                Summe = 0.0;
                                trPoly= KHMath.erzeugePolygonListe(4);

                                for (int i = 0; i <= Schritte - 1; i++) {
                                    p1.x  = interv.l + i * breite;
                                    p2.x  = p1.x + breite;

                                    h1 = Funktionsklasse.funktionsBerechnung(fkt.fZeiger, p1.x, 0.0,  0.0, fkt.s);
                                    ok1 = Funktionsklasse.wertOK;
                                    h2 = Funktionsklasse.funktionsBerechnung(fkt.fZeiger, p2.x,  0.0, 0.0, fkt.s);
                                    ok2 = Funktionsklasse.wertOK;

                                    // Both the drawing and the sum are skipped for a strip with an
                                    // invalid end value.
                                    if (ok1 && ok2) {
                                        if (mitZeichnen) {

                                        // Polygon nur zeichnen, wenn im KS!
                                        liegt = KHMath.liegtImIntervall(p1.x, this.ks.intervall.x) &&
                                                KHMath.liegtImIntervall(p2.x, this.ks.intervall.x);

                                        if (liegt) {

                                            // The corners are (x1,0), (x1,h1), (x2,h2) and (x2,0).
                                            // Each y is clamped into the visible range, so the
                                            // drawn shape stays inside the plot while the sum uses
                                            // the unclamped values.
                                            trPoly.p.setP(p1.x, 0.00);
                                            zwingeYinKS(trPoly.p);

                                            pli= trPoly.nach;
                                            pli.p.setP(p1.x, h1);
                                            zwingeYinKS(pli.p);

                                            pli= pli.nach;
                                            pli.p.setP(p2.x, h2);
                                            zwingeYinKS(pli.p);

                                            pli= pli.nach;
                                            pli.p.setP(p2.x, 0.00);
                                            zwingeYinKS(pli.p);

                                            zeichnePolygon5(trPoly, iF.intRahmenFarbe, iF.intFuellFarbe,
                                                                            true, true, iF.intStil);

                                        }
                                    }   // endif mitzeichnen

                                    // Trapezoid rule. Example: h1 = 1, h2 = 3 and width 0.5 add
                                    // 1.0.
                                    Summe += (h1 + h2) * 0.5 * breite;

                                    }   // endif
                                }   // endof for loop

                            break;

                    // Simpson:
                    case Simpson:

                        // Simpson's rule needs an even number of steps, so for example 5 becomes
                        // 6.
                        if ((Schritte % 2) != 0)	// gerade Schrittzahl noetig
                                Schritte += 1;

                            breite = (interv.r - interv.l) / Schritte;

                            h1 = Funktionsklasse.funktionsBerechnung(fkt.fZeiger, interv.l, 0.0, 0.0, fkt.s);
                            ok1 = Funktionsklasse.wertOK;
                            h2 = Funktionsklasse.funktionsBerechnung(fkt.fZeiger, interv.r, 0.0, 0.0, fkt.s);
                            ok2 = Funktionsklasse.wertOK;

                            // An invalid end value aborts the whole calculation with 0 and draws
                            // nothing.
                            if (!(ok1 && ok2)) {
                                Summe= 0.0;
                                break loop2;
                            }

                            // links: p1k (vorheriger Punkt)
                            // Mitte: p1
                            // rechts: p2k
                            p1k.x = interv.l;
                            p1k.y = h1;
                            p2k.x = interv.r;
                            // The right end value is kept in p2k.y because h2 is reused for the
                            // interior values in the loop.
                            p2k.y = h2;

                            trPoly= KHMath.erzeugePolygonListe(4);

                            gerade = true;
                            // Starts with f(a)+f(b). gerade toggles before each use, so odd
                            // indices get weight 4 and even ones weight 2. Example: x² on [0,2]
                            // with 2 steps gives width 1, Summe = 0 + 4 + 4·1 = 8, and 8/3 after
                            // the final scaling.
                            Summe = h1 + h2;

                            for (si = 1; si <= Schritte - 1; si++) {
                                p1.x = interv.l + si * breite;
                                h2 = Funktionsklasse.funktionsBerechnung(fkt.fZeiger, p1.x, 0.0, 0.0, fkt.s);
                                ok2 = Funktionsklasse.wertOK;
                                gerade = !gerade;

                            if (!ok2) {
                                Summe= 0.0;
                                break loop2;
                            }

                                if (gerade)
                                    Summe += (2.0 * h2);
                                else     // ungerade
                                    Summe += (4.0 * h2);

                                p1.y = h2;

                            // The drawn shape joins the previous and current sample points with a
                            // straight top edge, not the parabola used for the sum.
                            if (mitZeichnen) {
                                liegt = KHMath.liegtImIntervall(p1.x, this.ks.intervall.x) &&
                                        KHMath.liegtImIntervall(p1k.x, this.ks.intervall.x);
                                if (liegt) {
                                    trPoly.p.setP(p1k.x, 0.00);
                                    zwingeYinKS(trPoly.p);

                                    pli= trPoly.nach;
                                    pli.p.setP(p1k.x, p1k.y);
                                    zwingeYinKS(pli.p);

                                    pli= pli.nach;
                                    pli.p.setP(p1.x, p1.y);
                                    zwingeYinKS(pli.p);

                                    pli= pli.nach;
                                    pli.p.setP(p1.x, 0.0);
                                    zwingeYinKS(pli.p);

                                    zeichnePolygon5(trPoly, iF.intRahmenFarbe, iF.intFuellFarbe,
                                                                true, true, iF.intStil);

                                 } //endof if liegt
                            }  	   // endof mitzeichnen
                                // The current point becomes the left corner of the next piece.
                                // This happens whether or not the piece was drawn.
                                p1k.copy(p1);

                        }   // endfor	(A)

                            // letztes Teilstueck bis zum rechten Rand
                            if (mitZeichnen) {
                                // Draws the last piece, from the final interior point to the right
                                // end b.
                                liegt = KHMath.liegtImIntervall(p2k.x, this.ks.intervall.x) &&
                                        KHMath.liegtImIntervall(p1k.x, this.ks.intervall.x);
                                if (liegt) {
                                    trPoly.p.setP(p1k.x, 0.00);
                                    zwingeYinKS(trPoly.p);

                                    pli= trPoly.nach;
                                    pli.p.setP(p1k.x, p1k.y);
                                    zwingeYinKS(pli.p);

                                    pli= pli.nach;
                                    pli.p.setP(p2k.x, p2k.y);
                                    zwingeYinKS(pli.p);

                                    pli= pli.nach;
                                    pli.p.setP(p2k.x, 0.0);
                                    zwingeYinKS(pli.p);

                                    zeichnePolygon5(trPoly, iF.intRahmenFarbe, iF.intFuellFarbe,
                                                                    true, true, iF.intStil);

                                }   // endof if liegt
                            }

                            // Scales the weighted sum by h/3 to give Simpson's estimate.
                            Summe = Summe * breite / 3.0d;

                            break;

                    default:
                                Summe= 0.0;
                                break;

                    }   // switch end

                // Only the first part that contains interv is used, even if later parts would also
                // match.
                break;      // nur die erste passende Teilfunktion
            }

        fkt= fkt.folgeFkt;

    }

    // Restores the alpha and sets line style 1 after drawing.
    if (mitZeichnen) {
        ks.linienStil(1);
        paint.setAlpha(alteFuellung);
    }

    return (Summe);
} 	// endof Berecheneintegralsumme


	// begrenzt y auf den sichtbaren y-Bereich des KS
	private void zwingeYinKS(Punkt2d p) {
        // Example: with visible y range [-5,5], y = 12 becomes 5 and y = −8 becomes −5. Values
        // inside the range are left as they are.
        if (p.y > ks.intervall.y.r)
				p.y= ks.intervall.y.r;
		if (p.y< ks.intervall.y.l)
				p.y= ks.intervall.y.l;
	} /* endof zwingeYinKS */


	/**
	 * Draws the tangent only if it is visible and tangentenSteigung sets steigungOK. The tangent
	 * is a segment centered on (x, aktF.p.y) whose half-width dx is 20% of the visible x width,
	 * and zeichneG clips it to the plot. Example: x range [-10,10] gives dx = 4, and slope 0.5
	 * gives end points (x−4, y−2) and (x+4, y+2).
	 */
	public void zeichneTangente(F2dTyp aktF, double x) {

		Punkt2d p1= new Punkt2d(0,0), p2= new Punkt2d(0,0);
		double h1, dx, steigung;
		Gerade2d tangente= new Gerade2d();

		if (! aktF.tangenteSichtbar) return;

		steigung= aktF.tangentenSteigung( x);
		if (aktF.steigungOK) {	// Funktion ist bei x differenzierbar
			dx	= (ks.intervall.x.r- ks.intervall.x.l)* 0.2;		// 20% des Intervalls (W-Bereich)!
			p1.x= x- dx;
			p2.x= x+ dx;
			h1= steigung* dx;
			p1.y= aktF.p.y- h1;		// -dx auf linker Seite
			p2.y= aktF.p.y+ h1;
			tangente.setzeG2dZweiPForm(p1, p2);

			zeichneG( tangente);
			// Projektion des Beruehrpunkts auf die Achsen:
			p1.x= x;
			// The projections use a freshly computed f(x) rather than aktF.p.y.
			p1.y= aktF.berechneFktWert( x);

			ks.projiziereParY( p1, 0.0, Color.RED);
			ks.projiziereParX( p1, 0.0, Color.RED);

		}
	} // endof zeichneTangente


	/**
	 * Intersects the line with the visible rectangle and draws the part between the two
	 * intersection points. Nothing is drawn if fewer than two are found. The stroke width is
	 * restored and the line style reset to 1, but the line color stays set on the pen.
	 */
	public void zeichneG( Gerade2d gerade) {

		Punkt2d p1, p2;
		Rechteck2d r= new Rechteck2d();
		p1= new Punkt2d(0,0);
		p2= new Punkt2d(0,0);

		float alteLinienBreitePS;
		int farbe, schnittMenge;

		if (gerade.visible == false)
                return;

		farbe	= gerade.farbe;
		KHMath.intervallZuRechteck(ks.intervall, r);

		// schnittGR2d writes the intersection points into p1 and p2 and returns how many it found.
		schnittMenge= KHMath.schnittGR2d(gerade, r, p1, p2);

		if (schnittMenge >=2) {

            alteLinienBreitePS = paint.getStrokeWidth();
            ks.z_Farbe(farbe);
            ks.linienStil(gerade.stil);
            ks.linienBreite(gerade.breite);
            ks.bewegeBis(p1);
            ks.zeichneBis(p2);

            ks.ps_checkstroke();

            ks.linienStil(1);
            ks.linienBreite(alteLinienBreitePS);

        }

    } // endof zeichneG


	/**
	 * Draws the line through both secant points across the visible area, provided both points are
	 * valid and the secant is visible. It then adds red projections at p1 and p2, passing p2.x and
	 * p1.y as the second arguments.
	 */
	public void zeichneSekante( SekantenTyp sekante){
	//	sekante	nur zeichnen wenn p1ok und p2ok

        Gerade2d gerade= new Gerade2d();

        if (sekante == null) return;

        if ((sekante.p1OK) && (sekante.p2OK) && (sekante.sichtbar)) {
            gerade.setzeG2dZweiPForm(sekante.p1, sekante.p2);
            gerade.farbe = sekante.farbe;
            zeichneG(gerade);
            ks.projiziereParX(sekante.p1, sekante.p2.x, Color.RED);
            ks.projiziereParY(sekante.p2, sekante.p1.y, Color.RED);
        }
    }   // endof zeichneSekante


	/**
	 * Draws a vertical line across the full visible y range at each pole whose x lies in the
	 * visible x range, using line style 2, and resets the style to 1 afterwards. Poles outside
	 * that range are skipped.
	 */
	public void zeichneyAsymptoten(P2dListenTyp pr, int farbe) {
		// pr: Liste der Polstellen (x-Werte)
		Punkt2d w1, w2;
		P2dListenTyp pz;

		w1= new Punkt2d(0,0);
		w2= new Punkt2d(0,0);

		if (pr== null) return;		// wird in zeichnef aufgerufen ...

		ks.linienStil(2);
		pz= pr;

		while (pz!= null) {
			if (KHMath.liegtZwischen(ks.intervall.x.l, ks.intervall.x.r, pz.p.x)) {
						w1.x= pz.p.x;
						w1.y= ks.intervall.y.l;
						w2.x= w1.x;
						w2.y= ks.intervall.y.r;
						ks.z_Farbe(farbe);
						ks.verbinde(w1, w2);
			}

			pz= pz.nach;
		}   // endwhile

		ks.ps_checkstroke();

		ks.linienStil(1);

	} // endof zeichneyAsymptoten

    public void zeichneXYPunktLog(double x, double y) {
    }

    /**
     * Fills each of the first aktAnzIntervalle sub-intervals of iz.inter with vertical strokes
     * between f1 and f2, spaced at 1% of the visible x width, plus one stroke at the
     * sub-interval's right end. Both functions must have intZwischenSichtbar set, and a stroke is
     * drawn only where both values are valid. Example: visible x range [-10,10] gives a spacing of
     * 0.2, so the sub-interval [0,1] gets strokes at 0, 0.2, and so on, then one at 1.
     */
    public void zeichneIntZwischen(IntZwischenRecord iz) {

	    // je eine Strecke zwischen f1 und f2 zeichnen:
        // k= von iz.inter[i].l bis iz.inter[i].r

        if (iz== null) return;
        if ((iz.f1== null) || (iz.f2== null)) return;

        Punkt2d p1= new Punkt2d(), p2= new Punkt2d();
        double k, kDelta;
        int color;

        if (iz.f1.intZwischenSichtbar && iz.f2.intZwischenSichtbar) {

            color=  iz.farbe;
            // The spacing is taken from the visible range, not from the sub-interval, so all
            // sub-intervals use the same step.
            kDelta = ((-1.0 * ks.intervall.x.l + ks.intervall.x.r) * 0.01);
            // mit Schritten gleicher Groesse ueber alle Teilintervalle:
            for (int i = 0; i < iz.aktAnzIntervalle; i++) {
                ks.z_Farbe(color);
                for (k = iz.inter[i].l; k <= iz.inter[i].r; k += kDelta) {

                    p1.y = iz.f1.berechneFktWert(k);
                    // aktYOK is read right after each berechneFktWert, before the next evaluation
                    // can replace it.
                    boolean y1OK = iz.f1.aktYOK;

                    p2.y = iz.f2.berechneFktWert(k);
                    boolean y2OK = iz.f2.aktYOK;

                    if ((y1OK) && (y2OK)) {
                        p1.x = k;
                        p2.x = k;
                        ks.bewegeBis(p1);
                        ks.zeichneBis(p2);

                    }
                }

                // rechter Rand des Teilintervalls:
                p1.x = iz.inter[i].r;
                // Accumulating kDelta rarely lands exactly on the right bound, so the end stroke
                // is drawn explicitly.
                p1.y = iz.f1.berechneFktWert(p1.x);
                boolean y1OK = iz.f1.aktYOK;

                p2.y = iz.f2.berechneFktWert(p1.x);
                boolean y2OK = iz.f2.aktYOK;

                if ((y1OK) && (y2OK)) {
                    p2.x = p1.x;
                    ks.bewegeBis(p1);
                    ks.zeichneBis(p2);
                }

                // Strokes the strokes of each sub-interval before the next one starts.
                ks.ps_checkstroke();
            }   // endfor (intZwischenarray)

        }
    } // endof zeichneIntZwischen

}
