package a0

import androidx.compose.runtime.internal.ComposableLambda

/** composableLambdaInstance(key, tracked, block), na ordem em que o grafo de navegacao o cria. */
fun a_2(key: Int, block: Any, tracked: Boolean): ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
