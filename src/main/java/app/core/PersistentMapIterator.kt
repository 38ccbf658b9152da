/*
 * Walks a tree of vZ1 nodes depth first, with one path entry per level. Positions below an entry's
 * b are yielded directly, and positions from b to the end of its buffer hold child nodes to
 * descend into. pathLastIndex names the level whose next element is due. next returns that element
 * and then calls advance, which is why the constructor calls advance once to land on the first
 * element.
 */
package app.core

import app.core.vZ1
import app.core.wZ1

abstract class PersistentMapIterator(node: vZ1, val path: Array<wZ1>) : Iterator<Any?> {

    var hasMore: Boolean = true
    var pathLastIndex: Int = 0

    init {
        // The root's data limit is twice the set bits of node.a; for example, 3 set bits give 6
        // positions.
        path[0].a(Integer.bitCount(node.a) * 2, 0, node.d)
        pathLastIndex = 0
        advance()
    }

    fun advance() {
        var level = pathLastIndex
        val current = path[level]
        if (current.c < current.b) {
            return
        }
        while (-1 < level) {
            var result = findDataLevel(level)
            if (result == -1) {
                val iterator = path[level]
                // If nothing was found, step once past the current position and search this level
                // again.
                if (iterator.c < iterator.a.size) {
                    iterator.c++
                    result = findDataLevel(level)
                }
            }
            if (result != -1) {
                pathLastIndex = result
                return
            }
            // Before stepping up, move the parent past this exhausted child and reset this level
            // to the empty node.
            if (level > 0) {
                path[level - 1].c++
            }
            path[level].a(0, 0, vZ1.e.d)
            level--
        }
        hasMore = false
    }

    fun findDataLevel(level: Int): Int {
        val iterator = path[level]
        val index = iterator.c
        if (index < iterator.b) {
            return level
        }
        val buffer = iterator.a
        if (index < buffer.size) {
            val node = buffer[index] as vZ1
            // at the deepest level the whole buffer of the node holds entries
            if (level == 6) {
                // The path needs at least 8 entries, because level 6 fills path[7].
                path[level + 1].a(node.d.size, 0, node.d)
            } else {
                path[level + 1].a(Integer.bitCount(node.a) * 2, 0, node.d)
            }
            return findDataLevel(level + 1)
        }
        return -1
    }

    final override fun hasNext(): Boolean {
        return hasMore
    }

    override fun next(): Any? {
        if (!hasMore) {
            throw NoSuchElementException()
        }
        val result = path[pathLastIndex].next()
        advance()
        return result
    }
}
