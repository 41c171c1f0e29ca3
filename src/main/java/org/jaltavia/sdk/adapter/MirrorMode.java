/*
 * Lists the four mirror modes a render can use; their ordinals run from 0 to 3.
 */
package org.jaltavia.sdk.adapter;

/**
 * Render mirror modes; callers clamp ints by ordinal, so the order matters.
 */
public enum MirrorMode {
    NONE,
    HORIZONTAL,
    VERTICAL,
    HORIZONTAL_VERTICAL,
}
