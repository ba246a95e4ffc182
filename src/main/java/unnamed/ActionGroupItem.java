/*
 * Group row of an action list. It copies the given items into its own list once, so later changes
 * to the caller's list do not show, and returns that copy as its children.
 */
package unnamed;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of an action list and its entries.
 */
public class ActionGroupItem extends ActionListItem {
    private final List<BaseNode> items;
    private final String name;

    public ActionGroupItem(List<ActionListItem> items, String name) {
        this.items = new ArrayList<>(items);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return items;
    }
}
