/*
 * The constructor parses the url, opens the socket and wraps its streams. Requests are then
 * written through get or post, and answers read through readResponseHead plus skipBody or
 * getInputStream. Each exchange must finish before the next begins, because every request shares
 * the same two buffered streams. A body left partly unread would be taken as the next status line.
 * close ends both streams by closing the socket.
 */
package com.obbevex.spy.finder.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.SSLSocketFactory;

/**
 * A raw HTTP/1.1 client on one kept-alive socket, for the speed test's transfers. The url is
 * "http://host[:port]" or "https://host[:port]" (any path in it is ignored); the paths are given
 * per request. A buffer size of -1 or less keeps the system's default.
 */
public class Connection {
    private final String host;
    private final Socket socket;
    private final InputStream input;
    private final OutputStream output;

    public Connection(String url, int connectTimeout, int soTimeout, int receiveBufferSize, int sendBufferSize) throws IOException {
        boolean secure = url.startsWith("https://");
        String address = url.contains("://") ? url.substring(url.indexOf("://") + 3) : url;
        if (address.indexOf('/') >= 0) {
            address = address.substring(0, address.indexOf('/'));
        }
        int colon = address.lastIndexOf(':');
        String hostName = colon < 0 ? address : address.substring(0, colon);
        int port = colon < 0 ? (secure ? 443 : 80) : Integer.parseInt(address.substring(colon + 1));
        this.host = address;
        // The TLS socket is created unconnected, so it is connected with the same timeout as a
        // plain one.
        this.socket = secure ? SSLSocketFactory.getDefault().createSocket() : new Socket();
        // Buffer sizes are set before connect, since a receive buffer above 64 KB only affects the
        // TCP window when set before the connection is made. A value of 0 also keeps the default.
        if (receiveBufferSize > 0) {
            this.socket.setReceiveBufferSize(receiveBufferSize);
        }
        if (sendBufferSize > 0) {
            this.socket.setSendBufferSize(sendBufferSize);
        }
        // Every read, readLine's included, throws SocketTimeoutException after soTimeout ms
        // without data; 0 waits without limit.
        this.socket.setSoTimeout(soTimeout);
        // Nagle's algorithm is off, so small request heads go out at once instead of waiting to be
        // coalesced.
        this.socket.setTcpNoDelay(true);
        this.socket.connect(new InetSocketAddress(hostName, port), connectTimeout);
        this.input = new BufferedInputStream(this.socket.getInputStream());
        this.output = new BufferedOutputStream(this.socket.getOutputStream());
    }

    /**
     * Sends a GET for path and flushes it.
     */
    public final void get(String path) throws IOException {
        writeHead("GET " + path + " HTTP/1.1\r\nHost: " + this.host + "\r\n\r\n");
        this.output.flush();
    }

    /**
     * Sends a POST head for a body of length bytes; the caller writes the body on getOutputStream.
     */
    public final void post(String path, long length) throws IOException {
        // Not flushed: the body follows on the same buffered stream, and the caller flushes after
        // it.
        writeHead("POST " + path + " HTTP/1.1\r\nHost: " + this.host + "\r\nContent-Type: application/octet-stream\r\nContent-Length: " + length + "\r\n\r\n");
    }

    /**
     * Reads a response's status line and headers and returns its Content-Length (0 when it has
     * none). A status other than 2xx throws.
     */
    public final long readResponseHead() throws IOException {
        String status = readLine();
        // "HTTP/1.1 200 OK" splits to a second part "200", which starts with 2 and passes.
        // "HTTP/1.1 404 Not Found" throws with the whole status line.
        String[] parts = status.split(" ");
        if (parts.length < 2 || !parts[1].startsWith("2")) {
            throw new IOException("HTTP response: " + status);
        }
        long length = 0;
        // Header lines run until the empty line that ends the head. Names are matched
        // case-insensitively after trimming, and a later Content-Length overwrites an earlier one.
        for (String line = readLine(); !line.isEmpty(); line = readLine()) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
                length = Long.parseLong(line.substring(colon + 1).trim());
            }
        }
        return length;
    }

    /**
     * Reads and drops length bytes of a response body.
     */
    public final void skipBody(long length) throws IOException {
        byte[] buffer = new byte[8192];
        while (length > 0) {
            // Never reads past length, so bytes after this body stay in the stream for the next
            // response.
            int read = this.input.read(buffer, 0, (int) Math.min(buffer.length, length));
            if (read < 0) {
                throw new EOFException();
            }
            length -= read;
        }
    }

    public final InputStream getInputStream() {
        return this.input;
    }

    public final OutputStream getOutputStream() {
        return this.output;
    }

    public final void close() {
        try {
            this.socket.close();
        } catch (IOException ignored) {
        }
    }

    private void writeHead(String head) throws IOException {
        this.output.write(head.getBytes(StandardCharsets.US_ASCII));
    }

    private String readLine() throws IOException {
        StringBuilder line = new StringBuilder();
        // Reads one byte at a time from the buffered stream: CR is dropped and LF ends the line,
        // so CRLF and bare LF both work. Each byte becomes one char.
        for (int c = this.input.read(); c != '\n'; c = this.input.read()) {
            if (c < 0) {
                throw new EOFException();
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }
}
