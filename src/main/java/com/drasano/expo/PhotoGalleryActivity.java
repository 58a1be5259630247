/*
 * Shows one image whose URL arrives under "img01": a product image from CatalogActivity or an
 * exhibitor's hall map from ExhibitionProfileActivity.
 */
package com.drasano.expo;

import android.os.Bundle;

import com.drasano.expo.lite.R;

public class PhotoGalleryActivity extends MasterActivity{
	
	@Override
	public void onCreate(final Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		aq.id(R.id.image).image(getIntent().getExtras().getString("img01"));
	}
		
	@Override
	protected int getLayoutResourceId(){
		return R.layout.activity_photogallery;
	}
}
