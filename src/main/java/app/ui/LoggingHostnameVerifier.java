/*
 * Logs each host name checked during a TLS handshake under the RestClient tag, then returns
 * whatever the platform's default HttpsURLConnection verifier decides for that host and session.
 * The mode is stored, but both branches behave the same.
 */
package app.ui;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class LoggingHostnameVerifier implements HostnameVerifier {
    public final int mode;

    public LoggingHostnameVerifier(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        switch (mode) {
            case 0: {
                logging.LogHelper.log("Verify ", hostname, "RestClient");
                // Logs the host, then leaves the check to the platform verifier
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
            default: {
                logging.LogHelper.log("Verify ", hostname, "RestClient");
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        }
    }
}
