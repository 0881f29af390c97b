package com.facebook.soloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Reads go through the stream's channel, which shares one file position with the stream.
 */
public final class g_2 implements f_2 {
    // File the channel reads from
    public final File g;
    public FileChannel y;
    public FileInputStream r;

    public g_2(File file) throws FileNotFoundException {
        this.g = file;
        this.r = new FileInputStream(file);
        this.y = r.getChannel();
    }

    @Override
    public final void close() throws IOException {
        // Closing the stream also closes its channel, so isOpen then returns false.
        r.close();
    }

    @Override
    public final boolean isOpen() {
        return y.isOpen();
    }

    // Reads starting at the given absolute position
    @Override
    public final int k(ByteBuffer byteBuffer, long l) throws IOException {
        // Does not move the channel position; returns -1 at or past end of file.
        return y.read(byteBuffer, l);
    }

    @Override
    public final int read(ByteBuffer byteBuffer) throws IOException {
        return y.read(byteBuffer);
    }

    @Override
    public final int write(ByteBuffer byteBuffer) throws IOException {
        return y.write(byteBuffer);
    }
}
