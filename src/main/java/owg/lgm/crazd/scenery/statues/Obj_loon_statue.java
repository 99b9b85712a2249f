/*
 * Raises the statue 48 pixels above its start once the global z_press5 flag is set. If the flag is
 * already set on creation, it appears raised at once. Otherwise it rises one pixel per step after
 * the flag turns true.
 */
package owg.lgm.crazd.scenery.statues;

import owg.lgm.Entity;
import owg.lgm.crazd.accessories.CrazdGlobals;

public class Obj_loon_statue extends Entity {
int tot;
boolean start;
public Obj_loon_statue(double x, double y) {
super(x,y,0,false,true,false,"spr_loon_statue",null);
}
protected Obj_loon_statue(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
super(x, y, depth, persistent, visible, solid, sprite, mask);
}

@Override
public void createEvent() {
tot=0;
if (CrazdGlobals.global.z_press5) {
tot=-48;
visible=true;}
// start records the flag at creation, so the gradual rise runs only for a statue created before
// the flag was set.
start=CrazdGlobals.global.z_press5;
y=ystart+tot;
}

@Override
public void step() {
if (CrazdGlobals.global.z_press5&&!start&&tot>-48) {
tot--;}
y=ystart+tot;
}
}
