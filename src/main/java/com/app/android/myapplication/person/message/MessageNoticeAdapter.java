/*
 * Binds message notices into four row layouts, chosen by each notice's action string. The
 * multi-type delegate maps every action to a type constant and each constant to a layout, and
 * convert fills the views that all rows share before filling the type-specific ones. Follow rows
 * carry a button that calls UserControl to follow or unfollow the sender, then on success updates
 * the sender's is_follow flag and rebinds the row. Reward and comment rows show a cover taken from
 * the video or the dynamic post and pick their texts by target_type, while system rows show
 * content from the notice's system map.
 */
package com.app.android.myapplication.person.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.bean.MessageNoticeItem;
import com.app.android.myapplication.home.util.UserControl;
import com.base.core.EmptyUtils;
import com.base.core.net.RxManager;
import com.base.core.ui.BaseCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.example.common.utils.ConvertUtils;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.StringUtils;
import com.example.common.utils.TimeUtils;
import com.example.common.widgets.NoDoubleClickListener;

import java.util.Map;

public class MessageNoticeAdapter extends BaseQuickAdapter<MessageNoticeItem.NewestBean, BaseViewHolder> {

    /**
     * These values are both registered to layouts in the constructor and switched on in convert,
     * so the two places must stay in step.
     */
    public final int ITEM_TYPE_FOLLOW = 0; //关注
    public final int ITEM_TYPE_REWARD = 1; //打赏 点赞
    public final int ITEM_TYPE_COMMENT = 2; //评论 回复
    public final int ITEM_TYPE_SYSTEM = 3; //系统公告

    RxManager rxManager;

    public MessageNoticeAdapter(RxManager rxManager) {
        // The adapter starts with no data, and the activity supplies rows later through setNewData
        // or addData.
        super(null);
        this.rxManager = rxManager;

        setMultiTypeDelegate(new MultiTypeDelegate<MessageNoticeItem.NewestBean>() {
            @Override
            protected int getItemType(MessageNoticeItem.NewestBean bean) {
                // The action string is compared as a literal first, so a null action does not
                // throw. "reply" shares the comment type and "like" shares the reward type. Any
                // unknown or null action falls back to the follow layout.
                String action = bean.getAction();
                if ("follow".equals(action)) {
                    return ITEM_TYPE_FOLLOW;
                } else if ("comment".equals(action)) {
                    return ITEM_TYPE_COMMENT;
                } else if ("reply".equals(action)) {
                    return ITEM_TYPE_COMMENT;
                } else if ("system".equals(action)) {
                    return ITEM_TYPE_SYSTEM;
                } else if ("reward".equals(action)) {
                    return ITEM_TYPE_REWARD;
                }else if ("like".equals(action)) {
                    return ITEM_TYPE_REWARD;
                } else return ITEM_TYPE_FOLLOW;
            }
        });
        // convert fetches img_head, tv_name, tv_center and tv_bot for every row, so each of these
        // four layouts has to contain those ids.
        getMultiTypeDelegate()
                .registerItemType(ITEM_TYPE_FOLLOW, R.layout.item_message_one)
                .registerItemType(ITEM_TYPE_REWARD, R.layout.item_message_two)
                .registerItemType(ITEM_TYPE_COMMENT, R.layout.item_message_three)
                .registerItemType(ITEM_TYPE_SYSTEM, R.layout.item_message_four);
    }


    @Override
    protected void convert(BaseViewHolder helper, MessageNoticeItem.NewestBean item) {
        int viewType = helper.getItemViewType();
        ImageView img_head = helper.getView(R.id.img_head);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_center = helper.getView(R.id.tv_center);
        TextView tv_bot = helper.getView(R.id.tv_bot);

        // System rows never read the sender and show a fixed name instead; every other row needs
        // getSender to be non-null.
        if (viewType != ITEM_TYPE_SYSTEM) {
            GlideUtil.loadUserImage(img_head, item.getSender().getAvatar(), mContext);
            tv_name.setText(item.getSender().getName());
        } else {
            tv_name.setText("示例商城");
        }
        // 时间
        tv_bot.setText(TimeUtils.convertTimeToFormat(item.getCreated_at()));

        String action = item.getAction();
        String target_type = item.getTarget_type();
        switch (viewType) {
            case ITEM_TYPE_FOLLOW:
                TextView tv_status = helper.getView(R.id.tv_status);
                tv_center.setText("关注了你");
                // This one flag drives the button's background, its label and which call the tap
                // makes.
                boolean is_follow = item.getSender().isIs_follow();
                tv_status.setBackground(is_follow ? mContext.getResources().getDrawable(R.drawable.btn_enabled) : mContext.getResources().getDrawable(R.drawable.btn_select));
                tv_status.setText(is_follow ? "互相关注" : "+ 回关");
                tv_status.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // is_follow is captured when the row is bound; after a successful call the
                        // model is updated and the row rebound, so the next tap uses the new
                        // state; a failed call leaves both as they were.
                        if (is_follow) {
                            // Unfollow takes no context, whereas follow below passes mContext.
                            UserControl.unfollow(item.getSender().getId(), new BaseCallback(){
                                @Override
                                public void response(Object data) {
                                    // UserControl answers 0 when the request failed
                                    if (Integer.valueOf(0).equals(data)) return;
                                    item.getSender().setIs_follow(false);
                                    // Rebinding the row redraws the button from the updated flag,
                                    // which turns "互相关注" into "+ 回关".
                                    notifyItemChanged(helper.getLayoutPosition());
                                }
                            });

                        } else {
                            UserControl.follow(item.getSender().getId(), mContext, new BaseCallback(){
                                @Override
                                public void response(Object data) {
                                    if (Integer.valueOf(0).equals(data)) return;
                                    item.getSender().setIs_follow(true);
                                    notifyItemChanged(helper.getLayoutPosition());
                                }
                            });
                        }
                    }
                });
                break;
            case ITEM_TYPE_REWARD: {
                TextView tv_center_two = helper.getView(R.id.tv_center_two);
                ImageView img_cover = helper.getView(R.id.img_cover);
                // The video is checked first, so a notice with video_id 5 and dynamic_id 3 shows
                // the video cover. When a dynamic post has no image, the cover is hidden but still
                // keeps its space.
                if (item.getExtra().getVideo_id() > 0) {
                    img_cover.setVisibility(View.VISIBLE);
                    GlideUtil.loadImage(img_cover, item.getExtra().getVideo_cover(), mContext, R.drawable.ic_default_img);
                } else if (item.getExtra().getDynamic_id() > 0) {
                    if (StringUtils.isEmpty(item.getExtra().getDynamic_image())) {
                        img_cover.setVisibility(View.INVISIBLE);
                    } else {
                        img_cover.setVisibility(View.VISIBLE);
                        GlideUtil.loadImage(img_cover, item.getExtra().getDynamic_image(), mContext, R.drawable.ic_default_img);
                    }
                }

                // action cannot be null here, because this type is only assigned for "reward" or
                // "like".
                if (action.equals("reward")) {
                    tv_center.setText("打赏了你的作品");
                    tv_center_two.setVisibility(View.VISIBLE);
                    // The reward amount is formatted by subToTwo and prefixed with "+".
                    tv_center_two.setText("+" + ConvertUtils.subToTwo(item.getExtra().getReward_num()));

                } else  {
                    // target_type chooses the wording of the like, and any other value, including
                    // null, falls back to the wording about a work.
                    if ("comment".equals(target_type)) {
                        tv_center.setText("赞了你的评论");
                    }else if ("dynamic_comment".equals(target_type)) {
                        tv_center.setText("赞了你的动态评论");
                    }else if ("dynamic".equals(target_type)) {
                        tv_center.setText("赞了你的动态");
                    } else {
                        tv_center.setText("赞了你的作品");
                    }
                    // The second line is hidden on every like row, because a recycled row may
                    // still show it from an earlier reward.
                    tv_center_two.setVisibility(View.GONE);
                }
            }
            break;
            case ITEM_TYPE_COMMENT: {

                ImageView img_cover = helper.getView(R.id.img_cover);
                TextView tv_center_two = helper.getView(R.id.tv_center_two);
                if (item.getExtra().getVideo_id() > 0) {
                    img_cover.setVisibility(View.VISIBLE);
                    GlideUtil.loadImage(img_cover, item.getExtra().getVideo_cover(), mContext, R.drawable.ic_default_img);
                } else if (item.getExtra().getDynamic_id() > 0) {
                    if (StringUtils.isEmpty(item.getExtra().getDynamic_image())) {
                        img_cover.setVisibility(View.INVISIBLE);
                    } else {
                        img_cover.setVisibility(View.VISIBLE);
                        GlideUtil.loadImage(img_cover, item.getExtra().getDynamic_image(), mContext, R.drawable.ic_default_img);
                    }
                }

                // Comment rows overwrite the tv_bot time set above with an action label followed
                // by updated_at rather than created_at. Only the final branch, for plain replies,
                // shows reply_content instead of comment_content.
                if ("comment".equals(target_type)) {
                    tv_center.setText(item.getExtra().getComment_content());
                    tv_bot.setText("评论了你的作品 " +  TimeUtils.convertTimeToFormat(item.getUpdated_at()));
                } else if ("dynamic_comment".equals(target_type)) {
                    tv_center.setText(item.getExtra().getComment_content());
                    tv_bot.setText("评论了你的动态 " +  TimeUtils.convertTimeToFormat(item.getUpdated_at()));
                } else if ("dynamic_reply".equals(target_type)) {
                    tv_center.setText(item.getExtra().getComment_content());
                    tv_bot.setText("回复了你的动态评论 " +  TimeUtils.convertTimeToFormat(item.getUpdated_at()));
                } else {
                    tv_center.setText(item.getExtra().getReply_content());
                    tv_bot.setText("回复了你的评论 " +  TimeUtils.convertTimeToFormat(item.getUpdated_at()));
                }
            }
            break;
            case ITEM_TYPE_SYSTEM: {
                Map system = item.getSystem();
                // With an empty or missing system map the method returns here, so that row keeps
                // its previous text and never gets the row click listener below.
                if (EmptyUtils.isEmpty(system))
                    return;
                tv_center.setText(system.get("content").toString());
            }
            break;
        }

        helper.getConvertView().setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                switch (viewType) {
                }
            }
        });

    }
}
