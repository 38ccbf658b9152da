package com.ixnevia.zigap.model.memory

import app.core.YC1
import androidx.annotation.Keep

@Keep
data class DeleteMemoryRequest(
    @YC1("ids")
    val ids: List<Int>
)
