/*
 * Lets the user enter a file name for recording or saving. onCreate shows the caller's name
 * without its extension. OK appends "." plus the extension given in keyDateiErweiterung and
 * returns the result as keyDateiName with RESULT_OK.
 */
package de.elletec.android.analygeo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import de.elletec.androidtools.KHMath;

// diese Activity ist fuer die Eingabe des 
// Dateinamens fuer das Aufzeichnen / Abspeichern gedacht
public class EingabeDateiName extends Activity {

	Button okBtn=null, cancelBtn=null;
	EditText edit=null;
	Intent intent=null;
	String dateiErweiterung="";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_eingabe_datei_name);
		
		edit=(EditText) findViewById(R.id.editAnalyDateiSpeichern);
		okBtn=(Button) findViewById(R.id.okButtonAnalyDateiName);
		cancelBtn=(Button) findViewById(R.id.buttonAnalyDateiSpeichernAbbrechen);
		okBtn.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A name containing "/" is refused with a toast, and an empty name is ignored
				// silently, leaving the activity open. For example, "kurve" with extension "txt"
				// returns "kurve.txt".
				if (edit.getText().toString().contains("/")) {
					meldung(getString(R.string.meldungSchraegstrichNichtErlaubt));
				} else {
					String dateiName=edit.getText().toString() + "." + dateiErweiterung;
					if (edit.getText().toString().length()>0) {
						intent.putExtra("keyDateiName", dateiName);
						setResult(RESULT_OK, intent);
						finish();
					}
				}
			}
		});
		cancelBtn.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
		
		// dateiErweiterung is read here, after the listeners are set; this works because it is
		// only used when OK is clicked.
		intent=getIntent();
		if (intent!=null) {
			setTitle(intent.getExtras().getString("keyTitelFuerFenster"));
			dateiErweiterung=intent.getExtras().getString("keyDateiErweiterung");
			String anzeigeName=intent.getExtras().getString("keyDateiName");
			edit.setText(checkAnzeigeName(anzeigeName));
		}
	}

	/**
	 * Only names containing a dot are passed through KHMath.ohneExtension; all others are shown as
	 * given.
	 */
	private String checkAnzeigeName(String anz) {
		int pos=anz.indexOf('.');
		return (pos>=0) ? KHMath.ohneExtension(anz) : anz;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_eingabe_datei_name, menu);
		return true;
	}
	
	public void meldung(String msg) {
		// The toast uses the base context of GLZeichnen.activity rather than this activity's own
		// context.
		Context context=GLZeichnen.activity.getBaseContext();
		CharSequence text=msg;
		int duration=Toast.LENGTH_SHORT;
		Toast toast=Toast.makeText(context, text, duration);
		toast.show();
	}	

}
