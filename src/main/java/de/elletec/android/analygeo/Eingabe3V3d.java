/*
 * Collects three 3-D points or vectors (nine coordinates) in a dialog-style activity and returns
 * them to the activity that started it. onCreate reads the window title, three headings, optional
 * coordinate labels and optional start values from the launching intent's extras, attaches one
 * shared TextWatcher to every field, and can hide the Y and Z fields of the third row. The OK
 * handler parses the fields with the default locale's number format and writes the results into
 * that same intent before returning it with RESULT_OK. Cancel returns RESULT_CANCELED with no
 * data. The test fields carry the coordinates from the intent to the edit fields and back into the
 * result.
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

public class Eingabe3V3d extends Activity {
	Button buttonOK = null;
	Button buttonCancel = null;

	EditText editX1 = null;
	EditText editY1 = null;
	EditText editZ1 = null;

	EditText editX2 = null;
	EditText editY2 = null;
	EditText editZ2 = null;

	EditText editX3 = null;
	EditText editY3 = null;
	EditText editZ3 = null;

	TextView tvV3x = null;
	TextView tvV3y = null;
	TextView tvV3z = null;

	TextView ueber1 = null;
	TextView ueber2 = null;
	TextView ueber3 = null;

	/**
	 * The launching intent is also the result intent, so extras not overwritten on OK (titles,
	 * flags, a hidden Y3 or Z3) go back to the caller as they were sent.
	 */
	Intent intent = null;

	String titel = "";

	/**
	 * Whether the Y and Z fields of the third row take part. Both stay true unless
	 * keyMitTVVoreinstellungen is set. When one is false, its field is hidden, not parsed and not
	 * written back.
	 */
	boolean v3ySichtbar = true;
	boolean v3zSichtbar = true;

	/**
	 * Coordinates of the three rows; a key missing from the extras reads as 0.0 through
	 * Bundle.getDouble.
	 */
	double testX1 = 0, testY1 = 0, testZ1 = 0, testX2 = 0, testY2 = 0, testZ2 = 0;
	double testX3 = 0, testY3 = 0, testZ3 = 0;

	TextWatcher tw = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eingabe3_v3d);

		// Shared by all nine fields. When KHMath.DecimalSep is a comma, every '.' typed or pasted
		// becomes ',', e.g. "1.5" turns into "1,5". Each replace swaps one character for one, so
		// the length l stays valid. The edit fires this watcher again, which then finds no dot.
		tw = new TextWatcher() {
			public void afterTextChanged(Editable s) {
				if (s != null && KHMath.DecimalSep == ',') {
					int l = s.length();
					for (int i = 0; i < l; ++i) {
						if (s.charAt(i) == '.') {
							s.replace(i, (i + 1), ",");
						}
					}
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				// Dummy
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Dummy
			}
		};

		ueber1 = (TextView) findViewById(R.id.tvEingabe3V3dUeber1);
		ueber2 = (TextView) findViewById(R.id.tvEingabe3V3dUeber2);
		ueber3 = (TextView) findViewById(R.id.tvEingabe3V3dUeber3);

		editX1 = (EditText) findViewById(R.id.editEingabe3V3dX1);
		editY1 = (EditText) findViewById(R.id.editEingabe3V3dY1);
		editZ1 = (EditText) findViewById(R.id.editEingabe3V3dZ1);

		editX2 = (EditText) findViewById(R.id.editEingabe3V3dX2);
		editY2 = (EditText) findViewById(R.id.editEingabe3V3dY2);
		editZ2 = (EditText) findViewById(R.id.editEingabe3V3dZ2);

		editX3 = (EditText) findViewById(R.id.editEingabe3V3dX3);
		editY3 = (EditText) findViewById(R.id.editEingabe3V3dY3);
		editZ3 = (EditText) findViewById(R.id.editEingabe3V3dZ3);

		editX1.addTextChangedListener(tw);
		editY1.addTextChangedListener(tw);
		editZ1.addTextChangedListener(tw);

		editX2.addTextChangedListener(tw);
		editY2.addTextChangedListener(tw);
		editZ2.addTextChangedListener(tw);

		editX3.addTextChangedListener(tw);
		editY3.addTextChangedListener(tw);
		editZ3.addTextChangedListener(tw);

		tvV3x = (TextView) findViewById(R.id.tvEingabe3V3dX3);
		tvV3y = (TextView) findViewById(R.id.tvEingabe3V3dY3);
		tvV3z = (TextView) findViewById(R.id.tvEingabe3V3dZ3);

		intent = getIntent();
		// getExtras() must not be null, so the caller has to pass extras; a missing string key
		// yields null here.
		titel = intent.getExtras().getString("keyTitelFuerFenster");
		setTitle(titel);

		ueber1.setText(intent.getExtras().getString("keyTitel1"));
		ueber2.setText(intent.getExtras().getString("keyTitel2"));
		ueber3.setText(intent.getExtras().getString("keyTitel3"));

		testX1 = intent.getExtras().getDouble("keyX1");
		testY1 = intent.getExtras().getDouble("keyY1");
		testZ1 = intent.getExtras().getDouble("keyZ1");
		testX2 = intent.getExtras().getDouble("keyX2");
		testY2 = intent.getExtras().getDouble("keyY2");
		testZ2 = intent.getExtras().getDouble("keyZ2");
		testX3 = intent.getExtras().getDouble("keyX3");
		testY3 = intent.getExtras().getDouble("keyY3");
		testZ3 = intent.getExtras().getDouble("keyZ3");

		// Labels and visibility of the third row change only when the caller asks. Otherwise the
		// layout's labels stay and Y3 and Z3 remain visible.
		if (intent.getExtras().getBoolean("keyMitTVVoreinstellungen")) {
			tvV3x.setText(intent.getExtras().getString("keyT3X"));

			v3ySichtbar = intent.getExtras().getBoolean("keyV3YSichtbar");
			v3zSichtbar = intent.getExtras().getBoolean("keyV3ZSichtbar");

			if (v3ySichtbar) {
				tvV3y.setText(intent.getExtras().getString("keyT3Y"));
			} else {
				tvV3y.setText("");
				// INVISIBLE keeps the field's space in the layout. Moving focus down from X3 skips
				// the hidden field and goes to OK.
				editY3.setVisibility(View.INVISIBLE);
				editX3.setNextFocusDownId(R.id.buttonOKEingabe3V3d);
			}
			if (v3zSichtbar) {
				tvV3z.setText(intent.getExtras().getString("keyT3Z"));
			} else {
				tvV3z.setText("");
				editZ3.setVisibility(View.INVISIBLE);
				// If Y3 is hidden as well, X3 already points at OK, so only a visible Y3 needs
				// redirecting.
				if (v3ySichtbar) {
					editY3.setNextFocusDownId(R.id.buttonOKEingabe3V3d);
				}
			}
			// Greys out the label of a hidden coordinate in addition to clearing its text.
			tvV3y.setEnabled(v3ySichtbar);
			tvV3z.setEnabled(v3zSichtbar);
		}

		// Start values are shown only on request; without it the fields keep the layout's text.
		// Select-all on focus lets typing replace a preset value at once.
		if (intent.getExtras().getBoolean("keyMitVoreinstellungen")) {
			editX1.setText(KHMath.r_Format(testX1, 15, KHMath.r_NKomma, false));
			editY1.setText(KHMath.r_Format(testY1, 15, KHMath.r_NKomma, false));
			editZ1.setText(KHMath.r_Format(testZ1, 15, KHMath.r_NKomma, false));

			editX2.setText(KHMath.r_Format(testX2, 15, KHMath.r_NKomma, false));
			editY2.setText(KHMath.r_Format(testY2, 15, KHMath.r_NKomma, false));
			editZ2.setText(KHMath.r_Format(testZ2, 15, KHMath.r_NKomma, false));

			editX3.setText(KHMath.r_Format(testX3, 15, KHMath.r_NKomma, false));
			editY3.setText(KHMath.r_Format(testY3, 15, KHMath.r_NKomma, false));
			editZ3.setText(KHMath.r_Format(testZ3, 15, KHMath.r_NKomma, false));

			editX1.setSelectAllOnFocus(true);
			editY1.setSelectAllOnFocus(true);
			editZ1.setSelectAllOnFocus(true);

			editX2.setSelectAllOnFocus(true);
			editY2.setSelectAllOnFocus(true);
			editZ2.setSelectAllOnFocus(true);

			editX3.setSelectAllOnFocus(true);
			editY3.setSelectAllOnFocus(true);
			editZ3.setSelectAllOnFocus(true);
		}

		buttonOK = (Button) findViewById(R.id.buttonOKEingabe3V3d);
		buttonOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				boolean ok = true;

				try {
					// getNumberInstance uses the device's default locale. parse reads a number
					// from the start of the text and ignores any rest, and throws ParseException
					// only when no number starts the text, e.g. an empty field. Then ok becomes
					// false and the dialog stays open with no message. Values parsed before the
					// failing field already sit in the test fields but are not sent back.
					NumberFormat nf = NumberFormat.getNumberInstance();

					testX1 = nf.parse(editX1.getText().toString())
							.doubleValue();
					testY1 = nf.parse(editY1.getText().toString())
							.doubleValue();
					testZ1 = nf.parse(editZ1.getText().toString())
							.doubleValue();
					testX2 = nf.parse(editX2.getText().toString())
							.doubleValue();
					testY2 = nf.parse(editY2.getText().toString())
							.doubleValue();
					testZ2 = nf.parse(editZ2.getText().toString())
							.doubleValue();
					testX3 = nf.parse(editX3.getText().toString())
							.doubleValue();
					// Hidden coordinates are skipped, so their text never blocks OK.
					if (v3ySichtbar) {
						testY3 = nf.parse(editY3.getText().toString())
								.doubleValue();
					}
					if (v3zSichtbar) {
						testZ3 = nf.parse(editZ3.getText().toString())
								.doubleValue();
					}
				} catch (ParseException e) {
					ok = false;
				}

				if (ok) {
					intent.putExtra("keyX1", testX1);
					intent.putExtra("keyY1", testY1);
					intent.putExtra("keyZ1", testZ1);
					intent.putExtra("keyX2", testX2);
					intent.putExtra("keyY2", testY2);
					intent.putExtra("keyZ2", testZ2);
					intent.putExtra("keyX3", testX3);
					// With Y3 or Z3 hidden, the key is not rewritten, and the caller gets back
					// whatever value it sent under it.
					if (v3ySichtbar) {
						intent.putExtra("keyY3", testY3);
					}
					if (v3zSichtbar) {
						intent.putExtra("keyZ3", testZ3);
					}

					// Returns the launching intent itself, now holding the new coordinates.
					setResult(RESULT_OK, intent);
					finish();
				}

			}
		});

		buttonCancel = (Button) findViewById(R.id.buttonCancelEingabe3V3d);
		buttonCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// No data intent is given, so the caller receives only the cancel code.
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.eingabe3_v3d, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

}
