/*
 * Runs the back end's stub as a child JVM on a loopback port, serving one app folder inside a
 * temporary data directory, and reads that app's event log back. The constructor picks the port
 * and copies the example app's key and config.json into the app folder. start launches the stub
 * and blocks until the stub prints its first line. stop ends the process, and log returns whatever
 * the stub has appended to events.log. Calls go in the order: construct, start, then stop.
 */
package us.telmemex.sdk;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The back end's stand-in (stubs/backend) as its own process on a free local port, with a copy
 * of the example app's data in a temporary folder.
 */
final class BackendProcess {

    final Path app;
    final String address;
    private final int port;
    private Process process;

    BackendProcess(final String appName) throws Exception {
        // Binding port 0 lets the operating system pick a free port. The socket is closed at once
        // so the stub can bind the same number.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        address = "http://127.0.0.1:" + port;
        // The temporary directory is the stub's data directory, and the app folder inside it is
        // named by appName.
        app = Files.createTempDirectory("backend").resolve(appName);
        Files.createDirectories(app);
        // This is a relative path, so it resolves against the working directory the tests run
        // from.
        final Path example = Paths.get("stubs/backend/apps/org.robolectric.default");
        Files.copy(example.resolve("key"), app.resolve("key"));
        Files.copy(example.resolve("config.json"), app.resolve("config.json"));
    }

    void start() throws Exception {
        // Runs the stub's source file with the java launcher of the JDK running the tests, passing
        // the port and the data directory, which is the app folder's parent.
        process = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin"
                + File.separator + "java", "stubs/backend/BackendStub.java", String.valueOf(port),
                app.getParent().toString()).redirectErrorStream(true).start();
        final BufferedReader out = new BufferedReader(
                new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        // This blocks until the stub prints a line. A null means the stub exited without printing
        // anything.
        final String line = out.readLine();
        if (line == null || !line.startsWith("back end listening")) {
            throw new IllegalStateException("back end didn't start: " + line);
        }
    }

    void stop() throws Exception {
        if (process != null) {
            process.destroy();
            // Waiting here means the port is released before the caller goes on.
            process.waitFor();
        }
    }

    String log() throws Exception {
        final Path log = app.resolve("events.log");
        // An empty string means no report has been posted yet, since the stub creates the log only
        // on its first append.
        return Files.exists(log) ? new String(Files.readAllBytes(log), StandardCharsets.UTF_8) : "";
    }
}
