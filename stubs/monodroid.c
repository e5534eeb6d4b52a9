/*
 * Stand-in for the native side of the .NET for Android runtime: one JNI function for each
 * private native n_* method of the wrappers in src/main/java/lanlabex/. Each hands the call and
 * its arguments (ints boxed) to mono.android.TypeManager.invoke, where the instance's peer takes
 * it, and the boolean, IBinder and int methods return the peer's reply.
 */
#include <jni.h>
#include <stdarg.h>

static jobject relay (JNIEnv *env, jobject self, const char *method, int count, ...)
{
	jobjectArray args = (*env)->NewObjectArray (env, count, (*env)->FindClass (env, "java/lang/Object"), NULL);
	va_list ap;
	va_start (ap, count);
	for (int i = 0; i < count; i++)
		(*env)->SetObjectArrayElement (env, args, i, va_arg (ap, jobject));
	va_end (ap);
	jclass manager = (*env)->FindClass (env, "mono/android/TypeManager");
	jmethodID invoke = (*env)->GetStaticMethodID (env, manager, "invoke", "(Ljava/lang/Object;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;");
	return (*env)->CallStaticObjectMethod (env, manager, invoke, self, (*env)->NewStringUTF (env, method), args);
}

static jobject box (JNIEnv *env, jint value)
{
	jclass integer = (*env)->FindClass (env, "java/lang/Integer");
	return (*env)->CallStaticObjectMethod (env, integer, (*env)->GetStaticMethodID (env, integer, "valueOf", "(I)Ljava/lang/Integer;"), value);
}

/* Unboxes the peer's reply; a null one, as after an exception, gives 0 and leaves the exception to be thrown. */
static jint unbox (JNIEnv *env, jobject reply, const char *type, const char *method, const char *signature)
{
	if (reply == NULL)
		return 0;
	jmethodID value = (*env)->GetMethodID (env, (*env)->FindClass (env, type), method, signature);
	return signature[2] == 'Z' ? (*env)->CallBooleanMethod (env, reply, value) : (*env)->CallIntMethod (env, reply, value);
}

/* The head of the JNI function for native method n_NAME of class lanlabex.CLASS (each _ in a name as _1). */
#define NATIVE(type, class, name) JNIEXPORT type JNICALL Java_lanlabex_##class##_n_1##name (JNIEnv *env, jobject self,

NATIVE (jboolean, MainActivity, dispatchKeyEvent) jobject event)
{
	return unbox (env, relay (env, self, "n_dispatchKeyEvent", 1, event), "java/lang/Boolean", "booleanValue", "()Z");
}

NATIVE (jobject, ListeningService, onBind) jobject intent)
{
	return relay (env, self, "n_onBind", 1, intent);
}

NATIVE (jint, ListeningService, onStartCommand) jobject intent, jint flags, jint startId)
{
	return unbox (env, relay (env, self, "n_onStartCommand", 3, intent, box (env, flags), box (env, startId)), "java/lang/Integer", "intValue", "()I");
}

NATIVE (void, ListeningService, onTaskRemoved) jobject rootIntent)
{
	relay (env, self, "n_onTaskRemoved", 1, rootIntent);
}

NATIVE (void, AndroidBleTofSource_1ScanCallbackHandler, onScanResult) jint callbackType, jobject result)
{
	relay (env, self, "n_onScanResult", 2, box (env, callbackType), result);
}

NATIVE (void, AndroidBleTofSource_1ScanCallbackHandler, onBatchScanResults) jobject results)
{
	relay (env, self, "n_onBatchScanResults", 1, results);
}

NATIVE (void, AndroidBleTofSource_1ScanCallbackHandler, onScanFailed) jint errorCode)
{
	relay (env, self, "n_onScanFailed", 1, box (env, errorCode));
}

NATIVE (void, AndroidSensorConfig_1FindCallback, onScanResult) jint callbackType, jobject result)
{
	relay (env, self, "n_onScanResult", 2, box (env, callbackType), result);
}

NATIVE (void, AndroidSensorConfig_1FindCallback, onScanFailed) jint errorCode)
{
	relay (env, self, "n_onScanFailed", 1, box (env, errorCode));
}

NATIVE (void, AndroidSensorConfigSession_1GattCallback, onConnectionStateChange) jobject gatt, jint status, jint newState)
{
	relay (env, self, "n_onConnectionStateChange", 3, gatt, box (env, status), box (env, newState));
}

NATIVE (void, AndroidSensorConfigSession_1GattCallback, onServicesDiscovered) jobject gatt, jint status)
{
	relay (env, self, "n_onServicesDiscovered", 2, gatt, box (env, status));
}

/* The two overloads of n_onCharacteristicRead take JNI's long names, with the mangled argument types. */
NATIVE (void, AndroidSensorConfigSession_1GattCallback, onCharacteristicRead__Landroid_bluetooth_BluetoothGatt_2Landroid_bluetooth_BluetoothGattCharacteristic_2_3BI) jobject gatt, jobject characteristic, jbyteArray value, jint status)
{
	relay (env, self, "n_onCharacteristicRead", 4, gatt, characteristic, value, box (env, status));
}

NATIVE (void, AndroidSensorConfigSession_1GattCallback, onCharacteristicRead__Landroid_bluetooth_BluetoothGatt_2Landroid_bluetooth_BluetoothGattCharacteristic_2I) jobject gatt, jobject characteristic, jint status)
{
	relay (env, self, "n_onCharacteristicRead", 3, gatt, characteristic, box (env, status));
}

NATIVE (void, AndroidSensorConfigSession_1GattCallback, onCharacteristicWrite) jobject gatt, jobject characteristic, jint status)
{
	relay (env, self, "n_onCharacteristicWrite", 3, gatt, characteristic, box (env, status));
}

NATIVE (void, CrashLog_1JavaCrashHandler, uncaughtException) jobject thread, jobject throwable)
{
	relay (env, self, "n_uncaughtException", 2, thread, throwable);
}
