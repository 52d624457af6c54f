/*
 * Collects the short type codes that tell object kinds apart. Every value in the class is
 * distinct, so each code belongs to exactly one constant. Declaration order does not follow
 * numeric order; the values cluster loosely at 0 to 6, 10 to 71, 80 to 93, 150 to 232, 290 to 330,
 * 400 and 410, 500 to 516 and 600 to 610. Code that reads or writes these numbers must keep them
 * unchanged, since they are the only link between a stored code and its kind.
 */
package de.elletec.androidtools;

public class OTKonst
{
/**
 * Codes 0 to 6 are consecutive, and the rest are spread over the ranges with gaps.
 */
public final static short OTKeinObjekt = 0;
public final static short OTTitel = 1;
public final static short OTUTitel = 2;
public final static short OTxTitel = 3;
public final static short OTyTitel = 4;
public final static short OTTextfeld = 5;
public final static short OTNurText = 6;
/**
 * 80, 81 and 82 are consecutive, while 29, declared between them, belongs to the 10 to 71 range.
 */
public  final static short OTP2dListe = 80;
public  final static short OTP2dParaufGraph = 29;
public  final static short OTP2dListeMitNullstellen = 81;
public  final static short OTP2dListeMitPolstellen = 82;
/**
 * 90 to 93 form one consecutive block.
 */
public  final static short OTNullstelle = 90;
public  final static short OTMaximum = 91;
public  final static short OTMinimum = 92;
public  final static short OTPolstelle = 93;

/**
 * The 2d transformation codes run from 500 to 506, with 503 declared first. For the suffixes V, D,
 * Z, P, S and A, the 3d code from 510 on is the 2d code plus ten; for example OTAbbD2d is 501 and
 * OTAbbD3d is 511.
 */
public  final static short OTAbbildungsrecord2d = 320;
public  final static short OTAbbG2d = 503;
       /*Unabhängige Parallelverschiebung*/
public  final static short OTAbbV2d = 500;
       /*Unabhängige Drehung*/
public  final static short OTAbbD2d = 501;
       /*Unabhängige Punktspiegelung*/
public  final static short OTAbbP2d = 504;
public  final static short OTAbbZ2d = 502;
public  final static short OTAbbS2d = 505;
       /*Unabhängige Affinität*/
public  final static short OTAbbA2d = 506;


/**
 * These record codes step by ten or five, 290, 300, 310, 320, 325 and 330, and are declared in
 * different places in the class.
 */
public  final static short OTSchnittrecord2d = 310;
public  final static short OTKS2d = 30;
public  final static short OTVektor = 16;
public  final static short OTPolygon = 14;
public  final static short OTQuadrat = 15;
public  final static short OTRechteck = 13;
public  final static short OTDreieck = 12;
public  final static short OTPunkt = 10;
public  final static short OTStrecke = 11;
public  final static short OTHalbgerade = 19;
public  final static short OTGerade = 20;
public  final static short OTKreis = 17;
public  final static short OTKreissektor = 22;
public  final static short OTEllipse = 18;
public  final static short OTEllipsensektor = 32;
public  final static short OTWinkel = 21;
public  final static short OTF2d = 25;
public  final static short OTF2dPar = 28;
public  final static short OTTeilF2d = 26;
public  final static short OTP2daufGraph = 27;
public  final static short OTTangente2d = 24;
public  final static short OTSekante2d = 23;
/**
 * 150, 160 and 170 are spaced ten apart, unlike the consecutive codes around them.
 */
public  final static short OTMessreihe2d = 150;
public  final static short OTIntZwischenrecord = 330;
public  final static short OTAnimationRecord = 31;
public  final static short OTMandelbrot = 160;
public  final static short OTJulia = 170;
public  final static short OTPolyRechteck = 36;
public  final static short OTPolygon3d = 64;

public  final static short OTAbbD3d = 511;
public  final static short OTAbbV3d = 510;
public  final static short OTAbbP3d = 514;
public  final static short OTAbbE3d = 513;
public  final static short OTAbbZ3d = 512;
public  final static short OTAbbA3d = 516;
public  final static short OTAbbS3d = 515;
/**
 * Like the other explicit casts, this one leaves the value unchanged, since 325 already fits in a
 * short.
 */
public  final static short OTAbbildungsrecord3d = (short)325;
public  final static short OTSchnittrecord3d = (short)300;
public  final static short OTKS3d = (short)35;
public  final static short OTViereck3d = 63;
public  final static short OTText3d = 60;
public  final static short OTEllipse3d = 59;
public  final static short OTGerade3d = 52;
public  final static short OTKreis3d = 55;
public  final static short OTParabel3d = 61;
public  final static short OTHyperbel3d = 62;
public  final static short OTStrecke3d = 67;
public  final static short OTKugel = 54;
public  final static short OTKreisscheibe = 200;
public  final static short OTPunkt3d = 50;
public  final static short OTVektor3d = 51;
public  final static short OTWinkel3d = 56;
public  final static short OTPolarebene3d = 58;
public  final static short OTTangentialebene3d = 57;
public  final static short OTEbene = 53;
public  final static short OTTorus = (short)49;
public  final static short OTF3d = (short)48;
public  final static short OTF3dPar = (short)43;
public  final static short OTZylinder = (short)44;
public  final static short OTPyramide = (short)45;
/**
 * 210 and 211 join 212 and 213, declared further down, to form one block from 210 to 213.
 */
public  final static short OTRatBezier3d = 210;

public  final static short OTQuader = (short)46;
public  final static short OTKegel = (short)47;

public  final static short OTKennziffer = 40;
public  final static short OTBezier = 41;
public  final static short OTBSpline3d = 211;

/**
 * The 13 codes from 220 to 232 form one consecutive block declared out of numeric order, so any
 * check by range has to cover 220 to 232 inclusive.
 */
public  final static short OTDreieckKonabc = (short)220;

public  final static short OTDreieckKonAlphaba = (short)222;
public  final static short OTDreieckKonAlphacBeta = (short)230;
public  final static short OTDreieckKonAlphaca = (short)221;
public  final static short OTDreieckKonBetaaGamma = (short)231;
public  final static short OTDreieckKonBetaab = (short)223;
public  final static short OTDreieckKonBetacb = (short)224;
public  final static short OTDreieckKonGammaac = (short)226;
public  final static short OTDreieckKonGammabAlpha = (short)232;
public  final static short OTDreieckKonGammabc = (short)225;
public  final static short OTDreieckKonaGammab = (short)229;
public  final static short OTDreieckKonbAlphac = (short)227;
public  final static short OTDreieckKoncBetaa = (short)228;

public  final static short OTRatBezier = 42;
public  final static short OTXYZTyp = 66;
/**
 * 400 and 410 are the only codes in the 400s.
 */
public  final static short OTDezimalTrenner = 410;
public  final static short OTSchnitt = (short)290;
public  final static short OTText2d = 65;
public  final static short OTSprachCode = 400;
public  final static short OTKugelPunkt = 69;
public  final static short OTPrisma = 68;
public  final static short OTOGLParameter = 70;
public  final static short OTTetraeder = 71;

/**
 * 600 to 603 are consecutive, and 610 stands alone above them.
 */
public  final static short OTStyledText = 600;
public  final static short OTEditText = 601;
public  final static short OTStyledTextPraxis= 602;
public  final static short OTSkalarprodukt = 213;
public  final static short OTVektorprodukt = 212;

public final static short OTVersionsNummer = 610;
public final static short OTTextView = 603;

}
;
