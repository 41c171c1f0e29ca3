/*
 * Wraps the array of native references from an observer registration; it holds the caller's array
 * itself.
 */
package org.jaltavia.webrtc.sdk;

/**
 * The native references taken when an observer is registered.
 */
public class NativeObserverHold {
    public final long[] nativeRefs;

    public NativeObserverHold(long[] nativeRefs) {
        this.nativeRefs = nativeRefs;
    }
}
