/*
 * Writes a file whose content bytes are replaced through a random permutation of the 256 byte
 * values, made anew for each stream. The permutation is written right after a fixed two-byte
 * header, so the file itself holds what is needed to invert the mapping.
 */
package com.beltavia.client.ui.my.view.glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * Writes a two-byte header followed by a randomly shuffled 256-byte substitution table,
 * then passes every written byte through that table.
 */
public class SignFileOutputStream extends FileOutputStream {
    /**
     * The index is the unsigned input byte and the value is its replacement. The table starts as
     * the identity and is only ever swapped, so each value appears exactly once.
     */
    byte[] BYTE_MAP = new byte[256];

    public SignFileOutputStream(String path) throws IOException {
        this(new File(path));
    }

    public SignFileOutputStream(File file) throws IOException {
        super(file);
        for(int i = 0;i<256;i++){
            BYTE_MAP[i] = (byte) i;
        }
        Random random = new Random();
        // Swaps each slot with a random one of all 256 slots. Because a new Random is used, two
        // streams almost never share a table.
        for(int i = 0; i < BYTE_MAP.length; i++){
            int index = random.nextInt(256);
            byte tmp = BYTE_MAP[i];
            BYTE_MAP[i] = BYTE_MAP[index];
            BYTE_MAP[index] = tmp;
        }
        // The header and table go through super.write, so they are stored unmapped and ahead of
        // any content.
        super.write(new byte[]{0x1a, 0x2a}, 0, 2);
        super.write(BYTE_MAP, 0, 256);
    }

    @Override
    public void write(byte[] src, int srcOffset, int len) throws IOException {
        for (int i = srcOffset; i < srcOffset+len; i++) {
            // The mapping is done in place in the caller's array. &0xFF turns the signed byte into
            // an index from 0 to 255, so (byte)-1 becomes 255.
            src[i] = BYTE_MAP[src[i]&0xFF];
        }
        super.write(src,srcOffset, len);
    }

    @Override
    public void write(byte[] src) throws IOException {
        write(src, 0, src.length);
    }

    @Override
    public void write(int oneByte) throws IOException {
        super.write(BYTE_MAP[oneByte & 0xFF]);
    }
}
