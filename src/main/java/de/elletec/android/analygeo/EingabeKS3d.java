/*
 * Edits the x, y and z ranges of the 3D coordinate system, plus whether its axes and a half or
 * full cuboid are drawn. onCreate loads six doubles and three booleans from the launching intent
 * into the widgets. One shared TextWatcher keeps the six number fields in the current
 * decimal-separator style. OK parses them with the default-locale NumberFormat and requires each
 * lower bound to be strictly below its upper bound. It then writes everything back into the same
 * intent and returns RESULT_OK, while cancel returns RESULT_CANCELED with no data.
 */
package de.elletec.android.analygeo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import de.elletec.androidtools.KHMath;

import java.text.NumberFormat;
import java.text.ParseException;

public class EingabeKS3d extends Activity {

	Button btnOK = null, btnCancel = null;
	EditText editXl = null, editXr = null, editYl = null, editYr = null, editZl = null, editZr = null;
	CheckBox chBQZeichnen = null, chBAchsenZeichnen = null;
	RadioButton rbHQuader = null, rbVQuader = null;
	Intent intent = null;
	TextWatcher tw = null;
	boolean xOK = false, yOK = false, zOK = false, qZeichnen = false, hQuader = false,
			achsenZeichnen = false;

	/**
	 * The toast takes its context from the static GLZeichnen.activity rather than from this
	 * activity, so that field must already be set when an error is reported.
	 */
	public void meldung(String m) {
		Toast t = Toast.makeText(GLZeichnen.activity.getBaseContext(), m,
				Toast.LENGTH_SHORT);
		t.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eingabe_ks3d);

		//
		// Edit-Objekt: Punkt durch Komma ersetzen, wenn Komma Dezimaltrenner ist
		//
		tw = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int count,
					int counter) {
			}
			@Override
			public void afterTextChanged(Editable edit) {
				// When the separator is a comma, each typed '.' is swapped, so "1.5" becomes
				// "1,5". A one-for-one replace keeps the length l valid. The replace re-enters
				// this watcher, but that second pass finds no dots.
				if (edit != null && KHMath.DecimalSep == ',') {
					int l = edit.length();
					for (int i = 0; i < l; ++i) {
						if (edit.charAt(i) == '.')
							edit.replace(i, i + 1, ",");
					}
				}
			}
		};		
		editXl = (EditText) findViewById(R.id.editEingabeKS3dX1);
		editXr = (EditText) findViewById(R.id.editEingabeKS3dX2);
		editYl = (EditText) findViewById(R.id.editEingabeKS3dY1);
		editYr = (EditText) findViewById(R.id.editEingabeKS3dY2);
		editZl = (EditText) findViewById(R.id.editEingabeKS3dZ1);
		editZr = (EditText) findViewById(R.id.editEingabeKS3dZ2);
		editXl.addTextChangedListener(tw);
		editXr.addTextChangedListener(tw);
		editYl.addTextChangedListener(tw);
		editYr.addTextChangedListener(tw);
		editZl.addTextChangedListener(tw);
		editZr.addTextChangedListener(tw);

		chBAchsenZeichnen = (CheckBox) findViewById(R.id.chBKS3dAchsenZeichnen);
		chBQZeichnen = (CheckBox) findViewById(R.id.chBKS3dQuaderZeichnen);
		// The half/full radio buttons are usable only while cuboid drawing is ticked. The listener
		// reads rbHQuader and rbVQuader, which are assigned below, before any click can happen.
		chBQZeichnen.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (chBQZeichnen.isChecked()) {
					rbHQuader.setEnabled(true);
					rbVQuader.setEnabled(true);
				} else {
					rbHQuader.setEnabled(false);
					rbVQuader.setEnabled(false);
				}
			}
		});
		rbHQuader = (RadioButton) findViewById(R.id.rbKS3dHalbQuader);
		rbVQuader = (RadioButton) findViewById(R.id.rbKS3dVollQuader);

		// A missing key reads as 0.0 or false, so the caller must supply all nine extras.
		intent = this.getIntent();
		double xl = intent.getExtras().getDouble("keyKS3dXl");
		double xr = intent.getExtras().getDouble("keyKS3dXr");
		double yl = intent.getExtras().getDouble("keyKS3dYl");
		double yr = intent.getExtras().getDouble("keyKS3dYr");
		double zl = intent.getExtras().getDouble("keyKS3dZl");
		double zr = intent.getExtras().getDouble("keyKS3dZr");
		// Values are shown in the same KHMath.r_Format style, with the shared KHMath.r_NKomma
		// setting, that the watcher and parser expect.
		editXl.setText(KHMath.r_Format(xl, 15, KHMath.r_NKomma, false));
		editXr.setText(KHMath.r_Format(xr, 15, KHMath.r_NKomma, false));
		editYl.setText(KHMath.r_Format(yl, 15, KHMath.r_NKomma, false));
		editYr.setText(KHMath.r_Format(yr, 15, KHMath.r_NKomma, false));
		editZl.setText(KHMath.r_Format(zl, 15, KHMath.r_NKomma, false));
		editZr.setText(KHMath.r_Format(zr, 15, KHMath.r_NKomma, false));
		
		achsenZeichnen = intent.getExtras().getBoolean("keyKS3dAchsenZeichnen");
		chBAchsenZeichnen.setChecked(achsenZeichnen);
		
		qZeichnen = intent.getExtras().getBoolean("keyKS3dQuaderZeichnen");
		chBQZeichnen.setChecked(qZeichnen);
		
		hQuader = intent.getExtras().getBoolean("keyKS3dHalbQuader");
		rbHQuader.setChecked(hQuader);
		// Setting both buttons keeps exactly one of the two choices selected.
		rbVQuader.setChecked(!hQuader);
		
		btnOK = (Button) findViewById(R.id.buttonOKEingabeKS3d);
		btnOK.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				double xl = 0, xr = 0, yl = 0, yr = 0, zl = 0, zr = 0;
				try {
					// parse() reads a leading number in the default locale and ignores any
					// trailing text, so in a comma locale "2,5x" gives 2.5. An empty field throws
					// ParseException, which aborts the whole input.
					NumberFormat nf = NumberFormat.getNumberInstance();
					xl = nf.parse(editXl.getText().toString()).doubleValue();
					xr = nf.parse(editXr.getText().toString()).doubleValue();
					yl = nf.parse(editYl.getText().toString()).doubleValue();
					yr = nf.parse(editYr.getText().toString()).doubleValue();
					zl = nf.parse(editZl.getText().toString()).doubleValue();
					zr = nf.parse(editZr.getText().toString()).doubleValue();
					// The comparison is strict, so equal bounds such as 1 and 1 are rejected.
					xOK = (xl < xr);
					yOK = (yl < yr);
					zOK = (zl < zr);
				} catch (ParseException e) {
					meldung(getString(R.string.fehlerImZahlenFormat));
					return;
				}
								
				// Ranges are checked in x, y, z order, and only the first failing axis is
				// reported.
				if (!xOK) {
					meldung(getString(R.string.bedingungXInt));
					return;
				}
				
				if (!yOK) {
					meldung(getString(R.string.bedingungYInt));
					return;
				}
				
				if (!zOK) {
					meldung(getString(R.string.bedingungZInt));
					return;
				}
				
				// hQuader is re-read only while the cuboid box is ticked; otherwise it keeps the
				// value loaded in onCreate.
				qZeichnen = chBQZeichnen.isChecked();
				if (qZeichnen)
					hQuader = rbHQuader.isChecked();
				achsenZeichnen = chBAchsenZeichnen.isChecked();
				
				// The early returns above guarantee all three flags are true by this point.
				if (xOK && yOK && zOK) {
					intent.putExtra("keyKS3dXl", xl);
					intent.putExtra("keyKS3dXr", xr);
					intent.putExtra("keyKS3dYl", yl);
					intent.putExtra("keyKS3dYr", yr);
					intent.putExtra("keyKS3dZl", zl);
					intent.putExtra("keyKS3dZr", zr);
					intent.putExtra("keyKS3dQuaderZeichnen", qZeichnen);
					intent.putExtra("keyKS3dAchsenZeichnen", achsenZeichnen);
					// Without cuboid drawing, keyKS3dHalbQuader is not rewritten, so the caller
					// gets back whatever value it sent.
					if (qZeichnen) {
						intent.putExtra("keyKS3dHalbQuader", hQuader);
					}
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});
		
		btnCancel = (Button) findViewById(R.id.buttonCancelEingabeKS3d);
		btnCancel.setOnClickListener(new OnClickListener() {
			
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
		getMenuInflater().inflate(R.menu.eingabe_ks3d, menu);
		return true;
	}

}
