/*
 * Four constants with no fields or methods, told apart only by identity or ordinal.
 */
package com.solvelin.dailybs;

/**
 * The curves of the daily tab: the whole day, around the first meal, around the first exercise,
 * and the night.
 */
public enum CurveType {
    DAILY_CURVE, DIET_CURVE, MOTION_CURVE, NIGHT_CURVE
}
