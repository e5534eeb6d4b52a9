/*
 * Runs the service, the Bluetooth LE scan callbacks, the GATT callback and the crash handler as
 * the app joins them, and checks that each call reaches the .NET peer with its arguments and
 * returns the peer's reply; then the rules that all six wrappers share.
 */
package lanlabex;

@org.junit.runner.RunWith (org.robolectric.RobolectricTestRunner.class)
public class WrappersTest
{
	// One ScanResult, with a null device and record and an RSSI of -60, is reused so that recorded
	// arguments can be compared with it.
	android.bluetooth.le.ScanResult result = new android.bluetooth.le.ScanResult (null, null, -60, 0);

	// Builds a call in the shape the peer records it: method name first, then arguments, compared
	// element by element through List.equals.
	static java.util.List<java.lang.Object> call (java.lang.Object... methodAndArgs)
	{
		return java.util.Arrays.asList (methodAndArgs);
	}

	// Throws NullPointerException if the instance never activated a peer.
	static java.util.List<java.util.List<java.lang.Object>> calls (java.lang.Object instance)
	{
		return mono.android.TypeManager.peerOf (instance).calls;
	}

	@org.junit.Test
	public void scanHandlerRelaysResultsBatchesAndFailures ()
	{
		AndroidBleTofSource_ScanCallbackHandler handler = new AndroidBleTofSource_ScanCallbackHandler ();
		handler.onScanResult (1, result);
		handler.onBatchScanResults (call (result));
		handler.onScanFailed (2);
		// All three scan callbacks must be relayed, in order, with the batch list as a single
		// argument.
		org.junit.Assert.assertEquals (call (call ("n_onScanResult", 1, result), call ("n_onBatchScanResults", call (result)), call ("n_onScanFailed", 2)), calls (handler));
	}

	@org.junit.Test
	public void findCallbackRelaysResultsAndFailuresButNoBatch ()
	{
		AndroidSensorConfig_FindCallback find = new AndroidSensorConfig_FindCallback ();
		find.onScanResult (2, result);
		find.onBatchScanResults (java.util.Arrays.asList (result));
		find.onScanFailed (3);
		// Only two calls are expected: the batch call must leave no record.
		org.junit.Assert.assertEquals (call (call ("n_onScanResult", 2, result), call ("n_onScanFailed", 3)), calls (find));
	}

	@org.junit.Test
	public void gattCallbackRelaysEachEventAndEachReadOverloadToItsOwnMethod ()
	{
		AndroidSensorConfigSession_GattCallback callback = new AndroidSensorConfigSession_GattCallback ();
		android.bluetooth.BluetoothDevice device = android.bluetooth.BluetoothAdapter.getDefaultAdapter ().getRemoteDevice ("00:11:22:33:44:55");
		// The Robolectric adapter supplies a device and a gatt to pass along; the callback methods
		// are then called directly.
		android.bluetooth.BluetoothGatt gatt = device.connectGatt (org.robolectric.RuntimeEnvironment.getApplication (), false, callback);
		android.bluetooth.BluetoothGattCharacteristic characteristic = new android.bluetooth.BluetoothGattCharacteristic (java.util.UUID.randomUUID (), 2, 1);
		byte[] value = { 1, 2, 3 };
		callback.onConnectionStateChange (gatt, 0, 2);
		callback.onServicesDiscovered (gatt, 129);
		// Both onCharacteristicRead overloads record the same name and are told apart only by
		// their argument count. The value array matches by reference, since arrays use identity in
		// equals.
		callback.onCharacteristicRead (gatt, characteristic, value, 0);
		callback.onCharacteristicRead (gatt, characteristic, 2);
		callback.onCharacteristicWrite (gatt, characteristic, 3);
		org.junit.Assert.assertEquals (call (call ("n_onConnectionStateChange", gatt, 0, 2), call ("n_onServicesDiscovered", gatt, 129),
			call ("n_onCharacteristicRead", gatt, characteristic, value, 0), call ("n_onCharacteristicRead", gatt, characteristic, 2),
			call ("n_onCharacteristicWrite", gatt, characteristic, 3)), calls (callback));
	}

	@org.junit.Test
	public void crashHandlerGetsItsHandlerAndRelaysTheUncaughtException () throws java.lang.Exception
	{
		// A do-nothing previous handler, expected as the only activation argument.
		java.lang.Thread.UncaughtExceptionHandler previous = (thread, throwable) -> { };
		CrashLog_JavaCrashHandler handler = new CrashLog_JavaCrashHandler (previous);
		mono.android.TypeManager.Peer peer = mono.android.TypeManager.peerOf (handler);
		org.junit.Assert.assertEquals ("Java.Lang.Thread+IUncaughtExceptionHandler, Mono.Android", peer.signature);
		org.junit.Assert.assertEquals (call (previous), peer.args);
		java.lang.RuntimeException crash = new java.lang.RuntimeException ();
		// The JVM hands the thrown exception to the handler on this thread; join() makes the
		// recorded call visible before the assertion.
		java.lang.Thread thread = new java.lang.Thread (() -> { throw crash; });
		thread.setUncaughtExceptionHandler (handler);
		thread.start ();
		thread.join ();
		org.junit.Assert.assertEquals (call (call ("n_uncaughtException", thread, crash)), peer.calls);
	}

	@org.junit.Test
	public void serviceRelaysEachCallbackAndReturnsThePeersReply () throws java.lang.Exception
	{
		android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication ();
		android.content.Intent intent = new android.content.Intent ().setClassName (context, "lanlabex.ListeningService");
		// Resolving through the package manager makes the test fail unless the manifest declares
		// the service under this name.
		java.lang.String name = context.getPackageManager ().resolveService (intent, 0).serviceInfo.name;
		// create() runs onCreate only; later callbacks are invoked by hand.
		android.app.Service service = org.robolectric.Robolectric.buildService (java.lang.Class.forName (name).asSubclass (android.app.Service.class), intent).create ().get ();
		mono.android.TypeManager.Peer peer = mono.android.TypeManager.peerOf (service);
		android.os.Binder binder = new android.os.Binder ();
		// The reply is set before each call: the same binder, then null, must be returned as
		// given.
		peer.reply = binder;
		org.junit.Assert.assertSame (binder, service.onBind (intent));
		peer.reply = null;
		org.junit.Assert.assertNull (service.onBind (intent));
		peer.reply = android.app.Service.START_REDELIVER_INTENT;
		// The boxed Integer reply comes back as the int result; flags 2 and start id 5 must be
		// recorded unchanged.
		org.junit.Assert.assertEquals (android.app.Service.START_REDELIVER_INTENT, service.onStartCommand (intent, 2, 5));
		android.content.Intent root = new android.content.Intent ();
		service.onTaskRemoved (root);
		// All four calls are recorded in order, including both onBind calls.
		org.junit.Assert.assertEquals (call (call ("n_onBind", intent), call ("n_onBind", intent),
			call ("n_onStartCommand", intent, 2, 5), call ("n_onTaskRemoved", root)), peer.calls);
	}

	@org.junit.Test
	public void eachClassActivatesItsOwnPeerAndSubclassesSkipIt ()
	{
		java.lang.Object[] instances = {
			new MainActivity (), new ListeningService (), new AndroidBleTofSource_ScanCallbackHandler (),
			new AndroidSensorConfig_FindCallback (), new AndroidSensorConfigSession_GattCallback (), new CrashLog_JavaCrashHandler () };
		for (java.lang.Object instance : instances) {
			// The expected type name turns each underscore into '+', the .NET separator for nested
			// types, so AndroidBleTofSource_ScanCallbackHandler becomes
			// FJudge.AndroidBleTofSource+ScanCallbackHandler, FJudge.
			org.junit.Assert.assertEquals ("FJudge." + instance.getClass ().getSimpleName ().replace ('_', '+') + ", FJudge", mono.android.TypeManager.peerOf (instance).typeName);
			// References: clearing before any is added is harmless.
			((mono.android.IGCUserPeer) instance).monodroidClearReferences ();
		}
		// Each constructor of each wrapper is covered, including the one given a null handler.
		java.lang.Object[] subclasses = {
			new MainActivity () { }, new MainActivity (7) { }, new ListeningService () { },
			new AndroidBleTofSource_ScanCallbackHandler () { }, new AndroidSensorConfig_FindCallback () { },
			new AndroidSensorConfigSession_GattCallback () { }, new CrashLog_JavaCrashHandler () { }, new CrashLog_JavaCrashHandler (null) { } };
		// No anonymous subclass may get a peer; a failure names the wrapper class through the
		// assertion message.
		for (java.lang.Object subclass : subclasses)
			org.junit.Assert.assertNull (subclass.getClass ().getSuperclass ().getName (), mono.android.TypeManager.peerOf (subclass));
	}
}
