/*
 * Shows a list of poster URLs in a centred dialog whose ViewPager builds one ImageView per URL
 * through the inner adapter, loading each image with GlideUtil. The first call and the page-change
 * listener both go through showIndex, which keeps the counter line in step with the selected page.
 * A null list is swapped for an empty one in the constructor, so every member can read posters
 * without a null check.
 */
package com.app.android.myapplication.person.invite;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.android.myapplication.R;
import com.base.core.ui.BaseDialog;
import com.example.common.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the invite posters (image URLs from api/invite/posters) one page each, swiped sideways,
 * with a "current/total" line and a close button.
 */
public class InviteDialog extends BaseDialog {

    /**
     * Never null after construction; its size is both the page count and the total in the counter.
     */
    private final List<String> posters;

    public InviteDialog(@NonNull Context context, List<String> posters) {
        super(context, Gravity.CENTER);
        // A null list becomes an empty one, so the pager has no pages and the counter shows the
        // no-posters text.
        this.posters = posters == null ? new ArrayList<>() : posters;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_invite;
    }

    @Override
    protected void initView() {
        ViewPager vpPoster = findViewById(R.id.vp_poster);
        TextView tvIndex = findViewById(R.id.tv_index);
        TextView tvClose = findViewById(R.id.tv_close);

        vpPoster.setAdapter(new PosterAdapter());
        // The listener only reports later page changes, so the counter is set here for the first
        // page; with three posters it reads 1/3.
        showIndex(tvIndex, 0);
        vpPoster.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(tvIndex, position);
            }
        });
        tvClose.setOnClickListener(v -> dismiss());
    }

    private void showIndex(TextView tvIndex, int position) {
        if (posters.isEmpty()) {
            tvIndex.setText("暂无海报");
        } else {
            // position is zero-based, so one is added: position 2 of 5 posters shows 3/5.
            tvIndex.setText((position + 1) + "/" + posters.size());
        }
    }

    @Override
    protected boolean isMach() {
        return true;
    }

    /**
     * One ImageView per poster URL.
     */
    private class PosterAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return posters.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a page matches only
            // its own view.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A fresh ImageView is built each time the pager creates a page; pages that leave its
            // offscreen range are destroyed and later rebuilt, loading the image again.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            GlideUtil.loadImage(imageView, posters.get(position));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view instantiateItem added, since that view was the key it
            // returned.
            container.removeView((View) object);
        }
    }
}
