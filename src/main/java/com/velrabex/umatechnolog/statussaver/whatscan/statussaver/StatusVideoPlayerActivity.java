/*
 * Plays one video full screen with the standard MediaController playback controls. The path is
 * read from the static AppPreferences.currentVideoPath, so it must be set before this activity
 * starts.
 */
package com.velrabex.umatechnolog.statussaver.whatscan.statussaver;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

import app.statussaver.listener.VideoPlayerBackListener;
import app.util.AppPreferences;

public class StatusVideoPlayerActivity extends AppCompatActivity {
    public String videoPath;
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_video_player_activity);
        // Full screen, which hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        findViewById(R.id.iv_back).setOnClickListener(new VideoPlayerBackListener(this));

        this.videoPath = AppPreferences.currentVideoPath;
        this.videoView = (VideoView) findViewById(R.id.displayVV);
        this.videoView.setVideoPath(this.videoPath);

        MediaController mc = new MediaController(this);
        // Anchoring to the video view positions the controller over it.
        mc.setAnchorView(this.videoView);
        this.videoView.setMediaController(mc);

        this.videoView.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first launch the path is set and playback
        // started twice. On return from the background, the path is reloaded and playback starts
        // again.
        this.videoView.setVideoPath(this.videoPath);
        this.videoView.start();
    }
}
