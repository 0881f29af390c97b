/*
 * Gives an ELF reader byte access to a file through the ElfByteChannel interface. The constructor
 * opens a FileInputStream and takes its FileChannel. Every read and write goes through that
 * channel, and close goes through the stream.
 */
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
public final class ElfFileChannel implements ElfByteChannel {
    // File the channel reads from
    public final File file;
    public FileChannel channel;
    public FileInputStream stream;

    /**
     * Throws FileNotFoundException at once if the file cannot be opened, so an instance always
     * starts open.
     */
    public ElfFileChannel(File file) throws FileNotFoundException {
        this.file = file;
        this.stream = new FileInputStream(file);
        this.channel = stream.getChannel();
    }

    @Override
    public final void close() throws IOException {
        // Closing the stream also closes its channel, so isOpen then returns false.
        stream.close();
    }

    @Override
    public final boolean isOpen() {
        return channel.isOpen();
    }

    // Reads starting at the given absolute position
    @Override
    public final int read(ByteBuffer byteBuffer, long position) throws IOException {
        // Does not move the channel position; returns -1 at or past end of file.
        return channel.read(byteBuffer, position);
    }

    @Override
    public final int read(ByteBuffer byteBuffer) throws IOException {
        // A relative read that advances the position shared by the stream and the channel. It
        // returns -1 at end of file.
        return channel.read(byteBuffer);
    }

    @Override
    public final int write(ByteBuffer byteBuffer) throws IOException {
        return channel.write(byteBuffer);
    }
}
