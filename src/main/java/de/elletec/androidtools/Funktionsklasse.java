/*
 * Parses formula strings into trees of Knotentyp nodes and evaluates those trees numerically.
 * funktionsAnalyse normalises the text and passes it to baueBaum, which splits it recursively at
 * the lowest-precedence top-level operator; funktionsBerechnung then loads the variable values and
 * walks the tree with wert. Parse and evaluation failures are not thrown but recorded in the
 * public static flags termOK and wertOK. The variable values also live in static fields, so all
 * callers share one state. A second group of helpers scans or rewrites the raw text to find or
 * substitute the variables X, Y, T and S while skipping letters that belong to function names.
 */
package de.elletec.androidtools;

import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.HashSet;
import java.util.Vector;

public class Funktionsklasse {
    /**
     * Current values of the variables read by wert; x, y, t and s are overwritten by save on every
     * funktionsBerechnung call, while p1 to p3 change only through their setters and keep their
     * value between calls.
     */
    private static double x, y, t, s, p1, p2, p3;

    /**
     * Cleared by checkDecimal or by baueBaum on any fragment it cannot parse; once false, baueBaum
     * returns null at once, so funktionsAnalyse assigns it afresh before every parse.
     */
    public static boolean termOK = true;

    /**
     * Cleared when an evaluation step leaves its allowed range (near-zero divisor, overflow, log
     * of a non-positive value and so on); wert then returns 0 for every remaining node, and
     * funktionsBerechnung resets it before each evaluation.
     */
    public static boolean wertOK = true;

    /**
     * True while funktionsBerechnung is inside wert; a call to funktionsBerechnung made during
     * that time is refused with 1e300.
     */
    private static boolean wirdBerechnet = false;

    public static void setX(double wert) {
        x = wert;
    }

    public static void setY(double wert) {
        y = wert;
    }

    public static void setT(double wert) {
        t = wert;
    }

    public static void setS(double wert) {
        s = wert;

    }

    public static void setP1(double wert) {
        p1 = wert;

    }

    public static void setP2(double wert) {
        p2 = wert;

    }

    public static void setP3(double wert) {
        p3 = wert;

    }

    // save speichert die Variablenwerte zur Funktionsberechnung
    static void save(double x0, double y0, double t0, double s0) {
        x = x0;
        y = y0;
        t = t0;
        s = s0;
    }

    // berechnet den Wert des Ausdrucks, dessen Struktur in knoten gespeichert ist
    static double wert(Knotentyp knoten) {
        // Recursive walk: operator and function nodes evaluate their children first and then
        // combine them, while leaves return a stored number or one of the static variables.
        // Out-of-range cases clear wertOK and return 0 (1E300 for division) instead of throwing.
        double z, x0, y0, rechts;

        int ii, kl;
        // Once any node has failed, every later call returns 0 without visiting its subtree, which
        // cuts the rest of the walk short; funktionsBerechnung then replaces the result with
        // 1e300.
        if (!wertOK) {
            z = 0;
            return z;
        } // Abbruch der Funktionsberechnung
        switch (knoten.art) {

            case Operator:
                switch (knoten.op) {

                    case '+':
                        z = wert(knoten.links) + wert(knoten.rechts);
                        break;
                    case '-':
                        z = wert(knoten.links) - wert(knoten.rechts);
                        break;
                    case '*':
                        z = wert(knoten.links) * wert(knoten.rechts);
                        break;
                    case '/':
                    case ':':
                        // The divisor is evaluated first so that a near-zero denominator (|y0| <=
                        // 1E-200) is caught before dividing; e.g. 1/X at X = 0 clears wertOK.
                        y0 = wert(knoten.rechts);
                        if (Math.abs(y0) > 1E-200) z = wert(knoten.links) / y0;
                        else {
                            wertOK = false;
                            z = 1E300;
                        }
                        break;
                    case '^':
                        // x0 is the largest partial product that may still be multiplied by the
                        // base without passing about 1E300: 1E300/|base| when |base| >= 1,
                        // otherwise 1E300, because a base below 1 in magnitude cannot make the
                        // product grow. Base 10 gives x0 = 1E299.
                        x0 = 1E300;
                        y0 = wert(knoten.links);
                        if (Math.abs(y0) > 0) {
                            if (Math.abs(y0) >= 1) x0 = 1E300 / Math.abs(y0);
                        }
                        rechts = wert(knoten.rechts);

                        // rechts ist ganzzahlig
                        if (Math.floor(rechts) == rechts && Math.abs(rechts) < 100.0) {
                            // Potenz mit ganzzahligem Exponenten
                            if (rechts != 0) {
                                // Whole-number exponents below 100 in magnitude use repeated
                                // multiplication, which also works for negative bases: (-2)^3 runs
                                // kl = 3 steps, z = 1, -2, 4, -8. An exponent of exactly 0 skips
                                // this and gives 1 for any base, 0^0 included.
                                kl = Math.abs((int) Math.round(rechts));
                                z = 1.0;
                                for (ii = 1; ii <= kl; ii++) {
                                    if (Math.abs(z) < x0) {
                                        z *= y0;
                                    } else {
                                        wertOK = false;
                                        z = 0.0;
                                        break;
                                    }
                                }
                                // A negative exponent takes the reciprocal of the positive power:
                                // 2^-3 gives z = 8, then 0.125. A zero power at this point (0^-n,
                                // or a loop stopped by the overflow guard) is reported as a
                                // failure.
                                if (rechts <= 0.0) {
                                    if (z != 0.0) {
                                        z = 1.0 / z;
                                    } else {
                                        z = 0.0;
                                        wertOK = false;
                                    }
                                }
                            } // rechts != 0
                            else z = 1.0;
                        } else {
                            // x^y wird auf e^(y*lnx) zurückgeführt, damit y nicht
                            // ganzzahlig sein muss
                            if (y0 > 1e-300) {
                                // Other exponents go through exp(r * ln base), which needs a base
                                // above 1e-300, so negative bases and zero fail here. The product
                                // must stay under 690 in magnitude so the result stays below about
                                // 1E300; 10^2.5 gives 2.5 * ln 10 ≈ 5.76 and a result of about
                                // 316.2.
                                if (Math.abs(Math.log(y0) * rechts) < 690.0) {
                                    z = Math.exp(rechts * Math.log(y0));
                                    break;

                                } else {
                                    wertOK = false;
                                    z = 0.0;
                                    break;
                                }
                            } else {
                                wertOK = false;
                                z = 0.0;
                                break;
                            }
                        } // Potenz mit reellem Exponenten
                        break;
                    default:
                        // Operator characters other than + - * / : ^ evaluate to 0 without
                        // clearing wertOK.
                        z = 0;
                        break;
                } // der switch-Verteiler für die Operatoren

                break;
            case Funktion:
                // The names tested here match the list accepted by funktionsIndex. The empty name
                // comes from a plain parenthesised group such as "(X+1)" and passes its argument
                // through unchanged.
                if (knoten.fn.equals("")) {
                    z = wert(knoten.next);
                } else if (knoten.fn.equals("ABS")) {
                    z = Math.abs(wert(knoten.next));
                } else if (knoten.fn.equals("ARCTAN")) {
                    z = Math.atan(wert(knoten.next));
                } else if (knoten.fn.equals("COS")) {

                    y0 = wert(knoten.next);
                    // Arguments beyond ±1E15 are refused rather than evaluated; SIN and TAN use
                    // the same bound.
                    if (Math.abs(y0) <= 1.0E15) z = Math.cos(y0);
                    else {
                        wertOK = false;
                        z = 0.0;
                    }
                } else if (knoten.fn.equals("EXP")) {
                    y0 = wert(knoten.next);
                    // The bound 690 keeps exp(y0) below about 1E300, the same limit used for
                    // powers.
                    if (Math.abs(y0) < 690.0) z = Math.exp(y0);
                    else {
                        wertOK = false;
                        z = 0.0;
                    }
                } else if (knoten.fn.equals("LN")) {
                    y0 = wert(knoten.next);
                    if (y0 > 0.0) z = Math.log(y0);
                    else {
                        wertOK = false;
                        z = 0.0;
                    }
                } else if (knoten.fn.equals("LOG") || (knoten.fn.equals("LG"))) {
                    y0 = wert(knoten.next);
                    if (y0 > 0.0) z = Math.log10(y0);
                    else {
                        wertOK = false;
                        z = 0.0;
                    }
                } else if (knoten.fn.equals("SIN")) {
                    y0 = wert(knoten.next);
                    if (Math.abs(y0) <= 1E15) z = Math.sin(y0);
                    else {
                        wertOK = false;
                        z = 0;
                    }
                } else if (knoten.fn.equals("SQR")) {
                    y0 = wert(knoten.next);
                    // SQR squares its argument; limiting it to 1E150 in magnitude keeps the square
                    // at or below 1E300.
                    if (Math.abs(y0) <= 1E150) z = y0 * y0;
                    else {
                        wertOK = false;
                        z = 0.0;
                    }
                } else if (knoten.fn.equals("SQRT")) {
                    y0 = wert(knoten.next);
                    if (y0 >= 0) z = Math.sqrt(y0);
                    else {
                        wertOK = false;
                        z = 0.0;
                    }
                } else if (knoten.fn.equals("TAN")) {
                    y0 = wert(knoten.next);
                    // Only a cosine of exactly 0.0 is refused; arguments close to a pole give
                    // large finite values.
                    if (Math.abs(Math.cos(y0)) > 0) {
                        if (Math.abs(y0) <= 1E15) z = Math.sin(y0) / Math.cos(y0);
                        else {
                            wertOK = false;
                            z = 0.0;
                        }
                    } else {
                        wertOK = false;
                        z = 0.0;
                    }
                } else if (knoten.fn.equals("SGN")) z = Math.signum(wert(knoten.next));
                else if (knoten.fn.equals("SINH")) z = Math.sinh(wert(knoten.next));
                else if (knoten.fn.equals("COSH")) z = Math.cosh(wert(knoten.next));
                else if (knoten.fn.equals("ARCCOS")) {
                    // Inverse sine and inverse cosine accept only arguments in [-1, 1].
                    y0 = wert(knoten.next);
                    if (Math.abs(y0) <= 1.0) z = Math.acos(y0);
                    else {
                        wertOK = false;
                        z = 0.0;
                    }
                } else if (knoten.fn.equals("ARCSIN")) {
                    y0 = wert(knoten.next);
                    if (Math.abs(y0) <= 1.0) z = Math.asin(y0);
                    else {
                        wertOK = false;
                        z = 0.0;
                    }
                } else if (knoten.fn.equals("INT")) z = KHMath.trunc(wert(knoten.next));
                else if (knoten.fn.equals("FRAC")) z = KHMath.frac(wert(knoten.next));
                else z = 0.0;
                // Reached with z = 0 and wertOK unchanged when the name matched none of the
                // branches above.
                break;
            // case Funktion
            case Zahl:
                // Number nodes carry the value found by zahlTerm, PI included.
                z = knoten.zahl;
                break;
            case VarX:
                z = x;
                break;
            case VarY:
                z = y;
                break;
            case Vorzeichen:
                // Unary minus built by baueBaum for a leading '-'.
                z = -1.0 * wert(knoten.next);
                break;
            case VarT:
                z = t;
                break;
            case ScharPar:
                z = s;
                break;
            case P1:
                z = p1;
                break;
            case P2:
                z = p2;
                break;
            case P3:
                z = p3;
                break;

            default:
                z = 0;
                break;
        } // der Verteiler für die Knotenarten

        return z;
    }  // Ende von "wert"

    /**
     * Raw result of the last wert call; funktionsBerechnung passes it on only while wertOK is
     * still true.
     */
    private static double ftest;

    //verhindert zu tief verschachtelte Funktionsauswertung
    public static double funktionsBerechnung(Knotentyp fn, double x0, double y0, double t0, double s0) {
        double value;

        // fn must be a non-null tree, because wert reads knoten.art at once; funktionsAnalyse
        // returns null for a bad term, so callers test for that first.
        if (!wirdBerechnet) {  // Funktion ist nicht in Berechnung

            // The flag is set before wert runs and cleared after it, so a call that reaches this
            // method again during the walk lands in the else branch.
            wirdBerechnet = true;
            save(x0, y0, t0, s0);


            // wertOK is reset only here, so one failed evaluation does not block the next one.
            wertOK = true; // neu gesetzt ...


            ftest = wert(fn);

            wirdBerechnet = false;
            // Failure is signalled both by wertOK false and by the value 1e300; e.g. 1/X at X = 0
            // returns 1e300.
            value = wertOK ? ftest : 1e300;

        } else {
            // If this happens while an outer walk is running, the cleared wertOK also makes that
            // outer call return 1e300.
            wertOK = false;
            value = 1e300;

        }
        return value;
    }

    static String update(String fstr) // Großbuchstaben, Leerzeichen eliminieren
    {
        // Only space characters are removed (replaceAll with a one-space pattern); tabs and other
        // whitespace are kept.
        return fstr.toUpperCase().replaceAll(" ", "");

    } // Ende von update()
// im folgenden Parser!

    private static int operatorIndex(HashSet<Character> operatoren, String fstr) {

        // Returns the position of the rightmost operator from the given set that lies outside all
        // parentheses, or -1. Scanning from the end, kl counts open ')' characters: a ')' raises
        // it and a '(' lowers it, so kl == 0 means top level. Splitting at the rightmost operator
        // makes chains left-associative: "8-3-2" splits at index 3 into "8-3" and "2", giving 3.
        int kl, ii;
        HashSet<Character> ausnahmen;  // hier ausnahmen werden e38 oder e-22 unterdrückt
        char ch;
        ausnahmen = new HashSet<>();
        // An operator directly after E or ^ is read as a sign, not as a split point, so "2E-3"
        // stays one number and in "X^-2" the minus belongs to the exponent.
        ausnahmen.add('E');
        ausnahmen.add('^');
        kl = 0;
        int index = fstr.length();
        index = -1;
        ii = fstr.length() - 1;
        // The loop stops before index 0, so a leading sign as in "-X+1" is never chosen as the
        // split point; baueBaum handles it through hatVorzeichen.
        while (ii > 0) {
            ch = fstr.charAt(ii);  // vom Ende zum Anfang durchsuchen, Klammerebene mitzählen
            switch (ch) {
                case ')':
                    kl++;
                    break;
                case '(':
                    kl--;
                    break;
                default:
                    if (kl == 0) {
                        if (operatoren.contains(Character.valueOf(fstr.charAt(ii)))) {

                            if (ii > 0) {
                                if (!ausnahmen.contains(Character.valueOf(fstr.charAt(ii - 1)))) {
                                    // Operator steht nicht direkt hinter E oder ^
                                    index = ii;
                                    // Setting ii to 0 ends the loop after the decrement below, so
                                    // the first match from the right wins.
                                    ii = 0;
                                }

                            }

                        }
                    }
            }

            // das erste Zeichen wird nicht geprüft (führendes Vorzeichen)
            ii--;
        } // while ii from end to start


        return index;
    } // Ende von operatorIndex()

    private static int potenzIndex(String fstr) {

        int index;
        HashSet<Character> operatoren = new HashSet<>();
        operatoren.add('^');
        index = operatorIndex(operatoren, fstr);
        // Same rightmost top-level rule as the other operators, so "2^3^2" splits at the last ^
        // and evaluates as (2^3)^2 = 64.
        return index >= 0 ? index : -1;

    }


    private static int funktionsIndex(String fstr0) {

        String fstr;
        // Returns the position of the first '(' when the text before it is a known function name,
        // or empty for a plain group, and the term ends with ')'; otherwise -1. "SIN(X+1)" gives
        // 3.
        int index = fstr0.indexOf('(');
        if (index >= 0) {
            fstr = fstr0.substring(0, index);

            if (!(fstr.equals("ABS") || fstr.equals("ARCTAN") || fstr.equals("COS") || fstr.equals("COSH") || fstr.equals("EXP") || fstr.equals("FRAC") || fstr.equals("INT") || fstr.equals("LN") || fstr.equals("LOG") || fstr.equals("SIN") || fstr.equals("SINH") || fstr.equals("SQR") || fstr.equals("SQRT") || fstr.equals("TAN") || fstr.equals("") || fstr.equals("LG") || fstr.equals("SGN") || fstr.equals("ARCCOS") || fstr.equals("ARCSIN")))
                index = -1;  // kein bekannter Funktionsname

            // Rejects terms such as "SIN(X)2" whose closing parenthesis is not the last character.
            if (fstr0.charAt(fstr0.length() - 1) != ')') {
                index = -1;

            }
        } // if

        return index;
    } // Ende von funktionsIndex()

    private static Boolean istX(String fstr) {
        // Variable names must match the whole fragment, so "XY" or "X1" is no variable and makes
        // the parse fail; products must be written with '*'.
        return fstr.equals("X");
    }


    private static Boolean istY(String fstr) {
        return fstr.equals("Y");
    }

    private static Boolean istT(String fstr) {
        return fstr.equals("T");
    }

    private static Boolean istS(String fstr) {
        return fstr.equals("S");
    }

    private static Boolean istP1(String fstr) {
        return fstr.equals("P1");
    }

    private static Boolean istP2(String fstr) {
        return fstr.equals("P2");
    }

    private static Boolean istP3(String fstr) {
        return fstr.equals("P3");
    }

//  prüft String auf führendes Vorzeichen

    private static Boolean hatVorzeichen(String fstr) {


        // Guards charAt(0) against an empty string.
        if (fstr.length() == 0) return false;

        char ch = fstr.charAt(0);
        return (ch == '+') || (ch == '-');

    } // Ende von hatVorzeichen()


    private static int plusMinusIndex(String fstr) {

        int index;
        HashSet<Character> operatoren = new HashSet<>();

        operatoren.add(Character.valueOf('+'));
        operatoren.add(Character.valueOf('-'));
        // Lowest precedence: baueBaum tries this split first, so "1+2*3" becomes 1 + (2*3).
        index = operatorIndex(operatoren, fstr);
        return index;

    } // Ende von plusMinusIndex()

    private static int malDurchIndex(String fstr) {

        int index;
        HashSet<Character> operatoren = new HashSet<>();

        operatoren.add('*');
        operatoren.add('/');
        // ':' is a second division sign, handled like '/' in wert.
        operatoren.add(':');

        index = operatorIndex(operatoren, fstr);

        return index;

    } // Ende von malDurchIndex()

    // impliziert Test String auf Kommazahl
    private static Double zahlTerm(String fstr) {

        Double wert;

        // PI is the only named constant.
        if (fstr.equals("PI")) {
            wert = Math.PI;
        } else {
            try {
                ParsePosition pos = new ParsePosition(0);
                // NumberFormat.getInstance() uses the default locale, so "1,5" reads as 1.5 where
                // the decimal separator is a comma. The whole string must be consumed, otherwise
                // "2X" would be read as 2.
                Number n = NumberFormat.getInstance().parse(fstr, pos);
                if (n != null && pos.getIndex() == fstr.length()) wert = n.doubleValue();
                else wert = null;

            } catch (Exception e) {
                wert = null;

            }

        }

        return wert;
    }

// Baut Baum auf

    public static Knotentyp baueBaum(String fstr) {

        Knotentyp knoten = null;
        int index;

        // Precedence is fixed by the order of tests below: + and -, then * / :, then a leading
        // sign, then ^, then a function call, then a number, then a variable. An empty fragment
        // (as the right side of "X+") or one that fits none of these clears termOK. The returned
        // node may then be null or hold null children, so funktionsAnalyse discards it.
        if (termOK && fstr.length() > 0) {

            index = plusMinusIndex(fstr);

            if (index >= 0) { // hier plusMinusIndex
                knoten = new Knotentyp(ArtTyp.Art.valueOf("Operator"));

                knoten.op = fstr.charAt(index);

                knoten.links = baueBaum(fstr.substring(0, index));
                knoten.rechts = baueBaum(fstr.substring(index + 1));

            } else {

                index = malDurchIndex(fstr);
                if (index > 0) {

                    knoten = new Knotentyp((ArtTyp.Art.valueOf("Operator")));
                    knoten.op = fstr.charAt(index);

                    knoten.links = baueBaum(fstr.substring(0, index));
                    knoten.rechts = baueBaum(fstr.substring(index + 1));

                } else {

                    // A leading sign binds more loosely than ^, so "-X^2" becomes -(X^2); because
                    // * and / were tried first, "-X*2" becomes (-X)*2.
                    if (hatVorzeichen(fstr)) {
                        char ch;

                        String fstr1 = "";
                        ch = fstr.charAt(0);
                        fstr1 = fstr.substring(1);

                        switch (ch) {

                            case '+':
                                // A leading '+' is dropped.
                                knoten = baueBaum(fstr1);
                                break;
                            case '-':
                                knoten = new Knotentyp(ArtTyp.Art.valueOf("Vorzeichen"));

                                knoten.next = baueBaum(fstr1);
                                break;

                            default:
                                break;
                        }

                    } // if hatVorzeichen

                    else {

                        // Reached only when no top-level +, -, *, / or : and no leading sign
                        // remain, as in "X^2".
                        index = potenzIndex(fstr);
                        if (index >= 0) {

                            knoten = new Knotentyp(ArtTyp.Art.valueOf("Operator"));
                            knoten.op = '^';

                            knoten.links = baueBaum(fstr.substring(0, index));
                            knoten.rechts = baueBaum(fstr.substring(index + 1));
                        } // if index
                        else {
                            index = funktionsIndex(fstr);
                            if (index >= 0) {

                                knoten = new Knotentyp(ArtTyp.Art.valueOf("Funktion"));

                                knoten.fn = fstr.substring(0, index);

                                // Strips "NAME(" and the final ')' before parsing the argument:
                                // for "SIN(X+1)" with index 3 this leaves "X+1".
                                fstr = fstr.substring(index + 1, fstr.length() - 1);
                                knoten.next = baueBaum(fstr);
                            }

                            else {

                                // Numbers are tried before variable names.
                                Double value = zahlTerm(fstr);
                                if(value != null)
                                {
                                    knoten = new Knotentyp(ArtTyp.Art.valueOf("Zahl"));
                                    knoten.zahl = value;


                                } else {


                                    if (istX(fstr)) {

                                        knoten = new Knotentyp(ArtTyp.Art.valueOf("VarX"));

                                    } else {
                                        if (istY(fstr)) {

                                            knoten = new Knotentyp(ArtTyp.Art.valueOf("VarY"));

                                        } else {
                                            if (istT(fstr)) {

                                                knoten = new Knotentyp(ArtTyp.Art.valueOf("VarT"));
                                            } else {

                                                if (istS(fstr)) {

                                                    knoten = new Knotentyp(ArtTyp.Art.valueOf("ScharPar"));
                                                } else {

                                                    if (istP1(fstr)) {

                                                        knoten = new Knotentyp(ArtTyp.Art.valueOf("P1"));

                                                    } else {

                                                        if (istP2(fstr)) {

                                                            knoten = new Knotentyp(ArtTyp.Art.valueOf("P2"));
                                                        } else {

                                                            if (istP3(fstr)) {

                                                                knoten = new Knotentyp(ArtTyp.Art.valueOf("P3"));
                                                            } else {

                                                                // Unknown name: termOK is cleared and knoten stays
                                                                // null.
                                                                termOK = false;

                                                            }

                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } // else -- gehört zu "potenzIndex"
                    }
                }
            }
        }
        else {

            // Reached for an empty fragment, or when an earlier fragment has already failed.
            termOK = false;

        }

        return knoten;
    }  // Ende von baueBaum()

    private static boolean parPImFktTerm(String f) {

        boolean parPenthalten = false;
        int ii, anz;
        char ch;

        // Reports whether P1, P2 or P3 occurs by looking for a 'P' followed directly by 1, 2 or 3;
        // the P of PI does not count.
        anz = f.length();
        f = update(f);
        if (anz > 0) {
            ii = 0;
            while ((ii <= anz - 1) && !parPenthalten) {
                ch = f.charAt(ii);
                if (ch == 'P' && anz - 1 > ii) {
                    if (f.charAt(ii + 1) == '1' || f.charAt(ii + 1) == '2' || f.charAt(ii + 1) == '3') {

                        parPenthalten = true;
                    }
                }
                ii++;

            } // Ende von while ii...
        } // f.len>0

        return parPenthalten;
    }


    //-----------------------------

    private static Boolean xImFktTerm(String f) {
        /*
        Test auf die Variable x im Funktionsterm
        */
        Boolean tenthalten =false;
        int anz, ii;
        char ch;

        anz = f.length();
        f = update(f);
        if (anz > 0) {
            ii = 0;
            // An 'X' counts unless it lies between 'E' and 'P' as in EXP; an X in the first or
            // last position always counts. "EXP(1)" gives false, while "EXP(X)" gives true through
            // the X at index 4.
            while (ii <= anz - 1 && !tenthalten) {
                ch = f.charAt(ii);
                if (ch == 'X') {
                    if (ii > 0 && ii < anz - 1) {
                        if (f.charAt(ii - 1) == 'E') {
                            ii++;
                            // das X aus EXP zählt nicht
                            if (f.charAt(ii) != 'P') tenthalten = true;
                        } else tenthalten = true;
                    } // end if ii> 0
                    else tenthalten = true;
                } // end if charAt(ii) == X ...
                ii++;
            } // while ii<anz-1..
        } // if anz..
        return tenthalten;
    }

    //-----------------------------


    private static Boolean yImFktTerm(String f) {
        /*
        Test auf die Variable y im Funktionsterm
        */


        Boolean yenthalten = false;
        int anz, ii;
        char ch;

        anz = f.length();
        f = update(f);
        if (anz > 0) {
            ii = 0;
            // No accepted function name contains Y, so every 'Y' is the variable.
            while (ii <= anz - 1 && !yenthalten) {
                ch = f.charAt(ii);
                if (ch == 'Y') {
                    yenthalten = true;
                } // end if charAt(ii) == Y ...
                ii++;
            } // while ii<anz-1..
        } // if anz..
        return yenthalten;
    }


    /**
     * Decides whether the S at kindex is a letter of a function name: the last letter of ABS, COS
     * or ARCCOS, the third of COSH, the fourth of ARCSIN, or the first of SIN, SGN, SQR, SQRT or
     * SINH. Each substring is taken only when the length checks keep it inside f, so anz must
     * equal f.length().
     */
    private static Boolean sGehoertZuFkt(String f, int kindex, int anz) {

        boolean sGZF;

        sGZF = false;
        if (kindex >= 2) {
            int t1 = kindex - 2;
            int t2 = kindex + 1;
            String s = f.substring(t1, t2).toUpperCase();
            if (s.equals("ABS") || s.equals("COS")) {
                sGZF = true;
            }
            if (!sGZF && anz - 1 > kindex) sGZF = f.substring(kindex - 2, kindex + 2).equals("COSH");
        }
        if (!sGZF && kindex > 2 && anz > kindex + 2)
            sGZF = f.substring(kindex - 3, kindex + 3).equals("ARCSIN");
        if (!sGZF && kindex > 4) sGZF = f.substring(kindex - 5, kindex + 1).equals("ARCCOS");


        // For S as a first letter, three characters must be available from kindex; in "SIN(X)"
        // with kindex 0 the substring "SIN" matches.
        if (!sGZF && anz > kindex + 2) {
            String fl = f.substring(kindex, kindex + 3);
            if (fl.equals("SIN") || fl.equals("SGN") || fl.equals("SQR")) sGZF = true;

            if (!sGZF && anz > kindex + 3) {
                fl = f.substring(kindex, kindex + 4);
                if (fl.equals("SINH") || fl.equals("SQRT")) sGZF = true;


            }
        }
        return sGZF;
    }


    private static Boolean sImFktTerm(String f) {


        boolean senthalten = false;
        int anz, ii;
        char ch;

        // f is normalised before its length is taken, so anz matches the string handed to
        // sGehoertZuFkt.
        f = update(f);
        anz = f.length();
        if (anz > 0) {
            ii = 0;
            while (ii < anz && !senthalten) {

                ch = f.charAt(ii);
                // Any S that is not part of a function name is the parameter: "SIN(S*X)" gives
                // true through the S at index 4.
                if (ch == 'S' && !sGehoertZuFkt(f, ii, anz)) {
                    senthalten = true;
                }
                ii++;
            } // while ii <anz...
        } // if anz>0

        return senthalten;

    }


    public static String parSErsetzenDurchWert(String f, double s) {
        /*
        Ersetzt den Scharparameter S durch die Zahl s

        Beispiel: Aus "SIN(X*S)" wird "SIN(X*(<Wert von s>))"
        */

        Vector<Integer> RLZ;
        String str, strtmp;
        int anz, ii, pos;

        RLZ = new Vector<>();

        // strtmp is the text form of s produced by KHMath.r_Format. Each parameter S is replaced
        // by it in parentheses, so a negative value stays one factor; without them "X*-2" would
        // split at the minus and fail to parse.
        strtmp = KHMath.r_Format(s,20,10,true);
        str = update(f);
        anz = str.length();
        if (anz > 0) {

            for (ii = 0; ii < anz; ii++) {
                char ch = str.charAt(ii);

                if (ch == 'S' && !sGehoertZuFkt(str, ii, anz)) {

                    // Positions are collected first so the scan runs over the unchanged string.
                    RLZ.add(ii);
                }
            }

            int rlzc = RLZ.size();
            if (rlzc > 0) {

                // von hinten ersetzen, damit die gemerkten Positionen gültig bleiben
                for (ii = rlzc - 1; ii >= 0; ii--) {
                    pos = RLZ.get(ii);
                    String s1 = str.substring(0, pos);
                    String s2 = str.substring(pos);
                    // When S is the last character, nothing follows it to append.
                    if (s2.length() > 1) {
                        str = s1 + "(" + strtmp + ")" + s2.substring(1);
                    } else str = s1 + "(" + strtmp + ")";
                } // Ende von for ii ...
            }
        }

        return str;
    }  // Ende von parSErsetzenDurchWert()

    private static Boolean tGehoertZuTan(String f, int kindex, int anz) {

        Boolean isItValueA;

        isItValueA = false;
        // True when the T at kindex starts "TAN"; at least five characters must follow from kindex
        // ("TAN(" and an argument), which also keeps the substring in range. The T of ARCTAN
        // starts "TAN" as well.
        if (anz > kindex + 4) {

            String tan = f.substring(kindex, kindex + 3).toUpperCase();
            if ((tan.equals("TAN"))) {
                isItValueA = true;
            }
        }
        return isItValueA;
    }
    //-----------------------------

    static private Boolean tGehoertZuArcTan(String f, int kindex, int anz) {

        Boolean isItValueA = false;
        // T is the fourth letter of ARCTAN, so the six characters from kindex-3 are compared; anz
        // > 8 requires room for at least "ARCTAN(X)".
        if (kindex > 2 && anz > 8 && anz > kindex + 5) {

            String arctan = f.substring(kindex - 3, kindex + 3).toUpperCase();

            if (arctan.equalsIgnoreCase("ARCTAN")) isItValueA = true;

        }
        return isItValueA;
    }


    private static Boolean tGehoertZuSqrt(String f, int kindex, int anz) {

        Boolean isItValueA = false;

        if (kindex > 2 && anz > 6) {

            // T as the last letter of SQRT: the four characters ending at kindex.
            String sqrt = f.substring(kindex - 3, kindex + 1).toUpperCase();
            if (sqrt.equals("SQRT")) isItValueA = true;

        }
        return isItValueA;
    }


    private static Boolean tGehoertZuInt(String f, int kindex, int anz) {

        Boolean isItValue = false;
        if (kindex > 1 && anz > 5) {

            // T as the last letter of INT: the three characters ending at kindex.
            String inttn = f.substring(kindex - 2, kindex + 1).toUpperCase();
            if ((inttn.equals("INT"))) isItValue = true;
        }
        return isItValue;
    }

    //-----------------------------
    private static Boolean tImFktTerm(String f) {
        /*
        Test auf die Variable t im Funktionsterm
        */


        String str;
        boolean twtrm;  // Funktion mit einem "t"-Term
        // oder ein Term nur mit einem t
        int ii, anz;
        char ch;

        twtrm = false;
        str = update(f);
        anz = str.length();
        if (anz > 0) {
            ii = 0;
            // A T is the variable unless one of the four helpers claims it: "SQRT(T)" gives true
            // only through the T at index 5.
            while (ii < anz && !twtrm) {
                ch = str.charAt(ii);
                if (ch == 'T'
                        && !tGehoertZuTan(str, ii, anz)
                        && !tGehoertZuArcTan(str, ii, anz)
                        && !tGehoertZuSqrt(str, ii, anz)
                        && !tGehoertZuInt(str, ii, anz)
					  ) {
                    twtrm = true;
                }
                ii++;
            } // while ii <anz...
        } // if anz>0

        return twtrm;
    }

    //-----------------------------

    public static String xErsetztDurch(String f, String by) {
        // ersetzt jedes X in f durch (by)
        String str, str1;
        int ii, anz;
        char ch;

        str = "";
        str1 = update(f);
        by = update(by);

        anz = str1.length();
        // Each X outside EXP becomes "(" + by + ")", with by normalised in the same way; f = "X^2"
        // and by = "T+1" give "(T+1)^2". The EXP test matches the one in xImFktTerm.
        for (ii = 0; ii < anz; ii++) {

            ch = str1.charAt(ii);
            if (ch == 'X' && !(ii > 0 && ii < anz - 1 && str1.charAt(ii - 1) == 'E' && str1.charAt(ii + 1) == 'P')) {
                str = str + "(" + by + ")";
            } else {
                str = str + ch;
            }

        }
        return str;

    } // Ende von xErsetztDurch()

// ersetzt die Variable T durch X

    public static String tToX(String f) {

        int anz, ii;
        String rsl;

        // Each T that is the variable is swapped for X, one character for one, so the positions
        // the helpers check stay valid during the loop: "TAN(T)" becomes "TAN(X)". Unlike the
        // other scanners, this one does not remove spaces.
        anz = f.length();
        rsl = f.toUpperCase();

        if (anz > 0) {

            for (ii = 0; ii < anz; ii++) {
                char ch = rsl.charAt(ii);
                if (ch == 'T'
                        && !tGehoertZuTan(rsl, ii, anz)
                        && !tGehoertZuArcTan(rsl, ii, anz)
                        && !tGehoertZuSqrt(rsl, ii, anz)
                        && !tGehoertZuInt(rsl, ii, anz)
					) {
                    rsl = rsl.substring(0, ii) + "X" + rsl.substring(ii + 1);
                }
            } // for
        }
        return rsl;
    }


    public static Knotentyp zeigerFuerFunktionsTerm(String fn, Boolean xMussDrin,
                                                    Boolean yMussDrin, Boolean tMussDrin, Boolean sMussDrin) {
        Knotentyp knoten;
        String f;

        knoten = null;
       
        f = update(fn);
        // A term is refused with null when it uses a variable whose flag is false; a true flag
        // only allows the variable and does not require it. "X*T" with tMussDrin false gives null.
        // P1 to P3 are not checked here. On refusal termOK is left as it was, so only the null
        // return signals it.
        if (!xMussDrin && xImFktTerm(f) ||
                !yMussDrin && yImFktTerm(f) ||
                !tMussDrin && tImFktTerm(f) ||
                !sMussDrin && sImFktTerm(f)) {

            knoten = null;

        } else {

            knoten = funktionsAnalyse(f);
        }

        return knoten;
    }

    // der Term darf nur das Dezimaltrennzeichen der eingestellten Sprache enthalten
    private static Boolean checkDecimal(String fstr0) {

        // Uses the default locale's decimal separator: if it is ',' any '.' rejects the term,
        // otherwise any ',' does. In a comma locale "1.5*X" is refused, while "1,5*X" parses
        // through zahlTerm.
        DecimalFormatSymbols sign = new DecimalFormatSymbols();
        char dec = sign.getDecimalSeparator();
        String other = (dec == ',') ? "." : ",";

        return !fstr0.contains(other);
    }


    public static Knotentyp funktionsAnalyse(String fstr0) {
        String fstr;
        Knotentyp knoten;

        knoten = null;


        // termOK is assigned here rather than only cleared, which resets it after a failed parse;
        // baueBaum would otherwise return null at once.
        termOK = checkDecimal(fstr0);

        if (!termOK) {
            knoten = null;
        } else {
            fstr = update(fstr0);
            knoten = baueBaum(fstr);
            // A failure anywhere leaves a partial tree, which is discarded so callers see either
            // null or a complete tree.
            if (!termOK) {
                knoten = null;
            }
        }
        return knoten;
    }


}
