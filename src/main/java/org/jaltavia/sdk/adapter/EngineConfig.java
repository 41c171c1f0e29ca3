/*
 * Carries everything a backend is created and joined with: the room parameters inherited from
 * RtcParams plus engine, loss, interval, retry and reporting settings held as public fields. The
 * second constructor copies one sign into both the token and the user signature and parses the app
 * id as a number, so each backend reads its own field from the same join.
 */
package org.jaltavia.sdk.adapter;

import android.content.Context;

import org.jaltavia.core.RtcParams;

/**
 * Everything a backend is created and joined with: the room parameters plus engine settings.
 */
public class EngineConfig extends RtcParams {
    public Context context;
    public String token;
    public String userSig;
    public int sdkAppId;
    public String channelId;
    public String callId;
    public int maxEncLevel;
    /**
     * Both receive flags default to true and reportIntervalSec to 2; every other setting starts at
     * zero, false or null.
     */
    public boolean autoRecvAudio = true;
    public boolean autoRecvVideo = true;
    public String extParams;
    public String dataServer;
    public int reportIntervalSec = 2;
    public int videoLoss;
    public int audioLoss;
    public int downVideoLoss;
    public int downAudioLoss;
    public int videoFrameRate;
    public int videoInterval;
    public int audioInterval;
    public int retryInterval;
    public int retryTimes;
    public String proxiesInfo;
    public long timestampDiff;
    public boolean isSpeedConnect;
    public boolean enableLogReport;
    public float sendRateLimit;

    public EngineConfig(Context context) {
        // Room parameters stay null here; only the context is set.
        super(null, null, null, null);
        this.context = context;
    }

    /**
     * The room parameters of a join: sign is the token of the default backend and the user
     * signature of the cloud one; a numeric app id is the cloud SDK's app id.
     */
    public EngineConfig(Context context, RtcParams params) {
        super(params.appId, params.roomId, params.userId, params.sign, params.role);
        this.context = context;
        this.token = params.sign;
        this.userSig = params.sign;
        try {
            // A null or non-numeric id gives 0: "1400" gives 1400, while "abc" throws
            // NumberFormatException and falls back to 0.
            this.sdkAppId = params.appId == null ? 0 : Integer.parseInt(params.appId);
        } catch (NumberFormatException e) {
            this.sdkAppId = 0;
        }
    }
}
