/*
 * Lets the user search the exhibition's products by keyword and keeps a list of past keywords. A
 * typed keyword (searchOnClick) and a tapped history row both go through search, which records the
 * keyword in db and opens CatalogActivity with a ready-made search URL. onResume rereads the
 * stored keywords from db and binds them to the list, so the list is refreshed each time the
 * screen comes back into view.
 */
package com.drasano.expo.exhibition;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.drasano.expo.MasterActivity;
import com.drasano.expo.lite.R;
import com.drasano.expo.util.DB_Search;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends MasterActivity{
	
	ListView lv;
	DB_Search db;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		lv = findViewById(R.id.listView1);
		db = new DB_Search(this);
		
		// Reruns a past search: the keyword is read back from the row's saveText view, which the
		// adapter built in onResume fills, so it goes through search again and is recorded in db
		// once more.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				TextView tv = view.findViewById(R.id.saveText);
				
				search(tv.getText().toString());
				
				}	
		});
	}
		
	public void searchOnClick(View v){
		
		String searchResult = aq.id(R.id.et_search).getText().toString();
		
		// Only an exactly empty string is refused; a keyword made only of spaces passes and is
		// searched.
		if( searchResult.equals("") || searchResult.equals(null) ){
			dialog.showAlertDialog("Info","Keyword cannot be empty","OK");
			} 
		else { search(searchResult); }
		
	}
	
	private void search(String searchResult){
		
		final Intent intent = new Intent(SearchActivity.this, CatalogActivity.class);
		final Bundle bundle = new Bundle();
		
		// Stored before the catalog opens, so the keyword is already in db when onResume rebuilds
		// the list on return.
		db.insertData(searchResult);

		// The keyword is URL-encoded, so spaces, '&' and other letters stay in it; CatalogActivity
		// receives the whole URL under the "search" key.
		bundle.putString("search", "http://expo.example/Handle/Product/Search.ashx?ExhibitionIDN=1&SearchKey="+Uri.encode(searchResult)); 
		
        intent.putExtras(bundle);
        startActivity(intent);
		
	}
		
	@Override
	protected void onResume() { 
        super.onResume();
		
        List<String> result = db.selectAllData(1);
        ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < result.toArray().length; i++)
        {
        	HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("text", result.get(i));
            listItem.add(map);           
        }

        SimpleAdapter listItemAdapter = new SimpleAdapter(this, listItem, R.layout.lv_search,
        		new String[] {"text"},
                new int[] { R.id.saveText});
            
        lv.setAdapter(listItemAdapter);
        
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.activity_search;
	}
				
}
