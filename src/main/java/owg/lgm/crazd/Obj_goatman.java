/*
 * Runs a one-shot rise and then a repeating flip. Alarm 0 fires 10 steps after creation and sets
 * vspeed to -1. Step halts it 329 units above ystart and arms alarm 1, which mirrors the sprite
 * every 30 steps by re-arming itself.
 */
package owg.lgm.crazd;

import owg.lgm.Entity;

public class Obj_goatman extends Entity {

    public Obj_goatman(double x, double y) {
        super(x, y, 10, false, true, false, "spr_goatman", null);
    }
    protected Obj_goatman(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
        String sprite, String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    @Override
    public void createEvent() {
        alarm[0] = 10;
    }

    @Override
    public void step() {
        // The vspeed check makes the halt happen once; after it vspeed is 0, so alarm 1 is not
        // reset on every later step.
        if (y <= (ystart - 329) && vspeed != 0) {
            y = ystart - 329;
            vspeed = 0;
            alarm[1] = 30;
        }
    }

    @Override
    public void alarmTriggered(int alarmIndex) {
        switch (alarmIndex) {
            case 0:
                vspeed = -1;
                break;
            case 1:
                image_xscale *= -1;
                alarm[1] = 30;
                break;
            default:
                super.alarmTriggered(alarmIndex);
                break;
        }
    }
}
