package com.app.android.myapplication.mall.data;

import java.io.Serializable;
import java.util.List;

/**
 * A mall order. status: 0 unpaid, 1 to ship, 2 shipped, 3 done, 4 closed (with reason). type: 0
 * mall, 1 seckill, 2/3 store, 4 fil, 6 score. is_refund 1 offers a refund, 2 a return; re_type is
 * the after-sale request made (1 refund, 2 return) and return_status its progress, described by
 * refund_info. Prices are strings. Serializable so it can be passed in an Intent.
 */
public class OrderBean implements Serializable {

    /**
     * An int here, while OrderDetailsActivity carries the order id as a String extra.
     */
    private int id;
    private String order_no;
    /**
     * Prices are strings and OrderDetailsActivity shows them verbatim after "¥". No rounding or
     * arithmetic is done on them here.
     */
    private String total_price;
    private String pay_price;
    private int status;
    private String status_str;
    private int type;
    /**
     * Shown by OrderDetailsActivity only when status is 4 and the reason is not empty.
     */
    private String reason;
    private int Rtype;
    private int re_type;
    private int is_refund;
    private int return_status;
    /**
     * When this is empty, the detail screen keeps the express passed in its Intent. express_name
     * is taken only together with a non-empty express_no.
     */
    private String express_no;
    private String express_name;
    /**
     * May be null. The detail screen then leaves the goods views untouched.
     */
    private SpuOrderBean spu_order;
    private RefundInfoBean refund_info;
    /**
     * The delivery address the order was placed with (shown by OrderDetailsActivity).
     */
    private AddressBean address;

    public int getId() {
        return id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getPay_price() {
        return pay_price;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_str() {
        return status_str;
    }

    public int getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }

    public int getRtype() {
        return Rtype;
    }

    public int getRe_type() {
        return re_type;
    }

    public int getIs_refund() {
        return is_refund;
    }

    public int getReturn_status() {
        return return_status;
    }

    public String getExpress_no() {
        return express_no;
    }

    public String getExpress_name() {
        return express_name;
    }

    public SpuOrderBean getSpu_order() {
        return spu_order;
    }

    public AddressBean getAddress() {
        return address;
    }

    public RefundInfoBean getRefund_info() {
        return refund_info;
    }

    /**
     * The goods line of the order: picture, name, quantity and the chosen attribute values.
     */
    public static class SpuOrderBean implements Serializable {
        private String spu_pic;
        private String spu_name;
        private int num;
        /**
         * May be null. The detail screen joins the entries as name:value pairs with two spaces,
         * e.g. "颜色:红  尺码:M".
         */
        private List<AttrsBean> attrs;

        public String getSpu_pic() {
            return spu_pic;
        }

        public String getSpu_name() {
            return spu_name;
        }

        public int getNum() {
            return num;
        }

        public List<AttrsBean> getAttrs() {
            return attrs;
        }

        /**
         * One chosen attribute, shown as name:value.
         */
        public static class AttrsBean implements Serializable {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }

    /**
     * The after-sale request: reason and remark as entered, the refunded amount and time or the
     * reject reason, the voucher pictures and the return shipment's courier and number.
     */
    public static class RefundInfoBean implements Serializable {
        private String reason;
        private String remark;
        private String refund_at;
        private String reject_reason;
        private String refund_amount;
        /**
         * Null unless the response sets it; an empty list is also possible.
         */
        private List<String> vouchers;
        private String express_name;
        private String express_no;

        public String getReason() {
            return reason;
        }

        public String getRemark() {
            return remark;
        }

        public String getRefund_at() {
            return refund_at;
        }

        public String getReject_reason() {
            return reject_reason;
        }

        public String getRefund_amount() {
            return refund_amount;
        }

        public List<String> getVouchers() {
            return vouchers;
        }

        public String getExpress_name() {
            return express_name;
        }

        public String getExpress_no() {
            return express_no;
        }
    }
}
