/*
 * Lists an exhibition's products. onCreate sends an AQuery request to the URL in the "search"
 * extra, or to the default product list when reading that extra throws. jsonCallback turns the
 * Product array into rows for AdapterExhibition. Tapping a row opens PhotoGalleryActivity with
 * that row's image URL, read back from its lv_idn view.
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
import com.drasano.expo.PhotoGalleryActivity;
import com.drasano.expo.listview.AdapterExhibition;
import com.drasano.expo.lite.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CatalogActivity extends MasterActivity {
	ListView lv;	
	AdapterExhibition adapterEP;
	ProgressBar pb;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		pb = findViewById(R.id.progressBar1);
		lv = findViewById(R.id.listView1);
		
		Bundle extras = getIntent().getExtras();
		try
		{
			// A null extras bundle throws here and falls through to the catch, which loads the
			// default list instead.
			String url = extras.getString("search");
			aq.ajax(url, JSONObject.class, this, "jsonCallback");
		}
		catch(Exception e)
		{
			aq.ajax("http://expo.example/Handle/Product/List.ashx?ExhibitionIDN=1", JSONObject.class, this, "jsonCallback");
		}
		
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
				// On this screen lv_idn holds an image URL rather than an id, so the gallery
				// receives a ready URL under img01.
				TextView lv_idn = view.findViewById(R.id.lv_idn);
				
				Intent i = new Intent(CatalogActivity.this, PhotoGalleryActivity.class);
				Bundle b = new Bundle();
				b.putString("img01", lv_idn.getText().toString());
				i.putExtras(b);
				startActivityForResult(i, 0);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
		});
	}
	
	// Search
	public void jsonCallback(String url, JSONObject json, AjaxStatus status)
	{
		if (json != null) {
			try {
				String jsonCategory = "Product";

				ArrayList<HashMap<String, String>> itemList = new ArrayList<HashMap<String, String>>();
				// getJSONArray is called again on each access; a missing Product array throws
				// JSONException, which is caught below and leaves the list as it was.
				for (int i = 0; i < json.getJSONArray(jsonCategory).length(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					// lv_idn and lv_logo get the same URL, e.g. Image "a.jpg" gives
					// .../images/product/a.jpg; the row shows it as the logo and the click handler
					// reads it back from lv_idn.
					map.put("lv_idn", "http://expo.example/images/product/"
							+ json.getJSONArray(jsonCategory)
									.getJSONObject(i).getString("Image"));

					map.put("lv_logo", "http://expo.example/images/product/"
							+ json.getJSONArray(jsonCategory)
									.getJSONObject(i).getString("Image"));	
							
					map.put("lv_title", json.getJSONArray(jsonCategory)
							.getJSONObject(i).getString("Name"));
					itemList.add(map);
				}

				// Any exception before this line leaves the previous adapter, or none, in place.
				adapterEP = new AdapterExhibition(this, itemList);
				lv.setAdapter(adapterEP);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			}

		// This sits outside the null check, so the spinner is hidden even when the response is
		// null.
		pb.setVisibility(View.GONE);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.activity_exhibition;
	}
}
