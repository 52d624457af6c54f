/*
 * Collects the enumerations used across the tools: function kinds, text positions, integral
 * methods, orientation, line input forms, 3D projection directions, print page positions and
 * drawing sections. It also has static converters that map a stored int index to an enum constant.
 * Each converter returns a fixed default for any number outside its cases, so it never fails on
 * bad input.
 */
package de.elletec.androidtools;

public class KHTypen {
    //enumerationen der Typen

    //Arten der Funktionen
    public enum FunktionsTyp {Typ2D, Typ2DPar, Typ3D, Typ3DPar};

    public static enum TextPosTyp{o, lo, l, lu, u, ru, r, ro};

    /**
     * IntZwischenRecord switches functions to Simpson for a moment, so this value must exist
     * there.
     */
    public static enum IntegralTyp{Obersumme, Untersumme, Trapez, Simpson};

    public static enum OrientierungsTyp{Keine,MitUhr,GegenUhr};

    //Vorgaben für Geraden
    public static enum G2dVorgabetyp{ABForm,ZweiPForm,ParameterForm};

    //Für Projektionen bei 3D- Zeichnungen
    public static enum ProjRichtung{r_xy, r_xz, r_yz, r_h, r_v, r_l, r_r, r_u, r_o};

    public static enum DruckseitenPosTyp{ObenL, ObenZ, ObenR, MitteL, MitteZ, MitteR, UntenL,UntenZ,UntenR,Spezial};
    public static enum ZeichenAusschnittsTyp
    {
        DinA4,
        DinA5,
        A4ObenLinks, A4ObenRechts, A4UntenLinks, A4UntenRechts,
        A4Oben, A4Unten,Sonder, DinA4OhneRotation
    };

    /**
     * Maps 0 to 9 in the order the constants are declared. Any other n, for example -1 or 10,
     * gives MitteZ, the same as 4.
     */
    public static DruckseitenPosTyp getDruckseitenPosTyp(int n) {
        DruckseitenPosTyp h = DruckseitenPosTyp.MitteZ; //Standard
        switch (n) {
            case 0 : h = DruckseitenPosTyp.ObenL; break;
            case 1 : h = DruckseitenPosTyp.ObenZ; break;
            case 2 : h = DruckseitenPosTyp.ObenR; break;
            case 3 : h = DruckseitenPosTyp.MitteL; break;
            case 4 : h = DruckseitenPosTyp.MitteZ; break;
            case 5 : h = DruckseitenPosTyp.MitteR; break;
            case 6 : h = DruckseitenPosTyp.UntenL; break;
            case 7 : h = DruckseitenPosTyp.UntenZ; break;
            case 8 : h = DruckseitenPosTyp.UntenR; break;
            case 9 : h = DruckseitenPosTyp.Spezial; break;
        }
        return h;
    }

    /**
     * Maps 0 to 7 in declaration order. Values outside that range give ro, the same as 7.
     */
    public static TextPosTyp getTextPos(int n) {
        TextPosTyp h = TextPosTyp.ro; //Standard
        switch (n) {
            case 0 : h = TextPosTyp.o; break;
            case 1 : h = TextPosTyp.lo; break;
            case 2 : h= TextPosTyp.l; break;
            case 3 : h= TextPosTyp.lu; break;
            case 4 : h= TextPosTyp.u; break;
            case 5 : h= TextPosTyp.ru; break;
            case 6 : h= TextPosTyp.r; break;
            case 7 : h= TextPosTyp.ro; break;
        }
        return h;
    }

    /**
     * Maps 0 to 3 in declaration order. Values outside that range give Obersumme, the same as 0.
     */
    public static IntegralTyp getIntTyp(int n) {
        IntegralTyp h = IntegralTyp.Obersumme; //Standard
        switch (n) {
            case 0 :  h = IntegralTyp.Obersumme; break;
            case 1 :  h = IntegralTyp.Untersumme; break;
            case 2 :  h = IntegralTyp.Trapez; break;
            case 3 :  h = IntegralTyp.Simpson; break;
        }
        return h;
    }

    /**
     * Maps 0 to 2 in declaration order. Values outside that range give ParameterForm, the same as
     * 2.
     */
    public static G2dVorgabetyp getGeradenVorgabe(int n) {
        G2dVorgabetyp h = G2dVorgabetyp.ParameterForm; //Standard
        switch(n) {
            case 0: h = G2dVorgabetyp.ABForm;
                break;
            case 1: h = G2dVorgabetyp.ZweiPForm;
                break;
            case 2: h = G2dVorgabetyp.ParameterForm;
                break;
        }
        return h;
    }

    /**
     * Maps 0 to 2 in declaration order. Values outside that range give GegenUhr, the same as 2.
     */
    public static OrientierungsTyp getOrientierung(int n) {
        OrientierungsTyp h = OrientierungsTyp.GegenUhr;
        switch (n) {
            case 0: h = OrientierungsTyp.Keine; break;
            case 1: h = OrientierungsTyp.MitUhr; break;
            case 2: h = OrientierungsTyp.GegenUhr; break;
        }
        return h;
    }

}
