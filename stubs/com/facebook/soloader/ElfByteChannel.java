// Stand-in for SoLoader's positional byte channel interface (SoLoader is not served here).
package com.facebook.soloader;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ByteChannel;

public interface ElfByteChannel extends ByteChannel {
    int read(ByteBuffer dst, long position) throws IOException;
}
