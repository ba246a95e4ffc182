/*
 * Fills each report row, from the layout given at construction, with only the report's name; the
 * layout must contain tv_report_name.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvelin.common.entity.personalcenter.ReportListEntity;

import java.util.List;

/**
 * The user's reports: each one's name and its view button.
 */
public class MyReportAdapter extends BaseQuickAdapter<ReportListEntity.RecordsDTO, BaseViewHolder> {

    public MyReportAdapter(int layoutResId, List<ReportListEntity.RecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportListEntity.RecordsDTO item) {
        holder.setText(R.id.tv_report_name, item.getName());
    }
}
