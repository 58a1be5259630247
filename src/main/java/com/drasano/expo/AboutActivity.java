/*
 * About screen, opened from the side menu. Back asks for confirmation before exiting.
 */
package com.drasano.expo;

import com.drasano.expo.lite.R;

public class AboutActivity extends MasterActivity{
	
	@Override
	protected int getLayoutResourceId(){
		return R.layout.activity_about;
	}
	
	public void onBackPressed(){
		dialog_exitBox(this);
	}
}
