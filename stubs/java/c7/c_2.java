/*
 * Stand-in for the MoreFun mPOS SDK's connect result (the card reader's SDK, a device library that
 * cannot be had), under the renamed name the app calls. Only the fields the app reads.
 */
package c7;

public class c_2 {
    /** Whether the reader is connected. */
    public boolean b;
    /** The error text when it is not. */
    public String c;
}
