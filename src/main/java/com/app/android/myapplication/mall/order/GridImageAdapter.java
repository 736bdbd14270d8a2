/*
 * Builds a RecyclerView grid of voucher photos for an after-sale request, with every tile made in
 * code rather than inflated. setList shares the caller's list, and getItemCount and
 * getItemViewType add one add tile after the pictures while their count is below selectMax.
 * onBindViewHolder draws either the dashed add tile or a picture with its delete mark. Tapping the
 * add tile calls onAddPicClickListener, tapping a picture reports its current position through
 * OnItemClickListener, and tapping the delete mark removes that entry from the shared list and
 * redraws the grid.
 */
package com.app.android.myapplication.mall.order;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.android.myapplication.R;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo grid of the return request: one square tile per picked picture, with a delete mark, and
 * an "add" tile at the end while fewer than selectMax are picked. The list passed to setList is
 * used as is, so a deletion here also removes the picture from the caller's list.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * View types: the add tile is always the position just past the last picture.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context context;
    private final onAddPicClickListener addPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on pictures; at this count the add tile disappears. 9 unless setSelectMax
     * changes it.
     */
    private int selectMax = 9;
    private OnItemClickListener onItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    public void setList(List<LocalMedia> list) {
        // A null list becomes an empty one, so list.size() can be called everywhere; this method
        // does not notify, so the caller refreshes the grid itself.
        this.list = list == null ? new ArrayList<>() : list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: 3 pictures give 4 items, the last being the add tile; 9
        // pictures give 9 items and no add tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the index equal to list.size() is the add tile; when the list is full no position
        // reaches it, so every item is a picture.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int margin = dp(4);
        FrameLayout tile = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Square tiles: the height follows the column width.
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        // Width fills the grid column, and the WRAP_CONTENT height is overridden by the square
        // measure; 4dp margins on every side separate the tiles.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        tile.setLayoutParams(params);

        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        tile.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView label = new TextView(context);
        // The label carries the tv_add_pic id and is shown only on the add tile.
        label.setId(R.id.tv_add_pic);
        label.setGravity(Gravity.CENTER);
        tile.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView delete = new TextView(context);
        delete.setText("×");
        delete.setTextColor(Color.WHITE);
        delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        delete.setGravity(Gravity.CENTER);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(Color.parseColor("#99000000"));
        delete.setBackground(round);
        // The delete mark is a 20dp white × on a translucent black circle, pinned to the tile's
        // top-right corner over the image.
        tile.addView(delete, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.END));

        return new ViewHolder(tile, image, label, delete);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // The add tile clears any image, swaps the tile background for a dashed light-grey box
            // and hides the delete mark.
            holder.image.setImageDrawable(null);
            GradientDrawable dashed = new GradientDrawable();
            dashed.setColor(Color.parseColor("#F5F5F5"));
            // Stroke 1dp wide, with dashes 4dp long and 3dp gaps.
            dashed.setStroke(dp(1), Color.parseColor("#CCCCCC"), dp(4), dp(3));
            holder.itemView.setBackground(dashed);
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText("+\n上传凭证");
            holder.label.setTextColor(Color.parseColor("#999999"));
            holder.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (addPicClickListener != null) {
                    addPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        // Picture tiles get back a plain background, hide the caption and show the delete mark;
        // positions here are below list.size(), so get stays in range.
        LocalMedia media = list.get(position);
        holder.itemView.setBackgroundColor(Color.parseColor("#F5F5F5"));
        holder.label.setVisibility(View.GONE);
        holder.delete.setVisibility(View.VISIBLE);
        Glide.with(context).load(pathOf(media)).centerCrop().into(holder.image);
        holder.delete.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind, because earlier
            // deletions shift the entries; the range check skips holders that are detached or
            // stale.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                // A full refresh is needed because removing one picture shifts every later
                // position and can bring back the add tile once the count drops below selectMax.
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (onItemClickListener != null && index != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(index, v);
            }
        });
    }

    /**
     * The compressed file when there is one (or the server URL of an earlier voucher), else the
     * cropped file, else the original.
     */
    private String pathOf(LocalMedia media) {
        if (!TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (!TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        return media.getPath();
    }

    /**
     * Converts dp to pixels, rounding to nearest: at density 2.75, dp(4) is 4×2.75+0.5 = 11.5, cut
     * to 11 pixels.
     */
    private int dp(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView label;
        final TextView delete;

        ViewHolder(View itemView, ImageView image, TextView label, TextView delete) {
            super(itemView);
            this.image = image;
            this.label = label;
            this.delete = delete;
        }
    }
}
