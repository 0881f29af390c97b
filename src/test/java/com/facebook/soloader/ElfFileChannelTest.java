/*
 * Checks ElfFileChannel on a six-byte temporary file: a relative read moves the channel's own
 * position, a read at a given position does not, and close turns isOpen false.
 */
package com.facebook.soloader;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ElfFileChannelTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsSequentiallyAndAtPositions() throws Exception {
        File file = folder.newFile("lib.so");
        Files.write(file.toPath(), "abcdef".getBytes(StandardCharsets.US_ASCII));
        ElfFileChannel channel = new ElfFileChannel(file);

        ByteBuffer first = ByteBuffer.allocate(2);
        assertEquals(2, channel.read(first));
        assertEquals("ab", new String(first.array(), StandardCharsets.US_ASCII));

        ByteBuffer at = ByteBuffer.allocate(3);
        assertEquals(3, channel.read(at, 3));
        assertEquals("def", new String(at.array(), StandardCharsets.US_ASCII));
        // Position 6 is the end of the six bytes, so nothing is read and -1 comes back.
        assertEquals(-1, channel.read(ByteBuffer.allocate(1), 6));

        // The positional reads left the position at 2, after "ab", so this relative read gets
        // "cd".
        ByteBuffer next = ByteBuffer.allocate(2);
        channel.read(next);
        assertEquals("cd", new String(next.array(), StandardCharsets.US_ASCII));

        assertTrue(channel.isOpen());
        channel.close();
        assertFalse(channel.isOpen());
    }
}
