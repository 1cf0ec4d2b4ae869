package color.index

/**
 * A k-d tree over points of [dimensions] coordinates, each carrying a value, that finds the values
 * nearest to a point by Euclidean distance. Points go in unbalanced, in the order they are added.
 */
class ColorTreeIndex<T>(private val dimensions: Int) {

    private class Node<T>(val point: DoubleArray, val value: T) {
        var left: Node<T>? = null
        var right: Node<T>? = null
    }

    private var root: Node<T>? = null

    fun add(point: DoubleArray, value: T) {
        val node = Node(point, value)
        var parent = root ?: run { root = node; return }
        var axis = 0
        while (true) {
            val left = point[axis] < parent.point[axis]
            val next = (if (left) parent.left else parent.right) ?: break
            parent = next
            axis = (axis + 1) % dimensions
        }
        if (point[axis] < parent.point[axis]) parent.left = node else parent.right = node
    }

    fun nearest(point: DoubleArray): T? = nearest(point, 1).firstOrNull()

    /** Up to [n] values, nearest first. */
    fun nearest(point: DoubleArray, n: Int): List<T> {
        // (squared distance, value), sorted by distance, at most n long
        val found = ArrayList<Pair<Double, T>>()
        fun visit(node: Node<T>?, axis: Int) {
            if (node == null) return
            val distance = (0 until dimensions).sumOf { (point[it] - node.point[it]).let { d -> d * d } }
            if (found.size < n || distance < found.last().first) {
                val at = found.indexOfFirst { it.first > distance }
                found.add(if (at < 0) found.size else at, distance to node.value)
                if (found.size > n) found.removeAt(n)
            }
            val delta = point[axis] - node.point[axis]
            val next = (axis + 1) % dimensions
            visit(if (delta < 0) node.left else node.right, next)
            // the other side can only hold nearer points when the splitting plane is near enough
            if (found.size < n || delta * delta < found.last().first) visit(if (delta < 0) node.right else node.left, next)
        }
        visit(root, 0)
        return found.map { it.second }
    }
}
