/*
 * Builds four-byte big-endian byte arrays for the record store, holding either a random int in a
 * fixed range or zero. MorseMidlet writes both on first run, the random one first.
 */
package morse.main;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

public final class TokenGenerator {

	private Random random;

	public final byte[] generateToken() throws IOException {

		random = new Random();

		/* min and max values that define the range of values in the token */
		int max = 999999;
		int min = 123456;
		/*******************************************************************/

		ByteArrayOutputStream baos = null;
		DataOutputStream dos = null;

		try {
			baos = new ByteArrayOutputStream();
			dos = new DataOutputStream(baos);

			/* write token */
			int tempToken = ((random.nextInt() >>> 1) % (max + 1 - min) + min);
			dos.writeInt(tempToken);

			// The array is taken before the finally block closes the streams.
			return baos.toByteArray();
		} finally {
			if (dos != null) {
				dos.close();
			}
			if (baos != null) {
				baos.close();
			}
		}
	}

	public static byte[] emptyToken() throws IOException {
		ByteArrayOutputStream baos = null;
		DataOutputStream dos = null;

		try {
			baos = new ByteArrayOutputStream();
			dos = new DataOutputStream(baos);

			/* write zero token */
			dos.writeInt(0);
			return baos.toByteArray();
		} finally {
			if (dos != null) {
				dos.close();
			}
			if (baos != null) {
				baos.close();
			}
		}
	}
}
