/*
 * Stand-in for the sensor and its Bluetooth link (a device, not a library). A sensor is in range
 * when the plain text file named by the system property cgm.sensor.file lists it: one sensor per
 * line, starting at the line's first column, its 8-character bluetooth number, optionally followed
 * by its activation time in epoch milliseconds, e.g. "AB12CD34 1734000000000". The indented lines
 * under a sensor's line are the readings it has taken: "<minute since activation> <glucose mmol/L>
 * [<status>]", the status 1 (valid) unless given (5 above the measuring range, 6 below it, any
 * other not valid). A sensor with no activation time counts from its first link in this run. A
 * connect answers on a background thread after a short delay, as a radio would; while the link
 * holds, the sensor sends each of its readings once, and each reading added to the file later.
 */
package sensor;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class SensorRadio {
    private static final String SENSOR_FILE = "cgm.sensor.file";
    private static final long CONNECT_DELAY_MILLIS = 200;
    private static final long READ_INTERVAL_MILLIS = 200;
    /** Counts links: only the latest one sends. */
    private static final AtomicInteger LINK = new AtomicInteger();
    private static final Map<String, Long> FIRST_LINK = new ConcurrentHashMap<>();

    public interface ConnectCallback {
        void onConnectResult(boolean connected);
    }

    public interface ReadingListener {
        /** A reading the sensor took at timeMillis, its index minutes after activation. */
        void onReading(int index, float glucose, int status, long timeMillis);
    }

    /**
     * Answers, on a background thread, whether the sensor with this number took the link; then,
     * on the same thread, sends the sensor's readings to the listener until the link ends.
     */
    public static void connect(String bluetoothNum, ConnectCallback callback, ReadingListener readings) {
        int link = LINK.incrementAndGet();
        Thread thread = new Thread(() -> {
            sleep(CONNECT_DELAY_MILLIS);
            boolean inRange = read(bluetoothNum) != null;
            callback.onConnectResult(inRange);
            FIRST_LINK.putIfAbsent(String.valueOf(bluetoothNum), System.currentTimeMillis());
            for (int sent = 0; inRange && link == LINK.get(); sleep(READ_INTERVAL_MILLIS)) {
                List<String> lines = read(bluetoothNum);
                long activation = lines == null || lines.get(0).split("\\s+").length < 2
                        ? FIRST_LINK.get(bluetoothNum) : Long.parseLong(lines.get(0).split("\\s+")[1]);
                for (; lines != null && sent < lines.size() - 1 && link == LINK.get(); sent++) {
                    String[] reading = lines.get(sent + 1).trim().split("\\s+");
                    int index = Integer.parseInt(reading[0]);
                    readings.onReading(index, Float.parseFloat(reading[1]),
                            reading.length > 2 ? Integer.parseInt(reading[2]) : 1, activation + index * 60000L);
                }
            }
        }, "SensorRadio");
        thread.setDaemon(true);
        thread.start();
    }

    /** Ends the link: the sensor sends no more. */
    public static void disconnect() {
        LINK.incrementAndGet();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The sensor's line and its reading lines; null when it is not in range (no file, or a number
     * the file does not list).
     */
    private static List<String> read(String bluetoothNum) {
        String file = System.getProperty(SENSOR_FILE);
        if (file == null || bluetoothNum == null || bluetoothNum.length() != 8) {
            return null;
        }
        List<String> lines = null;
        boolean inBlock = false;
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (!line.isEmpty() && !Character.isWhitespace(line.charAt(0))) {
                    inBlock = lines == null && line.split("\\s+")[0].equals(bluetoothNum);
                    if (inBlock) {
                        lines = new ArrayList<>();
                        lines.add(line);
                    }
                } else if (inBlock && !line.trim().isEmpty()) {
                    lines.add(line);
                }
            }
        } catch (IOException e) {
            return null;
        }
        return lines;
    }
}
