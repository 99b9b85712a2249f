/*
 * A variant of the death drift and explosion with no music change, screen capture or room change;
 * its alarm 0 does nothing. Obj_cha must exist, because beginStep, step, endStep and render each
 * hide it, zero its speed and pin it to the screen centre (320, 240) without a null check. Those
 * four phases repeat the pinning so that code running between them cannot move the player.
 */
package owg.lgm.crazd.character;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;

/**
 * <p>
 * Obj_cha_die_finalcut class.
 * </p>
 *
 * 
 */
public class Obj_cha_die_finalcut extends Entity {

  public Obj_cha_die_finalcut(double x, double y) {
    super(x, y, 0, false, true, false, "spr_cha_die", null);
  }

  protected Obj_cha_die_finalcut(double x, double y, int depth, boolean persistent, boolean visible,
      boolean solid, String sprite, String mask) {
    super(x, y, depth, persistent, visible, solid, sprite, mask);
  }

  boolean set, visi;

  /** {@inheritDoc} */
  @Override
  public void createEvent() {
    image_single(GMLib.choose(0, 1));
    double direction = GMLib.choose(0, 30, 60, 90, 120, 150, 180, 210, 240, 270, 300, 330);
    double speed = GMLib.choose(1.0, 0.5, 0.75, 1.5, 1.75, 2.0);
    setDirSp(direction, speed);
    GMLib.sound_play("snd_boss_hit");
    set = false;
    visi = true;
  }

  @Override
  public void beginStep() {
    Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
    obj_cha.visible = false;
    // Integer division gives 320; 480 / 2 gives 240.
    obj_cha.x = 640 / 2;
    obj_cha.y = 480 / 2;
    obj_cha.vspeed = 0;
    obj_cha.hspeed = 0;
  }

  /** {@inheritDoc} */
  @Override
  public void step() {
    // Deceleration and the one-time explosion work as in Obj_cha_die.
    double speed = accelerate(-0.025);
    if (speed <= 0 && !set) {
      set = true;
      GMLib.sound_play("snd_player_explode");
      CrazdScripts.spark(x, y, 100, -1);
      visi = false;
      alarm[0] = 65;
    }
    Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
    obj_cha.visible = false;
    obj_cha.x = 640 / 2;
    obj_cha.y = 480 / 2;
    obj_cha.vspeed = 0;
    obj_cha.hspeed = 0;
  }

  @Override
  public void endStep() {
    Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
    obj_cha.visible = false;
    obj_cha.x = 640 / 2;
    obj_cha.y = 480 / 2;
    obj_cha.vspeed = 0;
    obj_cha.hspeed = 0;
  }

  /** {@inheritDoc} */
  @Override
  public void render() {
    Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
    obj_cha.visible = false;
    obj_cha.x = 640 / 2;
    obj_cha.y = 480 / 2;
    obj_cha.vspeed = 0;
    obj_cha.hspeed = 0;
    if (visi) {
      GMLib.draw_sprite(sprite, image_index, x, y);
    }
  }

  /** {@inheritDoc} */
  @Override
  public void alarmTriggered(int alarmIndex) {
    switch (alarmIndex) {
      // Empty, so after the explosion the instance stays with nothing drawn.
      case 0 -> {
      }
      default -> super.alarmTriggered(alarmIndex);
    }
  }

}
