package owg.lgm.crazd.scenery;

import owg.lgm.Entity;

/**
 * Abstract. DO stays 0 (neutral) until a subclass sets it in its create event.
 */
public abstract class Obj_torch_common extends Entity
{
	//State: -1/0/+1 ice/neutral/fire
	//Common parent of the torch objects, so that Obj_torch_errnoise
	//can find all torches with a single lookup.
	public int DO;

	public Obj_torch_common(double px, double py, int depth, boolean persistent, boolean visible, boolean solid,
			String spriteName, String maskName) {
		super(px, py, depth, persistent, visible, solid, spriteName, maskName);
	}
}
