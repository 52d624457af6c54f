/*
 * Lets the user set the background colour value with a seek bar and hands it back to the caller.
 * The double passed in under keyAnalyGeoHintergrundfarbe is scaled by 100 to a progress, so 0.37
 * becomes 37. On OK, the progress is scaled back by 0.01 into the same intent and returned.
 */
package de.elletec.android.analygeo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.SeekBar;

public class EingabeHintergrundFarbe extends Activity {
	SeekBar seekBar = null;
	Intent intent = null;
	Button okBtn = null;
	Button cancelBtn = null;
	Activity activity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_eingabe_hintergrund_farbe);
		activity = this;
		
		seekBar = (SeekBar) findViewById(R.id.seekBarHGFarbe);
		intent = getIntent();
		
		// getExtras() must not be null here, and a missing key yields 0.0.
		double hg = intent.getExtras().getDouble("keyAnalyGeoHintergrundfarbe");
		seekBar.setProgress((int) Math.round(hg * 100));

		okBtn = (Button) findViewById(R.id.btnEingabeHGFarbeOK);
		okBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Writing into the launching intent means any other extras it carried go back to
				// the caller unchanged.
				intent.putExtra("keyAnalyGeoHintergrundfarbe", 
						seekBar.getProgress() * 0.01);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		
		cancelBtn = (Button) findViewById(R.id.btnEingabeHGFarbeCancel);
		cancelBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}
}
