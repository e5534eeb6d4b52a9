/*
 * Relays GATT client events from Android (connection state changes, service discovery, and
 * characteristic reads and writes) to native counterparts, so the .NET peer bound in the
 * constructor reacts to them. Each override passes its arguments through unchanged and returns
 * nothing, so any follow-up request has to be made by the peer. Objects handed to
 * monodroidAddReference stay reachable from this Java object until monodroidClearReferences
 * empties the list.
 */
package lanlabex;

public class AndroidSensorConfigSession_GattCallback
	extends android.bluetooth.BluetoothGattCallback
	implements
		mono.android.IGCUserPeer
{

	public AndroidSensorConfigSession_GattCallback ()
	{
		super ();
		// The check is false for subclass instances, so they skip activation here.
		if (getClass () == AndroidSensorConfigSession_GattCallback.class)
			mono.android.TypeManager.Activate ("FJudge.AndroidSensorConfigSession+GattCallback, FJudge", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onConnectionStateChange (android.bluetooth.BluetoothGatt gatt, int status, int newState)
	{
		n_onConnectionStateChange (gatt, status, newState);
	}

	private native void n_onConnectionStateChange (android.bluetooth.BluetoothGatt gatt, int status, int newState);


	@Override
	public void onServicesDiscovered (android.bluetooth.BluetoothGatt gatt, int status)
	{
		n_onServicesDiscovered (gatt, status);
	}

	private native void n_onServicesDiscovered (android.bluetooth.BluetoothGatt gatt, int status);


	/**
	 * On newer Android API levels the read value arrives through this overload as a separate
	 * array, and each overload reaches its own native method.
	 */
	@Override
	public void onCharacteristicRead (android.bluetooth.BluetoothGatt gatt, android.bluetooth.BluetoothGattCharacteristic characteristic, byte[] value, int status)
	{
		n_onCharacteristicRead (gatt, characteristic, value, status);
	}

	private native void n_onCharacteristicRead (android.bluetooth.BluetoothGatt gatt, android.bluetooth.BluetoothGattCharacteristic characteristic, byte[] value, int status);


	/**
	 * In this older overload the value has to be taken from the characteristic object itself.
	 */
	@Override
	public void onCharacteristicRead (android.bluetooth.BluetoothGatt gatt, android.bluetooth.BluetoothGattCharacteristic characteristic, int status)
	{
		n_onCharacteristicRead (gatt, characteristic, status);
	}

	private native void n_onCharacteristicRead (android.bluetooth.BluetoothGatt gatt, android.bluetooth.BluetoothGattCharacteristic characteristic, int status);


	@Override
	public void onCharacteristicWrite (android.bluetooth.BluetoothGatt gatt, android.bluetooth.BluetoothGattCharacteristic characteristic, int status)
	{
		n_onCharacteristicWrite (gatt, characteristic, status);
	}

	private native void n_onCharacteristicWrite (android.bluetooth.BluetoothGatt gatt, android.bluetooth.BluetoothGattCharacteristic characteristic, int status);

	/**
	 * Holds strong Java references on behalf of the peer and stays null until the first add.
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
