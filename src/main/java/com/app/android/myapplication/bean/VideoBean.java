/*
 * Describes one video with its counts, author, attached product and Bgm entry, and formats those
 * values for display. getUrl, getCover and getWatermark prepend DefalutSp.QnUrl() to the stored
 * value on every read, while getOriginWatermark returns the stored value. The *_w methods turn a
 * count above 9999 into a short decimal string ending in "w". clone copies the video and gives the
 * copy its own UserBean.
 */
package com.app.android.myapplication.bean;

import com.app.android.myapplication.mall.data.ShopGoodsSpuBean;
import com.base.core.config.DefalutSp;
import com.example.common.utils.ConvertUtils;
import com.example.common.utils.DoubleUtil;

import java.io.Serializable;
import java.math.BigDecimal;

public class VideoBean implements Serializable, Cloneable{

    private int id;
    private int user_id;
    private String intro;
    private String url;
    private String cover;
    private String topics;
    private int reward_num;
    private int praise_num;
    private int comment_num;
    private int download_num;
    private UserBean user;
    private boolean is_like;
    private String watermark;
    private boolean taskStatus;
    private int merchant;
    private ShopGoodsSpuBean product_spu;
    private String wap_link;
    public int duration_num;

    public int getDuration_num() {
        return duration_num;
    }

    public void setDuration_num(int duration_num) {
        this.duration_num = duration_num;
    }

    public String getWap_link() {
        return wap_link;
    }

    public void setWap_link(String wap_link) {
        this.wap_link = wap_link;
    }

    public boolean isTaskStatus() {

        return taskStatus;
    }

    public void setTaskStatus(boolean taskStatus) {
        this.taskStatus = taskStatus;
    }

    /**
     * The prefix is fetched on each call, so a changed DefalutSp.QnUrl() value applies to existing
     * beans. A null field yields the prefix followed by the text "null".
     */
    public String getWatermark() {
        return DefalutSp.QnUrl()+watermark;
    }
    public String getOriginWatermark() {
        return watermark;
    }

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }


    /**
     * Holds public id, singer and name, and implements Serializable, which the enclosing
     * Serializable class needs for the bgm field.
     */
    public static class Bgm implements Serializable {
        public  int id;
        public  String singer;
        public  String name;

    }
    public Bgm bgm;

    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getUrl() {
        return DefalutSp.QnUrl()+url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return DefalutSp.QnUrl()+cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTopics() {
        return topics;
    }

    public void setTopics(String topics) {
        this.topics = topics;
    }

    public int getReward_num() {
        return reward_num;
    }

    public int getMerchant() {
        return merchant;
    }

    public void setMerchant(int merchant) {
        this.merchant = merchant;
    }

    /**
     * Counts up to 9999 come back as plain digits, for example 9999 gives "9999". Above that, the
     * count and 9999.0 go to DoubleUtil.div with a scale argument of 2. The quotient is turned
     * into a string through BigDecimal and passed to ConvertUtils.subToOne, then "w" is appended.
     * getPraise_w, getComment_w and getDownload_w repeat these steps, so a change to the threshold
     * or format must be made in all four.
     */
    public String getReward_w() {
        if ((float)reward_num> 9999){

            double div = DoubleUtil.div((float)reward_num, 9999.0, 2);

            return ConvertUtils.subToOne(new BigDecimal(div+"")+"")+"w";
        }

        return reward_num+"";
    }

    public void setReward_num(int reward_num) {
        this.reward_num = reward_num;
    }

    public int getPraise_num() {
        return praise_num;
    }


    /**
     * Same steps as getReward_w, applied to praise_num.
     */
    public String getPraise_w() {
        if ((float)praise_num> 9999){

            double div = DoubleUtil.div((float)praise_num, 9999.0, 2);

            return ConvertUtils.subToOne(new BigDecimal(div+"")+"")+"w";
        }

        return praise_num+"";
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public String getComment_w() {
        if ((float)comment_num> 9999){

            double div = DoubleUtil.div((float)comment_num, 9999.0, 2);

            return ConvertUtils.subToOne(new BigDecimal(div+"")+"")+"w";
        }

        return comment_num+"";
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getDownload_num() {
        return download_num;
    }

    /**
     * Same steps as getReward_w, applied to download_num.
     */
    public String getDownload_w() {
        if ((float)download_num> 9999){

            double div = DoubleUtil.div((float)download_num, 9999.0, 2);

            return ConvertUtils.subToOne(new BigDecimal(div+"")+"")+"w";
        }

        return download_num+"";
    }

    public void setDownload_num(int download_num) {
        this.download_num = download_num;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public ShopGoodsSpuBean getProduct_spu() {
        return product_spu;
    }

    public void setProduct_spu(ShopGoodsSpuBean product_spu) {
        this.product_spu = product_spu;
    }

    /**
     * super.clone gives a shallow copy, and user is then replaced by its own UserBean.clone. The
     * copy can therefore change user fields such as is_follow without touching the original.
     * product_spu and bgm stay shared, and because UserBean.clone is itself shallow, objects
     * nested inside the user are shared as well.
     */
    @Override
    public Object clone() {
        VideoBean copy = null;
        try {
            copy = (VideoBean) super.clone();
            // The null check lets videos without a user be cloned too.
            if (copy.getUser() != null) {
                copy.setUser((UserBean) copy.getUser().clone());
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return copy;
    }

    /**
     * Prints the raw url, cover and watermark fields without the QnUrl prefix their getters add,
     * and leaves out bgm and duration_num.
     */
    @Override
    public String toString() {
        return "VideoBean{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", intro='" + intro + '\'' +
                ", url='" + url + '\'' +
                ", cover='" + cover + '\'' +
                ", topics='" + topics + '\'' +
                ", reward_num=" + reward_num +
                ", praise_num=" + praise_num +
                ", comment_num=" + comment_num +
                ", download_num=" + download_num +
                ", user=" + user +
                ", is_like=" + is_like +
                ", watermark='" + watermark + '\'' +
                ", taskStatus=" + taskStatus +
                ", merchant=" + merchant +
                ", product_spu=" + product_spu +
                ", wap_link='" + wap_link + '\'' +
                '}';
    }
}
