// Stand-in for the WebRTC fork's EglBase: no GL here, only the shared context object.
package com.baijiayun;

public class EglBase {
    public static final int[] CONFIG_PLAIN = new int[0];

    public interface Context {
    }

    private final Context context = new Context() {
    };

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }
}
