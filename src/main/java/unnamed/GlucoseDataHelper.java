package unnamed;

import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Glucose readings for the screens.
 */
public class GlucoseDataHelper {

    /**
     * The valid readings of the list, in its order.
     */
    public static List<BloodGlucoseEntity> filterValid(List<BloodGlucoseEntity> list) {
        List<BloodGlucoseEntity> valid = new ArrayList<>();
        for (BloodGlucoseEntity entity : list) {
            if (entity.isValid()) {
                valid.add(entity);
            }
        }
        return valid;
    }
}
