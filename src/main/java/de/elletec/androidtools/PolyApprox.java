/*
 * Holds state for a polynomial approximation, created with termBerechnet false, polynomGrad 3,
 * faktor null, and korrKoeff and fehler at 0; there are no methods beyond the constructor.
 */
package de.elletec.androidtools;

public class PolyApprox {

    boolean termBerechnet;
    int polynomGrad;
    double faktor[];
    double korrKoeff;
    int fehler;

    public PolyApprox()
    {
        termBerechnet = false;
        polynomGrad = 3;
        faktor = null;
        korrKoeff = 0;
        fehler = 0;
    }
}
