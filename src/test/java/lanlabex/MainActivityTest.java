/*
 * Starts the app as Android does, from the package's launch intent, and checks what the main
 * activity hands to its .NET peer and what it returns from it.
 */
package lanlabex;

@org.junit.runner.RunWith (org.robolectric.RobolectricTestRunner.class)
public class MainActivityTest
{

	@org.junit.Test
	public void startsFromTheLaunchIntent () throws java.lang.Exception
	{
		// The launch intent comes from the package manager, so the test starts whichever activity
		// the manifest marks as the launcher instead of naming a class itself.
		android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication ();
		android.content.Intent intent = context.getPackageManager ().getLaunchIntentForPackage (context.getPackageName ());
		// asSubclass throws ClassCastException if the launcher class is not an Activity, so a
		// wrong manifest entry fails here.
		java.lang.Class<? extends android.app.Activity> type = java.lang.Class.forName (intent.getComponent ().getClassName ()).asSubclass (android.app.Activity.class);
		// setup() runs create, start and resume, so the activity's constructor has bound its peer
		// before peerOf looks it up.
		android.app.Activity activity = org.robolectric.Robolectric.buildActivity (type, intent).setup ().get ();
		mono.android.TypeManager.Peer peer = mono.android.TypeManager.peerOf (activity);
		java.lang.System.out.println ("started " + type.getName () + (activity.isResumed () ? ", resumed" : "") + "; peer activated as \"" + peer.typeName + "\"");
		org.junit.Assert.assertTrue (activity.isResumed ());
		org.junit.Assert.assertEquals ("FJudge.MainActivity, FJudge", peer.typeName);
		android.view.KeyEvent event = new android.view.KeyEvent (0, 66);
		// The reply is set to true and then to false, and each must come back unchanged, so the
		// result has to come from the peer.
		for (boolean consumed : new boolean[] { true, false }) {
			peer.reply = consumed;
			org.junit.Assert.assertEquals (consumed, activity.dispatchKeyEvent (event));
		}
		// The key event reaches the peer as the same object; both dispatches are recorded, and
		// only the first is checked.
		org.junit.Assert.assertEquals (java.util.Arrays.asList ("n_dispatchKeyEvent", event), peer.calls.get (0));
	}

	@org.junit.Test
	public void handsTheContentLayoutIdToThePeer ()
	{
		// The int constructor must activate with a signature that names the .NET int type and
		// carry the layout id 7 as its only argument.
		mono.android.TypeManager.Peer peer = mono.android.TypeManager.peerOf (new MainActivity (7));
		org.junit.Assert.assertEquals ("System.Int32, System.Private.CoreLib", peer.signature);
		org.junit.Assert.assertEquals (java.util.Arrays.asList (7), peer.args);
	}
}
