/*
 * Lists the exhibitions saved in the favourites database and opens an exhibition's profile when
 * one is tapped. onCreate builds the list once from three separate column reads. The click handler
 * takes the tapped row's idn from the row view, not from the list data, and passes it on under the
 * key lv_idn.
 */
package com.drasano.expo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.drasano.expo.exhibition.ExhibitionProfileActivity;
import com.drasano.expo.listview.AdapterExhibition;
import com.drasano.expo.lite.R;
import com.drasano.expo.util.DB_Fav;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FavActivity extends MasterActivity{
	
	ListView lv;
	DB_Fav db;
	AdapterExhibition adapterEP;
 	
	@Override
	public void onCreate(final Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		// db must exist before loadDB runs, since loadDB reads all three columns from it.
		db = new DB_Fav(this);
		lv = findViewById(R.id.listView1);
		
		aq.id(R.id.textView1).text("Favorite");
		
		loadDB();
		//listView onItemClick
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The idn is read back from the row's own lv_idn view, so the row layout must
				// contain that view.
				TextView lv_idn = view.findViewById(R.id.lv_idn);

		  		Intent i = new Intent(FavActivity.this, ExhibitionProfileActivity.class);
		    	Bundle b = new Bundle();
		    	b.putString("lv_idn", lv_idn.getText().toString());
			    
			    i.putExtras(b);
			    FavActivity.this.startActivityForResult(i, 0);
			    overridePendingTransition(0,0);
			}
		});
	}
	
	private void loadDB(){
		// columns: 1 = idn, 2 = name, 3 = logo
		List<String> db_idn = db.selectAllData(1);
		List<String> db_name = db.selectAllData(2);
		List<String> db_logo = db.selectAllData(3);

		ArrayList<HashMap<String, String>> itemList = new ArrayList<HashMap<String,String>>();
		
		// The three lists are matched by index, so row i pairs the i-th idn, name and logo. This
		// relies on every column returning the same count in the same order. An empty table gives
		// an empty list.
		for(int i=0; i<db_idn.toArray().length; i++){
			HashMap<String, String> map = new HashMap<String, String>();

			map.put("lv_idn", db_idn.get(i));
			map.put("lv_title", db_name.get(i));
			map.put("lv_logo", db_logo.get(i));
			
			itemList.add(map);
		}
		adapterEP = new AdapterExhibition(this, itemList);
		lv.setAdapter(adapterEP);
	}
	
	@Override
	protected int getLayoutResourceId(){
		return R.layout.activity_fav;
	}
	
	public void onBackPressed(){
		dialog_exitBox(this);
	}
}
