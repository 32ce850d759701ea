/*
 * Stores comparable elements in an immutable search tree: insert and delete rebuild only the nodes
 * along the search path with copy, pass each rebuilt node through balance and return a new root.
 * Empty is the one shared leaf, and every when treats a node as either Empty or Tree. min, max and
 * contains only read the tree.
 */
package novi.norbevel.library.algorithms

/**
 * Simple immutable Red/Black Tree
 */
sealed class RedBlackTree<E : Comparable<E>> {

    enum class Color {
        R, 
        B
    }

    /**
     * Typed with Nothing so one instance serves every element type; emptyTree casts it to the type
     * needed.
     */
    object Empty : RedBlackTree<Nothing>()

    // get smallest
    fun min(): E? {
        /**
         * Returns null on Empty, else follows left links to the last node whose left child is
         * Empty.
         */
        return when (this) {
            is Empty -> null
            is Tree -> if(left is Empty) element else travelLeft(left as Tree<E>)
        }
    }

    // get the greatest
    fun max(): E? {
        return when (this) {
            is Empty -> null
            is Tree -> if(right is Empty) element else travelRight(right as Tree<E>)
        }
    }

    // check if the tree contains specific element.
    // it will call the recursive contains
    fun contains(element: E): Boolean {
        // An equal element counts as found; the recursion ends at an Empty subtree, which returns
        // false.
        return when(this) {
            is Empty -> false
            is Tree -> when {
                element < this.element -> left.contains(element)
                element > this.element -> right.contains(element)
                else -> true
            }
        }
    }

    // delete specific element
    fun delete(element: E): RedBlackTree<E> = delete(element, this)

    // insert element
    fun insert(element: E): Tree<E> = insertInto(element, this).copy(color = Color.B)

    /**
     * With no elements, first() throws NoSuchElementException. Otherwise the first element goes
     * into this tree, i skips it in the loop, and each later one goes into the result so far, with
     * the root recolored B each time.
     */
    fun insert(vararg elements: E): Tree<E> {
        var i = 0
        var tree = insertInto(elements.first(), this).copy(color = Color.B)

        elements.forEach {
            if(i != 0) {
                tree = insertInto(it, tree).copy(color = Color.B)
            }
            i++
        }
        return tree
    }

    // recursive travelling left function
    private fun travelLeft(node: Tree<E>): E? {
        return if(node.left is Empty) node.element else travelLeft(node.left as Tree<E>)
    }

    // recursive travelling right function
    private fun travelRight(node: Tree<E>): E? {
        return if(node.right is Empty) node.element else travelRight(node.right as Tree<E>)
    }

    // insert element to a tree node
    private fun insertInto(element: E, tree: RedBlackTree<E>): Tree<E> {
        // A new element starts as an R leaf; an equal element returns the subtree unchanged, so
        // insert never stores duplicates.
        return when (tree) {
            is Empty -> Tree(Color.R, tree, element, tree)
            is Tree -> when {
                element < tree.element -> tree.copy(left = insertInto(element, tree.left)).balance()
                element > tree.element -> tree.copy(right = insertInto(element, tree.right)).balance()
                else -> tree
            }
        }
    }

    // delete element from tree node
    private fun delete(element: E, tree: RedBlackTree<E>): RedBlackTree<E> {
        // An absent element reaches Empty and leaves the set of elements unchanged.
        return when (tree) {
            is Empty -> emptyTree()
            is Tree -> when {
                element < tree.element -> tree.copy(left = delete(element, tree.left)).balance()
                element > tree.element -> tree.copy(right = delete(element, tree.right)).balance()
                else -> deleteTreeNode(tree)
            }
        }
    }

    // delete an element from a tree node. it will recursively call the delete function
    private fun deleteTreeNode(tree: Tree<E>): RedBlackTree<E> {
        // Checks in order: a leaf gives Empty; a lone right child is rebuilt as an R node; if the
        // left child has a right subtree, the left subtree's max replaces the node and is deleted
        // below; a lone left child is rebuilt as an R node; otherwise the left child's element
        // moves up with its left subtree.
        return when {
            tree.left is Empty && tree.right is Empty -> emptyTree()
            tree.left is Empty && tree.right !is Empty -> Tree(Color.R, (tree.right as Tree<E>).left, (tree.right as Tree<E>).element, (tree.right as Tree<E>).right)
            (tree.left as? Tree<E>)?.right !is Empty -> (tree.left as Tree<E>).max()!!.let{ m ->
                Tree(tree.color, delete(m, tree.left), m, tree.right).balance()
            }
            tree.left !is Empty && tree.right is Empty -> Tree(Color.R, (tree.left as Tree<E>).left, (tree.left as Tree<E>).element, (tree.left as Tree<E>).right)
            else -> Tree(tree.color, (tree.left as Tree<E>).left, (tree.left as Tree<E>).element, tree.right).balance()
        }
    }
    companion object{
        fun <T : Comparable<T>> emptyTree() = Empty as RedBlackTree<T>
    }
}
