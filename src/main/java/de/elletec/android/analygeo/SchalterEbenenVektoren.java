/*
 * Edits four drawing switches (A, R1, R2, N) and three scale values (R1, R2, N) that the caller
 * passes as intent extras. onCreate copies the extras into the check boxes and seek bars. OK
 * writes the current widget states back into the same intent under the same keys and returns
 * RESULT_OK. Cancel returns RESULT_CANCELED with no data. The caller must supply extras, because
 * getExtras() is used without a null check.
 */
package de.elletec.android.analygeo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;

public class SchalterEbenenVektoren extends Activity 
{
	Button btnOK = null;
	Button btnCancel = null;
	CheckBox chbA = null;
	CheckBox chbR1 = null;
	CheckBox chbR2 = null;
	CheckBox chbN = null;
	Intent intent = null;
	
	SeekBar seekBarR1 = null;
	SeekBar seekBarR2 = null;
	SeekBar seekBarN = null;
	/**
	 * Used only to seed the seek bars; the OK handler reads the seek bars, not these fields.
	 */
	int scaleR1 = 1;
	int scaleR2 = 1;
	int scaleN = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.schalter_ebenen_vektoren);
		
        chbA = (CheckBox)findViewById(R.id.chbEbenenSchalterA);
        chbR1 = (CheckBox)findViewById(R.id.chbEbenenSchalterR1);
        chbR2 = (CheckBox)findViewById(R.id.chbEbenenSchalterR2);
        chbN = (CheckBox)findViewById(R.id.chbEbenenSchalterN);
        
        seekBarR1 = (SeekBar)findViewById(R.id.seekBarEbenenSchalterR1);
        seekBarR2 = (SeekBar)findViewById(R.id.seekBarEbenenSchalterR2);
        seekBarN = (SeekBar)findViewById(R.id.seekBarEbenenSchalterN);
        
        intent = getIntent();
        // A missing key reads as false, or as 0 for the int keys below, which are the Bundle
        // defaults.
        chbA.setChecked(intent.getExtras().getBoolean("keyEbeneAZeichnen"));
        chbR1.setChecked(intent.getExtras().getBoolean("keyEbeneR1Zeichnen"));
        chbR2.setChecked(intent.getExtras().getBoolean("keyEbeneR2Zeichnen"));
        chbN.setChecked(intent.getExtras().getBoolean("keyEbeneNZeichnen"));
        scaleR1 = intent.getExtras().getInt("keyEbeneScaleR1");
        scaleR2 = intent.getExtras().getInt("keyEbeneScaleR2");
        scaleN = intent.getExtras().getInt("keyEbeneScaleN");
        // SeekBar clamps progress to its range, so a value above the layout's maximum is shown and
        // returned as that maximum.
        seekBarR1.setProgress(scaleR1);
        seekBarR2.setProgress(scaleR2);
        seekBarN.setProgress(scaleN);
        
        btnOK = (Button)findViewById(R.id.okButtonEbenenSchalter);
        btnOK.setOnClickListener(
    		new Button.OnClickListener()
    		{
    			@Override
				public void onClick(View v)
    			{
    				// The caller's own intent is reused, so extras it carried stay in place and
    				// these keys overwrite the old values.
    				intent.putExtra("keyEbeneAZeichnen",chbA.isChecked());
    				intent.putExtra("keyEbeneR1Zeichnen",chbR1.isChecked());
    				intent.putExtra("keyEbeneR2Zeichnen",chbR2.isChecked());
    				intent.putExtra("keyEbeneNZeichnen",chbN.isChecked());
    				
    				intent.putExtra("keyEbeneScaleR1",seekBarR1.getProgress());
    				intent.putExtra("keyEbeneScaleR2",seekBarR2.getProgress());
    				intent.putExtra("keyEbeneScaleN",seekBarN.getProgress());
    				
    				SchalterEbenenVektoren.this.setResult(Activity.RESULT_OK,intent);
    				finish();
				}
    		}
    	);
        
        btnCancel = (Button)findViewById(R.id.cancelButtonEbenenSchalter);
        btnCancel.setOnClickListener(
    		new Button.OnClickListener()
    		{
    			@Override
				public void onClick(View v)
    			{
    				// No intent is passed, so the caller gets no changed values on cancel.
    				setResult(Activity.RESULT_CANCELED);
    				finish();
				}
    		}
    	);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.schalter_ebenen_vektoren, menu);
		return true;
	}
}
