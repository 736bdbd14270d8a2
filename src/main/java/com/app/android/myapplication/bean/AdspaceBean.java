package com.app.android.myapplication.bean;

/**
 * One ad position from api/ad/pos. The banner code only waits for this list before asking for the
 * ads, so no field of it is read.
 */
public class AdspaceBean {
}
