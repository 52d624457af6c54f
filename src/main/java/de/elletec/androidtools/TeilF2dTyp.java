/*
 * Holds one piece of a piecewise-defined plane function: a term string, a 2D domain with two
 * boolean edge flags, an optional link to the following piece, and settings for a parameter family
 * (name, range, step, current value). The constructor and init reset everything to defaults, and
 * copy transfers another piece's values field by field.
 */
package de.elletec.androidtools;

public class TeilF2dTyp
{
  public Intervall2d intervall = new Intervall2d();
  public IGrenzTyp intGDazu = new IGrenzTyp();
  String term;
  public Knotentyp fZeiger = null;
  public TeilF2dTyp folgeFkt = null;
  
  public boolean schar = false;
  char parName = 's';
  public Intervall1d scharInt = new Intervall1d(0.0,1.0);
  public double ds=0.1;
  public double s=0.0;
  public int farbeScharGraphHervorheben = 0xFFFF0000;
  
  public void setIntervall(Intervall2d _intervall)
  {
    intervall = _intervall;
  }
  public Intervall2d getIntervall()
  {
    return intervall;
  }
  public void setIntGDazu(IGrenzTyp _intGDazu)
  {
    intGDazu = _intGDazu;
  }
  public IGrenzTyp getIntGDazu()
  {
    return intGDazu;
  }
  public void setTerm(String _t)
  {
    term = _t;
  } 
  public String getTerm()
  {
    return term;
  }
  public void setfZeiger(Knotentyp _fZeiger)
  {
    fZeiger = _fZeiger;
  }
  public Knotentyp getfZeiger()
  {
    return fZeiger;
  }
  public void setFolgeFkt(TeilF2dTyp _folgeFkt)
  {
    folgeFkt = _folgeFkt;
  } 
  public TeilF2dTyp getFolgeFkt()
  {
    return folgeFkt;
  } 
  
  public void setSchar(boolean _schar)
  {
    schar = _schar;
  }
  public boolean isSchar()
  {
    return schar;
  }
  
  public void setParName(char _parName)
  {
    parName = _parName;
  }
  public char getParName()
  {
    return parName;
  }
    
  public void setScharInt(Intervall1d _scharInt)
  {
    scharInt = _scharInt;
  }
  public Intervall1d getScharInt()
  {
    return scharInt;
  }
  
  public void setDs(double _ds)
  {
    ds = _ds;
  }
  public double getDs()
  {
    return ds;
  }
  
  public void setS(double _s)
  {
    s = _s;
  }
  public double getS()
  {
    return s;
  }
  
  public TeilF2dTyp()
  {
    init();
  }
  
  
  /**
   * Writes the defaults into the existing intervall, intGDazu and scharInt objects rather than
   * replacing them, so any object handed in through a setter is changed too. The ±1e300 bounds
   * leave the domain practically unlimited.
   */
  public void init()
  {
    intervall.x.l=-1e300;
    intervall.x.r=1e300;
    intervall.y.l=-1e300;
    intervall.y.r=1e300;
    intGDazu.l=true;
    intGDazu.r=true;
    term = "";
    fZeiger = null;
    folgeFkt = null;
    schar = false;
    parName = 's';
    scharInt.l = 0.0;
    scharInt.r = 1.0;
    ds = 0.1;
    s=0.0;
    farbeScharGraphHervorheben = 0xFFFF0000;
  }
  public void setzeTerm (String term1)
    {
    term = term1;
    }
  /**
   * Interval and flag values go into this object's own instances, but folgeFkt is shared by
   * reference and fZeiger is left null, to be set separately.
   */
  public void copy(TeilF2dTyp t2d)
  {
    intervall.copy(t2d.intervall);
    intGDazu.l = t2d.intGDazu.l;
    intGDazu.r = t2d.intGDazu.r;
    term = t2d.term;
    fZeiger = null;
    folgeFkt = t2d.folgeFkt;
    schar = t2d.schar;
    parName = t2d.parName;
    scharInt.l = t2d.scharInt.l;
    scharInt.r = t2d.scharInt.r;
    ds = t2d.ds;
    s = t2d.s;
    farbeScharGraphHervorheben = t2d.farbeScharGraphHervorheben;
  }
}
