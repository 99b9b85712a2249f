/*
 * Animated decorative block that hands itself to CrazdScripts.crazify at random intervals of a few
 * steps. On creation it also spawns an Obj_do_line at its own position to frame it.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_dodo_block extends Entity {
  int stepCount;
  int stepLimit;
  public Obj_dodo_block(double x, double y) {
    super(x,y,3,false,true,false,"spr_dodo_block",null);
  }
  protected Obj_dodo_block(double x,double y
      ,int depth,boolean persistent,boolean visible,boolean solid
      ,String sprite,String mask) {
    super(x,y,depth,persistent,visible,solid,sprite,mask);
  }

  public void createEvent() {
    image_single(GMLib.floor( GMLib.random( 5 ) ));
    image_speed = 0.125 + GMLib.random(0.125);
    // stepLimit is 2 plus floor(random(4)), so between 2 and 5 steps pass before each crazify
    // call, and a new limit is drawn after every call.
    stepCount=0;stepLimit = 2 + GMLib.floor( GMLib.random(4) );
    GMLib.instance_create( x,y,Obj_do_line.class );
  }
  public void step() {
    stepCount++;
    if (stepCount >= stepLimit) {
      stepCount=0;stepLimit=2 + GMLib.floor( GMLib.random(4) );
      CrazdScripts.crazify( this );
    }
  }
  public void render() {
    CrazdScripts.draw_self( this );
  }
}
