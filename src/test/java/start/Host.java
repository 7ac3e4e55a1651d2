package start;

import juhe.JuheStandIn;

/**
 * What the host gives the app before a screen starts: the launcher and the tests that need a
 * stand-in call prepare(). Each stand-in that a screen needs is started here.
 */
public final class Host {

    private Host() {
    }

    public static synchronized void prepare() {
        startJuhe();
    }

    /**
     * The juhe stand-in, as the JVM's http and https proxy. Once per JVM: a system property marks
     * it, as each Robolectric sandbox loads this class anew.
     */
    private static void startJuhe() {
        if (System.getProperty("juhe.standin.port") != null) {
            return;
        }
        try {
            JuheStandIn juhe = JuheStandIn.start();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(juhe.httpPort));
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(juhe.tunnelPort));
            System.setProperty("javax.net.ssl.trustStore", juhe.trustStore.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", JuheStandIn.STORE_PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("juhe.standin.port", String.valueOf(juhe.httpPort));
        } catch (Exception e) {
            throw new IllegalStateException("the juhe stand-in did not start", e);
        }
    }
}
