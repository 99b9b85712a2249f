/*
 * Plays a three-phase room transition that survives the room change because it is persistent. On
 * creation it freezes most instances, captures the 640x480 screen and plays a sound. In phase one
 * (dir -1), step spins and shrinks the capture to nothing. In phase two (dir 1), a black overlay
 * fades in and the room changes to rm. In phase three (dir 2), the overlay fades out and the
 * instance destroys itself. render draws whichever layers the current dir and alpha call for. rm
 * is read only when phase two ends.
 */
package owg.lgm.crazd.etc;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.hud.Obj_background;
import owg.lgm.crazd.hud.Obj_border;
import owg.lgm.crazd.hud.Obj_crazy;
import owg.lgm.crazd.hud.Obj_foreground;
import owg.lgm.crazd.hud.Obj_pants;
import owg.lgm.crazd.hud.Obj_show_where;
import owg.lgm.crazd.hud.Obj_teleport;
import owg.lgm.crazd.keyboardcontrol.Obj_keyboard;
import owg.lgm.plaf.Engine;

//phase 1: dissolving into a spiral on start
//phase 2: fade to black while in black go to a different room
//phase 3: fade from black for new room
public class Obj_warp extends Entity {
    public Obj_warp(double x, double y) {
        super(x, y, -1874919424, true, true, false, null, null);
    }

    protected Obj_warp(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    Sprite img;
    double ang;
    double xsc;
    public int dir;
    double ia;
    public String rm;

    @Override
    public void createEvent() {
        // Deactivates everything, then reactivates the listed classes, so only the character, HUD,
        // music and keyboard objects keep running during the warp.
        GMLib.instance_deactivate_all(this);
        GMLib.instance_activate_object(Obj_cha.class);
        GMLib.instance_activate_object(Obj_background.class);
        GMLib.instance_activate_object(Obj_foreground.class);
        GMLib.instance_activate_object(Obj_crazy.class);
        GMLib.instance_activate_object(Obj_show_where.class);
        GMLib.instance_activate_object(Obj_pants.class);
        GMLib.instance_activate_object(Obj_teleport.class);
        GMLib.instance_activate_object(Obj_music_player.class);
        GMLib.instance_activate_object(Obj_keyboard.class);
        GMLib.instance_activate_object(Obj_border.class);
        CrazdGlobals.global.trackSet = -1;
        CrazdGlobals.global.to_play = false;
        // The capture's origin is its centre, 320,240, so drawing it at the screen centre rotates
        // and scales it about the middle.
        img = Sprite.create_from_screen(Engine.EN.fbm, 0, 0, 640, 480, true, false, 320, 240);
        bindDisposal(img);
        ang = 0.0;
        xsc = 1.0;
        GMLib.sound_play("snd_warp");
        dir = -1;
        ia = 0;
    }

    @Override
    public void step() {
        var obj_cha = GMLib.instance(Obj_cha.class);
        // Phase one pins the character at the global ax, ay. Each step, the capture turns one
        // degree and shrinks by 0.0125, so it reaches zero after 80 steps.
        if (dir == -1) {
            obj_cha.vspeed = 0;
            obj_cha.hspeed = 0;
            obj_cha.x = CrazdGlobals.global.ax;
            obj_cha.y = CrazdGlobals.global.ay;
            if (ang < 360) {
                ang += 1;
            } else {
                ang -= 360;
            }
            xsc -= 0.0125;
            // Setting dir to 1 here lets the next block run in this same step, and the capture is
            // disposed once it is invisible.
            if (xsc <= 0) {
                xsc = 0;
                dir = 1;
                if (img != null) {
                    img.dispose();
                }
                img = null;
            }
        }
        if (dir == 1) {
            obj_cha.vspeed = 0;
            obj_cha.hspeed = 0;
            obj_cha.x = CrazdGlobals.global.ax;
            obj_cha.y = CrazdGlobals.global.ay;
            // Rising 0.05 per step, the overlay becomes opaque in about 20 steps, and only then
            // does the room change, so the switch happens behind full black.
            if (ia < 1) {
                ia += 0.05;
            }
            if (ia >= 1) {
                ia = 1;
                dir = 2;
                GMLib.room_goto(rm);
            }
        }
        // Phase three no longer pins the character; fading out at 0.025 per step takes about 40
        // steps before the instance destroys itself.
        if (dir == 2) {
            if (ia > 0) {
                ia -= 0.025;
            }
            if (ia <= 0.0) {
                ia = 0;
                dir = 0;
                destroy();
            }
        }
    }

    @Override
    public void render() {
        GMLib.draw_set_color(0xFF000000);
        GMLib.draw_set_alpha(1);
        // The opaque backdrop hides the frozen room behind the shrinking capture. It is dropped in
        // phase three so the new room shows through.
        if (dir < 2) {
            GMLib.draw_rectangle(0, 0, 640, 480, false);
        }
        if (xsc > 0) {
            GMLib.draw_sprite_ext(img, 0, 320, 240, xsc, xsc, ang, -1, 1);
        }
        // The black overlay drawn at alpha ia gives the fade to and from black.
        GMLib.draw_set_alpha(ia);
        GMLib.draw_set_color(0xFF000000);
        GMLib.draw_rectangle(0, 0, 640, 480, false);
    }
}
