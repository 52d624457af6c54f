package de.elletec.androidtools;

/* Kugelkoordinaten des Augenstandorts: rho = Abstand, theta = Azimut in der x-y-Ebene,
   phi = Winkel zur +z-Achse.
*/
public class PolarKoordinaten {
	public double rho, theta, phi;
}
