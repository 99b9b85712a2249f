/*
 * A beam attack that fades in, swings toward the character, then fades out and removes itself.
 * createEvent reads the shared Obj_jobro_overlook controller for its tint (jo3_col) and its turn
 * rate (from jo3_hp), and starts the beam offset to a random side of the angle from
 * CrazdScripts.cha_dir. step runs phases kept in dir: 0 fades in, 1 turns toward that angle, and 2
 * fades out until the beam is destroyed. Alarm 0 or touching the character moves it to phase 2.
 */
package owg.lgm.crazd.bosses.jobros;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_jo3_attack extends Entity implements Collider{

	public Obj_jo3_attack(double x, double y) {
		super(x, y, 0, false, true, false, "spr_jo3_na", "spr_jo3_na");
	}

	protected Obj_jo3_attack(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	double alp;
	double dir;
	double xsc;
	double ysc;
	int col;
	int drawColor;
	
	double ang;
	double spd;
	
	
	@Override
	public void createEvent() {
		GMLib.sound_play("snd_laser5");
		alp = 0;
		dir = 0;
		xsc = 1;
		ysc = 0;
		Obj_jobro_overlook con = GMLib.instance(Obj_jobro_overlook.class);
		col = con.jo3_col;
		if( col==0 )drawColor = CrazdConstants.c_run;
		if( col==1 )drawColor = CrazdConstants.c_life;
		if( col==2 )drawColor = CrazdConstants.c_jump;
		
		double chk = CrazdScripts.cha_dir(this);
		spd = 7 - con.jo3_hp;
		spd /= 25.0;
		// The offset is 350 times spd and phase 1 turns spd*5 per step, so the offset divided by
		// the turn rate is always 70. For example, jo3_hp 4 gives spd 0.12, dd 42, a turn of 0.6
		// per step, and alarm 1+round(42.5/0.6)=72.
		double dd = spd*42*25/3.0;
		if( con.jo3RNG.nextBoolean() )ang = chk+dd;
		else ang = chk-dd;
		image_speed = 1/4.0;
		alarm[0] = 1 + GMLib.round( (dd+0.5) / (spd*5) );// alarm 0 starts the fade-out, after which it destroys itself
		
	}

	@Override
	public void step() {
		if( dir==0 ){
			if( ysc < 1 )ysc += 0.1;
			if( alp < 1 )alp += 0.1;
			if( alp >= 1 ){
				ysc = 1;
				dir = 1;
				alp = 1;
			}
		}
		if( dir == 1 ){
			double chk = CrazdScripts.cha_dir(this);
			if( chk < ang )ang -= spd*5;
			if( chk > ang )ang += spd*5;
		}
		if( dir == 2 ){
			if( alp > 0 )alp -= 0.1;
			if( alp <= 0 )destroy();
		}
		image_angle = ang;
		image_yscale = ysc;
	}

	@Override
	public void render() {
		GMLib.draw_sprite_ext(sprite, image_index, x, y, xsc, ysc, ang, drawColor, alp);
		for( int i=0; i<4; i++ ){
			int auf = GMLib.floor(GMLib.random(16));
			int aug = GMLib.floor(GMLib.random(16));
			auf *= GMLib.choose(1,-1);
			aug *= GMLib.choose(1,-1);
			GMLib.draw_sprite_ext(sprite, 0, x+auf, y+aug, xsc, ysc, ang, drawColor, 7/40.0);
		}
	}
	
	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
		case 0:
			dir = 2;
			break;
		default:
			super.alarmTriggered(alarmIndex);
			break;
		}
	}

	@Override
	public void handleCollisions() {
		for( Obj_cha other : getCollisions(Obj_cha.class) ){
			// Damage 80 is applied only once, because the switch to phase 2 also blocks further
			// hits while the beam fades.
			if( dir != 2 ){
				CrazdScripts.damage(80);
				dir = 2;
			}
			if( isDisposed() )return;
		}
		super.handleCollisions();
	}

}
