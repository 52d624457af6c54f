/*
 * Holds a plane, a 4 by 4 Jama matrix that starts as identity, and a label. Its setters fill the
 * plane from another plane, from a point and a normal, or from six numbers.
 */
package de.elletec.androidtools;

import Jama.Matrix;

public class ESRecord3d {

    int id = 0;
    Ebene ebene = new Ebene();
    Ebene zEbene = null;
    int idzEbene = 0;
    Matrix mat;
    String text;

    public ESRecord3d() {
        mat = Matrix.identity(4, 4);
        text = "Ebenenspiegelung";
    }

    /**
     * Writes all 16 entries into the existing matrix, so every holder of mat sees the change; m
     * needs at least 4 rows and 4 columns.
     */
    public void matCopy(Matrix m) {
        mat.set(0, 0, m.get(0, 0));
        mat.set(0, 1, m.get(0, 1));
        mat.set(0, 2, m.get(0, 2));
        mat.set(0, 3, m.get(0, 3));

        mat.set(1, 0, m.get(1, 0));
        mat.set(1, 1, m.get(1, 1));
        mat.set(1, 2, m.get(1, 2));
        mat.set(1, 3, m.get(1, 3));

        mat.set(2, 0, m.get(2, 0));
        mat.set(2, 1, m.get(2, 1));
        mat.set(2, 2, m.get(2, 2));
        mat.set(2, 3, m.get(2, 3));

        mat.set(3, 0, m.get(3, 0));
        mat.set(3, 1, m.get(3, 1));
        mat.set(3, 2, m.get(3, 2));
        mat.set(3, 3, m.get(3, 3));
    }

    public void setE(Ebene e) {
        ebene.copy(e);
    }

    public void setE(Punkt3d a, Punkt3d n) {
        ebene.a.copy(a);
        ebene.n.copy(n);
        ebene.eingabeForm = 1;
        KHMath.berechneR1R2AusN(n, ebene.r1, ebene.r2);
    }


    /**
     * Unlike the point overload, this leaves ebene.r1 and ebene.r2 untouched.
     */
    public void setE(double ax, double ay, double az, double ni, double nj, double nk) {
        ebene.a.x = ax;
        ebene.a.y = ay;
        ebene.a.z = az;
        ebene.n.x = ni;
        ebene.n.y = nj;
        ebene.n.z = nk;
        ebene.eingabeForm = 1;
    }

    /**
     * Stores the reference, so later matCopy calls write into the caller's matrix.
     */
    public void setMat(Matrix m) {
        mat = m;
    }

    public String getText() {
        return text;
    }
}
