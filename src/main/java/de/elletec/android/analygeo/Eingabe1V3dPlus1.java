/*
 * Edits three coordinates and a name: onCreate shows the window title and two header texts from
 * the Intent, optionally prefills the X, Y and Z fields from the passed doubles, and attaches a
 * watcher that turns typed dots into commas when KHMath's decimal separator is a comma. OK parses
 * the three fields with the locale's NumberFormat, writes the doubles and the name back into the
 * same Intent and returns it with RESULT_OK; Cancel returns RESULT_CANCELED without data.
 */
package de.elletec.android.analygeo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import de.elletec.androidtools.KHMath;

import java.text.NumberFormat;
import java.text.ParseException;

public class Eingabe1V3dPlus1 extends Activity {
	Button buttonOK= null;
	Button buttonCancel= null;
	
	EditText editX1= null;
	EditText editY1= null;
	EditText editZ1= null;
	
	EditText editName= null;
	
	TextView ueber1= null;
	TextView ueber2= null;
	
	Intent intent= null;
	String titel= "";

	TextWatcher tw= null;

	double testX1= 0.0;
	double testY1= 0.0;
	double testZ1= 0.0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eingabe1_v3d_plus1);

		tw= new TextWatcher() {
			@Override
			public void afterTextChanged(Editable edit) {
				// Each replace swaps one character for one, so len stays valid for the loop; the
				// nested afterTextChanged call the replace triggers finds one dot fewer each time
				// and so ends.
				if (edit != null) { // Punkt durch Komma ersetzen, wenn Komma der Dezimaltrenner ist.
					if (KHMath.DecimalSep == ',') {
						int len= edit.length();
						for (int i= 0; i < len; i++) {
							char ch= edit.charAt(i);
							if (ch == '.')
								edit.replace(i,i+1, ",");
						}
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) { }

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) { }
		};

		ueber1= (TextView) findViewById(R.id.tvEingabe1V3dPlus1Ueber1);
		ueber2= (TextView) findViewById(R.id.tvEingabe1V3dPlus1Ueber2);
		editX1= (EditText) findViewById(R.id.editEingabe1V3dPlus1X1);
		editY1= (EditText) findViewById(R.id.editEingabe1V3dPlus1Y1);
		editZ1= (EditText) findViewById(R.id.editEingabe1V3dPlus1Z1);
		editName= (EditText) findViewById(R.id.editEingabe1V3dPlus1Name);

		intent= getIntent();
		titel= intent.getExtras().getString(AnalyGeoIntentKeys.keyTitelFuerFenster);
		setTitle(titel);
		ueber1.setText(intent.getExtras().getString(AnalyGeoIntentKeys.keyTitel1));
		ueber2.setText(intent.getExtras().getString(AnalyGeoIntentKeys.keyTitel2));
		// Bundle.getDouble yields 0.0 for a missing key, so absent coordinates start at zero.
		testX1= intent.getExtras().getDouble(AnalyGeoIntentKeys.keyX1);
		testY1= intent.getExtras().getDouble(AnalyGeoIntentKeys.keyY1);
		testZ1= intent.getExtras().getDouble(AnalyGeoIntentKeys.keyZ1);

		editName.setText(intent.getExtras().getString(AnalyGeoIntentKeys.keyName));

		// A missing flag reads as false, leaving the coordinate fields empty.
		boolean mitVoreist= intent.getExtras().getBoolean(AnalyGeoIntentKeys.keyMitVoreinstellungen);
		if (mitVoreist) {
			editX1.setText(KHMath.r_Format(testX1, 15, KHMath.r_NKomma, false));
			editY1.setText(KHMath.r_Format(testY1, 15, KHMath.r_NKomma, false));
			editZ1.setText(KHMath.r_Format(testZ1, 15, KHMath.r_NKomma, false));

			// Selecting all on focus lets typing replace the prefilled value instead of appending
			// to it.
			editX1.setSelectAllOnFocus(true);
			editY1.setSelectAllOnFocus(true);
			editZ1.setSelectAllOnFocus(true);
		}

		// Überall Punkt in Komma umwandeln, wenn Komma der Dezimaltrenner ist.
		editX1.addTextChangedListener(tw);
		editY1.addTextChangedListener(tw);
		editZ1.addTextChangedListener(tw);

		buttonOK= (Button) findViewById(R.id.buttonOKEingabe1V3dPlus1);
		buttonOK.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				boolean ok= true;
				try {
					// The default locale's NumberFormat decides the separator, e.g. "1,5" parses
					// as 1.5 under a German locale; parse reads from the start and ignores
					// trailing text, and an empty field throws ParseException.
					NumberFormat nf= NumberFormat.getNumberInstance();
					testX1= nf.parse(editX1.getText().toString()).doubleValue();
					testY1= nf.parse(editY1.getText().toString()).doubleValue();
					testZ1= nf.parse(editZ1.getText().toString()).doubleValue();
					// The extras are written only after all three fields parse, so a failure
					// leaves the Intent's values as they came in.
					intent.putExtra(AnalyGeoIntentKeys.keyX1, testX1);
					intent.putExtra(AnalyGeoIntentKeys.keyY1, testY1);
					intent.putExtra(AnalyGeoIntentKeys.keyZ1, testZ1);
					intent.putExtra(AnalyGeoIntentKeys.keyName, editName.getText().toString());

				} catch (final ParseException e) {
					ok= false;
				}
				// On a parse error the screen stays open with no message, so the user can correct
				// the field.
				if (ok) {
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});

		buttonCancel= (Button) findViewById(R.id.buttonCancelEingabe1V3dPlus1);
		buttonCancel.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.eingabe1_v3d_plus1, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The action_settings item is consumed without action; any other item goes to the
			// superclass.
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
