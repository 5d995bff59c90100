package app.ui.livetv

import androidx.compose.runtime.mutableStateOf
import com.sybeto.app.core.AppState
import com.sybeto.app.core.CatalogCache
import com.sybeto.app.data.model.LiveStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A click on a channel of the live screen (ChannelSelectAction), as StreamUiHelpers.LiveTvScreen hands it to the layout. */
@RunWith(RobolectricTestRunner::class)
class LiveChannelClickTest {
    @Test
    fun aClickPlaysTheChannelAndTheOneOnAirOpensFullscreen() {
        CatalogCache.loaded = false
        CatalogCache.active = false
        // Without a session, the view model loads nothing, so the clicks change selection state
        // only.
        AppState.api = null
        val vm = LiveViewModel()
        val listVisible = mutableStateOf<Any?>(true)
        val fullscreen = mutableStateOf<Any?>(false)
        val a = LiveStream(1, "A")
        val b = LiveStream(2, "B")
        // narrow screen with the list showing: the channel plays and the list closes to show the player
        ChannelSelectAction(false, vm, listVisible, fullscreen)(a)
        // The first click does not go fullscreen, even with the list closed.
        assertEquals(listOf(1, false, false), listOf(vm.selectedChannel.value?.streamId, listVisible.value, fullscreen.value))
        // player on screen: another channel plays; the one already playing opens fullscreen
        ChannelSelectAction(true, vm, listVisible, fullscreen)(b)
        assertEquals(listOf(2, false), listOf(vm.selectedChannel.value?.streamId, fullscreen.value))
        ChannelSelectAction(true, vm, listVisible, fullscreen)(b)
        assertEquals(true, fullscreen.value)
    }
}
