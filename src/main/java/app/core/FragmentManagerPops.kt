package app.core

import androidx.fragment.app.FragmentManager

/** R8's name of FragmentManager's pop of the back stack: flags, then the entry's name (null: the top). */
fun FragmentManager.T(flags: Int, name: String?) = popBackStack(name, flags)
