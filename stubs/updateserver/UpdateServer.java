/*
 * Stand-in for the caller location update server that UpdateUtils asks, which cannot be had
 * here. For GET /update/<version>/... it answers a Telocation.update message holding the mobile
 * and SP entries of its data file that are newer than <version>, and the newest version of that
 * file; with nothing newer it answers no entries. The app reaches it through the JVM's
 * http.proxyHost and http.proxyPort set to 127.0.0.1 and its port.
 *
 * Data file lines: "<version> mob <prefix> <areacode> <location>" or "<version> sp <number>
 * <name>"; blank lines and lines starting with # are skipped.
 */
package updateserver;

import com.lidroid.settings.telocation.Telocation;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class UpdateServer {
    public static final String DEFAULT_DATA = "stubs/updateserver/update_data.txt";

    private final HttpServer mServer;
    private final File mData;

    /** Listens on 127.0.0.1 at the given port, or a free one for 0. */
    public UpdateServer(int port, File data) throws IOException {
        mData = data;
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/update/", this::handle);
        mServer.start();
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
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
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : DEFAULT_DATA);
        UpdateServer server = new UpdateServer(port, data);
        System.out.println("Update server on 127.0.0.1:" + server.getPort() + " serving " + data);
    }
}
