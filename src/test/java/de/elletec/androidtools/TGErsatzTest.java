/*
 * Checks two computations against exact numbers: the eye position derived from spherical
 * coordinates around the box centre, and TGErsatz.neutg_clipwindow clipping a segment to a window,
 * including the all-zero result for a segment that misses it.
 */
package de.elletec.androidtools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Die Rechenregeln, auf denen die 3D-Ansicht und das Polygon-Clipping ruhen.
 */
public class TGErsatzTest {

    @Test
    public void augenstandortAusKugelkoordinaten() {
        Ks3dRecord ks = new Ks3dRecord();
        ks.update(); // Quader 0..10 in allen Achsen, Mitte (5,5,5)
        ks.augenVektorPolar.rho = 2;
        ks.augenVektorPolar.theta = Math.PI / 2;
        ks.augenVektorPolar.phi = Math.PI / 3;

        // The eye lands at the centre (5,5,5) plus the spherical offset.
        ks.updateAugenParameter();

        // rho*sin(phi)*cos(theta) = 0, rho*sin(phi)*sin(theta) = sqrt(3), rho*cos(phi) = 1
        assertEquals(5.0, ks.augenStandort.x, 1e-9);
        assertEquals(5.0 + Math.sqrt(3), ks.augenStandort.y, 1e-9);
        assertEquals(6.0, ks.augenStandort.z, 1e-9);
        // 0.5 is cos(pi/3), the offset's z of 1 divided by rho 2.
        assertEquals(0.5, ks.augenVektorXYZ_Ein.z, 1e-9);
    }

    @Test
    public void clipwindowBehaeltRichtungUndMeldetFehlschlagMitNullen() {
        Rechteck2d fenster = new Rechteck2d(0, 0, 10, 10);
        Rechteck2d geclippt = new Rechteck2d();
        Rechteck2d schnitt = new Rechteck2d(1, 2, 3, 4);

        // von rechts oben außerhalb nach links unten hinein
        TGErsatz.neutg_clipwindow(fenster, new Rechteck2d(15, 5, 5, 5), 0, geclippt, schnitt);
        assertEquals(10.0, geclippt.p1.x, 1e-12);
        assertEquals(5.0, geclippt.p2.x, 1e-12);
        assertEquals(5.0, geclippt.p2.y, 1e-12);

        // ganz links vom Fenster
        TGErsatz.neutg_clipwindow(fenster, new Rechteck2d(-5, -3, -1, 20), 0, geclippt, schnitt);
        double[] alle = {geclippt.p1.x, geclippt.p1.y, geclippt.p2.x, geclippt.p2.y,
                schnitt.p1.x, schnitt.p1.y, schnitt.p2.x, schnitt.p2.y};
        // schnitt started as (1,2,3,4), so the zeros prove that the miss overwrote it as well.
        for (double w : alle) assertEquals(0.0, w, 0.0);
    }
}
