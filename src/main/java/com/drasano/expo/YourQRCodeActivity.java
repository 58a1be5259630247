/*
 * Shows the bitmap held in QRbitmap on a window forced to full brightness, with the two header
 * buttons hidden. onCreate sets the brightness and hides the buttons, and onResume binds the image
 * again each time the screen returns, so a bitmap set after creation still appears.
 */
package com.drasano.expo;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.drasano.expo.lite.R;

public class YourQRCodeActivity extends MasterActivity  {
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Brightness 1 is the window maximum; it applies only while this window is in front.
        params.screenBrightness = 1;
        getWindow().setAttributes(params); 
        
		aq.id(R.id.btn_r1).image(R.drawable.btn_detail).gone();
		aq.id(R.id.btn_r2).image(R.drawable.btn_edit).gone();
    }
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// With a null bitmap, img_qr keeps whatever image the layout gives it.
		if (QRbitmap != null) {
			aq.id(R.id.img_qr).image(QRbitmap);
		}
	}
	
	public void btn_button1OnClick(View v) {
	}
	
	public void btn_button2OnClick(View v){
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.activity_yourqrcode;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
