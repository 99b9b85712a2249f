/*
 * Static helpers give game code a flat procedural API over the engine: creating and finding
 * instances in Room.CURRENT.active, random choice and maths in degrees, colour packing,
 * immediate-mode OpenGL drawing, text, sound, input, INI and plain files, rooms and screenshots.
 * Drawing state lives in static fields: draw_set_color, draw_set_alpha, the align setters and
 * draw_set_font store values that later draw_* calls read. Shape calls render meshes that init()
 * builds once from Engine.EN.gl, so init() must run with a live GL context before any drawing.
 * Room changes and game end work by throwing ActivityChangeException, so control never returns to
 * the caller of those methods.
 */
package owg.lgm;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import owg.lgm.gl.AttribArray;
import owg.lgm.gl.BMFontRenderer;
import owg.lgm.gl.BufferUsage;
import owg.lgm.gl.DataType;
import owg.lgm.gl.DrawCommand;
import owg.lgm.gl.Mesh;
import owg.lgm.gl.PrimitiveType;
import owg.lgm.gl.Tex2D;
import owg.lgm.gl.Text;
import owg.lgm.gl.VertexAttribute;
import owg.lgm.gl.VertexBufferObject;
import owg.lgm.in.VK;
import owg.lgm.plaf.Engine;
import owg.lgm.plaf.JAVAFILE;
import owg.lgm.plaf.PNGIO;
import owg.lgm.plaf.Sound;
import owg.lgm.room.ActivityChangeException;
import owg.lgm.room.ActivityChangeType;
import owg.lgm.room.Room;
import owg.lgm.room.RoomData;
import owg.lgm.util.FILE;
import owg.lgm.util.Letterbox;
import owg.util.digitalformat.DigitalFormat;
import owg.util.iorderset.IOrderSet;
import owg.util.math.Clamp;
import owg.util.math.Modulo;
import owg.util.math.Trig;

public class GMLib {
	// Instances
	public static <T extends Entity> T instance_create(double x, double y, Class<T> type) {
		// Reflection only finds a public constructor taking exactly (double, double). Any failure,
		// including an exception thrown by the constructor or by createEvent, is wrapped in a
		// RuntimeException that names the type and coordinates.
		try {
			T r = type.getConstructor(double.class, double.class).newInstance(x, y);
			// createEvent runs only after the constructor has fully finished, so it can rely on
			// every field the constructor sets.
			r.createEvent();
			return r;
		}
		catch (Exception e) {
			throw new RuntimeException("Failed to create instance of " + type + " with arguments " + x + ", " + y, e);
		}
	}
	
	public static <T extends Entity> T instance(Class<T> type) {
		// Returns the first active instance of the type, as ordered by the active set; deactivated
		// instances are not considered.
		return Room.CURRENT.active.first(type);
	}
	
	@SuppressWarnings("unchecked")
	public static <T> T[] instances(Class<T> type) {
		IOrderSet<T> src = Room.CURRENT.active.getInstances(type);
		// Array.newInstance builds an array whose runtime component type is the given class, so
		// the unchecked cast to T[] below holds and callers can store it as a typed array.
		Object[] r = (Object[])Array.newInstance(type, src.size());
		src.toArray(r);
		return (T[])r;
	}
	
	/**
	 * Appends matches to the caller's list rather than allocating an array; existing list contents
	 * are kept.
	 */
	public static <T> void instances(List<? super T> output, Class<T> type) {
		Room.CURRENT.active.getInstances(type).addTo(output);
	}
	
	public static int instance_number(Class<? extends Entity> type) {
		return Room.CURRENT.active.getCount(type);
	}
	
	public static boolean instance_exists(Class<?> type) {
		return Room.CURRENT.active.contains(type);
	}
	
	public static void instance_destroy_all(Class<? extends Entity> type) {
		// The set is the live instance collection, not a copy, so the loop below sees removals as
		// they happen.
		IOrderSet<? extends Entity> set = Room.CURRENT.active.getInstances(type);
		// Each destroy() must take the instance out of this set, or isEmpty stays false and the
		// loop never ends; it also destroys instances that a destroy call creates of the same
		// type.
		while (!set.isEmpty()) {
			set.first().destroy();
		}
	}
	
	public static Class<? extends Entity> object(String object) {
		// Maps a configured object name to its class and turns a missing name into an exception
		// rather than returning null.
		Class<? extends Entity> type = Engine.EN.gameConfig.objects.get(object);
		if (type == null) {
			throw new RuntimeException("No such object type: " + object);
		}
		return type;
	}
	
	public static void instance_deactivate_all(Entity exception) {
		Room.CURRENT.deactivateAll(exception);
	}
	
	public static void instance_deactivate_object(Class<?> type) {
		Room.CURRENT.deactivate(type);
	}
	
	public static void instance_deactivate_object(Entity instance) {
		Room.CURRENT.deactivate(instance);
	}

	public static void instance_activate_all() {
		// Passing Entity.class activates every deactivated instance, since every instance type
		// extends Entity.
		Room.CURRENT.activate(Entity.class);
	}

	public static void instance_activate_object(Class<?> type) {
		Room.CURRENT.activate(type);
	}
	
	public static void instance_activate_object(Entity instance) {
		Room.CURRENT.activate(instance);
	}
	
	// Math / geometry
	public static double point_direction(double x0, double y0, double x1, double y1) {
		return Trig.dir(x0, y0, x1, y1);
	}
	
	public static double point_distance(double x0, double y0, double x1, double y1) {
		return Trig.dist(x0, y0, x1, y1);
	}
	
	public static double lengthdir_x(double len, double dir) {
		// Angles are in degrees, as draw_circle shows by stepping through 360. For example,
		// lengthdir_x(10, 0) is 10 and lengthdir_x(10, 180) is -10.
		return Trig.cos(dir) * len;
	}
	
	public static double lengthdir_y(double len, double dir) {
		// The sign flip makes positive angles point up on a screen whose y axis grows downward:
		// lengthdir_y(10, 90) gives -10.
		return -Trig.sin(dir) * len;
	}

	public static double random() {
		return Math.random();
	}
	
	public static double random(double max) {
		// Math.random lies in [0, 1), so the result lies in [0, max) and never reaches max itself.
		return max * random();
	}
	
	@SafeVarargs
	public static <T> T choose(T ...elements) {
		// (int)random(n) yields 0 to n-1, so each element is equally likely. With no arguments n
		// is 0, index 0 is read, and the empty array raises ArrayIndexOutOfBoundsException.
		return elements[(int)random(elements.length)];
	}

	public static int choose(int a, int b) {
		// The int, double and String overloads avoid boxing and varargs allocation; (int)random(2)
		// is 0 or 1. The default label shares the first branch only so that every path returns,
		// because the cast can never produce a value outside the case labels.
		switch ((int)random(2)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		}
	}
	
	public static int choose(int a, int b, int c) {
		switch ((int)random(3)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		}
	}
	
	public static int choose(int a, int b, int c, int d) {
		switch ((int)random(4)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		case 3:
			return d;
		}
	}
	
	public static int choose(int a, int b, int c, int d, int e) {
		switch ((int)random(5)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		case 3:
			return d;
		case 4:
			return e;
		}
	}
	
	public static int choose(int a, int b, int c, int d, int e, int f) {
		switch ((int)random(6)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		case 3:
			return d;
		case 4:
			return e;
		case 5:
			return f;
		}
	}
	
	public static int choose(int a, int b, int c, int d, int e, int f, int g) {
		switch ((int)random(7)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		case 3:
			return d;
		case 4:
			return e;
		case 5:
			return f;
		case 6:
			return g;
		}
	}
	
	public static int choose(int a, int b, int c, int d, int e, int f, int g, int h) {
		switch ((int)random(8)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		case 3:
			return d;
		case 4:
			return e;
		case 5:
			return f;
		case 6:
			return g;
		case 7:
			return h;
		}
	}
	
	public static int choose(int a, int b, int c, int d, int e, int f, int g, int h, int i) {
		switch ((int)random(9)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		case 3:
			return d;
		case 4:
			return e;
		case 5:
			return f;
		case 6:
			return g;
		case 7:
			return h;
		case 8:
			return i;
		}
	}
	
	public static int choose(int a, int b, int c, int d, int e, int f, int g, int h, int i, int j) {
		switch ((int)random(10)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		case 3:
			return d;
		case 4:
			return e;
		case 5:
			return f;
		case 6:
			return g;
		case 7:
			return h;
		case 8:
			return i;
		case 9:
			return j;
		}
	}
	
	public static int choose(int a, int b, int c, int d, int e, int f, int g, int h, int i, int j, int k) {
		switch ((int)random(11)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		case 3:
			return d;
		case 4:
			return e;
		case 5:
			return f;
		case 6:
			return g;
		case 7:
			return h;
		case 8:
			return i;
		case 9:
			return j;
		case 10:
			return k;
		}
	}
	
	public static int choose(int a, int b, int c, int d, int e, int f, int g, int h, int i, int j, int k, int l) {
		switch ((int)random(12)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		case 3:
			return d;
		case 4:
			return e;
		case 5:
			return f;
		case 6:
			return g;
		case 7:
			return h;
		case 8:
			return i;
		case 9:
			return j;
		case 10:
			return k;
		case 11:
			return l;
		}
	}
	
	public static double choose(double a, double b) {
		// Same selection as the int overloads: (int)random(count) picks a case from 0 to count-1
		// with equal odds.
		switch ((int)random(2)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		}
	}
	
	public static double choose(double a, double b, double c) {
		switch ((int)random(3)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		}
	}
	
	public static double choose(double a, double b, double c, double d) {
		switch ((int)random(4)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		case 3:
			return d;
		}
	}
	
	public static double choose(double a, double b, double c, double d, double e) {
		switch ((int)random(5)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		case 3:
			return d;
		case 4:
			return e;
		}
	}
	
	public static double choose(double a, double b, double c, double d, double e, double f) {
		switch ((int)random(6)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		case 3:
			return d;
		case 4:
			return e;
		case 5:
			return f;
		}
	}
	
	public static double choose(double a, double b, double c, double d, double e, double f, double g) {
		switch ((int)random(7)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		case 3:
			return d;
		case 4:
			return e;
		case 5:
			return f;
		case 6:
			return g;
		}
	}
	
	public static double choose(double a, double b, double c, double d, double e, double f, double g, double h) {
		switch ((int)random(8)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		case 3:
			return d;
		case 4:
			return e;
		case 5:
			return f;
		case 6:
			return g;
		case 7:
			return h;
		}
	}
	
	public static double choose(double a, double b, double c, double d, double e, double f, double g, double h, double i) {
		switch ((int)random(9)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		case 3:
			return d;
		case 4:
			return e;
		case 5:
			return f;
		case 6:
			return g;
		case 7:
			return h;
		case 8:
			return i;
		}
	}
	
	public static double choose(double a, double b, double c, double d, double e, double f, double g, double h, double i, double j) {
		switch ((int)random(10)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		case 3:
			return d;
		case 4:
			return e;
		case 5:
			return f;
		case 6:
			return g;
		case 7:
			return h;
		case 8:
			return i;
		case 9:
			return j;
		}
	}
	
	public static double choose(double a, double b, double c, double d, double e, double f, double g, double h, double i, double j, double k) {
		switch ((int)random(11)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		case 3:
			return d;
		case 4:
			return e;
		case 5:
			return f;
		case 6:
			return g;
		case 7:
			return h;
		case 8:
			return i;
		case 9:
			return j;
		case 10:
			return k;
		}
	}
	
	public static double choose(double a, double b, double c, double d, double e, double f, double g, double h, double i, double j, double k, double l) {
		switch ((int)random(12)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		case 3:
			return d;
		case 4:
			return e;
		case 5:
			return f;
		case 6:
			return g;
		case 7:
			return h;
		case 8:
			return i;
		case 9:
			return j;
		case 10:
			return k;
		case 11:
			return l;
		}
	}
	
	public static String choose(String a, String b) {
		// String overloads pick an argument the same way, with each argument equally likely.
		switch ((int)random(2)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		}
	}
	
	public static String choose(String a, String b, String c) {
		switch ((int)random(3)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		}
	}
	
	public static String choose(String a, String b, String c, String d) {
		switch ((int)random(4)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		case 3:
			return d;
		}
	}
	
	public static String choose(String a, String b, String c, String d, String e) {
		switch ((int)random(5)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		case 3:
			return d;
		case 4:
			return e;
		}
	}
	
	public static String choose(String a, String b, String c, String d, String e, String f) {
		switch ((int)random(6)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		case 3:
			return d;
		case 4:
			return e;
		case 5:
			return f;
		}
	}
	
	public static String choose(String a, String b, String c, String d, String e, String f, String g) {
		switch ((int)random(7)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		case 3:
			return d;
		case 4:
			return e;
		case 5:
			return f;
		case 6:
			return g;
		}
	}
	
	public static String choose(String a, String b, String c, String d, String e, String f, String g, String h) {
		switch ((int)random(8)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		case 3:
			return d;
		case 4:
			return e;
		case 5:
			return f;
		case 6:
			return g;
		case 7:
			return h;
		}
	}
	
	public static String choose(String a, String b, String c, String d, String e, String f, String g, String h, String i) {
		switch ((int)random(9)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		case 3:
			return d;
		case 4:
			return e;
		case 5:
			return f;
		case 6:
			return g;
		case 7:
			return h;
		case 8:
			return i;
		}
	}
	
	public static String choose(String a, String b, String c, String d, String e, String f, String g, String h, String i, String j) {
		switch ((int)random(10)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		case 3:
			return d;
		case 4:
			return e;
		case 5:
			return f;
		case 6:
			return g;
		case 7:
			return h;
		case 8:
			return i;
		case 9:
			return j;
		}
	}
	
	public static String choose(String a, String b, String c, String d, String e, String f, String g, String h, String i, String j, String k) {
		switch ((int)random(11)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		case 3:
			return d;
		case 4:
			return e;
		case 5:
			return f;
		case 6:
			return g;
		case 7:
			return h;
		case 8:
			return i;
		case 9:
			return j;
		case 10:
			return k;
		}
	}
	
	public static String choose(String a, String b, String c, String d, String e, String f, String g, String h, String i, String j, String k, String l) {
		switch ((int)random(12)) {
		case 0:
		default:
			return a;
		case 1:
			return b;
		case 2:
			return c;
		case 3:
			return d;
		case 4:
			return e;
		case 5:
			return f;
		case 6:
			return g;
		case 7:
			return h;
		case 8:
			return i;
		case 9:
			return j;
		case 10:
			return k;
		case 11:
			return l;
		}
	}
	
	public static int floor(double value) {
		// Math.floor rounds toward negative infinity before the cast, so floor(-1.5) is -2, while
		// a plain (int) cast would give -1.
		return (int)Math.floor(value);
	}
	
	public static int ceil(double value) {
		return (int)Math.ceil(value);
	}
	
	public static int round(double value) {
		// Math.round rounds halves up, so round(2.5) is 3 and round(-2.5) is -2.
		return (int)Math.round(value);
	}
	
	// String
	public static String string_letters(String str) {
		// Sized to the input length because the result can only be shorter. Character.isLetter
		// keeps letters of any script and drops digits, spaces and punctuation, so "a1 b!" becomes
		// "ab".
		StringBuilder r = new StringBuilder(str.length());
		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);
			if (Character.isLetter(ch)) {
				r.append(ch);
			}
		}
		return r.toString();
	}
	
	// Colors
	public static final int
	c_aqua = 0xFFFFFF00, c_black = 0xFF000000, c_blue = 0xFFFF0000,
	c_cyan = 0xFFFFFF00, c_dkgray = 0xFF404040, c_fuchsia = 0xFFFF00FF,
	c_gray = 0xFF808080, c_green = 0xFF008000, c_lime = 0xFF00FF00,
	c_ltgray = 0xFFC0C0C0, c_magenta = 0xFFFF00FF, c_maroon = 0xFF000080,
	c_navy = 0xFF800000, c_olive = 0xFF008080, c_orange = 0xFF40A0FF,
	c_purple = 0xFF800080, c_red = 0xFF0000FF, c_silver = 0xFFC0C0C0,
	c_teal = 0xFF808000, c_white = 0xFFFFFFFF, c_yellow = 0xFF00FFFF;
	
	/**
	 * Colours are packed with red in the lowest byte, then green, then blue, and alpha 0xFF on
	 * top, which is why c_red is 0xFF0000FF. For example make_color_rgb(255, 128, 0) gives
	 * 0xFF0080FF, and each channel is masked to 8 bits first, so 256 becomes 0.
	 */
	public static int make_color_rgb(int r, int g, int b) {
		return 0xFF000000 | ((b & 0xFF) << 16) | ((g & 0xFF) << 8) | ((r & 0xFF));
	}
	
	/**
	 * Reads the lowest byte, matching the layout make_color_rgb writes: color_get_red(c_orange) is
	 * 0xFF.
	 */
	public static int color_get_red(int rgb) {
		return rgb & 0xFF;
	}
	
	public static int color_get_green(int rgb) {
		// Masks bits 8 to 15 and shifts them down, so color_get_green(c_orange) is 0xA0.
		return (rgb & 0xFF00) >>> 8;
	}
	
	public static int color_get_blue(int rgb) {
		// Masks bits 16 to 23; the unsigned shift keeps the result in 0 to 255, so
		// color_get_blue(c_orange) is 0x40.
		return (rgb & 0xFF0000) >>> 16;
	}
	
	/**
	 * Interpolates each channel linearly, so f = 0 gives a and f = 1 gives b. The shifts bind
	 * tighter than the ORs, so each rounded channel lands in its own byte. For example, merging
	 * c_black and c_white at 0.5 gives 127.5 per channel, which rounds to 128, so the result is
	 * 0xFF808080. Alpha is always forced to 0xFF.
	 */
	public static int merge_color(int a, int b, double f) {
		return 0xFF000000 |
				round((a & 0xFF)         * (1.0 - f) + (b & 0xFF)         * f) |
				round(((a & 0xFF00) >>> 8) * (1.0 - f) + ((b & 0xFF00) >>> 8) * f) << 8 |
				round(((a & 0xFF0000) >>> 16) * (1.0 - f) + ((b & 0xFF0000) >>> 16) * f) << 16;
	}
	
	// Drawing
	protected static int drawRGB = c_white;
	/**
	 * drawRGB (packed as in make_color_rgb) and drawAlpha hold the current draw colour. Shape and
	 * text calls read both through applyDrawColor; sprites ignore them.
	 */
	protected static double drawAlpha = 1.0;
	
	public static void draw_set_color(int color) {
		drawRGB = color;
	}
	
	public static int draw_get_color() {
		return drawRGB;
	}
	
	public static void draw_set_alpha(double value) {
		// Alpha is clamped to [0, 1] so that applyDrawColor's conversion to a byte stays within 0
		// to 255.
		drawAlpha = Clamp.clamp(value, 0.0, 1.0);
	}
	
	public static double draw_get_alpha() {
		return drawAlpha;
	}

	/** Color buffer that is shared between multiple draw functions. */
	protected static byte[] color = { (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF };
	
	/** The byte buffer corresponding to {@link #color}. */
	protected static ByteBuffer colorBuf = ByteBuffer.wrap(color).order(ByteOrder.LITTLE_ENDIAN);
	
	/** Align text to the left. Alignment for {!link #draw_set_halign()} */
	public static final int fa_left = 0;
	/** Align text at the center. Alignment for {!link #draw_set_halign()} and {!link #draw_set_valign()} */
	public static final int fa_center = 1;
	/** Align text to the right. Alignment for {!link #draw_set_halign()} */
	public static final int fa_right = 2;
	/** Align text at the top. Alignment for {!link #draw_set_valign()} */
	public static final int fa_top = 0;
	/** Align text at the middle. Alignment for {!link #draw_set_valign()} */
	public static final int fa_middle = 1;
	/** Align text to the bottom. Alignment for {!link #draw_set_valign()} */
	public static final int fa_bottom = 2;
	
	/**
	 * Converts the current packed colour and alpha into a GL vertex colour. It must run before a
	 * shape or text mesh is rendered.
	 */
	protected static void applyDrawColor() {
		// Writing the int little-endian places its lowest byte, red, in color[0], green in
		// color[1] and blue in color[2]. This matches the packing from make_color_rgb. Alpha 1.0
		// becomes (byte)255, which glColor4ub reads as unsigned 255.
		colorBuf.putInt(0, drawRGB);
		Engine.EN.gl.glColor4ub(color[0], color[1], color[2], (byte)(int)(drawAlpha * 255.0));
	}

	/**
	 * Alignment codes from the fa_* constants. draw_text_ext_transformed divides them by 2 to get
	 * anchors of 0, 0.5 or 1.
	 */
	protected static int halign, valign;
	
	/**
	 * Font used by the string_* measuring calls and by every draw_text call. It must be set with
	 * draw_set_font before any of them.
	 */
	protected static BMFontRenderer font;
	
	/**
	 * Keeps one reusable Text vertex buffer per font, so repeated text drawing refills an existing
	 * buffer instead of allocating a new one each time.
	 */
	protected static HashMap<BMFontRenderer, Text> textCache = new HashMap<>();
	
	/**
	 * Built once by init() over unit-sized geometry and scaled by the modelview matrix when drawn.
	 */
	protected static Mesh rectFill, rectOutline, line;
	
	public static void draw_set_halign(int align) {
		halign = align;
	}
	
	public static void draw_set_valign(int align) {
		valign = align;
	}
	
	public static void draw_set_font(BMFontRenderer fnt) {
		font = fnt;
	}

	public static int string_width(CharSequence str) {
		// -1 is passed as the wrap width here and for the height defaults below; the _ext variants
		// pass the caller's limits instead.
		return font.getWidth(str, -1);
	}

	public static int string_width_ext(CharSequence str, int lineHeight, int maxWidth) {
		return font.getWidth(str, maxWidth);
	}

	public static int string_height(CharSequence str) {
		return font.getHeight(str, -1, -1);
	}

	public static int string_height_ext(CharSequence str, int lineHeight, int maxWidth) {
		return font.getHeight(str, lineHeight, maxWidth);
	}

	/**
	 * Unit-circle meshes keyed by segment count, so circles with the same count reuse one vertex
	 * buffer.
	 */
	protected static HashMap<Integer, Mesh> circleCache = new HashMap<>();
	/**
	 * Dynamic buffers refilled on every draw_roundrect and draw_triangle call. Their meshes are
	 * shared, so each call rewrites the previous contents.
	 */
	protected static VertexBufferObject rrBuf, triBuf;
	protected static Mesh rrMesh, triMesh;
	
	public static FloatBuffer newDirectFloatBuffer(int count) {
		// Direct buffers in native byte order can be handed to OpenGL; count is in elements, so 8
		// floats take 32 bytes.
		return ByteBuffer.allocateDirect(count * Float.BYTES).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	public static ShortBuffer newDirectShortBuffer(int count) {
		return ByteBuffer.allocateDirect(count * Short.BYTES).order(ByteOrder.nativeOrder()).asShortBuffer();
	}

	/**
	 * Builds the shared meshes and needs Engine.EN.gl to exist. Until it runs, rectFill,
	 * rectOutline, line, rrMesh and triMesh are null and every shape or sprite call fails.
	 */
	public static void init() {
		// Corners of the unit square in order (0,0), (0,1), (1,1), (1,0). That order walks the
		// edge, which suits both TRIANGLE_FAN and LINE_LOOP; flip() sets the limit to the 8 floats
		// written.
		FloatBuffer rectVerts = newDirectFloatBuffer(8);
		rectVerts.put(0.0f); rectVerts.put(0.0f);
		rectVerts.put(0.0f); rectVerts.put(1.0f);
		rectVerts.put(1.0f); rectVerts.put(1.0f);
		rectVerts.put(1.0f); rectVerts.put(0.0f);
		rectVerts.flip();
		
		VertexBufferObject rectBuf = new VertexBufferObject(Engine.EN.gl, rectVerts, BufferUsage.STATIC_DRAW);
		
		// Position and texture coordinate read the same floats (stride 8 bytes, offset 0), so
		// texture coordinates equal the unit positions. draw_sprite then maps them into a frame
		// through the texture matrix.
		rectFill = new Mesh(
			DrawCommand.drawArrays(PrimitiveType.TRIANGLE_FAN, 0, 4),
			new AttribArray(rectBuf, VertexAttribute.POSITION, 2, DataType.FLOAT, 8, 0),
			new AttribArray(rectBuf, VertexAttribute.TEXTURE_COORDINATE_0, 2, DataType.FLOAT, 8, 0)
		);
		
		rectOutline = new Mesh(
			DrawCommand.drawArrays(PrimitiveType.LINE_LOOP, 0, 4),
			new AttribArray(rectBuf, VertexAttribute.POSITION, 2, DataType.FLOAT, 8, 0)
		);
		
		// A unit segment from (0,0) to (1,0). draw_line stretches and places it with a matrix.
		FloatBuffer lineVerts = newDirectFloatBuffer(4);
		lineVerts.put(0.0f).put(0.0f).put(1.0f).put(0.0f);
		lineVerts.flip();
		
		VertexBufferObject lineBuf = new VertexBufferObject(Engine.EN.gl, lineVerts, BufferUsage.STATIC_DRAW);
		
		line = new Mesh(
			DrawCommand.drawArrays(PrimitiveType.LINES, 0, 2),
			new AttribArray(lineBuf, VertexAttribute.POSITION, 2, DataType.FLOAT, 8, 0)
		);
		
		// 18 vertices: the centre, four points on each of the four rounded corners, and one final
		// point that repeats the first edge point to close the shape.
		int vCount = 18;
		FloatBuffer rrVerts = newDirectFloatBuffer(2 * vCount);
		rrBuf = new VertexBufferObject(Engine.EN.gl, rrVerts, BufferUsage.DYNAMIC_DRAW);
		
		rrMesh = new Mesh(
			DrawCommand.drawArrays(PrimitiveType.TRIANGLE_FAN, 0, vCount),
			new AttribArray(rrBuf, VertexAttribute.POSITION, 2, DataType.FLOAT, 8, 0)
		);
		rrMesh.bindDisposal(rrBuf);
		
		// Room for three 2D vertices; draw_triangle writes them before every draw.
		FloatBuffer triVerts = newDirectFloatBuffer(6);
		triBuf = new VertexBufferObject(Engine.EN.gl, triVerts, BufferUsage.DYNAMIC_DRAW);
		
		triMesh = new Mesh(
			DrawCommand.drawArrays(PrimitiveType.TRIANGLES, 0, 3),
			new AttribArray(triBuf, VertexAttribute.POSITION, 2, DataType.FLOAT, 8, 0)
		);
		triMesh.bindDisposal(triBuf);
	}
	
	public static void draw_sprite(Sprite sprite, double image_index, double x, double y) {
		// Floors the fractional image_index and wraps it into the frame count with Modulo.mod, so
		// animations can pass an ever-growing counter.
		Tex2D texture = sprite.textures[Modulo.mod((int)Math.floor(image_index), sprite.number)];
		
		float x0 = (float)(x - sprite.get_xoffset());
		float y0 = (float)(y - sprite.get_yoffset());
		
		Engine.EN.gl.glEnable(GL.GL_TEXTURE_2D);
		Engine.EN.gl.glBindTexture(GL.GL_TEXTURE_2D, texture.getHandle());
		
		// Opaque white keeps the texture colours as they are; the current draw colour and alpha
		// are deliberately not applied to sprites here.
		Engine.EN.gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		
		Engine.EN.gl.glPushMatrix();
		
		Engine.EN.gl.glTranslatef(x0, y0, 0.0f);
		Engine.EN.gl.glScalef(sprite.width, sprite.height, 1.0f);
		
		// The texture matrix maps the unit texture coordinates onto this frame's sub-rectangle
		// (tx0, ty0, tw, th).
		Engine.EN.gl.glMatrixMode(GL2.GL_TEXTURE);
		Engine.EN.gl.glTranslatef(texture.tx0, texture.ty0, 0.0f);
		Engine.EN.gl.glScalef(texture.tw, texture.th, 1.0f);
		
		rectFill.render(Engine.EN.gl);
		
		// The texture matrix was not pushed, so it is reset to identity here while still selected.
		// The mode then goes back to MODELVIEW, so that the pop below restores the modelview stack
		// rather than the texture stack.
		Engine.EN.gl.glLoadIdentity();
		Engine.EN.gl.glMatrixMode(GL2.GL_MODELVIEW);
		
		Engine.EN.gl.glPopMatrix();
	}
	
	public static void draw_sprite_ext(Sprite sprite, double image_index, double x, double y, double image_xscale, double image_yscale, double image_angle, int image_blend, double image_alpha) {
		// The origin offset scaled into local space; the quad's top-left corner sits at minus the
		// scaled offset from (x, y).
		double lx0 = -image_xscale * sprite.get_xoffset();
		double ly0 = -image_yscale * sprite.get_yoffset();
		double c = Trig.cos(image_angle);
		double s = Trig.sin(image_angle);
		
		Tex2D texture = sprite.textures[Modulo.mod((int)Math.floor(image_index), sprite.number)];
		
		// Rotates that corner offset by the angle as seen on a y-down screen. With offset 8,8,
		// scale 1 and angle 90 (c = 0, s = 1), x0 = x - 8 and y0 = y + 8. This equals
		// glRotatef(90) about -z applied to (-8, -8), so the sprite pivots around (x, y).
		float x0 = (float)(x + c * lx0 + s * ly0);
		float y0 = (float)(y - s * lx0 + c * ly0);
		
		Engine.EN.gl.glEnable(GL.GL_TEXTURE_2D);
		Engine.EN.gl.glBindTexture(GL.GL_TEXTURE_2D, texture.getHandle());

		// image_blend is decoded into colour bytes the same way applyDrawColor decodes drawRGB,
		// and image_alpha is clamped before the byte conversion.
		colorBuf.putInt(0, image_blend);
		Engine.EN.gl.glColor4ub(color[0], color[1], color[2],
				(byte)(int)(Clamp.clamp(image_alpha, 0.0, 1.0) * 255.0));
		
		Engine.EN.gl.glPushMatrix();
		
		Engine.EN.gl.glTranslatef(x0, y0, 0.0f);
		// Rotating about -z turns a positive angle counter-clockwise on a y-down screen, matching
		// the corner offset computed above.
		Engine.EN.gl.glRotatef((float)image_angle, 0.0f, 0.0f, -1.0f);
		Engine.EN.gl.glScalef(sprite.width * (float)image_xscale, sprite.height * (float)image_yscale, 1.0f);
		
		Engine.EN.gl.glMatrixMode(GL2.GL_TEXTURE);
		Engine.EN.gl.glTranslatef(texture.tx0, texture.ty0, 0.0f);
		Engine.EN.gl.glScalef(texture.tw, texture.th, 1.0f);
		
		rectFill.render(Engine.EN.gl);
		
		Engine.EN.gl.glLoadIdentity();
		Engine.EN.gl.glMatrixMode(GL2.GL_MODELVIEW);
		
		Engine.EN.gl.glPopMatrix();
	}
	
	public static void draw_rectangle(double x0, double y0, double x1, double y1, boolean outline) {
		// The half-pixel shift puts outline lines on pixel centres so that each edge covers one
		// pixel row. Filled rectangles stay on pixel edges.
		float off = outline ? 0.5f : 0.0f;
		
		applyDrawColor();
		Engine.EN.gl.glDisable(GL.GL_TEXTURE_2D);
		
		Engine.EN.gl.glPushMatrix();
		
		Engine.EN.gl.glTranslatef((float)x0 + off, (float)y0 + off, 0.0f);
		// The unit square is scaled to the span x1 - x0 by y1 - y0, so (10, 10, 20, 30) covers 10
		// by 20 pixels. Swapped corners produce negative scales and still draw.
		Engine.EN.gl.glScalef((float)(x1 - x0), (float)(y1 - y0), 1.0f);
		
		(outline ? rectOutline : rectFill).render(Engine.EN.gl);
		
		Engine.EN.gl.glPopMatrix();
	}
	
	public static void draw_roundrect(double x0, double y0, double x1, double y1, boolean outline) {
		// Corner radii are 8 pixels, limited to half the width and height. A 10-pixel-wide box
		// gets a horizontal radius of 5, so the two corners meet.
		float hr = Math.min(8.0f, (float)(x1 - x0) / 2.0f);
		float vr = Math.min(8.0f, (float)(y1 - y0) / 2.0f);
		
		float off = outline ? 0.5f : 0.0f;
		
		float fx0 = (float)(x0 + hr + off);
		float fy0 = (float)(y0 + vr + off);
		float fx1 = (float)(x1 - hr + off);
		float fy1 = (float)(y1 - vr + off);

		PrimitiveType mode;
		int n = 4, offset;

		// Outlines skip vertex 0, the fan centre, and walk the 17 perimeter points as a strip.
		// Fills use all 18 points as a fan around the centre.
		if (outline) {
			mode = PrimitiveType.LINE_STRIP;
			offset = 1;
		}
		else {
			mode = PrimitiveType.TRIANGLE_FAN;
			offset = 0;
		}
		
		FloatBuffer verts = rrBuf.getData();
		
		// Vertex 0 is the centre of the inner rectangle formed by the four corner-arc centres
		// (fx0, fy0) to (fx1, fy1).
		verts.put((fx0 + fx1) / 2.0f).put((fy0 + fy1) / 2.0f);
		
		// Per-corner offsets at 0, 30, 60 and 90 degrees (0.866 and 0.5 are cos 30 and cos 60),
		// scaled separately by the horizontal and vertical radius.
		float[] c = {hr, hr * 0.866f, hr * 0.5f, 0.0f};
		float[] s = {0.0f, vr * 0.5f, vr * 0.866f, vr};
		
		// The four loops trace the corners in turn: top-right from the right side up to the top,
		// then top-left, bottom-left and bottom-right. The reversed loops keep the walk going in
		// one direction around the shape, because y decreases upward.
		for (int i = 0; i < n; i++) {
			verts.put(fx1 + c[i]).put(fy0 - s[i]);
		}
		for (int i = n - 1; i >= 0; i--) {
			verts.put(fx0 - c[i]).put(fy0 - s[i]);
		}
		for (int i = 0; i < n; i++) {
			verts.put(fx0 - c[i]).put(fy1 + s[i]);
		}
		for (int i = n - 1; i >= 0; i--) {
			verts.put(fx1 + c[i]).put(fy1 + s[i]);
		}
		
		// Repeats the first perimeter point so that both the fan and the strip close the shape.
		verts.put(fx1 + hr).put(fy0);
		verts.flip();

		rrBuf.update();
		
		DrawCommand.DrawArrays cmd = (DrawCommand.DrawArrays)rrMesh.drawCommand;
		
		// The mesh's draw command is shared, so first, count and mode are overwritten on every
		// call to match the fill or outline choice.
		cmd.first = offset;
		cmd.count = 18 - offset;
		cmd.mode = mode;

		applyDrawColor();
		Engine.EN.gl.glDisable(GL.GL_TEXTURE_2D);

		rrMesh.render(Engine.EN.gl);
	}
	
	public static void draw_triangle(double x0, double y0, double x1, double y1, double x2, double y2, boolean outline) {
		// Only the mode changes between outline and fill; first 0 and count 3 from init stay
		// valid. Unlike the rectangle there is no half-pixel shift.
		PrimitiveType mode = outline ? PrimitiveType.LINE_LOOP : PrimitiveType.TRIANGLES;

		FloatBuffer verts = triBuf.getData();
		verts.put((float)x0).put((float)y0);
		verts.put((float)x1).put((float)y1);
		verts.put((float)x2).put((float)y2);
		verts.flip();

		triBuf.update();

		DrawCommand.DrawArrays cmd = (DrawCommand.DrawArrays)triMesh.drawCommand;

		// Set on every call because triMesh is shared between outline and filled triangles.
		cmd.mode = mode;

		applyDrawColor();
		Engine.EN.gl.glDisable(GL.GL_TEXTURE_2D);
		
		triMesh.render(Engine.EN.gl);
	}
	
	/**
	 * Scratch column-major 4x4 matrix reused by each draw_line call.
	 */
	protected static float[] mm = new float[16];
	
	public static void draw_line(double x0, double y0, double x1, double y1) {
		applyDrawColor();
		Engine.EN.gl.glDisable(GL.GL_TEXTURE_2D);

		Engine.EN.gl.glPushMatrix();
	    
		// Manually transform vertices
	    mm[ 0] = (float)(x1 - x0); mm[ 1] = (float)(y1 - y0); mm[ 2] = 0.0f; mm[ 3] = 0.0f;
	    mm[ 4] = 0.0f; mm[ 5] = 1.0f; mm[ 6] = 0.0f; mm[ 7] = 0.0f;
	    mm[ 8] = 0.0f; mm[ 9] = 0.0f; mm[10] = 1.0f; mm[11] = 0.0f;
	    // The first column (dx, dy) maps local x onto the segment, and the last column holds the
	    // translation. For example, (10, 20) to (40, 60) sends local (1, 0) to (30 + 10.5, 40 +
	    // 20.5) = (40.5, 60.5), a half-pixel shift like the outlines.
	    mm[12] = (float)x0 + 0.5f; mm[13] = (float)y0 + 0.5f; mm[14] = 0.0f; mm[15] = 1.0f;

	    // Multiplied onto the current modelview, so any active view transform still applies; the
	    // surrounding push and pop undo it.
	    Engine.EN.gl.glMultMatrixf(mm, 0);
	    line.render(Engine.EN.gl);
	    
	    Engine.EN.gl.glPopMatrix();
	}
	
	public static void draw_circle(double x, double y, double r, boolean outline) {
		// A zero or negative radius draws nothing, which also keeps degenerate circles out of the
		// cache.
		if (r <= 0.0) return;

		// Segment count grows by 4 for every 16 pixels of radius: r = 10 gives 8 segments and r =
		// 40 gives 4 * 2 + 8 = 16.
		int n = 4 * (int)(r / 16.0) + 8;
		Mesh cMesh = circleCache.get(n);

		// The centre plus n + 1 perimeter points. The last point, at 360 degrees, repeats the
		// first to close the loop.
		int vCount = n + 2;
		
		PrimitiveType mode;
		int offset;
		
		if (outline) {
			mode = PrimitiveType.LINE_STRIP;
			offset = 1;
		}
		else {
			mode = PrimitiveType.TRIANGLE_FAN;
			offset = 0;
		}
		
		// On a cache miss a unit circle for this segment count is built once. Later calls only
		// rescale it with glScalef.
		if (cMesh == null) {
			FloatBuffer verts = newDirectFloatBuffer(2 * vCount);
			
			verts.put(0.0f).put(0.0f);
			// i runs to n inclusive, so the angle ends at exactly 360 and the final point closes
			// the ring.
			for (int i = 0; i <= n; i++) {
				double a = (i * 360.0) / n;
				verts.put((float)Trig.cos(a)).put((float)Trig.sin(a));
			}
			
			verts.flip();

			VertexBufferObject cBuf = new VertexBufferObject(Engine.EN.gl, verts, BufferUsage.STATIC_DRAW);
			cMesh = new Mesh(
				DrawCommand.drawArrays(mode, offset, vCount - offset),
				new AttribArray(cBuf, VertexAttribute.POSITION, 2, DataType.FLOAT, 8, 0)
			);
			cMesh.bindDisposal(cBuf);
			
			circleCache.put(n, cMesh);
		}
		else {
			// Filled and outlined circles with the same segment count share one cached mesh, so
			// its command is reset on every call.
			DrawCommand.DrawArrays cmd = (DrawCommand.DrawArrays)cMesh.drawCommand;
			cmd.mode = mode;
			cmd.first = offset;
			cmd.count = vCount - offset;
		}
		
		// The outline gets the same half-pixel shift as rectangles and lines; fills are not
		// shifted.
		if (outline) {
			x += 0.5;
			y += 0.5;
		}
		
		applyDrawColor();
		Engine.EN.gl.glDisable(GL.GL_TEXTURE_2D);
		
		Engine.EN.gl.glPushMatrix();
		
		Engine.EN.gl.glTranslatef((float)x, (float)y, 0.0f);
		Engine.EN.gl.glScalef((float)r, (float)r, 1.0f);
		
		cMesh.render(Engine.EN.gl);
		
		Engine.EN.gl.glPopMatrix();
	}
	
	public static void draw_text(double x, double y, CharSequence str) {
		draw_text_transformed(x, y, str, 1.0, 1.0, 0.0);
	}
	
	public static void draw_text_ext(double x, double y, CharSequence str, int sep, int w) {
		draw_text_ext_transformed(x, y, str, sep, w, 1.0, 1.0, 0.0);
	}
	
	public static void draw_text_transformed(double x, double y, CharSequence str, double xscale, double yscale, double angle) {
		draw_text_ext_transformed(x, y, str, -1, -1, xscale, yscale, angle);
	}

	public static void draw_text_ext_transformed(double x, double y, CharSequence str, int sep, int w,
												 double xscale, double yscale, double angle) {
		// Returns before touching the matrix stack, so an empty string needs no font or cache
		// entry.
		if (str.length() == 0) return;

		Engine.EN.gl.glPushMatrix();

		Engine.EN.gl.glTranslatef((float)x, (float)y, 0.0f);
		Engine.EN.gl.glRotatef((float)angle, 0.0f, 0.0f, -1.0f);
		Engine.EN.gl.glScalef((float)xscale, (float)yscale, 1.0f);

		// A Text buffer is created on first use for each font, sized to at least 32 characters or
		// the first string's length.
		Text text = textCache.get(font);
		if (text == null) {
			text = new Text(Engine.EN.gl, font, Math.max(32, str.length()), BufferUsage.DYNAMIC_DRAW);
			textCache.put(font, text);
		}
		// Dividing the fa_* codes by 2 gives anchors of 0, 0.5 or 1: fa_center becomes 0.5
		// horizontally, and fa_bottom becomes 1 vertically.
		font.build(Engine.EN.gl, text, str, sep, w, halign / 2.0f, valign / 2.0f);

		applyDrawColor();
		
		text.render(Engine.EN.gl);

		Engine.EN.gl.glPopMatrix();
	}

	// Sound
	public static void sound_global_volume(double val) {
		// The value goes through Sound.linearize before it becomes the global volume.
		Sound.globalVolume(Sound.linearize(val));
	}

	public static void sound_pan(String sound, double pan) {
		Sound.get(sound).pan((float)pan);
	}

	public static void sound_play(String sound) {
		Sound.get(sound).play();
	}

	public static void sound_stop(String sound) {
		Sound.get(sound).stop();
	}

	public static boolean sound_isplaying(String sound) {
		return Sound.get(sound).isplaying();
	}

	// Input
	public static boolean keyboard_check_direct(VK key) {
		// The direct and pressed checks query two different engine objects (ih and in) with the
		// key's newtKey code.
		return Engine.EN.ih.checkKeyDirect(key.newtKey);
	}

	public static boolean keyboard_check_pressed(VK key) {
		return Engine.EN.in.isKeyPressing(key.newtKey);
	}

	/**
	 * Shared scratch arrays that every mouse_x and mouse_y call overwrites.
	 */
	protected static int viewportSize[] = new int[2];
	protected static float view[] = new float[4];

	public static double mouse_x() {
		// Raw surface coordinates are mapped through the letterboxed viewport and then into room
		// or view coordinates.
		double mx = Engine.EN.in.getMouseX();
		Room.CURRENT.getViewportSize(viewportSize, 0);
		Letterbox.getViewport(view, 0,
				Engine.EN.getSurfaceWidth(), Engine.EN.getSurfaceHeight(),
				viewportSize[0], viewportSize[1]);
		// Subtracting the letterbox origin and dividing by its extent gives a fraction across the
		// drawn area. With views disabled, a 640-wide room, a letterbox starting at 80 and 480
		// wide, and the mouse at 320: (320 - 80) / 480 = 0.5, which maps to 0.5 * 640 = 320.
		mx = (mx - view[0]) / view[2];

		final int xp, xv, wv;
		// With views enabled, the active view's port and view rectangle take the place of the
		// whole room.
		if (Room.CURRENT.info.viewsEnabled) {
			Room.ViewData v = Room.CURRENT.views[Room.CURRENT.getViewIndex()];
			xp = v.xport;
			xv = v.xview;
			wv = v.wview;
		}
		else {
			xp = 0;
			xv = 0;
			wv = Room.CURRENT.info.width;
		}
		return xv + (mx - xp) * wv;
	}

	public static double mouse_y() {
		double my = Engine.EN.in.getMouseY();
		Room.CURRENT.getViewportSize(viewportSize, 0);
		Letterbox.getViewport(view, 0,
				Engine.EN.getSurfaceWidth(), Engine.EN.getSurfaceHeight(),
				viewportSize[0], viewportSize[1]);
		// The same mapping as mouse_x, using the vertical letterbox origin and extent.
		my = (my - view[1]) / view[3];

		final int yp, yv, hv;
		if (Room.CURRENT.info.viewsEnabled) {
			Room.ViewData v = Room.CURRENT.views[Room.CURRENT.getViewIndex()];
			yp = v.yport;
			yv = v.yview;
			hv = v.hview;
		}
		else {
			yp = 0;
			yv = 0;
			hv = Room.CURRENT.info.height;
		}
		return yv + (my - yp) * hv;
	}
	
	// INI file
	public static class Ini implements AutoCloseable {
		/**
		 * Target file; close writes back to it.
		 */
		public FILE file;
		/**
		 * Set by write_real, or by ini_open when the file is missing. close writes only when it is
		 * true, then clears it.
		 */
		public boolean modified;
		/**
		 * Sections keyed by lower-cased name, each holding lower-cased keys mapped to trimmed raw
		 * values. The null key holds entries that appear before any header. Insertion order is
		 * kept, so close writes sections in the order they were read or added.
		 */
		public LinkedHashMap<String, LinkedHashMap<String, String>> table = new LinkedHashMap<>();
		
		public static String key(String k) {
			// Lower-casing with Locale.ENGLISH makes lookups case-insensitive regardless of the
			// default locale; under a Turkish locale "I" would otherwise not map to "i".
			return k.toLowerCase(Locale.ENGLISH);
		}
		
		public double read_real(String s, String k, double def) {
			// A missing section, missing key or unparsable number all return def.
			LinkedHashMap<String, String> section = table.get(key(s));
			if (section == null) return def;
			String v = section.get(key(k));
			if (v == null) return def;
			try {
				return Double.parseDouble(v);
			}
			catch (NumberFormatException err) {
				return def;
			}
		}
		
		public <E> E read_enum(String s, String k, E values[], E def) {
			LinkedHashMap<String, String> section = table.get(key(s));
			if (section == null) return def;
			String v = section.get(key(k));
			if (v == null) return def;
			try {
				// The stored value is an index into values. Negative, too large or non-numeric
				// values all fall back to def.
				int index = Integer.parseInt(v);
				if (index < 0) return def;
				if (index >= values.length) return def;
				return values[index];
			}
			catch (NumberFormatException err) {
				return def;
			}
		}

		public <E> E read_enum(String s, String k, Map<Integer, E> values, E def) {
			LinkedHashMap<String, String> section = table.get(key(s));
			if (section == null) return def;
			String v = section.get(key(k));
			if (v == null) return def;
			try {
				int index = Integer.parseInt(v);
				// A number with no entry in the map, or an entry mapped to null, returns def.
				E value = values.get(index);
				if (value != null) return value;
				return def;
			}
			catch (NumberFormatException err) {
				return def;
			}
		}
		
		/**
		 * The pattern allows up to six fraction digits, so written values may lose precision
		 * beyond that.
		 */
		protected static DigitalFormat FMT = new DigitalFormat("0.######");

		public void write_real(String s, String k, double val) {
			s = key(s);
			LinkedHashMap<String, String> section = table.get(s);
			// Creates the section on first write. A new section is appended after existing ones
			// when saved.
			if (section == null) table.put(s, section = new LinkedHashMap<>());
			section.put(key(k), FMT.format(val));
			modified = true;
		}

		@Override
		public void close() throws IOException {
			// Rewrites the whole file from the table. Comment lines skipped by ini_open are not
			// written back.
			if (modified) {
				try (OutputStreamWriter fw = new OutputStreamWriter(file.write())) {
					for (Map.Entry<String, LinkedHashMap<String, String>> section : table.entrySet()) {
						// Entries under the null key are written without a header; they come first
						// because ini_open inserts that section first.
						if (section.getKey() != null) {
							fw.append('[').append(section.getKey()).append(']').append('\n');
						}
						for (Map.Entry<String, String> kv : section.getValue().entrySet()) {
							fw.append(kv.getKey()).append('=').append(kv.getValue()).append('\n');
						}
					}
				}
				modified = false;
			}
		}
	}
	
	public static Ini ini_open(String fname) throws IOException {
		// An Ini should be closed, for example with try-with-resources, or changes made by
		// write_real are never saved.
		Ini ini = new Ini();
		ini.file = file(fname, true);
		// Creates missing parent directories so that the write in close can succeed for a new
		// file.
		ini.file.getParentFile().mkdirs();
		try (BufferedReader br = new BufferedReader(new InputStreamReader(ini.file.read()))) {
			String in;
			String sectionName = null;
			LinkedHashMap<String, String> section = new LinkedHashMap<>();
			// The null-named section is registered before reading so that keys before the first
			// header have somewhere to go.
			ini.table.put(sectionName, section);
			while ((in = br.readLine()) != null) {
				in = in.trim();
				// Lines are trimmed first, so indented ';' comments are skipped as well.
				if (in.startsWith(";")) continue;
				if (in.startsWith("[") && in.endsWith("]")) {
					// A repeated header, even with different case, replaces the earlier section's
					// map. "[A] x=1" followed by "[a] y=2" leaves section "a" holding only y.
					sectionName = Ini.key(in.substring(1, in.length() - 1));
					section = new LinkedHashMap<>();
					ini.table.put(sectionName, section);
					continue;
				}
				// Splits at the first '=', so values may contain '='. Lines with no '=' are
				// ignored.
				int sep = in.indexOf('=');
				if (sep != -1) {
					String key = Ini.key(in.substring(0, sep).trim());
					// Values are trimmed but keep their case; only keys are lower-cased.
					String value = in.substring(sep + 1).trim();
					section.put(key, value);
				}
			}
		}
		catch (FileNotFoundException err) {
			// Mark for creation upon close
			ini.modified = true;
		}
		return ini;
	}

	// File access
	public static PrintWriter file_text_open_write(String fname) throws FileNotFoundException {
		// Each call wraps the name in a new JAVAFILE; the caller must close the returned writer.
		return new PrintWriter(file(fname, true).write());
	}
	
	public static BufferedReader file_text_open_read(String fname) throws FileNotFoundException {
		return new BufferedReader(new InputStreamReader(file(fname, true).read()));
	}
	
	public static FILE file(String fname, boolean write) {
		// The write flag does not affect the result; every call returns a new JAVAFILE for the
		// name.
		return new JAVAFILE(fname);
	}
	
	public static boolean file_exists(String fname, boolean write) {
		return file(fname, write).isFile();
	}
	
	public static boolean file_delete(String fname) {
		return file(fname, true).delete();
	}

	// Room
	public static String room() {
		return Room.CURRENT.info.name;
	}

	public static int room_width() {
		return Room.CURRENT.info.width;
	}

	public static int room_height() {
		return Room.CURRENT.info.height;
	}

	public static void room_goto(String room) throws ActivityChangeException {
		// Room changes happen by throwing, so code after room_goto never runs. The exception
		// carries the target RoomData up to the engine's handler.
		throw new ActivityChangeException(ActivityChangeType.ROOM_CHANGE, RoomData.get(room));
	}

	public static void room_goto_next() throws ActivityChangeException {
		// The next room is the one after the current index in RoomData.list.
		throw new ActivityChangeException(ActivityChangeType.ROOM_CHANGE,
				RoomData.list.get(Room.CURRENT.index + 1));
	}

	public static void room_set_caption(String caption) {
		Room.CURRENT.setCaption(caption);
	}
	
	// Screen
	public static boolean screen_save_part(String fname, int x0, int y0, int width, int height) {
		FILE f = file(fname, true);
		// Creates the directories before taking the screenshot, so a missing folder does not cause
		// a failed save.
		f.getParentFile().mkdirs();
		IImage image = Engine.EN.fbm.screenshot(x0, y0, width, height);
		try {
			// A write failure is printed and reported as false instead of being thrown.
			PNGIO.save(f, image);
			return true;
		}
		catch (IOException err) {
			err.printStackTrace();
			return false;
		}
	}

	public static boolean screen_save(String fname) {
		// Captures the whole current framebuffer, starting at (0, 0).
		return screen_save_part(fname, 0, 0, Engine.EN.fbm.getCurrentWidth(), Engine.EN.fbm.getCurrentHeight());
	}
	
	// Game
	public static void game_end() {
		// ActivityChangeException must be unchecked, since game_end declares no throws clause. A
		// null activity with GAME_END tells the handler to stop rather than switch.
		throw new ActivityChangeException(ActivityChangeType.GAME_END, (Activity)null);
	}
	
	public static double fps() {
		return Engine.EN.getFPS();
	}
	
	public static void window_set_fullscreen(boolean b) {
		Engine.EN.setFullscreen(b);
	}
}
