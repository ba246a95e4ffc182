/*
 * Names four load states; declaration order fixes each ordinal value.
 */
package unnamed;

public enum LoadStatus {
    Complete,
    Loading,
    Fail,
    End
}
