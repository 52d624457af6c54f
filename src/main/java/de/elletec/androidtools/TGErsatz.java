package de.elletec.androidtools;

/* Ersatz für zwei Routinen der früheren TG-Bibliothek. */
public class TGErsatz {

	/*
	 Kugelkoordinaten -> kartesische Koordinaten, phi gemessen von der +z-Achse:
	 x = rho sin(phi) cos(theta), y = rho sin(phi) sin(theta), z = rho cos(phi)
	 */
	public static void neutg_sphertorect(PolarKoordinaten pol, Punkt3d p) {
		double sinPhi = Math.sin(pol.phi);
		p.x = pol.rho * sinPhi * Math.cos(pol.theta);
		p.y = pol.rho * sinPhi * Math.sin(pol.theta);
		p.z = pol.rho * Math.cos(pol.phi);
	}


	/*
	 Schneidet die Strecke seg.p1 -> seg.p2 mit dem achsparallelen Fenster window (Liang-Barsky).
	 Das Ergebnis kommt in clipped und schnitt, p1 ist der Eintritts-, p2 der Austrittspunkt.
	 Trifft die Strecke das Fenster nicht, werden alle Koordinaten von clipped und schnitt 0.
	 mode wird nicht ausgewertet (es wird nur 0 übergeben).
	 */
	public static void neutg_clipwindow(Rechteck2d window, Rechteck2d seg, int mode, Rechteck2d clipped, Rechteck2d schnitt) {
		double xMin = Math.min(window.p1.x, window.p2.x);
		double xMax = Math.max(window.p1.x, window.p2.x);
		double yMin = Math.min(window.p1.y, window.p2.y);
		double yMax = Math.max(window.p1.y, window.p2.y);
		double x1 = seg.p1.x, y1 = seg.p1.y;
		double dx = seg.p2.x - x1, dy = seg.p2.y - y1;
		double[] p = {-dx, dx, -dy, dy};
		double[] q = {x1 - xMin, xMax - x1, y1 - yMin, yMax - y1};
		double t0 = 0d, t1 = 1d;
		boolean trifft = true;

		for (int i = 0; i < 4 && trifft; i++) {
			if (p[i] == 0d) {
				// parallel zur Fensterkante: außerhalb, wenn q < 0
				if (q[i] < 0d) trifft = false;
			}
			else {
				double r = q[i] / p[i];
				if (p[i] < 0d) {
					if (r > t1) trifft = false;
					else if (r > t0) t0 = r;
				}
				else {
					if (r < t0) trifft = false;
					else if (r < t1) t1 = r;
				}
			}
		}

		if (!trifft) {
			clipped.set(0d, 0d, 0d, 0d);
			schnitt.set(0d, 0d, 0d, 0d);
			return;
		}
		clipped.set(x1 + t0 * dx, y1 + t0 * dy, x1 + t1 * dx, y1 + t1 * dy);
		schnitt.copy(clipped);
	}
}
