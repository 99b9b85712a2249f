package owg.lgm.plaf;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import owg.util.struct.Struct;
import owg.util.struct.Struct.N;

/**
 * Reads a WAV header up to the data chunk and leaves the stream at the first sample byte. It
 * checks the RIFF and WAVE tags and needs a 16-byte fmt chunk before the data chunk.
 */
public class WAV {

    /**
     * Values for Fmt.encoding.
     */
    public static int PCM_INT = 0x01;
    public static int PCM_FLOAT = 0x03;
    
    @N(0)
    public int RIFF;
    
    @N(1)
    public int fileSize;
    
    @N(2)
    public int WAVE;
    
    /**
     * These fields are not numbered, so Struct.read leaves them alone. prepare sets them from the
     * chunks.
     */
    public transient Fmt fmt;
    
    public transient int dataSize;
    
    /**
     * The numbered fields take 2+2+4+4+2+2 = 16 bytes, which is the fmt size prepare asserts.
     */
    public static class Fmt {
        
        // 1: PCM int
        // 3: PCM float
        @N(0)
        public short encoding;
        
        @N(1)
        public short channels;
        
        @N(2)
        public int frameRate;
        
        @N(3)
        public int byteRate;
        
        @N(4)
        public short frameSize;
        
        @N(5)
        public short bitDepth;
        
    }
    
    public static WAV prepare(InputStream fin) throws IOException {
        // 64 bytes holds the 12-byte header, an 8-byte chunk header or the 16-byte fmt body.
        // Unknown chunks are skipped in 64-byte pieces.
        ByteBuffer buf = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        fill(buf, fin, 12);
        
        WAV wav = new WAV();
        Struct.read(wav, buf);
        
        // Position must be 0 before each fill.
        buf.rewind();
        ass("RIFF", wav.RIFF, 0x46464952);
        ass("WAVE", wav.WAVE, 0x45564157);
        
        while (true) {
            fill(buf, fin, 8);
            int id = buf.getInt(0);
            int sz = buf.getInt(4);
            // Chunks may come in any order. Only fmt and data are read, and anything else is
            // skipped.
            if (id == 0x20746d66) { // fmt subchunk
                ass("fmt subchunk size", sz, 16);
                fill(buf, fin, sz);
                wav.fmt = new Fmt();
                Struct.read(wav.fmt, buf);
                buf.rewind();
            } else if (id == 0x61746164) { // data subchunk
                if (wav.fmt == null) {
                    throw new IOException("data subchunk appeared before fmt subchunk");
                }
                wav.dataSize = sz;
                // The stream is not read past the data chunk header, so the caller reads dataSize
                // sample bytes next.
                return wav;
            } else {
                // Unknown chunk ID
                while (sz > 0) {
                    int r = fin.read(buf.array(), 0, Math.min(sz, buf.capacity()));
                    if (r <= 0) {
                        throw new EOFException("Unexpected end of WAV file inside subchunk "+id+", size="+sz);
                    }
                    sz -= r;
                }
            }
        }
    }
    
    /**
     * Reads exactly sz bytes, or throws EOFException. sz must not exceed the capacity of 64, and
     * position must be 0. Afterwards position is 0 and limit is sz.
     */
    protected static void fill(ByteBuffer buf, InputStream fin, int sz) throws IOException {
        buf.limit(sz);
        
        while (buf.hasRemaining()) {
            int r = fin.read(buf.array(), buf.position(), buf.remaining());
            if (r <= 0) {
                throw new EOFException("Unexpected end of WAV file before data subchunk");
            }
            buf.position(buf.position() + r);
        }
        
        buf.flip();
    }
    
    protected static void ass(String name, int actual, int expect) throws IOException {
        if (actual != expect) {
            throw new IOException("Expected "+name+" to be "+expect+", got: "+actual);
        }
    }
    
}
