package de.elletec.androidtools;

import android.content.res.Resources;

import de.elletec.android.analygeo.R;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class KHMath
{
	public final static String TAG = "KHMath";

	private static Resources resources;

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

	private static boolean gibtSchnitt = false;
	private static int anzP = 0;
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

	public final static Punkt3d NULL3D = new Punkt3d(0,0,0);
	public final static Punkt3d NORM3DX = new Punkt3d(1,0,0);
	public final static Punkt3d NORM3DY = new Punkt3d(0,1,0);
	public final static Punkt3d NORM3DZ = new Punkt3d(0,0,1);
	private static Quader quad = null;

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


	public static double kollinearFaktor = 0;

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

}
