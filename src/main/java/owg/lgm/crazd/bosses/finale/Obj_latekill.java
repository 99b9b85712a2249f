/*
 * Waits 60 steps after creation, then calls kill_crazy once. The instance has no sprite and no
 * step logic of its own, and any other alarm index goes to Entity's handler.
 */
package owg.lgm.crazd.bosses.finale;

import owg.lgm.Entity;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_latekill extends Entity {
    public Obj_latekill(double X, double Y) {
        super(X, Y, 0, false, true, false, null, null);
    }

    protected Obj_latekill(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String spr, String msk) {
        super(x, y, depth, persistent, visible, solid, spr, msk);
    }

    @Override
    public void createEvent() {
        alarm[0] = 60;
    }

    @Override
    public void alarmTriggered(int index) {
        switch (index) {
            case 0:
                CrazdScripts.kill_crazy();
                break;
            default:
                super.alarmTriggered(index);
                break;
        }
    }
}
