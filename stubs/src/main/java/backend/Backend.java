package backend;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Random;

/**
 * Stand-in for the app's backend and its speed test servers, which are not on this machine: a
 * small HTTP/1.1 server on a free loopback port, started in-process by start().
 * - A request for the app's base host www.test.com, whatever its path (the app reaches it through
 *   the JVM's HTTP proxy setting, which start() points here), gets the test servers' addresses as
 *   the JSON that ApiService.request() reads (BaseData of UrlData); they name this server.
 * - GET /download sends the megabytes its "size" parameter asks for, POST /upload reads the whole
 *   body, GET /ping answers an empty 200 (the pong). Connections are kept alive.
 * Other hosts get 404: nothing is fetched from elsewhere.
 */
public final class Backend {
    public static final String HOST = "www.test.com";
    private static final int MEGABYTE = 1024 * 1024;
    private static final int DEFAULT_SIZE = 100;
    private static Backend running;

    private final ServerSocket server;
    private final byte[] block = new byte[MEGABYTE];

    private Backend() throws IOException {
        new Random().nextBytes(this.block);
        this.server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::accept, "Backend");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Starts the server once per JVM (later calls return it) and points the JVM's HTTP proxy
     * (http.proxyHost and http.proxyPort, which OkHttp's default ProxySelector honours) at it, so
     * that the app's requests for http://www.test.com come here. Loopback addresses stay direct.
     */
    public static synchronized Backend start() throws IOException {
        if (running == null) {
            running = new Backend();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(running.server.getLocalPort()));
        }
        return running;
    }

    /**
     * This server's own address, as the JSON names it for the download, upload and ping.
     */
    public String getUrl() {
        return "http://127.0.0.1:" + this.server.getLocalPort();
    }

    private void accept() {
        try {
            while (true) {
                Socket socket = this.server.accept();
                Thread thread = new Thread(() -> serve(socket), "Backend connection");
                thread.setDaemon(true);
                thread.start();
            }
        } catch (IOException ignored) {
        }
    }

    private void serve(Socket socket) {
        try (socket) {
            InputStream input = new BufferedInputStream(socket.getInputStream());
            OutputStream output = new BufferedOutputStream(socket.getOutputStream());
            for (String request = readLine(input); request != null; request = readLine(input)) {
                if (request.isEmpty()) {
                    continue;
                }
                // The target is a path, or an absolute URL when the request came as to a proxy.
                URI target = URI.create(request.split(" ")[1]);
                String host = target.getHost();
                long length = 0;
                boolean close = false;
                for (String line = readLine(input); line != null && !line.isEmpty(); line = readLine(input)) {
                    int colon = line.indexOf(':');
                    String name = line.substring(0, colon).trim();
                    String value = line.substring(colon + 1).trim();
                    if (name.equalsIgnoreCase("Host") && host == null) {
                        host = value.replaceFirst(":\\d+$", "");
                    } else if (name.equalsIgnoreCase("Content-Length")) {
                        length = Long.parseLong(value);
                    } else if (name.equalsIgnoreCase("Connection")) {
                        close = value.equalsIgnoreCase("close");
                    }
                }
                long received = readBody(input, length);
                if (HOST.equalsIgnoreCase(host)) {
                    respond(output, 200, "application/json; charset=utf-8", urlJson().getBytes(StandardCharsets.UTF_8));
                } else if (target.getPath().equals("/download")) {
                    long size = DEFAULT_SIZE;
                    for (String pair : String.valueOf(target.getQuery()).split("&")) {
                        if (pair.startsWith("size=")) {
                            size = Long.parseLong(pair.substring(5));
                        }
                    }
                    writeHead(output, 200, "application/octet-stream", size * MEGABYTE);
                    for (long i = 0; i < size; i++) {
                        output.write(this.block);
                    }
                } else if (target.getPath().equals("/upload")) {
                    respond(output, 200, "text/plain", String.valueOf(received).getBytes(StandardCharsets.US_ASCII));
                } else if (target.getPath().equals("/ping")) {
                    respond(output, 200, "text/plain", new byte[0]);
                } else {
                    respond(output, 404, "text/plain", new byte[0]);
                }
                output.flush();
                if (close) {
                    return;
                }
            }
        } catch (IOException ignored) {
            // The client went away, as a stopped transfer does.
        }
    }

    private String urlJson() {
        String url = getUrl();
        return "{\"code\":200,\"total\":1,\"msg\":\"ok\",\"data\":{"
                + "\"downUrl\":\"" + url + "\",\"downPath\":\"/download\","
                + "\"uploadUrl\":\"" + url + "\",\"uploadPath\":\"/upload\","
                + "\"pingUrl\":\"" + url + "\",\"pingPath\":\"/ping\","
                + "\"size\":" + DEFAULT_SIZE + "}}";
    }

    private static long readBody(InputStream input, long length) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        long received = 0;
        while (received < length) {
            int read = input.read(buffer, 0, (int) Math.min(buffer.length, length - received));
            if (read < 0) {
                throw new IOException("body ended early");
            }
            received += read;
        }
        return received;
    }

    private static void respond(OutputStream output, int code, String type, byte[] body) throws IOException {
        writeHead(output, code, type, body.length);
        output.write(body);
    }

    private static void writeHead(OutputStream output, int code, String type, long length) throws IOException {
        String head = "HTTP/1.1 " + code + (code == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + length + "\r\n\r\n";
        output.write(head.getBytes(StandardCharsets.US_ASCII));
    }

    private static String readLine(InputStream input) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = input.read(); c != '\n'; c = input.read()) {
            if (c < 0) {
                return line.length() == 0 ? null : line.toString();
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }
}
