/*
 * Stand-in for the ad SDK's banner view (ad services are not rebuilt): an empty view of the banner's
 * size. Asked to load, it reaches no network and stays loading until it is destroyed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	private String mAdUnitId;
	private AdSize mAdSize;
	private boolean mLoading;

	public AdView(final Context pContext) {
		super(pContext);
	}

	public String getAdUnitId() {
		return this.mAdUnitId;
	}

	public void setAdUnitId(final String pAdUnitId) {
		this.mAdUnitId = pAdUnitId;
	}

	public AdSize getAdSize() {
		return this.mAdSize;
	}

	public void setAdSize(final AdSize pAdSize) {
		this.mAdSize = pAdSize;
	}

	/**
	 * Unlike the ad SDK, this sends no request, and loading stays true until destroy() is called.
	 */
	public void loadAd(final AdRequest pAdRequest) {
		this.mLoading = true;
	}

	public void destroy() {
		this.mLoading = false;
	}

	public boolean isLoading() {
		return this.mLoading;
	}

	@Override
	protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		final float density = this.getResources().getDisplayMetrics().density;
		this.setMeasuredDimension(Math.round(this.mAdSize.getWidth() * density), Math.round(this.mAdSize.getHeight() * density));
	}
}
