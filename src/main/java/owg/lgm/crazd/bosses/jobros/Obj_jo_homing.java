/*
 * A homing shot that charges, flies at the character, bounces off blocks at y 384, and can then
 * hit a jobro. createEvent copies tuning from the Obj_jobro_overlook controller, and step runs
 * phases kept in dir. Phase 0 grows the scale from 0 past 2 while emitting stars, then launches at
 * the character and sets a target speed. Phase 1 accelerates by 0.1 until that speed. Phase 2
 * starts on touching a block at y 384 and rises with a capped upward speed. Blocks at other
 * heights destroy the shot. In phase 2, a jobro whose color field in the controller equals i loses
 * one HP.
 */
package owg.lgm.crazd.bosses.jobros;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.ObjectTransform;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_block;
import owg.lgm.crazd.blocks.Obj_boss_wall;
import owg.lgm.crazd.blocks.Obj_upblock;
import owg.lgm.crazd.character.Obj_cha;
import owg.util.math.Clamp;
import owg.util.math.Trig;

public class Obj_jo_homing extends Entity implements Collider{

	public Obj_jo_homing(double x, double y) {
		super(x, y, -43, false, true, false, "spr_joshoot", "spr_joshoot_mask");
	}

	protected Obj_jo_homing(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	int dir;
	double ang;
	double xsc;
	int in;
	int far;
	int tot;
	double inc;
	double spd;
	public int i;
	public int c;
	double vsp;
	
	Obj_jobro_overlook con;
	
	@Override
	public void createEvent() {
		ang = 0;
		xsc = 0;
		dir = 0;
		Obj_jobro_overlook obj_jobro_overlook = GMLib.instance( Obj_jobro_overlook.class );
		// Growth per step is dif/120, so with dif 2 the scale climbs 1/60 per step and passes 2
		// after about 120 steps.
		inc = obj_jobro_overlook.dif/20.0;
		inc /= 6.0;
		in = obj_jobro_overlook.dif;
		// far is the controller's inc, which is 5 minus dif, and sets the phase 2 upward speed cap
		// to -(far+2).
		far = obj_jobro_overlook.inc;
		// tot becomes the phase 1 target speed, 11 minus the controller's ttl, so it is higher
		// when the jobros have less HP left.
		tot = 11 - obj_jobro_overlook.ttl;
		spd = 0;
		i = 0;
		c = CrazdConstants.c_run;
		vsp = 0;
		con = obj_jobro_overlook;
		GMLib.sound_play("snd_shoot4");
	}

	@Override
	public void step() {
		// Phase 2 pushes vspeed further up by in each step and clamps it at vsp. For example, dif
		// 2 gives in 2 and vsp -5, so vspeed goes from -1 to -3, then -5, and stays there.
		if( dir==2 ){
			vspeed -= in;
			if( vspeed < vsp ) vspeed = vsp;
		}
		if( dir==0 ){
			CrazdScripts.o_stars(2, c, x, y);
			xsc += inc;
			if( xsc > 2 ){
				dir = 1;
				xsc = 2;
				// The launch speed is dif+3, aimed once at where the character is at the moment of
				// launch.
				double speed = in+3;
				Obj_cha obj_cha = GMLib.instance( Obj_cha.class );
				double direction = GMLib.point_direction(x, y, obj_cha.x, obj_cha.y);
				setDirSp(direction, speed);
				GMLib.sound_play("snd_shoot5");
				spd = tot;
			}
		}
		if( dir==1 ){
			CrazdScripts.o_stars(3, c, x, y);
			if( getSpeed() < spd )accelerate(0.1);
		}
		ang += 2;
		if( ang >= 360 )ang -= 360;
		image_xscale = xsc;
		image_yscale = xsc;
	}

	@Override
	public void render() {
		GMLib.draw_sprite_ext(sprite, 0, x, y, xsc, xsc, ang, c, 0.75);
		for( int i=0; i<4; i++ ){
			int auf = GMLib.floor(GMLib.random(16));
			int aug = GMLib.floor(GMLib.random(16));
			auf *= GMLib.choose(1,-1);
			aug *= GMLib.choose(1,-1);
			GMLib.draw_sprite_ext(sprite, 0, x+auf, y+aug, xsc, xsc, ang, c, 7/40.0);
		}
	}
	
	@Override
	public void outsideRoom(){
		destroy();
	}

	@Override
	public void handleCollisions() {
		for( Obj_cha other : getCollisions(Obj_cha.class) ){
			
			ObjectTransform tf = other.validateTransform();
			double nx = Clamp.clamp(x, tf.x0, tf.x1);
			double ny = Clamp.clamp(y, tf.y0, tf.y1);
			
			// The point of the character's box nearest the centre is compared in unscaled sprite
			// units, so the hit radius is 12 times the current scale. The shot is not destroyed,
			// so the 60 damage can repeat on each check while they overlap.
			if( Trig.sqDist( (nx-x)/image_xscale, (ny-y)/image_yscale ) < Trig.sq(12) ){
				CrazdScripts.damage(60);
			}
			// Each loop stops once the shot is destroyed, so no later handler acts on a disposed
			// instance.
			if( isDisposed() )return;
		}
		for( Obj_block other : getCollisions(Obj_block.class) ){
			// The first contact with a block at y 384 turns the shot upward; a block at any other
			// height destroys it.
			if( other.y == 384 && dir<2 ){
				CrazdScripts.o_stars(16, c, x, y);
				dir = 2;
				hspeed = 0;
				vspeed = -1;
				vsp = -far-2;
			}
			if( other.y != 384 ){
				CrazdScripts.o_stars(30, c, x, y);
				destroy();
			}
			if( isDisposed() )return;
		}
		for( Obj_upblock other : getCollisions(Obj_upblock.class) ){
			if( other.y == 384 && dir<2 ){
				CrazdScripts.o_stars(16, c, x, y);
				dir = 2;
				hspeed = 0;
				vspeed = -1;
				vsp = -far-2;
			}
			if( other.y != 384 ){
				CrazdScripts.o_stars(30, c, x, y);
				destroy();
			}
			if( isDisposed() )return;
		}
		for( Obj_boss_wall other : getCollisions(Obj_boss_wall.class) ){
			if( other.y == 384 && dir<2 ){
				CrazdScripts.o_stars(16, c, x, y);
				dir = 2;
				hspeed = 0;
				vspeed = -1;
				vsp = -far-2;
			}
			if( other.y != 384 ){
				CrazdScripts.o_stars(30, c, x, y);
				destroy();
			}
			if( isDisposed() )return;
		}
		for( Obj_jo1 other : getCollisions(Obj_jo1.class) ){
			if( dir ==2 ){
				// i holds a color slot. Only a jobro whose current jo1_col matches it takes the
				// hit, with shake, sound, loss of one HP, its hit sprite and its alarm 0 set to
				// 20. On a mismatch the shot is simply destroyed.
				if( i == con.jo1_col ){
					CrazdScripts.shake(15);
					GMLib.sound_play("snd_boss_hit");
					CrazdScripts.o_stars(30, c, x, y);
					destroy();
					con.jo1_hp--;
					other.sprite = other.hitSprite;
					other.alarm[0] = 20;
				}
				else{
					CrazdScripts.o_stars(30, c, x, y);
					destroy();
				}
			
			}
			if( isDisposed() )return;
		}
		for( Obj_jo2 other : getCollisions(Obj_jo2.class) ){
			if( dir ==2 ){
				if( i == con.jo2_col ){
					CrazdScripts.shake(15);
					GMLib.sound_play("snd_boss_hit");
					CrazdScripts.o_stars(30, c, x, y);
					destroy();
					con.jo2_hp--;
					other.sprite = other.hitSprite;
					other.alarm[0] = 20;
				}
				else{
					CrazdScripts.o_stars(30, c, x, y);
					destroy();
				}
			
			}
			if( isDisposed() )return;
		}
		for( Obj_jo3 other : getCollisions(Obj_jo3.class) ){
			if( dir ==2 ){
				if( i == con.jo3_col ){
					CrazdScripts.shake(15);
					GMLib.sound_play("snd_boss_hit");
					CrazdScripts.o_stars(30, c, x, y);
					destroy();
					con.jo3_hp--;
					other.sprite = other.hitSprite;
					other.alarm[0] = 20;
				}
				else{
					CrazdScripts.o_stars(30, c, x, y);
					destroy();
				}
			
			}
			if( isDisposed() )return;
		}
		super.handleCollisions();
	}
	
}
