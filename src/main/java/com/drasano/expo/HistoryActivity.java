/*
 * Shows past scan results from the history database and lets the user reopen one, delete one or
 * delete them all. Each row shows the first line of the stored result text. Tapping a row, or
 * choosing Check after a long press, reads columns 1 to 3 again and passes them to ResultActivity
 * under the same keys MasterActivity uses for a fresh scan. Each deletion restarts the activity so
 * the list is rebuilt from the database.
 */
package com.drasano.expo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.drasano.expo.lite.R;
import com.drasano.expo.util.DB_History;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HistoryActivity extends MasterActivity{
    
    ListView lv;
    DB_History db_h;
    ImageView img_header;

    /**
     * Item id of the Delete All menu entry, matched again in onOptionsItemSelected.
     */
    final int menu_deleteall = 1;

    /**
     * bundle is one shared instance that both click paths fill before starting ResultActivity.
     * getBundle holds the extras this activity was started with.
     */
    Bundle bundle,getBundle;
    
    public void onCreate(final Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        db_h = new DB_History(getApplicationContext());

        bundle = new Bundle();
        getBundle = getIntent().getExtras();

        lv = findViewById(R.id.ListView01);

        HistoryView();
        HistoryOnClick();
    }
    
    public void HistoryView(){
    	// Column 3 holds the result text, and only the part before the first newline is shown:
    	// "Name\nPhone" appears as "Name". A row's position is therefore also its index into every
    	// column list.
    	List<String> result = db_h.selectAllData(3);
        
        ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
        
        for(int i=0;i<result.toArray().length;i++){
            HashMap<String, Object> map = new HashMap<String, Object>();
            String[] text = result.get(i).split("\n");
            
            map.put("icon", R.drawable.icon_06);
            map.put("text", text[0]);
            listItem.add(map);
        }
        SimpleAdapter listItemAdapter= new SimpleAdapter(this, listItem, R.layout.lv_history,
                    new String[]{"icon", "text"},new int[]{R.id.saveImage, R.id.saveText});
        lv.setAdapter(listItemAdapter);
    }
    
    public void HistoryOnClick(){
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            
            @Override
            public void onItemClick(AdapterView<?> parent,View view,int position,long id) {
                Intent nextPage = new Intent(HistoryActivity.this, ResultActivity.class);
                
                // Columns are read again on each tap and indexed by the list position. This relies
                // on selectAllData returning rows in the same order every time.
                List<String> result = db_h.selectAllData(1);
                List<String> getType = db_h.selectAllData(2);
                List<String> getResult = db_h.selectAllData(3);

                bundle.putString("result", result.get(position));
                bundle.putString("getType", getType.get(position));
                bundle.putString("getResult", getResult.get(position));
                // Set to false here, whereas a fresh scan in MasterActivity sends true.
                bundle.putBoolean("history", false);
                nextPage.putExtras(bundle);
                HistoryActivity.this.startActivityForResult(nextPage, 0);
            }
        });
        
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
            
            @Override
            public boolean onItemLongClick(AdapterView<?> parent,View view, final int position, long id) {
                
                longClickDialog(position);

                // Consumed, so the item click does not open the result as well.
                return true;
            }
        });
    }
    
    private void longClickDialog(final int position){
    	List<String> result = db_h.selectAllData(3);
        // The dialog message is the first line of the result at this position, the same text the
        // row shows.
        String[] text = result.get(position).split("\n");
            
    	AlertDialog.Builder builder = new AlertDialog.Builder(HistoryActivity.this);
    	builder.setTitle("Scan Reader").setMessage(text[0]).setPositiveButton("Check", new DialogInterface.OnClickListener(){
    		public void onClick(DialogInterface dialog, int which){
    			Intent nextPage = new Intent(HistoryActivity.this, ResultActivity.class);
                
                List<String> result = db_h.selectAllData(1);
                List<String> getType = db_h.selectAllData(2);
                List<String> getResult = db_h.selectAllData(3);
                
                bundle.putString("result", result.get(position));
                bundle.putString("getType", getType.get(position));
                bundle.putString("getResult", getResult.get(position));
                nextPage.putExtras(bundle);
                HistoryActivity.this.startActivityForResult(nextPage, 0);
    		}
    	});
    	builder.setNegativeButton("Delete", new DialogInterface.OnClickListener(){
    		public void onClick(DialogInterface dialog, int which){
    			// Column 0 gives the row ids. The id at this position picks the record to delete.
    			List<String> ids = db_h.selectAllData(0);
    			
    			db_h.deleteData(ids.get(position));
    	    	
    			refreshActivity();
    		}
    	}).show();
    }
    
    public void refreshActivity(){
		// Restarts the activity with its own intent, so onCreate reloads the list from the
		// database. The zero transitions hide the swap.
		Intent intent	=	getIntent();
		startActivity(intent);
		finish();
		overridePendingTransition(0,0);
	}
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        
        menu.add(0, menu_deleteall, 0, "Delete All").setIcon(android.R.drawable.btn_star);
        
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch(item.getItemId()){
        	case menu_deleteall:
	        	DeleteAllOnClick();
	        	break;
        }
            
        return super.onOptionsItemSelected(item);
    }
    
    private void DeleteAllOnClick(){
    	// Clears the whole history table, then rebuilds the screen through refreshActivity.
    	db_h.deleteAll();
    	
    	refreshActivity();
    }
    
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_result;
    }
}
