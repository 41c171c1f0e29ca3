/*
 * Builds a camera capturer on request and forwards its camera events to one listener.
 * getVideoCapturer creates the capturer lazily. To do so it chooses a Camera1 or Camera2
 * enumerator, then a device that matches the requested facing. Facing and the preselected API only
 * take effect before the capturer exists, because createCapturer returns early once it is set.
 * After creation the camera's formats are deduplicated and sorted by area into supportedSizes,
 * which getClosestSize searches. Error, disconnect and close events clear the enumerator, so the
 * next creation builds a new one.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.baijiayun.Camera1Enumerator;
import com.baijiayun.Camera2Enumerator;
import com.baijiayun.CameraEnumerationAndroid;
import com.baijiayun.CameraEnumerationAndroid.CaptureFormat;
import com.baijiayun.CameraEnumerator;
import com.baijiayun.CameraVideoCapturer;
import com.baijiayun.Logging;
import com.baijiayun.Size;
import com.baijiayun.VideoCapturer;
import com.baijiayun.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CameraCaptureWrapper {
    private CaptureListener listener;
    private Context context;
    private CameraEnumerator enumerator;
    private CameraVideoCapturer capturer;
    /**
     * Formats of the most recently created camera. They are refilled on each creation and left
     * without duplicates, in ascending width*height order.
     */
    private List<CaptureFormat> captureFormats = new ArrayList<>();
    /**
     * Width and height pairs copied from captureFormats in the same order. The list stays empty
     * until a capturer is created.
     */
    private List<Size> supportedSizes = new ArrayList<>();
    private Facing facing = Facing.FRONT;
    /**
     * Compared case-insensitively with "camera1" and "camera2" in preselectEnumerator; a null or
     * empty value skips preselection.
     */
    private String preferredApi;
    /**
     * Read only when Camera1 is preselected; the default path passes true to Camera1Enumerator
     * instead.
     */
    private boolean toTexture;

    /**
     * The ids are 0 and 1; toString gives the label that appears in log messages.
     */
    public enum Facing {
        FRONT(0, "FRONT"),
        BACK(1, "BACK");

        private int id;
        private String type;

        Facing(int i, String type) {
            this.id = i;
            this.type = type;
        }

        public int getId() {
            return id;
        }

        @Override
        public String toString() {
            return type;
        }
    }

    public interface CaptureListener {
        void onCameraSwitchDone(boolean cameraSwitched);

        void onCameraSwitchError(String error);

        void onFirstFrameAvailable();

        void onCameraFreezed(String error);

        void onCameraClosed();

        void onCameraDisconnected();

        void onCameraError(String error);
    }

    /**
     * The boolean is read as "now front-facing", so facing follows the camera after each switch
     * before the listener is told.
     */
    private final CameraVideoCapturer.CameraSwitchHandler switchHandler = new CameraVideoCapturer.CameraSwitchHandler() {
        @Override
        public void onCameraSwitchDone(boolean cameraSwitched) {
            facing = cameraSwitched ? Facing.FRONT : Facing.BACK;
            if (listener != null) {
                listener.onCameraSwitchDone(cameraSwitched);
            }
        }

        @Override
        public void onCameraSwitchError(String error) {
            if (listener != null) {
                listener.onCameraSwitchError(error);
            }
        }
    };

    public CameraCaptureWrapper(Context context) {
        this.context = context;
    }

    /**
     * Returns true at once if a capturer exists. Otherwise it checks permission, picks the
     * enumerator and a device, creates the capturer and rebuilds the format lists. It returns
     * false when permission is missing or no device is listed.
     */
    private boolean createCapturer() {
        if (capturer != null) {
            return true;
        }
        if (!hasCameraPermission(context)) {
            Logging.report(Logging.Severity.LS_ERROR, "CameraCaptureWrapper", "Failed to create camera capture because insufficient permissions");

            return false;
        }
        // An unrecognised name leaves enumerator null here, so ensureEnumerator then picks the
        // platform default.
        if (preferredApi != null && !preferredApi.equals("")) {
            if (!preselectEnumerator()) {
                LogUtil.w("CameraCaptureWrapper", "Prepare selection camera: " + preferredApi + "(toTexture: " + toTexture + ") is not support, Use the default creation method");
            }
        }
        if (!ensureEnumerator()) {
            LogUtil.w("CameraCaptureWrapper", "Failed to create camera capture because CameraEnumerator is null object");

            return false;
        }
        // Stopping on zero devices keeps the deviceNames[0] fallback below within range.
        if (enumerator.getDeviceNames().length == 0) {
            LogUtil.e("CameraCaptureWrapper", "Failed to create camera capture because not found any camera device name");

            return false;
        }
        LogUtil.i("CameraCaptureWrapper", "Create camera capture with facing " + facing.toString());
        String cameraDeviceName = "";
        String[] deviceNames = enumerator.getDeviceNames();
        // The first device whose facing matches wins. For example, with BACK and devices [front,
        // back1, back2], back1 is chosen.
        for (String name : deviceNames) {
            if (facing == Facing.FRONT && enumerator.isFrontFacing(name)) {
                cameraDeviceName = name;
                break;
            }

            if (facing == Facing.BACK && enumerator.isBackFacing(name)) {
                cameraDeviceName = name;
                break;
            }
        }
        if (cameraDeviceName.isEmpty()) {
            LogUtil.w("CameraCaptureWrapper", "Not found camera device name by facing(" + facing.toString() + "), use the first one");
            cameraDeviceName = deviceNames[0];
        } else {
            LogUtil.i("CameraCaptureWrapper", "Select camera (" + cameraDeviceName + "), facing: " + facing.toString());
        }
        // These callbacks only relay events. Error, disconnect and close also clear the
        // enumerator, but the capturer field stays set until dispose().
        capturer = enumerator.createCapturer(cameraDeviceName, new CameraVideoCapturer.CameraEventsHandler() {
            @Override
            public void onCameraError(String error) {
                // With enumerator null, a later createCapturer runs ensureEnumerator or
                // preselection again.
                enumerator = null;
                if (listener != null) {
                    listener.onCameraError(error);
                }
            }

            @Override
            public void onCameraDisconnected() {
                enumerator = null;
                if (listener != null) {
                    listener.onCameraDisconnected();
                }
            }

            @Override
            public void onCameraFreezed(String error) {
                if (listener != null) {
                    listener.onCameraFreezed(error);
                }
            }

            @Override
            public void onCameraOpening(String s) {
            }

            @Override
            public void onFirstFrameAvailable() {
                if (listener != null) {
                    listener.onFirstFrameAvailable();
                }
            }

            @Override
            public void onCameraClosed() {
                enumerator = null;
                if (listener != null) {
                    listener.onCameraClosed();
                }
            }
        });

        // The lists are refilled for this camera, then deduplicated and sorted.
        // collectSupportedSizes() must run last because it copies the processed list.
        captureFormats.clear();
        supportedSizes.clear();
        for (CaptureFormat format : enumerator.getSupportedFormats(cameraDeviceName)) {
            captureFormats.add(format);
        }
        removeDuplicateFormats();
        sortFormatsByArea();
        collectSupportedSizes();

        return capturer != null;
    }

    /**
     * Builds an enumerator only when none is set: Camera2 when the platform reports support, else
     * Camera1.
     */
    private boolean ensureEnumerator() {
        if (enumerator == null) {
            if (Camera2Enumerator.isSupported(context)) {
                enumerator = new Camera2Enumerator(context);
                LogUtil.i("CameraCaptureWrapper", "Use Camera2 API.");
            } else {
                enumerator = new Camera1Enumerator(true);
                LogUtil.i("CameraCaptureWrapper", "Does not support Camera2 API, use Camera1 instead");
            }
        }
        return enumerator != null;
    }

    /**
     * Appends to supportedSizes rather than replacing it; createCapturer clears the list first.
     * Each size is logged with its frame rate range.
     */
    private List<Size> collectSupportedSizes() {
        if (captureFormats == null || captureFormats.isEmpty()) {
            return supportedSizes;
        }

        for (int i = 0; i < captureFormats.size(); i++) {
            Size size = new Size(captureFormats.get(i).width, captureFormats.get(i).height);
            LogUtil.i("CameraCaptureWrapper", "Camera size: ["
                    + size.width + "x" + size.height
                    + ", fps range: ["
                    + captureFormats.get(i).framerate.min + "~" + captureFormats.get(i).framerate.max + "]");

            supportedSizes.add(size);
        }
        return supportedSizes;
    }

    /**
     * Only checks the current grant; it never asks the user for the permission.
     */
    public static boolean hasCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasAudioPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Keeps any existing enumerator. It returns false only when none was set and the name is
     * neither camera1 nor camera2.
     */
    private boolean preselectEnumerator() {
        if (enumerator == null) {
            if (preferredApi.equalsIgnoreCase("camera1")) {
                enumerator = new Camera1Enumerator(toTexture);
                LogUtil.i("CameraCaptureWrapper", "PreSelection Use Camera1 API.(toTexture: " + toTexture + ")");
            } else if (preferredApi.equalsIgnoreCase("camera2")) {
                enumerator = new Camera2Enumerator(context);
                LogUtil.i("CameraCaptureWrapper", "PreSelection Use Camera2 API.");
            } else {
                LogUtil.i("CameraCaptureWrapper", "PreSelection Use " + preferredApi + " API is not support");
            }
        }
        return enumerator != null;
    }

    // Formats with the same size, or the same size rotated, count as duplicates.
    private void removeDuplicateFormats() {
        // The earliest of any duplicate pair is kept. For example, [1280x720, 720x1280, 640x480]
        // becomes [1280x720, 640x480]. After each removal the method calls itself to rescan the
        // shortened list.
        for (int i = 0; i < captureFormats.size(); i++) {
            for (int j = i + 1; j < captureFormats.size(); j++) {
                if (captureFormats.get(i).width == captureFormats.get(j).width
                        && captureFormats.get(i).height == captureFormats.get(j).height
                        || captureFormats.get(i).width == captureFormats.get(j).height
                        && captureFormats.get(i).height == captureFormats.get(j).width) {
                    captureFormats.remove(j);
                    removeDuplicateFormats();
                }
            }
        }
    }

    /**
     * Exchange sort in which pass i leaves the smallest remaining area at index i. For example,
     * areas 921600, 307200 and 76800 end up as 76800, 307200, 921600; equal areas are never
     * swapped.
     */
    private void sortFormatsByArea() {
        for (int i = 0; i < captureFormats.size(); i++) {
            for (int j = i + 1; j < captureFormats.size(); j++) {
                if (captureFormats.get(i).width * captureFormats.get(i).height
                        > captureFormats.get(j).width * captureFormats.get(j).height) {
                    CaptureFormat tempFormat = captureFormats.get(i);
                    captureFormats.set(i, captureFormats.get(j));
                    captureFormats.set(j, tempFormat);
                }
            }
        }
    }

    /**
     * Clearing both fields makes the next getVideoCapturer build a new enumerator and capturer.
     * The format lists keep their entries until that happens.
     */
    public synchronized void dispose() {
        LogUtil.i("CameraCaptureWrapper", "dispose CameraCaptureWrapper");

        releaseCapturer();

        enumerator = null;
        capturer = null;
    }

    /**
     * Can return null when createCapturer fails because of missing permission or no camera device.
     */
    public VideoCapturer getVideoCapturer() {
        if (capturer == null) {
            createCapturer();
        }
        return this.capturer;
    }

    public Facing getFacing() {
        return facing;
    }

    /**
     * Before a capturer exists, or when the camera listed no formats, the requested size is
     * returned unchanged.
     */
    public Size getClosestSize(int width, int height) {
        if (supportedSizes.isEmpty()) {
            return new Size(width, height);
        }
        return CameraEnumerationAndroid.getClosestSupportedSize(supportedSizes, width, height);
    }

    public void setListener(CaptureListener listener) {
        this.listener = listener;
    }

    /**
     * Read only by createCapturer, and only while no enumerator is set.
     */
    public void setPreselection(String preferredApi, boolean toTexture) {
        this.preferredApi = preferredApi;
        this.toTexture = toTexture;
    }

    /**
     * Affects only the next capturer creation; a running camera changes through switchCamera.
     */
    public void setFacing(Facing facing) {
        this.facing = facing;
    }

    /**
     * Disposes the capturer but leaves the field set; dispose() is what clears it.
     */
    public synchronized void releaseCapturer() {
        if (capturer != null) {
            capturer.dispose();
        }
    }

    /**
     * Returns true once the switch is requested; success or failure is reported through
     * switchHandler, not by this value.
     */
    public boolean switchCamera() {
        if (capturer != null) {
            capturer.switchCamera(switchHandler);
            return true;
        }
        return false;
    }

}
