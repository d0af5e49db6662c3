/*
 * Stand-in for the caller location update server that UpdateUtils asks, which cannot be had
 * here. For GET /update/<version>/... it answers a Telocation.update message holding the mobile
 * and SP entries of its data file that are newer than <version>, and the newest version of that
 * file; with nothing newer it answers no entries. It speaks HTTPS with the certificate in
 * update_server.p12, made for the update host, behind a proxy that tunnels every CONNECT to it; the
 * app reaches it through the JVM's https.proxyHost and https.proxyPort set to 127.0.0.1 and the
 * port. useFromThisJvm() sets those and trusts the certificate, as a phone trusts the real host's.
 *
 * Data file lines: "<version> mob <prefix> <areacode> <location>" or "<version> sp <number>
 * <name>"; blank lines and lines starting with # are skipped.
 */
package updateserver;

import com.lidroid.settings.telocation.Telocation;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class UpdateServer {
    public static final String DEFAULT_DATA = "stubs/updateserver/update_data.txt";
    private static final String KEY_STORE = "stubs/updateserver/update_server.p12";
    private static final char[] KEY_STORE_PASSWORD = "updateserver".toCharArray();

    private final SSLContext mSslContext;
    private final HttpsServer mServer;
    private final ServerSocket mProxy;
    private final File mData;

    /** The proxy listens on 127.0.0.1 at the given port, or a free one for 0. */
    public UpdateServer(int port, File data) throws IOException, GeneralSecurityException {
        mData = data;
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEY_STORE)) {
            keys.load(in, KEY_STORE_PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keys, KEY_STORE_PASSWORD);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
        tmf.init(keys);
        mSslContext = SSLContext.getInstance("TLS", "SunJSSE");
        mSslContext.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        mServer = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        mServer.setHttpsConfigurator(new HttpsConfigurator(mSslContext));
        mServer.createContext("/update/", this::handle);
        mServer.start();
        mProxy = new ServerSocket(port, 50, loopback);
        startDaemon(this::acceptTunnels);
    }

    public int getPort() {
        return mProxy.getLocalPort();
    }

    /** Answers update requests with the given handler in place of the data file. */
    public void answerWith(HttpHandler handler) {
        mServer.removeContext("/update/");
        mServer.createContext("/update/", handler);
    }

    /** Sends this JVM's HTTPS requests through the proxy and trusts the server's certificate. */
    public void useFromThisJvm() {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(getPort()));
        HttpsURLConnection.setDefaultSSLSocketFactory(mSslContext.getSocketFactory());
    }

    public void stop() throws IOException {
        mProxy.close();
        mServer.stop(0);
    }

    private static void startDaemon(Runnable task) {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
    }

    private void acceptTunnels() {
        while (!mProxy.isClosed()) {
            try {
                Socket client = mProxy.accept();
                startDaemon(() -> tunnel(client));
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    /** Reads the CONNECT request up to its blank line, then relays bytes to the HTTPS server. */
    private void tunnel(Socket client) {
        try (Socket c = client;
                Socket server = new Socket(InetAddress.getLoopbackAddress(),
                        mServer.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            int last4 = 0;
            while (last4 != 0x0d0a0d0a) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                last4 = (last4 << 8) | b;
            }
            c.getOutputStream().write(
                    "HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            startDaemon(() -> relay(server, c));
            relay(c, server);
        } catch (IOException e) {
            // the client went away
        }
    }

    private static void relay(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // either side closed
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        int status = 200;
        try {
            String[] segments = exchange.getRequestURI().getPath().split("/");
            body = answer(Integer.parseInt(segments[2])).toByteArray();
        } catch (RuntimeException e) {
            status = 400;
            body = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Telocation.update answer(int clientVersion) throws IOException {
        Telocation.update.Builder update = Telocation.update.newBuilder();
        int newest = clientVersion;
        for (String line : Files.readAllLines(mData.toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\s+");
            int version = Integer.parseInt(f[0]);
            newest = Math.max(newest, version);
            if (version <= clientVersion) {
                continue;
            }
            if (f[1].equals("mob")) {
                update.addMob(Telocation.mob_location.newBuilder()
                        .setTel(f[2]).setAreacode(f[3]).setLocation(f[4]));
            } else if (f[1].equals("sp")) {
                update.addSp(Telocation.sp_info.newBuilder().setTel(f[2]).setName(f[3]));
            }
        }
        return update.setVersion(newest).build();
    }

    /** Arguments: [port, default 8080] [data file, default DEFAULT_DATA]. */
    public static void main(String[] args) throws IOException, GeneralSecurityException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : DEFAULT_DATA);
        UpdateServer server = new UpdateServer(port, data);
        System.out.println("Update server on 127.0.0.1:" + server.getPort() + " serving " + data);
    }
}
