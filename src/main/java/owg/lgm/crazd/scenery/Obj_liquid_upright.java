/*
 * Models a corner liquid tile that flickers between two frames and passes a touching character to
 * CrazdScripts.liquidCornerBounce. createEvent sets type 1 for one CC id, then derives tint, speed
 * caps and alpha from type and global.vars[36]. It starts on frame 0 or 1 and arms alarm 0, which
 * swaps the frame and rearms every 15 alarm ticks. render draws frame image_index + 2 beneath the
 * tinted current frame. handleCollisions sprays drops for each overlapping Obj_cha and uses
 * vars[36] to choose between the bounce path and a drop-only path.
 */
package owg.lgm.crazd.scenery;

import java.util.Iterator;

import owg.lgm.Collider;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.room.CCHandled;

@CCHandled("rm_30_10#3")
public class Obj_liquid_upright extends Obj_liquid_commons implements Collider {

	public Obj_liquid_upright(double x, double y) {
		super(x, y, -2, false, true, false, "spr_ur_corner", null);
	}

	protected Obj_liquid_upright(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		// Only this CC id assigns type; any other instance keeps the type it already had, and the
		// clamp below applies to both cases.
		if(this.hasCCId("rm_30_10#3")){
			this.type = 1;
		}
		// A type above 1 falls back to 0; a negative type matches neither branch, so col, maxv and
		// maxh keep their earlier values.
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
		// The value passed is 0 or 1, the same two frames that alarm 0 toggles between.
		this.image_single(GMLib.choose(0, 1));
		this.alarm[0] = 15;
	}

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
		// The untinted frame image_index + 2 is drawn first (frame 2 under frame 0, frame 3 under
		// frame 1), then the current frame with col and alp on top.
		GMLib.draw_sprite(this.sprite, (this.image_index + 2.0), this.x, this.y);
		GMLib.draw_sprite_ext(this.sprite, this.image_index, this.x, this.y, 1.0, 1.0, 0, this.col, this.alp);
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch(alarmIndex){
			case 0:
				// Copying image_index into t keeps the second test from seeing the frame just set
				// by the first, which would otherwise undo the swap. Values other than exactly 0.0
				// or 1.0 stay unchanged, but the alarm still rearms.
				final double t = this.image_index;
				if((t == 0.0)){
					this.image_index = 1.0;
				}
				if((t == 1.0)){
					this.image_index = 0.0;
				}
				this.alarm[0] = 15;
				break;
			default:
				super.alarmTriggered(alarmIndex);
				break;
		}
	}

	@Override
	public void handleCollisions() {
		for (Iterator<Obj_cha> iterator = getCollisions(Obj_cha.class).iterator(); iterator.hasNext(); ) {
			Obj_cha other = iterator.next();
			if((CrazdGlobals.global.vars[36] == 0)){
				int i;
				// When vars[36] is 0, 5 to 9 Obj_liquid_drop spawn within 8 px of a point 12 px
				// below the character, and then liquidCornerBounce is called with this tile and
				// the character.
				for (i = (5 + GMLib.floor(GMLib.random(5.0))); i > 0; i--) {
					final double amt = GMLib.random(8.0);
					final double aut = GMLib.random(8.0);
					final Obj_liquid_drop ant = GMLib.instance_create((other.x + (amt * GMLib.choose(1, -1, 0))), (other.y + 12.0 + (aut * GMLib.choose(1, -1, 0))), Obj_liquid_drop.class);
					if(this.col != null){
						ant.image_blend = this.col;
					}
				}
				CrazdScripts.liquidCornerBounce(this, other);
			}
			// When vars[36] is 1 and no Obj_lr_drop exists, two bursts of 2 to 4 drops each spawn
			// around a point 12 px right of the character: one of Obj_lr_drop and one of
			// Obj_liquid_drop. There is no bounce on this path.
			if(((CrazdGlobals.global.vars[36] == 1) && !GMLib.instance_exists(Obj_lr_drop.class))){
				int i;
				for (i = (2 + GMLib.floor(GMLib.random(3.0))); i > 0; i--) {
					final double amt = GMLib.random(8.0);
					final double aut = GMLib.random(8.0);
					final Obj_lr_drop ant = GMLib.instance_create((other.x + 12.0 + (amt * GMLib.choose(1, -1, 0))), (other.y + (aut * GMLib.choose(1, -1, 0))), Obj_lr_drop.class);
					if(this.col != null){
						ant.image_blend = this.col;
					}
				}
				for (i = (2 + GMLib.floor(GMLib.random(3.0))); i > 0; i--) {
					final double amt = GMLib.random(8.0);
					final double aut = GMLib.random(8.0);
					final Obj_liquid_drop ant = GMLib.instance_create((other.x + 12.0 + (amt * GMLib.choose(1, -1, 0))), (other.y + (aut * GMLib.choose(1, -1, 0))), Obj_liquid_drop.class);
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
