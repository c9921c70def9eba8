/*
 * Toggles video playback from the round menu's center button. Each click flips the activity's stop
 * flag, then either pauses the player or restarts it through playVideo. It then redraws the center
 * button with the icon for the new state.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.solrelin.wywl.dxy.R;

class PlayPauseClickListener implements View.OnClickListener {
        /**
         * Activity whose stop flag, player and menu this listener drives; it must be set before
         * the first click.
         */
        SwitchVideoPlayActivity videoActivity;

        @Override
        public void onClick(View v) {
            videoActivity.stop = !videoActivity.stop;
            Bitmap bitmap = null;
            if (videoActivity.stop) {
                bitmap = BitmapFactory.decodeResource(videoActivity.getResources(), R.mipmap.music_zanting);
                videoActivity.Pause();
            } else {
                bitmap = BitmapFactory.decodeResource(videoActivity.getResources(), R.mipmap.icon_stop_music);
                videoActivity.playVideo();
            }
            // Passing this again keeps the listener attached to the redrawn center button, so the
            // next click toggles back.
            videoActivity.roundMenuView.setCoreMenu(videoActivity.getResources().getColor(R.color.bg_graye),
                    videoActivity.getResources().getColor(R.color.bg_d9dbda),
                    videoActivity.getResources().getColor(R.color.white), 0, 0.6, bitmap, this);
        }
}
