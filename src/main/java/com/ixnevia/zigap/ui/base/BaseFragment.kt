package com.ixnevia.zigap.ui.base

/** The Hilt fragment base under the name the plans screen extends (app.core's, as Hilt's bytecode step would give it). */
typealias BaseFragment = app.core.BaseFragment
