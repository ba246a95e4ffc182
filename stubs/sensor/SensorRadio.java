/*
 * Stand-in for the sensor and its Bluetooth link (a device, not a library; the real radio
 * protocol is not part of the sources). A sensor is in range when the plain text file named by the
 * system property cgm.sensor.file lists it: one sensor per line, starting at the line's first
 * column, its 8-character bluetooth number, optionally followed by its activation time in epoch
 * milliseconds, e.g. "AB12CD34 1734000000000". Lines that start with white space are skipped;
 * they are left for the lines that belong to the sensor line above them. A connect answers on a
 * background thread after a short delay, as a radio would.
 */
package sensor;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class SensorRadio {
    public static final String SENSOR_FILE = "cgm.sensor.file";
    private static final long CONNECT_DELAY_MILLIS = 200;

    public interface ConnectCallback {
        void onConnectResult(boolean connected);
    }

    /** Answers, on a background thread, whether the sensor with this number took the link. */
    public static void connect(String bluetoothNum, ConnectCallback callback) {
        Thread thread = new Thread(() -> {
            try {
                Thread.sleep(CONNECT_DELAY_MILLIS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            callback.onConnectResult(isInRange(bluetoothNum));
        }, "SensorRadio");
        thread.setDaemon(true);
        thread.start();
    }

    /** No file, or a number the file does not list, is no sensor in range. */
    private static boolean isInRange(String bluetoothNum) {
        String file = System.getProperty(SENSOR_FILE);
        if (file == null || bluetoothNum == null || bluetoothNum.length() != 8) {
            return false;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (!line.isEmpty() && !Character.isWhitespace(line.charAt(0))
                        && line.split("\\s+")[0].equals(bluetoothNum)) {
                    return true;
                }
            }
        } catch (IOException e) {
            return false;
        }
        return false;
    }
}
