package stubserver;

/**
 * Part of the local stand-in for the app's backend: certificates: search, verify, apply, view (/handball_api/certificate/…).
 * Its routes are added in register (issue 14).
 */
public class CertificateApi {

    public void register(ApiServer server) {
    }
}
