// Stand-in for the video site whose share links the app downloads from: a small HTTP server on
// 127.0.0.1 that serves, for each video NAME.mp4 in a folder, a share page at /share/NAME whose
// og:video and og:image tags point back at this server, and the folder's files under /files/.
// Anything else is answered 404.
package videosite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class VideoSite {
    public final File folder;
    public final HttpServer server;

    /** Starts serving the folder on the given port; 0 takes a free one. */
    public VideoSite(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String shareLink(String name) {
        return base() + "/share/" + name;
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        String type = "application/octet-stream";
        if (path.startsWith("/share/") && new File(folder, name(path) + ".mp4").isFile()) {
            String name = name(path);
            body = ("<html><head><title>" + name + "</title>\n"
                    + "<meta property=\"og:video\" content=\"" + base() + "/files/" + name + ".mp4\">\n"
                    + "<meta property=\"og:image\" content=\"" + base() + "/files/" + name + ".jpg\">\n"
                    + "</head><body></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (path.startsWith("/files/") && new File(folder, name(path)).isFile()) {
            body = Files.readAllBytes(new File(folder, name(path)).toPath());
            if (path.endsWith(".mp4")) {
                type = "video/mp4";
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** The last segment of a path; no folder above the served one can be named. */
    public static String name(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
