/*
 * Stand-in for the obfuscated AdMob ad request builder: a() builds an empty request.
 */
package unnamed;

public class ko
{
	public km a()
	{
		return new km();
	}
}
