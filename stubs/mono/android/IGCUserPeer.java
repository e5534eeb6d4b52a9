/*
 * Stand-in for the .NET for Android runtime's IGCUserPeer: the interface through which the
 * runtime asks a Java object to keep, and later let go of, the objects its .NET peer refers to.
 */
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);
	void monodroidClearReferences ();
}
