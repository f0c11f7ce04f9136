/*
 * Drains an input stream into a byte array, copying it in 1024-byte chunks until end of stream.
 */
package com.valteza;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

	public static byte[] readAllBytes(InputStream inputStream) throws IOException
	{
		final int BUF_SIZE=1024;
		final byte[] buf = new byte[BUF_SIZE];
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		while(true)
		{
			int nRead = inputStream.read(buf);
			if (nRead == -1)
				break;
			else {
				// Only nRead bytes are copied, since one read may fill less than the buffer.
				byteArrayOutputStream.write(buf, 0, nRead);
			}
		}
		byteArrayOutputStream.close();
		return byteArrayOutputStream.toByteArray();
	}
}
