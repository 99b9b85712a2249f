/*
 * Checks that DisposableImpl.dispose runs its tasks, then disposes its bound children, then tells
 * its own listeners, and does all this once, skipping a bound child that was already disposed.
 */
package owg.util.observables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

public class DisposableImplTest {

	@Test
	public void disposeRunsTasksAndChildrenInOrderOnceThenTellsListeners() {
		ArrayList<String> log = new ArrayList<>();
		DisposableImpl parent = new DisposableImpl();
		DisposableImpl child = new DisposableImpl();
		DisposableImpl early = new DisposableImpl();
		child.disposeListeners().add(d -> log.add("child"));
		early.disposeListeners().add(d -> log.add("early"));
		parent.disposeListeners().add(d -> log.add("parent"));
		parent.addDisposeTask(() -> log.add("task"));
		parent.bindDisposal(child);
		parent.bindDisposal(early);

		early.dispose();
		parent.dispose();
		// The second call must add nothing to the log.
		parent.dispose();

		// early was disposed on its own first and is not disposed again.
		assertEquals(List.of("early", "task", "child", "parent"), log);
		assertTrue(child.isDisposed());
	}
}
