package shared

/** Perfil e sessao lembrados do aparelho; o logout os esquece. */
object DeviceUtils {
    @JvmField var cachedProfile: String? = null
    @JvmField var cachedSession: String? = null
}
