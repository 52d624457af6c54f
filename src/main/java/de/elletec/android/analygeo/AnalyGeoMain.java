/*
 * Acts as the start screen: onCreate prepares the KHMath strings and GLZeichnen once, then the
 * start button opens AnalyMain1, the help button opens the help page and the menu opens
 * AnalyGeoInfo. Each press builds a fresh Intent in the shared intent field before starting its
 * screen.
 */
package de.elletec.android.analygeo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import de.elletec.androidtools.KHMath;

import java.util.Locale;

/**
 * Hauptaufruf
 */
public class AnalyGeoMain extends Activity {
	Button buttonLernModus = null;
	Button buttonStart= null;
	
	Intent intent= null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.analy_geo_main);
        
        // Für Strings aus XML in KHMath
		KHMath.belegeResources(this.getResources());
		// Order matters: belegeResources must run first, because belegeStrings takes its texts
		// from the XML resources handed over there.
		KHMath.belegeStrings();

		GLZeichnen.initKS();
			
		buttonStart=(Button)findViewById(R.id.buttonStart);
		buttonStart.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// bedingungenStart runs on every press, before AnalyMain1 is started.
				GLZeichnen.bedingungenStart();
				
		        intent = new Intent(getBaseContext(), AnalyMain1.class);
		        startActivity(intent);
			}
		});
		
		buttonLernModus=(Button)findViewById(R.id.buttonLernHilfe);
		buttonLernModus.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				String extHilfe="";
				// Welche Sprache ist gesetzt?
				Locale aktuelleSprache= Locale.getDefault();			
				String sprache=aktuelleSprache.getLanguage().toLowerCase();
				// Only the language "de" gets the German page; any other locale, e.g. "fr", gets
				// the _en file.
				if (sprache.equals("de"))
					extHilfe="AnalyGeoLernHilfe.html";
				else
					extHilfe="AnalyGeoLernHilfe_en.html";
				intent = new Intent(getBaseContext(), LernHilfe.class);
				intent.putExtra(AnalyGeoIntentKeys.keyAnalyGeoHilfeTitel, getString(R.string.lernHilfe));
				intent.putExtra(AnalyGeoIntentKeys.keyAnalyGeoHilfeDatei, "file:///android_asset/analyhelp/"+extHilfe);
				startActivity(intent);
			}
		});		
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the info item is handled here; any other item goes to the superclass.
		switch (item.getItemId()) {
			case R.id.itemAnalyMainInfo:
				intent = new Intent(this,	AnalyGeoInfo.class);
				startActivity(intent);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.analy_geo_main, menu);
		return true;
	}
}
