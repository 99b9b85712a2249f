/*
 * An entity with no sprite or mask whose own events do nothing: creation, step and render are
 * empty, alarm 0 and a Space press are absorbed, and every other alarm or key event falls through
 * to the Entity defaults.
 */
package owg.lgm.crazd.hud;

import owg.lgm.Entity;
import owg.lgm.in.KeyEventType;
import owg.lgm.in.KeyListener;
import owg.lgm.in.VK;

public class Obj_end extends Entity implements KeyListener {
	public Obj_end(double x0, double y0) {
		super(x0, y0, 0, false, true, false, null, null);
	}
	protected Obj_end(double x0, double y0, int depth0, boolean persistent0,
			boolean visible0, boolean solid0, String sprite0, String mask0) {
		super(x0, y0, depth0, persistent0, visible0, solid0, sprite0, mask0);
	}

	@Override public void createEvent() {
	}

	@Override public void step() {
	}

	@Override public void render() {
	}

	@Override public void alarmTriggered(int index) {
		switch (index) {
		case 0:
			break;
		default:
			super.alarmTriggered(index);
		}
	}

	@Override public void keyEvent(KeyEventType type, VK key) {
		switch (type) {
		// Only a PRESS of SPACE stops here; pressing any other key, or any non-PRESS event, still
		// reaches super.keyEvent.
		case PRESS: switch (key) {
		case SPACE:
			break;
		default:
			super.keyEvent(type, key);
		} break;
		default:
			super.keyEvent(type, key);
		}
	}
}
