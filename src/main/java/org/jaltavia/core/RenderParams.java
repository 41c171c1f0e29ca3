/*
 * Plain holder for frame size, transform matrix, handler and YUV converter; VideoFrameData carries
 * one with each frame.
 */
package org.jaltavia.core;

import android.graphics.Matrix;
import android.os.Handler;

import com.baijiayun.YuvConverter;

public class RenderParams {
    public int width;
    public int height;
    public Matrix matrix;
    public Handler handler;
    public YuvConverter yuvConverter;
}
