/*
 * Encrypts text with an embedded RSA public key and decrypts Base64 cipher text with an embedded
 * private key, both with PKCS#1 v1.5 padding in ECB mode. Each call decodes its own key from
 * Base64, builds it through KeyFactory and starts a fresh Cipher, so the two static methods share
 * no mutable state and need no call order. Plain text goes to and from UTF-8 bytes, and cipher
 * text leaves as a single unwrapped Base64 line.
 */
package handball.huayu.com.coorlib.rsa;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA between the app and its server, with two key pairs (2048 bit): the app encrypts passwords
 * with the server's public key, whose private key only the server holds, and decrypts the chat
 * token, which the server encrypted with the app's public key, with the app's private key.
 * Text is UTF-8; cipher text travels as Base64 without line breaks.
 */
public class RSAUtils {

    /**
     * RSA in ECB mode handles exactly one block per doFinal, and PKCS#1 padding takes at least 11
     * bytes of it, so with the 2048-bit keys named above at most 256 − 11 = 245 UTF-8 bytes fit in
     * one call; longer input makes doFinal throw.
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * Base64 of an X.509 SubjectPublicKeyInfo encoding, the form X509EncodedKeySpec in
     * encryByPublicKey expects; any other encoding makes generatePublic throw
     * InvalidKeySpecException.
     */
    private static final String PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAwSHpmS6tcgioL2MA7nskWjgxEE5f1U1O"
            + "q84oytKSdS9Vt1RnuIt/RLlOLjaTCpydWca3MImY1c4c48hIjCWw3mJ20T9dQhvA0jajsxsdtZaT"
            + "3XHXz8uI2pV45YnBcKOIhCMBiHuvRihNuy3YPvpwzHM/eRMBOMJZ64/CDqKsWi429fPCODJJH34V"
            + "rwA+m6CkigK0Y+nPgu4eRW9DsQ2eSvSP2DJAlgosPTIBbix59R2PoiS2cLgP8FOBSAKkRMMFGBWr"
            + "UUCfHcznHmeoHWGazG2Gsqdl64oPFpBh1uqP1fHrktsrNc0h/AW3WZUUVvBk6ncoviNoOissOH2S"
            + "TCaexwIDAQAB";

    /**
     * Base64 of a PKCS#8 private key encoding, the form PKCS8EncodedKeySpec in decryByPrivateKey
     * expects; a key body in another form makes generatePrivate throw InvalidKeySpecException.
     */
    private static final String PRIVATE_KEY =
            "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQDS2MntcTHC4TYfULnyvGPgFma/"
            + "gG83pTb2pXUjS+8XFKr1rPjxetsRM+EWPUurXZT/6QmtidHVzGB/lil9eJu9P4IHpQh2Sb1lpnuB"
            + "y57sv85TUTaZqYc300OmjNiCVOZg7OiuThj+lnKpIxMImATJm0x4eEo/38Qd3iTHAdORNkQKYGoS"
            + "Z6rb24qlpF8H2fYCSMkMipq1CLCqYudsq/xOnzAt1LY3SWl3gHAvQRURPMuuQLg9pN+lZVMa5kUo"
            + "s8nx6IbxImAbIo1JhaT0iYeKuS+8lDLWzY5LWvRwKwLP7+t+C5z2oey0NgJiotwzU725jcHaBWMr"
            + "YuemiK9zmNuaQbKYFMJUllROHp2gidhiyKymWgKwC2E4XzEDcGrxUGuZK5umSojWkDKgI8Xsufn9"
            + "1m2yp1EoQUeJ+nbZ/ERq1HC9gY9d+faqkOrtJQQcNQ+c0oF4j4byp1fCEoTBVjKt3GNBYm53y1QA"
            + "XHkViaCB/1jOGKCA8D1wt8O+cosdIu77kVo/Fp+lLmIsucPPspROkv/YEwkDiu1iH4b4IrOr0FQo"
            + "P7iK7hcvJNi+ctppI0JIPY1PQFDcqiQ7y0vLfG8wsP/qxa4DyjwqrK6FoSDnT/mSHVSO1Q4wEYXe"
            + "Z45btcT6NBL2eCjWQ0k0eR1ZB03GLhEFp8UP2dECOT1t8mf3ARendkldJprg8WOQpOAzDM3HVZTm"
            + "ImDqX6KLym2HDCAelIkolRl3R0p86fsl0jEXzNzZAGy8wuduQmlwVDS4mxX9a7ZbJeqZpg0J4QeY"
            + "PgMS1fH5b7XAgueACoRX0LdJyx1FSpELlgfFwMnpAhcdDuPhM64+rXIslXodoeGZ8/QUYnANdHyF"
            + "8Enjd4AjLPEAdSImvogb11tIHnJOE4DW9rO3HJc13YK2Y1kMYf0Gi125AcS1nunLc+xsgJdA5XM8"
            + "UCzeZvJSTlrBFyARcBNMnoNypazRVzABcAjuPpaP1Qi1ukRL+++xxInQYeDi7KNOjqnSiOz3uWB8"
            + "Pkz7oHtlGpIa6XdFN5t6AHuj2xbtLBmM2hBKeULUe1R2T1ANkjWwMcgixLYLPGwgKtxTM0+qCaR4"
            + "P5hamFFHzn4sJAboqIKNvoqVA/NdcgYaKrycnxF6cPjNotzEiXrGcMH8aa9F1NNpqvqE9muCHl8M"
            + "PS3jl+iU5UhSURLxZULSrsG2JaqHPQgl8sg55PdJkJpqMIspFJFC7X6VHMYIaG5XmTi5dhKSLF/3"
            + "BYfCTprBXB3ZVMykdGpNkdvTD2Oq5x4mE5Nh1z1DEXj3s8YrtLZw8x59yIYcPGgWodvZX9g9hlM0"
            + "v09zD0ygxCADSdlYZeKpp346GE6P8FohRz5CBoevT72KopPfTgSf5h2bCB07kEQmJxpyv3jLjuzz"
            + "uxRrWyTJgaECPgY5gRN6wc7MSGvBHF+N/OzEhcAkRqa4M3Txn+nctcS0uRQMPPH+PNkeKsDH2P5R"
            + "/bOV6t9O2Km7s42eLk+Yn7ebsyE9esoZD5Br85XQ69me4v+mfKINz/aBA28BohDspPjybF/6wDFY"
            + "/1hkjkOL7SbcQmP279tl3iA/vzW=";

    /**
     * Random PKCS#1 padding means the same input yields different Base64 output on every call, so
     * callers cannot compare cipher texts for equality. A null data throws at getBytes, and key or
     * cipher failures propagate as the declared Exception.
     */
    public static String encryByPublicKey(String data) throws Exception {
        // The key is decoded and parsed again on each call; nothing is cached between calls.
        byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // NO_WRAP keeps the result on one line, so it can be sent as a request value without
        // embedded newlines.
        return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    /**
     * Reverses the path of encryByPublicKey: Base64 to bytes, one RSA block decrypted, bytes read
     * as UTF-8. Input encrypted with a non-matching public key, or corrupted, makes doFinal throw
     * BadPaddingException, and malformed Base64 makes Base64.decode throw
     * IllegalArgumentException.
     */
    public static String decryByPrivateKey(String data) throws Exception {
        byte[] keyBytes = Base64.decode(PRIVATE_KEY, Base64.DEFAULT);
        PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        // DEFAULT decoding accepts Base64 with or without line breaks, so senders that wrap their
        // output still decode.
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), "UTF-8");
    }
}
