/*
 * Stand-in for a MoreFun mPOS SDK result type (the card reader's SDK, a device library that cannot
 * be had), under the renamed name the app uses. The app only declares a field of this type.
 */
package b7;

public class a_2 {
}
