package juhe;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the juhe data service (apis.juhe.cn, v.juhe.cn), which cannot be reached here. It
 * runs on 127.0.0.1 as the HTTP proxy the JVM's proxy settings name: plain requests arrive with the
 * full URL in their request line; the one https URL arrives as a CONNECT, tunnelled to a TLS
 * endpoint with a self-signed certificate made at start (trustStore trusts it). JuheAnswers
 * computes each answer.
 */
public final class JuheStandIn {
    public static final String STORE_PASSWORD = "changeit";

    /** The port that answers proxied http requests. */
    public final int httpPort;
    /** The port that takes CONNECT requests for https. */
    public final int tunnelPort;
    /** A PKCS12 store holding the TLS endpoint's certificate. */
    public final File trustStore;

    private JuheStandIn(int httpPort, int tunnelPort, File trustStore) {
        this.httpPort = httpPort;
        this.tunnelPort = tunnelPort;
        this.trustStore = trustStore;
    }

    public static JuheStandIn start() throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        ExecutorService pool = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "juhe-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", JuheStandIn::handle);
        http.setExecutor(pool);
        http.start();

        File dir = Files.createTempDirectory("juhe-tls").toFile();
        KeyStore keys = makeKeyStore(new File(dir, "server.p12"));
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, STORE_PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", JuheStandIn::handle);
        https.setExecutor(pool);
        https.start();

        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("juhe", keys.getCertificate("juhe"));
        File trustStore = new File(dir, "trust.p12");
        try (OutputStream out = new FileOutputStream(trustStore)) {
            trust.store(out, STORE_PASSWORD.toCharArray());
        }

        ServerSocket tunnel = new ServerSocket(0, 50, loopback);
        int httpsPort = https.getAddress().getPort();
        pool.execute(() -> {
            while (true) {
                try {
                    Socket client = tunnel.accept();
                    pool.execute(() -> connect(client, httpsPort, pool));
                } catch (IOException e) {
                    return;
                }
            }
        });
        return new JuheStandIn(http.getAddress().getPort(), tunnel.getLocalPort(), trustStore);
    }

    /** A self-signed key pair for the service's hosts, made with the JDK's keytool. */
    private static KeyStore makeKeyStore(File file) throws Exception {
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "juhe", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=apis.juhe.cn",
                "-ext", "SAN=dns:apis.juhe.cn,dns:v.juhe.cn", "-storetype", "PKCS12",
                "-keystore", file.getPath(), "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD)
                .redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keys.load(in, STORE_PASSWORD.toCharArray());
        }
        return keys;
    }

    /** Answers a CONNECT by piping the connection to the TLS endpoint; refuses anything else. */
    private static void connect(Socket client, int httpsPort, ExecutorService pool) {
        try (Socket socket = client) {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            StringBuilder head = new StringBuilder();
            int c;
            while (!head.toString().endsWith("\r\n\r\n") && (c = in.read()) != -1) {
                head.append((char) c);
            }
            if (!head.toString().startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            // Every CONNECT is tunnelled to the local TLS endpoint, whatever host it names, so
            // each https host reached through this proxy gets juhe's answers and the certificate
            // made at start, which names only apis.juhe.cn and v.juhe.cn.
            try (Socket server = new Socket(InetAddress.getLoopbackAddress(), httpsPort)) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                pool.execute(() -> pipe(in, server));
                server.getInputStream().transferTo(out);
            }
        } catch (IOException e) {
            // the client or the endpoint closed the connection
        }
    }

    private static void pipe(InputStream in, Socket to) {
        try {
            in.transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // either side closed the connection
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        // The request's host is never read, so the path alone picks the answer, whichever juhe
        // host was asked.
        URI uri = exchange.getRequestURI();
        // Only the query string is read: parameters sent as a POST form body, which the juhe
        // service also accepts, are not seen here.
        Map<String, String> params = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        boolean picture = uri.getPath().startsWith("/jztk/img/");
        byte[] body = picture ? JuheAnswers.picture(uri.getPath()) : JuheAnswers.answer(uri.getPath(), params);
        exchange.getResponseHeaders().set("Content-Type", picture ? "image/png" : "application/json;charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }
}
