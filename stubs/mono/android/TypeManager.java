/*
 * Stand-in for the .NET for Android runtime's type manager. Activate binds a Java instance to a
 * peer that stands for its .NET object, recording the type name, signature and arguments it was
 * activated with. It loads the runtime's native side (stubs/monodroid.c), which hands each n_*
 * call to invoke: the instance's peer records the method and its arguments and answers with the
 * reply it was given.
 */
package mono.android;

public class TypeManager
{
	static {
		java.lang.System.loadLibrary ("monodroid");
	}

	public static class Peer
	{
		public final java.lang.String typeName;
		public final java.lang.String signature;
		public final java.util.List<java.lang.Object> args;
		/** Each call received: the native method's name, then its arguments. */
		public final java.util.List<java.util.List<java.lang.Object>> calls = new java.util.ArrayList<> ();
		/** What every following call returns. */
		public java.lang.Object reply;

		Peer (java.lang.String typeName, java.lang.String signature, java.lang.Object[] args)
		{
			this.typeName = typeName;
			this.signature = signature;
			this.args = java.util.Arrays.asList (args);
		}
	}

	private static final java.util.Map<java.lang.Object, Peer> peers = new java.util.WeakHashMap<> ();

	public static synchronized void Activate (java.lang.String typeName, java.lang.String signature, java.lang.Object instance, java.lang.Object[] args)
	{
		peers.put (instance, new Peer (typeName, signature, args));
	}

	/** The peer that Activate bound to the instance, or null when none was. */
	public static synchronized Peer peerOf (java.lang.Object instance)
	{
		return peers.get (instance);
	}

	/** Called by the native side for each n_* method of an activated instance. */
	static synchronized java.lang.Object invoke (java.lang.Object instance, java.lang.String method, java.lang.Object[] args)
	{
		Peer peer = peers.get (instance);
		java.util.List<java.lang.Object> call = new java.util.ArrayList<> ();
		call.add (method);
		call.addAll (java.util.Arrays.asList (args));
		peer.calls.add (call);
		return peer.reply;
	}
}
