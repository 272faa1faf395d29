/*
 * Stand-in for the obfuscated AdMob interstitial ad. No ad is ever served: a load reports
 * "no fill" to the listener, and show does nothing.
 */
package unnamed;

import android.content.Context;

public class kq
{
	/** The error code of a request that returned no ad. */
	public static final int	ERROR_CODE_NO_FILL	= 3;

	private kl				listener;
	private boolean			loadRequested;

	public kq(Context context)
	{
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId)
	{
	}

	/** Loads an ad for the request. */
	public void a(km request)
	{
		loadRequested = true;
		if (listener != null)
			listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
	}

	/** Sets the listener; a load already asked for is reported to it. */
	public void a(kl listener)
	{
		this.listener = listener;
		if (loadRequested)
			listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
	}

	/** Shows the ad, of which there never is one. */
	public void a()
	{
	}
}
