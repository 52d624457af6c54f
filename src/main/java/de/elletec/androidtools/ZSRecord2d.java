/*
 * Record of a 2D central dilation: a centre z, a factor and a 3×3 matrix, plus a text. matCopy
 * copies entries into the matrix the record owns, while setMat replaces it by reference.
 */
package de.elletec.androidtools;

import Jama.Matrix;

public class ZSRecord2d {
    int id = 0;

    Punkt2d z = new Punkt2d();
    double faktor = 0;
    Matrix mat = Matrix.identity(3, 3);
    String text = "";

    /**
     * Copies all nine entries into the existing mat, so later changes to m do not reach this
     * record.
     */
    public void matCopy(Matrix m) {
        mat.set(0, 0, m.get(0, 0));
        mat.set(0, 1, m.get(0, 1));
        mat.set(0, 2, m.get(0, 2));

        mat.set(1, 0, m.get(1, 0));
        mat.set(1, 1, m.get(1, 1));
        mat.set(1, 2, m.get(1, 2));

        mat.set(2, 0, m.get(2, 0));
        mat.set(2, 1, m.get(2, 1));
        mat.set(2, 2, m.get(2, 2));
    }

    public void setZ(double x, double y) {
        z.x = x;
        z.y = y;
    }

    public void setZ(Punkt2d q) {
        z.x = q.x;
        z.y = q.y;
    }

    /**
     * Stores the reference itself, so the record and the caller share one matrix.
     */
    public void setMat(Matrix m) {
        mat = m;
    }

    public void setF(double q) {
        faktor = q;
    }

    public String getText() {
        return text;
    }
}
