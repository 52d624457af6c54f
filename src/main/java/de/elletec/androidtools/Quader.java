/*
 * Holds an axis-parallel box given by two corner points, phul and pvor, defaulting to (0,0,0) and
 * (1,1,1).
 */
package de.elletec.androidtools;

public class Quader {

    // phul und pvor legen die Quader-Koordinaten fest
    public Punkt3d phul = new Punkt3d(0, 0, 0);
    public Punkt3d pvor = new Punkt3d(1, 1, 1);

    public Quader() {
    }

    public Quader(double p1x, double p1y, double p1z, double p2x,
            double p2y, double p2z) {
        phul.x = p1x;
        phul.y = p1y;
        phul.z = p1z;

        pvor.x = p2x;
        pvor.y = p2y;
        pvor.z = p2z;
    }

    /**
     * Copies the coordinates, so later changes to p or q do not move the box.
     */
    public Quader(Punkt3d p, Punkt3d q) {
        phul.x = p.x;
        phul.y = p.y;
        phul.z = p.z;

        pvor.x = q.x;
        pvor.y = q.y;
        pvor.z = q.z;
    }

}
