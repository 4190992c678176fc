/*
 * Holds one shared 16-byte array of the values 0 through 15, in order.
 */
package tw.com.telralix.utils.secret;

public class Constant {
	public static final byte[] ivx = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 };
}
