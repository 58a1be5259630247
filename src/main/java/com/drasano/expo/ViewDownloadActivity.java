/*
 * Lists the brochures downloaded into the app's folder and hands a tapped one to a PDF viewer.
 * Back asks for confirmation before exiting.
 */
package com.drasano.expo;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.drasano.expo.lite.R;
import com.drasano.expo.support.Obj_PDFViewer;
import com.drasano.expo.util.Support;

public class ViewDownloadActivity extends MasterActivity{
	
	ListView lv;
	Obj_PDFViewer pdf;
	
	@Override
	public void onCreate(final Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		lv = findViewById(R.id.listView1);
		aq.id(R.id.textView1).text("Download");
		
		pdf = new Obj_PDFViewer();
		pdf.getPDFfromFile(Support.FILE_NAME);
		
		// Before the first download there is no folder, and no item array either.
		final String[] items = pdf.getPDFlength() > 0 ? pdf.getPDFitem() : new String[0];
		lv.setAdapter(new ArrayAdapter<String>(this, R.layout.lv_search, R.id.saveText, items));
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				pdf.showPDF(Support.FILE_PATH + items[position], ViewDownloadActivity.this, getPackageManager());
			}
		});
	}
	
	@Override
	protected int getLayoutResourceId(){
		return R.layout.activity_viewdownload;
	}
	
	public void onBackPressed(){
		dialog_exitBox(this);
	}
}
