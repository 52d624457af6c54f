package de.elletec.androidtools;

import android.graphics.Color;

import Jama.Matrix;

import java.util.Vector;

public class VRTyp3d {
    int id = 0;
    /**
     * Not updated by set, setAP or setEP; call berechneDv after moving the end points. Dragging
     * and rotating use it as the fixed base direction.
     */
    public Punkt3d dv = new Punkt3d(); // Richtungsvektor
    public Punkt3d ap = new Punkt3d(); // Anfangspunkt
    public Punkt3d ep = new Punkt3d(); // Endpunkt
    public Punkt3d refP = new Punkt3d(); // beliebiger Punkt auf der Wirkungslinie des Vektors
    /**
     * Length factor relative to dv: updateLaengeBeimZiehen sets ep = ap + dv * faktor. A negative
     * value points the vector backwards.
     */
    public double faktor = 1.0; // Faktor zur Verlaengerung oder Verkuerzung des Vektors
    public int f = Color.BLUE; // Zeichenfarbe
    public int refVFarbe = Color.RED; // Farbe des Referenzvektors
    public int stil = 0; // Zeichenstil
    public int breite = 1; // Strichbreite
    public int pfeilRotation = 0; // Pfeilrichtung
    public boolean pfeil = true; // Pfeil oder Linie zeichnen

    public boolean refVZeichnen = false; // true, wenn Referenzvektor gezeichnet werden soll

    public ProjFlaechenTyp proj = new ProjFlaechenTyp(); // Projektionsflaeche
    int layer = 0;
    int t3Richtung = 8; // Richtung des Textes
    KHTypen.TextPosTyp t3Pos = KHTypen.TextPosTyp.o; // Position des Textes (o = oben)

    public boolean t3zurSpitze = true; // false: zur Mitte des Vektors, true: zur Pfeilspitze

    public Text3d t3 = new Text3d(); // Text

    public int eingabeForm = 0; // Nummer des Widget, mit dem der Vektor eingegeben wurde
    int oglName = 0; // temporaerer Name fuer die Objektauswahl in der 3d-Ansicht
    int oglPfeilname = 0;
    int eProjFlag; // Ergebnisprojektionsflaeche

    public boolean spitzeAlsKegel = false; // Pfeilspitze == Kegel?
    public boolean visible = true; // darf gezeichnet werden?
    public VRecord3d zVRecord = null;
    int idzVRecord = 0; // Zeiger auf einen evtl. vorhandenen VRecord
    public Kegel kegel = new Kegel();
    public Winkel3d zWinkel = null; // Zeiger auf einen evtl. vorhandenen Winkel
    int idzWinkel = 0;
    public boolean dynamisch = false; // true, wenn der Vektor ein Displayvektor (DispV-) ist
    String apTyp = "";
    String epTyp = "";
    Object zap = null;
    Object zep = null;
    private Punkt3d lfp1 = new Punkt3d(); // LokaleFunktionParameter 1
    private Punkt3d lfp2 = new Punkt3d(); // LokaleFunktionParameter 2
    private int[] lage = new int[1]; // Lage eines Punkts, einer Strecke bez. eines Kreises
    private double[] aa = new double[1]; // Abstand vom Ursprung. Hilfsvariable zum Berechnen eines Schnittpunkts
    /**
     * Always overwritten by updateLaengeBeimZiehen before use.
     */
    private double deltaLaenge = 0.1; // Feinheit des Laengenveraenderns durch Ziehen

    private Kreis3d schnittKreis = new Kreis3d(); // Kreis fuer Schnittpunktberechnungen

    private Punkt3d p1 = new Punkt3d(); // LokaleFunktionParameter 3
    private Punkt3d p2 = new Punkt3d(); // LokaleFunktionParameter 4
    private Punkt3d diff = new Punkt3d();

    public Punkt3d mitte = new Punkt3d(); // Mittelpunkt des Vektors
    public VRTyp3d aktsumme = null; // Summenvektor
    /**
     * Reused on every ermittleSummenliste call. updateLaengeBeimZiehen reads whatever the last
     * call left here.
     */
    private Vector<VRTyp3d> summenListe = new Vector<VRTyp3d>(); // Speicher fuer die Komponenten einer Vektorsumme
    public int idVP = 0; // ID des Vektorprodukts
    public int idSP = 0; // ID des Skalarprodukts

    public SkalarProdukt zSP = null;
    public VektorProdukt zVP = null;
    
    /**
     * New vectors project onto the xy plane by default.
     */
    public VRTyp3d() {
        proj.xy = true;
        initT3();
    }
    
    /**
     * The text points back to this vector through zObj.
     */
    public void initT3() {
        t3.breite = 2;
        t3.dynamisch = true;
        t3.zObj = this;
    }

    /**
     * Copies geometry, style, projection and text settings. id, layer-independent links (records,
     * angle, products) and the summing state stay unchanged.
     */
    public void copy(VRTyp3d quelle) {
        this.dv.copy(quelle.dv);
        this.ap.copy(quelle.ap);
        this.ep.copy(quelle.ep);
        this.refP.copy(quelle.refP);

        this.faktor = quelle.faktor;
        this.f = quelle.f;
        this.refVFarbe = quelle.refVFarbe;
        this.stil = quelle.stil;
        this.breite = quelle.breite;
        this.pfeilRotation = quelle.pfeilRotation;

        this.pfeil = quelle.pfeil;
        this.refVZeichnen = quelle.refVZeichnen;

        this.proj.copy(quelle.proj);
        this.layer = quelle.layer;
        this.t3Richtung = quelle.t3Richtung;
        this.t3Pos = quelle.t3Pos;
        this.t3zurSpitze = quelle.t3zurSpitze;
        this.t3.copy(quelle.t3);
        this.eingabeForm = quelle.eingabeForm;
        this.oglName = quelle.oglName;
        this.eProjFlag = quelle.eProjFlag;

        this.spitzeAlsKegel = quelle.spitzeAlsKegel;
    }

    /**
     * Cone size scales with basisRadius: height 2 %, base radius 0.8 %. For basisRadius 100,
     * height 2 and radius 0.8. The tip is ep, or refP when refVerwenden is set.
     */
    public void berechneKegel(double basisRadius, boolean refVerwenden) {
        Punkt3d spitze;
        kegel.hoehe = basisRadius * 0.02;

        if (refVerwenden) {
            spitze = refP;
            kegel.f = refVFarbe;
        }
        else {
            spitze = ep;
            kegel.f = f;
        }
        KHMath.vDifferenz(spitze, ap, diff);
        // For a zero-length vector only the height and colour change; the base circle keeps its
        // old position.
        if (!KHMath.nullVektor(diff)) {
            double l = diff.laenge(); // Laenge des Vektors berechnen
            double a = l - kegel.hoehe;
            // If the vector is shorter than the cone, the cone fills the whole vector and its base
            // sits at ap.
            if (KHMath.parmLE(a, 0.0)) {
                kegel.hoehe = l;
                a = 0.0;
            }
            p1.copy(diff); // Verschiebungsvektor holen
            p1.einheitsVektor();
            kegel.basisKreis.n.copy(p1); // Ausrichtung des Basiskreises

            // The base centre is ap + unit * (l - hoehe), so the cone tip lands exactly on the tip
            // point.
            p1.sMult(a); // Verschiebung des Mittelpunkts des Basiskreises
            KHMath.vSumme(ap, p1, kegel.basisKreis.m);
            kegel.basisKreis.r = basisRadius * 0.008; // Radius des Kreises
        }
    }

    /**
     * Walks back to the first vector of the head-to-tail chain, then forward to the last one.
     * Points match within 1E-7. The returned list is the internal one and changes on the next
     * call.
     */
    public Vector<VRTyp3d> ermittleSummenliste(Vector<VRTyp3d> vk) {
        VRTyp3d v;
        int i;

        summenListe.removeAllElements();
        // An empty vk leaves aktsumme unchanged and returns an empty list.
        if (vk.size() > 0) { // Vektorliste enthaelt mindestens einen Vektor
            v = this;
            VRTyp3d vorg;
            Vector<VRTyp3d> besucht = new Vector<VRTyp3d>();
            do {
                besucht.add(v);
                vorg = v.vektorVorgaenger(vk);
                if (vorg != null && !besucht.contains(vorg)) {
                    v = vorg;
                }
                else {
                    vorg = null;
                }
            } while (vorg != null);
            VRTyp3d naechster;
            VRTyp3d nachf = this;
            besucht.removeAllElements();
            do {
                besucht.add(nachf);
                naechster = nachf.vektorNachfolger(vk);
                if (naechster != null && !besucht.contains(naechster)) {
                    nachf = naechster;
                }
                else {
                    naechster = null;
                }
            } while (naechster != null);

            // A vector with no predecessor and no successor gives an empty list.
            if (!v.equals(nachf)) {
                do {
                    summenListe.add(v);
                    v = v.vektorNachfolger(vk);
                } while (v != null && !summenListe.contains(v));
            }
            i = summenListe.size();
            // The sum vector is only looked up when at least two components exist; otherwise
            // aktsumme is cleared.
            if (i > 1) {
                v = summenListe.get(0); // Summenvektor, Start
                VRTyp3d v2 = summenListe.get(i - 1); // Summenvektor, Ziel
                aktsumme = KHMath.vektorMitAPundEPAusListe(v.ap, v2.ep, vk);
            }
            else {
                aktsumme =  null;
            }
        }
        return summenListe;
    }
    
    public void berechneMitte() {
        mitte.x = (ap.x + ep.x) * 0.5;
        mitte.y = (ap.y + ep.y) * 0.5;
        mitte.z = (ap.z + ep.z) * 0.5;
    }
    
    public void set(Punkt3d ap, Punkt3d ep) {
        this.ap.copy(ap);
        this.ep.copy(ep);
    }
    
    public void setFarbe(int farbe) {
        f = farbe;
        t3.f = farbe;
    }
    
    /**
     * Must follow any change of ap or ep before dv is used.
     */
    public void berechneDv() {
        KHMath.vDifferenz(ep, ap, dv);
    }
    
    public void setAP(Punkt3d punkt) {
        ap.copy(punkt);
    }
    
    /**
     * Does not update dv.
     */
    public void setAP(double x, double y, double z) {
        ap.x = x;
        ap.y = y;
        ap.z = z;
    }
    
    public void setEP(Punkt3d punkt) {
        ep.copy(punkt);
    }
    
    /**
     * Does not update dv.
     */
    public void setEP(double x, double y, double z) {
        ep.x = x;
        ep.y = y;
        ep.z = z;
    }
    
    /**
     * Keeps ap and moves ep to distance 1 along the old direction. It also resets refP to ep and
     * faktor to 1. A zero-length vector is left untouched.
     */
    public void einheitsVektor() { // Vektor auf die Laenge 1 bringen
        Punkt3d p = KHMath.vDifferenz(ep, ap); // EndPunkt - AnfPunkt
        if (p.laenge() > 0.0)
        {
            p.einheitsVektor();
            dv.copy(p);

            KHMath.vSumme(ap, p, ep);

            refP.copy(ep);
            faktor = 1.0;
        }
    }
    
    /**
     * Keeps the translation record's vector and matrix in step with ep - ap.
     */
    public void updateAbbRecords() {
        // Translationsrecord aktualisieren
        if (zVRecord != null) // einen Translationsrecord (VRecord) besitzt
        {
            KHMath.vDifferenz(ep, ap, zVRecord.dv);

            zVRecord.matCopy(KHMath.holeTranslationsMatrix(zVRecord.dv));
        }
    }
    
    /**
     * Swaps ap and ep. dv is negated, not recomputed, so it must equal ep - ap beforehand.
     * Example: ap (0,0,0), ep (2,0,0) gives ap (2,0,0), ep (0,0,0), dv (-2,0,0), refP (0,0,0).
     */
    public void invertieren() {
        double x = ap.x;
        double y = ap.y;
        double z = ap.z;
        this.ap.copy(ep);
        this.ep.x = x;
        this.ep.y = y;
        this.ep.z = z;
        dv.sMult(-1.0);

        KHMath.vSumme(ap, dv, refP);
    }
    
    /**
     * For a chain component, the sum vector's end is then set to the last component's end point.
     */
    public void invertieren(Vector<VRTyp3d> vk) {
        VRTyp3d v; // Vektor in der Liste

        ermittleSummenliste(vk);
        if (summenListe.size() == 0) { // Vektor ist kein Summenvektor
            invertieren();
        }
        else { // Vektor ist Bestandteil einer Vektorsumme
            int idx = summenListe.indexOf(this); // Listenindex der zu veraendernden Komponente
            if (idx >= 0 && idx < summenListe.size()) {
                v = summenListe.get(0); // Summenvektor, Start
                VRTyp3d v2 = summenListe.get(summenListe.size() - 1); // Summenvektor, Ziel
                aktsumme = KHMath.vektorMitAPundEPAusListe(v.ap, v2.ep, vk);
            }
            else {
                aktsumme = null;
            }
            invertieren();
            // invertieren() swapped ap and ep; shifting by the new direction -d puts the start back
            // in place. lfp1 is then twice the new direction. This is the shift caused by flipping
            // a component: its end moves from ap + d to ap - d.
            KHMath.vDifferenz(ep, ap, lfp1); // Richtungsumkehr und Verschiebung der
            updatePositionBeimVerschieben(lfp1);
            lfp1.sMult(2.0); // nachfolgenden Summenvektoren berechnen

            for (idx = idx + 1; idx < summenListe.size(); idx++) {
                v = summenListe.get(idx);
                v.updatePositionBeimVerschieben(lfp1);
            }

            if (aktsumme != null) { // den Summenvektor im Endpunkt auf den letzten Punkt verschieben
                aktsumme.ep.copy(summenListe.get(summenListe.size() - 1).ep); // Endpunkt
            }
        }
    }

    /**
     * Returns the first vector in vk whose end point is at this start point (tolerance 1E-7), or
     * null. The order of vk decides between several matches.
     */
    public VRTyp3d vektorVorgaenger(Vector<VRTyp3d> vk) { // Vorgaenger-Vektor suchen
        VRTyp3d k = null;
        VRTyp3d r = null;
        int i = vk.size();
        for (int n = 0; n < i; n++) {
            k = vk.get(n);
            if (KHMath.pLiegtAufP3d(ap, k.ep, 1E-7)) {
                r = k;
                break;
            }
        }
        return r;
    }
    
    /**
     * Returns the first vector in vk whose start point is at this end point (tolerance 1E-7), or
     * null.
     */
    public VRTyp3d vektorNachfolger(Vector<VRTyp3d> vk) { // Nachfolger-Vektor suchen
        VRTyp3d v = null;
        VRTyp3d r = null;
        int i = vk.size();
        for (int n = 0; n < i; n++) {
            v = vk.get(n);
            if (KHMath.pLiegtAufP3d(ep, v.ap, 1E-7)) {
                r = v;
                break;
            }
        }
        return r;
    }
    
    /**
     * Returns a new vector, not added to vk, from the chain's first start point to its last end
     * point. It is null for an empty vk. A lone vector yields a copy of its own ends.
     */
    public VRTyp3d berechneVektorsumme(Vector<VRTyp3d> vk) { // Summenvektor erzeugen
        VRTyp3d ergebnis = null;

        if (vk.size() > 0) { // Vektorliste enthaelt mindestens einen Vektor
            VRTyp3d v = this;
            VRTyp3d vorg;
            Vector<VRTyp3d> besucht = new Vector<VRTyp3d>();
            do {
                besucht.add(v);
                vorg = v.vektorVorgaenger(vk);
                if (vorg != null && !besucht.contains(vorg)) {
                    v = vorg;
                }
                else {
                    vorg = null;
                }
            } while (vorg != null);
            VRTyp3d naechster;
            VRTyp3d nachf = this;
            besucht.removeAllElements();
            do {
                besucht.add(nachf);
                naechster = nachf.vektorNachfolger(vk);
                if (naechster != null && !besucht.contains(naechster)) {
                    nachf = naechster;
                }
                else {
                    naechster = null;
                }
            } while (naechster != null);

            ergebnis = new VRTyp3d();
            ergebnis.ap.copy(v.ap);
            ergebnis.ep.copy(nachf.ep);
        }
        return ergebnis;
    }
    
    public void vektorKetteVerschieben(Punkt3d verschiebungsvektor, Vector<VRTyp3d> vk) {
        VRTyp3d ersterVektor;
        VRTyp3d naechster;
        VRTyp3d nachf;
        int i = 1;
        if (vk.size() > 0) { // Vektorliste enthaelt mindestens einen Vektor
            ersterVektor = this;
            VRTyp3d vorg;
            do {
                vorg = ersterVektor.vektorVorgaenger(vk);
                if (vorg != null) {
                    ersterVektor = vorg;
                    i++;
                }
            } while (vorg != null);
            nachf = this;
            do {
                naechster = nachf.vektorNachfolger(vk);
                if (naechster != null) {
                    nachf = naechster;
                    i++;
                }
            } while (naechster != null);

            if (i > 1) // Summenliste enthaelt mindestens zwei Vektoren
            {
                KHMath.vektorMitAPundEPAusListe(ersterVektor.ap, nachf.ep, vk);
            }
            
            naechster = ersterVektor;
            while (naechster != null) {
                naechster = naechster.vektorNachfolger(vk);
            }
        }
    }
    
    /**
     * i counts the chain members including this one; the sum vector is only rotated for two or
     * more.
     */
    public void vektorKetteDrehen(Matrix transformationsMatrix, Vector<VRTyp3d> vk) {
        VRTyp3d ersterVektor;
        VRTyp3d naechster;
        VRTyp3d nachf;
        int i = 1;
        if (vk.size() > 0) { // Vektorliste enthaelt mindestens einen Vektor
            ersterVektor = this;
            VRTyp3d vorg;
            do {
                vorg = ersterVektor.vektorVorgaenger(vk);
                if (vorg != null) {
                    ersterVektor = vorg;
                    i++;
                }
            } while (vorg != null);
            nachf = this;
            do {
                naechster = nachf.vektorNachfolger(vk);
                if (naechster != null) {
                    nachf = naechster;
                    i++;
                }
            } while (naechster != null);

            if (i > 1) { // Summenliste enthaelt mindestens zwei Vektoren
                VRTyp3d v = KHMath.vektorMitAPundEPAusListe(ersterVektor.ap, nachf.ep, vk);
                if (v != null) {
                    KHMath.MatAbb3d(transformationsMatrix, v.ap, v.ap);
                    KHMath.MatAbb3d(transformationsMatrix, v.ep, v.ep);
                    KHMath.MatAbb3d(transformationsMatrix, v.refP, v.refP);
                    // dv is taken from refP, not ep, so the reference direction survives the
                    // rotation.
                    KHMath.vDifferenz(v.refP, v.ap, v.dv);
                    v.t3.rotieren(transformationsMatrix);
                }
            }

            naechster = ersterVektor;
            while (naechster != null) {
                // The successor must be found before rotating, because moving ep would stop the
                // end-to-start match.
                VRTyp3d next = naechster.vektorNachfolger(vk);
                KHMath.MatAbb3d(transformationsMatrix, naechster.ap, naechster.ap);
                KHMath.MatAbb3d(transformationsMatrix, naechster.ep, naechster.ep);
                KHMath.MatAbb3d(transformationsMatrix, naechster.refP, naechster.refP);
                KHMath.vDifferenz(naechster.refP, naechster.ap, naechster.dv);
                naechster.t3.rotieren(transformationsMatrix);
                naechster = next;
            }
        }
    }
    
    /**
     * True if some vector in vk has the same ap and ep within 1E-7. This includes this vector
     * itself when it is in vk.
     */
    public boolean vektorMitAPundEPSchonInListe(Vector<VRTyp3d> vk) {
        int i = vk.size();
        boolean gefunden = false;
        for (int n = 0; n < i; n++) {
            VRTyp3d k = vk.get(n);
            if (KHMath.pLiegtAufP3d(ap, k.ap, 1E-7) && KHMath.pLiegtAufP3d(ep, k.ep, 1E-7)) { // Vektor ist schon in der Liste
                gefunden = true;
                break;
            }
        }
        return gefunden;
    }

    /**
     * Partner vectors of a vector product or angle are shifted together with this one, so their
     * shared start points stay together. Text anchors move too. Partners' own links are not
     * followed.
     */
    public void updatePositionBeimVerschieben(Punkt3d verschiebung) {
        // VProd:
        if (zVP != null) {
            if (zVP.getV1().equals(this)) { // das Objekt der erste Vektor im Vektorprodukt ist
                zVP.getV2().ap.add(verschiebung);
                zVP.getV2().ep.add(verschiebung);
                zVP.getV2().refP.add(verschiebung);
                zVP.getV2().t3.a.add(verschiebung);
                
                zVP.getV3().ap.add(verschiebung);
                zVP.getV3().ep.add(verschiebung);
                zVP.getV3().refP.add(verschiebung);
                zVP.getV3().t3.a.add(verschiebung);
            }
            else if (zVP.getV2().equals(this)) { // das Objekt der zweite Vektor im Vektorprodukt ist
                zVP.getV1().ap.add(verschiebung);
                zVP.getV1().ep.add(verschiebung);
                zVP.getV1().refP.add(verschiebung);
                zVP.getV1().t3.a.add(verschiebung);
                
                zVP.getV3().ap.add(verschiebung);
                zVP.getV3().ep.add(verschiebung);
                zVP.getV3().refP.add(verschiebung);
                zVP.getV3().t3.a.add(verschiebung);
            }
            else if (zVP.getV3().equals(this)) { // das Objekt der dritte Vektor im Vektorprodukt ist
                zVP.getV2().ap.add(verschiebung);
                zVP.getV2().ep.add(verschiebung);
                zVP.getV2().refP.add(verschiebung);
                zVP.getV2().t3.a.add(verschiebung);
                
                zVP.getV1().ap.add(verschiebung);
                zVP.getV1().ep.add(verschiebung);
                zVP.getV1().refP.add(verschiebung);
                zVP.getV1().t3.a.add(verschiebung);
            }
        }

        // Winkel:
        if (zWinkel != null) {
            // zVektor1 is dereferenced without a null check; an angle must always have its first
            // vector.
            if (zWinkel.zVektor1.equals(this) && zWinkel.zVektor2 != null) { // das Objekt der erste Vektor im Winkel ist
                zWinkel.zVektor2.ap.add(verschiebung);
                zWinkel.zVektor2.ep.add(verschiebung);
                zWinkel.zVektor2.refP.add(verschiebung);
                zWinkel.zVektor2.t3.a.add(verschiebung);
            }
            if (zWinkel.zVektor2 != null && zWinkel.zVektor2.equals(this)) { // das Objekt der zweite Vektor im Winkel ist
                zWinkel.zVektor1.ap.add(verschiebung);
                zWinkel.zVektor1.ep.add(verschiebung);
                zWinkel.zVektor1.refP.add(verschiebung);
                zWinkel.zVektor1.t3.a.add(verschiebung);
            }
            zWinkel.t3.a.add(verschiebung);
        }

        ap.add(verschiebung);
        ep.add(verschiebung);
        refP.add(verschiebung);
        t3.a.add(verschiebung);
    }
    
    public void updateVPro() { // Vektorprodukt neu berechnen
        if (zVP != null) {
            zVP.neuBerechnen();
        }
    }
    
    public void updateSPro() { // Skalarprodukt neu berechnen
        if (zSP != null) {
            zSP.neuBerechnen();
        }
    }

    public void updateLaengeBeimZiehen(Punkt3d zugVektor, Vector<VRTyp3d> vk) {
        int i, ende;

        if (KHMath.nullVektor(zugVektor)) {
            return;
        }
        deltaLaenge = 0.0;
        // A positive component sets the step to 0.2 of the largest component. A negative one
        // overrides it with 0.2 of the smallest. Example: (1, -0.5, 0) gives 0.2, then -0.1.
        if (zugVektor.x > 0.0 || zugVektor.y > 0.0 || zugVektor.z > 0.0) { // Zugvektor zeigt in Vektorrichtung
            deltaLaenge = KHMath.max3(zugVektor.x, zugVektor.y, zugVektor.z) * 0.2;
        }
        if (zugVektor.x < 0.0 || zugVektor.y < 0.0 || zugVektor.z < 0.0) { // Zugvektor zeigt in die Richtung,
            deltaLaenge = KHMath.min3(zugVektor.x, zugVektor.y, zugVektor.z) * 0.2; // aus der der Vektor kommt
        }
        // The factor never becomes 0. A step that would reach 0 jumps past it instead, e.g. faktor
        // 0.1 with step -0.1 becomes -0.1 and the vector flips.
        if (!KHMath.parmZero(faktor + deltaLaenge)) // Vektor zeigt noch in seine Ausgangsrichtung
            faktor += deltaLaenge;
        else {
            if (faktor > 0.0 && deltaLaenge < 0.0) { // Vektor schrumpft, bis er auf der Wirkungslinie des Ursprungsvektors liegt
                faktor = deltaLaenge;
            }
            else if (faktor < 0.0) {
                if (deltaLaenge > 0.0) {
                    faktor = deltaLaenge;
                }
            }
        }
        if (!KHMath.nullVektor(dv)) {
            lfp1.copy(ep);
            diff.copy(dv);
            diff.sMult(faktor);
            KHMath.vSumme(ap, diff, ep);

            // diff is now the movement of the end point; the later chain components follow it by
            // that amount.
            KHMath.vDifferenz(ep, lfp1, diff);

            // Uses summenListe from the last ermittleSummenliste call.
            if (summenListe.size() > 1) {
                i = summenListe.indexOf(this);
                i++;
                ende = summenListe.size();
                while (i < ende) {
                    VRTyp3d v = summenListe.get(i);
                    v.updatePositionBeimVerschieben(diff);
                    i++;
                }
                if (aktsumme != null) { // den Summenvektor im Endpunkt auf den letzten Punkt verschieben
                    aktsumme.ep.copy(summenListe.get(summenListe.size() - 1).ep); // Endpunkt
                    KHMath.berechneT3dLageFuerV(aktsumme, true); // Vektortext anpassen
                }
            }
            // Once the factor leaves 1, the reference vector is shown; this method never hides it
            // again.
            if (!refVZeichnen) {
                refVZeichnen = !KHMath.parmEq(faktor, 1.0);
            }
        }
    }

    public boolean beteiligtAnWinkel() { // Vektor ist Bestandteil eines Winkels
        return zWinkel != null;
    }

    /**
     * Measured from ap to ep, independent of dv and faktor.
     */
    public double laenge() {
        return Math.sqrt(KHMath.sqr(ep.x - ap.x) + KHMath.sqr(ep.y - ap.y) + KHMath.sqr(ep.z - ap.z));
    }
    
    public void alsVektor(Punkt3d p) {
        KHMath.vDifferenz(ep, ap, p);
    }
    
    public Punkt3d alsVektor() {
        Punkt3d p = new Punkt3d();
        KHMath.vDifferenz(ep, ap, p);
        return p;
    }
}// VRTyp3d
