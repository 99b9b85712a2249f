/*
 * A randomly tinted balloon that bobs up and down, animates its tail and bursts into five
 * colour-matched pieces when destroyed. createEvent picks one of five starting points on the bob
 * cycle, step moves uppity through that cycle and adds uppity/8 to y, and render draws the tinted
 * body with the untinted tail frame balloon_img on top.
 */
package owg.lgm.crazd.etc;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.effects.Obj_balloon_peices;

public class Obj_balloon extends Entity {
        double uppity;
int dir;
double balloon_img;
boolean d;
public void createEvent() {
d = true;
dir = 0;
uppity = 0;
int setup = GMLib.choose(1, 2, 3, 4, 5);
if (setup == 1) {
dir = 0;
uppity = 2;
}
if (setup == 2) {
dir = 0;
uppity = 0;
}
if (setup == 3) {
dir = 1;
uppity = (-3);
}
if (setup == 4) {
dir = 1;
uppity = (-1);
}
if (setup == 5) {
dir = 2;
uppity = (-2);
}
balloon_img = GMLib.choose(0, 1, 2, 3, 4, 5);
image_blend = CrazdScripts.randcol();
}
 public void destroyEvent() {
if (d) {
for (int narbo = 0; (narbo < 5); narbo++ ) {
Obj_balloon_peices nabbs = GMLib.instance_create(x, (y- 16), Obj_balloon_peices.class);
// Each piece gets its own index, 0 to 4.
nabbs.myimg = narbo;
nabbs.image_blend = image_blend;
}
return;
}
}
public void step() {
// The tail frame advances 0.15 plus GMLib.random(0.15) per step and wraps to 0 once it reaches 5.
if (balloon_img < 5) {
balloon_img += (0.15 + GMLib.random(0.15));
} else {
balloon_img = 0;
}
// The three blocks run in order within one step, so a phase change also applies the next phase's
// first step at once; reaching 4 sets dir 1 and uppity is already 3.75 when y moves. The exact ==
// tests hold because every start value is whole and changes come in exact 0.25 steps.
if (dir == 0) {
if (uppity > (-1)) {
uppity += 0.25;
}
if (uppity == 4) {
dir = 1;
}
}
if (dir == 1) {
if (uppity < 5) {
uppity -= 0.25;
}
if (uppity == (-4)) {
dir = 2;
}
}
if (dir == 2) {
if (uppity > (-5)) {
uppity += 0.25;
}
if (uppity == 0) {
dir = 0;
}
}
y += (uppity/8);
}
protected Obj_balloon (double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
super(x, y, depth, persistent, visible, solid, sprite, mask);
}
public Obj_balloon (double x, double y) {
super(x, y, 0, false, true, false, "spr_balloon", null);
}
Sprite spr_balloon = Sprite.get("spr_balloon");
Sprite spr_balloon_tail = Sprite.get("spr_balloon_tail");
public void render() {
GMLib.draw_sprite_ext(spr_balloon, 0, x,y, 1, 1, 0, image_blend, 1);
GMLib.draw_sprite(spr_balloon_tail, balloon_img, x, y);
}
}
