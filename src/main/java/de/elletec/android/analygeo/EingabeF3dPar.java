/*
 * Edits a parametric 3D curve given as three term strings for x, y and z, plus a range for the
 * parameter t, all passed in and returned through the launching intent's extras. OK checks each
 * term with Funktionsklasse.zeigerFuerFunktionsTerm. It then parses the two range values with the
 * default-locale NumberFormat and requires the end to exceed the start. The first failing check
 * makes the handler return without a message, leaving the activity open. Only when all checks pass
 * are the texts and range written back and RESULT_OK returned.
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

import de.elletec.androidtools.Funktionsklasse;
import de.elletec.androidtools.KHMath;
import de.elletec.androidtools.Knotentyp;

import java.text.NumberFormat;
import java.text.ParseException;

// dieses Teil ist fuer die Definition einer parametrisierten Funktion f(t), t = Parameter noetig
public class EingabeF3dPar extends Activity {

	Button btnOK=null, btnCancel=null;
	EditText editX=null, editY=null, editZ=null;
	EditText editVonT=null, editBisT=null;
	Intent intent=null;
	double testTl=0d, testTr=0d;
	/**
	 * Results of the checks in the current OK click; each flag is assigned in that click before it
	 * is read.
	 */
	boolean xOK=false, yOK=false, zOK=false, tOK=false;
	TextWatcher tw=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eingabe_f3d_par);
		
		// The watcher is attached only to the two range fields. There, typed dots become commas
		// when KHMath.DecimalSep is a comma, while the three term fields keep their text as typed.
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
		
		// intent obtaining
		intent=this.getIntent();		
		// edit-views
		editX=(EditText) findViewById(R.id.editEingabeF3dParX);
		editY=(EditText) findViewById(R.id.editEingabeF3dParY);
		editZ=(EditText) findViewById(R.id.editEingabeF3dParZ);
		editVonT=(EditText) findViewById(R.id.editEingabeF3dParVonT);
		editBisT=(EditText) findViewById(R.id.editEingabeF3dParBisT);
		editVonT.addTextChangedListener(tw);
		editBisT.addTextChangedListener(tw);
		// values
		String pfX,pfY,pfZ;
		double pStart, pEnde;
		pfX=intent.getExtras().getString("keyF3dParX");
		pfY=intent.getExtras().getString("keyF3dParY");
		pfZ=intent.getExtras().getString("keyF3dParZ");
		pStart=intent.getExtras().getDouble("keyF3dParVonT");
		pEnde=intent.getExtras().getDouble("keyF3dParBisT");
		// set texts
		editX.setText(pfX);
		editY.setText(pfY);
		editZ.setText(pfZ);
		// The range fields are filled after the watcher is attached, so the formatted values also
		// pass through it.
		editVonT.setText(KHMath.r_Format(pStart, 15, KHMath.r_NKomma, false));
		editBisT.setText(KHMath.r_Format(pEnde, 15, KHMath.r_NKomma, false));

		// button OK
		btnOK=(Button) findViewById(R.id.okButtonEingabeF3dPar);
		btnOK.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Knotentyp wurzelFx,wurzelFy,wurzelFz;
				
				String term="";
				term=editX.getText().toString();
				// The same parser flags are used for all three terms; a null result rejects the
				// term and stops the handler.
				wurzelFx=Funktionsklasse
						.zeigerFuerFunktionsTerm(term,false,false,true,false); // Term pruefen
				xOK=(wurzelFx!=null);
				if (!xOK) return;
				
				term=editY.getText().toString();
				wurzelFy=Funktionsklasse
						.zeigerFuerFunktionsTerm(term,false,false,true,false); // Term pruefen
				yOK=(wurzelFy!=null);
				if (!yOK) return;
				
				term=editZ.getText().toString();
				wurzelFz=Funktionsklasse
						.zeigerFuerFunktionsTerm(term,false,false,true,false); // Term pruefen
				zOK=(wurzelFz!=null);
				if (!zOK) return;
				
				try {
					NumberFormat df=NumberFormat.getNumberInstance();
					testTl=df.parse(editVonT.getText().toString()).doubleValue();
					testTr=df.parse(editBisT.getText().toString()).doubleValue();
					// The range must be strictly increasing: from 0 to 6.28 passes, while 2 to 2
					// or 3 to 1 sets tOK false. An empty or non-numeric field throws
					// ParseException and is treated the same way.
					tOK=(testTr>testTl);
				} catch(ParseException e) {
					tOK=false;
				}				
				if (!tOK) return;
				
				// The three terms are returned as typed text, not as parsed nodes, and the range
				// is returned as doubles.
				if (xOK&&yOK&&zOK&&tOK) {
					// put results into intent
					intent.putExtra("keyF3dParX", editX.getText().toString());
					intent.putExtra("keyF3dParY", editY.getText().toString());
					intent.putExtra("keyF3dParZ", editZ.getText().toString());
					intent.putExtra("keyF3dParVonT", testTl);
					intent.putExtra("keyF3dParBisT", testTr);
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});
		
		// button Cancel
		btnCancel=(Button) findViewById(R.id.cancelButtonEingabeF3dPar);
		btnCancel.setOnClickListener(new Button.OnClickListener() 
		{
			@Override
			public void onClick(View v) {
				// Cancel returns no intent, so nothing is sent back.
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.eingabe_f3d_par, menu);
		return true;
	}

}
