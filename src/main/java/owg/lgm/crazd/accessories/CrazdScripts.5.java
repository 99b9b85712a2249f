package owg.lgm.crazd.accessories;
import java.util.Random;

import owg.lgm.Entity;
import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.bosses.finale.Obj_crazy_fadeout;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_form5_find;
import owg.lgm.crazd.bosses.finale.Obj_find_fadeout;
import owg.lgm.crazd.bosses.finale.Obj_the_crazy;
import owg.lgm.crazd.bosses.jobros.Obj_jo1;
import owg.lgm.crazd.bosses.jobros.Obj_jo1_attack;
import owg.lgm.crazd.bosses.jobros.Obj_jo2;
import owg.lgm.crazd.bosses.jobros.Obj_jo2_attack;
import owg.lgm.crazd.bosses.jobros.Obj_jo3;
import owg.lgm.crazd.bosses.jobros.Obj_jo3_attack;
import owg.lgm.crazd.bosses.jobros.Obj_jo_homing;
import owg.lgm.crazd.bosses.jobros.Obj_jobro_overlook;
import owg.lgm.crazd.bosses.mrfridge.Obj_fridge_food;
import owg.lgm.crazd.bosses.theghost.Obj_wind_control;
import owg.lgm.crazd.bosses.tommy.Obj_carrot_tommy;
import owg.lgm.crazd.effects.Obj_jump_parts;
import owg.lgm.crazd.effects.Obj_power_bubbles;
import owg.lgm.crazd.enemies.Obj_bursting_music;
import owg.lgm.crazd.enemies.Obj_cannon_music;
import owg.lgm.crazd.hud.Obj_journal;
import owg.lgm.crazd.keyboardcontrol.Obj_keyboard;
import owg.lgm.crazd.scenery.Obj_frozen;
import owg.lgm.plaf.Engine;

public class CrazdScripts {

  /**
   * Creates jumping particles.
   * @param argument0 The amount of jumping particles to make
   */
  public static void jump_part(int argument0) {
    for(int xx = 0; xx < argument0; xx++) GMLib.instance_create(0.0, 0.0, Obj_jump_parts.class);
  }
  
  /**
   * Creates an amount of fridge food scattered around the given instance.
   * @param argument0 the instance the food bursts from
   * @param argument1 the amount of 'fridge food' to generate through bursting
   */
  public static void fridge_burst(Entity argument0, int argument1) {
      for(int xx = 0; xx < argument1; xx++) {
            // Each offset is up to 20 pixels with a random sign, so food lands within a 40x40
            // square centred on the instance.
            double arf = GMLib.random(20.0);
            double aug = GMLib.random(20.0);
            arf *= GMLib.choose(1, -1);
            aug *= GMLib.choose(1, -1);
            GMLib.instance_create(argument0.x + arf, argument0.y + aug, Obj_fridge_food.class);
      }
  }
  
  /**
   * Crazifys the instance provided. Or makes it crazy.
   * @param self the instance to crazify
   */
  public static void crazify(Entity self) {
        // Value 7 matches no branch, so one call in eight leaves the instance with the plain
        // defaults set below.
        int chooser = GMLib.choose(0, 1, 2, 3, 4, 5, 6, 7);
        // Everything is reset first so repeated calls don't stack. The rotation below then ends
        // within ±15 degrees of 0 rather than drifting.
        self.image_angle = 0;
        self.image_blend = 0xffffffff;
        self.image_xscale = 1.0;
        self.image_yscale = 1.0;
        self.image_alpha = 1.0;

        if(chooser == 0) self.image_alpha = GMLib.random();
        if(chooser == 1) self.image_xscale = -1.0;
        if(chooser == 2) self.image_yscale = -1.0;
        if(chooser == 3) {
          self.image_xscale = -1.0;
          self.image_yscale = -1.0;
          }
        if(chooser == 4) {
          double amt = GMLib.random(15.0);
          amt *= GMLib.choose(1, -1);
          self.image_angle += amt;
          }
        if(chooser == 5) self.image_blend = randcol(); // randcol() creates a random color
        if(chooser == 6) {
          self.image_alpha = GMLib.random(1.0);
          self.image_xscale = -1.0;
          self.image_yscale = -1.0;
          double amt = GMLib.random(15.0);
          amt *= GMLib.choose(1, -1);
          self.image_angle += amt;
          self.image_blend = randcol(); // randcol() creates a random color
        }
  }

  /**
   * Like crazify, but with smaller rotations and only light colors.
   * @param self the instance to crazify
   */
  public static void subtleCrazify(Entity self) {
        int chooser = GMLib.choose(0, 1, 2, 3, 4, 5, 6, 7);
        self.image_angle = 0;
        self.image_blend = 0xffffffff;
        self.image_xscale = 1.0;
        self.image_yscale = 1.0;
        self.image_alpha = 1.0;

        if(chooser == 0) self.image_alpha = GMLib.random(1.0);
        if(chooser == 1) self.image_xscale = -1.0;
        if(chooser == 2) self.image_yscale = -1.0;
        if(chooser == 3) {
          self.image_xscale = -1.0;
          self.image_yscale = -1.0;
          }
        if(chooser == 4) {
          // Rotation stays within ±5 degrees, against ±15 in crazify.
          double amt = GMLib.random(5.0);
          amt *= GMLib.choose(1, -1);
          self.image_angle += amt;
          }
        // Each channel is 155 to 255, which keeps the tint light.
        if(chooser == 5) self.image_blend = GMLib.make_color_rgb(155 + GMLib.round(GMLib.random(100.0)), 155 + GMLib.round(GMLib.random(100.0)), 155 + GMLib.round(GMLib.random(100.0)));
        if(chooser == 6) {
          self.image_alpha = GMLib.random(1.0);
          self.image_xscale = -1.0;
          self.image_yscale = -1.0;
          double amt = GMLib.random(5.0);
          amt *= GMLib.choose(1, -1);
          self.image_angle += amt;
          self.image_blend = GMLib.make_color_rgb(155 + GMLib.round(GMLib.random(100.0)), 155 + GMLib.round(GMLib.random(100.0)), 155 + GMLib.round(GMLib.random(100.0)));
        }
  }
  
  /**
   * Kills the Crazy by instancing nine 'crazy fadeouts'.
   */
  public static void kill_crazy() {
        Obj_the_crazy friend = GMLib.instance(Obj_the_crazy.class);
        if(friend != null) {
            // The sounds are only started when not already playing, so repeated kills don't layer
            // them.
            if(!GMLib.sound_isplaying("snd_launch")) GMLib.sound_play("snd_launch");
            if(!GMLib.sound_isplaying("snd_small_explode")) GMLib.sound_play("snd_small_explode");
          shake(5);
          double ex = friend.x, ey = friend.y;
          int cur;

          // Crazy image extract positions
          int[] xp = {
              0, 32, -32, 0, 32, -32, -32, 0, 32
              };

          int[] yp = { 0, 0, 0, -32, -32, -32, 32, 32, 32
              };
          int xt, yt;

          for(cur = 0; cur < 9; cur++) {
              // Each piece is jittered by 0 to 6 pixels per axis, in either direction.
              xt = GMLib.round(GMLib.random(6.0)) * GMLib.choose(1, -1);
              yt = GMLib.round(GMLib.random(6.0)) * GMLib.choose(1, -1);
              GMLib.instance_create(ex + xp[cur] + xt, ey + yp[cur] + yt, Obj_crazy_fadeout.class);
          }
      }

  }
  
  /**
   * Kills the 'Find' instance by creating nine fadeout pieces
   * around itself.
   */
  public static void kill_find() {
        Obj_finalboss_form5_find friend = GMLib.instance(Obj_finalboss_form5_find.class);
        if(friend != null) {
            if(!GMLib.sound_isplaying("snd_launch")) GMLib.sound_play("snd_launch");
            if(!GMLib.sound_isplaying("snd_small_explode")) GMLib.sound_play("snd_small_explode");
          shake(5);
          double ex = friend.x, ey = friend.y;
          int cur;

          // Find image extract positions
          int[] xp = {
              0, 16, -16, 0, 16, -16, -16, 0, 16
              };

          int[] yp = { 0, 0, 0, -16, -16, -16, 16, 16, 16
              };
          int xt, yt;

          for(cur = 0; cur < 9; cur++) {
              xt = GMLib.round(GMLib.random(6.0)) * GMLib.choose(1, -1);
              yt = GMLib.round(GMLib.random(6.0)) * GMLib.choose(1, -1);
              GMLib.instance_create(ex + xp[cur] + xt, ey + yp[cur] + yt, Obj_find_fadeout.class);
          }
      }

  }
  
//------------------------ JOURNAL STUFF -----------------------------------------------

  public static void init_journal(Obj_journal self) {
  
      {
        self.keyX = 0;
        // amt sizes txt and bounds the page index c to 0..13. Every slot up to amt-1 must be
        // filled, or a null page would be drawn.
        self.amt = 14;
        self.txt = new String[self.amt];
        self.txt[0] = "Day 1\n \n \nI have managed to escape from that horrible place. I was tortured, and the scars will remain on me forever...";
        self.txt[1] = "Day 2\n \n \nI have already grown weary from my adventure. Perhaps it makes me sound like a bum, but jumping is actually quite a bit of work.";
        self.txt[2] = "Day 3\n \n \nI have discovered a strange, ugly-looking tree. It is very ugly-looking.";
        self.txt[3] = "Day 4\n \n \nJust past the mossy green land and a large tree lies a dark place. I'm going to venture through it today.";
        self.txt[4] = "Day 5\n \n \nI seem to have fallen into a place with the strangest sky...";
        self.txt[5] = "Day 6\n \n \nBalloons are actually quite fun to bounce on. I will appreciate them more from now on...";
        self.txt[6] = "Day 7\n \n \nI am starting to smell quite bad really, I wonder what my wife will think of me when I return to her someday...";
        self.txt[7] = "Day 8\n \n \nTaco sauce has seemed to remove my stench quite well. Perhaps, once I find a way out, I will sell it as shampoo.";
        self.txt[8] = "Day 9\n \n \nThe taco sauce has led me to a sandy beach... I am now coated in a layer of taco sauce and sand.";
        self.txt[9] = "Day 10\n \n \nI am missing her... I remember how me and her were quite a while back... We were runners... She always was a form of motivation to me... Something that kept me going...";
        self.txt[10] = "Day 11\n \n \nToday, I was approached by a magician, so I beat him to death.";
        self.txt[11] = "Day 12\n \n \nI have decided to go back and try and save her... I cannot just leave her and the others there to die.";
        self.txt[12] = "Day 16\n \n \nI have found a place to stay and build up my stamina for the rescue. I must be ready for her.";
      self.txt[13] = "It is here the journal no longer make sense and the writing turns to a form of gibberish. There are also blood stains on the rest of the pages.";
      self.blk = 0xff000000;
      self.fnt = GMLib.make_color_rgb(230, 149, 0);
     }
  }
  
  public static void dr_journal(Obj_journal self) {
      // screenshot background
      if(self.d < 2) GMLib.draw_sprite(self.scr, 0.0, 0.0, 0.0);
    
      // note, text, colorized
      GMLib.draw_set_alpha(self.l);
      GMLib.draw_set_color(self.blk);
      GMLib.draw_rectangle(0.0, 0.0, 640.0, 480.0, false);
    
     GMLib.draw_sprite_ext(Sprite.get("spr_note_big"), 0.0, 320.0, 240.0, 1.0, 1.0, 0.0, 0xffffffff, self.l);

      GMLib.draw_set_alpha(self.l);
      GMLib.draw_set_valign(0);
      GMLib.draw_set_halign(1);
      GMLib.draw_set_font(Fonts.get("fnt_secondary"));
      GMLib.draw_set_color(self.blk);
      
      String ret;
      Obj_keyboard ke = GMLib.instance(Obj_keyboard.class);
      if(Engine.EN.isTouchMode()) ret = "Press here to return to playing.";
      else ret = "Press " + CrazdScripts.key_str(ke.k_pause) + " or " + CrazdScripts.key_str(ke.k_action) + " to return to playing.";
  
      // ant moves the prompt down, so its centre line sits at y 430.
      int ant = 6;
      // Four black copies offset by one pixel, then the fnt-coloured copy on top, give the prompt
      // an outline. The page text below uses the same trick.
      GMLib.draw_text(320.0, 425 + ant, ret);
      GMLib.draw_text(320.0, 423 + ant, ret);
      GMLib.draw_text(321.0, 424 + ant, ret);
      GMLib.draw_text(319.0, 424 + ant, ret);
      GMLib.draw_set_color(self.fnt);
      GMLib.draw_text(320.0, 424 + ant, ret);
      
      GMLib.draw_set_valign(1);
      
      GMLib.draw_set_alpha(self.t);
      GMLib.draw_set_color(self.blk);
      
      // Page text wraps at 320 pixels wide around the screen centre.
      GMLib.draw_text_ext(320.0, 241.0, self.s, -1, 320);
      GMLib.draw_text_ext(320.0, 239.0, self.s, -1, 320);
      GMLib.draw_text_ext(321.0, 240.0, self.s, -1, 320);
      GMLib.draw_text_ext(319.0, 240.0, self.s, -1, 320);
      GMLib.draw_set_color(self.fnt);
      GMLib.draw_text_ext(320.0, 240.0, self.s, -1, 320);

      // arrow
      Sprite jur = Sprite.get("spr_journal_arrows");
      // The left arrow shows only when a previous page exists. The right arrow shows only before
      // the last page, matching the limits in move_journal.
      if(self.c > 0) {
        double xx;
        xx = 80 + self.n;
        GMLib.draw_sprite_ext(jur, 1.0, xx, 240.0, self.p * 2.0, self.p * 2.0, 0.0, 0xffffffff, self.l);
      }
      if(self.c < self.amt - 1) {
        double xx;
        xx = 560 - self.n;
        GMLib.draw_sprite_ext(jur, 0.0, xx, 240.0, self.r * 2.0, self.r * 2.0, 0.0, 0xffffffff, self.l);
      }
  }

  public static void move_journal(Obj_journal self) {
      int count;
      int dx = 0;
    if(c_right()) dx++;
    if(c_left()) dx--;
    
    // Reversing direction restarts the count at 1 or -1 instead of continuing from the old value,
    // so the first frame in the new direction turns a page at once. Holding both keys, or neither,
    // resets keyX to 0.
    if(dx > 0) self.keyX = Math.max(1, self.keyX + 1);
    else if(dx < 0) self.keyX = Math.min(-1, self.keyX - 1);
    else self.keyX = 0;
  
    // keyX counts frames held (positive for right), and a page turns whenever keyX % 15 hits 1.
    // After each turn keyX jumps ahead by min(12, 2*count), so repeats speed up: turns at 1, 16,
    // 31, 46… with gaps of 13, 11, 9… frames, down to 3 frames once the jump reaches 12. While
    // already on the last page keyX keeps growing but nothing turns.
    if(self.keyX % 15 == 1 && self.c < self.amt - 1) {
      GMLib.sound_play("snd_cursor");
      // At keyX = 16, count = 1 + 16/15 = 2, so keyX becomes 20 and the next turn is at 31.
      count = 1 + self.keyX / 15;
      self.keyX += Math.min(12, 2 * count);
      self.c++;
      self.e = 1;
      self.o = 1;
    }
    // Java's % keeps the sign of keyX, so holding left gives -1, -16, -31… here. The jump is
    // capped at 10 rather than 12, so the left repeat never gets faster than one page every 5
    // frames.
    if(self.keyX % 15 == -1 && self.c > 0) {
      GMLib.sound_play("snd_cursor");
      count = 1 + self.keyX / -15;
      self.keyX -= Math.min(10, 2 * count);
      self.c--;
      self.e = 1;
      self.i = 1;
    }
  }

  /**
   * Causes the music note instance to make 'argument1' of music notes
   * in radial directions.
   * @param self the instance making and calling this function
   * @param argument0 the damage of each note, which also sets its speed and lifetime
   * @param argument1 the number of notes to shoot
   */
  public static void o_msc_burst(Entity self, double argument0, int argument1) {
        double dir = 0;
        // For 8 notes the step is 45 degrees. With 0 notes the loop never runs, so the division
        // result is never used.
        double dir_add = 360.0 / argument1;

        for(int x = 0; x < argument1; x++) {
        
          Obj_bursting_music aaa = GMLib.instance_create(self.x, self.y, Obj_bursting_music.class);
          aaa.dmg = argument0;
          // Damage 10 gives a 70-step alarm and a speed of 1. Larger damage makes notes both
          // faster and longer lived.
          aaa.alarm[0] = GMLib.round(argument0 * 7);
          aaa.setDirSp(dir, aaa.dmg / 10);
          dir += dir_add;
        }
  }
  
  // Arguments: speed, angle, damage
  /**
   * Creates a music-note cannon shot, which moves in a straight path
   * after having its angle and speed set.
   * @param argument0 speed
   * @param argument1 direction's angle of moving
   * @param argument2 damage
   */
  public static void o_can(Entity self, double argument0, double argument1, double argument2) {
        GMLib.sound_play("snd_brass");

        Obj_cannon_music aaa = GMLib.instance_create(self.x, self.y, Obj_cannon_music.class);
        aaa.setDirSp(argument1, argument0);
        aaa.dmg = argument2;
  }
  
  /** Creates a ring of 'argument2' carrots for Tommy at the given position, moving outwards at speed 'argument3'. */
  public static void o_carrot_tommy(double argument0, double argument1, int argument2, double argument3) {
        for(int count = 0; count < argument2; count++) {

          Obj_carrot_tommy ar = GMLib.instance_create(argument0, argument1, Obj_carrot_tommy.class);
          // The cast stops integer division from turning every direction into 0. For 4 carrots
          // this gives 0, 90, 180 and 270.
          double direction = ((double) count / argument2) * 360.0;

          ar.image_angle = direction;

          ar.setDirSp(direction, argument3);
          ar.image_single(GMLib.choose(0, 1));

          // A speed of 4 gives an alarm of 10.
          ar.alarm[0] = GMLib.floor(argument3 * 2.5);

        }
  }
  
  // Argument0 = number of attacks
  // Argument1 = x
  // Argument2 = y
  /**
   * Instances the first jo bro's attacks in random directions.
   * @param rng the random source for the directions
   */
  public static void o_jo1(int argument0, double argument1, double argument2, Random rng) {
      double direction;
      for(int i = 0; i < argument0; i++) {
          Obj_jo1_attack a = GMLib.instance_create(argument1, argument2, Obj_jo1_attack.class);
          // While the overlook exists, directions are whole degrees from 180 to 359 only.
          // Otherwise they cover the full circle.
          if(GMLib.instance_exists(Obj_jobro_overlook.class)) direction = 180 + rng.nextInt(180);
          else direction = rng.nextDouble() * 360;
          a.setDirection(direction);
          a.ang = direction;
      }
  }
  
  /**
   * Instances the second jo bro's attacks.
   * @param argument0 the amount to create.
   */
  public static void o_jo2(int argument0, double argument1, double argument2) {
      for(int i = 0; i < argument0; i++) GMLib.instance_create(argument1, argument2, Obj_jo2_attack.class);
  }
  
  /**
   * Instances the third jo bro's attack.
   */  
  public static void o_jo3(double argument0, double argument1) {
      GMLib.instance_create(argument0, argument1, Obj_jo3_attack.class);
  }

  /**
   * Instances the homing jo bro coin objects - choosing colors
   * depending on which jo bros still exist. If all three do, it chooses
   * a random color other than 'already'.
   * @param self the Jo Overlook instance that is calling this function
   * @param already the color to avoid when all three jo bros exist
   * @param x the x to instance these at
   * @param y the y to instance for these
   * @param st_jo the jo bro (1-3) this is for
   */
  public static void o_jo_homing(Obj_jobro_overlook self, int already, double x, double y, int st_jo) {
      // If no jo bro exists, chosen stays 0, giving colour 0 and "snd_jo1".
      int chosen = 0;
      int jo_amt = 0;
    
      boolean jo_ex1 = false;
      boolean jo_ex2 = false;
      boolean jo_ex3 = false;
      if(GMLib.instance_exists(Obj_jo1.class)) {
          jo_ex1 = true; 
          jo_amt++;
      }
      if(GMLib.instance_exists(Obj_jo2.class)) {
          jo_ex2 = true;
          jo_amt++;
      }
      if(GMLib.instance_exists(Obj_jo3.class)) {
          jo_ex3 = true;
          jo_amt++;
      }
  
      // All three exist
      if(jo_amt == 3) {
        // Picks one of the two colours other than 'already': 0 gives 1 or 2, 1 gives 0 or 2, 2
        // gives 0 or 1. Any other value of 'already' leaves chosen at 0.
        if(already == 0) chosen = 1 + self.homingRNG.nextInt(2);
        if(already == 1) chosen = 2 * self.homingRNG.nextInt(2);
        if(already == 2) chosen = self.homingRNG.nextInt(2);
        
      }
  
      // With two jo bros alive, the coin takes the colour of a surviving jo bro other than st_jo.
      // When both checks in a branch are true, the later one wins.
      if(jo_amt == 2) {
        if(st_jo == 1) {
          if(jo_ex2) chosen = self.jo2_col;
          if(jo_ex3) chosen = self.jo3_col;
        }
        if(st_jo == 2) {
          if(jo_ex1) chosen = self.jo1_col;
          if(jo_ex3) chosen = self.jo3_col;
        }
        if(st_jo == 3) {
          if(jo_ex2) chosen = self.jo2_col;
          if(jo_ex1) chosen = self.jo1_col;
        }
      }
      
      if(jo_amt == 1) {
        if(st_jo == 1) chosen = self.jo1_col;
        if(st_jo == 2) chosen = self.jo2_col;
        if(st_jo == 3) chosen = self.jo3_col;
      }

      Obj_jo_homing aaa = GMLib.instance_create(x, y, Obj_jo_homing.class);
      aaa.c = jo_color(chosen);
      // chosen is 0 to 2, giving "snd_jo1" to "snd_jo3".
      GMLib.sound_play("snd_jo" + (1 + chosen));
      aaa.i = chosen;

  }
  
  /** Creates a non-solid frozen instance showing the given sprites. */
  public static void o_freeze(double x, double y, Sprite sprite, Sprite spr_e, Sprite mask) {
        Obj_frozen zzz = GMLib.instance_create(x, y, Obj_frozen.class);
        zzz.solid = false;
        zzz.spr_e = spr_e;
        zzz.sprite = sprite;
        zzz.mask = mask;
  }

  /** Creates a wind control object with the given speed, duration in seconds, increment, amount and wanted x. */
  public static void o_wind(double speed, double time_sec, double inc, int amt, double loon_wantx) {
      Obj_wind_control aaaa = GMLib.instance_create(0.0, 0.0, Obj_wind_control.class);
      aaaa.spd = speed;
      // Seconds are converted to steps at 30 per step-second, so 2 seconds gives 60.
      aaaa.tim = time_sec * 30;
      aaaa.inc = inc;
      aaaa.amt = amt;
      aaaa.wan = loon_wantx;
  }
  
  /** Freeze check; always returns false. */
  public static boolean o_freeze_check(Entity self, Entity other) {
      return false;
  }
  
  /** Creates 'argument0' power bubbles at random positions on a grid spaced by 'argument3',
    * all heading for (argument1, argument2) at that speed.
    */
  public static void o_power_bubbles(int argument0, double argument1, double argument2, double argument3) {
      double b, c;
      for(int i = 0; i < argument0; i++) {
          // Positions snap to multiples of argument3 within 640x480. For argument3 = 8, b is 0 to
          // 632 and c is 0 to 472, in steps of 8.
          b = GMLib.floor(GMLib.random(640.0 / argument3));
          b *= argument3; // multiply by speed
          c = GMLib.floor(GMLib.random(480.0 / argument3));
          c *= argument3; // multiply by speed
        
          Obj_power_bubbles a = GMLib.instance_create(b, c, Obj_power_bubbles.class);
          a.wantx = argument1;
          a.wanty = argument2;
          a.wants = argument3;
      }
  }
  
}
