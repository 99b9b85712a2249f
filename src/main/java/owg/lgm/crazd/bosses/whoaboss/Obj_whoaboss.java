/*
 * A boss that fades in, falls under gravity and reacts once per landing with spikes, a screen
 * shake and an optional burst of rocks, then uses alarm 1 to jump again. After max_c landings it
 * becomes hittable (can_hit = 1) until alarm 2 resets it and the jumping resumes. Alarm 0 runs a
 * 15-tick blink that ends by scheduling alarm 1. The has flag, rcount and ransel are shared
 * between step and the alarms to pace these cycles. When life reaches 0 it spawns Obj_wb_die and
 * destroys itself.
 */
package owg.lgm.crazd.bosses.whoaboss;

import java.util.Iterator;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_upblock;
import owg.lgm.crazd.hud.Obj_foreground;

/**
 * <p>
 * Obj_whoaboss class.
 * </p>
 *
 * 
 */
public class Obj_whoaboss extends Entity implements Collider {

  public Obj_whoaboss(double x, double y) {
    super(x, y, 0, false, true, false, "spr_whoa_boss", null);
  }

  protected Obj_whoaboss(double x, double y, int depth, boolean persistent, boolean visible,
      boolean solid, String sprite, String mask) {
    super(x, y, depth, persistent, visible, solid, sprite, mask);
  }

  public final boolean[] used_x = new boolean[760];
  /**
   * life starts at 4; step ends the fight as soon as it is 0 or below.
   */
  public int life, time_hit;
  public int can_hit;
  /**
   * Target tint that image_blend is eased toward each step.
   */
  int wanc;
  int img;
  int count;
  /**
   * Landings since the last hittable phase; alarm 1 compares it with max_c.
   */
  int rcount;
  int ransel;
  /**
   * True once the current landing has been handled, so its effects fire only once per touchdown;
   * alarm 1 clears it on each jump.
   */
  boolean has;

  /** {@inheritDoc} */
  @Override
  public void createEvent() {
    GMLib.sound_play("snd_boss_start");
    CrazdGlobals.global.trackSet = 17;
    if (CrazdGlobals.global.vars[54] == 0) {
      CrazdGlobals.global.boss_whoa = 1;
    }
    CrazdScripts.bossName();
    image_alpha = 0;
    life = 4;
    time_hit = 0;
    image_blend = 0xffffffff;
    wanc = -1;
    can_hit = 0;
    img = 0;
    vspeed = 4;
    rcount = 0;
    has = false;
    count = 0;
    // Chooses which landing drops rocks. rcount is checked before it is incremented, so ransel 1
    // means the second landing.
    ransel = GMLib.choose(1, 3, 7, 8, 5);
    Obj_foreground fg = GMLib.instance(Obj_foreground.class);
    fg.image_alpha = 0.75;
    addDisposeTask(() -> {
      fg.image_alpha = 1;
    });
  }

  /** {@inheritDoc} */
  @Override
  public void step() {
    if (image_alpha < 1) {
      image_alpha += 0.2;
    }
    // While rising, a random extra 0 to 0.4 is subtracted, so each jump's height varies.
    if (vspeed < 0) {
      vspeed -= GMLib.choose(0.0, 0.1, 0.2, 0.3, 0.4);
    }
    // Gravity of 0.8 per step applies only below a fall speed of 8 and only if the next position
    // is free.
    if (vspeed < 8 && place_free(x, y + vspeed)) {
      vspeed += 0.8;
    }
    if (!place_free(x, y + 1)) {
      if (!has) {
        if (rcount == ransel) {
          // time_hit rocks spawn, so with time_hit 0 none do.
          for (int i = 0; i < time_hit; i++) {
            GMLib.instance_create(x, y, Obj_wb_rock.class);
          }
        }
        has = true;
        CrazdScripts.o_spike(this, GMLib.floor(8 + rcount + CrazdGlobals.global.level
            + (CrazdGlobals.global.moad ? 1 : 0) + time_hit));
        GMLib.sound_play("snd_crash");
        CrazdScripts.shake(10);
        rcount++;
        // The wait before the next jump shrinks by 8 steps per point of time_hit plus level, e.g.
        // time_hit 1 and level 2 give 60 - 24 = 36 steps.
        alarm[1] = 60 - (time_hit + CrazdGlobals.global.level) * 8;
      }
      vspeed = 0;
    }
    if (can_hit == 1 || can_hit == 2) {
      wanc = 0xff0000ff;
    } else {
      wanc = 0xffffffff;
    }
    if (image_blend != wanc) {
      image_blend = GMLib.merge_color(image_blend, wanc, 0.1);
    }
    if (vspeed == 0 && img != 3 && img != 4) {
      img = 0;
    }
    if (vspeed < 0) {
      img = 1;
    }
    if (vspeed > 0) {
      img = 2;
    }
    if (can_hit == 1) {
      img = 3;
    }
    if (can_hit == 2) {
      img = 4;
    }
    image_single(img);
    if (life <= 0) {
      GMLib.instance_create(x, y, Obj_wb_die.class);
      CrazdGlobals.global.trackSet = 7;
      destroy();
    }
  }

  /** {@inheritDoc} */
  @Override
  public void alarmTriggered(int alarmIndex) {
    switch (alarmIndex) {
      case 0 -> {
        img = 4;
        count += 1;
        boolean hav = false;
        if (visible && !hav) {
          hav = true;
          visible = false;
        }
        if (!visible && !hav) {
          hav = true;
          visible = true;
        }
        if (count < 15) {
          alarm[0] = 3;
        } else {
          ransel = GMLib.choose(1, 3, 7, 8, 5);
          img = 0;
          can_hit = 0;
          visible = true;
          count = 0;
          alarm[1] = 15;
        }
      }
      case 1 -> {
        // Landings needed before the boss is hittable, e.g. time_hit 0, level 1 and moad off give
        // 5, and then alarm 2 is 150 - 25 = 125 steps.
        int max_c = time_hit + CrazdGlobals.global.level + (CrazdGlobals.global.moad ? 1 : 0) + 4;
        if (rcount < max_c) {
          y -= 1;
          vspeed = -12;
          has = false;
        }
        if (rcount >= max_c) {
          rcount = 0;
          can_hit = 1;
          alarm[2] = 150 - max_c * 5;
        }
      }
      case 2 -> {
        can_hit = 0;
        ransel = GMLib.choose(1, 3, 7, 8, 5);
        alarm[1] = 35;
      }
      default -> super.alarmTriggered(alarmIndex);
    }
  }

  /** {@inheritDoc} */
  @Override
  public void handleCollisions() {
    // Runs the collision script once per overlapping Obj_upblock and stops at once if that script
    // disposed this boss.
    for (Iterator<Obj_upblock> it = getCollisions(Obj_upblock.class).iterator(); it.hasNext();) {
      Obj_upblock other = it.next();
      CrazdScripts.collision(this);
      if (isDisposed()) {
        return;
      }
    }
    super.handleCollisions();
  }

}
