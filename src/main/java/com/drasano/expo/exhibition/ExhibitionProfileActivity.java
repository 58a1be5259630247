/*
 * Shows one exhibitor's profile and acts on it. onCreate reads the lv_idn extra into idn and
 * requests the details, and every onResume requests that exhibitor's products. jsonCallback copies
 * the detail fields into the j_ fields, fills the text views and logo, and fetches the cover as
 * bytes; jsonCallback2 builds product image URLs for the Gallery through ImagePagerAdapter. The
 * button handlers read the j_ fields, so before the details arrive they see nulls, and
 * btn_favOnClick toggles this exhibitor in DB_Fav using idn as the key.
 */
package com.drasano.expo.exhibition;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.drasano.expo.MasterActivity;
import com.drasano.expo.PhotoGalleryActivity;
import com.drasano.expo.lite.R;
import com.drasano.expo.support.Obj_Download;
import com.drasano.expo.util.DB_Fav;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExhibitionProfileActivity extends MasterActivity {
	DB_Fav db;
	/**
	 * These are filled by jsonCallback and read by the button handlers; they stay null until the
	 * details response has been parsed.
	 */
	String j_Name, j_Address, j_ContactPhone, j_MobilePhone, j_HomePhone, j_Fax, j_Email, j_Website, j_Latitude, j_Longitude;
	String j_EBoucher, j_HallMapImage;
	String j_logo;
	Bitmap bm;
	/**
	 * idn is the exhibitor id from the intent, used in both request URLs and as the favourites
	 * key; img_path is the cover image URL.
	 */
	String idn, img_path;
	
	Gallery gallery;
	String[] array_image;
	
	protected ImageLoader imageLoader;
	DisplayImageOptions options;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		gallery = findViewById(R.id.gallery1);
		imageLoader = ImageLoader.getInstance();
		// imageLoader is the shared ImageLoader instance, initialised with a default configuration
		// built from this activity.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));

		// Empty URIs and images still loading both show the launcher icon; RGB_565 uses two bytes
		// per pixel, half of ARGB_8888.
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_launcher)
				.showStubImage(R.drawable.ic_launcher)
				.cacheInMemory()
				.cacheOnDisc()
				.bitmapConfig(Bitmap.Config.RGB_565).build();	
		
		db = new DB_Fav(this);

		// The intent must carry extras containing lv_idn, as ExhibitionActivity puts them.
		idn = getIntent().getExtras().getString("lv_idn");

		aq.ajax("http://expo.example/Handle/Exhibitor/Details.ashx?ExhibitionIDN=1&ExhibitorIDN=" + idn, JSONObject.class, this, "jsonCallback");
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Because this is in onResume, the product gallery is requested again and its adapter
		// replaced each time the screen comes back into view.
		aq.ajax("http://expo.example/Handle/Product/ListByExhibitorIDN.ashx?ExhibitorIDN=" + idn, JSONObject.class, this, "jsonCallback2");
	}
	
	@Override
	protected int getLayoutResourceId() {
		return R.layout.activity_exhibition_profile;
	}
	
	public void jsonCallback(String url, JSONObject json, AjaxStatus status) {
		if (json != null) {
			String jsonCategory = "Exhibitor";

			try {
				// If the array holds several entries, each pass overwrites the views and j_
				// fields, so the last entry wins.
				for (int i = 0; i < json.getJSONArray(jsonCategory).length(); i++) {

					j_Name = json.getJSONArray(jsonCategory).getJSONObject(i).getString("Name");
					j_Address = json.getJSONArray(jsonCategory).getJSONObject(i).getString("Address");
					j_ContactPhone = json.getJSONArray(jsonCategory).getJSONObject(i).getString("ContactPhone");
					j_MobilePhone = json.getJSONArray(jsonCategory).getJSONObject(i).getString("MobilePhone");
					j_HomePhone = json.getJSONArray(jsonCategory).getJSONObject(i).getString("HomePhone");
					j_Fax = json.getJSONArray(jsonCategory).getJSONObject(i).getString("Fax");
					j_Email = json.getJSONArray(jsonCategory).getJSONObject(i).getString("Email");
					j_Website = json.getJSONArray(jsonCategory).getJSONObject(i).getString("Website");
					j_Latitude = json.getJSONArray(jsonCategory).getJSONObject(i).getString("Latitude");
					j_Longitude = json.getJSONArray(jsonCategory).getJSONObject(i).getString("Longitude");
					
					j_EBoucher = json.getJSONArray(jsonCategory).getJSONObject(i).getString("EBoucher");
					j_HallMapImage = json.getJSONArray(jsonCategory).getJSONObject(i).getString("HallMapImage");
					
					// This is an absolute URL, e.g. LogoImage "x.png" gives
					// .../Images/Exhibitor/Logo/x.png; it is also stored with favourites.
					j_logo = "http://expo.example/Images/Exhibitor/Logo/"
							+ json.getJSONArray(jsonCategory).getJSONObject(i).getString("LogoImage");
					
					String newline = "\n";
					
					aq.id(R.id.tv_companyname).text(j_Name);
					aq.id(R.id.tv_companycode).text(
							json.getJSONArray(jsonCategory)
									.getJSONObject(i).getString("ShortDescription"));

					aq.id(R.id.tv_about).text(
							json.getJSONArray(jsonCategory)
									.getJSONObject(i).getString("Description") + newline);
					
					aq.id(R.id.tv_address).text(
						j_Name + newline +
						j_Address + newline +	
						newline +
						"Tel: " + j_ContactPhone + newline +
						"Fax: " + j_Fax + newline +
						"Email: " + j_Email + newline +	 
						"Website: " + j_Website + newline);
					
					aq.id(R.id.img_companyicon).image(j_logo);

					img_path = "http://expo.example/images/Exhibitor/Cover/"
							+ json.getJSONArray(jsonCategory).getJSONObject(i).getString("CoverImage");
					
		            // The cover is fetched as raw bytes and decoded into bm in the callback, which
		            // then sets img_cover.
		            aq.ajax(img_path, byte[].class, new AjaxCallback<byte[]>() 
		            {
		                @Override
		                public void callback(String url, byte[] object, AjaxStatus status) 
		                {
		                	// No data when the cover download failed
		                	if (object == null) {
		                		return;
		                	}
		                	
						    // decodeByteArray returns null when the bytes are not a decodable
						    // image.
						    bm = BitmapFactory.decodeByteArray(object, 0, object.length);	  

							aq.id(R.id.img_cover).image(bm);
		                }
		            });
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			 catch (Exception e) {
					e.printStackTrace();
			}
		}
	}
	
	public void jsonCallback2(String url, JSONObject json, AjaxStatus status) {
		if (json != null) {
			String jsonCategory = "Product";

			try {
				// The array is sized to the Product array, so getCount matches the number of URLs;
				// an empty array gives an empty gallery.
				array_image = new String[json.getJSONArray(jsonCategory).length()];
				
				for (int i = 0; i < json.getJSONArray(jsonCategory)
						.length(); i++) {

					array_image[i] = "http://expo.example/images/product/"
							+ json.getJSONArray(jsonCategory)
									.getJSONObject(i).getString("Image");
				}
				
				gallery.setAdapter(new ImagePagerAdapter(array_image));

			} catch (JSONException e) {
				e.printStackTrace();
			}
			 catch (Exception e) {
					e.printStackTrace();
			}
		}
	}
	
	/**
	 * Backs the Gallery with product image URLs. Each view is an ImageView from item_photogallery,
	 * 300 px wide, which imageLoader fills asynchronously using the shared options.
	 */
	private class ImagePagerAdapter extends BaseAdapter {
		private String[] images;

		private LayoutInflater inflater;

		ImagePagerAdapter(String[] images) {
			this.images = images;
			inflater = getLayoutInflater();
		}

		@Override
		public int getCount() {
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
			// Recycled views are reused as ImageView; new ones get Gallery layout params because
			// the parent is a Gallery.
			ImageView imageView = (ImageView) convertView;
			if (imageView == null) {
				imageView = (ImageView) inflater.inflate(
						R.layout.item_photogallery, parent, false);
				imageView.setLayoutParams(new Gallery.LayoutParams(300, ViewGroup.LayoutParams.MATCH_PARENT));
			}

			imageLoader.displayImage(images[position], imageView, options);
            return imageView;
		}
	}
	
	public void btn_favOnClick(View v) {
		// The two lists are paired by index: position i of db_cid is compared with idn, and the
		// same position of db_idn gives the key passed to deleteData.
		List<String> db_idn = db.selectAllData(0);

		List<String> db_cid = db.selectAllData(1);

		String db_data  = "";
		
		boolean isSave = false;
		
		// The loop stops at the first match; with no match, isSave stays false and db_data stays
		// empty.
		for (int i = 0; i < db_cid.toArray().length; i++)
		{
			if(db_cid.get(i).equals(idn))
			{
				isSave = true;
				db_data = db_idn.get(i);
				break;
			}
			else{
				isSave = false;
			}
		}

		if (db_data.equals("") || !db_data.equals(null)) {
			// A match deletes the stored row by its key. Otherwise a new row stores idn with the
			// name and logo URL, which are null if the details have not loaded.
			if (isSave) {
				db.deleteData(db_data);

				Toast.makeText(getApplicationContext(),
						"Removed from Favourites List", Toast.LENGTH_SHORT).show();
			} else {
				db.insertData(idn, j_Name, j_logo);

				Toast.makeText(getApplicationContext(),
						"Saved to Favourites List", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(getApplicationContext(), "Fail to save.",
					Toast.LENGTH_SHORT).show();
		}

	}
	
	public void btn_downloadOnClick(View v) { 
		// Slashes become underscores so the name stays a single file name, e.g. "A/B" gives
		// "A_B.pdf"; a null j_Name gives "null.pdf".
		String dynamic_name = String.valueOf(j_Name).replace('/', '_').replace('\\', '_') + ".pdf";
		Obj_Download download = new Obj_Download(ExhibitionProfileActivity.this, dynamic_name);
		download.execute("http://expo.example/pdf/" + j_EBoucher);
	}
	
	public void btn_hallmapOnClick(View v) { 
		Intent myIntent = new Intent(this, PhotoGalleryActivity.class);
		Bundle bundle = new Bundle();
		// This uses the img01 key, the same one CatalogActivity passes to PhotoGalleryActivity.
		bundle.putString("img01", "http://expo.example/images/Exhibitor/HallMap/" + j_HallMapImage);
		myIntent.putExtras(bundle);  
		startActivity(myIntent);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_in);
	}
	
	/**
	 * Asks before dialling, because ACTION_CALL places the call directly; it needs the CALL_PHONE
	 * permission.
	 */
	public void btn_callOnClick(View v) {
		new AlertDialog.Builder(ExhibitionProfileActivity.this)
				.setTitle("Info")
				.setMessage("Call " + j_ContactPhone)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

								Intent i = new Intent(Intent.ACTION_CALL);
								i.setData(Uri.parse("tel:" + j_ContactPhone));

								startActivity(i);
							}
						})
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								dialog.dismiss();
							}
						}).show();
	}

	/**
	 * Same confirm-and-dial flow as btn_callOnClick, also using j_ContactPhone.
	 */
	public void btn_officeOnClick(View v) {
		new AlertDialog.Builder(ExhibitionProfileActivity.this)
				.setTitle("Info")
				.setMessage("Call " + j_ContactPhone)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

								Intent i = new Intent(Intent.ACTION_CALL);
								i.setData(Uri.parse("tel:" + j_ContactPhone));

								startActivity(i);
							}
						})
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								dialog.dismiss();
							}
						}).show();
	}

	public void btn_smsOnClick(View v) {
		Intent smsIntent = new Intent(Intent.ACTION_VIEW);
		// This MIME type targets the platform SMS composer, and the address extra pre-fills the
		// recipient.
		smsIntent.setType("vnd.android-dir/mms-sms");
		smsIntent.putExtra("address", j_ContactPhone);
		startActivity(smsIntent);
	}

	public void btn_emailOnClick(View v) {
		Intent i = new Intent(Intent.ACTION_SENDTO);
		// A mailto URI with ACTION_SENDTO limits the handlers to apps that send email.
		i.setData(Uri.parse("mailto:" + j_Email));
		startActivity(i);
	}

	public void btn_mapOnClick(View v) {
		// e.g. latitude 1.5 and longitude 103.8 give geo:1.5,103.8; null fields give
		// geo:null,null.
		String uri = "geo:" + j_Latitude + "," + j_Longitude;
		
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
				Uri.parse(uri));
		// Naming the Maps activity explicitly makes startActivity throw ActivityNotFoundException
		// when that app is not installed.
		intent.setClassName("com.google.android.apps.maps",
				"com.google.android.maps.MapsActivity");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
}
