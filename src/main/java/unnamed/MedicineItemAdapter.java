/*
 * Fills a two-line system row from a MedicineItem and forwards row taps to one optional listener,
 * which can be replaced at any time.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The medicine rows of the medicine list: name over strength; a tap tells the listener.
 */
public class MedicineItemAdapter extends BaseNodeProvider {
    private OnMedicineClickListener listener;

    public void setOnMedicineClickListener(OnMedicineClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType() {
        // Must equal the type that MedicineAdapter.getItemType gives to non-group nodes.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return android.R.layout.simple_list_item_2;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode item) {
        holder.setText(android.R.id.text1, ((MedicineItem) item).getName());
        holder.setText(android.R.id.text2, ((MedicineItem) item).getSpec());
    }

    @Override
    public void onClick(BaseViewHolder holder, View view, BaseNode data, int position) {
        // With no listener set, taps are dropped; the node is cast to MedicineItem, the same
        // precondition as in convert.
        if (listener != null) {
            listener.onMedicineClick((MedicineItem) data);
        }
    }

    /**
     * Gets the tapped item itself, not its position.
     */
    public interface OnMedicineClickListener {
        void onMedicineClick(MedicineItem item);
    }
}
