package app.core

/** foundation's Row measure policy (RowLayoutFactory), as MiscUtils names it. */
typealias RowPolicies = RowLayoutFactory
