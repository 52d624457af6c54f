/*
 * Shows the program information screen built from its layout and menu resource. Pressing the OK
 * button sets RESULT_OK for a caller that waits for a result and then closes the screen.
 */
package de.elletec.android.analygeo;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

public class AnalyGeoInfo extends Activity {
    Button buttonOK= null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.analygeo_info);
		
		buttonOK= (Button) findViewById(R.id.okButtonProgrammInfoAnaly);
		buttonOK.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// The result carries no data; only the result code is set.
				setResult(RESULT_OK);
				finish();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.analygeo_info, menu);
		return true;
	}

}
