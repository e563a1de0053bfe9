package app.main.lib.data.config

import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetches config documents over HTTP from the config server, whose address is the setting
 * "config.server" (a system property).
 */
object ConfigHttp {
    private const val DEFAULT_SERVER = "http://localhost:8765"

    /**
     * An unset or empty property falls back to the default server.
     */
    fun server(): String = System.getProperty("config.server")?.takeIf { it.isNotEmpty() } ?: DEFAULT_SERVER

    /** The document at the path, read as the type; throws when it can't be had. */
    fun <T> get(path: String, type: Class<T>): T {
        // The path is appended as is, so it must start with "/".
        val connection = URL(server() + path).openConnection() as HttpURLConnection
        connection.connectTimeout = 3000
        connection.readTimeout = 3000
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IllegalStateException("config fetch $path: HTTP ${connection.responseCode}")
            }
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            // Gson gives null for an empty body, and that is turned into an error too.
            return Gson().fromJson(body, type) ?: throw IllegalStateException("config fetch $path: empty")
        } finally {
            connection.disconnect()
        }
    }
}
