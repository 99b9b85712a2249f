/*
 * A falling star that moves itself to a random x on the top edge and aims at the player with a
 * lead. It spins and leaves a colour-cycling trail of Obj_star_fade particles. It deals 120 damage
 * on contact and is destroyed below y 512.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_star_attack extends Entity implements Collider {
	
	// Properties ========================================
	public int[] col = new int[6];  


	// Variables =========================================
	int tick;
	public int cur;

	// Constructors ======================================
	public Obj_star_attack(double x, double y) {
		super(x, y, -2, false, true, false, "spr_attack_star", null);
	}

	protected Obj_star_attack(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		image_single(GMLib.choose(0,1));
		image_blend=GMLib.choose(GMLib.c_yellow,-1);
		image_angle=GMLib.random(360.0);
		x = GMLib.random(640.0);
		y = -32;
		// Adding 6 gives a speed of 14, 15 or 16.
		double speed = GMLib.choose(8,9,10);
		speed+=6;
		Obj_cha obj_cha=GMLib.instance(Obj_cha.class);
		double dist = GMLib.point_distance(x,y,obj_cha.x,obj_cha.y);
		// aim ahead of the player's horizontal movement
		double steps = GMLib.round(dist/speed);
		double direction=GMLib.point_direction(x, y, obj_cha.x+(obj_cha.hspeed * steps), obj_cha.y);
		setDirSp(direction,speed);
		tick=0;
		cur=0;
		// cur indexes this table and each trail particle takes col[cur] as its tint, so the trail
		// runs purple, blue, green, yellow, orange, red, then wraps.
		col[5]=GMLib.c_red;
		col[4]=GMLib.c_orange;
		col[3]=GMLib.c_yellow;
		col[2]=GMLib.c_green;
		col[1]=GMLib.c_blue;
		col[0]=GMLib.c_purple;
	}

	@Override
	public void step() {
		image_angle+=2;
		if (y>512.0) {
			destroy();
		}
		tick++;
		// tick counts to 3, so a colour step and a new trail particle happen every third step.
		if (tick>=3) {
			cur++;
			if (cur>5)cur=0;
			tick=0;
			Obj_star_fade ccc= GMLib.instance_create(x,y,Obj_star_fade.class);
			ccc.aaa=this;
		}
	}

	@Override
	public void handleCollisions() {
		for (var other : getCollisions(Obj_cha.class)) {
			CrazdScripts.damage(120.0);
			
			if (isDisposed())
				return;
		}
		
		super.handleCollisions();
	}
}
