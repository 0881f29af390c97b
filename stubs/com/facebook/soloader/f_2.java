// Stand-in for SoLoader's positional byte channel interface (SoLoader is not served here).
package com.facebook.soloader;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ByteChannel;

public interface f_2 extends ByteChannel {
    int k(ByteBuffer dst, long position) throws IOException;
}
