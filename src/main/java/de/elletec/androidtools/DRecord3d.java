/*
 * Record holding an id, an axis line achse, an optional linked line zGerade with its id, an angle,
 * a 4x4 Jama matrix that starts as identity, and a text defaulting to "Drehung". updateObjekt
 * pushes the axis values onto the linked line.
 */
package de.elletec.androidtools;

import Jama.Matrix;

public class DRecord3d 
{
         int  id ;
         Gerade3d achse, zGerade ;
         int idZGerade ;
		 double winkel ;
         Matrix  mat ;
         String  text ;
         
         public DRecord3d()
         {
        	id = 0 ;
            achse = new Gerade3d() ; 
            // There is no linked line until one is assigned, and updateObjekt does nothing while
            // this is null.
            zGerade = null ;
            idZGerade = 0 ;
        	winkel = 0 ;
            mat = Matrix.identity(4, 4) ;
            text = "Drehung" ;
         }
         
         public void matCopy(Matrix m)
         {
        	 // Copies all sixteen entries into the existing matrix, so it stays a separate object
        	 // from m, unlike setMat, which keeps m itself.
        	 mat.set(0,0,m.get(0,0)) ;
        	 mat.set(0,1,m.get(0,1)) ;
        	 mat.set(0,2,m.get(0,2)) ;
        	 mat.set(0,3,m.get(0,3)) ;
        	 mat.set(1,0,m.get(1,0)) ;
        	 mat.set(1,1,m.get(1,1)) ;
        	 mat.set(1,2,m.get(1,2)) ;
        	 mat.set(1,3,m.get(1,3)) ;
        	 mat.set(2,0,m.get(2,0)) ;
        	 mat.set(2,1,m.get(2,1)) ;
        	 mat.set(2,2,m.get(2,2)) ;
        	 mat.set(2,3,m.get(2,3)) ;
        	 mat.set(3,0,m.get(3,0)) ;
        	 mat.set(3,1,m.get(3,1)) ;
        	 mat.set(3,2,m.get(3,2)) ;
        	 mat.set(3,3,m.get(3,3)) ;
        }
         
         public void setG(Gerade3d g)
         {
        	 achse.copy(g) ;
         }
         
         public void setG(Punkt3d s, Punkt3d r)
         {
        	 // Copies the base point and direction into the existing axis and sets eingabeForm to
        	 // 0.
        	 achse.a.copy(s);
        	 achse.r.copy(r);
        	 achse.eingabeForm = 0 ;
         }
         
         public void setMat(Matrix m)
         {
            mat = m ;
         }
         
         public void setW(double w)
         {
        	 winkel = w ;
         }

         public String getText()
         {
           return text ;
         }
         
         public void updateObjekt()
         {
        	 if (zGerade != null) 
        	 {
        		 // Copies coordinates rather than sharing objects, so zGerade must be refreshed
        		 // again after achse changes.
        		 zGerade.a.copy(achse.a) ;
        		 zGerade.r.copy(achse.r) ;
        	 }
         }
}
