// Stand-in for the WebRTC fork's CameraEnumerationAndroid: capture formats and the closest size.
package com.baijiayun;

import java.util.List;

public class CameraEnumerationAndroid {
    public static class CaptureFormat {
        public static class FramerateRange {
            public int min;
            public int max;

            public FramerateRange(int min, int max) {
                this.min = min;
                this.max = max;
            }
        }

        public final int width;
        public final int height;
        public final FramerateRange framerate;

        public CaptureFormat(int width, int height, int minFps, int maxFps) {
            this.width = width;
            this.height = height;
            this.framerate = new FramerateRange(minFps, maxFps);
        }
    }

    /** The size with the least summed width and height difference. */
    public static Size getClosestSupportedSize(List<Size> sizes, int width, int height) {
        // An empty list gives null here, whereas WebRTC's version uses Collections.min and throws
        // on an empty list.
        Size best = null;
        for (Size size : sizes) {
            if (best == null || Math.abs(size.width - width) + Math.abs(size.height - height)
                    < Math.abs(best.width - width) + Math.abs(best.height - height)) {
                best = size;
            }
        }
        return best;
    }
}
