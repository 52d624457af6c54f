/*
 * Holds a 2D point with its display attributes (colour, symbol, label text and placement) and
 * links to objects that depend on its position. Moving the point does not update anything on its
 * own: after setP, callers run updateAbbRecords to push the new position and a rebuilt matrix into
 * each attached mapping record, and updateKreise to re-centre the circles in kListe. copy
 * transfers only the point's own attributes, never these links.
 */
package de.elletec.androidtools;

import java.util.Vector;

public class PunktTyp2d
{
    //------------------------------------------------------------------------------------------------
    int id = 0;
    public Punkt2d p = new Punkt2d(0.0, 0.0);   //<-- Koordinaten

    public int farbe = 255;
    public int symbol = 2;
    public double symbolWinkel = 1.0;
    public double relSymGroesse = 1.0;  //<-- relative Symbolgröße

    public String text = "";
    /**
     * valueOf throws IllegalArgumentException unless TextPosTyp has a constant named exactly "ro",
     * so every construction depends on that constant existing.
     */
    public KHTypen.TextPosTyp textPos = KHTypen.TextPosTyp.valueOf("ro");
    public Punkt2d tOffset = new Punkt2d();
    public Punkt2d tBreiteHoehe = new Punkt2d();

    int gehoertZu = 0;  //<-- ID des Elements, zu dem dieser Punkt gehört
    public boolean xProj = false;
    public boolean yProj = false;
    boolean dynamisch = false;
    boolean bewegenErlauben = true;
    public boolean visible = true;  //<-- Mit false ist der Punkt unsichtbar

    Object oz = null;   //<-- Hilfszeiger auf ein anderes Objekt

    //------------------------------------------------------------------------------------------------
    PSRecord2d zPSRecord = null;
    ZSRecord2d zZSRecord = null;
    DRecord2d zDRecord = null;

    int idPS = 0;   //<-- Index des PSRecords
    int idZS = 0;   //<-- Index des ZSRecords
    int idD = 0;   //<-- Index des DRecords

    Vector<Kreis2d> kListe = new Vector<>();    //<-- Liste der von hier beeinflussten Kreise
    Vector<Integer> kreisIDs = new Vector<>();  //<-- Liste von Kreis-IDs

    public PunktTyp2d()
    {
        setP(0.0, 0.0);
    }

    public PunktTyp2d(double x, double y)
    {
        setP(x, y);
    }

    public PunktTyp2d(double x, double y, String einText)
    {
        // Writes p directly instead of through setP; the result is the same, because setP only
        // assigns x and y.
        p.x = x;
        p.y = y;
        text = einText;
    }

    public PunktTyp2d(Punkt2d quelle)
    {
        setP(quelle);
    }

    public void setP(double x, double y)
    {
        p.x = x;
        p.y = y;
    }

    public void setP(Punkt2d a)
    {
        setP(a.x, a.y);
    }


    public void setText(String a)
    {
        text = a;
    }

    //------------------------------------------------------------------------------------------------
    //Punkt, der Zentrum einer PunktSpiegelung, einer zentrischen Streckung
    //bzw. Dreh- oder Klappspiegelung ist.
    public boolean istAbbZentrum()
    {
        // Only these three gehoertZu values count; any other value, including the default 0,
        // yields false.
        if (gehoertZu == 501 || gehoertZu == 502 || gehoertZu == 504)
            return true;
        return false;
    }

    //------------------------------------------------------------------------------------------------
    //Abbildungsparameter übertragen.
    public void updateAbbRecords()
    {
        // Each attached record is handled on its own and null links are skipped. The centre is
        // copied before the matrix is built from the same p, so both stay consistent.
        if (null != zPSRecord)
        {
            zPSRecord.z.copy(p);
            zPSRecord.matCopy(KHMath.holePunktspiegelungsMatrix(p.x, p.y));
        }
        if (null != zZSRecord)
        {
            zZSRecord.z.copy(p);
            // The stretch matrix also reads the record's own faktor, so faktor must already be set
            // when the point moves.
            zZSRecord.matCopy(KHMath.holeZentrischeStreckungsMatrix(p.x, p.y, zZSRecord.faktor));
        }
        if (null != zDRecord)
        {
            zDRecord.z.copy(p);
            // The record stores winkel in degrees; it is converted to radians only here.
            zDRecord.matCopy(KHMath.holeDrehMatrix(p, Math.toRadians(zDRecord.winkel)));
        }
    }

    //------------------------------------------------------------------------------------------------
    //Abhängige Kreise updaten
    public void updateKreise()
    {
        if (kListe.size() > 0)
        {
            Kreis2d k;
            for (int a = 0; a < kListe.size(); a++)
            {

                k = kListe.get(a);
                // The centre must be set before the radius is measured, because abstand2d reads
                // k.m.p; for example, with the point at (0,0) and zP at (3,4), r becomes 5.
                k.m.p.copy(p);
                if (k.istKreisDurch1P)
                    if (k.zP != null)
                    {

                        k.r = KHMath.abstand2d(k.zP.p, k.m.p);
                        k.updateRefV();
                    }

                // Runs for every circle in the list, including those not defined through one
                // point.
                k.updateT2();
            }
        }
    }

    //------------------------------------------------------------------------------------------------
    public void copy(PunktTyp2d quelle)
    {
        // Not copied: id, visible, the record links and their indices, kListe and kreisIDs. oz
        // ends up referring to the same object as the source's oz.
        p.copy(quelle.p);
        tOffset.copy(quelle.tOffset);
        tBreiteHoehe.copy(quelle.tBreiteHoehe);
        farbe = quelle.farbe;
        symbol = quelle.symbol;
        symbolWinkel = quelle.symbolWinkel;
        relSymGroesse = quelle.relSymGroesse;
        text = quelle.text;
        textPos = quelle.textPos;
        gehoertZu = quelle.gehoertZu;
        xProj = quelle.xProj;
        yProj = quelle.yProj;
        dynamisch = quelle.dynamisch;
        bewegenErlauben = quelle.bewegenErlauben;
        oz = quelle.oz;
    }

    //------------------------------------------------------------------------------------------------
    //Sichtbarkeit der abhängigen Kreise setzen
    public void setKreiseVisible(boolean a)
    {
        // Only the circles' visible flags change; kreisIDs is not used.
        int mx = kListe.size();
        for (int b = 0; b < mx; b++)
        {
            kListe.get(b).visible = a;
        }
    }

    //------------------------------------------------------------------------------------------------
}
