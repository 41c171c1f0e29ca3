/*
 * Routes front/back camera switches to the RTC backend most recently given to setBackend. A
 * TrtcAdapter2 makes later switches go through its device manager, and a VloudRtcAdapter makes
 * them go to the adapter itself. setBackend must run before switchCamera does anything. Until
 * then, or after only other adapter types, switchCamera returns 0 without acting.
 */
package org.jaltavia.core;

import com.tencent.liteav.device.TXDeviceManager;

import org.jaltavia.engine.EngineFactory;
import org.jaltavia.sdk.adapter.BaseRtcAdapter;
import org.jaltavia.sdk.adapter.trtc.TrtcAdapter2;
import org.jaltavia.sdk.adapter.vloudcore.VloudRtcAdapter;

public class CameraSwitchHandler implements CameraSwitcher {

    private EngineFactory.EngineType mode;
    private VloudRtcAdapter vloudAdapter;
    private TXDeviceManager deviceManager;

    public CameraSwitchHandler() {
        mode = EngineFactory.EngineType.BRTC;
    }

    public void setBackend(BaseRtcAdapter adapter) {
        if (adapter instanceof TrtcAdapter2) {
            this.mode = EngineFactory.EngineType.TRTC;
            TrtcAdapter2 trtcAdapter = (TrtcAdapter2) adapter;
            deviceManager = trtcAdapter.getDeviceManager();
        } else if (adapter instanceof VloudRtcAdapter) {
            this.mode = EngineFactory.EngineType.BRTC;
            this.vloudAdapter = (VloudRtcAdapter) adapter;
        }
    }

    @Override
    public int switchCamera(boolean frontCamera) {
        // 0 is returned when neither branch applies. The mode check keeps a reference left over
        // from an earlier backend from being used.
        int code = 0;
        if (mode == EngineFactory.EngineType.BRTC && vloudAdapter != null) {
            code = vloudAdapter.switchCameraFacing(frontCamera);
        }
        if (mode == EngineFactory.EngineType.TRTC && deviceManager != null) {
            code = deviceManager.switchCamera(frontCamera);
        }
        return code;
    }
}
