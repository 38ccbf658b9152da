package app.core

import java.io.IOException

/** R8's name of the failure a download gets when the server is unavailable (503). */
class nr2(message: String) : IOException(message)
