/*
 * Wandering coin enemy whose horizontal speed is re-rolled among 1, -1 and 0 every 100 to 199
 * steps by alarm 0. It reverses at x 16 and 624, when the spot one pixel below is free, and on
 * touching a block at or above it or a turner. Each reversal sets can false and alarm 1 to 15, a
 * cooldown so one obstacle cannot flip it again on the next steps. Destruction with d equal to 1
 * drops a coin, plays a sound and spawns the dead-coin debris.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_block;
import owg.lgm.crazd.collects.coin.Obj_coinC;
import owg.lgm.crazd.collisions.Obj_enemy2_turner;

public class Obj_bonus_coin_e extends Entity implements Collider {
	public Obj_bonus_coin_e(double x, double y) {
		super(x, y, 0, false, true, false, "spr_coin_enemy", null);
	}
	protected Obj_bonus_coin_e(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	int unusedCount, blinkTimer, blendColor;
	/**
	 * Starts at 0; only the value 1 makes destroyEvent drop the coin and effects, so killing code
	 * must set it before destroying.
	 */
	public int d;
	boolean can;
	
	@Override
	public void createEvent() {
		can=true;
		blinkTimer=0;
		d=0;
		blendColor=CrazdScripts.randcol();
		image_single(0);
		hspeed=GMLib.choose(1,-1, 0);
		alarm[0]=100+GMLib.floor(GMLib.random(100d));
	}

	@Override
	public void destroyEvent() {
		if (d==1) {
			GMLib.instance_create(x,y, Obj_coinC.class);
			GMLib.sound_play("snd_coin_enemy_die");
			GMLib.instance_create(x,y, Obj_ce_dead.class);
		}
	}

	@Override
	public void step() {
		if (x<16 && hspeed!=0)
			if (can) {
				can=false;
				hspeed*=-1;
				alarm[1]=15;
			}
		if (x>624 && hspeed!=0)
			if (can) {
				can=false;
				hspeed*=-1;
				alarm[1]=15;
			}
		
		// Free space one pixel below means the coin has lost its footing, so it turns back toward
		// the ground it came from.
		if (place_free(x, y+1) && hspeed!=0)
			if (can) {
				can=false;
				hspeed*=-1;
				alarm[1]=15;
			}
		
		// blinkTimer runs 0 to 15 and wraps, so a moving coin shows frame 0 for 8 steps and frame
		// 1 for the next 8, while a stopped coin holds frame 0.
		blinkTimer++;
		if (blinkTimer>15)
			blinkTimer=0;
		if (hspeed>0) image_xscale=1;
		if (hspeed<0) image_xscale=-1;
		
		double absSpeed=hspeed;
		if (absSpeed<0) absSpeed*=-1;
		if (absSpeed==0) image_single(0);
		if (absSpeed!=0) {
			if (blinkTimer<8) image_single(0);
			else image_single(1);
		}
	}
	
	@Override
	public void render() {
		final double frame = image_index;
		final Sprite drawSprite = sprite;
		// The tint is re-rolled on every draw, so the base layer flickers through colours, while
		// the frame two further on is drawn over it with blend -1.
		this.blendColor=CrazdScripts.randcol();
		GMLib.draw_sprite_ext(drawSprite, frame, x, y, image_xscale, 1, 0, blendColor, 1);
		GMLib.draw_sprite_ext(drawSprite, frame+2, x, y, image_xscale, 1, 0, -1, 1);
	}
	
	@Override
	public void alarmTriggered(int alarm) {
		switch (alarm) {
			case 0:
				hspeed=GMLib.choose(1,-1, 0);
				this.alarm[0]=100+GMLib.floor(GMLib.random(100d));
				break;
			case 1:
				can=true;
				break;
			default:
				super.alarmTriggered(alarm);
				break;
		}
	}
	
	@Override
	public void handleCollisions() {
		// Leaving the labelled block once the coin is disposed skips the remaining loops and the
		// base handler.
		outer: {
			for (final Obj_block b : getCollisions(Obj_block.class))
			{
				if(hspeed!=0)
					if (can) if (b.y<=y)
					{
						can=false;
						hspeed*=-1;
						alarm[1]=15;
					}
				if (isDisposed())
					break outer;
			}
			for (final Obj_enemy2_turner b : getCollisions(Obj_enemy2_turner.class))
			{
				if(hspeed!=0)
					if (can)
					{
						can=false;
						hspeed*=-1;
						alarm[1]=15;
					}
				if (isDisposed())
					break outer;
			}
			super.handleCollisions();
		}
	}
}
