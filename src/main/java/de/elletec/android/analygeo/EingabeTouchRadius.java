/*
 * Lets the user set a touch radius with a seek bar. The incoming keyAnalyGeoTouchRadius value is
 * turned into a progress value by GLZeichnen.radiusToSeekBar. OK converts the progress back with
 * GLZeichnen.seekBarToRadius and returns it in the launching intent with RESULT_OK, while Cancel
 * returns RESULT_CANCELED.
 */
package de.elletec.android.analygeo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

public class EingabeTouchRadius extends Activity {

    SeekBar seekBar = null;
    Intent intent = null;
    Button okBtn = null;
    Button cancelBtn = null;
    Activity activity = null;;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eingabe_touch_radius);
        activity = this;
        
        seekBar = (SeekBar) findViewById( R.id.seekBar1 ); 
        intent = getIntent();
        double r = intent.getExtras().getDouble("keyAnalyGeoTouchRadius");
        
        // This mapping pairs with seekBarToRadius in the OK handler, so a change to the scale in
        // one must be matched in the other.
        seekBar.setProgress( GLZeichnen.radiusToSeekBar(r) );

        okBtn = (Button) findViewById( R.id.btnTouchEingabeOK );
        okBtn.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                intent.putExtra("keyAnalyGeoTouchRadius", GLZeichnen.seekBarToRadius(seekBar.getProgress()) );
                setResult( RESULT_OK, intent );
                finish();
            }
        });
        cancelBtn = (Button) findViewById( R.id.btnTouchEingabeCancel );
        cancelBtn.setOnClickListener( new View.OnClickListener() {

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
        getMenuInflater().inflate(R.menu.eingabe_touch_radius, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed without any action; every other item goes to the default
        // handling.
        if (id == R.id.action_settings) {

            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
