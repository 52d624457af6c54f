/*
 * Edits a text placed in 3D, made of a point, two vectors r1 and r2, the string itself and a
 * stretch factor, all passed in and out as intent extras. onCreate fills the fields from the
 * launching intent's key3dText extras and formats the numbers with KHMath.r_Format. A shared
 * TextWatcher turns typed dots into commas when KHMath uses a comma separator. OK parses every
 * number with the default-locale NumberFormat. It rejects a zero vector, a factor that is not
 * above zero and any unparsable input with a toast, and writes the values back into the same
 * intent with RESULT_OK only when every check passes.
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
import android.widget.Toast;

import de.elletec.androidtools.KHMath;
import de.elletec.androidtools.Punkt3d;

import java.text.NumberFormat;
import java.text.ParseException;

public class EingabeText3d extends Activity {

    Button          btnOK           = null;
    Button          btnCancel       = null;
    EditText        editSX          = null;
    EditText        editSY          = null;
    EditText        editSZ          = null;

    EditText        editR1X         = null;
    EditText        editR1Y         = null;
    EditText        editR1Z         = null;
    
    EditText        editR2X         = null;
    EditText        editR2Y         = null;
    EditText        editR2Z         = null;
    
    EditText        editString      = null;
    EditText        editStreckfaktor = null;

    /**
     * Scratch values filled by the OK handler; after a rejected OK they may hold partly parsed
     * input, but only a fully validated pass reaches the intent.
     */
    Punkt3d pointA = new Punkt3d();
    Punkt3d r1 = new Punkt3d();
    Punkt3d r2 = new Punkt3d();
    double faktor = 1;

    Intent          intent          = null;
    TextWatcher     tw              = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eingabe_text3d);

        // One watcher shared by the ten numeric fields; editString is not attached, so dots in the
        // free text are left alone.
        tw = new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Replacing a dot with a comma keeps the length, so len stays valid. The edit
                    // re-enters afterTextChanged, which stops once no dot is left. Example: typing
                    // 1.5 becomes 1,5, which a comma-locale NumberFormat parses as 1.5.
                    if (KHMath.DecimalSep == ',') {
                        int len = s.length();
                        for (int i = 0; i < len; i++ ) {
                            if (s.charAt(i) == '.') {
                                s.replace(i, i+1, ",");
                            }
                        }
                    }
                }
                
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };

        editSX = (EditText) findViewById(R.id.editEingabeText3dX1);
        editSY = (EditText) findViewById(R.id.editEingabeText3dY1);
        editSZ = (EditText) findViewById(R.id.editEingabeText3dZ1);
        editR1X = (EditText) findViewById(R.id.editEingabeText3dX2);
        editR1Y = (EditText) findViewById(R.id.editEingabeText3dY2);
        editR1Z = (EditText) findViewById(R.id.editEingabeText3dZ2);
        editR2X = (EditText) findViewById(R.id.editEingabeText3dX3);
        editR2Y = (EditText) findViewById(R.id.editEingabeText3dY3);
        editR2Z = (EditText) findViewById(R.id.editEingabeText3dZ3);
        editString = (EditText) findViewById(R.id.editEingabeText3dText);
        editStreckfaktor = (EditText) findViewById(R.id.editEingabeText3dStreckfaktor);

        editSX.addTextChangedListener(tw);
        editSY.addTextChangedListener(tw);
        editSZ.addTextChangedListener(tw);
        editR1X.addTextChangedListener(tw);
        editR1Y.addTextChangedListener(tw);
        editR1Z.addTextChangedListener(tw);
        editR2X.addTextChangedListener(tw);
        editR2Y.addTextChangedListener(tw);
        editR2Z.addTextChangedListener(tw);
        editStreckfaktor.addTextChangedListener(tw);
        
        intent = getIntent();

        // All numeric fields use the same r_Format arguments, so they display with KHMath's
        // decimal settings, which the watcher and the parser expect.
        editSX.setText(KHMath.r_Format(intent.getExtras().getDouble("key3dTextSX"), 15, KHMath.r_NKomma, false));
        editSY.setText(KHMath.r_Format(intent.getExtras().getDouble("key3dTextSY"), 15, KHMath.r_NKomma, false));
        editSZ.setText(KHMath.r_Format(intent.getExtras().getDouble("key3dTextSZ"), 15, KHMath.r_NKomma, false));
        editR1X.setText(KHMath.r_Format(intent.getExtras().getDouble("key3dTextR1X"), 15, KHMath.r_NKomma, false));
        editR1Y.setText(KHMath.r_Format(intent.getExtras().getDouble("key3dTextR1Y"), 15, KHMath.r_NKomma, false));
        editR1Z.setText(KHMath.r_Format(intent.getExtras().getDouble("key3dTextR1Z"), 15, KHMath.r_NKomma, false));
        editR2X.setText(KHMath.r_Format(intent.getExtras().getDouble("key3dTextR2X"), 15, KHMath.r_NKomma, false));
        editR2Y.setText(KHMath.r_Format(intent.getExtras().getDouble("key3dTextR2Y"), 15, KHMath.r_NKomma, false));
        editR2Z.setText(KHMath.r_Format(intent.getExtras().getDouble("key3dTextR2Z"), 15, KHMath.r_NKomma, false));
        editString.setText(intent.getExtras().getString("key3dTextString"));
        editStreckfaktor.setText(KHMath.r_Format(intent.getExtras().getDouble("key3dTextStreckfaktor"), 15, KHMath.r_NKomma, false));

        btnOK = (Button) findViewById(R.id.buttonOKEingabeText3d);
        btnOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // NumberFormat.parse reads the leading number and throws ParseException only
                    // when none is found at the start, so an input like 2abc is taken as 2, while
                    // an empty field fails.
                    NumberFormat nf = NumberFormat.getNumberInstance();
                    pointA.x = nf.parse(editSX.getText().toString()).doubleValue(); 
                    pointA.y = nf.parse(editSY.getText().toString()).doubleValue(); 
                    pointA.z = nf.parse(editSZ.getText().toString()).doubleValue(); 

                    r1.x = nf.parse(editR1X.getText().toString()).doubleValue(); 
                    r1.y = nf.parse(editR1Y.getText().toString()).doubleValue(); 
                    r1.z = nf.parse(editR1Z.getText().toString()).doubleValue(); 
                    // r1 is checked before r2 is parsed, so a zero r1 is reported first; the
                    // return keeps the activity open for correction.
                    if (KHMath.nullVektor(r1)) {
                        meldung(getString(R.string.meldungR1DarfNichtNullvektorSein) );
                        return;
                    }

                    r2.x = nf.parse(editR2X.getText().toString()).doubleValue(); 
                    r2.y = nf.parse(editR2Y.getText().toString()).doubleValue(); 
                    r2.z = nf.parse(editR2Z.getText().toString()).doubleValue(); 
                    if (KHMath.nullVektor(r2)) {
                        meldung(getString(R.string.meldungR2DarfNichtNullvektorSein) );
                        return;
                    }
                    
                    faktor = nf.parse(editStreckfaktor.getText().toString()).doubleValue();
                    // A zero or negative factor is rejected through KHMath.parmLE against 0.0
                    // before anything is written.
                    if (KHMath.parmLE(faktor, 0.0)) {
                        meldung(getString(R.string.bedingungFaktorGroesserNull));
                        return;
                    }
                } 
                catch (ParseException e) {
                    // Any field that cannot be parsed lands here with one generic message, and
                    // none of the extras have been changed yet.
                    meldung(getString(R.string.fehlerImZahlenFormat));
                    return;
                }

                // Reached only after every check has passed; the keys match onCreate, so the
                // caller reads the edited values from the returned intent.
                intent.putExtra("key3dTextSX", pointA.x);
                intent.putExtra("key3dTextSY", pointA.y);
                intent.putExtra("key3dTextSZ", pointA.z);
                intent.putExtra("key3dTextR1X", r1.x);
                intent.putExtra("key3dTextR1Y", r1.y);
                intent.putExtra("key3dTextR1Z", r1.z);
                intent.putExtra("key3dTextR2X", r2.x);
                intent.putExtra("key3dTextR2Y", r2.y);
                intent.putExtra("key3dTextR2Z", r2.z);
                // The text is returned as typed and is not validated, so it may be empty.
                intent.putExtra("key3dTextString", editString.getText().toString());
                intent.putExtra("key3dTextStreckfaktor", faktor);
                

                setResult(RESULT_OK, intent );
                finish(); 
            }
        });

        btnCancel = (Button) findViewById(R.id.buttonCancelEingabeText3d);
        btnCancel.setOnClickListener(new View.OnClickListener() {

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
        getMenuInflater().inflate(R.menu.eingabe_text3d, menu);
        return true;
    }
    
    /**
     * Shows a short toast through the base context of GLZeichnen.activity rather than this
     * activity, so that static field must be set before OK is pressed.
     */
    public void meldung( String s) {
        Toast.makeText(GLZeichnen.activity.getBaseContext(), s, Toast.LENGTH_SHORT).show();
    }


}
