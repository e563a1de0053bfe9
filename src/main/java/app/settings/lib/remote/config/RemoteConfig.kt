package app.settings.lib.remote.config

/** The remote settings the config server serves at /remote-config. */
class RemoteConfig(val values: Map<String, String>? = null)
