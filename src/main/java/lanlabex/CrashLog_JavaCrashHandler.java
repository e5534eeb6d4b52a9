/*
 * Serves as a Java thread's uncaught-exception handler and forwards each uncaught throwable,
 * together with the thread it came from, to a native counterpart handled by the .NET peer.
 */
package lanlabex;

public class CrashLog_JavaCrashHandler
	implements
		mono.android.IGCUserPeer,
		java.lang.Thread.UncaughtExceptionHandler
{

	public CrashLog_JavaCrashHandler ()
	{
		super ();
		if (getClass () == CrashLog_JavaCrashHandler.class)
			mono.android.TypeManager.Activate ("FJudge.CrashLog+JavaCrashHandler, FJudge", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The given handler becomes the single activation argument, and its .NET type is named in the
	 * signature string so the matching peer constructor receives it.
	 */
	public CrashLog_JavaCrashHandler (java.lang.Thread.UncaughtExceptionHandler handler)
	{
		super ();
		if (getClass () == CrashLog_JavaCrashHandler.class)
			mono.android.TypeManager.Activate ("FJudge.CrashLog+JavaCrashHandler, FJudge", "Java.Lang.Thread+IUncaughtExceptionHandler, Mono.Android", this, new java.lang.Object[] { handler });
	}


	/**
	 * Invoked on the thread whose exception went uncaught, before that thread ends.
	 */
	@Override
	public void uncaughtException (java.lang.Thread thread, java.lang.Throwable throwable)
	{
		n_uncaughtException (thread, throwable);
	}

	private native void n_uncaughtException (java.lang.Thread thread, java.lang.Throwable throwable);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
