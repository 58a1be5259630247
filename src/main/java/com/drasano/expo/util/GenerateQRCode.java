/*
 * Stores the Context given to the constructor alongside an IntentIntegrator field that starts as
 * null.
 */
package com.drasano.expo.util;

import android.content.Context;

import com.drasano.expo.qrscanner.IntentIntegrator;

public class GenerateQRCode {

    Context context;
    IntentIntegrator integrator;

    public GenerateQRCode(Context context) {
        this.context = context;
    }

}
