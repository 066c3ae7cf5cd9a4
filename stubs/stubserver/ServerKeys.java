package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * The stand-in server's side of the app's RSA (RSAUtils): the server's private key, whose public
 * key the app encrypts passwords with, and the app's public key, which chat tokens are encrypted
 * with for the app to decrypt. RSA/ECB/PKCS1Padding, cipher text as Base64.
 */
public final class ServerKeys {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private static final String SERVER_PRIVATE_KEY =
            "MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQDBIemZLq1yCKgvYwDueyRaODEQ"
            + "Tl/VTU6rzijK0pJ1L1W3VGe4i39EuU4uNpMKnJ1ZxrcwiZjVzhzjyEiMJbDeYnbRP11CG8DSNqOz"
            + "Gx21lpPdcdfPy4jalXjlicFwo4iEIwGIe69GKE27Ldg++nDMcz95EwE4wlnrj8IOoqxaLjb188I4"
            + "MkkffhWvAD6boKSKArRj6c+C7h5Fb0OxDZ5K9I/YMkCWCiw9MgFuLHn1HY+iJLZwuA/wU4FIAqRE"
            + "wwUYFatRQJ8dzOceZ6gdYZrMbYayp2Xrig8WkGHW6o/V8euS2ys1zSH8BbdZlRRW8GTqdyi+I2g6"
            + "Kyw4fZJMJp7HAgMBAAECggEATfKUd9Utfpk83Ac+wIGlzd3g+35OUmYFqvSlZRqwrqgglcH0rLhs"
            + "cL3DboZrOTy1ix7XH7lhHGW4JjzW/u1VYaPm5ZQH3R8bZxxTXH3Es13nJtiELCMvBF2Qcj/zeTUf"
            + "a4k/XKjiuFOa78FUhjKI5RNcmk6PzystpJOcVFDWc/x/LkXEbi64NrsLYZm32p24xJpBC+NqwyT3"
            + "Xyj348yDchb7Llk3sruW5JR0q+mZfQe9f8EprntkO4AVFsvTq5Xvxwxcaq421Nqx3bUMF4oIOqP4"
            + "EZLNiFIH2IkxVSluF+DNJ1+JxMryQ74gNQTX4lu524FoCsTi3LKZwhjE3+sSBQKBgQD7YqzahB3U"
            + "Jtyu2U5PQhQeCyvaZqRYtCJm9qXAf4ySlxB5W/idHpUn3N3UgF1covaO2qCjsxKoYue4kqMKF9TF"
            + "FTNET5WJUUy7O/1mB1IBVQxrTmUnJwbbFfP/cQrust4nlPRe4qBnWymtdMx97j2tK+rl3EElfVdM"
            + "U8MEPnKdWwKBgQDErX3XxyyOqcSWLitxjkCR6bQnHtOwAv/H+QwZim990MbrT7IP8Xh51lR7l4Sl"
            + "BXLI+nACqJ025l4qYnf2l1HvQ5kZG+t7C2QaDYYUsEQ+KvOUJ3b8pedeY3dcVzQMHCm4il4zK3i7"
            + "vpBTFyeSpZ47MKZFis/yog/uCWA9m/ZkBQKBgQDSAFCeCxhQDlb0yhwdIfpkTrjHrk9EutayZQF6"
            + "mhL4srHUb/x0ZQP9VQkLaGCV7p1CIWlo10OS32zsR7Njzxyzt04olsM4/222TBsXjK345u+FBOyD"
            + "lJqpkuFOV0Tmuw3SyyCJ05BkR0e924CpAskLTVDhzOmvQ9IVtTOI7BIbWQKBgQCnrEDc9LDH73Pp"
            + "lPL0nJHv044CzAUsyWHG2ku2eo8SdCsh8Y+ciABt3oun0kUDauGw9dEIczeU1lDxUYF0eQ0hLkAX"
            + "Z/YZsFxm2aC1gpCrb3K5m+uU+NuHXMUltDJrIJdw/IXSmf0UEiJ4tATIwOllDNSz9OPTttZd2SBz"
            + "ZcNpAQKBgH8SOM98FQBx6FqmhQIfBGFQy7eAI9KR3rwTRBRBSas5KFNRXtVnznHrzCmZ4oq8qKK+"
            + "lBhNLhlAU7PN1KuZUY4tYYj1L4KG3wBiYCLL8dsA6FOcnumh1LtCyKZvA4NjABkOgj3sOWLoCt1l"
            + "8OWr4MvahC4nX1dTJwLhu/kyILP7";

    private static final String APP_PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0tjJ7XExwuE2H1C58rxj4BZmv4BvNrgJ"
            + "+aQUWlPtyliMN5Fa23ZqGE/lzFkIYgRU/9T5or5Qh4Dw/26qN7TptxNwDXkJdypu68KpFMue389e"
            + "zDxWi30XOfdjnYzs0iEgKfBc6RKWvq3GIxnDTXygE3u4ucWK/++in+32ESIlTGGmBzEKVGeq6eeG"
            + "6Hh+2fGklzVGlL37dVzD8Bn65Xf61XbAKvSAOEQaOaAFnSxTUQUaIRCou4hvrFQw8e7C7rPJ8vSb"
            + "618i4SsfU54B+8B7QK2fuMlWCHlOChoEmxYQh/Pr/itbeIXLdDZlpr48mg9uN6ciZ1QRMWLnnWiN"
            + "66RcZwIDAQAB";

    private ServerKeys() {
    }

    /** A password or other text the app encrypted with the server's public key. */
    public static String decrypt(String data) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.getDecoder().decode(SERVER_PRIVATE_KEY)));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
    }

    /** Text that only the app's private key opens, such as the chat token. */
    public static String encryptForApp(String data) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                new X509EncodedKeySpec(Base64.getDecoder().decode(APP_PUBLIC_KEY)));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }
}
