/*
 * Plays a hit sound, sends the hurt sprite off in one of twelve directions 30 degrees apart at
 * speed 1.95, and slows it each step until it is destroyed. Meanwhile step swings image_yscale
 * between 1 and -1 so the sprite flips vertically: dir 2 shrinks, dir 1 grows, and count tallies
 * the full shrinks. Destruction plays a break sound and scatters ten randomly tinted
 * Obj_magic_star instances near its position.
 */
package owg.lgm.crazd.enemies.dead_enemies;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.klyde.Obj_magic_star;

public class Obj_d_slick extends Entity {
        int dir;
int count;
public void createEvent() {
GMLib.sound_play("snd_hit_enemy");
double direction = GMLib.choose(0, 30, 60, 90, 120, 150, 180, 210, 240, 270, 300, 330);
double speed = 1.95;
setDirSp(direction, speed);
dir = 2;
count = 0;
}
 public void destroyEvent() {
GMLib.sound_play("snd_break");
for (int i = 0; (i < 10); i++ ) {
int auf = GMLib.choose(-4, -2, 0, 2, 4, 6, -6);
int bal = GMLib.choose(-4, -2, 0, 2, 4, 6, -6, 10, -1, 11, 14, 15);
Obj_magic_star at = GMLib.instance_create((x + auf), (y + bal), Obj_magic_star.class);
at.image_blend = CrazdScripts.randcol();
}
return;
}
 public void step() {
double speed = accelerate(-0.15);
if (speed < 0.1) {
destroy();
}
if (dir == 1) {
if (image_yscale < 1) {
// count/100 is integer division, so each step stays 0.25 (eight steps from 1 to -1) until count
// reaches 100.
image_yscale += (0.25-(count/100));
}
if (image_yscale >= 1) {
image_yscale = 1;
dir = 2;
}
}
if (dir == 2) {
if (image_yscale > (-1)) {
image_yscale -= (0.25-(count/100));
}
if (image_yscale <= (-1)) {
image_yscale = (-1);
count += 1;
dir = 1;
}
}
}
protected Obj_d_slick (double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
super(x, y, depth, persistent, visible, solid, sprite, mask);
}
public Obj_d_slick (double x, double y) {
super(x, y, 0, false, true, false, "spr_slick_hurt", null);
}
}
