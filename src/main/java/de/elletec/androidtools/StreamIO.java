/*
 * Writes and reads a binary file in the app's private storage through DataOutputStream and
 * DataInputStream. The XY records consist of a type short, a length short, a format byte, spalte
 * and zeile shorts, and then the value. Shorts and doubles are byte-reversed on both sides because
 * Java's data streams are big-endian, so they sit little-endian in the file. A writer calls
 * neuerOutputStream, schreibInit, the XY methods, schreibEOF and close in that order. A reader
 * calls neuerInputStream, then liesInit and the lies methods. I/O errors inside the helpers are
 * swallowed, so the failing write is lost and a failing read yields 0, 0.0 or an empty string.
 */
package de.elletec.androidtools;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class StreamIO 
{
	protected final short KENNZIFFERNSPALTE = 1;
	protected final short KENNZIFFERNZEILE = 0;

	public DataOutputStream dos = null;
	public DataInputStream dis = null;

	/**
	 * aktFormat, aktZeile and aktSpalte hold the last record header read by liesFormat.
	 */
	protected byte aktFormat = 0;
	protected short aktZeile = 0;
	protected short aktSpalte = 0;
	protected short aktObjektTyp = 0;

	/**
	 * Both open methods use this name, so setFilename must come before them.
	 */
	String fileName = "test";

    public StreamIO()
    {

    }
	public void setFilename(String inFilename)
	{
		fileName = inFilename;
	}
	/**
	 * Closes dos and dis. If closing dos throws, dos stays set and neuerOutputStream opens
	 * nothing new.
	 */
	public void close()
	{
        if (dos != null)
        {
            try
            {
                dos.close();
                dos = null;
            }
            catch (IOException e){System.out.println(e.getMessage());}
        }
        if (dis != null)
        {
            try
            {
                dis.close();
            }
            catch (IOException e){System.out.println(e.getMessage());}
            // dis is cleared even when close throws, so neuerInputStream can reopen afterwards.
            dis = null;
        }
	}
    /**
     * Returns true only when it opened a new stream. It returns false, keeping the current dis,
     * when one is already open, and also when the file cannot be opened.
     */
    public boolean neuerInputStream(Context context)
    {

        boolean erfolg = false;
        if(dis == null) {
            try {
                FileInputStream is = context.openFileInput(fileName);
                dis = new DataInputStream(new BufferedInputStream(is));
                erfolg = true;
            } catch (IOException e) {
            }
        }
        return erfolg;
    }
    public boolean neuerOutputStream(Context context)
    {

        boolean erfolg = false;
        if(dos == null)
        {
            try
            {
                // MODE_PRIVATE replaces any existing file of that name, so opening for writing
                // discards the previous contents.
                FileOutputStream os = context.openFileOutput(fileName, context.MODE_PRIVATE);
                dos = new DataOutputStream(new BufferedOutputStream(os));
                erfolg = true;
            }
            catch (IOException e)
            {
            }
        }
        return erfolg;
    }
    /**
     * Like every write helper, this needs dos opened by neuerOutputStream; a null dos throws
     * NullPointerException, which is not caught.
     */
    protected void schreibByte(byte inByte)
    {
        try
        {
            dos.writeByte(inByte);
        }
        catch (IOException e){ }
    }
    protected void schreibShort(short inShort)
    {
        try
        {
            // Reversing and then writing big-endian puts the low byte first; for example, 13 lands
            // as bytes 0D 00.
            Short s = Short.reverseBytes(inShort);
            dos.writeShort(s.shortValue());
        }
        catch (IOException e){ }
    }
    protected void schreibDouble(double inDouble)
    {
        // The raw bits are kept as they are, and the reversal stores the lowest byte first,
        // matching liesDouble.
        Long l = Double.doubleToRawLongBits(inDouble);
        l = Long.reverseBytes(l);
        try
        {
            dos.writeLong(l.longValue());
        }
        catch (IOException e){ }
    }
    /**
     * Writes the leading byte 39, then the low 8 bits of each char, then a 0 terminator. A string
     * of n chars takes n+2 bytes, and any char above 0xFF loses its high byte.
     */
    protected void schreibLabel(String inS)
    {

        try
        {
            dos.writeByte(39);
            int laenge = inS.length();
            for(int i = 0; i < laenge; i++)
                dos.writeByte((byte)inS.charAt(i));
            dos.writeByte((byte)0);
        }
        catch (IOException e){ }
    }
    /**
     * The leading value and every char take 2 bytes each in writeChar's big-endian order, with no
     * reversal as for shorts, followed by a single 0 byte: 2n+3 bytes for n chars.
     */
    protected void schreibUnicode(String inS)
    {

        try
        {
            dos.writeChar(39);
            int laenge = inS.length();
            for(int i = 0; i < laenge; i++)
                dos.writeChar(inS.charAt(i));
            dos.writeByte((byte)0);

        }
        catch (IOException e){ }
    }

    /**
     * Writes only the chars' low bytes, with no leading byte and no terminator, so no length is
     * recorded.
     */
    protected void schreibPSLabel(String inS)
    {

        try
        {
            int laenge = inS.length();
            for(int i = 0; i < laenge; i++)
                dos.writeByte((byte)inS.charAt(i));
        }
        catch (IOException e){ }
    }
    /**
     * Writes spalte before zeile, the order in which liesFormat reads them back.
     */
    protected void schreibFormat(byte format, int zeile, int spalte)
    {

        schreibByte(format);
        short s = (short)spalte;
        schreibShort(s);
        s = (short)zeile;
        schreibShort(s);
    }
    /**
     * Writes a header-only record with length 0; it must come last, before close.
     */
    protected void schreibEOF()
    {

        schreibShort((short)1);
        schreibShort((short)0);
    }
    /**
     * Length 7 is the 5 header bytes (format, spalte, zeile) plus the 2-byte value.
     */
    protected void schreibBooleanXY(int spalte, int zeile, boolean okBoolean)
    {

        short okShort = bool2Short(okBoolean);
        schreibShort((short)13);
        schreibShort((short)7);
        schreibFormat((byte)2, zeile, spalte);
        schreibShort(okShort);
    }
    /**
     * The int is stored as a double, which holds every int exactly; length 13 is the 5 header
     * bytes plus 8.
     */
    protected void schreibIntXY(int spalte, int zeile, int i)
    {

        schreibShort((short)14);
        schreibShort((short)13);
        schreibFormat((byte)2, zeile, spalte);
        schreibDouble((double)i);

    }
    /**
     * The value is truncated to 16 bits, so 70000 is written as 4464.
     */
    protected void schreibShortXY(int spalte, int zeile, int i)
    {

        short s = (short)i;
        schreibShort((short)13);
        schreibShort((short)7);
        schreibFormat((byte)2, zeile, spalte);
        schreibShort(s);

    }
    protected void schreibLabelXY(int spalte, int zeile, String inS)
    {

        // Length is n+7: 5 header bytes, the leading byte, n chars and the terminator, so "abc"
        // gives 10.
        short laenge = (short)(inS.length()+7);
        schreibShort((short)15);
        schreibShort(laenge);
        schreibFormat((byte)127, zeile, spalte);
        schreibLabel(inS);
    }
    protected void schreibUnicodeXY(int spalte, int zeile, String inS)
    {

        // Length is 2n+8: 5 header bytes, a 2-byte leading char, 2n char bytes and the 1-byte
        // terminator, so "abc" gives 14.
        short laenge = (short)(2*inS.length()+8);
        schreibShort((short)51);
        schreibShort(laenge);
        schreibFormat((byte)127, zeile, spalte);
        schreibUnicode(inS);
    }
    protected void schreibDoubleXY(int spalte, int zeile, double dblWert)
    {

        schreibShort((short)14);
        schreibShort((short)13);
        schreibFormat((byte)2, zeile, spalte);
        schreibDouble(dblWert);
    }
    /**
     * Writes a header record of type 0, length 2 and value 1030, then inVersion at spalte 1, zeile
     * 0; liesInit accepts this header only when its argument equals inVersion.
     */
    public void schreibInit(short inVersion)
    {

        schreibShort((short)0);
        schreibShort((short)2);
        schreibShort((short)1030);
        schreibShortXY(1, 0, inVersion);
    }
    /**
     * Skips anzahl bytes one read at a time. Read errors are ignored, so at end of file it returns
     * without any signal; zero or negative anzahl skips nothing.
     */
    protected void verschiebeZeiger(int anzahl)
    {

        for(int zaehler = 1; zaehler <= anzahl; zaehler++)
        {
            try
            {
                dis.readByte();
            }
            catch (IOException e){ }
        }
    }
    /**
     * Checks the layout schreibInit writes. The first type must be 0, followed by a value from
     * 1028 to 1030, then a type-13 record at zeile 0, spalte 1 whose value equals the argument. It
     * returns false at the first mismatch, leaving the stream just past what was read. A stream
     * that fails at once reads 0 as the type, and then fails the range check.
     */
    public boolean liesInit(int inBildschirmauflösung)
    {

        short typ = 0;
        typ = (short)liesShort();

        short br = (short)liesShort();
        if(typ == 0)
        {
            typ = (short)liesShort(); 
            if(typ < 1028 || typ > 1030)
            {
                return false;
            }
            typ = (short)liesShort();
            br = (short)liesShort();
            if(typ == 13)
            {
                liesFormat();
                if(aktZeile != 0 || aktSpalte != 1)
                {
                    return false;
                }
                typ = (short)liesShort();
                if(typ != inBildschirmauflösung)
                {
                    return false;
                }
            }
            else
            {
                return false;
            }

        }
        else
        {
            return false;
        }
        return true;
    }
    /**
     * Cycles through styles 1 to 4: 2 gives 3, 4 gives 1 because 5 is not a line style, and any
     * input whose successor is outside 1 to 4 gives 1.
     */
    protected int getNewLineStyle(int activeLineStyle)
    {

        int newLineStyle = activeLineStyle + 1;
        if(!isLineStyle(newLineStyle))
            newLineStyle = 1;
        return newLineStyle;
    }
   /**
    * Returns 0 for 1 or for anything outside 0 to 7, and otherwise returns the input unchanged: 5
    * gives 5, 1 gives 0, 9 gives 0.
    */
   protected int getNewFillStyle(int activeFillStyle)
    {

        int newFillStyle;
        if(!isFillStyle(activeFillStyle) || activeFillStyle == 1)
        {
            newFillStyle = 0;
        }
        else
        {
            newFillStyle = activeFillStyle;
        }
        return newFillStyle;
    }
   protected byte liesByte()
    {
        byte inByte = 0;
        try
        {
            inByte = dis.readByte();
        }
        catch (IOException e){ }
        return inByte;
    }
    /**
     * Returns the little-endian short sign-extended to int, so bytes FF FF give -1. A read error
     * also gives 0, which cannot be told apart from a stored 0.
     */
    protected int liesShort()
    {

        Short inShort;
        try
        {
            inShort = (short)dis.readShort();
            inShort = (short)Short.reverseBytes(inShort);
        }
        catch (IOException e)
        {
            inShort = 0;
        }
        return inShort;
    }
    /**
     * Reads in schreibFormat's order. A read error leaves the fields partly updated.
     */
    protected void liesFormat()
    {

        try
        {
            aktFormat = dis.readByte();
            aktSpalte = dis.readShort();
            aktZeile = dis.readShort();
            aktSpalte = (short)Short.reverseBytes(aktSpalte);
            aktZeile = (short)Short.reverseBytes(aktZeile);
        }
        catch (IOException e){ }
    }
    /**
     * Reads inLen raw bytes as sign-extended chars, with no umlaut mapping and no leading byte
     * dropped; a failed read appends char 0.
     */
    protected String liesFormel(int inLen)
    {

        String formel = "";
        for(int zaehler = 1; zaehler <= inLen; zaehler++)
        {
            formel += (char)liesByte();
        }
        return formel;
    }
    protected double liesDouble()
    {

        Long inLong;
        double inDouble;
        try
        {
            inLong = dis.readLong();
            inLong = Long.reverseBytes(inLong);
            inDouble = Double.longBitsToDouble(inLong.longValue());
        }
        catch (IOException e)
        {
            inDouble = 0.0;
        }
        return inDouble;
    }
    /**
     * Maps each of len bytes through checkFruehereUmlaute and then drops the first, the leading
     * byte schreibLabel writes; len must be at least 1. A label written from "abc" read with len 4
     * gives "abc". Any read error returns "" and discards what was read.
     */
    protected String liesLabel(int len)
    {

        String S0, s;
        char c;

        S0 = "";
        s = "";
        try
        {
            int zaehler = 1;
            while(zaehler <= len)
            {
                c = (char)dis.readByte();
                c = checkFruehereUmlaute(c);
                S0 = S0 + c;
                zaehler++;
            }
            s = S0.substring(1);
        }
        catch (IOException e){ }
        return s;
    }

        /**
         * len counts bytes, so len/2 big-endian chars are read (an odd len rounds down) and the
         * first is dropped: len 8 yields 3 chars.
         */
        protected String liesUnicode(int len)
        {

            String s;
            int l = len / 2;
            String zwischen;

            s = "";
            try
            {
                int zaehler = 1;
            	zwischen="";
            	while(zaehler <= l)
            	{
            	    zwischen = zwischen + dis.readChar();
            	    zaehler++;
            	}
	        s=zwischen.substring(1);
            }
            catch (IOException e){ }
            return s;
        }

    short bool2Short(boolean bp)
    {

        short bs;
        if (bp)
            bs = 1;
        else
            bs = 0;
        return bs;
    }
    protected char checkFruehereUmlaute(char c)
    {

        // sign-extended umlaut bytes are mapped back to their original letter
        char reinigung;
        switch (c)
        {
           case '\uffc4':
           case '\uffd6':
           case '\uffdc':
           case '\uffdf':
           case '\uffe4':
           case '\ufff6':
           case '\ufffc':
                reinigung = (char)(c & 0xFF);
                break;
           default:
                reinigung = c;
                break;
        }
        return reinigung;
    }
   /**
    * True only for 1 to 4.
    */
   protected boolean isLineStyle(int lineStyle)
    {

        boolean isLineStyle = false;
        if(lineStyle == 1 || lineStyle == 2 || lineStyle == 4 || lineStyle == 3)
        {
            isLineStyle = true;
        }
        return isLineStyle;
    }
    protected boolean isFillStyle(int fillStyle)
    {

        boolean isFillStyle = false;
        if(fillStyle >= 0 && fillStyle <= 7)
        {
            isFillStyle = true;
        }
        return isFillStyle;
    }

}
