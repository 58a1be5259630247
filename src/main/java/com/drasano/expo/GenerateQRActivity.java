/*
 * Collects the user's contact details, checks that the required fields are filled, saves them and
 * asks the QR integrator to encode them. The values saved under the et_* keys let
 * btn_button2OnClick build the same code again later. They also let btn_button1OnClick decide
 * whether the details screen can open. The encode result comes back through
 * MasterActivity.onActivityResult.
 */
package com.drasano.expo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drasano.expo.lite.R;

public class GenerateQRActivity extends MasterActivity{
	
	@Override
	public void onCreate(final Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		aq.id(R.id.btn_r1).image(R.drawable.btn_detail);
		aq.id(R.id.btn_r2).image(R.drawable.btn_qr);
		
	}
		
	public void btn_generateQrOnClick(View v){
		String et_name = aq.id(R.id.et_name).getText().toString();
		String et_email = aq.id(R.id.et_email).getText().toString();
		String et_company = aq.id(R.id.et_company).getText().toString();
		String et_pnumber = aq.id(R.id.et_pnumber).getText().toString();
		String et_address = aq.id(R.id.et_address).getText().toString();
		String et_website = aq.id(R.id.et_web).getText().toString();
		String et_memo = aq.id(R.id.et_memo).getText().toString();
		
		// Checks run in the order name, company, email, phone, and only the first empty field is
		// reported. Address, website and memo may be empty.
		if(re.isNull(et_name)){
			dialog.showAlertDialog("Info", "Name cannot be empty", "OK");
		}
		else if(re.isNull(et_company)){
			dialog.showAlertDialog("Info", "Company cannot be empty", "OK");
		}
		else if(re.isNull(et_email)){
			dialog.showAlertDialog("Info", "Email cannot be empty", "OK");
		}
		else if(re.isNull(et_pnumber)){
			dialog.showAlertDialog("Info", "Phone Number cannot be empty", "OK");
		}
		else{
			// Every field is saved before encoding, including empty optional ones, so a later load
			// reflects the last accepted submission.
			memory.saveString("et_name", et_name);
			memory.saveString("et_email", et_email);
			memory.saveString("et_company", et_company);
			memory.saveString("et_pnumber", et_pnumber);
			memory.saveString("et_address", et_address);
			memory.saveString("et_website", et_website);
			memory.saveString("et_memo", et_memo);
			
			integrator.initiateEncode(et_name, et_company, et_pnumber, et_email, et_address, et_website, et_memo, new String[]{""}, new String[]{""});
		}
	}
	
	public void btn_button1OnClick(View v){
		// The details screen opens if any one of name, phone or email was saved. The alert shows
		// only when all three are empty.
		if(re.isNull(memory.loadString("et_name")) && re.isNull(memory.loadString("et_pnumber")) && re.isNull(memory.loadString("et_email"))){
			dialog.showAlertDialog("Info", "You no have fill in any information before.", "OK");
		}
		else{
			startActivity(new Intent(this, YourQRDetailsActivity.class));
		}
	}
	
	public void btn_button2OnClick(View v){
		String et_name = memory.loadString("et_name");
		String et_company = memory.loadString("et_company");
		String et_pnumber = memory.loadString("et_pnumber");
		String et_email = memory.loadString("et_email");
		String et_address = memory.loadString("et_address");
		String et_website = memory.loadString("et_website");
		String et_memo = memory.loadString("et_memo");
		
		// Unlike btn_button1OnClick, all three of name, phone and email must be non-empty here,
		// while company is not checked.
		if(!re.isNull(et_name) && !re.isNull(et_pnumber) && !re.isNull(et_email)){
			integrator.initiateEncode(et_name, et_company, et_pnumber, et_email, et_address, et_website, et_memo, new String[]{""}, new String[]{""});
		}
		else{
			dialog.showAlertDialog("Info", "You no have Generate QR before.", "OK");
		}
	}
	
	@Override
	protected int getLayoutResourceId(){
		return R.layout.activity_generateqr;
	}
	
	public void onBackPressed(){
		dialog_exitBox(this);
	}
}
