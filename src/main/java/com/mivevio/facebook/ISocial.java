package com.mivevio.facebook;

/**
 * Bridge to social sharing and the store page, which the platform code provides.
 */
public interface ISocial {
	/**
	 * When this returns false, sharing and rating calls are skipped.
	 */
	boolean isNetworkConected();
	/**
	 * Posts the status to Facebook and tells the listener how it went.
	 */
	void fbStatusDialog(MyListernerShareFacebook listener, String caption, String description);
	void twStatusDialog(String status);
	void gpRate();
}
