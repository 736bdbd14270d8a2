package com.app.android.myapplication.fightGroup.data;

// 权益列表
public class LuckyGrantBean {

    //    标题
    public String title;
    //    备注信息
    public String status_str;
    //    数量
    public double num;
    //    创建时间
    public String created_at;
}
