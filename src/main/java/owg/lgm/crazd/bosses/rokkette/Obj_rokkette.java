/*
 * A boss that leaves and re-enters the screen in passes and is worn down through life. Most passes
 * come from a random edge, aimed at the character at attackSpeed. A vulnerable pass crosses
 * horizontally with can_hit set to 1 and a red tint. step() handles death, homing, trail ghosts,
 * the y-scale flip and fade-in. When rokkette_out reports her off screen, step() counts the pass
 * in gone and arms alarm 0, which chooses the next pass. Alarm 1 then clears set so the next exit
 * counts, and alarm 3 fires shot sprays on a random timer.
 */
package owg.lgm.crazd.bosses.rokkette;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.util.math.IntDiv;

public class Obj_rokkette extends Entity {
				

  /**
   * When this reaches 0 or less, step() replaces the boss with Obj_rokkette_dead;
   * Obj_rokkette_attack also reads it to set shot speed.
   */
  public int life;
  public boolean yd;
  /**
   * A larger time_hit means faster homing, faster attack passes, bigger sprays and shorter waits
   * between passes. can_hit is 1 only from the start of a vulnerable pass until the next alarm 0.
   */
  public int time_hit, can_hit;
  /**
   * failed_hit becomes true when a vulnerable pass ends with can_hit still 1, and it cuts the
   * passes needed before the next vulnerable one to 2.
   */
  public boolean failed_hit, hurt;
  
  /**
   * Recomputed every step and capped at run_max * 2 + 4 at the end of step().
   */
  double attackSpeed;
  int img, level;
  double distanceTravelled;
  /**
   * set stops the same off-screen spell from being counted again until alarm 1 clears it.
   */
  boolean fadingIn, set, flying;
	/**
	 * Distance moved since the last alarm 0; homing only works during the first 240 units of a
	 * pass.
	 */
	double totalTravel;
  int targetBlend, gone;

  // This is where a lot of the boss's work is done.
  // this = Obj_Rokkette

  public Obj_rokkette(double x, double y) {
    super(x, y, -2, false, true, false, "spr_rokkette", "spr_rokkette_mask");
  }
  
  protected Obj_rokkette(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
    super(x, y, depth, persistent, visible, solid, sprite, mask);
  }
  
  @Override
  public void createEvent() {    
    CrazdScripts.bossName();
		distanceTravelled=0;
		totalTravel = 0;
    life = 4;
    time_hit = 0;
    level = CrazdScripts.calc_level();
    can_hit = 0;
    hurt = false;
    failed_hit = false;
    // With level 2 and time_hit 0 this is 3 + ceil(3.5) = 7.
    attackSpeed = 3 + GMLib.ceil(((level + (time_hit)) * 1.75)); // speed rate of follow
																																	// attack
    
    fadingIn = true; // used to make her "fade in" to scene
		
    image_alpha = 0;
    img = 0;
    image_single(img);
    image_angle = 90;
    double direction = 90,
           speed = 10;
    setDirSp(direction, speed);
    GMLib.sound_play("snd_boss_start");
    CrazdGlobals.global.trackSet = 33;
    set = false;
    flying = true;
    
    yd = true; // flip back and forth
    gone = 0; // number of passes since the last vulnerable pass
    image_blend = -1;
    targetBlend = -1;
    
		// The first shot spray comes 50 to 249 steps after creation.
		alarm[3] = 50 + GMLib.floor(GMLib.random(200));
	}

	@Override
	public void step() {
	double direction = getDirection();
	double speed = getSpeed();
		totalTravel+=speed;
		
    if (life <= 0) {
			// The dead entity is created while this instance still exists, because its createEvent
			// looks the boss up to copy her position, heading, yd and frame.
			GMLib.instance_create(x, y, Obj_rokkette_dead.class);
			
      destroy();
    }

    // - PARTICLES THAT FADE FROM THE ROKKETTE -
    
    if (speed > 0) {
      // Homing and trail ghosts start only once the fade-in has nearly finished.
      if (image_alpha > .9) {
        
      
        // steers towards the character while she can't be hit
        if (time_hit > 0) {
          if (can_hit == 0) {
            if (image_index < 2) {
							// Limits steering to the first 240 units after alarm 0 starts a pass,
							// so a pass cannot chase forever.
							if(totalTravel<240){
              Obj_cha character1 = GMLib.instance(Obj_cha.class);
              double otherDirection;
							
              // She turns one degree per iteration, so at most time_hit * 2 degrees per step. With
              // time_hit 1 that is 2 degrees, and she never turns past the target within an
              // iteration.
              for (int devious = (time_hit * 2); devious > 0; devious--) {
                // turn one degree per iteration, more iterations after each hit
                
                
                if (direction < (otherDirection = GMLib.point_direction(x, y, character1.x, character1.y))) {
                  direction += 1;
                }
                if (direction > otherDirection) {
                  direction -= 1;
                }
              }
              setDirection(direction);
            }
						}
          }
        }
        
        
        distanceTravelled+=speed;
				// One ghost per 32 units of travel; at speed 7 that is one every 5 steps, and the
				// 3 leftover units are dropped by the reset.
				if(distanceTravelled>=32){
					distanceTravelled=0;
					GMLib.instance_create(x, y, Obj_rokkette_fade.class);
				}
      }
    }

    // Recomputing here lets new level or time_hit values take effect before the next alarm 0 uses
    // attackSpeed.
    attackSpeed = 3 + GMLib.ceil(((level + (time_hit)) * 1.75)); // speed rate of follow attack

    // image_yscale swings between -1 and 1 by 0.2 per step, about 10 steps each way. yd records
    // which way it is heading.
    boolean shrinking = yd;
    if (!shrinking) {
      if (image_yscale < 1) {
        image_yscale += .2;
      }
      if (image_yscale >= 1) {
        yd = true;
      }
    }
    if (shrinking) {
      if (image_yscale > -1) {
        image_yscale -= .2;
      }
      if (image_yscale <= -1) {
        yd = false;
      }
    }
    if (fadingIn) {
      if (image_alpha < 1) {
        image_alpha += .1;
      }
    }



    // Uses the direction read at the top of step() plus any homing turn, so the sprite faces the
    // path she travels.
    image_angle = direction;
    


  // On leaving the screen she stops dead, gone counts the pass, and alarm 0 is armed; set stays
  // true until alarm 1 so this fires once per exit.
  if(CrazdScripts.rokkette_out(this)) {
    if(set == false) {
      if(flying) {
      set = true;
      
      flying = true;
      
      hspeed = 0;
      vspeed = 0;

      gone++;
      
      // The wait off screen shrinks with level and hits; for level 2 and time_hit 0 it is 40 - 5 -
      // 0 = 35 steps.
      alarm[0] = (40 - GMLib.ceil(( level * 2.5)) - (GMLib.ceil((time_hit * 2.5))));
      
    }
  }
  }
  if (can_hit == 0) {
    targetBlend = -1;
  }
  if (can_hit == 1) {
    targetBlend = GMLib.c_red;
  }
  // Eases the tint 10% per step toward red while hittable, and back toward -1 otherwise.
  if (image_blend != targetBlend) {
    image_blend = GMLib.merge_color(image_blend, targetBlend, .1);
  }
  // With run_max 6 the cap is 16.
  if (attackSpeed > (CrazdGlobals.global.run_max * 2) + 4) {
    attackSpeed = (CrazdGlobals.global.run_max * 2) + 4;
  }
  
} // rokkette step

	@Override
  public void render() {
    GMLib.draw_sprite_ext(sprite, image_index, x,y, image_xscale, image_yscale, image_angle, image_blend, image_alpha);
  }



		@Override
		public void alarmTriggered(int alarmIndex) {
			switch (alarmIndex) {
				case 0:
					// Resetting this re-enables homing for the new pass.
					totalTravel=0;
          // ROKKETTE GOES TO A RANDOM SPOT ON THE SIDE AND MOVES ACROSS THE SCREEN
          // = ALT 0 = 
          
         
          alarm[2] = 5;
          image_single(GMLib.choose(0,1));
          
          // can_hit still being 1 here means the whole vulnerable pass ended without it being
          // cleared.
          if (can_hit  == 1) {
            failed_hit = true;
          }
          
          can_hit = 0;
          hurt = false;
          
         // This is the number of passes needed before a vulnerable one. For level 2 and time_hit 1
         // it is 2 + 1 + 1 = 4; after a failed hit it is 2.
         int gonm = (failed_hit)?2:(2+ (time_hit) + IntDiv.roundDiv(level, 2));
         
         double speed;
          
          if (gone >= gonm) {
            // = VULNERABLE PASS =
            gone = 0;
            image_single(2);
            
          // Spawns 10 - (level + time_hit) shocks; when that is 0 or less, none spawn.
          for(int randi = (10 - (level + time_hit)); randi > 0; randi--) {
          GMLib.instance_create(0, 0, Obj_rokkette_shock.class);
          }
          
          can_hit = 1;
            int typ = GMLib.choose(0,1);
           
           
            // The vulnerable pass runs horizontally at y 285 to 384, entering from just off the
            // left or right edge at run_max.
            y = (384 - GMLib.floor(GMLib.random(100)));
            
            if (typ == 0) {
              x = -100;
              hspeed = CrazdGlobals.global.run_max;
            }
            if (typ == 1) {
              x = 740;
              hspeed = -CrazdGlobals.global.run_max;
            }
						// Read back after hspeed is set so alarm 1 is timed from the speed she
						// actually moves at.
						speed=getSpeed();
            
          }
          else {
						speed=attackSpeed;
            // = GO DIRECTLY TOWARDS THE CHARACTER =
            
            
            int typ = GMLib.choose(0,1,2,3);
            
            if (typ == 0 || typ == 1) {
            
                if (typ == 0) {
                  x = -100;
                }
                if (typ == 1) {
                  x = 740;
                }
                // Attack passes start just off a random edge at a random point along it.
                y = GMLib.floor(GMLib.random(480));
                }
                if (typ == 2 || typ == 3) {
                  if (typ == 2) {
                    y = -100;
                  }
                  if (typ == 3) {
                    y = 580;
                  }
                  x = GMLib.floor(GMLib.random(640));
                }
            
            Obj_cha character1 = GMLib.instance(Obj_cha.class);
            
            double direction = GMLib.point_direction(x, y, character1.x, character1.y);
						
						setDirSp(direction, speed);
            
          } // END IF VULNERABLE PASS
					
					// Alarm 1 fires after about the steps needed to reach the screen center; from
					// x -100, y 240 at speed 10 that is 42 steps.
					alarm[1]=GMLib.floor(GMLib.point_distance(x, y, 320, 240) / speed);
          
				break;
				case 1:
					set = false;
				break;
				case 2:
					GMLib.sound_play("snd_explode");
				break;
				case 3:
					// Sprays start only after at least one hit, and are skipped while hurt is
					// true.
					if (time_hit  != 0) {
		  if (!hurt) {
		    GMLib.sound_play("snd_shoot1");
		    // Fires ceil((time_hit + level) / 2) shots; time_hit 1 and level 2 gives 2.
		    for (int devious = GMLib.ceil(((time_hit  + level) / 2.0)); devious > 0; devious--) {
		      GMLib.instance_create(x, y, Obj_rokkette_attack.class);
		    }
		  } // end if not being hurt
		  
		}
					// The timer is re-armed every time, including when no shots were fired.
					alarm[3] = 50 + GMLib.floor(GMLib.random(200));
				break;
				default:
					super.alarmTriggered(alarmIndex);
				break;
			}
		}
    
}
