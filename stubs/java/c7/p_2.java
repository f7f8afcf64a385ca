/*
 * Stand-in for the MoreFun mPOS SDK's device-info result (the card reader's SDK, a device library
 * that cannot be had), under the renamed name the app calls. Only the fields the app reads.
 */
package c7;

public class p_2 {
    /** The reader's status text. */
    public String b;
    /** The reader's status. */
    public String e;
}
