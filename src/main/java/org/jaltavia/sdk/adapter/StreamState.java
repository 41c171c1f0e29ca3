/*
 * Declares a stream state type whose only value is INITED.
 */
package org.jaltavia.sdk.adapter;

public enum StreamState {
    INITED,
}
