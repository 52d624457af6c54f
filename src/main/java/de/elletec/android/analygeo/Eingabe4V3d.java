/*
 * Edits four 3D vectors in a dialog-style activity. onCreate reads captions, twelve coordinates
 * and display flags from the launching intent's extras, fills the form, and wires up a shared
 * TextWatcher and two buttons. On OK, every visible field is parsed with the default-locale
 * NumberFormat. Only if all of them succeed are the values written back into the same intent under
 * the same keys and returned with RESULT_OK. The caller can hide the Y and Z components of the
 * fourth vector, and hidden components are then neither parsed nor returned.
 */
package de.elletec.android.analygeo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import de.elletec.androidtools.KHMath;

import java.text.NumberFormat;
import java.text.ParseException;

// diese Activity hat UI Elemente (EditText, TextView...), welche von den TextView der aufrufenden Activity
// abhaengig sind
public class Eingabe4V3d extends Activity {

	Button buttonOK=null, buttonCancel=null;
	EditText editX1=null, editY1=null, editZ1=null,
			editX2=null, editY2=null, editZ2=null,
			editX3=null, editY3=null, editZ3=null,
			editX4=null, editY4=null, editZ4=null;
	TextView tvV4x=null, tvV4y=null, tvV4z=null;
	TextView ueber1=null, ueber2=null, ueber3=null, ueber4=null;
	Intent intent=null;
	String titel="";
	/**
	 * These are set from the intent only when keyMitTVVoreinstellungen is true; otherwise both
	 * stay true and all twelve fields are parsed and returned.
	 */
	boolean v4ySichtbar=true, v4zSichtbar=true;
	
	/**
	 * Working copies of the twelve coordinates: filled from the intent in onCreate, then
	 * overwritten by the parse in the OK handler before they are put back into the intent.
	 */
	double testX1=0d, testY1=0d, testZ1=0d,
			testX2=0d, testY2=0d, testZ2=0d, 
			testX3=0d, testY3=0d, testZ3=0d, 
			testX4=0d, testY4=0d, testZ4=0d;
	
	TextWatcher tw=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eingabe4_v3d);

	    // One watcher instance is shared by all twelve fields; it keeps no per-field state, so a
	    // single instance serves every field.
	    tw = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// s=alter text, start=ab Stelle X geht es los, count = wieviele ersetzt, after = ersatz fuer count Zeichen
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// s= text, start=ab Stelle X geht es los, before = wieviele ersetzt, count = ersatz fuer before Zeichen
			}

			@Override
			public void afterTextChanged(Editable s) {
				// When KHMath.DecimalSep is a comma, each typed dot is swapped for a comma, so
				// "1.5" becomes "1,5", which a NumberFormat using a comma separator parses to 1.5
				// on OK. Replacing one character with one character keeps len valid for the loop.
				// Each replace makes Android call this method again, and the recursion ends once
				// no dot is left.
				if (s!=null) {
					// Punkt durch Komma ersetzen?
					if (KHMath.DecimalSep==',') {
						int len = s.length();
						for (int i=0; i<len; i++) {
							if (s.charAt(i)=='.') {
								s.replace(i, i+1, ",");
							} 
						}
					}
				}
			}
	    };			
		
		//{ promptsView
		ueber1=(TextView) findViewById(R.id.tvEingabe4V3dUeber1);
		ueber2=(TextView) findViewById(R.id.tvEingabe4V3dUeber2);
		ueber3=(TextView) findViewById(R.id.tvEingabe4V3dUeber3);
		ueber4=(TextView) findViewById(R.id.tvEingabe4V3dUeber4);
		
		editX1=(EditText) findViewById(R.id.editEingabe4V3dX1);
		editY1=(EditText) findViewById(R.id.editEingabe4V3dY1);
		editZ1=(EditText) findViewById(R.id.editEingabe4V3dZ1);
		editX2=(EditText) findViewById(R.id.editEingabe4V3dX2);
		editY2=(EditText) findViewById(R.id.editEingabe4V3dY2);
		editZ2=(EditText) findViewById(R.id.editEingabe4V3dZ2);
		editX3=(EditText) findViewById(R.id.editEingabe4V3dX3);
		editY3=(EditText) findViewById(R.id.editEingabe4V3dY3);
		editZ3=(EditText) findViewById(R.id.editEingabe4V3dZ3);
		editX4=(EditText) findViewById(R.id.editEingabe4V3dX4);
		editY4=(EditText) findViewById(R.id.editEingabe4V3dY4);
		editZ4=(EditText) findViewById(R.id.editEingabe4V3dZ4);

		// The watcher is registered before the preset values are written below, so those texts
		// pass through it too.
		editX1.addTextChangedListener(tw);
		editY1.addTextChangedListener(tw);
		editZ1.addTextChangedListener(tw);
		editX2.addTextChangedListener(tw);
		editY2.addTextChangedListener(tw);
		editZ2.addTextChangedListener(tw);
		editX3.addTextChangedListener(tw);
		editY3.addTextChangedListener(tw);
		editZ3.addTextChangedListener(tw);
		editX4.addTextChangedListener(tw);
		editY4.addTextChangedListener(tw);
		editZ4.addTextChangedListener(tw);
		
		tvV4x=(TextView) findViewById(R.id.tvEingabe4V3dX4);
		tvV4y=(TextView) findViewById(R.id.tvEingabe4V3dY4);
		tvV4z=(TextView) findViewById(R.id.tvEingabe4V3dZ4);

		// All extras are read from this intent, and the same object is later returned as the
		// result, so any key not overwritten on OK travels back to the caller unchanged.
		intent=getIntent();
		titel=intent.getExtras().getString("keyTitelFuerFenster");
		setTitle(titel);
		
		ueber1.setText(intent.getExtras().getString("keyTitel1"));
		ueber2.setText(intent.getExtras().getString("keyTitel2"));
		ueber3.setText(intent.getExtras().getString("keyTitel3"));
		ueber4.setText(intent.getExtras().getString("keyTitel4"));

		testX1=intent.getExtras().getDouble("keyX1");
		testY1=intent.getExtras().getDouble("keyY1");
		testZ1=intent.getExtras().getDouble("keyZ1");
		testX2=intent.getExtras().getDouble("keyX2");
		testY2=intent.getExtras().getDouble("keyY2");
		testZ2=intent.getExtras().getDouble("keyZ2");
		testX3=intent.getExtras().getDouble("keyX3");
		testY3=intent.getExtras().getDouble("keyY3");
		testZ3=intent.getExtras().getDouble("keyZ3");
		testX4=intent.getExtras().getDouble("keyX4");
		testY4=intent.getExtras().getDouble("keyY4");
		testZ4=intent.getExtras().getDouble("keyZ4");
		
		// label und enble, editv sichtbar damit wird Eingabe fuer 4.V 
		// unterdrueckt wenn keine komponente da ist
		boolean mitTV=intent.getExtras().getBoolean("keyMitTVVoreinstellungen");
		// Only with this flag are the fourth vector's labels set and its Y/Z visibility taken from
		// the caller. A hidden field is made INVISIBLE and its label is cleared and disabled.
		// Focus from the preceding field is sent straight to the OK button, so keyboard navigation
		// skips the hidden field.
		if (mitTV) {
			tvV4x.setText(intent.getExtras().getString("keyT4X"));
			v4ySichtbar=intent.getExtras().getBoolean("keyV4YSichtbar");
			v4zSichtbar=intent.getExtras().getBoolean("keyV4ZSichtbar");
			if (v4ySichtbar) tvV4y.setText(intent.getExtras().getString("keyT4Y"));
			else {
				tvV4y.setText("");
				editY4.setVisibility(View.INVISIBLE);
				editX4.setNextFocusDownId(R.id.buttonOKEingabe4V3d);
			}
			if (v4zSichtbar) tvV4z.setText(intent.getExtras().getString("keyT4Z"));
			else {
				tvV4z.setText("");
				editZ4.setVisibility(View.INVISIBLE);
				if (v4ySichtbar) // macht nur Sinn wenn nur Y aber nicht Z angezeigt wird
					editY4.setNextFocusDownId(R.id.buttonOKEingabe4V3d);
			}
			tvV4y.setEnabled(v4ySichtbar);
			tvV4z.setEnabled(v4zSichtbar);
		}
		
		// hat schon Voreinstellungen:
		boolean mitVore=intent.getExtras().getBoolean("keyMitVoreinstellungen");
		// Only with presets are the coordinates formatted into the fields and select-all-on-focus
		// turned on, so tapping a field lets the user overwrite the whole preset at once.
		if (mitVore) {
	        editX1.setText(KHMath.r_Format(testX1,15,KHMath.r_NKomma,false));
	        editY1.setText(KHMath.r_Format(testY1,15,KHMath.r_NKomma,false));
	        editZ1.setText(KHMath.r_Format(testZ1,15,KHMath.r_NKomma,false));
	        editX2.setText(KHMath.r_Format(testX2,15,KHMath.r_NKomma,false));
	        editY2.setText(KHMath.r_Format(testY2,15,KHMath.r_NKomma,false));
	        editZ2.setText(KHMath.r_Format(testZ2,15,KHMath.r_NKomma,false));
	        editX3.setText(KHMath.r_Format(testX3,15,KHMath.r_NKomma,false));
	        editY3.setText(KHMath.r_Format(testY3,15,KHMath.r_NKomma,false));
	        editZ3.setText(KHMath.r_Format(testZ3,15,KHMath.r_NKomma,false));
	        editX4.setText(KHMath.r_Format(testX4,15,KHMath.r_NKomma,false));
	        editY4.setText(KHMath.r_Format(testY4,15,KHMath.r_NKomma,false));
	        editZ4.setText(KHMath.r_Format(testZ4,15,KHMath.r_NKomma,false));
	
	        editX1.setSelectAllOnFocus(true);
	        editY1.setSelectAllOnFocus(true);
	        editZ1.setSelectAllOnFocus(true);
	        editX2.setSelectAllOnFocus(true);
	        editY2.setSelectAllOnFocus(true);
	        editZ2.setSelectAllOnFocus(true);
	        editX3.setSelectAllOnFocus(true);
	        editY3.setSelectAllOnFocus(true);
	        editZ3.setSelectAllOnFocus(true);
	        editX4.setSelectAllOnFocus(true);
	        editY4.setSelectAllOnFocus(true);
	        editZ4.setSelectAllOnFocus(true);
		}
		//} promptsView
		
		buttonOK=(Button) findViewById(R.id.buttonOKEingabe4V3d);
		buttonOK.setOnClickListener(new Button.OnClickListener() 
		{
			public void onClick(View v) {
				// Parsing stops at the first field that throws. Earlier fields have already
				// overwritten their test values, but nothing is returned unless every parse
				// succeeds.
				boolean fehlerFrei=true; // alle werte numerisch?
				try {
					NumberFormat df=NumberFormat.getNumberInstance();

					// NumberFormat.parse reads from the start of the text and ignores trailing
					// characters, so "12abc" still yields 12, while an empty or non-numeric field
					// throws ParseException.
					testX1=df.parse(editX1.getText().toString()).doubleValue();
					testY1=df.parse(editY1.getText().toString()).doubleValue();
					testZ1=df.parse(editZ1.getText().toString()).doubleValue();
					testX2=df.parse(editX2.getText().toString()).doubleValue();
					testY2=df.parse(editY2.getText().toString()).doubleValue();
					testZ2=df.parse(editZ2.getText().toString()).doubleValue();
					testX3=df.parse(editX3.getText().toString()).doubleValue();
					testY3=df.parse(editY3.getText().toString()).doubleValue();
					testZ3=df.parse(editZ3.getText().toString()).doubleValue();
					testX4=df.parse(editX4.getText().toString()).doubleValue();
					// Hidden components are skipped, so their invisible fields need not contain a
					// number.
					if (v4ySichtbar) testY4=df.parse(editY4.getText().toString()).doubleValue();
					if (v4zSichtbar) testZ4=df.parse(editZ4.getText().toString()).doubleValue();
				} catch(ParseException e) {
					fehlerFrei=false;
				}

		        // On a parse error nothing is shown and the activity stays open for correction.
		        if (fehlerFrei) {
		        	intent.putExtra("keyX1", testX1);
		        	intent.putExtra("keyY1", testY1);
		        	intent.putExtra("keyZ1", testZ1);
		        	intent.putExtra("keyX2", testX2);
		        	intent.putExtra("keyY2", testY2);
		        	intent.putExtra("keyZ2", testZ2);
		        	intent.putExtra("keyX3", testX3);
		        	intent.putExtra("keyY3", testY3);
		        	intent.putExtra("keyZ3", testZ3);
					intent.putExtra("keyX4", testX4);
					// Keys of hidden components are not written, so the intent still holds
					// whatever the caller put there.
					if (v4ySichtbar) intent.putExtra("keyY4", testY4);
					if (v4zSichtbar) intent.putExtra("keyZ4", testZ4);
					setResult(RESULT_OK, intent);
					finish();
		        }
			}
		});
		

		buttonCancel=(Button) findViewById(R.id.buttonCancelEingabe4V3d);
		buttonCancel.setOnClickListener(new Button.OnClickListener() 
		{
			public void onClick(View v) {
				// Cancel returns no intent, so no values are sent back.
				setResult(RESULT_CANCELED);
				finish();
			}
		});		
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.eingabe4_v3d, menu);
		return true;
	}

}
