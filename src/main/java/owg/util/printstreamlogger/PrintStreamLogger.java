/*
 * Tees standard output to a fixed file in the temporary directory: replaceOut puts a PrintStream
 * in place of System.out, and its OutputStream writes each byte or block first to the previous
 * System.out and then to the file. The replaced flag, read and set under the class lock, makes the
 * swap happen at most once per run.
 */
package owg.util.printstreamlogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Keeps a copy of standard output in a log file, for when the program runs without a console.
 */
public class PrintStreamLogger {
	/** The file replaceOut copies standard output to; it is overwritten on each run. */
	public static final File LOG_FILE = new File(System.getProperty("java.io.tmpdir"), "PrintStreamLogger-out.log");

	protected static boolean replaced = false;

	/**
	 * Replaces System.out with an autoflushing stream that still prints to the console and also
	 * writes everything to {@link #LOG_FILE}. If the file cannot be opened, System.out stays as it
	 * was and a warning goes to System.err. Later calls do nothing.
	 */
	public static synchronized void replaceOut() {
		if (replaced)
			return;
		final OutputStream log;
		try {
			log = new FileOutputStream(LOG_FILE);
		} catch (IOException e) {
			System.err.println("Warning: cannot write the log file " + LOG_FILE + ": " + e);
			return;
		}
		// The flag is set only after the file has opened, so a call that failed to open it can be
		// followed by another attempt.
		replaced = true;
		// The old stream is captured before setOut, so the tee writes to the real console and not
		// to itself.
		final PrintStream console = System.out;
		// With autoflush on, println flushes both the console and the file, so the log keeps up
		// with the console line by line.
		System.setOut(new PrintStream(new OutputStream() {
			@Override
			public void write(int b) throws IOException {
				// If the console write throws, the file misses that byte; PrintStream catches the
				// IOException and records an error rather than passing it on.
				console.write(b);
				log.write(b);
			}

			@Override
			public void write(byte[] b, int off, int len) throws IOException {
				console.write(b, off, len);
				log.write(b, off, len);
			}

			@Override
			public void flush() throws IOException {
				console.flush();
				log.flush();
			}
		}, true));
	}
}
