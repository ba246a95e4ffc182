/*
 * A two-level list: group nodes are ActionGroupItem, drawn by an inline provider, and all other
 * nodes go to the medicine provider. getItemType returns 0 or 1, which must equal the providers'
 * getItemViewType values.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The medicine list: each group's name in bold, then its medicines (MedicineItemAdapter).
 */
public class MedicineAdapter extends BaseNodeAdapter {
    /**
     * Kept as a field so that a click listener can be passed to it after construction.
     */
    private final MedicineItemAdapter medicines = new MedicineItemAdapter();

    public MedicineAdapter() {
        addNodeProvider(new BaseNodeProvider() {
            @Override
            public int getItemViewType() {
                return 0;
            }

            @Override
            public int getLayoutId() {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            public void convert(BaseViewHolder holder, BaseNode item) {
                TextView name = holder.getView(android.R.id.text1);
                name.setTypeface(Typeface.DEFAULT_BOLD);
                name.setText(((ActionGroupItem) item).getName());
            }
        });
        addNodeProvider(medicines);
    }

    public void setOnMedicineClickListener(MedicineItemAdapter.OnMedicineClickListener listener) {
        medicines.setOnMedicineClickListener(listener);
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // Every node that is not an ActionGroupItem gets type 1, and that provider casts it to
        // MedicineItem, so such a node must implement MedicineItem.
        return data.get(position) instanceof ActionGroupItem ? 0 : 1;
    }
}
