/*
 * Base class for a video rendering surface: it holds an Android View plus a name, an enabled flag,
 * mirroring, fill mode and rotation that subclasses apply. The constructor sets defaults and then
 * calls initView, so subclasses build their view during construction, before their own field
 * initializers run. setEnabled stores the flag and then calls refresh, the other hook that
 * subclasses must provide.
 */
package org.jaltavia.core;

import android.content.Context;
import android.os.Handler;
import android.view.View;

public abstract class VideoView {

  /**
   * Internal view instance
   */
  protected View view;
  /**
   * The name of the current view
   */
  protected String name;
  /**
   * Stays false until setEnabled is called.
   */
  protected boolean enabled;
  protected boolean mirrorHorizontal;
  protected boolean mirrorVertical;
  protected FillMode fillMode;
  protected int     rotation;
  protected Context context;
  protected Handler mainHandler;

  protected VideoView(Context ctx) {
    name = "Unnamed";
    // Only the application context is kept, and a handler bound to the main looper is built for
    // posting UI work.
    context = ctx.getApplicationContext();
    mainHandler = new Handler(ctx.getMainLooper());
    // Default mirrors are not set
    mirrorHorizontal = false;
    mirrorVertical = false;
    fillMode = FillMode.BRTCVideoFillMode_Fit;
    // Rotation is stored as the enum's ordinal, not as the enum itself.
    rotation = VideoRotation.BRTCVideoRotation_0.ordinal();

    initView();
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    refresh();
  }

  public abstract void setMirror(boolean horizontal, boolean vertical);

  public abstract void setFillModeValue(FillMode filllMode);

  public abstract void setRotation(int rotation);

  public abstract void setBackground(boolean isShowTransparentBackground);

  public FillMode getFillMode() {
    return fillMode;
  }

  public View getView() {
    return view;
  }

  @Override
  public String toString() {
    return "BRTCVideoView(" + this.hashCode() + ") { mirror(horiz:" + mirrorHorizontal + ",vert:"
        + mirrorVertical + "), mode:" + fillMode + ", rotation:" + rotation + "}";
  }

  protected abstract void initView();

  protected abstract void refresh();
}
