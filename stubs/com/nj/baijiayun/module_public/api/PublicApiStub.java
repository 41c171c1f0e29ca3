package com.nj.baijiayun.module_public.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

/**
 * Stand-in for the app's HTTP API server, on this machine's loopback: it answers each GET path it
 * was given (the paths {@link PublicApiService} declares, or a file such as a logo) with the status
 * and body given for it, 404 for any other path, and counts the requests per path.
 */
public class PublicApiStub {

    private static final class Answer {
        final int status;
        final String contentType;
        final byte[] body;

        Answer(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final Map<String, Answer> answers = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();

    /** Starts serving on the given port (0 picks a free one). */
    public PublicApiStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** The base URL to hand the app (its "api.base.url" setting). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Answers GET {path} (no leading slash) with this JSON body. */
    public void answer(String path, int status, String json) {
        answer(path, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    public void answer(String path, int status, String contentType, byte[] body) {
        answers.put(path, new Answer(status, contentType, body));
    }

    public int hits(String path) {
        AtomicInteger count = hits.get(path);
        return count == null ? 0 : count.get();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        hits.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
        Answer answer = answers.get(path);
        byte[] body = answer == null ? new byte[0] : answer.body;
        if (answer != null) {
            exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        }
        exchange.sendResponseHeaders(answer == null ? 404 : answer.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Usage: PublicApiStub PORT DATA_DIR. Each file under DATA_DIR is served with status 200 at its
     * path relative to DATA_DIR (e.g. DATA_DIR/api/app/config answers GET /api/app/config).
     */
    public static void main(String[] args) throws IOException {
        PublicApiStub stub = new PublicApiStub(Integer.parseInt(args[0]));
        Path dir = Paths.get(args[1]);
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String path = dir.relativize(file).toString().replace('\\', '/');
                String type = Files.probeContentType(file);
                stub.answer(path, 200, type != null ? type : "application/json; charset=utf-8", Files.readAllBytes(file));
            }
        }
        System.out.println("Serving " + dir + " at " + stub.baseUrl());
    }
}
