package de.elletec.androidtools;

import java.util.Vector;

/**
 * Segment between p1 and p2 that keeps its attached objects (perpendicular bisector, Thales
 * circle, half-lines, angles, parallels, orthogonals, text) in step with its endpoints. Each
 * update method only recomputes from the current endpoint coordinates.
 */
public class Strecke2d {

    int id;                         // hier steht die Nummer drin mit der die Strecke in der Liste geführt wird
    PunktTyp2d p1;               // 1.Punkt
    PunktTyp2d p2;               // 2.Punkt

    int farbe;                      // Farbe in der die Strecke gezeichnet wird
    String name;                    // Wird in der Liste Anzeige
    int stil;                       // gestrichelt, punktiert,...( stil == 0  duchgehend ansonsten gestrichelt und/oder punktiert)
    int breite;
    Boolean endPunkteZeichnen;
    Boolean msZeichnen;             // Mittelsenkrechte soll gezeichnet werden
    Boolean thalesZeichnen;         // falls true wird der Thaleskreis berechnet und gezeichnet
    Boolean h1Zeichnen;             // Halbgerade Stützpunkt p1 , Richtung von p1 zu p2
    Boolean h2Zeichnen;             // Halbgerade Stützpunkt p2 , Richtung von p2 zu p1
    Boolean w1Zeichnen;             // Winkelzeichnung bei h1
    Boolean w2Zeichnen;             // Winkelzeichnung bei h2

    Text2d t2;                      // Streckenbeschreibung
    Punkt2d t2Offset;                // Lage des Textankers relativ zur Strecke:
    // 1.) x: Anteil entlang der Strecke von p1 nach p2
    // 2.) y: Abstand senkrecht zur Strecke (entlang der Einheitsnormale)

    Gerade2d zMS;               // diese wird an den Mittelpunkt der Strecke geheftet
    Kreis2d zThales;            //   ""  eine Kreis2d
    Halbgerade2d h1;              //   ""  eine Halbgerade2d
    Halbgerade2d h2;              //   ""  eine Halbgerade2d
    Winkel2d w1;
    Winkel2d w2;

    int gehoertZu;
    boolean dynamisch;                      // Wird ein Objekt irgendwo referenziert wo Dynamik erforderlich ist, wird das Flag gesetzt.

    boolean visible;            //  Anzeigen der Strecke
    boolean bewegenErlauben;    //  Die Strecke darf bewegt werden
    boolean punkteBewegenErlauben;  // Die Endpunkte dürfen Bewegt werden

    /**
     * When set, updateAbbRecords rewrites this record's line and matrix from p1 and the direction
     * p2 − p1 on every update.
     */
    GSRecord2d zGSRecord = null;         // zurückreferenzierung zum Geradenspiegelungsrecord
    SRecord2d zSRecord = null;           // zurückreferenzierung zum Scherrecord

    int idGS;
    int idS;

    Vector<Parallele2d> parallelen;
    int[] idParaG;
    Vector<Orthogonale> orthogonalen;
    Vector<Integer> idOrthoG;

    // Einige Objekte die man nicht ständig beim updaten der Objekte neu anlegen muss

    private Punkt2d vDiff = new Punkt2d();
    /**
     * These scratch vectors are overwritten by updateT2, updatePara, berechneOrthoProz,
     * updateOrthoPositionen and berechneT2Offset, so their contents mean nothing between calls.
     */
    private Punkt2d testV = new Punkt2d();
    private Punkt2d normale = new Punkt2d();
    private Punkt2d lotFuss = new Punkt2d();
    private Punkt2d p1BisLfp = new Punkt2d();   // Lotfusspunkt

    private double[] arr = new double[1];


    public Strecke2d() {

        // Fixed room for five entries; nothing here grows it.
        idParaG = new int[5];
        idOrthoG = new Vector<>();
        parallelen = new Vector<>();
        orthogonalen = new Vector<>();

        endPunkteZeichnen = true;

        p1 = new PunktTyp2d(0, 0);
        p1.symbol = 9;                  // Den Default Symbolstil für Punkte einer Strecke kommt erstmal zur Geltung
        p2 = new PunktTyp2d(0, 0);
        p2.symbol = 9;

        p1.dynamisch = true;
        p2.dynamisch = true;
        p1.gehoertZu = 11;
        p2.gehoertZu = 11;

        msZeichnen = false;
        thalesZeichnen = false;
        h1Zeichnen = false;
        h2Zeichnen = false;
        w1Zeichnen = false;
        w2Zeichnen = false;

        t2 = new Text2d("");
        // x = 1 puts the text foot at p2, and y = 1 moves it one unit along the unit normal.
        t2Offset = new Punkt2d(1, 1); // Proz,Senkrecht
        t2.streckFaktor = 0.3;

        zMS = null;
        zThales = null;
        h1 = null;
        h2 = null;
        w1 = null;
        w2 = null;

        gehoertZu = 0;
        dynamisch = false;

        visible = true;
        bewegenErlauben = true;
        punkteBewegenErlauben = false;



        id = 0;
        gehoertZu = 0;
        dynamisch = false;

        farbe = 0x00ff00;   // GREEN
        name = "";
        stil = 0;
        breite = 1;

        zGSRecord = null;   // zurückreferenzierung zum Geradenspiegelungsrecord
        zSRecord = null;    // zurückreferenzierung zum Scherrecord

        idGS = 0;
        idS = 0;

    }

    /**
     * Only the endpoints and scalar settings are taken over. Text, attached objects and the
     * orthogonal list stay as they are, and the parallel list is emptied.
     */
    public void copy( Strecke2d quelle) {

        id = quelle.id;
        p1.copy(quelle.p1);
        p2.copy(quelle.p2);
        farbe = quelle.farbe;
        name = quelle.name;
        stil = quelle.stil;
        breite = quelle.breite;
        endPunkteZeichnen = quelle.endPunkteZeichnen;
        msZeichnen = quelle.msZeichnen;
        thalesZeichnen = quelle.thalesZeichnen;
        gehoertZu = quelle.gehoertZu;
        dynamisch = quelle.dynamisch;
        visible = quelle.visible;

        h1Zeichnen = quelle.h1Zeichnen;
        h2Zeichnen = quelle.h2Zeichnen;

        w1Zeichnen = quelle.w1Zeichnen;
        w2Zeichnen = quelle.w2Zeichnen;

        parallelen.removeAllElements();

        bewegenErlauben = quelle.bewegenErlauben;
        punkteBewegenErlauben = quelle.punkteBewegenErlauben;
    }

    public PunktTyp2d getP1() {
        return p1;
    }

    public PunktTyp2d getP2() {
        return p2;
    }

    public double laenge() {
        return KHMath.abstand2d(p1.p, p2.p);
    }

    /**
     * Stores each orthogonal's support point as an offset from punkt. Call this before punkt
     * moves, then call updateOrtho with the new position so the orthogonals move with it.
     */
    public void berechneOrthoDiff(Punkt2d punkt) {

        int s = orthogonalen.size();
        Orthogonale ortho;

        for (int i = 0; i < s; i++) {
            ortho = orthogonalen.get(i);
            KHMath.vDifferenz2d(ortho.g.a, punkt, ortho.diff);
        }
    }

    public void updateOrtho(Punkt2d punkt) {

        int s = orthogonalen.size();
        Orthogonale ortho;

        for (int i = 0; i < s; i++) {

            ortho = orthogonalen.get(i);
            KHMath.vSumme2d(punkt, ortho.diff, ortho.g.a);
            ortho.g.updateT2();
        }
    }

    /**
     * Support point = p1 + prozPos·(p2 − p1), and direction = unit normal of the segment. For
     * example, p1 (0,0), p2 (10,0) and prozPos 0.3 give a = (3,0).
     */
    public void updateOrthoPositionen() {

        int s = orthogonalen.size();
        Orthogonale ortho;


        for (int i = 0; i < s; i++) {

            ortho = orthogonalen.get(i);

            if (ortho.g != null) {

                // vDiff is recomputed for every orthogonal because sMult below scales it in place.
                KHMath.vDifferenz2d(p2.p, p1.p, vDiff);

                KHMath.einheitsNormale2d(vDiff, ortho.g.r);

                vDiff.sMult(ortho.g.prozPos);                       // Zum Errechnen des Stützpunktes brauchen wir den Proz.Wert der Orthogonalen,
                // bei der Gelegenheit richtet man gleich die Richtung aus.

                KHMath.vSumme2d(p1.p, vDiff, ortho.g.a);

                ortho.g.updateT2();
            }
        }
    }

    /**
     * Inverse of updateOrthoPositionen: drops a perpendicular from the support point and stores
     * where its foot lies as a fraction of p2 − p1.
     */
    public void berechneOrthoProz() {

        Punkt2d punkt = new Punkt2d(); // Lotfusspunkt
        double[] arr = new double[1];

        int s = orthogonalen.size();
        Orthogonale ortho;

        for (int i = 0; i < s; i++) {

            ortho = orthogonalen.get(i);

            if (ortho.g != null) {

                KHMath.abstandPS2d(ortho.g.a, this, punkt);  // Lot fällen

                // Wenn das Lot vom Startpunkt gefällt wird, für reine Prozentrechnung nahe 0
                if (KHMath.punktePraktischGleich2d(punkt, p1.p)) {

                    // A foot on p1 would give a zero vector, so the fraction is set directly to 0.
                    ortho.g.prozPos = 0;

                } else {

                    KHMath.vDifferenz2d(p2.p, p1.p, vDiff);
                    KHMath.vDifferenz2d(punkt, p1.p, testV);

                    // If the foot is not found collinear, prozPos keeps its previous value.
                    if (KHMath.vektorenSindKollinearProz(testV, vDiff, arr)) {

                        ortho.g.prozPos = arr[0];
                    }
                }
            }
        }
    }

    /**
     * Endpoint symbols are turned perpendicular to the segment. For p1 (0,0) and p2 (1,1): atan2 =
     * π/4, so the angle is 3π/4. Only the setters below refresh this; direct writes to p1.p or
     * p2.p do not.
     */
    private void berechneSymbolWinkel() {
        double dx = p2.p.x - p1.p.x;
        double dy = p2.p.y - p1.p.y;


        p1.symbolWinkel = Math.atan2(dy, dx) + Math.PI / 2;
        p2.symbolWinkel = p1.symbolWinkel;
    }

    public void setP1(double x, double y) {
        p1.p.x = x;
        p1.p.y = y;
        berechneSymbolWinkel();
    }

    public void setP1(Punkt2d p) {
        p1.p.x = p.x;
        p1.p.y = p.y;
        berechneSymbolWinkel();
    }

    public void setP2(double x, double y) {
        p2.p.x = x;
        p2.p.y = y;
        berechneSymbolWinkel();
    }

    public void setP2(Punkt2d p) {
        p2.p.x = p.x;
        p2.p.y = p.y;
        berechneSymbolWinkel();
    }

    public void setP1P2(Punkt2d _p1, Punkt2d _p2) {
        setP1(_p1);
        setP2(_p2);
    }

    public void setP1P2(double x1, double y1, double x2, double y2) {
        setP1(x1, y1);
        setP2(x2, y2);
    }

    /**
     * Mirror and shear records are rebuilt from the line through p1 with direction p2 − p1, and
     * then the endpoints refresh their own records.
     */
    public void updateAbbRecords() {


        if (zGSRecord != null) {

            Punkt2d richtung = KHMath.vDifferenz2d(p2.p, p1.p);

            zGSRecord.setG(p1.p, richtung);

            // nach dem setzen der Geraden kopieren wir die Matrix in den Record

            zGSRecord.matCopy(KHMath.holeGeradenspiegelungsMatrix(p1.p, richtung));
        }

        if (zSRecord != null) {

            Punkt2d richtung = KHMath.vDifferenz2d(p2.p, p1.p);

            zSRecord.setG(p1.p, richtung);

            zSRecord.matCopy(KHMath.holeScherungsMatrix(p1.p, richtung, zSRecord.faktor));
        }

        p1.updateAbbRecords();
        p2.updateAbbRecords();
    }




    public void updateH1() {

        // wir lassen auch die Halbgeraden Objekte (h1 und h2) bei den Updates mitlaufen
        //(auch wenn nur eine Anzeige dieser Objekte verlangt ist).
        if (h1 != null) {
            h1.a.p.copy(p1.p);

            // The direction is p1 − p2, so the half-line starts at p1 and points away from p2.
            KHMath.vDifferenz2d(p1.p, p2.p, h1.r);
            h1.visible = visible;
        }
    }


    public void updateH2() {
        if (h2 != null) {
            h2.a.p.copy(p2.p);
            // The direction is p2 − p1, so the half-line starts at p2 and points away from p1.
            KHMath.vDifferenz2d(p2.p, p1.p, h2.r);
            h2.visible = visible;
        }
    }


    public void updateMS() {

        if (zMS != null) {
            KHMath.berechneMittelsenkrechte2d(this, zMS);
            zMS.updateT2();
            zMS.visible = visible;
        }
    }

    public void updateThaleskreis() {

        if (zThales != null) {
            KHMath.berechneMitte(p1.p, p2.p, zThales.m.p);
            // The circle has the segment as its diameter. For p1 (0,0) and p2 (4,0): m = (2,0), r
            // = 2, refV = (2,0).
            zThales.r = KHMath.abstand2d(p1.p, p2.p) * 0.5;
            KHMath.vDifferenz2d(p2.p, zThales.m.p, zThales.refV);
            zThales.updateT2();
            zThales.visible = visible;
        }
    }

    public void updateWinkelNachPunktVerschieben( ) {

        if (w1 != null) {

            w1.s.p.copy(p1.p);

            KHMath.vDifferenz2d(p2.p, p1.p, w1.v1);

            w1.updateObjekteNachStreckeDrehen(  );
        }

        if (w2 != null) {


            w2.s.p.copy(p2.p);      // Scheitel des zweiten Winkels liegt in p2
            KHMath.vDifferenz2d(p1.p, p2.p, w2.v1);

            w2.updateObjekteNachStreckeDrehen(  );
        }
    }

    public void updatePunktKreise() {

        p1.updateKreise();
        p2.updateKreise();
    }

    /**
     * Parallels and orthogonals are not refreshed here; updatePara and updateOrtho must be called
     * separately.
     */
    public void updateAlles() {

        updateAbbRecords();
        updateMS();
        updateThaleskreis();
        updateH1();
        updateH2();
        updateWinkelNachPunktVerschieben();
        updatePunktKreise();
        updateVisible();
        updateT2();
    }

    public void updateVisible() {

        if (zMS != null) {
            zMS.visible = this.visible;
            zMS.updateVisible();
        }

        if (zThales != null)
            zThales.visible = this.visible;

        int s1 = parallelen.size();
        Parallele2d para;

        for (int i = 0; i < s1; i++)    // s1 = Anzahl der Parallelen
        {
            para = parallelen.get(i);
            para.g.visible = this.visible;
        }

        int s2 = orthogonalen.size();
        Orthogonale ortho;
        for (int i = 0; i < s2; i++)    // s2 = Anzahl der Orthogonalen
        {
            ortho = orthogonalen.get(i);
            ortho.g.visible = this.visible;
        }


        if (h1Zeichnen && (h1 != null))
            h1.visible = visible;

        if (h2Zeichnen && (h2 != null))
            h2.visible = visible;

        if (w1Zeichnen && (w1 != null)) {

            // The cast is done only when the type tag is 19.
            if ((w1.zS1 != null) && (w1.otS1 == 19))
                ((Halbgerade2d) w1.zS1).visible = visible;

            if ((w1.zS2 != null) && (w1.otS2 == 19))
                ((Halbgerade2d) w1.zS2).visible = visible;
        }

        if (w2Zeichnen && (w2 != null)) {

            if ((w2.zS1 != null) && (w2.otS1 == 19))
                ((Halbgerade2d) w2.zS1).visible = visible;

            if ((w2.zS2 != null) && (w2.otS2 == 19))
                ((Halbgerade2d) w2.zS2).visible = visible;
        }
    }

    /**
     * Only one entry is removed, the last match in the list.
     */
    public void loescheGAusParaListe(Gerade2d gerade) {

        for (int i = parallelen.size() - 1; i >= 0; i--) {
            if (parallelen.get(i).g.equals(gerade)) {
                parallelen.remove(i);
                break;
            }
        }
    }

    public void loescheGAusOrthoListe(Gerade2d gerade) {

        for (int i = orthogonalen.size() - 1; i >= 0; i--) {
            if (orthogonalen.get(i).g.equals(gerade)) {
                orthogonalen.remove(i);
                break;
            }
        }
    }


    /**
     * paraFaktor.x is a distance along the unit direction and paraFaktor.y a distance along the
     * unit normal. For p1 (0,0), p2 (10,0) and paraFaktor (2,3), the foot is (2,0) and a is that
     * foot plus 3·normal.
     */
    public void updatePara() {

        if (parallelen.size() > 0) {
            int s = parallelen.size();

            Parallele2d para;

            for (int i = 0; i < s; i++) {
                para = parallelen.get(i);
                KHMath.vDifferenz2d(p2.p, p1.p, testV);
                // Must be normalised before it is copied into r and before the normal is taken;
                // sMult afterwards would otherwise change both.
                testV.einheitsVektor();
                para.g.r.copy(testV);
                KHMath.einheitsNormale2d(testV, normale);
                testV.sMult(para.g.paraFaktor.x);
                KHMath.vSumme2d(p1.p, testV, lotFuss);
                normale.sMult(para.g.paraFaktor.y);
                KHMath.vSumme2d(lotFuss, normale, para.g.a);
                para.g.updateT2();
                para.g.visible = visible;
                // Changes cascade to the parallel's own parallels, orthogonals and records.
                para.g.updatePara();
                para.g.updateOrtho();
                para.g.updateAbbRecords();
            }
        }
    }

    public void updateOrtho() {

        // Lagen der Orthogonalen berechnen. Diese hängen von den Prozentwerten ab, die auf der Strecke gemessen werden

        if (orthogonalen.size() > 0) {

            // Positions are needed first, because the cascaded updates below read ortho.g.a and
            // ortho.g.r.
            updateOrthoPositionen();

            int s = orthogonalen.size();
            Orthogonale ortho;

            for (int i = 0; i < s; i++) {
                ortho = orthogonalen.get(i);
                ortho.g.visible = visible;
                ortho.g.updateAbbRecords();
                ortho.g.updatePara();
                ortho.g.updateOrtho();
            }
        }
    }

    /**
     * t2Offset.x is a fraction of the segment vector, while t2Offset.y is an absolute distance
     * along the unit normal. For p1 (0,0), p2 (10,0) and offset (0.5, 2), the foot is (5,0) and
     * the anchor is (5,0) + 2·normal.
     */
    public void updateT2() {

        KHMath.vDifferenz2d(p2.p, p1.p, vDiff);                     //  Differenzvektor zur Strecke
        KHMath.einheitsNormale2d(vDiff, normale);                  //  Normale auf Differenz

        vDiff.sMult(t2Offset.x);                                       //  Basisverschiebung ( auf der Geraden )
        KHMath.vSumme2d(p1.p, vDiff, lotFuss);                    //  Fußpunkt des Lotes auf die Strecke !!
        normale.sMult(t2Offset.y);                                     //  Profilverschiebung ( normal auf die Strecke)
        KHMath.vSumme2d(lotFuss, normale, t2.a);                  //  Anker des Textes
    }

    /**
     * Inverse of updateT2: derives t2Offset from a point such as a new text anchor.
     */
    public void berechneT2Offset(Punkt2d punkt) {

        Punkt2d lotZuPunkt = new Punkt2d();

        KHMath.vDifferenz2d(p2.p, p1.p, vDiff);                     // Differenzvektor zur Strecke
        // abstandPS2d gibt die nächste Distanz zum Linienobjekt in euklidscher Metrik an.
        KHMath.abstandPS2d(punkt, this, lotFuss);               // Lot vom Punkt hat den Fußpunkt
        KHMath.vDifferenz2d(lotFuss, p1.p, p1BisLfp);         // P1 bis zum Lotfusspunkt als Hilfsvektor

        // A foot on p1 gives a zero vector, whose normal is undefined, so the segment direction is
        // used instead.
        if (KHMath.nullVektor(p1BisLfp))
            KHMath.einheitsNormale2d(vDiff, normale);
        else
            KHMath.einheitsNormale2d(p1BisLfp, normale);  // Normale auf P1bisLfp Vektor

        // Der Vektor p1bisLfp ist kollinear zum Differenzvektor
        // Der Vektor lotZuPunkt ist kollinear zum Normalenvektor

        if (KHMath.vektorenSindKollinearProz(p1BisLfp, vDiff, arr))
            t2Offset.x = arr[0];

        // Each component keeps its old value when the collinearity test fails.
        KHMath.vDifferenz2d(punkt, lotFuss, lotZuPunkt);

        if (KHMath.vektorenKollinear(normale, lotZuPunkt, arr))
            t2Offset.y = arr[0];
    }
}
