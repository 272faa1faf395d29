/*
 * Stand-in for the obfuscated AdMob ad request class. It carries nothing: no ad is ever served.
 */
package unnamed;

public class km
{
}
