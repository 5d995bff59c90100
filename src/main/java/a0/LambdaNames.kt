package a0

typealias a_2 = androidx.compose.runtime.internal.ComposableLambda

/** composableLambdaInstance(key, tracked, block). */
fun a_2(key: Int, block: Any, tracked: Boolean): a_2 =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
