/*
 * Asks for one line of text. The label under "keyBeschriftung" and the starting text under
 * "keyStringEingabe" come from intent extras. OK returns the text under "keyStringEingabe".
 */
package de.elletec.android.analygeo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class StringEingabe extends Activity
{
	Button okBtn = null, cancelBtn = null;
	EditText edit = null;
	TextView tv = null;
	Intent intent = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_string_eingabe);
		
		tv = (TextView)findViewById(R.id.tvStringEingabe);
        edit = (EditText)findViewById(R.id.editStringEingabe);
        okBtn = (Button)findViewById(R.id.okButtonStringEingabe);
        cancelBtn = (Button)findViewById(R.id.buttonStringEingabeAbbrechen);
        
        // Moving focus down from the field lands on OK.
        edit.setNextFocusDownId(R.id.okButtonStringEingabe);
        
        okBtn.setOnClickListener(
    		new Button.OnClickListener()
    		{
    			@Override
				public void onClick(View v)
    			{
    				String text = edit.getText().toString();
    				// Empty input is ignored and the screen stays open; use Cancel to leave
    				// without text.
    				if (text.length() > 0)
    				{
    					intent.putExtra("keyStringEingabe",text);
    					StringEingabe.this.setResult(Activity.RESULT_OK,intent);
    					finish();
    				}
				}
    		}
    	);
        
        cancelBtn.setOnClickListener(
    		new Button.OnClickListener()
    		{
    			@Override
				public void onClick(View v)
    			{
    				StringEingabe.this.setResult(Activity.RESULT_CANCELED);
    				finish();
				}
    		}
    	);
        
        // Assigned after the listeners are created; this is safe because the click handlers run
        // only after onCreate has returned.
        intent = getIntent();
        String eingabeText = intent.getExtras().getString("keyStringEingabe");
        edit.setText(eingabeText);
        String beschriftung = intent.getExtras().getString("keyBeschriftung");
        tv.setText(beschriftung);
	}
}
