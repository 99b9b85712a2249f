/*
 * Requires a canAction check; canDown is optional and defaults to false.
 */
package owg.lgm.crazd.accessories;

public interface Actionable {

    boolean canAction();

    default boolean canDown() {
        return false;
    }

}
