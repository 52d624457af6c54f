/*
 * Edits the grid planes of the 3D coordinate system. For each of the XY, XZ and YZ planes, the
 * user chooses whether it is drawn, whether it is drawn with points, and the coordinate at which
 * it lies. onCreate fills the checkboxes and the three number fields from the launching intent,
 * and the same comma-replacing TextWatcher as the axis-range dialog guards the fields. OK writes
 * the six flags, parses the three positions with the default-locale NumberFormat, stores them back
 * into the same intent and returns RESULT_OK.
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
import android.widget.Toast;

import de.elletec.androidtools.KHMath;

import java.text.NumberFormat;
import java.text.ParseException;

public class EingabeKS3dGitter extends Activity {
	Button btnOK = null, btnCancel = null;
	CheckBox chbXY = null, chbXZ = null, chbYZ = null,
			chbXYP = null, chbXZP = null, chbYZP = null;
	EditText editXY = null, editXZ = null, editYZ = null;
	Intent intent = null;
	boolean xyOK = false, xzOK = false, yzOK = false;
	/**
	 * Each plane's position is kept under the axis it cuts. testX holds keyYZGitterBei, testY
	 * holds keyXZGitterBei, and testZ holds keyXYGitterBei.
	 */
	double testX, testY, testZ;
	TextWatcher tw = null;

	/**
	 * The toast context comes from the static GLZeichnen.activity, which must already be set.
	 */
	public void meldung(String m) {
		Toast t = Toast.makeText(GLZeichnen.activity.getBaseContext(), m,
				Toast.LENGTH_SHORT);
		t.show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eingabe_ks3d_gitter);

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
				// In a comma locale, a '.' typed into any position field is replaced, so "0.5"
				// shows as "0,5".
				if (edit != null && KHMath.DecimalSep == ',') {
					int l = edit.length();
					for (int i = 0; i < l; ++i) {
						if (edit.charAt(i) == '.')
							edit.replace(i, i + 1, ",");
					}
				}
			}
		};		
		
		//
		// Einstellungen zu Beginn auslesen
		//
		chbXY = (CheckBox) findViewById(R.id.chbEingabeKS3dGitterXY);
		chbXZ = (CheckBox) findViewById(R.id.chbEingabeKS3dGitterXZ);
		chbYZ = (CheckBox) findViewById(R.id.chbEingabeKS3dGitterYZ);
		chbXYP = (CheckBox) findViewById(R.id.chbEingabeKS3dGitterXYPunkte);
		chbXZP = (CheckBox) findViewById(R.id.chbEingabeKS3dGitterXZPunkte);
		chbYZP = (CheckBox) findViewById(R.id.chbEingabeKS3dGitterYZPunkte);
		editXY = (EditText) findViewById(R.id.editEingabeKS3dGitterXYBei);
		editXZ = (EditText) findViewById(R.id.editEingabeKS3dGitterXZBei);
		editYZ = (EditText) findViewById(R.id.editEingabeKS3dGitterYZBei);

		editXY.addTextChangedListener(tw);
		editXZ.addTextChangedListener(tw);
		editYZ.addTextChangedListener(tw);
		
		// getExtras() must not be null; any of the nine keys that is missing reads as false or
		// 0.0.
		intent = this.getIntent();
		boolean XYV = intent.getExtras().getBoolean("keyXYGitterZeichnen");
		chbXY.setChecked(XYV);
		boolean XZV = intent.getExtras().getBoolean("keyXZGitterZeichnen");
		chbXZ.setChecked(XZV);
		boolean YZV = intent.getExtras().getBoolean("keyYZGitterZeichnen");
		chbYZ.setChecked(YZV);
		boolean XYP = intent.getExtras().getBoolean("keyXYGitterMitPunkten");
		chbXYP.setChecked(XYP);
		boolean XZP = intent.getExtras().getBoolean("keyXZGitterMitPunkten");
		chbXZP.setChecked(XZP);
		boolean YZP = intent.getExtras().getBoolean("keyYZGitterMitPunkten");
		chbYZP.setChecked(YZP);
		// The YZ plane lies at a fixed x, so its field is filled from testX; the other two planes
		// follow the same cross-mapping.
		testX = intent.getExtras().getDouble("keyYZGitterBei");
		editYZ.setText(KHMath.r_Format(testX, 15, KHMath.r_NKomma, false));
		testY = intent.getExtras().getDouble("keyXZGitterBei");
		editXZ.setText(KHMath.r_Format(testY, 15, KHMath.r_NKomma, false));
		testZ = intent.getExtras().getDouble("keyXYGitterBei");
		editXY.setText(KHMath.r_Format(testZ, 15, KHMath.r_NKomma, false));

		btnOK = (Button) findViewById(R.id.okButtonEingabeKS3dGitter);
		btnOK.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The six flags are put into the intent before parsing. If parsing then fails,
				// they are already stored, but no result is set and the dialog stays open.
				intent.putExtra("keyXYGitterZeichnen", chbXY.isChecked());
				intent.putExtra("keyXZGitterZeichnen", chbXZ.isChecked());
				intent.putExtra("keyYZGitterZeichnen", chbYZ.isChecked());
				intent.putExtra("keyXYGitterMitPunkten", chbXYP.isChecked());
				intent.putExtra("keyXZGitterMitPunkten", chbXZP.isChecked());
				intent.putExtra("keyYZGitterMitPunkten", chbYZP.isChecked());
				try {
					NumberFormat nf = NumberFormat.getNumberInstance();
					// Parsing runs in XY, XZ, YZ order and stops at the first bad field. Fields
					// parsed before the failure keep their new values in testZ or testY.
					testZ = nf.parse(editXY.getText().toString()).doubleValue();
					testY = nf.parse(editXZ.getText().toString()).doubleValue();
					testX = nf.parse(editYZ.getText().toString()).doubleValue();
				} catch (ParseException e) {
					meldung(getString(R.string.fehlerImZahlenFormat));
					return;
				}
				// Each position goes back under the key it was read from, so the caller sees the
				// same key-to-plane mapping.
				intent.putExtra("keyXYGitterBei", testZ);
				intent.putExtra("keyXZGitterBei", testY);
				intent.putExtra("keyYZGitterBei", testX);
				setResult(RESULT_OK, intent);
				finish();
			}

		});

		btnCancel = (Button) findViewById(R.id.cancelButtonEingabeKS3dGitter);
		btnCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.eingabe_ks3d_gitter, menu);
		return true;
	}

}
