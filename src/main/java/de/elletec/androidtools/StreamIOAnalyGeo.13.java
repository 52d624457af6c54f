package de.elletec.androidtools;

import android.widget.TextView;
import java.util.Vector;

/**
 * Writes the lists of a KS3dListen as a Ks3d file through the record writers of StreamIO, and
 * finds any object again by the id it carries.
 */
public class StreamIOAnalyGeo extends StreamIO {
    /**
     * The hole* lookups read this field, not the lists passed to schreibKs3dDatei, so it must be
     * set before any of them is called.
     */
    KS3dListen listen;
    Ks3dRecord zKs3d;

    /* holeBezugsP gibt einen Bezugspunkt zurueck (den Punkt selbst bzw. den
     * Mittelpunkt einer Kugel), sonst null.
     */
    private Punkt3d holeBezugsP (Object p) {
        Punkt3d punkt = null;

        if (p == null) return (punkt);
        
        // The check uses the exact simple class name, so a subclass of PunktTyp3d or Kugel does
        // not match and gives null, as any other type does.
        if (p.getClass ().getSimpleName ().equals ("PunktTyp3d")) {
            punkt = ((PunktTyp3d) p).p;
        }
        if (p.getClass ().getSimpleName ().equals ("Kugel")) {
            punkt = ((Kugel) p).m;
        }

        return (punkt);
    }

    /* holeObjekt gibt das Objekt mit der uebergebenen id zurueck
     * Wenn es nicht gefunden wird, kommt null zurueck
     */
    private Object holeObjekt (int id) {
        // Each list is searched in turn and the first hit wins, so if the same id exists in
        // several lists, moving a call changes which object comes back. Matrix records come before
        // points, and functions come last.
        Object obj = (Object) holeMatVRec (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeMatDRec (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeMatPRec (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeMatZRec (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeMatERec (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeMatSRec (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeMatARec (id);
        if(obj != null) { return(obj); }

        obj = (Object) holePunkt (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeVektor (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeStrecke (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeGerade (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeEbene (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeKreis (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeKreisscheibe (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeEllipse (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeParabel (id);
        if(obj != null) { return(obj); }
            
        obj = (Object) holeHyperbel (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeZylinder (id);
        if(obj != null) { return(obj); }
            
        obj = (Object) holeKegel (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeTorus (id);
        if(obj != null) { return(obj); }

        obj = (Object) holePyramide (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeKugel (id);
        if(obj != null) { return(obj); }

        obj = (Object) holePolygon (id);
        if(obj != null) { return(obj); }     
        
        obj = (Object) holeQuader (id);
        if(obj != null) { return(obj); }

        obj = (Object) holePrisma (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeTetraeder (id);
        if(obj != null) { return(obj); }
            
        obj = (Object) holeF (id);
        if(obj != null) { return(obj); }

        obj = (Object) holeFPar (id);
        if(obj != null) { return(obj); }

        // Null means no list holds this id. Angles, texts and the product lists are not searched
        // here.
        return(null);
    }
    
    /* holeKreisscheibe sucht die Kreisscheibe zur id und gibt sie zurueck,
     * falls sie vorhanden ist
     */
    private Kreisscheibe holeKreisscheibe (int id) {
        Vector<Kreisscheibe> liste = listen.getKreisscheibenListe ();
        Kreisscheibe ksc = null;

        // There is no break, so the whole list is always scanned and, with duplicate ids, the last
        // match is returned. An empty list gives null. The other hole* loops work the same way.
        for (int i = 0; i < liste.size (); i++) {
            Kreisscheibe c = liste.get (i);
            if (c.id == id) {
                ksc = c;
            }
        }       
        return (ksc);
    }  
    
    /* holeQuader sucht den Quader mit der entsprechenden id und gibt ihn zurueck
     */
    private Quader3d holeQuader (int id) {
        Vector<Quader3d> liste = listen.getQuaderListe ();
        Quader3d gc = null;

        for (int i = 0; i < liste.size (); i++) {
            Quader3d g = liste.get (i);
            if (g.id == id) {
                gc = g;
            }
        }       
        return (gc);
    }
    
    /* holePrisma sucht das Prisma mit der passenden id und gibt das
     * Objekt zurueck
     */
    private Prisma holePrisma (int id) {
        Vector<Prisma> liste = listen.getPrismenListe ();
        Prisma pc = null;

        for (int i = 0; i < liste.size (); i++) {
            Prisma p = liste.get (i);
            if (p.id == id) { pc = p; }
        }
        return (pc);
    }
    
    /* holeTetraeder sucht das Tetraeder mit der uebergebenen id und 
     * gibt das Objekt zurueck
     */
    private Tetraeder holeTetraeder (int id) {
        Vector<Tetraeder> liste = listen.getTetraederListe ();
        Tetraeder tc = null;

        for (int i = 0; i < liste.size (); i++) {
            Tetraeder t = liste.get (i);
            if (t.id == id) { tc = t; }
        }
        return (tc);
    }
    
    /* holeZylinder sucht den Zylinder mit dieser Nummer und
     * gibt das Objekt zurueck
     */
    private Zylinder holeZylinder (int id) {
        Vector<Zylinder> liste = listen.getZylinderListe ();
        Zylinder zc = null;

        for (int i = 0; i < liste.size (); i++) {
            Zylinder z = liste.get (i);
            if (z.id == id) { zc = z; }
        }
        return (zc);
    }
    
    /* holeKegel sucht den Kegel mit der uebergebenen id und
     * gibt das Objekt zurueck
     */
    private Kegel holeKegel (int id) {
        Vector<Kegel> liste = listen.getKegelListe ();
        Kegel kc = null;

        for (int i = 0; i < liste.size (); i++) {
            Kegel k = liste.get (i);
            if (k.id == id) { kc = k; }
        }
        return (kc);
    }
    
    /* holeTorus sucht den Torus mit der entsprechenden id und
     * gibt das Objekt zurueck
     */
    private Torus holeTorus (int id) {
        Vector<Torus> liste = listen.getTorusListe ();
        Torus tc = null;

        for (int i = 0; i < liste.size (); i++) {
            Torus t = liste.get (i);
            if (t.id == id) { tc = t; }
        }
        return (tc);
    }
    
    /* holePyramide sucht die Pyramide mit der entsprechenden id und
     * gibt das Objekt zurueck
     */
    private Pyramide holePyramide (int id) {
        Vector<Pyramide> liste = listen.getPyramidenListe ();
        Pyramide pc = null;

        for (int i = 0; i < liste.size (); i++) {
            Pyramide p = liste.get (i);
            if (p.id == id) { pc = p; }
        }
        return (pc);
    }
    
    /* holeKugelPunkt sucht den KugelPunkt mit der entsprechenden id und
     * gibt das Objekt zurueck
     */
    private KugelPunkt holeKugelPunkt (Kugel k, int id) {
        KugelPunkt pc = null;

        // The sphere k must not be null. Only its own point list is searched, not the global point
        // list.
        for (int i = 0; i < k.pListe.size (); i++) {
            KugelPunkt p = k.pListe.get (i);
            if (p.id == id) { pc = p; }
        }
        return (pc);
    }
    
    /* holeKugel sucht die Kugel mit der entsprechenden ID und
     * gibt das Objekt zurueck
     */
    private Kugel holeKugel (int id) {
        Vector<Kugel> liste = listen.getKugelListe ();
        Kugel kc = null;

        for (int i = 0; i < liste.size (); i++) {
            Kugel k = liste.get (i);
            if (k.id == id) { kc = k; }
        }
        return (kc);
    }
    
    /* holeEbene gibt die Ebene mit der entsprechenden ID zurueck
     */
    private Ebene holeEbene (int id) { 
        Vector<Ebene> liste = listen.getEbenenListe ();
        Ebene ec = null;

        for (int i = 0; i < liste.size (); i++) {
            Ebene e = liste.get (i);
            if (e.id == id) { ec = e; }
        }
        return (ec);
    }

    /* holePunktXYZ sucht einen realen Punkt mit der gesuchten id und
     * gibt diesen zurueck oder auch null, wenn der punkt nicht vorhanden
     * ist. Auch der Mittelpunkt von Kugeln...
     */
    private Punkt3d holePunktXYZ (int id) {
	Vector<PunktTyp3d> liste = listen.getPunkteListe ();
	Punkt3d pc = null;

	for (int i = 0; i < liste.size (); i++) {
	    PunktTyp3d p = liste.get (i);
	    // Unlike holePunkt, this loop stops at the first point with the id.
	    if (p.id == id) { pc = p.p; break; }
	}
	
	if (pc != null) {
	    // KugelListe
	    Vector<Kugel> kliste = listen.getKugelListe ();
	    
	    for (int i = 0; i < kliste.size (); i++) {
		Kugel k = kliste.get (i);
		if (k.id == id) { pc = k.m; break; }
	    }	
	}
	
        return (pc);
    }

    /* holePunkt sucht im Vector nach einem Punkt und gibt das Objekt zurueck.
     * Wenn der Punkt nicht gefunden wird, kommt null zurueck.
     */
    private PunktTyp3d holePunkt (int id) {
        Vector<PunktTyp3d> liste = listen.getPunkteListe ();
        PunktTyp3d pc = null;

        for (int i = 0; i < liste.size (); i++) {
            PunktTyp3d p = liste.get (i);
            if (p.id == id) { pc = p; }
        }
        return (pc);
    }

    /* holeVektor sucht den Vektor mit der gesuchten id und gibt das
     * vollstaendige Objekt zurueck, sonst ist es null
     */
    private VRTyp3d holeVektor (int id) {
        Vector<VRTyp3d> liste = listen.getVektorListe ();
        VRTyp3d vc = null;

        for (int i=0; i < liste.size (); i++) {
            VRTyp3d v = liste.get (i);
            if (v.id == id) { vc = v; }
        }
        return (vc);
    }

    /* holeWinkel sucht den Winkel im Vector und gibt das vollstaendige
     * Objekt zurueck, sonst ist es null
     */
    private Winkel3d holeWinkel (int id) {
        Vector<Winkel3d> liste = listen.getWinkelListe ();
        Winkel3d ww = null;

        for (int i=0; i < liste.size (); i++) {
            Winkel3d w = liste.get (i);
            if (w.id == id) { ww = w; }
        }
        return (ww);
    }

    /* holeStrecke sucht nach der Strecke zur ID und gibt das Objekt zurueck.
     * Wenn die Strecke nicht vorhanden ist, kommt null zurueck.
     */
    private Strecke3d holeStrecke (int id) {
        Vector<Strecke3d> liste = listen.getStreckenListe ();
        Strecke3d sc = null;

        for (int i=0; i< liste.size (); i++) {
            Strecke3d z = liste.get (i);
            if (z.id == id) { sc = z; }
        }
        return (sc);
    }

    /* holeGerade sucht nach der Geraden zur ID und gibt das Objekt zurueck.
     * Wenn die Gerade nicht vorhanden ist, kommt null zurueck.
     */
    private Gerade3d holeGerade (int id) {
        Vector<Gerade3d> liste = listen.getGeradenListe ();
        Gerade3d gc = null;

        for (int i=0; i< liste.size (); i++) {
            Gerade3d g = liste.get (i);
            if (g.id == id) { gc = g; }
        }
        return (gc);
    }

    /* holeKreis sucht mit der id den Kreis in der Liste und gibt das Objekt
     * zurueck, wenn es vorhanden ist, sonst ist es null
     */
    private Kreis3d holeKreis (int id) {
        Vector<Kreis3d> liste = listen.getKreisListe ();
        Kreis3d kc = null;

        for (int i = 0; i< liste.size (); i++) {
            Kreis3d k = liste.get (i);
            if (k.id == id) {kc = k;}
        }
        return (kc);
    }

    /* holeEllipse sucht die Ellipse zur gesuchten id
     * und gibt das Objekt zurueck, das null ist,
     * wenn es nicht vorhanden ist
     */
    private Ellipse3d holeEllipse (int id) {
        Vector<Ellipse3d> liste = listen.getEllipsenListe();
        Ellipse3d ec = null;

        for (int i = 0; i < liste.size (); i++) {
            Ellipse3d e = liste.get (i);
            if (e.id == id) { ec = e; }
        }
        return (ec);
    }

    /* holeHyperbel sucht nach der angegebenen id und gibt ggfs. das 
     * Objekt zurueck
     */
    private Hyperbel3d holeHyperbel (int id) {
        Vector<Hyperbel3d> liste = listen.getHyperbelListe ();
        Hyperbel3d hc = null;

        for (int i = 0; i < liste.size (); i++) {
            Hyperbel3d h = liste.get (i);
            if (h.id == id) {hc = h;}
        }
        return (hc);
    }

    /* holeParabel sucht die Parabel zur gesuchten id und
     * gibt das Objekt zurueck, wenn es vorhanden ist
     */
    private Parabel3d holeParabel (int id) {
        Vector<Parabel3d> liste = listen.getParabelListe ();
        Parabel3d pc = null;

        for (int i = 0; i < liste.size (); i++) {
            Parabel3d p = liste.get (i);
            if (p.id == id) {pc = p;}
        }
        return (pc);
    }

    /* holePolygon sucht in der Polygonliste nach der id und gibt
     * das Objekt zurueck, wenn es vorhanden ist
     */
    private Polygon3d holePolygon (int id) {
        Vector<Polygon3d> liste = listen.getPolygonListe ();
        Polygon3d pc = null;

        for (int i=0; i < liste.size (); i++) {
            Polygon3d p = liste.get (i);
            if (p.id == id) { pc = p; }
        }
        return (pc);
    }

    /* holeF sucht im Vector nach der id und gibt das Objekt zurueck,
     * wenn es vorhanden ist
     */
    private F3dTyp holeF (int id) {
        Vector<F3dTyp> liste = listen.getFListe ();
        F3dTyp fc = null;

        for (int i = 0; i < liste.size (); i++) {
            F3dTyp f = liste.get (i);
            if (f.id == id) { fc = f; }
        }
        return (fc);
    }

    /* holeFPar sucht im Vector nach der id und gibt das Objekt zurueck,
     * wenn es da ist.
     */
    private F3dParTyp holeFPar (int id) {
        Vector<F3dParTyp> liste = listen.getFParListe ();
        F3dParTyp fc = null;

        for (int i = 0; i < liste.size (); i++) {
            F3dParTyp f = liste.get (i);
            if (f.id == id) { fc = f; }
        }
        return (fc);
    }

    public void schreibKs3dDatei (Ks3dRecord k, KS3dListen l, String[] b, 
            TextView tv) {
        // The ids must be made unique before any record is written, since the lookups above match
        // by id alone.
        l.erzeugeIDs ();    // erzeugt Eindeutige ID fuer jedes Object

        // This is stored in the field before the first record, so the writers that follow can
        // reach the parameter record.
        zKs3d = k;
        schreibInit ((short) 1000);    		    // Init Header
        schreibBeschriftung (b);                // Beschriftung KS3d
        schreibKs3dInZeile ((short) 100);       // Parameter KS3d
        // The order of these calls fixes the order of the record blocks in the file, and code
        // reading the file must expect the same sequence. An empty list is passed on to its writer
        // like any other.
        schreibKugelListe (l.getKugelListe ());
        schreibKegelListe (l.getKegelListe ());
    	schreibFParListe (l.getFParListe ());
    	schreibFListe (l.getFListe ());
    	schreibZylinderListe (l.getZylinderListe ());
    	schreibPyramidenListe (l.getPyramidenListe ());
    	schreibTetraederListe (l.getTetraederListe ());
    	schreibPunkteListe (l.getPunkteListe ());
    	schreibVektorListe (l.getVektorListe ());
    	schreibStreckenListe (l.getStreckenListe ());
    	schreibGeradenListe (l.getGeradenListe ());
    	schreibEbenenListe (l.getEbenenListe ());
    	schreibKreisListe (l.getKreisListe ());
    	schreibEllipsenListe (l.getEllipsenListe ());
    	schreibText3dListe (l.getText3dListe ());
    	schreibTorusListe (l.getTorusListe ());
    	schreibQuaderListe (l.getQuaderListe ());
    	schreibPrismaListe (l.getPrismenListe ());
    	schreibHyperbelListe (l.getHyperbelListe ());
    	schreibParabelListe (l.getParabelListe ());
    	schreibKreisscheibenListe (l.getKreisscheibenListe ());
    	schreibPolygonListe (l.getPolygonListe ());
    	schreibBezierListe (l.getRatBezierListe ());
    	schreibWinkelListe (l.getWinkelListe ());
    	schreibVektorProduktListe (l.getVektorProduktListe ());
    	schreibSkalarProduktListe (l.getSkalarProduktListe ());
    	schreibMatVListe (l.getMatVListe ());
    	schreibMatDListe (l.getMatDListe ());
    	schreibMatEListe (l.getMatEListe ());
    	schreibMatZListe (l.getMatZListe ());
    	schreibMatPListe (l.getMatPListe ());
    	schreibMatSListe (l.getMatSListe ());
    	schreibMatAListe (l.getMatAListe ());
    	schreibAnimationsListe (l.getAnimationListe ());
    	schreibAbbildungsrecordListe (l.getAbbListe ());
    	schreibSchnittrecordListe (l.getSchnittListe ());
    	schreibTextView (tv);                   // Text (TextView)
		// The end record must stay last, after the TextView text.
		schreibEOF ();				            // EOF
	}
        
    /* Gibt zum Datensatztyp t den aktuellen Objekttyp zurueck,
     * 0 wenn der Typ unbekannt ist
     */
    private short holeAktObjektTyp (short t) {
        
        // Maps a record type to an object type code. Record type 0 is a single value, not a range.
        if (t == 0) return (40);
        if ((t >= 10) && (t <= 13)) {                                          // 10 bis 13
               // Types 10 to 13 map to 1 to 4, so t = 12 gives 12 - 10 = 2 and returns 3.
               switch ((short) (t - 10)) {

                   case 0 : return (1);
                   case 1 : return (2);
                   case 2 : return (3);
                   case 3 : return (4);
               }
               return (0);
        }
        // Types 20 to 99 share one object type. Type 100 is the only exact value above it, and 101
        // to 149 and 151 to 199 fall through to 0.
        if ((t >= 20) && (t < 100))  {                                         // 20 bis 99
            return (5);
        }
        if ((t >= 20) && (t < 100))  {                                         // 20 bis 99
            return (5);
        }
        if (t == 100) return (35);
        if (t == 150) return (70);
        // From here on, each block of 100 record types maps to one object type. The blocks do not
        // overlap, so their order in this list does not change the result. For example, t = 250
        // gives 50 and t = 2150 gives 63. Gaps such as 3000 to 3499 and 4200 to 4499, values from
        // 5100 up, and negative values all return 0.
        if ((t >= 200) && (t <= 299)) return (50);
        if ((t >= 2100) && (t <= 2199)) return (63);
        if ((t >= 2200) && (t <= 2299)) return (64);
        if ((t >= 300) && (t <= 399)) return (51);
        if ((t >= 1700) && (t <= 1799)) return (67);
        if ((t >= 400) && (t <= 499)) return (52);
        if ((t >= 500) && (t <= 599)) return (53);
        if ((t >= 600) && (t <= 699)) return (54);
        if ((t >= 700) && (t <= 799)) return (55);
        if ((t >= 1800) && (t <= 1899)) return (59);
        if ((t >= 800) && (t <= 899)) return (60);
        if ((t >= 900) && (t <= 999)) return (56);
        if ((t >= 1000) && (t <= 1099)) return (47);
        if ((t >= 1300) && (t <= 1399)) return (44);
        if ((t >= 1100) && (t <= 1199)) return (46);
        if ((t >= 2600) && (t <= 2699)) return (68);
        if ((t >= 1200) && (t <= 1299)) return (49);
        if ((t >= 1400) && (t <= 1499)) return (45);
        if ((t >= 2700) && (t <= 2799)) return (71);
        if ((t >= 1500) && (t <= 1599)) return (61);
        if ((t >= 1600) && (t <= 1699)) return (62);
        if ((t >= 2000) && (t <= 2099)) return (48);
        if ((t >= 2300) && (t <= 2399)) return (43);
        if ((t >= 2400) && (t <= 2499)) return (200);
        if ((t >= 4600) && (t <= 4699)) return (31);
        if ((t >= 4500) && (t <= 4599)) return (325);
        if ((t >= 3500) && (t <= 3599)) return (510);
        if ((t >= 3600) && (t <= 3699)) return (511);
        if ((t >= 3700) && (t <= 3799)) return (513);
        if ((t >= 3800) && (t <= 3899)) return (514);
        if ((t >= 3900) && (t <= 3999)) return (512);
        if ((t >= 4000) && (t <= 4099)) return (515);
        if ((t >= 4100) && (t <= 4199)) return (516);
        if ((t >= 2500) && (t <= 2599)) return (300);
        if ((t >= 4700) && (t <= 4799)) return (600);
        if ((t >= 4800) && (t <= 4899)) return (210);
        if ((t >= 4900) && (t <= 4999)) return (212);
        if ((t >= 5000) && (t <= 5099)) return (213);
        // 0 stands for an unknown record type.
        return (0);
    }
    
    /* tauscheRB vertauscht Rot- und Blauanteil einer Farbe, Alpha und Gruen bleiben
     */
    private int tauscheRB (int x) {
        // Swaps the bytes of ARGB and ABGR colour ints. For example, 0x80112233 becomes
        // 0x80332211. The red byte is masked before the right shift, so the sign bit of alpha
        // cannot spread into it. Alpha stays in place and is never shifted.
        return (x & 0xFF000000) | ((x & 0x00FF0000) >> 16)
                | (x & 0x0000FF00) | ((x & 0x000000FF) << 16);
    }
}
