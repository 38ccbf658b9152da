package app.core

/** R8's name of Retrofit's Call. */
typealias zt = retrofit2.Call<*>
