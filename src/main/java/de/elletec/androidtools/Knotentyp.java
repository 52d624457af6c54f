/*
 * Node of an expression tree. art decides which fields count: op with the links and rechts
 * children for operators, zahl for numbers, and next for sign and function nodes. von points back
 * to the parent. zeigeKnoten prints a subtree in preorder.
 */
package de.elletec.androidtools;

public class Knotentyp {
    ArtTyp.Art art;
    char op;
    double zahl;
    String fn = "";
    Knotentyp von;
    Knotentyp links;
    Knotentyp rechts;
    Knotentyp next;

    public Knotentyp() {
        von = null;
        links = null;
        rechts = null;
        next = null;
        zahl = 0;
    }

    public Knotentyp(ArtTyp.Art s) {
        art = s;
        von = null;
        links = null;
        rechts = null;
        next = null;
        zahl = 0;
    }

    public Knotentyp(ArtTyp.Art s, double z) {
        art = s;
        von = null;
        links = null;
        rechts = null;
        next = null;
        zahl = z;
    }

    /**
     * Works on the node p, not on this. It returns at once for null, prints nothing for any art
     * other than the four listed, and never prints fn.
     */
    public void zeigeKnoten(Knotentyp p) {
        if (p == null)
            return;
        switch (p.art)
        {
            case Vorzeichen:
                System.out.println("Vorzeichen");
                zeigeKnoten(p.next);
                break;
            case Operator:
                System.out.println("Operator : " + p.op);
                zeigeKnoten(p.links);
                zeigeKnoten(p.rechts);
                break;
            case Zahl:
                System.out.println(p.zahl);
                break;
            case Funktion:
                System.out.println("Funktion");
                zeigeKnoten(p.next);
                break;
        }
    }
}
