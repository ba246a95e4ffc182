/*
 * Checks on every call whether the Bluetooth adapter exists and is switched on.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Whether the phone's Bluetooth is on.
 */
public class BleState {
    private static final BleState INSTANCE = new BleState();

    public static BleState getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        BluetoothManager manager = (BluetoothManager) Utils.getApp().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        // A missing Bluetooth service or adapter counts as off rather than throwing.
        return adapter != null && adapter.isEnabled();
    }
}
