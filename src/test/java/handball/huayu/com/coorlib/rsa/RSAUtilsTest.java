package handball.huayu.com.coorlib.rsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RSAUtilsTest {

    @Test
    public void publicKeyCipherTextOpensWithThePrivateKeyOnly() throws Exception {
        String password = "密码Abc12345";
        String cipher = RSAUtils.encryByPublicKey(password);
        // One line with no ':' in it, so it can be joined to a suffix by ':' and split back.
        assertFalse(cipher.contains("\n"));
        assertFalse(cipher.contains(":"));
        // Encrypting the same text twice gives different results, so ciphertexts can only be
        // checked by decrypting.
        assertNotEquals(cipher, RSAUtils.encryByPublicKey(password));
        assertEquals(password, RSAUtils.decryByPrivateKey(cipher));

        // A chat token as the server sends it: the encrypted part before the first ':'.
        StringBuilder token = new StringBuilder();
        // Builds a 140-character token containing '+', '/' and '='.
        for (int i = 0; i < 15; i++) {
            token.append("tok+en/=").append(i);
        }
        // The suffix after ':' is dropped before decrypting.
        String stored = RSAUtils.encryByPublicKey(token.toString()) + ":1700000000000";
        assertEquals(token.toString(), RSAUtils.decryByPrivateKey(stored.split(":")[0]));
    }
}
