/*
 * Carries two string values, min_num and info, as public fields.
 */
package com.app.android.myapplication.bean;

public class TransferredConfigBean {

   public String min_num;
   public String info;

}
