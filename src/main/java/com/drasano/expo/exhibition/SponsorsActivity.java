/*
 * Shows the exhibition's sponsors as a grid of logos with names and opens a sponsor's profile on
 * tap. onCreate sets up the image loader and requests the sponsor list; jsonCallback, called by
 * AQuery when the reply arrives, fills three parallel arrays and hands them to ImagePagerAdapter,
 * which binds each grid cell and loads its logo. The sponsor id travels in each cell's gv_idn text
 * view and is passed on under the "lv_idn" key.
 */
package com.drasano.expo.exhibition;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.androidquery.callback.AjaxStatus;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.drasano.expo.MasterActivity;
import com.drasano.expo.lite.R;

import org.json.JSONException;
import org.json.JSONObject;

public class SponsorsActivity extends MasterActivity {

	GridView gridview;
	ProgressBar pb;
	protected ImageLoader imageLoader;

	DisplayImageOptions options;
	String [] path_array, title_array, idn_array;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		pb = findViewById(R.id.progressBar1);
		gridview = findViewById(R.id.gridView1);
		
		imageLoader = ImageLoader.getInstance(); // Get singleton instance
		// The loader is a process-wide singleton, so it is set up here before the adapter asks it
		// to show any logo.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		
		// Cells show the launcher icon while a logo loads or when its URL is empty; logos are
		// cached in memory and on disk and decoded as RGB_565, two bytes per pixel, to save
		// memory.
		options = new DisplayImageOptions.Builder()
        .showImageForEmptyUri(R.drawable.ic_launcher)
        .showStubImage(R.drawable.ic_launcher)
        .cacheInMemory()
        .cacheOnDisc()
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build();
		
		// AQuery calls back the public method named "jsonCallback" on this activity, so its name
		// and signature must stay as they are.
		aq.ajax("http://expo.example/Handle/Sponsor/List.ashx?ExhibitionIDN=1", JSONObject.class, this, "jsonCallback");
		
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        @Override
	        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	        	
	        	// The id is read from the tapped cell rather than from the arrays, so it matches
	        	// what that cell shows; SponsorsProfileActivity reads it back under "lv_idn".
	        	TextView idn = v.findViewById(R.id.gv_idn);

        		Bundle bundle = new Bundle();
	        	Intent i = new Intent (SponsorsActivity.this, SponsorsProfileActivity.class);
	
	        	bundle.putString("lv_idn", idn.getText().toString());
	        	
	        	i.putExtras(bundle);
	        	startActivityForResult(i, 0);

	        }
	    });
		
	}
	
	public void jsonCallback(String url, JSONObject json, AjaxStatus status) {
		if(json != null){
			
			String jsonCategory = "Sponsor";

		    try {
		    	
		    	path_array = new String[json.getJSONArray(jsonCategory).length()];
		    	title_array = new String[json.getJSONArray(jsonCategory).length()];
		    	idn_array = new String[json.getJSONArray(jsonCategory).length()];
		    	
				// Index i is the same sponsor in all three arrays; for example a "Logo" of "x.png"
				// becomes the logo folder URL ending in /x.png.
				for(int i=0; i<json.getJSONArray(jsonCategory).length() ; i++){
					path_array[i] = "http://expo.example/images/Sponsor/logo/" + json.getJSONArray(jsonCategory).getJSONObject(i).getString("Logo"); 
					title_array[i] = json.getJSONArray(jsonCategory).getJSONObject(i).getString("Name"); 
					idn_array[i] = json.getJSONArray(jsonCategory).getJSONObject(i).getString("SponsorIDN");
				}
				
				// Only a whole parse reaches the grid: after a parse error the arrays may be null or
				// partly filled, and the grid keeps what it showed.
				gridview.setAdapter(new ImagePagerAdapter(path_array, title_array, idn_array));
			} 
			catch (JSONException e) {
				e.printStackTrace();
			}
			catch (Exception e) {
			    e.printStackTrace();
			}

		}
		
		// Hidden whether the reply parsed, failed to parse or never came (json null).
		pb.setVisibility(View.GONE);

	}
	
	@Override
	protected int getLayoutResourceId() {
		return R.layout.activity_sponsors;
	}
	
	private class ImagePagerAdapter extends BaseAdapter {
		private String[] images, title, idn;
		
		ImagePagerAdapter(String[] images, String[] title, String[] idn) {
			this.images = images;
			this.title = title;
			this.idn = idn;
			
		}

		@Override
		public int getCount() {
			// Grid size follows the logo array, which has one entry per sponsor in the reply.
			return images.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v;
			ImageView imageView = null;
			if (convertView == null){
				
				v = getLayoutInflater().inflate(R.layout.item_girdview, null);
				imageView = v.findViewById(R.id.gv_image);
				TextView tv_title = v.findViewById(R.id.gv_title);
				TextView tv_idn = v.findViewById(R.id.gv_idn);
				
				tv_title.setText(title[position]);
				tv_idn.setText(idn[position]);
				
			}
			else {
				
				v = convertView;
				// Recycled view: rebind it to the current position
				imageView = v.findViewById(R.id.gv_image);
				((TextView) v.findViewById(R.id.gv_title)).setText(title[position]);
				((TextView) v.findViewById(R.id.gv_idn)).setText(idn[position]);
				
			}
				
			// Called for new and recycled cells alike, so a reused ImageView is pointed at this
			// position's logo.
			imageLoader.displayImage(images[position], imageView, options);
			return v;
		}
	}
	
}
