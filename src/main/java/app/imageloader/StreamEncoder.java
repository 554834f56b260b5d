/*
 * Copies an InputStream into a file through a buffer borrowed from an ArrayPool, and reports the
 * outcome as a boolean instead of throwing.
 */
package app.imageloader;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import load.Encoder;
import load.Options;

import pool.ArrayPool;

public class StreamEncoder implements Encoder {

    private final ArrayPool bytePool;

    public StreamEncoder(ArrayPool byteArrayPool) {
        this.bytePool = byteArrayPool;
    }

    @Override
    public boolean encode(@NonNull Object data, @NonNull File file, @NonNull Options options) {
        // data must be an InputStream; any other type fails the cast with ClassCastException.
        InputStream inputStream = (InputStream) data;
        return writeStream(inputStream, file, options);
    }

    public boolean writeStream(InputStream inputStream, File file, Options options) {
        FileOutputStream fos = null;
        // Borrows a 65536-byte buffer, which the finally block gives back on success and failure
        // alike.
        byte[] bytes = bytePool.get(65536, byte[].class);
        try {
            fos = new FileOutputStream(file);
            int length = -1;
            // read returns -1 at end of stream; each write passes only the length just read, so a
            // short final read of, say, 100 bytes writes 100 bytes.
            while ((length = inputStream.read(bytes)) != -1) {
                fos.write(bytes, 0, length);
            }
            fos.close();
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            bytePool.put(bytes);
        }

    }
}
