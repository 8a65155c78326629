/* Stand-in for the ad SDK's ad request (ad services are not rebuilt): asks for nothing in particular. */
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
