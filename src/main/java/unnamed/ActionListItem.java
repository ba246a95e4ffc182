/*
 * Base node of the expandable action list. Returning null children by default makes an entry a
 * leaf unless a subclass overrides getChildNode.
 */
package unnamed;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * An entry of an action list: a group (ActionGroupItem), shown with its entries below it, or an
 * entry without entries of its own (ActionChildItem).
 */
public abstract class ActionListItem extends BaseExpandNode {

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
