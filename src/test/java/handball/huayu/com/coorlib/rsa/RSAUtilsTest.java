package handball.huayu.com.coorlib.rsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ServerKeys;

@RunWith(RobolectricTestRunner.class)
public class RSAUtilsTest {

    @Test
    public void passwordsOpenOnlyOnTheServerAndTokensOnlyInTheApp() throws Exception {
        String password = "密码Abc12345";
        String cipher = RSAUtils.encryByPublicKey(password);
        assertFalse(cipher.contains("\n"));
        assertFalse(cipher.contains(":"));
        assertNotEquals(cipher, RSAUtils.encryByPublicKey(password));
        assertEquals(password, ServerKeys.decrypt(cipher));
        // The private key shipped in the app does not open what the app sends.
        try {
            RSAUtils.decryByPrivateKey(cipher);
            fail("the app's key opened a password");
        } catch (Exception expected) {
        }

        // A chat token as the server sends it: the encrypted part before the first ':'.
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 15; i++) {
            token.append("tok+en/=").append(i);
        }
        String stored = ServerKeys.encryptForApp(token.toString()) + ":1700000000000";
        assertEquals(token.toString(), RSAUtils.decryByPrivateKey(stored.split(":")[0]));
    }
}
