/*
 * Handles a falling rock. It spawns above the room at a random x, falls at a speed tied to the
 * level, drifts sideways with growing speed and spins faster as it speeds up. Touching the player
 * deals 20 damage once and starts a fade. Touching a boss wall starts the same fade and calls
 * o_music with values based on Obj_hannah's time_hit. While fading, alpha drops by 0.075 per step
 * and the rock is destroyed when alpha reaches zero, about 14 steps later.
 */
package owg.lgm.crazd.bosses.hannah;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_boss_wall;
import owg.lgm.crazd.character.Obj_cha;
import owg.util.math.Clamp;

public class Obj_rock extends Entity implements Collider {

    boolean fade;
    int img;
    double img_a;
    double rot;
    int img2;

    public Obj_rock(double x, double y) {
        super(x, y, 0, false, true, false, "spr_rocks", null);
    }

    protected Obj_rock(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    @Override
    public void createEvent() {
        rot = GMLib.choose(0, 30, 60, 90, 120, 150, 180, 210, 240, 270, 300, 330);
        img = GMLib.choose(0, 1, 2, 3);
        // Fall speed is 8 to 12, plus calc_level, minus 1; if calc_level returns 2, a roll of 10
        // gives 11.
        vspeed = GMLib.choose(8, 9, 10, 11, 12);
        vspeed = vspeed + CrazdScripts.calc_level();
        vspeed = vspeed - 1;
        hspeed = GMLib.choose(0.1, -0.1, 0.5, -0.5, 1, -1);
        // floor(random(468)) gives 0 to 467, so x spans 86 to 553.
        int nux = 86 + GMLib.floor(GMLib.random(468));
        int nuy = GMLib.choose(-64, -96, -120, -160, -180, -220, -260, -300);

        Obj_cha o_cha = GMLib.instance(Obj_cha.class);

        if (place_free(nux, nuy)) {
            x = nux;
            y = nuy;
        } else {
            // re-roll the spawn point while it is horizontally close to the player
            do {
                // The distance is measured with the player's y on both sides, so it reduces to the
                // horizontal gap between nux and the player's x.
                nux = 86 + GMLib.floor(GMLib.random(468));
                nuy = GMLib.choose(-64, -96, -120, -160, -180, -220, -260, -300);

            } while (GMLib.point_distance(nux, o_cha.y, o_cha.x, o_cha.y) <= 20);

            x = nux;
            y = nuy;
        }

        if (GMLib.instance_exists(Obj_hannah.class)) {
            // The pan follows x across the room: x 553 gives (553-320)/400, about 0.58 to the
            // right, and x 86 gives about -0.59.
            GMLib.sound_pan("snd_explode", Clamp.clamp((x - 320) / 400, -1, 1));
        }

        GMLib.sound_play("snd_explode");
        fade = false;
        img_a = 1;
        img2 = GMLib.choose(0, 1);
    }

    @Override
    public void step() {
        img += (0.2 + GMLib.random(0.075));
        vspeed = vspeed + GMLib.choose(0.1, 0.075, 0.05);

        if (hspeed > 0) {
            hspeed = hspeed + GMLib.choose(0.05, 0.1, 0.125);
        }

        if (hspeed < 0) {
            hspeed = hspeed - GMLib.choose(0.05, 0.1, 0.125);
        }

        // Spin grows with fall and sideways speed: vspeed 12 and hspeed 1 give 3 + (2 + 0)/2 = 4
        // degrees per step.
        rot += 3+(GMLib.floor(vspeed/6)+GMLib.floor(hspeed/2))/2.0;

        if (fade) {
            if (img_a > 0) {
                img_a -= 0.075;
            }

            if (img_a <= 0) {
                destroy();
            }
        }
    }
    Sprite spr_rocks = Sprite.get("spr_rocks");
    Sprite spr_rock_flame = Sprite.get("spr_rock_flame");

    @Override
    public void render() {
        // The flame is stretched 1.25 along the direction of travel, while the rock uses its own
        // rotation; both use the fade alpha.
        GMLib.draw_sprite_ext(spr_rock_flame, img,// image index
                x, y, 1.25, 1, getDirection(), -1, img_a);

        GMLib.draw_sprite_ext(spr_rocks, img2, x, y,
                1,
                1,
                rot, -1, img_a);
    }

    @Override
    public void handleCollisions() {
        for (Obj_cha other : getCollisions(Obj_cha.class)) {
            // fade doubles as a hit latch, so a rock damages the player at most once and a fading
            // rock no longer reacts to walls.
            if (!fade) {
                fade = true;
                CrazdScripts.damage(20);
            }
            if (isDisposed()) {
                return;
            }
        }
        for (Obj_boss_wall other : getCollisions(Obj_boss_wall.class)) {
            if (!fade) {
                fade = true;
                Obj_hannah o_hannah = GMLib.instance(Obj_hannah.class);
                CrazdScripts.o_music(x, y, o_hannah.time_hit + 10, o_hannah.time_hit + 4.75);
            }
            if (isDisposed()) {
                return;
            }
        }
        super.handleCollisions();
    }
}
