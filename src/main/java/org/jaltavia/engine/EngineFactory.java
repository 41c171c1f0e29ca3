/*
 * Chooses the RTC adapter for an engine type. TRTC builds one through TrtcAdapter2, while BRTC and
 * any other value reaching the default branch build one through VloudRtcAdapter. A null engineType
 * throws NullPointerException at the switch.
 */
package org.jaltavia.engine;

import org.jaltavia.sdk.adapter.BaseRtcAdapter;
import org.jaltavia.sdk.adapter.EngineConfig;
import org.jaltavia.sdk.adapter.trtc.TrtcAdapter2;
import org.jaltavia.sdk.adapter.vloudcore.VloudRtcAdapter;

public class EngineFactory {
    public enum EngineType {
        BRTC,
        TRTC,
    }

    public static BaseRtcAdapter createEngine(EngineConfig engineConfig, EngineType engineType) {
        switch (engineType) {
            case TRTC:
                return TrtcAdapter2.create(engineConfig);
            case BRTC:
            default:
                return VloudRtcAdapter.createEngine(engineConfig);
        }
    }
}
