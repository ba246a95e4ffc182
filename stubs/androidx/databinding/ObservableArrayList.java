/*
 * Stand-in for the data-binding runtime's ObservableArrayList (the runtime is not served): a list
 * that a layout shows. Its callers only fill it and read it, so it is a plain ArrayList here.
 */
package androidx.databinding;

import java.util.ArrayList;

public class ObservableArrayList<T> extends ArrayList<T> {
}
