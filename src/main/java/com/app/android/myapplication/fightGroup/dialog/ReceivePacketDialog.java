/*
 * Centered dialog that shows the amount of a received red packet and closes when the close icon or
 * the main image is tapped. The constructor stores the bean and a type code, and initView reads
 * them later to fill views bound from dialog_receive_packet.
 */
package com.app.android.myapplication.fightGroup.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.fightGroup.data.ReceiveRedPacketBean;
import com.base.core.ui.BaseDialog;
import com.example.common.utils.StringUtils;

public class ReceivePacketDialog extends BaseDialog {
  @BindView(R.id.iv_happy_receive)
  ImageView ivHappyReceive;
  @BindView(R.id.tv_amount)
  TextView tvAmount;
  @BindView(R.id.iv_close)
  ImageView ivClose;
  @BindView(R.id.tv_1)
  TextView tv1;
  private ReceiveRedPacketBean redPacketBean;
  private int type;
  public ReceivePacketDialog(Context context, ReceiveRedPacketBean bean, int type) {
    super(context, Gravity.CENTER);
    redPacketBean = bean;
    this.type = type;
  }

  @Override
  protected void initView() {
    // Only type 1 replaces the tv1 caption with the "deposited into account balance" text. Any
    // other value keeps the layout's own text.
    if (type==1){
      tv1.setText("已存入账户余额");
    }
    // The total goes through StringUtils.format2 and gets the yuan suffix. redPacketBean must not
    // be null here.
    tvAmount.setText(StringUtils.format2(redPacketBean.getTotal_amount())+"元");
    ivClose.setOnClickListener(view -> dismiss());
    ivHappyReceive.setOnClickListener(view -> dismiss());
  }

  @Override
  protected int getContentView() {
    return R.layout.dialog_receive_packet;
  }
}
