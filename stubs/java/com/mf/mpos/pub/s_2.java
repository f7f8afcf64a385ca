/*
 * Stand-in for the MoreFun mPOS SDK's controller (the card reader's SDK, a device library that
 * cannot be had), under the renamed name the app calls: connect to the reader by its Bluetooth
 * address over the serial-port profile, and read what the link says about the reader.
 */
package com.mf.mpos.pub;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

import c7.c_2;
import c7.p_2;

public class s_2 {
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static BluetoothDevice device;
    private static BluetoothSocket socket;

    /** Connects to the reader at the address and waits for the link. */
    public static c_2 E(String btMacAddress) {
        c_2 ret = new c_2();
        try {
            device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(btMacAddress);
            socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
            socket.connect();
            ret.b = true;
        } catch (IOException | RuntimeException e) {
            socket = null;
            ret.b = false;
            ret.c = e.getMessage();
        }
        return ret;
    }

    /** The connected reader's status. */
    public static p_2 t() {
        p_2 info = new p_2();
        if (socket != null && socket.isConnected()) {
            info.e = "Connected";
            info.b = "Device " + device.getAddress() + " connected";
        } else {
            info.e = "Disconnected";
            info.b = "No device connected";
        }
        return info;
    }
}
