/*
 * Starts the launcher activity under Robolectric and prints what its screen shows. When the system
 * property druecke names a view id, it clicks that view, builds the activity the click launched
 * and prints that screen too. zeige prints the views returned by Bedienung.views: buttons in
 * brackets, non-empty texts, web views with their URL, and the class names of other leaf views. It
 * then fills a menu through onCreateOptionsMenu and prints the visible items. If the second
 * activity is a GLGame, one frame is drawn into a recording GL, and the number of glDraw calls is
 * printed.
 */
package de.elletec.android.analygeo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.badlogic.androidgames.framework.impl.GLGame;
import com.badlogic.androidgames.framework.impl.RecordingGL;

import javax.microedition.khronos.opengles.GL11;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import com.android.internal.view.menu.MenuBuilder;

/**
 * Startet die App unter Robolectric wie Android (Launcher-Activity AnalyGeoMain) und gibt aus, was ihr
 * Bildschirm zeigt. Mit -Ddruecke=buttonStart (oder buttonLernHilfe) wird dieser Knopf gedrückt und der
 * folgende Bildschirm ausgegeben. Kein Test der Suite: mvn -q test -Dtest=AnalyGeoStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // Schriftumrisse der Beschriftungen im GL-Bild
public class AnalyGeoStart {

    @Test
    public void start() {
        // setup() carries the activity through create, start and resume, so its layout exists
        // before zeige walks it.
        Activity main = Robolectric.buildActivity(AnalyGeoMain.class).setup().get();
        zeige(main);
        // With the default empty property the run ends after printing the first screen.
        String knopf = System.getProperty("druecke", "");
        if (knopf.isEmpty())
            return;
        // The property holds a resource id name such as buttonStart, which is turned into an id of
        // the app package at run time.
        main.findViewById(main.getResources().getIdentifier(knopf, "id", main.getPackageName())).performClick();
        // Robolectric records the startActivity issued by the click instead of running it, and
        // this reads that recorded intent.
        Intent naechste = shadowOf(main).getNextStartedActivity();
        // Bedienung.zielKlasse chooses the class to build from the intent. Building with the same
        // intent hands its extras to the new activity.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(Bedienung.zielKlasse(naechste), naechste).setup();
        zeige(c.get());
        if (c.get() instanceof GLGame) {
            // Robolectric hat keinen GL-Thread: ein Bild mit dem aufzeichnenden GL-Ersatz zeichnen
            GLGame spiel = (GLGame) c.get();
            // The recording GL stores each call so that the draws can be counted afterwards.
            GL11 gl = RecordingGL.neu();
            View glView = spiel.getGLGraphics().getGLView();
            // These calls follow the renderer order, created, then changed with the view size,
            // then draw, so the frame is drawn with the viewport already set.
            spiel.onSurfaceCreated(gl, null);
            spiel.onSurfaceChanged(gl, glView.getWidth(), glView.getHeight());
            spiel.onDrawFrame(gl);
            // Only recorded calls whose name starts with glDraw are counted, for example
            // glDrawArrays or glDrawElements.
            long zeichnungen = RecordingGL.aufrufe(gl).stream().filter(a -> a.name.startsWith("glDraw")).count();
            System.out.println("  GL-Bild " + glView.getWidth() + "x" + glView.getHeight() + ": " + zeichnungen
                    + " Zeichenaufrufe");
        }
    }

    /**
     * Buttons are tested before TextView because Button is a TextView subclass. Empty texts and
     * container ViewGroups print nothing.
     */
    static void zeige(Activity a) {
        System.out.println("== " + a.getClass().getSimpleName() + " – Titel: " + a.getTitle());
        for (View v : Bedienung.views(a, View.class))
            if (v instanceof Button)
                System.out.println("  [" + ((Button) v).getText() + "]");
            else if (v instanceof TextView && ((TextView) v).getText().length() > 0)
                System.out.println("  " + ((TextView) v).getText());
            else if (v instanceof WebView)
                System.out.println("  <WebView " + ((WebView) v).getUrl() + ">");
            else if (!(v instanceof ViewGroup))
                System.out.println("  <" + v.getClass().getSimpleName() + ">");
        // MenuBuilder supplies a real menu without an action bar, so the activity's own
        // onCreateOptionsMenu can fill it here.
        Menu menu = new MenuBuilder(a);
        a.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++)
            if (menu.getItem(i).isVisible())
                System.out.println("  Menü: " + menu.getItem(i).getTitle());
    }
}
