/*
 * Implements the rebalancing step of a persistent red-black tree, where nodes are immutable and
 * every fix-up builds new nodes rather than changing old ones. The tree holds ordered elements,
 * which is why T must be Comparable. A black node with a red child that itself has a red child is
 * rewritten as a red node with two black children. The four child/grandchild shapes are all
 * flattened into the same seven-slot layout by one shared builder.
 */
package novi.norbevel.library.algorithms

/**
 * Immutable node. Its left and right subtrees keep their own colors, so balance can inspect two
 * levels down without changing anything.
 */
data class Tree<T : Comparable<@UnsafeVariance T>>(
    val color: Color,
    val left: RedBlackTree<T>,
    val element: @UnsafeVariance T,
    val right: RedBlackTree<T>
) : RedBlackTree<T>() {

    /**
     * Parameters come in ascending order: leftLeft < leftElement < leftRight < midElement <
     * rightLeft < rightElement < rightRight. Keeping this order is what preserves the search order
     * while the shape changes.
     */
    private fun buildBalancedTree(
        leftLeft: RedBlackTree<T>,
        leftElement: @UnsafeVariance T,
        leftRight: RedBlackTree<T>,
        midElement: @UnsafeVariance T,
        rightLeft: RedBlackTree<T>,
        rightElement: @UnsafeVariance T,
        rightRight: RedBlackTree<T>
    ): Tree<T> {
        // The result is a red root over two black children. This removes the red-red pair and puts
        // one black node on each side, so black heights stay equal.
        return Tree(
            Color.R, Tree(
                Color.B,
                leftLeft,
                leftElement,
                leftRight
            ), midElement, Tree(
                Color.B,
                rightLeft,
                rightElement,
                rightRight
            )
        )
    }

    fun balance(): Tree<T> {
        // Only black nodes are restructured; a red node is returned unchanged.
        if (this.color == Color.B) {
            // The left side is checked first. If it matches, the right side is never examined, so
            // at most one rotation happens per call.
            if (this.left is Tree && this.left.color == Color.R) {
                // Left-left case: the red grandchild becomes the left black node and the red child
                // becomes the new root.
                if (this.left.left is Tree && this.left.left.color == Color.R) {
                    return buildBalancedTree(
                        this.left.left.left,
                        this.left.left.element,
                        this.left.left.right,
                        this.left.element,
                        this.left.right,
                        this.element,
                        this.right
                    )
                } else if (this.left.right is Tree && this.left.right.color == Color.R) {
                    // Left-right case: the inner grandchild is lifted to the root, between the
                    // left child and this node.
                    return buildBalancedTree(
                        this.left.left,
                        this.left.element,
                        this.left.right.left,
                        this.left.right.element,
                        this.left.right.right,
                        this.element,
                        this.right
                    )
                }
            }
            // Reached when the left side had no red-red pair.
            if (this.right is Tree && this.right.color == Color.R) {
                if (this.right.left is Tree && this.right.left.color == Color.R) {
                    // Right-left case: the inner grandchild becomes the root, flanked by this node
                    // and the right child.
                    return buildBalancedTree(
                        this.left,
                        this.element,
                        this.right.left.left,
                        this.right.left.element,
                        this.right.left.right,
                        this.right.element,
                        this.right.right
                    )
                } else if (this.right.right is Tree && this.right.right.color == Color.R) {
                    // Right-right case: the right child becomes the root and its red right child
                    // becomes the right black node.
                    return buildBalancedTree(
                        this.left,
                        this.element,
                        this.right.left,
                        this.right.element,
                        this.right.right.left,
                        this.right.right.element,
                        this.right.right.right
                    )
                }
            }
        }
        // No red child with a red grandchild was found, so the node is already balanced.
        return this
    }
}
