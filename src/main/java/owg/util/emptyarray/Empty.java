/*
 * One shared zero-length byte array, reused instead of allocating new ones.
 */
package owg.util.emptyarray;

/** Shared empty arrays. */
public class Empty {
	public static final byte[] BYTE_ARRAY = new byte[0];
}
