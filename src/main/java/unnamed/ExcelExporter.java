/*
 * Writes readings to a JExcelApi .xls file in two steps. createHeader makes the file with one
 * sheet and a header row, and writeRecords reopens it and appends rows. jxl cannot edit a workbook
 * in place, so each append reads the file, copies it into a writable workbook over the same path
 * and rewrites it. createHeader must therefore run before the first writeRecords.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.TimeUtils;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;

import java.io.File;
import java.io.IOException;
import java.util.List;

import jxl.Workbook;
import jxl.read.biff.BiffException;
import jxl.write.Label;
import jxl.write.Number;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * Writes readings to an .xls workbook of one sheet: a header row, then a row per reading.
 */
public class ExcelExporter {

    /**
     * Creates the workbook at the path, replacing any file there, with the header as its first
     * row.
     */
    public static void createHeader(String path, String[] header) throws IOException, WriteException {
        WritableWorkbook book = Workbook.createWorkbook(new File(path));
        WritableSheet sheet = book.createSheet("Glucose", 0);
        for (int i = 0; i < header.length; i++) {
            // Each header entry is written as text in row 0, column i.
            sheet.addCell(new Label(i, 0, header[i]));
        }
        book.write();
        book.close();
    }

    /**
     * Adds a row per reading below the rows the workbook holds: its time ("yyyy/MM/dd HH:mm", or
     * with millis the epoch milliseconds) and its value in mmol/L, or in mg/dL when mmol is false.
     */
    public static void writeRecords(Context context, List<BloodGlucoseEntity> records, String path, Context owner,
                                    boolean mmol, boolean millis) throws IOException, BiffException, WriteException {
        File file = new File(path);
        Workbook source = Workbook.getWorkbook(file);
        WritableWorkbook book = Workbook.createWorkbook(file, source);
        WritableSheet sheet = book.getSheet(0);
        // getRows counts the rows already used, so new rows start just below them; right after
        // createHeader, that is row 1.
        int row = sheet.getRows();
        for (BloodGlucoseEntity record : records) {
            long time = record.getProcessedTimeMill();
            // Column 0 holds the time, either as a number or as formatted text; column 1 holds the
            // converted value.
            sheet.addCell(millis ? new Number(0, row, time) : new Label(0, row, TimeUtils.millis2String(time, "yyyy/MM/dd HH:mm")));
            sheet.addCell(new Number(1, row++, GlucoseFormatter.format(record.getGlucoseValue(), mmol)));
        }
        book.write();
        book.close();
        source.close();
    }
}
