/*
 * Runs the three-jobro boss fight. createEvent derives the difficulty from the global level and
 * moad flag, sets each jobro's HP and color slot, spawns the three bosses and arms seven alarms.
 * Alarms 0, 2 and 4 fire each boss's regular attack, alarms 1, 3 and 5 fire its homing shot, and
 * alarm 6 reshuffles the color slots. step recomputes the delays through makeTip, spawns each
 * death effect once that boss's HP reaches zero, and ends the fight when all three are down.
 * Obj_jo_homing and Obj_jo3_attack read and change its HP, color, dif, inc and ttl fields.
 */
package owg.lgm.crazd.bosses.jobros;

import java.util.Random;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.util.math.IntDiv;

public class Obj_jobro_overlook extends Entity {

	public Obj_jobro_overlook(double x, double y) {
		super(x, y, 0, false, true, false, null, null);
	}

	protected Obj_jobro_overlook(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	int jo1_hp;
	int jo1_hp_max;
	int jo2_hp;
	int jo2_hp_max;
	int jo3_hp;
	int jo3_hp_max;
	
	int ttl;
	
	public int jo1_col;
	public int jo2_col;
	public int jo3_col;
	
	Obj_jo1 jo1;
	Obj_jo2 jo2;
	Obj_jo3 jo3;
	
	int dif;
	int tip;
	int tim;
	int inc;
	
	boolean d1;
	boolean d2;
	boolean d3;
	Random switchRNG;
	public Random homingRNG;
	public Random jo1RNG;
	public Random jo2RNG;
	public Random jo3RNG;
	@Override
	public void createEvent() {
		// Fixed seeds make the switch order, and the attack patterns drawn from these generators,
		// repeat identically on each run.
		switchRNG = new Random(400);
		homingRNG = new Random(401);
		jo1RNG = new Random(403);
		jo2RNG = new Random(404);
		jo3RNG = new Random(405);
		GMLib.sound_play("snd_boss_start");
		CrazdGlobals.global.trackSet = 13;
		// dif is 1 plus the level, plus 1 more when moad is set. For example, level 1 with moad
		// gives dif 3, HP of 3/4/3, and inc 2.
		dif = 1 + CrazdGlobals.global.level + (CrazdGlobals.global.moad?1:0);
		inc = 5 - dif;
		jo1_hp = dif;
		jo2_hp = dif+1;
		jo3_hp = dif;
		
		jo1_col = 0;
		jo2_col = 1;
		jo3_col = 2;
		
		// Level 2 with moad replaces the formula's HP of 4/5/4 with fixed values of 5/4/4.
		if( CrazdGlobals.global.level == 2 && CrazdGlobals.global.moad ){
			jo1_hp = 5;
			jo2_hp = 4;
			jo3_hp = 4;
		}
		
		jo1_hp_max = jo1_hp;
		jo2_hp_max = jo2_hp;
		jo3_hp_max = jo3_hp;
		
		jo1 = GMLib.instance_create( 186, 128, Obj_jo1.class );
		jo2 = GMLib.instance_create( 64+256+16+37, 128, Obj_jo2.class );
		jo3 = GMLib.instance_create( 560, 128, Obj_jo3.class );
		CrazdScripts.bossName();
		makeTip();
		d1 = false;
		d2 = false;
		d3 = false;
		alarm[0] = 65 + tip;
		alarm[1] = 270 + tim;
		alarm[2] = 30 + tip;
		alarm[3] = 170 + tim;
		alarm[4] = 170 + tip;
		alarm[5] = 370 + tim;
		alarm[6] = 350 + CrazdScripts.randamt(switchRNG);
	}
	
	protected void makeTip(){
		ttl = 0;
		// ttl adds the rounded mean of current and maximum HP for each living jobro. tim grows
		// with ttl, while tip shrinks with it and is floored at 45. For example, dif 2 at full HP
		// gives ttl 2+3+2=7, tim 80, and tip -60 raised to 45.
		if( jo1_hp > 0 ) ttl += IntDiv.roundDiv(jo1_hp + jo1_hp_max, 2);
		if( jo2_hp > 0 ) ttl += IntDiv.roundDiv(jo2_hp + jo2_hp_max, 2);
		if( jo3_hp > 0 ) ttl += IntDiv.roundDiv(jo3_hp + jo3_hp_max, 2);
		tip = (dif-1)*10;
		tip += ttl*10;
		tim = tip;
		tip -= ttl*20;
		if( tip < 45 )tip = 45;
	}

	@Override
	public void step() {
		makeTip();
		// The d flags make each death effect spawn only once, even though HP stays at zero on
		// later steps.
		if( jo1_hp==0 && !d1 ){
			GMLib.instance_create(0, 0, Obj_jo1_dead.class);
			d1 = true;
		}
		if( jo2_hp==0 && !d2 ){
			GMLib.instance_create(0, 0, Obj_jo2_dead.class);
			d2 = true;
		}
		if( jo3_hp==0 && !d3 ){
			GMLib.instance_create(0, 0, Obj_jo3_dead.class);
			d3 = true;
		}
		// Once all three flags are set, the heal, the track change and vars[19] are applied again
		// on every later step.
		if( d1 && d2 && d3 ){
			CrazdScripts.heal_player();
			CrazdGlobals.global.trackSet = 27;
			CrazdGlobals.global.vars[19] = 1;
			if( CrazdGlobals.global.vars[54] > 0 ) {
				CrazdScripts.hide_boss_wall();
			}
		}
	}
	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
		case 0:// shoot 1
			if( GMLib.instance_exists(Obj_jo1.class) ){
				GMLib.sound_play("snd_shoot1");
				Obj_jo1 obj_jo1 = GMLib.instance( Obj_jo1.class );
				CrazdScripts.o_jo1(5 - inc,obj_jo1.x, obj_jo1.y, jo1RNG);
				alarm[0] = 45 + tip;
			}
			break;
		case 1:// home 1
			// Homing alarms check the stored boss reference rather than any instance of the class,
			// so a disposed boss stops rescheduling its own homing shots.
			if( !jo1.isDisposed() ){
				CrazdScripts.o_jo_homing(this,jo1_col, jo1.x, jo1.y, 1);
				alarm[1] = 250 + tim;
			}
			break;
		case 2:// shoot 2
			if( GMLib.instance_exists(Obj_jo2.class) ){
				Obj_jo2 obj_jo2 = GMLib.instance( Obj_jo2.class );
				GMLib.instance_create(obj_jo2.x, obj_jo2.y, Obj_jo2_missile.class);
				alarm[2] = 10 + tip;
			}
			break;
		case 3:// home 2
			if( !jo2.isDisposed() ){
				CrazdScripts.o_jo_homing(this,jo2_col, jo2.x, jo2.y, 2);
				alarm[3] = 150 + tim;
			}
			break;
		case 4:// shoot 3
			if( GMLib.instance_exists(Obj_jo3.class) ){
				Obj_jo3 obj_jo3 = GMLib.instance( Obj_jo3.class );
				CrazdScripts.o_jo3(obj_jo3.x, obj_jo3.y);
				alarm[4] = 150 + tip;
			}
			break;
		case 5:// home 3
			if( !jo3.isDisposed() ){
				CrazdScripts.o_jo_homing(this,jo3_col, jo3.x, jo3.y, 3);
				alarm[5] = 350 + tim;
			}
			break;
		case 6:// switcher
			// Colors are reshuffled only when no homing shot exists, retrying each step. A shot's
			// i is compared with these fields when it hits, so waiting keeps a shot in flight
			// aimed at the boss it was fired for.
			if( GMLib.instance_exists(Obj_jo_homing.class) ) alarm[6] = 1;
			else{
				// Each of the six styles is a distinct permutation of colors 0, 1 and 2, so the
				// three bosses always hold different colors.
				int styl = 1 + switchRNG.nextInt(6);
				if( styl == 1 ){
					jo1_col = 0;
					jo2_col = 1;
					jo3_col = 2;
				}
				if( styl == 2 ){
					jo1_col = 0;
					jo2_col = 2;
					jo3_col = 1;
				}
				if( styl == 3 ){
					jo1_col = 1;
					jo2_col = 0;
					jo3_col = 2;
				}
				if( styl == 4 ){
					jo1_col = 1;
					jo2_col = 2;
					jo3_col = 0;
				}
				if( styl == 5 ){
					jo1_col = 2;
					jo2_col = 1;
					jo3_col = 0;
				}
				if( styl == 6 ){
					jo1_col = 2;
					jo2_col = 0;
					jo3_col = 1;
				}
				
				alarm[6] = 350 + CrazdScripts.randamt(switchRNG);
			}
			break;
		default:
			super.alarmTriggered(alarmIndex);
			break;
		}
	}

}
