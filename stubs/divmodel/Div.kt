// Stand-ins for the div view model: the div tree (leaves and branches with their items), actions,
// filters and font weights.
package divmodel

import expression.Expression

enum class DivFontWeight { LIGHT, MEDIUM, REGULAR, BOLD }

class DivAction(val logId: String?)

class DivBlur(val radius: Expression<Long>)

sealed class DivFilter {
    class Blur(val value: DivBlur) : DivFilter()
    class Other : DivFilter()
}

class Items(val items: List<Div>)

class TabItem(val div: Div)

class Tabs(val items: List<TabItem>)

class StateItem(val div: Div?)

class States(val states: List<StateItem>)

/**
 * Each branch here holds only its children; the real div classes also carry their layout and style
 * properties.
 */
sealed class Div {
    class Text : Div()
    class Image : Div()
    class GifImage : Div()
    class Separator : Div()
    class Indicator : Div()
    class Slider : Div()
    class Input : Div()
    class Custom : Div()
    class Select : Div()
    class Video : Div()
    class Container(val value: Items) : Div()
    class Grid(val value: Items) : Div()
    class Gallery(val value: Items) : Div()
    class Pager(val value: Items) : Div()
    class Tabs(val value: divmodel.Tabs) : Div()
    class State(val value: States) : Div()
}
