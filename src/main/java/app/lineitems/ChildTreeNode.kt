/*
 * TreeNode variant whose mapped children are also ChildTreeNode; here parent is set after the
 * builder callback runs, so the builder sees a null parent.
 */
package app.lineitems

import com.zoho.invoice.model.items.LineItem

class ChildTreeNode<T> : TreeNode<T> {
    constructor(value: T) : super(value)

    override fun mapLineItem(
        lineItem: LineItem,
        mappedItemsChildBuilder: (TreeNode<T>) -> Unit
    ): TreeNode<T> {
        val child = ChildTreeNode(lineItem as T)
        mappedItemsChildBuilder.invoke(child)
        child.parent = this
        children.add(child)
        return child
    }

}
