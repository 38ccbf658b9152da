package app.core

/** R8's name of the pager state that a pager's fling behaviour updates. */
typealias Ob1 = PagerScrollState
