package com.ixnevia.zigap.model.deletehistory

import app.core.YC1
import androidx.annotation.Keep

@Keep
data class ResponseDeleteHistory(
    @YC1("isBadRequest") var isBadRequest: Boolean? = null,
    @YC1("isException") var isException: Boolean? = null,
    @YC1("isNotFound") var isNotFound: Boolean? = null,
    @YC1("isOk") var isOk: Boolean? = null,
    @YC1("isUnauthorized") var isUnauthorized: Boolean? = null,
    @YC1("message") var message: String? = null,
    @YC1("outputStatus") var outputStatus: Int? = null
)
