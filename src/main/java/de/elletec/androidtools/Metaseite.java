/*
 * Divides a fixed 3360 by 2400 pixel page into a top band, a second band, a bottom band, a left
 * strip and a main area, and converts between points and pixels. The rectangles are computed once
 * in the constructor from breite and hoehe, so later changes to those fields leave the rectangles
 * as they are.
 */
package de.elletec.androidtools;

public class Metaseite
{
public int breite = 3360;
public int hoehe = 2400;

public Point pixelProInch = new Point(150,150);

public Rectangle gesamtr = new Rectangle(0,0,breite, hoehe);
public Rectangle tr = new Rectangle(0,0,1,1);
public Rectangle utr = new Rectangle(0,0,1,1);
public Rectangle xtr = new Rectangle(0,0,1,1);
public Rectangle ytr = new Rectangle(0,0,1,1);
public Rectangle ksr = new Rectangle(0,0,1,1);

public Metaseite()
	{
	//Umrechnungsfaktor
	//Standard: 150 dpi
	//x: 1 pts = 1 : X pixel
	//y: 1 pts = 1 : Y pixel
	//150 dpi: 72 pts = 150 pixel
	//         1 pts = 2 pixel

	tr.x = gesamtr.x;
	tr.width = breite;
	tr.y = gesamtr.y;
	// Each horizontal band is 6% of the height: round(2400*0.06) = 144, so utr starts at y 144 and
	// ytr at 288.
	tr.height = (int)Math.round(hoehe*0.06);

	utr.x = gesamtr.x;
	utr.width = breite;
	utr.y = gesamtr.y+tr.height;
	utr.height = (int)Math.round(hoehe*0.06);
	
	xtr.x = gesamtr.x;
	xtr.width = breite;
	// round(2400*0.94) = 2256, so this band covers 2256 to 2400, and ytr gets height 2256-288 =
	// 1968.
	xtr.y = tr.y+(int)Math.round(hoehe*0.94);
	xtr.height = (int)Math.round(hoehe*0.06);
	
	ytr.x = gesamtr.x;
	ytr.width = (int)Math.round(breite*0.04);
	ytr.y = utr.y+utr.height;
	ytr.height = xtr.y-ytr.y;

	ksr.x = ytr.x+ytr.width;
	// ksr starts right of the 134 pixel strip (round(134.4)) and is round(3124.8) = 3125 wide, so
	// it ends at 3259, short of the page width.
	ksr.width = (int)Math.round(breite*0.93);
	ksr.y = ytr.y;
	ksr.height = ytr.height;

	}

public int pts2pix(int pts)
	{
	// Only the y resolution is used: at 150 per inch, 10 pts give round(10/72*150) = round(20.83)
	// = 21 pixels, and pix2pts turns 21 back into round(10.08) = 10.
	int t = (int)Math.round(pts*1.0/72.0*pixelProInch.y);
	return t;
	}

public int pix2pts(int pix)
	{
	int t = (int)Math.round(pix*1.0*72.0/pixelProInch.y);
	return t;
	}

}
