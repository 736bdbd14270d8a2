package com.app.android.myapplication.luckyBuy.data;

import java.util.List;

/**
 * One page of performance rewards (list) plus the totals per level (total_list).
 */
public class HBPerformanceRewardsBean {

    private List<ListBean> list;
    /**
     * The totals come from the same reply as the page, so they are replaced together with it.
     */
    private TotalListBean total_list;

    public List<ListBean> getList() {
        return list;
    }

    public TotalListBean getTotal_list() {
        return total_list;
    }

    /**
     * One reward; status 0 is pending, any other value settled. amount is a numeric string.
     */
    public static class ListBean {
        /**
         * The class has no setters, so every field holds only what the reply gave.
         */
        private String title;
        private String created_at;
        /**
         * amount is kept as text and must be parsed before any arithmetic.
         */
        private String amount;
        private int status;
        private String status_name;

        public String getTitle() {
            return title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getAmount() {
            return amount;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_name() {
            return status_name;
        }
    }

    /**
     * Totals as numeric strings; the screen parses each with Double.parseDouble, so none may be
     * missing.
     */
    public static class TotalListBean {
        /**
         * Each total is parsed with Double.parseDouble, so a missing or empty value fails when the
         * screen shows it.
         */
        private String province_num;
        private String city_num;
        private String district_num;
        private String job_workroom_num;
        private String job_business_center_num;

        public String getProvince_num() {
            return province_num;
        }

        public String getCity_num() {
            return city_num;
        }

        public String getDistrict_num() {
            return district_num;
        }

        public String getJob_workroom_num() {
            return job_workroom_num;
        }

        public String getJob_business_center_num() {
            return job_business_center_num;
        }
    }
}
