/*
 * Checks fixed-layout binary reading. WAV.prepare must take the fields of a little-endian
 * RIFF/WAVE header in order and stop at the first data byte. BMFont.Info must be sized and filled
 * with its byte array counted at its current length.
 */
package owg.util.struct;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.jupiter.api.Test;

import owg.lgm.gl.BMFont;
import owg.lgm.plaf.WAV;

public class StructTest {

	@Test
	public void readsAWavHeaderInFieldOrder() throws IOException {
		// 48 bytes: 12 of RIFF header, 8 + 16 of fmt chunk, 8 of data header and 4 samples; the
		// RIFF size 40 is the 48 less its first 8.
		ByteBuffer b = ByteBuffer.allocate(48).order(ByteOrder.LITTLE_ENDIAN);
		b.putInt(0x46464952).putInt(40).putInt(0x45564157);            // "RIFF", size, "WAVE"
		b.putInt(0x20746d66).putInt(16);                                // "fmt ", 16
		b.putShort((short) 1).putShort((short) 2).putInt(44100).putInt(44100 * 4)
				.putShort((short) 4).putShort((short) 16);
		b.putInt(0x61746164).putInt(4);                                 // "data", 4
		b.put(new byte[] {1, 2, 3, 4});
		ByteArrayInputStream in = new ByteArrayInputStream(b.array());

		WAV wav = WAV.prepare(in);

		assertEquals(40, wav.fileSize);
		assertEquals(1, wav.fmt.encoding);
		assertEquals(2, wav.fmt.channels);
		assertEquals(44100, wav.fmt.frameRate);
		assertEquals(44100 * 4, wav.fmt.byteRate);
		assertEquals(4, wav.fmt.frameSize);
		assertEquals(16, wav.fmt.bitDepth);
		assertEquals(4, wav.dataSize);
		assertEquals(1, in.read());
	}

	@Test
	public void sizesAndFillsByteArraysAtTheirCurrentLength() {
		BMFont.Info info = new BMFont.Info();
		// 2 + 1 + 11 fixed bytes make 14 while fontName holds no bytes; a 3-byte name makes 17,
		// and reading then uses all 17.
		assertEquals(14, Struct.sizeOf(info));
		info.fontName = new byte[3];
		assertEquals(17, Struct.sizeOf(info));

		ByteBuffer b = ByteBuffer.allocate(17).order(ByteOrder.LITTLE_ENDIAN);
		b.putShort((short) -12).put((byte) 0x81).put(new byte[11]).put(new byte[] {'a', 'b', 0}).flip();
		Struct.read(info, b);
		assertEquals(-12, info.fontSize);
		assertEquals((byte) 0x81, info.bitField);
		assertArrayEquals(new byte[] {'a', 'b', 0}, info.fontName);
		assertEquals(0, b.remaining());
	}
}
