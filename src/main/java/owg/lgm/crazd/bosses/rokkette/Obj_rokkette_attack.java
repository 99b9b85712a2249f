/*
 * A shot fired by the boss in a random direction from 180 to 359 degrees. Its speed rises as the
 * boss's life falls. It lives for a time tied to that speed, then fades out over 10 steps. During
 * collision it damages the character once and bounces off each listed block type. It is drawn as
 * an outline, a tinted body and four fading copies trailing behind.
 */
package owg.lgm.crazd.bosses.rokkette;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.ObjectTransform;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_block;
import owg.lgm.crazd.blocks.Obj_blokk;
import owg.lgm.crazd.blocks.Obj_boss_wall;
import owg.lgm.crazd.blocks.Obj_starblock;
import owg.lgm.crazd.blocks.Obj_starblock_up;
import owg.lgm.crazd.blocks.Obj_upblock;
import owg.lgm.crazd.character.Obj_cha;
import owg.util.math.Clamp;
import owg.util.math.Trig;

public class Obj_rokkette_attack extends Entity implements Collider{
			
					
  

/**
 * alpha fades the shot out once die is set; angle follows the current heading.
 */
double alpha, angle;
  boolean die;
  int col;

  public Obj_rokkette_attack(double x, double y) {
    super(x, y, 0, false, true, false, "spr_jo1_attack", "spr_jo1_attack_mask");
  }
  
  protected Obj_rokkette_attack(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
    super(x, y, depth, persistent, visible, solid, sprite, mask);
  }
  
	@Override
	public void createEvent() {	
    alpha = 1;
    die = false;
    col = CrazdScripts.randcol();
    // With the boss at life 4 the speed is 4; at life 1 it is 7.
    double direction = 180 + GMLib.floor(GMLib.random(180)),
           speed = (8 - GMLib.instance(Obj_rokkette.class).life);
    
    setDirSp(direction, speed);
    angle = direction;
    
    // Lifetime grows with speed: at speed 4 the shot lives 116 steps before it starts fading.
    alarm[0] = GMLib.round(29 * speed);
	}

	@Override
	public void step() {
    if (die) {
      if (alpha > 0) {
        alpha -= .1;
      }
      
      if (alpha <= 0) {
        destroy();
      }
    }
    
    angle = getDirection();
	}
/**
 * The outline is drawn untinted under the tinted body.
 */
Sprite outline = Sprite.get("spr_jo1_attack_outline");

	@Override
	public void render() {
    int color = col;
    
    
    GMLib.draw_sprite_ext(outline, 0, x,y, 1, 1, angle, -1, alpha);
    GMLib.draw_sprite_ext(sprite, 0, x,y, 1, 1, angle, color, alpha);
    
    // Negative lengthdir lengths place copies 4, 7, 9 and 10 units behind the shot. Their opacity
    // is 0.4 down to 0.1 of alpha, which reads as a motion trail.
    GMLib.draw_sprite_ext(sprite, 0, x + GMLib.lengthdir_x(-4, angle),y + GMLib.lengthdir_y(-4, angle), 1, 1, angle, color, .4*alpha);
    
    GMLib.draw_sprite_ext(sprite, 0, x + GMLib.lengthdir_x(-7, angle),y + GMLib.lengthdir_y(-7, angle), 1, 1, angle, color, .3*alpha);
    
    GMLib.draw_sprite_ext(sprite, 0, x + GMLib.lengthdir_x(-9, angle),y + GMLib.lengthdir_y(-9, angle), 1, 1, angle, color, .2*alpha);
    
    GMLib.draw_sprite_ext(sprite, 0, x + GMLib.lengthdir_x(-10, angle),y + GMLib.lengthdir_y(-10, angle), 1, 1, angle, color, .1*alpha);
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
			case 0:
        die = true;
      break;
			default:
				super.alarmTriggered(alarmIndex);
			break;
		}
	}

	@Override
	public void handleCollisions() {
	  for(Obj_cha other: getCollisions(Obj_cha.class)) {
      
      ObjectTransform tf = other.validateTransform();
      
      // Nearest point of the character's box to the shot centre; if the centre is inside the box
      // this is the centre itself.
      double nx = Clamp.clamp(x, tf.x0, tf.x1);
      double ny = Clamp.clamp(y, tf.y0, tf.y1);
      
      double st = Trig.sin(angle), ct = Trig.cos(angle);
      
      // Projection onto the normal of the heading, so this is the perpendicular distance from the
      // shot's line to that nearest point.
      double dot = (nx-x)*st + (ny-y)*ct;
      
      // hit when the character's nearest point lies on the shot's line
      if (Math.abs(dot) < .1) {
        // die both starts the fade and blocks repeat damage while the shot is still touching.
        if (!die) {
          CrazdScripts.damage(60);
          die = true;
        }
      }
      if(this.isDisposed()) return;
    }
    
    for(Obj_block other: getCollisions(Obj_block.class)){
      // Moves to contact, then bounces, so the shot rebounds off the block instead of entering it.
      move_contact_solid(getDirection(), getSpeed());
      move_bounce_solid(false);
      if(this.isDisposed()) return;
    }
    
    for(Obj_upblock other: getCollisions(Obj_upblock.class)){
      move_contact_solid(getDirection(), getSpeed());
      move_bounce_solid(false);
      if(this.isDisposed()) return;
    }
    
    for(Obj_boss_wall other: getCollisions(Obj_boss_wall.class)){
      move_contact_solid(getDirection(), getSpeed());
      move_bounce_solid(false);
      if(this.isDisposed()) return;
    }
    
    for(Obj_blokk other: getCollisions(Obj_blokk.class)){
      move_contact_solid(getDirection(), getSpeed());
      move_bounce_solid(false);
      if(this.isDisposed()) return;
    }
    for(Obj_starblock other: getCollisions(Obj_starblock.class)){
      move_contact_solid(getDirection(), getSpeed());
      move_bounce_solid(false);
      if(this.isDisposed()) return;
    }
    
    for(Obj_starblock_up other: getCollisions(Obj_starblock_up.class)){
      move_contact_solid(getDirection(), getSpeed());
      move_bounce_solid(false);
      if(this.isDisposed()) return;
    }
    
    super.handleCollisions();
  }
    
}
