package com.app.android.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import com.app.android.myapplication.bean.VideoBean;
import com.base.core.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the goods' selected videos one after another (a group-buy product with video_status "1"
 * asks the user to watch them before auto-buy). Each video plays from VideoBean.getUrl() in a
 * VideoView with the system MediaController; when one ends the next starts, and after the last one
 * the screen stays on it until the user goes back.
 */
public class VideoActivity extends BaseActivity {

    private VideoView videoView;
    private List<VideoBean> videos = new ArrayList<>();
    private int current;

    /**
     * The list travels as a Serializable extra, so it is copied into an ArrayList first.
     */
    public static void launch(Activity activity, List<VideoBean> videos) {
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("videos", new ArrayList<>(videos));
        activity.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_video;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initUi() {
        base_title.setDefalutTtitle("精选视频");
        Object extra = getIntent().getSerializableExtra("videos");
        // Anything other than a List keeps the empty default, so initData shows the no-video
        // message.
        if (extra instanceof List) {
            // Unchecked: the elements are only used as VideoBean when a video is played.
            videos = (List<VideoBean>) extra;
        }
        videoView = findViewById(R.id.video_view);
        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
    }

    @Override
    public void initData() {
        if (videos.isEmpty()) {
            showMessage("暂无视频");
            return;
        }
        play(0);
    }

    @Override
    public void initListener() {
        videoView.setOnCompletionListener(mp -> {
            // Keeps the index in range: after the last video, nothing new is started.
            if (current + 1 < videos.size()) {
                play(current + 1);
            }
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            showMessage("视频播放失败");
            // Returning true keeps the framework's own error dialog away; the toast says it.
            return true;
        });
    }

    private void play(int index) {
        // The completion listener reads current to find the next video.
        current = index;
        videoView.setVideoURI(Uri.parse(videos.get(index).getUrl()));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only pauses. Nothing resumes playback when the screen comes back.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // Stopped before super.onDestroy, while the view still exists, so the player is
            // released.
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
