/*
 * The constructor ignores the view model it is given and keeps no state.
 */
package unnamed;

import com.solvelin.base.BaseViewModel;

/**
 * Data layer of the guide, which shows fixed pages and needs no data.
 */
public class GuideRepository extends BaseModel {

    public GuideRepository(BaseViewModel viewModel) {
    }
}
