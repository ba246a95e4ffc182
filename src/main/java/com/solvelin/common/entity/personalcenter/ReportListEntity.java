/*
 * Gives read access to one server page of reports, each a numeric id and a name.
 */
package com.solvelin.common.entity.personalcenter;

import java.util.List;

/**
 * One page of the user's glucose reports, as the server lists them.
 */
public class ReportListEntity {
    private List<RecordsDTO> records;

    public List<RecordsDTO> getRecords() {
        return records;
    }

    /**
     * A report: the id its file is asked for by, and its name.
     */
    public static class RecordsDTO {
        /**
         * A long here, unlike the device records, whose ids are text.
         */
        private long reportId;
        private String name;

        public long getReportId() {
            return reportId;
        }

        public String getName() {
            return name;
        }
    }
}
