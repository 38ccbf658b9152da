package app.core

import androidx.fragment.app.Fragment

/** A screen whose back (SwitchLambda's case 20) pops the whole back stack of its activity. */
open class BackNavigationFragment : Fragment()
