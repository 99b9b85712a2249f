/*
 * An actor that stays undrawn until alarm 0 fires one step after creation, which gives the creator
 * time to set type. Alarm 0 then fills three sprite and speed slots for type 0 or 1. From then on,
 * step shows the slot chosen by anim, which must stay in 0..2.
 */
package owg.lgm.crazd.character;

import owg.lgm.Entity;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;

/**
 * <p>
 * Obj_actor class.
 * </p>
 *
 * 
 */
public class Obj_actor extends Entity {

  public Obj_actor(double x, double y) {
    super(x, y, -2, false, true, false, "spr_actor", null);
  }

  protected Obj_actor(double x, double y, int depth, boolean persistent, boolean visible,
      boolean solid, String sprite, String mask) {
    super(x, y, depth, persistent, visible, solid, sprite, mask);
  }

  boolean draw;
  /**
   * type is read only in alarm 0, so a change made later has no effect; for values other than 0
   * and 1 the slots stay null with speed 0.
   */
  public int anim, type;

  Sprite[] img = new Sprite[3];
  double[] spd = new double[3];

  /** {@inheritDoc} */
  @Override
  public void createEvent() {
    draw = false;
    anim = 0;
    alarm[0] = 1;
  }

  /** {@inheritDoc} */
  @Override
  public void step() {
    // Until alarm 0 has filled the slots, step and render do nothing.
    if (draw) {
      if (sprite != img[anim]) {
        sprite = img[anim];
      }
      image_speed = spd[anim];
    }
  }

  /** {@inheritDoc} */
  @Override
  public void render() {
    if (draw) {
      CrazdScripts.draw_self(this);
    }
  }

  Sprite spr_cha_bam = Sprite.get("spr_cha_bam");
  Sprite spr_cha_stand = Sprite.get("spr_cha_stand");
  Sprite spr_cha_walk = Sprite.get("spr_cha_walk");
  Sprite spr_chafriends_stand = Sprite.get("spr_chafriends_stand");
  Sprite spr_chafriends_speak = Sprite.get("spr_chafriends_speak");
  Sprite spr_chafriends_walk = Sprite.get("spr_chafriends_walk");

  /** {@inheritDoc} */
  @Override
  public void alarmTriggered(int alarmIndex) {
    switch (alarmIndex) {
      case 0 -> {
        if (type == 0) {
          img[0] = spr_cha_bam;
          img[1] = spr_cha_stand;
          img[2] = spr_cha_walk;
          spd[0] = 0;
          spd[1] = 0.5;
          // Walk animation speed follows run_max, e.g. run_max 6 gives 0.3.
          spd[2] = (CrazdGlobals.global.run_max * 0.05);
        }
        if (type == 1) {
          img[0] = spr_chafriends_stand;
          img[1] = spr_chafriends_speak;
          img[2] = spr_chafriends_walk;
          spd[0] = 0;
          spd[1] = 0.085;
          spd[2] = (CrazdGlobals.global.run_max * 0.05);
          // Only type 1 gets a random tint.
          image_blend = CrazdScripts.randcol();
        }
        draw = true;
      }
      default -> super.alarmTriggered(alarmIndex);
    }
  }

}
