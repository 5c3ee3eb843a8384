package app.render2

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView's own exceptionLabel is package-private: the same label (the view, its adapter,
 * layout manager and context) built from its public members.
 */
internal fun RecyclerView.exceptionLabel(): String =
    " " + javaClass.name + "@" + Integer.toHexString(hashCode()) + ", adapter:" + adapter +
        ", layout:" + layoutManager + ", context:" + context
