/*
 * Fetches an image over HTTP and decodes it into a Bitmap, reading the whole response body into
 * memory through StreamUtils first.
 */
package com.valteza;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloader {
    public static Bitmap downloadBitmap(String link) throws IOException {
       
        HttpURLConnection con = (HttpURLConnection) new URL(link).openConnection();
        con.setRequestMethod("GET"); 
        con.setReadTimeout(5000);
        byte[] responseData;
        try {
            responseData = StreamUtils.readAllBytes(con.getInputStream());
        } finally {
            con.disconnect();
        }
        // Returns null rather than throwing when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(responseData, 0, responseData.length); 
        
    }
}
