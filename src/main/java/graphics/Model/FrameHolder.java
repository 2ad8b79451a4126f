/*
 * Declares an empty class with no fields or methods.
 */
package graphics.Model;

public class FrameHolder {
}
