/*
 * Shows an animating caged figure with the cage sprite drawn over it. While the animation frame is
 * above 1, render lifts both sprites 8 pixels, which gives a bob tied to the frame.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_b_caged extends Entity {
public Obj_b_caged(double x, double y) {
super(x,y,1,false,true,false,"spr_banaan",null);
}
protected Obj_b_caged(double x, double y,int depth,boolean permanent,boolean visible,boolean solid,String spriteName,String maskName) { 
super(x,y,depth,permanent,visible,solid,spriteName,maskName);
}
public void createEvent() {
image_speed = 0.15;
}
Sprite spr_chafriends_cage = Sprite.get("spr_chafriends_cage");
public void render() {
// At image_speed 0.15, each frame lasts about 6.7 ticks.
if (GMLib.floor(image_index) > 1) {
y = ystart-8;
} else 
{
y = ystart;
} 
CrazdScripts.draw_self(this);
GMLib.draw_sprite(spr_chafriends_cage,0,x,y);
}
}
