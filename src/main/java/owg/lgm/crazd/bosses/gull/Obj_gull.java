/*
 * Runs a walking gull whose behaviour depends on global slots 85 to 91. It walks at run_max minus
 * 1.5, turns around on Obj_enemy2_turner contact, drops to the floor and hurts the player for 100
 * unless harmless. When every slot is at least 2 it starts happy at half speed and sends up
 * Obj_gull_love instances every 30 steps. When no slot is 0 but some are 1, it turns happy after a
 * delay through alarms 2 and 3.
 */
package owg.lgm.crazd.bosses.gull;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.collisions.Obj_enemy2_turner;

public class Obj_gull extends Entity implements Collider {
    public Obj_gull(double X, double Y) {
        super(X, Y, 1, false, true, false, "spr_gull_walk", "spr_gull_walk_mask");
    }

    protected Obj_gull(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String spr, String msk) {
        super(x, y, depth, persistent, visible, solid, spr, msk);
    }

    int bounceState;
    int facing;
    int spriteIndex;
    double imageIndex;
    boolean harmless;

    @Override
    public void createEvent() {
        bounceState = 0;
        facing = -1;
        spriteIndex = 0;
        imageIndex = 0;
        hspeed = CrazdGlobals.global.run_max - 1.5;
        harmless = true;
        boolean haveAll = true;
        int waitfor = 0;
        // Example: slots 2,2,1,2,1,2,2 leave harmless false and haveAll true, and waitfor ends at
        // 4, the last index holding 1, so alarm 2 fires after 10 * 5 + 15 = 65 steps.
        for (int i = 0; i < 7; i++) {
            if (CrazdGlobals.global.vars[85 + i] < 2) harmless = false;
            if (CrazdGlobals.global.vars[85 + i] == 0) haveAll = false;
            if (CrazdGlobals.global.vars[85 + i] == 1) waitfor = i;
        }
        if (harmless) {
            sprite = Sprite.get("spr_gull_happy");
            hspeed /= 2;
            alarm[1] = 11;
        } else if (haveAll) {
            alarm[2] = (10 * (waitfor + 1)) + 15;
        }
    }

    @Override
    public void step() {
        // The frame advances with hspeed, so a faster walk animates faster; facing keeps its last
        // value while hspeed is 0.
        imageIndex += hspeed * 0.05;
        if (hspeed > 0) facing = 1;
        if (hspeed < 0) facing = -1;
        image_xscale = facing;
        // Moves down one pixel at a time while the space below is free, up to 8 pixels per step.
        for (int i = 0; i < 8; i++)
            if (place_free(x, y + 1)) y += 1;
    }

    @Override
    public void render() {
        GMLib.draw_sprite_ext(sprite, imageIndex, x, y, facing, 1, 0, -1, 1);
    }

    @Override
    public void alarmTriggered(int index) {
        switch (index) {
            case 0:
                bounceState = 0;
                break;
            case 1:
                GMLib.instance_create(x, y - 64, Obj_gull_love.class);
                alarm[1] = 30;
                break;
            case 2:
                harmless = true;
                GMLib.sound_play("snd_seagull");
                sprite = Sprite.get("spr_gull_surprised");
                hspeed = 0;
                alarm[3] = 30;
                break;
            case 3:
                sprite = Sprite.get("spr_gull_happy");
                hspeed = CrazdGlobals.global.run_max - 1.5;
                hspeed /= 2;
                alarm[1] = 11;
                break;
            default:
                super.alarmTriggered(index);
                break;
        }
    }

    @Override
    public void handleCollisions() {
        for (Obj_cha other : getCollisions(Obj_cha.class)) {
            if (!harmless) CrazdScripts.damage(100);
            if (isDisposed()) return;
        }
        for (Obj_enemy2_turner other : getCollisions(Obj_enemy2_turner.class)) {
            // bounceState blocks further reversals until alarm 0 clears it 5 steps later, so
            // overlapping a turner for several steps flips direction only once.
            if (bounceState == 0) {
                bounceState = 1;
                alarm[0] = 5;
                hspeed *= -1;
            }
            if (isDisposed()) return;
        }
        super.handleCollisions();
    }
}
