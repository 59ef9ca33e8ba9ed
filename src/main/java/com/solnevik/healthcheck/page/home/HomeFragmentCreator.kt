/*
 * Factory function object that builds a new HomeFragment on every call.
 */
package com.solnevik.healthcheck.page.home

internal object HomeFragmentCreator : () -> HomeFragment {
    override fun invoke(): HomeFragment {
        return HomeFragment()
    }
}
