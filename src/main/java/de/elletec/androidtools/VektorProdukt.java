package de.elletec.androidtools;

/**
 * Die Klasse Vektorprodukt erspeichert zwei Vektoren, die miteinander das Kreuzprodukt bilden. Die Vektoren
 * werden als Referenz uebernommen (Objektzeiger). Insbesondere wird auch das Ergebnis in einem als Referenz
 * uebergebenen Vektor gespeichert.
 */
public class VektorProdukt {

	private VRTyp3d v1 = null;
	private VRTyp3d v2 = null;	
	private VRTyp3d v3 = null;
		
	
	int id = 0;		
	int idV1 = 0;
	int idV2 = 0;
	int idV3 = 0;	
	boolean wirdInspiziert = false;
	
	private Punkt3d diff1 = new Punkt3d();
	private Punkt3d diff2 = new Punkt3d();
	private Punkt3d diff3 = new Punkt3d();	
	
	/**
	 * Erzeugt den Resultatsvektor neu.
	 */
	public void neuBerechnen() {
		// Only when all three vectors are set is anything computed; otherwise the call does
		// nothing and v3 keeps its old end point.
		if (v1 != null && v2 != null && v3 != null) {
			// The operands are direction vectors (end minus start), so the cross product ignores
			// where v1 and v2 are placed.
			KHMath.vDifferenz(v1.ep, v1.ap, diff1);
			KHMath.vDifferenz(v2.ep, v2.ap, diff2);		
			KHMath.vektorProdukt(diff1, diff2, diff3);
			// v3 keeps its own start point; only its end point moves, to start plus the cross
			// product.
			KHMath.vSumme(v3.ap, diff3, v3.ep);
			
			// The reference point follows the new end point and the factor goes back to 1.
			v3.refP.copy(v3.ep);
			v3.faktor = 1;
			
			// Each mapping record is refreshed after the geometry is final.
			v1.updateAbbRecords();
			v2.updateAbbRecords();
			v3.updateAbbRecords();
									
		}
	}
	/**
	 * Entkoppelt die Zeiger zwischen Vektoren und dem Vektorprodukt
	 */
	public void vektorenEntkoppeln() {
		if (v1 != null) {
			v1.zVP = null;
		}
		if (v2 != null) {
			v2.zVP = null;
		}
		if (v3 != null) {
			v3.zVP = null;
		}
	}
	/**
	 * Liefert zurueck, ob alle drei Vektoren des Kreuzprodukts existieren und verfuegbar sind
	 * @return Liefert true, wenn alle Vektoren existieren.
	 */
	public boolean vOk() {
		return (v1 != null && v2 != null && v3 != null);
	}
	/**
	 * Setzt die beiden Vektoren, die das Kreuzprodukt bilden, und den Resultatsvektor
	 */
	public void setV(VRTyp3d vektor1, VRTyp3d vektor2, VRTyp3d resultatsVektor) {
		v1 = vektor1;
		v2 = vektor2;
		v3 = resultatsVektor;
		// Each non-null vector gets a back pointer zVP to this product; vektorenEntkoppeln clears
		// them again.
		setZeiger();
	}
	private void setZeiger1() {
		if (v1 != null) {
			v1.zVP = this;
		}
	}
	private void setZeiger2() {
		if (v2 != null) {
			v2.zVP = this;
		}
	}
	private void setZeiger3() {
		if (v3 != null) {
			v3.zVP = this;
		}
	}
	/**
	 * Setzt den ersten Vektor
	 */
	public void setV1(VRTyp3d vektor1) {
		v1 = vektor1;
		setZeiger1();
	}
	/**
	 * Setzt den zweiten Vektor
	 */
	public void setV2(VRTyp3d vektor2) {
		v2 = vektor2;
		setZeiger2();
	}
	/**
	 * Setzt den dritten Vektor
	 */
	public void setV3(VRTyp3d vektor3) {
		v3 = vektor3;		
		setZeiger3();
	}
	/**
	 * Liefert den ersten Vektor des Vektorprodukts
	 */
	public VRTyp3d getV1() {
		return v1;
	}
	/**
	 * Liefert den zweiten Vektor des Vektorprodukts
	 */
	public VRTyp3d getV2() {
		return v2;
	}
	/**
	 * Liefert den dritten Vektor des Vektorprodukts
	 */
	public VRTyp3d getV3() {
		return v3;
	}
	private void setZeiger() {
		setZeiger1();
		setZeiger2();
		setZeiger3();
	}
	
	public boolean istBeteiligt(VRTyp3d obj) {
		// obj must not be null, or this throws; unset vectors never match.
		return (obj.equals(v1) || obj.equals(v2) || obj.equals(v3));
	}
	
	public String getText() {
		if (vOk()) {
			String s = "von ";
			// The text names only the two factor vectors, and an empty label is shown as "v1" or
			// "v2".
			if (v1.t3.s.equals(""))
				s += "v1";
			else
				s += v1.t3.s;
			s += " und ";
			if (v2.t3.s.equals(""))
				s+= "v2";
			else
				s += v2.t3.s;
			return s;
		}
		else {
			return "unbekannt";
		}		
	}
	
	
}
