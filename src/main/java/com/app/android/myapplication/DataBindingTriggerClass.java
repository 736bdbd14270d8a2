package com.app.android.myapplication;

/**
 * Triggers Data Binding annotation processor to generate the needed DataBinderMapper
 * implementations.
 */
public class DataBindingTriggerClass {}
