/*
 * Shows the user's own contact card, read from memory under the et_ keys, with one TextView per
 * field and the header buttons hidden. The values are read once in onCreate, so edits saved
 * elsewhere appear only when the activity is created again.
 */
package com.drasano.expo;

import android.os.Bundle;
import android.view.View;

import com.drasano.expo.lite.R;

public class YourQRDetailsActivity extends MasterActivity  {
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
		aq.id(R.id.btn_r1).image(R.drawable.btn_detail).gone();
		aq.id(R.id.btn_r2).image(R.drawable.btn_edit).gone();

		// Each value gets a leading space as padding after its label, so the shown text is that
		// space plus whatever loadString returns.
		aq.id(R.id.tv_name).text(" " + memory.loadString("et_name"));
		aq.id(R.id.tv_company).text(" " + memory.loadString("et_company"));
		aq.id(R.id.tv_email).text(" " + memory.loadString("et_email"));
		aq.id(R.id.tv_pnumber).text(" " + memory.loadString("et_pnumber"));
		aq.id(R.id.tv_address).text(" " + memory.loadString("et_address"));
		aq.id(R.id.tv_website).text(" " + memory.loadString("et_website"));
		aq.id(R.id.tv_memo).text(" " + memory.loadString("et_memo"));
		
    }
	
	public void btn_button1OnClick(View v) {
		
	}
	
	public void btn_button2OnClick(View v){
		
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.activity_yourqrdetails;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
