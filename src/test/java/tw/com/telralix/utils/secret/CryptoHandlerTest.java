/*
 * Checks CryptoHandler against fixed expected outputs: encrypt yields Base64 text, which is
 * compared as a string, and decrypt must restore the plaintext. One test removes the BC provider
 * first, so in-app mode must work when that provider is not registered. The other tests cover
 * UTF-8 conversion and the refusal of bad input.
 */
package tw.com.telralix.utils.secret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.security.GeneralSecurityException;
import java.security.Security;

import org.junit.Test;

public class CryptoHandlerTest {
	private final CryptoHandler handler = CryptoHandler.getInstance();

	// expected values from openssl enc -aes-128-ecb / -aes-128-cbc with KEY and Constant.ivx
	@Test
	public void ecbMatchesOpensslAndDecryptsBack() throws Exception {
		byte[] encrypted = handler.encrypt("Hello".getBytes("UTF-8"), false);
		assertEquals("azk38p+LFQt5nDQRKhwtZQ==", new String(encrypted, "UTF-8"));
		assertEquals("Hello", new String(handler.decrypt(encrypted, false), "UTF-8"));
	}

	@Test
	public void inAppWorksAsFirstCallWithoutProvider() throws Exception {
		Security.removeProvider("BC");
		byte[] encrypted = handler.encrypt("Hello".getBytes("UTF-8"), true);
		assertEquals("bK0Qw8FeaGsytpm4filIGg==", new String(encrypted, "UTF-8"));
		// Removing the provider again means decrypt also runs without it, whatever encrypt
		// registered.
		Security.removeProvider("BC");
		assertEquals("Hello", new String(handler.decrypt(encrypted, true), "UTF-8"));
	}

	@Test
	public void convertsUtf8Bytes() throws Exception {
		assertEquals("Hello 世界", CryptoHandler.convertCStringToJniSafeString("Hello 世界".getBytes("UTF-8")));
	}

	@Test
	public void decryptRefusesBadInput() {
		assertThrows(IllegalArgumentException.class, () -> handler.decrypt("not base64!".getBytes(), false));
		// Well-formed Base64 that is not a valid ciphertext fails in the cipher step instead.
		assertThrows(GeneralSecurityException.class, () -> handler.decrypt("SGVsbG8=".getBytes(), true));
	}
}
