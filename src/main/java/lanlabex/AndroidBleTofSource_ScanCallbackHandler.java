/*
 * Receives Bluetooth LE scan callbacks from Android and passes each one unchanged to a native
 * counterpart, so the .NET peer bound at construction handles single results, batched results and
 * scan failures. The reference list keeps objects reachable from this Java object until the peer
 * clears it.
 */
package lanlabex;

public class AndroidBleTofSource_ScanCallbackHandler
	extends android.bluetooth.le.ScanCallback
	implements
		mono.android.IGCUserPeer
{

	public AndroidBleTofSource_ScanCallbackHandler ()
	{
		super ();
		// Only an exact instance activates the peer here, and a subclass instance skips this call.
		if (getClass () == AndroidBleTofSource_ScanCallbackHandler.class)
			mono.android.TypeManager.Activate ("FJudge.AndroidBleTofSource+ScanCallbackHandler, FJudge", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onScanResult (int callbackType, android.bluetooth.le.ScanResult result)
	{
		n_onScanResult (callbackType, result);
	}

	private native void n_onScanResult (int callbackType, android.bluetooth.le.ScanResult result);


	@Override
	public void onBatchScanResults (java.util.List results)
	{
		n_onBatchScanResults (results);
	}

	private native void n_onBatchScanResults (java.util.List results);


	@Override
	public void onScanFailed (int errorCode)
	{
		n_onScanFailed (errorCode);
	}

	private native void n_onScanFailed (int errorCode);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on first use, and clearing it later keeps the emptied list for
		// reuse.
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
