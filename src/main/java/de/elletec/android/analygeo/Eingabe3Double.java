/*
 * Collects a single triple X, Y, Z from three text fields and returns it to the calling activity.
 * onCreate takes the window title and, when keyMitVoreinstellungen is true, start values from the
 * launching intent's extras. A shared TextWatcher turns dots into commas when KHMath.DecimalSep is
 * a comma, and it is attached before the prefill, so prefilled text passes through it too. OK
 * parses the fields with the locale's NumberFormat and returns them in the same intent with
 * RESULT_OK; Cancel returns RESULT_CANCELED and no data.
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

import de.elletec.androidtools.KHMath;

import java.text.NumberFormat;
import java.text.ParseException;

public class Eingabe3Double extends Activity {

	
	Intent intent = null;
	
	
	
	Button okBtn = null;
	Button cancelBtn = null;
	
	EditText editX1 = null;
	EditText editY1 = null;
	EditText editZ1 = null;
	/**
	 * Stay 0.0 unless start values are read, and are replaced by the parsed input on OK.
	 */
	double testX1 = 0.0;
	double testY1 = 0.0;
	double testZ1 = 0.0;
	
	TextWatcher tw = null;
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eingabe3_double);
		
		tw = new TextWatcher()
		{
			@Override
			public void afterTextChanged(Editable et) 
			{
		    	//Text auswerten und evtl Punkt->Komma
		    	if (et != null && KHMath.DecimalSep == ',')
		    	{
		          	// Each '.' is replaced by ',', e.g. 0.5 becomes 0,5; the length does not
		          	// change, so len stays valid.
		          	int i = 0;
		          	int len = et.length();
		        	  
		        	  while(i<len)
		        	  {
		        		  if (et.charAt(i) == '.' )
		        		  {
		        			  et.replace(i, i+1, ",");
		        		  }
		        		  
		        		  i++;
		        	  }
		        	  
		          	}
		        } 

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				
			}
			
		};
		
		
		
		
		intent = this.getIntent();
		
		// Expects the launching intent to carry an extras bundle; the title comes from
		// keyTitelFuerFenster.
		this.setTitle(intent.getExtras().getString("keyTitelFuerFenster"));
		
		editX1 = (EditText) findViewById(R.id.editEingabe3DoubleX);
		editY1 = (EditText) findViewById(R.id.editEingabe3DoubleY);
		editZ1 = (EditText) findViewById(R.id.editEingabe3DoubleZ);
		
		// Attached before the prefill below, so with a comma separator any '.' in the formatted
		// start values is already rewritten to ','.
		editX1.addTextChangedListener(tw);
		editY1.addTextChangedListener(tw);
		editZ1.addTextChangedListener(tw);
		
		//ohne Startwert bleiben die Felder leer
		if (intent.getExtras().getBoolean("keyMitVoreinstellungen"))
		{
			// Read only when keyMitVoreinstellungen is true; otherwise the fields stay empty and
			// OK fails to parse until they are filled.
			testX1 = intent.getExtras().getDouble("keyX1");
			testY1 = intent.getExtras().getDouble("keyY1");
			testZ1 = intent.getExtras().getDouble("keyZ1");
			
			//Ergebnisse geglaettet anzeigen
			editX1.setText(KHMath.r_Format(testX1, 16, KHMath.r_NKomma, false));
			// Formatted by KHMath.r_Format with 16 here, not 15 as in the two-point forms.
			editY1.setText(KHMath.r_Format(testY1, 16, KHMath.r_NKomma, false));
			editZ1.setText(KHMath.r_Format(testZ1, 16, KHMath.r_NKomma, false));
			
			
			
		}
		
		// Set regardless of any prefill.
		editX1.setSelectAllOnFocus(true);
		editY1.setSelectAllOnFocus(true);
		editZ1.setSelectAllOnFocus(true);
		
		
		
		okBtn = (Button) findViewById(R.id.buttonOKEingabe3Double);
		
		okBtn.setOnClickListener
		(
			new View.OnClickListener()
			{
				@Override
				public void onClick(View v) 
				{
			 		// True only when all three parses complete.
			 		boolean okFlag = false;   
			    	//ueber Exceptions verschiedene Formate erkennen
			    	try 
			    	{
			    		// In a German locale "4,2" parses to 4.2; trailing characters after a
			    		// number are ignored, and an empty field throws ParseException.
			    		NumberFormat format = NumberFormat.getNumberInstance();
					
			    		
						testX1 = format.parse(editX1.getText().toString()).doubleValue();
						testY1 = format.parse(editY1.getText().toString()).doubleValue();
						testZ1 = format.parse(editZ1.getText().toString()).doubleValue();
						
						okFlag = true;
						//Rueckgabe erfolgreich, weil Exceptions ueberlebt !
						
						
					}
			    	catch (ParseException e)
			    	{
						/*
						 *Ungueltige falsch formatierte Zeichen in den Editboxen.
						 */
					}	
			    	
			    	// On a parse failure the activity stays open with no message, and earlier
			    	// fields' values remain overwritten.
			    	if (okFlag)
			    	{
			    		/*
			    		 *Daten in den Intent legen. 
			    		 */
			    		intent.putExtra("keyX1", testX1);
			    		intent.putExtra("keyY1", testY1);
			    		intent.putExtra("keyZ1", testZ1);
						
						
			    		//Result auf OK und Intent zum Beenden 
			    		setResult(RESULT_OK,intent);
			    		
			    		finish();
			    	}
			    	
				}
			}
		);
		
		cancelBtn = (Button) findViewById(R.id.buttonCancelEingabe3Double);
		
		// Cancel returns RESULT_CANCELED without data, so the caller receives null data.
		cancelBtn.setOnClickListener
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
				}//OnClickListener
		);//new OnClickListener
		
		
	}//onCreate

	
	
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.eingabe3_double, menu);
		// Returning true shows the inflated eingabe3_double menu.
		return true;
	}

}//Class
