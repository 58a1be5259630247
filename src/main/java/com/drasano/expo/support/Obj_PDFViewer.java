/*
 * Opens a PDF file in an installed viewer app, and separately lists the entry names of a folder
 * under /sdcard, keeping them in fields that the two getters return. The getters give null and
 * zero until getPDFfromFile has run successfully.
 */
package com.drasano.expo.support;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.io.File;
import java.util.List;

public class Obj_PDFViewer {

    private String[] pdfItem;
    private int pdfLength;
	
	public void showPDF(String pathName, Activity act, PackageManager pm) {
		try {
		    File file = new File(pathName);

		    // Check for installed pdf viewer	
		   Intent testIntent = new Intent(Intent.ACTION_VIEW);
		   testIntent.setType("application/pdf");
		   List<ResolveInfo> list = pm.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY);

		   // When no activity handles application/pdf, or the path is not a regular file, nothing
		   // is launched and no error is shown.
		   if(list.size() > 0 && file.isFile()){
			   Intent intent = new Intent();
			   intent.setAction(Intent.ACTION_VIEW);
			   Uri uri = Uri.fromFile(file);
			   intent.setDataAndType(uri, "application/pdf");
			   act.startActivity(intent);	
		   }
	
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	public void getPDFfromFile(String PDFfolder) {
		try {
			File mfile = new File("/sdcard"+PDFfolder);
			// If the folder is missing, listFiles returns null, the exception is caught here, and
			// the fields keep their earlier values.
			File[] list = mfile.listFiles();

			pdfLength = mfile.listFiles().length;
			pdfItem = new String[pdfLength];

			for (int i = 0; i < mfile.listFiles().length; i++) {
				pdfItem[i] = list[i].getName();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public String[] getPDFitem() {
		return pdfItem;
	}
	public int getPDFlength() {
		return pdfLength;
	}
}
