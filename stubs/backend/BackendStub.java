// Stand-in for the Adsetus SDK's back end, which can't be had: a plain JDK program on this machine.
//
//   java stubs/backend/BackendStub.java PORT DATA_DIR
//
// DATA_DIR holds a folder for each app, named by the app's package name, that an operator writes:
//   key          the app's API key (the Base64 text of its AES key)
//   config.json  the configuration that the app is served
//   events.log   where the app's events are appended, one line (a JSON array) a report
// GET  /config?app=PKG  the app's configuration; 404 for an unknown app.
// POST /events?app=PKG  a body of Base64 AES/CBC ciphertext under the app's key, with the IV in
//                       Base64 in the X-IV header; the JSON array of events that it decrypts to
//                       is appended to the app's log. 400 when it does not decrypt to a JSON
//                       array, 404 for an unknown app.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class BackendStub {

    public static void main(final String[] args) throws IOException {
        final Path data = Paths.get(args[1]);
        final HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/config", exchange -> {
            final Path app = appFolder(data, exchange);
            if (app == null) {
                answer(exchange, 404, "unknown app");
            } else {
                answer(exchange, 200, new String(Files.readAllBytes(app.resolve("config.json")), StandardCharsets.UTF_8));
            }
        });
        server.createContext("/events", exchange -> {
            final Path app = appFolder(data, exchange);
            if (app == null) {
                answer(exchange, 404, "unknown app");
                return;
            }
            final String events;
            try {
                final byte[] key = Base64.getMimeDecoder().decode(Files.readAllBytes(app.resolve("key")));
                final byte[] iv = Base64.getDecoder().decode(exchange.getRequestHeaders().getFirst("X-IV"));
                final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                final byte[] body = exchange.getRequestBody().readAllBytes();
                events = new String(cipher.doFinal(Base64.getMimeDecoder().decode(body)), StandardCharsets.UTF_8);
                if (!events.startsWith("[") || !events.endsWith("]") || events.contains("\n")) {
                    throw new IllegalArgumentException("not a JSON array");
                }
            } catch (Exception e) {
                answer(exchange, 400, "can't read events: " + e);
                return;
            }
            Files.write(app.resolve("events.log"), (events + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            answer(exchange, 200, "OK");
        });
        server.start();
        System.out.println("back end listening on port " + server.getAddress().getPort());
    }

    /** The folder of the app named in the query, or null for an app with no folder. */
    private static Path appFolder(final Path data, final HttpExchange exchange) throws IOException {
        final String query = exchange.getRequestURI().getRawQuery();
        if (query == null || !query.startsWith("app=")) {
            return null;
        }
        final String app = URLDecoder.decode(query.substring(4), "UTF-8");
        final Path folder = data.resolve(app);
        return !app.contains("/") && Files.isRegularFile(folder.resolve("key")) ? folder : null;
    }

    private static void answer(final HttpExchange exchange, final int status, final String text)
            throws IOException {
        final byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        final OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
