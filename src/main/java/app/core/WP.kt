package app.core

/** R8's name of the heading-size plugin (case 15 of SwitchLambda). */
typealias WP = HeadingSizePlugin
