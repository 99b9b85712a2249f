/*
 * Shows a final gold ball that is always fully visible. Touching it destroys it with a spark burst
 * and starts a 60-step room transition to "rm_end". step only turns the two shine angles, and
 * render draws four gold shine layers at fixed alphas 0.2–0.5 under the ball.
 */
package owg.lgm.crazd.collects.golds;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.room.Room;
import owg.lgm.room.TransitionKind;

public class Obj_winner extends Entity implements Collider {

	public Obj_winner(double x, double y) {
		this(x, y, 0, false, true, false, "spr_ball", null);
	}

	protected Obj_winner(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	/**
	 * Shine angles in degrees. rot advances 6 per step and rot2 advances 3.
	 */
	double rot, rot2;

	@Override
	public void createEvent() {
		rot = 0;
		rot2 = 180;
	}

	@Override
	public void destroyEvent() {

		CrazdScripts.spark(this.x, this.y, 100, CrazdConstants.c_gold);
	}

	@Override
	public void step() {
		// Once an angle has reached 360 the next step wraps it: rot 360 becomes 6, and rot2 360
		// becomes 3.
		if (rot < 360) {
			rot += 6;
		} else {
			rot = rot - 360 + 6;
		}
		if (rot2 < 360) {
			rot2 += 3;
		} else {
			rot2 = rot2 - 360 + 3;
		}
	}

	Sprite spr_shine = Sprite.get("spr_shine");
	Sprite spr_ball = Sprite.get("spr_ball");

	@Override
	public void render() {
		// The layers grow from scale 1.5 to 1.8 and get more opaque. Alternate layers turn in
		// opposite directions.
		GMLib.draw_sprite_ext(spr_shine, 3, x, y, 1.5, 1.5, -rot2, CrazdConstants.c_gold, 0.2);
		GMLib.draw_sprite_ext(spr_shine, 2, x, y, 1.6, 1.6, rot2, CrazdConstants.c_gold, 0.3);
		GMLib.draw_sprite_ext(spr_shine, 1, x, y, 1.7, 1.7, -rot, CrazdConstants.c_gold, 0.4);
		GMLib.draw_sprite_ext(spr_shine, 0, x, y, 1.8, 1.8, rot, CrazdConstants.c_gold, 0.5);
		GMLib.draw_sprite_ext(spr_ball, 0, x, y, 1.0, 1.0, 0, -1, 1.0);
	}

	@Override
	public void handleCollisions() {
		for (Obj_cha other : getCollisions(Obj_cha.class)) {
			// destroy comes first, so the spark runs at the ball's position. The transition kind
			// and its length are set before room_goto.
			this.destroy();
			Room.transition = TransitionKind.VALUES[21];
			Room.transitionSteps = 60;
			GMLib.room_goto("rm_end");

			// Returning here leaves super.handleCollisions unrun for a ball that has been taken.
			if (isDisposed()) {
				return;
			}
		}
		super.handleCollisions();
	}
}
