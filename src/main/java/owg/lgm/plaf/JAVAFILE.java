/*
 * Implements the engine's FILE abstraction on top of java.io.File. Names given as strings resolve
 * against the engine's game directory, while children, parents and directory listings wrap further
 * File objects. Reads and writes open plain file streams, and getBytes reads a whole file into
 * memory.
 */
package owg.lgm.plaf;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import owg.lgm.util.FILE;

/** @see File */
public class JAVAFILE implements FILE {
	public final File file;
	
	/**
	 * 
	 * @param fname Name of the file relative to the game directory.
	 */
	public JAVAFILE(String fname) {
		// Needs Engine.EN to exist, since the path is resolved against its game directory.
		file=new File(Engine.EN.dir, fname);
	}
	
	protected JAVAFILE(File file) {
		this.file=file;
	}
	
	public JAVAFILE(JAVAFILE dir, String child) {
		file=new File(dir.file, child);
	}

	public boolean exists() {
		return file.exists();
	}

	@Override
	public String getPath() {
		return file.getPath();
	}

	@Override
	public String getName() {
		return file.getName();
	}

	@Override
	public JAVAFILE getParentFile() {
		return new JAVAFILE(file.getParentFile());
	}

	@Override
	public void mkdirs() {
		file.mkdirs();
	}

	@Override
	public InputStream read() throws FileNotFoundException {
		return new FileInputStream(file);
	}
	
	@Override
	public OutputStream write() throws FileNotFoundException {
		return new FileOutputStream(file);
	}

	@Override
	public boolean delete() {
		return file.delete();
	}

	@Override
	public byte[] getBytes() throws IOException{
		// Reads 4 KB chunks until read reports end of stream; try-with-resources closes the stream
		// on success or failure.
		try (InputStream in=read()) {
			ByteArrayOutputStream data=new ByteArrayOutputStream(4096);
			byte[] buf=new byte[4096];
			int r;
			while ((r=in.read(buf)) > 0) {
				data.write(buf, 0, r);
			}
			return data.toByteArray();
		}
	}

	public boolean isDirectory() {
		return file.isDirectory();
	}

	@Override
	public FILE[] listFiles() throws IOException {
		File[] files = file.listFiles();
		// File.listFiles returns null when the path is not a directory or cannot be read, which is
		// turned into an IOException here.
		if (files == null)
			throw new IOException("Failed to list files in: "+JAVAFILE.this);
		FILE[] result = new FILE[files.length];
		for (int i=0; i<result.length; i++) {
			result[i] = new JAVAFILE(files[i]);
		}
		return result;
	}

	@Override
	public String toString() {
		return getPath();
	}

	@Override
	public boolean isFile() {
		return file.isFile();
	}

	@Override
	public FILE getChild(String page) {
		// Resolves the child against this file rather than the game directory.
		return new JAVAFILE(this, page);
	}
}
