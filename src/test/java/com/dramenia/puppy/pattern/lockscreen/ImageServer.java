/*
 * Starts a local HTTP server on a port the system picks, records every request path, and answers
 * with freshly encoded blank PNGs, so tests can point image loaders at real addresses and later
 * check which paths were fetched. url() builds addresses from the port chosen at creation. await()
 * drives the Robolectric main looper while polling a condition. close() stops the server; tests
 * open it in try-with-resources so the port is freed even when an assertion fails.
 */
package com.dramenia.puppy.pattern.lockscreen;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** Test helper: serves /a.png (40 x 30) and /b.png (30 x 40) on 127.0.0.1; anything else is 404. */
final class ImageServer implements AutoCloseable {
    /**
     * Written on the server's handler thread and read on the test thread, hence the copy-on-write
     * list; duplicates are kept, so each retry counts as a separate request.
     */
    final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    ImageServer() throws IOException {
        // Port 0 lets the system choose a free port, which url() reads back from the bound
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            byte[] body = path.equals("/a.png") ? png(40, 30) : path.equals("/b.png") ? png(30, 40) : null;
            // A length of -1 sends the 404 with no body; the stream is still closed below so the
            // exchange completes.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static byte[] png(int width, int height) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** Runs the main looper until the condition holds, for background work such as Glide's loads. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 25 ms give the 5 s limit named in the error. Idling before each sleep lets
        // main-thread callbacks posted by background loads run before the condition is checked
        // again.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached in 5 s");
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
