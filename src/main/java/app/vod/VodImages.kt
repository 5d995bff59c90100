package app.vod

/** Os encaixes de carregando e de erro da capa de um filme (Class.cast: o lambda composable responde como Function2). */
object VodImages {
    @JvmField val placeholder: Function4<*, *, *, *, *> = Function4::class.java.cast(app.activation.loadingSlot)
    @JvmField val error: Function4<*, *, *, *, *> = Function4::class.java.cast(app.activation.errorSlot)
}
