package owg.lgm.util;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**File represents something that is readable and writeable.*/
public interface FILE {
	/**The path to the resource.*/
	String getPath();
	/**The short name of the resource: the part of the path after the last {@code '/'}.*/
	default String getName() {
		final String fname = this.getPath();
		// With no '/', lastIndexOf gives -1 and the whole path is returned. A path ending in '/'
		// gives an empty name.
		return fname.substring(fname.lastIndexOf('/') + 1);
	}
	
	/**Gets all the bytes in this file.*/
	default byte[] getBytes() throws IOException {
		// try-with-resources closes the stream even when reading throws.
		try(final InputStream in = this.read()) {
			final ByteArrayOutputStream data = new ByteArrayOutputStream(4096);
			final byte[] buf = new byte[4096];
			int r;
			while((r = in.read(buf)) > 0) data.write(buf, 0, r);
			return data.toByteArray();
		}
	}
	
	/**Gets an {@link OutputStream} to the resource for writing to it.
	 * @throws FileNotFoundException if the resource cannot be opened for writing.*/
	OutputStream write() throws FileNotFoundException;
	
	/**Gets an {@link InputStream} to the resource for reading from it.
	 * @throws FileNotFoundException if the resource cannot be opened for reading.*/
	InputStream read() throws FileNotFoundException;
	
	/**Gets the parent resource.*/
	FILE getParentFile();
	
	/**Creates this resource as a directory, including any missing parent directories.*/
	void mkdirs();
	
	/**Check if this resource is actually a file (vs a folder or un-existing).*/
	boolean isFile();
	
	/**Deletes this resource.
	 * Returns {@code true} if the resource was successfully deleted.*/
	boolean delete();
	
	/**If this is a folder, then returns the list of its children.*/
	FILE[] listFiles() throws IOException;
	
	/**Gets a subresource of this resource (may or not already exist).*/
	FILE getChild(String name);
}
