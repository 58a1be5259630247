/*
 * Main menu screen whose buttons open the exhibition sections: exhibitors, search, hall map,
 * catalog and sponsors. It can also rebuild the user's QR code from the contact details
 * GenerateQRActivity saved. Back asks for confirmation before exiting.
 */
package com.drasano.expo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drasano.expo.exhibition.CatalogActivity;
import com.drasano.expo.exhibition.ExhibitionActivity;
import com.drasano.expo.exhibition.SearchActivity;
import com.drasano.expo.exhibition.SponsorsActivity;
import com.drasano.expo.lite.R;

public class MenuActivity extends MasterActivity{
	
	@Override
	public void onCreate(final Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
	}
		
	@Override
	protected int getLayoutResourceId(){
		return R.layout.activity_menu;
	}
	
	public void btn_exhibitorOnClick(View v){
		startActivity(new Intent(this,  ExhibitionActivity.class));
	}
	
	public void btn_searchOnClick(View v){
		startActivity(new Intent(this, SearchActivity.class));
	}
	
	public void btn_hallmapOnClick(View v){
		startActivity(new Intent(this, HallMapActivity.class));
	}
	
	public void btn_catalogOnClick(View v){
		startActivity(new Intent(this, CatalogActivity.class));
	}
	
	public void btn_sponsorsOnClick(View v){
		startActivity(new Intent(this, SponsorsActivity.class));
	}
	
	public void btn_button2OnClick(View v){
		String et_name = memory.loadString("et_name");
		String et_company = memory.loadString("et_company");
		String et_pnumber = memory.loadString("et_pnumber");
		String et_email = memory.loadString("et_email");
		String et_address = memory.loadString("et_address");
		String et_website = memory.loadString("et_website");
		String et_memo = memory.loadString("et_memo");
		
		// Requires name, phone and email from the last save, while company and the other fields
		// may be empty. The encode result comes back through MasterActivity.onActivityResult.
		if(!re.isNull(et_name) && !re.isNull(et_pnumber) && !re.isNull(et_email)){
			integrator.initiateEncode(et_name, et_company, et_pnumber, et_email, et_address, et_website, et_memo, new String[]{""}, new String[]{""});
		}
		else{
			dialog.showAlertDialog("Info", "You no have Generate QR before.", "OK");
		}
	}
	
	/**
	 * Replaces MasterActivity's plain finish with the exit confirmation dialog.
	 */
	public void onBackPressed(){
		dialog_exitBox(this);
	}
}
