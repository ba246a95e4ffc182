/*
 * Fills a single-choice list from the view model's countries and loads them after the observer is
 * registered. The countries field keeps the beans in the same order as the adapter's names, so a
 * tapped position indexes the bean directly.
 */
package unnamed;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solvelin.base.BaseMvvmFragment;
import com.solvelin.common.entity.login.CountryBean;
import com.solvelin.login.RegisterActivity;
import com.solvelin.login.viewmodel.CountryChooseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Register page 1: the server's country list. The picked country becomes
 * RegisterActivity.selectedCountry; continuing needs one.
 */
public class PageTwoFragment extends BaseMvvmFragment<LoginFragmentCountryChooseBinding, CountryChooseViewModel> {
    private final List<CountryBean> countries = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return LayoutRes.login_fragment_country_choose;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice);
        binding.countryList.setAdapter(adapter);
        binding.countryList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        binding.countryList.setOnItemClickListener((parent, view, position, id) ->
                RegisterActivity.selectedCountry = countries.get(position));
        binding.tvContinue.setOnClickListener(v -> {
            // Without a tap on some country, continue does nothing; a pick left over from an
            // earlier visit still counts.
            if (RegisterActivity.selectedCountry != null) {
                ((RegisterActivity) activity).setCurrentPage(2);
            }
        });
        viewModel.countries.observe(getViewLifecycleOwner(), list -> {
            // Both lists are cleared together so positions stay aligned; a null list leaves the
            // choice empty.
            countries.clear();
            adapter.clear();
            if (list != null) {
                countries.addAll(list);
                for (CountryBean country : list) {
                    adapter.add(country.getFullName());
                }
            }
        });
        viewModel.loadCountries();
    }
}
