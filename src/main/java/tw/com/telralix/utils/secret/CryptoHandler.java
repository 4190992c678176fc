/*
 * Encrypts and decrypts byte buffers with AES under one fixed key and PKCS7 padding. The isInApp
 * flag picks CBC with a shared IV, and ECB when it is false. encrypt returns the ciphertext
 * Base64-encoded, and decrypt decodes that form before deciphering, so both calls must use the
 * same flag. The key and IV are static fields filled by the constructor, so an instance must exist
 * before either method runs.
 */
package tw.com.telralix.utils.secret;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * AES helper: CBC with the shared IV for in-app data, ECB otherwise.
 * Output of encrypt and input of decrypt are Base64 encoded.
 */

public class CryptoHandler {
	private static CryptoHandler instance = null;
	private static byte[] KEY;
	private static byte[] IV;
	
	
	
	protected CryptoHandler() {
		try {
			KEY = "0000111122223333".getBytes("UTF8");
			IV = Constant.ivx;
		} catch (UnsupportedEncodingException e)  {
			e.printStackTrace();
		}
	}
	
	public static CryptoHandler getInstance() {
		// Built on the first call; later calls return the same object.
		if (instance == null) {
			instance = new CryptoHandler();
		}
		return instance;
	}
	
	public byte[] encrypt(byte[] srcBuff, boolean isInApp) throws NoSuchAlgorithmException, NoSuchPaddingException,
       IllegalBlockSizeException, BadPaddingException, InvalidKeyException, UnsupportedEncodingException, InvalidAlgorithmParameterException {       
       SecretKeySpec skeySpec = new SecretKeySpec(KEY, "AES");
       byte[] dstBuff;
       Cipher ecipher;
       // The CBC path looks the provider up by name, so it must be registered first; re-adding an
       // already installed provider does not add it twice.
       Security.addProvider(new BouncyCastleProvider());
       if (isInApp) {
           IvParameterSpec ivSpec = new IvParameterSpec(IV);

           ecipher = Cipher.getInstance("AES/CBC/PKCS7Padding", Security.getProvider("BC"));
           ecipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
        } else {
            // With no provider named, any registered provider that supports PKCS7Padding may serve
            // the ECB path.
            ecipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
            ecipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        }
       // A 20-byte input pads to 32 bytes of ciphertext, which Base64 turns into 44 bytes; a
       // 16-byte input gains a full padding block.
       dstBuff = ecipher.doFinal(srcBuff);

      
       return LocalBase64.getEncoder().encode(dstBuff);
	}

	public byte[] decrypt(byte[] encrypted, 
		boolean isInApp) throws NoSuchAlgorithmException, NoSuchPaddingException,
	    InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException,
	    BadPaddingException, UnsupportedEncodingException {
       SecretKeySpec skeySpec = new SecretKeySpec(KEY, "AES");
       
       Cipher decipher;
       Security.addProvider(new BouncyCastleProvider());
       if (isInApp) {
	       IvParameterSpec ivSpec = new IvParameterSpec(IV);
	       decipher = Cipher.getInstance("AES/CBC/PKCS7Padding", Security.getProvider("BC"));
	       decipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
       } else {
    	   decipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
	       decipher.init(Cipher.DECRYPT_MODE, skeySpec);
       }

      
       // Ciphertext made with the other flag usually fails the padding check with
       // BadPaddingException.
       byte[] raw = LocalBase64.getDecoder().decode(encrypted);
       return decipher.doFinal(raw);
	}
	
	public static String convertCStringToJniSafeString(byte[] input) {
		String nativeString = "";

		try {
			// If the charset lookup fails, the empty string is returned; a null input throws.
			nativeString = new String(input, "UTF-8");
		} catch (UnsupportedEncodingException e) {
		}

		return nativeString;
	}
}
