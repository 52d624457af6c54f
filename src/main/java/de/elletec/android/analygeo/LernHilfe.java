/*
 * Shows a help page in a WebView. The window title comes from the launching intent's
 * keyAnalyGeoHilfeTitel extra and the page address from keyAnalyGeoHilfeDatei. Load errors appear
 * as a short toast. The Back key first steps back through the pages visited in the WebView before
 * it closes the activity.
 */
package de.elletec.android.analygeo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class LernHilfe extends Activity {

    WebView         webView         = null;
   
    Intent          intent          = null;
    /**
     * Address handed to loadUrl; when it is empty nothing is loaded and the view stays blank.
     */
    String          fileName        = "";
    String          titel           = "";
    
    /**
     * Reference to this activity for the toast inside the anonymous WebViewClient, where this
     * refers to the client.
     */
    Activity        dieseActivity   = null;
    

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
       
        // Back key navigates inside the help pages before leaving the activity
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack())
                webView.goBack();
            else
                finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lern_hilfe);        
        dieseActivity = this;
       
        webView = (WebView) findViewById(R.id.analyGeoLernHilfe);
        intent = getIntent();
        titel = intent.getExtras().getString("keyAnalyGeoHilfeTitel");
        setTitle(titel);

        webView.setWebViewClient( new WebViewClient() {
            
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The message is the fehler string resource followed by the description the
                // WebView reports.
                Toast.makeText(dieseActivity,
                        getString(R.string.fehler) + description, Toast.LENGTH_SHORT).show();
               
            } 
        });

        fileName = intent.getExtras().getString("keyAnalyGeoHilfeDatei");
        if (!fileName.equals("") && webView != null) {
            webView.loadUrl(fileName);
        }
        
 
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.lern_hilfe, menu);
        return true;
    }
}
