// Stand-in for the Flurry SDK's TLS check (renamed internal): the server must have shown certificates.
package app.analytics;

import java.io.IOException;

import javax.net.ssl.HttpsURLConnection;

public final class HttpsVerifier {

    public static void verify(HttpsURLConnection connection) throws IOException {
        connection.getServerCertificates();
    }
}
