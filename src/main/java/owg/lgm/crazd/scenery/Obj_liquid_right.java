/*
 * Models a liquid tile that knocks a touching character back sideways and sprays drops around a
 * point 12 px to its left. createEvent sets type from the instance's CC id. From type and
 * global.vars[36] it derives the tint col, the speed caps maxv and maxh, and the alpha alp. render
 * derives the same values again, then draws an outline and the tinted sprite. handleCollisions
 * reacts to each overlapping Obj_cha, while step and the end of render put maxv and maxh back to
 * the type-0 values.
 */
package owg.lgm.crazd.scenery;

import java.util.Iterator;

import owg.lgm.Collider;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.room.CCHandled;

@CCHandled({"rm_30_10#2", "rm_34_19#5", "rm_34_19#6"})
public class Obj_liquid_right extends Obj_liquid_commons implements Collider {

	public Obj_liquid_right(double x, double y) {
		super(x, y, -2, false, true, false, "spr_liquid_right", null);
	}

	protected Obj_liquid_right(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		// Only these three CC ids assign type; any other instance keeps the type it already had,
		// which is then clamped below.
		if(this.hasCCId("rm_30_10#2")){
			this.type = 1;
		}else if(this.hasCCId("rm_34_19#5")){
			this.type = 0;
		}else if(this.hasCCId("rm_34_19#6")){
			this.type = 0;
		}
		// A type above 1 falls back to 0, so only 0 and 1 reach the branches below; a negative
		// type matches neither and leaves col, maxv and maxh unchanged.
		if(this.type > 1){
			this.type = 0;
		}
		// Example: with run_max 8, type 0 caps horizontal speed at 6.0 and type 1 at 5.2.
		if(this.type==0){
			this.col = CrazdConstants.c_water;
			this.maxv = 6.0;
			this.maxh = CrazdGlobals.global.run_max * 0.75;
		}
		if(this.type==1){
			this.col = -1;
			this.maxv = 5.0;
			this.maxh = CrazdGlobals.global.run_max * 0.65;
		}
		if((CrazdGlobals.global.vars[36] == 1)){
			this.alp = 0.5;
		}else{
			this.alp = 1.0;
		}
		// A random animation speed from 0.075 up to just under 0.125 and a random start frame
		// below 7 keep neighbouring tiles out of step.
		this.image_speed = 0.075 + GMLib.random(0.05);
		this.image_index = GMLib.random(7.0);
	}

	@Override
	public void step() {
		// Resets the caps to the type-0 values regardless of type, so the type-1 caps set in
		// createEvent and render do not last past this call.
		this.maxv = 6.0;
		this.maxh = CrazdGlobals.global.run_max * 0.75;
	}

	Sprite spr_lr_outline = Sprite.get("spr_lr_outline");

	@Override
	public void render() {
		if(this.type > 1){
			this.type = 0;
		}
		if(this.type==0){
			this.col = CrazdConstants.c_water;
			this.maxv = 6.0;
			this.maxh = CrazdGlobals.global.run_max * 0.75;
		}
		if(this.type==1){
			this.col = -1;
			this.maxv = 5.0;
			this.maxh = CrazdGlobals.global.run_max * 0.65;
		}
		if((CrazdGlobals.global.vars[36] == 1)){
			this.alp = 0.5;
		}else{
			this.alp = 1.0;
		}
		// The outline is drawn one pixel left of the tile and before the tinted sprite, so the
		// sprite is layered over it.
		GMLib.draw_sprite(spr_lr_outline, this.image_index, (this.x - 1.0), this.y);
		GMLib.draw_sprite_ext(this.sprite, this.image_index, this.x, this.y, 1.0, 1.0, 0, this.col, this.alp);
		this.maxv = 6.0;
		this.maxh = CrazdGlobals.global.run_max * 0.75;
	}

	@Override
	public void handleCollisions() {
		for (Iterator<Obj_cha> iterator = getCollisions(Obj_cha.class).iterator(); iterator.hasNext(); ) {
			Obj_cha other = iterator.next();
			// When vars[36] is 0, the loop spawns 5 to 9 drops and then knocks the character back
			// by restoring x to xprevious and negating hspeed.
			if((CrazdGlobals.global.vars[36] == 0)){
				int i;
				for (i = (5 + GMLib.floor(GMLib.random(5.0))); i > 0; i--) {
					final double amt = GMLib.random(8.0);
					final double aut = GMLib.random(8.0);
					// Each drop lands within 8 px of a point 12 px left of the character;
					// choose(1, -1, 0) picks a side or no offset on each axis.
					final Obj_lr_drop ant = GMLib.instance_create((other.x - 12.0 + (amt * GMLib.choose(1, -1, 0))), (other.y + (aut * GMLib.choose(1, -1, 0))), Obj_lr_drop.class);
					if(this.col != null){
						ant.image_blend = this.col;
					}
				}
				other.x = other.xprevious;
				other.hspeed *= -1.0;
			}
			// When vars[36] is 1, drops spawn only while the character moves horizontally and no
			// Obj_lr_drop exists, so a new burst waits for the previous one to vanish; there is no
			// knockback.
			if(((CrazdGlobals.global.vars[36] == 1) && !GMLib.instance_exists(Obj_lr_drop.class) && (other.hspeed!=0.0))){
				int i;
				for (i = (5 + GMLib.floor(GMLib.random(5.0))); i > 0; i--) {
					final double amt = GMLib.random(8.0);
					final double aut = GMLib.random(8.0);
					final Obj_lr_drop ant = GMLib.instance_create((other.x - 12.0 + (amt * GMLib.choose(1, -1, 0))), (other.y + (aut * GMLib.choose(1, -1, 0))), Obj_lr_drop.class);
					if(this.col != null){
						ant.image_blend = this.col;
					}
				}
			}
			// Stops at once if this tile was disposed during the loop, which also skips the
			// superclass handling.
			if(isDisposed()) {
				return;
			}
		}
		super.handleCollisions();
	}
}
