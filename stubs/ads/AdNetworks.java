// Stand-in for the ad networks behind the game's interstitial and start ads: it takes each
// request, logs it and shows nothing.
package ads;

import android.app.Activity;
import android.util.Log;

public class AdNetworks {

	public static final String TAG = "AdNetworks";

	public static void request(final Activity pActivity, final String pAdType) {
		Log.i(TAG, pAdType + " ad requested by " + pActivity.getLocalClassName() + "; nothing is shown");
	}
}
