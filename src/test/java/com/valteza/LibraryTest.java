/*
 * Runs under Robolectric so Android's Bitmap works in a JVM test, and checks that
 * ImageDownloader.downloadBitmap decodes a PNG from a local HTTP server and throws
 * SocketTimeoutException when a server never replies. It also checks that StreamUtils.readAllBytes
 * returns every byte of a stream, or an empty array for an empty one.
 */
package com.valteza;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
	@Test
	public void downloadsImage() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(7, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		// Port 0 lets the system choose a free port, read back through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress(0), 0);
		server.createContext("/", e -> {
			e.sendResponseHeaders(200, png.size());
			e.getResponseBody().write(png.toByteArray());
			e.close();
		});
		server.start();
		try {
			assertEquals(7, ImageDownloader.downloadBitmap("http://localhost:" + server.getAddress().getPort()).getWidth());
		} finally {
			server.stop(0);
		}
	}

	@Test(expected = SocketTimeoutException.class)
	public void stalledReadTimesOut() throws Exception {
		// Nothing ever accepts or answers on this socket, so the request stalls until a timeout
		// ends it.
		try (ServerSocket silent = new ServerSocket(0)) {
			ImageDownloader.downloadBitmap("http://localhost:" + silent.getLocalPort());
		}
	}

	@Test
	public void readsWholeStream() throws Exception {
		byte[] data = new byte[3000];
		// Setting the last byte to 9 makes a copy that drops the end of the stream fail the
		// comparison.
		data[2999] = 9;
		assertArrayEquals(data, StreamUtils.readAllBytes(new ByteArrayInputStream(data)));
		assertEquals(0, StreamUtils.readAllBytes(new ByteArrayInputStream(new byte[0])).length);
	}
}
