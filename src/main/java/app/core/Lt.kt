package app.core

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** R8's name of Retrofit's Callback: o is onFailure, w onResponse; Retrofit's own calls hand on to them. */
interface Lt : Callback<Any?> {
    fun o(zt: zt?, th: Throwable?)

    fun w(zt: zt?, cu: cu1?)

    override fun onFailure(call: Call<Any?>, t: Throwable) = o(call, t)

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) = w(call, response)
}
