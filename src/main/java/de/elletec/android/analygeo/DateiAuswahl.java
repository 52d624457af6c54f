/*
 * Lists the files in the app's files directory whose extension equals the one passed by the
 * caller, with names sorted case-insensitively. A tap on a file, or the select entry of the
 * context menu opened by a long press, returns its name to the caller; the delete entry removes
 * the file after confirmation and reloads the list. The lists item and path are rebuilt on each
 * reload and must stay index-aligned, since a row position from the list view is looked up in
 * path.
 */
package de.elletec.android.analygeo;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import de.elletec.androidtools.KHMath;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Verwaltung und Auswahl von gelden Dateien.
 */
public class DateiAuswahl extends ListActivity {
  private TextView myPath;

  private List<String> item = null;
  private List<String> path = null;

  private String extension= "";
  private Intent intent= null;

  String gewaehlteDatei= "";

  ListView listView= null;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.layout_datei_auswahl);

    intent= getIntent();
    // The extension is compared without its dot, e.g. "gm3"; a missing entry gives null, which
    // equals no extension, so the list stays empty.
    extension= intent.getExtras().getString(AnalyGeoIntentKeys.keyDateiErweiterung);

    myPath = (TextView) findViewById(R.id.path);
    // Sortierung ohne Beachtung der Groß-/Kleinschreibung
    comp= new Comparator<String>() {
      @Override
      public int compare(String s1, String s2) {
        return s1.compareToIgnoreCase(s2);
      }
    };
    // comp is assigned just above; getDir sorts with it, so this call must stay after that
    // assignment.
    getDir(getFilesDir().toString());

    // Kontextmenu zum Auswählen oder Löschen einer Datei.
    listView= getListView();
    registerForContextMenu(listView);
    listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> arg0, View view,
              int position, long id) {
        // Returning true consumes the long press, so it is not also handled as a normal click.
        onLongListItemClick(view, position, id);
        return true;
      }
    });

    // Action Bar aktivieren?
    final ActionBar actionBar = getActionBar();
    if (actionBar != null) {
      actionBar.show(); // Ja, ist gewünscht.
    }
  }

  Comparator<String> comp= null;

  /**
   * Returns the selected name by putting it into the Intent that started this screen and setting
   * that Intent as the result.
   */
  private void actionDateiAuswaehlen() {
    if (intent != null) {
      intent.putExtra(AnalyGeoIntentKeys.keyDateiNameLaden, gewaehlteDatei);
      setResult(RESULT_OK, intent);
    }
    else
      setResult(RESULT_CANCELED);
    finish();
  }

  // Datei auswählen.
  protected void onLongListItemClick(View v, int position, long id) {
    // The name is taken from path, not item, because item holds the display text produced by
    // checkAnzeigeName.
    gewaehlteDatei= ""; // Alle Löschen
    gewaehlteDatei= new File(path.get(position)).getName();
    // Kontextmenu zum Auswählen oder Löschen.
    openContextMenu(listView);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Every options item is consumed without any action.
    item.getItemId();
    return true;
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    super.onCreateContextMenu(menu, v, menuInfo);
    MenuInflater inflater= getMenuInflater();
    inflater.inflate(R.menu.menu_datei_auswahl, menu);
  }

  @Override
  public boolean onContextItemSelected(MenuItem item) {
    int id= item.getItemId();
    switch (id) {
      case R.id.itemAnalyDateiLoeschen:
        // Nothing happens when gewaehlteDatei is still empty, i.e. no file was picked by a long
        // press.
        if (gewaehlteDatei.equals("") == false) {
          AlertDialog.Builder builder = new AlertDialog.Builder(this);
          builder.setTitle(R.string.warnung);
          builder.setMessage(R.string.wirklichLoeschen);
          builder.setPositiveButton(R.string.ja, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
              File directory = getFilesDir();
              // The file is resolved by name inside the files directory, the same directory listed
              // in onCreate.
              File file = new File(directory, gewaehlteDatei);
              file.delete();
              // Dateien neu einlesen
              getDir(getFilesDir().toString());
              listView.invalidate();
            }
          });
          builder.setNegativeButton(R.string.nein, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {}
          });
          builder.show();
        }
        break;
      case R.id.itemAnalyDateiAuswaehlen:
        actionDateiAuswaehlen();
        break;
      default:
    }
    return true;
  }

  /**
   * Names containing a dot anywhere go through KHMath.ohneExtension; names without a dot are shown
   * unchanged.
   */
  private String checkAnzeigeName(String org) {
    int posPunkt= org.indexOf('.');
    if (posPunkt >= 0)
      return KHMath.ohneExtension(org);
    return org;
  }

  // File Extension holen
  private String holeExtension(String name) {
    String ext= "";
    int pos, len= name.length();
    pos= -1;
    // Only the last four characters are searched: "kurve.gm3" has length 9, the search starts at
    // index 5 and finds the dot there, giving "gm3"; names of four characters or fewer give "".
    if (len > 4)
      pos= name.indexOf(".", len-4);
    if (pos >= 0)
      ext= name.substring(pos+1);
    return ext;
  }

  // File-Auswahl Verzeichnis
  private void getDir(String dirPath) {
    // Both lists are replaced rather than cleared, and only entries whose extension matches are
    // added; a matching directory is shown with a trailing "/".
    myPath.setText("");
    item = new ArrayList<String>();
    path = new ArrayList<String>();
    File f = new File(dirPath);
    File[] files = f.listFiles();
    for(int i=0; i < files.length; i++){
      File file = files[i];
      // Ist es eine gewünschte Datei?
      String ext= holeExtension(file.getName());
      if (ext.equals(extension)) {
        path.add(file.getPath());
        if (file.isDirectory())
          item.add(file.getName() + "/");
        else
          item.add(checkAnzeigeName(file.getName()));
      }
    }
    Collections.sort(item, comp);
    // path nach den angezeigten Namen sortiert, damit jede Zeile zu ihrer Datei passt
    // ("test" vor "test 2", obwohl "test 2.gm3" vor "test.gm3" käme)
    Collections.sort(path, new Comparator<String>() {
      @Override
      public int compare(String p1, String p2) {
        return comp.compare(checkAnzeigeName(new File(p1).getName()), checkAnzeigeName(new File(p2).getName()));
      }
    });

    // The adapter wraps item, so rows appear in its sorted order while clicks index into the
    // equally sorted path.
    ArrayAdapter<String> fileList = new ArrayAdapter<String>(this, R.layout.row, item);
    setListAdapter(fileList);
  }

  @Override
  protected void onListItemClick(ListView l, View v, int position, long id) {
    gewaehlteDatei= ""; // Alle Löschen
    File file = new File(path.get(position));
    // A readable directory replaces the listing, an unreadable one only raises a dialog, and a
    // plain file is chosen at once, as with the context menu's select entry.
    if (file.isDirectory())
      if (file.canRead())
        getDir(path.get(position));
      else {
        new AlertDialog.Builder(this)
                .setIcon(null)
                .setTitle("[" + file.getName() + "] " + getBaseContext().getString(R.string.ordnerNichtLesbar))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int which) { }} )
                .show();
      }
    else {
      gewaehlteDatei= file.getName();
      actionDateiAuswaehlen();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Keine Aktion.
  }
}
