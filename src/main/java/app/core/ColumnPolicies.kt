package app.core

/** foundation's Column measure policy (ColumnLayout), as MiscUtils names it. */
typealias ColumnPolicies = ColumnLayout
