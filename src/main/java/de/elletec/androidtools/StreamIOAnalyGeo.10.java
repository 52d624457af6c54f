package de.elletec.androidtools;

/**
 * Fills one geometry object at a time from column values. aktSpalte picks which field of the
 * current object a value goes to, so the matching akt field must be set before any belege method
 * runs for that shape.
 */
public class StreamIOAnalyGeo extends StreamIO {
	Ellipse3d aktElli;
	Parabel3d aktParabel;
	Hyperbel3d aktHyperbel;

	Quader3d aktQuader;
	Prisma aktPrisma;
	Kreisscheibe aktKreisscheibe;
	PunktTyp3d prismaPunkt;

	private void belegeHyperbelDouble(double x){
		switch(aktSpalte){
			case 1:aktHyperbel.scheitelpunkt.x = x;
				break;
			case 2:aktHyperbel.scheitelpunkt.y = x;
				break;
			case 3:aktHyperbel.scheitelpunkt.z = x;
				break;
			case 4:aktHyperbel.brennpunkt.x = x;
				break;
			case 5:aktHyperbel.brennpunkt.y = x;
				break;
			case 6:aktHyperbel.brennpunkt.z = x;
				break;
			case 7:aktHyperbel.x1Achse.x = x;
				break;
			case 8:aktHyperbel.x1Achse.y = x;
				break;
			case 9:aktHyperbel.x1Achse.z = x;
				break;
			case 10:aktHyperbel.x2Achse.x = x;
				break;
			case 11:aktHyperbel.x2Achse.y = x;
				break;
			case 12:aktHyperbel.x2Achse.z = x;
				break;
			case 13:aktHyperbel.para = x;
				break;
			case 14:aktHyperbel.a = x;
				break;
			case 15:aktHyperbel.b = x;
				break;
			case 16:aktHyperbel.linEx = x;
				break;
			case 17:aktHyperbel.epsilon = x;
				break;
			case 18:aktHyperbel.f = d2c(x);
				break;

		}

	}

	private void belegeHyperbelString(String s) {
	}

	private void belegeParabelInt(short breite){
		switch(aktSpalte){
			case 15:
				aktParabel.breite = breite;break;
			case 16:
				// The raw value is stored here. Ellipse and Kreisscheibe pass their stil through
				// getNewLineStyle instead.
				aktParabel.stil = breite;break;
			case 17:
				aktParabel.id = breite;break;
			case 18:
				// Flags are true only for exactly 1. Any other value, including 2 or -1, gives
				// false.
				aktParabel.dynamisch = breite == 1;break;
			case 19:
				aktParabel.visible = breite == 1;break;

		}
	}
	private void belegeParabelDouble(double x){
		switch(aktSpalte){
			case 1:aktParabel.scheitelpunkt.x = x;
				break;
			case 2:aktParabel.scheitelpunkt.y = x;
				break;
			case 3:aktParabel.scheitelpunkt.z = x;
				break;
			case 4:aktParabel.brennpunkt.x = x;
				break;
			case 5:aktParabel.brennpunkt.y = x;
				break;
			case 6:aktParabel.brennpunkt.z = x;
				break;
			case 7:aktParabel.x1Achse.x = x;
				break;
			case 8:aktParabel.x1Achse.y = x;
				break;
			case 9:aktParabel.x1Achse.z = x;
				break;
			case 10:aktParabel.x2Achse.x = x;
				break;
			case 11:aktParabel.x2Achse.y = x;
				break;
			case 12:aktParabel.x2Achse.z = x;
				break;
			case 13:aktParabel.para = x;
				break;
			case 14:aktParabel.f = d2c(x);
				break;

		}

	}

	private void belegeParabelString(String s) {
	}

	private void belegeEllipseInt(short id){
			switch(aktSpalte){
				// This column is read but deliberately discarded.
				case 16:break;
				case 17:
					aktElli.proj.xy = id == 1;break;
				case 18:aktElli.proj.yz = id == 1;break;
				case 19:aktElli.proj.xz = id == 1;break;
				case 20:aktElli.proj.h = id == 1;break;
				case 21:aktElli.proj.v = id == 1;break;
				case 22:aktElli.proj.l = id == 1;break;
				case 23:aktElli.proj.r = id == 1;break;
				case 24:aktElli.proj.u = id == 1;break;
				case 25:aktElli.proj.o = id == 1;break;
				case 49:aktElli.id = id;break;
				case 50: aktElli.stil = getNewLineStyle(id);break;
				case 51: aktElli.breite = id;break;
				case 52:aktElli.dynamisch = id == 1;break;
				case 53:aktElli.visible = id == 1;break;
				case 73:aktElli.t3.breite = id;break;
				case 74:aktElli.t3.dynamisch = id == 1;break;
				case 75:aktElli.t3.gehoertZu = id;break;

		}
	}

	private void belegeEllipseDouble(double x) {
		switch(aktSpalte){
			case 1:aktElli.m.p.x = x;break;
			case 2:aktElli.m.p.y = x;break;
			case 3:aktElli.m.p.z = x;break;
			case 4:aktElli.n.x = x;break;
			case 5:aktElli.n.y = x;break;
			case 6:aktElli.n.z = x;break;
			case 7:aktElli.a = x;break;
			case 8:aktElli.b = x;break;
			case 9:aktElli.ra.x = x;break;
			case 10:aktElli.ra.y = x;break;
			case 11:aktElli.ra.z = x;break;
			case 12:aktElli.rb.x = x;break;
			case 13:aktElli.rb.y = x;break;
			case 14:aktElli.rb.z = x;break;
			case 15:aktElli.f = d2c(x);break;
			case 60:aktElli.t3.a.x = x;break;
			case 61:aktElli.t3.a.y = x;break;
			case 62:aktElli.t3.a.z = x;break;
			case 63:aktElli.t3.r1.x = x;break;
			case 64:aktElli.t3.r1.y = x;break;
			case 65:aktElli.t3.r1.z = x;break;
			case 66:aktElli.t3.r2.x = x;break;
			case 67:aktElli.t3.r2.y = x;break;
			// r2.z is the last direction component read, so berechneNorm runs only here. It sees
			// a, r1 and r2 only if their columns came earlier. A later change to any of them
			// leaves the norm stale.
			case 68:
				aktElli.t3.r2.z = x;
				aktElli.t3.berechneNorm();
				break;
			case 71:aktElli.t3.streckFaktor = x;break;
			case 72:aktElli.t3.f = d2c(x);break;

		}
	}

	private void belegeEllipseString(String s){
		switch(aktSpalte){
			case 69:aktElli.t3.s = s;break;
		}
	}

	private void belegeKreisscheibeDouble(double x){
		switch (aktSpalte){
			case 1:aktKreisscheibe.m.x = x;
				break;

			case 2:aktKreisscheibe.m.y = x;
				break;
			case 3:aktKreisscheibe.m.z = x;
				break;
			case 4:aktKreisscheibe.n.x = x;
				break;
			case 5:aktKreisscheibe.n.y = x;
				break;
			case 6:aktKreisscheibe.n.z = x;
				break;
			case 7:aktKreisscheibe.rInnen = x;
				break;
			case 8:aktKreisscheibe.rAussen = x;
				break;
			case 43: aktKreisscheibe.f = d2c(x);break;
			case 51:aktKreisscheibe.t3.a.x = x;
				break;
			case 52:aktKreisscheibe.t3.a.y = x;
				break;
			case 53:aktKreisscheibe.t3.a.z = x;
				break;
			case 54:aktKreisscheibe.t3.r1.x = x;
				break;
			case 55:aktKreisscheibe.t3.r1.y = x;
				break;
			case 56:aktKreisscheibe.t3.r1.z = x;
				break;
			case 57:aktKreisscheibe.t3.r2.x = x;
				break;
			case 58:aktKreisscheibe.t3.r2.y = x;
				break;
			// Same rule as for the other shapes: the norm is computed once r2.z arrives. r1 and r2
			// must already be filled in.
			case 59:
				aktKreisscheibe.t3.r2.z = x;
				aktKreisscheibe.t3.berechneNorm();
				break;
			case 62:aktKreisscheibe.t3.streckFaktor = x;
				break;
			case 63:aktKreisscheibe.t3.f = d2c(x);
				break;

		}
	}

	private void belegeKreisscheibeInt(short id){
		switch (aktSpalte){
			case 9:aktKreisscheibe.e_Ein = id == 1;
				break;
			case 10:aktKreisscheibe.proj.xy = id == 1;
				break;
			case 11:aktKreisscheibe.proj.yz = id == 1;
				break;
			case 12:aktKreisscheibe.proj.xz = id == 1;
				break;
			case 13:aktKreisscheibe.proj.h = id == 1;
				break;
			case 14:aktKreisscheibe.proj.v = id == 1;
				break;
			case 15:aktKreisscheibe.proj.l = id == 1;
				break;
			case 16:aktKreisscheibe.proj.r = id == 1;
				break;
			case 17:aktKreisscheibe.proj.u = id == 1;
				break;
			case 18:aktKreisscheibe.proj.o = id == 1;
				break;
			// Columns 19 to 27 are consumed without effect. Listing them keeps them apart from the
			// unlisted columns.
			case 19:break;
			case 20:break;
			case 21:break;
			case 22:break;
			case 23:break;
			case 24:break;
			case 25:break;
			case 26:break;
			case 27:break;
			case 39:aktKreisscheibe.id = id;
				break;
			case 40:aktKreisscheibe.stil = getNewLineStyle(id);
				break;
			case 41:aktKreisscheibe.breite = id;
				break;
			case 44:aktKreisscheibe.fuellStil = id;
				break;
			case 45:aktKreisscheibe.fuellen = id == 1;
				break;
			case 64:aktKreisscheibe.t3.breite = id;
				break;
			case 65:aktKreisscheibe.t3.dynamisch = id == 1;
				break;

		}
	}

	private void belegeKreisscheibeString(String s){
		switch (aktSpalte){
			case 60: aktKreisscheibe.t3.s = s;break;
		}
	}

	/**
	 * The parameter is the value for whatever column is current, not only the radius.
	 */
	private void belegePrismaDouble(double radius){
		// Local copy, so the folding below never changes the field aktSpalte that other methods
		// read.
		int aktSpalte = this.aktSpalte;
		// bei mehreren Punkten abarbeiten
		if (aktSpalte >= 100 && aktSpalte < 10000) aktSpalte = 100 + (aktSpalte % 100);
		else if (aktSpalte >= 10000) aktSpalte = 10000 + (aktSpalte % 100);
		// Point columns are folded by their last two digits. For example 100..9999 becomes 100 +
		// (n % 100), so 301 becomes 101, and 10000 and up becomes 10000 + (n % 100), so 10202
		// becomes 10002. Remainders other than 0, 1 and 2 match no case and are ignored.
		switch (aktSpalte){
			case 2:
				aktPrisma.f = d2c(radius);break;
			case 5:
				aktPrisma.radius = radius;break;
			case 6:
				aktPrisma.vZurDeckflaeche.x = radius;
				break;
			case 7:
				aktPrisma.vZurDeckflaeche.y = radius;
				break;
			case 8:
				aktPrisma.vZurDeckflaeche.z = radius;
				break;
			case 9:
				aktPrisma.normale.x = radius;
				break;
			case 10:
				aktPrisma.normale.y = radius;
				break;
			case 11:
				aktPrisma.normale.z = radius;
				break;
			case 12:
				aktPrisma.m.x = radius;
				break;
			case 13:
				aktPrisma.m.y = radius;
				break;
			case 14:
				aktPrisma.m.z = radius;
				break;
			case 15:
				aktPrisma.mitte.x = radius;
				break;
			case 16:
				aktPrisma.mitte.y = radius;
				break;
			case 17:
				aktPrisma.mitte.z = radius;
				break;
			case 19:
				aktPrisma.kantenF = d2c(radius);
				break;
			case 60:	aktPrisma.t3.a.x = radius; 			break;
			case 61:	aktPrisma.t3.a.y = radius; 			break;
			case 62:	aktPrisma.t3.a.z = radius; 			break;
			case 63:	aktPrisma.t3.r1.x = radius;			break;
			case 64:	aktPrisma.t3.r1.y = radius;			break;
			case 65:	aktPrisma.t3.r1.z = radius;			break;
			case 66:	aktPrisma.t3.r2.x = radius;			break;
			case 67:	aktPrisma.t3.r2.y = radius;			break;
			// berechneNorm is triggered by r2.z alone, so the columns up to 67 must come first.
			case 68:
				aktPrisma.t3.r2.z = radius;
				aktPrisma.t3.berechneNorm();
				break;
			case 71:	aktPrisma.t3.streckFaktor = radius; break;
			case 72:	aktPrisma.t3.f = d2c(radius); 	break;

			// x starts a new point and appends it to pListe at once. Its y and z must come after
			// it, because they write into whatever prismaPunkt holds then.
			case 100:
				prismaPunkt = new PunktTyp3d();prismaPunkt.p.x = radius;aktPrisma.pListe.add(prismaPunkt);
				break;
			// Without a preceding x column this hits the previous point, or a null prismaPunkt if
			// no point has been started yet.
			case 101:prismaPunkt.p.y = radius;break;
			case 102:prismaPunkt.p.z = radius;break;
			// Same scheme as above, but the new point goes to dListe instead of pListe.
			case 10000:prismaPunkt = new PunktTyp3d();prismaPunkt.p.x = radius;aktPrisma.dListe.add(prismaPunkt);
				break;
			case 10001:prismaPunkt.p.y = radius;break;
			case 10002:prismaPunkt.p.z = radius;break;
		}

	}
	private void belegePrismaInt(short breite) {
        switch (aktSpalte){
            case 1:aktPrisma.id = breite;
				break;
            case 3:aktPrisma.dynamisch = breite == 1;break;
            case 4:aktPrisma.regelmaessig = breite == 1;
				break;
			case 18:aktPrisma.seitenFuellen = breite == 1;
        	break;
			case 73:	aktPrisma.t3.breite = breite; 		break;
			case 74:	aktPrisma.t3.dynamisch = breite == 1; 	break;
			case 75:	aktPrisma.t3.gehoertZu = breite; 	break;
        }
	}
	private void belegePrismaString(String s) {
		switch (aktSpalte){
			case 69:aktPrisma.t3.s = s;break;
		}
	}

	private void belegeQuaderInt(short breite) {
		switch (aktSpalte){
			case 14:
				aktQuader.breite = breite;
				break;
			// Stored raw, without getNewLineStyle, unlike Ellipse and Kreisscheibe.
			case 15:aktQuader.stil = breite;break;
			case 16:aktQuader.id = breite;break;
			case 38: aktQuader.seitenFuellen = breite == 1;break;
			case 73:	aktQuader.t3.breite = breite; 		break;
			case 74:	aktQuader.t3.dynamisch = breite == 1; 	break;
			case 75:	aktQuader.t3.gehoertZu = breite; 	break;
		}
	}

	private void belegeQuaderDouble(double x) {
		switch (aktSpalte){
			case 1:
				aktQuader.eckpunkt.x = x;
				break;
			case 2:
				aktQuader.eckpunkt.y = x;
				break;
			case 3:
				aktQuader.eckpunkt.z = x;
				break;
			case 4:
				aktQuader.r1.x = x;
				break;
			case 5:
				aktQuader.r1.y = x;
				break;
			case 6:
				aktQuader.r1.z = x;
				break;
			case 7:
				aktQuader.r2.x = x;
				break;
			case 8:
				aktQuader.r2.y = x;
				break;
			case 9:
				aktQuader.r2.z = x;
				break;
			case 10:
				aktQuader.l = x;
				break;
			case 11:
				aktQuader.b = x;
				break;
			case 12:
				aktQuader.h = x;
				break;
			case 13:
				aktQuader.f = d2c(x);
				break;
			case 17:aktQuader.p2.x = x;break;
			case 18:aktQuader.p2.y = x;break;
			case 19:aktQuader.p2.z = x;break;
			case 20:aktQuader.p3.x = x;break;
			case 21:aktQuader.p3.y = x;break;
			case 22:aktQuader.p3.z = x;break;
			case 23:aktQuader.p4.x = x;break;
			case 24:aktQuader.p4.y = x;break;
			case 25:aktQuader.p4.z = x;break;
			case 26:aktQuader.p5.x = x;break;
			case 27:aktQuader.p5.y = x;break;
			case 28:aktQuader.p5.z = x;break;
			case 29:aktQuader.p6.x = x;break;
			case 30:aktQuader.p6.y = x;break;
			case 31:aktQuader.p6.z = x;break;
			case 32:aktQuader.p7.x = x;break;
			case 33:aktQuader.p7.y = x;break;
			case 34:aktQuader.p7.z = x;break;
			case 35:aktQuader.p8.x = x;break;
			case 36:aktQuader.p8.y = x;break;
			// p8.z is the final corner coordinate. Only after it are all eight points marked as
			// computed. A stream that stops earlier leaves the flag unset.
			case 37:aktQuader.p8.z = x;
					aktQuader.setPunkteBerechnet(true);
					break;
			case 60:	aktQuader.t3.a.x = x; 			break;
			case 61:	aktQuader.t3.a.y = x; 			break;
			case 62:	aktQuader.t3.a.z = x; 			break;
			case 63:	aktQuader.t3.r1.x = x;			break;
			case 64:	aktQuader.t3.r1.y = x;			break;
			case 65:	aktQuader.t3.r1.z = x;			break;
			case 66:	aktQuader.t3.r2.x = x;			break;
			case 67:	aktQuader.t3.r2.y = x;			break;
			// As for the other shapes, the norm is computed only when the last r2 component is
			// read.
			case 68:
				aktQuader.t3.r2.z = x;
				aktQuader.t3.berechneNorm();
				break;
			case 71:	aktQuader.t3.streckFaktor = x; 		break;
			case 72:	aktQuader.t3.f = d2c(x); 	break;

		}
	}

	private void belegeQuaderString(String s) {
		switch (aktSpalte){
			case 69:aktQuader.t3.s = s;break;
		}
	}
}
