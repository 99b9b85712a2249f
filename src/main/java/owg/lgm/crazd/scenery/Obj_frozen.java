/*
 * A solid frozen block that breaks by itself. After 240 steps, alarm 0 toggles its visibility
 * every 3 steps, 16 times, and then destroys it. Its destroy event plays a break sound and
 * scatters Obj_freeze_break shards around its position. While the block is not solid, it becomes
 * solid again once no Obj_cha overlaps it.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_frozen extends Entity {

    int flickerCount;
    /**
     * Extra sprite drawn under the block at full alpha; null after creation, so only the block is
     * drawn.
     */
    public Sprite spr_e;

    public Obj_frozen(double x, double y) {
        super(x, y, 0, false, true, true, null, null);
    }

    protected Obj_frozen(double x, double y, int depth, boolean persistent,
                         boolean visible, boolean solid, String sprite, String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    public void createEvent() {
        x = GMLib.round(x);
        y = GMLib.round(y);

        spr_e = null;

        alarm[0] = 240;
        flickerCount = 0;
    }

    public void destroyEvent() {
        GMLib.sound_play("snd_break");

        // 35 plus 5, 10 or 15 gives 40, 45 or 50 shards, each offset 0 to 15 pixels on each axis
        // with a random sign.
        for (int i = 35 + GMLib.choose(5, 10, 15); i > 0; i--) {

            int offsetX = GMLib.floor(GMLib.random(16.0));
            int signX = GMLib.choose(0, 1);
            if (signX == 1) offsetX *= -1;
            int offsetY = GMLib.floor(GMLib.random(16.0));
            int signY = GMLib.choose(0, 1);
            if (signY == 1) offsetY *= -1;

            GMLib.instance_create(x + offsetX, y + offsetY, Obj_freeze_break.class);
        }
    }

    public void step() {
        // once the character no longer overlaps it, solidity is returned
        if (!solid && !place_meeting(x, y, Obj_cha.class)) {
            solid = true;
        }
    }

    public void render() {
        if (spr_e != null) {
            GMLib.draw_sprite(spr_e, 0, x, y);
        }
        GMLib.draw_sprite_ext(sprite, 0, x, y, 1, 1, 0, -1, .8);
    }

    public void alarmTriggered(int num) {
        switch (num) {
            case 0:
                // Sixteen toggles 3 steps apart take 48 steps, so the block is destroyed about 288
                // steps after creation.
                if (flickerCount < 16) {
                    boolean wasVisible = false;

                    if (visible) {
                        wasVisible = true;
                        visible = false;
                    }

                    if (!wasVisible) {
                        visible = true;
                    }

                    flickerCount++;
                    alarm[0] = 3;
                } else {
                    destroy();
                }
                break;
            default:
                super.alarmTriggered(num);
        }
    }
}
