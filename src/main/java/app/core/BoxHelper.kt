package app.core

/** foundation's Box and its measure policy (BoxLayout), as MiscUtils names them. */
typealias BoxHelper = BoxLayout
