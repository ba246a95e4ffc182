/*
 * Base binding of the personal tab. The constructor finds the header, the nickname text, the
 * personal-data and setting buttons and the tools list by id in the root. personalCenterVariable
 * holds the view model that a concrete binding reads its text from.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvelin.personalcenter.viewmodel.PersonalCenterViewModel;

/**
 * Binding of personalcenter_fragment_my, the personal tab.
 */
public abstract class FragmentMyBinding extends ExpressionBinding {
    public final View header;
    public final TextView nickNameText;
    public final View personalDataButton;
    public final View settingButton;
    public final RecyclerView toolsList;
    /**
     * Null until setVariable in a subclass stores a model. While it is null, no text field is
     * offered.
     */
    public PersonalCenterViewModel personalCenterVariable;

    public FragmentMyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.header = root.findViewById(R.id.header);
        this.nickNameText = root.findViewById(R.id.tv_nick_name);
        this.personalDataButton = root.findViewById(R.id.personal_data_button);
        this.settingButton = root.findViewById(R.id.setting_button);
        this.toolsList = root.findViewById(R.id.tools_list);
    }
}
