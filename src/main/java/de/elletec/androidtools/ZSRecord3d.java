/*
 * Record of a 3D central dilation: a centre z, an optional centre point object zPunkt with its id,
 * a factor and a 4×4 matrix. The text defaults to the label "zentrische Streckung". Matrix and
 * centre are set either by copying values or, through setMat, by sharing a reference.
 */
package de.elletec.androidtools;

import Jama.Matrix;

public class ZSRecord3d {
    int id = 0;

    Punkt3d z = new Punkt3d();
    PunktTyp3d zPunkt = null;
    int idzPunkt = 0;

    double faktor = 0;
    Matrix mat = Matrix.identity(4, 4);
    String text = "zentrische Streckung";

    /**
     * Copies all sixteen entries into the owned mat, which must also be 4×4.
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

    public void setZ(double x, double y, double z) {
        this.z.x = x;
        this.z.y = y;
        this.z.z = z;
    }

    /**
     * Copies the coordinates, so z stays an object separate from q.
     */
    public void setZ(Punkt3d q) {
        z.x = q.x;
        z.y = q.y;
        z.z = q.z;
    }

    /**
     * Shares m by reference, unlike matCopy.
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
