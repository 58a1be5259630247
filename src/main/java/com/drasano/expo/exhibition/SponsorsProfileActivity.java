/*
 * Shows one sponsor's details and offers call, website, email and map actions for it. onCreate
 * takes the sponsor id passed under "lv_idn" and requests its details; jsonCallback, called by
 * AQuery by name, fills the j_ fields and text views and then downloads the logo as bytes into
 * img_companyicon. The button handlers only read the j_ fields, so they depend on the details
 * having loaded first.
 */
package com.drasano.expo.exhibition;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.drasano.expo.MasterActivity;
import com.drasano.expo.lite.R;

import org.json.JSONException;
import org.json.JSONObject;

public class SponsorsProfileActivity extends MasterActivity {
	
	Bitmap bm;
	String j_Name, j_Description, j_Address, j_ContactPhone, j_MobilePhone, j_HomePhone,
	j_Fax, j_Email, j_Website, j_Latitude, j_Longitude, j_HallMapImage, j_EBoucher;
	String img_path;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle bud = this.getIntent().getExtras();
		String idn = bud.getString("lv_idn");
		
		aq.ajax("http://expo.example/Handle/Sponsor/Details.ashx?SponsorIDN="+idn, JSONObject.class, this, "jsonCallback");
				
	}
	
	@Override
	protected int getLayoutResourceId() {
		return R.layout.activity_sponsorsprofile;
	}
	
	public void jsonCallback(String url, JSONObject json, AjaxStatus status) {

		if(json != null){
			
			String jsonCategory = "Sponsor";
			
			try {
				// Every element of the "Sponsor" array overwrites the same fields and views, so
				// with several elements the last one is what stays on screen and what the buttons
				// use.
				for(int i=0; i<json.getJSONArray(jsonCategory).length() ; i++){
					j_Name = json.getJSONArray(jsonCategory).getJSONObject(i).getString("Name");
					j_Description = json.getJSONArray(jsonCategory).getJSONObject(i).getString("Description");
					j_Address = json.getJSONArray(jsonCategory).getJSONObject(i).getString("Address");
					j_ContactPhone = json.getJSONArray(jsonCategory).getJSONObject(i).getString("ContactPhone");
					j_MobilePhone = json.getJSONArray(jsonCategory).getJSONObject(i).getString("MobilePhone");
					j_HomePhone = json.getJSONArray(jsonCategory).getJSONObject(i).getString("HomePhone");
					j_Fax = json.getJSONArray(jsonCategory).getJSONObject(i).getString("Fax");
					j_Email = json.getJSONArray(jsonCategory).getJSONObject(i).getString("Email");
					j_Website = json.getJSONArray(jsonCategory).getJSONObject(i).getString("Website");
					j_Latitude = json.getJSONArray(jsonCategory).getJSONObject(i).getString("Latitude");
					j_Longitude = json.getJSONArray(jsonCategory).getJSONObject(i).getString("Longitude");
					
					String newline = "\n";
											
					aq.id(R.id.tv_name).text(j_Name);
					aq.id(R.id.tv_description).text(j_Description+newline);
					
					// Reads as the name, the address, a blank line, then labelled Tel, Fax, Email
					// and Website lines.
					aq.id(R.id.tv_address).text(
							j_Name+newline+j_Address+newline+newline+"Tel: "+j_ContactPhone+newline+"Fax: "+j_Fax+newline+"Email: "+j_Email+newline+"Website: "+j_Website+newline
							);
					
					img_path = "http://expo.example/images/Sponsor/logo/" + json.getJSONArray(jsonCategory).getJSONObject(i).getString("LogoImage"); 
					aq.ajax(img_path, byte[].class, new AjaxCallback<byte[]>(){
						
					    @Override
					    public void callback(String url, byte[] object, AjaxStatus status){
					        
					        // A failed download gives null bytes; returning keeps whatever image
					        // the view already shows.
					        if (object == null) {
					        	return;
					        }
					        bm = BitmapFactory.decodeByteArray(object, 0, object.length);
							aq.id(R.id.img_companyicon).image(bm);
					        
					    }
					});
		    
				}
			
			}
			catch (JSONException e) {
				e.printStackTrace();
			}
			catch (Exception e) {
			    e.printStackTrace();
			}

		}
		
	}
	
	public void btn_officeOnClick(View v){
		// Asks before dialing, because ACTION_CALL places the call directly; it needs the
		// CALL_PHONE permission.
		new AlertDialog.Builder(this).setTitle("Info").setMessage("Call "+ j_ContactPhone).setPositiveButton("Yes",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					Intent i = new Intent(Intent.ACTION_CALL);
					i.setData(Uri.parse("tel:"+j_ContactPhone));
					startActivity(i);
				}
			}
			).setNegativeButton("No",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).show();
	}
	
	public void btn_websiteOnClick(View v){
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse("http://"+j_Website));
		startActivity(i);
	}
	
	public void btn_emailOnClick(View v){
		// ACTION_SENDTO with a mailto: URI is answered only by apps that send email.
		Intent i = new Intent(Intent.ACTION_SENDTO);
		i.setData(Uri.parse("mailto:"+j_Email));
		startActivity(i);
	}
	
	/**
	 * For latitude 1.5 and longitude 103.8 the URI is geo:1.5,103.8.
	 */
	public void btn_mapOnClick(View v){
		String uri = "geo:"+j_Latitude+","+j_Longitude;
	    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, 
	    Uri.parse(uri));
	    // Pinning the Maps package and activity means startActivity throws
	    // ActivityNotFoundException when that component is not installed, instead of offering
	    // another map app.
	    intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
	    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    startActivity(intent);
	}
}
