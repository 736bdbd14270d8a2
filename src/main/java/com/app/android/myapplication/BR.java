/*
 * Holds integer ids for data binding properties; only the catch-all id is defined.
 */
package com.app.android.myapplication;

public class BR {
	public static final int _all = 0;
}
