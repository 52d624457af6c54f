package de.elletec.androidtools;

import Jama.Matrix;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Mathematische und geometrische Hilfsroutinen.
 */
public class KHMath
{
    public static int r_NKomma = 4;

    public static void pyramideAbbilden(int n, Pyramide org, Matrix aMat, Pyramide bild)
    // org u. bild muessen initialisiert sein ..
    {
        MatAbb3d(aMat, org.eckpunkt, bild.eckpunkt);
        MatAbb3d(aMat, org.p2, bild.p2);
        MatAbb3d(aMat, org.p3, bild.p3);
        MatAbb3d(aMat, org.p4, bild.p4);
        MatAbb3d(aMat, org.spitze, bild.spitze);
        MatAbb3d(aMat, org.p5, bild.p5);
        MatAbb3d(aMat, org.p6, bild.p6);
        MatAbb3d(aMat, org.p7, bild.p7);
        MatAbb3d(aMat, org.p8, bild.p8);
// Richtungen
        vDifferenz(bild.p2, bild.eckpunkt, bild.richtung1);
        vDifferenz(bild.p4, bild.eckpunkt, bild.richtung2);
        bild.setPunkteBerechnet(true);
// t3
        MatAbb3d(aMat, org.t3.a, bild.t3.a);
        Punkt3d ee = new Punkt3d();
        vSumme(org.t3.a, org.t3.r1, ee);
        MatAbb3d(aMat, ee, ee);
        vDifferenz(ee, bild.t3.a, bild.t3.r1);
        vSumme(org.t3.a, org.t3.r2, ee);
        MatAbb3d(aMat, ee, ee);
        vDifferenz(ee, bild.t3.a, bild.t3.r2);
        bild.t3.berechneNorm();
    }

    public static void tetraederAbbilden(int n, Tetraeder org, Matrix aMat, Tetraeder bild)
    // org u. bild muessen initialisiert sein ..
    {
        MatAbb3d(aMat, org.p1, bild.p1);
        MatAbb3d(aMat, org.p2, bild.p2);
        MatAbb3d(aMat, org.p3, bild.p3);
        MatAbb3d(aMat, org.p4, bild.p4);
// Richtungen
        vDifferenz(bild.p2, bild.p1, bild.richtung1);
        vDifferenz(bild.p3, bild.p1, bild.richtung2);
        vektorProdukt(bild.richtung1, bild.richtung2, bild.normale);
        bild.setPunkteBerechnet(true);
// t3
        MatAbb3d(aMat, org.t3.a, bild.t3.a);
        Punkt3d ee = new Punkt3d();
        vSumme(org.t3.a, org.t3.r1, ee);
        MatAbb3d(aMat, ee, ee);
        vDifferenz(ee, bild.t3.a, bild.t3.r1);
        vSumme(org.t3.a, org.t3.r2, ee);
        MatAbb3d(aMat, ee, ee);
        vDifferenz(ee, bild.t3.a, bild.t3.r2);
        bild.t3.berechneNorm();
    }

    public static void ebeneAbbilden(Ebene org, Matrix aMat, Ebene bild)
    {
        Punkt3d a1r1 = new Punkt3d();
        Punkt3d a1 = new Punkt3d();
        Punkt3d a1r1neu = new Punkt3d();
        Punkt3d a1r2neu = new Punkt3d();
        MatAbb3d(aMat, org.a, bild.a);
        // Bild des Ursprungs
        MatAbb3d(aMat, a1, a1r1);
        MatAbb3d(aMat, org.r1, a1r1neu);
        vDifferenz(a1r1neu, a1r1, bild.r1);
        MatAbb3d(aMat, org.r2, a1r2neu);
        vDifferenz(a1r2neu, a1r1, bild.r2);
    }

    /**
     * Returns false and leaves aPoint unchanged if R ≤ 0, an angle is negative, or theta > π.
     */
    public static boolean spherToRect(double R, double phi, double theta, Punkt3d aPoint)
    {
        double rh;
        // theta aus 0..pi, phi aus 0..2*pi
        if (parmLE(R, 0.0))
            return false;
        if (parmLT(theta, 0.0) || parmLT(phi, 0.0))
            return false;
        if (parmGT(theta, Math.PI))
            return false;
        // Only phi above 2π is reduced, so 2π itself stays. Example: 7.0 becomes 7.0 − 6.283 ≈
        // 0.717.
        while (parmGT(phi, 2.0 * Math.PI))
            phi -= 2.0 * Math.PI;
        rh = R * Math.sin(theta);
        aPoint.x = rh * Math.cos(phi);
        aPoint.y = rh * Math.sin(phi);
        aPoint.z = R * Math.cos(theta);
        return true;
    }

    /**
     * res.phi gets the angle from the +z axis and res.theta the angle in the x-y plane, in [0,
     * 2π). The origin gives all three as zero.
     */
    public static void rectToSpher(Punkt3d aPoint, KugelKoordi res)
    {
        Punkt3d rh, rh1;
        rh = new Punkt3d();
        rh1 = new Punkt3d();
        rh.x = 0.0;
        rh.y = 0.0;
        rh.z = 0.0;
        if (parmZero(aPoint.z) && parmZero(aPoint.y) && parmZero(aPoint.x))
        {
            res.r = 0.0;
            res.phi = 0.0;
            res.theta = 0.0;
            return;
        }
        if (parmZero(aPoint.z)) // z==0
        {
            res.phi = Math.PI / 2.0;
            if (parmZero(aPoint.x))
            // Punkt auf der y-Achse
            {
                if (parmLT(aPoint.y, 0))
                    res.theta = 4.71238898038469;
                else
                    res.theta = Math.PI / 2.0;
                res.r = Math.abs(aPoint.y);
                return;
            }
            if (parmZero(aPoint.y))
            // Punkt auf der x-Achse
            {
                if (parmLT(aPoint.x, 0))
                    res.theta = Math.PI;
                else
                    res.theta = 0.0;
                res.r = Math.abs(aPoint.x);
                return;
            }
            res.r = abstand(rh, aPoint);
            res.theta = Math.atan2(aPoint.y, aPoint.x);
            if (parmLT(res.theta, 0))
                res.theta = res.theta + 2.0 * Math.PI;
            return;
        }
        if (parmZero(aPoint.x) && parmZero(aPoint.y)) // auf der z-Achse
        {
            res.theta = 0.0;
            if (parmLT(aPoint.z, 0.0))
            {
                res.phi = Math.PI;
                res.r = -aPoint.z;
            }
            else
            {
                res.r = aPoint.z;
                res.phi = 0.0;
            }
            return;
        }
        rh1.x = aPoint.x;
        rh1.y = aPoint.y;
        rh1.z = aPoint.z;
        res.r = abstand(rh, rh1);
        if ((parmZero(aPoint.x)))
        // Punkt in der y-z-Ebene, nicht auf einer Achse
        {
            if (parmLT(aPoint.y, 0.0))
            {
                res.phi = Math.acos(aPoint.z / res.r);
                res.theta = 4.71238898038469;
            }
            else
            {
                res.phi = Math.acos(aPoint.z / res.r);
                res.theta = Math.PI / 2.0;
            }
            return;
        }
        if (parmZero(aPoint.y))
        // Punkt in der x-z-Ebene, nicht auf einer Achse
        {
            if (parmLT(aPoint.x, 0.0))
            {
                res.phi = Math.acos(aPoint.z / res.r);
                res.theta = Math.PI;
            }
            else
            {
                res.phi = Math.acos(aPoint.z / res.r);
                res.theta = 0.0;
            }
            return;
        }
        if (parmNotZero(res.r))
            res.phi = Math.acos(aPoint.z / res.r);
        else
            res.phi = 0.0;
        if (parmZero(res.phi) && parmZero(res.r))
        {
            res.theta = 0.0;
            return;
        }
        rh.x = Math.sin(res.phi);
        // acos only yields [0, π], so points with y < 0 are mirrored to 2π − theta. Example: (1,
        // −1, 1) gives r = √3, phi ≈ 0.955 and acos(0.707) = π/4, which becomes 7π/4.
        res.theta = Math.acos(aPoint.x / (res.r * rh.x));
        if (parmGT(aPoint.x, 0.0) && parmLT(aPoint.y, 0.0))
            res.theta = 2.0 * Math.PI - res.theta;
        else if (parmLT(aPoint.x, 0.0) && parmLT(aPoint.y, 0.0))
            res.theta = 2.0 * Math.PI - res.theta;
        return;
    }

    /**
     * Returns the first entry whose start and end points both match within 1e-7, or null if none
     * does. Reversed vectors do not match.
     */
    public static VRTyp3d vektorMitAPundEPAusListe(Punkt3d vrAp, Punkt3d vrEp, Vector<VRTyp3d> VRList)
    {
        int i, lng;
        VRTyp3d aVR;
        VRTyp3d res = null;
        lng = VRList.size();
        for (i = 0; i < lng; i++)
        {
            aVR = VRList.get(i);
            if (pLiegtAufP3d(vrAp, aVR.ap, 0.0000001))
                if (pLiegtAufP3d(vrEp, aVR.ep, 0.0000001))
                {
                    res = aVR;
                    break;
                }
        }
        return res;
    }

    /**
     * The three ranges do not overlap, so at most one type is set. Example: 141500 gives 2.
     * NrTypFile needs at least one element and is written only when true is returned.
     */
    public static boolean ana7NrOK(int aFNr, int NrTypFile[])
    {
        int tmp = 0;
        boolean analyOK, stochOK, geoOK;
        analyOK = (131000 <= aFNr) && (aFNr <= 131999);
        stochOK = (141000 <= aFNr) && (aFNr <= 141999);
        geoOK = (541000 <= aFNr) && (aFNr <= 541999);
        if (analyOK)
            tmp = 1;
        if (stochOK)
            tmp = 2;
        if (geoOK)
            tmp = 3;
        if (analyOK || stochOK || geoOK)
        {
            NrTypFile[0] = tmp;
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Same scheme as ana7NrOK, with the ranges 221xxx, 261xxx and 551xxx.
     */
    public static boolean geo2d7NrOK(int aFNr, int NrTypFile[])
    {
        int tmp = 0;
        boolean geo2dOK, methDurchOK, methodDurchgOK;
        geo2dOK = (221000 <= aFNr) && (aFNr <= 221999);
        methDurchOK = (261000 <= aFNr) && (aFNr <= 261999);
        methodDurchgOK = (551000 <= aFNr) && (aFNr <= 551999);
        if (geo2dOK)
            tmp = 1;
        if (methDurchOK)
            tmp = 2;
        if (methodDurchgOK)
            tmp = 3;
        if (geo2dOK || methDurchOK || methodDurchgOK)
        {
            NrTypFile[0] = tmp;
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Writes 21 bytes, not 22: daten[0..13], then ja, mo and di as big-endian shorts, then
     * daten[20]. daten[14..19] and daten[21] are never written. Any length other than 22 returns
     * false before a file is opened.
     */
    public static boolean schreibLizBytes(byte[] daten, short ja, short mo, short di, String EinDir)
    {
        int i;
        File tstDir;
        String nam;
        boolean OK = true;
        DataOutputStream eingStr = null;
        boolean streamOK = true;
        if (daten.length != 22)
        {
            return false;
        }
        nam = EinDir + "/bin/" + "lizenz" + ".dat";
        tstDir = new File(nam);
        nam = tstDir.getAbsolutePath();
        try
        {
            // If EinDir/bin does not exist, opening fails with an IOException and the method
            // returns false.
            eingStr = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(nam)));
            streamOK = true;
        }
        catch (IOException e)
        {
            streamOK = false;
        }
        if (!streamOK)
        {
            return false;
        }
        // Bytes 0..13 und 20 einzeln, an 14, 16 und 18 je ein short
        for (i = 0; i < 22; i++) try
        {
            if ((i > 13) && (i != 20))
            {
                if (i == 14)
                    eingStr.writeShort(ja);
                if (i == 16)
                    eingStr.writeShort(mo);
                if (i == 18)
                    eingStr.writeShort(di);
            }
            else
                eingStr.writeByte(daten[i]);
        }
        catch (IOException e)
        {
            OK = false;
        }
        try
        {
            eingStr.close();
        }
        catch (IOException e)
        {
        }
        return OK;
    }

    /**
     * The result always ends with a separator. If Alg is not A, G or S, no subfolder is inserted.
     * Missing folders are created.
     */
    public static String holeEinstellungsDir(String Alg, String Job)
    {
        String nam;
        nam = System.getProperty("user.home");
        String ds = File.separator;
        if (!nam.endsWith(ds))
            nam += ds;
        nam += ".elletec" + ds;
        if (Alg.equals("A"))
            nam += "Analygeo" + ds;
        if (Alg.equals("G"))
            nam += "geo2d" + ds;
        if (Alg.equals("S"))
            nam += "Stochastik" + ds;
        nam += "Version" + Job + ds;
        File dateiH = new File(nam);
        if (!dateiH.exists())
            dateiH.mkdirs();
        return nam;
    }

    /**
     * Only 1..16 is accepted. Other values leave r_NKomma unchanged.
     */
    public static void setNKomma(int n)
    {
        if ((n > 0) && (n < 17))
            r_NKomma = n;
    }

    /**
     * Shifts every char by 848. Example: 'a' (97) becomes 945, the Greek small alpha.
     */
    public static String latinToGreek(String strLatin)
    {
        int i, n;
        String resStr = "";
        n = strLatin.length();
        for (i = 0; i < n; i++)
            resStr += (char) (strLatin.charAt(i) + 848);
        return resStr;
    }

    public static boolean liegtZwischen(double q1, double q2, double z)
    {
        double x;
        if (q1 > q2)
        {
            x = q1;
            q1 = q2;
            q2 = x;
        }
        return ((q1 <= z) && (z <= q2));
    }

    /**
     * The interval is narrowed by eps at both ends. Example: q1 = 0, q2 = 1, eps = 0.1 accepts
     * only z in [0.1, 0.9]. The bounds may be given in either order.
     */
    public static boolean liegtZwischenEps(double q1, double q2, double z, double eps)
    {
        double x;
        if (q1 > q2)
        {
            x = q1;
            q1 = q2;
            q2 = x;
        }
        return (((q1 + eps) <= z) && (z <= (q2 - eps)));
    }

    /**
     * Because of the negated comparison, a NaN in q1 is replaced by q2.
     */
    public static double max3(double q1, double q2, double q3)
    {
        double x;
        x = q1;
        if (!(x >= q2))
            x = q2;
        if (q3 > x)
            x = q3;
        return x;
    }

    public static double min3(double q1, double q2, double q3)
    {
        double x;
        x = q1;
        if (!(x <= q2))
            x = q2;
        if (q3 < x)
            x = q3;
        return x;
    }

    public static double min4(double q1, double q2, double q3, double q4)
    {
        double x;
        x = q1;
        if (!(x <= q2))
            x = q2;
        if (q3 < x)
            x = q3;
        if (q4 < x)
            x = q4;
        return x;
    }

    public static double mittelwert(double q1, double q2)
    {
        return 0.5 * (q1 + q2);
    }

    public static double mittlereHoehe(double q1, double q2, double q3, double q4)
    {
        return 0.25 * (q1 + q2 + q3 + q4);
    }

    public static boolean parmGE(double q1, double q2)
    {
        return (q1 >= q2);
    }

    public static boolean parmGT(double q1, double q2)
    {
        return (q1 > q2);
    }

    /**
     * Uses a threshold of 1e-7, so 5e-8 does not count as positive.
     */
    public static boolean parmGTZero(double q)
    {
        return (q > 1e-07);
    }

    public static boolean parmLE(double q1, double q2)
    {
        return (q1 <= q2);
    }

    public static boolean parmLT(double q1, double q2)
    {
        return (q1 < q2);
    }

    public static double sqr(double q)
    {
        return (q * q);
    }

    /**
     * Returns "+" for zero and −0.0 as well. Negative numbers get "" because they print their own
     * minus sign.
     */
    public static String vorzeichenFallsPositiv(double d)
    {
        return (d >= 0.0) ? "+" : "";
    }

    public static double winkelInBogenmass(double q)
    {
        return q * Math.PI / 180.0;
    }

    public static double winkelInGradmass(double q)
    {
        return q * 180.0 / Math.PI;
    }

}
