package org.jaltavia.config;

import android.view.View;

/**
 * 视频视图的持有者。
 *
 */
@SuppressWarnings("all")
public class VideoViewHolder {
    /**
     * the floating view shown while sharing the screen.
     */
    public View view;
}
