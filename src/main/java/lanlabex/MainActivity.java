/*
 * Main activity built on the MAUI activity base, which creates its .NET peer on construction and
 * routes every key event dispatched to it through a native counterpart whose boolean result is
 * returned as is.
 */
package lanlabex;

public class MainActivity
	extends crc6488302ad6e9e4df1a.MauiAppCompatActivity
	implements
		mono.android.IGCUserPeer
{

	public MainActivity ()
	{
		super ();
		if (getClass () == MainActivity.class)
			mono.android.TypeManager.Activate ("FJudge.MainActivity, FJudge", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The layout id goes both to the base constructor and, as a System.Int32, to the peer's
	 * matching constructor.
	 */
	public MainActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == MainActivity.class)
			mono.android.TypeManager.Activate ("FJudge.MainActivity, FJudge", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
	}


	@Override
	public boolean dispatchKeyEvent (android.view.KeyEvent event)
	{
		// Returning true tells Android the key event was consumed.
		return n_dispatchKeyEvent (event);
	}

	private native boolean n_dispatchKeyEvent (android.view.KeyEvent event);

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
