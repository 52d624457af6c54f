/*
 * Dialog activity that edits twelve on/off options passed in as boolean extras. onCreate reads
 * each flag from the launching intent into its checkbox. OK writes every checkbox back under the
 * same key into that same intent and returns it with RESULT_OK. Cancel returns RESULT_CANCELED
 * with no data. The caller must supply an extras bundle, since every read goes through
 * getExtras(); a key the bundle lacks reads as false.
 */
package de.elletec.android.analygeo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

public class EingabeProjektion extends Activity {

    /**
     * OK and Cancel both set the activity result and then call finish.
     */
    Button          btnOK           = null;
    Button          btnCancel       = null;
    
    /**
     * First option for each pair of axes, bound to the layout checkboxes in onCreate.
     */
    CheckBox chbXY = null;
    CheckBox chbXZ = null;
    CheckBox chbYZ = null;
    
    /**
     * Second option for each pair of axes, each stored under its own Verbinden key.
     */
    CheckBox chbXYVerbinden = null;
    CheckBox chbXZVerbinden = null;
    CheckBox chbYZVerbinden = null;
    
    /**
     * Six further options, two for each pair of axes, each under its own key.
     */
    CheckBox chbQXYUnten = null;
    CheckBox chbQXYOben = null;
    CheckBox chbQXZLinks = null;
    CheckBox chbQXZRechts = null;
    CheckBox chbQYZHinten = null;
    CheckBox chbQYZVorn = null;       
    
    /**
     * Launching intent, kept so the OK handler can write the edited flags into it and hand it back
     * as the result; extras that the caller passed but this screen does not touch therefore go
     * back unchanged.
     */
    Intent          intent          = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eingabe_projektion);
        
        intent = getIntent();
        
        // Views can only be looked up after setContentView has installed the layout.
        chbXY = (CheckBox) findViewById(R.id.chBEingabeProjektionXY);
        chbXZ = (CheckBox) findViewById(R.id.chBEingabeProjektionXZ);
        chbYZ = (CheckBox) findViewById(R.id.chBEingabeProjektionYZ);

        chbXYVerbinden = (CheckBox) findViewById(R.id.chBEingabeProjektionXYVerbinden);
        chbXZVerbinden = (CheckBox) findViewById(R.id.chBEingabeProjektionXZVerbinden);
        chbYZVerbinden = (CheckBox) findViewById(R.id.chBEingabeProjektionYZVerbinden);
        
        chbQXYUnten = (CheckBox) findViewById(R.id.chBEingabeProjektionQXYUnten);
        chbQXYOben = (CheckBox) findViewById(R.id.chBEingabeProjektionQXYOben);
        chbQXZLinks = (CheckBox) findViewById(R.id.chBEingabeProjektionQXZLinks);
        chbQXZRechts = (CheckBox) findViewById(R.id.chBEingabeProjektionQXZRechts);
        chbQYZHinten = (CheckBox) findViewById(R.id.chBEingabeProjektionQYZHinten);
        chbQYZVorn = (CheckBox) findViewById(R.id.chBEingabeProjektionQYZVorn);

        // The XY box is read from keyProjQXY, the same key the OK handler writes it to, so the
        // caller must use that key for this flag.
        chbXY.setChecked( intent.getExtras().getBoolean("keyProjQXY"));
        chbXYVerbinden.setChecked( intent.getExtras().getBoolean("keyProjXYVerbinden"));
        
        chbXZ.setChecked( intent.getExtras().getBoolean("keyProjXZ"));
        chbXZVerbinden.setChecked( intent.getExtras().getBoolean("keyProjXZVerbinden"));
        
        chbYZ.setChecked( intent.getExtras().getBoolean("keyProjYZ"));
        chbYZVerbinden.setChecked( intent.getExtras().getBoolean("keyProjYZVerbinden"));
        
        chbQXYUnten.setChecked( intent.getExtras().getBoolean("keyProjQXYUnten"));
        chbQXYOben.setChecked( intent.getExtras().getBoolean("keyProjQXYOben"));
        chbQXZLinks.setChecked( intent.getExtras().getBoolean("keyProjQXZLinks"));
        chbQXZRechts.setChecked( intent.getExtras().getBoolean("keyProjQXZRechts"));
        chbQYZHinten.setChecked( intent.getExtras().getBoolean("keyProjQYZHinten"));
        chbQYZVorn.setChecked( intent.getExtras().getBoolean("keyProjQYZVorn"));
       
        btnOK = (Button) findViewById(R.id.okButtonEingabeProjektion);
        // Writes all twelve flags under the keys read in onCreate; a checkbox added later needs
        // both a read there and a write here to round-trip.
        btnOK.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                intent.putExtra("keyProjQXY", chbXY.isChecked() );
                intent.putExtra("keyProjXYVerbinden", chbXYVerbinden.isChecked() );
                
                intent.putExtra("keyProjXZ", chbXZ.isChecked() );
                intent.putExtra("keyProjXZVerbinden", chbXZVerbinden.isChecked() );
                
                intent.putExtra("keyProjYZ", chbYZ.isChecked() );
                intent.putExtra("keyProjYZVerbinden", chbYZVerbinden.isChecked() );
                
                intent.putExtra("keyProjQXYUnten", chbQXYUnten.isChecked() );
                intent.putExtra("keyProjQXYOben", chbQXYOben.isChecked() );
                intent.putExtra("keyProjQXZLinks", chbQXZLinks.isChecked() );
                intent.putExtra("keyProjQXZRechts", chbQXZRechts.isChecked() );
                intent.putExtra("keyProjQYZHinten", chbQYZHinten.isChecked() );
                intent.putExtra("keyProjQYZVorn", chbQYZVorn.isChecked() );                
                
                // setResult has to come before finish so the caller's result callback receives
                // this intent.
                setResult(RESULT_OK, intent );
                finish(); 
                
           }
        });
        
        btnCancel = (Button) findViewById(R.id.cancelButtonEingabeProjektion);
        btnCancel.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // No intent is passed, so the caller gets no flags back and has to keep its
                // previous values.
                setResult(RESULT_CANCELED);
                finish();            
            }
        });
        

        
    }

    /**
     * Inflates the options menu; this class handles no item selection, so selections fall to the
     * default Activity behaviour.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.eingabe_projektion, menu);
        return true;
    }
    
}
