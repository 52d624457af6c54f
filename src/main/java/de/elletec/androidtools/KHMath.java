package de.elletec.androidtools;

import android.content.res.Resources;

import de.elletec.android.analygeo.R;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Vector;
import java.text.NumberFormat;
import java.util.List;
import static java.lang.Math.PI;
import static java.lang.Math.abs;
import static java.lang.Math.atan;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;
import Jama.Matrix;
import java.util.HashSet;
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class KHMath
{
	public final static String TAG = "KHMath";

	private static Resources resources;

	/**
	 * Shared error flag written by atan4Q, arcCos and winkelZwischen2d. Every call overwrites it,
	 * so read it right after the call whose result it describes. It is one static field, so all
	 * threads share it.
	 */
	public static boolean mathFehler;

	public static final double PiHalbe       = Math.PI/2;
	public static final double DreiHalbePi   = 3 * Math.PI/2;
	public static final double ZweiPi        = 2 * Math.PI;

	/**
	 * Tolerance used for comparisons with zero. nullJustieren scales it down by 1e-5.
	 */
	public static final double r_Fehler = 0.0000001;
	public static int r_NKomma = 4;

	/**
	 * Read once from the default locale when the class loads. r_Format instead reads
	 * Locale.getDefault() on every call.
	 */
	public static final char DecimalSep = new DecimalFormatSymbols().getDecimalSeparator();

	/**
	 * Values passed as mitExp to r_Format: N_Form gives fixed notation, PR_Form gives exponent
	 * notation.
	 */
	public static final boolean N_Form  = false;
	public static final boolean PR_Form = true;

	public static final double MINLOGARG       = 1e-300;
	public static final int		NULLDIVISION   = 1;
	public static final int		KORRFEHLER 	   = 2;
	public static final int		LOGARGFEHLER   = 3;
	public static final int		POLYFEHLER     = 4;
	public static final int		KEINEDATENFEHLER = 5;
	public static final int		MAXFEHLERNUMMER  = 6;
    public static final int		INTERVALLFEHLER  = 6;
    public static final int		MAXPOLYEXP     = 7;

	public static final int		MAXBERECHNEN   = 1;
	public static final int		MINBERECHNEN   = 2;

	public static final int C_EingabeMR      = 0;
	public static final int C_EingabeGP      = 1;
	public static final int C_EingabeZeigen  = 2;

	public static final int E_EingabePForm      = 0;
	public static final int E_EingabeNForm      = 1;
	public static final int E_EingabeNP         = 2;
	public static final int E_EingabeKForm      = 3;
	public static final int E_EingabeZeigen     = 4;
	public static final int E_HesseNormalenform = 5;

	public static final int K_EingabeMR      = 0;
	public static final int K_eingabeMP      = 1;
	public static final int K_EingabeZeigen  = 2;

	public static final int T3dParallelE   = 0;
	public static final int T3dParallelXY  = 1;
	public static final int T3dSenkrechtE  = 2;
	public static final int T3dSenkrechtXY = 3;
	public static final int T3dParallelG   = 4;
	public static final int T3dSenkrechtG  = 5;

	public static final int V_EingabeAPEP      = 0;
	public static final int V_EingabeAPV       = 1;
	public static final int V_EingabeGestreckt = 2;
	public static final int V_EingabeZeigen    = 3;

	public static SFont sFont = new SFont();

	public static double t3dBreitenVorgabe = 1;
	public static double t3dHoehenVorgabe = 1;
	public static double t2dBreitenVorgabe = 1;
	public static double t2dHoehenVorgabe = 1;

	// Ergebnis des letzten Rechteckschnitts (schnittRR2d).
	private static boolean gibtSchnitt = false;
	// Zwischenstand der Schnittberechnungen
	private static int anzP = 0;        // Anzahl der Schnittpunkte
	/**
	 * anzL is set by schn_G_Hori and schn_G_Verti and read right after each call; anzP counts
	 * candidates in schGR2dParameterform. Both are static, so such computations must not run
	 * interleaved.
	 */
	private static int anzL = 0;

	public static void belegeResources(Resources _resources)
	{
		resources = _resources;
	}

	/**
	 * Does nothing until belegeResources has been called, so all labels stay "" until then.
	 */
	public static void belegeStrings()
	{
		if(resources == null)
		{
			return;
		}
		SKS = resources.getString(R.string.KHMath_0);
		SRatBezier3d = resources.getString(R.string.KHMath_1);
		SBezier = resources.getString(R.string.KHMath_2);
		SKreisscheibe = resources.getString(R.string.KHMath_3);
		SRatBezier = resources.getString(R.string.KHMath_4);
		SMessreiheD = resources.getString(R.string.KHMath_5);
		SPunkt = resources.getString(R.string.KHMath_6);
		SStrecke = resources.getString(R.string.KHMath_7);
		SDreieck = resources.getString(R.string.KHMath_8);
		SRechteck = resources.getString(R.string.KHMath_9);
		SPolygon = resources.getString(R.string.KHMath_10);
		SQuadrat = resources.getString(R.string.KHMath_11);
		SKreis = resources.getString(R.string.KHMath_12);
		SKreissektor = resources.getString(R.string.KHMath_13);
		SEllipse = resources.getString(R.string.KHMath_14);
		SEllipsensektor = resources.getString(R.string.KHMath_15);
		SParabel = resources.getString(R.string.KHMath_16);
		SHyperbel = resources.getString(R.string.KHMath_17);
		SHalbgerade = resources.getString(R.string.KHMath_18);
		SGerade = resources.getString(R.string.KHMath_19);
		SWinkel = resources.getString(R.string.KHMath_20);
		SKugel = resources.getString(R.string.KHMath_21);
		SKugelPunkt = resources.getString(R.string.KHMath_22);
		SEbene = resources.getString(R.string.KHMath_23);
		SVektor = resources.getString(R.string.KHMath_24);
		SPyramide = resources.getString(R.string.KHMath_25);
		SQuader = resources.getString(R.string.KHMath_26);
		SPrisma = resources.getString(R.string.KHMath_27);
		STetraeder = resources.getString(R.string.KHMath_28);
		SKegel = resources.getString(R.string.KHMath_29);
		SZylinder = resources.getString(R.string.KHMath_30);
		STorus = resources.getString(R.string.KHMath_31);
		SDFunktion = resources.getString(R.string.KHMath_32);
		SDFunktionInParameterform = resources.getString(R.string.KHMath_33);
		SKeinObjekt = resources.getString(R.string.KHMath_34);
		STextD = resources.getString(R.string.KHMath_35);
		STextD1 = resources.getString(R.string.KHMath_36);
		SDFunktion1 = resources.getString(R.string.KHMath_37);
		SDFunktionInParameterform1 = resources.getString(R.string.KHMath_38);
		SNullstellen = resources.getString(R.string.KHMath_39);
		SMinima = resources.getString(R.string.KHMath_40);
		SMaxima = resources.getString(R.string.KHMath_41);
		SMandelbrotmenge = resources.getString(R.string.KHMath_42);
		SJuliamenge = resources.getString(R.string.KHMath_43);
		SUnbekannt = resources.getString(R.string.KHMath_44);
		STextfeld = resources.getString(R.string.KHMath_45);
		SAbbV2d = resources.getString(R.string.KHMath_46);
		SAbbD2d = resources.getString(R.string.KHMath_47);
		SAbbG2d = resources.getString(R.string.KHMath_48);
		SAbbP2d = resources.getString(R.string.KHMath_49);
		SAbbZ2d = resources.getString(R.string.KHMath_50);
		SAbbS2d = resources.getString(R.string.KHMath_51);
		SAbbA2d = resources.getString(R.string.KHMath_52);
		SAbbV3d = resources.getString(R.string.KHMath_53);
		SAbbD3d = resources.getString(R.string.KHMath_54);
		SAbbE3d = resources.getString(R.string.KHMath_55);
		SAbbP3d = resources.getString(R.string.KHMath_56);
		SAbbZ3d = resources.getString(R.string.KHMath_57);
		SAbbS3d = resources.getString(R.string.KHMath_58);
		SAbbA3d = resources.getString(R.string.KHMath_59);
		SIntZwischen = resources.getString(R.string.KHMath_60);
	}

	// Satzbausteine / Text
	private static String SKS = "";
	private static String SRatBezier3d = "";
	private static String SBezier = "";
	private static String SKreisscheibe = "";
	private static String SRatBezier = "";
	private static String SMessreiheD = "";
	private static String SPunkt = "";

	private static String SStrecke = "";
	private static String SDreieck = "";
	private static String SRechteck = "";
	private static String SPolygon = "";
	private static String SQuadrat = "";
	private static String SKreis = "";
	private static String SKreissektor = "";
	private static String SEllipse = "";
	private static String SEllipsensektor = "";

	private static String SParabel = "";
	private static String SHyperbel = "";
	private static String SHalbgerade = "";
	private static String SGerade = "";
	private static String SWinkel = "";

	private static String SKugel = "";
	private static String SKugelPunkt = "";
	private static String SEbene = "";
	private static String SVektor = "";
	private static String SPyramide = "";
	private static String SQuader = "";
	private static String SPrisma = "";
	private static String STetraeder = "";
	private static String SKegel = "";
	private static String SZylinder = "";
	private static String STorus = "";

	private static String SDFunktion = "";
	private static String SDFunktionInParameterform = "";
	private static String SKeinObjekt = "";
	private static String STextD = "";
	private static String STextD1 = "";
	private static String SDFunktion1 = "";
	private static String SDFunktionInParameterform1 = "";
	private static String SNullstellen = "";
	private static String SMinima  = "";
	private static String SMaxima  = "";

	private static String SMandelbrotmenge = "";
	private static String SJuliamenge = "";
	private static String SUnbekannt = "";
    private static String STextfeld = "";
	private static String SAbbV2d = "";
	private static String SAbbD2d = "";
	private static String SAbbG2d = "";
	private static String SAbbP2d = "";
	private static String SAbbZ2d = "";
	private static String SAbbS2d = "";
	private static String SAbbA2d = "";

	private static String SAbbV3d = "";
	private static String SAbbD3d = "";
	private static String SAbbE3d = "";
	private static String SAbbP3d = "";
	private static String SAbbZ3d = "";
	private static String SAbbS3d = "";
	private static String SAbbA3d = "";
	private static String SIntZwischen = "";

	public final static Punkt2d NULL2D = new Punkt2d(0,0);
	public final static Punkt2d NORM2DX = new Punkt2d(1,0);
	public final static Punkt2d NORM2DY = new Punkt2d(0,1);

	/**
	 * This shared, mutable origin is used as a copy source; changing its fields would alter every
	 * later use.
	 */
	public final static Punkt3d NULL3D = new Punkt3d(0,0,0);
	// Einheitsvektoren der Koordinatenachsen.
	/**
	 * These are shared mutable points. Any change to them through setP affects every later
	 * computation that uses them.
	 */
	public final static Punkt3d NORM3DX = new Punkt3d(1,0,0);
	public final static Punkt3d NORM3DY = new Punkt3d(0,1,0);
	public final static Punkt3d NORM3DZ = new Punkt3d(0,0,1);
	private static Quader quad = null; // Quader-Parameter für abstandGG(...).

	public final static int G3dIdentisch     = 0;
	public final static int G3dParallel      = 1;
	public final static int G3dWindschief    = 2;
	public final static int G3dMitSchnittpunkt     = 3;

	/**
	 * 41 entries in steps of pi/20: entry i is cos(i*pi/20), and entries 0 and 40 both stand for
	 * angle 0. sin_feld uses the same indexing.
	 */
	public final static double[] cos_feld =
		{1,0.98768834,0.951056516,0.891006524,0.809016994,0.707106781,0.587785252,0.453990499,
		0.309016994,0.156434465,0,-0.156434465,-0.309016994,-0.453990499,-0.587785252,-0.707106781,
		-0.809016994,-0.891006524,-0.951056516,-0.98768834,-1,-0.98768834,-0.951056516,-0.891006524,
		-0.809016994,-0.707106781,-0.587785252,-0.453990499,-0.309016994,-0.156434465,0,0.156434465,
		0.309016994,0.453990499,0.587785252,0.707106781,0.809016994,0.891006524,0.951056516,0.98768834,1};

	public final static double[] sin_feld =
		{0,0.156434465,0.309016994,0.453990499,0.587785252,0.707106781,0.809016994,0.891006524,
		0.951056516,0.98768834,1,0.98768834,0.951056516,0.891006524,0.809016994,0.707106781,
	  0.587785252,0.453990499,0.309016994,0.156434465,0,-0.156434465,-0.309016994,-0.453990499,
    	-0.587785252,-0.707106781,-0.809016994,-0.891006524,-0.951056516,-0.98768834,-1,-0.98768834,
	-0.951056516,-0.891006524,-0.809016994,-0.707106781,-0.587785252,-0.453990499,-0.309016994,-0.156434465,0};

	public static final int G_EingabePForm    = 0;
	public static final int G_Eingabe2P       = 1;
	public static final int G_EingabeZeigen   = 2;


	// Faktor Länge(b) / Länge(a) aus dem letzten Aufruf von vektorenKollinear(a, b).
	public static double kollinearFaktor = 0;

	/**
	 * These are set by every schnittSQ call and read through the getters. They describe only the
	 * latest call.
	 */
	private static boolean p1InBox = false;
	private static boolean p2InBox = false;

	/**
	 * Returns the same field as getQuader.
	 */
	public static Quader getQuad()
	{
		return quad;
	}

	public static void setQuader(Quader _quad)
	{
		quad = _quad;
	}

	public static Quader getQuader()
	{
		return quad;
	}

	/**
	 * A value of n of 0 or less yields "".
	 */
	public static String nfach(char c, int n)
	{
		String rs = "";
  		for(int i=0;i<n;i++)
		{
			rs+=c;
 		}
 		return rs;
 	}
	
	/**
	 * With mitExp false the pattern has n-nk-1 '#' before the point and nk after it. For example,
	 * n=9 and nk=4 give "####.####", which allows at most 4 fraction digits. With mitExp true the
	 * pattern is "0." followed by n-6 zeros and "E00", so n=13 gives 7 mantissa decimals. The '.'
	 * in the pattern is always the pattern symbol, and the output uses the default locale's
	 * separator.
	 */
	public static String r_Format(double val,int n,int nk,boolean mitExp)
	{
		String rs;
		String b;

		DecimalFormat df = (DecimalFormat) DecimalFormat.getNumberInstance(Locale.getDefault());
		if(!mitExp)
		{
			b = nfach('#',n-nk-1)+"."+ nfach('#',nk);
			df.applyPattern(b);
			rs = df.format(val).trim();
		}
		else
		{
			// For n of 6 or less, nfach returns "", which leaves the pattern "0.E00".
			df.applyPattern("0."+  nfach('0',n-6)+"E00");
			rs = df.format(val).trim();
		}
		return rs;
	}

	/**
	 * Swaps the other separator for the locale one, e.g. "1.5" becomes "1,5" when DecimalSep is
	 * ','. Every occurrence is replaced. If DecimalSep is neither ',' nor '.', commas are the ones
	 * replaced.
	 */
	public static String fTermAnDecSepAnpassen(String s)
	{
		char cNeu = DecimalSep;
		char cAlt = DecimalSep==',' ? '.': ',';

		if(s.contains(""+cAlt))
		{
			s = s.replace(cAlt,cNeu);
		}
		return s;
	}
	
	/**
	 * Strips trailing zeros, then a trailing separator. With ',' as separator, "2,500" becomes
	 * "2,5" and "3,000" becomes "3".
	 */
	public static String beschriftungFest(String s)
	{
		String sc = DecimalSep+"";
		while(s.endsWith("0"))
		{
			s = s.substring(0,s.length()-1);
		}
		if(s.endsWith(sc))
		{
			s = s.substring(0,s.length()-1);
		}
		return s;
	}


	public static Complex setC(double _x, double _y)
	{
		Complex c = new Complex(_x,_y);
		return c;
	}

	public static String complexString(Complex c)
	{
		String rs = "";
		// reell is true when the real part is zero, and imag is true when the imaginary part is
		// zero. The branches below therefore print only the part that is nonzero.
		boolean reell = c.x==0 ? true : false;
		boolean imag = c.y==0 ? true : false;
		// The sign is printed separately, so the imaginary magnitude is formatted with Math.abs.
		// Width 9+r_NKomma=13 gives a mantissa with 7 decimals.
		String s = (c.y<0)? " - " : "+";

		if(reell && imag)
		{
			rs="0";
		}
		else
		{
			if(reell)
			{
				rs = r_Format(Math.abs(c.y),9+r_NKomma,r_NKomma,true)+" * i";
			}
			if(imag)
			{
				rs = r_Format(c.x,9+r_NKomma,r_NKomma,true);
			}
			if(!(reell || imag))
			{
				rs = r_Format(c.x,9+r_NKomma,r_NKomma,true) + s + r_Format(Math.abs(c.y),9+r_NKomma,r_NKomma,true) + " * i" ;
			}
		}
		return rs;
	}
	
	public static String p2dString(Punkt2d p)
	{
		// Despite the name, this only widens the pattern: 5+r_NKomma with the default 4 gives
		// "####.####".
		int mitExp = 5;
		
		String rs = r_Format(p.x,mitExp+r_NKomma,r_NKomma,N_Form) + ";"
				+ r_Format(p.y,mitExp+r_NKomma,r_NKomma,N_Form);
		return  "("+ rs + ")";
	}

	public static String p3dString(Punkt3d p)
	{
		if(p == null)
		{
			return "";
		}
		int mitExp = 5;
		
		String rs = r_Format(p.x,mitExp+r_NKomma,r_NKomma,N_Form) + ";"
				+ r_Format(p.y,mitExp+r_NKomma,r_NKomma,N_Form) + ";"
				+ r_Format(p.z,mitExp+r_NKomma,r_NKomma,N_Form);

		return  "("+ rs + ")";
	}

	public static String p2dStringStandard(Punkt2d p)
	{
		int mitExp = 5;
		String rs = r_Format(p.x,mitExp+r_NKomma,r_NKomma,N_Form) + ";"
				+ r_Format(p.y,mitExp+r_NKomma,r_NKomma,N_Form);

		// Only y switches to exponent form when the length is at least 1e7 or below 1e-7, while x
		// stays fixed. The origin has length 0, so it always takes this branch, and y uses the
		// pattern "0.000E00" (n=9).
		if(p.laenge()>=1e7 || p.laenge()<1e-7)
		{
			rs = r_Format(p.x,mitExp+r_NKomma,r_NKomma,N_Form) + ";"
			+  r_Format(p.y,mitExp+r_NKomma,r_NKomma,PR_Form);
		}

		return  "("+ rs + ")";
	}

	public static String p3dStringStandard(Punkt3d p)
	{
		int mitExp = 5;
		String rs = r_Format(p.x,mitExp+r_NKomma,r_NKomma,N_Form) + ";"
				+ r_Format(p.y,mitExp+r_NKomma,r_NKomma,N_Form) + ";"
				+ r_Format(p.z,mitExp+r_NKomma,r_NKomma,N_Form);

		// Same threshold as the 2d version: only y and z switch to exponent form, and x keeps the
		// fixed pattern.
		if(p.laenge()>=1e7 || p.laenge()<1e-7)
		{
			rs = r_Format(p.x,mitExp+r_NKomma,r_NKomma,N_Form) + ";"
			+  r_Format(p.y,mitExp+r_NKomma,r_NKomma,PR_Form) + ";"
			+  r_Format(p.z,mitExp+r_NKomma,r_NKomma,PR_Form);
		}

		return  "("+ rs + ")";
	}

	public static String p3dStringStandard(Punkt4d p)
	{
		int mitExp = 5;

		String rs = r_Format(p.x,mitExp+r_NKomma,r_NKomma,N_Form) + ";"
				+ r_Format(p.y,mitExp+r_NKomma,r_NKomma,N_Form) + ";"
				+ r_Format(p.z,mitExp+r_NKomma,r_NKomma,N_Form);

		// Only x, y and z are measured and printed, so the fourth coordinate has no influence
		// here.
		if(p.laengeXYZ()>=1e7 || p.laengeXYZ()<1e-7)
		{
			rs = r_Format(p.x,mitExp+r_NKomma,r_NKomma,N_Form) + ";"
			+  r_Format(p.y,mitExp+r_NKomma,r_NKomma,PR_Form) + ";"
			+  r_Format(p.z,mitExp+r_NKomma,r_NKomma,PR_Form);
		}

		return  "("+ rs + ")";
	}

	public static double skalarProdukt(Punkt2d _p,Punkt2d _p1)
	{
		return _p.x*_p1.x+_p.y*_p1.y;
	}


	public static void berechneSymbolWinkelS2d(Strecke2d s2d)
	{
		Punkt2d p = new Punkt2d(0,0);
		// Cleared first so that the angles are kept unchanged only when this call's atan4Q sets
		// the flag. Adding PiHalbe turns the angle perpendicular to the segment.
		mathFehler = false;
		p.x = s2d.p2.p.x - s2d.p1.p.x;
		p.y = s2d.p2.p.y - s2d.p1.p.y;

		double a = atan4Q(p)+PiHalbe;

		if(!mathFehler)
		{
			s2d.p1.symbolWinkel = a;
			s2d.p2.symbolWinkel = a;
		}

	}

	public static double nullJustieren(double _a)
	{
		double r = _a;

		// The threshold is r_Fehler*1e-5 = 1e-12, so any value with absolute size up to 1e-12
		// becomes exactly 0.
		if(Math.abs(_a)<=r_Fehler*1e-5)
		{
			r = 0;
		}
		return r;
	}


	public static boolean r1InR2(Rechteck2d r1,Rechteck2d r2)
	{
		// ordne runs on copies, so the caller's rectangles keep their corner order.
		Rechteck2d _r1 = new Rechteck2d();
		Rechteck2d _r2 = new Rechteck2d();
		_r1.copy(r1);
		_r2.copy(r2);
		ordne(_r1.p1,_r1.p2);
		ordne(_r2.p1,_r2.p2);

		// The comparisons expect p1 to be the smaller corner after ordne. The bounds are
		// inclusive, so a rectangle equal to r2 counts as inside.
		return (   (_r2.p1.x<=_r1.p1.x) && (_r1.p1.x<=_r2.p2.x)
				&& (_r2.p1.x<=_r1.p2.x) && (_r1.p2.x<=_r2.p2.x)
				&& (_r2.p1.y<=_r1.p1.y) && (_r1.p1.y<=_r2.p2.y)
				&& (_r2.p1.y<=_r1.p2.y) && (_r1.p2.y<=_r2.p2.y));
	}

    /**
     * Gibt an ob die Rechtecke sich schneiden. Berührende Rechtecke werden als Schnitt angesehen.
     * @param r1 Das erste Rechteck.
     * @param r2 Das zweite Rechteck.
     * @param ri Erhält das Schnittrechteck, wenn es einen Schnitt gibt; sonst unverändert.
     * @return true oder false
     */
    public static boolean schnittRR2d(Rechteck2d r1, Rechteck2d r2, Rechteck2d ri) {
        // Kopien anlegen und deren Eckpunkte ordnen.
        Rechteck2d cR1 = new Rechteck2d(), cR2 = new Rechteck2d();

        // The work is done on copies, so r1 and r2 keep their corner order. ri is written only
        // after the test, and only on a hit, otherwise it is left as it was.
        cR1.copy(r1);
        cR2.copy(r2);
        ordne(cR1.p1, cR1.p2);
        ordne(cR2.p1, cR2.p2);

        // Edges that touch count as a hit (<= and >=), unlike intervallSchnitt. The result is also
        // kept in the static field.
        gibtSchnitt =
                (cR2.p1.x <= cR1.p2.x) && (cR2.p2.x >= cR1.p1.x) &&
                        (cR2.p1.y <= cR1.p2.y) && (cR2.p2.y >= cR1.p1.y);
        if (gibtSchnitt) {
            ri.p1.x = (cR1.p1.x > cR2.p1.x) ? cR1.p1.x : cR2.p1.x;
            ri.p2.x = (cR1.p2.x < cR2.p2.x) ? cR1.p2.x : cR2.p2.x;
            ri.p1.y = (cR1.p1.y > cR2.p1.y) ? cR1.p1.y : cR2.p1.y;
            ri.p2.y = (cR1.p2.y < cR2.p2.y) ? cR1.p2.y : cR2.p2.y;
        }
        return gibtSchnitt;
    } // Ende boolean schnittRR2d(Rechteck2d r1, Rechteck2d r2, Rechteck2d ri)

    /**
     * Gibt an ob der Punkt im umschreibenden Quader von p1 und p2 liegt.
     *
     * @param p1 Ein Eckpunkt des Quaders.
     * @param p2 Ein Eckpunkt des Quaders.
     * @param p3 Der zu prüfende Punkt, ob er enthalten ist.
     * @return true oder false.
     */
    public static boolean istImQuader(Punkt3d p1, Punkt3d p2, Punkt3d p3) {
        // ordne works on copies, so the caller's corners stay as given. The bounds are widened by
        // 1e-07 on each side, so points lying on a face within rounding count as inside.
        Punkt3d cP1 = new Punkt3d(p1);
        Punkt3d cP2 = new Punkt3d(p2);

        ordne(cP1, cP2);

        return (liegtZwischen(cP1.x - 1e-07, cP2.x + 1e-07, p3.x) &&
                liegtZwischen(cP1.y - 1e-07, cP2.y + 1e-07, p3.y) &&
                liegtZwischen(cP1.z - 1e-07, cP2.z + 1e-07, p3.z));
    } // Ende boolean istImQuader(Punkt3d p1, Punkt3d p2, Punkt3d p3)

    // Linien- und Vektor-Funktionen

    /**
     * Gibt true zurück, wenn die beiden Vektoren kollinear sind (gleich oder entgegengesetzt
     * gerichtet), false sonst.
     * In kollinearFaktor wird das Verhältnis Länge(b) / Länge(a) übertragen, negativ, wenn das
     * Skalarprodukt kleiner Null ist.
     *
     * @param a
     * @param b
     * @return true oder false.
     */
    public static boolean vektorenKollinear(Punkt3d a, Punkt3d b) {
        Punkt3d aN = new Punkt3d(), bN = new Punkt3d(), bNO = new Punkt3d();
        boolean kollinear = true;

        // Reset first, so a zero vector returns true with a factor of 0.
        kollinearFaktor = 0.0;
        // Ein Null-Vektor gilt als kollinear zu jedem Vektor.
        if (nullVektor(a)) return (true);
        if (nullVektor(b)) return (true);

        aN.copy(a);
        aN.einheitsVektor();
        bN.copy(b);
        bN.einheitsVektor();
        bNO.copy(bN);
        bNO.sMult(-1.0);
        // Einheitsvektoren vergleichen, auch mit umgekehrter Richtung.
        if (!vektorenGleich(aN, bN) && !vektorenGleich(aN, bNO))
            kollinear = false;

        double skalar;
        skalar = skalarProdukt(a, b);
        // The factor is computed even when the vectors are not collinear. For example, a = (1,0,0)
        // and b = (-3,0,0) give 3, and the negative scalar product turns it into -3.
        kollinearFaktor = b.laenge() / a.laenge();
        // Wenn Skalarprodukt < 0, dann in negative Richtung.
        if (parmLT(skalar, 0.0)) kollinearFaktor *= -1.0;
        return (kollinear);
    } // Ende boolean vektorenKollinear(Punkt3d a, Punkt3d b)

    /**
     * Die selbe Funktion wie vektorenKollinear, nur dass der Faktor Länge(b) / Länge(a)
     * in f[0] übertragen wird; er ist negativ, wenn das Skalarprodukt kleiner Null ist.
     *
     * @param a
     * @param b
     * @param f
     * @return true oder false.
     */
    public static boolean vektorenKollinear(Punkt3d a, Punkt3d b, double[] f) {
        Punkt3d aN = new Punkt3d(), bN = new Punkt3d(), bNO = new Punkt3d();
        boolean kollinear = true;

        // Reset first, so a zero vector returns true with f[0] = 0.
        f[0] = 0.0;
        // Ein Null-Vektor gilt als kollinear zu jedem Vektor.
        if (nullVektor(a)) return (true);
        if (nullVektor(b)) return (true);

        aN.copy(a);
        aN.einheitsVektor();
        bN.copy(b);
        bN.einheitsVektor();
        bNO.copy(bN);
        bNO.sMult(-1.0);
        // Einheitsvektoren vergleichen, auch mit umgekehrter Richtung.
        if (!vektorenGleich(aN, bN) && !vektorenGleich(aN, bNO))
            kollinear = false;

        double skalar;
        skalar = skalarProdukt(a, b);
        f[0] = b.laenge() / a.laenge();
        if (parmLT(skalar, 0.0)) f[0] *= -1.0;
        return (kollinear);
    } // Ende boolean vektorenKollinear(Punkt3d a, Punkt3d b, double[] f)


    public static boolean vektorenKollinear(Punkt2d a, Punkt2d b, double[] f) {
        Punkt2d aN = new Punkt2d(), bN = new Punkt2d(), bNO = new Punkt2d();
        boolean kollinear = true;

        f[0] = 0.0;
        // Ein Null-Vektor gilt als kollinear zu jedem Vektor.
        if (nullVektor(a)) return (true);
        if (nullVektor(b)) return (true);

        aN.copy(a);
        aN.einheitsVektor();
        bN.copy(b);
        bN.einheitsVektor();
        bNO.copy(bN);
        bNO.sMult(-1.0);
        // Einheitsvektoren vergleichen, auch mit umgekehrter Richtung.
        if (!vektorenGleich(aN, bN) && !vektorenGleich(aN, bNO))
            kollinear = false;

        double skalar;
        skalar = skalarProdukt(a, b);
        f[0] = b.laenge() / a.laenge();
        if (parmLT(skalar, 0.0)) f[0] *= -1.0;
        return (kollinear);
    } // Ende vektorenKollinear(Punkt2d a, Punkt2d b, double[] f)

    /**
     * Gibt true zurück, wenn sich die drei Punkte auf einer Geraden befinden, ansonsten false;
     *
     * @param a
     * @param b
     * @param c
     * @return true oder false.
     */
    public static boolean aufEinerGeraden(Punkt2d a, Punkt2d b, Punkt2d c) {
        double[] faktor = new double[1];
        Punkt2d ab = new Punkt2d(), ac = new Punkt2d();

        // If b or c coincides with a, one difference is a zero vector, and the three points count
        // as on one line. For example, (0,0), (1,1) and (3,3) give true.
        vDifferenz2d(b, a, ab);
        vDifferenz2d(c, a, ac);
        return (vektorenKollinear(ab, ac, faktor));

    } // Ende boolean aufEinerGeraden(Punkt2d a, Punkt2d b, Punkt2d c)

    /**
     * Schneidet die Gerade g mit dem achsenparallelen Quader. s1 und s2 erhalten die
     * Schnittpunkte, zweiSchnittpunkte[0] ist true, wenn zwei verschiedene Schnittpunkte
     * gefunden wurden.
     * Die Eckpunkte des Quaders werden dabei geordnet; ist der Quader in einer Achse flach
     * und die Gerade parallel zu einer anderen Achse, wird er in dieser Achse um 1 aufgeweitet.
     *
     * @return true, wenn es mindestens einen Schnittpunkt gibt.
     */
    public static boolean schnittGQ(Gerade3d g, Quader quader, Punkt3d s1, Punkt3d s2,
            boolean[] zweiSchnittpunkte) {
        zweiSchnittpunkte[0] = false;
        Ebene ebene = new Ebene();
        Punkt3d p = new Punkt3d();
        Punkt3d lot = new Punkt3d();
        int anzahl;

        // This reorders the caller's box corners in place, and the widening below can move pvor by
        // 1.0, so the caller's Quader is changed after the call; schnittSQ passes its box straight
        // through.
        ordne(quader.phul, quader.pvor);

        boolean flachX = quader.pvor.x - quader.phul.x < 1e-07;
        boolean flachY = quader.pvor.y - quader.phul.y < 1e-07;
        boolean flachZ = quader.pvor.z - quader.phul.z < 1e-07;

        boolean parallelX = vektorenKollinear(g.r, NORM3DX);
        boolean parallelY = vektorenKollinear(g.r, NORM3DY);
        boolean parallelZ = vektorenKollinear(g.r, NORM3DZ);

        // Only pvor is widened, and only in a flat axis other than the one the line runs along. A
        // zero direction g.r counts as parallel to all three axes.
        if (parallelX) {
            if (flachY) quader.pvor.y = quader.pvor.y + 1.0;
            if (flachZ) quader.pvor.z = quader.pvor.z + 1.0;
        }
        if (parallelY) {
            if (flachX) quader.pvor.x = quader.pvor.x + 1.0;
            if (flachZ) quader.pvor.z = quader.pvor.z + 1.0;
        }
        if (parallelZ) {
            if (flachX) quader.pvor.x = quader.pvor.x + 1.0;
            if (flachY) quader.pvor.y = quader.pvor.y + 1.0;
        }

        p.x = 0.0;
        p.y = 0.0;
        p.z = 0.0;

        // Ebene z = phul.z
        ebene.a.x = 0.0;
        ebene.a.y = 0.0;
        ebene.a.z = quader.phul.z;
        ebene.r1.x = 1.0;
        ebene.r1.y = 0.0;
        ebene.r1.z = 0.0;
        ebene.r2.x = 0.0;
        ebene.r2.y = 1.0;
        ebene.r2.z = 0.0;
        // A face is skipped when the direction has almost no component across it (limit 1e-07),
        // which keeps t from a division by a near-zero value.
        if (Math.abs(g.r.z) > 1e-07) {
            // t is the line parameter at which the face is reached. For example, a = (0,0,-1), r =
            // (0,0,2) and phul.z = 0 give t = 0.5 and p = (0,0,0).
            double t = (quader.phul.z - g.a.z) / g.r.z;
            p.x = g.a.x + g.r.x * t;
            p.y = g.a.y + t * g.r.y;
            p.z = quader.phul.z;
            // Besides lying in the box, with a tolerance of 1e-07, the point must lie within 0.001
            // of the face plane.
            if (istImQuader(quader.phul, quader.pvor, p) && abstandPE(p, ebene, lot) < 0.001) {
                // Erster gefundener Schnittpunkt.
                s1.copy(p);
                anzahl = 1;
            } else {
                anzahl = 0;
            }
        } else {
            anzahl = 0;
        }

        // Ebene z = pvor.z
        ebene.a.x = 0.0;
        ebene.a.y = 0.0;
        ebene.a.z = quader.pvor.z;
        ebene.r1.x = 1.0;
        ebene.r1.y = 0.0;
        ebene.r1.z = 0.0;
        ebene.r2.x = 0.0;
        ebene.r2.y = 1.0;
        ebene.r2.z = 0.0;
        if (Math.abs(g.r.z) > 1e-07) {
            double t = (quader.pvor.z - g.a.z) / g.r.z;
            p.x = g.a.x + g.r.x * t;
            p.y = g.a.y + t * g.r.y;
            p.z = quader.pvor.z;
            if (istImQuader(quader.phul, quader.pvor, p) && abstandPE(p, ebene, lot) < 0.001) {
                // anzahl is at most 1 before each increment, because the later faces are gated by
                // anzahl < 2, so default is never reached.
                switch (++anzahl) {
                    case 1:
                        s1.copy(p);
                        break;
                    case 2:
                        // Derselbe Punkt wie der erste Schnittpunkt wird nicht doppelt gezählt.
                        if (abstand(s1, p) < 1e-05) {
                            anzahl = 1;
                            break;
                        }
                        s2.copy(p);
                        break;
                    default:
                        break;
                }
            }
        }

        // Ebene y = phul.y
        if (anzahl < 2) {
            ebene.a.x = 0.0;
            ebene.a.y = quader.phul.y;
            ebene.a.z = 0.0;
            ebene.r1.x = 1.0;
            ebene.r1.y = 0.0;
            ebene.r1.z = 0.0;
            ebene.r2.x = 0.0;
            ebene.r2.y = 0.0;
            ebene.r2.z = 1.0;
            if (Math.abs(g.r.y) > 1e-07) {
                double t = (quader.phul.y - g.a.y) / g.r.y;
                p.x = g.a.x + g.r.x * t;
                p.z = g.a.z + t * g.r.z;
                p.y = quader.phul.y;
                if (istImQuader(quader.phul, quader.pvor, p) && abstandPE(p, ebene, lot) < 0.001) {
                    switch (++anzahl) {
                        case 1:
                            s1.copy(p);
                            break;
                        case 2:
                            if (abstand(s1, p) < 1e-05) {
                                anzahl = 1;
                                break;
                            }
                            s2.copy(p);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        // Ebene y = pvor.y
        if (anzahl < 2) {
            ebene.a.x = 0.0;
            ebene.a.y = quader.pvor.y;
            ebene.a.z = 0.0;
            ebene.r1.x = 1.0;
            ebene.r1.y = 0.0;
            ebene.r1.z = 0.0;
            ebene.r2.x = 0.0;
            ebene.r2.y = 0.0;
            ebene.r2.z = 1.0;
            if (Math.abs(g.r.y) > 1e-07) {
                double t = (quader.pvor.y - g.a.y) / g.r.y;
                p.x = g.a.x + g.r.x * t;
                p.z = g.a.z + t * g.r.z;
                p.y = quader.pvor.y;
                if (istImQuader(quader.phul, quader.pvor, p) && abstandPE(p, ebene, lot) < 0.001) {
                    switch (++anzahl) {
                        case 1:
                            s1.copy(p);
                            break;
                        case 2:
                            if (abstand(s1, p) < 1e-05) {
                                anzahl = 1;
                                break;
                            }
                            s2.copy(p);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        // Ebene x = phul.x
        if (anzahl < 2) {
            ebene.a.x = quader.phul.x;
            ebene.a.y = 0.0;
            ebene.a.z = 0.0;
            ebene.r1.x = 0.0;
            ebene.r1.y = 1.0;
            ebene.r1.z = 0.0;
            ebene.r2.x = 0.0;
            ebene.r2.y = 0.0;
            ebene.r2.z = 1.0;
            if (Math.abs(g.r.x) > 1e-07) {
                double t = (quader.phul.x - g.a.x) / g.r.x;
                p.x = quader.phul.x;
                p.y = g.a.y + g.r.y * t;
                p.z = g.a.z + t * g.r.z;
                if (istImQuader(quader.phul, quader.pvor, p) && abstandPE(p, ebene, lot) < 0.001) {
                    switch (++anzahl) {
                        case 1:
                            s1.copy(p);
                            break;
                        case 2:
                            if (abstand(s1, p) < 1e-05) {
                                anzahl = 1;
                                break;
                            }
                            s2.copy(p);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        // Ebene x = pvor.x
        if (anzahl < 2) {
            ebene.a.x = quader.pvor.x;
            ebene.a.y = 0.0;
            ebene.a.z = 0.0;
            ebene.r1.x = 0.0;
            ebene.r1.y = 1.0;
            ebene.r1.z = 0.0;
            ebene.r2.x = 0.0;
            ebene.r2.y = 0.0;
            ebene.r2.z = 1.0;
            if (Math.abs(g.r.x) > 1e-07) {
                double t = (quader.pvor.x - g.a.x) / g.r.x;
                p.x = quader.pvor.x;
                p.y = g.a.y + g.r.y * t;
                p.z = g.a.z + t * g.r.z;
                if (istImQuader(quader.phul, quader.pvor, p) && abstandPE(p, ebene, lot) < 0.001) {
                    switch (++anzahl) {
                        case 1:
                            s1.copy(p);
                            break;
                        case 2:
                            if (abstand(s1, p) < 1e-05) {
                                anzahl = 1;
                                break;
                            }
                            s2.copy(p);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        // zweiSchnittpunkte is true only for two points more than 1e-05 apart. With a single hit,
        // s2 is not written.
        boolean schnittExists = anzahl > 0;
        zweiSchnittpunkte[0] = anzahl == 2;
        return (schnittExists);
    } // Ende boolean schnittGQ(Gerade3d g, Quader quader, Punkt3d s1, Punkt3d s2, boolean[] zweiSchnittpunkte)

    /**
     * Gibt, nachdem schnittSQ aufgerufen wurde, genau dann true zurück, wenn P1 innerhalb der
     * Box liegt, sonst false.
     *
     * @return
     */
    public static boolean getp1InBox() {
        return (p1InBox);
    }

    /**
     * Gibt, nachdem schnittSQ aufgerufen wurde, genau dann true zurück, wenn P2 innerhalb der
     * Box liegt, sonst false.
     *
     * @return
     */
    public static boolean getp2InBox() {
        return (p2InBox);
    }

    /**
     * Abstand des Punktes p von der Geraden g. lot erhält den Lotfußpunkt.
     */
    public static double abstandPG(Punkt3d p, Gerade3d g, Punkt3d lot) {
        Punkt3d v1 = new Punkt3d(), v2 = new Punkt3d();
        double l;

        vDifferenz(p, g.a, v1);
        v2.copy(g.r);
        // l is the projection of p onto the direction. For example, p = (1,2,0), a = 0 and r =
        // (2,0,0) give l = 2/4 = 0.5, lot = (1,0,0) and distance 2. A zero r gives 0.0/0.0 = NaN.
        l = skalarProdukt(v1, v2) / skalarProdukt(v2, v2);
        sMult(l, g.r, lot);
        vSumme(g.a, lot, lot);
        return (abstand(p, lot));
    }

    public static boolean schnittSQ(Punkt3d p1, Punkt3d p2, Quader quader, Punkt3d s1, Punkt3d s2) {

        Gerade3d g = new Gerade3d();
        Punkt3d schnitt1 = new Punkt3d(), schnitt2 = new Punkt3d();
        boolean schnittExists = true, zweiSchnittpunkte[] = new boolean[1];

        p1InBox = istImQuader(quader.phul, quader.pvor, p1);
        p2InBox = istImQuader(quader.phul, quader.pvor, p2);

        // If both ends are inside, the segment is returned unclipped and the box is not touched.
        if (p1InBox && p2InBox) {
            s1.copy(p1);
            s2.copy(p2);
        } else {
            g.a.copy(p1);
            g.r.copy(vDifferenz(p2, p1));

            if (schnittGQ(g, quader, schnitt1, schnitt2, zweiSchnittpunkte)) {
                boolean schnitt1InRand, schnitt2InRand;

                // "InRand" here means inside the bounding box of p1 and p2, so the hit lies on the
                // segment and not just on the infinite line.
                schnitt1InRand = istImQuader(p1, p2, schnitt1);
                schnitt2InRand = istImQuader(p1, p2, schnitt2);

                // Die Gerade schneidet die Box irgendwo.
                // Entweder sind
                // a) beide Punkte ausserhalb der Box
                // b) ein Punkt innerhalb der Box.
                // und es muessen noch die Schnittpunkte im Rand der Strecke abgespeichert werden
                if (!p1InBox && !p2InBox) {
                    // If both ends are outside, the segment needs two distinct hits that both lie
                    // within its own bounding box. A segment that only touches a corner gives
                    // false.
                    schnittExists = (schnitt1InRand && schnitt2InRand && zweiSchnittpunkte[0]);
                    if (schnittExists)
                        if (istImQuader(p1, schnitt2, schnitt1)) {
                            s1.copy(schnitt1);
                            s2.copy(schnitt2);
                        } else {
                            s1.copy(schnitt2);
                            s2.copy(schnitt1);
                        }
                } else if (schnitt1InRand && schnitt2InRand) {
                    s1.copy(schnitt1);
                    s2.copy(schnitt2);
                } else {
                    // With one end inside, that end is paired with whichever hit lies on the
                    // segment. The other hit is beyond the outside end.
                    if (p1InBox) {
                        if (istImQuader(p1, p2, schnitt1)) {
                            s1.copy(p1);
                            s2.copy(schnitt1);
                        } else {
                            s1.copy(p1);
                            s2.copy(schnitt2);
                        }
                    }
                    if (p2InBox) {
                        if (istImQuader(p1, p2, schnitt1)) {
                            s1.copy(schnitt1);
                            s2.copy(p2);
                        } else {
                            s1.copy(schnitt2);
                            s2.copy(p2);
                        }
                    }
                }
            } // Ende if (Schnitt ist vorhanden)
            else schnittExists = false;
        }
        return (schnittExists);
    } // Ende boolean schnittSQ(Punkt3d p1, Punkt3d p2, Quader quader, Punkt3d s1, Punkt3d s2)

    /**
     * Gibt den Bereich (True) zurück, in dem sich zwei 1d-Intervalle schneiden:
     * Beispiel:
     * [-3,0] und [0,2] haben keinen Schnitt. Dies gilt für alle
     * Intervalle, die sich nur an einer Stelle berühren.
     * Alle Intervalle, die <b>echt</b> überlappen werden als Schnitt
     * angesehen.
     *
     * @param i1
     * @param i2
     * @param ri erhält den Schnitt
     */
    public static boolean intervallSchnitt(Intervall1d i1, Intervall1d i2, Intervall1d ri) {
        // Berührende Intervalle werden nicht als Schnitt angesehen.

        // Keine Überlappung am rechten Rand?
        if (i1.r <= i2.l) return (false);
        // Kein Überlappen am linken Rand
        else if (i1.l >= i2.r) return (false);
            // Also entweder vollständig innerhalb oder Überlappung an
            // mindestens einem der Ränder.
        else {
            ri.l = (i1.l > i2.l) ? i1.l : i2.l;
            ri.r = (i1.r < i2.r) ? i1.r : i2.r;
            return (true);
        }
    } // Ende boolean intervallSchnitt(Intervall1d i1, Intervall1d i2, Intervall1d ri)

    public static boolean p3dSchonInPunkteListe(Punkt3d p, Vector<PunktTyp3d> liste) {

        int listenLaenge, i;
        boolean schonInListe = false;

        // This is a linear search that stops at the first match. An empty list gives false.
        for (listenLaenge = liste.size(), i = 0; (i < listenLaenge) && (!schonInListe); i++)
            if (punktePraktischGleich(liste.get(i).p, p))
                schonInListe = true;

        return (schonInListe);
    } // Ende boolean p3dSchonInPunkteListe(Punkt3d p, Vector<PunktTyp3d> liste)

    public static boolean p3dSchonInListe(Punkt3d p, Vector<Punkt3d> liste) {

        int listenLaenge, i;
        boolean schonInListe = false;

        for (listenLaenge = liste.size(), i = 0; (i < listenLaenge) && (!schonInListe); i++)
            if (punktePraktischGleich(liste.get(i), p))
                schonInListe = true;

        return (schonInListe);
    } // Ende boolean p3dSchonInListe(Punkt3d p, Vector<Punkt3d> liste)

    public static boolean p2dSchonInListe(Vector<Punkt2d> liste, Punkt2d p) {

        int listenLaenge, i;
        boolean schonInListe = false;

        for (listenLaenge = liste.size(), i = 0; (i < listenLaenge) && (!schonInListe); i++)
            if (punktePraktischGleich2d(liste.get(i), p))
                schonInListe = true;

        return (schonInListe);
    } // Ende p2dSchonInListe(Vector<Punkt2d> liste, Punkt2d p)

    public static boolean p2dSchonInListe(P2dListenTyp e, Punkt2d p) {

        boolean schonInListe = false;

        // The search follows nach from e only, so nodes before e are not checked. An empty list
        // (null) gives false.
        while ((e != null) && (!schonInListe)) {
            if (punktePraktischGleich2d(e.p, p))
                schonInListe = true;
            else e = e.nach;
        }
        return (schonInListe);
    } // Ende p2dSchonInListe(P2dListenTyp e, Punkt2d p)

    /**
     * Sortiert die Elemente der Liste z.B. bei einem Polygon aufsteigend nach X
     *
     * @param e
     */
    public static void sortiereP2dListeNachX(P2dListenTyp e) {

        Punkt2d pTmp = new Punkt2d(0.0, 0.0);

        boolean getauscht;

        if (e == null) return;

        // This is a bubble sort that swaps the points between nodes, not the nodes themselves, so
        // the links stay as they are. The strict < keeps equal x values in their order. Only nodes
        // from e onward are sorted.
        do {
            getauscht = false;
            P2dListenTyp lauf = e;
            while (lauf != null) {
                if (lauf.nach != null)
                    if (lauf.nach.p.x < lauf.p.x) {
                        pTmp.copy(lauf.nach.p);
                        lauf.nach.p.copy(lauf.p);
                        lauf.p.copy(pTmp);
                        getauscht = true;
                    } // Ende if (lauf.nach.p.x < lauf.p.x)
                lauf = lauf.nach;
            } // Ende while (lauf != null)
        } while (getauscht);
    } // Ende void sortiereP2dListeNachX(P2dListenTyp e)

    public static P2dListenTyp fuegeAnP2dListenRec(P2dListenTyp e, Punkt2d p) {

        P2dListenTyp neuesE = new P2dListenTyp();

        // The new node becomes the last one after e, and e.nach is overwritten with it. A null e
        // starts a new list with this single node.
        neuesE.vor = e;
        neuesE.nach = null;
        neuesE.p.copy(p);
        if (e != null) e.nach = neuesE;
        return (neuesE);
    } // Ende P2dListenTyp fuegeAnP2dListenRec(P2dListenTyp e, Punkt2d p)

    public static boolean verschaerftNull(double a) {

        // This limit is much tighter than the 1e-07 used by the other checks here.
        return (Math.abs(a) <= 1e-15);

    } // Ende boolean verschaerftNull(double a)

    public static void ordneX(Punkt2d p1, Punkt2d p2) {
        double d;

        // Only x is swapped and y stays with its point. For example, (5,1) and (2,7) become (2,1)
        // and (5,7).
        if (p1.x > p2.x) {
            d = p1.x;
            p1.x = p2.x;
            p2.x = d;
        }
    } // Ende void ordneX(Punkt2d p1, Punkt2d p2)

  // **************************************
// /////////////// M E T H O D E N



  public static void ordneX(Punkt3d fix, Punkt3d bew) {
    // Only x is swapped. Through ordne, fix ends with the per-axis minima and bew with the maxima:
    // (3,1,5) and (2,4,0) become (2,1,0) and (3,4,5).
    double h;
    if (fix.x > bew.x) {
      h = fix.x;
      fix.x = bew.x;
      bew.x = h;
    }
  }

  public static void ordneY(Punkt2d p1, Punkt2d p2) {
    double h;
    if (p1.y > p2.y) {
      h = p1.y;
      p1.y = p2.y;
      p2.y = h;
    }
  }
  public static void ordneY(Punkt3d fix, Punkt3d bew) {
    double h;
    if (fix.y > bew.y) {
      h = fix.y;
      fix.y = bew.y;
      bew.y = h;
    }
  }

  public static void ordneZ(Punkt3d fix, Punkt3d bew) {
    double h;
    if (fix.z > bew.z) {
      h = fix.z;
      fix.z = bew.z;
      bew.z = h;
    }
  }

  /**
   * Arrays of any length but 2 are left unchanged.
   */
  public static void ordne(double[] intervall) {
    double h;
    if (intervall.length == 2) {
      h = intervall[0];
      if (intervall[0] > intervall[1]) {
        intervall[0] = intervall[1];
        intervall[1] = h;
      }
    }
  }

  public static void ordne(Punkt2d rand1, Punkt2d rand2) {
    ordneX(rand1, rand2);
    ordneY(rand1, rand2);
  }

  public static void ordne(Punkt3d rand1, Punkt3d rand2) {
    ordneX(rand1, rand2);
    ordneY(rand1, rand2);
    ordneZ(rand1, rand2);
  }

  /**
   * NumberFormat.parse reads a leading number and ignores the rest, so "12abc" counts as a number;
   * null and "" give false. Separators follow the default locale.
   */
  public static boolean istZahl(String zeichkfg) {
  // wendet auf einen String NumberFormat.parse an, den String-Arge in einen double wandeln
    boolean lc = false;
    try {
      lc = true;
      double x = NumberFormat.getInstance().parse(zeichkfg.toUpperCase()).doubleValue();
    } catch (Exception  e) {lc = false;}
    return lc;
  }

  /**
   * Example: 12345.0 formats as 1.234500E+04 and yields "4"; 0.00001 yields "-5". NaN and infinity
   * contain no exponent and yield "0".
   */
  public static String maxExp(double z) {
    String s = String.format("%e", z).toUpperCase();
    String expo = s.substring(s.indexOf('E') +1);
    if (expo.charAt(0) == '+') expo = expo.substring(1);
    int lc = 0;
    try { lc = Integer.parseInt(expo);
    } catch (Exception ignored) { }
    expo = Integer.toString(lc);
    return expo;
  }


  /**
   * Inclusive; a negative epsilon never matches.
   */
  public static boolean absKleinerGleich(double a, double b, double epsilon) {
    boolean lc;
    lc = (Math.abs(b - a) <= epsilon);
    return lc;
  }

    /**
     * The given node counts once, then every node before and after it. Example: starting in the
     * middle of three nodes gives 1 + 1 + 1 = 3; null gives 0.
     */
    public static int anzahlInListe(P2dListenTyp welcheListe) {
    if (welcheListe == null) return 0;
    // erst nach vorne zaehlen, dann nach hinten
    int anz = 1;
    P2dListenTyp hilf = welcheListe;
    while (hilf.vor != null) {
      anz++;
      hilf = hilf.vor;
    }
    hilf = welcheListe;
    while (hilf.nach != null) {
      anz++;
      hilf = hilf.nach;
    }

    return anz;
  }



  /**
   * ab needs at least two slots and may be written even when false is returned.
   */
  public static boolean zerlegungBzglV1V2(
    Punkt3d angesteuert, Punkt3d v1, Punkt3d v2, double[] ab) {
    // zerlegt angesteuert = a * v1 + b * v2 und trifft eine Aussage, ob das klappt;
    // zuerst wird geprueft, ob die drei Vektoren komplanar sind, dann werden bis zu drei
    // zweispaltige LGS geloest
    // ---
    boolean lc;

   // Without coplanarity no system is solved and ab stays untouched.
   lc = vektorenKomplanar(angesteuert, v1, v2);

   if (lc) {
       //zuerst a und b in x,y
       try {
         Punkt2d reduziert = loeseLGS2d(v1.x, v2.x, v1.y, v2.y, angesteuert.x, angesteuert.y);
         ab[0] = reduziert.x;
         ab[1] = reduziert.y;
       } catch (Exception ignored) {
         lc = false;
       }
       if (!lc) {
         lc = false;
         // fuer x,z
         try {
              Punkt2d reduziert = loeseLGS2d(v1.x, v2.x, v1.z, v2.z, angesteuert.x, angesteuert.z);
           ab[0] = reduziert.x;
           ab[1] = reduziert.y;
           lc = true;
         } catch (Exception ignored) {  }
       }
       if (!lc) {
         lc = false;
         // fuer y,z
         try {
           Punkt2d reduziert = loeseLGS2d(v1.y, v2.y, v1.z, v2.z, angesteuert.y, angesteuert.z);
           ab[0] = reduziert.x;
           ab[1] = reduziert.y;
           lc = true;
         } catch (Exception ignored) {  }
       }
   }

   // A solution of one projection may fit two coordinates but miss the third; this check compares
   // all three with a strict 1e-7.
   if (lc) {
       // nochmal als sicherungscheck: a * v1 + b * v2 = angesteuert
       Punkt3d kont = new Punkt3d();
       berechneLinearKombi(ab[0], v1, ab[1], v2, kont);
       lc = punktePraktischGleich(angesteuert, kont);;
   }

   return lc;
  }

  /**
   * True within 1e-7 of the nearest whole number.
   */
  public static boolean fastGanzeZahl(double d) {
    return absKleinerGleich(d, Math.round(d), 1e-07);
  }

  /**
   * The sign is kept: frac(2.7) = 2.7 - 3 + 1 = 0.7, frac(-2.7) = -0.7.
   */
  public static double frac(double ich) {
    // = ich - (double) trunc(ich);
     int vorzeichen = 0;
     if (ich < 0.0) vorzeichen = 1;
     if (vorzeichen == 1) ich *= -1.0;
    double lc = Math.round(ich);
    if (lc > ich) {
      lc = ich - lc + 1.0;
    } else {
      lc = ich - lc;
    }
    if (vorzeichen == 1) lc *= -1.0;
    return lc;
  }

  /**
   * Negative values are mirrored, so this rounds toward zero: 2.73 rounds to 3, which is too
   * large, giving 2.
   */
  public static long trunc(double ich) {
    // trunc(0,73) -> 0, trunc(2,73) -> 2, trunc(-0.73) -> 0, trunc(-1,42) -> -1
     int vorzeichen = 0;
     if (ich < 0.0) vorzeichen = 1;
     if (vorzeichen == 1) ich *= -1.0;
    long lc = Math.round(ich);
    if (lc > ich) lc = lc - 1L;
    if (vorzeichen == 1) lc *= -1L;
    return lc;
  }

  /**
   * Snaps only when both fractional parts lie within 0.2 of a whole number; otherwise was stays a
   * copy of p and false comes back. Example: (-0.1, 1.9) has floors -1 and 1, remainders 0.9 each,
   * and becomes (0, 2).
   */
  public static boolean fangeGanzzahlig(Punkt2d p, Punkt2d was) {
  // /////////////////////////////////////////////////////////////
  // der Punkt soll an das Gitter gefangen werden, so streng, dass er
  // letztlich ganzzahlig ist
    boolean lc;
    was.copy(p);
    // ganzzahliger Anteil:
    double gx = Math.floor(p.x);
    double gy = Math.floor(p.y);
    double rx = p.x - gx;
    double ry = p.y - gy;
    lc = true;
    if (rx >= 0.8) {
      if (ry >= 0.8) {
        was.x = gx + 1.0; was.y = gy + 1.0;
      } else if (ry <= 0.2) {
        was.x = gx + 1.0; was.y = gy;
      } else {
        lc = false;
      }
    } else if (rx <= 0.2) {
      if (ry <= 0.2) {
        was.x = gx; was.y = gy;
      } else if (ry >= 0.8) {
        was.x = gx; was.y = gy + 1.0;
      } else {
        lc = false;
      }
    } else {
      lc = false;
    }

    return lc;
  }

  /**
   * Tolerance 1e-7, inclusive, the same as parmNotZero and parmEq use.
   */
  public static boolean parmZero(double x) {
    return (Math.abs(x) <= 0.0000001);
  }

  public static boolean parmNotZero(double x) {
    return (Math.abs(x) > 0.0000001);
  }

  public static boolean parmEq(double x, double y) {
    return (Math.abs(x - y) <= 0.0000001);
  }

  /**
   * Both ends inclusive; with l > r no z lies inside.
   */
  public static boolean liegtImIntervall(double z, Intervall1d intervall) {
    return (z >= intervall.l && z <= intervall.r);
  }

  public static boolean istImRechteck(Punkt2d p, Rechteck2d re) {
    return (    (liegtZwischen(re.p1.x, re.p2.x, p.x))
            &&  (liegtZwischen(re.p1.y, re.p2.y, p.y))
    );
  }

  /**
   * randWeite widens every side; a negative value shrinks the rectangle.
   */
  public static boolean istImRechteck(Punkt2d p, Rechteck2d re, double randWeite ){
       return (    (liegtZwischen(re.p1.x - randWeite, re.p2.x + randWeite, p.x))
               &&  (liegtZwischen(re.p1.y- randWeite, re.p2.y+randWeite, p.y))
       );
   }

  public static boolean istImRechteck(Punkt2d p, Rechteck2d re, double randWeiteX, double randWeiteY ){
    return (    (liegtZwischen(re.p1.x - randWeiteX, re.p2.x + randWeiteX, p.x))
            &&  (liegtZwischen(re.p1.y- randWeiteY, re.p2.y+randWeiteY, p.y))
    );
  }

  public static boolean istImIntervall2d(Punkt2d p, Intervall2d i) {
    return (   liegtZwischen(i.x.l, i.x.r, p.x)
            && liegtZwischen(i.y.l, i.y.r, p.y));
  }

  public static boolean istImIntervall2d(Punkt2d p, Intervall2d i, double rand) {
    return (   liegtZwischen(i.x.l - rand, i.x.r + rand, p.x)
            && liegtZwischen(i.y.l - rand, i.y.r + rand, p.y));
  }


  /**
   * vekG minus vekZ, the vector from vekZ to vekG.
   */
  public static Punkt2d vDifferenz2d(Punkt2d vekG, Punkt2d vekZ) {
    return new Punkt2d(vekG.x - vekZ.x, vekG.y - vekZ.y);
  }

  public static void vDifferenz2d(Punkt2d vEnd, Punkt2d vAnfang, Punkt2d differenz) {
    // vom Anfang zum Ende
    differenz.x = vEnd.x - vAnfang.x;
    differenz.y = vEnd.y - vAnfang.y;
  }

  public static boolean punktePraktischGleich2d(Punkt2d c, Punkt2d d) {
    return (parmEq(c.x, d.x) && parmEq(c.y, d.y));
  }

/**
 * Strict < here, unlike parmEq, which is inclusive.
 */
public static boolean punktePraktischGleich(Punkt3d a, Punkt3d b) {
  double feh = 0.0000001;
  if (!(Math.abs(b.x - a.x) < feh))           { return false; }
  else if (!(Math.abs(b.y - a.y) < feh))      { return false; }
  else if (!(Math.abs(b.z - a.z) < feh))      { return false; }
  else                                        { return true;  }
}

  private static double schn_G_Hori(Punkt2d p1, Punkt2d p2, double wasAbi) {
  // berechnet den x-Wert des Schnittpunktes, an dem der zur x-Achse parallele y-Wert wasAbi geschnitten wird
  // resultat parallel + in anzL
  // Wenn schon identisch, eine unendliche Anzahl - darueber schweigt sich der Wert aus
    anzL = 0;
    double surr = 0.0;
    if (KHMath.parmZero(p2.y)) {
    // unmoegliche Vorgabe
      if (KHMath.parmZero(p2.x)) return surr;
      // die Gerade ist eine Parallele zur x-Achse, kann also h entweder gar nicht oder haufenweise schneiden
      if (KHMath.parmEq(wasAbi, p1.y)) {
        anzL = 3;
        surr = p1.x;
      }
    } else {
      // Example: p1 = (0,0), p2 = (2,1), wasAbi = 3 gives t = 3 and x = 6.
      double t = (wasAbi - p1.y)/p2.y;
      surr = p1.x + (t * p2.x);
      anzL = 1;
    }
    return surr;
  }
  private static double schn_G_Verti(Punkt2d p1, Punkt2d p2, double wasAbi) {
  // /////////////////////////////////////////////////////////////////////////////
  // berechnet den y-Wert des Schnittpunktes, an dem die zu y parallele x-Koordinate wasAbi geschnitten wird
    // resultat parallel + in anzL
    // Wenn schon alle=x ist, eine unendliche Anzahl - siehe Wert
    anzL = 0;
    double surr = 0.0;
    if (KHMath.parmZero(p2.x)) {
    // unmoegliche Vorgabe
      if (!KHMath.parmZero(p2.y)) {
      // die Gerade ist eine Parallele zur y-Achse
        if (KHMath.parmEq(wasAbi, p1.x)) {
          // sie liegt bereits richtig, also unendlich viele, hier jetzt einen theoretischen Wert
          anzL = 3;
          surr = p1.y;
        } else return (surr);
      }
    } else {
      // Example: p1 = (1,0), p2 = (2,4), wasAbi = 5 gives t = 2 and y = 8.
      double t = (wasAbi - p1.x)/p2.x;
      surr = p1.y + (t * p2.y);
      anzL = 1;
    }
    return surr;
  }

  /**
   * Vertical sides are checked first, then horizontal ones. An anzL of 3 from any side returns
   * that whole side at once, so a line lying on a vertical edge never reaches the horizontal
   * checks.
   */
  private static Rechteck2d schGR2dParameterform(
    Punkt2d vastP1, Punkt2d richtungV1, Rechteck2d quads, boolean[] schneiden) {
  // //////////////////////////////////////////////////////////////////////////
  // schneidet die Gerade vastP1 + t * richtungV1 mit den Raendern des Rechtecks quads.
  // liegt die Gerade auf einer Rechteckseite, so wird diese Seite zurueckgegeben.
  // sonst stehen in p1 und p2 des Ergebnisses die Schnittpunkte (bei nur einem Punkt zweimal derselbe);
  // schneiden[0] meldet, ob es einen Schnitt gibt

    Rechteck2d schnitt = new Rechteck2d();
    Punkt2d kand1 = new Punkt2d(0.0, 0.0);
    Punkt2d kand2 = new Punkt2d(0.0, 0.0);
    Punkt2d kand3 = new Punkt2d(0.0, 0.0);
    Punkt2d kand4 = new Punkt2d(0.0, 0.0);
    Punkt2d inHelpX = new Punkt2d(0.0, 0.0);

    anzP = 0;
    schneiden[0] = false;

  // ////////////// Rechteck vertikal
    double schnitt1 = schn_G_Verti(vastP1, richtungV1, quads.p1.x);
    if (anzL == 3) {
      // Linie parallel zum Rand, Schnittstrecke an diesem:
      schnitt.p1.x = quads.p1.x;
      schnitt.p1.y = quads.p1.y;
      schnitt.p2.x = quads.p1.x;
      schnitt.p2.y = quads.p2.y;
      anzP = 2;
      schneiden[0] = true;
      return schnitt;
    } else if (anzL == 1) {
      anzP = 1;
      kand1.x = quads.p1.x;
      kand1.y = schnitt1;
    }
    double schnitt2 = schn_G_Verti(vastP1, richtungV1, quads.p2.x);
    if (anzL == 3) {
      // Linie parallel zum Rand, Schnittstrecke an diesem:
      schnitt.p1.x = quads.p2.x;
      schnitt.p1.y = quads.p1.y;
      schnitt.p2.x = quads.p2.x;
      schnitt.p2.y = quads.p2.y;
      anzP = 2;
      schneiden[0] = true;
      return schnitt;
    } else if (anzL == 1) {
      switch (anzP) {
        case 0:
          anzP = 1;
          kand1.x = quads.p2.x;
          kand1.y = schnitt2;
          break;
        case 1:
          anzP = 2;
          kand2.x = quads.p2.x;
          kand2.y = schnitt2;
          break;
      }
    }

  // ////////////// Rechteck horizontal
    double schnitt3 = schn_G_Hori(vastP1, richtungV1, quads.p1.y);
    if (anzL == 3) {
      // Linie parallel zum Rand, Schnittstrecke an diesem:
      schnitt.p1.x = quads.p1.x;
      schnitt.p1.y = quads.p1.y;
      schnitt.p2.x = quads.p2.x;
      schnitt.p2.y = quads.p1.y;
      anzP = 2;
      schneiden[0] = true;
      return schnitt;
    } else if (anzL == 1) {
      inHelpX.x = schnitt3;
      inHelpX.y = quads.p1.y;
      // A line through a corner meets a vertical and a horizontal side in the same point; the
      // comparisons below keep such a point once, so anzP counts distinct candidates.
      switch (anzP) {
        case 0:
          anzP = 1;
          kand1.copy(inHelpX);
          break;
        case 1:
          if (!punktePraktischGleich2d(inHelpX, kand1)) {
            anzP = 2;
            kand2.copy(inHelpX);
          }
          break;
        case 2:
          // das 2.Paar von Schnittpunkten kann einen der vorherigen
          // erneut bringen - nur ein neuer Punkt wird aufgenommen
          if ( (!punktePraktischGleich2d(inHelpX, kand1)) &&
              (!punktePraktischGleich2d(inHelpX, kand2))
          ) {
            anzP = 3;
            kand3.copy(inHelpX);
          }
          break;
      }
    }

    double schnitt4 = schn_G_Hori(vastP1, richtungV1, quads.p2.y);
    if (anzL == 3) {
        // Linie parallel zum Rand, Schnittstrecke an diesem:
        schnitt.p1.x = quads.p1.x;
        schnitt.p1.y = quads.p2.y;
        schnitt.p2.x = quads.p2.x;
        schnitt.p2.y = quads.p2.y;
        anzP = 2;
        schneiden[0] = true;
        return schnitt;
    } else if (anzL == 1) {
      inHelpX.x = schnitt4;
      inHelpX.y = quads.p2.y;
      switch (anzP) {
        case 0:
          kand1.copy(inHelpX);
          anzP = 1;
          break;
        case 1:
          if (!punktePraktischGleich2d(inHelpX, kand1)) {
            anzP = 2;
            kand2.copy(inHelpX);
          }
          break;
        case 2:
          // nur ein neuer Punkt wird aufgenommen
          if ( (!punktePraktischGleich2d(inHelpX, kand1)) &&
              (!punktePraktischGleich2d(inHelpX, kand2))
          ) {
            anzP = 3;
            kand3.copy(inHelpX);
          }
          break;
        case 3:
          // nur ein neuer Punkt wird aufgenommen
          if ( (!punktePraktischGleich2d(inHelpX, kand1)) &&
              (!punktePraktischGleich2d(inHelpX, kand2)) &&
              (!punktePraktischGleich2d(inHelpX, kand3))
          ) {
            anzP = 4;
            kand4.copy(inHelpX);
          }
          break;
      }
    }

    boolean inR;
    boolean wg;
    boolean ng;
    boolean og;

    // With anzP of 0 or 1, schneiden[0] stays false and schnitt keeps its default points, so a
    // single touching point is not reported as a cut.
    switch (anzP) {
      case 1:
        break;
      case 2:
        // zwei reichen, wenn beide im Rechteck liegen
        inR =  istImRechteck(kand1, quads);
        wg = istImRechteck(kand2, quads);
        if (inR && wg) {
          schnitt.p1.copy(kand1);
          schnitt.p2.copy(kand2);
          schneiden[0] = true;
        }
          break;

      case 3:
          /* zuerst ein Paar nehmen, das komplett im Rechteck liegt,
           * sonst einen einzelnen Punkt im Rechteck
           */
        inR =  istImRechteck(kand1, quads);
        wg = istImRechteck(kand2, quads);
        ng = istImRechteck(kand3, quads);
        if (inR && wg) {
          schnitt.p1.copy(kand1);
          schnitt.p2.copy(kand2);
          schneiden[0] = true;
        } else if (inR && ng) {
          schnitt.p1.copy(kand1);
          schnitt.p2.copy(kand3);
          schneiden[0] = true;
        } else if (wg && ng) {
          schnitt.p1.copy(kand2);
          schnitt.p2.copy(kand3);
          schneiden[0] = true;
        } else {
        // wenn es vom 3er - Paket GENAU einer ist: Treffer!
          if (inR || wg || ng) {
            if (inR) {
              schnitt.p1.copy(kand1);
              schnitt.p2.copy(kand1);
              schneiden[0] = true;
            } else if (wg) {
              schnitt.p1.copy(kand2);
              schnitt.p2.copy(kand2);
              schneiden[0] = true;
            } else {
              schnitt.p1.copy(kand3);
              schnitt.p2.copy(kand3);
              schneiden[0] = true;
            }
          }
        }
        break;

      case 4:
        // mit Toleranz am Rand: der erste Punkt im Rechteck wird p1,
        // der naechste folgende im Rechteck p2
        final double eps = 1e-07;
        // Only this case widens the rectangle by eps on every side, so candidates 1e-7 outside
        // still count.
        inR = istImRechteck(kand1, quads, eps);
        wg = istImRechteck(kand2, quads, eps);
        ng = istImRechteck(kand3, quads, eps);
        og = istImRechteck(kand4, quads, eps);
        // Order decides: the first of kand1..kand4 inside becomes p1, the next later one inside
        // becomes p2; with one inside, p1 and p2 are the same point.
        if (inR) {
          schnitt.p1.copy(kand1);
          schnitt.p2.copy(kand1);
          schneiden[0] = true;
          if (wg) {
            schneiden[0] = true;
            schnitt.p2.copy(kand2);
          } else if (ng) {
            schneiden[0] = true;
            schnitt.p2.copy(kand3);
          } else if (og) {
            schneiden[0] = true;
            schnitt.p2.copy(kand4);
          }
        } else if (wg) {
          schnitt.p1.copy(kand2);
          schnitt.p2.copy(kand2);
          schneiden[0] = true;
          if (ng) {
            schneiden[0] = true;
            schnitt.p2.copy(kand3);
          } else if (og) {
            schneiden[0] = true;
            schnitt.p2.copy(kand4);
          }
        } else if (ng) {
          schnitt.p1.copy(kand3);
          schnitt.p2.copy(kand3);
          schneiden[0] = true;
          if (og) {
            schnitt.p2.copy(kand4);
            schneiden[0] = true;
          }
        } else if (og) {
          schnitt.p1.copy(kand4);
          schnitt.p2.copy(kand4);
          schneiden[0] = true;
        }
        break;
     }
    return schnitt;
  }

  /**
   * For each axis, l goes to p1 and r to p2, so the rectangle keeps the interval's orientation.
   */
  public static void intervallZuRechteck(Intervall2d int2d, Rechteck2d rechteck) {
    rechteck.p1.x = int2d.x.l;
    rechteck.p1.y = int2d.y.l;
    rechteck.p2.x = int2d.x.r;
    rechteck.p2.y = int2d.y.r;
  }

/*
 * Die Klasse <CODE>KHMath</CODE> enthält verschiedene für Berechnungen
 * benötigte Methoden und Methoden für geometrische Berechnungen.<br>
 * Eine Besonderheit sind die Schnitt-Methoden, die in der Klasse Methoden mit
 * einheitlichen Namensbestandteilen aufweisen.
 */
	/**
	 * Returns the number of crossings of the line with the rectangle's edges and copies them into
	 * schnitt1 and schnitt2. The count is kept in the static field anzP, which every call resets.
	 */
	public static int schnittGR2d(Gerade2d gerade, Rechteck2d rechteck,
			Punkt2d schnitt1, Punkt2d schnitt2) {
		boolean[] qparm = new boolean[1];
		Punkt2d smStrecke = new Punkt2d(0, 0);
		Rechteck2d parmRechteck = new Rechteck2d();

		anzP = 0;
		switch (gerade.vorgabe) {
		case ABForm:
			// Mögliche Schnitte:
			// linker Rand
			double x = rechteck.p1.x;

			double y = gerade.steigung * x + gerade.yAbschnitt;

			if (KHMath.liegtZwischen(rechteck.p1.y, rechteck.p2.y, y)) {
				parmRechteck.p1.x = x;
				parmRechteck.p1.y = y;
				anzP = 1;
			}
			// rechter Rand
			x = rechteck.p2.x;
			y = gerade.steigung * x + gerade.yAbschnitt;
			if (KHMath.liegtZwischen(rechteck.p1.y, rechteck.p2.y, y)) {
				smStrecke.x = x;
				smStrecke.y = y;
				// The right-edge hit goes to p2 only when the left edge already filled p1.
				if (anzP == 0) {
					parmRechteck.p1.copy(smStrecke);
				} else {
					parmRechteck.p2.copy(smStrecke);
				}
				anzP += 1;
			}
			// A horizontal line has no finite crossing with the lower or upper edge, so the branch
			// breaks before those divisions by the slope. If the line runs inside the rectangle,
			// the full width from p1.x to p2.x replaces the left and right hits.
			if (KHMath.parmZero(gerade.steigung)) {
				// Spezialfall waagerechte Gerade; nebenliegende Kanten
				// liefern keine Schnitte
				if (KHMath.liegtZwischen(rechteck.p1.y, rechteck.p2.y,
						gerade.yAbschnitt)) {
					parmRechteck.p1.x = rechteck.p1.x;
					parmRechteck.p1.y = gerade.yAbschnitt;
					parmRechteck.p2.x = rechteck.p2.x;
					parmRechteck.p2.y = gerade.yAbschnitt;
					anzP = 2;
				}
				break;
			}
			// unterer Rand
			x = (rechteck.p2.y - gerade.yAbschnitt) / gerade.steigung;
			if (KHMath.liegtZwischen(rechteck.p1.x, rechteck.p2.x, x)) {
				smStrecke.x = x;
				smStrecke.y = rechteck.p2.y;
				// Once two points are found, further hits are ignored. A hit equal to the first
				// point is a corner already counted on a side edge.
				switch (anzP) {
				case 0:
					parmRechteck.p1.copy(smStrecke);
					anzP = 1;
					break;
				case 1:
					// Schnitt mit nebenanliegender Seite wird
					// nur als ein Schnitt gewertet
					if (!KHMath.punktePraktischGleich2d(smStrecke,
							parmRechteck.p1)) {
						parmRechteck.p2.copy(smStrecke);
						anzP = 2;
					}
					break;
				}
			}
			// oberer Rand
			x = (rechteck.p1.y - gerade.yAbschnitt) / gerade.steigung;
			if (KHMath.liegtZwischen(rechteck.p1.x, rechteck.p2.x, x)) {
				smStrecke.x = x;
				smStrecke.y = rechteck.p1.y;
				switch (anzP) {
				case 0:
					parmRechteck.p1.copy(smStrecke);
					anzP = 1;
					break;
				case 1:
					// Schnitt mit nebenanliegender Seite wird nur
					// als ein Schnitt gewertet
					if (!KHMath.punktePraktischGleich2d(smStrecke,
							parmRechteck.p1)) {
						parmRechteck.p2.copy(smStrecke);
						anzP = 2;
					}
					break;
				}
			}
			break;

		case ZweiPForm:
			// Writes a and r into the passed line itself, with r = p2 - p1.
			gerade.setA(gerade.p1);
			gerade.setR(vDifferenz2d(gerade.p2, gerade.p1));
			parmRechteck = schGR2dParameterform(gerade.a, gerade.r,
					rechteck, qparm);
			// Only a false flag forces the count to zero; otherwise the value left in anzP is
			// returned.
			if (qparm[0] == false) {
				anzP = 0;
			}
			break;

		case ParameterForm:
			parmRechteck = schGR2dParameterform(gerade.a, gerade.r,
					rechteck, qparm);
			if (qparm[0] == false) {
				anzP = 0;
			}
			break;
		}
		// Both outputs are written on every path, so with fewer than two hits they hold whatever
		// parmRechteck carries.
		schnitt1.copy(parmRechteck.p1);
		schnitt2.copy(parmRechteck.p2);

		return anzP;
	}

	public static Punkt3d vSumme(Punkt3d punkt1, Punkt3d punkt2) {
		return (new Punkt3d(punkt1.x + punkt2.x, punkt1.y + punkt2.y, punkt1.z
				+ punkt2.z));
	}

	public static void vSumme(Punkt3d punkt1, Punkt3d punkt2, Punkt3d ergebnis) {
		ergebnis.x = punkt1.x + punkt2.x;
		ergebnis.y = punkt1.y + punkt2.y;
		ergebnis.z = punkt1.z + punkt2.z;
	}

	public static void vSumme2d(Punkt2d punkt1, Punkt2d punkt2, Punkt2d ergebnis) {
		ergebnis.x = punkt1.x + punkt2.x;
		ergebnis.y = punkt1.y + punkt2.y;
	}

	public static Punkt2d vSumme2d(Punkt2d punkt1, Punkt2d punkt2) {
		return (new Punkt2d(punkt1.x + punkt2.x, punkt1.y + punkt2.y));
	}

	public static double skalarProdukt2d(Punkt2d punkt1, Punkt2d punkt2) {
		return punkt1.x * punkt2.x + punkt1.y * punkt2.y;
	}

	public static double skalarProdukt(Punkt3d punkt1, Punkt3d punkt2) {
		return punkt1.x * punkt2.x + punkt1.y * punkt2.y + punkt1.z * punkt2.z;
	}

	public static boolean istNichtNullvektor2d(Punkt2d vektor) {
		return KHMath.parmNotZero(vektor.x) || KHMath.parmNotZero(vektor.y);
	}

	public static boolean istNichtNull(double wert) {
		return KHMath.parmNotZero(wert);
	}

	public static double abstand2d(Punkt2d punkt1, Punkt2d punkt2) {
		return (Math.sqrt((punkt2.x - punkt1.x) * (punkt2.x - punkt1.x)
				+ (punkt2.y - punkt1.y) * (punkt2.y - punkt1.y)));
	}

	public static String otName(int typ) {
		// Codes without a case yield SUnbekannt. Several codes share a name, such as 13 and 36, or
		// 10 and 50.
		String result = SUnbekannt;
		switch (typ) {
		case 0:
			result = SKeinObjekt;
			break;
		case 5:
			result = STextfeld;
			break;
		case 10:
			result = SPunkt;
			break;
		case 11:
			result = SStrecke;
			break;
		case 12:
			result = SDreieck;
			break;
		case 13:
			result = SRechteck;
			break;
		case 14:
			result = SPolygon;
			break;
		case 15:
			result = SQuadrat;
			break;
		case 16:
			result = SVektor;
			break;
		case 17:
			result = SKreis;
			break;
		case 18:
			result = SEllipse;
			break;
		case 19:
			result = SHalbgerade;
			break;
		case 20:
			result = SGerade;
			break;
		case 21:
			result = SWinkel;
			break;
		case 22:
			result = SKreissektor;
			break;
		case 25:
			result = SDFunktion1;
			break;
		case 28:
			result = SDFunktionInParameterform1;
			break;
		case 32:
			result = SEllipsensektor;
			break;
		case 36:
			result = SRechteck;
			break;
		case 41:
			result = SBezier;
			break;
		case 42:
			result = SRatBezier;
			break;
		case 43:
			result = SDFunktionInParameterform;
			break;
		case 44:
			result = SZylinder;
			break;
		case 45:
			result = SPyramide;
			break;
		case 46:
			result = SQuader;
			break;
		case 47:
			result = SKegel;
			break;
		case 48:
			result = SDFunktion;
			break;
		case 49:
			result = STorus;
			break;
		case 50:
			result = SPunkt;
			break;
		case 51:
			result = SVektor;
			break;
		case 52:
			result = SGerade;
			break;
		case 53:
			result = SEbene;
			break;
		case 54:
			result = SKugel;
			break;
		case 55:
			result = SKreis;
			break;
		case 56:
			result = SWinkel;
			break;
		case 59:
			result = SEllipse;
			break;
		case 60:
			result = STextD;
			break;
		case 61:
			result = SParabel;
			break;
		case 62:
			result = SHyperbel;
			break;
		case 64:
			result = SPolygon;
			break;
		case 65:
			result = STextD1;
			break;
		case 67:
			result = SStrecke;
			break;
		case 68:
			result = SPrisma;
			break;
		case 69:
			result = SKugelPunkt;
			break;
		case 71:
			result = STetraeder;
			break;
		case 90:
			result = SNullstellen;
			break;
		case 91:
			result = SMaxima;
			break;
		case 92:
			result = SMinima;
			break;
		case 150:
			result = SMessreiheD;
			break;
		case 160:
			result = SMandelbrotmenge;
			break;
		case 170:
			result = SJuliamenge;
			break;
		case 200:
			result = SKreisscheibe;
			break;
		case 210:
			result = SRatBezier3d;
			break;
		case 330:
			result = SIntZwischen;
			break;
		case 500:
			result = SAbbV2d;
			break;
		case 501:
			result = SAbbD2d;
			break;
		case 502:
			result = SAbbZ2d;
			break;
		case 503:
			result = SAbbG2d;
			break;
		case 504:
			result = SAbbP2d;
			break;
		case 505:
			result = SAbbS2d;
			break;
		case 506:
			result = SAbbA2d;
			break;
		case 510:
			result = SAbbV3d;
			break;
		case 511:
			result = SAbbD3d;
			break;
		case 512:
			result = SAbbZ3d;
			break;
		case 513:
			result = SAbbE3d;
			break;
		case 514:
			result = SAbbP3d;
			break;
		case 515:
			result = SAbbS3d;
			break;
		case 516:
			result = SAbbA3d;
			break;
		}
		return result;
	}

	public static boolean pLiegtAufPolygon2d(Punkt2d aktP,
			PolygonTyp2d polygon2d, double maxAbstand) {
		boolean Ergebnis = false;
		Punkt2d p1 = new Punkt2d(0, 0); // Anfangspunkt
		Rechteck2d parmGerade = new Rechteck2d(0, 0, 0, 0);
		PunktTyp2d smK;
		List<PunktTyp2d> Knoten;

		if (polygon2d == null) {
			return false;
		}
		Knoten = polygon2d.kopf;
		if (Knoten == null) {
			return false;
		}
		int anzP = Knoten.size();

		// An empty node list makes get(0) throw. With one node, the only edge checked runs from
		// that point to itself.
		parmGerade.p2.copy(Knoten.get(0).p);
		p1.copy(parmGerade.p2);
		int i = 1;
		while (i < anzP && Ergebnis == false) {
			parmGerade.p1.copy(parmGerade.p2);
			smK = Knoten.get(i);
			parmGerade.p2.copy(smK.p);
			if (pLiegtAufStrecke2d(aktP, parmGerade, maxAbstand)) {
				// Punktsuche bis zum ersten Treffer
				Ergebnis = true;
			}
			i++;
		}
		// Rest-Strecke prüfen
		parmGerade.p1.copy(parmGerade.p2);
		parmGerade.p2.copy(p1);
		if (pLiegtAufStrecke2d(aktP, parmGerade, maxAbstand)) {
			Ergebnis = true;
		}
		return (Ergebnis);
	}

	public static boolean pLiegtAufPolyRechteck2d(Punkt2d aktP,
			PolyRechteck2d polygon2d, double maxAbstand, int[] k) {
		boolean result = false;
		Punkt2d p1 = new Punkt2d(0, 0); // Anfangspunkt
		Rechteck2d parmGerade = new Rechteck2d(0, 0, 0, 0);
		PunktTyp2d smK;
		List<PunktTyp2d> Knoten;

		if (polygon2d == null) {
			return false;
		}
		Knoten = polygon2d.kopf;
		if (Knoten == null) {
			return false;
		}
		int anzP = Knoten.size();

		parmGerade.p2.copy(Knoten.get(0).p);
		p1.copy(parmGerade.p2);
		int i = 1;
		while (i < anzP && result == false) {
			parmGerade.p1.copy(parmGerade.p2);
			smK = Knoten.get(i);
			parmGerade.p2.copy(smK.p);
			if (pLiegtAufStrecke2d(aktP, parmGerade, maxAbstand)) {
				// Punktsuche bis zum ersten Treffer
				k[0] = i;
				result = true;
			}
			i++;
		}
		// Rest-Strecke prüfen
		if (result == false) {
			parmGerade.p1.copy(parmGerade.p2);
			parmGerade.p2.copy(p1);
			if (pLiegtAufStrecke2d(aktP, parmGerade, maxAbstand)) {
				// The closing edge reports 4, which matches the node index scheme only for a
				// four-node outline.
				k[0] = 4; // Kante zwischen letztem und erstem Punkt
				result = true;
			}
		}
		return (result);
	}

	public static boolean pLiegtAufWinkel2d(Punkt2d aktP, Winkel2d winkel,
			double maxAbstand) {
		/*
		 * Der Punkt liegt auf dem Winkel, wenn seine Richtung vom Scheitel aus
		 * (je nach Orientierung) zwischen den beiden Schenkeln liegt und sein
		 * Abstand zum Scheitel kleiner als maxAbstand ist.
		 */
		boolean result = false;
		Punkt2d relV = new Punkt2d();
		double phi1;
		double phi2;
		double phiAkt;

		vDifferenz2d(aktP, winkel.s.p, relV);
		phi1 = atan4Q(winkel.v1);
		phi2 = atan4Q(winkel.v2);
		phiAkt = atan4Q(relV);
		switch (winkel.orientierung) {
		case MitUhr:
			if (phi2 <= phi1) {
				if (phi2 <= phiAkt && phiAkt <= phi1) {
					result = true;
				}
			} else {
				// Here the clockwise arc crosses the zero direction, so the accepted range splits
				// into two parts.
				if ((phiAkt <= phi1) || (phiAkt >= phi2)) {
					result = true;
				}
			}
			break;

		case GegenUhr:
			if (phi1 <= phi2) {
				if (phi1 <= phiAkt && phiAkt <= phi2) {
					result = true;
				}
			} else {
				if ((phiAkt >= phi1) || (phiAkt <= phi2)) {
					result = true;
				}
			}
			break;
		}
		if (result) {
			// The distance to the vertex must be strictly below maxAbstand.
			if (!(abstand2d(aktP, winkel.s.p) < maxAbstand)) {
				result = false;
			}
		}
		return result;
	}

	public static boolean pLiegtAufEllipse2d(Punkt2d aktP, Ellipse2d elli,
			double maxAbstand) {
		// Holds the squared eccentricity 1 - (b/a)^2 for the polar form r = b / sqrt(1 - e^2 cos^2
		// phi) about the centre, with phi measured from ra. For a = 2 and b = 1, e^2 = 0.75, so
		// phi = 0 gives r = 2 and phi = 90 degrees gives r = 1.
		double exzentrizitaet = 1 - (elli.b / elli.a * (elli.b / elli.a));
		Punkt2d mP = vDifferenz2d(aktP, elli.m.p);
		double winkel = winkelZwischenGegenUhr(elli.ra, mP);
		double r = (elli.b / Math
				.sqrt(1d - exzentrizitaet * Math.cos(winkel) * Math.cos(winkel)));
		// The tolerance test is inclusive here, unlike the strict one in pLiegtAufKreis2d.
		return Math.abs(r - mP.laenge()) <= maxAbstand;
	}

	public static void projiziereV1aufV2(Punkt3d v1, Punkt3d v2, Punkt3d ergebnis) {
		// p' = (p;n°)*n°
		Punkt3d einV = new Punkt3d();

		// Zeroing first makes a zero v2 yield the zero vector.
		ergebnis.copy(NULL3D);
		if (KHMath.nullVektor(v2)) {
			return;
		}
		KHMath.einheitsVektor(v2, einV);
		KHMath.sMult(KHMath.skalarProdukt(v1, einV), einV, ergebnis);
	}

	public static void setzeE3dNFormMitP(Punkt3d normale, Punkt3d p, Ebene ebene) {
		ebene.n.copy(normale);
		// With d = n * p, the plane n * x = d passes through p. n is not normalised here, so d
		// scales with |n|.
		ebene.d = KHMath.skalarProdukt(ebene.n, p);
		KHMath.berechnePRForm(ebene);
		ebene.eingabeForm = 1;
		ebene.form = false;
	}

	public static boolean pLiegtAufEllipse3d(Punkt3d aktP, Ellipse3d elli) {
		boolean result = false;
		Punkt3d lotF = new Punkt3d();
		Punkt3d relV = new Punkt3d();
		Punkt3d prRa = new Punkt3d();
		Punkt3d prRb = new Punkt3d();
		Ebene eben = new Ebene();

		// Ebenen-Prüfung:
		setzeE3dNFormMitP(elli.n, elli.m.p, eben);
		// Points off the ellipse's plane are rejected before the axis test.
		if (KHMath
				.parmZero(KHMath.abstandPE(/* in */aktP, /* in */eben, /* out */lotF))) {
			KHMath.vDifferenz(/* in */aktP, /* in */elli.m.p, /* out */relV);
			// Der Punkt liegt auf der Ellipse, wenn für die Projektionen
			// des Vektors r = p - m auf ra und rb gilt:
			// (|Projektion auf ra| / a)^2 + (|Projektion auf rb| / b)^2 = 1
			KHMath.projiziereV1aufV2(/* in */relV, /* in */elli.ra,
					/* out */prRa);
			KHMath.projiziereV1aufV2(/* in */relV, /* in */elli.rb,
					/* out */prRb);
			// The sum equals 1 for points on the ellipse when ra and rb are perpendicular; for a =
			// 3 and b = 2 the point m + 3 * ra/|ra| gives 1 + 0. The test uses the fixed tolerance
			// of parmEq, not a caller distance.
			result = KHMath.parmEq(
					KHMath.sqr(KHMath.vektorLaenge(prRa) / elli.a)
							+ KHMath.sqr(KHMath.vektorLaenge(prRb) / elli.b), 1d);
		}
		return (result);
	}

	public static boolean pLiegtAufEllipsenSektor2d(Punkt2d aktP,
			Ellipsensektor2d ess, double maxAbstand) {
		// The sector bounds are relative to the ellipse axis, so the rotation is added to compare
		// them with the absolute direction of the point.
		double phi1 = ess.startW + ess.elli.drehWinkel;
		double phi2 = ess.endW + ess.elli.drehWinkel;
		boolean result = false;
		if (pLiegtAufEllipse2d(/* in */aktP, /* in */ess.elli, /* in */maxAbstand)) {
			// Auf Ellipsenbogen liegend?
			Punkt2d relV = vDifferenz2d(aktP, ess.elli.m.p);
			double phiAkt = atan4Q(relV);
			// Positive Winkel auf höchstens 2pi zurückführen
			if (phi1 > 0) {
				while (phi1 > (2 * Math.PI)) {
					phi1 -= 2 * Math.PI;
				}
			}
			if (phi2 > 0) {
				while (phi2 > (2 * Math.PI)) {
					phi2 -= 2 * Math.PI;
				}
			}
			// A start angle above the end angle means the arc passes the zero direction. For 300
			// and 30 degrees, points at or above 300 or at or below 30 degrees count.
			if (phi1 > phi2) {
				if ((phiAkt >= phi1) || (phiAkt <= phi2)) {
					result = true;
				}
			} else {
				result = KHMath.liegtZwischen(phi1, phi2, phiAkt);
			}
		}
		return (result);
	}

	public static boolean pLiegtAufKreis2d(Punkt2d aktP, Kreis2d kreis,
			double maxAbstand) {
		return (Math.abs(abstand2d(aktP, kreis.m.p) - kreis.r) < maxAbstand);
	}

	public static boolean pLiegtAufKreis(Punkt3d aktP, Kreis3d kreis) {
		// p liegt auf dem Kreis(rand),
		// wenn folgende Bedingungen erfüllt sind:
		// 1. (p-m) * n = 0
		// 2. |p-m| = r
		// wobei
		// p der 3d-Aktualvektor vom Nullpunkt zum Anfügepunkt
		// m der 3d-Mittelpunktvektor
		// n dessen Ebenennormalenvektor
		// r sein Halbmesser
		boolean result = false;
		Punkt3d relV = new Punkt3d();

		KHMath.vDifferenz(/* in */aktP, /* in */kreis.m, /* out */relV);
		// A point at the centre is rejected, so a circle of radius 0 never matches.
		if (parmZero(relV.laenge())) {
			return false; // p im Mittelpunkt
		}
		// The plane test and the radius test use the parmZero and parmEq tolerances; no caller
		// distance applies.
		if (KHMath.parmZero(KHMath.skalarProdukt(/* in */relV, /* in */kreis.n))) {
			result = KHMath.parmEq( /* in */relV.laenge(), kreis.r);
		}
		return (result);
	}

	public static boolean pLiegtAufRechteck2d(Punkt2d aktP, RechtecksTyp2d r,
			double maxAbstand) {
		Rechteck2d Kante = new Rechteck2d();
		boolean result = false;

		// The four edges are built from the corners p1 and p2 by replacing one y value, so the
		// rectangle is taken as axis-parallel. The search stops at the first edge hit.
		Kante.p1.copy(r.p1);
		Kante.p2.copy(r.p1);
		Kante.p2.y = r.p2.y;
		result = pLiegtAufStrecke2d(aktP, Kante, maxAbstand);
		if (result == false) {
			Kante.p1.copy(r.p1);
			Kante.p2.copy(r.p2);
			Kante.p2.y = r.p1.y;
			result = pLiegtAufStrecke2d(aktP, Kante, maxAbstand);
		}
		if (result == false) {
			Kante.p1.copy(r.p2);
			Kante.p2.copy(r.p1);
			Kante.p2.y = r.p2.y;
			result = pLiegtAufStrecke2d(aktP, Kante, maxAbstand);
		}
		if (result == false) {
			Kante.p1.copy(r.p2);
			Kante.p2.copy(r.p2);
			Kante.p2.y = r.p1.y;
			result = pLiegtAufStrecke2d(aktP, Kante, maxAbstand);
		}
		return (result);
	}

/*
 * Static geometry helpers for the plane and for space. Angles are in radians, and the pLiegtAuf
 * tests accept points within the given tolerance.
 */
    public static boolean pLiegtAufKreisSektor2d(Punkt2d p, Kreissektor2d krS, double tol) {
        double w;
        boolean rc = false;
        rc = (abs(abstand2d(p, krS.m.p) - krS.r) < tol);
        if (rc) {
            w = atan4Q(vDifferenz2d(p, krS.m.p));
            // A sector whose start angle is larger than its end crosses the 0 direction. With
            // start 5.5 and end 0.5, w = 6.0 lies on it. The sector angles must use the same [0,
            // 2π) range as atan4Q.
            if (krS.startWinkel <= krS.endWinkel) {
                rc = (liegtZwischen(krS.startWinkel, krS.endWinkel, w));
            } else {
                rc = (w >= krS.startWinkel || w <= krS.endWinkel);
            }
        }
        return (rc);
    }

    public static boolean pLiegtAufKreissektorGrenze(Punkt2d p, Kreissektor2d krS, int[] grenze,
                                                     double tol) {
        double w;
        boolean rc = false;
        grenze[0] = 0;
        rc = (abs(abstand2d(p, krS.m.p) - krS.r) < tol);
        if (rc) {
            rc = false;
            w = atan4Q(vDifferenz2d(p, krS.m.p));
            // grenze[0] reports 0 for no border, 1 for the start and 2 for the end. The end is
            // tested second, so it wins when both match. The caller passes an array of at least
            // one element.
            if ((absKleinerGleich(krS.startWinkel, w, tol))) {
                grenze[0] = 1;
                rc = true;
            }
            if ((absKleinerGleich(krS.endWinkel, w, tol))) {
                grenze[0] = 2;
                rc = true;
            }
        }
        return (rc);
    }

    public static boolean pLiegtAufEllipsensektorGrenze(Punkt2d p, Ellipsensektor2d elSe,
                                                        int[] grenze, double tol) {
        double w, sW, eW;
        boolean rc = false;
        grenze[0] = 0;
        rc = pLiegtAufEllipsenSektor2d(p, elSe, tol);
        if (rc) {
            rc = false;
            sW = elSe.startW + elSe.elli.drehWinkel;
            eW = elSe.endW + elSe.elli.drehWinkel;
            w = atan4Q(vDifferenz2d(p, elSe.elli.m.p));
            // Adding drehWinkel can push the end angle past 2π, while atan4Q stays below 2π. A
            // point past the 0 direction is then lifted by 2π. With sW 5.5, eW 6.8 and w 0.5, w
            // becomes about 6.78 and matches the end.
            if ((eW > 2.0 * Math.PI) && (w < sW)) {
                w = w + 2.0 * Math.PI;
            }
            if ((absKleinerGleich(sW, w, tol))) {
                grenze[0] = 1;
                rc = true;
            }
            if ((absKleinerGleich(eW, w, tol))) {
                grenze[0] = 2;
                rc = true;
            }
        }
        return (rc);
    }

    public static boolean pLiegtAufVektor2d(Punkt2d pT, VRTyp2d v, double tol) {
        Rechteck2d r;
        boolean rc = false;
        r = new Rechteck2d();
        r.p1.copy(v.ap.p);
        r.p2.copy(v.ep.p);
        rc = pLiegtAufStrecke2d(pT, r, tol);
        return (rc);
    }

    public static boolean pLiegtAufP2d(Punkt2d p1, Punkt2d p2, double tol) {
        boolean rc;
        rc = (abstand2d(p1, p2) <= tol);
        return (rc);
    }

    public static boolean pLiegtAufP3d(Punkt3d p1, Punkt3d p2, double tol) {
        boolean rc;
        rc = (abstand(p1, p2) <= tol);
        return (rc);
    }

    public static boolean pLiegtAufP3d(Punkt3d p1, Punkt3d p2) {
        boolean rc;
        // Uses a default tolerance of 1e-7.
        rc = pLiegtAufP3d(p1, p2, 1.0E-7);
        return (rc);
    }

    public static boolean pLiegtAufGerade2d(Punkt2d p, Gerade2d g, double toleranz) {
        boolean res;
        double t;
        Punkt2d p0;
        Punkt2d v;
        Punkt2d pa;
        res = false;
        if (g.visible == false) {
            return (false);
        }
        v = new Punkt2d(0, 0);
        p0 = new Punkt2d(0, 0);
        pa = vDifferenz2d(p, g.a);
        v.copy(g.r);
        // With a zero direction this is 0/0, which is NaN, so the comparison below returns false.
        t = skalarProdukt2d(pa, v) / skalarProdukt2d(v, v);
        p0.copy(g.r);
        p0.sMult(t);
        p0.add(g.a);
        res = (abstand2d(p, p0) < toleranz);
        return (res);
    }

    public static boolean pLiegtAufHalbgerade2d(Punkt2d p, Halbgerade2d hG, double toleranz) {
        boolean rc;
        Gerade2d g;
        g = new Gerade2d();
        g.a.copy(hG.a.p);
        g.r.copy(hG.r);
        g.vorgabe = KHTypen.G2dVorgabetyp.ParameterForm;
        rc = pLiegtAufGerade2d(p, g, toleranz);
        // The line test alone accepts points behind the start, whose difference vector points
        // opposite to r; the angle limit removes them. The start point itself has no direction and
        // is accepted without this check.
        if ((rc) && !(punktePraktischGleich2d(p, g.a))) {
            // Winkeltoleranz: ein Hundertstel von Pi
            rc = (abs(winkelZwischen2d(vDifferenz2d(p, g.a), g.r)) <=
                    0.031415926535897934);
        }
        return (rc);
    }

    public static boolean pLiegtAufStrecke3d(Punkt3d pT, VRTyp3d v) {
        Gerade3d g;
        Punkt3d l, r;
        Punkt3d lotPunkt;
        boolean rc = false;
        g = new Gerade3d();
        l = new Punkt3d();
        r = new Punkt3d();
        lotPunkt =
                new Punkt3d();
        g.a.copy(v.ap);
        vDifferenz(v.ep, v.ap, g.r);
        // The point must lie on the line, and the foot lotPunkt must then fall inside the box
        // spanned by the two ends.
        if (parmZero(abstandPG(pT, g, lotPunkt))) {
            l.copy(v.ap);
            r.copy(v.ep);
            // The box test below needs l to be no larger than r in each coordinate.
            ordne(l, r);
            if (parmLE(l.x, lotPunkt.x)
                    && parmLE(lotPunkt.x, r.x)
                    && parmLE(l.y, lotPunkt.y)
                    && parmLE(lotPunkt.y, r.y)
                    && parmLE(l.z, lotPunkt.z)
                    && parmLE(lotPunkt.z, r.z)) {
                rc = true;
            }
        }
        return (rc);
    }

    public static boolean pLiegtAufStrecke3d(Punkt3d pT, Strecke3d s) {
        Gerade3d g;
        Punkt3d l, r;
        Punkt3d lotPunkt;
        boolean rc = false;
        g = new Gerade3d();
        l = new Punkt3d();
        r = new Punkt3d();
        lotPunkt = new Punkt3d();
        g.a.copy(s.p1.p);
        vDifferenz(s.p2.p, s.p1.p, g.r);
        if (parmZero(abstandPG(pT, g, lotPunkt))) {
            l.copy(s.p1.p);
            r.copy(s.p2.p);
            ordne(l, r);
            if (parmLE(l.x, lotPunkt.x)
                    && parmLE(lotPunkt.x, r.x)
                    && parmLE(l.y, lotPunkt.y)
                    && parmLE(lotPunkt.y, r.y)
                    && parmLE(l.z, lotPunkt.z)
                    && parmLE(lotPunkt.z, r.z)) {
                rc = true;
            }
        }
        return (rc);
    }

    public static boolean pLiegtAufStrecke2d(Punkt2d pT, Punkt2d p1, Punkt2d p2, double toleranz) {
        Rechteck2d r = new Rechteck2d(0, 0, 0, 0);
        r.setP1(p1);
        r.setP2(p2);
        return (pLiegtAufStrecke2d(pT, r, toleranz));
    }

    public static boolean pLiegtAufStrecke2d(Punkt2d pT, Rechteck2d s, double toleranz) {
        double q;
        Punkt2d p;
        Punkt2d v1, v2;
        boolean rc = false;
        v1 = vDifferenz2d(pT, s.p1);
        v2 = vDifferenz2d(s.p2, s.p1);
        if (istNichtNullvektor2d(v2)) {
            // q is the projection parameter of pT along the segment, and 0..1 keeps the foot
            // between the ends. With p1 (0,0), p2 (4,0) and pT (2,1): q = 0.5, foot (2,0),
            // distance 1. A segment with equal ends always yields false.
            q = skalarProdukt2d(v1, v2) / skalarProdukt2d(v2, v2);
            v2.sMult(q);
            p = vSumme2d(s.p1, v2);
            rc = (q >= 0.0 && q <= 1.0 && abstand2d(pT, p) < toleranz);
        }
        return (rc);
    }

    public static boolean pLiegtAufStrecke2d(Punkt2d pT, Strecke2d s, double toleranz) {
        Rechteck2d r = new Rechteck2d(0, 0, 0, 0);
        r.setP1(s.p1.p);
        r.setP2(s.p2.p);
        return (pLiegtAufStrecke2d(pT, r, toleranz));
    }

    public static boolean pLiegtAufMessreihe2d(Punkt2d pT, Messreihe2d mr, double tol) {
        boolean rc = false;
        Punkt2d currentPoint;
        int i;
        int size = mr.pListe.size();
        if (size > 0) {
            i = 0;
            currentPoint = null;
            while (i < size) {
                currentPoint =
                        (Punkt2d) mr.pListe.get(i);
                // Only the measured points themselves count, not the gaps between them.
                rc = pLiegtAufP2d(pT, currentPoint, tol);
                ++i;
                if ((rc)) {
                    break;
                }
            }
        }
        return (rc);
    }

    public static boolean pLiegtAufBezier(Punkt2d pT, Bezier2d b, double toleranz,
                                          int[] ort) {
        boolean rc = false;
        Punkt2d currentPoint;
        int i;
        int size = b.v.size();
        if (size > 0) {
            i = 0;
            currentPoint = null;
            while (i < size) {
                currentPoint =
                        b.v.get(i);
                rc = pLiegtAufP2d(pT, currentPoint, toleranz);
                if ((rc)) {
                    // Only control points count as hits. ort[0] receives the index of the first
                    // match and is left unchanged otherwise.
                    ort[0] = i;
                    break;
                }
                ++i;
            }
        }
        return (rc);
    }

    public static boolean pLiegtAufRatBezier(Punkt2d pT, RationalBezier2d rB, double toleranz,
                                             int[] ort) {
        boolean rc = false;
        Punkt2d currentPoint;
        int i;
        currentPoint = new Punkt2d();
        int size = rB.v.size();
        if (size > 0) {
            i = 0;
            while (i < size) {
                // Only x and y of the stored Punkt3d are compared; z is not used.
                currentPoint.x = ((Punkt3d) rB.v.get(i)).x;
                currentPoint.y = ((Punkt3d) rB.v.get(i)).y;
                rc = pLiegtAufP2d(pT, currentPoint, toleranz);
                if ((rc)) {
                    ort[0] = i;
                    break;
                }
                ++i;
            }
        }
        return (rc);
    }

    public static boolean pLiegtAufMandelbrot(Punkt2d pT, Mandelbrot m, double toleranz) {
        boolean rc = false;
        // The hit test covers the whole interval rectangle, not the fractal itself.
        rc = istImIntervall2d(pT, m.intervall, toleranz);
        return (rc);
    }

    public static boolean pLiegtAufJulia(Punkt2d pT, Julia j, double toleranz) {
        boolean rc = false;
        rc = istImIntervall2d(pT, j.intervall, toleranz);
        return (rc);
    }

    public static boolean pLiegtAufDreieck2d(Punkt2d p, Dreieck2d d, double toleranz) {
        boolean rc;
        boolean a, b, c;
        Strecke2d s;
        s = new Strecke2d();
        rc = false;
        // Only the three edges count as hits; the interior does not.
        s.setP1P2(d.a.p, d.b.p);
        a = pLiegtAufStrecke2d(p, s, toleranz);
        s.setP1P2(d.b.p, d.c.p);
        b = pLiegtAufStrecke2d(p, s, toleranz);
        s.setP1P2(d.a.p, d.c.p);
        c = pLiegtAufStrecke2d(p, s, toleranz);
        rc = (a || b || c);
        return (rc);
    }

    public static String getFormat(double x) {
        double betrag = abs(x);
        // Values above 1e7 use %g. Values of at most 1e-8, zero included, print with two decimals.
        // For 1e-5 the format is %.6f.
        return (betrag > 0.1E8 ? "%1$8.2g" : (betrag <= 1.0E-8 ? (betrag <= 1.0E-7 ? "%.2f" : "%.3g") :
                (betrag <= 1.0E-6 ? "%.3e" : (betrag <= 1.0E-4 ? "%.6f" : (betrag <= 0.1 ? "%.4f" : "%8.2f")))));
    }

    public static boolean listenP2dImXIntervall(P2dListenTyp ln, Intervall1d x) {
        boolean rc = false;
        P2dListenTyp currPos;
        currPos = ln;
        while (currPos != null) {
            // Stops at the first node whose x lies in the interval. A null list gives false.
            rc = liegtZwischen(x.l, x.r, currPos.p.x);
            if ((rc)) {
                currPos = null;
                continue;
            }
            currPos = currPos.nach;
        }
        return (rc);
    }

    public static P2dListenTyp erzeugePolygonListe(int anzahl) {
        Punkt2d p;
        P2dListenTyp currP2dPtr, erzeugt;
        erzeugt = null;
        currP2dPtr = null;
        p = new Punkt2d(0, 0);
        int limit;
        int i = 0;
        limit = anzahl - 1;
        while (i <= limit) {
            // Each of the anzahl nodes is built from the same origin point p. An anzahl of zero or
            // less returns null.
            currP2dPtr = fuegeAnP2dListenRec(currP2dPtr, p);
            if (i == 0) {
                erzeugt = currP2dPtr;
            }
            ++i;
        }
        return (erzeugt);
    }

    /**
     * Returns the full-circle angle of p in radians, in [0, 2π). For (1,-1), atan gives -π/4 and
     * adding 2π yields 7π/4. For (-1,-1), atan gives π/4 and adding π yields 5π/4. The zero vector
     * sets mathFehler and returns 0.
     */
    public static double atan4Q(Punkt2d p) {
        double rc;
        mathFehler = (p.x == 0 && p.y == 0);
        if (mathFehler) {
            rc = 0;
        } else {
            if (p.x == 0) {
                rc = p.y > 0 ? (PI / 2.0) : (3.0 * PI / 2.0);
            } else {
                rc = atan(p.y / p.x);
                if (p.x > 0) {
                    if (p.y < 0) {
                        rc = rc + 2.0 * PI;
                    }
                } else {
                    rc = rc + PI;
                }
            }
        }
        return (rc);
    }

    public static Punkt2d mitteVon2d(Punkt2d p1, Punkt2d p2) {
        return new Punkt2d((p1.x + p2.x) * 0.5, (p1.y + p2.y) * 0.5);
    }

    public static void mitteVon2d(Punkt2d p1, Punkt2d p2, Punkt2d erg) {
        erg.x = (p1.x + p2.x) * 0.5;
        erg.y = (p1.y + p2.y) * 0.5;
    }

    /**
     * Counterclockwise rotation by winkel radians; π/2 maps (1,0) to (0,1).
     */
    public static Matrix rotMat2d(double winkel) {
        Jama.Matrix erg;
        double[][] A = {{cos(winkel), -sin(winkel)}, {sin(winkel), cos(winkel)}};
        erg = new Jama.Matrix(A);
        return (erg);
    }

    public static Punkt2d linAbb2d(Matrix matrix, Punkt2d pkt) {
        Punkt2d erg;
        Matrix A = new Matrix(new double[][]{{pkt.x}, {pkt.y}});
        Matrix B = matrix.times(A);
        erg = new Punkt2d(B.get(0, 0), B.get(1, 0));
        return (erg);
    }

    /**
     * Only the top-left 3x3 of trans is used. p must not be the same object as p0, since p.x is
     * overwritten before p0.x is read for p.y and p.z.
     */
    public static void linAbb(Jama.Matrix trans, Punkt3d p0, Punkt3d p) {
        p.x = (trans.get(0, 0) *
                p0.x) +
                (trans.get(0, 1) *
                        p0.y) +
                (trans.get(0, 2) *
                        p0.z);
        p.y = (trans.get(1, 0) *
                p0.x) +
                (trans.get(1, 1) *
                        p0.y) +
                (trans.get(1, 2) *
                        p0.z);
        p.z = (trans.get(2, 0) *
                p0.x) +
                (trans.get(2, 1) *
                        p0.y) +
                (trans.get(2, 2) *
                        p0.z);
    }

    /**
     * Rotates pt about mPt by moving mPt to the origin, applying the matrix and moving back.
     */
    public static Punkt2d drehung2d(Matrix dMatrix, Punkt2d mPt, Punkt2d pt) {
        Punkt2d erg;
        erg = linAbb2d(dMatrix, vDifferenz2d(pt, mPt));
        erg.add(mPt);
        return (erg);
    }

    public static Punkt2d loeseLGS2d(double a11, double a12, double a21, double
            a22, double b1, double b2) {
        Punkt2d erg;
        double[][] m = {{a11, a12}, {a21, a22}};
        double[][] b = {{b1}, {b2}};
        Matrix A, X;
        A = new Matrix(m);
        // Jama throws a RuntimeException when the coefficient matrix is singular.
        X = A.solve(new Jama.Matrix(b));
        erg = new Punkt2d(X.get(0, 0), X.get(1, 0));
        return (erg);
    }

    /**
     * Eight 45° sectors centred on the compass directions. For 1.0 rad, which lies between π/8
     * (0.39) and 3π/8 (1.18), the result is ro. Angles above 2π are reduced first, and exactly 2π
     * maps to r.
     */
    public static KHTypen.TextPosTyp winkel2TextPos(double wk) {
        KHTypen.TextPosTyp rc;
        rc = KHTypen.TextPosTyp.o;
        while (wk > (2.0 * PI)) {
            wk = wk - (2.0 * PI);
        }
        if (0.0 <= wk && wk < (PI / 8.0)) {
            rc = KHTypen.TextPosTyp.r;
        } else if ((PI / 8.0) <= wk && wk < 3.0 * (PI / 8.0)) {
            rc = KHTypen.TextPosTyp.ro;
        } else if ((3.0 * (PI / 8.0)) <= wk && wk < (5.0 * (PI / 8.0))) {
            rc = KHTypen.TextPosTyp.o;
        } else if ((5.0 * (PI / 8.0)) <= wk && wk < 7.0 * (PI / 8.0)) {
            rc = KHTypen.TextPosTyp.lo;
        } else if ((7.0 * (PI / 8.0)) <= wk && wk < 9.0 * (PI / 8.0)) {
            rc = KHTypen.TextPosTyp.l;
        } else if ((9.0 * (PI / 8.0)) <= wk && wk < 11.0 * (PI / 8.0)) {
            rc = KHTypen.TextPosTyp.lu;
        } else if ((11.0 * (PI / 8.0)) <= wk && wk < 13.0 * (PI / 8.0)) {
            rc = KHTypen.TextPosTyp.u;
        } else if ((13.0 * (PI / 8.0)) <= wk && wk < 15.0 * (PI / 8.0)) {
            rc = KHTypen.TextPosTyp.ru;
        } else if ((15.0 * (PI / 8.0)) <= wk && wk <= (2.0 * PI)) {
            rc = KHTypen.TextPosTyp.r;
        }
        return (rc);
    }

    public static void polyBeschriftungJustieren(PolygonTyp2d poly) {
        Punkt2d sP;
        int anz, i;
        PunktTyp2d currentPt;
        List<PunktTyp2d> liste;
        double wk;
        sP = new Punkt2d(0, 0);
        if (poly == null) {
            return;
        }
        liste = poly.kopf;
        anz = poly.kopf.size();
        if (anz == 0) {
            return;
        }
        for (i = 0; i < anz; ++i) {
            currentPt = liste.get(i);
            sP.x = sP.x + currentPt.p.x;
            sP.y = sP.y + currentPt.p.y;
        }
        // The centroid is the mean of the vertices, and each label is placed on the side facing
        // away from it.
        sP.x = sP.x / ((double) anz);
        sP.y = sP.y / ((double) anz);
        for (i = 0; i < anz; ++i) {
            currentPt = liste.get(i);
            wk = atan4Q(vDifferenz2d(currentPt.p, sP));
            // A vertex on the centroid has no direction and keeps its previous textPos.
            if (!mathFehler) {
                currentPt.textPos = winkel2TextPos(wk);
            }
        }
    }

    public static void dreiecksEckpunkteBeschriften(Dreieck2d d, String txt) {
        // Labels follow the first character of txt: "C" gives D, E, F, and an empty txt gives A,
        // B, C from '@'.
        char buchstabe = '@';
        char a, b, c;
        if ((!(txt.equals("")))) {
            buchstabe = txt.charAt(0);
        }
        a = (char) (buchstabe + 1);
        b = (char) (buchstabe + 2);
        c = (char) (buchstabe + 3);
        d.a.text = "" + a;
        d.b.text = "" + b;
        d.c.text = "" + c;
    }

    public static void dreiecksBeschriftungJustieren(Dreieck2d d) {
        Punkt2d sP;
        double wk;
        PunktTyp2d currentPt;
        sP = new Punkt2d(0, 0);
        if (d == null) {
            return;
        }
        sP.add(d.a.p);
        sP.add(d.b.p);
        sP.add(d.c.p);
        sP.x = sP.x / 3;
        sP.y = sP.y / 3;
        currentPt = null;
        int limit;
        int i = 1;
        limit = 3;
        while (i <= limit) {
            switch (i) {
                case 1:
                    currentPt = d.a;
                    break;
                case 2:
                    currentPt = d.b;
                    break;
                case 3:
                    currentPt = d.c;
                    break;
            }
            wk = atan4Q(vDifferenz2d(currentPt.p, sP));
            if (!mathFehler) {
                currentPt.textPos = winkel2TextPos(wk);
            }
            ++i;
        }
    }

    /**
     * Arc cosine in [0, π], built from atan. For arg = -0.5, atan(sqrt(0.75)/-0.5) = -π/3, and
     * adding π gives 2π/3. Outside [-1, 1] it sets mathFehler and returns 1.0E30 instead of an
     * angle.
     */
    public static double arcCos(double arg) {
        double rc;
        mathFehler = (abs(arg) > 1.0);
        if (mathFehler == false) {
            if (arg == 0) {
                rc = (PI / 2.0);
            } else {
                rc = (atan(sqrt(1.0 - (arg * arg)) / arg));
                if (arg < 0) {
                    rc = rc + PI;
                }
            }
        } else {
            rc = 1.0E30;
        }
        return (rc);
    }

    public static double winkelZwischen2d(Punkt2d v1, Punkt2d v2) {
        double rc;
        double sP;
        sP = skalarProdukt(v1, v2);
        // A dot product that parmZero accepts is taken as a right angle without calling arcCos.
        if (parmZero(sP)) {
            rc = (PI / 2.0);
            mathFehler = false;
        } else {
            double arg;
            arg = sP / (v1.laenge() * v2.laenge());
            // Rundungsfehler auf den Definitionsbereich von arcCos begrenzen
            if (abs(arg) > 1.0) {
                if (arg > 1.0) {
                    arg = 1.0;
                } else {
                    arg = -1.0;
                }
            }
            rc = arcCos(arg);
        }
        return (rc);
    }

    public static Punkt2d lotFussP ( Punkt2d p, Gerade2d g ) //(Ergebniskoordinaten als Rückgabewert)
                                       // Punkt p liegt nicht auf Gerade g
                                       // => bestimmt den Lotfusspunkt P0
    {
        Punkt2d pL  = new Punkt2d(0,0);
        Punkt2d gpv = new Punkt2d(0,0);

        // On null input the result is (0,0) with mathFehler set, so (0,0) alone does not signal an
        // error.
        mathFehler = (p == null) || (g == null);
        if (mathFehler) return pL;

        gpv.copy( p);                       // Vektor vom Aufpunkt der Geraden zum Punkt:
        gpv.sub( g.a);
        // t is the projection parameter of p onto a + t·r. Example: a=(0,0), r=(2,0), p=(3,5)
        // gives t=6/4=1.5 and foot (3,0). A zero direction vector makes the divisor zero.
        double t = skalarProdukt( g.r, gpv) / g.r.qNorm();

        pL.copy( g.a);                      // Lotfusspunktkoordinaten bestimmen:
        gpv.copy( g.r);
                                         //! Bei Strahl und Strecke: gilt 0 <= t <= L?
                                         //! ggf. Endpunkte oder ungueltige Werte beachten
        gpv.sMult( t);
        pL.add( gpv);

        return pL;
    }

    /**
     * Writes the foot into ergP, which is not null-checked. On null p or g, ergP keeps its old
     * value.
     */
    public static void lotFussP ( Punkt2d p, Gerade2d g, Punkt2d ergP )
                                       // Punkt p liegt nicht auf Gerade g
                                       // => bestimmt den Lotfusspunkt P0
    {
        Punkt2d gpv = new Punkt2d(0,0);

        mathFehler = (p == null) || (g == null);
        if (mathFehler) return;

        gpv.copy( p);                       // Vektor vom Aufpunkt der Geraden zum Punkt:
        gpv.sub( g.a);
        double t = skalarProdukt( g.r, gpv) / g.r.qNorm();

        ergP.copy( g.a);                    // Lotfusspunktkoordinaten bestimmen:
        gpv.copy( g.r);
                                         //! Bei Strahl und Strecke: gilt 0 <= t <= L?
                                         //! ggf. Endpunkte oder ungueltige Werte beachten
        gpv.sMult( t);
        ergP.add( gpv);
    }

    public static double abstPG ( Punkt2d p, Gerade2d g ) //(Abstand als Rückgabewert)
                                       // bestimmt das Lot von p auf den Träger von g
                                       //  und damit p0 und den Abstand zu p
    {
        mathFehler = (p == null) || (g == null);
        // -1 marks the error, since a real distance is never negative.
        if (mathFehler) return -1;

        Punkt2d pL = lotFussP(p, g);    //! ggf. Endpunkte beachten
        return p.abstandZu( pL);
    }

    public static double abstPG ( Punkt2d p, Gerade2d g, Punkt2d ergP)
                                       // bestimmt das Lot von p auf den Träger von g
                                       //  und damit p0 und den Abstand zu p
    {
        mathFehler = (p == null) || (g == null);
        if (mathFehler) return -1;

        lotFussP( p, g, ergP);
        return p.abstandZu( ergP);
    }

    /**
     * Bound = max(2·|c|, m.maxLaengeFuerKonvergenz); for |c|=0.5 and a minimum of 2 the bound is
     * 2. The length is checked before each step, so "convergent" means schrittzahlFuerKonvergenz+1
     * steps ran without the check failing. The step count is left in m.kSchritte.
     */
    public static boolean mandelFolgeKonvergiert( Mandelbrot m, Complex pC ) //  Die errechnete Folge zum Startwert m.startwert
       // gilt als konvergent, wenn ihre Laenge innerhalb der maximalen
       // Iterationsschrittzahl das Doppelte der Laenge des Parameterwertes
       // (mindestens aber m.maxLaengeFuerKonvergenz) nicht ueberschreitet
       // (andernfalls Abbruch).
    {
        boolean istKonvergent = false;
        Complex zwischenergebnis   = new Complex(0,0);
        Complex langeParameterLaenge = new Complex(0,0);
        double quadratMaxLaenge;
        int k = 0;

        langeParameterLaenge.copy( pC);
        quadratMaxLaenge = 2 * langeParameterLaenge.laenge();
        if (quadratMaxLaenge < m.maxLaengeFuerKonvergenz)
           quadratMaxLaenge = m.maxLaengeFuerKonvergenz;

               // z = z·z + c
        zwischenergebnis.copy( m.startwert);
        while ( ( k <= m.schrittzahlFuerKonvergenz)
               &&
               ( zwischenergebnis.laenge() <= quadratMaxLaenge)
              )
        {
            k++;
            zwischenergebnis.mul( zwischenergebnis);
            zwischenergebnis.add( pC);
        }

        m.kSchritte = k;

        if (k > m.schrittzahlFuerKonvergenz)
           istKonvergent = true;

        return istKonvergent;
    }

    /**
     * Same rule as mandelFolgeKonvergiert, but the sequence starts at zoPC and adds the fixed
     * jul.cWert each step. The bound comes from |zoPC|.
     */
    public static boolean juliaFolgeKonvergiert( Julia jul, Complex zoPC )//  Die errechnete Folge zum Anfangswert zo 
       // gilt als konvergent, wenn ihre Laenge innerhalb der maximalen
       // Iterationsschrittzahl das Doppelte der Laenge des Anfangswertes
       // (mindestens aber jul.maxLaengeFuerKonvergenz) nicht ueberschreitet
       // (andernfalls Abbruch).
    {
        boolean istKonvergent = false;
        Complex zwischenergebnis   = new Complex(0,0);
        Complex langeParameterLaenge = new Complex(0,0);
        double quadratMaxLaenge;
        int k = 0;

        langeParameterLaenge.copy( zoPC);
        quadratMaxLaenge = 2 * langeParameterLaenge.laenge();
        if (quadratMaxLaenge < jul.maxLaengeFuerKonvergenz)
            quadratMaxLaenge = jul.maxLaengeFuerKonvergenz;

        // z = z·z + c
        zwischenergebnis.copy( zoPC);
        while ( ( k <= jul.schrittzahlFuerKonvergenz) &&
                ( zwischenergebnis.laenge() <= quadratMaxLaenge)
              )
        {
            k++;
            zwischenergebnis.mul( zwischenergebnis);
            zwischenergebnis.add( jul.cWert);
        }

        jul.kSchritte = k;

        if (k > jul.schrittzahlFuerKonvergenz)
           istKonvergent = true;

        return istKonvergent;
    }

    /**
     * Returns the type array from abstandGG (0 coincident, 1 parallel, 2 skew, 3 intersecting).
     * pSch gets the intersection only for type 3, becomes the origin when the distance is not
     * zero, and is left unchanged for zero distance with type 0 or 2.
     */
    public static int[] schnittGG ( Gerade3d g1, Gerade3d g2, Punkt3d pSch) //int-Rückgabewert=0,1,2,3
                                       // errechnet den Schnittpunkt der Geraden und
                                       //  SchnitttypW  (nicht parallel: Schnitt/windschief)
                                       //  und setzt pSch auf Schnittpunktkoordinaten
    {
        Punkt3d p1Dummy = new Punkt3d();
        Punkt3d p2Dummy = new Punkt3d();
        int[] schnittTyp = new int[1];
        double abstand = 0;

        abstand  = abstandGG( g1, g2, quad, p1Dummy, p2Dummy, schnittTyp);
        if (parmZero( abstand))
        {
          if (schnittTyp[0] == 3)
            pSch.copy( p1Dummy);
        }
        else
          pSch.setP( 0, 0, 0);  // Vereinbarung

        return schnittTyp;
    }

    /**
     * p1 lies on g1 and p2 on g2. The Quader is used only in the parallel case. When the 2×2
     * system cannot be solved, 0 is returned with type 2, p1 = g1.a and p2 unchanged.
     */
    public static double abstandGG ( Gerade3d g1, Gerade3d g2, Quader u, 
                                     Punkt3d p1, Punkt3d p2, int[] schnittTyp )
                                       // bestimmt (im vorgegebenen Quader) den 
                                       //  minimalen Abstand und die zugehörigen Punkte
                                       // Die Intervallgrenzen fuer u werden benutzt.
    {
        double t1=0, t2=0, abstandMin = -1;
        Punkt3d a1 = new Punkt3d();
        Punkt3d a2 = new Punkt3d();
        Punkt3d hilf = new Punkt3d();
        boolean[] kollinear = new boolean[1];

        p1.copy( g1.a); 
        // Fall: Geraden liegen aufeinander
        if ( vektorenKollinear(g1.r,g2.r))
        {
          // If g1's base point lies outside the box, the midpoint of g1's chord through the box is
          // used instead, so p1 stays inside.
          if (!istImQuader( u.phul, u.pvor, p1))
          {
            schnittGQ( g1, u, a1, a2, kollinear);
            vDifferenz( a2, a1, hilf);
            sMult( 0.5, hilf, hilf);
            vSumme( a1, hilf, p1);
          }
          abstandMin = abstandPG( p1, g2, p2);
          if (parmZero( abstandMin))
              schnittTyp[0] = 0;  // Geraden liegen aufeinander
          else
              schnittTyp[0] = 1;  // parallel (keine vorgegebene Parallele,
                                  // Parallelitaet impliziert > 0)
        }
        else // Fall: Geraden schneiden sich bzw. nur windschief zueinander:
        {
          schnittTyp[0] = 2;

          vDifferenz( g2.a, g1.a, hilf);

          // The closest points satisfy (a1+t1·r1 − a2−t2·r2)·r1 = 0 and ·r2 = 0. The unknowns are
          // ordered (t2, t1) in this system, which is why row 1 holds t1 below.
          double[][] koeff = { { skalarProdukt(g1.r, g2.r),
                             -1*skalarProdukt(g1.r, g1.r) },
                              { skalarProdukt(g2.r, g2.r),
                             -1*skalarProdukt(g1.r, g2.r) }};

          double[][] b = { { -1*skalarProdukt( hilf, g1.r) }, {-1*skalarProdukt( hilf, g2.r) }};

          Matrix koeffA = new Matrix( koeff);
          Matrix rechteSeiteB = new Matrix( b);
          Matrix loesungC;
          try
          {
            loesungC = koeffA.solve( rechteSeiteB);
          }
          catch (Exception e)
          {
              return 0;
          }

          t1 = loesungC.get( 1, 0);
          t2 = loesungC.get( 0, 0);
      
          sMult( t1, g1.r, p1);
          vSumme( g1.a, p1, p1);
          sMult( t2, g2.r, p2);
          vSumme( g2.a, p2, p2);
          abstandMin = abstand( p1, p2);
          // Type 3 uses the fixed threshold 1e-07, independent of the tolerance behind parmZero.
          if (abstandMin < 1e-07)
              schnittTyp[0] = 3;
        }
        return abstandMin;
    }

    public static double abstandPG2d ( Punkt2d p, Gerade2d g, Punkt2d pFuss )
    {
      Punkt2d hilf = vDifferenz2d( p, g.a);
      double t = skalarProdukt2d( hilf, g.r) / skalarProdukt2d( g.r, g.r);
      pFuss.copy( g.r);
      pFuss.sMult( t);
      pFuss.add( g.a);
      return abstand2d( pFuss, p);
    }

    /**
     * t is not limited to [0,1], so pFuss can lie beyond pStart or pEnd; the distance is to the
     * whole line.
     */
    public static double abstandPG2d ( Punkt2d p, Punkt2d pStart, Punkt2d pEnd, Punkt2d pFuss )
    {
      Punkt2d tmp = vDifferenz2d( p, pStart);
      Punkt2d var = vDifferenz2d( pEnd, pStart);
      double t = skalarProdukt2d( tmp, var) / skalarProdukt2d( var, var);
      pFuss.copy( var);
      pFuss.sMult( t);
      pFuss.add( pStart);
      return abstand2d( pFuss, p);
    }

    /**
     * Measures to the line through the segment, not clamped to its endpoints, unlike
     * abstandPStrecke.
     */
    public static double abstandPS2d( Punkt2d p, Strecke2d strecke, Punkt2d lotPunkt )
    {
      // Geradendarstellung fuer nachfolgende Berechnungen erstellen:
      Gerade2d g = new Gerade2d();
      g.vorgabe = KHTypen.G2dVorgabetyp.ParameterForm;
      g.a.copy( strecke.p1.p);
      g.r = vDifferenz2d( strecke.p2.p, strecke.p1.p);

      return abstandPG2d( p, g, lotPunkt);
    }

    public static double vektorProdukt2d( Punkt2d p1, Punkt2d p2 )
    {
      // z-component of the cross product: (1,0),(0,1) gives 1, and swapping the arguments flips
      // the sign.
      return p1.x * p2.y - p1.y * p2.x;
    }

    public static KHTypen.OrientierungsTyp orientierung2d( Punkt2d p, Punkt2d q, Punkt2d r )
    {
      Punkt2d pq = new Punkt2d(0,0);
      Punkt2d pr = new Punkt2d(0,0);
      KHTypen.OrientierungsTyp orientierung = KHTypen.OrientierungsTyp.Keine;
      pq.setP( q.x - p.x, q.y - p.y);
      pr.setP( r.x - p.x, r.y - p.y);
      double orient = vektorProdukt2d( pq, pr);
      // Nearly collinear points count as Keine through the parmZero tolerance.
      if ( parmZero( orient))
        orientierung = KHTypen.OrientierungsTyp.Keine;
      else if ( ( orient > 0))
        orientierung = KHTypen.OrientierungsTyp.GegenUhr;
      else
        orientierung = KHTypen.OrientierungsTyp.MitUhr;
      return orientierung;
    }

    /**
     * Treats vP as a closed polygon: the first edge runs from the last vertex to vertex 0. With
     * exactly two vertices the same segment is tested in both directions, so one hit can be added
     * twice.
     */
    private static void schnittSPoly( Strecke3d streckeS, Vector<PunktTyp3d> vP,
                            Vector<Punkt3d> vErg )
    {
        vErg.removeAllElements();
        int anz = vP.size();
        if (anz < 2)
          return;

        Strecke3d kante = new Strecke3d();
        kante.p1.p.copy( vP.get( anz-1).p); // erster Zeichenpunkt

        int[] schnittTypS = new int[1];
        Punkt3d sPunkt = new Punkt3d();
        for (int i = 0; i < anz; i++)
        {
          kante.p2.p.copy( vP.get( i).p);
          schnittSS3d( kante, streckeS, sPunkt, schnittTypS);
          if (schnittTypS[0] == 1) // Normalfall
            vErg.add( new Punkt3d( sPunkt));
          kante.p1.p.copy( vP.get( i).p); // Zeichenpunkt
        }
    }

    public static double abstandPStrecke ( Punkt3d p, Strecke3d streckeS, Punkt3d pFuss )
                                //(Abstand als Rückgabewert)
                                // bestimmt den Abstand des Punktes p von der
                                // durch streckeS definierten Strecke.
                                // und den Fusspunkt
    {
        Gerade3d gS = new Gerade3d(); // (nur zur Nutzung von vorhandenen Funktionen)
        Punkt3d pDummy = new Punkt3d();

        gS.a.copy( streckeS.p1.p);
        vDifferenz( streckeS.p2.p, streckeS.p1.p, gS.r);

        // Lotfuss auf der Geraden gS:
        double abstand = abstandPG( p, gS, pDummy);

        // If the foot lies outside the segment, the nearer endpoint is used; on a tie p1 wins.
        if (pLiegtAufStrecke3d( pDummy, streckeS))
          pFuss.copy( pDummy);
        else
        {
          double dist1, dist2;
          dist1 = abstand( p, streckeS.p1.p);
          dist2 = abstand( p, streckeS.p2.p);
          if (dist1 <= dist2)
          {
            abstand = dist1;
            pFuss.copy( streckeS.p1.p);
          }
          else
          {
            abstand = dist2;
            pFuss.copy( streckeS.p2.p);
          }
        }
        return abstand;
    }

    /**
     * p1 and p2 first get the closest points between g and the segment's line. If neither lies on
     * the segment, the endpoints are compared instead. Then one of p1/p2 becomes the chosen
     * endpoint and the other its foot on g, so which one lies on g depends on the branch.
     */
    public static double abstandGStrecke ( Gerade3d g, Strecke3d streckeS,
                                    Punkt3d p1, Punkt3d p2 ) //(Abstand als Rückgabewert)
                                       // bestimmt den Abstand der Geraden g von der
                                       // durch streckeS definierten Strecke.
                                       // und die erreichten Abstandspunkte p1 bzw. p2
    {
          Gerade3d gS = new Gerade3d(); // (nur zur Nutzung von vorhandenen Funktionen)
          int schnittTypW[] = new int[1];
          double abstandS = 0;

          gS.a.setP( streckeS.p1.p);
          vDifferenz( streckeS.p2.p, streckeS.p1.p, gS.r);

          abstandS = abstandGG( g, gS, quad, p1, p2, schnittTypW);
          if ( pLiegtAufStrecke3d( p1, streckeS) ||
               pLiegtAufStrecke3d( p2, streckeS))
          { // richtig: keine Aenderung
          }
          else // Verbesserung (ohne Gewaehr) moeglich:
          {
            double minAbstand = -1;
            double abstand1, abstand2;
            abstand1 = abstandPG( streckeS.p1.p, g, p1);
            abstand2 = abstandPG( streckeS.p2.p, g, p2);
            if (abstand1 <= abstand2)
            { minAbstand = abstand1;
              p2.copy( streckeS.p1.p);
            }
            else
            { minAbstand = abstand2;
              p1.copy( streckeS.p2.p);
            }
            abstandS = minAbstand;
          }

          return abstandS;
    }

    public static double abstandGF3dPar ( Gerade3d g, F3dParTyp fkt )
                                       // bestimmt den minimalen Abstand von 50
                                       // Punkten der parameterabhaengigen Funktion
                                       // zur Geraden g (ohne Funktionsbaum: 1000).
                                       //(Ergebniswert als Abstand)
    {
       Punkt3d pFuss = new Punkt3d();

       // Without a function tree the result is 1000, and it never exceeds 1000 because that is the
       // starting minimum.
       double abstand = 1000;
       double minAbstand = abstand;
       double dt = (fkt.intervall.r - fkt.intervall.l) / 50.0;

       if ( fkt.hatBaum())
       {
         Punkt3d pGraph = new Punkt3d();
         // Samples l, l+dt, …, l+49·dt, so r itself is never sampled; for [0,1] the last t is
         // 0.98.
         for (int i = 0; i < 50; i++)
         {
           fkt.berechneFktWert( fkt.intervall.l + i*dt, 0);
           pGraph.setP( fkt.p);
           abstand = abstandPG( pGraph, g, pFuss);
           if (abstand < minAbstand)
             minAbstand = abstand;
         }
       }
       return minAbstand;
    }

    /**
     * Approximate: measures only from the point where g meets the circle's plane. Any schnittTyp
     * other than 0 or 1 returns 1000.
     */
    public static double abstandGKreis3dUngefaehr( Gerade3d g, Kreis3d k )
    {
       Ebene ebene = new Ebene();
       ebene.n.setP( k.n);
       ebene.a.setP( k.m);
       ebene.berechneDR1R2();
       Punkt3d schnittP = new Punkt3d();
       Punkt3d pFuss    = new Punkt3d();
       double abst = 1000;
       int[] schnittTyp = new int[1];
       schnittGEbene( g, ebene, schnittP, schnittTyp);
       if ((schnittTyp[0] == 0) || (schnittTyp[0] == 1))
         abst = abstandPKreis( schnittP, k, pFuss);
       return abst;
    }


    public static void abstandPTetraeder ( Punkt3d p, Tetraeder t,
                                    Punkt3d pFuss, double[] erg )
                                       // bestimmt den Abstand des Punktes p vom
                                       // Tetraeder t (in erg[0]) und den
                                       // zugehoerigen Fusspunkt pFuss.
                                       // Jede Seitenebene wird durch zwei
                                       // Kantenvektoren aufgespannt, deren
                                       // Vektorprodukt die Seitennormale liefert.
    {
       Punkt3d nA = new Punkt3d(), nB = new Punkt3d(),
               nC = new Punkt3d(), nD = new Punkt3d(),
               abW = new Punkt3d(), acW = new Punkt3d(),
               vw = new Punkt3d(), wu = new Punkt3d(), 
               mpFuss = new Punkt3d(),
               pA = new Punkt3d(), pB = new Punkt3d(),
               pC = new Punkt3d(), pD = new Punkt3d();
       double erg1 = -1, erg2 = -1, erg3 = -1, erg4 = -1, e;
       boolean ist_positiv1, ist_positiv2, ist_positiv3, ist_positiv4;

       // For the other handedness the cross product operands are swapped, so each face normal
       // points to the same side of its face in both cases.
       if (t.istRechtsSystem())
          {
          vDifferenz( t.p2, t.p1, vw);
          vDifferenz( t.p4, t.p1, wu);
          vektorProdukt( vw, wu, nA);
          vDifferenz( t.p3, t.p2, vw);
          vDifferenz( t.p4, t.p2, wu);
          vektorProdukt( vw, wu, nB);
          vDifferenz( t.p1, t.p3, vw);
          vDifferenz( t.p4, t.p3, wu);
          vektorProdukt( vw, wu, nC);
          vDifferenz( t.p3, t.p1, vw);
          vDifferenz( t.p2, t.p1, wu);
          vektorProdukt( vw, wu, nD);
          }
       else
           {
           vDifferenz( t.p2, t.p1, vw);
           vDifferenz( t.p4, t.p1, wu);
           vektorProdukt( wu, vw, nA);
           vDifferenz( t.p3, t.p2, vw);
           vDifferenz( t.p4, t.p2, wu);
           vektorProdukt( wu, vw, nB);
           vDifferenz( t.p1, t.p3, vw);
           vDifferenz( t.p4, t.p3, wu);
           vektorProdukt( wu, vw, nC);
           vDifferenz( t.p3, t.p1, vw);
           vDifferenz( t.p2, t.p1, wu);
           vektorProdukt( wu, vw, nD);
           }
       vDifferenz( p, t.p1, vw);
       // nA, nC and nD belong to faces through p1, so the offset from p1 serves all three; nB's
       // face needs an offset from p2.
       ist_positiv1 = parmGE( skalarProdukt( vw, nA), 0);
       ist_positiv3 = parmGE( skalarProdukt( vw, nC), 0);
       ist_positiv4 = parmGE( skalarProdukt( vw, nD), 0);
       vDifferenz( p, t.p2, vw);
       ist_positiv2 = parmGE( skalarProdukt( vw, nB), 0);
       // No side test passes: all four face distances are needed, and if any face returns a
       // negative value, erg[0] becomes -1.
       if ((!ist_positiv1) && (!ist_positiv2)
             && (!ist_positiv3) && (!ist_positiv4))
          {
          e = abstandPDreieck( p, t.p1, t.p2, t.p4, mpFuss);
          if (parmGE( e, 0))
             {
             erg1 = e;
             pA.copy( mpFuss);
             }
          e = abstandPDreieck( p, t.p2, t.p3, t.p4, mpFuss);
          if (parmGE( e, 0))
             {
             erg2 = e;
             pB.copy( mpFuss);
             }
          e = abstandPDreieck( p, t.p3, t.p1, t.p4, mpFuss);
          if (parmGE( e, 0))
             {
             erg3 = e;
             pC.copy( mpFuss);
             }
          e = abstandPDreieck( p, t.p1, t.p2, t.p3, mpFuss);
          if (parmGE( e, 0))
             {
             erg4 = e;
             pD.copy( mpFuss);
             }
          if ((parmGE( erg1, 0)) && (parmGE( erg2, 0))
                && (parmGE( erg3, 0)) && (parmGE( erg4, 0)))
             {
             // On equal minima the first face in order A, B, C, D wins.
             double ergebnis = min4( erg1, erg2, erg3, erg4);
             if ( parmEq( ergebnis, erg1))
                {
                erg[0] = erg1;
                pFuss.copy( pA);
                return;
                }
             else if ( parmEq( ergebnis, erg2))
                {
                erg[0] = erg2;
                pFuss.copy( pB);
                return;
                }
             else if ( parmEq( ergebnis, erg3))
                {
                erg[0] = erg3;
                pFuss.copy( pC);
                return;
                }
             else if ( parmEq( ergebnis, erg4))
                {
                erg[0] = erg4;
                pFuss.copy( pD);
                return;
                }
             }
          else // sonst Ergebnis -1:
             erg[0] = -1;
          return;
          }
       // The first passing face in order A to D with a nonnegative triangle distance is returned,
       // not necessarily the nearest. If none qualifies, erg[0] and pFuss keep their old values.
       if (ist_positiv1)
          {
          e = abstandPDreieck( p, t.p1, t.p2, t.p4, mpFuss);
          if (parmGE( e, 0))
             {
             erg[0] = e;
             pFuss.copy( mpFuss);
             return;
             }
          }
       if (ist_positiv2)
          {
          e = abstandPDreieck( p, t.p2, t.p3, t.p4, mpFuss);
          if (parmGE( e, 0))
             {
             erg[0] = e;
             pFuss.copy( mpFuss);
             return;
             }
          }
       if (ist_positiv3)
          {
          e = abstandPDreieck( p, t.p3, t.p1, t.p4, mpFuss);
          if (parmGE( e, 0))
             {
             erg[0] = e;
             pFuss.copy( mpFuss);
             return;
             }
          }
       if (ist_positiv4)
          {
          e = abstandPDreieck( p, t.p1, t.p2, t.p3, mpFuss);
          if (parmGE( e, 0))
             {
             erg[0] = e;
             pFuss.copy( mpFuss);
             return;
             }
          }
    }

	/**
	 * Finds the point of the pyramid nearest to p and writes it into lot and its distance into
	 * abstand[0]. The base is the parallelogram eckpunkt, p2, p3, p4. On a null pyramid it returns
	 * at once and leaves lot and abstand[0] unchanged.
	 */
	public static void	abstandPPyramide( Punkt3d p , Pyramide pyramide , Punkt3d lot , double[] abstand )
		{
		if( pyramide == null )
			{
			return;
			}

		// verwendete Hilfsebene, -gerade und -strecke
		Ebene ebene = new Ebene();
		Gerade3d gerade3d = new Gerade3d();
		Strecke3d strecke3d = new Strecke3d();

		// Vektoren der Pyramide
		Punkt3d vAbEck = new Punkt3d();
		Punkt3d vSpitzeEck = new Punkt3d();
		Punkt3d vEckP4Eck = new Punkt3d();
		Punkt3d vEckP2Eck = new Punkt3d();

		// mögliche Lotpunkte auf den Flächen, fussB hält die Normale der Grundfläche
		Punkt3d fussA, fussB;

		// mögliche Punkte mit kürzestem Abstand zu p
		Punkt3d lotA, lotB, lotC;

		// Vektor vom Aufpunkt der Ebene zu p
		Punkt3d vPunktEbene;

		double ergebnisA;

		// Pyramidenhilfsvektoren aus den Eckpunkten bestimmen
		vDifferenz( p , pyramide.eckpunkt , vAbEck );
		vDifferenz( pyramide.spitze , pyramide.eckpunkt , vSpitzeEck );
		vDifferenz( pyramide.p4 , pyramide.eckpunkt , vEckP4Eck );
		vDifferenz( pyramide.p2 , pyramide.eckpunkt , vEckP2Eck );

		// Grundfläche als Ebene mit Aufpunkt eckpunkt
		ebene.a.copy( pyramide.eckpunkt );
		// Normale setzen
		vektorProdukt( vEckP2Eck , vEckP4Eck , ebene.n );
		// Richtungsvektoren spannen die Grundfläche auf
		ebene.r1.copy( vEckP2Eck );
		ebene.r2.copy( vEckP4Eck );

		// Normale zur Spitze hin ausrichten
		if( skalarProdukt( ebene.n , vSpitzeEck ) < 0.0 )
			{
			// The base normal must point toward the apex, because fussB copies it later and each
			// side normal is turned to agree with it.
			ebene.n.sMult( -1.0 );
			}

		// Fall A: p liegt nicht auf der Seite der Spitze
		if( skalarProdukt( vSpitzeEck , vAbEck ) <= 0.0 )
			{
			fussA = new Punkt3d();

			// Lot auf die Grundfläche
			double abstandEA = abstandPE( p , ebene , fussA );

			// geht das Lot ins Parallelogramm?
			// dann ist dieser Punkt der mit dem
			// kürzesten Abstand zu p
			if( pImParallelogramm( fussA , pyramide.eckpunkt ,
							vEckP2Eck , vEckP4Eck ) == true )
				{
				lot.copy( fussA );
				abstand[0] = abstandEA;
				}
			else
				// Parallelogramm wurde verfehlt
				{
				// nächsten Eckpunkt der Grundfläche ermitteln
				double abstandEckAlt = abstand( p , pyramide.eckpunkt );
				// Index 1 stands for eckpunkt. The comparisons below use strict <, so on equal
				// distances the earlier corner in the order eckpunkt, p2, p3, p4 is kept.
				int eckPunktIndex = 1;
				double zzAbstandEck;

				// abstandEckAlt soll den kürzesten Abstand
				// einer Ecke haben
				if( ( zzAbstandEck = abstand( p , pyramide.p2 ) ) < abstandEckAlt )
					{
					abstandEckAlt = zzAbstandEck;
					eckPunktIndex = 2;
					}
				if( ( zzAbstandEck = abstand( p , pyramide.p3 ) ) < abstandEckAlt )
					{
					abstandEckAlt = zzAbstandEck;
					eckPunktIndex = 3;
					}
				if( ( zzAbstandEck = abstand( p , pyramide.p4 ) ) < abstandEckAlt )
					{
					abstandEckAlt = zzAbstandEck;
					eckPunktIndex = 4;
					}

				// eckPunktIndex enthält den eckindex mit dichtestem Abstand

				// beste Ecke finden und die beiden Nachbarecken
				Punkt3d besterP, nachbar1, nachbar2;
				besterP = null;
				nachbar1 = null;
				nachbar2 = null;
				// besten Punkt und seine beiden Nachbarpunkte bestimmen
				switch( eckPunktIndex )
					{
					// The neighbours follow the cycle eckpunkt, p2, p3, p4, so the two edges
					// tested below are the two base edges that meet at the chosen corner.
					case 1:
						besterP = pyramide.eckpunkt;
						nachbar1 = pyramide.p4;
						nachbar2 = pyramide.p2;
						break;
					case 2:
						besterP = pyramide.p2;
						nachbar1 = pyramide.eckpunkt;
						nachbar2 = pyramide.p3;
						break;
					case 3:
						besterP = pyramide.p3;
						nachbar1 = pyramide.p2;
						nachbar2 = pyramide.p4;
						break;
					case 4:
						besterP = pyramide.p4;
						nachbar1 = pyramide.p3;
						nachbar2 = pyramide.eckpunkt;
						break;
					} // ende Auswahl

				// Vergleichsgeraden sind die beiden Nachbarseiten der
				// besten Ecke
				gerade3d.a.copy( nachbar1 );
				vDifferenz( besterP , nachbar1 , gerade3d.r );
				lotA = new Punkt3d();
				double geraA = abstandPG( p , gerade3d , lotA );

				// Lotpunkte der Geraden auf den Strecken prüfen
				strecke3d.p1.p.copy( nachbar1 );
				strecke3d.p2.p.copy( besterP );
				// The foot on the infinite line only counts if it lies on the edge itself.
				// Otherwise the corner is used.
				boolean tattA = pLiegtAufStrecke3d( lotA , strecke3d );

				gerade3d.a.copy( besterP );
				vDifferenz( nachbar2 , besterP , gerade3d.r );
				lotB = new Punkt3d();
				double geraB = abstandPG( p , gerade3d , lotB );

				strecke3d.p1.p.copy( besterP );
				strecke3d.p2.p.copy( nachbar2 );
				boolean tattB = pLiegtAufStrecke3d( lotB , strecke3d );

				// Kontrolle ob ein Lot tatsächlich existiert
				if( tattA == false && tattB == false )
					{
					// nächste Ecke ist das Ergebnis
					lot.copy( besterP );
					abstand[0] = abstandEckAlt;
					}
				else
					{
					// If both feet lie on their edges, the nearer one is kept.
					if( tattA == true ) // gA ist definiert
						{
						abstand[0] = geraA;
						lot.copy( lotA );
						}
					if( tattB == true && ( tattA == false || geraB < geraA ) ) // gB ist definiert
						{
						abstand[0] = geraB;
						lot.copy( lotB );
						}
					} // Ende Mögliches Lot
				}
			} // ende a)
			else // Fall B: p liegt auf der Seite der Spitze
			 	{
				// Normale der Grundfläche zum Ausrichten
				// der Seitennormalen merken
				fussB = new Punkt3d();
				// Despite its name, fussB holds a copy of the base normal. The original is needed
				// because ebene is reused for every side face.
				fussB.copy( ebene.n );

		fussA = new Punkt3d();
		lotA = new Punkt3d();
		lotB = new Punkt3d();
		lotC = new Punkt3d();
		vPunktEbene = new Punkt3d();

		// Dreieck Spitze, eckpunkt, p2
		ebene.a.copy( pyramide.eckpunkt );
		vDifferenz( pyramide.p2 , pyramide.eckpunkt , ebene.r1 );
		vDifferenz( pyramide.spitze , pyramide.eckpunkt , ebene.r2 );
		vektorProdukt( ebene.r1 , ebene.r2 , ebene.n );
		// Turning the side normal to agree with the base normal makes it point away from the
		// pyramid. The check below therefore only accepts faces that p lies outside of.
		if( skalarProdukt( ebene.n , fussB ) < 0.0 )
			ebene.n.sMult( -1.0 );
		vDifferenz( p , ebene.a , vPunktEbene );
		// The faces are tested in a fixed order, and the first face with p on its outer side
		// decides the result through return. Later faces are then not looked at.
		if( skalarProdukt( vPunktEbene , ebene.n ) > 0.0 )
			{
			ergebnisA = abstandPE( p , ebene , fussA );
			if( pImDreieck( fussA , pyramide.eckpunkt , ebene.r1 , ebene.r2 ) == true )
				{
				abstand[0] = ergebnisA;
				lot.copy( fussA );
				return;
				}
				{
				strecke3d.p1.p.copy( pyramide.spitze );
				strecke3d.p2.p.copy( pyramide.eckpunkt );
				double abstandSpitzeE = abstandPStrecke( p , strecke3d , lotA );

				// p1 still holds the apex, so only the end point is changed to get the edge from
				// the apex to p2.
				strecke3d.p2.p.copy( pyramide.p2 );
				double abstandSpitzeE2 = abstandPStrecke( p , strecke3d , lotB );

				strecke3d.p1.p.copy( pyramide.eckpunkt );
				strecke3d.p2.p.copy( pyramide.p2 );
				double abstandE1E2 = abstandPStrecke( p , strecke3d , lotC );

				// Strecke mit dem kürzesten Abstand ermitteln
				ergebnisA = min3( abstandSpitzeE , abstandSpitzeE2,
									abstandE1E2 );
				abstand[0] = ergebnisA;

				// parmEq is used instead of == because of rounding. When several edges give the
				// same minimum, the last matching edge wins, so lotC beats lotB and lotB beats
				// lotA.
				if( parmEq( ergebnisA , abstandSpitzeE ) )
					lot.copy( lotA );
				if( parmEq( ergebnisA , abstandSpitzeE2 ) )
					lot.copy( lotB );
				if( parmEq( ergebnisA , abstandE1E2 ) )
					lot.copy( lotC );
				return;
				}
			} // Ende Dreieck

		// Dreieck Spitze, p2, p3 prüfen
		ebene.a.copy( pyramide.p2 );
		vDifferenz( pyramide.p3 , ebene.a , ebene.r1 );
		vDifferenz( pyramide.spitze , ebene.a , ebene.r2 );
		vektorProdukt( ebene.r1 , ebene.r2 , ebene.n );
		if( skalarProdukt( ebene.n , fussB ) < 0.0 )
			ebene.n.sMult(-1.0 );
		vDifferenz( p , ebene.a , vPunktEbene );
		if( skalarProdukt( vPunktEbene , ebene.n ) > 0.0 )
			{
			ergebnisA = abstandPE( p , ebene , fussA );
			if( pImDreieck( fussA , ebene.a , ebene.r1 , ebene.r2 ) == true )
				{
				abstand[0] = ergebnisA;
				lot.copy( fussA );
				return;
				}
				{
				strecke3d.p1.p.copy( pyramide.spitze );
				strecke3d.p2.p.copy( pyramide.p2 );
				double abstandSpitzeE = abstandPStrecke( p , strecke3d , lotA );

				strecke3d.p2.p.copy( pyramide.p3 );
				double abstandSpitzeE2 = abstandPStrecke( p , strecke3d , lotB );

				strecke3d.p1.p.copy( pyramide.p2 );
				strecke3d.p2.p.copy( pyramide.p3 );
				double abstandE1E2 = abstandPStrecke( p , strecke3d , lotC );

				// Strecke mit dem kürzesten Abstand ermitteln
				ergebnisA = min3( abstandSpitzeE , abstandSpitzeE2 , abstandE1E2 );
				abstand[0] = ergebnisA;

				if( parmEq( ergebnisA , abstandSpitzeE ) )
					lot.copy( lotA );
				if( parmEq( ergebnisA , abstandSpitzeE2 ) )
					lot.copy( lotB );
				if( parmEq( ergebnisA , abstandE1E2 ) )
					lot.copy( lotC );
				return;
				}
			} // Ende Dreieck

		// Dreieck Spitze, p3, p4 prüfen
		ebene.a.copy( pyramide.p3 );
		vDifferenz( pyramide.p4 , ebene.a , ebene.r1 );
		vDifferenz( pyramide.spitze , ebene.a , ebene.r2 );
		vektorProdukt( ebene.r1 , ebene.r2 , ebene.n );
		if( skalarProdukt( ebene.n , fussB ) < 0.0 )
			ebene.n.sMult( -1.0 );
		vDifferenz( p , ebene.a , vPunktEbene );
		if( skalarProdukt( vPunktEbene , ebene.n ) > 0.0 )
			{
			ergebnisA = abstandPE( p , ebene , fussA );
			if( pImDreieck( fussA , ebene.a , ebene.r1 , ebene.r2 ) == true )
				{
				abstand[0] = ergebnisA;
				lot.copy( fussA );
				return;
				}
				{
				strecke3d.p1.p.copy( pyramide.spitze );
				strecke3d.p2.p.copy( pyramide.p3 );
				double abstandSpitzeE = abstandPStrecke( p , strecke3d , lotA );

				strecke3d.p2.p.copy( pyramide.p4 );
				double abstandSpitzeE2 = abstandPStrecke( p , strecke3d , lotB );

				strecke3d.p1.p.copy( pyramide.p3 );
				strecke3d.p2.p.copy( pyramide.p4 );
				double abstandE1E2 = abstandPStrecke( p , strecke3d , lotC );

				// Strecke mit dem kürzesten Abstand ermitteln
				ergebnisA = min3( abstandSpitzeE , abstandSpitzeE2 , abstandE1E2 );
				abstand[0] = ergebnisA;

				if( parmEq( ergebnisA , abstandSpitzeE ) )
					lot.copy( lotA );
				if( parmEq( ergebnisA , abstandSpitzeE2 ) )
					lot.copy( lotB );
				if( parmEq( ergebnisA , abstandE1E2 ) )
					lot.copy( lotC );
				return;
				}
			} // Ende Dreieck

		// Dreieck Spitze, p4, eckpunkt prüfen
		ebene.a.copy( pyramide.p4 );
		vDifferenz( pyramide.eckpunkt , ebene.a , ebene.r1 );
		vDifferenz( pyramide.spitze , ebene.a , ebene.r2 );
		vektorProdukt( ebene.r1 , ebene.r2 , ebene.n );
		if( skalarProdukt( ebene.n , fussB ) < 0.0 )
			ebene.n.sMult( -1.0 );
		vDifferenz( p , ebene.a , vPunktEbene );
		if( skalarProdukt( vPunktEbene , ebene.n ) > 0.0 )
			{
			ergebnisA = abstandPE( p , ebene , fussA );
			if( pImDreieck( fussA , ebene.a , ebene.r1 , ebene.r2 ) == true )
				{
				abstand[0] = ergebnisA;
				lot.copy( fussA );
				return;
				}
				{
				strecke3d.p1.p.copy( pyramide.spitze );
				strecke3d.p2.p.copy( pyramide.p4 );
				double abstandSpitzeE = abstandPStrecke( p , strecke3d , lotA );

				strecke3d.p2.p.copy( pyramide.eckpunkt );
				double abstandSpitzeE2 = abstandPStrecke( p , strecke3d , lotB );

				strecke3d.p1.p.copy( pyramide.p4 );
				strecke3d.p2.p.copy( pyramide.eckpunkt );
				double abstandE1E2 = abstandPStrecke( p , strecke3d , lotC );

				// Strecke mit dem kürzesten Abstand ermitteln
				ergebnisA = min3( abstandSpitzeE , abstandSpitzeE2 , abstandE1E2 );
				abstand[0] = ergebnisA;

				if( parmEq( ergebnisA , abstandSpitzeE ) )
					lot.copy( lotA );
				if( parmEq( ergebnisA , abstandSpitzeE2 ) )
					lot.copy( lotB );
				if( parmEq( ergebnisA , abstandE1E2 ) )
					lot.copy( lotC );
				return;
				}
			} // Ende Dreieck

		} // Ende B)
		} // ende der funktion

	///////////////////////////////////////////////////////////////
	public static void	abstandPKegel( Punkt3d punkt , Kegel kegel , Punkt3d lot , double []d )
		{
		// d[0] ist bei ungültiger Eingabe == -1
		d[0] = -1.0;

		if( kegel == null )
			return;

		Ebene ebene = new Ebene();
		ebene.a.copy( kegel.basisKreis.m );
		ebene.n.copy( kegel.basisKreis.n );

		// richtungsvektoren für die basis-Ebene bestimmen
		berechneR1R2AusN( ebene.n ,
				ebene.r1 , ebene.r2 );

		Punkt3d lotP1, lotP2, vKreisPunkt, vKreisMitte;
		lotP1 = new Punkt3d();
		lotP2 = new Punkt3d();
		vKreisPunkt = new Punkt3d();
		vKreisMitte = new Punkt3d();
		Punkt3d lotMantel = new Punkt3d();
		// Vektor vom Kreismittelpunkt zum Punkt
		vDifferenz( punkt , kegel.basisKreis.m , vKreisMitte );
		Punkt3d fussPunkt = lotP1;
		double abstPE = abstandPE( punkt , ebene , fussPunkt );
		// Richtung vom Kreismittelpunkt zum Lotfußpunkt
		// auf der Grundfläche
		vDifferenz( fussPunkt , kegel.basisKreis.m , vKreisPunkt );
		// If the foot lies on the centre, every rim point is equally far away. r1 then gives a
		// direction, so a zero vector is never made into a unit vector.
		if( nullVektor( vKreisPunkt ) == true )
			{
			vKreisPunkt.copy( ebene.r1 );
			} // ende nullvektor abfrage
		// Vektor auf den Kreisradius skalieren
		vKreisPunkt.einheitsVektor();
		vKreisPunkt.sMult( kegel.basisKreis.r );
		// Vektor auf KreisMittelpunkt addieren
		// randPunkt ist der nächste Kreisrandpunkt
		Punkt3d randPunkt = lotP2;
		vSumme( kegel.basisKreis.m , vKreisPunkt , randPunkt );
		// liegt punkt unterhalb der Grundfläche?
		if( skalarProdukt( vKreisMitte , ebene.n ) < 0.0 )
			{
			// liegt der Fußpunkt innerhalb des Grundkreises?
			if( abstand( fussPunkt , kegel.basisKreis.m )
									<= kegel.basisKreis.r )
				{
				lot.copy( fussPunkt );
				d[0] = abstPE;
				}
			else	// Lot fällt NICHT in die Grundfläche:
					// nächster Punkt ist der Randpunkt
				{
				d[0] = abstand( punkt , randPunkt );
				lot.copy( randPunkt );
				} // kreisPunkt Entfernung
			} // ende unterhalb der Kegelgrundfläche
		else // p liegt oberhalb der Kegelgrundfläche
			// Abstand und Lotpunkt auf dem Mantel ermitteln
			{
			Gerade3d gerade3d = new Gerade3d();

			// Kegelspitze berechnen
			vKreisPunkt.copy( ebene.n );
			vKreisPunkt.einheitsVektor();
			vKreisPunkt.sMult( kegel.hoehe );
			// The apex is m + unit(n) * hoehe. For example m=(0,0,0), n=(0,0,2) and hoehe=3 give
			// the apex (0,0,3).
			vSumme( kegel.basisKreis.m , vKreisPunkt , gerade3d.a );

			// Mantellinie von der Spitze zum Randpunkt
			vDifferenz( randPunkt , gerade3d.a , gerade3d.r );
			double abstandPMantel = abstandPG( punkt , gerade3d , lotMantel );

			Strecke3d schnittEbNachRand = new Strecke3d();
			// Kegelstumpf?
			if( kegel.stumpfZeichnen == true )
				{
				double teillaenge = gerade3d.r.laenge();
				// Länge der Mantellinie von der Spitze bis zur Deckfläche
				teillaenge = ((kegel.hoehe - kegel.stumpfHoehe ) / kegel.hoehe )
								* teillaenge;

				vKreisPunkt.copy( gerade3d.r );

				vKreisPunkt.einheitsVektor();
				vKreisPunkt.sMult( teillaenge );
				Punkt3d stuMittel = new Punkt3d();

				// stuMittel ist der Randpunkt der Deckfläche
				vSumme( gerade3d.a , vKreisPunkt , stuMittel );
				// Mantelstrecke von der Deckfläche zum Grundkreis
				schnittEbNachRand.p1.p.copy( stuMittel );
				schnittEbNachRand.p2.p.copy( randPunkt );

				// Deckfläche als Ebene
				vKreisPunkt.copy( kegel.basisKreis.n );
				vKreisPunkt.einheitsVektor();
				vKreisPunkt.sMult( kegel.stumpfHoehe );
				// Only the anchor point moves. ebene.n is still the base normal, so the top plane
				// stays parallel to the base.
				vSumme( kegel.basisKreis.m , vKreisPunkt , ebene.a );

				double abstBodenEbene = abstandPE( punkt , ebene , fussPunkt );

				// Radius der Deckfläche
				double radius = kegel.basisKreis.r;
				// The radius shrinks in the same ratio. For example r=2, hoehe=4 and stumpfHoehe=1
				// give 2 * 3/4 = 1.5.
				radius = radius * (kegel.hoehe - kegel.stumpfHoehe ) / kegel.hoehe;
				// ebene.a is now the centre of the top face, not the base centre.
				if( abstand( ebene.a , fussPunkt ) <= radius )
					{
					lot.copy( fussPunkt );
					d[0] = abstBodenEbene;
					}
				else // kein Lot auf die Deckfläche
				if( pLiegtAufStrecke3d( lotMantel , schnittEbNachRand ) )
					{
					lot.copy( lotMantel );
					d[0] = abstandPMantel;
					}
				else
					{
					// prüfe nun Abstand zum Grundkreisrand und Deckflächenrand
					double abstandR = abstand( punkt , randPunkt );
					double abstandMittel = abstand( punkt , stuMittel );
					// On equal distances the base rim point is chosen.
					if( abstandR <= abstandMittel )
						{
						d[0] = abstandR;
						lot.copy( randPunkt );
						}
					else
						{
						d[0] = abstandMittel;
						lot.copy( stuMittel );
						}
					} // ende kein Mantellot
				} // ende stumpf
			else // Kegel nicht gekappt
				{
				schnittEbNachRand.p1.p.copy( gerade3d.a );
				schnittEbNachRand.p2.p.copy( randPunkt );
				if( pLiegtAufStrecke3d( lotMantel , schnittEbNachRand ) )
					{
					lot.copy( lotMantel );
					d[0] = abstandPMantel;
					} // Lot an den Mantel ist da
				else
					{
					// es kann nur der Randpunkt oder
					// die Kegelspitze am nächsten sein
					double abstandR = abstand( punkt , randPunkt );
					double abstandMittel = abstand( punkt , gerade3d.a );
					// On equal distances the rim point is chosen over the apex.
					if( abstandR <= abstandMittel )
						{
						lot.copy( randPunkt );
						d[0] = abstandR;
						}
					else
						{
						lot.copy( gerade3d.a );
						d[0] = abstandMittel;
						}
					} // ende das mantellot existiert nicht
				} // ende kegel nicht gekappt
			} // ende über der Basis
		} // ende abstandPKegel


	///////////////////////////////////////////////////////////////

	// berechnet das Lot von einem Punkt im Raum auf einen Quader, Abstand in abstand[0]
	public static void abstandPQuader( Punkt3d p , Quader3d quader3d ,
		Punkt3d lot , double[] abstand )
		{
		// A null cuboid returns at once and leaves lot and abstand[0] unchanged.
		if( quader3d == null )
			{
			return;
			}
		// Eckpunkte bestimmen
		quader3d.berechnePunkte();

		// Prisma aufstellen
		Prisma prisma = new Prisma();
		// The vector from eckpunkt to p5 gives the height of the prism. The base corners are added
		// in the cycle eckpunkt, p2, p3, p4.
		vDifferenz( quader3d.p5 , quader3d.eckpunkt ,
								prisma.vZurDeckflaeche );
		
		PunktTyp3d pTyp = new PunktTyp3d( quader3d.eckpunkt );
		prisma.pListe.add( pTyp );
		pTyp = new PunktTyp3d( quader3d.p2 );
		prisma.pListe.add( pTyp );
		pTyp = new PunktTyp3d( quader3d.p3 );
		prisma.pListe.add( pTyp );
		pTyp = new PunktTyp3d( quader3d.p4 );
		prisma.pListe.add( pTyp );
		// berechneM and berechneDecke run only after all four base points are in pListe, and
		// before abstandPPrisma reads the prism.
		prisma.berechneM();
		prisma.berechneDecke();

		// prisma-methode übernimmt das Ergebnis
		abstandPPrisma( p , prisma ,
					lot , abstand );
		} // ende abstandPQuader

/*
 * Mathematisch-geometrisches Hilfsklassenmodul für 2D- und 3D-Operationen.
 * Diese Klasse enthält statische Methoden für Vektoroperationen, 
 * Abstandsberechnungen, Schnittpunktbestimmungen und weitere analytische 
 * Geometrie-Typen mit Punkten, Geraden, Ebenen und räumlichen Objekten.
 */
       /// <summary>
       /// Senkrechter Abstand Punkt -> Prisma. Der nächstgelegene Punkt wird in
       /// lotPunkt, der Abstand in rAbstand[0] zurückgegeben (-1, wenn keiner gefunden).
       /// </summary>
    public static void abstandPPrisma(Punkt3d p,
                                   Prisma prisma,
                                   Punkt3d lotPunkt,
                                   double[]rAbstand)
      {
       // -1 marks "no nearest point found". The base and top branches leave this value, and
       // lotPunkt unchanged, when schnittSPoly returns no intersection.
       rAbstand[0] = -1.0;

       double abstand;
       int anz = prisma.pListe.size();
       // The list is created per call, and only one of the two schnittSPoly calls runs, so it only
       // sees intersections from this call.
       Vector<Punkt3d> schnitte = new Vector<Punkt3d>();

       Strecke3d strecke = new Strecke3d();
       Punkt3d r = new Punkt3d();
       Punkt3d d0decke = new Punkt3d();
       Punkt3d rDecke = new Punkt3d();
       Ebene e = new Ebene();
       Punkt3d   lotGrund = new Punkt3d();

       // Normale und Deckfläche des Prismas berechnen
       prisma.berechneN();
       // The steps below read prisma.normale, prisma.vZurDeckflaeche and prisma.dListe, so these
       // two calls must run first.
       prisma.berechneDecke();

       // Richtungsvektor vom Aufpunkt der Grundfläche zum Testpunkt ermitteln,
       // r = P - mMitte
       vDifferenz(p, prisma.m, r);

       // Skalarprodukt von r mit der Normalen der Grundfläche
       double sp = skalarProdukt(r, prisma.normale);

       // Ist sp > 0, liegt P auf der Seite der Grundfläche, in die die Normale zeigt,
       // und die Grundfläche wird geprüft.
       if (sp > 0.0)
       {
           // Ebene definieren, deren Aufpunkt mMitte ist und deren
           // Normalvektor die Normale der Grundfläche ist. Die Richtungsvektoren
           // werden aus der Normalen berechnet.
           e.a.copy(prisma.m);
           e.n.copy(prisma.normale);
           berechneR1R2AusN(prisma.normale, e.r1, e.r2);

           // Senkrechter Abstand von P zur Grundfläche
           abstand = abstandPE(p, e, lotGrund);
           // Liegt der Fußpunkt des Lotes innerhalb der Grundfläche,
           // ist er das Ergebnis:
           if (pInPrismaGrundflaeche(lotGrund, prisma))
           {
               rAbstand[0] = abstand;
               lotPunkt.copy(lotGrund);
           }
           else
           {
               // Fußpunkt liegt außerhalb der Grundfläche:
               // Strecke vom Aufpunkt der Grundfläche zum Fußpunkt des Lotes
               strecke.p1.p.copy(prisma.m);
               strecke.p2.p.copy(lotGrund);

               // Schnittpunkte der Strecke mit dem Rand der Grundfläche bestimmen
               schnittSPoly(strecke, prisma.pListe, schnitte);
               
               int anzahl = schnitte.size();
               // Finde den Schnittpunkt mit kleinstem Abstand zu P
               if (anzahl > 0)
               {
                  for (int i=0; i<anzahl; i++)
                  {
                     abstand = abstand(p, schnitte.get(i));
                     // The first intersection seeds the minimum. The strict < keeps the earlier of
                     // two equally distant points.
                     if (i == 0)
                     {
                        lotPunkt.copy(schnitte.get(i));
                        rAbstand[0] = abstand;
                     }
                     else if (abstand < rAbstand[0])
                     {
                        lotPunkt.copy(schnitte.get(i));
                        rAbstand[0] = abstand;
                     }
                  }
               }
           }
       }
       else
       {
           // Prüfe zunächst, ob P über der Deckfläche liegt:
           //
           // 1.) Deckflächen-Aufpunkt mDecke bestimmen
           vSumme(prisma.m, prisma.vZurDeckflaeche, d0decke);
           // 2.) Richtungsvektor von mDecke nach p bestimmen (rDecke)
           //    rDecke = P - mDecke
           vDifferenz(p, d0decke, rDecke);
           // 3.) Skalarprodukt mit normale bestimmen
           double sp2 = skalarProdukt(rDecke, prisma.normale);
           if (sp2 <= 0.0)
           {
               // Ebene definieren, deren Aufpunkt der Deckflächen-Aufpunkt
               // mDecke ist und deren Normalvektor die Normale der Grundfläche ist.
               e.a.copy(d0decke);
               e.n.copy(prisma.normale);
               berechneR1R2AusN(prisma.normale, e.r1, e.r2);

               // Senkrechter Abstand von P zur Deckfläche
               abstand = abstandPE(p, e, lotGrund);
               // Liegt der Fußpunkt des Lotes innerhalb der Deckfläche,
               // ist er das Ergebnis
               if (pInPrismaDeckflaeche(lotGrund, prisma))
               {
                  rAbstand[0] = abstand;
                  lotPunkt.copy(lotGrund);
               }
               else
               {
                  // Fußpunkt liegt außerhalb der Deckfläche:
                  // Strecke vom Aufpunkt der Deckfläche zum Fußpunkt des Lotes
                  strecke.p1.p.copy(e.a);
                  strecke.p2.p.copy(lotGrund);

                  // Schnittpunkte der Strecke mit dem Rand der Deckfläche bestimmen
                  schnittSPoly(strecke, prisma.dListe, schnitte);
                  
                  int anzahl = schnitte.size();
                  // Finde den Schnittpunkt mit kleinstem Abstand zu P
                  if (anzahl > 0)
                  {
                     for (int i=0; i<anzahl; i++)
                     {
                        abstand = abstand(p, schnitte.get(i));
                        if (i == 0)
                        {
                           lotPunkt.copy(schnitte.get(i));
                           rAbstand[0] = abstand;
                        }
                        else if (abstand < rAbstand[0])
                        {
                           lotPunkt.copy(schnitte.get(i));
                           rAbstand[0] = abstand;
                        }
                     }
                  }
               }
           }
           else
           {
               // Der Testpunkt liegt weder über der Deckfläche noch unter der
               // Grundfläche; jetzt kommen nur noch die Seitenflächen, die Kanten
               // oder die Eckpunkte in Frage.

               // Die Seitenflächen-Parallelogramme durchgehen und prüfen, ob
               // - das Lot von P auf die Parallelogramm-Ebene im Parallelogramm liegt
               // - P auf der Außenseite der Seitenfläche liegt
               int pAnzahl = prisma.pListe.size();

               // Aktueller Punkt und Vorgängerpunkt bilden eine Kante der Seitenfläche.
               Punkt3d v = prisma.pListe.get(pAnzahl-1).p;
               Punkt3d pXp = new Punkt3d();
               boolean ersterTreffer = true;
               
               // Zweiter Richtungsvektor der Seitenflächen ist der Vektor zur Deckfläche
               e.r2.copy(prisma.vZurDeckflaeche);
               // e.a must always be the same point as v. Both are advanced together at the end of
               // each pass.
               e.a.copy(prisma.pListe.get(pAnzahl-1).p);
               Punkt3d rKlein = new Punkt3d();

               // This is shared by all later stages and is only read after ersterTreffer has
               // turned false.
               double abstandAlt = 0.0;
               // Gehe alle Parallelogramme durch ...
               for (int i=0; i<pAnzahl; i++)
               {
                  // r1 ist der Differenzvektor vom Vorgängerpunkt v zum aktuellen Punkt
                  vDifferenz(prisma.pListe.get(i).p, v, pXp);
                  e.r1.copy(pXp);
                  // Ebenennormale durch Kreuzprodukt der beiden Richtungsvektoren
                  vektorProdukt(e.r1, e.r2, e.n);
                  // Lot von p auf die Ebene der Seitenfläche
                  abstand = abstandPE(p, e, lotGrund);

                  // Prüfen, ob der Fußpunkt des Lotes im Parallelogramm liegt
                  if (pImParallelogramm(lotGrund, e.a, e.r1, e.r2))
                  {
                     // rKlein ist der Vektor vom Fußpunkt zu p
                     vDifferenz(p, lotGrund, rKlein);
                     // Skalarprodukt mit Normale der Ebene
                     double sp3 = skalarProdukt(rKlein, e.n);
                     if (sp3 > 0.0)
                     {
                        // p liegt auf der Außenseite der Seitenfläche
                        if (ersterTreffer)
                        {
                           ersterTreffer = false;
                           abstandAlt = abstand;
                           lotPunkt.copy(lotGrund);
                        }
                        else if (abstand < abstandAlt)
                        {
                           abstandAlt = abstand;
                           lotPunkt.copy(lotGrund);
                        }
                     }
                  }
                  v = prisma.pListe.get(i).p;
                  // Aufpunkt der nächsten Seitenfläche
                  e.a.copy(prisma.pListe.get(i).p);
               }

               // The stages form a cascade: side faces, then vertical edges, then base edges, then
               // top edges, then vertices. Each stage runs only if no earlier stage set
               // ersterTreffer to false, and abstandAlt carries the minimum across them.
               if (ersterTreffer)
               {
                  // Kein Lot trifft eine Seitenfläche
                  int N = prisma.pListe.size();
                  Gerade3d g = new Gerade3d();

                  // Die Kanten zwischen Grund- und Deckfläche prüfen
                  for (int i=0; i<N; i++)
                  {
                     g.a.copy(prisma.pListe.get(i).p);
                     // The vertical edge i joins pListe.get(i) and dListe.get(i), so both lists
                     // must have the same size and matching index order.
                     strecke.p1.p.copy(prisma.dListe.get(i).p);
                     strecke.p2.p.copy(prisma.pListe.get(i).p);
                     
                     // Die Richtung ist der Verbindungsvektor zwischen den Punkten
                     vDifferenz(prisma.dListe.get(i).p, prisma.pListe.get(i).p, g.r);
                     
                     double abstandP = abstandPG(p, g, lotGrund);
                     // Test ob Lot innerhalb der Strecke liegt
                     if (pLiegtAufStrecke3d(lotGrund, strecke))
                     {
                        // Kleinsten Abstand merken
                        if (ersterTreffer)
                        {
                           ersterTreffer = false;
                           abstandAlt = abstandP;
                           lotPunkt.copy(lotGrund);
                        }
                        else if (abstandP < abstandAlt)
                        {
                           abstandAlt = abstandP;
                           lotPunkt.copy(lotGrund);
                        }
                     }
                  }

                  if (!ersterTreffer)
                  {
                     // Ein Lot trifft eine dieser Kanten
                     rAbstand[0] = abstandAlt;
                  }
                  else
                  {
                     // Die Kanten der Grundfläche prüfen
                     for (int i=0; i<N; i++)
                     {
                        // Gerade durch die Kante vom Vorgängerpunkt zum aktuellen Punkt
                        if (i == 0)
                        {
                           g.a.copy(prisma.pListe.get(N-1).p);
                           strecke.p1.p.copy(prisma.pListe.get(N-1).p);
                           vDifferenz(prisma.pListe.get(0).p, prisma.pListe.get(N-1).p, g.r);
                        }
                        else
                        {
                           g.a.copy(prisma.pListe.get(i-1).p);
                           strecke.p1.p.copy(prisma.pListe.get(i-1).p);
                           vDifferenz(prisma.pListe.get(i).p, prisma.pListe.get(i-1).p, g.r);
                        }
                        strecke.p2.p.copy(prisma.pListe.get(i).p);

                        double abstandP = abstandPG(p, g, lotGrund);
                        // Test, ob Lot innerhalb der Strecke liegt
                        if (pLiegtAufStrecke3d(lotGrund, strecke))
                        {
                           // Kleinsten Abstand merken
                           if (ersterTreffer)
                           {
                              ersterTreffer = false;
                              abstandAlt = abstandP;
                              lotPunkt.copy(lotGrund);
                           }
                           else if (abstandP < abstandAlt)
                           {
                              abstandAlt = abstandP;
                              lotPunkt.copy(lotGrund);
                           }
                        }
                     }
                     
                     // Die Kanten der Deckfläche prüfen
                     for (int i=0; i<N; i++)
                     {
                         // Gerade durch die Kante vom Vorgängerpunkt zum aktuellen Punkt
                         if (i == 0)
                         {
                            g.a.copy(prisma.dListe.get(N-1).p);
                            strecke.p1.p.copy(prisma.dListe.get(N-1).p);
                            vDifferenz(prisma.dListe.get(0).p, prisma.dListe.get(N-1).p, g.r);
                         }
                         else
                         {
                            g.a.copy(prisma.dListe.get(i-1).p);
                            strecke.p1.p.copy(prisma.dListe.get(i-1).p);
                            vDifferenz(prisma.dListe.get(i).p, prisma.dListe.get(i-1).p, g.r);
                         }
                         strecke.p2.p.copy(prisma.dListe.get(i).p);

                         double abstandP = abstandPG(p, g, lotGrund);
                         // Test, ob Lot innerhalb der Strecke liegt
                         if (pLiegtAufStrecke3d(lotGrund, strecke))
                         {
                            // Kleinsten Abstand merken
                            if (ersterTreffer)
                            {
                               ersterTreffer = false;
                               abstandAlt = abstandP;
                               lotPunkt.copy(lotGrund);
                            }
                            else if (abstandP < abstandAlt)
                            {
                               abstandAlt = abstandP;
                               lotPunkt.copy(lotGrund);
                            }
                         }
                     }
                     if (!ersterTreffer)
                     {
                        // Ein Lot trifft eine Kante der Grund- oder Deckfläche
                        rAbstand[0] = abstandAlt;
                     }
                     else
                     {
                        // Kein Lot trifft eine Kante: nächsten Eckpunkt suchen
                        boolean suche = true;
                        // With at least one base point this search always sets rAbstand[0], so the
                        // cascade ends with a result unless the prism has no points.
                        for (int i=0; i<N; i++)
                        {
                            abstand = abstand(p, prisma.pListe.get(i).p);
                            if (suche)
                            {
                                lotPunkt.copy(prisma.pListe.get(i).p);
                                rAbstand[0] = abstand;
                                suche = false;
                            }
                            else if (abstand < rAbstand[0])
                            {
                                lotPunkt.copy(prisma.pListe.get(i).p);
                                rAbstand[0] = abstand;
                            }
                        }
                        
                        // Auch die Punkte der Decke berücksichtigen
                        for (int i=0; i<N; i++)
                        {
                            abstand = abstand(p, prisma.dListe.get(i).p);
                            if (suche)
                            {
                               lotPunkt.copy(prisma.dListe.get(i).p);
                               rAbstand[0] = abstand;
                               suche = false;
                            }
                            else if (abstand < rAbstand[0])
                            {
                               lotPunkt.copy(prisma.dListe.get(i).p);
                               rAbstand[0] = abstand;
                            }
                        }
                     }
                  }
               }
               else
               {
                  // Ein Lot trifft eine der Seitenflächen
                  rAbstand[0] = abstandAlt;
               }
           }
       }
   }

   /// <summary>
   /// Abstand eines Punktes von einem Kreis
   /// </summary>
   public static double abstandPKreis(Punkt3d p, Kreis3d kreis, Punkt3d lotPunkt)
   {
       // Lot vom Punkt auf die Kreisebene:
       Ebene kreisEbene = new Ebene();
       kreisEbene.a.copy(kreis.m);
       kreisEbene.n.copy(kreis.n);
       // r1 is filled here because it is needed as the fallback direction when the foot point
       // equals the centre.
       berechneR1R2AusN(kreisEbene.n, kreisEbene.r1, kreisEbene.r2);
       Punkt3d lotPunktLokal = new Punkt3d();
       Punkt3d rPkt = new Punkt3d();
       abstandPE(p, kreisEbene, lotPunktLokal);
       // Differenzvektor rPkt zwischen Punkt auf Kreisebene
       // und Mittelpunkt bestimmen
       vDifferenz(lotPunktLokal, kreis.m, rPkt);
       if (nullVektor(rPkt) == false)
       {
           // Wenn rPkt kein Null-Vektor ist, ihn auf die Länge des Radius bringen
           rPkt.einheitsVektor();
           rPkt.sMult(kreis.r);
       }
       else
       {
           // Wenn rPkt ein Null-Vektor ist, liegt der Lotfußpunkt im Mittelpunkt,
           // jeder Kreispunkt ist gleich weit entfernt
           rPkt.copy(kreisEbene.r1);
           rPkt.einheitsVektor();
           rPkt.sMult(kreis.r);
       }
       // Example: m = (0,0,0), n = z, r = 2, p = (3,0,4). The foot point is (3,0,0) and rPkt
       // becomes (2,0,0), so the result is sqrt(1+16), about 4.12.
       vSumme(kreis.m, rPkt, lotPunkt);
       return abstand(p, lotPunkt);
   }

   /// <summary>
   /// Abstand eines Punktes von einer Kreisscheibe mit Innen- und Außenradius
   /// </summary>
   public static void abstandPKreisscheibe(Punkt3d p, Kreisscheibe kreisscheibe, Punkt3d lotPunkt, double []rAbstand)
   {
       rAbstand[0] = -1.0;
       // Lot vom Punkt auf die Scheibenebene:
       Ebene kreisEbene = new Ebene();
       kreisEbene.a.copy(kreisscheibe.m);
       kreisEbene.n.copy(kreisscheibe.n);
       berechneR1R2AusN(kreisEbene.n, kreisEbene.r1, kreisEbene.r2);
       Punkt3d lotPunktLokal = new Punkt3d();
       Punkt3d rPunkt = new Punkt3d();
       abstandPE(p, kreisEbene, lotPunktLokal);
       // Abstand des Lotfußpunktes vom Mittelpunkt berechnen
       double abstand = abstand(lotPunktLokal, kreisscheibe.m);
       if ((kreisscheibe.rInnen <= abstand) && (abstand <= kreisscheibe.rAussen))
       {
           // Lotfußpunkt innerhalb der Scheibe, das Lot ist das Ergebnis
           rAbstand[0] = abstand(p, lotPunktLokal);
           lotPunkt.copy(lotPunktLokal);
       }
       else
       {
           // Lotfußpunkt außerhalb der Scheibe:
           // Differenzvektor rPunkt zwischen Punkt auf Kreisebene
           // und Mittelpunkt bestimmen
           vDifferenz(lotPunktLokal, kreisscheibe.m, rPunkt);
           if (nullVektor(rPunkt) == false)
           {
               // Wenn rPunkt kein Null-Vektor ist, ihn auf die Länge 1 bringen
               rPunkt.einheitsVektor();
           }
           else
           {
               // Wenn rPunkt ein Null-Vektor ist, liegt der Lotfußpunkt im Mittelpunkt,
               // irgendeine Richtung ist wählbar
               rPunkt.copy(kreisEbene.r1);
               rPunkt.einheitsVektor();
           }

           // Abstandspunkt auf den Rand der Scheibe legen
           if (abstand > kreisscheibe.rInnen)
           {
               // Lotfußpunkt liegt außerhalb des Außenrands
               rPunkt.sMult(kreisscheibe.rAussen);
           }
           else
           {
               // Lotfußpunkt liegt innerhalb des Innenrands
               rPunkt.sMult(kreisscheibe.rInnen);
           }
           vSumme(kreisscheibe.m, rPunkt, lotPunkt);
           rAbstand[0] = abstand(p, lotPunkt);
       }
   }

   public static void abstandPTorus(Punkt3d p, Torus torus, Punkt3d lotPunkt, double []rAbstand)
   {
       // Zuerst den nächsten Punkt auf dem Basiskreis des Torus bestimmen.
       // Von dort aus um den orthogonalen Radius in Richtung p gehen
       // ergibt den gesuchten Punkt auf dem Torus.

        if (torus == null)
        {
            // A null torus returns without touching rAbstand or lotPunkt.
            return;
        }

        Punkt3d lotPunktLokal = new Punkt3d();
        Punkt3d rPunkt = new Punkt3d();

        // Nächsten Punkt auf dem Basiskreis bestimmen
        abstandPKreis(p, torus.basisKreis, lotPunktLokal);

        // Verbindungsvektor r zwischen Punkt p und
        // Lot-Punkt auf dem Kreis bestimmen
        vDifferenz(p, lotPunktLokal, rPunkt);

        // Einheitsvektor bestimmen
        rPunkt.einheitsVektor();
        // After normalising, the direction from the circle point to p is stretched to the tube
        // radius.
        rPunkt.sMult(torus.orthoRadius);

        // Neuen Verbindungsvektor zum Lotpunkt auf der Kreislinie
        // addieren
        vSumme(lotPunktLokal, rPunkt, lotPunkt);
        // Endlich den gesuchten Abstand ermitteln
        rAbstand[0] = abstand(p, lotPunkt);
   }

   public static void abstandPZylinder(Punkt3d p, Zylinder zylinder, Punkt3d lotPunkt, double []rAbstand)
   {
       Gerade3d g = new Gerade3d();
       g.a.copy(zylinder.basisKreis.m);
       g.r.copy(zylinder.basisKreis.n);
       Punkt3d lotPunktLokal = new Punkt3d();
       Punkt3d rPunkt = new Punkt3d();
       Ebene boden = new Ebene();
       Punkt3d lotPunktAufBoden = new Punkt3d();
       Punkt3d lotPunktAufDeckel = new Punkt3d();

       // Lot auf Achse.
       double abstandPunktZuAchse = abstandPG(p, g, lotPunktLokal);
       Punkt3d rLPZ = new Punkt3d();
       Punkt3d rSeite = new Punkt3d();
       vDifferenz(lotPunktLokal, zylinder.basisKreis.m, rLPZ);
       // This is a one-element array used as an out parameter for the axis factor.
       double [] xz = new double[1];
       // This normalizes the cylinder's own axis vector in place, so the caller's basisKreis.n is
       // changed. The comparison of xz[0] with hoehe further down relies on this unit length.
       zylinder.basisKreis.n.einheitsVektor();
         // xz[0] is checked against zero and against hoehe, so it serves as the position of the
         // axis foot point measured from the base centre. Example: with a unit axis and rLPZ = 2.5
         // times the axis, a cylinder of hoehe 4 takes the middle branch.
         if(vektorenKollinear(zylinder.basisKreis.n, rLPZ, xz) == true)
         {
             if(parmGT(xz[0], 0.0) == true)
             {
                 if(xz[0] <= zylinder.hoehe)
                 {
                     // Lot von p liegt zwischen den Grund- und Deckflächen
                     if(parmLE(abstandPunktZuAchse, zylinder.basisKreis.r) == true)
                     {
                         // p liegt innerhalb des Zylindermantels
                         rAbstand[0] = zylinder.basisKreis.r - abstandPunktZuAchse;

                         // Abstand von p zur Bodenebene
                         boden.a.copy(zylinder.basisKreis.m);
                         boden.n.copy(zylinder.basisKreis.n);
                         berechneR1R2AusN(boden.n, boden.r1, boden.r2);
                         double abstandPunktZuBoden = abstandPE(p, boden, lotPunktAufBoden);

                         // Abstand von p zur Deckelebene
                         lotPunktAufDeckel.copy(boden.n);
                         lotPunktAufDeckel.einheitsVektor();
                         lotPunktAufDeckel.sMult(zylinder.hoehe);
                         // The base plane is reused as the lid plane by moving only its anchor
                         // point. n, r1 and r2 stay valid because the lid is parallel to the base.
                         vSumme(zylinder.basisKreis.m, lotPunktAufDeckel, boden.a);
                         double abstandPunktZuDeckel = abstandPE(p, boden, lotPunktAufDeckel);
                         if(!(abstandPunktZuBoden < rAbstand[0]) && !(abstandPunktZuDeckel < rAbstand[0]))
                         {
                             // Seitlicher Zylinderabstand am geringsten
                             vDifferenz(p, lotPunktLokal, rSeite);
                             rSeite.einheitsVektor();
                             rSeite.sMult(zylinder.basisKreis.r);
                             vSumme(lotPunktLokal, rSeite, lotPunkt);
                         }
                         else if(parmEq(abstandPunktZuBoden, Math.min(abstandPunktZuBoden, abstandPunktZuDeckel)) == true)
                         {
                             // Boden liegt am nächsten
                             rAbstand[0] = abstandPunktZuBoden;
                             lotPunkt.copy(lotPunktAufBoden);
                         }
                         else
                         {
                             // Deckel liegt am nächsten
                             rAbstand[0] = abstandPunktZuDeckel;
                             lotPunkt.copy(lotPunktAufDeckel);
                         }
                     }
                     else
                     {
                         // p liegt außerhalb des Zylindermantels
                         rAbstand[0] = abstandPunktZuAchse - zylinder.basisKreis.r;
                         vDifferenz(p, lotPunktLokal, rSeite);
                         rSeite.einheitsVektor();
                         rSeite.sMult(zylinder.basisKreis.r);
                         vSumme(lotPunktLokal, rSeite, lotPunkt);
                     }
                 }
                 else
                 {
                     // Lot von p liegt nicht mehr zwischen den Grund- und Deckflächen
                     // Punkt mittig auf der Deckelfläche bestimmen
                     boden.n.copy(zylinder.basisKreis.n);
                     lotPunktAufBoden.copy(zylinder.basisKreis.n);
                     lotPunktAufBoden.einheitsVektor();
                     lotPunktAufBoden.sMult(zylinder.hoehe);
                     vSumme(zylinder.basisKreis.m, lotPunktAufBoden, boden.a);
                     // r1 and r2 are derived only after n is set, because they are computed from
                     // it.
                     berechneR1R2AusN(boden.n, boden.r1, boden.r2);
                     double abstandPunktZuDeckel = abstandPE(p, boden, lotPunktAufDeckel);
                     if(abstandPunktZuAchse <= zylinder.basisKreis.r)
                     {
                         // Lotfußpunkt liegt in der Deckelfläche
                         lotPunkt.copy(lotPunktAufDeckel);
                         rAbstand[0] = abstandPunktZuDeckel;
                     }
                     else
                     {
                         // Lotfußpunkt liegt außerhalb der Deckelfläche, nächster Randpunkt
                         vDifferenz(lotPunktAufDeckel, boden.a, rPunkt);
                         rPunkt.einheitsVektor();
                         rPunkt.sMult(zylinder.basisKreis.r);
                         vSumme(boden.a, rPunkt, lotPunkt);
                         rAbstand[0] = abstand(p, lotPunkt);
                     }
                 }
             }
             else if(parmZero(xz[0]) == false)
             {
                 // Punkt p liegt "unterhalb" des Zylinderbereichs
                 boden.n.copy(zylinder.basisKreis.n);
                 boden.a.copy(zylinder.basisKreis.m);
                 berechneR1R2AusN(boden.n, boden.r1, boden.r2);
                 double abstandPunktZuBoden = abstandPE(p, boden, lotPunktAufBoden);
                 if(abstandPunktZuAchse <= zylinder.basisKreis.r)
                 {
                     // Lotfußpunkt liegt in der Bodenfläche
                     lotPunkt.copy(lotPunktAufBoden);
                     rAbstand[0] = abstandPunktZuBoden;
                 }
                 else
                 {
                     // Lotfußpunkt liegt außerhalb der Bodenfläche, nächster Randpunkt
                     vDifferenz(lotPunktAufBoden, boden.a, rPunkt);
                     rPunkt.einheitsVektor();
                     rPunkt.sMult(zylinder.basisKreis.r);
                     vSumme(boden.a, rPunkt, lotPunkt);
                     rAbstand[0] = abstand(p, lotPunkt);
                 }
             }
         }
         else
         {
             // Lage des Lotfußpunktes auf der Achse nicht bestimmbar
             rAbstand[0] = -1.0;
         }
   }

   public static boolean aufEinerLinie(Punkt2d p1, Punkt2d p2, Punkt2d p3)
   {
       return vektorenSindKollinear2d(new Punkt2d (p2.x - p1.x, p2.y - p1.y), new Punkt2d (p3.x - p1.x, p3.y - p1.y));
   }

   public static boolean aufEinerLinie(Punkt3d p1, Punkt3d p2, Punkt3d p3)
   {
       // In 3D there is no separate zero-vector check. Collinearity rests only on the cross
       // product of the two difference vectors being a null vector.
       return vektorenSindKollinear(new Punkt3d (p2.x - p1.x, p2.y - p1.y, p2.z - p1.z), new Punkt3d (p3.x - p1.x, p3.y - p1.y, p3.z - p1.z));
   }

   public static boolean vektorenSindKollinear(Punkt3d v1, Punkt3d v2)
   {
       Punkt3d rKreuz = new Punkt3d();
       vektorProdukt(v1, v2, rKreuz);
       return nullVektor(rKreuz);
   }

   public static boolean vektorenSindKollinear2d(Punkt2d v1, Punkt2d v2)
   {
       boolean bRes = true;
       // A practically zero vector has no defined direction, so the angle is never computed for it
       // and the result is false. This means duplicate points make aufEinerLinie in 2D return
       // false.
       if ((punktePraktischGleich2d(v1, NULL2D) == true) || (punktePraktischGleich2d(v2, NULL2D) == true))
       {
           bRes = false;
       }
       if (bRes == true)
       {
           double winkelWert = winkelZwischen2d(v1, v2);
           bRes = false;
           // The angle is compared with tolerance against 0 and pi, so both same and opposite
           // directions count as collinear.
           if ((parmEq(winkelWert, 0.0) == true) || (parmEq(winkelWert, Math.PI) == true))
           {
               bRes = true;
           }
       }
       return bRes;
   }

   // Liefert in vorfaktor2[0] den Faktor, mit dem multipliziert v2 den Vektor v1 ergibt.
   public static boolean vektorenSindKollinearProz(Punkt2d v1, Punkt2d v2, double []vorfaktor2)
   {
       // The factor stays 0 whenever false is returned.
       vorfaktor2[0] = 0.0;
       boolean bRes = true;
       if ((punktePraktischGleich2d(v1, NULL2D) == true) || (punktePraktischGleich2d(v2, NULL2D) == true))
       {
           bRes = false;
       }
       if (bRes == true)
       {
           boolean bParallel = false;
           boolean bAntiParallel = false;
           double winkelWert = winkelZwischen2d(v1, v2);
           if (parmEq(winkelWert, 0.0) == true)
           {
               bParallel = true;
               // The factor is the ratio of the lengths, with the sign from the direction.
               vorfaktor2[0] = (v1.laenge()) / (v2.laenge());
           }
           if (parmEq(winkelWert, Math.PI) == true)
           {
               bAntiParallel = true;
               // Example: v1 = (-4,0), v2 = (2,0). The angle is pi, so the factor is -2, and -2 *
               // v2 = v1.
               vorfaktor2[0] = -((double)(v1.laenge())) / (v2.laenge());
           }
           if ((bParallel == true) || (bAntiParallel == true))
           {
               bRes = true;
           }
           else
           {
               bRes = false;
           }
       }
       return bRes;
   }

   public static boolean geradenSindIdentisch(Gerade2d g1, Gerade2d g2)
   {
       boolean bDeckungsgleich = true;
       boolean bKollinear = vektorenSindKollinear2d(g1.r, g2.r);
       if(bKollinear == false)
       {
           return false;
       }
       // The tolerance here is fixed at 1e-7, unlike the parmZero test used for the 3D lines.
       bDeckungsgleich = pLiegtAufGerade2d(g1.a, g2, 1.0E-7);
       if(bKollinear == true && bDeckungsgleich == true)
       {
           return true;
       }
       return false;
   }

   public static boolean geradenSindIdentisch(Gerade3d g1, Gerade3d g2)
   {
       boolean bDeckungsgleich = true;
       boolean bKollinear = vektorenSindKollinear(g1.r, g2.r);
       if(bKollinear == false)
       {
           return false;
       }
       Punkt3d rLot = new Punkt3d();
       // Parallel lines are identical exactly when a point of one has practically zero distance
       // from the other.
       bDeckungsgleich = parmZero(abstandPG(g1.a, g2, rLot));
       if(bKollinear == true && bDeckungsgleich == true)
       {
           return true;
       }
       return false;
   }

   public static boolean ebenenSindIdentisch(Ebene e1, Ebene e2)
   {
       boolean bDeckungsgleich = true;
       boolean bKollinear = vektorenSindKollinear(e1.n, e2.n);
       if(bKollinear == false)
       {
           return false;
       }
       // Parallel normals alone would also match parallel distinct planes, so the anchor of e1
       // must additionally lie in e2.
       bDeckungsgleich = pLiegtInEbene(e1.a, e2);
       if(bKollinear == true && bDeckungsgleich == true)
       {
           return true;
       }
       return false;
   }

/*
 * Statische Klasse mit mathematischen Funktionen
 */
    // Abstand Gerade - Gerade, Punkt der
    // in der ersten Geraden liegt und den geringsten Abstand zur
    // zweiten Geraden hat
    public static double abstandGG2d(Gerade2d g1, Gerade2d g2, Punkt2d mp,
                                     Punkt2d fp, int[] ps) {
        // g1 und g2 in Parameterform
        double minAb = 0.0;

        if (vektorenSindKollinear2d(g1.r, g2.r)) {
            // Gerade g1 und g2 sind parallel oder identisch
            if (pLiegtAufGerade2d(g1.a, g2, 1E-07)) {
                // Identical lines leave mp and fp unchanged and return 0; fp is only written in
                // the parallel case.
                ps[0] = 2; // Geraden sind identisch
            } else {
                // Geraden sind parallel
                mp.copy(g1.a);
                minAb = abstandPG2d(g1.a, g2, fp);
                ps[0] = 0; // Geraden sind parallel
            }
        } else {
            // Geraden schneiden sich in einem Punkt
            ps[0] = 1;
            Punkt2d kp = new Punkt2d(0.0, 0.0);
            // Solves t*g1.r - s*g2.r = g2.a - g1.a, and kp.x is t on g1. Example: g1 from (0,0)
            // along (1,0), g2 from (2,-1) along (0,1) gives t = 2, s = 1, mp = (2,0).
            kp = loeseLGS2d(g1.r.x, -g2.r.x,
                    g1.r.y, -g2.r.y,
                    g2.a.x - g1.a.x,
                    g2.a.y - g1.a.y);
            mp.x = g1.a.x + kp.x * g1.r.x;
            mp.y = g1.a.y + kp.x * g1.r.y;
            minAb = 0.0;
        }
        return minAb;
    }

    // Schnittpunkt Gerade - Gerade
    // Rückgabe: 0 parallel, 1 ein Schnittpunkt, 2 identisch, 3 Nullvektor als Richtung
    public static int schnittGG2d(Gerade2d g1, Gerade2d g2, Punkt2d p) {
        int result = 0; // Anzahl der Schnittpunkte
        // Checked first. Result 3 leaves p and anzP unchanged.
        if (nullVektor(g1.r) || nullVektor(g2.r)) {
            result = 3;
        } else {
            if (vektorenSindKollinear2d(g1.r, g2.r)) {
                // Gerade g1 und g2 sind parallel oder
                // identisch
                if (pLiegtAufGerade2d(g1.a, g2, 1E-07)) {
                    anzP = 2; // Geraden sind identisch
                } else {
                    anzP = 0; // Geraden sind parallel
                }
                result = anzP;
            } else {
                // Geraden schneiden sich in einem Punkt
                Punkt2d kp = new Punkt2d(0.0, 0.0);
                kp = loeseLGS2d(g1.r.x, -g2.r.x,
                        g1.r.y, -g2.r.y,
                        g2.a.x - g1.a.x,
                        g2.a.y - g1.a.y);
                p.x = g1.a.x + kp.x * g1.r.x;
                p.y = g1.a.y + kp.x * g1.r.y;
                anzP = 1;
                result = anzP;
            }
        }
        return result;
    }


    // berechne Höhe und Höhenfuß in einem Dreieck
    public static void berechneDreieckshoehen2d(Dreieck2d Dr) {
        Strecke2d hoehe = new Strecke2d();
        Punkt2d fuenull = new Punkt2d(0.0, 0.0);

        //-- Höhe hc: Strecke zwischen A = p1 und B = p2 aufspannen
        hoehe.setP1(Dr.a.p);
        hoehe.setP2(Dr.b.p);
        // The foot point of each height is written into the matching fussH field, which the height
        // intersection later reads.
        Dr.groesse.hc = abstandPS2d(Dr.c.p, hoehe, Dr.fussHc);

        //-- Höhe ha: Strecke zwischen B = p1 und C = p2 aufspannen
        hoehe.p1 = Dr.b;
        hoehe.p2 = Dr.c;
        Dr.groesse.ha = abstandPS2d(Dr.a.p, hoehe, Dr.fussHa);

        //-- Höhe hb: Strecke zwischen C = p1 und A = p2 aufspannen
        hoehe.p1 = Dr.c;
        hoehe.p2 = Dr.a;
        Dr.groesse.hb = abstandPS2d(Dr.b.p, hoehe, Dr.fussHb);
    }

    public static void berechneSeitenhalbierende2d(Dreieck2d Dr) {
        // Berechnung der Seitenhalbierenden: Fußpunkt ist die Mitte der Seite
        Punkt2d rVec = vDifferenz2d(Dr.b.p, Dr.a.p);
        // Midpoint as a + (b - a)/2. Example: a = (0,0), b = (4,2) gives (2,1).
        rVec.sMult(0.5);
        Dr.fussSc.copy(vSumme2d(Dr.a.p, rVec));
        Dr.groesse.sc = abstand2d(Dr.c.p, Dr.fussSc);

        rVec = vDifferenz2d(Dr.c.p, Dr.b.p);
        rVec.sMult(0.5);
        Dr.fussSa.copy(vSumme2d(Dr.b.p, rVec));
        Dr.groesse.sa = abstand2d(Dr.a.p, Dr.fussSa);

        rVec = vDifferenz2d(Dr.a.p, Dr.c.p);
        rVec.sMult(0.5);
        Dr.fussSb.copy(vSumme2d(Dr.c.p, rVec));
        Dr.groesse.sb = abstand2d(Dr.b.p, Dr.fussSb);
    }

    // Berechnung des Schnittpunkts der Höhen in einem Dreieck
    // aus den Höhen durch A und B
    public static void berechneDreiecksHoehenSchnittpunkt(Dreieck2d Dr) {

        // Gerade durch A und den Höhenfußpunkt von ha
        Gerade2d g1 = new Gerade2d();
        g1.vorgabe = KHTypen.G2dVorgabetyp.ParameterForm;
        g1.setA(Dr.a.p);
        vDifferenz2d(Dr.fussHa, Dr.a.p, g1.r);

        // Gerade durch B und den Höhenfußpunkt von hb
        Gerade2d g2 = new Gerade2d();
        g2.vorgabe = KHTypen.G2dVorgabetyp.ParameterForm;
        g2.setA(Dr.b.p);
        vDifferenz2d(Dr.fussHb, Dr.b.p, g2.r);
        // The return code is ignored; if the lines do not meet in one point, hoehenSP keeps its
        // old value. fussHa and fussHb must already be set by berechneDreieckshoehen2d.
        schnittGG2d(g1, g2, Dr.hoehenSP);
    }

    // Berechnung des Schnittpunkts der Winkelhalbierenden in einem Dreieck
    // aus den Winkelhalbierenden durch A und B
    public static void berechneDreiecksWHSchnittpunkt(Dreieck2d Dr) {
        // Gerade durch A und den Fußpunkt von wa
        Gerade2d g1 = new Gerade2d();
        g1.vorgabe = KHTypen.G2dVorgabetyp.ParameterForm;
        g1.setA(Dr.a.p);
        vDifferenz2d(Dr.fussWa, Dr.a.p, g1.r);

        // Gerade durch B und den Fußpunkt von wb
        Gerade2d g2 = new Gerade2d();
        g2.vorgabe = KHTypen.G2dVorgabetyp.ParameterForm;
        g2.setA(Dr.b.p);
        vDifferenz2d(Dr.fussWb, Dr.b.p, g2.r);

        // fussWa and fussWb come from berechneWinkelhalbierende2d and must be computed first; whSP
        // stays unchanged unless there is a single intersection.
        schnittGG2d(g1, g2, Dr.whSP);
    }

    // Berechnung des Schnittpunkts der Seitenhalbierenden in einem Dreieck
    // aus den Seitenhalbierenden durch A und B
    public static void berechneDreiecksSHSchnittpunkt(Dreieck2d Dr) {
        // Gerade durch A und den Fußpunkt von sa
        Gerade2d g1 = new Gerade2d();
        g1.vorgabe = KHTypen.G2dVorgabetyp.ParameterForm;
        g1.setA(Dr.a.p);
        vDifferenz2d(Dr.fussSa, Dr.a.p, g1.r);

        // Gerade durch B und den Fußpunkt von sb
        Gerade2d g2 = new Gerade2d();
        g2.vorgabe = KHTypen.G2dVorgabetyp.ParameterForm;
        g2.setA(Dr.b.p);
        vDifferenz2d(Dr.fussSb, Dr.b.p, g2.r);

        // fussSa and fussSb come from berechneSeitenhalbierende2d and must be computed first.
        schnittGG2d(g1, g2, Dr.shSP);
    }

    // Berechnung des Schnittpunkts der Mittelsenkrechten in einem Dreieck
    // aus den Mittelsenkrechten der Seiten BC und AC
    public static void berechneDreiecksMSSchnittpunkt(Dreieck2d Dr) {
        Punkt2d pv = new Punkt2d();
        Gerade2d g1 = new Gerade2d();

        g1.vorgabe = KHTypen.G2dVorgabetyp.ParameterForm;

        // Mittelsenkrechte auf der Seite BC
        vDifferenz2d(Dr.c.p, Dr.b.p, pv);
        // Normale auf die Seite als Richtung
        einheitsNormale2d(pv, g1.r);
        // Mitte der Seite als Aufpunkt
        mitteVon2d(Dr.c.p, Dr.b.p, g1.a);

        // Mittelsenkrechte auf der Seite AC
        Gerade2d g2 = new Gerade2d();
        g2.vorgabe = KHTypen.G2dVorgabetyp.ParameterForm;
        vDifferenz2d(Dr.c.p, Dr.a.p, pv);
        einheitsNormale2d(pv, g2.r);
        mitteVon2d(Dr.c.p, Dr.a.p, g2.a);

        // Schnittpunkt bestimmen
        schnittGG2d(g1, g2, Dr.msSP);
    }

    //+++++++++++++++ Funktionen zu den Winkeln ++++++++++++++++++++++++++

    // Berechne den Winkel von p1 nach p2
    // im Gegenuhrzeigersinn
    public static double winkelZwischenGegenUhr(Punkt2d p1, Punkt2d p2) {
        double W1 = 0; // Winkel von p1
        double W2 = 0; // Winkel bis p2

        // Winkel von Vektor p1 berechnen
        W1 = atan4Q(p1);

        // Winkel von Vektor p2 berechnen
        W2 = atan4Q(p2);

        // 2 * PI = 360 Grad
        if (W1 <= W2) {
            return (W2 - W1);
        } else {
            // Wrap-around across 0. Example: W1 = 3π/2, W2 = π/2 gives (2π - 3π/2) + π/2 = π.
            return ((6.2831853071795862 - W1) + W2);
        }
    }

    // Berechne den Winkel von p1 nach p2
    // im Uhrzeigersinn
    public static double winkelZwischenMitUhr(Punkt2d p1, Punkt2d p2) {
        double W1 = 0; // Winkel von p1
        double W2 = 0; // Winkel bis p2

        // Winkel von Vektor p1 berechnen
        W1 = atan4Q(p1);

        // Winkel von Vektor p2 berechnen
        W2 = atan4Q(p2);

        // 2 * PI = 360 Grad
        if (W1 <= W2) {
            // Equal angles fall into this branch and yield 2π, while winkelZwischenGegenUhr
            // returns 0 for the same input. Example: W1 = π/2, W2 = 3π/2 gives 2π - 3π/2 + π/2 =
            // π.
            return ((6.2831853071795862 - W2) + W1);
        } else {
            return (W1 - W2);
        }
    }


    // Wird auf dreidimensionale Geometrie angewendet
    public static double winkelZwischenGE(Gerade3d g1, Ebene e1) {
        // Der Winkel zwischen Richtung und Normale wird auf den
        // Winkel zwischen Gerade und Ebene umgerechnet (Abstand zu 90 Grad)
        double g1Xe1 = winkelZwischen(g1.r, e1.n);
        // Converts the angle between direction and normal to the line–plane angle. Example: 30
        // degrees to the normal gives 60 degrees to the plane.
        if (parmLE(g1Xe1, 1.5707963267948966)) {
            return (1.5707963267948966 - g1Xe1);
        } else {
            return (g1Xe1 - 1.5707963267948966);
        }
    }

    // Wird auf dreidimensionale Geometrie angewendet
    public static double winkelZwischenGG(Gerade3d g1, Gerade3d g2) {
        // wenn Winkel zwischen den beiden Geraden >= 90 Grad = PI / 2,
        // dann wird der Nebenwinkel genommen
        double g1Xg2 = winkelZwischen(g1.r, g2.r);
        // The result never exceeds 90 degrees. Example: 120 degrees becomes 60.
        if (parmGE(g1Xg2, 1.5707963267948966)) {
            return (3.141592653589793 - g1Xg2);
        }
        return (g1Xg2);
    }

    // Überprüfe, ob sich ein Punkt innerhalb, auf oder außerhalb einer Ellipse befindet
    // pEL[0]: -1 innerhalb, 0 auf der Linie, 1 außerhalb
    public static void pRelativZuElli(final Punkt2d p1, final Ellipse2d elli, int[] pEL) {
        // Vektor vom Mittelpunkt der Ellipse zum Punkt
        Punkt2d p = vDifferenz2d(p1, elli.m.p);

        Punkt2d vElli = new Punkt2d();

        double EpRadius = p.laenge();

        // Radiusvektor der Ellipse in Richtung des Punktes
        elli.berechneVektorR(elli.holeWinkelRelativZuA(atan4Q(p)), vElli);
        double EiRadius = vElli.laenge();

        // Compares the point's distance from the centre with the ellipse radius in the same
        // direction, using the tolerance of parmEq.
        if (parmEq(EpRadius, EiRadius)) {
            pEL[0] = 0;        // genau auf der Linie
        } else if (EpRadius < EiRadius) {
            pEL[0] = -1; // innerhalb der Ellipse
        } else {
            pEL[0] = 1;
        }
    }

    public static void schnittElliElli(Ellipse2d Elli1, Ellipse2d Elli2, Vector<Punkt2d> Sps) {
        // If equals reports the ellipses as the same, nothing is added to Sps.
        if (Elli1.equals(Elli2)) {
            return;
        }
        Punkt2d pm = new Punkt2d(); // aktueller Punkt auf Elli1
        Punkt2d p1 = new Punkt2d(); // vorheriger Punkt auf Elli1
        Punkt2d p2 = new Punkt2d(); // Schnittpunkt
        Punkt2d p3 = new Punkt2d(); // zweiter Schnittpunkt
        Strecke2d s = new Strecke2d();
        int[] rp2 = new int[1];    // Lage relativ zu Elli2
        int[] rp1 = new int[1];    // Anzahl der Schnittpunkte mit s
        // -2 matches no case, so the first sample never builds a segment back to an unset previous
        // point.
        int letztep1 = -2;

        // Elli1 in Schritten von 2 Grad abtasten
        for (double phi = 0.0; phi <= 6.283185307179586; phi += 0.03490658503988659) {
            Elli1.calcP(phi, pm);
            pRelativZuElli(pm, Elli2, rp2);
            switch (rp2[0]) {
                case -1:        // Innerhalb der Ellipse
                    if (letztep1 == 1) {
                        // Strecke zwischen vorherigem und aktuellem Punkt mit Elli2 schneiden
                        s.p1.p.copy(p1);
                        s.p2.p.copy(pm);
                        // p3 is ignored; a point is added only when the segment has exactly one
                        // intersection with Elli2.
                        schnittSEllipse2d(s, Elli2, rp1, p2, p3);
                        if (rp1[0] == 1 && !p2dSchonInListe(Sps, p2)) {
                            // A new Punkt2d is stored because p2 is reused on every iteration.
                            Sps.add(new Punkt2d(p2));
                        }
                    }
                    break;
                case 0:            // Auf der Ellipse-Linie
                    if (!p2dSchonInListe(Sps, pm)) {
                        Sps.add(new Punkt2d(pm));
                    }
                    break;
                case 1:            // Außerhalb der Ellipse
                    if (letztep1 == -1) {
                        // Strecke zwischen vorherigem und aktuellem Punkt mit Elli2 schneiden
                        s.p1.p.copy(p1);
                        s.p2.p.copy(pm);
                        schnittSEllipse2d(s, Elli2, rp1, p2, p3);
                        if (rp1[0] == 1 && !p2dSchonInListe(Sps, p2)) {
                            // neuer Schnittpunkt
                            Sps.add(new Punkt2d(p2));
                        }
                    }
                    break;
                default:
                    break;
            }
            letztep1 = rp2[0];
            p1.copy(pm);
        }
    }

    // Schnittpunkte zwischen Ellipse und Kreis
    public static void schnittElliKreis(Ellipse2d Elli1, Kreis2d kreis2, Vector<Punkt2d> Sps) {
        // Kreis als Ellipse mit gleichen Halbachsen
        Ellipse2d elli2 = new Ellipse2d(kreis2.m, kreis2.r,
                kreis2.r);
        elli2.setRa(kreis2.r, 0.0);
        elli2.updateGroessen();
        // Berechnungen
        schnittElliElli(Elli1, elli2, Sps);
    }

    // Winkelhalbierende in einem Dreieck über die Winkel Alpha, Beta, Gamma
    // bestimmen, dazu Fußpunkte, Inkreismittelpunkt und Inkreisradius
    public static void berechneWinkelhalbierende2d(Dreieck2d Dr) {
        Gerade2d g1 = new Gerade2d();
        Gerade2d g2 = new Gerade2d();
        Punkt2d schnPkt = new Punkt2d(0.0, 0.0); // Schnittpunkt
        Punkt2d pv;
        double Winkel = 0.0;
        boolean wHPZaehler = true;
        int linAb = 0;

        // Gerade durch B und C (Gegenseite von A)
        g1.r = vDifferenz2d(Dr.c.p, Dr.b.p);
        g1.a.copy(Dr.b.p);

        // Winkelhalbierende durch A: Richtung von AB um Alpha / 2 gedreht
        pv = vDifferenz2d(Dr.b.p, Dr.a.p);
        pv.einheitsVektor();
        Winkel = atan4Q(pv);
        // The sign of the half-angle rotation follows the orientation so that the bisector points
        // into the triangle.
        if (Dr.orientierung == KHTypen.OrientierungsTyp.GegenUhr) {
            Winkel = Winkel + Dr.groesse.alpha / 2.0;
        } else {
            Winkel = Winkel - Dr.groesse.alpha / 2.0;
        }

        g2.r.setP(Math.cos(Winkel), Math.sin(Winkel));
        g2.a.copy(Dr.a.p);

        // Berechnung des Schnittpunktes mit g1 und g2
        linAb = schnittGG2d(g1, g2, schnPkt);
        // Only a single intersection with the opposite side's line sets wa and fussWa; otherwise
        // the incircle is skipped.
        if (linAb == 1) {
            Dr.groesse.wa = abstand2d(schnPkt, Dr.a.p);
            Dr.fussWa.copy(schnPkt);
        } else {
            wHPZaehler = false;
        }

        // Gerade durch C und A (Gegenseite von B)
        g1.r = vDifferenz2d(Dr.a.p, Dr.c.p);
        g1.a.copy(Dr.c.p);

        // Winkelhalbierende durch B: Richtung von BC um Beta / 2 gedreht
        pv = vDifferenz2d(Dr.c.p, Dr.b.p);
        pv.einheitsVektor();
        Winkel = atan4Q(pv);
        if (Dr.orientierung == KHTypen.OrientierungsTyp.GegenUhr) {
            Winkel = Winkel + Dr.groesse.beta / 2.0;
        } else {
            Winkel = Winkel - Dr.groesse.beta / 2.0;
        }
        g2.r.setP(Math.cos(Winkel), Math.sin(Winkel));
        g2.a.copy(Dr.b.p);
        // Berechnung des Schnittpunktes mit g1 und g2
        linAb = schnittGG2d(g1, g2, schnPkt);
        if (linAb == 1) {
            Dr.groesse.wb = abstand2d(schnPkt, Dr.b.p);
            Dr.fussWb.copy(schnPkt);
        } else {
            wHPZaehler = false;
        }


        // Gerade durch A und B (Gegenseite von C)
        g1.r = vDifferenz2d(Dr.b.p, Dr.a.p);
        g1.a.copy(Dr.a.p);

        // Winkelhalbierende durch C: Richtung von CA um Gamma / 2 gedreht
        pv = vDifferenz2d(Dr.a.p, Dr.c.p);
        pv.einheitsVektor();
        Winkel = atan4Q(pv);
        if (Dr.orientierung == KHTypen.OrientierungsTyp.GegenUhr) {
            Winkel = Winkel + Dr.groesse.gamma / 2.0;
        } else {
            Winkel = Winkel - Dr.groesse.gamma / 2.0;
        }

        g2.r.setP(Math.cos(Winkel), Math.sin(Winkel));
        g2.a.copy(Dr.c.p);
        // Berechnung des Schnittpunktes mit g1 und g2
        linAb = schnittGG2d(g1, g2, schnPkt);
        if (linAb == 1) {
            Dr.groesse.wc = abstand2d(schnPkt, Dr.c.p);
            Dr.fussWc.copy(schnPkt);
        } else {
            wHPZaehler = false;
        }

        // g2 still holds the bisector through C from the last block, so that block must stay last;
        // the incenter is the intersection of the bisector through A, rebuilt from fussWa, with
        // the one through C.
        if (wHPZaehler) {
            // Winkelhalbierende durch A mit der durch C (g2) schneiden
            g1.r = vDifferenz2d(Dr.fussWa, Dr.a.p);
            g1.a.copy(Dr.a.p);
            linAb = schnittGG2d(g1, g2, schnPkt);
            if (linAb == 1) {
                // Schnittpunkt ist der Mittelpunkt des Inkreises
                Dr.groesse.mIn.copy(schnPkt);

                // Radius des Inkreises: Abstand zur Seite AB
                g1.a.copy(Dr.a.p);
                // rIn is the distance from the incenter to line AB. schnPkt is reused as the foot
                // point and overwritten.
                g1.r = vDifferenz2d(Dr.b.p, Dr.a.p);
                Dr.groesse.rIn = abstandPG2d(Dr.groesse.mIn, g1, schnPkt);
            }
        }

    }

    // Berechne eine Mittelsenkrechte auf eine Strecke
    public static void berechneMittelsenkrechte2d(Strecke2d s1, Gerade2d result) {

        result.gehoertZu = 11;
        result.vorgabe = KHTypen.G2dVorgabetyp.ParameterForm;
        result.dynamisch = true;
        result.stil = 0;
        result.farbe = 0xff0000;

        // Aufpunkt ist die Mitte der Strecke
        result.a = mitteVon2d(s1.p1.p, s1.p2.p);

        // Richtung senkrecht zur Strecke
        result.r.x = s1.p1.p.y - s1.p2.p.y;
        result.r.y = s1.p2.p.x - s1.p1.p.x;
        result.r.einheitsVektor();
    }

    // Berechnet anhand von drei Punkten in der Ebene einen Kreis
    public static boolean berechneKreisAus3P(Punkt2d p1, Punkt2d p2, Punkt2d p3, Kreis2d kreis) {
        // Prüfe, ob Punkte auf einer Geraden liegen
        if (aufEinerGeraden(p1, p2, p3)) {
            // Collinear points give false and leave kreis unchanged.
            return false;
        }

        Strecke2d s1 = new Strecke2d();
        s1.p1.setP(p1);
        s1.p2.setP(p2);
        Gerade2d ms1 = new Gerade2d();
        Gerade2d ms2 = new Gerade2d();
        berechneMittelsenkrechte2d(s1, ms1);
        s1.p1.setP(p2);
        s1.p2.setP(p3);
        berechneMittelsenkrechte2d(s1, ms2);

        // Schnittpunkt durch Mittelsenkrechte bestimmen
        Punkt2d schnPkt = new Punkt2d();
        if (schnittGG2d(ms1, ms2, schnPkt) == 1) {
            kreis.m.p.copy(schnPkt);
            // Radius
            kreis.r = abstand2d(schnPkt, p1);
            return true;
        }
        return false;
    }

    // Berechnet anhand von drei Punkten im Raum einen Kreis
    public static boolean berechneKreisAus3P(Punkt3d p1, Punkt3d p2, Punkt3d p3, Kreis3d kk) {
        // Die Vektoren, die durch die Punkte aufgespannt werden,
        // spannen im Raum eine Ebene auf und können
        // durch einen Normalenvektor n beschrieben werden.

        // Prüfe, ob Punkte auf einer Linie liegen
        if (aufEinerLinie(p1, p2, p3)) {
            return false;
        }

        Punkt3d p0q = new Punkt3d();
        Punkt3d p0h = new Punkt3d();
        Punkt3d n = new Punkt3d();
        // Finde eine zu den Vektoren orthogonale Normale n
        vDifferenz(p2, p1, p0q);
        vDifferenz(p3, p1, p0h);
        // Normale auf Vektor q und h
        vektorProdukt(p0q, p0h, n);

        Gerade3d Ke1 = new Gerade3d(); // Mittelsenkrechte der Kante 1
        Gerade3d Ke2 = new Gerade3d(); // Mittelsenkrechte der Kante 2

        // Richtung der Mittelsenkrechten senkrecht zu n und zur Kante
        vektorProdukt(n, p0q, Ke1.r);
        vektorProdukt(n, p0h, Ke2.r);

        // Aufpunkt geht durch den Mittelpunkt der Kante
        p0q.sMult(0.5);
        vSumme(p1, p0q, Ke1.a);
        p0h.sMult(0.5);
        vSumme(p1, p0h, Ke2.a);

        // Schnittpunkt durch Mittelsenkrechte bestimmen
        Punkt3d schnPkt = new Punkt3d();
        // Here only result code 3 counts as success; otherwise kk is left unchanged.
        if (schnittGG(Ke1, Ke2, schnPkt)[0] == 3) {
            kk.m.copy(schnPkt);
            kk.n.copy(n);
            // Radius
            kk.r = abstand(schnPkt, p1);
            return true;
        }
        return false;
    }

    // Berechne den Umkreis des Dreiecks
    public static void berechneDreiecksUmkreis2d(Dreieck2d Dr) {
        // Gibt es einen Schnittpunkt zwischen den beiden Mittelsenkrechten
        // dann auch einen Umkreis
        Gerade2d ms1 = new Gerade2d(); // Mittelsenkrechte AB
        Gerade2d ms2 = new Gerade2d(); // Mittelsenkrechte AC

        Strecke2d s1 = new Strecke2d(); // Kante zwischen 2 Punkten
        Punkt2d schnPkt = new Punkt2d(0.0, 0.0); // Schnittpunkt

        s1.p1.p.copy(Dr.a.p);
        s1.p2.p.copy(Dr.b.p);
        berechneMittelsenkrechte2d(s1, ms1);

        s1.p1.p.copy(Dr.a.p);
        s1.p2.p.copy(Dr.c.p);
        berechneMittelsenkrechte2d(s1, ms2);

        // If the bisectors of AB and AC do not meet in one point, mUm and rUm keep their previous
        // values.
        if (schnittGG2d(ms1, ms2, schnPkt) == 1) {
            Dr.groesse.mUm.copy(schnPkt);
            // Radius
            Dr.groesse.rUm = abstand2d(schnPkt, Dr.a.p);
        }
    }

	/**
	 * bestimmt bei einem gegebenen Dreieck alles was so dazu gehört.<br>
	 * seitenlängen, winkel, höhen...
	 * 
	 * @param dreieck
	 */
	public static void berechneDreiecksGroessen(Dreieck2d dreieck, boolean loescheSeiten) {

		Punkt2d[] dummyP = new Punkt2d[2];
		dummyP[0] = new Punkt2d(0.0, 0.0);
		dummyP[1] = new Punkt2d(0.0, 0.0);

		dreieck.orientierung = orientierung2d(dreieck.a.p, dreieck.b.p, dreieck.c.p);
		if (loescheSeiten) {
			dreieck.groesse.a = abstand2d(dreieck.b.p, dreieck.c.p);
			dreieck.groesse.b = abstand2d(dreieck.a.p, dreieck.c.p);
			dreieck.groesse.c = abstand2d(dreieck.a.p, dreieck.b.p);

			// Each angle is taken between the two edge vectors leaving its own vertex, for example
			// alpha between b-a and c-a.
			dummyP[0].setP(dreieck.b.p.x - dreieck.a.p.x, dreieck.b.p.y - dreieck.a.p.y);
			dummyP[1].setP(dreieck.c.p.x - dreieck.a.p.x, dreieck.c.p.y - dreieck.a.p.y);
			dreieck.groesse.alpha = winkelZwischen2d(dummyP[0], dummyP[1]);
			// When mathFehler is set after the angle call, the angle is stored as 0 instead of the
			// computed value.
			if (KHMath.mathFehler)
				dreieck.groesse.alpha = 0.0;
			dummyP[0].setP(dreieck.c.p.x - dreieck.b.p.x, dreieck.c.p.y - dreieck.b.p.y);
			dummyP[1].setP(dreieck.a.p.x - dreieck.b.p.x, dreieck.a.p.y - dreieck.b.p.y);
			dreieck.groesse.beta = winkelZwischen2d(dummyP[0], dummyP[1]);
			if (KHMath.mathFehler)
				dreieck.groesse.beta = 0.0;
			dummyP[0].setP(dreieck.a.p.x - dreieck.c.p.x, dreieck.a.p.y - dreieck.c.p.y);
			dummyP[1].setP(dreieck.b.p.x - dreieck.c.p.x, dreieck.b.p.y - dreieck.c.p.y);
			dreieck.groesse.gamma = winkelZwischen2d(dummyP[0], dummyP[1]);
			if (KHMath.mathFehler)
				dreieck.groesse.gamma = 0.0;

				// The right-angle test uses parmEq's tolerance, not exact equality, so a nearly
				// right angle also counts.
				dreieck.rechterWinkelBeiA = parmEq(dreieck.groesse.alpha,PI*0.5);
				dreieck.rechterWinkelBeiB = parmEq(dreieck.groesse.beta,PI*0.5);
				dreieck.rechterWinkelBeiC = parmEq(dreieck.groesse.gamma,PI*0.5);
				dreieck.istRechtwinklig = dreieck.rechterWinkelBeiA || dreieck.rechterWinkelBeiB || dreieck.rechterWinkelBeiC ;
		}
		// The heights must exist before p and q below, which are derived from them.
		berechneDreieckshoehen2d(dreieck);

		// p and q are the two parts of the hypotenuse cut by the height. In a 3-4-5 triangle with
		// the right angle at C, hc = 2.4, so p = sqrt(16 - 5.76) = 3.2 and q = sqrt(9 - 5.76) =
		// 1.8, and p + q = 5.
		if (dreieck.istRechtwinklig) {
			if (dreieck.rechterWinkelBeiA) {
				dreieck.groesse.p = sqrt(dreieck.groesse.c * dreieck.groesse.c - dreieck.groesse.ha * dreieck.groesse.ha);
				dreieck.groesse.q = sqrt(dreieck.groesse.b * dreieck.groesse.b - dreieck.groesse.ha * dreieck.groesse.ha);
			}
			if (dreieck.rechterWinkelBeiB) {
				dreieck.groesse.p = sqrt(dreieck.groesse.a * dreieck.groesse.a - dreieck.groesse.hb * dreieck.groesse.hb);
				dreieck.groesse.q = sqrt(dreieck.groesse.c * dreieck.groesse.c - dreieck.groesse.hb * dreieck.groesse.hb);
			}
			if (dreieck.rechterWinkelBeiC) {
				dreieck.groesse.p = sqrt(dreieck.groesse.b * dreieck.groesse.b - dreieck.groesse.hc * dreieck.groesse.hc);
				dreieck.groesse.q = sqrt(dreieck.groesse.a * dreieck.groesse.a - dreieck.groesse.hc * dreieck.groesse.hc);
			}
		}

		berechneSeitenhalbierende2d(dreieck);
		berechneWinkelhalbierende2d(dreieck);

		berechneDreiecksUmkreis2d(dreieck);
		berechneDreiecksHoehenSchnittpunkt(dreieck);
		berechneDreiecksWHSchnittpunkt(dreieck);
		berechneDreiecksSHSchnittpunkt(dreieck);
		berechneDreiecksMSSchnittpunkt(dreieck);
	}

	/**
	 * vektordifferenz summand - summand2
	 */
	public static Punkt3d vDifferenz(Punkt3d summand, Punkt3d summand2) {
		return new Punkt3d(summand.x - summand2.x, summand.y - summand2.y, summand.z - summand2.z);
	}

	/**
	 * vektordifferenz summand - summand2
	 * 
	 * @param ergebnis
	 *            nimmt die differenz auf
	 */
	public static void vDifferenz(Punkt3d summand, Punkt3d summand2, Punkt3d ergebnis) {
		ergebnis.x = summand.x - summand2.x;
		ergebnis.y = summand.y - summand2.y;
		ergebnis.z = summand.z - summand2.z;
	}
	
	public static double abstand(Punkt3d p1, Punkt3d p2) {
		return sqrt(sqr(p2.x - p1.x) + sqr(p2.y - p1.y) + sqr(p2.z - p1.z));
	}

	public static double abstandPDreiecksEbene(Punkt3d p1, Punkt3d a, Punkt3d b, Punkt3d c, Punkt3d lotPunkt
			/* output parameter */) {

		return abstandPE(p1, new Ebene(a, b, c), lotPunkt);
	}

	/**
	 * Returns the unsigned distance of p from the plane and writes the foot of the perpendicular
	 * into lotPunkt. The vectors r1 and r2 must not be parallel, or the normal has length 0 and
	 * 1/norm is infinite.
	 */
	public static double abstandPE(Punkt3d p, Ebene e, Punkt3d lotPunkt/* output parameter */) {
		Punkt3d dummyPoint = new Punkt3d();

		Punkt3d ndummy = new Punkt3d();
		KHMath.vektorProdukt(e.r1, e.r2, ndummy);
		double norm = sqrt(skalarProdukt(ndummy, ndummy));
		norm = 1.0 / norm;
		ndummy.sMult(norm);
		double distance = skalarProdukt(ndummy, vDifferenz(p, e.a));
		// richtung vom punkt zur ebene
		double vorzeichen = norm;
		// A positive distance means p lies on the side the normal points to, so the foot is
		// reached by stepping against the normal. The overall effect is lotPunkt = p - distance *
		// n.
		if (distance > 0.0) {
			vorzeichen = -1.0;
		} else if (distance <= 0.0) {
			vorzeichen = 1.0;
		}
		distance = abs(distance);
		lotPunkt.copy(ndummy);
		lotPunkt.sMult(vorzeichen * distance);
		lotPunkt.add(p);

		return distance;
	}

	/**
	 * nimmt einen vektor und liefert einen vektor gleicher richtung mit der länge
	 * 1.
	 * 
	 * @param vec
	 *            Eingabeparameter Vektor
	 * @return Länge 1 in der richtung des eingabevektors.
	 */
	public static Punkt3d einheitsVektor(Punkt3d vec) {
		Punkt3d vector = vec;
		double vecLength = vector.laenge();
		Punkt3d normVec = new Punkt3d(0.0, 0.0, 0.0);

		// For a vector of (near) zero length, a zero vector is returned instead of dividing by 0.
		// The input is never changed.
		if (!parmZero(vecLength)) {
			normVec.copy(vector);
			normVec.einheitsVektor();
		}
		return normVec;
	}

	public static double vektorLaenge(double dX, double dY, double dZ)

	{
		return sqrt(dX * dX + dY * dY + dZ * dZ);
	}

	public static double vektorLaenge(Punkt3d vec)

	{
		return sqrt(vec.x * vec.x + vec.y * vec.y + vec.z * vec.z);
	}

	/**
	 * gibt die länge eines zweidimensionalen vektors, also konkret: länge = s( x.x
	 * * x.x + x.y * x.y). Achtung: bezieht sich nur auf die x-y-ebene.
	 */
	public static double vektorLaenge(Punkt2d vec )

	{
		return sqrt(vec.x * vec.x + vec.y * vec.y);
	}

	/**
	 * Vektorprodukt (aka Kreuzprodukt) von zwei Vektoren. Bestimmt einen Vektor, der
	 * senkrecht auf einer Fläche steht, die von den zwei eingabevektoren
	 * aufgespannt wird. Das vektorprodukt ist dabei antikommutativ, für beide
	 * eingabevektoren ungleich null gilt:
	 * "kreuzProdukt(a,b) == -kreuzProdukt(b,a)"
	 * 
	 * @param a
	 *            Vektor 1.
	 * @param b
	 *            Vektor 2.
	 * @param produkt
	 *            Ein Vektor, der senkrecht auf a und b steht.
	 */
	public static void vektorProdukt(Punkt3d a, Punkt3d b, Punkt3d produkt) {
		// The result is built in a temporary, so produkt may be the same object as a or b.
		Punkt3d dummy = new Punkt3d();

		dummy.x = a.y * b.z - a.z * b.y;
		dummy.y = a.z * b.x - a.x * b.z;
		dummy.z = a.x * b.y - a.y * b.x;
		produkt.copy(dummy);
	}

	/**
	 * berechnet alle punkte einer pyramide die für das zeichnen und die weitere
	 * berechnung nötig sind.
	 *
	 * @param pyramide
	 *            die punkte werden im eingabeParameter gesetzt
	 */

	public static void berechnePyramidenPunkte(Pyramide pyramide) {

		Punkt3d richtung1 = new Punkt3d();
		Punkt3d richtung2 = new Punkt3d();
		Punkt3d dummy = new Punkt3d();
		Punkt3d laenge = new Punkt3d();
		Punkt3d breite = new Punkt3d();
		Punkt3d mittel = new Punkt3d();
		// The base is the parallelogram eckpunkt, p2, p3, p4. The apex lies h above the base
		// centre, along the unit normal of richtung1 x richtung2.
		einheitsVektor(pyramide.richtung1, richtung1);
		einheitsVektor(pyramide.richtung2, richtung2);
		vektorProdukt(richtung1, richtung2, dummy);
		dummy.einheitsVektor();

		sMult(pyramide.l, richtung1, laenge);
		sMult(pyramide.b, richtung2, breite);
		sMult(pyramide.h, dummy, dummy);
		vSumme(pyramide.eckpunkt, laenge, pyramide.p2);
		vSumme(pyramide.p2, breite, pyramide.p3);
		vSumme(pyramide.eckpunkt, breite, pyramide.p4);
		vSumme(laenge, breite, mittel);
		sMult(0.5, mittel, mittel);
		vSumme(pyramide.eckpunkt, mittel, mittel);
		vSumme(mittel, dummy, pyramide.spitze  );

		// Stump points are computed only after the base and apex are set.
		pyramide.setPunkteBerechnet( true);
		pyramide.berechneStumpfPunkte();
	}

	
	public static boolean nullVektor(Punkt3d vec) {
		boolean check = false;
		if (parmZero(vec.x) && parmZero(vec.y) && parmZero(vec.z)) {
			check = true;
		}
		return check;
	}

	
	public static boolean nullVektor(double x, double y, double z) {
		boolean bRetval = false;
		if (parmZero(x) && parmZero(y) && parmZero(z)) {
			bRetval = true;

		}
		return bRetval;
	}

	public static boolean nullVektor(Punkt2d vec) {
		boolean check = false;
		if (parmZero(vec.x) && parmZero(vec.y)) {
			check = true;
		}
		return check;
	}


	public static boolean vektorenGleich(Punkt3d v1, Punkt3d v2) {
		return parmEq(v1.x, v2.x) && parmEq(v1.y, v2.y) && parmEq(v1.z, v2.z);
	}

	public static boolean vektorenGleich(Punkt2d v1, Punkt2d v2) {
		return parmEq(v1.x, v2.x) && parmEq(v1.y, v2.y)  ;
	}

	/**
	 * Extends the angle to the range 0..2*PI. When v1 x v2 points against the reference normal n,
	 * the angle is taken the other way round.
	 */
	public static double winkelZwischen(Punkt3d v1, Punkt3d v2, Punkt3d n) {
		Punkt3d norm = new Punkt3d();
		vektorProdukt(v1, v2, norm);
		double v = winkelZwischen(v1, v2);
		double dummy = skalarProdukt(norm, n);
		if (dummy < 0.0)
			v = 2.0 * PI - v;

		return v;
	}
	
	public static double winkelZwischen(Punkt3d v1, Punkt3d v2) {
		double v = 0.0, a;
		a = KHMath.skalarProdukt(v1,  v2);
		// An exactly zero dot product gives PI/2 directly. This also covers a zero-length vector,
		// which would otherwise divide 0 by 0.
		if (a == 0.0) {
			v = PI * 0.5;
		} else {
			a = a / (v1.laenge() * v2.laenge());
			// Rounding can push the cosine slightly past +-1, which arcCos cannot take, so it is
			// clamped.
			if (abs(a) > 1.0) {
				if (a > 1.0) {
					a = 1.0;
				} else {
					a = -1.0;
				}
			}
			v = arcCos(a);
		}
		return v;
	}

	public static Matrix rot_mat_x(double phi) {
		Matrix mout = new Matrix(3, 3);
		mout.set(0, 0, 1.0);
		mout.set(0, 1, 0.0);
		mout.set(0, 2, 0.0);
		mout.set(1, 0, 0.0);
		mout.set(1, 1, cos(phi));
		mout.set(1, 2, -sin(phi));
		mout.set(2, 0, 0.0);
		// The entry at (2,1) becomes +sin(phi), which gives the usual right-handed rotation. The
		// other rotation matrices mirror their entries the same way.
		mout.set(2, 1, -mout.get(1, 2));
		mout.set(2, 2, mout.get(1, 1));
		return mout;
	}

	/**
	 * Drehmatrix um die x-Achse in homogenen Koordinaten (4x4)
	 * 
	 * @param phi
	 * @return
	 */
	public static Matrix rotMatx(double phi) {
		// Row and column 3 stay as in the identity, so the homogeneous coordinate and any
		// translation are left alone.
		Matrix ret = Matrix.identity(4, 4);
		ret.set(1, 1, cos(phi));
		ret.set(1, 2, -sin(phi));

		ret.set(2, 1, -ret.get(1, 2));
		ret.set(2, 2, ret.get(1, 1));
		return ret;
	}

	public static Matrix rot_mat_y(double varphi) {
		Matrix mout = new Matrix(3, 3);
		mout.set(0, 0, cos(varphi));
		mout.set(0, 1, 0.0);
		mout.set(0, 2, sin(varphi));
		mout.set(1, 0, 0.0);
		mout.set(1, 1,  1.0);
		mout.set(1, 2, 0.0);
		mout.set(2, 0, -mout.get(0, 2));
		mout.set(2, 1, 0.0);
		mout.set(2, 2, mout.get(0, 0));
		return mout;
	}

	/**
	 * Drehmatrix um die y-Achse in homogenen Koordinaten (4x4)
	 * 
	 * @param varphi
	 * @return
	 */
	public static Matrix rotMaty(double varphi) {

		Matrix ret = Matrix.identity(4, 4);
		ret.set(0, 0, cos(varphi));
		ret.set(0, 2, sin(varphi));
		ret.set(2, 0, -ret.get(0, 2));
		ret.set(2, 2, ret.get(0, 0));
		return ret;
	}

	public static Matrix rot_mat_z(double psi) {
		Matrix mout = new Matrix(3, 3);
		mout.set(0, 0, cos(psi));
		mout.set(0, 1, -sin(psi));
		mout.set(0, 2, 0.0);
		mout.set(1, 0, -mout.get(0, 1));
		mout.set(1, 1, mout.get(0, 0));
		mout.set(1, 2, 0.0);
		mout.set(2, 0, 0.0);
		mout.set(2, 1, 0.0);
		mout.set(2, 2, 1.0);
		return mout;
	}

	/**
	 * Drehmatrix um die z-Achse in homogenen Koordinaten (4x4)
	 * 
	 * @param psi
	 * @return
	 */
	public static Matrix rotMatz(double psi) {
		Matrix ret = Matrix.identity(4, 4);
		ret.set(0, 0, cos(psi));
		ret.set(0, 1, -sin(psi));
		ret.set(1, 0, -ret.get(0, 1));
		ret.set(1, 1, ret.get(0, 0));
		return ret;
	}

	/**
	 * Drehung um die Achse v um den Winkel phi: v wird auf die z-Achse gedreht,
	 * dort um phi gedreht und anschließend zurückgedreht.
	 */
	public static Matrix ermittleDrehmatrix3d(Punkt3d v, double phi) {
		Matrix rotAx = new Matrix(3, 3, 0.0);
		Matrix rotAy = new Matrix(3, 3, 0.0);
		Matrix rotBx = new Matrix(3, 3, 0.0);
		Matrix rotBy = new Matrix(3, 3);
		Matrix rotCx = new Matrix(3, 3, 0.0);
		Matrix rotCy = new Matrix(3, 3);
		double winkelAx = 0.0, winkelAy = 0.0;
		boolean vNullInXY = false;
		boolean vNullInXZ = false;

		Punkt3d dummyV = new Punkt3d();
		Punkt3d dummyW = new Punkt3d();
		if (Math.abs(v.x) < 0.00001)
			v.x = 0.0;
		if (Math.abs(v.y) < 0.00001)
			v.y = 0.0;
		if (Math.abs(v.z) < 0.00001)
			v.z = 0.0;
		dummyV.copy(v);
		dummyV.x = 0.0;
		dummyW.copy(v);
		dummyW.y = 0.0;
		// A v with y and z near 0 lies on the x-axis and needs no x rotation. It is then turned
		// onto z by +-90 degrees about y.
		if (Math.abs(dummyV.y) < 0.00001 && Math.abs(dummyV.z) < 0.00001) {
			vNullInXY = true;
		}
		if (Math.abs(dummyW.x) < 0.00001 && Math.abs(dummyW.z) < 0.00001) {
			vNullInXZ = true;
		}
		if (vNullInXY) {
			rotAx.set(0, 0, 1.0);
			rotAx.set(1, 1, 1.0);
			rotAx.set(2, 2, 1.0);
			rotCx = rotAx.copy();
		} else {
			winkelAx = winkelZwischen(dummyV, NORM3DZ);
			if (v.y < 0.0) {
				winkelAx = -winkelAx;
			}
			rotAx = KHMath.rot_mat_x(winkelAx);
			rotCx = KHMath.rot_mat_x(-winkelAx);

		}
		if (vNullInXZ) {
			rotAy.set(0, 0, 1.0);
			rotAy.set(1, 1, 1.0);
			rotAy.set(2, 2, 1.0);
			rotCy = rotAy.copy();
		} else {
			if (vNullInXY) {
				if (v.x > 0.00001) {
					winkelAy = -PI * 0.5;
				} else {
					winkelAy = PI * 0.5;
				}
			} else {
				// dummyV is v projected into the y-z plane, so this is the tilt of v out of that
				// plane.
				winkelAy = KHMath.winkelZwischen(v, dummyV);
				if (v.x > 0.00001) {
					winkelAy = -winkelAy;
				}
			}
			rotAy = KHMath.rot_mat_y(winkelAy);
			rotCy = KHMath.rot_mat_y(-winkelAy);
		}

		// The factors act right to left: Ax, Ay, the turn by phi about z, then Cy and Cx undo the
		// alignment.
		Matrix rotDrehung = matProdukt(rotAy, rotAx);
		rotDrehung = matProdukt(rot_mat_z(phi), rotDrehung);
		rotDrehung = matProdukt(rotCy, rotDrehung);
		rotDrehung = matProdukt(rotCx, rotDrehung);

		return rotDrehung;
	}

	/**
	 * Uses only the upper-left 3x3 block of A and B and always returns a 3x3 matrix.
	 */
	public static Matrix matProdukt(Matrix A, Matrix B) {
		int i, j, k;
		Matrix ret = new Matrix(3, 3, 0.0);

		for (i = 0; i < 3; ++i)
			for (j = 0; j < 3; ++j) {
				ret.set(i, j, 0.0);
				for (k = 0; k < 3; ++k) {
					ret.set(i, j, ret.get(i, j) + A.get(i, k) * B.get(k, j));
				}
			}
		return ret;
	}

	public static void berechneLinearKombi(double a, Punkt3d richtung1, double b, Punkt3d richtung2, Punkt3d ret) {
		Punkt3d m = new Punkt3d();
		Punkt3d n = new Punkt3d();

		m.copy(richtung1);
		m.sMult(a);
		n.copy(richtung2);
		n.sMult(b);
		vSumme(m, n, ret);
	}

	public static void lin_Abb(Matrix A, Punkt3d b, Punkt3d ret) {
		Punkt3d dummy = new Punkt3d();
		dummy.x = A.get(0, 0) * b.x + A.get(0, 1) * b.y + A.get(0, 2) * b.z;
		dummy.y = A.get(1, 0) * b.x + A.get(1, 1) * b.y + A.get(1, 2) * b.z;
		dummy.z = A.get(2, 0) * b.x + A.get(2, 1) * b.y + A.get(2, 2) * b.z;
		// Copied at the end so b and ret may be the same object, as drehung3d relies on.
		ret.copy(dummy);
	}

	public static void drehung3d(Matrix a, Punkt3d org, Punkt3d p4, Punkt3d ret) {
		// Rotates p4 about the point org by shifting org to the origin, rotating and shifting
		// back.
		ret.copy(vDifferenz(p4, org));
		lin_Abb(a, ret, ret);
		ret.add(org);
	}

	/**
	 * Turns the normal form n.x = d into a support point a and two directions r1 and r2 in the
	 * plane. The normal n must not be the zero vector.
	 */
	public static void berechnePRForm(Ebene eb) {
		Punkt3d n = new Punkt3d();
		n.copy(eb.n);
		double abst = eb.d;
		boolean nullInX = false, nullInY = false, nullInZ = false;
		boolean nurZ = false;
		boolean nurY = false;
		boolean nurX = false;

		if (abs(n.x) < 0.0000001)
			nullInX = true;
		if (abs(n.y) < 0.0000001)
			nullInY = true;
		if (abs(n.z) < 0.0000001)
			nullInZ = true;

		nurZ = nullInX && nullInY;
		nurY = nullInX && nullInZ;
		nurX = nullInY && nullInZ;
		if (!(nurZ || nurY || nurX)) {
			if (!(nullInX || nullInY || nullInZ)) {
				eb.a.x = abst / n.x;
				eb.a.y = 0.0;
				eb.a.z = 0.0;
				berechneR1R2AusN(eb.n, eb.r1, eb.r2);
			} else {
				// r1 is an axis on which n has no component, so it lies in the plane. r2 = n x r1
				// is then perpendicular to both.
				if (nullInX) {

					eb.a.x = 0.0;
					eb.a.y = abst / n.y;
					eb.a.z = 0.0;
					eb.r1.copy( NORM3DX);
					KHMath.vektorProdukt(n, eb.r1, eb.r2);
				}
				if (nullInY) {
					eb.a.x = abst / n.x;
					eb.a.y = 0.0;
					eb.a.z = 0.0;
					eb.r1.copy( NORM3DY);
					KHMath.vektorProdukt(n, eb.r1, eb.r2);
				}
				if (nullInZ) {
					eb.a.x = abst / n.x;
					eb.a.y = 0.0;
					eb.a.z = 0.0;
					eb.r1.copy( NORM3DZ);
					KHMath.vektorProdukt(n, eb.r1, eb.r2);
				}
			}

		} else {
			// For example, n = (0,0,2) and d = 4 give a = (0,0,2), with r1 and r2 along the x and
			// y axes.
			if (nurZ) {
				eb.a.z = abst / n.z;
				eb.a.y = 0.0;
				eb.a.x = 0.0;
				eb.r1.copy( NORM3DX);
				eb.r2.copy( NORM3DY);
			}
			if (nurY) {
				eb.a.x = 0.0;
				eb.a.y = abst / n.y;
				eb.a.z = 0.0;
				eb.r1.copy( NORM3DX);
				eb.r2.copy( NORM3DZ);
			}
			if (nurX) {
				eb.a.x = abst / n.x;
				eb.a.y = 0.0;
				eb.a.z = 0.0;
				eb.r1.copy( NORM3DY);
				eb.r2.copy( NORM3DZ);
			}
		}

	}

   public  static void berechneKreisebenePRForm(Kreis3d K, Ebene E) 
    // implementiert
    {
        // Normal form n·X = d with d taken from the circle centre; the parameter form is derived
        // from it afterwards.
        E.n.copy(K.n);
        E.d = skalarProdukt(E.n, K.m);
        berechnePRForm(E);
    }

   public  static void berechneNForm(Ebene E) 
    // implementiert
    {
        vektorProdukt(E.r1, E.r2, E.n);
        E.d = skalarProdukt(E.a, E.n);
    }

   public  static void setzeE3dParameterform(Punkt3d a, Punkt3d r1, Punkt3d r2, Ebene E) 
    // implementiert
    {
        E.a.copy(a);
        E.r1.copy(r1);
        E.r2.copy(r2);
        // Recomputing n and d here keeps the normal form consistent with the copied a, r1 and r2.
        berechneNForm(E);
    }

   public  static int schnittEE(Ebene E1, Ebene E2, Gerade3d s, double[] fAbstand, double[] fWinkel)
    // Rückgabe: 0 = parallel, 1 = identisch, 2 = Schnittgerade s, -1 = Mathefehler
    // s wird nur gesetzt, wenn die Ebenen nicht parallel sind.
    // implementiert
    {
        Punkt3d P1 = new Punkt3d(), P2 = new Punkt3d(), pFuss = new Punkt3d(), n1 = new Punkt3d(), n2 = new Punkt3d();
        Gerade3d g1 = new Gerade3d();
        fWinkel[0] = 0.0;

        vektorProdukt(E1.r1, E1.r2, n1);
        vektorProdukt(E2.r1, E2.r2, n2);
        vektorenKollinear(n1, n2);

        double dWinkel = winkelZwischen(n1, n2);
        // Folding the angle into [0, pi/2] makes opposite normals count as parallel.
        if (dWinkel > Math.PI / 2) {
            dWinkel = Math.PI - dWinkel;
        }
        int anzSchnitte = 1;
        if (Math.abs(dWinkel) < 0.0001) //parallel
        {
            // For parallel planes, a distance of zero means identical (result 1); fAbstand is set
            // only on this branch.
            fAbstand[0] = abstandPE(E2.a, E1, pFuss);
            if (!parmZero(fAbstand[0])) {
                anzSchnitte = 0;
            }
        } else {
            fWinkel[0] = Math.toDegrees(dWinkel);
            // Schnitt mit Schenkel r1 der E2 (a+r*r1+0*r2)
            g1.a.copy(E2.a);
            g1.r.copy(E2.r1);
            // If r1 of E2 is parallel to E1, schnittGE fails; r1 + r2 is then tried as the
            // direction.
            schnittGE(g1, E1, P1);
            if (mathFehler) {
                g1.r.copy(vSumme(E2.r1, E2.r2));
                schnittGE(g1, E1, P1);
                if (mathFehler) {
                    return -1;
                }
            }
            g1.a.copy(E2.a);
            g1.r.copy(E2.r2);
            schnittGE(g1, E1, P2);
            if (mathFehler) {
                g1.r.copy(vSumme(E2.r1, E2.r2));
                schnittGE(g1, E1, P2);
                if (mathFehler) {
                    return -1;
                }
            }
            s.a.copy(P1);
            vektorProdukt(n1, n2, s.r);
            anzSchnitte = 2;
        }
        return anzSchnitte;
    }

    public static void schnittGE(Gerade3d g, Ebene E, Punkt3d S) 
    // schnittGE : G x E --> S
// implementiert.
    {
        Punkt3d S1 = new Punkt3d(); // testpunkt für Genauigkeitskontrolle
        Matrix a = new Matrix(3, 3), b = new Matrix(3, 1);
        Matrix LGS;

        mathFehler = false;
        a.set(0, 0, E.r1.x);
        a.set(1, 0, E.r1.y);
        a.set(2, 0, E.r1.z);
        a.set(0, 1, E.r2.x);
        a.set(1, 1, E.r2.y);
        a.set(2, 1, E.r2.z);
        // The system is s*r1 + t*r2 - u*g.r = g.a - E.a, which is E.a + s*r1 + t*r2 = g.a + u*g.r
        // with the line term moved left; hence the negated third column.
        a.set(0, 2, g.r.x * -1.0);
        a.set(1, 2, g.r.y * -1.0);
        a.set(2, 2, g.r.z * -1.0);

        b.set(0, 0, g.a.x - E.a.x);
        b.set(1, 0, g.a.y - E.a.y);
        b.set(2, 0, g.a.z - E.a.z);

        try {
            // Jama's solve throws for a singular matrix, which happens when g.r lies in the plane
            // of r1 and r2 or r1, r2 are dependent; the catch turns that into mathFehler.
            LGS = a.solve(b);

            S.z = g.a.z + LGS.get(2, 0) * g.r.z;
            S.y = g.a.y + LGS.get(2, 0) * g.r.y;
            S.x = g.a.x + LGS.get(2, 0) * g.r.x;

            S1.z = E.a.z + LGS.get(0, 0) * E.r1.z + LGS.get(1, 0)* E.r2.z;
            S1.y = E.a.y + LGS.get(0, 0) * E.r1.y + LGS.get(1, 0) * E.r2.y;
            S1.x = E.a.x + LGS.get(0, 0) * E.r1.x + LGS.get(1, 0) * E.r2.x;

            // S comes from the line's parameter u and S1 from the plane's s and t; if they differ
            // by more than 1e-5, the solution is treated as too inaccurate.
            if (abstand(S, S1) > 1e-05) {
                mathFehler = true;
            }
        }catch( Exception e)
        {
            mathFehler = true;
        }

    }

    public static int schnitt_K_E(Kugel K, Ebene E, Punkt3d M, Punkt3d pFuss, Kreis3d C)
    // implementiert
    {
        int anzSchnitte;
        Punkt3d n = new Punkt3d();

        double dAbstand = abstandPE(K.m, E, pFuss);
        double dMittelsenkrechte = abstandPK(pFuss, K, M);

        // Example for the radius below: sphere radius 5 and plane distance 3 give a circle of
        // radius 4.
        if (dAbstand > K.r) {
            anzSchnitte = 0;
        } else {
            C.m.copy(pFuss);
            vektorProdukt(E.r1, E.r2, n);
            C.n.copy(n);

            if (absKleinerGleich(dMittelsenkrechte, 0.0, 1e-07)) {
                anzSchnitte = 1;
                C.r = 0.0;
            } else {
                anzSchnitte = 2;
                C.r = Math.sqrt(sqr(K.r) - sqr(dAbstand));
            }
        }
        return anzSchnitte;

    }

    public static void schnittKC(Kugel K, Kreis3d C, double[] fAbstand, Punkt3d S1, Punkt3d S2,
                                 int[] anzSchnitte, Punkt3d isp1, Punkt3d isp2)
// implementiert.
    {
        Punkt3d differenz = new Punkt3d();
        vDifferenz(C.m, K.m, differenz);
        // Centres coincide: code 3 means C lies on the sphere, code 4 means C is smaller than the
        // sphere, 0 means it is larger.
        if (nullVektor(differenz)) // Man habe konzentrische Kreise
        {
            if (parmEq(K.r, C.r)) // Man habe einen Kreis
            {
                anzSchnitte[0] = 3;
                fAbstand[0] = 0.0;
            } else if (parmLT(C.r, K.r)) {
                anzSchnitte[0] = 4;
                fAbstand[0] = K.r - C.r;
            } else if (parmGT(C.r, K.r)) {
                anzSchnitte[0] = 0;
                fAbstand[0] = C.r - K.r;
            }
        } else {
            Ebene E = new Ebene();
            E.a.copy(C.m);
            E.n.copy(C.n);
            E.berechneDR1R2();
            Kreis3d C1 = new Kreis3d();
            Punkt3d P = new Punkt3d();
            int[] anzSchnitte1 = new int[1];

            // The sphere is cut with C's plane, and the resulting circle C1 is then cut with C.
            schnittKE(K, E, fAbstand, S1, P, C1, anzSchnitte1);
            if (anzSchnitte1[0] == -1) {
                anzSchnitte[0] = -1; // Mathefehler
            } else if (anzSchnitte1[0] == 0) {
                anzSchnitte[0] = 0;
            } else if (anzSchnitte1[0] == 1) // Man kann S1 als den Berührungspunkt auffassen
            {
                // A touching point counts only if it lies on C itself.
                if (pLiegtAufKreis(S1, C)) {
                    anzSchnitte[0] = 1;
                    isp1.copy(S1);
                } else {
                    anzSchnitte[0] = 0;
                    fAbstand[0] = abstandPKreis(K.m, C, S1) - K.r;
                }
            } else if (anzSchnitte1[0] == 2) {
                schnittCC(C1, C, isp1, isp2, anzSchnitte1);
                switch (anzSchnitte1[0]) {
                    case 0:
                        anzSchnitte[0] = 0;
                        fAbstand[0] = abstandPKreis(K.m, C, S1) - K.r;
                        break;
                    case 1:
                        anzSchnitte[0] = 1;
                        fAbstand[0] = 0.0;
                        break;
                    case 2:
                        anzSchnitte[0] = 2;
                        fAbstand[0] = 0.0;
                        break;
                }
            }
        }
    }

    public static void schnittKE(Kugel K, Ebene E, double[] fAbstand, Punkt3d P1, Punkt3d pFuss, Kreis3d C, int[] anzSchnitte)
    // implementiert.
    {
        Punkt3d n = new Punkt3d();
        anzSchnitte[0] = -1; //für Mathefehler

        double mnE = abstandPE(K.m, E, pFuss);
        fAbstand[0] = abstandPK(pFuss, K, P1);
        if (mnE > K.r) {
            anzSchnitte[0] = 0;
        } else {
            // C.m ist der Lotfußpunkt; C.n ist der Normalenvektor der Ebene
            C.m.copy(pFuss);
            vektorProdukt(E.r1, E.r2, n);
            C.n.copy(n);
            if (absKleinerGleich(fAbstand[0], 0.0, 1e-07)) {
                anzSchnitte[0] = 1;
                C.r = 0.0;
            } else {
                anzSchnitte[0] = 2;
                C.r = Math.sqrt(sqr(K.r) - sqr(mnE));
            }
        }
    }

    public static boolean schnittKK(Kugel k1, Kugel k2, double[] fAbstand, Punkt3d isp1, Punkt3d isp2, Kreis3d C, int[] anzSchnitte)
    // implementiert
    {
        Punkt3d hilf = new Punkt3d();
        anzSchnitte[0] = -1;

        double fDist = abstand(k1.m, k2.m);
        // Concentric spheres: equal radii give code 0 and return true; otherwise code 1, with isp1
        // and isp2 placed on each sphere in the +x direction.
        if (fDist < 1e-07) {
            fAbstand[0] = Math.abs(k1.r - k2.r);
            if (fAbstand[0] < 1e-07) {
                anzSchnitte[0] = 0;
                sMult(k1.r, NORM3DX, hilf);
                vSumme(k1.m, hilf, isp1);
                isp2.copy(isp1);
                return true;
            } else {
                anzSchnitte[0] = 1;
                sMult(k1.r, NORM3DX, hilf);
                vSumme(k1.m, hilf, isp1);
                sMult(k2.r, NORM3DX, hilf);
                vSumme(k2.m, hilf, isp2);
            }
        } else {
            // Touching spheres (d equal to r1 + r2 or |r1 - r2|) fall through to the circle case
            // with C.r = 0.
            if (fDist > k1.r + k2.r
                    || fDist < Math.abs(k1.r - (k2.r)))
            {
                if (fDist > k1.r + k2.r)
                {
                    anzSchnitte[0] = 2;
                    fAbstand[0] = fDist - (k1.r + k2.r);
                    // isp1 and isp2 are the closest points of the two spheres on the line between
                    // their centres; fAbstand is the gap between them.
                    vDifferenz(k2.m, k1.m, hilf);
                    einheitsVektor(hilf, hilf);
                    sMult(k1.r, hilf, hilf);
                    vSumme(k1.m, hilf, isp1);
                    vDifferenz(k1.m, k2.m, hilf);
                    einheitsVektor(hilf, hilf);
                    sMult(k2.r, hilf, hilf);
                    vSumme(k2.m, hilf, isp2);
                }
                if (fDist < Math.abs(k1.r - (k2.r)))
                {
                    anzSchnitte[0] = 3;
                }
            } else // Kreis
            {
                anzSchnitte[0] = 4;
                // x is the distance from k1.m to the plane of the intersection circle. Example: d
                // = 5, r1 = 3, r2 = 4 gives x = (25 + 9 - 16)/10 = 1.8 and C.r = sqrt(9 - 3.24) =
                // 2.4.
                double x = 0.5 / fDist * (sqr(fDist) + sqr(k1.r) - sqr(k2.r));
                C.r = Math.sqrt(sqr(k1.r) - sqr(x));
                vDifferenz(k2.m, k1.m, hilf);
                sMult(x / fDist, hilf, hilf);
                vSumme(k1.m, hilf, C.m);
                // C.n points from k1.m towards k2.m with length x; it is not normalised.
                C.n.copy(hilf);
                return true;
            }
        }
        return false;
    }

    public static void schnittGKegelmantel(Gerade3d g, Kegel K, boolean bonus, int[] anzSchnitte, Punkt3d ispu1, Punkt3d ispu2)
        // Ergebnis;Schnittpunkt; d.h.: p oder p1,p2
    {
        Punkt3d nX = new Punkt3d();
        Punkt3d m = new Punkt3d();
        Punkt3d nOl = new Punkt3d();
        Punkt3d x = new Punkt3d();
        Punkt3d spl = new Punkt3d();
        Punkt3d spitzeHilf = new Punkt3d();
        int[] anzSchnitte1 = new int[1];

        if (!vektorenKollinear(K.basisKreis.n, NORM3DZ)) {
            vektorProdukt(K.basisKreis.n, NORM3DZ, nX);
        } else {
            vektorProdukt(K.basisKreis.n, NORM3DX, nX);
        }

        vektorProdukt(K.basisKreis.n, nX, m);
        einheitsVektor(K.basisKreis.n, nOl);
        sMult(K.hoehe, nOl, spitzeHilf);
        vSumme(K.basisKreis.m, spitzeHilf, spl);
        sMult(-1.0, nOl, nOl);
        einheitsVektor(nX, nX);
        sMult(K.basisKreis.r, nX, nX);
        einheitsVektor(m, m);
        sMult(K.basisKreis.r, m, m);
        // Half opening angle of the cone, e.g. base radius 3 and height 4 give cos(fwinkel) = 0.8.
        double fwinkel = Math.atan(K.basisKreis.r / K.hoehe);

        vDifferenz(g.a, spl, x);
        // With x = P - apex and nOl the unit axis from apex to base, the cone surface is (x·nOl)²
        // = cos²(fwinkel)·|x|². Substituting P = g.a + t*g.r gives g2*t² + pHalbe*t + g1 = 0;
        // pHalbe already holds the full linear coefficient.
        double g1 = sqr(skalarProdukt(x, nOl)) - sqr(Math.cos(fwinkel)) * skalarProdukt(x, x);
        double pHalbe = (skalarProdukt(g.r, nOl) * skalarProdukt(x, nOl)
                - skalarProdukt(g.r, x) * sqr(Math.cos(fwinkel))) * 2.0;
        double g2 = sqr(skalarProdukt(g.r, nOl)) - sqr(Math.cos(fwinkel)) * skalarProdukt(g.r, g.r);

        anzSchnitte[0] = 0;
        double[] xPos = new double[2];
        // g2 near zero means the line runs parallel to a generator, so the equation is linear with
        // t = -g1/pHalbe. If pHalbe is also near zero, anzSchnitte stays 0.
        if (parmZero(g2)) {
            if (!parmZero(pHalbe)) {
                sMult(-g1 / pHalbe, g.r, x);
                vSumme(g.a, x, ispu1);
                vDifferenz(spl, ispu1, x);
                if (parmLT(Math.abs(skalarProdukt(x, nOl)), K.hoehe)) {
                    anzSchnitte[0] = 1;
                } else {
                    anzSchnitte[0] = 0;
                }
            }
        } else {
            loeseQGl(pHalbe / g2, g1 / g2, anzSchnitte1, xPos);

            switch (anzSchnitte1[0]) {
                case 1:
                    sMult(xPos[0], g.r, x);
                    vSumme(g.a, x, ispu1);
                    vDifferenz(ispu1, spl, x);
                    double h = skalarProdukt(x, nOl);

                    // h > 0 keeps only hits on the apex-to-base side, dropping the opposite nappe.
                    // With bonus, h must also be at most hoehe, limiting hits to the finite
                    // mantle.
                    if (bonus) {
                        if ((h > 0.0) && parmLE(h, K.hoehe)) {
                            anzSchnitte[0] = 1;
                        }
                    } else if (h > 0.0) {
                        anzSchnitte[0] = 1;
                    }

                    break;
                case 2:
                    double fx1, fx2;
                    fx1 = xPos[0];
                    fx2 = xPos[1];

                    sMult(fx1, g.r, x);
                    vSumme(g.a, x, ispu1);
                    sMult(fx2, g.r, x);
                    vSumme(g.a, x, ispu2);

                    // Without bonus, both roots count as hits with no side or height check.
                    if (!bonus) {
                        anzSchnitte[0] = 2;
                        return;
                    }

                    vDifferenz(ispu1, spl, x);
                    h = skalarProdukt(x, nOl);
                    if ((h > 0.0) && parmLE(h, K.hoehe)) {
                        anzSchnitte[0]++;
                    }

                    vDifferenz(ispu2, spl, x);
                    h = skalarProdukt(x, nOl);
                    boolean zweiterTreffer;
                    if ((h > 0.0) && parmLE(h, K.hoehe)) {
                        anzSchnitte[0]++;
                        zweiterTreffer = true;
                    } else {
                        zweiterTreffer = false;
                    }

                    // Liegt nur der zweite Punkt auf dem Mantel, wird er zum ersten
                    if (anzSchnitte[0] == 1 && zweiterTreffer) {
                        ispu1.copy(ispu2);
                    }

                    break;
            }
        }
    }

    public static void schnittGEbene(Gerade3d g, Ebene E, Punkt3d S, int[] anzSchnitte)
    // anzSchnitte: -1 = entartete Ebene, 0 = Schnittpunkt S, 1 = Gerade liegt in E, 2 = parallel ohne Schnitt
    {
        Punkt3d n = new Punkt3d();
        vektorProdukt(E.r1, E.r2, n);
        if (nullVektor(n)) {
            anzSchnitte[0] = -1;
            return;
        }
        // n is not normalised, so this 1e-07 threshold scales with the lengths of r1, r2 and g.r.
        if (Math.abs(skalarProdukt(n, g.r)) < 1e-07) {
            // abstandPE also writes S, so in cases 1 and 2 S holds the foot point of g.a.
            if (abstandPE(g.a, E, S) < 1e-07) {
                anzSchnitte[0] = 1;
            } else {
                anzSchnitte[0] = 2;
            }
        } else {
            anzSchnitte[0] = 0;
            schnittGE(g, E, S);
        }
    }

    public static void schnittGEllipse3dNeu(Gerade3d g, Ellipse3d ell, int[] anzSchnitte, Punkt3d isp1, Punkt3d isp2) 
    // implementiert
    {
        Punkt3d ErgVek = new Punkt3d();
        Punkt3d h4 = new Punkt3d();
        Punkt3d h3 = new Punkt3d();
        Punkt3d h2 = new Punkt3d();
        Punkt3d h5 = new Punkt3d();
        Punkt3d q = new Punkt3d();
        Matrix DrehMat, drehMat1;

        vDifferenz(g.a, ell.m.p, ErgVek);
        boolean komplanar = vektorenKomplanar(ell.ra, ell.rb, ErgVek);
        boolean richtrichtComp = vektorenKomplanar(ell.ra, ell.rb, g.r);

        // Only a line lying in the ellipse's plane is handled; otherwise anzSchnitte is left
        // untouched.
        if (komplanar && richtrichtComp) {
            vSumme(g.a, g.r, h4);
            sMult(-1.0, ell.m.p, h5);
            vSumme(g.a, h5, h3);
            vSumme(h4, h5, h4);
            double fWinkel = winkelZwischen(ell.n, NORM3DX);

            // Im folgenden werden Drehmatrizen erstellt,
            if (parmZero(fWinkel)) {
                DrehMat = Matrix.identity(3, 3);
            } else if (parmEq(fWinkel, Math.PI)) {
                DrehMat = ermittleDrehmatrix3d(NORM3DY, fWinkel);
            } else {
                vektorProdukt(ell.n, NORM3DX, q);
                DrehMat = ermittleDrehmatrix3d(q, fWinkel);
            }

            // die dann verwendet werden um das Ellipsenproblem zu rotieren
            drehung3d(DrehMat, NULL3D, ell.ra, h2);
            drehung3d(DrehMat, NULL3D, h3, h3);
            drehung3d(DrehMat, NULL3D, h4, h4);

            // After the first rotation the ellipse lies in the yz plane; this turns ra onto the y
            // axis, so the ellipse becomes y²/a² + z²/b² = 1.
            fWinkel = winkelZwischen(NORM3DY, h2);
            drehMat1 = ermittleDrehmatrix3d(NORM3DX, fWinkel);
            drehung3d(drehMat1, NULL3D, h3, h3);
            drehung3d(drehMat1, NULL3D, h4, h4);

            // Richtung der gedrehten Geraden mit Stützpunkt h3
            Punkt3d richtung = new Punkt3d();
            vDifferenz(h4, h3, richtung);

            double p2;
            double q1;

            // Substituting h3 + t*richtung into b²y² + a²z² = a²b² and dividing by p2 gives the
            // normalised quadratic passed to loeseQGl.
            p2 = richtung.y * richtung.y * ell.b * ell.b + richtung.z * richtung.z * ell.a * ell.a;
            q1 = (ell.b * ell.b) * h3.y * richtung.y + (ell.a * ell.a) * h3.z * richtung.z;
            q1 = 2 * q1;
            q1 /= p2;
            double q0 = (ell.b * ell.b) * h3.y * h3.y +
                    (ell.a * ell.a) * h3.z * h3.z - ell.a * ell.a * ell.b * ell.b;

            q0 /= p2;
            int[] erg = new int[1];
            double[] sol = new double[2];

            loeseQGl(q1, q0, erg, sol);
            anzSchnitte[0] = erg[0];

            Punkt3d drehP = new Punkt3d();
            double landa;
            Matrix RuecMat1 = drehMat1.inverse();
            Matrix RuecMat2 = DrehMat.inverse();

            switch (anzSchnitte[0]) {
                case 0:
                    return; //keine Lösung

                case 1:

                    landa = sol[0];
                    sMult(landa, richtung, drehP);
                    vSumme(h3, drehP, isp1);

                    //Rückdrehung der Lösungen
                    drehung3d(RuecMat1, NULL3D, isp1, isp1);
                    drehung3d(RuecMat2, NULL3D, isp1, isp1);
                    vSumme(isp1, ell.m.p, isp1);

                    break;

                case 2:

                    landa = sol[0];
                    sMult(landa, richtung, drehP);
                    vSumme(h3, drehP, isp1);

                    landa = sol[1];
                    sMult(landa, richtung, drehP);
                    vSumme(h3, drehP, isp2);

                    drehung3d(RuecMat1, NULL3D, isp1, isp1);
                    drehung3d(RuecMat2, NULL3D, isp1, isp1);
                    vSumme(isp1, ell.m.p, isp1);

                    drehung3d(RuecMat1, NULL3D, isp2, isp2);
                    drehung3d(RuecMat2, NULL3D, isp2, isp2);
                    vSumme(isp2, ell.m.p, isp2);

                    break;
            }
        }
    }

// Diese Klasse sammelt nützliche mathematische Funktionen.
	// Hilfsprozedur. Schneidet eine Strecke (2d) mit einer Ellipse (2d).
	// Rückgabe-Parameter anzahl: anzahl=0 => Keine Schnittpunkte.
	// anzahl=1 => Einer: p1. anzahl=2 => Mehrere: p1 und p2.
	public static void schnittSEllipse2d(Strecke2d s, Ellipse2d e2d, int[] anzahl, Punkt2d p1, Punkt2d p2)
	{	Gerade2d g = new Gerade2d();
		// The segment becomes a line from s.p1 with direction s.p2 - s.p1, so the line's hits
		// still have to be filtered back onto the segment.
		g.a.copy(s.p1.p);
		KHMath.vDifferenz2d(s.p2.p, s.p1.p, g.r);
		schnittGEllipse2d(g, e2d, anzahl, p1, p2);
		if(anzahl[0] == 0) return;
		// Teste, ob die ermittelten Schnittpunkte auf der Strecke (2d) liegen.
		boolean p1InnenK = pLiegtAufStrecke2d(p1, s, 1.0e-7);
		boolean p2InnenK = pLiegtAufStrecke2d(p2, s, 1.0e-7);
		if(p1InnenK && p2InnenK) return;
		if(p1InnenK)
		{	anzahl[0] = 1;
		}
		else if(p2InnenK)
		{	anzahl[0] = 1;
			// If only the second hit lies on the segment, it is moved into p1, because callers
			// read p1 first whenever anzahl is 1.
			p1.copy(p2);
		}
		else anzahl[0] = 0;
	} // Ende von: public static void schnittSEllipse2d(...).

	// Hilfsprozedur. Schneidet eine Halbgerade (2d) mit einer Ellipse (2d).
	// Rückgabe-Parameter anzahl: anzahl=0 => Keine Schnittpunkte.
	// anzahl=1 => Einer: p1. anzahl=2 => Mehrere: p1 und p2.
	public static void schnittHEllipse2d(Halbgerade2d h, Ellipse2d e2d, int[] anzahl, Punkt2d p1, Punkt2d p2)
	{	Gerade2d g = new Gerade2d();
		g.a.copy(h.a.p);
		g.r.copy(h.r);
		schnittGEllipse2d(g, e2d, anzahl, p1, p2);
		if(anzahl[0] == 0) return;
		// Teste, ob die ermittelten Schnittpkte. auf der Halbgerade (2d) liegen.
		boolean p1InnenK = pLiegtAufH2d(p1, h, 1.0e-7);
		boolean p2InnenK = pLiegtAufH2d(p2, h, 1.0e-7);
		if(p1InnenK && p2InnenK) return;
		if(p1InnenK)
		{	anzahl[0] = 1;
		}
		else if(p2InnenK)
		{	anzahl[0] = 1;
			p1.copy(p2);
		}
		else anzahl[0] = 0;
	} // Ende von: public static void schnittHEllipse2d(...).

	// Hilfsmethode zur Berechnung der Schnittpunkte einer Ellipse und einer Gerade (2d).
	// Rückgabe-Parameter anzahl: anzahl=0 => Keine Schnittpunkte.
	// anzahl=1 => Einer: p1. anzahl=2 => Mehrere: p1 und p2.
	public static void schnittGEllipse2d(Gerade2d g, Ellipse2d e, int[] anzahl, Punkt2d p1, Punkt2d p2)
	{	Gerade2d gh = new Gerade2d();
		Ellipse2d eh = new Ellipse2d(); // Hilfskopie, damit die Ellipse e unverändert bleibt.
		eh.copy(e);
		eh.berechneDrehwinkelUndMatrix();
		// Die Hilfsgerade wird mit den Gerade-Daten initialisiert:
		gh.copy(g);

		// Dreh-Matrix, die die Ellipse in Achsenlage bringt.
		Matrix dreh = KHMath.holeDrehMatrix(0.0, 0.0, -eh.drehWinkel);
		// Die Gerade wird in das Koordinatensystem der Ellipse (Mittelpunkt im Ursprung, Achsen parallel) überführt.
		gh.a.add(-eh.m.p.x, -eh.m.p.y); // Schiebe Geradenaufpunkt.
		KHMath.MatAbb2d(dreh, gh.a, gh.a);
		KHMath.MatAbb2d(dreh, gh.r, gh.r);
		// Angle for the rotation back to the original frame, applied to the results after the
		// branch below.
		dreh = KHMath.holeDrehMatrix(0.0, 0.0, e.drehWinkel);
		double a = eh.a;
		double b = eh.b;
		// Prüfe, ob die Gerade parallel zur y-Achse verläuft:
		if(KHMath.parmZero(gh.r.x)) // Gerade verläuft parallel zur y-Achse. Prüfe, ob p innerhalb des Bereiches liegen kann (gegebenenfalls auch auf dem Rand):
		{	p1.x = gh.a.x;
			p2.x = gh.a.x;
			if(p1.x < -a || p1.x > a) // Es gibt keine Schnittpunkte.
			{	anzahl[0] = 0;
			}
			// This runs after the range test, so an x within tolerance of -a or a overrides the
			// count 0 and becomes a single touching point at y = 0.
			if(KHMath.parmEq(p1.x, -eh.a) || KHMath.parmEq(p1.x, eh.a)) // Der eindeutige Schnittpunkt ist unmittelbar bestimmt:
			{	anzahl[0] = 1;
				p1.y = 0.0;
			}
			// If x is inside but within tolerance of ±a, this overrides the count 1 again and
			// gives two points with y close to 0.
			if(p1.x > -eh.a && p1.x < eh.a) // Es gibt zwei Schnittpunkte:
			{	anzahl[0] = 2;
				double bQuadrat = b * b;
				// y = b * sqrt(1 - (x/a)^2)
				p1.y = Math.sqrt(bQuadrat * (1.0 - KHMath.sqr(p1.x / a)));
				p2.y = -Math.sqrt(bQuadrat * (1.0 - KHMath.sqr(p2.x / a)));
			}
		}
		else // Die Gerade verläuft nicht zur y-Achse parallel.
		{	double k = gh.r.y / gh.r.x;
			double d = gh.a.y - gh.a.x / gh.r.x * gh.r.y;
			double Dis1 = k * d * KHMath.sqr(a);
			double Dis2 = KHMath.sqr(b) + KHMath.sqr(a * k);
			// Half the discriminant of (b²+a²k²)x² + 2kda²x + a²d² - a²b² = 0. For a=2, b=1, k=0,
			// d=0: D = 0 - (0 - 4)/1 = 4, so x = ±2.
			double D = KHMath.sqr(Dis1 / Dis2) - (KHMath.sqr(a * d) - KHMath.sqr(a * b)) / (KHMath.sqr(b) + KHMath.sqr(a * k));
			// D is compared exactly with 0, so a nearly tangent line yields two points lying very
			// close together.
			if(D < 0.0)
			{	anzahl[0] = 0;
			}
			else if(D > 0.0)
			{	anzahl[0] = 2;
				// p1 takes the minus root, so in the ellipse frame p1.x is never larger than p2.x.
				p1.x = -k * d * KHMath.sqr(a) / (KHMath.sqr(b) + KHMath.sqr(a * k)) - Math.sqrt(D);
				p1.y = p1.x * k + d;
				p2.x = -k * d * KHMath.sqr(a) / (KHMath.sqr(b) + KHMath.sqr(a * k)) + Math.sqrt(D);
				p2.y = k * p2.x + d;
			}
			else // D==0 => exakt 1 Lösung.
			{	anzahl[0] = 1;
				p1.x = -k * d * KHMath.sqr(a) / (KHMath.sqr(b) + KHMath.sqr(a * k));
				p1.y = k * p1.x + d;
			}
		}
		// Zurück ins Ausgangs-Koordinatensystem:
		switch(anzahl[0])
		{	case 1:
				KHMath.MatAbb2d(dreh, p1, p1);
				p1.add(eh.m.p);
				break;

			case 2:
				KHMath.MatAbb2d(dreh, p1, p1);
				p1.add(eh.m.p);
				KHMath.MatAbb2d(dreh, p2, p2);
				p2.add(eh.m.p);
				break;
		}
	} // Ende von: public static void schnittGEllipse2d(...).

	// Hilfsprozedur. Schneidet eine Halbgerade (2d) mit einem Ellipsensektor (2d).
	// Rückgabe-Parameter anzahl: anzahl=0 => Keine Schnittpunkte.
	// anzahl=1 => Einer: p1. anzahl=2 => Mehrere: p1 und p2.
	public static void schnittHEllipsensektor2d(Halbgerade2d hg, Ellipsensektor2d e, int[] anzahl, Punkt2d p1, Punkt2d p2)
	{	Gerade2d g = new Gerade2d();
		g.setzeParameterForm();
		g.a.copy(hg.a.p);
		g.r.copy(hg.r);
		schnittGEllipsensektor2d(g, e, anzahl, p1, p2);
		// With both hits on the half-line, anzahl stays 2. With 0 hits, nothing changes.
		switch(anzahl[0])
		{	case 1:
				if(!pLiegtAufHalbgerade2d(p1, hg, 1.0e-7))
				{	anzahl[0] = 0;
				}
				break;
			case 2:
				// Teste, ob die Schnittpunkte auf der Halbgerade liegen.
				boolean p1InnH = pLiegtAufHalbgerade2d(p1, hg, 1.0e-7);
				boolean p2InnH = pLiegtAufHalbgerade2d(p2, hg, 1.0e-7);
				if((!p1InnH) && (!p2InnH)) // Es gibt keine Schnittpunkte.
				{	anzahl[0] = 0;
				}
				else if(p1InnH && !p2InnH)
				{	anzahl[0] = 1;
				}
				else if(!p1InnH && p2InnH)
				{	anzahl[0] = 1;
					p1.copy(p2);
				}
				break;
		}
	} // Ende von: public static void schnittHEllipsensektor2d(...).

	// Hilfsprozedur. Schneidet eine Gerade (2d) mit einem Ellipsensektor (2d).
	// Rückgabe-Parameter anzahl: anzahl=0 => Keine Schnittpunkte.
	// anzahl=1 => Einer: p1. anzahl=2 => Mehrere: p1 und p2.
	public static void schnittGEllipsensektor2d(Gerade2d g, Ellipsensektor2d e, int[] anzahl, Punkt2d p1, Punkt2d p2)
	{	// Schnitt mit der vollständigen Ellipse:
		KHMath.schnittGEllipse2d(g, e.elli, anzahl, p1, p2);
		switch(anzahl[0])
		{	case 1:
				// Überlege, ob die Schnittpunkte innerhalb des Ellipsensektors liegen:
				if(!KHMath.pLiegtAufEllipsenSektor2d(p1, e, 1.0e-7))
				{	anzahl[0] = 0; // Es gibt keinen verwertbaren Schnittpunkt.
				}
				break;
			case 2:
				boolean p1InnB = KHMath.pLiegtAufEllipsenSektor2d(p1, e, 1.0e-7); // B = Bogen.
				boolean p2InnB = KHMath.pLiegtAufEllipsenSektor2d(p2, e, 1.0e-7);
				if(p1InnB && p2InnB) // Beide Schnittpunkte sind ok.
				{	return;
				}
				else if(p1InnB && !p2InnB)
				{	anzahl[0] = 1;
				}
				else if(!p1InnB && p2InnB)
				{	p1.copy(p2);
					anzahl[0] = 1;
				}
				else if(!p1InnB && !p2InnB)
				{	anzahl[0] = 0;
				}
				break;
		}
	} // Ende von: public static void schnittGEllipsensektor2d(...).

	// Sucht die Schnittpunkte einer Ellipse (3d) mit einer Gerade (3d).
	// Rückgabe-Parameter anzahl: anzahl=0 => Keine Schnittpunkte.
	// anzahl=1 => Einer: p1. anzahl=2 => Mehrere: p1 und p2.
	public static void schnittGEllipse3d(Gerade3d g, Ellipse3d e, int[] anzahl, Punkt3d p1, Punkt3d p2)
	{	Ebene ebene = new Ebene(); // Ebene der Ellipse.
		int[] anzEH = new int[1]; // Ergebnis des Schnitts mit der Ebene.
		Punkt3d punkt = new Punkt3d(); // Schnittpunkt der Gerade mit der Ellipsen-Ebene.

		// Reset, so any anzEH other than 0 or 1 reports no intersection.
		anzahl[0] = 0;
		KHMath.setzeE3dNFormMitP(e.n, e.m.p, ebene);
		schnittGEbene(g, ebene, punkt, anzEH);
		// In case 0 the single plane hit in punkt only counts if it lies on the ellipse itself.
		switch(anzEH[0])
		{	case 0:	// Liegt der Schnittpunkt auf der Ellipse ?
				if(pLiegtAufEllipse3d(punkt, e))
				{	anzahl[0] = 1;
					p1.copy(punkt);
				}
				break;

			case 1:
				schnittGEllipse3dNeu(g, e, anzahl, p1, p2);
				break;

		} // Ende von: switch(anzEH[0]).
	} // Ende von: public static void schnittGEllipse3d(...).

	// Bestimmt den Schnittpunkt einer Gerade mit der Ebene durch p mit dem Normalenvektor n.
	// Die Methode liefert als Rückgabewert einen boolean-Rückgabewert:
	// true, wenn der Schnittpunkt eindeutig durch Ebene und Gerade festgelegt ist. -
	public static boolean schnittGEN(Gerade3d g, Punkt3d p, Punkt3d n, Punkt3d punkt)
	{	boolean rd = true; // Rückgabe-Wert.
		// Prüfe, ob die Gerade parallel zur Ebene verläuft oder in die Ebene fällt:
		double produkt = KHMath.skalarProdukt(g.r, n);
		// If r is perpendicular to n, the line lies in the plane or parallel to it, and punkt is
		// left unchanged.
		if(KHMath.parmZero(produkt)) rd = false;
		else // Die Gerade schneidet die Ebene:
		{	double l = (KHMath.skalarProdukt(p, n) - KHMath.skalarProdukt(g.a, n)) / produkt;
			KHMath.sMult(l, g.r, punkt);
			KHMath.vSumme(g.a, punkt, punkt);
		}
		return(rd);
	} // Ende von: public static boolean schnittGEN(Gerade3d g, Punkt3d p, Punkt3d n, Punkt3d punkt).

	// Sucht die Schnittpunkte eines Zylinders (3d) mit einer Gerade (3d).
	// Rückgabe-Parameter anzahl: anzahl=0 => Keine Schnittpunkte.
	// anzahl=1 => Einer: p1. anzahl=2 => Mehrere: p1 und p2.
	public static void schnittGZylinder(Gerade3d g, Zylinder z, int[] anzahl, Punkt3d p1, Punkt3d p2)
	{	Ebene e1 = new Ebene(); // Boden-Ebene.
		Ebene e2 = new Ebene(); // Deckel-Ebene.
		Punkt3d pe2 = new Punkt3d(); // Mittelpunkt des Deckel-Kreises.
		Punkt3d ps1 = new Punkt3d(); // Schnittpunkt der Gerade (g) mit der Boden-Ebene e1.
		Punkt3d ps2 = new Punkt3d(); // Schnittpunkt der Gerade (g) mit der Deckel-Ebene e2.
		Punkt3d ks1a = new Punkt3d(); // Hilfs-Vektor.
		Punkt3d ks1b = new Punkt3d(); // Hilfs-Vektor.
		Punkt3d ks2a = new Punkt3d(); // Kreispunkt auf der Strecke zum Lotfußpunkt.
		Punkt3d ks3a = new Punkt3d(); // Schnittpunkt1 der Hilfsgerade mit dem Kreis.
		Punkt3d ks3b = new Punkt3d(); // Schnittpunkt2 der Hilfsgerade mit dem Kreis.
		Punkt3d quMP = new Punkt3d(); // Lotfußpunkt.
		Punkt3d zy = new Punkt3d(); // Zylinder-Richtung (Einheitsvektor).
		Punkt3d z1 = new Punkt3d(); // Zylinder-Höhenvektor.
		Gerade3d Z1 = new Gerade3d(); // Zylinder-Achse bzw. Hilfsgerade in der Boden-Ebene.
		Gerade3d Z2 = new Gerade3d(); // Hilfsgerade in der Deckel-Ebene.
		Gerade3d g1Normale = new Gerade3d(); // Hilfsgerade. -
		VRTyp3d vRT = new VRTyp3d(); // Vektor-Richtungs-Typ. -
		int[] anzDL1 = new int[1]; // anzahl Kreis-Schnittpunkte.
		int[] anzKS3a = new int[1]; // Ergebnis von abstandGG(...).
		// Hilfskreis.
		Kreis3d k = new Kreis3d();
		double l;

		// Reset, so every early return below without a count reports no intersection.
		anzahl[0] = 0;
		// Erzeuge die Zylinder - Boden-Ebene und die Zylinder - Deckel-Ebene:
		KHMath.setzeE3dNP(z.basisKreis.n, z.basisKreis.m, e1);
		KHMath.einheitsVektor(z.basisKreis.n, zy);
		// The top plane passes through the base center shifted by hoehe along the unit normal.
		KHMath.sMult(z.hoehe, zy, z1);
		KHMath.vSumme(z.basisKreis.m, z1, pe2);
		KHMath.setzeE3dNP(z.basisKreis.n, pe2, e2);
		if(KHMath.parmZero(KHMath.skalarProdukt(g.r, z.basisKreis.n))) // Gerade parallel zur Grundkreis-Ebene.
		{	// Lotfußpunkt des Geradenaufpunktes auf die Zylinder-Achse (Z1).
			// These are reference assignments, not copies. Changing Z1.a or Z1.r in place here
			// would change the cylinder itself.
			Z1.a = z.basisKreis.m;
			Z1.r = z1;
			KHMath.abstandPG(g.a, Z1, ps2);
			vRT.ap.copy(z.basisKreis.m);
			vRT.ep.copy(pe2);
			// The line only hits the mantle if its foot on the axis lies between the base and top
			// centers. Otherwise the method ends with anzahl 0.
			if(pLiegtAufStrecke3d(ps2, vRT)) // Die Gerade verläuft zwischen Boden- und Deckel-Ebene.
			{	k.copy(z.basisKreis);
				// The base circle is lifted to the line's height, so it is cut in that plane.
				k.m.copy(ps2);
				schnittGC(g, k, ps1, ps2, anzDL1);

				switch(anzDL1[0])
				{	case 1:
						anzahl[0] = 1;
						p1.copy(ps1);
						break;
					case 2:
						anzahl[0] = 2;
						p1.copy(ps1);
						p2.copy(ps2);
						break;
				}
				return;
			}
		}
		else // Sonst: allgemeiner Test mit Schnittpunktsberechnung g mit Boden und Deckel.
		{	schnittGE(g, e1, ps1); // ps1 = Schnittpunkt der Gerade (g) mit der Boden-Ebene (e1).
			schnittGE(g, e2, ps2); // ps2 = Schnittpunkt der Gerade (g) mit der Deckel-Ebene (e2).
			KHMath.vDifferenz(ps2, ps1, ks1a);
			KHMath.vDifferenz(ps1, z.basisKreis.m, ks1a);
			// parmLT is strict, so a plane hit exactly on the rim does not count as inside a cap.
			boolean ps1Innen = KHMath.parmLT(KHMath.vektorLaenge(ks1a), z.basisKreis.r); // Bedingung: Länge < r.
			KHMath.vDifferenz(ps2, pe2, ks1a);
			boolean ps2Innen = KHMath.parmLT(KHMath.vektorLaenge(ks1a), z.basisKreis.r);
			if(ps1Innen) // Es gibt zwei Schnittpunkte: p1 liegt im Boden-Kreis, p2 ist zu suchen.
			{	anzahl[0] = 2;
				p1.copy(ps1);
				if(ps2Innen)
				{	p2.copy(ps2);
				}
				else // p2 liegt auf dem Mantel.
				{	l = KHMath.abstandPE(ps2, e1, quMP);
					// quMP = Lotfußpunkt von ps2 auf die Boden-Ebene. -
					// Gesucht wird ein Schnitt zwischen der Gerade durch p1 und quMP mit dem Boden-Kreis. -
					KHMath.vDifferenz(quMP, ps1, ks1a);
					double abstand13 = KHMath.vektorLaenge(ks1a);
					if(KHMath.parmZero(abstand13)) return;
					Z1.a.copy(ps1);
					Z1.r.copy(ks1a);
					schnittGC(Z1, z.basisKreis, ks3a, ks3b, anzDL1);
					switch(anzDL1[0])
					{	case 2:
							vRT.ap.copy(ps1);
							vRT.ep.copy(quMP);
							if(pLiegtAufStrecke3d(ks3a, vRT))
							{	ks2a.copy(ks3a);
							}
							else if(pLiegtAufStrecke3d(ks3b, vRT))
							{	ks2a.copy(ks3b);
							}
							KHMath.vDifferenz(ks2a, ps1, ks1a);
							// Höhe über dem Kreispunkt im Verhältnis der Strecken.
							KHMath.sMult(l * KHMath.vektorLaenge(ks1a) / abstand13, zy, ks1a);
							KHMath.vSumme(ks2a, ks1a, p2);
							break;
					} // Ende von: switch(anzDL1[0]).
				}
			}
			else if(ps2Innen) // p2 liegt im Deckel-Kreis, p1 liegt auf dem Mantel.
			{	anzahl[0] = 2;
				p2.copy(ps2);
				l = KHMath.abstandPE(ps1, e2, quMP);
				// quMP = Lotfußpunkt von ps1 auf die Deckel-Ebene. -
				// Gesucht wird ein Schnitt zwischen der Gerade durch p2 und quMP mit dem Deckel-Kreis. -
				KHMath.vDifferenz(quMP, ps2, ks1a);
				double abstand31 = KHMath.vektorLaenge(ks1a);
				if(KHMath.parmZero(abstand31)) return; // Keine Schnittpunkte.
				Z2.a.copy(ps2);
				Z2.r.copy(ks1a);
				k.copy(z.basisKreis);
				k.m.copy(pe2);
				schnittGC(Z2, k, ks3a, ks3b, anzDL1);

				switch(anzDL1[0])
				{	case 2:
						vRT.ap.copy(ps2);
						vRT.ep.copy(quMP);
						if(pLiegtAufStrecke3d(ks3a, vRT))
						{	ks2a.copy(ks3a);
						}
						else if(pLiegtAufStrecke3d(ks3b, vRT))
						{	ks2a.copy(ks3b);
						}
						KHMath.vDifferenz(ks2a, ps2, ks1a);
						// Tiefe unter dem Kreispunkt im Verhältnis der Strecken.
						KHMath.sMult(-(l * KHMath.vektorLaenge(ks1a) / abstand31), zy, ks1a);
						KHMath.vSumme(ks2a, ks1a, p1);
						break;
				} // Ende von: switch(anzDL1[0]).
			}
			else // Keiner der Ebenen-Schnittpunkte liegt innerhalb eines Kreises.
			{	// Projiziere ps2 in die Boden-Ebene.
				// Neither cap is hit, so any mantle hits come from the line's projection into the
				// base plane. Each rim point of the projection gets a vertical line along the
				// axis, which is then tested against g.
				KHMath.abstandPE(ps2, e1, quMP);
				KHMath.vDifferenz(quMP, ps1, ks1a);
				if(KHMath.nullVektor(ks1a)) return; // Keine Schnittpunkte.
				g1Normale.a.copy(ps1);
				g1Normale.r.copy(ks1a); // Projektion der Gerade in die Boden-Ebene.
				schnittGC(g1Normale, z.basisKreis, ks3a, ks3b, anzDL1);

				switch(anzDL1[0])
				{	case 0: // Keine Schnittpunkte.
						return;
					case 1: // Die Projektion berührt den Boden-Kreis.
						g1Normale.a.copy(ks3a);
						g1Normale.r.copy(zy);
						KHMath.abstandGG(g1Normale, g, quad, ks1a, ks1b, anzKS3a); // ks1a ist eine Hilfs - Größe. -
						if(anzKS3a[0] == 3)
						{	KHMath.vDifferenz(ks1a, ks3a, ks1b);
							// Strict > 0 together with parmLE: the closest point must lie above
							// the base plane and at most hoehe above the rim point.
							if(KHMath.skalarProdukt(ks1b, z.basisKreis.n) > 0)
							{	if(KHMath.parmLE(KHMath.vektorLaenge(ks1b), z.hoehe))
								{	anzahl[0] = 1;
									p1.copy(ks1a);
									return;
								}
							}
						}
						break; // ks1a ist der einzige Schnittpunkt.
					case 2: // Die Projektion schneidet den Boden-Kreis zweimal.
						g1Normale.a.copy(ks3a);
						g1Normale.r.copy(zy);
						KHMath.abstandGG(g1Normale, g, quad, ks1a, ks1b, anzKS3a); // ks1a ist eine Hilfs - Größe. -
						if(anzKS3a[0] == 3)
						{	KHMath.vDifferenz(ks1a, ks3a, ks1b);
							if(KHMath.skalarProdukt(ks1b, z.basisKreis.n) > 0)
							{	if(KHMath.parmLE(KHMath.vektorLaenge(ks1b), z.hoehe))
								{	anzahl[0] = 1;
									p1.copy(ks1a);
								}
							}
						}
						g1Normale.a.copy(ks3b);
						g1Normale.r.copy(zy);
						KHMath.abstandGG(g1Normale, g, quad, ks1a, ks1b, anzKS3a); // ks1a ist eine Hilfs - Größe.
						if(anzKS3a[0] == 3)
						{	KHMath.vDifferenz(ks1a, ks3b, ks1b);
							if(KHMath.skalarProdukt(ks1b, z.basisKreis.n) > 0)
							{	if(KHMath.parmLE(KHMath.vektorLaenge(ks1b), z.hoehe))
								{	switch(anzahl[0])
									{	case 0:
											anzahl[0] = 1;
											p1.copy(ks1a);
											break;
										case 1:
											anzahl[0] = 2;
											p2.copy(ks1a);
											break;
									}
								}
							}
						}
						break;
				} // Ende von: switch(anzDL1[0]).
			}
		}
	} // Ende von: public static void schnittGZylinder(...).

	/**
	 * Intersects line g with the triangle whose corner is dp1 and whose edges are the vectors dp2
	 * and dp3. On return anzahlP[0] is 0 for no hit, 1 for a piercing point in schnittP1, 2 for a
	 * segment from schnittP1 to schnittP2, and 3 for a single touch point found while g lies in
	 * the triangle's plane.
	 */
	public static void schnittGDreieck(final Gerade3d g, final Punkt3d dp1, final Punkt3d dp2, final Punkt3d dp3,
			final int[] anzahlP, final Punkt3d schnittP1, Punkt3d schnittP2) {
		final Punkt3d hp1 = new Punkt3d();
		final int[] anzahlTmp = new int[1];
		final VRTyp3d s1 = new VRTyp3d();
		int anz;
		final Punkt3d p1 = new Punkt3d();
		final Punkt3d p2 = new Punkt3d();
		final Punkt3d p3 = new Punkt3d();
		final Ebene e = new Ebene();

		// Cleared first so that every path that returns without a hit reports 0.
		anzahlP[0] = 0;
		// p1 and p2 are the other two corners. For dp1=(0,0,0), dp2=(1,0,0) and dp3=(0,1,0) they
		// are (1,0,0) and (0,1,0).
		KHMath.vSumme(dp1, dp2, p1);
		KHMath.vSumme(dp1, dp3, p2);
		// Here g runs parallel to the triangle's plane, so no plane intersection is taken.
		if (KHMath.vektorenKomplanar(g.r, dp2, dp3)) {
			KHMath.vDifferenz(g.a, dp1, hp1);
			// Only when g's base point is also in the plane does g lie in it, and the three edges
			// are then tested one by one. A parallel line off the plane ends with 0.
			if (KHMath.vektorenKomplanar(hp1, dp2, dp3)) {
				anz = 0;
				s1.ap.copy(dp1);
				s1.ep.copy(p1);
				KHMath.schnittGS3d(g, s1, p3, anzahlTmp);
				switch (anzahlTmp[0]) {
				case 1:
					anz++;
					schnittP1.copy(p3);
					break;
				// Case 2 means g contains this edge, so its endpoints are the answer.
				case 2:
					schnittP1.copy(s1.ap);
					schnittP2.copy(s1.ep);
					anzahlP[0] = 2;
					return;
				}
				s1.ap.copy(p1);
				s1.ep.copy(p2);
				KHMath.schnittGS3d(g, s1, p3, anzahlTmp);
				switch (anzahlTmp[0]) {
				case 1:
					anz++;
					switch (anz) {
					case 1:
						schnittP1.copy(p3);
						break;
					case 2:
						// Two edges meeting at a corner both report that corner, so an equal
						// second hit is not counted as a distinct second point.
						if (!KHMath.punktePraktischGleich(p3, schnittP1)) {
							schnittP2.copy(p3);
							anzahlP[0] = anz;
							return;
						}
						break;
					}
					break;
				case 2:
					schnittP1.copy(s1.ap);
					schnittP2.copy(s1.ep);
					anzahlP[0] = 2;
					return;
				}
				s1.ap.copy(p2);
				s1.ep.copy(dp1);
				KHMath.schnittGS3d(g, s1, p3, anzahlTmp);
				switch (anzahlTmp[0]) {
				case 1:
					anz++;
					switch (anz) {
					case 1:
						schnittP1.copy(p3);
						break;
					case 2:
						if (!KHMath.punktePraktischGleich(p3, schnittP1)) {
							schnittP2.copy(p3);
							anzahlP[0] = anz;
							return;
						}
						break;
					}
					break;
				case 2:
					schnittP1.copy(s1.ap);
					schnittP2.copy(s1.ep);
					anzahlP[0] = 2;
					return;
				}
			} else {
				anz = 0;
			}
			// Exactly one edge hit in the plane is reported as 3, not 1, so callers can tell an
			// in-plane touch from a piercing point.
			if (anz == 1) {
				anzahlP[0] = 3;
				return;
			}
		} else {
			// The plane is kept in point-and-two-vectors form to match the triangle's parameters.
			e.a.copy(dp1);
			e.r1.copy(dp2);
			e.r2.copy(dp3);
			KHMath.schnittGE(g, e, p3);
			if (KHMath.pImDreieck(p3, dp1, dp2, dp3)) {
				anzahlP[0] = 1;
				schnittP1.copy(p3);
				return;
			}
		}
		return;
	}

	/**
	 * Tests all four faces. The codes differ from schnittGDreieck's: a face segment gives 3 and an
	 * in-plane touch gives 1, while two distinct piercing points give 2.
	 */
	public static void schnittGTetraeder(final Gerade3d g, final Tetraeder t, final int[] anzahlP,
			final Punkt3d schnittP1, Punkt3d schnittP2) {
		anzahlP[0] = 0;
		final Punkt3d r1 = new Punkt3d();
		final Punkt3d r2 = new Punkt3d();
		final Punkt3d sp1 = new Punkt3d();
		final Punkt3d sp2 = new Punkt3d();
		final int[] anzahlTmp = new int[1];
		int anz;
		// Each face is passed as a corner plus two edge vectors, so r1 and r2 are recomputed for
		// every face.
		KHMath.vDifferenz(t.p2, t.p1, r1);
		KHMath.vDifferenz(t.p3, t.p1, r2);
		KHMath.schnittGDreieck(g, t.p1, r1, r2, anzahlTmp, sp1, sp2);
		anz = 0;
		switch (anzahlTmp[0]) {
		case 1:
			anz++;
			schnittP1.copy(sp1);
			break;
		case 2:
			schnittP1.copy(sp1);
			schnittP2.copy(sp2);
			anzahlP[0] = 3;
			return;
		case 3:
			anzahlP[0] = 1;
			schnittP1.copy(sp1);
			return;
		}

		KHMath.vDifferenz(t.p2, t.p1, r1);
		KHMath.vDifferenz(t.p4, t.p1, r2);
		KHMath.schnittGDreieck(g, t.p1, r1, r2, anzahlTmp, sp1, sp2);
		switch (anzahlTmp[0]) {
		case 1:
			anz++;
			switch (anz) {
			case 1:
				schnittP1.copy(sp1);
				break;
			case 2:
				// An edge shared by two faces yields the same point twice, so only a different
				// point completes the pair.
				if (!KHMath.punktePraktischGleich(sp1, schnittP1)) {
					schnittP2.copy(sp1);
					anzahlP[0] = anz;
					return;
				}
				break;
			}
			break;
		case 2:
			schnittP1.copy(sp1);
			schnittP2.copy(sp2);
			anzahlP[0] = 3;
			return;
		case 3:
			anzahlP[0] = 1;
			schnittP1.copy(sp1);
			return;
		}

		KHMath.vDifferenz(t.p3, t.p2, r1);
		KHMath.vDifferenz(t.p4, t.p2, r2);
		KHMath.schnittGDreieck(g, t.p2, r1, r2, anzahlTmp, sp1, sp2);
		switch (anzahlTmp[0]) {
		case 1:
			anz++;
			switch (anz) {
			case 1:
				schnittP1.copy(sp1);
				break;
			case 2:
				if (!KHMath.punktePraktischGleich(sp1, schnittP1)) {
					schnittP2.copy(sp1);
					anzahlP[0] = anz;
					return;
				}
				break;
			}
			break;
		case 2:
			schnittP1.copy(sp1);
			schnittP2.copy(sp2);
			anzahlP[0] = 3;
			return;
		case 3:
			anzahlP[0] = 1;
			schnittP1.copy(sp1);
			return;
		}

		KHMath.vDifferenz(t.p1, t.p3, r1);
		KHMath.vDifferenz(t.p4, t.p3, r2);
		KHMath.schnittGDreieck(g, t.p3, r1, r2, anzahlTmp, sp1, sp2);
		switch (anzahlTmp[0]) {
		case 1:
			anz++;
			switch (anz) {
			case 1:
				schnittP1.copy(sp1);
				break;
			case 2:
				if (!KHMath.punktePraktischGleich(sp1, schnittP1)) {
					schnittP2.copy(sp1);
					anzahlP[0] = anz;
					return;
				}
				break;
			}
			break;
		case 2:
			schnittP1.copy(sp1);
			schnittP2.copy(sp2);
			anzahlP[0] = 3;
			return;
		case 3:
			anzahlP[0] = 1;
			schnittP1.copy(sp1);
			return;
		}

		return;
	}

	/**
	 * Intersects g with the pyramid made of the base parallelogram (eckpunkt, p2, p4) and four
	 * side triangles up to spitze. schnittA[0] becomes 0, 1 or 2.
	 */
	public static void schnittGPyramide(final Gerade3d g, final Pyramide p, final int[] schnittA,
			final Punkt3d schnitt1, Punkt3d schnitt2) {
		final Ebene e = new Ebene();
		final Punkt3d sp1 = new Punkt3d();
		final Punkt3d sp2 = new Punkt3d();
		final Punkt3d sp3 = new Punkt3d();
		final int[] anzahlTmp = new int[1];
		final Punkt3d r1 = new Punkt3d();
		final Punkt3d r2 = new Punkt3d();
		final Punkt3d n = new Punkt3d();
		final Punkt3d m1 = new Punkt3d();
		final Punkt3d m2 = new Punkt3d();
		final Punkt3d ms = new Punkt3d();
		final Punkt3d vs = new Punkt3d();
		KHMath.einheitsVektor(p.richtung1, r1);
		KHMath.einheitsVektor(p.richtung2, r2);
		KHMath.vektorProdukt(r1, r2, n);
		KHMath.vDifferenz(p.p2, p.eckpunkt, m1);
		KHMath.vDifferenz(p.p4, p.eckpunkt, m2);
		KHMath.sMult(p.h, n, n);
		KHMath.vSumme(m1, m2, ms);
		KHMath.sMult(0.5, ms, ms);
		KHMath.vSumme(p.eckpunkt, ms, ms);
		schnittA[0] = 0;
		e.a.copy(p.eckpunkt);
		e.r1.copy(m1);
		e.r2.copy(m2);
		KHMath.berechneNForm(e);
		// In case 0 sp1 is used as the single plane hit. In case 1 the in-plane face test decides
		// instead.
		KHMath.schnittGEbene(g, e, sp1, anzahlTmp);
		switch (anzahlTmp[0]) {
		case 0:
			// The base is tested as a parallelogram because m1 and m2 span all of it.
			if (KHMath.pImParallelogramm(sp1, e.a, e.r1, e.r2)) {
				schnitt1.copy(sp1);
				schnittA[0]++;
			}
			break;
		case 1:
			KHMath.schnittGParallelogramm(g, p.eckpunkt, m1, m2, anzahlTmp, sp2, sp3);
			if (anzahlTmp[0] > 0) {
				switch (anzahlTmp[0]) {
				case 2:
					schnittA[0] = 2;
					schnitt1.copy(sp2);
					schnitt2.copy(sp3);
					return;
				case 3:
					schnittA[0] = 1;
					schnitt1.copy(sp2);
					return;
				}
			}
			break;
		}
		// Each side face is tested as a triangle spanned by a base edge and the vector to spitze.
		KHMath.vDifferenz(p.spitze, p.eckpunkt, vs);
		e.a.copy(p.eckpunkt);
		e.r1.copy(m1);
		e.r2.copy(vs);
		KHMath.berechneNForm(e);
		KHMath.schnittGEbene(g, e, sp1, anzahlTmp);
		switch (anzahlTmp[0]) {
		case 0:
			switch (schnittA[0]) {
			case 0:
				if (KHMath.pImDreieck(sp1, e.a, e.r1, e.r2)) {
					schnitt1.copy(sp1);
					schnittA[0]++;
				}
				break;
			case 1:
				if (KHMath.pImDreieck(sp1, e.a, e.r1, e.r2)) {
					if (!KHMath.punktePraktischGleich(sp1, schnitt1)) {
						schnitt2.copy(sp1);
						schnittA[0]++;
						return;
					}
				}
				break;
			}
			break;
		case 1:
			KHMath.schnittGDreieck(g, p.eckpunkt, m1, vs, anzahlTmp, sp2, sp3);
			if (anzahlTmp[0] > 0) {
				switch (anzahlTmp[0]) {
				case 1:
				case 3:
					schnittA[0] = 1;
					schnitt1.copy(sp2);
					return;
				case 2:
					schnittA[0] = 2;
					schnitt1.copy(sp2);
					schnitt2.copy(sp3);
					return;
				}
			}
			break;
		}
		KHMath.vDifferenz(p.spitze, p.p2, vs);
		e.a.copy(p.p2);
		e.r1.copy(m2);
		e.r2.copy(vs);
		KHMath.berechneNForm(e);
		KHMath.schnittGEbene(g, e, sp1, anzahlTmp);
		switch (anzahlTmp[0]) {
		case 0:
			switch (schnittA[0]) {
			case 0:
				if (KHMath.pImDreieck(sp1, e.a, e.r1, e.r2)) {
					schnitt1.copy(sp1);
					schnittA[0]++;
				}
				break;
			case 1:
				if (KHMath.pImDreieck(sp1, e.a, e.r1, e.r2)) {
					if (!KHMath.punktePraktischGleich(sp1, schnitt1)) {
						schnitt2.copy(sp1);
						schnittA[0]++;
						return;
					}
				}
				break;
			}
			break;
		case 1:
			KHMath.schnittGDreieck(g, p.p2, m2, vs, anzahlTmp, sp2, sp3);
			if (anzahlTmp[0] > 0) {
				switch (anzahlTmp[0]) {
				case 2:
					schnittA[0] = 2;
					schnitt1.copy(sp2);
					schnitt2.copy(sp3);
					return;
				case 3:
					schnittA[0] = 1;
					schnitt1.copy(sp2);
					return;
				}
			}
			break;
		}
		KHMath.vDifferenz(p.spitze, p.p4, vs);
		e.a.copy(p.p4);
		e.r1.copy(m1);
		e.r2.copy(vs);
		KHMath.berechneNForm(e);
		KHMath.schnittGEbene(g, e, sp1, anzahlTmp);
		switch (anzahlTmp[0]) {
		case 0:
			switch (schnittA[0]) {
			case 0:
				if (KHMath.pImDreieck(sp1, e.a, e.r1, e.r2)) {
					schnitt1.copy(sp1);
					schnittA[0]++;
				}
				break;
			case 1:
				if (KHMath.pImDreieck(sp1, e.a, e.r1, e.r2)) {
					if (!KHMath.punktePraktischGleich(sp1, schnitt1)) {
						schnitt2.copy(sp1);
						schnittA[0]++;
						return;
					}
				}
				break;
			}
			break;
		case 1:
			KHMath.schnittGDreieck(g, p.p4, m1, vs, anzahlTmp, sp2, sp3);
			if (anzahlTmp[0] > 0) {
				switch (anzahlTmp[0]) {
				case 2:
					schnittA[0] = 2;
					schnitt1.copy(sp2);
					schnitt2.copy(sp3);
					return;
				case 3:
					schnittA[0] = 1;
					schnitt1.copy(sp2);
					return;
				}
			}
			break;
		}
		KHMath.vDifferenz(p.spitze, p.eckpunkt, vs);
		e.a.copy(p.eckpunkt);
		e.r1.copy(m2);
		e.r2.copy(vs);
		KHMath.berechneNForm(e);
		KHMath.schnittGEbene(g, e, sp1, anzahlTmp);
		switch (anzahlTmp[0]) {
		case 0:
			switch (schnittA[0]) {
			case 0:
				if (KHMath.pImDreieck(sp1, e.a, e.r1, e.r2)) {
					schnitt1.copy(sp1);
					schnittA[0]++;
				}
				break;
			case 1:
				if (KHMath.pImDreieck(sp1, e.a, e.r1, e.r2)) {
					if (!KHMath.punktePraktischGleich(sp1, schnitt1)) {
						schnitt2.copy(sp1);
						schnittA[0]++;
						return;
					}
				}
				break;
			}
			break;
		case 1:
			KHMath.schnittGDreieck(g, p.eckpunkt, m2, vs, anzahlTmp, sp2, sp3);
			if (anzahlTmp[0] > 0) {
				switch (anzahlTmp[0]) {
				case 2:
					schnittA[0] = 2;
					schnitt1.copy(sp2);
					schnitt2.copy(sp3);
					return;
				case 3:
					schnittA[0] = 1;
					schnitt1.copy(sp2);
					return;
				}
			}
			break;
		}
		return;
	}

	/**
	 * Intersects g with the circle line of k, not its disc. Both points are zeroed first, so
	 * unused outputs read as the origin.
	 */
	public static void schnittGC(final Gerade3d g, final Kreis3d k, Punkt3d schnittP1, Punkt3d schnittP2,
			final int[] anzahlP) {
		final Punkt3d v1 = new Punkt3d();
		final Punkt3d p2 = new Punkt3d();
		final Punkt3d v2 = new Punkt3d();
		final Punkt3d v3 = new Punkt3d();
		final double[] lambda = new double[1];
		final Kugel h1 = new Kugel();

		schnittP1.copy(KHMath.NULL3D);
		schnittP2.copy(KHMath.NULL3D);
		anzahlP[0] = 0;
		// Both dot products being zero means g is parallel to the circle's plane and its point
		// lies in it.
		boolean b = KHMath.parmZero(KHMath.skalarProdukt(g.r, k.n));
		KHMath.vDifferenz(g.a, k.m, v1);
		b = b && KHMath.parmZero(KHMath.skalarProdukt(v1, k.n));
		if (b) { // Gerade liegt in der Ebene
			lambda[0] = KHMath.abstandPG(k.m, g, p2);
			if (KHMath.parmGT(lambda[0], k.r)) {
				anzahlP[0] = 0;
			} else {
				// Because g lies in the circle's plane, the sphere with the same centre and radius
				// meets g exactly where the circle does.
				h1.m = k.m;
				h1.r = k.r;
				KHMath.schnittKG(h1, g, lambda, v2, v3, anzahlP, schnittP1, schnittP2);
			}
		} else {
			// A line crossing the plane meets the circle only if that single point lies on the
			// circumference.
			if (KHMath.schnittGEN(g, k.m, k.n, p2)) {
				lambda[0] = KHMath.abstand(p2, k.m);
				if (KHMath.parmEq(lambda[0], k.r)) {
					anzahlP[0] = 1;
					schnittP1.copy(p2);
				} else {
					anzahlP[0] = 0;
				}
			}
		}
		return;
	}

	/**
	 * Results go to the out parameters; schnittAnzahl[0] is reset to 0 first, and unused points
	 * are left untouched.
	 */
	public static void schnittGKegel(Gerade3d g, Kegel kege, int[] schnittAnzahl, 
		Punkt3d schnittPunkt1, Punkt3d schnittPunkt2){
		// bestimmt Schnittpunkte zwischen einer Geraden und einem Kegel
		Ebene ebeneGrund = new Ebene();
		Ebene ebeneSpitze = new Ebene();
		Ebene ebeneFlFl = new Ebene();
		Punkt3d pSpitze = new Punkt3d();
		Punkt3d pRichtung = new Punkt3d();
		Punkt3d pVekSpitze = new Punkt3d();
		Punkt3d pVekFlFl = new Punkt3d();
		Punkt3d pFlFl = new Punkt3d();
		Punkt3d hlfPunkt = new Punkt3d();
		Punkt3d pLotPunkt = new Punkt3d();
		Punkt3d pNahPunkt1 = new Punkt3d();
		Punkt3d pNahPunkt2 = new Punkt3d();
		Punkt3d pSchnittGrund = new Punkt3d();
		Punkt3d pSchnittSpitze = new Punkt3d();
		Punkt3d pSchnittFlFl = new Punkt3d();
		Punkt3d pKreisSchnittPunkt1 = new Punkt3d();
		Punkt3d pKreisSchnittPunkt2 = new Punkt3d();
		Punkt3d pSchnittRand = new Punkt3d();
		Gerade3d gAchse = new Gerade3d();
		Gerade3d gv = new Gerade3d();
		Gerade3d glot = new Gerade3d();
		VRTyp3d s = new VRTyp3d();
		int[] schKGriAnz = new int[1];
		Kreis3d kr3d = new Kreis3d();
		int[] nS = new int[1];
		schnittAnzahl[0] = 0;

		setzeE3dNP(kege.basisKreis.n, kege.basisKreis.m, ebeneGrund);
		einheitsVektor(kege.basisKreis.n, pRichtung);

		// Apex = m + hoehe * unit normal; the top-disc centre uses stumpfHoehe the same way.
		sMult(kege.hoehe, pRichtung, pVekSpitze);
		vSumme(kege.basisKreis.m, pVekSpitze, pSpitze);
		sMult(kege.stumpfHoehe, pRichtung,
			pVekFlFl);
		vSumme(kege.basisKreis.m, pVekFlFl, pFlFl);
		double radFlFl = kege.deckFlaechenRadius();

		setzeE3dNP(kege.basisKreis.n, pFlFl, ebeneFlFl);

		setzeE3dNP(kege.basisKreis.n, pSpitze, ebeneSpitze);

		// Gerade parallel zur Grundebene
		if(parmZero(skalarProdukt(g.r, kege.basisKreis.n))){
			gAchse.a.copy(kege.basisKreis.m);
			gAchse.r.copy(pVekSpitze);
			abstandPG(g.a, gAchse, pLotPunkt);
			s.ap.copy(kege.basisKreis.m);
			if(kege.stumpfZeichnen) s.ep.copy(pFlFl);
			else s.ep.copy(pSpitze);
			// Only a foot point between the base and the apex (or top disc) gives a cutting
			// circle; otherwise the count stays 0.
			if(pLiegtAufStrecke3d(pLotPunkt, s)){
				kr3d.copy(kege.basisKreis);
				kr3d.m.copy(pLotPunkt);
				vDifferenz(pLotPunkt, kege.basisKreis.m, hlfPunkt);
				// The cone radius shrinks linearly from base to apex: r * (h - d) / h. With r = 2,
				// h = 4 and the foot point d = 1 above the base, the circle at that height has
				// radius 1.5.
				kr3d.r = (kege.basisKreis.r * (kege.hoehe - vektorLaenge(hlfPunkt))) /
					kege.hoehe;
				schnittGC(g, kr3d, pKreisSchnittPunkt1, pKreisSchnittPunkt2, schKGriAnz);
				switch(schKGriAnz[0]){
				case 1:
					schnittAnzahl[0] = 1;
					schnittPunkt1.copy(pKreisSchnittPunkt1);
					break;

				case 2:
					schnittAnzahl[0] = 2;
					schnittPunkt1.copy(pKreisSchnittPunkt1);
					schnittPunkt2.copy(pKreisSchnittPunkt2);
					break;
				}
				return;
			}
		} else{
			// die Gerade ist nicht parallel zur Grundebene

			schnittGE(g, ebeneGrund, pSchnittGrund);
			schnittGE(g, ebeneSpitze, pSchnittSpitze);
			vDifferenz(pSchnittGrund, kege.basisKreis.m, hlfPunkt);
			boolean imGr = parmLE(vektorLaenge(hlfPunkt),
				kege.basisKreis.r);
			if(imGr) pSchnittRand.copy(pSchnittGrund);
			boolean imFl = false;
			if(kege.stumpfZeichnen){
				schnittGE(g, ebeneFlFl, pSchnittFlFl);
				vDifferenz(pSchnittFlFl, pFlFl, hlfPunkt);
				imFl = parmLE(vektorLaenge(hlfPunkt), radFlFl);
			}
			abstandPE(pSchnittSpitze, ebeneGrund, pLotPunkt);
			vDifferenz(pLotPunkt, pSchnittGrund, hlfPunkt);
			// The perpendicular from the apex-plane hit lands on the base-plane hit only when the
			// line runs parallel to the axis.
			boolean parAchse = nullVektor(hlfPunkt);
			if(parAchse){
				vDifferenz(pSchnittGrund, kege.basisKreis.m, hlfPunkt);
				double s1 = vektorLaenge(hlfPunkt);
				if(parmLE(s1, kege.basisKreis.r)){
					schnittPunkt1.copy(pSchnittGrund);
					// Tangente
					if(parmEq(s1, kege.basisKreis.r)){
						schnittAnzahl[0] = 1;
					} else{
						schnittAnzahl[0] = 2;
						if(kege.stumpfZeichnen){
							if(parmLE(s1, radFlFl)){
								sMult(kege.stumpfHoehe, pRichtung, hlfPunkt);
								vSumme(pSchnittGrund, hlfPunkt, schnittPunkt2);
							} else{
								// The line runs parallel to the axis at distance s1 and meets the
								// mantle at height h * (r - s1) / r. With r = 2, h = 4, s1 = 1
								// that is 2.
								sMult((kege.hoehe * (kege.basisKreis.r - vektorLaenge(hlfPunkt))) /
									kege.basisKreis.r,
									pRichtung, hlfPunkt);
								vSumme(pSchnittGrund, hlfPunkt, schnittPunkt2);
							}
						} else{
							sMult((kege.hoehe * (kege.basisKreis.r - vektorLaenge(hlfPunkt))) /
								kege.basisKreis.r,
								pRichtung, hlfPunkt);
							vSumme(pSchnittGrund, hlfPunkt, schnittPunkt2);
						}
					}
				}
				return;
			} else{
				// True when the line passes through the apex; this also leaves the foot of the
				// apex on g in pLotPunkt, which glot uses below.
				boolean spSpitzeImKreis = parmZero(abstandPG(pSpitze, g, pLotPunkt));
				schnittGC(g, kege.basisKreis, pSchnittGrund, pSchnittSpitze, nS);
				boolean grTang = (nS[0] == 1 ? true : false);
				if(spSpitzeImKreis && grTang){
					// Count 3 marks a line through the apex that touches the base circle; still
					// only schnittPunkt1 and schnittPunkt2 are written.
					schnittAnzahl[0] = 3;
					schnittPunkt1.copy(pSchnittGrund);
					if(kege.stumpfZeichnen){
						// hlf is the slant length from the apex to the base rim. Scaling it by
						// radFlFl / r gives the slant distance to the top rim: r = 3, h = 4 gives
						// 5, and radFlFl = 1.5 gives 2.5.
						double hlf = Math.sqrt(sqr(kege.basisKreis.r) + sqr(kege.hoehe));
						double hlf_faktor = (radFlFl / kege.basisKreis.r) * hlf;
						vDifferenz(pSchnittGrund, pSpitze, hlfPunkt);
						hlfPunkt.einheitsVektor();
						hlfPunkt.sMult(hlf_faktor);
						vSumme(pSpitze, hlfPunkt, schnittPunkt2);
					} else schnittPunkt2.copy(pSpitze);
					return;
				} else{
					schnittGKegelmantel(g, kege, true, schnittAnzahl, schnittPunkt1, schnittPunkt2);
					if(schnittAnzahl[0] == 1){
						if(kege.stumpfZeichnen){
							if(imFl){
								vDifferenz(schnittPunkt1, pFlFl, hlfPunkt);
								// A non-negative projection onto pVekFlFl means the point lies
								// beyond the top plane, so the hit on the top disc replaces it.
								if(parmGE(skalarProdukt(hlfPunkt, pVekFlFl), 0.0))
									schnittPunkt1.copy(pSchnittFlFl);
							}
						}
						if(imGr){
							schnittAnzahl[0] = 2;
							schnittPunkt2.copy(pSchnittRand);
							return;
						}
					}
					if(schnittAnzahl[0] == 2){
						if(kege.stumpfZeichnen){
							if(imFl){
								vDifferenz(schnittPunkt1, pFlFl, hlfPunkt);
								if(parmGE(skalarProdukt(hlfPunkt, pVekFlFl), 0.0))
									schnittPunkt1.copy(pSchnittFlFl);
								vDifferenz(schnittPunkt2, pFlFl, hlfPunkt);
								if(parmGE(skalarProdukt(hlfPunkt, pVekFlFl), 0.0))
									schnittPunkt2.copy(pSchnittFlFl);
							} else{
								vDifferenz(schnittPunkt1, pFlFl, hlfPunkt);
								double d1 = skalarProdukt(hlfPunkt, pVekFlFl);
								vDifferenz(schnittPunkt2, pFlFl, hlfPunkt);
								double d2 = skalarProdukt(hlfPunkt, pVekFlFl);
								// Both mantle hits lie beyond the top plane and the line misses
								// the top disc, so the truncated cone is not hit at all.
								if((d1 >= 0.0) && (d2 >= 0.0)) schnittAnzahl[0] = 0;
							}
						}
						return;
					} else{
						glot.a.copy(pSchnittGrund);
						vDifferenz(pLotPunkt, pSchnittGrund, hlfPunkt);
						glot.r.copy(hlfPunkt);
						schnittGC(glot, kege.basisKreis, pKreisSchnittPunkt1,
							pKreisSchnittPunkt2, schKGriAnz);
						if(schKGriAnz[0] == 0) return;
						else{
							// glot schneidet Grundlinie entweder in 1 oder 2 Punkten
							switch(schKGriAnz[0]){
							case 1:
								// 1 Schnittpunkt
								vDifferenz(pSpitze, pKreisSchnittPunkt1,
									gv.r);
								gv.a.copy(pKreisSchnittPunkt1);
								abstandGG(gv, g, quad, pNahPunkt1, pNahPunkt2,
									nS);
								if(nS[0] == 3){
									s.ap.copy(pKreisSchnittPunkt1);
									s.ep.copy(pSpitze);
									if(pLiegtAufStrecke3d(pNahPunkt1, s)){
										schnittAnzahl[0] = 1;
										schnittPunkt1.copy(pNahPunkt1);
										return;
									}
								}
								break;

							case 2:
								// 2 Schnittpunkte
								vDifferenz(pSpitze, pKreisSchnittPunkt1,
									gv.r);
								gv.a.copy(pKreisSchnittPunkt1);
								abstandGG(gv, g, quad, pNahPunkt1, pNahPunkt2,
									nS);
								if(nS[0] == 3){
									s.ap.copy(pKreisSchnittPunkt1);
									s.ep.copy(pSpitze);
									if(pLiegtAufStrecke3d(pNahPunkt1, s)){
										schnittAnzahl[0] = 1;
										schnittPunkt1.copy(pNahPunkt1);
									}
								}
								vDifferenz(pSpitze, pKreisSchnittPunkt2,
									gv.r);
								gv.a.copy(pKreisSchnittPunkt2);
								abstandGG(gv, g, quad, pNahPunkt1, pNahPunkt2,
									nS);
								if(nS[0] == 3){
									s.ap.copy(pKreisSchnittPunkt2);
									s.ep.copy(pSpitze);
									if(pLiegtAufStrecke3d(pNahPunkt1, s)){
										schnittAnzahl[0]++;
										switch(schnittAnzahl[0]){
										case 1:
											schnittPunkt1.copy(pNahPunkt1);
											break;

										case 2:
											schnittPunkt2.copy(pNahPunkt1);
											break;
										}
									}
								}
								break;
							}
						}
					}
				}
			}
		}
	}
	
	public static void schnittKG(Kugel v, Gerade3d g, double[] abst, 
		Punkt3d lotPunkt, Punkt3d np1, int[] schnittAnzahl, 
		Punkt3d schnittPunkt1, Punkt3d schnittPunkt2){
		double[] hx = new double[2];
		Punkt3d hv = new Punkt3d();

		abst[0] = abstandPG(v.m, g, lotPunkt);
		// abst[0] is overwritten with the distance from the foot point to the sphere; zero or
		// negative means the line meets it.
		abst[0] = abstandPK(lotPunkt, v, np1);
		if(abst[0] > 0.0) schnittAnzahl[0] = 0;
		else{
			vDifferenz(g.a, v.m, hv);
			double p1_qua = skalarProdukt(g.r, g.r);
			// Putting a + t*r into |x - m|^2 = R^2 and dividing by r.r gives t^2 + m1*t + e1 = 0.
			// With a = (-5,0,0), r = (1,0,0), m = 0 and R = 1, t is 4 or 6, giving (-1,0,0) and
			// (1,0,0).
			double m1 = (2.0 * skalarProdukt(g.r, hv)) / p1_qua;
			double e1 = ((skalarProdukt(hv, hv)) - (sqr(v.r))) / p1_qua;
			loeseQGl(m1, e1, schnittAnzahl, hx);
			switch(schnittAnzahl[0]){
			case 1:
				// Tangente
				sMult(hx[0], g.r, hv);
				vSumme(g.a, hv, schnittPunkt1);
				// For a tangent both outputs hold the same point.
				schnittPunkt2.copy(schnittPunkt1);
				break;

			case 2:
				// 2 Schnittpunkte
				sMult(hx[0], g.r, hv);
				vSumme(g.a, hv, schnittPunkt1);
				sMult(hx[1], g.r, hv);
				vSumme(g.a, hv, schnittPunkt2);
				break;
			}
		}
	}

	public static double abstandPK(Punkt3d p, Kugel v, 
		Punkt3d np){
		// Abstand Punkt - Kugel, Abstand kann negativ sein
		// bei einem Punkt innerhalb der Kugel
		// np ist der Punkt auf der Randlinie der Kugel, der am dichtesten an p
		// liegt
		// np wird auch gesetzt, wenn der Punkt auf dem Kugelrand liegt!
		Punkt3d hv = new Punkt3d();

		double dist_pm = abstand(p, v.m);	// Abstand von p zum Mittelpunkt der Kugel
		// The surface test comes first, so a point within 1e-7 of the surface reports 0 even for a
		// tiny sphere.
		if(absKleinerGleich(dist_pm, v.r, 1e-7)){
			// Punkt auf Kugel
			np.copy(p);
			return 0.0;
		} else if(absKleinerGleich(dist_pm, 0.0, 1e-7)){
			// Punkt im Kugelzentrum
			np.copy(v.m);
			// At the centre every direction is nearest, so the point in +x direction is chosen.
			np.x = v.m.x + v.r;
			return -v.r;
		} else{
			// negativ, wenn der Punkt innerhalb der Kugel ist:
			double abst = -(v.r - dist_pm);
			hv = vDifferenz(p, v.m);
			// jetzt Richtungsvektor:
			hv.einheitsVektor();
			hv.sMult(v.r);
			hv = vSumme(v.m, hv);
			np.copy(hv);
			return abst;
		}
	}

	public static boolean berechnePolarEbene(Kugel v, Punkt3d p, Ebene e){
		// Berechnet die zum Punkt p gehörige Polarebene der Kugel.
		// Funktionswert: true, wenn das eine vernunftige Ebene ist, das heisst
		// nicht der Pol im Kugelmittelpunkt liegt
		Punkt3d pm = vDifferenz(p, v.m);
		boolean ganz_ok = !nullVektor(pm);
		if(ganz_ok){
			// wenn p <> Mittelpunkt der Kugel, muss pm eventuell nicht
			// normiert sein
			double hlf = skalarProdukt(v.m, pm);
			// The plane is n.x = R^2 + m.(p - m) with n = p - m. When p is the centre, e is left
			// unchanged and false is returned.
			e.d = sqr(v.r) + hlf;
			e.n.copy(pm);
			berechnePRForm(e);
			// e.a becomes the foot of p on the polar plane.
			abstandPE(p, e, e.a);
		}
		return ganz_ok;
	}
	/**
	 * Uses punktePraktischGleich, so a corner reached by several edges is stored only once.
	 */
	private static boolean punktSchonDa(Punkt3d punkt, Vector<Punkt3d> vp){
		int s = vp.size();
		boolean rtc = false;
		if(s > 0){
			for(int i = 0; i < s; i++){
				if(punktePraktischGleich(punkt, vp.get(i))){
					rtc = true;
					break;
				}
			}
		}
		return rtc;
	}
	/**
	 * schneidet eine Ebene mit den Kanten eines Quaders; die Schnittpunkte
	 * kommen in vp, Rückgabe ist ihre Anzahl oder -1, wenn es keine gibt
	 */
	public static int schnittEQ(Ebene ebene, Quader quader, Vector<Punkt3d> vp){
		Punkt3d hlfPunkt = new Punkt3d();
		Gerade3d hlfGerade = new Gerade3d();

		hlfGerade.a.copy(quader.phul);
		hlfGerade.r.copy(NORM3DX);
		schnittGE(hlfGerade, ebene, hlfPunkt);
		if(!mathFehler){
			if(istImQuader(quader.phul, quader.pvor, hlfPunkt))
				if(!punktSchonDa(hlfPunkt, vp)) vp.add(new Punkt3d(hlfPunkt));
		}
		hlfGerade.a.copy(quader.phul);
		hlfGerade.a.y = quader.pvor.y;
		hlfGerade.r.copy(NORM3DX);
		schnittGE(hlfGerade, ebene, hlfPunkt);
		if(!mathFehler){
			if(istImQuader(quader.phul, quader.pvor, hlfPunkt))
				if(!punktSchonDa(hlfPunkt, vp)) vp.add(new Punkt3d(hlfPunkt));
		}
		hlfGerade.a.copy(quader.pvor);
		hlfGerade.a.x = quader.phul.x;
		hlfGerade.r.copy(NORM3DX);
		schnittGE(hlfGerade, ebene, hlfPunkt);
		if(!mathFehler){
			if(istImQuader(quader.phul, quader.pvor, hlfPunkt))
				if(!punktSchonDa(hlfPunkt, vp)) vp.add(new Punkt3d(hlfPunkt));
		}
		hlfGerade.a.copy(quader.phul);
		hlfGerade.a.z = quader.pvor.z;
		hlfGerade.r.copy(NORM3DX);
		schnittGE(hlfGerade, ebene, hlfPunkt);
		if(!mathFehler){
			if(istImQuader(quader.phul, quader.pvor, hlfPunkt))
				if(!punktSchonDa(hlfPunkt, vp)) vp.add(new Punkt3d(hlfPunkt));
		}
		hlfGerade.a.copy(quader.phul);
		hlfGerade.r.copy(NORM3DY);
		schnittGE(hlfGerade, ebene, hlfPunkt);
		if(!mathFehler){
			if(istImQuader(quader.phul, quader.pvor, hlfPunkt))
				if(!punktSchonDa(hlfPunkt, vp)) vp.add(new Punkt3d(hlfPunkt));
		}
		hlfGerade.a.copy(quader.phul);
		hlfGerade.a.x = quader.pvor.x;
		hlfGerade.r.copy(NORM3DY);
		schnittGE(hlfGerade, ebene, hlfPunkt);
		if(!mathFehler){
			if(istImQuader(quader.phul, quader.pvor, hlfPunkt))
				if(!punktSchonDa(hlfPunkt, vp)) vp.add(new Punkt3d(hlfPunkt));
		}
		hlfGerade.a.copy(quader.pvor);
		hlfGerade.a.y = quader.phul.y;
		hlfGerade.r.copy(NORM3DY);
		schnittGE(hlfGerade, ebene, hlfPunkt);
		if(!mathFehler){
			if(istImQuader(quader.phul, quader.pvor, hlfPunkt))
				if(!punktSchonDa(hlfPunkt, vp)) vp.add(new Punkt3d(hlfPunkt));
		}
		hlfGerade.a.copy(quader.phul);
		hlfGerade.a.z = quader.pvor.z;
		hlfGerade.r.copy(NORM3DY);
		schnittGE(hlfGerade, ebene, hlfPunkt);
		if(!mathFehler){
			if(istImQuader(quader.phul, quader.pvor, hlfPunkt))
				if(!punktSchonDa(hlfPunkt, vp)) vp.add(new Punkt3d(hlfPunkt));
		}
		hlfGerade.a.copy(quader.phul);
		hlfGerade.r.copy(NORM3DZ);
		schnittGE(hlfGerade, ebene, hlfPunkt);
		if(!mathFehler){
			if(istImQuader(quader.phul, quader.pvor, hlfPunkt))
				if(!punktSchonDa(hlfPunkt, vp)) vp.add(new Punkt3d(hlfPunkt));
		}
		hlfGerade.a.copy(quader.phul);
		hlfGerade.a.y = quader.pvor.y;
		hlfGerade.r.copy(NORM3DZ);
		schnittGE(hlfGerade, ebene, hlfPunkt);
		if(!mathFehler){
			if(istImQuader(quader.phul, quader.pvor, hlfPunkt))
				if(!punktSchonDa(hlfPunkt, vp)) vp.add(new Punkt3d(hlfPunkt));
		}
		hlfGerade.a.copy(quader.pvor);
		hlfGerade.a.z = quader.phul.z;
		hlfGerade.r.copy(NORM3DZ);
		schnittGE(hlfGerade, ebene, hlfPunkt);
		if(!mathFehler){
			if(istImQuader(quader.phul, quader.pvor, hlfPunkt))
				if(!punktSchonDa(hlfPunkt, vp)) vp.add(new Punkt3d(hlfPunkt));
		}
		hlfGerade.a.copy(quader.phul);
		hlfGerade.a.x = quader.pvor.x;
		hlfGerade.r.copy(NORM3DZ);
		schnittGE(hlfGerade, ebene, hlfPunkt);
		if(!mathFehler){
			if(istImQuader(quader.phul, quader.pvor, hlfPunkt))
				if(!punktSchonDa(hlfPunkt, vp)) vp.add(new Punkt3d(hlfPunkt));
		}
		int s = vp.size();
		// Returns -1, not 0, when vp ends up empty.
		if(s > 0) spReihenfolge(quader, vp);
		else s = -1;
		return s;
	}
	/**
	 * vp must not be empty. A point is taken next when, in some coordinate, it matches the current
	 * point and that value lies on a face of the box (phul or pvor). The results are copied back
	 * into the existing objects in vp.
	 */
	private static void spReihenfolge(Quader quader, Vector<Punkt3d> vp){
		// ordnet die Schnittpunkte so, dass aufeinanderfolgende Punkte
		// auf einer gemeinsamen Quaderseite liegen
		Punkt3d hp1 = new Punkt3d();
		Punkt3d hp2 = new Punkt3d();
		int s = vp.size();
		boolean[] mk = new boolean[s];
		Vector<Punkt3d> hvp = new Vector<Punkt3d>();
		for(int i = 0; i < s; i++) mk[i] = false;
		hvp.add(new Punkt3d(vp.get(0)));
		hp2.x = vp.get(0).x;
		hp2.y = vp.get(0).y;
		hp2.z = vp.get(0).z;
		mk[0] = true;
		int z = 1;
		do{
			// One pass may chain several points, each tested against the most recently added one.
			for(int i = 1; i < s; i++){
				if(!mk[i]){
					hp1.x = vp.get(i).x;
					hp1.y = vp.get(i).y;
					hp1.z = vp.get(i).z;
					if(((!parmEq(hp2.x, hp1.x)) || (!parmEq(hp2.x, quader.phul.x)
						&& !parmEq(hp2.x, quader.pvor.x)))
						&& ((!parmEq(hp2.y, hp1.y)) || (!parmEq(hp2.y, quader.phul.y)
						&& !parmEq(hp2.y, quader.pvor.y)))){
						if(!parmEq(hp2.z, hp1.z)) continue;
						if(!parmEq(hp2.z, quader.phul.z) && !parmEq(hp2.z, quader.pvor.z)) continue;
					}
					z++;
					hvp.add(new Punkt3d(hp1.x, hp1.y, hp1.z));
					mk[i] = true;
					hp2.x = hp1.x;
					hp2.y = hp1.y;
					hp2.z = hp1.z;
				}
			}
		} while(z < s);
		for(z = 0; z < s; z++) vp.get(z).copy(hvp.get(z));
	}

	public static void sMult(double s, Punkt3d v_in, Punkt3d v_out){
		// skalares Mulzipliziern eines Vektors
		v_out.x = s * v_in.x;
		v_out.y = s * v_in.y;
		v_out.z = s * v_in.z;
	}

	public static void sMult2d(double s, Punkt2d v_in, Punkt2d v_out){
		// skalares Mulzipliziern eines Vektors
		v_out.x = s * v_in.x;
		v_out.y = s * v_in.y;
	}

	public static void erechneKreisebenePRForm(Kreis3d g, Ebene e){
		// berechnet die PR-dreiebeneform der Kreisebene.
		e.n.copy(g.n);
		e.d = skalarProdukt(e.n, g.m);
		berechnePRForm(e);
	}

	public static void setzeE3dNP(Punkt3d n, Punkt3d p, Ebene e){
		// setzt Ebene in PR-dreiebeneform anhand eines Normalenvektors und
		// eines
		// Stützpunktes. Normalenvektor muß nicht normiert sein.
		e.n.copy(n);
		// With a zero normal, e.n becomes zero and the rest of e stays unchanged.
		if(nullVektor(e.n)) return;
		e.d = skalarProdukt(e.n, p);
		berechnePRForm(e);
		e.ausgabeForm = 1;
	}

	public static void einheitsVektor(Punkt3d v_in, Punkt3d v_out){
		// weiteres kleines Hilfsprogramm: Normieren eines Vektors
		Punkt3d hv = new Punkt3d();

		// The temporary copy lets v_in and v_out be the same object.
		hv.copy(v_in);
		hv.einheitsVektor();
		v_out.copy(hv);
	}

	public static void einheitsVektor2d(Punkt2d v_in, Punkt2d v_out){
		// weiteres kleines Hilfsprogramm: Normieren eines Vektors
		Punkt2d hv = new Punkt2d();

		hv.copy(v_in);
		hv.einheitsVektor();
		v_out.copy(hv);
	}

/*
 * Static helpers for vector geometry and text placement; results are written into the objects
 * passed in. The size presets are shared static state and affect every later call. The shown code
 * only reads the NORM and NULL constants, and changing them would shift every caller.
 */
	/**
	 * Writes the Hesse normal form into ergebnis: n becomes a unit vector and d = a·n, so points x
	 * of the plane satisfy n·x = d.
	 */
	public static void berechneHesseNF(Ebene e, Ebene ergebnis)
		{
		ergebnis.copy(e);
		ergebnis.n.einheitsVektor();
		ergebnis.d = skalarProdukt(ergebnis.a, ergebnis.n);
		}


	/*
		Setzt für den Text t2 des übergebenen Vektors die Richtung r1 abhängig von
		t2Richtung, r2 senkrecht dazu und den Ankerpunkt a abhängig von t2Position
	 */
	public static void berechneT2dLageFuerV(VRTyp2d vtyp)
		{
		Punkt2d diff = new Punkt2d();
		Punkt2d mitte = new Punkt2d();
		Punkt2d richtung = new Punkt2d();
		Punkt2d senkrecht = new Punkt2d();
		Punkt2d verschiebungMitte = new Punkt2d();
		Punkt2d verschiebungRandEntlang = new Punkt2d(0.0, 0.0);

		// Differenzvektor von ap zu ep
		vDifferenz2d(vtyp.ep.p, vtyp.ap.p, diff);

		// Streckenmitte
		mitteVon2d(vtyp.ap.p, vtyp.ep.p, mitte);

		// Quadrantenanzeiger
		boolean tQ1 = (diff.x > 0.0 && diff.y > 0) || (diff.x < 0.0 && diff.y < 0);
		boolean tQ2 = (diff.x < 0.0 && diff.y > 0) || (diff.x > 0.0 && diff.y < 0);

		boolean yNull = parmZero(diff.y);
		boolean xNull = parmZero(diff.x);


		// Größe
		double breite = 3.0 / 66.0 * sFont.sFontLaenge(vtyp.t2.s) * t2dBreitenVorgabe * vtyp.t2.streckFaktor;
		double hoehe = t2dHoehenVorgabe * vtyp.t2.streckFaktor;

		// achsparallel
		if (xNull && (vtyp.t2Richtung == 0))
			{
			// Positions other than 1 and −1 leave the offset zero, so the text starts at the
			// midpoint.
			switch (vtyp.t2Position)
				{
				case 1:
					{
					verschiebungMitte.x = t2dBreitenVorgabe * 0.2;
					verschiebungMitte.y = hoehe * -0.5;
					break;
					}
				case -1:
					{
					verschiebungMitte.x = t2dBreitenVorgabe * -0.2 - breite;
					verschiebungMitte.y = hoehe * -0.5;
					break;
					}
				}
			vtyp.t2.r1.setP(1.0, 0.0);
			vtyp.t2.r2.setP(0.0, 1.0);
			vSumme2d(mitte, verschiebungMitte, vtyp.t2.a);
			}

		if (yNull)
			{
			switch (vtyp.t2Position)
				{
				case 1:
					{
					verschiebungMitte.x = breite * -0.5;
					verschiebungMitte.y = hoehe * 0.5;
					break;
					}
				case -1:
					{
					verschiebungMitte.x = breite * -0.5;
					verschiebungMitte.y = hoehe * -1.5;
					break;
					}
				}
			vtyp.t2.r1.setP(1.0, 0.0);
			vtyp.t2.r2.setP(0.0, 1.0);
			vSumme2d(mitte, verschiebungMitte, vtyp.t2.a);
			}


		// Q1 bzw. Q3
		if (tQ1)
			{
			richtung.x = Math.abs(diff.x);
			richtung.y = Math.abs(diff.y);
			richtung.einheitsVektor();
			senkrecht.x = -richtung.y;
			senkrecht.y = richtung.x;

			// zunächst Verschiebung des Mittelpunktes
			switch (vtyp.t2Position)
				{
				case 1:
					{
					sMult2d(0.2, senkrecht, verschiebungMitte);
					break;
					}
				case -1:
					{
					sMult2d(-1.2, senkrecht, verschiebungMitte);
					break;
					}
				}

			// Einheitsvektoren Text
			switch (vtyp.t2Richtung)
				{
				case 0:
					{
					vtyp.t2.r1.copy(NORM2DX);
					vtyp.t2.r2.copy(NORM2DY);
					break;
					}
				case 1:
					{
					vtyp.t2.r1.copy(richtung);
					vtyp.t2.r2.copy(senkrecht);
					break;
					}
				}

			// Verschiebung von Mittelpunkt anhand der Einheitsvektoren
			sMult2d(-0.5 * breite, vtyp.t2.r1, verschiebungRandEntlang);
			vSumme2d(verschiebungMitte, verschiebungRandEntlang, verschiebungRandEntlang);
			vSumme2d(mitte, verschiebungRandEntlang, vtyp.t2.a);
			}


		// Q2 bzw. Q4
		if (tQ2)
			{
			// Here richtung points up-left. r1 is negated below so that, as in Q1, it always has a
			// positive x component.
			richtung.x = -Math.abs(diff.x);
			richtung.y = Math.abs(diff.y);
			richtung.einheitsVektor();
			senkrecht.x = -richtung.y;
			senkrecht.y = richtung.x;

			// zunächst Verschiebung des Mittelpunktes
			switch (vtyp.t2Position)
				{
				case 1:
					{
					sMult2d(-0.2, senkrecht, verschiebungMitte);
					break;
					}
				case -1:
					{
					sMult2d(1.2, senkrecht, verschiebungMitte);
					break;
					}
				}


			// Einheitsvektoren Text
			switch (vtyp.t2Richtung)
				{
				case 0:
					{
					vtyp.t2.r1.copy(NORM2DX);
					vtyp.t2.r2.copy(NORM2DY);
					break;
					}
				case 1:
					{
					vtyp.t2.r1.copy(richtung);
					vtyp.t2.r1.sMult(-1.0);
					vtyp.t2.r2.copy(senkrecht);
					vtyp.t2.r2.sMult(-1.0);
					break;
					}
				}


			// Verschiebung von Mittelpunkt anhand der Einheitsvektoren
			sMult2d(-0.5 * breite, vtyp.t2.r1, verschiebungRandEntlang);
			vSumme2d(verschiebungMitte, verschiebungRandEntlang, verschiebungRandEntlang);
			vSumme2d(mitte, verschiebungRandEntlang, vtyp.t2.a);

			}
		}


	/*
		Setzt für den Text t3 des übergebenen Vektors die Richtungen r1, r2 abhängig von
		t3Richtung und den Ankerpunkt a abhängig von t3Pos
	 */
	public static void berechneT3dLageFuerV(VRTyp3d vtyp, boolean parallel)
		{
		Punkt3d mitte = new Punkt3d();
		Punkt3d verschiebung = new Punkt3d();
		Punkt3d normzeroB1 = new Punkt3d();
		Punkt3d vDiff = new Punkt3d();
		Punkt2d aSpitzeXY = new Punkt2d(0.0, 0.0);
		verschiebung.copy(NULL3D);

		// Größe
		double breite = 3.0 / 66.0 * sFont.sFontLaenge(vtyp.t3.s) * t3dBreitenVorgabe * vtyp.t3.streckFaktor;
		double hoehe = t3dHoehenVorgabe * vtyp.t3.streckFaktor;

		// zeigt der Vektor nach oben (bzw. nicht nach unten)?
		boolean fuerAePlus = false;
		int quadXY = 0;
		vDifferenz(vtyp.ep, vtyp.ap, vDiff);
		if (vDiff.z >= 0.0)
			{
			fuerAePlus = true;
			}


		// liegt die XY-Projektion von vDiff im Winkelbereich [Pi/4, 5Pi/4)?
		aSpitzeXY.x = vDiff.x;
		aSpitzeXY.y = vDiff.y;
		// quadXY stays 0 when the vector is practically vertical. Every branch below then ignores
		// t3Pos and shifts 0.3 along r1.
		double aX = atan4Q(aSpitzeXY);
		quadXY = 0;
		if (!(Math.abs(aSpitzeXY.x) < 1e-7 && Math.abs(aSpitzeXY.y) < 1e-7))
			{
			if ((aX >= Math.PI / 4) && (aX < 5 * Math.PI / 4.0))
				{
				quadXY = 1;
				}
			else
				{
				quadXY = -1;
				}
			}


		// Mittelpunkt
		sMult(0.5, vDiff, vDiff);
		vSumme(vtyp.ap, vDiff, mitte);

		// senkrecht oben
		sMult(t3dHoehenVorgabe, NORM3DZ, vtyp.t3.r2);


		switch (vtyp.t3Richtung)
			{
			// Text entlang des Vektors
			case 8:
				{
				vDifferenz(vtyp.ep, vtyp.ap, vtyp.t3.r1);
				vtyp.t3.r1.einheitsVektor();
				sMult(vtyp.t3.streckFaktor * t3dBreitenVorgabe, vtyp.t3.r1, vtyp.t3.r1);

				// einheitsVektor, um Kollinearität prüfen zu können
				einheitsVektor(vtyp.t3.r1, normzeroB1);

				// r2 um r1 drehen, Drehwinkel in Schritten von Pi/4
				double dRad = -vtyp.t3.rotation;
				// rotation counts eighths of a turn, negated: rotation 2 turns r2 by −π/2 about
				// r1.
				Matrix dm = ermittleDrehmatrix3d(vtyp.t3.r1, dRad * Math.PI / 4.0);
				drehung3d(dm, NULL3D, vtyp.t3.r2, vtyp.t3.r2);

				// Parallele Verhältnisse
				if (vektorenKollinear(normzeroB1, vtyp.t3.r2))
					{
					if (normzeroB1.z > 1e-7)
						{
						sMult(-t3dHoehenVorgabe * vtyp.t3.streckFaktor, NORM3DX, vtyp.t3.r2);
						}
					else
						{
						sMult(t3dHoehenVorgabe * vtyp.t3.streckFaktor, NORM3DX, vtyp.t3.r2);
						}
					}
				else
					{
					// Taking n = r1 × r2 and then n × r1 makes r2 perpendicular to r1 while
					// keeping it in the plane of r1 and the rotated r2.
					vektorProdukt(vtyp.t3.r1, vtyp.t3.r2, vtyp.t3.n);
					vektorProdukt(vtyp.t3.n, vtyp.t3.r1, vtyp.t3.r2);
					vtyp.t3.r2.einheitsVektor();

					sMult(t3dHoehenVorgabe * vtyp.t3.streckFaktor, vtyp.t3.r2, vtyp.t3.r2);
					}

				if (parallel)
					{
					if (!vtyp.t3zurSpitze)
						{
						sMult(-1.0, vtyp.t3.r1, vtyp.t3.r1);
						}
					}
				else
					{
					// umgeklappte Richtung, wenn die XY-Projektion außerhalb von [Pi/4, 5Pi/4) liegt
					if (quadXY == -1)
						{
						sMult(-1.0, vtyp.t3.r1, vtyp.t3.r1);
						// This writes back to vtyp, so a later call with parallel set sees
						// t3zurSpitze as false.
						vtyp.t3zurSpitze = false;
						}
					}

				// Verschiebung
				normzeroB1.copy(vtyp.t3.r1);
				normzeroB1.einheitsVektor();
				if (quadXY == 0)
					{
					sMult(0.3, normzeroB1, verschiebung);
					}
				else
					{
					// An enum switch throws NullPointerException if t3Pos is null. It is reached
					// only when quadXY is not 0.
					switch (vtyp.t3Pos)
						{
						case l:
						case lu:
						case u:
						case ru:
						case r:
							{
							sMult(-0.5 * breite, vtyp.t3.r1, verschiebung);
							// r2 has length t3dHoehenVorgabe·streckFaktor, so this offset below
							// the vector scales with it. With both factors 1 and hoehe 1, the text
							// moves 1.6 down.
							sMult(-1.0 * hoehe - 0.6, vtyp.t3.r2, vDiff);
							vSumme(verschiebung, vDiff, verschiebung);
							break;
							}
						case lo:
						case o:
						case ro:
							{
							sMult(-0.5 * breite, normzeroB1, verschiebung);
							sMult(0.3, vtyp.t3.r2, vDiff);
							vSumme(verschiebung, vDiff, verschiebung);
							break;
							}
						}
					}
				vSumme(mitte, verschiebung, vtyp.t3.a);
				break;
				}

			// Text entlang der XY-Projektion des Vektors
			case 9:
				{
				if (quadXY == 0)
					{
					sMult(-t3dBreitenVorgabe * vtyp.t3.streckFaktor, NORM3DX, vtyp.t3.r1);
					sMult(t3dHoehenVorgabe * vtyp.t3.streckFaktor, NORM3DZ, vtyp.t3.r2);
					}
				else
					{
					// r1 ergibt sich aus der XY-Projektion des Geradenvektors
					vDifferenz(vtyp.ep, vtyp.ap, vDiff);
					vDiff.z = 0.0;
					if (!punktePraktischGleich(vDiff, NULL3D))
						{
						einheitsVektor(vDiff, vtyp.t3.r1);
						sMult(t3dBreitenVorgabe * vtyp.t3.streckFaktor, vtyp.t3.r1, vtyp.t3.r1);
						}
					else
						{
						sMult(-1.0 * t3dBreitenVorgabe * vtyp.t3.streckFaktor, NORM3DY, vtyp.t3.r1);
						}

					double dRad = -vtyp.t3.rotation;
					Matrix dm = ermittleDrehmatrix3d(vtyp.t3.r1, dRad * Math.PI / 4.0);
					drehung3d(dm, NULL3D, vtyp.t3.r2, vtyp.t3.r2);

					// Dreifingerregel
					vektorProdukt(vtyp.t3.r1, vtyp.t3.r2, vtyp.t3.n);
					vektorProdukt(vtyp.t3.n, vtyp.t3.r1, vtyp.t3.r2);
					vtyp.t3.r2.einheitsVektor();


					sMult(t3dHoehenVorgabe * vtyp.t3.streckFaktor, vtyp.t3.r2, vtyp.t3.r2);

					if (parallel)
						{
						if (!vtyp.t3zurSpitze)
							{
							sMult(-1.0, vtyp.t3.r1, vtyp.t3.r1);
							}
						}
					else
						{
						// umgeklappte Richtung, wenn die XY-Projektion außerhalb von [Pi/4, 5Pi/4) liegt
						if (quadXY == -1)
							{
							sMult(-1.0, vtyp.t3.r1, vtyp.t3.r1);
							}
						}
					}

				// Verschiebung
				normzeroB1.copy(vtyp.t3.r1);
				normzeroB1.einheitsVektor();
				if (quadXY == 0)
					{
					sMult(0.3, normzeroB1, verschiebung);
					}
				else
					{
					switch (vtyp.t3Pos)
						{
						case l:
						case lu:
						case u:
						case ru:
						case r:
							{
							// Without parallel, quadXY 1 puts the text start at the midpoint, and
							// −1 shifts it back a full width along the flipped r1.
							if (!parallel)
								{
								if (quadXY == -1)
									{
									sMult(breite * -1.0, normzeroB1, verschiebung);
									}
								else
									{
									if (quadXY == 1)
										{
										verschiebung.copy(NULL3D);
										}
									}
								}

							else
								{
								if (!fuerAePlus)
									{
									if (vtyp.t3zurSpitze)
										{
										sMult(breite * -1.0, normzeroB1, verschiebung);
										}
									else
										{
										verschiebung.copy(NULL3D);
										}
									}
								else
									{
									if (vtyp.t3zurSpitze)
										{
										verschiebung.copy(NULL3D);
										}
									else
										{
										sMult(breite * -1.0, normzeroB1, verschiebung);
										}
									}
								}

							sMult(-1.0 * hoehe - 0.3, vtyp.t3.r2, vDiff);
							vSumme(verschiebung, vDiff, verschiebung);
							break;
							}
						case lo:
						case o:
						case ro:
							{
							if (!parallel)
								{
								if (quadXY == -1)
									{
									sMult(0.3, normzeroB1, verschiebung);
									}
								else
									{
									if (quadXY == 1)
										{
										sMult(breite * -1.0, normzeroB1, verschiebung);
										}
									}
								}

							else
								{
								if (fuerAePlus)
									{
									if (vtyp.t3zurSpitze)
										{
										sMult(breite * -1.0, normzeroB1, verschiebung);
										}
									else
										{
										verschiebung.copy(NULL3D);
										}
									}
								else
									{
									if (vtyp.t3zurSpitze)
										{
										verschiebung.copy(NULL3D);
										}
									else
										{
										sMult(breite * -1.0, normzeroB1, verschiebung);
										}
									}
								}

							sMult(+0.3, vtyp.t3.r2, vDiff);
							vSumme(verschiebung, vDiff, verschiebung);
							break;
							}
						}
					}
				vSumme(mitte, verschiebung, vtyp.t3.a);
				break;
				}

			default:
				break;
			}

		// This runs for every t3Richtung, so with an unknown value the unit copies come from r1 as
		// left and r2 as set above.
		einheitsVektor(vtyp.t3.r1, vtyp.t3.r1Norm);
		einheitsVektor(vtyp.t3.r2, vtyp.t3.r2Norm);
		}


	/*
		Länge des Textes abhängig von Schriftart und Streckfaktor
	 */
	public static double textLaenge(Text3d txt)
		{
		double laenge;
		// Greek text is measured with gFontLaenge. Both paths use the same 3/66 scaling as the
		// placement methods.
		if (!txt.istGriechisch)
			{
			laenge = 3.0 / 66.0 * sFont.sFontLaenge(txt.s) * t3dBreitenVorgabe * txt.streckFaktor;
			}
		else
			{
			laenge = 3.0 / 66.0 * sFont.gFontLaenge(txt.s) * t3dBreitenVorgabe * txt.streckFaktor;
			}
		return laenge;
		}


	public static double textHoehe(Text3d txt)
		{
		double Hoehe = t3dHoehenVorgabe * txt.streckFaktor;
		return Hoehe;
		}

	/*
	 Setzt für die übergebene T3D am Vektor r1 die Richtung abhängig von
	 t3Richtung und setzt r2 entsprechend
	 */
	public static void berechneT3dLageFuerP(PunktTyp3d ptyp)
		{
		Punkt3d mitte = new Punkt3d();
		Punkt3d normzeroB1 = new Punkt3d();
		Punkt3d verschiebung = new Punkt3d(NULL3D);

		// Größe
		double breite = 3.0 / 66.0 * sFont.sFontLaenge(ptyp.t3.s) * t3dBreitenVorgabe * ptyp.t3.streckFaktor;
		double hoehe = t3dHoehenVorgabe * ptyp.t3.streckFaktor;

		// Richtung r1 in der XY-Ebene, in Schritten von 45 Grad
		switch (ptyp.t3Richtung)
			{

			// Values 0 to 7 turn r1 counterclockwise from +x in 45° steps. Any other value leaves
			// r1 as it was.
			case 0:
				{
				ptyp.t3.r1.copy(NORM3DX);
				break;
				}

			case 1:
				{
				ptyp.t3.r1.x = Math.sqrt(0.5) * t3dBreitenVorgabe;
				ptyp.t3.r1.y = Math.sqrt(0.5) * t3dBreitenVorgabe;
				ptyp.t3.r1.z = 0.0;
				break;
				}

			case 2:
				{
				ptyp.t3.r1.copy(NORM3DY);
				break;
				}

			case 3:
				{
				ptyp.t3.r1.x = -Math.sqrt(0.5) * t3dBreitenVorgabe;
				ptyp.t3.r1.y = Math.sqrt(0.5) * t3dBreitenVorgabe;
				ptyp.t3.r1.z = 0.0;
				break;
				}

			case 4:
				{
				ptyp.t3.r1.copy(NORM3DX);
				ptyp.t3.r1.sMult(-1.0);
				break;
				}

			case 5:
				{
				ptyp.t3.r1.x = -Math.sqrt(0.5) * t3dBreitenVorgabe;
				ptyp.t3.r1.y = -Math.sqrt(0.5) * t3dBreitenVorgabe;
				ptyp.t3.r1.z = 0.0;
				break;
				}

			case 6:
				{
				ptyp.t3.r1.copy(NORM3DY);
				ptyp.t3.r1.sMult(-1.0);
				break;
				}

			case 7:
				{
				ptyp.t3.r1.x = Math.sqrt(0.5) * t3dBreitenVorgabe;
				ptyp.t3.r1.y = -Math.sqrt(0.5) * t3dBreitenVorgabe;
				ptyp.t3.r1.z = 0.0;
				break;
				}
			default:
				{
				break;
				}
			}
		ptyp.t3.r1.sMult(ptyp.t3.streckFaktor);
		normzeroB1.copy(ptyp.t3.r1);
		normzeroB1.einheitsVektor();
		ptyp.t3.r1Norm.copy(normzeroB1);

		// Verschiebung
		switch (ptyp.t3Pos)
			{
			case l:
				{
				sMult(-1.0 * (breite + 0.3), normzeroB1, verschiebung);
				verschiebung.z = -0.5 * hoehe;
				break;
				}

			case lu:
				{
				sMult(-1.0 * (breite + 0.3), normzeroB1, verschiebung);
				verschiebung.z = -1.0 * hoehe - 0.2;
				break;
				}

			case u:
				{
				sMult(-0.5 * breite, normzeroB1, verschiebung);
				verschiebung.z = -1.0 * hoehe - 0.2;
				break;
				}

			case ru:
				{
				sMult(0.3, normzeroB1, verschiebung);
				verschiebung.z = -1.0 * hoehe - 0.2;
				break;
				}

			case r:
				{
				sMult(0.3, normzeroB1, verschiebung);
				verschiebung.z = -0.5 * hoehe;
				break;
				}

			case lo:
				{
				sMult(-1.0 * (breite + 0.3), normzeroB1, verschiebung);
				verschiebung.z = 0.2;
				break;
				}

			case o:
				{
				sMult(-0.5 * breite, normzeroB1, verschiebung);
				verschiebung.z = 0.2;
				break;
				}

			case ro:
				{
				sMult(0.3, normzeroB1, verschiebung);
				verschiebung.z = 0.2;
				break;
				}
			}

		// Ankerpunkt
		vSumme(ptyp.p, verschiebung, ptyp.t3.a);

		// r2 entsteht durch Drehung von NORM3DZ um r1
		double dRad = -ptyp.t3.rotation;
		// r2 is NORM3DZ turned about r1, so the anchor above does not depend on rotation.
		Matrix dm = ermittleDrehmatrix3d(ptyp.t3.r1, dRad * Math.PI / 4.0);
		ptyp.t3.r2.copy(NORM3DZ);
		drehung3d(dm, NULL3D, NORM3DZ, ptyp.t3.r2);

		sMult(t3dHoehenVorgabe, ptyp.t3.r2, ptyp.t3.r2);
		sMult(ptyp.t3.streckFaktor, ptyp.t3.r2, ptyp.t3.r2);
		einheitsVektor(ptyp.t3.r2, ptyp.t3.r2Norm);
		}


	public static void erzeugeKreispunkte(Kreis3d k3)
		{
		Punkt3d pOben = new Punkt3d();
		Punkt3d pUnten = new Punkt3d();
		Punkt3d pNorm = new Punkt3d();

		Matrix m;

		//-------------PVector falls NULL dann neu
		if (k3.pListe != null)
			{
			// Clearing first keeps repeated calls from appending a second ring of points.
			k3.pListe.removeAllElements();
			}
		else
			{
			k3.pListe = new Vector<>();
			}

		if (k3.pListe == null)
			{
			return;
			}

		//-------------ermittle, ob die Kreisnorm k3.n mit den Einheitsrichtungen kollinear ist
		boolean koX = vektorenKollinear(NORM3DX, k3.n);
		boolean koY = vektorenKollinear(NORM3DY, k3.n);
		boolean koZ = vektorenKollinear(NORM3DZ, k3.n);

		//-------------Winkel zwischen x-Achse und Kreisnorm
		double alpha = winkelZwischen(NORM3DX, k3.n);
		if ((parmZero(alpha)) || (parmEq(alpha, Math.PI)))
			{
			// Kreisnorm liegt bereits auf der x-Achse
			m = Matrix.identity(3, 3);
			}
		else
			{
			vektorProdukt(NORM3DX, k3.n, pNorm);
			m = ermittleDrehmatrix3d(pNorm, alpha);
			}

		//-------------ausmodellierter Kreis
		pUnten.x = 0;
		pUnten.y = k3.r;
		pUnten.z = 0;

		linAbb(m, pUnten, pOben);
		vSumme(pOben, k3.m, pOben);

		// cos_feld and sin_feld must hold at least 41 entries. Each point is the model point
		// mapped by m and moved to the centre k3.m.
		for (int i = 0; i < 41; ++i)
			{
			pUnten.y = k3.r * cos_feld[i];
			pUnten.z = k3.r * sin_feld[i];

			linAbb(m, pUnten, pOben);
			vSumme(pOben, k3.m, pOben);

			// If n lies along an axis, the circle's plane passes through k3.m perpendicular to
			// that axis. That coordinate is set exactly to remove rounding drift.
			if (koX)
				{
				pOben.x = k3.m.x;
				}
			if (koY)
				{
				pOben.y = k3.m.y;
				}
			if (koZ)
				{
				pOben.z = k3.m.z;
				}
			k3.pListe.add(new Punkt3d(pOben));
			}
		}


	/**
	 * Solves x² + pHalbe·x + q = 0 using the discriminant (pHalbe/2)² − q. For example, pHalbe =
	 * −2 and q = −3 give 4 and the roots −1 and 3. Results go to anzLoesungen[0] and loesungen,
	 * which needs room for two values. With no real root, loesungen is left untouched.
	 */
	public static void loeseQGl(double pHalbe, double q, int[] anzLoesungen, double[] loesungen)
		{
		double tResTerm = sqr(0.5 * pHalbe) - q;
		if (tResTerm < 0)
			{
			anzLoesungen[0] = 0;
			return;
			}
		else if (parmZero(tResTerm))
			{
			anzLoesungen[0] = 1;
			loesungen[0] = -0.5 * pHalbe;
			}
		else
			{
			anzLoesungen[0] = 2;
			loesungen[0] = -0.5 * pHalbe - Math.sqrt(tResTerm);
			loesungen[1] = -0.5 * pHalbe + Math.sqrt(tResTerm);
			}
		}

	public static boolean pImParallelogramm (Punkt3d p, Punkt3d ur, Punkt3d rv1, Punkt3d rv2)
	{
		Punkt3d rp = new Punkt3d();
			double[] kf = new double[2];

			KHMath.vDifferenz(p, ur, rp);
			
			if ( KHMath.zerlegungBzglV1V2(rp, rv1, rv2, kf) == true )
			{
				boolean l1, l2;
				// Both factors in [0,1] keep the point between the two pairs of opposite edges.
				l1 = parmGE(kf[0], 0.0) && parmLE(kf[0], 1.0);
				l2 = parmGE(kf[1], 0.0) && parmLE(kf[1], 1.0);
				return l1 && l2;
			}
			else
				return false;
	}
	
	public static boolean vektorenSindLinearAbhaengig (Punkt3d v1, Punkt3d v2, Punkt3d v3)
	{	
		boolean quer_kollinear_12 = KHMath.vektorenKollinear(v1, v2);
		boolean quer_kollinear_13 = KHMath.vektorenKollinear(v1, v3);
		boolean quer_kollinear_23 = KHMath.vektorenKollinear(v2, v3);
			
		// Any collinear pair already makes the three vectors dependent. Otherwise the triple
		// product v3·(v1×v2) decides.
		if( !quer_kollinear_12 && !quer_kollinear_13 && !quer_kollinear_23)
		{
			Punkt3d kp = new Punkt3d();
			KHMath.vektorProdukt(v1, v2, kp);
			return KHMath.parmZero( KHMath.skalarProdukt(v3, kp) );
		}
		else
			return true;
	}
	
	public static boolean berechneKomponentenBzglBasis (Punkt3d rv, Punkt3d rv1, Punkt3d rv2, double[] kf)
	{

		// kf is zeroed first, so the early rejects return 0,0. After a failed third-coordinate
		// check it keeps the last pair that was tried.
		kf[0] = 0.0;
		kf[1] = 0.0;
		if ( nullVektor(rv1) || nullVektor(rv2) )
		{
			return(false);
		}
		else if ( vektorenKollinear(rv1, rv2) )
		{
			return(false);
		}
		else if ( vektorenKomplanar(rv, rv1, rv2) == false )
		{
			return(false);
		}
		else
		{
			double det_xy, det_xz, det_yz;
			double vektor_interpret_2;
			boolean reduziert;
			reduziert = false;
			// These are the three 2x2 minors of the pair rv1, rv2. Each nonzero minor gives a
			// solvable subsystem in two coordinates, and the leftover coordinate is used as a
			// check. For example, rv1=(1,0,0), rv2=(0,1,0), rv=(2,3,0) gives det_xy=1, kf=(2,3),
			// and z checks as 0=0.
			det_xy = rv1.x*rv2.y - rv2.x*rv1.y;
			det_xz = rv1.x*rv2.z - rv2.x*rv1.z;
			det_yz = rv1.y*rv2.z - rv2.y*rv1.z;
			
			if ( parmNotZero(det_xy) )
			{
				try
				{
					Punkt2d loesung = loeseLGS2d(rv1.x, rv2.x, rv1.y, rv2.y, rv.x, rv.y);
					kf[0] = loesung.x;
					kf[1] = loesung.y;
					vektor_interpret_2 = kf[0]*rv1.z + kf[1]*rv2.z;
					reduziert = parmEq(vektor_interpret_2, rv.z);
				}
				catch ( Exception e )
				{
					return(false);
				}
			}
			
			// The xz and yz subsystems are only tried when an earlier one was singular or failed
			// its check.
			if ( reduziert )
			{
				return reduziert;
			}
			else if ( parmNotZero(det_xz) )
			{
				try
				{
					Punkt2d loesung = loeseLGS2d(rv1.x, rv2.x, rv1.z, rv2.z, rv.x, rv.z);
					kf[0] = loesung.x;
					kf[1] = loesung.y;
					vektor_interpret_2 = kf[0]*rv1.y + kf[1]*rv2.y;
					reduziert = parmEq(vektor_interpret_2, rv.y);
				}
				catch ( Exception e )
				{
					return(false);
				}
			}
			
			if ( reduziert )
			{
				return(reduziert);
			}
			else if ( parmNotZero(det_yz) )
			{
				try
				{
					Punkt2d loesung = loeseLGS2d(rv1.y, rv2.y, rv1.z, rv2.z, rv.y, rv.z);
					kf[0] = loesung.x;
					kf[1] = loesung.y;
					vektor_interpret_2 = kf[0]*rv1.x + kf[1]*rv2.x;
					reduziert = parmEq(vektor_interpret_2, rv.x);
				}
				catch ( Exception e )
				{
					return(false);
				}
			}
			
			return(reduziert);
		}
	}
	
	public static boolean pImDreieck (Punkt3d p, Punkt3d ur, Punkt3d rv1, Punkt3d rv2)
	{
		Punkt3d rp = new Punkt3d();
		double[] kf = new double[2];

		KHMath.vDifferenz(p, ur, rp);
		boolean l1, l2;
		boolean l_auf_ebene = berechneKomponentenBzglBasis(rp, rv1, rv2, kf);
		if ( l_auf_ebene )
		{
			// These are barycentric bounds. Both factors must be at least 0 and their sum at most
			// 1. For example, kf=(0.3,0.5) is inside, while kf=(0.6,0.5) sums to 1.1 and is
			// outside.
			l1 = parmGE(kf[0], 0.0);
			l2 = parmGE(kf[1], 0.0);
			if ( l1 && l2 )
			{
				l1 = parmLE(kf[0]+kf[1], 1.0);
				return l1;
			}
			else
				return false;
		}
		else
		{
			return false;
		}
	}

	public static boolean pInPrismaGrundflaeche (Punkt3d p, Prisma prisma)
	{
		int pListeSize = prisma.pListe.size();
		boolean l_pIn = false;
		Punkt3d rv1 = new Punkt3d();
		Punkt3d rv2 = new Punkt3d();
		// The face is split into a fan of triangles around m. Starting with the last point makes
		// the first triangle the closing one (last point, first point). pListe must not be empty,
		// or get(-1) throws.
		Punkt3d perv_p = prisma.pListe.get(pListeSize-1).p;
		
		for (int i=0; i < pListeSize; i++)
		{
			KHMath.vDifferenz(perv_p, prisma.m, rv1);
			KHMath.vDifferenz(prisma.pListe.get(i).p, prisma.m, rv2);
			if ( pImDreieck(p, prisma.m, rv1, rv2) )
			{
			   l_pIn = true;
			   break;
			}
			else
			{
			   perv_p = prisma.pListe.get(i).p;
			}
		}
		return l_pIn;
	}
	
	public static boolean pInPrismaDeckflaeche (Punkt3d p, Prisma prisma)
	{
		int dListeSize = prisma.dListe.size();
		boolean l_pIn = false;
		Punkt3d rv1 = new Punkt3d();
		Punkt3d rv2 = new Punkt3d();
		Punkt3d mde = new Punkt3d();
	
		// mde is the top centre, m shifted by vZurDeckflaeche.
		KHMath.vSumme(prisma.m, prisma.vZurDeckflaeche, mde);
		Punkt3d perv_p = prisma.dListe.get(dListeSize-1).p;
					
		for ( int i=0; i < dListeSize; i++ )
		{
			KHMath.vDifferenz(perv_p, mde, rv1);
			KHMath.vDifferenz(prisma.dListe.get(i).p, mde, rv2);
			if ( KHMath.pImDreieck(p, mde, rv1, rv2) )
			{
			   l_pIn = true;
			   break;
			}
			else
			{
			   perv_p = prisma.dListe.get(i).p;
			}
		}
		return l_pIn;
	}


	// rsv[0]: 0 = kein Schnitt, 1 = Schnittpunkt in schnittPunkt1, 2 = Strecke liegt auf der Geraden
	public static void schnittGS3d (Gerade3d g, VRTyp3d s, Punkt3d schnittPunkt1, int[] rsv)
	{
		Gerade3d g1 = new Gerade3d();
		Punkt3d lpp = new Punkt3d();
		Punkt3d sp1 = new Punkt3d();
		Punkt3d sp2 = new Punkt3d();
		int[] in_usspvp_in = new int[1];
		double abstandGG_;
		
		rsv[0] = 0;
		g1.a.copy(s.ap);
		// The segment becomes a line from ap with direction ep-ap. This direction is compared with
		// g.r.
		KHMath.vDifferenz(s.ep, s.ap, g1.r);
		
		if ( vektorenKollinear(g.r, g1.r) )
		{
			// For parallel directions only the coincident case counts. This happens when ap lies
			// on g. Parallel lines at a distance give 0.
			if ( parmZero(abstandPG(s.ap, g, lpp)) )
			{
				rsv[0] = 2;
				return;
			}
		}
		else
		{
			abstandGG_ = abstandGG(g, g1, quad, sp1, sp2, in_usspvp_in);
			
			if ( in_usspvp_in[0] >= 2 && parmZero(abstandGG_) && pLiegtAufStrecke3d(sp1, s) )
			{
				rsv[0] = 1;
				schnittPunkt1.copy(sp1);
				return;
			}
		}
	}

	// rsv[0]: 0 = kein Schnitt, 1 = Schnittpunkt in schnittPunkt1, 2 = Strecke liegt auf der Geraden
	public static void schnittGS3d (Gerade3d g, Strecke3d s, Punkt3d schnittPunkt1, int[] rsv)
	{
		Gerade3d g1 = new Gerade3d();
		Punkt3d lpp = new Punkt3d();
		Punkt3d sp1 = new Punkt3d();
		Punkt3d sp2 = new Punkt3d();
		int[] in_usspvp_in = new int[1];
		double abstandGG_;
		
		rsv[0] = 0;
		g1.a.copy(s.p1.p);
		KHMath.vDifferenz(s.p2.p, s.p1.p, g1.r);
		
		if ( vektorenKollinear(g.r, g1.r) )
		{
			if ( parmZero(abstandPG(s.p1.p, g, lpp)) )
			{
				rsv[0] = 2;
				return;
			}
		}
		else
		{
			abstandGG_ = abstandGG(g, g1, quad, sp1, sp2, in_usspvp_in);
			
			// The foot point must also lie within s. Otherwise the lines cross outside the
			// segment.
			if ( in_usspvp_in[0] >= 2 && parmZero(abstandGG_) && pLiegtAufStrecke3d(sp1, s) )
			{
				rsv[0] = 1;
				schnittPunkt1.copy(sp1);
				return;
			}
		}
	}
	
	// rsv[0]: 0 = kein Schnitt, 1 = Schnittpunkt in schnittPunkt1, 2 = Strecken liegen auf einer Geraden
	public static void schnittSS3d (Strecke3d s1, Strecke3d s2, Punkt3d schnittPunkt1, int[] rsv)
	{
		Gerade3d g1 = new Gerade3d();
		Gerade3d g2 = new Gerade3d();
		g1.a.copy(s1.p1.p);
		KHMath.vDifferenz(s1.p2.p, s1.p1.p, g1.r);
		Punkt3d lpp = new Punkt3d();
		Punkt3d sp1 = new Punkt3d();
		Punkt3d sp2 = new Punkt3d();
		int[] in_usspvp_in = new int[1];
		double abstandGG_;
		
		rsv[0] = 0;
		g2.a.copy(s2.p1.p);
		KHMath.vDifferenz(s2.p2.p, s2.p1.p, g2.r);
		
		if ( vektorenKollinear(g1.r, g2.r) )
		{
			if ( parmZero(abstandPG(s2.p1.p, g1, lpp)) )
			{
				rsv[0] = 2;
				return;
			}
		}
		else
		{
			abstandGG_ = abstandGG(g1, g2, quad, sp1, sp2, in_usspvp_in);
			
			// sp1 must lie on both segments, not only on their lines.
			if ( in_usspvp_in[0] >= 2 && parmZero(abstandGG_) && pLiegtAufStrecke3d(sp1, s2)
					&& pLiegtAufStrecke3d(sp1, s1) )
			{
				rsv[0] = 1;
				schnittPunkt1.copy(sp1);
				return;
			}
		}
	}
	
	public static boolean vektorenKomplanar (Punkt3d v1, Punkt3d v2, Punkt3d v3)
	{
		Punkt3d kp12 = new Punkt3d();
		Punkt3d kp13 = new Punkt3d();
		boolean null1 = nullVektor(v1);
		boolean null2 = nullVektor(v2);
		boolean null3 = nullVektor(v3);
		boolean komplanar;
		
		if ( !null1 && !null2 && !null3 )
		{
			// komplanar, wenn beide Normalen zu v1 in dieselbe Richtung zeigen
			vektorProdukt(v1, v2, kp12);
			vektorProdukt(v1, v3, kp13);
			komplanar = vektorenKollinear(kp12, kp13);
		}
		else
		{
			// A null vector counts as coplanar with any two others.
			komplanar = true;
		}
		return komplanar;
	}
	
	public static boolean gibtSchnittGRegPrisma (Gerade3d gerade, Prisma prisma)
	{
		int rsv[] = new int[1];
		boolean l_schnitt = false;
		
		if ( prisma.punkteOK() )
		{
			int pListeSize = prisma.pListe.size();
			Punkt3d schnittPunkt1 = new Punkt3d();
			Punkt3d schnittPunkt2 = new Punkt3d();
			Punkt3d spTmp = new Punkt3d();
			Punkt3d epTmp = new Punkt3d();
			
			
			// Side faces come first. Each one spans edge i to i+1, wrapping to 0 after the last,
			// and vZurDeckflaeche. The loops stop at the first hit, and any rsv above 0 counts,
			// including 3.
			for (int i=0; i<pListeSize; i++)
			{
				if ( i == pListeSize-1 )
				{
					vDifferenz(prisma.pListe.get(0).p, prisma.pListe.get(i).p, spTmp);
				}
				else
				{
					vDifferenz(prisma.pListe.get(i+1).p, prisma.pListe.get(i).p, spTmp);
				}
				
				schnittGParallelogramm(gerade, prisma.pListe.get(i).p, spTmp, prisma.vZurDeckflaeche, rsv, schnittPunkt1, schnittPunkt2);
				if ( rsv[0] > 0 )
				{
					l_schnitt = true;
					break;
				}
			}
			
			if ( l_schnitt == false )
			{
				// The base is checked as a fan of triangles around m.
				for (int i=0; i<pListeSize; i++)
				{
					vDifferenz(prisma.pListe.get(i).p, prisma.m, spTmp);
					if ( i == pListeSize-1 )
					{
						vDifferenz(prisma.pListe.get(0).p, prisma.m, epTmp);
					}
					else
					{
						vDifferenz(prisma.pListe.get(i+1).p, prisma.m, epTmp);
					}
					
					schnittGDreieck(gerade, prisma.m, spTmp, epTmp, rsv, schnittPunkt1, schnittPunkt2);
					if ( rsv[0] > 0 )
					{
						l_schnitt = true;
						break;
					}
				}
				
				if ( l_schnitt == false )
				{
					Punkt3d deckflurpunkt = new Punkt3d();
					deckflurpunkt.setP(prisma.m);
					deckflurpunkt.add(prisma.vZurDeckflaeche);
					
					// dListe is indexed with pListe's size, so it must hold at least as many
					// points.
					for (int i=0; i<pListeSize; i++)
					{
						vDifferenz(prisma.dListe.get(i).p, deckflurpunkt, spTmp);
						
						if ( i == pListeSize-1 )
						{
							vDifferenz(prisma.dListe.get(0).p, deckflurpunkt, epTmp);
						}
						else
						{
							vDifferenz(prisma.dListe.get(i+1).p, deckflurpunkt, epTmp);
						}
						
						schnittGDreieck(gerade, deckflurpunkt, spTmp, epTmp, rsv, schnittPunkt1, schnittPunkt2);
						
						if ( rsv[0] > 0 )
						{
							l_schnitt = true;
							break;
						}
					}
				}
			}
		}
		
		return l_schnitt;
	}
	
	// in_usp_sp[0]: 0 = kein Schnitt, 1 = ein Schnittpunkt, 2 = Schnittstrecke (schnittPunkt1 bis schnittPunkt2), 3 = nur eine Kante getroffen
	public static void schnittGParallelogramm (Gerade3d g1, Punkt3d parUrspr, Punkt3d rv1, Punkt3d rv2, int[] in_usp_sp, Punkt3d schnittPunkt1, Punkt3d schnittPunkt2)
	{
		
		Punkt3d par_urspr_p = new Punkt3d();
		Punkt3d parPunkt1, parPunkt2, parPunkt3, schnittPunkt3d;
		int sp = 0;
		schnittPunkt3d = new Punkt3d();
		int[] rsv = new int[1];
		VRTyp3d s_tmp = new VRTyp3d();
		Ebene e = new Ebene();

		in_usp_sp[0] = 0;

		parPunkt1 = new Punkt3d();
		parPunkt2 = new Punkt3d();
		parPunkt3 = new Punkt3d();
		// The corners are parUrspr, P1=U+rv1, P2=U+rv1+rv2 and P3=U+rv2. The edges are walked in
		// the order U→P1→P2→P3→U.
		KHMath.vSumme(parUrspr, rv1, parPunkt1);
		KHMath.vSumme(parPunkt1, rv2, parPunkt2);
		KHMath.vSumme(parUrspr, rv2, parPunkt3);
		
		if ( vektorenKomplanar(g1.r, rv1, rv2) )
		{
			// Gerade parallel zur Ebene: Schnitt nur, wenn sie in der Ebene liegt; dann die Kanten einzeln pruefen
			KHMath.vDifferenz(g1.a, parUrspr, par_urspr_p);
			boolean in_ebene = vektorenKomplanar(par_urspr_p, rv1, rv2);
			if ( in_ebene )
			{
				s_tmp.ap.copy(parUrspr);
				s_tmp.ep.copy(parPunkt1);
				KHMath.schnittGS3d(g1, s_tmp, schnittPunkt3d, rsv);
				switch ( rsv[0] )
				{
					case 1:
					{
						schnittPunkt1.copy(schnittPunkt3d);
						sp = 1;
					}
					break;
					case 2:
					{
						// An edge lying on the line is returned whole as the intersection segment.
						in_usp_sp[0] = 2;
						schnittPunkt1.copy(s_tmp.ap);
						schnittPunkt2.copy(s_tmp.ep);
						return;
					}
					default: ;
				}
				
				s_tmp.ap.copy(parPunkt1);
				s_tmp.ep.copy(parPunkt2);
				KHMath.schnittGS3d(g1, s_tmp, schnittPunkt3d, rsv);
				switch ( rsv[0] )
				{
					case 1:
					{
						// sp counts the edges that were hit. A line through a corner hits two
						// neighbouring edges at the same point. punktePraktischGleich keeps such a
						// point from being taken as a second endpoint.
						switch ( sp += 1 )
						{
							case 1:
							{
								schnittPunkt1.copy(schnittPunkt3d);
							}
							break;
							case 2:
							{
								if ( ! punktePraktischGleich(schnittPunkt3d, schnittPunkt1) )
								{
									schnittPunkt2.copy(schnittPunkt3d);
									in_usp_sp[0] = sp;
									return;
								}
							}
							default: ;
						}
					}
					break;
					case 2:
					{
						in_usp_sp[0] = 2;
						schnittPunkt1.copy(s_tmp.ap);
						schnittPunkt2.copy(s_tmp.ep);
						return;
					}
					default: ;
				}
				s_tmp.ap.copy(parPunkt2);
				s_tmp.ep.copy(parPunkt3);
				KHMath.schnittGS3d(g1, s_tmp, schnittPunkt3d, rsv);
				switch ( rsv[0] )
				{
					case 1:
					{
						switch ( sp += 1 )
						{
							case 1:
							{
								schnittPunkt1.copy(schnittPunkt3d);
							}
							break;
							case 2:
							{
								if ( ! punktePraktischGleich(schnittPunkt3d, schnittPunkt1) )
								{
									schnittPunkt2.copy(schnittPunkt3d);
									in_usp_sp[0] = sp;
									return;
								}
							}
							default: ;
						}
					}
					break;
					case 2:
					{
						in_usp_sp[0] = 2;
						schnittPunkt1.copy(s_tmp.ap);
						schnittPunkt2.copy(s_tmp.ep);
						return;
					}
					default: ;
				}
				s_tmp.ap.copy(parPunkt3);
				s_tmp.ep.copy(parUrspr);
				KHMath.schnittGS3d(g1, s_tmp, schnittPunkt3d, rsv);
				switch ( rsv[0] )
				{
					case 1:
					{
						switch ( sp += 1 )
						{
							case 1:
							{
								schnittPunkt1.copy(schnittPunkt3d);
							}
							break;
							case 2:
							{
								if ( ! punktePraktischGleich(schnittPunkt3d, schnittPunkt1) )
								{
									schnittPunkt2.copy(schnittPunkt3d);
									in_usp_sp[0] = sp;
									return;
								}
							}
							default: ;
						}
					}
					break;
					case 2:
					{
						in_usp_sp[0] = 2;
						schnittPunkt1.copy(s_tmp.ap);
						schnittPunkt2.copy(s_tmp.ep);
						return;
					}
					default: ;
				}
				
				// Exactly one hit means the line only touches the parallelogram at one point of
				// its boundary.
				if ( sp == 1 )
				{
					in_usp_sp[0] = 3; 
					return;
				}
			}
			else
				return;
		}
		else
		{
			e.a.copy(parUrspr);
			e.r1.copy(rv1);
			e.r2.copy(rv2);
			// When the line is not parallel, it meets the plane in exactly one point, and the code
			// then checks whether that point lies inside the parallelogram.
			schnittGE(g1, e, schnittPunkt3d);
			
			if ( pImParallelogramm(schnittPunkt3d, parUrspr, rv1, rv2) )
			{
				in_usp_sp[0] = 1;
				schnittPunkt1.copy(schnittPunkt3d);
			}
		}
	}

  /**
   * Intersects the line with the cuboid spanned from eckpunkt by the edges to p2, p4 and p5,
   * testing the six faces in parallel pairs. anzahl[0] ends as 0, 1 or 2. ersterSchnitt and
   * zweiterSchnitt are written only when a hit is counted, so otherwise they keep their old
   * contents.
   */
  public static void schnittGQuader3d(Gerade3d gerade, Quader3d quader, int[] anzahl, Punkt3d ersterSchnitt, Punkt3d zweiterSchnitt) {
      Ebene ebene = new Ebene();
      Punkt3d schnittPunkt = new Punkt3d();
      Punkt3d kanteC = new Punkt3d();
      Punkt3d kanteA = new Punkt3d();
      Punkt3d kanteB = new Punkt3d();
      int[] schnittZahl = new int[1];
      vDifferenz(quader.p2, quader.eckpunkt, kanteA);
      vDifferenz(quader.p4, quader.eckpunkt, kanteB);
      vDifferenz(quader.p5, quader.eckpunkt, kanteC);
      // Must be reset here, because every face below branches on the running count.
      anzahl[0] = 0;

      // Flaechenpaar aus kanteA und kanteB
      ebene.a.copy(quader.eckpunkt);
      ebene.r1.copy(kanteA);
      ebene.r2.copy(kanteB);
      // The normal form has to be rebuilt after a, r1 and r2 change, since the face object is
      // reused for all six faces.
      berechneNForm(ebene);
      schnittGEbene(gerade, ebene, schnittPunkt, schnittZahl);
      // Only a single crossing counts. A line lying in the face plane gives another code and is
      // skipped for that face.
      if (schnittZahl[0] == 0) {
          // The crossing with the unbounded plane counts only if it lies inside the face
          // parallelogram.
          if (pImParallelogramm(schnittPunkt, ebene.a, ebene.r1, ebene.r2)) {
              ersterSchnitt.copy(schnittPunkt);
              anzahl[0]++;
          }
      }
      ebene.a.copy(quader.p5);
      ebene.r1.copy(kanteA);
      ebene.r2.copy(kanteB);
      berechneNForm(ebene);
      schnittGEbene(gerade, ebene, schnittPunkt, schnittZahl);
      if (schnittZahl[0] == 0) {
          switch (anzahl[0]) {
          case 0 : 
              if (pImParallelogramm(schnittPunkt, ebene.a, ebene.r1, ebene.r2)) {
                  ersterSchnitt.copy(schnittPunkt);
                  anzahl[0]++;
              }
              break;
          case 1 : 
              if (pImParallelogramm(schnittPunkt, ebene.a, ebene.r1, ebene.r2)) {
                  // teste, dass es sich um einen weiteren (nicht 
                  // mit dem ersten identischen) Schnittpunkt handelt:
                  if (!punktePraktischGleich(schnittPunkt, ersterSchnitt)) {
                      zweiterSchnitt.copy(schnittPunkt);
                      anzahl[0]++;
                      // A line meets a convex cuboid at most twice, so the remaining faces need
                      // not be tested.
                      return;
                  }
              }
              break;
          }
      }

      // Flaechenpaar aus kanteC und kanteB
      ebene.a.copy(quader.eckpunkt);
      ebene.r1.copy(kanteC);
      ebene.r2.copy(kanteB);
      berechneNForm(ebene);
      schnittGEbene(gerade, ebene, schnittPunkt, schnittZahl);
      if (schnittZahl[0] == 0) {
          switch (anzahl[0]) {
          case 0 : 
              if (pImParallelogramm(schnittPunkt, ebene.a, ebene.r1, ebene.r2)) {
                  ersterSchnitt.copy(schnittPunkt);
                  anzahl[0]++;
              }
              break;
          case 1 : 
              if (pImParallelogramm(schnittPunkt, ebene.a, ebene.r1, ebene.r2)) {
                  // teste, dass es sich um einen weiteren (nicht 
                  // mit dem ersten identischen) Schnittpunkt handelt:
                  if (!punktePraktischGleich(schnittPunkt, ersterSchnitt)) {
                      zweiterSchnitt.copy(schnittPunkt);
                      anzahl[0]++;
                      return;
                  }
              }
              break;
          }
      }
      ebene.a.copy(quader.p2);
      ebene.r1.copy(kanteC);
      ebene.r2.copy(kanteB);
      berechneNForm(ebene);
      schnittGEbene(gerade, ebene, schnittPunkt, schnittZahl);
      if (schnittZahl[0] == 0) {
          switch (anzahl[0]) {
          case 0 : 
              if (pImParallelogramm(schnittPunkt, ebene.a, ebene.r1, ebene.r2)) {
                  ersterSchnitt.copy(schnittPunkt);
                  anzahl[0]++;
              }
              break;
          case 1 : 
              if (pImParallelogramm(schnittPunkt, ebene.a, ebene.r1, ebene.r2)) {
                  // teste, dass es sich um einen weiteren (nicht 
                  // mit dem ersten identischen) Schnittpunkt handelt:
                  if (!punktePraktischGleich(schnittPunkt, ersterSchnitt)) {
                      zweiterSchnitt.copy(schnittPunkt);
                      anzahl[0]++;
                      return;
                  }
              }
              break;
          }             
      }

      // Flaechenpaar aus kanteA und kanteC
      ebene.a.copy(quader.eckpunkt);
      ebene.r1.copy(kanteA);
      ebene.r2.copy(kanteC);
      berechneNForm(ebene);
      schnittGEbene(gerade, ebene, schnittPunkt, schnittZahl);
      if (schnittZahl[0] == 0) {
          switch (anzahl[0]) {
          case 0 : 
              if (pImParallelogramm(schnittPunkt, ebene.a, ebene.r1, ebene.r2)) {
                  ersterSchnitt.copy(schnittPunkt);
                  anzahl[0]++;
              }
              break;
          case 1 : 
              if (pImParallelogramm(schnittPunkt, ebene.a, ebene.r1, ebene.r2)) {
                  // teste, dass es sich um einen weiteren (nicht 
                  // mit dem ersten identischen) Schnittpunkt handelt:
                  if (!punktePraktischGleich(schnittPunkt, ersterSchnitt)) {
                      zweiterSchnitt.copy(schnittPunkt);
                      anzahl[0]++;
                      return;
                  }
              }
              break;
          }
      }
      ebene.a.copy(quader.p4);
      ebene.r1.copy(kanteA);
      ebene.r2.copy(kanteC);
      berechneNForm(ebene);
      schnittGEbene(gerade, ebene, schnittPunkt, schnittZahl);
      if (schnittZahl[0] == 0) {
          switch (anzahl[0]) {
          case 0 : 
              if (pImParallelogramm(schnittPunkt, ebene.a, ebene.r1, ebene.r2)) {
                  ersterSchnitt.copy(schnittPunkt);
                  anzahl[0]++;
              }
              break;
          case 1 : 
              if (pImParallelogramm(schnittPunkt, ebene.a, ebene.r1, ebene.r2)) {
                  // teste, dass es sich um einen weiteren (nicht 
                  // mit dem ersten identischen) Schnittpunkt handelt:
                  if (!punktePraktischGleich(schnittPunkt, ersterSchnitt)) {
                      zweiterSchnitt.copy(schnittPunkt);
                      anzahl[0]++;
                      return;
                  }
              }
              break;
          }
      }
  }
  // Ende: schnittGQuader3d()
  
  /**
   * bestimmt einen evtl. Schnitt zwischen Ebene e und Kreis3d k
   * ist dies der Fall, dann sind mglw. 1 oder 2 Schnittpunkte vorhanden.
   * wenn nur einer vorhanden ist, dann ist er in schnitt1 abgelegt und
   * der Wert in anz ist 1
   * wenn zwei vorhanden sind, sind sie in schnitt1 und schnitt2 abgelegt
   * und anz ist 2. Liegt der Kreis in der Ebene, ist anz 3.
   */
  public static void schnittEC(Ebene e, Kreis3d k, Punkt3d schnitt1, 
                               Punkt3d schnitt2, int[] anz) {
     Ebene kebene=new Ebene();
     Gerade3d gerade=new Gerade3d();
     double[] mypsi=new double[1];
     double[] delta=new double[1];
     Punkt3d schnittP=new Punkt3d();
     Punkt3d j1=new Punkt3d();
     Punkt3d j2=new Punkt3d();
     Kugel kugel=new Kugel();
     schnitt1.copy(NULL3D);
     schnitt2.copy(NULL3D);
     anz[0]=0;
     kebene.n.copy(k.n);
     // Normal form n·x = d: the plane through the centre m with the circle's normal n.
     kebene.d=skalarProdukt(k.m,k.n);
     berechnePRForm(kebene);
     // schnittEE returns 1 for identical planes and 2 for a crossing line. Any other code leaves
     // anz at 0.
     switch(schnittEE(e,kebene,gerade,mypsi,delta)) {
     	case 1: // Kreis liegt in der Ebene
     	  // schnitt1 and schnitt2 stay at NULL3D in this case.
     	  anz[0]=3;
     	break;
     	case 2: // die Ebenen schneiden sich in der Geraden gerade
     	   // berechne den Abstand des Mittelpunktes m zur 
     	   // Schnittgeraden. Wenn dieser groesser als der radius ist,
     	   // gibt es keinen schnitt, 
     	   // wenn er gleich dem radius ist, gibt es einen Punkt
     	   // wenn er kleiner als der radius ist, gibt es 2 SP'e
     	   mypsi[0]=abstandPG(k.m,gerade,schnittP);
     	   if (parmGT(mypsi[0],k.r))
     	     return;
     	   else if (parmEq(mypsi[0],k.r)) {
     	     anz[0]=1;
     	     schnitt1.copy(schnittP); 
     	   } else { // zwei Schnittpunkte
             // The sphere with the circle's centre and radius cuts the line in the same points as
             // the circle, because the line lies in the circle's plane.
             kugel.m=k.m;
             kugel.r=k.r;
             schnittKG(kugel,gerade,mypsi,j1,j2,anz,schnitt1,schnitt2);
     	   }
     	break;
     	default:
     	break;
     } // Ende switch
  }

/**
 * bestimmt einen evtl. Schnitt zwischen den Kreisen k1 und k2
 * ist dies der Fall, dann sind mglw. 1 oder 2 Schnittpunkte vorhanden.
 * wenn nur einer vorhanden ist, dann ist er in schnitt1 abgelegt und
 * der Wert in anz ist 1
 * wenn zwei vorhanden sind, sind sie in schnitt1 und schnitt2 abgelegt
 * und anz ist 2
 */
public static void schnittCC(Kreis3d k1, Kreis3d k2, Punkt3d schnitt1, 
                             Punkt3d schnitt2, int[] anz) {
   Ebene e1=new Ebene();
   Ebene e2=new Ebene();
   int[] z1=new int[1];
   int[] z2=new int[1];
   double[] mypsi=new double[1];
   double[] delta=new double[1];
   Gerade3d gerade=new Gerade3d();
   Kugel kugel1=new Kugel();
   Kugel kugel2=new Kugel();
   Punkt3d j1=new Punkt3d();
   Punkt3d j2=new Punkt3d();
   Punkt3d k1p1=new Punkt3d();
   Punkt3d k1p2=new Punkt3d();
   Punkt3d k2p1=new Punkt3d();
   Punkt3d k2p2=new Punkt3d();
   Kreis3d kw=new Kreis3d();
   int[] tz=new int[1];
   anz[0]=0;
   e1.n.copy(k1.n);
   e1.d=skalarProdukt(k1.m,k1.n);
   berechnePRForm(e1);
   e2.n=k2.n;
   e2.d=skalarProdukt(k2.m,k2.n);
   berechnePRForm(e2);
   // Codes -1 and 0 return with anz 0.
   switch (schnittEE(e1,e2,gerade,mypsi,delta)) {
      case -1: return;
      case  0: return;
      case  1: // Kreise liegen in derselben Ebene: Schnitt ueber die Kugeln um die Kreise
      // Centres farther apart than r1+r2 cannot intersect. For example, r1=1 and r2=2 with centres
      // 3.5 apart.
      if (parmGT(abstand(k1.m,k2.m),k1.r+k2.r)) {
    	 return;
      }
      kugel1.m.copy(k1.m);
      kugel1.r=k1.r;
      kugel2.m.copy(k2.m);
      kugel2.r=k2.r;
      // Two spheres meet in a circle kw. A radius of practically zero means the circles only
      // touch, at kw.m.
      if (schnittKK(kugel1,kugel2,mypsi,j1,j2,kw,tz)) {
         if (parmZero(kw.r)) {
     	   anz[0]=1;
     	   schnitt1.copy(kw.m);
         } else { 
      	  // Cuts the sphere-intersection circle with the common plane to get the points shared by
      	  // both circles.
      	  schnittEC(e1,kw,schnitt1,schnitt2,anz);
         }
      }
      break;
      case  2: // die Kreisebenen schneiden sich in der Geraden gerade
        // Each circle is cut with the common line. Only points found on both circles are common
        // points.
        schnittGC(gerade,k1,k1p1,k1p2,z1);
        schnittGC(gerade,k2,k2p1,k2p2,z2);
        // Different counts mean no common point, and anz stays 0.
        if (z1[0]==z2[0]) { // anzahl ist im Verhaeltnis stimmig
            switch (z1[0]) {
               case 0: return;
     	       case 1: if (vektorenGleich(k1p1,k2p1)) {
     	    	       anz[0]=1;
     	    	       schnitt1.copy(k1p1);
     	       }
     	       break;
     	       case 2: // damit der zweite Schnittpunkt stimmt, muss der erste stimmen!
     	    	   if (vektorenGleich(k1p1,k2p1)) {
     	    		   if (vektorenGleich(k1p2,k2p2)) {
     	    			   anz[0]=2;
     	    			   schnitt1.copy(k1p1);
     	    			   schnitt2.copy(k1p2);
     	    		   }
     	    	   } else if (vektorenGleich(k1p1,k2p2)) { // Kreispunkte gekreuzt definiert
     	    		   if (vektorenGleich(k1p2,k2p1)) {
     	    			   anz[0]=2;
     	    			   schnitt1.copy(k1p1);
     	    			   schnitt2.copy(k1p2);
     	    		   }
     	    	   }
     	    	   break;
        }
      }
      break;
      default:
      break;
    } // Ende switch
}
   
  /**
   * Uses e.a and e.n, so both the parametric and the normal form of e must be current. The
   * comparison allows the tolerance of parmEq.
   */
  public static boolean pLiegtInEbene(Punkt3d p,Ebene e) {
    Punkt3d differenzvektor=new Punkt3d();
    vDifferenz(p,e.a,differenzvektor);
     // wenn der Vektor p-ea auf en senkrecht steht, liegt der Punkt in der Ebene
    return(parmEq(skalarProdukt(e.n,differenzvektor),0.0));
  }
  public static boolean pLiegtInEbeneOderPlus(Punkt3d p,Ebene e) {
	    Punkt3d differenzvektor=new Punkt3d();
	    vDifferenz(p,e.a,differenzvektor);
	     // Skalarprodukt von en und p-ea >= 0: Punkt in der Ebene oder auf der Plusseite
	    return(parmGE(skalarProdukt(e.n,differenzvektor),0.0));
	  }
  public static boolean pLiegtInEbeneOderMinus(Punkt3d p,Ebene e) {
	    Punkt3d differenzvektor=new Punkt3d();
	    vDifferenz(p,e.a,differenzvektor);
	     // Skalarprodukt von en und p-ea <= 0: Punkt in der Ebene oder auf der Minusseite
	    return(parmLE(skalarProdukt(e.n,differenzvektor),0.0));
	  }
 /**
  * prueft, ob ein Punkt p in der Plushalbebene der Ebene e liegt, d.h.
  * wenn <<p-e.a , e.n>> > 0
  */
  
  public static boolean pLiegtInPlusHalbebene(Punkt3d p,Ebene e) {
    Punkt3d differenzvektor=new Punkt3d();
    vDifferenz(p,e.a,differenzvektor);
     // wenn das Skalarprodukt der Normale mit dem Differenzvektor
     // >0 ist, liegt der Punkt auf der Seite, in die en zeigt
    return(parmGTZero(skalarProdukt(e.n,differenzvektor)));
  }
  public static boolean pLiegtInMinusHalbebene(Punkt3d p,Ebene e) {
	    Punkt3d differenzvektor=new Punkt3d();
	    vDifferenz(p,e.a,differenzvektor);
	     // wenn das Skalarprodukt der Normale mit dem Differenzvektor
	     // <0 ist, liegt der Punkt auf der Seite, die en abgewandt ist
	    return(parmLT(skalarProdukt(e.n,differenzvektor),0.0));
	  }
  /**
   * vertauscht die Endpunkte der Strecke2d s miteinander
   */
  public static void tauscheEndpunkte(Strecke2d s) {
      PunktTyp2d h=new PunktTyp2d();
      h.copy(s.p1);
      s.p1.copy(s.p2);
      s.p2.copy(h);
  }
  
 // vertauscht Anfangs- und Endpunkt von vr miteinander
 public static void tauscheEndpunkte(VRTyp2d vr) {
     PunktTyp2d h=new PunktTyp2d();
     h.copy(vr.ap);
     vr.ap.copy(vr.ep);
     vr.ep.copy(h);
 }
 
 /**
  * ordnet eine Liste von Punkten zu einem Polygon, d.h. er sortiert die
  * Punkte derart, dass sie ihre Reihenfolge auf dem Polygon eingenommen haben
  * @param p
  */
 public static void ordneZuPolygon(Vector<Punkt3d> p) {
   // Sorts the points in place by their angle around the centroid, starting from p.get(0). This
   // yields a polygon order only for roughly coplanar points around a convex outline.
   Punkt3d u=new Punkt3d();
   Punkt3d schwerPunkt=new Punkt3d();
   Punkt3d ul=new Punkt3d();
   Punkt3d ev1=new Punkt3d();
   Punkt3d ev2=new Punkt3d();
   Punkt3d ev3=new Punkt3d();
   double h;
   if (p==null) return;
   int anz=p.size();
   // Fewer than three points have no order to establish and are left unchanged.
   if (anz<3) return;
   double[] psi=new double[anz]; // Winkel jedes Punktes zum ersten Punkt, von 0 bis 2*PI
   schwerPunkt.copy(NULL3D);
   for (int i=0;i<anz;i++) vSumme(schwerPunkt,p.get(i),schwerPunkt);
   schwerPunkt.sMult(1.0/(double)anz);
   vDifferenz(p.get(0),schwerPunkt,ev1);
   vDifferenz(p.get(1),schwerPunkt,ev2);
   // If p.get(1) lies on the line through the centroid and p.get(0), ev3 is zero and no angle is
   // mirrored beyond PI.
   vektorProdukt(ev1,ev2,ev3); // gibt die Normale
   for (int i=1;i<anz;i++) {
	   vDifferenz(p.get(i),schwerPunkt,ev2);
       vektorProdukt(ev1,ev2,ul);
       psi[i]=winkelZwischen(ev2,ev1);
       // winkelZwischen alone gives 0..PI. A point on the negative side of the normal is mirrored
       // to 2*PI-psi, so the full turn is ordered.
       if (parmLT(skalarProdukt(ev3,ul),0)) psi[i]=2*Math.PI-psi[i];
   }
   // sortiere die Punkte nach ihrem Winkel psi
   for (int i=1;i<anz-1;i++) {
      for (int k=anz-1;k>=i+1;k--) {
          if (parmLT(psi[k],psi[i])) {
              h=psi[i]; // double
              psi[i]=psi[k];
              psi[k]=h;
              u=p.get(i);
              p.setElementAt(p.get(k),i);
              // The angles and the points are swapped together, so psi[i] always belongs to
              // p.get(i).
              p.setElementAt(u,k);
          }
      }
   }
 }

  /**
   * Schnitt der Strecke p1-p2 mit der Ebene e:
   * anz 0: kein Schnitt, 1: ein Schnittpunkt in schnitt1,
   * 2: die Strecke liegt in der Ebene, ihre Endpunkte in schnitt1 und schnitt2
   */
  public static void schnittES2P(Ebene e, Punkt3d p1,
          Punkt3d p2, int[] anz, Punkt3d schnitt1,
          Punkt3d schnitt2) {
	Gerade3d gerade=new Gerade3d();
	VRTyp3d linienSegment=new VRTyp3d(); // Strecke p1-p2
    Punkt3d schnittP=new Punkt3d(); // falls mal ein Schnitt gefunden wurde
    int[] t=new int[1]; // Typenkennung des Schnittergebnisses
    // Callers reuse anz across calls, so a stale count would otherwise survive a miss.
    anz[0]=0; // es wurde noch nichts gefunden. immer initialisieren!
    // A degenerate segment has no direction for a line, so only the position of its single point
    // is tested.
    if (punktePraktischGleich(p1,p2)) {
        // hier handelt es sich um 1 Punkt
        // Lage des Punktes in der Ebene testen!
        if (pLiegtInEbene(p1,e)) {
           anz[0]=1;
           schnitt1.copy(p1);
        }
    } else {
    	// anderenfalls generiere eine Gerade3d und suche den Schnittpunkt
    	linienSegment.set(p1,p2);
        gerade.set2P(p1,p2);
        schnittGEbene(gerade,e,schnittP,t);
        switch (t[0]) {
             case 0: // genau 1 Schnittpunkt
                  // The line crossing is kept only if it lies between p1 and p2.
                  if (pLiegtAufStrecke3d(schnittP,linienSegment)) {
                	  anz[0]=1;
                      schnitt1.copy(schnittP);
                  }
              break;
             // A segment lying in the plane reports both endpoints as its part in the plane.
             case 1: // g liegt in der Ebene
                  anz[0]=2;
                  schnitt1.copy(p1); // Anfangspunkt
                  schnitt2.copy(p2); // Endpunkt
              break;
             default: break;
        } // Ende switch
    }
  }
  
  /**
   * prueft, ob a (praktisch) schon in p1 enthalten ist
   * @param p1
   * @param a
   */
  public static boolean punktInXYZListe(Vector<Punkt3d> p1, Punkt3d a) {
      int groesse=p1.size();
      for (int i=0;i<groesse;i++) {
        // Points are compared with the tolerance of punktePraktischGleich, not exactly.
        if (punktePraktischGleich(a,p1.get(i))) return(true);
      }
      return(false);
    }

  /**
   * haengt eine Kopie von a an das Ende der Liste p1 an
   */
  public static void ergaenzeXYZListe(Vector<Punkt3d> p1, Punkt3d a) {
      // A copy is stored because callers reuse s1 and s2 for the next edge. Storing the reference
      // would let later results overwrite earlier entries.
      p1.add(new Punkt3d(a));
    }
  
  
  /**
   * schneide Ebene e mit einer Pyramide und liefere die Schnittpunkte,
   * zu einem Polygon geordnet, in sP
   */
  public static void schnittEPyramide(Ebene e, Pyramide p, Vector<Punkt3d> sP) {
     Punkt3d s1=new Punkt3d(); // Schnittpunkt Variable
     Punkt3d s2=new Punkt3d();
     int[] anz=new int[1];
     // The result list is cleared first, so any old contents are dropped.
     if (sP.size()>0) sP.removeAllElements();
     // schneide alle Kanten der Pyramide mit e
     schnittES2P(e,p.eckpunkt,p.p2,anz,s1,s2);
     switch (anz[0]) {
     case 0: break;
     case 1: ergaenzeXYZListe(sP,s1); break;
     case 2: ergaenzeXYZListe(sP,s1); ergaenzeXYZListe(sP,s2); break;
     } // Ende switch
     schnittES2P(e,p.p2,p.p3,anz,s1,s2);
     switch (anz[0]) {
     case 0: break;
     // Edges that share a vertex both report that vertex when the plane passes through it. The
     // duplicate test keeps only one copy.
     case 1: if (!punktInXYZListe(sP,s1)) ergaenzeXYZListe(sP,s1); break;
     case 2: if (!punktInXYZListe(sP,s1)) ergaenzeXYZListe(sP,s1); 
     if (!punktInXYZListe(sP,s2)) ergaenzeXYZListe(sP,s2); break;
     } // Ende switch
     schnittES2P(e,p.p3,p.p4,anz,s1,s2);
     switch (anz[0]) {
     case 0: break;
     case 1: if (!punktInXYZListe(sP,s1)) ergaenzeXYZListe(sP,s1); break;
     case 2: if (!punktInXYZListe(sP,s1)) ergaenzeXYZListe(sP,s1); 
     if (!punktInXYZListe(sP,s2)) ergaenzeXYZListe(sP,s2); break;
     } // Ende switch
     schnittES2P(e,p.p4,p.eckpunkt,anz,s1,s2);
     switch (anz[0]) {
     case 0: break;
     case 1: if (!punktInXYZListe(sP,s1)) ergaenzeXYZListe(sP,s1); break;
     case 2: if (!punktInXYZListe(sP,s1)) ergaenzeXYZListe(sP,s1); 
     if (!punktInXYZListe(sP,s2)) ergaenzeXYZListe(sP,s2); break;
     } // Ende switch

     // The four base edges are followed by the four side edges from the apex spitze to each base
     // corner.
     schnittES2P(e,p.spitze,p.eckpunkt,anz,s1,s2);
     switch (anz[0]) {
     case 0: break;
     case 1: if (!punktInXYZListe(sP,s1)) ergaenzeXYZListe(sP,s1); break;
     case 2: if (!punktInXYZListe(sP,s1)) ergaenzeXYZListe(sP,s1); 
     if (!punktInXYZListe(sP,s2)) ergaenzeXYZListe(sP,s2); break;
     } // Ende switch
     schnittES2P(e,p.spitze,p.p2,anz,s1,s2);
     switch (anz[0]) {
     case 0: break;
     case 1: if (!punktInXYZListe(sP,s1)) ergaenzeXYZListe(sP,s1); break;
     case 2: if (!punktInXYZListe(sP,s1)) ergaenzeXYZListe(sP,s1); 
     if (!punktInXYZListe(sP,s2)) ergaenzeXYZListe(sP,s2); break;
     } // Ende switch
     schnittES2P(e,p.spitze,p.p3,anz,s1,s2);
     switch (anz[0]) {
     case 0: break;
     case 1: if (!punktInXYZListe(sP,s1)) ergaenzeXYZListe(sP,s1); break;
     case 2: if (!punktInXYZListe(sP,s1)) ergaenzeXYZListe(sP,s1); 
     if (!punktInXYZListe(sP,s2)) ergaenzeXYZListe(sP,s2); break;
     } // Ende switch
     schnittES2P(e,p.spitze,p.p4,anz,s1,s2);
     switch (anz[0]) {
     case 0: break;
     case 1: if (!punktInXYZListe(sP,s1)) ergaenzeXYZListe(sP,s1); break;
     case 2: if (!punktInXYZListe(sP,s1)) ergaenzeXYZListe(sP,s1); 
     if (!punktInXYZListe(sP,s2)) ergaenzeXYZListe(sP,s2); break;
     } // Ende switch
     // sortiere die Schnittpunkte zu einem Polygon
     ordneZuPolygon(sP);
  }

    // Elementare 3d Operatoren (Vektoren) - - - - - - - - - - - - - - - - - - - -

    // Elementare geometrische 3d-Operatoren - - - - - - - - - - - - - - - - - - - -

    public static void schnittEQuader3d(final Ebene e, final Quader3d q, Vector<Punkt3d> polygon) {
        // Die Schnittmenge von einer Ebene und einem Quader ergibt ein ebenes Polygon - es wird in der Punkteliste polygon in der entsprechenden Reihenfolge punktweise ausgegeben

        Punkt3d S1 = new Punkt3d(), S2 = new Punkt3d(), X1 = new Punkt3d(), X2 = new Punkt3d();
        int[] ST = new int[1];

        // The 12 cuboid edges: four around the face at eckpunkt, four connecting edges, four
        // around the opposite face.
        for (int s = 1; s <= 12; s++) {
            switch (s) {
                case 1: // Eckpunkt -> P2
                    X1.copy(q.eckpunkt);
                    X2.copy(q.p2);
                    break;
                case 2: // P2 -> P3
                    X1.copy(q.p2);
                    X2.copy(q.p3);
                    break;
                case 3: // P3 -> P4
                    X1.copy(q.p3);
                    X2.copy(q.p4);
                    break;
                case 4: // P4 -> Eckpunkt
                    X1.copy(q.p4);
                    X2.copy(q.eckpunkt);
                    break;
                case 5: // Eckpunkt -> P5
                    X1.copy(q.eckpunkt);
                    X2.copy(q.p5);
                    break;
                case 6: // P2 -> P6
                    X1.copy(q.p2);
                    X2.copy(q.p6);
                    break;
                case 7: // P3 -> P7
                    X1.copy(q.p3);
                    X2.copy(q.p7);
                    break;
                case 8: // P4 -> P8
                    X1.copy(q.p4);
                    X2.copy(q.p8);
                    break;
                case 9: // P5 -> P6
                    X1.copy(q.p5);
                    X2.copy(q.p6);
                    break;
                case 10: // P6 -> P7
                    X1.copy(q.p6);
                    X2.copy(q.p7);
                    break;
                case 11: // P7 -> P8
                    X1.copy(q.p7);
                    X2.copy(q.p8);
                    break;
                case 12: // P8 -> P5
                    X1.copy(q.p8);
                    X2.copy(q.p5);
                    break;
            }

            // es wird eine Kante des Quaders als Strecke genommen und diese dann gegen die Ebene geschnitten
            schnittES2P(e, X1, X2, ST, S1, S2);
            switch (ST[0]) {
                case 0:
                    break;
                case 1: // EIN Schnittpunkt, in S1
                    // Neighbouring edges share corners, so a corner lying in the plane is found
                    // more than once and must be added only once.
                    if (!punktInXYZListe(polygon, S1))
                        // Punkt ergänzen, sofern noch nicht vorhanden
                        ergaenzeXYZListe(polygon, S1);
                    break;
                case 2: // ZWEI Schnittpunkte, in S1 und S2
                    // A segment meets a plane in two points only when it lies in the plane, so
                    // both endpoints are added.
                    if (!punktInXYZListe(polygon, S1)) ergaenzeXYZListe(polygon, S1);
                    if (!punktInXYZListe(polygon, S2)) ergaenzeXYZListe(polygon, S2);
                    break;
            }
        }
        // Schnittpolygon in Drehsinn ordnen
        ordneZuPolygon(polygon);
    }

    /**
     * Results are reported through ST: 0 none, 1 point P1, 2 circle C, 3 ellipse E, 4 parabola Y,
     * 5 hyperbola H, 6 one line S1, 7 two lines S1 and S2. Other output objects may still be
     * overwritten while ST stays 0.
     */
    public static void schnittEKegel(final Ebene e, final Kegel k, int[] ST
            , Punkt3d P1, Strecke3d S1, Strecke3d S2, Ellipse3d E, Kreis3d C
            , Parabel3d Y, Hyperbel3d H) {
        // Allgemeiner Schnitt von Ebene und Kegel - Ergebnisse je nach Richtung der Schnittebene N

        Punkt3d SX1 = new Punkt3d(), SX2 = new Punkt3d(), X = new Punkt3d(), FP2 = new Punkt3d()
                , XP = new Punkt3d(), FP = new Punkt3d(), MP = new Punkt3d(), XP1 = new Punkt3d(), XP2 = new Punkt3d()
                , KA = new Punkt3d(), HI = new Punkt3d(), HI2 = new Punkt3d(), HI3 = new Punkt3d();
        Gerade3d Gx = new Gerade3d(), Ga = new Gerade3d();
        int[] ST1 = new int[1], ST2 = new int[1];
        VRTyp3d Vr = new VRTyp3d(), Vr1 = new VRTyp3d();
        Ebene HE = new Ebene();

        double beta1;
        double beta2;
        double beta3;
        // Keine Schnittfigur als default
        ST[0] = 0;
        // Kegelspitze aus Achsenrichtung und Höhe berechnen
        einheitsVektor(k.basisKreis.n, KA);
        // The apex XP is m plus hoehe times the unit axis.
        sMult(k.hoehe, KA, KA);
        vSumme(k.basisKreis.m, KA, XP);
        // Winkel Kegelachse - Mantel
        beta1 = Math.atan(k.basisKreis.r / k.hoehe);
        // Winkel Kegelachse - Schnittebene
        beta2 = winkelZwischen(k.basisKreis.n, e.n);
        // Orientierung zur Schnittebene (ggf. andere Richtung als n)
        if (parmGT(beta2, Math.PI / 2)) beta2 = Math.PI - beta2;
        // Values that count as zero are snapped to exactly 0 so that the circle case is taken.
        if (parmZero(beta2)) beta2 = 0;
        // Vr enthält die Kegelachse von m bis zur Spitze
        Vr.set(k.basisKreis.m, XP);
        // Kegelachsen-Gerade
        Ga.setPRForm(k.basisKreis.m, k.basisKreis.n);
        // ausgehend von Schnitt-Winkel werden Schnittfiguren ausgewertet
        double grenzWinkel = Math.PI / 2 - beta1;
        // beta2 is the angle between the cone axis and the plane normal. The plane runs parallel
        // to a generatrix when beta2 equals 90 degrees minus the half opening angle, e.g. r = 1
        // and hoehe = 1 give beta1 = grenzWinkel = 45 degrees.
        if (parmEq(beta2, grenzWinkel)) { // Parabel, Gerade
            // Ebene liegt parallel zum Kegelmantel
            schnittEC(e, k.basisKreis, XP1, XP2, ST2);
            switch (ST2[0]) {
                case 0: // Kein Schnitt
                    break;
                case 1: // Mantellinie vom Berührpunkt zur Spitze
                    S1.set(XP1, XP);
                    ST[0] = 6;
                    break;
                case 2: // zwei Schnittpunkte
                    // Ergänzen der Gleichungsdaten der Parabel
                    vSumme(XP1, XP2, MP);
                    // Default for the case where the axis meets the plane at m: the vertex lies
                    // halfway between the base circle and the apex.
                    double anteil = 0.5;
                    MP.sMult(0.5);
                    Gx.a.copy(k.basisKreis.m);
                    Gx.r.copy(k.basisKreis.n);
                    // X ist Schnittpunkt von Gx mit e
                    schnittGEbene(Gx, e, X, ST1);
                    // The parabola is built only when ST1 is 0; otherwise ST stays 0.
                    if (ST1[0] == 0) {
                        if (punktePraktischGleich(X, k.basisKreis.m)) {
                            // Punkt auf dem Basiskreis bestimmen
                            vDifferenz(XP, k.basisKreis.m, HI);
                            projiziereVAufE(HI, e, HI);
                            setzeE3dNFormMitP(k.basisKreis.n, k.basisKreis.m, HE);
                            projiziereVAufE(HI, HE, HI);
                            HI.einheitsVektor();
                            HI.sMult(k.basisKreis.r);
                            vSumme(k.basisKreis.m, HI, X);
                        } else {
                            // Richtung bestimmen: liegt X auf der Achse zwischen m und Spitze?
                            Vr1.set(k.basisKreis.m, XP);
                            if (pLiegtAufStrecke3d(X, Vr1))
                                beta3 = -1;
                            else
                                beta3 = 1;
                            vDifferenz(MP, k.basisKreis.m, HI);
                            beta2 = vektorLaenge(HI);
                            // The vertex lies this fraction of the way from X to the apex, e.g. r
                            // = 2, chord midpoint 1 from m, beta3 = 1 gives (2 - 1) / 2 / 2 =
                            // 0.25.
                            anteil = (k.basisKreis.r - (beta2 * beta3)) / 2 / k.basisKreis.r;
                            HI.sMult(beta3);
                            HI.einheitsVektor();
                            sMult(k.basisKreis.r, HI, HI);
                            vSumme(k.basisKreis.m, HI, X);
                        }
                        vDifferenz(XP, X, HI);
                        HI.sMult(anteil);
                        vSumme(X, HI, Y.scheitelpunkt);
                        vDifferenz(XP2, XP1, Y.x2Achse);
                        einheitsVektor(Y.x2Achse, Y.x2Achse);
                        vDifferenz(MP, Y.scheitelpunkt, Y.x1Achse);
                        einheitsVektor(Y.x1Achse, Y.x1Achse);
                        vDifferenz(XP1, Y.scheitelpunkt, HI);
                        projiziereV1aufV2(HI, Y.x1Achse, FP);
                        beta2 = vektorLaenge(FP);
                        projiziereV1aufV2(HI, Y.x2Achse, FP2);
                        // The parabola is y² = 2·para·x in its own axes, with the focus para/2
                        // from the vertex, e.g. x = 1, y = 2 gives para = 2 and the focus 1 along
                        // x1Achse.
                        Y.para = sqr(vektorLaenge(FP2)) / 2 / beta2;
                        sMult(Y.para / 2, Y.x1Achse, Y.brennpunkt);
                        vSumme(Y.scheitelpunkt, Y.brennpunkt, Y.brennpunkt);
                        ST[0] = 4;
                    }
                    break;
            }
        } else if (parmGT(beta2, grenzWinkel)) { // Hyperbel-Schnittebene
            schnittEC(e, k.basisKreis, XP1, XP2, ST2);
            switch (ST2[0]) {
                case 0: // Kein Schnitt
                    break;
                case 1: // ein Schnittpunkt
                    ST[0] = 1;
                    P1.copy(XP1);
                    break;
                case 2: // zwei Schnittpunkte
                    // A plane through the apex yields two lines from the apex to the two base
                    // circle points instead of a hyperbola.
                    if (parmZero(abstandPE(XP, e, X))) { // genau in Kegelspitze
                        ST[0] = 7;
                        S1.p1.p.copy(XP);
                        S1.p2.p.copy(XP1);
                        S2.p1.p.copy(XP);
                        S2.p2.p.copy(XP2);
                        break;
                    }
                    Gx.a.copy(k.basisKreis.m);
                    Gx.r.copy(k.basisKreis.n);
                    // X ist Schnittpunkt von Gx mit e
                    schnittGEbene(Gx, e, X, ST1);
                    // True when the axis point X lies on the base side of the apex; this picks the
                    // sign of beta3 when computing beta2.
                    boolean unterSpitze = false;
                    if (ST1[0] == 0) {
                        vDifferenz(X, XP, HI);
                        unterSpitze = parmLE(skalarProdukt(HI, k.basisKreis.n), 0);
                    }
                    einheitsVektor(k.basisKreis.n, HI3);
                    sMult(k.hoehe, HI3, HI3);
                    // The axis is projected into the plane and started at the chord midpoint, so
                    // its single hit on the mantle is the hyperbola vertex.
                    projiziereVAufE(HI3, e, Gx.r);
                    einheitsVektor(Gx.r, Gx.r);
                    berechneMitte(XP1, XP2, Gx.a);
                    schnittGKegelmantel(Gx, k, true, ST1, SX1, SX2);
                    if (ST1[0] == 1) { // jetzt geht es los
                        sMult(-1, Gx.r, H.x1Achse);
                        einheitsVektor(H.x1Achse, H.x1Achse);
                        vektorProdukt(H.x1Achse, e.n, H.x2Achse);
                        einheitsVektor(H.x2Achse, H.x2Achse);
                        H.scheitelpunkt.copy(SX1);
                        // Winkel zwischen Kegelachse und Gx
                        beta3 = winkelZwischen(k.basisKreis.n, Gx.r);
                        // Vektor Scheitelpunkt -> Kegelspitze
                        vDifferenz(XP, H.scheitelpunkt, HI);
                        vDifferenz(X, H.scheitelpunkt, HI3);
                        if (unterSpitze) // Ebene unter Spitze
                            beta2 = Math.PI - beta1 - beta3;
                        else
                            beta2 = Math.PI - beta1 + beta3;
                        H.epsilon = (Math.cos(beta3) / Math.cos(beta1));
                        // With epsilon squared at or below 1 there is no hyperbola and ST stays 0.
                        // This also keeps the square root and the division below from failing.
                        if (parmLE(sqr(H.epsilon), 1))
                            return;
                        H.para = vektorLaenge(HI) * (H.epsilon + Math.cos(beta2));
                        H.a = H.para / (sqr(H.epsilon) - 1);
                        H.b = H.para / (Math.sqrt(sqr(H.epsilon) - 1));

                        H.linEx = Math.sqrt(sqr(H.a) + sqr(H.b));
                        sMult(H.linEx, H.x1Achse, HI);
                        vSumme(H.scheitelpunkt, HI, H.brennpunkt);
                        ST[0] = 5;
                    }
                    break;
            }
        } else if (parmLT(beta2, grenzWinkel)) { // Ellipse, Kreis, Punkt
            if (parmZero(beta2)) {
                schnittGEbene(Ga, e, X, ST1);
                if (ST1[0] == 0) {
                    // The circle or point exists only if the plane meets the axis between m and
                    // the apex.
                    if (pLiegtAufStrecke3d(X, Vr))
                        if (punktePraktischGleich(X, XP)) {
                            // es wurde die Spitze getroffen
                            ST[0] = 1;
                            P1.copy(X);
                        } else {
                            ST[0] = 2;
                            // nun wird der Radius ermittelt
                            beta3 = abstand(X, k.basisKreis.m);
                            // Copying the base circle would replace the colours of C, so f and
                            // fuellFarbe are saved and restored.
                            int FL = C.f;
                            int FLU = C.fuellFarbe;
                            C.copy(k.basisKreis);
                            C.f = FL;
                            C.fuellFarbe = FLU;
                            // 3-Satz  (kg Achse -> kg Radius)
                            C.r = ((k.hoehe - beta3) / k.hoehe) * k.basisKreis.r;
                            C.m.copy(X);
                        }
                }
            } else {
                E.n.copy(e.n);
                // (n × axis) × n is the axis direction projected into the plane, so ra points
                // along the major axis and rb = n × ra along the minor axis.
                vektorProdukt(e.n, k.basisKreis.n, HI2);
                vektorProdukt(HI2, e.n, E.ra);
                einheitsVektor(E.ra, E.ra);
                vektorProdukt(e.n, E.ra, E.rb);
                einheitsVektor(E.rb, E.rb);
                schnittGEbene(Ga, e, X, ST1);
                if (ST1[0] == 0) {
                    Gx.setPRForm(X, E.ra);
                    // Hauptachse mit dem Kegelmantel schneiden
                    schnittGKegelmantel(Gx, k, false, ST1, SX1, SX2);
                    if (ST1[0] == 2) {
                        // Liegen die Achsenendpunkte oberhalb der Grundfläche?
                        vDifferenz(SX1, k.basisKreis.m, HI);
                        // An angle of at most 90 degrees to n means the endpoint lies on the apex
                        // side of the base plane.
                        boolean imMantel = parmLE(winkelZwischen(HI, k.basisKreis.n), Math.PI / 2);
                        vDifferenz(SX2, k.basisKreis.m, HI);
                        imMantel = imMantel || parmLE(winkelZwischen(HI, k.basisKreis.n), Math.PI / 2);
                        // Mittelpunkt der Ellipse
                        berechneMitte(SX1, SX2, E.m.p);
                        E.a = abstand(SX1, E.m.p);
                        // From here on ra and rb hold the full semi-axis vectors, not unit
                        // directions.
                        sMult(E.a, E.ra, E.ra);
                        Gx.setPRForm(E.m.p, E.rb);
                        // Nebenachse mit dem Kegelmantel schneiden
                        schnittGKegelmantel(Gx, k, false, ST1, SX1, SX2);
                        if (ST1[0] == 2) {
                            // grün (ARGB)
                            E.f = -16711936;
                            E.b = abstand(SX1, E.m.p);
                            sMult(E.b, E.rb, E.rb);
                            vDifferenz(SX1, k.basisKreis.m, HI);
                            imMantel = imMantel || parmLE(winkelZwischen(HI, k.basisKreis.n), Math.PI / 2);
                            vDifferenz(SX2, k.basisKreis.m, HI);
                            // Liegt mindestens ein Achsenendpunkt oberhalb der Grundfläche, ist die Schnittfigur eine Ellipse
                            if (imMantel || parmLE(winkelZwischen(HI, k.basisKreis.n), Math.PI / 2))
                                ST[0] = 3;
                            E.justiereN();
                        }
                    }
                }
            }
        }
    }

    public static void berechneMitte(final Punkt3d XP1, final Punkt3d XP2, Punkt3d MP) {
        MP.x = (XP1.x + (XP2.x - XP1.x) * 0.5);
        MP.y = (XP1.y + (XP2.y - XP1.y) * 0.5);
        MP.z = (XP1.z + (XP2.z - XP1.z) * 0.5);
    }

    public static void berechneMitte(final Punkt2d XP1, final Punkt2d XP2, Punkt2d MP) {
        MP.x = (XP1.x + (XP2.x - XP1.x) * 0.5);
        MP.y = (XP1.y + (XP2.y - XP1.y) * 0.5);
    }

    public static void projiziereVAufE(final Punkt3d V, final Ebene e, Punkt3d P) {
        // Projiziere einen Vektor auf eine Ebene
        Punkt3d HI = new Punkt3d();
        vektorProdukt(e.n, V, HI);
        // A zero cross product means V is parallel to the normal, so its projection is the null
        // vector.
        if (nullVektor(HI))
            P.copy(NULL3D);
        else {
            vektorProdukt(HI, e.n, P);
            einheitsVektor(P, P);
            // Length of the in-plane part is V dotted with its unit direction, e.g. n = (0,0,1)
            // and V = (1,0,1) give (1,0,0).
            P.sMult(skalarProdukt(V, P));
        }
    }

// Statische Methoden ------------------------------------------

public static void updateDinNF(Ebene ebene){
	// d has to be recomputed whenever a or n changes, otherwise the normal form is stale.
	ebene.d=skalarProdukt(ebene.a,ebene.n);
}

// gibt true zurück, wenn eine Tangentialebene durch 'beruehrPunkt' an 'kugel' gesetzt werden konnte.
// 'beruehrPunkt' wird der nächste Punkt der Kugeloberfläche zu 'punkt'. Liegt 'punkt' im Kugelmittelpunkt, wird nichts ausgeführt.
public static boolean berechneTangentialEbene(Kugel kugel,Punkt3d punkt,Punkt3d beruehrPunkt,Ebene ebene){
	// For a point at the centre (within 1e-7) there is no defined nearest direction. The negated
	// comparison also rejects a NaN distance.
	if(!(abstand(kugel.m,punkt)>1.0e-7))
		return false;
	abstandPK(punkt,kugel,beruehrPunkt);
	vDifferenz(beruehrPunkt,kugel.m,ebene.n);
	ebene.d=skalarProdukt(beruehrPunkt,ebene.n);
	berechnePRForm(ebene);
	ebene.a.copy(beruehrPunkt);
	return true;
}

// gibt den Umfang von 'polygon3d' zurück. Für 'polygon3d' == null wird 0 zurückgegeben.
public static double polygonUmfang3d(Polygon3d polygon3d){
	double umfang;
	if(polygon3d==null)
		return 0.0d;
	int i, n;
	double summe;
	umfang=0.0;
	n=polygon3d.pListe.size();
	if(n>0){
		summe=0.0;
		// The loop sums edges from point i-1 to i. The closing edge from the last point back to
		// the first is added afterwards, so a single point gives 0.
		for(i=1;i<=n-1;i++)
			summe=summe+abstand(polygon3d.pListe.get(i),polygon3d.pListe.get(i-1));
		umfang=summe+abstand(polygon3d.pListe.get(0),polygon3d.pListe.get(n-1));
	}
	return umfang;
}

// Schnitt zweier Kreise. ergebnis: 0 kein Schnitt ('distanz', 'schnittA' und 'schnittB' geben Abstand und nächste Punkte an),
// 1 Berührpunkt ('schnittC'), 2 Schnittpunkte ('schnittC', 'schnittD'), 3 gleiche Kreise.
public static void schnittKK2d(Kreis2d kreis1, Kreis2d kreis2, double[] distanz, Punkt2d schnittA, Punkt2d schnittB, Punkt2d schnittC, Punkt2d schnittD, boolean[] schneidet, int[] ergebnis){
	Punkt2d hilfs1 = new Punkt2d(), hilfs2=new Punkt2d();
	double m, s, h;
	
	m=abstand2d(kreis1.m.p,kreis2.m.p);
	// Concentric circles: equal radii mean the same circle (3); otherwise there is no intersection
	// and distanz is the radius difference. In this case schnittA and schnittB are left untouched.
	if(m==0.0){
		distanz[0] = Math.abs(kreis1.r-kreis2.r);
		if(parmNotZero(distanz[0])){
			ergebnis[0] = 0;
			schneidet[0]=false;
		}
		else{
			schneidet[0] = true;
			ergebnis[0] = 3;
		}
		return;
	}
	else{
		if(m>kreis1.r+kreis2.r ||
		m<Math.abs(kreis1.r-kreis2.r)){
			schneidet[0] = false;
			ergebnis[0] = 0;
			// The circles are apart, so the nearest points lie on the centre line, each at its own
			// radius from its centre.
			if(m>kreis1.r+kreis2.r){
				distanz[0] = m-(kreis1.r+kreis2.r);
				vDifferenz2d(kreis2.m.p,kreis1.m.p, hilfs1);
				einheitsVektor2d(hilfs1, hilfs1);
				sMult2d(kreis1.r, hilfs1, hilfs1);
				vSumme2d(kreis1.m.p, hilfs1, schnittA);
				vDifferenz2d(kreis1.m.p,kreis2.m.p, hilfs1);
				einheitsVektor2d(hilfs1, hilfs1);
				sMult2d(kreis2.r, hilfs1, hilfs1);
				vSumme2d(kreis2.m.p, hilfs1, schnittB);
			}
			else{
				// One circle lies inside the other. Take the point on the larger circle nearest
				// the inner centre, then the point on the smaller circle nearest to that.
				if(kreis1.r>kreis2.r){
					distanz[0] = kreis1.r-m-kreis2.r;
					abstandPK2d(kreis2.m.p,kreis1, schnittA);
					abstandPK2d(schnittA, kreis2, schnittB);
				}
				else{
					distanz[0] = kreis2.r-m-kreis1.r;
					abstandPK2d(kreis1.m.p,kreis2, schnittB);
					abstandPK2d(schnittB, kreis1, schnittA);
				}
			}
		}
		else{
			schneidet[0] = true;
			// Only outer touching (m equal to r1+r2 within tolerance) is reported as a single
			// point; every other overlapping case goes to the two-point branch.
			if(parmEq(m,kreis1.r+kreis2.r)){
				ergebnis[0] = 1;
				vDifferenz2d(kreis2.m.p,kreis1.m.p, hilfs1);
				einheitsVektor2d(hilfs1, hilfs1);
				sMult2d(kreis1.r, hilfs1, hilfs1);
				vSumme2d(kreis1.m.p, hilfs1, schnittC);	
			}
			else{
				ergebnis[0] = 2;
				// s is the distance from the centre of kreis1 to the common chord, measured along
				// the centre line. With m=5, r1=4, r2=3: s=0.1*(25+16-9)=3.2 and
				// h=sqrt(16-10.24)=2.4.
				s=0.5/m*(sqr(m)+sqr(kreis1.r)-sqr(kreis2.r));
				h = Math.sqrt(sqr(kreis1.r)-sqr(s));
				vDifferenz2d(kreis2.m.p,kreis1.m.p, hilfs1);
				einheitsVektor2d(hilfs1, hilfs1);
				sMult2d(s, hilfs1, hilfs1);
				einheitsNormale2d(hilfs1, hilfs2);
				sMult2d(h, hilfs2, hilfs2);
				vSumme2d(kreis1.m.p, hilfs1, hilfs1);
				vSumme2d(hilfs1, hilfs2, schnittC);
				// Flipping the normal offset puts schnittD on the other side of the centre line,
				// mirroring schnittC.
				invertiereVektor2d(hilfs2);
				vSumme2d(hilfs1, hilfs2, schnittD);
			}
		}
	}
}

// projiziert 'linie' in 'ebene': Anfangspunkt wird der Lotfußpunkt, die Richtung wird in die Ebene projiziert.
public static void projiziereVRepAufE(VRTyp3d linie,Ebene ebene,VRTyp3d projLinie){
	Punkt3d fusspunkt=new Punkt3d();
	Punkt3d projRichtung=new Punkt3d();
	Punkt3d richtung=new Punkt3d();
	// Copying first carries the other fields of linie over. Only ap and ep are replaced
	// afterwards.
	projLinie.copy(linie);
	abstandPE(linie.ap,ebene,fusspunkt);
	vDifferenz(linie.ep,linie.ap,richtung);
	projiziereVAufE(richtung,ebene,projRichtung);
	projLinie.ap.copy(fusspunkt);
	vSumme(fusspunkt,projRichtung,projLinie.ep);
}

// Schnittfiguren zwischen Ebene und Zylinder. 'ergebnis' gibt an, welches Schnittgebilde vorliegt:
// 0: kein Schnitt, 2: Kreis, 3: Ellipse, 4: Punkte in 'pListe', 5: Strecke.
public static void schnittEZylinder(Ebene ebene, Zylinder zylinder,int[] ergebnis,Punkt3d schnittPunkt,Ellipse3d ellipse,Kreis3d kreis,Strecke3d strecke,Vector<Punkt3d> pListe){
	Punkt3d richtungsEinheitsVektor;
	Punkt3d h=new Punkt3d();
	Punkt3d h1=new Punkt3d();
	Punkt3d h2=new Punkt3d();
	Punkt3d h3=new Punkt3d();
	Punkt3d h4=new Punkt3d();
	Ebene hilfsEbene=new Ebene();
	VRTyp3d vrep=new VRTyp3d();
	VRTyp3d erep=new VRTyp3d();
	Gerade3d schnittGerade=new Gerade3d();
	int[] ergebnisHP=new int[1];

	ergebnis[0]=0;
	ellipse.n.copy(ebene.n);
	vrep.ap.copy(zylinder.basisKreis.m);
	// vrep runs from the base centre in the direction of the plane normal.
	vSumme(vrep.ap,ebene.n,vrep.ep);
	hilfsEbene.form=false;	
	hilfsEbene.n.copy(zylinder.basisKreis.n);
	hilfsEbene.d=skalarProdukt(hilfsEbene.n,zylinder.basisKreis.m);
	berechnePRForm(hilfsEbene);
	hilfsEbene.ausgabeForm=1;
	// The plane normal is parallel to the axis, so the section is a circle. It counts only if the
	// plane meets the axis within the cylinder height.
	if(vektorenKollinear(ebene.n,zylinder.basisKreis.n)){
		schnittGerade.a.copy(zylinder.basisKreis.m);
		schnittGerade.r.copy(zylinder.basisKreis.n);
		schnittGEbene(schnittGerade,ebene,h,ergebnisHP);
		if(ergebnisHP[0]==0){
			richtungsEinheitsVektor=zylinder.basisKreis.n;
			einheitsVektor(richtungsEinheitsVektor,richtungsEinheitsVektor);
			sMult(zylinder.hoehe,richtungsEinheitsVektor,richtungsEinheitsVektor);
			vSumme(vrep.ap,richtungsEinheitsVektor,vrep.ep);
			if(pLiegtAufStrecke3d(h,vrep)){
				// Keep the colours of kreis, which copying the base circle would overwrite.
				int f = kreis.f;
				int ff = kreis.fuellFarbe; 
				kreis.copy(zylinder.basisKreis);
				kreis.f=f;kreis.fuellFarbe=ff;
				kreis.m.copy(h);
				ergebnis[0]=2;
			}
		}
	}
	else{
		// The plane normal is projected into the base plane to get a direction. The side line
		// through the base circle point in that direction is then intersected with the plane.
		projiziereVRepAufE(vrep,hilfsEbene,erep);
		vDifferenz(erep.ep,erep.ap,h2);
		einheitsVektor(h2,h2);
		sMult(zylinder.basisKreis.r,h2,h2);
		vSumme(zylinder.basisKreis.m,h2,schnittGerade.a);
		schnittGerade.r.copy(zylinder.basisKreis.n);
		schnittGEbene(schnittGerade,ebene,h,ergebnisHP);
		switch(ergebnisHP[0]){
		// A single intersection point h is one end of the major axis. The axis line gives the
		// centre, and the side line turned 90 degrees gives the minor axis.
		case 0:
			h3.copy(h);
			schnittGerade.a.copy(zylinder.basisKreis.m);
			schnittGEbene(schnittGerade,ebene,ellipse.m.p,ergebnisHP);
			vDifferenz(h3,ellipse.m.p,ellipse.ra);
			ellipse.a=vektorLaenge(ellipse.ra);
			vektorProdukt(ellipse.n,ellipse.ra,h2);
			projiziereVAufE(h2,hilfsEbene,h1);
			einheitsVektor(h1,h1);
			sMult(zylinder.basisKreis.r,h1,h1);
			vSumme(zylinder.basisKreis.m,h1,schnittGerade.a);
			schnittGerade.r.copy(zylinder.basisKreis.n);
			schnittGEbene(schnittGerade,ebene,h2,ergebnisHP);
			vDifferenz(h2,ellipse.m.p,ellipse.rb);
			ellipse.b=vektorLaenge(ellipse.rb);
			ergebnis[0]=3;
			return;
		// The side line lies in the plane, so the intersection is that line cut to the cylinder
		// height.
		case 1:
			strecke.breite=2;
			strecke.p1.p.copy(schnittGerade.a);
			einheitsVektor(schnittGerade.r,schnittGerade.r);
			sMult(zylinder.hoehe,schnittGerade.r,schnittGerade.r);
			vSumme(schnittGerade.a,schnittGerade.r,strecke.p2.p);
			ergebnis[0]=5;
			return;
		// The side line is parallel to the plane, so the plane is parallel to the axis. Both the
		// base and the top circle must give two points each, otherwise nothing is reported.
		case 2:
			kreis.copy(zylinder.basisKreis);
			schnittEC(ebene,kreis,h,h1,ergebnisHP);
			if(ergebnisHP[0]!=2)
				return;
			h2.copy(zylinder.basisKreis.n);
			einheitsVektor(h2,h2);
			sMult(zylinder.hoehe,h2,h2);
			vSumme(kreis.m,h2,kreis.m);
			schnittEC(ebene,kreis,h2,h3,ergebnisHP);
			if(ergebnisHP[0]!=2)
				return;
			// Points are appended to pListe, which is not cleared first.
			pListe.add(pListe.size(),new Punkt3d(h));
			pListe.add(pListe.size(),new Punkt3d(h1));
			vDifferenz(h2,h1,h4);
			// The top points are ordered so that each one sits above its base partner. The four
			// points then run around the rectangle instead of crossing it.
			if(vektorenKollinear(kreis.n,h4)){
				pListe.add(pListe.size(),new Punkt3d(h2));
				pListe.add(pListe.size(),new Punkt3d(h3));	
			}
			else{
				pListe.add(pListe.size(),new Punkt3d(h3));
				pListe.add(pListe.size(),new Punkt3d(h2));
			}
			ergebnis[0]=4;
			return;
		default:
			return;
		}
	}
}

// Schnitt von Ebene und Ellipse über die Schnittgerade der Ebene mit der Ellipsenebene.
public static void schnittEEllipse3d(Ebene ebene,Ellipse3d ellipse,int[] ergebnis,Punkt3d schnittPunkt1,Punkt3d schnittPunkt2){
	Ebene ellipsenEbene=new Ebene();
	Gerade3d schnittGerade=new Gerade3d();
	double[] d1=new double[1];
	double[] d2=new double[1];
	int[] ergebnisGE=new int[1];

	setzeE3dNP(ellipse.n,ellipse.m.p,ellipsenEbene);
	switch(schnittEE(ebene,ellipsenEbene,schnittGerade,d1,d2)){
	case 0:
		ergebnis[0]=0;
		break;
	case 1:
		// Result 1 of schnittEE is passed on as 3; results other than 0 to 2 leave ergebnis
		// unchanged.
		ergebnis[0]=3;
		break;
	case 2:
		schnittGEllipse3d(schnittGerade,ellipse,ergebnisGE,schnittPunkt1,schnittPunkt2);
		switch(ergebnisGE[0]){
		case 0:
			ergebnis[0]=0;
			return;
		case 1:
			ergebnis[0]=1;
			return;
		case 2:
			ergebnis[0]=2;
			return;
		default:
			return;
		}
	default:
		break;
	}
}

// berechnet die Normale aus den Richtungsvektoren mit der Länge 'laenge' und daraus d.
public static void updateEbenenNForm(Ebene ebene,double laenge){
	vektorProdukt(ebene.r1,ebene.r2,ebene.n);
	einheitsVektor(ebene.n,ebene.n);
	sMult(laenge,ebene.n,ebene.n);
	ebene.d=skalarProdukt(ebene.a,ebene.n);
}

// gibt die Bezeichnung des Objekttyps von 'o' zurück.
public static String einfacherOTString(Object o){
	String s=SUnbekannt;
	if(o==null)
		return s;
	// Matching is on the exact simple class name. A class with a name not listed, including a
	// subclass, gets SUnbekannt like null.
	String name=o.getClass().getSimpleName();
	if(name.equals("Ks3dRecord"))
		s=SKS;
	else if(name.equals("RatBezier3d"))
		s=SRatBezier3d;
	else if(name.equals("Kreisscheibe"))
		s=SKreisscheibe;
	else if(name.equals("Bezier"))
		s=SBezier;
	else if(name.equals("RatBezier"))
		s=SRatBezier;
	else if(name.equals("Messreihe2d"))
		s=SMessreiheD;
	else if(name.equals("Label"))
		s=STextfeld;
	else if(name.equals("Punkt") || name.equals("Punkt3d") || name.equals("PunktTyp3d"))
		s=SPunkt;
	else if(name.equals("VRTyp3d") || name.equals("VRTyp2d"))
		s=SVektor;
	else if(name.equals("Strecke") || name.equals("Strecke3d"))
		s=SStrecke;
	else if(name.equals("Dreieck"))
		s=SDreieck;
	else if(name.equals("Rechteck"))
		s=SRechteck;
	else if(name.equals("Polygon") || name.equals("Polygon3d"))
		s=SPolygon;
	else if(name.equals("Quadrat"))
		s=SQuadrat;
	else if(name.equals("Kreis") || name.equals("Kreis3d"))
		s=SKreis;
	else if(name.equals("Kreissektor"))
		s=SKreissektor;
	else if(name.equals("Ellipse") || name.equals("Ellipse3d"))
		s=SEllipse;
	else if(name.equals("Ellipsensektor"))
		s=SEllipsensektor;
	else if(name.equals("Parabel3d"))
		s=SParabel;
	else if(name.equals("Hyperbel3d"))
		s=SHyperbel;
	else if(name.equals("Halbgerade"))
		s=SHalbgerade;
	else if(name.equals("Gerade") || name.equals("Gerade3d"))
		s=SGerade;
	else if(name.equals("Winkel") || name.equals("Winkel3d"))
		s=SWinkel;
	else if(name.equals("Kugel"))
		s=SKugel;
	else if(name.equals("KugelPunkt"))
		s=SKugelPunkt;
	else if(name.equals("Ebene"))
		s=SEbene;
	else if(name.equals("Vektor") || name.equals("Vektor3d"))
		s=SVektor;
	else if(name.equals("Pyramide"))
		s=SPyramide;
	else if(name.equals("Quader3d"))
		s=SQuader;
	else if(name.equals("Prisma"))
		s=SPrisma;
	else if(name.equals("Tetraeder"))
		s=STetraeder;
	else if(name.equals("Kegel"))
		s=SKegel;
	else if(name.equals("Zylinder"))
		s=SZylinder;
	else if(name.equals("Torus"))
		s=STorus;
	else if(name.equals("F3dTyp"))
		s=SDFunktion;
	else if(name.equals("F3dParTyp"))
		s=SDFunktionInParameterform;
	else if(name.equals("KeinObjekt"))
		s=SKeinObjekt;
	else if(name.equals("Text3d"))
		s=STextD;
	else if(name.equals("Text2d"))
		s=STextD1;
	else if(name.equals("F2dTyp"))
		s=SDFunktion1;
	else if(name.equals("F2dParTyp"))
		s=SDFunktionInParameterform1;
	else if(name.equals("Nullstelle"))
		s=SNullstellen;
	else if(name.equals("Minimum"))
		s=SMinima;
	else if(name.equals("Maximum"))
		s=SMaxima;
	else if(name.equals("Mandelbrot"))
		s=SMandelbrotmenge;
	else if(name.equals("Julia"))
		s=SJuliamenge;
	return s;
}

public static void invertiereVektor2d(Punkt2d vektor){
	vektor.x=-vektor.x;
	vektor.y=-vektor.y;
}

// setzt 'normale' auf die um 90 Grad gedrehte Einheitsnormale von 'vektor'; für den Nullvektor wird nichts ausgeführt.
public static void einheitsNormale2d(Punkt2d vektor,Punkt2d normale){
	if(parmEq(vektorLaenge(vektor),0.0))
		return;
	// This rotates counterclockwise by 90 degrees: (3,4) becomes (-4,3), normalised to (-0.8,0.6).
	normale.x=-vektor.y;
	normale.y=vektor.x;
	einheitsVektor2d(normale,normale);
}

// gibt den Abstand von 'punkt' zur Kreislinie zurück, 'naechsterPunkt' wird der nächste Punkt auf dem Kreis.
public static double abstandPK2d(Punkt2d punkt,Kreis2d kreis,Punkt2d naechsterPunkt){
	Punkt2d richtung=new Punkt2d();
	double m=abstand2d(punkt,kreis.m.p);
	double d;
	// A point on the circle, within 1e-7, is its own nearest point at distance 0.
	if(absKleinerGleich(m,kreis.r,1.0e-7)){
		naechsterPunkt.copy(punkt);
		d=0.0;
	}
	else{
		// From the centre every circle point is equally far, so the point at +r on the x axis is
		// chosen.
		if(absKleinerGleich(m,0.0,1.0e-7)){
			// Punkt im Mittelpunkt: alle Kreispunkte gleich weit entfernt
			double r=kreis.r;
			naechsterPunkt.copy(kreis.m.p);
			naechsterPunkt.x=kreis.m.p.x+kreis.r;
			return r;
		}
		d=Math.abs(m-kreis.r);
		vDifferenz2d(punkt,kreis.m.p,richtung);
		einheitsVektor2d(richtung,richtung);
		sMult2d(kreis.r,richtung,richtung);
		vSumme2d(kreis.m.p,richtung,naechsterPunkt);
	}
	return d;
}

// Abstand von 'punkt' zur Trägergeraden von 'halbgerade'.
public static double abstandPH2d(Punkt2d punkt,Halbgerade2d halbgerade,Punkt2d lotFusspunkt){
	// This uses the full carrier line, so the foot point may lie behind the start of the ray.
	Gerade2d gerade=new Gerade2d();
	gerade.a.copy(halbgerade.a.p);
	gerade.r.copy(halbgerade.r);
	return abstandPG2d(punkt,gerade,lotFusspunkt);
}

// gibt true zurück, wenn 'punkt' mit Toleranz 'toleranz' auf 'halbgerade' liegt.
public static boolean pLiegtAufH2d(Punkt2d punkt,Halbgerade2d halbgerade,double toleranz){
	Gerade2d gerade=new Gerade2d();
	Punkt2d richtung=new Punkt2d();
	gerade.a.copy(halbgerade.a.p);
	gerade.r.copy(halbgerade.r);
	boolean liegtAuf=pLiegtAufGerade2d(punkt,gerade,toleranz);
	// The start point itself always counts as lying on the ray.
	if(liegtAuf && !punktePraktischGleich2d(punkt,gerade.a)){
		vDifferenz2d(punkt,gerade.a,richtung);
		// Punkt muss in Richtung der Halbgeraden liegen
		if(Math.abs(winkelZwischen2d(richtung,gerade.r))<=0.031415926535897934)
			liegtAuf=true;
		else
			liegtAuf=false;
	}
	return liegtAuf;
}

// Schnitt von Gerade und Halbgerade; ein Schnittpunkt außerhalb der Halbgeraden ergibt 0.
public static int schnittGH2d(Gerade2d gerade,Halbgerade2d halbgerade,Punkt2d schnittPunkt){
	Gerade2d traeger=new Gerade2d();
	traeger.a.copy(halbgerade.a.p);
	traeger.r.copy(halbgerade.r);
	int ergebnis=schnittGG2d(gerade,traeger,schnittPunkt);
	// Only a single intersection point is checked against the ray. Other results of schnittGG2d
	// pass through unchanged.
	if(ergebnis==1 && !pLiegtAufH2d(schnittPunkt,halbgerade,1.0e-7))
		ergebnis=0;
	return ergebnis;
}

    //Schnitt SH2d: Gibt je nach Schnittsituation den Rückgabewert von schnittGG2d zurück.
    //Liegt der Schnittpunkt der Geraden nicht auf Strecke und Halbgerade, wird 0 zurückgegeben.
    public static int schnittSH2d(Strecke2d strecke, Halbgerade2d halbgerade, Punkt2d schnittpunkt) {

        int rL;
        Gerade2d gerade1;
        Gerade2d gerade2;

        gerade1 = new Gerade2d();
        gerade2 = new Gerade2d();
        gerade1.a.copy(halbgerade.a.p);
        gerade1.r.copy(halbgerade.r);

        gerade2.a.copy(strecke.p1.p);
        vDifferenz2d(strecke.p2.p, strecke.p1.p, gerade2.r);
        // Only an intersecting pair (result 1) is tested further. Other results are passed on
        // unchanged.
        rL = schnittGG2d(gerade2, gerade1, schnittpunkt);
        switch (rL) {
            case 1:
                // The line intersection point is rejected if it lies off the half line or off the
                // segment, with tolerance 1e-07.
                if (pLiegtAufH2d(schnittpunkt, halbgerade, 1e-07) == false)
                    rL = 0;

                if (pLiegtAufStrecke2d(schnittpunkt, strecke, 1e-07) == false)
                    rL = 0;
                break;
            case 0:
            case -1:
                break;
        } //switch
        return rL;
    } //schnittSH2d


    //Schnitt HH2d: Gibt je nach Schnittsituation den Rückgabewert von schnittGG2d zurück.
    //Liegt der Schnittpunkt der Geraden nicht auf beiden Halbgeraden, wird 0 zurückgegeben.
    public static int schnittHH2d(Halbgerade2d halbgerade1, Halbgerade2d halbgerade2,
                                  Punkt2d schnittpunkt) {
        int rL;
        Gerade2d gerade1;
        Gerade2d gerade2;

        gerade1 = new Gerade2d();
        gerade2 = new Gerade2d();
        gerade1.a.copy(halbgerade1.a.p);
        gerade1.r.copy(halbgerade1.r);
        gerade2.a.copy(halbgerade2.a.p);
        gerade2.r.copy(halbgerade2.r);
        rL = schnittGG2d(gerade1, gerade2, schnittpunkt);
        switch (rL) {
            case 1:
                // Result 1 is kept only if the point lies on both half lines.
                if ((pLiegtAufH2d(schnittpunkt, halbgerade1, 1e-07)) && (pLiegtAufH2d(schnittpunkt, halbgerade2, 1e-07)))
                    break;
                else
                    rL = 0;
                break;

            case 0:
            case -1:
                break;
        } //switch
        return rL;
    } //schnittHH2d


    //Schnitt SK2d: Gibt die Anzahl der Schnittpunkte von Strecke und Kreis zurück.
    //Liegt nur ein Schnittpunkt auf der Strecke, steht er in schnittpunkt1.
    public static int schnittSK2d(Strecke2d strecke, Kreis2d kreis, Punkt2d schnittpunkt1,
                                  Punkt2d schnittpunkt2) {
        int rL;
        Gerade2d gerade;

        gerade = new Gerade2d();
        gerade.a.copy(strecke.p1.p);
        vDifferenz2d(strecke.p2.p, strecke.p1.p, gerade.r);
        rL = schnittGK2d(gerade, kreis, schnittpunkt1, schnittpunkt2);
        // With no intersection on the full line, the segment test is skipped and the points are
        // left as schnittGK2d wrote them.
        if (rL == 0)
            return rL;
        else {
            boolean liegtAufS1 = pLiegtAufStrecke2d(schnittpunkt1, strecke, 1e-07);
            boolean liegtAufS2 = pLiegtAufStrecke2d(schnittpunkt2, strecke, 1e-07);
            //Fall beide liegen auf der Strecke
            if (liegtAufS1 && liegtAufS2)
                rL = 2;
            else {//Wenn mindestens einer der Punkte auf der S liegt, ist rL =1:
                rL = 0;
                if (liegtAufS1)
                    rL = 1;
                // If only the second point is on the segment, it is copied into schnittpunkt1, so
                // a result of 1 is always read from schnittpunkt1.
                if (liegtAufS2) {
                    rL = 1;
                    schnittpunkt1.copy(schnittpunkt2);
                }
                if ((liegtAufS1 == false) && (liegtAufS2 == false))
                    rL = 0;

            }
        }
        return rL;
    }//schnittSK2d

    //++++++++++++++++++++++++++++++++++++++ abstand Halbgerade-Fläche2d +++++++++++++++++++++++++++

    //abstandHDreieck: Gibt den Abstand Halbgerade-Dreieck zurück,
    //falls der nächste Punkt auf der Halbgerade liegt, ansonsten -1
    //a) in nahpunktGerade wird der nächste Halbgeradenpunkt geliefert
    //b) in nahpunkt wird der nächste Dreieckspunkt geliefert
    public static double abstandHDreieck(Halbgerade2d halbgerade, Dreieck2d dreieck,
                                         Punkt2d nahpunkt, Punkt2d nahpunktGerade) {
        Gerade2d gerade;
        double halbAbstand;

        gerade = new Gerade2d();
        gerade.setzeParameterForm();
        gerade.a.copy(halbgerade.a.p);
        gerade.r.copy(halbgerade.r);
        halbAbstand = abstandGDreieck(gerade, dreieck, nahpunkt, nahpunktGerade);
        // A -1 from the line variant and a nearest point behind the start of the half line both
        // give -1.
        if (halbAbstand < 0)
            return -1;
        // Here nahpunktGerade is the line point, because abstandGDreieck writes the foot point
        // there. The other half-line variants test nahpunkt instead.
        if (pLiegtAufHalbgerade2d(nahpunktGerade, halbgerade, 1e-07) == false)
            return -1;
        return halbAbstand;
    }//abstandHDreieck


    //abstandGDreieck: Gibt den kleinsten Abstand der Dreiecksecken zur Gerade zurück.
    //In nahpunkt steht die nächste Ecke, in nahpunktGerade ihr Lot auf die Gerade.
    public static double abstandGDreieck(Gerade2d gerade, Dreieck2d dreieck, Punkt2d nahpunkt,
                                         Punkt2d nahpunktGerade) {
        double aA, aB, aC, minA;
        Punkt2d lotA, lotB, lotC;

        lotA = new Punkt2d();
        lotB = new Punkt2d();
        lotC = new Punkt2d();
        aA = abstandPG2d(dreieck.a.p, gerade, lotA);
        aB = abstandPG2d(dreieck.b.p, gerade, lotB);
        aC = abstandPG2d(dreieck.c.p, gerade, lotC);
        minA = min3(aA, aB, aC);
        // All three tests run, so on a tie the later corner wins: c over b over a. Exact
        // comparison works because minA is one of the three values.
        if (aA == minA) {
            nahpunkt.copy(dreieck.a.p);
            nahpunktGerade.copy(lotA);
        }
        if (aB == minA) {
            nahpunkt.copy(dreieck.b.p);
            nahpunktGerade.copy(lotB);
        }
        if (aC == minA) {
            nahpunkt.copy(dreieck.c.p);
            nahpunktGerade.copy(lotC);
        }
        return (minA);
    } //abstandGDreick


    //++++++++++++++++++++++++++++++++ abstand Halbgerade-Polygonen +++++++++++++++++++++++++++++++++
    //abstandHPolygon: Gibt den Abstand Halbgerade-Polygon zurück,
    //falls der nächste Punkt auf der Halbgerade liegt, ansonsten -1
    //a) in nahpunkt wird der nächste Halbgeradenpunkt geliefert
    //b) in nahpunktGerade wird die nächste Polygonecke geliefert
    public static double abstandHPolygon(Halbgerade2d halbgerade, PolygonTyp2d polygon,
                                         Punkt2d nahpunkt, Punkt2d nahpunktGerade) {
        Gerade2d gerade;
        double halbAbstand;

        gerade = new Gerade2d();
        gerade.setzeParameterForm();
        gerade.a.copy(halbgerade.a.p);
        gerade.r.copy(halbgerade.r);
        halbAbstand = abstandGPolygon(gerade, polygon, nahpunkt, nahpunktGerade);
        if (halbAbstand < 0)
            return -1;
        if (pLiegtAufHalbgerade2d(nahpunkt, halbgerade, 1e-07) == false)
            return -1;
        return halbAbstand;
    }//abstandHPolygon


    //abstandGPolygon: Gibt den Abstand Gerade Polygon zurück. Existiert ein Schnittpunkt zwischen der Gerade und
    //dem Polygon, so wird -1 zurückgegeben
    public static double abstandGPolygon(Gerade2d gerade, PolygonTyp2d polygon, Punkt2d nahpunkt,
                                         Punkt2d nahpunktGerade) {

        Vector<Punkt2d> sP;
        Punkt2d aktuellerNahpunktGerade;
        double aktuellerAbstand, minAbstand;
        int anzahlPolyEck, imin;

        sP = new Vector<>();
        schnittGPoly2d(gerade, polygon, sP);
        minAbstand = -1;
        //Schnittpunkt in S
        if (sP.size() > 0)
            return -1;
        aktuellerNahpunktGerade = new Punkt2d();
        //minimalen Abstand merken
        anzahlPolyEck = polygon.kopf.size();
        // With an empty corner list the loop does not run, -1 is returned and the outputs stay
        // unchanged. On ties the first corner is kept because the test is strict.
        imin = -1;
        for (int i = 0; i < anzahlPolyEck; i++) {
            aktuellerAbstand = abstandPG2d(polygon.kopf.get(i).p, gerade, aktuellerNahpunktGerade);
            if (i == 0) {
                nahpunkt.copy(aktuellerNahpunktGerade);
                minAbstand = aktuellerAbstand;
                imin = 0;
            } else if (aktuellerAbstand < minAbstand) {
                nahpunkt.copy(aktuellerNahpunktGerade);
                imin = i;
                minAbstand = aktuellerAbstand;
            }
            nahpunktGerade.copy(polygon.kopf.get(imin).p);

        } //for
        return minAbstand;
    }//abstandGPolygon

    //++++++++++++++++++++++++++++++++ abstand Halbgerade-Rechtecken +++++++++++++++++++++++++++++++++

    //abstandHRechteck: Gibt den Abstand des Rechtecks zur Halbgerade zurück,
    //falls der nächste Punkt auf der Halbgerade liegt, ansonsten -1
    //a) in nahpunkt wird der nächste Halbgeradenpunkt geliefert
    //b) in nahpunktGerade wird die nächste Rechteckecke geliefert
    public static double abstandHRechteck(Halbgerade2d halbgerade, PolyRechteck2d rechteck, Punkt2d nahpunkt,
                                          Punkt2d nahpunktGerade) {
        Gerade2d gerade;
        double halbAbstand;

        gerade = new Gerade2d();
        gerade.setzeParameterForm();
        gerade.a.copy(halbgerade.a.p);
        gerade.r.copy(halbgerade.r);
        halbAbstand = abstandGRechteck(gerade, rechteck, nahpunkt, nahpunktGerade);
        if (halbAbstand < 0)
            return -1;
        if (pLiegtAufHalbgerade2d(nahpunkt, halbgerade, 1e-07) == false)
            return -1;
        return halbAbstand;
    }//abstandHRechteck


    // abstandGRechteck: Gibt den Abstand Gerade Rechteck zurück. Existiert ein Schnittpunkt zwischen der Gerade und
    //dem Rechteck, so wird -1 zurückgegeben
    public static double abstandGRechteck(Gerade2d gerade, PolyRechteck2d rechteck, Punkt2d nahpunkt,
                                          Punkt2d nahpunktGerade) {
        Vector<Punkt2d> sP;
        Punkt2d aktuellerNahpunktGerade;
        double aktuellerAbstand, minAbstand;
        int anzahlRechteckEck, imin;

        sP = new Vector<>();
        schnittGPoly2d(gerade, rechteck, sP);
        minAbstand = -1;
        if (sP.size() > 0) //Schnittpunkt in S
            return -1;
        aktuellerNahpunktGerade = new Punkt2d();
        anzahlRechteckEck = rechteck.kopf.size(); //minimalen Abstand merken
        imin = -1;
        for (int i = 0; i < anzahlRechteckEck; i++) {
            aktuellerAbstand = abstandPG2d(rechteck.kopf.get(i).p, gerade, aktuellerNahpunktGerade);
            if (i == 0) {
                nahpunkt.copy(aktuellerNahpunktGerade);
                minAbstand = aktuellerAbstand;
                imin = 0;
            } else if (aktuellerAbstand < minAbstand) {
                nahpunkt.copy(aktuellerNahpunktGerade);
                imin = i;
                minAbstand = aktuellerAbstand;
            }
            nahpunktGerade.copy(rechteck.kopf.get(imin).p);

        } //for
        return minAbstand;
    }//abstandGRechteck

    //+++++++++++++++++++++++++++++++++++++++ abstand Punkt Fläche3d +++++++++++++++++++++++++++++++

    // Berechnet den Abstand eines Punktes vom Dreieck im dreidimensionalen Raum
    //    abstandPDreieck(punkt, ecke1, ecke2, ecke3, lot): Liefert den Abstand punkt <-> Dreieck
    //    als double zurück. Liegen die Ecken auf einer Linie: -1
    //    a) Liegt das Lot auf die Ebene des Dreiecks im Dreieck, ist dessen Länge der Abstand
    //    b) wenn nein, wird der Abstand zu allen Seiten ermittelt und das Minimum
    //    genommen
    //    c) in lot wird der nächste Punkt des Dreiecks geliefert
    public static double abstandPDreieck(Punkt3d punkt, Punkt3d ecke1, Punkt3d ecke2, Punkt3d ecke3,
                                         Punkt3d lot) {
        Ebene ebene;
        Strecke3d strecke;
        Punkt3d RS2, RS3;
        Punkt3d lotA, lotB, lotC;
        double abstandP, abstandA, abstandB, abstandC;

        // Collinear corners define no plane, so -1 is returned before the plane is built.
        if (aufEinerLinie(ecke1, ecke2, ecke3))
            return -1;

        RS2 = new Punkt3d();
        RS3 = new Punkt3d();
        lotA = new Punkt3d();
        lotB = new Punkt3d();
        lotC = new Punkt3d();
        ebene = new Ebene(ecke1, ecke2, ecke3);
        strecke = new Strecke3d();
        // Edge vectors from ecke1, which pImDreieck needs to decide whether the foot point is
        // inside.
        vDifferenz(ecke2, ecke1, RS2);
        vDifferenz(ecke3, ecke1, RS3);
        abstandP = abstandPE(punkt, ebene, lot);
        if (pImDreieck(lot, ecke1, RS2, RS3))
            lot.copy(lot);
        else {
            // The segment object is reused for the edges ecke1-ecke2, ecke1-ecke3 and ecke2-ecke3.
            // Each edge reports its own closest point.
            strecke.p1.p.copy(ecke1);
            strecke.p2.p.copy(ecke2);
            abstandA = abstandPStrecke(punkt, strecke, lotA);
            strecke.p2.p.copy(ecke3);
            abstandB = abstandPStrecke(punkt, strecke, lotB);
            strecke.p1.p.copy(ecke2);
            strecke.p2.p.copy(ecke3);
            abstandC = abstandPStrecke(punkt, strecke, lotC);
            abstandP = min3(abstandA, abstandB, abstandC);
            // Tolerant comparison. If several edges match, the last one sets lot.
            if (parmEq(abstandP, abstandA))
                lot.copy(lotA);
            if (parmEq(abstandP, abstandB))
                lot.copy(lotB);
            if (parmEq(abstandP, abstandC))
                lot.copy(lotC);
        }
        return abstandP;
    }//abstandPDreieck

    //  Abstand PDreieck2d

    //    abstandPDreieck(punkt, dreieck, nahpunkt): Liefert den Abstand punkt <-> Dreieck
    //    als double zurück.
    //    a) zunächst wird der minimale Abstand zu den Ecken des Dreiecks ermittelt
    //    b) liegt das Lot des Punktes auf eine Seite in der Seite und ist es kürzer, gilt seine Länge
    //    In nahpunkt wird der nächste Punkt des Dreiecks geliefert.
    public static double abstandPDreieck(Punkt2d punkt, Dreieck2d dreieck, Punkt2d nahpunkt) {

        Strecke2d strecke;
        Punkt2d lot;
        double aA, aB, aC, rL, minA;

        lot = new Punkt2d();
        strecke = new Strecke2d();
        aA = abstand2d(punkt, dreieck.a.p);
        aB = abstand2d(punkt, dreieck.b.p);
        aC = abstand2d(punkt, dreieck.c.p);
        minA = min3(aA, aB, aC);
        if (aA == minA)
            nahpunkt.copy(dreieck.a.p);
        if (aB == minA)
            nahpunkt.copy(dreieck.b.p);
        if (aC == minA)
            nahpunkt.copy(dreieck.c.p);

        // The foot point on a side only counts if it lies on that side and is closer than the best
        // corner. lot and strecke are reused for each side.
        strecke.p1.p.copy(dreieck.a.p);
        strecke.p2.p.copy(dreieck.b.p);
        rL = abstandPS2d(punkt, strecke, lot);
        if ((pLiegtAufStrecke2d(lot, strecke, 1e-07)) && (rL < minA)) {
            minA = rL;
            nahpunkt.copy(lot);
        }

        strecke.p1.p.copy(dreieck.b.p);
        strecke.p2.p.copy(dreieck.c.p);
        rL = abstandPS2d(punkt, strecke, lot);
        if ((pLiegtAufStrecke2d(lot, strecke, 1e-07)) && (rL < minA)) {
            minA = rL;
            nahpunkt.copy(lot);
        }

        strecke.p1.p.copy(dreieck.c.p);
        strecke.p2.p.copy(dreieck.a.p);
        rL = abstandPS2d(punkt, strecke, lot);
        if ((pLiegtAufStrecke2d(lot, strecke, 1e-07)) && (rL < minA)) {
            minA = rL;
            nahpunkt.copy(lot);
        }

        return minA;
    } //abstandPDreieck


    //++++++++++++++++++++++++++++++++ abstand Halbgerade-Ellipsen +++++++++++++++++++++++++++++++++

    //abstandHEllipse: Gibt den Abstand der Ellipse zur Halbgerade zurück,
    //falls der nächste Punkt auf der Halbgerade liegt, ansonsten -1
    //a) in nahpunkt wird der nächste Halbgeradenpunkt geliefert
    //b) in nahpunktGerade wird der nächste Ellipsenpunkt geliefert
    public static double abstandHEllipse(Halbgerade2d halbgerade, Ellipse2d ellipse, Punkt2d nahpunkt,
                                         Punkt2d nahpunktGerade) {
        Gerade2d gerade;
        double halbAbstand;

        gerade = new Gerade2d();
        gerade.setzeParameterForm();
        gerade.a.copy(halbgerade.a.p);
        gerade.r.copy(halbgerade.r);
        halbAbstand = abstandGEllipse(gerade, ellipse, nahpunkt, nahpunktGerade);
        if (halbAbstand < 0)
            return -1;
        if (pLiegtAufHalbgerade2d(nahpunkt, halbgerade, 1e-07) == false)
            return -1;
        return halbAbstand;
    } //abstandHEllipse

    // abstandGEllipse: Gibt den Abstand Gerade Ellipse zurück. Existiert ein Schnittpunkt zwischen der Gerade und
    //der Ellipse, so wird -1 zurückgegeben
    public static double abstandGEllipse(Gerade2d gerade, Ellipse2d ellipse, Punkt2d nahpunkt,
                                         Punkt2d nahpunktGerade) {

        Punkt2d P1, P2;
        Punkt2d lot1, lot2;
        Gerade2d g;
        Matrix drehMatrix;
        int[] sM;
        double hAbstand, hAbstand1, hAbstand2, x1, y1, x2, y2, m;

        P1 = new Punkt2d();
        P2 = new Punkt2d();
        lot1 = new Punkt2d();
        lot2 = new Punkt2d();
        sM = new int[1];
        schnittGEllipse2d(gerade, ellipse, sM, P1, P2);
        // Any intersection ends the search with -1 before the outputs are written.
        if (sM[0] != 0)
            return -1;

        g = new Gerade2d();
        g.copy(gerade);
        // The ellipse is brought to the origin with its axes on x and y. The line is shifted by
        // the centre first and rotated afterwards, because the rotation is about (0,0).
        drehMatrix = holeDrehMatrix(0, 0, -ellipse.drehWinkel);

        // Verschiebung
        vDifferenz2d(g.a, ellipse.m.p, g.a);

        // Drehung
        MatAbb2d(drehMatrix, g.r, g.r);
        MatAbb2d(drehMatrix, g.a, g.a);

        //Abstandsbestimmung
        if (parmZero(g.r.x)) {
            hAbstand = g.a.x - ellipse.a;
            if (hAbstand >= 0) {
                nahpunktGerade.x = ellipse.a;
                nahpunktGerade.y = 0;
                nahpunkt.x = g.a.x;
                nahpunkt.y = 0;
            } else {
                nahpunktGerade.x = -ellipse.a;
                nahpunktGerade.y = 0;
                nahpunkt.x = g.a.x;
                nahpunkt.y = 0;
                hAbstand = -ellipse.a - g.a.x;

            }
        } else {
            m = g.r.y / g.r.x;
            // Tangent points of the axis-aligned ellipse for slope m: x = ±a²m / sqrt(a²m² + b²),
            // rewritten in b/a. Example: a=2, b=1, m=1 gives x1 = 4/sqrt(5) ≈ 1.789 and y1 ≈
            // 0.447.
            x1 = (ellipse.b * m) / Math.sqrt(sqr(sqr(ellipse.b / ellipse.a)) + sqr((ellipse.b * m) / ellipse.a));
            x2 = -x1;
            y1 = ellipse.b * Math.sqrt(1 - sqr(x1 / ellipse.a));
            y2 = ellipse.b * Math.sqrt(1 - sqr(x2 / ellipse.a));

            // Punkt1
            P1.setP(x1, y1);
            P2.setP(x1, -y1);
            hAbstand1 = abstandPG2d(P1, g, lot1);
            hAbstand2 = abstandPG2d(P2, g, lot2);
            if (hAbstand1 <= hAbstand2) {
                nahpunktGerade.copy(P1);
                nahpunkt.copy(lot1);
                hAbstand = hAbstand1;
            } else {
                nahpunktGerade.copy(P2);
                nahpunkt.copy(lot2);
                hAbstand = hAbstand2;
            }
            // Punkt2
            P1.setP(x2, y2);
            P2.setP(x2, -y2);
            hAbstand1 = abstandPG2d(P1, g, lot1);
            if (hAbstand1 < hAbstand) {
                nahpunktGerade.copy(P1);
                nahpunkt.copy(lot1);
                hAbstand = hAbstand1;
            }
            hAbstand1 = abstandPG2d(P2, g, lot2);
            if (hAbstand1 < hAbstand) {
                nahpunktGerade.copy(P2);
                nahpunkt.copy(lot2);
                hAbstand = hAbstand1;
            }

        }

        // Rücktransformation
        drehMatrix = holeDrehMatrix(0, 0, ellipse.drehWinkel);
        MatAbb2d(drehMatrix, nahpunktGerade, nahpunktGerade);
        nahpunktGerade.add(ellipse.m.p);
        MatAbb2d(drehMatrix, nahpunkt, nahpunkt);
        nahpunkt.add(ellipse.m.p);
        return hAbstand;
    }//abstandGEllipse

    // Liefert für den Winkel phi (Bogenmaß) den Quadranten 1 bis 4, in welchem er liegt, bei negativem Winkel 0
    public static int quadrant(double phi) {
        // auf einen Winkel bis 2*PI zurückführen
        while (phi > 6.283185307179586)
            phi -= 6.283185307179586;
        if (parmEq(phi, 6.283185307179586))
            phi = 0;
        if (0 <= phi && phi < 1.5707963267948966)
            return 1;
        if (1.5707963267948966 <= phi && phi < 3.141592653589793)
            return 2;
        if (3.141592653589793 <= phi && phi < 4.71238898038469)
            return 3;
        if (4.71238898038469 <= phi && phi < 6.283185307179586)
            return 4;
        return 0;
    }//quadrant

    /*-----------------------------------------------------------------------------------*/
    /* abstandPEllipse:                                                                  */
    /* Abstand Punkt Ellipse im 3d-Raum.                                                 
     
       a) Lot auf der Ebene, in der die Ellipse liegt
       b) Startwinkel ist der Anfang des Quadranten, in dem das Lot liegt
       c) Von dort aus wird der Winkel schrittweise verändert, bis die Schrittweite
       klein genug ist -> Abstandsbestimmung abgeschlossen
       d) falls das Lot auf einer Achse der Ellipse liegt, wird der Ellipsenpunkt in
       dieser Richtung direkt bestimmt

                                                                                              */
    /*-----------------------------------------------------------------------------------*/

    public static void abstandPEllipse(Punkt3d punkt, Ellipse3d ellipse, Punkt3d nahpunkt, double[] abstand) {

        // Stays -1 when the ellipse is null, so callers must check for a negative result.
        abstand[0] = -1;
        if (ellipse == null) return;
        Ebene ebene;
        Ellipse3d elli;
        Punkt3d rA;
        double hAbstand, hAbstand2, phi2, phi;
        Punkt3d lotEbene;
        int quandrant;

        elli = new Ellipse3d();
        rA = new Punkt3d();
        elli.copy(ellipse);
        // Prüfe Lage der Ellipse
        if (ellipse.a < ellipse.b) {
            rA.copy(elli.ra);
            rA.sMult(-1);
            elli.ra.copy(elli.rb);
            elli.rb.copy(rA);
            hAbstand = elli.a;
            elli.a = elli.b;
            elli.b = hAbstand;
        }
        ebene = new Ebene();
        ebene.a.copy(elli.m.p);
        ebene.n.copy(elli.n);
        berechneR1R2AusN(elli.n, ebene.r1, ebene.r2);
        lotEbene = new Punkt3d();
        rA = new Punkt3d();
        hAbstand = abstandPE(punkt, ebene, lotEbene);

        vDifferenz(lotEbene, ebene.a, rA);
        // Angle of the foot point measured from ra about the normal n. It picks the quadrant and
        // the radius.
        phi = winkelZwischen(elli.ra, rA, elli.n);
        hAbstand = elli.rVonPhi(phi);

        // If the foot lies on an axis direction, the nearest ellipse point lies along rA at the
        // radius for that angle, so no iteration is needed.
        if (parmEq(phi, 1.5707963267948966) || parmEq(phi, 3.141592653589793) || parmEq(phi, 4.71238898038469) || parmEq(phi, 6.283185307179586)) {
            rA.einheitsVektor();
            rA.sMult(hAbstand);
            vSumme(ebene.a, rA, nahpunkt);
            hAbstand = abstand(punkt, nahpunkt);
            abstand[0] = hAbstand;
            return;
        }

        // Quadranten von phi bestimmen
        quandrant = quadrant(phi);
        phi2 = 0;
        // A negative phi gives quadrant 0, and the search then starts at angle 0.
        switch (quandrant) {
            case 1:
                phi2 = 0;
                break;
            case 2:
                phi2 = 1.5707963267948966;
                break;
            case 3:
                phi2 = 3.141592653589793;
                break;
            case 4:
                phi2 = 4.71238898038469;
                break;
        }

        // I. Iterationsschritt
        double diff = 0.17453292519943295;
        elli.berechneP(phi2, nahpunkt);
        // Seeds the comparison value so the first loop pass does not reverse the step.
        hAbstand2 = abstand(punkt, nahpunkt);

        // A step that makes the distance grow is reversed and cut to a fifth: 10°, -2°, 0.4°, and
        // so on. Starting from π/18, seven reversals bring |diff| below 1e-5 and end the loop.
        while (Math.abs(diff) >= 0.00001) {
            elli.berechneP(phi2, nahpunkt);
            hAbstand = abstand(punkt, nahpunkt);
            if (hAbstand > hAbstand2)
                diff /= -5;
            phi2 = phi2 + diff;
            hAbstand2 = hAbstand;
        }

        // hAbstand is the distance at the last evaluated angle, taken before the final step was
        // added to phi2, so it agrees with nahpunkt.
        abstand[0] = hAbstand;
        return;
    }// abstandPEllipse

/*
 * Diese Klasse sammelt mathematische Grundstrukturen und Berechnungsroutinen in 
 * zwei Dimensionen.
 * 2D Geometrische Mathematik
 * statischer Anteil
 * Klasse: KHMath
 */
	//
	// Ellipse
	//
	
	/**
	 * abstandPEllipse
	 * Berechnen des Abstands zwischen einer Ellipse und einem beliebigen Punkt in der Ebene
	 * 
	 * mit Hilfe des Mittelpunktsatzes kann eine Ellipsengleichung Aufgestellt werden
	 * (x/a)^2 + (y/b)^2 = 1
	 * In Parameterform sieht diese Gleichung wie folgt aus
	 * x(t) = a cos ( t )
	 * y(t) = b sin ( t )
	 * 
	 * Herrangehensweise:
	 * zu berechnen ist der Abstand des Punktes Q zu einem Punkt P auf der Ellipse.
	 *      D = ( P - Q ) * ( P - Q )
	 *      d D(Teta)/dTeta = 0
	 * Die Extremstellen ergeben sich als Nullstellen eines Polynoms 4-ter Ordnung.
	 * Rueckgabe: Abstand oder -1.0, wenn kein Abstand bestimmt wurde
	 */ 
	public static double abstandPEllipse ( final Punkt2d p, final Ellipse2d ellipse, Punkt2d lot ) {
		double dekompliziert; 
		double a = ellipse.a;
		double b = ellipse.b;

		// ans Problem orientieren / ausrichten
		// zuerst verschieben, danach drehen
		Punkt2d pRel = new Punkt2d (); 
		Punkt2d kandidat1 = new Punkt2d();
		Punkt2d kandidat2 = new Punkt2d();
		
		// Move p into the ellipse's own frame by subtracting the centre first and then rotating by
		// -drehWinkel, so the ellipse lies axis-aligned at the origin.
		vDifferenz2d(p, ellipse.m.p, pRel );
		MatAbb2d(holeDrehMatrix(0.0, 0.0, -ellipse.drehWinkel), pRel, pRel);
		// On the major axis outside the ellipse the foot is the vertex (+a, 0) or (-a, 0), and the
		// distance is that to this vertex.
		if (parmZero(pRel.y) && (Math.abs(pRel.x) >= ellipse.a)) {
			if (pRel.x >= ellipse.a) {
				lot.x = + ellipse.a;
				lot.y = 0.0;
				dekompliziert= pRel.x - ellipse.a;
			} else {
				lot.x = -1 * ellipse.a;
				lot.y = 0.0;
				dekompliziert= -ellipse.a - pRel.x;
			}
		} else {
		dekompliziert = -1.0;
		// dabei kommt ein Polynom 4-ter Ordnung heraus:
		F2dTyp kubTyp = new F2dTyp(); 
		TeilF2dTyp tfMyTyp; // zunaechst ein Zuweiser ...
		tfMyTyp = kubTyp.fkt;

		// The quartic is passed as text, so each coefficient is rounded by r_Format to r_NKomma +
		// 4 decimals in a field of r_NKomma + 16. With the default 4 that is 8 decimals and width
		// 20, so changing r_NKomma changes the precision of the roots.
		tfMyTyp.term = "x^4*(" +
			r_Format ( -1 * sqr ( 1/a - a / sqr ( b ) ), r_NKomma + 16,  r_NKomma + 4, false ) + ")+x^3*(" + 
			r_Format ( pRel.x * -2 / ( sqr ( b )) * ( 1 - sqr ( a / b )), r_NKomma + 16,  r_NKomma + 4, false ) + ")+x^2*(" + 
			r_Format ( (sqr ( 1 - sqr ( a/b ) ) - sqr( pRel.x  * a / b) / sqr(b) - sqr ( pRel.y / b )) , r_NKomma + 16,  r_NKomma + 4, false ) + ")+" +
			"x*(" + r_Format ( 2.0 * a * a * pRel.x / sqr ( b ) * ( 1 - sqr ( a / b )) , r_NKomma + 16,  r_NKomma + 4, false ) + ")+(" +
			r_Format ( a*a*a*a*pRel.x*pRel.x / (b*b*b*b), r_NKomma + 16,  r_NKomma + 4, false ) + ")";
		kubTyp.erzeugeBaum ( );
		// nullstellen 
		Intervall1d iv1d = new Intervall1d ( );

		// die Nullstellen werden im Intervall [-max(a,b), +max(a,b)] gesucht
		iv1d.l = - Math.max ( a , b );
		iv1d.r = + Math.max ( a , b );
		P2dListenTyp p2List = kubTyp.berechneNullstellen ( iv1d );
		
		if ( p2List != null ) {
			// A value of -1.0 marks that there is no candidate yet. After the first root it holds
			// the smallest distance seen, and lot holds the matching point in ellipse coordinates.
			for ( dekompliziert = -1.0; p2List != null; p2List = p2List.nach ) {
				// zu jeder Nullstelle x gibt es zwei Kandidaten auf der Ellipse
				// (oberer und unterer y-Wert)
				double x = p2List.p.x;
				//   x^2 / a^2 + y^2 / b^2 = 1
				//   y^2/b^2 = 1 - x^2/a^2
				//   y = SQRT(b^2 * ( 1 - x^2/a^2))
				//   y = b * SQRT(1-x^2/a^2)
				//   der obere y Wert lautet +SQRT
				//   der untere y Wert lautet -SQRT
				// dann die Abstandsuntersuchung
				x = x / a;
				kandidat1.x = p2List.p.x;
				kandidat1.y = -1 * b * Math.sqrt ( 1 - sqr( x ));
				kandidat2.x = p2List.p.x;
				kandidat2.y =  Math.sqrt ( 1 - sqr( x )) * b;
				double abst1 = abstand2d ( pRel, kandidat1 ); // Beziehen auf Ellipsen-Koordinaten
				double abst2 = abstand2d ( pRel, kandidat2 ); // Beziehen auf Ellipsen-Koordinaten
				// On equal distances the lower point is kept, and a later root replaces the result
				// only when it is strictly closer.
				if ( abst1 <= abst2 ) {
					if ( dekompliziert >= 0 ) {
						if ( abst1 < dekompliziert ) {
							lot.copy ( kandidat1 );
							dekompliziert = abst1;
						}	
					} else {
						lot.copy ( kandidat1 );
						dekompliziert = abst1;
					}
				} else {
					if ( dekompliziert >= 0 ) {
						if ( abst2 < dekompliziert ) {
							lot.copy ( kandidat2 );
							dekompliziert = abst2;
						}	
					} else {
						lot.copy ( kandidat2 );
						dekompliziert = abst2;
					}
				}
				
				
			}	
		} 
	}
		// Undo the alignment in reverse order by rotating back by +drehWinkel and then shifting by
		// the centre, so lot is returned in the caller's coordinates.
		MatAbb2d(holeDrehMatrix(0.0, 0.0, ellipse.drehWinkel), lot, lot);
		lot.add( ellipse.m.p );
		return dekompliziert;
}
	
	
	
	
	//
	// Polygon
	//
	
	public static double abstandPPolygon ( final Punkt2d p, final PolygonTyp2d polygon, Punkt2d lot ) {
			
			// 1.Schritt Berechnen des Abstands zum jewilligen Punkt
			Strecke2d strecke = new Strecke2d ( );
			Punkt2d test = new Punkt2d ( );
			// kopf needs at least one vertex, because with none nah stays -1 and get(-1) throws.
			int z = polygon.kopf.size( );
			double[] abs = new double[z];
			double dekompliziert = -1.0;
			int nah = -1;
			for (int k = 0; k < z; ++k ) {
				abs[k] = abstand2d ( p, polygon.kopf.get(k).p );
				if ( k == 0 ) {
					dekompliziert = abs[0];
					nah = 0;
				} else if ( abs[k] < dekompliziert ) {
					dekompliziert = abs[k];
					nah = k;
				}
			}
			lot.copy( polygon.kopf.get(nah).p );
			
			// 2.Schritt Berechnen der Abstaende zu den Szhnitten / Senkrechten (bestes Ergebnis) 
			for ( int k = 0; k < z; ++k ) {
				strecke.p1.p.copy( polygon.kopf.get(k).p );
				// Edge k runs from vertex k to k+1, and the last edge closes back to vertex 0, so
				// z vertices give z edges.
				if ((k) < (z-1)) strecke.p2.p.copy( polygon.kopf.get(k+1).p ); 
				else strecke.p2.p.copy( polygon.kopf.get(0).p );
				double lk = abstandPS2d ( p, strecke , test );
				// A perpendicular foot counts only if it lies on the edge within 1e-7. Otherwise
				// the nearest vertex from step 1 stands.
				if (pLiegtAufStrecke2d(test, strecke , 1e-7) ) {
					if ( lk < dekompliziert ) {
						lot.copy(test);
						dekompliziert = lk;
					}
				}
			}
			return dekompliziert;
	}
	
	
	
	//
	// Rechteck
	//
	
	public static double abstandPRechteck ( final Punkt2d p, final PolyRechteck2d rechteck, Punkt2d lot ) {
		
		// Schritt 1
		// Berechnen des Abstands zum nächsten Punkt
		Strecke2d strecke = new Strecke2d ( );
		Punkt2d test = new Punkt2d ( );
		double[] p12 = {0,0,0,0};
		
		// Expects at least four vertices in kopf, taken in order as corners 0-1-2-3.
		p12[0] = abstand2d ( p, rechteck.kopf.get(0).p );
		p12[1] = abstand2d ( p, rechteck.kopf.get(1).p );
		p12[2] = abstand2d ( p, rechteck.kopf.get(2).p );
		p12[3] = abstand2d ( p, rechteck.kopf.get(3).p ); 
		
		double dekompliziert = min4 ( p12[0], p12[1], p12[2] , p12[3]);
		// On ties the last matching corner wins, because each later check overwrites lot.
		if (p12[0] == dekompliziert ) {
			lot.copy( rechteck.kopf.get(0).p );
		}		
		if (p12[1] == dekompliziert ) {
			lot.copy( rechteck.kopf.get(1).p ); 
		}		
		if (p12[2] == dekompliziert ) {
			lot.copy( rechteck.kopf.get(2).p );
		}		
		if (p12[3] == dekompliziert ) {
			lot.copy( rechteck.kopf.get(3).p );
		}		
		strecke.p1.p.copy( rechteck.kopf.get(0).p );
		strecke.p2.p.copy( rechteck.kopf.get(1).p );
		double lk = abstandPS2d ( p, strecke , test );
		if (pLiegtAufStrecke2d(test, strecke , 1e-7) ) {
			if ( lk < dekompliziert ) {
				lot.copy(test);
				dekompliziert = lk;
			}
		}
		strecke.p1.p.copy( rechteck.kopf.get(1).p );
		strecke.p2.p.copy( rechteck.kopf.get(2).p );
		lk = abstandPS2d ( p, strecke , test );
		if (pLiegtAufStrecke2d(test, strecke , 1e-7) ) {
			if ( lk < dekompliziert ) {
				lot.copy(test);
				dekompliziert = lk;
			}
		}
		strecke.p1.p.copy( rechteck.kopf.get(2).p );
		strecke.p2.p.copy( rechteck.kopf.get(3).p );
		lk = abstandPS2d ( p, strecke , test );
		if (pLiegtAufStrecke2d(test, strecke , 1e-7) ) {
			if ( lk < dekompliziert ) {
				lot.copy(test);
				dekompliziert = lk;
			}
		}
		strecke.p1.p.copy( rechteck.kopf.get(3).p );
		strecke.p2.p.copy( rechteck.kopf.get(0).p );
		lk = abstandPS2d ( p, strecke , test );
		if (pLiegtAufStrecke2d(test, strecke , 1e-7) ) {
			if ( lk < dekompliziert ) {
				lot.copy(test);
				dekompliziert = lk;
			}
		}
	return dekompliziert;
}
	
	
	
	//
	// GK2d
	//
	
	/** 
	 * Abstand der Gerade zum Kreis
	 * Schritt 1: Berechnen des Lotes des Mittelpunktes des Kreises auf die 
	 *            Gerade ( pnt2d )
	 * Schritt 2: Wenn L < R ( Kreisradius ): Schnitt, Rueckgabe -1.0
	 * Schritt 3: - sonst Richtungsvektor von M zum Lotfusspunkt
	 *            - Normieren dieses Richtungsvektors
	 *            - mit R skalieren
	 *            - Punkt ( lot ) bildet Summe aus M und diesem Vektor
	 */
	public static double abstandGK2d (final Gerade2d g, final Kreis2d k, Punkt2d pnt2d, Punkt2d lot ) {
		double dekompliziert = 0.0;

		// pnt2d receives the foot of the perpendicular from the centre. The return value is this
		// centre distance, not the gap to the circle. For centre (0,0), r = 1 and the line y = 3
		// it returns 3, with pnt2d (0,3) and lot (0,1).
		dekompliziert = abstandPG2d ( k.m.p, g, pnt2d );
		
		// If the centre distance is below r, lot is left untouched and -1.0 is returned.
		if ( parmGE ( dekompliziert, k.r ) ) {
			// nun zu dem Punkt zurückgehen / hin gehen
			Punkt2d v = new Punkt2d ( );
			vDifferenz2d(pnt2d, k.m.p, v);
			v.einheitsVektor( );
			v.sMult( k.r );
			vSumme2d(k.m.p, v, lot);
			return dekompliziert; 
		} else {
			return -1.0;
		}
	}
	
	/** 
	 * Abstand der Halbgerade zum Kreis nähestes Lot
	 * Schritt 1: Berechnen des Lotes des Mittelpunktes des Kreises auf die 
	 *            Halbgerade ( pnt2d )
	 * Schritt 2: Wenn L < R ( Kreisradius ): Schnitt, Rueckgabe -1.0
	 * Schritt 3: Wenn der Lotfusspunkt nicht auf der Halbgerade liegt,
	 *            dann Rueckgabe -1.0
	 * Schritt 4: - sonst Richtungsvektor von M zum Lotfusspunkt
	 *            - Normieren dieses Richtungsvektors
	 *            - mit R skalieren
	 *            - Punkt ( lot ) bildet Summe aus M und diesem Vektor
	 * Kopie der Funktion fuer Halbgeraden
	 */
	public static double abstandHK2d (final Halbgerade2d hg, final Kreis2d k, Punkt2d pnt2d, Punkt2d lot ) {
		double dekompliziert = 0.0;

		dekompliziert = abstandPH2d ( k.m.p, hg, pnt2d );
		
		if ( parmGE ( dekompliziert, k.r ) ) {
			// The foot must lie on the half-line, so a foot behind its start gives -1.0.
			if ( pLiegtAufHalbgerade2d( pnt2d, hg, 1e-7 ) ) {
				// nun zu dem Punkt zurückgehen / hin gehen
				Punkt2d v = new Punkt2d ( );
				vDifferenz2d(pnt2d, k.m.p, v);
				v.einheitsVektor( );
				v.sMult( k.r );
				vSumme2d(k.m.p, v, lot);
				return dekompliziert; 
			} else {
				return -1.0;
			}
		} else {
			return -1.0;
		}
	}
	
	
	/**
	 * Returns how many points line g shares with circle k (0, 1 or 2) and writes them into pkt1
	 * and pkt2.
	 */
	public static int schnittGK2d(final Gerade2d g, final Kreis2d k, Punkt2d pkt1, Punkt2d pkt2 ) {
		Punkt2d lotFuss = new Punkt2d ( );
		Punkt2d tfEVekt2d = new Punkt2d ( );
		Punkt2d v1 = new Punkt2d ( );
		double dekompliziert = abstandPG2d(k.m.p, g, lotFuss );
		
		if ( parmLE ( dekompliziert, k.r )) {
			// Schnitt
			// Schnittwert ausrechnen (L)
			// Einheitsvektor auf Geraden
			
			if ( parmEq( dekompliziert, k.r )) {
				// beruehrt den Kreis auf Radiusweite
				pkt1.copy ( lotFuss );
				// For a tangent only pkt1 is written, and pkt2 keeps its old value.
				return 1;
			} else {
				// The half-chord is h = sqrt(r^2 - d^2). For centre (0,0), r = 5 and the line y =
				// 3, d = 3 and h = 4, giving (4,3) and (-4,3).
				dekompliziert = Math.sqrt( sqr( k.r ) - sqr( dekompliziert) );
				
				// If the half-chord equals r, then d is zero and foot minus centre is a zero
				// vector with no direction, so the line's own direction is used instead.
				if ( parmEq( dekompliziert, k.r )) {
					// Gerade durch den Mittelpunkt: Richtung der Geraden verwenden
					einheitsVektor2d(g.r, v1);
				} else {
					vDifferenz2d(lotFuss, k.m.p, tfEVekt2d);
					// The normal of the centre-to-foot vector runs along the line, so pkt1 and
					// pkt2 lie h to either side of the foot.
					einheitsNormale2d( tfEVekt2d, v1);
				}
				
				sMult2d(dekompliziert, v1, tfEVekt2d);
				vSumme2d(lotFuss, tfEVekt2d, pkt1);
				
				sMult2d(dekompliziert * -1.0, v1, tfEVekt2d);
				vSumme2d(lotFuss, tfEVekt2d, pkt2);
				
				return 2;
			}
		} else {
			// KEIN Schnitt
			return 0;
		}
	}
	
	public static int schnittHKSektor2d(final Halbgerade2d hg, final Kreissektor2d k, Punkt2d pkt1, Punkt2d pkt2 ) {
		
		// The half-line is widened to a full line through its start with the same direction, and
		// the results are then filtered back onto the half-line.
		Gerade2d g = new Gerade2d();
		g.setzeParameterForm( );
		g.a.copy( hg.a.p ); 
		g.r.copy( hg.r ); 
		int retVal = schnittGKSektor2d(g, k, pkt1, pkt2);
		
		if ( retVal == 0 ) return 0;
		if ( (retVal == 1) && pLiegtAufHalbgerade2d(pkt1, hg, 1e-7) ) {
			return 1;
		}
		if ( retVal == 2 ) {
			// zuerst den Punkt / die Punkte überprüfen
			boolean a1 = pLiegtAufHalbgerade2d(pkt1, hg, 1e-7);
			boolean a2 = pLiegtAufHalbgerade2d(pkt2, hg, 1e-7);
			if (!a1 && !a2 ) return 0; // keiner der Schnittpunkte passt
			if ((a1) && (a2) ){
				return 2;
			} else {
				if ((a1) || (a2) ) {
					// Only pkt2 is valid, so it moves into pkt1 because callers read the first
					// count points.
					if ( ( a2 ) ) {
						pkt1.copy(pkt2);
					}
					return 1;
				}
				else return 0;
			}	
		} else {
			return 0;
		}
	}

	/**
	 * Works like schnittGK2d, but for two intersections it counts only points inside sector k
	 * within 1e-7.
	 */
	public static int schnittGKSektor2d(final Gerade2d g, final Kreissektor2d k, Punkt2d pkt1, Punkt2d pkt2 ) {
		Punkt2d lotFuss = new Punkt2d ( );
		Punkt2d temp = new Punkt2d ( );
		Punkt2d v1 = new Punkt2d ( );
		int retVal = 0;
		
		double dekompliziert = abstandPG2d(k.m.p, g, lotFuss );
		
		if ( parmLE ( dekompliziert, k.r )) {
			// Schnitt
			// Schnittwert ausrechnen (L)
			// Einheitsvektor auf Geraden
			
			if ( parmEq( dekompliziert, k.r )) {
				// beruehrt den Kreis auf Radiusweite
				pkt1.copy ( lotFuss );
				retVal = 1;
			} else {
				dekompliziert = Math.sqrt( sqr( k.r ) - sqr( dekompliziert) );
				
				if ( parmEq( dekompliziert, k.r )) {
					// Gerade durch den Mittelpunkt: Richtung der Geraden verwenden
					einheitsVektor2d(g.r, v1);
				} else {
					vDifferenz2d(lotFuss, k.m.p, temp);
					einheitsNormale2d( temp, v1);
				}
				
				sMult2d(dekompliziert, v1, temp);
				vSumme2d(lotFuss, temp, pkt1);
				
				sMult2d(dekompliziert * -1.0, v1, temp);
				vSumme2d(lotFuss, temp, pkt2);
				
				// schritt drei: pruefen, ob Punkt(e) innerhalb des Sektors steckt
				if ( pLiegtAufKreisSektor2d( pkt1 , k , 1e-7 )) retVal = 1;  
				if ( pLiegtAufKreisSektor2d( pkt2 , k , 1e-7 ))  { 
					retVal++;
					// If pkt1 missed the sector, the single hit from pkt2 moves into pkt1.
					if ( retVal == 1 ) pkt1.copy( pkt2 );
				}  
			}
		} 
		// sonst kein Schnitt, retVal = 0
		return retVal;
	}
	
	
	
	//
	// Hg - K
	//
	
	public static int schnittHK2d(final Halbgerade2d hg, final Kreis2d k, Punkt2d pkt1, Punkt2d pkt2 ) {
	
		Gerade2d g = new Gerade2d( );
		g.a.copy ( hg.a.p );
		g.r.copy ( hg.r );
		int retVal = schnittGK2d(g, k, pkt1, pkt2);
		switch ( retVal ) {
			case 0:
				return 0;
			case 1:
				// Schnittpunkt liegt vor oder dahinter
				if ( !pLiegtAufH2d(pkt1, hg, 1e-7)) {
					return 0;
				} else {
					return 1;
				}
			case 2:
				// 2 Schnittpunkte, erster Schnittpunkt liegt vor oder dahinter
				if ( !pLiegtAufH2d(pkt1, hg, 1e-7)) retVal--;
				if ( pLiegtAufH2d(pkt2, hg, 1e-7)) {
					if ( retVal <= 1 ) {
						pkt1.copy (pkt2);
					}
				} else retVal--;
		}
		return retVal;
	}
	
	
	
	//
	// GS2d	
	//

	public static double abstandGS2d(final Gerade2d g, final Strecke2d s, Punkt2d pkt, Punkt2d lotP, int[] info ) {

		double min = 0.0;
		Gerade2d streckengerade = new Gerade2d ( );
		Punkt2d p = new Punkt2d ( );
		streckengerade.setzeParameterForm( );
		
		streckengerade.a.copy( s.p1.p);
		vDifferenz2d(s.p2.p, s.p1.p, streckengerade.r);
		// info[0] receives the code from schnittGG2d. Code 2 leaves pkt and lotP untouched and
		// returns 0.0, and any unknown code returns -1.0.
		info[0] = schnittGG2d( g, streckengerade, p );
		switch ( info[0] ) {
		case 0: // parallel, kein Schnitt
			min=  abstandPS2d( g.a, s, lotP );
			if ( pLiegtAufStrecke2d(lotP, s, 1e-7 )) {
				pkt.copy(g.a);
			} else {
				// den naechsten Lotpunkt suchen
				if ( abstand2d ( g.a, s.p1.p ) <= abstand2d(g.a, s.p2.p) ) {
					abstandPG2d(s.p1.p, g, pkt );
					lotP.copy(s.p1.p);
				} else {
					abstandPG2d(s.p2.p, g, pkt );
					lotP.copy(s.p2.p);
				}
			}
			break;
		case 1: // genau ein Schnitt
			if ( pLiegtAufStrecke2d(p, s, 1e-7 ) ) {
				pkt.copy(p);
				lotP.copy(p);
				min = 0.0;
			} else {
				// The lines meet outside the segment, so -1.0 is returned.
				min = -1.0;
			}
			break;
		case 2:
			break;
		default:
			min = -1.0;
		}
		return min;
	}

	/**
	 * liegen Gerade und Strecke auf einem Punkt ?
	 */
	
	public static int schnittGS2d(final Gerade2d g, final Strecke2d s, Punkt2d pkt ) {

		Gerade2d streckengerade = new Gerade2d ( );
		Punkt2d pa = new Punkt2d( ); 
		// pkt is reset to NULL2D, so it reads as the origin whenever no single intersection on the
		// segment is found.
		pkt.copy(NULL2D);
		streckengerade.setzeZweiPForm(s.p1.p, s.p2.p);
		
		int retVal = schnittGG2d( g , streckengerade , pa);
		if ( retVal == 1 ) {
			if ( pLiegtAufStrecke2d( pa, s, 1e-7 ) ) {
				pkt.copy(pa);
				retVal = 1;
			} else {
				retVal = 0;
			}
		}
		// Codes other than 1 from schnittGG2d, such as 2, are passed through unchanged.
		return retVal;
		
		

	}
	
	/**
	 * Schnittpunkt der Gerade mit einem Dreieck nur als Flaeche
	 */
	public static boolean schnittGDreieck(final Gerade2d g, final Dreieck2d d, Vector<Punkt2d> pktList, int[] info) {
		// info[0] counts the distinct points added. The values 3, 4 or 5 instead mark that edge
		// ab, bc or ca returned code 2, which ends the search at once.
		info[0] = 0;
		// Geraden finden und auf intersection auf Strecke pruefen
		Strecke2d	line = new Strecke2d( );
		line.p1.p.copy( d.a.p );
		line.p2.p.copy( d.b.p );
		boolean gefunden = false;
		Punkt2d Schnittpunkt = new Punkt2d( );
		switch ( schnittGS2d( g , line, Schnittpunkt )) {
		case 0:
			// kein Schnittpunkt gefunden
			break;
		case 1: // ein Schnittpunkt, hat er auch auzf der Strecke gelegen
			// pktList is appended to, not cleared. The first edge's point is added without a
			// duplicate check, and later points already in the list are skipped, so a corner hit
			// by two edges counts once.
			pktList.add( new Punkt2d(  Schnittpunkt ) );
			info[0] = 1;
			gefunden = true;
			break;
		case 2 :
			info[0] = 3;
			// alle PKte sind Schnittpunkte
			return true ;
		}
		
		line.p1.p.copy( d.b.p );
		line.p2.p.copy( d.c.p );
		switch ( schnittGS2d( g , line, Schnittpunkt )) {
		case 0:
			// kein Schnittpunkt gefunden
			break;
		case 1: // ein Schnittpunkt, hat er auch auf der Strecke gelegen
			if ( !p2dSchonInListe ( pktList, Schnittpunkt )) {
				pktList.add( new Punkt2d(  Schnittpunkt ) );
				info[0]++;
				gefunden = true;
			}
			break;
		case 2 :
			info[0] = 4;
			// alle PKte sind Schnittpunkte
			return true ;
		}
		
		
		line.p1.p.copy( d.c.p );
		line.p2.p.copy( d.a.p );
		switch ( schnittGS2d( g , line, Schnittpunkt )) {
		case 0:
			// kein Schnittpunkt gefunden
			break;
		case 1: // ein Schnittpunkt, hat er auch auf der Strecke gelegen
			if ( !p2dSchonInListe(  pktList, Schnittpunkt  ) )  {
				pktList.add( new Punkt2d(  Schnittpunkt  ) );
				info[0]++;
				gefunden = true;
			}
			break;
		case 2 :
			info[0] = 5;
			// alle PKte sind Schnittpunkte
			return true ;
		}
		// Returns true only if at least one new point was added.
		return gefunden;
	}
	
	
	
	/**
	 * Schnittpunkt der Halbgerade mit einem Dreieck nur als Flaeche
	 */
	public static boolean schnittHDreieck(final Halbgerade2d hg, final Dreieck2d d, Vector<Punkt2d> pktList, int[] anzSchnitte) {
		// Follows the same scheme as schnittGDreieck, using schnittSH2d for each edge against the
		// half-line.
		anzSchnitte[0] = 0;
		// hg finden und auf intersection auf Strecke pruefen
		Strecke2d	line = new Strecke2d( );
		line.p1.p.copy( d.a.p );
		line.p2.p.copy( d.b.p );
		boolean gefunden = false;
		Punkt2d schnittpunkt = new Punkt2d(  );
		switch ( schnittSH2d( line, hg, schnittpunkt )) {
		case 0:
			// kein Schnittpunkt gefunden
			break;
		case 1: // ein Schnittpunkt, hat er auch auzf der Strecke gelegen
			pktList.add( new Punkt2d(  schnittpunkt  ) );
			anzSchnitte[0] = 1;
			gefunden = true;
			break;
		case 2 :
		anzSchnitte[0] = 3;
			// alle PKte sind Schnittpunkte
			return true ;
		}
		
		line.p1.p.copy( d.b.p );
		line.p2.p.copy( d.c.p );
		switch ( schnittSH2d( line, hg, schnittpunkt )) {
		case 0:
			// kein Schnittpunkt gefunden
			break;
		case 1: // ein Schnittpunkt, hat er auch auf der Strecke gelegen
			if ( !p2dSchonInListe( pktList, schnittpunkt )) {
				pktList.add( new Punkt2d(  schnittpunkt  ) );
				anzSchnitte[0]++;
				gefunden = true;
			}
			break;
		case 2 :
			anzSchnitte[0] = 4;
			// alle PKte sind Schnittpunkte
			return true ;
		}
		
		
		line.p1.p.copy( d.c.p );
		line.p2.p.copy( d.a.p );
		switch ( schnittSH2d( line, hg, schnittpunkt )) {
		case 0:
			// kein Schnittpunkt gefunden
			break;
		case 1: // ein Schnittpunkt, hat er auch auf der Strecke gelegen
			if ( !p2dSchonInListe( pktList, schnittpunkt ) )  {
				pktList.add( new Punkt2d(  schnittpunkt ) );
				anzSchnitte[0]++;
				gefunden = true;
			}
			break;
		case 2 :
			anzSchnitte[0] = 5;
			// alle PKte sind Schnittpunkte
			return true ;
		}
		return gefunden;
	}

/*
 * Angepasste Math- und Geometrie-Klasse
 */
    /**
     * Returns 0 for no intersection, 1 for exactly one intersection written to p, or 2 for
     * collinear overlapping segments, where p is left unchanged. The line through s1 is a + t*r
     * with r = s1.p2 - s1.p1.
     */
    public static int schnittSS2d(Strecke2d s1, Strecke2d s2, Punkt2d p) {
        Gerade2d g = new Gerade2d();
        g.setzeParameterForm();
        g.a.setP(s1.p1.p);
        KHMath.vDifferenz2d(s1.p2.p, s1.p1.p, g.r);
        Punkt2d q = new Punkt2d();
        int r = 0;
        switch (KHMath.schnittGS2d(g, s2, q)) {
            case 0:
                r = 0;
                break;
            case 1:
                /*
                 * Wenn der Schnittpunkt der Geraden mit s2 auch auf s1
                 * liegt, gibt es genau einen Schnittpunkt
                 */
                if (KHMath.pLiegtAufStrecke2d(q, s1, 1e-07)) {
                    r = 1;
                    p.copy(q);
                }
                break;
            case 2:
                /*
                 * Die beiden Strecken liegen auf einer Geraden.
                 * Sie ueberlappen, wenn ein Endpunkt einer Strecke auf der
                 * anderen Strecke liegt. Ein Schnittpunkt wird nicht gesetzt.
                 */
                if (KHMath.pLiegtAufStrecke2d(s1.p1.p, s2, 1e-07) || KHMath.pLiegtAufStrecke2d(s1.p2.p, s2, 1e-07) || KHMath.pLiegtAufStrecke2d(s2.p1.p, s1, 1e-07) ||
                        KHMath.pLiegtAufStrecke2d(s2.p2.p, s1, 1e-07)) {
                    r = 2;
                }
                break;
        }
        return r;
    }

    /**
     * Intersects circle k with sides a-b, b-c and c-a. On sides b and c, points already in the
     * list are skipped, so a hit on a shared corner is stored once.
     */
    public static boolean schnittKDreieck(Kreis2d k, Dreieck2d d, Vector<Punkt2d> Schnitte, int[] anzahl) {
        boolean r = false;
        Strecke2d s = new Strecke2d();
        anzahl[0] = 0;
        /*
         * Schnitt Geometrie <-> Seite a
         */
        s.p1.p.copy(d.a.p);
        s.p2.p.copy(d.b.p);
        Punkt2d sp1 = new Punkt2d();
        Punkt2d sp2 = new Punkt2d();
        switch (KHMath.schnittSK2d(s, k, sp1, sp2)) {
            case 0:
                break;
            case 1:
                Schnitte.add(new Punkt2d(sp1));
                break;
            case 2:
                Schnitte.add(new Punkt2d(sp1));
                Schnitte.add(new Punkt2d(sp2));
                break;
        }
        /*
         * Schnitt Geometrie <-> Strecke b
         */
        s.p1.p.copy(d.b.p);
        s.p2.p.copy(d.c.p);
        switch (KHMath.schnittSK2d(s, k, sp1, sp2)) {
            case 0:
                break;
            case 1:
                if (!KHMath.p2dSchonInListe(Schnitte, sp1)) Schnitte.add(new Punkt2d(sp1));
                break;
            case 2:
                if (!KHMath.p2dSchonInListe(Schnitte, sp1)) Schnitte.add(new Punkt2d(sp1));
                if (!KHMath.p2dSchonInListe(Schnitte, sp2)) Schnitte.add(new Punkt2d(sp2));
                break;
        }
        /*
         * Schnitt Geometrie <-> Strecke c
         */
        s.p1.p.copy(d.c.p);
        s.p2.p.copy(d.a.p);
        switch (KHMath.schnittSK2d(s, k, sp1, sp2)) {
            case 0:
                break;
            case 1:
                if (!KHMath.p2dSchonInListe(Schnitte, sp1)) Schnitte.add(new Punkt2d(sp1));
                break;
            case 2:
                if (!KHMath.p2dSchonInListe(Schnitte, sp1)) Schnitte.add(new Punkt2d(sp1));
                if (!KHMath.p2dSchonInListe(Schnitte, sp2)) Schnitte.add(new Punkt2d(sp2));
                break;
        }
        // anzahl[0] is the size of the whole list, so entries that were already in Schnitte are
        // counted too.
        anzahl[0] = Schnitte.size();
        if (anzahl[0] > 0) r = true;
        return r;
    }

    /**
     * Intersects segment s with the three sides a-b, b-c and c-a. Unless an overlap code is
     * returned, anzahl[0] counts only the points this call newly added, with shared corners
     * counted once.
     */
    public static boolean schnittSDreieck(Strecke2d s, Dreieck2d d, Vector<Punkt2d> Schnitte, int[] anzahl) {
        boolean r = false;
        anzahl[0] = 0;
        Strecke2d s2 = new Strecke2d();
        /*
         * Schnitt Geometrie1 <-> Seite a
         */
        s2.p1.p.copy(d.a.p);
        s2.p2.p.copy(d.b.p);
        Punkt2d sp = new Punkt2d();
        switch (KHMath.schnittSS2d(s, s2, sp)) {
            case 0:
                break;
            case 1:
                Schnitte.add(new Punkt2d(sp));
                r = true;
                anzahl[0] = 1;
                break;
            case 2:
                // Codes 3, 4 and 5 mean s lies collinear on and overlaps side a, b or c. In that
                // case the method returns at once, and points already added stay in Schnitte.
                anzahl[0] = 3;
                r = true;
                return r;
        }
        /*
         * Schnitt Geometrie1 <-> Strecke b
         */
        s2.p1.p.copy(d.b.p);
        s2.p2.p.copy(d.c.p);
        switch (KHMath.schnittSS2d(s, s2, sp)) {
            case 0:
                break;
            case 1:
                if (!KHMath.p2dSchonInListe(Schnitte, sp)) {
                    Schnitte.add(new Punkt2d(sp));
                    anzahl[0]++;
                    r = true;
                }
                break;
            case 2:
                anzahl[0] = 4;
                r = true;
                return r;
        }
        /*
         * Schnitt Geometrie1 <-> Strecke c
         */
        s2.p1.p.copy(d.c.p);
        s2.p2.p.copy(d.a.p);
        switch (KHMath.schnittSS2d(s, s2, sp)) {
            case 0:
                break;
            case 1:
                if (!KHMath.p2dSchonInListe(Schnitte, sp)) {
                    Schnitte.add(new Punkt2d(sp));
                    anzahl[0]++;
                    r = true;
                }
                break;
            case 2:
                anzahl[0] = 5;
                r = true;
                return r;
        }
        return r;
    }

    public static void schnittHPoly2d(Halbgerade2d h, PolygonTyp2d poly,
                                      Vector<Punkt2d> Schnitt) {
        Strecke2d s = new Strecke2d();
        Punkt2d q = new Punkt2d();
        if (poly == null) return;
        if (poly.kopf.size() == 0) return;
        int maxind = poly.kopf.size();
        // The polygon is closed: at ind 0 the edge runs from the last vertex to the first. Only
        // single intersection points are kept, and collinear overlaps are ignored.
        Punkt2d fp = poly.kopf.get(maxind - 1).p;
        for (int ind = 0; ind < maxind; ind++) {
            if (ind != 0)
                s.setP1P2(poly.kopf.get(ind - 1).p, poly.kopf.get(ind).p);
            else {
                s.setP1P2(fp, poly.kopf.get(ind).p);
            }
            if (schnittSH2d(s, h, q) == 1) {
                if (!KHMath.p2dSchonInListe(Schnitt, q)) Schnitt.add(new Punkt2d(q));
            }
        }
    }

    public static void schnittGPoly2d(Gerade2d g, PolygonTyp2d poly, Vector<Punkt2d> Schnitt) {
        Strecke2d s = new Strecke2d();
        Punkt2d q = new Punkt2d();

        if (poly == null) return;
        if (poly.kopf.size() == 0) return;
        int maxind = poly.kopf.size();
        // The polygon is closed here as well: edge 0 joins the last vertex to the first. Duplicate
        // points at shared vertices are stored once.
        Punkt2d fp = poly.kopf.get(maxind - 1).p;
        for (int ind = 0; ind < maxind; ind++) {
            if (ind != 0)
                s.setP1P2(poly.kopf.get(ind - 1).p, poly.kopf.get(ind).p);
            else {
                s.setP1P2(fp, poly.kopf.get(ind).p);
            }
            if (schnittGS2d(g, s, q) == 1) {
                if (!KHMath.p2dSchonInListe(Schnitt, q)) Schnitt.add(new Punkt2d(q));
            }
        }
    }

    public static void schnittSPoly2d(Strecke2d str, PolygonTyp2d poly, Vector<Punkt2d> Schnitt) {
        Gerade2d geo = new Gerade2d();
        geo.setzeParameterForm();
        geo.a.setP(str.p1.p);
        KHMath.vDifferenz2d(str.p2.p, str.p1.p, geo.r);
        schnittGPoly2d(geo, poly, Schnitt);
        int maxind = Schnitt.size();
        if (maxind <= 0) return;
        // Untersuche, ob die Schnittpunkte alle auf der Strecke liegen
        for (int ind = maxind - 1; ind >= 0; ind--) {
            if (!KHMath.pLiegtAufStrecke2d(Schnitt.get(ind), str, 1e-07)) {
                Schnitt.remove(ind);
            }
        }
    }

    public static void schnittKPoly2d(Kreis2d k, PolygonTyp2d poly, Vector<Punkt2d> Schnitt) {
        if ((k == null) || (poly == null)) return;
        Strecke2d s = new Strecke2d();
        Punkt2d q1 = new Punkt2d();
        Punkt2d q2 = new Punkt2d();
        int maxind = poly.kopf.size();
        // Fewer than three vertices yields no intersections here, unlike the line and ray
        // variants.
        if (maxind < 3) return;

        for (int ind = 0; ind < maxind; ind++) {
            if (ind == 0) s.p1.p.copy(poly.kopf.get(maxind - 1).p);
            else s.p1.p.copy(poly.kopf.get(ind - 1).p);
            s.p2.p.copy(poly.kopf.get(ind).p);
            switch (KHMath.schnittSK2d(s, k, q1, q2)) {
                case 0:
                    break;
                case 1:
                    if (!KHMath.p2dSchonInListe(Schnitt, q1)) {
                        Schnitt.add(new Punkt2d(q1));
                    }
                    break;
                case 2:
                    if (!KHMath.p2dSchonInListe(Schnitt, q1)) {
                        Schnitt.add(new Punkt2d(q1));
                    }
                    if (!KHMath.p2dSchonInListe(Schnitt, q2)) {
                        Schnitt.add(new Punkt2d(q2));
                    }
                    break;
            }
        }
    }

    public static F2dTyp verknuepfeF2d(F2dTyp f1, char o, F2dTyp f2, boolean[] e) {
        F2dTyp rr = null;
        F2dTyp ft;
        Intervall1d in = new Intervall1d();
        TeilF2dTyp f, f2f, f2r, f1f;
        int anzahl1, anzahl2;

        /*
         * 1) Zuerst muss der Operator auf Gueltigkeit geprueft werden
         */
        HashSet<Character> ops = new HashSet<Character>();
        ops.add('+');
        ops.add('-');
        ops.add('*');
        ops.add('/');
        ops.add(':');
        e[0] = false;
        if ((f1 == null) || (f2 == null) || !ops.contains(o)) return rr;
        /*
         * 2) Zaehle die Teilfunktionen beider Funktionen. Mindestens eine
         * der Funktionen darf nur aus einer Teilfunktion bestehen.
         */
        for (f = f1.fkt, anzahl1 = 1; f.folgeFkt != null; f = f.folgeFkt, anzahl1++)
            ;

        for (f = f2.fkt, anzahl2 = 1; f.folgeFkt != null; f = f.folgeFkt, anzahl2++)
            ;

        if ((anzahl1 != 1) && (anzahl2 != 1)) {
            return rr;
        }
        /*
         * 3) Berechne f(-Neu)=f1 <verknuepft> f2
         */
        rr = new F2dTyp();
        e[0] = true;
        // f1 soll die Funktion mit nur einer Teilfunktion sein
        if (anzahl1 != 1) {
            ft = f2;
            f2 = f1;
            f1 = ft;
        }

        f2r = rr.fkt;
        f1f = f1.fkt;
        f2f = f2.fkt;
        int anzahl = 0;
        while (f2f != null) {
            // Each piece of f2 whose x-interval overlaps f1's interval yields one result piece on
            // the overlap. The first hit fills rr.fkt and later hits are appended. If nothing
            // overlaps, rr keeps its fresh first piece with nothing set, and e[0] stays true.
            if (KHMath.intervallSchnitt(f2f.intervall.x, f1f.intervall.x, in)) {
                if (++anzahl > 1) {
                    f2r.folgeFkt = new TeilF2dTyp();
                    f2r = f2r.folgeFkt;
                }
                if (f2r == null) {
                    e[0] = false;
                    return rr;
                }
                f2r.intervall.x.copy(in);
                String addterm = f1f.term;
                String multterm = f2f.term;
                // The family parameter is replaced by its current value s, so the combined term
                // has no free s. With single-piece f1 "x^2", f2 "x" and '-', the term becomes
                // "(x^2)-(x)".
                if (f1f.schar) addterm = Funktionsklasse.parSErsetzenDurchWert(addterm, f1f.s);
                if (f2f.schar) multterm = Funktionsklasse.parSErsetzenDurchWert(multterm, f2f.s);
                f2r.term = "(" + addterm + ")" + o + "(" + multterm + ")";
            }
            f2f = f2f.folgeFkt;
        }

        return rr;

    } /*
     * verknuepfeF2d
     */

    // -----------------------------------------------------------------------------
    // KATEGORIE: F2dTyp und Funktionen
    // -----------------------------------------------------------------------------
    /**
     * Ermittelt die Asymptoten (im Intervall) einer Funktion
     */
    public static P2dListenTyp berechneyAsymptoten(F2dTyp f, Intervall1d in) {
        P2dListenTyp roh = null;

        // Umkopieren und alle y=f(x) zu 1/y=f(x), um die Pole-Suchen
        // einsetzen zu
        // koennen
        F2dTyp invf = new F2dTyp();
        if (f == null) return roh;
        // Only the copy is rewritten, so the terms of f stay unchanged.
        invf.copy(f);
        TeilF2dTyp t2 = invf.fkt;
        String term1;
        // Poles of f are zeros of 1/f. The constant uses the locale's separator, so "x-2" becomes
        // "1.0/(x-2)" or "1,0/(x-2)".
        String eins = "1" + KHMath.DecimalSep + "0";
        while (t2 != null) {
            term1 = t2.term;
            t2.term = eins + "/(" + term1 + ")";
            t2 = t2.folgeFkt;
        }

        // The calculation tree must be rebuilt after the terms change, or the old terms would be
        // evaluated.
        invf.erzeugeBaum();

        roh = invf.berechneNullstellen(in);

        return roh;
    } // berechneyAsymptoten

    /*
     * Berechnet die Flaeche(nsumme) einer Funktion im Intervall
     * Die Berechnung des Integrals darf die y(x)-Funktion nicht aendern!
     */
    public static double berechneIntegralsumme(F2dTyp f, Intervall1d in, int anzahl) {
        double y;
        int s, simpmal2;
        double sh, sp1, sp2;
        Punkt2d p1, p2, pa, pe;
        boolean OK1, OK2, p1pos;
        TeilF2dTyp fkt;
        P2dListenTyp asympt;

        p1 = new Punkt2d(0.0, 0.0);
        p2 = new Punkt2d(0.0, 0.0);
        pa = new Punkt2d(0.0, 0.0);
        pe = new Punkt2d(0.0, 0.0);
        // Sicherheitstest
        if (f == null) return 1E300;
        /*
         * Liegt eine Polstelle im Intervall, wird nicht gerechnet
         */
        asympt = berechneyAsymptoten(f, in);
        // Only the first piece whose interval contains both in.l and in.r is integrated. If no
        // piece does, or if a pole lies in the interval, the result is 0.0.
        fkt = f.fkt;
        while (fkt != null) {
            if (KHMath.liegtZwischen(fkt.intervall.x.l, fkt.intervall.x.r, in.l)
                    && KHMath.liegtZwischen(fkt.intervall.x.l, fkt.intervall.x.r, in.r)) {
                if (KHMath.listenP2dImXIntervall(asympt, in)) break;
                switch (f.intTyp) {
                    case Untersumme:
                    case Obersumme: {
                        y = 0.0;
                        sp2 = (in.r - in.l) / (anzahl);
                        for (s = 0; s <= anzahl - 1; s++) {
                            p1.x = in.l + s * sp2;
                            p2.x = p1.x + sp2;
                            sh = Funktionsklasse.funktionsBerechnung(fkt.fZeiger, p1.x, 0.0, 0.0, fkt.s);
                            OK1 = (Funktionsklasse.wertOK);
                            sp1 = Funktionsklasse.funktionsBerechnung(fkt.fZeiger, p2.x, 0.0, 0.0, fkt.s);
                            OK2 = (Funktionsklasse.wertOK);
                            if (OK1 && OK2) {
                                sh = KHMath.nullJustieren(sh);
                                sp1 = KHMath.nullJustieren(sp1);

                                // Bei einem Vorzeichenwechsel wird kein
                                // Rechteck angehaengt
                                if ((sh * sp1) >= 0.0) {
                                    p1pos = (sh == 0.0);
                                    // With a zero at one end, the lower sum uses height 0 and the
                                    // upper sum uses the other value.
                                    if (p1pos || (sp1 == 0.0)) {
                                        switch (f.intTyp) {
                                            case Untersumme:
                                                p2.y = 0.0;
                                                break;
                                            case Obersumme:
                                                if (p1pos) p2.y = sp1;
                                                else p2.y = sh;
                                                break;
                                            default:
                                                break;
                                        }
                                    } else if (sh < 0.0) {
                                        // beide Werte sind negativ
                                        if (f.intTyp == KHTypen.IntegralTyp.Obersumme) p2.y = Math.min(sh, sp1);
                                        else p2.y = Math.max(sh, sp1);
                                    } else {
                                        // beide Werte sind positiv
                                        if (f.intTyp == KHTypen.IntegralTyp.Obersumme) p2.y = Math.max(sh, sp1);
                                        else p2.y = Math.min(sh, sp1);
                                    }
                                    // For equal signs, the upper sum takes the value farther from
                                    // zero and the lower sum the nearer one. Values 1 and 3 with
                                    // width 0.5 add 1.5 to the upper sum and 0.5 to the lower sum.
                                    // Values -1 and -3 add -1.5 to the upper sum.
                                    y += p2.y * sp2;
                                }
                            }
                        }
                        return y;
                    }
                    case Trapez: {
                        y = 0.0;
                        sp2 = (in.r - in.l) / (anzahl);
                        for (s = 0; s <= anzahl - 1; s++) {
                            p1.x = in.l + s * sp2;
                            p2.x = p1.x + sp2;
                            sh = Funktionsklasse.funktionsBerechnung(fkt.fZeiger, p1.x, 0.0, 0.0, fkt.s);
                            OK1 = (Funktionsklasse.wertOK);
                            sp1 = Funktionsklasse.funktionsBerechnung(fkt.fZeiger, p2.x, 0.0, 0.0, fkt.s);
                            OK2 = (Funktionsklasse.wertOK);
                            if (OK1 && OK2) {
                                // Trapezoid area is the mean of the end values times the width.
                                // Values 2 and 4 with width 0.5 give 1.5.
                                y += (sh + sp1) * 0.5 * sp2;
                            }
                        }
                        return y;
                    }
                    case Simpson: {
                        // Simpson braucht eine gerade Anzahl von Teilintervallen
                        if (anzahl % 2 != 0) anzahl += 1;
                        sp2 = (in.r - in.l) / (anzahl);
                        sh = Funktionsklasse.funktionsBerechnung(fkt.fZeiger, in.l, 0.0, 0.0, fkt.s);
                        // Simpson weights: simpmal2 starts at 1 and is flipped before use, so odd
                        // inner points (s = 1, 3, ...) get weight 4 and even ones get weight 2.
                        // With anzahl 4 this gives f0 + 4f1 + 2f2 + 4f3 + f4, scaled by h/3.
                        OK1 = (Funktionsklasse.wertOK);
                        sp1 = Funktionsklasse.funktionsBerechnung(fkt.fZeiger, in.r, 0.0, 0.0, fkt.s);
                        OK2 = (Funktionsklasse.wertOK);
                        if (OK1 && OK2) {
                            pa.x = in.l;
                            pa.y = sh;
                            pe.x = in.r;
                            pe.y = sp1;
                            y = sh + sp1;
                            simpmal2 = 1;
                            for (s = 1; s <= anzahl - 1; s++) {
                                p1.x = in.l + s * sp2;
                                sh = Funktionsklasse.funktionsBerechnung(fkt.fZeiger, p1.x, 0.0, 0.0, fkt.s);
                                OK1 = (Funktionsklasse.wertOK);
                                simpmal2 = 1 - simpmal2;
                                if (!OK1) return 0.0;
                                if (simpmal2 != 0) y += 2.0 * sh;
                                else y += 4.0 * sh;
                            }
                            return y * sp2 / 3.0;
                        }
                        // An invalid value at in.l or in.r gives 0.0.
                        return 0.0;
                    }
                    default:
                        return 0.0;
                }
            }
            fkt = fkt.folgeFkt;
        }
        return 0.0;
    } // berechneIntegralsumme

    // -----------------------------------------------------------------------------
    // KATEGORIE: F2dTyp mit F2dTyp (,F2dParTyp oder RendererInfoTyp)
    // -----------------------------------------------------------------------------
    /**
     * f(x)=g(x) -> x=?
     * Ergebnis: Eine Liste von P2dListenTyp's. Die X/Y-Werte stellen jeweils einen
     * Schnitt der Funktionen dar; berechnet werden die Nullstellen von
     * "f(x) - g(x)" (= verknuepfeF2d).
     */
    public static P2dListenTyp berechneF2dSchnitt(F2dTyp f, F2dTyp g, Intervall1d in, boolean[] e) {
        e[0] = false;

        P2dListenTyp roh = null;
        F2dTyp diff;

        if ((f == null) || (g == null)) {
            return null;
        }
        /*
         * 1) Berechne diff=f(x)-g(x)=verknuepfeF2d(f,'-',g)
         */
        diff = verknuepfeF2d(f, '-', g, e);
        // verknuepfeF2d gives up, with e[0] false, unless f or g consists of a single piece.
        if ((diff != null) && e[0]) {
            diff.erzeugeBaum();
            /*
             * 2) Berechne Nullstellen von diff
             */
            roh = diff.berechneNullstellen(in);
            /*
             * 3) Setze zu jedem Schnitt den y-Wert f(x)
             */
            P2dListenTyp w2Liste = roh;
            while (w2Liste != null) {
                // At an intersection f(x) = g(x), so the y-value is taken from f.
                w2Liste.p.y = f.berechneFktWert(w2Liste.p.x);
                w2Liste = w2Liste.nach;
            }
        }
        return roh;
    } // berechneF2dSchnitt


    /**
     * kopiereFParinF
     * Helfer-Funktion fuer berechneSchnittF2dF2dPar
     * Kopiert die wichtigsten Daten (Intervalle, Term, Schar-Daten) von einer F2dParTyp in einen F2dTyp!
     * Beinhaltet NUR das erste Element von F2dTyp!
     *
     * @param fpar Quelle
     * @param fdest Ziel
     * @param hor true: x-Term kopieren, false: y-Term kopieren
     * @return OK?
     */
    public static boolean kopiereFParinF(F2dParTyp fpar, F2dTyp fdest, boolean hor) {
        boolean r = false;
        boolean ok = ((fpar != null) && (fdest != null));
        if (!ok)
            return r;

        fdest.fkt.intervall.x.l = fpar.intervall.l;
        fdest.fkt.intervall.x.r = fpar.intervall.r;
        fdest.fkt.intGDazu.l = fpar.intGDazu.l;
        fdest.fkt.intGDazu.r = fpar.intGDazu.r;

        if (hor)
            fdest.fkt.term = fpar.xTerm;
        else
            fdest.fkt.term = fpar.yTerm;
        fdest.fkt.schar = fpar.schar;
        fdest.fkt.ds = fpar.ds;
        fdest.fkt.s = fpar.s;
        fdest.fkt.scharInt.l = fpar.scharInt.l;
        fdest.fkt.scharInt.r = fpar.scharInt.r;

        r = ok;
        return r;
    }


    /**
     * y=f(x)=F(t) -> y=G(x)=? (in Parameterform)
     *
     * @param f   F2dTyp der normalen Funktion
     * @param fpar F2dParTyp der Parameterform
     * @param in  Intervall
     * @return P2dListenTyp, die Schnittpunkte enthaelt
     */
    public static P2dListenTyp berechneSchnittF2dF2dPar(F2dTyp f, F2dParTyp fpar,
                                                        Intervall1d in, boolean[] e) {
        e[0] = false;
        if ((f == null) || (fpar == null)) return null;

        F2dTyp tmpf;
        F2dTyp tmpg;
        tmpf = new F2dTyp();
        tmpg = new F2dTyp();

        /*
         * 1) initialisiere tmpf mit den wichtigsten Daten von fpar.
         */
        e[0] = kopiereFParinF(fpar, tmpf, false);
        // tmpf holds y(t) with t renamed to x.
        tmpf.fkt.term = Funktionsklasse.tToX(tmpf.fkt.term);

        /*
         * 1) Erzeuge G(x)
         */
        /*
         * 1.1) initialisiere tmpg mit den wichtigsten Daten von fpar.
         */
        e[0] = kopiereFParinF(fpar, tmpg, false);
        tmpg.fkt.term = f.fkt.term;
        // 1.2) x in der Formel durch den x-Term ersetzen
        tmpg.fkt.term = Funktionsklasse.xErsetztDurch(tmpg.fkt.term, fpar.xTerm);
        tmpg.fkt.term = Funktionsklasse.tToX(tmpg.fkt.term);

        /*
         * 1) Erzeuge die Rechenbaeume der Funktionen
         */
        tmpf.erzeugeBaum();
        tmpg.erzeugeBaum();

        /*
         * 2) Berechne die Schnittpunkte von f und g
         */
        P2dListenTyp r = berechneF2dSchnitt(tmpf, tmpg, tmpf.fkt.intervall.x, e);

        if (e[0])
            // 3) x-Werte der Schnitte aus x(t) berechnen
            for (P2dListenTyp pl = r; pl != null; pl = pl.nach)
                pl.p.x = Funktionsklasse.funktionsBerechnung(fpar.xZeiger, 0.0, 0.0, pl.p.x, fpar.s);

        return r;
    }


    /*
     * holeTranslationsMatrix
     * @param tvx Translationsmatrix-X
     * @param tvy Translationsmatrix-Y
     * @param tvz Translationsmatrix-Z
     * @return neue 4x4-Translationsmatrix
     */
    public static Matrix holeTranslationsMatrix(double tvx, double tvy, double tvz) {
        // In homogeneous coordinates the offsets go into the last column. Multiplying (x, y, z, 1)
        // gives (x+tvx, y+tvy, z+tvz, 1).
        Matrix tr = Matrix.identity(4, 4);
        tr.set(0, 3, tvx);
        tr.set(1, 3, tvy);
        tr.set(2, 3, tvz);
        return tr;
    } // holeTranslationsMatrix

    /**
     * Holt die Translationsmatrix.
     *
     * @param t Translation
     * @return Matrix mit der gewünschten Translation
     */
    public static Matrix holeTranslationsMatrix(Punkt3d t) {
        // Translation sits in the last column, which matches the column-vector convention of
        // MatAbb3d.
        Matrix ret = Matrix.identity(4, 4);
        ret.set(0, 3, t.x);
        ret.set(1, 3, t.y);
        ret.set(2, 3, t.z);
        return ret;
    }

    /**
     * Holt die 2D-Translationsmatrix (homogene 3x3-Matrix).
     *
     * @param x X-Komponente der Translation
     * @param y Y-Komponente der Translation
     * @return Matrix mit der gewünschten Translation
     */
    public static Matrix holeTranslationsMatrix(double x, double y) {
        Matrix ret = Matrix.identity(3, 3);
        ret.set(0, 2, x);
        ret.set(1, 2, y);
        return ret;
    }

    /**
     * Holt die 2D-Translationsmatrix.
     *
     * @param t Translation
     * @return Matrix mit der gewünschten Translation
     */
    public static Matrix holeTranslationsMatrix(Punkt2d t) {
        return holeTranslationsMatrix(t.x, t.y);
    }

    /**
     * Berechnet zu einem Normalenvektor zwei Richtungsvektoren der zugehörigen Ebene.
     * @param nRet Senkrechter Vektor auf der gewünschten Ebene.
     * @param UV Erster Richtungsvektor der Ebene.
     * @param VW Zweiter Richtungsvektor der Ebene, senkrecht zu UV.
     */
    public static void berechneR1R2AusN(Punkt3d nRet, Punkt3d UV, Punkt3d VW) {
        // In both collinear cases UV × VW equals nRet: X × Y = Z and Y × X = −Z. Vectors built
        // from cross products are not scaled to length 1 here.
        if (vektorenKollinear(nRet, NORM3DZ)) {
            if (parmZero(winkelZwischen(nRet, NORM3DZ))) {
                // Der Vektor zeigt nach oben -> UV und VW stimmen mit X und Y überein.
                UV.setP(1, 0, 0);
                VW.setP(0, 1, 0);
            } else {
                // Der Vektor zeigt nach unten -> X und Y vertauscht
                UV.setP(0, 1, 0);
                VW.setP(1, 0, 0);
            }
        } else {
            // NORM3DZ nicht kollinear nRet, daher über Vektorprodukte:
            vektorProdukt(nRet, NORM3DZ, UV);
            // Crossing nRet with UV gives a vector perpendicular to both, so UV, VW and nRet are
            // pairwise perpendicular.
            vektorProdukt(nRet, UV, VW);
        }
    }

    /**
     * Prüft, ob ein Vektor auf der X-Achse liegt.
     *
     * @param p Zu testender Vektor
     * @return true, falls der Vektor auf der X-Achse liegt, false falls nicht
     */
    public static boolean aufXAchse(Punkt3d p) {
        return parmZero(p.y) && parmZero(p.z);
    }

    /**
     * Prüft, ob ein Vektor auf der Y-Achse liegt.
     *
     * @param p Zu testender Vektor
     * @return true, falls der Vektor auf der Y-Achse liegt, false falls nicht
     */
    public static boolean aufYAchse(Punkt3d p) {
        return parmZero(p.x) && parmZero(p.z);
    }

    /**
     * Prüft, ob ein Vektor auf der Z-Achse liegt.
     *
     * @param p Zu testender Vektor
     * @return true, falls der Vektor auf der Z-Achse liegt, false falls nicht
     */
    public static boolean aufZAchse(Punkt3d p) {
        return parmZero(p.x) && parmZero(p.y);
    }

    /**
     * Spiegelung an der Ebene durch p mit der Normalen n.
     *
     * @param p Punkt auf der Ebene
     * @param n Senkrechter Vektor auf der Ebene
     * @return Spiegelungsmatrix der Ebenenspiegelung
     */
    public static Matrix holeEbenenspiegelungsMatrix(Punkt3d p, Punkt3d n) {
        // Zunächst muss der Punkt p in den Ursprung geschoben werden:
        Matrix ret = Matrix.identity(4, 4);
        // tmpRetR undoes ret. The returned product is read right to left, so ret is applied first
        // and tmpRetR last.
        Matrix tmpRetR = Matrix.identity(4, 4);
        ret.set(0, 3, -p.x);
        ret.set(1, 3, -p.y);
        ret.set(2, 3, -p.z);

        // Drehung, die n auf die Z-Achse bringt:
        Gerade3d drehach = new Gerade3d();
        drehach.a.setP(0, 0, 0);
        drehach.r.setP(n);
        Matrix m, y;
        if (vektorenKollinear(n, NORM3DZ)) {
            // A near-zero angle to Z means n points along +Z, so no rotation is needed. Otherwise
            // n is antiparallel to Z.
            if (parmZero(winkelZwischen(n, NORM3DZ))) {
                // n zeigt nach oben ->
                m = Matrix.identity(4, 4);
                y = Matrix.identity(4, 4);
            } else {
                // n zeigt nach unten
                drehach.r.setP(1, 0, 0);
                // A half turn about X maps −Z onto +Z. The −π turn is its inverse.
                m = holeDrehMatrix(drehach, Math.PI);
                y = holeDrehMatrix(drehach, -Math.PI);
            }
        } else {
            // n × Z is perpendicular to both n and Z, so turning about it by their angle brings n
            // onto Z, and y undoes that turn.
            vektorProdukt(n, NORM3DZ, drehach.r);
            double winkel = winkelZwischen(n, NORM3DZ);
            m = holeDrehMatrix(drehach, winkel);
            y = holeDrehMatrix(drehach, -winkel);
        }
        // Spiegelung an der XY-Ebene:
        Matrix s = Matrix.identity(4, 4);
        s.set(2, 2, -1.);
        // Wieder Rückverschiebung:
        tmpRetR.set(0, 3, p.x);
        tmpRetR.set(1, 3, p.y);
        tmpRetR.set(2, 3, p.z);

        // Reihenfolge: Verschiebung in den Ursprung,
        // Drehung, so dass die Normale auf der Z-Achse liegt,
        // Spiegelung an der XY-Ebene, Rückdrehung,
        // anschließende Rückverschiebung:
        return tmpRetR.times(y).times(s).times(m).times(ret);
    }

    /**
     * Berechnet die Scherungsmatrix.
     * @param e Scherungsebene
     * @param zy Scherungsfaktor
     * @return Scherungsmatrix
     */
    public static Matrix holeScherungsMatrix(Ebene e, double zy) {
        // Trick: Für die Scherung einfach alles
        // parallel zur Z-Achse abklappen und die xy-
        // Koordinaten dann im Raum scheren:

        // Erzeuge Projektionsrichtung:
        Punkt3d proJ = new Punkt3d();
        projiziereVAufE(e.scherungsRichtung, e, proJ);
        // If the projected shear direction is the null vector, no direction is left inside the
        // plane, so the identity is returned before any other work is done.
        if (nullVektor(proJ)) return Matrix.identity(4, 4);

        Matrix ret = Matrix.identity(4, 4);
        // tmpRetR undoes ret. The product is read right to left: translate, d, z, shear, rZ, y,
        // translate back.
        Matrix tmpRetR = Matrix.identity(4, 4);
        ret.set(0, 3, -e.a.x);
        ret.set(1, 3, -e.a.y);
        ret.set(2, 3, -e.a.z);

        // Drehung, die n auf die Z-Achse bringt:
        Gerade3d drehach = new Gerade3d();
        drehach.a.setP(0, 0, 0);
        drehach.r.setP(e.n);
        Matrix d, y;
        if (vektorenKollinear(e.n, NORM3DZ)) {
            // Same case split as in the plane reflection: a near-zero angle means e.n already lies
            // along +Z.
            if (parmZero(winkelZwischen(e.n, NORM3DZ))) {
                // n zeigt nach oben ->
                d = Matrix.identity(4, 4);
                y = Matrix.identity(4, 4);
            } else {
                // n zeigt nach unten
                drehach.r.setP(1, 0, 0);
                d = holeDrehMatrix(drehach, Math.PI);
                y = holeDrehMatrix(drehach, -Math.PI);
            }
        } else {
            vektorProdukt(e.n, NORM3DZ, drehach.r);
            double winkel = winkelZwischen(e.n, NORM3DZ);
            d = holeDrehMatrix(drehach, winkel);
            y = holeDrehMatrix(drehach, -winkel);
        }

        // Drehung um die Z-Achse, so dass die Scherungsrichtung auf der Y-Achse liegt:
        Punkt3d drehP = new Punkt3d();
        // d turns about an axis through the origin, so it has no translation part. Mapping the
        // direction proJ with w = 1 therefore leaves it a direction.
        MatAbb3d(d, proJ, drehP);
        // The angle by itself does not say which way to turn. The cross product of drehP with Y is
        // used to pick the direction. When krit reports a negative value, the complementary angle
        // 2π − zWinkel is used instead.
        double zWinkel = winkelZwischen(drehP, NORM3DY);
        Punkt3d f = new Punkt3d();
        vektorProdukt(drehP, NORM3DY, f);
        double[] krit = new double[1];
        if (vektorenKollinear(f, NORM3DZ, krit))
            if (krit[0] < 0.0) {
                zWinkel = 2 * Math.PI - zWinkel;
            }
        Matrix z = rotMatz(zWinkel);
        Matrix rZ = rotMatz(-zWinkel);

        Matrix myShear = Matrix.identity(4, 4);
        // Gives y' = y + zy·z. After the rotations the plane is z = 0 and the shear direction lies
        // on Y. Points in the plane stay fixed, and a point at height z moves zy·z along the shear
        // direction.
        myShear.set(1, 2, zy);

        // Wieder Rückverschiebung:
        tmpRetR.set(0, 3, e.a.x);
        tmpRetR.set(1, 3, e.a.y);
        tmpRetR.set(2, 3, e.a.z);

        // Reihenfolge: Verschiebung in den Ursprung,
        // Drehung der Normalen auf die Z-Achse, Drehung um die Z-Achse,
        // Scherung, Rückdrehungen,
        // anschließende Rückverschiebung:
        return tmpRetR.times(y).times(rZ).times(myShear).times(z).times(d).times(ret);
    }

    /**
     * Vergleicht zwei Matrizen elementweise.
     *
     * @param m1 Erste Matrix
     * @param m2 Zweite Matrix
     * @return true, falls beide Matrizen gleiche Dimensionen und gleiche Elemente haben
     */
    public static boolean matrizenGleich(Matrix m1, Matrix m2) {
        // A null on either side or any difference in dimensions gives false. Elements are compared
        // with parmEq's tolerance, not with ==.
        if (m1 != null && m2 != null) {
            int spalten1 = m1.getColumnDimension();
            int spalten2 = m2.getColumnDimension();
            int zeilen1 = m1.getRowDimension();
            int zeilen2 = m2.getRowDimension();
            if (spalten1 == spalten2 && zeilen1 == zeilen2) {
                for (int i = 0; i < zeilen1; i++) {
                    for (int j = 0; j < spalten1; j++) {
                        if (!parmEq(m1.get(i, j), m2.get(i, j))) {
                            return false;
                        }
                    }
                }
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Holt Drehmatrix für eine Drehachse durch p mit der Richtung r.
     *
     * @param p        Punkt auf der Drehachse
     * @param r        Richtung der Drehachse
     * @param drehwink Drehwinkel
     * @return Drehmatrix
     */
    public static Matrix holeDrehMatrix(Punkt3d p, Punkt3d r, double drehwink) {
        Gerade3d drehach = new Gerade3d();
        drehach.a.copy(p);
        drehach.r.copy(r);
        return holeDrehMatrix(drehach, drehwink);
    }

    /**
     * Holt Drehmatrix für eine beliebige Drehachse.
     *
     * @param drehach  Drehachse
     * @param drehwink Drehwinkel, positiv entgegen, negativ im Uhrzeigersinn
     * @return Drehmatrix für eine beliebige Drehachse
     */
    public static Matrix holeDrehMatrix(Gerade3d drehach, double drehwink) {
        Matrix ret = Matrix.identity(4, 4);
        Matrix a = Matrix.identity(4, 4);
        // b is the inverse of ret, so the axis point itself stays fixed.
        Matrix b = Matrix.identity(4, 4);

        ret.set(0, 3, -drehach.a.x); // Verschiebungen, damit sich alles um den Ursprung dreht.
        ret.set(1, 3, -drehach.a.y);
        ret.set(2, 3, -drehach.a.z);
        b.set(0, 3, drehach.a.x);
        b.set(1, 3, drehach.a.y);
        b.set(2, 3, drehach.a.z);

        Matrix rotY, rotYNeg;
        Matrix rotX, rotXNeg;

        double pip;
        if (parmZero(drehach.r.y) && parmZero(drehach.r.z)) {
            // Drehachse liegt auf der X-Achse
            rotX = Matrix.identity(4, 4);
            rotXNeg = Matrix.identity(4, 4);
            // This branch also catches a direction that is near the null vector. The sign of the
            // quarter turn about Y follows the sign of r.x, so axes pointing in either X direction
            // are handled.
            pip = drehach.r.x > 0. ? -Math.PI / 2. : Math.PI / 2.;
            rotY = rotMaty(pip);
            rotYNeg = rotMaty(-pip);
        } else {
            // Bringe den Richtungsvektor der Drehachse mit der Drehung um die
            // X-Achse in die XZ-Ebene:
            double ph3 = Math.sqrt(drehach.r.y * drehach.r.y + drehach.r.z * drehach.r.z);

            rotX = Matrix.identity(4, 4);
            rotX.set(1, 1, drehach.r.z / ph3);
            rotX.set(2, 2, rotX.get(1, 1));
            rotX.set(1, 2, -drehach.r.y / ph3);
            rotX.set(2, 1, drehach.r.y / ph3);

            rotXNeg = Matrix.identity(4, 4);
            rotXNeg.set(1, 1, drehach.r.z / ph3);
            // rotX.get(1, 1) is r.z / ph3, the same cosine, so rotXNeg is the transpose and
            // therefore the inverse of rotX.
            rotXNeg.set(2, 2, rotX.get(1, 1));
            rotXNeg.set(1, 2, drehach.r.y / ph3);
            rotXNeg.set(2, 1, -drehach.r.y / ph3);

            // After rotX the direction is (r.x, 0, ph3), and ph2 is its full length. rotY maps it
            // to (0, 0, ph2). For r = (1, 2, 2): ph3 = √8 and ph2 = 3.
            double ph2 = drehach.r.laenge();

            // Danach Drehung um die Y-Achse, so dass die Drehachse
            // auf der Z-Achse liegt.

            rotY = Matrix.identity(4, 4);
            rotY.set(0, 0, ph3 / ph2);
            rotY.set(2, 2, rotY.get(0, 0));
            rotY.set(0, 2, -drehach.r.x / ph2);
            rotY.set(2, 0, drehach.r.x / ph2);

            rotYNeg = Matrix.identity(4, 4);
            rotYNeg.set(0, 0, ph3 / ph2);
            // As with rotXNeg, rotYNeg is the transpose of rotY, so it undoes rotY.
            rotYNeg.set(2, 2, rotY.get(0, 0));
            rotYNeg.set(0, 2, drehach.r.x / ph2);
            rotYNeg.set(2, 0, -drehach.r.x / ph2);
        }
        // Matrix für die Drehung um den Z-Drehwinkel:
        Matrix m = rotMatz(drehwink);
        // Jama's times multiplies left by right, so the rightmost factor acts first on a column
        // vector: move the axis point to the origin, rotX then rotY turn the axis onto Z, m
        // rotates about Z, and rotYNeg, rotXNeg and b undo the earlier steps in reverse order.
        return b.times(rotXNeg).times(rotYNeg).times(m).times(rotY).times(rotX).times(ret);
    }


    /**
     * Holt die Drehmatrix für einen Drehwinkel um ein Drehzentrum (x,y).
     *
     * @param x      X-Komponente des Drehzentrums
     * @param y      Y-Komponente des Drehzentrums
     * @param drehwk Drehwinkel, positiv entgegen dem Uhrzeigersinn
     * @return Drehmatrix für die gewünschte Drehung
     */
    public static Matrix holeDrehMatrix(double x, double y, double drehwk) {
        Matrix ret = Matrix.identity(3, 3);
        Matrix tmpRet = Matrix.identity(3, 3);
        Matrix m = Matrix.identity(3, 3);

        ret.set(0, 2, -x);
        ret.set(1, 2, -y);
        m.set(0, 0, Math.cos(drehwk));
        m.set(0, 1, -Math.sin(drehwk));
        m.set(1, 0, Math.sin(drehwk));
        m.set(1, 1, Math.cos(drehwk));
        tmpRet.set(0, 2, x);
        tmpRet.set(1, 2, y);
        // Example: rotating (2, 0) about (1, 0) by π/2 gives (1, 1).
        return tmpRet.times(m).times(ret);
    }

    /**
     * Holt eine Drehmatrix für die XY-Ebene
     *
     * @param p      Drehzentrum
     * @param drehwk Drehwinkel
     * @return Drehmatrix für die XY-Ebene
     */
    public static Matrix holeDrehMatrix(Punkt2d p, double drehwk) {
        return holeDrehMatrix(p.x, p.y, drehwk);
    }

    /**
     * Berechnet die 2D-Zentrische-Streckungs-Matrix mit R dem Zentrum und lambda dem Streckungsfaktor.
     *
     * @param rx     X-Wert des Zentrums der Streckung
     * @param ry     Y-Wert des Zentrums der Streckung
     * @param lambda Streckungsfaktor
     * @return Matrix für die entsprechende zentrische Streckung
     */
    public static Matrix holeZentrischeStreckungsMatrix(double rx, double ry, double lambda) {
        Matrix ret = Matrix.identity(3, 3);
        Matrix tmpRet = Matrix.identity(3, 3);
        Matrix m = Matrix.identity(3, 3);

        ret.set(0, 2, -rx);
        ret.set(1, 2, -ry);
        tmpRet.set(0, 2, rx);
        tmpRet.set(1, 2, ry);
        m.set(0, 0, lambda);
        // lambda = 0 maps every point onto the center, and lambda = −1 gives the point reflection.
        m.set(1, 1, lambda);
        return tmpRet.times(m).times(ret);
    }

    /**
     * Berechnet die 3D-Zentrische-Streckungs-Matrix mit R dem Zentrum und lambda dem Streckungsfaktor.
     *
     * @param rx     X-Wert des Zentrums der Streckung
     * @param ry     Y-Wert des Zentrums der Streckung
     * @param rz     Z-Wert des Zentrums der Streckung
     * @param lambda Streckungsfaktor
     * @return Matrix für die entsprechende zentrische Streckung
     */
    public static Matrix holeZentrischeStreckungsMatrix(double rx, double ry, double rz, double lambda) {
        Matrix ret = Matrix.identity(4, 4);
        Matrix tmpRet = Matrix.identity(4, 4);
        Matrix m = Matrix.identity(4, 4);

        ret.set(0, 3, -rx);
        ret.set(1, 3, -ry);
        ret.set(2, 3, -rz);
        tmpRet.set(0, 3, rx);
        tmpRet.set(1, 3, ry);
        tmpRet.set(2, 3, rz);
        m.set(0, 0, lambda);
        m.set(1, 1, lambda);
        m.set(2, 2, lambda);
        return tmpRet.times(m).times(ret);
    }

    /**
     * Berechnet die 3D-Zentrische-Streckungs-Matrix mit R dem Zentrum und lambda dem Streckungsfaktor.
     *
     * @param r      X-,Y-,Z-Wert des Zentrums der Streckung
     * @param lambda Streckungsfaktor
     * @return Matrix für die entsprechende zentrische Streckung
     */
    public static Matrix holeZentrischeStreckungsMatrix(Punkt3d r, double lambda) {
        return holeZentrischeStreckungsMatrix(r.x, r.y, r.z, lambda);
    }

    /**
     * Berechnet die 2D-Zentrische-Streckungs-Matrix mit R dem Zentrum und lambda dem Streckungsfaktor.
     *
     * @param r      X,Y-Wert des Zentrums der Streckung
     * @param lambda Streckungsfaktor
     * @return Matrix für die entsprechende zentrische Streckung
     */
    public static Matrix holeZentrischeStreckungsMatrix(Punkt2d r, double lambda) {
        return holeZentrischeStreckungsMatrix(r.x, r.y, lambda);
    }

    /**
     * Berechnet die Geradenspiegelungsmatrix für eine Spiegelgerade.
     *
     * @param gerad2d Spiegelgerade
     * @return Matrix für die gewünschte Geradenspiegelung.
     */
    public static Matrix holeGeradenspiegelungsMatrix(Gerade2d gerad2d) {
        Matrix myTransInv = holeTranslationsMatrix((-1) * gerad2d.a.x, (-1) * gerad2d.a.y);
        Matrix myTrans = holeTranslationsMatrix(gerad2d.a.x, gerad2d.a.y);
        // After turning by −winkel, the mirror line lies on the X axis, so mirroring reduces to
        // negating y.
        double winkel = atan4Q(gerad2d.r);

        Matrix myRotInv = holeDrehMatrix(0.0, 0.0, -winkel);
        Matrix myRot = holeDrehMatrix(0.0, 0.0, winkel);
        // Spiegelung an der X-Achse:
        Matrix mySpiegelung = Matrix.identity(3, 3);
        mySpiegelung.set(1, 1, -1);
        // Reihenfolge: Translation X0, Drehung um Winkel gamma, Spiegelung, Drehung rückgängig, X0 rückgängig
        return myTrans.times(myRot).times(mySpiegelung).times(myRotInv).times(myTransInv);
    }

    /**
     * Berechnet die Geradenspiegelungsmatrix für eine Spiegelgerade durch p mit der Richtung r.
     *
     * @param p Punkt der Spiegelgeraden
     * @param r Richtungsvektor der Spiegelgeraden
     * @return Matrix für die gewünschte Geradenspiegelung.
     */
    public static Matrix holeGeradenspiegelungsMatrix(Punkt2d p, Punkt2d r) {
        Gerade2d mySpiegelGerade = new Gerade2d();
        mySpiegelGerade.setA(p);
        mySpiegelGerade.setR(r);
        return holeGeradenspiegelungsMatrix(mySpiegelGerade);
    }

    /**
     * Berechnet Punktspiegelungs-Matrix für Punktzentrum (x0, y0).
     *
     * @param x0 X-Wert Spiegelzentrum
     * @param y0 Y-Wert Spiegelzentrum
     * @return Punktspiegelungs-Matrix mit Zentrum (x0,y0).
     */
    public static Matrix holePunktspiegelungsMatrix(double x0, double y0) {
        Matrix ret = holeTranslationsMatrix(-x0, -y0);
        // A half turn equals a point reflection in 2D. Math.sin(Math.PI) is about 1.22e-16, so the
        // off-diagonal entries are not exactly zero.
        return holeTranslationsMatrix(x0, y0).times(holeDrehMatrix(0, 0, Math.PI)).times(ret);
    }

    /**
     * Berechnet Punktspiegelungs-Matrix für Punktzentrum (x0, y0, z0).
     *
     * @param x0 X-Wert Spiegelzentrum
     * @param y0 Y-Wert Spiegelzentrum
     * @param z0 Z-Wert Spiegelzentrum
     * @return Punktspiegelungs-Matrix mit Zentrum (x0,y0,z0).
     */
    public static Matrix holePunktspiegelungsMatrix(double x0, double y0, double z0) {
        Matrix ret = holeTranslationsMatrix(-x0, -y0, -z0);
        Matrix retInv = holeTranslationsMatrix(x0, y0, z0);
        Matrix mul = Matrix.identity(4, 4);
        mul.set(0, 0, -1.0);
        mul.set(1, 1, -1.0);
        mul.set(2, 2, -1.0);
        return retInv.times(mul).times(ret);
    }

    /**
     * Berechnet Punktspiegelungs-Matrix für Punktzentrum P0.
     *
     * @param p0 X- Y- und Z-Wert
     * @return Punktspiegelungs-Matrix mit Zentrum P0.
     */
    public static Matrix holePunktspiegelungsMatrix(Punkt3d p0) {
        Matrix ret = holeTranslationsMatrix(-p0.x, -p0.y, -p0.z);
        Matrix retInv = holeTranslationsMatrix(p0.x, p0.y, p0.z);
        Matrix mul = Matrix.identity(4, 4);
        mul.set(0, 0, -1.0);
        mul.set(1, 1, -1.0);
        mul.set(2, 2, -1.0);
        return retInv.times(mul).times(ret);
    }

    /**
     * Berechnet Scherungs-Matrix anhand einer Gerade2d.
     *
     * @param s Scher-Gerade
     * @param k Scherungsfaktor
     * @return Erzeugte Scherungs-Matrix.
     */
    public static Matrix holeScherungsMatrix(Gerade2d s, double k) {
        Matrix ret = holeTranslationsMatrix(-s.a.x, -s.a.y);
        Matrix retInv = holeTranslationsMatrix(s.a.x, s.a.y);

        // rot turns the shear line onto the X axis, and rotInv turns it back.
        double winkel = atan4Q(s.r);
        Matrix rot = holeDrehMatrix(0.0, 0.0, -winkel);
        Matrix rotInv = holeDrehMatrix(0.0, 0.0, winkel);

        Matrix mul = Matrix.identity(3, 3);
        // Gives x' = x + k·y in the rotated frame. Points on the line (y = 0) stay fixed.
        mul.set(0, 1, k);
        return retInv.times(rotInv).times(mul).times(rot).times(ret);
    }

    /**
     * Berechnet Scherungs-Matrix anhand der Scherungsgeraden mit Ankerpunkt ap, Richtung o und Scherungsfaktor k.
     *
     * @param ap Punkt der Geraden
     * @param o  Richtung der Geraden
     * @param k  Scherungsfaktor
     * @return Scherungs-Matrix für die angegebene Scherungsgerade
     */
    public static Matrix holeScherungsMatrix(Punkt2d ap, Punkt2d o, double k) {
        Gerade2d s = new Gerade2d();
        s.setA(ap);
        s.setR(o);

        return holeScherungsMatrix(s, k);
    }

    /**
     * Bildet einen Vektor des zwei-dimensionalen Raums mit einer
     * Transformationsmatrix ab.
     *
     * @param mat      2D-Transformationsmatrix
     * @param singular Ausgangsvektor
     * @param EV       Endvektor
     */
    public static void MatAbb2d(Matrix mat, Punkt2d singular, Punkt2d EV) {
        Matrix Matvek = new Matrix(3, 1);

        Matvek.set(0, 0, singular.x);
        Matvek.set(1, 0, singular.y);
        Matvek.set(2, 0, 1);

        // The homogeneous 1 makes the translation column take effect. EV is written only after the
        // product is computed, so EV and singular may be the same object.
        Matrix ret = mat.times(Matvek);
        EV.x = ret.get(0, 0);
        EV.y = ret.get(1, 0);
    }

    /**
     * Bildet einen Vektor des drei-dimensionalen Raums mit einer
     * Transformationsmatrix ab.
     *
     * @param mat      3D-Transformationsmatrix
     * @param singular Ausgangsvektor
     * @param EV       Endvektor
     */
    public static void MatAbb3d(Matrix mat, Punkt3d singular, Punkt3d EV) {
        Matrix Matvek = new Matrix(4, 1);

        Matvek.set(0, 0, singular.x);
        Matvek.set(1, 0, singular.y);
        Matvek.set(2, 0, singular.z);
        Matvek.set(3, 0, 1);

        // Reads of singular finish before EV is written, so both may be the same object.
        Matrix ret = mat.times(Matvek);
        EV.x = ret.get(0, 0);
        EV.y = ret.get(1, 0);
        EV.z = ret.get(2, 0);
    }

    /**
     * Berechnet aus einer 2D-Messreihe die Approximationsgerade.<br>
     * <br>
     * Die Ergebnisse werden in der Messreihe abgelegt.<br>
     * <br>
     * Achtung! Diese Methode gibt true oder false zurück, ob das Ganze errechnet werden
     * konnte! Dabei wird der Fehlercode in das „fehler“-Attribut der
     * Messreihe eingetragen.
     *
     * @param Messreihe 2D-Messreihe
     * @return true, falls die Geradengleichungsparameter bestimmt werden konnten
     */
    public static boolean berechneLinApp(Messreihe2d Messreihe) {
        int n = Messreihe.pListe.size();
        // This return happens before fehler and termBerechnet are reset, so they keep their
        // earlier values.
        if ((n > 1) == false) {
            return false; // eine Berechnung einer Approximationsgeraden braucht mindestens zwei Punkte
        }

        // Reset first, so every failure path below leaves termBerechnet false.
        Messreihe.linApp.fehler = 0;
        Messreihe.linApp.termBerechnet = false;

        double sum_x = 0.0, sum_y = 0.0, sum_y2 = 0.0, sum_x2 = 0.0, sum_xy = 0.0;
        for (int i = 0; i < n; i++) {
            // Every element of pListe must be a Punkt2d, or the cast throws a ClassCastException.
            sum_x += ((Punkt2d) Messreihe.pListe.get(i)).x;
            sum_y += ((Punkt2d) Messreihe.pListe.get(i)).y;
            sum_y2 += sqr(((Punkt2d) Messreihe.pListe.get(i)).y);
            sum_x2 += sqr(((Punkt2d) Messreihe.pListe.get(i)).x);
            sum_xy += ((Punkt2d) Messreihe.pListe.get(i)).x * ((Punkt2d) Messreihe.pListe.get(i)).y;
        }


        // The proportional fit is y = m·x with m = Σxy / Σx². Σx² is zero only when all x are
        // zero, which gives fehler 1.
        if (Messreihe.linApp.proportional) {
            // Ursprungsgerade:
            if (parmZero(sum_x2)) {
                Messreihe.linApp.fehler = 1;
                return false;
            }
            Messreihe.linApp.steigung = sum_xy / sum_x2;
            Messreihe.linApp.yAbschnitt = 0.0;
        } else {
            // "klassische" Parameterberechnung:
            if (parmZero(n * sum_x2 - sqr(sum_x))) {
                Messreihe.linApp.fehler = 1;
                return false;
            }
            // The denominator n·Σx² − (Σx)² is zero when all x are equal. Example: for (1, 1) and
            // (2, 3), n = 2, Σx = 3, Σx² = 5, Σy = 4, Σxy = 7, so the intercept is (20 − 21)/1 =
            // −1 and the slope is (14 − 12)/1 = 2.
            Messreihe.linApp.yAbschnitt = (sum_y * sum_x2 - sum_x * sum_xy) /
                    (n * sum_x2 - sqr(sum_x));

            Messreihe.linApp.steigung = (n * sum_xy - sum_x * sum_y) / (n * sum_x2 - sqr(sum_x));
        }
        // The correlation always uses the centered sums, even in proportional mode. zaehler3 is
        // zero when all y are equal.
        double zaehler1 = n * sum_xy - sum_x * sum_y;
        double zaehler2 = n * sum_x2 - sqr(sum_x);
        double zaehler3 = n * sum_y2 - sqr(sum_y);

        // Pearsonscher Korrelationskoeffizient:
        if ((zaehler2 * zaehler3 <= 0.) || parmZero(zaehler2 * zaehler3)) {
            // Slope and intercept are already stored at this point, but termBerechnet stays false.
            Messreihe.linApp.fehler = 2;
            return false;
        }

        Messreihe.linApp.korrKoeff = zaehler1 / Math.sqrt(zaehler2 * zaehler3);
        Messreihe.linApp.termBerechnet = true;
        return true;

    }

    /**
     * Berechnet aus einer 2D-Messreihe die Parameter einer logarithmischen
     * Approximationsfunktion.<br>
     * <br>
     * Die Ergebnisse werden in der Messreihe abgelegt.<br>
     * <br>
     * Achtung! Diese Methode gibt true oder false zurück, ob das Ganze errechnet werden
     * konnte! Dabei wird der Fehlercode in das „fehler“-Attribut der
     * Messreihe eingetragen.
     *
     * @param Messreihe 2D-Messreihe
     * @return true, falls die Parameter bestimmt werden konnten
     */
    public static boolean berechneLogApp(Messreihe2d Messreihe) {
        int n = Messreihe.pListe.size();
        if ((n > 1) == false) {
            return false; // eine Berechnung der Approximation braucht mindestens zwei Punkte
        }

        Messreihe.logApp.fehler = 0;
        Messreihe.logApp.termBerechnet = false;

        double sum_x = 0.0, sum_y = 0.0, sum_y2 = 0.0, sum_x_x = 0.0, sum_x_y = 0.0; // Hilfsterme
        for (int i = 0; i < n; i++) {
            // Any x below 1e-300 counts as not positive. Sums collected so far are discarded.
            if (((Punkt2d) Messreihe.pListe.get(i)).x < 1e-300) {
                // Der Logarithmus ist für x <= 0 nicht definiert:
                Messreihe.logApp.fehler = 3;
                return false;
            } else {
                // Hilfsterme sammeln:
                sum_x += Math.log(((Punkt2d) Messreihe.pListe.get(i)).x);
                sum_y += ((Punkt2d) Messreihe.pListe.get(i)).y;
                sum_y2 += sqr(((Punkt2d) Messreihe.pListe.get(i)).y);
                sum_x_x += sqr(Math.log(((Punkt2d) Messreihe.pListe.get(i)).x));
                sum_x_y += Math.log(((Punkt2d) Messreihe.pListe.get(i)).x) *
                        ((Punkt2d) Messreihe.pListe.get(i)).y;
            }
        }

        // The model is y = a + b·ln x, so these are the linear formulas with ln x in place of x.
        // f2 is zero when all x are equal.
        double f1 = (sum_x_x * sum_y - sum_x * sum_x_y);
        double f2 = (n * sum_x_x - sqr(sum_x));
        if (parmZero(f2)) {
            Messreihe.logApp.fehler = 1;
            return false;
        }

        Messreihe.logApp.yAbschnitt = f1 / f2;
        Messreihe.logApp.faktor = (n * sum_x_y - sum_x * sum_y) / f2;
        double zaehler1 = n * sum_x_y - sum_x * sum_y;
        double zaehler2 = n * sum_x_x - sqr(sum_x);
        double zaehler3 = n * sum_y2 - sqr(sum_y);

        // Pearson'scher Korrelationskoeffizient:
        if ((zaehler2 * zaehler3 <= 0.) | parmZero(zaehler2 * zaehler3)) {
            Messreihe.logApp.fehler = 2;
            return false;
        }
        Messreihe.logApp.korrKoeff = zaehler1 / Math.sqrt(zaehler2 * zaehler3);

        Messreihe.logApp.termBerechnet = true;
        return true;
    }

//noinspection unused
     /**
      * Die Klasse bildet die wichtigsten für die grafische Datenverarbeitung wichtigen mathematischen Operationen
      * bereit.
      *
     */


    public static boolean berechneExpApp(Messreihe2d m) {

        /*
         * Berechnung der Expontenzialfunktion, die an die Messreihe angepasst wurde
         */

        double sx, sy, sxlny, sx2, sy2lny;

        int n = m.pListe.size();

        // Returns before fehler and termBerechnet are reset, so with fewer than two points both
        // keep their previous values.
        if (n <= 1) return false;

        m.expApp.fehler = 0;
        m.expApp.termBerechnet = false;

        sx2 = 0.0;
        sy2lny = 0.0;
        sx = 0.0;
        sxlny = 0.0;
        sy = 0.0;
        for (int k = 0; k < n; k++) {
            // ln y needs a positive y, so values below 1e-300, including zero and negatives, end
            // the fit with fehler 3.
            if (((Punkt2d) m.pListe.get(k)).y < 1e-300) {
                m.expApp.fehler = 3;
                return false;
            }
            sx = sx + ((Punkt2d) m.pListe.get(k)).x;
            sy = sy + Math.log(((Punkt2d) m.pListe.get(k)).y);
            sy2lny = sy2lny + sqr(Math.log(((Punkt2d) m.pListe.get(k)).y));
            sx2 = sx2 + sqr(((Punkt2d) m.pListe.get(k)).x);
            sxlny = sxlny + ((Punkt2d) m.pListe.get(k)).x * Math.log(((Punkt2d) m.pListe.get(k)).y);
        }

        // hilf1 / hilf2 is the intercept of the regression line of ln y over x, and faktor is its
        // exp. Example: points (0,1) and (1,e) give sx=1, sx2=1, sy=1, sxlny=1, hilf1=0 and
        // hilf2=1, so faktor=1 and expFaktor=1.
        double hilf1 = sx2 * sy - sx * sxlny;
        double hilf2 = n * sx2 - sqr(sx);
        // hilf2 is zero when all x are equal, which gives fehler 1.
        if (parmZero(hilf2)) {
            m.expApp.fehler = 1;
            return false;
        }
        m.expApp.faktor = Math.exp(hilf1 / hilf2);

        // hilf1 is reused as the slope numerator, and korrKoeff below divides this same value, so
        // this assignment must stay before it.
        hilf1 = n * sxlny - sx * sy;
        m.expApp.expFaktor = hilf1 / hilf2;

        double hilf3 = (n * sx2 - sqr(sx)) * (n * sy2lny - sqr(sy));
        // A product of zero or less means x or ln y has no spread, so this is checked before
        // Math.sqrt.
        if (hilf3 <= 0 || parmZero(hilf3)) {
            m.expApp.fehler = 2;
            return false;
        }

        m.expApp.korrKoeff = hilf1 / Math.sqrt(hilf3);
        m.expApp.termBerechnet = true;
        return true;

    }

    public static boolean berechnePotApp(Messreihe2d m) {

        /*
         * Berechnung der Potenzfunktion, die an die Messreihe angepasst wurde
         */

        double slnx, sy, slnxlny, slnx2, sy2lny;

        int n = m.pListe.size();

        // As in berechneExpApp, fehler and termBerechnet keep their previous values on this exit.
        if (n <= 1)
            return false;

        m.potApp.fehler = 0;
        m.potApp.termBerechnet = false;

        // Summen der Logarithmen berechnen

        slnx2 = 0.0;
        sy2lny = 0.0;
        slnx = 0.0;
        slnxlny = 0.0;
        sy = 0.0;
        for (int k = 0; k < n; k++) {
            // Both coordinates are logged, so x and y must both be at least 1e-300.
            if (((Punkt2d) m.pListe.get(k)).y < 1e-300 || ((Punkt2d) m.pListe.get(k)).x < 1e-300) {
                m.potApp.fehler = 3;
                return false;
            }
            slnx = slnx + Math.log(((Punkt2d) m.pListe.get(k)).x);
            sy = sy + Math.log(((Punkt2d) m.pListe.get(k)).y);
            sy2lny = sy2lny + sqr(Math.log(((Punkt2d) m.pListe.get(k)).y));
            slnx2 = slnx2 + sqr(Math.log(((Punkt2d) m.pListe.get(k)).x));
            slnxlny = slnxlny + Math.log(((Punkt2d) m.pListe.get(k)).x) * Math.log(((Punkt2d) m.pListe.get(k)).y);
        }

        // These are the same least-squares formulas as the exponential fit with ln x in place of
        // x, fitting y = faktor * x^exponent.
        double hilf1 = slnx2 * sy - slnx * slnxlny;
        double hilf2 = n * slnx2 - sqr(slnx);
        if (parmZero(hilf2)) {
            m.potApp.fehler = 1;
            return false;
        }
        m.potApp.faktor = Math.exp(hilf1 / hilf2);

        hilf1 = n * slnxlny - slnx * sy;
        m.potApp.exponent = hilf1 / hilf2;

        double hilf3 = (n * slnx2 - sqr(slnx)) * (n * sy2lny - sqr(sy));
        if (hilf3 <= 0 || parmZero(hilf3)) {
            m.potApp.fehler = 2;
            return false;
        }

        m.potApp.korrKoeff = hilf1 / Math.sqrt(hilf3);
        m.potApp.termBerechnet = true;
        return true;

    }


    public static Matrix ermittlePolyAppMatrix(Messreihe2d mogg, int n) {

        /*
         * Berechnung der Koeffizienten der Polynome, die an die Messreihe angepasst wurden
         */

        int m = mogg.polyApp.polynomGrad + 1;

        // These are the normal equations: mx(i,j) is the sum of x^(i+j) and mb(i) the sum of y*x^i
        // over the first n points. For degree 1 this is [[n, Σx], [Σx, Σx²]].
        Matrix mx = new Matrix(m, m);
        Matrix mb = new Matrix(m, 1);

        for (int i = 0; i < m; i++) {
            double summe = 0.0;
            for (int j = 0; j < m; j++) {
                summe = 0.0;
                for (int k = 0; k < n; k++) {
                    summe = summe + intPotenz(((Punkt2d) mogg.pListe.get(k)).x, j) * intPotenz(((Punkt2d) mogg.pListe.get(k)).x, i);
                }
                mx.set(i, j, summe);
            }
            summe = 0.0;
            for (int k = 0; k < n; k++) {
                summe = summe + ((Punkt2d) mogg.pListe.get(k)).y * intPotenz(((Punkt2d) mogg.pListe.get(k)).x, i);
            }
            mb.set(i, 0, summe);
        }

        Matrix sol = null;

        // Any exception from solve yields null, which berechnePolyApp reports as fehler 4.
        try {
            sol = mx.solve(mb);
        } catch (Exception ignored) {
        }

        return sol;
    }


    public static double intPotenz(double x, int k) {

        /*
         * Berechnet eine ganzzahlige Potenz von x
         */

        double f = 1.0;

        // k = 0 gives 1 even for x = 0. For negative k the positive power is built first and then
        // inverted: intPotenz(2, -3) = 1/8 = 0.125, and with x = 0 the division gives Infinity.
        if (k == 0)
            return 1.0;
        if (k > 0) {
            for (int i = 1; i <= k; i++) {
                f *= x;
            }
        } else if (k < 0) {
            for (int i = 1; i <= Math.abs(k); i++) {
                f *= x;
            }
            f = 1.0 / f;

        }
        return f;
    }


    public static double polynomFktWert(Messreihe2d t, double x) {

        /*
         * Berechnet den Funktionswert einer Polynomfunktion
         */

        double f = 0.0;
        // faktor[i] belongs to x^i, lowest power first, so faktor must hold at least polynomGrad +
        // 1 entries.
        for (int i = 0; i <= t.polyApp.polynomGrad; i++) {
            f = f + t.polyApp.faktor[i] * intPotenz(x, i);
        }
        return f;
    }


    public static boolean berechnePolyApp(Messreihe2d mogg) {

        /*
         * Berechnung der Koeffizienten der Polynome, die an die Messreihe angepasst wurden
         */

        int n = mogg.pListe.size();
        if (n <= 1)
            return false;

        mogg.polyApp.fehler = 0;
        mogg.polyApp.termBerechnet = false;

        Matrix mx = ermittlePolyAppMatrix(mogg, n);
        if (mx == null) {
            mogg.polyApp.fehler = 4;
            return false;
        }

        mogg.polyApp.faktor = new double[mogg.polyApp.polynomGrad + 1];
        for (int i = 0; i <= mogg.polyApp.polynomGrad; i++) {
            mogg.polyApp.faktor[i] = mx.get(i, 0);
        }
        // The coefficients count as computed from here on, so the fehler 2 exits below return
        // false with termBerechnet still true.
        mogg.polyApp.termBerechnet = true;

        // Korrelationskoeffizient berechnen

        double summeQuadrat = 0.0;
        double summe = 0.0;
        double fehlQuadrat = 0.0;

        for (int k = 0; k < n; k++) {
            summe = summe + ((Punkt2d) mogg.pListe.get(k)).y;
            summeQuadrat = summeQuadrat + sqr(((Punkt2d) mogg.pListe.get(k)).y);
            fehlQuadrat = fehlQuadrat + sqr(polynomFktWert(mogg, ((Punkt2d) mogg.pListe.get(k)).x) - ((Punkt2d) mogg.pListe.get(k)).y);
        }


        double summe2 = sqr(summe);
        // hilf is the spread of y around its mean, and it is zero when all y are equal.
        double hilf = summeQuadrat - summe2 / n;

        if (hilf <= 0.0) {
            mogg.polyApp.fehler = 2;
            return false;
        }

        // korrKoeff = sqrt(1 - squared error / spread). An exact fit has fehlQuadrat 0 and gives
        // 1, while a ratio above 1 means the polynomial fits worse than the mean.
        hilf = fehlQuadrat / hilf;
        if (hilf > 1.0) {
            mogg.polyApp.fehler = 2;
            return false;
        }

        hilf = 1.0 - hilf;
        mogg.polyApp.korrKoeff = Math.sqrt(hilf);
        return true;

    }


    /**
     * Cuts at the first '.' within the last four characters only. "bild.png" gives "bild",
     * "x.tar.gz" gives "x.tar", "foto.jpeg" stays unchanged, and strings of four characters or
     * fewer give an empty string.
     */
    public static String ohneExtension(String s) {

        String s_out = "";

        int l = s.length();
        if (l <= 4)
            return s_out;

        String s_pfad = s.substring(0, l - 4);
        String s_file_ext = s.substring(l - 4);

        int i_punkt = s_file_ext.indexOf('.');
        String s_file;
        if (i_punkt != -1) {
            s_file = s_file_ext.substring(0, i_punkt);
        } else {
            s_file = s_file_ext;
        }

        s_out = s_pfad + s_file;

        return s_out;

    }


    public static void berechneNeunzigGradsymbol(Punkt2d ppp, Punkt2d pp1, Punkt2d pp2, Kreissektor2d kk, Intervall1d ivk) {

        Punkt2d hp2;

        KHTypen.OrientierungsTyp orientdreieck;                             // Orientierung des Dreiecks PP1PP2

        hp2 = new Punkt2d();

        double dw;
        // For example, ivk.l = 0 and ivk.r = 10 give r = 0.25.
        double r = 0.025 * (ivk.r - ivk.l);         // Radius des 90 Grad-Symbols

        orientdreieck = orientierung2d(ppp, pp1, pp2);

        // The orientation picks the leg where the quarter arc from dw to dw + PI/2 starts. For any
        // other orientation hp2 keeps its freshly constructed value.
        switch (orientdreieck) {
            case GegenUhr: { // Richtung von PP nach PP1

                vDifferenz2d(pp1, ppp, hp2);

                break;
            }
            case MitUhr: {

                vDifferenz2d(pp2, ppp, hp2);

                break;
            }
            default:
                break;

        }

        dw = atan4Q(hp2);

        kk.setAll(ppp.x, ppp.y, r, dw, dw + Math.PI / 2, 0xFF);

    }


    public static boolean pIstImWinkel(Punkt2d pp, Punkt2d pp1, Punkt2d pp2, Punkt2d pp3) {

        // zur Überprüfung, ob ein Punkt im Winkel PP2 zwischen PP1 und PP3 liegt

        Punkt2d phs1 = new Punkt2d();
        Punkt2d phs2 = new Punkt2d();
        Punkt2d php = new Punkt2d();

        double dw1, dw2;

        php.setP(pp.x - pp2.x, pp.y - pp2.y);
        phs1.setP(pp3.x - pp2.x, pp3.y - pp2.y);
        phs2.setP(pp1.x - pp2.x, pp1.y - pp2.y);

        // d > 0 only when pp1 and pp lie on the same side of the leg from pp2 to pp3. Zero (pp on
        // that line) and NaN both return false.
        double d = vektorProdukt2d(phs1, phs2) * vektorProdukt2d(phs1, php);

        if (!(d > 0))
            return false;

        dw1 = winkelZwischen2d(phs1, php);
        dw2 = winkelZwischen2d(phs1, phs2);

        // Once the side is fixed, pp is inside when its angle from that leg does not exceed the
        // opening angle.
        return dw2 >= dw1;

    }


    /**
     * Each edge is the tested leg in one of the three calls, so points on an edge fail and only
     * strict interior points count.
     */
    public static boolean istImDreieck(Punkt2d pp, Dreieck2d ddd) {

        /*
         * Überprüfung, ob ein Punkt im Inneren des Dreiecs liegt
         */

        return pIstImWinkel(pp, ddd.a.p, ddd.b.p, ddd.c.p) &&
                pIstImWinkel(pp, ddd.b.p, ddd.c.p, ddd.a.p) &&
                pIstImWinkel(pp, ddd.c.p, ddd.a.p, ddd.b.p);

    }


    public static boolean groessenVerschieden(String s1, String s2, String s3) {

        /*
         * Überprüft, ob die 3 Strings verschieden sind.
         */

        return !s1.equals(s2) && !s1.equals(s3) && !s2.equals(s3);

    }


    public static double dreiecksFlaeche(Dreieck2d ddd) {

        /*
         * Berechnet den Flächeninhalt des Dreiecks ddd.
         */

        return dreiecksFlaeche(ddd.a.p, ddd.b.p, ddd.c.p);

    }


    public static double dreiecksFlaeche(Punkt2d p1, Punkt2d p2, Punkt2d p3) {

        /*
         * Berechnet den Flächeninhalt eines Dreiecks, das durch die Punkte p1, p2, p3 beschrieben wird.
         */

        double dreiecksFlaeche;
        Punkt2d p2mp1 = new Punkt2d();
        Punkt2d p3mp1 = new Punkt2d();

        vDifferenz2d(p2, p1, p2mp1);
        vDifferenz2d(p3, p1, p3mp1);

        dreiecksFlaeche = Math.abs(vektorProdukt2d(p2mp1, p3mp1)) * 0.5;

        return dreiecksFlaeche;

    }


    public static double dreiecksUmfang(Dreieck2d ddd) {

        /*
         * Berechnet den Umfang des Dreiecks ddd.
         */

        return dreiecksUmfang(ddd.a.p, ddd.b.p, ddd.c.p);

    }


    public static double dreiecksUmfang(Punkt2d p1, Punkt2d p2, Punkt2d p3) {

        /*
         * Berechnet den Umfang eines Dreiecks, das durch die Punkte p1, p2, p3 beschrieben wird.
         */

        return abstand2d(p1, p2) + abstand2d(p2, p3) + abstand2d(p3, p1);

    }


    /**
     * All berechneDreieck methods return results through one-element arrays, with bnl[0] as the
     * success flag; when it is false the remaining outputs are left as they were. Angles are in
     * radians. Here ds2 > ds1 keeps the asin result acute and unique. Example: dwa = PI/2, ds1 =
     * 3, ds2 = 5 give ppwf = asin(0.6), ppwfs3 ≈ 0.927 and ps3 = 4.
     */
    public static void
    berechneDreieckWSS(double dwa, double ds1, double ds2, double[] ps3, double[] ppwf, double[] ppwfs3, boolean[] bnl) {

        // 1. Jetzt überprüfen, ob ds2 > ds1 > 0 und dwa > 0 ist

        bnl[0] = (ds2 > ds1) && (ds1 > 0) && (dwa > 0);

        if (!bnl[0])
            return;

        // 2. Itzt Winkel berechnen

        ppwf[0] = Math.asin(ds1 / ds2 * Math.sin(dwa));

        ppwfs3[0] = Math.PI - ppwf[0] - dwa;

        // 3. jetzt d3 errechnen

        ps3[0] = Math.sqrt(sqr(ds1) + sqr(ds2) - ds1 * 2 * ds2 * Math.cos(ppwfs3[0]));

    }


    public static void
    berechneDreieckSWS(double ds1, double dwfs2, double ds2, double[] ppwfs3, double[] ps2s3, double[] ppwfs2, boolean[] bnl) {

        bnl[0] = (ds1 > 0) && (ds2 > 0) && (dwfs2 > 0);

        if (!bnl[0])
            return;

        // The law of cosines gives the third side, and the other two angles follow from it.
        // Example: ds1 = 3, ds2 = 4, dwfs2 = PI/2 give ps2s3 = 5.
        double dds3 = sqr(ds1) + sqr(ds2) - ds1 * 2 * ds2 * Math.cos(dwfs2);
        ps2s3[0] = Math.sqrt(dds3);

        ppwfs3[0] = Math.acos((sqr(ds2) + sqr(ps2s3[0]) - sqr(ds1)) / (2 * ds2 * ps2s3[0]));

        ppwfs2[0] = Math.acos((sqr(ds1) + sqr(ps2s3[0]) - sqr(ds2)) / (2 * ds1 * ps2s3[0]));

    }


    public static void
    berechneDreieckSSW(double ds1, double ds2, double dwfs1, double[] ppwf, double[] ppwfs3, double[] ps1s3, boolean[] bnl) {

        // ds1 > ds2 makes the asin result unique, as in berechneDreieckWSS.
        bnl[0] = (ds1 > ds2) && (ds2 > 0) && (dwfs1 > 0);

        if (!bnl[0])
            return;

        ppwf[0] = Math.asin(ds2 / ds1 * Math.sin(dwfs1));

        ppwfs3[0] = Math.PI - dwfs1 - ppwf[0];

        ps1s3[0] = Math.sqrt(sqr(ds1) + sqr(ds2) - ds1 * 2 * ds2 * Math.cos(ppwfs3[0]));

    }


    public static void berechneDreieckSWW(double ds1, double dwfs2, double dwfs1,
                                   double[] ppwfs3, double[] ps2s3, double[] ps1s3, boolean[] bnl) {

        // The third angle comes from the angle sum, and the sides then follow from the law of
        // sines.
        ppwfs3[0] = Math.PI - dwfs2 - dwfs1;
        bnl[0] = (ppwfs3[0] > 0);
        if (!bnl[0])
            return;

        ps2s3[0] = ds1 * Math.sin(ppwfs3[0]) / Math.sin(dwfs1);
        ps1s3[0] = ds1 * Math.sin(dwfs2) / Math.sin(dwfs1);

    }


    public static void berechneDreieckWSW(double dwfs1, double ds2, double dwfs3, double[] ppwfs1, double[] ppwfs2, double[] ps2s3, boolean[] bnl) {

        ppwfs2[0] = Math.PI - dwfs1 - dwfs3;
        bnl[0] = (ppwfs2[0] > 0);
        if (!bnl[0])
            return;

        // ppwfs1 receives a side length here, not an angle.
        ppwfs1[0] = ds2 * Math.sin(dwfs1) / Math.sin(ppwfs2[0]);
        ps2s3[0] = ds2 * Math.sin(dwfs3) / Math.sin(ppwfs2[0]);

    }


    public static void berechneDreieckWWS(double dwfs1, double dwfs2, double dds3,
                                   double[] ps1s2, double[] ps1s3, double[] ppwfs3, boolean[] bnl) {

        ppwfs3[0] = Math.PI - dwfs1 - dwfs2;
        bnl[0] = (ppwfs3[0] > 0);
        if (!bnl[0])
            return;

        ps1s2[0] = dds3 * Math.sin(dwfs2) / Math.sin(dwfs1);
        ps1s3[0] = dds3 * Math.sin(ppwfs3[0]) / Math.sin(dwfs1);

    }


    public static void berechneDreiecksWinkel(double ds1, double ds2, double ds3,
                                       double[] ppwfs1, double[] ppwfs2, double[] ppwfs3, boolean[] bnl) {

        // Each angle uses the law of cosines behind a zero check of its denominator, and an early
        // return leaves the angles already written in place. Sides that violate the triangle
        // inequality push the acos argument outside [-1, 1], and Math.acos then returns NaN.
        double hilf1 = ds2 * 2 * ds3;

        bnl[0] = parmNotZero(hilf1);
        if (!bnl[0])
            return;

        ppwfs1[0] = Math.acos((sqr(ds2) + sqr(ds3) - sqr(ds1)) / hilf1);

        hilf1 = 2 * ds1 * ds3;

        bnl[0] = parmNotZero(hilf1);
        if (!bnl[0])
            return;

        ppwfs2[0] = Math.acos((sqr(ds1) + sqr(ds3) - sqr(ds2)) / hilf1);

        hilf1 = 2 * ds1 * ds2;
        bnl[0] = parmNotZero(hilf1);
        if (!bnl[0])
            return;

        ppwfs3[0] = Math.acos((sqr(ds1) + sqr(ds2) - sqr(ds3)) / hilf1);

    }


    /**
     * Longer strings are returned unchanged and not cut. Example: ("7", 3) gives "  7".
     */
    public static String r_Justiert(String s1, int i) {

        /*
         * Schiebt den String s1 in einen String s2 der Länge i hinein, und füllt die frei werdenen Positionen links mit Blanks auf
         */

        String s2;

        int len_s1 = s1.length();

        if (len_s1 < i) {
            s2 = "";
            for (int k = 1; k <= i - len_s1; k++) {
                s2 = s2 + " ";
            }
            s1 = s2 + s1;
        }

        return s1;

    }


    public static void berechneGInHalbebene1ImAbstand(Halbgerade2d h, double dAbstand, Gerade2d g) {

        /*
         * Berechnet eine Gerade, die um dAbstand von der Halbgeraden h in der Halbebene 1
         * entfernt liegt. Die Halbgerade zeigt von links nach rechts, die Halbebene
         * 1 ist linke der Halbgeraden, 2 rechts der Halbgeraden.
         */

        Punkt2d phom = new Punkt2d();
        Punkt2d pnormale = new Punkt2d();

        phom.copy(h.r);

        g.paraFaktor.x = 0.0;
        g.paraFaktor.y = dAbstand;

        // The offset runs along the unit normal of h.r, scaled by dAbstand.
        einheitsNormale2d(phom, pnormale);
        pnormale.sMult(dAbstand);

        vSumme2d(h.a.p, pnormale, g.a);

        g.r.copy(h.r);

    }


    public static void berechneGInHalbebene2ImAbstand(Halbgerade2d h, double dAbstand, Gerade2d g) {

        /*
         * Berechnet eine Gerade, die um dAbstand von der Halbgeraden h in der Halbebene 2
         * entfernt liegt. Die Halbgerade zeigt von links nach rechts, die Halbebene
         * 1 ist links der Halbgeraden, 2 rechts der Halbgeraden.
         */

        Punkt2d phom = new Punkt2d();
        Punkt2d pnormale = new Punkt2d();

        phom.copy(h.r);
        // Negating the direction flips the normal to half-plane 2, while g.r still keeps h.r.
        phom.sMult(-1.0);

        g.paraFaktor.x = 0.0;
        g.paraFaktor.y = -dAbstand;

        einheitsNormale2d(phom, pnormale);
        pnormale.sMult(dAbstand);

        vSumme2d(h.a.p, pnormale, g.a);

        g.r.copy(h.r);

    }


    public static void berechneGInHalbebene1ImAbstand(Gerade2d g, double dAbstand, Gerade2d gg) {

        /*
         * Berechnet eine Gerade, die um dAbstand von der Geraden g in der Halbebene 1
         * entfernt liegt. Die Gerade zeigt von links nach rechts, die Halbebene
         * 1 ist linke der Geraden, 2 rechts der Geraden.
         */

        Punkt2d phom = new Punkt2d();
        Punkt2d pnormale = new Punkt2d();

        phom.copy(g.r);

        gg.paraFaktor.x = 0.0;
        gg.paraFaktor.y = dAbstand;

        einheitsNormale2d(phom, pnormale);
        pnormale.sMult(dAbstand);

        vSumme2d(g.a, pnormale, gg.a);

        gg.r.copy(g.r);

    }


    public static void berechneGInHalbebene2ImAbstand(Gerade2d g, double dAbstand, Gerade2d gg) {

        /*
         * Berechnet eine Gerade, die um dAbstand von der Geraden g in der Halbebene 2
         * entfernt liegt. Die Gerade zeigt von links nach rechts, die Halbebene
         * 1 ist links der Geraden, 2 rechts der Geraden.
         */

        Punkt2d phom = new Punkt2d();
        Punkt2d pnormale = new Punkt2d();

        phom.copy(g.r);
        phom.sMult(-1.0);

        gg.paraFaktor.x = 0.0;
        gg.paraFaktor.y = -dAbstand;

        einheitsNormale2d(phom, pnormale);
        pnormale.sMult(dAbstand);

        vSumme2d(g.a, pnormale, gg.a);

        gg.r.copy(g.r);

    }


    public static void berechneGInHalbebene1ImAbstand(Strecke2d g, double dAbstand, Gerade2d gg) {

        /*
         * Berechnet eine Gerade, die um dAbstand von der Strecke g in der Halbebene 1
         * entfernt liegt. Die Strecke zeigt von links nach rechts, die Halbebene
         * 1 ist linke der Strecke, 2 rechts der Strecke.
         */

        Punkt2d phom = new Punkt2d();
        Punkt2d pnormale = new Punkt2d();

        // Unlike the line variants, gg.r is the raw segment vector and paraFaktor is left
        // untouched.
        vDifferenz2d(g.p2.p, g.p1.p, phom);
        einheitsNormale2d(phom, pnormale);
        pnormale.sMult(dAbstand);

        vSumme2d(g.p1.p, pnormale, gg.a);

        gg.r.copy(phom);

    }


    public static void berechneGInHalbebene2ImAbstand(Strecke2d g, double dAbstand, Gerade2d gg) {

        /*
         * Berechnet eine Gerade, die um dAbstand von der Strecke g in der Halbebene 2
         * entfernt liegt. Die Strecke zeigt von links nach rechts, die Halbebene
         * 1 ist links der Strecke, 2 rechts der Strecke.
         */

        Punkt2d phom = new Punkt2d();
        Punkt2d pnormale = new Punkt2d();

        // Reversing the segment flips the normal to half-plane 2 and makes gg.r point from p2 to
        // p1.
        vDifferenz2d(g.p1.p, g.p2.p, phom);
        einheitsNormale2d(phom, pnormale);
        pnormale.sMult(dAbstand);

        vSumme2d(g.p1.p, pnormale, gg.a);

        gg.r.copy(phom);

    }


    public static double polygonWinkelInGradBei(PunktTyp2d pp, PolygonTyp2d pp_liste) {

        double dw = 0;

        int n = pp_liste.kopf.size();
        Punkt2d hp1 = new Punkt2d();
        Punkt2d hp2 = new Punkt2d();

        PunktTyp2d pp1;
        PunktTyp2d pp2;
        PunktTyp2d ppp = null;

        // zuerst die 3 Punkte in der Liste finden

        // Punkt PP finden

        int i = 0;
        // pp is found by equals. If it is absent, dw stays 0 and 0 is returned.
        while (i < n) {

            ppp = pp_liste.kopf.get(i);
            if (ppp.equals(pp)) {
                break;
            }
            i++;
        }

        // Neighbours wrap around, so the first point's predecessor is the last point and the last
        // point's successor is the first.
        if (i < n) {

            // Punkt PP1 finden

            if (i == 0) {
                pp1 = pp_liste.kopf.get(n - 1);
            } else {
                pp1 = pp_liste.kopf.get(i - 1);
            }

            // Punkt PP2 finden

            if (i == n - 1) {
                pp2 = pp_liste.kopf.get(0);
            } else {
                pp2 = pp_liste.kopf.get(i + 1);
            }

            // Winkel berechnen

            if (pp_liste.orient == KHTypen.OrientierungsTyp.GegenUhr) {
                // For GegenUhr the angle is measured from the edge toward the next point to the
                // edge toward the previous point; otherwise the order is reversed.
                vDifferenz2d(pp2.p, ppp.p, hp1);
                vDifferenz2d(pp1.p, ppp.p, hp2);
                dw = Math.toDegrees(winkelZwischenGegenUhr(hp1, hp2));
            } else {
                vDifferenz2d(pp1.p, ppp.p, hp1);
                vDifferenz2d(pp2.p, ppp.p, hp2);
                dw = Math.toDegrees(winkelZwischenGegenUhr(hp1, hp2));
            }
        }

        return dw;

    }

	/**
	 * @param e  Dreieckspunkt
	 * @param w  2D Dreieck
	 * @return Winkel in Grad an Dreieckspunkt e
	 */
	public static double dreiecksWinkelInGradBei(PunktTyp2d e, Dreieck2d w)
	{
		double winkel = 0;
		Punkt2d v1 = new Punkt2d();
		Punkt2d v2 = new Punkt2d();
		// Vectors are swapped for the clockwise case so the angle is taken the same way round for
		// both orientations. If e matches no corner the result is 0. If it equals several corners,
		// the last match wins.
		if (e.equals(w.a))
		{
			if (w.orientierung == KHTypen.OrientierungsTyp.GegenUhr)
			{
				vDifferenz2d(w.b.p, e.p, v1);
				vDifferenz2d(w.c.p, e.p, v2);
				winkel = Math.toDegrees(winkelZwischenGegenUhr(v1, v2));
			}
			else
			{
				vDifferenz2d(w.c.p, e.p, v1);
				vDifferenz2d(w.b.p, e.p, v2);
				winkel = Math.toDegrees(winkelZwischenGegenUhr(v1, v2));
			}
		}
		if (e.equals(w.b))
		{
			if (w.orientierung == KHTypen.OrientierungsTyp.GegenUhr)
			{
				vDifferenz2d(w.c.p, e.p, v1);
				vDifferenz2d(w.a.p, e.p, v2);
				winkel = Math.toDegrees(winkelZwischenGegenUhr(v1, v2));
			}
			else
			{
				vDifferenz2d(w.a.p, e.p, v1);
				vDifferenz2d(w.c.p, e.p, v2);
				winkel = Math.toDegrees(winkelZwischenGegenUhr(v1, v2));
			}
		}
		if (e.equals(w.c))
		{
			if (w.orientierung == KHTypen.OrientierungsTyp.GegenUhr)
			{
				vDifferenz2d(w.a.p, e.p, v1);
				vDifferenz2d(w.b.p, e.p, v2);
				winkel = Math.toDegrees(winkelZwischenGegenUhr(v1, v2));
			}
			else
			{
				vDifferenz2d(w.b.p, e.p, v1);
				vDifferenz2d(w.a.p, e.p, v2);
				winkel = Math.toDegrees(winkelZwischenGegenUhr(v1, v2));
			}
		}
		return winkel;
	}

	
	/**
	 * @param fl  2D Polygon bestehend aus 4 Punkten
	 * @return  Flächeninhalt des Polygons oder, sofern es nicht genau 4 Punkte hat, Null
	 */
	public static double berechnePolygonFlaecheninhalt(PolygonTyp2d fl)
	{
		double flaeche = 0;
		if (fl.kopf.size() == 4)
		{
			// Splits along the diagonal from point 0 to point 2, giving triangles 0-1-2 and 2-3-0.
			// Any size other than 4 gives 0.
			flaeche += dreiecksFlaeche(fl.kopf.get(0).p, fl.kopf.get(1).p,
					fl.kopf.get(2).p);
			flaeche += dreiecksFlaeche(fl.kopf.get(2).p, fl.kopf.get(3).p,
					fl.kopf.get(0).p);
		}
		return flaeche;
	}

	

	/**
	 * Berechnet einen Halbkreis über der Strecke m1m2 als Durchmesser
	 * Ein passendes Kreiselement wird übergeben
	 * Die Lage des Halbkreises hängt von der Orientierung von m2, p, m1 ab
	 * @param m1 erster Endpunkt des Durchmessers
	 * @param m2 zweiter Endpunkt des Durchmessers
	 * @param p  Punkt, der die Seite bestimmt
	 * @param K  Kreis, der das Ergebnis aufnimmt
	 */
	public static void berechneThalesHalbkreisUeber2PAufSeiteP( Punkt2d m1, Punkt2d m2, Punkt2d p, Kreis2d K)
	{
		// A null K leaves the call without effect.
		if (K == null) return;
		Punkt2d startVektor = vDifferenz2d(m1, m2);

		KHMath.berechneMitte(m1, m2, K.m.p);
		K.r = abstand2d(m1, m2 ) * 0.5;
		K.teilBogenZeichnen = true;
		KHTypen.OrientierungsTyp orientierung = orientierung2d(m2, p, m1);
		// Only GegenUhr reverses the start vector. That flips which half of the circle the arc
		// from startWinkel to startWinkel+π covers.
		switch(orientierung)
		{
		case GegenUhr:
			// Startvektor umkehren
			startVektor.sMult(-1);
			break;
		default:
			break;
		}
		K.startWinkel = KHMath.atan4Q(startVektor);
		K.endWinkel = K.startWinkel + Math.PI;
	}

	/**
	 * @param d Dreieck
	 * @param s Schwerpunkt des Dreiecks
	 */
	public static void berechneDreiecksMittelpunkt(Dreieck2d d, Punkt2d s)
	{
		// Mean of the corners, e.g. (0,0), (3,0), (0,3) gives (1,1).
		s.x = (d.a.p.x + d.b.p.x + d.c.p.x) / 3;
		s.y = (d.a.p.y + d.b.p.y + d.c.p.y) / 3;
	}
	
	/** 
	 * testet, ob es sich bei dem Betriebsystem um Windows handelt
	 * @return false für alle anderen
	 */
	public static boolean istWindows()
	{
		return System.getProperty("os.name").toUpperCase().startsWith("WINDOWS");
	}
	
	/** 
	 * testet, ob es sich bei dem Betriebsystem um Linux handelt
	 * @return false für alle anderen
	 */
	public static boolean istLinux()
	{
		return System.getProperty("os.name").toUpperCase().startsWith("LINUX");
	}
	/** 
	 * testet, ob es sich bei dem Betriebsystem um ein Apple Mac handelt
	 * @return false für alle anderen
	 */
	public static boolean istMac()
	{
		return System.getProperty("os.name").toUpperCase().startsWith("MAC");
	}

	public static void holeStartR2FuerT3d(Punkt3d norm, Punkt3d r)
	{
		Punkt3d u = new Punkt3d();
		// (norm × z) × norm is perpendicular to norm. If norm is parallel to z the first product
		// is zero, so Y is used instead.
		if(!vektorenKollinear(norm, NORM3DZ))
		{
		vektorProdukt(norm, NORM3DZ, u);
		vektorProdukt(u, norm, r);
		}
		else r.copy(NORM3DY);
	}
	
	/**
	 * testet, ob es sich bei einer Ganzzahl um eine ungerade Zahl handelt
	 * @param x
	 * @return true Ungerade Zahl
	 */
	public static boolean istUngerade(int x)
	{
		// Compare with != 0 and not == 1, because in Java -3 % 2 is -1.
		if((x % 2) != 0) return true;
		return false;
	}
	/**
	 * testet, ob es sich bei einer Ganzzahl um eine gerade Zahl handelt
	 * @param x
	 * @return true Gerade Zahl
	 */
	public static boolean istGerade(int x)
	{
		if((x % 2) == 0) return true;
		return false;
	}
	
	/**
	 * The zero vector r is mapped as well, because M may carry a translation. Subtracting M·0 from
	 * M·O.r leaves only the linear part, so I.r is a direction and not a point.
	 */
	public static void geradeAbbilden(Gerade3d O, Matrix M, Gerade3d I)
	{
		Punkt3d r = new Punkt3d();
		Punkt3d nr = new Punkt3d();
		Punkt3d nr1 = new Punkt3d();
		MatAbb3d(M, O.a, I.a);
		// ersten Richtungsvektor abbilden
		MatAbb3d(M, r, nr);
		// zweiten Richtungsvektor abbilden
		MatAbb3d(M, O.r, nr1);
		// Differenzvektor zurück
		vDifferenz(nr1, nr, I.r);
	}
	
	/**
	 * The normal is mapped with the zero-vector difference, so it loses any translation. Only op
	 * 512 scales the radius, by M(0,0). Any other op leaves I.r unchanged.
	 */
	public static void kreisAbbilden(int op, Kreis3d O, Matrix M, Kreis3d I)
	{
		Punkt3d r = new Punkt3d();
		Punkt3d nr = new Punkt3d();
		Punkt3d nr1 = new Punkt3d();
		MatAbb3d(M, O.m, I.m);
		// ersten Richtungsvektor abbilden
		MatAbb3d(M, r, nr);
		// zweiten Richtungsvektor abbilden
		MatAbb3d(M, O.n, nr1);
		// Differenzvektor zurück
		vDifferenz(nr1, nr, I.n);
		switch(op)
		{
		case 510:
		case 511:
		case 513:
		case 514:
			I.r = O.r;
			break;
		case 512:
			I.r = O.r * M.get(0, 0);
			break;
		}
	}

	public static void kreisscheibeAbbilden(int op, Kreisscheibe O, Matrix M, Kreisscheibe I)
	{
		Punkt3d r = new Punkt3d();
		Punkt3d nr = new Punkt3d();
		Punkt3d nr1 = new Punkt3d();
		MatAbb3d(M, O.m, I.m);
		// ersten Richtungsvektor abbilden
		MatAbb3d(M, r, nr);
		// zweiten Richtungsvektor abbilden
		MatAbb3d(M, O.n, nr1);
		// Differenzvektor zurück
		vDifferenz(nr1, nr, I.n);
		switch(op)
		{
		case 510:
		case 511:
		case 513:
		case 514:
			I.rInnen = O.rInnen;
			I.rAussen = O.rAussen;
			break;
		case 512:
			I.rInnen = O.rInnen * M.get(0, 0);
			I.rAussen = O.rAussen * M.get(0, 0);
			break;
		}
	}

	public static void torusAbbilden(int op, Torus O, Matrix M, Torus I)
	{
		Punkt3d r = new Punkt3d();
		Punkt3d nr = new Punkt3d();
		Punkt3d nr1 = new Punkt3d();
		MatAbb3d(M, O.basisKreis.m, I.basisKreis.m);
		// ersten Richtungsvektor abbilden
		MatAbb3d(M, r, nr);
		// zweiten Richtungsvektor abbilden
		MatAbb3d(M, O.basisKreis.n, nr1);
		// Differenzvektor zurück
		vDifferenz(nr1, nr, I.basisKreis.n);
		// Radius übernehmen
		switch(op)
		{
		case 510:
		case 511:
		case 513:
		case 514:
			I.basisKreis.r = O.basisKreis.r;
			break;
		case 512:
			I.basisKreis.r = O.basisKreis.r * M.get(0, 0);
			I.orthoRadius = O.orthoRadius * M.get(0, 0);
			break;
		}
		MatAbb3d(M, O.t3.a, I.t3.a);
		Punkt3d dum = new Punkt3d();
		// The tip a+r1 is mapped and the mapped anchor subtracted, so r1 and r2 stay directions
		// under a matrix that also translates.
		vSumme(O.t3.a, O.t3.r1, dum);
		MatAbb3d(M, dum, dum);
		vDifferenz(dum, I.t3.a, I.t3.r1);
		vSumme(O.t3.a, O.t3.r2, dum);
		MatAbb3d(M, dum, dum);
		vDifferenz(dum, I.t3.a, I.t3.r2);
		I.t3.berechneNorm();
	}
	
	public static void ellipseAbbilden(int op, Ellipse3d O, Matrix M, Ellipse3d I)
	{
		Punkt3d r = new Punkt3d();
		Punkt3d nr = new Punkt3d();
		Punkt3d nr1 = new Punkt3d();
		Punkt3d nr2 = new Punkt3d();
		MatAbb3d(M, O.m.p, I.m.p);
		// ersten Richtungsvektor abbilden
		MatAbb3d(M, r, nr);
		// zweiten Richtungsvektor abbilden
		MatAbb3d(M, O.n, nr1);
		// Hauptachsen Endpunkt abbilden
		MatAbb3d(M, O.ra, nr2);
		// Differenzvektor zurück
		vDifferenz(nr1, nr, I.n);
		vDifferenz(nr2, nr, I.ra);
		// Rb is derived from the mapped ra and n, so it must follow both differences.
		I.berechneRb();
	}
	

	
	public static void vektorAbbilden(VRTyp3d O, Matrix M, VRTyp3d I)
	{
		MatAbb3d(M, O.ap, I.ap);
		MatAbb3d(M, O.ep, I.ep);
	}

	public static void streckeAbbilden(Strecke3d O, Matrix M, Strecke3d I)
	{
		MatAbb3d(M, O.p1.p, I.p1.p);
		MatAbb3d(M, O.p2.p, I.p2.p);
	}

	public static void quaderAbbilden(int op, Quader3d O, Matrix M, Quader3d I)
	{
		MatAbb3d(M, O.eckpunkt, I.eckpunkt);
		MatAbb3d(M, O.p2, I.p2);
		MatAbb3d(M, O.p3, I.p3);
		MatAbb3d(M, O.p4, I.p4);
		MatAbb3d(M, O.p5, I.p5);
		MatAbb3d(M, O.p6, I.p6);
		MatAbb3d(M, O.p7, I.p7);
		MatAbb3d(M, O.p8, I.p8);
		// Length, width and height are measured again from the mapped corners, so any scaling in M
		// shows up without using op.
		I.l = I.laenge();
		I.b = I.breite();
		I.h = I.hoehe();
		// Klapp-Vektoren neu setzen
		I.updateR1();
		I.updateR2();
		I.berechneVZurDeckflaeche();
		// RechteckTangension abbilden
		MatAbb3d(M, O.t3.a, I.t3.a);
		Punkt3d underDogTool = new Punkt3d();
		vSumme(O.t3.a, O.t3.r1, underDogTool);
		MatAbb3d(M, underDogTool, underDogTool);
		vDifferenz(underDogTool, I.t3.a, I.t3.r1);
		vSumme(O.t3.a, O.t3.r2, underDogTool);
		MatAbb3d(M, underDogTool, underDogTool);
		vDifferenz(underDogTool, I.t3.a, I.t3.r2);
		I.t3.berechneNorm();
	}
	
	public static void prismaAbbilden(int op, Prisma O, Matrix M, Prisma I)
	{
		// zunächst Basis Vertizen auf Bilddaten übertragen
		if (O.punkteOK() && I.punkteOK())
		{
			// Image lists are rebuilt to the source size, so the index loop stays in range for
			// both.
			if (O.pListe.size() != I.pListe.size())
			{
				I.erzeugeNeueBasispunkte(O.pListe.size());
				I.erzeugeNeueDeckpunkte(O.pListe.size());
			}
			int g = O.pListe.size();
			for(int i = 0; i < g; i++)
			{
				MatAbb3d(M, O.pListe.get(i).p, I.pListe.get(i).p);
				MatAbb3d(M, O.dListe.get(i).p, I.dListe.get(i).p);
			}
		}
		else
		{
			// If either prism fails punkteOK, the image is left untouched, including t3.
			return;
		}
		// The height vector is taken from the first base and top point after mapping, so it
		// follows the map.
		vDifferenz(I.dListe.get(0).p, I.pListe.get(0).p, I.vZurDeckflaeche);		
		// RechteckTangension abbilden
		MatAbb3d(M, O.t3.a, I.t3.a);
		Punkt3d underDogTool = new Punkt3d();
		vSumme(O.t3.a, O.t3.r1, underDogTool);
		MatAbb3d(M, underDogTool, underDogTool);
		vDifferenz(underDogTool, I.t3.a, I.t3.r1);
		vSumme(O.t3.a, O.t3.r2, underDogTool);
		MatAbb3d(M, underDogTool, underDogTool);
		vDifferenz(underDogTool, I.t3.a, I.t3.r2);
		I.t3.berechneNorm();	}
	
	public static void kugelAbbilden(AbbildungsRecord3d rec, Kugel O, Matrix M, Kugel I)
	{
		Punkt3d underDogTool = new Punkt3d();
		Punkt3d UnderDogTool = new Punkt3d();
		MatAbb3d(M, O.m, I.m);
		// Achse abbilden
		vSumme(O.m, O.achse, underDogTool);
		MatAbb3d(M, underDogTool, UnderDogTool);
		vDifferenz(UnderDogTool, I.m, I.achse);	
		// Greenwich abbilden
		vSumme(O.m, O.greenwich, underDogTool);
		MatAbb3d(M, underDogTool, UnderDogTool);
		vDifferenz(UnderDogTool, I.m, I.greenwich);
		// Moment abbilden
		vSumme(O.m, O.momentAchse, underDogTool);
		MatAbb3d(M, underDogTool, UnderDogTool);
		vDifferenz(UnderDogTool, I.m, I.momentAchse);

		// Punkte mit übertragen
		if (O.pListe.size() == I.pListe.size())
			for(int i = 0; i < O.pListe.size(); i++)
				MatAbb3d(M, O.pListe.get(i).vektor, I.pListe.get(i).vektor);
		// Noch Kreise mit übertragen
		if (O.kListe.size() == I.kListe.size())
		{
			for(int i = 0; i < O.kListe.size(); i++)
			{
				MatAbb3d(M, O.kListe.get(i).m, I.kListe.get(i).m);
				// The circle normal is offset from the sphere centre O.m, not the circle centre.
				// Only the difference matters, so the result is a direction.
				vSumme(O.m, O.kListe.get(i).n, underDogTool);
				MatAbb3d(M, underDogTool, UnderDogTool);
				vDifferenz(UnderDogTool, I.m, I.kListe.get(i).n);
			}
		}
		switch(rec.typ)
		{
		case 510:
			I.r = O.r;
			break;
		case 511:
			I.r = O.r;
			break;
		case 512:
			// abs keeps the radius positive when M(0,0) is negative. Every circle takes the new
			// sphere radius.
			I.r = Math.abs(M.get(0, 0)) * O.r;
			for (int i = 0; i < I.kListe.size(); i++)
			{
				I.kListe.get(i).r = I.r;
			}
			I.deltaW = -O.deltaW;
			break;
		case 513:
			I.r = O.r;
			I.eigenRotation = O.eigenRotation;
			I.deltaW = -O.deltaW;
			break;
		case 514:
			I.r = O.r;
			I.deltaW = -O.deltaW;
			break;
		}
		// Runs after r, deltaW and eigenRotation are set for this op.
		I.updateEigenrotation();
		// RechteckTangension abbilden
		MatAbb3d(M, O.t3.a, I.t3.a);
		// A separate output vector is used here, so the map never reads and writes the same
		// object.
		Punkt3d underDogTool2 = new Punkt3d();
		vSumme(O.t3.a, O.t3.r1, UnderDogTool);
		MatAbb3d(M, UnderDogTool, underDogTool2);
		vDifferenz(underDogTool2, I.t3.a, I.t3.r1);
		vSumme(O.t3.a, O.t3.r2, UnderDogTool);
		MatAbb3d(M, UnderDogTool, underDogTool2);
		vDifferenz(underDogTool2, I.t3.a, I.t3.r2);
		I.t3.berechneNorm();
	}
	
	public static void kegelAbbilden(int rec, Kegel O, Matrix M, Kegel I)
	{
		Punkt3d r = new Punkt3d();
		Punkt3d nr = new Punkt3d();
		Punkt3d nr1 = new Punkt3d();
		MatAbb3d(M, O.basisKreis.m, I.basisKreis.m);
		// ersten Richtungsvektor abbilden
		MatAbb3d(M, r, nr);
		// zweiten Richtungsvektor abbilden
		MatAbb3d(M, O.basisKreis.n, nr1);
		// Differenzvektor zurück
		vDifferenz(nr1, nr, I.basisKreis.n);

		switch(rec)
		{
		case 510:
			I.basisKreis.r = O.basisKreis.r;
			I.hoehe = O.hoehe;
			break;
		case 511:
			I.basisKreis.r = O.basisKreis.r;
			I.hoehe = O.hoehe;
			break;
		case 512:
			// abs keeps radius and height positive for a negative M(0,0).
			I.basisKreis.r = Math.abs(M.get(0, 0)) * O.basisKreis.r;
			I.hoehe = Math.abs(M.get(0, 0))* O.hoehe;
			break;
		case 513:
			I.basisKreis.r = O.basisKreis.r;
			I.hoehe = O.hoehe;
			break;
		case 514:
			I.basisKreis.r = O.basisKreis.r;
			I.hoehe = O.hoehe;
			break;
		}
		// RechteckTangension abbilden
		MatAbb3d(M, O.t3.a, I.t3.a);
		Punkt3d underDogTool = new Punkt3d();
		vSumme(O.t3.a, O.t3.r1, underDogTool);
		MatAbb3d(M, underDogTool, underDogTool);
		vDifferenz(underDogTool, I.t3.a, I.t3.r1);
		vSumme(O.t3.a, O.t3.r2, underDogTool);
		MatAbb3d(M, underDogTool, underDogTool);
		vDifferenz(underDogTool, I.t3.a, I.t3.r2);
		I.t3.berechneNorm();
		// Needs both t3.a and basisKreis.m already mapped, so this must stay last.
		vDifferenz(I.t3.a, I.basisKreis.m, I.t3Offset);
	}
	
	public static void zylinderAbbilden(int rec, Zylinder O, Matrix M, Zylinder I)
	{
		Punkt3d r = new Punkt3d();
		Punkt3d nr = new Punkt3d();
		Punkt3d nr1 = new Punkt3d();
		MatAbb3d(M, O.basisKreis.m, I.basisKreis.m);
		// ersten Richtungsvektor abbilden
		MatAbb3d(M, r, nr);
		// zweiten Richtungsvektor abbilden
		MatAbb3d(M, O.basisKreis.n, nr1);
		// Differenzvektor zurück
		vDifferenz(nr1, nr, I.basisKreis.n);
		switch(rec)
		{
		case 510:
			I.basisKreis.r = O.basisKreis.r;
			I.hoehe = O.hoehe;
			break;
		case 511:
			I.basisKreis.r = O.basisKreis.r;
			I.hoehe = O.hoehe;
			break;
		case 512:
			I.basisKreis.r = Math.abs(M.get(0, 0)) * O.basisKreis.r;
			I.hoehe = Math.abs(M.get(0, 0))* O.hoehe;
			break;
		case 513:
			I.basisKreis.r = O.basisKreis.r;
			I.hoehe = O.hoehe;
			break;
		case 514:
			I.basisKreis.r = O.basisKreis.r;
			I.hoehe = O.hoehe;
			break;
		}
		// RechteckTangension abbilden
		MatAbb3d(M, O.t3.a, I.t3.a);
		Punkt3d underDogTool = new Punkt3d();
		vSumme(O.t3.a, O.t3.r1, underDogTool);
		MatAbb3d(M, underDogTool, underDogTool);
		vDifferenz(underDogTool, I.t3.a, I.t3.r1);
		vSumme(O.t3.a, O.t3.r2, underDogTool);
		MatAbb3d(M, underDogTool, underDogTool);
		vDifferenz(underDogTool, I.t3.a, I.t3.r2);
		I.t3.berechneNorm();
		// Needs both t3.a and basisKreis.m already mapped, so this must stay last.
		vDifferenz(I.t3.a, I.basisKreis.m, I.t3Offset);
	}

/*
 * Mathematische und geometrische Hilfsroutinen.
 */
    public static void pyramideAbbilden(int n, Pyramide org, Matrix aMat, Pyramide bild)
    // org u. bild muessen initialisiert sein ..
    {
        MatAbb3d(aMat, org.eckpunkt, bild.eckpunkt);
        MatAbb3d(aMat, org.p2, bild.p2);
        MatAbb3d(aMat, org.p3, bild.p3);
        MatAbb3d(aMat, org.p4, bild.p4);
        MatAbb3d(aMat, org.spitze, bild.spitze);
        MatAbb3d(aMat, org.p5, bild.p5);
        MatAbb3d(aMat, org.p6, bild.p6);
        MatAbb3d(aMat, org.p7, bild.p7);
        MatAbb3d(aMat, org.p8, bild.p8);
// Richtungen
        vDifferenz(bild.p2, bild.eckpunkt, bild.richtung1);
        vDifferenz(bild.p4, bild.eckpunkt, bild.richtung2);
        bild.setPunkteBerechnet(true);
// t3
        MatAbb3d(aMat, org.t3.a, bild.t3.a);
        Punkt3d ee = new Punkt3d();
        vSumme(org.t3.a, org.t3.r1, ee);
        MatAbb3d(aMat, ee, ee);
        vDifferenz(ee, bild.t3.a, bild.t3.r1);
        vSumme(org.t3.a, org.t3.r2, ee);
        MatAbb3d(aMat, ee, ee);
        vDifferenz(ee, bild.t3.a, bild.t3.r2);
        bild.t3.berechneNorm();
    }

    public static void tetraederAbbilden(int n, Tetraeder org, Matrix aMat, Tetraeder bild)
    // org u. bild muessen initialisiert sein ..
    {
        MatAbb3d(aMat, org.p1, bild.p1);
        MatAbb3d(aMat, org.p2, bild.p2);
        MatAbb3d(aMat, org.p3, bild.p3);
        MatAbb3d(aMat, org.p4, bild.p4);
// Richtungen
        vDifferenz(bild.p2, bild.p1, bild.richtung1);
        vDifferenz(bild.p3, bild.p1, bild.richtung2);
        vektorProdukt(bild.richtung1, bild.richtung2, bild.normale);
        bild.setPunkteBerechnet(true);
// t3
        MatAbb3d(aMat, org.t3.a, bild.t3.a);
        Punkt3d ee = new Punkt3d();
        vSumme(org.t3.a, org.t3.r1, ee);
        MatAbb3d(aMat, ee, ee);
        vDifferenz(ee, bild.t3.a, bild.t3.r1);
        vSumme(org.t3.a, org.t3.r2, ee);
        MatAbb3d(aMat, ee, ee);
        vDifferenz(ee, bild.t3.a, bild.t3.r2);
        bild.t3.berechneNorm();
    }

    public static void ebeneAbbilden(Ebene org, Matrix aMat, Ebene bild)
    {
        Punkt3d a1r1 = new Punkt3d();
        Punkt3d a1 = new Punkt3d();
        Punkt3d a1r1neu = new Punkt3d();
        Punkt3d a1r2neu = new Punkt3d();
        MatAbb3d(aMat, org.a, bild.a);
        // Bild des Ursprungs
        MatAbb3d(aMat, a1, a1r1);
        MatAbb3d(aMat, org.r1, a1r1neu);
        vDifferenz(a1r1neu, a1r1, bild.r1);
        MatAbb3d(aMat, org.r2, a1r2neu);
        vDifferenz(a1r2neu, a1r1, bild.r2);
    }

    /**
     * Returns false and leaves aPoint unchanged if R ≤ 0, an angle is negative, or theta > π.
     */
    public static boolean spherToRect(double R, double phi, double theta, Punkt3d aPoint)
    {
        double rh;
        // theta aus 0..pi, phi aus 0..2*pi
        if (parmLE(R, 0.0))
            return false;
        if (parmLT(theta, 0.0) || parmLT(phi, 0.0))
            return false;
        if (parmGT(theta, Math.PI))
            return false;
        // Only phi above 2π is reduced, so 2π itself stays. Example: 7.0 becomes 7.0 − 6.283 ≈
        // 0.717.
        while (parmGT(phi, 2.0 * Math.PI))
            phi -= 2.0 * Math.PI;
        rh = R * Math.sin(theta);
        aPoint.x = rh * Math.cos(phi);
        aPoint.y = rh * Math.sin(phi);
        aPoint.z = R * Math.cos(theta);
        return true;
    }

    /**
     * res.phi gets the angle from the +z axis and res.theta the angle in the x-y plane, in [0,
     * 2π). The origin gives all three as zero.
     */
    public static void rectToSpher(Punkt3d aPoint, KugelKoordi res)
    {
        Punkt3d rh, rh1;
        rh = new Punkt3d();
        rh1 = new Punkt3d();
        rh.x = 0.0;
        rh.y = 0.0;
        rh.z = 0.0;
        if (parmZero(aPoint.z) && parmZero(aPoint.y) && parmZero(aPoint.x))
        {
            res.r = 0.0;
            res.phi = 0.0;
            res.theta = 0.0;
            return;
        }
        if (parmZero(aPoint.z)) // z==0
        {
            res.phi = Math.PI / 2.0;
            if (parmZero(aPoint.x))
            // Punkt auf der y-Achse
            {
                if (parmLT(aPoint.y, 0))
                    res.theta = 4.71238898038469;
                else
                    res.theta = Math.PI / 2.0;
                res.r = Math.abs(aPoint.y);
                return;
            }
            if (parmZero(aPoint.y))
            // Punkt auf der x-Achse
            {
                if (parmLT(aPoint.x, 0))
                    res.theta = Math.PI;
                else
                    res.theta = 0.0;
                res.r = Math.abs(aPoint.x);
                return;
            }
            res.r = abstand(rh, aPoint);
            res.theta = Math.atan2(aPoint.y, aPoint.x);
            if (parmLT(res.theta, 0))
                res.theta = res.theta + 2.0 * Math.PI;
            return;
        }
        if (parmZero(aPoint.x) && parmZero(aPoint.y)) // auf der z-Achse
        {
            res.theta = 0.0;
            if (parmLT(aPoint.z, 0.0))
            {
                res.phi = Math.PI;
                res.r = -aPoint.z;
            }
            else
            {
                res.r = aPoint.z;
                res.phi = 0.0;
            }
            return;
        }
        rh1.x = aPoint.x;
        rh1.y = aPoint.y;
        rh1.z = aPoint.z;
        res.r = abstand(rh, rh1);
        if ((parmZero(aPoint.x)))
        // Punkt in der y-z-Ebene, nicht auf einer Achse
        {
            if (parmLT(aPoint.y, 0.0))
            {
                res.phi = Math.acos(aPoint.z / res.r);
                res.theta = 4.71238898038469;
            }
            else
            {
                res.phi = Math.acos(aPoint.z / res.r);
                res.theta = Math.PI / 2.0;
            }
            return;
        }
        if (parmZero(aPoint.y))
        // Punkt in der x-z-Ebene, nicht auf einer Achse
        {
            if (parmLT(aPoint.x, 0.0))
            {
                res.phi = Math.acos(aPoint.z / res.r);
                res.theta = Math.PI;
            }
            else
            {
                res.phi = Math.acos(aPoint.z / res.r);
                res.theta = 0.0;
            }
            return;
        }
        if (parmNotZero(res.r))
            res.phi = Math.acos(aPoint.z / res.r);
        else
            res.phi = 0.0;
        if (parmZero(res.phi) && parmZero(res.r))
        {
            res.theta = 0.0;
            return;
        }
        rh.x = Math.sin(res.phi);
        // acos only yields [0, π], so points with y < 0 are mirrored to 2π − theta. Example: (1,
        // −1, 1) gives r = √3, phi ≈ 0.955 and acos(0.707) = π/4, which becomes 7π/4.
        res.theta = Math.acos(aPoint.x / (res.r * rh.x));
        if (parmGT(aPoint.x, 0.0) && parmLT(aPoint.y, 0.0))
            res.theta = 2.0 * Math.PI - res.theta;
        else if (parmLT(aPoint.x, 0.0) && parmLT(aPoint.y, 0.0))
            res.theta = 2.0 * Math.PI - res.theta;
        return;
    }

    /**
     * Returns the first entry whose start and end points both match within 1e-7, or null if none
     * does. Reversed vectors do not match.
     */
    public static VRTyp3d vektorMitAPundEPAusListe(Punkt3d vrAp, Punkt3d vrEp, Vector<VRTyp3d> VRList)
    {
        int i, lng;
        VRTyp3d aVR;
        VRTyp3d res = null;
        lng = VRList.size();
        for (i = 0; i < lng; i++)
        {
            aVR = VRList.get(i);
            if (pLiegtAufP3d(vrAp, aVR.ap, 0.0000001))
                if (pLiegtAufP3d(vrEp, aVR.ep, 0.0000001))
                {
                    res = aVR;
                    break;
                }
        }
        return res;
    }

    /**
     * The three ranges do not overlap, so at most one type is set. Example: 141500 gives 2.
     * NrTypFile needs at least one element and is written only when true is returned.
     */
    public static boolean ana7NrOK(int aFNr, int NrTypFile[])
    {
        int tmp = 0;
        boolean analyOK, stochOK, geoOK;
        analyOK = (131000 <= aFNr) && (aFNr <= 131999);
        stochOK = (141000 <= aFNr) && (aFNr <= 141999);
        geoOK = (541000 <= aFNr) && (aFNr <= 541999);
        if (analyOK)
            tmp = 1;
        if (stochOK)
            tmp = 2;
        if (geoOK)
            tmp = 3;
        if (analyOK || stochOK || geoOK)
        {
            NrTypFile[0] = tmp;
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Same scheme as ana7NrOK, with the ranges 221xxx, 261xxx and 551xxx.
     */
    public static boolean geo2d7NrOK(int aFNr, int NrTypFile[])
    {
        int tmp = 0;
        boolean geo2dOK, methDurchOK, methodDurchgOK;
        geo2dOK = (221000 <= aFNr) && (aFNr <= 221999);
        methDurchOK = (261000 <= aFNr) && (aFNr <= 261999);
        methodDurchgOK = (551000 <= aFNr) && (aFNr <= 551999);
        if (geo2dOK)
            tmp = 1;
        if (methDurchOK)
            tmp = 2;
        if (methodDurchgOK)
            tmp = 3;
        if (geo2dOK || methDurchOK || methodDurchgOK)
        {
            NrTypFile[0] = tmp;
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Writes 21 bytes, not 22: daten[0..13], then ja, mo and di as big-endian shorts, then
     * daten[20]. daten[14..19] and daten[21] are never written. Any length other than 22 returns
     * false before a file is opened.
     */
    public static boolean schreibLizBytes(byte[] daten, short ja, short mo, short di, String EinDir)
    {
        int i;
        File tstDir;
        String nam;
        boolean OK = true;
        DataOutputStream eingStr = null;
        boolean streamOK = true;
        if (daten.length != 22)
        {
            return false;
        }
        nam = EinDir + "/bin/" + "lizenz" + ".dat";
        tstDir = new File(nam);
        nam = tstDir.getAbsolutePath();
        try
        {
            // If EinDir/bin does not exist, opening fails with an IOException and the method
            // returns false.
            eingStr = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(nam)));
            streamOK = true;
        }
        catch (IOException e)
        {
            streamOK = false;
        }
        if (!streamOK)
        {
            return false;
        }
        // Bytes 0..13 und 20 einzeln, an 14, 16 und 18 je ein short
        for (i = 0; i < 22; i++) try
        {
            if ((i > 13) && (i != 20))
            {
                if (i == 14)
                    eingStr.writeShort(ja);
                if (i == 16)
                    eingStr.writeShort(mo);
                if (i == 18)
                    eingStr.writeShort(di);
            }
            else
                eingStr.writeByte(daten[i]);
        }
        catch (IOException e)
        {
            OK = false;
        }
        try
        {
            eingStr.close();
        }
        catch (IOException e)
        {
        }
        return OK;
    }

    /**
     * The result always ends with a separator. If Alg is not A, G or S, no subfolder is inserted.
     * Missing folders are created.
     */
    public static String holeEinstellungsDir(String Alg, String Job)
    {
        String nam;
        nam = System.getProperty("user.home");
        String ds = File.separator;
        if (!nam.endsWith(ds))
            nam += ds;
        nam += ".elletec" + ds;
        if (Alg.equals("A"))
            nam += "Analygeo" + ds;
        if (Alg.equals("G"))
            nam += "geo2d" + ds;
        if (Alg.equals("S"))
            nam += "Stochastik" + ds;
        nam += "Version" + Job + ds;
        File dateiH = new File(nam);
        if (!dateiH.exists())
            dateiH.mkdirs();
        return nam;
    }

    /**
     * Only 1..16 is accepted. Other values leave r_NKomma unchanged.
     */
    public static void setNKomma(int n)
    {
        if ((n > 0) && (n < 17))
            r_NKomma = n;
    }

    /**
     * Shifts every char by 848. Example: 'a' (97) becomes 945, the Greek small alpha.
     */
    public static String latinToGreek(String strLatin)
    {
        int i, n;
        String resStr = "";
        n = strLatin.length();
        for (i = 0; i < n; i++)
            resStr += (char) (strLatin.charAt(i) + 848);
        return resStr;
    }

    public static boolean liegtZwischen(double q1, double q2, double z)
    {
        double x;
        if (q1 > q2)
        {
            x = q1;
            q1 = q2;
            q2 = x;
        }
        return ((q1 <= z) && (z <= q2));
    }

    /**
     * The interval is narrowed by eps at both ends. Example: q1 = 0, q2 = 1, eps = 0.1 accepts
     * only z in [0.1, 0.9]. The bounds may be given in either order.
     */
    public static boolean liegtZwischenEps(double q1, double q2, double z, double eps)
    {
        double x;
        if (q1 > q2)
        {
            x = q1;
            q1 = q2;
            q2 = x;
        }
        return (((q1 + eps) <= z) && (z <= (q2 - eps)));
    }

    /**
     * Because of the negated comparison, a NaN in q1 is replaced by q2.
     */
    public static double max3(double q1, double q2, double q3)
    {
        double x;
        x = q1;
        if (!(x >= q2))
            x = q2;
        if (q3 > x)
            x = q3;
        return x;
    }

    public static double min3(double q1, double q2, double q3)
    {
        double x;
        x = q1;
        if (!(x <= q2))
            x = q2;
        if (q3 < x)
            x = q3;
        return x;
    }

    public static double min4(double q1, double q2, double q3, double q4)
    {
        double x;
        x = q1;
        if (!(x <= q2))
            x = q2;
        if (q3 < x)
            x = q3;
        if (q4 < x)
            x = q4;
        return x;
    }

    public static double mittelwert(double q1, double q2)
    {
        return 0.5 * (q1 + q2);
    }

    public static double mittlereHoehe(double q1, double q2, double q3, double q4)
    {
        return 0.25 * (q1 + q2 + q3 + q4);
    }

    public static boolean parmGE(double q1, double q2)
    {
        return (q1 >= q2);
    }

    public static boolean parmGT(double q1, double q2)
    {
        return (q1 > q2);
    }

    /**
     * Uses a threshold of 1e-7, so 5e-8 does not count as positive.
     */
    public static boolean parmGTZero(double q)
    {
        return (q > 1e-07);
    }

    public static boolean parmLE(double q1, double q2)
    {
        return (q1 <= q2);
    }

    public static boolean parmLT(double q1, double q2)
    {
        return (q1 < q2);
    }

    public static double sqr(double q)
    {
        return (q * q);
    }

    /**
     * Returns "+" for zero and −0.0 as well. Negative numbers get "" because they print their own
     * minus sign.
     */
    public static String vorzeichenFallsPositiv(double d)
    {
        return (d >= 0.0) ? "+" : "";
    }

    public static double winkelInBogenmass(double q)
    {
        return q * Math.PI / 180.0;
    }

    public static double winkelInGradmass(double q)
    {
        return q * 180.0 / Math.PI;
    }

}
