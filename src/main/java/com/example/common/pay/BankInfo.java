/*
 * Serializable holder of four public string fields, read and written directly without accessors.
 */
package com.example.common.pay;

import java.io.Serializable;

public class BankInfo implements Serializable {

    public String bank;
    public String code_desc;
    public String account_name;
    public String account_number;


}
