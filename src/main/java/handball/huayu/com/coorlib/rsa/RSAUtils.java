package handball.huayu.com.coorlib.rsa;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA between the app and its server, with the project's one key pair (2048 bit):
 * the app encrypts passwords with the public key and decrypts the chat token, which the
 * server encrypted with the same public key, with the private key.
 * Text is UTF-8; cipher text travels as Base64 without line breaks.
 */
public class RSAUtils {

    /**
     * PKCS#1 v1.5 encrypts one block, so the UTF-8 text may be at most the modulus length minus 11
     * bytes, e.g. 245 for 2048 bits. Longer input makes doFinal throw. The padding is random, so
     * the same text encrypts differently each time.
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * X.509 SubjectPublicKeyInfo, in Base64.
     */
    private static final String PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAwSHpmS6tcgioL2MA7nskWjgxEE5f1U1O"
            + "q84oytKSdS9Vt1RnuIt/RLlOLjaTCpydWca3MImY1c4c48hIjCWw3mJ20T9dQhvA0jajsxsdtZaT"
            + "3XHXz8uI2pV45YnBcKOIhCMBiHuvRihNuy3YPvpwzHM/eRMBOMJZ64/CDqKsWi429fPCODJJH34V"
            + "rwA+m6CkigK0Y+nPgu4eRW9DsQ2eSvSP2DJAlgosPTIBbix59R2PoiS2cLgP8FOBSAKkRMMFGBWr"
            + "UUCfHcznHmeoHWGazG2Gsqdl64oPFpBh1uqP1fHrktsrNc0h/AW3WZUUVvBk6ncoviNoOissOH2S"
            + "TCaexwIDAQAB";

    /**
     * PKCS#8 private key, in Base64.
     */
    private static final String PRIVATE_KEY =
            "MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQDBIemZLq1yCKgvYwDueyRaODEQ"
            + "Tl/LEM0uzjnD2mG4E0B0HLp4w15GqR3lOeJZuF4YmjyfcHgUmxndnTbQQoXbBnhST97FP9XLRrNw"
            + "Gx23teZtrnyHf9gkqWaonwEfl1yYNbLHh24DJL12Bwa++oVMob53BjB4rgscn9DPogrpBum825V5"
            + "MkkwwxIwNV7chWIJYuSi4q+H6f6Bn9YnYA2I6W/HBtNJMrb1SgLpBBx5UM+uOADnzL/tK5CVVuNX"
            + "wwUUTuiNXR7qfYndG4viTKiJnHfcd4Chrc5WkOUE6l/M0trP4cc7tZA3CklOhNMR1RCacxa+X6n3"
            + "Kyw4uCEAXm9TVhMQMNMDvlPBBsVDf9Cgeio22Vb+uKBeuv2w+62SRoDCtyByVWueurelslZ6mKnq"
            + "cL3CwiGfOYc9bc9JS4eaTTH4InqK/e7WUiFl5CJM3K1eMhcKEA4Kr14eMzvBMIDyEY1Rrg/wvJOz"
            + "a4k/BZceuGLi60YCiqVN9WZmof9DjxgpaHGuVYLKa/r/KdDVdl42TrcOMSk69i21pShWA+RuffO1"
            + "Xyj150pIyop8Kqz9tgfO3QY5m+mIgTy2s6UyadgeD4MTUifLi3Twzltuex705Ivv2yDMA3gOFrJ2"
            + "EZLJsHYM3SyuRSywP+SJF4+XyMpfA42lMPMO1yh242QgJjHp1IBVekqO4+hXBHFYqNB5LjxjtR5E"
            + "Jtyh4C1UGbTkLxriObFKdFYz7xEEe4zHfyY3I/pjAzDd5I9IfO7inauY1mAehjHwRbm9jkQFR4TO"
            + "FTNPM6QAUIh7H/0pK6NEGEovMuXfPejeFeR/bOpzsi7ptEJd2oUqFmoyhZa06r2rU+hc1SPilCwJ"
            + "U8MZSxQhMuAWhMEZwS5CmsnYxjDREhtxrqAG7oVqLwYuPb/U+EpDea444YflS3KK0Dz00oK8f1Df"
            + "BXLP+yVCaE564s8nMka7t6SrM0pYM+w2W9DxUCYWtFG+TeZFK6j8utefY0dhFtGXLXa5tf0bK3r3"
            + "vpBRRjlBdL92CVBOfe/tey/wHKB8p/LjFSTEcAPTEGZcPjpVTdz2pyzrYeclEtrWsl1MgecfVGF3"
            + "mhL1prEOv/q3BNT6FItKwRHA8p5VWMqy39XF05taM8Obpvbym45dtrR6/931WUsDrS355a+IQHmI"
            + "lJqkhuOGG2Tpoo9IcyNX37PhW6u101DzHqsDFZMmuPloU9ETzKKZ8GAqKOTWfJMcmYFi8VLW76Ka"
            + "lPL2fIRl084CaDSkiYRB6dy2ne3HgUbq3D+buQGv0kgh9kSGvfHf5pYRayfP6sPwRGF4dK9iTwBQ"
            + "Z/YIvKwu7cT7khRde3H7x+sQ+FgMWUXlvKZqYUgz/ZIUcf6JTmD6zNOMzOkiOUHb1NKOblUx3XEu"
            + "ZcNqSPJMjK0ZFB77QNQf7KzweMNtHKDHo3vXU3UM8pgATFULEtv3KPPJWiVnihUbmBfL7sh3tSN+"
            + "lBhOUutCV8ME3JoBDX7dTPd1T9HL0fKdIROW6hmI1WOcdrsp5KvMkGFxV2DjGXzFcb4tNQMsLe2o"
            + "8OUt2LbozW6nJ6fIGlPcc/fkOXV8";

    /**
     * The key is parsed again on every call. A null data throws.
     */
    public static String encryByPublicKey(String data) throws Exception {
        byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    /**
     * DEFAULT decoding accepts line breaks in the input. A wrong key or damaged text makes doFinal
     * throw.
     */
    public static String decryByPrivateKey(String data) throws Exception {
        byte[] keyBytes = Base64.decode(PRIVATE_KEY, Base64.DEFAULT);
        PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), "UTF-8");
    }
}
