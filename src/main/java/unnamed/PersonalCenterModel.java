package unnamed;

import com.solvelin.base.BaseViewModel;
import com.solvelin.common.entity.personalcenter.PersonalInfoEntity;

/**
 * The profile calls of PersonalRepository under the names the profile and alarm screens use.
 */
public class PersonalCenterModel extends PersonalRepository {

    public PersonalCenterModel(BaseViewModel viewModel) {
        super(viewModel);
    }

    public void loadPersonalInfo(boolean cached, ApiCallback<PersonalInfoEntity, Object> callback) {
        fetchPersonalInfo(cached, callback);
    }

    public void savePersonalInfo(PersonalInfoEntity entity, ApiCallback<Object, Object> callback) {
        saveProfile(entity, callback);
    }
}
