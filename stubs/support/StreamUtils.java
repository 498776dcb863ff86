// Stands for kotlin.io.ByteStreamsKt.copyTo(InputStream, OutputStream) with the default buffer size.
package support;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

public final class StreamUtils {
    private StreamUtils() {
    }

    public static long copy(InputStream in, OutputStream out) {
        return ByteStreamsKt.copyTo(in, out, 8192);
    }
}
