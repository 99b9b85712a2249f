package owg.lgm.util;

import java.util.Arrays;

import owg.util.stringescaper.CharEscaper;

/**LGM's equivalent to GMK's {@code ds_grid}, a data grid of fixed dimensions.<br>
 * Each cell contains either a {@code String} or a {@code double}, stored in an {@code Object[][]}.
 * 
 * <ul>
 * <li>The dimensions of the grid are defined at construction, or read by {@link #read(String)}.
 *			If you {@link #write()} the grid to a {@code String}, its dimensions will be included automatically.
 * <li>All cells are initialized with 0.0 as contents.
 * <li>Out-of-bounds {@code set} and {@code add} calls are ignored.
 * 		Out-of-bounds {@link #getDouble(int, int)} and {@link #getInt(int, int)} return 0, and {@link #getString(int, int)} returns {@code "0"}.
 * </ul>*/
public class DSGrid {
	
	/**Number of columns in this grid.*/
	protected int width;
	/**Number of lines in this grid.*/
	protected int height;
	/**The actual grid.*/
	protected Object[][] data;
	
	/**Builds a new grid class.
	 * @param w number of columns in this grid.
	 * @param h number of lines in this grid.*/
	public DSGrid(int w, int h) {
		// Rows are indexed by y and columns by x, so every access is data[y][x]. A negative size
		// throws NegativeArraySizeException.
		this.width = w;
		this.height = h;
		this.data = new Object[h][w];
		this.clear(0.0);
	}
	
	/**Fills the whole grid with the given string.*/
	public void clear(String def) {
		for(int y = 0; y < this.height; y ++)
			Arrays.fill(this.data[y], def);
	}
	
	/**Fills the whole grid with the given double value.*/
	public void clear(double def) {
		for(int y = 0; y < this.height; y ++)
			Arrays.fill(this.data[y], def);
	}
	
	/**Replaces with {@code value} the content at {@code (x, y)} in the grid.*/
	public void set(int x, int y, String value) {
		if(x<0 || y<0 || x>=this.width || y>=this.height)
			return;
		this.data[y][x] = value;
	}
	
	/**Replaces with {@code value} the content at {@code (x, y)} in the grid.*/
	public void set(int x, int y, double value) {
		if(x<0 || y<0 || x>=this.width || y>=this.height)
			return;
		this.data[y][x] = value;
	}
	
	/**Appends a string to the string value of the cell.*/
	public void add(int x, int y, String value) {
		if(x<0 || y<0 || x>=this.width || y>=this.height)
			return;
		// A numeric cell turns into a string here: a cell holding 5.0 with "x" appended becomes
		// "5.0x".
		this.data[y][x] = this.getString(x, y).concat(value);
	}
	
	/**Adds a value to the numeric value of the cell.*/
	public void add(int x, int y, double value) {
		if(x<0 || y<0 || x>=this.width || y>=this.height)
			return;
		// A string cell counts as 0, so adding 2.5 to it replaces the string with 2.5.
		this.data[y][x] = this.getDouble(x, y) + value;
	}
	
	/**Gets the value in this grid for the given coordinates as a string.*/
	public String getString(int x, int y) {
		if(x<0 || y<0 || x>=this.width || y>=this.height)
			return "0";
		// An in-bounds numeric cell yields its Double text, so a fresh cell gives "0.0", not the
		// "0" returned out of bounds.
		return String.valueOf(this.data[y][x]);
	}
	
	/**Gets the value in this grid for the given coordinates, or 0 if it is not a number.*/
	public double getDouble(int x, int y) {
		if(x<0 || y<0 || x>=this.width || y>=this.height)
			return 0;
		final Object r = this.data[y][x];
		return (r instanceof Number ? ((Number)r).doubleValue() : 0);
	}
	
	/**Same as {@link #getDouble(int, int) getDouble} but will cast the value to an {@code int}.*/
	public int getInt(int x, int y) {
		if(x<0 || y<0 || x>=this.width || y>=this.height)
			return 0;
		final Object r = this.data[y][x];
		// intValue truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
		return (r instanceof Number ? ((Number)r).intValue() : 0);
	}
	
	/**Escapes the {@link String}s when writing the {@link DSGrid}. A ':' becomes {@code \c}, as {@link #read(String)} splits at every ':'.*/
	protected static final CharEscaper ESC = new CharEscaper('\\', 'n','\n', 'c',':');
	
	/**Writes this entire grid as {@code width:height:} followed by one {@code $string:} or {@code #number:} segment per cell, and returns the resulting string.*/
	public String write() {
		// A 2x1 grid holding 1.5 and 0.0 is written as "2:1:#1.5:#0.0:".
		final StringBuilder sb = new StringBuilder();
		
		sb.append(this.width);
		sb.append(':');
		sb.append(this.height);
		sb.append(':');
		
		for(int y = 0; y < this.height; y ++) {
			for(int x = 0; x < this.width; x ++) {
				if(this.data[y][x] instanceof String) {
					sb.append('$');
					sb.append(ESC.escape((String)this.data[y][x]));
					sb.append(':');
				}else {
					sb.append('#');
					// Doubles are appended in Double.toString form, which Double.parseDouble in
					// read accepts back.
					sb.append(this.data[y][x]);
					sb.append(':');
				}
			}
		}
		
		return sb.toString();
	}
	
	/**Reads the grid from a string in the format produced by {@link #write()}.*/
	public void read(String text) throws IllegalArgumentException {
		// split drops trailing empty segments, so the final ':' written by write adds no extra
		// entry.
		final String[] lines = text.split(":");
		
		int i = 0;
		// Skip leading empty segments before the width.
		for(; i < lines.length && lines[i].isEmpty(); i ++);
		
		if(lines.length < i+2)
			throw new IllegalArgumentException("At least two non-empty lines required, got "+(lines.length-i));
		
		// A bad number throws NumberFormatException, which is a subclass of
		// IllegalArgumentException.
		this.width = Integer.parseInt(lines[i++]);
		this.height = Integer.parseInt(lines[i++]);
		this.data = new Object[this.height][this.width];
		
		// Segments beyond width*height are ignored.
		if(lines.length < i+(this.width*this.height))
			throw new IllegalArgumentException("Required ("+this.width+"x"+this.height+") lines, got "+(lines.length-i));
		
		for(int y = 0; y < this.height; y ++) {
			for(int x = 0; x < this.width; x ++) {
				if(lines[i].startsWith("$"))
					this.data[y][x] = ESC.unescape(lines[i].subSequence(1, lines[i].length()));
				else if(lines[i].startsWith("#"))
					this.data[y][x] = Double.parseDouble(lines[i].substring(1));
				else throw new IllegalArgumentException("Unrecognized type of \""+lines[i]+"\"");
				i++;
			}
		}
	}
}
