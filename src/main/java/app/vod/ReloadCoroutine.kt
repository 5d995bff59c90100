package app.vod

import B.i

suspend fun scrollToTop(state: B.C_2) {
    // Always passes 0, whatever position the state currently holds.
    B.C_2.i(state, 0)
}
