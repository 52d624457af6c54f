package de.elletec.androidtools;

public class IGrenzTyp {
    //definiert einen Grenztyp für Intervalle (linke und rechte Grenze)

    public boolean l = false;
    public boolean r = false;

    public IGrenzTyp(boolean l, boolean r) {
        this.l = l;
        this.r = r;
    }

    /**
     * Both flags false, the same as calling the two-argument form with false, false.
     */
    public IGrenzTyp() {
        l = false;
        r = false;
    }

}
