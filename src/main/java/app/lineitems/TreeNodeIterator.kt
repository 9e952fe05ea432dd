/*
 * Keeps pending nodes on a stack that starts with the root; each next pops one node and pushes its
 * children.
 */
package app.lineitems

// Depth-first pre-order traversal of a node and its descendants
class TreeNodeIterator<T>(root: TreeNode<T>) : Iterator<TreeNode<T>> {

    private val stack = ArrayDeque<TreeNode<T>>()

    init {
        stack.addLast(root)
    }

    override fun hasNext(): Boolean {
        return stack.isNotEmpty()
    }

    override fun next(): TreeNode<T> {
        val node = stack.removeLast()

        // Reversing puts the first child on top: children A, B, C are pushed as C, B, A, so A
        // comes out next.
        for (child in node.children.asReversed()) {
            stack.addLast(child)
        }

        return node
    }

}
