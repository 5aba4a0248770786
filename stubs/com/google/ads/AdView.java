/*
 * Stand-in for the ad service's banner view, which is not rebuilt here: a plain empty View that
 * the layout inflates, with only the members the app calls. It fetches and shows no ads.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
