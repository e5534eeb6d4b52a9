/*
 * Listens for Bluetooth LE scan results and scan failures and hands each one to a native
 * counterpart, so the .NET peer bound at construction decides what to do with them. Batched
 * results have no override here, so they get the ScanCallback default.
 */
package lanlabex;

public class AndroidSensorConfig_FindCallback
	extends android.bluetooth.le.ScanCallback
	implements
		mono.android.IGCUserPeer
{

	public AndroidSensorConfig_FindCallback ()
	{
		super ();
		// Activation runs only for exact instances, and subclasses skip it.
		if (getClass () == AndroidSensorConfig_FindCallback.class)
			mono.android.TypeManager.Activate ("FJudge.AndroidSensorConfig+FindCallback, FJudge", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onScanResult (int callbackType, android.bluetooth.le.ScanResult result)
	{
		n_onScanResult (callbackType, result);
	}

	private native void n_onScanResult (int callbackType, android.bluetooth.le.ScanResult result);


	@Override
	public void onScanFailed (int errorCode)
	{
		n_onScanFailed (errorCode);
	}

	private native void n_onScanFailed (int errorCode);

	/**
	 * Created lazily, and clearing empties it but keeps the list.
	 */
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
