/*
 * Solid block drawn as a spr_small_hippie star using the animation fields of Obj_new_starblock. It
 * spins, shrinks while fading in and grows while fading out, then rests for 10 to 259 steps until
 * alarm 0 wakes it. Its colour comes anew from CrazdScripts.randcol every step.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_hippie_block extends Obj_new_starblock {
  public Obj_hippie_block(double x, double y) {
    super(x,y,0,false,true,true,"spr_block",null);
  }
  protected Obj_hippie_block(double x,double y
      ,int depth,boolean persistent,boolean visible,boolean solid
      ,String sprite,String mask) {
    super(x,y,depth,persistent,visible,solid,sprite,mask);
  }

  public void createEvent() {
    this.ax = this.x+32.0;
    if (this.x == 0) {
      this.ax = this.x;
    }
    this.ang = GMLib.floor(GMLib.random(360.0));
    this.alp = GMLib.random(1.0);
    this.col = CrazdScripts.randcol();
    this.xsc = 1.35+GMLib.random(0.65);
    this.ysc = xsc;
    this.dir = GMLib.choose(1,2);
    this.img = 0;
    this.ims = 0.25+GMLib.random(0.35);
  }
  public void step() {
    this.img += this.ims;
    this.ang += this.dir;
    int level = CrazdScripts.calc_level();double amt=0.0025*level;
    // dir is 1 or 2 while the star animates and 0 while it rests; because the angle grows by dir,
    // the star turns 1 or 2 degrees a step and stops turning while it rests.
    if (this.dir == 1) {/* shrink and fade in */
      this.xsc -= amt;
      alp += 0.0125;if (alp >= 1.00) {alp = 1;dir = 2;}
    }
    if (this.dir == 2) {/* grow and fade out */
      this.xsc += amt;
      alp -= 0.0125;if (alp <= 0.00) {alp = 0;dir = 0;alarm[0]=10+GMLib.floor(GMLib.random(250.0));}
    }
    this.ysc = xsc;
    // Recolouring here makes the tint change every step rather than only once at creation.
    this.col = CrazdScripts.randcol();
  }
  Sprite spr_small_hippie = Sprite.get("spr_small_hippie");
  public void render() {
    GMLib.draw_sprite_ext(spr_small_hippie,this.img,this.ax,this.y,this.xsc,this.ysc,this.ang,this.col,this.alp);
  }
  public void alarmTriggered(int alarmFlag) {
    switch (alarmFlag) {
      case 0:
        this.dir = 1;
        break;
      default:
        super.alarmTriggered(alarmFlag);
    }
  }
}
