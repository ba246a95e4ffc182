/*
 * Gives read access to one server page of bound devices, each record carrying id, name, MAC
 * address, algorithm version, status, Bluetooth number, owner and start time, all read through
 * getters only.
 */
package com.solvelin.common.entity;

import java.util.List;

/**
 * One page of the user's devices as the server lists them.
 */
public class QueryDeviceEntity {
    private List<RecordsDTO> records;

    /**
     * Returns the held list itself, so changes to it show in this object.
     */
    public List<RecordsDTO> getRecords() {
        return records;
    }

    /**
     * A device bound to the account. enableTimestamp is the start time in milliseconds, as text.
     */
    public static class RecordsDTO {
        private String id;
        private String name;
        private String macAddress;
        private String algorithmVersion;
        private int status;
        /**
         * The Bluetooth number, which DeviceRepository also uses as the link code when it looks a
         * device up.
         */
        private String blueToothNum;
        private String userId;
        private String enableTimestamp;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMacAddress() {
            return macAddress;
        }

        public String getAlgorithmVersion() {
            return algorithmVersion;
        }

        public int getStatus() {
            return status;
        }

        public String getBlueToothNum() {
            return blueToothNum;
        }

        public String getUserId() {
            return userId;
        }

        public String getEnableTimestamp() {
            return enableTimestamp;
        }
    }
}
