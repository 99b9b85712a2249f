/*
 * Handles a spark fired from the boss. It flies at the player, slows to a stop at the halfway
 * alarm, then homes back to the boss and fades out on touching it. Speed eases by 0.125 per step
 * toward the target ws. The boss sets kill on every spark when it dies, and a spark that finds no
 * boss sets kill on itself.
 */
package owg.lgm.crazd.bosses.secretary;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_secretary_spark extends Entity implements Collider {

	public Obj_secretary_spark(double x, double y) {
		super(x, y, -3, false, true, false, "spr_secretary_sparks", null);
	}
	
	protected Obj_secretary_spark(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String spriteName, String maskName) {
		super(x, y, depth, persistent, visible, solid, spriteName, maskName);
	}

	public boolean kill;
	public boolean kind;

	int ws;
	int larm;

	@Override
	public void createEvent() {
		if (!GMLib.sound_isplaying("snd_shoot1"))	{ GMLib.sound_play("snd_shoot1"); }
		image_index = GMLib.floor(GMLib.random(31));
		image_speed = GMLib.choose(0.5, 0.6, 0.7, 0.75);
		image_blend = CrazdConstants.c_gold;
		Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
		double direction = GMLib.point_direction(x, y, obj_cha.x, obj_cha.y);
		setDirSp(direction, 5);
		ws = 8;
		// larm is 50, or 54 when time_hit is 1 (ceil of 3.875 is 4), so alarm 1 fires at 25 or 27.
		// A boss instance must exist at creation.
		larm = 50 + GMLib.ceil(GMLib.instance(Obj_secretary2.class).time_hit * 3.875);
		alarm[0] = larm;
		alarm[1] = larm / 2;
		kind = false;
		kill = false;
	}//end creation scr_inst;

	@Override
	public void step() {

		if (kind) {
			Obj_secretary2 obj_secretary2 = GMLib.instance(Obj_secretary2.class);
			if (obj_secretary2 != null) {
				setDirection(GMLib.point_direction(x, y, obj_secretary2.x, obj_secretary2.y));
			} else {
				kill = true;
			}
		}

		double spee = getSpeed();
		// spee takes the value that accelerate returns, so the second test sees the new speed.
		if (spee < ws) { spee = accelerate(0.125); }
		if (spee > ws) { accelerate(-0.125); }

		// Alpha drops by 0.2 per step, so from 1 the spark is gone after about six steps.
		if (kill)
			if (image_alpha > 0) { image_alpha -= 0.2; } else { destroy(); }
	}//end step scr_inst;
	
	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
		case 0:
			Obj_secretary2 obj_secretary2 = GMLib.instance(Obj_secretary2.class);
			if (obj_secretary2 != null) {
				setDirection(GMLib.point_direction(x, y, obj_secretary2.x, obj_secretary2.y));
			} else {
				kill = true;
			}
			ws = 8;
			kind = true;
			break;

		case 1:
			ws = 0;
			break;

		default:
			super.alarmTriggered(alarmIndex);
			break;
		}
	}
	
	@Override
	public void handleCollisions() {
		for (Obj_cha other : getCollisions(Obj_cha.class)) {
			// Each collision check while the spark touches the player deals 25 or 30 damage.
			CrazdScripts.damage(20 + GMLib.choose(5, 10));
			if (isDisposed())
				return;
		}
		for (Obj_secretary2 other : getCollisions(Obj_secretary2.class)) {
			// Only a returning spark ends on the boss; an outgoing one passes through it.
			if (kind) {kill = true;}
			if (isDisposed())
				return;
		}
		super.handleCollisions();
	}
}
