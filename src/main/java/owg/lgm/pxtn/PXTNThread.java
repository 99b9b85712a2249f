/*
 * Plays pxtone music on a daemon thread that renders blocks of 16-bit samples into one direct
 * buffer and streams them as clips to a CompetentAudio sampler. The public methods do not change
 * state themselves: each queues a Runnable that run executes on this thread, so playback state and
 * the Service are only touched here. Each loop iteration first drains queued commands, then
 * renders and enqueues one block while playing and not paused, or blocks on the queue while idle.
 * An audio uninitialize listener sets dead, interrupts the thread and joins it.
 */
package owg.lgm.pxtn;

import static owg.competent.CompetentAudio.CA;
import static owg.competent.CompetentAudio.uninitializeListeners;
import static owg.lgm.plaf.Sound.sink;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.concurrent.LinkedBlockingQueue;

import owg.competent.CAClip;
import owg.jpxtone.Service;
import owg.jpxtone.Service.VOMITPREPARATION;
import owg.lgm.util.FILE;
import owg.util.exceptionless.Join;

public class PXTNThread extends Thread {
    
    /**
     * Commands from other threads; the queue is unbounded, so offer does not block the caller.
     */
    LinkedBlockingQueue<Runnable> events = new LinkedBlockingQueue<>();
    Service pxtn;
    boolean playing = false;
    boolean paused = false;
    boolean dead = false;
    long samp;
    
    /**
     * Frames per rendered block; with 2 channels the buffer is 2*2*2048 = 8192 bytes, that is 4096
     * shorts.
     */
    int buffersize = 2048;
    ShortBuffer buf;
    CAClip clip;
    
    public PXTNThread(int channels, int rate) {
        super("pxtn-thread");
        setDaemon(true);
        
        pxtn = Service.init();
        pxtn.set_destination_quality(channels, rate);
        samp = CA.newSampler(sink);
        uninitializeListeners().add(ca -> {
            dead = true;
            interrupt();
            Join.join(this);
        });
        
        // Two bytes per sample, times channels, times frames per block.
        int sz = 2*channels*buffersize;
        ByteBuffer buf = ByteBuffer.allocateDirect(sz);
        // Byte order must be set before asShortBuffer, because the short view takes the order the
        // byte buffer has at that moment.
        buf.order(ByteOrder.LITTLE_ENDIAN);
        this.buf = buf.asShortBuffer();
        // The clip wraps the same ShortBuffer that Moo fills, so each enqueue hands over the block
        // just rendered.
        clip = new CAClip(channels, rate, this.buf);
    }
    
    @Override
    public void run() {
        while (dead == false) {
            Runnable e;
            // Pending commands run before rendering, so a stop or pause takes effect before the
            // next block.
            while ((e = events.poll()) != null) {
                e.run();
            }
            
            if (playing && !paused) {
                // A false return from Moo ends playback, yet the block just rendered is still
                // flipped and enqueued.
                if (!pxtn.Moo(buf)) {
                    playing = false;
                }
                buf.flip();
                CA.enqueueClip(samp, true, true, clip);
                // Back-pressure: while more than six clips are queued, keep the sampler playing
                // and sleep 33 ms; an interrupt here ends the thread.
                while (CA.getClipQueueSize(samp) > 6) {
                    CA.ensurePlaying(samp);
                    try {
                        Thread.sleep(33);
                    } catch (InterruptedException e1) {
                        return;
                    }
                }
                
            } else {
                try {
                    // While stopped or paused the thread blocks here instead of spinning; an
                    // interrupt leaves the loop.
                    events.take().run();
                } catch (InterruptedException e1) {
                    break;
                }
            }
        }
    }
    
    public void pxtnPlay(FILE in, float volume, boolean loop) {
        events.offer(() -> {
            try {
                byte[] memData = in.getBytes();
                ByteBuffer bb = ByteBuffer.wrap(memData).order(ByteOrder.LITTLE_ENDIAN);
                pxtn.read(bb);
                
                pxtn.tones_ready();
                VOMITPREPARATION prep = new VOMITPREPARATION();
                // The lowest bit of u_flags is set only when looping is requested.
                if (loop) prep.u_flags|=1;
                prep.start_pos_float = 0;
                prep.master_volume = volume;
                pxtn.moo_preparation(prep);
                // playing becomes true only after read, tone setup and preparation all succeed; an
                // exception leaves it as it was and is printed.
                playing = true;
                
            } catch (Exception err) {
                System.err.println("Error loading "+in);
                err.printStackTrace();
            }
        });
    }
    
    public void pxtnStop() {
        events.offer(() -> {
            playing = false;
        });
    }
    
    public void pauseStream() {
        events.offer(() -> {
            paused = true;
        });
    }
    
    public void resumeStream() {
        events.offer(() -> {
            paused = false;
        });
    }
    
}
