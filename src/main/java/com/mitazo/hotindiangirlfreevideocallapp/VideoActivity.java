/*
 * Builds its only view, a VideoView, in code instead of from a layout, and starts playback in
 * onCreate.
 */
package com.mitazo.hotindiangirlfreevideocallapp;

import android.os.Bundle;
import android.widget.VideoView;

import java.io.File;

import unnamed.BaseActivity;
import unnamed.VideoManager;

/**
 * Video screen. It plays VideoManager.currentVideo from internal storage, full screen.
 */
public final class VideoActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        // currentVideo already holds the suffix, such as "b.mp4". If it is null, the File
        // constructor throws NullPointerException.
        videoView.setVideoPath(new File(getFilesDir(), VideoManager.currentVideo).getPath());
        videoView.start();
    }
}
