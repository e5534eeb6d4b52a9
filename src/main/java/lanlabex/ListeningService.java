/*
 * Android service whose lifecycle callbacks (binding, start requests and task removal) are each
 * forwarded to a native counterpart, so the .NET peer supplies the behaviour and the return
 * values.
 */
package lanlabex;

public class ListeningService
	extends android.app.Service
	implements
		mono.android.IGCUserPeer
{

	public ListeningService ()
	{
		super ();
		if (getClass () == ListeningService.class)
			mono.android.TypeManager.Activate ("FJudge.ListeningService, FJudge", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The IBinder returned by the native side is given to binding clients, and Android treats null
	 * as refusing the bind.
	 */
	@Override
	public android.os.IBinder onBind (android.content.Intent intent)
	{
		return n_onBind (intent);
	}

	private native android.os.IBinder n_onBind (android.content.Intent intent);


	/**
	 * Android uses the returned int as the start mode to decide whether to restart the service
	 * after it is killed, and startId identifies this particular request.
	 */
	@Override
	public int onStartCommand (android.content.Intent intent, int flags, int startId)
	{
		return n_onStartCommand (intent, flags, startId);
	}

	private native int n_onStartCommand (android.content.Intent intent, int flags, int startId);


	/**
	 * Android calls this when the user removes the app's task while the service is running.
	 */
	@Override
	public void onTaskRemoved (android.content.Intent rootIntent)
	{
		n_onTaskRemoved (rootIntent);
	}

	private native void n_onTaskRemoved (android.content.Intent rootIntent);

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
