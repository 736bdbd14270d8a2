/*
 * Describes one group-buy product: prices, pictures and videos, SKUs and attributes, participants,
 * stock, red-packet and category settings, and blind-box data. It implements Serializable, as do
 * its inner classes CategoryConfig and BlindBox. Most fields are private behind getters and
 * setters. A few, such as video, max_stock, blind_box, tips and wap_link, are public and can be
 * read or written directly. Only getVideo adds logic: it returns an empty list when video is null.
 */
package com.app.android.myapplication.fightGroup.data;

import com.app.android.myapplication.bean.VideoBean;
import com.app.android.myapplication.mall.data.GoodsDetailBean;
import com.app.android.myapplication.mall.data.Sku;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FGGoodsBean implements Serializable {

    private int id;
    private String name;
    private String intro;
    /**
     * Prices here are Strings, unlike red_packet, trans_fee and shareDiscount, which are doubles.
     * Callers must parse them before comparing or adding.
     */
    private String price;
    private String group_price;
    private String tg_group_price;
    private String details;
    private int join_quantity;
    private List<String> pics;
    /**
     * Public and also reachable through getVideo and setVideo. Reading the field directly can give
     * null where getVideo would give an empty list.
     */
    public List<VideoBean> video;
    private String video_url;
    private List<SpellUsersBean> join_users;
    private String join_quantity_title;
    private String note;
    private int sales_volume;
    private String cover;
    private int auto_buy;
    private int buy;
    /**
     * Primitive numeric fields like this one read 0 or 0.0 when never set, so a true zero cannot
     * be told apart from an absent value.
     */
    private double red_packet;
    private String red_packet_explain;
    private List<Sku> skus;
    private double shareDiscount;
    private List<GoodsDetailBean.AttrsBean> attrs;
    private int watch_video;
    private int luck_auto_status;
    //    pag最大购买数(pag商品才会需要限制最大购买数量)
    public int max_stock;
    private String integral;
    //    拼团标准人数
    private int user_num;
    private double trans_fee;
    private int category_id;
    private int stock;
    private CategoryConfig category_config;
    //    盲盒信息
    public BlindBox blind_box;
    //    转发买单内容
    public String share_goods_des;
    //    盲盒描述
    public String tips;
    public String tips2;
    /// 视频审核中  5审核中 6未通过
    public String video_status;
    public String wap_link;

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public List<VideoBean> getVideo() {
        // A new empty list is made on every call while video is null. Items added to that result
        // are not stored; setVideo must be used to keep a list.
        if (video == null)
            return new ArrayList<>();
        return video;
    }

    public void setVideo(List<VideoBean> video) {
        this.video = video;
    }

    public double getRed_packet() {
        return red_packet;
    }

    public void setRed_packet(double red_packet) {
        this.red_packet = red_packet;
    }

    public String getRed_packet_explain() {
        return red_packet_explain;
    }

    public void setRed_packet_explain(String red_packet_explain) {
        this.red_packet_explain = red_packet_explain;
    }

    public int getUser_num() {
        return user_num;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public double getTrans_fee() {
        return trans_fee;
    }

    public void setTrans_fee(double trans_fee) {
        this.trans_fee = trans_fee;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public double getShareDiscount() {
        return shareDiscount;
    }

    public void setShareDiscount(double shareDiscount) {
        this.shareDiscount = shareDiscount;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getWatch_video() {
        return watch_video;
    }

    public void setWatch_video(int watch_video) {
        this.watch_video = watch_video;
    }

    public int getLuck_auto_status() {
        return luck_auto_status;
    }

    public void setLuck_auto_status(int luck_auto_status) {
        this.luck_auto_status = luck_auto_status;
    }

    public String getJoin_quantity_title() {
        return join_quantity_title;
    }

    public void setJoin_quantity_title(String join_quantity_title) {
        this.join_quantity_title = join_quantity_title;
    }

    public CategoryConfig getCategory_config() {
        return category_config;
    }

    public void setCategory_config(CategoryConfig category_config) {
        this.category_config = category_config;
    }

    public List<GoodsDetailBean.AttrsBean> getAttrs() {
        return attrs;
    }

    public void setAttrs(List<GoodsDetailBean.AttrsBean> attrs) {
        this.attrs = attrs;
    }

    public List<Sku> getSkus() {
        return skus;
    }

    public void setSkus(List<Sku> skus) {
        this.skus = skus;
    }

    public String getTg_group_price() {
        return tg_group_price;
    }

    public void setTg_group_price(String tg_group_price) {
        this.tg_group_price = tg_group_price;
    }

    public int getSales_volume() {
        return sales_volume;
    }

    public void setSales_volume(int sales_volume) {
        this.sales_volume = sales_volume;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGroup_price() {
        return group_price;
    }

    public void setGroup_price(String group_price) {
        this.group_price = group_price;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public int getJoin_quantity() {
        return join_quantity;
    }

    public void setJoin_quantity(int join_quantity) {
        this.join_quantity = join_quantity;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public int getAuto_buy() {
        return auto_buy;
    }

    public void setAuto_buy(int auto_buy) {
        this.auto_buy = auto_buy;
    }

    public int getBuy() {
        return buy;
    }

    public void setBuy(int buy) {
        this.buy = buy;
    }

    public List<SpellUsersBean> getJoin_users() {
        return join_users;
    }

    public void setJoin_users(List<SpellUsersBean> join_users) {
        this.join_users = join_users;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    /**
     * A non-static inner class, so each instance holds a hidden reference to an enclosing
     * FGGoodsBean. It can only be created through one, and serializing it also serializes that
     * outer object. Its price is a String, as at the top level.
     */
    public class CategoryConfig implements Serializable {
        private int id;
        private String price;
        private int join_quantity;
        private String join_quantity_title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getJoin_quantity() {
            return join_quantity;
        }

        public void setJoin_quantity(int join_quantity) {
            this.join_quantity = join_quantity;
        }

        public String getJoin_quantity_title() {
            return join_quantity_title;
        }

        public void setJoin_quantity_title(String join_quantity_title) {
            this.join_quantity_title = join_quantity_title;
        }
    }

    /**
     * Also a non-static inner class, with the same tie to its outer FGGoodsBean. It holds only the
     * public category_id and has no accessors.
     */
    public class BlindBox implements Serializable {
        /// 盲盒cid
        public int category_id;
    }
}
