/*
 * Edits a single function term passed in keyF3d. OK checks the text with
 * Funktionsklasse.zeigerFuerFunktionsTerm. If that returns a non-null node, the term is returned
 * under the same key with RESULT_OK; otherwise a toast reports the error and the activity stays
 * open.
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

import de.elletec.androidtools.Funktionsklasse;
import de.elletec.androidtools.Knotentyp;

public class EingabeF3d extends Activity {

	Button btnOK=null, btnCancel=null;
	EditText editF3d=null;
	Intent intent=null;
	/**
	 * Set by the OK handler when the term check succeeds.
	 */
	boolean fOK=false;
	
    public void meldung(String msg) {
    	// The toast uses the base context of GLZeichnen.activity, not this activity.
    	Context context=GLZeichnen.activity.getBaseContext();
    	CharSequence text=msg;
    	int duration=Toast.LENGTH_SHORT;
    	Toast toast=Toast.makeText(context, text, duration);
    	toast.show(); 	
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eingabe_f3d);
		
		editF3d=(EditText)findViewById(R.id.editF3d);
		intent=getIntent();
        String f3dTerm=intent.getExtras().getString("keyF3d");
        editF3d.setText(f3dTerm);
   		
        btnOK=(Button) findViewById(R.id.okButtonF3d);
		btnOK.setOnClickListener(new Button.OnClickListener() 
		{
			@Override
			public void onClick(View v) {
				String term=(String)editF3d.getText().toString();
				// A null result means the parser rejected the term; the four boolean arguments
				// select parser options defined in Funktionsklasse.
				Knotentyp wurzelDoppPar=Funktionsklasse.zeigerFuerFunktionsTerm(term,true,true,false,false); // Term pruefen
				if (wurzelDoppPar!=null) {
					fOK=true;
					intent.putExtra("keyF3d", term);
				}
				if (fOK) {
					setResult(RESULT_OK, intent);
					finish();
				} else meldung(getString(R.string.fehlerImTerm));
			}
		});

        btnCancel=(Button) findViewById(R.id.cancelButtonF3d);
        btnCancel.setOnClickListener(new Button.OnClickListener() 
        {
        	@Override
			public void onClick(View v) {
				// Cancel returns no intent, so no term is sent back.
				setResult(RESULT_CANCELED);
				finish();
			}
		});   		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.eingabe_f3d, menu);
		return true;
	}

}
