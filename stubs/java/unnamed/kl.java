/*
 * Stand-in for the obfuscated AdMob ad listener. The stand-in interstitial only ever reports a
 * failed load.
 */
package unnamed;

public abstract class kl
{
	public void onAdLoaded()
	{
	}

	public void onAdFailedToLoad(int errorCode)
	{
	}
}
