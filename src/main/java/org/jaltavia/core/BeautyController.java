/*
 * Keeps beauty and whiteness levels and forwards them to the video backend that is attached: a
 * TXBeautyManager for the TRTC adapter, or a BeautyProcessor for the Vloud adapter. setVideoSource
 * picks the backend, records the engine type in renderType and then replays the stored levels, so
 * levels set before a source exists are not lost. The setters clamp their input to [0, 1] and push
 * it straight to the backend that matches renderType. When no backend matches, they only store the
 * value for the next setVideoSource.
 */
package org.jaltavia.core;

import com.tencent.liteav.beauty.TXBeautyManager;

import org.jaltavia.engine.EngineFactory;
import org.jaltavia.sdk.adapter.BaseRtcAdapter;
import org.jaltavia.sdk.adapter.trtc.TrtcAdapter2;
import org.jaltavia.sdk.adapter.vloudcore.VloudRtcAdapter;
import org.jaltavia.webrtc.sdk.BeautyProcessor;

public class BeautyController implements BeautyControl {
    private TXBeautyManager beautyManager;
    private BeautyProcessor beautyProcessor;
    private EngineFactory.EngineType renderType = EngineFactory.EngineType.BRTC;

    private boolean beautyEnabled;
    private float beautyLevel;
    private float whitenessLevel;

    /**
     * Beauty counts as on while either level is above zero. The result is cached in beautyEnabled
     * and is also sent to the processor when one is attached.
     */
    private void updateBeautyEnabled() {
        boolean beautyState = false;
        if (beautyLevel > 0 || whitenessLevel > 0) {
            beautyState = true;
        }
        beautyEnabled = beautyState;
        if (beautyProcessor != null) {
            beautyProcessor.enableBeauty(beautyState);
        }
    }

    /**
     * 根据控制或者配置信息，更新美颜相关参数信息
     */
    private void applyBeautyParams() {
        updateBeautyEnabled();
        if (beautyManager != null) {
            beautyManager.setBeautyStyle(1);
            // The manager takes integer steps, so a level of 0.45 becomes (int)4.5 = 4. Both
            // values are forced to 0 when beauty is disabled.
            beautyManager.setBeautyLevel(beautyEnabled ? (int)(beautyLevel * 10) : 0);
            beautyManager.setWhitenessLevel(beautyEnabled ? (int)(whitenessLevel * 10) : 0);
        }

        // Each backend field keeps its value from earlier setVideoSource calls, so both branches
        // can run here.
        if (beautyProcessor != null) {
            beautyProcessor.enableBeauty(beautyEnabled);
            beautyProcessor.setBeautyLevel(beautyLevel);
            beautyProcessor.setWhitenessLevel(whitenessLevel);
        }
    }

    /**
     * An adapter of any other type leaves renderType and both backends unchanged. In every case
     * the stored levels are reapplied afterwards.
     */
    public void setVideoSource(BaseRtcAdapter videoRenderListener) {
        if (videoRenderListener instanceof TrtcAdapter2) {
            renderType = EngineFactory.EngineType.TRTC;
            beautyManager = ((TrtcAdapter2)videoRenderListener).getBeautyManager();
        } else if (videoRenderListener instanceof VloudRtcAdapter) {
            renderType = EngineFactory.EngineType.BRTC;
            beautyProcessor = ((VloudRtcAdapter)videoRenderListener).getSdkInfo();
        }
        applyBeautyParams();
    }

    @Override
    public void setBeautyLevel(float beautyLevel) {
        // The value is clamped to [0, 1] and stored before dispatch, so it is kept even when no
        // backend matches renderType.
        float level = Math.max(0.0f, beautyLevel);
        level = Math.min(1.0f, level);
        this.beautyLevel = level;
        if (renderType == EngineFactory.EngineType.TRTC && beautyManager != null) {
            // 美颜强度范围[0, 0.9]
            this.beautyLevel = Math.min(0.9f, level);
            beautyManager.setBeautyLevel((int)(this.beautyLevel * 10));
        } else if (renderType == EngineFactory.EngineType.BRTC && beautyProcessor != null) {
            // Refreshes the enabled flag first, so that raising a level from zero turns the
            // processor on before the new level reaches it.
            updateBeautyEnabled();
            beautyProcessor.setBeautyLevel(level);
        }
    }

    @Override
    public void setWhitenessLevel(float whitenessLevel) {
        // Uses the same clamp, store and dispatch steps as setBeautyLevel, applied to whiteness.
        float level = Math.max(0.0f, whitenessLevel);
        level = Math.min(1.0f, level);
        this.whitenessLevel = level;
        if (renderType == EngineFactory.EngineType.TRTC && beautyManager != null) {
            // 美白强度范围[0, 0.9]
            this.whitenessLevel = Math.min(0.9f, level);
            beautyManager.setWhitenessLevel((int)(this.whitenessLevel * 10));
        } else if (renderType == EngineFactory.EngineType.BRTC && beautyProcessor != null) {
            updateBeautyEnabled();
            beautyProcessor.setWhitenessLevel(level);
        }
    }
}
