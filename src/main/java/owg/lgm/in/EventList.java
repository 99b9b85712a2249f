/*
 * Records events as two parallel lists of kind and subject. add and clear change both lists
 * together, which keeps them the same length as long as callers do not edit types or ids directly.
 */
package owg.lgm.in;

import java.util.ArrayList;

/**
 * The input events of one step in order. types and ids are parallel: event i is of kind
 * types.get(i) and concerns ids.get(i).
 */
public class EventList<T, I> {
	public final ArrayList<T> types = new ArrayList<>();
	public final ArrayList<I> ids = new ArrayList<>();
	
	public void add(T type, I id) {
		types.add(type);
		ids.add(id);
	}
	
	public int size() {
		return types.size();
	}
	
	public void clear() {
		types.clear();
		ids.clear();
	}
}
