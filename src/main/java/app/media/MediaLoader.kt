package app.media

/** A loader whose finished flag is set once it gives up (on an IOException). */
class MediaLoader {
    @Volatile var finished = false
}
