/*
 * Common contract for the color models here: each yields one packed ARGB int.
 */
package color;

public interface Color2 {

    public int argb();

}
