/*
 * Models a sphere: centre m, radius r, an axis and a zero-meridian direction (greenwich), drawing
 * settings, points on its surface (pListe) and circles on it (kListe). Moving, resizing or
 * rotating the sphere only changes its own fields, and the update methods then bring the circles,
 * surface points, polar plane, tangent plane, label text and image spheres back in step. The
 * private scratch vectors are reused by every call and are overwritten each time.
 */
package de.elletec.androidtools;

import Jama.Matrix;

import java.util.Vector;

public class Kugel {
  int id = 0;
  public Punkt3d m=new Punkt3d();
  /**
   * Axis about which KugelPunkt.berechneKoor turns a point by theta; greenwich gives the direction
   * of theta = 0.
   */
  public Punkt3d achse=new Punkt3d(0.,0.,1.);
  public Punkt3d greenwich=new Punkt3d(1.,0.,0.);
  public double r=1.;
  public int f=-16776961;
  public int achsenFarbe=-16711936;
  Punkt3d refP=new Punkt3d();
  public int stil=0;
  public int breite=2;
  public int laengenteile=60;
  public int breitenteile=18;
  public boolean mProjizieren=true;
  public boolean mProjVerbinden=true;
  public boolean verdeckt=false;
  boolean dynamisch=false;
  public boolean achseZeichnen=false;
  public boolean laengenGradeZeichnen=false;
  public boolean breitenGradeZeichnen=false;
  public ProjFlaechenTyp proj= new ProjFlaechenTyp();
  int layer=0;
  int eingabeForm=0;
  int oglName=0;
  public Text3d t3= new Text3d();
  Punkt3d t3Offset = new Punkt3d();
  String alias = "";  
  /**
   * Axis used by dreheF3dParUmMomentAchse; berechnePlanetenAchse sets it to a vector perpendicular
   * to achse.
   */
  Punkt3d momentAchse = new Punkt3d(0.,1.,0.);
  double winkelFuerMomentAchse=0.;
  public PunktTyp3d zBeruehrP=null;
  public int idBeruehr=0;
  public PunktTyp3d zPol = null;
  public PunktTyp3d zTangentialPol = null;  
  public int idPol=0;
  public Ebene zPolarebene = null;
  public int idPolarebene=0;
  public Ebene zTangentialebene = null;
  public int idTangentialebene=0;
  public int idTangentialPol=0;
  public KugelPunkt tangentialP = null;
  public boolean eigenRotation = false;
  boolean wirdInspiziert = false;
  /**
   * Step angle in degrees, converted with Math.toRadians in updateEigenrotation, so one step turns
   * the sphere 5 degrees.
   */
  double deltaW=5.;
  public Matrix eigenRotMat=null;
  public Vector<KugelPunkt> pListe = new Vector<KugelPunkt>();
  public Vector<Kreis3d> kListe = new  Vector<Kreis3d>();
  Vector<Integer> kreisIDs = new Vector<Integer>();
  /**
   * Scratch vectors, overwritten by each method that uses them, so they hold no state between
   * calls.
   */
  private Punkt3d v1 = new Punkt3d();
  private Punkt3d v2 = new Punkt3d();
  private Punkt3d pAufAchse = new Punkt3d();
  private Punkt3d pGreenwich = new Punkt3d();
  private Punkt3d lfpK = new Punkt3d();
  private Punkt3d lfpE = new Punkt3d();
  private Punkt3d v = new Punkt3d();
  public Punkt3d achseFuerPhi = new Punkt3d();;
  private Gerade3d gerade = new Gerade3d();
  
  public Kugel(){
	  initT3();
  }
  
  /**
   * Places the label at distance r + 0.5 from the centre along KHMath.NORM3DZ and stores that
   * offset for later updateT3 calls.
   */
  public void initT3Offset(){
	  t3Offset.copy(KHMath.NORM3DZ);
      t3Offset.sMult(r + 0.5);
      KHMath.vSumme(m, t3Offset, t3.a);      
  }

  /**
   * Keeps the label's current direction and rescales it to length r + 0.5, so that after a radius
   * change from 1 to 2 the offset grows from 1.5 to 2.5.
   */
  public void updateT3Offset(){
	  t3Offset.einheitsVektor();
      t3Offset.sMult(r + 0.5);
      KHMath.vSumme(m, t3Offset, t3.a);      
  }

  /**
   * The angle is stored in degrees, because dreheF3dParUmMomentAchse converts it with toRadians.
   * When achse is collinear with the x axis, the cross product with x would be zero, so greenwich
   * is used instead.
   */
  public void berechnePlanetenAchse(double winkel){
	  winkelFuerMomentAchse = winkel;
	  if(KHMath.vektorenSindKollinear(KHMath.NORM3DX, achse)){
		  KHMath.vektorProdukt(achse, greenwich, momentAchse);
	  }else{
		  KHMath.vektorProdukt(achse, KHMath.NORM3DX, momentAchse);
	  }	  
  }

  /**
   * Turns p in place about the line through m along momentAchse, by the angle stored in
   * berechnePlanetenAchse.
   */
  public void dreheF3dParUmMomentAchse(Punkt3d p){
      Matrix mat = KHMath.holeDrehMatrix(m, momentAchse, Math.toRadians(winkelFuerMomentAchse));
      KHMath.MatAbb3d(mat, p, p);
  }
  
  /**
   * A circle through two surface points gets, as its new normal, the cross product of the two
   * points' offsets from the centre. Circles with a missing point keep their old normal.
   */
  public void updateKreiseBeimDrehen(){
	  final int num = kListe.size();
	  for(int i=0; i<num; i++){
		  Kreis3d k = kListe.get(i);
		  if(k.zP1 != null && k.zP2 != null){
			  KHMath.vDifferenz(k.zP1.vektor, m, v1);
			  KHMath.vDifferenz(k.zP2.vektor, m, v2);
			  KHMath.vektorProdukt(v1, v2, k.n);
		  }
	  }	  
  }
  
  /**
   * Any missing pole, polar plane or plane circle stops the update at that step. The circle is
   * shown only if the point lfpE from schnitt_K_E lies within r of the centre.
   */
  public void updatePolarkreis(){
	  if(zPol == null) return;
	  if(zPolarebene == null) return;
	  KHMath.berechnePolarEbene(this, zPol.p, zPolarebene);
	  if(zPolarebene.zKreis == null) return;
	  KHMath.schnitt_K_E(this, zPolarebene, lfpK, lfpE, zPolarebene.zKreis);
	  zPolarebene.zKreis.visible = KHMath.abstand(lfpE, m) <= r;
	  zPolarebene.updateT3();
  }

  /**
   * Recomputes tangentialP's coordinates first, so the tangent plane is built at the point's
   * position on the sphere as it is now.
   */
  public void updateTangentialebene(){
	  if(zTangentialebene == null) return;
	  if(tangentialP == null) return;
	  tangentialP.berechneKoor();
	  KHMath.berechneTangentialEbene(this, tangentialP.vektor, lfpK, zTangentialebene);
  }
  
  /**
   * Builds the tangent plane from the pole point and copies the touch point that comes back in
   * lfpK into zBeruehrP, if there is one.
   */
  public void updateTangentialebeneNeu(){
	  if(zTangentialebene == null) return;
	  if(zTangentialPol == null) return;
	  KHMath.berechneTangentialEbene(this, zTangentialPol.p, lfpK, zTangentialebene);
	  if(zBeruehrP != null) zBeruehrP.p.copy(lfpK);
  }

  /**
   * After a move only the centres need changing; the radii and normals stay valid.
   */
  public void updateKreiseBeimVerschieben(){
	  final int num = kListe.size();
	  for(int i=0; i<num; i++){
		  Kreis3d k = kListe.get(i);
		  k.m.copy(m);		  
	  }	  
  }
  
  /**
   * Used after a radius or centre change; circle normals are left as they are.
   */
  public void updateKreise(){
	  final int num = kListe.size();
	  for(int i=0; i<num; i++){
		  Kreis3d k = kListe.get(i);
		  k.r=r;
		  k.m.copy(m);		  
	  }	  
  }
  
  public void updateKugelPunkte(){
	  for(int i=0; i<pListe.size(); i++){
		  KugelPunkt p = pListe.get(i);
		  p.berechneKoor();
	  }
  }
  
  /**
   * The new point has no zKugel, so berechneKoor leaves its coordinates unchanged until an owner
   * is assigned.
   */
  public void neuerKugelPunkt(double t, double p){
	  pListe.add(new KugelPunkt(t, p));
  }
  
  public void neuerKugelPunkt(double r, double t, double p){
	  pListe.add(new KugelPunkt(r, t, p));
  }

  /**
   * Copies the geometry and display settings but not id, kListe or the links to pole, planes and
   * touch point. Surface points are rebuilt only if the source has some, and then only theta and
   * phi are copied and the new owner is this sphere. If the source list is empty, this sphere
   * keeps its own points.
   */
  public void copy(Kugel k){
    m.copy(k.m);
    achse.copy(k.achse);
    greenwich.copy(k.greenwich);
    r=k.r;
    f=k.f;
    refP.copy(k.refP);
    stil=k.stil;
    breite=k.breite;
    laengenteile=k.laengenteile;
    breitenteile=k.breitenteile;
    mProjizieren=k.mProjizieren;
    mProjVerbinden=k.mProjVerbinden;
    verdeckt=k.verdeckt;   
    achseZeichnen = k.achseZeichnen;
    achsenFarbe = k.achsenFarbe;
    proj.copy(k.proj);
    layer=k.layer;
    eingabeForm=k.eingabeForm;
    oglName=k.oglName;
    t3.copy(k.t3);
    dynamisch= k.dynamisch;
    laengenGradeZeichnen = k.laengenGradeZeichnen;
    breitenGradeZeichnen = k.breitenGradeZeichnen;
    eigenRotation = k.eigenRotation;
    alias = k.alias;
    if(k.pListe.size() > 0){// Sicherstellen, dass die Punkte der Quelkugel in der neuen Kugel neu angelegt werden
    	pListe.removeAllElements();
    	for(int i=0; i<k.pListe.size(); i++){
    		KugelPunkt p = new KugelPunkt(k.pListe.get(i).theta, k.pListe.get(i).phi);
    		p.zKugel = this;
    		pListe.add(p);
    	}
    }
  }
  
  /**
   * Requires both spheres to have the same number of surface points, because each circle's point
   * references are remapped by their index in k0.pListe. Each copied circle is centred on this
   * sphere, added to kv and to kListe, and registered with its new points.
   */
  public void kreiseErzeugenBeiKopie(Kugel k0, Vector<Kreis3d> kv){
	  if(kv == null) return;
	  if(k0.pListe.size() != pListe.size()) return;
	  final int num = k0.kListe.size();
	  Kreis3d k1 = null;
	  int n1 = 0;
	  int n2 = 0;
	  for(int i=0; i<num; i++){
		  Kreis3d k2 = k0.kListe.get(i);
		  k1 = new Kreis3d();
		  k1.copy(k2);
		  k1.m.copy(m);
		  kv.add(k1);
		  kListe.add(k1);
		  if(k2.zP1 != null)n1 = k0.pListe.indexOf(k2.zP1);
		  if(k2.zP2 != null)n2 = k0.pListe.indexOf(k2.zP2);
		  if(k2.zP1 != null && n1 < pListe.size())
			  k1.zP1 = pListe.get(n1);
		  if(k2.zP2 != null && n2 < pListe.size())
			  k1.zP2 = pListe.get(n2);
		  if(k1.zP1 != null) k1.zP1.kListe.add(k1);
		  if(k1.zP2 != null) k1.zP2.kListe.add(k1);
	  }
  }

  /**
   * The parameter m hides the field, so this.m is the centre. Text directions, axis and greenwich
   * are turned by mapping centre + direction and subtracting the new centre. For that reason the
   * centre must be mapped first. Points, circle normals and the tangent plane are then recomputed
   * from the new frame.
   */
  public void rotieren(Matrix m){
    KHMath.MatAbb3d(m, this.m, this.m);
    KHMath.MatAbb3d(m, t3.a, t3.a);
    KHMath.vSumme(this.m, t3.r1, v);
    KHMath.MatAbb3d(m, v, v);
    KHMath.vDifferenz(v, this.m, t3.r1);
    t3.r1Norm.copy(t3.r1);
    t3.r1Norm.einheitsVektor();
    KHMath.vSumme(this.m, t3.r2, v);    
    KHMath.MatAbb3d(m, v, v);
    KHMath.vDifferenz(v, this.m, t3.r2);
    t3.r2Norm.copy(t3.r2);
    t3.r2Norm.einheitsVektor(); 
    KHMath.vSumme(this.m, achse, pAufAchse);
    KHMath.vSumme(this.m, greenwich, pGreenwich);
    KHMath.MatAbb3d(m, pAufAchse, pAufAchse);
    KHMath.MatAbb3d(m, pGreenwich, pGreenwich);
    KHMath.vDifferenz(pAufAchse, this.m, achse);
    KHMath.vDifferenz(pGreenwich, this.m, greenwich);
 
    for(int i=0; i<pListe.size(); i++){
  	  KugelPunkt p = pListe.get(i);
  	  p.berechneKoor();
    }
    updateKreiseBeimDrehen();
    updateTangentialebene();
  }

  /**
   * theta wraps into [0, 2π): 6.2 + 0.2 = 6.4 becomes about 0.117. phi is clamped to [-π, π]. The
   * matrix is only checked for null, and the point's coordinates are not recomputed here.
   */
  public void punktRotieren(Matrix mat, KugelPunkt p, double dTheta, double dPhi){
	  if(mat == null) return;
	  if(p == null) return;
	  if(KHMath.parmNotZero(dTheta)){
		  p.theta += dTheta;
		  if (p.theta < 0.) p.theta += 2 * Math.PI;
		  if (p.theta >= 2 * Math.PI) p.theta -= 2 * Math.PI;
	  }
	  if(KHMath.parmNotZero(dPhi)){
		  p.phi += dPhi;
		  if (p.phi < -Math.PI) p.phi = -Math.PI;
		  if (p.phi > +Math.PI) p.phi = +Math.PI;
	  }	  
  }

  public void setM(Punkt3d m) {    
      this.m.x = m.x;
      this.m.y = m.y;
      this.m.z = m.z;    
  }

  public void setM(double x, double y, double z) {    
      this.m.x = x;
      this.m.y = y;
      this.m.z = z;    
  }
  public void setR(double r) {
      this.r = r;
  }
  
  /**
   * Sets the label offset first, then links the label to this sphere.
   */
  public void initT3(){
      initT3Offset();
      t3.zObj = this;
      t3.gehoertZu = 54;
      t3.dynamisch = true;
      t3.breite = 2;
      t3.setR1(-1.,1.,0.);
      t3.setR2(0.,0.,1.);
  }

  public void updateT3(){
    KHMath.vSumme(m, t3Offset, t3.a);    
  }

  /**
   * Moves the label by p and stores the resulting offset, so later updateT3 calls keep the shift.
   */
  public void updateT3(Punkt3d p){
    t3.a.add(p);
    KHMath.vDifferenz(t3.a, m, t3Offset);    
  }

  /**
   * Passes the grid flags to every image of this sphere and then, recursively, to the images of
   * those images. Each bild is cast to Kugel.
   */
  public void updateGradnetzBeiBildern(Vector<AbbildungsRecord3d> av){
    int num = av.size();
    AbbildungsRecord3d a = null;
    for(int i=0; i<num; i++){
      a = av.get(i);
      if(a.urbild.equals(this) && a.bild != null){
        ((Kugel)a.bild).laengenGradeZeichnen = laengenGradeZeichnen;
        ((Kugel)a.bild).breitenGradeZeichnen = breitenGradeZeichnen;
        ((Kugel)a.bild).updateGradnetzBeiBildern(av);
      }
    }
  }
  
  /**
   * Maps each image again from this sphere with the record's matrix, then carries on down the
   * chain of images.
   */
  public void updateBilderBeiEigenrotation(Vector<AbbildungsRecord3d> av){
    final int num = av.size();
    AbbildungsRecord3d a = null;
    for(int i=0; i<num; i++){
      a = av.get(i);
      if(a.urbild.equals(this) && a.bild != null){
        KHMath.kugelAbbilden(a, this, a.matrix, (Kugel)a.bild);
        ((Kugel)a.bild).updateBilderBeiEigenrotation(av);
      }
    }
  }

  /**
   * Only repositions the image labels; the images' geometry is not touched.
   */
  public void updateBildTexte(Vector<AbbildungsRecord3d> av){
    int num = av.size();
    AbbildungsRecord3d a = null;
    for(int i=0; i<num; i++){
      a = av.get(i);
      if(a.urbild.equals(this) && a.bild != null){
        ((Kugel)a.bild).updateT3();
        ((Kugel)a.bild).updateBildTexte(av);
      }
    }
  }
  
  /**
   * Builds the rotation about the line through m along achse by deltaW degrees; the result is
   * stored in eigenRotMat for the caller to apply.
   */
  public void updateEigenrotation(){
	  gerade.a.copy(this.m);
	  gerade.r.copy(this.achse);
	  eigenRotMat = KHMath.holeDrehMatrix(gerade, Math.toRadians(deltaW));
  }
  
}
