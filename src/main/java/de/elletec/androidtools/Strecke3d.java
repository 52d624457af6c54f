package de.elletec.androidtools;

import java.util.Vector;

/**
 * Segment in space with projections, a text label and a triangle test against other segments.
 */
public class Strecke3d {

    int id;                         // hier steht die Nummer drin mit der die Strecke in der Liste geführt wird
    public PunktTyp3d p1;               // 1.Punkt
    public PunktTyp3d p2;               // 2.Punkt

    public int farbe;                      // Farbe in der die Strecke gezeichnet wird
    public int stil;                       // gestrichelt, punktiert,...( stil == 0  duchgehend ansonsten gestrichelt und/oder punktiert)
    public int breite;
    public boolean endPunkteZeichnen;
    public boolean h1Zeichnen;             // Halbgerade Stützpunkt p1 , Richtung von p1 zu p2
    public boolean h2Zeichnen;             // Halbgerade Stützpunkt p2 , Richtung von p2 zu p1

    public boolean dynamisch;                      // Wird ein Objekt irgendwo referenziert wo Dynamik erforderlich ist, wird das Flag gesetzt.

    public boolean visible;            //  Anzeigen der Strecke

    int oglName;

    public ProjFlaechenTyp proj;

    public Text3d t3;                      // Streckenbeschreibung
    Punkt3d t3Offset;
    public Punkt3d mitte;

    boolean wirdInspiziert;


    /**
     * These hold the results of the last istImDreieck call; holeDrittenPunkt reads them.
     */
    private int p1GleichIndex;          // hier speichert man sich die Resultate der Prüfungen auf Gleichheit der Punkte ab
    private int p2GleichIndex;
    private boolean p1Gleich;
    private boolean p2Gleich;
    private PunktTyp3d zGrenzP1;            // anderer Endpunkt der Nachbarstrecke an p1
    private PunktTyp3d zGrenzP2;            // anderer Endpunkt der Nachbarstrecke an p2



    public Strecke3d() {


        p1 = new PunktTyp3d();
        p2 = new PunktTyp3d();

        p1Gleich = false;
        p2Gleich = false;
        p1GleichIndex = -1;
        p2GleichIndex = -1;

        // Includes an opaque alpha byte in addition to green.
        farbe = 0xFF00FF00;
        stil = 0;
        breite = 1;
        dynamisch = false;
        visible = true;
        oglName = -1;
        wirdInspiziert = false;

        p1.gehoertZu = 67;
        p2.gehoertZu = 67;

        // The endpoints point back to this segment.
        p1.zGehoertZu = this;
        p2.zGehoertZu = this;

        p1.resetProjektion();
        p2.resetProjektion();

        h1Zeichnen = false;
        h2Zeichnen = false;

        endPunkteZeichnen = true;

        proj = new ProjFlaechenTyp();

        proj.xy = true;

        t3 = new Text3d("");
        t3Offset = new Punkt3d();
        mitte = new Punkt3d();

        initT3();
    }

    /**
     * Only meaningful after istImDreieck. Returns null when either neighbour is missing or the far
     * ends of the two neighbours do not meet.
     */
    public PunktTyp3d holeDrittenPunkt() {

        // Treffen sich die Nachbarstrecken in einem Punkt, ist dieser der dritte Eckpunkt des Dreiecks

        PunktTyp3d ergebnis = null;

        if ((zGrenzP1!= null) && (zGrenzP2 != null )) {
            if (KHMath.punktePraktischGleich(zGrenzP1.p, zGrenzP2.p))
                ergebnis = zGrenzP1;
            else
                ergebnis = null;
        }

        return ergebnis;
    }

    public void initT3() {

        p1.t3.gehoertZu = 50;
        p1.t3.zObj = p1;
        p1.initT3();
        p2.t3.gehoertZu = 50;
        p2.t3.zObj = p2;
        p2.initT3();

        t3.zObj = this;
        t3.breite = 2;
        t3.dynamisch = true;
    }


    public void setP1(Punkt3d _p) {

        p1.p.copy(_p);
    }

    public void setP2(Punkt3d _p) {
        p2.p.copy(_p);
    }

    public void set(Punkt3d _p1, Punkt3d _p2) {
        setP1(_p1);
        setP2(_p2);
    }


    /**
     * fuerAbstandVorbereiten makes exactly the same settings.
     */
    public void fuerSchnittVorbereiten() {

        p1.resetProjektion();
        p1.symbol = 2;
        p2.resetProjektion();
        p2.symbol = 2;
        dynamisch = true;
        stil = 0;           // wir wollen für die Darstellung der Schnittpunkte und deren Verbindungslinien immer durchgezogene Linien haben
        proj.reset();
    }

    public void fuerAbstandVorbereiten() {

        p1.resetProjektion();
        p1.symbol = 2;
        p2.resetProjektion();
        p2.symbol = 2;
        dynamisch = true;
        stil = 0;           // wir wollen für die Darstellung der Schnittpunkte und deren Verbindungslinien immer durchgezogene Linien haben
        proj.reset();
    }

    public  void berechneMitte() {

        mitte.x = 0.5 * (p1.p.x + p2.p.x);
        mitte.y = 0.5 * (p1.p.y + p2.p.y);
        mitte.z = 0.5 * (p1.p.z + p2.p.z);
    }

    /**
     * mitte, oglName and the neighbour results of istImDreieck are not copied.
     */
    public void copy(Strecke3d s) {

        id = s.id;
        p1.copy(s.p1);
        p2.copy(s.p2);
        farbe = s.farbe;
        stil = s.stil;
        breite = s.breite;
        endPunkteZeichnen = s.endPunkteZeichnen;
        h1Zeichnen = s.h1Zeichnen;
        h2Zeichnen = s.h2Zeichnen;
        dynamisch = s.dynamisch;
        visible = s.visible;
        t3.copy(s.t3);
        t3Offset.copy(s.t3Offset);
        proj.copy(s.proj);
        wirdInspiziert = s.wirdInspiziert;
    }

    /**
     * The anchor is the midpoint, moved half a unit along r2Norm and then half the text length
     * back along the segment. For p1 (0,0,0) and p2 (4,0,0), the base point is (2,0,0).
     */
    public void berechneT3Lage() {

        Punkt3d tempv1 = new Punkt3d();
        Punkt3d basisP = new Punkt3d(); //   weil die Basis eine Linie ist, ist der Basispunkt verschieblich
        Punkt3d r2Faktoren = new Punkt3d();
        double[] arr = new double[1];

        KHMath.vDifferenz(p2.p, p1.p, tempv1);
        // From here on, tempv1 is half of p2 − p1, so p1 + tempv1 is the midpoint.
        tempv1.sMult(0.5);

        // Liegt die Strecke parallel zur z-Achse, wird die zweite Textrichtung fest vorgegeben

        if (KHMath.vektorenKollinear(tempv1, KHMath.NORM3DZ, arr)) {

            t3.setR2(1, -1, 0);
            t3.setR1(tempv1);

        } else {

            t3.setR1(tempv1);
            // r2 = n × r1 lies perpendicular to the segment.
            KHMath.vektorProdukt(tempv1, KHMath.NORM3DZ, t3.n);
            KHMath.vektorProdukt(t3.n, tempv1, t3.r2);

            t3.r2Norm.copy(t3.r2);
            t3.r2Norm.einheitsVektor();
        }

        KHMath.vSumme(p1.p, tempv1, basisP);
        r2Faktoren.copy(t3.r2Norm);
        r2Faktoren.sMult(0.5);  //   Die Mitte der Senkrechten

        KHMath.vSumme(basisP, r2Faktoren, t3.a);

        // Den Anker noch um die halbe Textlänge zurückversetzen, damit der Text mittig steht
        tempv1.einheitsVektor();
        tempv1.sMult(KHMath.textLaenge(t3) * (-0.5));
        KHMath.vSumme(t3.a, tempv1, t3.a);
    }

    /**
     * The scalar product is taken before halving; only its sign matters.
     */
    public void updateT3Lage()  {

        // Wie berechneT3Lage, behält aber die bisherige Richtung t3.r1 des Textes bei

        Punkt3d tempv1 = new Punkt3d();
        Punkt3d basisP = new Punkt3d(); //   weil die Basis eine Linie ist, ist der Basispunkt verschieblich
        Punkt3d r2Faktoren = new Punkt3d();
        double[] arr = new double[1];

        KHMath.vDifferenz(p2.p, p1.p, tempv1);
        double skp = KHMath.skalarProdukt(t3.r1, tempv1);
        boolean parallelButMatchDirection = KHMath.parmGT(skp, 0);

        tempv1.sMult(0.5);

        // Liegt die Strecke parallel zur z-Achse, wird die zweite Textrichtung fest vorgegeben

        if (KHMath.vektorenKollinear(tempv1, KHMath.NORM3DZ, arr)) {

            t3.setR2(1, -1, 0);
            t3.setR1(tempv1);

        } else {

            t3.setR1(tempv1);

            // die richtung wird ausgespiegelt
            if (!parallelButMatchDirection)
                t3.r1.sMult(-1.0);

            KHMath.vektorProdukt(t3.r1, KHMath.NORM3DZ, t3.n);
            KHMath.vektorProdukt(t3.n, t3.r1, t3.r2);


            t3.r1Norm.copy(t3.r1);
            t3.r1Norm.einheitsVektor();

            t3.r2Norm.copy(t3.r2);
            t3.r2Norm.einheitsVektor();
        }

        KHMath.vSumme(p1.p, tempv1, basisP);
        r2Faktoren.copy(t3.r2Norm);
        r2Faktoren.sMult(0.5);  //   Die Mitte der Senkrechten

        KHMath.vSumme(basisP, r2Faktoren, t3.a);

        // Den Anker noch um die halbe Textlänge zurückversetzen, damit der Text mittig steht
        double laenge = KHMath.textLaenge(t3);
        // The half-length shift follows the possibly reversed r1Norm, not the raw segment
        // direction.
        tempv1.copy(t3.r1Norm);
        tempv1.sMult(laenge * (-0.5));
        KHMath.vSumme(t3.a, tempv1, t3.a);
    }

    public double laenge() {
        return KHMath.abstand(p1.p, p2.p);
    }

    // liefert den anderen Endpunkt von S, wenn S im Punkt p beginnt oder endet, sonst null
    private PunktTyp3d anderesEnde(Strecke3d S, PunktTyp3d p) {
        if (KHMath.punktePraktischGleich(S.p1.p, p.p))
            return S.p2;
        if (KHMath.punktePraktischGleich(S.p2.p, p.p))
            return S.p1;
        return null;
    }

    /**
     * True when another segment shares p1, another shares p2, and the far ends of those two meet
     * in one point. The neighbour state is rewritten on every call with at least three segments.
     */
    public boolean istImDreieck( Vector<Strecke3d> sa) {

        int inhalte = sa.size();
        boolean ergebnis = false;
        Strecke3d S;                    // Die umliegenden Strecken.

        // ein Dreieck hat drei Seiten. Wenn es weniger Strecken gibt ist keine Verbindung zu finden

        if ( inhalte < 3 )
            return false;

        p1GleichIndex =  -1;
        p2GleichIndex =  -1;
        p1Gleich = false;
        p2Gleich = false;
        zGrenzP1 = null;
        zGrenzP2 = null;

        for ( int i = 0; i < inhalte && !ergebnis; i++ )
        {
            S = sa.get(i);

            if (S.equals(this))
               continue;            // die Strecke selbst darf nicht als Nachbar gezählt werden
            // Every pair of neighbours at p1 and p2 is tried until their far ends meet; if none
            // meet, the first neighbour found at each endpoint is kept.
            PunktTyp3d g1 = anderesEnde(S, p1);
            if (g1 == null)
                continue;
            if (!p1Gleich) {
                p1Gleich = true;
                p1GleichIndex = i;
                zGrenzP1 = g1;
            }

            for ( int j = 0; j < inhalte && !ergebnis; j++ )
            {
                Strecke3d T = sa.get(j);
                if (T.equals(this))
                    continue;
                PunktTyp3d g2 = anderesEnde(T, p2);
                if (g2 == null)
                    continue;
                if (!p2Gleich) {
                    p2Gleich = true;
                    p2GleichIndex = j;
                    zGrenzP2 = g2;    // nur um zu sehen ob beide Strecken am selben Punkt enden
                }
                if (KHMath.punktePraktischGleich(g1.p, g2.p)) {
                    p1GleichIndex = i;
                    zGrenzP1 = g1;
                    p2GleichIndex = j;
                    zGrenzP2 = g2;
                    ergebnis = true;
                }
            }
        }

        // Um von einem Dreieck zu sprechen müssen
        // a.) die Strecke zu beiden Seiten Nachbarstrecken haben
        // b.) die jeweiligen Nachbarn in sich verbunden sein

        if ( p1Gleich && p2Gleich ) {

            if ((zGrenzP1 != null ) && (zGrenzP2 != null ) )
            {
                // jetzt bleibt nur noch zu testen ob beide sich gemeinsam in einem Punkt treffen
                ergebnis = KHMath.punktePraktischGleich(zGrenzP1.p, zGrenzP2.p);
            }

        } else {
            ergebnis = false;
        }

        return ergebnis;
    }



};
