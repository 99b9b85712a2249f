/*
 * Invisible solid Obj_blokk with sprite spr_cblock whose only setup is a 15 px shift to the right
 * at creation.
 */
package owg.lgm.crazd.blocks;

public class Obj_block3 extends Obj_blokk {
  public Obj_block3(double x, double y){
    super(x, y, 0, false,false, true, "spr_cblock", null);
  }
  
  protected Obj_block3(double x, double y,
                   int depth, boolean persistent,boolean visible, boolean solid,
                   String sprite, String mask){
    super(x, y, depth, persistent,visible, solid, sprite, mask);
  }
  @Override
  public void createEvent(){
    x+=15;
  }
}
