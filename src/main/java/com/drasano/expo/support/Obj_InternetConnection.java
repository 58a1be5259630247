/*
 * Reports whether the system has an active network, using a ConnectivityManager fetched once when
 * the object is built.
 */
package com.drasano.expo.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Obj_InternetConnection {

	Context context;
	ConnectivityManager cm;

	
	public Obj_InternetConnection(Context c) {
		context = c;
		cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

	}

	public boolean isConnecting() {
		  NetworkInfo netInfo = cm.getActiveNetworkInfo();
		  // True whenever the manager reports an active network, and false when it reports none.
		  if (netInfo != null) {
		    return true;
		  }
		  return false;
		}

}
