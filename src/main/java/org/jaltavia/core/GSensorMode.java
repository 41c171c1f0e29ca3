/*
 * Lists three gravity sensor modes, identified only by their ordinal position.
 */
package org.jaltavia.core;

public enum GSensorMode {
    BRTC_GSENSOR_MODE_DISABLE,
    BRTC_GSENSOR_MODE_UIAUTOLAYOUT,
    BRTC_GSENSOR_MODE_UIFIXLAYOUT,
}
