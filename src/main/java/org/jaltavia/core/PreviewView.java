package org.jaltavia.core;

import android.view.View;

/**
 * Video rendering for control preview
 */
public class PreviewView {
    /**
     * Internal view instance
     */
    public View view;
}
