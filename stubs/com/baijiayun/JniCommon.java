// Stand-in for the WebRTC fork's JniCommon; the native engine stand-in (a Robolectric shadow)
// implements it.
package com.baijiayun;

public class JniCommon {
    public static native void nativeReleaseRef(long ref);
}
