/*
 * A shard created by Obj_frozen's destroy event. It starts with a random frame, angle and small
 * speed, then eases each step toward a faster upward and sideways target speed. Alarm 1 switches
 * the vertical target to a downward one. Alarm 0 starts a fade that ends in destruction, and
 * leaving the room also destroys it.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_freeze_break extends Entity {

    int targetHSpeed;
    int targetVSpeed;
    boolean killing;

    public Obj_freeze_break(double x, double y) {
        super(x, y, 0, false, true, false, "spr_freeze_shatter", null);
    }

    protected Obj_freeze_break(double x, double y, int depth, boolean persistent,
                               boolean visible, boolean solid, String sprite, String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    public void createEvent() {
        image_single(GMLib.choose(0, 1, 2, 3));

        image_angle = GMLib.floor(GMLib.random(360.0));

        vspeed = GMLib.choose(0, -1, -2);
        targetVSpeed = GMLib.choose(-6, -7, -8);
        hspeed = GMLib.choose(-2, -1, 0, 1, 2);
        targetHSpeed = GMLib.choose(-4, -5, -3, 3, 5, 4);
        killing = false;

        alarm[0] = 15 + (GMLib.round(GMLib.random(15.0)));
        // Alarm 1 fires after 11 to 16 steps (10, plus 1 to 3, plus a rounded draw of 0 to 3),
        // usually before alarm 0's 15 to 30, so a shard rises briefly and then falls.
        alarm[1] = 10 + (GMLib.choose(1, 2, 3) + GMLib.round(GMLib.random(3.0)));
    }

    public void step() {
        // ease the speeds towards their targets
        if (vspeed < targetVSpeed) vspeed += .25;
        if (vspeed > targetVSpeed) vspeed -= .25;

        if (hspeed < targetHSpeed) hspeed += .25;
        if (hspeed > targetHSpeed) hspeed -= .25;

        image_angle += (vspeed + hspeed) / 2;
        if (image_angle > 360) image_angle -= 360;
        if (image_angle < 0) image_angle += 360;

        if (killing) {
            if (image_alpha > 0) {
                // Each fading step removes 0.1 to 0.3 alpha, so a shard starting at 1 lasts about
                // 4 to 10 more steps.
                image_alpha -= .1 + GMLib.choose(0.0, .05, .10, .20);
            }

            if (image_alpha <= 0) destroy();
        }
    }

    public void outsideRoom() {
        destroy();
    }

    public void alarmTriggered(int num) {
        switch (num) {
            case 0:
                killing = true;
                break;

            case 1:
                targetVSpeed = GMLib.choose(7, 8, 9);
                break;
            default:
                super.alarmTriggered(num);
        }
    }
}
