package app.core

/** R8's name of the scroll scope a fling runs in. */
typealias jB1 = PagerScrollScope
