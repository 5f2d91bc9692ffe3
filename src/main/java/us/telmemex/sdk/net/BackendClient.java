package us.telmemex.sdk.net;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The SDK's back end, at the address given by the "adsetus.backend" system property (for example
 * http://127.0.0.1:8080). The app is named by its package name.
 */
public final class BackendClient {

    private final String address;
    private final String app;

    public BackendClient(final String address, final String app) {
        this.address = address;
        this.app = app;
    }

    /**
     * The app's configuration JSON; an app the back end doesn't know, or no back end, throws.
     */
    public String fetchConfiguration() throws IOException {
        // Any status other than 200 throws, other 2xx codes included.
        final HttpURLConnection connection = open("config");
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("configuration: HTTP " + connection.getResponseCode());
            }
            // The body is decoded as UTF-8, whatever charset the response names.
            return new String(read(connection.getInputStream()), "UTF-8");
        } finally {
            // Runs whether reading succeeded or threw.
            connection.disconnect();
        }
    }

    /**
     * Posts encrypted events with their IV beside them; true when the back end accepted them.
     */
    public boolean sendEvents(final byte[] encrypted, final byte[] iv) throws IOException {
        final HttpURLConnection connection = open("events");
        try {
            connection.setDoOutput(true);
            // The IV goes Base64 without line breaks in the X-IV header; the body is the raw
            // ciphertext.
            connection.setRequestProperty("X-IV", Base64.encodeToString(iv, Base64.NO_WRAP));
            final OutputStream out = connection.getOutputStream();
            out.write(encrypted);
            out.close();
            // False on any answer but 200; network failures throw instead.
            return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } finally {
            connection.disconnect();
        }
    }

    private HttpURLConnection open(final String path) throws IOException {
        if (address == null) {
            throw new IOException("no back end address set");
        }
        final URL url = new URL(address + "/" + path + "?app=" + URLEncoder.encode(app, "UTF-8"));
        final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Ten seconds each to connect and to read.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        return connection;
    }

    private static byte[] read(final InputStream in) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        // Reads 4096 bytes at a time until the end of the stream.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
