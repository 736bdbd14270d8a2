package com.app.android.myapplication.fightGroup.data;

import com.app.android.myapplication.mall.data.LogisticBean;

import java.util.List;

/**
 * Delivery details of a group-buy or lucky-box order: the courier, the tracking number and the
 * tracking steps, all under address.
 */
public class FGOrderDetailBean {

    /**
     * Every delivery detail sits under address. If the reply lacks it, getAddress returns null.
     */
    private AddressBean address;

    public AddressBean getAddress() {
        return address;
    }

    /**
     * express_name and express_no are expected non-null (callers call isEmpty on them).
     */
    public static class AddressBean {
        private String express_name;
        private String express_no;
        private List<LogisticBean> logistics;

        public String getExpress_name() {
            return express_name;
        }

        public String getExpress_no() {
            return express_no;
        }

        public List<LogisticBean> getLogistics() {
            return logistics;
        }
    }
}
