/*
 * Immutable event that carries one flag; ConfigManager acts only on events whose flag is true.
 */
package com.nj.baijiayun.module_public.event;

/** Posted once the app may go on with its launch (the user has agreed to the privacy policy). */
public class LaunchEvent {

    private final boolean launch;

    public LaunchEvent(boolean launch) {
        this.launch = launch;
    }

    public boolean isLaunch() {
        return launch;
    }
}
