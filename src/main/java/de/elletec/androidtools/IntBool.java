package de.elletec.androidtools;

public class IntBool {
    //Hilfsklasse für Zuweisungen

    int loc = 0;
    /**
     * Boxed Boolean: if it is set to null, unboxing it throws.
     */
    Boolean ok = false;
}
