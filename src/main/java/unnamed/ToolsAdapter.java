/*
 * Fills each grid cell from a MyFuncBean: BaseQuickAdapter inflates the layout passed to the
 * constructor and calls convert for each item.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvelin.personalcenter.entity.MyFuncBean;

import java.util.List;

/**
 * The personal tab's tools grid: each tool's icon and name.
 */
public class ToolsAdapter extends BaseQuickAdapter<MyFuncBean, BaseViewHolder> {

    public ToolsAdapter(int layoutResId, List<MyFuncBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyFuncBean item) {
        // The item layout must contain iv_icon and tv_name; the icon is a drawable resource id
        // taken from the bean.
        holder.setImageResource(R.id.iv_icon, item.getIconDrawable());
        holder.setText(R.id.tv_name, item.getFuncName());
    }
}
