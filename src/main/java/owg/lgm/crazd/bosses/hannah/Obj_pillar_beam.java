/*
 * Runs a sweeping laser beam for the boss fight. It starts just off one side of the room and,
 * while Obj_hannah exists, steers its horizontal speed toward the player every step. Two alarms
 * drive a charge-and-fire cycle: alarm 0 flickers the charge frames, then alarm 1 holds the firing
 * frame for 35 steps before the countdown restarts. step fades the wide beam in while it fires and
 * out otherwise, and contact hurts the player only once that fade passes 0.4 alpha. When the boss
 * no longer exists, the beam stops charging and speeds off until it passes x 664 or x 24.
 */
package owg.lgm.crazd.bosses.hannah;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.hud.Obj_crazy;
import owg.lgm.gl.BMFontRenderer;
import owg.lgm.plaf.Sound;

public class Obj_pillar_beam extends Entity implements Collider {

    int img;
    boolean done;
    double alph;
    double imgx;
    double inc;
    int maxi;
    int count;
    int count17;
    int ax;
    int ay;

    public Obj_pillar_beam(double x, double y) {
        super(x, y, 0, false, true, false, "spr_beam", "spr_beam_mask");
    }

    protected Obj_pillar_beam(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    @Override
    public void createEvent() {
        img = 0;
        done = false;
        x = GMLib.choose(-32, 672);
        y = 240;
        alph = 0;
        imgx = 0;
        // Per-step steering increment: with inc 0.2 and maxi 6 the beam needs 30 steps from rest
        // to reach full speed.
        inc = GMLib.choose(0.1, 0.15, 0.2, 0.25);
        maxi = GMLib.choose(6, 7, 8, 9);
        count = 0;
        count17 = 0;

        // The first firing countdown is 370 to 470 steps, and render prints this alarm value as
        // the remaining time.
        alarm[0] = 320 + GMLib.choose(50, 75, 100, 125, 150);
    }

    @Override
    public void step() {
        if (!GMLib.instance_exists(Obj_hannah.class)) {
            // Acceleration starts only on the second step without a boss, because done is set
            // after this check; each step adds inc in the current direction, limited by the maxi
            // clamp below.
            if (done) {
                if (hspeed > 0) {
                    hspeed = hspeed + inc;
                }
                if (hspeed < 0) {
                    hspeed = hspeed - inc;
                }
            }

            if (!done) {
                img = 0;
                done = true;
                hspeed = GMLib.choose(-1, 1, -2, 2, 3, 3, -4, 4, -5, 5);
            }

            if (x > 664) {
                destroy();
            }

            if (x < 24) {
                destroy();
            }
        }

        if (GMLib.instance_exists(Obj_hannah.class)) {
            // Steer by inc toward the player's x each step; the clamp below keeps the result
            // within plus or minus maxi.
            Obj_cha o_cha = GMLib.instance(Obj_cha.class);

            if (o_cha.x < x) {
                hspeed = hspeed - inc;
            }

            if (o_cha.x > x) {
                hspeed = hspeed + inc;
            }
        }

        if (hspeed > maxi) {
            hspeed = maxi;
        }

        if (hspeed < -maxi) {
            hspeed = -maxi;
        }

        // Both fades move by 0.1 per step, so the beam reaches full alpha and an x scale of about
        // 1 in roughly ten steps; imgx is the horizontal scale used when frame 3 is drawn.
        if (alph > 0 && img != 3) {
            alph -= 0.1;
            imgx -= 0.1;
        }

        if (alph < 1 && img == 3) {
            imgx += 0.1;
            alph += 0.1;
        }
    }
    BMFontRenderer fnt_menu_small = Fonts.get("fnt_menu_small");

    @Override
    public void render() {

        if (img < 3) {
            GMLib.draw_sprite(sprite, img, x, y);
        }

        if (img == 3) {
            GMLib.draw_sprite(sprite, 0, x, y);
        }

        // Frame 3 is the wide beam, stretched by imgx and faded by alph; it keeps being drawn
        // while it fades out after img returns to 0.
        if (alph != 0) {
            GMLib.draw_sprite_ext(sprite, 3, x, y, imgx,
                    1,
                    0, -1, alph);
        }

        GMLib.draw_set_font(fnt_menu_small);
        // The text alpha changes every frame, somewhere between 0.25 and 0.75.
        GMLib.draw_set_alpha(0.25 + GMLib.random(0.5));
        GMLib.draw_set_halign(1);
        GMLib.draw_set_valign(1);
        GMLib.draw_set_color(GMLib.c_black);

        // the countdown text jumps to a new random spot every 30 frames
        if ((count17 == 0) || (count17 == 30)) {

            count17 = 0;

            ax = GMLib.floor(GMLib.random(640));
            ay = GMLib.floor(GMLib.random(480));
        }

        count17++;

        GMLib.draw_text(ax, ay, String.valueOf(alarm[0]));
    }
    Sound laser5 = Sound.get("snd_laser5");

    @Override
    public void alarmTriggered(int alarmIndex) {
        switch (alarmIndex) {
            case 0:
                // Once done is set the charge cycle freezes: a pending alarm 0 does nothing and no
                // new alarm is armed.
                if (!done) {
                    count = count + 1;

                    // Calls 1 to 10 alternate frames 1 and 2 every 3 steps at low volume. The
                    // eleventh call switches to firing frame 3, restarts the fade from zero and
                    // lets alarm 1 end the shot after 35 steps.
                    if (count <= 10) {
                        if (img == 1) {
                            img = 2;
                        } else {
                            img = 1;
                        }

                        alarm[0] = 3;
                        laser5.volume(0.1f);
                    }

                    if (count > 10) {
                        img = 3;
                        alph = 0;
                        imgx = 0;
                        alarm[1] = 35;
                        laser5.volume(0.5f);
                    }

                    laser5.play();
                }
                break;

            case 1:
                // Resets the cycle so that the next alarm 0 starts a fresh ten-flicker charge
                // after another 370 to 470 steps.
                img = 0;
                count = 0;
                alarm[0] = 320 + GMLib.choose(50, 75, 100, 125, 150);
                break;

            default:
                super.alarmTriggered(alarmIndex);
                break;

        }
    }

    @Override
    public void handleCollisions() {
        for (Obj_cha other : getCollisions(Obj_cha.class)) {
            if (!other.hurt) {
                // The player must not already be hurt and the beam must be more than 0.4 opaque,
                // about five steps into the fade-in; the penalty is 75 times the global
                // multiplier.
                if (alph > 0.4) {
                    other.hurt = true;
                    Obj_crazy o_crazy = GMLib.instance(Obj_crazy.class);
                    o_crazy.amt = o_crazy.amt + (75 * CrazdGlobals.global.multiply);
                }
            }
            if (isDisposed()) {
                return;
            }
        }
        super.handleCollisions();
    }
}
