// Stand-in for the video SDK's native engine and its media server: an in-process room server.
// Clients that join the same room see each other's joins, leaves, published streams, frames and
// messages. The Robolectric shadows in this package hand the natives of the engine's Java layer
// (org.jaltavia.webrtc.sdk and the WebRTC fork) to it.
package org.jaltavia.stub.engine;

import com.baijiayun.JavaI420Buffer;
import com.baijiayun.VideoFrame;
import com.baijiayun.VideoSink;

import org.jaltavia.webrtc.sdk.VloudClientObserver;
import org.jaltavia.webrtc.sdk.VloudStream;
import org.jaltavia.webrtc.sdk.VloudStreamObserver;
import org.jaltavia.webrtc.sdk.bean.JoinConfig;
import org.jaltavia.webrtc.sdk.bean.VloudStreamConfig;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class RoomEngine {
    static final class Client {
        final long handle;
        final VloudClientObserver observer;
        String roomId;
        String userId;
        long joinedAt;
        boolean localAudio;
        int seq;
        volatile long sentBytes;
        volatile long receivedBytes;
        ScheduledFuture<?> statsTask;

        Client(long handle, VloudClientObserver observer) {
            this.handle = handle;
            this.observer = observer;
        }
    }

    static final class Logo {
        int x, y, width, height;
        byte[] luma;
    }

    public static final class Stream {
        final long handle;
        VloudStream java;
        VloudStreamConfig config;
        String streamId;
        String userId;
        Client owner;
        Stream origin;
        Client subscriber;
        VloudStreamObserver observer;
        final List<VideoSink> sinks = new CopyOnWriteArrayList<>();
        final Map<Long, VideoSink> sinkHandles = new ConcurrentHashMap<>();
        final List<Stream> copies = new CopyOnWriteArrayList<>();
        final Map<String, Logo> logos = new LinkedHashMap<>();
        public volatile boolean previewing, published, subscribed;
        public volatile boolean audioEnabled = true, videoEnabled = true;
        public volatile int recordVolume = 100, encoderRotation, encoderMirror, videoIndex = 1;
        public volatile double volume = 1;
        volatile boolean reportingStatus, audioLevel;
        public volatile VideoFrame lastFrame;
        /** What the engine measured of the stream's video since its last report. */
        volatile int width, height, frames;
        volatile long bytes;

        Stream(long handle) {
            this.handle = handle;
        }
    }

    private static final AtomicLong handles = new AtomicLong(1000);
    /** The engine's beauty settings, applied to the frames of every camera stream. */
    static volatile boolean beautyOn;
    static volatile float beautyLevel, whitenessLevel;
    static final Map<Long, Client> clients = new ConcurrentHashMap<>();
    static final Map<Long, Stream> streams = new ConcurrentHashMap<>();
    static final Map<Long, Stream> sources = new ConcurrentHashMap<>();
    static final Map<VloudStream, Stream> byJava = java.util.Collections.synchronizedMap(new IdentityHashMap<>());
    static final Map<String, List<String>> dataMessages = new ConcurrentHashMap<>();
    static final Map<Long, String> dataChannels = new ConcurrentHashMap<>();
    private static ExecutorService signaling = newSignaling();
    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "RoomEngine-timer");
        t.setDaemon(true);
        return t;
    });

    private static ExecutorService newSignaling() {
        return Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "RoomEngine-signaling");
            t.setDaemon(true);
            return t;
        });
    }

    /** Clears every room, client and stream (between tests). */
    public static synchronized void reset() {
        for (Client c : clients.values()) if (c.statsTask != null) c.statsTask.cancel(false);
        clients.clear();
        streams.clear();
        sources.clear();
        byJava.clear();
        dataMessages.clear();
        dataChannels.clear();
        beautyOn = false;
        beautyLevel = whitenessLevel = 0;
        signaling.shutdownNow();
        signaling = newSignaling();
    }

    /** Whether every client has been destroyed. */
    public static boolean hasNoClients() {
        return clients.isEmpty();
    }

    /** Waits until the callbacks posted so far have run. */
    public static void drain() {
        try {
            signaling.submit(() -> { }).get(20, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The stream a member receives from another member (the camera's, or the screen's), null if none. */
    public static Stream received(String subscriber, String publisher, boolean screen) {
        for (Stream s : streams.values()) {
            if (s.origin != null && s.subscriber != null && subscriber.equals(s.subscriber.userId)
                    && publisher.equals(s.userId) && s.streamId.startsWith("screen") == screen) return s;
        }
        return null;
    }

    /** Whether a member's client captures local audio. */
    public static boolean capturesAudio(String userId) {
        for (Client c : clients.values()) if (userId.equals(c.userId) && c.roomId != null) return c.localAudio;
        return false;
    }

    /** The lines a data channel sent to a server. */
    public static List<String> dataMessages(String server) {
        return dataMessages.getOrDefault(server, new ArrayList<>());
    }

    static long newHandle() {
        return handles.incrementAndGet();
    }

    private static void post(Runnable r) {
        signaling.execute(r);
    }

    static long handleOf(VloudStream stream) {
        Long ptr = ReflectionHelpers.getField(stream, "nativePtr");
        return ptr == null ? 0 : ptr;
    }

    static Stream stream(VloudStream java) {
        Stream s = streams.get(handleOf(java));
        return s != null ? s : byJava.get(java);
    }

    // ---- clients and rooms

    static synchronized long createClient(VloudClientObserver observer) {
        Client c = new Client(newHandle(), observer);
        clients.put(c.handle, c);
        return c.handle;
    }

    static synchronized void destroyClient(long handle) {
        leave(handle);
        Client c = clients.remove(handle);
        if (c != null && c.statsTask != null) c.statsTask.cancel(false);
    }

    private static List<Client> members(String roomId, Client except) {
        List<Client> out = new ArrayList<>();
        for (Client c : clients.values()) {
            if (c != except && roomId != null && roomId.equals(c.roomId)) out.add(c);
        }
        return out;
    }

    private static List<Stream> publishedBy(Client c) {
        List<Stream> out = new ArrayList<>();
        for (Stream s : streams.values()) if (s.origin == null && s.owner == c && s.published) out.add(s);
        return out;
    }

    static synchronized void join(long handle, JoinConfig config, String token) {
        Client c = clients.get(handle);
        if (c == null) return;
        if (c.roomId != null) leave(handle);
        c.roomId = config.roomId;
        c.userId = config.userId;
        c.joinedAt = System.currentTimeMillis();
        // The elapsed time comes from two back-to-back clock reads, so onJoinRoomSuccess gets
        // about 1 ms and no connection setup is timed.
        long elapsed = Math.max(1, System.currentTimeMillis() - c.joinedAt);
        post(() -> c.observer.onJoinRoomSuccess(elapsed));
        for (Client m : members(c.roomId, c)) {
            post(() -> c.observer.onUserJoined(m.userId));
            post(() -> m.observer.onUserJoined(c.userId));
            for (Stream s : publishedBy(m)) announce(s, c);
            for (Stream s : publishedBy(c)) announce(s, m);
        }
    }

    static synchronized void leave(long handle) {
        Client c = clients.get(handle);
        if (c == null || c.roomId == null) return;
        for (Stream s : publishedBy(c)) unannounce(s);
        for (Stream s : streams.values()) {
            if (s.subscriber == c) dropCopy(s);
        }
        for (Client m : members(c.roomId, c)) post(() -> m.observer.onUserLeft(c.userId, 0));
        c.roomId = null;
        post(() -> c.observer.onLeaveRoom(0));
    }

    static void sendMessage(long handle, int cmdId, String toUser, String message) {
        Client c = clients.get(handle);
        if (c == null || c.roomId == null) return;
        int seq = ++c.seq;
        int bytes = message.getBytes(StandardCharsets.UTF_8).length;
        c.sentBytes += bytes;
        for (Client m : members(c.roomId, c)) {
            if (toUser != null && !toUser.equals(m.userId)) continue;
            m.receivedBytes += bytes;
            // Each receiver is charged only the UTF-8 payload size, and a message addressed to one
            // user still advances the sender's seq once, not once per room member.
            post(() -> m.observer.onCustomMessage(c.userId, cmdId, seq, message));
        }
    }

    static void setLocalAudio(long handle, boolean enable) {
        Client c = clients.get(handle);
        if (c != null) c.localAudio = enable;
    }

    /** Reports the client's traffic at the interval; loss and round trip are 0 in process. */
    static synchronized void enableStats(long handle, boolean enable, int intervalMs) {
        Client c = clients.get(handle);
        if (c == null) return;
        if (c.statsTask != null) c.statsTask.cancel(false);
        c.statsTask = null;
        if (enable && intervalMs > 0) {
            c.statsTask = timer.scheduleAtFixedRate(() -> post(() -> report(c, intervalMs)),
                    intervalMs, intervalMs, TimeUnit.MILLISECONDS);
        }
    }

    /** The client's traffic, then the video of each of its local and received streams that reports its status. */
    private static void report(Client c, int intervalMs) {
        c.observer.onStats(0, 0, 0, c.sentBytes, c.receivedBytes);
        for (Stream s : streams.values()) {
            VloudStreamObserver o = s.observer;
            if (o == null || !s.reportingStatus || (s.origin == null ? s.owner : s.subscriber) != c) continue;
            // Frame rate and bitrate are counts over the interval, and the bytes are raw I420
            // sizes from measure rather than encoded ones. A 640×360 stream at 30 fps over 1000 ms
            // reports 30 fps and 345600 × 30 × 8 / 1000 = 82944 kbps.
            o.onStats(s.java, s.width, s.height, s.frames * 1000 / intervalMs, (int) (s.bytes * 8 / intervalMs));
            s.frames = 0;
            s.bytes = 0;
        }
    }

    // ---- streams

    static synchronized long createStream(VloudStreamConfig config) {
        Stream s = new Stream(newHandle());
        s.config = config;
        s.streamId = config.getStreamId();
        s.audioEnabled = config.isAudioEnable();
        s.videoEnabled = config.isVideoEnable();
        streams.put(s.handle, s);
        return s.handle;
    }

    static synchronized void attach(long handle, VloudStream java) {
        Stream s = streams.get(handle);
        if (s == null) return;
        s.java = java;
        byJava.put(java, s);
        if (s.userId == null) s.userId = java.getUserId();
    }

    static synchronized void clientPublish(long client, VloudStream java) {
        Stream s = stream(java);
        if (s != null) s.owner = clients.get(client);
        if (s != null && s.published) publish(s, true);
    }

    static synchronized void clientUnpublish(long client, VloudStream java) {
        Stream s = stream(java);
        if (s == null) return;
        publish(s, false);
        s.owner = null;
    }

    static synchronized void publish(Stream s, boolean publish) {
        boolean was = s.published && s.owner != null && s.owner.roomId != null;
        s.published = publish;
        boolean now = publish && s.owner != null && s.owner.roomId != null;
        if (now && !was) {
            for (Client m : members(s.owner.roomId, s.owner)) announce(s, m);
        } else if (!now && was) {
            unannounce(s);
        }
    }

    private static void announce(Stream s, Client to) {
        for (Stream copy : s.copies) if (copy.subscriber == to) return;
        Stream copy = new Stream(newHandle());
        copy.origin = s;
        copy.subscriber = to;
        copy.streamId = s.streamId;
        copy.userId = s.owner.userId;
        copy.config = s.config;
        copy.audioEnabled = true;
        copy.videoEnabled = true;
        streams.put(copy.handle, copy);
        s.copies.add(copy);
        @SuppressWarnings("unchecked") Class<VloudStream> remote = (Class<VloudStream>) ReflectionHelpers.loadClass(
                RoomEngine.class.getClassLoader(), "org.jaltavia.webrtc.sdk.VloudStreamImp");
        copy.java = ReflectionHelpers.callConstructor(remote,
                ReflectionHelpers.ClassParameter.from(long.class, copy.handle),
                ReflectionHelpers.ClassParameter.from(String.class, copy.streamId),
                ReflectionHelpers.ClassParameter.from(String.class, copy.userId));
        byJava.put(copy.java, copy);
        post(() -> to.observer.onStreamPublished(copy.java));
    }

    private static void unannounce(Stream s) {
        for (Stream copy : s.copies) {
            Client to = copy.subscriber;
            dropCopy(copy);
            post(() -> to.observer.onStreamUnpublished(copy.java));
        }
    }

    private static void dropCopy(Stream copy) {
        if (copy.origin != null) copy.origin.copies.remove(copy);
        copy.subscribed = false;
        streams.remove(copy.handle);
    }

    static synchronized void releaseStream(long handle) {
        Stream s = streams.get(handle);
        if (s == null) return;
        if (s.origin == null) publish(s, false); else dropCopy(s);
        streams.remove(handle);
    }

    /** The config a stream reports: its own for a local one, the publisher's current state for a remote one. */
    static VloudStreamConfig config(Stream s) {
        if (s.origin == null) return s.config;
        Stream o = s.origin;
        VloudStreamConfig.Builder b = VloudStreamConfig.Builder.create().setStreamId(o.streamId)
                .setSubjectHasAudio(o.config.hasAudio()).setSubjectHasVideo(o.config.hasVideo())
                .setSubjectAudioEnable(o.audioEnabled).setSubjectVideoEnable(o.videoEnabled)
                .setVideoStreamType(o.config.getVideoStreamType()).setFps(o.config.getFps());
        for (VloudStreamConfig.VideoInfo info : o.config.getVideoInfos()) {
            b.addVideoInfo(info.getWidth(), info.getHeight(), info.getBitrateKbps());
        }
        return b.getConfig();
    }

    /** A publisher turning audio or video on or off: its subscribers' observers hear it. */
    static void setEnabled(Stream s, boolean audio, boolean enable) {
        if (s.origin != null) {
            if (audio) s.audioEnabled = enable; else s.videoEnabled = enable;
            return;
        }
        boolean changed = audio ? s.audioEnabled != enable : s.videoEnabled != enable;
        if (audio) s.audioEnabled = enable; else s.videoEnabled = enable;
        if (!changed || !s.published) return;
        for (Stream copy : s.copies) {
            VloudStreamObserver o = copy.observer;
            if (o == null) continue;
            post(() -> {
                if (audio) o.onAudioEnabled(copy.java, enable); else o.onVideoEnabled(copy.java, enable);
            });
        }
    }

    /** The whole message reaches each subscriber once, however many frames the sender asks to repeat it in. */
    static boolean sendSei(Stream s, byte[] message) {
        if (s.origin != null || !s.published) return false;
        for (Stream copy : s.copies) {
            VloudStreamObserver o = copy.observer;
            if (o != null && copy.subscribed) post(() -> o.onSeiMessage(copy.java, message));
        }
        return true;
    }

    // ---- video

    static long addSink(Stream s, VideoSink sink) {
        long h = newHandle();
        s.sinkHandles.put(h, sink);
        s.sinks.add(sink);
        return h;
    }

    static void removeSink(Stream s, long h) {
        VideoSink sink = s.sinkHandles.remove(h);
        if (sink != null) s.sinks.remove(sink);
    }

    static long createSource() {
        return newHandle();
    }

    /** A captured frame of a local stream: shown in its own sinks while previewing, and sent to subscribers while published. */
    static void onFrameCaptured(long source, VideoFrame frame) {
        Stream s = sources.get(source);
        if (s == null) return;
        if (beautyOn && s.config.getVideoStreamType() == VloudStreamConfig.VideoStreamType.CAMERA) frame = beautify(frame);
        s.lastFrame = frame;
        if (s.previewing) for (VideoSink sink : s.sinks) sink.onFrame(frame);
        if (!s.published || !s.videoEnabled || s.copies.isEmpty()) return;
        VideoFrame sent = encode(s, frame);
        int bytes = measure(s, sent);
        if (s.owner != null) s.owner.sentBytes += bytes;
        for (Stream copy : s.copies) {
            if (!copy.subscribed || !copy.videoEnabled) continue;
            // For layer 0 of a stream with more than one layer, scale samples only the luma plane
            // by nearest neighbour. The chroma planes of the smaller buffer are not filled from
            // the source frame.
            VideoFrame received = copy.videoIndex == 0 && s.config.getVideoStreamCount() > 1
                    ? scale(sent, s.config.getVideoInfos().get(0)) : sent;
            copy.lastFrame = received;
            copy.subscriber.receivedBytes += measure(copy, received);
            for (VideoSink sink : copy.sinks) sink.onFrame(received);
        }
    }

    /** Counts a frame the stream sent or received; its size in bytes. */
    private static int measure(Stream s, VideoFrame f) {
        s.width = f.getBuffer().getWidth();
        s.height = f.getBuffer().getHeight();
        // A frame counts as its uncompressed I420 size, width × height × 3 / 2: a 640×360 frame
        // counts 345600 bytes, far more than an encoded frame would take.
        int bytes = s.width * s.height * 3 / 2;
        s.frames++;
        s.bytes += bytes;
        return bytes;
    }

    /** Beauty: smoothing pulls each luma sample toward the frame's mean, whitening toward white. */
    private static VideoFrame beautify(VideoFrame frame) {
        JavaI420Buffer out = copyOf(frame.getBuffer().toI420());
        ByteBuffer y = out.getDataY();
        long sum = 0;
        for (int i = 0; i < y.capacity(); i++) sum += y.get(i) & 0xff;
        float mean = (float) sum / y.capacity();
        for (int i = 0; i < y.capacity(); i++) {
            // Only luma changes. With beautyLevel 0.5, a sample of 100 in a frame whose mean is
            // 200 becomes 150; with whitenessLevel 0.2 it then becomes 150 + 105 × 0.2 = 171.
            float v = (y.get(i) & 0xff) + (mean - (y.get(i) & 0xff)) * beautyLevel;
            y.put(i, (byte) Math.round(v + (255 - v) * whitenessLevel));
        }
        return new VideoFrame(out, frame.getRotation(), frame.getTimestampNs());
    }

    /** The encoder's mirror (1 horizontal, 2 vertical, 3 both) and rotation (quarter turns). */
    private static VideoFrame encode(Stream s, VideoFrame frame) {
        VideoFrame.I420Buffer in = frame.getBuffer().toI420();
        VideoFrame.I420Buffer out = in;
        if (s.encoderMirror != 0) {
            int w = in.getWidth(), h = in.getHeight();
            JavaI420Buffer m = JavaI420Buffer.allocate(w, h);
            flip(in.getDataY(), in.getStrideY(), m.getDataY(), w, h, s.encoderMirror);
            flip(in.getDataU(), in.getStrideU(), m.getDataU(), (w + 1) / 2, (h + 1) / 2, s.encoderMirror);
            flip(in.getDataV(), in.getStrideV(), m.getDataV(), (w + 1) / 2, (h + 1) / 2, s.encoderMirror);
            out = m;
        }
        // Nothing is compressed. Subscribers get the captured pixels, mirrored when asked, and the
        // rotation only changes the frame's rotation tag. For example, 90 with encoderRotation 3
        // becomes (90 + 270) % 360 = 0.
        return new VideoFrame(out, (frame.getRotation() + s.encoderRotation * 90) % 360, frame.getTimestampNs());
    }

    private static void flip(ByteBuffer src, int stride, ByteBuffer dst, int w, int h, int mode) {
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                int sr = (mode & 2) != 0 ? h - 1 - row : row;
                int sc = (mode & 1) != 0 ? w - 1 - col : col;
                dst.put(row * w + col, src.get(sr * stride + sc));
            }
        }
    }

    private static VideoFrame scale(VideoFrame frame, VloudStreamConfig.VideoInfo layer) {
        VideoFrame.I420Buffer in = frame.getBuffer().toI420();
        int w = layer.getWidth(), h = layer.getHeight();
        JavaI420Buffer out = JavaI420Buffer.allocate(w, h);
        ByteBuffer y = out.getDataY();
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                y.put(row * w + col, in.getDataY().get(row * in.getHeight() / h * in.getStrideY() + col * in.getWidth() / w));
            }
        }
        return new VideoFrame(out, frame.getRotation(), frame.getTimestampNs());
    }

    static void addLogo(Stream s, String id, byte[] argb, int x, int y, int width, int height) {
        Logo logo = new Logo();
        logo.x = x;
        logo.y = y;
        logo.width = width;
        logo.height = height;
        logo.luma = new byte[width * height];
        for (int i = 0; i < width * height && i * 4 + 3 < argb.length; i++) {
            int r = argb[i * 4] & 0xff, g = argb[i * 4 + 1] & 0xff, b = argb[i * 4 + 2] & 0xff;
            // Logos keep luma only, converted with BT.601 weights. drawLogos writes them over the
            // frame's pixels without blending, so they appear gray and opaque, and the fourth byte
            // of each pixel is never read.
            logo.luma[i] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
        }
        synchronized (s.logos) {
            s.logos.put(id, logo);
        }
    }

    static void removeLogo(Stream s, String id) {
        synchronized (s.logos) {
            s.logos.remove(id);
        }
    }

    /** Draws the stream's logos into a copy of the frame's luma plane. */
    static VideoFrame drawLogos(long source, VideoFrame frame) {
        Stream s = sources.get(source);
        if (s == null || s.logos.isEmpty()) return frame;
        JavaI420Buffer out = copyOf(frame.getBuffer().toI420());
        int w = out.getWidth(), h = out.getHeight();
        synchronized (s.logos) {
            for (Logo logo : s.logos.values()) {
                for (int row = 0; row < logo.height; row++) {
                    for (int col = 0; col < logo.width; col++) {
                        int fx = logo.x + col, fy = logo.y + row;
                        if (fx >= 0 && fy >= 0 && fx < w && fy < h) out.getDataY().put(fy * w + fx, logo.luma[row * logo.width + col]);
                    }
                }
            }
        }
        return new VideoFrame(out, frame.getRotation(), frame.getTimestampNs());
    }

    /** A copy of the frame's planes, its luma packed without row padding. */
    private static JavaI420Buffer copyOf(VideoFrame.I420Buffer in) {
        int w = in.getWidth(), h = in.getHeight();
        JavaI420Buffer out = JavaI420Buffer.allocate(w, h);
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) out.getDataY().put(row * w + col, in.getDataY().get(row * in.getStrideY() + col));
        }
        copy(in.getDataU(), out.getDataU());
        copy(in.getDataV(), out.getDataV());
        return out;
    }

    private static void copy(ByteBuffer src, ByteBuffer dst) {
        ByteBuffer s = src.duplicate();
        s.position(0);
        s.limit(Math.min(s.capacity(), dst.remaining()));
        dst.put(s);
    }

    // ---- data channels

    static long connectData(String server, String channel) {
        long h = newHandle();
        dataChannels.put(h, server);
        return h;
    }

    static void sendData(long h, String message) {
        String server = dataChannels.get(h);
        if (server != null) dataMessages.computeIfAbsent(server, k -> new CopyOnWriteArrayList<>()).add(message);
    }
}
