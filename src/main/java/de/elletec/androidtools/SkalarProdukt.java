/*
 * Holds two VRTyp3d vectors and their scalar product in wert. Each vector's ep and ap are combined
 * by KHMath.vDifferenz into the reused scratch points diff1 and diff2, and KHMath.skalarProdukt
 * combines these. neuBerechnen recomputes only when both vectors are set; otherwise wert keeps its
 * last value.
 */
package de.elletec.androidtools;

public class SkalarProdukt 
{

    VRTyp3d v1,v2;
    int idV1,idV2;
    double wert;
    int id;
    boolean wirdInspiziert;
    private Punkt3d diff1 = new Punkt3d(), diff2 = new Punkt3d();

    public SkalarProdukt()
    {
        v1 = v2 = null;
        idV1 = idV2 = 0;
        wert = 0.0;
        id = 0;
        wirdInspiziert = false;

    }
public boolean vektorenOK()
{
    return(v1 != null && v2 != null);
}
/**
 * Clears the zSP field of each vector that is set, while v1 and v2 stay assigned here.
 */
public void vektorenEntkoppeln()
{
    if(v1 != null)
        v1.zSP =null;
    if(v2 != null)
        v2.zSP =null;
}
public void setV1(VRTyp3d inVR)
{
    v1 = inVR;
}
public void setV2(VRTyp3d inVR)
{
    v2 = inVR;
}
public void setV(VRTyp3d inVR1, VRTyp3d inVR2)
{
    v1 = inVR1;
    v2 = inVR2;
}
public VRTyp3d getV1(){return v1;}
public VRTyp3d getV2(){
    return v2;
}
public void neuBerechnen()
{
    if(vektorenOK())
    {
        KHMath.vDifferenz(v1.ep, v1.ap, diff1);
        KHMath.vDifferenz(v2.ep, v2.ap, diff2);
        wert = KHMath.skalarProdukt(diff1, diff2);
    }

}
/**
 * Falls back to "v1" or "v2" for an empty t3.s: with both empty the result is "von v1 und v2", and
 * with either vector null it is "unbekannt".
 */
public String getText()
{
    return(vektorenOK() ? "von " + (!v1.t3.s.equals("") ? v1.t3.s : "v1") + " und " +
        (!v2.t3.s.equals("") ? v2.t3.s : "v2") : "unbekannt");
}
}
