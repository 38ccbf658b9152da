package app.core

/** R8's name of Retrofit's Response. */
typealias cu1 = retrofit2.Response<*>
