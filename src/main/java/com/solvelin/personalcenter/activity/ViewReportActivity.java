/*
 * Shows a PDF report fetched from a URL and lets the user share it. After ARouter fills reportUrl
 * and reportName, prepareReport picks a file under the app's external files directory. When a URL
 * was given, loadReport downloads into that file on an IO thread and renders it in pdfView.
 * Sharing and downloading both use reportFile, and onDestroy cancels the download task and hides
 * the loading view.
 */
package com.solvelin.personalcenter.activity;

import android.view.View;
import android.widget.TextView;

import cn.com.titlebar.widget.TitleBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.solvelin.base.BaseViewModel;
import com.solvelin.common.base.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import unnamed.ActivityViewReportBinding;
import unnamed.CollectionUtils;
import unnamed.FileShareUtils;
import unnamed.IdRes;
import unnamed.PersonalCenterLayoutIds;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.PersonalCenterStringIds;

/**
 * description: 报告查看
 */
@Route(path = "/personal/center/view/report")
public class ViewReportActivity extends BaseActivity<ActivityViewReportBinding, BaseViewModel> {

    @Autowired(name = "reportUrl")
    public String reportUrl;
    @Autowired(name = "reportName")
    public String reportName;
    public File reportFile;

    @Override
    public int getLayoutId() {
        return PersonalCenterLayoutIds.personalcenter_activity_view_report;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void init() {
        super.init();
        // Must run before prepareReport, which reads both injected fields.
        ARouter.getInstance().inject(this);

        initTitleBar();
        prepareReport();
    }

    public final void initTitleBar() {
        View rightCustomView = binding.titleBar.getRightCustomView();
        TextView tvExport = rightCustomView.findViewById(IdRes.tv_text);
        tvExport.setText(getString(PersonalCenterStringIds.personalcenter_export_report));

        rightCustomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the download has written the file, or when prepareReport refused the path,
                // a tap does nothing.
                if (reportFile != null && reportFile.exists()) {
                    FileShareUtils.shareFile(ViewReportActivity.this, reportFile);
                }
            }
        });

        binding.titleBar.setOnTitleBarClickListener(
                new TitleBar.OnTitleBarClickListener() {
                    @Override
                    public void onTitleBarClick(View view, int action, String extra) {
                        if (action == 2) {
                            finish();
                        }
                    }
                });
    }

    public void prepareReport() {
        // With no report name, the current time in epoch milliseconds becomes the file name.
        String name = CollectionUtils.isEmpty(reportName) ? "" + System.currentTimeMillis() : reportName;
        File baseDir = getExternalFilesDir("");
        String path = baseDir + "/" + name + ".pdf";
        File file = new File(path);
        // Returns without setting reportFile when the path resolves outside the directory, so
        // nothing is downloaded and sharing stays inactive. For example, a name of "../x" resolves
        // into the directory's parent. When getExternalFilesDir returns null, the check is
        // skipped.
        if (baseDir != null && !isInsideDir(baseDir, file)) {
            return;
        }
        reportFile = file;
        if (CollectionUtils.isNotEmpty(reportUrl)) {
            loadReport(reportUrl);
        }
    }

    /**
     * Compares canonical paths, which resolve "." and "..". The prefix includes a trailing
     * separator: for dir /a/files, /a/files/r.pdf passes, but neither /a/files2/r.pdf nor the
     * directory itself does. A path that cannot be resolved counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(dirPath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Kept in a field so onDestroy can cancel a download that is still running.
     */
    public ThreadUtils.SimpleTask<File> loadTask;

    /**
     * doInBackground copies the URL stream into reportFile and returns it. onSuccess hides the
     * loading view and shows the PDF only if the file exists; onFail only hides the loading view.
     */
    public final void loadReport(String url) {
        loadTask = new ThreadUtils.SimpleTask<File>() {
            @Override
            public File doInBackground() throws Throwable {
                // Any exception from opening or writing the stream goes to onFail instead of
                // onSuccess.
                InputStream inputStream = new URL(url).openStream();
                FileIOUtils.writeFileFromIS(reportFile, inputStream);
                return reportFile;
            }

            @Override
            public void onSuccess(File file) {
                hideLoading();
                if (file != null && file.exists()) {
                    // Renders the file with swipe paging, a scroll handle, 10 spacing between
                    // pages, and pages fitted to both width and height.
                    binding.pdfView
                            .fromFile(file)
                            .enableSwipe(true)
                            .scrollHandle(new DefaultScrollHandle(ViewReportActivity.this))
                            .spacing(10)
                            .pageFitPolicy(FitPolicy.BOTH)
                            .load();
                }
            }

            @Override
            public void onFail(Throwable t) {
                hideLoading();
            }
        };
        // Loading is shown before the task starts; it is hidden when the task ends or in onDestroy.
        showLoading("");
        ThreadUtils.executeByIo(loadTask);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoading();
        ThreadUtils.cancel(loadTask);
    }

}
