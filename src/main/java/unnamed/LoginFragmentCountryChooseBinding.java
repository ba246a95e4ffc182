/*
 * Finds the country list and the continue button in the given root by id; either field is null if
 * the layout lacks that id.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of login_fragment_country_choose.
 */
public class LoginFragmentCountryChooseBinding extends PlainBinding {
    public final ListView countryList;
    public final TextView tvContinue;

    public LoginFragmentCountryChooseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.countryList = root.findViewById(R.id.country_list);
        this.tvContinue = root.findViewById(R.id.tv_continue);
    }
}
