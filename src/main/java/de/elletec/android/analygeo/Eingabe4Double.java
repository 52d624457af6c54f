/*
 * Asks for four numbers, three coordinates and a fourth value W, in a dialog-style activity and
 * returns them to the activity that started it. onCreate takes the window title, a heading,
 * optional labels and optional start values from the launching intent's extras, and attaches one
 * TextWatcher to all four fields. OK parses every field with the default locale's number format.
 * If all four succeed, it puts the values into the launching intent and returns it with RESULT_OK.
 * Cancel returns RESULT_CANCELED.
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

public class Eingabe4Double extends Activity {
	Button btnOK = null;
	Button btnCancel = null;

	EditText editX1 = null;
	EditText editY1 = null;
	EditText editZ1 = null;
	EditText editW = null;

	TextView tvX1 = null;
	TextView tvY1 = null;
	TextView tvZ1 = null;
	TextView tvW = null;
	TextView tvUeber = null;

	String titel = "";
	String ueber1 = "";

	/**
	 * The launching intent is reused as the result, so its other extras travel back too.
	 */
	Intent intent = null;

	/**
	 * These are read from the extras only when presets are requested; otherwise they stay 0 until
	 * OK.
	 */
	double testX1 = 0, testY1 = 0, testZ1 = 0, testW = 0;

	TextWatcher tw = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eingabe4_double);

		// With a comma as KHMath.DecimalSep, each '.' becomes ',', e.g. "0.25" turns into "0,25".
		// The one-for-one replacement keeps the length l valid.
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

		intent = getIntent();
		// Needs extras from the caller. For absent keys, getString yields null and getBoolean
		// yields false.
		titel = intent.getExtras().getString("keyTitelFuerFenster");
		setTitle(titel);

		ueber1 = intent.getExtras().getString("keyTitel1");

		tvUeber = (TextView) findViewById(R.id.tvEingabe4DoubleUeber);
		tvUeber.setText(ueber1);

		final boolean MIT_Vorbelegung = intent.getExtras().getBoolean(
				"keyMitVoreinstellungen");
		final boolean MIT_TViewVorbel = intent.getExtras().getBoolean(
				"keyMitTVVoreinstellungen");

		tvX1 = (TextView) findViewById(R.id.tvEingabe4DoubleX);
		tvY1 = (TextView) findViewById(R.id.tvEingabe4DoubleY);
		tvZ1 = (TextView) findViewById(R.id.tvEingabe4DoubleZ);
		tvW = (TextView) findViewById(R.id.tvEingabe4DoubleW);

		// Without this flag the labels keep the layout's text.
		if (MIT_TViewVorbel) {
			tvX1.setText(intent.getExtras().getString("keyT1X"));
			tvY1.setText(intent.getExtras().getString("keyT1Y"));
			tvZ1.setText(intent.getExtras().getString("keyT1Z"));
			tvW.setText(intent.getExtras().getString("keyTW"));
		}

		editX1 = (EditText) findViewById(R.id.editEingabe4DoubleX);
		editY1 = (EditText) findViewById(R.id.editEingabe4DoubleY);
		editZ1 = (EditText) findViewById(R.id.editEingabe4DoubleZ);
		editW = (EditText) findViewById(R.id.editEingabe4DoubleW);

		editX1.addTextChangedListener(tw);
		editY1.addTextChangedListener(tw);
		editZ1.addTextChangedListener(tw);
		editW.addTextChangedListener(tw);

		/* Ok, jetzt werden die Feldwerte gesetzt. */
		if (MIT_Vorbelegung) {
			// Start values go into the fields only when presets are requested. Select-all on focus
			// is not set here, so a click places the cursor inside the preset text.
			testX1 = intent.getExtras().getDouble("keyX1");
			testY1 = intent.getExtras().getDouble("keyY1");
			testZ1 = intent.getExtras().getDouble("keyZ1");
			testW = intent.getExtras().getDouble("keyW");
			editX1.setText(KHMath.r_Format(testX1, 15, KHMath.r_NKomma, false));
			editY1.setText(KHMath.r_Format(testY1, 15, KHMath.r_NKomma, false));
			editZ1.setText(KHMath.r_Format(testZ1, 15, KHMath.r_NKomma, false));
			editW.setText(KHMath.r_Format(testW, 15, KHMath.r_NKomma, false));
		}

		btnOK = (Button) findViewById(R.id.buttonOKEingabe4Double);
		btnOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				boolean ok = true;

				try {
					// Parsed with the default locale. A field with no number at its start, such as
					// an empty one, throws ParseException; the activity then stays open with no
					// message and returns nothing.
					NumberFormat nf = NumberFormat.getNumberInstance();

					testX1 = nf.parse(editX1.getText().toString())
							.doubleValue();
					testY1 = nf.parse(editY1.getText().toString())
							.doubleValue();
					testZ1 = nf.parse(editZ1.getText().toString())
							.doubleValue();
					testW = nf.parse(editW.getText().toString()).doubleValue();

				} catch (ParseException e) {
					ok = false;
				}

				// All four keys are always rewritten, replacing the values the caller sent.
				if (ok) {
					intent.putExtra("keyX1", testX1);
					intent.putExtra("keyY1", testY1);
					intent.putExtra("keyZ1", testZ1);
					intent.putExtra("keyW", testW);

					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});

		btnCancel = (Button) findViewById(R.id.buttonCancelEingabe4Double);
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The cancel result carries no intent.
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.eingabe4_double, menu);
		return true;
	}

}
