/*
 * Holds the settings for drawing a Julia set: the complex constant cWert, the requested region,
 * the region actually drawn, a length limit and a step limit for the iteration, the grid
 * resolution in x and y, two colours, and the counted steps kSchritte.
 */
package de.elletec.androidtools;

public class Julia {
    boolean aktiv=false;
    Complex cWert = new Complex(-1,0);
    Intervall2d intervall = new Intervall2d(-2.5,-1.5,2.5,1.5);
    //aktIntervall speichert den aktuell gezeichneten Bereich
    Intervall2d aktIntervall = new Intervall2d(-2.5,-1.5,2.5,1.5);
    double maxLaengeFuerKonvergenz = 4.0;
    int schrittzahlFuerKonvergenz=1000;
    int xSchrittzahl = 300;
    int ySchrittzahl = 300;
    int konvergenzFarbe=0;
    int startFarbe=255;
    int kSchritte = 0; //kSchritte = gezählte Schritte bis zum Konvergenz- oder Divergenzkriterium

    /**
     * Copies every setting except aktIntervall, which is only changed through setAktInt.
     */
    public void copy(Julia j){
        this.aktiv=j.aktiv;
        this.cWert.copy(j.cWert);
        this.intervall.copy(j.intervall);
        this.maxLaengeFuerKonvergenz = j.maxLaengeFuerKonvergenz;
        this.schrittzahlFuerKonvergenz=j.schrittzahlFuerKonvergenz;
        this.xSchrittzahl=j.xSchrittzahl;
        this.ySchrittzahl=j.ySchrittzahl;
        this.konvergenzFarbe=j.konvergenzFarbe;
        this.startFarbe=j.startFarbe;
        this.kSchritte = j.kSchritte;
    }

    public void setAktInt(Intervall2d inter) {
        this.aktIntervall.copy(inter);
    }
}
