/*
 * Collects two triples of numbers (X1, Y1, Z1 and X2, Y2, Z2) from six text fields and hands them
 * back to the calling activity. onCreate reads the window title, two labels and optional start
 * values from the launching intent's extras, prefills the fields when keyMitVoreinstellungen is
 * true, and attaches one shared TextWatcher that turns typed dots into commas when
 * KHMath.DecimalSep is a comma. OK parses all six fields with the locale's NumberFormat and writes
 * the values back into the same intent under the keys they came from, then finishes with
 * RESULT_OK. Cancel finishes with RESULT_CANCELED and no data. The test fields carry the values
 * between reading, parsing and returning.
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

public class Eingabe2V3d extends Activity {

	
	
	Button buttonOK = null;
	Button buttonCancel = null;
	EditText editX1 = null;
	EditText editY1 = null;
	EditText editZ1 = null;
	EditText editX2 = null;
	EditText editY2 = null;
	EditText editZ2 = null;
	TextView ueber1 = null;
	TextView ueber2 = null;
	Intent intent = null;
	String titel = "";
	/**
	 * A single watcher instance serves all six fields; it keeps no state of its own, so sharing it
	 * is harmless.
	 */
	TextWatcher tw = null;
	/**
	 * Working copies of the six coordinates: first the start values from the intent, later
	 * overwritten by the parsed input in the OK handler.
	 */
	double testX1 = 0.0;
	double testY1 = 0.0;
	double testZ1 = 0.0;
	double testX2 = 0.0;
	double testY2 = 0.0;
	double testZ2 = 0.0;
	
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eingabe2_v3d);
		
		tw = new TextWatcher()
		{

			@Override
			public void afterTextChanged(Editable editable) 
			{
		    	//Text auswerten und evtl Punkt->Komma
		    	if (editable != null && KHMath.DecimalSep == ',')
		    	{
		          	// Rewrites every '.' as ',' so that typing 2.5 shows 2,5, which a comma-locale
		          	// NumberFormat can parse; replacing one character with one keeps the length,
		          	// so len taken before the loop stays valid.
		          	int i = 0;
		          	int len = editable.length();
		        	  
		        	  while(i<len)
		        	  {
		        		  if (editable.charAt(i) == '.' )
		        		  {
		        			  editable.replace(i, i+1, ",");
		        		  }
		        		  
		        		  i++;
		        	  }
		        	  
		          	}
		        } 

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) 
			{
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) 
			{
				
				
			}
			
			
			
		};//TextWatcher
		
		
		ueber1 = (TextView) findViewById(R.id.tvEingabe2V3dUeber1);
		ueber2 = (TextView) findViewById(R.id.tvEingabe2V3dUeber2);
		
		editX1 = (EditText) findViewById(R.id.editEingabe2V3dX1);
		editY1 = (EditText) findViewById(R.id.editEingabe2V3dY1);
		editZ1 = (EditText) findViewById(R.id.editEingabe2V3dZ1);
		
		editX2 = (EditText) findViewById(R.id.editEingabe2V3dX2);
		editY2 = (EditText) findViewById(R.id.editEingabe2V3dY2);
		editZ2 = (EditText) findViewById(R.id.editEingabe2V3dZ2);
		
		// The same intent that started the activity is filled with the results and returned, so
		// every extra the caller put in also travels back; all reads below expect it to carry an
		// extras bundle.
		intent = this.getIntent();
		
		//Extras des Intents ausfragen (nach titel fuer das Fenster)
		titel = intent.getExtras().getString("keyTitelFuerFenster");
		
		setTitle(titel);
		
		//Die Labels:
		ueber1.setText(intent.getExtras().getString("keyTitel1"));
		ueber2.setText(intent.getExtras().getString("keyTitel2"));
		
		//Voreinstellungen auslesen
		testX1 = intent.getExtras().getDouble("keyX1");
		// Bundle.getDouble yields 0.0 for a missing key, so absent start values read as zero.
		testY1 = intent.getExtras().getDouble("keyY1");
		testZ1 = intent.getExtras().getDouble("keyZ1");
		
		testX2 = intent.getExtras().getDouble("keyX2");
		testY2 = intent.getExtras().getDouble("keyY2");
		testZ2 = intent.getExtras().getDouble("keyZ2");
		
		//in die Felder, wenn Voreinstellungen erlaubt
		if (intent.getExtras().getBoolean("keyMitVoreinstellungen"))
		{		
			// Prefill happens only when keyMitVoreinstellungen is true (a missing key reads
			// false); values are formatted by KHMath.r_Format with 15, KHMath.r_NKomma and false.
			editX1.setText(KHMath.r_Format(testX1,15, KHMath.r_NKomma, false));
			editY1.setText(KHMath.r_Format(testY1,15, KHMath.r_NKomma, false));
			editZ1.setText(KHMath.r_Format(testZ1,15, KHMath.r_NKomma, false));
			
			editX2.setText(KHMath.r_Format(testX2,15, KHMath.r_NKomma, false));
			editY2.setText(KHMath.r_Format(testY2,15, KHMath.r_NKomma, false));
			editZ2.setText(KHMath.r_Format(testZ2,15, KHMath.r_NKomma, false));
		
			// Set only together with the prefill, so a freshly typed value replaces the shown
			// start value instead of being appended.
			editX1.setSelectAllOnFocus(true);
			editY1.setSelectAllOnFocus(true);
			editZ1.setSelectAllOnFocus(true);
			
			editX2.setSelectAllOnFocus(true);
			editY2.setSelectAllOnFocus(true);
			editZ2.setSelectAllOnFocus(true);
		}
		
		// Attached after the prefill, so the text set above is not run through the dot-to-comma
		// rewrite; only later edits are.
		editX1.addTextChangedListener(tw);
		editY1.addTextChangedListener(tw);
		editZ1.addTextChangedListener(tw);
		editX2.addTextChangedListener(tw);
		editY2.addTextChangedListener(tw);
		editZ2.addTextChangedListener(tw);
		
		
		
		
		//OK-Button
		buttonOK = (Button) findViewById(R.id.buttonOKEingabe2V3d);
		
		buttonOK.setOnClickListener
		(
				new View.OnClickListener() 
				{
					 @Override
					    public void onClick(View v) 
					    {
						 
					 		// Becomes true only if all six parses complete without a
					 		// ParseException.
					 		boolean okFlag = false;   
					    	//ueber Exceptions verschiedene Formate erkennen
					    	try 
					    	{
					    		// Uses the default locale, e.g. in a German locale "1,5" parses to
					    		// 1.5; parse reads from the start and stops at the first unusable
					    		// character, so "1,5cm" also gives 1.5, while an empty field
					    		// throws ParseException.
					    		NumberFormat format = NumberFormat.getNumberInstance();
							
					    		
								testX1 = format.parse(editX1.getText().toString()).doubleValue();
								testY1 = format.parse(editY1.getText().toString()).doubleValue();
								testZ1 = format.parse(editZ1.getText().toString()).doubleValue();
								
								testX2 = format.parse(editX2.getText().toString()).doubleValue();
								testY2 = format.parse(editY2.getText().toString()).doubleValue();
								testZ2 = format.parse(editZ2.getText().toString()).doubleValue();
								
								// If a later field fails, the values parsed before it stay
								// overwritten, but nothing is returned.
								okFlag = true;
								//Rueckgabe erfolgreich, weil Exceptions ueberlebt !
								
								
							}
					    	catch (ParseException e)
					    	{
								/*
								 *Ungueltige falsch formatierte Zeichen in den Editboxen.
								 */
							}	
					    	
					    	// On failure the activity stays open without a message, so the user
					    	// can correct the fields and press OK again.
					    	if (okFlag)
					    	{
					    		
					    		/*
					    		 *Daten in den Intent legen. 
					    		 */
					    		intent.putExtra("keyX1", testX1);
					    		intent.putExtra("keyY1", testY1);
					    		intent.putExtra("keyZ1", testZ1);
								
								intent.putExtra("keyX2", testX2);
					    		intent.putExtra("keyY2", testY2);
					    		intent.putExtra("keyZ2", testZ2);
					    		
					    		//Result auf OK und Intent zum Beenden 
					    		setResult(RESULT_OK,intent);
					    		
					    		// Ends the activity; the caller receives RESULT_OK with the
					    		// updated intent.
					    		finish();
					    	}
					    }
				}
		);
		
		
		//Cancel-Button
		buttonCancel = (Button) findViewById(R.id.buttonCancelEingabe2V3d);
		
		// No data intent is sent, so the caller gets RESULT_CANCELED with null data and keeps its
		// own values.
		buttonCancel.setOnClickListener
		(
				new View.OnClickListener() 
				{
					 @Override
					    public void onClick(View v) 
					    {
						
						//Result und Finish ohne OK; ohne gesetzte Variablen 
						setResult(RESULT_CANCELED);
	       		        
	       		        finish();
					    }
				}
		);
		
		
		
	}//onCreate
	
	
	
	
	
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.eingabe2_v3d, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

}
