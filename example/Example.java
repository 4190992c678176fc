/*
 * Runs one encrypt or decrypt call on UTF-8 text taken from the command line, and prints the
 * result converted back to a string.
 */
import tw.com.telralix.utils.secret.CryptoHandler;

// Usage: java -cp "target/classes:target/dependency/*" example/Example.java inapp|ecb encrypt|decrypt TEXT
public class Example {
	public static void main(String[] args) throws Exception {
		boolean isInApp = "inapp".equals(args[0]);
		byte[] text = args[2].getBytes("UTF-8");
		CryptoHandler handler = CryptoHandler.getInstance();
		// Any second argument other than "encrypt" selects decryption.
		byte[] result = "encrypt".equals(args[1]) ? handler.encrypt(text, isInApp) : handler.decrypt(text, isInApp);
		System.out.println(CryptoHandler.convertCStringToJniSafeString(result));
	}
}
