/*
 * Holds the settings and derived geometry of a 3D coordinate-system view: axis ranges, which axes,
 * labels, scales, grids and box to draw, colours, zoom factors and the eye position. The
 * constructor fills in defaults through initKS, which ends by calling update(). update() derives
 * the box centre, extents, box corners and tolerances from intervall, sets the eye distance to the
 * box diagonal, and then calls updateAugenParameter. That method turns the polar eye vector into a
 * Cartesian one and places the eye relative to the box centre. The interval setters only assign
 * values, so callers must call update() afterwards before the derived fields match the new bounds.
 */
package de.elletec.androidtools;

public class Ks3dRecord {	
  /**
   * Read and written only through setClippingMoeglich and getClippingMoeglich.
   */
  private boolean clippingMoeglich = false;
  private final int ksQuaderAus = 0;
  private final int ksQuaderHalb = 1;
  private final int ksQuaderVoll = 2;
  
  public boolean autoSkalierung;
  /**
   * Per-axis ranges in l and r; update() derives the box, centre, extents, tolerances and eye
   * distance from these bounds.
   */
  public Intervall3d intervall = new Intervall3d(0.0, 10.0, 0.0, 10.0, 0.0, 10.0);
  public boolean gezeichnet;
  public boolean autoErweitern;
  public boolean xAchseZeichnen;
  public boolean yAchseZeichnen;
  public boolean zAchseZeichnen;
  public boolean xSkalaAuto;
  public boolean ySkalaAuto;
  public boolean zSkalaAuto;
  public boolean xSkalaZeichnen;
  public boolean ySkalaZeichnen;
  public boolean zSkalaZeichnen;
  public boolean xBeschriftungZeichnen;
  public boolean yBeschriftungZeichnen;
  public boolean zBeschriftungZeichnen;
  public boolean quaderZeichnen;
  public boolean textHinten;
  public boolean halbQuader;
  public boolean skalenTextEin;
  public boolean skalenStricheEin;
  /**
   * The corners phul and pvor are overwritten by update() with the lower and upper interval
   * bounds.
   */
  public Quader quader = new Quader(0.0, 0.0, 0.0, 10.0, 10.0, 10.0); 
  /**
   * Current positions of the grid planes, which updateGitter moves; initKS starts them at 5 on
   * each axis.
   */
  public Punkt3d momentanesGitter = new Punkt3d(0.0, 0.0, 0.0);
  public Punkt3d quaderMitte = new Punkt3d();
  public Punkt3d gitterSchrittweite = new Punkt3d(0.0,0.0,0.0);
  public Punkt3d hul = new Punkt3d(0.0,0.0,0.0);
  public Punkt3d hur = new Punkt3d(0.0,0.0,0.0);
  public Punkt3d vul = new Punkt3d(0.0,0.0,0.0);
  public Punkt3d vur = new Punkt3d(0.0,0.0,0.0);
  public Punkt3d hol = new Punkt3d(0.0,0.0,0.0);
  public Punkt3d hor = new Punkt3d(0.0,0.0,0.0);
  public Punkt3d vol = new Punkt3d(0.0,0.0,0.0);
  public Punkt3d vor = new Punkt3d(0.0,0.0,0.0);
  public boolean punktFehler;
  /**
   * Set in update() to 1e-05 of each axis extent; with the default range 0 to 10 each component is
   * 1e-04.
   */
  public Punkt3d toleranz = new Punkt3d(0.0,0.0,0.0);
  public Punkt3d halbeToleranz = new Punkt3d(0.0,0.0,0.0);
  /**
   * Eye direction in spherical form; update() replaces rho with the box diagonal, and
   * updateAugenParameter derives the three Cartesian fields below from it.
   */
  public PolarKoordinaten augenVektorPolar = new PolarKoordinaten();
  public Punkt3d augenVektorXYZ = new Punkt3d(0.0, 0.0, 0.0);
  public Punkt3d augenVektorXYZ_Ein = new Punkt3d(0.0, 0.0, 0.0);
  public Punkt3d augenStandort = new Punkt3d(0.0, 0.0, 0.0);
  public boolean wirdGedreht;
  public boolean ausschnitt2dBerechnen;
  public boolean zentralprojektion;
  public boolean achsenSichtbar;
  /**
   * Colours are packed int values with alpha in the top byte; initKS replaces the initial values
   * of the three pr colours.
   */
  public int ksFarbe = 0xFF0000FF;
  public int ksTextFarbe = 0xFF00FF00;
  public int ksGitterFarbe = 0xFFFF0000;
  public int prXYFarbe = 0xFFFF0000;
  public int prXZFarbe = 0xFF00FF00;
  public int prYZFarbe = 0xFF0000FF;
  public int hoehenGrundfarbe = 0xFFFFFF00;
  public int projektionsTyp = 0;
  int anzahlZoomSchritte = 0;
  public int textPos;//Textposition der Koordinatenachsen
  int quaderArt;//Zeichnung des Quaders (kein,halb,voll)
  /**
   * initKS sets zoomInFaktor to 1/1.05, so one zoom-in step exactly undoes one zoom-out step.
   */
  public double zoomOutFaktor;
  public double zoomInFaktor;
  public double beschriftungsAbstandX;
  public double beschriftungsAbstandY;
  public double beschriftungsAbstandZ;
  public String varNameX;
  public String varNameY;
  public String varNameZ;
  public int sktAnzX;
  public int sktAnzY;
  public int sktAnzZ;
  public double oExpoGrenze;
  public double uExpoGrenze;
  int projEbene;
  public int linienBreite = 1;
  /**
   * Scratch value for updateGitter: a candidate grid position that is kept only if it lies inside
   * the interval.
   */
  private double testPos = 0.0;
  /**
   * Axis extents (r minus l), refreshed by each update() call.
   */
  public double xInt, yInt, zInt;
  /**
   * Angle step sizes; initKS uses 36 and 54 of them for the starting theta and phi, about 0.785
   * and 1.178 with the default step.
   */
  public double dPhi, dTheta;
  public double dRho;
  double verschiebungDx = 0.2;
  double verschiebungDy = 0.2;
  double verschiebungDz = 0.2;
  double rotationDx = 0.1;
  double rotationDy = 0.1;
  double rotationDz = 0.1;
  boolean grafikHintergrundHell = false;
  public Gitter3dFlags gitterFlag = new Gitter3dFlags();
  public boolean xyGitterMitPunkten = false;
  public boolean xzGitterMitPunkten = false;
  public boolean yzGitterMitPunkten = false;

  /**
   * All defaults and derived geometry come from initKS, so a new instance is ready to use without
   * further calls.
   */
  public Ks3dRecord(){
    initKS();
  }
  
  /**
   * The steps run in this order because update() at the end reads intervall and the eye angles set
   * above; moving update() earlier would leave the centre, box and eye position based on stale
   * values.
   */
  private void initKS() {
    textPos = 2;//Textposition der Koordinatenachsen

    gezeichnet = false;
    autoErweitern = true;
    textHinten = true;
    halbQuader = true;
    skalenTextEin = true;
    skalenStricheEin = true;
    punktFehler = false;
    wirdGedreht = false;
    ausschnitt2dBerechnen = true;
    zentralprojektion = false;
    achsenSichtbar = true;
    quaderArt = 0;
    // Because quaderArt starts at 0, the box starts hidden.
    quaderZeichnen = quaderArt != 0;

//x-,y-,z-Koordinatenachsen zeichnen -> Default: true,true,true
    xAchseZeichnen = true;
    yAchseZeichnen = true;
    zAchseZeichnen = true;
    
    xBeschriftungZeichnen= true;
    yBeschriftungZeichnen= true;   
    zBeschriftungZeichnen= true;
    xSkalaZeichnen = true;
    ySkalaZeichnen = true;
    zSkalaZeichnen = true;
    xSkalaAuto = false;
    ySkalaAuto = false;
    zSkalaAuto = false;
    beschriftungsAbstandX = 5;
    beschriftungsAbstandY = 5;
    beschriftungsAbstandZ = 5;
    varNameX = "x";
    varNameY ="y";
    varNameZ ="z";
    sktAnzX = 5;//Skalenstriche
    sktAnzY = 5;
    sktAnzZ = 5;
    oExpoGrenze = 100.0;
    uExpoGrenze =0.01;
    intervall.x.l = 0.0;//yz-grenzen
    intervall.x.r = 10.0;
    intervall.y.l = 0.0;//xz-grenzen
    intervall.y.r = 10.0;
    intervall.z.l = 0.0;//xy-grenzen
    intervall.z.r = 10.0;
    projEbene = 2;
/* *** gitter, achsen, quader etc */
    gitterFlag.xy = false;
    gitterFlag.xz = false;
    gitterFlag.yz = false;
    momentanesGitter.x = 5;
    momentanesGitter.y = 5;
    momentanesGitter.z = 5;
    gitterSchrittweite.x = 1;
    gitterSchrittweite.y = 1;
    gitterSchrittweite.z = 1;    
    prXYFarbe = 0x00ff0000;
    prYZFarbe = 0x0000ff00;
    prXZFarbe = 0x000000ff;
    
    /*Parameter des Augenpunktes*/
    dPhi = 0.02181661565;
    dTheta = 0.02181661565;
    dRho = 5.0;
    // This rho is only a placeholder, because update() below replaces it with diagonalenLaenge().
    augenVektorPolar.rho = 30.0;
    augenVektorPolar.theta = dTheta*36;
    augenVektorPolar.phi = dPhi*54;

/*Default-Variablen fuer Zoomfunktion */
    zoomOutFaktor = 1.05;
    zoomInFaktor = 0.9523809523809523;
    
    linienBreite = 1;
    // Computes centre, extents, box corners, tolerances and eye position from the values set
    // above.
    update();
  }
  
  /**
   * Moves each enabled grid plane one step of 1% of its axis extent, in the direction of the sign
   * of the matching component of ptUpdate; the size of the component does not matter. The x
   * component moves the yz plane, y moves the xz plane and z moves the xy plane. Components that
   * KHMath.parmZero treats as zero leave their plane alone. Example: interval 0 to 10, grid x at
   * 5, ptUpdate.x = 3 with the yz flag set gives 5 + 10 * 0.01 = 5.1.
   */
  public void updateGitter(Punkt3d ptUpdate) {
    if (!KHMath.parmZero(ptUpdate.x) && gitterFlag.yz) {
      if (ptUpdate.x > 0) {
        testPos = momentanesGitter.x + (intervall.x.r - intervall.x.l) * 0.01;
      }
      else {
        testPos = momentanesGitter.x - (intervall.x.r - intervall.x.l) * 0.01;
      }
      // A step that would leave the interval is dropped and the plane stays where it was, so
      // repeated calls stop at the last in-range position.
      if (KHMath.liegtImIntervall(testPos, intervall.x)) {
        momentanesGitter.x = testPos;
      }
    }
    // Same stepping rule for y, enabled by the xz grid flag.
    if (!KHMath.parmZero(ptUpdate.y) && gitterFlag.xz) {
      if (ptUpdate.y > 0) {
        testPos = momentanesGitter.y + (intervall.y.r - intervall.y.l) * 0.01;
      }
      else {
        testPos = momentanesGitter.y - (intervall.y.r - intervall.y.l) * 0.01;
      }
      if (KHMath.liegtImIntervall(testPos, intervall.y)) {
        momentanesGitter.y = testPos;
      }
    }
    // Same stepping rule for z, enabled by the xy grid flag.
    if (!KHMath.parmZero(ptUpdate.z) && gitterFlag.xy) {
      if (ptUpdate.z > 0) {
        testPos = momentanesGitter.z + (intervall.z.r - intervall.z.l) * 0.01;
      }
      else {
        testPos = momentanesGitter.z - (intervall.z.r - intervall.z.l) * 0.01;
      }
      if (KHMath.liegtImIntervall(testPos, intervall.z)) {
        momentanesGitter.z = testPos;
      }
    }
  }

  public void setClippingMoeglich(boolean param) {
    clippingMoeglich = param;
  }
  
  public boolean getClippingMoeglich() {
    return clippingMoeglich;
  }

  /**
   * Changes only the flag; quaderArt keeps its value.
   */
  public void setQuaderZeichnen(boolean param) {
    quaderZeichnen = param;
  }
  
  public boolean getQuaderZeichnen() {
    return quaderZeichnen;
  }
  
  public void setAutoSkalierung(boolean param) {
    autoSkalierung = param;
  }
  
  public boolean getAutoSkalierung() {
    return autoSkalierung;
  }

  public boolean getAchsenSichtbar() {
    return achsenSichtbar;
  }
  
  public void setAchsenSichtbar(boolean param) {
    achsenSichtbar = param;
  }  
  
  public boolean getXachseZeichnen() {
    return xAchseZeichnen;
  }
  
  public boolean getYachseZeichnen() {
    return yAchseZeichnen;
  }
  
  public boolean getZachseZeichnen() {
    return zAchseZeichnen;
  }
  
  public void setXachseZeichnen(boolean param) {
    xAchseZeichnen = param;
  }
  
  public void setYachseZeichnen(boolean param) {
    yAchseZeichnen = param;
  }  
  
  public void setZachseZeichnen(boolean param) {
    zAchseZeichnen = param;
  }
  
  public boolean getXbeschriftungZeichnen() {
    return xBeschriftungZeichnen;
  }
  
  public boolean getYbeschriftungZeichnen() {
    return yBeschriftungZeichnen;
  }

  public boolean getZbeschriftungZeichnen() {
    return zBeschriftungZeichnen;
  }

  public void setXbeschriftungZeichnen(boolean param) {
    xBeschriftungZeichnen = param;
  }  
    
  public void setYbeschriftungZeichnen(boolean param) {
    yBeschriftungZeichnen = param;
  }
  
  public void setZbeschriftungZeichnen(boolean param) {
    zBeschriftungZeichnen = param;
  }
  
  public boolean getXskalaZeichnen() {
    return xSkalaZeichnen;
  }
    
  public boolean getYskalaZeichnen() {
    return ySkalaZeichnen;
  } 
  
  public boolean getZskalaZeichnen() {
    return zSkalaZeichnen;
  }
  
  public void setXskalaZeichnen(boolean param) {
    xSkalaZeichnen = param;
  }
    
  public void setYskalaZeichnen(boolean param) {
    ySkalaZeichnen = param;
  } 
  
  public void setZskalaZeichnen(boolean param) {
    zSkalaZeichnen = param;
  }
    
  /**
   * In updateGitter the xy flag enables movement along z, yz along x and xz along y.
   */
  public boolean getGitterFlagxy() {
    return gitterFlag.xy;
  }
 
  public boolean getGitterFlagyz() {
    return gitterFlag.yz;
  }
  
  public boolean getGitterFlagxz() {
    return gitterFlag.xz;
  }
  
  public void setGitterFlagxy(boolean param) {
    gitterFlag.xy = param;
  }
  
  public void setGitterFlagyz(boolean param) {
    gitterFlag.yz = param;
  }

  public void setGitterFlagxz(boolean param) {
    gitterFlag.xz = param;
  }

  public void setXskalaAuto(boolean param){
    xSkalaAuto = param;
  }

  public void setYskalaAuto(boolean param){
    ySkalaAuto = param;
  }

  public void setZskalaAuto(boolean param){
    zSkalaAuto = param;
  }

  public boolean getXskalaAuto(){
    return xSkalaAuto;
  }
  
  public boolean getYskalaAuto(){
    return ySkalaAuto;
  } 

  public boolean getZskalaAuto(){
    return zSkalaAuto;
  }

  public void setBeschriftungsAbstandX(double param){
    beschriftungsAbstandX = param;
  }
 
  public void setBeschriftungsAbstandY(double param){
    beschriftungsAbstandY = param;
  }
  
  public void setBeschriftungsAbstandZ(double param){
    beschriftungsAbstandZ = param;
  }  
  
  public double getBeschriftungsAbstandX(){
    return beschriftungsAbstandX;
  }
  
  public double getBeschriftungsAbstandY(){
    return beschriftungsAbstandY;
  }
  
  public double getBeschriftungsAbstandZ(){
    return beschriftungsAbstandZ;
  }
  
  public void setSktAnzX(int param){
    sktAnzX = param;
  }
  
  public void setSktAnzY(int param){
    sktAnzY = param;
  }

  public void setSktAnzZ(int param){
    sktAnzZ = param;
  }

  public int getSktAnzX(){
    return sktAnzX;
  }

  public int getSktAnzY(){
    return sktAnzY;
  }
  
  public int getSktAnzZ(){
    return sktAnzZ;
  }  
  
  public void setprxyFarbe(int param) {
    prXYFarbe = param;
  }
  
  public void setprxzFarbe(int param) {
    prXZFarbe = param;
  }  

  public void setpryzFarbe(int param) {
    prYZFarbe = param;
  }

  public int getprxyFarbe() {
    return prXYFarbe;
  }
  
  public int getprxzFarbe() {
    return prXZFarbe;
  }
  
  public int getpryzFarbe() {
    return prYZFarbe;
  }
  
  public void setksFarbe(int param) {
    ksFarbe = param;
  }
  
  public void setksTextFarbe(int param) {
    ksTextFarbe = param;
  }

  public void setksGitterFarbe(int param) {
    ksGitterFarbe = param;
  }  
  
  public int getksFarbe() {
    return ksFarbe;
  }
  
  public int getksTextFarbe() {
    return ksTextFarbe;
  }
  
  public int getksGitterFarbe() {
    return ksGitterFarbe;
  }
  
  /**
   * The interval setters write only the bound; quaderMitte, xInt/yInt/zInt, quader, toleranz and
   * the eye position keep their old values until update() is called.
   */
  public void setXl(double param) {
    intervall.x.l = param;
  }
  
  public void setXr(double param) {
    intervall.x.r = param;
  }
  
  public void setYl(double param) {
    intervall.y.l = param;
  } 
  
  public void setYr(double param) {
    intervall.y.r = param;
  }
  
  public void setZl(double param) {
    intervall.z.l = param;
  }
  
  public void setZr(double param) {
    intervall.z.r = param;
  }

  /**
   * Recomputes every value that depends on intervall and then repositions the eye; call it after
   * changing any bound.
   */
  public void update() {
    quaderMitte.x = (intervall.x.l + intervall.x.r) * 0.5;
    quaderMitte.y = (intervall.y.l + intervall.y.r) * 0.5;
    quaderMitte.z = (intervall.z.l + intervall.z.r) * 0.5;

    xInt = intervall.x.r - intervall.x.l;
    yInt = intervall.y.r - intervall.y.l;
    zInt = intervall.z.r - intervall.z.l;
    
    // phul takes all lower bounds and pvor all upper bounds, so the box spans the whole interval.
    quader.phul.x = intervall.x.l;
    quader.phul.y = intervall.y.l;
    quader.phul.z = intervall.z.l;
    quader.pvor.x = intervall.x.r;
    quader.pvor.y = intervall.y.r;
    quader.pvor.z = intervall.z.r;

    toleranz.x = (intervall.x.r - intervall.x.l) * 1e-05;
    toleranz.y = (intervall.y.r - intervall.y.l) * 1e-05;
    toleranz.z = (intervall.z.r - intervall.z.l) * 1e-05;

    // The eye distance follows the box size, so the eye keeps the same relative distance after the
    // ranges change; with the default cube 0 to 10 this is the length of the vector (10, 10, 10).
    augenVektorPolar.rho = diagonalenLaenge();
    updateAugenParameter();
  }

  /**
   * Derives the Cartesian eye vector, its unit direction and the absolute eye position from
   * augenVektorPolar; update() calls it last, and it uses quaderMitte, so quaderMitte must already
   * be current.
   */
  public void updateAugenParameter() {
    if (!KHMath.parmZero(augenVektorPolar.phi)) {
      TGErsatz.neutg_sphertorect(augenVektorPolar, augenVektorXYZ);
    }
    else {
      // When phi is treated as zero, the conversion is skipped and the eye lies straight along +z
      // at distance rho.
      augenVektorXYZ.setP(0.0, 0.0, augenVektorPolar.rho);
    }
    // The unit vector is normalised on a copy, so augenVektorXYZ keeps its full length for the eye
    // position below.
    augenVektorXYZ_Ein.copy(augenVektorXYZ);
    augenVektorXYZ_Ein.einheitsVektor();
    // The eye position is the box centre moved by the eye vector, so the view is always aimed from
    // around the centre of the current ranges.
    augenStandort.copy(quaderMitte);
    augenStandort.add(augenVektorXYZ);
  }

  /**
   * Passes the three axis extents to KHMath.vektorLaenge; update() uses the result as the eye
   * distance.
   */
  public double diagonalenLaenge() {
    return KHMath.vektorLaenge(intervall.x.r - intervall.x.l, intervall.y.r - intervall.y.l, intervall.z.r - intervall.z.l);
  }
}
