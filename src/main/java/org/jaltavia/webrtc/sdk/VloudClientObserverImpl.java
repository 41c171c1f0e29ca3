package org.jaltavia.webrtc.sdk;

import androidx.annotation.NonNull;

public class VloudClientObserverImpl extends VloudClientObserver {
    /**
     * Package-private, so only code in this package can construct it.
     */
    VloudClientObserverImpl(@NonNull VloudClientObserver observer) {

    }
}
