package a0

typealias a_2 = androidx.compose.runtime.internal.ComposableLambda
