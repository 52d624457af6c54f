/*
 * Models a 2D half-line from start point a (whose p holds the coordinates) in direction r. It
 * carries a label t2 placed through t2Offset, reflection and shear records, an angle w, and lists
 * of dependent parallel and orthogonal lines. berechneT2Offset turns a dragged position into
 * t2Offset, measured along r and across it, and updateT2 turns t2Offset back into a position.
 * After a and r change, updatePara and updateOrtho reposition each dependent from its stored
 * factors and recurse into that dependent's own dependents; dreheParaUndOrtho maps the dependents
 * through given matrices.
 */
package de.elletec.androidtools;

import Jama.Matrix;

import java.util.Vector;

public class Halbgerade2d
{
    
    
    
    
    int id;
    
    PunktTyp2d a;
    
    Punkt2d r;
    
    int farbe;
    
    int stil;
    
    int breite;
    
    int gehoertZu;
    
    Text2d t2;
    
    /**
     * Label position in line coordinates: x runs along the unit direction from a, y along a unit
     * normal at that foot point.
     */
    Punkt2d t2Offset;
    
    boolean begrenzen;
    
    boolean bewegenErlauben;
    
    boolean dynamisch;
    
    boolean istHDurch2P;
    
    boolean visible;
    
    Punkt2d bisP;
    
    double abstandBisBegrenzung;
    
    /**
     * Scratch vectors, overwritten by each method that uses them.
     */
    private Punkt2d diff;
    private Punkt2d senk;
    
    GSRecord2d zGSRecord;
    
    SRecord2d zSRecord;
    
    int idGS;
    
    int idS;
    
    PunktTyp2d zPa;
    
    PunktTyp2d zP2;
    
    int idPa;
    
    int idP2;
    
    Winkel2d w;
    
    int idW;
    
    /**
     * Public, but used as scratch: after updateT2 or the update loops it holds a scaled direction,
     * not the unit vector.
     */
    public Punkt2d rEin;
    
    /**
     * Dependent lines whose positions are recomputed from this half-line by updatePara and
     * updateOrtho.
     */
    Vector<Parallele2d> parallelen;
    
    Vector<Integer> idParaG;
    
    Vector<Orthogonale> orthogonalen;
    
    Vector<Integer> idOrthoG;
    
    private Punkt2d lotFuss;
    private Punkt2d vALfp;
    private Punkt2d vLfpZiehP;
    private double[] arr;
    private Punkt2d normale;
    
    
    
    
    
    public Halbgerade2d()
    {
        id = 0;
        a = new PunktTyp2d(0.0, 0.0);
        r = new Punkt2d(0.0, 1.0);
        farbe = 255;
        stil = 0;
        breite = 1;
        gehoertZu = -1;
        t2 = new Text2d("");
        t2Offset = new Punkt2d();
        begrenzen = false;
        bewegenErlauben = true;
        dynamisch = false;
        istHDurch2P = false;
        visible = true;
        bisP = new Punkt2d(0.0, 0.0);
        abstandBisBegrenzung = 0.0;
        diff = new Punkt2d();
        senk = new Punkt2d();
        zGSRecord = null;
        zSRecord = null;
        idGS = 0;
        idS = 0;
        zPa = null;
        zP2 = null;
        idPa = 0;
        idP2 = 0;
        w = null;
        idW = 0;
        rEin = new Punkt2d(0.0, 0.0);
        parallelen = new Vector<Parallele2d>();
        idParaG = new Vector<Integer>();
        orthogonalen = new Vector<Orthogonale>();
        idOrthoG = new Vector<Integer>();
        
        lotFuss = new Punkt2d();
        vALfp = new Punkt2d();
        vLfpZiehP = new Punkt2d();
        arr = new double[1];
        normale = new Punkt2d();
        
        a.symbol = 1;
        a.gehoertZu = 19;
        // The start point refers back to this half-line.
        a.oz = this;
        
        t2.streckFaktor = 0.3;
    }
    
    /**
     * Unlike the default constructor, this one leaves id at its default, and r starts as given
     * instead of (0,1).
     */
    public Halbgerade2d(double stuetzx, double stuetzy, double richx, double richy)
    {
        a = new PunktTyp2d(0.0, 0.0);
        r = new Punkt2d(0.0, 0.0);
        farbe = 255;
        stil = 0;
        breite = 1;
        gehoertZu = -1;
        t2 = new Text2d("");
        t2Offset = new Punkt2d();
        begrenzen = false;
        bewegenErlauben = true;
        dynamisch = false;
        istHDurch2P = false;
        visible = true;
        bisP = new Punkt2d(0.0, 0.0);
        abstandBisBegrenzung = 0.0;
        diff = new Punkt2d();
        senk = new Punkt2d();
        zGSRecord = null;
        zSRecord = null;
        idGS = 0;
        idS = 0;
        zPa = null;
        zP2 = null;
        idPa = 0;
        idP2 = 0;
        w = null;
        idW = 0;
        rEin = new Punkt2d(0.0, 0.0);
        parallelen = new Vector<Parallele2d>();
        idParaG = new Vector<Integer>();
        orthogonalen = new Vector<Orthogonale>();
        idOrthoG = new Vector<Integer>();
        
        lotFuss = new Punkt2d();
        vALfp = new Punkt2d();
        vLfpZiehP = new Punkt2d();
        arr = new double[1];
        normale = new Punkt2d();
        
        a.symbol = 1;
        a.gehoertZu = 19;
        a.p.x = stuetzx;
        a.p.y = stuetzy;
        a.oz = this;
        this.r.x = richx;
        this.r.y = richy;
        
        t2.streckFaktor = 0.3;
    }
    
    
    public void setA(double x, double y)
    {
        a.p.x = x;
        a.p.y = y;
    }
    
    public void setA(Punkt2d p)
    {
        a.p.copy(p);
    }
    
    public void setR(double x, double y)
    {
        r.x = x;
        r.y = y;
    }
    
    public void setR(Punkt2d p)
    {
        r.copy(p);
    }
    
    /**
     * Copies geometry, flags, t2Offset and the limit data; the label t2, visible, the records, the
     * angle and the dependent lists are not copied.
     */
    public void copy(Halbgerade2d g)
    {
        id = g.id;
        a.copy(g.a);
        r.copy(g.r);
        farbe = g.farbe;
        stil = g.stil;
        breite = g.breite;
        gehoertZu = g.gehoertZu;
        begrenzen = g.begrenzen;
        bewegenErlauben = g.bewegenErlauben;
        dynamisch = g.dynamisch;
        istHDurch2P = g.istHDurch2P;
        t2Offset.copy(g.t2Offset);
        bisP.copy(g.bisP);
        abstandBisBegrenzung = g.abstandBisBegrenzung;
    }
    
    public void updateAbbRecords()
    {
        // Each record that is present gets the current a.p and r plus a new matrix; the shear
        // matrix also uses the record's own faktor.
        if (zGSRecord != null)
        {
            zGSRecord.setG(a.p, r);
            zGSRecord.matCopy(KHMath.holeGeradenspiegelungsMatrix(a.p, r));
        }
        if (zSRecord != null)
        {
            zSRecord.setG(a.p, r);
            zSRecord.matCopy(KHMath.holeScherungsMatrix(a.p, r, zSRecord.faktor));
        }
    }
    
    
    public void updateT2()
    {
        rEin.copy(r);
        rEin.einheitsVektor();
        // This normal is the fallback used when t2Offset.x is 0, so that lotFuss coincides with a.
        KHMath.einheitsNormale2d(rEin, normale);
        rEin.sMult(t2Offset.x);
        KHMath.vSumme2d(a.p, rEin, lotFuss);
        KHMath.vDifferenz2d(lotFuss, a.p, vALfp);
        
        // For nonzero x, the normal comes from a→lotFuss, which points against r when x < 0.
        // berechneT2Offset makes the same choice, so the two methods undo each other.
        if (!KHMath.nullVektor(vALfp))
        {
            KHMath.einheitsNormale2d(vALfp, normale);
        }
        
        normale.sMult(t2Offset.y);
        KHMath.vSumme2d(lotFuss, normale, t2.a);
    }
    
    public void berechneT2Offset(Punkt2d pPkt)
    {
        rEin.copy(r);
        rEin.einheitsVektor();
        
        // abstandPH2d writes the foot point of pPkt on the half-line into lotFuss.
        KHMath.abstandPH2d(pPkt, this, lotFuss);
        KHMath.vDifferenz2d(lotFuss, a.p, vALfp);
        
        if (KHMath.nullVektor(vALfp))
        {
            KHMath.einheitsNormale2d(rEin, normale);
        }
        else
        {
            KHMath.einheitsNormale2d(vALfp, normale);
        }
        
        KHMath.vDifferenz2d(pPkt, lotFuss, vLfpZiehP);
        
        // Each offset component is the collinearity factor written into arr[0]; when a pair is not
        // collinear, that component keeps its previous value.
        if (KHMath.vektorenKollinear(rEin, vALfp, arr))
        {
            t2Offset.x = arr[0];
        }
        if (KHMath.vektorenKollinear(normale, vLfpZiehP, arr))
        {
            t2Offset.y = arr[0];
        }
    }
    
    
    public void updateOrtho()
    {
        Orthogonale orthogonale;
        int anzO = orthogonalen.size();
        for (int i = 0; i < anzO; i++)
        {
            orthogonale = orthogonalen.elementAt(i);
            
            // rEin and normale are rebuilt in every pass because sMult scales them in place.
            rEin.copy(r);
            rEin.einheitsVektor();
            KHMath.einheitsNormale2d(rEin, normale);
            rEin.sMult(orthogonale.g.orthoFaktor.x);
            KHMath.vSumme2d(a.p, rEin, lotFuss);
            
            // The direction is copied before normale is scaled; afterwards it would carry
            // orthoFaktor.y, and would be zero for y = 0.
            orthogonale.g.r.copy(normale);
            normale.sMult(orthogonale.g.orthoFaktor.y);
            KHMath.vSumme2d(lotFuss, normale, orthogonale.g.a);
            
            orthogonale.g.visible = visible;
            
            orthogonale.g.updateT2();
            
            // Each dependent then repositions its own dependents, so the change spreads down the
            // whole chain.
            orthogonale.g.updateOrtho();
            
            orthogonale.g.updatePara();
        }
    }
    
    
    public void updatePara()
    {
        Parallele2d parallele;
        int anzO = parallelen.size();
        for (int i = 0; i < anzO; i++)
        {
            parallele = parallelen.elementAt(i);
            
            rEin.copy(r);
            rEin.einheitsVektor();
            // The parallel gets the unit direction, copied before rEin is scaled by paraFaktor.x.
            parallele.g.r.copy(rEin);
            
            KHMath.einheitsNormale2d(rEin, normale);
            rEin.sMult(parallele.g.paraFaktor.x);
            KHMath.vSumme2d(a.p, rEin, lotFuss);
            
            normale.sMult(parallele.g.paraFaktor.y);
            KHMath.vSumme2d(lotFuss, normale, parallele.g.a);
            
            parallele.g.visible = visible;
            
            parallele.g.updateT2();
            
            parallele.g.updatePara();
            
            parallele.g.updateOrtho();
        }
    }
    
    /**
     * Positions go through spiegelMat and directions through rotMat. Orthogonals are handled
     * first, then parallels, and each one recurses into its own dependents.
     */
    public void dreheParaUndOrtho(Matrix spiegelMat, Matrix rotMat)
    {
        Orthogonale orthogonale;
        Parallele2d parallele;
        
        for (int i = 0; i < orthogonalen.size(); i++)
        {
            orthogonale = orthogonalen.elementAt(i);
            
            KHMath.MatAbb2d(spiegelMat, orthogonale.g.a, orthogonale.g.a);
            
            KHMath.MatAbb2d(rotMat, orthogonale.g.r, orthogonale.g.r);
            
            orthogonale.g.updateT2();
            
            orthogonale.g.dreheParaUndOrtho(spiegelMat, rotMat);
        }
        
        for (int i = 0; i < parallelen.size(); i++)
        {
            parallele = parallelen.elementAt(i);
            KHMath.MatAbb2d(spiegelMat, parallele.g.a, parallele.g.a);
            
            KHMath.MatAbb2d(rotMat, parallele.g.r, parallele.g.r);
            
            parallele.g.updateT2();
            
            parallele.g.dreheParaUndOrtho(spiegelMat, rotMat);
        }
    }
    
    
    /**
     * Searches from the end and removes only the last entry whose g equals givenG; an empty list
     * or no match changes nothing.
     */
    public void loescheGAusParaListe(Gerade2d givenG)
    {
        int anzElemente = parallelen.size();
        Parallele2d aktPara;
        for (int i = anzElemente - 1; i >= 0; i--)
        {
            aktPara = parallelen.elementAt(i);
            if (aktPara.g.equals(givenG))
            {
                parallelen.removeElementAt(i);
                return;
            }
        }
    }
    
    
    public void loescheGAusOrthoListe(Gerade2d givenG)
    {
        int anzElemente = orthogonalen.size();
        Orthogonale aktOrtho;
        for (int i = anzElemente - 1; i >= 0; i--)
        {
            aktOrtho = orthogonalen.elementAt(i);
            if (aktOrtho.g.equals(givenG))
            {
                orthogonalen.removeElementAt(i);
                return;
            }
        }
    }
    
    
    public void updateWinkel(Intervall2d givenI)
    {
        // Only when an angle is attached is it updated from the given interval.
        if (w != null)
        {
            w.updateObjekteNachHalbgeradeDrehen(givenI);
        }
    }
};
