/*
 * Extends VloudMusicObserver and records which engine type an adapter belongs to. setAdapter sets
 * the type to TRTC for a TrtcAdapter2 and to BRTC for a VloudRtcAdapter, starting from BRTC. Any
 * other adapter leaves the type unchanged.
 */
package org.jaltavia.core;

import org.jaltavia.engine.EngineFactory;
import org.jaltavia.sdk.adapter.BaseRtcAdapter;
import org.jaltavia.sdk.adapter.trtc.TrtcAdapter2;
import org.jaltavia.sdk.adapter.vloudcore.VloudRtcAdapter;
import org.jaltavia.webrtc.sdk.VloudMusicObserver;

public class RtcMusicObserver extends VloudMusicObserver {

    private EngineFactory.EngineType type = EngineFactory.EngineType.BRTC;

    public void setAdapter(BaseRtcAdapter adapter) {

        if (adapter instanceof TrtcAdapter2){
            type = EngineFactory.EngineType.TRTC;
            ((TrtcAdapter2) adapter).getAudioEffectManager();
        } else if (adapter instanceof VloudRtcAdapter){
            type = EngineFactory.EngineType.BRTC;
            VloudRtcAdapter brtcAdapter = (VloudRtcAdapter)adapter;
        }
    }

}
