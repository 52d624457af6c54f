/*
 * Loads the URL passed under keyAnalyGeoDatenschutzDatei into the screen's WebView in onCreate; an
 * empty string skips loading and leaves the view blank. The options menu adds no items but returns
 * true.
 */
package de.elletec.android.analygeo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.webkit.WebView;

public class DatenschutzActivity extends Activity {
	WebView webView= null;
	Intent intent= null;
	String fileName= "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_datenschutz);

		webView= (WebView)findViewById(R.id.webViewAnalyDatenschutz);
		
	    intent= getIntent();
	    fileName= intent.getExtras().getString(AnalyGeoIntentKeys.keyAnalyGeoDatenschutzDatei);
	    // Datenschutz-Datei anzeigen
	    if (fileName.equals("") == false)
	      if (webView != null)
	        webView.loadUrl(fileName);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
