/*
 * Shows the names of the current objects in a list and returns the tapped row's index to the
 * caller. getObjects reads the shared vector GLZeichnen.oL.alleAktuellenObjekte and fills the
 * adapter, so each row position equals an index into that vector. A tap puts that index into the
 * launching intent under "keyObjektAuswahlIndex" and closes the screen. A long press opens a
 * context menu built from R.menu.menu_objekt_auswahl, whose items are handled in
 * onContextItemSelected.
 */
package de.elletec.android.analygeo;

import android.app.ActionBar;
import android.app.Activity;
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

import de.elletec.androidtools.AktObjektRecord;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

public class ObjektAuswahl extends ListActivity{
	
	private List<String> item = null;
	private Intent intent = null;
	
	private Vector<AktObjektRecord> aktObjekte = null;

	String gewaehlteDatei = "";

	ListView listView = null;
	Comparator<String> comp = null;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.objekt_auswahl);
        
        intent = getIntent();
        
        getObjects();
        
        listView = getListView();
        registerForContextMenu(listView);
        // Returning true marks the long press as handled, so the list does not open its registered
        // context menu a second time; onLongListItemClick opens it instead.
        listView.setOnItemLongClickListener(
        	new AdapterView.OnItemLongClickListener()
        	{
        		@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) 
				{
					onLongListItemClick(view,position,id);
					return true;
				}
        	});
        
        ActionBar aBar = getActionBar();
        if (aBar != null) aBar.show();
    }
	
    protected void onLongListItemClick(View v, int pos, long id) 
    {
        openContextMenu(listView);
    }
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.objekt_auswahl, menu);
		return true;
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) 
	{
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_objekt_auswahl, menu);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) 
	{
		AlertDialog.Builder alert = null;
		
	    // Every branch returns true, so no selected item is passed on to other handlers.
	    switch (item.getItemId()) 
	    {
	        case R.id.itemAnalyObjektAuswaehlen:
	        	return true;
	        case R.id.itemAnalyObjektAuswahlLoeschen:
	        	if (!gewaehlteDatei.equals(""))
	        	{
	        		alert = new AlertDialog.Builder(this);
					alert.setTitle(R.string.warnung);
					alert.setMessage(R.string.wirklichLoeschen);
					alert.setPositiveButton(
							R.string.ja,
							new DialogInterface.OnClickListener()
						    {
				            	@Override
								public void onClick(DialogInterface dialog, int whichButton) {}
				            }
						);
					alert.setNegativeButton(
							R.string.nein,
							new DialogInterface.OnClickListener()
						    {
				            	@Override
								public void onClick(DialogInterface dialog, int whichButton) {}
				            }
						);
					alert.show();
	        	}
	        	return true;
	        default:
	        	return true;
	    }
	}
	
    /**
     * Rows are added in vector order, so a position such as 2 is read by the caller as
     * alleAktuellenObjekte.get(2); an empty vector gives an empty list.
     */
    private void getObjects()
    {
    	
    	item = new ArrayList<String>();
		// Only the reference is stored, so the list shows the names as they were when this ran.
		aktObjekte = GLZeichnen.oL.alleAktuellenObjekte;
		int i,anz = aktObjekte.size();
		for (i = 0; i < anz; i++) item.add(aktObjekte.get(i).name);
		
		setListAdapter(new ArrayAdapter<String>(this, R.layout.row, item));	
    }
    
	@Override
	protected void onListItemClick(ListView l, View v, int pos, long id) 
	{
		// Without a launching intent there is no place for the index, so the caller receives
		// RESULT_CANCELED instead.
		if (intent != null)
		{
			intent.putExtra("keyObjektAuswahlIndex",pos);
			setResult(Activity.RESULT_OK,intent);			
		}
		else setResult(Activity.RESULT_CANCELED);
		finish();
	}
}
