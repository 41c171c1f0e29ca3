// Stand-in for the WebRTC fork's HardwareVideoEncoderFactory: the models kept off H264 hardware
// encoding.
package com.baijiayun;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HardwareVideoEncoderFactory {
    public static final List<String> H264_HW_EXCEPTION_MODELS = Collections.synchronizedList(new ArrayList<>());
}
