package de.elletec.androidtools;

import Jama.Matrix;

import java.util.Vector;

public class Gerade2d
{
	int id = 0;
    /**
     * valueOf throws if no constant with this name exists.
     */
    KHTypen.G2dVorgabetyp vorgabe = KHTypen.G2dVorgabetyp.valueOf("ZweiPForm"); // praktisches Default
	Punkt2d a = new Punkt2d(0, 0); // Aufpunkt
	Punkt2d r = new Punkt2d(0, 0); // Richtungsvektor
    Punkt2d p1 = new Punkt2d(0, 0);
    Punkt2d p2 = new Punkt2d(0, 0);
    public int farbe = 255;
    public int stil = 0;   // abhdngig von konkretem Grafiksystem (java => 2d, android opengl => 3d)
    public int breite = 1; // abhdngig von konkretem Grafiksystem; steht fidr Schriftart!
    public int gehoertZu = 0;
    public Text2d t2 = new Text2d(""); // Bezeichner in Abhdngigkeit der ursprdnglichen Eingabe der Geradengleichung!
    Punkt2d t2Offset = new Punkt2d(); // orthogonale Lage der Beschriftung zur Geraden!
    Punkt2d orthoFaktor = new Punkt2d(1,1); // bei Orthogonalitdtsbezug: Grundlinie, Hdhe
    Punkt2d paraFaktor = new Punkt2d(1,1); // bei Parallelitdtsbezug: Grundlinie, Hdhe
    double prozPos = 1; // bei orthogonalen zur Strecke
    /**
     * Only 20 and 19 are handled in updateOrthoFaktor; 11, 19 and 20 are handled in
     * updateParaFaktor.
     */
    int bezugsTyp = 0; // 11 = Strecke, 19 = Halbgerade, 20 = Gerade
    Gerade2d bezugsGerade = null;
    Strecke2d bezugsStrecke = null;
    Halbgerade2d bezugsHalbgerade = null;
    int idBezugsG = 0;
    int idBezugsS = 0;
    int idBezugsH = 0;
    public boolean dynamisch = false; // erzwungene oder durch AKs erzeugte Veränderung der Gleichungsdaten!
	public boolean istGDurch2P = false;
	public boolean visible = true;
    public boolean bewegenErlauben = true;
    public boolean istOrthogonale = false;
    public boolean istParallele = false;
    Vector<Parallele2d> parallelen = new Vector<>();
    Vector<Orthogonale> orthogonalen = new Vector<>();
    int[] idParaG = new int[10];
    Vector<Integer> idOrthoG = new Vector<>();
    GSRecord2d zGSRecord = null;
    SRecord2d zSRecord = null;
    Gerade2d zParalleleGerade = null;
    PunktTyp2d zPa = null;
    PunktTyp2d zP2 = null;
    int idGS = 0;
    int idS = 0;
    int idPa = 0;
    int idP2 = 0;
    public Gerade2d() // Konstruktor
	{
        t2.streckFaktor = 0.3;
	}
    /**
     * This copies the coordinates into the existing a, so the caller's point is never shared with
     * this line.
     */
    public void setA(Punkt2d A) // koscher wg. Erzeugen / Deserialisieren!
	{
		a.x = A.x;
		a.y = A.y;
	}
    public void setA(double x, double y) // koscher wg. Erzeugen / Deserialisieren!
	{
		a.x = x;
		a.y = y;
	}
    public void setR(Punkt2d R) // koscher wg. Erzeugen / Deserialisieren!
	{
		r.x = R.x;
		r.y = R.y;
	}
    public void setR(double x, double y) // koscher wg. Erzeugen / Deserialisieren!
	{
		r.x = x;
		r.y = y;
	}
    /**
     * This copies geometry, style and label only. Relations (parallelen, orthogonalen, bezug
     * fields, orthoFaktor, paraFaktor, prozPos, ids) and the ist-flags are not copied.
     */
    public void copy(Gerade2d g) // Kopie der Gerade
	{
		id = g.id;
        vorgabe = g.vorgabe;
		a.copy(g.a);
		r.copy(g.r);
        p1.copy(g.p1);
        p2.copy(g.p2);
        farbe = g.farbe;
        stil = g.stil;
        breite = g.breite;
        gehoertZu = g.gehoertZu;
        steigung = g.steigung;
        yAbschnitt = g.yAbschnitt;
		dynamisch = g.dynamisch;
		visible = g.visible;
        t2.copy(g.t2); // Beschriftung!
		t2Offset.copy(g.t2Offset);
        bewegenErlauben = g.bewegenErlauben;
	}
    public void setzeZweiPForm() // koscher wg. Erzeugen / Deserialisieren!
    {
        vorgabe = KHTypen.G2dVorgabetyp.valueOf("ZweiPForm");
    }
    public void setzeZweiPForm(Punkt2d p1New, Punkt2d p2New) // koscher wg. Erzeugen / Deserialisieren!
    {
        vorgabe = KHTypen.G2dVorgabetyp.valueOf("ZweiPForm");
        p1.copy(p1New);
        p2.copy(p2New);
        // a und r abbilden!
        a.copy(p1);
        KHMath.vDifferenz2d(p2, p1, r); // Richtungsvektor erstellen!
    }
    public void setzeABForm() // koscher wg. Erzeugen / Deserialisieren!
    {
        vorgabe = KHTypen.G2dVorgabetyp.valueOf("ABForm");
    }
    public void setzeParameterForm() // koscher wg. Erzeugen / Deserialisieren!
    {
        vorgabe = KHTypen.G2dVorgabetyp.valueOf("ParameterForm");
    }

    /**
     * p1 becomes the anchor and p2-p1 becomes the direction. Example: p1=(1,1), p2=(4,3) gives
     * a=(1,1), r=(3,2).
     */
    public void g2dAus2PForm() // koscher wg. Erzeugen / Deserialisieren!
    {
        // a und r abbilden!
        a.copy(p1);
        r.x = p2.x - p1.x;
        r.y = p2.y - p1.y;
    }
    public void setzeG2dZweiPForm(Punkt2d p1Neu, Punkt2d p2Neu) // koscher wg. Erzeugen / Deserialisieren!
    {
        setzeZweiPForm();
        p1.copy(p1Neu);
        p2.copy(p2Neu);
        g2dAus2PForm();
    }
    /**
     * This is the inverse of g2dAus2PForm and only acts in ZweiPForm: p1=a, p2=a+r.
     */
    public void updateP1P2() // Konvertierung a,r (Parameterform) => p1, p2 (Zwei-Punkte-Form)
    {
        if (vorgabe == KHTypen.G2dVorgabetyp.ZweiPForm)
        {
            p1.copy(a);
            KHMath.vSumme2d(a, r, p2);
        }
    }
    public void updateOrtho() // Orthogonale berechnen zu Bezugsgerade
    {
        Orthogonale o;
        int size = orthogonalen.size();
        // Skalierung des Richtungsvektors, Skalierung des Normalenvektors ber|cksichtigen!
        for (int i = 0; i < size; i++)
        {
            o = orthogonalen.get(i);
            // rEin, normale and lotFuss are per-instance scratch fields that this loop overwrites.
            // Recursion into o.g uses that object's own fields.
            rEin.copy(r); // Richtungsvektor
            rEin.einheitsVektor();
            KHMath.einheitsNormale2d(rEin, normale); // Normalenvektor!
            rEin.sMult(o.g.orthoFaktor.x);
            KHMath.vSumme2d(a, rEin, lotFuss);
            o.g.r.copy(normale);
            normale.sMult(o.g.orthoFaktor.y);
            // The orthogonal's direction is the unscaled unit normal, copied at 152 before normale
            // is scaled here. Its anchor ends up at a + orthoFaktor.x·unit(r) + orthoFaktor.y·unit
            // normal. Example: a=(0,0), r=(4,0), orthoFaktor=(2,3) gives a foot at (2,0) and an
            // anchor 3 units along the normal from it.
            KHMath.vSumme2d(lotFuss, normale, o.g.a); // A liegt dann auf dem Lotfupunkt (Bezugsgerade) entsprechend der Hdhe!
            o.g.visible = visible; // Sichtbarkeit der Orthogonalen an der Mutter ausrichten!
            o.g.updateT2();
            // Dependents of this orthogonal are updated after its own a and r change, so changes
            // propagate down the whole tree.
            o.g.updateOrtho();
            o.g.updatePara();
        }
    }
    public void updatePara() // Parallele berechnen zu Bezugsgerade
    {
        Parallele2d pa;
        int size = parallelen.size(); // Anzahl der angenagelten Parallelen!
        // Skalierung des Richtungsvektors und des Normalenvektors ber|cksichtigen!
        for (int i = 0; i < size; i++)
        {
            pa = parallelen.get(i);
            rEin.copy(r); // Richtungsvektor
            rEin.einheitsVektor();
            // The parallel gets the unit direction here, before rEin is scaled by paraFaktor.x at
            // 173. Swapping these lines would give the parallel a scaled direction.
            pa.g.r.copy(rEin);
            KHMath.einheitsNormale2d(rEin, normale); // Normalenvektor!
            rEin.sMult(pa.g.paraFaktor.x);
            KHMath.vSumme2d(a, rEin, lotFuss);
            normale.sMult(pa.g.paraFaktor.y);
            KHMath.vSumme2d(lotFuss, normale, pa.g.a); // A liegt dann auf dem Lotfupunkt (Bezugsgerade) entsprechend der Hdhe!
            pa.g.visible = visible; // Sichtbarkeit der Parallelen an der Mutter ausrichten!
            pa.g.updateT2();
            pa.g.updatePara();
            pa.g.updateOrtho();
        }
    }
    public void updateGleichung() // Berechnung von steigung, yAbschnitt in nidcht paralleler Orientierung zur y-Achse fidr java2d - Zeichnung
	{
        // Only in ABForm, and only when r.x is not practically zero, so lines parallel to the y
        // axis are skipped. In every other case steigung and yAbschnitt keep their previous
        // values. Example: a=(1,2), r=(2,4) gives steigung 2 and yAbschnitt 0.
        if ((vorgabe == KHTypen.G2dVorgabetyp.ABForm) && (KHMath.parmNotZero(r.x)))
		{
			steigung = r.y / r.x;
			yAbschnitt = a.y - steigung * a.x;
		}
	}
    public void updateT2() // Beschriftungsoffset wird vektoriell auf Gerade angewendet...
    {
        rEin.copy(r); // hole Richtungsvektor
        rEin.einheitsVektor();
        KHMath.einheitsNormale2d(rEin, normale); // Normalenvektor!
        rEin.sMult(t2Offset.x);
        KHMath.vSumme2d(a, rEin, lotFuss); // Hilfsvektor-Ziel [text offset (orthogonal des) gerade aufpunkt]
        KHMath.vDifferenz2d(lotFuss, a, vALfp); // text offset (orthogonal der) gerade (aufpunkt) - Vektor
        // If t2Offset.x is zero, vALfp is the null vector and the label keeps the unit normal of
        // r. Otherwise the normal of vALfp is used, and its sign follows the sign of t2Offset.x.
        if (!KHMath.nullVektor(vALfp)) // sonst bleibt die Normale des Richtungsvektors
        {
            KHMath.einheitsNormale2d(vALfp, normale);
        }
        normale.sMult(t2Offset.y);
        KHMath.vSumme2d(lotFuss, normale, t2.a);
    }
    /**
     * The mirror and shear matrices depend on this line, so they must be rebuilt after a or r
     * changes.
     */
    public void updateAbbRecords()
    {
        if (zGSRecord != null)
        {
            zGSRecord.setG(this);
            zGSRecord.matCopy(KHMath.holeGeradenspiegelungsMatrix(this));
        }
        if (zSRecord != null)
        {
            zSRecord.setG(this);
            zSRecord.matCopy(KHMath.holeScherungsMatrix(this, zSRecord.faktor));
        }
    }
    /**
     * This inverts updateT2 for a point p. t2Offset.x is p's foot position along unit(r) measured
     * from a, and t2Offset.y is the signed distance along the normal. Each part is written only
     * when its collinearity check succeeds; otherwise the previous value stays.
     */
    public void berechneT2Offset(Punkt2d p) // Beschriftungsoffset berechnen
    {
        rEin.copy(r); // Richtungsvektor
        rEin.einheitsVektor();
        KHMath.abstandPG2d(p, this, lotFuss);
        KHMath.vDifferenz2d(lotFuss, a, vALfp);
        if (KHMath.nullVektor(vALfp))
        {
            KHMath.einheitsNormale2d(rEin, normale);
        } else {
            KHMath.einheitsNormale2d(vALfp, normale);
        }
        KHMath.vDifferenz2d(p, lotFuss, vLfpZiehP); // b - a
        if (KHMath.vektorenKollinear(rEin, vALfp, arr))
        {
            t2Offset.x = arr[0];
        }
        if (KHMath.vektorenKollinear(normale, vLfpZiehP, arr)) // Vektor orthogonal des Lotfupunktes, der sich zum Punkt p ergibt
        {
            t2Offset.y = arr[0];
        }
    }
    /**
     * orthoFaktor.y is set to the distance of a from the reference, then negated when a lies on
     * the side opposite the reference's unit normal. orthoFaktor.x changes only if the collinearity check
     * succeeds. Other bezugsTyp values leave orthoFaktor unchanged.
     */
    public void updateOrthoFaktor()
    {
        switch (bezugsTyp)
        {
            case 20: // Gerade
                if (bezugsGerade == null) return;
                if (istOrthogonale)
                {
                    double[] validPara = new double[1];
                    orthoFaktor.y = KHMath.abstandPG2d(a, bezugsGerade, lotFuss);
                    KHMath.vDifferenz2d(lotFuss, bezugsGerade.a, vALfp);
                    // This writes into the reference line's scratch field rEin, not this line's.
                    bezugsGerade.rEin.copy(bezugsGerade.r); // Richtungsvektor holen
                    bezugsGerade.rEin.einheitsVektor();
                    if (KHMath.vektorenKollinear(bezugsGerade.rEin, vALfp, validPara)) orthoFaktor.x = validPara[0]; // != 1
                    // Vorzeichen ...
                    KHMath.vDifferenz2d(a, lotFuss, vLfpZiehP);
                    KHMath.einheitsNormale2d(bezugsGerade.rEin, normale); // normale holen
                    if (vLfpZiehP.x * normale.x + vLfpZiehP.y * normale.y < 0)
                    {
                        orthoFaktor.y *= -1;
                    }
                }
                break;
            case 19: // Halbgerade
                if (bezugsHalbgerade == null) return;
                if (istOrthogonale)
                {
                    double[] validPara = new double[1];
                    orthoFaktor.y = KHMath.abstandPH2d(a, bezugsHalbgerade, lotFuss);
                    KHMath.vDifferenz2d(lotFuss, bezugsHalbgerade.a.p, vALfp);
                    bezugsHalbgerade.rEin.copy(bezugsHalbgerade.r); // Richtungsvektor holen
                    bezugsHalbgerade.rEin.einheitsVektor();
                    if (KHMath.vektorenKollinear(bezugsHalbgerade.rEin, vALfp, validPara)) orthoFaktor.x = validPara[0]; // != 1
                    // Vorzeichen ...
                    KHMath.vDifferenz2d(a, lotFuss, vLfpZiehP);
                    KHMath.einheitsNormale2d(bezugsHalbgerade.rEin, normale); // normale holen
                    if (vLfpZiehP.x * normale.x + vLfpZiehP.y * normale.y < 0)
                    {
                        orthoFaktor.y *= -1;
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * paraFaktor.x is the foot position along the reference's unit direction, and paraFaktor.y is
     * the offset along its normal. Each is written only when its collinearity check succeeds.
     */
    public void updateParaFaktor()
    {
        switch (bezugsTyp)
        {
            case 20: // Gerade
                if (bezugsGerade == null) return;
                if (istParallele)
                {
                    double[] validPara = new double[1];
                    KHMath.abstandPG2d(a, bezugsGerade, lotFuss); // !! lotFuss != bezugsGerade.a !!
                    KHMath.vDifferenz2d(a, lotFuss, vLfpZiehP);
                    KHMath.einheitsNormale2d(bezugsGerade.r, normale); // normale holen
                    if (KHMath.vektorenKollinear(normale, vLfpZiehP, validPara)) paraFaktor.y = validPara[0]; // != 1 => Skalierung des Normalenvektors Bezugsrichtung!
                    KHMath.vDifferenz2d(lotFuss, bezugsGerade.a, vALfp);
                    bezugsGerade.rEin.copy(bezugsGerade.r); // Richtungsvektor holen
                    bezugsGerade.rEin.einheitsVektor();
                    if (KHMath.vektorenKollinear(bezugsGerade.rEin, vALfp, validPara)) paraFaktor.x = validPara[0]; // != 1 => Skalierung des Richtungsvektors gerade!
                }
                break;
            case 11: // Strecke
                if (bezugsStrecke == null) return;
                // For a segment, the direction is p2-p1 of the segment, normalised.
                Punkt2d validPunkt = new Punkt2d();
                if (istParallele)
                {
                    double[] validPara = new double[1];
                    KHMath.abstandPS2d(a, bezugsStrecke, lotFuss); // !! lotFuss != bezugsStrecke.p1 !!
                    KHMath.vDifferenz2d(lotFuss, bezugsStrecke.p1.p, vALfp);
                    KHMath.vDifferenz2d(bezugsStrecke.p2.p, bezugsStrecke.p1.p, validPunkt); // Streckenrichtung
                    validPunkt.einheitsVektor();
                    if (KHMath.vektorenKollinear(validPunkt, vALfp, validPara)) paraFaktor.x = validPara[0]; // != 1 => Skalierung des Richtungsvektors gerade!
                    KHMath.vDifferenz2d(a, lotFuss, vLfpZiehP);
                    KHMath.einheitsNormale2d(validPunkt, normale); // normale holen
                    if (KHMath.vektorenKollinear(normale, vLfpZiehP, validPara)) paraFaktor.y = validPara[0]; // != 1 => Skalierung des Normalenvektors Bezugsrichtung!

                }
                break;
            case 19: // Halbgerade
                if (bezugsHalbgerade == null) return;
                if (istParallele)
                {
                    double[] validPara = new double[1];
                    KHMath.abstandPH2d(a, bezugsHalbgerade, lotFuss); // !! lotFuss != bezugsHalbgerade.a !!
                    KHMath.vDifferenz2d(a, lotFuss, vLfpZiehP);
                    KHMath.einheitsNormale2d(bezugsHalbgerade.r, normale); // normale holen
                    if (KHMath.vektorenKollinear(normale, vLfpZiehP, validPara)) paraFaktor.y = validPara[0]; // != 1 => Skalierung des Normalenvektors Bezugsrichtung!
                    KHMath.vDifferenz2d(lotFuss, bezugsHalbgerade.a.p, vALfp); // auf Stidtzpunkt bezogen!
                    bezugsHalbgerade.rEin.copy(bezugsHalbgerade.r); // Richtungsvektor holen
                    bezugsHalbgerade.rEin.einheitsVektor();
                    if (KHMath.vektorenKollinear(bezugsHalbgerade.rEin, vALfp, validPara)) paraFaktor.x = validPara[0]; // != 1 => Skalierung des Richtungsvektors gerade!
                }
                break;
            default:
                break;
        }
    }
    /**
     * prozPos is the position of a's foot on the segment relative to p1, and is 0 when the foot
     * coincides with p1. It is unchanged when the collinearity check fails.
     */
    public void updateOrthoProz() // nach Skalierung der Bezugsgerade update sinnvoll!
    {
        if (bezugsStrecke == null) return;
        if (istOrthogonale)
        {
            Punkt2d validPunkt = new Punkt2d();
            Punkt2d nur1 = new Punkt2d();
            double[] validPara = new double[1];

            KHMath.abstandPS2d(a, bezugsStrecke, lotFuss); // !! lotFuss != a !!
            if (KHMath.punktePraktischGleich2d(lotFuss, bezugsStrecke.p1.p))
            {
                prozPos = 0.0;
            } else {
                KHMath.vDifferenz2d(bezugsStrecke.p2.p, bezugsStrecke.p1.p, validPunkt); // Strecke!
                KHMath.vDifferenz2d(lotFuss, bezugsStrecke.p1.p, nur1);
                if (KHMath.vektorenSindKollinearProz(nur1, validPunkt, validPara)) prozPos = validPara[0];
            }
        }
    }
    /**
     * The scan runs from the end, so only the matching entry with the highest index is removed.
     * The match is found with equals on the stored line.
     */
    public void loescheGAusParaListe(Gerade2d g)
    {
        int size = parallelen.size();
        // es wird nur der erste Treffer entfernt
        for (int i = size - 1; i >= 0; i--)
        {
            if (parallelen.get(i).g.equals(g))
            {
                parallelen.remove(i);
                return;
            }
        }
    }
    public void loescheGAusOrthoListe(Gerade2d g)
    {
        int size = orthogonalen.size();
        // es wird nur der erste Treffer entfernt
        for (int i = size - 1; i >= 0; i--)
        {
            if (orthogonalen.get(i).g.equals(g))
            {
                orthogonalen.remove(i);
                return;
            }
        }
    }
    /**
     * Visibility is pushed to every parallel and orthogonal, and recursively to their own
     * dependents.
     */
    public void updateVisible()
    {
        // rekursiv - Orthogonale => Parallele - Zuordnungen visibility-updaten
        Parallele2d pa;
        Orthogonale o;
        int size = parallelen.size();
        if (size > 0) // kleine Optimierung
        {
            for (int i = 0; i < size; i++)
            {
                pa = parallelen.get(i);
                pa.g.visible = visible;
                pa.g.updateVisible();
            }
        }
        size = orthogonalen.size();
        if (size > 0) // kleine Optimierung
        {
            for (int i = 0; i < size; i++)
            {
                o = orthogonalen.get(i);
                o.g.visible = visible;
                o.g.updateVisible();
            }
        }
    }
    /**
     * referenz maps anchors and dreh maps directions, both in place. Labels are recomputed before
     * recursing into each dependent's own parallels and orthogonals.
     */
    public void dreheParaUndOrtho(Matrix referenz, Matrix dreh) // rekursiv
    {
        Parallele2d p;
        Orthogonale o;
        for (int i = 0; i < orthogonalen.size(); i++)
        {
            o = orthogonalen.get(i);
            KHMath.MatAbb2d(referenz, o.g.a, o.g.a);
            KHMath.MatAbb2d(dreh, o.g.r, o.g.r);
            o.g.updateT2();
            o.g.dreheParaUndOrtho(referenz, dreh);
        }
        for (int i = 0; i < parallelen.size(); i++)
        {
            p = parallelen.get(i);
            KHMath.MatAbb2d(referenz, p.g.a, p.g.a);
            KHMath.MatAbb2d(dreh, p.g.r, p.g.r);
            p.g.updateT2();
            p.g.dreheParaUndOrtho(referenz, dreh);
        }
    }

    /**
     * These scratch fields are shared by all methods of this instance. Any call overwrites their
     * contents.
     */
    private Punkt2d lotFuss = new Punkt2d();
    private Punkt2d vALfp = new Punkt2d();
    private Punkt2d vLfpZiehP = new Punkt2d();
    private double[] arr = new double[1]; // Hilfsarray fidr Skalar-(Matrix) Produkte
    private Punkt2d normale = new Punkt2d();
    private Punkt2d rEin = new Punkt2d();
    double steigung;
    double yAbschnitt;
}
