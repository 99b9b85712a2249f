/*
 * The player-death sequence. It hides the player and pins it at the death spot, then drifts a
 * sprite in a random direction while slowing it. Two steps in, alarm 1 snapshots the 640x480
 * screen and deactivates everything except a few persistent controllers. When the drift stops, the
 * sprite explodes, and 65 steps later alarm 0 moves to rm_death.
 */
package owg.lgm.crazd.character;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.etc.Obj_music_player;
import owg.lgm.crazd.etc.Obj_persist_thing;
import owg.lgm.crazd.hud.Obj_border;
import owg.lgm.crazd.keyboardcontrol.Obj_keyboard;
import owg.lgm.plaf.Engine;

/**
 * <p>
 * Obj_cha_die class.
 * </p>
 *
 * 
 */
public class Obj_cha_die extends Entity {

  public Obj_cha_die(double x, double y) {
    super(x, y, 0, false, true, false, "spr_cha_die", null);
  }

  protected Obj_cha_die(double x, double y, int depth, boolean persistent, boolean visible,
      boolean solid, String sprite, String mask) {
    super(x, y, depth, persistent, visible, solid, sprite, mask);
  }

  /**
   * The player's position at death, reapplied each step.
   */
  double tx, ty;
  Sprite screenie = null;
  boolean set, visi;

  /** {@inheritDoc} */
  @Override
  public void createEvent() {
    // Stops the level music.
    CrazdGlobals.global.trackSet = -1;
    CrazdGlobals.global.to_play = false;
    image_single(GMLib.choose(0, 1));
    visible = false;
    Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
    obj_cha.visible = false;
    obj_cha.hspeed = 0;
    obj_cha.vspeed = 0;
    this.tx = obj_cha.x;
    this.ty = obj_cha.y;
    // Two steps' delay before the capture.
    alarm[1] = 2;
    double direction = GMLib.choose(0, 30, 60, 90, 120, 150, 180, 210, 240, 270, 300, 330);
    double speed = GMLib.choose(1.0, 0.5, 0.75, 1.5, 1.75, 2.0);
    setDirSp(direction, speed);
    GMLib.sound_play("snd_boss_hit");
    set = false;
    visi = true;
  }

  /** {@inheritDoc} */
  @Override
  public void step() {
    // The speed shrinks 0.025 per step, so a start speed of 2.0 reaches 0 after 80 steps and 0.5
    // after 20; set limits the explosion to one.
    double speed = accelerate(-0.025);
    if (speed <= 0 && !set) {
      set = true;
      GMLib.sound_play("snd_player_explode");
      CrazdScripts.spark(x, y, 100, -1);
      visi = false;
      alarm[0] = 65;
    }
    Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
    // Obj_cha is not among the reactivated objects, so after alarm 1 it may no longer be found.
    if (obj_cha != null) {
      obj_cha.x = this.tx;
      obj_cha.y = this.ty;
    }
  }

  /** {@inheritDoc} */
  @Override
  public void render() {
    // The captured screen is drawn as a frozen backdrop. This instance becomes visible only in
    // alarm 2, after the capture.
    GMLib.draw_sprite(screenie, 0, 0, 0);
    if (visi) {
      GMLib.draw_sprite(sprite, image_index, x, y);
    }
  }

  /** {@inheritDoc} */
  @Override
  public void alarmTriggered(int alarmIndex) {
    switch (alarmIndex) {
      case 0 -> {
        GMLib.room_goto("rm_death");
      }
      case 1 -> {
        // The capture happens before deactivation so the image shows the scene as it was at death.
        screenie = Sprite.create_from_screen(Engine.EN.fbm, 0, 0, 640, 480, true, false, 0, 0);
        bindDisposal(screenie);
        GMLib.instance_deactivate_all(this);
        GMLib.instance_activate_object(Obj_keyboard.class);
        GMLib.instance_activate_object(Obj_persist_thing.class);
        GMLib.instance_activate_object(Obj_music_player.class);
        GMLib.instance_activate_object(Obj_border.class);
        CrazdScripts.kill_deactivated();
        alarm[2] = 1;
      }
      case 2 -> {
        visible = true;
      }
      default -> super.alarmTriggered(alarmIndex);
    }
  }

}
