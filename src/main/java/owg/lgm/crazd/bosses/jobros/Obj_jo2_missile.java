/*
 * A missile aimed at the player character's position at creation, coloured and tuned by the
 * controller's jo2 settings. Through alarm 0 it repeatedly spawns shots via CrazdScripts.o_jo2
 * until it leaves the room.
 */
package owg.lgm.crazd.bosses.jobros;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.util.math.IntDiv;

public class Obj_jo2_missile extends Entity {

	int col, color;
	int shotInterval;
	int shotDamage;
	
	public Obj_jo2_missile(double x, double y) {
		super(x, y, 0, false, true, false, "spr_jo2_attack", null);
	}

	protected Obj_jo2_missile(double x, double y, int depth, boolean persistent,
			boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	public void createEvent() {
		// Checking first keeps the sound from restarting while another missile's copy is still
		// playing.
		if (!GMLib.sound_isplaying("snd_shoot2"))
			GMLib.sound_play("snd_shoot2");
		image_xscale = 2;
		image_yscale = 2;
		Obj_jobro_overlook con = GMLib.instance(Obj_jobro_overlook.class);
		
		col = con.jo2_col;
		if (col == 0 ) 
			color = CrazdConstants.c_run;
		if (col == 1)
			color = CrazdConstants.c_life;
		if (col == 2)
			color = CrazdConstants.c_jump;
		
		Obj_cha aym = GMLib.instance(Obj_cha.class);
		double direction = GMLib.point_direction(x, y, aym.x, aym.y);	
		double speed = 8.00 - (con.jo2_hp / 2.00);
		setDirSp(direction, speed);
		image_angle = direction;
		// At jo2_hp 4: speed is 6, shotInterval is 40, so shots come every 40 / 2 + 20 = 40 steps,
		// and shotDamage is 11.
		shotInterval = con.jo2_hp*10;
		shotDamage = 15 - con.jo2_hp;
		image_blend = color;
		alarm[0] = (shotInterval/2) + 20;
	}
	
	public void outsideRoom() {
		destroy();
	}
	
	public void alarmTriggered(int index) {
		switch (index) {
		case 0:
			if (!GMLib.sound_isplaying("snd_shoot1"))
				GMLib.sound_play("snd_shoot1");
			int fat = CrazdScripts.calc_level();
			// Damage is floor-divided by 9 minus the level; at level 4, floorDiv(11, 5) = 2.
			int farto = 9-fat;
			// A shot is only spawned where the missile's position is free of solids.
			if (place_free(x, y)) {
				CrazdScripts.o_jo2(IntDiv.floorDiv(shotDamage, farto), x, y);
			}
			// Re-arming the alarm keeps it firing throughout the flight.
			alarm[0] = (shotInterval/2) + 20;
			break;
		default:
			super.alarmTriggered(index);
		}
	}
}
