package app.core

/** R8's name of okio's FileSystem (SwitchLambda's case 24: the file system of each class-path root). */
typealias I80 = okio.FileSystem
