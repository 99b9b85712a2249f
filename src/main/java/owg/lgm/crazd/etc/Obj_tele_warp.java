/*
 * Makes a warp portal that sends the character to another room on contact and draws a rotating,
 * pulsing ring. createEvent creates an Obj_buthol at the same spot. It then chooses the
 * destination from the placement id: a0 and a1 are passed with the room name a2 and position a4/a5
 * to CrazdScripts.warp, and a3 is the tint. Depending on global progress flags it may destroy the
 * warp or the holder. After one step, alarm 0 marks the warp as started. From then on, warps with
 * dar false are deactivated and only dar warps stay active. step animates alpha, angle and radius,
 * and render reads them together with the per-sprite random colors built in createEvent.
 */
package owg.lgm.crazd.etc;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.room.CCHandled;
import owg.util.math.IntDiv;

@CCHandled(
		{"rm_15_15#2", "rm_15_15#3", "rm_12_16#3", "rm_24_15#1", "rm_26_14#4", "rm_28_14#4",
				"rm_29_13#4", "rm_28_10#4", "rm_31_10#4", "rm_16_16#1", "rm_18_17#4",
				"rm_34_23#3", "rm_34_22#2", "rm_26_25#2", "rm_6_25#1", "rm_32_15#1",
				"rm_12_13#2", "rm_14_19#1", "rm_36_21#1", "rm_38_19#2"})
public class Obj_tele_warp extends Entity implements Collider {
    // The holder object created under the warp, tinted with a3 at the end of createEvent and again
    // in destroyEvent.
    public Obj_buthol buts;
    boolean started;
    // alpha is the fade-in factor that multiplies every draw's opacity; angle is the ring rotation
    // in degrees, kept in 0 to 360.
    double alpha, angle;
    Sprite circleSprite;
    Sprite warpSprite;
    // Orbit radius of the small warp sprites. It grows to 80 and then eases back to 54 while
    // reversing is true.
    double radius;
    boolean reversing;

    public Obj_tele_warp(double theX, double theY) {
        super(theX, theY, -8, false, true, false, "spr_warp_mask", "spr_warp_mask");
    }

    protected Obj_tele_warp(double theX, double theY, int theDepth, boolean objIsPersistent, boolean objIsVisible, boolean objIsSolid, String theSprite, String theMask) {
        super(theX, theY, theDepth, objIsPersistent, objIsVisible, objIsSolid, theSprite, theMask);
    }

    // When false, the warp is deactivated once alarm 0 fires, so only dar warps stay active after
    // the first step.
    public boolean dar = false;
    // count is the number of orbiting sprites; mergeColors and mergeAmounts hold one random color
    // and blend amount for each of them.
    int count;
    int[] mergeColors;
    double[] mergeAmounts;

    public int a0;
    public int a1;
    public String a2;
    public int a3;
    public int a4;
    public int a5;

    public void createEvent() {
        buts = GMLib.instance_create(x, y, Obj_buthol.class);
        if (hasCCId("rm_15_15#2")) {
            a0 = 12;
            a1 = 13;
            a2 = "rm_12_13";
            a3 = CrazdConstants.c_limbo;
            // a4 and a5 are the position passed to warp along with the room name in a2.
            a4 = 112;
            a5 = 432;
            if (CrazdGlobals.global.vars[10] == 0) {
                destroy();
                return;
            }
            dar = true;
        } else if (hasCCId("rm_15_15#3")) {
            destroy();
            buts.destroy();
            return;
        } else if (hasCCId("rm_12_16#3")) {
            a0 = 6;
            a1 = 7;
            a2 = "rm_6_7";
            a3 = CrazdConstants.c_sky;
            a4 = 320;
            a5 = 64;
            if (CrazdGlobals.global.orb[3] == 0) {
                destroy();
                return;
            }
            dar = true;
        } else if (hasCCId("rm_24_15#1")) {
            a0 = 27;
            a1 = 20;
            a2 = "rm_27_20";
            a3 = CrazdConstants.c_jungle;
            a4 = 224;
            a5 = 160;
            dar = true;
        } else if (hasCCId("rm_26_14#4")) {
            a0 = 32;
            a1 = 20;
            a2 = "rm_32_20";
            a3 = CrazdConstants.c_fun;
            a4 = 192;
            a5 = 208;
        } else if (hasCCId("rm_28_14#4")) {
            a0 = 23;
            a1 = 17;
            a2 = "rm_23_17";
            a3 = 0xff800080;
            a4 = 320;
            a5 = 240;
        } else if (hasCCId("rm_29_13#4")) {
            a0 = 28;
            a1 = 23;
            a2 = "rm_28_23";
            a3 = CrazdConstants.c_mail;
            a4 = 112;
            a5 = 288;
        } else if (hasCCId("rm_28_10#4")) {
            a0 = 17;
            a1 = 19;
            a2 = "rm_17_19";
            a3 = CrazdConstants.c_pea;
            a4 = 528;
            a5 = 96;
        } else if (hasCCId("rm_31_10#4")) {
            a0 = 32;
            a1 = 12;
            a2 = "rm_32_12";
            a3 = CrazdConstants.c_star;
            a4 = 288;
            a5 = 128;
        } else if (hasCCId("rm_16_16#1")) {
            a0 = 3;
            a1 = 25;
            a2 = "rm_3_25";
            a3 = CrazdConstants.c_tut;
            a4 = 304;
            a5 = 224;
            // Here the holder is removed regardless of flags. The warp survives only while
            // boss_king is set and s_play is at most 600.
            buts.destroy();
            if (!CrazdGlobals.global.boss_king || CrazdGlobals.global.s_play > 600) {
                destroy();
                return;
            }
        } else if (hasCCId("rm_18_17#4")) {
            a0 = 15;
            a1 = 23;
            a2 = "rm_15_23";
            a3 = CrazdConstants.c_fridge;
            a4 = 496;
            a5 = 304;
            if (CrazdGlobals.global.vars[10] == 0) {
                destroy();
                return;
            }
            dar = true;
        } else if (hasCCId("rm_34_23#3")) {
            // This warp stays active only with get_choco set and get_micro unset. Once get_micro
            // is set, its holder is also removed.
            dar = CrazdGlobals.global.get_choco && !CrazdGlobals.global.get_micro;
            a0 = 17;
            a1 = 16;
            a2 = "rm_17_16";
            a3 = CrazdConstants.c_grass;
            a4 = 304;
            a5 = 224;
            if (CrazdGlobals.global.get_micro) {
                buts.destroy();
            }
        } else if (hasCCId("rm_34_22#2")) {
            a0 = 19;
            a1 = 13;
            a2 = "rm_19_13";
            a3 = CrazdConstants.c_asylum;
            a4 = 80;
            a5 = 272;
            // When vars[54] is 1, the destination switches to rm_31_14 with the milk tint.
            if (CrazdGlobals.global.vars[54] == 1) {
                a0 = 31;
                a1 = 14;
                a2 = "rm_31_14";
                a3 = CrazdConstants.c_milk;
                a4 = 192;
                a5 = 64;
            }
            if (CrazdGlobals.global.vars[0] == 0) {
                destroy();
                return;
            }
            dar = true;
        } else if (hasCCId("rm_26_25#2")) {
            dar = true;
            a0 = 26;
            a1 = 25;
            a2 = "rm_26_25";
            a3 = 0xff008000;
            a4 = 592;
            a5 = 112;

        } else if (hasCCId("rm_6_25#1")) {
            dar = true;
            a0 = 15;
            a1 = 15;
            a2 = "rm_menu";
            a3 = 0xff000000;
            a4 = 320;
            a5 = 240;

        } else if (hasCCId("rm_32_15#1")) {
            dar = true;
            a0 = 32;
            a1 = 19;
            a2 = "rm_32_19";
            a3 = CrazdConstants.c_water;
            a4 = 144;
            a5 = 208;
        } else if (hasCCId("rm_12_13#2")) {
            a0 = 32;
            a1 = 14;
            a2 = "rm_32_14";
            a3 = 0xffff0000;
            a4 = 320;
            a5 = 64;
            // The warp exists only when calc_coins_2 reports at least 350.
            int con = CrazdScripts.calc_coins_2();
            if (con < 350) {
                destroy();
                return;
            }
            dar = true;
        } else if (hasCCId("rm_14_19#1")) {
            a0 = 32;
            a1 = 18;
            a2 = "rm_32_18";
            a3 = CrazdConstants.c_garden;
            a4 = 132;
            a5 = 118;
            // This placement and the rm_36_21#1 one share a destination. Here the warp is kept
            // only while vars[54] is 0, and the other placement only while it is nonzero.
            if (CrazdGlobals.global.vars[54] > 0) {
                buts.destroy();
            }
            if (CrazdGlobals.global.vars[26] == 0 || CrazdGlobals.global.vars[54] > 0) {
                destroy();
                return;
            }
            dar = true;
        } else if (hasCCId("rm_36_21#1")) {
            a0 = 32;
            a1 = 18;
            a2 = "rm_32_18";
            a3 = CrazdConstants.c_garden;
            a4 = 132;
            a5 = 118;
            if (CrazdGlobals.global.vars[54] == 0) {
                destroy();
                return;
            }
            dar = true;
        } else if (hasCCId("rm_38_19#2")) {
            a0 = 22;
            a1 = 22;
            a2 = "rm_22_22";
            a3 = CrazdConstants.c_hippie;
            a4 = 64;
            a5 = 64;
            if (CrazdGlobals.global.vars[54] == 0) {
                destroy();
                return;
            }
            dar = true;
        }
        // Every branch assigns a3 before any destroy() call, so the tint is set even on early
        // exits through destroyEvent.
        buts.image_blend = a3;

        started = false;
        alpha = 0;
        angle = 0;
        circleSprite = Sprite.get("spr_tele_warp_circ");
        warpSprite = Sprite.get("spr_teleport_warp");

        radius = 54;
        reversing = false;

        // Half of a0 plus a1, rounded down. For example, rm_15_15#2 gives (12 + 13) / 2 = 12
        // sprites and rm_6_25#1 gives 15. Every configured pair yields at least 6.
        count = IntDiv.floorDiv(a0 + a1, 2);
        mergeColors = new int[count];
        mergeAmounts = new double[count];
        for (var i = 0; i < count; i++) {
            mergeColors[i] = CrazdScripts.randcol();
            // Each blend amount is a random value up to 0.1; render adds 0.2 and 0.4 to it for the
            // outer layers.
            mergeAmounts[i] = (GMLib.random(0.1));
        }
        // Fires alarm 0 after one step, which sets started.
        alarm[0] = (1);
        // Records a 1 in warpszz at the current stage coordinates whenever a warp finishes
        // createEvent.
        CrazdGlobals.global.warpszz.set(CrazdGlobals.global.stage_x, CrazdGlobals.global.stage_y, 1);
    }

    public void destroyEvent() {
        buts.image_blend = a3;
    }

    public void step() {
        if (started && !dar) {
            GMLib.instance_deactivate_object(this);
        }
        // alpha rises by 0.2 per step and is clamped, so the warp is fully visible after about
        // five steps.
        if (alpha < 1) {
            alpha += 0.2;
        }
        if (alpha > 1) {
            alpha = 1;
        }

        // At 2 degrees per step, a full turn takes 180 steps.
        angle += 2;
        if (angle >= 360) {
            angle -= 360;
        }

        // The ring expands by 1 per step from 54 to 80, taking 26 steps. It then shrinks by 0.1
        // per step, about 260 steps back to 54. On the step that reaches 80, the reversing block
        // below already takes off 0.1.
        if (!reversing) {
            if (radius < 80) {
                radius += 1;
            }
            if (radius >= 80) {
                radius = 80;
                reversing = true;
            }
        }
        if (reversing) {
            if (radius > 54) {
                radius -= 0.1;
            }
            if (radius <= 54) {
                radius = 54;
                reversing = false;
            }
        }
    }

    public void render() {
        // The central circle's scale is (radius + 10) / 80, capped at 1. For example, radius 54
        // gives 0.8 and radius 70 or more gives 1.
        var nup = radius + 10;
        if (nup > 80) {
            nup = 80;
        }
        // Three stacked circles grow in scale by 0.2 each and fade in opacity (0.75, 0.15, 0.05),
        // turning in alternating directions. The outer two blend a3 with mergeColors[1], so this
        // relies on count being at least 2.
        GMLib.draw_sprite_ext(circleSprite, 0, x, y, (nup / 80), (nup / 80), -angle, a3, 0.75 * alpha);
        GMLib.draw_sprite_ext(circleSprite, 0, x, y, (nup / 80) + 0.2, (nup / 80) + 0.2, (angle), GMLib.merge_color(a3, mergeColors[1], mergeAmounts[1]), 0.15 * alpha);
        GMLib.draw_sprite_ext(circleSprite, 0, x, y, (nup / 80) + 0.4, (nup / 80) + 0.4, -(angle), GMLib.merge_color(a3, mergeColors[1], mergeAmounts[1] + 0.2), 0.05 * alpha);

        // The sprites are spaced evenly around the ring: with count 12, each sits 30 degrees from
        // the next, and all turn with angle.
        var amt_ea = 360.0 / count;
        for (int cur = 0; cur < count; cur++) {
            var add = cur * amt_ea;
            // Each orbiting sprite blends the current room's color with its own random color. It
            // is drawn three times at scales 1.0, 1.2 and 1.4, with blend amounts raised by 0.2
            // and 0.4 for the larger copies.
            GMLib.draw_sprite_ext(warpSprite, 0, x + GMLib.lengthdir_x(radius, angle + add), y + GMLib.lengthdir_y(radius, angle + add), 1.0, 1.0, 0, GMLib.merge_color(CrazdScripts.rm_col(CrazdGlobals.global.stage_x, CrazdGlobals.global.stage_y), mergeColors[cur], mergeAmounts[cur]), 0.75 * alpha);
            GMLib.draw_sprite_ext(warpSprite, 0, x + GMLib.lengthdir_x(radius, angle + add), y + GMLib.lengthdir_y(radius, angle + add), 1.2, 1.2, 0, GMLib.merge_color(CrazdScripts.rm_col(CrazdGlobals.global.stage_x, CrazdGlobals.global.stage_y), mergeColors[cur], mergeAmounts[cur] + 0.2), 0.15 * alpha);
            GMLib.draw_sprite_ext(warpSprite, 0, x + GMLib.lengthdir_x(radius, angle + add), y + GMLib.lengthdir_y(radius, angle + add), 1.4, 1.4, 0, GMLib.merge_color(CrazdScripts.rm_col(CrazdGlobals.global.stage_x, CrazdGlobals.global.stage_y), mergeColors[cur], mergeAmounts[cur] + 0.4), 0.05 * alpha);
        }
    }

    public void alarmTriggered(int index) {
        switch (index) {
            case 0 -> {
                // The warp deactivates here when dar is false; step keeps deactivating it on later
                // steps once started is true.
                if (!dar) {
                    GMLib.instance_deactivate_object(this);
                }
                started = true;
            }
            default -> super.alarmTriggered(index);
        }
    }

    public void handleCollisions() {
        for (var other : this.<Obj_cha>getCollisions(Obj_cha.class)) {
            // Every touching character triggers the warp with the chosen destination; a3 affects
            // only the visuals and is not passed.
            CrazdScripts.warp(a0, a1, a2, a4, a5);

            // A disposed warp skips the remaining collision handling
            if (isDisposed()) {
                return;
            }
        }
        // Runs only when no contact disposed the warp.
        super.handleCollisions();
    }
}
