/*
 * Generic tree node that builds children from line items and iterates over itself and all its
 * descendants in depth-first pre-order.
 */
package app.lineitems

import com.zoho.invoice.model.items.LineItem

open class TreeNode<T>(val value: T) : Iterable<TreeNode<T>>, LineItemMapper<T> {

    var parent: TreeNode<T>? = null
    val children = arrayListOf<TreeNode<T>>()

    override fun mapLineItem(
        lineItem: LineItem,
        mappedItemsChildBuilder: (TreeNode<T>) -> Unit
    ): TreeNode<T> {
        // Parent is set before the builder runs, so the builder can walk up from the new child;
        // the child is appended afterwards, keeping insertion order.
        val child = TreeNode(lineItem as T).apply {
            parent = this@TreeNode
        }
        mappedItemsChildBuilder.invoke(child)
        children.add(child)
        return child
    }

    override fun iterator(): Iterator<TreeNode<T>> {
        return TreeNodeIterator(this)
    }
}
