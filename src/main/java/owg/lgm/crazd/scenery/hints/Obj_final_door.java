/*
 * Draws the door that blocks the way until all five global orb slots hold the value 2. While an
 * Obj_orb_door placement is still fading in, it waits; once it sees all five, it grows, fades and
 * destroys itself.
 */
package owg.lgm.crazd.scenery.hints;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;

public class Obj_final_door extends Entity {
double ix,ia;
public Obj_final_door(double x, double y) {
super(x,y,0,false,true,true,"spr_final_door","spr_final_door_mask");
}
protected Obj_final_door(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
super(x, y, depth, persistent, visible, solid, sprite, mask);
}

@Override
public void createEvent() {
ix=1;
ia=1;
int tot=0;
for(int i=0;i<5;i++){
if (CrazdGlobals.global.orb[i]==2) {tot++;}}
// When all five orbs are already in state 2 on creation, the door is removed before it is ever
// drawn.
if (tot==5) {
destroy();
}
this.image_speed = 0;
}

@Override
public void step() {
int tot=0;
for(int i=0;i<5;i++){
if (CrazdGlobals.global.orb[i]==2) {tot++;}}
if (tot==5&&GMLib.instance(Obj_orb_door.class).inc==-1) {
// ix is exactly 1 only on the first step of the effect, so the sound plays once. Scale grows and
// alpha falls by 0.0125 per step, so alpha reaches zero after about 80 steps, unless animationEnd
// destroys the door sooner.
if (ix==1) {
GMLib.sound_play("snd_get_orb");}
ix+=0.0125;
ia-=0.0125;
if (ia<=0) {destroy();}
this.image_speed = 0.185;}
}

@Override
public void render() {
GMLib.draw_sprite_ext(sprite, image_index, x, y, ix, ix, 0, -1, ia);
}

@Override
public void animationEnd() {
destroy();
}
}
