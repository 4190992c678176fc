/*
 * Returns the JDK's basic Base64 encoder and decoder, which add no line breaks.
 */
package tw.com.telralix.utils.secret;

import java.util.Base64;

public class LocalBase64 {
	public static Base64.Encoder getEncoder() {
		return Base64.getEncoder();
	}

	public static Base64.Decoder getDecoder() {
		return Base64.getDecoder();
	}
}
