package com.app.android.myapplication.bean;

/**
 * Reply of the real-name check (api/user/real-auth/senior). Only success matters to the caller, so
 * no field of it is read.
 */
public class ZimData {
}
