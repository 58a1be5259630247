/*
 * Wraps one context to show two kinds of dialog: an alert whose single button only closes it, and
 * a progress dialog kept in a field so a later call can close it.
 */
package com.drasano.expo.support;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class Obj_Dialog {
	Context context;
	ProgressDialog progressDialog;
	
	public Obj_Dialog(Context context) {
		this.context = context;
	}

	public void showAlertDialog(String dialog_Title, String dialog_Message, String button_Message) {
	    AlertDialog.Builder alert = new AlertDialog.Builder(context);
	    
	    alert.setTitle(dialog_Title)
	    .setMessage(dialog_Message)
	    .setNegativeButton(button_Message, new DialogInterface.OnClickListener() {
	    	public void onClick(DialogInterface dialog, int whichButton) {
	    		// Canceled.
	    	}
		}).show();
		
	}
	
	public void showProgressDialog(String dialog_Title, String dialog_Message) {
		progressDialog = ProgressDialog.show(context, dialog_Title, dialog_Message);
	}
	
	public void dismissProgressDialog() {
		// Call this only after showProgressDialog, since the field is null until then; only the
		// latest progress dialog shown can be closed here.
		progressDialog.dismiss();
	}
}
