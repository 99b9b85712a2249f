/*
 * Models a liquid surface tile that fills the space beneath it with Obj_liquid body tiles and
 * launches a touching character upward. createEvent maps CC ids to type and derives tint, speed
 * caps and alpha from type and global.vars[36]. It then stacks Obj_liquid instances every 32 px
 * downward, and each one copies those values. render derives the values again before drawing the
 * outline and the tinted sprite, while step and the end of render reset the caps to the type-0
 * values. handleCollisions passes each overlapping Obj_cha to collide, which subclasses may
 * override.
 */
package owg.lgm.crazd.scenery;

import java.util.Iterator;

import owg.lgm.Collider;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.room.CCHandled;

@CCHandled({"rm_30_10#1", "rm_32_19#1", "rm_32_19#2", "rm_34_19#2", "rm_34_19#3", "rm_34_19#4", "rm_31_14#2", "rm_31_14#3", "rm_31_14#4", "rm_31_14#5", "rm_31_14#6"})
public class Obj_liquidtop extends Obj_liquid_commons implements Collider {

	public Obj_liquidtop(double x, double y) {
		super(x, y, -2, false, true, false, "spr_liquid_top", "spr_liquid_mask");
	}

	protected Obj_liquidtop(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		// The rm_30_10 and rm_31_14 ids give type 1, and the rm_32_19 and rm_34_19 ids give type
		// 0; an unmatched instance keeps the type it already had.
		if(this.hasCCId("rm_30_10#1")){
			this.type = 1;
		}else if(this.hasCCId("rm_32_19#1")){
			this.type = 0;
		}else if(this.hasCCId("rm_32_19#2")){
			this.type = 0;
		}else if(this.hasCCId("rm_34_19#2")){
			this.type = 0;
		}else if(this.hasCCId("rm_34_19#3")){
			this.type = 0;
		}else if(this.hasCCId("rm_34_19#4")){
			this.type = 0;
		}else if(this.hasCCId("rm_31_14#2")){
			this.type = 1;
		}else if(this.hasCCId("rm_31_14#3")){
			this.type = 1;
		}else if(this.hasCCId("rm_31_14#4")){
			this.type = 1;
		}else if(this.hasCCId("rm_31_14#5")){
			this.type = 1;
		}else if(this.hasCCId("rm_31_14#6")){
			this.type = 1;
		}
		// A type above 1 falls back to 0, so the fill loop below copies caps and tint for type 0
		// or 1 only.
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
		this.image_speed = 0.075 + GMLib.random(0.05);
		this.image_index = GMLib.random(7.0);
		int num;
		// num counts 32 px rows below the tile. The loop stops at the first row that is not
		// place_free, lies past room_height, or already holds a bottom, small, body or top liquid
		// tile. Example: a tile at y 100 in a 200-high room fills y 132, 164 and 196, then stops
		// because 228 > 200.
		for (num = 1; (this.place_free(this.x, (this.y + (32 * num)))) && (((this.y + (32 * num)) <= GMLib.room_height())) && !this.place_meeting(this.x, (this.y + (32 * num)), Obj_liquid_bottom.class) && !this.place_meeting(this.x, (this.y + (32 * num)), Obj_small_liquid.class) && !this.place_meeting(this.x, (this.y + (32 * num)), Obj_liquid.class) && !this.place_meeting(this.x, (this.y + (32 * num)), Obj_liquidtop.class); num++) {
			Obj_liquid aaa = GMLib.instance_create(this.x, (this.y + (32 * num)), Obj_liquid.class);
			// Each body tile copies caps, tint and alpha at creation, so later changes to this
			// tile are not passed on to it.
			aaa.maxv = this.maxv;
			aaa.maxh = this.maxh;
			aaa.col = this.col;
			aaa.alp = this.alp;
		}
		// Only in rooms rm_31_14 and rm_31_21 is the depth overridden; elsewhere the constructor's
		// depth of -2 stays.
		if((GMLib.room().equals("rm_31_14") || GMLib.room().equals("rm_31_21"))){
			this.depth = -276447231;
		}
	}

	@Override
	public void step() {
		// Resets the caps to the type-0 values regardless of type, so type-1 caps do not last past
		// this call.
		this.maxv = 6.0;
		this.maxh = CrazdGlobals.global.run_max * 0.75;
	}

	Sprite spr_lt_outline = Sprite.get("spr_lt_outline");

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
		// The outline goes first at the tile's own position, so the tinted sprite is drawn over
		// it.
		GMLib.draw_sprite(spr_lt_outline, this.image_index, this.x, this.y);
		GMLib.draw_sprite_ext(this.sprite, this.image_index, this.x, this.y, 1.0, 1.0, 0, this.col, this.alp);
		this.maxv = 6.0;
		this.maxh = CrazdGlobals.global.run_max * 0.75;
	}

	@Override
	public void handleCollisions() {
		for (Iterator<Obj_cha> iterator = getCollisions(Obj_cha.class).iterator(); iterator.hasNext(); ) {
			Obj_cha other = iterator.next();
			collide(other);
			if(isDisposed()) {
				return;
			}
		}
		super.handleCollisions();
	}

	// Both branches depend on the exact value of vars[36]; any value other than 0 or 1 makes this
	// method do nothing.
	protected void collide(Obj_cha other){
		// When vars[36] is 0: spray 5 to 9 drops 12 px below the character, lift it 2 px if that
		// spot is free, and set vspeed to minus the full jumph while c_up holds, or 75% of it
		// otherwise. Then record starty and play snd_jump. Example: jumph 10 gives vspeed -10 or
		// -7.5.
		if((CrazdGlobals.global.vars[36] == 0)){
			int i;
			for (i = (5 + GMLib.floor(GMLib.random(5.0))); i > 0; i--) {
				final double amt = GMLib.random(8.0);
				final double aut = GMLib.random(8.0);
				final Obj_liquid_drop ant = GMLib.instance_create((other.x + (amt * GMLib.choose(1, -1, 0))), (other.y + 12.0 + (aut * GMLib.choose(1, -1, 0))), Obj_liquid_drop.class);
				if(this.col != null){
					ant.image_blend = this.col;
				}
			}
			// The 2 px lift is skipped when the spot is blocked, so the character is never moved
			// into an occupied position.
			if(other.place_free(other.x, (other.y - 2.0))){
				other.y -= 2.0;
			}
			if(CrazdScripts.c_up()){
				other.vspeed = -other.jumph;
			}else{
				other.vspeed = -(other.jumph * 0.75);
			}
			other.starty = other.y;
			GMLib.sound_play("snd_jump");
		}
		if((CrazdGlobals.global.vars[36] == 1)){
			// When vars[36] is 1, drops spawn 12 px above the character, and only when no
			// Obj_liquid_drop exists anywhere, so bursts do not pile up.
			if(!GMLib.instance_exists(Obj_liquid_drop.class)){
				int i;
				for (i = (5 + GMLib.floor(GMLib.random(5.0))); i > 0; i--) {
					final double amt = GMLib.random(8.0);
					final double aut = GMLib.random(8.0);
					final Obj_liquid_drop ant = GMLib.instance_create((other.x + (amt * GMLib.choose(1, -1, 0))), (other.y - 12.0 + (aut * GMLib.choose(1, -1, 0))), Obj_liquid_drop.class);
					if(this.col != null){
						ant.image_blend = this.col;
					}
				}
			}
			// A character that is below the tile's y and already rising slower than 5 gets 6 more
			// upward speed. Example: vspeed -2 becomes -8, which fails the > -5 test afterwards,
			// so one rise gets one boost.
			if(((other.vspeed < 0.0) && (other.y > this.y) && (other.vspeed > -5.0))){
				other.vspeed -= 6.0;
				other.starty = other.y;
			}
		}
	}
}
