/*
 * Acts as the splash screen. It requests the exhibition details as JSON, copies the cover, map and
 * location values into static fields that later screens read, then moves on to WelcomeActivity.
 * The thread that waits one second and opens the next screen is created in onCreate but started
 * only at the end of jsonCallback. The move therefore happens after the request returns, whether
 * or not it succeeded.
 */
package com.drasano.expo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.drasano.expo.lite.R;
import com.drasano.expo.util.Support;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity{
	
	Thread td;
	Support s;
    
	/**
	 * Static so other screens can read them without a reference to this activity. They stay null
	 * until jsonCallback sets them.
	 */
	public static String ep_cover = null;
	public static String ep_hallmap = null;
	public static String ep_latitude = null;
	public static String ep_longitude = null;
	
	AQuery aq;
	
	@Override
	public void onCreate(final Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		aq = new AQuery(this);
		s = new Support();
		aq.ajax("http://api.fairhall.example/Handle/Exhibition/Details.ashx?ExhibitionIDN=1", JSONObject.class, MainActivity.this, "jsonCallback");
		
		//show the splash screen, then change to the next page
		td = new Thread(new Runnable(){
			public void run(){
				try{
					Thread.sleep(1000);
				} catch(Exception e){
					e.printStackTrace();
				} finally{
					// Runs in finally, so the next screen opens even if the sleep is interrupted.
					openWelcome();
				}
			}
	    });
	}
	
	public void openWelcome(){
		Intent intent = new Intent(this, WelcomeActivity.class);
		startActivity(intent);
		finish();
	}
	
	public void jsonCallback(String url, JSONObject json, AjaxStatus status) {
		if (json != null)
		{
			
			String jsonCategory = "Exhibition";
			
			try {
				// If the array has several entries, each one overwrites the fields, so the values
				// from the last entry are kept.
				for (int i = 0; i < json.getJSONArray(jsonCategory).length(); i++){
					ep_cover = json
							.getJSONArray(jsonCategory)
							.getJSONObject(i)
							.getString("CoverImage");
					
					ep_hallmap = json
							.getJSONArray(jsonCategory)
							.getJSONObject(i)
							.getString("MapImage");
					
					ep_latitude = json
							.getJSONArray(jsonCategory)
							.getJSONObject(i)
							.getString("Latitude");
					
					ep_longitude = json
							.getJSONArray(jsonCategory)
							.getJSONObject(i)
							.getString("Longitude");
				}
			} catch (JSONException e) {
	        	e.printStackTrace();
			} catch (Exception e) {
	
				e.printStackTrace();
			}

		}
		td.start(); //start thread
	}
}
