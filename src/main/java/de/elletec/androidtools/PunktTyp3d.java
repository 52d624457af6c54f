/*
 * Holds a 3D point with drawing attributes, a label (t3) that is kept at a stored offset from the
 * point, and links to spheres, planes and mapping records derived from it. After p changes, the
 * update methods push the new position outward: into mapping records, polar and tangent planes,
 * the label anchor, and any planes, circles, lines or angles passed in that reference this exact
 * object. Each update runs only when the caller invokes it. initT3 must run before the label is
 * used, and every constructor calls it.
 */
package de.elletec.androidtools;

import Jama.Matrix;

import java.util.Vector;

public class PunktTyp3d
{
    //------------------------------------------------------------------------------------------------
    int oglName;
    int id = 0;
    public Punkt3d p = new Punkt3d(0.0, 0.0, 0.0);      //<-- Raumkoordinaten
    public int f = 0xff0000ff;             //<-- Android-Farbe (Blau)
    public int stil = 0;
    public int breite = 1;
    boolean ortsvektorZeichnen = false;     // Wenn true, wird der Ortsvektor gezeichnet.
    int t3Richtung = 0;
    KHTypen.TextPosTyp t3Pos = KHTypen.TextPosTyp.o;
    public Text3d t3 = new Text3d();
    String alias = "";                      //<-- Name, den der User dem Pkt. zuweist.
    public ProjFlaechenTyp proj = new ProjFlaechenTyp();
    int layer = 0;
    public int symbol = 0;          //<-- 0 Kreuz, 1 Kugel
    public boolean dynamisch = false;

    public int gehoertZu = 0;   //<--ID des Elements, zu dem dieser Punkt gehört

    Object zGehoertZu = null;   //<-- nicht identisch mit oben!

    Object zObj1 = null;
    Object zObj2 = null;
    String typ1 = "";   //<-- Typ der Variablen *zObj1

    String typ2 = "";   //<-- Typ der Variablen *zObj2

    int spIndex = 0;        // Index des Synchronisationspunktes (Punktes, der einer Variablen zugeordnet ist)
    public boolean visible = true;  // Mit false ist der Punkt unsichtbar
    boolean wirdInspiziert = false;
    //Der Zeiger zeigt auf den PSRecord des mit der jeweiligen Abbildung verknüpften Objekts.
    public PSRecord3d zPSRecord = null;   // Zeiger auf ein PSRecord3d-Objekt (Abbildungsparameter
    // einer Punktspiegelung)
    public ZSRecord3d zZSRecord = null;   // Zeiger auf ein ZSRecord3d-Objekt (Abbildungsparameter einer zentrischen Streckung)

    //------------------------------------------------------------------------------------------------
    int idzPSRecord = 0;    // Index im PSRecord3d-Speicher
    int idzZSRecord = 0;    // Index im ZSRecord3d-Speicher
    //------------------------------------------------------------------------------------------------

    public Kugel zPolarKugel = null;    //<-- Zeiger auf die Kugel, zu der dieser Punkt Polarpunkt ist
    public Kugel zTangentialKugel = null;   //<-- Zeiger auf die Kugel, zu der dieser Punkt
    //    der berührende Punkt ist

    int idPolarKugel = 0;
    public Ebene zEbene = null;
    public Ebene zTangentialEbene = null;

    int idEbene = 0;
    int idTangentialEbene = 0;
    //------------------------------------------------------------------------------------------------

    int idTangentialKugel = 0;
    /**
     * t3 keeps a reference to this object (see initT3), so it must be modified in place, never
     * replaced.
     */
    Punkt3d t3Offset = new Punkt3d(0.0, 0.0, 0.5); // relativ zum Ortsvektor
    /**
     * Scratch vector shared by updateTangentialEbene and textObenZentrieren.
     */
    private Punkt3d diff = new Punkt3d();

    public PunktTyp3d()
    {
        proj.xy = true;
        proj.xyVerbinden = false;
        initT3();
    }

    public PunktTyp3d(double x, double y, double z)
    {
        p.x = x;
        p.y = y;
        p.z = z;
        proj.xy = true;
        proj.xyVerbinden = false;
        initT3();
    }

    public PunktTyp3d(Punkt3d quelle)
    {
        // Unlike the other two constructors, this one leaves the proj flags at their defaults.
        setP(quelle);
        initT3();
    }

    public void setP(Punkt3d a)
    {
        p.copy(a);
    }


    //------------------------------------------------------------------------------------------------
    public void resetProjektion()
    {
        // Clears each of the nine projection flags; xyVerbinden is left unchanged.
        if (proj.xy)
            proj.xy = false;
        if (proj.yz)
            proj.yz = false;
        if (proj.xz)
            proj.xz = false;
        if (proj.h)
            proj.h = false;
        if (proj.v)
            proj.v = false;
        if (proj.l)
            proj.l = false;
        if (proj.r)
            proj.r = false;
        if (proj.o)
            proj.o = false;
        if (proj.u)
            proj.u = false;
    }
    //------------------------------------------------------------------------------------------------

    public void copy(PunktTyp3d quelle)
    {
        // The label itself is copied, but t3Offset is not, so the next updateT3 places the copied
        // label using this point's own offset. id, dynamisch, visible and all sphere, plane and
        // record links stay unchanged.
        p.copy(quelle.p);
        f = quelle.f;
        stil = quelle.stil;
        breite = quelle.breite;
        ortsvektorZeichnen = quelle.ortsvektorZeichnen;
        t3Richtung = quelle.t3Richtung;
        t3Pos = quelle.t3Pos;
        t3.copy(quelle.t3);
        proj.copy(quelle.proj);
        layer = quelle.layer;
        oglName = quelle.oglName;
        gehoertZu = quelle.gehoertZu;
        symbol = quelle.symbol;
        alias = quelle.alias;
        wirdInspiziert = quelle.wirdInspiziert;
    }

    //------------------------------------------------------------------------------------------------
    public void updatePolarebene()
    {
        // Both links are required. The sphere's polar circle is refreshed only after zEbene has
        // been rewritten from the current p.
        if (zEbene != null)
            if (zPolarKugel != null)
            {
                KHMath.berechnePolarEbene(zPolarKugel, p, zEbene);
                zPolarKugel.updatePolarkreis();
            }
    }

    //------------------------------------------------------------------------------------------------
    public void updateTangentialEbene()
    {
        if (zTangentialEbene != null)
            if (zTangentialKugel != null)
            {
                // diff is passed in to receive a result, and that result is then copied into the
                // sphere's touching point when one is linked.
                KHMath.berechneTangentialEbene(zTangentialKugel, p, diff, zTangentialEbene);
                if (null != zTangentialKugel.zBeruehrP)
                    zTangentialKugel.zBeruehrP.p.copy(diff);
            }
    }

    //------------------------------------------------------------------------------------------------
    //Abbildungsparameter übertragen.
    public void updateAbbRecords()
    {
        if (null != zPSRecord)
        {
            zPSRecord.z.copy(p);
            zPSRecord.matCopy(KHMath.holePunktspiegelungsMatrix(p));
        }
        if (null != zZSRecord)
        {
            zZSRecord.z.copy(p);
            // As in the 2D version, the stretch factor comes from the record itself.
            zZSRecord.matCopy(KHMath.holeZentrischeStreckungsMatrix(p, zZSRecord.faktor));
        }
    }

    //------------------------------------------------------------------------------------------------
    public void initT3()
    {
        //Initialisieren des Deskriptionstextes

        t3Offset.x = 0.0;
        // The label anchor starts 0.5 above the point, with r1 = (-1,1,0) and r2 = (0,0,1).
        // Because updateT3 is given a zero vector, the offset stays put; for example, p = (1,2,3)
        // gives t3.a = (1,2,3.5).
        t3Offset.y = 0.0;
        t3Offset.z = 0.5;
        t3.dynamisch = true;
        t3.breite = 2;
        t3.gehoertZu = 50;
        // The label keeps references to this point and to its offset object, not copies.
        t3.zObj = this;
        t3.zOffset = t3Offset;
        t3.setR1(-1.0, 1.0, 0.0);
        t3.setR2(0.0, 0.0, 1.0);
        t3.berechneNorm();
        updateT3(KHMath.NULL3D);
    }

    //------------------------------------------------------------------------------------------------
    public void updateT3(double a, double b, double c)
    {
        // Allocates a new vector on each call.
        updateT3(new Punkt3d(a, b, c));
    }

    //------------------------------------------------------------------------------------------------
    public void updateT3()
    {
        // Recomputes the anchor from the current p and the unchanged offset; use this after moving
        // the point.
        KHMath.vSumme(p, t3Offset, t3.a);
    }

    //------------------------------------------------------------------------------------------------
    // Beim Update muss der Text wieder auf die Punktkoordinaten zurückgeführt werden.
    public void updateT3(Punkt3d n)
    {
        // The offset accumulates relative shifts: (0,0,0.5) plus n = (1,0,0) gives (1,0,0.5).
        // Because the offset persists, the label keeps its place relative to the point when p
        // later moves.
        t3Offset.add(n);

        KHMath.vSumme(p, t3Offset, t3.a);
    }

    //------------------------------------------------------------------------------------------------
    public void updateStreckenText()
    {
        if (gehoertZu == 67)
        {
            if (zGehoertZu != null)
            {
                // The cast happens only for this gehoertZu value; any other object type stored in
                // zGehoertZu would throw ClassCastException.
                Strecke3d s = (Strecke3d) zGehoertZu;
                s.berechneT3Lage();
            }
        }
    }

    //------------------------------------------------------------------------------------------------
    public void updateWinkelText(Vector<Winkel3d> w)
    //(Scheitel)Punkt, dessen Koordinaten sich geändert haben,
    //muss übergeben werden.
    {
        Winkel3d h;
        int mx = w.size();
        for (int a = 0; a < mx; a++)
        {
            h = w.get(a);
            // The class does not override equals, so this compares object identity with the vertex
            // and the two arm points.
            if ((equals(h.zS) || (equals(h.zP1) || equals(h.zP2))))
            {
                // Angles whose points fail punkteOK are skipped.
                if (h.punkteOK())
                {
                    if (h.t3InEbene)
                    {
                        //Text des Winkels muss in der Winkelebene bleiben.
                        h.zwingeT3InEbene();
                    } else
                    //Text des Winkels springt im Raum herum
                    {
                        h.updateT3(KHMath.NULL3D);  //<-- lässt Text relativ an seiner Position
                        //  und erzwingt Translation des Textes mit dem Scheitel
                    }
                }
            }
        }
    }

    //------------------------------------------------------------------------------------------------
    public void rotieren(Matrix m)
    {
        // Rotates only the label's orientation; p is not changed.
        t3.rotieren(m);
    }

    //------------------------------------------------------------------------------------------------
    public void textObenZentrieren(double h)
    {
        Punkt3d aufsetzTesP = new Punkt3d();   //<-- Anlegepunkt des Textes (leicht über dem Punkt)
        // The label is lifted by 5% of h. For example, with p = (0,0,0) and h = 10, the base point
        // is (0,0,0.5).
        Punkt3d texthoch = new Punkt3d(0.0, 0.0, h * 0.05);
        Punkt3d rNorm = new Punkt3d();

        KHMath.vSumme(p, texthoch, aufsetzTesP);
        rNorm.copy(t3.r1Norm);
        // r1 is flattened into the xy plane. If its horizontal part vanishes, as with a vertical
        // r1, the default direction (-1,1,0) is used instead.
        rNorm.z = 0.0;
        if (KHMath.nullVektor(rNorm))
        {
            rNorm.setP(-1.0, 1.0, 0.0);
        }
        rNorm.einheitsVektor();
        double l = KHMath.textLaenge(t3);

        //r1 muss rückwärts verlängert werden.
        diff.copy(rNorm);
        // Shifting back by half the text length centres the text; for example, l = 2 and rNorm =
        // (1,0,0) give t3.a = (-1,0,0.5). The offset is then derived from that anchor so that
        // later calls to updateT3 keep the label here.
        diff.sMult(l * (-0.5));
        KHMath.vSumme(aufsetzTesP, diff, t3.a);
        KHMath.vDifferenz(t3.a, p, t3Offset);
        t3.r1.copy(rNorm);
        Punkt3d zNorm = new Punkt3d();
        // Rebuilds r2 perpendicular to the new r1 within the plane of r1 and the old r2, using two
        // cross products. If the old r2 is parallel to r1, both products become the zero vector.
        KHMath.vektorProdukt(t3.r1, t3.r2, zNorm);
        KHMath.vektorProdukt(zNorm, t3.r1, t3.r2);
        t3.berechneNorm();
    }

    //------------------------------------------------------------------------------------------------
    public void updateEbenen(Vector<Ebene> ListeEbenen)
    {
        Ebene ebene;
        int mx = ListeEbenen.size();

        for (int a = 0; a < mx; a++)
        {
            ebene = ListeEbenen.get(a);
            // erneuernAus3P runs once for each slot that holds this exact object.
            if (ebene.zP1 == this)
                ebene.erneuernAus3P();
            if (ebene.zP2 == this)
                ebene.erneuernAus3P();
            if (ebene.zP3 == this)
                ebene.erneuernAus3P();
        }
    }

    //------------------------------------------------------------------------------------------------
    public void updateKreise(Vector<Kreis3d> ListeKreise)
    {

        Kreis3d kreis;
        int mx = ListeKreise.size();

        for (int a = 0; a < mx; a++)
        {
            kreis = ListeKreise.get(a);
            // As with the planes, matching is by reference, and a circle is rebuilt once per slot
            // that matches.
            if (kreis.zPunkt1 == this)
                kreis.erneuernAus3P();
            if (kreis.zPunkt2 == this)
                kreis.erneuernAus3P();
            if (kreis.zPunkt3 == this)
                kreis.erneuernAus3P();
        }
    }

    //------------------------------------------------------------------------------------------------
    public void updateGeraden(Vector<Gerade3d> ListeGeraden)
    {
        Gerade3d g;
        int mx = ListeGeraden.size();

        for (int a = 0; a < mx; a++)
        {
            g = ListeGeraden.get(a);
            // A line is rebuilt once for each of its two slots that refers to this object.
            if (g.zP1 == this)
                g.erneuernAus2P();
            if (g.zP2 == this)
                g.erneuernAus2P();
        }
    }
    //------------------------------------------------------------------------------------------------
}
