/*
 * Platform that sinks under the player and rises back when left alone. It is solid only while the
 * Obj_cha instance is more than 24 pixels above it, so the player can pass up through it from
 * below. beginStep moves the block and the standing player down together at a level-based speed,
 * and render draws a flickering black outline under a sprite tinted by CrazdScripts.randcol.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.util.math.IntDiv;

public class Obj_floatblock extends Entity {
  double alpha;int spd;
  public Obj_floatblock(double x, double y) {
    super(x,y,0,false,true,false,"spr_floatblock",null);
  }
  protected Obj_floatblock(double x,double y
      ,int depth,boolean persistent,boolean visible,boolean solid
      ,String sprite,String mask) {
    super(x,y,depth,persistent,visible,solid,sprite,mask);
  }

  public void createEvent() {
    this.image_index = GMLib.random(4);
    this.image_speed = 0.2 + GMLib.random(0.4);
    Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
    if (obj_cha != null) {
      if (obj_cha.y<(this.y-24)) {
        this.solid = true;
      } else {
        this.solid = false;
      }
    }
    this.alpha = 1.0;
    spd = CrazdScripts.calc_level();
    // Levels above 2 are halved and rounded up, so level 5 gives ceilDiv(5,2) = 3, while levels 1
    // and 2 keep their value.
    if (spd > 2) {spd=IntDiv.ceilDiv(spd,2);}
  }
  public void beginStep() {
    Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
    // Sinking needs the player to be touching one pixel above and not moving upward. If the space
    // spd pixels below is not free, neither the block nor the player moves.
    if (obj_cha != null && this.place_meeting(this.x,this.y-1,obj_cha)&&obj_cha.vspeed>=0) {
      if (this.place_free(this.x,this.y+spd)) {
        /* sink together with the player standing on top */
        this.y += spd;
        obj_cha.y += spd;
      }
    } else {
      /* gravitate back to my initial y */
      if (this.y>this.ystart) {
        this.y--;
      }
    }
  }
  public void step() {
    Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
    if (obj_cha != null) {
      if (obj_cha.y<(this.y-24.0)) {
        this.solid = true;
      } else {
        this.solid = false;
      }
    }
  }
  public void render() {
    Sprite smac = this.sprite;
    double imac = this.image_index;
    double xmac = this.image_xscale;
    double ymac = this.image_yscale;
    // Four black copies, offset one pixel in each direction and each given a random frame offset
    // of 0 to 4, form a jittering outline behind the main sprite.
    GMLib.draw_sprite_ext(smac,imac+GMLib.floor(GMLib.random(5)),this.x-1,this.y,xmac,ymac,0,GMLib.c_black,this.alpha);
    GMLib.draw_sprite_ext(smac,imac+GMLib.floor(GMLib.random(5)),this.x,this.y-1,xmac,ymac,0,GMLib.c_black,this.alpha);
    GMLib.draw_sprite_ext(smac,imac+GMLib.floor(GMLib.random(5)),this.x,this.y+1,xmac,ymac,0,GMLib.c_black,this.alpha);
    GMLib.draw_sprite_ext(smac,imac+GMLib.floor(GMLib.random(5)),this.x+1,this.y,xmac,ymac,0,GMLib.c_black,this.alpha);
    GMLib.draw_sprite_ext(smac,imac,x,y,xmac,ymac,0,CrazdScripts.randcol(),this.alpha);
  }
}
