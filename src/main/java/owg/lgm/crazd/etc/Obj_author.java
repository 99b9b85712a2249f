/*
 * A persistent object with no sprite whose gameEnd calls write_storage while an Obj_cha instance
 * exists and calls update_registry otherwise.
 */
package owg.lgm.crazd.etc;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_author extends Entity {
public Obj_author (double x, double y) {
super(x, y, 0, true, true, false, null, null);
}
 public void gameEnd() {
if (GMLib.instance_exists(Obj_cha.class)) {
CrazdScripts.write_storage();
} else {
CrazdScripts.update_registry();
}
}
}
