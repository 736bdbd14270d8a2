/** Stand-in for the cashier payment SDK com.pay.hmpaytypelibrary (not served by any registry): the paid order. */
package com.pay.hmpaytypelibrary.base;

import java.io.Serializable;

/**
 * The order a payment was made for, as the JSON the cashier was given.
 */
public class OrderInfo implements Serializable {

    private final String order;

    OrderInfo(String order) {
        this.order = order;
    }

    @Override
    public String toString() {
        return "OrderInfo" + order;
    }
}
