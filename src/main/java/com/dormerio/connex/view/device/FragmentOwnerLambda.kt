/*
 * Returns the same fragment it was built with on every call.
 */
package com.dormerio.connex.view.device

import androidx.fragment.app.Fragment

class FragmentOwnerLambda(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
