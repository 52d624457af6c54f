/*
 * Record holding an id, a point z, an angle winkel, a 3x3 Jama matrix that starts as identity, and
 * a text.
 */
package de.elletec.androidtools;

import Jama.Matrix;

public class DRecord2d 
{
         int  id ;
         Punkt2d z ;
		 double winkel ;
         Matrix  mat ;
         String  text ;
         
         public DRecord2d()
         {
        	id = 0 ;
            z = new Punkt2d() ; 
        	winkel = 0 ;
            mat = Matrix.identity(3, 3) ;
            text = "" ;
         }
         
         public void matCopy(Matrix m)
         {
        	 // Copies the nine entries into the existing matrix, so mat stays a separate object
        	 // and later changes to m do not reach it; setMat stores m itself instead.
        	 mat.set(0,0,m.get(0,0)) ;
        	 mat.set(0,1,m.get(0,1)) ;
        	 mat.set(0,2,m.get(0,2)) ;
        	 mat.set(1,0,m.get(1,0)) ;
        	 mat.set(1,1,m.get(1,1)) ;
        	 mat.set(1,2,m.get(1,2)) ;
        	 mat.set(2,0,m.get(2,0)) ;
        	 mat.set(2,1,m.get(2,1)) ;
        	 mat.set(2,2,m.get(2,2)) ;
         }
         
         public void setZ(double x, double y)
         {
           // Writes into the existing z rather than replacing the object.
           z.x = x;
           z.y = y;
         }

         public void setZ(Punkt2d p)
         {
           z.x = p.x ;
           z.y = p.y ;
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
}
