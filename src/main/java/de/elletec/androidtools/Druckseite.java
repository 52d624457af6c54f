/*
 * Holds the layout of one printed page in centimetres: orientation, margins, the size and
 * placement of an area on the page, and a set of rectangles. berechneAnkerpunkt reads hochformat,
 * the margins, groesseAuto and posi. It may overwrite breiteCM and hoeheCM, then writes the area's
 * corner into the existing ankerPunkt object, so set those fields before calling it. pix2pts and
 * pts2pix convert between pixels and points using pixelProInch.y, which must be non-zero first.
 */
package de.elletec.androidtools;

public class Druckseite {

    /**
     * The defaults match the landscape page size used by berechneAnkerpunkt, but that method works
     * from its own literals and never reads these two fields.
     */
    public double moeglicheDruckbreite = 29.5;
    public double moeglicheDruckhoehe = 21;
    /**
     * Only its y value is read, by pix2pts and pts2pix; it starts at 0, so it must be replaced or
     * filled before any conversion.
     */
    public Point pixelProInch = new Point(0, 0);
    public Punkt2d pixelProCM = new Punkt2d(0, 0);
    public boolean hochformat = true;
    public boolean groesseAuto = true;
    /**
     * Margins in centimetres: berechneAnkerpunkt subtracts left plus right from the page width and
     * top plus bottom from the page height, and uses randL and randO as the origin of the usable
     * area.
     */
    public double randL = 2;
    public double randR = 2;
    public double randO = 2;
    public double randU = 2;
    /**
     * When groesseAuto is true, berechneAnkerpunkt overwrites both, so values set here only
     * survive with groesseAuto false.
     */
    public double breiteCM = 15;
    public double hoeheCM = 14;
    public KHTypen.DruckseitenPosTyp posi = KHTypen.DruckseitenPosTyp.MitteZ;
    /**
     * berechneAnkerpunkt mutates this object in place, so any other holder of the same Punkt2d,
     * such as one passed to setAnkerPunkt, sees the new coordinates.
     */
    public Punkt2d ankerPunkt = new Punkt2d(2, 7.5);
    public boolean mitRahmen = true;
    public Rectangle formGesamtrechteck = new Rectangle(0, 0, 10, 10);
    public Rectangle druckGesamtrechteck = new Rectangle(0, 0, 10, 10);
    public Rectangle titelRechteck = new Rectangle(0, 0, 10, 10);
    public Rectangle uTitelRechteck = new Rectangle(0, 0, 10, 10);
    public Rectangle xTitelRechteck = new Rectangle(0, 0, 10, 10);
    public Rectangle yTitelRechteck = new Rectangle(0, 0, 10, 10);
    public Rectangle ksRechteck = new Rectangle(0, 0, 10, 10);

    /**
     * After this call pixelProInch and pixelProCM share their objects with d. ankerPunkt and the
     * rectangles keep their own objects and only take over d's values, so later changes to d's
     * rectangles do not reach this instance.
     */
    public void copy(Druckseite d) {
        moeglicheDruckbreite = d.moeglicheDruckbreite;
        moeglicheDruckhoehe = d.moeglicheDruckhoehe;
        pixelProInch = d.pixelProInch;
        pixelProCM = d.pixelProCM;
        hochformat = d.hochformat;
        groesseAuto = d.groesseAuto;
        randL = d.randL;
        randR = d.randR;
        randO = d.randO;
        randU = d.randU;
        breiteCM = d.breiteCM;
        hoeheCM = d.hoeheCM;
        posi = d.posi;
        ankerPunkt.copy(d.ankerPunkt);
        mitRahmen = d.mitRahmen;
        formGesamtrechteck.x = d.formGesamtrechteck.x;
        formGesamtrechteck.y = d.formGesamtrechteck.y;
        formGesamtrechteck.width = d.formGesamtrechteck.width;
        formGesamtrechteck.height = d.formGesamtrechteck.height;
        druckGesamtrechteck.x = d.druckGesamtrechteck.x;
        druckGesamtrechteck.y = d.druckGesamtrechteck.y;
        druckGesamtrechteck.width = d.druckGesamtrechteck.width;
        druckGesamtrechteck.height = d.druckGesamtrechteck.height;
        titelRechteck.x = d.titelRechteck.x;
        titelRechteck.y = d.titelRechteck.y;
        titelRechteck.width = d.titelRechteck.width;
        titelRechteck.height = d.titelRechteck.height;
        uTitelRechteck.x = d.uTitelRechteck.x;
        uTitelRechteck.y = d.uTitelRechteck.y;
        uTitelRechteck.width = d.uTitelRechteck.width;
        uTitelRechteck.height = d.uTitelRechteck.height;
        xTitelRechteck.x = d.xTitelRechteck.x;
        xTitelRechteck.y = d.xTitelRechteck.y;
        xTitelRechteck.width = d.xTitelRechteck.width;
        xTitelRechteck.height = d.xTitelRechteck.height;
        yTitelRechteck.x = d.yTitelRechteck.x;
        yTitelRechteck.y = d.yTitelRechteck.y;
        yTitelRechteck.width = d.yTitelRechteck.width;
        yTitelRechteck.height = d.yTitelRechteck.height;
        ksRechteck.x = d.ksRechteck.x;
        ksRechteck.y = d.ksRechteck.y;
        ksRechteck.width = d.ksRechteck.width;
        ksRechteck.height = d.ksRechteck.height;
    }


    public Punkt2d getAnkerPunkt() {
        return ankerPunkt;
    }

    public void setAnkerPunkt(Punkt2d p) {
        ankerPunkt = p;
    }

    public double getBreiteCM() {
        return breiteCM;
    }

    public void setBreiteCM(double d) {
        breiteCM = d;
    }

    public boolean isGroesseAuto() {
        return groesseAuto;
    }

    public void setGroesseAuto(boolean b) {
        groesseAuto = b;
    }

    public boolean isHochformat() {
        return hochformat;
    }

    public void setHochformat(boolean b) {
        hochformat = b;
    }

    public double getHoeheCM() {
        return hoeheCM;
    }

    public void setHoeheCM(double d) {
        hoeheCM = d;
    }

    public boolean isMitRahmen() {
        return mitRahmen;
    }

    public void setMitRahmen(boolean b) {
        mitRahmen = b;
    }

    public double getMoeglicheDruckbreite() {
        return moeglicheDruckbreite;
    }

    public void setMoeglicheDruckbreite(double d) {
        moeglicheDruckbreite = d;
    }

    public double getMoeglicheDruckhoehe() {
        return moeglicheDruckhoehe;
    }

    public void setMoeglicheDruckhoehe(double d) {
        moeglicheDruckhoehe = d;
    }

    public KHTypen.DruckseitenPosTyp getPosi() {
        return posi;
    }

    public void setPosi(KHTypen.DruckseitenPosTyp p) {
        posi = p;
    }

    public double getRandL() {
        return randL;
    }

    public void setRandL(double d) {
        randL = d;
    }

    public double getRandO() {
        return randO;
    }

    public void setRandO(double d) {
        randO = d;
    }

    public double getRandR() {
        return randR;
    }

    public void setRandR(double d) {
        randR = d;
    }

    public double getRandU() {
        return randU;
    }

    public void setRandU(double d) {
        randU = d;
    }

    public void berechneAnkerpunkt() {
        // nutzbarer Bereich der Seite (in cm) innerhalb der Ränder
        double breite = 0, hoehe = 0;

        // The page is 21 by 29.5 cm, swapped for landscape; with the default 2 cm margins,
        // portrait gives breite 17 and hoehe 25.5.
        if (hochformat) {
            breite = 21 - (randL + randR);
            hoehe = 29.5 - (randO + randU);
        } else {
            breite = 29.5 - (randL + randR);
            hoehe = 21 - (randO + randU);
        }
        if (groesseAuto) {
            if (posi != KHTypen.DruckseitenPosTyp.Spezial) {
                // Half the width after a 4 percent gap and a third of the height after an 8
                // percent gap: breite 17 gives (17 - 0.68) / 2 = 8.16, and hoehe 25.5 gives (25.5
                // - 2.04) / 3 = 7.82.
                breiteCM = (breite - breite * 0.02 * 2) / 2;
                hoeheCM = (hoehe - 0.02 * hoehe * 4) / 3;
            } else {
                // Spezial resets to the fixed 15 by 14 cm defaults instead of deriving the size
                // from the usable area.
                breiteCM = 15;
                hoeheCM = 14;
            }
        }
        // x is randL for L, the right edge minus breiteCM for R, and centred for Z; y follows the
        // same pattern from randO. A null posi throws NullPointerException here. MitteZ with the
        // numbers above: x = 2 + 8.5 - 4.08 = 6.42.
        switch (posi) {
            case ObenL:
                ankerPunkt.x = randL;
                ankerPunkt.y = randO;
                break;
            case ObenR:
                ankerPunkt.x = randL + breite - breiteCM;
                ankerPunkt.y = randO;
                break;
            case ObenZ:
                ankerPunkt.x = (randL + breite / (double) 2) - breiteCM / (double) 2;
                ankerPunkt.y = randO;
                break;
            case MitteL:
                ankerPunkt.x = randL;
                ankerPunkt.y = randO + hoehe / (double) 2 - hoeheCM / (double) 2;
                break;
            case MitteR:
                ankerPunkt.x = randL + breite - breiteCM;
                ankerPunkt.y = randO + hoehe / (double) 2 - hoeheCM / (double) 2;
                break;
            case MitteZ:
                ankerPunkt.x = (randL + breite / (double) 2) - breiteCM / (double) 2;
                ankerPunkt.y = randO + hoehe / (double) 2 - hoeheCM / (double) 2;
                break;
            case UntenL:
                ankerPunkt.x = randL;
                ankerPunkt.y = randO + hoehe - hoeheCM;
                break;
            case UntenR:
                ankerPunkt.x = randL + breite - breiteCM;
                ankerPunkt.y = randO + hoehe - hoeheCM;
                break;
            case UntenZ:
                ankerPunkt.x = (randL + breite / (double) 2) - breiteCM / (double) 2;
                ankerPunkt.y = randO + hoehe - hoeheCM;
                break;
            case Spezial:
                // Centres in both directions, the same coordinates MitteZ computes written another
                // way; with breite 17 and breiteCM 15, x = 2 + 1 = 3.
                ankerPunkt.x = randL + (breite - breiteCM) / 2.0;
                ankerPunkt.y = randO + (hoehe - hoeheCM) / 2.0;
                break;
        }
    }



    /**
     * Converts pixels to points at 72 per inch and rounds to the nearest whole point: at
     * pixelProInch.y 300, 150 pixels give 150 * 72 / 300 = 36.
     */
    public int pix2pts(int pix) {
        return (int) Math.round(pix * 1 * 72. / pixelProInch.y);
    }

    /**
     * The inverse of pix2pts: at 300, 36 points give 36 / 72 * 300 = 150 pixels. A round trip can
     * lose pixels, since 2 pixels give 0 points.
     */
    public int pts2pix(int pts) {
        return (int) Math.round(pts * 1 / 72. * pixelProInch.y);
    }
}
