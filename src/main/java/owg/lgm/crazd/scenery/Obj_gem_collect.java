/*
 * A collectible gem tied to a global flag. Its CC id picks a var index from 70 to 79. It removes
 * itself on creation if that flag is already 1, var 54 is 0 or var 69 is not 2. While present, it
 * calls subtleCrazify at short random intervals and toggles a shimmer overlay every 30 steps. When
 * it touches Obj_cha, it plays a sound, sparks, sets its flag to 1 and destroys itself.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.room.CCHandled;

@CCHandled({"rm_15_17#1", "rm_23_16#1", "rm_28_16#1", "rm_30_19#1", "rm_21_17#1", "rm_22_18#1", "rm_25_25#3",
        "rm_40_20#1", "rm_21_18#1", "rm_28_23#1"})
public class Obj_gem_collect extends Entity implements Collider {

    // Index into CrazdGlobals.global.vars; stays 0 if none of the annotated ids matches.
    int mynum;
    int stepCounter;
    double crazifyDelay;
    int shimmerFrame;

    public Obj_gem_collect(double x, double y) {
        super(x, y, 1, false, true, false, "spr_jewel_ting", null);
    }

    protected Obj_gem_collect(double x, double y, int depth, boolean persistent,
                              boolean visible, boolean solid, String sprite, String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    public void createEvent() {
        // global variable index that records whether this gem was collected
        if (hasCCId("rm_15_17#1")) {
            mynum = 70;
        } else if (hasCCId("rm_23_16#1")) {
            mynum = 71;
        } else if (hasCCId("rm_28_16#1")) {
            mynum = 72;
        } else if (hasCCId("rm_30_19#1")) {
            mynum = 73;
        } else if (hasCCId("rm_21_17#1")) {
            mynum = 74;
        } else if (hasCCId("rm_22_18#1")) {
            mynum = 75;
        } else if (hasCCId("rm_25_25#3")) {
            mynum = 76;
        } else if (hasCCId("rm_40_20#1")) {
            mynum = 77;
        } else if (hasCCId("rm_21_18#1")) {
            mynum = 78;
        } else if (hasCCId("rm_28_23#1")) {
            mynum = 79;
        }

        // Any one of the three conditions is enough to remove the gem.
        if (CrazdGlobals.global.vars[mynum] == 1 || CrazdGlobals.global.vars[54] == 0 || CrazdGlobals.global.vars[69] != 2) {
            destroy();
        }

        stepCounter = 0;
        crazifyDelay = GMLib.random(8.0);

        shimmerFrame = 0;
        alarm[3] = 30;
    }

    public void step() {
        stepCounter++;
        // An int counter is compared with a delay drawn below 8; for example, a delay of 3.4 fires
        // on the fourth step, and then a new delay is drawn.
        if (stepCounter > crazifyDelay) {
            stepCounter = 0;
            crazifyDelay = GMLib.random(8.0);

            CrazdScripts.subtleCrazify(this);
        }

        // Scale is forced back to 1 every step, after any subtleCrazify call.
        image_xscale = 1;
        image_yscale = 1;
    }

    // Looked up once, when the instance is constructed, rather than on each render.
    Sprite spr_rock_shimmer = Sprite.get("spr_rock_shimmer");

    public void render() {
        CrazdScripts.draw_self(this);

        GMLib.draw_sprite(spr_rock_shimmer, shimmerFrame, x, y);

    }

    public void alarmTriggered(int num) {
        switch (num) {
            case 3:
                // The old value is saved first so that the second check cannot undo the first,
                // which gives a clean flip between frames 0 and 1.
                int previousShimmer = shimmerFrame;

                if (previousShimmer == 1) {
                    shimmerFrame = 0;
                }
                if (previousShimmer == 0) {
                    shimmerFrame = 1;
                }
                alarm[3] = 30;
                break;
            default:
                super.alarmTriggered(num);
        }
    }

    @Override
    public void handleCollisions() {
        for (Obj_cha other : this.<Obj_cha>getCollisions(Obj_cha.class)) {
            GMLib.sound_play("snd_get_orb");
            CrazdScripts.spark(x, y, 25, image_blend);

            CrazdGlobals.global.vars[mynum] = 1;
            destroy();

            // Returns as soon as this gem is disposed, so further overlapping characters are not
            // processed.
            if (isDisposed()) return;
        }
        super.handleCollisions();
    }
}
