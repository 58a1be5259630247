/*
 * Shows the hall map image, loaded by appending the file name that MainActivity stored in its
 * static ep_hallmap field to a fixed image path.
 */
package com.drasano.expo;

import android.os.Bundle;

import com.drasano.expo.lite.R;

public class HallMapActivity extends MasterActivity{
	
	@Override
	public void onCreate(final Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		aq.id(R.id.ep_hallmap).image("http://api.fairhall.example/images/Exhibition/map/" + MainActivity.ep_hallmap);
		
	}
		
	@Override
	protected int getLayoutResourceId(){
		return R.layout.activity_hallmap;
	}
	
	public void onBackPressed(){
		dialog_exitBox(this);
	}
}
