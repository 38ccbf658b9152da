/*
 * Checks the network on the IO dispatcher, then either notifies the splash view model or shows the
 * no-internet screen.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.checkConnectivity() {
    var flag = false
    withContext(Dispatchers.IO) {
        flag = checkNetworkFlag()
    }
    if (flag) {
        splashViewModel.onNetworkAvailable()
    } else {
        showNoInternetFragment()
    }
}
