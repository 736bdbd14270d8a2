package com.app.android.myapplication.live.data;

/**
 * Reply of api/user/refreshImUserSig. The request is declared but never made, so no field of it is
 * read.
 */
public class ImUserSigBean {
}
