/*
 * Makes a bouncing spring that launches the character upward on contact and plays a short
 * sink-and-return animation. createEvent may remove the spring in some rooms depending on which
 * side of x 320 the character is on. handleCollisions starts the bounce by setting state to 1, and
 * step then drives offsetY down and back up before returning state to 0. render reads offsetY to
 * draw the sprite lower during the bounce.
 */
package owg.lgm.crazd.etc;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.room.CCHandled;

@CCHandled({"rm_29_10#1", "rm_29_10#2", "rm_34_19#1"})
public class Obj_spring extends Entity implements Collider {

    // offsetY is the downward draw offset in pixels, from 0 to 8; state is 0 when idle, 1 while
    // sinking and 2 while rising.
    int offsetY, state;

    public Obj_spring(double theX, double theY) {
        super(theX, theY, 1000, false, true, false, "spr_spring", null);
    }

    protected Obj_spring(double theX, double theY, int theDepth, boolean objIsPersistent, boolean objIsVisible, boolean objIsSolid, String theSprite, String theMask) {
        super(theX, theY, theDepth, objIsPersistent, objIsVisible, objIsSolid, theSprite, theMask);
    }

    public void createEvent() {
        // Each listed placement keeps the spring only when the character starts on one side of x
        // 320; the #2 placement uses the opposite side from the other two.
        if (hasCCId("rm_29_10#1")) {
            if (GMLib.instance(Obj_cha.class).x < 320) {
                destroy();
                return;
            }
        } else if (hasCCId("rm_29_10#2")) {
            if (GMLib.instance(Obj_cha.class).x > 320) {
                destroy();
                return;
            }
        } else if (hasCCId("rm_34_19#1")) {
            if (GMLib.instance(Obj_cha.class).x < 320) {
                destroy();
                return;
            }
        }
        offsetY = 0;
        state = 0;
        image_index = GMLib.random(6);
        image_speed = 0.5;
    }

    public void step() {
        // Trace from a bounce starting at offsetY 0: four steps take it to 8. On the fifth step it
        // switches to state 2, and the state-2 block below runs in the same step, so offsetY
        // becomes 6. It then falls 4, 2, 0, and state returns to 0 on the ninth step.
        if (state == 1) {
            if (offsetY >= 8) {
                offsetY = 8;
                state = 2;
            }
            if (offsetY < 8) {
                offsetY += 2;
            }
        }
        if (state == 2) {
            if (offsetY <= 0) {
                offsetY = 0;
                state = 0;
            }
            if (offsetY > 0) {
                offsetY -= 2;
            }
        }
    }

    public void render() {
        // Draws shifted down by offsetY, tinted halfway between the fixed color -1 and the global
        // ground_color.
        GMLib.draw_sprite_ext(sprite, image_index, x, y + offsetY, 1, 1, 0, GMLib.merge_color(-1, CrazdGlobals.global.ground_color, 0.5), 1);
    }

    public void handleCollisions() {
        for (var other : this.<Obj_cha>getCollisions(Obj_cha.class)) {
            // A spring triggers only when idle, so contacts during the nine-step animation do
            // nothing.
            if (state == 0) {
                // A launch happens only when the character's y is above the spring's y, so
                // touching it from the side or from below does not launch.
                if (other.y < y) {
                    GMLib.sound_play("snd_jump");
                    // When d_jump() is true, the launch goes higher than a normal jump by 3.
                    // Otherwise it is half the jump height.
                    if (CrazdScripts.d_jump()) {
                        CrazdScripts.jump_part(8);
                        other.vspeed = -(CrazdGlobals.global.jump_height + 3);
                    } else {
                        other.vspeed = -(CrazdGlobals.global.jump_height / 2);
                        CrazdScripts.jump_part(1);
                    }
                    // Resetting starty to the launch point makes the new jump count from the
                    // spring.
                    other.starty = other.y;
                    state = 1;
                }
            }
            // A disposed spring skips the remaining collision handling
            if (isDisposed()) {
                return;
            }
        }

        super.handleCollisions();
    }
}
