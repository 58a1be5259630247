package com.drasano.expo.support;

import android.app.Activity;
import android.os.AsyncTask;

import com.drasano.expo.util.Support;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads one file from the URL given to execute into Support.FILE_PATH under the name given
 * here, off the main thread and behind a progress dialog, then hands it to Obj_PDFViewer.
 */
public class Obj_Download extends AsyncTask<String, Void, Boolean> {

	Activity activity;
	String fileName;
	Obj_Dialog dialog;

	public Obj_Download(Activity activity, String fileName) {
		this.activity = activity;
		this.fileName = fileName;
		dialog = new Obj_Dialog(activity);
	}

	@Override
	protected void onPreExecute() {
		dialog.showProgressDialog("Download", fileName);
	}

	@Override
	protected Boolean doInBackground(String... url) {
		try {
			// The stream is opened first, so a failed request leaves no empty file behind.
			InputStream in = new URL(url[0]).openStream();
			File folder = new File(Support.FILE_PATH);
			folder.mkdirs();
			OutputStream out = new FileOutputStream(new File(folder, fileName));
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			out.close();
			in.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean done) {
		dialog.dismissProgressDialog();
		if (done) {
			new Obj_PDFViewer().showPDF(Support.FILE_PATH + fileName, activity, activity.getPackageManager());
		} else {
			dialog.showAlertDialog("Info", "Fail to download.", "OK");
		}
	}
}
