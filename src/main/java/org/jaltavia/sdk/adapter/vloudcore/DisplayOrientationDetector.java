/*
 * Turns the device's sensor angle into one of four VideoRotation values. It tells a
 * StreamEventCallback only when that value changes. Rotation starts at 0 degrees, so early
 * readings that also map to 0 send nothing.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import android.content.Context;
import android.view.OrientationEventListener;

import org.jaltavia.core.VideoRotation;
import org.jaltavia.sdk.adapter.threads.DisplayUtils;

public class DisplayOrientationDetector extends OrientationEventListener {
    private final Context context;
    private VideoRotation rotation = VideoRotation.BRTCVideoRotation_0;
    private StreamEventCallback listener;

    public DisplayOrientationDetector(Context context) {
        super(context);
        this.context = context;
    }

    private int getDisplayRotation() {
        return DisplayUtils.getRotation(this.context);
    }

    /**
     * Angles in (45,135] map to 270, (135,225] to 180 and (225,315] to 90. Every other angle, 0 to
     * 45 and 316 to 359, maps to 0; for example, 100 gives 270.
     */
    private VideoRotation toRotation(int angle) {
        VideoRotation videoRotation = VideoRotation.BRTCVideoRotation_0;
        if (45 < angle && angle <= 135) {
            videoRotation = VideoRotation.BRTCVideoRotation_270;
        } else if (135 < angle && angle <= 225) {
            videoRotation = VideoRotation.BRTCVideoRotation_180;
        } else if (225 < angle && angle <= 315) {
            videoRotation = VideoRotation.BRTCVideoRotation_90;
        }
        return videoRotation;
    }

    public void setListener(StreamEventCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // An unknown orientation, reported when the device lies flat, keeps the last rotation
        // instead of resetting it.
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        VideoRotation rot = toRotation(orientation);

        // Callbacks fire only on a change of bucket, not on every sensor reading.
        if (this.rotation != rot) {
            this.rotation = rot;

            getDisplayRotation();

            if (listener != null) {
                listener.onEvent(rotation);
            }
        }
    }
}
