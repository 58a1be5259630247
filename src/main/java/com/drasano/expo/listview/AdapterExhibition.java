package com.drasano.expo.listview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.androidquery.AQuery;
import com.drasano.expo.lite.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of lv_exhibition from maps with the keys lv_idn, lv_title and lv_logo. The logo URL is
 * loaded into lv_icon, and lv_idn goes into its hidden view, where the click handlers read it.
 */
public class AdapterExhibition extends BaseAdapter {
	private Activity activity;
	private ArrayList<HashMap<String, String>> data;

	public AdapterExhibition(Activity activity, ArrayList<HashMap<String, String>> data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			v = activity.getLayoutInflater().inflate(R.layout.lv_exhibition, parent, false);
		}
		HashMap<String, String> item = data.get(position);
		AQuery aq = new AQuery(v);
		aq.id(R.id.lv_title).text(item.get("lv_title"));
		aq.id(R.id.lv_idn).text(item.get("lv_idn"));
		aq.id(R.id.lv_icon).image(item.get("lv_logo"));
		return v;
	}
}
