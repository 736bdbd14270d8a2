/*
 * Holds one user's profile, social counts, level and status fields, plus a few display helpers
 * built on them. Most members are a private field with a getter and setter. text, inviter and
 * launch_how are public, so callers can also bypass the accessors. getLaunch_how, getSignStr and
 * getSexName return display text with fallbacks for empty or unknown values. clone makes a shallow
 * field-by-field copy, which VideoBean.clone relies on to give a copied video its own user object.
 */
package com.app.android.myapplication.bean;

import android.text.TextUtils;

import com.app.android.myapplication.mall.data.AddressBean;
import com.base.core.EmptyUtils;

import java.io.Serializable;

public class UserBean implements Serializable, Cloneable {

    private boolean spell_group_vip;
    private int id;
    private String name;
    private String avatar;
    private int gender;
    private int level;
    private String level_icon;
    private String mlevel_icon;
    private String im_user_sig;
    private String im_user_id;
    private String phone;
    /**
     * Exposed through getAddress and setAddress, not through accessors named after the field.
     */
    private AddressBean consignee;
    private String levelName;
    /**
     * Public as well as wrapped by getText and setText, so writes may come from either path.
     */
    public String text;
    private String code;
    private CreInfoBean cer_info;
    private int cer_status;
    private int trade_status;
    private int dlevel;
    private String dlevel_icon;
    private String dlevelName;
    private String mlevelName;
    private int state;
    /**
     * Public with no accessors, so it is read and written directly. InviterBean implements
     * Serializable, which this Serializable class needs for this field.
     */
    public InviterBean inviter;
    private String created_at;
    private int team_num;
    private int senior_status;
    private boolean paypass_status;
    /**
     * getSign returns this as stored, while getSignStr may overwrite it with a placeholder.
     */
    private String sign;

    public String launch_how;
    /**
     * Never returns null. TextUtils.isEmpty treats both null and "" as empty, so either comes back
     * as "". The public field itself can still hold null.
     */
    public String getLaunch_how() {
        return TextUtils.isEmpty(launch_how)?"":launch_how;
    }

    public void setLaunch_how(String launch_how) {
        this.launch_how = launch_how;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDlevel_icon() {
        return dlevel_icon;
    }

    public void setDlevel_icon(String dlevel_icon) {
        this.dlevel_icon = dlevel_icon;
    }

    public String getLevel_icon() {
        return level_icon;
    }

    public void setLevel_icon(String level_icon) {
        this.level_icon = level_icon;
    }

    public String getMlevel_icon() {
        return mlevel_icon;
    }

    public void setMlevel_icon(String mlevel_icon) {
        this.mlevel_icon = mlevel_icon;
    }

    public boolean isSpell_group_vip() {
        return spell_group_vip;
    }

    public void setSpell_group_vip(boolean spell_group_vip) {
        this.spell_group_vip = spell_group_vip;
    }

    public String getAmount() {
        return amount;
    }
    private String amount;
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isIs_fans() {
        return is_fans;
    }

    private boolean is_fans;
    public void setIs_fans(boolean is_fans) {
        this.is_fans = is_fans;
    }
    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    private int fans_num;
    private int follow_num;

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public int getReward_num() {
        return reward_num;
    }

    public void setReward_num(int reward_num) {
        this.reward_num = reward_num;
    }

    private int praise_num;
    private int reward_num;
    /**
     * Plain value holder with public fields and no behaviour; amount is kept as a String.
     */
    public static class InviterBean implements Serializable {
        public int id;
        public String name;
        public String phone;
        public String avatar;
        public String created_at;
        public String amount;
    }

    private boolean is_follow;

    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public int getSenior_status() {
        return senior_status;
    }

    public void setSenior_status(int senior_status) {
        this.senior_status = senior_status;
    }

    public int getTrade_status() {
        return trade_status;
    }

    public void setTrade_status(int trade_status) {
        this.trade_status = trade_status;
    }

    public String getDlevelName() {
        return dlevelName;
    }

    public void setDlevelName(String dlevelName) {
        this.dlevelName = dlevelName;
    }


    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }


    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    private String updated_at;
    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getTeam_num() {
        return team_num;
    }

    public void setTeam_num(int team_num) {
        this.team_num = team_num;
    }

    public int getCer_status() {
        return cer_status;
    }

    public void setCer_status(int cer_status) {
        this.cer_status = cer_status;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    private String number;

    public String getSign() {
        return sign;
    }

    public int getDlevel() {
        return dlevel;
    }

    public void setDlevel(int dlevel) {
        this.dlevel = dlevel;
    }

    private int uping;
    public String getMlevelName() {
        return mlevelName;
    }

    public void setMlevelName(String mlevelName) {
        this.mlevelName = mlevelName;
    }

    /**
     * Returns sign, or a fixed placeholder when EmptyUtils.isEmpty reports it empty. The
     * placeholder is written into the field, not just returned. After one call getSign returns it
     * too, and a later clone or serialization carries it.
     */
    public String getSignStr() {

        if(EmptyUtils.isEmpty(getSign())) sign="此人很神秘，没有留下任何话语~";

        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public boolean isPaypass_status() {
        return paypass_status;
    }

    public void setPaypass_status(boolean paypass_status) {
        this.paypass_status = paypass_status;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getIm_user_sig() {
        return im_user_sig;
    }

    public void setIm_user_sig(String im_user_sig) {
        this.im_user_sig = im_user_sig;
    }

    public String getIm_user_id() {
        return im_user_id;
    }

    public void setIm_user_id(String im_user_id) {
        this.im_user_id = im_user_id;
    }

    /**
     * gender 1 gives "男" and 2 gives "女". Every other value, including the default 0, gives "保密".
     */
    public String getSexName(){
        if (gender == 1)return "男";
        if (gender == 2)return "女";
        return "保密";
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public CreInfoBean getCer_info() {
        return cer_info;
    }

    public void setCer_info(CreInfoBean cer_info) {
        this.cer_info = cer_info;
    }

    /**
     * Reads and writes the consignee field under a different name; setAddress stores the given
     * reference as is.
     */
    public AddressBean getAddress() {
        return consignee;
    }

    public void setAddress(AddressBean consignee) {
        this.consignee = consignee;
    }

   private int merchant;

    public int getMerchant() {
        return merchant;
    }

    public void setMerchant(int merchant) {
        this.merchant = merchant;
    }

    public int getUping() {
        return uping;
    }

    public void setUping(int uping) {
        this.uping = uping;
    }
    /**
     * Both star ratings are declared in one statement and default to 0.
     */
    private int levelStarrating,mlevelStarrating;

    public int getLevelStarrating() {
        return levelStarrating;
    }

    public void setLevelStarrating(int levelStarrating) {
        this.levelStarrating = levelStarrating;
    }

    public int getMlevelStarrating() {
        return mlevelStarrating;
    }

    public void setMlevelStarrating(int mlevelStarrating) {
        this.mlevelStarrating = mlevelStarrating;
    }

    /**
     * Object.clone copies each field value. Primitives and String references are duplicated, but
     * consignee, cer_info and inviter stay shared with the original, so changing one of them
     * through the copy also changes the original. The class implements Cloneable, so super.clone
     * does not throw here; if the catch branch ever ran, the method would return null.
     */
    @Override
    public Object clone() {
        UserBean userBean = null;
        try {
            userBean = (UserBean) super.clone();

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return userBean;
    }

}
