/*
 * Abstract timeline whose subclasses act at a moment and report an end time.
 */
package owg.lgm;

public abstract class Timeline {

	public abstract void execute(int moment);

	public abstract int getEndTime();
}
