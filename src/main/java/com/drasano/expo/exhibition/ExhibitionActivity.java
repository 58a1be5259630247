/*
 * Lists the exhibitors of exhibition 1. onCreate requests the exhibitor list and wires row clicks,
 * and jsonCallback builds one row map per Exhibitor entry and installs AdapterExhibition. A tap
 * passes the row's ExhibitorIDN, read back from its lv_idn view, to ExhibitionProfileActivity.
 */
package com.drasano.expo.exhibition;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.androidquery.callback.AjaxStatus;
import com.drasano.expo.MasterActivity;
import com.drasano.expo.listview.AdapterExhibition;
import com.drasano.expo.lite.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ExhibitionActivity extends MasterActivity {
	ListView lv;	
	AdapterExhibition adapterEP;
	ProgressBar pb;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		pb = findViewById(R.id.progressBar1);
		lv = findViewById(R.id.listView1);

		aq.ajax("http://expo.example/Handle/Exhibitor/List.ashx?ExhibitionIDN=1", JSONObject.class, this, "jsonCallback");
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, // The AdapterView
															// where the click
															// happened
					View view, // The view within the AdapterView that was
								// clicked
					int position, // The position of the view in the adapter
					long id // The row id of the item that was clicked
			) {
				TextView lv_idn = view.findViewById(R.id.lv_idn);
				
				Intent i = new Intent(ExhibitionActivity.this, ExhibitionProfileActivity.class);
				Bundle b = new Bundle();
				// The key matches the "lv_idn" extra that ExhibitionProfileActivity reads to build
				// its request URLs.
				b.putString("lv_idn", lv_idn.getText().toString());
				i.putExtras(b);
				startActivityForResult(i, 0);
				overridePendingTransition(0, 0);
			}
		});
	}
	
	public void jsonCallback(String url, JSONObject json, AjaxStatus status)
	{
		if (json != null) {
			try {
				String jsonCategory = "Exhibitor";

				ArrayList<HashMap<String, String>> itemList = new ArrayList<HashMap<String, String>>();
				// getJSONArray is called again on each access; a missing Exhibitor array throws
				// JSONException, which is caught below and leaves the list unchanged.
				for (int i = 0; i < json.getJSONArray(jsonCategory).length(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();

					// The id goes in lv_idn so the click handler can read it back from the row
					// view; lv_logo becomes an absolute URL built from the Logo file name.
					map.put("lv_idn", json.getJSONArray(jsonCategory)
							.getJSONObject(i).getString("ExhibitorIDN"));

					map.put("lv_logo", "http://expo.example/Images/Exhibitor/Logo/"
							+ json.getJSONArray(jsonCategory)
									.getJSONObject(i).getString("Logo"));	
							
					map.put("lv_title", json.getJSONArray(jsonCategory)
							.getJSONObject(i).getString("Name"));
					itemList.add(map);
				}

				adapterEP = new AdapterExhibition(this, itemList);
				lv.setAdapter(adapterEP);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// This sits inside the null check, so the progress bar is hidden only when a response
			// object arrived.
			pb.setVisibility(View.GONE);
			}
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.activity_exhibition;
	}
}
