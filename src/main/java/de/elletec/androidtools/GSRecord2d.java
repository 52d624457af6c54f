/*
 * Groups an id, a Gerade2d, a 3×3 Jama matrix (identity by default) and a text label into one
 * record. matCopy copies nine entries into the record's own matrix, while setMat makes the record
 * hold the caller's matrix object, so later changes to that object show through.
 */
package de.elletec.androidtools;

import Jama.Matrix;

public class GSRecord2d {
    int id = 0;
    Gerade2d g = new Gerade2d();
    Matrix mat = Matrix.identity(3, 3);
    String text = "";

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

    public void setG(Gerade2d gg) {
        g.copy(gg);
    }

    public void setG(Punkt2d P, Punkt2d R) {
        g.a.copy(P);
        g.r.copy(R);
    }

    public void setG(double Px, double Py, double Rx, double Ry) {
        g.a.x = Px;
        g.a.y = Py;
        g.r.x = Rx;
        g.r.y = Ry;
    }

    public void setMat(Matrix m) {
        mat = m;
    }

    public String getText() {

        return text;
    }
}
