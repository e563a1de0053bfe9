package app.main.lib.data.config.model.remote

/** The app config the config server serves at /config. */
class ConfigInfo(val version: Int = 0, val items: Map<String, String>? = null)
