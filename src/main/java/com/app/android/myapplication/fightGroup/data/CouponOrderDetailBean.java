package com.app.android.myapplication.fightGroup.data;

/**
 * A coupon purchase paid by bank transfer: the account to pay into (bank) and the order with its
 * voucher and review state (info).
 */
public class CouponOrderDetailBean {

    private BankBean bank;
    private InfoBean info;

    public BankBean getBank() {
        return bank;
    }

    public InfoBean getInfo() {
        return info;
    }

    /**
     * The receiving account; its fields are read directly.
     */
    public static class BankBean {
        /**
         * Public fields read by name, so renaming one breaks those reads.
         */
        public String account_number;
        public String account_name;
        public String bank;
    }

    /**
     * status: -1 rejected (see fail_reason), 1 approved, 2 under review (status_str is shown).
     */
    public static class InfoBean {
        /**
         * The amount is text, as the server sends it.
         */
        private String pay_amount;
        private String pay_image;
        private int status;
        private String fail_reason;
        /**
         * Server text shown as it is while the order is under review (status 2).
         */
        private String status_str;

        public String getPay_amount() {
            return pay_amount;
        }

        public String getPay_image() {
            return pay_image;
        }

        public int getStatus() {
            return status;
        }

        public String getFail_reason() {
            return fail_reason;
        }

        public String getStatus_str() {
            return status_str;
        }
    }
}
