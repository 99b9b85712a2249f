/*
 * Holds ints in a public array that grows on demand: add appends at length, and ensureCapacity
 * grows the array to double its size or to the size asked for, whichever is larger.
 */
package owg.util.primitivelists;

import java.util.Arrays;

/**
 * A growable list of ints. data and length are public: the elements are data[0] to
 * data[length - 1], and code may read and write them, and shorten the list by lowering length,
 * directly.
 */
public class IntList {
	public int[] data;
	public int length;

	public IntList(int capacity) {
		data = new int[capacity];
	}

	public void add(int v) {
		if (length == data.length)
			ensureCapacity(length + 1);
		data[length++] = v;
	}

	/** Makes data at least minimum long; new slots are 0. length is unchanged. */
	public void ensureCapacity(int minimum) {
		if (data.length < minimum)
			data = Arrays.copyOf(data, Math.max(minimum, data.length * 2));
	}
}
