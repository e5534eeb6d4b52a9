/*
 * Stand-in for the MAUI activity base of the .NET for Android runtime: a plain Android activity
 * with the two constructors that the app's activity calls. The content layout id is not used.
 */
package crc6488302ad6e9e4df1a;

public class MauiAppCompatActivity
	extends android.app.Activity
{

	public MauiAppCompatActivity ()
	{
		super ();
	}


	public MauiAppCompatActivity (int contentLayoutId)
	{
		super ();
	}
}
