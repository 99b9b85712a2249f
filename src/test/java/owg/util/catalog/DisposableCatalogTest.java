/*
 * Checks DisposableCatalog's lookups by superclass and interface in insertion order, removal, and
 * members dropping out of every set when disposed. Disposing the catalog must let go of members
 * without disposing them. The IOrderSet it returns is expected to stay live as members come and
 * go.
 */
package owg.util.catalog;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import owg.util.iorderset.IOrderSet;
import owg.util.observables.DisposableImpl;

public class DisposableCatalogTest {

	/**
	 * Rock is both a Thing and Hittable and Ghost only Hittable, so the Thing and Hittable sets
	 * overlap in one member.
	 */
	interface Hittable {}
	static class Thing extends DisposableImpl {}
	static class Rock extends Thing implements Hittable {}
	static class Ghost extends DisposableImpl implements Hittable {}

	@Test
	public void findsMembersBySuperclassAndInterfaceInInsertionOrder() {
		DisposableCatalog c = new DisposableCatalog();
		Thing t = new Thing();
		Rock r = new Rock();
		Ghost g = new Ghost();
		// The Hittable set is asked for before g is added, so it must be kept up to date.
		assertEquals(0, c.getCount(Hittable.class));
		c.add(r);
		c.add(t);
		c.add(g);
		assertArrayEquals(new Object[] {r, t}, c.getInstances(Thing.class).toArray());
		assertArrayEquals(new Object[] {r, g}, c.getInstances(Hittable.class).toArray());
		assertSame(r, c.first(Hittable.class));
		assertTrue(c.contains(Ghost.class));
		assertFalse(c.contains(String.class));
		assertEquals(3, c.size());
	}

	@Test
	public void removedAndDisposedMembersLeaveEverySet() {
		DisposableCatalog c = new DisposableCatalog();
		Rock r1 = new Rock(), r2 = new Rock();
		Ghost g = new Ghost();
		c.add(r1);
		c.add(r2);
		c.add(g);
		IOrderSet<Hittable> hittable = c.getInstances(Hittable.class);

		assertTrue(c.remove(g));
		// remove reports whether the member was present: true the first time, false after.
		assertFalse(c.remove(g));
		assertFalse(c.contains(g));

		// As in GMLib.instance_destroy_all: the live set shrinks as each first member is disposed.
		int passes = 0;
		while (!hittable.isEmpty()) {
			((Rock) hittable.first()).dispose();
			passes++;
		}
		// Two passes for two Rocks, since each dispose takes its rock out of the live set and
		// first() moves on; g had already been removed.
		assertEquals(2, passes);
		assertEquals(0, c.size());
		assertNull(c.first(Rock.class));
		// A removed member no longer reports to the catalog.
		assertFalse(g.disposeListeners().remove(c));
	}

	@Test
	public void disposingTheCatalogLetsGoOfMembersWithoutDisposingThem() {
		DisposableCatalog c = new DisposableCatalog();
		Rock r = new Rock();
		c.add(r);
		c.dispose();
		assertFalse(r.isDisposed());
		// The catalog is no longer among r's dispose listeners, so remove finds nothing to take
		// out.
		assertFalse(r.disposeListeners().remove(c));
		assertEquals(0, c.size());
	}
}
