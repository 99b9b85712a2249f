/*
 * A statue that spawns a rising large fire effect 20 pixels above itself every third tick while DO
 * is 1, and a large ice effect while DO is -1. Touching the fire character sets DO to 1; touching
 * the ice character sets it to -1. While DO is 1 it sets global var 82, so later instances start
 * at 1. It destroys itself unless vars 54 and 68 are both nonzero.
 */
package owg.lgm.crazd.scenery;

import java.util.Iterator;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.character.Obj_cha_fire;
import owg.lgm.crazd.character.Obj_cha_ice;
import owg.lgm.crazd.effects.Obj_large_fire_up;
import owg.lgm.crazd.effects.Obj_large_ice_up;

public class Obj_big_fire extends Entity implements Collider {
public Obj_big_fire(double x, double y) {
super(x,y,1,false,true,false,"spr_shoot_statue_fire","spr_torch_mask");
}
protected Obj_big_fire(double x, double y,int depth,boolean permanent,boolean visible,boolean solid,String spriteName,String maskName) { 
super(x,y,depth,permanent,visible,solid,spriteName,maskName);
}
public int DO;
int reserved;
int frameCounter;
public void createEvent() {
if (CrazdGlobals.global.vars[54] == 0 || CrazdGlobals.global.vars[68] == 0) {
destroy();
}
DO = 0;
if (CrazdGlobals.global.vars[82] == 1) {
DO = 1;
}
frameCounter = 0;
}
public void step() {
frameCounter++;
// frameCounter cycles 1, 2, 0, so an effect spawns on one tick in three.
if (frameCounter == 3) {
frameCounter = 0;
}
if (DO == 1) {
CrazdGlobals.global.vars[82] = 1;
if (frameCounter == 1) {
GMLib.instance_create(x,y-20,Obj_large_fire_up.class);
}
} 
if (DO == (-1)) {
if (frameCounter == 1) {
GMLib.instance_create(x,y-20,Obj_large_ice_up.class);
}
} 
}
public void handleCollisions() {
Iterator iterator = getCollisions(Obj_cha_fire.class).iterator();
while (iterator.hasNext()) {
iterator.next();
if (DO != 1) {
DO = 1;
}
if (isDisposed()) {
return;
}
}
// The ice pass runs after the fire pass, so touching both characters in one tick leaves DO at -1.
Iterator iceIterator = getCollisions(Obj_cha_ice.class).iterator();
while (iceIterator.hasNext()) {
iceIterator.next();
if (DO != (-1)) {
DO = -1;
}
if (isDisposed()) {
return;
}
}
super.handleCollisions();
}
}
