/*
 * A menu-screen walker that drifts left and right at random and settles onto the block instances
 * beneath it. Each step eases hspeed toward hwant, forces hwant inward near either room edge, and
 * alarm 0 periodically rerolls hwant. On the 15th step the walker snaps onto the nearest block.
 * After that it climbs or sinks toward wantedY, which block collisions keep updating. The sprite
 * tilts while y changes and levels out when y reaches wantedY.
 */
package owg.lgm.crazd.mergemenu;

import java.util.Iterator;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_player_menu extends Entity implements Collider {
public Obj_player_menu(double x, double y) {
super(x,y,1,false,true,false,"spr_cha_walk","spr_player_maskM");
}
protected Obj_player_menu(double x, double y,int depth,boolean permanent,boolean visible,boolean solid,String spriteName,String maskName) { 
super(x,y,depth,permanent,visible,solid,spriteName,maskName);
}
boolean can;
int hwant;
int pauseTicks;
double wantedY;
double tilt;
int stepCount;
public void createEvent() {
image_speed = 0.275;
can = false;
wantedY = 0;
tilt = 0;
stepCount = 0;
hspeed = GMLib.choose(-1,0,1);
hwant = GMLib.choose(-1,0,1);
// pauseTicks is 1 to 100, and alarm 0 then fires after pauseTicks to twice pauseTicks minus one
// ticks; for example, 40 gives 40 to 79.
pauseTicks = 1+GMLib.round(GMLib.random(99));
alarm[0] = pauseTicks+GMLib.floor(GMLib.random(pauseTicks));
}
public void step() {
// The hwant test makes this run once on entering the 64-pixel margin, not every tick while inside
// it.
if (x < 64 && hwant != 1) {
hwant = 1;
pauseTicks = 1+GMLib.round(GMLib.random(99));
alarm[0] = pauseTicks+GMLib.floor(GMLib.random(pauseTicks));
}
if (x > (GMLib.room_width()-64) && hwant != -1) {
hwant = -1;
pauseTicks = 1+GMLib.round(GMLib.random(99));
alarm[0] = pauseTicks+GMLib.floor(GMLib.random(pauseTicks));
}
// hspeed moves 0.05 per tick, so a turn from -1 to 1 takes about 40 ticks.
if (hspeed < hwant) {
hspeed+=0.05;
}
if (hspeed > hwant) {
hspeed-=0.05;
}
if (GMLib.instance_number(Obj_blockM.class) > 80) {
can = true;
}
stepCount++;
// This runs once, on the 15th step only, and places the walker 16 pixels above the nearest block.
if (stepCount == 15) {
Obj_blockM nearestBlock = instance_nearest(x,y,Obj_blockM.class);
y = nearestBlock.y-16;
wantedY = nearestBlock.y-16;
}
// y moves up to 2 pixels per tick, and the inner check stops it exactly at wantedY. Tilt moves one
// unit per tick toward -10 while y grows and toward 10 while it shrinks.
if (y < wantedY) {
for(int i = 0;i<2;i++) {
if (y < wantedY) {
y++;
} 
}
if (tilt > (-10)) {
tilt--;
} 
if (tilt < (-10)) {
tilt++;
} 
} 
if (y > wantedY) {
for(int i = 0;i<2;i++) {
if (y > wantedY) {
y--;
} 
}
if (tilt > (10)) {
tilt--;
} 
if (tilt < (10)) {
tilt++;
} 
} 
if (y == wantedY) {
if (tilt > (0)) {
tilt--;
} 
if (tilt < (0)) {
tilt++;
} 
} 
}
public void render() {
GMLib.draw_sprite_ext(sprite, image_index, x, y, 1, 1, tilt, GMLib.merge_color(-1,CrazdScripts.randcol(),0.1+GMLib.random(0.2)), 1);
}
public void alarmTriggered(int i) {
switch(i) {
case 0:
hwant = GMLib.choose(-1,0,1);
pauseTicks = 1+GMLib.round(GMLib.random(99));
alarm[0] = pauseTicks+GMLib.floor(GMLib.random(pauseTicks));
break;
default:
super.alarmTriggered(i);
}
}
public void handleCollisions() {
Iterator iterator = getCollisions(Obj_blockM.class).iterator();
while (iterator.hasNext()) {
Obj_blockM block = (Obj_blockM)iterator.next();
// A block at or below the walker's foot line puts the rest height 16 above it; a higher block puts
// it 12 above. The last colliding block decides.
if (block.y >= (y-16)) {
wantedY = block.y-16;
} else {
wantedY = block.y-12;
}
// stop handling collisions once this instance has been destroyed
if (isDisposed()) {
return;
}
}
super.handleCollisions();
}
}
