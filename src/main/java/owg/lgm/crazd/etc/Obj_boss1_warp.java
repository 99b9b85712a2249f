package owg.lgm.crazd.etc;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;

public class Obj_boss1_warp extends Entity {
public void createEvent() {
// Alarm 0 runs the warp check one step after creation.
alarm[0] = 1;
}
 public void alarmTriggered(int alarmIndex) {
switch (alarmIndex) {
case 0:
GMLib.instance_deactivate_object(Obj_tele_warp.class);
if (CrazdGlobals.global.boss_klyde) {
GMLib.instance_activate_object(Obj_tele_warp.class);
}
// Checked after the activation, so a set down_pressed overrides boss_klyde and leaves
// Obj_tele_warp deactivated.
if (CrazdGlobals.global.down_pressed) {
GMLib.instance_deactivate_object(Obj_tele_warp.class);
}
break;
default:
super.alarmTriggered(alarmIndex);
}
}
protected Obj_boss1_warp (double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
super(x, y, depth, persistent, visible, solid, sprite, mask);
}
public Obj_boss1_warp (double x, double y) {
super(x, y, 0, false, true, false, null, null);
}
}
