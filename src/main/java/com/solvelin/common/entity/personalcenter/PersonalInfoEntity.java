/*
 * Holds the editable profile: nickname, diabetes type, a condition value and a nested Target of
 * glucose limits. The four limit setters write into the Target and create it on first use, while
 * getTarget returns the Target as it stands.
 */
package com.solvelin.common.entity.personalcenter;

/**
 * The user's profile, as the server stores it. Glucose values are in mmol/L: the target range
 * (upper_1, lower_1) and the alarm thresholds (upper_l, lower_l, 0 when not set).
 */
public class PersonalInfoEntity {
    private String nickName;
    /**
     * 糖尿病类型：0 一型，1 二型，2 妊娠，7 其他
     */
    private int drType;
    private int condition;
    private Target target;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getDrType() {
        return drType;
    }

    public void setDrType(int drType) {
        this.drType = drType;
    }

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    /**
     * Null until one of the four limit setters runs, unless the object was filled with a target
     * already.
     */
    public Target getTarget() {
        return target;
    }

    public void setUpper_1(float upper_1) {
        target().upper_1 = upper_1;
    }

    public void setLower_1(float lower_1) {
        target().lower_1 = lower_1;
    }

    public void setUpper_l(float upper_l) {
        target().upper_l = upper_l;
    }

    public void setLower_l(float lower_l) {
        target().lower_l = lower_l;
    }

    /**
     * Creates the Target lazily so any setter can be called first. Example: setLower_1(3.9f) on a
     * new object yields a Target with lower_1 at 3.9 and the other three limits at 0.
     */
    private Target target() {
        if (target == null) {
            target = new Target();
        }
        return target;
    }

    /**
     * 目标范围和报警阈值（mmol/L）
     */
    public static class Target {
        private float upper_1;
        private float lower_1;
        private float upper_l;
        private float lower_l;

        public float getUpper_1() {
            return upper_1;
        }

        public float getLower_1() {
            return lower_1;
        }

        public float getUpper_l() {
            return upper_l;
        }

        public float getLower_l() {
            return lower_l;
        }
    }
}
