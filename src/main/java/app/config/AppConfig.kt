package app.config

/** Build switches. */
object AppConfig {
    /** Resolve vehicle addresses with the system geocoder instead of showing the server's location text. */
    const val GET_GOOGLE_ADDRESS: Boolean = false
}
