/*
 * Walks a Div tree depth-first, yielding each node before its children and calling onVisit on a
 * branch once all its children are out. A stack of TreeStep cursors drives the walk: a step yields
 * its node, then any children, then null, and a spent step is popped so the one below resumes. A
 * branch rejected by predicate is skipped together with its whole subtree.
 */
package app.iterator

import divmodel.Div

class DivTreeWalk(
    val rootDiv: Div,
    val predicate: ((Div) -> Boolean)?,
    val onVisit: ((Div) -> Unit)?,
    val maxDepth: Int,
) : Sequence<Div> {

    /**
     * Each call builds a fresh iterator, so the sequence can be walked again, and onVisit then
     * fires again on that walk.
     */
    override fun iterator(): Iterator<Div> {
        return DivTreeIterator(rootDiv)
    }

    inner class DivTreeIterator(root: Div) : AbstractIterator<Div>() {

        val stack = ArrayDeque<TreeStep>().apply {
            addLast(
                if (BuildConfigFlags.isBranch(root))
                    ChildrenStep(root, predicate,onVisit)
                else
                    SingleStep(root)
            )
        }

        override fun computeNext() {
            val div = nextDiv()
            if (div != null) setNext(div) else done()
        }

        /**
         * A null from the top step means it is spent, so it is popped and the step below
         * continues; null is returned only once the stack is empty.
         */
        fun nextDiv(): Div? {
            val step = stack.lastOrNull() ?: return null

            var div = step.step()
            if(div == null){
                stack.removeLast()
                div = nextDiv()
                return div
            }
            // A result other than the step's own node is a child. A child branch gets its own step
            // only while fewer than maxDepth steps are stacked. With maxDepth 2, the root's step
            // and one child's step fit, so grandchildren come back as plain nodes.
            if (div != step.div) {
                if (BuildConfigFlags.isBranch(div) && stack.size < maxDepth) {
                    stack.addLast(
                        if (BuildConfigFlags.isBranch(div))
                            ChildrenStep(div, predicate,onVisit)
                        else
                            SingleStep(div)
                    )
                    div = nextDiv()
                    return div
                }
            }
            return div
        }
    }

    interface TreeStep {
        fun step(): Div?
        val div: Div
    }

    class SingleStep(override val div: Div) : TreeStep {
        var visited = false

        override fun step() = if (!visited) {
            visited = true
            div
        } else {
            null
        }
    }

    class ChildrenStep(
        override val div: Div,
        val predicate: ((Div) -> Boolean)?,
        val onVisit: ((Div) -> Unit)?,
    ) : TreeStep {
        var selfVisited = false
        var children: List<Div>? = null
        var index = 0

        override fun step(): Div? {
            val div = div
            var children = children

            // The predicate is asked only here, so a false ends the step and its children and
            // onVisit are never reached.
            if (!selfVisited) {
                if(predicate?.invoke(div) != false) {
                    selfVisited = true
                    return div
                } else {
                    return null
                }
            }
            if (children == null) {
                children = when (div) {
                    is Div.Text -> emptyList()
                    is Div.Image -> emptyList()
                    is Div.GifImage -> emptyList()
                    is Div.Separator -> emptyList()
                    is Div.Indicator -> emptyList()
                    is Div.Slider -> emptyList()
                    is Div.Input -> emptyList()
                    is Div.Custom -> emptyList()
                    is Div.Select -> emptyList()
                    is Div.Video -> emptyList()

                    is Div.Container -> div.value.items
                    is Div.Grid -> div.value.items
                    is Div.Gallery -> div.value.items
                    is Div.Pager -> div.value.items
                    is Div.Tabs -> div.value.items.map { it.div }
                    is Div.State -> div.value.states.mapNotNull { it.div }
                }
                // Caching the list stops later calls from rebuilding the mapped Tabs or State
                // lists.
                this@ChildrenStep.children = children
            }
            if (index < children.size) {
                 return children[index++]
            } else {
                onVisit?.invoke(div)
            }
            return null
        }
    }
}
