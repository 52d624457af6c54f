// Ersatz für den Farbwähler yuku.ambilwarna.AmbilWarnaDialog: ein AlertDialog mit Farbvorschau
// und je einem SeekBar (0..255) für Rot, Grün und Blau. OK gibt die gewählte Farbe (Alpha wie
// übergeben) an onOk, Abbrechen (auch Zurück-Taste) ruft onCancel.
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class AmbilWarnaDialog {

	public interface OnAmbilWarnaListener {
		void onOk(AmbilWarnaDialog dialog, int color);

		void onCancel(AmbilWarnaDialog dialog);
	}

	private final AlertDialog dialog;
	private final View vorschau;
	private final SeekBar[] regler = new SeekBar[3]; //Rot, Grün, Blau
	private int farbe;

	public AmbilWarnaDialog(Context context, int color, final OnAmbilWarnaListener listener) {
		farbe = color;
		float dichte = context.getResources().getDisplayMetrics().density;
		int rand = (int) (16 * dichte);

		LinearLayout inhalt = new LinearLayout(context);
		inhalt.setOrientation(LinearLayout.VERTICAL);
		inhalt.setPadding(rand, rand, rand, 0);

		vorschau = new View(context);
		vorschau.setBackgroundColor(farbe);
		inhalt.addView(vorschau, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				(int) (48 * dichte)));

		String[] namen = { "R", "G", "B" };
		int[] werte = { Color.red(color), Color.green(color), Color.blue(color) };
		SeekBar.OnSeekBarChangeListener aenderung = new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				farbe = Color.argb(Color.alpha(farbe), regler[0].getProgress(), regler[1].getProgress(),
						regler[2].getProgress());
				vorschau.setBackgroundColor(farbe);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		};
		// The library's picker offers a hue bar and a saturation/value square; this stub offers
		// only three 0..255 sliders for red, green and blue.
		for (int i = 0; i < 3; i++) {
			LinearLayout zeile = new LinearLayout(context);
			zeile.setOrientation(LinearLayout.HORIZONTAL);
			TextView name = new TextView(context);
			name.setText(namen[i]);
			zeile.addView(name);
			regler[i] = new SeekBar(context);
			regler[i].setMax(255);
			regler[i].setProgress(werte[i]);
			zeile.addView(regler[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			inhalt.addView(zeile);
		}
		//erst nach dem Vorbelegen, sonst würde der erste Regler die Farbe mit den anderen (noch 0) überschreiben
		for (SeekBar r : regler)
			r.setOnSeekBarChangeListener(aenderung);

		dialog = new AlertDialog.Builder(context)
				.setView(inhalt)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						listener.onOk(AmbilWarnaDialog.this, farbe);
					}
				})
				.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						listener.onCancel(AmbilWarnaDialog.this);
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface d) {
						listener.onCancel(AmbilWarnaDialog.this);
					}
				})
				.create();
	}

	public void show() {
		dialog.show();
	}
}
