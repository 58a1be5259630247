/*
 * Welcome screen that loads the exhibition cover image from a fixed image path plus the file name
 * MainActivity stored in ep_cover. Back asks for confirmation before exiting.
 */
package com.drasano.expo;

import android.os.Bundle;

import com.drasano.expo.lite.R;

public class WelcomeActivity extends MasterActivity{
	
	@Override
	public void onCreate(final Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		aq.id(R.id.ep_cover).image("http://api.fairhall.example/images/Exhibition/cover/" + MainActivity.ep_cover);
	}
		
	@Override
	protected int getLayoutResourceId(){
		return R.layout.activity_welcome;
	}
	
	public void onBackPressed(){
		dialog_exitBox(this);
	}
}
