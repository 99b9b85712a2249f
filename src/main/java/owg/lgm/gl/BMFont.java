/*
 * Parses a binary bitmap-font descriptor into info, common, page, char and kerning data. read
 * checks a four-byte header, then consumes tagged blocks, each a type byte plus an int size, until
 * the buffer is empty, filling the nested structs through Struct.read. Each block type may appear
 * at most once, and the pages block needs the common block to have been read before it. Duplicate,
 * unknown or wrongly sized blocks raise IOException.
 */
package owg.lgm.gl;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import owg.util.emptyarray.Empty;
import owg.util.struct.Struct;

public class BMFont {

    /**
     * Each of these fields stays null if its block never appears in the data.
     */
    public Info info;
    public Common common;

    /**
     * One file name per page, so the length is common.pages.
     */
    public String[] pages;
    public Char[] chars;
    public KerningPair[] kerningPairs;

    public static BMFont read(byte[] data) throws IOException {
        // Forces little-endian order for the header, the block sizes and every multi-byte field.
        // The ByteBuffer overload uses whatever order the caller's buffer already has.
        return read(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
    }

    public static BMFont read(ByteBuffer data) throws IOException {
        int header;
        if ((header = data.getInt()) != 0x03464d42) {
            throw new IOException("Expected BMF3, got: " + Integer.toHexString(header));
        }

        BMFont bmFont = new BMFont();
        while (data.hasRemaining()) {
            byte type = data.get();
            // blockSize counts only the payload after the type byte and the size int. Each case is
            // built to consume exactly that many bytes, so the next pass starts on the next block
            // header.
            int blockSize = data.getInt();

            switch (type) {
                case 0x01:
                    if (bmFont.info != null) {
                        throw new IOException("Duplicate info block");
                    }
                    bmFont.info = new Info();
                    // The name gets whatever the block holds beyond the fixed Info fields,
                    // measured while fontName is still the empty default. For example, a
                    // five-character name plus its terminator makes the block 6 bytes larger than
                    // those fields.
                    bmFont.info.fontName = new byte[blockSize - Struct.sizeOf(bmFont.info)];
                    Struct.read(bmFont.info, data);

                    // The terminator stays in fontName; only its presence is checked.
                    if (bmFont.info.fontName[bmFont.info.fontName.length - 1] != 0) {
                        throw new IOException("Missing null terminator for font name");
                    }
                    continue;
                case 0x02:
                    if (bmFont.common != null) {
                        throw new IOException("Duplicate common block");
                    }
                    bmFont.common = new Common();
                    if (blockSize != Struct.sizeOf(bmFont.common)) {
                        throw new IOException("Bad common block size " + blockSize + ", expected " + Struct.sizeOf(bmFont.common));
                    }
                    Struct.read(bmFont.common, data);
                    continue;
                case 0x03:
                    if (bmFont.pages != null) {
                        throw new IOException("Duplicate pages block");
                    }
                    // All page names take the same number of bytes, so the size must split evenly.
                    // For example, 2 pages in a 24-byte block give 12-byte names, each decoded as
                    // UTF-8 without its final byte.
                    if (blockSize % bmFont.common.pages != 0) {
                        throw new IOException("Pages block size " + blockSize + " is not a multiple of the page count " + bmFont.common.pages);
                    }
                    bmFont.pages = new String[bmFont.common.pages];
                    byte[] nameBuf = new byte[blockSize / bmFont.common.pages];
                    for (int i = 0; i < bmFont.common.pages; i++) {
                        data.get(nameBuf);
                        bmFont.pages[i] = new String(nameBuf, 0, nameBuf.length - 1, "UTF-8");
                    }
                    continue;
                case 0x04:
                    if (bmFont.chars != null) {
                        throw new IOException("Duplicate chars block");
                    }
                    if (blockSize % Char.SIZE != 0) {
                        throw new IOException("Chars block size " + blockSize + " is not a multiple of the char struct size " + Char.SIZE);
                    }
                    // For example, a 200-byte block holds 200 / 20 = 10 chars.
                    bmFont.chars = new Char[blockSize / Char.SIZE];
                    for (int i = 0; i < bmFont.chars.length; i++) {
                        bmFont.chars[i] = new Char();
                        Struct.read(bmFont.chars[i], data);
                    }
                    continue;
                case 0x05:
                    if (bmFont.kerningPairs != null) {
                        throw new IOException("Duplicate kerning pairs block");
                    }
                    if (blockSize % KerningPair.SIZE != 0) {
                        throw new IOException("Kerning pairs block size " + blockSize + " is not a multiple of the kerning pair struct size " + KerningPair.SIZE);
                    }
                    // For example, a 30-byte block holds 30 / 10 = 3 pairs.
                    bmFont.kerningPairs = new KerningPair[blockSize / KerningPair.SIZE];
                    for (int i = 0; i < bmFont.kerningPairs.length; i++) {
                        bmFont.kerningPairs[i] = new KerningPair();
                        Struct.read(bmFont.kerningPairs[i], data);
                    }
                    continue;
                default:
                    throw new IOException("Unknown block type: " + type);
            }
        }
        // Any block absent from the data leaves its field null, so callers must check before use.
        return bmFont;
    }

    public static class Info {

        @Struct.N(0)
        public short fontSize;
        @Struct.N(1)
        public byte bitField;
//            bit  0: smooth
//            bit  1: unicode
//            bit  2: italic
//            bit  3: bold
//            bit  4: fixedHeight
//            bits 5-7: reserved
        @Struct.N(2)
        public byte charSet;
        @Struct.N(3)
        public short stretchH;
        @Struct.N(4)
        public byte aa;
        @Struct.N(5)
        public byte paddingUp;
        @Struct.N(6)
        public byte paddingRight;
        @Struct.N(7)
        public byte paddingDown;
        @Struct.N(8)
        public byte paddingLeft;
        @Struct.N(9)
        public byte spacingHoriz;
        @Struct.N(10)
        public byte spacingVert;
        @Struct.N(11)
        public byte outline;
        /**
         * Starts empty; read replaces it with an array sized from the info block before
         * Struct.read fills it.
         */
        @Struct.N(12)
        public byte[] fontName = Empty.BYTE_ARRAY;
    }

    public static class Common {

        @Struct.N(0)
        public short lineHeight;
        @Struct.N(1)
        public short base;
        @Struct.N(2)
        public short scaleW;
        @Struct.N(3)
        public short scaleH;
        @Struct.N(4)
        public short pages;
        @Struct.N(5)
        public byte bitField;
//            bits 0-6: reserved
//            bit  7: packed
        @Struct.N(6)
        public byte alphaChnl;
        @Struct.N(7)
        public byte redChnl;
        @Struct.N(8)
        public byte greenChnl;
        @Struct.N(9)
        public byte blueChnl;
    }

    public static class Char {

        /**
         * 20 bytes in total: the int id, seven shorts and the two trailing bytes, matching the
         * field order below.
         */
        public static final int SIZE = 4 + 7 * 2 + 1 + 1;

        @Struct.N(0)
        public int id;
        @Struct.N(1)
        public short x;
        @Struct.N(2)
        public short y;
        @Struct.N(3)
        public short width;
        @Struct.N(4)
        public short height;
        @Struct.N(5)
        public short xoffset;
        @Struct.N(6)
        public short yoffset;
        @Struct.N(7)
        public short xadvance;
        @Struct.N(8)
        public byte page;
        @Struct.N(9)
        public byte chnl;
    }

    public static class KerningPair {

        /**
         * 10 bytes in total: two int char ids followed by a short amount.
         */
        public static final int SIZE = 4 + 4 + 2;

        @Struct.N(0)
        public int first;
        @Struct.N(1)
        public int second;
        @Struct.N(2)
        public short amount;
    }
}
