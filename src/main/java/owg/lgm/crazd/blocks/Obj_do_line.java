/*
 * Draws a black, fully opaque square outline three pixels thick around its position by stacking
 * three outlined rectangles with half-widths of 49, 48 and 47 pixels. It has no behaviour besides
 * rendering.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_do_line extends Entity {
  public Obj_do_line(double x, double y) {
    super(x,y,-3,false,true,false,null,null);
  }
  protected Obj_do_line(double x,double y
      ,int depth,boolean persistent,boolean visible,boolean solid
      ,String sprite,String mask) {
    super(x,y,depth,persistent,visible,solid,sprite,mask);
  }
  public void render() {
    GMLib.draw_set_color(GMLib.c_black);
    GMLib.draw_set_alpha( 1 );
    GMLib.draw_rectangle( x-49,y-49,x+49,y+49,true );
    GMLib.draw_rectangle( x-48,y-48,x+48,y+48,true );
    GMLib.draw_rectangle( x-47,y-47,x+47,y+47,true );
  }
}
