/*
 * Keeps every object of a 3D scene in one typed Vector per class, next to matrix records, mapping
 * records, intersection records and animation records. It also stores the current object of each
 * type, plus selection flags and counters for callers. add routes objects into their list by
 * simple class name and marks the two change flags. checkSchnittListen and checkAbbildungsListe
 * follow intersection and mapping records to prune dependent results. erzeugeIDs numbers all
 * objects with one running counter and then writes the references between them as ids, so those
 * ids describe the lists as they were at that call. updateAbbildungenSchnitte recomputes mapped
 * images before intersection and distance results, so those results use the new images.
 */
package de.elletec.androidtools;

import Jama.Matrix;

import java.io.File;
import java.util.ListIterator;
import java.util.Vector;

public class KS3dListen
	{
	/**
	 * Set by add, the setters, the recompute methods and the clearing method. add puts it back to
	 * its earlier value when the object's class has no list.
	 */
	boolean datenVeraendert = false;
	/**
	 * Public, but also changed through the setters. add, loescheAlleListenOhneNachfrage and
	 * updateAbbildungenSchnitte set it, while edits made directly on the Vectors returned by the
	 * getters leave it as it was.
	 */
	public boolean listenVeraendert =  false;
	/**
	 * Matches kugelListe only right after updateGibtEigenrotation runs; adding or removing a Kugel
	 * does not refresh it.
	 */
	boolean gibtEigenrotation = false;
	boolean kugelPunkteWerdenGewaehlt = false;
	boolean vektorWirdGestreckt = false;
	boolean istObjektText = false;
	int kugelPunktZaehler = 0;
	KugelPunkt kugelP1 = null;
	KugelPunkt kugelP2 = null;
	public boolean punktFuerPolarebeneWirdGewaehlt = false;
	public boolean punktFuerTangentialebeneWirdGewaehlt = false;
	boolean pFuerAnimationwirdGewaehlt = false;
	public boolean vektorZumAddierenWirdGewaehlt = false;
	public boolean vFuerKollinearWirdGewaehlt = false;
	public boolean vFuerAbhaengigWirdGewaehlt = false;
	public boolean zielvektorWirdGewaehlt = false;
	public boolean winkel3pWirdGewaehlt = false;
	public boolean winkelGEWirdGewaehlt = false;
	public boolean winkelGGWirdGewaehlt = false;
	public boolean winkel2VWirdGewaehlt = false;
	public boolean e3pWirdGewaehlt = false;
	public boolean g2pWirdGewaehlt = false;
	boolean k3pWirdGewaehlt = false;
	public boolean vektorProduktWirdGewaehlt = false;
	public boolean vektor2PWirdGewaehlt = false;
	public boolean skalarProduktWirdGewaehlt = false;
	boolean t3dWirdGestreckt = false;
	public int zaehlerFuerWinkel3p = 0;
	public int zaehlerFuerWinkelGE = 0;
	public int zaehlerFuerWinkelGG = 0;
	public int zaehlerFuerWinkel2V = 0;
	public int zaehlerFuerEbene = 0;
	public int zaehlerFuerVektor2P = 0;
	public int zaehlerFuerGerade = 0;
	int zaehlerFuerKreis = 0;
	public int zaehlerFuerVP = 0;
	public int zaehlerFuerSP = 0;
	public Gerade3d gFuerWinkelGE = null;	
	public Gerade3d g1FuerWinkelGG = null;	
	public Gerade3d g2FuerWinkelGG = null;	
	public Ebene eFuerWinkelGE = null;	
	public VRTyp3d v1FuerVP = null;
	public VRTyp3d v2FuerVP = null;
	public VRTyp3d v1FuerWinkel2V = null;
	public VRTyp3d v2FuerWinkel2V = null;
	public VRTyp3d v1FuerSP = null;
	public VRTyp3d v2FuerSP = null;
	public PunktTyp3d p1FuerE = null;
	public PunktTyp3d p2FuerE = null;
	public PunktTyp3d p3FuerE = null;
	public PunktTyp3d p1FuerG = null;	
	public PunktTyp3d p2FuerG = null;	
	public PunktTyp3d p1FuerV = null;
	public PunktTyp3d p2FuerV = null;
	public PunktTyp3d p1FuerK = null;
	public PunktTyp3d p2FuerK = null;
	public PunktTyp3d p3FuerK = null;
	/**
	 * Created at once, unlike the null selection slots around them, so a caller can copy into them
	 * without allocating first.
	 */
	public Punkt3d vektorAPVorAendern = new Punkt3d();
	public Punkt3d vektorEPVorAendern = new Punkt3d();
	public int zaehlerFuerKollinear = 0;
	public int zaehlerFuerAbhaengig = 0;
	public VRTyp3d summandFuerVektorsumme = null;
	public VRTyp3d zVektor1 = null;
	public VRTyp3d zVektor2 = null;
	public VRTyp3d zVektor3 = null;
	public VRTyp3d zielvektor = null;
	boolean xyGitterGewaehlt = false;
	boolean xzGitterGewaehlt = false;
	boolean yzGitterGewaehlt = false;
	/**
	 * Within this class only updateMaxVektorIndex raises it, and only to values from 1 to 9. That
	 * method never lowers it, so removing vectors keeps the old maximum.
	 */
	public int maxVektorIndex = 0;

	/**
	 * Each Vector holds one class. add picks the list by the object's simple class name and
	 * holeListeUndBelegeAktObjekt by a numeric type code, so a subclass with a different simple
	 * name is not routed into any list.
	 */
	private Vector<PunktTyp3d> punkteListe = new Vector<PunktTyp3d>();
	private Vector<Gerade3d> geradenListe = new Vector<Gerade3d>();
	private Vector<VRTyp3d> vektorListe = new Vector<VRTyp3d>();
	private Vector<Strecke3d> streckenListe = new Vector<Strecke3d>();
	private Vector<Kugel> kugelListe = new Vector<Kugel>();
	private Vector<Ebene> ebenenListe = new Vector<Ebene>();
	private Vector<Kreis3d> kreisListe = new Vector<Kreis3d>();
	private Vector<Kreisscheibe> kreisscheibenListe = new Vector<Kreisscheibe>();
	private Vector<Ellipse3d> ellipsenListe = new Vector<Ellipse3d>();
	private Vector<F3dTyp> fListe = new Vector<F3dTyp>();
	private Vector<F3dParTyp> fParListe = new Vector<F3dParTyp>();
	private Vector<Zylinder> zylinderListe = new Vector<Zylinder>();
	private Vector<Kegel> kegelListe = new Vector<Kegel>();
	private Vector<Torus> torusListe = new Vector<Torus>();
	private Vector<Text3d> text3dListe = new Vector<Text3d>();
	private Vector<Pyramide> pyramidenListe = new Vector<Pyramide>();
	private Vector<Quader3d> quaderListe = new Vector<Quader3d>();
	private Vector<Hyperbel3d> hyperbelListe = new Vector<Hyperbel3d>();
	private Vector<Parabel3d> parabelListe = new Vector<Parabel3d>();
	private Vector<RationalBezier3d> ratBezierListe = new Vector<RationalBezier3d>();
	private Vector<BSpline3d> bSplineListe = new Vector<BSpline3d>();
	private Vector<Polygon3d> polygonListe = new Vector<Polygon3d>();
	/**
	 * Each SchnittpartnerRecord names two partner objects and holds its own result lists.
	 * schnittNeuBerechnen refreshes those results and checkSchnittListen prunes them when an
	 * object is deleted.
	 */
	private Vector<SchnittpartnerRecord> schnittListe = new Vector<SchnittpartnerRecord>();
	private Vector<Prisma> prismenListe = new Vector<Prisma>();
	/**
	 * Each record links an urbild, its bild, a matrix and the matrix record zAbb.
	 * abbildungenErneuern recomputes bild from urbild, and checkAbbildungsListe removes whole
	 * chains of images.
	 */
	private Vector<AbbildungsRecord3d> abbListe = new Vector<AbbildungsRecord3d>();
	private Vector<Winkel3d> winkelListe = new Vector<Winkel3d>();
	private Vector<Tetraeder> tetraederListe = new Vector<Tetraeder>();
	private Vector<VektorProdukt> vektorProduktListe = new Vector<VektorProdukt>();
	private Vector<SkalarProdukt> skalarProduktListe = new Vector<SkalarProdukt>();
	
	private Vector<AnimationRecord> animationsListe = new Vector<AnimationRecord>();
		
	/**
	 * One list per kind of matrix record. erzeugeIDs numbers these seven lists first, so points,
	 * vectors, lines and planes can copy their record ids in the later loops.
	 */
	private Vector<VRecord3d> matVListe = new Vector<VRecord3d>();
	private Vector<DRecord3d> matDListe = new Vector<DRecord3d>();
	private Vector<ZSRecord3d> matZListe = new Vector<ZSRecord3d>();
	private Vector<ESRecord3d> matEListe = new Vector<ESRecord3d>();
	private Vector<PSRecord3d> matPListe = new Vector<PSRecord3d>();
	private Vector<SRecord3d> matSListe = new Vector<SRecord3d>();
	private Vector<ARecord3d> matAListe = new Vector<ARecord3d>();
	
	/**
	 * Held untyped: setAktPickObject stores any object and getAktPickObject returns the same
	 * reference.
	 */
	private Object aktPickObject = null;
	private Object aktuellerMatRecord = null;
	
	/**
	 * One current-object slot per type; holeListeUndBelegeAktObjekt assigns one of them from a
	 * type code. loescheAlleListenOhneNachfrage does not reset them, so they can still refer to
	 * objects that are in no list.
	 */
	AnimationRecord aktuelleAnimation = null;
	public PunktTyp3d aktuellerPunkt = null;
	Punkt4d aktuellerBezierPunkt = null;
	public VRTyp3d aktuellerVektor = null;
	public Gerade3d aktuelleGerade = null;
	Kreis3d aktuellerKreis = null;
	Zylinder aktuellerZylinder = null;
	Pyramide aktuellePyramide = null;
	Torus aktuellerTorus = null;
	Ellipse3d aktuelleEllipse = null;
	Kegel aktuellerKegel = null;
	public Kugel aktuelleKugel = null;
	KugelPunkt aktuellerKugelPunkt = null;
	RationalBezier3d aktuelleBezier = null;
	BSpline3d aktuelleBSpline = null;
	Quader3d aktuellerQuader = null;
	Prisma aktuellesPrisma = null;
	Text3d aktuellerText = null;
	public Ebene aktuelleEbene = null;
	F3dTyp aktuelleFkt = null;
	F3dParTyp aktuelleFktPar = null;
	Hyperbel3d aktuelleHyperbel = null;
	Parabel3d aktuelleParabel = null;
	Kreisscheibe aktuelleKreisscheibe = null;
	Polygon3d aktuellesPolygon = null;
	public Strecke3d aktuelleStrecke = null;
	public Winkel3d aktuellerWinkel = null;
	Tetraeder aktuellesTetraeder = null;
	SkalarProdukt aktuellesSkalarprodukt = null;
	VektorProdukt aktuellesVektorprodukt = null;
	
	/**
	 * These strings equal getSimpleName of the classes, the same literals that add,
	 * holeObjektIndex and schnittNeuBerechnen compare against. Renaming a class without changing
	 * every such literal breaks the dispatch.
	 */
	public final String SClassNamePu = "PunktTyp3d";
	public final String SClassNameVe = "VRTyp3d";
	public final String SClassNameSt = "Strecke3d";
	public final String SClassNameGe = "Gerade3d";
	public final String SClassNameKr = "Kreis3d";
	public final String SClassNameKs = "Kreisscheibe";
	public final String SClassNameEl = "Ellipse3d";
	public final String SClassNameEb = "Ebene";
	public final String SClassNameT3 = "Text3d";
	public final String SClassNameF = "F3dTyp";
	public final String SClassNameFPar = "F3dParTyp";
	public final String SClassNameQu = "Quader3d";
	public final String SClassNamePr = "Prisma";
	public final String SClassNameKe = "Kegel";
	public final String SClassNamePy = "Pyramide";
	public final String SClassNameTe = "Tetraeder";
	public final String SClassNameTo = "Torus";
	public final String SClassNameKu = "Kugel";
	public final String SClassNameKP = "KugelPunkt";
	public final String SClassNameZy = "Zylinder";
	public final String SClassNameWi = "Winkel3d";
	public final String SClassNameHy = "Hyperbel3d";
	public final String SClassNamePa = "Parabel3d";
	public final String SClassNameRB = "RationalBezier3d";
	public final String SClassNameBS = "BSpline3d";
	public final String SClassNamePo = "Polygon3d";
	public final String SObjectKS = "KS";
	
	/**
	 * Holds 0 or 1, since setRotTrans ignores every other value.
	 */
	private int rotTransModus = 0;
	
	/**
	 * File paths that loescheTempDateien deletes from disk; that method does not empty this list.
	 */
	private Vector<String> tempListe = new Vector<String>();
	public String userAppDataDir = "";
	public String einstellungenDir = "";
	/**
	 * Starts at minus one; resetTempIndex and loescheTempDateien set it back to minus one.
	 */
	public int tempIndex = -1;
	
	/**
	 * Raw Vector of deleted objects. zuletztGeloechstesWiederherstellen takes its last element, so
	 * it is used as a stack.
	 */
	private Vector loeschListe = new Vector(); 

	/**
	 * Rebuilt from scratch by erstelleAktuelleObjektListe and not updated when the object lists
	 * change between calls.
	 */
	public Vector<AktObjektRecord> alleAktuellenObjekte = new Vector<AktObjektRecord>();

	/**
	 * Erstellt die Liste aller aktuellen Objekte (Punkte nur, wenn sie sichtbar sind)
	 * für die Objektauswahl.
	 */
	public void erstelleAktuelleObjektListe()
		{
		// Clearing first keeps repeated calls from duplicating entries. Entries follow a fixed
		// order by type: points, vectors, lines, planes, Strecken, circles, ellipses, Kugeln,
		// Kegel, Zylinder, Tetraeder, Quader, Torus, Prismen, Pyramiden, angles, Parabeln,
		// Hyperbeln and texts.
		this.alleAktuellenObjekte.removeAllElements();
		AktObjektRecord eintrag;
		PunktTyp3d p3d;
		Gerade3d g3d;
		Ebene e;
		VRTyp3d v;
		Strecke3d s;
		Kreis3d k3d;
		Kugel k;
		Kegel kegel;
		Zylinder z;
		Torus t;
		Ellipse3d ell;
		Hyperbel3d h3d;
		Parabel3d p;
		Tetraeder tet;
		Prisma pris;
		Quader3d q3d;
		Pyramide pyr;
		Winkel3d wi;
		Text3d t3d;
		// One scratch point reused for every vector entry. Its value is turned into a string
		// before the next iteration overwrites it, so sharing it is harmless.
		Punkt3d projPunkt = new Punkt3d();
		
		int anz = this.punkteListe.size();
		// The anz > 0 guards only skip an empty loop; the result is the same without them.
		if (anz > 0)
			{
			for (int i=0; i<anz; i++)
				{
				p3d = this.punkteListe.get(i);
				// Only points are filtered by visibility; every other type is listed even when
				// hidden.
				if (p3d.visible)
					{
					eintrag = new AktObjektRecord();
					// The ot codes match the cases of holeListeUndBelegeAktObjekt; for example, 50
					// selects punkteListe there. Codes 46, 61 and 62, used below for Quader,
					// Parabeln and Hyperbeln, have no case there, and that method returns null for
					// them.
					eintrag.ot = 50;
					eintrag.zObj = (Object)p3d;
					// Names read: type string, space, t3.s, colon, then the p3dString of one point
					// of the object. Which point is used differs by type: the p field here, a for
					// lines and planes, p1.p for Strecken, and basisKreis.m for Kegel, Zylinder
					// and Torus.
					eintrag.name = KHMath.einfacherOTString(p3d) + " " + p3d.t3.s + ":" + KHMath.p3dString(p3d.p);
					this.alleAktuellenObjekte.add(eintrag);
					}
				}
			}

		anz = this.vektorListe.size();
		if (anz > 0)
			{
			for (int i=0; i<anz; i++)
				{
				v = this.vektorListe.get(i);
				eintrag = new AktObjektRecord();
				eintrag.ot = 51;
				eintrag.zObj = (Object)v;
				// KHMath.vDifferenz writes into projPunkt from ep and ap, so a vector entry shows
				// that computed value rather than either endpoint.
				KHMath.vDifferenz(v.ep, v.ap, projPunkt);
				eintrag.name = KHMath.einfacherOTString(v) + " " + v.t3.s + ":" + KHMath.p3dString(projPunkt);
				this.alleAktuellenObjekte.add(eintrag);
				}
			}

		anz = this.geradenListe.size();
		if (anz > 0)
			{
			for (int i=0; i<anz; i++)
				{
				g3d = this.geradenListe.get(i);
				eintrag = new AktObjektRecord();
				eintrag.ot = 52;
				eintrag.zObj = (Object)g3d;
				eintrag.name = KHMath.einfacherOTString(g3d) + " " + g3d.t3.s + ":" + KHMath.p3dString(g3d.a);
				this.alleAktuellenObjekte.add(eintrag);
				}
			}

		anz = this.ebenenListe.size();
		if (anz > 0)
			{
			for (int i=0; i<anz; i++)
				{
				e = this.ebenenListe.get(i);
				eintrag = new AktObjektRecord();
				eintrag.ot = 53;
				eintrag.zObj = (Object)e;
				eintrag.name = KHMath.einfacherOTString(e) + " " + e.t3.s + ":" + KHMath.p3dString(e.a);
				this.alleAktuellenObjekte.add(eintrag);
				}
			}

		anz = this.streckenListe.size();
		if (anz > 0)
			{
			for (int i=0; i<anz; i++)
				{
				s = this.streckenListe.get(i);
				eintrag = new AktObjektRecord();
				eintrag.ot = 67;
				eintrag.zObj = (Object)s;
				eintrag.name = KHMath.einfacherOTString(s) + " " + s.t3.s + ":" + KHMath.p3dString(s.p1.p);
				this.alleAktuellenObjekte.add(eintrag);
				}
			}

		anz = this.kreisListe.size();
		if (anz > 0)
			{
			for (int i=0; i<anz; i++)
				{
				k3d = this.kreisListe.get(i);
				eintrag = new AktObjektRecord();
				eintrag.ot = 55;
				eintrag.zObj = (Object)k3d;
				eintrag.name = KHMath.einfacherOTString(k3d) + " " + k3d.t3.s + ":" + KHMath.p3dString(k3d.m);
				this.alleAktuellenObjekte.add(eintrag);
				}
			}

		anz = this.ellipsenListe.size();
		if (anz > 0)
			{
			for (int i=0; i<anz; i++)
				{
				ell = this.ellipsenListe.get(i);
				eintrag = new AktObjektRecord();
				eintrag.ot = 59;
				eintrag.zObj = (Object)ell;
				eintrag.name = KHMath.einfacherOTString(ell) + " " + ell.t3.s + ":" + KHMath.p3dString(ell.m.p);
				this.alleAktuellenObjekte.add(eintrag);
				}
			}

		anz = this.kugelListe.size();
		if (anz > 0)
			{
			for (int i=0; i<anz; i++)
				{
				k = this.kugelListe.get(i);
				eintrag = new AktObjektRecord();
				eintrag.ot = 54;
				eintrag.zObj = (Object)k;
				eintrag.name = KHMath.einfacherOTString(k) + " " + k.t3.s + ":" + KHMath.p3dString(k.m);
				this.alleAktuellenObjekte.add(eintrag);
				}
			}
		
		anz = this.kegelListe.size();
		if (anz > 0)
			{
			for (int i=0; i<anz; i++)
				{
				kegel = this.kegelListe.get(i);
				eintrag = new AktObjektRecord();
				eintrag.ot = 47;
				eintrag.zObj = (Object)kegel;
				eintrag.name = KHMath.einfacherOTString(kegel) + " " + kegel.t3.s + ":" + KHMath.p3dString(kegel.basisKreis.m);
				this.alleAktuellenObjekte.add(eintrag);
				}
			}
		
		anz = this.zylinderListe.size();
		if (anz > 0)
			{
			for (int i=0; i<anz; i++)
				{
				z = this.zylinderListe.get(i);
				eintrag = new AktObjektRecord();
				eintrag.ot = 44;
				eintrag.zObj = (Object)z;
				eintrag.name = KHMath.einfacherOTString(z) + " " + z.t3.s + ":" + KHMath.p3dString(z.basisKreis.m);
				this.alleAktuellenObjekte.add(eintrag);
				}
			}
		
		anz = this.tetraederListe.size();
		if (anz > 0)
			{
			for (int i=0; i<anz; i++)
				{
				tet = this.tetraederListe.get(i);
				eintrag = new AktObjektRecord();
				eintrag.ot = 71;
				eintrag.zObj = (Object)tet;
				eintrag.name = KHMath.einfacherOTString(tet) + " " + tet.t3.s + ":" + KHMath.p3dString(tet.p1);
				this.alleAktuellenObjekte.add(eintrag);
				}
			}
		
		anz = this.quaderListe.size();
		if (anz > 0)
			{
			for (int i=0; i<anz; i++)
				{
				q3d = this.quaderListe.get(i);
				eintrag = new AktObjektRecord();
				eintrag.ot = 46;
				eintrag.zObj = (Object)q3d;
				eintrag.name = KHMath.einfacherOTString(q3d) + " " + q3d.t3.s + ":" + KHMath.p3dString(q3d.eckpunkt);
				this.alleAktuellenObjekte.add(eintrag);
				}
			}
		
		anz = this.torusListe.size();
		if (anz > 0)
			{
			for (int i=0; i<anz; i++)
				{
				t = this.torusListe.get(i);
				eintrag = new AktObjektRecord();
				eintrag.ot = 49;
				eintrag.zObj = (Object)t;
				eintrag.name = KHMath.einfacherOTString(t) + " " + t.t3.s  + ":" + KHMath.p3dString(t.basisKreis.m);
				this.alleAktuellenObjekte.add(eintrag);
				}
			}
		
		anz = this.prismenListe.size();
		if (anz > 0)
			{
			for (int i=0; i<anz; i++)
				{
				pris = this.prismenListe.get(i);
				eintrag = new AktObjektRecord();
				eintrag.ot = 68;
				eintrag.zObj = (Object)pris;
				eintrag.name = KHMath.einfacherOTString(pris) + " " + pris.t3.s + ":" + KHMath.p3dString(pris.m);
				this.alleAktuellenObjekte.add(eintrag);
				}
			}
		
		anz = this.pyramidenListe.size();
		if (anz > 0)
			{
			for (int i=0; i<anz; i++)
				{
				pyr = this.pyramidenListe.get(i);
				eintrag = new AktObjektRecord();
				eintrag.ot = 45;
				eintrag.zObj = (Object)pyr;
				eintrag.name = KHMath.einfacherOTString(pyr) + " " + pyr.t3.s + ":" + KHMath.p3dString(pyr.eckpunkt);
				this.alleAktuellenObjekte.add(eintrag);
				}
			}
		
		anz = this.winkelListe.size();
		if (anz > 0)
			{
			for (int i=0; i<anz; i++)
				{
				wi = this.winkelListe.get(i);
				eintrag = new AktObjektRecord();
				eintrag.ot = 56;
				eintrag.zObj = (Object)wi;
				// Angles are the only type whose point comes from a method, getScheitel, instead
				// of a field.
				eintrag.name = KHMath.einfacherOTString(wi) + " " + wi.t3.s + ":" + KHMath.p3dString(wi.getScheitel());
				this.alleAktuellenObjekte.add(eintrag);
				}
			}
		
		anz = this.parabelListe.size();
		if (anz > 0)
			{
			for (int i=0; i<anz; i++)
				{
				p = this.parabelListe.get(i);
				eintrag = new AktObjektRecord();
				eintrag.ot = 61;
				eintrag.zObj = (Object)p;
				// Parabel and Hyperbel entries leave out t3.s, so their names read type string,
				// space, colon, point.
				eintrag.name = KHMath.einfacherOTString(p) + " " + ":" + KHMath.p3dString(p.scheitelpunkt);
				this.alleAktuellenObjekte.add(eintrag);
				}
			}
		
		anz = this.hyperbelListe.size();
		if (anz > 0)
			{
			for (int i=0; i<anz; i++)
				{
				h3d = this.hyperbelListe.get(i);
				eintrag = new AktObjektRecord();
				eintrag.ot = 62;
				eintrag.zObj = (Object)h3d;
				eintrag.name = KHMath.einfacherOTString(h3d) + " " + ":" + KHMath.p3dString(h3d.scheitelpunkt);
				this.alleAktuellenObjekte.add(eintrag);
				}
			}
		
		anz = this.text3dListe.size();
		if (anz > 0)
			{
			for (int i = 0; i<anz; i++)
				{
				t3d = this.text3dListe.get(i);
				eintrag = new AktObjektRecord();
				eintrag.ot = 60;
				eintrag.zObj = (Object)t3d;
				// Text entries put t3d.s right after " :" and the a point last, unlike the other
				// types, which take their text from t3.s.
				eintrag.name = KHMath.einfacherOTString(t3d) + " :" + t3d.s + " " + KHMath.p3dString(t3d.a);
				this.alleAktuellenObjekte.add(eintrag);
				}
			}
		} // erstelleAktuelleObjektListe()

	/** Bestimmt den höchsten Vektorindex aus der vierten Stelle der Vektornamen.
	 */
	public void updateMaxVektorIndex()
		{
		// Reads the fourth character of each vector name; a digit from 1 to 9 raises
		// maxVektorIndex to that digit, so the nine cases amount to taking a maximum. With a
		// current value of 4 and a name whose fourth character is '7', the result is 7. A '0', a
		// letter, or any digit after the fourth character has no effect, so a name whose fourth
		// and fifth characters are '1' and '2' counts as 1.
		int anz = this.vektorListe.size();
		VRTyp3d v3d;
		String vName;
		char testChar;
		for (int i=0; i<anz; i++)
			{
			v3d = this.vektorListe.get(i);
			vName = v3d.t3.s;
			// Names shorter than four characters are skipped, which keeps charAt(3) inside the
			// string.
			if (!vName.equals("") && vName.length() > 3)
				{
				testChar = vName.charAt(3);
				
				switch (testChar)
					{
					case '1':
						if (this.maxVektorIndex < 1)
							this.maxVektorIndex = 1;
						break;
					case '2':
						if (this.maxVektorIndex < 2)
							this.maxVektorIndex = 2;
						break;
					case '3':
						if (this.maxVektorIndex < 3)
							this.maxVektorIndex = 3;
						break;
					case '4':
						if (this.maxVektorIndex < 4)
							this.maxVektorIndex = 4;
						break;
					case '5':
						if (this.maxVektorIndex < 5)
							this.maxVektorIndex = 5;
						break;
					case '6':
						if (this.maxVektorIndex < 6)
							this.maxVektorIndex = 6;
						break;
					case '7':
						if (this.maxVektorIndex < 7)
							this.maxVektorIndex = 7;
						break;
					case '8':
						if (this.maxVektorIndex < 8)
							this.maxVektorIndex = 8;
						break;
						case '9':
							if (this.maxVektorIndex < 9)
								this.maxVektorIndex = 9;
							break;
					} // switch(testChar)
				}
			} // for()
		} // updateMaxVektorIndex()
	
	public void setRotTrans(int modus)
		{
		// Values other than 0 and 1 leave the current mode unchanged, so setRotTrans(2) does
		// nothing.
		if (modus == 0)
			this.rotTransModus = 0;
		else if (modus == 1)
			this.rotTransModus = 1;
		} // setRotTrans()
	
	public int getRotTransModus()
		{
		return this.rotTransModus;
		} // getRotTransModus()
	
	public void setAktMatRecord(Object obj)
		{
		this.aktuellerMatRecord = obj;
		} // setAktMatRecord()
	
		public void setListenUndDatenVeraendert(boolean b)
	{
	// Sets both flags to the same value; loescheAlleListenOhneNachfrage and
	// updateAbbildungenSchnitte use it after bulk changes.
	this.listenVeraendert = b;
	this.datenVeraendert = b;
	}

	public void setDatenVeraendert(boolean b)
	{
	this.datenVeraendert = b;
	}

	public boolean getDatenVeraendert()
	{
	return this.datenVeraendert;
	}

	public void setListenVeraendert(boolean b)
	{
		this.listenVeraendert = b;
	}

	public boolean getListenVeraendert()
	{
		return this.listenVeraendert;
	}

		public void setAktPickObject(Object o)
		{
		this.aktPickObject = o;
		}

	public Object getAktPickObject()
		{
		return this.aktPickObject;
		}

	/**
	 * Aktualisiert die Variable "gibtEigenrotation".
	 */
	public void updateGibtEigenrotation()
		{
		// Stops at the first Kugel with eigenRotation set; an empty kugelListe yields false.
		int anz = this.kugelListe.size();
		Kugel k;
		boolean gefunden = false;
		for (int i=0; i<anz; i++)
			{
			k = this.kugelListe.get(i);
			if (k.eigenRotation)
				{
				gefunden = true;
				break;
				}
			}
		
		this.gibtEigenrotation = gefunden;
		}
	
	/**
	 * Gibt zurück, ob das Objekt in einer der Animationen als Bezugsobjekt auftritt.
	 */
	public boolean istBezugsObjektFuerAnimation(Object o)
		{
		// equals is called on o, so o must not be null. Records whose zBezugsObj is null simply do
		// not match.
		boolean  erg = false;
		
		int anz = this.animationsListe.size();
		AnimationRecord aR;
		for (int i=0; i<anz; i++)
			{
			aR = this.animationsListe.get(i);
			if (o.equals(aR.zBezugsObj))
				{
				erg = true;
				break;
				}
			}
		
		return erg;
		} // istBezugsObjektFuerAnimation()
	
	/**
	 * Gibt zurück, ob o in einem Abbildungsrecord als Bild eingetragen ist.
	 */
	public boolean istBildEinerAbbildung(Object o)
		{
		// equals is called on the bild of each record scanned, so every record before a match
		// needs a non-null bild. abbildungsListeSaeubern removes records whose bild is null.
		boolean erg= false;
		
		int anz = this.abbListe.size();
		AbbildungsRecord3d aR;
		for (int i=0; i<anz; i++)
			{
			aR = this.abbListe.get(i);
			if (aR.bild.equals(o))
				{
				erg = true;
				break;
				}
			}
		
		return erg;
		} // istBildEinerAbbildung()
	
	/** Vergibt alle IDs neu und trägt die Verweise zwischen den Objekten als IDs ein.
	 */
	public void erzeugeIDs()
		{
		// Ids come from one counter that starts at 1 and is shared by every kind, so no two
		// objects numbered in one call share an id. The loop order matters: matrix records come
		// first, and loops such as those for Geraden and Winkel resolve references after the
		// objects they look up were numbered. Example: two VRecord3d and one DRecord3d get 1, 2
		// and 3, and the first point then gets 4.
		int id = 1;
		
		// Matrix-Records
		Vector<VRecord3d> vRL = this.matVListe;
		int anzVRL = vRL.size();

		for (int i=0; i<anzVRL; i++)
			{
			vRL.get(i).id = id;
			id++;
			}
		Vector<DRecord3d> dRL = this.matDListe;
		int anzDRL = dRL.size();

		for (int i=0; i<anzDRL; i++)
			{
			dRL.get(i).id = id;
			id++;
			}
		Vector<ESRecord3d> eSRL = this.matEListe;
		int anzESRL = eSRL.size();

		for (int i=0; i<anzESRL; i++)
			{
			eSRL.get(i).id = id;
			id++;
			}
		Vector<PSRecord3d> pSRL = this.matPListe;
		int anzPSRL = pSRL.size();

		for (int i=0; i<anzPSRL; i++)
			{
			pSRL.get(i).id = id;
			id++;
			}
		Vector<ZSRecord3d> zSRL = this.matZListe;
		int anzZSRL = zSRL.size();

		for (int i=0; i<anzZSRL; i++)
			{
			zSRL.get(i).id = id;
			id++;
			}
		Vector<SRecord3d> sRL = this.matSListe;
		int anzSRL = sRL.size();

		for (int i=0; i<anzSRL; i++)
			{
			sRL.get(i).id = id;
			id++;
			}
		Vector<ARecord3d> astRL = this.matAListe;
		int anzASTRL = astRL.size();

		for (int i=0; i<anzASTRL; i++)
			{
			astRL.get(i).id = id;
			id++;
			}

		// Punkte mit ihren PS- und ZS-Records
		PunktTyp3d punkt;
		Vector<PunktTyp3d> punkteL = this.punkteListe;
		int anzPunkteL = punkteL.size();
		for (int i=0; i<anzPunkteL; i++)
			{
			punkt = punkteL.get(i);
			// A point and its PS and ZS records are linked by id in both directions; the record
			// ids were assigned in the loops above.
			punkt.id = id;
			if (punkt.zPSRecord != null)
				{
				punkt.zPSRecord.idzPunkt = punkt.id;
				punkt.idzPSRecord = punkt.zPSRecord.id;
				}
			if (punkt.zZSRecord != null)
				{
				punkt.zZSRecord.idzPunkt = punkt.id;
				punkt.idzZSRecord = punkt.zZSRecord.id;
				}
			id++;
			}
		
		// Vektoren mit ihrem V-Record
		VRTyp3d v3d;
		Vector<VRTyp3d> vektorL = this.vektorListe;
		int anzVektorL = vektorL.size();
		for (int i=0; i<anzVektorL; i++)
			{
			v3d = vektorL.get(i);
			v3d.id = id;
			if (v3d.zVRecord != null)
				{
				v3d.zVRecord.idzVektor = v3d.id;
				v3d.idzVRecord = v3d.zVRecord.id;
				}
			id++;
			}
		
		// Vektorprodukte
		VektorProdukt vp3d;
		Vector<VektorProdukt> vektorProduktL = this.vektorProduktListe;
		int anzVPL = vektorProduktL.size();
		for (int i=0; i<anzVPL; i++)
			{
			vp3d = vektorProduktL.get(i);
			vp3d.id = id;
			// Each factor vector receives the product's id in idVP, and the product stores the
			// factors' ids. The vectors already carry their new ids from the loop above, and a
			// null factor yields -1.
			if (vp3d.getV1() != null)
				vp3d.getV1().idVP = vp3d.id;
			if (vp3d.getV2() != null)
				vp3d.getV2().idVP = vp3d.id;
			if (vp3d.getV3() != null)
				vp3d.getV3().idVP = vp3d.id;
			
			vp3d.idV1 = this.holeObjektIndex(vp3d.getV1());
			vp3d.idV2 = this.holeObjektIndex(vp3d.getV2());
			vp3d.idV3 = this.holeObjektIndex(vp3d.getV3());

			id++;
			}
		
		// Skalarprodukte
		Vector<SkalarProdukt> skalarProduktL = this.skalarProduktListe;
		int anzSPL = skalarProduktL.size();
		SkalarProdukt sp;
		for (int i=0; i<anzSPL; i++)
			{
			sp = skalarProduktL.get(i);
			// Same two-way linking as for vector products, through idSP on the vectors and idV1,
			// idV2 on the product.
			sp.id = id;
			if (sp.getV1() != null)
				sp.getV1().idSP = sp.id;
			if (sp.getV2() != null)
				sp.getV2().idSP = sp.id;
			
			sp.idV1 = this.holeObjektIndex(sp.getV1());
			sp.idV2 = this.holeObjektIndex(sp.getV2());
			
			id++;
			}
		
		// Strecken: ID, Beschriftungen der Endpunkte und der Strecke
		Strecke3d s3d;
		Vector<Strecke3d> streckenL = this.streckenListe;
		int anzStreckenL = streckenL.size();
		for (int i=0; i<anzStreckenL; i++)
			{
			s3d = streckenL.get(i);
			// Each Strecke uses four consecutive ids: its own, then p1.t3, p2.t3 and t3. Starting
			// at 10 this gives 10, 11, 12 and 13, and the next object starts at 14. The
			// pre-increment on the t3 line is what keeps p2.t3 and t3 apart.
			s3d.id = id;
			id++;
			s3d.p1.t3.id = id;
			id++;
			s3d.p2.t3.id = id;
			s3d.t3.id = ++id;
			id++;
			}
		
		// Geraden mit D-Record und Punkten
		Gerade3d g3d;
		Vector<Gerade3d> geradenL = this.geradenListe;
		int anzGeradenL = geradenL.size();
		for (int i=0; i<anzGeradenL; i++)
			{
			g3d = geradenL.get(i);
			g3d.id = id;
			if (g3d.zDRecord != null)
				{
				g3d.zDRecord.idZGerade = g3d.id;
				g3d.idzDRecord = g3d.zDRecord.id;
				}
			// References are written only for non-null points, so a null zP1 keeps its previous
			// idP1. The circle loop below behaves differently: there holeObjektIndex turns null
			// into -1.
			if (g3d.zP1 != null)
				g3d.idP1 = this.holeObjektIndex(g3d.zP1);
			if (g3d.zP2 != null)
				g3d.idP2 = this.holeObjektIndex(g3d.zP2);

			id++;
			}
		
		// Kugeln
		Kugel k;
		Vector<Kugel> kugelL = this.kugelListe;
		int anzKugeln = kugelL.size();
		// Kugeln are numbered before planes and circles, because those loops read Kugel ids
		// through holeObjektIndex.
		for (int i=0; i<anzKugeln; i++)
			{
			k = kugelL.get(i);
			k.id = id;
			id++;
			}
		
		// Ebenen mit ES-/S-Record, Kugel und Punkten
		Ebene e;
		Vector<Ebene> ebenenL = this.ebenenListe;
		int anzEbenenL = ebenenL.size();
		for (int i=0; i<anzEbenenL; i++)
			{
			e = ebenenL.get(i);
			e.id = id;
			// Two-way links to the ES and S records, done the same way as for points.
			if (e.zESRecord != null)
				{
				e.zESRecord.idzEbene = e.id;
				e.idzESRecord = e.zESRecord.id;
				}
			if (e.zSRecord != null)
				{
				e.zSRecord.idzEbene = e.id;
				e.idzSRecord = e.zSRecord.id;
				}

			if (e.zKugel != null)
				e.idKugel = this.holeObjektIndex(e.zKugel);
			if (e.zP1 != null)
				e.idP1 = this.holeObjektIndex(e.zP1);
			if (e.zP2 != null)
				e.idP2 = this.holeObjektIndex(e.zP2);
			if (e.zP3 != null)
				e.idP3 = this.holeObjektIndex(e.zP3);
			
			id++;
			}
		
		// Kreise mit Kugel und Punkten
		Kreis3d k3d;
		Vector<Kreis3d> kreisL = this.kreisListe;
		int anzKreisL = kreisL.size();
		for (int i=0; i<anzKreisL; i++)
			{
			k3d = kreisL.get(i);
			k3d.id = id;
			// Called without null checks; holeObjektIndex returns -1 for each null reference.
			k3d.idKugel = this.holeObjektIndex(k3d.zKugel);
			k3d.idPunkt1 = this.holeObjektIndex(k3d.zPunkt1);
			k3d.idPunkt2 = this.holeObjektIndex(k3d.zPunkt2);
			k3d.idPunkt3 = this.holeObjektIndex(k3d.zPunkt3);
			
			id++;
			}
		
			// Polarebenen: Verweise zwischen Punkt, Kugel, Ebene und Kreis
			Vector<PunktTyp3d> punkteLTA = this.punkteListe;
			int anzPunkteLTA = punkteLTA.size();
			PunktTyp3d p;
			for (int i=0; i<anzPunkteLTA; i++)
				{
				p = punkteLTA.get(i);
		
				p.idPolarKugel  = this.holeObjektIndex(p.zPolarKugel);
				p.idEbene = this.holeObjektIndex(p.zEbene);
				
				// The Kugel and plane fields are rewritten only when the point has both. A point
				// with only one of them gets that object's id and leaves the other objects
				// untouched.
				if (p.zPolarKugel != null && p.zEbene != null)
					{
					p.zPolarKugel.idPol = this.holeObjektIndex(p.zPolarKugel.zPol);
					p.zPolarKugel.idPolarebene = this.holeObjektIndex(p.zPolarKugel.zPolarebene);
					p.zEbene.idKugel = p.idPolarKugel;
		
					p.zEbene.idKreis = this.holeObjektIndex(p.zEbene.zKreis);
					if (p.zEbene.zKreis != null)
						p.zEbene.zKreis.idKugel = p.idPolarKugel;
					}
				} // for(alle Punkte)
		
			// Tangentialebenen: Verweise zwischen Punkt, Kugel und Ebene
			Vector<PunktTyp3d> punkteLTE = this.punkteListe;
			int anzPunkteLTE = punkteLTE.size();
			// Same pattern for tangent planes: the Kugel side and the plane side are written from
			// the point.
			for (int i=0; i<anzPunkteLTE; i++)
				{
				p = punkteLTE.get(i);
				p.idTangentialKugel = this.holeObjektIndex(p.zTangentialKugel);
				p.idTangentialEbene = this.holeObjektIndex(p.zTangentialEbene);
		
				if (p.zTangentialKugel != null && p.zTangentialEbene != null)
					{
					p.zTangentialKugel.idBeruehr = this.holeObjektIndex(p.zTangentialKugel.zBeruehrP);
					p.zTangentialKugel.idTangentialPol = this.holeObjektIndex(p.zTangentialKugel.zTangentialPol);
					p.zTangentialKugel.idTangentialebene = this.holeObjektIndex(p.zTangentialKugel.zTangentialebene);
					p.zTangentialEbene.idKugel = p.idTangentialKugel;
					}
				} // for(alle Punkte)
		
			// KugelPunkte und Kreis-IDs der Kugeln
			Kreis3d k2ktp;
			Vector<Kugel> kugelLEintr = this.kugelListe;
			int anzKugelLEintr = kugelLEintr.size();
			for (int i=0; i<anzKugelLEintr; i++)
				{
				k = kugelLEintr.get(i);
				// KugelPunkte draw ids from the running counter after all circles were numbered,
				// so the kreisIDs lists rebuilt here hold current circle ids. Clearing each list
				// first keeps repeated calls from piling up old ids.
				for (int j=0; j<k.pListe.size(); j++)
					{
					KugelPunkt kp = k.pListe.get(j);
					kp.id = id;
					kp.idKugel = k.id;
		
					id++;
		
					kp.kreisIDs.removeAllElements();
					for (int h=0; h<kp.kListe.size(); h++)
						{
						k2ktp = kp.kListe.get(h);
						Integer int2ktp = new Integer(k2ktp.id);
						kp.kreisIDs.add(int2ktp);
						}
					}
			
				k.idTangentialebene = this.holeObjektIndex(k.zTangentialebene);
		
				// The Kugel's own circle-id list is rebuilt the same way from kListe.
				k.kreisIDs.removeAllElements();
				for (int j=0; j<k.kListe.size(); j++)
					{
					Kreis3d k2e = k.kListe.get(j);
					Integer int2k = new Integer(k2e.id);
					k.kreisIDs.add(int2k);
					}
				} // Schleife über alle Kugeln
		
			// Punkte der Kreise
			Kreis3d kreisMitP;
			Vector<Kreis3d> kreisLMitP = this.kreisListe;
			int anzKreisLMitP = kreisLMitP.size();
			// A second pass over circles that assigns no ids; it resolves zP1 and zP2 after the
			// KugelPunkt loop has run.
			for (int j=0; j<anzKreisLMitP; j++)
				{
				kreisMitP = kreisLMitP.get(j);
				kreisMitP.idP1 = this.holeObjektIndex(kreisMitP.zP1);
				kreisMitP.idP2 = this.holeObjektIndex(kreisMitP.zP2);
				}
			
			// The remaining kinds are numbered in this fixed order and store no references; moving
			// a loop shifts every later id.
			Kreisscheibe ks;
			Vector<Kreisscheibe> kreisscheibenL = this.kreisscheibenListe;
			int anzKreisscheibenl = kreisscheibenL.size();
			for (int i=0; i<anzKreisscheibenl; i++)
				{
				ks = kreisscheibenL.get(i);
				ks.id = id;
				
				id++;
				}
			
			Ellipse3d ell;
			Vector<Ellipse3d> ellipsenL = this.ellipsenListe;
			int anzEllipsenL = ellipsenL.size();
			for (int i=0; i<anzEllipsenL; i++)
				{
				ell = ellipsenL.get(i);
				ell.id = id;
				id++;
				}
			
			F3dTyp fFl1;
			Vector<F3dTyp> fFl = this.fListe;
			int anzfFl = fFl.size();
			for (int i=0; i<anzfFl; i++)
				{
				fFl1 = fFl.get(i);
				fFl1.id = id;
				
				id++;
				}
			
			F3dParTyp ffp3d;
			Vector<F3dParTyp> ffp = this.fParListe;
			int anzffp = ffp.size();
			for (int i=0; i<anzffp; i++)
				{
				ffp3d = ffp.get(i);
				ffp3d.id = id;
				
				id++;
				}
			
			Zylinder zyl;
			Vector<Zylinder> zyll = this.zylinderListe;
			int anzZyll = zyll.size();
			for (int i=0; i<anzZyll; i++)
				{
				zyl = zyll.get(i);
				zyl.id = id;
				id++;
				}
			
			Kegel kegel0;
			Vector<Kegel> kegell = this.kegelListe;
			int anzKegell = kegell.size();
			for (int i=0; i<anzKegell; i++)
				{
				kegel0 = kegell.get(i);
				kegel0.id = id;
				id++;
				}
			
			int sizeTorus = torusListe.size();
			for(int ih=0; ih<sizeTorus; ih++)
				{
				torusListe.get(ih).id = id;
				id++;
				}
			
			int sizePyr = pyramidenListe.size();
			for(int ih=0; ih<sizePyr; ih++)
				{
				pyramidenListe.get(ih).id = id;
				id++;
				}
			
			int sizeQuader = quaderListe.size();
			for(int ih=0; ih<sizeQuader; ih++)
				{
				quaderListe.get(ih).id  = id;
				id++;
				}
			
			int sizePr = prismenListe.size();
			for(int ih=0; ih<sizePr; ih++)
				{
				prismenListe.get(ih).id = id;
				id++;
				}
			
			int sizeH3d = hyperbelListe.size();
			for(int ih=0; ih<sizeH3d; ih++)
				{
				hyperbelListe.get(ih).id = id;
				id++;
				}
			
			int sizeP3d = parabelListe.size();
			for(int ih=0; ih<sizeP3d; ih++)
				{
				parabelListe.get(ih).id = id;
				id++;
				}
			
			int sizePOLY3d = polygonListe.size();
			for(int ih=0; ih<sizePOLY3d; ih++)
				{
				polygonListe.get(ih).id = id;
				id++;
				}
			
			int sizeRB3d = ratBezierListe.size();
			for(int ih=0; ih<sizeRB3d; ih++)
				{
				ratBezierListe.get(ih).id = id;
				id++;
				}
			
			int sizeBS3d = bSplineListe.size();
			for(int ih=0; ih<sizeBS3d; ih++)
				{
				bSplineListe.get(ih).id = id;
				id++;
				}
			
			int sizeT3d = text3dListe.size();
			for(int ih=0; ih<sizeT3d; ih++)
				{
				text3dListe.get(ih).id = id;
				id++;
				}
			
			// Winkel mit Verweisen auf Scheitel, Punkte, Ebene, Gerade und Vektoren
			Winkel3d wi3d;
			// Angles are numbered after points, planes, lines and vectors, so every reference
			// resolved here sees current ids. The two vectors also receive the angle's id in
			// idzWinkel.
			int anzWinkelL = this.winkelListe.size();
			for(int ih3d=0; ih3d<anzWinkelL; ih3d++)
				{
				wi3d = this.winkelListe.get(ih3d);
				wi3d.id = id;
				wi3d.idS = this.holeObjektIndex(wi3d.zS);
				wi3d.idP1 = this.holeObjektIndex(wi3d.zP1);
				wi3d.idP2 = this.holeObjektIndex(wi3d.zP2);
				wi3d.idEbene = this.holeObjektIndex(wi3d.zEbene);
				wi3d.idGerade = this.holeObjektIndex(wi3d.zGerade);
				wi3d.idZVektor1 = this.holeObjektIndex(wi3d.zVektor1);
				if (wi3d.zVektor1 != null)
					wi3d.zVektor1.idzWinkel = wi3d.id;
				if (wi3d.zVektor2 != null)
					wi3d.zVektor2.idzWinkel = wi3d.id;
				wi3d.idZVektor2 = this.holeObjektIndex(wi3d.zVektor2);
				id++;
				} // Über alle Winkel
			
			int sizetet = tetraederListe.size();
			for(int ih=0; ih<sizetet; ih++)
				{
				tetraederListe.get(ih).id = id;
				id++;
				}
			
			// Animationen
			AnimationRecord aRs;
			// Animation, mapping and intersection records get no id of their own; they only store
			// the ids of the objects they refer to. An object whose class holeObjektIndex does not
			// list, such as a VektorProdukt, is stored as -1.
			int anzARs = this.animationsListe.size();
			for (int i=0; i<anzARs; i++)
				{
				aRs = this.animationsListe.get(i);
				aRs.idObj = holeObjektIndex(aRs.zObj);
				aRs.idBezugsObj = holeObjektIndex(aRs.zBezugsObj);
				}

			// Abbildungen
			AbbildungsRecord3d aRb;
			int anzARb = this.abbListe.size();
			for (int i=0; i<anzARb; i++)
				{
				aRb = this.abbListe.get(i);
				aRb.idu = holeObjektIndex(aRb.urbild);
				aRb.idb = holeObjektIndex(aRb.bild);
				// idzAbb resolves to the matrix record, which was numbered at the start of this
				// method.
				aRb.idzAbb = holeObjektIndex(aRb.zAbb);
				}
			
			// Schnittpartner
			SchnittpartnerRecord partnerRecord;
			
			int anzASpR = this.schnittListe.size();
			for (int i=0; i<anzASpR; i++)
				{
				partnerRecord = this.schnittListe.get(i);
				partnerRecord.id1 = holeObjektIndex(partnerRecord.zObj1);
				partnerRecord.id2 = holeObjektIndex(partnerRecord.zObj2);
				}

			} // erzeugeIDs()

	
		/**
		 * Entfernt alle Abbildungsrecords ohne Urbild oder ohne Bild sowie die, deren Bild obj ist.
		 * @param obj
		 */
		public void abbildungsListeSaeubern(Object obj)
			{
			// Walks from the end, so removing at lauf does not shift entries still to be visited.
			// bild is compared by identity, so an equal but distinct object keeps its record.
			// Example: with three records where only the middle one has a null urbild, indices 2,
			// 1 and 0 are visited and only index 1 is removed.
			int lauf = this.abbListe.size()-1;
			
			AbbildungsRecord3d aR;
			while (lauf >= 0)
				{
				aR = this.abbListe.get(lauf);
				if (aR.urbild == null || aR.bild == obj || aR.bild == null)
					this.abbListe.remove(lauf);
				lauf--;
				}
			} // abbildungsListeSaeubern(Object)
	
	/**
	 * The addMat methods append without a duplicate check. erzeugeIDs numbers the records in list
	 * order, and abbildungLoeschen removes them again.
	 */
	public void addMatVRec(VRecord3d vR3d)
		{
		this.matVListe.add(vR3d);
		}
	
	public void addMatDRec(DRecord3d dR3d)
		{
		this.matDListe.add(dR3d);
		} // addMatDRec()
	
	public void addMatZRec(ZSRecord3d zsR3d)
		{
		this.matZListe.add(zsR3d);
		}
	
	public void addMatERec(ESRecord3d esR3d)
		{
		this.matEListe.add(esR3d);
		}
	
	public void addMatPRec(PSRecord3d psR3d)
		{
		this.matPListe.add(psR3d);
		}
	
	public void addMatSRec(SRecord3d s3d)
		{
		this.matSListe.add(s3d);
		}
	
	public void addMatARec(ARecord3d aR3d)
		{
		this.matAListe.add(aR3d);
		}
	
	/**
	 * Sucht in der Liste der Drehungen einen Record mit der Matrix m.
	 * @param m
	 * @return Den gefundenen DRecord3d, sonst null.
	 */
	public DRecord3d holeDrehung(Matrix m)
		{
		// Returns the first record whose matrix KHMath.matrizenGleich accepts; an empty list
		// returns null before the loop.
		int anz = this.matDListe.size();
		if (anz == 0)
			return null;
		
		DRecord3d erg = null;
		
		DRecord3d dRLauf;
		for (int lauf=0; lauf<anz; lauf++)
			{
			dRLauf = this.matDListe.get(lauf);
			if(KHMath.matrizenGleich(dRLauf.mat, m))
				{
				erg = dRLauf;
				break;
				}
			}
		
		return erg;
		} // holeDrehung()
	
	/**
	 * Dispatches on getSimpleName, so null and any class not named in the chain, such as
	 * VektorProdukt, SkalarProdukt or SchnittpartnerRecord, yield -1. The value is the object's
	 * current id field, so it matches this call's numbering only once erzeugeIDs has reached that
	 * object.
	 */
	private int holeObjektIndex(Object obj)
		{
		int erg = -1;
		
		if (obj == null)
			return erg;
		
		String className = obj.getClass().getSimpleName();
		
		if (className.equals("VRecord3d"))
			erg = ((VRecord3d)obj).id;
		else if (className.equals("DRecord3d"))
			erg = ((DRecord3d)obj).id;
		else if (className.equals("ESRecord3d"))
			erg = ((ESRecord3d)obj).id;
		else if (className.equals("PSRecord3d"))
			erg = ((PSRecord3d)obj).id;
		else if (className.equals("ZSRecord3d"))
			erg = ((ZSRecord3d)obj).id;
		else if (className.equals("SRecord3d"))
			erg = ((SRecord3d)obj).id;
		else if (className.equals("ARecord3d"))
			erg = ((ARecord3d)obj).id;
		else if (className.equals("PunktTyp3d"))
			erg = ((PunktTyp3d)obj).id;		
		else if (className.equals("VRTyp3d"))
			erg = ((VRTyp3d)obj).id;
		else if (className.equals("Strecke3d"))
			erg = ((Strecke3d)obj).id;
		else if (className.equals("Gerade3d"))
			erg = ((Gerade3d)obj).id;
		else if (className.equals("Ebene"))
			erg = ((Ebene)obj).id;
		else if (className.equals("Kugel"))
			erg = ((Kugel)obj).id;
		else if (className.equals("KugelPunkt"))
			erg = ((KugelPunkt)obj).id;
		else if (className.equals("Kreis3d"))
			erg = ((Kreis3d)obj).id;
		else if (className.equals("Kreisscheibe"))
			erg = ((Kreisscheibe)obj).id;
		else if (className.equals("VRTyp3d"))
			erg = ((VRTyp3d)obj).id;
		else if (className.equals("Ellipse3d"))
			erg = ((Ellipse3d)obj).id;
		else if (className.equals("F3dTyp"))
			erg = ((F3dTyp)obj).id;
		else if (className.equals("F3dParTyp"))
			erg = ((F3dParTyp)obj).id;
		else if (className.equals("Zylinder"))
			erg = ((Zylinder)obj).id;
		else if (className.equals("Kegel"))
			erg = ((Kegel)obj).id;
		else if (className.equals("Torus"))
			erg = ((Torus)obj).id;
		else if (className.equals("Text3d"))
			erg = ((Text3d)obj).id;
		else if (className.equals("Pyramide"))
			erg = ((Pyramide)obj).id;
		else if (className.equals("Tetraeder"))
			erg = ((Tetraeder)obj).id;
		else if (className.equals("Quader3d"))
			erg = ((Quader3d)obj).id;
		else if (className.equals("Hyperbel3d"))
			erg = ((Hyperbel3d)obj).id;
		else if (className.equals("Parabel3d"))
			erg = ((Parabel3d)obj).id;
		else if (className.equals("Polygon3d"))
			erg = ((Polygon3d)obj).id;
		else if (className.equals("Prisma"))
			erg = ((Prisma)obj).id;
		else if (className.equals("RationalBezier3d"))
			erg = ((RationalBezier3d)obj).id;
		else if (className.equals("BSpline3d"))
			erg = ((BSpline3d)obj).id;
		else if (className.equals("Winkel3d"))
			erg = ((Winkel3d)obj).id;
		
		return erg;
		} // holeObjektIndex()
	
	/**
	 * 
	 * @param objektTyp
	 * @param aktObjekt
	 * @return Die Liste zum Objekttyp; aktObjekt wird als aktuelles Objekt dieses Typs gesetzt.
	 */
	public Vector holeListeUndBelegeAktObjekt(int objektTyp, Object aktObjekt)
		{
		// The type codes are the ot codes of erstelleAktuelleObjektListe. aktObjekt is cast to the
		// class of the chosen list, so a mismatched object throws ClassCastException, while null
		// just clears the slot. An unknown code returns null and changes no slot. The returned raw
		// Vector is the live list.
		Vector eintr = null;
		
		switch (objektTyp)
			{
			case 52:
				eintr = this.geradenListe;
				this.aktuelleGerade =  (Gerade3d)aktObjekt;
				break;
			case 50:
				eintr = this.punkteListe;
				this.aktuellerPunkt = (PunktTyp3d)aktObjekt;
				break;
			case 51:
				eintr = this.vektorListe;
				this.aktuellerVektor = (VRTyp3d)aktObjekt;
				break;
			case 67:
				eintr = this.streckenListe;
				this.aktuelleStrecke = (Strecke3d)aktObjekt;
				break;
			case 54:
				eintr = this.kugelListe;
				this.aktuelleKugel = (Kugel)aktObjekt;
				break;
			case 53:
				eintr = this.ebenenListe;
				this.aktuelleEbene = (Ebene)aktObjekt;
				break;
			case 55:
				eintr = this.kreisListe;
				this.aktuellerKreis = (Kreis3d)aktObjekt;
				break;
			case 59:
				eintr = this.ellipsenListe;
				this.aktuelleEllipse = (Ellipse3d)aktObjekt;
				break;
			case 48:
				eintr = this.fListe;
				this.aktuelleFkt = (F3dTyp)aktObjekt;
				break;
			case 43:
				eintr = this.fParListe;
				this.aktuelleFktPar = (F3dParTyp)aktObjekt;
				break;
			case 44:
				eintr = this.zylinderListe;
				this.aktuellerZylinder = (Zylinder)aktObjekt;
				break;
			case 47:
				eintr = this.kegelListe;
				this.aktuellerKegel = (Kegel)aktObjekt;
				break;
			case 49:
				eintr = this.torusListe;
				this.aktuellerTorus = (Torus)aktObjekt;
				break;
			case 60:
				eintr = this.text3dListe;
				this.aktuellerText = (Text3d)aktObjekt;
				break;
			case 45:
				eintr = this.pyramidenListe;
				this.aktuellePyramide = (Pyramide)aktObjekt;
				break;
			case 71:
				eintr = this.tetraederListe;
				this.aktuellesTetraeder = (Tetraeder)aktObjekt;
				break;
			case 68:
				eintr = this.prismenListe;
				this.aktuellesPrisma = (Prisma)aktObjekt;
				break;
				
				case 56:
					eintr = this.winkelListe;
					this.aktuellerWinkel = (Winkel3d)aktObjekt;
					break;
			default:
				break;
			} // switch()

		return eintr;
		} // holeListeUndBelegeAktObjekt()
	
	public boolean inGeradenliste(Gerade3d g)
		{	
		boolean erg = false;
		// Compares with KHMath.geradenSindIdentisch rather than equals, so a second Gerade3d
		// object describing the same line counts as present.
		int anz = this.geradenListe.size();
		Gerade3d gLauf;
		for (int lauf=0; lauf<anz; lauf++)
			{
			gLauf = this.geradenListe.get(lauf);
			if (KHMath.geradenSindIdentisch(gLauf, g))
				{
				erg = true;
				break;
				}
			}
		
		return erg;
		} // inGeradenliste()
	
	/** Gibt zurück, ob die Ebene e in der Ebenenliste schon existiert.
	 * 
	 * @param e
	 * @return
	 */
	public boolean inEbenenliste(Ebene e)
		{	
		boolean erg = false;
		// Uses KHMath.ebenenSindIdentisch, so presence is judged by the plane's geometry rather
		// than by object identity.
		int anz = this.ebenenListe.size();
		Ebene eLauf;
		for (int lauf=0; lauf<anz; lauf++)
			{
			eLauf = this.ebenenListe.get(lauf);
			if (KHMath.ebenenSindIdentisch(eLauf, e))
				{
				erg = true;
				break;
				}
			}
		
		return erg;
		} // inEbenenliste()
	
	public boolean inWinkelliste(Winkel3d wiAkt)
		{
		boolean erg = false;
		
		int anz = this.winkelListe.size();
		Winkel3d wLauf;
		for (int i=0; i<anz; i++)
			{
			wLauf = this.winkelListe.get(i);
			// Angles with a null vertex or endpoint are skipped. A match needs zS, zP1 and zP2 to
			// be equal in the same order, so an angle with its two endpoints swapped is not found.
			if (wiAkt.zS != null && wLauf.zS != null 
					&& wiAkt.zP1 != null && wLauf.zP2 != null 
					&& wiAkt.zP2 != null && wLauf.zP2 != null)
				{
				if (wiAkt.zS.equals(wLauf.zS) && wiAkt.zP1.equals(wLauf.zP1)
						&& wiAkt.zP2.equals(wLauf.zP2))
					{
					erg = true;
					break;
					}
				}
			} // i-te Runde
		
		return erg;
		} // inWinkelliste()
	
	/**
	 * 
	 * @param s
	 * @return Winkel3d, wenn in winkelListe ein Winkel diesen Scheitel hat; sonst null.
	 */
	public Winkel3d winkelMitScheitel(PunktTyp3d s)
		{
		Winkel3d erg = null;
		
		int anz = this.winkelListe.size();
		Winkel3d wLauf;
		for (int i=0; i<anz; i++)
			{
			wLauf = this.winkelListe.get(i);
			// punkteOK is checked before zS is used. The first angle whose vertex equals s is
			// returned; later angles with the same vertex are not.
			if (wLauf.punkteOK())
				{
				if (wLauf.zS.equals(s))
					{
					erg = wLauf;
					break;
					}
				}
			} // i-te Runde
		
		return erg;
		} // winkelMitScheitel()
	
	public boolean inPunkteliste(Punkt3d p)
		{
		boolean erg = false;
		int anz = this.punkteListe.size();
		PunktTyp3d pLauf;
		for (int lauf=0; lauf<anz; lauf++)
			{
			pLauf = this.punkteListe.get(lauf);
			// Tests each point's p field with KHMath.pLiegtAufP3d, so the argument is a plain
			// Punkt3d and no PunktTyp3d object is needed.
			if (KHMath.pLiegtAufP3d(pLauf.p, p))
				{
				erg = true;
				break;
				}
			}
		
		return erg;
		} // inPunkteliste()
	
	/**
	 * @return the abbListe
	 */
	public Vector<AbbildungsRecord3d> getAbbListe()
		{
		// The getters hand out the live Vectors. Callers that add or remove through them bypass
		// add and leave both change flags as they were.
		return this.abbListe;
		}
	
	/**
	 * @return the animationsListe
	 */
	public Vector<AnimationRecord> getAnimationListe()
		{
		return this.animationsListe;
		}
	
	/** Gibt den Animationsrecord zurück, der das Obj o enthält.
	 * 
	 * @param o
	 * @return
	 */
	public AnimationRecord recordMitObj(Object o)
		{
		AnimationRecord erg = null;
		
		// A null argument returns null at once. Records with a null zObj are skipped, and the
		// first match wins.
		if (o==null)
			return erg;
		
		AnimationRecord arLauf;
		for (int i=0; i<this.animationsListe.size(); i++)
			{
			arLauf = this.animationsListe.get(i);
			if (arLauf.zObj != null)
				{
				if (arLauf.zObj.equals(o))
					{
					erg = arLauf;
					break;
					}
				}
			}
		
		return erg;
		} // recordMitObj()
	
	/**
	 * @return the winkelListe
	 */
	public Vector<Winkel3d> getWinkelListe()
		{
		return winkelListe;
		}
	
	/**
	 * @return the tetraederListe
	 */
	public Vector<Tetraeder> getTetraederListe()
		{
		return tetraederListe;
		}
	
	/**
	 * @return the prismenListe
	 */
	public Vector<Prisma> getPrismenListe()
		{
		return prismenListe;
		}
	
	/**
	 * @return the polygonListe
	 */
	public Vector<Polygon3d> getPolygonListe()
		{
		return polygonListe;
		}
	
	/**
	 * @return the ratBezierListe
	 */
	public Vector<RationalBezier3d> getRatBezierListe()
		{
		return ratBezierListe;
		}
	
	/**
	 * @return the bSplineListe
	 */
	public Vector<BSpline3d> getBSplineListe()
		{
		return bSplineListe;
		}
	
	public Vector<PunktTyp3d> getPunkteListe()
		{
		return this.punkteListe;
		}

	/**
	 * @return the hyperbelListe
	 */
	public Vector<Hyperbel3d> getHyperbelListe()
		{
		return hyperbelListe;
		}

	/**
	 * @return the parabelListe
	 */
	public Vector<Parabel3d> getParabelListe()
		{
		return parabelListe;
		}

	public Vector<Gerade3d> getGeradenListe() 
		{
		return this.geradenListe;
		}

	public Vector<VRTyp3d> getVektorListe() 
		{
		return this.vektorListe;
		}

	public Vector<Strecke3d> getStreckenListe() 
		{
		return this.streckenListe;
		}

	public Vector<Kugel> getKugelListe() 
		{
		return this.kugelListe;
		}
	
	public Vector<Ebene> getEbenenListe()
		{
		return this.ebenenListe;
		}
	
	public Vector<Kreis3d> getKreisListe() 
		{
		return this.kreisListe;
		}
	
	public Vector<Kreisscheibe> getKreisscheibenListe()
		{
		return this.kreisscheibenListe;
		}
	
	public Vector<Ellipse3d> getEllipsenListe()
		{
		return ellipsenListe;
		}

	public Vector<F3dTyp> getFListe()
		{
		return fListe;
		}

	public Vector<F3dParTyp> getFParListe()
		{
		return fParListe;
		}

	public Vector<Zylinder> getZylinderListe()
		{
		return zylinderListe;
		}
	
	public Vector<Kegel> getKegelListe()
		{
		return kegelListe;
		}

	public Vector<Torus> getTorusListe()
		{
		return torusListe;
		}

	/**
	 * @return the pyramidenListe
	 */
	public Vector<Pyramide> getPyramidenListe()
		{
		return pyramidenListe;
		}

	/**
	 * @return the text3dListe
	 */
	public Vector<Text3d> getText3dListe()
		{
		return text3dListe;
		}

	/**
	 * @return the quaderListe
	 */
	public Vector<Quader3d> getQuaderListe()
		{
		return quaderListe;
		}

	/**
	 * @return Die schnittListe
	 */
	public Vector<SchnittpartnerRecord> getSchnittListe()
		{
		return schnittListe;
		}

	/**
	 * @return Die vektorProduktListe
	 */
	public Vector<VektorProdukt> getVektorProduktListe()
		{
		return vektorProduktListe;
		}

	/**
	 * @return Die skalarProduktListe
	 */
	public Vector<SkalarProdukt> getSkalarProduktListe()
		{
		return skalarProduktListe;
		}

	public Vector<VRecord3d> getMatVListe()
		{
		return this.matVListe;
		}
	
	public Vector<DRecord3d> getMatDListe()
		{
		return this.matDListe;
		}
	
	public Vector<ZSRecord3d> getMatZListe()
		{
		return this.matZListe;
		}
	
	public Vector<PSRecord3d> getMatPListe()
		{
		return this.matPListe;
		}
	
	public Vector<ESRecord3d> getMatEListe()
		{
		return this.matEListe;
		}
	
	public Vector<SRecord3d> getMatSListe()
		{
		return this.matSListe;
		}
	
	public Vector<ARecord3d> getMatAListe()
		{
		return matAListe;
		}



	/** Fügt die Inhalte aller Listen von akt3dList an die jeweiligen Listen dieses Objekts an.
	 */
	public void ergaenze(KS3dListen akt3dList)
		{
		// Appends references, so afterwards both containers share the same objects. Ids are not
		// renumbered and the change flags are not touched. Current-object slots, temp paths and
		// the deletion stack are not merged.
		this.punkteListe.addAll(akt3dList.getPunkteListe());
		this.geradenListe.addAll(akt3dList.getGeradenListe());
		this.vektorListe.addAll(akt3dList.getVektorListe());
		this.streckenListe.addAll(akt3dList.getStreckenListe());
		this.kugelListe.addAll(akt3dList.getKugelListe());
		this.ebenenListe.addAll(akt3dList.getEbenenListe());
		this.kreisListe.addAll(akt3dList.getKreisListe());
		this.kreisscheibenListe.addAll(akt3dList.getKreisscheibenListe());
		this.ellipsenListe.addAll(akt3dList.getEllipsenListe());
		this.fListe.addAll(akt3dList.getFListe());
		this.fParListe.addAll(akt3dList.getFParListe());
		this.zylinderListe.addAll(akt3dList.getZylinderListe());
		this.kegelListe.addAll(akt3dList.getKegelListe());
		this.torusListe.addAll(akt3dList.getTorusListe());
		this.text3dListe.addAll(akt3dList.getText3dListe());
		this.pyramidenListe.addAll(akt3dList.getPyramidenListe());
		this.quaderListe.addAll(akt3dList.getQuaderListe());
		this.prismenListe.addAll(akt3dList.getPrismenListe());
		this.hyperbelListe.addAll(akt3dList.getHyperbelListe());
		this.parabelListe.addAll(akt3dList.getParabelListe());
		this.polygonListe.addAll(akt3dList.getPolygonListe());
		this.schnittListe.addAll(akt3dList.getSchnittListe());
		this.vektorProduktListe.addAll(akt3dList.getVektorProduktListe());
		this.skalarProduktListe.addAll(akt3dList.getSkalarProduktListe());
		this.ratBezierListe.addAll(akt3dList.getRatBezierListe());
		this.bSplineListe.addAll(akt3dList.getBSplineListe());
		this.winkelListe.addAll(akt3dList.getWinkelListe());
		this.tetraederListe.addAll(akt3dList.getTetraederListe());
		
		this.abbListe.addAll(akt3dList.getAbbListe());
		
		this.matVListe.addAll(akt3dList.getMatVListe());
		this.matDListe.addAll(akt3dList.getMatDListe());
		this.matEListe.addAll(akt3dList.getMatEListe());
		this.matZListe.addAll(akt3dList.getMatZListe());
		this.matPListe.addAll(akt3dList.getMatPListe());
		this.matSListe.addAll(akt3dList.getMatSListe());
		this.matAListe.addAll(akt3dList.getMatAListe());
		
		this.animationsListe.addAll(akt3dList.getAnimationListe());

		} // ergaenze()

	public void loescheAlleListenOhneNachfrage()
		{
		// Clears every object, record, mapping and animation list. It does not clear
		// alleAktuellenObjekte, the current-object slots, tempListe or loeschListe, which can keep
		// references to the removed objects.
		this.punkteListe.removeAllElements();
		this.geradenListe.removeAllElements();
		this.vektorListe.removeAllElements();
		this.streckenListe.removeAllElements();
		this.kugelListe.removeAllElements();
		this.ebenenListe.removeAllElements();
		this.kreisListe.removeAllElements();
		this.kreisscheibenListe.removeAllElements();
		this.ellipsenListe.removeAllElements();
		this.fListe.removeAllElements();
		this.fParListe.removeAllElements();
		this.zylinderListe.removeAllElements();
		this.kegelListe.removeAllElements();
		this.torusListe.removeAllElements();
		this.text3dListe.removeAllElements();
		this.pyramidenListe.removeAllElements();
		this.quaderListe.removeAllElements();
		this.prismenListe.removeAllElements();
		this.hyperbelListe.removeAllElements();
		this.parabelListe.removeAllElements();
		this.polygonListe.removeAllElements();
		this.ratBezierListe.removeAllElements();
		this.bSplineListe.removeAllElements();
		this.winkelListe.removeAllElements();
		this.tetraederListe.removeAllElements();
		this.schnittListe.removeAllElements();
		this.vektorProduktListe.removeAllElements();
		this.skalarProduktListe.removeAllElements();
		

		this.abbListe.removeAllElements();
		
		this.matVListe.removeAllElements();
		this.matDListe.removeAllElements();
		this.matEListe.removeAllElements();
		this.matZListe.removeAllElements();
		this.matPListe.removeAllElements();
		this.matSListe.removeAllElements();
		this.matAListe.removeAllElements();
		
		this.animationsListe.removeAllElements();

		// Marks both flags even when every list was already empty.
		setListenUndDatenVeraendert(true);
		}
	
	/**
	 * Fügt ein 3D-Objekt anhand seines Klassennamens in die passende Liste ein.
	 * @param k3d
	 * @return Erfolg beim Einfügen des Objekts.
	 */
	public boolean add(Object k3d)
		{
		// A null argument returns false before the flags are touched. Otherwise both flags are set
		// first and restored only in the final else branch, so every accepted object leaves them
		// true.
		if (k3d==null) return false;
		boolean altDaten = this.datenVeraendert;
		boolean altListen = this.listenVeraendert;
		
		this.listenVeraendert = true;
		this.datenVeraendert = true;
		
		// Routing uses the exact simple class name, and there is no duplicate check, so adding the
		// same object twice stores it twice.
		String clAtm = k3d.getClass().getSimpleName();
		if (clAtm.equals("PunktTyp3d"))
			{
			this.punkteListe.add((PunktTyp3d)k3d);
			return true;
			}
		else if (clAtm.equals("Gerade3d"))
			{
			this.geradenListe.add((Gerade3d)k3d);
			return true;
			}
		else if (clAtm.equals("VRTyp3d"))
			{
			this.vektorListe.add((VRTyp3d)k3d);
			return true;
			}
		else if (clAtm.equals("Strecke3d"))
			{
			this.streckenListe.add((Strecke3d)k3d);
			return true;
			}
		else if (clAtm.equals("Kugel"))
			{
			this.kugelListe.add((Kugel)k3d);
			return true;
			}
		else if (clAtm.equals("Ebene"))
			{
			this.ebenenListe.add((Ebene)k3d);
			return true;
			}
		else if (clAtm.equals("Kreis3d"))
			{
			this.kreisListe.add((Kreis3d)k3d);
			return true;
			}
		else if (clAtm.equals("Kreisscheibe"))
			{
			this.kreisscheibenListe.add((Kreisscheibe)k3d);
			return true;
			}
		else if (clAtm.equals("Ellipse3d"))
			{
			this.ellipsenListe.add((Ellipse3d)k3d);
			return true;
			}
		else if (clAtm.equals("F3dTyp"))
			{
			this.fListe.add((F3dTyp)k3d);
			return true;
			}
		else if (clAtm.equals("F3dParTyp"))
			{
			this.fParListe.add((F3dParTyp)k3d);
			return true;
			}
		else if (clAtm.equals("Zylinder"))
			{
			this.zylinderListe.add((Zylinder)k3d);
			return true;
			}
		else if (clAtm.equals("Kegel"))
			{
			this.kegelListe.add((Kegel)k3d);
			return true;
			}
		else if (clAtm.equals("Torus"))
			{
			this.torusListe.add((Torus)k3d);
			return true;
			}
		else if (clAtm.equals("Text3d"))
			{
			this.text3dListe.add((Text3d)k3d);
			return true;
			}
		else if (clAtm.equals("Pyramide"))
			{
			this.pyramidenListe.add((Pyramide)k3d);
			return true;
			}
		else if (clAtm.equals("Tetraeder"))
			{
			this.tetraederListe.add((Tetraeder)k3d);
			return true;
			}
		else if (clAtm.equals("Quader3d"))
			{
			this.quaderListe.add((Quader3d)k3d);
			return true;
			}
		else if (clAtm.equals("Prisma"))
			{
			this.prismenListe.add((Prisma)k3d);
			return true;
			}
		else if (clAtm.equals("Hyperbel3d"))
			{
			this.hyperbelListe.add((Hyperbel3d)k3d);
			return true;
			}
		else if (clAtm.equals("Parabel3d"))
			{
			this.parabelListe.add((Parabel3d)k3d);
			return true;
			}
		else if (clAtm.equals("RationalBezier3d"))
			{
			this.ratBezierListe.add((RationalBezier3d)k3d);
			return true;
			}
		else if (clAtm.equals("BSpline3d"))
			{
			this.bSplineListe.add((BSpline3d)k3d);
			return true;
			}
		else if (clAtm.equals("Polygon3d"))
			{
			this.polygonListe.add((Polygon3d)k3d);
			return true;
			}
		else if (clAtm.equals("Winkel3d"))
			{
			this.winkelListe.add((Winkel3d)k3d);
			return true;
			}
		else if (clAtm.equals("SchnittpartnerRecord"))
			{
			this.schnittListe.add((SchnittpartnerRecord)k3d);
			return true;
			}
		else if (clAtm.equals("VektorProdukt"))
			{
			this.vektorProduktListe.add((VektorProdukt)k3d);
			return true;
			}
		else if (clAtm.equals("SkalarProdukt"))
			{
			this.skalarProduktListe.add((SkalarProdukt)k3d);
			return true;
			}
		else
			{
			// An unrecognised class returns false and leaves both flags as they were before the
			// call. This includes matrix, mapping and animation records, which go into
			// their lists by other means.
			this.datenVeraendert = altDaten;
			this.listenVeraendert = altListen;
			return false;
			}
		} // add()
	

	/**
	 * Berechnet die Ergebnisobjekte (Abstandsstrecken bzw. Schnittobjekte) eines
	 * Schnittpartner-Records neu.
	 */
	void schnittNeuBerechnen(SchnittpartnerRecord sObjR)
		{
		// Recomputes the results of one record in place. Distance records (istSchnitt false) move
		// a connecting Strecke. Intersection records update points, lines, circles, conics,
		// Strecken or polygons in the record's result lists, according to the case code KHMath
		// writes into sTyp. When the expected result object does not exist yet, several branches
		// create a dynamic one and register it both in the record and in this container.
		if (sObjR == null) return;
		
		// A record that has lost a partner is left untouched here; alleSchnittObjekteErneuern
		// drops it afterwards.
		if (sObjR.zObj1 == null || sObjR.zObj2 == null) 
			return;
		else
			{
			// One-element arrays act as out-parameters: KHMath writes the case code into sTyp[0]
			// and a scalar into pF[0].
			int[] sTyp = new int[1];
			double[] pF = new double[1];
			// Fresh scratch objects for each call. Some branches hand k3d over as a new result
			// object, so it must not be shared between calls.
			Punkt3d p3dErg0 = new Punkt3d();
			Punkt3d p3dErg1 = new Punkt3d();
			Punkt3d p3dErg2 = new Punkt3d();
			Punkt3d p3dErg3 = new Punkt3d();
			Kreis3d k3d = new Kreis3d();
			
			// The branches below compare these simple names, so which branch runs depends on which
			// partner sits in zObj1 and which in zObj2.
			String o1Klasse = sObjR.zObj1.getClass().getSimpleName();
			String o2Klasse = sObjR.zObj2.getClass().getSimpleName();
			
			if (!sObjR.istSchnitt)
				{
				// Abstände
				if (o1Klasse.equals("PunktTyp3d") && o2Klasse.equals("PunktTyp3d"))
					{
					// The Strecke is moved only when the record holds exactly one; otherwise the
					// call changes nothing.
					if (sObjR.streckenListe.size() == 1)
						{
						PunktTyp3d p1A = (PunktTyp3d)sObjR.zObj1;
						PunktTyp3d p2A = (PunktTyp3d)sObjR.zObj2;
						sObjR.streckenListe.get(0).p1.p.copy(p1A.p);
						sObjR.streckenListe.get(0).p2.p.copy(p2A.p);
						// updateT3Lage runs after both endpoints are copied, so it works on the
						// new pair.
						sObjR.streckenListe.get(0).updateT3Lage();
						}
					}
				else if (o1Klasse.equals("PunktTyp3d") && o2Klasse.equals("Ebene")
					|| o1Klasse.equals("PunktTyp3d") && o2Klasse.equals("Ebene"))
					{
					PunktTyp3d pA;
					Ebene eA;
					
					if (o1Klasse.equals("PunktTyp3d"))
						{
						pA = (PunktTyp3d)sObjR.zObj1;
						eA = (Ebene)sObjR.zObj2;
						}
					else
						{
						pA = (PunktTyp3d)sObjR.zObj2;
						eA = (Ebene)sObjR.zObj1;
						}
	
					// KHMath.abstandPE writes the second endpoint into p3dErg0. The record's
					// Strecke gets the point's p field as p1 and that computed point as p2.
					KHMath.abstandPE(pA.p, eA, p3dErg0);
					if (sObjR.streckenListe.size() == 1)
						{
						sObjR.streckenListe.get(0).p1.p.copy(pA.p);
						sObjR.streckenListe.get(0).p2.p.copy(p3dErg0);
						sObjR.streckenListe.get(0).updateT3Lage();
						}
	
					} // PunktTyp3d - Ebene-Abstand
	
				else if (o1Klasse.equals("PunktTyp3d") && o2Klasse.equals("Gerade3d")
						|| o1Klasse.equals("PunktTyp3d") && o2Klasse.equals("Gerade3d"))
					{
					PunktTyp3d pA;
					Gerade3d g1A;
					
					if (o1Klasse.equals("PunktTyp3d"))
						{
						pA = (PunktTyp3d)sObjR.zObj1;
						g1A = (Gerade3d) sObjR.zObj2;
						}
					else
						{
						pA = (PunktTyp3d)sObjR.zObj2;
						g1A = (Gerade3d) sObjR.zObj1;
						}
	
					KHMath.abstandPG(pA.p, g1A, p3dErg0);
					if (sObjR.streckenListe.size() == 1)
						{
						sObjR.streckenListe.get(0).p1.p.copy(pA.p);
						sObjR.streckenListe.get(0).p2.p.copy(p3dErg0);
						sObjR.streckenListe.get(0).updateT3Lage();
						}
	
					} // PunktTyp3d - Gerade3d-Abstand
	
				else if (o1Klasse.equals("PunktTyp3d") && o2Klasse.equals("Strecke3d")
						|| o1Klasse.equals("PunktTyp3d") && o2Klasse.equals("Strecke3d"))
					{
					PunktTyp3d pA;
					Strecke3d s1A;
					
					if (o1Klasse.equals("PunktTyp3d"))
						{
						pA = (PunktTyp3d)sObjR.zObj1;
						s1A = (Strecke3d) sObjR.zObj2;
						}
					else
						{
						pA = (PunktTyp3d)sObjR.zObj2;
						s1A = (Strecke3d) sObjR.zObj1;
						}
	
					KHMath.abstandPStrecke(pA.p, s1A, p3dErg0);
					if (sObjR.streckenListe.size() == 1)
						{
						sObjR.streckenListe.get(0).p1.p.copy(pA.p);
						sObjR.streckenListe.get(0).p2.p.copy(p3dErg0);
						sObjR.streckenListe.get(0).updateT3Lage();
						}
	
					} // PunktTyp3d - Strecke3d-Abstand
	
				else if (o1Klasse.equals("PunktTyp3d") && o2Klasse.equals("Kreis3d")
						|| o1Klasse.equals("PunktTyp3d") && o2Klasse.equals("Kreis3d"))
					{
					PunktTyp3d pA;
					Kreis3d k1A;
					
					if (o1Klasse.equals("PunktTyp3d"))
						{
						pA = (PunktTyp3d)sObjR.zObj1;
						k1A = (Kreis3d) sObjR.zObj2;
						}
					else
						{
						pA = (PunktTyp3d)sObjR.zObj2;
						k1A = (Kreis3d) sObjR.zObj1;
						}
	
					KHMath.abstandPKreis(pA.p, k1A, p3dErg0);
					if (sObjR.streckenListe.size() == 1)
						{
						sObjR.streckenListe.get(0).p1.p.copy(pA.p);
						sObjR.streckenListe.get(0).p2.p.copy(p3dErg0);
						sObjR.streckenListe.get(0).updateT3Lage();
						}
	
					} // PunktTyp3d - Kreis3d-Abstand
	
				else if (o1Klasse.equals("PunktTyp3d") && o2Klasse.equals("Kreisscheibe")
						|| o1Klasse.equals("PunktTyp3d") && o2Klasse.equals("Kreisscheibe"))
					{
					PunktTyp3d pA;
					Kreisscheibe ks1A;
					
					if (o1Klasse.equals("PunktTyp3d"))
						{
						pA = (PunktTyp3d)sObjR.zObj1;
						ks1A = (Kreisscheibe) sObjR.zObj2;
						}
					else
						{
				 		pA = (PunktTyp3d)sObjR.zObj2;
						ks1A = (Kreisscheibe) sObjR.zObj1;
						}
	
					KHMath.abstandPKreisscheibe(pA.p, ks1A, p3dErg0, pF);
					if (sObjR.streckenListe.size() == 1)
						{
						sObjR.streckenListe.get(0).p1.p.copy(pA.p);
						sObjR.streckenListe.get(0).p2.p.copy(p3dErg0);
						sObjR.streckenListe.get(0).updateT3Lage();
						}
	
					} // PunktTyp3d - Kreisscheibe-Abstand
	
				else if (o1Klasse.equals("PunktTyp3d") && o2Klasse.equals("Ellipse3d")
						|| o1Klasse.equals("PunktTyp3d") && o2Klasse.equals("Ellipse3d"))
					{
					PunktTyp3d pA;
					Ellipse3d ell1A;
					
					if (o1Klasse.equals("PunktTyp3d"))
						{
						pA = (PunktTyp3d)sObjR.zObj1;
						ell1A = (Ellipse3d) sObjR.zObj2;
						}
					else
						{
				 		pA = (PunktTyp3d)sObjR.zObj2;
						ell1A = (Ellipse3d) sObjR.zObj1;
						}
	
					KHMath.abstandPEllipse(pA.p, ell1A, p3dErg0, pF);
					if (sObjR.streckenListe.size() == 1)
						{
						sObjR.streckenListe.get(0).p1.p.copy(pA.p);
						sObjR.streckenListe.get(0).p2.p.copy(p3dErg0);
						sObjR.streckenListe.get(0).updateT3Lage();
						}
	
					} // PunktTyp3d - Ellipse3d-Abstand
	
				else if (o1Klasse.equals("PunktTyp3d") && o2Klasse.equals("Kugel")
						|| o1Klasse.equals("PunktTyp3d") && o2Klasse.equals("Kugel"))
					{
					PunktTyp3d pA;
					Kugel k1;
					
					if (o1Klasse.equals("PunktTyp3d"))
						{
						pA = (PunktTyp3d)sObjR.zObj1;
						k1 = (Kugel) sObjR.zObj2;
						}
					else
						{
				 		pA = (PunktTyp3d)sObjR.zObj2;
						k1 = (Kugel) sObjR.zObj1;
						}
	
					KHMath.abstandPK(pA.p, k1, p3dErg0);
					if (sObjR.streckenListe.size() == 1)
						{
						sObjR.streckenListe.get(0).p1.p.copy(pA.p);
						sObjR.streckenListe.get(0).p2.p.copy(p3dErg0);
						sObjR.streckenListe.get(0).updateT3Lage();
						}
	
					} // PunktTyp3d - Kugel-Abstand	
	
				else if (o1Klasse.equals("PunktTyp3d") && o2Klasse.equals("Zylinder")
						|| o1Klasse.equals("PunktTyp3d") && o2Klasse.equals("Zylinder"))
					{
					PunktTyp3d pA;
					Zylinder z1;
					
					if (o1Klasse.equals("PunktTyp3d"))
						{
						pA = (PunktTyp3d)sObjR.zObj1;
						z1 = (Zylinder) sObjR.zObj2;
						}
					else
						{
				 		pA = (PunktTyp3d)sObjR.zObj2;
						z1 = (Zylinder) sObjR.zObj1;
						}
	
					KHMath.abstandPZylinder(pA.p, z1, p3dErg0, pF);
					if (sObjR.streckenListe.size() == 1)
						{
						sObjR.streckenListe.get(0).p1.p.copy(pA.p);
						sObjR.streckenListe.get(0).p2.p.copy(p3dErg0);
						sObjR.streckenListe.get(0).updateT3Lage();
						}
	
					} // PunktTyp3d - Zylinder-Abstand
	
				else if (o1Klasse.equals("PunktTyp3d") && o2Klasse.equals("Kegel")
						|| o1Klasse.equals("PunktTyp3d") && o2Klasse.equals("Kegel"))
					{
					PunktTyp3d pA;
					Kegel k1;
					
					if (o1Klasse.equals("PunktTyp3d"))
						{
						pA = (PunktTyp3d)sObjR.zObj1;
						k1 = (Kegel) sObjR.zObj2;
						}
					else
						{
				 		pA = (PunktTyp3d)sObjR.zObj2;
						k1 = (Kegel) sObjR.zObj1;
						}
	
					KHMath.abstandPKegel(pA.p, k1, p3dErg0, pF);
					if (sObjR.streckenListe.size() == 1)
						{
						sObjR.streckenListe.get(0).p1.p.copy(pA.p);
						sObjR.streckenListe.get(0).p2.p.copy(p3dErg0);
						sObjR.streckenListe.get(0).updateT3Lage();
						}
	
					} // PunktTyp3d - Kegel-Abstand
	
				else if (o1Klasse.equals("PunktTyp3d") && o2Klasse.equals("Torus")
						|| o1Klasse.equals("PunktTyp3d") && o2Klasse.equals("Torus"))
					{
					PunktTyp3d pA;
					Torus t1;
					
					if (o1Klasse.equals("PunktTyp3d"))
						{
						pA = (PunktTyp3d)sObjR.zObj1;
						t1 = (Torus) sObjR.zObj2;
						}
					else
						{
				 		pA = (PunktTyp3d)sObjR.zObj2;
						t1 = (Torus) sObjR.zObj1;
						}
	
					KHMath.abstandPTorus(pA.p, t1, p3dErg0, pF);
					if (sObjR.streckenListe.size() == 1)
						{
						sObjR.streckenListe.get(0).p1.p.copy(pA.p);
						sObjR.streckenListe.get(0).p2.p.copy(p3dErg0);
						sObjR.streckenListe.get(0).updateT3Lage();
						}
	
					} // PunktTyp3d - Torus-Abstand
	
				else if (o1Klasse.equals("PunktTyp3d") && o2Klasse.equals("Prisma")
						|| o1Klasse.equals("PunktTyp3d") && o2Klasse.equals("Prisma"))
					{
					PunktTyp3d pA;
					Prisma p1;
					
					if (o1Klasse.equals("PunktTyp3d"))
						{
						pA = (PunktTyp3d)sObjR.zObj1;
						p1 = (Prisma) sObjR.zObj2;
						}
					else
						{
				 		pA = (PunktTyp3d)sObjR.zObj2;
						p1 = (Prisma) sObjR.zObj1;
						}
	
					KHMath.abstandPPrisma(pA.p, p1, p3dErg0, pF);
					if (sObjR.streckenListe.size() == 1)
						{
						sObjR.streckenListe.get(0).p1.p.copy(pA.p);
						sObjR.streckenListe.get(0).p2.p.copy(p3dErg0);
						sObjR.streckenListe.get(0).updateT3Lage();
						}
	
					} // PunktTyp3d - Prisma-Abstand
	
				else if (o1Klasse.equals("PunktTyp3d") && o2Klasse.equals("Pyramide")
						|| o1Klasse.equals("PunktTyp3d") && o2Klasse.equals("Pyramide"))
					{
					PunktTyp3d pA;
					Pyramide py1;
					
					if (o1Klasse.equals("PunktTyp3d"))
						{
						pA = (PunktTyp3d)sObjR.zObj1;
						py1 = (Pyramide) sObjR.zObj2;
						}
					else
						{
				 		pA = (PunktTyp3d)sObjR.zObj2;
						py1 = (Pyramide) sObjR.zObj1;
						}
	
					KHMath.abstandPPyramide(pA.p, py1, p3dErg0, pF);
					if (sObjR.streckenListe.size() == 1)
						{
						sObjR.streckenListe.get(0).p1.p.copy(pA.p);
						sObjR.streckenListe.get(0).p2.p.copy(p3dErg0);
						sObjR.streckenListe.get(0).updateT3Lage();
						}
	
					} // PunktTyp3d - Pyramide-Abstand
	
				else if (o1Klasse.equals("PunktTyp3d") && o2Klasse.equals("Tetraeder")
						|| o1Klasse.equals("PunktTyp3d") && o2Klasse.equals("Tetraeder"))
					{
					PunktTyp3d pA;
					Tetraeder t1;
					
					if (o1Klasse.equals("PunktTyp3d"))
						{
						pA = (PunktTyp3d)sObjR.zObj1;
						t1 = (Tetraeder) sObjR.zObj2;
						}
					else
						{
				 		pA = (PunktTyp3d)sObjR.zObj2;
						t1 = (Tetraeder) sObjR.zObj1;
						}
	
					KHMath.abstandPTetraeder(pA.p, t1, p3dErg0, pF);
					if (sObjR.streckenListe.size() == 1)
						{
						sObjR.streckenListe.get(0).p1.p.copy(pA.p);
						sObjR.streckenListe.get(0).p2.p.copy(p3dErg0);
						sObjR.streckenListe.get(0).updateT3Lage();
						}
	
					} // PunktTyp3d - Tetraeder-Abstand
	
				else if (o1Klasse.equals("PunktTyp3d") && o2Klasse.equals("Quader3d")
						|| o1Klasse.equals("PunktTyp3d") && o2Klasse.equals("Quader3d"))
					{
					PunktTyp3d pA;
					Quader3d q1;
					
					if (o1Klasse.equals("PunktTyp3d"))
						{
						pA = (PunktTyp3d)sObjR.zObj1;
						q1 = (Quader3d) sObjR.zObj2;
						}
					else
						{
				 		pA = (PunktTyp3d)sObjR.zObj2;
						q1 = (Quader3d) sObjR.zObj1;
						}
	
					KHMath.abstandPQuader(pA.p, q1, p3dErg0, pF);
					if (sObjR.streckenListe.size() == 1)
						{
						sObjR.streckenListe.get(0).p1.p.copy(pA.p);
						sObjR.streckenListe.get(0).p2.p.copy(p3dErg0);
						sObjR.streckenListe.get(0).updateT3Lage();
						}
	
					} // PunktTyp3d - Quader3d-Abstand
	
				else if (o1Klasse.equals("Gerade3d") && o2Klasse.equals("Gerade3d"))
					{
					Gerade3d g1A = (Gerade3d)sObjR.zObj1;
					Gerade3d g2A = (Gerade3d)sObjR.zObj2;
					// sTyp selects the display: 1 hides the Strecke, 2 shows it between p3dErg0
					// and p3dErg1, and 3 shows it with both ends at p3dErg0 and without
					// updateT3Lage. Any other code leaves it as it was.
					KHMath.abstandGG(g1A, g2A, KHMath.getQuad(), p3dErg0, p3dErg1, sTyp);
	
					if (sObjR.streckenListe.size() == 1)
						{
						switch (sTyp[0])
							{
							case 1:
								sObjR.streckenListe.get(0).visible = false;
								break;
							case 2:
								sObjR.streckenListe.get(0).visible = true;
								sObjR.streckenListe.get(0).p1.p.copy(p3dErg0);
								sObjR.streckenListe.get(0).p2.p.copy(p3dErg1);
								sObjR.streckenListe.get(0).updateT3Lage();
								break;
							case 3:
								sObjR.streckenListe.get(0).visible = true;
								sObjR.streckenListe.get(0).p1.p.copy(p3dErg0);
								sObjR.streckenListe.get(0).p2.p.copy(p3dErg0);
								break;
							} // switch(sTyp)
						}
	
					} // Abstand GG
	
				else if (o1Klasse.equals("Kugel") && o2Klasse.equals("Kugel"))
					{		
					Kugel k1A = (Kugel)sObjR.zObj1;
					Kugel k2A = (Kugel)sObjR.zObj2;
					// Results are applied only when schnittKK returns false. Then sTyp 2 shows the
					// Strecke between the two computed points, and every other code hides it.
					// Index 0 is read without a size check, so the record needs at least one
					// Strecke here.
					boolean err = KHMath.schnittKK(k1A, k2A, pF, p3dErg0, p3dErg1, k3d, sTyp);
					if (!err)
						{
						if (sTyp[0] == 2)
							{
							sObjR.streckenListe.get(0).visible = true;
							sObjR.streckenListe.get(0).p1.p.copy(p3dErg0);
							sObjR.streckenListe.get(0).p2.p.copy(p3dErg1);
							sObjR.streckenListe.get(0).updateT3Lage();
							}
						else
							{
							sObjR.streckenListe.get(0).visible = false;
							}
						}
	
					} // Kugel/Kugel
	
				else if (o1Klasse.equals("Ebene") && o2Klasse.equals("Kugel") 
						|| o2Klasse.equals("Ebene")	&& o1Klasse.equals("Kugel"))
					{
					Kugel k1;
					Ebene e2;
	
					if (o1Klasse.equals("Ebene"))
						{
						k1 = (Kugel)sObjR.zObj2;
						e2 = (Ebene)sObjR.zObj1;
						}
					else
						{
						k1 = (Kugel)sObjR.zObj1;
						e2 = (Ebene)sObjR.zObj2;
						}
	
					// The cases are inverted compared with Kugel/Kugel: only sTyp 0 shows the
					// Strecke, and any other code hides it.
					KHMath.schnittKE(k1, e2, pF, p3dErg0, p3dErg1, k3d, sTyp);
					if (sObjR.streckenListe.size()  == 1)
						{
						if (sTyp[0] != 0)
							{
							sObjR.streckenListe.get(0).visible = false;
							}
						else
							{
							sObjR.streckenListe.get(0).visible = true;
							sObjR.streckenListe.get(0).p1.p.copy(p3dErg0);
							sObjR.streckenListe.get(0).p2.p.copy(p3dErg1);
							sObjR.streckenListe.get(0).updateT3Lage();
							}
						}
					} // Ebene/Kugel

				else if (o1Klasse.equals("Gerade3d") && o2Klasse.equals("Kugel")
						|| o2Klasse.equals("Gerade3d") && o1Klasse.equals("Kugel")) 
					{
					Kugel k1;
					Gerade3d g2d;
	
					// The Kugel is taken from whichever slot holds it, so both partner orders are
					// accepted.
					if (o1Klasse.equals("Kugel"))
						{
						k1 = (Kugel)sObjR.zObj1;
						g2d = (Gerade3d)sObjR.zObj2;
						}
					else
						{
						k1 = (Kugel)sObjR.zObj2;
						g2d = (Gerade3d)sObjR.zObj1;
						}
	
					KHMath.schnittKG(k1, g2d, pF, p3dErg0, p3dErg1, sTyp, p3dErg2, p3dErg3);
	
					if (sObjR.streckenListe.size() == 1)
						{
						// 0 shows the Strecke between the two points, 1 collapses it to p3dErg0,
						// and 2 hides it.
						switch (sTyp[0])
							{
							case 0:
								sObjR.streckenListe.get(0).visible = true;
								sObjR.streckenListe.get(0).p1.p.copy(p3dErg0);
								sObjR.streckenListe.get(0).p2.p.copy(p3dErg1);
								sObjR.streckenListe.get(0).updateT3Lage();
								break;
							case 1:
								sObjR.streckenListe.get(0).visible = true;
								sObjR.streckenListe.get(0).p1.p.copy(p3dErg0);
								sObjR.streckenListe.get(0).p2.p.copy(p3dErg0);
								break;
							case 2:
								sObjR.streckenListe.get(0).visible = false;
								break;
							} // switch(sTyp)
						}
	
					} // Gerade/Kugel
				}
			else // Schnitte
				{
				// In the intersection branches, mixed pairs are accepted in either order, and each
				// branch first sorts the partners by class name.
				if (o1Klasse.equals("Gerade3d") && o2Klasse.equals("Ebene") 
						|| o1Klasse.equals("Ebene") && o2Klasse.equals("Gerade3d"))
					{
					Gerade3d g1;
					Ebene e1;
					if (o1Klasse.equals("Gerade3d"))
						{
						g1 = (Gerade3d)sObjR.zObj1;
						e1 = (Ebene)sObjR.zObj2;
						}
					else
						{
						g1 = (Gerade3d)sObjR.zObj2;
						e1 = (Ebene)sObjR.zObj1;
						}
	
					// Only the first point of the record is used: sTyp 0 shows it at p3dErg2,
					// while 1 and 2 hide it.
					KHMath.schnittGEbene(g1, e1, p3dErg2, sTyp);
	
					if (sObjR.pListe.size() > 0)
						{
						switch (sTyp[0])
							{
							case 0:
								sObjR.pListe.get(0).visible = true;
								sObjR.pListe.get(0).p.copy(p3dErg2);
								break;
							case 1:
								sObjR.pListe.get(0).visible = false;
								break;
							case 2:
								sObjR.pListe.get(0).visible = false;
								break;
							} // switch(sTyp)
						}
	
					} // Gerade/Ebene
	
				else if (o1Klasse.equals("Gerade3d") && o2Klasse.equals("Kugel") 
						|| o2Klasse.equals("Gerade3d") && o1Klasse.equals("Kugel"))
					{
					Gerade3d g1;
					Kugel k1;
					if (o1Klasse.equals("Gerade3d"))
						{
						g1 = (Gerade3d)sObjR.zObj1;
						k1 = (Kugel)sObjR.zObj2;
						}
					else
						{
						g1 = (Gerade3d)sObjR.zObj2;
						k1 = (Kugel)sObjR.zObj1;
						}
	
					KHMath.schnittKG(k1, g1, pF, p3dErg0, p3dErg1, sTyp, p3dErg2, p3dErg3);
	
					// Exactly two result points are required. The code equals the number of points
					// shown: 0 hides both, 1 shows the first at p3dErg2, and 2 shows both at
					// p3dErg2 and p3dErg3.
					if (sObjR.pListe.size() == 2)
						{
						switch (sTyp[0])
							{
							case 0:
								sObjR.pListe.get(0).visible = false;
								sObjR.pListe.get(1).visible = false;
								break;
							case 1:
								sObjR.pListe.get(0).visible = true;
								sObjR.pListe.get(1).visible = false;
								sObjR.pListe.get(0).p.copy(p3dErg2);
								break;
							case 2:
								sObjR.pListe.get(0).visible = true;
								sObjR.pListe.get(1).visible = true;
								sObjR.pListe.get(0).p.copy(p3dErg2);
								sObjR.pListe.get(1).p.copy(p3dErg3);
								break;
							} // switch(sTyp)
						}
	
					} // Gerade/Kugel
	
				else if (o1Klasse.equals("Kreis3d") && o2Klasse.equals("Kugel") 
						|| o2Klasse.equals("Kreis3d") && o1Klasse.equals("Kugel"))
					{
					Kreis3d k1;
					Kugel k2;
					if (o1Klasse.equals("Kreis3d"))
						{
						k1 = (Kreis3d)sObjR.zObj1;
						k2 = (Kugel)sObjR.zObj2;
						}
					else
						{
						k1 = (Kreis3d)sObjR.zObj2;
						k2 = (Kugel)sObjR.zObj1;
						}
	
					// Same point scheme as Gerade/Kugel, except that codes 3 and 4 also hide both
					// points.
					KHMath.schnittKC(k2, k1, pF, p3dErg0, p3dErg1, sTyp, p3dErg2, p3dErg3);
	
					if (sObjR.pListe.size() == 2)
						{
						switch (sTyp[0])
							{
							case 0:
								sObjR.pListe.get(0).visible = false;
								sObjR.pListe.get(1).visible = false;
								break;
							case 1:
								sObjR.pListe.get(0).visible = true;
								sObjR.pListe.get(1).visible = false;
								sObjR.pListe.get(0).p.copy(p3dErg2);
								break;
							case 2:
								sObjR.pListe.get(0).visible = true;
								sObjR.pListe.get(1).visible = true;
								sObjR.pListe.get(0).p.copy(p3dErg2);
								sObjR.pListe.get(1).p.copy(p3dErg3);
								break;
							case 3:
							case 4:
								sObjR.pListe.get(0).visible = false;
								sObjR.pListe.get(1).visible = false;
								break;
							} // switch(sTyp)
						}
	
					} // Kreis3d/Kugel
	
				else if (o1Klasse.equals("Gerade3d") && o2Klasse.equals("Gerade3d"))
					{
					Gerade3d g1 = (Gerade3d)sObjR.zObj1;
					Gerade3d g2 = (Gerade3d)sObjR.zObj2;									
					KHMath.abstandGG(g1, g2, KHMath.getQuad(), p3dErg0, p3dErg1, sTyp);
	
					// Reuses the distance routine: only code 3, where the distance branch draws a
					// zero-length Strecke, yields a visible intersection point at p3dErg0.
					if (sObjR.pListe.size() > 0)
						{
						switch (sTyp[0])
							{
							case 1:
								sObjR.pListe.get(0).visible = false;
								break;
							case 2:
								sObjR.pListe.get(0).visible = false;
								break;
							case 3:
								sObjR.pListe.get(0).visible = true;
								sObjR.pListe.get(0).p.copy(p3dErg0);
								break;
							} // switch(sTyp)
						}
	
					} // Gerade/Gerade
	
				else if (o1Klasse.equals("Gerade3d") && o2Klasse.equals("Kreis3d")
						|| o2Klasse.equals("Gerade3d") && o1Klasse.equals("Kreis3d"))
					{				
					Gerade3d g1d;
					Kreis3d k1;
	
					if (o1Klasse.equals("Gerade3d"))
						{
						g1d = (Gerade3d)sObjR.zObj1;
						k1 = (Kreis3d)sObjR.zObj2;
						}
					else
						{
						g1d = (Gerade3d)sObjR.zObj2;
						k1 = (Kreis3d)sObjR.zObj1;
						}
	
					KHMath.schnittGC(g1d, k1, p3dErg2, p3dErg3, sTyp);
	
					// Codes 0 to 2 also touch index 1, so this branch expects two result points in
					// the record.
					if (sObjR.pListe.size() > 0)
						{
						switch (sTyp[0])
							{
							case 0:
								sObjR.pListe.get(0).visible = false;
								sObjR.pListe.get(1).visible = false;
								break;
							case 1:
								sObjR.pListe.get(0).visible = true;
								sObjR.pListe.get(1).visible = false;
								sObjR.pListe.get(0).p.copy(p3dErg2);
								break;
							case 2:
								sObjR.pListe.get(0).visible = true;
								sObjR.pListe.get(1).visible = true;
								sObjR.pListe.get(0).p.copy(p3dErg2);
								sObjR.pListe.get(1).p.copy(p3dErg3);
								break;
							} // switch(sTyp)
						}
	
					} // Gerade/Kreis3d
	
				else if (o1Klasse.equals("Gerade3d") && o2Klasse.equals("Zylinder")
						|| o2Klasse.equals("Gerade3d") && o1Klasse.equals("Zylinder"))
					{				
					Gerade3d g1;
					Zylinder z1;
	
					if (o1Klasse.equals("Gerade3d"))
						{
						g1 = (Gerade3d)sObjR.zObj1;
						z1 = (Zylinder)sObjR.zObj2;
						}
					else
						{
						g1 = (Gerade3d)sObjR.zObj2;
						z1 = (Zylinder)sObjR.zObj1;
						}
	
					// Codes 0 to 2 give up to two points and hide the Strecke. Code 3 hides the
					// points and shows a Strecke from p3dErg0 to p3dErg1. Nothing changes unless
					// the record has exactly two points.
					KHMath.schnittGZylinder(g1, z1, sTyp, p3dErg0, p3dErg1);
	
					boolean pAnz = (sObjR.pListe.size() == 2);
					boolean sAnz = (sObjR.streckenListe.size() == 1);
	
					if (pAnz)
						{
						switch (sTyp[0])
							{
							case 0:
								sObjR.pListe.get(0).visible = false;
								sObjR.pListe.get(1).visible = false;
								if (sAnz)
									sObjR.streckenListe.get(0).visible = false;
								break;
							case 1:
								sObjR.pListe.get(0).visible = true;
								sObjR.pListe.get(0).p.copy(p3dErg0);
								sObjR.pListe.get(1).visible  = false;
								if (sAnz)
									sObjR.streckenListe.get(0).visible = false;
								break;
							case 2:
								sObjR.pListe.get(0).visible = true;
								sObjR.pListe.get(0).p.copy(p3dErg0);
								sObjR.pListe.get(1).visible = true;
								sObjR.pListe.get(1).p.copy(p3dErg1);
								if (sAnz)
									sObjR.streckenListe.get(0).visible = false;
								break;
							case 3:
								sObjR.pListe.get(0).visible = false;
								sObjR.pListe.get(1).visible = false;
								if (sAnz)
									{
									sObjR.streckenListe.get(0).visible = true;
									sObjR.streckenListe.get(0).p1.p.copy(p3dErg0);
									sObjR.streckenListe.get(0).p2.p.copy(p3dErg1);
									}
								else // neue dynamische Strecke
									{
									// The first time code 3 occurs with no Strecke in the record,
									// a dynamic one is created and registered through add, which
									// also sets both flags. On the next call sAnz is true, and
									// that same Strecke is moved instead.
									Strecke3d sAtm0 = new Strecke3d();
									sAtm0.dynamisch = true;
									sAtm0.farbe = 65280;
									sAtm0.p1.p.copy(p3dErg0);
									sAtm0.p2.p.copy(p3dErg1);
									sObjR.streckenListe.add(sAtm0);
									add(sAtm0); 
									}
								break;
							} // switch(sTyp)
						}
	
					} // Gerade/Zylinder
				else if (o1Klasse.equals("Gerade3d") && o2Klasse.equals("Kegel")
						|| o2Klasse.equals("Gerade3d") && o1Klasse.equals("Kegel"))
					{
					Gerade3d g1;
					Kegel k1;
	
					if (o1Klasse.equals("Gerade3d"))
						{
						g1 = (Gerade3d)sObjR.zObj1;
						k1 = (Kegel)sObjR.zObj2;
						}
					else
						{
						g1 = (Gerade3d)sObjR.zObj2;
						k1 = (Kegel)sObjR.zObj1;
						}
	
					KHMath.schnittGKegel(g1, k1, sTyp, p3dErg0, p3dErg1);
	
					boolean pAnz = (sObjR.pListe.size() == 2);
					boolean sAnz = (sObjR.streckenListe.size() == 1);
	
					if (pAnz)
						{
						switch (sTyp[0])
							{
							case 0:
								sObjR.pListe.get(0).visible = false;
								sObjR.pListe.get(1).visible = false;
								if (sAnz)
									sObjR.streckenListe.get(0).visible = false;
								break;
							case 1:
								sObjR.pListe.get(0).visible = true;
								sObjR.pListe.get(1).visible = false;
								sObjR.pListe.get(0).p.copy(p3dErg0);
								// Unlike the Zylinder branch, the points here call updateT3 after
								// receiving their new coordinates.
								sObjR.pListe.get(0).updateT3();
								if (sAnz)
									sObjR.streckenListe.get(0).visible = false;
								break;
							case 2:
								sObjR.pListe.get(0).visible = true;
								sObjR.pListe.get(1).visible = true;
								sObjR.pListe.get(0).p.copy(p3dErg0);
								sObjR.pListe.get(0).updateT3();
								sObjR.pListe.get(1).p.copy(p3dErg1);
								sObjR.pListe.get(1).updateT3();
								if (sAnz)
									sObjR.streckenListe.get(0).visible = false;
								break;
							case 3:
								sObjR.pListe.get(0).visible = false;
								sObjR.pListe.get(1).visible = false;
								if (sAnz)
									{
									sObjR.streckenListe.get(0).p1.p.copy(p3dErg0);
									sObjR.streckenListe.get(0).p2.p.copy(p3dErg1);
									sObjR.streckenListe.get(0).visible = true;
									}
								else // neue dynamische Strecke
									{
									Strecke3d sAtm0 = new Strecke3d();
									sAtm0.dynamisch = true;
									sAtm0.farbe = 65280;
									// resetProjektion is called on the new endpoints before their
									// coordinates are set.
									sAtm0.p1.resetProjektion();
									sAtm0.p2.resetProjektion();
									sAtm0.p1.p.copy(p3dErg0);
									sAtm0.p2.p.copy(p3dErg1);
									sAtm0.breite = 2;
									sObjR.streckenListe.add(sAtm0);
									add(sAtm0); 
									}
								break;
							} // switch(sTyp)
						}
					} // Gerade/Kegel
	
				else if (o1Klasse.equals("Gerade3d") && o2Klasse.equals("Pyramide")
						|| o2Klasse.equals("Gerade3d") && o1Klasse.equals("Pyramide"))
					{
					Gerade3d g1;
					Pyramide py1;
	
					if (o1Klasse.equals("Gerade3d"))
						{
						g1 = (Gerade3d)sObjR.zObj1;
						py1 = (Pyramide)sObjR.zObj2;
						}
					else
						{
						g1 = (Gerade3d)sObjR.zObj2;
						py1 = (Pyramide)sObjR.zObj1;
						}
	
					// Same result scheme as the Zylinder branch: points for codes 1 and 2, a
					// Strecke for code 3.
					KHMath.schnittGPyramide(g1, py1, sTyp, p3dErg0, p3dErg1);
	
					boolean pAnz = (sObjR.pListe.size() == 2);
					boolean sAnz = (sObjR.streckenListe.size() == 1);
	
					if (pAnz)
						{
						switch (sTyp[0])
							{
							case 0:
								sObjR.pListe.get(0).visible = false;
								sObjR.pListe.get(1).visible = false;
								if (sAnz)
									sObjR.streckenListe.get(0).visible = false;
								break;
							case 1:
								sObjR.pListe.get(0).visible = true;
								sObjR.pListe.get(1).visible = false;
								if (sAnz)
									sObjR.streckenListe.get(0).visible = false;
								sObjR.pListe.get(0).p.copy(p3dErg0);
								break;
							case 2:
								sObjR.pListe.get(0).visible = true;
								sObjR.pListe.get(1).visible = true;
								if (sAnz)
									sObjR.streckenListe.get(0).visible = false;
								sObjR.pListe.get(0).p.copy(p3dErg0);
								sObjR.pListe.get(1).p.copy(p3dErg1);
								break;
							case 3:
								sObjR.pListe.get(0).visible = false;
								sObjR.pListe.get(1).visible = false;
	
								if (sAnz)
									{
									sObjR.streckenListe.get(0).visible = true;
									sObjR.streckenListe.get(0).p1.p.copy(p3dErg0);
									sObjR.streckenListe.get(0).p2.p.copy(p3dErg1);
									}
								else
									{
									Strecke3d sAtm0 = new Strecke3d();
									sAtm0.dynamisch = true;
									sAtm0.farbe = 65280;
									sAtm0.p1.p.copy(p3dErg0);
									sAtm0.p2.p.copy(p3dErg1);
									sObjR.streckenListe.add(sAtm0);
									// Here the new Strecke goes straight into streckenListe rather
									// than through add, so the change flags stay as they were; the
									// Tetraeder and Quader branches do the same.
									getStreckenListe().add(sAtm0); 
									}
								break;
							} // switch(sTyp)
						}
					} // Gerade/Pyramide
	
				else if(o1Klasse.equals("Gerade3d") && o2Klasse.equals("Tetraeder")
						|| o2Klasse.equals("Gerade3d") && o1Klasse.equals("Tetraeder")) 
					{
					Gerade3d g1;
					Tetraeder t;
	
					if (o1Klasse.equals("Gerade3d"))
						{
						g1 = (Gerade3d)sObjR.zObj1;
						t = (Tetraeder)sObjR.zObj2;
						}
					else
						{
						g1 = (Gerade3d)sObjR.zObj2;
						t = (Tetraeder)sObjR.zObj1;
						}
	
					KHMath.schnittGTetraeder(g1, t, sTyp, p3dErg0, p3dErg1);
	
					boolean pAnz = (sObjR.pListe.size() == 2);
					boolean sAnz = (sObjR.streckenListe.size() == 1);
	
					if (pAnz)
						{
						switch (sTyp[0])
							{
							case 0:
								sObjR.pListe.get(0).visible = false;
								sObjR.pListe.get(1).visible = false;
								if (sAnz)
									sObjR.streckenListe.get(0).visible = false;
								break;
							case 1:
								sObjR.pListe.get(0).visible = true;
								sObjR.pListe.get(1).visible = false;
								if (sAnz)
									sObjR.streckenListe.get(0).visible = false;
								sObjR.pListe.get(0).p.copy(p3dErg0);
								break;
							case 2:
								sObjR.pListe.get(0).visible = true;
								sObjR.pListe.get(1).visible = true;
								if (sAnz)
									sObjR.streckenListe.get(0).visible = false;
								sObjR.pListe.get(0).p.copy(p3dErg0);
								sObjR.pListe.get(1).p.copy(p3dErg1);
								break;
							case 3:
								sObjR.pListe.get(0).visible = false;
								sObjR.pListe.get(1).visible = false;
	
								if (sAnz)
									{
									sObjR.streckenListe.get(0).visible = true;
									sObjR.streckenListe.get(0).p1.p.copy(p3dErg0);
									sObjR.streckenListe.get(0).p2.p.copy(p3dErg1);
									}
								else
									{
									Strecke3d sAtm0 = new Strecke3d();
									sAtm0.dynamisch = true;
									sAtm0.farbe = 65280;
									sAtm0.p1.p.copy(p3dErg0);
									sAtm0.p2.p.copy(p3dErg1);
									sObjR.streckenListe.add(sAtm0);
									getStreckenListe().add(sAtm0); 
									}
								break;
							} // switch(sTyp)
						}
	
					} // Gerade/Tetraeder
	
				else if (o1Klasse.equals("Gerade3d") && o2Klasse.equals("Ellipse3d") 
						|| o2Klasse.equals("Gerade3d") && o1Klasse.equals("Ellipse3d"))
					{
					Gerade3d g1;
					Ellipse3d e1;
	
					if (o1Klasse.equals("Gerade3d"))
						{
						g1 = (Gerade3d)sObjR.zObj1;
						e1 = (Ellipse3d)sObjR.zObj2;
						}
					else
						{
						g1 = (Gerade3d)sObjR.zObj2;
						e1 = (Ellipse3d)sObjR.zObj1;
						}
	
					KHMath.schnittGEllipse3d(g1, e1, sTyp, p3dErg0, p3dErg1);
	
					// Ellipse results use only the two points; this branch has no Strecke case.
					if (sObjR.pListe.size() == 2)
						{
						switch (sTyp[0])
							{
							case 0:
								sObjR.pListe.get(0).visible = false;
								sObjR.pListe.get(1).visible = false;
								break;
							case 1:
								sObjR.pListe.get(0).visible = true;
								sObjR.pListe.get(1).visible = false;
								sObjR.pListe.get(0).p.copy(p3dErg0);
								break;
							case 2:
								sObjR.pListe.get(0).visible = true;
								sObjR.pListe.get(1).visible = true;
								sObjR.pListe.get(0).p.copy(p3dErg0);
								sObjR.pListe.get(1).p.copy(p3dErg1);
								break;
							} // switch(sTyp)
						}
	
					} // Gerade/Ellipse3d
	
				else if (o1Klasse.equals("Gerade3d") && o2Klasse.equals("Quader3d") 
						|| o2Klasse.equals("Gerade3d") && o1Klasse.equals("Quader3d"))
					{
					Gerade3d g1;
					Quader3d q1;
	
					if (o1Klasse.equals("Gerade3d"))
						{
						g1 = (Gerade3d)sObjR.zObj1;
						q1 = (Quader3d)sObjR.zObj2;
						}
					else
						{
						g1 = (Gerade3d)sObjR.zObj2;
						q1 = (Quader3d)sObjR.zObj1;
						}
	
					KHMath.schnittGQuader3d(g1, q1, sTyp, p3dErg0, p3dErg1);
	
					boolean pAnz = (sObjR.pListe.size() == 2);
					boolean sAnz = (sObjR.streckenListe.size() == 1);
	
					if (pAnz)
						{
						switch (sTyp[0])
							{
							case 0:
								sObjR.pListe.get(0).visible = false;
								sObjR.pListe.get(1).visible = false;
								if (sAnz)
									sObjR.streckenListe.get(0).visible = false;
								break;
							case 1:
								sObjR.pListe.get(0).visible = true;
								sObjR.pListe.get(1).visible = false;
								if (sAnz)
									sObjR.streckenListe.get(0).visible = false;
								sObjR.pListe.get(0).p.copy(p3dErg0);
								break;
							case 2:
								sObjR.pListe.get(0).visible = true;
								sObjR.pListe.get(1).visible = true;
								if (sAnz)
									sObjR.streckenListe.get(0).visible = false;
								sObjR.pListe.get(0).p.copy(p3dErg0);
								sObjR.pListe.get(1).p.copy(p3dErg1);
								break;
							case 3:
								sObjR.pListe.get(0).visible = false;
								sObjR.pListe.get(1).visible = false;
	
								if (sAnz)
									{
									sObjR.streckenListe.get(0).visible = true;
									sObjR.streckenListe.get(0).p1.p.copy(p3dErg0);
									sObjR.streckenListe.get(0).p2.p.copy(p3dErg1);
									}
								else
									{
									Strecke3d sAtm0 = new Strecke3d();
									sAtm0.dynamisch = true;
									sAtm0.farbe = 65280;
									sAtm0.p1.p.copy(p3dErg0);
									sAtm0.p2.p.copy(p3dErg1);
									sObjR.streckenListe.add(sAtm0);
									getStreckenListe().add(sAtm0); 
									}
								break;
							} // switch(sTyp)
						}
	
					} // Gerade/Quader3d
	
				else if (o1Klasse.equals("Ebene") && o2Klasse.equals("Ebene")) 
					{
					Ebene e1A = (Ebene)sObjR.zObj1;
					Ebene e2A = (Ebene)sObjR.zObj2;
					Gerade3d gAtm = new Gerade3d();
					gAtm.dynamisch = true;
					gAtm.f = 65280;
					double[] lambdaEbene = new double[1];
					double[] winkel = new double[1];
					// schnittEE returns the case directly. Only case 2 yields a line, whose a and
					// r are copied into the existing result line; cases 0 and 1 hide it. With no
					// line in the record, case 2 registers gAtm itself through add, and any other
					// case creates nothing.
					int fall = KHMath.schnittEE(e1A, e2A, gAtm, lambdaEbene, winkel);
	
					if (sObjR.gListe.size() == 1)
						{
						switch (fall)
							{
							case 0:
								sObjR.gListe.get(0).visible = false;
								break;
							case 1:
								sObjR.gListe.get(0).visible = false;
								break;
							case 2:
								sObjR.gListe.get(0).a.copy(gAtm.a);
								sObjR.gListe.get(0).r.copy(gAtm.r);
								sObjR.gListe.get(0).updateT3();
								sObjR.gListe.get(0).visible = true;
								break; 
							} // switch()
						}
					else
						{
						// noch keine Schnittgerade vorhanden: neue dynamische Gerade
						switch (fall)
							{
							case 2:
								gAtm.visible = true;
								sObjR.gListe.add(gAtm);
								add(gAtm);
								break;
							} // switch()
						}
	
					} // Ebene/Ebene
	
				else if (o1Klasse.equals("Ebene") && o2Klasse.equals("Kugel") 
						|| o2Klasse.equals("Ebene")	&& o1Klasse.equals("Kugel"))
					{
					Ebene e1;
					Kugel k1;
	
					if (o1Klasse.equals("Ebene"))
						{
						e1 = (Ebene)sObjR.zObj1;
						k1 = (Kugel)sObjR.zObj2;
						}
	
					else
						{
						e1 = (Ebene)sObjR.zObj2;
						k1 = (Kugel)sObjR.zObj1;
						}
	
					// Needs exactly one point and one circle in the record. Code 1 shows the
					// point, code 2 hides it and copies m, n and r of k3d into the circle, and
					// code 0 hides both.
					boolean pAnz = (sObjR.pListe.size() == 1);
					boolean kAnz = (sObjR.kreisListe.size() == 1);
	
					KHMath.schnittKE(k1, e1, pF, p3dErg0, p3dErg1, k3d, sTyp);
	
					if (pAnz && kAnz)
						{
						switch (sTyp[0])
							{
							case 0:
								sObjR.pListe.get(0).visible = false;
								sObjR.kreisListe.get(0).visible = false;
								break;
							case 1:
								sObjR.pListe.get(0).visible = true;
								sObjR.kreisListe.get(0).visible = false;
								sObjR.pListe.get(0).p.copy(p3dErg0);
								break;
							case 2:
								sObjR.pListe.get(0).visible = false;
								sObjR.kreisListe.get(0).visible = true;
								sObjR.pListe.get(0).p.copy(p3dErg0);
								sObjR.kreisListe.get(0).m.copy(k3d.m);
								sObjR.kreisListe.get(0).n.copy(k3d.n);
								sObjR.kreisListe.get(0).r = k3d.r;
								break;
							} // switch(sTyp)
						}
	
					} // Ebene/Kugel
	
				else if (o1Klasse.equals("Ebene") && o2Klasse.equals("Ellipse3d") 
						|| o2Klasse.equals("Ebene") && o1Klasse.equals("Ellipse3d"))
					{
					Ebene e1;
					Ellipse3d ell1;
	
					if (o1Klasse.equals("Ebene"))
						{
						e1 = (Ebene)sObjR.zObj1;
						ell1 = (Ellipse3d)sObjR.zObj2;
						}
					else
						{
						e1 = (Ebene)sObjR.zObj2;
						ell1 = (Ellipse3d)sObjR.zObj1;
						}
	
					boolean pAnz = (sObjR.pListe.size() == 2);
	
					// The output goes to p3dErg2 and p3dErg3, which are read back into the two
					// result points.
					KHMath.schnittEEllipse3d(e1, ell1, sTyp, p3dErg2, p3dErg3);
	
					if (pAnz)
						{
						switch (sTyp[0])
							{
							case 0:
								sObjR.pListe.get(0).visible = false;
								sObjR.pListe.get(1).visible = false;
								break;
							case 1:
								sObjR.pListe.get(0).visible = true;
								sObjR.pListe.get(1).visible = false;
								sObjR.pListe.get(0).p.copy(p3dErg2);
								break;
							case 2:
								sObjR.pListe.get(0).visible = true;
								sObjR.pListe.get(1).visible = true;
								sObjR.pListe.get(0).p.copy(p3dErg2);
								sObjR.pListe.get(1).p.copy(p3dErg3);
								break;
							} // switch(sTyp)
						}
	
					} // Ebene/Ellipse3d
	
				else if (o1Klasse.equals("Ebene") && o2Klasse.equals("Kreis3d") 
						|| o2Klasse.equals("Ebene") && o1Klasse.equals("Kreis3d"))
					{				
					Ebene e1;
					Kreis3d k1;
	
					if (o1Klasse.equals("Ebene"))
						{
						e1 = (Ebene)sObjR.zObj1;
						k1 = (Kreis3d)sObjR.zObj2;
						}
					else
						{
						e1 = (Ebene)sObjR.zObj2;
						k1 = (Kreis3d)sObjR.zObj1;
						}
	
					KHMath.schnittEC(e1, k1, p3dErg0, p3dErg1, sTyp);
	
					// No size check comes before this switch, so the record must already hold two
					// points.
					switch (sTyp[0])
						{
						case 0:
							sObjR.pListe.get(0).visible = false;
							sObjR.pListe.get(1).visible = false;
							break;
						case 1:
							sObjR.pListe.get(0).visible = true;
							sObjR.pListe.get(1).visible = false;
							sObjR.pListe.get(0).p.copy(p3dErg0);
							break;
						case 2:
							sObjR.pListe.get(0).visible = true;
							sObjR.pListe.get(1).visible = true;
							sObjR.pListe.get(0).p.copy(p3dErg0);
							sObjR.pListe.get(1).p.copy(p3dErg1);
							break;
						} // Sichtbarkeit der Punkte
	
					} // Ebene/Kreis3d
	
				else if (o1Klasse.equals("Ebene") && o2Klasse.equals("Pyramide") 
						|| o2Klasse.equals("Ebene") && o1Klasse.equals("Pyramide"))
					{
					Ebene e1;
					Pyramide py1;
					
					if (o1Klasse.equals("Ebene"))
						{
						e1 = (Ebene)sObjR.zObj1;
						py1 = (Pyramide)sObjR.zObj2;
						}
					else
						{
						e1 = (Ebene)sObjR.zObj2;
						py1 = (Pyramide)sObjR.zObj1;
						}
	
					Vector<Punkt3d> p3dV = new Vector<Punkt3d>();
	
					boolean pYAnz = (sObjR.polyListe.size() == 1);
	
					// KHMath.schnittEPyramide fills p3dV. An empty Vector hides an existing
					// polygon; otherwise the polygon's point list is replaced as a whole.
					KHMath.schnittEPyramide(e1, py1, p3dV);
	
					if (p3dV.size() == 0)
						{
						if (pYAnz)
							sObjR.polyListe.get(0).visible = false;
						}
					else
						{
						if (pYAnz)
							{
							// vorhandenes Polygon übernimmt die neuen Punkte
							sObjR.polyListe.get(0).pListe.removeAllElements();
							sObjR.polyListe.get(0).pListe.addAll(p3dV);
							sObjR.polyListe.get(0).visible = true;
							}
						else // noch kein Polygon vorhanden; ein neues erzeugen
							{
							Polygon3d polyAtm = new Polygon3d(); 
							polyAtm.fuellFarbe = 65280;
							polyAtm.rahmenFarbe = 65280;
							polyAtm.dynamisch = true;
							polyAtm.visible = true;
							polyAtm.breite = 2;
							polyAtm.pListe.addAll(p3dV);
							sObjR.polyListe.add(polyAtm);
							// The new polygon is registered through add, which routes Polygon3d to
							// polygonListe and sets both flags.
							add(polyAtm);
							}
						}
	
					} // Ebene/Pyramide
	
				else if (o1Klasse.equals("Ebene") && o2Klasse.equals("Quader3d") 
						|| o2Klasse.equals("Ebene") && o1Klasse.equals("Quader3d"))
					{
					Ebene e1;
					Quader3d q1;
					
					if (o1Klasse.equals("Ebene"))
						{
						e1 = (Ebene)sObjR.zObj1;
						q1 = (Quader3d)sObjR.zObj2;
						}
					else
						{
						e1 = (Ebene)sObjR.zObj2;
						q1 = (Quader3d)sObjR.zObj1;
						}
	
					Vector<Punkt3d> p3dV = new Vector<Punkt3d>();
	
					boolean pYAnz = (sObjR.polyListe.size() == 1);
	
					// Same handling as the Pyramide branch, with the points from
					// KHMath.schnittEQuader3d.
					KHMath.schnittEQuader3d(e1, q1, p3dV);
	
					if (p3dV.size() == 0)
						{
						if (pYAnz)
							sObjR.polyListe.get(0).visible = false;
						}
					else
						{
						if (pYAnz)
							{
							// vorhandenes Polygon übernimmt die neuen Punkte
							sObjR.polyListe.get(0).pListe.removeAllElements();
							sObjR.polyListe.get(0).pListe.addAll(p3dV);
							sObjR.polyListe.get(0).visible = true;
							}
						else // noch kein Polygon vorhanden; ein neues erzeugen
							{
							Polygon3d polyAtm = new Polygon3d(); 
							polyAtm.fuellFarbe = 65280;
							polyAtm.rahmenFarbe = 65280;
							polyAtm.dynamisch = true;
							polyAtm.visible = true;
							polyAtm.breite = 2;
							polyAtm.pListe.addAll(p3dV);
							sObjR.polyListe.add(polyAtm);
							add(polyAtm);
							}
						}
	
					} // Ebene/Quader3d
	
				else if (o1Klasse.equals("Ebene") && o2Klasse.equals("Kegel") 
						|| o2Klasse.equals("Ebene") && o1Klasse.equals("Kegel"))
					{
					Ebene e1;
					Kegel k0;
	
					if (o1Klasse.equals("Ebene"))
						{
						e1 = (Ebene)sObjR.zObj1;
						k0 = (Kegel)sObjR.zObj2;
						}
					else
						{
						e1 = (Ebene)sObjR.zObj2;
						k0 = (Kegel)sObjR.zObj1;
						}
	
					// Every possible result object is prepared in advance; schnittEKegel fills the
					// one that fits and reports the kind in sTyp. The switch reads 1 as a point, 2
					// as the circle k3d, 3 as an ellipse, 4 as a Parabel, 5 as a Hyperbel, 6 as
					// one Strecke and 7 as two.
					Strecke3d sAtm0 = new Strecke3d();
					Strecke3d sZweiAtm0 = new Strecke3d();
					sAtm0.dynamisch = true;
					sZweiAtm0.dynamisch = true;
	
					sAtm0.p1.resetProjektion();
					sAtm0.p2.resetProjektion();
					sZweiAtm0.p1.resetProjektion();
					sZweiAtm0.p2.resetProjektion();
	
					sAtm0.farbe = 65280;
					sZweiAtm0.farbe = 65280;
	
					Ellipse3d eAtm0 = new Ellipse3d();
					eAtm0.dynamisch = true;
					eAtm0.f = 65280;
	
					Parabel3d pAtm = new Parabel3d();
					pAtm.dynamisch = true;
					pAtm.f = 65280;
	
					Hyperbel3d hAtm = new Hyperbel3d();
					hAtm.dynamisch = true;
					hAtm.f = 65280;
	
					KHMath.schnittEKegel(e1, k0, sTyp, p3dErg2, sAtm0, sZweiAtm0, eAtm0, k3d, pAtm, hAtm);
	
					boolean p3Anz = (sObjR.pListe.size() == 1);
					boolean sAnz = (sObjR.streckenListe.size() == 1);
					boolean s2Anz = (sObjR.streckenListe.size() == 2);
					boolean kAnz = (sObjR.kreisListe.size() == 1);
					boolean eAnz = (sObjR.ellipsenListe.size() == 1);
					boolean pAnz = (sObjR.parabelListe.size() == 1);
					boolean hAnz = (sObjR.hyperbelListe.size() == 1);
	
					// vorerst alle Eintragungen im Record unsichtbar setzen:
					sObjR.setzeAlleUnsichtbar();
	
					// Because setzeAlleUnsichtbar ran first, only the result for the current code
					// becomes visible; results left from an earlier, different case stay hidden in
					// the record.
					switch (sTyp[0])
						{
						case 1:	// Schnitt mit Punktergebnis
							if (p3Anz)
								{
								sObjR.pListe.get(0).p.copy(p3dErg2);
								sObjR.pListe.get(0).visible = true;
								}
							else
								{
								PunktTyp3d pAtm0 = new PunktTyp3d();
	
								pAtm0.p.copy(p3dErg2);
								pAtm0.f = 65280;							
								pAtm0.dynamisch = true;
								sObjR.pListe.add(pAtm0);
								// Case 1 registers the new point through add. Cases 2 to 7 append
								// new objects to the lists directly and leave the change flags
								// alone.
								add(pAtm0);
								}
							break;
						case 2:
							if (kAnz)
								{
								sObjR.kreisListe.get(0).visible = true;
								sObjR.kreisListe.get(0).copy(k3d);
								}
							else
								{
								// k3d was created for this call, so placing that same instance in
								// both lists keeps later copy updates on one shared circle.
								kreisListe.add(k3d);
								sObjR.kreisListe.add(k3d);
								}
							break;
	
						case 3:
							if (eAnz)
								{
								sObjR.ellipsenListe.get(0).visible = true;
								sObjR.ellipsenListe.get(0).copy(eAtm0);
								}
							else
								{
								ellipsenListe.add(eAtm0);
								sObjR.ellipsenListe.add(eAtm0);
								}
							break;
	
						case 4:
							if (pAnz)
								{
								sObjR.parabelListe.get(0).visible = true;
								sObjR.parabelListe.get(0).copy(pAtm);
								}
							else
								{
								parabelListe.add(pAtm);
								sObjR.parabelListe.add(pAtm);
								}
							break;
	
						case 5:
							if (hAnz)
								{
								sObjR.hyperbelListe.get(0).visible = true;
								sObjR.hyperbelListe.get(0).copy(hAtm);
								}
							else
								{
								hyperbelListe.add(hAtm);
								sObjR.hyperbelListe.add(hAtm);
								}
							break;
						case 6:
							// When the record already holds two Strecken, case 6 updates only the
							// first; the second stays hidden from setzeAlleUnsichtbar.
							if (sAnz || s2Anz)
								{
								sObjR.streckenListe.get(0).visible = true;
								sObjR.streckenListe.get(0).copy(sAtm0);
								}
							else
								{
								sObjR.streckenListe.add(sAtm0);
								streckenListe.add(sAtm0);
								} 
							break;
						case 7:
							if (s2Anz)
								{
								sObjR.streckenListe.get(0).visible = true;
								sObjR.streckenListe.get(0).copy(sAtm0);
								sObjR.streckenListe.get(1).visible = true;
								sObjR.streckenListe.get(1).copy(sZweiAtm0);
								}
							else
								{
								// With one Strecke present, it is updated and sZweiAtm0 is added
								// as the second, so the next case 7 finds s2Anz true.
								if (sAnz)
									{
									sObjR.streckenListe.get(0).visible = true;
									sObjR.streckenListe.get(0).copy(sAtm0);
									sObjR.streckenListe.add(sZweiAtm0);
									streckenListe.add(sZweiAtm0);
									}
								else // noch keine Strecke vorhanden: beide neu eintragen
									{		
									sObjR.streckenListe.add(sAtm0);
									streckenListe.add(sAtm0);
									sObjR.streckenListe.add(sZweiAtm0);
									streckenListe.add(sZweiAtm0);
									}
								} 
	
							break;
						}
	
					} // Ebene/Kegel
	
				else if (o1Klasse.equals("Ebene") && o2Klasse.equals("Zylinder") 
						|| o2Klasse.equals("Ebene") && o1Klasse.equals("Zylinder"))
					{
					Ebene e1;
					Zylinder z1;
	
					if (o1Klasse.equals("Ebene"))
						{
						e1 = (Ebene)sObjR.zObj1;
						z1 = (Zylinder)sObjR.zObj2;
						}
					else
						{
						e1 = (Ebene)sObjR.zObj2;
						z1 = (Zylinder)sObjR.zObj1;
						}
	
					// pArray collects the polygon points for code 4; fuerSchnittVorbereiten
					// prepares sAtm for code 5.
					Vector<Punkt3d> pArray = new Vector<Punkt3d>();
					Strecke3d sAtm = new Strecke3d();
					sAtm.fuerSchnittVorbereiten();
					sAtm.farbe = 65280;
					Ellipse3d ell = new Ellipse3d();
					ell.dynamisch = true;
					ell.f = 65280;
	
					KHMath.schnittEZylinder(e1, z1, sTyp, p3dErg2, ell, k3d, sAtm, pArray);
	
					sObjR.setzeAlleUnsichtbar();
	
					boolean p3Anz = (sObjR.pListe.size() == 1);
					boolean sAnz = (sObjR.streckenListe.size() == 1);
					boolean eAnz = (sObjR.ellipsenListe.size() == 1);
					boolean kAnz = (sObjR.kreisListe.size() == 1);
					boolean pYAnz = (sObjR.polyListe.size() == 1);
	
					// Codes are 1 point, 2 circle, 3 ellipse, 4 polygon and 5 Strecke. Unlike the
					// Kegel branch, new objects here are registered through add.
					switch (sTyp[0])
						{
						case 1:
							if (p3Anz)
								{
								sObjR.pListe.get(0).p.copy(p3dErg2);
								sObjR.pListe.get(0).visible = true;
								}
							else
								{
								PunktTyp3d pAtm = new PunktTyp3d();
								pAtm.dynamisch = true;
								pAtm.f = 65280;
								pAtm.p.copy(p3dErg2);
								add(pAtm);
								sObjR.pListe.add(pAtm);
								}
							break;
						case 2:
							if (kAnz)
								{
								sObjR.kreisListe.get(0).copy(k3d);
								sObjR.kreisListe.get(0).visible = true;
								}
							else
								{
								add(k3d);
								sObjR.kreisListe.add(k3d);
								}
							break;
						case 3:
							if (eAnz)
								{
								sObjR.ellipsenListe.get(0).copy(ell);
								sObjR.ellipsenListe.get(0).visible = true;
								}
							else
								{
								add(ell);
								sObjR.ellipsenListe.add(ell);
								}
	
							break;
						case 4:
							if (pYAnz)
								{
								// vorhandenes Polygon übernimmt die neuen Punkte
								sObjR.polyListe.get(0).pListe.removeAllElements();
								sObjR.polyListe.get(0).pListe.addAll(pArray);
								sObjR.polyListe.get(0).visible = true;
								}
							else
								{
								Polygon3d polyAtm = new Polygon3d();
								polyAtm.dynamisch = true;
								polyAtm.fuellFarbe = 65280;
								polyAtm.pListe.addAll(pArray);
								sObjR.polyListe.add(polyAtm);
								add(polyAtm);
								}
	
							break;
						case 5:
							if(sAnz)
								{
								sObjR.streckenListe.get(0).copy(sAtm);
								sObjR.streckenListe.get(0).visible = true;
								}
							else
								{
								sObjR.streckenListe.add(sAtm);
								add(sAtm);
								}
	
							break;
						}
	
					} // Ebene/Zylinder
	
				} // Erstellung von Schnittobjekten
			
			}
		} // schnittNeuBerechnen()

	
	void alleSchnittObjekteErneuern()
		{
		// Marks the data flag, recomputes every record, then drops records that lost a partner.
		// schnittNeuBerechnen appends only to result lists and object lists, never to
		// schnittListe, so this iterator stays valid.
		this.setDatenVeraendert(true);
		ListIterator<SchnittpartnerRecord> sListIt = getSchnittListe().listIterator();
		while(sListIt.hasNext())
			{
			SchnittpartnerRecord sObjR = sListIt.next();
			schnittNeuBerechnen(sObjR);
			} // while(Iterator besitzt noch Elemente)
		
		int sListAnz = this.getSchnittListe().size();
		// Backward index loop, so removing at lauf does not skip the next record.
		for (int lauf=sListAnz-1; lauf>=0; lauf--)
			{
			SchnittpartnerRecord sObjR = this.getSchnittListe().get(lauf);
			if (sObjR.zObj1 == null || sObjR.zObj2 == null)
				{
				this.getSchnittListe().remove(lauf);
				}
			}
		} // alleSchnittObjekteErneuern()
	
	/** Entfernt o aus den Ergebnislisten der Schnittrecords (Records mit danach leerer Liste
	 * werden gelöscht) und löscht alle Ergebnisobjekte der Records, an denen o als Partner beteiligt ist.
	 * @param o Das zu löschende Objekt.
	 * @param oTyp Der Objekttyp von o.
	 */
	public void checkSchnittListen(Object o, int oTyp)
		{
		// Works in two passes. The first walks schnittListe backward, removes o from the result
		// list chosen by oTyp, and drops a record once that list is empty, even if other result
		// lists still hold objects. The second removes all points, vectors, Strecken and lines of
		// each record in which o is a partner, both from the record and from this container.
		boolean geloescht = false;
		int anz;
		int lauf;
		SchnittpartnerRecord sObjR;

		for (lauf=this.schnittListe.size()-1; lauf>=0; lauf--)
			{
			sObjR = this.schnittListe.get(lauf);
			geloescht = false;
			// oTyp uses the same codes as erstelleAktuelleObjektListe, plus 64 for polygons; any
			// other code has no effect in this pass. Because of the break, only the first match in
			// each record is removed.
			switch (oTyp)
				{
				case 50:
					anz = sObjR.pListe.size();
					if (anz > 0)
						{
						PunktTyp3d p = null;
						for (int i=anz-1; i>=0; i--)
							{
							p = sObjR.pListe.get(i);
							if (p.equals(o))
								{
								sObjR.pListe.remove(i);
								if (sObjR.pListe.size() == 0)
									geloescht = true;
								break;
								}
							}
						}
					break;
				case 67:
					anz = sObjR.streckenListe.size();
					if (anz >0)
						{
						Strecke3d s = null;
						for (int i=anz-1; i>=0; i--)
							{
							s = sObjR.streckenListe.get(i);
							if (s.equals(o))
								{
								sObjR.streckenListe.remove(i);
								if (sObjR.streckenListe.size() == 0)
									geloescht = true;
								break;
								}
							}
						}
					break;

				case 55:
					anz = sObjR.kreisListe.size();
					if (anz > 0)
						{
						Kreis3d k3d = null;
						for (int i=anz-1; i>=0; i--)
							{
							k3d = sObjR.kreisListe.get(i);
							if (k3d.equals(o))
								{
								sObjR.kreisListe.remove(i);
								if (sObjR.kreisListe.size() == 0)
									geloescht = true;
								break;
								}
							}
						}
					break;
				case 59:
					anz = sObjR.ellipsenListe.size();
					if (anz > 0)
						{
						Ellipse3d ell = null;
						for (int i=anz-1; i>=0; i--)
							{
							ell = sObjR.ellipsenListe.get(i);
							if (ell.equals(o))
								{
								sObjR.ellipsenListe.remove(i);
								if (sObjR.ellipsenListe.size() == 0)
									geloescht = true;
								break;
								}
							}
						}
					break;
				case 62:
					anz = sObjR.hyperbelListe.size();
					if (anz > 0)
						{
						Hyperbel3d h3d = null;
						for (int i=anz-1; i>=0; i--)
							{
							h3d = sObjR.hyperbelListe.get(i);
							if (h3d.equals(o))
								{
								sObjR.hyperbelListe.remove(i);
								if (sObjR.hyperbelListe.size() == 0)
									geloescht = true;
								break;
								}
							}
						}
					break;
				case 61:
					anz = sObjR.parabelListe.size();
					if (anz > 0)
						{
						Parabel3d p = null;
						for (int i=anz-1; i>=0; i--)
							{
							p = sObjR.parabelListe.get(i);
							if (p.equals(o))
								{
								sObjR.parabelListe.remove(i);
								if(sObjR.parabelListe.size() == 0)
									geloescht = true;
								break;
								}
							}
						}
					break;
				case 64:
					anz = sObjR.polyListe.size();
					if (anz >0)
						{
						Polygon3d poly = null;
						for (int i=anz-1; i>=0; i--)
							{
							poly = sObjR.polyListe.get(i);
							if (poly.equals(o))
								{
								sObjR.polyListe.remove(i);
								if (sObjR.polyListe.size() == 0)
									geloescht = true;
								break;
								}
							}
						}
					break;
				} // switch()

			// Removal by object inside a backward walk, so indices still to be visited are not
			// shifted.
			if (geloescht)
				this.schnittListe.remove(sObjR);
			} // for(von hinten durch alle Schnittlisteneinträge)

		// Ergebnisobjekte der Records löschen, an denen o als Partner beteiligt ist
		ListIterator<SchnittpartnerRecord>sListIt = getSchnittListe().listIterator();
		while(sListIt.hasNext())
			{
			sObjR = sListIt.next();
			// Partners are compared by identity. Circles, ellipses, conics and polygons of such a
			// record are left in place, and the record itself stays in schnittListe.
			if (sObjR.zObj1 == o || sObjR.zObj2 == o)
				{
				anz = sObjR.pListe.size();
				if (anz >0)
					{
					PunktTyp3d p3d = null;
					for (int i=0; i<anz; i++)
						{
						p3d = sObjR.pListe.get(i);
						this.getPunkteListe().remove(p3d);
						}
					sObjR.pListe.removeAllElements();
					}
				anz = sObjR.vListe.size();
				if (anz > 0)
					{
					VRTyp3d v3d = null;
					for (int i=0; i<anz; i++)
						{
						v3d = sObjR.vListe.get(i);
						this.getVektorListe().remove(v3d);
						}
					sObjR.vListe.removeAllElements();
					}
				anz = sObjR.streckenListe.size();
				if (anz > 0)
					{
					Strecke3d s3d = null;
					for (int i=0; i<anz; i++)
						{
						s3d = sObjR.streckenListe.get(i);
						this.getStreckenListe().remove(s3d);
						}
					sObjR.streckenListe.removeAllElements();
					}
				anz = sObjR.gListe.size();
				if (anz > 0)
					{
					Gerade3d g3d = null;
					for (int i=0; i<anz; i++)
						{
						g3d = sObjR.gListe.get(i);
						this.getGeradenListe().remove(g3d);
						}
					sObjR.gListe.removeAllElements();
					}
				}
			} // while()
		} // checkSchnittListen()
	
	
	/**
	 * Löst die Verweise der Objekte auf den Matrix-Record zObj, entfernt die zugehörigen
	 * Abbildungen samt Bildern und streicht zObj aus der Matrixliste des Typs matTyp.
	 * @param zObj
	 * @param matTyp
	 */
	public void abbildungLoeschen(Object zObj, int matTyp)
		{
		// Walks abbListe backward. For each record using zObj it clears the owning object's
		// reference to the matrix record, removes the image chain through checkAbbildungsListe,
		// and then removes the record. Finally zObj is removed from the matrix list chosen by
		// matTyp.
		int anz = this.abbListe.size();
		if (anz > 0)
			{
			AbbildungsRecord3d aR;
			int index;
			for (index=anz-1; index>=0; index--)
				{
				aR = this.abbListe.get(index);
				// zAbb must be non-null in every record scanned, since equals is called on it.
				if (aR.zAbb.equals(zObj))
					{
					// aR.typ selects the cast of zAbb: 510 VRecord3d, 511 DRecord3d, 512
					// ZSRecord3d, 513 ESRecord3d, 514 PSRecord3d, 515 SRecord3d. The same numbers
					// pick the list at the end. Code 516 has no case here, so no back-reference is
					// cleared, but the record is still removed.
					switch (aR.typ)
						{
						case 510:
							VRTyp3d atm = ((VRecord3d)aR.zAbb).zVektor;
							if (atm != null)
								{
								if (atm.zVRecord != null)
									atm.zVRecord = null;
								}
							break;
						case 511:
							Gerade3d atmG = ((DRecord3d)aR.zAbb).zGerade;
							if (atmG != null)
								{
								if (atmG.zDRecord != null)
									atmG.zDRecord = null;
								}
							break;
						case 514:
							PunktTyp3d atmP = ((PSRecord3d)aR.zAbb).zPunkt;
							if (atmP != null)
								{
								if (atmP.zPSRecord != null)
									atmP.zPSRecord = null;
								}
							break;
						case 512:
							PunktTyp3d atmP0 = ((ZSRecord3d)aR.zAbb).zPunkt;
							if (atmP0 != null)
								{
								if (atmP0.zZSRecord != null)
									atmP0.zZSRecord = null;
								}
							break;
						case 513:
							Ebene atmE = ((ESRecord3d)aR.zAbb).zEbene;
							if (atmE != null)
								{
								if (atmE.zESRecord != null)
									atmE.zESRecord = null;
								}						
							break;
						case 515:
							Ebene atmE0 = ((SRecord3d)aR.zAbb).zEbene;
							if (atmE0 != null)
								{
								if (atmE0.zSRecord != null)
									atmE0.zSRecord = null;
								}						
							break;
						}
	
					// checkAbbildungsListe changes only record fields and object lists, never the
					// size of abbListe, so index stays valid for the remove that follows.
					checkAbbildungsListe(aR.bild);
	
					this.abbListe.remove(index);
					}
				}
			}
		
		// Removal uses equals on the list chosen by matTyp; a matTyp that does not fit the
		// record's class leaves zObj where it is.
		switch (matTyp)
			{
			case 510:
				this.matVListe.remove(zObj);
				break;
			case 511:
				this.matDListe.remove(zObj);
				break;
			case 514:
				this.matPListe.remove(zObj);
				break;
			case 512:
				this.matZListe.remove(zObj);
				break;
			case 513:
				this.matEListe.remove(zObj);
				break;
			case 515:
				this.matSListe.remove(zObj);
				break;
			case 516:
				this.matAListe.remove(zObj);
				break;
			} // switch ()
		} // abbildungLoeschen()
	
	/**
	 * Bildet alle Abbildungen mit dem Urbild sObj neu ab und erneuert rekursiv die Bilder der Bilder.
	 */
	private void abbildungenErneuern(Object sObj)
		{
		// For each record whose urbild is sObj itself, bild is recomputed through aR.matrix and
		// then passed as the urbild of a recursive call, so in a chain A to B to C, C is updated
		// right after B. Chains must not lead back to an earlier object, because the recursion
		// keeps no visited set. Classes without a branch below, such as Ellipse3d, are not
		// recomputed.
		if (sObj == null) return;
		int anz = this.abbListe.size();
	
		AbbildungsRecord3d aR;
		// The data flag is set even when no record matches sObj.
		this.setDatenVeraendert(true);
	
		for (int index=0; index<anz; index++)
			{
			aR = this.abbListe.get(index);
	
			// The cast of bild follows the class of urbild, so each record's bild must be of the
			// same class as its urbild.
			if (aR == null || aR.urbild == null) continue;
			String clName = aR.urbild.getClass().getSimpleName();
	
			if(sObj == aR.urbild)
				{
				if (clName.equals("PunktTyp3d"))
					{
					// MatAbb3d receives the matrix with the p field of urbild and bild. Vectors
					// pass both ap and ep and then call KHMath.berechneT3dLageFuerV on the image.
					KHMath.MatAbb3d(aR.matrix, ((PunktTyp3d)aR.urbild).p, ((PunktTyp3d)aR.bild).p);
					abbildungenErneuern(aR.bild);
					}
	
				if (clName.equals("VRTyp3d"))
					{
					KHMath.MatAbb3d(aR.matrix, ((VRTyp3d)aR.urbild).ap, ((VRTyp3d)aR.bild).ap);
					KHMath.MatAbb3d(aR.matrix, ((VRTyp3d)aR.urbild).ep, ((VRTyp3d)aR.bild).ep);
					KHMath.berechneT3dLageFuerV(((VRTyp3d)aR.bild), true);
					abbildungenErneuern(aR.bild);
					}
	
				if (clName.equals("Gerade3d"))
					{
					KHMath.geradeAbbilden((Gerade3d)aR.urbild, aR.matrix,  (Gerade3d)aR.bild);
					abbildungenErneuern(aR.bild);
					}
	
				if (clName.equals("Ebene"))
					{
					KHMath.ebeneAbbilden((Ebene)aR.urbild, aR.matrix,  (Ebene)aR.bild);
					((Ebene)aR.bild).updateT3();
					abbildungenErneuern(aR.bild);
					}
	
				if (clName.equals("Strecke3d"))
					{
					KHMath.streckeAbbilden((Strecke3d)aR.urbild, aR.matrix,  (Strecke3d)aR.bild);
					abbildungenErneuern(aR.bild);
					}
	
				if (clName.equals("Kreis3d"))
					{
					// Circles and the solids pass aR.typ to KHMath, and Kugel passes the whole
					// record. Planes and the solids except circles call updateT3 on the image
					// afterwards.
					KHMath.kreisAbbilden(aR.typ, (Kreis3d)aR.urbild, aR.matrix, (Kreis3d)aR.bild);
					abbildungenErneuern(aR.bild);
					}
	
				if (clName.equals("Kugel"))
					{
					KHMath.kugelAbbilden(aR, (Kugel)aR.urbild, aR.matrix, (Kugel)aR.bild);
					((Kugel)aR.bild).updateT3();
					abbildungenErneuern(aR.bild);
					}
	
				if (clName.equals("Kegel"))
					{
					KHMath.kegelAbbilden(aR.typ, (Kegel)aR.urbild, aR.matrix, (Kegel)aR.bild);
					((Kegel)aR.bild).updateT3();
					abbildungenErneuern(aR.bild);
					}
	
				if (clName.equals("Zylinder"))
					{
					KHMath.zylinderAbbilden(aR.typ, (Zylinder)aR.urbild, aR.matrix, (Zylinder)aR.bild);
					((Zylinder)aR.bild).updateT3();
					abbildungenErneuern(aR.bild);
					}
	
				if (clName.equals("Pyramide"))
					{
					KHMath.pyramideAbbilden(aR.typ, (Pyramide)aR.urbild, aR.matrix, (Pyramide)aR.bild);
					((Pyramide)aR.bild).updateT3();
					abbildungenErneuern(aR.bild);
					}
	
				if (clName.equals("Quader3d"))
					{
					KHMath.quaderAbbilden(aR.typ, (Quader3d)aR.urbild, aR.matrix, (Quader3d)aR.bild);
					((Quader3d)aR.bild).updateT3();
					abbildungenErneuern(aR.bild);
					}
	
				if (clName.equals("Prisma"))
					{
					KHMath.prismaAbbilden(aR.typ, (Prisma)aR.urbild, aR.matrix, (Prisma)aR.bild);
					((Prisma)aR.bild).updateT3();
					abbildungenErneuern(aR.bild);
					}
	
				if (clName.equals("Torus"))
					{
					KHMath.torusAbbilden(aR.typ, (Torus)aR.urbild, aR.matrix, (Torus)aR.bild);
					((Torus)aR.bild).updateT3();
					abbildungenErneuern(aR.bild);
					}
	
				if (clName.equals("Kreisscheibe"))
					{
					KHMath.kreisscheibeAbbilden(aR.typ, (Kreisscheibe)aR.urbild, aR.matrix, (Kreisscheibe)aR.bild);
					((Kreisscheibe)aR.bild).updateT3();
					abbildungenErneuern(aR.bild);
					}
				} // if(sObj ist Urbild dieser Abbildung)
			} // for(alle Abbildungen)
		} // abbildungenErneuern()
	
	
	/**
	 * Erneuert die Bilder aller Abbildungen, ausgehend von den Objekten aller Listen.
	 */
	public void alleAbbildungenErneuern()
		{
		// Starts the recursive update from every object of fourteen lists in a fixed order. Images
		// also sit in these lists, so an image inside a chain is recomputed again when its own
		// turn comes. Lists not walked here, such as ellipses or texts, start no update.
		int anz, lauf;
		
		Vector<PunktTyp3d> pListe = this.getPunkteListe();
		anz = pListe.size();
		for (lauf=0; lauf<anz; lauf++)
			{
			abbildungenErneuern(pListe.get(lauf));
			} 
		
		Vector<VRTyp3d> vListe = this.getVektorListe();
		anz = vListe.size();
		for (lauf=0; lauf<anz; lauf++)
			{
			abbildungenErneuern(vListe.get(lauf));
			} 
		
		Vector<Strecke3d> sListe = this.getStreckenListe();
		anz = sListe.size();
		for (lauf=0; lauf<anz; lauf++)
			{
			abbildungenErneuern(sListe.get(lauf));
			}
		
		Vector<Ebene> eListe = this.getEbenenListe();
		anz = eListe.size();
		for (lauf=0; lauf<anz; lauf++)
			{
			abbildungenErneuern(eListe.get(lauf));
			}
		
		Vector<Kreis3d> kListe = this.getKreisListe();
		anz = kListe.size();
		for (lauf=0; lauf<anz; lauf++)
			{
			abbildungenErneuern(kListe.get(lauf));
			}
		
		Vector<Kreisscheibe> kSListe = this.getKreisscheibenListe();
		anz = kSListe.size();
		for (lauf=0; lauf<anz; lauf++)
			{
			abbildungenErneuern(kSListe.get(lauf));
			}
		
		Vector<Gerade3d> gListe = this.getGeradenListe();
		anz = gListe.size();
		for (lauf=0; lauf<anz; lauf++)
			{
			abbildungenErneuern(gListe.get(lauf));
			}
		
		Vector<Kugel> kuListe = this.getKugelListe();
		anz = kuListe.size();
		for (lauf=0; lauf<anz; lauf++)
			{
			abbildungenErneuern(kuListe.get(lauf));
			}
		
		Vector<Kegel> keListe = this.getKegelListe();
		anz = keListe.size();
		for (lauf=0; lauf<anz; lauf++)
			{
			abbildungenErneuern(keListe.get(lauf));
			}
		
		Vector<Zylinder> zListe = this.getZylinderListe();
		anz = zListe.size();
		for (lauf=0; lauf<anz; lauf++)
			{
			abbildungenErneuern(zListe.get(lauf));
			}
		
		Vector<Pyramide> pYListe = this.getPyramidenListe();
		anz = pYListe.size();
		for (lauf=0; lauf<anz; lauf++)
			{
			abbildungenErneuern(pYListe.get(lauf));
			}
		
		Vector<Quader3d> qListe = this.getQuaderListe();
		anz = qListe.size();
		for (lauf=0; lauf<anz; lauf++)
			{
			abbildungenErneuern(qListe.get(lauf));
			}
		
		Vector<Prisma> prListe = this.getPrismenListe();
		anz = prListe.size();
		for (lauf=0; lauf<anz; lauf++)
			{
			abbildungenErneuern(prListe.get(lauf));
			}
		
		Vector<Torus> toListe = this.getTorusListe();
		anz = toListe.size();
		for (lauf=0; lauf<anz; lauf++)
			{
			abbildungenErneuern(toListe.get(lauf));
			}
		} // alleAbbildungenErneuern()
	
	
	/**
	 * Durchläuft die Abbildungsliste und entfernt Urbilder bzw. Bilder, die o sind, samt den
	 * davon abhängigen Bildern aus den Objektlisten.
	 */
	public void checkAbbildungsListe(Object o)
	{
		// Removes along mapping records recursively. When o is an urbild, the method first
		// descends into the image, then removes image and urbild from their class's list and sets
		// urbild to null. When o is a bild, it removes it, sets bild to null and descends again
		// from that object. Records stay in abbListe until abbildungsListeSaeubern drops them.
		// Example: with records A to B and B to C, a call for A ends with A, B and C gone from
		// their lists and both records holding a null urbild.
		if (o == null) return;
		
		AbbildungsRecord3d aR;
		
		// The ListIterator never adds or removes, and the recursion changes only fields, so the
		// nested iterations over abbListe do not disturb each other.
		for (ListIterator<AbbildungsRecord3d> aListIt = this.abbListe.listIterator(); aListIt.hasNext();)
			{
				aR = aListIt.next();
				
				if (aR.urbild == o)
					{
						checkAbbildungsListe(aR.bild);
						
						// Twelve classes are handled below. An urbild of any other class, such as
						// Kreis3d, is neither removed from a list nor set to null.
						String clKlasse = aR.urbild.getClass().getSimpleName();
		
						// For points, the image is removed when it exists, and the urbild
						// always.
						if (clKlasse.equals("PunktTyp3d"))
						{
						if (aR.bild != null)
							this.punkteListe.remove(aR.bild);
						
						this.punkteListe.remove(aR.urbild);
						
						aR.urbild = null;
						}
						
						if (clKlasse.equals("VRTyp3d"))
						{
						if (aR.bild != null)
							this.vektorListe.remove(aR.bild);
						
						this.vektorListe.remove(aR.urbild);
						aR.urbild = null;
						}
						
						if (clKlasse.equals("Ebene"))
						{
						if (aR.bild != null)
							this.ebenenListe.remove(aR.bild);
						
						this.ebenenListe.remove(aR.urbild);
						aR.urbild = null;
						}
						
						if (clKlasse.equals("Gerade3d"))
						{
						if (aR.bild != null)
							this.geradenListe.remove(aR.bild);
					
						this.geradenListe.remove(aR.urbild);
						aR.urbild = null;
						}
						
						if (clKlasse.equals("Strecke3d"))
						{
						if (aR.bild != null)
							this.streckenListe.remove(aR.bild);
						
						this.streckenListe.remove(aR.urbild);
						
						aR.urbild = null;
						}
						
						if (clKlasse.equals("Kugel"))
						{
						if (aR.bild != null)
							this.kugelListe.remove(aR.bild);
					
						this.kugelListe.remove(aR.urbild);
						
						aR.urbild = null;
						}
						
						if (clKlasse.equals("Kegel"))
						{
						if (aR.bild != null)
							this.kegelListe.remove(aR.bild);
					
						this.kegelListe.remove(aR.urbild);
						
						aR.urbild = null;
						}
						
						if (clKlasse.equals("Pyramide"))
						{
						if (aR.bild != null)
							this.pyramidenListe.remove(aR.bild);
					
						this.pyramidenListe.remove(aR.urbild);
						
						aR.urbild = null;
						}
						
						if (clKlasse.equals("Prisma"))
						{
						if (aR.bild != null)
							this.prismenListe.remove(aR.bild);
					
						this.prismenListe.remove(aR.urbild);
						
						aR.urbild = null;
						}
						
						if (clKlasse.equals("Quader3d"))
						{
						if (aR.bild != null)
							this.quaderListe.remove(aR.bild);
					
						this.quaderListe.remove(aR.urbild);
						
						aR.urbild = null;
						}
						
						if (clKlasse.equals("Zylinder"))
						{
						if (aR.bild != null)
							this.zylinderListe.remove(aR.bild);
					
						this.zylinderListe.remove(aR.urbild);
						
						aR.urbild = null;
						}
						
						if (clKlasse.equals("Torus"))
						{
						if (aR.bild != null)
							this.torusListe.remove(aR.bild);
					
						this.torusListe.remove(aR.urbild);
						
						aR.urbild = null;
						}
						
					} // if(aR.urbild == o)						
					
					if (aR.bild == o)
					{
						// The bild is saved before it is set to null, so the recursive call at the
						// end still receives the removed object.
						Object objTempAtm = aR.bild;

						String clKlasse = aR.bild.getClass().getSimpleName();
		
						if (clKlasse.equals("PunktTyp3d"))
						{
						this.punkteListe.remove(aR.bild);
						aR.bild = null;
						}
						
						if (clKlasse.equals("VRTyp3d"))
						{
						this.vektorListe.remove(aR.bild);
						aR.bild = null;
						}
						
						if (clKlasse.equals("Ebene"))
						{
						this.ebenenListe.remove(aR.bild);
						aR.bild = null;
						}
						
						if (clKlasse.equals("Gerade3d"))
						{
						this.geradenListe.remove(aR.bild);
						aR.bild = null;
						}
						
						if (clKlasse.equals("Strecke3d"))
						{
						this.streckenListe.remove(aR.bild);
						aR.bild = null;
						}
						
						if (clKlasse.equals("Kugel"))
						{
						this.kugelListe.remove(aR.bild);
						aR.bild = null;
						}
						
						if (clKlasse.equals("Kegel"))
						{
						this.kegelListe.remove(aR.bild);
						aR.bild = null;
						}
						
						if (clKlasse.equals("Pyramide"))
						{
						this.pyramidenListe.remove(aR.bild);
						aR.bild = null;
						}
						
						if (clKlasse.equals("Prisma"))
						{
						this.prismenListe.remove(aR.bild);
						aR.bild = null;
						}
						
						if (clKlasse.equals("Quader3d"))
						{
						this.quaderListe.remove(aR.bild);
						aR.bild =  null;
						}
						
						if (clKlasse.equals("Zylinder"))
						{
						this.zylinderListe.remove(aR.bild);
						aR.bild = null;
						}
						
						if (clKlasse.equals("Torus"))
						{
						this.torusListe.remove(aR.bild);
						aR.bild = null;
						}
						
						checkAbbildungsListe(objTempAtm);
					}
				
			} // for(alle Abbildungsrecords)
	} // checkAbbildungsListe()
	
	public void updateAbbildungenSchnitte()
		{
		// Images are recomputed before intersections, so intersection results use the updated
		// images.
		alleAbbildungenErneuern();
		alleSchnittObjekteErneuern();
		setListenUndDatenVeraendert(true);
		}
	
	/**
	 * Fügt das zuletzt gelöschte Objekt wieder ein und entfernt es aus der Löschliste.
	 */
	public void zuletztGeloechstesWiederherstellen()
		{
		// Pops the last deleted object and hands it to add. The entry is removed even when add
		// returns false for a class it does not route.
		int anz = this.loeschListe.size();
		if (anz > 0)
			{
			add(this.loeschListe.lastElement());
			this.loeschListe.remove(anz-1);
			}
		}
	
	public int getTempIndex()
		{
		return this.tempIndex;
		}
	
	public void resetTempIndex()
		{
		this.tempIndex = -1;
		}
	
	/**
	 * Löscht alle in der Temp-Liste eingetragenen Dateien, die noch existieren.
	 */
	public void loescheTempDateien()
		{
		// Deletes the files at listed paths that exist, ignoring the result of delete. The paths
		// stay in tempListe, and tempIndex goes back to -1.
		for (int i=this.tempListe.size()-1; i>=0; i--)
			{
			File datei = new File(this.tempListe.get(i));
			if (datei.exists())
				datei.delete();
			}
		this.tempIndex = -1;
		}
	
	public Vector<String> getTempListe()
		{
		return this.tempListe;
		}
	
	public void setUserAppDataDir(String userAppDataDir)
		{
		this.userAppDataDir = userAppDataDir;
		}
	
	public void setEinstellungenDir(String einstellungenDir)
		{
		this.einstellungenDir = einstellungenDir;
		}
	
	/**
	 * @return Die Anzahl aller Objekte, die für Abstand und Schnitt in Frage kommen (einschließlich der KugelPunkte).
	 */
	public int summeObjekteFuerAbstandSchnitt()
		{
		// Counts points, Strecken, lines, planes, circles, Kreisscheiben, ellipses and Kugeln,
		// adds every KugelPunkt of each Kugel, then adds Kegel, Zylinder, Torus, Quader,
		// Tetraeder, Pyramiden, Prismen and both function lists. Vectors, texts, angles, Parabeln,
		// Hyperbeln, polygons, Bezier and BSpline objects are not counted. Example: two points,
		// one Kugel with three KugelPunkte and one Kegel give 2 + 1 + 3 + 1 = 7.
		int summe = this.punkteListe.size() + this.streckenListe.size() + this.geradenListe.size()
				+ this.ebenenListe.size() + this.kreisListe.size() + this.kreisscheibenListe.size()
				+ this.ellipsenListe.size() + this.kugelListe.size();
		
		if (this.kugelListe.size() > 0)
			{
			Kugel k;
			for (int i=0; i<this.kugelListe.size(); i++)
				{
				k = this.kugelListe.get(i);
				if (k.pListe.size() > 0)
					summe += k.pListe.size();
				}
			}
		
		return summe + this.kegelListe.size() + this.zylinderListe.size() + this.torusListe.size()
				+ this.quaderListe.size() + this.tetraederListe.size() + this.pyramidenListe.size()
				+ this.prismenListe.size() + this.fListe.size() + this.fParListe.size();
		} // summeObjekteFuerAbstandSchnitt()

	}
