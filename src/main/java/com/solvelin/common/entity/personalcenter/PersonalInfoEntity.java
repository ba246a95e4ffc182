package com.solvelin.common.entity.personalcenter;

/**
 * The user's profile, as the server stores it.
 */
public class PersonalInfoEntity {
}
