/*
 * Fills objects from a ByteBuffer by reflection. A per-class layout, computed on first use and
 * cached in a ClassValue, lists the annotated public instance fields sorted by their N number;
 * read and sizeOf walk the same list, so the size counted matches the bytes read.
 */
package owg.util.struct;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Comparator;

import owg.util.rethrow.Rethrow;

/**
 * Reads the fields of an object from binary data. The fields that take part are the public
 * instance fields marked with {@link N}, read in order of their numbers. Supported types are
 * byte, short and int, read signed in the byte order of the buffer, and byte[], which is filled
 * completely, so its length must be set before reading.
 */
public class Struct {

	/** The position of a field in the binary layout. */
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.FIELD)
	public @interface N {
		/**
		 * Only the order of the numbers matters, so gaps are allowed; the sort is stable, so
		 * fields with equal numbers keep the order getFields gives them, which is not specified.
		 */
		int value();
	}

	protected static final ClassValue<Field[]> LAYOUT = new ClassValue<Field[]>() {
		@Override
		protected Field[] computeValue(Class<?> type) {
			final ArrayList<Field> fields = new ArrayList<>();
			// getFields yields only public fields, inherited ones included, so an annotated field
			// that is not public is skipped without error.
			for (Field f : type.getFields()) {
				if (Modifier.isStatic(f.getModifiers()) || f.getAnnotation(N.class) == null)
					continue;
				final Class<?> t = f.getType();
				// An unsupported type fails when the layout is first computed, on the first read
				// or sizeOf for the class, not when the object is built.
				if (t != byte.class && t != short.class && t != int.class && t != byte[].class)
					throw new IllegalArgumentException("Unsupported struct field type: " + f);
				fields.add(f);
			}
			fields.sort(Comparator.comparingInt((Field f) -> f.getAnnotation(N.class).value()));
			return fields.toArray(new Field[fields.size()]);
		}
	};

	/** Reads the numbered fields of obj from buf, advancing its position. */
	public static void read(Object obj, ByteBuffer buf) {
		try {
			// Fields are set in layout order straight from the buffer; if it runs short,
			// BufferUnderflowException is thrown and the fields read before it keep their new
			// values.
			for (Field f : LAYOUT.get(obj.getClass())) {
				final Class<?> t = f.getType();
				if (t == byte.class)
					f.setByte(obj, buf.get());
				else if (t == short.class)
					f.setShort(obj, buf.getShort());
				else if (t == int.class)
					f.setInt(obj, buf.getInt());
				else
					buf.get((byte[]) f.get(obj));
			}
		} catch (IllegalAccessException e) {
			// The checked IllegalAccessException from the reflective set or get is thrown on
			// unchanged, without wrapping.
			throw Rethrow.rethrow(e);
		}
	}

	/** The number of bytes the numbered fields of obj take, counting byte arrays at their current length. */
	public static int sizeOf(Object obj) {
		try {
			// For fields byte, int and a byte[6], the size is 1 + 4 + 6 = 11.
			int size = 0;
			for (Field f : LAYOUT.get(obj.getClass())) {
				final Class<?> t = f.getType();
				if (t == byte.class)
					size += 1;
				else if (t == short.class)
					size += 2;
				else if (t == int.class)
					size += 4;
				else
					size += ((byte[]) f.get(obj)).length;
			}
			return size;
		} catch (IllegalAccessException e) {
			throw Rethrow.rethrow(e);
		}
	}
}
