/*
 * One entry of the current object list: a type code, the object and its name, which ObjektAuswahl
 * shows as a row.
 */
package de.elletec.androidtools;

public class AktObjektRecord 
{
	public int ot = -1;
	
	public Object zObj = null;
	
	public String name = "";
	
	
}
