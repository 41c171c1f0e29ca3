/*
 * Defines the abstract surface of the real-time communication engine: room entry and exit, local
 * capture and preview, remote view management, audio and video settings, beauty control and
 * messaging. Callers get an instance through getInstance, which delegates to BrtcRoot, and
 * initEnvironment also forwards to BrtcRoot. Neither static method keeps any state in this class.
 * Most methods take the configuration types of this package as arguments, such as VideoConfig,
 * VideoEncParam, VideoView and RtcParams.
 */
package org.jaltavia.core;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.RequiresApi;

public abstract class RtcEngine {
  /**
   * Returns whatever BrtcRoot.getInstance2 produces for the given context. This class keeps no
   * reference to it.
   */
  public static RtcEngine getInstance(Context ctx) {
    return BrtcRoot.getInstance2(ctx);
  }

  /**
   * Annotated as needing API level 18 or higher, so lint flags calls from code that targets older
   * Android releases.
   */
  @RequiresApi(18)
  public static void initEnvironment() {
    BrtcRoot.initEnvironment();
  }

  public abstract void setVideoConfig(VideoConfig videoConfig);

  public abstract void setLogDirectory(String dir);

  public abstract void setLogLevel(LogLevel level);

  public abstract void setEventListener(EventListener listener);

  public abstract void setStreamParam(StreamParam param);

  public abstract void setRemoteStreamType(String user, int stream);

  /**
   * A freshly built VideoConfig means 0 degree rotation, fill mode and automatic mirroring.
   */
  public abstract void startRemoteView(String user, VideoStreamType streamType, VideoConfig config);

  public abstract int stopRemoteView(String user, VideoStreamType streamType);

  public abstract void setSystemVolumeType(VolumeType volumeType);

  public abstract void muteLocalAudio(boolean mute);

  /**
   * A default VideoEncParam asks for 640x360 at 15 fps and 400 kbps, and its isValid rejects any
   * field that is not positive.
   */
  public abstract void setVideoEncParam(VideoEncParam param);

  public abstract void setLocalVideoRotation(VideoRotation rotation);

  public abstract void setWatermark(Bitmap watermark, int streamType);

  public abstract void setWatermarkWithRatio(Bitmap watermark, int streamType, float x, float y,
      float ratio);

  public abstract void startRemoteSubView(String user, VideoStreamType streamType,
      BRTCListener.SnapshotCallback callback);

  public abstract void setAudioQuality(AudioQuality quality);

  /**
   * Takes a VideoView, an abstract wrapper whose subclasses create the Android view and apply
   * mirroring, fill mode and rotation.
   */
  public abstract void setLocalVideoView(boolean enable, VideoView view);

  public abstract void setRemoteVideoView(String user, VideoStreamType streamType, VideoView view);

  /**
   * Preview takes encoder settings plus a PreviewView, whose only content is a public Android View
   * field.
   */
  public abstract void startLocalPreview(VideoEncParam encParam, PreviewView view);

  public abstract void stopLocalPreview();

  public abstract void switchCamera();

  public abstract void stopRemoteSubView(String userId, VideoStreamType streamType);

  public abstract void muteLocalVideo();

  public abstract void updateRemoteVideoView(String user, VideoStreamType streamType,
      VideoView videoView);

  public abstract void setUserSig(String sig);

  public abstract void setRenderMode(int mode);

  public abstract int enableVideoEncoder(boolean enable, VideoEncParam param);

  /**
   * RtcParams carries the app, room, user, signature and role; its validate method returns a
   * distinct negative code for the first missing string.
   */
  public abstract void enterRoom(RtcParams params);

  public abstract void exitRoom();

  public abstract int getVideoFps();

  public abstract int getConnectionState();

  /**
   * The return type is the interface that BeautyController implements, with levels clamped to [0,
   * 1].
   */
  public abstract BeautyControl getBeautyManager();

  public abstract CameraSwitcher getDeviceManager();

  public abstract void enableHardwareAcc(boolean enable);

  public abstract void enableLocalAudio(boolean enable);

  public abstract void enableNoiseSuppression(boolean enable);

  public abstract void enableAutoFocus(boolean enable);

  public abstract void setRemoteAudioMute(String user, boolean mute);

  public abstract void setRemoteVideoMute(String user, boolean mute);

  public abstract void startLocalAudio();

  public abstract void stopLocalAudio();

  public abstract boolean sendSeiMessage(int repeatCount, byte[] message, boolean keyFrame, boolean broadcast);

  public abstract boolean sendCustomMessage(byte[] message, int stream);

  public abstract void setAudioBitrate(int audioBitrate);

  public abstract void setVolumeType(int volumeType);

  public abstract void setCaptureSource(int source);

  public abstract void setDebugMode(boolean debugMode);

  public abstract void setGSensorMode(GSensorMode gSensorMode);

  public abstract void setMusicObserver(BRTCListener brtcListener);
  public abstract int setVideoProcessListener(int texture, int streamTypeBig, BRTCListener.CustomVideoProcessor frameListener);
}
