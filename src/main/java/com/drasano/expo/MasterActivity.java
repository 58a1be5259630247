/*
 * Base for the app's screens. It sets the content view from the subclass's getLayoutResourceId and
 * creates the helpers subclasses share: the AQuery view helper, the dialog, connection,
 * regular-expression and saved-values objects, and the QR integrator. Its public methods that take
 * a View are click handlers that move between screens, toggle the side menu or start a scan.
 * onActivityResult receives both scan and encode results from the integrator. A scan opens
 * ResultActivity, and a generated code opens YourQRCodeActivity after being stored in the static
 * QRbitmap and QRCodeByte fields.
 */
package com.drasano.expo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.androidquery.AQuery;
import com.drasano.expo.lite.R;
import com.drasano.expo.qrscanner.IntentIntegrator;
import com.drasano.expo.qrscanner.IntentResult;
import com.drasano.expo.support.Obj_Dialog;
import com.drasano.expo.support.Obj_InternetConnection;
import com.drasano.expo.support.Obj_RegularExpression;
import com.drasano.expo.support.Obj_Save;
import com.drasano.expo.util.Support;

import java.io.ByteArrayOutputStream;

public abstract class MasterActivity extends Activity {

	/**
	 * Animation
	 */
	private	Animation anim;

	/**
	 * Object
	 */
	protected AQuery	aq;
	protected Support	s;
	protected Obj_Dialog	dialog;
	protected Obj_InternetConnection	ic;
	protected Obj_RegularExpression	re;
	protected Obj_Save memory;
	/**
	 * qrscanner
	 */
	protected IntentIntegrator integrator;
	/**
	 * Static, so the same image and bytes are visible from every screen. They are set only in
	 * onActivityResult, just before YourQRCodeActivity is started.
	 */
	protected static Bitmap QRbitmap;
	protected static byte[] QRCodeByte;		

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The helpers are created after this call, so subclass code can use them only after
		// calling super.onCreate.
		setContentView(getLayoutResourceId());
		
		aq = new AQuery(this);
		s = new Support();
		dialog = new Obj_Dialog(this);
		ic = new Obj_InternetConnection(this);
		re = new Obj_RegularExpression();
		memory = new Obj_Save(this);
		
		integrator = new IntentIntegrator(this);
		
		// Used by btn_menuOnOnClick to slide the menu views in.
		anim = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
	}

	public void btn_02OnClick(View v){
		// Each navigation handler starts its target with CLEAR_TOP, then finishes the current
		// screen, so switching sections replaces the screen rather than stacking it.
		Intent intent = new Intent(this.getBaseContext(), WelcomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		overridePendingTransition(0,0);
	}
	
	public void btn_03OnClick(View v){
		Intent intent = new Intent(this.getBaseContext(), MenuActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		overridePendingTransition(0,0);
	}
	
	public void btn_04OnClick(View v){
		Intent intent = new Intent(this.getBaseContext(), ViewDownloadActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		overridePendingTransition(0,0);
	}
	
	public void btn_05OnClick(View v){
		Intent intent = new Intent(this.getBaseContext(), FavActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		overridePendingTransition(0,0);
	}
	
	public void btn_08OnClick(View v){
		Intent intent = new Intent(this.getBaseContext(), GenerateQRActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		overridePendingTransition(0,0);
	}
	
	public void btn_09OnClick(View v){
		Intent intent = new Intent(this.getBaseContext(), HallMapActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		overridePendingTransition(0,0);
	}
	
	public void btn_10OnClick(View v){
		// Builds a geo: URI from the coordinates MainActivity loaded, so 3.1 and 101.6 give
		// geo:3.1,101.6. The intent is pinned to the Maps app's activity class. Unlike the other
		// handlers this one does not finish, so returning from the map lands back here.
		String uri = "geo:" + MainActivity.ep_latitude + "," + MainActivity.ep_longitude;
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
		intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	
		startActivity(intent);
		overridePendingTransition(0,0);
	}
	
	public void btn_11OnClick(View v){
		Intent intent = new Intent(this.getBaseContext(), AboutActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		overridePendingTransition(0,0);
	}
	
	/**
	 * Below for QR Scanner 
	 * 
	 * */
	public void btn_scannerOnClick(View v){
		integrator.initiateScan();
	}
	
	public void btn_historyOnClick(View v){
		// There is no finish() here, so Back from the history screen returns to this one.
		Intent intent = new Intent(this.getBaseContext(), HistoryActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent intent){
		// A null result means there is nothing to handle, and the method does nothing.
		IntentResult qrResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
		
		if(qrResult!=null){
			switch(requestCode){
				case IntentIntegrator.REQUEST_CODE: // scan result
					Intent nextPage = new Intent(this, ResultActivity.class);
					Bundle bundle = new Bundle();
					
					bundle.putString("result", qrResult.getContents());
					bundle.putString("getType", qrResult.getType());
					bundle.putString("getResult", qrResult.getResult());
					// true here, while HistoryActivity's reopen path sends false.
					bundle.putBoolean("history", true);
					
					nextPage.putExtras(bundle);
					
					startActivity(nextPage);
					break;
					
				case IntentIntegrator.ENCODE_REQUEST_CODE: // generated QR code
					Intent nextPage2 = new Intent(this.getBaseContext(), YourQRCodeActivity.class);
					nextPage2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					
					// The bytes are kept statically and decoded into QRbitmap. If no bytes came
					// back, no screen is opened.
					QRCodeByte = qrResult.getByte();
					
					if(QRCodeByte!=null){
						QRbitmap = getBitmap(QRCodeByte);
						startActivity(nextPage2);	
					}
					
					break;
			}
		}
	}
	
	public void btn_backOnClick(View v){
		finish();
	}
	
	public void btn_menuOffOnClick(View v){
		aq.id(R.id.menu_left).gone();
		aq.id(R.id.btn_menuOff).gone();
		aq.id(R.id.btn_menuOn).visible();
		aq.id(R.id.img_show).gone();
	}
	
	public void btn_menuOnOnClick(View v){
		// Shows the menu views with the slide-in animation and swaps the toggle buttons.
		// btn_menuOffOnClick hides them again without animation.
		aq.id(R.id.img_show).visible().animate(anim);
		aq.id(R.id.menu_left).visible().animate(anim);
		aq.id(R.id.btn_menuOff).visible().animate(anim);
		aq.id(R.id.btn_menuOff).visible();
		aq.id(R.id.btn_menuOn).gone();
	}
	
	public byte[] getByteArray(Bitmap bitmap){		
		ByteArrayOutputStream bos = new ByteArrayOutputStream();		
		// PNG is lossless, so Bitmap.compress ignores the quality argument of 0.
		bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);				
		byte[] bitmapData = bos.toByteArray();				
		return bitmapData;	
	}		
	
	public Bitmap getBitmap(byte[] bitmap){		
		// Decodes the whole array, and returns null if the bytes are not a decodable image.
		return BitmapFactory.decodeByteArray(bitmap, 0, bitmap.length);	
	}		

	/* Below for exit */
	public void onBackPressed(){
		super.onBackPressed();
		finish();
	}
	
	/**
	 * Each subclass returns the layout that onCreate inflates.
	 */
	protected abstract int getLayoutResourceId();
	
	public void dialog_exitBox(Context c){
		new AlertDialog.Builder( c )
		        .setTitle( "" )
		        .setMessage( "Do you want to exit?" )
		        .setPositiveButton( "Yes", new DialogInterface.OnClickListener(){
		            @Override
		            public void onClick( DialogInterface dialog, int which ){
		            	finish();
		            	// Ends the whole process after finishing, so no other activity in the back
		            	// stack is shown.
		            	System.exit(0);
		            }
		        })
		        .setNegativeButton( "No", new DialogInterface.OnClickListener(){
		            @Override
		            public void onClick( DialogInterface dialog, int which ){
		                // do nothing - it will close on its own
		            }
		        } )
		        .show();
	}
}
