/*
 * Stand-in for the app's backend (unknown and unreachable), run beside the app, not built into it:
 * GET /videos lists the .mp4 files of a folder as ListModel JSON, {"links": [names without .mp4]};
 * GET /videos/NAME.mp4 serves that file (404 when missing); GET /package?name=PACKAGE prints the
 * package name and answers it.
 * Run: java stubs/VideoBackend.java VIDEOS_FOLDER [PORT, 8080 by default]
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class VideoBackend {
    public static void main(String[] args) throws IOException {
        Path folder = Paths.get(args[0]);
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/videos", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/videos")) {
                try (Stream<Path> files = Files.list(folder)) {
                    String links = files.map(f -> f.getFileName().toString())
                            .filter(name -> name.endsWith(".mp4"))
                            .sorted()
                            .map(name -> "\"" + name.substring(0, name.length() - 4).replace("\\", "\\\\").replace("\"", "\\\"") + "\"")
                            .collect(Collectors.joining(", "));
                    send(exchange, 200, "{\"links\": [" + links + "]}", "application/json");
                }
                return;
            }
            Path file = folder.resolve(Paths.get(path).getFileName());
            if (Files.isRegularFile(file)) {
                System.out.println("download: " + file.getFileName());
                exchange.getResponseHeaders().set("Content-Type", "video/mp4");
                exchange.sendResponseHeaders(200, Files.size(file));
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file, out);
                }
            } else {
                System.out.println("missing: " + file.getFileName());
                send(exchange, 404, "no such video", "text/plain");
            }
        });
        server.createContext("/package", exchange -> {
            String query = String.valueOf(exchange.getRequestURI().getRawQuery());
            String name = URLDecoder.decode(query.replaceFirst("^name=", ""), StandardCharsets.UTF_8);
            System.out.println("package request: " + name);
            send(exchange, 200, "received " + name, "text/plain");
        });
        server.start();
        System.out.println("Backend on http://localhost:" + port + "/ with the videos of " + folder);
    }

    private static void send(HttpExchange exchange, int status, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
