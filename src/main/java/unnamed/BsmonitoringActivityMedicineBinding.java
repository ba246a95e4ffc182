package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import cn.com.titlebar.widget.TitleBar;

/**
 * Binding of bsmonitoring_activity_medicine.
 */
public abstract class BsmonitoringActivityMedicineBinding extends PlainBinding {
    public final TitleBar titleBar;
    public final RecyclerView recyclerView;

    public BsmonitoringActivityMedicineBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.titleBar = root.findViewById(R.id.title_bar);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }
}
