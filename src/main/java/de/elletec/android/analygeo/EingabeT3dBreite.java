/*
 * Lets the user pick an integer width on a seek bar and returns it as keyAnalyGeoT3dBreite. OK
 * writes the converted value into the launching intent with RESULT_OK, and Cancel returns
 * RESULT_CANCELED.
 */
package de.elletec.android.analygeo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

public class EingabeT3dBreite extends Activity {

    SeekBar seekBar = null;
    Intent intent = null;
    Button okBtn = null;
    Button cancelBtn = null;
    Activity activity = null;;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_eingabe_t3d_breite);
        activity = this;
        
        seekBar = (SeekBar) findViewById( R.id.seekBarT3dBreite ); 
        intent = getIntent();
        int b = intent.getExtras().getInt("keyAnalyGeoT3dBreite");
        
        // Maps width b to progress round((b-1)/3*100): 1 gives 0, 2 gives 33, 4 gives 100.
        seekBar.setProgress( (int) Math.round((double) (b-1) * 1.0 / 3 * 100) );

        okBtn = (Button) findViewById( R.id.btnEingabeT3dBreiteOK );
        okBtn.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Inverse mapping round(progress*0.03+1): 33 gives 1.99, so 2; 50 gives 2.5,
                // rounded up to 3; 100 gives 4, so whole widths round-trip.
                intent.putExtra("keyAnalyGeoT3dBreite", (int) Math.round((double) seekBar.getProgress() * 3e-2 + 1));
                setResult( RESULT_OK, intent );
                finish();
            }
        });
        cancelBtn = (Button) findViewById( R.id.btnEingabeT3dBreiteCancel );
        cancelBtn.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    } 
}
