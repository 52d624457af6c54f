/*
 * Holds selection state: a mode flag, schnittOderAbstand, a counter schonGewaehlt and two chosen
 * objects. resetSchnittobjekte clears only the objects, not the counter.
 */
package de.elletec.androidtools;

public class AuswahlRecord 
{
	public boolean auswahlModus = false;
	
	public int schnittOderAbstand = 0;
	public int schonGewaehlt = 0;
	public Object zObj1 = null, zObj2 = null;
	
	public void setAuswahlModus(boolean flag) {auswahlModus = flag;}
	public boolean getAuswahlModus() {return auswahlModus;}
	
	public void resetSchnittobjekte() {zObj1 = null; zObj2 = null;}
}
