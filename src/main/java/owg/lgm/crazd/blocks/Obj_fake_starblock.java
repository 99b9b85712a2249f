/*
 * Non-solid decorative star drawn with spr_big_block_star instead of its own block sprite. It
 * rotates while cycling through a shrink-and-fade-in phase and a grow-and-fade-out phase, then
 * rests for a random delay until alarm 0 restarts the cycle.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_fake_starblock extends Entity {
  public Obj_fake_starblock(double x, double y) {
    super(x,y,0,false,true,false,"spr_block",null);
  }
  protected Obj_fake_starblock(double x,double y
      ,int depth,boolean persistent,boolean visible,boolean solid
      ,String sprite,String mask) {
    super(x,y,depth,persistent,visible,solid,sprite,mask);
  }

  double ax,ang,alp,xsc,ysc;int col,dir;double img,ims;
  public void createEvent() {
    // The star is drawn 32 pixels right of the block, except when the block sits at x 0.
    ax = this.x+32.0;
    if (this.x == 0) {
      ax = this.x;
    }
    this.ang = GMLib.floor(GMLib.random(360.0));
    this.alp = GMLib.random(1.0);
    this.col = GMLib.choose(GMLib.c_yellow,-1);
    this.xsc = 1.35+GMLib.random(0.65);
    this.ysc = xsc;
    this.dir = GMLib.choose(1,2);
    this.img = 0;
    this.ims = 0.25+GMLib.random(0.35);
  }
  public void step() {
    img += ims;
    ang += dir;
    // Scale changes by 0.0025 per level each step, so level 4 gives 0.01. Alpha moves 0.0125 a
    // step, so a full fade takes 80 steps.
    int level = CrazdScripts.calc_level();double amt=0.0025*level;
    if (dir == 1) {/* shrink and fade in */
      xsc -= amt;
      alp += 0.0125;if (alp >= 1.00) {alp = 1;dir = 2;}
    }
    if (dir == 2) {/* grow and fade out */
      xsc += amt;
      // At zero alpha dir becomes 0, which stops rotation, scaling and fading for 10 to 259 steps
      // until alarm 0 sets dir back to 1.
      alp -= 0.0125;if (alp <= 0.00) {alp = 0;dir = 0;alarm[0]=10+GMLib.floor(GMLib.random(250.0));}
    }
    ysc = xsc;
  }
  Sprite spr_big_block_star = Sprite.get("spr_big_block_star");
  public void render() {
    GMLib.draw_sprite_ext(spr_big_block_star,img,ax,y,xsc,ysc,ang,col,alp);
  }
  public void alarmTriggered(int alarmFlag) {
    switch (alarmFlag) {
      case 0:
        dir = 1;
        break;
      default:
        super.alarmTriggered(alarmFlag);
    }
  }
}
